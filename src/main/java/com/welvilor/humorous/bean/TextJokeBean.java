/*
 * Parsed form of a text joke list response: showapi_res_body wraps contentlist, whose entries each
 * carry a title and a text body. The detail screen passes that text through Html.fromHtml before
 * showing it.
 */
package com.welvilor.humorous.bean;

import java.util.List;

/**
 * 文本段子列表的返回数据
 */
public class TextJokeBean {

    private ShowapiResBodyBean showapi_res_body;

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {

        private List<ContentlistBean> contentlist;

        public List<ContentlistBean> getContentlist() {
            return contentlist;
        }

        public static class ContentlistBean {

            private String title;
            private String text;

            public String getTitle() {
                return title;
            }

            public String getText() {
                return text;
            }
        }
    }
}
