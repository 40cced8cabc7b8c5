/*
 * Renders a layered OpenGL ES 2.0 landscape scene for a live wallpaper. onSurfaceCreated parses
 * vertex data from raw text resources into static float buffers, uploads theme-dependent textures,
 * and compiles five shader programs, storing their attribute and uniform locations in public
 * static fields. onSurfaceChanged sizes a perspective frustum from the aspect ratio and switches
 * between portrait and landscape framing. onDrawFrame eases the camera toward the engine's scroll
 * offset and calls each scene object's draw method in a fixed order. A java.util.Timer requests
 * renders at the configured frame rate; setEngine and setSharedPreferences must be called before
 * the surface is created, because onSurfaceCreated reads both.
 */
package com.mirilor.renderer;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.util.Log;

import com.mirilor.commons.Commons;
import com.mirilor.engine.GLWallpaperService;
import com.mirilor.fantasyland.R;
import com.mirilor.fantasyland.classes.Atmo;
import com.mirilor.fantasyland.classes.FallingLeaves;
import com.mirilor.fantasyland.classes.Grass;
import com.mirilor.fantasyland.classes.Planets;
import com.mirilor.fantasyland.classes.Sky;
import com.mirilor.fantasyland.classes.SkyFog;
import com.mirilor.fantasyland.classes.StarShine1;
import com.mirilor.fantasyland.classes.Trees;
import com.mirilor.fantasyland.classes.WallpaperSettings;
import com.mirilor.fantasyland.classes.WellcomeClass;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * MiriLorRenderer provides preferences and timing logic
 * for drawing the wallpaper scene.
 */
public class MiriLorRenderer implements GLSurfaceView.Renderer {

	/**
	 * Log tag passed to Log.d in onVisibilityChanged and onSurfaceDestroyed.
	 */
	public static String TAG = "AlbumCoverWallpaper";

	/**
	 * Token count of the line that parse() is currently reading; it only means something during a
	 * parse call.
	 */
	public int numTokens;
	/**
	 * These static buffers outlive renderer instances and surface recreation. create() parses a
	 * resource only while its buffer is still null, so each mesh is read from its resource once
	 * per process.
	 */
	public static FloatBuffer Sky;
	/**
	 * Each Points count is the number of floats in the matching buffer divided by the Pdivide of 5
	 * that create() passes; for example, 150 floats give 30.
	 */
	public static int SkyPoints;
	public static FloatBuffer Star;
	public static int Starpoints;
	public static FloatBuffer Moon;
	public static int MoonPoints;
	public static FloatBuffer Atmo;
	public static int AtmoPoints;
	public static FloatBuffer Fog;
	public static int FogPoints;
	public static FloatBuffer Grass1;
	public static int Grass1Points;
	public static FloatBuffer Grass2;
	public static int Grass2Points;
	public static FloatBuffer Sqr1;
	public static int Sqr1Points;
	public static FloatBuffer Sqr2;
	public static int Sqr2Points;
	public static FloatBuffer Sqr3;
	public static int Sqr3Points;
	public static FloatBuffer Sqr4;
	public static int Sqr4Points;
	public static FloatBuffer BrMorf1;
	public static int BrMorf1Points;
	public static FloatBuffer BrMorf2;
	public static int BrMorf2Points;
	public static FloatBuffer BrMorf3;
	public static int BrMorf3Points;
	/**
	 * Set by onSurfaceChanged when width >= height. It selects the lowered camera, and a change in
	 * its value triggers SkyFog.Fog1Create().
	 */
	public static boolean landscape = false;
	/**
	 * Width divided by height from the last onSurfaceChanged; mRatio publishes the same value
	 * statically.
	 */
	float ratio;
	public static float mRatio;

	/**
	 * Program handles returned by Commons.createProgram. A value of 0 halts create(): no later
	 * program is compiled and no locations are looked up.
	 */
	public static int SimpleProgramm;
	public static int Simple1Programm;
	public static int Particles1Programm;
	public static int BoneProgramm;
	public static int Bone1Programm;

	/**
	 * Attribute and uniform locations, filled by create() only when all five programs are nonzero;
	 * otherwise they keep their earlier values.
	 */
	public static int UniSimpleMVPMatrixHandle;
	public static int UniSimpleTextureLoc;
	public static int UniSimpleAlpha;
	public static int AtrSimplePosHandle;
	public static int AtrSimpleTextHandle;

	public static int UniSimple1MVPMatrixHandle;
	public static int UniSimple1TextureLoc;
	public static int UniSimple1Alpha;
	public static int UniSimple1uBrt;
	public static int AtrSimple1PosHandle;
	public static int AtrSimple1TextHandle;

	public static int UniParticles1TextureLoc;
	public static int UniParticles1MVPMatrixHandle;
	public static int AtrParticles1PosHandle;
	public static int AtrParticles1uScale;

	public static int UniBoneMVPMatrixHandle;
	public static int UniBoneTextureLoc;
	public static int UniBoneAlpha;
	public static int UniBoneCurrStep;
	public static int AtrBonePosHandle;
	public static int AtrBonePos2Handle;
	public static int UniBoneuBrt;
	public static int AtrBoneTextHandle;

	public static int UniBone1MVPMatrixHandle;
	public static int UniBone1TextureLoc;
	public static int UniBone1Alpha;
	public static int UniBone1CurrStep;
	public static int AtrBone1PosHandle;
	public static int AtrBone1Pos2Handle;
	public static int AtrBone1Pos3Handle;
	public static int UniBone1CStep;
	public static int UniBone1uBrt;
	public static int AtrBone1TextHandle;
	/**
	 * Frames on which onDrawFrame still draws the welcome overlay. It counts down once per frame
	 * (125 frames at 30 fps is about 4.2 s) and, being static, is not reset when a new renderer is
	 * made.
	 */
	public static int Wellcomeframes = 125;
	
	/**
	 * Scroll easing state for setscroll(). enginecurrentx is the engine's target offset,
	 * finalcurrentx is the offset the camera actually uses, and the direction and speed flags
	 * persist between frames.
	 */
	public static float enginecurrentx;
	public static float enginexstep;
	public static float currentxstep;
	public static float xstepfast;
	/**
	 * Once a gap over 0.7 sets fast, it stays true until finalcurrentx exactly reaches the target,
	 * so the rest of that catch-up runs at the double step.
	 */
	public static boolean fast = false;
	public static float finalcurrentx = 0f;
	public static boolean slowdown = false;
	public static boolean minus = false;
	public static boolean plus = false;

