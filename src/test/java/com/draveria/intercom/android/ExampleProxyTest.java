/*
 * Checks under Robolectric how ExampleProxy turns its "layout" creation property into the
 * arrangement of a TiCompositeLayout, and that its view fills its parent. Each test builds a fresh
 * proxy through viewWithLayout. That helper sets the activity and the creation properties before
 * it asks for the view, because the view is built for that activity and gets those properties when
 * it is first requested.
 */
package com.draveria.intercom.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norbenor.BuildcloudActivity;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiCompositeLayout.LayoutArrangement;
import org.appcelerator.titanium.view.TiUIView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExampleProxyTest {

    /**
     * A BuildcloudActivity driven through its start-up lifecycle, so each proxy has a context to
     * build its views in.
     */
    private final Activity activity = Robolectric.buildActivity(BuildcloudActivity.class).setup().get();

    private TiUIView viewWithLayout(String layout) {
        ExampleProxy proxy = new ExampleProxy();
        proxy.setActivity(activity);
        KrollDict options = new KrollDict();
        options.put("layout", layout);
        options.put("message", "hi");
        proxy.handleCreationDict(options);
        return proxy.getOrCreateView();
    }

    private LayoutArrangement arrangementFor(String layout) {
        return ((TiCompositeLayout) viewWithLayout(layout).getNativeView()).getArrangement();
    }

    @Test
    public void layoutPropertyChoosesTheArrangement() {
        assertEquals(LayoutArrangement.HORIZONTAL, arrangementFor("horizontal"));
        assertEquals(LayoutArrangement.VERTICAL, arrangementFor("vertical"));
        // The match is case-sensitive: "Horizontal" does not match "horizontal" and falls back to
        // DEFAULT.
        assertEquals(LayoutArrangement.DEFAULT, arrangementFor("Horizontal"));
    }

    @Test
    public void viewFillsItsParent() {
        TiUIView view = viewWithLayout("vertical");
        assertTrue(view.getLayoutParams().autoFillsHeight);
        assertTrue(view.getLayoutParams().autoFillsWidth);
    }
}
