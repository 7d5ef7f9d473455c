/*
 * Abstract editing model for a page of wrapped objects (auto shapes, pictures, charts, tables,
 * groups and script controls) that turns mouse, keyboard-mode and menu actions into changes on
 * those objects. Objects live in tObjectList in drawing order, alongside its selectedTObjects list
 * and a pressed object. A mouse gesture runs mousePressed to hit-test and pick a control point,
 * then mouseDragged, which changes only clones held in moveTObjects and draws them as a preview,
 * then mouseReleased, which applies the total change to the real selection. The fields shared
 * between these calls are the press and drag marks, controlPointIndex, isMouseDragged, the mode
 * flags and bkPressedTObjectIndex, which links a clone back to its original by position.
 * Clipboard, grouping, z-order, alignment, 3D and picture-effect commands work on the selection,
 * while subclasses supply the root component, coordinate conversion, typed payload access, preview
 * drawing and text editing.
 */
package com.dormedor.tobjects;

import com.dormedor.TUtil;
import com.dormedor.jsa.Control;
import com.dormedor.jsa.ControlsManager;
import com.dormedor.jsa.DialogProperties;
import com.dormedor.jsa.editor.SourceEditor;
import com.dormedor.sicshape.BMPLoader;
import com.dormedor.tautoshape.TAuto16PointStar;
import com.dormedor.tautoshape.TAuto24PointStar;
import com.dormedor.tautoshape.TAuto32PointStar;
import com.dormedor.tautoshape.TAuto4PointStar;
import com.dormedor.tautoshape.TAuto5PointStar;
import com.dormedor.tautoshape.TAuto8PointStar;
import com.dormedor.tautoshape.TAutoArrow;
import com.dormedor.tautoshape.TAutoBentArrow;
import com.dormedor.tautoshape.TAutoBentUpArrow;
import com.dormedor.tautoshape.TAutoBevel;
import com.dormedor.tautoshape.TAutoCan;
import com.dormedor.tautoshape.TAutoCard;
import com.dormedor.tautoshape.TAutoChevron;
import com.dormedor.tautoshape.TAutoCircularArrow;
import com.dormedor.tautoshape.TAutoCloudCallout;
import com.dormedor.tautoshape.TAutoCollate;
import com.dormedor.tautoshape.TAutoCross;
import com.dormedor.tautoshape.TAutoCube;
import com.dormedor.tautoshape.TAutoCurve;
import com.dormedor.tautoshape.TAutoCurvedDownArrow;
import com.dormedor.tautoshape.TAutoCurvedDownRibbon;
import com.dormedor.tautoshape.TAutoCurvedLeftArrow;
import com.dormedor.tautoshape.TAutoCurvedRightArrow;
import com.dormedor.tautoshape.TAutoCurvedUpArrow;
import com.dormedor.tautoshape.TAutoCurvedUpRibbon;
import com.dormedor.tautoshape.TAutoData;
import com.dormedor.tautoshape.TAutoDelay;
import com.dormedor.tautoshape.TAutoDiamond;
import com.dormedor.tautoshape.TAutoDirectAccessStorage;
import com.dormedor.tautoshape.TAutoDisplay;
import com.dormedor.tautoshape.TAutoDocument;
import com.dormedor.tautoshape.TAutoDonut;
import com.dormedor.tautoshape.TAutoDoubleArrow;
import com.dormedor.tautoshape.TAutoDoubleBrace;
import com.dormedor.tautoshape.TAutoDoubleBracket;
import com.dormedor.tautoshape.TAutoDoubleWave;
import com.dormedor.tautoshape.TAutoDownArrow;
import com.dormedor.tautoshape.TAutoDownArrowCallout;
import com.dormedor.tautoshape.TAutoDownRibbon;
import com.dormedor.tautoshape.TAutoExplosion1;
import com.dormedor.tautoshape.TAutoExplosion2;
import com.dormedor.tautoshape.TAutoExtract;
import com.dormedor.tautoshape.TAutoFoldedCorner;
import com.dormedor.tautoshape.TAutoFreeform;
import com.dormedor.tautoshape.TAutoHeart;
import com.dormedor.tautoshape.TAutoHexagon;
import com.dormedor.tautoshape.TAutoHorizontalScroll;
import com.dormedor.tautoshape.TAutoInternalStorage;
import com.dormedor.tautoshape.TAutoIsoscelesTriangle;
import com.dormedor.tautoshape.TAutoLeftArrow;
import com.dormedor.tautoshape.TAutoLeftArrowCallout;
import com.dormedor.tautoshape.TAutoLeftBrace;
import com.dormedor.tautoshape.TAutoLeftBracket;
import com.dormedor.tautoshape.TAutoLeftRightArrow;
import com.dormedor.tautoshape.TAutoLeftRightArrowCallout;
import com.dormedor.tautoshape.TAutoLeftRightUpArrow;
import com.dormedor.tautoshape.TAutoLeftUpArrow;
import com.dormedor.tautoshape.TAutoLightningBolt;
import com.dormedor.tautoshape.TAutoLine;
import com.dormedor.tautoshape.TAutoLineCallout1;
import com.dormedor.tautoshape.TAutoLineCallout1NoBorder;
import com.dormedor.tautoshape.TAutoLineCallout2;
import com.dormedor.tautoshape.TAutoLineCallout2AccentBar;
import com.dormedor.tautoshape.TAutoLineCallout2BorderAndAccentBar;
import com.dormedor.tautoshape.TAutoLineCallout2NoBorder;
import com.dormedor.tautoshape.TAutoLineCallout3;
import com.dormedor.tautoshape.TAutoLineCallout3AccentBar;
import com.dormedor.tautoshape.TAutoLineCallout3BorderAndAccentBar;
import com.dormedor.tautoshape.TAutoLineCallout3NoBorder;
import com.dormedor.tautoshape.TAutoLineCallout4;
import com.dormedor.tautoshape.TAutoLineCallout4AccentBar;
import com.dormedor.tautoshape.TAutoLineCallout4BorderAndAccentBar;
import com.dormedor.tautoshape.TAutoLineCallout4NoBorder;
import com.dormedor.tautoshape.TAutoMagneticDisk;
import com.dormedor.tautoshape.TAutoManualInput;
import com.dormedor.tautoshape.TAutoManualOperation;
import com.dormedor.tautoshape.TAutoMerge;
import com.dormedor.tautoshape.TAutoMoon;
import com.dormedor.tautoshape.TAutoMultiDocument;
import com.dormedor.tautoshape.TAutoNoSimbol;
import com.dormedor.tautoshape.TAutoNotchedRightArrow;
import com.dormedor.tautoshape.TAutoOctagon;
import com.dormedor.tautoshape.TAutoOffPageConnector;
import com.dormedor.tautoshape.TAutoOr;
import com.dormedor.tautoshape.TAutoOval;
import com.dormedor.tautoshape.TAutoOvalCallout;
import com.dormedor.tautoshape.TAutoParallelogram;
import com.dormedor.tautoshape.TAutoPentagon;
import com.dormedor.tautoshape.TAutoPlaque;
import com.dormedor.tautoshape.TAutoPredefinedProcess;
import com.dormedor.tautoshape.TAutoPreparation;
import com.dormedor.tautoshape.TAutoPunchedTape;
import com.dormedor.tautoshape.TAutoQuadArrow;
import com.dormedor.tautoshape.TAutoQuadArrowCallout;
import com.dormedor.tautoshape.TAutoRectangle;
import com.dormedor.tautoshape.TAutoRectangularCallout;
import com.dormedor.tautoshape.TAutoRegularPentagon;
import com.dormedor.tautoshape.TAutoRightArrow;
import com.dormedor.tautoshape.TAutoRightArrowCallout;
import com.dormedor.tautoshape.TAutoRightBrace;
import com.dormedor.tautoshape.TAutoRightBracket;
import com.dormedor.tautoshape.TAutoRightTriangle;
import com.dormedor.tautoshape.TAutoRoundedRectangle;
import com.dormedor.tautoshape.TAutoRoundedRectangularCallout;
import com.dormedor.tautoshape.TAutoScribble;
import com.dormedor.tautoshape.TAutoSequentialAccessStorage;
import com.dormedor.tautoshape.TAutoShape;
import com.dormedor.tautoshape.TAutoSmileyFace;
import com.dormedor.tautoshape.TAutoSort;
import com.dormedor.tautoshape.TAutoStoredData;
import com.dormedor.tautoshape.TAutoStripedRightArrow;
import com.dormedor.tautoshape.TAutoSummingJunction;
import com.dormedor.tautoshape.TAutoSun;
import com.dormedor.tautoshape.TAutoTerminator;
import com.dormedor.tautoshape.TAutoTrapezoid;
import com.dormedor.tautoshape.TAutoUTernArrow;
import com.dormedor.tautoshape.TAutoUpArrow;
import com.dormedor.tautoshape.TAutoUpArrowCallout;
import com.dormedor.tautoshape.TAutoUpDownArrow;
import com.dormedor.tautoshape.TAutoUpDownArrowCallout;
import com.dormedor.tautoshape.TAutoUpRibbon;
import com.dormedor.tautoshape.TAutoVerticalScroll;
import com.dormedor.tautoshape.TAutoWave;
import com.dormedor.tobjects.properties.TProperties;
import com.dormedor.tobjects.twrapper.TObjectWrapper;
import com.dormedor.util.Zoom;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

import javax.swing.JComponent;

import jchart.Chart;

/**
 * The static helpers here (type tests, createTAutoShape, getTPictureEffect, getImageType,
 * actionCrop, set3DTiltNCheckLimit, getSelectedFirstTObject) need no instance, so they can be used
 * without a document model.
 */
public abstract class TObjects {

	/**
	 * 생성자 <br>
	 */
	public TObjects() {
		// The list is created eagerly so every method can dereference tObjectList at once;
		// setTObjectList may later replace it, and getSize still guards against null.
		tObjectList = new TObjectList();
	}

	/*----------------------------------------------------------------
	 * 객체저장위치 
	 -----------------------------------------------------------------*/
	public TObjectList tObjectList;
	
	/*----------------------------------------------------------------------
	 * 데이터 저장관련
	------------------------------------------------------------------------*/	
	/**
	 * 문서에 객체를 추가한다.<br>
	 * @param tObject 추가할 객체 (TObjectWrapper)
	 */
	public void addTObjectList(TObjectWrapper tObject){
		// Appending puts the object on top: drawTObjectsAll paints from index 0 upward, and the
		// hit tests scan from the last index down.
		tObjectList.addTObject(tObject);
	}
	
	/**
	 * 문서의 지정한 위치에 객체를 삽입한다.<br>
	 * @param index 삽입할 위치
	 * @param tObject 추가할 객체 (TObjectWrapper)
	 */
	public void insertTObjectList(int index, TObjectWrapper tObject){
		// Inserting shifts every later object up by one; actionGroup uses this to place a new
		// group directly above its topmost member.
		tObjectList.add(index, tObject);
	}
	
	/**
	 * 인덱스로부터 객체를 반환한다.<br>
	 * @param index(int) 반환할 위치의 인덱스
	 * @return TObjectWrapper 반환된 객체
	 */
	public TObjectWrapper getTObjectByIndex(int index){
		// -1 is the not-found value returned by getIndexByTObject and getTObjectIndex, so those
		// results can be passed straight in and give null; other out-of-range indices are left to
		// TObjectList.
		if(index == -1) return null;
		return tObjectList.getTObject(index);
	}
	
	/**
	 * 객체를 이용해서 인덱스를 구한다.<br>
	 * @param tObject 구할 객체 (TObjectWrapper)
	 * @return  int 객체의 위치
	 */
	public int getIndexByTObject(TObjectWrapper tObject){
		// Null maps to -1, the same convention getTObjectByIndex accepts, so the two can be
		// chained both ways.
		if(tObject == null) return -1;
		return tObjectList.indexOf(tObject);
	}
	
	/**
	 * 위치로 객체를 검색하여 삭제한다<br>
	 * @param index 삭제할 객체의 위치
	 */
	public void removeTObject(int index){
		// The index is resolved to the object first so the object overload does the whole
		// clean-up, including selection and control removal.
		removeTObject(getTObjectByIndex(index));
	}

	/**
	 * 객체를 직접지정해서 삭제한다 <br>
	 * @param tObject 삭제할 객체 (TObjectWrapper)
	 */
	public void removeTObject(TObjectWrapper tObject){
		// Three places must stay in step on removal: the document list, the selection list when
		// the object was selected, and, for script controls, the controls manager that placed the
		// control on the root pane.
		tObjectList.remove(tObject);
		if(tObject.isSelected())tObjectList.selectedTObjects.remove(tObject);
		if(isTControl(tObject))getControlsManager().removeControlAtRootPaneNJSA(getControl(tObject));
	}
		
	/*----------------------------------------------------------------------
	 * 동작관련
	------------------------------------------------------------------------*/		
	/**
	 * TObject 삽입 모드인 경우 true값을 갖는다.
	 * 도형 그리기인 경우도 여기에 해당한다.
	 */
	protected boolean isTObjectInserting = false;

	/**
	 * isTObjectInserting변수의 setter<br>
	 */
	public void setTObjectInserting(boolean isTObjectInserting){
		// Insert mode is also cleared internally once an insert finishes, on ESC, and after a
		// picture or WMF insert.
		this.isTObjectInserting = isTObjectInserting;
	}
	
	/**
	 * isTObjectInserting변수의 getter<br>
	 */	
	public boolean isTObjectInserting(){
		return isTObjectInserting;
	}

	/**
	 * 오브젝트가 눌려진 경우의 해당 개체 index값을 갖고 있는다.
	 */
	protected int bkPressedTObjectIndex = -1;

	/**
	 * 삽입할 오브젝트의 wrapper
	 */
	public TObjectWrapper insertTObject = null;
	
	/**
	 * 이동된 오브젝트의 배열
	 */
	public MoveTObjects moveTObjects = null;

	/**
	 * 기본개체
	 */
	protected TObjectWrapper defaultTObject = null;
	
	/**
	 *	변환된 마우스 Point값
	 *	(확대 축소와 PC해상도와의 관계를 제거한값의 변수)
	 */	
	public int markPressedX = 0;
	/**
	 * Converted press point; release handling and shift-constrained moves measure the total
	 * displacement from here, e.g. a press at 100 and a release at 160 move by 60.
	 */
	public int markPressedY = 0;
	/**
	 * Converted last handled drag point; mouseDragged and mouseMoved advance it after each step,
	 * so mx - markDraggedX is a per-step delta, e.g. drags to 100 then 104 give a step of 4.
	 */
	public int markDraggedX = 0;
	public int markDraggedY = 0;

	/**
	 *	변환 전의 마우스 Point값
	 */
	public int markPressedMouseX = 0;
	/**
	 * Raw screen coordinates before conversion; the area-selection rectangle is drawn from these,
	 * not from the converted marks.
	 */
	public int markPressedMouseY = 0;
	/**
	 * drawRectAtSelectedObjectsMode advances the raw drag point so the previous rectangle can be
	 * drawn again and erased.
	 */
	public int markDraggedMouseX = 0;
	public int markDraggedMouseY = 0;

	/**
	 * 마우스 Drag가 있었는지를 알기위한 변수
	 */
	public boolean isMouseDragged = false;
	
	/**
	 * 마우스를 누를 때와 놓을 때의 영역 Rectangle<br>
	 */
	private Rectangle pressedRect = null;
	/**
	 * Set after a chart releases the mouse to the selection bounds including control points, and
	 * through setReleasedRect; pressedRect only has a setter in this class.
	 */
	public Rectangle releasedRect = null;

	/**
	 * 객체 생성후에 선택시 선택된 포인트 Index를 갖는다
	 * (핸들, 객체의 중심 등...)<br>
	 */
	protected int controlPointIndex = -1;
	
	/**
	 * 드래그 이동중에 shift를 누른상태를 알기위한 변수.<br>
	 */
	public boolean isShiftMoving = false;

	/**
	 * 선택된 객체에서 편집이 가능한 상태인지 여부<br>
	 */
	protected boolean isEditable = false;

	/**
	 * 투명색 추출모드인지
	 */	
	protected boolean isTransparentColorMode = false;

	/**
	 * 자르기모드인지
	 */	
	protected boolean isCropMode = false;
	
	/*-------------------------------------------------------------------------------------------
	선택된 객체 컨트롤 메소드(삭제, 잘라내기, 복사하기, 붙여넣기)
	--------------------------------------------------------------------------------------------*/	
	public Vector copyTObjectList = new Vector();
	
	/**
	 * 영역을 선택해서 선택범위를 표시하는 모드를 처리하기 위한 변수
	 */
	protected boolean isSelectedObjectsMode = false;

	/**
	 * JSA관리를 위한 부분 처리<br>
	 */
	protected ControlsManager controlsManager = null;

	/**
	 * 마우스를 누를 때 해당 객체가 이미 선택되어 있었는지 여부
	 */
	protected boolean isPreSelectedPressTObject = false;

	/**
	 * Shared scratch point filled by convertMousePoint; each handler copies x and y out at once
	 * because the next conversion overwrites it.
	 */
	protected Point tempMousePoint = new Point();
	/**
	 * True only when a press lands on empty space while area-select mode is on; it gates both the
	 * rectangle drawing in mouseDragged and the area selection in mouseReleased.
	 */
	protected boolean isSelectedObjectModeStart = false;

	//---------------------------------------------------------------------------------------	
	//------------------------------- Mouse Events ------------------------------------------
	//---------------------------------------------------------------------------------------
	public boolean mousePressed(MouseEvent e) {
		// Returns true when the press is consumed: during an insert, in transparent-color mode, or
		// when an object ended up pressed.
		int mx = e.getX();
		int my = e.getY();

		/*----------------------------------------------------------------
		* 변환 전의 마우스 좌표를 MarkPoint로 등록해 놓는다.
		-----------------------------------------------------------------*/
		markPressedMouseX = mx;
		markPressedMouseY = my;
		markDraggedMouseX = mx;
		markDraggedMouseY = my;
		
		//화면의 확대, 축소율에 대한 좌표 변환 부분
		convertMousePoint(mx, my);
		// convertMousePoint writes into tempMousePoint, so the converted coordinates are read back
		// from that shared field rather than from a return value.
		mx = tempMousePoint.x;
		my = tempMousePoint.y;
		
		// The modifiers are captured once here and handed to the selection logic, so shift and
		// ctrl are tested against their state at press time.
		int modifiers = e.getModifiers();
		e.getClickCount();
		
		/**
		 * 마우스 Drag가 있었는지를 알기위한 변수
		 */
		isMouseDragged = false;
		
		/**
		 * 선택 영역을 위한 모드
		 */
		isSelectedObjectModeStart = false;

		/** 
		 *	변환된 마우스 Point값
		 *	(확대 축소와 PC해상도와의 관계를 제거한값의 변수)
		 */			
		markPressedX = mx;
		// Press and drag marks start equal, so the first drag step is measured from the press
		// point itself.
		markPressedY = my;
		markDraggedX = mx;
		markDraggedY = my;
		
		//**************************************************
		//새로운 도형을 삽입하는 처리
		//**************************************************
		if(isTObjectInserting) {
			// Starting any press during an insert ends text editing first, so no text box stays
			// open while a new shape is drawn.
			if(isEditable) {
				isEditable = false;
				stopEditing();
			}
	
			//커브(1003), 자유선(1004)
			if(insertTObject.getTObjectType() == TObjectStaticValues.Curve || insertTObject.getTObjectType() == TObjectStaticValues.Freeform){
				// Curves and freeforms add one vertex per press, so their preview holder is
				// created on the first press and reused afterwards; all other shapes create it on
				// the first drag instead.
				if(moveTObjects == null) moveTObjects = new MoveTObjects(insertTObject);
				// On the inserting path setTObjectsAtMouseEvent reads only the point and
				// markPressed, so passing the point as both coordinates and deltas has no further
				// effect.
				setTObjectsAtMouseEvent(mx, my, modifiers, moveTObjects, mx, my, TObjectStaticValues.MOUSE_PRESS);
			}
			// Returns before any selection handling, so a press during an insert never changes the
			// selection.
			return ((insertTObject != null) ? true : false);
		}

		/*
		 * 선택된 객체모드에 따른 클릭된 객체를 선택된것에 넣는 처리
		 */
		setSelectedTObjectsAtMousePressed(mx, my, modifiers);
		
		//**************************************************
		//투명색 추출모드인 경우의 처리
		//**************************************************
		if(isTransparentColorMode) {
			// Picking a transparent color needs exactly one selected picture pressed inside its
			// body; the point is converted into the picture's own coordinates before sampling.
			if(tObjectList.selectedTObjects.size() == 1 && this.controlPointIndex == TObjectStaticValues.CONTROLPOINT_INSIDE && isTPicture(tObjectList.pressedTObject)) {
				actionTransparentColor(tObjectList.pressedTObject, tObjectList.pressedTObject.convertGakTeamX(mx), tObjectList.pressedTObject.convertGakTeamY(my));
			}
			// The mode swallows every press even when nothing was picked, so no move, resize or
			// rotation can start while it is active.
			return true;
		}

		/**
		 *  pressed된 객체가 있는 경우
		 */
		if(tObjectList.pressedTObject != null) {
			// Charts and tables get the press first. mousePressedAtChart always returns true, so
			// chart presses never reach the loop below, while the table hooks return false here
			// and fall through unless a subclass overrides them.
			if(isTChart(tObjectList.pressedTObject)) {
				if(mousePressedAtChart(e))return true;
			} else if(isTTable(tObjectList.pressedTObject)){
				if(mousePressedAtTable(e))return true;
			}
			/**
			 * 선택된 객체들의 pressed처리를 위한 변수
			 */
			int size = tObjectList.selectedTObjects.size();
			// Every selected object, not just the pressed one, receives the press with the shared
			// controlPointIndex, which is how a multi-selection moves or resizes together.
			for(int i = 0;i < size ;i++) {
				tObjectList.selectedTObjects.getTObject(i).mousePressed(mx, my, controlPointIndex);
			}
		//**************************************************
		//빈공간을 클릭해서 선택모드 처리하는 루틴
		//**************************************************
		} else {
			// Clicking empty space clears the selection; with area-select mode on it also arms the
			// rectangle selection for the coming drag.
			tObjectList.selectedTObjects.removeAllElements();
			if(isSelectedObjectsMode) isSelectedObjectModeStart = true;
		}
		
		return ((tObjectList.pressedTObject != null) ? true : false);
	}
	
