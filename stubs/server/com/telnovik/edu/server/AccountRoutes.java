// Part of the backend stand-in (see EduServer): accounts and logging in.
package com.telnovik.edu.server;

import com.google.gson.JsonObject;

class AccountRoutes {
    static void register(final EduServer server) {
        server.route("login", call -> {
            JsonObject user = server.findUser(call.str("account"));
            if (user == null || !user.get("password").getAsString().equals(call.str("password"))) {
                throw new EduServer.Refused("账号或密码错误");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("token", server.logIn(user));
            reply.addProperty("sourceId", user.get("id").getAsInt());
            reply.addProperty("name", user.get("name").getAsString());
            reply.addProperty("account", user.get("phone").getAsString());
            reply.addProperty("headImage", user.get("headImage").getAsString());
            return reply;
        });
    }
}
