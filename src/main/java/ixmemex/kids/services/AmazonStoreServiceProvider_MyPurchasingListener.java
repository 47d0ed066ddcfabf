/*
 * Receives Amazon in-app purchasing callbacks and passes each response object, untouched, to
 * managed code. It implements PurchasingListener directly with no base class, so the four response
 * callbacks are the whole of its Java behaviour. Product data, purchase, purchase updates and user
 * data each go to a matching native method bound at class load. The constructor activates the
 * managed listener, and refList holds Java objects that managed code asks to keep reachable.
 */
package ixmemex.kids.services;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.UserDataResponse;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Java peer of the managed purchase listener that handles callbacks
 */
public class AmazonStoreServiceProvider_MyPurchasingListener implements IGCUserPeer, PurchasingListener
{
	static final String __md_methods;
	ArrayList refList;

	// Registers the managed type and its native method bindings
	static
	{
		// There are four entries, one per PurchasingListener method; the fourth field of each
		// names the invoker type that implements the listener interface on the managed side.
		__md_methods = "n_onProductDataResponse:(Lcom/amazon/device/iap/model/ProductDataResponse;)V:GetOnProductDataResponse_Lcom_amazon_device_iap_model_ProductDataResponse_Handler:Android.Amazon.InAppBilling.IPurchasingListenerInvoker, Android.Amazon.InAppBilling\nn_onPurchaseResponse:(Lcom/amazon/device/iap/model/PurchaseResponse;)V:GetOnPurchaseResponse_Lcom_amazon_device_iap_model_PurchaseResponse_Handler:Android.Amazon.InAppBilling.IPurchasingListenerInvoker, Android.Amazon.InAppBilling\nn_onPurchaseUpdatesResponse:(Lcom/amazon/device/iap/model/PurchaseUpdatesResponse;)V:GetOnPurchaseUpdatesResponse_Lcom_amazon_device_iap_model_PurchaseUpdatesResponse_Handler:Android.Amazon.InAppBilling.IPurchasingListenerInvoker, Android.Amazon.InAppBilling\nn_onUserDataResponse:(Lcom/amazon/device/iap/model/UserDataResponse;)V:GetOnUserDataResponse_Lcom_amazon_device_iap_model_UserDataResponse_Handler:Android.Amazon.InAppBilling.IPurchasingListenerInvoker, Android.Amazon.InAppBilling\n";
		mono.android.Runtime.register("IxmeMex.Kids.Services.AmazonStoreServiceProvider/MyPurchasingListener, Kids.Core, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				AmazonStoreServiceProvider_MyPurchasingListener.class, __md_methods);
	}

	public AmazonStoreServiceProvider_MyPurchasingListener() throws Throwable
	{
		// Only an exact instance of this class activates here; a subclass must activate its own
		// managed type.
		if (getClass() == AmazonStoreServiceProvider_MyPurchasingListener.class)
		{
			TypeManager.Activate("IxmeMex.Kids.Services.AmazonStoreServiceProvider/MyPurchasingListener, Kids.Core, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	@Override
	public void onProductDataResponse(ProductDataResponse productDataResponse)
	{
		n_onProductDataResponse(productDataResponse);
	}

	@Override
	public void onPurchaseResponse(PurchaseResponse purchaseResponse)
	{
		n_onPurchaseResponse(purchaseResponse);
	}

	@Override
	public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse purchaseUpdateResponse)
	{
		// The response is passed on as received, with no null check, so a null argument reaches
		// the managed handler as null.
		n_onPurchaseUpdatesResponse(purchaseUpdateResponse);
	}

	@Override
	public void onUserDataResponse(UserDataResponse userDataResponse)
	{
		n_onUserDataResponse(userDataResponse);
	}

	@Override
	public void monodroidAddReference(Object o)
	{
		// The first call allocates the list, and later calls reuse it.
		if (refList == null)
		{
			refList = new ArrayList<>();
		}
		refList.add(o);
	}

	@Override
	public void monodroidClearReferences()
	{
		if (refList != null)
		{
			// Emptying the list releases the held references but keeps the list allocated.
			refList.clear();
		}
	}

	private native void n_onProductDataResponse(ProductDataResponse p0);

	private native void n_onPurchaseResponse(PurchaseResponse p0);

	private native void n_onPurchaseUpdatesResponse(PurchaseUpdatesResponse p0);

	private native void n_onUserDataResponse(UserDataResponse p0);
}
