// Stand-in for the qingchen base library's constants (the library is not served by any registry).
package com.qingchen.lib.base;

public class AppConstant {
    /** The tenant's service agent, sent with account and course requests. */
    public static String serviceAgentId = "1";
}
