package com.mirilor.engine;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Wallpaper service whose engines draw with a GLSurfaceView.Renderer on a GLSurfaceView bound to
 * the engine's surface holder.
 */
public abstract class GLWallpaperService extends WallpaperService {

	public class GLEngine extends Engine {

		/**
		 * GLSurfaceView that draws on the engine's surface instead of a window's.
		 */
		class WallpaperGLSurfaceView extends GLSurfaceView {

			WallpaperGLSurfaceView(Context context) {
				super(context);
			}

			@Override
			public SurfaceHolder getHolder() {
				return getSurfaceHolder();
			}

			/**
			 * Ends the GL thread.
			 */
			public void onDestroy() {
				super.onDetachedFromWindow();
			}
		}

		private final WallpaperGLSurfaceView glSurfaceView = new WallpaperGLSurfaceView(GLWallpaperService.this);
		private float xOffset;
		private float xOffsetStep;

		/**
		 * Starts the GL thread with an ES 2.0 context; it draws when requestRender is called.
		 */
		public void setRenderer(GLSurfaceView.Renderer renderer) {
			glSurfaceView.setEGLContextClientVersion(2);
			glSurfaceView.setRenderer(renderer);
			glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		}

		public void requestRender() {
			glSurfaceView.requestRender();
		}

		public float offsetxvalues() {
			return xOffset;
		}

		public float offsetxstepvalues() {
			return xOffsetStep;
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			this.xOffset = xOffset;
			this.xOffsetStep = xOffsetStep;
		}

		/**
		 * A paused view gives up its GL context, so showing it again creates a new one and the
		 * renderer's onSurfaceCreated reloads the settings.
		 */
		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible) {
				glSurfaceView.onResume();
			} else {
				glSurfaceView.onPause();
			}
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			glSurfaceView.onDestroy();
		}
	}
}
