// Stand-in for the Titanium SDK: the base of a module, and the list of the app's custom modules.
package org.appcelerator.kroll;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KrollModule
{
	private static final List<KrollModuleInfo> customModuleInfos = new ArrayList<>();

	public KrollModule() {
	}

	public static void addCustomModuleInfo(KrollModuleInfo info) {
		customModuleInfos.add(info);
	}

	public static List<KrollModuleInfo> getCustomModuleInfoList() {
		return Collections.unmodifiableList(customModuleInfos);
	}
}
