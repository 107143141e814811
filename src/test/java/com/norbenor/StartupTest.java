/*
 * Checks that Robolectric starts the app with BuildcloudApplication as the TiApplication instance
 * and BuildcloudAppInfo as its metadata. It also checks that the six external modules are
 * registered with the V8 runtime in a fixed order and that the same six ids end the custom module
 * list. It finishes by building the root activity.
 */
package com.norbenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    /** The external modules, in the order BuildcloudApplication registers them. */
    private static final List<String> MODULE_IDS = List.of("facebook", "com.draveria.intercom.android",
            "com.pelvivik", "bencoding.securely", "ti.imagefactory", "org.iotashan.TiTouchImageView");

    @Test
    public void startsWithItsModules() {
        Object app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BuildcloudApplication);
        assertSame(app, TiApplication.getInstance());
        assertTrue(TiApplication.getInstance().getAppInfo() instanceof BuildcloudAppInfo);

        V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
        // The key set is copied into a list and compared with a list, so registration order
        // matters as well as membership.
        assertEquals(MODULE_IDS, new ArrayList<>(runtime.getExternalModules().keySet()));
        assertSame(com.pelvivik.PdfviewerBootstrap.class, runtime.getExternalModules().get("com.pelvivik"));

        List<KrollModuleInfo> infos = KrollModule.getCustomModuleInfoList();
        List<String> lastSix = new ArrayList<>();
        // Only the last six entries are compared, so entries ahead of them go unchecked. The list
        // needs at least six entries, or subList throws.
        for (KrollModuleInfo info : infos.subList(infos.size() - 6, infos.size())) {
            lastSix.add(info.getId());
        }
        assertEquals(MODULE_IDS, lastSix);

        assertNotNull(Robolectric.buildActivity(BuildcloudActivity.class).setup().get());
    }
}
