/*
 * Starts a WebHost as the whole screen, with asset-backed resources and a progress dialog handler,
 * and registers a ScreenBridge on it. It then loads the portal URI from the launching intent, or
 * the bundled index.html page when the intent carries none.
 */
package com.telvovia.stbemu;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.telvovia.stbemu.bridge.ScreenBridge;
import com.telvovia.stbemu.core.web.WebHost;
import com.telvovia.stbemu.core.web.contract.ResourceReader;
import com.telvovia.stbemu.ui.base.AssetTemplateReader;
import com.telvovia.stbemu.ui.base.BaseProgressDialogHandler;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ResourceReader reader = new AssetTemplateReader(this);
		WebHost webHost = new WebHost(this, reader, new BaseProgressDialogHandler(this, reader) {});
		setContentView(webHost);
		// The name screenBridge is what page scripts call. It is registered before any load
		// because WebView adds interfaces to the next page it loads.
		webHost.addJavascriptInterface(new ScreenBridge(webHost), "screenBridge");
		Uri portal = getIntent().getData();
		if (portal != null) {
			webHost.loadUrl(portal.toString());
		} else {
			// With the asset base URL, relative links inside index.html resolve to the app's
			// assets.
			webHost.loadDataWithBaseURL("file:///android_asset/", reader.readAsset("index.html"), "text/html", "utf-8", null);
		}
	}
}
