/*
 * Reads text from app assets and from a raw template resource, and looks up string resources
 * through the given context. Both readAsset and readTemplate go through readStream. Each one logs
 * an IOException and returns an empty string instead.
 */
package com.telvovia.stbemu.ui.base;

import android.content.Context;
import android.content.res.AssetManager;

import com.dream.ott.stb.R;
import com.telvovia.stbemu.core.web.contract.ResourceReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import timber.log.Timber;

public final class AssetTemplateReader implements ResourceReader {


    private Context context;


    public AssetTemplateReader(Context context) {
        this.context = context;
    }

    @Override
    public final String readAsset(String assetName) {
        AssetManager assetManager = context.getAssets();
        String result = "";
        try {
            InputStream is = assetManager.open(assetName);
            result = this.readStream(is);
        } catch (IOException e) {
            Timber.e(e);
        }
        return result;
    }

    @Override
    public final String readStream(InputStream is) throws IOException {

        StringBuilder stringBuilderResult = new StringBuilder();
        // Decodes as UTF-8. readLine drops the original line endings, so the input "a\nb" comes
        // back as "a\r\nb\r\n", with a trailing CRLF even when the input had none.
        BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));


        String myReadLine;
        while ((myReadLine = br.readLine()) != null) {
            stringBuilderResult.append(myReadLine).append("\r\n");
        }
        // The stream is closed here, so callers must not read from it afterwards.
        is.close();
        return stringBuilderResult.toString();
    }

    @Override
    public final String readTemplate() {
        String result = "";

        try {
            // The template is a raw resource, not an asset, so it is opened through Resources
            // rather than AssetManager.
            InputStream is = context.getResources().openRawResource(R.raw.mag250api_template);
            result = this.readStream(is);
        } catch (IOException e) {
            Timber.e(e);
        }
        return result;
    }

    @Override
    public final String getString(int key) {
        return this.context.getString(key);
    }
}
