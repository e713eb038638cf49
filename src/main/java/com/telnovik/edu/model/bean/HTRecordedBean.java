package com.telnovik.edu.model.bean;

/**
 * The server's answer for entering a lesson's live room: like an open class's, the live room's
 * token and kind.
 */
public class HTRecordedBean extends LiveLoginBean {
}
