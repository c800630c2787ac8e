/*
 * Checks the main screen's pages and the paging of each list against the ShowApiStub server.
 * pageThrough shows a page, finds which server page its rows are and pulls up at the list's end to
 * append the next page. At the top it makes one refresh fail while the API is down and a second
 * one succeed. It returns the page that the successful refresh shows.
 */
package com.welvilor.humorous;

import static com.welvilor.humorous.StandIn.LISTS;
import static com.welvilor.humorous.StandIn.PAGES;
import static com.welvilor.humorous.StandIn.apiDown;
import static com.welvilor.humorous.StandIn.fragment;
import static com.welvilor.humorous.StandIn.list;
import static com.welvilor.humorous.StandIn.pageOf;
import static com.welvilor.humorous.StandIn.pull;
import static com.welvilor.humorous.StandIn.rows;
import static com.welvilor.humorous.StandIn.showPage;
import static com.welvilor.humorous.StandIn.titles;
import static com.welvilor.humorous.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static showapi.ShowApiStub.PAGE_SIZE;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvilor.humorous.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The start and the four lists: each fills from the stand-in, refreshes on a pull down and loads more on a pull up. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Test
    public void startShowsFourTitledPagesAndTextJokesFromPageOne() {
        MainActivity activity = showPage(0);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(adapter.getPageTitle(i).toString());
            assertEquals(PAGES[i], adapter.getItem(i).getClass());
        }
        assertEquals(Arrays.asList("文本段子", "图片段子", "gif段子", "内涵漫画"), titles);
        // The first list must equal page 1 of list 341-1, so the app's first load asks for page 1,
        // not page 0.
        assertEquals(titles("341-1", 1), rows(fragment(activity, 0)));
    }

    @Test
    public void textJokesPageThrough() {
        // Only the text list pins the refreshed page to 1; the other lists are checked for
        // appending and recovery, but their refreshed page is not asserted.
        assertEquals(1, pageThrough(0));
    }

    @Test
    public void imageJokesPageThrough() {
        pageThrough(1);
    }

    @Test
    public void gifJokesPageThrough() {
        pageThrough(2);
    }

    @Test
    public void cartoonsPageThrough() {
        pageThrough(3);
    }

    /** Pulls up at the list's end, then down at its top; gives the page that the refresh showed. */
    private static int pageThrough(int position) {
        Fragment fragment = fragment(showPage(position), position);
        String list = LISTS[position];
        SmartRefreshLayout layout = fragment.getView().findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = list(fragment);
        List<String> rows = rows(fragment);
        int page = pageOf(list, rows);

        // Scrolling to the last row of the first page and waiting until the list cannot scroll
        // further puts it at its end, where an upward drag loads more instead of scrolling.
        recyclerView.scrollToPosition(PAGE_SIZE - 1);
        waitFor(() -> !recyclerView.canScrollVertically(1));
        pull(layout, false);
        // Two pages' worth of rows means the next page was appended; the rows must be the first
        // page followed by page + 1, in order.
        waitFor(() -> rows(fragment).size() == 2 * PAGE_SIZE);
        rows.addAll(titles(list, page + 1));
        assertEquals(rows, rows(fragment));

        recyclerView.scrollToPosition(0);
        waitFor(() -> !recyclerView.canScrollVertically(-1));
        // A refresh that fails: a row tapped while it is pending opens nothing, the failure shows
        // and the next pull down refreshes again.
        apiDown(true);
        pull(layout, true);
        recyclerView.getChildAt(0).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(fragment.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
        apiDown(false);
        pull(layout, true);
        // Getting back to one page of rows shows that the refresh replaced the list rather than
        // adding to it.
        waitFor(() -> rows(fragment).size() == PAGE_SIZE);
        return pageOf(list, rows(fragment));
    }
}
