/*
 * Loads one page of image jokes from service path /341-2, sending the credentials and page number.
 * The text reply is parsed into ImageJokeBean by Gson and delivered to the fragment. Network
 * failures go to showError. Every callback checks first that the fragment is still attached, since
 * replies can arrive after it has gone.
 */
package com.welvilor.humorous.presenter;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.welvilor.humorous.base.BasePresenter;
import com.welvilor.humorous.bean.ImageJokeBean;
import com.welvilor.humorous.fragment.ImageJokeFragment;

import cz.msebera.android.httpclient.Header;

public class ImageJokePresenter extends BasePresenter<ImageJokeFragment> {


    public void loadPage(int page){
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.add("showapi_appid", "YOUR_SHOWAPI_APPID");
        params.add("showapi_sign", "YOUR_SHOWAPI_SIGN");
        // The page number is turned into a string because RequestParams.add takes string values.
        params.add("page", String.valueOf(page));
        // getView here throws if the fragment is already detached, so loadPage must run while the
        // fragment is attached.
        client.get(getView().getContext(), apiUrl("/341-2"), params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // The whole body is mapped in one step; the attach check only decides whether the
                // result is shown.
                ImageJokeBean imageJokeBean = new Gson().fromJson(response, ImageJokeBean.class);
                if (isViewAttached()) {
                    getView().showJokes(imageJokeBean);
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