	/**
	 * Scratch arrays overwritten by every parse() call; they hold only the most recently parsed
	 * resource.
	 */
	public static float[] finVertices;
	public static short[] finindices;
	// Frame rate
	protected int mFrameRate = 30;

	/**
	 * Read by onSurfaceCreated and handed to WallpaperSettings.startingSet, so it must be set
	 * through setSharedPreferences before the surface is created.
	 */
	protected SharedPreferences preferences;

	protected int viewportWidth;
	protected int viewportHeight;

	// View matrix
	float eyex = -5f;
	/**
	 * The camera sits at z=10, looks toward z=-900, and has +y up. Eye and center x both shift by
	 * finalcurrentx*10, so scrolling pans sideways without turning; an offset of 0.5 moves eye x
	 * from -5 to 0.
	 */
	float eyey = 0f;
	float eyez = 10f;
	float centerx = -5f;
	float centery = 0f;
	float centerz = -900f;
	float vectorupx = 0f;
	float vectorupy = 1f;
	float vectorupz = 0f;
	

	// Projection matrix
	float left;
	/**
	 * Frustum bounds computed in onSurfaceChanged and reused by onDrawFrame every frame; near and
	 * far clip at 1 and 1000 units.
	 */
	float right;
	float bottom;
	float top;
	float near = 1f;
	float far = 1000f;

	/**
	 * Vertical field of view in degrees. onSurfaceChanged takes tan(fov*PI/360), the tangent of
	 * half the angle, so the base top is tan(17.5 degrees)*near, about 0.315, before scaling.
	 */
	float fov = 35f;

	protected Context mContext;
	protected GLSurfaceView mSurfaceView;
	/**
	 * Engine that supplies scroll offsets and receives render requests; onSurfaceCreated and
	 * setscroll call it with no null check.
	 */
	protected GLWallpaperService.GLEngine mEngine;
	/**
	 * Render-request timer. It is replaced on every startRendering because a cancelled
	 * java.util.Timer cannot schedule again.
	 */
	protected Timer mTimer;

	/**
	 * Scene objects whose create, physics and draw methods create() and onDrawFrame call in a
	 * fixed order.
	 */
	Commons commons = new Commons();
    StarShine1 StarShin1 = new StarShine1();
	Sky MSky = new Sky();
	SkyFog Skyfog = new SkyFog();
	Planets mPlanets = new Planets();
	Atmo mAtmo = new Atmo();
	Grass mGrass = new Grass();
	Trees mTrees = new Trees();
	FallingLeaves mLeaves = new FallingLeaves();
	WellcomeClass mWell = new WellcomeClass();
	WallpaperSettings Wlpsettings = new WallpaperSettings();


	/**
	 * Takes the frame rate from WallpaperSettings.Frames and copies it into the static
	 * Commons.framerate so other classes see the same rate; onSurfaceCreated reads the setting
	 * again.
	 */
	public MiriLorRenderer(Context context) {
		
		
		mContext = context;
		setFrameRate(WallpaperSettings.Frames);
		    mFrameRate = WallpaperSettings.Frames;
		    Commons.framerate = mFrameRate;
		
		
	}

	/**
	 * Runs once per render request. The scroll easing advances first so the view matrix built
	 * below uses this frame's offset; then both buffers are cleared and the projection and view
	 * are rebuilt.
	 */
	@Override
	public void onDrawFrame(GL10 glUnused) {
	
		 setscroll();
			
		    
			GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);

			GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
		    // The projection is rebuilt each frame from the bounds set in onSurfaceChanged and
		    // written to the shared Commons.mProjMatrix.
		    Matrix.frustumM(Commons.mProjMatrix, 0, left, right, bottom, top, near, far);
			// Landscape lowers both the eye and the target by 0.7, so the view shifts down while
			// staying level.
			if(landscape)
			{
			    Matrix.setLookAtM(Commons.mVMatrix, 0, eyex+(finalcurrentx*10f), eyey-0.7f, eyez,centerx+(finalcurrentx*10f), centery-0.7f, centerz,  vectorupx , vectorupy , vectorupz);
			}
		    else
		    {
		    	 Matrix.setLookAtM(Commons.mVMatrix, 0, eyex+(finalcurrentx*10f), eyey, eyez,centerx+(finalcurrentx*10f), centery, centerz,  vectorupx , vectorupy , vectorupz);
		    }
		
