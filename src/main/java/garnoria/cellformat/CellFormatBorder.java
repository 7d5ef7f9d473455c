/*
 * Holds the up-to-six lines of one cell's border (four edges plus two diagonals) and paints them
 * with Java2D. Each line is a CellLine carrying a byte style and a colour, and a null field means
 * the same as style 0 for drawing. The static point helpers work out how far an edge reaches, from
 * the cell's own perpendicular line styles and from the neighbouring cells' styles supplied by
 * CellAroundBorders. draw, drawTop, drawLeft and drawBottom use those helpers to shift line ends
 * by one pixel. Style 13 is drawn as two parallel strokes one pixel either side of the edge. Each
 * painting method restores the caller's stroke before returning, but not its colour.
 */
package garnoria.cellformat;

import com.dormedor.MainResource;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.util.ResourceBundle;

import garnoria.ui.BorderStyle;

public class CellFormatBorder {

	/** CellLine은 선의 스타일을 결정하는 byte 변수, color로 이루어진다.
	 */
	public CellLine	topLine;
	/**
	 * May stay null until a setter is called; the getters below hide that null from callers, while
	 * the isXNull methods and equals still tell it apart from a style-0 line.
	 */
	protected CellLine bottomLine;
	protected CellLine	leftLine;
	protected CellLine rightLine;
	
	protected CellLine slashLine;
	protected CellLine reverseLine;


	/** 모든 border의 style이 0, 즉 테두리선이 없을 경우 false를 리턴한다. 선 스타일을 결정하는 style값이 1 이상일 경우 true를 리턴하는
	 *  것. 즉, 테두리선이 적어도 1개 있으면 true.
	 */
	public boolean isValid() {
		if (topLine != null && topLine.getStyle() != 0) return true;
		if (bottomLine != null && bottomLine.getStyle() != 0) return true;
		if (leftLine != null && leftLine.getStyle() != 0) return true;
		if (rightLine != null && rightLine.getStyle() != 0) return true;
		if (slashLine != null && slashLine.getStyle() != 0) return true;
		if (reverseLine != null && reverseLine.getStyle() != 0) return true;
		return false;
	}

	public void setTopLine(CellLine cellLine) {
		this.topLine	= cellLine;
	}
	public void setBottomLine(CellLine cellLine) {
		this.bottomLine	= cellLine;
	}
	public void setLeftLine(CellLine cellLine) {
		this.leftLine	= cellLine;
	}
	public void setRightLine(CellLine cellLine) {
		this.rightLine	= cellLine;
	}
	public void setSlashLine(CellLine cellLine) {
		this.slashLine = cellLine;
	}
	public void setReverseLine(CellLine cellLine) {
		this.reverseLine = cellLine;
	}

	/**
	 * Never returns null: a missing line comes back as a fresh style-0 line with a null colour, so
	 * callers can read getStyle() without a null check. Changing that returned object does not
	 * change this border.
	 */
	public CellLine getTopLine() {
		if (topLine == null) return new CellLine((byte)0, null);
		return this.topLine;
	}
	public CellLine getBottomLine() {
		if (bottomLine == null) return new CellLine((byte)0, null);
		return this.bottomLine;
	}
	public CellLine getLeftLine() {
		if (leftLine == null) return new CellLine((byte)0, null);
		return this.leftLine;
	}
	public CellLine getRightLine() {
		if (rightLine == null) return new CellLine((byte)0, null);
		return this.rightLine;
	}

	public CellLine getSlashLine() {
		if (slashLine == null) return new CellLine((byte)0, null);
		return slashLine;
	}

	public CellLine getReverseLine() {
		if (reverseLine == null) return new CellLine((byte)0, null);
		return reverseLine;
	}

