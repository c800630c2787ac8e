/*
 * Fetches the raw bytes at an address chosen by the caller, with no extra parameters, and hands
 * them to the detail screen, or tells the screen the request failed. The detail activity itself
 * serves as the request context. Each callback checks that the view is still attached, so replies
 * arriving after the screen closes are dropped.
 */
package com.welvilor.humorous.presenter;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.welvilor.humorous.base.BasePresenter;
import com.welvilor.humorous.view.DetailActivity;

import cz.msebera.android.httpclient.Header;

public class DetailPresenter extends BasePresenter<DetailActivity> {

    public void loadContent(String url){
        // A new client is built on every call, so no connection settings are shared between loads.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // getView throws once the view is detached, so loadContent must run while the activity is
        // attached.
        client.get(getView(), url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (isViewAttached()) {
                    getView().showContent(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (isViewAttached()) {
                    getView().showError();
                }
            }
        });
    }
}