	public boolean mouseDragged(MouseEvent e) {
		// Each drag event is converted the same way as the press, so every delta below is in
		// document coordinates.
		int mx = e.getX(), my = e.getY();
		convertMousePoint(mx, my);
		mx = tempMousePoint.x;
		my = tempMousePoint.y;
		
		int modifiers = e.getModifiers();

		/*
		 * 처리결과 리턴에 대한 처리
		 */
		boolean isDragged = false;
		
		//**************************************************
		//새로운 도형을 삽입하는 처리
		//**************************************************
		if(isTObjectInserting) {
			// On the first drag of an insert the preview holder is created for every type except
			// curve and freeform, which already have one from the press; later drags first redraw
			// the previous preview to erase it.
			if(!isMouseDragged) {
				if(insertTObject.getTObjectType() == TObjectStaticValues.Curve || insertTObject.getTObjectType() == TObjectStaticValues.Freeform){
				}else moveTObjects = new MoveTObjects(insertTObject);
			}else {//커브, 자유선, 연필은 지우지 않는다.
				// Types 1003 through 1005 are not erased between steps, since each step only
				// extends the path they draw.
				if(insertTObject.getTObjectType() < 1003 || insertTObject.getTObjectType() > 1005){
					drawMoveTObjects((Graphics2D)getRootPane().getGraphics());//현재까지 그려진 모양을 지우고
				}
			}
			// The shape is rebuilt from the press point to the current point on each drag; the
			// step delta passed here is not read on the inserting path.
			setTObjectsAtMouseEvent(mx, my, modifiers, moveTObjects, mx - markDraggedX, my - markDraggedY, TObjectStaticValues.MOUSE_DRAG);
			drawMoveTObjects((Graphics2D)getRootPane().getGraphics());//변형된 모양을 뿌린다.
			isDragged = true;
	
		//**************************************************
		// selected된 객체가 있는 경우
		//**************************************************
		} else if(tObjectList.pressedTObject != null) {	
			// While text editing or picking a transparent color, drags on the pressed object are
			// ignored and reported as unhandled.
			if(isEditable()) return false;
			if(isTransparentColorMode) return false;
			if(isTChart(tObjectList.pressedTObject)) {
				if(mouseDraggedAtChart(e))return true;
			} else if(isTTable(tObjectList.pressedTObject)){
				if(mouseDraggedAtTable(e))return true;
			}

			// The first drag copies the selection into moveTObjects; every later drag changes only
			// these copies, and the originals stay untouched until release or are left as they
			// were on ESC.
			if(!isMouseDragged) {//최초의 경우에만 움직임을 처리할 객체를 저장해 놓는다.
				moveTObjects = new MoveTObjects(copyTObjects(tObjectList.selectedTObjects, true));
	
				TObjectWrapper temp = tObjectList.pressedTObject;
				// bkPressedTObjectIndex remembers where the pressed object sits in
				// selectedTObjects; the copies are kept in the same order, so the copy at that
				// index becomes pressedTObject during the drag and actionTObjectsAtMouseEvent maps
				// back to the original on release.
				bkPressedTObjectIndex = tObjectList.selectedTObjects.indexOf(tObjectList.pressedTObject);
				tObjectList.pressedTObject = moveTObjects.getMovedTObjectByIndex(bkPressedTObjectIndex);
				/*--------------------------------------------------
				 크기조절인 경우 원본과 복사본의 중심점을 저장해 놓는다.
				---------------------------------------------------*/
				if(controlPointIndex <= 7) {
					for(int i = 0;i < tObjectList.selectedTObjects.size();i++) {
						TObjectWrapper tObject = tObjectList.selectedTObjects.getTObject(i);
						TObjectWrapper clone = (TObjectWrapper)moveTObjects.elementAt(i);
						tObject.setOldCenterPoint(tObject.getCenterPoint().x,tObject.getCenterPoint().y);
						clone.setOldCenterPoint(clone.getCenterPoint().x,clone.getCenterPoint().y);
						
						// Tables compute their minimum size on the original, and the copy receives
						// the same limits; the base calcTTableMinimumSize does nothing, so only a
						// subclass supplies real values.
						if(isTTable(tObject)) {
							calcTTableMinimumSize(tObject);
							clone.setMinimumWidth(tObject.getMinimumWidth());
							clone.setMinimumHeight(tObject.getMinimumHeight());
						}
					}
				}
			}else {//Move된 도형을 처리하는 부분
				// Later drags draw the current preview once more to erase it before the copies
				// change.
				drawMoveTObjects((Graphics2D)getRootPane().getGraphics());//현재까지 그려진 모양을 지우고
			}
			
			// Each copy first gets its own mouseDragged with the point converted into its
			// coordinates, then the shared handler applies the step.
			int size = moveTObjects.size();
			for(int i = 0;i < size ;i++) {
				TObjectWrapper tempTObject = moveTObjects.getMovedTObjectByIndex(i);
				tempTObject.mouseDragged(tempTObject.convertGakTeamX(mx), tempTObject.convertGakTeamY(my), controlPointIndex);
			}
	
			// Deltas here are per step (from markDraggedX), so the copies change incrementally,
			// whereas release applies the total from markPressedX to the originals.
			setTObjectsAtMouseEvent(mx, my, modifiers, moveTObjects, mx - markDraggedX, my - markDraggedY, TObjectStaticValues.MOUSE_DRAG);
			drawMoveTObjects((Graphics2D)getRootPane().getGraphics());//변형된 모양을 뿌린다.
			isDragged = true;
	
		//**************************************************
		//선택 영역에 대한 처리
		//**************************************************
		} else if(isSelectedObjectsMode && isSelectedObjectModeStart) {
			// Raw event coordinates are passed because the selection rectangle is drawn in screen
			// space.
			drawRectAtSelectedObjectsMode(e.getX(), e.getY());//사각형 그리기
			isDragged = true;
		}

		/**
		 * 마우스 Drag가 있었는지를 알기위한 변수
		 */
		isMouseDragged = true;
		
		//shift 이동중에는 actionMove에서 이미 갱신했으므로 갱신하지 않는다.
		if(isShiftMoving) {
			// During a shift move actionMove has already set markDraggedX/Y to the axis-locked
			// point; overwriting them with the raw point would make the next step jump. The flag
			// is cleared so it applies to one event only.
			isShiftMoving = false;
		} else {
			markDraggedX = mx;
			markDraggedY = my;
		}
		/**
		 * 처리결과 리턴에 대한 처리
		 */
		return isDragged;
	}
	
	public boolean mouseReleased(MouseEvent e) {
		// Release coordinates are converted like press and drag, so comparisons with
		// markPressedX/Y are in the same space.
		int mx = e.getX(), my = e.getY();
		convertMousePoint(mx, my);
		mx = tempMousePoint.x;
		my = tempMousePoint.y;
		
		int modifiers = e.getModifiers();

		/*
		 * 해당작업수행후 리턴값
		 */
		boolean isReleased = false;
		
		//**************************************************
		//새로운 도형을 삽입하는 처리
		//**************************************************
		if(isTObjectInserting) {
			// For curves and freeforms a single release only adds a point; a double click ends the
			// shape.
			if(insertTObject.getTObjectType() == TObjectStaticValues.Curve || insertTObject.getTObjectType() == TObjectStaticValues.Freeform){
				if(e.getClickCount() == 2){//커브나 자유선에서 더블클릭
					// When getLastPointIndex is 0 or less the shape is dropped instead of being
					// added to the document, and endOfInsert is not called.
					int lastPointIndex = -1;
					if(insertTObject.getTObjectType() == TObjectStaticValues.Curve){
						TAutoCurve autoCurve = (TAutoCurve)getTAutoShape(insertTObject);
						lastPointIndex = autoCurve.getLastPointIndex();
						if(lastPointIndex > 0)autoCurve.endOfInsert();
					}else{
						TAutoFreeform autoFreeform = (TAutoFreeform)getTAutoShape(insertTObject);
						lastPointIndex = autoFreeform.getLastPointIndex();
						if(lastPointIndex > 0)autoFreeform.endOfInsert();
					}
					
					if(lastPointIndex <= 0){
						insertTObject = null;
					}else{
						// insertTObjectAtMouseReleased appends the shape, makes it the only
						// selection and applies default properties; pressedTObject then points at
						// it.
						insertTObjectAtMouseReleased(mx, my, modifiers);
						tObjectList.pressedTObject = insertTObject;
					}
					// Both outcomes of the double click leave insert mode and drop the preview
					// holder.
					isTObjectInserting = false;
					moveTObjects = null;
				}else{
					// An ordinary release while building a curve feeds the point as MOUSE_RELEASE
					// and keeps insert mode on for the next vertex.
					setTObjectsAtMouseEvent(mx, my, modifiers, moveTObjects, mx - markPressedX, my - markPressedY, TObjectStaticValues.MOUSE_RELEASE);
				}
			}else{
				// A click without movement creates a default 50 by 50 shape at the press point,
				// except for Scribble, where insert mode is cancelled and nothing is added.
				if(markPressedX == mx && markPressedY == my) {
					if(insertTObject.getTObjectType() == TObjectStaticValues.Scribble){//연필
						insertTObject = null;
						isTObjectInserting = false;
						moveTObjects = null;
						return true;
					}
					// The press point is converted into the object's coordinates, e.g. a click at
					// document point (120, 80) yields a 50 by 50 shape whose corner is the
					// converted (120, 80).
					insertTObject.setTObject(insertTObject.convertGakTeamX(markPressedX), insertTObject.convertGakTeamY(markPressedY), 50, 50);
				}else {
					// With movement, the final shape runs from the press point to the release
					// point through the same path as the drags.
					setTObjectsAtMouseEvent(mx, my, modifiers, moveTObjects, mx - markPressedX, my - markPressedY, TObjectStaticValues.MOUSE_RELEASE);
				}
				insertTObjectAtMouseReleased(mx, my, modifiers);
				isTObjectInserting = false;
				tObjectList.pressedTObject = insertTObject;
				moveTObjects = null;
			}
			
			isReleased = true;
		
		//**************************************************
		// selected된 객체가 있는 경우
		//**************************************************
		} else if(tObjectList.pressedTObject != null) {
			// Releasing in transparent-color mode leaves the mode and reports not handled; the
			// color was already applied during the press.
			if(isTransparentColorMode) {//투명색 처리
				isTransparentColorMode = false;
				return false;
			}
			// Crop mode only survives while a picture is the pressed object.
			if(isCropMode && isTPicture(tObjectList.pressedTObject) == false) isCropMode = false;
			
			if(isTChart(tObjectList.pressedTObject)) {
				if(mouseReleasedAtChart(e))return true;
			} else if(isTTable(tObjectList.pressedTObject)){
				if(mouseReleasedAtTable(e))return true;
			}

			// Every selected object receives the release, mirroring the press loop.
			for(int i = 0;i < tObjectList.selectedTObjects.size();i++) {
				tObjectList.selectedTObjects.getTObject(i).mouseReleased(mx, my, controlPointIndex);
			}

			//********************************************************
			// Selected된 부분에서의 처리
			//********************************************************
			// Click일 경우
			if(!isMouseDragged) {
			//Shift 클릭: 이미 선택되어 있던 객체를 선택 해제
				if(((modifiers & InputEvent.SHIFT_MASK) != 0) && (controlPointIndex == TObjectStaticValues.CONTROLPOINT_INSIDE || controlPointIndex == TObjectStaticValues.CONTROLPOINT_CELLBORDER) && isPreSelectedPressTObject == true) {
					// A shift click without a drag on an object that was already selected before
					// the press takes it out of the selection; isPreSelectedPressTObject keeps
					// this apart from the shift click that has just added it.
					tObjectList.selectedTObjects.remove(tObjectList.pressedTObject);
				}
			//Draggging일 경우
			} else {
				//Control key copy paste at mouseDragged
				if(((modifiers & InputEvent.CTRL_MASK) != 0) && (controlPointIndex == TObjectStaticValues.CONTROLPOINT_INSIDE || controlPointIndex == TObjectStaticValues.CONTROLPOINT_CELLBORDER || (controlPointIndex == TObjectStaticValues.CONTROLPOINT_TEXTAREA && !isEditable))) {
					// Ctrl at release turns the drag into a copy: the dragged copies are discarded
					// and new copies of the unchanged originals are added, offset by the total
					// drag.
					actionCopyPasteAtMouseDragged(mx, my);
				}else {//Copy, Move 동작 끝
					// Without ctrl, the total displacement from the press is applied to the real
					// selected objects, finishing the move, resize, rotation or proportion change.
					setTObjectsAtMouseEvent(mx, my, modifiers, tObjectList.selectedTObjects, mx - markPressedX, my - markPressedY, TObjectStaticValues.MOUSE_RELEASE);
				}
			}
			// The preview copies are dropped after every release on an object.
			moveTObjects = null;

			isReleased = true;
			
			//더블클릭에 대한 부분 처리
			if(e.getClickCount() == 2) {
				// A double click opens the source editor for a control in design mode; otherwise
				// the release still reports handled.
				if(showTObjectDialog()) return true;
			}
		//**************************************************
		//선택영역에 대해 초기화
		//**************************************************
		} else {
			// Releasing on empty space leaves crop mode.
			if(isCropMode) isCropMode = false;

			if(isSelectedObjectsMode) {
				// selectedObjects 선택영역 처리
				if(isSelectedObjectModeStart && isMouseDragged) {
					// Only a real drag selects by area; a plain click in area mode already cleared
					// the selection on press.
					setSelectedAreaAtMouseReleased(mx, my);//영역 선택후 마우스 놓았을 때 초기화
					if(tObjectList.selectedTObjects.size() > 0) isReleased = true;//선택된 것들이 있다면 true리턴
				}
			}
		}
		// Reset on every release so the next press starts out as a click.
		isMouseDragged = false;

		return isReleased;
	}	
	
	public void mouseClicked(MouseEvent e){
	}
	
	/**
	 * 키 처리
	 * @param e KeyEvent
	 * @return boolean 처리에 대한 전달여부<br>
	 */
	public boolean keyPressed(KeyEvent e){
		// The base key handlers consume nothing and return false; a subclass overrides them to
		// react to keys.
		return false;
	}

	public boolean keyTyped(KeyEvent e){
		return false;
	}

	public boolean keyReleased(KeyEvent e){
		return false;
	}

	public boolean keyPressed(int modifiers, int keyCode, char keyChar){
		return false;
	}

	public void drawRectAtSelectedObjectsMode(int x, int y){
		// The previous rectangle is drawn again before the new one, the same erase-then-draw
		// pattern used with drawMoveTObjects; both calls use raw screen points.
		MoveTObjects.drawSelectedObjectsArea((Graphics2D)getRootPane().getGraphics(), markPressedMouseX, markPressedMouseY , markDraggedMouseX, markDraggedMouseY );
		MoveTObjects.drawSelectedObjectsArea((Graphics2D)getRootPane().getGraphics(), markPressedMouseX, markPressedMouseY , x, y);
		markDraggedMouseX = x;
		markDraggedMouseY = y;
	}

	/**
	 * 처음 마우스 다운시 전처리 부분(선택 객체 처리 부분)<br>
	 */
	public void setSelectedTObjectsAtMousePressed(int mx, int my, int modifiers){
		// The previous pressed object is kept as backupPressedTObject only if it is still
		// selected; it decides below whether text editing may continue and is the partner for the
		// multi-select check.
		if(tObjectList.pressedTObject != null && tObjectList.pressedTObject.isSelected()) {
			tObjectList.backupPressedTObject = tObjectList.pressedTObject;
		} else {
			tObjectList.backupPressedTObject = null;
		}
		// Cleared first, so each return path below either sets pressedTObject again or leaves no
		// pressed object.
		tObjectList.pressedTObject = null;

		/*-------------------------------------------------------
        * 마우스 위치의 객체를 구한다.
        ---------------------------------------------------------*/
		TObjectWrapper tObject = getTObjectIncludeControlPoint(mx, my);
		// getTObjectIncludeControlPoint also sets controlPointIndex, which the rest of this method
		// reads. A miss ends text editing and returns; mousePressed then clears the selection.
		if(tObject == null) {
			if(isEditable) {
				isEditable = false;
				stopEditing();
			}
			isPreSelectedPressTObject = false;
			return;
		}

		//********************************************************
		// 누른 객체가 이전에 선택된 객체가 아니거나, 선택되었어도
		// 텍스트 입력점이 아니면, 텍스트 편집을 해제한다.
		//********************************************************
		if(isEditable) {
			// Editing continues only when the same object is pressed again on its text area; any
			// other object or part stops it.
			if(!tObject.equals(tObjectList.backupPressedTObject)) {
				stopEditing();
				isEditable = false;
			} else {
				if(controlPointIndex != TObjectStaticValues.CONTROLPOINT_TEXTAREA) {
					stopEditing();
					isEditable = false;
				}
			}
		}

		// Pressing an already selected object keeps the selection, except that a text-area press
		// in a multi-selection narrows it to that object, or, on a table with shift held, is
		// treated as a body press.
		if(tObject.isSelected()) {//선택된 객체가 있고.
			/*-----------------------------------------------
	        * 선택된 객체가 그룹의 일부분인 경우의 처리
	        ------------------------------------------------*/
			if(tObject.isIncludeGroup()) {
				// Grouped members are never pressed directly; the loop climbs getGroup until it
				// reaches the outermost group.
				while(tObject.isIncludeGroup()) {
					/*-------------------------------------------------------------
					* 가장 상위 그룹을 찾는다.
					* ----------------------------------------------------------*/
					tObject = tObject.getGroup();
				}
				tObjectList.pressedTObject = tObject;
			} else {
				/*-------------------------------------------------------------
				* 다중선택 상태에서 텍스트 입력점을 누른 경우
	        	* ----------------------------------------------------------*/
				if(tObjectList.selectedTObjects.size() > 1 && controlPointIndex == TObjectStaticValues.CONTROLPOINT_TEXTAREA) {
					if(isTTable(tObject) && (modifiers & InputEvent.SHIFT_MASK) != 0){
						controlPointIndex = TObjectStaticValues.CONTROLPOINT_INSIDE;
					}else{
						tObjectList.selectedTObjects.removeAllElements();
						tObjectList.selectedTObjects.add(tObject);
					}
				}
				tObjectList.pressedTObject = tObject;
			}
			isPreSelectedPressTObject = true;
		} else {//여기가 최초로 선택하는 경우이고.
			/**-------------------------------------------------
      		* SHIFT키를 누르지 않은 경우 기존 선택을 해제하고,
	       *  누른 경우 다중선택 가능여부를 확인한다.
	       ---------------------------------------------------*/
			if((modifiers & InputEvent.SHIFT_MASK) == 0) {
				// Without shift a new press replaces the selection; with shift the object is added
				// only if isMultiSelectable allows it, which the base class always does.
				tObjectList.selectedTObjects.removeAllElements();
			} else if(!isMultiSelectable(tObjectList.backupPressedTObject, tObject)){
				// A refusal restores the previous pressed object and skips the ctrl and editing
				// handling below.
				tObjectList.pressedTObject = tObjectList.backupPressedTObject;
				return;
			}

			/*-----------------------------------------------
	        * 선택된 객체가 그룹의 일부분인 경우의 처리
	        ------------------------------------------------*/
			if(tObject.isIncludeGroup()) {
				while(tObject.isIncludeGroup()){//Top
					tObject = tObject.getGroup();
				}
				// Pressing a grouped member selects the outermost group and, through
				// setSelectedTGroup, all of its nested members.
				tObjectList.pressedTObject = tObject;
				setSelectedTGroup(tObject);
			} else {
				tObjectList.pressedTObject = tObject;
				// The object is inserted where it keeps selectedTObjects in document order; see
				// getInsertIndexAtTObjectSelected.
				tObjectList.selectedTObjects.insert(tObject, getInsertIndexAtTObjectSelected(tObject));
			}
			isPreSelectedPressTObject = false;
		}

		//************************************************
		// 키보드 ctrl을 누른 상태면, 자동으로 controlPoint가 move point로 변환시킴
		//************************************************
		if(controlPointIndex != TObjectStaticValues.CONTROLPOINT_INSIDE) {
			if((modifiers & InputEvent.CTRL_MASK) != 0) {
				if(controlPointIndex == TObjectStaticValues.CONTROLPOINT_CELLBORDER) {
					controlPointIndex = TObjectStaticValues.CONTROLPOINT_INSIDE;
				} else if(controlPointIndex == TObjectStaticValues.CONTROLPOINT_TEXTAREA && !isEditable) {
					controlPointIndex = TObjectStaticValues.CONTROLPOINT_INSIDE;
				}
			}
		}

		//단일 선택에서 텍스트 입력점을 누른 경우 편집을 시작한다.
		if(tObjectList.selectedTObjects.size() == 1) {
			if(tObjectList.pressedTObject != null && !tObjectList.pressedTObject.isIncludeGroup() && controlPointIndex == TObjectStaticValues.CONTROLPOINT_TEXTAREA && !isEditable) {
				isEditable = true;
				startEditing(tObjectList.pressedTObject);
			}
		}
	}

	/**
	 * Returns the position in selectedTObjects just before the first entry that lies later in the
	 * document list, which keeps the selection sorted by z-order, e.g. a selection at document
	 * indices 2 and 7 and a new object at 5 gives 1.
	 */
	public int getInsertIndexAtTObjectSelected(TObjectWrapper tObject){
		int index = tObjectList.getIndex(tObject);

		int i = 0;
		for(i = 0; i < tObjectList.selectedTObjects.size(); i++){
			TObjectWrapper tempTObject = tObjectList.selectedTObjects.getTObject(i);
			int tempIndex = tObjectList.getIndex(tempTObject);
			if(index < tempIndex) break;
		}
		return i;
	}

	/**
	 * Point hit test returning the document index, or -1 when nothing qualifies.
	 */
	public int getTObjectIndex(int mx, int my){
		return getIndexByTObject(getTObject(mx, my));
	}

	/**
	 * 마우스 좌표에 이미 생성된 객체가 있는지 점검한다.<br>
	 * 가장 위에서 부터 검색한다.
	 * @param mx(int)
	 * @param my(int)
	 * @return TObjectWrapper
	 */
	public TObjectWrapper getTObject(int mx, int my){
		int cpIndex = -1;
		int size = tObjectList.selectedTObjects.size();
		// 단일 차트 객체 선택상태일때의 처리
		if(size == 1) {
			// A single selected chart wins the hit test even when other objects lie above it,
			// matching drawTObjectsAll, which paints such a chart last.
			TObjectWrapper tObject = tObjectList.selectedTObjects.getTObject(0);
			if(isTChart(tObject) && isSuitablePosition(tObject, mx, my)) return tObject;
		}
		
		int i = 0;
		// Scanning from the last index finds the topmost suitable object first.
		for(i = tObjectList.size() - 1; i >= 0; i--) {
	        TObjectWrapper tObject = getTObjectByIndex(i);
			if(isSuitablePosition(tObject, mx, my)){
			    return tObject;
			}
		}

		return null;
	}
	/**
	 * Same search as getTObject but skips the object at exceptIndex and returns its index; with -1
	 * nothing is skipped.
	 */
	public int getTObjectIndex(int exceptIndex, int mx, int my){
		int cpIndex = -1;
		int size = tObjectList.selectedTObjects.size();
		// 단일 차트 객체 선택상태일때의 처리
		if(size == 1) {
			TObjectWrapper tObject = tObjectList.selectedTObjects.getTObject(0);
			if(isTChart(tObject) && tObject != getTObjectByIndex(exceptIndex) && isSuitablePosition(tObject, mx, my)) return getIndexByTObject(tObject);
		}
		
		int i = 0;
		for(i = tObjectList.size() - 1; i >= 0; i--) {
			if(i == exceptIndex) continue;
	        TObjectWrapper tObject = getTObjectByIndex(i);
			if(isSuitablePosition(tObject, mx, my)) return i;
		}

		return -1;
	}

