/*
 * Hosts a font-scale screen whose scale field is shared with the seek, apply and reset listeners,
 * which update a percent label and preview text from it. Confirmed changes are saved under "scale"
 * and passed to updateFontScale, which rewrites the system configuration through reflection. On
 * start the saved scale is restored, and a rating prompt may appear depending on flags in
 * "commentSp".
 */
package com.fennotix.android.big.font.pro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Random;

public class MainActivity extends Activity {

	TextView previewText;

	private Button applyButton;
	private Button resetButton;
	SeekBar seekBar;
	TextView percentText;

	/**
	 * Shared with the seek, apply and reset listeners; 1 means 100%, and seek progress maps to it
	 * as progress / 10.
	 */
	float scale = 1f;
	/**
	 * Preview size in dp at scale 1; the preview is drawn at baseTextSize * scale, so 1.5 gives
	 * 30dp.
	 */
	int baseTextSize = 20;

	SharedPreferences prefs;

	/**
	 * Resolves a resource by name in this package at runtime; getIdentifier returns 0 when none
	 * matches.
	 */
	private int getResId(String resName, String resType) {
		return getResources().getIdentifier(resName, resType, getPackageName());
	}

	// Sets the system-wide font scale through the hidden activity manager API,
	// falling back to updateConfiguration when updatePersistentConfiguration fails.
	static void updateFontScale(float fontscale) {
		try {
			Method getDefault = Class.forName("android.app.ActivityManagerNative").getDeclaredMethod("getDefault");
			getDefault.setAccessible(true);
			Object oIActivityManager = getDefault.invoke(null);
			// getDeclaredMethod only finds methods declared on the manager's own runtime class,
			// not inherited ones.
			Method getConfiguration = oIActivityManager.getClass().getDeclaredMethod("getConfiguration");
			getConfiguration.setAccessible(true);
			// Starting from the live system configuration means only fontScale changes, and all
			// other settings are passed back as read.
			Configuration config = (Configuration) getConfiguration.invoke(oIActivityManager);
			Field fontScale = config.getClass().getDeclaredField("fontScale");
			fontScale.setAccessible(true);
			fontScale.set(config, fontscale);
			Method updatePersistentConfiguration = oIActivityManager.getClass().getDeclaredMethod(
					"updatePersistentConfiguration", Configuration.class);
			updatePersistentConfiguration.setAccessible(true);
			updatePersistentConfiguration.invoke(oIActivityManager, config);
		} catch (Exception e2) {
			e2.printStackTrace();

			try {
				Method getDefault = Class.forName("android.app.ActivityManagerNative")
						.getDeclaredMethod("getDefault");
				getDefault.setAccessible(true);
				Object oIActivityManager = getDefault.invoke(null);
				Method getConfiguration = oIActivityManager.getClass().getDeclaredMethod("getConfiguration");
				getConfiguration.setAccessible(true);
				Configuration config = (Configuration) getConfiguration.invoke(oIActivityManager);
				Field fontScale = config.getClass().getDeclaredField("fontScale");
				fontScale.setAccessible(true);
				fontScale.set(config, fontscale);
				Method updatePersistentConfiguration = oIActivityManager.getClass().getDeclaredMethod(
						"updateConfiguration", Configuration.class);
				updatePersistentConfiguration.setAccessible(true);
				updatePersistentConfiguration.invoke(oIActivityManager, config);

				Method updateConfiguration = oIActivityManager.getClass().getDeclaredMethod("updateConfiguration",
						Configuration.class);
				updateConfiguration.setAccessible(true);
				updateConfiguration.invoke(oIActivityManager, config);
			} catch (Exception e) {
				// Failures here are only printed, so callers get no signal, and the saved
				// preference stays even if the system scale is unchanged.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		previewText = this.findViewById(R.id.tvPreviewContent);

		applyButton = this.findViewById(R.id.btnApply);
		resetButton = this.findViewById(R.id.btnNormal);

		seekBar = this.findViewById(R.id.seekBar);
		percentText = this.findViewById(R.id.tvPercent);

		prefs = getSharedPreferences("spScale", MODE_PRIVATE);
		// Falls back to 1 (100%) before anything has been saved.
		this.scale = prefs.getFloat("scale", 1f);
		String value = Float.toString(scale * 100);
		percentText.setText("Current scale : " + value.substring(0, value.lastIndexOf(".")) + "%");
		// Progress is scale times ten cast to int, so a stored 1.5 sets progress 15.
		seekBar.setProgress((int) (this.scale * 10));
		// The listener is not set yet, so the preview is sized here, in dp as the listener does.
		previewText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, baseTextSize * scale);

		seekBar.setOnSeekBarChangeListener(new ScaleSeekListener(this));

		applyButton.setOnClickListener(new ApplyClickListener(this));

		resetButton.setOnClickListener(new ResetClickListener(this));

		final SharedPreferences sp = getSharedPreferences("commentSp", MODE_PRIVATE);
		boolean hasRate = sp.getBoolean("HAS_RATE", false);
		boolean hasLater = sp.getBoolean("LATER", false);
		boolean showRate = false;
		// HAS_RATE blocks the prompt for good; otherwise the prompt always shows, unless LATER is
		// set, in which case a time-seeded coin flip decides on each launch.
		if (!hasRate) {
			showRate = true;
			if (hasLater) {
				showRate = new Random(System.currentTimeMillis()).nextBoolean();
			}
		}

		if (showRate) {
			final String pkgName = getPackageName();
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Rate " + this.getTitle());
			View v = LayoutInflater.from(MainActivity.this).inflate(getResId("rate_dialog", "layout"), null);
			builder.setView(v);

			builder.setPositiveButton(getResId("rate_confirm", "string"), new RateConfirmListener(this, pkgName, sp))
					.setNegativeButton(getResId("rate_cancel", "string"), new RateLaterListener(this, sp));

			// Not cancelable, so the back key cannot close it and one of the two button listeners
			// decides the outcome.
			builder.setCancelable(false);
			builder.show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the onResume call so the analytics agent can track each visible session.
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
}
