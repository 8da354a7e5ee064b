/*
 * Holds a data object whose detail list reuses InvoiceOrderListBean's order row type, so one row
 * class serves both beans, and any change to that row's shape affects both.
 */
package com.torretec.feeclouds.lite.net.bean;

import java.util.List;

public class InvoiceIssueDetailBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public List<InvoiceOrderListBean.DataBean.RowsBean> detail;
        public int id;
        public int order_count;
        public int status;
        public int type;
        public String gfdh;
        public String spmc;
        public String email;
        public String memo;
        public String gfdz;
        public String gfyh;
        public String gfzh;
        public String gfmc;
        public String gfsbh;
        public String fpzl;
        public String receive_time;
        public String submit_time;
        public String path;
        public String jshj;
    }
}
