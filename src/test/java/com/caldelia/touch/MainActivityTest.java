/*
 * Drives MainActivity under Robolectric with a score preset in the "MyAwhScore" preferences under
 * "score", then checks the shown and stored score, the click sound, the milestone dialog, the
 * skins button, the own-image path and the "ResId" skin extra. Each test calls saveScore before
 * building the activity, because setup runs onCreate, which shows the stored value. The @Before
 * hook captures the created MediaPlayer in clickSound for the tap test. saveScore and shows are
 * package-private so SkinActivityTest can reuse them.
 */
package com.caldelia.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Holds the last MediaPlayer created during the current test, so a test can check whether it
     * is playing after a tap.
     */
    private MediaPlayer clickSound;

    @Before
    public void registerClickSound() {
        // The host's part: Robolectric plays media only once its info is known.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Each newly created player overwrites the field, so it always refers to the most recent
        // one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> clickSound = player);
    }

    /**
     * commit writes synchronously, so the score is already stored when the next activity reads it.
     */
    static void saveScore(int score) {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyAwhScore", Context.MODE_PRIVATE)
                .edit().putInt("score", score).commit();
    }

    /**
     * The score must be saved before setup, because setup runs the lifecycle that reads and shows
     * it.
     */
    private static MainActivity open(int score) {
        saveScore(score);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Dialog fragments are added and removed through pending transactions, so these are run first;
     * otherwise a dialog just shown would not yet be found by its tag, or a dismissed one would
     * still be.
     */
    static boolean shows(AppCompatActivity activity, String tag) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    @Test
    public void opensWithTheSavedScoreOrZero() {
        // Nothing is saved here, so the score falls back to 0; the action bar is expected to be
        // hidden.
        MainActivity fresh = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("0", text(fresh, R.id.nb));
        assertFalse(fresh.getSupportActionBar().isShowing());

        MainActivity saved = open(42);
        assertEquals("42", text(saved, R.id.nb));
        assertEquals("42", text(saved, R.id.nb2));
        assertEquals("42", text(saved, R.id.nb3));
    }

    @Test
    public void tapAddsOneShowsSavesAndClicks() {
        // Starting from 7, one tap should give 8 in both views and in the preferences, and should
        // start the click sound.
        MainActivity activity = open(7);
        activity.findViewById(R.id.bt).performClick();

        assertEquals("8", text(activity, R.id.nb));
        assertEquals("8", text(activity, R.id.nb3));
        assertEquals(8, activity.getSharedPreferences("MyAwhScore", Context.MODE_PRIVATE).getInt("score", 0));
        assertTrue(clickSound.isPlaying());
    }

    @Test
    public void tapOntoAMilestoneUnlocksASkinOnce() {
        // A tap from 99 reaches 100, a milestone, so the "unlocked skin" dialog appears; the next
        // tap reaches 101 and must not show it again.
        MainActivity activity = open(99);
        activity.findViewById(R.id.bt).performClick();
        assertTrue(shows(activity, "unlocked skin"));

        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("unlocked skin")).dismiss();
        activity.findViewById(R.id.bt).performClick();
        assertFalse(shows(activity, "unlocked skin"));
    }

    @Test
    public void skinsButtonOpensSkinActivity() {
        MainActivity activity = open(0);
        activity.findViewById(R.id.skinsbtn).performClick();

        assertEquals(SkinActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The skins button is expected to log under tag "TAG" a message containing "wasn't loaded"
        // before it opens the skins screen.
        assertTrue(ShadowLog.getLogsForTag("TAG").get(0).msg.contains("wasn't loaded"));
    }

    @Test
    public void ownImageNeedsAScoreOf5000() {
        // 4999 is one below the 5000 needed for an own image, so the click shows "not enough
        // score" and starts nothing.
        MainActivity activity = open(4999);
        activity.findViewById(R.id.custom_skin).performClick();
        assertTrue(shows(activity, "not enough score"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void ownImageIsPickedOnceThePermissionIsGranted() {
        // With the permission granted in advance, the click skips the request and goes straight to
        // the image picker, started for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = open(5000);
        activity.findViewById(R.id.custom_skin).performClick();

        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        ImageView img = activity.findViewById(R.id.img);
        Drawable before = img.getDrawable();
        // A cancelled result must leave the very same drawable instance in place.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertSame(before, img.getDrawable());

        // An android.resource URI for pic4 lets Robolectric load the picked image as that
        // resource, so the check can compare resource ids.
        Uri picked = Uri.parse("android.resource://com.caldelia.touch/" + R.drawable.pic4);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(R.drawable.pic4, shadowOf(img.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void ownImageAsksForThePermissionAndARefusalIsShown() {
        // With no permission granted, the click asks for READ_EXTERNAL_STORAGE instead of opening
        // the picker.
        MainActivity activity = open(5000);
        activity.findViewById(R.id.custom_skin).performClick();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Request code 1001 with a denial shows "permission denied"; the same code with a grant
        // then opens the picker.
        activity.onRequestPermissionsResult(1001, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(shows(activity, "permission denied"));

        activity.onRequestPermissionsResult(1001, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void wearsOnlyAPicSkinFromTheIntent() {
        // A pic3 id in "ResId" is worn, while the pic3_bnw id is ignored and the image stays pic1.
        Intent skin = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("ResId", R.drawable.pic3);
        MainActivity worn = Robolectric.buildActivity(MainActivity.class, skin).setup().get();
        assertEquals(R.drawable.pic3, SkinActivityTest.image(worn, R.id.img));

        Intent other = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("ResId", R.drawable.pic3_bnw);
        MainActivity kept = Robolectric.buildActivity(MainActivity.class, other).setup().get();
        assertEquals(R.drawable.pic1, SkinActivityTest.image(kept, R.id.img));
    }
}
