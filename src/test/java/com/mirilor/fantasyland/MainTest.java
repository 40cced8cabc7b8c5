/*
 * Checks that Main's first button starts WallpaperSettings and its second opens a view intent for
 * Main's MyUrl.
 */
package com.mirilor.fantasyland;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.mirilor.fantasyland.classes.WallpaperSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void buttonsOpenTheSettingsAndTheStorePage() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();

		main.findViewById(R.id.button1).performClick();
		Intent settings = shadowOf(main).getNextStartedActivity();
		assertEquals(WallpaperSettings.class.getName(), settings.getComponent().getClassName());

		// getNextStartedActivity removes the intent it returns, so each click's intent is read
		// right after that click.
		main.findViewById(R.id.button2).performClick();
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse(main.MyUrl), store.getData());
	}
}
