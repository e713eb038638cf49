// Part of the backend stand-in (see EduServer): the "mine" tab's coupons (the user's unused ones
// from the order state) and system messages, kept per user with their read state.
package com.telnovik.edu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class MineRoutes {
    static final String READ = "NOTIFICATION_DETAIL_READ";

    static void register(final EduServer server) {
        server.route("myCoupon/queryCoupon", call -> {
            JsonArray coupons = new JsonArray();
            for (JsonElement e : server.data.getAsJsonArray("coupons")) {
                JsonObject coupon = e.getAsJsonObject();
                if (coupon.get("userId").equals(call.user().get("id")) && !coupon.get("used").getAsBoolean()) {
                    coupons.add(coupon);
                }
            }
            return coupons;
        });
        server.route("notice/queryNotice", call -> notices(server, call));
        server.route("notice/readNotice", call -> {
            notice(server, call, call.str("id")).getAsJsonObject("statusCode").addProperty("itemCode", READ);
            return true;
        });
        server.route("notice/deleteNotice", call -> {
            // Every id must name one of the caller's messages before any is deleted.
            List<JsonObject> gone = new ArrayList<>();
            for (String id : String.valueOf(call.str("ids")).split(",")) {
                gone.add(notice(server, call, id));
            }
            for (JsonObject notice : gone) {
                server.data.getAsJsonArray("notices").remove(notice);
            }
            return true;
        });
    }

    /** The caller's messages, newest first. */
    private static JsonArray notices(EduServer server, EduServer.Call call) {
        JsonArray mine = new JsonArray();
        JsonArray all = server.data.getAsJsonArray("notices");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).getAsJsonObject().get("userId").equals(call.user().get("id"))) {
                mine.add(all.get(i));
            }
        }
        return mine;
    }

    /** The caller's message with this id, or a refusal. */
    private static JsonObject notice(EduServer server, EduServer.Call call, String id) {
        return EduServer.find(notices(server, call), "id", id, "消息不存在");
    }
}
