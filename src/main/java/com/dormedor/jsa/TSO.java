package com.dormedor.jsa;

import java.util.Vector;

import org.mozilla.javascript.ScriptableObject;

/** TSO is an abstract baseclass for ScriptableObjects*/
public abstract class TSO extends ScriptableObject {

    /** The names of the handlers associated with a class. Classes should
     * <br>populate this String array(handlers) with whatever
     * <br>handlers they can respond to.
     */
    public String[] handlers;
    /** The event handler for this class */
    public TEventHandler eventHandler = new TEventHandler();
    /** A Vector for storing all Listeners of this class */
    public Vector eventListeners = new Vector();


    /** Creates a new instance of TSO */
    public TSO() {
    }

    /** Creates a new instance of TSO
     * @param name Set Name
     */
    public TSO(String name) {
    }

    /** Returns the className data for this object.
     * @return String
     */
    public abstract String getClassName();

    /** Returns the name data for this object.
     * @return String
     */
    public abstract String getName();

    /**
     * Each subclass decides how an event reaches its listeners; this class stores eventListeners
     * but never iterates them. changedContent below does nothing unless a subclass overrides it.
     */
    public abstract void notifyListeners(String event);

    /** means methods used to indicate that content of the object has been changed*/
    public void changedContent(){
        // subclasses override this
    }


}
