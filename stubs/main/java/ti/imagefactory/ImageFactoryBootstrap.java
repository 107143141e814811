// Stand-in for the imagefactory Titanium module, which no registry serves: the entry point that start-up
// registers by name.
package ti.imagefactory;

import org.appcelerator.kroll.KrollExternalModule;

public class ImageFactoryBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap() {
	}
}
