/*
 * Holds the single attached view between attachView and detachView. Subclasses read it through
 * getView, which fails fast when the view is detached, and guard asynchronous callbacks with
 * isViewAttached. apiUrl builds request addresses from a host and a path.
 */
package com.welvilor.humorous.base;

public class BasePresenter<V extends MvpView> implements Presenter<V> {

    private V view;

    @Override
    public void attachView(V mvpView) {
        view = mvpView;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * Call only while a view is attached: at request start, or after isViewAttached has returned
     * true.
     */
    protected V getView() {
        if (view == null) {
            throw new IllegalStateException("V不能为空");
        }
        return view;
    }

    /**
     * 界面已关闭时为 false, 此时到达的回应不再交给它
     */
    protected boolean isViewAttached() {
        return view != null;
    }

    /**
     * 接口地址, 默认为 http://route.showapi.com, 可用系统属性 showapi.host 指向别处
     */
    protected static String apiUrl(String path) {
        // The path is appended as given, so it must begin with a slash; for example, "/341-1"
        // gives the host followed by /341-1.
        return System.getProperty("showapi.host", "http://route.showapi.com") + path;
    }
}
