/*
 * Switches the spreadsheet window's menus and toolbars between ready, cell-editing, drawing-object
 * and chart states, and keeps the current state in the static mode field that each switch reads
 * and rewrites. Callers report a selection, sheet change, protection change or dialog through the
 * public static methods, which enable or disable toolbar groups held in the shared GarnoRia
 * instance's tUIProperties. Most methods end with afterUISetting, which sends a status-change
 * event to listeners, so nested calls notify more than once. setBottomToolbars works out the
 * drawing toolbar's group, text and 3D controls from the selected objects.
 */
package garnoria;

import com.dormedor.event.TUIStatusChangeEvent;
import com.dormedor.tobjects.SelectedTObjects;
import com.dormedor.tobjects.TObjects;
import com.dormedor.tobjects.properties.TObject3DProperties;
import com.dormedor.tobjects.twrapper.TObjectWrapper;
import com.dormedor.toolbar.properties.ToolBarDrawingProperties;

import garnoria.action.Actions;
import garnoria.twrapper.EnableText;
import garnoria.twrapper.TAutoShapeWrapper;
import garnoria.twrapper.TChartWrapper;
import garnoria.twrapper.TGroupWrapper;
import garnoria.twrapper.TPictureWrapper;
import garnoria.twrapper.TWMFWrapper;
import garnoria.ui.properties.EditMenuProperties;

public class GarnoRiaUIManager {
	
	/**
	 * Bit flags that setBottomToolbars adds together and groupModeSetting tests with a mask; each
	 * is a distinct power of two, so their sums never collide.
	 */
	private final static int DISABLED_GROUP = 32;
	private final static int DISABLED_UNGROUP = 64;
	private final static int DISABLED_REGROUP = 128;
	
	/**
	 * Values stored in mode; the code only tests them for equality, never for order.
	 */
	private final static byte READY = 0;
	private final static byte EDITING = 1;
	private final static byte TOBJECT = 2;
	private final static byte CHART = 3;
	
	/**
	 * Set by setGroupSheetMode and read back through isGroupSheet().
	 */
	private static boolean isGroupSheet = false;
	
	/**
	 * Captured once when the class is initialised, so every method acts on the same GarnoRia
	 * instance.
	 */
	private static GarnoRia garnoria = GarnoRia.getGarnoRia();
	
	/**
	 * Public and mutable, and the setters below compare against it to decide what to restore, so
	 * writing it directly changes which branch the next setter takes.
	 */
	public static byte mode = READY;

	/**
	 * Restores the cell-selection UI. When already READY it only re-sends the status event;
	 * otherwise it ends editing on the menu and re-enables the standard and format toolbars with
	 * the current undo/redo availability.
	 */
	public static void setReadyMode() {
		if (mode == READY) {
			afterUISetting();
			return;
		}
		
		garnoria.garnoriaMenu.setEditingMode(false);
		garnoria.tUIManager.tUIProperties.getToolBarStandardProperties().setEnabled(true, Actions.isUndoable(), Actions.isRedoable());
		garnoria.tUIManager.tUIProperties.getToolBarFormatProperties().setEnabled(true);
		
		if (mode == CHART) {
			// Chart mode's setShapeMode turned Copy off, and setEditingMode above leaves it alone.
			leaveChartMode();
		}
		
		// When leaving EDITING this block is skipped and the picture and drawing toolbars are left
		// as they are; from TOBJECT or CHART they are disabled and any crop is released.
		if (mode != EDITING) {
			garnoria.tUIManager.tUIProperties.getToolBarPictureProperties().setEnableToolBar(GarnoRia.getCurrentSheet().isProtected(), false);
			garnoria.tUIManager.tUIProperties.getToolBarPictureDrawingProperties().setEnableToolBar(false);
			garnoria.tUIManager.tUIProperties.getToolBarDrawingProperties().setEnableAll(false);
			garnoria.tUIManager.tUIProperties.getToolBarPictureProperties().releaseCrop();
		}

		mode = READY;
		
		afterUISetting();
	}

