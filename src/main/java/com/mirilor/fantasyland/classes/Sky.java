/*
 * Draws two layers over the Sky mesh with the Simple1 program and an identity model matrix, so
 * only the view and projection place them. SkyDraw paints texture slot 0 fully opaque.
 * FrontSkyDraw paints slot 6 with its alpha taken from the SceneColorBrt setting. Each method sets
 * its own program, texture and vertex attributes, so either can be called alone.
 */
package com.mirilor.fantasyland.classes;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.mirilor.commons.Commons;
import com.mirilor.renderer.MiriLorRenderer;

public class Sky {

	public static String TAG = "AlbumCoverWallpaper";

	float Skyalpha = 0.9f;

	public Sky(){}


	public void SkyDraw() {

		GLES20.glUseProgram(MiriLorRenderer.Simple1Programm);

		// image texture with selected id image
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Commons.Mytextures[0]);

		MiriLorRenderer.Sky.position(0);
		GLES20.glVertexAttribPointer(MiriLorRenderer.AtrSimple1PosHandle, 3, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Sky);
		// The pointer above already took offset 0; moving to 3 makes the next pointer read texture
		// coordinates.
		MiriLorRenderer.Sky.position(3);
		GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrSimple1PosHandle);
		GLES20.glVertexAttribPointer(MiriLorRenderer.AtrSimple1TextHandle, 2, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Sky);
		GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrSimple1TextHandle);

		// Identity model keeps the sky where the view and projection put it, with no translation
		// or scale.
		Matrix.setIdentityM(Commons.MMatrix, 0);
		Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mVMatrix, 0, Commons.MMatrix, 0);
		Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mProjMatrix, 0, Commons.MVPMatrix, 0);

		GLES20.glUniformMatrix4fv(MiriLorRenderer.UniSimple1MVPMatrixHandle, 1, false, Commons.MVPMatrix, 0);
		GLES20.glUniform1f(MiriLorRenderer.UniSimple1Alpha, 1.0f);
		GLES20.glUniform1f(MiriLorRenderer.UniSimple1uBrt, 1.0f);
		GLES20.glUniform1i(MiriLorRenderer.UniSimple1TextureLoc, 0);

		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, MiriLorRenderer.SkyPoints);

	}



	public void FrontSkyDraw() {

		float Brt = (float) WallpaperSettings.SceneColorBrt;

		GLES20.glUseProgram(MiriLorRenderer.Simple1Programm);

		// image texture with selected id image
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Commons.Mytextures[6]);

		MiriLorRenderer.Sky.position(0);
		GLES20.glVertexAttribPointer(MiriLorRenderer.AtrSimple1PosHandle, 3, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Sky);
		MiriLorRenderer.Sky.position(3);
		GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrSimple1PosHandle);
		GLES20.glVertexAttribPointer(MiriLorRenderer.AtrSimple1TextHandle, 2, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Sky);
		GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrSimple1TextHandle);

		Matrix.setIdentityM(Commons.MMatrix, 0);
		Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mVMatrix, 0, Commons.MMatrix, 0);
		Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mProjMatrix, 0, Commons.MVPMatrix, 0);

		GLES20.glUniformMatrix4fv(MiriLorRenderer.UniSimple1MVPMatrixHandle, 1, false, Commons.MVPMatrix, 0);
		// The scene brightness setting drives this layer's alpha, while its brightness uniform
		// stays fixed at 1.
		GLES20.glUniform1f(MiriLorRenderer.UniSimple1Alpha, Brt);
		GLES20.glUniform1f(MiriLorRenderer.UniSimple1uBrt, 1.0f);
		GLES20.glUniform1i(MiriLorRenderer.UniSimple1TextureLoc, 0);

		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, MiriLorRenderer.SkyPoints);

	}

}
