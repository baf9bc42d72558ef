package com.dorrito.common.bean;

import java.util.List;

/** One page of the shops selling in a category (GET shop/list). */
public class HuaDetailsBean2 {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String logo;
        private String shop_name;
        /** A short introduction of the shop. */
        private String content;
        /** The shop's web page. */
        private String shop_url;

        public String getLogo() {
            return logo;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getContent() {
            return content;
        }

        public String getShop_url() {
            return shop_url;
        }
    }
}
