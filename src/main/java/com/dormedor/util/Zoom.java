/*
 * Wraps one zoom rate where 1.0 means 100%, and offers static helpers that scale values by a rate
 * and back.
 */
package com.dormedor.util;

/**
 * Holds a zoom rate, available as a float value or as a percentage.
 */

public class Zoom {
	public static int MAX_ZOOM = 400;
	public static int MIN_ZOOM = 10;

	float zoomRate = 1.0f;

	public Zoom(float rate) {
		zoomRate = rate;
	}

	public int getPercentValue() {
		// The cast truncates: 1.5 gives 150, and 0.333 gives 33.
		return (int) ((zoomRate / 1.0f) * 100.0f);
	}

	public float getValue() {
		return zoomRate;
	}

	public String toString() {
		return String.valueOf(getPercentValue()) + "%";
	}

	public static int encode(int value, float zoomRate) {
		// Rounds to the nearest int: 10 at rate 1.5 gives 15, and decode(15, 1.5) gives 10.
		return Math.round(value * zoomRate);
	}

	public static int decode(int value, float zoomRate) {
		return Math.round(value / zoomRate);
	}

	public static double encode(double value, float zoomRate) {
		return value * zoomRate;
	}

	public static double decode(double value, float zoomRate) {
		return value / zoomRate;
	}

	public static float decode(float value, float zoomRate) {
		return value / zoomRate;
	}

	public static int getRevisedZoomRate(int zoomRate) {
		// Clamps a percentage to MIN_ZOOM–MAX_ZOOM, which is 10–400 with the current values: 5
		// gives 10, and 500 gives 400.
		if (zoomRate < MIN_ZOOM)
			zoomRate = MIN_ZOOM;
		else if (zoomRate > MAX_ZOOM)
			zoomRate = MAX_ZOOM;

		return zoomRate;
	}
}
