package com.welvilor.humorous;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvilor.humorous.fragment.GifJokeFragment;
import com.welvilor.humorous.fragment.ImageJokeFragment;
import com.welvilor.humorous.fragment.NhCartoonFragment;
import com.welvilor.humorous.fragment.TextJokeFragment;
import com.welvilor.humorous.view.MainActivity;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import showapi.ShowApiStub;

/** Test helpers: the API stand-in that the app is pointed at, and ways to wait on and drive the lists. */
public final class StandIn {

    public static final Class<?>[] PAGES = {TextJokeFragment.class, ImageJokeFragment.class, GifJokeFragment.class, NhCartoonFragment.class};
    public static final String[] LISTS = {"341-1", "341-2", "341-3", "978"};
    public static final int[] LIST_IDS = {R.id.rv_joke_list, R.id.rv_joke_list, R.id.rv_joke_list, R.id.rv_cartoon_list};
    public static final int[] TITLE_IDS = {R.id.tv_joke_title, R.id.tv_joke_title, R.id.tv_joke_title, R.id.tv_cartoon_title};

    private static ShowApiStub api;

    private StandIn() {
    }

    public static synchronized ShowApiStub api() {
        if (api == null) {
            try {
                api = new ShowApiStub(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("showapi.host", api.address());
        }
        return api;
    }

    /** Points the app at the stand-in, or at a path of it that answers each call with 404. */
    public static void apiDown(boolean down) {
        System.setProperty("showapi.host", api().address() + (down ? "/down" : ""));
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Starts the app and shows page `position`, waiting for each list that the pager makes to load. */
    public static MainActivity showPage(int position) {
        apiDown(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewPager pager = activity.findViewById(R.id.view_pager);
        for (int i = 0; i <= position; i++) {
            pager.setCurrentItem(i, false);
            for (final Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (position(fragment) >= 0) {
                    waitFor(() -> !rows(fragment).isEmpty());
                }
            }
        }
        return activity;
    }

    public static Fragment fragment(MainActivity activity, int position) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (position(fragment) == position) {
                return fragment;
            }
        }
        throw new AssertionError("page " + position + " is not made");
    }

    /** The page that a list fragment stands on. */
    public static int position(Fragment fragment) {
        return Arrays.asList(PAGES).indexOf(fragment.getClass());
    }

    public static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(LIST_IDS[position(fragment)]);
    }

    /** The titles that the list's adapter shows, each row bound as the list binds it. */
    public static List<String> rows(Fragment fragment) {
        RecyclerView list = list(fragment);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView title = holder.itemView.findViewById(TITLE_IDS[position(fragment)]);
            if (title != null) {
                rows.add(title.getText().toString());
            }
        }
        return rows;
    }

    /** The titles that the stand-in serves on a page, as the lists show them. */
    public static List<String> titles(String list, int page) {
        List<String> titles = new ArrayList<>();
        for (JsonElement item : api().page(list, page)) {
            titles.add(item.getAsJsonObject().get("title").getAsString().replace("（共5图）", ""));
        }
        return titles;
    }

    /** The page of the stand-in's list whose titles the rows are. */
    public static int pageOf(String list, List<String> rows) {
        for (int page = 0; page < 10; page++) {
            if (titles(list, page).equals(rows)) {
                return page;
            }
        }
        fail("not a page of " + list + ": " + rows);
        return -1;
    }

    /** A finger drag on the refresh layout, down the screen (a pull down) or up it. */
    public static void pull(SmartRefreshLayout layout, boolean down) {
        float from = down ? 100 : 400;
        float to = down ? 400 : 100;
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, (from + to) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, to, 0));
    }

    /** Taps row `position` of the list as laid out on screen. */
    public static void tap(Fragment fragment, int position) {
        RecyclerView list = list(fragment);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        row.performClick();
    }
}
