/*
 * Robolectric tests that drive the app through its real views. The search field is a field
 * initialiser, so JUnit sets up a fresh SearchActivity for each test method. A search checks a
 * type radio button, types text and taps search. Details are opened by tapping the second result
 * of an empty search in the second type. Database effects are read back as the collected, browsed
 * and downloaded flags of the row named 湖泊, joined into a three-character string.
 */
package com.prilania.vtbwallpaperfour;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Environment;
import android.view.*;
import android.widget.*;
import com.prilania.vtbwallpaperfour.ui.mime.collection.CollectionActivity;
import com.prilania.vtbwallpaperfour.ui.mime.search.SearchActivity;
import com.prilania.vtbwallpaperfour.ui.mime.wallpaperDetails.WallpaperDetailsActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final SearchActivity search = setupActivity(SearchActivity.class);

    private static void tap(Activity a, int id) throws Exception {
        // An id of 0 only pumps the looper without clicking anything.
        if (id != 0) a.findViewById(id).performClick();
        // Sixty rounds of 20 ms real sleep, each followed by running all main-thread tasks
        // including delayed ones. This lets work posted from background threads, such as the
        // presenter's download and Glide loads, finish before the assertions.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(20);
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        }
    }

    private ViewGroup search(int type, String text) throws Exception {
        ((RadioButton) search.<ViewGroup>findViewById(R.id.rg_type).getChildAt(type)).setChecked(true);
        search.<EditText>findViewById(R.id.et_search).setText(text);
        tap(search, R.id.tv_search);
        return search.findViewById(R.id.rv_all);
    }

    private Activity openDetails() throws Exception {
        // marks() assumes the picture opened here is the one named 湖泊.
        search(1, "").getChildAt(1).performClick();
        // Robolectric records a started activity rather than running it, so the details screen is
        // built from the recorded intent.
        Activity a = buildActivity(WallpaperDetailsActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        tap(a, 0);
        return a;
    }

    private String marks() {
        // The same database file name reaches the DAO's database, and || joins the three flags.
        // For example, "110" means collected and browsed but not downloaded.
        return DatabaseUtils.stringForQuery(search.openOrCreateDatabase("wallpaper.db", 0, null), "select collected||browsed||downloaded from wallpaper where name=?", new String[]{"湖泊"});
    }

    @Test
    public void searchShowsMatchesInTheTypesLayoutAndWarnsOnNone() throws Exception {
        // The first search creates the fragment and must show the warning. The second search uses
        // the same type, so it must reuse the same grid and hide the warning.
        ViewGroup grid = search(0, "沙漠");
        View warn = search.findViewById(R.id.ll_search_warn);
        assertEquals(View.VISIBLE, warn.getVisibility());
        assertSame(grid, search(0, "星"));
        assertEquals(View.GONE, warn.getVisibility());
        assertEquals(2, grid.getChildCount());
        View item = grid.getChildAt(1);
        assertNotNull(((ImageView) item).getDrawable());
        // Type 0 cells are taller than wide while type 3 cells are square, so the item shape
        // depends on the type.
        assertTrue(item.getHeight() > item.getWidth());
        item = search(3, "开").getChildAt(0);
        assertEquals(item.getWidth(), item.getHeight());
    }

    @Test
    public void detailsRecordTheBrowseThenCollectAndUncollect() throws Exception {
        Activity a = openDetails();
        assertNotNull(a.<ImageView>findViewById(R.id.iv_details).getDrawable());
        tap(a, R.id.iv_details_collection);
        // Running CollectionActivity is what sets collected; opening the details screen has
        // already set browsed, which gives "110".
        buildActivity(CollectionActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        assertEquals("110", marks());
        a = openDetails();
        // Collecting an already collected picture shows a confirm dialog, and its positive button
        // clears collected, which leaves "010".
        tap(a, R.id.iv_details_collection);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        tap(a, R.id.iv_details_back);
        assertEquals(R.mipmap.ic_collection_three, shadowOf(a.<ImageView>findViewById(R.id.iv_details_collection).getDrawable()).getCreatedFromResId());
        assertEquals("010", marks());
        assertTrue(a.isFinishing());
    }

    @Test
    public void downloadAndShareSaveOneJpegOnceGranted() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures/dearxy");
        Activity a = openDetails();
        tap(a, R.id.iv_details_download);
        // Without the storage permission nothing is written, and list() is null because the folder
        // does not exist yet.
        assertNull(dir.list());
        // XXPermissionManager checks the permission again on each tap, so granting it between taps
        // is enough for the next download.
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        tap(a, R.id.iv_details_download);
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("011", marks());
        tap(a, R.id.iv_details_share);
        // Download followed by share leaves exactly one file in the folder.
        assertEquals(1, dir.list().length);
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream URI is built from the file provider authority and the pictures path,
        // and it ends with the saved file's name.
        assertEquals("content://com.txjhnsq.wodmbz.fileProvider/pictures/dearxy/" + dir.list()[0], send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }
}
