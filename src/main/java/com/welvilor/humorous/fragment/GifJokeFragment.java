/*
 * Shows a list of GIF jokes that GifJokePresenter loads page by page, with pull-to-refresh and
 * load-more from the SmartRefreshLayout. initView() finds the views, and initData() builds the
 * adapter, picks a random start page and requests it. Results arrive through showJokes(), which
 * appends to jokeList, or through showError(), which only stops the indicators and shows a toast.
 * Tapping a row opens DetailActivity with that row's title and image.
 */
package com.welvilor.humorous.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvilor.humorous.R;
import com.welvilor.humorous.adapter.GifJokeAdapter;
import com.welvilor.humorous.presenter.GifJokePresenter;
import com.welvilor.humorous.base.BaseFragment;
import com.welvilor.humorous.bean.GifJokeBean;
import com.welvilor.humorous.util.AppUtils;
import com.welvilor.humorous.view.DetailActivity;
import com.welvilor.humorous.widget.ListDividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * gif段子
 */

public class GifJokeFragment extends BaseFragment
        implements BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Passed to the adapter in initData(), and every change to it in this class is followed by
     * notifyDataSetChanged().
     */
    private ArrayList<GifJokeBean.ShowapiResBodyBean.ContentlistBean> jokeList;
    private GifJokeAdapter adapter;

    /**
     * The 1 is replaced in initData() before any load. onLoadMore() then counts up from the random
     * start, for example 17, 18, 19.
     */
    private int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gif_joke;
    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        recyclerView = (RecyclerView) findView(R.id.rv_joke_list);
        // Hands this fragment to the layout. Its onRefresh() below clears the list and loads a
        // new random page, and onLoadMore() loads the next page.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // randomInt(43) below returns 0 to 42, so each time the screen opens it can start on a
        // different page.
        jokeList = new ArrayList<>();

        // 随机页码
        pageNum = AppUtils.randomInt(43);

        // 设置LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // 视图重建时沿用原来的列表, 分割线只加一次
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new ListDividerDecoration(getContext()));
        }

        adapter = new GifJokeAdapter(getContext(), R.layout.layout_gif_joke_item, jokeList);
        // 加载动画
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Binding comes before setEmptyView(int), which inflates the empty layout against the
        // bound RecyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.layout_empty_view);
        adapter.setOnItemClickListener(this);

        // 加载数据
        ((GifJokePresenter) getPresenter()).loadPage(pageNum);
    }

    @Override
    public GifJokePresenter createPresenter() {
        return new GifJokePresenter();
    }

    public void showJokes(GifJokeBean gifJokeBean) {
        // 关闭刷新和加载
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // 添加数据源
        List<GifJokeBean.ShowapiResBodyBean.ContentlistBean> contentlistBeans =
                gifJokeBean.getShowapi_res_body().getContentlist();
        // An empty page appends nothing, but the notify below still runs.
        if (contentlistBeans.size() != 0) {
            jokeList.addAll(contentlistBeans);
        }

        // Full notify, as the page is appended to the rows shown or refills a list that
        // onRefresh() emptied.
        adapter.notifyDataSetChanged();
    }

    /**
     * Leaves jokeList and pageNum unchanged. After a failed load-more from page 5, the next
     * load-more asks for page 6.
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
        ((GifJokePresenter) getPresenter()).loadPage(pageNum);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 下拉刷新
        jokeList.clear();
        // Notifying right after the clear leaves no rows pointing past the emptied list while the
        // new page is in flight.
        adapter.notifyDataSetChanged();
        pageNum = AppUtils.randomInt(43);
        ((GifJokePresenter) getPresenter()).loadPage(pageNum);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes jokeList directly. No header views are added to this adapter, so
        // adapter positions and list indices match.
        GifJokeBean.ShowapiResBodyBean.ContentlistBean joke = jokeList.get(position);

        // 打开详情界面
        Intent intent = new Intent(getContext(), DetailActivity.class);
        // Gif rows send type 3. Image rows send 2 and text rows send 1 to the same DetailActivity.
        intent.putExtra("type", 3);
        intent.putExtra("title", joke.getTitle());
        intent.putExtra("img", joke.getImg());
        startActivity(intent);
    }
}
