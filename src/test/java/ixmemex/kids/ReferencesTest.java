/*
 * Checks, for seven peer classes, that references kept for the managed side sit in each class's
 * own refList: null before any add, holding the single object after an add, and empty but not null
 * after a clear.
 */
package ixmemex.kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.play.inappbilling.BillingService;

import ixmemex.kids.services.AdsManager_InterstitialAdlistener;
import ixmemex.kids.services.AmazonStoreServiceProvider_MyPurchasingListener;
import ixmemex.kids.ui.ColorPicker_ColorAdapter;

import java.lang.reflect.Field;
import java.util.List;

import microsoft.xna.framework.media.VideoPlayer_TextureSurfaceRenderer;
import microsoft.xna.framework.media.VideoPlayer_VideoTextureRenderer;

import mono.android.IGCUserPeer;
import mono.com.amazon.device.iap.PurchasingListenerImplementor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReferencesTest
{
	static Object refList(Class<?> type, Object peer) throws Exception
	{
		// getDeclaredField sees only fields that the given class declares itself, so the caller
		// chooses which class's refList is read.
		Field field = type.getDeclaredField("refList");
		field.setAccessible(true);
		return field.get(peer);
	}

	@Test
	public void everyPeerKeepsItsReferencesUntilCleared() throws Throwable
	{
		for (IGCUserPeer peer : List.of(new GameActivity(), new BillingService(), new AdsManager_InterstitialAdlistener(),
				new AmazonStoreServiceProvider_MyPurchasingListener(), new PurchasingListenerImplementor(),
				new ColorPicker_ColorAdapter(), new VideoPlayer_VideoTextureRenderer()))
		{
			// Clearing before any add must not create the list.
			peer.monodroidClearReferences();
			assertNull(refList(peer.getClass(), peer));
			Object kept = new Object();
			peer.monodroidAddReference(kept);
			assertEquals(List.of(kept), refList(peer.getClass(), peer));
			peer.monodroidClearReferences();
			assertEquals(List.of(), refList(peer.getClass(), peer));
			// For a peer that is also a VideoPlayer_TextureSurfaceRenderer, the inherited field of
			// the same name must stay null, which shows that adds went only to the subclass's own
			// list.
			if (peer instanceof VideoPlayer_TextureSurfaceRenderer)
			{
				assertNull(refList(VideoPlayer_TextureSurfaceRenderer.class, peer));
			}
		}
	}
}
