/*
 * Live wallpaper service that builds a new MiriLorRenderer for each engine and passes it, along
 * with the private preferences file and base context, to WallpaperEngine.
 */
package com.mirilor.fantasyland.classes;

import android.service.wallpaper.WallpaperService;

import com.mirilor.renderer.MiriLorRenderer;
import com.mirilor.wallpaper.Wallpaper;

public class FantasyLandWallpaper extends Wallpaper {

	private MiriLorRenderer mRenderer;


	@Override
	public WallpaperService.Engine onCreateEngine() {
		mRenderer = new MiriLorRenderer(this);
		return new WallpaperEngine(getSharedPreferences(
			"albumcoverssettings", MODE_PRIVATE), getBaseContext(), mRenderer);
	}


}