	/**
	 * Each of the six fields must be null on both sides, or non-null on both and equal under
	 * CellLine.equals. A null line and a style-0 line therefore compare unequal, even though
	 * neither is drawn. The argument itself must not be null.
	 */
	public boolean equals(CellFormatBorder cfb) {
		if (topLine == null && cfb.topLine != null) return false;
		if (topLine != null && cfb.topLine == null) return false;
		if (topLine != null && cfb.topLine != null) {
			if (topLine.equals(cfb.topLine) == false) return false;
		}

		if (bottomLine == null && cfb.bottomLine != null) return false;
		if (bottomLine != null && cfb.bottomLine == null) return false;
		if (bottomLine != null && cfb.bottomLine != null) {
			if (bottomLine.equals(cfb.bottomLine) == false) return false;
		}

		if (leftLine == null && cfb.leftLine != null) return false;
		if (leftLine != null && cfb.leftLine == null) return false;
		if (leftLine != null && cfb.leftLine != null) {
			if (leftLine.equals(cfb.leftLine) == false) return false;
		}

		if (rightLine == null && cfb.rightLine != null) return false;
		if (rightLine != null && cfb.rightLine == null) return false;
		if (rightLine != null && cfb.rightLine != null) {
			if (rightLine.equals(cfb.rightLine) == false) return false;
		}

		if (reverseLine == null && cfb.reverseLine != null) return false;
		if (reverseLine != null && cfb.reverseLine == null) return false;
		if (reverseLine != null && cfb.reverseLine != null) {
			if (reverseLine.equals(cfb.reverseLine) == false) return false;
		}

		if (slashLine == null && cfb.slashLine != null) return false;
		if (slashLine != null && cfb.slashLine == null) return false;
		if (slashLine != null && cfb.slashLine != null) {
			if (slashLine.equals(cfb.slashLine) == false) return false;
		}
		return true;
	}

	/**
	 * Builds a deep copy through CellLine.getClone for each set line, and leaves unset lines null
	 * so the isXNull results carry over to the copy.
	 */
	public CellFormatBorder getClone() {
		CellFormatBorder cb = new CellFormatBorder();
		if (topLine != null) cb.setTopLine(topLine.getClone());
		if (bottomLine != null) cb.setBottomLine(bottomLine.getClone());
		if (leftLine != null) cb.setLeftLine(leftLine.getClone());
		if (rightLine != null) cb.setRightLine(rightLine.getClone());
		if (slashLine != null) cb.setSlashLine(slashLine.getClone());
		if (reverseLine != null) cb.setReverseLine(reverseLine.getClone());

		return cb;
	}

	/**
	 * Pulls the start of a single-stroke edge in by one pixel only when both given styles are 13,
	 * so it stays inside the two-stroke corner; for example sx=10 with both styles 13 gives 11,
	 * and any other pair gives 10.
	 */
	public static int getSingleLineStartPoint(byte firstLine, byte secondLine, int sx) {
		if (firstLine == 13 && secondLine == 13) {
			return sx+1;
		}
		return sx;
	}

	public static int getSingleLineEndPoint(byte firstLine, byte secondLine, int ex) {
		if (firstLine == 13 && secondLine == 13) {
			return ex-1;
		}
		return ex;
	}

	/**
	 * Start of the outer stroke of a two-stroke edge. Any non-zero first style gives sx+1. With
	 * first 0 and second 13 it gives sx-1, reaching past the corner to meet the outer stroke of
	 * the perpendicular pair. With first and second both 0 it gives sx, unless the third style is
	 * something other than 0 or 13, which gives sx+1. For example, the top outer stroke with no
	 * neighbour line, a style-13 left line and sx=10 starts at 9.
	 */
	public static int getDoubleOutLineStartPoint(byte firstLine, byte secondLine, byte thirdLine, int sx) {
		if (firstLine == 0) {
			if (secondLine == 0) {
				if (thirdLine == 0 || thirdLine == 13) {
					return sx;
				}
				return sx+1;
			}
			if (secondLine == 13) {
				return sx-1;
			}
			return sx;
		}

		return sx+1;
	}

	/**
	 * Mirror of the outer start point: every case that adds one to the start subtracts one from
	 * the end. For example, a neighbour line of 0, a style-13 own line and ex=50 ends at 51.
	 */
	public static int getDoubleOutLineEndPoint(byte firstLine, byte secondLine, byte thirdLine, int ex) {
		if (firstLine == 0) {
			if (secondLine == 0) {
				if (thirdLine == 0 || thirdLine == 13) {
					return ex;
				}
				return ex-1;
			}
			if (secondLine == 13) {
				return ex+1;
			}
			return ex;
		}

		return ex-1;
	}

	/**
	 * Start of the inner stroke of a two-stroke edge. It stays at sx only when the first style is
	 * 0 and the second is 0 or 13; every other combination moves it in to sx+1.
	 */
	public static int getDoubleInLineStartPoint(byte firstLine, byte secondLine, int sx) {
		if (firstLine == 0) {
			if (secondLine == 0 || secondLine == 13) {
				return sx;
			}
			return sx+1;
		}
		return sx+1;
	}

