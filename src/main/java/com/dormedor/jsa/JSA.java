/*
 * Hosts a Rhino JavaScript runtime for scripted controls. One ImporterTopLevel scope holds
 * registered Java host classes, named instances created from them, and script functions compiled
 * from source text. Callers register a class, create named instances in the scope, compile
 * scripts, then invoke functions by name or by handle. compileGeneral also deletes functions that
 * have gone from the general source since its last compile. The first compile runs a predefined
 * script of modifier-key helpers, and a separate table maps group names to Swing ButtonGroups.
 */
package com.dormedor.jsa;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

import org.mozilla.javascript.CompilerEnvirons;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.ImporterTopLevel;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Node;
import org.mozilla.javascript.Parser;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.ast.AstRoot;
import org.mozilla.javascript.ast.FunctionNode;

public class JSA {

	public Sources source=new Sources();
	/**
	 * Read by PropertiesPanel to fill its next-focus combo; entries that are not a Control are
	 * skipped there.
	 */
	public Vector tsolist=new Vector();
	GeneralSource generalSource=new GeneralSource();
	
	
	/**
	 * Context obtained in the constructor and used by every evaluate, compile, call and newObject
	 * below.
	 */
	Context context;
	public Scriptable scope;
	/**
	 * Cleared by whichever of compile, compileFunction or compileGeneral runs first, right after
	 * the predefined script, so that script runs at most once per JSA.
	 */
	boolean isFirstCompile=true;
 
	public JSA()
	{
	    context=Context.enter();
	    // ImporterTopLevel gives scripts importPackage, which the predefined script uses.
	    scope=new ImporterTopLevel(context);
	    Context.exit();
		
	}
	
	
	public void registeApplicationClass(Class cs) throws Exception
	{
		try
		{
			// Exposes the Java class to scripts as a constructor; it must be registered before
			// createControl or createApplicationInstance names it.
			ScriptableObject.defineClass(scope,cs);
		}
		catch(Exception e)
		{
			throw e;
		}
	}
	
	
	private Scriptable createInstance(String className,Object[] args) throws Exception
	{
		try
		{
		 return context.newObject(scope,className,args);
		}
		catch(Exception e)
		{
			throw e;
		}
	}

	public void addInstance(Scriptable st, String instanceName)
	{
		// Binding the object in the shared scope lets scripts reach it by name, as in
		// button1.print(...).
		scope.put(instanceName, scope, st);
	}
	
	
	public Control createControl(String className, String instanceName) throws Exception
	{
		try
		{
			Object[] args={new String("instanceName")};
			// The instance name is the single constructor argument; it replaces the array's
			// initial entry.
			args[0]=instanceName;
			Scriptable sc=createInstance(className,args);
            addInstance(sc, instanceName);
			// Throws ClassCastException when the created object is not a Control.
			return (Control)sc;
		}
		catch(Exception e)
		{
			throw e;
		}
	}
	
	public Scriptable createApplicationInstance(String className, String instanceName) throws Exception
	{
		try
		{
			Object[] args={new String("instanceName")};
			args[0]=instanceName;
			Scriptable sc=createInstance(className,args);
			addInstance(sc, instanceName);
			return sc;
		}
		catch(Exception ex)
		{
			throw ex;
		}
	}
	
	
	public Scriptable createScriptableInstance(Scriptable clazz) throws Exception
	{
		try
		{
			// The new object is built with no arguments from clazz's class name, in clazz's own
			// top-level scope rather than necessarily this JSA's scope.
			Scriptable sc=ScriptableObject.getTopLevelScope(clazz);
			return context.newObject(sc,clazz.getClassName());
		}
		catch(Exception ex)
		{
			throw ex;
		}
	}
	
	
	public Object getObject(String objectName)
	{
		
		Object obj=scope.get(objectName,scope);
		// A missing name comes back as null instead of the NOT_FOUND sentinel.
		if(obj==Scriptable.NOT_FOUND)
		{
		  return null;
		}
		return obj;
	}
	
	public boolean isFunction(Object object)
	{
	  if(object instanceof Function)
	  {
	    return true;
	  }
	  return false;
	}
	
	public Function getFunction(String functionName)
	{
	  Object function=scope.get(functionName,scope);
	  // Null both for an absent name and for a name bound to a value that is not a function.
	  if(!(function instanceof Function))
	  {
	    return null;
	  }
	  return (Function)function;
	}
	
