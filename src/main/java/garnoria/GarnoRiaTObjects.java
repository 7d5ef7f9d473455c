/*
 * Specializes the shared drawing-object layer for a spreadsheet work area, where shapes, pictures,
 * WMF images, charts, controls and cell comments lie over the grid and are anchored to cells.
 * Mouse and key handlers route through one insert, select, drag and release cycle, sharing the
 * mark coordinates, moveTObjects, pressedTObject and controlPointIndex. Every geometry change is
 * meant to be followed by setUpCellPositionInfoes, because drawTObject rebuilds the bounds of
 * cell-anchored objects from their stored start and end cell positions. Before a change,
 * setPressedRect records the selection's bounds, and setReleasedRect records them after it;
 * getRepaintBounds then returns the union of the two so one repaint covers both positions.
 */
package garnoria;

import chartdata.ChangeChartEvent;
import chartdata.ChangeChartListener;
import chartdata.ChartData;

import com.dormedor.FontManager;
import com.dormedor.TUtil;
import com.dormedor.cursor.Cursors;
import com.dormedor.dialog.filleffects.ProcessorFillEffects;
import com.dormedor.editor.Editor;
import com.dormedor.jsa.Control;
import com.dormedor.jsa.ControlsManager;
import com.dormedor.range.Range;
import com.dormedor.tautoshape.TAutoCurve;
import com.dormedor.tautoshape.TAutoFreeform;
import com.dormedor.tautoshape.TAutoShape;
import com.dormedor.tobjects.CommonToolBarSetting;
import com.dormedor.tobjects.MoveTObjects;
import com.dormedor.tobjects.TGroup;
import com.dormedor.tobjects.TObjects;
import com.dormedor.tobjects.TPicture;
import com.dormedor.tobjects.TRotatableObjectFrame;
import com.dormedor.tobjects.twrapper.TObjectWrapper;
import com.dormedor.util.Zoom;
import com.dormedor.wmf.TWMF;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputMethodEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import garnoria.io.TcfSave;
import garnoria.process.ClipboardProcessor;
import garnoria.process.DrawingProcessor;
import garnoria.process.EditProcessor;
import garnoria.twrapper.Comment;
import garnoria.twrapper.EnableText;
import garnoria.twrapper.GarnoRiaObjectWrapper;
import garnoria.twrapper.TAutoShapeWrapper;
import garnoria.twrapper.TChartWrapper;
import garnoria.twrapper.TControlWrapper;
import garnoria.twrapper.TGroupWrapper;
import garnoria.twrapper.TPictureWrapper;
import garnoria.twrapper.TWMFWrapper;
import garnoria.ui.popup.GarnoRiaPopup;

import jchart.Chart;

public class GarnoRiaTObjects extends TObjects {

	/**
	 * The sheet this layer draws on: it supplies mouse coordinate conversion, the view rectangle,
	 * zoom, frozen-pane state, the sheet model and the text editors.
	 */
	WorkArea workArea;
	private ControlsManager controlsManager;
	private boolean isRelativeToRec = false;
	private boolean isSelectedObjectModeStart = true;
	/**
	 * Raw component coordinates of the press and of the last drag, not converted to sheet space;
	 * mouseDragged uses them only to draw the rubber-band selection rectangle.
	 */
	int smarkPressedX;
	int smarkPressedY;
	int smarkDraggedX;
	int smarkDraggedY;

	public GarnoRiaTObjects(WorkArea workArea) {
		super();
		this.workArea = workArea;
	}

	protected JComponent getRootPane() {
		return workArea;
	}

	protected ControlsManager getControlsManager() {
		return controlsManager;
	}

	/**
	 * The typed setters below write the inner object only when the wrapper is of the matching kind
	 * and otherwise do nothing; the getters return null for a wrapper of another kind.
	 */
	public void setTPicture(TObjectWrapper tObject, TPicture tPicture) {
		if (isTPicture(tObject))
			((TPictureWrapper) tObject).tPicture = tPicture;
	}

	public TPicture getTPicture(TObjectWrapper tObject) {
		if (isTPicture(tObject))
			return ((TPictureWrapper) tObject).tPicture;
		else
			return null;
	}

	protected void setTChart(TObjectWrapper tObject, Chart chart) {
		if (isTChart(tObject))
			((TChartWrapper) tObject).chart = chart;
	}

	public Chart getTChart(TObjectWrapper tObject) {
		if (isTChart(tObject))
			return ((TChartWrapper) tObject).chart;
		else
			return null;
	}

	public void setTAutoShape(TObjectWrapper tObject, TAutoShape tAutoShape) {
		if (isTAutoShape(tObject))
			((TAutoShapeWrapper) tObject).tAutoShape = tAutoShape;
	}

	public TAutoShape getTAutoShape(TObjectWrapper tObject) {
		if (isTAutoShape(tObject))
			return ((TAutoShapeWrapper) tObject).tAutoShape;
		else
			return null;
	}

	public void setTGroup(TObjectWrapper tObject, TGroup tGroup) {
		if (isTGroup(tObject))
			((TGroupWrapper) tObject).tGroup = tGroup;
	}

	public TGroup getTGroup(TObjectWrapper tObject) {
		if (isTGroup(tObject))
			return ((TGroupWrapper) tObject).tGroup;
		else
			return null;
	}

	public void setControl(TObjectWrapper tObject, Control control) {
		if (isTControl(tObject))
			((TControlWrapper) tObject).control = control;
	}

	protected Control getControl(TObjectWrapper tObject) {
		if (isTControl(tObject))
			return ((TControlWrapper) tObject).control;
		else
			return null;
	}

	/**
	 * Restores each picture in the list to its source picture; entries that are not pictures are
	 * skipped.
	 */
	public void actionAutomatic(Vector tObjectList) {
		for (int i = 0; i < tObjectList.size(); i++) {
			TObjectWrapper tObject = (TObjectWrapper) tObjectList
					.elementAt(i);
			if (isTPicture(tObject)) {
				((TPictureWrapper) tObject)
						.setPicture(((TPictureWrapper) tObject).tPicture
								.getSourcePicture());
			}
		}
	}

	/**
	 * Only arms insert mode with a new wrapper; mousePressed, mouseDragged and mouseReleased then
	 * size it from the press point and add it to the list on release.
	 */
	public void actionInsertAutoShape(int shapeType) {
		isTObjectInserting = true;
		insertTObject = new TAutoShapeWrapper(createTAutoShape(shapeType));
	}

	/**
	 * Places the picture at its natural size with its top-left at the last converted press point,
	 * makes it the only selection and gives it cell anchors. It then copies the image file twice
	 * into the temp directory: once under a generated source name and once under that name
	 * prefixed with "m_".
	 */
	protected void loadImage(Image image, String fileName, byte imageType) {
		TPictureWrapper tPictureWrapper = new TPictureWrapper(new TPicture(
				markPressedX, markPressedY, image.getWidth(getRootPane()), image.getHeight(getRootPane()),
				image, fileName, imageType));
		image = null;
		addTObjectList(tPictureWrapper);
		insertTObject = tPictureWrapper;
		tObjectList.selectedTObjects.removeAllElements();
		tObjectList.selectedTObjects.add(tPictureWrapper);

		setUpCellPositionInfoes(tPictureWrapper);

		tPictureWrapper.tPicture
				.setTempSourceFileName(TUtil.createTempFileName(getPROCESS_ID()));
		tPictureWrapper.tPicture.setTempModifyFileName("m_"
				+ tPictureWrapper.tPicture.getTempSourceFileName());
		TUtil.copyImageFile(fileName, TUtil.createTempDir() + File.separator
				+ tPictureWrapper.tPicture.getTempSourceFileName());
		TUtil.copyImageFile(fileName, TUtil.createTempDir() + File.separator
				+ tPictureWrapper.tPicture.getTempModifyFileName());
	}

	/**
	 * The pressed rect is cleared so the repaint bounds cover only the new object.
	 */
	public void loadWMF(File file) throws IOException {
		setPressedRect(null);
		TWMFWrapper tWMF;
		tWMF = new TWMFWrapper(new TWMF(markPressedX, markPressedY,
				new FileInputStream(file)));
		// WMFの読み込み完了を待つ
		while (!tWMF.getDone())
			;
		tWMF.setTObject();
		addTObjectList(tWMF);
		insertTObject = tWMF;
		tObjectList.selectedTObjects.removeAllElements();
		tObjectList.selectedTObjects.add(tWMF);
		setReleasedRect();
	}

	protected TObjectWrapper createTGroupWrapper(Vector tempList) {
		return new TGroupWrapper(new TGroup(tempList));
	}

    /**
     * ドラッグと挿入の描画を行う(スクロール対応版）
     */
	public void drawMoveTObjects(Graphics2D g) {
	    // Draws the drag or insert outline in device space. The view origin is scaled by the zoom
	    // and subtracted so that sheet coordinates line up with the visible area.
	    Rectangle viewRect = workArea.getViewArea();
		float zoomRate = workArea.getZoomRate();
		
		// AffineTransformの保存
		AffineTransform bkAT = g.getTransform();
		
		// View領域分、移動させる
		g.transform(AffineTransform.getTranslateInstance(-Zoom.encode(viewRect.x, zoomRate), -Zoom.encode(viewRect.y, zoomRate)));
		// g2 is the same object as g, so the translations applied through g2 also move what
		// moveTObjects draws on g.
		Graphics2D g2= g;
		
		if (workArea.isFixed()) {
			// Viewport座標をDesktop座標でグラフィックスをスクロール
			// フレーム分の幅・高さを取得
			int hiddenWidth = Zoom.encode(workArea.columnHeaders.getHiddenLengthByFrozon(), zoomRate);
			int hiddenHeight = Zoom.encode(workArea.rowHeaders.getHiddenLengthByFrozon(), zoomRate);

			// Draws once for each of the four frozen-pane regions (1, 2, 4, 8). Each region is
			// clipped, then shifted back by the width, height or both hidden by the freeze, and by
			// the view. The transform is restored after every pass so the shifts don't add up.
			g2.setTransform(bkAT);
			for (int areaIndex = 1;areaIndex <= 8;areaIndex *= 2) {
				// clipAreaを設定
				switch (areaIndex) {
					case 1:
					    workArea.setClipArea(g2, (byte)1);
					break;
					case 2:
					    workArea.setClipArea(g2, (byte)2);
						g2.translate(-hiddenWidth, 0);
						break;
					case 4:
					    workArea.setClipArea(g2, (byte)4);
						g2.translate(0, -hiddenHeight);
						break;
					case 8:
					    workArea.setClipArea(g2, (byte)8);
						g2.translate(-hiddenWidth, -hiddenHeight);
						break;
				}
				g2.translate(-Zoom.encode(viewRect.x, zoomRate), -Zoom.encode(viewRect.y, zoomRate));

				if ( isTObjectInserting )
					moveTObjects.drawTObjectAtInsert(g, zoomRate);
				else
					moveTObjects.draw(g, zoomRate, viewRect);

				g2.setTransform(bkAT);
			}
			// Resets the clip to the whole work area, so later drawing on the same Graphics is not
			// confined to the last frozen region.
			g2.setClip(0, 0, workArea.getWidth(), workArea.getHeight());

		} else {
			if ( isTObjectInserting )
				moveTObjects.drawTObjectAtInsert(g, zoomRate);
			else
				moveTObjects.draw(g, zoomRate, viewRect);
		}

		// AffineTransformを戻す
		g.setTransform(bkAT);
	}

