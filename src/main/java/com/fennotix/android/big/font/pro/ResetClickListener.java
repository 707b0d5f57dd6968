/*
 * Asks the user to confirm a return to the default scale; the positive button runs
 * ResetConfirmListener and the negative one only closes the dialog.
 */
package com.fennotix.android.big.font.pro;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

final class ResetClickListener implements OnClickListener {
	final MainActivity activity;

	ResetClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Tip").setMessage("Are you sure to restore font size to default value ?")
				.setPositiveButton("Yeah Sure!", new ResetConfirmListener(this)).setNegativeButton("Not now!", null);
		builder.show();
	}
}
