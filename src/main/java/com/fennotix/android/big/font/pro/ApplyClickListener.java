/*
 * Asks the user to confirm the scale the activity currently holds; the positive button hands off
 * to ApplyConfirmListener and the negative one only closes the dialog.
 */
package com.fennotix.android.big.font.pro;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

final class ApplyClickListener implements OnClickListener {
	final MainActivity activity;

	ApplyClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// For scale 1.5 the string is "150.0", and the substring before the last dot gives "150".
		String value = Float.toString(activity.scale * 100);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Tip")
				.setMessage("Are you sure to scale font size to" + value.substring(0, value.lastIndexOf(".")) + "% ?")
				.setPositiveButton("Yeah Sure!", new ApplyConfirmListener(this)).setNegativeButton("Not now!", null);
		builder.show();
	}
}
