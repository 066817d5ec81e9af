// Back-end stand-in, account: balance, recharge orders and their history, pay account, course orders (the one
// implementation of createOrder/orderPay/createWxOrder/createAliOrder for the paid-content and account areas) and balance payment.
package backend;

import static backend.StubServer.FAIL;
import static backend.StubServer.fail;
import static backend.StubServer.number;
import static backend.StubServer.objects;
import static backend.StubServer.ok;
import static backend.StubServer.page;
import static backend.SettingRoutes.withUser;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class AccountRoutes {

    /** pay_type of an order: 1 WeChat, 2 Alipay, 3 balance; a recharge's WeChat is 3 (as the screens read them). */
    static final int WECHAT = 1, ALIPAY = 2, BALANCE = 3, RECHARGE_WECHAT = 3;

    private AccountRoutes() {
    }

    static void register(StubServer s) {
        s.routes.put("Native/User/getRechargeList", (request, token) -> withUser(s, token, user -> {
            List<JsonObject> paid = new ArrayList<>();
            for (JsonObject recharge : mine(s, "recharges", user)) {
                if (recharge.get("pay_status").getAsInt() == 1) {
                    paid.add(0, recharge);
                }
            }
            return ok(page(paid, request));
        }));
        s.routes.put("Native/order/createRecharge", (request, token) -> withUser(s, token, user -> {
            int amount = number(request, "pay_amount", 0);
            if (amount <= 0) {
                return fail(FAIL, "请选择金额");
            }
            JsonObject recharge = create(s, "recharges", user);
            recharge.addProperty("pay_amount", amount);
            return ok(orderId(recharge));
        }));
        s.routes.put("Native/Wechat/createWxRechargeOrder", (request, token) -> prepay(s, "recharges", request, token, RECHARGE_WECHAT));
        s.routes.put("Native/AliPay/createAliRechargeOrder", (request, token) -> prepay(s, "recharges", request, token, ALIPAY));
        s.routes.put("Native/User/switchPayAccount", (request, token) -> withUser(s, token, user -> {
            int paySet = number(request, "pay_set", 0);
            if (paySet != 1 && paySet != 2) {
                return fail(FAIL, "参数错误");
            }
            if (paySet == 2 && (!user.has("ent_id") || user.get("ent_id").getAsInt() == 0)) {
                return fail(FAIL, "未加入企业");
            }
            user.addProperty("pay_set", paySet);
            return ok(null);
        }));
        s.routes.put("Native/User/getOrderList", (request, token) -> withUser(s, token, user -> {
            List<JsonObject> orders = new ArrayList<>();
            mine(s, "orders", user).forEach(order -> orders.add(0, order));
            return ok(page(orders, request));
        }));
        s.routes.put("Native/order/createOrder", (request, token) -> withUser(s, token, user -> {
            // A paid single course (model_type 1); the order list shows the course's title and cover.
            JsonObject course = ContentRoutes.course(s, number(request, "model_id", 0));
            if (number(request, "model_type", 0) != 1 || course == null) {
                return fail(FAIL, "商品不存在");
            }
            JsonObject order = create(s, "orders", user);
            order.addProperty("model_id", number(request, "model_id", 0));
            order.addProperty("model_type", 1);
            for (String field : new String[]{"cou_title", "cou_type", "cou_cover_url", "is_grounding"}) {
                order.add(field, course.get(field));
            }
            // PayActivity sends the price in hundredths.
            order.addProperty("pay_amount", new BigDecimal(number(request, "pay_amount", 0)).movePointLeft(2).toPlainString());
            return ok(orderId(order));
        }));
        s.routes.put("Native/Wechat/createWxOrder", (request, token) -> prepay(s, "orders", request, token, WECHAT));
        s.routes.put("Native/AliPay/createAliOrder", (request, token) -> prepay(s, "orders", request, token, ALIPAY));
        // Pays an unpaid order from the personal (pay_account 1) or company (2) balance.
        s.routes.put("Native/order/orderPay", (request, token) -> withUser(s, token, user -> {
            JsonObject order = find(s, "orders", user, number(request, "order_id", 0));
            if (order == null || order.get("pay_status").getAsInt() == 1) {
                return fail(FAIL, "订单不存在或已支付");
            }
            String field = number(request, "pay_account", 1) == 2 ? "ent_account_balance" : "account_balance";
            BigDecimal balance = new BigDecimal(user.has(field) ? user.get(field).getAsString() : "0");
            BigDecimal price = new BigDecimal(order.get("pay_amount").getAsString());
            if (balance.compareTo(price) < 0) {
                return fail(FAIL, "余额不足");
            }
            user.addProperty(field, balance.subtract(price).setScale(2).toPlainString());
            order.addProperty("pay_account", number(request, "pay_account", 1));
            markPaid(order, BALANCE);
            return ok(null);
        }));
    }

    /**
     * What the payment provider's notice would do; only a test calls it (the stand-in providers
     * answer unpaid). A paid recharge raises the user's balance.
     */
    public static void payRecharge(StubServer s, int orderId) {
        for (JsonObject recharge : objects(s.data().getAsJsonArray("recharges"))) {
            if (recharge.get("order_id").getAsInt() == orderId && recharge.get("pay_status").getAsInt() == 0) {
                JsonObject user = s.userBy("uid", recharge.get("uid").getAsString());
                BigDecimal balance = new BigDecimal(user.has("account_balance") ? user.get("account_balance").getAsString() : "0");
                user.addProperty("account_balance", balance.add(recharge.get("pay_amount").getAsBigDecimal()).setScale(2).toPlainString());
                markPaid(recharge, recharge.get("pay_type").getAsInt());
            }
        }
    }

    /** The provider's unpaid prepay answer for a stored order: WeChat's parameters or Alipay's order string. */
    static JsonObject prepay(StubServer s, String kind, JsonObject request, String token, int payType) {
        return withUser(s, token, user -> {
            JsonObject order = find(s, kind, user, number(request, "order_id", 0));
            if (order == null || order.get("pay_status").getAsInt() == 1) {
                return fail(FAIL, "订单不存在或已支付");
            }
            order.addProperty("pay_type", payType);
            if (payType == ALIPAY) {
                // Alipay's own app-pay order string is signed and carries the app id, method and
                // biz content; this stub sends only the order number and amount, unsigned, so no
                // real Alipay payment can start from it.
                return ok(new JsonPrimitive("out_trade_no=" + order.get("order_no").getAsString()
                        + "&total_amount=" + order.get("pay_amount").getAsString()));
            }
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "wx-stand-in");
            wx.addProperty("partnerid", "stand-in");
            wx.addProperty("prepayid", "prepay-" + order.get("order_no").getAsString());
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", order.get("order_no").getAsString());
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat Pay signs these app-pay parameters with the merchant key and issues the
            // prepay id. Here appid, partnerid and sign are fixed texts, and prepayid is made from
            // the order number.
            wx.addProperty("sign", "unsigned");
            return ok(wx);
        });
    }

    static void markPaid(JsonObject order, int payType) {
        order.addProperty("pay_type", payType);
        order.addProperty("pay_status", 1);
        order.addProperty("pay_time", now());
        order.addProperty("transaction_serial_no", "T" + order.get("order_no").getAsString());
    }

    static JsonObject create(StubServer s, String kind, JsonObject user) {
        JsonArray all = s.data().getAsJsonArray(kind);
        int id = 1;
        for (JsonObject order : objects(all)) {
            id = Math.max(id, order.get("order_id").getAsInt() + 1);
        }
        JsonObject order = new JsonObject();
        order.addProperty("order_id", id);
        order.addProperty("order_no", String.format("%s%06d", kind.substring(0, 1).toUpperCase(), id));
        order.add("uid", user.get("uid"));
        order.addProperty("pay_status", 0);
        order.addProperty("pay_type", 0);
        order.addProperty("ctime", now());
        order.addProperty("utime", now());
        all.add(order);
        return order;
    }

    static List<JsonObject> mine(StubServer s, String kind, JsonObject user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : objects(s.data().getAsJsonArray(kind))) {
            if (order.get("uid").getAsInt() == user.get("uid").getAsInt()) {
                found.add(order);
            }
        }
        return found;
    }

    static JsonObject find(StubServer s, String kind, JsonObject user, int orderId) {
        for (JsonObject order : mine(s, kind, user)) {
            if (order.get("order_id").getAsInt() == orderId) {
                return order;
            }
        }
        return null;
    }

    static JsonObject orderId(JsonObject order) {
        JsonObject answer = new JsonObject();
        answer.addProperty("order_id", order.get("order_id").getAsString());
        return answer;
    }

    static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }
}
