/*
 * Stand-in for the device's GLSurfaceView pausing, not project code: a Robolectric shadow of
 * GLSurfaceView that keeps Robolectric's own (and its clean-up of GL threads between tests) but
 * lets GLSurfaceView's onPause() and onResume() run as on a device, so a hidden wallpaper's GL
 * thread lets go of its context and, when shown, makes a new one and runs onSurfaceCreated again.
 */
package host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowGLSurfaceView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(GLSurfaceView.class)
public class ShadowGLView extends ShadowGLSurfaceView {

	@RealObject
	private GLSurfaceView view;

	@Implementation
	@Override
	protected void onPause() {
		reflector(GLSurfaceViewReflector.class, view).onPause();
	}

	@Implementation
	@Override
	protected void onResume() {
		reflector(GLSurfaceViewReflector.class, view).onResume();
	}

	@ForType(GLSurfaceView.class)
	interface GLSurfaceViewReflector {

		@Direct
		void onPause();

		@Direct
		void onResume();
	}
}
