/*
 * Holds a count and a rows list whose entries pair an int status with a string status_cn. Nothing
 * ties count to the list size.
 */
package com.torretec.feeclouds.lite.net.bean;

import java.util.List;

public class InvoiceIssueListBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public int count;
        public List<RowsBean> rows;

        public static class RowsBean {

            public int id;
            public int status;
            public String submit_time;
            public String status_cn;
            public String fpzl;
            public String jshj;
        }
    }
}
