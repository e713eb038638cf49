/*
 * Uses a different envelope from the other converters: "code" must equal 200, and the list of
 * IndexNewsAppBean is read from the "body" array instead of "data".
 */
package com.telnovik.edu.model.cnverter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telnovik.edu.model.bean.IndexNewsAppBean;
import com.telnovik.edu.model.request.BaseConverter;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * @ClassName: NewsConverter
 * @Description: 解析新闻
 */

public class NewsConverter extends BaseConverter<List<IndexNewsAppBean>> {
   @Override
    public List<IndexNewsAppBean> convert(ResponseBody value) throws IOException {
        Gson gson = new Gson();

        JsonObject resultObj = gson.fromJson(value.string(), JsonObject.class);
        // A response such as {"code":404,"body":[]} fails here with IOException, and a body
        // lacking "code" throws NullPointerException instead.
        if (resultObj.get("code").getAsInt() != 200)
            throw new IOException("数据加载失败！");

        return gson.fromJson(resultObj.getAsJsonArray("body"), new TypeToken<List<IndexNewsAppBean>>() {
        }.getType());
    }
}
