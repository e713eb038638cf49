/*
 * Reads a response envelope, requires "flag" to equal 1, and maps its "data" object onto an
 * IndexFreeClassBean; any other flag ends the call with an IOException instead of a result.
 */
package com.telnovik.edu.model.cnverter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telnovik.edu.model.bean.IndexFreeClassBean;
import com.telnovik.edu.model.request.BaseConverter;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * @ClassName: FreeConverter
 * @Description: 解析限免课程
 */

public class FreeConverter extends BaseConverter<IndexFreeClassBean> {
    @Override
    public IndexFreeClassBean convert(ResponseBody value) throws IOException {
        Gson gson = new Gson();

        String result = value.string();
        result=result.replaceFirst("\uFEFF", "");
        JsonObject resultObj = gson.fromJson(result, JsonObject.class);
        // A missing "flag" key makes get return null, so this line throws NullPointerException
        // rather than the IOException.
        if (resultObj.get("flag").getAsInt() != 1)
            throw new IOException("数据加载失败！");

        return gson.fromJson(resultObj.get("data"), IndexFreeClassBean.class);
    }
}