	/**
	 * 마우스 위치가 해당 객체를 선택할 수 있는 위치인지 판단한다.<br>
	 */
	public boolean isSuitablePosition(TObjectWrapper tObject, int mx, int my){
		// The point is converted into the object's own coordinates before asking which control
		// point it hits; -1 means the object is not hit at all.
		int cpIndex = tObject.getControlPointIndex(tObject.convertGakTeamX(mx), tObject.convertGakTeamY(my));
		if(cpIndex != -1) {
			// Index 20 or higher counts only on the sole selected object; 11 needs added text and
			// no group; 9 always counts; 10 needs added text; any other index needs the object to
			// be selected and not inside a group.
			if(cpIndex >= 20) {//조정점
				/*
				 * 단일 selected 상태의 객체의 조정점
				 */
				if(tObjectList.selectedTObjects.size() == 1 && tObject.isSelected()) return true;
			} else {
				if(cpIndex == 11) {
					if(tObject.isAddText() && !tObject.isIncludeGroup()) return true;
				} else if(cpIndex == 9){
					return true;
				} else if(cpIndex == 10){
					if(tObject.isAddText()) return true;
				} else if(tObject.isSelected() && !tObject.isIncludeGroup()){//선택된 객체인 경우
				    return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Control Point Index가 포함된 객체를 검색한다.
	 */
	public TObjectWrapper getTObjectIncludeControlPoint(int mx, int my){
		// Search order matters: first a lone selected chart, then handles of selected objects from
		// the top down, then bodies and text areas of all objects. controlPointIndex is left
		// holding the value for the returned object, or -1 on a miss.
		TObjectWrapper tObject = null;

		int size = tObjectList.selectedTObjects.size();
		//단일 차트 객체 선택상태일때의 처리
		if(size == 1) {
			tObject = tObjectList.selectedTObjects.getTObject(0);
			if(isTChart(tObject)) {
				controlPointIndex = tObject.getControlPointIndex(tObject.convertGakTeamX(mx), tObject.convertGakTeamY(my));
				/*
				 *  단일 객체 선택상태에서 각조작점의 처리, 단일 객체의 MOVE에 대한 처리
				 */
				if(controlPointIndex >= TObjectStaticValues.CONTROLPOINT_PROPORTION_START) {
					return tObject;
				} else if(controlPointIndex == TObjectStaticValues.CONTROLPOINT_ROTATE || controlPointIndex == TObjectStaticValues.CONTROLPOINT_CELLBORDER || (controlPointIndex >= 0 && controlPointIndex <= 7)) {
					/**
					 * 그룹의 자식에 대해서는 해당 indexing 처리를 안한다
					 */
					if(!tObject.isIncludeGroup()) {
						// Grouped members do not respond to their own resize, rotate or
						// cell-border handles, so the group is handled as a unit.
						return tObject;
					}
				} else if(controlPointIndex == TObjectStaticValues.CONTROLPOINT_INSIDE || controlPointIndex == TObjectStaticValues.CONTROLPOINT_TEXTAREA) {
					return tObject;
				}
			}
		}

		int i = 0;
		for(i = tObjectList.size() - 1; i >= 0; i--) {
			tObject = getTObjectByIndex(i);
			// Handles only work on selected objects, and proportion handles additionally need a
			// single selection.
			if(tObject.isSelected()) {
				//hit by ControlPoint
				controlPointIndex = tObject.getControlPointIndex(tObject.convertGakTeamX(mx), tObject.convertGakTeamY(my));
				if(controlPointIndex >= TObjectStaticValues.CONTROLPOINT_PROPORTION_START) {
					//단일 Selected 상태인 모드에서
					if(tObjectList.selectedTObjects.size() == 1) return tObject;
				} else if(controlPointIndex == TObjectStaticValues.CONTROLPOINT_ROTATE || controlPointIndex == TObjectStaticValues.CONTROLPOINT_CELLBORDER || (controlPointIndex >= 0 && controlPointIndex <= 7)) {
					if(!tObject.isIncludeGroup()) {
						return tObject;
					}
				}
			}
		}
		
		// Bodies and text areas are hit on any object, selected or not, so this pass is what
		// selects an object the first time.
		for(i = tObjectList.size() - 1; i >= 0; i--) {//전체 객체에 대해 한번더 검사
			tObject = getTObjectByIndex(i);
			controlPointIndex = tObject.getControlPointIndex(tObject.convertGakTeamX(mx), tObject.convertGakTeamY(my));
			if(controlPointIndex == TObjectStaticValues.CONTROLPOINT_INSIDE || controlPointIndex == TObjectStaticValues.CONTROLPOINT_TEXTAREA) {
				return tObject;
			}
		}

		// Reset so a miss does not leave a stale handle index behind.
		controlPointIndex = -1;
		return null;
	}

	/**
	 * Inserts the group and, recursively, its members at the group's sorted position; inserting
	 * each member at the same index from the last one down leaves the members in their own order
	 * ahead of the group, e.g. members A and B give A, B, group.
	 */
	public void setSelectedTGroup(TObjectWrapper tGroupWrapper) {
		TGroup tGroup = getTGroup(tGroupWrapper);

		int insertIndex = getInsertIndexAtTObjectSelected(tGroupWrapper);
		tObjectList.selectedTObjects.insert(tGroupWrapper, insertIndex);
		for(int i = tGroup.tObjectList.size() - 1; i >= 0; i--) {
			TObjectWrapper tempTObject = (TObjectWrapper)tGroup.tObjectList.elementAt(i);
			//Group객체인 경우 Group객체의 하부처리
			if(isTGroup(tempTObject)) {
				setSelectedTGroup(tempTObject);
				continue;
			}
			tObjectList.selectedTObjects.insert(tempTObject, insertIndex);
		}
	}

	/*----------------------------------------------------------------------
	 * 객체 관련 기능들
	------------------------------------------------------------------------*/
	/**
	 * 파라미터로 넘어온 객체리스트를 복사해서 동일한 객체를 생성한다<br>
	 * @param sourceTObjectList 복사하고자 하는 선택 객체 리스트
	 * @return Vector
	 */
	public Vector copyTObjects(Vector sourceTObjectList) {
		// Plain copies use getClone; the drag variant below uses getCloneForMouseDragged.
		return copyTObjects(sourceTObjectList, false);
	}
	/**
	 * Walks the source from the end and prepends each copy, so the result keeps the source order;
	 * each copied plain object gets setTObject() after cloning.
	 */
	public Vector copyTObjects(Vector sourceTObjectList, boolean isDragged) {
		Vector targetTObjectList = new Vector();
		for(int i = sourceTObjectList.size() - 1; i >= 0; i--) {
			TObjectWrapper tObject = (TObjectWrapper)sourceTObjectList.elementAt(i);
			// Grouped members are skipped here because only their top-level group is copied, and
			// copyTGroup brings the members along.
			if(tObject.isIncludeGroup()) continue;
			if(isTGroup(tObject)) {
				if(isDragged)
					copyTGroup(((TObjectWrapper)sourceTObjectList.elementAt(i)).getCloneForMouseDragged(), targetTObjectList);
				else copyTGroup(((TObjectWrapper)sourceTObjectList.elementAt(i)).getClone(), targetTObjectList);
			} else {
				if(isDragged)
					targetTObjectList.insertElementAt(((TObjectWrapper)sourceTObjectList.elementAt(i)).getCloneForMouseDragged(), 0);
				else targetTObjectList.insertElementAt(((TObjectWrapper)sourceTObjectList.elementAt(i)).getClone(), 0);
				((TObjectWrapper)targetTObjectList.elementAt(0)).setTObject();
			}
		}
		return targetTObjectList;
	}
	
	/**
	 * (internal Use) copy되는 객체가 group인 경우<br>
	 */	
	protected void copyTGroup(TObjectWrapper tObject, Vector targetTObjectList){
		// The group goes in front first, then its members are prepended from the last one down, so
		// the output lists members before their group, the same layout setSelectedTGroup builds.
		targetTObjectList.insertElementAt(tObject, 0);
		TGroup tGroup = getTGroup(tObject);

		TObjectWrapper tempTObject = null;
		for(int i = tGroup.tObjectList.size() - 1; i >= 0; i--) {
			tempTObject = (TObjectWrapper)tGroup.tObjectList.elementAt(i);
			//Group객체인 경우 Group객체의 하부처리
			if(isTGroup(tempTObject)){
				copyTGroup(tempTObject, targetTObjectList);
				continue;
			}else{
				targetTObjectList.insertElementAt(tempTObject, 0);
				tempTObject.setTObject();
			}
		}

		/**
		 * 그룹으로 묶여지는 객체의 소속 그룹을 복사된 그룹으로 변경<br>
		 */
		setIncludeGroupOfTGroupElement(tObject);
		tObject.setTObject();
	}//fin copyTGroup

	/**
	 * 선택된 객체들을 이용해서 내부에 복사된 리스트에 복사해 놓는다.<br>
	 */
	public void actionCopy(){
		// Copies in document order rather than in selection order.
		actionCopy(getSelectedTObjectsAfterSort());
	}
	
	public void actionCopy(Vector sourceTObjectList){
		/*-------------------------------------------------------------
		 * 복사한 객체를 붙여넣을 때 원본과 겹치지 않도록 위치를 이동시켜 놓는다.
		 -------------------------------------------------------------*/
		Vector temp = copyTObjects(sourceTObjectList);
		// The clipboard holds fresh copies shifted 10 right and 10 down, e.g. an object at (40,
		// 40) is stored at (50, 50), so a paste does not cover the source.
		copyTObjectList.removeAllElements();
		for(int i = 0;i < temp.size();i++) {
			TObjectWrapper tObject = (TObjectWrapper)temp.elementAt(i);
			tObject.setTObject(tObject.getX() + 10,
			tObject.getY() + 10,
			tObject.getWidth(),
			tObject.getHeight());
			copyTObjectList.add(tObject);
		}
	}
	
	/**
	 * Collects the selected objects by scanning the document list, so the result runs in z-order
	 * from bottom to top and includes grouped members that report themselves selected.
	 */
	public Vector getSelectedTObjectsAfterSort(){
		Vector temp = new Vector();
		
		for(int i = 0; i < tObjectList.size(); i++){
			TObjectWrapper tObject = getTObjectByIndex(i);
			if(tObject.isSelected()){
				temp.add(tObject);
			}
		}

		return temp;
	}

	public void actionCut(){
		actionCut(tObjectList.selectedTObjects);
	}
	
	/**
	 * 선택된 객체들을 잘라내고 내부에 복사된 리스트에 복사해 놓는다<br>
	 */
	public void actionCut(Vector sourceTObjectList) {
		// Cut stores the original objects themselves, not copies, then removes them from the
		// document; paste clones them later, so clipboard entries are never inserted directly.
		copyTObjectList.removeAllElements();
		for(int i = 0;i < sourceTObjectList.size();i++) {
			copyTObjectList.add((TObjectWrapper)sourceTObjectList.elementAt(i));
		}
		
		deleteTObjects(sourceTObjectList);
	}

	public void actionPaste(){
		actionPaste(copyTObjectList);
	}	

	/**
	 *내부에 복사하고 있던 객체리스트를 붙여 넣는다.<br>
	 */
	public void actionPaste(Vector copiedTObjectList) {
		// Nothing is pasted while copyTObjectList is empty.
		if(copyTObjectList.size() == 0) return;
		
		if(isEditable) {
			isEditable = false;
			stopEditing();
		}
		
		// The pasted copies replace the current selection.
		tObjectList.selectedTObjects.removeAllElements();
		Vector temp = copyTObjects(copiedTObjectList);
		for(int i = 0;i < temp.size();i++) {
			TObjectWrapper tObject = (TObjectWrapper)temp.elementAt(i);
			// Charts are registered as the selected chart element; pictures get their own temp
			// image file, so later effects written to the copy's file leave the source's file
			// alone.
			if(isTChart(tObject)) {
				Chart chart = getTChart(tObject);
				Chart.setSelectedChartElement(chart);
			}else if(isTPicture(tObject)){
				createTempFileOfTPictureAtPaste(getTPicture(tObject));
			}
			addTObjectList(tObject);

			tObjectList.selectedTObjects.add(tObject);
		}
		
		/*-------------------------------------------------------------
		 * 반복하여 paste할때 같은 위치에 겹치지 않도록
		 * 복사된 리스트의 위치값을 다시 변화시킨다.
		 -------------------------------------------------------------*/
		for(int i = 0;i < copiedTObjectList.size();i++) {
			// Each paste also shifts the clipboard entries by another 10, so three pastes of an
			// object stored at (50, 50) land at (50, 50), (60, 60) and (70, 70).
			TObjectWrapper tObject = (TObjectWrapper)copiedTObjectList.elementAt(i);
			tObject.setTObject(tObject.getX() + 10, 
			tObject.getY() + 10, 
			tObject.getWidth(), 
			tObject.getHeight());
		}
	}
	
	public void createTempFileOfTPictureAtPaste(TPicture tPicture){
		// The picture's old temp file name is kept in string, a new name is built from the process
		// id, and the old file is copied to the new name in the temp directory.
		String string = tPicture.getTempModifyFileName(); 					
		tPicture.setTempModifyFileName("m_"+ TUtil.createTempFileName(getPROCESS_ID()));
		String source = TUtil.createTempDir() + File.separator + string;
		String target = TUtil.createTempDir() + File.separator + tPicture.getTempModifyFileName();
		TUtil.copyImageFile(source, target);
	}

	public void actionDuplicate(){
		// Nothing happens with an empty selection or while text is being edited.
		if(tObjectList.selectedTObjects.size() == 0 || isEditable){
			return;
		}
		
		// The clipboard is saved and restored around the copy and paste, so duplicating leaves the
		// user's earlier copy intact; the duplicate gets the 10 unit offset from the copy step.
		Vector bkCopiedTObjectList = new Vector();
		for(int i = 0; i < copyTObjectList.size(); i++)
			bkCopiedTObjectList.add((TObjectWrapper)copyTObjectList.get(i));

		actionCopy();
		actionPaste();
		
		copyTObjectList = bkCopiedTObjectList;
	}
	
	/*--------------------------------------------------------
	 * 객체의 위치, 크기를 마우스 이벤트에 따라서 이동처리
	 ---------------------------------------------------------*/
	/**
	 *객체의 위치, 크기를 마우스 이벤트에 따라서 이동시킨다.<br>
	 */
	public void setTObjectsAtMouseEvent(int mx, int my, int modifiers, Vector tObjectList, int deltaX, int deltaY, byte mouseState){
		// While inserting, element 0 of the list is the object being built. Ctrl later mirrors the
		// start point through the press point so the shape grows from its center, e.g. press at
		// (100, 100) and cursor at (130, 120) give corners (70, 80) and (130, 120).
		if(isTObjectInserting){
			TObjectWrapper tObject = (TObjectWrapper) tObjectList.elementAt(0);
			
			int x = mx;
			int y = my;
			
			//선 종류(1000~1005)
			if(tObject.getTObjectType() >= 1000 && tObject.getTObjectType() <= 1005){
				/*---------------------------------------------------------
				  마우스 모디파이어가 shift키 일경우 시작점을 중심으로
				  15도의 배수 방향으로 맞춰준다.
				 ----------------------------------------------------------*/
				if((modifiers & InputEvent.SHIFT_MASK) != 0){
					// Shift snaps a line to the nearest 15 degrees around the press point, keeping
					// its length, e.g. 37 degrees gives quotient 2 and residue 7 and rounds down
					// to 30, while 38 rounds up to 45.
					float angle = TRotatableObjectFrame.getAngle(markPressedX + 10, markPressedY,
																 markPressedX, markPressedY,
																 mx, my);
					int quotient = (int)(angle / 15);
					int residue = (int)(angle % 15);
					angle = (residue < 8) ? 15 * quotient : 15 * (quotient + 1);
					
					// The length is the straight distance from press to cursor; the end point is
					// that length along the snapped angle.
					int length = (int)Math.sqrt((double)((mx-markPressedX)*(mx-markPressedX)) + (my-markPressedY)*(my-markPressedY));
					Point temp = TRotatableObjectFrame.getRotatedPoint(markPressedX + length, markPressedY, markPressedX, markPressedY, angle);
					x = temp.x ;
					y = temp.y ;
				}	
			}else{
				// Other shapes get at least 10 units in each direction from the press point, e.g.
				// a drag of 4 becomes 10, -3 becomes -10, and 0 is pushed to -10.
				int tempX = mx-markPressedX;
				if(Math.abs(tempX) < 10){
					if(tempX > 0) x = x + (10 - Math.abs(tempX));
					else x = x - (10 - Math.abs(tempX));
			
				}
				int tempY = my-markPressedY;
				if(Math.abs(tempY) < 10){
					if(tempY > 0) y = y + (10 - Math.abs(tempY));
					else y = y - (10 - Math.abs(tempY));
				}
	
				/*---------------------------------------------------------
				  마우스 모디파이어가 shift키 일경우 비율을 유지 시켜준다.
				 ----------------------------------------------------------*/
				if((modifiers & InputEvent.SHIFT_MASK) != 0){
					// Shift keeps a 1:1 ratio by fitting the point to a 10 by 10 box anchored at
					// the press point.
					Point temp = getPointByFixProportion(10, 10 , x, y, markPressedX, markPressedY);
					x = temp.x ;
					y = temp.y ;
				}	
			}
			/*---------------------------------------------------------
			  마우스 모디파이어가 ctrl 일경우는 시작점으로부터 대칭되도록 만들어 준다.
			 ----------------------------------------------------------*/
			if((modifiers & InputEvent.CTRL_MASK) != 0)
				tObject.setTObjectOfInsert(mouseState, 
				tObject.convertGakTeamX(markPressedX	-	(x	-	markPressedX)),
				tObject.convertGakTeamY(markPressedY	-	(y	-	markPressedY)),
				tObject.convertGakTeamX(x),
				tObject.convertGakTeamY(y));
			else
				tObject.setTObjectOfInsert(mouseState, 
				tObject.convertGakTeamX(markPressedX), 
				tObject.convertGakTeamY(markPressedY), 
				tObject.convertGakTeamX(x), 
				tObject.convertGakTeamY(y));
		}else{
			/*-----------------------------
			  드래그 없이 누른 위치에서 놓은 경우는 처리하지 않는다.
			------------------------------*/
			if(mouseState == TObjectStaticValues.MOUSE_RELEASE && !isMouseDragged && markPressedX == mx && markPressedY == my) return;
			
			// A release without a drag at the press point returns just above; otherwise the change
			// is dispatched with the current controlPointIndex.
			actionTObjectsAtMouseEvent(mx, my, modifiers, tObjectList, deltaX, deltaY, mouseState, controlPointIndex);
		}
	}//fin setTObjectsAtMouseEvnet
		
	/**
	 * 객체의 위치. 크기, 회전 이벤트.등을 처리하기 위한 메소드<br>
	 * @param mx(int)  current Mouse Pressed Point x
	 * @param my(int)  current Mouse Pressed Point y
	 * @param tObjectList(Vector) 이동할 객체들 리스트 : 실제 객체 or 보여주기에 필요한 카피객체
	 * @param deltaX(int)  current Marked Point x
	 * @param deltaY(int)  current Marked Point y
	 * @param mouseState byte 마우스 상태 (Pressed, Dragged, Moved, Released)
	 */
	public void actionTObjectsAtMouseEvent(int mx, int my, int modifiers, Vector tObjectList, int deltaX, int deltaY, byte mouseState, int controlPointIndex){
		// On release pressedTObject is pointed back at the real object, found by the index saved
		// when the drag began.
		if(mouseState == TObjectStaticValues.MOUSE_RELEASE){
			this.tObjectList.pressedTObject = this.tObjectList.selectedTObjects.getTObject(bkPressedTObjectIndex);
		}		
		
		// Routing by handle: indices up to 7 resize, the rotate handle rotates, body or cell
		// border moves, and indices from CONTROLPOINT_PROPORTION_START up change shape
		// proportions.
		if(controlPointIndex <= 7){
			actionResize(mx, my, modifiers, tObjectList, deltaX, deltaY, mouseState, controlPointIndex);
		}else if(controlPointIndex == TObjectStaticValues.CONTROLPOINT_ROTATE){
			actionRotate(mx, my, modifiers, tObjectList, deltaX, deltaY, mouseState, controlPointIndex);
		}else if(controlPointIndex == TObjectStaticValues.CONTROLPOINT_INSIDE ||
				 controlPointIndex == TObjectStaticValues.CONTROLPOINT_CELLBORDER){
			actionMove(mx, my, modifiers, tObjectList, deltaX, deltaY, mouseState, controlPointIndex);
		}else if(controlPointIndex >= TObjectStaticValues.CONTROLPOINT_PROPORTION_START){
			actionChangeProportion(mx, my, modifiers, tObjectList, deltaX, deltaY, mouseState, controlPointIndex);
		}

		/*------------------------------------------------------------------
		 * 설명선(1600~1619)의 조작점 인덱스를 초기화한다.
		 -------------------------------------------------------------------*/	
		for(int i = 0; i < tObjectList.size(); i++) {
			// Types 1600 to 1619 have their callout handle index reset to -1 after every event, so
			// the next event starts without a remembered handle.
			TObjectWrapper tObject = (TObjectWrapper)tObjectList.get(i);
			if(1600 <= tObject.getTObjectType() &&  1619 >= tObject.getTObjectType()){
				getTAutoShape(tObject).setCPIndexAtCallout((byte) -1);
			}
		}
	}

	/**
	 * Resize이벤트를 처리<br>
	 * @param mx(int)  current Mouse Pressed Point x
	 * @param my(int)  current Mouse Pressed Point y
	 * @param tObjectList(Vector) 이동할 객체들 리스트 : 실제 객체 or 보여주기에 필요한 카피객체
	 * @param deltaX(int)  current Marked Point x
	 * @param deltaY(int)  current Marked Point y
	 * @param mouseState byte 마우스 상태 (Pressed, Dragged, Moved, Released)
	 */
	protected void actionResize(int mx, int my, int modifiers, Vector tObjectList, int deltaX, int deltaY, byte mouseState, int controlPointIndex){
		int bkPressedTObjectW = 0;
		int bkPressedTObjectH = 0;
		TObjectWrapper bkPressedTObject = null;
		// Only mouse states 1 and 3 fetch the original pressed object; for any other state it
		// stays null and the method returns without resizing. The original's size read here is the
		// base for the scale ratios.
		switch(mouseState) {
			case 1:
				bkPressedTObject = this.tObjectList.selectedTObjects.getTObject(bkPressedTObjectIndex);
				break;
			case 3:
				bkPressedTObject = this.tObjectList.selectedTObjects.getTObject(bkPressedTObjectIndex);
				break;
		}
		if(bkPressedTObject == null) return;
		bkPressedTObjectW = bkPressedTObject.getWidth();
		bkPressedTObjectH = bkPressedTObject.getHeight();

		resizeOfPressedTObject(mx, my, modifiers, mouseState, bkPressedTObjectW, bkPressedTObjectH);
		// With several objects selected, the pressed object's new size over its original size
		// gives the ratios for the others, e.g. 200 growing to 300 wide gives 1.5.
		if(this.tObjectList.selectedTObjects.size() > 1) resizeTObjects(	(float)this.tObjectList.pressedTObject.getWidth() / (float)bkPressedTObjectW, 
																 	(float)this.tObjectList.pressedTObject.getHeight() / (float)bkPressedTObjectH,	/** Width 비율 Height비율*/
																 	modifiers, tObjectList, mouseState);
	}
	
	/** 
	 * 눌려진 객체의 크기를 조절한다.
	 */
	private void resizeOfPressedTObject(int mx, int my, int modifiers, byte mouseState, int bkPressedTObjectW, int bkPressedTObjectH) {
		// From here on the work is in the pressed object's own coordinates.
		mx = tObjectList.pressedTObject.convertGakTeamX(mx);
		my = tObjectList.pressedTObject.convertGakTeamY(my);

		/**-----------------------------------
		* Shift키가 눌려있거나 그림인 경우 꼭지점 조작점에서 비율 유지하기<br>
		* 1. 회전에 따른 좌표변환<br>
		* 2. 반대편 조작점을 기준으로 비율 유지 처리<br>
		* 3. 회전값만큼 다시 변환해서 구한다.<br>
		-------------------------------------*/
		if((((modifiers & InputEvent.SHIFT_MASK) != 0)
			&& !isTAutoShapeLine(tObjectList.pressedTObject) )|| isTPicture(tObjectList.pressedTObject) || isTWMF(tObjectList.pressedTObject)) {
			// Corner handles (even indices) keep the original aspect ratio when shift is held on
			// non-line shapes, and always for pictures and WMF objects: the mouse is rotated back
			// around the original center, fitted against the opposite corner, then rotated forward
			// again.
			if((controlPointIndex % 2) == 0) {
				TObjectWrapper bkTObject = tObjectList.selectedTObjects.getTObject(bkPressedTObjectIndex);
				Point center = bkTObject.getCenterPoint();
				Point mousePoint = TRotatableObjectFrame.getRotatedPoint(mx, my, center, -tObjectList.pressedTObject.getTheta());
				
				//***********************************************
				//ctrl키가 눌려있으면 마우스 방향에 따라 조작점을 다시 결정
				//***********************************************
				if((modifiers & InputEvent.CTRL_MASK) != 0) {
					// With ctrl the handle is re-chosen from the mouse angle measured from handle
					// 5 around the center: 0 to 90 gives 4, 90 to 180 gives 2, 180 to 270 gives 0,
					// 270 to 360 gives 6. This writes the controlPointIndex field, so the new
					// handle stays for later steps.
					Point standardPoint = bkTObject.getPointOfControlPointIndex(5);
					float angle = TRotatableObjectFrame.getAngle(standardPoint, center, mousePoint);
					if(angle >= 0 && angle < 90) controlPointIndex = 4;
					else if(angle >= 90 && angle < 180) controlPointIndex = 2;
					else if(angle >= 180 && angle < 270) controlPointIndex = 0;
					else if(angle >= 270 && angle < 360) controlPointIndex = 6;
				}
				// 해당 조작점의 반대점을 구한다
				Point oppositeSidePoint = tObjectList.selectedTObjects.getTObject(bkPressedTObjectIndex).getPointOfControlPointIndex(getOppositeSideIndex(controlPointIndex));
				Point temp = getPointByFixProportion(bkPressedTObjectW, 
														 bkPressedTObjectH,
														 mousePoint.x,
														 mousePoint.y,
														 oppositeSidePoint.x,
														 oppositeSidePoint.y);
				temp = TRotatableObjectFrame.getRotatedPoint(temp.x, temp.y, center, tObjectList.pressedTObject.getTheta());
				mx = temp.x;
				my = temp.y;
			}
		}

		/**-----------------------------------
		* ctrl키: 중심점에 대하여서의 크기조절<br>
		------------------------------------*/
		if((modifiers & InputEvent.CTRL_MASK) != 0) {
			// Ctrl resizes about the center: the opposite handle goes to the mouse point mirrored
			// through the original center, e.g. center (100, 100) and mouse (150, 130) put it at
			// (50, 70), and the pressed handle follows below.
			if(!isTAutoShapeLine(tObjectList.pressedTObject)) {
				Point center = tObjectList.selectedTObjects.getTObject(bkPressedTObjectIndex).getCenterPoint();//정중앙점을 구해서
				tObjectList.pressedTObject.resizeTo(mouseState, mx - (mx - center.x) * 2, my - (my - center.y) * 2, getOppositeSideIndex(controlPointIndex));
				/**
				 * 마우스 클릭당시의 중심점을 이용
				 */
				tObjectList.pressedTObject.setOldCenterPoint(center.x, center.y);
			}
		}

		// Pictures also receive the crop-mode flag in their resize call.
		if(isTPicture(tObjectList.pressedTObject)) {
			tObjectList.pressedTObject.resizeTo(mouseState, mx, my, controlPointIndex, isCropMode);
		} else {
			tObjectList.pressedTObject.resizeTo(mouseState, mx, my, controlPointIndex);
		}
	}
	
	/**
	 * 회전 이벤트를 처리<br>
	 * @param mx(int)  current Mouse Pressed Point x
	 * @param my(int)  current Mouse Pressed Point y
	 * @param tObjectList(Vector) 이동할 객체들 리스트 : 실제 객체 or 보여주기에 필요한 카피객체
	 * @param deltaX(int)  current Marked Point x
	 * @param deltaY(int)  current Marked Point y
	 * @param mouseState byte 마우스 상태 (Pressed, Dragged, Moved, Released)
	 */
	protected float actionRotate(int mx, int my, int modifiers, Vector tObjectList, int deltaX, int deltaY, byte mouseState, int controlPointIndex){
		// Returns the angle step that was applied to the objects.
		float deltaAngle = 0f;
		TObjectWrapper pressedTObject = this.tObjectList.pressedTObject;
		int tempX = pressedTObject.convertGakTeamX(mx);
		int tempY = pressedTObject.convertGakTeamY(my);
		//* Shift가 안 눌러져 있는 경우
		if((modifiers & InputEvent.SHIFT_MASK) == 0) {
			// Without shift the step is the angle, seen from the center, between the previous drag
			// point and the current one; tempX - deltaX is where the mouse was one step before.
			deltaAngle = TRotatableObjectFrame.getAngle(	tempX - deltaX,//dragged된 x 포인트
														tempY - deltaY,//dragged된 Y 포인트
														pressedTObject.getCenterPoint().x,
														pressedTObject.getCenterPoint().y,
														tempX,//dragging 후에 mouse Move 후의 x 포인트
														tempY);//dragging 후에 mouse Move 후의 y 포인트
		//* Shift가 눌러져 있는 경우
		} else {
			// With shift the absolute angle from handle 7 to the mouse is snapped to 15 degrees
			// and the current theta is subtracted, so the step lands the object on the snapped
			// angle, e.g. 52 snaps to 45 and with theta 30 the step is 15.
			deltaAngle = TRotatableObjectFrame.getAngle(	
				pressedTObject.getPointOfControlPointIndex(7).x,
				pressedTObject.getPointOfControlPointIndex(7).y,
				pressedTObject.getCenterPoint().x,
				pressedTObject.getCenterPoint().y,
				tempX,//dragging 후에 mouse Move 후의 x 포인트
				tempY);//dragging 후에 mouse Move 후의 y 포인트
			int quotient = (int)(deltaAngle / 15);//나눔의 몫
			int residue = (int)(deltaAngle % 15);//나눔의 나머지
			deltaAngle = (residue < 8) ? 15 * quotient : 15 * (quotient + 1);
			/*--------------------------------------------------------------
			 이전 회전된 값을 이용하여 delta값을 다시 구한다.
			 --------------------------------------------------------------*/
			deltaAngle = deltaAngle - pressedTObject.getTheta();
		}

		for(int i = 0;i < tObjectList.size();i++) {
			TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
			/*------------------------------------------------------------
			1. 회전 가능한 객체만 회전한다.
			2. 그룹하부 객체가 회전되지 않도록 한다.
			 ------------------------------------------------------------*/
			if(tObject.isAvailableRotate() && !tObject.isIncludeGroup()) {
				tObject.rotate(mouseState, deltaAngle);
			}
		}
		return deltaAngle;
	}

	/**
	 * 객체의 이동 이벤트를 처리<br>
	 * @param mx(int)  current Mouse Pressed Point x
	 * @param my(int)  current Mouse Pressed Point y
	 * @param tObjectList(Vector) 이동할 객체들 리스트 : 실제 객체 or 보여주기에 필요한 카피객체
	 * @param deltaX(int)  current Marked Point x
	 * @param deltaY(int)  current Marked Point y
	 * @param mouseState byte 마우스 상태 (Pressed, Dragged, Moved, Released)
	 */
	protected void actionMove(int mx, int my, int modifiers, Vector tObjectList, int deltaX, int deltaY, byte mouseState, int controlPointIndex){
		/*---------------------------------------------------
		 * Shift를 누른 상태에서는 수평 또는 수직으로만 이동한다.
		 ---------------------------------------------------*/
		if((modifiers & InputEvent.SHIFT_MASK) != 0) {
			// Shift locks the move to one axis from the press point: between 45 and 135 or 225 and
			// 315 degrees x stays at the press x, in the other ranges y stays at the press y, and
			// exactly 45, 135, 225 or 315 locks neither.
			float angle = TRotatableObjectFrame.getAngle(	markPressedX + 10,
															markPressedY,
															markPressedX,
															markPressedY,
															mx,
															my);
			if(angle > 45 && angle < 135) {
				mx = markPressedX;
			} else if(angle > 135 && angle < 225) {
				my = markPressedY;
			} else if(angle > 225 && angle < 315) {
				mx = markPressedX;
			} else if(angle > 315 || angle < 45) {
				my = markPressedY;
			}
			// The deltas are recomputed from the locked point: state 1 measures from the last drag
			// mark and advances it, setting isShiftMoving so mouseDragged keeps that mark; state 3
			// measures from the press point.
			switch(mouseState) {
				case 1:
				    deltaX = mx - markDraggedX;
					deltaY = my - markDraggedY;
				    markDraggedX = mx;
					markDraggedY = my;
				
					isShiftMoving = true;
					break;
				case 3:
					deltaX = mx - markPressedX;
					deltaY = my - markPressedY;
					break;
			}
		}
		
		int num = 0;		
		// Grouped members are not moved one by one.
		for(int i = 0;i < tObjectList.size();i++) {
			TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
			if(!tObject.isIncludeGroup()){
				tObject.move(mouseState, deltaX, deltaY);
			}
		}
	}
	
	/**
	 * 객체의 비율변경 이벤트를 처리<br>
	 * @param mx(int)  current Mouse Pressed Point x
	 * @param my(int) current Mouse Pressed Point y
	 * @param tObjectList(Vector) 이동할 객체들 리스트 : 실제 객체 or 보여주기에 필요한 카피객체
	 * @param deltaX(int)  current Marked Point x
	 * @param deltaY(int)  current Marked Point y
	 * @param mouseState byte 마우스 상태 (Pressed, Dragged, Moved, Released)
	 */
	protected void actionChangeProportion(int mx, int my, int modifiers, Vector tObjectList, int deltaX, int deltaY, byte mouseState, int controlPointIndex){
		// Every object in the list gets the proportion-handle update, with the point converted
		// into its own coordinates.
		for(int i = 0;i < tObjectList.size();i++) {
			TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
			tObject.setProportionCP(	mouseState,
										tObject.convertGakTeamX(mx),
										tObject.convertGakTeamY(my),
										controlPointIndex);
		}
	}
	
	/**
	 * Steps around the eight handles; a result above 7 wraps by 8, e.g. 7 + 1 gives 0.
	 */
	private int getSideControlPointIndex(int controlPointIndex, int value){
		int sideCP = controlPointIndex + value;
		if (sideCP > 7) sideCP -= 8;
		else if (sideCP < 0) sideCP = 8 - sideCP;
		
		return sideCP;
	}
	//targetCP의 양 옆 조작점을 비교해서 각도가 작은 쪽의 조작점을 return.
	private int getTargetCPForResize(int targetCP, TObjectWrapper tObject){
		// getAngle is taken from targetCP around the center to each neighbour, and the neighbour
		// with the smaller angle wins; a tie goes to the counterclockwise one.
		int clockwiseCP = -1;
		int counterclockwiseCP = -1;
		
		clockwiseCP = getSideControlPointIndex(targetCP, -1);
		counterclockwiseCP = getSideControlPointIndex(targetCP, 1);
		
		float angle = TRotatableObjectFrame.getAngle(tObject.getPointOfControlPointIndex(targetCP), tObject.getCenterPoint(), tObject.getPointOfControlPointIndex(clockwiseCP));
		if(angle < TRotatableObjectFrame.getAngle(tObject.getPointOfControlPointIndex(targetCP), tObject.getCenterPoint(),  tObject.getPointOfControlPointIndex(counterclockwiseCP))) targetCP = clockwiseCP;
		else targetCP = counterclockwiseCP;
	
		return targetCP;
	}
	
	/**
	 * Multi Selection에 대한 Resizing에 대한 처리<br>
	 */	
	public void resizeTObjects(	float proportionW, float proportionH
								, int modifiers, Vector tObjectList, byte mouseState) {
		// Each other selected object is resized by the pressed object's ratios on the handle that
		// faces the same screen direction, so rotated and flipped objects scale along the matching
		// side.
		int targetW = 0;
		int targetH = 0;
		
		// direction is the screen slot 0 to 7 of the dragged handle after the pressed object's
		// rotation and quadrant are taken into account.
		int direction = getMousePointIndex(controlPointIndex, this.tObjectList.pressedTObject);
		int targetCP = -1;
		for(int i = 0;i < tObjectList.size();i++) {
			TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
			if(tObject.equals(this.tObjectList.pressedTObject) || tObject.isIncludeGroup()) continue;//현재 선택된 Pressed객체와 그룹의 부속객체의 비율변경은 처리 안한다.
			
			// Finds the handle of this object that faces the same direction.
			for(int j = 0; j < 8; j++){
				if(getMousePointIndex(j, tObject) == direction){
					targetCP = j;
					break;
				}
			}//end for
			
			/**
			 * 조작점의 종류가 다를 때 targetCP를 재설정.
			 */
			if(controlPointIndex % 2 != targetCP % 2 && targetCP % 2 != 0){
				// When a corner is dragged but the matching handle here is a side handle, the
				// target becomes the nearer adjacent corner.
				targetCP = getTargetCPForResize(targetCP, tObject);
			}
			
			// The base size comes from selectedTObjects at the same index, so the list being
			// resized must be in selection order, as both the drag copies and the selection itself
			// are.
			TObjectWrapper bkTObject = this.tObjectList.selectedTObjects.getTObject(i);
			targetW = bkTObject.getWidth();
			targetH = bkTObject.getHeight();

			//4개의 꼭지점에 대한 경우의 처리
			if(controlPointIndex % 2 == 0) {
				// Corners scale both sides, e.g. a 100 by 40 object with ratios 1.5 and 0.5
				// becomes 150 by 20.
				targetW = Math.round(bkTObject.getWidth() * proportionW);			
				targetH = Math.round(bkTObject.getHeight() * proportionH);
			} else if(controlPointIndex == 1 || controlPointIndex == 5){
				// Side handles 1 and 5 carry the width ratio and 3 and 7 the height ratio; when
				// the matching handle here lies on the other axis, that ratio is applied to the
				// other dimension.
				if(targetCP == 1 || targetCP == 5){
					targetW = Math.round(bkTObject.getWidth() * proportionW);	
				}else{
					targetH = Math.round(bkTObject.getHeight() * proportionW);
				}
			} else {
				if(targetCP == 3 || targetCP == 7){
					targetH = Math.round(bkTObject.getHeight() * proportionH);
				}else{
					targetW = Math.round(bkTObject.getWidth() * proportionH);
				}
			}//end if
			// For target handles 0 to 2 the x, and for 0, 6 and 7 the y, is placed the absolute
			// new size before handle 4's point, keeping handle 4 in place, e.g. handle 4 at x 300
			// and a new width of 150 give x 150.
			int startX = bkTObject.getX();
			int startY = bkTObject.getY();
			
			//targetW, targetH가 음수일 때의 x좌표, y좌표 값 처리.
			if(targetCP >= 0 && targetCP <= 2) 
				startX = bkTObject.getPointOfControlPointIndex(4).x - Math.abs(targetW);
			if(targetCP == 0 || targetCP == 6 || targetCP == 7) startY = bkTObject.getPointOfControlPointIndex(4).y - Math.abs(targetH);	
			
			tObject.setTObject(startX, startY, targetW, targetH);
		}//for
	}
	
	/**
	 * Maps a handle index to a screen slot by turning it with the object's theta in 45 degree
	 * sectors; an angle exactly on a sector edge such as 22.5 falls to base 0. E.g. theta 50 gives
	 * base 7, so handle 2 becomes slot 1.
	 */
	public int getMousePointIndex(int controlPointIndex, TObjectWrapper tObject){
		int direction = 0;
		double angle = tObject.getTheta();
		
		int baseDirection;
		if(angle > 22.5 && angle < 67.5){
			baseDirection = 7;
		}else if(angle > 67.5 && angle < 112.5){
			baseDirection = 6;
		}else if(angle > 112.5 && angle < 157.5 ){
			baseDirection = 5;
		}else if(angle > 157.5 && angle < 202.5 ){
			baseDirection = 4;
		}else if(angle > 202.5 && angle < 247.5 ){
			baseDirection = 3;
		}else if(angle > 247.5 && angle < 292.5 ){
			baseDirection = 2;
		}else if(angle > 292.5 && angle < 337.5 ){
			baseDirection = 1;
		}else{
			baseDirection = 0;
		}
		
		// For quadrant positions 1 and 3 the order runs backwards: the base shifts by 5 and the
		// handle is subtracted, e.g. theta 0 and handle 2 give 5 + 1 - 2 = 4.
		if(tObject.getQuadPosition() == 1 || tObject.getQuadPosition() == 3){
			baseDirection += 5;
			if(baseDirection >= 8) baseDirection -= 8;
			direction = baseDirection  + 1 - controlPointIndex;
			if(direction < 0) direction = baseDirection + 1 + (8 - controlPointIndex); 
			if(direction >= 8) direction = 0;
		}else{
			direction = baseDirection + controlPointIndex;
			if(direction >= 8) direction -= 8;
		}
		return direction;
	}	
	
	/*---------------------------------------------------------------------------
	객체 그리기
	-----------------------------------------------------------------------------*/				
	/**
	 * 생성된 모든 객체에 대해 그리기를 처리한다.(개별 객체그리기)<br>
	 * :Note
	 *   : g의 AffineTransform값을 백업해 놓고, 각 객체그리기전에 이동시킨다.
	 *     그린 후에 AffineTransform을 원상복귀 시킨다.
	 */	
	public void drawTObjectsAll(Graphics2D g, float zoomRate, int positionX, int positionY) {
		//drawing 객체의 좌표계를 갖춰 놓기위해 백업후 이동->원위치
		AffineTransform bkAT = g.getTransform();
		//좌표 이동
		g.transform(AffineTransform.getTranslateInstance(-positionX, -positionY));
		
		// Objects are painted from index 0 upward, so later entries cover earlier ones; script
		// controls go through drawControl instead.
		for(int i = 0;i < tObjectList.size();i++) {//전체 객체에 대한 출력
			TObjectWrapper tObject = getTObjectByIndex(i);
			if(isTControl(tObject)) {
				drawControl(g, zoomRate, tObject);
				continue;
			}
			tObject.drawTObject(g, zoomRate);
		}
		/**
		 * 단일 선택된 차트는 맨 위에 다시 그린다<br>
		 */
		int size = tObjectList.selectedTObjects.size();
		// A single selected chart is painted a second time so it sits above everything, matching
		// the hit tests that prefer it.
		if(size == 1) {
			TObjectWrapper tObject = tObjectList.selectedTObjects.getTObject(0);
			if(isTChart(tObject)) {
				tObject.drawTObject(g, zoomRate);
			}
		}	
		// Restoring the saved transform leaves the caller's graphics state as it was.
		g.setTransform(bkAT);//백업해놓은 Transform을 이용해 원상 복귀
	}

	
	/**
	 * 생성된 모든 객체중 viewRect 영역 안에 있거나 교차되는 객체만 그린다.<br>
	 * @param g Graphics2D
	 * @param zoomRate float
	 * @param viewRect Rectangle
	 */
	public void drawTObjects(Graphics2D g, float zoomRate, Rectangle viewRect) {
		//drawing 객체의 좌표계를 갖춰 놓기위해 백업후 이동->원위치
		AffineTransform bkAT = g.getTransform();
		//좌표 이동
		g.transform(AffineTransform.getTranslateInstance(-viewRect.x, -viewRect.y));
		
		// Only objects whose rectangle intersects viewRect are painted; the graphics is translated
		// by the view origin so document positions land inside the view.
		for(int i = 0;i < tObjectList.size();i++) {
			//viewRect 영역 안에 들어있거나 교차되는 객체만 뿌려줌.
			TObjectWrapper tObject = getTObjectByIndex(i);
			if(viewRect.intersects(tObject.getRectangle())){
				if(isTControl(tObject)) {
					drawControl(g, zoomRate, tObject);
					continue;
				}
				tObject.drawTObject(g, zoomRate);
			}
		}
		/**
		 * 단일 선택된 차트는 맨 위에 다시 그린다<br>
		 */
		int size = tObjectList.selectedTObjects.size();
		// As in drawTObjectsAll, a single selected chart is painted again on top, here without
		// checking viewRect.
		if(size == 1) {
			TObjectWrapper tObject = tObjectList.selectedTObjects.getTObject(0);
			if(isTChart(tObject)) {
				tObject.drawTObject(g, zoomRate);
			}
		}	
		g.setTransform(bkAT);//백업해놓은 Transform을 이용해 원상 복귀
	}
	
	/*-------------------------------------------------
	 * 선택된 객체에 대한 Control Points를 화면에 draw한다.
	 --------------------------------------------------*/
	/**
	 * 객체 컨트롤 포인트를 그린다<br>
	 * @param g Graphics2D
	 */
	public void drawTObjectControlPointsAll(Graphics2D g, float zoomRate, int positionX, int positionY) {
		//drawing 객체의 좌표계를 갖춰 놓기위해 백업후 이동->원위치
		AffineTransform bkAT = g.getTransform();
		g.transform(AffineTransform.getTranslateInstance(-positionX, -positionY));
	
		// Control points are drawn only for the selection; isEditable is passed through to the
		// selection's drawing.
		tObjectList.selectedTObjects.drawTObjectControlPointsAll(g, zoomRate, isEditable);
		
		g.setTransform(bkAT);//백업해놓은 Transform을 이용해 원상 복귀
	}
	
	public void drawTObjectControlPoints(Graphics2D g, float zoomRate, Rectangle viewRect) {
		//drawing 객체의 좌표계를 갖춰 놓기위해 백업후 이동->원위치
		AffineTransform bkAT = g.getTransform();
		// Unlike drawTObjects, the view origin is zoom-encoded before translating.
		g.transform(AffineTransform.getTranslateInstance(-Zoom.encode(viewRect.x, zoomRate), -Zoom.encode(viewRect.y, zoomRate)));
		
		tObjectList.selectedTObjects.drawTObjectControlPoints(g, zoomRate, viewRect, isEditable);
		
		g.setTransform(bkAT);//백업해놓은 Transform을 이용해 원상 복귀
	}
	
	public void drawTObjectControlPoints(Graphics2D g, float zoomRate, int tx, int ty, Rectangle rect) {
		//drawing 객체의 좌표계를 갖춰 놓기위해 백업후 이동->원위치
		AffineTransform bkAT = g.getTransform();
		// The given origin is zoom-encoded like in the viewRect overload, and rect limits which
		// handles the selection draws.
		g.transform(AffineTransform.getTranslateInstance(-Zoom.encode(tx, zoomRate), -Zoom.encode(ty, zoomRate)));
		
		tObjectList.selectedTObjects.drawTObjectControlPoints(g, zoomRate, rect, isEditable);
		
		g.setTransform(bkAT);//백업해놓은 Transform을 이용해 원상 복귀
	}
	
	protected void drawControl(Graphics2D g, float zoomRate, TObjectWrapper tObject){
		// In design mode every control is painted, otherwise only visible ones; either way it is
		// drawn at the object's own position with no rotation and unit scale, and zoomRate is not
		// used.
		if(getControlsManager().isDesignMode()){
			tObject.drawTObject(g, tObject.getX(), tObject.getY(), 0, 1.0, 1.0);
		}else{
			if(getControl(tObject).isVisible()){
				tObject.drawTObject(g, tObject.getX(), tObject.getY(), 0, 1.0, 1.0);
			}
		}
		
	}

	/*---------------------------------------------------------------------------
	기본 개체 설정
	-----------------------------------------------------------------------------*/			
	/**
	 * 기본개체를 설정한다.
	 * 해당개체의 복사본을 보유하고 있다.
	 */
	public void setDefaultShape(TObjectWrapper defaultTObject){
		this.defaultTObject = defaultTObject.getClone();
	}
	
	/**
	 * 기본개체를 반환한다.
	 */
	public TObjectWrapper getDefaultShape(){
		return this.defaultTObject;
	}

	/*----------------------------------------------------------
	데이터 삽입 관련
	-----------------------------------------------------------*/
	/**
	 * AutoShape 삽입<br>
	 * @param autoShapeType : 도형 타입
	 */	
	public abstract void actionInsertAutoShape(int autoShapeType);
	
	/**
	 * TPicture 삽입
	 * @param imageFileName : Image File Full path
	 */
	public void actionInsertTPicture(String imageFileName){
		// The type is read from the file header, not from the name's extension; an unknown header
		// gives -1.
		byte imageType = getImageType(imageFileName);
		
		actionInsertTPicture(imageFileName, imageType);
	}
	
	/**
	 * Static, so it is shared by all instances; actionInsertTPicture fills it and sets it back to
	 * null once loadImage returns.
	 */
	private static Image image = null;
	
	/**
	 * TPicture 삽입<br>
	 * @param imageFileName : Image File Full path
	 * @param imageType : 이미지 타입
	 */
	public boolean actionInsertTPicture(String imageFileName, byte imageType){
		// Type 4 is decoded with BMPLoader and every other type through TUtil.
		if(imageType == 4){//Window Bmp
			BMPLoader bmpLoader = new BMPLoader(new File(imageFileName));
			if(bmpLoader.isLoaded()){
				image = bmpLoader.getImage();
			}
		}else{
			image = TUtil.getBufferedImageByFile(new File(imageFileName));
		}
		
		// Returns false when nothing could be read, and insert mode is then left unchanged.
		if(image == null) return false;
		loadImage(image, imageFileName, imageType);
		image = null;
		
		if(isTObjectInserting) isTObjectInserting = false;
		return true;
	}
	
	protected abstract void loadImage(Image image, String imageFileFullPath, byte imageType);
	
	/**
	 * TWMF 삽입
	 * @param wmfFileFullPath : WMF File Full path
	 */
	public void actionInsertTWMF(String wmfFileFullPath){
		File file = new File(wmfFileFullPath);
		try{
			// IO failures while loading are swallowed; insert mode ends either way.
			loadWMF(file);
		}catch(IOException e){
		}
	
		if(isTObjectInserting) isTObjectInserting = false;
	}

	public abstract void loadWMF(File wmfFile) throws IOException;

	/*---------------------------------------------------------
	 * 특별한 모드에 대한 처리(투명색 추출 모드 처리 등)
	 ---------------------------------------------------------*/
	public void setTransparentColorMode(boolean isTransparentColorMode){
		this.isTransparentColorMode = isTransparentColorMode;
	}

	public boolean isTransparentColorMode(){
		return this.isTransparentColorMode;
	}

	public void setCropMode(boolean isCropMode){
		this.isCropMode = isCropMode;
	}

	public boolean isCropMode(){
		return this.isCropMode;
	}
	
	/*---------------------------------------------------------
	 * 객체 타입 확인
	 ---------------------------------------------------------*/
	public static boolean isTAutoShape(TObjectWrapper tObject){
		// Type ranges: 1000 to 1999 are auto shapes and 6000 to 6999 script controls; the other
		// kinds are single constants.
		if(tObject.getTObjectType() >= 1000 &&
		tObject.getTObjectType() < 2000) return true;
		return false;
	}

	public static boolean isTPicture(TObjectWrapper tObject){
		if(tObject.getTObjectType() == TObjectStaticValues.TPICTURE) return true;
		return false;
	}
	
	public static boolean isTChart(TObjectWrapper tObject){
		if(tObject == null) return false;
		if(tObject.getTObjectType() == TObjectStaticValues.TCHART) return true;
		return false;
	}

	public static boolean isTGroup(TObjectWrapper tObject){
		if(tObject.getTObjectType() == TObjectStaticValues.TGROUP) return true;
		return false;
	}

	public static boolean isTControl(TObjectWrapper tObject) {
		if(tObject.getTObjectType() >= 6000 &&
		tObject.getTObjectType() < 7000) return true;
		return false;
	}
	
	public static boolean isTWMF(TObjectWrapper tObject) {
		if(tObject.getTObjectType() == TObjectStaticValues.TWMF) return true;
		return false;
	}	
	
	public static boolean isTTextBox(TObjectWrapper tObject) {
		if(tObject.getTObjectType() == TObjectStaticValues.TTEXTBOX) return true;
		return false;
	}

	public static boolean isTTable(TObjectWrapper tObject) {
		if(tObject.getTObjectType() == TObjectStaticValues.TTABLE) return true;
		return false;
	}
	
	public static boolean isTCaption(TObjectWrapper tObject) {
		if(tObject.getTObjectType() == TObjectStaticValues.TCAPTION) return true;
		return false;
	}	

	public void clear(){
	    // Resets the document to empty: selection, pressed references and all objects, plus every
	    // mode flag and the handle index. The clipboard and the controls manager are left as they
	    // are.
	    if(isEditable) {
			stopEditing();
			isEditable = false;
		}
		
		if(tObjectList != null){
			tObjectList.selectedTObjects.removeAllElements();
			tObjectList.pressedTObject = null;
			tObjectList.backupPressedTObject = null;
			tObjectList.removeAllElements();
		}
		insertTObject = null;
		if(moveTObjects != null) moveTObjects.removeAllElements();
		defaultTObject = null;
		
		isTObjectInserting = false;
		isTransparentColorMode = false;
		isCropMode  = false;
		controlPointIndex = -1;
	}//fin clear();
	
	/**
	 * AutoShape를 타입에 맞게 생성해서 반환(디폴트 모양을 가진)
	 * @param shapeType
	 * @return TAutoShape
	 */
	public static TAutoShape createTAutoShape(int shapeType) {
		// Returns null for any type that has no case. A few types reuse another shape class and
		// overwrite shapeType afterwards, e.g. Process builds a rectangle typed 1400 and Connector
		// an oval typed 1412.
		TAutoShape tAutoShape = null;
		
		switch(shapeType) {
			case TObjectStaticValues.Line:		tAutoShape = new TAutoLine();
				break;
			case TObjectStaticValues.Arrow:		tAutoShape = new TAutoArrow(5); 
				break;
			case TObjectStaticValues.DoubleArrow:		tAutoShape = new TAutoDoubleArrow();
				break;
			case TObjectStaticValues.Curve:		tAutoShape = new TAutoCurve();
				break;
			case TObjectStaticValues.Freeform:		tAutoShape = new TAutoFreeform();
				break;
			case TObjectStaticValues.Scribble:		tAutoShape = new TAutoScribble();
				break;

			case TObjectStaticValues.Rectangle:		tAutoShape = new TAutoRectangle(4);
				break;
			case TObjectStaticValues.Parallelogram:		tAutoShape = new TAutoParallelogram();
				break;
			case TObjectStaticValues.Trapezoid:		tAutoShape = new TAutoTrapezoid();
				break;
			case TObjectStaticValues.Diamond:		tAutoShape = new TAutoDiamond();
				break;
			case TObjectStaticValues.RoundedRectangle:		tAutoShape = new TAutoRoundedRectangle(16, 1); 
				break;
			case TObjectStaticValues.Hexagon:		tAutoShape = new TAutoHexagon();
				break;
			case TObjectStaticValues.IsoscelesTriangle:		tAutoShape = new TAutoIsoscelesTriangle();
				break;
			case TObjectStaticValues.RightTriangle:		tAutoShape = new TAutoRightTriangle();
				break;
			case TObjectStaticValues.Oval:		tAutoShape = new TAutoOval(12, 0);
				break;

			case TObjectStaticValues.Octagon:		tAutoShape = new TAutoOctagon();
				break;
			case TObjectStaticValues.Cross:		tAutoShape = new TAutoCross();
				break;
			case TObjectStaticValues.RegularPentagon:		tAutoShape = new TAutoRegularPentagon();
				break;

			case TObjectStaticValues.Can:		tAutoShape = new TAutoCan();
				break; 
			case TObjectStaticValues.Cube:		tAutoShape = new TAutoCube();
				break;
			case TObjectStaticValues.Bevel:		tAutoShape = new TAutoBevel();
				break;
			case TObjectStaticValues.FoldedCorner:		tAutoShape = new TAutoFoldedCorner();
				break;
			case TObjectStaticValues.SmileyFace:		tAutoShape = new TAutoSmileyFace();
				break;
			case TObjectStaticValues.Donut:		tAutoShape = new TAutoDonut(24, 1);
				break;
			case TObjectStaticValues.NoSimbol:		tAutoShape = new TAutoNoSimbol();
				break;

			case TObjectStaticValues.Heart:		tAutoShape = new TAutoHeart();
				break;
			case TObjectStaticValues.LightningBolt:		tAutoShape = new TAutoLightningBolt();
				break;
			case TObjectStaticValues.Sun:		tAutoShape = new TAutoSun();
				break;
			case TObjectStaticValues.Moon:		tAutoShape = new TAutoMoon();
				break;

			case TObjectStaticValues.DoubleBracket:		tAutoShape = new TAutoDoubleBracket();
				break;
			case TObjectStaticValues.DoubleBrace:		tAutoShape = new TAutoDoubleBrace();
				break;
			case TObjectStaticValues.Plaque:		tAutoShape = new TAutoPlaque();
				break;
			case TObjectStaticValues.LeftBracket:		tAutoShape = new TAutoLeftBracket();
				break;
			case TObjectStaticValues.RightBracket:		tAutoShape = new TAutoRightBracket();
				break;
			case TObjectStaticValues.LeftBrace:		tAutoShape = new TAutoLeftBrace();
				break;
			case TObjectStaticValues.RightBrace:		tAutoShape = new TAutoRightBrace();
				break;
				
			case TObjectStaticValues.RightArrow:		tAutoShape = new TAutoRightArrow();
				break;		
			case TObjectStaticValues.LeftArrow:		tAutoShape = new TAutoLeftArrow();
				break;		
			case TObjectStaticValues.UpArrow:		tAutoShape = new TAutoUpArrow();
				break;		
			case TObjectStaticValues.DownArrow:		tAutoShape = new TAutoDownArrow();
				break;		
			case TObjectStaticValues.LeftRightArrow:		tAutoShape = new TAutoLeftRightArrow();
				break;		
			case TObjectStaticValues.UpDownArrow:		tAutoShape = new TAutoUpDownArrow();
				break;		
			case TObjectStaticValues.QuadArrow:		tAutoShape = new TAutoQuadArrow();
				break;		
			case TObjectStaticValues.LeftRightUpArrow:		tAutoShape = new TAutoLeftRightUpArrow();
				break;		
			case TObjectStaticValues.BentArrow:		tAutoShape = new TAutoBentArrow();
				break;		
			case TObjectStaticValues.UTernArrow:		tAutoShape = new TAutoUTernArrow();
				break;		
			case TObjectStaticValues.LeftUpArrow:		tAutoShape = new TAutoLeftUpArrow();
				break;		
			case TObjectStaticValues.BentUpArrow:		tAutoShape = new TAutoBentUpArrow();
				break;		
			case TObjectStaticValues.CurvedRightArrow:		tAutoShape = new TAutoCurvedRightArrow();
				break;		
			case TObjectStaticValues.CurvedLeftArrow:		tAutoShape = new TAutoCurvedLeftArrow();
				break;		
			case TObjectStaticValues.CurvedUpArrow:		tAutoShape = new TAutoCurvedUpArrow();
				break;		
			case TObjectStaticValues.CurvedDownArrow:		tAutoShape = new TAutoCurvedDownArrow();
				break;		
			case TObjectStaticValues.StripedRightArrow:		tAutoShape = new TAutoStripedRightArrow();
				break;		
			case TObjectStaticValues.NotchedRightArrow:		tAutoShape = new TAutoNotchedRightArrow();
				break;		
			case TObjectStaticValues.Pentagon:		tAutoShape = new TAutoPentagon();
				break;		
			case TObjectStaticValues.Chevron:		tAutoShape = new TAutoChevron();
				break;		
			case TObjectStaticValues.RightArrowCallout:		tAutoShape = new TAutoRightArrowCallout();
				break;		
			case TObjectStaticValues.LeftArrowCallout:		tAutoShape = new TAutoLeftArrowCallout();
				break;		
			case TObjectStaticValues.UpArrowCallout:		tAutoShape = new TAutoUpArrowCallout();
				break;		
			case TObjectStaticValues.DownArrowCallout:		tAutoShape = new TAutoDownArrowCallout();
				break;		
			case TObjectStaticValues.LeftRightArrowCallout:		tAutoShape = new TAutoLeftRightArrowCallout();
				break;		
			case TObjectStaticValues.UpDownArrowCallout:		tAutoShape = new TAutoUpDownArrowCallout();
				break;		
			case TObjectStaticValues.QuadArrowCallout:		tAutoShape = new TAutoQuadArrowCallout();
				break;		
			case TObjectStaticValues.CircularArrow:		tAutoShape = new TAutoCircularArrow();
				break;		

			case TObjectStaticValues.Process:		tAutoShape = new TAutoRectangle(4);
				tAutoShape.shapeType = 1400;
				break;		
			case TObjectStaticValues.AlternateProcess:		tAutoShape = new TAutoRoundedRectangle(16, 1);
				tAutoShape.shapeType = 1401;
				break;		
			case TObjectStaticValues.Decision:		tAutoShape = new TAutoDiamond();
				break;		
			case TObjectStaticValues.Data:		tAutoShape = new TAutoData();
				break;		
			case TObjectStaticValues.PredefinedProcess:		tAutoShape = new TAutoPredefinedProcess();
				break;		
			case TObjectStaticValues.InternalStorage:		tAutoShape = new TAutoInternalStorage();
				break;		
			case TObjectStaticValues.Document:		tAutoShape = new TAutoDocument();
				break;		
			case TObjectStaticValues.MultiDocument:		tAutoShape = new TAutoMultiDocument();
				break;		
			case TObjectStaticValues.Terminator:		tAutoShape = new TAutoTerminator(14, 0);
				break;		
			case TObjectStaticValues.Preparation:		tAutoShape = new TAutoPreparation();
				break;		
			case TObjectStaticValues.ManualInput:		tAutoShape = new TAutoManualInput();
				break;		
			case TObjectStaticValues.ManualOperation:		tAutoShape = new TAutoManualOperation();
				break;		
			case TObjectStaticValues.Connector:		tAutoShape = new TAutoOval(12, 0);
				tAutoShape.shapeType = 1412;
				break;		
			case TObjectStaticValues.OffPageConnector:		tAutoShape = new TAutoOffPageConnector();
				break;		
			case TObjectStaticValues.Card:		tAutoShape = new TAutoCard();
				break;		
			case TObjectStaticValues.PunchedTape:		tAutoShape = new TAutoPunchedTape();
				break;		
			case TObjectStaticValues.SummingJunction:		tAutoShape = new TAutoSummingJunction();
				break;		
			case TObjectStaticValues.Or:		tAutoShape = new TAutoOr();
				break;		
			case TObjectStaticValues.Collate:		tAutoShape = new TAutoCollate();
				break;		
			case TObjectStaticValues.Sort:		tAutoShape = new TAutoSort();
				break;		
			case TObjectStaticValues.Extract:		tAutoShape = new TAutoExtract();
				break;		
			case TObjectStaticValues.Merge:		tAutoShape = new TAutoMerge();
				break;		
			case TObjectStaticValues.StoredData:		tAutoShape = new TAutoStoredData();
				break;		
			case TObjectStaticValues.Delay:		tAutoShape = new TAutoDelay();
				break;		
			case TObjectStaticValues.SequentialAccessStorage:		tAutoShape = new TAutoSequentialAccessStorage();
				break;		
			case TObjectStaticValues.MagneticDisk:		tAutoShape = new TAutoMagneticDisk((short)0);
				break;		
			case TObjectStaticValues.DirectAccessStorage:		tAutoShape = new TAutoDirectAccessStorage();
				break;		
			case TObjectStaticValues.Display:		tAutoShape = new TAutoDisplay();
				break;		

			case TObjectStaticValues.Explosion1:		tAutoShape = new TAutoExplosion1();
				break;		
			case TObjectStaticValues.Explosion2:		tAutoShape = new TAutoExplosion2();
				break;		
			case TObjectStaticValues.PointStar4:		tAutoShape = new TAuto4PointStar();
				break;
			case TObjectStaticValues.PointStar5:		tAutoShape = new TAuto5PointStar();
				break;
			case TObjectStaticValues.PointStar8:		tAutoShape = new TAuto8PointStar();
				break;
			case TObjectStaticValues.PointStar16:		tAutoShape = new TAuto16PointStar();
				break;
			case TObjectStaticValues.PointStar24:		tAutoShape = new TAuto24PointStar();
				break;
			case TObjectStaticValues.PointStar32:		tAutoShape = new TAuto32PointStar();
				break;
			case TObjectStaticValues.UpRibbon:		tAutoShape = new TAutoUpRibbon();
				break;
			case TObjectStaticValues.DownRibbon:		tAutoShape = new TAutoDownRibbon();
				break;
			case TObjectStaticValues.CurvedUpRibbon:		tAutoShape = new TAutoCurvedUpRibbon();
				break;
			case TObjectStaticValues.CurvedDownRibbon:		tAutoShape = new TAutoCurvedDownRibbon();
				break;
			case TObjectStaticValues.VerticalScroll:		tAutoShape = new TAutoVerticalScroll();
				break;
			case TObjectStaticValues.HorizontalScroll:		tAutoShape = new TAutoHorizontalScroll();
				break;
			case TObjectStaticValues.Wave:		tAutoShape = new TAutoWave();
				break;
			case TObjectStaticValues.DoubleWave:		tAutoShape = new TAutoDoubleWave();
				break;
				
			case TObjectStaticValues.RectangularCallout:		tAutoShape = new TAutoRectangularCallout();
				break;
			case TObjectStaticValues.RoundedRectangularCallout:		tAutoShape = new TAutoRoundedRectangularCallout();
				break;
			case TObjectStaticValues.OvalCallout:		tAutoShape = new TAutoOvalCallout();
				break;
			case TObjectStaticValues.CloudCallout:		tAutoShape = new TAutoCloudCallout();
				break;
			case TObjectStaticValues.LineCallout1:		tAutoShape = new TAutoLineCallout1();
				break;
			case TObjectStaticValues.LineCallout2:		tAutoShape = new TAutoLineCallout2();
				break;
			case TObjectStaticValues.LineCallout3:		tAutoShape = new TAutoLineCallout3();
				break;
			case TObjectStaticValues.LineCallout4:		tAutoShape = new TAutoLineCallout4();
				break;
			// The accent-bar variant of callout 1 reuses the no-border class with shapeType 1608,
			// and the border-and-accent variant below reuses LineCallout1 with 1616.
			case TObjectStaticValues.LineCallout1AccentBar:		tAutoShape = new TAutoLineCallout1NoBorder(6, 2);
				tAutoShape.shapeType = 1608;
				break;
			case TObjectStaticValues.LineCallout2AccentBar:		tAutoShape = new TAutoLineCallout2AccentBar();
				break;
			case TObjectStaticValues.LineCallout3AccentBar:		tAutoShape = new TAutoLineCallout3AccentBar();
				break;
			case TObjectStaticValues.LineCallout4AccentBar:		tAutoShape = new TAutoLineCallout4AccentBar();
				break;
			case TObjectStaticValues.LineCallout1NoBorder:		tAutoShape = new TAutoLineCallout1NoBorder(6, 2);
				break;
			case TObjectStaticValues.LineCallout2NoBorder:		tAutoShape = new TAutoLineCallout2NoBorder(6, 2);
				break;
			case TObjectStaticValues.LineCallout3NoBorder:		tAutoShape = new TAutoLineCallout3NoBorder(8, 4);
				break;
			case TObjectStaticValues.LineCallout4NoBorder:		tAutoShape = new TAutoLineCallout4NoBorder(10, 6);
				break;
			case TObjectStaticValues.LineCallout1BorderAndAccentBar:		tAutoShape = new TAutoLineCallout1();
				tAutoShape.shapeType = 1616;
				break;
			case TObjectStaticValues.LineCallout2BorderAndAccentBar:		tAutoShape = new TAutoLineCallout2BorderAndAccentBar();
				break;
			case TObjectStaticValues.LineCallout3BorderAndAccentBar:		tAutoShape = new TAutoLineCallout3BorderAndAccentBar();
				break;
			case TObjectStaticValues.LineCallout4BorderAndAccentBar:		tAutoShape = new TAutoLineCallout4BorderAndAccentBar();
				break;
		}

		return tAutoShape;
	}

	/*---------------------------------------------------------
    * 선택된 객체의 일괄적 처리를 위한 메소드(Edit)
    ---------------------------------------------------------*/
	public void deleteSelectedTObjects(){
		deleteTObjects(tObjectList.selectedTObjects);
	}
	
	public void deleteTObjects(Vector tObjectList) {
		// Empty lists are ignored. The list is copied to an array first because removeTObject
		// removes entries from selectedTObjects, which is usually the list being walked.
		if(tObjectList.size() == 0) return;
		
		Object[] arrayOfTObject = tObjectList.toArray();
		for(int i = 0;i < arrayOfTObject.length;i++) {
			TObjectWrapper tObject = (TObjectWrapper)arrayOfTObject[i]; 
			// An object that still remembers a group but is no longer flagged as included, as
			// ungrouping leaves it, is also dropped from that group's member list, so renewGroup
			// will not bring it back.
			if(tObject.getGroup() != null){
				/*-----------------------------------------------------------
				 * 그룹에서 분리된 객체는 이전 그룹의 목록에서도 제거한다.
				 -----------------------------------------------------------*/
				if(!tObject.isIncludeGroup()) getTGroup(tObject.getGroup()).tObjectList.remove(tObject);
			}
			// deleteTChartWrapper is a hook that does nothing in this class.
			if(isTChart(tObject)) {//차트 선택시 deleteTObjects처리
				deleteTChartWrapper(tObject);
			}
			removeTObject(tObject);
		}
		// Pressed references are cleared because they may point at removed objects.
		this.tObjectList.pressedTObject = null;
		this.tObjectList.backupPressedTObject = null;
	}
	
	public void actionNoFill(){
		actionNoFill(tObjectList.selectedTObjects);
	}

	public void actionNoFill(Vector tObjectList) {
		for(int i = 0;i < tObjectList.size();i++) {
			TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
			// Effect 0 is the same value setPropertiesByDefaultTObject uses to turn fill off.
			tObject.setEffects((byte)0);
		}
	}

	public void actionNoLine(){
		actionNoLine(tObjectList.selectedTObjects);
	}

	public void actionNoLine(Vector tObjectList) {
		for(int i = 0;i < tObjectList.size();i++) {
			TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
			tObject.setLineEffects((byte)0);
		}
	}
	
	public void action2DFillColor(Color fillColor){
		action2DFillColor(tObjectList.selectedTObjects, fillColor);
	}

	/** 
	* Fill Color 지정<br>
	* @param fillColor
	*/
	public void action2DFillColor(Vector tObjectList, Color fillColor){
		for(int i = 0; i < tObjectList.size(); i++) {
			// 선택되어진 객체 획득
			TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);

			// Setting a fill color also sets the fill effect to 1, so a shape that had no fill
			// gets one.
			tObject.setFillBackColor(fillColor);
			tObject.setEffects((byte)1);
		}
	}

	public void actionLineColor(Color lineColor){
		actionLineColor(tObjectList.selectedTObjects, lineColor);
	}

	/** 
	* Line Color 지정<br>
	* @param lineColor
	*/
	public void actionLineColor(Vector tObjectList, Color lineColor){
		for(int i = 0; i < tObjectList.size(); i++) {
			// 선택되어진 객체 획득
			TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);

			// The line effect is set to 1 along with the color, so a shape without a line gets
			// one.
			tObject.setLineEffects((byte)1);
			tObject.setLineBackColor(lineColor);
		}
	}
	
	
	public void actionLineStyle(float lineStyleValue){
		actionLineStyle(tObjectList.selectedTObjects, lineStyleValue);
	}

	/** 
	* Line Style(굵기) 지정<br>
	* @param lineStyleValue
	*/
	public void actionLineStyle(Vector tObjectList, float lineStyleValue){
		for(int i = 0; i < tObjectList.size(); i++) {
			// 선택되어진 객체 획득
			TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);

			/**
			 * 해당 객체의 Line Effect가 none인 상태인경우
			 * 선을 그릴 수 없으므로 선 효과를 설정한다.
			 */
			tObject.setLineWidth(lineStyleValue);
			if(tObject.getLineEffects() == 0)
				tObject.setLineEffects((byte)1);
		}
	}	

	public void actionDashStyle(byte dashStyle){
		actionDashStyle(tObjectList.selectedTObjects, dashStyle);
	}

	/** 
	* Dash Style(선스타일) 지정<br>
	* @param dashStyle
	*/
	public void actionDashStyle(Vector tObjectList, byte dashStyle){
		for(int i = 0; i < tObjectList.size(); i++) {

			// 선택되어진 객체 획득
			TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);

			/**
			 * 해당 객체의 Line Effect가 none인 상태인경우
			 * 선을 그릴 수 없으므로 선 효과를 설정한다.
			 */
			tObject.setDashStyle(dashStyle);
			if(tObject.getLineEffects() == 0)
				tObject.setLineEffects((byte)1);
		}
	}

	
	/** 
	* Rotate(L90) Action<br>
	*/
	public void actionRotateLeft(){
		actionRotateLeftRight(tObjectList.selectedTObjects, true);
	}
	
