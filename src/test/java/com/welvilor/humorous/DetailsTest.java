/*
 * Drives each list page under Robolectric against the local ShowApiStub server. tapRow shows a
 * page, finds which server page its rows are, taps one row and checks the extras of the Intent
 * that the tap starts. open then takes that Intent and launches the named detail screen with it.
 * The tests check the shown title and text, or wait for a decoded picture of the expected Drawable
 * kind, and one test checks that failed fetches on both detail screens end in the load_failed
 * toast.
 */
package com.welvilor.humorous;

import static com.welvilor.humorous.StandIn.api;
import static com.welvilor.humorous.StandIn.fragment;
import static com.welvilor.humorous.StandIn.pageOf;
import static com.welvilor.humorous.StandIn.rows;
import static com.welvilor.humorous.StandIn.showPage;
import static com.welvilor.humorous.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.gson.JsonObject;
import com.welvilor.humorous.view.DetailActivity;
import com.welvilor.humorous.view.MainActivity;
import com.welvilor.humorous.view.NhDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A tap on a row of each list opens its detail screen with that row's content. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    @Test
    public void textJokeRowOpensItsTitleAndText() {
        // Both the app and the assertion pass the text through Html.fromHtml, so markup in the
        // served text does not make the two strings differ.
        JsonObject joke = tapRow(0, 2);
        DetailActivity detail = open(DetailActivity.class);
        assertEquals(joke.get("title").getAsString(), text(detail, R.id.tv_title));
        assertEquals(Html.fromHtml(joke.get("text").getAsString()).toString(), text(detail, R.id.tv_text));
    }

    @Test
    public void imageJokeRowOpensItsPicture() {
        tapRow(1, 1);
        waitForPicture(open(DetailActivity.class), BitmapDrawable.class);
    }

    @Test
    public void gifJokeRowOpensItsAnimation() {
        tapRow(2, 1);
        waitForPicture(open(DetailActivity.class), GifDrawable.class);
    }

    @Test
    public void aPictureOrACartoonThatCanNotBeFetchedEndsInAToast() {
        // Type 2 makes DetailActivity fetch img, and the test expects the fetch of /missing.png to
        // fail and end in the toast.
        Intent intent = new Intent().putExtra("type", 2).putExtra("title", "无").putExtra("img", api().address() + "/missing.png");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(detail.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());

        // With the API on its down path each call answers 404, so the cartoon detail call fails
        // and a second toast appears. apiDown(false) runs before the assertion so that a failing
        // assert cannot leave the API down.
        StandIn.apiDown(true);
        Robolectric.buildActivity(NhDetailActivity.class, new Intent().putExtra("title", "无").putExtra("id", "1")).setup();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        StandIn.apiDown(false);
        assertEquals(detail.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cartoonRowOpensItsTitleAndPictureFromTheDetailCall() {
        JsonObject cartoon = tapRow(3, 1);
        NhDetailActivity detail = open(NhDetailActivity.class);
        waitForPicture(detail, BitmapDrawable.class);
        assertEquals(cartoon.get("title").getAsString(), text(detail, R.id.tv_title));
    }

    private static MainActivity main;

    /** Taps a row of the list on page `position`, checks what the tap hands on, and gives the row's item. */
    private static JsonObject tapRow(int position, int row) {
        main = showPage(position);
        Fragment fragment = fragment(main, position);
        String list = StandIn.LISTS[position];
        // The item comes from the same server page that the rows matched, so it is the item behind
        // the tapped row; pageOf fails the test if the rows match none of the first ten pages.
        JsonObject item = api().page(list, pageOf(list, rows(fragment))).get(row).getAsJsonObject();
        StandIn.tap(fragment, row);
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals(item.get("title").getAsString(), intent.getStringExtra("title"));
        // Cartoons pass their id; image and GIF jokes pass type 2 or 3, which is position + 1,
        // plus their img address; for text jokes only the title is checked here.
        if (position == 3) {
            assertEquals(item.get("id").getAsString(), intent.getStringExtra("id"));
        } else if (position > 0) {
            assertEquals(position + 1, intent.getIntExtra("type", 0));
            assertEquals(item.get("img").getAsString(), intent.getStringExtra("img"));
        }
        return item;
    }

    private static <T extends Activity> T open(Class<T> type) {
        // Unlike peekNextStartedActivity in tapRow, getNextStartedActivity removes the Intent from
        // the queue, so each open consumes one tap.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the picture from the stand-in, not the placeholder, shows. */
    private static void waitForPicture(Activity activity, Class<? extends Drawable> kind) {
        ImageView image = activity.findViewById(R.id.iv_image);
        // A drawable of the right kind with unequal width and height counts as the fetched
        // picture, which requires the served pictures not to be square.
        waitFor(() -> kind.isInstance(image.getDrawable())
                && image.getDrawable().getIntrinsicWidth() != image.getDrawable().getIntrinsicHeight());
    }
}
