/*
 * Holds one record with an is_repeat int that reads 0 when unset. jshj and memo are Object, so
 * check their type before casting.
 */
package com.torretec.feeclouds.lite.net.bean;

public class InvoiceRepeatBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public int id;
        public String je;
        public String fpdm;
        public String fphm;
        public String kprq;
        public String jym;
        public Object jshj;
        public Object memo;
        public String title;
        public String fpzl;
        public int is_repeat;
    }
}
