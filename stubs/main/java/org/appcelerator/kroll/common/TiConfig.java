// Stand-in for the Titanium SDK: the build's settings.
package org.appcelerator.kroll.common;

public class TiConfig
{
	public static final boolean LOGD = true;
}
