/*
 * Records that the user deferred rating, after which MainActivity shows the prompt on later
 * launches only on a random coin flip.
 */
package com.fennotix.android.big.font.pro;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class RateLaterListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	private final SharedPreferences prefs;

	RateLaterListener(MainActivity activity, SharedPreferences sp) {
		this.activity = activity;
		this.prefs = sp;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		prefs.edit().putBoolean("LATER", true).commit();
	}
}
