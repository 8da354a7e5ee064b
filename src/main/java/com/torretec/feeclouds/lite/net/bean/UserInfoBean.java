/*
 * Holds user and company fields. position and is_vip read 0 when unset, and account_number starts
 * as an empty string rather than null.
 */
package com.torretec.feeclouds.lite.net.bean;

public class UserInfoBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public String name;
        public String telephone;
        public String headimgurl;
        public String email;
        public int position;
        public String company_name;
        public String tax_no;
        public String company_address;
        public String company_telephone;
        public int is_vip;
        public String account_bank;
        public String account_number = "";
    }
}
