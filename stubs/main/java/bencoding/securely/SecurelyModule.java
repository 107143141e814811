// Stand-in for the Securely Titanium module, which no registry serves: the hook that start-up calls.
package bencoding.securely;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

public class SecurelyModule extends KrollModule
{
	private static final String LCAT = "SecurelyModule";

	public static void onAppCreate(TiApplication app) {
		Log.d(LCAT, "inside onAppCreate");
	}
}