	/**
	 * Mirror of the inner start point: ex is kept in the same cases and becomes ex-1 otherwise.
	 */
	public static int getDoubleInLineEndPoint(byte firstLine, byte secondLine, int ex) {
		if (firstLine == 0) {
			if (secondLine == 0 || secondLine == 13) {
				return ex;
			}
			return ex-1;
		}
		return ex-1;
	}


	/* 조심. 한 줄에 대해 inline, outline, slashline, reverseline이 같이 있을 수 있다..
	 * 각 라인들을 그릴때 시작점과 종료점이 달라져야 한다(inline, outline등에 대해서). 그리고, 각 cell의 jrepresentation이 그려질 때,
	 * 각 cell의 border 그림이 그려질 때, leftline, rightline을 처리할 때 모두 시작점과 종료점이 달라져야 한다..
	 *
	 * 오른쪽 선을 그렸으면 true를 리턴한다.
	 */
	public boolean draw(Graphics2D g2, int sx, int sy, int ex, int ey, boolean isDrawnLeft, CellAroundBorders cellAroundBorders, Color backColor) {
		// Each flag is true only for a non-null line with a non-zero style, so null fields are
		// never dereferenced below.
		boolean isTopLine = (topLine!= null && topLine.getStyle() != 0);
		boolean isBottomLine = (bottomLine!= null && bottomLine.getStyle() != 0);
		boolean isLeftLine = (leftLine!= null && leftLine.getStyle() != 0);
		boolean isRightLine = (rightLine!= null && rightLine.getStyle() != 0);
		boolean isSlashLine = (slashLine != null && slashLine.getStyle() != 0);
		boolean isReverseLine = (reverseLine != null && reverseLine.getStyle() != 0);

		int tsx = sx;	// temp-sx
		int tsy = sy;	// temp-sy
		int tex = ex;	// temp-ex
		int tey = ey;	// temp-ey

		// Saved so the stroke can be put back on both return paths. The colour is left as set by
		// the last line drawn.
		Stroke backupStroke = g2.getStroke();

		// The diagonals run corner to corner and use none of the neighbour data. A style-13 slash
		// becomes two strokes shifted by (+1,-1) and (-1,+1).
		if (isSlashLine) {
			g2.setStroke(BorderStyle.getBorderStyle(slashLine.getStyle()));
			g2.setColor(slashLine.getColor());
			if (slashLine.getStyle() == 13) {
				g2.drawLine(sx+1, sy-1, ex+1, ey-1);
				g2.drawLine(sx-1, sy+1, ex-1, ey+1);
			}
			else {
				g2.drawLine(sx, sy, ex, ey);
			}
		}

		// The reverse diagonal runs from bottom-left (sx,ey) to top-right (ex,sy), with the same
		// paired-stroke treatment for style 13.
		if (isReverseLine) {
			g2.setStroke(BorderStyle.getBorderStyle(reverseLine.getStyle()));
			g2.setColor(reverseLine.getColor());
			if (reverseLine.getStyle() == 13) {
				g2.drawLine(sx-1, ey-1, ex-1, sy-1);
				g2.drawLine(sx+1, ey+1, ex+1, sy+1);
			}
			else {
				g2.drawLine(sx, ey, ex, sy);
			}
		}



		if (isTopLine) {
			/*
			 * 다른 선들은 처리해가면서 제대로 그려야 한다. 왼쪽선과 오른쪽선이 좔 보고 topLine이나 bottomLine을 그려야 한다..
			 */
			g2.setStroke(BorderStyle.getBorderStyle(topLine.getStyle()));
			g2.setColor(topLine.getColor());
			// Two strokes at sy-1 and sy+1. The outer one is sized against the neighbour's
			// top-left line, this cell's left line and the neighbour's left-top line. The inner
			// one is sized only against the left and right styles, so it can end short of a
			// two-stroke side edge.
			if (topLine.getStyle() == 13) {
				tsy = sy-1;
				tey = sy-1;
				// The getLeftLine()/getRightLine() getters are used instead of the fields because
				// those sides may be null here.
				tsx = getDoubleOutLineStartPoint(cellAroundBorders.getTopLeft(), getLeftLine().getStyle(), cellAroundBorders.getLeftTop(), sx);
				tex = getDoubleOutLineEndPoint(cellAroundBorders.getTopRight(), getRightLine().getStyle(), cellAroundBorders.getRightTop(), ex);
				g2.drawLine(tsx, tsy, tex, tey);

				tsy = sy+1;
				tey = sy+1;
				tsx = getDoubleInLineStartPoint(getLeftLine().getStyle(), cellAroundBorders.getLeftTop(), sx);
				tex = getDoubleInLineEndPoint(getRightLine().getStyle(), cellAroundBorders.getRightTop(), ex);
				g2.drawLine(tsx, tsy, tex, tey);
			} else {
				tsy = sy;
				tey = sy;
				tsx = getSingleLineStartPoint(getLeftLine().getStyle(), cellAroundBorders.getTopLeft(), sx);
				tex = getSingleLineEndPoint(getRightLine().getStyle(), cellAroundBorders.getTopRight(), ex);
				g2.drawLine(tsx, tsy, tex, tey);
			}
		}

		/*
		 * 라인이면서 drawnLeft도 아니면 leftline을 그려준다.
		 */
		if (isDrawnLeft == false && isLeftLine) {
			g2.setStroke(BorderStyle.getBorderStyle(leftLine.getStyle()));
			g2.setColor(leftLine.getColor());
			// The outer stroke sits at sx-1 and the inner one at sx+1. Their vertical extent comes
			// from this cell's top and bottom styles and the neighbours' corner styles, traced the
			// same way as the top line.
			if (leftLine.getStyle() == 13) {
				tsx = sx-1;
				tex = sx-1;
				tsy = getDoubleOutLineStartPoint(cellAroundBorders.getLeftTop(), getTopLine().getStyle(), cellAroundBorders.getTopLeft(), sy);
				tey = getDoubleOutLineEndPoint(cellAroundBorders.getLeftBottom(), getBottomLine().getStyle(), cellAroundBorders.getBottomLeft(), ey);
				g2.drawLine(tsx, tsy, tex, tey);

				tsx = sx+1;
				tex = sx+1;
				tsy = getDoubleInLineStartPoint(getTopLine().getStyle(), cellAroundBorders.getTopLeft(), sy);
				tey = getDoubleInLineEndPoint(getBottomLine().getStyle(), cellAroundBorders.getBottomLeft(), ey);
				g2.drawLine(tsx, tsy, tex, tey);
			} else {
				tsx = sx;
				tex = sx;
				tsy = getSingleLineStartPoint(getTopLine().getStyle(), cellAroundBorders.getLeftTop(), sy);
				tey = getSingleLineEndPoint(getBottomLine().getStyle(), cellAroundBorders.getLeftBottom(), ey);
				g2.drawLine(tsx, tsy, tex, tey);
			}
		}

		// For a style-13 right edge the inner stroke sits at ex-1 and the outer at ex+1, the
		// reverse of the left edge's layout.
		if (isRightLine) {
			g2.setStroke(BorderStyle.getBorderStyle(rightLine.getStyle()));
			g2.setColor(rightLine.getColor());
			if (rightLine.getStyle() == 13) {
				tsx = ex-1;
				tex = ex-1;
				tsy = getDoubleInLineStartPoint(getTopLine().getStyle(), cellAroundBorders.getTopRight(), sy);
				tey = getDoubleInLineEndPoint(getBottomLine().getStyle(), cellAroundBorders.getBottomRight(), ey);
				g2.drawLine(tsx, tsy, tex, tey);

				tsx = ex+1;
				tex = ex+1;
				tsy = getDoubleOutLineStartPoint(cellAroundBorders.getRightTop(), getTopLine().getStyle(), cellAroundBorders.getTopRight(), sy);
				tey = getDoubleOutLineEndPoint(cellAroundBorders.getRightBottom(), getBottomLine().getStyle(), cellAroundBorders.getBottomRight(), ey);
				g2.drawLine(tsx, tsy, tex, tey);
			} else {
				tsx = ex;
				tex = ex;
				tsy = getSingleLineStartPoint(getTopLine().getStyle(), cellAroundBorders.getRightTop(), sy);
				tey = getSingleLineEndPoint(getBottomLine().getStyle(), cellAroundBorders.getRightBottom(), ey);
				g2.drawLine(tsx, tsy, tex, tey);
			}
			// The stroke is restored on this early return too. The returned true tells the caller
			// that the right edge was painted.
			g2.setStroke(backupStroke);
			return true;
		}

		g2.setStroke(backupStroke);

		return false;

	}


