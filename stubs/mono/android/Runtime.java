// Stand-in for the Mono for Android runtime (a host program that can't be had here). It keeps the
// managed type of each registered Java class and binds each n_ method of its table, through the JNI
// library monodroid, so that calling it reaches call. Every such call is recorded and answered as a
// managed override that only calls its base would answer, unless a caller gave its handler a body.
package mono.android;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class Runtime
{
	public record Call(Object peer, String type, String handler, List<Object> args) {}

	public static final Map<Class<?>, String> types = new HashMap<>();
	public static final Map<String, Function<List<Object>, Object>> bodies = new HashMap<>();
	public static final List<Call> calls = new ArrayList<>();
	// The table entry (name, signature, handler[, invoker]) of each bound method, by class and method name
	static final Map<String, String[]> entries = new HashMap<>();
	// The argument and return shapes that monodroid.c binds, in the order of its functions
	static final List<String> shapes = List.of("()V", "(L)V", "(LL)V", "(L)L", "()I", "(I)L", "(I)J", "(ILL)L");

	static
	{
		System.loadLibrary("monodroid");
	}

	public static void register(String managedType, Class<?> javaClass, String methods)
	{
		types.put(javaClass, managedType);
		for (String line : methods.split("\n"))
		{
			String[] entry = line.split(":");
			for (Method method : javaClass.getDeclaredMethods())
			{
				// Robolectric renames the natives of the classes it rewrites
				if (Modifier.isNative(method.getModifiers()) && method.getName().matches("(\\$\\$robo\\$\\$)?\\Q" + entry[0] + "\\E(\\$nativeBinding)?"))
				{
					entries.put(javaClass.getName() + "." + method.getName(), entry);
					bind(javaClass, method.getName(), entry[1], shapes.indexOf(entry[1].replaceAll("L[^;]*;", "L")));
				}
			}
		}
	}

	private static native void bind(Class<?> javaClass, String name, String signature, int shape);

	// Called by monodroid.c from the bound native with its receiver, its int argument if any and
	// its object arguments in order; the native's own frame tells which method it is.
	static Object call(Object peer, long number, Object first, Object second) throws Throwable
	{
		StackWalker.StackFrame frame = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
				.walk(frames -> frames.filter(f -> f.getDeclaringClass() != Runtime.class).findFirst()).get();
		Class<?> declaring = frame.getDeclaringClass();
		String[] entry = entries.get(declaring.getName() + "." + frame.getMethodName());
		MethodType type = frame.getMethodType();
		Iterator<Object> objects = Arrays.asList(first, second).iterator();
		List<Object> args = new ArrayList<>();
		for (Class<?> parameter : type.parameterArray())
		{
			args.add(parameter == int.class ? (Object) (int) number : objects.next());
		}
		String managedType = types.get(declaring);
		for (TypeManager.Activation activation : TypeManager.activations)
		{
			if (activation.instance() == peer)
			{
				managedType = activation.type();
			}
		}
		calls.add(new Call(peer, managedType, entry[2], args));
		Function<List<Object>, Object> body = bodies.get(entry[2]);
		if (body != null)
		{
			return body.apply(args);
		}
		try
		{
			return MethodHandles.privateLookupIn(declaring, MethodHandles.lookup())
					.findSpecial(declaring.getSuperclass(), entry[0].substring(2), type, declaring).bindTo(peer).invokeWithArguments(args);
		}
		catch (NoSuchMethodException | AbstractMethodError e)
		{
			// No base implementation: the method comes from an interface or is abstract
			return null;
		}
	}

	static long callLong(Object peer, long number, Object first, Object second) throws Throwable
	{
		Object result = call(peer, number, first, second);
		return result == null ? 0 : ((Number) result).longValue();
	}
}