	/**
	 * Returns at once, without notifying, when already editing. From READY it switches the menu
	 * and toolbars into editing with undo and redo off; from TOBJECT or CHART it instead hides the
	 * chart UI and disables the object toolbars, leaving the menu's editing state alone.
	 */
	public static void setEditingMode() {
		if (mode == EDITING) return;
		
		if (mode == READY) {
			garnoria.tUIManager.tUIProperties.getToolBarStandardProperties().setEditingMode(true, false, false);
			garnoria.tUIManager.tUIProperties.getToolBarFormatProperties().setEditingMode(true);
			garnoria.garnoriaMenu.setEditingMode(true);
		} else {
			if (mode == CHART) {
				leaveChartMode();
			}
			garnoria.tUIManager.tUIProperties.getToolBarPictureProperties().setEnableToolBar(GarnoRia.getCurrentSheet().isProtected(), false);
			garnoria.tUIManager.tUIProperties.getToolBarPictureDrawingProperties().setEnableToolBar(false);
			garnoria.tUIManager.tUIProperties.getToolBarDrawingProperties().setEnableAll(false);
			garnoria.tUIManager.tUIProperties.getToolBarPictureProperties().releaseCrop();
		}
		
		mode = EDITING;
		
		afterUISetting();
	}

	/**
	 * Hides the chart toolbar and menu, and turns Copy back on, which chart mode turned off.
	 */
	private static void leaveChartMode() {
		garnoria.topToolBars.setVisibleChart(false);
		garnoria.garnoriaMenu.setShowChartMenu(false);
		garnoria.tUIManager.tUIProperties.getEditMenuProperties().setEnableValue(EditMenuProperties.COPY, true);
	}

	/**
	 * protect is true only when both arguments are true; sheetChanged always passes isLocked as
	 * true, so there it follows the sheet's contents protection. The standard toolbar gets the
	 * inverse of the value the format toolbar gets, and the object toolbars are disabled whatever
	 * the arguments.
	 */
	public static void setSheetProtectionContentsMode(boolean toProctect, boolean isLocked) {
		boolean protect = false;
		if (toProctect && isLocked) protect = true;
		
		garnoria.garnoriaMenu.setSheetProtectionContentsMode(toProctect, isLocked);
		garnoria.tUIManager.tUIProperties.getToolBarStandardProperties().setSheetProtection(!protect);
		garnoria.tUIManager.tUIProperties.getToolBarFormatProperties().setSheetProtection(protect);
		garnoria.tUIManager.tUIProperties.getToolBarPictureProperties().setEnableToolBar(GarnoRia.getCurrentSheet().isProtected(), false);
		garnoria.tUIManager.tUIProperties.getToolBarPictureDrawingProperties().setEnableToolBar(false);
		garnoria.tUIManager.tUIProperties.getToolBarDrawingProperties().setEnableAll(false);
		garnoria.tUIManager.tUIProperties.getToolBarPictureProperties().releaseCrop();
		garnoria.bottomToolBars.toolbarDrawing.setPanelEnable(!protect);
		garnoria.bottomToolBars.toolbarPicture.setIsInsertUsed(!protect);
		garnoria.topToolBars.toolbarFormat.setColorEnable(!protect);
		
		afterUISetting();
	}

	/**
	 * Does nothing, not even notify, on a protected sheet. If the last selected object is a chart,
	 * one selected object picks chart mode and several pick group chart mode; any other last
	 * object leaves chart or editing UI and sets up the bottom toolbars.
	 */
	public static void setTObjectMode(SelectedTObjects selectedTObjects) {
		if (GarnoRia.getCurrentSheet().isProtected()) return;
		
		if (selectedTObjects.lastTObject() instanceof TChartWrapper) {
			if (selectedTObjects.size() == 1) {
				setChartMode(true);
			} else {
				setGroupChartMode(true);
			}
			mode = CHART;
		} else {
			// setChartMode(false) sets mode to CHART before it calls setReadyMode, so the restore
			// runs its full non-EDITING path, including leaveChartMode; mode is then overwritten
			// with TOBJECT.
			if (mode == CHART || mode == EDITING) setChartMode(false);
			
			setBottomToolbars(selectedTObjects);
			mode = TOBJECT;
		}
		
		afterUISetting();
	}

