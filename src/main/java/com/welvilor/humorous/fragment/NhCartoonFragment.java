/*
 * Shows a list of cartoons that NhCartoonPresenter loads page by page, with pull-to-refresh and
 * load-more from the SmartRefreshLayout. initView() finds the views, and initData() sets up the
 * adapter, picks a random start page and requests it. showCartoons() reads the page's items from
 * the response's pagebean and appends them to cartoonList, while showError() only stops the
 * indicators and shows a toast. A tap opens NhDetailActivity with the cartoon's title and id
 * rather than its image.
 */
package com.welvilor.humorous.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvilor.humorous.R;
import com.welvilor.humorous.adapter.NhCartoonAdapter;
import com.welvilor.humorous.presenter.NhCartoonPresenter;
import com.welvilor.humorous.base.BaseFragment;
import com.welvilor.humorous.bean.NhCartoonBean;
import com.welvilor.humorous.util.AppUtils;
import com.welvilor.humorous.view.NhDetailActivity;
import com.welvilor.humorous.widget.ListDividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 内涵漫画
 */

public class NhCartoonFragment extends BaseFragment
        implements BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Passed to the adapter in initData(), and each change to it here is followed by
     * notifyDataSetChanged().
     */
    private ArrayList<NhCartoonBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean> cartoonList;
    private NhCartoonAdapter adapter;

    /**
     * Replaced by a random value in initData() before any request, then advanced by one for each
     * load-more.
     */
    private int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nh_cartoon;
    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        recyclerView = (RecyclerView) findView(R.id.rv_cartoon_list);
        // Hands this fragment to the layout. Its onRefresh() below clears the list and loads a
        // new random page, and onLoadMore() loads the next page.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // randomInt(52) below yields 0 to 51 as the start page.
        cartoonList = new ArrayList<>();

        // 随机页码
        pageNum = AppUtils.randomInt(52);

        // 设置LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // 视图重建时沿用原来的列表, 分割线只加一次
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new ListDividerDecoration(getContext()));
        }

        adapter = new NhCartoonAdapter(R.layout.layout_nh_cartoon_item, cartoonList);
        // 加载动画
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Binding comes before setEmptyView(int), which inflates the empty layout against the
        // bound RecyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.layout_empty_view);
        adapter.setOnItemClickListener(this);

        // 加载数据
        ((NhCartoonPresenter) getPresenter()).loadPage(pageNum);
    }

    @Override
    public NhCartoonPresenter createPresenter() {
        return new NhCartoonPresenter();
    }

    /**
     * The items sit one level deeper than in the joke lists, under the body's pagebean.
     */
    public void showCartoons(NhCartoonBean nhCartoonBean) {
        // 关闭刷新和加载
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // 添加数据源
        List<NhCartoonBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean> contentlistBeans =
                nhCartoonBean.getShowapi_res_body().getPagebean().getContentlist();
        // A null or empty content list adds nothing. The adapter is still notified and the
        // indicators have already been ended.
        if (contentlistBeans != null && contentlistBeans.size() != 0) {
            cartoonList.addAll(contentlistBeans);
        }

        // Full notify, as the page is appended to the rows shown or refills a list that
        // onRefresh() emptied.
        adapter.notifyDataSetChanged();
    }

    /**
     * cartoonList and pageNum are untouched. After a failed load-more from page 20, the next one
     * requests page 21.
     */
    public void showError() {
        // 关闭刷新和加载
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        Toast.makeText(getContext(), R.string.load_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // 加载更多
        pageNum++;
        ((NhCartoonPresenter) getPresenter()).loadPage(pageNum);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 下拉刷新
        cartoonList.clear();
        // Notifying straight after the clear keeps the view from showing rows for removed items
        // while the new page loads.
        adapter.notifyDataSetChanged();
        // The new start page comes from the same 0 to 51 range that initData() uses.
        pageNum = AppUtils.randomInt(52);
        ((NhCartoonPresenter) getPresenter()).loadPage(pageNum);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // No header views are added, so the click position indexes cartoonList directly.
        NhCartoonBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean cartoon = cartoonList.get(position);
        // 打开详情界面
        Intent intent = new Intent(getContext(), NhDetailActivity.class);
        intent.putExtra("title", cartoon.getTitle());
        // Only the title and id are passed, so the detail screen has to fetch anything else it
        // shows.
        intent.putExtra("id", cartoon.getId());
        startActivity(intent);
    }
}