	public void call(Function function,Object[] args) throws Exception
	{
		try
		{
		 // The scope serves as both the call scope and this, so the function sees top-level names
		 // as globals.
		 function.call(context,scope,scope,args);
		}
		catch(Exception e)
		{
			throw e;
		}
	}
	
	
	public void call(String functionName,Object[] args) throws Exception
	{
        Function function=getFunction(functionName);
	    if(function==null)
	    {
	      // Unlike eventCall, a missing function raises a plain Exception.
	      throw new Exception(functionName + " is not found.");
	    }
		try
		{
		 function.call(context,scope,scope,args);
		}
		catch(Exception e)
		{
			throw e;
		}
	}
	
	
	public void call(String functionName) throws Exception
	{
	    Function function=getFunction(functionName);
	    if(function==null)
	    {
	      throw new Exception(functionName + " is not found.");
	    }
		try
		{
			// Functions are still passed this one placeholder string as their argument.
			Object[] args={new String("No Argument")};
		    function.call(context,scope,scope,args);
		}
		catch(Exception e)
		{
			throw e;
		}
	}
	
	public void eventCall(String HandlerName) throws Exception
	{
	    Function function=getFunction(HandlerName);
	    if(function==null)
	    {
	      // The distinct exception type lets callers tell a missing handler apart from a failure
	      // inside one.
	      throw new HandlerNotFoundException(HandlerName + " is not found.");
	    }
		try
		{
			Object[] args={new String("No Argument")};
		    function.call(context,scope,scope,args);
		}
		catch(Exception ex)
		{
			throw ex;
		}
	}
	
	

	public void eventCall(String HandlerName,Object[] params) throws Exception
	{
	    Function function=getFunction(HandlerName);
	    if(function==null)
	    {
	      throw new HandlerNotFoundException(HandlerName + " is not found.");
	    }
		try
		{
		    function.call(context,scope,scope,params);
		}
		catch(Exception e)
		{
			throw e;
		}
	}
	
	
	public void delete(String deleted)
	{
		// Rhino makes top-level function declarations permanent; they are made deletable first.
		if(scope.has(deleted,scope))
			((ScriptableObject)scope).setAttributes(deleted,ScriptableObject.EMPTY);
		scope.delete(deleted);
	}
	 
	public void compile(String source) throws Exception
	{
        try
        {
            // Runs the predefined helpers once, before the first user script, so scripts can call
            // isShiftDown and the others.
            if(isFirstCompile)
            {
                compilePredefined();
                isFirstCompile = false;
            }
			// Evaluating in the shared scope redefines any function of the same name, so
			// recompiling replaces earlier handlers.
			context.evaluateString(scope, source, "source", 1, null);
        }
        catch(Exception e)
        {
            throw e;
        }
	}
	
	private void compilePredefined()
	{
		try
		{
			// An error from the helper script is discarded, and compiling user source goes on.
			context.evaluateString(scope,getPredefinedSource(),"source",1,null);
		}
		catch(Exception e)
		{
		}
	}
	
	
	public String compileFunction(String source) throws Exception
	{
		try
		{
			enter();
             if(isFirstCompile)
          	{
            	compilePredefined();
            	isFirstCompile = false;
            }
			// The name of the compiled function is returned, or null when no function results.
			Function function=context.compileFunction(scope, source, "source", 1, null);
			String s=null;
			if(function!=null)
			{
				s=((NativeFunction)function).jsGet_name();
			}
			// This exit pairs with the enter above; the catch block does the same on failure.
			exit();
			return s;
		}
		catch(Exception ex)
		{
			exit();
			throw ex;
		}
	}
	
	/**
	 * Compiles the stored general source and then removes from the scope any function whose name
	 * was recorded last time but is no longer declared.
	 */
	public void compileGeneral() throws Exception
	{
		try
		{
			enter();
             if(isFirstCompile)
          	{
            	compilePredefined();
            	isFirstCompile = false;
            }
            // Blank general source compiles nothing and leaves the recorded names unchanged.
            if(generalSource.getSource().trim().equals(""))
            {
            	exit();
            	return;
            }
			// Compiling first defines or replaces every function in the new source, so afterwards
			// only the names that disappeared need deleting.
			compile(generalSource.getSource());
			
			if(generalSource.functionNames!=null)
			{
				String[] old=generalSource.functionNames;
				// When the new source declares no functions, every previously recorded name is
				// deleted.
				if(getFunctionNames(generalSource.getSource())==null)
				{
					for(int i=0;i<old.length;i++)
					{
						if(old[i]!=null)
							delete(old[i]);
					}
					exit();
					return;
				}
				String[] New=getFunctionNames(generalSource.getSource());
				
				// findMatchCase nulls each old name that is still declared. For example, old {a,
				// b} and new {b, c} leave {a, null}, so only a is deleted next.
				for(int i=0;i<New.length;i++)
					findMatchCase(New[i],old);
				for(int i=0;i<old.length;i++)
				{
					if(old[i]!=null)
						delete(old[i]);
				}
				// Records the current names for comparison on the next compileGeneral.
				generalSource.functionNames=getFunctionNames(generalSource.getSource());
			}
			else
			{
				if(getFunctionNames(generalSource.getSource())==null)
				{
					exit();
					return;
				}
				generalSource.functionNames=getFunctionNames(generalSource.getSource());
			}
			exit();
		}
		catch(Exception ex)
		{
			exit();
			throw ex;
		}
	}
	
	
	/**
	 * The names of the top-level functions of source, or null when it defines none.
	 */
	private String[] getFunctionNames(String source)
	{
		// Parses without evaluating, and only direct children of the root are checked, so nested
		// functions are not counted.
		AstRoot root=new Parser(new CompilerEnvirons()).parse(source,"source",1);
		Vector names=new Vector();
		for(Node node=root.getFirstChild();node!=null;node=node.getNext())
		{
			if(node instanceof FunctionNode)
				names.addElement(((FunctionNode)node).getName());
		}
		if(names.size()==0)
			return null;
		String[] result=new String[names.size()];
		names.copyInto(result);
		return result;
	}


