/*
 * Maps instance names to their TEventHandler. addHandler and the two-argument addInstance both
 * store a handler, replacing any already under that name, and isExistInstance is true only while
 * one is stored.
 */
package com.dormedor.jsa;

import java.util.Hashtable;

public class Sources {

	/**
	 * Hashtable rejects null keys and values, so a null name or handler throws
	 * NullPointerException.
	 */
	private Hashtable instance=new Hashtable();
	
	public void addInstance(String instanceName)
	{
	   instance.remove(instanceName);
	}
	
	public void addInstance(String instanceName, TEventHandler handler)
	{
		instance.put(instanceName,handler);
	}

	public void addHandler(String instance, TEventHandler handler)
	{
		this.instance.put(instance, handler);
	}
	
	public void removeInstance(String instanceName)
	{
		instance.remove(instanceName);
	}
	
	public boolean isExistInstance(String instance)
	{
		if(this.instance.get(instance)!=null)
		{
			return true;
		}
		return false;
	}
	
	public TEventHandler getHandler(String instance)
	{
		return (TEventHandler)this.instance.get(instance);
	}
	
	public String getFullSource()
	{
		return "getFullSource";
	}
}
