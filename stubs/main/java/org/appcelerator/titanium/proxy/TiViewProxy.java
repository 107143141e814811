// Stand-in for the Titanium SDK: a view proxy, holding the properties and listeners that a script
// gives it and creating its view for its activity.
package org.appcelerator.titanium.proxy;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.view.TiUIView;

/**
 * This TiViewProxy extends nothing, unlike Titanium's, which extends KrollProxy.
 */
public abstract class TiViewProxy
{
	protected TiUIView view;
	private final KrollDict properties = new KrollDict();
	private final Map<String, List<Consumer<KrollDict>>> listeners = new HashMap<>();
	private Activity activity;

	public abstract TiUIView createView(Activity activity);

	public TiUIView getOrCreateView() {
		if (view == null) {
			view = createView(activity);
			view.processProperties(properties);
		}
		return view;
	}

	public void releaseViews() {
		if (view != null) {
			view.release();
			view = null;
		}
	}

	public void handleCreationDict(KrollDict options) {
		properties.putAll(options);
	}

	public boolean hasProperty(String name) {
		return properties.containsKey(name);
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	public void addEventListener(String eventName, Consumer<KrollDict> listener) {
		listeners.computeIfAbsent(eventName, k -> new ArrayList<>()).add(listener);
	}

	public boolean hasListeners(String eventName) {
		return listeners.containsKey(eventName);
	}

	public boolean fireEvent(String eventName, KrollDict data) {
		List<Consumer<KrollDict>> called = listeners.getOrDefault(eventName, List.of());
		called.forEach(listener -> listener.accept(data));
		return !called.isEmpty();
	}
}
