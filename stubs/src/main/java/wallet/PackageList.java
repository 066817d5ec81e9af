// Stand-in for the wallet package list of the unidentified payment (cashier) SDK; no served package holds it.
package wallet;

import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

public final class PackageList {
    /** Wallet apps found on the device; the stand-in finds none. */
    public static final List<PackageInfo> packages = new ArrayList<>();
}
