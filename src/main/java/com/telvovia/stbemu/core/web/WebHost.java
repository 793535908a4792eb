/*
 * A WebView that turns on JavaScript and shows a progress dialog while a page loads. After each
 * load it hides the dialog and runs one script: the reader's template first, then each registered
 * ScreenBase's template in the order the bridges were added. Load errors show the error
 * description as a toast. resize and move post their layout changes so they run on the view's
 * thread.
 */
package com.telvovia.stbemu.core.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dream.ott.stb.R;
import com.telvovia.stbemu.bridge.ScreenBase;
import com.telvovia.stbemu.core.web.contract.DialogView;
import com.telvovia.stbemu.core.web.contract.ResourceReader;

import java.util.ArrayList;
import java.util.List;

public class WebHost extends WebView {

	private final List<ScreenBase> bridges = new ArrayList<>();

	public WebHost(Context context, ResourceReader reader, DialogView dialogView) {
		super(context);
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				dialogView.showProgress(context, R.string.loading_msg);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				dialogView.hideProgress();
				// The script is rebuilt on every finished load, so the latest bridge list is used.
				// It runs again when a page finishes twice.
				StringBuilder script = new StringBuilder(reader.readTemplate());
				for (ScreenBase bridge : bridges) {
					script.append(bridge.getTemplate());
				}
				evaluateJavascript(script.toString(), null);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				dialogView.showToast(context, description);
			}
		});
	}

	@Override
	public void addJavascriptInterface(Object bridge, String name) {
		// Every object becomes visible to scripts. Only ScreenBase objects are also kept so their
		// templates can be injected.
		super.addJavascriptInterface(bridge, name);
		if (bridge instanceof ScreenBase) {
			bridges.add((ScreenBase) bridge);
		}
	}

	// A page calls its bridges on a background thread: views change on the main thread.
	public void resize(int width, int height) {
		post(() -> {
			// The current params are changed and set back, so the new size triggers a layout pass.
			ViewGroup.LayoutParams params = getLayoutParams();
			params.width = width;
			params.height = height;
			setLayoutParams(params);
		});
	}

	public void move(int x, int y) {
		post(() -> {
			setX(x);
			setY(y);
		});
	}
}
