/*
 * AWT event raised by a TransformPanel, with fixed id 2000, storing a degree; getDegree returns it
 * negated, so 30 reads back as -30.
 */
package com.dormedor.event;

import com.dormedor.component.TransformPanel;

import java.awt.AWTEvent;

public class TransformDegreeChangeEvent extends AWTEvent {

	private double degree;

	public TransformDegreeChangeEvent(TransformPanel source, double degree) {
		super(source, 2000);
		this.degree = degree;
	}

	public double getDegree() {
		return (this.degree * -1);
	}
}
