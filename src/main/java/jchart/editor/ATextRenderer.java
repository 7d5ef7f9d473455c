/*
 * Draws styled text into a rectangle at the current zoom, and measures it. prepare stores the
 * rectangle origin, size and zoom rate in static fields, which every instance and the shared
 * getTextRenderer instance read. rendering then picks one of four paths: a row of '#' marks when
 * the text cannot be shown, per-character drawing through ADocument when several style parts
 * exist, whole-line drawing for wrapped single-style text, or one unwrapped string. Layout
 * coordinates are computed without zoom, passed through Zoom.encode, and then shifted by the
 * stored x and y.
 */
package jchart.editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import jchart.util.Zoom;

public class ATextRenderer implements Editable
{
	private static final int HORIZONTAL_MARGIN = 2;
	private static final int VERTICAL_MARGIN = 1;
	/**
	 * Margins are kept in layout units; the double getters below scale them by the zoom rate,
	 * while drawing adds the raw values before Zoom.encode.
	 */
	public int topMargin = 0;
	public int bottomMargin = 0;
	public int leftMargin = 0;
	public int rightMargin = 0;
	/**
	 * Static, so each prepare call replaces the geometry for every renderer; prepare must run
	 * before rendering or the editable getters.
	 */
	private static int x = 0;
	private static int y = 0;
	private static int width = 0;
	private static int height = 0;
	private int spi;
	private int epi;
	private int swi;
	private int ewi;
	private int sli;
	private int eli;
	private ADocument doc;
	private int deltaY = 0;
	private static float zoomRate = 1;
	/**
	 * Shared instance built when the class loads; its constructor reads none of the static
	 * geometry.
	 */
	private static ATextRenderer textRenderer = new ATextRenderer();
	public int getEditX()
	{
		return x;
	}
	public int getEditY()
	{
		return y;
	}
	public int getEditWidth()
	{
		return width;
	}
	public int getEditHeight()
	{
		return height;
	}
	public static ATextRenderer getTextRenderer()
	{
		return textRenderer;
	}
	public ATextRenderer()
	{
		// The document holds a back reference to this renderer.
		doc = new ADocument(this); 
		setMargins(2,2,2,2);
	}
	public int getEditableWidth()
	{
		// Example: width 104 with left and right margins of 2 passes 100 to Zoom.decode.
		return Zoom.decode(width - leftMargin - rightMargin,zoomRate);
	}
	public int getEditableHeight()
	{
		return Zoom.decode(height - topMargin - bottomMargin,zoomRate);
	}
	public void setMargins(int top,int bottom,int left,int right)
	{
		topMargin = top;
      		bottomMargin = bottom;
		leftMargin = left;
		rightMargin = right;
	}
	public double getLeftMargin()
	{
		return (leftMargin * zoomRate);
	}
	public double getRightMargin()
	{
		return (rightMargin * zoomRate);
	}
	public double getTopMargin()
	{
                return (topMargin * zoomRate);
	}
	public double getBottomMargin()
	{
		return (bottomMargin * zoomRate);
	}
	public void prepare(int x,int y,int width,int height,float zoomRate)
	{
		ATextRenderer.x = x;
		ATextRenderer.y = y;
		ATextRenderer.width = width;
		ATextRenderer.height = height;
		ATextRenderer.zoomRate = zoomRate;
	}
	public void rendering(Graphics g,AStyledText st)
	{
		// Branch order matters: the error check comes before style checks, and several style parts
		// take priority over the wrap flag.
		if(st.isExpressable() == false){
			drawError(g,st);
		}
		else if(st.getStyleParts().getSize() > 1){
			doc.setStyledText(st);
			calcRange();
			deltaY = calcVerticalAlignment(st.getVerticalAlignment());
			drawParagraphs(g);
		}
		else if(st.isWrap() == true && st.getStyleParts().getSize() == 1){
			doc.setStyledText(st);
			calcRange();
			deltaY = calcVerticalAlignment(st.getVerticalAlignment());
			drawLines(g);
		}
		else
			drawString(g,st);
	}
	public Dimension getDimension(AStyledText st)
	{
		// Replaces the document content, so it shares state with rendering on the same instance.
		doc.setStyledText(st);
		return doc.getDimension();
	}
	private void calcRange()
	{
		spi = 0;
		swi = 0;
		sli = 0;
		epi = doc.size() - 1;
		eli = doc.getLastParagraph().lines.size() - 1;
		ewi = doc.getLastParagraph().size() - 1;
	}
	private void drawParagraphs(Graphics g)
	{
		for(int i = spi;i<=epi;i++){
			drawParagraph(g,i);
		}
	}
	private int calcVerticalAlignment(byte verAlignment)
	{
		int deltaY = 0;
		switch(verAlignment){
			case 1:
			case 3:
				// Example: editable height 100 and document height 40 give an offset of 30 for
				// code 1 or 3, and 60 for code 2. A document taller than the area gives a negative
				// offset that moves text upward.
				deltaY = (getEditableHeight() - doc.getHeight()) / 2;
				break;
			case 2:
				deltaY = getEditableHeight() - doc.getHeight();
				break;
			default:
		}
		return deltaY;
	}
	private void drawParagraph(Graphics g,int paraIndex)
	{
		AParagraph paragraph = doc.getParagraph(paraIndex);
		// Only the first and last paragraphs of the range use the stored line bounds; the others
		// draw all their lines.
		int sli = (paraIndex == this.spi) ? this.sli : 0;
		int eli = (paraIndex == epi) ? this.eli : paragraph.lines.size() -1;
		int paragraphY = topMargin + deltaY + paragraph.getY();
		int lineBaseY = 0;
		int lineAlignSpace = 0;
		String string;
		boolean isStrikeThrough = false;
		byte underLine = 0;
		int indentation = paragraph.getIndentation() * ADocument.INDENTATION_GAP;

		for(int l = sli;l <= eli;l++){
			ALine line = paragraph.lines.getLine(l);
			lineAlignSpace = line.getAlignSpace();
			lineBaseY = paragraphY + line.getY() + line.getAscent();
			// The baseline is encoded once per line, so all characters in a line share it.
			lineBaseY = Zoom.encode(lineBaseY,zoomRate);
			lineBaseY += y;
			
			for(int i = line.getStartIndex();i <= line.getEndIndex();i++){
				AWord word = paragraph.getWord(i);
				string = String.valueOf(word.getChar());
				Font font = word.getFont();
				int baseX = leftMargin + lineAlignSpace + indentation + word.getX();
				
				// The font size is scaled directly, while positions go through Zoom.encode.
				font = font.deriveFont(font.getSize() * zoomRate);

                		baseX = Zoom.encode(baseX,zoomRate); 
                		int baseW = Zoom.encode(word.getWidth(),zoomRate);
				int baseA = Zoom.encode(word.getAscent(),zoomRate);
				int baseD = Zoom.encode(word.getDescent(),zoomRate);

				baseX += x;
				g.setFont(font);
				g.setColor(word.getColor());
				// Bold glyphs are drawn by drawBoldCode, which changes the Graphics font.
				if(font.isBold()){
					drawBoldCode(g,string.charAt(0),baseX,lineBaseY,font);
				}
				else{
					g.drawString(string,baseX,lineBaseY); 
				}
				
				isStrikeThrough = word.isStrikeThrough();
				underLine = word.getUnderLine();

				// Width, ascent and descent are encoded values of this one character, so each
				// decoration covers only that glyph.
				if(isStrikeThrough || underLine > 0 ){
					drawStringAtt(g,isStrikeThrough,underLine,baseX,lineBaseY,baseW,baseA,baseD);
				}
			}
		}
	}
	private void drawLines(Graphics g)
	{
		AParagraph paragraph ;
		// Color, decoration and metrics all come from the first word of the first paragraph and
		// apply to every line.
		AWord word = doc.getParagraph(0).getWord(0);
		Font font = word.getFont();
		Color fontColor = word.getColor();
		boolean isStrikeThrough = word.isStrikeThrough();
		byte underLineType = word.getUnderLine();
		FontMetrics fm = MetricsInfo.getFontMetrics(font);
		int baseA = word.getAscent();
		int baseD = word.getDescent();
		int indentation = 0;

		font = font.deriveFont(font.getSize() * zoomRate);
		g.setFont(font);
		g.setColor(fontColor);


		for(int i = spi;i <= epi;i++){
			paragraph = doc.getParagraph(i);
			int paragraphY = topMargin + deltaY + paragraph.getY();
			indentation = paragraph.getIndentation() * ADocument.INDENTATION_GAP;

			// Every line of each paragraph is drawn; the stored line bounds are not consulted
			// here.
			for(int j = 0;j <paragraph.lines.size();j++){
				ALine line = paragraph.lines.getLine(j);
				word = paragraph.getWord(line.getStartIndex());
				String lineString = paragraph.getLineString(line);
				int baseX = leftMargin + indentation + line.getAlignSpace() + word.getX();
				int lineBaseY = paragraphY + line.getY() + line.getAscent();

				baseX = Zoom.encode(baseX,zoomRate);
                		lineBaseY = Zoom.encode(lineBaseY,zoomRate);

				baseX += x;
				lineBaseY += y;
				
				g.drawString(lineString,baseX,lineBaseY);
				
				// Measured with metrics of the unzoomed font and encoded afterwards for the
				// decoration length.
				int lineWidth = (int) fm.getStringBounds(lineString,g).getWidth();
	
				if(isStrikeThrough || underLineType > 0){
					drawStringAtt(g,isStrikeThrough,underLineType,
						baseX,lineBaseY,
						Zoom.encode(lineWidth,zoomRate),
					Zoom.encode(baseA,zoomRate),Zoom.encode(baseD,zoomRate));
				}
			}
		}
	}
	private void drawString(Graphics g,AStyledText st)
	{
		Font font = st.getFont(0);
		Color fontColor = st.getColor(0);
		boolean isStrikeThrough = st.isStrikeThrough(0);
		byte underLine = st.getUnderLine(0);

		String text = st.getText();
		FontMetrics fm = MetricsInfo.getFontMetrics(font);
		int baseA = fm.getAscent();
		int baseD = fm.getDescent();

		// Newlines become spaces, so text without wrap always draws on one line.
		text = text.replace('\n',' ');
		int textWidth = (int)fm.getStringBounds(text,g).getWidth();
		int hDelta = 0;
		switch(st.getHorizontalAlignment()){
			// Example: editable width 200 and text width 80 give 60 for code 2 or 6, 120 for code
			// 3, and 0 for other codes.
			case 2:
			case 6:
				hDelta = (getEditableWidth() - textWidth) / 2;
				break;
			case 3:
				hDelta = getEditableWidth() - textWidth;
				break;
			default:
				hDelta = 0;
		}
		int vDelta = 0;
		switch(st.getVerticalAlignment()){
			case 1:
			case 3:
				vDelta = (getEditableHeight() - fm.getHeight()) / 2;
				break;
			case 2:
				vDelta = getEditableHeight() - fm.getHeight();
				break;
			default:
				vDelta = 0;
		}
		int indentation = st.getIndentation() * ADocument.INDENTATION_GAP;
		int baseX = leftMargin + hDelta + indentation;
		int baseY = topMargin + vDelta + baseA;

		font = font.deriveFont(font.getSize() * zoomRate);

                baseX = Zoom.encode(baseX,zoomRate);
                baseY = Zoom.encode(baseY,zoomRate);

		baseX += x;
		baseY += y;

		g.setColor(fontColor);
		if(font.isBold()){
			drawBoldString(g,text,baseX,baseY,font);
		}
		else{
			g.setFont(font);
			g.drawString(text,baseX,baseY);
		}
		if(isStrikeThrough || underLine > 0){
			drawStringAtt(g,isStrikeThrough,underLine,
				baseX,baseY,Zoom.encode(textWidth,zoomRate),
				Zoom.encode(baseA,zoomRate),Zoom.encode(baseD,zoomRate));
		}
	}
	private void drawBoldString(Graphics g,String text,int baseX,int baseY,Font font)
	{
		char c;
		FontMetrics fm = MetricsInfo.getFontMetrics(font);
		for(int i=0;i<text.length();i++){
			c = text.charAt(i);
			drawBoldCode(g,c,baseX,baseY,font);
			// Advances by each character's width in the given font, so the extra bold offsets do
			// not move the next glyph.
			baseX += fm.charWidth(c);
		}
	}
	// Simulates bold by drawing the non-bold glyph several times with a 1px horizontal offset
	private void drawBoldCode(Graphics g,char drawChar,int x,int baseLineY,Font font)
	{
		// Font.BOLD is 1, so subtracting 1 from a bold style removes the bold bit (BOLD|ITALIC
		// becomes ITALIC). Callers pass only bold fonts.
		Font preFont = new Font(font.getName(),font.getStyle()-1,font.getSize());
		int fontSize = preFont.getSize();
		int limit = 0;
		// Example: size 25 sets limit 2, so the glyph is drawn at x, x+1 and x+2.
		if(fontSize < 20)
			limit = 1;
		else if(fontSize < 40)
			limit = 2;
		else
			limit = 3;
		g.setFont(preFont);
		for(int i=0;i<=limit;i++){
			g.drawString(String.valueOf(drawChar),x + i,baseLineY);
		}
	}
	private void drawError(Graphics g,AStyledText styledText)
	{
		Font font = styledText.getFont(0);
		MetricsInfo metInfo = new MetricsInfo(font,'#');
		int cWidth = metInfo.getWidth();
		int cHeight = metInfo.getHeight();
		// Fits as many whole '#' marks as the width allows. Example: width 100 and mark width 7
		// give 14 marks covering 98, and centering adds 1.
		int sCount = getEditableWidth() / cWidth;
		int sWidth = cWidth * sCount;
		int hDelta = 0;
		switch(styledText.getHorizontalAlignment()){
			case 2:
			case 6:
				hDelta = (getEditableWidth() - sWidth) / 2;
				break;
			case 3:
				hDelta = getEditableWidth() - sWidth;
				break;
			default:
				hDelta = 0;
		}
		int vDelta = 0;
		switch(styledText.getVerticalAlignment()){
			case 0:
				vDelta = 0;
				break;
			case 1:
				vDelta = (getEditableHeight() - cHeight) / 2;
				break;
			case 2:
			// Here code 3 aligns to the bottom, unlike calcVerticalAlignment and drawString, where
			// it centers.
			case 3:
				vDelta = getEditableHeight() - cHeight;
				break;
			default:
				vDelta = 0;
		}
		int baseX = leftMargin + hDelta;
		int baseY = topMargin + vDelta + metInfo.getAscent();
		baseX = Zoom.encode(baseX,zoomRate);
		baseY = Zoom.encode(baseY,zoomRate);

		font = font.deriveFont(font.getSize() * zoomRate);

		baseX += x;
		baseY += y;

		StringBuffer buffer = new StringBuffer();
		for(int i=0;i<sCount;i++){
			buffer.append('#');
		}
		g.setFont(font);
		g.setColor(styledText.getColor(0));
		g.drawString(buffer.toString(),baseX,baseY);
	}
	private void drawStringAtt(Graphics g,boolean isStrikeThrough,byte underLineType,int baseX,int baseY,int lineWidth,int baseA,int baseD)
	{
		int throughY;
		if(isStrikeThrough){
			// Strike line sits one third of the ascent above the baseline. Example: ascent 12 puts
			// it 4 pixels up.
			throughY = baseY - baseA / 3;
			g.drawLine(baseX,throughY,baseX + lineWidth,throughY);
		}
		if(underLineType > 0){
			switch(underLineType){
				// Types 1 and 2 draw at or above the baseline; types 3 and 4 draw one and three
				// pixels below it. Other values draw nothing.
				case 1:
					g.drawLine(baseX,baseY,baseX + lineWidth,baseY);
					break;
				case 2:
					g.drawLine(baseX,baseY,baseX + lineWidth,baseY);
					g.drawLine(baseX,baseY - 2,baseX + lineWidth,baseY - 2);
					break;
				case 3:
					g.drawLine(baseX,baseY + 1,baseX + lineWidth,baseY + 1);
					break;
				case 4:
					g.drawLine(baseX,baseY + 1,baseX + lineWidth,baseY + 1);
					g.drawLine(baseX,baseY + 3,baseX + lineWidth,baseY + 3);
					break;
				default:
			}
		}
	}
}