	protected int convertMouseX(int mx) {
		return workArea.convertX(mx);
	}

	protected int convertMouseY(int my) {
		return workArea.convertY(my);
	}

	/**
	 * Starts the mouse cycle and returns whether a repaint is needed; the protected-sheet check
	 * returns false before any state changes.
	 */
	public boolean mousePressed(MouseEvent e) {
		if(workArea.sheetModel.isProtectedTobjects()){
			return false;
		}

		// 前回の解放時の矩形をクリアする
		setReleasedRect(null);
			smarkDraggedX = smarkPressedX = e.getX();
			smarkDraggedY = smarkPressedY = e.getY();

        // ========================
        // マウスのX座標、Y座標を取得する
        int mx = e.getX();
        int my = e.getY();

        // ========================
        // 座標変換する
        convertMousePoint(mx, my);
        // convertMousePoint writes its result into the shared tempMousePoint instead of returning
        // it, so it has to be read right after the call.
        mx = tempMousePoint.x;
        my = tempMousePoint.y;

        // 修飾キーの処理をする(シフトキーなど)
        int modifiers = e.getModifiers();

        e.getClickCount();

        // マウスドラッグ発生フラグをFalseにする
        isMouseDragged = false;

        isSelectedObjectModeStart = false;

		// Both press and last-drag marks start at the press point, so the first drag delta is
		// measured from here.
		markPressedX = mx;
		markPressedY = my;

		markDraggedX = mx;
		markDraggedY = my;

		// オブジェクト挿入モードかどうかで処理が異なる
		if ( isTObjectInserting ) {
			if(isEditable){
				isEditable = false;
				stopEditing();
			}

			// Curve (1003) and freeform (1004) shapes take a point on each press, so a
			// MoveTObjects is kept across presses and the point is added with state 0.
			if ( insertTObject.getTObjectType() == 1003 ||
				insertTObject.getTObjectType() == 1004 )//イレギュラー,折線が折れる所毎に点をセットするため
			{
				if ( moveTObjects == null )
					moveTObjects = new MoveTObjects(insertTObject);

				setTObjectsAtMouseEvent(mx, my, modifiers, moveTObjects, mx, my, (byte) 0);
			}

			return (insertTObject != null);

		} else {

			// マウスプレスしたTObjectを選択状態とする。
			setSelectedTObjectsAtMousePressed(mx, my, modifiers);

			// 選択されたオブジェクトの矩形範囲をセットする
			setPressedRect();

			// Transparent-colour mode applies only to a single selected picture clicked on its
			// body (handle 9); the mode ends after one click either way.
			if ( isTransparentColorMode() ) {

				// 透過色の設定
				if(tObjectList.selectedTObjects.size() == 1 &&
					controlPointIndex == 9 && isTPicture(tObjectList.pressedTObject)) {
					actionTransparentColor(tObjectList.pressedTObject, mx, my);
				}

				controlPointIndex = -1;
				isTransparentColorMode = false;
				return true;

			} else if (tObjectList.pressedTObject != null) {

				// イベントが発生したことを知らせる
				notifyChangeListeners();

				// A press that the chart itself consumes stops here. With exactly one object
				// selected, the chart's referenced ranges are drawn; otherwise the reference
				// markers are cleared.
				if(isTChart(tObjectList.pressedTObject)) {
					if(mousePressedAtChart(e)) {
					// TChartが選択状態だけの時
						if(tObjectList.getSelectedTObjects().size() == 1){
							Chart chart = getTChart(tObjectList.pressedTObject);
							ChartData cd = chart.getChartData();
							cd.drawReferenceRange(workArea);
						}else{
							workArea.referenceManager.removeAll();
							workArea.referenceManager.setMode((byte) 1);
						}
						return true;
					}
				}

				// Each selected object is told which handle was pressed, so a multi-selection
				// resizes or rotates together.
				for ( int i=0; i < tObjectList.selectedTObjects.size(); i++ ) {
					tObjectList.selectedTObjects.getTObject(i).mousePressed(mx, my, controlPointIndex);
				}

			} else {

				if(!workArea.isReferenceMode()){
					workArea.referenceManager.removeAll();
				}

			// 選択されたオブジェクトがない場合は一括選択状態とする
				tObjectList.selectedTObjects.removeAllElements();

				// Clicking empty space drops the selection and resets componentRect to the full
				// sheet size.
				setComponentRect();

				// isSelectedObjectModeStart is true only when the press landed on empty space in
				// selection mode, which lets mouseDragged draw the rubber band.
				if ( isSelectedObjectsMode ) {
					isSelectedObjectModeStart = true;
				}
			}

			// ポップアップメニューを表示する
			if ( e.isPopupTrigger() ) {
				int mode = decideShowPopupMode();
				if ( mode != 0 ) {
					GarnoRiaPopup.showShapePopup((Component) e.getSource(), e.getX(), e.getY(), mode);
					return true;
				}
			}

			// Empty-space presses repaint only in selection mode; a press on an object always asks
			// for a repaint.
			return tObjectList.pressedTObject == null ? isSelectedObjectsMode : true; // repaint
		}
	}

    /**
     * ドラッグと挿入の描画を行う
     */
	public boolean mouseDragged(MouseEvent e) {
		if(workArea.sheetModel.isProtectedTobjects()){
			return false;
		}

		// ========================
		// マウスのX座標、Y座標を取得する
		int mx = e.getX();
		int my = e.getY();

		// ========================
		// 座標変換する
		convertMousePoint(mx, my);
		int sx = tempMousePoint.x;
		int sy = tempMousePoint.y;

		// 修飾キーの処理をする(シフトキーなど)
		int modifiers = e.getModifiers();

		// ================================
		// MoveTObjectsを使う必要があるのかないのかで処理が異なる
		boolean isDragged = false;
		if ( isTObjectInserting ) {
			if ( !isMouseDragged ) {
				if ( insertTObject.getTObjectType() != 1003 &&
					insertTObject.getTObjectType() != 1004 )//イレギュラー,折線が折れる所毎に点をセットするため
					moveTObjects = new MoveTObjects(insertTObject);
			} else {
		        if (insertTObject.getTObjectType() < 1003 || insertTObject.getTObjectType() > 1005) {//折線・折れ線は挿入描画中の軌跡が全て残る
		        	// The outline is drawn once at the old position before the update and once
		        	// after it. Types 1003 to 1005 skip the first draw, so each earlier outline
		        	// stays on screen.
		        	drawMoveTObjects((Graphics2D) getRootPane().getGraphics());
		        }
			}

			// Deltas during a drag are measured from the previous drag point, not from the press,
			// so state 1 moves by increments.
			setTObjectsAtMouseEvent(sx, sy, modifiers, moveTObjects, sx - markDraggedX, sy - markDraggedY, (byte) 1);
			drawMoveTObjects((Graphics2D) getRootPane().getGraphics());

			isDragged = true;
		} else if ( tObjectList.pressedTObject != null ) {

			if (isEditable()) {
				return false;
			}

			if(isTransparentColorMode) {
				return false;
			}

			// 画面外へのドラッグは無視する
			if(mx < 0 || mx > workArea.getWidth() || my < 0 || my > workArea.getHeight()){
				return true;
			}

			if(isTChart(tObjectList.pressedTObject) && mouseDraggedAtChart(e)) {
				return true;
			}

			if ( isMouseDragged ) {//移動、リサイズ等の制御点操作中は常にtrue
				// マウスドラッグ中
				drawMoveTObjects((Graphics2D) getRootPane().getGraphics());
				int size = moveTObjects.size();
				for (int i = 0; i < size; i++)
					moveTObjects.getMovedTObjectByIndex(i).mouseDragged(mx, my, controlPointIndex);
			} else {//resize、move、rotateの直後一度だけ通る
				// 選択中のオブジェクトのクローンでMoveTObjectsを作る
				moveTObjects = new MoveTObjects(copyTObjects(tObjectList.selectedTObjects, true));

				TObjectWrapper temp = tObjectList.pressedTObject;
				bkPressedTObjectIndex = tObjectList.selectedTObjects.indexOf(tObjectList.pressedTObject);//selectedTObjects->moveTObjects
				tObjectList.pressedTObject = moveTObjects.getMovedTObjectByIndex(bkPressedTObjectIndex);//pressedTObject->movedTObject

				// Handles 0 to 7 are resize handles; the centres of both the original and the
				// clone are stored before any change so the resize can be measured against them.
				if(controlPointIndex <= 7) { // リサイズ
					for (int i=0; i < tObjectList.selectedTObjects.size(); i++) {
						TObjectWrapper source = tObjectList.selectedTObjects.getTObject(i);
						TObjectWrapper clone=(TObjectWrapper) moveTObjects.elementAt(i);

						source.setOldCenterPoint(source.getCenterPoint().x, source.getCenterPoint().y);
						clone.setOldCenterPoint(clone.getCenterPoint().x, clone.getCenterPoint().y);
					}
				}
			}
			setTObjectsAtMouseEvent(sx, sy, modifiers, moveTObjects, sx - markDraggedX, sy - markDraggedY, (byte) 1);
			drawMoveTObjects((Graphics2D) getRootPane().getGraphics());

			isDragged = true;

		} else {
			if ( isSelectedObjectsMode ) {
				if ( isSelectedObjectModeStart ) {
					// The rubber band is drawn once at the previous corner and once at the new
					// corner, both in raw component coordinates.
					MoveTObjects.drawSelectedObjectsArea((Graphics2D) getRootPane().getGraphics(), smarkPressedX, smarkPressedY, smarkDraggedX, smarkDraggedY);
					MoveTObjects.drawSelectedObjectsArea((Graphics2D) getRootPane().getGraphics(), smarkPressedX, smarkPressedY, mx, my);

					isDragged = true;
				}
			}
		}

		isMouseDragged = true;
		// A shift-constrained move in actionMove already updates markDragged and sets
		// isShiftMoving. The flag then makes this step skip its own update once so the constrained
		// point is not overwritten.
		if ( isShiftMoving ) isShiftMoving = false;
		else {
			markDraggedX = sx;
			markDraggedY = sy;
		}

		smarkDraggedX = mx;
		smarkDraggedY = my;

		return isDragged;
	}

