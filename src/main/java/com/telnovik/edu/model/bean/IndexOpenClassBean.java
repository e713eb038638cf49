package com.telnovik.edu.model.bean;

public class IndexOpenClassBean {
}
