// Back-end stand-in, paid content: orders for a paid course, paid from the account balance; WeChat Pay and Alipay are billing and answer unpaid.
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

final class PayRoutes {

    private PayRoutes() {
    }

    static void register(StubServer s) {
        s.routes.put("Native/order/createOrder", (request, token) -> createOrder(s, request, token));
        s.routes.put("Native/order/orderPay", (request, token) -> orderPay(s, request, token));
        s.routes.put("Native/Wechat/createWxOrder", (request, token) -> createWxOrder(s, request, token));
        s.routes.put("Native/AliPay/createAliOrder", (request, token) -> createAliOrder(s, request, token));
    }

    /** Stores an unpaid order for a course (model_type 1) whose amount, in hundredths, is the course's price. */
    static JsonObject createOrder(StubServer s, JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return StubServer.fail(StubServer.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        int modelId = StubServer.number(request, "model_id", 0);
        JsonObject course = null;
        for (JsonObject c : StubServer.objects(s.data().getAsJsonArray("courses"))) {
            if (c.get("cou_id").getAsInt() == modelId) {
                course = c;
            }
        }
        if (StubServer.number(request, "model_type", 0) != 1 || course == null) {
            return StubServer.fail(StubServer.FAIL, "商品不存在");
        }
        int amount = new BigDecimal(course.get("price").getAsString()).movePointRight(2).intValue();
        if (amount <= 0 || amount != StubServer.number(request, "pay_amount", -1)) {
            return StubServer.fail(StubServer.FAIL, "订单金额有误");
        }
        JsonObject order = new JsonObject();
        order.addProperty("order_id", s.data().getAsJsonArray("orders").size() + 1);
        order.addProperty("uid", uid);
        order.addProperty("model_id", modelId);
        order.addProperty("model_type", 1);
        order.addProperty("pay_amount", amount);
        order.addProperty("is_pay", 0);
        s.data().getAsJsonArray("orders").add(order);
        JsonObject created = new JsonObject();
        created.addProperty("order_id", order.get("order_id").getAsString());
        return StubServer.ok(created);
    }

    /** The signed-in user's order, or null. */
    static JsonObject order(StubServer s, JsonObject request, int uid) {
        int id = StubServer.number(request, "order_id", 0);
        for (JsonObject order : StubServer.objects(s.data().getAsJsonArray("orders"))) {
            if (order.get("order_id").getAsInt() == id && order.get("uid").getAsInt() == uid) {
                return order;
            }
        }
        return null;
    }

    /** Pays an unpaid order from the personal (pay_account 1) or company (2) balance; too little balance is refused. */
    static JsonObject orderPay(StubServer s, JsonObject request, String token) {
        JsonObject user = s.user(token);
        if (user == null) {
            return StubServer.fail(StubServer.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        JsonObject order = order(s, request, user.get("uid").getAsInt());
        if (order == null || order.get("is_pay").getAsInt() == 1) {
            return StubServer.fail(StubServer.FAIL, "订单不存在或已支付");
        }
        int account = StubServer.number(request, "pay_account", 0);
        String field = account == 1 ? "account_balance" : account == 2 ? "ent_account_balance" : null;
        if (field == null) {
            return StubServer.fail(StubServer.FAIL, "支付方式有误");
        }
        BigDecimal balance = new BigDecimal(user.has(field) ? user.get(field).getAsString() : "0");
        BigDecimal amount = BigDecimal.valueOf(order.get("pay_amount").getAsInt(), 2);
        if (balance.compareTo(amount) < 0) {
            return StubServer.fail(StubServer.FAIL, "余额不足");
        }
        user.addProperty(field, balance.subtract(amount).toPlainString());
        order.addProperty("is_pay", 1);
        return StubServer.ok(null);
    }

    /** A WeChat prepay request for an unpaid order; the order stays unpaid (billing answers unpaid). */
    static JsonObject createWxOrder(StubServer s, JsonObject request, String token) {
        JsonObject order = order(s, request, s.uid(token));
        if (order == null || order.get("is_pay").getAsInt() == 1) {
            return StubServer.fail(StubServer.FAIL, "订单不存在或已支付");
        }
        JsonObject prepay = new JsonObject();
        prepay.addProperty("appid", "wx-stand-in");
        prepay.addProperty("partnerid", "stand-in");
        prepay.addProperty("prepayid", "prepay-" + order.get("order_id").getAsString());
        prepay.addProperty("package", "Sign=WXPay");
        prepay.addProperty("noncestr", Integer.toHexString(order.hashCode()));
        prepay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        prepay.addProperty("sign", "unsigned");
        return StubServer.ok(prepay);
    }

    /** An Alipay order string for an unpaid order; the order stays unpaid (billing answers unpaid). */
    static JsonObject createAliOrder(StubServer s, JsonObject request, String token) {
        JsonObject order = order(s, request, s.uid(token));
        if (order == null || order.get("is_pay").getAsInt() == 1) {
            return StubServer.fail(StubServer.FAIL, "订单不存在或已支付");
        }
        return StubServer.ok(new com.google.gson.JsonPrimitive("out_trade_no=" + order.get("order_id").getAsString()
                + "&total_amount=" + BigDecimal.valueOf(order.get("pay_amount").getAsInt(), 2).toPlainString()));
    }
}
