/*
 * Config entry whose default JSON is built by the base createJson from "cashier" and "main", and
 * which reports itself as disabled.
 */
package cashier.config;

import org.json.JSONException;
import org.json.JSONObject;

import request.BaseConfig;

public final class CashierMainConfig extends BaseConfig {
    @Override
    public final JSONObject getDefaultConfig() throws JSONException {
        return createJson("cashier", "main");
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
