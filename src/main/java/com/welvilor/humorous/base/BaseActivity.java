/*
 * Base for activities paired with a presenter. onCreate sets the layout from getLayoutId, then
 * calls initView and after it initData. The presenter is built lazily by createPresenter on the
 * first getPresenter call and attached to this activity; onDestroy detaches it and clears the
 * reference.
 */
package com.welvilor.humorous.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public abstract class BaseActivity<P extends Presenter> extends AppCompatActivity implements View.OnClickListener, MvpView<P> {

    /**
     * Null until the first getPresenter call, and set back to null in onDestroy.
     */
    private P presenter;

    protected <T extends View> T findView(int viewID) {
        return findViewById(viewID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // initView runs before initData, so views looked up there exist once data loading starts.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Going through getPresenter means a presenter is created and attached here if none was
        // requested earlier; a null from createPresenter skips the detach.
        if (getPresenter() != null) {
            getPresenter().detachView();
        }
        presenter=null;
    }

    @Override
    public void onClick(View v) {
    }

    protected P getPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
            if (presenter != null) {
                presenter.attachView(this);
            }
        }
        return presenter;
    }

    /**
     * Sends clicks on every passed view to this activity's onClick, which subclasses override.
     */
    protected void setClickListeners(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }
}
