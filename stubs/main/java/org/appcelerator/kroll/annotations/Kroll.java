// Stand-in for the Titanium SDK: the annotations from which a Titanium build makes the script
// bindings; no build step reads them here.
package org.appcelerator.kroll.annotations;

public @interface Kroll
{
	@interface module {}
	@interface method {}
	@interface getProperty {}
	@interface setProperty {}
}
