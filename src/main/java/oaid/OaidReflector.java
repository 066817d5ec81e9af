/*
 * Looks up an identifier provider class by reflection once, when the class is initialized. It
 * creates one instance and keeps the class, the instance and its getOAID method in static fields
 * for callers. Each failure is swallowed, so callers must expect nulls.
 */
package oaid;

import android.content.Context;

import java.lang.reflect.Method;

public final class OaidReflector {
    public static final Class<?> providerClass;
    public static final Object provider;
    public static final Method getOaidMethod;

    static {
        Class<?> cls = null;
        Object providerInstance = null;
        Method method = null;
        try {
            cls = Class.forName("com.android.id.impl.IdProviderImpl");
            // If instantiation fails, providerClass is still set but provider and getOaidMethod
            // stay null.
            providerInstance = cls.newInstance();
            // The UDID, VAID and AAID lookups only check that those methods exist. A missing
            // getUDID leaves getOaidMethod null, but a missing getVAID or getAAID comes after it,
            // so getOaidMethod stays set.
            cls.getMethod("getUDID", Context.class);
            method = cls.getMethod("getOAID", Context.class);
            cls.getMethod("getVAID", Context.class);
            cls.getMethod("getAAID", Context.class);
        } catch (Exception e) {
            // The id provider is not available on this device; whatever was not resolved stays null.
        }
        getOaidMethod = method;
        providerClass = cls;
        provider = providerInstance;
    }
}