	/**
	 * Paints only the bottom line. The inner stroke sits at ey-1 and the outer at ey+1, and the
	 * outer one is sized against the neighbours' bottom-left and bottom-right lines. isLeftLine
	 * and isRightLine are computed, but the ends come from getLeftLine()/getRightLine() instead.
	 */
	public void drawBottom(Graphics2D g2, int sx, int sy, int ex, int ey, CellAroundBorders cellAroundBorders, Color backColor) {
		boolean isLeftLine = (leftLine!= null && leftLine.getStyle() != 0);
		boolean isRightLine = (rightLine!= null && rightLine.getStyle() != 0);

		int tsx = sx;	// temp-sx
		int tsy = sy;	// temp-sy
		int tex = ex;	// temp-ex
		int tey = ey;	// temp-ey

		Stroke backupStroke = g2.getStroke();

		if (bottomLine != null && bottomLine.getStyle() != 0) {
			g2.setStroke(BorderStyle.getBorderStyle(bottomLine.getStyle()));
			g2.setColor(bottomLine.getColor());
			if (bottomLine.getStyle() == 13) {
				tsy = ey-1;
				tey = ey-1;
				tsx = getDoubleInLineStartPoint(getLeftLine().getStyle(), cellAroundBorders.getLeftBottom(), sx);
				tex = getDoubleInLineEndPoint(getRightLine().getStyle(), cellAroundBorders.getRightBottom(), ex);
				g2.drawLine(tsx, tsy, tex, tey);

				tsy = ey+1;
				tey = ey+1;
				tsx = getDoubleOutLineStartPoint(cellAroundBorders.getBottomLeft(), getLeftLine().getStyle(), cellAroundBorders.getLeftBottom(), sx);
				tex = getDoubleOutLineEndPoint(cellAroundBorders.getBottomRight(), getRightLine().getStyle(), cellAroundBorders.getRightBottom(), ex);
				g2.drawLine(tsx, tsy, tex, tey);
			} else {
				tsy = ey;
				tey = ey;
				tsx = getSingleLineStartPoint(getLeftLine().getStyle(), cellAroundBorders.getBottomLeft(), sx);
				tex = getSingleLineEndPoint(getRightLine().getStyle(), cellAroundBorders.getBottomRight(), ex);
				g2.drawLine(tsx, tsy, tex, tey);
			}
		}

		g2.setStroke(backupStroke);
	}


