/*
 * Bridges an in-app purchasing listener to managed code through the mono.android runtime. When the
 * class loads, its static block registers the four native callback methods with the runtime. The
 * constructor then activates the matching managed peer. Each listener callback forwards its
 * response straight to a native method, so all handling happens on the managed side. A lazily
 * created list holds objects that must stay reachable for as long as the managed side needs them.
 */
package mono.com.amazon.device.iap;

public class PurchasingListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.amazon.device.iap.PurchasingListener
{
	static final String __md_methods;
	static {
		// Each newline-terminated entry pairs a native method name and its JNI signature with a
		// managed handler and the type that holds it; the trailing empty string only closes the
		// concatenation.
		__md_methods = 
			"n_onProductDataResponse:(Lcom/amazon/device/iap/model/ProductDataResponse;)V:GetOnProductDataResponse_Lcom_amazon_device_iap_model_ProductDataResponse_Handler:Android.Amazon.InAppBilling.IPurchasingListenerInvoker, Android.Amazon.InAppBilling\n" +
			"n_onPurchaseResponse:(Lcom/amazon/device/iap/model/PurchaseResponse;)V:GetOnPurchaseResponse_Lcom_amazon_device_iap_model_PurchaseResponse_Handler:Android.Amazon.InAppBilling.IPurchasingListenerInvoker, Android.Amazon.InAppBilling\n" +
			"n_onPurchaseUpdatesResponse:(Lcom/amazon/device/iap/model/PurchaseUpdatesResponse;)V:GetOnPurchaseUpdatesResponse_Lcom_amazon_device_iap_model_PurchaseUpdatesResponse_Handler:Android.Amazon.InAppBilling.IPurchasingListenerInvoker, Android.Amazon.InAppBilling\n" +
			"n_onUserDataResponse:(Lcom/amazon/device/iap/model/UserDataResponse;)V:GetOnUserDataResponse_Lcom_amazon_device_iap_model_UserDataResponse_Handler:Android.Amazon.InAppBilling.IPurchasingListenerInvoker, Android.Amazon.InAppBilling\n" +
			"";
		// This runs once at class initialization, so the native methods are bound before any
		// instance can invoke a callback.
		mono.android.Runtime.register ("Android.Amazon.InAppBilling.IPurchasingListenerImplementor, Android.Amazon.InAppBilling, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", PurchasingListenerImplementor.class, __md_methods);
	}


	public PurchasingListenerImplementor () throws java.lang.Throwable
	{
		super ();
		// Only an instance of exactly this class triggers activation here; for a subclass this
		// constructor skips it.
		if (getClass () == PurchasingListenerImplementor.class)
			mono.android.TypeManager.Activate ("Android.Amazon.InAppBilling.IPurchasingListenerImplementor, Android.Amazon.InAppBilling, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void onProductDataResponse (com.amazon.device.iap.model.ProductDataResponse response)
	{
		// The response is passed through unchanged, and the three callbacks below follow the same
		// pattern.
		n_onProductDataResponse (response);
	}

	private native void n_onProductDataResponse (com.amazon.device.iap.model.ProductDataResponse response);


	public void onPurchaseResponse (com.amazon.device.iap.model.PurchaseResponse response)
	{
		n_onPurchaseResponse (response);
	}

	private native void n_onPurchaseResponse (com.amazon.device.iap.model.PurchaseResponse response);


	public void onPurchaseUpdatesResponse (com.amazon.device.iap.model.PurchaseUpdatesResponse response)
	{
		n_onPurchaseUpdatesResponse (response);
	}

	private native void n_onPurchaseUpdatesResponse (com.amazon.device.iap.model.PurchaseUpdatesResponse response);


	public void onUserDataResponse (com.amazon.device.iap.model.UserDataResponse response)
	{
		n_onUserDataResponse (response);
	}

	private native void n_onUserDataResponse (com.amazon.device.iap.model.UserDataResponse response);

	/**
	 * Created on first use and stays null until then; each object added here stays strongly
	 * reachable from this instance until the list is cleared.
	 */
	java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// A clear before any add finds the list still null, so the check makes that call do
		// nothing.
		if (refList != null)
			refList.clear ();
	}
}
