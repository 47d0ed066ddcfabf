// Stand-in for the Google Mobile Ads SDK (not served): the listener whose callbacks the SDK calls
// on ad events, each empty.
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdLoaded() {}

	public void onAdClosed() {}

	public void onAdOpened() {}
}
