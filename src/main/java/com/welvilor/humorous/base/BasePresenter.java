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

    protected V getView() {
        if (view == null) {
            throw new IllegalStateException("V不能为空");
        }
        return view;
    }
}
