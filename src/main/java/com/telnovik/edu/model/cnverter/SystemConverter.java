/*
 * Strips one U+FEFF character, parses the envelope, throws IOException unless "flag" is 1, and
 * maps the "data" object onto an IndexSystemClassBean.
 */
package com.telnovik.edu.model.cnverter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telnovik.edu.model.bean.IndexSystemClassBean;
import com.telnovik.edu.model.request.BaseConverter;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * @ClassName: SystemConverter
 * @Description: 解析系统课
 */

public class SystemConverter extends BaseConverter<IndexSystemClassBean> {
    @Override
    public IndexSystemClassBean convert(ResponseBody value) throws IOException {
        Gson gson = new Gson();

        String result = value.string();
        result=result.replaceFirst("\uFEFF", "");
        JsonObject resultObj = gson.fromJson(result, JsonObject.class);
        // getAsInt truncates decimals, so "flag":1.9 becomes 1 and passes, while 0.5 becomes 0 and
        // throws.
        if (resultObj.get("flag").getAsInt() != 1)
            throw new IOException("数据加载失败！");

        return gson.fromJson(resultObj.get("data"), IndexSystemClassBean.class);
    }
}
