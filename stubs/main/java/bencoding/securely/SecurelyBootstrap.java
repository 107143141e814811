// Stand-in for the Securely Titanium module, which no registry serves: the entry point that start-up
// registers by name.
package bencoding.securely;

import org.appcelerator.kroll.KrollExternalModule;

public class SecurelyBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap() {
	}
}
