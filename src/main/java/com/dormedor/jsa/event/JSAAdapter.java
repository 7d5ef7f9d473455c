/*
 * Forwards each JSAEvent to the jsa engine as a call to the event's named handler. The call sits
 * between enter and exit, and any failure other than a missing handler is shown in an error dialog
 * over the given component.
 */
package com.dormedor.jsa.event;

import com.dormedor.jsa.HandlerNotFoundException;
import com.dormedor.jsa.JSA;

import java.awt.Component;

import javax.swing.JOptionPane;

public class JSAAdapter implements JSAEventListener {

	private JSA jsa;
	private Component component;

	public JSAAdapter(JSA jsa, Component component) {
		this.jsa = jsa;
		this.component = component;
	}

	public void jsaEventCatched(JSAEvent event) {
		try {
			jsa.enter();
			try {
			// A null params array selects the one-argument eventCall overload, so handlers of
			// events built without arguments get none.
			if(event.getParams()==null){
				jsa.eventCall(event.getHandler());				
			}else{
				jsa.eventCall(event.getHandler(),event.getParams());
			}
			} finally {
				// exit sits in finally, so it pairs with enter even when eventCall throws.
				jsa.exit();
			}
		}catch (HandlerNotFoundException e) {
		}catch (Exception e) {
			showError(e.getMessage());
			return;
		}
	}

	private void showError(String message) {
		JOptionPane.showMessageDialog(component, message, "Runtime Error",
						JOptionPane.ERROR_MESSAGE);
	}
}
