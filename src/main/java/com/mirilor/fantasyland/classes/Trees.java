/*
 * Draws several foliage sprites with the Bone1 shader program and feeds each one a per-frame sway
 * value through uniforms. AccaciaPhysics and PinePhysics each build an eased route array when
 * their frame counter runs out, then call their draw method. That method walks the route forward
 * and back once; when the counter reaches zero, a new random route is built. MapleDraw reuses the
 * acacia route and cframe, and BambooDraw takes its value from Grass.position. Every draw rebuilds
 * Commons.MVPMatrix as projection times view times a per-object model matrix.
 */
package com.mirilor.fantasyland.classes;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.mirilor.commons.Commons;
import com.mirilor.renderer.MiriLorRenderer;

public class Trees {
    public static String TAG = "AlbumCoverWallpaper";
    /**
     * time is multiplied by Commons.framerate to get the length of one acacia route; position
     * mirrors Grass.position, and Cposition is a random fraction of it.
     */
    float position =0, Cposition = 0, distance =0f, time =1.2f;
    /**
     * cframe is the route index sent to the shader, and MapleDraw reads it as well.
     */
    int frames = 0, cframe, Pcframe;
    float step =0, decelerate =0;
    float currentposs = 0;
    float  route[];
    /**
     * Counts down from twice the route length; a value below 1 makes AccaciaPhysics build a new
     * route.
     */
    int currentframe = 0;
    public void AccaciaPhysics()
    {
        if (currentframe<1){
             // Ranges from 0.2 up to just under 0.2 + 0.001 * AirSpeed; with AirSpeed 100 that is
             // 0.2 to 0.3.
             distance = (float) Math.random() * 0.2f * (0.005f * WallpaperSettings.AirSpeed) + 0.2f;
            // The cast truncates. time * Commons.framerate must give at least one frame: otherwise
            // route is empty, and AccaciaTreeDraw indexes route[-1].
            frames = (int) (time * Commons.framerate);
            step = distance / frames;
            // Because decelerate is step / frames, each increment below is step times a fraction
            // of frames, so the route speeds up and then slows down.
            decelerate = step / frames;
            currentposs = 0;

            route = new float[frames];
            for (int i = 0; i < route.length; i++) {
                if (i <= frames / 2) {
                    route[i] = currentposs;
                    // Each stored value is the position before its increment. The increment equals
                    // step * i / frames, rising from 0 at i = 0 to step / 2 at the midpoint; with
                    // frames = 36, i = 18 adds step / 2.
                    currentposs += step - decelerate * (frames - i);
                }
                if (i > frames / 2 && i < frames) {
                    route[i] = currentposs;
                    // The increment equals step * (1 - (i + 1) / frames) and falls back to 0; with
                    // frames = 36, i = 19 adds step * 16 / 36, and i = 35 adds 0.
                    currentposs += step - decelerate * (i + 1);
                }
                if (i >= frames) {
                    route[i] = currentposs;
                }
            }
            // Twice the length, so AccaciaTreeDraw can play the route forward and then backward
            // before the counter runs out.
            currentframe = route.length * 2;
        }
        AccaciaTreeDraw();
    }

    /**
     * Parallel arrays for the five trees drawn by BackTreesLeftDraw. Index i of each array belongs
     * to the same tree, and that loop runs over treesX.length, so all four arrays must keep the
     * same length.
     */
    float[] treessize = {0.7f, 0.8f, 0.9f, 1.0f, 1.1f};
    float[] treesX = {-20,-32,-44,-56,-68};
    float[] treesy = {-15, -13f, -12f, -11f, -10f};
    float[] treesz ={-105f, -100f, -95f, -90f,-85f};

