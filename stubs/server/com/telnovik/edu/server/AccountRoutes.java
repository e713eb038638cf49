// Part of the backend stand-in (see EduServer): accounts, logging in, text-message codes,
// feedback and the user's personal information.
package com.telnovik.edu.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

class AccountRoutes {
    static void register(final EduServer server) {
        // The last code sent to each phone; it stays valid until it registers or resets with it.
        final Map<String, String> codes = new HashMap<>();
        final Random random = new Random();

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
        server.route("login/cheRegiste", call -> {
            boolean registered = server.findUser(call.str("phone")) != null;
            JsonObject reply = new JsonObject();
            reply.addProperty("flag", 1);
            reply.addProperty("message", registered ? "该手机号已注册" : "该手机号未注册");
            reply.addProperty("data", registered);
            return new EduServer.Raw(reply);
        });
        server.route("login/sendVerificationCode", call -> {
            String phone = phone(call.str("phone"));
            String code = String.format("%04d", random.nextInt(10000));
            codes.put(phone, code);
            server.sendMessage(phone, "您的验证码是" + code + "，请勿告诉他人。");
            return true;
        });
        server.route("login/cheIdentifyCode", call -> {
            checkCode(codes, call.str("phone"), call.str("identifyingCode"));
            return true;
        });
        server.route("login/registe", call -> {
            String phone = call.str("phone");
            checkCode(codes, phone, call.str("identifyingCode"));
            if (server.findUser(phone) != null) {
                throw new EduServer.Refused("该手机号已注册");
            }
            int id = 0;
            for (JsonElement e : server.data.getAsJsonArray("users")) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", id + 1);
            user.addProperty("phone", phone);
            user.addProperty("password", password(call.str("passWord")));
            user.addProperty("name", phone);
            user.addProperty("headImage", "");
            server.data.getAsJsonArray("users").add(user);
            codes.remove(phone);
            return null;
        });
        server.route("login/resetPasswd", call -> {
            String phone = call.str("account");
            checkCode(codes, phone, call.str("identifyingCode"));
            JsonObject user = server.findUser(phone);
            if (user == null) {
                throw new EduServer.Refused("该手机号未注册");
            }
            user.addProperty("password", password(call.str("password")));
            codes.remove(phone);
            return true;
        });
        server.route("mobile/feedback", call -> {
            phone(call.str("phone"));
            if (call.str("content") == null || call.str("content").trim().isEmpty()) {
                throw new EduServer.Refused("内容不能为空");
            }
            server.data.getAsJsonArray("feedbacks").add(call.body);
            return null;
        });
        server.route("order/showInfo", call -> call.user().get("personalInfo"));
        server.route("order/addInfo", call -> {
            call.user().add("personalInfo", call.body);
            return null;
        });
    }

    private static String phone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new EduServer.Refused("手机号格式不正确");
        }
        return phone;
    }

    private static String password(String password) {
        if (password == null || !password.matches("[0-9A-Za-z]{6,16}")) {
            throw new EduServer.Refused("密码须为6-16位字母或数字");
        }
        return password;
    }

    private static void checkCode(Map<String, String> codes, String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) {
            throw new EduServer.Refused("验证码错误");
        }
    }
}
