/*
 * Concrete video texture renderer that adds frame-available notification from a SurfaceTexture to
 * the runnable renderer it extends. Class loading registers only the onFrameAvailable binding
 * here, while run is inherited and still forwards through the parent's binding. Both constructors
 * activate this managed type after the parent constructor has declined to, and the class keeps its
 * own refList, which hides the parent's field.
 */
package microsoft.xna.framework.media;

import android.graphics.SurfaceTexture;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Java peer of the managed video texture renderer class
 */
public class VideoPlayer_VideoTextureRenderer extends VideoPlayer_TextureSurfaceRenderer
	implements IGCUserPeer, SurfaceTexture.OnFrameAvailableListener
{
	static final String __md_methods;
	ArrayList refList;

	// Registers the managed type and its native method bindings
	static
	{
		__md_methods = "n_onFrameAvailable:(Landroid/graphics/SurfaceTexture;)V:GetOnFrameAvailable_Landroid_graphics_SurfaceTexture_Handler:Android.Graphics.SurfaceTexture/IOnFrameAvailableListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n";
		mono.android.Runtime.register("Microsoft.Xna.Framework.Media.VideoPlayer/VideoTextureRenderer, MonoGame.Framework, Version=3.1.2.0, Culture=neutral, PublicKeyToken=null",
				VideoPlayer_VideoTextureRenderer.class, __md_methods);
	}

	public VideoPlayer_VideoTextureRenderer() throws Throwable
	{
		if (getClass() == VideoPlayer_VideoTextureRenderer.class)
		{
			TypeManager.Activate("Microsoft.Xna.Framework.Media.VideoPlayer/VideoTextureRenderer, MonoGame.Framework, Version=3.1.2.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	/**
	 * This constructor calls the parent's no-argument constructor implicitly, not its
	 * three-argument one. The parent's class check fails for this subclass, so only the Activate
	 * call below runs, and it passes surface, width and height once.
	 */
	public VideoPlayer_VideoTextureRenderer(SurfaceTexture surface, int width, int height) throws Throwable
	{
		if (getClass() == VideoPlayer_VideoTextureRenderer.class)
		{
			TypeManager.Activate("Microsoft.Xna.Framework.Media.VideoPlayer/VideoTextureRenderer, MonoGame.Framework, Version=3.1.2.0, Culture=neutral, PublicKeyToken=null",
					"Android.Graphics.SurfaceTexture, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=84e04ff9cfb79065:System.Int32, mscorlib, Version=2.0.5.0, Culture=neutral, PublicKeyToken=7cec85d7bea7798e:System.Int32, mscorlib, Version=2.0.5.0, Culture=neutral, PublicKeyToken=7cec85d7bea7798e",
					this, new Object[]{surface, width, height});
		}
	}

	@Override
	public void onFrameAvailable(SurfaceTexture surface)
	{
		// Forwards the texture that has a new frame to the managed handler.
		n_onFrameAvailable(surface);
	}

	@Override
	public void monodroidAddReference(Object o)
	{
		// This uses the subclass's own refList, so references added to an instance of this class
		// never go into the parent's list.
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

	private native void n_onFrameAvailable(SurfaceTexture p0);
}
