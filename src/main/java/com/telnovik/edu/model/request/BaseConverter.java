package com.telnovik.edu.model.request;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A Retrofit converter factory that parses every reply with its own convert method.
 */
public abstract class BaseConverter<T> extends Converter.Factory implements Converter<ResponseBody, T> {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return this;
    }

    @Override
    public abstract T convert(ResponseBody value) throws IOException;
}
