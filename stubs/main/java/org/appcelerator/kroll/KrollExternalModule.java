// Stand-in for the Titanium SDK: a module's entry point, which the runtime bootstraps.
package org.appcelerator.kroll;

public interface KrollExternalModule
{
	void bootstrap();
}
