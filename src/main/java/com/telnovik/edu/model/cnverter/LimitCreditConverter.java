/*
 * Parses a response envelope, throws IOException unless "flag" is 1, and maps the "data" object
 * onto a LimitCreditBean after one U+FEFF character is removed from the text.
 */
package com.telnovik.edu.model.cnverter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telnovik.edu.model.bean.LimitCreditBean;
import com.telnovik.edu.model.request.BaseConverter;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * @ClassName: LimitCreditConverter
 * @Description: 首页某科目失分情况
 */

public class LimitCreditConverter extends BaseConverter<LimitCreditBean> {
    @Override
    public LimitCreditBean convert(ResponseBody value) throws IOException {
        Gson gson = new Gson();

        // string() reads the entire body into memory and consumes it, so the body can be read only
        // once.
        String result = value.string();
        result=result.replaceFirst("\uFEFF", "");
        JsonObject resultObj = gson.fromJson(result, JsonObject.class);
        if (resultObj.get("flag").getAsInt() != 1)
            throw new IOException("数据加载失败！");

        return gson.fromJson(resultObj.get("data"), LimitCreditBean.class);
    }
}
