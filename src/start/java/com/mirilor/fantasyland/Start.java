/*
 * Drives the app end to end and prints what it sees instead of asserting. It clicks both launcher
 * buttons, then gives each wallpaper service a 1080x1920 surface, shows it, scrolls it and lets
 * GLSurfaceView's own thread draw for two seconds. It then hides the wallpaper and reads
 * MiriLorRenderer's static fields, which both services share, before destroying the engine.
 */
package com.mirilor.fantasyland;

import static org.robolectric.Shadows.shadowOf;

import android.service.wallpaper.WallpaperService;

import com.mirilor.fantasyland.classes.FantasyLandWallpaper;
import com.mirilor.fantasyland.classes.IslandWallpaper;
import com.mirilor.renderer.MiriLorRenderer;

import host.WallpaperSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as a phone would: the launcher screen, then each live wallpaper
 * through the wallpaper-system stand-in on a portrait surface, printing what each did.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws InterruptedException {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.findViewById(R.id.button1).performClick();
		System.out.println("Main: button1 starts " + shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.button2).performClick();
		System.out.println("Main: button2 views " + shadowOf(main).getNextStartedActivity().getData());
		show(Robolectric.setupService(FantasyLandWallpaper.class));
		show(Robolectric.setupService(IslandWallpaper.class));
	}

	private static void show(WallpaperService service) throws InterruptedException {
		// The countdown is reset for each service because the printed count is 125 minus what is
		// left; a value of 100 after the sleep prints 25 frames drawn.
		MiriLorRenderer.Wellcomeframes = 125;
		WallpaperSystem system = new WallpaperSystem(service);
		system.createSurface(1080, 1920);
		system.setVisible(true);
		system.scroll(0.5f, 0.25f);
		// Frames come from the GL thread, not this one, so the sleep gives it time to draw; hiding
		// first pauses that thread so the values printed stop moving.
		Thread.sleep(2000);
		system.setVisible(false);
		System.out.println(service.getClass().getSimpleName() + ": frames drawn " + (125 - MiriLorRenderer.Wellcomeframes)
				+ ", landscape " + MiriLorRenderer.landscape + ", finalcurrentx " + MiriLorRenderer.finalcurrentx);
		system.destroy();
	}
}
