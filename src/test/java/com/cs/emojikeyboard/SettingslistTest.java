/*
 * Robolectric tests for the settings screen. They launch whichever activity the manifest names as
 * the launcher and expect it to be Settingslist. The launch helper builds that activity and lays
 * out its ListView rows. clickRow clicks a row and returns the activity intent it started. The
 * tests cover five areas: the share chooser, the screens opened by rows 2 to 4 and their back
 * buttons, the "sts" switch in the "status" preferences, the adapter reusing recycled row views,
 * and the repeating alarm that targets check_launch. The last test only checks that the font
 * helper returns something.
 */
package com.cs.emojikeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class SettingslistTest {

	private Context app() {
		return RuntimeEnvironment.getApplication();
	}

	@SuppressWarnings("unchecked")
	private Settingslist launch() throws Exception {
		// The launcher is resolved from the manifest instead of naming Settingslist, so the cast
		// below also proves Settingslist is the launcher entry. Otherwise the cast throws
		// ClassCastException.
		Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(cls, launcher).setup().get();
		// populateItems lays out the rows. Without it, getChildAt would return null and
		// getChildCount would be 0.
		shadowOf((ListView) activity.findViewById(R.id.listsettings)).populateItems();
		return (Settingslist) activity;
	}

	/**
	 * The row is a child index among the laid-out rows. The result is null if the click started no
	 * activity.
	 */
	private Intent clickRow(Settingslist activity, int row) {
		((ListView) activity.findViewById(R.id.listsettings)).getChildAt(row).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Back must finish the screen and start nothing, so control returns to whatever opened it.
	 */
	private void assertBackReturns(Class<? extends Activity> cls) {
		Activity activity = Robolectric.buildActivity(cls).setup().get();
		activity.findViewById(R.id.btnback_settings).performClick();
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void startsFromLauncherWithFiveRowsAndBackFinishes() throws Exception {
		Settingslist activity = launch();
		// As used below, the rows are: 0 share, 1 instant-use checkbox, 2 about, 3 privacy policy,
		// 4 terms.
		assertEquals(5, ((ListView) activity.findViewById(R.id.listsettings)).getChildCount());
		activity.findViewById(R.id.btnback_settings).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void shareRowStartsChooserWithStoreLink() throws Exception {
		Intent chooser = clickRow(launch(), 0);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// Only the package id fragment of the store link is checked, not the whole text.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.cs.emojikeyboard"));
	}

	@Test
	public void rowsOpenTheirScreensAndTheirBackReturns() throws Exception {
		Settingslist activity = launch();
		assertEquals(About_us.class.getName(), clickRow(activity, 2).getComponent().getClassName());
		assertEquals(Privacy_policy.class.getName(), clickRow(activity, 3).getComponent().getClassName());
		assertEquals(Term_condition.class.getName(), clickRow(activity, 4).getComponent().getClassName());
		assertBackReturns(About_us.class);
		assertBackReturns(Privacy_policy.class);
		assertBackReturns(Term_condition.class);
	}

	@Test
	public void instantUseCheckboxStoresSwitch() throws Exception {
		Settingslist activity = launch();
		CheckBox box = ((ListView) activity.findViewById(R.id.listsettings)).getChildAt(1).findViewById(R.id.checkBox1);
		// Nothing is stored yet, so the box starts checked. Each click must write the new state at
		// once. The opposite getBoolean defaults make a missing key fail the test.
		assertTrue(box.isChecked());
		box.performClick();
		assertFalse(app().getSharedPreferences("status", Context.MODE_PRIVATE).getBoolean("sts", true));
		box.performClick();
		assertTrue(app().getSharedPreferences("status", Context.MODE_PRIVATE).getBoolean("sts", false));
	}

	@Test
	public void recycledRowShowsItsOwnLabelAndSwitch() throws Exception {
		Settingslist activity = launch();
		ListView list = activity.findViewById(R.id.listsettings);
		Adapter adapter = list.getAdapter();
		// Row 1's view is passed back as the recycled view for position 0. Position 0 must then
		// replace the label and hide the checkbox that row 1 had shown.
		View row = adapter.getView(0, adapter.getView(1, null, list), list);
		assertEquals(activity.arr[0], ((TextView) row.findViewById(R.id.textView_name)).getText().toString());
		assertEquals(View.GONE, row.findViewById(R.id.checkBox1).getVisibility());
		// Writing false before rebinding position 1 proves getView reads the preference on each
		// bind instead of keeping the earlier checked state.
		app().getSharedPreferences("status", Context.MODE_PRIVATE).edit().putBoolean("sts", false).commit();
		CheckBox box = adapter.getView(1, row, list).findViewById(R.id.checkBox1);
		assertEquals(View.VISIBLE, box.getVisibility());
		assertFalse(box.isChecked());
	}

	@Test
	public void startSchedulesRepeatingCheckLaunch() throws Exception {
		launch();
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		// A positive interval means the alarm repeats rather than firing once.
		assertTrue(alarm.getIntervalMs() > 0);
		Intent service = shadowOf(alarm.operation).getSavedIntent();
		// The PendingIntent must start a service, and its saved intent must name check_launch.
		assertTrue(shadowOf(alarm.operation).isServiceIntent());
		assertEquals(check_launch.class.getName(), service.getComponent().getClassName());
	}

	@Test
	public void applyfontsLoadsShippedFont() {
		// The helper must return a non-null result for the application context.
		assertNotNull(myfonts.applyfonts(app()));
	}
}
