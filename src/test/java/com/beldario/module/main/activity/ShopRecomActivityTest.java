/*
 * Every test starts from the state built in @Before: a token, a saved city with its id and
 * coordinates, and a ShopRecomActivity whose location request is refused, so its list loads for
 * the saved point. Tests then change the sort, the filter or the search word and wait until the
 * title of the first laid-out station changes, using firstStation as the probe. Menu choices are
 * made by binding and clicking the private menu adapters' rows directly, without opening their
 * popups.
 */
package com.beldario.module.main.activity;

import static com.beldario.module.main.activity.ScreenProbe.texts;
import static com.beldario.module.main.activity.ScreenProbe.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.module.main.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** M18: recommended stations with their sort and filter menus, and the station search with its local history. */
@RunWith(RobolectricTestRunner.class)
public class ShopRecomActivityTest {

    private ShopRecomActivity shop;

    @Before
    public void openWithLocationRefused() throws Exception {
        SharedPreferencesUtil.saveToken("tk-demo-1");
        SharedPreferencesUtil.getInstance().putPreferences("city", "济南市");
        SharedPreferencesUtil.getInstance().putPreferences("cityid", "370100");
        // The saved point the list is loaded for once location is refused.
        SharedPreferencesUtil.getInstance().putPreferences("ShouYeLongitudedian", "117.1201");
        SharedPreferencesUtil.getInstance().putPreferences("ShouYeLatitudedian", "36.6512");
        shop = Robolectric.buildActivity(ShopRecomActivity.class).setup().get();
        // the person refuses the location request: the saved city and point are used
        shop.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        // Tests that read firstStation at once rely on this wait having seen the expected top row.
        until(() -> "37010001号站点".equals(firstStation()));
    }

    private String firstStation() {
        // Reads laid-out child 0, so it reflects the top row on screen, not adapter data; null
        // while no rows are laid out.
        RecyclerView list = shop.findViewById(R.id.shop_recom_recycler);
        return list.getChildCount() == 0 ? null
                : ((TextView) list.getChildAt(0).findViewById(R.id.item_tv_title)).getText().toString();
    }

    /** Taps a row of one of the two filter menus (the rows its popup shows). */
    private void pick(String menu, int row) throws Exception {
        // Reads the private adapter by field name, makes a holder in a throwaway FrameLayout with
        // view type 0, binds the row position and clicks its item view, so that row's click
        // listener runs as in a popup tap.
        java.lang.reflect.Field f = ShopRecomActivity.class.getDeclaredField(menu);
        f.setAccessible(true);
        RecyclerView.Adapter adapter = (RecyclerView.Adapter) f.get(shop);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(shop), 0);
        adapter.bindViewHolder(holder, row);
        holder.itemView.performClick();
    }

    // M18: nearest first, with title, heat, address and distance
    @Test
    public void nearestStationsFirst() {
        assertEquals("37010001号站点", firstStation());
        assertTrue(texts(shop.findViewById(R.id.shop_recom_recycler)).containsAll(java.util.Arrays.asList(
                "人气：980", "济南市历下区泉城路1号", "距离0.00km")));
    }

    // rule: popularity and distance orders, province-wide or in the saved city only
    @Test
    public void sortAndFilterMenus() throws Exception {
        pick("rangeMenuAdapter", 1); // 全省人气从低到高
        until(() -> "37010003号站点".equals(firstStation()));
        assertEquals("37010003号站点", firstStation());

        pick("specMenuAdapter", 1); // 从远到近
        until(() -> "37020001号站点".equals(firstStation()));
        assertEquals("37020001号站点", firstStation());

        // The city-wide choice must drop stations of other cities, which the check after the wait
        // confirms.
        pick("rangeMenuAdapter", 2); // 全市人气从高到低
        until(() -> "37010001号站点".equals(firstStation()));
        assertEquals("37010001号站点", firstStation());
        // Only laid-out rows are searched, so this checks what is on screen.
        assertFalse(texts(shop.findViewById(R.id.shop_recom_recycler)).contains("37020001号站点"));
    }

    // M18: the search screen keeps its history and hands the words back; the list keeps matching stations
    @Test
    public void searchReturnsWordsAndKeepsHistory() throws Exception {
        // Built on its own; the test passes its result intent to shop itself through
        // onActivityResult with request code 1002.
        Activity search = Robolectric.buildActivity(ShopSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("市中");
        // Lets 1.1 s of clock pass so the click debounce window is over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        search.findViewById(R.id.ibtn_submit).performClick();
        assertTrue(search.isFinishing());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("市中", result.getStringExtra("input"));
        // The history is stored as a JSON array string under this key.
        assertEquals("[\"市中\"]", SharedPreferencesUtil.getInstance().getPreferences("shop_search_address", ""));

        shop.onActivityResult(1002, Activity.RESULT_OK, result);
        until(() -> "37010002号站点".equals(firstStation()));
        // Exactly one station matches the word.
        assertEquals(1, ((RecyclerView) shop.findViewById(R.id.shop_recom_recycler)).getAdapter().getItemCount());
    }

    // rule: a search nothing matches shows the empty view
    @Test
    public void searchWithoutMatchShowsEmptyView() throws Exception {
        // A word no station contains, so the list ends empty and the empty view shows.
        shop.onActivityResult(1002, Activity.RESULT_OK, new Intent().putExtra("input", "不存在的站点"));
        until(() -> shop.findViewById(R.id.ll_empty).isShown());
        assertTrue(shop.findViewById(R.id.ll_empty).isShown());
    }
}
