/*
 * Holds a single token string, which is null until a value is set.
 */
package com.torretec.feeclouds.lite.net.bean;

public class UserLoginBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public String token;
    }
}
