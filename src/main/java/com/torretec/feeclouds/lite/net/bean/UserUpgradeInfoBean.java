/*
 * Holds total_quota and a goods list. Goods price and count are ints, so they hold whole numbers
 * only, unlike the double price on order rows.
 */
package com.torretec.feeclouds.lite.net.bean;

import java.util.List;

public class UserUpgradeInfoBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public int total_quota;
        public List<GoodsBean> goods;

        public static class GoodsBean {

            public String id;
            public String name;
            public int price;
            public int count;
        }
    }
}
