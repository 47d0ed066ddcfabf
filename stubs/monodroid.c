/* Stand-in for the Mono for Android runtime's native side (a host program that can't be had here):
 * binds each n_ method to the function of its shape, which hands the receiver, the int argument if
 * any and the object arguments to mono.android.Runtime.call, or callLong for an int or long result.
 * The function order follows Runtime.shapes. */
#include <jni.h>

static jclass runtime;
static jmethodID call, callLong;

#define CALL(number, first, second) (*env)->CallStaticObjectMethod(env, runtime, call, self, (jlong) (number), first, second)
#define CALL_LONG(number) (*env)->CallStaticLongMethod(env, runtime, callLong, self, (jlong) (number), NULL, NULL)

static void v(JNIEnv *env, jobject self) { CALL(0, NULL, NULL); }
static void l_v(JNIEnv *env, jobject self, jobject a) { CALL(0, a, NULL); }
static void ll_v(JNIEnv *env, jobject self, jobject a, jobject b) { CALL(0, a, b); }
static jobject l_l(JNIEnv *env, jobject self, jobject a) { return CALL(0, a, NULL); }
static jint i(JNIEnv *env, jobject self) { return (jint) CALL_LONG(0); }
static jobject i_l(JNIEnv *env, jobject self, jint n) { return CALL(n, NULL, NULL); }
static jlong i_j(JNIEnv *env, jobject self, jint n) { return CALL_LONG(n); }
static jobject ill_l(JNIEnv *env, jobject self, jint n, jobject a, jobject b) { return CALL(n, a, b); }

static void *shapes[] = { v, l_v, ll_v, l_l, i, i_l, i_j, ill_l };

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind(JNIEnv *env, jclass type, jclass peer, jstring name, jstring signature, jint shape)
{
	if (!runtime)
	{
		runtime = (*env)->NewGlobalRef(env, type);
		call = (*env)->GetStaticMethodID(env, type, "call", "(Ljava/lang/Object;JLjava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;");
		callLong = (*env)->GetStaticMethodID(env, type, "callLong", "(Ljava/lang/Object;JLjava/lang/Object;Ljava/lang/Object;)J");
	}
	const char *n = (*env)->GetStringUTFChars(env, name, NULL), *s = (*env)->GetStringUTFChars(env, signature, NULL);
	JNINativeMethod method = { (char *) n, (char *) s, shapes[shape] };
	(*env)->RegisterNatives(env, peer, &method, 1);
	(*env)->ReleaseStringUTFChars(env, name, n);
	(*env)->ReleaseStringUTFChars(env, signature, s);
}
