package com.norbenor;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * The app's asset decryptor, which a Titanium build generates to hold the app's encrypted assets.
 * This project ships no such assets, so it holds none.
 */
public final class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
}
