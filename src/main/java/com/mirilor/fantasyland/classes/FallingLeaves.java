/*
 * Simulates and draws leaves that fall along straight slanted paths through a box in front of the
 * camera. LeavesPhysics copies orientation and settings into the fields, and builds per-leaf start
 * points, step counters and texture choices when they are missing or recalc is set; it must run
 * before Leavesdraw, which indexes those arrays. Each frame, Leavesdraw wakes at most one random
 * idle leaf, then moves every leaf in flight one step, draws it rotating, and returns it to idle
 * with a new start point when its path ends.
 */
package com.mirilor.fantasyland.classes;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.SystemClock;

import com.mirilor.commons.Commons;
import com.mirilor.renderer.MiriLorRenderer;

public class FallingLeaves {

	/**
	 * Fall duration in seconds; together with framerate it sets the number of steps per fall.
	 */
	float time;

	float framerate;

	int steps;

	/**
	 * x, y, z start triplets, three floats per leaf.
	 */
	float[] routestart;

	/**
	 * Per-leaf step counter: 0 means idle, 1 to steps-1 means falling.
	 */
	int[] routeActivesteps;

	/**
	 * Per-leaf texture index into Commons.Mytextures, either bmp1 or bmp2.
	 */
	int[] routebmps;

	int quantity;

	float Airspeed ;
	
	/**
	 * Static width of the start area; LeavesPhysics switches it between 20 (portrait) and 40
	 * (landscape), with Xoffset at half so starts are centered: width 20 gives x from -10 to 10.
	 */
	public static float Xrange = 20f;
	float Xoffset = 10f;
	float Yrange = 23f;
	float Yoffset = 10f;
	float Zrange = 15f;
	float Zoffset = -13f;
	float Xstepoffset = 0f;
	float Ystepoffset = 0f;
	float Zstepoffset = 0f;
	public static boolean Landscape = false;
	boolean active;
	// Indices into Commons.Mytextures; the next index holds the near variant
	int bmp1;
	int bmp2;
	public static boolean recalc = false;
	
	public FallingLeaves( ) {
		time = 4f;
		framerate = 25f;

		steps = 0;
		quantity = 10;
		Airspeed = 5.2f;
		Xoffset = 10f;
		Yrange = 23f;
		Yoffset = 10f;
		Zrange = 15f;
		Zoffset = -13f;
		Xstepoffset = 0f;
		Ystepoffset = 0f;
		Zstepoffset = 0f;
		active = true;
		bmp1 = 18;
		bmp2 = 20;
	}
	
	public void LeavesPhysics(  ){
		Landscape = MiriLorRenderer.landscape;
		// An orientation switch resizes the start area and sets recalc so the routes are rebuilt
		// below.
		if (!Landscape) if (Xrange == 40f){
			Xrange = 20f;
			Xoffset = 10f;
			recalc = true;
		}	
		if (Landscape){
			if (Xrange == 20f){
			Xrange = 40f;
			Xoffset = 20f;
			recalc = true;
			}	
		}
		active = WallpaperSettings.DrawLeaves;
		// With leaves below 5, quantity becomes 0 and Leavesdraw draws no leaf.
		quantity = WallpaperSettings.leaves / 5;
		framerate = Commons.framerate;
		Airspeed = WallpaperSettings.AirSpeed / 10;
		//Clacculate steps for every leaf and the next coordinates
		if (((active) && (routestart == null | routeActivesteps == null | routebmps == null) | (recalc))) {
			// With time 4 and framerate 25 this gives 100 steps; the y step is then 23/100 = 0.23
			// units per frame, and the total x drift over a fall equals Airspeed.
			steps =  (int) ((int) time * framerate);//Number of step
			Xstepoffset = Airspeed / (float) steps;
			Ystepoffset = Yrange / (float) steps;
			Zstepoffset = Zrange / (float) steps;
			routestart = new float[quantity*3];
			routeActivesteps = new int[quantity];
			routebmps = new int[quantity];
			int j = 0;
			int xyz = 0;
			while (xyz < quantity*3) {
				// Start x lies in [-Xoffset, Xrange-Xoffset), y at Yrange-Yoffset = 13, z in [-13,
				// 2).
				routestart[xyz] = (float) Math.random()*Xrange - Xoffset;
				routestart[xyz + 1] = Yrange - Yoffset;
				routestart[xyz + 2] = (float) Math.random()*Zrange + Zoffset;
				routeActivesteps[j] = 0;
				// Each leaf picks one of the two textures with even odds.
				if ((float) Math.random()>=0.5f){
					routebmps[j] = bmp1;
				}
				else {
					routebmps[j] = bmp2;
				}
				recalc = false;
				xyz = xyz + 3;
				j++;
			}
		}
		
		
		}
	
	
	
