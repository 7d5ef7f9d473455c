/*
 * Holds the point where the chart data starts, with the row in x and the column in y.
 */
package jchart.ui.component.datasheet;

import java.awt.Point;

public class DataSheetProperties {
	protected Point dataStartPosition;

	public DataSheetProperties() {
		dataStartPosition = new Point(0, 0);
	}

	/**
	 * Copies the coordinates into the existing Point. The object from getDataStartPosition stays
	 * the same and shows later changes.
	 */
	public void setDataStartPosition(Point position) {
                this.dataStartPosition.x = position.x;
                this.dataStartPosition.y = position.y;
	}

	public Point getDataStartPosition() {
		return dataStartPosition;
	}
}
