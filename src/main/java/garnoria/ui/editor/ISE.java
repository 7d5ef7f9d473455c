/*
 * Edits one wrapped object in place: setEditingTObject stores it, and its cell rectangle sets the
 * editor's bounds, shifted one pixel down and right. The isEditing flag is only stored for
 * callers, and a popup-trigger mouse release opens the shape popup.
 */
package garnoria.ui.editor;

import com.dormedor.cursor.Cursors;
import com.dormedor.editor.Editor;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;

import garnoria.twrapper.Comment;
import garnoria.twrapper.TAutoShapeWrapper;
import garnoria.ui.popup.GarnoRiaPopup;

public class ISE extends Editor implements FocusListener {

	TObjectWrapper editingTObject;
	
	private boolean isEditing = false;
	
	public ISE(){
		super();
		
		setMargins(0,0,1,1);
		
		setCursor(Cursors.TEXT);
	}
	
	public void setEditingTObject(TObjectWrapper tObject){
		this.editingTObject = tObject;
	}
	
	public TObjectWrapper getEditingTObject(){
		return this.editingTObject;
	}
	
	
	public void setBounds(int x, int y, int width, int height){
	
			// For example (10,20,100,30) becomes (11,21,99,29); createOffImage runs only after the
			// new bounds are set.
			super.setBounds(x+1, y+1, width-1, height-1);
		
		createOffImage();
	}
	
	public void setBounds(Rectangle rect){
		setBounds(rect.x,rect.y,rect.width,rect.height);
	}
	
	public void setBounds(){
		// Only auto-shape objects resize the editor; for a Comment or no object the bounds stay
		// unchanged.
		if(editingTObject instanceof TAutoShapeWrapper){
			setBounds( ( (TAutoShapeWrapper)editingTObject ).getCellRectangle() );
		}
	}
	
	public Rectangle getCellRectangle(){
		// Stays null when the object is neither type, including when none is set.
		Rectangle rect = null;
		if(editingTObject instanceof TAutoShapeWrapper){
			return ( (TAutoShapeWrapper)editingTObject ).getCellRectangle();
		}else if(editingTObject instanceof Comment){
			return ( (Comment)editingTObject ).getCellRectangle();
		}
		return rect;
	}
	
	//get/set edicao ativa
	public boolean isEditing(){
		return this.isEditing;
	}
	
	public void setEditing(boolean isEditing){
		this.isEditing = isEditing;
	}
	
	public void mouseReleased(MouseEvent e){
		if(e.isPopupTrigger()){
			int visibles = 0;
			
			//flags dos itens visiveis no popup
			visibles = 256;
			// The base flags sum to 480; a Comment adds 16, giving 496.
			visibles += 32;
			visibles += 64;
			visibles += 128;
			
			if(editingTObject instanceof Comment){
				visibles += 16;
			}
			
			GarnoRiaPopup.showShapePopup(e.getComponent(), e.getX(), e.getY(), visibles);
		}		
	}
	
	public void focusGained(FocusEvent e){
	}
	
	public void focusLost(FocusEvent e){
	}
}
