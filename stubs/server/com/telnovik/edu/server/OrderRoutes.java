// Part of the backend stand-in (see EduServer): each user's orders and coupons. An order keeps its
// goods, the coupon applied and what has been paid; a coupon applies to an amount from its
// minimum on, once. The two pay calls hand out what Alipay's and WeChat's apps need (an order
// string signed with RSA2, the prepay fields signed with MD5) but take no money: an order is paid
// only through EduServer.payOrder, which tests call in place of the payment service's notice.
package com.telnovik.edu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

class OrderRoutes {
    static final int UNPAID = 1;
    static final int PAID = 2;
    static final int CANCELLED = 3;
    private static KeyPair alipayKey;

    static void register(final EduServer server) {
        server.route("order/queryCoupon", call -> {
            double amount = price(goods(server, call));
            JsonArray coupons = new JsonArray();
            for (JsonElement coupon : server.data.getAsJsonArray("coupons")) {
                if (applies(coupon.getAsJsonObject(), call.user(), amount)) {
                    coupons.add(coupon);
                }
            }
            return coupons;
        });
        server.route("order/addOrder", call -> {
            JsonObject user = call.user();
            JsonObject goods = goods(server, call);
            double amount = price(goods);
            JsonObject order = new JsonObject();
            if (call.str("couponId") != null) {
                JsonObject coupon = EduServer.find(server.data.getAsJsonArray("coupons"), "couponId", call.str("couponId"), "该优惠券不可用于本订单");
                if (!applies(coupon, user, amount)) {
                    throw new EduServer.Refused("该优惠券不可用于本订单");
                }
                coupon.addProperty("used", true);
                order.add("couponId", coupon.get("couponId"));
                amount = Math.max(0, amount - coupon.get("price").getAsDouble());
            }
            long id = server.data.get("nextSaleOrderId").getAsLong();
            server.data.addProperty("nextSaleOrderId", id + 1);
            JsonObject detail = new JsonObject();
            for (String key : new String[]{"commodityId", "commodityName", "image"}) {
                detail.add(key, goods.get(key));
            }
            detail.addProperty("price", amount);
            JsonArray details = new JsonArray();
            details.add(detail);
            order.addProperty("saleOrderId", id);
            order.add("userId", user.get("id"));
            order.addProperty("orderStatus", UNPAID);
            order.addProperty("totalAmount", amount);
            order.addProperty("paidAmount", 0);
            order.add("myOrderDetail", details);
            server.data.getAsJsonArray("orders").add(order);
            JsonObject reply = new JsonObject();
            reply.addProperty("saleOrderId", id);
            return reply;
        });
        server.route("order/payOrderNow", call -> {
            JsonObject order = order(server, call, "saleOrderId");
            if (order.get("orderStatus").getAsInt() == CANCELLED) {
                throw new EduServer.Refused("订单已取消");
            }
            JsonObject reply = new JsonObject();
            reply.add("name", name(order));
            reply.add("payAmount", order.get("totalAmount"));
            reply.addProperty("oweAmount", owed(order));
            return reply;
        });
        server.route("order/getParameters", call -> server.data.get("payParameters"));
        server.route("order/appAliPay", call -> {
            JsonObject order = unpaid(server, call, "saleOrderId");
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", order.get("saleOrderId").getAsString());
            biz.addProperty("total_amount", String.format("%.2f", owed(order)));
            biz.add("subject", name(order));
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            Map<String, String> params = new TreeMap<>();
            params.put("app_id", accounts(server, "alipayAppId"));
            params.put("biz_content", biz.toString());
            params.put("charset", "utf-8");
            params.put("method", "alipay.trade.app.pay");
            params.put("return_url", call.str("returnUrl"));
            params.put("sign_type", "RSA2");
            params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            params.put("version", "1.0");
            try {
                Signature rsa = Signature.getInstance("SHA256withRSA");
                rsa.initSign(alipayKey().getPrivate());
                rsa.update(join(params, false).getBytes(StandardCharsets.UTF_8));
                return join(params, true) + "&sign=" + URLEncoder.encode(Base64.getEncoder().encodeToString(rsa.sign()), "UTF-8");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        server.route("order/appWeChatPay", call -> {
            JsonObject order = unpaid(server, call, "orderId");
            // The prepay id is made up here from a random UUID. A real backend gets it from WeChat
            // Pay's unified order call, so WeChat does not know this id.
            order.addProperty("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
            Map<String, String> params = new TreeMap<>();
            params.put("appid", call.str("appId"));
            params.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            params.put("package", "Sign=WXPay");
            params.put("partnerid", accounts(server, "wechatMchId"));
            params.put("prepayid", order.get("prepayId").getAsString());
            params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", params.get("appid"));
            pay.addProperty("mchId", params.get("partnerid"));
            pay.addProperty("prepayId", params.get("prepayid"));
            pay.addProperty("strPackage", params.get("package"));
            pay.addProperty("nonceStr", params.get("noncestr"));
            pay.addProperty("timestamp", params.get("timestamp"));
            try {
                StringBuilder sign = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest((join(params, false) + "&key="
                        + accounts(server, "wechatKey")).getBytes(StandardCharsets.UTF_8))) {
                    sign.append(String.format("%02X", b & 0xff));
                }
                pay.addProperty("sign", sign.toString());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return pay.toString();
        });
        server.route("myOrder/queryMyOrder", call -> {
            int status = call.str("orderStatus") == null ? 0 : Integer.parseInt(call.str("orderStatus"));
            JsonArray list = new JsonArray();
            for (JsonElement e : server.data.getAsJsonArray("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("userId").equals(call.user().get("id")) && (status == 0 || order.get("orderStatus").getAsInt() == status)) {
                    list.add(order);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return reply;
        });
        server.route("myOrder/cancelOrder", call -> {
            JsonObject order = unpaid(server, call, "saleOrderId");
            order.addProperty("orderStatus", CANCELLED);
            if (order.has("couponId")) {
                EduServer.find(server.data.getAsJsonArray("coupons"), "couponId", order.get("couponId").getAsString(), "").addProperty("used", false);
            }
            return true;
        });
        server.route("myOrder/removeOrder", call -> {
            JsonObject order = order(server, call, "saleOrderId");
            if (order.get("orderStatus").getAsInt() == UNPAID) {
                throw new EduServer.Refused("待支付的订单不能删除");
            }
            server.data.getAsJsonArray("orders").remove(order);
            return true;
        });
    }

    /** Records the order as paid in full. */
    static void pay(EduServer server, String saleOrderId) {
        JsonObject order = EduServer.find(server.data.getAsJsonArray("orders"), "saleOrderId", saleOrderId, "订单不存在");
        order.add("paidAmount", order.get("totalAmount"));
        order.addProperty("orderStatus", PAID);
    }

    /** The price the goods sell at now: the promotion price until its date, else the favoured price. */
    private static double price(JsonObject goods) {
        if (goods.get("promotionPrice").getAsDouble() > 0 && goods.has("promotionDate")
                && goods.get("promotionDate").getAsLong() > System.currentTimeMillis()) {
            return goods.get("promotionPrice").getAsDouble();
        }
        return goods.get("favouredPrice").getAsDouble() > 0 ? goods.get("favouredPrice").getAsDouble() : goods.get("price").getAsDouble();
    }

    private static JsonObject goods(EduServer server, EduServer.Call call) {
        return EduServer.find(server.data.getAsJsonArray("systemClasses"), "commodityId", call.str("commodityId"), "商品不存在");
    }

    private static boolean applies(JsonObject coupon, JsonObject user, double amount) {
        return coupon.get("userId").equals(user.get("id")) && !coupon.get("used").getAsBoolean()
                && amount >= coupon.get("minAmount").getAsDouble();
    }

    /** The caller's order named by the request's key. */
    private static JsonObject order(EduServer server, EduServer.Call call, String key) {
        JsonObject order = EduServer.find(server.data.getAsJsonArray("orders"), "saleOrderId", call.str(key), "订单不存在");
        if (!order.get("userId").equals(call.user().get("id"))) {
            throw new EduServer.Refused("订单不存在");
        }
        return order;
    }

    private static JsonObject unpaid(EduServer server, EduServer.Call call, String key) {
        JsonObject order = order(server, call, key);
        if (order.get("orderStatus").getAsInt() != UNPAID) {
            throw new EduServer.Refused("订单不是待支付状态");
        }
        return order;
    }

    private static JsonElement name(JsonObject order) {
        return order.getAsJsonArray("myOrderDetail").get(0).getAsJsonObject().get("commodityName");
    }

    private static double owed(JsonObject order) {
        return order.get("totalAmount").getAsDouble() - order.get("paidAmount").getAsDouble();
    }

    private static String accounts(EduServer server, String key) {
        return server.data.getAsJsonObject("payAccounts").get(key).getAsString();
    }

    /** key=value pairs in key order, the values URL-encoded or not. */
    private static String join(Map<String, String> params, boolean encode) {
        StringBuilder text = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                        .append(encode ? URLEncoder.encode(e.getValue(), "UTF-8") : e.getValue());
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return text.toString();
    }

    /**
     * The RSA key pair is made at random on first use and kept for the life of the process, so the
     * order string's sign will not verify against any public key registered with Alipay. A real
     * merchant backend signs with its fixed app private key, whose public half Alipay holds.
     */
    private static synchronized KeyPair alipayKey() throws Exception {
        if (alipayKey == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            alipayKey = generator.generateKeyPair();
        }
        return alipayKey;
    }
}
