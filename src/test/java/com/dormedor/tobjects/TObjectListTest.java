/*
 * Checks that the list's minimum x and y are found separately for each axis, so they can come from
 * different shapes.
 */
package com.dormedor.tobjects;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.dormedor.tobjects.twrapper.TObjectWrapper;

import garnoria.twrapper.TAutoShapeWrapper;

public class TObjectListTest {

	@Test
	public void minimumIsTheLeftAndTopEdgeOfTheShapes() {
		TObjectList list = new TObjectList();
		TObjectWrapper a = new TAutoShapeWrapper(TObjects.createTAutoShape(1200));
		a.setTObject(100, 80, 50, 40);
		TObjectWrapper b = new TAutoShapeWrapper(TObjects.createTAutoShape(1200));
		b.setTObject(30, 200, 20, 20);
		list.addTObject(a);
		list.addTObject(b);
		// x 30 comes from b and y 80 comes from a, so neither shape alone gives both minimums.
		assertEquals(30, list.getMinX());
		assertEquals(80, list.getMinY());
	}
}
