/*
 * Shows one cartoon: the title from the launching Intent appears at once, then
 * NhDetailPresenter.loadDetail fetches the cartoon by the id extra and the result reaches
 * showDetail. showError raises the load_failed toast. It reuses the shared detail layout but never
 * touches its text view.
 */
package com.welvilor.humorous.view;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvilor.humorous.R;
import com.welvilor.humorous.base.BaseActivity;
import com.welvilor.humorous.bean.NhDetailBean;
import com.welvilor.humorous.presenter.NhDetailPresenter;

/**
 * 内涵漫画详情
 */
public class NhDetailActivity extends BaseActivity<NhDetailPresenter> {

    private TextView tvTitle;
    private ImageView ivImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public void initView() {
        tvTitle = findView(R.id.tv_title);
        ivImage = findView(R.id.iv_image);
    }

    @Override
    public void initData() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        getPresenter().loadDetail(getIntent().getStringExtra("id"));
    }

    @Override
    public NhDetailPresenter createPresenter() {
        return new NhDetailPresenter();
    }

    public void showDetail(NhDetailBean detailBean) {
        NhDetailBean.ShowapiResBodyBean body = detailBean.getShowapi_res_body();
        // The title from the detail response replaces the one that was passed in the Intent.
        tvTitle.setText(body.getTitle());
        // The image_holder placeholder shows until Glide has loaded the picture at body.getImg().
        RequestOptions options = RequestOptions.placeholderOf(R.mipmap.image_holder);
        Glide.with(this).load(body.getImg()).apply(options).into(ivImage);
    }

    public void showError() {
        Toast.makeText(this, R.string.load_failed, Toast.LENGTH_SHORT).show();
    }
}
