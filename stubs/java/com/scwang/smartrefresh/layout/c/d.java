/*
 * Stand-in for the SmartRefreshLayout library's listener for refresh and load-more, under the name
 * that the app calls it: a(layout) is a refresh, b(layout) a load of more.
 */
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface d {

    void a(RefreshLayout refreshLayout);

    void b(RefreshLayout refreshLayout);
}
