package com.telnovik.edu.model.bean;

public class IndexFreeClassBean {
    public static class FreeListBean {
    }
}
