/*
 * Previews one header or footer entry from a HeadTailsList by rendering its left, centre and right
 * slots as three styled texts over the panel area. The list and the entry index are set from
 * outside, and painting draws nothing while the panel is disabled or the index is below 1. Each
 * slot is a sequence of pieces, either literal styled text or field codes for page number, page
 * count, date, time, path, file and sheet name, whose values come from the same list. The pieces
 * are joined into one string, with their style ranges shifted to their new positions, and then
 * drawn by the text renderer.
 */
package garnoria.ui;

import com.dormedor.editor.StylePart;
import com.dormedor.editor.StyleParts;
import com.dormedor.editor.StyledText;
import com.dormedor.editor.TextRenderer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

import garnoria.HeadTail;
import garnoria.HeadTails;
import garnoria.HeadTailsList;

/**
 * 머리말 슬릿 출력부
 */
public class HeadTailPanel extends JPanel {
	static final int MARGIN = 2;
	
	/**
	 * Held once per class and used by every panel; each slot paint calls prepare and then printing
	 * on it.
	 */
	private static TextRenderer	textRenderer = TextRenderer.getTextRenderer();
	
	/**
	 * Scale passed to the renderer with every prepare call.
	 */
	static final float ZOOMRATE	= 0.90f;
	
	boolean isHeader = false;
	HeadTailsList headTailsList;

	/**
	 * Index of the entry to show; the default of 0 leaves the panel blank.
	 */
	int currentHeadTails = 0;
	public HeadTailPanel(int width, int height, boolean isHeader) {
		setSize(width, height);
		setBackground(Color.white);
		this.isHeader = isHeader;
	}

	public HeadTailPanel() {
		setBackground(Color.white);
	}

	public HeadTailPanel(boolean isHeader) {
		setBackground(Color.white);
		this.isHeader = isHeader;
	}

	/**
	 * 머리말 목록 설정.
	 */
	public void setHeadTailsList(HeadTailsList headTailsList) {
		this.headTailsList = headTailsList;
	}

	/**
	 * 출력될 머리밀 슬릿 인덱스.
	 */
	public void setHeadTailsIndex(int n) {
		currentHeadTails = n;
		repaint();
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (!isEnabled())
			return;
		// Values below 1 leave the panel empty. headTailsList must be set before a paint with an
		// index of 1 or more.
		if (currentHeadTails < 1)
			return;

		Graphics2D g2 = (Graphics2D) g;
		HeadTails headTails = headTailsList.getHeaderTails(currentHeadTails,
				isHeader);

		//왼쪽, 가운데, 오른쪽 slit 그리기.
		paintLeftHeadTail(g2, headTails.getLeftHeadTails());
		paintCenterHeadTail(g2, headTails.getCenterHeadTails());
		paintRightHeadTail(g2, headTails.getRightHeadTails());
	}

	private void paintLeftHeadTail(Graphics2D g2, HeadTail headTails[]) {
		StyledText styledText = new StyledText();
		styledText.setHorizontalAlignment((byte) 1);

		paintStyledText(g2,headTails, styledText);
	}

	private void paintCenterHeadTail(Graphics2D g2, HeadTail headTails[]) {
		StyledText styledText= new StyledText();
		styledText.setHorizontalAlignment((byte) 2);

		paintStyledText(g2,headTails, styledText);
	}

	private void paintRightHeadTail(Graphics2D g2, HeadTail headTails[]) {
		StyledText styledText= new StyledText();
		styledText.setHorizontalAlignment((byte) 3);

		paintStyledText(g2,headTails, styledText);
	}

	private void paintStyledText(Graphics2D g2,HeadTail headTails[], StyledText styledText){
		// Header and footer panels pass different vertical alignment codes, 0 and 2.
		styledText.setVerticalAlignment(isHeader?(byte) 0:(byte) 2);
		StringBuffer strBuff = new StringBuffer();
		StyleParts styleParts = new StyleParts();
		String str = null;
		int strBuffSize;
		for (int i = 0; i < headTails.length; ++i) {
			HeadTail headTail = headTails[i];

			// The length before this piece is the offset added to its style ranges. For example,
			// with 12 characters already joined, a literal piece styled from 0 to 5 is recorded as
			// 12 to 17.
			strBuffSize = strBuff.length();
			StyleParts stp;
			StylePart st;

			switch (headTails[i].getType()) {
			case 0: //문자열
				str = headTail.getStyledText().getText();
				stp = headTail.getStyledText().getStyleParts();
				strBuff.append(str);
				for(int j=0; j < stp.getSize(); j++){
					st = stp.getStylePart(j);
					styleParts.addStylePart(
							new StylePart(
									st.getStartIndex()+strBuffSize,
									st.getEndIndex()+strBuffSize, st.getStyledFont()));
				}
				// continue skips the shared append below, because the literal text and its own
				// style parts have already been added.
				continue;
			case 1: //페이지 번호
				str = getPageNumber();
				break;
			case 2: //총 페이지수
				str = getPageSize();
				break;
			case 3: //날짜
				str = getDate();
				break;
			case 4: //시간
				str = getTime();
				break;
			case 5: //파일의 경로
				str = getPath();
				break;
			case 6: //파일의 전체 이름: 경로 + 파일명
				str = getFile();
				break;
			case 7: //시트이름
				str = getTap();
				break;
			}
			// A field piece gets one style range over the whole inserted value, using the piece's
			// own font; a page count of "3" inserted at offset 12 covers 12 to 13.
			strBuff.append(str);
			styleParts.addStylePart(
					new StylePart(strBuffSize, strBuffSize+str.length(), headTail.getStyledFont()));
		}
		styledText.setText(strBuff.toString());
		styledText.setExprssable(true);
		styledText.setWrap(true);
		styledText.setStyleParts(styleParts);
		// Text is laid out in the panel bounds minus MARGIN on each side, so a 200x40 panel gives
		// a 196x36 area.
		textRenderer.prepare(0, 0, (int) getBounds().getWidth()-2*MARGIN, (int) getBounds().getHeight()-2*MARGIN, ZOOMRATE);
		textRenderer.printing(g2, styledText);
		
	}

	public String getPageNumber() {
		return headTailsList.getPageNumber();
	}

	public String getPageSize() {
		// The page count comes from the sheet behind the list and is shown as at least 1.
		int page = headTailsList.getSheetModel().getSheet().getPageSize();
		if(page < 1)
			page = 1;
		return Integer.toString(page);
	}

	public String getDate() {
		return headTailsList.getDate();
	}

	public String getTime() {
		return headTailsList.getTime();
	}

	public String getPath() {
		return headTailsList.getPath();
	}

	public String getFile() {
		return headTailsList.getFile();
	}

	public String getTap() {
		return headTailsList.getTap();
	}
}
