/*
 * A half-circle dial for picking an angle from -90 to 90 degrees, drawn around a centre fixed near
 * the left edge. Mouse presses and drags go through degreeAt and userChange, which store the
 * rounded angle, repaint and tell the listeners only when the angle changed. setDegree just stores
 * and repaints.
 */
package com.dormedor.component;

import com.dormedor.event.TransformDegreeChangeEvent;
import com.dormedor.event.TransformDegreeChangeListener;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * A text-orientation dial from -90 to 90 degrees: a half circle opening to the right of its
 * centre, counter-clockwise positive (90 is straight up). Clicking or dragging on it sets the
 * degree, rounded to whole degrees, and notifies the listeners.
 */
public class TransformPanel extends JPanel {
	public static final double MIN_DEGREE = -90;
	public static final double MAX_DEGREE = 90;

	private double degree = 0;
	private Vector listeners = new Vector();

	public TransformPanel() {
		MouseAdapter adapter = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				userChange(e.getX(), e.getY());
			}

			public void mouseDragged(MouseEvent e) {
				userChange(e.getX(), e.getY());
			}
		};
		addMouseListener(adapter);
		addMouseMotionListener(adapter);
	}

	private int centerX() {
		return 10;
	}

	private int centerY() {
		return getHeight() / 2;
	}

	/**
	 * The radius fits both the width past the centre and half the height, with a floor of 10: a
	 * 100 x 60 panel gives min(80, 22) = 22.
	 */
	private int radius() {
		return Math.max(10, Math.min(getWidth() - 20, getHeight() / 2 - 8));
	}

	/**
	 * The degree of the point (x, y) seen from the centre, clamped to -90..90.
	 */
	double degreeAt(int x, int y) {
		// Screen y grows downward, so the y difference is flipped to make up positive: a point 10
		// right of and 10 above the centre gives 45. Points left of the centre give angles beyond
		// 90 or -90 and are clamped, so straight left gives 90. Math.rint rounds halves to even,
		// so 44.5 becomes 44.
		double d = Math.toDegrees(Math.atan2(centerY() - y, x - centerX()));
		if (d > MAX_DEGREE) d = MAX_DEGREE;
		if (d < MIN_DEGREE) d = MIN_DEGREE;
		return Math.rint(d);
	}

	private void userChange(int x, int y) {
		if (!isEnabled()) return;
		double d = degreeAt(x, y);
		// Skipping an unchanged degree keeps a drag that stays within one degree from notifying
		// again.
		if (d != degree) {
			degree = d;
			repaint();
			notifyListeners();
		}
	}

	/**
	 * Neither clamps, rounds nor notifies listeners.
	 */
	public void setDegree(double degree) {
		this.degree = degree;
		repaint();
	}

	public double getDegree() {
		return degree;
	}

	public void paintComponent(Graphics g1) {
		super.paintComponent(g1);
		Graphics2D g = (Graphics2D) g1;
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		int cx = centerX(), cy = centerY(), r = radius();

		// the scale: a dot every 15 degrees, bigger at -90, 0 and 90
		g.setColor(UIManager.getColor("Label.foreground"));
		for (int d = -90; d <= 90; d += 15) {
			double a = Math.toRadians(d);
			int px = cx + (int) Math.round(r * Math.cos(a));
			int py = cy - (int) Math.round(r * Math.sin(a));
			int s = (d % 90 == 0) ? 5 : 3;
			g.fillOval(px - s / 2, py - s / 2, s, s);
		}

		// the pointer
		double a = Math.toRadians(degree);
		int px = cx + (int) Math.round(r * Math.cos(a));
		int py = cy - (int) Math.round(r * Math.sin(a));
		g.setColor(isEnabled() ? Color.red : Color.gray);
		g.drawLine(cx, cy, px, py);
		g.fillOval(px - 3, py - 3, 7, 7);
	}

	public void addTransformDegreeChangeListener(TransformDegreeChangeListener listener) {
		if (!listeners.contains(listener))
			listeners.addElement(listener);
	}

	public void removeTransformDegreeChangeListener(TransformDegreeChangeListener listener) {
		listeners.removeElement(listener);
	}

	private void notifyListeners() {
		// Dispatches over a copy so a listener may add or remove listeners while being called.
		Vector copyOfListeners = (Vector) listeners.clone();
		TransformDegreeChangeEvent event = new TransformDegreeChangeEvent(this, degree);
		for (int i = 0; i < copyOfListeners.size(); i++) {
			((TransformDegreeChangeListener) copyOfListeners.elementAt(i)).transformDegreeChanged(event);
		}
	}
}
