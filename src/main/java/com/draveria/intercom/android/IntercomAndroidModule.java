/*
 * Exposes Intercom SDK calls to JavaScript as a Kroll module. initialize sets up the SDK with the
 * application context, and the session, event, composer and logout methods then forward straight
 * to Intercom.client(). The example method and property only log and return a fixed string.
 */
package com.draveria.intercom.android;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.identity.Registration;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;

@Kroll.module
public class IntercomAndroidModule extends KrollModule {

	// Standard Debugging variables
	private static final String LCAT = "IntercomAndroidModule";
	private static final boolean DBG = TiConfig.LOGD;

	/**
	 * BuildcloudApplication.onCreate calls this reflectively after the runtime is initialized; it
	 * only logs.
	 */
	public static void onAppCreate(TiApplication app) {
		Log.d(LCAT, "inside onAppCreate");
		// put module init code that needs to run when the application is created
	}

	public IntercomAndroidModule() {
		super();
	}

	// Handle creation options, which we'll set in the call to `Intercom.initialize`
	@Kroll.method public void initialize(KrollDict options)
	{
		// Both keys must be present and non-null; if either is missing, the call does nothing and
		// reports no error.
		if (options.containsKeyAndNotNull("api_key") && options.containsKeyAndNotNull("app_id")) {
			String apiKey = options.getString("api_key");
			String appId = options.getString("app_id");
			Intercom.initialize(TiApplication.getInstance(), apiKey, appId);
		}
	}

	@Kroll.method
	public String example()
	{
		Log.d(LCAT, "example called");
		return "hello world";
	}

	@Kroll.getProperty
	public String getExampleProp()
	{
		Log.d(LCAT, "get example property");
		return "hello world";
	}

	@Kroll.setProperty
	public void setExampleProp(String value) {
		Log.d(LCAT, "set example property: " + value);
	}

	@Kroll.method
	public void beginSessionForUserWithUserId(String userId) {
		// The registration identifies the user by user id alone.
		Registration registration = Registration.create().withUserId(userId);
		Intercom.client().registerIdentifiedUser(registration);
	}

	@Kroll.method
	public void logEvent(String eventName) {
		Intercom.client().logEvent(eventName);
	}

	@Kroll.method
	public void showNewMessageComposer(String initialValue) {
		Intercom.client().displayMessageComposer(initialValue);
	}

	@Kroll.method
	public void logUserOut(String fakeValue) {
		// The argument is ignored.
		Intercom.client().logout();
	}
}
