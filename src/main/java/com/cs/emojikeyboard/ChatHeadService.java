/*
 * Started service that shows the chat_head image as a floating overlay window above other apps
 * while the service is alive. onCreate adds the view to the window manager, and onDestroy removes
 * that same view, so both calls depend on the two shared fields. onBind returns null, so the
 * service can only be started, not bound.
 */
package com.cs.emojikeyboard;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.WindowManager;
import android.widget.ImageView;

public class ChatHeadService extends Service {
WindowManager windowManager;
ImageView chatHead;

@Override
public IBinder onBind(Intent intent) {
	return null;
}

@Override
public void onCreate() {
	super.onCreate();
	windowManager=(WindowManager) getSystemService(WINDOW_SERVICE);
	chatHead=new ImageView(this);
	chatHead.setImageResource(R.drawable.chat_head);
	// Overlay windows need the draw-over-other-apps permission. FLAG_NOT_FOCUSABLE leaves key
	// input with the app underneath.
	WindowManager.LayoutParams params=new WindowManager.LayoutParams(
			WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
			WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
			WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
	windowManager.addView(chatHead, params);
}

@Override
public void onDestroy() {
	super.onDestroy();
	// Only works if onCreate added chatHead. Otherwise removeView has nothing to remove.
	windowManager.removeView(chatHead);
}
}
