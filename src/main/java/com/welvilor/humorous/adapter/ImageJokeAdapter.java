/*
 * Binds each still-image joke entry to one row: its title with a fixed marker cut out, and a
 * picture loaded by Glide from the entry's img value behind a placeholder.
 */
package com.welvilor.humorous.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvilor.humorous.R;
import com.welvilor.humorous.bean.ImageJokeBean;

import java.util.List;

public class ImageJokeAdapter extends BaseQuickAdapter<ImageJokeBean.ShowapiResBodyBean.ContentlistBean, BaseViewHolder> {

    /**
     * Context given to Glide.with for each image load.
     */
    private Context context;

    public ImageJokeAdapter(Context context, int layoutResId, List<ImageJokeBean.ShowapiResBodyBean.ContentlistBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageJokeBean.ShowapiResBodyBean.ContentlistBean item) {
        // Every copy of the marker is stripped, and titles without it pass through unchanged; a
        // null title throws.
        helper.setText(R.id.tv_joke_title, item.getTitle().replace("（共5图）", ""));
        ImageView imageView = helper.getView(R.id.iv_joke_image);
        RequestOptions options = RequestOptions.placeholderOf(R.mipmap.image_holder);
        // Loading into the row's ImageView through Glide replaces any pending load for that view,
        // so recycled rows don't keep an old picture.
        Glide.with(context).load(item.getImg()).apply(options).into(imageView);
    }
}
