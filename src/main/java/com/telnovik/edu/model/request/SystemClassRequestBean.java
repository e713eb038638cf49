/*
 * Holds the company, second-product, service-agent and channel strings of a class-list query; with
 * only setters, a field-reading serialiser such as the Gson in RequestJsonBody reads the private
 * fields, and Gson leaves out any field still null.
 */
package com.telnovik.edu.model.request;

/**
 * The "condition" of the class list requests.
 */
public class SystemClassRequestBean {
    private String companyId;
    private String secondProductId;
    private String serviceAgentId;
    private String channel;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setSecondProductId(String secondProductId) {
        this.secondProductId = secondProductId;
    }

    public void setServiceAgentId(String serviceAgentId) {
        this.serviceAgentId = serviceAgentId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
