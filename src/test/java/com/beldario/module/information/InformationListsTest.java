/*
 * Each test adds one page of the information tab to a plain host activity, waits until its list
 * has rows, lays the views out and then checks the shown texts and the intent a tap starts. Data
 * comes from the test server through the app's own requests. The tests read counters straight from
 * the server before and after, so they check exact increments. The lottery and live room pages are
 * given setUserVisibleHint(true), as the pager would do on showing them, before rows are awaited.
 * Pages with categories are checked on the child fragment of their first tab, which exists only
 * after the pager is laid out.
 */
package com.beldario.module.information;

import static com.beldario.module.information.InfoKit.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beldario.conmonbase.config.api.ApiUrls;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.module.information.mvp.activity.LiveDetailsActivity;
import com.beldario.module.information.mvp.activity.VideoDetailsActivity;
import com.beldario.module.information.mvp.fragment.InfosFragment;
import com.beldario.module.information.mvp.fragment.LiveRoomFragment;
import com.beldario.module.information.mvp.fragment.LotteryVideoFragment;
import com.beldario.module.information.mvp.fragment.NewsInfoFragment;
import com.beldario.module.information.mvp.fragment.RecommendFragment;
import com.beldario.module.information.mvp.fragment.ViedeoFragment;
import com.beldario.sdfc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** I1–I5: the five pages of the information tab, each added to a host as the tab's pager adds it. */
@RunWith(RobolectricTestRunner.class)
public class InformationListsTest {

    /**
     * The saved token is what the article URL carries in the recommend test.
     */
    @Before
    public void signedIn() {
        SharedPreferencesUtil.saveToken("tk-demo-1");
    }

    /**
     * Adapters are set and filled only after the server answers, so the wait checks both a
     * non-null adapter and at least one item before the layout creates the rows.
     */
    private static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        waitFor("rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return layout(list);
    }

