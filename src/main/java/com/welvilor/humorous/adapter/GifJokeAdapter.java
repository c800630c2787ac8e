/*
 * Binds each GIF joke entry of a parsed response to one list row. The row shows the entry's title
 * with a fixed marker removed. The image is loaded by Glide from the entry's img value, with a
 * placeholder drawable shown until the load finishes.
 */
package com.welvilor.humorous.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvilor.humorous.R;
import com.welvilor.humorous.bean.GifJokeBean;

import java.util.List;

public class GifJokeAdapter extends BaseQuickAdapter<GifJokeBean.ShowapiResBodyBean.ContentlistBean, BaseViewHolder> {

    /**
     * Passed to Glide.with for every row, so image loads run under this context.
     */
    private Context context;

    public GifJokeAdapter(Context context, int layoutResId, List<GifJokeBean.ShowapiResBodyBean.ContentlistBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GifJokeBean.ShowapiResBodyBean.ContentlistBean item) {
        // replace removes every occurrence of the literal marker; a title without it is shown
        // unchanged, and a null title throws here.
        helper.setText(R.id.tv_joke_title, item.getTitle().replace("（共5图）", ""));
        ImageView imageView = helper.getView(R.id.iv_joke_gif);
        RequestOptions options = RequestOptions.placeholderOf(R.mipmap.image_holder);
        // Glide.with(...).into cancels an earlier load into the same ImageView, so a reused row
        // doesn't show the previous entry's GIF.
        Glide.with(context).load(item.getImg()).apply(options).into(imageView);
    }
}
