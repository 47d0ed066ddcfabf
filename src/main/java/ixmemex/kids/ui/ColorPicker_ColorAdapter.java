/*
 * Java peer for a managed colour adapter built on ItemListAdapter_1. It overrides no callbacks, so
 * its only work is registering the type at class load, activating the managed object on
 * construction and keeping the references that managed code adds.
 */
package ixmemex.kids.ui;

import ixmemex.core.ui.platform.ItemListAdapter_1;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Java peer of the managed color picker adapter
 */
public class ColorPicker_ColorAdapter extends ItemListAdapter_1 implements IGCUserPeer
{
	static final String __md_methods;
	ArrayList refList;

	// Registers the managed type; it binds no native methods
	static
	{
		__md_methods = "";
		mono.android.Runtime.register("IxmeMex.Kids.UI.ColorPicker/ColorAdapter, Kids.Core, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				ColorPicker_ColorAdapter.class, __md_methods);
	}

	public ColorPicker_ColorAdapter() throws Throwable
	{
		if (getClass() == ColorPicker_ColorAdapter.class)
		{
			// Activation uses the managed parameterless constructor, with no signature and no
			// arguments.
			TypeManager.Activate("IxmeMex.Kids.UI.ColorPicker/ColorAdapter, Kids.Core, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	@Override
	public void monodroidAddReference(Object o)
	{
		if (refList == null)
		{
			refList = new ArrayList<>();
		}
		// Each added object is held, duplicates included, until the list is cleared.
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
}
