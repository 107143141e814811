/*
 * Declares the Titanium module class, whose application-creation hook only writes a debug log
 * line.
 */
package com.pelvivik;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

public class PdfviewerModule extends KrollModule
{

	// Standard Debugging variables
	private static final String LCAT = "PdfviewerModule";
	
	public static void onAppCreate(TiApplication app)
	{
		Log.d(LCAT, "inside onAppCreate");
	}
	
}
