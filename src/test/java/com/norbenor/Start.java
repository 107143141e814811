/*
 * Boots the app in Robolectric by building BuildcloudActivity, then prints the app's name and
 * version and each registered external module with its bootstrap class. When the pdf system
 * property names a file, it creates a ViewProxy with that file's absolute path as fileName. It
 * then shows the proxy's native view as the activity's content and prints the page count and the
 * current page index.
 */
package com.norbenor;

import android.app.Activity;

import com.pelvivik.ViewProxy;

import java.io.File;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric and prints what it started with; with -Dpdf=FILE it also opens
 * the PDF viewer on that file in the root activity. The default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(BuildcloudActivity.class).setup().get();
        ITiAppInfo info = TiApplication.getInstance().getAppInfo();
        System.out.println("App: " + info.getName() + " " + info.getVersion());
        ((V8Runtime) KrollRuntime.getInstance()).getExternalModules()
                .forEach((name, bootstrap) -> System.out.println("Module: " + name + " (" + bootstrap.getName() + ")"));

        // Without the property, the run ends after the listing.
        String pdf = System.getProperty("pdf");
        if (pdf != null) {
            ViewProxy proxy = new ViewProxy();
            proxy.setActivity(activity);
            KrollDict options = new KrollDict();
            options.put("fileName", new File(pdf).getAbsolutePath());
            proxy.handleCreationDict(options);
            android.view.View view = proxy.getOrCreateView().getNativeView();
            // A null native view means the file could not be opened, so there is nothing to set as
            // content.
            if (view == null) {
                System.out.println("PDF: " + pdf + " could not be opened");
                return;
            }
            activity.setContentView(view);
            System.out.println("PDF: " + pdf + ", " + proxy.totalPageNumbers() + " pages, showing page "
                    + proxy.currentPageIndex());
        }
    }
}
