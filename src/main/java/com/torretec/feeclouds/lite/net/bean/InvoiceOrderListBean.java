/*
 * Holds a count and a list of order rows. DataBean and RowsBean both implement Serializable, and
 * InvoiceIssueDetailBean reuses RowsBean for its detail list.
 */
package com.torretec.feeclouds.lite.net.bean;

import java.io.Serializable;
import java.util.List;

public class InvoiceOrderListBean extends BaseBean {

    public DataBean data;

    public static class DataBean implements Serializable {

        public int count;
        public List<RowsBean> rows;

        public static class RowsBean implements Serializable {
            public boolean isCheck = false;

            public String id;
            public String order_name;
            public String order_number;
            public String goods_id;
            public double price;
            public String pay_success;
            public String create_time;
        }
    }
}
