/*
 * Draws the earth and the moon as two textured copies of the Moon mesh with the Simple1 program,
 * each turning about the same tilted axis by an angle derived from system uptime. EarthDraw
 * selects the program and sets the vertex attributes. MoonDraw sets neither and relies on that
 * state, so it must run after EarthDraw in the same frame. Both overwrite the shared Commons model
 * and MVP matrices.
 */
package com.mirilor.fantasyland.classes;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.SystemClock;

import com.mirilor.commons.Commons;
import com.mirilor.renderer.MiriLorRenderer;

public class Planets {

	public static String TAG = "AlbumCoverWallpaper";

	/**
	 * Rotation speed in degrees per millisecond, recomputed from settings on every draw.
	 */
	float planetspeed = 0.01f;

	public Planets(){}


	public void EarthDraw() {

		float Brt = (float) WallpaperSettings.PlanetColorBrt;

		GLES20.glUseProgram(MiriLorRenderer.Simple1Programm);

		// image texture with selected id image
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Commons.Mytextures[3]);


		GLES20.glUniform1i(MiriLorRenderer.UniSimple1TextureLoc, 0);

		MiriLorRenderer.Moon.position(0);
		GLES20.glVertexAttribPointer(MiriLorRenderer.AtrSimple1PosHandle, 3, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Moon);
		// Each attribute pointer takes the buffer's position at call time, so moving to offset 3
		// here makes the next pointer read the texture coordinates.
		MiriLorRenderer.Moon.position(3);
		GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrSimple1PosHandle);
		GLES20.glVertexAttribPointer(MiriLorRenderer.AtrSimple1TextHandle, 2, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Moon);
		GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrSimple1TextHandle);

		GLES20.glUniform1f(MiriLorRenderer.UniSimple1Alpha, 1.0f);
		GLES20.glUniform1f(MiriLorRenderer.UniSimple1uBrt, Brt);

		planetspeed = (float)WallpaperSettings.planetspeed/5000;
		// Uptime modulo one full turn (360 / speed ms), times speed, gives an angle in [0, 360).
		// Setting 10 gives 0.002 degrees per ms, one turn every 180000 ms. Setting 0 makes the
		// period infinite and the angle 0, so the planet stands still.
		long time = (long) (SystemClock.uptimeMillis() % (360f / planetspeed));
		float angle = planetspeed * ((int) time);

		Matrix.setIdentityM(Commons.MMatrix, 0);

		// Only x differs by orientation; depth and scale are the same.
		if (MiriLorRenderer.landscape){
			Matrix.translateM(Commons.MMatrix, 0, 280f, -20f, -900.0f);
			Matrix.scaleM(Commons.MMatrix, 0, 30f, 30f, 30f);
		} else {
			Matrix.translateM(Commons.MMatrix, 0, 200f, -20f, -900.0f);
			Matrix.scaleM(Commons.MMatrix, 0, 30f, 30f, 30f);
		}

		Matrix.rotateM(Commons.MMatrix, 0, angle, 0.48f, 1.0f, 0.33f);
		Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mVMatrix, 0, Commons.MMatrix, 0);
		Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mProjMatrix, 0, Commons.MVPMatrix, 0);

		GLES20.glUniformMatrix4fv(MiriLorRenderer.UniSimple1MVPMatrixHandle, 1, false, Commons.MVPMatrix, 0);

		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, MiriLorRenderer.MoonPoints);

	}


	public void MoonDraw() {

		// image texture with selected id image
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Commons.Mytextures[4]);

		// Moon brightness stays at 1, while the earth follows PlanetColorBrt.
		GLES20.glUniform1f(MiriLorRenderer.UniSimple1Alpha, 1.0f);
		GLES20.glUniform1f(MiriLorRenderer.UniSimple1uBrt, 1.0f);

		planetspeed = (float)WallpaperSettings.moonspeed/5000;
		long time = (long) (SystemClock.uptimeMillis() % (360f / planetspeed));
		float angle = planetspeed * ((int) time);

		Matrix.setIdentityM(Commons.MMatrix, 0);

		if (MiriLorRenderer.landscape){
			Matrix.translateM(Commons.MMatrix, 0, -300f, 230f, -900.0f);
			Matrix.scaleM(Commons.MMatrix, 0, 30f, 30f, 30f);
		} else {
			Matrix.translateM(Commons.MMatrix, 0, -220f, 260f, -900.0f);
			Matrix.scaleM(Commons.MMatrix, 0, 30f, 30f, 30f);
		}

		Matrix.rotateM(Commons.MMatrix, 0, angle, 0.48f, 1.0f, 0.33f);
		Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mVMatrix, 0, Commons.MMatrix, 0);
		Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mProjMatrix, 0, Commons.MVPMatrix, 0);

		GLES20.glUniformMatrix4fv(MiriLorRenderer.UniSimple1MVPMatrixHandle, 1, false, Commons.MVPMatrix, 0);

		GLES20.glUniform1i(MiriLorRenderer.UniSimple1TextureLoc, 0);

		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, MiriLorRenderer.MoonPoints);
	}


}
