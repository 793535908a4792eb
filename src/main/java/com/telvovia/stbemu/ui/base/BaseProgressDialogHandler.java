/*
 * Shows toasts and one progress dialog for a dialog view, posting all UI work to the main looper
 * of the stored context. The dialog field is static, so every instance shares it: showing a dialog
 * dismisses the previous one, and hiding clears it. The message text comes from the resource
 * reader, under a fixed please-wait title.
 */
package com.telvovia.stbemu.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.dream.ott.stb.R;
import com.telvovia.stbemu.core.web.contract.DialogView;
import com.telvovia.stbemu.core.web.contract.ResourceReader;

import timber.log.Timber;

public abstract class BaseProgressDialogHandler implements DialogView {


	/**
	 * Read and written only inside runnables posted to the main thread, so those accesses run one
	 * after another there.
	 */
	static ProgressDialog progressDialog = null;
	protected Context context;
	
	private final ResourceReader stringResources;

	
	public BaseProgressDialogHandler(Context context, ResourceReader stringResources) {
		this.context = context;
		this.stringResources = stringResources;
	}

	@Override
	public final void runOnMainThread(Runnable runnable) {
	    // Each call creates a new Handler, and the runnable runs later, so callers return before
	    // the UI changes.
	    new Handler(this.context.getMainLooper()).post(runnable);
	}

	@Override
	public final void showToast(Context context, String message) {
        this.runOnMainThread(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
	}

    @Override
	public final void showProgress(Context context, int messageString) {
        String title = this.stringResources.getString(R.string.please_wait_msg);
		this.showProgressDialog(
				context,
				title,
				this.stringResources.getString(messageString)
		);	  		
	}

	/**
	 * The lock covers only the posting; the dialog change itself happens later on the main thread.
	 */
	private synchronized void showProgressDialog(final Context context, String title, String message) {
        Timber.d("Showing progress bar");
        this.runOnMainThread(() -> {
            // Only one progress dialog is shown at a time
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            // Passing true makes the dialog indeterminate, with no progress value to update.
            progressDialog = ProgressDialog.show(context, title, message, true);
        });
	}

    @Override
	public final synchronized void hideProgress() {
        Timber.d("Hiding progress bar");
        this.runOnMainThread(() -> {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            } else {
                // Hiding when no dialog is shown only logs an error.
                Timber.e("Trying to hide invisible progress bar!");
            }
        });
	}
	

}
