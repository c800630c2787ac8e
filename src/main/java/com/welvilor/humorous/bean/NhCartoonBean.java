/*
 * Parsed form of a cartoon list response, one level deeper than the joke lists: showapi_res_body
 * holds pagebean, which holds contentlist. Its entries carry an id and a title but no picture, and
 * the detail screen uses the id to fetch the picture.
 */
package com.welvilor.humorous.bean;

import java.util.List;

/**
 * 内涵漫画列表的返回数据
 */
public class NhCartoonBean {

    private ShowapiResBodyBean showapi_res_body;

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {

        private PagebeanBean pagebean;

        public PagebeanBean getPagebean() {
            return pagebean;
        }

        public static class PagebeanBean {

            private List<ContentlistBean> contentlist;

            public List<ContentlistBean> getContentlist() {
                return contentlist;
            }

            public static class ContentlistBean {

                private String id;
                private String title;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
