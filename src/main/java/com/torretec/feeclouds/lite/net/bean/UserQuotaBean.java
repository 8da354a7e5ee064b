/*
 * Holds quota, begin_time and end_time as strings, so they must be parsed before any comparison or
 * arithmetic.
 */
package com.torretec.feeclouds.lite.net.bean;

public class UserQuotaBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public String quota;
        public String begin_time;
        public String end_time;
    }
}
