/*
 * Exposes the screen size and window resize and move calls to JavaScript in a web page, and
 * supplies a script template that is read once from a raw resource when the class loads. Width and
 * height come from the screen object of the base class, which the constructor updates first.
 * Resize and move requests go to the inherited window object.
 */
package com.telvovia.stbemu.bridge;

import android.util.DisplayMetrics;
import android.view.Display;
import android.webkit.JavascriptInterface;

import com.dream.ott.stb.R;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.core.web.WebHost;
import com.telvovia.stbemu.util.AppUtils;

import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

/**
 * Interface to expose via JavaScript binding
 */

public final class ScreenBridge extends ScreenBase {

    /**
     * Shared by every instance; set to an empty string if reading the resource throws.
     */
    private static String screenTemplate;

    static {
        try {
            InputStream is = App.getInstance()
                                .getResources()
                                .openRawResource(R.raw.screen_api_template);
            ScreenBridge.screenTemplate = AppUtils.readStream(is);
        } catch (IOException e) {
            Timber.e(e);
            ScreenBridge.screenTemplate = "";
        }
    }

    public ScreenBridge(WebHost webHost) {
        super(webHost);
        // Updates the screen object before any JavaScript getter can read its width or height.
        getScreen().update();
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = AppUtils.getDisplay(webHost.getContext());
        display.getMetrics(metrics);
    }

    @JavascriptInterface
    public final int getWidth() {
        return getScreen().width;
    }

    @JavascriptInterface
    public final int getHeight() {
        return getScreen().height;
    }

    @JavascriptInterface
    public final void resizeTo(int w, int h) {
        Timber.d("resizeTo(%d, %d)", w, h);
        // A zero side is refused with a warning, so resizeTo(0, 720) does nothing, while negative
        // values pass through.
        if (w == 0 || h == 0) {
            Timber.w(String.format("window.resizeTo(%s, %s) is forbidden", w, h));
            return;
        }
        window.resize(w, h);
        // Hints the scheduler to let other threads run after the request is issued.
        Thread.yield();
    }

    @JavascriptInterface
    public final void moveTo(int x, int y) {
        window.move(x, y);
        Thread.yield();
    }

    @Override
    public final String getTemplate() {
        return ScreenBridge.screenTemplate;
    }

}
