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
                strip(EduServer.find(owned(server, call), "id", call.str("id"), "未购买该课程").getAsJsonArray("courses"), "lessons", "courseWare"));
        server.route("myClass/queryCourseDetail", call -> lessons(course(server, call)));
        server.route("myClass/queryCourseRecordDetail", call -> lessons(course(server, call)));
        server.route("myClass/queryCoursewareList", call -> course(server, call).get("courseWare"));
        server.route("publicHome/courseRecordEnterHtLive", call -> {
            JsonArray lessons = new JsonArray();
            for (JsonElement course : courses(server, call)) {
                lessons.addAll(course.getAsJsonObject().getAsJsonArray("lessons"));
            }
            JsonObject lesson = EduServer.find(lessons, "id", call.str("id"), "未购买该课程");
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
    /** The caller's course named by the request's id, or a refusal. */
    private static JsonObject course(EduServer server, EduServer.Call call) {
        return EduServer.find(courses(server, call), "id", call.str("id"), "未购买该课程");
    }

    private static JsonArray courses(EduServer server, EduServer.Call call) {
        JsonArray courses = new JsonArray();
        for (JsonElement myClass : owned(server, call)) {
            courses.addAll(myClass.getAsJsonObject().getAsJsonArray("courses"));
        }
        return courses;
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
