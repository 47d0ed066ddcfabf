/*
 * Checks that listener peers forward each callback to the managed side as one recorded call. It
 * covers the interstitial ad listener's three ad events and the four response callbacks of two
 * purchasing listener classes. Each call must carry the very response object it was given and be
 * recorded under the managed type the class registered.
 */
package ixmemex.kids.services;

import static org.junit.Assert.assertEquals;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.internal.model.ProductDataResponseBuilder;
import com.amazon.device.iap.internal.model.PurchaseResponseBuilder;
import com.amazon.device.iap.internal.model.PurchaseUpdatesResponseBuilder;
import com.amazon.device.iap.internal.model.UserDataResponseBuilder;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.RequestId;
import com.amazon.device.iap.model.UserDataResponse;

import java.util.List;

import mono.android.Runtime;
import mono.com.amazon.device.iap.PurchasingListenerImplementor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListenersTest
{
	/**
	 * Runtime.calls is static and gathers calls from every peer and test, so calls are told apart
	 * by peer identity rather than by their position in the list.
	 */
	static List<Runtime.Call> callsOf(Object peer)
	{
		return Runtime.calls.stream().filter(c -> c.peer() == peer).toList();
	}

	@Test
	public void adEventsReachTheManagedInterstitialListener() throws Throwable
	{
		AdsManager_InterstitialAdlistener listener = new AdsManager_InterstitialAdlistener();
		// No body is registered for these handlers, so after recording each call the runtime falls
		// back to the superclass method of the same name.
		listener.onAdLoaded();
		listener.onAdOpened();
		listener.onAdClosed();
		List<Runtime.Call> calls = callsOf(listener);
		assertEquals(List.of("GetOnAdLoadedHandler", "GetOnAdOpenedHandler", "GetOnAdClosedHandler"), calls.stream().map(Runtime.Call::handler).toList());
		assertEquals("IxmeMex.Kids.Services.AdsManager/InterstitialAdlistener, Kids.Core, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", calls.get(0).type());
	}

	@Test
	public void purchaseResponsesReachTheManagedListenersUnchanged() throws Throwable
	{
		// Both classes take the same four callbacks, and each iteration uses a new listener, so
		// callsOf keeps only that iteration's calls.
		for (PurchasingListener listener : List.of(new AmazonStoreServiceProvider_MyPurchasingListener(), new PurchasingListenerImplementor()))
		{
			// Each response carries only a fresh request id and a FAILED status; the test checks
			// only that the same object reaches the managed side.
			UserDataResponse user = new UserDataResponseBuilder().setRequestId(new RequestId()).setRequestStatus(UserDataResponse.RequestStatus.FAILED).build();
			ProductDataResponse products = new ProductDataResponseBuilder().setRequestId(new RequestId()).setRequestStatus(ProductDataResponse.RequestStatus.FAILED).build();
			PurchaseResponse purchase = new PurchaseResponseBuilder().setRequestId(new RequestId()).setRequestStatus(PurchaseResponse.RequestStatus.FAILED).build();
			PurchaseUpdatesResponse updates = new PurchaseUpdatesResponseBuilder().setRequestId(new RequestId()).setRequestStatus(PurchaseUpdatesResponse.RequestStatus.FAILED).build();
			listener.onUserDataResponse(user);
			listener.onProductDataResponse(products);
			listener.onPurchaseResponse(purchase);
			listener.onPurchaseUpdatesResponse(updates);

			List<Runtime.Call> calls = callsOf(listener);
			assertEquals(List.of("GetOnUserDataResponse_Lcom_amazon_device_iap_model_UserDataResponse_Handler",
					"GetOnProductDataResponse_Lcom_amazon_device_iap_model_ProductDataResponse_Handler",
					"GetOnPurchaseResponse_Lcom_amazon_device_iap_model_PurchaseResponse_Handler",
					"GetOnPurchaseUpdatesResponse_Lcom_amazon_device_iap_model_PurchaseUpdatesResponse_Handler"), calls.stream().map(Runtime.Call::handler).toList());
			assertEquals(List.of(List.of(user), List.of(products), List.of(purchase), List.of(updates)), calls.stream().map(Runtime.Call::args).toList());
			// The runtime records an activation's type when the peer has one and the class's
			// registered type otherwise; either way it must equal the registered type.
			assertEquals(Runtime.types.get(listener.getClass()), calls.get(0).type());
		}
	}
}
