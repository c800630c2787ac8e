/*
 * Contract each screen fulfils: layout id, view setup, data loading, presenter factory.
 */
package com.welvilor.humorous.base;

public interface MvpView<P> {

    void initView();

    void initData();

    int getLayoutId();

    P createPresenter();


}
