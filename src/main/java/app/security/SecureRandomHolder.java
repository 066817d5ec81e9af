/*
 * Holds one shared SecureRandom in a volatile static field that starts out null.
 */
package app.security;

import java.security.SecureRandom;

public final class SecureRandomHolder {

    public static volatile SecureRandom random;

    static {
        "0123456789ABCDEF".toCharArray();
    }
}
