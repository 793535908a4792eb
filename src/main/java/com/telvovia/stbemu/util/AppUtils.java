/*
 * Static helpers. Stream reading goes through an AssetTemplateReader built without a context, and
 * the default display comes from the WindowManager service.
 */
package com.telvovia.stbemu.util;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.telvovia.stbemu.ui.base.AssetTemplateReader;

import java.io.IOException;
import java.io.InputStream;

public final class AppUtils {

	public static String readStream(InputStream is) throws IOException {
		return new AssetTemplateReader(null).readStream(is);
	}

	public static Display getDisplay(Context context) {
		return context.getSystemService(WindowManager.class).getDefaultDisplay();
	}
}
