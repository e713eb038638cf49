/*
 * Carries a person's name, phone, document type code, address and mailing address, all as strings.
 */
package com.telnovik.edu.model.bean;

/**
 * 个人信息及邮寄地址（order/showInfo）
 */
public class PerfectPersonalInfoBean {
    private String name;
    private String phone;
    private String documentTypeCode;
    /**
     * address and mailAddress are separate fields; neither fills in the other when it is empty.
     */
    private String address;
    private String mailAddress;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getDocumentTypeCode() {
        return documentTypeCode;
    }

    public String getAddress() {
        return address;
    }

    public String getMailAddress() {
        return mailAddress;
    }
}