	/** 
	* Rotate(R90) Action<br>
	*/
	public void actionRotateRight(){
		actionRotateLeftRight(tObjectList.selectedTObjects, false);
	}	

	/**
	 * 왼쪽 회전, 오른쪽 회전(중심점 중심회전)
	 * @param tObjectList 회전할 객체 리스트
	 * @param isRotateLeft 왼쪽 회전 여부
	 */
	public void actionRotateLeftRight(Vector tObjectList, boolean isRotateLeft) {
		float deltaAngle = 90f;
		// Left is -90 degrees. The turn is applied in a single step with state 3, the same state
		// the one-shot moves in this class use.
		if(isRotateLeft) deltaAngle = -deltaAngle;
		
		for(int i = 0;i < tObjectList.size();i++) {
			TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
			if(tObject.isAvailableRotate() &&  !tObject.isIncludeGroup()){
			tObject.rotate((byte)3, deltaAngle);//회전 90도
			}
		}
	}	
	
	/*---------------------------------------------------------------------
	Wrapping정보를 객체에 입력하기 위한 부분
	----------------------------------------------------------------------*/
	public void setObjectsInTObjectWrapper(TObjectWrapper tObject){
	}

	/** 
	* 3D On<br>
	*/
	public void action3DOn(){
		action3DOn(tObjectList.selectedTObjects);
	}