	public boolean mouseReleased(MouseEvent e) {
		if (workArea.sheetModel.isProtectedTobjects()) {
			return false;
		}

		// ===========================
		// マウスのX座標、Y座標を取得する
		int mx = e.getX();
		int my = e.getY();

		// ========================
		// 座標変換する
		convertMousePoint(mx, my);
		mx = tempMousePoint.x;
		my = tempMousePoint.y;

		// 修飾キーの処理をする(シフトキーなど)
		int modifiers = e.getModifiers();

		boolean isReleased = false;

		// =======================
		// ポップアップメニューを表示する
		if ( e.isPopupTrigger() ) {
			int mode = decideShowPopupMode();
			if ( mode != 0 ) {
				CommonToolBarSetting.setTObjects(this);

				GarnoRiaPopup.showShapePopup((Component) e.getSource(), e.getX(), e.getY(), mode);
				return true;
			}
		}

		// ===========================
		if ( isTObjectInserting )	{
			if( insertTObject.getTObjectType() == 1003 || insertTObject.getTObjectType() == 1004 ){
				// A double click ends a curve or freeform. With no point past index 0, the shape
				// is discarded instead of added; otherwise it is added and selected.
				if ( e.getClickCount() == 2 ) {

					int lastPointIndex = -1;
					if ( insertTObject.getTObjectType() == 1003 ) {
						TAutoCurve autoCurve = (TAutoCurve) getTAutoShape(insertTObject);
						lastPointIndex = autoCurve.getLastPointIndex();
						if ( lastPointIndex > 0 ) {
							autoCurve.endOfInsert();
						}
					} else {
						TAutoFreeform autoFreeform = (TAutoFreeform) getTAutoShape(insertTObject);
						lastPointIndex = autoFreeform.getLastPointIndex();
						if ( lastPointIndex > 0 ) {
							autoFreeform.endOfInsert();
						}
					}

					if ( lastPointIndex <= 0 ) {
						insertTObject = null;
					} else {
						insertTObjectAtMouseReleased(mx, my, modifiers);
						tObjectList.pressedTObject = insertTObject;//選択状態にする
						setUpCellPositionInfoes(insertTObject);
					}

				isTObjectInserting = false;
				moveTObjects = null;

				} else {
					// A single click on a curve or freeform adds one more point with state 3 and
					// stays in insert mode.
					setTObjectsAtMouseEvent(mx, my, modifiers, moveTObjects, mx - markPressedX, my - markPressedY, (byte) 3);
					setUpCellPositionInfoes(insertTObject);
				}
			}else{//対角にプレスとリリースをしたときにも同じ大きさで書く
				// A release at the press point adds a default 50 by 50 shape there; type 1005 is
				// instead cancelled with nothing inserted.
				if ( markPressedX == mx && markPressedY == my ) {
					if ( insertTObject.getTObjectType() == 1005 ) {
						insertTObject = null;
						isTObjectInserting = false;
						moveTObjects = null;

						return true;
					}

					// クリックのみの場合は既定の大きさで挿入する
					insertTObject.setTObject(
					insertTObject.convertGakTeamX(markPressedX),
					insertTObject.convertGakTeamY(markPressedY),
					50,
					50);

				} else {

					setTObjectsAtMouseEvent(mx, my, modifiers, moveTObjects, mx - markPressedX, my - markPressedY, (byte) 3);
				}
				insertTObjectAtMouseReleased(mx, my, modifiers);
				isTObjectInserting = false;

				tObjectList.pressedTObject = insertTObject;//選択状態にする

				moveTObjects = null;
				notifyChangeListeners();

				setUpCellPositionInfoes(insertTObject);

				tObjectList.pressedTObject = insertTObject;//選択状態にする
			}
			isReleased = true;
		} else if ( tObjectList.pressedTObject != null ) {
			if ( isTransparentColorMode ) {
				isTransparentColorMode = false;
				return false;
			}

			if ( isCropMode && !isTPicture(tObjectList.pressedTObject) )
				isCropMode = false;

			if(TObjects.isTChart(tObjectList.pressedTObject) && mouseReleasedAtChart(e)) {
				return true;
			}

			if ( !isMouseDragged ) {
				// 17 is SHIFT_MASK plus BUTTON1_MASK. A shift-click on the body of an object that
				// was already selected before this press removes it from the selection.
				if ( modifiers == 17 && // == (1 | 16)
					controlPointIndex == 9 && isPreSelectedPressTObject ) {
					tObjectList.selectedTObjects.remove(tObjectList.pressedTObject);
				}
			} else {
				// (modifiers & 2) tests CTRL_MASK. Without Ctrl, or on any handle other than 9, 10
				// or 11 (11 only while editing), the drag is committed to the real objects with
				// state 3 and deltas measured from the press point.
				if ( (modifiers & 2) == 0 ||
					controlPointIndex != 9 &&
					controlPointIndex != 10 &&
					( controlPointIndex != 11 || isEditable ) ) {

					for (int i=0; i < tObjectList.selectedTObjects.size(); i++) {
						tObjectList.selectedTObjects.getTObject(i).mouseReleased(markDraggedX, markDraggedY, controlPointIndex);
					}

					try {
						setTObjectsAtMouseEvent(markDraggedX, markDraggedY, modifiers, tObjectList.selectedTObjects,
						markDraggedX - markPressedX, markDraggedY - markPressedY, (byte) 3);
					} catch (Exception exception) {
						exception.getMessage();
					}

				} else {

					// ============= at copy paste => drawMoveTObjects()
					if ( controlPointIndex == 9 )
						actionCopyPasteAtMouseDragged(mx, my);
				}
			}
			// Refreshes the cell anchors after any move or resize so drawTObject does not snap the
			// objects back.
			setUpCellPositionInfoes(tObjectList.selectedTObjects);

			if ( e.getClickCount() == 2 ) {
				if ( tObjectList.pressedTObject instanceof Comment )
					return true;

				// オブジェクトの設定変更ダイアログを出す
				if(showTObjectDialog()){
					return true;
				}
			}

			moveTObjects = null;
			isReleased = true;

		} else {
			if ( isCropMode ) {
				isCropMode = false;
			}

			if ( isSelectedObjectsMode && isSelectedObjectModeStart &&
				isMouseDragged ) {

				// The rubber band selects by area. The last selected object becomes
				// pressedTObject, so it drives the toolbar and popup decisions.
				setSelectedAreaAtMouseReleased(mx, my);

				if ( tObjectList.selectedTObjects.size() > 0 ) {
					tObjectList.pressedTObject =
						(TObjectWrapper) tObjectList.selectedTObjects.lastElement();

					isReleased = true;
				} else {
					tObjectList.pressedTObject = null;
				}
			}
		}

		isMouseDragged = false;
		setReleasedRect();//picture,autoshape,group共通のrectの設定

		applyToolbar();

		// In selection mode the release always reports a repaint, whatever the branches above
		// decided.
		if ( isSelectedObjectsMode ) isReleased = true;
		return isReleased;

	}

	/**
	 * Replaces the selection with the inserted object, adds it to the list, and applies the
	 * default properties.
	 */
	protected void insertTObjectAtMouseReleased(int mx, int my, int modifiers){

		tObjectList.selectedTObjects.removeAllElements();
		addTObjectList(insertTObject);//insertTObjectをtobjectListに追加
		tObjectList.selectedTObjects.add(insertTObject);
		setPropertiesByDefaultTObject(insertTObject);
	}

	public void applyToolbar() {
		// Name_Box，Property_Palette等Property系ツールボタンの有効化または無効化
		if (tObjectList.selectedTObjects.size() == 0)
			return;

		GarnoRiaUIManager.setTObjectMode(tObjectList.getSelectedTObjects());
	}

	/**
	 * Picks the cursor for the point under the mouse and returns true only when one was set.
	 * Charts get the move event and return first, and transparent-colour mode takes precedence
	 * over the handles.
	 */
	public boolean mouseMoved(MouseEvent e) {
		if(workArea.sheetModel.isProtectedTobjects()){
			return false;
		}

		int mx = e.getX();
		int my = e.getY();

		mx = convertMouseX(mx);
		my = convertMouseY(my);

		super.mouseMoved(e);
		Cursor csr = null;

		if ( isTObjectInserting() ) {//挿入作業中 or 有効なものからカーソル画像をセットする
			csr = Cursors.INSERTOBJECT;
		} else {
			TObjectWrapper tObject = getTObjectIncludeControlPoint(mx, my);//マウスが制御点上にある場合はTObjectを返す

			if (TObjects.isTChart(tObject)) {
				getTChart(tObject).mouseMoved(e);
				return true;
			}

			if (isTransparentColorMode()) {
				csr = Cursors.TRANSPARENT;
				workArea.setCursor(csr);
				return true;
			}

			if (tObject != null) {
				int controlPointIndex = tObject.getControlPointIndex(mx, my);

				if (controlPointIndex <= 7) {
					if (isCropMode() && isTPicture(tObject)) {
						csr = Cursors.CROPPING;
					} else {
						// The handle index and the object go through getMousePointIndex, and its
						// result 0 to 7 picks one of eight resize cursors.
						int direction = getMousePointIndex(controlPointIndex,
								tObject);
						switch (direction) {
							case 0 :
								csr = Cursors.NW_RESIZE;
								break;

							case 1 :
								csr = Cursors.W_RESIZE;
								break;

							case 2 :
								csr = Cursors.SW_RESIZE;
								break;

							case 3 :
								csr = Cursors.S_RESIZE;
								break;

							case 4 :
								csr = Cursors.SE_RESIZE;
								break;

							case 5 :
								csr = Cursors.E_RESIZE;
								break;

							case 6 :
								csr = Cursors.NE_RESIZE;
								break;

							case 7 :
								csr = Cursors.N_RESIZE;
								break;
						}
					}
				} else if (controlPointIndex == 8) {
					csr = Cursors.ROTATE;
				} else if (controlPointIndex == 9) {
					csr = Cursors.MOVE;
				} else if (controlPointIndex == 10) {
					csr = Cursors.MOVE;
				} else if (controlPointIndex == 11) {
					csr = Cursors.TEXT;
				} else if (controlPointIndex >= 20) {
					csr = Cursors.HAND;
				}
			} else {
				// 一括選択モードならカーソル画像をセット
				if (isSelectedObjectsMode())
					csr = Cursors.POINTER;
			}
		}

		if (csr != null) {
			workArea.setCursor(csr);
			return true;
		}
		return false;

	}

