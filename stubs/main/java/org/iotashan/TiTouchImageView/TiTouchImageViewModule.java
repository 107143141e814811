// Stand-in for the titouchimageview Titanium module, which no registry serves: the hook that start-up calls.
package org.iotashan.TiTouchImageView;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

public class TiTouchImageViewModule extends KrollModule
{
	private static final String LCAT = "TiTouchImageViewModule";

	public static void onAppCreate(TiApplication app) {
		Log.d(LCAT, "inside onAppCreate");
	}
}
