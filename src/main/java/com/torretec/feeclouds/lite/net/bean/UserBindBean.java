/*
 * Holds open_id and an is_bind int that reads 0 when unset.
 */
package com.torretec.feeclouds.lite.net.bean;

public class UserBindBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public int is_bind;
        public String open_id;
    }
}
