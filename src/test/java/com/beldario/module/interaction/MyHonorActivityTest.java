/*
 * Signs in a seeded token, opens the honour screen, and waits until its record list reaches four
 * rows. It then checks that the empty view is gone, and that the laid-out texts begin with the two
 * totals and include both issues.
 */
package com.beldario.module.interaction;

import static com.beldario.module.interaction.InteractKit.layout;
import static com.beldario.module.interaction.InteractKit.signIn;
import static com.beldario.module.interaction.InteractKit.texts;
import static com.beldario.module.interaction.InteractKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldario.module.interaction.activity.MyHonorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyHonorActivityTest {

    /** X6: my totals (honours, hits) and my recommendations with the draw of each issue. */
    @Test
    public void showsMyTotalsAndRecords() {
        // The token is saved before the activity is built, so the screen's setup already finds a
        // signed-in user.
        signIn("tk-demo-1");
        MyHonorActivity mine = Robolectric.buildActivity(MyHonorActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.my_honor_recycler);
        waitFor("my records", () -> list.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, mine.findViewById(R.id.root_empty).getVisibility());
        layout(list);
        String shown = texts(list);
        // startsWith requires the totals to be the first texts under the list, ahead of any record
        // row.
        assertTrue(shown, shown.startsWith("2|历史荣誉|4|历史命中|"));
        assertTrue(shown, shown.contains("第2020131期"));
        assertTrue(shown, shown.contains("第2020130期") && shown.contains("荣誉值 2"));
    }
}
