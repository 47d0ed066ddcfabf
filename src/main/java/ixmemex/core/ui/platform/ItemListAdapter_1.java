/*
 * Lets an Android list view draw its rows from the managed side: the count, item, id and view
 * calls each go straight to a native n_ method that the runtime binds in the static block, and
 * refList keeps objects the managed side needs alive until it clears them.
 */
package ixmemex.core.ui.platform;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Java peer of the managed generic list adapter; the managed type supplies the items and views
 */
public class ItemListAdapter_1 extends BaseAdapter implements IGCUserPeer
{
	static final String __md_methods;
	ArrayList refList;

	// Registers the managed type and its native method bindings
	static
	{
		// Each line is name:signature:handler, and the runtime binds every native whose name
		// matches the first field, so renaming a native means renaming it in this table too.
		__md_methods = "n_getCount:()I:GetGetCountHandler\nn_getItem:(I)Ljava/lang/Object;:GetGetItem_IHandler\nn_getItemId:(I)J:GetGetItemId_IHandler\nn_getView:(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetView_ILandroid_view_View_Landroid_view_ViewGroup_Handler\n";
		mono.android.Runtime.register("IxmeMex.Core.UI.Platform.ItemListAdapter`1, Kids.Core, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				ItemListAdapter_1.class, __md_methods);
	}

	public ItemListAdapter_1() throws Throwable
	{
		// Only an instance whose class is exactly this one is activated here; for a subclass
		// instance this constructor activates nothing.
		if (getClass() == ItemListAdapter_1.class)
		{
			TypeManager.Activate("IxmeMex.Core.UI.Platform.ItemListAdapter`1, Kids.Core, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	@Override
	public int getCount()
	{
		return n_getCount();
	}

	@Override
	public Object getItem(int position)
	{
		return n_getItem(position);
	}

	@Override
	public long getItemId(int position)
	{
		return n_getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		return n_getView(position, convertView, parent);
	}

	@Override
	public void monodroidAddReference(Object o)
	{
		// The list is created on the first add, so it stays null until then; clearing keeps the
		// list and only empties it.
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
			refList.clear();
		}
	}

	private native int n_getCount();

	private native Object n_getItem(int p0);

	private native long n_getItemId(int p0);

	private native View n_getView(int p0, View p1, ViewGroup p2);
}
