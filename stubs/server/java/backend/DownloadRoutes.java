// Back-end stand-in, downloads: readable (signed) URLs for stored paths (Native/Course/getOssReadPath) and the files behind them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;

final class DownloadRoutes {

    private DownloadRoutes() {
    }

    static void register(StubServer s) {
        s.routes.put("Native/Course/getOssReadPath", (request, token) -> readPaths(s, request));
    }

    /** For each stored path, in order, the URL under files/ that reads it. */
    static JsonObject readPaths(StubServer s, JsonObject request) {
        JsonArray urls = new JsonArray();
        if (request.has("path") && request.get("path").isJsonArray()) {
            request.getAsJsonArray("path").forEach(path -> urls.add(s.url() + "files/" + path.getAsString()));
        }
        JsonObject answer = new JsonObject();
        answer.add("path", urls);
        return StubServer.ok(answer);
    }

    /** Sends a stored file (files: name -> size in bytes) for GET files/<name>; false when the path is not a stored file. */
    static boolean serveFile(StubServer s, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        JsonObject files = s.data().getAsJsonObject("files");
        if (!path.startsWith("files/") || files == null || !files.has(path.substring(6))) {
            return false;
        }
        byte[] body = new byte[files.get(path.substring(6)).getAsInt()];
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) (i % 251);
        }
        // A Range request (bytes=from-[to]) gets that part, as a file store answers it.
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = 0;
        int to = body.length - 1;
        boolean partial = range != null && range.matches("bytes=\\d+-\\d*");
        if (partial) {
            String[] bounds = range.substring(6).split("-", -1);
            from = Integer.parseInt(bounds[0]);
            to = bounds[1].isEmpty() ? to : Math.min(to, Integer.parseInt(bounds[1]));
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
        }
        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".mp4") ? "video/mp4" : "application/octet-stream");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        if (head) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        }
        exchange.sendResponseHeaders(partial ? 206 : 200, head ? -1 : to - from + 1);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(body, from, to - from + 1);
            }
        }
        return true;
    }
}
