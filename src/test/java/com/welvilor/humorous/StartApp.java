package com.welvilor.humorous;

import static com.welvilor.humorous.StandIn.fragment;
import static com.welvilor.humorous.StandIn.list;
import static com.welvilor.humorous.StandIn.waitFor;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welvilor.humorous.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, run by `mvn -q test -Dtest=StartApp` (plain `mvn test` leaves it out): starts the API
 * stand-in, launches MainActivity under Robolectric pointed at it, waits until the first list has
 * loaded and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = StandIn.showPage(0);
        RecyclerView rows = list(fragment(activity, 0));
        waitFor(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_joke_title) != null);

        System.out.println("API stand-in: " + System.getProperty("showapi.host"));
        System.out.println("== " + activity.getTitle() + " ==");
        ViewPager pager = activity.findViewById(R.id.view_pager);
        PagerAdapter pages = pager.getAdapter();
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < pages.getCount(); i++) {
            tabs.append(i == pager.getCurrentItem() ? "[" + pages.getPageTitle(i) + "]" : " " + pages.getPageTitle(i) + " ");
        }
        System.out.println(tabs);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            System.out.println("- " + ((TextView) row.findViewById(R.id.tv_joke_title)).getText()
                    + ": " + ((TextView) row.findViewById(R.id.tv_joke_text)).getText());
        }
    }
}
