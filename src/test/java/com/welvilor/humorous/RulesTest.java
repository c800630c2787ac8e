/*
 * Checks edge rules directly: list fragments ignoring empty or null content, DetailPresenter after
 * detachView, the rounding of AppUtils.dpToPx and where AppUtils.getAppDir puts files. The
 * presenter tests build a type 1 DetailActivity, so the screen starts no fetch of its own and only
 * the presenter's call reaches the server.
 */
package com.welvilor.humorous;

import static com.welvilor.humorous.StandIn.fragment;
import static com.welvilor.humorous.StandIn.rows;
import static com.welvilor.humorous.StandIn.showPage;
import static com.welvilor.humorous.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.google.gson.Gson;
import com.welvilor.humorous.bean.GifJokeBean;
import com.welvilor.humorous.bean.NhCartoonBean;
import com.welvilor.humorous.fragment.GifJokeFragment;
import com.welvilor.humorous.fragment.NhCartoonFragment;
import com.welvilor.humorous.presenter.DetailPresenter;
import com.welvilor.humorous.util.AppUtils;
import com.welvilor.humorous.view.DetailActivity;
import com.welvilor.humorous.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

/** The rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void anEmptyPageOrANullCartoonListLeavesTheListAsItWas() {
        // showPage(3) walks through all four pages and waits on each, so both the GIF and cartoon
        // fragments exist and have loaded before their rows are recorded.
        MainActivity activity = showPage(3);
        Gson gson = new Gson();
        GifJokeFragment gifs = (GifJokeFragment) fragment(activity, 2);
        List<String> gifRows = rows(gifs);
        gifs.showJokes(gson.fromJson("{'showapi_res_body':{'contentlist':[]}}", GifJokeBean.class));
        assertEquals(gifRows, rows(gifs));

        NhCartoonFragment cartoons = (NhCartoonFragment) fragment(activity, 3);
        List<String> cartoonRows = rows(cartoons);
        // An empty pagebean leaves contentlist null, and an empty contentlist is the second case;
        // neither call may change the rows.
        cartoons.showCartoons(gson.fromJson("{'showapi_res_body':{'pagebean':{}}}", NhCartoonBean.class));
        cartoons.showCartoons(gson.fromJson("{'showapi_res_body':{'pagebean':{'contentlist':[]}}}", NhCartoonBean.class));
        assertEquals(cartoonRows, rows(cartoons));
    }

    @Test(expected = IllegalStateException.class)
    public void aDetachedPresenterHasNoView() {
        Intent intent = new Intent().putExtra("type", 1).putExtra("title", "无").putExtra("text", "无");
        DetailPresenter presenter = new DetailPresenter();
        presenter.attachView(Robolectric.buildActivity(DetailActivity.class, intent).setup().get());
        presenter.detachView();
        // The test passes only if loadContent throws IllegalStateException once the view is
        // detached.
        presenter.loadContent(StandIn.api().address() + "/pic.png");
    }

    @Test
    public void aResponseThatComesAfterTheViewHasClosedIsDropped() {
        Intent intent = new Intent().putExtra("type", 1).putExtra("title", "无").putExtra("text", "无");
        DetailPresenter presenter = new DetailPresenter();
        presenter.attachView(Robolectric.buildActivity(DetailActivity.class, intent).setup().get());
        presenter.loadContent(StandIn.api().address() + "/pic.png");
        presenter.detachView();
        // The stand-in answers within the second, after the screen has closed.
        long end = System.currentTimeMillis() + 1000;
        // waitFor keeps running the main looper for that second, so any callback that the late
        // response posts runs inside this test and would fail it by throwing.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dpToPxRoundsToTheNearestPixel() {
        Context context = RuntimeEnvironment.getApplication();
        // At hdpi the density is 1.5: 3 dp gives 4.5, which must become 5, and 0.9 dp gives 1.35,
        // which must become 1, so the result is rounded to the nearest pixel, not truncated (4) or
        // rounded up (2).
        assertEquals(5, AppUtils.dpToPx(context, 3));
        assertEquals(1, AppUtils.dpToPx(context, 0.9f));
    }

    @Test
    public void appDirIsOnExternalStorageOnlyWhenItIsMounted() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File appDir = AppUtils.getAppDir(context);
        // When storage is mounted the result is HumorBox on external storage and must already
        // exist as a directory; when unmounted the cache directory is used instead.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "HumorBox"), appDir);
        assertTrue(appDir.isDirectory());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertEquals(context.getCacheDir(), AppUtils.getAppDir(context));
    }
}
