/*
 * Writes error messages to the Android log under the tag tnkad.
 */
package com.tnkfactory.ad;

import android.util.Log;

public class Logger {

	public static void e(String msg) {
		Log.e("tnkad", msg);
	}
}
