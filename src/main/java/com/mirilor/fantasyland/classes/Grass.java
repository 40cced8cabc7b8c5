/*
 * Animates and draws three layers of grass with the bone shader program, swaying the two farther
 * layers by a wind value. Each call to Airfield steps a counter through a precomputed ramp of wind
 * values. When the ramp is used up, it builds a new one from the last target to a fresh random
 * target. It then calls Grassphysics, which runs GrasslowDraw, then GrassmidDraw, then
 * GrasshighDraw. The mid and high layers read airfield at framescounter and reuse the program,
 * vertex attributes and texture unit set by the low layer, so they need Airfield to have built a
 * ramp and GrasslowDraw to have run first.
 */
package com.mirilor.fantasyland.classes;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.mirilor.commons.Commons;
import com.mirilor.renderer.MiriLorRenderer;

public class Grass {

	public static String TAG = "AlbumCoverWallpaper";


	/**
	 * Holds the last wind value written by the draw methods: the mid layer stores the negated ramp
	 * value and the high layer the value itself, each sent as the step uniform.
	 */
	public static float position = 0f;				//grass position default
	/**
	 * Has exactly framesthis entries ramping away from airfieldfrom; the last entry equals the new
	 * target.
	 */
	public float[] airfield;						//array of wind forces
	float airspeedmax = 0.2f;
	float airspeedmin = 0.1f;
	float airspeedrange = 0.1f;
	/**
	 * Start of the current ramp; after each rebuild it takes the reached target, so consecutive
	 * ramps join without a jump.
	 */
	float airfieldfrom = 0.1f;
	float airfieldto = 0.1f;
	float rand = 0f;
	float framestotal = 0f;
	/**
	 * Starts at 0, so the very first Airfield call builds a ramp before any draw reads airfield.
	 */
	int framesthis = 0;
	float airtime = 2f;								//seconds of airspeed boost from min to max
	/**
	 * Index into airfield for this frame; reset to 0 on every rebuild, so after Airfield it stays
	 * below framesthis.
	 */
	public int framescounter = 0;

	float Cposition = 0f;
	float Skyalpha = 1f;


	public Grass(){}

	private void Cposset(){
		Cposition = position*0.2f*(float)Math.random();
	}

	public void Airfield(){

		framescounter++;
		// The counter reaches framesthis right after the ramp's last entry was drawn, so the ramp
		// is replaced before it could be indexed out of range.
		if(framescounter >= framesthis){
			random();
			// Example: AirSpeed 40 gives max 0.1, min 0.05 and range 0.05.
			airspeedmax = WallpaperSettings.AirSpeed/400f;			//max airspeed wind force
			airspeedmin = airspeedmax/2;							//min airspeed wind force
			airspeedrange = airspeedmax-airspeedmin;

			// The ramp below gets its share of this full min-to-max swing in frames, so the wind
			// changes at a constant rate whatever the distance.
			framestotal = airtime*Commons.framerate;				//framerate (frames per second from min to max) and input airtime
			airfieldto = airspeedmin+(airspeedmax-airspeedmin)*rand;//setup final value of airfield
			// Rising ramp. At 30 frames per second framestotal is 60, so with range 0.05 one step
			// is 0.05/60; going from 0.075 to 0.1 takes 0.025/(0.05/60) = 30 frames.
			if((airfieldto-airfieldfrom)>=0){
				float setframes = ((airfieldto-airfieldfrom)/(airspeedrange/framestotal));
				framesthis = (int) setframes;						//calculate how many frames required for current change
				// A change smaller than one step, including no change at all, still yields a
				// one-entry ramp holding the target, so airfield is never empty.
				if(framesthis<1){framesthis = 1;}
				airfield = new float[framesthis];					//create current airspeed instance
				for (int i = 0; i < framesthis; i++){
					// Entry i is the start plus (i+1) steps, so entry 0 has already moved one step
					// and the last entry lands on the target.
					airfield[i] = (airfieldfrom + ((airfieldto-airfieldfrom)/framesthis)*(i+1));
				}
			}
			// Falling ramp: same step count taken from the absolute difference, with values
			// decreasing toward the target.
			if((airfieldto-airfieldfrom)<0){
				float setframes = ((airfieldfrom-airfieldto)/(airspeedrange/framestotal));
				framesthis = (int) setframes;
				if(framesthis<1){framesthis = 1;}
				airfield = new float[framesthis];
				for (int i = 0; i < framesthis; i++){
					airfield[i] = (airfieldfrom - ((airfieldfrom-airfieldto)/framesthis)*(i+1));
				}
			}
			framescounter = 0;
			airfieldfrom = airfieldto;
		}

		// Drawing happens on every call, whether or not a new ramp was built.
		Grassphysics();
	}

	public void Grassphysics(){

		GrasslowDraw();

	}

