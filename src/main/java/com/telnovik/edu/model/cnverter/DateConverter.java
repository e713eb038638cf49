/*
 * Parses a response envelope whose "flag" must be 1 and returns its "data" field as a Long; for
 * example {"flag":1,"data":42} gives 42, while "flag":0 throws IOException.
 */
package com.telnovik.edu.model.cnverter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telnovik.edu.model.request.BaseConverter;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * @ClassName: DateConverter
 * @Description: 解析Date
 */

public class DateConverter extends BaseConverter<Long> {
    @Override
    public Long convert(ResponseBody value) throws IOException {
        Gson gson = new Gson();

        String result = value.string();
        // Drops the first U+FEFF byte-order mark, wherever it sits, before Gson parses the text.
        result=result.replaceFirst("\uFEFF", "");
        JsonObject resultObj = gson.fromJson(result, JsonObject.class);
        if (resultObj.get("flag").getAsInt() != 1)
            throw new IOException("数据加载失败！");
        return gson.fromJson(resultObj.get("data"), Long.class);
    }
}
