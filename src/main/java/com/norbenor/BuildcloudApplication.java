/*
 * Starts the Titanium app. After the base onCreate it installs the app info and asset decryptor,
 * registers each external module's bootstrap class on a new V8 runtime, and only then initializes
 * KrollRuntime with that runtime. It then runs postOnCreate, calls each module's static
 * onAppCreate hook by reflection and records the module's metadata. Any failure in these steps is
 * logged and rethrown as a RuntimeException, so one broken module stops startup.
 */
package com.norbenor;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class BuildcloudApplication extends TiApplication
{
	private static final String TAG = "BuildcloudApplication";

	public void onCreate() {
		super.onCreate();

		// appInfo must be assigned before postAppInfo so that this instance is the one published.
		appInfo = new BuildcloudAppInfo(this);
		postAppInfo();

		// Set before the runtime is created below, so the decryptor is in place before
		// KrollRuntime.init.
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());

		//
		// ADD DYNAMICALLY LOADED EXTERNAL MODULES
		//
		V8Runtime rt = new V8Runtime();
		// Each block loads a bootstrap class by name and registers it under its module id. Any
		// Throwable, including errors such as NoClassDefFoundError, is logged with the class name.
		// A checked exception such as ClassNotFoundException is wrapped in a RuntimeException,
		// while an unchecked one is rethrown unchanged.
		try {
			String n = "facebook.FacebookBootstrap";
			rt.addExternalModule("facebook", (Class<KrollExternalModule>) Class.forName(n));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "facebook.FacebookBootstrap");
			if (!(t instanceof RuntimeException)) {
				t = new RuntimeException(t);
			}
			throw (RuntimeException) t;
		}
		// Same pattern for the Intercom module, whose bootstrap class hands off to native code.
		try {
			String n = "com.draveria.intercom.android.IntercomAndroidBootstrap";
			rt.addExternalModule("com.draveria.intercom.android", (Class<KrollExternalModule>) Class.forName(n));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "com.draveria.intercom.android.IntercomAndroidBootstrap");
			if (!(t instanceof RuntimeException)) {
				t = new RuntimeException(t);
			}
			throw (RuntimeException) t;
		}
		// Same pattern for the pdfviewer module.
		try {
			String n = "com.pelvivik.PdfviewerBootstrap";
			rt.addExternalModule("com.pelvivik", (Class<KrollExternalModule>) Class.forName(n));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "com.pelvivik.PdfviewerBootstrap");
			if (!(t instanceof RuntimeException)) {
				t = new RuntimeException(t);
			}
			throw (RuntimeException) t;
		}
		// Same pattern for the Securely module.
		try {
			String n = "bencoding.securely.SecurelyBootstrap";
			rt.addExternalModule("bencoding.securely", (Class<KrollExternalModule>) Class.forName(n));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "bencoding.securely.SecurelyBootstrap");
			if (!(t instanceof RuntimeException)) {
				t = new RuntimeException(t);
			}
			throw (RuntimeException) t;
		}
		// Same pattern for the imagefactory module.
		try {
			String n = "ti.imagefactory.ImageFactoryBootstrap";
			rt.addExternalModule("ti.imagefactory", (Class<KrollExternalModule>) Class.forName(n));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "ti.imagefactory.ImageFactoryBootstrap");
			if (!(t instanceof RuntimeException)) {
				t = new RuntimeException(t);
			}
			throw (RuntimeException) t;
		}
		// Same pattern for the TiTouchImageView module, the last one before the runtime starts.
		try {
			String n = "org.iotashan.TiTouchImageView.TiTouchImageViewBootstrap";
			rt.addExternalModule("org.iotashan.TiTouchImageView", (Class<KrollExternalModule>) Class.forName(n));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "org.iotashan.TiTouchImageView.TiTouchImageViewBootstrap");
			if (!(t instanceof RuntimeException)) {
				t = new RuntimeException(t);
			}
			throw (RuntimeException) t;
		}
		// The runtime is initialized only after all six modules are added to it, so every module
		// is known to it from the start.
		KrollRuntime.init(this, rt);

		// postOnCreate runs before any module hook, so the hooks see a fully created application.
		this.postOnCreate();
		// getMethod needs a public onAppCreate(TiApplication), and since it is static the invoke
		// target is null. An InvocationTargetException is unwrapped, so if the hook throws an
		// IllegalStateException, that exception is rethrown itself. A NoSuchMethodException has no
		// such cause and is wrapped in a RuntimeException instead.
		try {
			String n = "facebook.TiFacebookModule";
			Class.forName(n).getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) {
			Log.e(TAG, "Error invoking: " + "facebook.TiFacebookModule" + "." + "onAppCreate" + "()");
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			if (!(t instanceof RuntimeException)) {
				t = new RuntimeException(t);
			}
			throw (RuntimeException) t;
		}
		// Metadata is recorded only after the hook returns normally, because a thrown hook leaves
		// onCreate before this line.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("Facebook", "facebook", "e4f7ac61-1ee7-44c5-bc27-fa6876e2dce9", "7.2.0", "facebook", "Alex Doe and Sam Roe (Appcelerator)", "Apache License Version 2.0", "Copyright (c) 2014 by Alex Doe, Copyright (c) 2009-present by Appcelerator"));

		// POST ONCREATE - intercom-android BEGIN
		try {
			// Calls IntercomAndroidModule.onAppCreate, which only logs.
			String n = "com.draveria.intercom.android.IntercomAndroidModule";
			Class.forName(n).getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) {
			Log.e(TAG, "Error invoking: " + "com.draveria.intercom.android.IntercomAndroidModule" + "." + "onAppCreate" + "()");
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			if (!(t instanceof RuntimeException)) {
				t = new RuntimeException(t);
			}
			throw (RuntimeException) t;
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("intercom-android", "com.draveria.intercom.android", "8956cc9f-44ea-443e-91cd-9be47d18f014", "0.1", "intercom-android", "Taylor Voe", "Specify your license", "Copyright (c) 2018 by Your Company"));
		// POST ONCREATE - intercom-android END

		// POST ONCREATE - pdfviewer BEGIN
		try {
			// Same hook-then-metadata pattern for pdfviewer.
			String n = "com.pelvivik.PdfviewerModule";
			Class.forName(n).getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) {
			Log.e(TAG, "Error invoking: " + "com.pelvivik.PdfviewerModule" + "." + "onAppCreate" + "()");
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			if (!(t instanceof RuntimeException)) {
				t = new RuntimeException(t);
			}
			throw (RuntimeException) t;
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("pdfviewer", "com.pelvivik", "9d1dcc14-2765-4c55-bdae-bb2e2217ecbf", "1.0.0", "pdfviewer", "Your Name", "Specify your license", "Copyright (c) 2018 by Your Company"));
		// POST ONCREATE - pdfviewer END

		// POST ONCREATE - Securely BEGIN
		try {
			// Same hook-then-metadata pattern for Securely.
			String n = "bencoding.securely.SecurelyModule";
			Class.forName(n).getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) {
			Log.e(TAG, "Error invoking: " + "bencoding.securely.SecurelyModule" + "." + "onAppCreate" + "()");
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			if (!(t instanceof RuntimeException)) {
				t = new RuntimeException(t);
			}
			throw (RuntimeException) t;
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("Securely", "bencoding.securely", "e351d9c1-4169-49e3-bf51-0fb0daa9e77e", "3.1.2", "Security Plugin for Titanium Development", "Chris Poe (chrisCodes)", "See included license agreement", "Copyright (c) 2014 by Chris Poe"));
		// POST ONCREATE - Securely END

		// POST ONCREATE - imagefactory BEGIN
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("imagefactory", "ti.imagefactory", "0aab25d7-0486-40ab-94a3-ed4f9a293414", "4.0.0", "Image Factory", "Dana Moe", "Apache License, Version 2.0", "Copyright (c) 2013-2017 by Appcelerator,  Inc."));
		// POST ONCREATE - imagefactory END

		// POST ONCREATE - titouchimageview BEGIN
		try {
			// imagefactory above gets only its metadata recorded, with no onAppCreate call, while
			// TiTouchImageView gets both.
			String n = "org.iotashan.TiTouchImageView.TiTouchImageViewModule";
			Class.forName(n).getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) {
			Log.e(TAG, "Error invoking: " + "org.iotashan.TiTouchImageView.TiTouchImageViewModule" + "." + "onAppCreate" + "()");
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			if (!(t instanceof RuntimeException)) {
				t = new RuntimeException(t);
			}
			throw (RuntimeException) t;
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("titouchimageview", "org.iotashan.TiTouchImageView", "773f5121-35cb-47cc-9081-6d0f84bf1606", "2.0.0", "TiTouchImageView", "Jordan Loe", "MIT", "Copyright (c) 2014 by Jordan Loe"));
		// POST ONCREATE - titouchimageview END
	}

	/**
	 * Empty body: no check of custom modules is made for the given root activity.
	 */
	public void verifyCustomModules(TiRootActivity rootActivity)
	{
	}
}
