/*
 * Base for the GarnoRia popups. It keeps the application object for subclass actions and the
 * locale current at construction, which GarnoRiaPopup compares against to decide when to relabel.
 * maybeShowPopup shows at the event point without a trigger check.
 */
package garnoria.ui.popup;

import com.dormedor.MainResource;
import com.dormedor.component.TPopupMenu;

import java.awt.event.MouseEvent;
import java.util.Locale;

import garnoria.GarnoRia;

public class GarnoRiaPopupMenu extends TPopupMenu{
	
	public GarnoRia garnoria;
	Locale currentLocale;
	
	public GarnoRiaPopupMenu(GarnoRia garnoria){
		this.garnoria =garnoria;
		currentLocale =MainResource.getLocale();
	}

	public void maybeShowPopup(MouseEvent e){
		show(e.getComponent(),e.getX(),e.getY());	
	}
	
	/** Hides the popup if shown; returns whether it was visible. */
	public boolean hideIfVisible(){
		if (isVisible()){
			setVisible(false);
			return true;
		}
		return false;
	}
}
