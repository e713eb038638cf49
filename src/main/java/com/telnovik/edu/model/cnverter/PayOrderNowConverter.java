/*
 * Strips one U+FEFF character, parses the envelope, throws IOException unless "flag" is 1, and
 * maps the "data" object onto a PayOrderNowBean.
 */
package com.telnovik.edu.model.cnverter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telnovik.edu.model.bean.PayOrderNowBean;
import com.telnovik.edu.model.request.BaseConverter;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * @ClassName: PayOrderNowConverter
 * @Description: 提交订单并支付解析
 */

public class PayOrderNowConverter extends BaseConverter<PayOrderNowBean> {
    @Override
    public PayOrderNowBean convert(ResponseBody value) throws IOException {
        Gson gson = new Gson();

        String result = value.string();
        result=result.replaceFirst("\uFEFF", "");
        JsonObject resultObj = gson.fromJson(result, JsonObject.class);
        // getAsInt also parses a numeric string, so "flag":"1" passes this check just like
        // "flag":1.
        if (resultObj.get("flag").getAsInt() != 1)
            throw new IOException("数据加载失败！");

        return gson.fromJson(resultObj.get("data"), PayOrderNowBean.class);
    }
}