	/**
	 * true puts the standard toolbar into editing with live undo/redo, disables formatting,
	 * switches the menu to shape mode and disables the object toolbars. false hands the teardown
	 * to setReadyMode, which leaves mode at READY.
	 */
	public static void setChartMode(boolean toChartMode) {
		mode = CHART;
		if (toChartMode) {
			garnoria.tUIManager.tUIProperties.getToolBarStandardProperties().setEditingMode(toChartMode, Actions.isUndoable(), Actions.isRedoable());
			garnoria.tUIManager.tUIProperties.getToolBarFormatProperties().setEnabled(false);
			garnoria.garnoriaMenu.setShapeMode(true);
			garnoria.tUIManager.tUIProperties.getToolBarPictureProperties().setEnableToolBar(GarnoRia.getCurrentSheet().isProtected(), !toChartMode);
			garnoria.tUIManager.tUIProperties.getToolBarPictureDrawingProperties().setEnableToolBar(!toChartMode);
			garnoria.tUIManager.tUIProperties.getToolBarDrawingProperties().setEnableAll(!toChartMode);
			garnoria.tUIManager.tUIProperties.getToolBarPictureProperties().releaseCrop();
		} else {
			setReadyMode();
		}
		// Runs after either branch, so the chart menu and the chart toolbar's visibility both
		// follow the argument.
		garnoria.garnoriaMenu.setShowChartMenu(toChartMode);
		
		garnoria.workView.view.sheetPanel.workArea.expressionEditors.clear();
		garnoria.workView.view.sheetPanel.workArea.expressionEditors.repaint();
		garnoria.topToolBars.setVisibleChart(toChartMode);
		
		afterUISetting();
	}

	/**
	 * Used when several objects are selected and the last is a chart: it only shows or hides the
	 * chart toolbar and clears the expression editors, leaving the menus and other toolbars
	 * untouched.
	 */
	public static void setGroupChartMode(boolean toChartMode) {
		mode = CHART;
		garnoria.workView.view.sheetPanel.workArea.expressionEditors.clear();
		garnoria.workView.view.sheetPanel.workArea.expressionEditors.repaint();
		garnoria.topToolBars.setVisibleChart(toChartMode);
		
		afterUISetting();
	}
	
	/**
	 * The form without an argument, used for chart sheets; listeners are notified twice, once
	 * inside setChartMode(true) and once here.
	 */
	public static void setChartMode() {
		mode = CHART;
		setChartMode(true);
		
		afterUISetting();
	}
	
	/**
	 * Differs from setWMFMode only in passing true instead of false as the picture toolbar's
	 * second argument.
	 */
	public static void setPictureMode() {
		mode = TOBJECT;
		garnoria.garnoriaMenu.setEditingMode(true);
		
		garnoria.tUIManager.tUIProperties.getToolBarStandardProperties().setEditingMode(true, Actions.isUndoable(), Actions.isRedoable());
		garnoria.tUIManager.tUIProperties.getToolBarFormatProperties().setEditingMode(true);
		garnoria.tUIManager.tUIProperties.getToolBarPictureProperties().setEnableToolBar(GarnoRia.getCurrentSheet().isProtected(), true);
		garnoria.tUIManager.tUIProperties.getToolBarPictureDrawingProperties().setEnableToolBar(true);
		garnoria.tUIManager.tUIProperties.getToolBarDrawingProperties().setEnableAll(false);
		
		afterUISetting();
	}
	
	public static void setWMFMode() {
		mode = TOBJECT;
		garnoria.garnoriaMenu.setEditingMode(true);
		
		garnoria.tUIManager.tUIProperties.getToolBarStandardProperties().setEditingMode(true, Actions.isUndoable(), Actions.isRedoable());
		garnoria.tUIManager.tUIProperties.getToolBarFormatProperties().setEditingMode(true);
		garnoria.tUIManager.tUIProperties.getToolBarPictureProperties().setEnableToolBar(GarnoRia.getCurrentSheet().isProtected(), false);
		garnoria.tUIManager.tUIProperties.getToolBarPictureDrawingProperties().setEnableToolBar(true);
		garnoria.tUIManager.tUIProperties.getToolBarDrawingProperties().setEnableAll(false);
		
		afterUISetting();
	}
	
