// Stand-in for the session store of the unidentified payment (cashier) SDK; no served package holds it.
package util;

public final class SessionManager {
    /** The current payment session; the stand-in has none. */
    public static SessionManager get() {
        return null;
    }

    public String c() {
        return "";
    }
}