	public void action3DOn(Vector tObjectList) {
		for(int i = 0; i < tObjectList.size(); i++) {
			TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
			// Only auto shapes that report 3D support are changed; action3DOff, by contrast, is
			// sent to every object in its list.
			if(isTAutoShape(tObject) && tObject.isAvailable3D())
				tObject.make3D(true);
		}
	}

	public void action3DOff(){
		action3DOff(tObjectList.selectedTObjects);
	}	

	/** 
	* 3D OFF<br>
	*/
	public void action3DOff(Vector tObjectList){
		for(int i = 0; i < tObjectList.size(); i++) {
			TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
			tObject.action3DOff();
		}
	}	

	public void action3DDepth(int depth){
		action3DDepth(tObjectList.selectedTObjects, depth);
	}
	
	/** 
	* Depth(깊이) 값을 지정<br>
	*/
	public void action3DDepth(Vector tObjectList, int depth){
		for(int i = 0; i < tObjectList.size(); i++) {
			TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
			if(isTAutoShape(tObject) && tObject.isAvailable3D()){
				tObject.setDepth(depth);
				tObject.make3D(true);
			}
		}
	}

	public void action3DFillColor(Color fillColor){
		action3DFillColor(tObjectList.selectedTObjects, fillColor);
	}

	/** 
	* Depth(깊이) 색상을 지정<br>
	*/
	public void action3DFillColor(Vector tObjectList, Color fillColor){
		for(int i = 0; i < tObjectList.size(); i++) {
			TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
			if(isTAutoShape(tObject) && tObject.isAvailable3D()){
				tObject.setColor3D(fillColor);
				tObject.make3D(true);
			}
		}
	}	

