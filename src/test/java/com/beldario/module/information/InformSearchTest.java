/*
 * Robolectric tests drive the search activity the way the app opens it. Each test asks
 * StartActUtils for a search start, takes the intent that reached the application through
 * nextStarted, and builds InformSearchActivity from it. Words go in through the editor's search
 * action or a hot word tap, and results are read as joined TextView texts. The tests share the
 * saved token and the "search_history" preference: setup sets both before every test, and the
 * history tests check what the page wrote back to the preference.
 */
package com.beldario.module.information;

import static com.beldario.module.information.InfoKit.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.module.information.mvp.activity.InformSearchActivity;
import com.beldario.module.information.mvp.activity.InformSearchMoreActivity;
import com.beldario.sdfc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** I6–I7: search (global or news-only), hot words, local history, and more results of one module. */
@RunWith(RobolectricTestRunner.class)
public class InformSearchTest {

    /**
     * Runs before each test, so a search starts signed in and with no remembered words, whatever
     * an earlier test left in the preferences.
     */
    @Before
    public void signedInWithoutHistory() {
        SharedPreferencesUtil.saveToken("tk-demo-1");
        SharedPreferencesUtil.getInstance().putPreferences("search_history", "");
    }

    /** Opens the search page the way the home and information search boxes do. */
    private static Activity open(String type) {
        // The start is read back from the application, so the activity gets the intent with the
        // extras the app put on it, including the search type.
        StartActUtils.startActSearch(null, type);
        return Robolectric.buildActivity(InformSearchActivity.class, nextStarted()).setup().get();
    }

