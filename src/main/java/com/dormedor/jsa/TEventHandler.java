/*
 * Keeps a table from event handle names to TFunction objects that can be set, read and removed by
 * name. getClone builds a new handler that holds a copy of each stored function under the same
 * names.
 */
package com.dormedor.jsa;

import java.util.Enumeration;
import java.util.Hashtable;

public class TEventHandler {

	Hashtable handler=new Hashtable();

	public void setTFunction(String handle,TFunction function){
		handler.put(handle,function);
	}
	public TFunction getTFunction(String handle){
		return (TFunction)handler.get(handle);
	}
	public void removeTFunction(String handle){
		handler.remove(handle);
	}
	public TEventHandler getClone(Control con) {
		TEventHandler  teh = new TEventHandler();
		for (Enumeration en = handler.keys(); en.hasMoreElements();) {
			String eventName = (String)en.nextElement();
			TFunction tf = (TFunction)handler.get(eventName);
			if (tf == null)
				continue;
			// Each function is copied with getClone, so changing a cloned handler's functions
			// leaves this handler's functions untouched.
			teh.handler.put(new String(eventName),tf.getClone());
		}
		return teh;
	}//getClone
	
}//class TEventHandler
