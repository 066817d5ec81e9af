// Stand-in for the event tracker of the unidentified payment (cashier) SDK; no served package holds it.
package stats;

import model.RequestInfo;

public final class Tracker {
    public static void record(RequestInfo req, String category, String name, String value) {
    }

    public static void recordError(RequestInfo req, String category, String name, Throwable error) {
    }
}
