// Stand-in for the Titanium SDK: the dictionary in which a script hands values to Java.
package org.appcelerator.kroll;

import java.util.HashMap;

import org.appcelerator.titanium.util.TiConvert;

public class KrollDict extends HashMap<String, Object>
{
	public boolean containsKeyAndNotNull(String key) {
		return get(key) != null;
	}

	public String getString(String key) {
		return TiConvert.toString(get(key));
	}
}
