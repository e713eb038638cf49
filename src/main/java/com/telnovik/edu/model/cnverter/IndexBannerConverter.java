/*
 * Turns a response envelope into a list of IndexBannerBean: the body is parsed as a JsonObject, a
 * "flag" other than 1 throws IOException, and the "data" array is read through a TypeToken.
 */
package com.telnovik.edu.model.cnverter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telnovik.edu.model.bean.IndexBannerBean;
import com.telnovik.edu.model.request.BaseConverter;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * @ClassName: IndexBannerConverter
 * @Description: 首页轮播图的json解析
 */

public class IndexBannerConverter extends BaseConverter<List<IndexBannerBean>> {
    @Override
    public List<IndexBannerBean> convert(ResponseBody value) throws IOException {
        Gson gson = new Gson();

        // No byte-order mark is stripped here, so a body starting with U+FEFF reaches Gson
        // unchanged.
        JsonObject resultObj = gson.fromJson(value.string(), JsonObject.class);
        if (resultObj.get("flag").getAsInt() != 1)
            throw new IOException("数据加载失败！");
        return gson.fromJson(resultObj.getAsJsonArray("data"), new TypeToken<List<IndexBannerBean>>() {
        }.getType());
       }
}
