// Part of the backend stand-in (see EduServer): my classes, their courses with lessons and course
// ware, and entering a live lesson. A user reaches only the classes whose "userIds" hold their id.
package com.telnovik.edu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class MyClassRoutes {
    static void register(final EduServer server) {
        server.route("myClass/queryMyClassList", call -> strip(owned(server, call), "userIds", "courses"));
        server.route("myClass/queryClassModule", call ->
                strip(find(owned(server, call), call.str("id")).getAsJsonArray("courses"), "lessons", "courseWare"));
        server.route("myClass/queryCourseDetail", call -> lessons(find(courses(server, call), call.str("id"))));
        server.route("myClass/queryCourseRecordDetail", call -> lessons(find(courses(server, call), call.str("id"))));
        server.route("myClass/queryCoursewareList", call -> find(courses(server, call), call.str("id")).get("courseWare"));
        server.route("publicHome/courseRecordEnterHtLive", call -> {
            JsonArray lessons = new JsonArray();
            for (JsonElement course : courses(server, call)) {
                lessons.addAll(course.getAsJsonObject().getAsJsonArray("lessons"));
            }
            JsonObject lesson = find(lessons, call.str("id"));
            if (!lesson.has("liveToken")) {
                throw new EduServer.Refused("该课时没有直播");
            }
            JsonObject reply = new JsonObject();
            reply.add("token", lesson.get("liveToken"));
            reply.add("liveType", lesson.get("liveType"));
            return reply;
        });
    }

    /** The classes the caller owns. */
    private static JsonArray owned(EduServer server, EduServer.Call call) {
        JsonElement userId = call.user().get("id");
        JsonArray owned = new JsonArray();
        for (JsonElement myClass : server.data.getAsJsonArray("myClasses")) {
            if (myClass.getAsJsonObject().getAsJsonArray("userIds").contains(userId)) {
                owned.add(myClass);
            }
        }
        return owned;
    }

    /** The courses of the classes the caller owns. */
    private static JsonArray courses(EduServer server, EduServer.Call call) {
        JsonArray courses = new JsonArray();
        for (JsonElement myClass : owned(server, call)) {
            courses.addAll(myClass.getAsJsonObject().getAsJsonArray("courses"));
        }
        return courses;
    }

    private static JsonObject find(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        throw new EduServer.Refused("未购买该课程");
    }

    /** Copies of the items without the given keys. */
    private static JsonArray strip(JsonArray items, String... keys) {
        JsonArray copies = new JsonArray();
        for (JsonElement item : items) {
            JsonObject copy = item.getAsJsonObject().deepCopy();
            for (String key : keys) {
                copy.remove(key);
            }
            copies.add(copy);
        }
        return copies;
    }

    /** A course's detail: its lessons, without the live rooms' tokens. */
    private static JsonObject lessons(JsonObject course) {
        JsonObject detail = new JsonObject();
        detail.add("list", strip(course.getAsJsonArray("lessons"), "liveToken"));
        return detail;
    }
}
