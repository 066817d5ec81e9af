// Stand-in for the EasyHttp library (com.hjq.http): a POST whose body is the parameters as JSON or form fields.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.HttpParams;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class PostRequest extends HttpRequest<PostRequest> {

    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public PostRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Request createRequest(Request.Builder builder, HttpParams params, BodyType bodyType) {
        if (bodyType == BodyType.JSON) {
            return builder.post(RequestBody.create(GSON.toJson(params.getParams()), JSON)).build();
        }
        // A File value goes out as its path text in this stub, while EasyHttp sends File fields in
        // a multipart body.
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.getParams().entrySet()) {
            form.add(param.getKey(), String.valueOf(param.getValue()));
        }
        return builder.post(form.build()).build();
    }
}
