/*
 * Accumulates source text in a growable buffer: appendSource adds to the end, saveSource replaces
 * the whole contents, deleteAllSource empties it, and getSource returns the current text as a
 * String.
 */
package com.dormedor.jsa;

public class GeneralSource {
	String[] functionNames; 
	private StringBuffer source = new StringBuffer();
	
	public void appendSource(String body) {
		source.append(body);
	}
	
	public String getSource() {	
		return source.toString();
	}
	
	public void deleteAllSource() {
		source.delete(0, source.length());
	}
	
	public void saveSource(String allsource) {
		source.replace(0, source.length(), allsource);
	}
}
