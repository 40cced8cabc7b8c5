/*
 * Builds a new MiriLorRenderer for each engine the system requests and passes it, the base context
 * and the private preferences store "albumcoverssettings" to Wallpaper.WallpaperEngine.
 */
package com.mirilor.fantasyland.classes;

import android.service.wallpaper.WallpaperService;

import com.mirilor.renderer.MiriLorRenderer;
import com.mirilor.wallpaper.Wallpaper;

public class IslandWallpaper extends Wallpaper {

	private MiriLorRenderer mRenderer;

	@Override
	public WallpaperService.Engine onCreateEngine() {

		mRenderer = new MiriLorRenderer(this);

		return new Wallpaper.WallpaperEngine(getSharedPreferences("albumcoverssettings", MODE_PRIVATE), getBaseContext(), mRenderer);
	}


}
