// Stand-in for the Umeng analytics SDK, which no registry here serves: it only logs the
// session's pause and resume that MainActivity reports, and sends nothing.
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public final class a {
	public static void a(Context context) {
		Log.i("Analytics", "pause " + context.getClass().getName());
	}

	public static void b(Context context) {
		Log.i("Analytics", "resume " + context.getClass().getName());
	}
}
