package com.business.school;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * On the JVM the framework's check resolves host names, so every name that resolves counts as an IP; the object-store SDK
 * then addresses the bucket as for an IP. A device only takes a numeric literal.
 */
@Implements(InetAddresses.class)
public class NumericAddressShadow {

    @Implementation
    protected static boolean isNumericAddress(String address) {
        return address.matches("[0-9.]+|.*:.*");
    }
}
