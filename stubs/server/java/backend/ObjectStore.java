// Back-end stand-in for the object store (images and videos of reports, clock-ins and articles): a PUT keeps the bytes, a GET gives them back.
package backend;

import static backend.StubServer.ok;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Base64;

final class ObjectStore {

    static final String BUCKET = "school";

    private ObjectStore() {
    }

    static void register(StubServer s) {
        // Short-lived upload credentials; the endpoint is this server, which keeps what is put.
        s.routes.put("Native/Utils/Aliyun/getStsAssumeTokenClient", (r, t) -> {
            if (s.uid(t) == 0) {
                return StubServer.fail(StubServer.TOKEN_INVALID, "登录已失效，请重新登录");
            }
            JsonObject sts = new JsonObject();
            sts.addProperty("AccessKeyId", "stand-in");
            sts.addProperty("AccessKeySecret", "stand-in");
            sts.addProperty("SecurityToken", "stand-in");
            sts.addProperty("bucket", BUCKET);
            // a host name, not an IP: the SDK puts an IP endpoint's bucket in a Host header that it leaves empty
            sts.addProperty("endpoint", s.url().replace("127.0.0.1", "localhost").replaceAll("/$", ""));
            JsonObject path = new JsonObject();
            path.addProperty("photo", "report/");
            path.addProperty("video", "video/");
            sts.add("path", path);
            return ok(sts);
        });
    }

    /** Answers a request that is not a POST to a route: PUT keeps the body under its path (bucket dropped), GET returns it. */
    static boolean handle(StubServer s, HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        if ("POST".equals(method) && s.routes.containsKey(exchange.getRequestURI().getPath().substring(1))) {
            return false;
        }
        String key = exchange.getRequestURI().getPath().substring(1);
        if (key.startsWith(BUCKET + "/")) {
            key = key.substring(BUCKET.length() + 1);
        }
        JsonObject stored = s.data().getAsJsonObject("stored_objects");
        byte[] body = new byte[0];
        int status = 200;
        synchronized (s.data()) {
            if ("PUT".equals(method)) {
                stored.addProperty(key, Base64.getEncoder().encodeToString(exchange.getRequestBody().readAllBytes()));
                exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(key.hashCode()) + "\"");
            } else if (("GET".equals(method) || "HEAD".equals(method)) && stored.has(key)) {
                body = Base64.getDecoder().decode(stored.get(key).getAsString());
            } else {
                status = 404;
            }
        }
        exchange.getResponseHeaders().set("x-oss-request-id", "stand-in");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
        return true;
    }
}
