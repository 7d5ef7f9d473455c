package garnoria.twrapper;

import com.dormedor.editor.StyledText;
import com.dormedor.editor.TextRenderer;
import com.dormedor.tautoshape.TAutoRectangle;
import com.dormedor.tautoshape.TAutoShape;
import com.dormedor.tobjects.twrapper.TObjectWrapper;
import com.dormedor.util.Zoom;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;

/**
 * Cell에 대한 Memo를 표시하기 위한 TObjectWrapper
 */
public class Comment extends GarnoRiaObjectWrapper
  implements EnableText{


  public static final short DEFAULT_WIDTH = 130;
  public static final short DEFAULT_HEIGHT = 80;
  public static final short LEFT_MARGIN = 3;
  public static final short TOP_MARGIN = 3;

  public static final Color DEFAULT_COLOR = new Color(238, 255, 253);
  public static final int COMMENT_DISTANCE_X = 15;
  public static final int COMMENT_DISTANCE_Y = -15;

  private TObjectWrapper tGroupWrapper;
  private boolean isIncludeGroup = false;

  public Memo memo;

  private StyledText styledText;
  private boolean isVisible = false;
  private boolean isHiddenCell = false;
  private boolean isEditMode = false;
  private Point cellPosition = new Point();
  private int cellRowIndex;
  private int cellColumnIndex;


  /**
   * Both constructors make the memo carry text and paint it with DEFAULT_COLOR. A memo passed in
   * is changed in place.
   */
  public Comment() {
	  memo = new Memo();
	  memo.setAddText(true);
	  memo.fillEffectsProperties.setBackColor(DEFAULT_COLOR); 
  }
  
  public Comment(Memo memo) {
	  this.memo = memo;
	  this.memo.setAddText(true);
	  this.memo.fillEffectsProperties.setBackColor(DEFAULT_COLOR); 
  }

  /**
   * Cell 옆에 위치한 Comment의 위치와 크기를 초기화한다.
   * @param cellPoint Point 코멘트했을 때의 Cell 좌표
   */
  public void initComment(Point cellPoint) {
    // The box sits 15 to the right of and 15 above the cell point. Example: cell (200, 100) gives
    // a 130x80 memo at (215, 85).
    setCellPoint(cellPoint);
    setTObject(cellPoint.x + COMMENT_DISTANCE_X,
               cellPoint.y + COMMENT_DISTANCE_Y,
               DEFAULT_WIDTH,
               DEFAULT_HEIGHT);
  }
  
  /**
   * Memo가 속한 Cell의 column index를 리턴한다.
   * @return int
   */
  public int getColumnIndex() {
    return cellColumnIndex;
  }
  
  /**
   * Memo가 속한 Cell의 row index를 리턴한다.
   * @return int
   */
  public int getRowIndex() {
    return cellRowIndex;
  }

  public void setColumnIndex(int index) {
    cellColumnIndex = index;
  }

  public void setRowIndex(int index) {
    cellRowIndex = index;
  }

  public void setCellIndexes(int ci, int ri) {
    setColumnIndex(ci);
    setRowIndex(ri);
  }

 
  public int getHeight(){
	  return memo.getHeight();
  }

  public void setHeight(int h) {
	  memo.setHeight(h);
  }

  /**
   * 마우스가 눌려졌을 때 동작한다.
   * @param mx int
   * @param my int
   * @param controlPointIndex 현재 마우스가 눌려지지 않았으면 -1, 회전점이면 0
   * 크기 변환점이면 1부터 이고 시계방향으로 증가한다.
   */
  public void mousePressed(int mx, int my, int controlPointIndex) {
	  // Mouse input is ignored while the comment is hidden.
	  if(isVisible){
        memo.mousePressed(mx, my, controlPointIndex);
      }
	  
    
  }

  /**
   * 마우스를 드래그할 때 동작한다.
   * @param mx int 현재 마우스 x 좌표
   * @param my int 현재 마우스 y 좌표
   * @param controlPointIndex int 현재 마우스가 이동되어야 하는 회전점 또는 크기
   * 변환점 인덱스
   */
  public void mouseDragged(int mx, int my, int controlPointIndex) {
    if (isVisible) {
      memo.mouseDragged(mx, my, controlPointIndex);
    }
  }

  /**
   * 마우스 버튼을 놓았을 때 동작한다.
   * @param mx int
   * @param my int
   * @param controlPointIndex int 현재 마우스가 눌려지지 않았으면 -1, 회전점이면 0
   * 크기 변환점이면 1부터 이고 시계방향으로 증가한다.
   */
  public void mouseReleased(int mx, int my,  int controlPointIndex  ) {
    if (isVisible) {
      memo.mouseReleased(mx, my, controlPointIndex);
    }
  }

  /**
   * 지정한 위치로 이동한다.
   * @param x int
   * @param y int
   */
  public void moveTo(int x, int y) {
	  memo.moveTo(x,y);

  }

  /**
   * 중심점을 설정한다.
   * @param x int
   * @param y int
   */
  public void setCenterPoint(int x, int y) {
	  memo.setCenterPoint(x,y);
  }

  /**
   * 크기를 재조정한다.
   * @param width int
   * @param height int
   */
  public void resizeTo(int width, int height) {
	  // Keeps the current x and y; only the size changes.
	  memo.setTObject(memo.getX(), memo.getY(), width, height);
  }

  public void resizeTo(byte mouseStatus, int x, int y, int controlPointIndex) {
	  memo.resizeTo(mouseStatus, x, y, controlPointIndex);
  }
  
  /**
   * Rotation is off for comments (isAvailableRotate returns false), so these do nothing.
   */
  public void rotate(byte mouseStatus, float deltaAngle) {
	  
  }
  
  public void rotateTo(float angle) {

  }


  /**
   * y 좌표를 리턴한다.
   * @return int
   */
  public int getY() {
    return memo.getY();
  }

  /**
   * y 좌표를 설정한다.
   * @param y int
   */
  public void setY(int y) {
    memo.setY(y);
  }

  public void setX(int x) {
    memo.setX(x);
  }

  /**
   * 메모 영역과 Cell 좌표를 포함하는 영역을 리턴한다.
   * @return Rectangle
   */
  public Rectangle getRectangle() {
    // Adding the cell point makes the box cover the leader line from the memo to its cell, not
    // just the memo.
    Rectangle rect = memo.getRectangle();
    rect.add(cellPosition);
    return rect;
  }

  public Rectangle getRectangleIncludeControlPoint() {
    return getRectangle();
  }

  /**
   * 폭을 설정한다.
   * @param w int
   */
  public void setWidth(int w) {
	  memo.setWidth(w);
  }

  /**
   * 폭을 반환한다.
   * @return int
   */
  public int getWidth() {
	  return memo.getWidth();
  }

  /**
   * x 좌표를 반환한다.
   * @return int
   */
  public int getX() {
    return memo.getX();
  }

  /**
   * 회전각을 반환한다.
   * @return float
   */
  public float getTheta() {
    return memo.getTheta();
  }


  /**
   * 회전 가능 여부를 반환한다.
   * return boolean
   */
  public boolean isAvailableRotate() {
    return false;
  }

  /**
   * 회전각만큼 회전각을 설정한다.
   * @param deltaAngle float
   */
  public void setThetaByDeltaAngle(float deltaAngle) {
	  memo.setThetaByDeltaAngle(deltaAngle);	  
  }

  /**
   * 회전각을 설정한다.
   * @param theta float
   */
  public void setTheta(float theta) {
	  memo.setTheta(theta);
  }

  /**
   * 현재 그룹에 포함되는 객체인지 확인한다.
   * @return boolean
   */
  public boolean isIncludeGroup() {
    return isIncludeGroup;
  }

  /**
   * 그룹 객체를 설정한다.
   * @param tGroupWrapper TObjectWrapper
   */
  public void setGroup(TObjectWrapper tGroupWrapper) {
    this.tGroupWrapper = tGroupWrapper;
  }

  /**
   * 그룹 객체를 반환한다.
   * @return TObjectWrapper
   */
  public TObjectWrapper getGroup() {
    return tGroupWrapper;
  }

  /**
   * 그룹포함 여부를 설정한다.
   * @param isIncludeGroup boolean
   */
  public void setIncludeGroup(boolean isIncludeGroup) {
    this.isIncludeGroup = isIncludeGroup;
  }
/**
 * The memo shape itself; it also refuses rotation.
 */
public class Memo extends TAutoRectangle {
	public Memo(){
		super(4);
	}
	
  public TAutoShape getClone() {
	  Memo memo = new Memo();
	  memo.setPropertiesByTObject(this, (byte) 0);
	  return memo;
  }
  
  public boolean isAvailableRotate(){
	  return false;

  }
  
}

public int getQuadPosition() {
  return memo.getQuadPosition();
  
}
 

  /**
   * 메모를 이동한다.
   * @param mouseState byte
   * @param deltaX int
   * @param deltaY int
   */
  public void move(byte mouseState, int deltaX, int deltaY) {
    memo.move(mouseState, deltaX, deltaY);
  }

  /**
   * 드로잉 도중 마우스가 움직였을 경우 기존 TObject를 그려낸다.
   * @param g Graphics2D
   */
  public void drawTObjectAtMouseDragged(Graphics2D g, float zoomRate) {
          AffineTransform bkAT = g.getTransform();
          g.transform(AffineTransform.getScaleInstance(zoomRate, zoomRate));
	  memo.drawTObjectAtMouseDragged(g);
          g.setTransform(bkAT);
  }

  /**
   * 메모의 위치와 크기를 설정한다.
   * @param x int
   * @param y int
   * @param w int
   * @param h int
   */
  public void setTObject(int x, int y, int w, int h) {
	  memo.setTObject(x, y, w, h);
  }
  
  public void setTObjectOfInsert(byte mouseState, int startX, int startY,
          int endX, int endY) {
	  memo.setTObjectOfInsert(mouseState, startX, startY, endX, endY);
	  
  }
  

  public void setTObject() {
	 memo.setTObject(memo.getX(), memo.getY(), memo.getWidth(), memo.getHeight());
  }

  /**
   * 객체의 속성과 좌표를 복사한다.
   * @return TObjectWrapper
   */
  public TObjectWrapper getClone() {
	// The memo is cloned, but styledText and the cellPosition Point are the same objects as in the
	// original, so changing either object affects both comments.
	Comment comment = new Comment((Memo)memo.getClone());
	comment.setTObjectWrapperProperties(this, (byte) 0);

    comment.styledText = styledText;
    comment.isVisible = isVisible;
    comment.isEditMode = isEditMode;
    comment.cellPosition = cellPosition;
    comment.setTObject();

    return comment;

  }

  /**
   * 객체의 타입을 반환한다.
   * @return int
   */
  public int getTObjectType() {
    return 9000;

  }

  /**
   * 해당 컨트롤 포인트 값을 펴내한다.
   * @param controlPointIndex int
   * @return Point
   */
  public Point getPointOfControlPointIndex(int controlPointIndex) {
    return null;
  }

  /**
   * 컨트롤포인트 인덱스를 구한다.
   * 텍스트 영역 안이면 11을 돌려준다.
   * @param mx int
   * @param my int
   * @return int
   */
  public int getControlPointIndex(int mx, int my) {
    // Returns -1 while the comment is hidden or its cell is hidden. Returns 11 when the point is
    // inside the text area, the memo reports -1 or 9 there, and the comment is not in a group.
    if (isVisible && !isHiddenCell) {
    	int cp = memo.getControlPointIndex(mx, my);
      if (!isIncludeGroup && memo.isAddText() && (cp == -1 || cp == 9)
        && memo.getCellRectangle().contains(mx, my)) {
        return 11;
      } else {
        return cp;
      }
    }
    return -1;
  }

  /**
   * 보이는 경우 주석을 그린다.
   * @param g Graphics2D
   */
  public void drawTObject(Graphics2D g, float zoomRate) {
    if (isVisible) {
      drawComment(g, zoomRate, true);
    }
  }

  /**
   * 주석을 그린다.
   * @param g Graphics2D
   */
  public void drawComment(Graphics2D g, float zoomRate, boolean isDrawLine) {
          
          AffineTransform bkAT = g.getTransform();
    // The memo and its leader line are drawn in zoomed coordinates. The transform is restored
    // before the text because the text rectangle is already scaled by Zoom.encode.
    g.transform(AffineTransform.getScaleInstance(zoomRate, zoomRate));
           
    if (isDrawLine && cellPosition != null) {
      int mx = memo.getX();
      int my = memo.getY();
      int mw = memo.getWidth();
      int mh = memo.getHeight();
      // The line starts at the memo corner facing the cell. It uses the right edge when the memo
      // begins at or left of the cell x, and the bottom edge when the memo ends at or above the
      // cell y. Example: memo (215, 85, 130, 80) and cell (200, 100) start the line at (215, 85).
      int memoX = (mx <= cellPosition.x) ? mx + mw : mx;
      int memoY = (my + mh <= cellPosition.y) ? my + mh : my;
      drawArrow(g,memoX, memoY, cellPosition.x, cellPosition.y,zoomRate);
    }
    memo.drawTObject(g);
                g.setTransform(bkAT);

    if (styledText != null) {
      // The clip keeps the text inside the text area and is put back afterwards.
      Shape backClip = g.getClip();
      Rectangle rect = getCellRectangle();
      
      int x = Zoom.encode(rect.x, zoomRate);
      int y = Zoom.encode(rect.y, zoomRate);
      int width = Zoom.encode(rect.width, zoomRate);
      int height = Zoom.encode(rect.height, zoomRate);

      g.setClip(x, y, width, height);
      styledText.setVerticalAlignment((byte)0);
      TextRenderer.getTextRenderer().prepare(x, y, width, height, zoomRate);
      TextRenderer.getTextRenderer().rendering(g, styledText);
      g.setClip(backClip);
    }
  }

  

  /**
   * 해당 컨트롤 포인트 값을 펴내한다.
   * @param g Graphics2D
   * @param isEditable boolean
   */
  public void drawTObjectControlPoint(Graphics2D g, float zoomRate,
                                      boolean isEditable) {
    memo.drawTObjectControlPoint(g, zoomRate, isEditable);
    
  }

  /**
   * 해당 컨트롤 포인트 값을 펴내한다.
   * @param  g Graphics2D
   */
  public void drawTObjectControlPoint(Graphics2D g, float zoomRate) {
	memo.drawTObjectControlPoint(g, zoomRate);
    
  }

  /**
   * 중심점을 구한다.
   * @return Point
   */
  public Point getCenterPoint() {

    return memo.getCenterPoint();
  }
  
  /**
   * 회전하면서 이전 중심점을 구한다.
   * @return Point
   */
  public Point getOldCenterPoint() {

    return memo.getOldCenterPoint();
  }
  
  public void setOldCenterPoint(int x,  int y) {
	  memo.setOldCenterPoint(x, y);
  }
  
  /**
   * 현재 개체의 선택 여부
   */
  public boolean isSelected() {
    return memo.isSelected();
  }

  /**
   * 선택 여부를 설정한다. 편집 중에 선택이 해제되면 주석을 숨기고 편집을 끝낸다.
   * @param isSelected boolean
   */
  public void setSelected(boolean isSelected) {
    // Deselecting during editing also hides the comment and ends edit mode.
    if (isSelected) {
    	memo.setSelected(isSelected);
    }
    else {
      if (isEditMode) {
        isVisible = false;
        isEditMode = false;
      }
      memo.setSelected(isSelected);
    }
  }

  // EnableText Prcedure

  /**
   * Cell 좌표를 설정한다.
   * @param x int
   * @param y int
   */
  public void setCellPoint(int x, int y) {
    setCellPoint(new Point(x, y));
  }

  /**
   * Cell 좌표를 설정한다.
   * @param cellPosition Point
   */
  public void setCellPoint(Point cellPosition) {
    // The Point is kept, not copied, so later changes to it move the line end.
    this.cellPosition = cellPosition;
  }
  
  /**
   * 현재 Cell 경계선과 TObjectWrapper 경계선을 리턴한다.
   * @return Rectangle
   */
  public Rectangle getCellRectangle()
  {
	return memo.getCellRectangle();  
  }
  /**
   * 현재 Cell의 StyledText를 리턴한다.
   * @return StyledText
   */
  public StyledText getStyledText() {
    return styledText;
  }

  /**
   * 현재 Cell의 StyledText를 설정한다.
   * @param styledText StyledText
   */
  public void setStyledText(StyledText styledText) {
    this.styledText = styledText;
  }

  /**
   * 현재 커멘트 객체가 텍스트를 가지고 있는지 리턴한다.
   * @return boolean
   */
  public boolean isAddText() {
    // Always true, independent of memo.isAddText().
    return true;
  }

  /**
   * 현재 Comment가 Visible 인지 리턴한다.
   * @return boolean
   */
  public boolean isVisible() {
    return isVisible;
  }

  public void setVisible(boolean isVisible) {
    this.isVisible = isVisible;
  }

  /**
   * 주석이 현재 편집중인지 결정
   * @return boolean
   */
  public boolean isEditMode() {
    return isEditMode;
  }

  /**
   * 주석 객체 EditMode 설정
   * @param isEditMode boolean
   */
  public void setEditMode(boolean isEditMode) {
    this.isEditMode = isEditMode;
  }

  /**
   * 배경색을 반환한다.
   * @return Color
   */
  public Color getFillBackColor() {
    // Always DEFAULT_COLOR, whatever fill the memo holds.
    return DEFAULT_COLOR;

  }

  public byte getPositioning() {
    return 2;
  }

  public void setPositioning(byte positioning) {
  }
final float m_fHeight = 6.0f; // 화살표의 높이
final float m_fWidth = 4.0f;  // 화살표의 폭

/**
 * Draws a line from start to end with a filled triangular head at the end. The head is
 * m_fHeight*zoomRate long and m_fWidth*zoomRate wide. Example at zoom 1: (0, 10) to (20, 10) gives
 * theta 0, base centre (14, 10) and corners (14, 8) and (14, 12).
 */
public void drawArrow(Graphics2D g2, int nStX,int nStY, int nEdX, int nEdY,
                      float zoomRate){
 int[] aArrowX = new int[3];
 int[] aArrowY = new int[3];
 // Equal points give no direction, so nothing is drawn.
 if (nStX == nEdX && nStY == nEdY) {
  return;
 }
 g2.setColor(Color.black);
 // The y difference is reversed because screen y grows downward, so theta is measured
 // counter-clockwise as on paper.
 double theta = Math.atan2((nStY-nEdY), (nEdX-nStX));
 double sinValue = Math.sin(theta);
 double cosValue = Math.cos(theta);
 g2.drawLine(nStX, nStY,  nEdX , nEdY);
 double Cx = nEdX - m_fHeight * zoomRate * cosValue;
 double Cy = nEdY + m_fHeight * zoomRate * sinValue;

 double w_sin_th =  (m_fWidth * zoomRate * Math.sin(Math.PI/2 - theta))/2;
 double w_cos_th = (m_fWidth * zoomRate * Math.cos(Math.PI/2 - theta))/2;

 aArrowX[0] = nEdX;
 aArrowY[0] = nEdY;
 // Adding 0.5 before the int cast rounds to the nearest value for non-negative coordinates.
 aArrowX[1] = (int)(Cx - w_cos_th + 0.5);
 aArrowY[1] = (int)(Cy - w_sin_th  + 0.5);
 aArrowX[2] = (int)(Cx + w_cos_th  + 0.5);
 aArrowY[2] = (int)(Cy + w_sin_th  + 0.5);
 // 세개의 포인트를 연결한다.
 g2.fillPolygon(aArrowX, aArrowY, 3);
 g2.drawPolygon(aArrowX, aArrowY, 3);
}

public void setHiddenCell(boolean isHiddenCell) {
	this.isHiddenCell = isHiddenCell;
}

public boolean isHiddenCell() {
	return isHiddenCell;
}

/**
 * Only the memo box, without the cell point that getRectangle adds.
 */
public Rectangle getDimension() {
    return memo.getRectangle();
  }


}
