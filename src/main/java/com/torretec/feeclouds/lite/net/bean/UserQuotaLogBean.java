/*
 * Holds a count and a list of log rows. Each row has one int, type, and string values including
 * response_code and response_msg, all null until set.
 */
package com.torretec.feeclouds.lite.net.bean;

import java.util.List;

public class UserQuotaLogBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public int count;
        public List<RowsBean> rows;

        public static class RowsBean {

            public String log_cn;
            public String fpdm;
            public String fphm;
            public int type;
            public String quota;
            public String create_time;
            public String response_code;
            public String response_msg;
        }
    }
}
