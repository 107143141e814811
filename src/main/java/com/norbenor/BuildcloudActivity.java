/*
 * Serves as the app's root activity, taking all behavior from TiRootActivity unchanged.
 */
package com.norbenor;

import org.appcelerator.titanium.TiRootActivity;

public final class BuildcloudActivity extends TiRootActivity
{
}
