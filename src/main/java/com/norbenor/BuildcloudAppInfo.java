/*
 * Supplies Titanium with the app's metadata through ITiAppInfo. Every getter returns a constant,
 * so changing the id, name, version or flags means editing these literals. BuildcloudApplication
 * installs an instance as appInfo at startup.
 */
package com.norbenor;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class BuildcloudAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	/**
	 * The application argument is not stored; the object holds no state.
	 */
	public BuildcloudAppInfo(TiApplication app) {
	}

	public String getDeployType() {
		return "production";
	}

	public String getId() {
		return "com.norbenor";
	}

	public String getName() {
		return "Sitebase";
	}

	public String getVersion() {
		return "2.2.1";
	}

	public String getPublisher() {
		return "Sitebase Company";
	}

	public String getUrl() {
		return "sitebase.example";
	}

	public String getCopyright() {
		return "Sitebase Company";
	}

	public String getDescription() {
		return "not specified";
	}

	public String getIcon() {
		return "appicon.png";
	}

	public boolean isAnalyticsEnabled() {
		return false;
	}
	
	public String getGUID() {
		return "APP_GUID_PLACEHOLDER";
	}
	
	public boolean isFullscreen() {
		return false;
	}

	public String getBuildType() {
		return "";
	}
}
