/*
 * Draws the textured atmosphere glow over the Earth and the Moon with the renderer's simple shader
 * program. EarthAtmDraw selects the program, binds the interleaved Atmo vertex buffer and sets
 * alpha; MoonAtmDraw sets only the texture and matrix and reuses that state, so it must follow
 * EarthAtmDraw in the same frame. Both write the shared Commons model and MVP matrices, place the
 * glow at an orientation-dependent offset, and draw the same number of vertices.
 */
package com.mirilor.fantasyland.classes;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.mirilor.commons.Commons;
import com.mirilor.renderer.MiriLorRenderer;

public class Atmo {
	
			public static String TAG = "AlbumCoverWallpaper";
	

	float planetspeed = 0.01f;
	
	
	
	public void EarthAtmDraw() {
	
		
		GLES20.glUseProgram(MiriLorRenderer.SimpleProgramm);
//Atmo on the Earth		
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Commons.Mytextures[5]);
		GLES20.glUniform1i(MiriLorRenderer.UniSimpleTextureLoc, 0);

		// The buffer is interleaved: 3 position floats and 2 texture floats per vertex, a stride
		// of 5*4 = 20 bytes. Moving the buffer position to 3 makes the second pointer start at the
		// texture coordinates.
		MiriLorRenderer.Atmo.position(0);
		GLES20.glVertexAttribPointer(MiriLorRenderer.AtrSimplePosHandle, 3, GLES20.GL_FLOAT, false, 5*4, MiriLorRenderer.Atmo);
		MiriLorRenderer.Atmo.position(3);
		GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrSimplePosHandle);
		GLES20.glVertexAttribPointer(MiriLorRenderer.AtrSimpleTextHandle, 2, GLES20.GL_FLOAT, false, 5*4, MiriLorRenderer.Atmo);
		GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrSimpleTextHandle);
		
		GLES20.glUniform1f(MiriLorRenderer.UniSimpleAlpha, 1f);		
		Matrix.setIdentityM(Commons.MMatrix, 0);
		// Landscape moves the Earth glow further right, x 280 instead of 200, at the same depth
		// and scale.
		if (MiriLorRenderer.landscape) {
			Matrix.translateM(Commons.MMatrix, 0, +280, -20f, -900.0f);
			Matrix.scaleM(Commons.MMatrix, 0, 27.7f, 28.6f, 27.7f);
		}else{
			Matrix.translateM(Commons.MMatrix, 0, +200, -20f, -900.0f);
			Matrix.scaleM(Commons.MMatrix, 0, 27.7f, 28.6f, 27.7f);
		}
		// Builds MVP = projection * view * model in two steps, reusing MVPMatrix as both input and
		// output of the second multiply.
		Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mVMatrix, 0, Commons.MMatrix, 0);
		Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mProjMatrix, 0, Commons.MVPMatrix, 0);
 		GLES20.glUniformMatrix4fv(MiriLorRenderer.UniSimpleMVPMatrixHandle, 1, false, Commons.MVPMatrix, 0);
 		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, MiriLorRenderer.AtmoPoints);
	}
	
	public void MoonAtmDraw() {
//Atmo on the Moon		
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		// Moon glow texture at index 7. The program, vertex pointers and alpha are still the ones
		// EarthAtmDraw set.
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Commons.Mytextures[7]);
		GLES20.glUniform1i(MiriLorRenderer.UniSimpleTextureLoc, 0);

		Matrix.setIdentityM(Commons.MMatrix, 0);
		if (MiriLorRenderer.landscape) {
			Matrix.translateM(Commons.MMatrix, 0, -300f, +230f, -900.0f);
			Matrix.scaleM(Commons.MMatrix, 0, 25f, 25f, 25f);
		}else{
			Matrix.translateM(Commons.MMatrix, 0, -220f, +260f, -900.0f);
			Matrix.scaleM(Commons.MMatrix, 0, 25f, 25f, 25f);
		}
		Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mVMatrix, 0, Commons.MMatrix, 0);
		Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mProjMatrix, 0, Commons.MVPMatrix, 0);
 		GLES20.glUniformMatrix4fv(MiriLorRenderer.UniSimpleMVPMatrixHandle, 1, false, Commons.MVPMatrix, 0);
 		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, MiriLorRenderer.AtmoPoints);
		
		
	}
}
