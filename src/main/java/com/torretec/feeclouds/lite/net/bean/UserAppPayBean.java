/*
 * Holds the server's reply to an app payment request: BaseBean's common fields plus the WeChat pay
 * parameters in data.
 */
package com.torretec.feeclouds.lite.net.bean;

import com.google.gson.annotations.SerializedName;

public class UserAppPayBean extends BaseBean {

    /**
     * The WeChat pay request the server prepared for the order.
     */
    public DataBean data;

    public static class DataBean {

        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * package is a Java keyword, so the JSON key package is mapped onto packageValue.
         */
        @SerializedName("package")
        public String packageValue;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
