/*
 * Holds one lazily created instance of each popup menu in static fields and is the entry point for
 * showing them. Each show method builds its popup on first use. On later calls it relabels the
 * popup through changeMenuText when the current locale differs from the one the popup recorded,
 * then shows it. setPopupCancel hides the open popups and decides whether Escape should clear the
 * clipboard selection instead.
 */
package garnoria.ui.popup;

import com.dormedor.MainResource;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import garnoria.ClipSelection;
import garnoria.GarnoRia;

public class GarnoRiaPopup{
	
	public static EditorPopup editorPopup;
	public static ResizePopup resizePopup;
	public static MovePopup movePopup;
	public static BottomToolBarsPopup bottomToolBarsPopup;
	public static ShapePopup2 shapePopup;
	public static InEditorPopup inEditorPopup;

	public GarnoRiaPopup(){
	}

	/**
	 * Five popups are checked: editor, in-editor, resize, move and bottom toolbar. Each one that
	 * exists is hidden, even after an earlier one was found visible; the flag only records that at
	 * least one was. Example: Escape with the resize popup open hides it and keeps the selection,
	 * and a second Escape finds nothing visible and clears it.
	 */
	public static void setPopupCancel(int keyCode){
		boolean anyWasVisible =false,wasVisible;
		if (editorPopup !=null){
			wasVisible =editorPopup.hideIfVisible();
			if (!anyWasVisible) anyWasVisible =wasVisible;
		}
		if (inEditorPopup !=null){
			wasVisible =inEditorPopup.hideIfVisible();
			if (!anyWasVisible) anyWasVisible =wasVisible;
		}		
		if (resizePopup !=null){
			wasVisible =resizePopup.hideIfVisible();
			if (!anyWasVisible) anyWasVisible =wasVisible;
		}
		if (movePopup !=null){
			wasVisible =movePopup.hideIfVisible();
			if (!anyWasVisible) anyWasVisible =wasVisible;
		}		
		if (bottomToolBarsPopup !=null) {
			wasVisible =bottomToolBarsPopup.hideIfVisible();
			if (!anyWasVisible) anyWasVisible =wasVisible;
		}		
		// Escape with no popup open clears the clipboard selection
		if (keyCode ==KeyEvent.VK_ESCAPE && !anyWasVisible){
			ClipSelection.clear();
		}
	}	
	
	/**
	 * The in-editor and editor popups also request focus after they are shown; the other popups do
	 * not.
	 */
	public  static void showPopupInEditing(Component component,int x,int y){
		if (inEditorPopup ==null)
			inEditorPopup =new InEditorPopup(GarnoRia.getGarnoRia());
		else if (inEditorPopup.currentLocale !=MainResource.getLocale())
			inEditorPopup.changeMenuText();
		inEditorPopup.showPopupInEditing(component,x,y);
		inEditorPopup.requestFocus();
	}	
	
	public static void showEditorPopup(Component component,int x,int y,byte type){
		if (editorPopup ==null)
			editorPopup =new EditorPopup(GarnoRia.getGarnoRia());
		else if (editorPopup.currentLocale !=MainResource.getLocale())
			editorPopup.changeMenuText();
		editorPopup.maybeShowPopup(component,x,y,type);
		editorPopup.requestFocus();
	}

	public static void showResizePopup(Component component,int x,int y){
		if (resizePopup ==null)
			resizePopup =new ResizePopup(GarnoRia.getGarnoRia());
		else if (resizePopup.currentLocale !=MainResource.getLocale())
			resizePopup.changeMenuText();
		resizePopup.maybeShowPopup(component,x,y);
	}
	
	public static void showMovePopup(Component component,int x,int y){
		if (movePopup ==null)
			movePopup =new MovePopup(GarnoRia.getGarnoRia());
		else if (movePopup.currentLocale !=MainResource.getLocale())
			movePopup.changeMenuText();
		movePopup.maybeShowPopup(component,x,y);
	}

	public static void showBottomToolBarsPopup(MouseEvent e){
		if (bottomToolBarsPopup ==null)
			bottomToolBarsPopup =new BottomToolBarsPopup(GarnoRia.getGarnoRia());
		else if (bottomToolBarsPopup.currentLocale !=MainResource.getLocale())
			bottomToolBarsPopup.changeMenuText();
		bottomToolBarsPopup.maybeShowPopup(e);
	}
	
	/**
	 * ShapePopup2 is built without the GarnoRia instance, and mode is passed straight to its show
	 * call.
	 */
	public static void showShapePopup(Component component,int x,int y,int mode){
		if (shapePopup ==null)
			shapePopup =new ShapePopup2();
		else if (shapePopup.currentLocale !=MainResource.getLocale())
			shapePopup.changeMenuText();
		shapePopup.show(component,x,y,mode);
	}

}
