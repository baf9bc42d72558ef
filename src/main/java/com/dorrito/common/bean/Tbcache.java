package com.dorrito.common.bean;

import java.util.List;

/** The picture set of one item (GET item/images): data.images are absolute URLs. */
public class Tbcache {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> images;

        public List<String> getImages() {
            return images;
        }
    }
}
