package jchart;

import java.awt.Shape;
import java.awt.geom.GeneralPath;

/**
 * A natural cubic spline through points with increasing x, as a path for the splined xy types.
 */
public class Spline {
	private double[] x;
	private double[] y;
	private int width;
	private int height;

	/**
	 * width and height are those of the picture the points lie in; the curve is sampled about
	 * every two pixels.
	 */
	public Spline(double[] x, double[] y, int width, int height){
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * The smooth curve through every point: a natural cubic spline (second derivative 0 at both
	 * ends); two points give a line, one point a single move.
	 */
	public Shape getSplineShape(){
		GeneralPath path = new GeneralPath();
		int n = x.length;
		if(n == 0)
			return path;
		path.moveTo((float)x[0], (float)y[0]);
		if(n == 1)
			return path;
		double[] m = getSecondDerivatives();
		for(int i = 0; i < n - 1; i++){
			double h = x[i + 1] - x[i];
			int steps = Math.max(2, (int)(Math.abs(h) / 2));
			for(int k = 1; k <= steps; k++){
				double t = h * k / steps;
				path.lineTo((float)(x[i] + t), (float)value(i, t, h, m));
			}
		}
		return path;
	}

	private double value(int i, double t, double h, double[] m){
		if(h == 0)
			return y[i + 1];
		double a = (h - t) / h;
		double b = t / h;
		return a * y[i] + b * y[i + 1]
			+ ((a * a * a - a) * m[i] + (b * b * b - b) * m[i + 1]) * h * h / 6.0;
	}

	/**
	 * Solves the tridiagonal system of the natural spline.
	 */
	private double[] getSecondDerivatives(){
		int n = x.length;
		double[] m = new double[n];
		if(n < 3)
			return m;
		double[] u = new double[n];
		for(int i = 1; i < n - 1; i++){
			double h0 = x[i] - x[i - 1];
			double h1 = x[i + 1] - x[i];
			if(h0 == 0 || h1 == 0){
				m[i] = 0;
				u[i] = 0;
				continue;
			}
			double sig = h0 / (h0 + h1);
			double p = sig * m[i - 1] + 2.0;
			m[i] = (sig - 1.0) / p;
			u[i] = (y[i + 1] - y[i]) / h1 - (y[i] - y[i - 1]) / h0;
			u[i] = (6.0 * u[i] / (h0 + h1) - sig * u[i - 1]) / p;
		}
		m[n - 1] = 0;
		for(int k = n - 2; k >= 0; k--)
			m[k] = m[k] * m[k + 1] + u[k];
		return m;
	}
}