    /**
     * onEditorAction with IME_ACTION_SEARCH reaches the same editor listener the keyboard's search
     * key would, with no key event needed.
     */
    private static void search(Activity page, String word) {
        EditText box = page.findViewById(R.id.search_tv);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * The results list stays hidden until an answer arrives, so waiting for VISIBLE marks the end
     * of the search; the layout then creates the view holders that later lookups by position need.
     */
    private static RecyclerView results(Activity page) {
        RecyclerView list = page.findViewById(R.id.contentRecycleview);
        waitFor("search results", () -> list.getVisibility() == View.VISIBLE);
        return layout(list);
    }

    // I6: global search from a hot word; one section per module, the word goes into the history
    @Test
    public void globalSearchFromHotWord() {
        // Type "0" is the global search; it shows three hot words, where the news-only type "1"
        // shows two.
        Activity page = open("0");
        ViewGroup hot = page.findViewById(R.id.flowLayout);
        waitFor("hot words", () -> hot.getChildCount() == 3);
        assertEquals("双色球|开奖直播|福彩站|", texts(hot));
        // Tapping the first hot word searches it, so that word is stored as the single entry of
        // the history JSON array.
        hot.getChildAt(0).performClick();
        String shown = texts(results(page));
        // Each section title is its own TextView, so matching the title with its "|" separator
        // avoids hits inside longer texts.
        for (String section : new String[]{"资讯|", "视频|", "直播|", "新手专区|", "开奖|"}) {
            assertTrue(section + " in " + shown, shown.contains(section));
        }
        assertTrue(shown.contains("三分钟学会双色球"));
        assertEquals("[\"双色球\"]", SharedPreferencesUtil.getInstance().getPreferences("search_history", ""));
    }

    // I6: type 1 searches news only, with the news hot words
    @Test
    public void newsOnlySearch() {
        Activity page = open("1");
        ViewGroup hot = page.findViewById(R.id.flowLayout);
        waitFor("hot words", () -> hot.getChildCount() == 2);
        search(page, "公益");
        // The exact match shows that only the news section came back, with one row: a title and
        // its time.
        assertEquals("资讯|福彩助学公益行|2020-10-28 15:00:00|", texts(results(page)));
    }

    // rule: signed out, a result opens the login; once signed in, the same result opens itself
    @Test
    public void resultTapAfterSigningInOpensTheResult() {
        SharedPreferencesUtil.saveToken("");
        Activity page = open("1");
        search(page, "公益");
        RecyclerView sections = results(page);
        // The first section holds its own RecyclerView, which the outer layout does not fill, so
        // it is laid out before its first row is read.
        RecyclerView rows = layout((RecyclerView) sections.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.contentitemRecycleview));
        View row = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_ll);
        row.performClick();
        assertEquals("com.beldario.module.main.activity.LoginActivity", nextStarted().getComponent().getClassName());
        // The same row view is tapped again after the token is saved, so the second start shows
        // the sign-in state is read at tap time, and the token then goes into the article URL.
        SharedPreferencesUtil.saveToken("tk-demo-1");
        row.performClick();
        Intent article = nextStarted();
        assertEquals("com.beldario.module.main.activity.WebActivity", article.getComponent().getClassName());
        assertTrue(article.getStringExtra("url"), article.getStringExtra("url").contains("token=tk-demo-1"));
    }

    // rule: an empty keyword is refused with a prompt, nothing is searched or remembered
    @Test
    public void emptyKeywordIsRefused() {
        Activity page = open("0");
        search(page, "");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals("", SharedPreferencesUtil.getInstance().getPreferences("search_history", ""));
        // The history panel stays up, since nothing was searched.
        assertEquals(View.VISIBLE, page.findViewById(R.id.history_ll).getVisibility());
    }

    // rule: history is newest first, without repeats, at most six; a row can be deleted; it is kept
    @Test
    public void historyDedupesOrdersCapsAndDeletes() {
        Activity page = open("1");
        // Trace: after the sixth word the list is 己戊丁丙乙甲; the repeated 丙 moves to the front
        // (丙己戊丁乙甲) instead of being added twice, and 庚 then pushes out 甲, the seventh, giving
        // 庚丙己戊丁乙.
        for (String w : new String[]{"甲", "乙", "丙", "丁", "戊", "己", "丙", "庚"}) {
            search(page, w);
        }
        RecyclerView rows = layout((RecyclerView) page.findViewById(R.id.recordRecycleview));
        assertEquals("庚|丙|己|戊|丁|乙|", texts(rows));
        // Position 1 is 丙; deleting it writes the remaining five straight back to the preference.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.del_history).performClick();
        assertEquals("[\"庚\",\"己\",\"戊\",\"丁\",\"乙\"]",
                SharedPreferencesUtil.getInstance().getPreferences("search_history", ""));
        // A fresh activity reads the list from the preference, which shows the deletion was kept.
        Activity again = open("1");
        assertEquals("庚|己|戊|丁|乙|", texts(layout((RecyclerView) again.findViewById(R.id.recordRecycleview))));
    }

    // I7: a section with more results opens the module's full list, paged to its end
    @Test
    public void moreResultsOfOneModule() {
        Activity page = open("0");
        search(page, "福");
        RecyclerView sections = results(page);
        View stations = null;
        // Sections are found by title rather than by position; if two matched, the last one would
        // win.
        for (int i = 0; i < sections.getAdapter().getItemCount(); i++) {
            View row = sections.findViewHolderForAdapterPosition(i).itemView;
            if (texts(row).startsWith("站点|")) {
                stations = row;
            }
        }
        assertNotNull(texts(sections), stations);
        // The section shows three of the four stations, which is why it offers the "more" link.
        assertEquals(3, ((RecyclerView) stations.findViewById(R.id.contentitemRecycleview)).getAdapter().getItemCount());
        stations.findViewById(R.id.tv_seach_more).performClick();
        Intent more = nextStarted();
        assertEquals(InformSearchMoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("7", more.getStringExtra("moduleType"));

        Activity list = Robolectric.buildActivity(InformSearchMoreActivity.class, more).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        waitFor("all stations", () -> rows.getAdapter().getItemCount() == 4);
        assertTrue(texts(layout(rows)).contains("ID:37020001|"));
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshll);
        // autoLoadMore returns true when it starts a load; the next page is empty, so loading ends
        // and the count stays at four.
        assertTrue(refresh.autoLoadMore());
        waitFor("the empty last page", () -> !refresh.isLoading());
        assertEquals(4, rows.getAdapter().getItemCount());
    }
}
