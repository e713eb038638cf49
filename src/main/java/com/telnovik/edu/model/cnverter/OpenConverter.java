/*
 * Parses the response as a JsonObject, throws IOException unless "flag" is 1, and returns the
 * "data" array converted to a list of IndexOpenClassBean.
 */
package com.telnovik.edu.model.cnverter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telnovik.edu.model.bean.IndexOpenClassBean;
import com.telnovik.edu.model.request.BaseConverter;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * @ClassName: OpenConverter
 * @Description: 解析公开课
 */

public class OpenConverter extends BaseConverter<List<IndexOpenClassBean>> {
    @Override
    public List<IndexOpenClassBean> convert(ResponseBody value) throws IOException {
        Gson gson = new Gson();

        JsonObject resultObj = gson.fromJson(value.string(), JsonObject.class);
        if (resultObj.get("flag").getAsInt() != 1)
            throw new IOException("数据加载失败！");

        // When "data" is absent, getAsJsonArray returns null and Gson then returns null rather
        // than an empty list, so callers get null.
        return gson.fromJson(resultObj.getAsJsonArray("data"), new TypeToken<List<IndexOpenClassBean>>() {
        }.getType());
    }
}
