/*
 * Computes the outline of a three-headed arrow (up, left and right) as 17 points in its bounding
 * rectangle, turns drags of two handles into its proportions, and rebuilds its front and back 3D
 * faces. setShapePoints builds the up tip and the left half from rectX/rectY, h and the proportion
 * arrays, then mirrors them across x = rectX[7] to get the right half. limitedCondition changes
 * only the proportions and shapeX[1], so the other points move only when setShapePoints runs
 * again. setProportionCPCenter places the handles on the new points, and setShapePoints3D reads
 * the points to pick the face index lists.
 */
package com.dormedor.tautoshape;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

public class TAutoLeftRightUpArrow extends TAutoShape
{
	/**
	 * halfRectW runs from rectX[0] to the axis rectX[7]; halfRectH runs from rectY[0] down to the
	 * left tip's level. setShapePoints sets both, and limitedCondition divides by them.
	 */
	int halfRectW, halfRectH;

	public TAutoLeftRightUpArrow()
	{
		super(17, 2);
		shapeType = 1307;
		// proportionW[0] is the shaft half-width as a share of halfRectW, and proportionH[0] is
		// the head length as a share of halfRectH. proportionW[1] is the head half-width, and
		// proportionH[1] is how far the left tip sits above rectY[2] as a share of h.
		proportionW[0] = 1.0 / 5.0;
		proportionH[0] = 1.0 / 3.0;
		proportionW[1] = 2.0 / 5.0;
		proportionH[1] = 2.0 / 7.0;
	}

