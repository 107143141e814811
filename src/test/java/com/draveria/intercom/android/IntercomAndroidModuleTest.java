/*
 * Checks that IntercomAndroidModule passes its calls on to the Intercom client, reading the
 * results back through Intercom.client(). initialize needs both api_key and app_id. The session,
 * event, composer and logout calls are expected to act on the client that initialize installed.
 */
package com.draveria.intercom.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import io.intercom.android.sdk.Intercom;

import java.util.List;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntercomAndroidModuleTest {

    private final IntercomAndroidModule module = new IntercomAndroidModule();

    /**
     * Builds initialize options. A null appId leaves the app_id key out, while a null apiKey is
     * stored as a key with a null value.
     */
    private static KrollDict keys(String apiKey, String appId) {
        KrollDict options = new KrollDict();
        options.put("api_key", apiKey);
        if (appId != null) {
            options.put("app_id", appId);
        }
        return options;
    }

    @Test
    public void initializeHandsBothKeysAndTheApplication() {
        module.initialize(keys("android_sdk-123", "app-9"));

        Intercom client = Intercom.client();
        assertSame(TiApplication.getInstance(), client.getApplication());
        assertEquals("android_sdk-123", client.getApiKey());
        assertEquals("app-9", client.getAppId());
    }

    @Test
    public void initializeWithoutBothKeysLeavesIntercomAlone() {
        // Compares against whatever client was present before, by identity, so the test holds no
        // matter which client an earlier call installed.
        Intercom before = Intercom.client();

        module.initialize(keys("android_sdk-123", null));
        module.initialize(keys(null, "app-9"));

        assertSame(before, Intercom.client());
    }

    @Test
    public void sessionEventsComposerAndLogout() {
        module.initialize(keys("android_sdk-123", "app-9"));

        module.beginSessionForUserWithUserId("user-42");
        assertEquals("user-42", Intercom.client().getUserId());

        module.logEvent("opened");
        module.logEvent("paid");
        // Events are expected back in the order they were logged.
        assertEquals(List.of("opened", "paid"), Intercom.client().getEvents());

        module.showNewMessageComposer("Hello");
        assertEquals("Hello", Intercom.client().getComposerText());

        module.logUserOut("");
        assertNull(Intercom.client().getUserId());
    }
}
