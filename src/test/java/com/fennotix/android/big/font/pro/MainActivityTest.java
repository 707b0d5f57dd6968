/*
 * Robolectric tests that drive MainActivity through launch, seek bar moves and dialog clicks, then
 * check the scale it shows and the shared preferences it writes. The "spScale" file holds the
 * saved scale read at launch, and the "commentSp" file decides whether the rate prompt opens.
 * launchRated marks the app as rated first, so the dialog fetched after a button click is that
 * button's confirmation and not the rate prompt. Each click idles the main looper so the handler's
 * work has finished before the asserts run.
 */
package com.fennotix.android.big.font.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * setup() takes the activity through create, start and resume, so any dialog shown at launch
	 * is already open when this returns.
	 */
	private static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Launches with the rate prompt already answered, so only the main screen's dialogs show. */
	private static MainActivity launchRated() {
		// commit() writes synchronously, so the flag is stored before the activity reads it during
		// launch.
		prefs("commentSp").edit().putBoolean("HAS_RATE", true).commit();
		return launch();
	}

	private static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks a screen button, then answers the confirmation dialog it opens. */
	private static void answer(MainActivity activity, int buttonId, int which) {
		activity.findViewById(buttonId).performClick();
		// Takes the most recently shown dialog, which is the one the click just opened.
		click(ShadowAlertDialog.getLatestAlertDialog(), which);
	}

	private static String percent(MainActivity activity) {
		return ((TextView) activity.findViewById(R.id.tvPercent)).getText().toString();
	}

	@Test
	public void launchShowsDefaultOrSavedScale() {
		MainActivity activity = launchRated();
		assertEquals("Current scale : 100%", percent(activity));
		// Progress is the scale times ten, so 1.0 shows as progress 10 and 1.5 shows as 15.
		assertEquals(10, activity.seekBar.getProgress());

		prefs("spScale").edit().putFloat("scale", 1.5f).commit();
		// The second launch reads the 1.5 committed just above, so the seek bar starts at 15 and
		// the text shows 150%.
		activity = launch();
		assertEquals(1.5f, activity.scale, 0f);
		assertEquals("Current scale : 150%", percent(activity));
		assertEquals(15, activity.seekBar.getProgress());
	}

	@Test
	public void seekBarSetsScaleTextAndPreview() {
		MainActivity activity = launchRated();
		activity.seekBar.setProgress(15);
		assertEquals(1.5f, activity.scale, 0f);
		assertEquals("Current scale : 150%", percent(activity));
		// The preview's text size tracks the scale and is 30 px at 1.5.
		assertEquals(30f, activity.previewText.getTextSize(), 0.01f);
	}

	@Test
	public void applyConfirmSavesScaleAndRaisesZero() {
		MainActivity activity = launchRated();
		activity.seekBar.setProgress(15);
		answer(activity, R.id.btnApply, AlertDialog.BUTTON_POSITIVE);
		assertEquals(1.5f, prefs("spScale").getFloat("scale", 0f), 0f);
		assertEquals("wait", ShadowToast.getTextOfLatestToast());

		// Progress 0 does not give a zero scale: applying it saves 0.2.
		activity.seekBar.setProgress(0);
		answer(activity, R.id.btnApply, AlertDialog.BUTTON_POSITIVE);
		assertEquals(0.2f, activity.scale, 0f);
		assertEquals(0.2f, prefs("spScale").getFloat("scale", 0f), 0f);
	}

	@Test
	public void notNowChangesNothing() {
		MainActivity activity = launchRated();
		activity.seekBar.setProgress(15);
		answer(activity, R.id.btnApply, AlertDialog.BUTTON_NEGATIVE);
		answer(activity, R.id.btnNormal, AlertDialog.BUTTON_NEGATIVE);
		// Declining both dialogs writes nothing, yet the unsaved 1.5 from the seek bar stays in
		// the activity.
		assertFalse(prefs("spScale").contains("scale"));
		assertEquals(1.5f, activity.scale, 0f);
		assertEquals(15, activity.seekBar.getProgress());
	}

	@Test
	public void resetConfirmRestoresDefaultScale() {
		// A non-default saved scale lets the reset show a real change back to 1.0.
		prefs("spScale").edit().putFloat("scale", 1.5f).commit();
		MainActivity activity = launchRated();
		answer(activity, R.id.btnNormal, AlertDialog.BUTTON_POSITIVE);
		assertEquals(1f, activity.scale, 0f);
		assertEquals("Current scale : 100%", percent(activity));
		assertEquals(10, activity.seekBar.getProgress());
		assertEquals(1f, prefs("spScale").getFloat("scale", 0f), 0f);
	}

	@Test
	public void ratePromptLaterOrRate() {
		MainActivity activity = launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Rate " + activity.getTitle(), shadowOf(dialog).getTitle().toString());
		// The prompt cannot be cancelled, so only its buttons close it.
		assertFalse(shadowOf(dialog).isCancelable());
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertTrue(prefs("commentSp").getBoolean("LATER", false));

		// Clearing the flags makes the prompt open again on the next launch.
		prefs("commentSp").edit().clear().commit();
		activity = launch();
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
		assertEquals("com.android.vending", intent.getPackage());
		assertTrue(prefs("commentSp").getBoolean("HAS_RATE", false));

		// Clearing the recorded dialogs means a null result shows that this launch opened no
		// dialog at all.
		ShadowAlertDialog.reset();
		launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
