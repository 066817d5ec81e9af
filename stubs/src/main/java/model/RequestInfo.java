// Stand-in for the request info of the unidentified payment (cashier) SDK; no served package holds it.
package model;

import android.content.Context;

public class RequestInfo {
    public Context context;
    public String linkToken;
    public String processId;
}
