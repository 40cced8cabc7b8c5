/*
 * Checks both forms of hue.adjustHue, the one returning a color filter and the one changing a
 * given ColorMatrix, by applying the resulting matrix to sample colors by hand.
 */
package com.mirilor.commons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class hueTest {

	/**
	 * Multiplies an RGBA vector by ColorMatrix's row-major 4x5 array, with column 4 added as the
	 * offset; the identity matrix returns (1,0,0,1) unchanged.
	 */
	private static float[] apply(ColorMatrix cm, float... rgba) {
		float[] m = cm.getArray();
		float[] out = new float[4];
		for (int row = 0; row < 4; row++) {
			out[row] = m[row * 5 + 4];
			for (int col = 0; col < 4; col++) {
				out[row] += m[row * 5 + col] * rgba[col];
			}
		}
		return out;
	}

	@Test
	public void rotationKeepsGrayAndAlphaAndTurnsRed() {
		ColorMatrix cm = new ColorMatrix();
		((ColorMatrixColorFilter) hue.adjustHue(90f)).getColorMatrix(cm);

		// A gray has no hue to rotate, so it must come back equal, and alpha 0.6 must pass through
		// untouched.
		assertArrayEquals(new float[] {0.4f, 0.4f, 0.4f, 0.6f}, apply(cm, 0.4f, 0.4f, 0.4f, 0.6f), 1e-4f);
		float[] red = apply(cm, 1f, 0f, 0f, 1f);
		assertTrue(red[0] < 0.5f);
		assertEquals(1f, red[3], 1e-6f);
	}

	@Test
	public void zeroLeavesTheMatrixAndAnglesClampAt180() {
		ColorMatrix cm = new ColorMatrix();
		cm.setScale(0.5f, 1f, 1f, 1f);
		float[] before = cm.getArray().clone();
		hue.adjustHue(cm, 0f);
		assertArrayEquals(before, cm.getArray(), 0f);

		ColorMatrix clamped = new ColorMatrix();
		hue.adjustHue(clamped, 270f);
		ColorMatrix half = new ColorMatrix();
		hue.adjustHue(half, 180f);
		// 270 must give exactly the matrix of 180, so angles above 180 are expected to be clamped
		// rather than wrapped.
		assertArrayEquals(half.getArray(), clamped.getArray(), 0f);
	}
}
