// Stand-in for the request-config base class of the unidentified payment (cashier) SDK; no served package holds it.
package request;

import java.util.HashMap;

import model.RequestInfo;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseConfig {
    public abstract JSONObject getDefaultConfig() throws JSONException;

    public abstract boolean isEnabled();

    public String getVersion() {
        return "";
    }

    /** The request parameters with the signed data added, as a JSON string. */
    public String buildParams(RequestInfo req, HashMap<String, String> params, HashMap<String, String> signData) throws JSONException {
        HashMap<String, String> all = new HashMap<>(params);
        all.putAll(signData);
        return new JSONObject(all).toString();
    }

    public JSONObject createJson(String name, String method) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", name);
        json.put("method", method);
        return json;
    }
}
