/*
 * Restores scale 1 (100%), refreshes the label, preview and seek bar, then saves and applies it
 * the same way ApplyConfirmListener does.
 */
package com.fennotix.android.big.font.pro;

import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.Toast;

final class ResetConfirmListener implements DialogInterface.OnClickListener {
	final ResetClickListener parent;

	ResetConfirmListener(ResetClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		parent.activity.scale = 1f;
		String str = Float.toString(parent.activity.scale * 100);
		parent.activity.percentText.setText("Current scale : " + str.substring(0, str.lastIndexOf(".")) + "%");
		// In dp, as the seek listener sets it.
		parent.activity.previewText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, parent.activity.baseTextSize
				* parent.activity.scale);
		// With the seek listener attached, moving to progress 10 fires it only if the position
		// changed, and it then recomputes the same 1.0 scale set above.
		parent.activity.seekBar.setProgress(10);
		Toast.makeText(parent.activity, "wait", Toast.LENGTH_LONG).show();
		parent.activity.prefs.edit().putFloat("scale", parent.activity.scale).commit();

		MainActivity.updateFontScale(parent.activity.scale);
	}
}
