// Back-end stand-in, settings and account safety: password change, phone bind and change (profile switches go through MineRoutes' updateInfo).
package backend;

import static backend.StubServer.FAIL;
import static backend.StubServer.TOKEN_INVALID;
import static backend.StubServer.fail;
import static backend.StubServer.ok;
import static backend.StubServer.text;

import com.google.gson.JsonObject;

final class SettingRoutes {

    private SettingRoutes() {
    }

    static void register(StubServer s) {
        s.routes.put("Native/Login/changePasswdCurrent", (request, token) -> withUser(s, token, user -> {
            if (!user.has("passwd") || !user.get("passwd").getAsString().equals(text(request, "current_passwd"))) {
                return fail(FAIL, "原密码错误");
            }
            String passwd = text(request, "new_passwd");
            if (passwd.isEmpty()) {
                return fail(FAIL, "请输入密码");
            }
            user.addProperty("passwd", passwd);
            return ok(null);
        }));
        // The bind code goes to the phone the same way as the sign-in code: the server keeps it.
        s.routes.put("Native/Login/getBindCode", (request, token) -> s.getSignCode(request, token));
        s.routes.put("Native/Login/bindTel", (request, token) -> withUser(s, token, user -> newPhone(s, user, request)));
        s.routes.put("Native/Login/verifyTel", (request, token) -> withUser(s, token, user -> {
            String tel = text(request, "tel");
            if (!user.has("tel") || !user.get("tel").getAsString().equals(tel)) {
                return fail(FAIL, "手机号与绑定的不一致");
            }
            return s.takeCode(tel, text(request, "code")) ? ok(null) : fail(FAIL, "验证码错误");
        }));
        s.routes.put("Native/Login/verifyNewTel", (request, token) -> withUser(s, token, user -> newPhone(s, user, request)));
    }

    /** Binds the request's phone to the user when its code is right and no other user has it. */
    static JsonObject newPhone(StubServer s, JsonObject user, JsonObject request) {
        String tel = text(request, "tel");
        JsonObject owner = s.userBy("tel", tel);
        if (owner != null && owner != user) {
            return fail(FAIL, "该手机号已被绑定");
        }
        if (!s.takeCode(tel, text(request, "code"))) {
            return fail(FAIL, "验证码错误");
        }
        user.addProperty("tel", tel);
        return ok(null);
    }

    static JsonObject withUser(StubServer s, String token, java.util.function.Function<JsonObject, JsonObject> action) {
        JsonObject user = s.user(token);
        return user == null ? fail(TOKEN_INVALID, "登录已失效，请重新登录") : action.apply(user);
    }
}