    // I1: the draw live plays with its stream URL, its view is recorded, the lottery videos list below
    @Test
    public void lotteryPageStartsTheDrawLiveAndListsDrawVideos() {
        // The baseline is read before the page exists, so the later wait can expect exactly one
        // more view, however many earlier tests recorded.
        int views = count("lottery-service-video-index/videoAndLive/getLive?id=401", "pageView");
        LotteryVideoFragment page = host(LotteryVideoFragment.newInstance("", "0"));
        page.setUserVisibleHint(true);
        RecyclerView videos = list(page.getView(), R.id.video_recycler);
        waitFor("the live header", () -> texts(page.getView()).contains("2020131"));
        // Three items are a title row plus two videos, so the first video sits at position 1,
        // which is the row tapped below.
        waitFor("title row + 2 videos", () -> videos.getAdapter().getItemCount() == 3);
        layout(videos);
        assertTrue(texts(videos).contains("第2020130期双色球开奖视频"));
        assertTrue(texts(page.getView()).contains("今日开奖：|双色球|  第|2020131|期|"));
        // GSYVideoManager is a singleton holding the URL last given to the player, so this checks
        // the page started the live stream.
        assertTrue(GSYVideoManager.instance().getPlayUrl().endsWith("files/l1.m3u8"));
        waitFor("the recorded view", () ->
                count("lottery-service-video-index/videoAndLive/getLive?id=401", "pageView") == views + 1);

        videos.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = nextStarted();
        assertEquals(VideoDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The video id travels as an int extra here, while the config id goes as a string.
        assertEquals(201, open.getIntExtra("id", 0));
    }

    // I2: recommended items; an article opens the article page, a video item the video detail
    @Test
    public void recommendListShowsArticlesAndVideos() {
        RecommendFragment page = host(RecommendFragment.newInstance());
        RecyclerView rows = list(page.getView(), R.id.recycleview);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(rows).contains("双色球第2020130期开奖公告"));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent article = nextStarted();
        assertTrue(article.getComponent().getClassName().endsWith(".WebActivity"));
        // Traced: the article id 101 is appended to ARTICLE_DETAIL_URL, followed by the token
        // saved in setup and type 1.
        assertEquals(ApiUrls.ARTICLE_DETAIL_URL + "101&token=tk-demo-1&type=1", article.getStringExtra("url"));
        // A video item is opened through its inner layout, not through the row's root view.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemtwo_recom_ll).performClick();
        Intent open = nextStarted();
        assertEquals(VideoDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("11", open.getStringExtra("configId"));
    }

    // I3: news categories become tabs; a sort picked from the "阅读量" menu reorders the list
    @Test
    public void newsByCategoryAndSortByReads() {
        NewsInfoFragment page = host(NewsInfoFragment.newInstance());
        ViewPager pager = page.getView().findViewById(R.id.pager_news_info);
        waitFor("category tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertTrue(texts(page.getView()).contains("福彩要闻|公益活动|"));
        layout(pager);
        // The child fragment exists only because layout(pager) made the pager create its first
        // page; before that the list is empty.
        InfosFragment first = (InfosFragment) page.getChildFragmentManager().getFragments().get(0);
        RecyclerView news = list(first.getView(), R.id.infos_recycler);
        assertTrue(texts(news).startsWith("双色球第2020130期开奖公告|"));

        // The sort menu is a PopupWindow, which the shadow application records, so the test can
        // reach its option list.
        first.getView().findViewById(R.id.ll_read).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView options = layout(menu.getContentView().findViewById(R.id.recyclerView));
        options.findViewHolderForAdapterPosition(1).itemView.performClick(); // 从低到高
        // The list is laid out again on every poll, so rows bound after the re-sort are read, not
        // the old ones.
        waitFor("the re-sorted list", () -> texts(layout(news)).startsWith("济南福彩年度工作会议召开|"));
        assertEquals("从低到高", ((TextView) first.getView().findViewById(R.id.tv_read)).getText().toString());
    }

    // I4: video categories become tabs, the first category's videos load, a card opens its detail
    @Test
    public void videosByCategory() {
        ViedeoFragment page = host(ViedeoFragment.newInstance());
        ViewPager pager = page.getView().findViewById(R.id.pager_player);
        waitFor("category tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        layout(pager);
        // The first child fragment is the first category's page, whose list holds that category's
        // videos.
        View first = page.getChildFragmentManager().getFragments().get(0).getView();
        RecyclerView cards = list(first, R.id.fucaivideo_recycler);
        // Each card shows a title and a play count, in the order the server returns.
        assertEquals("第2020130期双色球开奖视频|900次播放|第2020129期双色球开奖视频|700次播放|", texts(cards));
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = nextStarted();
        assertEquals(201, open.getIntExtra("id", 0));
        assertEquals("11", open.getStringExtra("configId"));

        // paging past the end keeps the two cards
        SmartRefreshLayout refresh = first.findViewById(R.id.fucaivideo_refresh);
        // Paging on asks for one more page; once loading ends, the card count shows nothing was
        // added or lost.
        assertTrue(refresh.autoLoadMore());
        waitFor("the end of the list", () -> !refresh.isLoading());
        assertEquals(2, cards.getAdapter().getItemCount());
    }

    // I5: the live room list, with the live state and the counters; a room opens its detail
    @Test
    public void liveRoomList() {
        LiveRoomFragment page = host(LiveRoomFragment.newInstance());
        page.setUserVisibleHint(true);
        RecyclerView rooms = list(page.getView(), R.id.live_room_recycler);
        assertEquals(2, rooms.getAdapter().getItemCount());
        String first = texts(rooms.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(first, first.startsWith("直播中|双色球第2020131期开奖直播|今晚21:15准时开奖|"));
        assertTrue(first, first.contains("|30|")); // shares, not likes
        // Only the first room is live; the second shows no live badge.
        assertFalse(texts(rooms.findViewHolderForAdapterPosition(1).itemView).contains("直播中"));
        rooms.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = nextStarted();
        assertEquals(LiveDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The live id is passed as a string extra, unlike the int video id of the video pages.
        assertEquals("401", open.getStringExtra("liveId"));
    }
}