	public void action3DMoreColor(Vector tObjectList) {
		for(int i = 0; i < tObjectList.size(); i++) {
			TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
			if(isTAutoShape(tObject) && tObject.isAvailable3D()){
				tObject.make3D(true);
			}
		}
	}	

	public void action3DLighting(int lightingType){
		action3DLighting(tObjectList.selectedTObjects, lightingType);
	}
	
	/** 
	* 라이팅 설정<br>
	*/
	public void action3DLighting(Vector tObjectList, int lightingType) {
		for(int i = 0; i < tObjectList.size(); i++) {
			TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
			if(isTAutoShape(tObject) && tObject.isAvailable3D()){
				tObject.setSunDirection(lightingType);
				tObject.make3D(true);
			}
		}
	}

	public void action3DSurface(int surfaceIndex){
		action3DSurface(tObjectList.selectedTObjects, surfaceIndex);
	}

	public void action3DSurface(Vector tObjectList, int surfaceIndex) {
		for(int i = 0; i < tObjectList.size(); i++) {
			TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
			if(isTAutoShape(tObject) && tObject.isAvailable3D()){
				tObject.setSurface3D(surfaceIndex);
				// Surface 0 rebuilds with make3D(true) and 1 with make3D(false); any other index
				// only stores the value.
				if(surfaceIndex == 0) {
					tObject.make3D(true);
				} else if(surfaceIndex == 1) {
					tObject.make3D(false);
				}
			}
		}
	}
	
	/** 
	* Tilt(기울이기) 설정<br>
	*/
	public static boolean set3DTiltNCheckLimit(Vector tObjectList, int direction, float transGap) {
		// Counts the 3D-capable objects whose tilt was refused and returns false only when that
		// count equals the list size, e.g. three 3D shapes all refusing give false, while two
		// refusals among three objects give true.
		int limit = 0;
		boolean isTilt = true;
		for(int i = 0; i < tObjectList.size(); i++) {
			TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
			if(isTAutoShape(tObject) && tObject.isAvailable3D()) {
				if(!tObject.actionThreeDTilt(direction, transGap)) limit++;
				//전체 틸트가 안될때만 false를 리턴한다.
				if(limit == tObjectList.size())isTilt = false;
			}
		}
		return isTilt;
	}
	
	/** 
	* 3D Tilt Down/UP/Left/Right<br>
	*/	
	public void action3DTiltDown() {
		action3DTilt(tObjectList.selectedTObjects, 0);
	}
	
	public void action3DTiltUp() {
		action3DTilt(tObjectList.selectedTObjects, 1);
	}		
	
	public void action3DTiltLeft() {
		action3DTilt(tObjectList.selectedTObjects, 2);
	}
	
	public void action3DTiltRight() {
		action3DTilt(tObjectList.selectedTObjects, 3);
	}
	
	public void action3DTilt(int tiltDirection){
		action3DTilt(tObjectList.selectedTObjects, tiltDirection);
	}

	/** 
	* 3D 데이터 Tilt를 한다.<br>
	*/	
	public void action3DTilt(Vector tObjectList, int tiltDirection){
		// Down and right tilt by -0.1, up and left by +0.1; any other direction does nothing.
		switch(tiltDirection) {
			case 0 : 
				set3DTiltNCheckLimit(tObjectList, tiltDirection, -0.1f);
				break;
			case 1 : 
				set3DTiltNCheckLimit(tObjectList, tiltDirection, 0.1f);
				break;
			case 2 : 
				set3DTiltNCheckLimit(tObjectList, tiltDirection, 0.1f);
				break;
			case 3 : 
				set3DTiltNCheckLimit(tObjectList, tiltDirection, -0.1f);
		}		
	}	

	public void actionFlipHorizontal(){
		actionFlipHorizontal(tObjectList.selectedTObjects);
	}

	public void actionFlipHorizontal(Vector tObjectList) {
		for(int i = 0; i < tObjectList.size(); i++) {
			TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
			if(tObject.isIncludeGroup()) continue;
			tObject.FlipHorizontal();
		}
	}	

	public void actionFlipVertical() {
		actionFlipVertical(tObjectList.selectedTObjects);
	}

	public void actionFlipVertical(Vector tObjectList) {
		for(int i = 0; i < tObjectList.size(); i++) {
			TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
			if(tObject.isIncludeGroup()) continue;
			tObject.FlipVertical();
		}
	}
	
	/** 
	* 선택된 객체를 기본 객체로 설정<br>
	*/
	public void actionDefaultTObject() {
		// Takes the first entry of selectedTObjects as the new default.
		if(tObjectList.selectedTObjects.size() == 0) return;
		actionDefalutTObject(tObjectList.selectedTObjects.getTObject(0));
	}
	
	public void actionDefalutTObject(TObjectWrapper defaultTObject){
		this.defaultTObject = defaultTObject.getClone();
	}
	
	public TObjectWrapper getDefaultTObject(){
		return defaultTObject;
	}
	
	/** 
	 * Grouping처리를 담당<br>
	 */
	public void actionGroup(){
		actionGroup(false, null);
	}
	
	/**
	 * ReGrouping처리시에는 isReGroup에 true, TObjectWrapper에 기존의 TGroup객체를 담아서 넘겨준다.
	 */
	public void actionGroup(boolean isReGroup, TObjectWrapper tObjectWrapper){
		// Works on a snapshot array so moving entries in the live list does not disturb the walk.
		// From the top, the first selected object fixes lastIndex and each further one is moved
		// just below the others, e.g. selected objects at 1, 4 and 6 end up at 4, 5 and 6 in the
		// same order.
		Object[] arrayOfTObject = tObjectList.toArray();
		int lastIndex = -1;	//TGroup객체가 들어갈 index값
		
		//그룹될 객체들을 마지막 선택 객체 앞으로 모은다.
		int count = 0;
		for(int i = arrayOfTObject.length - 1;i >= 0;i--) {
			TObjectWrapper tObject = (TObjectWrapper)arrayOfTObject[i];
			if(tObject.isSelected()) {
				if(lastIndex == -1){
					lastIndex = i;	//제일 마지막 객체의 index값을 저장한다.
				}else{
					count++;
					tObjectList.remove(tObject);
					tObjectList.insertElementAt(tObject, lastIndex - count);
				}
			}
		}//for
		
		//그룹객체로 속해진 객체들의 목록을 tempList에 저장한다.
		Vector tempList = new Vector();
		// Members are the selected top-level objects; members of nested groups stay inside their
		// own group.
		for(int i = 0;i < tObjectList.size();i++) {
			if(getTObjectByIndex(i).isSelected() && !getTObjectByIndex(i).isIncludeGroup())
				tempList.add(getTObjectByIndex(i));
		}

		//그룹객체(TGroup)를 생성한다.
		if(isReGroup){
			// Regrouping reuses the old group object with the new member list; otherwise the
			// subclass builds a new wrapper.
			TGroup tGroup = getTGroup(tObjectWrapper);	//기존의 TGroup객체
			tGroup.tObjectList = tempList;
			tGroup.initGroup();
		}else{
			tObjectWrapper = createTGroupWrapper(tempList);
		}
		
		setIncludeGroupOfTGroupElement(tObjectWrapper);
		
		//TGroup객체를 TObjectList에 저장 한다.
		tObjectList.selectedTObjects.add(tObjectWrapper);
		// The group is added to the selection and inserted directly above the topmost member, e.g.
		// members at 4 to 6 put it at 7.
		insertTObjectList(lastIndex + 1, tObjectWrapper);
	}
	
	/** 
	 * 그룹에 속하는 객체들에 소속 그룹을 설정한다.<br>
	 */
	protected void setIncludeGroupOfTGroupElement(TObjectWrapper tObjectWrapper){
		// Only direct members are linked to this group; copyTGroup's recursion links the deeper
		// levels of a copy.
		TGroup tGroup = getTGroup(tObjectWrapper);
		
		for(int i = 0;i < tGroup.tObjectList.size();i++) {
			TObjectWrapper tObject = (TObjectWrapper)tGroup.tObjectList.elementAt(i);
			tObject.setGroup(tObjectWrapper);
			tObject.setIncludeGroup(true);
		}
	}
	
	/**
	 * TGroupWrapper를 생성한다.
	 * @param tObjectVector 그룹에 속할 객체 리스트
	 * @return TObjectWrapper
	 */
	protected abstract TObjectWrapper createTGroupWrapper(Vector tObjectVector);

	/**
	* TObjects 그룹 해제<br>
	*/
	public void actionUnGroup() {
		actionUnGroup(tObjectList.selectedTObjects);
	}

	public void actionUnGroup(Vector tObjectList) {
		// Only top-level groups are dissolved: their members lose the included flag but keep their
		// group reference, which deleteTObjects and actionReGroup rely on, and the group object
		// leaves both the selection and the document.
		Object[] arrayOfTObject = tObjectList.toArray();
		for(int i = 0;i < arrayOfTObject.length;i++) {
			TObjectWrapper tObject = (TObjectWrapper)arrayOfTObject[i];
			
			//Group이 아닌경우엔 처리하지 않게함.
			if(!isTGroup(tObject) || tObject.isIncludeGroup()) continue;
			
			TGroup tGroup = getTGroup(tObject);
			for(int j = 0;j < tGroup.tObjectList.size();j++) {
				tGroup.getTObjectByIndex(j).setIncludeGroup(false);
			}
			/*----------------------------------------------------------------
			* group객체를 remove시켜야 Element객체의 Control Point가 표시됨
			*---------------------------------------------------------------*/
			this.tObjectList.selectedTObjects.remove(tObject);
			this.tObjectList.remove(tObject);
		}
	}
	
	/**
	 * 선택된 객체중 isIncludeGroup==false이고 그룹을 가진 객체가 1개일 경우<br>
	 * 해당 객체의 그룹을 다시 묶는다<br>
	 */
	public void actionReGroup() {
		// Regroups only when exactly one selected top-level object still remembers a former group;
		// with none or several candidates nothing happens.
		TObjectWrapper tObjectForRegroup = null;
		byte possibleRegroupSize = 0;
		for(int i = 0; i < tObjectList.selectedTObjects.size(); i++) {
			TObjectWrapper tObject = tObjectList.selectedTObjects.getTObject(i);
			if(tObject.isIncludeGroup() || tObject.getGroup() == null) continue;
			tObjectForRegroup = tObject;
			possibleRegroupSize++;
		}
		
		if (possibleRegroupSize == 1) actionReGroup(tObjectForRegroup);
	}
	
	/**
	 * 해당 객체가 속했던 그룹을 다시 묶는다<br>
	 */
	public void actionReGroup(TObjectWrapper tObject) {
		if(tObject.getGroup() != null && !tObject.isIncludeGroup()) {
			tObjectList.selectedTObjects.removeAllElements();
			tObjectList.selectedTObjects.add(tObject);
			renewGroup(tObject.getGroup());
		}
	}
	
	/**
	 * tGroup의 Element가 TGroup일 경우는 재귀호출로 하위 그룹을 먼저 re-group한다.<br>
	 */
	private boolean renewGroup(TObjectWrapper tObjectWrapper) {
		// A group can be rebuilt only if every member is available: plain members always count,
		// and nested groups count when still in the document or when they can be rebuilt first. On
		// success the members are selected, the group itself is taken back out, and actionGroup
		// rebuilds it in place.
		TGroup tGroup = getTGroup(tObjectWrapper);
		// 1개로 구성되어 있는 그룹은 처리하지 않는다.
		if(tGroup.tObjectList.size() == 1) return false; 
		int count = 0;
		
		for(int i = 0; i < tGroup.tObjectList.size(); i++) {
			TObjectWrapper tObject = (TObjectWrapper)tGroup.tObjectList.elementAt(i);
			if(isTGroup(tObject)) {
				if(tObjectList.indexOf(tObject) != -1) {
					count++;
				} else {
					if(!renewGroup(tObject)) return false;
					count++;
				}
			} else {
				count++;
			} 
		}
		
		if(count == tGroup.tObjectList.size()) {
			tObjectList.selectedTObjects.removeAllElements();
			setSelectedTGroup(tObjectWrapper);
			tObjectList.selectedTObjects.remove(tObjectWrapper);
			actionGroup(true, tObjectWrapper);
			return true;
		}
		return false;
	}

	public void actionChangeAutoShape(int shapeType){
		actionChangeAutoShape(tObjectList.selectedTObjects, shapeType);
	}

	/** 
	* 객체의 타입을 변경<br>
	*/
	public void actionChangeAutoShape(Vector tObjectList, int targetShapeType) {
		for(int i = 0; i < tObjectList.size(); ++i) {
			TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
			// Non auto shapes and objects already of the target type are skipped. The new shape
			// takes the old one's properties, replaces the payload, and stays selected.
			if(!isTAutoShape(tObject))continue;
			if(tObject.getTObjectType() == targetShapeType)continue;
			
			TAutoShape source = getTAutoShape(tObject);
			TAutoShape target = TObjects.createTAutoShape(targetShapeType);
	
			/*---------------------------------------------------------------
			1. 해당 객체에 대한 Property값을 기존객체로부터 copy<br>
			2. 기존의 객체를 Target객체로 변환 시킨다.<br>
			 ---------------------------------------------------------------*/		
			target.setPropertiesByTObject(source, (byte)1);
			setTAutoShape(tObject, target);
			tObject.setTObject();	
			tObject.setSelected(true);
		}
	}

	public void actionBringToFront(){
		actionChangeOrder(1);
	}
	
	public void actionSendToBack(){
		actionChangeOrder(2);
	}
	
	public void actionBringForward(){
		actionChangeOrder(3);
	}
	
	public void actionSendBackward(){
		actionChangeOrder(4);
	}
	
	/** 
	 * order변경에 대한 처리<br>
	 *
	 * 그룹으로 Grouping된 객체가 selected상태인가의 여부에 따라 객체 위치를 변경한다.
	 * Ex) 그룹객체: [0],[1],[2], 일반객체: [3],[4]
	 *     selected상태 : [2], [3], [4]일 경우
	 *     Bring To Front : [0],[1],[3],[4],[2]
	 */
	public void actionChangeOrder(int orderType) {
		// Each case walks a snapshot array while changing the live list. Bring to front walks from
		// the bottom and appends, keeping the selected objects' relative order; send to back walks
		// from the top and prepends, which keeps it too.
		Object[] arrayOfTObject = tObjectList.toArray();
		int count = -1;
		
		switch(orderType) {
			case 1: //맨 앞으로 가져오기
				for(int i = 0;i < arrayOfTObject.length;i++) {
					TObjectWrapper tObject = (TObjectWrapper)arrayOfTObject[i];
					if(tObject.isSelected()) {
						tObjectList.remove(tObject);
						tObjectList.addElement(tObject);
					}
				}
				break;
			case 2 : //맨 뒤로 보내기
				for(int i = arrayOfTObject.length - 1;i >= 0;i--) {
					TObjectWrapper tObject = (TObjectWrapper)arrayOfTObject[i];
					if(tObject.isSelected()) {
						tObjectList.remove(tObject);
						tObjectList.insertElementAt(tObject, 0);
					}
				}
				break;
			// Walking from the top, count describes what lies just above: 0 for a plain object, 1
			// for a group plus one per member below it, and -1 when nothing unselected lies above,
			// so the topmost objects stay. E.g. [A selected, m1, m2, G] moves A to index 3, above
			// the whole group.
			case 3 : //한단계씩 앞으로 가져오기
				for(int i = arrayOfTObject.length - 1;i >= 0;i--) {
					TObjectWrapper tObject = (TObjectWrapper)arrayOfTObject[i];
					if(tObject.isSelected()) {
						if(count != -1){
							if(count == 0) {
								tObjectList.remove(tObject);
								tObjectList.insertElementAt(tObject, i + 1);
							} else {
								tObjectList.remove(tObject);
								tObjectList.insertElementAt(tObject, i + count);
							}
						}
					} else {
						if(tObject.isIncludeGroup()) count++;
						else if(isTGroup(tObject)){
							count = 1;	
						}else count = 0;
					}
				}
				break;
			// The mirror walk from the bottom: a run of members followed by their group counts
			// members plus one, tracked with isFinishedGroup, e.g. [m1, m2, G, A selected] moves A
			// to index 0.
			case 4 : //한단계씩 뒤로 보내기
				boolean isFinishedGroup = true;
				for(int i = 0;i < arrayOfTObject.length;i++) {
					TObjectWrapper tObject = (TObjectWrapper)arrayOfTObject[i];
					if(tObject.isSelected()) {
						if(count != -1){
							if(count == 0) {
								tObjectList.remove(tObject);
								tObjectList.insertElementAt(tObject, i - 1);
							} else {
								tObjectList.remove(tObject);
								tObjectList.insertElementAt(tObject, i - count);
							}
						}
					} else {
						//Group에 대한 인덱스 증가처리를 위한 부분 처리
						if(tObject.isIncludeGroup()){
							if(isFinishedGroup){
								isFinishedGroup = false;
								count = 1;
							}else count++;
							
						} else if(isTGroup(tObject)) {//TGroup인경우
							isFinishedGroup = true;
							count++;
						} else count = 0;
					}
				}
				break;
		}//end switch
	}
	
	/*---------------------------------------------------------
	이미지 효과
	-----------------------------------------------------------*/	
	public void actionImageEffectsAfterFormatShapeDialog(int effectIndex, int effectValue){
		imageEffects(tObjectList.selectedTObjects, effectIndex, effectValue);
	}

	public void actionImageEffects(int effectIndex, int effectValue){
		actionImageEffects(tObjectList.selectedTObjects, effectIndex, effectValue);
	}

	/** 
	 * 이미지 효과에 대한 처리-Entry Point<br>
	 */
	public void actionImageEffects(Vector tObjectList, int effectIndex, int effectValue){
		imageEffects(tObjectList, effectIndex, effectValue);
	}
	
	protected void imageEffects(Vector tObjectList, int effectIndex, int effectValue){
		// -1 means no effect was chosen. One effect object is built and applied to every picture
		// in the list, and other types are ignored.
		if (effectIndex == -1) return;
		
		TPictureEffect tPictureEffect = getTPictureEffect(effectIndex, effectValue);
		for(int i = 0;i < tObjectList.size();i++) {//이펙트에 대한 처리
			TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
			if(isTPicture(tObject)){
				applyImageEffects(tObject, tPictureEffect);
			}
		}
	}
	
	/**
	 * TPictureEffect를 생성하여 return<br>
	 * @param effectIndex
	 * @param effectValue
	 * @return TPictureEffect
	 */
	public static TPictureEffect getTPictureEffect(int effectIndex, int effectValue){
		TPictureEffect tPictureEffect = new TPictureEffect();
		
		// Index 0 expands to three entries with indices 0, 1 and 2 at value 0; any other index
		// becomes one entry with the given value.
		if(effectIndex == 0){
			tPictureEffect.addEffect(0, 0);
			tPictureEffect.addEffect(1, 0);
			tPictureEffect.addEffect(2, 0);
		}else{
			tPictureEffect.addEffect(effectIndex, effectValue);
		}
		
		return tPictureEffect;
	}
	
