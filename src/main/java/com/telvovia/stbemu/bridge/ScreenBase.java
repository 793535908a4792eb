/*
 * Base class for objects exposed to page scripts through a WebHost. It holds a Screen with the
 * display's real pixel size, and each subclass supplies script text that WebHost runs after every
 * page load.
 */
package com.telvovia.stbemu.bridge;

import android.util.DisplayMetrics;

import com.telvovia.stbemu.core.web.WebHost;
import com.telvovia.stbemu.util.AppUtils;

public abstract class ScreenBase {

	protected final WebHost window;
	private final Screen screen = new Screen();

	public ScreenBase(WebHost webHost) {
		this.window = webHost;
	}

	protected final Screen getScreen() {
		return screen;
	}

	public abstract String getTemplate();

	public final class Screen {

		/**
		 * Stays 0 until update runs.
		 */
		public int width;
		public int height;

		public void update() {
			DisplayMetrics metrics = new DisplayMetrics();
			// getRealMetrics includes the area taken by system bars.
			AppUtils.getDisplay(window.getContext()).getRealMetrics(metrics);
			width = metrics.widthPixels;
			height = metrics.heightPixels;
		}
	}
}
