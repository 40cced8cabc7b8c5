/*
 * Stand-in for the Android wallpaper system, not project code: it does to a wallpaper service what
 * the system does, creating an engine, giving it a surface, reporting it visible or hidden, sending
 * the home screen's scroll offsets and destroying the surface and the engine.
 */
package host;

import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.android.internal.view.BaseSurfaceHolder;

import org.robolectric.util.ReflectionHelpers;

public class WallpaperSystem {

	public final WallpaperService.Engine engine;
	private final BaseSurfaceHolder holder;

	public WallpaperSystem(WallpaperService service) {
		engine = service.onCreateEngine();
		holder = (BaseSurfaceHolder) engine.getSurfaceHolder();
		engine.onCreate(holder);
	}

	/** The engine's callback runs first, then the holder's, as the system calls them. */
	public void createSurface(int width, int height) {
		engine.onSurfaceCreated(holder);
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		changeSurface(width, height);
	}

	public void changeSurface(int width, int height) {
		engine.onSurfaceChanged(holder, PixelFormat.RGBX_8888, width, height);
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceChanged(holder, PixelFormat.RGBX_8888, width, height);
		}
	}

	public void setVisible(boolean visible) {
		ReflectionHelpers.setField(engine, "mReportedVisible", visible);
		engine.onVisibilityChanged(visible);
	}

	/** Home-screen scroll: xOffset runs from 0 (first page) to 1 (last page). */
	public void scroll(float xOffset, float xOffsetStep) {
		engine.onOffsetsChanged(xOffset, 0f, xOffsetStep, 0f, 0, 0);
	}

	public void destroy() {
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceDestroyed(holder);
		}
		engine.onSurfaceDestroyed(holder);
		engine.onDestroy();
	}
}
