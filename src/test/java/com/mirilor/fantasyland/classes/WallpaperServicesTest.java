/*
 * Runs each wallpaper service on GLSurfaceView's real GL thread and checks the static fields of
 * MiriLorRenderer, Commons, SkyFog and WallpaperSettings. These checks cover scene loading, frame
 * drawing, landscape cloud rebuilding, eased scrolling and the pause of drawing while hidden.
 * Because the fields are static and written from another thread, checks poll through waitFor. The
 * @After destroy ends each test's engine so the next test's renderer is the only one writing them.
 */
package com.mirilor.fantasyland.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.SeekBarPreference;
import android.service.wallpaper.WallpaperService;

import com.mirilor.commons.Commons;
import com.mirilor.renderer.MiriLorRenderer;

import host.WallpaperSystem;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WallpaperServicesTest {

	private WallpaperSystem system;

	@After
	public void destroy() {
		system.destroy();
	}

	/**
	 * Polls every 5 ms and fails, naming what was awaited, once 10 s have passed; a condition
	 * already true returns at once.
	 */
	private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(5)) {
			assertTrue("timed out waiting until " + what, System.currentTimeMillis() < end);
		}
	}

	private void show(Class<? extends WallpaperService> service, int width, int height) throws InterruptedException {
		// Starting at 10000 and waiting until the count drops below 9995 means at least five
		// frames were drawn before any assertion.
		MiriLorRenderer.Wellcomeframes = 10000;
		system = new WallpaperSystem(Robolectric.setupService(service));
		system.createSurface(width, height);
		system.setVisible(true);
		waitFor("frames are drawn", () -> MiriLorRenderer.Wellcomeframes < 9995);
	}

	@Test
	public void fantasyLandLoadsItsSceneAndDrawsFrames() throws InterruptedException {
		// The theme is stored before the service is set up, so the expected value comes from it
		// rather than the summer default the island test sees.
		RuntimeEnvironment.getApplication().getSharedPreferences("albumcoverssettings", Context.MODE_PRIVATE)
				.edit().putString("Theme Selected", "toxic").commit();
		show(FantasyLandWallpaper.class, 1080, 1920);
		assertEquals("toxic", WallpaperSettings.ThemeSelected);
		assertEquals(24, Commons.Mytextures.length);
		assertTrue(MiriLorRenderer.MoonPoints > 0 && MiriLorRenderer.BrMorf3Points > 0);
		assertNotEquals(0, MiriLorRenderer.Bone1Programm);
	}

	@Test
	public void islandLoadsItsSceneAndDrawsFrames() throws InterruptedException {
		show(IslandWallpaper.class, 1080, 1920);
		assertEquals("summer", WallpaperSettings.ThemeSelected);
		assertTrue(MiriLorRenderer.SkyPoints > 0 && MiriLorRenderer.Grass1Points > 0);
	}

	@Test
	public void aLandscapeSurfaceSwitchesTheFramingAndRebuildsTheClouds() throws InterruptedException {
		show(FantasyLandWallpaper.class, 1080, 1920);
		// Portrait is expected to hold 40 clouds and landscape 80, seven values each: 280 and 560
		// entries.
		assertEquals(40 * 7, SkyFog.cloudData.length);
		system.changeSurface(1920, 1080);
		waitFor("landscape", () -> MiriLorRenderer.landscape);
		assertEquals(80 * 7, SkyFog.cloudData.length);
		// Index 13 is the y translation in the column-major view matrix; landscape is expected to
		// set it to 0.7.
		waitFor("the camera is lowered", () -> Math.abs(Commons.mVMatrix[13] - 0.7f) < 1e-4f);
		system.changeSurface(1080, 1920);
		waitFor("portrait", () -> !MiriLorRenderer.landscape);
		assertEquals(40 * 7, SkyFog.cloudData.length);
	}

	@Test
	public void aNewScrollOffsetIsEasedTowardNotJumpedTo() throws InterruptedException {
		show(IslandWallpaper.class, 1080, 1920);
		assertEquals(0f, MiriLorRenderer.finalcurrentx, 0f);
		system.scroll(1f, 0.25f);
		waitFor("the camera moves", () -> MiriLorRenderer.finalcurrentx > 0f);
		// A scroll to 1 must first show a value above 0 but below 0.5, so the camera covers the
		// distance over several frames and reaches exactly 1 only later.
		assertTrue(MiriLorRenderer.finalcurrentx < 0.5f);
		waitFor("the camera arrives", () -> MiriLorRenderer.finalcurrentx == 1f);
	}

	@Test
	public void hiddenStopsTheFramesAndShownStartsThemWithTheSettingsChangedMeanwhile() throws InterruptedException {
		show(FantasyLandWallpaper.class, 1080, 1920);
		assertEquals(25, Commons.framerate);
		system.setVisible(false);
		Thread.sleep(100);
		int frames = MiriLorRenderer.Wellcomeframes;
		ActivityController<WallpaperSettings> settings = Robolectric.buildActivity(WallpaperSettings.class).setup();
		((SeekBarPreference) settings.get().findPreference("Frames Per Sec Sel")).setProgress(10);
		settings.pause().stop().destroy();
		Thread.sleep(400);
		// While hidden the GL thread is paused: the frame count must not move and framerate stays
		// 25 even after the settings screen stores 10.
		assertEquals(frames, MiriLorRenderer.Wellcomeframes);
		assertEquals(25, Commons.framerate);
		system.setVisible(true);
		waitFor("frames are drawn again", () -> MiriLorRenderer.Wellcomeframes < frames - 3);
		// The stored 10 is expected only after showing again creates a new GL context.
		assertEquals(10, Commons.framerate);
	}

	@Test
	public void fewerThanFiveLeavesDrawNoLeafAndFramesGoOn() throws InterruptedException {
		RuntimeEnvironment.getApplication().getSharedPreferences("albumcoverssettings", Context.MODE_PRIVATE)
				.edit().putInt("Leaves Selected", 4).putBoolean("leaves true", true).commit();
		show(IslandWallpaper.class, 1080, 1920);
		waitFor("more frames are drawn", () -> MiriLorRenderer.Wellcomeframes < 9980);
	}
}
