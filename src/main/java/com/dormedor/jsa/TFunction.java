/*
 * Holds a function's name and its source text, with getters, setters and a copying getClone.
 */
package com.dormedor.jsa;

public class TFunction {
 
	private String functionName;
	private String functionSource;
	
	public TFunction() { }
	public TFunction(String function,String source) {
		functionName=function;
		functionSource=source;
	}
	
	public String getFunctionName() {
		return functionName;
	}
	public String getSource() {
		return functionSource;
	}
	
	public void setSource(String source) {
		functionSource=source;
	}
	public TFunction getClone() {
		// Needs both name and source to be non-null, because new String throws
		// NullPointerException on a null argument.
		return new TFunction(new String(functionName),new String(functionSource));
	}

	public void setFunctionName(String name) { functionName=name; }

}//class
