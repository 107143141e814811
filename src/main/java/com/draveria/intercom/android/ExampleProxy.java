/*
 * Backs a Titanium view whose native widget is a TiCompositeLayout. createView builds an
 * ExampleView that fills its parent in both directions, and that view reads the proxy's layout
 * property once, when it is built, to pick the arrangement. The message property keeps no state:
 * reading it always gives the same fixed string, and writing it only logs.
 */
package com.draveria.intercom.android;

import android.app.Activity;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.util.TiConvert;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiUIView;

@SuppressWarnings("unused")
public class ExampleProxy extends TiViewProxy {

    private static final String LCAT = "ExampleProxy";
    private static final boolean DBG = TiConfig.LOGD;

    @Override
    public TiUIView createView(Activity activity) {
        TiUIView view = new ExampleView(this);
        view.getLayoutParams().autoFillsHeight = true;
        view.getLayoutParams().autoFillsWidth = true;
    	return view;
    }

    // Handle creation options
    @Override
    public void handleCreationDict(KrollDict options) {
        super.handleCreationDict(options);
        // The base call above handles the dictionary itself; this adds only a log line when a
        // message option was given.
        if (options.containsKey("message")) {
            Log.d(LCAT, "example created with message: " + options.get("message"));
        }
    }

    // Methods
    public void printMessage(String m) {
        Log.d(LCAT, "printing message: " + m);
    }


    // Properties
    public String getMessage() {
        return "Hello World from my module";
    }

    public void setMessage(String message) {
        // The argument is logged and dropped, so getMessage still returns the same fixed text
        // afterwards.
        Log.d(LCAT, "Tried setting module message to: " + message);
    }

    private class ExampleView extends TiUIView {
 
        public ExampleView(final TiViewProxy proxy) {
            super(proxy);
            TiCompositeLayout.LayoutArrangement arrangement = TiCompositeLayout.LayoutArrangement.DEFAULT;
 
            if (proxy.hasProperty("layout")) {
                String layoutProperty = TiConvert.toString(proxy.getProperty("layout"));
                // Matching is exact and case-sensitive: only "horizontal" or "vertical" change the
                // arrangement, while values such as "Horizontal" or "composite" leave it at
                // DEFAULT.
                if (layoutProperty.equals("horizontal")) {
                    arrangement = TiCompositeLayout.LayoutArrangement.HORIZONTAL;
                } else if (layoutProperty.equals("vertical")) {
                    arrangement = TiCompositeLayout.LayoutArrangement.VERTICAL;
                }
            } 
 
			setNativeView(new TiCompositeLayout(proxy.getActivity(), arrangement));
        }
 
        @Override
		public void processProperties(KrollDict d) {
			super.processProperties(d);
		}

    }
}
