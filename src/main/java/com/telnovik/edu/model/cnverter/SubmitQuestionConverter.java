/*
 * Strips one U+FEFF character, parses the envelope, rejects any "flag" other than 1 with
 * IOException, and returns "data" as an Integer.
 */
package com.telnovik.edu.model.cnverter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telnovik.edu.model.request.BaseConverter;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * @ClassName: SubmitQuestionConverter
 * @Description: 提交试题返回数据
 */

public class SubmitQuestionConverter extends BaseConverter<Integer> {
    @Override
    public Integer convert(ResponseBody value) throws IOException {
        Gson gson = new Gson();
        String result = value.string();
        result=result.replaceFirst("\uFEFF", "");
        JsonObject resultObj = gson.fromJson(result, JsonObject.class);
        if (resultObj.get("flag").getAsInt() != 1)
            throw new IOException("数据加载失败！");
        // A JSON null in "data" comes back as a null Integer, which throws NullPointerException if
        // unboxed to int.
        return gson.fromJson(resultObj.get("data"), Integer.class);
    }
}
