// Stand-in for the Titanium SDK: the host application class, with the members the app calls.
package org.appcelerator.titanium;

import android.app.Application;

import org.appcelerator.kroll.common.Log;

public class TiApplication extends Application
{
	private static TiApplication instance;

	protected ITiAppInfo appInfo;

	public static TiApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public ITiAppInfo getAppInfo() {
		return appInfo;
	}

	public void postAppInfo() {
		Log.d("TiApplication", "app info: " + appInfo.getId() + " " + appInfo.getVersion());
	}

	public void postOnCreate() {
		Log.d("TiApplication", "application created");
	}

	public void verifyCustomModules(TiRootActivity rootActivity) {
	}
}
