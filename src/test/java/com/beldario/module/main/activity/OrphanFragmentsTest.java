/*
 * Hosts each fragment in a bare FragmentActivity, waits for server data to fill its views, then
 * asserts on texts and adapter counts. The game test also taps the one-time exchange and checks
 * that the shown chance count drops by exactly one.
 */
package com.beldario.module.main.activity;

import static com.beldario.module.main.activity.ScreenProbe.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.module.main.R;
import com.beldario.module.main.fragment.GameFragment;
import com.beldario.module.main.fragment.InteractionFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * M22, M23: GameFragment and InteractionFragment. Only InitIntentService builds them (no tab shows
 * them), so each is added to a plain host activity and made visible as a pager would.
 */
@RunWith(RobolectricTestRunner.class)
public class OrphanFragmentsTest {

    /**
     * commitNow attaches the fragment and creates its view before returning, so getView is
     * non-null afterwards; the visible hint is then set as a pager does when the page becomes
     * current.
     */
    private static <T extends Fragment> T show(T fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        return fragment;
    }

    /**
     * Assumes the view exists and the id is a TextView; otherwise it throws.
     */
    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    // M22: the game page shows the user's chances, the cities and their activities; an exchange uses one chance
    @Test
    public void gamePageShowsChancesAndExchangesOne() throws Exception {
        // Preferences are written before show so the fragment finds the city and token when it
        // loads.
        SharedPreferencesUtil.saveToken("tk-demo-1");
        SharedPreferencesUtil.getInstance().putPreferences("city", "济南");
        SharedPreferencesUtil.getInstance().putPreferences("cityid", "370100");
        SharedPreferencesUtil.getInstance().putPreferences("gamePlay", 0);
        GameFragment game = show(new GameFragment());
        // Waits for all four at once: the city title, a chance text ending in its suffix, at least
        // one laid-out activity row, and exactly two city items.
        until(() -> "济南市活动".equals(text(game, R.id.cityName_tv)) && text(game, R.id.all_limit_tv).endsWith("次")
                && ((RecyclerView) game.getView().findViewById(R.id.action_recyclerView)).getChildCount() > 0
                && ((RecyclerView) game.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        assertEquals("济南市活动", text(game, R.id.cityName_tv));
        // Strips the suffix to get the number, e.g. "3次" gives 3.
        int chances = Integer.parseInt(text(game, R.id.all_limit_tv).replace("次", ""));
        assertEquals(2, ((RecyclerView) game.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Lets 1.1 s of clock pass so the click debounce window is over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        game.getView().findViewById(R.id.selloff_onetime).performClick();
        // Any toast marks the exchange reply; after it the text must read chances - 1, e.g. "3次"
        // becomes "2次".
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals((chances - 1) + "次", text(game, R.id.all_limit_tv));
    }

    // M23: the interaction list shows the server's entries; without them the empty view stays
    @Test
    public void interactionListShowsEntries() throws Exception {
        SharedPreferencesUtil.saveToken("tk-demo-1");
        SharedPreferencesUtil.getInstance().putPreferences("cityid", "370100");
        InteractionFragment inter = show(new InteractionFragment());
        RecyclerView list = inter.getView().findViewById(R.id.recycler_view_inter);
        until(() -> list.getAdapter().getItemCount() > 0);
        // Exactly one entry is expected, and with entries the refresh layout is shown while the
        // empty view stays hidden.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(inter.getView().findViewById(R.id.refresh_inter).isShown());
        assertFalse(inter.getView().findViewById(R.id.honor_empty).isShown());
    }
}
