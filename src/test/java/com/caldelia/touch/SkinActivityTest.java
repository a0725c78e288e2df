/*
 * Checks SkinActivity under Robolectric against a preset score: the score text, which skins show
 * in colour rather than as their _bnw images, and that tapping an unlocked skin starts
 * MainActivity with its drawable in "ResId" while a locked one shows "not enough score". It also
 * covers the back and information buttons. Scores are stored through MainActivityTest.saveScore
 * before setup, and dialogs are looked up through MainActivityTest.shows.
 */
package com.caldelia.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkinActivityTest {

    private static SkinActivity open(int score) {
        MainActivityTest.saveScore(score);
        return Robolectric.buildActivity(SkinActivity.class).setup().get();
    }

    /**
     * Returns the resource id the view's drawable was created from, which Robolectric records only
     * for drawables loaded from resources.
     */
    static int image(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns the intent the click started, or null when the click started no activity.
     */
    private static Intent click(SkinActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheScoreAndUnlockedSkinsInColour() {
        // At 250 the skins for 100 and 250 are in colour; pic4 and pic6 stay _bnw.
        SkinActivity activity = open(250);
        assertEquals("Your score: 250", ((TextView) activity.findViewById(R.id.scr)).getText().toString());
        assertEquals(R.drawable.pic2, image(activity, R.id.iv_pic2));
        assertEquals(R.drawable.pic3, image(activity, R.id.iv_pic3));
        assertEquals(R.drawable.pic4_bnw, image(activity, R.id.iv_pic4));
        assertEquals(R.drawable.pic6_bnw, image(activity, R.id.iv_pic6));
    }

    @Test
    public void unlockedSkinsStartTheGameAndLockedOnesDoNot() {
        // At 100 both bskin100 (pic2) and bskin0 (pic1) are open, while bskin250 starts nothing
        // and shows the dialog instead.
        SkinActivity activity = open(100);
        Intent skin = click(activity, R.id.bskin100);
        assertEquals(MainActivity.class.getName(), skin.getComponent().getClassName());
        assertEquals(R.drawable.pic2, skin.getIntExtra("ResId", 0));
        assertEquals(R.drawable.pic1, click(activity, R.id.bskin0).getIntExtra("ResId", 0));

        assertNull(click(activity, R.id.bskin250));
        assertTrue(MainActivityTest.shows(activity, "not enough score"));
    }

    @Test
    public void backReturnsToTheGame() {
        Intent back = click(open(0), R.id.bckbtn);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Back starts MainActivity without a "ResId" extra.
        assertFalse(back.hasExtra("ResId"));
    }

    @Test
    public void informationTellsHowSkinsUnlock() {
        Intent info = click(open(0), R.id.infbtn);
        assertEquals(InfromationActivity.class.getName(), info.getComponent().getClassName());

        InfromationActivity screen = Robolectric.buildActivity(InfromationActivity.class, info).setup().get();
        // The information text is read from the first child of the content view; passing it as the
        // message prints it if the check fails.
        String text = ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
        assertTrue(text, text.contains("100, 250, 500, 1000 and 2000"));
    }
}
