/*
 * Lays out a real ListView over a ColorPicker_ColorAdapter whose four data methods are answered by
 * registered bodies. It checks that the list shows exactly the views, items and ids those bodies
 * give, and that every recorded call is under the class's registered managed type.
 */
package ixmemex.kids.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import mono.android.Runtime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColorPicker_ColorAdapterTest
{
	@Test
	public void listShowsTheColoursThatTheManagedAdapterSupplies() throws Throwable
	{
		Context context = RuntimeEnvironment.getApplication();
		List<Integer> colours = List.of(Color.RED, Color.GREEN, Color.BLUE);
		List<View> views = new ArrayList<>();
		for (int colour : colours)
		{
			View view = new View(context);
			view.setBackgroundColor(colour);
			// Three 40 px rows fit well inside the 300 px list, so all three are laid out as
			// children.
			view.setMinimumHeight(40);
			views.add(view);
		}
		Runtime.bodies.put("GetGetCountHandler", args -> colours.size());
		Runtime.bodies.put("GetGetItem_IHandler", args -> colours.get((int) args.get(0)));
		// Ids start at 10, so position 1 gives 11, as asserted below.
		Runtime.bodies.put("GetGetItemId_IHandler", args -> 10L + (int) args.get(0));
		Runtime.bodies.put("GetGetView_ILandroid_view_View_Landroid_view_ViewGroup_Handler", args -> views.get((int) args.get(0)));
		ColorPicker_ColorAdapter adapter = new ColorPicker_ColorAdapter();
		ListView list = new ListView(context);
		list.setAdapter(adapter);
		list.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
		list.layout(0, 0, 100, 300);

		assertEquals(3, list.getChildCount());
		assertEquals(views, List.of(list.getChildAt(0), list.getChildAt(1), list.getChildAt(2)));
		assertEquals(Color.BLUE, list.getItemAtPosition(2));
		assertEquals(11L, list.getItemIdAtPosition(1));
		Runtime.bodies.clear();
		// Measure and layout call the adapter several times, so repeated types are collapsed with
		// distinct before the comparison.
		assertEquals(List.of(Runtime.types.get(ColorPicker_ColorAdapter.class)),
				Runtime.calls.stream().filter(c -> c.peer() == adapter).map(Runtime.Call::type).distinct().toList());
	}
}
