/*
 * Robolectric tests that start MainActivity from an intent and take the WebHost out of the content
 * frame. They call its WebViewClient callbacks directly to check the loaded URL, the bridge, the
 * progress dialog, the injected script and the error toast. They also check the asset start page
 * and ScreenBridge sizing. idleMainLooper runs posted main-thread work before each check.
 */
package com.telvovia.stbemu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import com.telvovia.stbemu.bridge.ScreenBridge;
import com.telvovia.stbemu.core.web.WebHost;
import com.telvovia.stbemu.ui.base.AssetTemplateReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private static WebHost start(Intent intent) {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		// setContentView puts the WebHost as the first child of the content frame.
		return (WebHost) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void opensPortalWithBridgeAndDialogs() {
		String url = "http://localhost/portal";
		WebHost host = start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		ShadowWebView web = shadowOf(host);
		assertEquals(url, web.getLastLoadedUrl());
		assertTrue(host.getSettings().getJavaScriptEnabled());
		assertTrue(web.getJavascriptInterface("screenBridge") instanceof ScreenBridge);

		WebViewClient client = web.getWebViewClient();
		client.onPageStarted(host, url, null);
		idleMainLooper();
		Dialog first = ShadowDialog.getLatestDialog();
		// A second page start is expected to replace the first dialog rather than stack a second
		// one on top of it.
		client.onPageStarted(host, url, null);
		idleMainLooper();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertFalse(first.isShowing());
		assertTrue(dialog.isShowing());
		assertEquals("Please wait", shadowOf(dialog).getTitle());
		// Expected text of the loading_msg string that onPageStarted passes.
		assertEquals("Loading the portal", shadowOf((ProgressDialog) dialog).getMessage());

		client.onPageFinished(host, url);
		// Finishing twice must not fail once the dialog is already hidden. Only the last evaluated
		// script is checked.
		client.onPageFinished(host, url);
		idleMainLooper();
		assertFalse(dialog.isShowing());
		String script = web.getLastEvaluatedJavascript();
		assertTrue(script.contains("window.gSTB") && script.contains("screenBridge.resizeTo"));

		client.onReceivedError(host, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url);
		idleMainLooper();
		assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void opensStartPageWithoutAddress() {
		WebHost host = start(new Intent());
		ShadowWebView.LoadDataWithBaseURL page = shadowOf(host).getLastLoadDataWithBaseURL();
		assertEquals("file:///android_asset/", page.baseUrl);
		assertTrue(page.data.contains("No portal address was given"));
		// A missing asset is expected to read as an empty string instead of throwing.
		assertEquals("", new AssetTemplateReader(host.getContext()).readAsset("missing.html"));
	}

	@Test
	@Config(qualifiers = "w320dp-h480dp-mdpi")
	public void screenBridgeSizesAndMovesHost() {
		WebHost host = start(new Intent());
		ScreenBridge bridge = (ScreenBridge) shadowOf(host).getJavascriptInterface("screenBridge");
		assertEquals(320, bridge.getWidth());
		assertEquals(480, bridge.getHeight());

		// A zero width is expected to leave the host at MATCH_PARENT rather than shrink it to
		// nothing.
		bridge.resizeTo(0, 200);
		idleMainLooper();
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, host.getLayoutParams().width);
		bridge.resizeTo(300, 200);
		bridge.moveTo(10, 20);
		// One idle runs both posted changes in the order they were posted.
		idleMainLooper();
		assertEquals(300, host.getLayoutParams().width);
		assertEquals(200, host.getLayoutParams().height);
		assertEquals(10f, host.getX(), 0);
		assertEquals(20f, host.getY(), 0);
	}
}
