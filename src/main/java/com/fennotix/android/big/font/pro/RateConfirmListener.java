/*
 * Opens this app's store page when the user agrees to rate, and records HAS_RATE so MainActivity
 * does not show the prompt again.
 */
package com.fennotix.android.big.font.pro;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

final class RateConfirmListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	private final String packageName;
	private final SharedPreferences prefs;

	RateConfirmListener(MainActivity activity, String pkgName, SharedPreferences sp) {
		this.activity = activity;
		this.packageName = pkgName;
		this.prefs = sp;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		try {
			// The first try targets the store app package directly; if startActivity throws, for
			// example when that app is absent, the catch retries with any app that handles market
			// links.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
			intent.setPackage("com.android.vending");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
			// Set only after a successful start, so if both attempts fail the prompt can return on
			// a later launch.
			prefs.edit().putBoolean("HAS_RATE", true).commit();
		} catch (Exception e) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://details?id=" + packageName));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
				prefs.edit().putBoolean("HAS_RATE", true).commit();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
