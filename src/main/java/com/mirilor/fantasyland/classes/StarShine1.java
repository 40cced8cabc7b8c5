/*
 * Generates a field of point sprites on a far plane and draws it with the Particles1 shader
 * program. Star1Create fills a position array and a two-float attribute array for each point from
 * Math.random, then copies both into native-order direct FloatBuffers. Star1Draw rerolls the
 * second float of each pair, copies the array into a fresh buffer and draws every point with
 * GL_POINTS. Star1Draw reads Scalerand, so Star1Create must run first.
 */
package com.mirilor.fantasyland.classes;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.mirilor.commons.Commons;
import com.mirilor.renderer.MiriLorRenderer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class StarShine1 {
    public static String TAG = "AlbumCoverWallpaper";
       private float[] XYZrand;
       private float[] Scalerand;
    public FloatBuffer Star1Vertices, Scalerandom;
    int points;

     public void Star1Create()
    {
        XYZrand = new float[WallpaperSettings.StarsNumber*3];
        Scalerand = new float[WallpaperSettings.StarsNumber*2];

        for (int i=0;i<XYZrand.length;i+=3)
        {
          // x falls in [-280, 280) and y in [0, 280), and all points lie on the plane z = -900; a
          // random 0.75 gives x = 420 - 280 = 140.
          XYZrand[i] =  ((float)Math.random()*280)*2 - 280;
          XYZrand[i+1] = (float)Math.random()*280;
          XYZrand[i+2] = -900;
        }
        for (int i=0;i<Scalerand.length;i+=2)
        {
            Scalerand[i] =  5+(float)Math.random()*2;
            // 0.2 divided by a value in [0, 1) exceeds 0.2, so this component is above 0.6 and
            // grows large as the draw nears zero; a draw of 0.5 gives 0.8.
            Scalerand[i+1] =  0.4f+0.2f/(float)Math.random();
        }

        points = XYZrand.length/3;
         // GL reads the data through direct buffers in native byte order; position(0) after put
         // rewinds the buffer so reading starts at the first point.
         Star1Vertices = ByteBuffer.allocateDirect(XYZrand.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        Star1Vertices.put(XYZrand).position(0);


        Scalerandom = ByteBuffer.allocateDirect(Scalerand.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        Scalerandom.put(Scalerand).position(0);

    }

    public void Star1Draw()
    {
        GLES20.glUseProgram(MiriLorRenderer.Particles1Programm);

        for (int i=0;i<Scalerand.length;i+=2)
        {

            Scalerand[i+1] =  0.4f+0.2f/(float)Math.random();
        }

        Scalerandom = ByteBuffer.allocateDirect(Scalerand.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        Scalerandom.put(Scalerand).position(0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Commons.Mytextures[1]);

        Star1Vertices.position(0);
        // A stride of 12 bytes is three 4-byte floats per point; the scale pointer below uses 8
        // bytes for two.
        GLES20.glVertexAttribPointer(MiriLorRenderer.AtrParticles1PosHandle, 3, GLES20.GL_FLOAT, false, 12,Star1Vertices);
        GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrParticles1PosHandle);

        Scalerandom.position(0);
        GLES20.glVertexAttribPointer(MiriLorRenderer.AtrParticles1uScale, 2, GLES20.GL_FLOAT, false, 8,Scalerandom);
        GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrParticles1uScale);
        GLES20.glUniform1i(MiriLorRenderer.UniParticles1TextureLoc, 0);

        // With an identity model matrix, the MVP is just projection times view.
        Matrix.setIdentityM(Commons.MMatrix, 0);

        Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mVMatrix, 0, Commons.MMatrix, 0);
        Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mProjMatrix, 0, Commons.MVPMatrix, 0);
        GLES20.glUniformMatrix4fv(MiriLorRenderer.UniParticles1MVPMatrixHandle, 1, false, Commons.MVPMatrix, 0);

        GLES20.glDrawArrays(GLES20.GL_POINTS,0,points);
    }
}