	/**
	 * Paints only the top line, with the same point calculations as the top-line part of draw, so
	 * the two must be changed together.
	 */
	public void drawTop(Graphics2D g2, int sx, int sy, int ex, int ey, CellAroundBorders cellAroundBorders, Color backColor) {
		boolean isTopLine = (topLine!= null && topLine.getStyle() != 0);

		int tsx = sx;	// temp-sx
		int tsy = sy;	// temp-sy
		int tex = ex;	// temp-ex
		int tey = ey;	// temp-ey

		Stroke backupStroke = g2.getStroke();

		if (isTopLine) {
			g2.setStroke(BorderStyle.getBorderStyle(topLine.getStyle()));
			g2.setColor(topLine.getColor());
			if (topLine.getStyle() == 13) {
				tsy = sy-1;
				tey = sy-1;
				tsx = getDoubleOutLineStartPoint(cellAroundBorders.getTopLeft(), getLeftLine().getStyle(), cellAroundBorders.getLeftTop(), sx);
				tex = getDoubleOutLineEndPoint(cellAroundBorders.getTopRight(), getRightLine().getStyle(), cellAroundBorders.getRightTop(), ex);
				g2.drawLine(tsx, tsy, tex, tey);

				tsy = sy+1;
				tey = sy+1;
				tsx = getDoubleInLineStartPoint(getLeftLine().getStyle(), cellAroundBorders.getLeftTop(), sx);
				tex = getDoubleInLineEndPoint(getRightLine().getStyle(), cellAroundBorders.getRightTop(), ex);
				g2.drawLine(tsx, tsy, tex, tey);
			} else {
				tsy = sy;
				tey = sy;
				tsx = getSingleLineStartPoint(getLeftLine().getStyle(), cellAroundBorders.getTopLeft(), sx);
				tex = getSingleLineEndPoint(getRightLine().getStyle(), cellAroundBorders.getTopRight(), ex);
				g2.drawLine(tsx, tsy, tex, tey);
			}
		}

		g2.setStroke(backupStroke);
	}


