/*
 * Draws the shared sky vertex buffer with texture 22 through the Simple1 shader program, fading it
 * in as the welcome frame count rises. Its one method binds the program and texture, points both
 * attributes into the same interleaved buffer and builds the MVP from the shared view and
 * projection matrices. It then sets alpha and brightness and draws SkyPoints vertices as
 * triangles.
 */
package com.mirilor.fantasyland.classes;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.mirilor.commons.Commons;
import com.mirilor.renderer.MiriLorRenderer;

public class WellcomeClass {

	
	public void WellcomeDraw(){
		GLES20.glUseProgram(MiriLorRenderer.Simple1Programm);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Commons.Mytextures[22]);
		MiriLorRenderer.Sky.position(0);
		// Interleaved vertices: 3 position floats + 2 texture floats, 20 bytes per vertex
		GLES20.glVertexAttribPointer(MiriLorRenderer.AtrSimple1PosHandle, 3, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Sky);
		// glVertexAttribPointer reads from the buffer's current position, so it must be 0 for
		// positions and then 3 floats in for texture coordinates.
		MiriLorRenderer.Sky.position(3);
		GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrSimple1PosHandle);
		GLES20.glVertexAttribPointer(MiriLorRenderer.AtrSimple1TextHandle, 2, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Sky);
		GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrSimple1TextHandle);
		Matrix.setIdentityM(Commons.MMatrix, 0);
		// Only x and y are scaled, by 1.2 in landscape and 1.1 otherwise.
		if(MiriLorRenderer.landscape){
			Matrix.scaleM(Commons.MMatrix, 0, 1.2f, 1.2f, 1.0f);
		}else{
			Matrix.scaleM(Commons.MMatrix, 0, 1.1f, 1.1f, 1.0f);
		}
		// The multiply order gives projection × view × model, so the model scale is applied first.
		Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mVMatrix, 0, Commons.MMatrix, 0);
		Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mProjMatrix, 0, Commons.MVPMatrix, 0);
		GLES20.glUniformMatrix4fv(MiriLorRenderer.UniSimple1MVPMatrixHandle, 1, false, Commons.MVPMatrix, 0);
		// Fade in over the first 50 frames
		if(MiriLorRenderer.Wellcomeframes < 51){
			// At frame 25 alpha is 0.5, and at frame 50 it reaches 1.0.
			GLES20.glUniform1f(MiriLorRenderer.UniSimple1Alpha, 0.0f + (MiriLorRenderer.Wellcomeframes * 0.02f));
		}else{
			GLES20.glUniform1f(MiriLorRenderer.UniSimple1Alpha, 1.0f);
		}
		GLES20.glUniform1f(MiriLorRenderer.UniSimple1uBrt, 1.0f);
		// The sampler reads unit 0, the unit made active before the bind.
		GLES20.glUniform1i(MiriLorRenderer.UniSimple1TextureLoc, 0);
		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, MiriLorRenderer.SkyPoints);
	}
	
}
