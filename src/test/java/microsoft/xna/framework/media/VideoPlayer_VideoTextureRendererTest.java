/*
 * Checks that a video texture renderer peer is activated exactly once per construction, with the
 * managed parameter types and the arguments of the constructor used. It also checks that its run
 * and onFrameAvailable callbacks reach the managed side in that order.
 */
package microsoft.xna.framework.media;

import static org.junit.Assert.assertEquals;

import android.graphics.SurfaceTexture;

import java.util.List;

import mono.android.Runtime;
import mono.android.TypeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayer_VideoTextureRendererTest
{
	static List<TypeManager.Activation> activationsOf(Object peer)
	{
		return TypeManager.activations.stream().filter(a -> a.instance() == peer).toList();
	}

	@Test
	public void rendererIsActivatedOnceAndHandsOnItsCallbacks() throws Throwable
	{
		SurfaceTexture surface = new SurfaceTexture(0);
		VideoPlayer_VideoTextureRenderer renderer = new VideoPlayer_VideoTextureRenderer(surface, 640, 480);
		VideoPlayer_VideoTextureRenderer plain = new VideoPlayer_VideoTextureRenderer();
		Thread thread = new Thread(renderer);
		thread.start();
		// Joining makes the run call finish and become visible before onFrameAvailable is called,
		// which fixes the order asserted below.
		thread.join();
		renderer.onFrameAvailable(surface);

		List<TypeManager.Activation> activations = activationsOf(renderer);
		assertEquals(1, activations.size());
		assertEquals(Runtime.types.get(VideoPlayer_VideoTextureRenderer.class), activations.get(0).type());
		// Each signature entry is an assembly-qualified type name, and only the part before the
		// first comma is compared.
		assertEquals(List.of("Android.Graphics.SurfaceTexture", "System.Int32", "System.Int32"),
				activations.get(0).signature().stream().map(type -> type.split(",")[0]).toList());
		assertEquals(List.of(surface, 640, 480), activations.get(0).args());
		assertEquals(1, activationsOf(plain).size());
		// The parameterless constructor activates with an empty signature.
		assertEquals(List.of(), activationsOf(plain).get(0).signature());
		List<Runtime.Call> calls = Runtime.calls.stream().filter(c -> c.peer() == renderer).toList();
		assertEquals(List.of("GetRunHandler", "GetOnFrameAvailable_Landroid_graphics_SurfaceTexture_Handler"),
				calls.stream().map(Runtime.Call::handler).toList());
		assertEquals(List.of(surface), calls.get(1).args());
	}
}
