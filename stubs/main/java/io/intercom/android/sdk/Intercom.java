// Stand-in for the Intercom Android SDK, whose work is done by Intercom's service, which can't be
// reached from here: the client keeps what it is asked to send, for the tests and the start to read.
package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.Registration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Intercom
{
	private static Intercom client = new Intercom(null, null, null);

	private final Application application;
	private final String apiKey;
	private final String appId;
	private final List<String> events = new ArrayList<>();
	private String userId;
	private String composerText;

	private Intercom(Application application, String apiKey, String appId) {
		this.application = application;
		this.apiKey = apiKey;
		this.appId = appId;
	}

	public static void initialize(Application application, String apiKey, String appId) {
		client = new Intercom(application, apiKey, appId);
	}

	/** Before initialize, a client that keeps nothing. */
	public static Intercom client() {
		return client;
	}

	private boolean isInitialized() {
		return application != null;
	}

	public void registerIdentifiedUser(Registration registration) {
		if (isInitialized()) {
			userId = registration.getUserId();
		}
	}

	public void logEvent(String eventName) {
		if (isInitialized()) {
			events.add(eventName);
		}
	}

	public void displayMessageComposer(String initialMessage) {
		if (isInitialized()) {
			composerText = initialMessage;
		}
	}

	public void logout() {
		userId = null;
	}

	public Application getApplication() {
		return application;
	}

	public String getApiKey() {
		return apiKey;
	}

	public String getAppId() {
		return appId;
	}

	public String getUserId() {
		return userId;
	}

	public List<String> getEvents() {
		return Collections.unmodifiableList(events);
	}

	public String getComposerText() {
		return composerText;
	}
}
