package com.telvovia.stbemu.core.web.contract;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads app text: named assets, whole streams, the injected template and string resources.
 */
public interface ResourceReader {

	String readAsset(String assetName);

	String readStream(InputStream is) throws IOException;

	String readTemplate();

	String getString(int key);
}