	/**
	 * Nulls every entry of match equal to find, duplicates included, and skips entries that are
	 * already null.
	 */
	private void findMatchCase(String find,String[] match)
	{
		for(int i=0;i<match.length;i++)
		{
			if(match[i]!=null)
			{
				if(match[i].equals(find))
				{
					match[i]=null;
				}
			}
		}
	}

    public void saveGeneralSource(String str)
    {
		generalSource.saveSource(str);
    }

    public String getGeneralSource()
    {
        return generalSource.getSource();
    }
	
	/**
	 * Each enter must be matched by an exit on the same thread, because Rhino counts nested
	 * enters.
	 */
	public void enter()
	{
		Context.enter();
	}
	
	public void exit()
	{
		Context.exit();
	}
	
	/**
	 * Maps group name to ButtonGroup; putting an existing name replaces the earlier group.
	 */
	Hashtable buttonGroup = new Hashtable();
	
	public void addButtonGroup(String groupName, ButtonGroup bg){
		buttonGroup.put(groupName, bg);
	}
	
	public ButtonGroup getButtonGroup(String groupName)
	{	
		return (ButtonGroup) buttonGroup.get(groupName);
	}
	
	/**
	 * Scans each group's buttons by identity and returns the first group holding control, or null.
	 * If the button sits in several groups, which one is returned depends on Hashtable order.
	 */
	public ButtonGroup getButtonGroup(JRadioButton control){
		for(Enumeration e = buttonGroup.keys(); e.hasMoreElements(); ){
			String key = (String)e.nextElement();
			ButtonGroup bg = (ButtonGroup) buttonGroup.get(key);
			for(Enumeration e1 = bg.getElements(); e1.hasMoreElements();){
				JRadioButton con = (JRadioButton)e1.nextElement();
				if(
				control == con
				) 
					return bg;
			}
		}
		return null;
	}

	/**
	 * Uses the same identity scan as getButtonGroup but only reports whether any group holds the
	 * button.
	 */
	public boolean isContainsControlToButtonGroup(JRadioButton control){
		for(Enumeration e = buttonGroup.keys(); e.hasMoreElements(); ){
			String key = (String)e.nextElement();
			ButtonGroup bg = (ButtonGroup) buttonGroup.get(key);
			for(Enumeration e1 = bg.getElements(); e1.hasMoreElements();){
				JRadioButton con = (JRadioButton)e1.nextElement();
				if(
				control == con
				) 
					return true;
			}
		}
		return false;
	}
	
	/**
	 * Each helper tests one modifier bit. For example, a modifier with the SHIFT_MASK bit set
	 * makes isShiftDown true whatever other bits are set. importPackage lets the script resolve
	 * MouseEvent.
	 */
	public String getPredefinedSource()
	{
		StringBuffer predefined=new StringBuffer();
		predefined.append("importPackage(java.awt.event);");
		predefined.append("function isShiftDown(modifier) {");
		predefined.append("return ((modifier & MouseEvent.SHIFT_MASK) != 0);}");
		predefined.append("function isControlDown(modifier) {");
		predefined.append("return ((modifier & MouseEvent.CTRL_MASK) != 0);}");
	    predefined.append("function isAltDown(modifier) {");
	    predefined.append("return ((modifier & MouseEvent.ALT_MASK) != 0);}");
	    predefined.append("function isMetaDown(modifier) {");
	    predefined.append("return ((modifier & MouseEvent.META_MASK) != 0);}");
		
	    return predefined.toString();
	}

}
