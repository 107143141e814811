/*
 * Bootstraps this module for the Kroll runtime by handing off to a native method.
 */
package com.draveria.intercom.android;

import org.appcelerator.kroll.KrollExternalModule;

public class IntercomAndroidBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap() {
		nativeBootstrap();
	}

	private native void nativeBootstrap();
}
