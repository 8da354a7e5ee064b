/*
 * Holds a detailed invoice record as public fields with no methods: a data object carrying many
 * header values and a list of line items. DataBean and its nested InvoiceDetailsBean both
 * implement Serializable, so a DataBean can be written out with its items as long as the list
 * instance it holds is itself serializable. Unlike InvoiceCheckBean, id and check_id are strings
 * here.
 */
package com.torretec.feeclouds.lite.net.bean;

import java.io.Serializable;
import java.util.List;

public class InvoiceDetailBean extends BaseBean {

    public DataBean data;

    /**
     * Declared Serializable on its own, so it can be serialized apart from the wrapping bean. No
     * serialVersionUID is set, so the runtime computes one from the class shape, and adding or
     * removing fields changes it.
     */
    public static class DataBean implements Serializable {

        public String id;
        public String check_id;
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
        public String bz;
        public String cpybz;
        public String skph;
        public String content;
        public String memo;
        public String xhdwmc;
        public String jydz;
        public String lslbz;
        public String create_time;
        public String response_code;
        public String jshj;
        /**
         * diff_tax, diff_name, diff_gfdzdh, diff_gfyhzh, is_check and sfxq are ints, so a missing
         * value reads as 0 and cannot be told apart from a sent 0.
         */
        public int diff_tax;

        public String dz;

        public int diff_name;
        public int diff_gfdzdh;
        public int diff_gfyhzh;

        /**
         * Entries are this class's own InvoiceDetailsBean, not the same-named type in
         * InvoiceCheckBean. The list is null until set.
         */
        public List<InvoiceDetailsBean> invoice_details;

        public String account_bank;
        public String account_number;
        public String cd;
        public String cgsmc;
        public String cjfy;
        public String cjhj;
        public String cjhm;
        public String cllx;
        public String company_address;
        public String company_name;
        public String company_telephone;
        public String cpxh;
        public String cpzh;
        public String dh;
        public String djzh;
        public String dw;
        public String fdjhm;
        public String fplc;
        public String gfdh;
        public String gfdw;
        public String gfdz;
        public String gfhm;
        public String ghdw;
        public String hgzs;
        public String invoice_id;
        public int is_check;
        public String jkzmsh;
        public String jydh;
        public String jydw;
        public String jysbh;
        public String jyyhzh;
        public String khyh;
        public String nsrsbh;
        public String scdh;
        public String scdz;
        public String scmc;
        public String scsbh;
        public String scyhzh;
        public int sfxq;
        public String sfzhm;
        public String sjdh;
        public String swjg_dm;
        public String swjg_mc;
        public String tax_no;
        public String txfbz;
        public String wspzhm;
        public String xcrs;
        public String xfdh;
        public String xfdw;
        public String xfdz;
        public String xfhm;
        public String zfbz;
        public String zh;
        public String zzsse;
        public String zzssl;

        public static class InvoiceDetailsBean implements Serializable {

            /**
             * Starts as an empty string rather than null, so it can be appended to or compared
             * without a null check.
             */
            public String mBz = "";


            /**
             * Four string fields declared on one line, each null until set.
             */
            public String txrqq, txrqz, cph, lx;

            public String hwmc;
            public String dw;
            public String ggxh;
            public String dj;
            public String sl;
            public String je;
            public String se;
            public String sjsl;
            public String sjse;
            public String slv;
            public String tszcbs;

        }
    }
}
