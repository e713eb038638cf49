/*
 * Describes one notice with an id, title, content and a long creation time. Its read state sits in
 * a nested status-code object, not a plain string. The check flag is held beside the server
 * fields.
 */
package com.telnovik.edu.model.bean;

/**
 * 系统消息（notice/queryNotice）; check is the list's own pick for deleting.
 */
public class SystemMessageBean {
    private String id;
    private String title;
    private String content;
    private long createTime;
    /**
     * Read the state through getItemCode after checking statusCode for null; a missing object here
     * means no state.
     */
    private StatusCodeBean statusCode;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public StatusCodeBean getStatusCode() {
        return statusCode;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Changes only this object's flag; nothing is sent or saved.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * itemCode: NOTIFICATION_DETAIL_NOREAD or NOTIFICATION_DETAIL_READ.
     */
    public static class StatusCodeBean {
        private String itemCode;

        public String getItemCode() {
            return itemCode;
        }

        /**
         * Replaces the status string on this object only; the server copy is not touched.
         */
        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }
    }
}
