/*
 * Activity peer with no native methods of its own: the static block registers its managed type
 * with an empty method table, the constructor activates the managed object, and refList keeps
 * objects alive for the managed side until they are cleared.
 */
package microsoft.xna.framework;

import android.app.Activity;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Java peer of the managed MonoGame activity that games derive from
 */
public class AndroidGameActivity extends Activity implements IGCUserPeer
{
	static final String __md_methods;
	ArrayList refList;

	// Registers the managed type; it binds no native methods
	static
	{
		__md_methods = "";
		mono.android.Runtime.register("Microsoft.Xna.Framework.AndroidGameActivity, MonoGame.Framework, Version=3.1.2.0, Culture=neutral, PublicKeyToken=null",
				AndroidGameActivity.class, __md_methods);
	}

	public AndroidGameActivity() throws Throwable
	{
		// Activation happens only when the instance is exactly this class, not a subclass.
		if (getClass() == AndroidGameActivity.class)
		{
			TypeManager.Activate("Microsoft.Xna.Framework.AndroidGameActivity, MonoGame.Framework, Version=3.1.2.0, Culture=neutral, PublicKeyToken=null",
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
