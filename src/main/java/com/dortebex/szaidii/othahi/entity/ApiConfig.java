/*
 * Holds a base URL and two relative endpoint paths, written without a leading slash to follow
 * baseUrl's trailing slash.
 */
package com.dortebex.szaidii.othahi.entity;

public class ApiConfig {
    public static final String baseUrl = "http://203.0.113.10/m/";
    public static final String queryConfigByKey = "api/queryConfigByKey";//接口
    public static final String getPolicyInfo = "api/getPolicyInfo";//接口

    /** The base URL in use, read at each call: the system property api.baseUrl when set, else baseUrl. */
    public static String getBaseUrl() {
        return System.getProperty("api.baseUrl", baseUrl);
    }

}
