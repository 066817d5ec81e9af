// Back-end stand-in paths of the school tab and e-classes: college list, detail, outline, college orders and their payment.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class EClassRoutes {

    private EClassRoutes() {
    }

    static void register(StubServer s) {
        s.routes.put("Native/College/getCollegePaginate", (request, token) ->
                StubServer.ok(StubServer.page(StubServer.objects(s.data().getAsJsonArray("colleges")), request)));
        s.routes.put("Native/College/getCollegeDetail", (request, token) -> getCollegeDetail(s, request, token));
        s.routes.put("Native/College/getCollegeDisplayCourse", (request, token) -> getCollegeDisplayCourse(s, request));
        s.routes.put("Native/order/createCollegeOrder", (request, token) -> createCollegeOrder(s, request, token, 0));
        s.routes.put("Native/order/createCollegeStageOrder", (request, token) ->
                createCollegeOrder(s, request, token, StubServer.number(request, "stage_id", 0)));
        s.routes.put("Native/order/collegeOrderPay", (request, token) -> collegeOrderPay(s, request, token));
        s.routes.put("Native/order/collegeStageOrderPay", (request, token) -> collegeOrderPay(s, request, token));
        // WeChat Pay and Alipay are billing: the order gets a payment request and stays unpaid.
        StubServer.Route wx = (request, token) -> {
            JsonObject order = order(s, request, token);
            if (order == null) {
                return StubServer.fail(StubServer.FAIL, "订单不存在");
            }
            // WeChat Pay's app payment expects prepayid to come from WeChat's own order API,
            // timestamp to be the current Unix time in seconds and sign to be a signature over
            // these fields; here appid and partnerid are fixed, prepayid and noncestr are built
            // from order_id, timestamp is always "0" and sign is the fixed text "unsigned".
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", "wx-stand-in");
            pay.addProperty("partnerid", "stand-in");
            pay.addProperty("prepayid", "prepay-" + order.get("order_id").getAsString());
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("noncestr", order.get("order_id").getAsString());
            pay.addProperty("timestamp", "0");
            pay.addProperty("sign", "unsigned");
            return StubServer.ok(pay);
        };
        s.routes.put("Native/Wechat/createWxCollegeOrder", wx);
        s.routes.put("Native/Wechat/createWxCollegeStageOrder", wx);
        s.routes.put("Native/AliPay/createAliCollegeOrder", (request, token) -> {
            JsonObject order = order(s, request, token);
            return order == null ? StubServer.fail(StubServer.FAIL, "订单不存在")
                    : StubServer.ok(new com.google.gson.JsonPrimitive("out_trade_no=" + order.get("order_id").getAsString()));
        });
    }

    /** The stored college of col_id as a one-item list; is_pay tells whether the signed-in user holds a paid order for it. */
    static JsonObject getCollegeDetail(StubServer s, JsonObject request, String token) {
        int colId = StubServer.number(request, "col_id", 0);
        JsonArray found = new JsonArray();
        for (JsonObject college : StubServer.objects(s.data().getAsJsonArray("colleges"))) {
            if (college.get("col_id").getAsInt() == colId) {
                JsonObject detail = college.deepCopy();
                detail.addProperty("is_pay", paid(s, s.uid(token), colId) ? 1 : 0);
                found.add(detail);
            }
        }
        return StubServer.ok(found);
    }

    /** The stages (with their chapters and courses) of col_id, in stored order. */
    static JsonObject getCollegeDisplayCourse(StubServer s, JsonObject request) {
        int colId = StubServer.number(request, "col_id", 0);
        JsonArray stages = new JsonArray();
        for (JsonObject stage : StubServer.objects(s.data().getAsJsonArray("college_stages"))) {
            if (stage.get("col_id").getAsInt() == colId) {
                stages.add(stage);
            }
        }
        return StubServer.ok(stages);
    }

    /**
     * Stores an unpaid order of the signed-in user for college model_id: the full price, or for a stage
     * or with college_pay_type 1 (by stages) the stage price; stageId is the stage bought (0 for the whole college;
     * by stages, the college's first stage that the user has not paid).
     */
    static JsonObject createCollegeOrder(StubServer s, JsonObject request, String token, int stageId) {
        int uid = s.uid(token);
        if (uid == 0) {
            return StubServer.fail(StubServer.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        int colId = StubServer.number(request, "model_id", 0);
        JsonObject college = null;
        for (JsonObject c : StubServer.objects(s.data().getAsJsonArray("colleges"))) {
            if (c.get("col_id").getAsInt() == colId) {
                college = c;
            }
        }
        if (college == null) {
            return StubServer.fail(StubServer.FAIL, "课程不存在");
        }
        if (stageId == 0 && paid(s, uid, colId)) {
            return StubServer.fail(StubServer.FAIL, "已报名该课程");
        }
        for (JsonObject stage : StubServer.objects(s.data().getAsJsonArray("college_stages"))) {
            if (stageId == 0 && StubServer.number(request, "college_pay_type", 2) == 1 && stage.get("col_id").getAsInt() == colId
                    && !ClassRoutes.stagePaid(s, uid, colId, stage.get("stage_id").getAsInt())) {
                stageId = stage.get("stage_id").getAsInt();
            }
        }
        JsonArray orders = s.data().getAsJsonArray("college_orders");
        JsonObject order = new JsonObject();
        order.addProperty("order_id", String.valueOf(orders.size() + 1));
        order.addProperty("uid", uid);
        order.addProperty("col_id", colId);
        order.addProperty("stage_id", stageId);
        order.addProperty("price", stageId != 0 || StubServer.number(request, "college_pay_type", 2) == 1
                ? college.get("by_stages_price").getAsString() : college.get("price").getAsString());
        order.addProperty("is_pay", 0);
        orders.add(order);
        JsonObject answer = new JsonObject();
        answer.addProperty("order_id", order.get("order_id").getAsString());
        return StubServer.ok(answer);
    }

    /** The signed-in user's order of order_id, or null. */
    static JsonObject order(StubServer s, JsonObject request, String token) {
        String orderId = request.has("order_id") ? request.get("order_id").getAsString() : "";
        for (JsonObject order : StubServer.objects(s.data().getAsJsonArray("college_orders"))) {
            if (order.get("order_id").getAsString().equals(orderId) && order.get("uid").getAsInt() == s.uid(token)) {
                return order;
            }
        }
        return null;
    }

    /** Pays an unpaid order from the user's balance (pay_account 1) or the company balance (2), when it covers the price. */
    static JsonObject collegeOrderPay(StubServer s, JsonObject request, String token) {
        JsonObject order = order(s, request, token);
        if (order == null) {
            return StubServer.fail(StubServer.FAIL, "订单不存在");
        }
        if (order.get("is_pay").getAsInt() == 1) {
            return StubServer.fail(StubServer.FAIL, "订单已支付");
        }
        JsonObject user = null;
        for (JsonObject u : StubServer.objects(s.data().getAsJsonArray("users"))) {
            if (u.get("uid").getAsInt() == order.get("uid").getAsInt()) {
                user = u;
            }
        }
        String field = StubServer.number(request, "pay_account", 1) == 2 ? "ent_account_balance" : "account_balance";
        java.math.BigDecimal balance = new java.math.BigDecimal(user.has(field) ? user.get(field).getAsString() : "0");
        java.math.BigDecimal price = new java.math.BigDecimal(order.get("price").getAsString());
        if (balance.compareTo(price) < 0) {
            return StubServer.fail(StubServer.FAIL, "余额不足");
        }
        user.addProperty(field, balance.subtract(price).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        order.addProperty("is_pay", 1);
        // A paid enrolment makes the user a student of the college's class.
        for (JsonObject college : StubServer.objects(s.data().getAsJsonArray("colleges"))) {
            int classId = college.get("class_id").getAsInt();
            if (college.get("col_id").getAsInt() == order.get("col_id").getAsInt()
                    && ClassRoutes.member(s, user.get("uid").getAsInt(), classId) == null) {
                JsonObject member = new JsonObject();
                member.addProperty("uid", user.get("uid").getAsInt());
                member.addProperty("class_id", classId);
                member.addProperty("role", "student");
                s.data().getAsJsonArray("class_members").add(member);
            }
        }
        return StubServer.ok(null);
    }

    static boolean paid(StubServer s, int uid, int colId) {
        for (JsonObject order : StubServer.objects(s.data().getAsJsonArray("college_orders"))) {
            if (order.get("uid").getAsInt() == uid && order.get("col_id").getAsInt() == colId
                    && order.get("stage_id").getAsInt() == 0 && order.get("is_pay").getAsInt() == 1) {
                return true;
            }
        }
        return false;
    }
}