	public void setShapePoints()
	{
		halfRectW = rectX[7] - rectX[0];
		shapeX[0] = rectX[7];
		shapeY[0] = rectY[0];
		shapeX[6] = rectX[0];
		shapeY[6] = rectY[2] - (int) Math.round(h
				* proportionH[1]);
		// This depends on shapeY[6], so the left tip's level must be fixed first.
		halfRectH = shapeY[6] - rectY[0];
		// Example: with rectX[0]=0, rectX[7]=50 and the defaults, shapeX[1]=50-20=30 and
		// shapeX[2]=50-10=40. The mirror loop then gives shapeX[16]=70 and shapeX[15]=60.
		shapeX[1] = rectX[7] - (int) Math.round(halfRectW
				* proportionW[1]);
		shapeY[1] = rectY[0] + (int) Math.round(halfRectH
				* proportionH[0]);
		shapeX[2] = rectX[7] - (int) Math.round(halfRectW
				* proportionW[0]);
		shapeY[2] = shapeY[1];
		// The left arrow reuses the up arrow's proportions with the axes swapped. Its head length
		// is halfRectW*proportionH[0], and its head and shaft half-heights are halfRectH times
		// proportionW[1] and proportionW[0].
		shapeX[5] = rectX[0] + (int) Math.round(halfRectW
				* proportionH[0]);
		shapeY[5] = shapeY[6] - (int) Math.round(halfRectH
				* proportionW[1]);
		shapeX[4] = shapeX[5];
		shapeY[4] = shapeY[6] - (int) Math.round(halfRectH
				* proportionW[0]);
		shapeX[8] = shapeX[5];
		shapeY[8] = shapeY[6] + (int) Math.round(halfRectH
				* proportionW[0]);
		shapeX[7] = shapeX[5];
		shapeY[7] = rectY[2];
		shapeX[3] = shapeX[2];
		shapeY[3] = shapeY[4];
		// If the shaft edge is within one pixel of the tip's x, the shaft collapses to zero width:
		// points 2 and 3 take the tip's x, and points 4 and 8 move onto the left tip's level.
		if (shapeX[2] + 1 >= shapeX[0] && shapeX[2] - 1 <= shapeX[0]) // for the
																		// tip
																		// point
		{
			shapeX[2] = shapeX[0];
			shapeX[3] = shapeX[0];
			shapeY[4] = shapeY[6];
			shapeY[8] = shapeY[6];
		}
		// In the same way, a head half-width of one pixel or less puts point 1 on the tip's x and
		// drops point 5 to the left tip's level.
		if (shapeX[1] + 1 >= shapeX[0] && shapeX[1] - 1 <= shapeX[0]) // for the
																		// tip
																		// area
																		// point
		{
			shapeX[1] = shapeX[0];
			shapeY[5] = shapeY[6];
		}
		// Points 9 to 16 mirror points 8 down to 1 using x' = 2*rectX[7] - x, so the snaps above
		// carry over to the right half.
		for (int i = 16; i > 8; i--)
		{
			shapeX[i] = rectX[7] + rectX[7] - shapeX[17 - i];
			shapeY[i] = shapeY[17 - i];
		}
		for (int i = 0; i < 17; i++)
		{
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
		setProportionCPCenter();
	}

	void limitedCondition(int mx, int my, int controlPointIndex)
	{
		// Only handles 20 and 21 are handled; any other index just resets tag. The tests against
		// rectX[4], rectX[6] and rectY[4] flip the clamp direction when the rectangle is mirrored.
		tag = 0;
		switch (controlPointIndex)
		{
			case 20:
				// Handle 20 stays between the head's outer x (point 1) and the axis, and between
				// rectY[0] and the left head's upper edge (shapeY[5]).
				if (rectX[0] < rectX[4])
				{
					if (mx <= shapeX[1])
						mx = shapeX[1];
					else if (mx >= rectX[7])
						mx = rectX[7];
				} else
				{
					if (mx >= shapeX[1])
						mx = shapeX[1];
					else if (mx <= rectX[7])
						mx = rectX[7];
				}
				if (rectY[0] < rectY[4])
				{
					if (my <= rectY[0])
						my = rectY[0];
					else if (my >= shapeY[5])
						my = shapeY[5];
				} else
				{
					if (my >= rectY[0])
						my = rectY[0];
					else if (my <= shapeY[5])
						my = shapeY[5];
				}
				// Example: halfRectW=50 with mx clamped to 40 gives proportionW[0]=0.2.
				proportionW[0] = (double) (rectX[7] - mx) / halfRectW;
				proportionH[0] = (double) (my - rectY[0]) / halfRectH;
				break;
			case 21:
				// Handle 21 moves only sideways, between the left head's base shapeX[4] and the
				// shaft edge shapeX[2].
				if (rectX[0] < rectX[6])
				{
					if (mx <= shapeX[4])
						mx = shapeX[4];
					else if (mx > shapeX[2])
						mx = shapeX[2];
				} else
				{
					if (mx >= shapeX[4])
						mx = shapeX[4];
					else if (mx < shapeX[2])
						mx = shapeX[2];
				}
				proportionW[1] = (double) (rectX[7] - mx) / halfRectW;

				// shapeX[1] is rounded here so that proportionH[1] matches the pixel position.
				shapeX[1] = rectX[7]
						- (int) Math.round(halfRectW
								* proportionW[1]);
				// the h <--- H value to H
				proportionH[1] = (double) (rectX[7] - shapeX[1])
						/ (halfRectW + (rectX[7] - shapeX[1]));

				break;
		}
	}

	protected void setProportionCPCenter()
	{
		// Handle 0 sits on the head/shaft corner (point 2). Handle 1 sits above point 1,
		// getProportionCPDistanceValue() beyond rectY[0] on the side away from rectY[4], so it
		// stays outside the outline when the shape is flipped.
		rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[2];
		rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[2];
		rotatedProportionCPCenter[1].x = proportionCPCenter[1].x = shapeX[1];
		if (rectY[0] < rectY[4])
			rotatedProportionCPCenter[1].y = proportionCPCenter[1].y = rectY[0]
					- getProportionCPDistanceValue();
		else
			rotatedProportionCPCenter[1].y = proportionCPCenter[1].y = rectY[0]
					+ getProportionCPDistanceValue();
	}

	public Rectangle getCellRectangle()
	{
		// p is where the left head's upper edge (points 5 to 6) meets the horizontal line through
		// point 3. The cell is twice p's distance from center across and from the left tip's level
		// down, and quadPosition decides which corner p is. Any other quadPosition leaves the cell
		// at 0,0.
		Point p = getIntersectPoint(shapeX[5], shapeY[5], shapeX[6],
				shapeY[6], shapeX[3], shapeY[3], shapeX[6] - 5, shapeY[3]);
		int cellX = 0, cellY = 0, cellW = 0, cellH = 0;
		cellW = Math.abs(center.x - p.x) * 2;
		cellH = Math.abs(shapeY[6] - p.y) * 2;
		switch (quadPosition)
		{
			case 1:
				cellX = p.x;
				cellY = p.y - cellH;
				break;
			case 2:
				cellX = p.x - cellW;
				cellY = p.y - cellH;
				break;
			case 3:
				cellX = p.x - cellW;
				cellY = p.y;
				break;
			case 4:
				cellX = p.x;
				cellY = p.y;
				break;
		}
		return getCellFourDirection(cellX, cellY, cellW, cellH);
	}

	public TAutoShape getClone()
	{
		// The clone gets its state only through setPropertiesByTObject; nothing is computed from
		// the constructor defaults.
		TAutoLeftRightUpArrow as = new TAutoLeftRightUpArrow();
		as.setPropertiesByTObject(this, (byte) 0);
		return as;
	}

	/**
	 * Replaces the first two polygons of polyList (front at 0, back at 1) with outlines chosen by
	 * how the points have collapsed. The lists for quadPosition 1 and 3 are offset by one from the
	 * others. Some branches leave polyList untouched.
	 */
	public void setShapePoints3D(T3D t3d)
	{
		Vector vnrs = new Vector();
		if (shapeY[0] != shapeY[1]) // if not the situation as angle == 0
		{
			switch (quadPosition)
			{
			case 1:
			case 3:
				// Head and shaft widths differ by more than one pixel. Faces are rebuilt only when
				// points 1 and 5 share an x.
				if (shapeX[2] != shapeX[1]
						&& Math.abs(shapeX[2] - shapeX[1]) != 1)
				{
					if (shapeX[1] == shapeX[5]) // if the two areas meet at the
												// same point
					{
						int[] frontIA =
							{ 17, 1, -2, 3, 4, 5, -1, 6, 7, 8, 9, 10, 11, 12,
									-13, 14, 15, 16, -12 };
						int[] backIA =
							{ 34, 33, -32, 31, 30, 29, -33, 28, 27, 26, 25, 24,
									23, 22, -21, 20, 19, 18, -22 };
						add3DPointIndexToVector(frontIA, backIA, vnrs);
					}
				} else if (shapeY[3] != shapeY[2]
						&& Math.abs(shapeY[3] - shapeY[2]) != 1)
				{
					if (shapeY[1] != shapeY[3]) // if the two arrow areas
												// arrives at different
												// levels(at the height of the
												// left horizontal part, the two
												// areas' width equivalent)
					{
						int[] frontIA =
							{ 17, 2, 3, 4, 6, 8, 9, 11, 13, 14, 15 };
						int[] backIA =
							{ 34, 32, 31, 30, 28, 26, 25, 23, 21, 20, 19 };
						add3DPointIndexToVector(frontIA, backIA, vnrs);
					} else if (shapeX[1] == shapeX[15])
					{
						// Removing index 1 before index 0 takes out the original front and back.
						// The reverse order would remove the front and the third polygon.
						t3d.polyList.removeElementAt(1); // if the two arrow
															// areas arrive(at
															// their tips) at
															// the same level
															// (at the left
															// horizontal part)
						t3d.polyList.removeElementAt(0);
						int[] iA =
							{ 17, 1, 16 };
						// The first triangle goes to index 0. Each later one is inserted at index
						// 1, so they follow it in reverse call order.
						add3DPointIndexToVector(iA, vnrs, 0);
						iA = new int[]
						{ 5, 6, 7 };
						add3DPointIndexToVector(iA, vnrs, 1);
						iA = new int[]
						{ 12, 10, 11 };
						add3DPointIndexToVector(iA, vnrs, 1);
						iA = new int[]
						{ 34, 33, 18 };
						add3DPointIndexToVector(iA, vnrs, 1);
						iA = new int[]
						{ 22, 24, 23 };
						add3DPointIndexToVector(iA, vnrs, 1);
						iA = new int[]
						{ 29, 28, 27 };
						add3DPointIndexToVector(iA, vnrs, 1);
					}
				} else if (shapeY[3] == shapeY[2]
						|| Math.abs(shapeY[3] - shapeY[2]) == 1)
				{
					int[] frontIA =
						{ 16, 17, 5, 6, 7, 10, 11 };
					int[] backIA =
						{ 22, 34, 33, 28, 27, 24, 23 };
					add3DPointIndexToVector(frontIA, backIA, vnrs);
				}
				break;
			default:
				if (shapeX[1] != shapeX[2]
						&& Math.abs(shapeX[1] - shapeX[2]) != 1) // arrow tips
																	// at
																	// sub-diagonal
				{
					if (shapeX[1] == shapeX[5]) // if the two areas meet at the
												// same point
					{
						int[] frontIA =
							{ 1, 2, -3, 4, 5, 6, -2, 7, 8, 9, 10, 11, 12, 13,
									-14, 15, 16, 17, -13 };
						int[] backIA =
							{ 18, 34, -33, 32, 31, 30, -34, 29, 28, 27, 26, 25,
									24, 23, -22, 21, 20, 19, -23 };
						add3DPointIndexToVector(frontIA, backIA, vnrs);
					}
				} else if (shapeY[3] != shapeY[2]
						&& Math.abs(shapeY[3] - shapeY[2]) != 1)
				{
					if (shapeY[1] != shapeY[3]) // if the two arrow areas
												// arrives at different
												// levels(at the height of the
												// left horizontal part, the two
												// areas' width equivalent)
					{
						int[] frontIA =
							{ 1, 3, 4, 5, 7, 9, 10, 12, 14, 15, 16 };
						int[] backIA =
							{ 18, 33, 32, 31, 29, 27, 26, 24, 22, 21, 20 };
						add3DPointIndexToVector(frontIA, backIA, vnrs);
					} else if (shapeX[1] == shapeX[15])
					{
						t3d.polyList.removeElementAt(1); // if the two arrow
															// areas arrive(at
															// their tips) at
															// the same level
															// (at the left
															// horizontal part)
						t3d.polyList.removeElementAt(0);
						int[] iA =
							{ 1, 2, 17 };
						add3DPointIndexToVector(iA, vnrs, 0);
						iA = new int[]
						{ 6, 7, 8 };
						add3DPointIndexToVector(iA, vnrs, 1);
						iA = new int[]
						{ 13, 11, 12 };
						add3DPointIndexToVector(iA, vnrs, 1);
						iA = new int[]
						{ 18, 34, 19 };
						add3DPointIndexToVector(iA, vnrs, 1);
						iA = new int[]
						{ 25, 24, 23 };
						add3DPointIndexToVector(iA, vnrs, 1);
						iA = new int[]
						{ 29, 28, 30 };
						add3DPointIndexToVector(iA, vnrs, 1);
					}
				} else if (shapeY[3] == shapeY[2]
						|| Math.abs(shapeY[3] - shapeY[2]) == 1)
				{
					int[] frontIA =
						{ 17, 1, 6, 7, 8, 11, 12 };
					int[] backIA =
						{ 23, 18, 34, 29, 28, 25, 24 };
					add3DPointIndexToVector(frontIA, backIA, vnrs);
				}
				break;
			}
		} else if (shapeX[1] == shapeX[5] && shapeX[1] == shapeX[2]) // if the
																		// two
																		// area
																		// tips
																		// concentred
																		// at
																		// end
																		// point
		{
			int frontIA[], backIA[];
			switch (quadPosition)
			{
			case 1:
			case 3:
				frontIA = new int[]
				{ 1, 7, 10, 16 };
				backIA = new int[]
				{ 33, 27, 24, 18 };
				break;
			default:
				frontIA = new int[]
				{ 2, 8, 11, 17 };
				backIA = new int[]
				{ 34, 28, 25, 19 };
				break;
			}
			add3DPointIndexToVector(frontIA, backIA, vnrs);
		} else if (shapeX[1] == shapeX[2] && shapeX[2] != shapeX[15]
				|| shapeX[2] != shapeX[15]) // if the two tips assimilated at
		// the same point, the start point at the lower
		// level
		{
			int frontIA[], backIA[];
			switch (quadPosition)
			{
			case 1:
			case 3:
				frontIA = new int[]
				{ 15, 2, 3, 4, 8, 9, 13, 14 };
				backIA = new int[]
				{ 19, 32, 31, 30, 26, 25, 21, 20 };
				break;
			default:
				frontIA = new int[]
				{ 16, 3, 4, 5, 9, 10, 14, 15 };
				backIA = new int[]
				{ 20, 33, 32, 31, 27, 26, 22, 21 };
				break;
			}
			add3DPointIndexToVector(frontIA, backIA, vnrs);
		} else if (shapeX[1] != shapeX[2] && shapeX[2] == shapeX[15]
				|| shapeX[1] == shapeX[15]) // if the two tips assimilated at
		// the same point, the start point at the upper
		// level
		{
			// Here the front and back are removed and no replacement faces are added.
			t3d.polyList.removeElementAt(1);
			t3d.polyList.removeElementAt(0);
		}
	}

	/**
	 * Refills vnrs with the indices and inserts a TPolygon3D at position without removing
	 * anything. A list shorter than two is skipped.
	 */
	public void add3DPointIndexToVector(int[] iA, Vector vnrs, int position)
	{
		vnrs.removeAllElements();
		for (int i = 0; i < iA.length; i++)
		{
			vnrs.addElement(new Integer(iA[i]));
		}
		if (vnrs.size() >= 2)
			t3d.polyList.insertElementAt(new TPolygon3D(vnrs, true), position);
	}

	public void add3DPointIndexToVector(int[] firstIA, int[] secondIA,
			Vector vnrs)
	{
		// polyList must hold at least two polygons, or Vector.removeElementAt throws. The first
		// list becomes polygon 0 (built with true) and the second becomes polygon 1.
		t3d.polyList.removeElementAt(1);
		t3d.polyList.removeElementAt(0);
		vnrs.removeAllElements();
		for (int i = 0; i < firstIA.length; i++)
		{
			vnrs.addElement(new Integer(firstIA[i]));
		}
		if (vnrs.size() >= 2)
			t3d.polyList.insertElementAt(new TPolygon3D(vnrs, true), 0);
		vnrs.removeAllElements();
		for (int j = 0; j < secondIA.length; j++)
		{
			vnrs.addElement(new Integer(secondIA[j]));
		}
		if (vnrs.size() >= 2)
			t3d.polyList.insertElementAt(new TPolygon3D(vnrs), 1);
	}

}
