/*
 * Keeps a static set of randomly placed clouds and draws them drifting sideways with the simple
 * program. Fog1Create sizes the set by orientation and fills cloudData and cloudtextures through
 * cloudmix; it must run before Fog1Draw, which reads both arrays. Each Fog1Draw call shifts every
 * cloud by one time-based offset, wraps it back into a band counterReset wide, and sets its alpha
 * from its height. The arrays and spread settings are static, so all instances share them.
 */
package com.mirilor.fantasyland.classes;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.SystemClock;

import com.mirilor.commons.Commons;
import com.mirilor.renderer.MiriLorRenderer;

public class SkyFog {

	public static String TAG = "AlbumCoverWallpaper";

//cloud positions, scales and one spare value per cloud, 7 floats each
	public static float[] cloudData;
	/**
	 * Per-cloud index into Commons.Mytextures (2, 13 or 15); entry n belongs to the cloud at
	 * cloudData offset 7n.
	 */
	public static int[] cloudtextures;

	private static int particles = 50;										//number of particles
	private static float xcent = 0.0f;
	/**
	 * Half-width of the X spawn range; Fog1Create keeps it equal to counterReset/2, so spawned
	 * clouds fill exactly the wrap band.
	 */
	private static float xof = 60.0f;
	private static float ycent = -30.0f;									//Y center position on 3D space (up,down)
	private static float yof = 2.0f;										//Y range from position
	private static float zcent = -115.0f;									//center position on 3D space (front or back)
	private static float zof = 10.0f;										//Z range from position

	float screenrange = 0.0f;
	/**
	 * Width of the wrap band, and the distance clouds drift in one animation period.
	 */
	static float counterReset = 120f;


	public SkyFog() {

	}

	// create Fog array:
	public static void Fog1Create() {

		// Landscape uses 80 clouds and a band twice as wide; portrait uses 40.
		if (MiriLorRenderer.landscape){
			particles = 80;																	//number of particles
			counterReset = 240f;
			xof = 120.0f;
		} else {
			particles = 40;																	//number of particles
			counterReset = 120f;
			xof = 60.0f;
		}

		cloudmix(particles, xcent, xof, ycent, yof, zcent, zof);
	}


	public void Fog1Draw() {

		float particlespeed = (float)WallpaperSettings.AirSpeed/24000;
		// The offset grows at AirSpeed/24000 units per ms and restarts at 0 after counterReset
		// units; in portrait with AirSpeed 40 that is 1/600 unit per ms, restarting every 72000
		// ms. The restart shows no jump because a shift of one band width wraps each cloud back to
		// its start. AirSpeed 0 gives an offset of 0.
		long time = (long) (SystemClock.uptimeMillis() % (counterReset/particlespeed));
		float particlepos = particlespeed * ((int) time);

		GLES20.glUseProgram(MiriLorRenderer.SimpleProgramm);

		MiriLorRenderer.Fog.position(0);
		GLES20.glVertexAttribPointer(MiriLorRenderer.AtrSimplePosHandle, 3, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Fog);
		MiriLorRenderer.Fog.position(3);
		GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrSimplePosHandle);
		GLES20.glVertexAttribPointer(MiriLorRenderer.AtrSimpleTextHandle, 2, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Fog);
		GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrSimpleTextHandle);

		int xi = 0;
		int s = cloudData.length;
		for (int i = 0; i < s; ){
			float scaleup = (ycent+yof+1000);
			float scaleypos = (cloudData[i + 1]+1000);
			float newx = 0;

			// wrap clouds that drifted past the right edge back to the left
			if ((cloudData[i] + particlepos) >= (counterReset / 2)) {
				// One subtraction suffices: in portrait a cloud at x 50 with offset 20 reaches 70,
				// which is at least 60, and is drawn at -50. Spawned x lies in [-xof, xof) and the
				// offset stays below counterReset, so newx always ends up in [-counterReset/2,
				// counterReset/2).
				newx = (counterReset - counterReset*2) + (cloudData[i] + particlepos);
			}
			else {
				newx = cloudData[i] + particlepos;
			}
			// The +1000 terms cancel, mapping the top of the height band to 0 and the bottom to 1;
			// y = -30 gives 0.5 and alpha 0.55, so lower clouds draw more opaque, from 0.4 to 0.7.
			float newalpha = ((scaleup-scaleypos)/(yof*2));
			// image texture with selected id image
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Commons.Mytextures[cloudtextures[xi]]);
			GLES20.glUniform1i(MiriLorRenderer.UniSimpleTextureLoc, 0);
			GLES20.glUniform1f(MiriLorRenderer.UniSimpleAlpha, 0.4f + 0.3f*newalpha);
			Matrix.setIdentityM(Commons.MMatrix, 0);
			Matrix.translateM(Commons.MMatrix, 0, newx, cloudData[i + 1], cloudData[i + 2]);

			Matrix.scaleM(Commons.MMatrix, 0, cloudData[i + 3], cloudData[i + 4], cloudData[i + 5]);
			Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mVMatrix, 0, Commons.MMatrix, 0);
			Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mProjMatrix, 0, Commons.MVPMatrix, 0);

			GLES20.glUniformMatrix4fv(MiriLorRenderer.UniSimpleMVPMatrixHandle, 1, false, Commons.MVPMatrix, 0);


			GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, MiriLorRenderer.FogPoints);

			// Seven floats per cloud but one texture entry, so the two indices advance at
			// different rates.
			i+=7;
			xi++;
		}

	}

	private static void cloudmix(int particles, float Xcenter, float Xoff, float Ycenter, float Yoff, float Zcenter, float Zoff ){


		float tx;
		cloudtextures = new int[(particles)];
		cloudData = new float[particles * 7];
		int s = cloudData.length;
		for (int i = 0; i < s; ){
			// Each coordinate is uniform in [center - offset, center + offset).
			cloudData[i] 	  =  (Xcenter) 	+ -(Xoff)		+ 2f*Xoff*(float) Math.random();
			cloudData[i + 1]  =  Ycenter	+ -Yoff 		+ 2f*Yoff*(float) Math.random();
			cloudData[i + 2]  =  Zcenter 	+ -Zoff  		+ 2f*Zoff*(float) Math.random();
			// Cloud scales are 30 to 45 wide and 15 to 20 tall and deep.
			cloudData[i + 3]  =  30+15*(float) Math.random();
			cloudData[i + 4]  =  15+5*(float) Math.random();
			cloudData[i + 5]  =  15+5*(float) Math.random();
			cloudData[i + 6]  =  0.5f+0.5f*(float) Math.random();

			i+=7;
		}

		// pick one of three cloud textures per particle
		int sx = cloudData.length/7;
		for (int xi = 0; xi < sx; xi++){
			tx = (float) Math.random();
			// Together the three tests cover every value Math.random returns, so each cloud gets a
			// texture.
			if(tx <= 0.33) 			{cloudtextures[xi] = 2;}
			if(tx > 0.33 && tx < 0.66) {cloudtextures[xi] = 13;}
			if(tx >= 0.66) 			{cloudtextures[xi] = 15;}
		}

	}


}
