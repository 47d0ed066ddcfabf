/*
 * Starts the package's launch activity through a create, start and resume cycle. It checks that
 * this activity is GameActivity and that it is registered and activated once under its managed
 * type through the parameterless constructor. It also checks that its first native call is
 * onCreate, with the same saved-state bundle.
 */
package ixmemex.kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import mono.android.Runtime;
import mono.android.TypeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest
{
	static final String TYPE = "IxmeMex.Kids.GameActivity, WeeKids.Puzzle, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null";

	@Test
	public void launcherStartsGameActivityThroughItsManagedPeer() throws Exception
	{
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("ixmemex.kids");
		Bundle bundle = new Bundle();
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, launch).create(bundle).start().resume();
		GameActivity activity = controller.get();

		assertEquals(GameActivity.class.getName(), launch.getComponent().getClassName());
		assertEquals(TYPE, Runtime.types.get(GameActivity.class));
		assertTrue(GameActivity.__md_methods.contains("n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n"));
		List<TypeManager.Activation> activations = TypeManager.activations.stream().filter(a -> a.instance() == activity).toList();
		assertEquals(1, activations.size());
		assertEquals(TYPE, activations.get(0).type());
		// An empty signature means the activation came from the parameterless constructor.
		assertEquals(List.of(), activations.get(0).signature());
		// The first call recorded for this activity must be onCreate; with no body registered, the
		// runtime answers it by running the superclass's onCreate.
		Runtime.Call onCreate = Runtime.calls.stream().filter(c -> c.peer() == activity).findFirst().get();
		assertEquals("GetOnCreate_Landroid_os_Bundle_Handler", onCreate.handler());
		assertSame(bundle, onCreate.args().get(0));
		assertTrue(activity.isResumed());
	}
}