	public void random(){

		rand = (float) Math.random();

	}


//_________________________________ low grass ___________________________________________//
	public void GrasslowDraw() {

		Cposset();

		// The mid and high layers draw with this program too and do not select it again.
		GLES20.glUseProgram(MiriLorRenderer.Bone1Programm);							//Bones1 shaders program with texture

		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Commons.Mytextures[8]);
		// Starting point of Vertex's
		MiriLorRenderer.Grass1.position(0);
		// Stride 20 bytes is 5 floats per vertex: 3 position floats, then 2 texture coordinates
		// read from offset 3 below.
		GLES20.glVertexAttribPointer(MiriLorRenderer.AtrBone1PosHandle, 3, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Grass1);
		GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrBone1PosHandle);
		MiriLorRenderer.Grass2.position(0);
		GLES20.glVertexAttribPointer(MiriLorRenderer.AtrBone1Pos2Handle, 3, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Grass2);
		GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrBone1Pos2Handle);
		GLES20.glVertexAttribPointer(MiriLorRenderer.AtrBone1Pos3Handle, 3, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Grass2);
		GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrBone1Pos3Handle);

		// Starting point of UV textures
		MiriLorRenderer.Grass1.position(3);
		GLES20.glVertexAttribPointer(MiriLorRenderer.AtrBone1TextHandle, 2, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Grass1);
		GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrBone1TextHandle);

		// Nearest layer: same translation in both orientations, widened 1.4 times on x.
		Matrix.setIdentityM(Commons.MMatrix, 0);
		if (MiriLorRenderer.landscape){
			Matrix.translateM(Commons.MMatrix, 0, 0, -4.2f, -5.0f);
		} else {
			Matrix.translateM(Commons.MMatrix, 0, 0, -4.2f, -5.0f);
		}
		Matrix.scaleM(Commons.MMatrix, 0, 1.4f, 1.0f, 1.0f);
		// MVP is projection times (view times model), written into the shared Commons matrices
		// that every draw overwrites.
		Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mVMatrix, 0, Commons.MMatrix, 0);
		Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mProjMatrix, 0, Commons.MVPMatrix, 0);

		GLES20.glUniformMatrix4fv(MiriLorRenderer.UniBone1MVPMatrixHandle, 1, false, Commons.MVPMatrix, 0);
		GLES20.glUniform1f(MiriLorRenderer.UniBone1Alpha, 1.0f);
		// Step uniforms of 0 leave this layer unmoved by wind.
		GLES20.glUniform1f(MiriLorRenderer.UniBone1CurrStep, 0.0f);
		GLES20.glUniform1f(MiriLorRenderer.UniBone1CStep, 0.0f);
		GLES20.glUniform1i(MiriLorRenderer.UniBone1TextureLoc, 0);

		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, MiriLorRenderer.Grass1Points);

		GrassmidDraw();

	}

	public void GrassmidDraw() {

		float Brt = 1.0f;
		// Safe index because Airfield keeps framescounter below framesthis; this layer takes the
		// negated wind value.
		position = -airfield[framescounter];
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Commons.Mytextures[9]);
		//matrix transform
		Matrix.setIdentityM(Commons.MMatrix, 0);
		Matrix.translateM(Commons.MMatrix, 0, 0, -6.0f, -15.0f);
		// A z scale of 0 flattens every vertex onto the translated depth of -15.
		Matrix.scaleM(Commons.MMatrix, 0, 2.0f, 2.0f, 0);
		Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mVMatrix, 0, Commons.MMatrix, 0);
		Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mProjMatrix, 0, Commons.MVPMatrix, 0);

		GLES20.glUniformMatrix4fv(MiriLorRenderer.UniBone1MVPMatrixHandle, 1, false, Commons.MVPMatrix, 0);
		GLES20.glUniform1f(MiriLorRenderer.UniBone1Alpha, 1.0f);
		GLES20.glUniform1f(MiriLorRenderer.UniBone1uBrt, Brt);
		GLES20.glUniform1f(MiriLorRenderer.UniBone1CurrStep, position);
		GLES20.glUniform1f(MiriLorRenderer.UniBone1CStep, 0f);
		GLES20.glUniform1i(MiriLorRenderer.UniBone1TextureLoc, 0);

		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, MiriLorRenderer.Grass1Points);

		GrasshighDraw();
	}

	public void GrasshighDraw() {

		float Brt = 1.0f;
		// Farthest and largest layer, displaced by the positive wind value.
		position = airfield[framescounter];
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Commons.Mytextures[10]);
		//matrix transform
		Matrix.setIdentityM(Commons.MMatrix, 0);
		Matrix.translateM(Commons.MMatrix, 0, 0, -9.0f, -25.0f);
		Matrix.scaleM(Commons.MMatrix, 0, 2.5f, 2.5f, 0);
		Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mVMatrix, 0, Commons.MMatrix, 0);
		Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mProjMatrix, 0, Commons.MVPMatrix, 0);

		GLES20.glUniformMatrix4fv(MiriLorRenderer.UniBone1MVPMatrixHandle, 1, false, Commons.MVPMatrix, 0);
		GLES20.glUniform1f(MiriLorRenderer.UniBone1Alpha, 1.0f);
		GLES20.glUniform1f(MiriLorRenderer.UniBone1uBrt, Brt);
		GLES20.glUniform1f(MiriLorRenderer.UniBone1CurrStep, position);
		GLES20.glUniform1f(MiriLorRenderer.UniBone1CStep, 0f);
		GLES20.glUniform1i(MiriLorRenderer.UniBone1TextureLoc, 0);

		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, MiriLorRenderer.Grass1Points);

	}

}
