package android.play.inappbilling;

import org.robolectric.annotation.Implements;

/**
 * Has Robolectric, which rewrites classes in android packages, call BillingService's natives
 * instead of answering null for them
 */
@Implements(className = "android.play.inappbilling.BillingService", isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowBillingService {}
