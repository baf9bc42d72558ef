package com.dorrito.common.bean;

import java.util.List;

/**
 * Details of one item (GET item/detail): the item (title, description images as paths relative
 * to the image host, description page) and its seller (shop name and three ratings).
 */
public class WxappDetailinfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ItemBean item;
        private SellerBean seller;

        public ItemBean getItem() {
            return item;
        }

        public SellerBean getSeller() {
            return seller;
        }

        public static class ItemBean {

            private String title;
            private List<String> images;
            private String h5moduleDescUrl;

            public String getTitle() {
                return title;
            }

            public List<String> getImages() {
                return images;
            }

            public String getH5moduleDescUrl() {
                return h5moduleDescUrl;
            }
        }

        public static class SellerBean {

            private String shopName;
            /** Description, service and delivery ratings, in that order. */
            private List<EvaluatesBean> evaluates;

            public String getShopName() {
                return shopName;
            }

            public List<EvaluatesBean> getEvaluates() {
                return evaluates;
            }

            public static class EvaluatesBean {

                /** Label with its separator, e.g. "宝贝描述："; the score is shown right after it. */
                private String title;
                private String score;

                public String getTitle() {
                    return title;
                }

                public String getScore() {
                    return score;
                }
            }
        }
    }
}