	public void deleteSelectedTObjects() {
		super.deleteSelectedTObjects();
		workArea.referenceManager.removeAll();
	}

	/**
	 * Only autoshapes can take text; for other objects nothing happens.
	 */
	public void actionAddText(TObjectWrapper tObject) {
		if (tObject instanceof TAutoShapeWrapper) {
			super.actionAddText(tObject);
			startEditing(tObject);
		}
	}

	//コメントの編集状態に入る
	public void startCommentEditing(Comment comment) {
		isEditable = true;

		comment.setAddText(true);
		comment.setVisible(true);
		comment.setEditMode(true);
		comment.setSelected(true);

		tObjectList.selectedTObjects.add(comment);
		startEditing(comment);
	}

	//フォーカス移動なしで編集状態に入る
	public void startEditingWithoutFocus(TObjectWrapper tObject) {
		workArea.expressionEditors.startShapeEditingWithoutFocus(tObject);
	}

	public void startEditing(TObjectWrapper tObject) {
		workArea.expressionEditors.startShapeEditing(tObject);
	}

	//編集を終了する
	public void stopEditing() {

		EnableText enableText = (EnableText) workArea.ise.getEditingTObject();
		if (enableText != null) {
			enableText.setStyledText(workArea.ise.getStyledText());

			setPressedRect(((TObjectWrapper) enableText).getRectangle());

			RepaintInfo.setUpdateInfo(RepaintInfo.TOBJECTS);
			workArea.ise.setVisible(false);

			workArea.ise.clear();

			workArea.requestFocus();
			workArea.ise.setEditing(false); // セルエディタがクリックされたとき、選択枠を出すため
			workArea.expressionEditors.stopShapeEditing();
		}
	}

	public boolean keyProcess(int modifiers, int keyCode, char keyChar) {

		// While the inline editor is active, every key goes to it and is reported as handled.
		if( workArea.expressionEditors.ise.isEditing() ) {
			workArea.expressionEditors.ise.requestFocus();
			workArea.expressionEditors.ise.keyProcess(modifiers, keyCode, keyChar);
			return true;
		}

		// SHIFTやCTRLなどの修飾キーのみの場合は処理しない
		if( (keyCode == KeyEvent.VK_ALT || keyCode == KeyEvent.VK_CONTROL || keyCode == KeyEvent.VK_SHIFT) && keyChar == KeyEvent.CHAR_UNDEFINED )
			return false;

		// ALTキーのみ押された場合はパス
		if( Editor.ALT_MASK(modifiers) )
			return false;

		// CTRLキーが押された場合
		if( Editor.CTRL_MASK(modifiers) ) {
			// CTRL with an arrow moves the selection by 1, SHIFT with an arrow resizes it by 1,
			// and a plain arrow moves it by MOVE_DISTANCE. Other CTRL keys are not consumed; other
			// SHIFT keys (an upper-case letter) start typing into the shape like a plain key.
			switch(keyCode) {
			case KeyEvent.VK_LEFT:
				return keyProcess_CtrlLeft();
			case KeyEvent.VK_RIGHT:
				return keyProcess_CtrlRight();
			case KeyEvent.VK_UP:
				return keyProcess_CtrlUp();
			case KeyEvent.VK_DOWN:
				return keyProcess_CtrlDown();
			default:
				return false;
			}
		}

		// SHIFTキーが押された場合
		if( Editor.SHIFT_MASK(modifiers) ) {
			switch(keyCode) {
			case KeyEvent.VK_LEFT:
				return keyProcess_ShiftLeft();
			case KeyEvent.VK_RIGHT:
				return keyProcess_ShiftRight();
			case KeyEvent.VK_UP:
				return keyProcess_ShiftUp();
			case KeyEvent.VK_DOWN:
				return keyProcess_ShiftDown();
			default:
				return keyProcess_General(modifiers, keyCode, keyChar);
			}
		}

		switch (keyCode) {
			case KeyEvent.VK_F1:
			case KeyEvent.VK_F2:
			case KeyEvent.VK_F3:
			case KeyEvent.VK_F4:
			case KeyEvent.VK_F5:
			case KeyEvent.VK_F6:
			case KeyEvent.VK_F7:
			case KeyEvent.VK_F8:
			case KeyEvent.VK_F9:
			case KeyEvent.VK_F10:
			case KeyEvent.VK_F11:
			case KeyEvent.VK_F12:
			// Function and page keys are left unhandled so other handlers can act on them; the
			// keys in the next group are consumed with no effect.
			case KeyEvent.VK_PAGE_UP:
			case KeyEvent.VK_PAGE_DOWN:
				return false;
			case KeyEvent.VK_HOME:
			case KeyEvent.VK_END:
			case KeyEvent.VK_INSERT:
			case KeyEvent.VK_SCROLL_LOCK:
			case KeyEvent.VK_PAUSE:
			case KeyEvent.VK_ENTER:
				return true;
			case KeyEvent.VK_RIGHT:
				return keyProcess_Right();
			case KeyEvent.VK_LEFT:
				return keyProcess_Left();
			case KeyEvent.VK_UP:
				return keyProcess_Up();
			case KeyEvent.VK_DOWN:
				return keyProcess_Down();
			case KeyEvent.VK_DELETE:
			case KeyEvent.VK_BACK_SPACE:
				return keyProcess_Delete();
			case KeyEvent.VK_ESCAPE:
				return keyProcess_Escape();
			default:
				return keyProcess_General(modifiers, keyCode, keyChar);
		}
	}

	/**
	 * Pixels moved by a plain arrow key, against 1 for a Ctrl-arrow.
	 */
	private static final int MOVE_DISTANCE = 10;

	/**
	 * Records the bounds before and after the move so getRepaintBounds covers both, and refreshes
	 * the cell anchors so the new position survives the next draw.
	 */
	private void move(int dx, int dy) {
		setPressedRect();
		moveTObjects(dx, dy);
		setUpCellPositionInfoes(tObjectList.selectedTObjects); // GarnoRiaObjectWrapper sync
		setReleasedRect();

		RepaintInfo.setPaintPriority(RepaintInfo.UPDATE);
		workArea.repaint((byte) 20);
	}

	private boolean keyProcess_CtrlLeft() {
		move(-1, 0);
		return true;
	}

	private boolean keyProcess_CtrlRight() {
		move(1, 0);
		return true;
	}

	private boolean keyProcess_CtrlUp() {
		move(0, -1);
		return true;
	}

	private boolean keyProcess_CtrlDown() {
		move(0, 1);
		return true;
	}

	/**
	 * Same bracketing as move, but asks for a full paint instead of an update.
	 */
	private void resize(int dwidth, int dheight) {
		setPressedRect();
		resizeTObjects(dwidth, dheight);
		setUpCellPositionInfoes(tObjectList.selectedTObjects); // GarnoRiaObjectWrapper sync
		setReleasedRect();

		RepaintInfo.setPaintPriority(RepaintInfo.PAINT);
		workArea.repaint((byte) 20);
	}

	private boolean keyProcess_ShiftLeft() {
		resize(-1, 0);
		return true;
	}

	private boolean keyProcess_ShiftRight() {
		resize(1, 0);
		return true;
	}

	private boolean keyProcess_ShiftUp() {
		resize(0, -1);
		return true;
	}

	private boolean keyProcess_ShiftDown() {
		resize(0, 1);
		return true;
	}

	private boolean keyProcess_Left() {
		move(-MOVE_DISTANCE, 0);
		return true;
	}

	private boolean keyProcess_Right() {
		move(MOVE_DISTANCE, 0);
		return true;
	}

	private boolean keyProcess_Up() {
		move(0, -MOVE_DISTANCE);
		return true;
	}

	private boolean keyProcess_Down() {
		move(0, MOVE_DISTANCE);
		return true;
	}

	/**
	 * When EditProcessor.deleteTobjects() returns true, the key is reported as unhandled and no
	 * repaint is requested here.
	 */
	private boolean keyProcess_Delete() {
		if(EditProcessor.deleteTobjects())
			return false;

		setPressedRect();
		workArea.repaint((byte) 20);

		return true;
	}

	/**
	 * Escape leaves selection mode and clears the selection; the pressed rect is taken first so
	 * the old selection area is repainted.
	 */
	private boolean keyProcess_Escape() {
		setPressedRect();

		setSelectedObjectsMode(false);
		tObjectList.getSelectedTObjects().removeAllElements();

		workArea.repaint((byte) 20);

		return true;
	}

