/*
 * Reply of api/getPolicyInfo: code 200 means obj.pageUrl names the page to show, relative to the
 * server's page root. toString gives both for the log line "onNext: ...".
 */
package com.dortebex.szaidii.othahi.entity;

public class PolicyInfoModel {
    private int code;
    private Obj obj;

    public int getCode() {
        return code;
    }

    public Obj getObj() {
        return obj;
    }

    public static class Obj {
        private String pageUrl;

        public String getPageUrl() {
            return pageUrl;
        }
    }

    @Override
    public String toString() {
        return "PolicyInfoModel{code=" + code + ", pageUrl=" + (obj == null ? null : obj.pageUrl) + "}";
    }
}