	public void Leavesdraw() {
		// With no leaves the arrays may be empty, so returning here also keeps the random index
		// below from reading them.
		if (quantity == 0) return;
		//Get random leave to run
		int i=0;
		int q = 0;
		// Any index from 0 to quantity-1 may be picked. At most one idle leaf starts each frame.
		int ActivateRoute = (int) (Math.random() * quantity);
		if (routeActivesteps[ActivateRoute]==0) {
			routeActivesteps[ActivateRoute] =1;
		}

		/////Render leaves every frame
		float Brt = 1f;
		// Culling is disabled so the back of a spinning leaf stays visible; it is not re-enabled
		// here.
		GLES20.glDisable(GLES20.GL_CULL_FACE);
		
		GLES20.glUseProgram(MiriLorRenderer.BoneProgramm);
		MiriLorRenderer.Star.position(0);
		GLES20.glVertexAttribPointer(MiriLorRenderer.AtrBonePosHandle, 3, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Star);		
		GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrBonePosHandle);
		MiriLorRenderer.Star.position(3);
		GLES20.glVertexAttribPointer(MiriLorRenderer.AtrBoneTextHandle, 2, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Star);		
		GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrBoneTextHandle);
		GLES20.glVertexAttribPointer(MiriLorRenderer.AtrBonePos2Handle, 3, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Star);		
		GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrBonePos2Handle);
		GLES20.glUniformMatrix4fv(MiriLorRenderer.UniBone1MVPMatrixHandle, 1, false, Commons.MVPMatrix, 0);
		GLES20.glUniform1f(MiriLorRenderer.UniBoneAlpha, 1.0f);
		GLES20.glUniform1f(MiriLorRenderer.UniBoneCurrStep, 0.0f);
		GLES20.glUniform1f(MiriLorRenderer.UniBoneuBrt, Brt);
		
		//Global Time - just for rotationg leaves
		float rotspeed = 0.25f;
		// At 0.25 degrees per millisecond a full turn takes 1440 ms; for uptime 3000, 3000 % 1440
		// = 120 gives an angle of 30 degrees. The local time hides the field of the same name.
		long time = (long) (SystemClock.uptimeMillis() % (360f/rotspeed));
		float angle = rotspeed * ((int) time);

		////////////////////////RENDER ACTIVE LEAVES/////////////////////////////////////
		while (i < quantity) {
			// Leaves deeper than z = -2 use the base texture and nearer ones use the variant at
			// the next index. A texture is bound even for idle leaves.
			if ((routestart[q + 2]) < -2) {
				GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
				GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Commons.Mytextures[routebmps[i]]);
				GLES20.glUniform1i(MiriLorRenderer.UniBoneTextureLoc, 0);
			} else{
					GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
					GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Commons.Mytextures[routebmps[i]+1]);
					GLES20.glUniform1i(MiriLorRenderer.UniBoneTextureLoc, 0);
			}
			
			// Only leaves in flight are drawn and advanced; idle leaves wait for activation above.
			if (((routeActivesteps[i] > 0)) && (routeActivesteps[i] < steps)) {
				Matrix.setIdentityM(Commons.MMatrix, 0);
				// Position is start plus step times the per-step offsets, e.g. at step 50 y = 13 -
				// 50*0.23 = 1.5; z stays fixed during the fall.
				Matrix.translateM(Commons.MMatrix, 0, routestart[q] + routeActivesteps[i] * Xstepoffset, routestart[q + 1] - routeActivesteps[i] * Ystepoffset, routestart[q + 2]);
				Matrix.scaleM(Commons.MMatrix, 0, 0.025f, 0.025f, 0.025f);
				Matrix.rotateM(Commons.MMatrix, 0, angle, 0.48f, 1.0f, 0.33f);
				Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mVMatrix, 0, Commons.MMatrix, 0);
				Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mProjMatrix, 0, Commons.MVPMatrix, 0);
				GLES20.glUniformMatrix4fv(MiriLorRenderer.UniBoneMVPMatrixHandle, 1, false, Commons.MVPMatrix, 0);
				GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, MiriLorRenderer.Starpoints);
				routeActivesteps[i] = routeActivesteps[i] + 1;
				// At the last step the leaf gets a new random start and goes idle instead of being
				// drawn again.
				if (routeActivesteps[i] == steps) {
					routestart[q] = (float) Math.random()*Xrange - Xoffset;
					routestart[q + 1] = Yrange - Yoffset;
					routestart[q + 2] = (float) Math.random()*Zrange + Zoffset;
					routeActivesteps[i] = 0;
				}
			}
			i++;
			// q stays at 3*i so it indexes this leaf's triplet in routestart.
			q = q + 3;
		}
//////////////////////////ALL LEAVES RENDERED///////////////////////	

	}
	
}
