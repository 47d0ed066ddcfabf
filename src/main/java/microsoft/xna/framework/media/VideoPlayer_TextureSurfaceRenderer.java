/*
 * Abstract Java base for a managed renderer that runs as a Runnable, with run forwarding to a
 * native method bound at class load. Two constructors mirror the managed ones: one is empty, and
 * the other takes a surface texture plus width and height. Each activates the managed object only
 * when this exact class is being built.
 */
package microsoft.xna.framework.media;

import android.graphics.SurfaceTexture;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Java peer of the managed surface texture renderer base class
 */
public abstract class VideoPlayer_TextureSurfaceRenderer implements IGCUserPeer, Runnable
{
	static final String __md_methods;
	ArrayList refList;

	// Registers the managed type and its native method bindings
	static
	{
		__md_methods = "n_run:()V:GetRunHandler:Java.Lang.IRunnableInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n";
		mono.android.Runtime.register("Microsoft.Xna.Framework.Media.VideoPlayer/TextureSurfaceRenderer, MonoGame.Framework, Version=3.1.2.0, Culture=neutral, PublicKeyToken=null",
				VideoPlayer_TextureSurfaceRenderer.class, __md_methods);
	}

	public VideoPlayer_TextureSurfaceRenderer() throws Throwable
	{
		// A subclass constructor implicitly calls this one first, so this check leaves activation
		// to the subclass's own constructor and a subclass object is activated once, with its own
		// type.
		if (getClass() == VideoPlayer_TextureSurfaceRenderer.class)
		{
			TypeManager.Activate("Microsoft.Xna.Framework.Media.VideoPlayer/TextureSurfaceRenderer, MonoGame.Framework, Version=3.1.2.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	public VideoPlayer_TextureSurfaceRenderer(SurfaceTexture surface, int width, int height) throws Throwable
	{
		if (getClass() == VideoPlayer_TextureSurfaceRenderer.class)
		{
			// The signature string lists the managed parameter types joined by colons, one per
			// argument, matching surface, width and height in order; the two ints are autoboxed to
			// Integer in the array.
			TypeManager.Activate("Microsoft.Xna.Framework.Media.VideoPlayer/TextureSurfaceRenderer, MonoGame.Framework, Version=3.1.2.0, Culture=neutral, PublicKeyToken=null",
					"Android.Graphics.SurfaceTexture, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=84e04ff9cfb79065:System.Int32, mscorlib, Version=2.0.5.0, Culture=neutral, PublicKeyToken=7cec85d7bea7798e:System.Int32, mscorlib, Version=2.0.5.0, Culture=neutral, PublicKeyToken=7cec85d7bea7798e",
					this, new Object[]{surface, width, height});
		}
	}

	@Override
	public void run()
	{
		// Runs the managed renderer body on whatever thread invokes run.
		n_run();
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

	private native void n_run();
}
