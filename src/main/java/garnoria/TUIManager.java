/*
 * Holds the UI properties and two kinds of listeners and forwards events to them: status-change
 * listeners kept in a Vector, and a single request-status listener that each add replaces. A
 * status listener is called once with the current properties as soon as it is added, and again for
 * each later notifyTUIStatusChangeListeners.
 */
package garnoria;

import com.dormedor.event.RequestStatusEvent;
import com.dormedor.event.RequestStatusListener;
import com.dormedor.event.TUIStatusChangeEvent;
import com.dormedor.event.TUIStatusChangeListener;

import java.awt.AWTEvent;
import java.util.Enumeration;
import java.util.Vector;

import garnoria.ui.properties.GarnoRiaUIProperties;

public class TUIManager {
	private Vector statusChangedListeners = new Vector();
	private RequestStatusListener requestStatusListener;
	public GarnoRiaUIProperties tUIProperties = new GarnoRiaUIProperties();
	
	public void addTUIStatusChangeListener(TUIStatusChangeListener listener)
	{
		// A null listener fails this test and is ignored; adding one listener twice registers it
		// twice.
		if (listener instanceof TUIStatusChangeListener)
		{
			statusChangedListeners.addElement(listener);
			listener.statusChangedGained(new TUIStatusChangeEvent(tUIProperties));
		}
		
	}
	
	public void addRequestStatusListener(RequestStatusListener listener)
	{
		if (listener instanceof RequestStatusListener)
		{
			requestStatusListener = listener;
		}
		
	}
	
	public void removeTUIStatusChangeListener(TUIStatusChangeListener listener)
	{
		// Vector.remove drops only the first occurrence, so a listener added twice needs two
		// calls.
		if (statusChangedListeners.contains(listener)) statusChangedListeners.remove(listener);
	}
	
	 public void notifyTUIStatusChangeListeners(AWTEvent e)
	 {
		 if (!(e instanceof TUIStatusChangeEvent)) return;
		 
		 // Iterating over a clone lets a callback add or remove listeners without disturbing this
		 // loop.
		 Vector copyOfListeners = (Vector)statusChangedListeners.clone();
		 Enumeration enumeration = copyOfListeners.elements();
		 
		 while (enumeration.hasMoreElements())
		 {
			 Object listener = enumeration.nextElement();
			 if (listener instanceof TUIStatusChangeListener)
			 {
				 ((TUIStatusChangeListener)listener).statusChangedGained((TUIStatusChangeEvent)e);
			 }
		 }
	 }
	 
	 public void notifyRequestStatusListener(AWTEvent e)
	 {
		 if (!(e instanceof RequestStatusEvent)) return;
		 // Needs a request listener set beforehand; only the most recently added one is called.
		 requestStatusListener.requestGained((RequestStatusEvent)e);
		 
	 }
}