	/**
	 * Returns early, without notifying, on an empty selection, a protected sheet or a null last
	 * object. The last selected object decides the text, auto-shape and group controls; the whole
	 * selection is scanned only for the multi-selection toolbar states and the 3D format.
	 */
	public static void setBottomToolbars(SelectedTObjects selectedTObjects) {
		if (selectedTObjects.size() <= 0) return;

		if (GarnoRia.getCurrentSheet().isProtected()) return;

		TObjectWrapper object = selectedTObjects.lastTObject();
		if (object == null) return;

		boolean is3DAvailable = object.isAvailable3D();
		boolean isAddedText = object.isAddText();

		garnoria.tUIManager.tUIProperties.getToolBarPictureProperties().releaseCrop();
		garnoria.tUIManager.tUIProperties.getToolBarPictureProperties().releaseTransParent();

		if (!(object instanceof TPictureWrapper)) garnoria.tUIManager.tUIProperties.getToolBarPictureProperties().releaseCrop();

		int objectSize = selectedTObjects.size();
		// With several objects selected, 3D is offered if any of them supports it, and the picture
		// toolbar is enabled if any is a WMF or picture; the picture-drawing and drawing toolbars
		// are enabled in every case.
		if (objectSize > 1) {
			is3DAvailable = false;
			boolean hasWmfOrPicture = false;
			
			for (int i = 0; i < objectSize; i++) {
				TObjectWrapper wrapper = selectedTObjects.getTObject(i);
				if (wrapper.isAvailable3D()) {
					is3DAvailable = true;
				}
				if (wrapper instanceof TWMFWrapper || wrapper instanceof TPictureWrapper) {
					hasWmfOrPicture = true;
				}
			}
			
			garnoria.tUIManager.tUIProperties.getToolBarPictureProperties().setEnableToolBar(GarnoRia.getCurrentSheet().isProtected(), hasWmfOrPicture);
			garnoria.tUIManager.tUIProperties.getToolBarPictureDrawingProperties().setEnableToolBar(true);
			garnoria.tUIManager.tUIProperties.getToolBarDrawingProperties().setEnableAll(true);
		} else {
			if (object instanceof TWMFWrapper) {
				garnoria.tUIManager.tUIProperties.getToolBarPictureProperties().setEnableToolBar(GarnoRia.getCurrentSheet().isProtected(), false);
				garnoria.tUIManager.tUIProperties.getToolBarPictureDrawingProperties().setEnableToolBar(true);
				garnoria.tUIManager.tUIProperties.getToolBarDrawingProperties().setEnableAll(false);
			} else if (object instanceof TPictureWrapper) {
				garnoria.tUIManager.tUIProperties.getToolBarPictureProperties().setEnableToolBar(GarnoRia.getCurrentSheet().isProtected(), true);
				garnoria.tUIManager.tUIProperties.getToolBarPictureDrawingProperties().setEnableToolBar(true);
				garnoria.tUIManager.tUIProperties.getToolBarDrawingProperties().setEnableAll(false);				
			} else if (object instanceof TGroupWrapper) {
				// a single group leaves the toolbars as they are
			} else if (object instanceof TAutoShapeWrapper) {
				garnoria.tUIManager.tUIProperties.getToolBarPictureProperties().setEnableToolBar(GarnoRia.getCurrentSheet().isProtected(), false);
				garnoria.tUIManager.tUIProperties.getToolBarPictureDrawingProperties().setEnableToolBar(true);
				garnoria.tUIManager.tUIProperties.getToolBarDrawingProperties().setEnableAll(true);
			}
		}

		// Example: a single auto shape whose getGroup() is null gives 32+64+128 = 224, which
		// disables Group, Ungroup and Regroup. A multi-selection whose last object is a group with
		// getGroup() null gives 32+128 = 160, which leaves only Ungroup enabled.
		int groupMode = 0;
		if (selectedTObjects.size() == 1 || object instanceof TGroupWrapper) {
			groupMode += DISABLED_GROUP;
		}
		if (!(object instanceof TGroupWrapper)) {
			groupMode += DISABLED_UNGROUP;
		}
		if (object.getGroup() == null) {
			groupMode += DISABLED_REGROUP;
		}
		groupModeSetting(groupMode);

		garnoria.tUIManager.tUIProperties.getToolBarDrawingProperties().setEnabledChangeAutoShapeMenu(object instanceof TAutoShapeWrapper);

		garnoria.tUIManager.tUIProperties.getToolBarDrawingProperties().setEnabledSetAutoShapeDefault(object instanceof TAutoShapeWrapper);

		garnoria.tUIManager.tUIProperties.getToolBarDrawingProperties().setEnabledAddText(object instanceof EnableText);
		// isAddedText was read from the last object before any toolbar changes. setEnableAddText
		// also puts the menu and standard toolbar back into editing mode.
		setEnableAddText(isAddedText);

		garnoria.tUIManager.tUIProperties.getToolBarDrawingProperties().setEnable3DMenu(is3DAvailable);
		set3DShapeFormat(selectedTObjects);
		
		afterUISetting();
	}

