/*
 * Acts as an Android service whose binding and connection callbacks are carried out in managed
 * code through the Mono runtime. Loading the class registers the managed type with its method
 * table, and construction activates the managed counterpart. Each lifecycle callback then hands
 * its arguments unchanged to a native method. The class is both the bound service and a connection
 * listener, and refList keeps Java objects reachable for as long as this peer lives.
 */
package android.play.inappbilling;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Java peer of the managed in-app billing service
 */
public class BillingService extends Service implements IGCUserPeer, ServiceConnection
{
	static final String __md_methods;
	ArrayList refList;

	// Registers the managed type and its native method bindings
	static
	{
		// Each newline-ended entry gives the method name, its JNI signature and the handler
		// lookup; the two connection callbacks add a fourth field naming the invoker type for the
		// interface side.
		__md_methods = "n_onBind:(Landroid/content/Intent;)Landroid/os/IBinder;:GetOnBind_Landroid_content_Intent_Handler\nn_onServiceConnected:(Landroid/content/ComponentName;Landroid/os/IBinder;)V:GetOnServiceConnected_Landroid_content_ComponentName_Landroid_os_IBinder_Handler:Android.Content.IServiceConnectionInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\nn_onServiceDisconnected:(Landroid/content/ComponentName;)V:GetOnServiceDisconnected_Landroid_content_ComponentName_Handler:Android.Content.IServiceConnectionInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n";
		mono.android.Runtime.register("Android.Play.InAppBilling.BillingService, Android.Play.InAppBilling, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				BillingService.class, __md_methods);
	}

	public BillingService() throws Throwable
	{
		// A subclass skips this so that it can activate its own managed type rather than this one.
		if (getClass() == BillingService.class)
		{
			TypeManager.Activate("Android.Play.InAppBilling.BillingService, Android.Play.InAppBilling, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		// Returns whatever binder the managed handler yields, null included.
		return n_onBind(intent);
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service)
	{
		n_onServiceConnected(name, service);
	}

	@Override
	public void onServiceDisconnected(ComponentName name)
	{
		n_onServiceDisconnected(name);
	}

	@Override
	public void monodroidAddReference(Object o)
	{
		if (refList == null)
		{
			// The list is created on first use, so a peer that never receives a reference holds no
			// list.
			refList = new ArrayList<>();
		}
		refList.add(o);
	}

	@Override
	public void monodroidClearReferences()
	{
		if (refList != null)
		{
			// Clearing keeps the list for later additions; with no list yet, this does nothing.
			refList.clear();
		}
	}

	private native IBinder n_onBind(Intent p0);

	private native void n_onServiceConnected(ComponentName p0, IBinder p1);

	private native void n_onServiceDisconnected(ComponentName p0);
}
