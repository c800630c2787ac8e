/*
 * Fills each cartoon list row with its entry's title only. The row layout comes from the caller
 * through layoutResId, and the entries list is handed to BaseQuickAdapter as given.
 */
package com.welvilor.humorous.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvilor.humorous.R;
import com.welvilor.humorous.bean.NhCartoonBean;

import java.util.List;

public class NhCartoonAdapter extends BaseQuickAdapter<NhCartoonBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean, BaseViewHolder> {


    public NhCartoonAdapter(int layoutResId, List<NhCartoonBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NhCartoonBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean item) {
        // No image or other field is bound here; the title view is the only one set per row.
        helper.setText(R.id.tv_cartoon_title, item.getTitle());
    }
}