	/**
	 * Needs at least one selected object, which setBottomToolbars ensures by returning on an empty
	 * selection. The first object seeds the properties, and each later object that is not a group
	 * is merged in through setTObjectCommonProperties.
	 */
	private static void set3DShapeFormat(SelectedTObjects selectedTObjects) {
		ToolBarDrawingProperties tbDrawingProperty = garnoria.tUIManager.tUIProperties.getToolBarDrawingProperties();

		TObject3DProperties shapeFormat3D = new TObject3DProperties();
		shapeFormat3D.setFirstTObjectProperties(selectedTObjects.getTObject(0));
		TObjectWrapper tObject = null;

		for (int i = 1; i < selectedTObjects.size(); i++) {
			tObject = selectedTObjects.getTObject(i);
			if (TObjects.isTGroup(tObject)) continue;

			shapeFormat3D.setTObjectCommonProperties(tObject);
		}

		// A null color leaves the toolbar's earlier 3D color in place.
		if (shapeFormat3D.getColor3D() != null) {
			tbDrawingProperty.set3DColor(shapeFormat3D.getColor3D());
		}

		tbDrawingProperty.setSurfaceIndex((byte)shapeFormat3D.getSurface());
		tbDrawingProperty.setLightingIndex((byte)shapeFormat3D.getSunDirection());

		// The depth is truncated to int and mapped onto the toolbar's depth list, where 0, 36, 72,
		// 144 and 288 become indices 0 to 4. Example: a depth of 72.0 gives index 2, while 50
		// matches no case and stays -1.
		int shadowDepth = (int)shapeFormat3D.getDepth();
		byte depthIndex = -1;
		switch (shadowDepth){
		case 0 :  depthIndex = 0; break;
		case 36 :  depthIndex = 1; break;
		case 72 :  depthIndex = 2; break;
		case 144 :  depthIndex = 3; break;
		case 288 :  depthIndex = 4; break;			
		}
		tbDrawingProperty.setDepthIndex(depthIndex);

		tbDrawingProperty.set3DOnOff(shapeFormat3D.is3D());
		
		afterUISetting();
	}

	public static void setEnableAddText(boolean isEnabled) {
		garnoria.garnoriaMenu.setEditingMode(true);

		garnoria.tUIManager.tUIProperties.getToolBarStandardProperties().setEditingMode(true, Actions.isUndoable(), Actions.isRedoable());
		garnoria.tUIManager.tUIProperties.getToolBarFormatProperties().setEditingMode(true, isEnabled);
		
		afterUISetting();
	}

	/**
	 * true disables the standard and format toolbars and menu editing but enables the standard
	 * toolbar's edit control; false reverses each of these.
	 */
	public static void setSheetTabEditingMode(boolean flag) {
		garnoria.tUIManager.tUIProperties.getToolBarStandardProperties().setEnabled(!flag, Actions.isUndoable(), Actions.isRedoable());
		garnoria.tUIManager.tUIProperties.getToolBarFormatProperties().setEnabled(!flag);
		
		garnoria.garnoriaMenu.setEditingMode(flag);
		garnoria.garnoriaMenu.editable(!flag);

		garnoria.tUIManager.tUIProperties.getToolBarStandardProperties().setEnableEdit(flag);
		
		afterUISetting();
	}

