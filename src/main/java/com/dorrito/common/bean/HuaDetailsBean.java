package com.dorrito.common.bean;

/** One article (GET article): data.img holds its title and its HTML text. */
public class HuaDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ImgBean img;

        public ImgBean getImg() {
            return img;
        }

        public static class ImgBean {

            private String title;
            /** The article body as HTML. */
            private String message;

            public String getTitle() {
                return title;
            }

            public String getMessage() {
                return message;
            }
        }
    }
}
