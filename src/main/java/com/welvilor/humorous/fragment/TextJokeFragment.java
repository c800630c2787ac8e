/*
 * Shows a list of text jokes that TextJokePresenter loads page by page, with pull-to-refresh and
 * load-more from the SmartRefreshLayout. Unlike the other lists, paging here is sequential: the
 * first load and every refresh request page 1, and each load-more asks for the next page.
 * showJokes() appends a received page to jokeList, and showError() only stops the indicators and
 * shows a toast. A tap opens DetailActivity with the joke's title and full text.
 */
package com.welvilor.humorous.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvilor.humorous.R;
import com.welvilor.humorous.adapter.TextJokeAdapter;
import com.welvilor.humorous.presenter.TextJokePresenter;
import com.welvilor.humorous.base.BaseFragment;
import com.welvilor.humorous.bean.TextJokeBean;
import com.welvilor.humorous.view.DetailActivity;
import com.welvilor.humorous.widget.ListDividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本段子
 */

public class TextJokeFragment extends BaseFragment
        implements BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    private TextJokeAdapter adapter;
    /**
     * Passed to the adapter in initData(), and every change to it here is followed by
     * notifyDataSetChanged().
     */
    private ArrayList<TextJokeBean.ShowapiResBodyBean.ContentlistBean> jokeList;

    /**
     * Not randomized, so the first request is always for page 1. Load-mores then go 2, 3, 4 and so
     * on.
     */
    private int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_joke_text;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findView(R.id.rv_joke_list);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        // Hands this fragment to the layout. Its onRefresh() below clears the list and reloads
        // page 1, and onLoadMore() loads the next page.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        jokeList = new ArrayList<>();

        // 设置LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // 视图重建时沿用原来的列表, 分割线只加一次
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new ListDividerDecoration(getContext()));
        }

        adapter = new TextJokeAdapter(R.layout.layout_text_joke_item, jokeList);
        // 加载动画
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Binding comes before setEmptyView(int), which inflates the empty layout against the
        // bound RecyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.layout_empty_view);
        adapter.setOnItemClickListener(this);

        // 加载数据
        ((TextJokePresenter) getPresenter()).loadPage(pageNum);

    }

    @Override
    public TextJokePresenter createPresenter() {
        return new TextJokePresenter();
    }

    public void showJokes(TextJokeBean textJokeBeans) {
        // 关闭刷新和加载
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // 添加数据源
        List<TextJokeBean.ShowapiResBodyBean.ContentlistBean> contentlistBeans =
                textJokeBeans.getShowapi_res_body().getContentlist();
        // An empty page appends nothing, but the notify below still runs.
        if (contentlistBeans.size() != 0) {
            jokeList.addAll(contentlistBeans);
        }

        // Full notify, as the page is appended to the rows shown or refills a list that
        // onRefresh() emptied.
        adapter.notifyDataSetChanged();
    }

    /**
     * jokeList and pageNum stay unchanged. After a failed load-more from page 3, the next
     * load-more requests page 4.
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
        ((TextJokePresenter) getPresenter()).loadPage(pageNum);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 下拉刷新
        jokeList.clear();
        // The emptied list is shown at once, so no row refers to removed items while page 1
        // reloads.
        adapter.notifyDataSetChanged();
        // A refresh always returns to page 1, so after scrolling to page 4 a pull-down shows page
        // 1 again.
        pageNum = 1;
        ((TextJokePresenter) getPresenter()).loadPage(pageNum);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // No header views are added, so the click position is a direct index into jokeList.
        TextJokeBean.ShowapiResBodyBean.ContentlistBean joke =
                jokeList.get(position);

        // 打开详情界面
        Intent intent = new Intent(getContext(), DetailActivity.class);
        intent.putExtra("title", joke.getTitle());
        intent.putExtra("text", joke.getText());
        // Type 1 goes with title and text. The image list sends 2 and the GIF list sends 3 to the
        // same DetailActivity.
        intent.putExtra("type", 1);
        startActivity(intent);
    }
}
