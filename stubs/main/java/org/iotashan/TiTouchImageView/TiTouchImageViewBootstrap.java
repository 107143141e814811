// Stand-in for the titouchimageview Titanium module, which no registry serves: the entry point that start-up
// registers by name.
package org.iotashan.TiTouchImageView;

import org.appcelerator.kroll.KrollExternalModule;

public class TiTouchImageViewBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap() {
	}
}
