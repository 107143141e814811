/*
 * Hands module startup to native code through the KrollExternalModule bootstrap hook.
 */
package com.pelvivik;

import org.appcelerator.kroll.KrollExternalModule;

public class PdfviewerBootstrap implements KrollExternalModule
{
    
    public void bootstrap() {
        nativeBootstrap();
    }
    private native void nativeBootstrap();
}
