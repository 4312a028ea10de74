/*
 * Robolectric tests for when check_launch starts or stops ChatHeadService, and for the overlay
 * that ChatHeadService adds. The startCheck helper does three things: it may write the "sts"
 * switch into the "status" preferences, it sets the shadow ActivityManager to report one task with
 * a given top activity class, and it runs a single check_launch start command. Each test then pops
 * the ShadowApplication queues of started and stopped service intents to see which one
 * check_launch sent. The overlay test drives ChatHeadService through create and destroy directly
 * and reads the views held by the shadow window manager.
 */
package com.cs.emojikeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class ChatHeadTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** Puts the class on top, sets the switch, and sends check_launch one start command. */
	private ShadowApplication startCheck(String topActivity, Boolean sts) {
		// A null value leaves the key unwritten, so check_launch falls back to its own default.
		// The first test expects that default to let the overlay start.
		if (sts != null) {
			app.getSharedPreferences("status", Context.MODE_PRIVATE).edit().putBoolean("sts", sts).commit();
		}
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		// The package part stays fixed and the tests vary only the class name. So check_launch is
		// expected to choose by the top activity's class.
		task.topActivity = new ComponentName("chat", topActivity);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
		// create() must come first because a service's onCreate runs before any onStartCommand.
		// The arguments are flags 0 and start id 1.
		Robolectric.buildService(check_launch.class).create().startCommand(0, 1);
		return shadowOf(app);
	}

	@Test
	public void chatAppOnTopStartsChatHead() {
		ShadowApplication shadow = startCheck("com.whatsapp.Conversation", null);
		assertEquals(ChatHeadService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
		// A null stopped-service entry shows this single check did not also stop the service it
		// started.
		assertNull(shadow.getNextStoppedService());
	}

	@Test
	public void otherAppOnTopStopsChatHead() {
		// The switch is on but a non-chat class is on top. The expected stop shows the switch
		// alone is not enough to keep the overlay.
		ShadowApplication shadow = startCheck("com.example.Other", true);
		assertNull(shadow.getNextStartedService());
		assertEquals(ChatHeadService.class.getName(), shadow.getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void switchOffStopsChatHeadOverChatApp() {
		// A chat class is on top but the switch is off. The service must be stopped rather than
		// started.
		ShadowApplication shadow = startCheck("com.facebook.orca.threadview.ThreadViewActivity", false);
		assertNull(shadow.getNextStartedService());
		assertEquals(ChatHeadService.class.getName(), shadow.getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void chatHeadServiceAddsAndRemovesOverlay() {
		ServiceController<ChatHeadService> controller = Robolectric.buildService(ChatHeadService.class).create();
		// The cast to ShadowWindowManagerImpl gives access to the list of views passed to addView.
		ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf((WindowManager) app.getSystemService(Context.WINDOW_SERVICE));
		List<View> views = windows.getViews();
		assertEquals(1, views.size());
		// The test compares the exact instance, which works because chatHead is package-visible to
		// this same-package test.
		assertSame(controller.get().chatHead, views.get(0));
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) views.get(0).getLayoutParams();
		assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);
		// destroy() runs onDestroy, whose removeView must leave no views behind.
		controller.destroy();
		assertEquals(0, windows.getViews().size());
	}
}
