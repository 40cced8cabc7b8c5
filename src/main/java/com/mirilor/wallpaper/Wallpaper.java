package com.mirilor.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.SurfaceHolder;

import com.mirilor.engine.GLWallpaperService;
import com.mirilor.renderer.MiriLorRenderer;

/**
 * GL wallpaper service whose engine runs a MiriLorRenderer.
 */
public abstract class Wallpaper extends GLWallpaperService {

	public class WallpaperEngine extends GLEngine {

		private final MiriLorRenderer renderer;

		/**
		 * Hands the renderer its preferences and this engine before any surface exists, then runs
		 * it on this engine's GL view.
		 */
		public WallpaperEngine(SharedPreferences preferences, Context context, MiriLorRenderer renderer) {
			this.renderer = renderer;
			renderer.setSharedPreferences(preferences);
			renderer.setEngine(this);
			setRenderer(renderer);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			renderer.onVisibilityChanged(visible);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			renderer.onSurfaceDestroyed();
		}
	}
}
