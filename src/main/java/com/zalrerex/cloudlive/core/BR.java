/*
 * Fixed int ids for the binding variables, numbered 0 to 20 with no repeats, because the binding
 * code tells the variables apart only by these numbers.
 */
package com.zalrerex.cloudlive.core;

/**
 * Variable ids of the data-binding layouts, as DataBinderMapperImpl names them.
 */
public class BR {
    /**
     * Id 0 is what the data-binding library reports when all properties change at once, so no
     * variable may use it.
     */
    public static final int _all = 0;
    public static final int handsupViewModel = 1;
    public static final int showTechSupport = 2;
    public static final int viewmodel = 3;
    public static final int errorModel = 4;
    public static final int chatFragment = 5;
    public static final int checkUnique = 6;
    public static final int loadingFragment = 7;
    public static final int errorFragment = 8;
    public static final int message = 9;
    public static final int user = 10;
    public static final int pptviewmodel = 11;
    public static final int chatEntity = 12;
    public static final int awardEntity = 13;
    public static final int emptyData = 14;
    public static final int fullscreen = 15;
    public static final int broadcastEntity = 16;
    public static final int memberRole = 17;
    public static final int tips = 18;
    public static final int videoData = 19;
    public static final int questionEntity = 20;
}
