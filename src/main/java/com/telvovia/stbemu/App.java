/*
 * Keeps the running Application in a static field and plants a Timber debug log tree.
 */
package com.telvovia.stbemu;

import android.app.Application;

import timber.log.Timber;

public class App extends Application {

	private static App instance;

	/**
	 * Returns null until onCreate has run.
	 */
	public static App getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		Timber.plant(new Timber.DebugTree());
	}
}
