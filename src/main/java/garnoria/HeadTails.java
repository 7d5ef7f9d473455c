/*
 * Holds the pieces of one header or footer in three ordered lists: index 0 is left, 1 is center
 * and 2 is right, all created empty by the constructor. The add methods append to one list. The
 * getters copy a list into a fresh array and return an empty array rather than null when that list
 * is empty. toString joins the pieces' own texts section by section.
 */
package garnoria;

import java.util.Vector;

/**
 * 머리글과 바닥글 컨트롤 시트 모델 클래스
 *
 * HeadTails.java <br>
 *
 *
 */
public class HeadTails {
	/**
	 * These are raw Vectors, so the getters cast each element to HeadTail. The field is public,
	 * and code elsewhere replaces its entries directly with cloned lists.
	 */
	public Vector[] headTails = new Vector[3];

	public HeadTails() {
		for (int i = 0; i < headTails.length; i++)
			headTails[i] = new Vector();
	}

	public void addLeftHeadTail(HeadTail headTail) {
		headTails[0].add(headTail);
	}

	public void addCenterHeadTail(HeadTail headTail) {
		headTails[1].add(headTail);
	}

	public void addRightHeadTail(HeadTail headTail) {
		headTails[2].add(headTail);
	}

	public HeadTail[] getLeftHeadTails() {
		if (headTails[0].size() == 0)
			return new HeadTail[0];
		HeadTail headTail[] = new HeadTail[headTails[0].size()];
		for (int i = 0; i < headTails[0].size(); i++)
			headTail[i] = (HeadTail) headTails[0].get(i);
		return headTail;
	}

	public HeadTail[] getCenterHeadTails() {
		if (headTails[1].size() == 0)
			return new HeadTail[0];
		HeadTail headTail[] = new HeadTail[headTails[1].size()];
		for (int i = 0; i < headTails[1].size(); i++)
			headTail[i] = (HeadTail) headTails[1].get(i);
		return headTail;
	}

	public HeadTail[] getRightHeadTails() {
		if (headTails[2].size() == 0)
			return new HeadTail[0];
		HeadTail headTail[] = new HeadTail[headTails[2].size()];
		for (int i = 0; i < headTails[2].size(); i++)
			headTail[i] = (HeadTail) headTails[2].get(i);
		return headTail;
	}

	/**
	 * Empties the three lists in place, so arrays already returned by the getters keep their
	 * pieces.
	 */
	public void removeAllHeadTails() {
		for (int i = 0; i < headTails.length; i++)
			headTails[i].removeAllElements();


	}

	/**
	 * Pieces within a section are joined with no separator, and ", " goes before every nonempty
	 * section other than the left one. For example, left "A" with right "B" gives "A, B".
	 */
	public String toString() {
		StringBuffer strBuff = new StringBuffer();
		String title = "";
		for (int i = 0; i < headTails.length; i++) {
			if (headTails[i].size() > 0) {
				if (i > 0)
					strBuff.append(", ");
				for (int j = 0; j < headTails[i].size(); j++) {
					title = headTails[i].get(j).toString();
					strBuff.append(title);
				}
			}
		}
		return strBuff.toString();
	}
}
