/*
 * Fetches one page of cartoon entries from service path /978-2, sending the credentials and page
 * number. The reply is parsed into NhCartoonBean, and the bean is handed to the fragment's
 * showCartoons, or showError is called on failure. Both callbacks return silently once the
 * fragment has detached, so a closed screen is never updated.
 */
package com.welvilor.humorous.presenter;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.welvilor.humorous.base.BasePresenter;
import com.welvilor.humorous.bean.NhCartoonBean;
import com.welvilor.humorous.fragment.NhCartoonFragment;

import cz.msebera.android.httpclient.Header;

public class NhCartoonPresenter extends BasePresenter<NhCartoonFragment> {


    /**
     * Each call sends one independent request; several calls in a row may complete in any order.
     */
    public void loadPage(int page){
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.add("showapi_appid", "YOUR_SHOWAPI_APPID");
        params.add("showapi_sign", "YOUR_SHOWAPI_SIGN");
        params.add("page", String.valueOf(page));
        // The request is tied to the fragment's context, which must exist when this line runs.
        client.get(getView().getContext(), apiUrl("/978-2"), params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // Parsed before the attach check, so this work is done even when the result is
                // then discarded.
                NhCartoonBean cartoonBean = new Gson().fromJson(response, NhCartoonBean.class);
                if (isViewAttached()) {
                    getView().showCartoons(cartoonBean);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable e) {
                if (isViewAttached()) {
                    getView().showError();
                }
            }
        });
    }


}
