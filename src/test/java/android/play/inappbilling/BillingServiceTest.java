/*
 * Checks that a billing service peer hands onBind, onServiceConnected and onServiceDisconnected to
 * the managed side in that order, with their arguments, and that onBind returns whatever the
 * managed handler answers.
 */
package android.play.inappbilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.List;

import mono.android.Runtime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingServiceTest
{
	@Test
	public void bindingAndConnectionEventsReachTheManagedService()
	{
		IBinder binder = new Binder();
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		// The body answers the binder only for this very intent, so the onBind assertion also
		// shows that the intent arrives unaltered.
		Runtime.bodies.put("GetOnBind_Landroid_content_Intent_Handler", args -> args.get(0) == intent ? binder : null);
		BillingService service = Robolectric.buildService(BillingService.class, intent).create().bind().get();
		assertSame(binder, service.onBind(intent));

		ComponentName name = new ComponentName("ixmemex.kids", "Billing");
		service.onServiceConnected(name, binder);
		service.onServiceDisconnected(name);
		List<Runtime.Call> calls = Runtime.calls.stream().filter(c -> c.peer() == service).toList();
		// onBind is listed twice: once when the controller's bind() calls it and once from the
		// direct call above.
		assertEquals(List.of("GetOnBind_Landroid_content_Intent_Handler", "GetOnBind_Landroid_content_Intent_Handler",
				"GetOnServiceConnected_Landroid_content_ComponentName_Landroid_os_IBinder_Handler",
				"GetOnServiceDisconnected_Landroid_content_ComponentName_Handler"), calls.stream().map(Runtime.Call::handler).toList());
		assertEquals(List.of(intent), calls.get(0).args());
		assertEquals(List.of(name, binder), calls.get(2).args());
		assertEquals(List.of(name), calls.get(3).args());
		// bodies is static and shared with other tests, so the handler body is removed before the
		// test ends.
		Runtime.bodies.clear();
	}
}
