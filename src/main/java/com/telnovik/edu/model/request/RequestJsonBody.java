/*
 * One shared instance, reached through getInstance, turns request parameters into OkHttp bodies:
 * Gson writes a map or bean as a UTF-8 JSON body, while the form variant adds each map entry as a
 * field.
 */
package com.telnovik.edu.model.request;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds request bodies: a JSON body from a map or a bean, or a form body from a map.
 */
public class RequestJsonBody {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final RequestJsonBody INSTANCE = new RequestJsonBody();
    private final Gson gson = new Gson();

    public static RequestJsonBody getInstance() {
        return INSTANCE;
    }

    public RequestBody getRequestForJson(Map<String, String> params) {
        // The cast routes the map to the Object overload, so maps and beans share one Gson path.
        return getRequestForJson((Object) params);
    }

    public RequestBody getRequestForJson(Object bean) {
        return RequestBody.create(JSON, gson.toJson(bean));
    }

    public RequestBody getRequestMap(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value is sent as an empty field instead of being passed to the builder.
            builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return builder.build();
    }
}
