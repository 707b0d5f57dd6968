/*
 * Saves the confirmed scale and pushes it to the system font setting; MainActivity reloads the
 * saved value on its next start.
 */
package com.fennotix.android.big.font.pro;

import android.content.DialogInterface;
import android.widget.Toast;

final class ApplyConfirmListener implements DialogInterface.OnClickListener {
	final ApplyClickListener parent;

	ApplyConfirmListener(ApplyClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Seek position 0 yields scale 0, which is raised to 0.2 before saving.
		if (parent.activity.scale == 0) {
			parent.activity.scale = 0.2f;
		}
		Toast.makeText(parent.activity, "wait", Toast.LENGTH_LONG).show();
		parent.activity.prefs.edit().putFloat("scale", parent.activity.scale).commit();

		MainActivity.updateFontScale(parent.activity.scale);
	}
}
