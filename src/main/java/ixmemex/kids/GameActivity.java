/*
 * Java-side game activity whose onCreate runs in managed code. Class loading registers the single
 * onCreate binding, the constructor activates the managed instance, and onCreate hands the
 * saved-state bundle straight to the native handler.
 */
package ixmemex.kids;

import android.os.Bundle;

import java.util.ArrayList;

import microsoft.xna.framework.AndroidGameActivity;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Java peer of the managed game activity
 */
public class GameActivity extends AndroidGameActivity implements IGCUserPeer
{
	static final String __md_methods;
	ArrayList refList;

	// Registers the managed type and its native method bindings
	static
	{
		__md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n";
		mono.android.Runtime.register("IxmeMex.Kids.GameActivity, WeeKids.Puzzle, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				GameActivity.class, __md_methods);
	}

	public GameActivity() throws Throwable
	{
		if (getClass() == GameActivity.class)
		{
			// The empty signature string and the empty argument array select the managed
			// parameterless constructor.
			TypeManager.Activate("IxmeMex.Kids.GameActivity, WeeKids.Puzzle, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	@Override
	public void onCreate(Bundle bundle)
	{
		n_onCreate(bundle);
	}

	@Override
	public void monodroidAddReference(Object o)
	{
		if (refList == null)
		{
			refList = new ArrayList<>();
		}
		// Duplicates and null are stored as given, since ArrayList accepts both.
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

	private native void n_onCreate(Bundle p0);
}
