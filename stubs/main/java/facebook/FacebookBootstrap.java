// Stand-in for the facebook Titanium module, which no registry serves: the entry point that start-up
// registers by name.
package facebook;

import org.appcelerator.kroll.KrollExternalModule;

public class FacebookBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap() {
	}
}
