package com.telnovik.edu.model.bean;

/**
 * A live course's detail: its lessons, each with its start time; entered through
 * publicHome/courseRecordEnterHtLive.
 */
public class MyClassLiveClassBean extends MyClassRecordedBean {
}
