/*
 * Shows each text joke row as its plain title plus a body parsed by Html.fromHtml. Markup in the
 * body is therefore rendered as styled text rather than shown as raw tags.
 */
package com.welvilor.humorous.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvilor.humorous.R;
import com.welvilor.humorous.bean.TextJokeBean;

import java.util.List;

public class TextJokeAdapter extends BaseQuickAdapter<TextJokeBean.ShowapiResBodyBean.ContentlistBean, BaseViewHolder> {

    public TextJokeAdapter(int layoutResId, List<TextJokeBean.ShowapiResBodyBean.ContentlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextJokeBean.ShowapiResBodyBean.ContentlistBean item) {
        helper.setText(R.id.tv_joke_title, item.getTitle());
        // The body is treated as HTML, so tags such as line breaks become formatting instead of
        // visible text.
        helper.setText(R.id.tv_joke_text, Html.fromHtml(item.getText()));
    }

}
