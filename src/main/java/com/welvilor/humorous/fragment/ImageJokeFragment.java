/*
 * Shows a list of image jokes that ImageJokePresenter loads page by page, with pull-to-refresh and
 * load-more from the SmartRefreshLayout. initView() wires the views, and initData() sets up the
 * adapter, chooses a random start page and requests it. showJokes() appends a received page to
 * jokeList, and showError() only stops the indicators and shows a toast. jokeList and pageNum hold
 * the state that refresh, load-more and item clicks all use.
 */
package com.welvilor.humorous.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvilor.humorous.R;
import com.welvilor.humorous.adapter.ImageJokeAdapter;
import com.welvilor.humorous.presenter.ImageJokePresenter;
import com.welvilor.humorous.base.BaseFragment;
import com.welvilor.humorous.bean.ImageJokeBean;
import com.welvilor.humorous.util.AppUtils;
import com.welvilor.humorous.view.DetailActivity;
import com.welvilor.humorous.widget.ListDividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ImageJokeFragment extends BaseFragment
        implements BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * The adapter is built over this list in initData(), and each change to it here is followed by
     * notifyDataSetChanged().
     */
    private ArrayList<ImageJokeBean.ShowapiResBodyBean.ContentlistBean> jokeList;
    private ImageJokeAdapter adapter;

    /**
     * Overwritten in initData() before the first request. For example, a random start of 9 becomes
     * 10 and then 11 on later load-mores.
     */
    private int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image_joke;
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
        // randomInt(32) below returns 0 to 31, so the first page varies between openings.
        jokeList = new ArrayList<>();

        // 随机页码
        pageNum = AppUtils.randomInt(32);

        // 设置LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // 视图重建时沿用原来的列表, 分割线只加一次
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new ListDividerDecoration(getContext()));
        }

        adapter = new ImageJokeAdapter(getContext(), R.layout.layout_image_joke_item, jokeList);
        // 加载动画
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Binding comes before setEmptyView(int), which inflates the empty layout against the
        // bound RecyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.layout_empty_view);
        adapter.setOnItemClickListener(this);

        // 加载数据
        ((ImageJokePresenter) getPresenter()).loadPage(pageNum);
    }

    @Override
    public ImageJokePresenter createPresenter() {
        return new ImageJokePresenter();
    }

    /**
     * Ends whichever indicator is active. Only the content list of the response body is read.
     */
    public void showJokes(ImageJokeBean imageJokeBean) {
        // 关闭刷新和加载
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // 添加数据源
        List<ImageJokeBean.ShowapiResBodyBean.ContentlistBean> contentlistBeans =
                imageJokeBean.getShowapi_res_body().getContentlist();
        // An empty page leaves jokeList unchanged, and the notify below still runs.
        if (contentlistBeans.size() != 0) {
            jokeList.addAll(contentlistBeans);
        }

        // Full notify, as the page is appended to the rows shown or refills a list that
        // onRefresh() emptied.
        adapter.notifyDataSetChanged();
    }

    /**
     * jokeList and pageNum stay as they were. After a failed load-more from page 12, the next
     * load-more requests page 13.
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
        ((ImageJokePresenter) getPresenter()).loadPage(pageNum);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 下拉刷新
        jokeList.clear();
        // The clear is shown at once, so no row refers to removed items while the random page
        // loads.
        adapter.notifyDataSetChanged();
        // Draws a new start page from the same range, 0 to 31, that initData() uses.
        pageNum = AppUtils.randomInt(32);
        ((ImageJokePresenter) getPresenter()).loadPage(pageNum);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // No header views are added here, so the click position is a direct index into jokeList.
        ImageJokeBean.ShowapiResBodyBean.ContentlistBean joke = jokeList.get(position);

        // 打开详情界面
        Intent intent = new Intent(getContext(), DetailActivity.class);
        // Type 2 goes with title and img. The GIF list sends 3 and the text list sends 1 to the
        // same DetailActivity.
        intent.putExtra("type", 2);
        intent.putExtra("title", joke.getTitle());
        intent.putExtra("img", joke.getImg());
        startActivity(intent);
    }
}
