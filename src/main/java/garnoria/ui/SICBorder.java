/*
 * Holds the border settings for selected cells: a border type code, the selected cell count and
 * style, a stroke and a line color. The eleven border kinds are int fields numbered 0 to 10 by
 * default. Each has its own getter and setter, so any code can be renumbered at run time.
 */
package garnoria.ui;

import java.awt.BasicStroke;
import java.awt.Color;

public class SICBorder {
	/**
	 * Package-private, so only classes in garnoria.ui can create one.
	 */
	SICBorder()
	{
	}
    
	// borderTypeNum
	//  ... 하나만을 사용한다 
	int noneBorder = 0;
	int outlineBorder = 1;
	int insideBorder = 2;
	int topBorder = 3;
	int horizonCenterBorder = 4;
	int bottomBorder = 5;
	int leftObliqueBorder= 6;
	int leftBorder = 7;
	int verticalCenterBorder = 8;
	int rightBorder = 9;
	int rightObliqueBorder = 10;
	/**
	 * Starts with the BasicStroke defaults: width 1 and a solid line.
	 */
	BasicStroke stroke = new BasicStroke();

	/**
	 * Starts at 0, the default code of noneBorder.
	 */
	int borderTypeNum = 0;
	int cellSelectedNum = 1;
	int cellSelectedStyle = 0;

	/**
	 * Null until setLineColor is called.
	 */
	Color lineColor;

	// set .... 
	public void setCellSelectedNum(int cellNum) {
		cellSelectedNum = cellNum;
	}
	
	public void setCellSelectedStyle(int cellStyle) {
		cellSelectedStyle = cellStyle;
	}
	
	public void setLineStyle(BasicStroke bs) {
		stroke = bs;
	}

	public BasicStroke getLineStyle() {
		return stroke;
	}

	public int getCellSelectedNum( ) {
		return cellSelectedNum;
	}
	
	public int getCellSelectedStyle() {
		return cellSelectedStyle;
	}

	public Color getLineColor() {
		return lineColor;
	}
	public int getBorderTypeNum() {
		return borderTypeNum;
	}

	public int getNoneBorder() {
		return noneBorder;
	}

	public int getOutlineBorder() {
		return outlineBorder;
	}

	public int getInsideBorder() {
		return insideBorder;
	}

	public int getTopBorder() {
		return topBorder;
	}

	public int getHorizonCenterBorder() {
		return horizonCenterBorder;
	}

	public int getBottomBorder() {
		return bottomBorder;
	}


	public int getLeftObliqueBorder() {
		return leftObliqueBorder;
	}
	public int getLeftBorder() {
		return leftBorder;
	}

	public int getVerticalCenterBorder() {
		return verticalCenterBorder;
	}
	public int getRightBorder() {
		return rightBorder;
	}
	public int getRightObliqueBorder() {
		return rightObliqueBorder;
	}



	public void setLineColor(Color c) {
		lineColor = c;
	}
	
	
	public void setNoneBorder(int num) {
		noneBorder = num;
	}

	public void setOutlineBorder(int num) {
		outlineBorder = num;
	}

	public void setInsideBorder(int num) {
		insideBorder = num;
	}

	public void setTopBorder(int num) {
		topBorder = num;
	}

	public void setHorizonCenterBorder(int num) {
		horizonCenterBorder = num;
	}

	public void setBottomBorder(int num) {
		bottomBorder = num;
	}


	public void setLeftObliqueBorder(int num) {
		leftObliqueBorder = num;
	}
	public void setLeftBorder(int num) {
		leftBorder = num;
	}

	public void setVerticalCenterBorder(int num) {
		verticalCenterBorder = num;
	}

	public void setRightBorder(int num) {
		rightBorder = num;
	}

	public void setRightObliqueBorder(int num) {
		rightObliqueBorder = num;
	}

}
