/*
 * Holds a count, a statistics object of totals and a list of rows. These are separate fields, so
 * count need not equal rows.size(), and the totals are strings that must be parsed before any
 * arithmetic.
 */
package com.torretec.feeclouds.lite.net.bean;

import java.util.List;

public class InvoiceListBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public int count;
        public StatisticsBean statistics;
        public List<RowsBean> rows;

        public static class StatisticsBean {

            public String total_je;
            public String total_se;
            public String total_jshj;
        }

        public static class RowsBean {
            /**
             * isShow and isCheck are primitives that start false and stay false until code sets
             * them.
             */
            public boolean isShow = false;
            public String id;
            public int is_check;
            public String fpzl;
            public String title;
            public String je;
            /**
             * se, cjhj and cjfy are typed Object, so their runtime type must be checked before
             * casting.
             */
            public Object se;
            public String fpdm;
            public String fphm;
            public String kprq;
            public String xfdw;
            public String xhdwmc;
            public String jshj;
            public String create_time;
            public String submit_time;
            public String response_code;//发票的识别状态
            public Object cjhj;
            public Object cjfy;
            public boolean isCheck = false;

            public String xfmc;
        }
    }
}