	        // Depth testing is off and alpha blending is on, so layering comes only from call
	        // order: each later call paints over the earlier ones, and reordering these calls
	        // changes what covers what.
	        MSky.SkyDraw();
	        // Culling with counter-clockwise front faces is set again after the sky. The sky
	        // itself draws under whatever state the previous frame or onSurfaceCreated left.
	        GLES20.glEnable(GLES20.GL_CULL_FACE);
	        GLES20.glCullFace(GLES20.GL_BACK);
	        GLES20.glFrontFace(GLES20.GL_CCW);
	        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
	        // Stars and falling leaves are optional per WallpaperSettings flags; skipping them
	        // leaves the other layers untouched.
	        if(WallpaperSettings.DrawStars)
	        StarShin1.Star1Draw();
	        mPlanets.EarthDraw();
	        mPlanets.MoonDraw();
	        mAtmo.EarthAtmDraw();
	        mAtmo.MoonAtmDraw();
	        MSky.FrontSkyDraw();
	        mTrees.PinePhysics();
	        Skyfog.Fog1Draw();
	        mTrees.AccaciaPhysics();
	        mGrass.Airfield();
	        mTrees.BambooDraw();
	        mTrees.TreeBodyDraw();
	        mTrees.MapleDraw();
	        if(WallpaperSettings.DrawLeaves)
	        mLeaves.Leavesdraw();
	        // The welcome overlay is drawn last, on top of the whole scene, until the counter
	        // reaches 0.
	        if(Wellcomeframes > 0){
	        	mWell.WellcomeDraw();
	        	Wellcomeframes --;
	        }
	       
	    }

	/**
	 * Fits the frustum to the new aspect ratio. Portrait (ratio < 1) and landscape (ratio >= 1)
	 * each scale top by a percentage derived from the ratio, and left and right follow as top
	 * times the ratio.
	 */
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {

		GLES20.glViewport(0, 0, width, height);
	     // Casting width first avoids integer division; for example, 1080x1920 gives 0.5625.
	     ratio = (float) width / height;
	     mRatio = ratio;
	     bottom = -top;
	     if(ratio < 1.0){
	    	 // Portrait scale: current falls by 1 for each 0.006 the ratio rises above 0.6, and
	    	 // perc = current/100. For example, ratio 0.5625 gives current 106.25, perc 1.0625,
	    	 // top about 0.315*1.0625 = 0.335, and left about -0.188.
	    	 float current = (100) - ((ratio-0.6f)/0.006f);
	    	 float perc = current/100;
	    	 top =  ((float) (Math.tan((fov * Math.PI) / 360.0f) * near)) * perc;
	    	 bottom = -top;
	         left = bottom * ratio;
	         right = top * ratio;
	         // Fog1Create() runs only on an actual switch from landscape to portrait, so repeated
	         // portrait changes do not rebuild the fog.
	         if(landscape){
	        	 landscape = false;
	        	 SkyFog.Fog1Create();
	         }
	    	 landscape = false;
	     }
	     if(ratio >= 1.0){
	    	 // Landscape scale: current falls by 1 for each 1/60 the ratio rises above 5/3, and
	    	 // top gets an extra 0.8 factor. For example, ratio 1.7778 gives current about 93.33,
	    	 // perc about 0.933, top about 0.315*0.8*0.933 = 0.235, and right about 0.418.
	    	 float current = (100) - ((ratio-1.6666666f)/0.016666666f);
	    	 float perc = current/100;
	         top =  ((float) (Math.tan((fov * Math.PI) / 360.0f) * near)) *0.8f* perc;
	    	 bottom = -top;
	         left = bottom * ratio;
	         right = top * ratio;
	         // Mirror of the portrait case: the fog is rebuilt only when entering landscape.
	         if(!landscape){
	        	 landscape = true;
	        	 SkyFog.Fog1Create();
	         }
	    	 landscape = true;
	    	 System.out.println(ratio + " Perc = " + perc);
	     }
	  
	    Matrix.frustumM(Commons.mProjMatrix, 0, left, right, bottom, top, near, far);
	    
	}

	/**
	 * Runs on the GL thread whenever a context is created. Textures and programs belong to the
	 * context, so all GPU state is rebuilt here, while the static float buffers are parsed only
	 * the first time.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		 
		
		// create() later binds slots 0 to 22 of Commons.Mytextures, which this call prepares.
		commons.GlGenTex(24);
		mFrameRate = WallpaperSettings.Frames;
		Commons.framerate = mFrameRate;
  		// Starts the camera at the engine's current offset so the first frames do not pan in from
  		// 0; this requires mEngine to be set already.
  		finalcurrentx =  mEngine.offsetxvalues();
  		setSharedPreferences(preferences);
  		// Runs before create(), which reads WallpaperSettings.ThemeSelected to pick textures.
  		WallpaperSettings.startingSet(preferences);

		GLES20.glEnable(GLES20.GL_DITHER);

		GLES20.glDisable(GLES20.GL_DEPTH_TEST);
		
		// Standard alpha blending: each fragment mixes with what is already drawn by its alpha,
		// which the shaders scale by uThickness or the particle alpha.
		GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA,GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        GLES20.glCullFace(GLES20.GL_BACK);
        GLES20.glFrontFace(GLES20.GL_CCW);
        
		
	    // create() issues GL calls, so it runs here on the GL thread after the blend and cull
	    // state are set.
	    create();
	    
		
	    


		// Set view
	    if(landscape)
		    Matrix.setLookAtM(Commons.mVMatrix, 0, eyex+(finalcurrentx*10f), eyey-0.7f, eyez,centerx+(finalcurrentx*10f), centery-0.7f, centerz,  vectorupx , vectorupy , vectorupz);
		else
		    Matrix.setLookAtM(Commons.mVMatrix, 0, eyex+(finalcurrentx*10f), eyey, eyez,centerx+(finalcurrentx*10f), centery, centerz,  vectorupx , vectorupy , vectorupz); 
	    // Start rendering immediately
		startRendering();
	}
	
	
	
	  
	  /**
	   * Loads all scene data into the current context in a fixed order. Meshes are parsed the
	   * first time only, textures are loaded for the selected theme, and five shader programs are
	   * built one after another, each only if the previous handle is nonzero. Every attribute and
	   * uniform location is looked up last, and only when all five programs exist.
	   */
	  public void create(){
		  // Leaves physics runs on every create(), unlike the mesh parses below, which are guarded
		  // by null checks.
		  mLeaves.LeavesPhysics();
		  
		  if(Sky == null)
			parse(R.raw.sky2, 0, false, 5, "Sky", "SkyPoints");
		// Star and Fog run their Create step on every call, whether or not their meshes were just
		// parsed.
		if(Star != null)
		    StarShin1.Star1Create();
		else{
		    parse(R.raw.starshin, 0, false, 5, "Star", "Starpoints");
		    StarShin1.Star1Create();
		}
		  if(Moon == null)
			parse(R.raw.moon, 0, false, 5, "Moon", "MoonPoints");
		  if(Atmo == null)
			parse(R.raw.atmoearth1, 0, false, 5, "Atmo", "AtmoPoints");
		  if(Fog != null)
			  SkyFog.Fog1Create();
		  else{
			parse(R.raw.fog1a, 0, false, 5, "Fog", "FogPoints");
			SkyFog.Fog1Create();
		  }
		  if(Grass1 == null)
			parse(R.raw.grassa1, 0, false, 5, "Grass1", "Grass1Points");
		  if(Grass2 == null)
			parse(R.raw.grassa2, 0, false, 5, "Grass2", "Grass2Points");
		  if(Sqr1 == null)
			parse(R.raw.sqr1, 0, false, 5, "Sqr1", "Sqr1Points");
		  if(Sqr2 == null)
			parse(R.raw.sqrtb, 0, false, 5, "Sqr2", "Sqr2Points");
		  if(Sqr3 == null)
			parse(R.raw.sqr1c, 0, false, 5, "Sqr3", "Sqr3Points");
		  if(Sqr4 == null)
			parse(R.raw.sqrtd, 0, false, 5, "Sqr4", "Sqr4Points");
		  if(BrMorf1 == null)
			parse(R.raw.branchmorf1, 0, false, 5, "BrMorf1", "BrMorf1Points");
		  if(BrMorf2 == null)
			parse(R.raw.branchmorf2, 0, false, 5, "BrMorf2", "BrMorf2Points");
		  if(BrMorf3 == null)
			parse(R.raw.branchmorf3, 0, false, 5, "BrMorf3", "BrMorf3Points");
		  
		// Arguments are the texture name, texture unit 0 and the drawable. Slots 0, 1, 2, 4, 5, 7,
		// 8, 13, 15, 16 and 22 receive the same image for every theme.
		Bitmaps(Commons.Mytextures[0], 0, R.drawable.backsky);
		Bitmaps(Commons.Mytextures[1], 0, R.drawable.shinestar1); 
		Bitmaps(Commons.Mytextures[2], 0, R.drawable.spritefog);
		
		// Themes fill slots 3, 6, 9-12, 14 and 17-21. If ThemeSelected matches none of the four
		// names, those slots get no image here, and a null ThemeSelected throws on equals.
		if(WallpaperSettings.ThemeSelected.equals("summer")){
		Bitmaps(Commons.Mytextures[3], 0, R.drawable.earthtexsmall);
		 Bitmaps(Commons.Mytextures[6], 0, R.drawable.frontskysmall);
		  Bitmaps(Commons.Mytextures[9], 0, R.drawable.grasscolorm);
		   Bitmaps(Commons.Mytextures[10], 0, R.drawable.grasscolorh);
		    Bitmaps(Commons.Mytextures[11], 0, R.drawable.acaciatree1);
		     Bitmaps(Commons.Mytextures[12], 0, R.drawable.pinetree);
		      Bitmaps(Commons.Mytextures[14], 0, R.drawable.plant1);
		      Bitmaps(Commons.Mytextures[17], 0, R.drawable.branch2);
		      Bitmaps(Commons.Mytextures[18], 0, R.drawable.fleave1);
		      Bitmaps(Commons.Mytextures[19], 0, R.drawable.fleave1bl);
		      Bitmaps(Commons.Mytextures[20], 0, R.drawable.fleave2);
		      Bitmaps(Commons.Mytextures[21], 0, R.drawable.fleave2bl);
		}
		if(WallpaperSettings.ThemeSelected.equals("autumn")){
			Bitmaps(Commons.Mytextures[3], 0, R.drawable.earthtexsmalls);
			 Bitmaps(Commons.Mytextures[6], 0, R.drawable.frontskysmalls);
			  Bitmaps(Commons.Mytextures[9], 0, R.drawable.grasscolorms);
			   Bitmaps(Commons.Mytextures[10], 0, R.drawable.grasscolorhs1);
			    Bitmaps(Commons.Mytextures[11], 0, R.drawable.acaciatree1s);
			     Bitmaps(Commons.Mytextures[12], 0, R.drawable.pinetrees);
			      Bitmaps(Commons.Mytextures[14], 0, R.drawable.plant1s);
			      Bitmaps(Commons.Mytextures[17], 0, R.drawable.branch2s);
			      Bitmaps(Commons.Mytextures[18], 0, R.drawable.fleave1s);
			      Bitmaps(Commons.Mytextures[19], 0, R.drawable.fleave1bls);
			      Bitmaps(Commons.Mytextures[20], 0, R.drawable.fleave2s);
			      Bitmaps(Commons.Mytextures[21], 0, R.drawable.fleave2bls);
			}
		if(WallpaperSettings.ThemeSelected.equals("toxic")){
			Bitmaps(Commons.Mytextures[3], 0, R.drawable.earthtexsmallt);
			 Bitmaps(Commons.Mytextures[6], 0, R.drawable.frontskysmallt);
			  Bitmaps(Commons.Mytextures[9], 0, R.drawable.grasscolormt);
			   Bitmaps(Commons.Mytextures[10], 0, R.drawable.grasscolorht);
			    Bitmaps(Commons.Mytextures[11], 0, R.drawable.acaciatree1t);
			     Bitmaps(Commons.Mytextures[12], 0, R.drawable.pinetreet);
			      Bitmaps(Commons.Mytextures[14], 0, R.drawable.plant1t);
			      Bitmaps(Commons.Mytextures[17], 0, R.drawable.branch2t);
			      Bitmaps(Commons.Mytextures[18], 0, R.drawable.fleave1t);
			      Bitmaps(Commons.Mytextures[19], 0, R.drawable.fleave1blt);
			      Bitmaps(Commons.Mytextures[20], 0, R.drawable.fleave2t);
			      Bitmaps(Commons.Mytextures[21], 0, R.drawable.fleave2blt);
			}
		if(WallpaperSettings.ThemeSelected.equals("blue")){
			Bitmaps(Commons.Mytextures[3], 0, R.drawable.earthtexsmall);
			 Bitmaps(Commons.Mytextures[6], 0, R.drawable.frontskysmall);
			  Bitmaps(Commons.Mytextures[9], 0, R.drawable.grasscolormb);
			   Bitmaps(Commons.Mytextures[10], 0, R.drawable.grasscolorhb);
			    Bitmaps(Commons.Mytextures[11], 0, R.drawable.acaciatree1b);
			     Bitmaps(Commons.Mytextures[12], 0, R.drawable.pinetreeb);
			      Bitmaps(Commons.Mytextures[14], 0, R.drawable.plant1b);
			      Bitmaps(Commons.Mytextures[17], 0, R.drawable.branch2b);
			      Bitmaps(Commons.Mytextures[18], 0, R.drawable.fleave1b);
			      Bitmaps(Commons.Mytextures[19], 0, R.drawable.fleave1blb);
			      Bitmaps(Commons.Mytextures[20], 0, R.drawable.fleave2b);
			      Bitmaps(Commons.Mytextures[21], 0, R.drawable.fleave2blb);
			}
		Bitmaps(Commons.Mytextures[4], 0, R.drawable.moon);
		Bitmaps(Commons.Mytextures[5], 0, R.drawable.atmoearth);
		Bitmaps(Commons.Mytextures[7], 0, R.drawable.atmomoon);
		Bitmaps(Commons.Mytextures[8], 0, R.drawable.grasslow);
		 
		Bitmaps(Commons.Mytextures[13], 0, R.drawable.spritefog1);
		
		 
		Bitmaps(Commons.Mytextures[15], 0, R.drawable.spritefog2);
		Bitmaps(Commons.Mytextures[16], 0, R.drawable.kormos2);
		
		Bitmaps(Commons.Mytextures[22], 0, R.drawable.wellcomescreen);
		
		
		
	      // Simple program: the position is transformed by the MVP matrix and the texture is
	      // sampled as is, with alpha scaled by uThickness; a uThickness of 0.5 halves each
	      // texel's opacity.
	      final String vertexShaderSimple =
	              "uniform mat4 uMVPMatrix;\n" +

	              "attribute vec4 aPosition;\n" +
	              "attribute vec2 aTextureCoord;\n" +
	              "varying vec2 vTextureCoord;\n" +

	              "void main() {\n" +
	              "  gl_Position = uMVPMatrix * aPosition;\n"+
	              "  vTextureCoord = aTextureCoord;\n" +
	              "}\n";
	      
	      
	      
	      final String fragmentShaderSimple =
	              "precision mediump float;\n" +
	              "varying vec2 vTextureCoord;\n" +
	              "uniform sampler2D sTexture;\n" +
	              "uniform float uThickness;\n" +
	              "void main() {\n" +
	              "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
	              "gl_FragColor.a *= uThickness;\n" +
	              "}\n";
	      
	      SimpleProgramm = Commons.createProgram(vertexShaderSimple, fragmentShaderSimple);
	      
	      // Each later program is compiled only inside this nonzero check, so one failed program
	      // leaves all later handles and every location field unset.
	      if(SimpleProgramm != 0){
	    
	      final String vertexShaderSimple1 =
	              "uniform mat4 uMVPMatrix;\n" +

	              "attribute vec4 aPosition;\n" +
	              "attribute vec2 aTextureCoord;\n" +
	              "varying vec2 vTextureCoord;\n" +

	              "void main() {\n" +
	              "  gl_Position = uMVPMatrix * aPosition;\n"+
	              "  vTextureCoord = aTextureCoord;\n" +
	              "}\n";
	      
	      
	      
	      // Same as the simple shader, but rgb is also multiplied by uBrt; a uBrt of 0.5 halves
	      // brightness while leaving alpha to uThickness.
	      final String fragmentShaderSimple1 =
	              "precision mediump float;\n" +
	              "varying vec2 vTextureCoord;\n" +
	              "uniform sampler2D sTexture;\n" +
	              "uniform float uThickness;\n" +
	              "uniform float uBrt;\n" +
	              "void main() {\n" +
	              "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
	              "gl_FragColor.rgb *= uBrt;\n" +
	              "gl_FragColor.a *= uThickness;\n" +
	              "}\n";
	      
	      Simple1Programm = Commons.createProgram(vertexShaderSimple1, fragmentShaderSimple1);
	      
	      if(Simple1Programm != 0){
	    	  
	      
	      // Point-sprite shader: the uScale attribute carries the point size in x (as
	      // gl_PointSize) and alpha in y, and the fragment stage samples the texture across
	      // gl_PointCoord.
	      final String vertexShaderParticles =
                  "uniform mat4 uMVPMatrix;\n" +
                  "attribute vec4 aPosition;\n" +
                  "attribute vec2 uScale;\n" +
                  "varying vec2 MuAlpha;\n" +

                  "void main() {\n" +
                  "MuAlpha = uScale;\n" +
                  "  gl_Position = aPosition;\n" +
                  "  gl_Position = uMVPMatrix * gl_Position;\n" +
                  "  gl_PointSize = uScale.x  ;\n" +
                  "}\n";

          final String fragmentShaderParticles =
                  "precision mediump float;\n" +

                  "uniform sampler2D sTexture;\n" +

                  "varying vec2 MuAlpha;\n" +

                  "void main() {\n" +

                  "  gl_FragColor = texture2D(sTexture,  gl_PointCoord);\n" +
                  "gl_FragColor.a *= MuAlpha.y;\n" +
                  "}\n";
          
          
          Particles1Programm = Commons.createProgram(vertexShaderParticles, fragmentShaderParticles);
        if(Particles1Programm != 0){ 
        
          
          // Morph shader: each vertex is interpolated from aPosition toward bPosition by currStep
          // before the MVP transform, so 0 gives A, 1 gives B and 0.25 gives a quarter of the way.
          final String vertexShaderBone =
                  "uniform mat4 uMVPMatrix;\n" +
                  "uniform float currStep;\n" +
                  "attribute vec4 aPosition;\n" +
                  "attribute vec4 bPosition;\n" +
                  "attribute vec2 aTextureCoord;\n" +
                  "varying vec2 vTextureCoord;\n" +
                  "void main() {\n" +
                  "  gl_Position = uMVPMatrix * (aPosition + ((bPosition - aPosition )* currStep ));\n" +

                  "  vTextureCoord = aTextureCoord;\n" +
                  "}\n";

          final String fragmentShaderBone =
                  "precision mediump float;\n" +
                  "varying vec2 vTextureCoord;\n" +
                  "uniform sampler2D sTexture;\n" +
                  "uniform float uThickness;\n" +
                  "uniform float uBrt;\n" +
                  "void main() {\n" +
                  "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
                  "gl_FragColor.rgb *= uBrt;\n" +
                  "gl_FragColor.a *= uThickness;\n"
                  +
                  "}\n";
          
          
          BoneProgramm = Commons.createProgram(vertexShaderBone, fragmentShaderBone);
         if(BoneProgramm != 0){
          	
       // Three-key morph selected by CStep. Below 2, it blends A to B by currStep and then that
       // result toward C by CStep; exactly 2 uses only A to B, and exactly 3 uses only A to C. For
       // example, currStep 0.5 with CStep 0.5 lands halfway between the A-B midpoint and C.
       final String vertexShaderBone2 =
          "uniform mat4 uMVPMatrix;\n" +
          "uniform float currStep;\n" +
          "uniform float CStep;\n" +
          "attribute vec4 aPosition;\n" +
          "attribute vec4 bPosition;\n" +
          "attribute vec4 cPosition;\n" +
          "attribute vec2 aTextureCoord;\n" +
          "varying vec2 vTextureCoord;\n" +
          "void main() {\n" +
          "if(CStep < 2.0){\n" +
          "  gl_Position = (aPosition + ((bPosition - aPosition )* currStep ));\n" +
          "  gl_Position = (gl_Position + ((cPosition - gl_Position )* CStep ));\n"+
          "}\n"+
          "if(CStep == 2.0){\n" +
          "  gl_Position = (aPosition + ((bPosition - aPosition )* currStep ));\n" +
          "}\n"+
          "if(CStep == 3.0){\n" +
          "  gl_Position = (aPosition + ((cPosition - aPosition )* currStep ));\n" +
          "}\n" +
          "  gl_Position = uMVPMatrix * gl_Position;\n" +
          "  vTextureCoord = aTextureCoord;\n" +
          "}\n";

       final String fragmentShaderBone2 =
          "precision mediump float;\n" +
          "varying vec2 vTextureCoord;\n" +
          "uniform sampler2D sTexture;\n" +
          "uniform float uBrt;\n" +
          "uniform float uThickness;\n" +
          "void main() {\n" +
          "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
          "gl_FragColor.rgb *= uBrt;\n" +
          "gl_FragColor.a *= uThickness;\n" +
          "}\n";
        
          	Bone1Programm = Commons.createProgram(vertexShaderBone2, fragmentShaderBone2);
          	
          	if(Bone1Programm != 0){
          
   // Locations are read by name per program. Both helpers throw RuntimeException when GL returns
   // -1, so every name listed must be an active input of its shader.
   AtrSimplePosHandle = ProgrammLocHandlerAtr(AtrSimplePosHandle, SimpleProgramm, "aPosition");
   AtrSimpleTextHandle = ProgrammLocHandlerAtr(AtrSimpleTextHandle, SimpleProgramm, "aTextureCoord");
   UniSimpleMVPMatrixHandle = ProgrammLocHandlerUni(UniSimpleMVPMatrixHandle, SimpleProgramm, "uMVPMatrix");
   UniSimpleTextureLoc = ProgrammLocHandlerUni(UniSimpleTextureLoc, SimpleProgramm, "sTexture");
   UniSimpleAlpha = ProgrammLocHandlerUni(UniSimpleAlpha, SimpleProgramm, "uThickness");
   
   AtrSimple1PosHandle = ProgrammLocHandlerAtr(AtrSimple1PosHandle, Simple1Programm, "aPosition");
   AtrSimple1TextHandle = ProgrammLocHandlerAtr(AtrSimple1TextHandle, Simple1Programm, "aTextureCoord");
   UniSimple1MVPMatrixHandle = ProgrammLocHandlerUni(UniSimple1MVPMatrixHandle, Simple1Programm, "uMVPMatrix");
   UniSimple1TextureLoc = ProgrammLocHandlerUni(UniSimple1TextureLoc, Simple1Programm, "sTexture");
   UniSimple1Alpha = ProgrammLocHandlerUni(UniSimple1Alpha, Simple1Programm, "uThickness");
   UniSimple1uBrt = ProgrammLocHandlerUni(UniSimple1uBrt, Simple1Programm, "uBrt");
   
   
   AtrBonePosHandle = ProgrammLocHandlerAtr(AtrBonePosHandle, BoneProgramm, "aPosition");
   AtrBonePos2Handle = ProgrammLocHandlerAtr(AtrBonePos2Handle, BoneProgramm, "bPosition");
   AtrBoneTextHandle = ProgrammLocHandlerAtr(AtrBoneTextHandle, BoneProgramm, "aTextureCoord");
   UniBoneMVPMatrixHandle = ProgrammLocHandlerUni(UniBoneMVPMatrixHandle, BoneProgramm, "uMVPMatrix");
   UniBoneTextureLoc = ProgrammLocHandlerUni(UniBoneTextureLoc, BoneProgramm, "sTexture");
   UniBoneAlpha = ProgrammLocHandlerUni(UniBoneAlpha, BoneProgramm, "uThickness");
   UniBoneCurrStep = ProgrammLocHandlerUni(UniBoneCurrStep, BoneProgramm, "currStep");
   UniBoneuBrt = ProgrammLocHandlerUni(UniBoneuBrt, BoneProgramm, "uBrt");
   
   AtrBone1PosHandle = ProgrammLocHandlerAtr(AtrBone1PosHandle, Bone1Programm, "aPosition");
   AtrBone1Pos2Handle = ProgrammLocHandlerAtr(AtrBone1Pos2Handle, Bone1Programm, "bPosition");
   AtrBone1Pos3Handle = ProgrammLocHandlerAtr(AtrBone1Pos3Handle, Bone1Programm, "cPosition");
   AtrBone1TextHandle = ProgrammLocHandlerAtr(AtrBone1TextHandle, Bone1Programm, "aTextureCoord");
   UniBone1MVPMatrixHandle = ProgrammLocHandlerUni(UniBone1MVPMatrixHandle, Bone1Programm, "uMVPMatrix");
   UniBone1TextureLoc = ProgrammLocHandlerUni(UniBone1TextureLoc, Bone1Programm, "sTexture");
   UniBone1Alpha = ProgrammLocHandlerUni(UniBone1Alpha, Bone1Programm, "uThickness");
   UniBone1CurrStep = ProgrammLocHandlerUni(UniBone1CurrStep, Bone1Programm, "currStep");
   UniBone1CStep = ProgrammLocHandlerUni(UniBone1CStep, Bone1Programm, "CStep");
   UniBone1uBrt = ProgrammLocHandlerUni(UniBone1uBrt, Bone1Programm, "uBrt");
   
   // uScale is declared as a vertex attribute in the particle shader, so it goes through the
   // attribute helper despite its name.
   AtrParticles1PosHandle = ProgrammLocHandlerAtr(AtrParticles1PosHandle, Particles1Programm, "aPosition");
   AtrParticles1uScale = ProgrammLocHandlerAtr(AtrParticles1uScale, Particles1Programm, "uScale");
   UniParticles1MVPMatrixHandle = ProgrammLocHandlerUni(UniParticles1MVPMatrixHandle, Particles1Programm, "uMVPMatrix");
   UniParticles1TextureLoc = ProgrammLocHandlerUni(UniParticles1TextureLoc, Particles1Programm, "sTexture");
   
          	}
          }
        }
      }
    }
  }
  
 

  
  /**
   * Reads whitespace-separated floats from a raw resource into finVertices, and optionally one
   * short per line from myIndices into finindices. The myPoints and myBuffer strings, matched
   * against the literals create() passes, pick which static count and which direct FloatBuffer
   * receive the result.
   */
  public void parse(int myVertices, int myIndices, boolean indices, int Pdivide, String myBuffer, String myPoints) { 
		  ArrayList<Float> finalvert = new ArrayList<Float>();
		  InputStream fileIn = mContext.getResources().openRawResource(myVertices);
		  BufferedReader buffer = new BufferedReader(new InputStreamReader(fileIn));
		  String line;
		  try {
			// Blank lines are skipped. A non-numeric token throws NumberFormatException, which
			// ends the whole read loop and keeps only the values parsed before it.
			while ((line=buffer.readLine()) != null) {
				StringTokenizer parts = new StringTokenizer(line, " ");
				numTokens = parts.countTokens();
				if (numTokens == 0) continue;
				for(int i=0;i<numTokens;i++) {
					 finalvert.add(Float.parseFloat(parts.nextToken()));
			                 }
				}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try { buffer.close(); } catch (IOException e) { e.printStackTrace(); }
		}
		// The boxed list is copied into a primitive array because FloatBuffer.put takes a float[].
		int s = finalvert.size();
		finVertices = new float[s];

		for(int i = 0; i < s ; i++) {
		  finVertices[i] = finalvert.get(i);
		}
		finalvert.clear();
		// The index path runs only when indices is true; create() passes false for every mesh.
		if(indices){
			ArrayList<Short> finalind = new ArrayList<Short>();
			InputStream fileInind = mContext.getResources().openRawResource(myIndices);
			BufferedReader bufferind = new BufferedReader(new InputStreamReader(fileInind));
			String lineind;
			try {
				while ((lineind=bufferind.readLine()) != null) {
					 finalind.add(Short.parseShort(lineind));
				}
				
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try { bufferind.close(); } catch (IOException e) { e.printStackTrace(); }
			}
			int si = finalind.size();
			finindices = new short[si];

			for(int i = 0; i < si ; i++) {
			  finindices[i] = finalind.get(i);
			}
			finalind.clear();
		}
	    // Count = floats / Pdivide by integer division, so any remainder is dropped; for example,
	    // 1000 floats with Pdivide 5 give 200 vertices.
	    if(myPoints == "SkyPoints")
	      SkyPoints = finVertices.length / Pdivide; 
	    if(myPoints == "Starpoints")
		      Starpoints = finVertices.length / Pdivide; 
	    if(myPoints == "MoonPoints")
		      MoonPoints = finVertices.length / Pdivide; 
	    if(myPoints == "AtmoPoints")
		      AtmoPoints = finVertices.length / Pdivide; 
	    if(myPoints == "FogPoints")
		      FogPoints = finVertices.length / Pdivide; 
	    if(myPoints == "Grass1Points")
		      Grass1Points = finVertices.length / Pdivide; 
	    if(myPoints == "Grass2Points")
		      Grass2Points = finVertices.length / Pdivide; 
	    if(myPoints == "Sqr1Points")
		      Sqr1Points = finVertices.length / Pdivide; 
	    if(myPoints == "Sqr2Points")
		      Sqr2Points = finVertices.length / Pdivide; 
	    if(myPoints == "Sqr3Points")
		      Sqr3Points = finVertices.length / Pdivide; 
	    if(myPoints == "Sqr4Points")
		      Sqr4Points = finVertices.length / Pdivide; 
	    if(myPoints == "BrMorf1Points")
		      BrMorf1Points = finVertices.length / Pdivide; 
	    if(myPoints == "BrMorf2Points")
		      BrMorf2Points = finVertices.length / Pdivide; 
	    if(myPoints == "BrMorf3Points")
		      BrMorf3Points = finVertices.length / Pdivide; 
	   
	   
	   
	    if(myBuffer == "Sky"){
	       // Direct buffer, 4 bytes per float, in native byte order so GL can read it as vertex
	       // data. The position is reset to 0 after put so readers start at the first float.
	       Sky = ByteBuffer.allocateDirect(finVertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	       Sky.put(finVertices).position(0);
	    }
    if(myBuffer == "Star"){
	       Star = ByteBuffer.allocateDirect(finVertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	       Star.put(finVertices).position(0);
    }
    if(myBuffer == "Moon"){
	       Moon = ByteBuffer.allocateDirect(finVertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	       Moon.put(finVertices).position(0);
    }
    if(myBuffer == "Atmo"){
	       Atmo = ByteBuffer.allocateDirect(finVertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	       Atmo.put(finVertices).position(0);
    }
    if(myBuffer == "Fog"){
	       Fog = ByteBuffer.allocateDirect(finVertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	       Fog.put(finVertices).position(0);
    }
    if(myBuffer == "Grass1"){
	       Grass1 = ByteBuffer.allocateDirect(finVertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	       Grass1.put(finVertices).position(0);
    }
    if(myBuffer == "Grass2"){
	       Grass2 = ByteBuffer.allocateDirect(finVertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	       Grass2.put(finVertices).position(0);
    }
    if(myBuffer == "Sqr1"){
	       Sqr1 = ByteBuffer.allocateDirect(finVertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	       Sqr1.put(finVertices).position(0);
    }
    if(myBuffer == "Sqr2"){
	       Sqr2 = ByteBuffer.allocateDirect(finVertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	       Sqr2.put(finVertices).position(0);
    }
    if(myBuffer == "Sqr3"){
	       Sqr3 = ByteBuffer.allocateDirect(finVertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	       Sqr3.put(finVertices).position(0);
    }
    if(myBuffer == "Sqr4"){
	       Sqr4 = ByteBuffer.allocateDirect(finVertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	       Sqr4.put(finVertices).position(0);
    }
    if(myBuffer == "BrMorf1"){
	       BrMorf1 = ByteBuffer.allocateDirect(finVertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	       BrMorf1.put(finVertices).position(0);
    }
    if(myBuffer == "BrMorf2"){
	       BrMorf2 = ByteBuffer.allocateDirect(finVertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	       BrMorf2.put(finVertices).position(0);
    }
    if(myBuffer == "BrMorf3"){
	       BrMorf3 = ByteBuffer.allocateDirect(finVertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	       BrMorf3.put(finVertices).position(0);
    }
  }
  
  /**
   * Binds MytexId on texture unit GlTex and sets NEAREST minification, LINEAR magnification and
   * repeat wrapping on both axes. It then uploads the drawable as mip level 0 and recycles the
   * Java bitmap, because texImage2D has already copied the pixels into GL.
   */
  protected void Bitmaps (int MytexId, int GlTex, int Myresource) {
		 
		    GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + GlTex);		
		    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, MytexId);

		    // Filtering
		    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
		    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);

		    // Wrapping
		    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
		    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);

		    Bitmap  MyBitmap = BitmapFactory.decodeResource(mContext.getResources(), Myresource);

		    // Load the bitmap into the bound texture.
		    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, MyBitmap, 0);

		    MyBitmap.recycle();
		
	}
	  /**
	   * Returns the location of atrPoss in programm; the incoming Atrib value is ignored. A result
	   * of -1 throws RuntimeException, which stops create() at that name.
	   */
	  public int ProgrammLocHandlerAtr(int Atrib, int programm, String atrPoss){
			  Atrib = GLES20.glGetAttribLocation(programm, atrPoss);
		       if (Atrib == -1) {
		                throw new RuntimeException("Could not get attrib location for " + atrPoss);
		              
		       }
		       return Atrib;
		}
	  
	  /**
	   * Uniform counterpart of ProgrammLocHandlerAtr, with the same -1 check and exception.
	   */
	  public int ProgrammLocHandlerUni(int Uniform, int programm, String UniPoss){
			  Uniform = GLES20.glGetUniformLocation(programm, UniPoss);
		       if (Uniform == -1) {
		                throw new RuntimeException("Could not get attrib location for " + UniPoss);
		              
		       }
		       return Uniform;
		}
  

	/**
	 * Starts the timer that requests a render at the current frame rate,
	 * replacing any timer already running.
	 */
	protected void startRendering() {

		if(mTimer != null) {
			mTimer.cancel();
			mTimer.purge();
		}

		mTimer = new Timer();
		// The first request fires immediately, then one every 1000/mFrameRate ms by integer
		// division; 30 fps gives 33 ms, and a frame rate of 0 throws ArithmeticException.
		mTimer.schedule(new RequestRenderTask(), 0, 1000 / mFrameRate);
	}

	/**
	 * Cancels the timer but keeps the reference; startRendering cancels it again and creates a new
	 * one.
	 */
	protected void stopRendering() {
		if(mTimer != null) {
			mTimer.cancel();
			mTimer.purge();
		}
	}

	/**
	 * Runs on the timer thread and only requests a render; the drawing itself happens later on the
	 * GL thread.
	 */
	private class RequestRenderTask extends TimerTask {

		@Override
		public void run() {

			// The engine is used only while visible. Otherwise the request goes to mSurfaceView,
			// and with neither available the tick does nothing.
			if(mEngine != null && mEngine.isVisible()) {
				mEngine.requestRender();
			} else if(mSurfaceView != null) {
				mSurfaceView.requestRender();
			}
		}
	}

	/**
	 * Pauses render requests while hidden and starts a fresh timer when shown again.
	 */
	public void onVisibilityChanged(boolean visible) {

		Log.d(TAG, "visibility");

		if(!visible) {

			stopRendering();

		} else {

			startRendering();
		}
	}

	public void onSurfaceDestroyed() {

		Log.d(TAG, "destroyed");

		// Only render requests stop here; the static buffers and the fields set in create() are
		// left as they are.
		stopRendering();
	}

	public void setSharedPreferences(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public int getFrameRate() {
		return mFrameRate;
	}

	/**
	 * Changes only the field. A running timer keeps its old period until startRendering runs
	 * again, and setscroll uses the new value on the next frame.
	 */
	public void setFrameRate(int frameRate) {
		mFrameRate = frameRate;
	}

	public GLWallpaperService.GLEngine getEngine() {
		return mEngine;
	}

	/**
	 * Must be set before onSurfaceCreated and the first frame, because both read scroll offsets
	 * from it.
	 */
	public void setEngine(GLWallpaperService.GLEngine engine) {
		mEngine = engine;
	}

	public GLSurfaceView getSurfaceView() {
		return mSurfaceView;
	}

	public void setSurfaceView(GLSurfaceView surfaceView) {
		mSurfaceView = surfaceView;
	}
	
	
    // Moves the camera offset step by step toward the engine's scroll offset,
    // at double speed when the gap is large.
    public void setscroll(){
    	
    	 // Step sizes per frame: 0.75 offset units per second spread over mFrameRate frames. At 30
    	 // fps that is 0.025 normally and 0.05 fast.
    	 currentxstep = 0.75f / (mFrameRate);
         xstepfast = currentxstep * 2f;
		  enginecurrentx =  mEngine.offsetxvalues();
		  enginexstep =  mEngine.offsetxstepvalues();
		  // Reaching the target exactly clears every flag, and this is the only place fast is
		  // reset.
		  if(finalcurrentx == enginecurrentx){
			  slowdown = false;
			  minus = false;
			  plus = false;
			  fast = false;
		  }
			  
		  if(finalcurrentx > enginecurrentx){
			  minus = true;
			  plus = false;
		  }
		  if(finalcurrentx < enginecurrentx){
			  minus = false;
			  plus = true;
		  }
		  
		  
		   // A gap above 0.7 in either direction switches to the fast step. From 0, a target of
		   // 1.0 advances 0.05 per frame and arrives in 20 frames; a target of 0.5 advances 0.025
		   // per frame, also 20 frames.
		   if ((enginecurrentx - finalcurrentx) < -0.7) {
			  fast = true;
			  slowdown = false;
		   }

		   if ((enginecurrentx - finalcurrentx) > 0.7) {
			   fast = true;
			   slowdown = false;
		   }
	    
		   // Each branch clamps to the target instead of overshooting, so the last step lands
		   // exactly on enginecurrentx and the next call clears the flags.
		   if (minus & !fast) {	  
			    if (finalcurrentx-currentxstep < enginecurrentx) {
					finalcurrentx =enginecurrentx;
				}
				else{
					finalcurrentx -= currentxstep;
				}
			}
			
			if (plus & !fast) {
			    if (finalcurrentx+currentxstep > enginecurrentx) {
					finalcurrentx =enginecurrentx;
				}
				else{
					finalcurrentx += currentxstep;
				}
			}
			
			if (minus & fast) {	  
			    if (finalcurrentx-xstepfast < enginecurrentx) {
					finalcurrentx =enginecurrentx;
				}
				else{
					finalcurrentx -= xstepfast;
				}
			}
			if (plus & fast) {
			    if (finalcurrentx+xstepfast > enginecurrentx) {
					finalcurrentx =enginecurrentx;
				}
				else{
					finalcurrentx += xstepfast;
				}
			}
	
}
}
