/*
 * Supplies server addresses. The isDebug flag picks between test and release hosts for the app
 * API, the news-info base and the news pages, and the remaining addresses are fixed page and
 * download URLs that no flag switches.
 */
package com.telnovik.edu.config;

public class UrlConfig {
    //デバッガ
    public static final boolean isDebug = false;
    //アクセスアドレス
    public static final String TEST_HOST = "https://qa.vendor-crm.example/hc-app/";
    /**
     * Both hosts end in /hc-app/, so a relative path such as login resolves beneath that segment
     * instead of replacing it.
     */
    public static final String HOST = "https://app.vendor-crm.example/hc-app/";
    /**
     * isDebug is a final constant set to false, so as written this always returns HOST.
     */
    public static String getBaseUrl() {
        return isDebug ? TEST_HOST : HOST;
    }


    //ニュース情報テストアドレス
    public static final String INFO_TEST_HOST = "http://203.0.113.10:81/jeecmsv9f/";
    //ニュース情報のリリースアドレス
    public static final String INFO_HOST = "http://info.edu-site.example";
    //ニュース情報のベースアドレス
    public static String getInfoBaseUrl() {
        // With isDebug false this always returns INFO_HOST.
        return isDebug ? INFO_TEST_HOST : INFO_HOST;
    }


    /**
     * The three chat URLs are identical strings, so changing one screen's chat target means
     * editing only that screen's constant.
     */
    public static final String AFTER_CONSULT_H5_MESSAGE_URL = "https://chat.vendor-crm.example/chat/t1/chat.html?mcid=6149&mpid=5f5720b3f61b14393ea97375";

    public static final String HOME_H5_MESSAGE_URL = "https://chat.vendor-crm.example/chat/t1/chat.html?mcid=6149&mpid=5f5720b3f61b14393ea97375";

    public static final String AFTER_TEACHER_H5_MESSAGE_URL = "https://chat.vendor-crm.example/chat/t1/chat.html?mcid=6149&mpid=5f5720b3f61b14393ea97375";

    //バナーアドレス
    public static final String BANNER_URL = "https://api.learn-portal.example/";

    //VRアプリダウンロードアドレス
    public static final String VR_APP_DOWN_URL = "http://download.edu-site.example/download/vrapk/";

    //ダウンロードアドレス
    public static final String DOWN_LOAD_URL = "https://api.learn-portal.example/";

    //ニュース一覧
    public static final String NEWS_APP_MORE = "https://interface.edu-site.example/news/news.html";

    //ニュース陳列詳細
    public static final String NEWS_APP_DETAILS = "https://interface.edu-site.example/news/newsDetails.html?contentId=";

    public static final String THE_NEW_GOODS = "https://interface.edu-site.example/freeCourse/";

    public static final String THE_GOODS_ADDRESS = "https://interface.edu-site.example/address/";

    //ユーザー規約
    public static final String USER_PROTOCOL_URL = "https://registration.learn-portal.example";
    //ユーザープライバシー契約
    public static final String USER_SECRET_URL = "https://privacy.learn-portal.example";


    //ニュース試験アドレス
    public static final String NEWS_APP_TEST_MORE = "https://interface.edu-site.example/news/news.html";

    //ニュース陳列詳細
    public static final String NEWS_APP_TEST_DETAILS = "https://interface.edu-site.example/news/newsDetails.html?contentId=";

    //ニュース詳細のベースアドレス
    public static String getInfoDetailsBaseUrl() {
        // The test and release detail addresses are the same string, so the flag has no effect
        // here. Both end in contentId=, so a caller must append the id.
        return isDebug ? NEWS_APP_TEST_DETAILS : NEWS_APP_DETAILS;
    }

    //ニュース一覧のベースアドレス
    public static String getInfoMoreBaseUrl() {
        // The test and release list addresses also match, so this returns the same address either
        // way.
        return isDebug ? NEWS_APP_TEST_MORE : NEWS_APP_MORE;
    }

}