	/**
	 * Typing onto a single selected autoshape that can take text starts the inline editor and
	 * forwards the key, so the first character is not lost. A single autoshape or chart consumes
	 * the key even when no text is started.
	 */
	private boolean keyProcess_General(int modifiers, int keyCode, char keyChar) {
		if( tObjectList.selectedTObjects.size() == 1) {
			TObjectWrapper pressedTObject = tObjectList.selectedTObjects.getTObject(0);
			if( pressedTObject instanceof TAutoShapeWrapper ) {
				if( isAvailableAddText(pressedTObject) ) {
					pressedTObject.setAddText(true);
					isEditable=true;
					startEditing(pressedTObject);
					workArea.expressionEditors.ise.keyProcess(modifiers, keyCode, keyChar);
				}
				return true;
			} else if( pressedTObject instanceof TChartWrapper ) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Mirrors keyProcess_General for input-method text, but starts editing without moving focus
	 * and forwards the composed-text event.
	 */
	public boolean inputMethod(InputMethodEvent e){

		if( tObjectList.selectedTObjects.size() == 1) {
			TObjectWrapper pressedTObject = tObjectList.selectedTObjects.getTObject(0);
			if( pressedTObject instanceof TAutoShapeWrapper ) {
				if( isAvailableAddText(pressedTObject) ) {
					pressedTObject.setAddText(true);
					isEditable=true;
					startEditingWithoutFocus(pressedTObject);
					workArea.expressionEditors.ise.inputMethodTextChanged(e);
				}
				return true;
			} else if( pressedTObject instanceof TChartWrapper ) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Builds a bit set of popup menu sections from the selection, 0 meaning no popup. One
	 * ungrouped autoshape without text gives 32+64+128+1 = 225, and 481 once it has text. Two
	 * ungrouped, non-group shapes give 64+128+256+1 = 449. A single chart gives 0.
	 */
	public int decideShowPopupMode() {
		int mode = 0;

		boolean isDisabledAddText = false;

		if(tObjectList.selectedTObjects.size() == 0)
			return mode;

		if( tObjectList.selectedTObjects.size() == 1 ||
			tObjectList.getSelectedTObjects().lastTObject() instanceof TGroupWrapper )
			mode += 32;

		if( !(tObjectList.getSelectedTObjects().lastTObject() instanceof TGroupWrapper) )
			mode += 64;

		if(tObjectList.getSelectedTObjects().lastTObject().getGroup() == null)
			mode += 128;

		// Any multi-selection returns here with 256 and the low bit set, so the per-type bits
		// below are never added.
		if( tObjectList.getSelectedTObjects().size() > 1 ) {
			mode += 256;

			return ++mode;
		}

		TObjectWrapper tObject = tObjectList.selectedTObjects.lastTObject();

		if( TObjects.isTChart(tObject) ) {
			return 0;
		} else if( tObject instanceof TWMFWrapper) {
			mode += 8;
			isDisabledAddText = true;
		} else if( tObject instanceof TPictureWrapper ) {
			mode += 2;
			isDisabledAddText = true;
		} else if( tObject instanceof Comment ) {
			mode += 16;
			mode += 512;
			mode += 1024;
			mode += 2048;
			isDisabledAddText = true;
		} else { // 単一autoshapeオブジェクト
			mode++;

			if( tObjectList.selectedTObjects.size() > 1 )
				isDisabledAddText = true;
			else if( tObject.isAddText() ) // 既に文字列が存在する
				isDisabledAddText = true;
		}

		if(isDisabledAddText)
			mode += 256;

		return mode;
	}

	/**
	 * Each paste first shifts the stored copies by 10 and then clones them, so repeated pastes
	 * cascade: the first lands at +10 from the copied spot, the second at +20.
	 */
	public void actionPaste() {
		setPressedRect();

		tObjectList.selectedTObjects.removeAllElements();
		TObjectWrapper tObject = null;

		for ( int i = 0; i < copyTObjectList.size(); i++ ) {
			tObject = (TObjectWrapper) copyTObjectList.elementAt(i);
			tObject.setTObject(
				tObject.getX() + 10, tObject.getY() + 10,
				tObject.getWidth(), tObject.getHeight());
		}

		Vector temp = copyTObjects(copyTObjectList);//位置をずらしておかないと同じ場所に同じものがコピーされる。
		for(int i = 0; i < temp.size(); i++) {
			tObject = (TObjectWrapper) temp.elementAt(i);
			if (TObjects.isTChart(tObject)) {

				Chart chart = getTChart(tObject);
				// A pasted chart needs its own repaint listener and registration with the
				// workbook's dependences before it is added.
				chart.addChangeChartListener(
					new ChangeChartListener() {
						public void changeValue(ChangeChartEvent e) {
							workArea.repaint((byte) 1);
						}
					});

				// apply to dependences manager
				WorkBook workBook = GarnoRia.getWorkBook();
				workBook.dependences.addDependences(chart);

				Chart.setSelectedChartElement(chart);
				GarnoRiaUIManager.setChartMode(true);

			} else if ( isTPicture(tObject) ) {
				// Pasted pictures get their own temp files.
				createTempFileOfTPictureAtPaste(getTPicture(tObject));
			}

			setUpCellPositionInfoes(tObject);

			addTObjectList(tObject);
			tObjectList.selectedTObjects.add(tObject);
		}

		setReleasedRect();

		notifyChangeListeners();
	}

	/**
	 * Reports whether this layer should take input: in selection mode or while anything is
	 * selected.
	 */
	public boolean isPriority() {
		if ( isSelectedObjectsMode() )
			return true;
		else if ( tObjectList.selectedTObjects.size() > 0 )
			return true;
		else
			return false;
	}

	/**
	 * Draws only objects whose rectangle meets the view. A comment is skipped and flagged hidden
	 * when its row or column is hidden.
	 */
	public void drawTObjects(Graphics2D g, float zoomRate, Rectangle viewRect) {
		// AffineTransformの保存
		AffineTransform bkAT = g.getTransform();

		g.transform(AffineTransform.getTranslateInstance(-Zoom.encode(viewRect.x, zoomRate), -Zoom.encode(viewRect.y, zoomRate)));

		for ( int i = 0; i < tObjectList.size(); i++ ) {
			TObjectWrapper tObject = getTObjectByIndex(i);
			if (viewRect.intersects(tObject.getRectangle())) {

				if ( isTControl(tObject) ) {
					drawControl(g, zoomRate, tObject);
				} else if(tObject instanceof Comment) {
					Comment comment=(Comment)tObject;
					int ci = comment.getColumnIndex();
					int ri = comment.getRowIndex();
					if(workArea.columnHeaders.isHidden(ci) || workArea.rowHeaders.isHidden(ri)) {
						comment.setHiddenCell(true);
					} else {
						comment.setHiddenCell(false);
						comment.drawTObject(g, zoomRate);
					}
				} else {

					drawTObject(g, zoomRate, tObject);
				}
			}
		}

		// A single selected chart that is not shown as a sheet is drawn a second time after the
		// loop so it lies on top of the other objects.
		int size = tObjectList.selectedTObjects.size();
		if ( size == 1 ) {

		    TObjectWrapper tObject = 
			    tObjectList.selectedTObjects.getTObject(0);
			if(TObjects.isTChart(tObject)) {
				if(!getTChart(tObject).isAsASheet()) {
					drawTObject(g, zoomRate, tObject);
				}
			}
		}

		// AffineTransformを戻す
		g.setTransform(bkAT);
	}

	// 表示範囲内の画像を読み込み、範囲外の画像を解放する
	public void loadPictures(Rectangle rect) {
		for (int i = 0; i < tObjectList.size(); i++) {
			TObjectWrapper tObject = getTObjectByIndex(i);

			if ( rect.intersects(tObject.getRectangle()) ) { // use Rectangle
				if ( tObject instanceof TPictureWrapper ) {
					TPictureWrapper tPicture = (TPictureWrapper) tObject;
					if ( !tPicture.isLoadedPicture() ) {
						tPicture.loadPictures();
					}
				}
			} else {
				if ( tObject instanceof TPictureWrapper ) {
					((TPictureWrapper) tObject).clearPictures();
				}
			}
		}

	}

	/**
	 * Draws with an explicit origin instead of the view. Cull by view is not used here; every
	 * object is passed to isDrawableTObject, which only filters comments.
	 */
	public void drawTObjects(
			Graphics2D g,
			float zoomRate,
			int tx, int ty,
			Range viewRange) {
		// AffineTransformの保存
		AffineTransform bkAT = g.getTransform();

		g.transform(AffineTransform.getTranslateInstance(
				-Zoom.encode(tx, zoomRate),
				-Zoom.encode(ty, zoomRate)));

		for (int i = 0; i < tObjectList.size(); i++) {
			TObjectWrapper tObject = getTObjectByIndex(i);

			// Every object in the list is cast to GarnoRiaObjectWrapper. Objects that have not been
			// set up get cell positions before they are drawn.
			GarnoRiaObjectWrapper jObject = (GarnoRiaObjectWrapper) tObject;
			if (!jObject.isInit()) {
				setUpCellPositionInfoes(jObject);
			}

			if (isDrawableTObject(viewRange, (GarnoRiaObjectWrapper) tObject)) {
				if (isTControl(tObject)) {
					drawControl(g, zoomRate, tObject);
				} else if (tObject instanceof Comment) {

					Comment comment = (Comment) tObject;
					int ci = comment.getColumnIndex();
					int ri = comment.getRowIndex();
					if (workArea.columnHeaders.isHidden(ci)
							|| workArea.rowHeaders.isHidden(ri)) {
						comment.setHiddenCell(true);
					} else {
						comment.setHiddenCell(false);
						comment.drawTObject(g, zoomRate);
					}
				} else {

					drawTObject(g, zoomRate, tObject);
				}
			}
		}

		int size = tObjectList.selectedTObjects.size();
		// The top-most redraw of a single selected chart is skipped when it is the only object,
		// since the loop has already drawn it last.
		if (size == 1 && tObjectList.size() != 1) {
			TObjectWrapper tObject = tObjectList.selectedTObjects.getTObject(0);
			if (TObjects.isTChart(tObject)) {
				if (!getTChart(tObject).isAsASheet()) {
					drawTObject(g, zoomRate, tObject);
				}
			}
		}

		// AffineTransformを戻す
		g.setTransform(bkAT);
	}

	/**
	 *
	 * @param viewRange
	 * @param tObject
	 * @return false for a comment unless the page setup prints comments as displayed; true
	 *         otherwise (this drawing is the printed and previewed page's)
	 */
	private boolean isDrawableTObject(Range viewRange,
			GarnoRiaObjectWrapper tObject) {
		if (tObject instanceof Comment) {
			return GarnoRia.getCurrentSheet().pageFormat.getPrintCommentsLocation() == ExtendPageFormat.PRINT_LOCATION_IN_PLACE;
		}
		return true;
	}

	/**
	 * Returns the largest right edge over all objects, or 0 for an empty list; getMaxY does the
	 * same for bottom edges.
	 */
	public int getMaxX() {
		int maxX = 0;

		for ( int i = 0; i < tObjectList.size(); i++ ) {
			TObjectWrapper tObject = getTObjectByIndex(i);

			maxX = Math.max(tObject.getX() + tObject.getWidth(), maxX);
		}
		return maxX;
	}

	public int getMaxY() {
		int maxY = 0;
		for ( int i = 0; i < tObjectList.size(); i++ ) {
			TObjectWrapper tObject = getTObjectByIndex(i);

			maxY = Math.max(tObject.getY() + tObject.getHeight(), maxY);
		}
		return maxY;
	}


	/**
	 * Returns the union of the bounds before and after a change. For pressed (10,10,20,20) and
	 * released (20,10,20,20), the result is (10,10,30,20). If one of them is null, the other is
	 * returned as is.
	 */
	public Rectangle getRepaintBounds() {
		if ( pressedRect == null ) return releasedRect;
		else if ( releasedRect == null ) return pressedRect;
		else {
			Rectangle rect = new Rectangle(pressedRect);
			rect.add(releasedRect);
			return rect;
		}
	}

	/**
	 * The chart is added to the current selection without clearing it, and gets its cell anchors
	 * before the released rect is taken.
	 */
	public TChartWrapper actionInsertChart(Chart chart) {
		setPressedRect();

		TChartWrapper chartWrapper = new TChartWrapper(chart);
		addTObjectList(chartWrapper);

		insertTObject = chartWrapper;

		tObjectList.getSelectedTObjects().add(chartWrapper);

		setUpCellPositionInfoes(chartWrapper);

		setReleasedRect();

		return chartWrapper;
	}

	/**
	 * The 3D actions are bracketed by the pressed and released rects so the repaint covers the
	 * shape before and after its depth changes.
	 */
	public void action3DOn() {
		setPressedRect();

		super.action3DOn();

		setReleasedRect();
	}

	public void action3DOff() {
		setPressedRect();

		super.action3DOff();

		setReleasedRect();
	}

	public void action3DDepth(int depth) {
		setPressedRect();

		super.action3DDepth(depth);

		setReleasedRect();
	}

	public void action3DTilt(Vector tObjectList, int tiltDirection) {
		// reset pressed rect

		setPressedRect();

		super.action3DTilt(tObjectList, tiltDirection);

		// reset released rect

		setReleasedRect();
	}

	public boolean actionInsertTPicture(String fileName, byte imageType) {
		setPressedRect(null);

		if ( !super.actionInsertTPicture(fileName, imageType) )
			return false;

		setReleasedRect();
		return true;
	}

	public void actionCopy(Vector list, boolean isFirst) {
		if ( isFirst ) actionCopy(list);
		else super.actionCopy(list);
	} // end of actionCopy();

	/**
	 * Besides the base copy, this renders the copied objects into one white RGB image for the
	 * clipboard. It also collects tag/data pairs, "IMAGE" with an icon or "WMF" with encoded
	 * bytes, for pictures and metafiles. A null or empty list gives no image.
	 */
	public void actionCopy(Vector list) {
		super.actionCopy(list); // copyTObjects(list) included

		int size = (list != null ? list.size() : 0);

		BufferedImage unionBufferdImage = null;
		Vector imageList = new Vector(1, 1);
		Rectangle rec = null;
		for(int i = 0; i < size; i++) {
			Object obj = list.elementAt(i);
			TObjectWrapper tObject = (TObjectWrapper) obj;

			// for line size adapted
			float lineWidth = tObject.getLineWidth();
			// Each rectangle is widened by the line width so strokes are not cut. With width 3,
			// mid is 1.5: x=10 becomes 8 and a width of 40 becomes 43.
			float mid = lineWidth / 2;

			Rectangle tempRec = tObject.getRectangle();
			tempRec.x = (int) (tempRec.x - mid);
			tempRec.y = (int) (tempRec.y - mid);
			tempRec.width = (int) (tempRec.width + lineWidth);
			tempRec.height = (int) (tempRec.height + lineWidth);

			if(rec == null) {
				rec = tempRec;
			} else {
				rec = rec.union(tempRec);
			}
		}

		if(rec != null) {

			// x and y gap
			int x = rec.x;
			int y = rec.y;

			unionBufferdImage = new BufferedImage(rec.width, rec.height, BufferedImage.TYPE_INT_RGB);
			Graphics2D g2 = unionBufferdImage.createGraphics();
			g2.setColor(Color.white);
			g2.fillRect(0, 0, rec.width, rec.height);
			// Shifts drawing so the union's top-left corner lands on pixel (0,0) of the image.
			g2.translate(-x, -y); // for out of range

			for(int i = 0; i < size; i++) {
				Object obj = list.elementAt(i);

				TObjectWrapper tObject = (TObjectWrapper) obj;
				Rectangle imageRec = tObject.getRectangle();

				// for line size adapted
				float lineWidth = tObject.getLineWidth();
				float mid = lineWidth / 2;

				imageRec = tObject.getRectangle();
				imageRec.x = (int) (imageRec.x - mid);
				imageRec.y = (int) (imageRec.y - mid);
				imageRec.width = (int) (imageRec.width + lineWidth);
				imageRec.height = (int) (imageRec.height + lineWidth);
				// end of adapt for line size change
				drawTObject(g2, 1.0f, tObject);

				if(obj instanceof TPictureWrapper) {
					ImageIcon imageIcon = new ImageIcon(((TPictureWrapper) obj).getSourcePicture());
					imageList.addElement("IMAGE");
					imageList.addElement(imageIcon);
				} else if ( obj instanceof TWMFWrapper ) {
					imageList.addElement("WMF");
					imageList.addElement(TcfSave.getWMFEncodedBytes(((TWMFWrapper) obj).tWMF.getWMF2Object()));
				}

			} // end of for(int i = 0; i < size; i++) {
		} // end of if(rec != null) {

		ClipboardProcessor.copyToClipBoard(list, imageList, unionBufferdImage);

		
	} // end of actionCopy();

	private boolean isInsertComment = false;
	public boolean isInsertComment() {
		return isInsertComment;
	}
	public void	setInsertComment(boolean isInsertComment) {
		this.isInsertComment = isInsertComment;
	}

	private boolean isEditingComment = false;

	public boolean isEditingComment() {
		return isEditingComment;
	}

	public void setEditingComment(boolean isEditingComment) {
		this.isEditingComment = isEditingComment;
	}

	public boolean showTObjectDialog() {

		DrawingProcessor.actionFormatShape();

		return true;
	}

	/**
	 * An unnamed object is given a name from the list's insert counter before it is added, so
	 * every added object has a name that getTObject can find.
	 */
	public void addTObjectList(TObjectWrapper tObject) {
		GarnoRiaObjectWrapper jObject=(GarnoRiaObjectWrapper) tObject;
		if(jObject.getName()==null || jObject.getName().length()==0) {
			jObject.setName(tObjectList.increaseInsertCounter());
		}
		super.addTObjectList(tObject);
	}

	/**
	 * If no object has the name and exactly one is selected, the selected object is renamed. If an
	 * object has that name, it becomes the only selection. Otherwise nothing changes and false is
	 * returned.
	 */
	public boolean setTObjectName(String str) {

		GarnoRiaObjectWrapper tObject=getTObject(str);
		if(tObject==null && tObjectList.selectedTObjects.size()==1) {
			((GarnoRiaObjectWrapper)tObjectList.selectedTObjects.getTObject(0)).setName(str);
			return true;
		} else if(tObject!=null) {
		    tObjectList.selectedTObjects.removeAllElements();
		    tObjectList.selectedTObjects.add(tObject);
		    return true;
		}
		return false;
	}

	/**
	 * Linear, case-insensitive search by name that returns the first match in list order; objects
	 * with a null name never match.
	 */
	public GarnoRiaObjectWrapper getTObject(String str) {
		int size=tObjectList.size();
		for(int index=0;index<size;index++) {
			GarnoRiaObjectWrapper tObject=(GarnoRiaObjectWrapper)getTObjectByIndex(index);
			String name=tObject.getName();
			if(name!=null && name.equalsIgnoreCase(str)) {
				return tObject;
			}
		}
		return null;

	}

	private Vector changeListeners = new Vector();
	public Rectangle componentRect;

	/**
	 * Duplicate registrations are ignored.
	 */
	public void addChangeListener(ChangeListener listener) {
		if ( !changeListeners.contains(listener) ) changeListeners.addElement(listener);
	}
	public void removeChangeListener(ChangeListener listener) {
		changeListeners.removeElement(listener);
	}

	public void notifyChangeListeners() {
		// Iterates over a clone, so listeners may add or remove listeners inside stateChanged.
		// Events fire only when exactly one object is selected, with that object as the source.
		Vector copyOfListeners = (Vector) changeListeners.clone();

		if( tObjectList.selectedTObjects.size()==1 ) {
			ChangeEvent e = new ChangeEvent(tObjectList.selectedTObjects.firstTObject());
			//Notify all my listeners
			Enumeration enumeration = copyOfListeners.elements();
			while (enumeration.hasMoreElements()) {
				ChangeListener listener = (ChangeListener)(enumeration.nextElement());

				listener.stateChanged(e);
			}
		}
	}

	//Anchor Property
	public void drawTObject(Graphics2D g, float zoomRate, TObjectWrapper tObject, byte areaIndex) {
		if (workArea.sheetModel.isChartSheet()) {
	    	tObject.drawTObject(g, zoomRate);
	    	return;
	    }

		GarnoRiaObjectWrapper jObject = (GarnoRiaObjectWrapper) tObject;
    	if (!jObject.isInit())
    		setUpCellPositionInfoes(jObject);

    	// Positioning 0 or 1 rebuilds the bounds from the start and end cell positions before
    	// drawing, so the shape follows row and column size changes. Positioning 2 draws the
    	// stored bounds, and any other value draws nothing.
    	byte positioning = jObject.getPositioning();
    	switch (positioning) {
    		case 0 :
    		case 1 :
    			Point startPoint = jObject.getStartPosition().getLocation();
    			Point endPoint = jObject.getEndPosition().getLocation();
    			tObject.setTObject(startPoint.x, startPoint.y, endPoint.x - startPoint.x, endPoint.y - startPoint.y);
    			tObject.drawTObject(g, zoomRate);
    			break;
    		case 2 :
    			tObject.drawTObject(g, zoomRate);
    			break;
    	}
	}

	// drawTObjectsからコールする
	public void drawTObject(Graphics2D g, float zoomRate, TObjectWrapper tObject) {
			if (workArea.sheetModel.isChartSheet()) {
		    	tObject.drawTObject(g, zoomRate);
		    	return;
		    }

			GarnoRiaObjectWrapper jObject = (GarnoRiaObjectWrapper) tObject;
	    	if (!jObject.isInit())
	    		setUpCellPositionInfoes(jObject);

	    	byte positioning = jObject.getPositioning();
	    	switch (positioning) {
	    		case 0 :
	    		case 1 :
	    			Point startPoint = jObject.getStartPosition().getLocation();
	    			Point endPoint = jObject.getEndPosition().getLocation();
	    			tObject.setTObject(startPoint.x, startPoint.y, endPoint.x - startPoint.x, endPoint.y - startPoint.y);
	    			tObject.drawTObject(g, zoomRate);
	    			break;
	    		case 2 :
	    			tObject.drawTObject(g, zoomRate);
	    			break;
	    	}
	}

	// オブジェクトの始点・終点のセル位置情報を設定する
	public void setUpCellPositionInfoes(TObjectWrapper tObject) {
		GarnoRiaObjectWrapper jObject=(GarnoRiaObjectWrapper) tObject;
		jObject.setInit();

		int startX = jObject.getX();
		int startY = jObject.getY();
		int endX = jObject.getEndX();
		int endY = jObject.getEndY();

		CellPositionInfo startP= workArea.sheetModel.getCellPositionInfo(startX,startY);
		CellPositionInfo endP= workArea.sheetModel.getCellPositionInfo(endX,endY);
		jObject.setStartPosition(startP);
		jObject.setEndPosition(endP);
    }

	public void setUpCellPositionInfoes(Vector selectedTObjects) {
		int size = selectedTObjects.size();
		for(int index=0;index<size;index++) {
			setUpCellPositionInfoes((TObjectWrapper)selectedTObjects.elementAt(index));
		}

	}
	public void setUpCellPositionInfoes() {
		setUpCellPositionInfoes(tObjectList.selectedTObjects);
	}

	/**
	 * Returns the static PROCESS_ID as a decimal string; getGarnoRia() is called first and its
	 * result is not used.
	 */
	public String getPROCESS_ID() {
		GarnoRia.getGarnoRia();
		return String.valueOf(GarnoRia.PROCESS_ID);
	}

    public String[] getFonts() {
	    return FontManager.getFontNames();
    }

	/**
	 * Created lazily at the full sheet size; mousePressed rebuilds it when empty space is clicked.
	 */
	public Rectangle getComponentRect() {
		if ( componentRect == null ) setComponentRect();

		return componentRect;
	}
	public void setComponentRect() {
		componentRect =
			new Rectangle(0, 0, workArea.getSheetWidth(), workArea.getSheetHeight());
	}

	/**
	 * A removed comment is also dropped from the sheet model at its column and row, so the cell
	 * loses its comment too.
	 */
	public void removeTObject(TObjectWrapper tObject){
		super.removeTObject(tObject);
		if(tObject instanceof Comment) {
			Comment comment=(Comment)tObject;
			workArea.sheetModel.removeComment(comment.getColumnIndex(),comment.getRowIndex());
		}

	}

	// added for chartObject
	public void deleteTChartWrapper(TObjectWrapper tObject) {
		GarnoRia.getWorkBook().dependences.removeChart(getTChart(tObject));
	}

    /**
     * When the chart consumes the release, its anchors, released rect and toolbar are updated
     * here, because mouseReleased returns before its own updates.
     */
    public boolean mouseReleasedAtChart(MouseEvent e) {
        if(super.mouseReleasedAtChart(e)) {
			setUpCellPositionInfoes(tObjectList.pressedTObject);
			setReleasedRect();
			applyToolbar();
            return true;
        }
        return false;
    }


    private Rectangle pressedRect, releasedRect;

    public void setPressedRect(Rectangle bounds) {
		// With frozen panes, the rectangle is corrected in place for the length hidden by the
		// freeze. Depending on the area code, fx is subtracted from x or width, or fy from y or
		// height. With code 2, x=500 and fx=120, x becomes 380. Codes not listed leave the
		// rectangle unchanged.
		if( bounds != null && workArea.isFixed()) {

			byte fixedArea = workArea.getFixedArea(bounds);
			int fx = workArea.columnHeaders.getHiddenLengthByFrozon();
			int fy = workArea.rowHeaders.getHiddenLengthByFrozon();

			int x = bounds.x;
			int y = bounds.y;
			int width = bounds.width;
			int height = bounds.height;

			// ウィンドウ枠固定で隠れている分を補正する
			switch (fixedArea) {
			case 2:
				bounds.setBounds(x-fx, y, width, height);
				break;
			case 3:
				bounds.setBounds(x, y, width-fx, height);
				break;
			case 4:
				bounds.setBounds(x, y-fy, width, height);
				break;
			case 5:
				bounds.setBounds(x , y, width, height-fy);
				break;
			case 8:
				bounds.setBounds(x-fx, y-fy, width, height);
				break;
			case 10:
				bounds.setBounds(x-fx, y, width, height-fy);
				break;
			case 12:
				bounds.setBounds(x, y-fy, width-fx, height);
				break;
			case 15:
				bounds.setBounds(x, y, width-fx, height-fy);
				break;
			}
		}
		pressedRect = bounds;
    }

    public void setReleasedRect(Rectangle bounds) {
		// Applies the same in-place frozen-pane correction as setPressedRect, to the rectangle
		// stored for after the change.
		if(bounds != null && workArea.isFixed()) {
			byte fixedArea = workArea.getFixedArea(bounds);
			int fx = workArea.columnHeaders.getHiddenLengthByFrozon();
			int fy = workArea.rowHeaders.getHiddenLengthByFrozon();

			int x = bounds.x;
			int y = bounds.y;
			int width = bounds.width;
			int height = bounds.height;

			// ウィンドウ枠固定で隠れている分を補正する
			switch (fixedArea) {
			case 2:
				bounds.setBounds(x-fx, y, width, height);
				break;
			case 3:
				bounds.setBounds(x, y, width-fx, height);
				break;
			case 4:
				bounds.setBounds(x, y-fy, width, height);
				break;
			case 5:
				bounds.setBounds(x , y, width, height-fy);
				break;
			case 8:
				bounds.setBounds(x-fx, y-fy, width, height);
				break;
			case 10:
				bounds.setBounds(x-fx, y, width, height-fy);
				break;
			case 12:
				bounds.setBounds(x, y-fy, width-fx, height);
				break;
			case 15:
				bounds.setBounds(x, y, width-fx, height-fy);
				break;
			}
		}
    	releasedRect = bounds;
    }

	/**
	 * The no-argument forms take the selection's bounds, so they must be called while the
	 * selection still holds the objects being changed.
	 */
	public void setPressedRect() {
    	setPressedRect(tObjectList.selectedTObjects.getBounds(true));
	}

	public void setReleasedRect() {
		setReleasedRect(tObjectList.selectedTObjects.getBounds(true));
	}

	public Rectangle getPressedRect() {
		return pressedRect;
	}

	public Rectangle getReleasedRect() {
		return releasedRect;
	}

	/**
	 * Runs the fill or line dialog, then saves the dialog's last image directory to the options so
	 * the next dialog opens there.
	 */
	public void actionFillEffectsDialog(boolean isFillEffects) {
		if ( isFillEffects ) {
			actionFillEffects();
		} else {
			actionLineEffects();
		}

		GarnoRiaOption.setCurrentImageFileDirectory(ProcessorFillEffects.getCurrentImageFileDirectory());
		workArea.repaint();
	}

	public void actionFillEffects() {
		ProcessorFillEffects.actionFillEffects(GarnoRia.frame, tObjectList.selectedTObjects, true, GarnoRiaOption.getCurrentImageFileDirectory());

		workArea.repaint();
	}

	public void actionLineEffects() {
		ProcessorFillEffects.actionFillEffects(GarnoRia.frame, tObjectList.selectedTObjects, false, GarnoRiaOption.getCurrentImageFileDirectory());

		workArea.repaint();
	}

	/**
	 *	整列・配置指定時の処理
	 *	@param totalRect	: 選択時の全体のrectを保持
	 *	@param alignHorizontalMode	: 水平横面の整列モード、またはアライン無し
	 * 	@param alignVerticalMode	: 垂直面の整列モード、またはアライン無し
	 * 	@param distributeMode	:	分配モード
	 * 	@param isRelativeToRec : trueでcomponentの中を基準にする
	 */
	public void actionAlignOrDistribute(Rectangle totalRect,
			int alignHorizontalMode, int alignVerticalMode,
			int distributeMode, boolean isRelativeToRec) {
		// Alignment moves objects, so their cell anchors are refreshed afterward.
		super.actionAlignOrDistribute(totalRect, alignHorizontalMode, alignVerticalMode,
				distributeMode, isRelativeToRec);
		setUpCellPositionInfoes(tObjectList.selectedTObjects);
	}

	/**
	 *	左右反転時の処理
	 */
	public void actionFlipHorizontal() {
		super.actionFlipHorizontal();
		setUpCellPositionInfoes();
	}

	/**
	 *	上下反転時の処理
	 */
	public void actionFlipVertical() {
		super.actionFlipVertical();
		setUpCellPositionInfoes();
	}

	/**
	 * Rotations change the bounding box, so they are bracketed by both rects and the anchors are
	 * refreshed between them.
	 */
	public void actionRotateLeft() {
	    setPressedRect();
		super.actionRotateLeft();
		setUpCellPositionInfoes();
	    setReleasedRect();
	}
	/**
	 *	右90度回転時の処理
	 */
	public void actionRotateRight() {
	    setPressedRect();
		super.actionRotateRight();
		setUpCellPositionInfoes();
	    setReleasedRect();
	}

	public void paintCommentAtMouseMoved(Graphics g, Comment comment, float zoomRate, int columnIndex, int rowIndex) {
		// AffineTransformの保存
	    Graphics2D g2 = (Graphics2D)g;
	    // Draws one comment in device space by shifting by the zoomed view origin, then restores
	    // the transform.
	    Rectangle vieaArea = workArea.getViewArea();
	    int vx = vieaArea.x;
	    int vy = vieaArea.y;
		AffineTransform bkAT = g2.getTransform();
		// View領域分、移動させる
		g2.transform(AffineTransform.getTranslateInstance(-Zoom.encode(vx,zoomRate), -Zoom.encode(vy,zoomRate)));

		comment.drawComment(g2, zoomRate, true);

		// 変形行列を戻す
		g2.setTransform(bkAT);

	}

	public void actionResetPicture(Vector tObjectList) {
		super.actionResetPicture(tObjectList);
		setUpCellPositionInfoes(tObjectList);
	}

	public void actionReGroup(TObjectWrapper tObject) {
		super.actionReGroup(tObject);
		setUpCellPositionInfoes(tObject);
	}

	/**
	 * Keyboard move: any selected object at a negative x or y is first set to 0 on that axis and
	 * then moved by the delta with state 3. Returns false when nothing is selected.
	 */
	protected boolean moveTObjects(int deltaX, int deltaY) {
		if ( tObjectList.selectedTObjects.size() == 0 ) {
			return false;
		}

		// 負の座標は0に補正してから移動する
		for(int i=0; i < tObjectList.selectedTObjects.size(); i++) {
			if(tObjectList.selectedTObjects.getTObject(i).getX() < 0) {
				tObjectList.selectedTObjects.getTObject(i).setX(0);
			}
			if(tObjectList.selectedTObjects.getTObject(i).getY() < 0) {
				tObjectList.selectedTObjects.getTObject(i).setY(0);
			}
			tObjectList.selectedTObjects.getTObject(i).move((byte) 3, deltaX, deltaY);		
		}

		return true;
	}

	/**
	 *  マウスイベントに応じたオブジェクトの動作する
	 *  @param	mx				: 現在のマウスX座標
	 *  @param	my				: 現在のマウスY座標
	 *  @param	modifiers		: マウスMODIFIERS
	 *  @param	tObjectList		: 操作対象のTObject
	 *  @param	deltaX			: Xの移動量
	 *  @param	deltaY			: Yの移動量
	 *  @param	mouseState		: 操作内容（INSERT, RESIZE, ...）
	 *  @param	controlPointIndex	: リサイズ等に利用する制御点の位置
	 */
	public void actionTObjectsAtMouseEvent(int mx, int my, int modifiers, Vector tObjectList,
			int deltaX, int deltaY, byte mouseState, int controlPointIndex)
	{
		// On release, pressedTObject is pointed back from the drag clone to the real object, using
		// the index saved in mouseDragged.
		if( mouseState == 3 )
			this.tObjectList.pressedTObject = this.tObjectList.selectedTObjects.getTObject(bkPressedTObjectIndex);

		// The handle picks the action: 0 to 7 resize, 8 rotate, 9 or 10 move, 20 and above change
		// proportion. Handle 11 and handles 12 to 19 do nothing here.
		if ( controlPointIndex <= 7)
			actionResize(mx, my, modifiers, tObjectList, deltaX, deltaY, mouseState, controlPointIndex);
		else if ( controlPointIndex == 8 )
			actionRotate(mx, my, modifiers, tObjectList, deltaX, deltaY, mouseState, controlPointIndex);
		else if ( controlPointIndex == 9 || controlPointIndex == 10 )
			actionMove(mx, my, modifiers, tObjectList, deltaX, deltaY, mouseState, controlPointIndex);
		else if ( controlPointIndex >= 20 )
			actionChangeProportion(mx, my, modifiers, tObjectList, deltaX, deltaY, mouseState, controlPointIndex);

		// Object types 1600 to 1619 have their callout handle index set to -1 after each event.
		for ( int i = 0; i < tObjectList.size(); i++ ) {
			TObjectWrapper tObject = (TObjectWrapper) tObjectList.get(i);
			if(1600 <= tObject.getTObjectType() &&
					1619 >= tObject.getTObjectType()){
				getTAutoShape(tObject).setCPIndexAtCallout((byte)-1);
			}
		}
	}

	/**
	 *  マウスイベントに応じたオブジェクトの動作
	 *  @param	mx				: 現在のマウスX座標
	 *  @param	my				: 現在のマウスY座標
	 *  @param	modifiers		: マウスMODIFIERS
	 *  @param	tObjectList		: 操作対象のTObject
	 *  @param	deltaX			: Xの移動量
	 *  @param	deltaY			: Yの移動量
	 *  @param	mouseState		: 操作内容（INSERT, RESIZE, ...）
	 *  @param	controlPointIndex	: リサイズ等に利用する制御点の位置
	 */
	protected void actionMove(int mx, int my, int modifiers, Vector tObjectList, int deltaX, int deltaY, byte mouseState, int controlPointIndex) {
		// Shift limits the move to one axis by the angle from the press point. Angles in 45–135 or
		// 225–315 keep x at the press point; the rest keep y. Angles of exactly 45, 135, 225 or
		// 315 match no branch and are left free.
		if ( (modifiers & MouseEvent.SHIFT_MASK) != 0 ) {
			float angle = TRotatableObjectFrame.getAngle(
				markPressedX + 10, markPressedY,
				markPressedX, markPressedY,
				mx, my);
			// 移動方向を水平・垂直に制限する
			if ( angle > 45.0f && angle < 135.0f ) {
				mx = markPressedX;
			} else if ( angle > 135.0f && angle < 225.0f ) {
				my = markPressedY;
			} else if ( angle > 225.0f && angle < 315.0f ) {
				mx = markPressedX;
			} else if ( angle > 315.0f || angle < 45.0f ) {
				my = markPressedY;
			}

			switch (mouseState) {
			// During a drag the delta is recomputed from the constrained point and the last drag
			// mark, which is updated here; isShiftMoving tells mouseDragged not to overwrite it.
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
		for ( int i = 0; i < tObjectList.size(); i++ ) {
			TObjectWrapper tObject = (TObjectWrapper) tObjectList.elementAt(i);
			if ( !tObject.isIncludeGroup() ) {
				// 負の座標にあるオブジェクトは原点まで戻す
				if(markPressedX - tObject.getX() > mx && tObject.getX() < 0){
					deltaX = -tObject.getX();
				}
				if(markPressedY - tObject.getY() > my && tObject.getY() < 0){
					deltaY = -tObject.getY();
				}
				tObject.move(mouseState, deltaX, deltaY);
			}
		}
		return;
	}

	/**
	 *  マウスイベントに応じたオブジェクトの動作を実施する(TObjectsからスクロール対応版のために処理追加）
	 */
	public void setTObjectsAtMouseEvent(
		int mx, int my, int modifiers,
		Vector tObjectList,
		int deltaX, int deltaY,
		byte mouseState)
	{
		// In insert mode, only the first object in the list is sized, from the press point to the
		// current point.
		if ( isTObjectInserting ) {
			TObjectWrapper tObject = (TObjectWrapper) tObjectList.elementAt(0);
			int x = mx;
			int y = my;
			// For types 1000 to 1005, Shift snaps the angle to 15-degree steps, rounding up from a
			// remainder of 8. An angle of 52 becomes 45 and 53 becomes 60. The distance from the
			// press point is kept.
			if (tObject.getTObjectType() >= 1000 && tObject.getTObjectType() <= 1005) {
				if ( (modifiers & MouseEvent.SHIFT_MASK) != 0 ) {
					float angle = TRotatableObjectFrame.getAngle(markPressedX + 10, markPressedY, markPressedX, markPressedY, mx, my);
					int quotient = (int) (angle / 15.0f);
					int residue  = (int) (angle % 15.0f);
					angle = residue < 8 ? 15 * quotient : 15 * (quotient + 1);
					int length = (int) Math.sqrt((mx - markPressedX) * (mx - markPressedX) + (my - markPressedY) * (my - markPressedY));
					Point temp = TRotatableObjectFrame.getRotatedPoint(markPressedX + length, markPressedY, markPressedX, markPressedY, angle);
					x = temp.x;
					y = temp.y;
				}
			} else {
				// Other shapes keep at least 10 units from the press point on each axis. An offset
				// of 4 becomes 10, -3 becomes -10, and 0 becomes -10.
				int tempX = mx - markPressedX;
				if (Math.abs(tempX) < 10) {
					if (tempX > 0) {
						x += 10 - Math.abs(tempX);
					} else {
						x -= 10 - Math.abs(tempX);
					}
				}
				int tempY = my - markPressedY;
				if (Math.abs(tempY) < 10) {
					if (tempY > 0) {
						y += 10 - Math.abs(tempY);
					} else {
						y -= 10 - Math.abs(tempY);
					}
				}
				if ( (modifiers & MouseEvent.SHIFT_MASK) != 0 ) {
					// With Shift, the end point is adjusted through getPointByFixProportion with a
					// 10 by 10 ratio.
					Point temp = getPointByFixProportion(10, 10, x, y, markPressedX, markPressedY);
					x = temp.x;
					y = temp.y;
				}
			}
			// With Ctrl, the start corner is the end point mirrored through the press point, so
			// the press is the centre. Press 100 and x 130 give a span from 70 to 130.
			if ( (modifiers & MouseEvent.CTRL_MASK) != 0 ) { // 中心点からのサイズ変更
				tObject.setTObjectOfInsert(
					mouseState,
					tObject.convertGakTeamX(markPressedX - (x - markPressedX)),
					tObject.convertGakTeamY(markPressedY - (y - markPressedY)),
					tObject.convertGakTeamX(x),
					tObject.convertGakTeamY(y));
			} else {
				tObject.setTObjectOfInsert(
					mouseState,
					tObject.convertGakTeamX(markPressedX),
					tObject.convertGakTeamY(markPressedY),
					tObject.convertGakTeamX(x),
					tObject.convertGakTeamY(y));
			}
		} else {
			// A release at the press point with no drag changes nothing.
			if (mouseState == 3 && !isMouseDragged
				&& markPressedX == mx && markPressedY == my)
			{
				return;
			}

			actionTObjectsAtMouseEvent(mx, my, modifiers, tObjectList, deltaX, deltaY, mouseState, controlPointIndex);
		}
	}

}
