package com.telvovia.stbemu.core.web.contract;

import android.content.Context;

/**
 * Callbacks WebHost uses for load progress dialogs and error toasts.
 */
public interface DialogView {

	void runOnMainThread(Runnable runnable);

	void showToast(Context context, String message);

	void showProgress(Context context, int messageString);

	void hideProgress();
}
