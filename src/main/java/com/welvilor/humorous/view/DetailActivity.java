/*
 * Shows one joke handed over in the launching Intent. The title always comes from the extras, and
 * a type 1 joke puts its text in tvText. Any other type asks DetailPresenter to fetch the img
 * address as bytes, which reach showContent for Glide to draw, while showError raises the
 * load_failed toast.
 */
package com.welvilor.humorous.view;

import android.content.Intent;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.welvilor.humorous.R;
import com.welvilor.humorous.base.BaseActivity;
import com.welvilor.humorous.presenter.DetailPresenter;

/**
 * 段子详情: type 1 为文本, 2 为图片, 3 为gif
 */
public class DetailActivity extends BaseActivity<DetailPresenter> {

    private TextView tvTitle;
    private TextView tvText;
    private ImageView ivImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public void initView() {
        tvTitle = findView(R.id.tv_title);
        tvText = findView(R.id.tv_text);
        ivImage = findView(R.id.iv_image);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        tvTitle.setText(intent.getStringExtra("title"));
        // A missing type extra counts as 1, so an Intent without it is treated as a text joke.
        if (intent.getIntExtra("type", 1) == 1) {
            tvText.setText(Html.fromHtml(intent.getStringExtra("text")));
        } else {
            getPresenter().loadContent(intent.getStringExtra("img"));
        }
    }

    @Override
    public DetailPresenter createPresenter() {
        return new DetailPresenter();
    }

    public void showContent(byte[] content) {
        Glide.with(this).load(content).into(ivImage);
    }

    public void showError() {
        Toast.makeText(this, R.string.load_failed, Toast.LENGTH_SHORT).show();
    }
}
