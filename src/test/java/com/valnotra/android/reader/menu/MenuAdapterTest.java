/*
 * Builds a RecyclerView over a MenuAdapter with three items in a plain Robolectric activity, then
 * taps the second and third rows. It checks that both taps are reported in order while only the
 * second row's title stays checked, so HELP reports its tap but does not take the selection.
 */
package com.valnotra.android.reader.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.android.reader.R;
import com.valnotra.common.base.MenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The drawer menu: a tapped item is reported and becomes the checked one, except help and settings. */
@RunWith(RobolectricTestRunner.class)
public class MenuAdapterTest {
    /**
     * Stops the Koin that the application started for this test.
     */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void tapSelectsItemButHelpKeepsSelection() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<MenuItem> clicked = new ArrayList<>();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // clicked::add records each item the adapter reports, in tap order.
        list.setAdapter(new MenuAdapter(new ArrayList<>(Arrays.asList(MenuItem.BOOKSHELF, MenuItem.REDEEM, MenuItem.HELP)), 0, clicked::add));
        activity.setContentView(list);
        // A manual measure and layout pass, repeated after each click, binds the rows so
        // getChildAt and the checked states reflect the adapter's current state.
        layout(list);

        list.getChildAt(1).performClick();
        layout(list);
        list.getChildAt(2).performClick();
        layout(list);

        assertEquals(Arrays.asList(MenuItem.REDEEM, MenuItem.HELP), clicked);
        // After REDEEM and then HELP, the first row has lost its check and HELP never took it.
        assertFalse(title(list, 0).isChecked());
        assertTrue(title(list, 1).isChecked());
        assertFalse(title(list, 2).isChecked());
    }

    private static void layout(RecyclerView list) {
        // At 480 by 800 exactly, the three rows are all laid out as children, so a child index is
        // the adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private static CheckedTextView title(RecyclerView list, int position) {
        return list.getChildAt(position).findViewById(R.id.title);
    }
}
