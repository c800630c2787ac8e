/*
 * Stand-in for the SmartRefreshLayout library's listener for refresh and load-more:
 * onRefresh(layout) is a refresh, onLoadMore(layout) a load of more.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {

    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
