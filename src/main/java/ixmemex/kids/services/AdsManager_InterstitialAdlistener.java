/*
 * Forwards interstitial ad events from the Google Mobile Ads listener into managed code,
 * overriding only the loaded, opened and closed callbacks. Any other AdListener callback keeps the
 * base class behaviour. Registration at class load binds the three native methods, and the
 * constructor creates the managed counterpart.
 */
package ixmemex.kids.services;

import com.google.android.gms.ads.AdListener;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Java peer of the managed interstitial ad listener
 */
public class AdsManager_InterstitialAdlistener extends AdListener implements IGCUserPeer
{
	static final String __md_methods;
	ArrayList refList;

	// Registers the managed type and its native method bindings
	static
	{
		// There are three entries, one per overridden callback, and each has a no-argument void
		// signature.
		__md_methods = "n_onAdLoaded:()V:GetOnAdLoadedHandler\nn_onAdClosed:()V:GetOnAdClosedHandler\nn_onAdOpened:()V:GetOnAdOpenedHandler\n";
		mono.android.Runtime.register("IxmeMex.Kids.Services.AdsManager/InterstitialAdlistener, Kids.Core, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				AdsManager_InterstitialAdlistener.class, __md_methods);
	}

	public AdsManager_InterstitialAdlistener() throws Throwable
	{
		if (getClass() == AdsManager_InterstitialAdlistener.class)
		{
			TypeManager.Activate("IxmeMex.Kids.Services.AdsManager/InterstitialAdlistener, Kids.Core, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	@Override
	public void onAdLoaded()
	{
		n_onAdLoaded();
	}

	@Override
	public void onAdClosed()
	{
		n_onAdClosed();
	}

	@Override
	public void onAdOpened()
	{
		n_onAdOpened();
	}

	@Override
	public void monodroidAddReference(Object o)
	{
		if (refList == null)
		{
			refList = new ArrayList<>();
		}
		// Each reference stays strongly held until monodroidClearReferences empties the list.
		refList.add(o);
	}

	@Override
	public void monodroidClearReferences()
	{
		if (refList != null)
		{
			refList.clear();
		}
	}

	private native void n_onAdClosed();

	private native void n_onAdLoaded();

	private native void n_onAdOpened();
}
