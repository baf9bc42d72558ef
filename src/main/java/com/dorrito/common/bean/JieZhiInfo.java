package com.dorrito.common.bean;

import java.util.List;

/**
 * One page of a product search (GET search): result_list.map_data holds the items, at most 20,
 * best sellers first. Ids, prices and sales are strings because the lists pass them on as
 * String extras.
 */
public class JieZhiInfo {

    private ResultListBean result_list;

    public ResultListBean getResult_list() {
        return result_list;
    }

    public static class ResultListBean {

        private List<MapDataBean> map_data;

        public List<MapDataBean> getMap_data() {
            return map_data;
        }

        public static class MapDataBean {

            private String item_id;
            private String title;
            /** Price after discount, in yuan, e.g. "29.90". */
            private String zk_final_price;
            /** Sales of the last 30 days. */
            private String volume;
            private String pict_url;
            /** Coupon value in yuan, "0" without a coupon. */
            private String coupon_amount;

            public String getItem_id() {
                return item_id;
            }

            public String getTitle() {
                return title;
            }

            public String getZk_final_price() {
                return zk_final_price;
            }

            public String getVolume() {
                return volume;
            }

            public String getPict_url() {
                return pict_url;
            }

            public String getCoupon_amount() {
                return coupon_amount;
            }
        }
    }
}
