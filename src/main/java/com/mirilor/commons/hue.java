/*
 * Builds Android color filters that rotate hue by a clamped angle in degrees. The one-argument
 * adjustHue creates an empty ColorMatrix, lets the two-argument overload append a hue-rotation
 * matrix, and wraps the result in a ColorMatrixColorFilter. The overload also stores the last
 * built array in the static mat, so each call overwrites it.
 */
package com.mirilor.commons;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public class hue {
	
	public static float[] mat;
	public static ColorMatrix cm;
	/**
	 * Starts from a fresh ColorMatrix, so the returned filter carries only the hue rotation; a
	 * value of 0 yields a filter that leaves colors unchanged.
	 */
	public static ColorFilter adjustHue( float value )
	{
        ColorMatrix cm = new ColorMatrix();
        adjustHue( cm, value );
        return new ColorMatrixColorFilter( cm );
	}
	
	/**
	 * Clamps p_val into [-p_limit, p_limit]; for example 200 with limit 180 becomes 180, and -250
	 * becomes -180.
	 */
	protected static float cleanValue(float p_val, float p_limit)
		{
			return Math.min(p_limit, Math.max(-p_limit, p_val));
		}
	
	//Modifies Hue by specificed degree. Range: -180 to 180
	public static void adjustHue( ColorMatrix cm, float value )
	{
		// Converts clamped degrees to radians, e.g. 90 becomes 90/180*pi = pi/2.
		value = cleanValue( value, 180f ) / 180f * (float) Math.PI;
		// A zero angle leaves cm untouched rather than concatenating an identity matrix.
		if (value != 0)
		{
		    float f_cos = (float) Math.cos(value);
		    float f_sin = (float) Math.sin(value);
		    float f_r = 0.213f;
		    float f_g = 0.715f;
		    float f_b = 0.072f;
		    // A 4x5 RGBA matrix whose rows rotate colors around the gray axis using the red, green
		    // and blue weights above; alpha passes through.
		    mat = new float[]
		    {
				f_r + ((1 - f_r) * f_cos) + ((-f_r) * f_sin), f_g + ((-f_g) * f_cos) + ((-f_g) * f_sin), f_b + ((-f_b) * f_cos) + ((1 - f_b) * f_sin), 0, 0,
		        f_r + ((-f_r) * f_cos) + (0.143f * f_sin), f_g + ((1 - f_g) * f_cos) + (0.14f * f_sin), f_b + ((-f_b) * f_cos) + ((-0.283f) * f_sin), 0, 0,
		        f_r + ((-f_r) * f_cos) + ((-(1 - f_r)) * f_sin), f_g + ((-f_g) * f_cos) + ((f_g) * f_sin), f_b + ((1 - f_b) * f_cos) + ((f_b) * f_sin), 0, 0,
		        0, 0, 0, 1, 0
			};
		    
			// postConcat applies the rotation after whatever transforms cm already holds.
			cm.postConcat( new ColorMatrix( mat ) );
		}
	}
}
