// Back-end stand-in, expert pages: an expert's research dynamics and course videos, paged from the stored state (data-expert.json).
package backend;

import static backend.StubServer.number;
import static backend.StubServer.objects;
import static backend.StubServer.ok;
import static backend.StubServer.page;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ExpertRoutes {

    private ExpertRoutes() {
    }

    static void register(StubServer s) {
        s.routes.put("Native/Expert/getExpertDynamic", (request, token) -> ok(page(ofExpert(s, "expert_dynamics", request), request)));
        s.routes.put("Native/Expert/getExpertCourse", (request, token) -> ok(page(ofExpert(s, "expert_courses", request), request)));
    }

    /** The stored items of the request's expert, in their sort order. */
    static List<JsonObject> ofExpert(StubServer s, String key, JsonObject request) {
        int expert = number(request, "expert_id", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : objects(s.data().getAsJsonArray(key))) {
            if (item.get("expert_id").getAsInt() == expert) {
                found.add(item);
            }
        }
        found.sort(Comparator.comparingInt(item -> item.get("sort").getAsInt()));
        return found;
    }
}
