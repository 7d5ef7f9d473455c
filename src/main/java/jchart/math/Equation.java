/*
 * Holds Term objects in insertion order and renders them into one AStyledText. getAStyledText
 * appends each term's own rendering in turn.
 */
package jchart.math;

import java.util.Vector;

import jchart.editor.AStyledText;

public class Equation extends Vector {
    public Equation() {}
    public AStyledText getAStyledText() {
        int size = size();
        AStyledText ast = new AStyledText();
        boolean isFirstTerm = true;
        for (int i=0; i<size; i++) {
            Term term = (Term)elementAt(i);
            ast.addStyledText(term.getAStyledText(isFirstTerm));
            // The flag is cleared only after index 0, so only the first term renders with true.
            if (i == 0) isFirstTerm = false;
        }
        return ast;
    }        
    public void addTerm(Term term) {
        super.addElement(term);
    }
    public void serializeTerm() {}
}