	public static void setGroupSheetMode(boolean flag) {
		isGroupSheet = flag;
		GarnoRia.changeTitle();

		garnoria.garnoriaMenu.setGroupSheetMode(flag);
		garnoria.tUIManager.tUIProperties.getToolBarStandardProperties().setGroupSheetMode(flag);

		afterUISetting();
	}

	/**
	 * Brings the UI in line with the newly current sheet: protection menu and modes, zoom rate,
	 * chart-sheet state, and an empty status-bar preview.
	 */
	public static void sheetChanged() {
		garnoria.garnoriaMenu.setSheetProtectionMenu();
		setSheetProtectionContentsMode(GarnoRia.getCurrentSheet().isProtectedContents(), true);
	    garnoria.tUIManager.tUIProperties.getToolBarStandardProperties().setZoomRate(GarnoRia.getCurrentSheet().getZoomRate());

	    changeToChartSheet(GarnoRia.getCurrentSheet().isChartSheet());
	    
	    garnoria.bottomToolBars.statusBar.setPreview("");
	    
	    afterUISetting();
	}

	public static boolean isGroupSheet() {
		return isGroupSheet;
	}

	/**
	 * The argument is inverted first, so true disables the menu, the toolbars, the formula bar and
	 * ife. Disabling also turns off the picture and drawing toolbars; enabling leaves those two
	 * untouched.
	 */
	public static void setDialogMode(boolean flag) {
		flag = !flag;
		
		if (flag) {
			garnoria.garnoriaMenu.setEnabled(flag);

			garnoria.tUIManager.tUIProperties.getToolBarStandardProperties().setEnabled(flag, Actions.isUndoable(), Actions.isRedoable());
			garnoria.tUIManager.tUIProperties.getToolBarFormatProperties().setEnabled(flag);
			garnoria.workView.formulaBar.setEnabled(flag);
			garnoria.workView.expressionEditors.ife.setEnabled(flag);
		} else {
			garnoria.garnoriaMenu.setEnabled(flag);

			garnoria.tUIManager.tUIProperties.getToolBarStandardProperties().setEnabled(flag, Actions.isUndoable(), Actions.isRedoable());
			garnoria.tUIManager.tUIProperties.getToolBarFormatProperties().setEnabled(flag);
			garnoria.tUIManager.tUIProperties.getToolBarPictureProperties().setEnableToolBar(GarnoRia.getCurrentSheet().isProtected(), flag);

			garnoria.tUIManager.tUIProperties.getToolBarDrawingProperties().setEnableAll(flag);

			garnoria.tUIManager.tUIProperties.getToolBarPictureDrawingProperties().setEnableToolBar(flag);
			garnoria.workView.formulaBar.setEnabled(flag);
			garnoria.workView.expressionEditors.ife.setEnabled(flag);
		}
		
		afterUISetting();
	}

	/**
	 * A set bit disables its menu and a clear bit enables it. For 160, Group and Regroup are
	 * disabled and Ungroup is enabled.
	 */
	public static void groupModeSetting(int groupMode) {
		garnoria.tUIManager.tUIProperties.getToolBarDrawingProperties().setEnabledGroupMenu((groupMode & DISABLED_GROUP) != DISABLED_GROUP);
		garnoria.tUIManager.tUIProperties.getToolBarDrawingProperties().setEnabledUngroupMenu((groupMode & DISABLED_UNGROUP) != DISABLED_UNGROUP);
		garnoria.tUIManager.tUIProperties.getToolBarDrawingProperties().setEnabledRegroupMenu((groupMode & DISABLED_REGROUP) != DISABLED_REGROUP);
		
		afterUISetting();
	}
	
	/**
	 * Scroll bars are hidden on chart sheets. With false this only brings the scroll bars back and
	 * does not leave chart mode.
	 */
	public static void changeToChartSheet(boolean toChartSheet) {
		garnoria.workView.view.setScrollBar(!toChartSheet);
		
		if (toChartSheet) {
			setChartMode();
		}
		
	    afterUISetting();
	}
	
	/**
	 * Sends a new TUIStatusChangeEvent carrying the shared tUIProperties to the tUIManager's
	 * listeners.
	 */
	public static void afterUISetting() {
		garnoria.tUIManager.notifyTUIStatusChangeListeners(new TUIStatusChangeEvent(garnoria.tUIManager.tUIProperties));
	}

}
