/*
 * Holds an invoice check result as public fields with no logic: the members inherited from
 * BaseBean, plus a data object whose fields include a list of line-item entries. Reference fields
 * stay null and int fields stay 0 when nothing sets them, so readers should test for null before
 * use.
 */
package com.torretec.feeclouds.lite.net.bean;

import java.util.List;

public class InvoiceCheckBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        /**
         * check_id is an int here but a String in InvoiceDetailBean, so the two beans cannot share
         * code that reads it.
         */
        public int check_id;
        public String fpzl;
        public String title;
        public String je;
        public String se;
        public String fpdm;
        public String fphm;
        public String kprq;
        public String jym;
        public String xfsbh;
        public String gfsbh;
        public String xfmc;
        public String gfmc;
        public String xfdzdh;
        public String gfdzdh;
        public String xfyhzh;
        public String gfyhzh;
        public String jqbh;
        public String jshj;
        public String bz;
        public String zfbz;
        public String dkbz;
        public String cpybz;
        /**
         * cycs, memo and file_path are typed Object, so they can carry any value, and callers must
         * check the runtime type before casting.
         */
        public Object cycs;
        public String content;
        public Object memo;
        public int diff_tax;
        public int diff_name;
        public int diff_gfdzdh;
        public int diff_gfyhzh;
        public Object file_path;
        public List<InvoiceDetailsBean> invoice_details;
        public int is_repeat;//0->非重复 1->重复

        public static class InvoiceDetailsBean {

            public String dj;
            public String dw;
            public String ggxh;
            public String hwmc;
            public String je;
            public String se;
            public String sl;
            public String sjsl;//实际税率
            public String sjse;//实际税额
            public String slv;//税率
            public String tszcbs;

        }
    }

}
