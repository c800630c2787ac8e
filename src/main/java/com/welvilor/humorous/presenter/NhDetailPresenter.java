/*
 * Loads the detail of a single cartoon, identified by id, from service path /978-1, sending the
 * credentials. The reply is parsed into NhDetailBean and shown by the detail activity, or
 * showError is called on failure. The activity itself is the request context, and each callback
 * re-checks attachment because the reply may outlive the screen.
 */
package com.welvilor.humorous.presenter;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.welvilor.humorous.base.BasePresenter;
import com.welvilor.humorous.bean.NhDetailBean;
import com.welvilor.humorous.view.NhDetailActivity;

import cz.msebera.android.httpclient.Header;

public class NhDetailPresenter extends BasePresenter<NhDetailActivity> {


    public void loadDetail(String id){
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.add("showapi_appid", "YOUR_SHOWAPI_APPID");
            params.add("showapi_sign", "YOUR_SHOWAPI_SIGN");
            // The id goes out unchanged as a query parameter; no page number is sent for a detail
            // lookup.
            params.add("id", id);
        // getView throws if the activity has been detached, so loadDetail is valid only while it
        // is attached.
        client.get(getView(), apiUrl("/978-1"), params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // Gson maps the whole reply here; delivery happens only if the view is still
                // attached.
                NhDetailBean cartoonDetailBean = new Gson().fromJson(response, NhDetailBean.class);
                if (isViewAttached()) {
                    getView().showDetail(cartoonDetailBean);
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
