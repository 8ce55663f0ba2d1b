package com.beldario.module.interaction;

import static com.beldario.module.interaction.InteractKit.layout;
import static com.beldario.module.interaction.InteractKit.signIn;
import static com.beldario.module.interaction.InteractKit.texts;
import static com.beldario.module.interaction.InteractKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldario.module.interaction.activity.EventsListActivity;
import com.beldario.module.interaction.activity.RecomActivity;
import com.beldario.module.interaction.activity.RecomHallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EventsAndRecomTest {

    @Before
    public void signedIn() {
        signIn("tk-demo-1");
    }

    /** The extras StartActUtils.startEventsListActivity sets for a home-grid entry. */
    private static EventsListActivity openEvents(String typeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventsListActivity.class)
                .putExtra("typeId", typeId).putExtra("title", "互动游戏").putExtra("UiType", "jumpi");
        return Robolectric.buildActivity(EventsListActivity.class, intent).setup().get();
    }

    /** X3: the events of a type are listed, and a started one opens its native page (the hall). */
    @Test
    public void eventsOfTypeAreListedAndOpen() {
        EventsListActivity events = openEvents("1");
        RecyclerView list = events.findViewById(R.id.recycler_events);
        waitFor("the events", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, events.findViewById(R.id.refresh_events).getVisibility());
        layout(list);
        assertTrue(texts(list), texts(list).contains("双色球推荐"));

        list.getChildAt(0).performClick();
        Intent hall = InteractKit.nextStarted();
        assertEquals(RecomHallActivity.class.getName(), hall.getComponent().getClassName());
        assertEquals(11, hall.getIntExtra("id", 0));
    }

    /** A type without events shows the empty view and says so. */
    @Test
    public void typeWithoutEventsShowsEmptyView() {
        EventsListActivity events = openEvents("9");
        waitFor("the empty view", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, events.findViewById(R.id.honor_empty).getVisibility());
        assertEquals(View.GONE, events.findViewById(R.id.refresh_events).getVisibility());
    }

    /** X4: all recommendations of a type; the 双色球 card opens the hall of the server's event. */
    @Test
    public void recommendationCardOpensHall() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecomActivity.class).putExtra("id", 1);
        RecomActivity recom = Robolectric.buildActivity(RecomActivity.class, intent).setup().get();
        View card = recom.findViewById(R.id.root_ssq);
        assertEquals(View.VISIBLE, card.getVisibility());
        // Until the server answers, the card opens the hall with the id of the intent (1); then
        // with the event's own id (11).
        waitFor("the hall of the server's event", () -> {
            card.performClick();
            Intent hall = InteractKit.nextStarted();
            return RecomHallActivity.class.getName().equals(hall.getComponent().getClassName())
                    && hall.getIntExtra("id", 0) == 11;
        });
    }
}
