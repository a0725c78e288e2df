/*
 * Checks under Robolectric that the custom screen's skin button starts MainActivity with an
 * "imagePick" extra of "pick", and that its back button starts SkinActivity.
 */
package com.caldelia.touch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CutsomActivityTest {

    @Test
    public void skinPicksTheImageAndBackGoesToTheSkins() {
        CutsomActivity activity = Robolectric.buildActivity(CutsomActivity.class).setup().get();

        activity.findViewById(R.id.skin_btn).performClick();
        Intent skin = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), skin.getComponent().getClassName());
        assertEquals("pick", skin.getStringExtra("imagePick"));

        // getNextStartedActivity pops the recorded intents one at a time, so after the first was
        // taken this call sees only the intent started by the back click.
        activity.findViewById(R.id.custom_back).performClick();
        assertEquals(SkinActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
