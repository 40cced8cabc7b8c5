/*
 * Stand-in for the device's EGL, not project code: a Robolectric shadow of GLSurfaceView's
 * EglHelper whose display, context and surface always start, so GLSurfaceView's own GL thread runs
 * the renderer under Robolectric. Nothing is drawn; GLES20 calls are no-ops there.
 */
package host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import javax.microedition.khronos.opengles.GL;

@Implements(className = "android.opengl.GLSurfaceView$EglHelper", isInAndroidSdk = false)
public class ShadowEglHelper {

	private static final int EGL_SUCCESS = 0x3000;

	@Implementation
	protected void start() {
	}

	@Implementation
	protected boolean createSurface() {
		return true;
	}

	@Implementation
	protected GL createGL() {
		return null;
	}

	@Implementation
	protected int swap() {
		return EGL_SUCCESS;
	}

	@Implementation
	protected void destroySurface() {
	}

	@Implementation
	protected void finish() {
	}
}
