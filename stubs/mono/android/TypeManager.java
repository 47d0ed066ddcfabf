// Stand-in for the Mono for Android runtime (a host program that can't be had here): records each
// activation of a managed peer, with its managed type, its constructor's parameter types and args.
package mono.android;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TypeManager
{
	public record Activation(Object instance, String type, List<String> signature, List<Object> args) {}

	public static final List<Activation> activations = new ArrayList<>();

	public static void Activate(String typeName, String signature, Object instance, Object[] args)
	{
		activations.add(new Activation(instance, typeName,
				signature.isEmpty() ? List.of() : List.of(signature.split(":")), Arrays.asList(args)));
	}
}