	/**
	 * Paints only the left line, always; there is no isDrawnLeft check here. The calculations
	 * match the left-line part of draw.
	 */
	public void drawLeft(Graphics2D g2, int sx, int sy, int ex, int ey, CellAroundBorders cellAroundBorders, Color backColor) {
		boolean isLeftLine = (leftLine!= null && leftLine.getStyle() != 0);

		int tsx = sx;	// temp-sx
		int tsy = sy;	// temp-sy
		int tex = ex;	// temp-ex
		int tey = ey;	// temp-ey

		Stroke backupStroke = g2.getStroke();

		if (isLeftLine) {
			g2.setStroke(BorderStyle.getBorderStyle(leftLine.getStyle()));
			g2.setColor(leftLine.getColor());
			if (leftLine.getStyle() == 13) {
				tsx = sx-1;
				tex = sx-1;
				tsy = getDoubleOutLineStartPoint(cellAroundBorders.getLeftTop(), getTopLine().getStyle(), cellAroundBorders.getTopLeft(), sy);
				tey = getDoubleOutLineEndPoint(cellAroundBorders.getLeftBottom(), getBottomLine().getStyle(), cellAroundBorders.getBottomLeft(), ey);
				g2.drawLine(tsx, tsy, tex, tey);

				tsx = sx+1;
				tex = sx+1;
				tsy = getDoubleInLineStartPoint(getTopLine().getStyle(), cellAroundBorders.getTopLeft(), sy);
				tey = getDoubleInLineEndPoint(getBottomLine().getStyle(), cellAroundBorders.getBottomLeft(), ey);
				g2.drawLine(tsx, tsy, tex, tey);
			} else {
				tsx = sx;
				tex = sx;
				tsy = getSingleLineStartPoint(getTopLine().getStyle(), cellAroundBorders.getLeftTop(), sy);
				tey = getSingleLineEndPoint(getBottomLine().getStyle(), cellAroundBorders.getLeftBottom(), ey);
				g2.drawLine(tsx, tsy, tex, tey);
			}
		}

		g2.setStroke(backupStroke);
	}



	/**
	 * True only while the field was never set or was set to null; a style-0 line counts as
	 * present.
	 */
	public boolean isTopLineNull()	{
		if (topLine == null) {
			return true;
		}
		return false;
	}

	public boolean isBottomLineNull() {
		if (bottomLine == null) {
			return true;
		}
		return false;
	}

	public boolean isLeftLineNull() {
		if (leftLine == null) {
			return true;
		}
		return false;
	}

	public boolean isRightLineNull() {
		if (rightLine == null) {
			return true;
		}
		return false;
	}

	public boolean isReverseLineNull() {
		if (reverseLine == null) {
			return true;
		}
		return false;
	}

	public boolean isSlashLineNull() {
		if (slashLine == null) {
			return true;
		}
		return false;
	}

	/**
	 * Joins localized words in the fixed order left, right, top, bottom, slash, reverse, each
	 * followed by a space. For example, a border with left and top lines gives the left word, a
	 * space, the top word and a trailing space. If no line has a non-zero style, the single
	 * "noneborder" text is returned instead. The bundle is looked up on every call using the
	 * application's current locale.
	 */
	public String toString() {
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogStyleBundle", MainResource.getLocale());
		String result = "";
		if (getLeftLine().getStyle() != 0) {
			result += (bundle.getString("left") + " ");
		}
		if (getRightLine().getStyle() != 0) {
			result += (bundle.getString("right") + " ");
		}
		if (getTopLine().getStyle() != 0) {
			result += (bundle.getString("top") + " ");
		}
		if (getBottomLine().getStyle() != 0) {
			result += (bundle.getString("bottom") + " ");
		}
		if (getSlashLine().getStyle() != 0) {
			result += (bundle.getString("slash") + " ");
		}
		if (getReverseLine().getStyle() != 0) {
			result += (bundle.getString("reverse") + " ");
		}
		if (result.length() == 0) {
			result = bundle.getString("noneborder");
		}
		return result;
	}




}
