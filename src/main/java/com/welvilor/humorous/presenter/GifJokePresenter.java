/*
 * Requests one page of GIF jokes from service path /341-3, sending the app credentials and the
 * page number, and parses the JSON reply into GifJokeBean with Gson. The result goes to the
 * fragment's showJokes, and a failure goes to showError. A new client is made on each call, and
 * attachment is checked again before each callback touches the fragment.
 */
package com.welvilor.humorous.presenter;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.welvilor.humorous.base.BasePresenter;
import com.welvilor.humorous.bean.GifJokeBean;
import com.welvilor.humorous.fragment.GifJokeFragment;

import cz.msebera.android.httpclient.Header;

public class GifJokePresenter extends BasePresenter<GifJokeFragment> {


    public void loadPage(int page){
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // The credentials and page number are sent as query parameters of the GET.
        params.add("showapi_appid", "YOUR_SHOWAPI_APPID");
        params.add("showapi_sign", "YOUR_SHOWAPI_SIGN");
        params.add("page", String.valueOf(page));
        // The fragment's context is read when the request starts, so the fragment must be attached
        // at that moment.
        client.get(getView().getContext(), apiUrl("/341-3"), params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // Parsing runs even if the fragment has detached in the meantime; only the
                // delivery below is skipped.
                GifJokeBean gifJokeBean = new Gson().fromJson(response, GifJokeBean.class);
                if (isViewAttached()) {
                    getView().showJokes(gifJokeBean);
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
