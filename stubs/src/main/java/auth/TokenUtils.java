// Stand-in for the token helper of the unidentified payment (cashier) SDK; no served package holds it.
package auth;

import android.content.Context;

import model.RequestInfo;

public final class TokenUtils {
    public static String getToken(Context context, RequestInfo req) {
        return "";
    }
}
