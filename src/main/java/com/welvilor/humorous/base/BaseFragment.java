/*
 * Base for fragments paired with a presenter. The inflated root view is cached and reused when the
 * fragment's view is recreated. initView runs on every onCreateView, while initData waits for
 * onActivityCreated. The presenter is built lazily by getPresenter and discarded in onDestroyView,
 * so a recreated view gets a new one from createPresenter.
 */
package com.welvilor.humorous.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment<P extends Presenter> extends Fragment implements View.OnClickListener, MvpView<P> {

    /**
     * Kept after onDestroyView, so coming back to this fragment reuses the view instead of
     * inflating it again.
     */
    private View rootView;
    private P presenter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(getLayoutId(), container, false);
        } else {
            // Reuse the cached view, detaching it from its previous parent first
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Called on every creation, including reuse, so initView must tolerate running more than
        // once on the same views.
        initView();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onClick(View v) {

    }

    protected <T extends View> T findView(int viewID) {
        // Valid only after onCreateView has set rootView; before that this call throws
        // NullPointerException.
        return rootView.findViewById(viewID);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // As in the activity base, getPresenter may create and attach a presenter here only for it
        // to be detached.
        if (getPresenter() != null) {
            getPresenter().detachView();
        }
        presenter = null;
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
}
