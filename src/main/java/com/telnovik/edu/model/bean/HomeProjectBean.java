package com.telnovik.edu.model.bean;

import java.util.List;

/**
 * The projects the app offers (home/productInfo).
 */
public class HomeProjectBean {
    private List<TwoProjectBean> secondProducts;

    public List<TwoProjectBean> getSecondProducts() {
        return secondProducts;
    }
}
