/*
 * Generic page wrapper exposing a single list of elements of type T.
 */
package com.telnovik.edu.model.question;

import java.util.List;

/**
 * 分页结果中的一页数据
 */
public class PageInfoBean<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