    public void AccaciaTreeDraw() {

        // While the counter is above the route length, the index climbs: with length 36, counter
        // 72 gives 0 and 37 gives 35. From there it falls with the counter (36 gives 35, 1 gives
        // 0), so the last index is shown twice at the turn.
        if (currentframe > route.length) {
            cframe = route.length * 2 - currentframe;
        }
        if (currentframe <= route.length) {
            cframe = currentframe - 1;
        }
        // Once this reaches 0, the next AccaciaPhysics call builds a new route.
        currentframe--;

        float Brt = 1.0f;

        GLES20.glUseProgram(MiriLorRenderer.Bone1Programm);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Commons.Mytextures[11]);
        GLES20.glUniform1i(MiriLorRenderer.UniBone1TextureLoc, 0);

        MiriLorRenderer.Sqr1.position(0);
        // Sqr1 holds five floats per vertex (x, y, z, u, v), hence the 20-byte stride; position(3)
        // makes the texture-coordinate pointer start at the u of the first vertex.
        GLES20.glVertexAttribPointer(MiriLorRenderer.AtrBone1PosHandle, 3, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Sqr1);
        GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrBone1PosHandle);
        MiriLorRenderer.Sqr1.position(3);
        GLES20.glVertexAttribPointer(MiriLorRenderer.AtrBone1TextHandle, 2, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Sqr1);
        GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrBone1TextHandle);


        MiriLorRenderer.Sqr2.position(0);
        // Sqr2 and Sqr4 feed the second and third position attributes with the same 20-byte
        // stride, reading xyz from the start of each vertex.
        GLES20.glVertexAttribPointer(MiriLorRenderer.AtrBone1Pos2Handle, 3, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Sqr2);
        GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrBone1Pos2Handle);
        MiriLorRenderer.Sqr4.position(0);
        GLES20.glVertexAttribPointer(MiriLorRenderer.AtrBone1Pos3Handle, 3, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Sqr4);
        GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrBone1Pos3Handle);


        Matrix.setIdentityM(Commons.MMatrix, 0);
        Matrix.translateM(Commons.MMatrix, 0, 5f , -0.5f ,-25);
        // A z scale of 0 flattens the model onto its plane.
        Matrix.scaleM(Commons.MMatrix, 0, 0.45f, 0.45f, 0);
        // multiplyMM computes lhs * rhs, so these two calls leave projection * view * model in
        // MVPMatrix.
        Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mVMatrix, 0, Commons.MMatrix, 0);
        Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mProjMatrix, 0, Commons.MVPMatrix, 0);
        GLES20.glUniformMatrix4fv(MiriLorRenderer.UniBone1MVPMatrixHandle, 1, false, Commons.MVPMatrix, 0);

        GLES20.glUniform1f(MiriLorRenderer.UniBone1Alpha, 1f);
        GLES20.glUniform1f(MiriLorRenderer.UniBone1CurrStep, 0f);
        GLES20.glUniform1f(MiriLorRenderer.UniBone1uBrt, Brt);
        // The acacia sway value for this frame, taken from the route at the index computed above.
        GLES20.glUniform1f(MiriLorRenderer.UniBone1CStep, route[cframe]);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, MiriLorRenderer.Sqr1Points);

    }


    float Pdistance =0f, Ptime =1.8f;
    int Pframes = 0;
    float Pstep =0, Pdecelerate =0;
    float Pcurrentposs = 0;
    int Pcurrentframe = 0;
    float  Proute[];
    public void PinePhysics()
    {
        if (Pcurrentframe<1){
            // Ranges from 0.4 to just under 0.4 + 0.003 * AirSpeed, so the pine always travels
            // farther than the acacia at the same AirSpeed; its duration factor is 1.8 rather than
            // 1.2.
            Pdistance = 0.4f + 0.6f * (float) Math.random() * (0.005f * WallpaperSettings.AirSpeed);
            Pframes = (int) (Ptime * Commons.framerate);
            Pstep = Pdistance / Pframes;
            Pdecelerate = Pstep / Pframes;
            Pcurrentposs = 0;

            Proute = new float[Pframes];
            // The same eased route as in AccaciaPhysics, built from the pine fields.
            for (int i = 0; i < Proute.length; i++) {
                if (i <= Pframes / 2) {
                    Proute[i] = Pcurrentposs;
                    Pcurrentposs += Pstep - Pdecelerate * (Pframes - i);
                }
                if (i > Pframes / 2 && i < Pframes) {
                    Proute[i] = Pcurrentposs;
                    Pcurrentposs += Pstep - Pdecelerate * (i + 1);
                }
                if (i >= Pframes) {
                    Proute[i] = Pcurrentposs;
                }
            }
            Pcurrentframe = Proute.length * 2;
        }
        BackTreesLeftDraw();
    }
    public void BackTreesLeftDraw()
    {


        float Brt = 1.0f;
        // The same forward-then-backward walk as in AccaciaTreeDraw, over Proute with its own
        // counter.
        if (Pcurrentframe > Proute.length) {
            Pcframe = Proute.length * 2 - Pcurrentframe;
        }
        if (Pcurrentframe <= Proute.length) {
            Pcframe = Pcurrentframe - 1;
        }
        Pcurrentframe--;


        GLES20.glUseProgram(MiriLorRenderer.Bone1Programm);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Commons.Mytextures[12]);
        GLES20.glUniform1i(MiriLorRenderer.UniBone1TextureLoc, 0);

        MiriLorRenderer.Sqr1.position(0);
        GLES20.glVertexAttribPointer(MiriLorRenderer.AtrBone1PosHandle, 3, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Sqr1);
        GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrBone1PosHandle);
        MiriLorRenderer.Sqr1.position(3);
        GLES20.glVertexAttribPointer(MiriLorRenderer.AtrBone1TextHandle, 2, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Sqr1);
        GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrBone1TextHandle);


        MiriLorRenderer.Sqr2.position(0);
        GLES20.glVertexAttribPointer(MiriLorRenderer.AtrBone1Pos2Handle, 3, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Sqr2);
        GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrBone1Pos2Handle);
        MiriLorRenderer.Sqr3.position(0);
        GLES20.glVertexAttribPointer(MiriLorRenderer.AtrBone1Pos3Handle, 3, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Sqr3);
        GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrBone1Pos3Handle);




        GLES20.glUniformMatrix4fv(MiriLorRenderer.UniBone1MVPMatrixHandle, 1, false, Commons.MVPMatrix, 0);


        GLES20.glUniform1f(MiriLorRenderer.UniBone1Alpha, 1f);
        GLES20.glUniform1f(MiriLorRenderer.UniBone1CurrStep, 0f);
        GLES20.glUniform1f(MiriLorRenderer.UniBone1uBrt, Brt);
        // Set once before the loop, so all five trees share the same sway value in a frame.
        GLES20.glUniform1f(MiriLorRenderer.UniBone1CStep, Proute[Pcframe]);
        for (int i =0; i<treesX.length; i++) {
            Matrix.setIdentityM(Commons.MMatrix, 0);
            // For i = 0, this places a tree at (-20, -15, -105) with scale 0.7; later entries step
            // to more negative x, toward z = -85, and up to scale 1.1.
            Matrix.translateM(Commons.MMatrix, 0, treesX[i], treesy[i], treesz[i]);
            Matrix.scaleM(Commons.MMatrix, 0, treessize[i], treessize[i], 0f);
            Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mVMatrix, 0, Commons.MMatrix, 0);
            Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mProjMatrix, 0, Commons.MVPMatrix, 0);
            // Uploaded again for each tree because each tree has its own model matrix.
            GLES20.glUniformMatrix4fv(MiriLorRenderer.UniBone1MVPMatrixHandle, 1, false, Commons.MVPMatrix, 0);

            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, MiriLorRenderer.Sqr1Points);
        }
    }



    private void Cposset()
    {
        // Gives a value in [0, 0.2 * position). BambooDraw calls this before copying
        // Grass.position, so it uses the position kept from the previous call (0 on the first
        // call).
        Cposition = position*0.2f*(float)Math.random();
    }

    public void BambooDraw() {
        Cposset();
        float Brt = 1.0f;


        position = Grass.position;


        GLES20.glUseProgram(MiriLorRenderer.Bone1Programm);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Commons.Mytextures[14]);
        GLES20.glUniform1i(MiriLorRenderer.UniBone1TextureLoc, 0);

        MiriLorRenderer.Sqr1.position(0);
        GLES20.glVertexAttribPointer(MiriLorRenderer.AtrBone1PosHandle, 3, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Sqr1);
        GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrBone1PosHandle);
        MiriLorRenderer.Sqr1.position(3);
        GLES20.glVertexAttribPointer(MiriLorRenderer.AtrBone1TextHandle, 2, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Sqr1);
        GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrBone1TextHandle);


        MiriLorRenderer.Sqr2.position(0);
        GLES20.glVertexAttribPointer(MiriLorRenderer.AtrBone1Pos2Handle, 3, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Sqr2);
        GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrBone1Pos2Handle);
        MiriLorRenderer.Sqr3.position(0);
        GLES20.glVertexAttribPointer(MiriLorRenderer.AtrBone1Pos3Handle, 3, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.Sqr3);
        GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrBone1Pos3Handle);


        Matrix.setIdentityM(Commons.MMatrix, 0);
        // Landscape and portrait place the same sprite at different offsets.
        if (MiriLorRenderer.landscape)
        {
            Matrix.translateM(Commons.MMatrix, 0, 7.55f, -1.1f, 3);
        } else
        {Matrix.translateM(Commons.MMatrix, 0, 6.05f, -0.6f, 3);}
                Matrix.scaleM(Commons.MMatrix, 0, 0.08f, 0.08f, 0);
        Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mVMatrix, 0, Commons.MMatrix, 0);
        Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mProjMatrix, 0, Commons.MVPMatrix, 0);


        GLES20.glUniform1f(MiriLorRenderer.UniBone1Alpha, 1f);
        GLES20.glUniform1f(MiriLorRenderer.UniBone1uBrt, Brt);
        // CurrStep gets Grass.position directly, and CStep gets the random fraction of it.
        GLES20.glUniform1f(MiriLorRenderer.UniBone1CurrStep, position);
        GLES20.glUniform1f(MiriLorRenderer.UniBone1CStep, Cposition);
        GLES20.glUniformMatrix4fv(MiriLorRenderer.UniBone1MVPMatrixHandle, 1, false, Commons.MVPMatrix, 0);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, MiriLorRenderer.Sqr1Points);
    }

    public void TreeBodyDraw() {
        float Brt = 0.7f;


        position = Grass.position;




        // No program or attribute setup comes before this, so the draw uses the program and vertex
        // attributes left bound by the preceding draw; it must run after a draw that set up
        // Bone1Programm.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Commons.Mytextures[16]);
        GLES20.glUniform1i(MiriLorRenderer.UniBone1TextureLoc, 0);




        Matrix.setIdentityM(Commons.MMatrix, 0);
        if (MiriLorRenderer.landscape)
        {
            Matrix.translateM(Commons.MMatrix, 0, -10.95f, -2.3f ,-6);
        } else     {
        Matrix.translateM(Commons.MMatrix, 0, -7.15f, -2.4f ,-6);
        }
        Matrix.scaleM(Commons.MMatrix, 0, 0.21f, 0.175f, 0);
        Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mVMatrix, 0, Commons.MMatrix, 0);
        Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mProjMatrix, 0, Commons.MVPMatrix, 0);

        GLES20.glUniform1f(MiriLorRenderer.UniBone1Alpha, 1f);
        GLES20.glUniform1f(MiriLorRenderer.UniBone1uBrt, Brt);
        GLES20.glUniform1f(MiriLorRenderer.UniBone1CurrStep, 0f);
        // Both step uniforms are fixed at 0, and the matrix depends only on orientation, so this
        // sprite does not change from frame to frame.
        GLES20.glUniform1f(MiriLorRenderer.UniBone1CStep, 0f);
        GLES20.glUniformMatrix4fv(MiriLorRenderer.UniBone1MVPMatrixHandle, 1, false, Commons.MVPMatrix, 0);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, MiriLorRenderer.Sqr1Points);


    }


    /**
     * Flipped between 2 and 3 on every MapleDraw call and passed as CStep.
     */
    float maplepos2 = 2;
    public void MapleDraw() {


        // It starts at 2, so the first call sends 3, the next sends 2, and so on.
        if (maplepos2 == 2) {maplepos2 = 3;} else {maplepos2 = 2;}

        float Brt = 0.7f;

        position = Grass.position;




        GLES20.glUseProgram(MiriLorRenderer.Bone1Programm);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Commons.Mytextures[17]);
        GLES20.glUniform1i(MiriLorRenderer.UniBone1TextureLoc, 0);

        // Same five-float interleaved layout as Sqr1, but taken from the BrMorf buffers, with
        // BrMorf2 and BrMorf3 as the second and third positions.
        MiriLorRenderer.BrMorf1.position(0);
        GLES20.glVertexAttribPointer(MiriLorRenderer.AtrBone1PosHandle, 3, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.BrMorf1);
        GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrBone1PosHandle);
        MiriLorRenderer.BrMorf1.position(3);
        GLES20.glVertexAttribPointer(MiriLorRenderer.AtrBone1TextHandle, 2, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.BrMorf1);
        GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrBone1TextHandle);

        
        MiriLorRenderer.BrMorf2.position(0);
        GLES20.glVertexAttribPointer(MiriLorRenderer.AtrBone1Pos2Handle, 3, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.BrMorf2);
        GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrBone1Pos2Handle);
        MiriLorRenderer.BrMorf3.position(0);
        GLES20.glVertexAttribPointer(MiriLorRenderer.AtrBone1Pos3Handle, 3, GLES20.GL_FLOAT, false, 20, MiriLorRenderer.BrMorf3);
        GLES20.glEnableVertexAttribArray(MiriLorRenderer.AtrBone1Pos3Handle);
     

        Matrix.setIdentityM(Commons.MMatrix, 0);
        if (MiriLorRenderer.landscape)
        {Matrix.translateM(Commons.MMatrix, 0, -8.5f, 0.7f ,-6.3f);}
        else {
        Matrix.translateM(Commons.MMatrix, 0, -5.25f, 1.7f ,-6.3f);
        }
        Matrix.scaleM(Commons.MMatrix, 0, 0.16f, 0.16f, 0);
        Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mVMatrix, 0, Commons.MMatrix, 0);
        Matrix.multiplyMM(Commons.MVPMatrix, 0, Commons.mProjMatrix, 0, Commons.MVPMatrix, 0);

        GLES20.glUniform1f(MiriLorRenderer.UniBone1Alpha, 1f);
        GLES20.glUniform1f(MiriLorRenderer.UniBone1uBrt, Brt);
        // Reuses the acacia route and cframe, so the maple follows the index of the last
        // AccaciaTreeDraw. route is null until AccaciaPhysics has run once.
        GLES20.glUniform1f(MiriLorRenderer.UniBone1CurrStep, route[cframe]);
        GLES20.glUniform1f(MiriLorRenderer.UniBone1CStep, maplepos2);
        GLES20.glUniformMatrix4fv(MiriLorRenderer.UniBone1MVPMatrixHandle, 1, false, Commons.MVPMatrix, 0);

        // The vertex count comes from BrMorf1Points because the BrMorf buffers take the place of
        // Sqr1 here.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, MiriLorRenderer.BrMorf1Points);


    }
}
