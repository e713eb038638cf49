/*
 * Parses the response body as a JsonObject, throws IOException unless "flag" is 1, and reads the
 * "data" array as a list of LiveCalendarBean through a TypeToken.
 */
package com.telnovik.edu.model.cnverter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telnovik.edu.model.bean.LiveCalendarBean;
import com.telnovik.edu.model.request.BaseConverter;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * @ClassName: LiveCalendarConverter
 * @Description: 解析首页直播课表
 */

public class LiveCalendarConverter extends BaseConverter<List<LiveCalendarBean>> {
    @Override
    public List<LiveCalendarBean> convert(ResponseBody value) throws IOException {
        Gson gson = new Gson();

        JsonObject resultObj = gson.fromJson(value.string(), JsonObject.class);
        if (resultObj.get("flag").getAsInt() != 1)
            throw new IOException("数据加载失败！");

        // getAsJsonArray throws ClassCastException when "data" is present but not an array, and
        // the TypeToken keeps the element type that List.class would lose.
        return gson.fromJson(resultObj.getAsJsonArray("data"), new TypeToken<List<LiveCalendarBean>>() {
        }.getType());
    }
}
