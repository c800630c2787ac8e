/*
 * Lifecycle contract that binds a presenter to its view and releases it.
 */
package com.welvilor.humorous.base;

public interface Presenter<V> {

    void attachView(V mvpView);

    void detachView();
}
