/*
 * Checks how WallpaperSettings turns preference values into its static fields, both when its
 * screen edits them and when startingSet loads saved ones, and that both paths apply the same
 * scaling and minimums.
 */
package com.mirilor.fantasyland.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.SeekBarPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingsTest {

	@Test
	public void editsOnTheScreenReachTheStaticSettingsWithTheirScaling() {
		ActivityController<WallpaperSettings> controller = Robolectric.buildActivity(WallpaperSettings.class).setup();
		WallpaperSettings screen = controller.get();
		assertEquals("albumcoverssettings", screen.getPreferenceManager().getSharedPreferencesName());

		// recalc is cleared first, so its being true below shows that one of these edits set it.
		FallingLeaves.recalc = false;
		((SeekBarPreference) screen.findPreference("Sky Brightness Selected")).setProgress(75);
		((SeekBarPreference) screen.findPreference("Air Speed Selected")).setProgress(0);
		((SeekBarPreference) screen.findPreference("Frames Per Sec Sel")).setProgress(3);
		((ListPreference) screen.findPreference("Theme Selected")).setValue("autumn");

		// Brightness progress is divided by 100, so 75 becomes 0.75; air speed 0 becomes 5, and 3
		// frames per second is raised to the minimum 5.
		assertEquals(0.75, WallpaperSettings.SceneColorBrt, 1e-6);
		assertEquals(5, WallpaperSettings.AirSpeed);
		assertEquals(5, WallpaperSettings.Frames);
		assertEquals("autumn", WallpaperSettings.ThemeSelected);
		assertTrue(FallingLeaves.recalc);

		// After the screen is destroyed a toast is expected, and a later write of 40 to the stored
		// air speed must leave AirSpeed at 5, so edits no longer reach the statics.
		controller.pause().stop().destroy();
		assertEquals("Applying New Settings", ShadowToast.getTextOfLatestToast());
		screen.getPreferenceManager().getSharedPreferences().edit().putInt("Air Speed Selected", 40).commit();
		assertEquals(5, WallpaperSettings.AirSpeed);
	}

	@Test
	public void savedSettingsLoadWithTheSameRulesAsEdits() {
		SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("albumcoverssettings", 0);
		saved.edit().putInt("Frames Per Sec Sel", 4).putInt("Air Speed Selected", 20).putInt("Planet Brightness Selected", 50).commit();
		WallpaperSettings.startingSet(saved);
		// Saved values follow the same rules: 4 frames rise to 5, air speed 20 becomes 25,
		// brightness 50 becomes 0.5, and an unsaved theme falls back to summer.
		assertEquals(5, WallpaperSettings.Frames);
		assertEquals(25, WallpaperSettings.AirSpeed);
		assertEquals(0.5, WallpaperSettings.PlanetColorBrt, 1e-6);
		assertEquals("summer", WallpaperSettings.ThemeSelected);

		// 30 is above the minimum, so it passes through unchanged.
		saved.edit().putInt("Frames Per Sec Sel", 30).commit();
		WallpaperSettings.startingSet(saved);
		assertEquals(30, WallpaperSettings.Frames);
	}
}
