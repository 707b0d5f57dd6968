/*
 * Maps seek progress to the activity's scale and previews it live; nothing is saved or applied
 * until Apply is confirmed.
 */
package com.fennotix.android.big.font.pro;

import android.util.TypedValue;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

final class ScaleSeekListener implements OnSeekBarChangeListener {
	final MainActivity activity;

	ScaleSeekListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Runs for programmatic changes too, since fromUser is ignored; progress 15 gives 1.5,
		// shown as "150%" with a 30dp preview.
		activity.scale = progress / 10f;

		String value = Float.toString(activity.scale * 100);
		activity.percentText.setText("Current scale : " + value.substring(0, value.lastIndexOf(".")) + "%");
		activity.previewText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, activity.baseTextSize * activity.scale);
	}

	public final void onStartTrackingTouch(SeekBar seekBar) {

	}

	public final void onStopTrackingTouch(SeekBar seekBar) {

	}
}
