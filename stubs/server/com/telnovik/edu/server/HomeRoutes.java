// Part of the backend stand-in (see EduServer): the home tab, free, system and open classes,
// bookings, play addresses and what each user played (latest first). Open classes are kept as days from today
// ("dayOffset") and promotions as days from now ("promotionDays"), so the data never grows old.
package com.telnovik.edu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;

class HomeRoutes {
    private static final long DAY = 24L * 3600 * 1000;

    static void register(final EduServer server) {
        server.route("home/productInfo", call -> {
            JsonObject reply = new JsonObject();
            reply.add("secondProducts", server.data.get("products"));
            return reply;
        });
        server.route("mobile/get_focus_map", call -> server.data.get("banners"));
        server.route("cmsInformation", call -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 200);
            reply.add("body", server.data.get("news"));
            return new EduServer.Raw(reply);
        });
        server.route("home/getDate", call -> System.currentTimeMillis());
        server.route("homeCourse/feeClass", call -> page(call, server.data.getAsJsonArray("freeClasses")));
        server.route("homeCourse/queryCourse", call -> {
            // A promotion's end is fixed when the classes are first asked for.
            for (JsonElement e : server.data.getAsJsonArray("systemClasses")) {
                JsonObject c = e.getAsJsonObject();
                if (c.has("promotionDays") && !c.has("promotionDate")) {
                    c.addProperty("promotionDate", System.currentTimeMillis() + c.get("promotionDays").getAsLong() * DAY);
                }
            }
            return page(call, server.data.getAsJsonArray("systemClasses"));
        });
        server.route("homeCourse/queryCommodityDetail", call -> lesson(server, "systemClasses", "commodityId", call.str("commodityId")));
        server.route("homeCourse/queryCourseModuleList",
                call -> lesson(server, "systemClasses", "courseClassId", call.str("courseClassId")).get("courseModuleList"));
        server.route("home/recomPublicLesso", call -> coming(openClasses(server, null)));
        server.route("publicHome/recomPublicLesso", call -> coming(openClasses(server, call.user())));
        server.route("home/publicLesso", call -> byDay(openClasses(server, null)));
        server.route("publicHome/publicLesso", call -> byDay(openClasses(server, call.user())));
        server.route("publicHome/updateAppointment", call -> {
            JsonObject user = call.user();
            JsonObject open = lesson(server, "openClasses", "id", call.str("id"));
            JsonArray appointments = open.getAsJsonArray("appointments");
            if (appointments.contains(user.get("id"))) {
                throw new EduServer.Refused("您已预约该课程");
            }
            appointments.add(user.get("id"));
            open.addProperty("appointmentNum", open.get("appointmentNum").getAsInt() + 1);
            return true;
        });
        server.route("publicHome/login", call -> {
            call.user();
            JsonObject lesson = lesson(server, "openClasses", "id", call.str("id"));
            JsonObject reply = new JsonObject();
            reply.add("token", lesson.get("liveToken"));
            reply.add("liveType", lesson.get("liveType"));
            return reply;
        });
        server.route("publicHome/play", call -> {
            JsonObject user = call.user();
            JsonElement url = server.data.getAsJsonObject("videos").get(String.valueOf(call.str("videoId")));
            if (url == null) {
                throw new EduServer.Refused("视频不存在");
            }
            JsonElement played = new JsonPrimitive(Integer.valueOf(call.str("recordedDetailId")));
            if (EduServer.find(server.data.getAsJsonArray("freeClasses"), "id", call.str("recordedDetailId"), null) != null) {
                JsonArray history = history(server, user);
                history.remove(played);
                history.add(played);
            }
            return url;
        });
        server.route("courseHis/feeClassHis", call -> {
            JsonArray played = history(server, call.user());
            JsonArray reply = new JsonArray();
            for (int i = played.size() - 1; i >= 0; i--) {
                reply.add(EduServer.find(server.data.getAsJsonArray("freeClasses"), "id", played.get(i).getAsString(), null));
            }
            return reply;
        });
        server.route("myClass/liveCalendar", call -> {
            JsonElement lessons = server.data.getAsJsonObject("liveCalendar").get(call.user().get("id").getAsString());
            return lessons == null ? new JsonArray() : lessons;
        });
    }

    /** The classes of the request's project, one page of them. */
    private static JsonObject page(EduServer.Call call, JsonArray classes) {
        String project = call.body.getAsJsonObject("condition").get("secondProductId").getAsString();
        JsonArray all = new JsonArray();
        for (JsonElement e : classes) {
            if (e.getAsJsonObject().get("productId").getAsString().equals(project)) {
                all.add(e);
            }
        }
        return EduServer.page(call, all);
    }

    /** The class of the list whose key is id, or a refusal. */
    private static JsonObject lesson(EduServer server, String list, String key, String id) {
        return EduServer.find(server.data.getAsJsonArray(list), key, id, "课程不存在");
    }

    /** The open classes with their day, and whether this user (if any) booked them. */
    private static JsonArray openClasses(EduServer server, JsonObject user) {
        JsonArray reply = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("openClasses")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("scheduleDay", LocalDate.now().plusDays(c.get("dayOffset").getAsLong()).toString());
            c.addProperty("isappointment", user != null && c.getAsJsonArray("appointments").contains(user.get("id")));
            reply.add(c);
        }
        return reply;
    }

    private static JsonArray coming(JsonArray classes) {
        JsonArray reply = new JsonArray();
        for (JsonElement e : classes) {
            if (e.getAsJsonObject().get("dayOffset").getAsInt() >= 0) {
                reply.add(e);
            }
        }
        return reply;
    }

    /** The classes (in day order) grouped under their days. */
    private static JsonArray byDay(JsonArray classes) {
        JsonArray days = new JsonArray();
        JsonObject day = null;
        for (JsonElement e : classes) {
            JsonElement date = e.getAsJsonObject().get("scheduleDay");
            if (day == null || !day.get("scheduleDay").equals(date)) {
                day = new JsonObject();
                day.add("scheduleDay", date);
                day.add("promotionClassList", new JsonArray());
                days.add(day);
            }
            day.getAsJsonArray("promotionClassList").add(e);
        }
        return days;
    }

    private static JsonArray history(EduServer server, JsonObject user) {
        if (!server.data.has("freeClassHistory")) {
            server.data.add("freeClassHistory", new JsonObject());
        }
        JsonObject all = server.data.getAsJsonObject("freeClassHistory");
        String id = user.get("id").getAsString();
        if (!all.has(id)) {
            all.add(id, new JsonArray());
        }
        return all.getAsJsonArray(id);
    }
}
