/*
 * Holds a response with a top-level showapi_res_code and showapi_res_error and a nested body
 * carrying ret_code, title and img. The accessors store and return values as given, with no
 * checks.
 */
package com.welvilor.humorous.bean;

public class NhDetailBean {

    private int showapi_res_code;
    private String showapi_res_error;
    /**
     * Null until setShowapi_res_body() is called, so code reading title or img through it must
     * handle a missing body. The body's ret_code is separate from showapi_res_code, and nothing
     * here links the two.
     */
    private ShowapiResBodyBean showapi_res_body;

    public int getShowapi_res_code() {
        return showapi_res_code;
    }

    public void setShowapi_res_code(int showapi_res_code) {
        this.showapi_res_code = showapi_res_code;
    }

    public String getShowapi_res_error() {
        return showapi_res_error;
    }

    public void setShowapi_res_error(String showapi_res_error) {
        this.showapi_res_error = showapi_res_error;
    }

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public void setShowapi_res_body(ShowapiResBodyBean showapi_res_body) {
        this.showapi_res_body = showapi_res_body;
    }

    public static class ShowapiResBodyBean {

        private int ret_code;
        private String title;
        private String img;

        public int getRet_code() {
            return ret_code;
        }

        public void setRet_code(int ret_code) {
            this.ret_code = ret_code;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
