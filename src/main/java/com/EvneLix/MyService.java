package com.EvneLix;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's background service: SplshScreen stops it on exit and Manual looks for it among the
 * running services.
 */
public class MyService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