	/**
	 * TPictureEffect에 따라 그림에 변화를 적용한다.
	 * @param tObject
	 * @param tPictureEffect
	 */
	public void applyImageEffects(TObjectWrapper tObject, TPictureEffect tPictureEffect){
		TPicture tPicture = getTPicture(tObject);
		
		// Two TYPE_INT_RGB copies of the current picture are made, so any transparency is not
		// carried over; each effect filters image into imageOp and then copies imageOp back into
		// image, so effects chain in list order.
		BufferedImage image = new BufferedImage(tPicture.getPicture().getWidth(null), tPicture.getPicture().getHeight(null), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.drawImage(tPicture.getPicture(), null, null);
		g.dispose();
		
		BufferedImage imageOp = new BufferedImage(tPicture.getPicture().getWidth(null), tPicture.getPicture().getHeight(null), BufferedImage.TYPE_INT_RGB);
		g = imageOp.createGraphics();
		g.drawImage(tPicture.getPicture(), null, null);
		g.dispose();
		
		for(int i = 0; i < tPictureEffect.effectList.size() ;i++) {//이펙트별 처리
			TPictureEffectElement effectElement = tPictureEffect.getEffect(i);
			TPicture.getBufferedImageOpByEffect(effectElement.getEffectIndex(), effectElement.getEffectValue()).filter(image, imageOp);
			Graphics2D effectG = image.createGraphics();
			effectG.drawImage(imageOp, null, null);
			effectG.dispose();
		}
		
		//Picture객체 변경
		tPicture.addEffectList(tPictureEffect);
		// The result replaces the picture, the effect is recorded, and the image is written to the
		// picture's temp file before clearPictures is called.
		tPicture.setPicture(imageOp);
		TUtil.createImageFile(TUtil.createTempDir() + File.separator + tPicture.getTempModifyFileName(), tPicture.getPicture(), tPicture.getPictureType());
		
		tPicture.clearPictures();
	}
	
	public void actionAutomatic(){
		actionAutomatic(tObjectList.selectedTObjects); 
	}

	/** 
	 * 원래그림으로 처리
	 */
	public void actionAutomatic(Vector tObjectList){
		for(int i = 0;i < tObjectList.size();i++) {
			TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
			// Restores the source picture, empties the effect list and rewrites the temp file,
			// undoing every effect at once.
			if(isTPicture(tObject)) {
				TPicture tPicture = getTPicture(tObject);
				tPicture.setPicture(tPicture.getSourcePicture());
				tPicture.effectList.removeAllElements();
				TUtil.createImageFile(TUtil.createTempDir() + File.separator + tPicture.getTempModifyFileName(), tPicture.getPicture(), tPicture.getPictureType());
				
				tPicture.clearPictures();
			}
		}
	}

	public void actionGrayScale(){
		// These shortcuts pass fixed index and value pairs on through actionImageEffects.
		actionImageEffects(50, -1);
	}	

	public void actionGrayScale(Vector tObjectList){
		actionImageEffects(tObjectList, 50, -1);
	}	

	public void actionBlackAndWhite(){
		actionImageEffects(0, -1);
	}
	
	public void actionBalckAndWhite(Vector tObjectList){
		actionImageEffects(tObjectList, 0, -1);
	}

	public void actionWatermark(){
		actionImageEffects(80, -1);
	}	

	public void actionWatermark(Vector tObjectList){
		actionImageEffects(tObjectList, 80, -1);
	}
	
	public void actionMoreBrightness(){
		actionMoreBrightness(tObjectList.selectedTObjects);
	}
	
	/** 
	 * 더 밝게
	 */
	public void actionMoreBrightness(Vector tObjectList){
		actionImageEffects(tObjectList, 20, 53);
	}	

	public void actionLessBrightness(){
		actionLessBrightness(tObjectList.selectedTObjects);
	}	
	
	/** 
	 * 더 어둡게
	 */
	public void actionLessBrightness(Vector tObjectList){
		actionImageEffects(tObjectList, 20, 47);
	}	

	public void actionResetPicture(){
		actionResetPicture(tObjectList.selectedTObjects);
	}	

	/** 
	 * 일괄적으로 처리(그림 재설정)
	 */
	public void actionResetPicture(Vector tObjectList){
		for(int i = 0;i < tObjectList.size();i++) {
			TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
			if(isTPicture(tObject)){
				tObject.resetPicture();
			}
		}
	}	

	/** 
	 * 자르기 처리<br>
	 */
	public static void actionCrop(TObjectWrapper tObject, int cropLeftMargin, int cropRightMargin, int cropTopMargin, int cropBottomMargin){
		// Margins shrink the absolute size. For a negative width or height the size stays negative
		// and the origin moves by the opposite margin, e.g. width -200 with left 10 and right 30
		// gives -160 and x moves by -30, while width 200 gives 160 and x moves by 10.
		int width = Math.abs(tObject.getWidth()) - (cropLeftMargin + cropRightMargin);
		int height = Math.abs(tObject.getHeight()) - (cropTopMargin + cropBottomMargin);
		
		int cropXMargin = cropLeftMargin;
		int cropYMargin = cropTopMargin;

		if(tObject.getWidth() < 0){
			width = -width;
			cropXMargin = -cropRightMargin;
		}
		if(tObject.getHeight() < 0){
			height = -height;
			cropYMargin = -cropBottomMargin;
		}

		tObject.setX(tObject.getX() + cropXMargin);
		tObject.setY(tObject.getY() + cropYMargin);
		tObject.setWidth(width); 
		tObject.setHeight(height);
		tObject.calcProportionPictureXYWH();
	}

	public void actionAddText(){
		// Only a single selection can take text; isAvailableAddText checks this again along with
		// the type.
		if(tObjectList.selectedTObjects.size() != 1) return;
		actionAddText(tObjectList.selectedTObjects.getTObject(0));//multiple selection인 경우에는 처리하면 안된다
	}

	public void actionAddText(TObjectWrapper tObject){
		if(!isAvailableAddText(tObject)) return;
		// Sets the text flag and edit mode but does not call startEditing.
		tObject.setAddText(true);
		isEditable = true;
	}
	
	//-----------------------------------------------------------------------------------------------------------------
	// -------------------- 다중객체 선택시의 정렬 및 Distribution(분산) 처리에 대한 부분---------------------------------
	//-----------------------------------------------------------------------------------------------------------------
	//Alignment(정렬)시의 처리에 대한 부분(Horizontal부분)
	public final int alignHorizontalMode_Left = 1;
	/**
	 * These values match the switch cases in actionAlignOrDistribute; a distributeMode of -1
	 * selects alignment instead of distribution.
	 */
	public final int alignHorizontalMode_Center = 2;
	public final int alignHorizontalMode_Right = 3;

	//Alignment(정렬)시의 처리에 대한 부분(Vertical부분)
	public final int alignVerticalMode_Top = 1;
	public final int alignVerticalMode_Middle = 2;
	public final int alignVerticalMode_Bottom = 3;

	//Distribution(분산)시의 처리에 대한 부분
	public final int distributeMode_Horizontally = 1;
	public final int distributeMode_Vertically = 2;

	public void actionAlignOrDistribute(	Rectangle totalRect, 
											int alignHorizontalMode, int alignVerticalMode,
											int distributeMode,
										    boolean isRelativeToRec){
		actionAlignOrDistribute(tObjectList.selectedTObjects, totalRect, alignHorizontalMode, alignVerticalMode, distributeMode, isRelativeToRec);
	}
	
	/**
	 * Align, Distribute 수행을 담당<br>
	 *
	 *    Ex. Align Mode          : Left, Center, Right, Top, Middle, Bottom
	 *        Distribute 수행여부 : Distribute 값 (none == -1)
	*/
	public void actionAlignOrDistribute(Vector tObjectList, 
										Rectangle totalRect, 
										int alignHorizontalMode, int alignVerticalMode, 
										int distributeMode, 
										boolean isRelativeToRec) {
		// With fewer than two objects nothing happens. Alignment moves each object to the left,
		// center or right and the top, middle or bottom of totalRect, e.g. totalRect at x 100 with
		// width 200 puts a 50 wide object at x 175 when centering.
		int selectedNum = tObjectList.size();
		
		if(selectedNum > 1){
			if(distributeMode == -1){
				for(int i = 0; i < selectedNum; i++) {
					TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
					Rectangle tObjectRect = getAbsoluteRectangle(tObject);//절대 영역 Rectangle획득
					int px = tObjectRect.x;
					int py = tObjectRect.y;
					
					int deltaX;
					switch(alignHorizontalMode) {
						case 1: deltaX = totalRect.x - px;
							break;
						case 2: deltaX = (totalRect.x + (totalRect.width / 2)) - (px + (tObjectRect.width / 2));
							break;
						case 3: deltaX = ((totalRect.x + totalRect.width) - tObjectRect.width) - px;
							break;
						// Any other mode leaves that axis alone.
						default: deltaX = 0;
					}
					
					int deltaY;
					switch(alignVerticalMode) {
						case 1: deltaY = totalRect.y - py;
							break;
						case 2: deltaY = (totalRect.y + (totalRect.height / 2)) - (py + (tObjectRect.height / 2));
							break;
						case 3: deltaY = ((totalRect.y + totalRect.height) - tObjectRect.height) - py;
							break;
						default: deltaY = 0;
					} 
					tObject.move((byte)3, deltaX, deltaY);
				}//for
			}else{
				// Distribution needs at least three objects.
				if(selectedNum <= 2) return;
				
				// Insertion sort by x in mode 1 or y in mode 2; an object with an equal coordinate
				// goes after the ones already placed, so ties keep selection order.
				Vector sortedTObjectList = new Vector(); //정렬처리된 객체만 모인다.(TObject)
				int compareCoordinationOfTObject = 0;	//이동될 객체의 기준의 위치값(x좌표 혹은 y좌표)
				int compareCoordinationOfTObjectForSort = 0;	//이미 리스트에 담긴 객체들과 비교해야할 위치값
				int i = 0;
				for(i = 0; i < selectedNum; i++) {
					TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
					Rectangle tObjectRect = getAbsoluteRectangle(tObject);//절대 영역 Rectangle획득
					if(sortedTObjectList.size() != 0) {
						boolean isSmaller = false;
						int insertIndex = -1;	//container에서의 객체 insertion할 위치(index)
						for(int j = 0;j < sortedTObjectList.size();j++) {
							TObjectWrapper tObjectForSort = (TObjectWrapper)sortedTObjectList.elementAt(j);
							Rectangle tObjectRectForSort = getAbsoluteRectangle(tObjectForSort);//절대 영역 Rectangle획득
							
							if(distributeMode == 1){
								compareCoordinationOfTObject = tObjectRect.x;
								compareCoordinationOfTObjectForSort = tObjectRectForSort.x;
							}else if(distributeMode == 2){
								compareCoordinationOfTObject = tObjectRect.y;
								compareCoordinationOfTObjectForSort = tObjectRectForSort.y;
							}
							
							if(compareCoordinationOfTObject < compareCoordinationOfTObjectForSort) {
								insertIndex = j;
								isSmaller = true;
								break;
							}
						}
						if(isSmaller) {
							sortedTObjectList.insertElementAt(tObject, insertIndex);
						} else {
							sortedTObjectList.addElement(tObject);
						}
					} else {//최초 객체는 그대로 추가한다.
						sortedTObjectList.addElement(tObject);
					}
				}//for (equal)
				int distributeSize = 0;	//객체사이의 간격
				
				TObjectWrapper firstTObject = (TObjectWrapper)sortedTObjectList.elementAt(0);
				Rectangle firstTObjectRect = getAbsoluteRectangle(firstTObject);//절대 영역 Rectangle획득
				
				TObjectWrapper lastTObject = (TObjectWrapper)sortedTObjectList.lastElement();
				Rectangle lastTObjectRect = getAbsoluteRectangle(lastTObject);//절대 영역 Rectangle획득
				
				int totalTObjectSize = 0;
				// Between the end objects, the gap is the free span from the first object's far
				// edge to the last object's near edge, minus the inner sizes, over count - 1, e.g.
				// 300 free, inner widths 60 and 90, four objects give 50. Relative to totalRect it
				// is its width minus all widths over count + 1.
				if(distributeMode == 1) {
					if(!isRelativeToRec) {//객체끼리 분산채울려는경우
						for(i = 1; i < sortedTObjectList.size() - 1; i++) {
							TObjectWrapper tObjectForSort = (TObjectWrapper)sortedTObjectList.elementAt(i);
							totalTObjectSize = totalTObjectSize + getAbsoluteRectangle(tObjectForSort).width;//이동될 객체의 전체 총길이
						}
						distributeSize = (lastTObjectRect.x - (firstTObjectRect.x + firstTObjectRect.width) - totalTObjectSize) / (selectedNum - 1);
					} else {//totalRect 크기에 대하여 분산채울려는경우
						for(i = 0; i < sortedTObjectList.size(); i++) {
							TObjectWrapper tObjectForSort = (TObjectWrapper)sortedTObjectList.elementAt(i);
							totalTObjectSize = totalTObjectSize + getAbsoluteRectangle(tObjectForSort).width;//이동될 객체의 전체 총길이
						}
						distributeSize = (totalRect.width - totalTObjectSize) / (selectedNum + 1);
					}
				} else if(distributeMode == 2) {
					if(!isRelativeToRec) {//객체끼리 분산채울려는경우
						for(i = 1; i < sortedTObjectList.size() - 1; i++) {
							TObjectWrapper tObjectForSort = (TObjectWrapper)sortedTObjectList.elementAt(i);
							totalTObjectSize = totalTObjectSize + getAbsoluteRectangle(tObjectForSort).height;//이동될 객체의 전체 총길이
						}
						distributeSize = (lastTObjectRect.y - (firstTObjectRect.y + firstTObjectRect.height) - totalTObjectSize) / (selectedNum - 1);
					} else {//totalRect 크기에 대하여 분산채울려는경우
						for(i = 0; i < sortedTObjectList.size(); i++) {
							TObjectWrapper tObjectForSort = (TObjectWrapper)sortedTObjectList.elementAt(i);
							totalTObjectSize = totalTObjectSize + getAbsoluteRectangle(tObjectForSort).height;//이동될 객체의 전체 총길이
						}
						distributeSize = (totalRect.height - totalTObjectSize) / (selectedNum + 1);
					}
				}
	
				Rectangle distributePrevTotalRect = null;
				Rectangle distributeTotalRect = null;
				int startIndex, endIndex;
				
				// Without totalRect the two end objects stay where they are; with it every object
				// moves, the first one starting a gap inside totalRect.
				if(!isRelativeToRec){
					startIndex = 1;
					endIndex = sortedTObjectList.size() - 1;
				}else{
					startIndex = 0;
					endIndex = sortedTObjectList.size();
				}
	
				// Each object is placed one gap past the far edge of the previous object's
				// rectangle.
				for(i = startIndex; i < endIndex; i++) {
					TObjectWrapper preTObject;
					if(i == 0){
						preTObject =  (TObjectWrapper)sortedTObjectList.elementAt(i);
					}else{
						preTObject = (TObjectWrapper)sortedTObjectList.elementAt(i - 1);
					}
					Rectangle preTObjectRect = getAbsoluteRectangle(preTObject);//절대 영역 Rectangle획득
					
					TObjectWrapper tObjectForSort = (TObjectWrapper)sortedTObjectList.elementAt(i);
					Rectangle tObjectRectForSort = getAbsoluteRectangle(tObjectForSort);//절대 영역 Rectangle획득
					
					//startIndex번째 객체부터 totalRect를 계속 증가시킴.
					if(i == startIndex){
						distributePrevTotalRect = tObjectRectForSort;
					}else {
						distributePrevTotalRect.add(tObjectRectForSort);
					}
	
					int px = tObjectRectForSort.x;
					int py = tObjectRectForSort.y;		
					
					int deltaX, deltaY;
					switch(distributeMode) {
						case 1:
							deltaY = 0;
							if(isRelativeToRec && i == 0){
								deltaX = totalRect.x + distributeSize - px;
							}else{
								deltaX = (preTObjectRect.x + preTObjectRect.width) + distributeSize - px;	
							}
							break;
						case 2:
							deltaX = 0;
							if(isRelativeToRec && i == 0){
								deltaY = totalRect.y + distributeSize - py;
							}else{
								deltaY = (preTObjectRect.y + preTObjectRect.height) + distributeSize - py;
							}
							break;
						default: 
							deltaX = deltaY = 0;
					}
					tObjectForSort.move((byte)3, deltaX, deltaY);
	
					if(i == startIndex) {
						distributeTotalRect = tObjectRectForSort;
					} else {
						distributeTotalRect.add(tObjectRectForSort);
					}
				}//for
			}//else
		}//if
	}
	
	/*-----------------------------------------------------
	 * Control객체와 기타 객체에 대한 디자인 모드 처리하는 부분
	 ------------------------------------------------------*/
	public void actionControlDesignMode(boolean isDesignMode){
		// The manager and every control get the mode; leaving design mode also drops controls from
		// the selection, walking backwards since entries are removed in place, and the parent is
		// then repainted.
		getControlsManager().setDesignMode(isDesignMode);
		for(int i = 0;i < tObjectList.size();i++) {
			TObjectWrapper tObject = getTObjectByIndex(i);

			if(isTControl(tObject))
				getControl(tObject).setDesignMode(isDesignMode);
		}

		/**
		 * Selected List상태를 해제( Design모드가 아닌 경우)
		 */
		if(!isDesignMode) {
			for(int i = tObjectList.selectedTObjects.size() - 1;i >= 0;i--) {
				TObjectWrapper tObject = tObjectList.selectedTObjects.getTObject(i);
				if(isTControl(tObject))
						tObjectList.selectedTObjects.remove(tObject);
			}
		}
		getControlsManager().repaintControlParent();
	}
	
	/*-----------------------------------------------------
	 * 해당 컨트롤의 삽입 처리(TObject를 생성하고,  TObjectList에 삽입시킨다.)
	 ------------------------------------------------------*/
	/**
	 * 컨트롤을 추가한다.<br>
	 * @param tObjecType int 컨트롤 타입
	 * @jsa.HelpActionCode (ActionCode : actionNewControl)
	 */
	public void actionInsertControl(int tObjecType) {
		// The code takes the last document entry as insertTObject, so makeControl must have
		// appended the new control's object.
		tObjectList.selectedTObjects.removeAllElements();
		getControlsManager().makeControl(tObjecType);
		actionControlDesignMode(true);
		insertTObject = getTObjectByIndex(tObjectList.size() - 1);
	}	
	
	//control객체로 부터 TObjectIndex를 검색하는 부분
	public int getTObjectIndexByControl(Control con) {
		// Compares controls by identity; any exception during the scan gives -1, and -1 then gives
		// null in getTObjectByControl.
		try{
			for(int i = 0;i < tObjectList.size();i++) {
				TObjectWrapper tObject = getTObjectByIndex(i);
				if(isTControl(tObject) && getControl(tObject) == con) return i;
			}
			return -1;
		}catch(Exception e){
			return -1;	
		}
	}
	
	//control객체로 부터 tObject를 검색하는 부분
	public TObjectWrapper getTObjectByControl(Control con) {
		try{
			return getTObjectByIndex(getTObjectIndexByControl(con));
		}catch(Exception e){
			return null;
		}
	}	
	
	//********************************************************************************************
	//컨트롤 객체의 속성 다이얼로그를 띄우기
	//********************************************************************************************
	/**
	 * 선택된 컨트롤의 속성을 정의한다.<br>
	 * @jsa.HelpActionCode (ActionCode : actionControlProperties)
	 */
	public void actionControlProperties(){
		// Needs a pressed control in design mode; the control is replaced by the dialog's version
		// only when the dialog ends with OK.
		if(tObjectList.pressedTObject == null) return;
		if(!isTControl(tObjectList.pressedTObject)) return;
		if(!getControlsManager().isDesignMode()) return;//디자인모드가 아닌경우에 디자인속성 창이 뜨지 않도록 한다.
		
		Control con = getControl(tObjectList.pressedTObject);
		DialogProperties dlg = new DialogProperties(getRootPane(), con, getControlsManager().jsa, getControlsManager().sources, getFonts());
		if(dlg.isOK){ //작업중 취소하지 않았을 경우에만 데이터를 화면에 반영한다.
			getControlsManager().replaceControl(con, dlg.getControl());
		}
	}

	//선택된 객체중 pressedTObject의 표시
	public boolean isPressed(){
		// True whenever the mouse may be in use by the model: a pressed object, area-select mode,
		// or an insert in progress.
		if(tObjectList.pressedTObject == null && isSelectedObjectsMode() == false
		&& isTObjectInserting == false) return false;
		return true;
	}

	/**
	 * 선택 영역 모드여부<br>
	 */
	public void setSelectedObjectsMode(boolean isSelectedObjectsMode){
		this.isSelectedObjectsMode = isSelectedObjectsMode;
	}

	public boolean isSelectedObjectsMode(){
		return isSelectedObjectsMode;
	}
	
	/**
	 * ---------------------------하위 클래스에서 구현할 부분-----------------------------
	 */
	protected abstract JComponent getRootPane();

	//JSA관련
	public void setControlsManager(ControlsManager controlsManager){
		this.controlsManager = controlsManager;
	}

	protected ControlsManager getControlsManager(){
		return controlsManager;
	}

	public abstract void setTPicture(TObjectWrapper tObject, TPicture tPicture);
	public abstract TPicture getTPicture(TObjectWrapper tObject);
	
	protected abstract void setTChart(TObjectWrapper tObject, Chart chart);
	protected abstract Chart getTChart(TObjectWrapper tObject);
	
	public abstract void setTAutoShape(TObjectWrapper tObject, TAutoShape tAutoShape);
	public abstract TAutoShape getTAutoShape(TObjectWrapper tObject);
	
	public abstract void setTGroup(TObjectWrapper tObject, TGroup tGroup);
	public abstract TGroup getTGroup(TObjectWrapper tObject);

	protected abstract void setControl(TObjectWrapper tObject, Control control);
	protected abstract Control getControl(TObjectWrapper tObject);

	protected abstract int convertMouseX(int mx);
	protected abstract int convertMouseY(int my);
	/**
	 * Fills and returns the shared tempMousePoint, so the returned point is overwritten by the
	 * next call.
	 */
	protected Point convertMousePoint(int mx, int my){
		tempMousePoint.x = convertMouseX(mx);
		tempMousePoint.y = convertMouseY(my);
		return tempMousePoint;
	}

	protected int converseX(int mx){
		return mx;
	}

	protected int converseY(int my){
		return my;
	}
	/**
	 * ---------------------------객체를 이동해서 보여주는 부분의 mouseDragged시에 사용---------------------
	 * moveTObjects 객체의 draw
	 */
	public abstract void drawMoveTObjects(Graphics2D g);

	/**
	 * 개체 리스트 클래스를 설정한다<br>
	 */	
	public void setTObjectList(TObjectList list){
		tObjectList = list;
	}

	/**
	 * 모델에서 개체 리스트 클래스를 얻는다.<br>
	 */		
	public TObjectList getTObjectList(){
		return tObjectList;
	}
	
	/** 객체의 총 개체수를 return해준다<br> */
	public int getSize(){
		// Returns 0 when the list has been set to null through setTObjectList.
		if(tObjectList == null) return 0;
		else return tObjectList.size();
	}
	
	//********************************************************************************************
	//Text 편집 시작
	//********************************************************************************************
	public abstract void startEditing(TObjectWrapper tObject);
	
	//********************************************************************************************
	//Text 편집 종료
	//********************************************************************************************
	public abstract void stopEditing();

	//********************************************************************************************
	//객체가 텍스트수정가능 상태여부를 설정 및 get
	//********************************************************************************************
	public void setEditable(boolean isEditable){
		this.isEditable = isEditable;
	}
	
	public boolean isEditable(){
		return this.isEditable;
	}
	
	protected void setPropertiesByDefaultTObject(TObjectWrapper tObject){
		//TAutoShape을 삽입시 기본 속성값들을 defaultTObject의 속성값으로 지정한다.
		if(defaultTObject != null && isTAutoShape(tObject))tObject.setPropertiesByTObject(defaultTObject);

	 	// Only auto shapes take the default properties; afterwards curves, freeforms, scribbles,
	 	// brackets and braces have fill turned off whatever the default says.
	 	switch(tObject.getTObjectType()) {
      		case TObjectStaticValues.Curve :				// 곡선
      		case TObjectStaticValues.Freeform :				// 자유선
      		case TObjectStaticValues.Scribble :				// 연필
	      	case TObjectStaticValues.DoubleBracket :				// 양쪽 대괄호
    	  	case TObjectStaticValues.DoubleBrace :				// 양쪽 중괄호
		  	case TObjectStaticValues.LeftBracket :
		  	case TObjectStaticValues.RightBracket :
		  	case TObjectStaticValues.LeftBrace :
		  	case TObjectStaticValues.RightBrace :
        		tObject.setEffects((byte)0);//채우기 없음
				break;
		}	 
	}

	protected void insertTObjectAtMouseReleased(int mx, int my, int modifiers){		
		// The new object goes on top and becomes the only selection, and defaults are applied once
		// it is in the list; the mouse arguments are not read.
		tObjectList.selectedTObjects.removeAllElements();
		
		addTObjectList(insertTObject);
		tObjectList.selectedTObjects.add(insertTObject);

		setPropertiesByDefaultTObject(insertTObject);
	}

	/**
	 * 붙여넣기 가능한 객체가 리스트에 존재하는지 확인
	 */
	public boolean isPasteable(){
		if(copyTObjectList.size() > 0) return true;
		return false;
	}
	
	/**
	 * 복사한 객체리스트 초기화
	 */
	public void clearCopyTObjectList(){
		copyTObjectList.removeAllElements();
	}

	protected boolean mousePressedAtChart(MouseEvent e){
		// Forwards the raw, unconverted event to the chart; returning true stops the generic press
		// handling.
		Chart chart = getTChart(this.tObjectList.pressedTObject);
		chart.mousePressed(e);
		return true;
	}
	
	protected boolean mouseDraggedAtChart(MouseEvent e){
		getTChart(tObjectList.pressedTObject).mouseDragged(e);
		return true;
	}
	
	protected boolean mouseReleasedAtChart(MouseEvent e){
		getTChart(tObjectList.pressedTObject).mouseReleased(e);
		// After the chart handles the release, releasedRect records the selection bounds including
		// control points.
		releasedRect = getBoundsOfSelectedTObjects(true);
		return true;
	}

	protected boolean mousePressedAtTable(MouseEvent e){
		// Returns false so the generic handling runs unless a subclass overrides it.
		return false;
	}

	protected boolean mouseDraggedAtTable(MouseEvent e){
		return false;
	}

	protected boolean mouseReleasedAtTable(MouseEvent e){
		return false;
	}

	public boolean showTObjectDialog(){
		// A double click on a control in design mode opens the source editor; for anything else it
		// returns false.
		if(isTControl(tObjectList.pressedTObject) && getControlsManager().isDesignMode()) {//컨트롤 객체의 소스 편집창
			new SourceEditor(getRootPane(), getControlsManager().jsa, getControl(tObjectList.pressedTObject));
			return true;
        } 
		return false;
	}
	
	public void actionMouseClick(){
	}
	
	//********************************************************************************************
	// 투명색 추출에 대한 부분 처리
	//********************************************************************************************
	/**
	 * 실제 투명색 추출을 하는 부분
	 * @param tObject Picture 객체
	 */
	public Color actionTransparentColor(TObjectWrapper tObject, int mx, int my) {
		// The coordinates must already be in the picture's own space, as mousePressed converts
		// them. A non-null sampled color is recorded as an effect built from its RGB value; null
		// means nothing was picked.
		if(isTPicture(tObject) == false) return null;

		TPicture tPicture = getTPicture(tObject);
		Color color = tPicture.actionTransParentColorAtMousePressed(mx,my);
		if(color != null) {
			TPictureEffect tPictureEffect = new TPictureEffect(90, color.getRGB());
			tPicture.addEffectList(tPictureEffect);
		}
		
		return color;
	}

	//********************************************************************************************
	// Selected Object(s)의 Ctrl + Dragging 처리
	//********************************************************************************************
	/**
	* 마우스 이동시의 복사본에 대한 처리 (Ctrl키의 경우)
	* @param mx
	* @param my
	*/
	public void actionCopyPasteAtMouseDragged(int mx, int my){
		// Copies of the selection are offset by the total drag from the press point, added on top,
		// and become the selection; pictures get their own temp files as in actionPaste. E.g.
		// press at (100, 100) and release at (160, 130) put each copy 60 right and 30 down.
		Vector target = copyTObjects(tObjectList.selectedTObjects);

		tObjectList.selectedTObjects.removeAllElements();
		for(int i = 0;i < target.size();i++) {
			TObjectWrapper tObject = (TObjectWrapper)target.elementAt(i);
			tObject.setTObject(tObject.getX() + (mx - markPressedX), tObject.getY() + (my - markPressedY), tObject.getWidth(), tObject.getHeight());
			
			addTObjectList(tObject);
			tObjectList.selectedTObjects.add(tObject);

			if(isTPicture(tObject)){
				createTempFileOfTPictureAtPaste(getTPicture(tObject));
			}
		}
	}
	
	public boolean isAvailableAddText(TObjectWrapper tObject){
		if(tObjectList.selectedTObjects.size() != 1) return false;
		
		// Types 1000 to 1005 are excluded; other auto shapes, text boxes and captions qualify.
		if(!isAutoShapeLine(tObject) && (isTAutoShape(tObject) || isTTextBox(tObject) || isTCaption(tObject))) return true;
		return false;
	}

	public boolean isAutoShapeLine(TObjectWrapper tObject){
		// Covers types 1000 to 1005 inclusive, a wider set than isTAutoShapeLine, which checks
		// only Line, Arrow and DoubleArrow.
		if(tObject.getTObjectType() >= 1000 &&
			tObject.getTObjectType() <= 1005) return true;
			return false;
	}

	/**
	* 선택 영역에 완전히 포함된 객체들을 선택한다.<br>
	* 
	* @param mx
	* @param my
	*/
	public void setSelectedAreaAtMouseReleased(int mx, int my){
		// The area is the rectangle spanned by the converted press and release points; its corners
		// are listed in turn, so the polygon is a proper rectangle whichever way the drag went.
		tObjectList.selectedTObjects.removeAllElements();

		int[] selectTObjectsRectX = new int[4];
		int[] selectTObjectsRectY = new int[4];
		selectTObjectsRectX[0] = markPressedX;
		selectTObjectsRectY[0] = markPressedY;

		selectTObjectsRectX[1] = markPressedX;
		selectTObjectsRectY[1] = my;

		selectTObjectsRectX[2] = mx;
		selectTObjectsRectY[2] = my;

		selectTObjectsRectX[3] = mx;
		selectTObjectsRectY[3] = markPressedY;

		Polygon selectObjectsRect =  new Polygon(selectTObjectsRectX, selectTObjectsRectY, selectTObjectsRectX.length);
		Area selectObjcetsArea = new Area(selectObjectsRect);
		TObjectWrapper tempTObject = null;
        
		// An object is selected only when its rectangle lies completely inside: after a quick
		// bounds test, subtracting the area must leave nothing. Grouped members are skipped, and a
		// group brings its members along through setSelectedTGroup.
		for(int i = 0; i < tObjectList.size(); i++){
			tempTObject = getTObjectByIndex(i);
			if(isAvailableSelectBySelectedMode(tempTObject)){
				Area tempTObjectArea = new Area(getRectangle(tempTObject));
				if(tempTObjectArea.intersects(selectObjectsRect.getBounds())){
					tempTObjectArea.subtract(selectObjcetsArea);
					if(tempTObjectArea.isEmpty() == false) continue;
					if(!tempTObject.isIncludeGroup()) {
						if(isTGroup(tempTObject)){
							setSelectedTGroup(tempTObject);
						}else{
							tObjectList.selectedTObjects.add(tempTObject);
						}
					}
				}
			}
		}
	}

	/**
	*  현재 선택 모드에서 선택이 가능한 Object(s)를 구분<br>
	*/
	public boolean isAvailableSelectBySelectedMode(TObjectWrapper tObject){
		// In the base class only null and grouped members are excluded.
		if(tObject != null && !tObject.isIncludeGroup()) return true;
		return false;
	}

	/**
	 * 이미지 파일의 헤더를 읽어 이미지 타입을 구한다.
	 * @param imageFileName
	 * @return byte 이미지 타입(알 수 없으면 -1)
	 */
	public static byte getImageType(String imageFileName){
		// Reads the first six bytes; a short or unreadable file leaves -1, and the file is closed
		// whether or not reading succeeded.
		byte[] buffer = new byte[6];
		byte imageType = -1;
		RandomAccessFile raf = null;
		File file = null;
		try{
			file = new File(imageFileName);
			raf = new RandomAccessFile(file, "r");
			raf.readFully(buffer);
			imageType = getImageType(buffer, 0);
		}catch(IOException e){
		}
		if(raf != null){
			try{
				raf.close();
				raf = null;
			}catch(IOException e){
			}
		}
		return imageType;
	}

	public static byte getImageType(byte[] imageArray){
		return getImageType(imageArray, 0);
	}

	public static byte getImageType(byte[] imageArray, int offset){
		byte[] header = (byte[])null;
		byte imageType = -1;
		// The first byte picks a candidate header and every remaining byte of that header must
		// match; the results are 0 JPEG, 1 GIF, 4 BMP, 3 WMF, 2 PNG, or -1.
		if(imageArray[offset] == TObjectStaticValues.IMAGE_HEADER_JPEG[0]){
			imageType = 0;
			header = TObjectStaticValues.IMAGE_HEADER_JPEG;
		}else if(imageArray[offset] == TObjectStaticValues.IMAGE_HEADER_GIF[0]){
			imageType = 1;
			header = TObjectStaticValues.IMAGE_HEADER_GIF;
		}else if(imageArray[offset] == TObjectStaticValues.IMAGE_HEADER_BMP[0]){
			imageType = 4;
			header = TObjectStaticValues.IMAGE_HEADER_BMP;
		}else if(imageArray[offset] == TObjectStaticValues.IMAGE_HEADER_WMF[0]){
			imageType = 3;
			header = TObjectStaticValues.IMAGE_HEADER_WMF;
		}else if(imageArray[offset] == TObjectStaticValues.IMAGE_HEADER_PNG[0]){
			imageType = 2;
			header = TObjectStaticValues.IMAGE_HEADER_PNG;
		}
		
		//첫 바이트 이후의 헤더도 모두 일치해야 한다.
		if(imageType != -1 && header != null){
			for(int i = 1; i < header.length; i++){
				if(imageArray[i + offset] != header[i]){
					imageType = -1;
					return imageType;
				}
			}
			return imageType;
		}
		return imageType;
	}

	protected boolean moveTObjects(int deltaX, int deltaY){
        // Moves every selected object by the delta in one step with state 3; returns false with an
        // empty selection.
        if(tObjectList.selectedTObjects.size() == 0) return false;
                
        for(int i = 0; i < tObjectList.selectedTObjects.size(); i++){
            tObjectList.selectedTObjects.getTObject(i).move((byte)3, deltaX, deltaY);
        }
                
        return true;
	}

	protected boolean moveTObjects(int deltaX, int deltaY, Rectangle rect){
		if(tObjectList.selectedTObjects.size() == 0) return false;
		// The whole move is refused when the shifted bounds would leave rect, e.g. bounds at x 5
		// moved by -10 against a rect starting at x 0.
		Rectangle tempRect = getBoundsOfSelectedTObjects(false);
		tempRect.x = tempRect.x + deltaX;
		tempRect.y = tempRect.y + deltaY;
		if(tempRect.x < rect.x ||
		tempRect.y < rect.y ||
		(tempRect.x + tempRect.width > rect.x + rect.width) ||
		(tempRect.y + tempRect.height > rect.y + rect.height)) return false;

		for(int i = 0; i < tObjectList.selectedTObjects.size(); i++){
			tObjectList.selectedTObjects.getTObject(i).move((byte)3, deltaX, deltaY);
		}

		return true;
	}

	protected void resizeTObjects(int deltaWidth, int deltaHeight){
        // Resizes each selected object by passing handle 4 the point x + width + delta, e.g. x 10,
        // width 100 and delta 20 give 130.
        if(tObjectList.selectedTObjects.size() == 0) return;
                
        for(int i = 0; i < tObjectList.selectedTObjects.size(); i++){
            TObjectWrapper tObject = tObjectList.selectedTObjects.getTObject(i);
            int x = tObject.getX() + tObject.getWidth() + deltaWidth;
            int y = tObject.getY() + tObject.getHeight() + deltaHeight;
            tObject.resizeTo((byte)3, x, y, 4);
        }
	}
	
	/**
	 * Fits (x, y) to the backup aspect ratio against the fixed opposite corner: a drag steeper
	 * than the box recomputes x from the vertical stretch, otherwise y from the horizontal one.
	 * E.g. box 100 by 50, opposite (0, 0) and mouse (80, 60): slope 0.75 beats 0.5, the ratio is
	 * 1.2, giving (120, 60).
	 */
	public Point getPointByFixProportion(int backupWidth, int backupHeight, int x, int y, int oppositeX, int oppositeY){
		/** Rect의 기울기. (반드시 양수)*/
	 	double leanRect = Math.abs((float)backupHeight/(float)backupWidth);
	 
	    //반대점으로부터 조정점으로 향하는 직선의 기울기의 절대값
	    double leanM = Math.abs((double)(oppositeY - y) / (double)(oppositeX - x));
	 		
		if(leanRect < leanM){   			
		 	double proportionH = Math.abs((double)(oppositeY - y) / (double)backupHeight);			
		 	if(x < oppositeX) proportionH = -proportionH;
		 				 	
	    	x = oppositeX + (int)Math.round(Math.abs((double)backupWidth) * proportionH);
		}else{				    			
		 	double proportionW = Math.abs((double)(oppositeX - x) / (double)backupWidth);
		 	if(y < oppositeY) proportionW = -proportionW;
									
	    	y = oppositeY + (int)Math.round(Math.abs((double)backupHeight) * proportionW);					
		}
		
		return new Point(x, y);
	}
	
	/**
	 * 현재 controlPointIndex의 반대쪽 controlPointIndex를 리턴한다.
	 * @param cpIndex
	 * @return int
	 */
	public int getOppositeSideIndex(int cpIndex){
		// The result is computed from the controlPointIndex field: 0 to 3 add 4 and every other
		// value subtracts 4, e.g. 1 gives 5 and 6 gives 2.
		int tempCPIndex = controlPointIndex;
		if(controlPointIndex <= 3) tempCPIndex = tempCPIndex + 4;
		else tempCPIndex = tempCPIndex - 4;
		
		return tempCPIndex;
	}
	
	public abstract String getPROCESS_ID();
	
	/**
	 * Program Default Font Set
	 */
	public abstract String[] getFonts();
	
	/**
	 * 객체선택이 multi Selection이 가능한지를 판단한다.
	 */
	public boolean isMultiSelectable(TObjectWrapper prevTObject, TObjectWrapper tObject){
		// The base class allows every combination; an override returning false makes a shift click
		// keep the previous pressed object.
		return true;
	}
	
	public void deleteTChartWrapper(TObjectWrapper tObjectWrapper){
		return;
	}

	/*-----------------------------------------------------------
	 * 선택된 다중객체 또는 단일 객체의 영역에 대한 Rectangle정보 획득
	 ------------------------------------------------------------*/
	public Rectangle getBoundsOfSelectedTObjects(boolean isIncludeControlPoint) {
		return tObjectList.selectedTObjects.getBounds(isIncludeControlPoint); 
	}
	
	/**
	 * 조작점 인덱스를 열람한다.
	 * @return int
	 */
	public int getControlPointIndex(){
		return controlPointIndex;
	}
	
	protected boolean isEditingTTable(){
		// True only for a single selected table whose current handle is neither body, cell border
		// nor a resize handle 0 to 7.
		if(tObjectList.selectedTObjects.size() == 1) {//크기 조정과 이동을 제외한 TTable 조작인지 확인
			TObjectWrapper tObject = tObjectList.selectedTObjects.getTObject(0);
			if(isTTable(tObject)) {
				if(controlPointIndex == TObjectStaticValues.CONTROLPOINT_INSIDE || controlPointIndex == TObjectStaticValues.CONTROLPOINT_CELLBORDER ||
				(controlPointIndex >= 0 && controlPointIndex <= 7)){	
					return false;
				} else return true;
			}
		}
		return false;
	}

	/**
	 * TObject Index Array를 리턴한다.
	 */
	public int[] getIndexList(Vector selectedTObjectList) {
		// Returns null for null or empty input; otherwise each entry is the object's document
		// index, in selection order.
		if(selectedTObjectList == null || selectedTObjectList.size() == 0) return null;
		
		int[] indexList = new int[selectedTObjectList.size()];
		for(int i = 0; i < indexList.length; i++) {
			indexList[i] = tObjectList.getIndex((TObjectWrapper)selectedTObjectList.elementAt(i));
		}
		
		return indexList; 
	}
	
	public void setSelectedTObjects(int[] indexList) {
		// Rebuilds the selection from saved document indices; null or empty input leaves the
		// selection unchanged.
		if(indexList == null || indexList.length == 0) return;
		
		tObjectList.selectedTObjects.removeAllElements();
		for(int i = 0; i < indexList.length; i++) {
			tObjectList.selectedTObjects.add(getTObjectByIndex(indexList[i]));
		}
	}
	
	/**
	 * @return Vector(TObjectWrapper)
	 */
	public Vector getTObjectList(int[] indexList) {
		// Returns null for null or empty input, otherwise the objects at those indices in the
		// given order.
		if(indexList == null || indexList.length == 0) return null;
		
		Vector list = new Vector();
		for(int i = 0; i < indexList.length; i++) {
			list.addElement(getTObjectByIndex(indexList[i]));
		}
		
		return list;
	}
	
	/**
	 * @return TObjectWrapper[]
	 */
	public TObjectWrapper[] getTObjectArray(int[] indexList) {
		// Same lookup as getTObjectList(int[]) but returns an array.
		if(indexList == null || indexList.length == 0) return null;
		
		TObjectWrapper[] tObjectArray = new TObjectWrapper[indexList.length];
		for(int i = 0; i < indexList.length; i++) {
			tObjectArray[i] = getTObjectByIndex(indexList[i]);
		}
		
		return tObjectArray;
	}
	
	/**
	 * 서식 다이얼로그 후에 이미지 효과를 반영하는 부분
	 */
	public void setEffectsAfterFormatShapeDialog(Vector tObjectList, TProperties source, TProperties target){
		// Only the first object's type is checked, and the effect goes through
		// actionImageEffectsAfterFormatShapeDialog, which works on selectedTObjects, only when the
		// list holds a single picture. The dialog's index is scaled by 10, e.g. 2 becomes 20.
		if(isTPicture((TObjectWrapper)tObjectList.get(0))){
			if(target.getImageEffectIndex() != -1 && tObjectList.size() == 1){
				/*-------------------------------------
				 * 단일 그림 객체일때에만 반영 되도록 한다.
				 --------------------------------------*/
				actionImageEffectsAfterFormatShapeDialog(target.getImageEffectIndex() * 10, target.getImageEffectValue());
			}
		}
	}
	
	public void setPressedRect(Rectangle bounds){
		this.pressedRect = bounds;
	}
	
	public void setReleasedRect(Rectangle bounds){
		this.releasedRect = bounds;
	}
	
	/**
	 * Both rectangle helpers return the object's own rectangle in this class; subclasses can
	 * override them to supply other bounds.
	 */
	public Rectangle getAbsoluteRectangle(TObjectWrapper tObject){
		return tObject.getRectangle();
	}
	
	public Rectangle getRectangle(TObjectWrapper tObject){
		return tObject.getRectangle();
	}
	
	public boolean releaseModeByESCAtMouseDragged() {
		// Any drag preview is discarded first, then the first active mode in this order is
		// cancelled: insert, crop, transparent color, text editing, selection, area select.
		// Returns false only when none was active.
		if(moveTObjects != null) {//TObject삽입,이동,Resize,rotate처리
			moveTObjects.removeAllElements();
			moveTObjects = null;
		}
		if(isTObjectInserting) {
			insertTObject = null;
			moveTObjects = null;
			setTObjectInserting(false);
			tObjectList.pressedTObject = null;
			return true;
		} else if(isCropMode) {
			setCropMode(false);
			controlPointIndex = -1;
			tObjectList.pressedTObject = null;
			return true;
		} else if(isTransparentColorMode) {//투명색 추출 모드
			setTransparentColorMode(false);
			return true;
		} else if(isEditable) {
			isEditable = false;
			stopEditing();
			return true;		
		}else if(tObjectList.selectedTObjects.size() > 0) {
			// After a drag only the pressed reference and the handle are dropped, so the
			// originals, which the drag never changed, stay selected; without a drag ESC clears
			// the selection.
			if(isMouseDragged) {
				controlPointIndex = -1;
				tObjectList.pressedTObject = null;//Dragged 후 ESC를 눌러 취소할 때 pressedTObject도 취소해야 그림이 원래대로 그려진다.
			} else {
				tObjectList.selectedTObjects.removeAllElements();
			}
			return true;
		} else if(isSelectedObjectsMode) {
			if(isSelectedObjectModeStart) {
				isSelectedObjectModeStart = false;
			}
			return true;
		}
		return false;
	}

	public TObjectWrapper getEditingTObject() {
		// While editing, the edited object is the single selected one at index 0.
		if(isEditable) return tObjectList.selectedTObjects.getTObject(0);
		return null;
	}
	
	/** 
	 * 최소 크기를 객체에 넣어준다.
	 * @param tObject 객체
	 */
	protected void calcTTableMinimumSize(TObjectWrapper tObject) { }
	
	public TObjectWrapper getSelectedFirstTObject(){
		return getSelectedFirstTObject(tObjectList.selectedTObjects);
	}
	
	public static TObjectWrapper getSelectedFirstTObject(Vector selectedList){
		// Returns the first entry that is not inside a group; if every entry is grouped it returns
		// the last entry examined, and null for null or empty input.
		TObjectWrapper tObject = null;
		if(selectedList == null) return tObject;
		
		for(int i = 0; i < selectedList.size(); i++){
			tObject = (TObjectWrapper)selectedList.elementAt(i);
			if(tObject.isIncludeGroup()) continue;
			return tObject;
		}
		return tObject;
	}

	public TObjectWrapper getSelectedSecondTObject() {
		return getSelectedSecondTObject(tObjectList.selectedTObjects);
	}
	
	public TObjectWrapper getSelectedSecondTObject(Vector selectedList) {
		// Returns the second ungrouped entry; null when exactly one ungrouped entry exists, and
		// the last entry examined when there are none.
		TObjectWrapper tObject = null;
		if(selectedList == null) return tObject;
		
		int count = 0;
		for(int i = 0; i < selectedList.size(); i++){
			tObject = (TObjectWrapper)selectedList.elementAt(i);
			if(tObject.isIncludeGroup()) continue;
			if(++count == 2) return tObject;
		}
		
		if(count == 1) return null;
		return tObject;
	}
	
	protected boolean isTAutoShapeLine(TObjectWrapper tObject){
		if(tObject.getTObjectType() != TObjectStaticValues.Line &&
		tObject.getTObjectType() != TObjectStaticValues.Arrow &&
		tObject.getTObjectType() != TObjectStaticValues.DoubleArrow) return false;
		return true;
	}

	public boolean mouseMoved(MouseEvent e){
		int mx = e.getX(), my = e.getY();
		convertMousePoint(mx, my);
		mx = tempMousePoint.x;
		my = tempMousePoint.y;

		// Only while building a curve or freeform after its first press: cursor movement updates
		// the pending segment as MOUSE_MOVE, the preview is drawn, and the drag mark advances so
		// the next step is relative to this point.
		if(isTObjectInserting && moveTObjects != null 
		&&(insertTObject.getTObjectType() == TObjectStaticValues.Curve || insertTObject.getTObjectType() == TObjectStaticValues.Freeform)){
			setTObjectsAtMouseEvent(mx, my, e.getModifiers(), moveTObjects, mx - markDraggedX, my - markDraggedY, TObjectStaticValues.MOUSE_MOVE);
			drawMoveTObjects((Graphics2D)getRootPane().getGraphics());//이전 커브 선을 지우고
			markDraggedX = mx;
			markDraggedY = my;
			return true;
		}
		return false;
	}
}//fin TObjects
