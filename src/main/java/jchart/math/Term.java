/*
 * Abstract base for equation terms, holding a coefficient and a power. Subclasses give a type
 * code, a comparable value and a rendering. compareTo orders terms by type code ascending, then by
 * comparable value descending, which is the order a Terms set keeps.
 */
package jchart.math;

import jchart.editor.AStyledText;
import jchart.util.TDouble;

public abstract class Term implements Comparable {
    public final static byte EXPO_TERM = 0;
    public final static byte POLY_TERM = 1;
    protected double coef;
    protected double power;

     public Term(double coef, double power) {
        // Both values pass through TDouble.getNiceDouble before storage, so the getters return the
        // adjusted values rather than the raw arguments.
        this.coef = TDouble.getNiceDouble(coef);
        this.power = TDouble.getNiceDouble(power);
     }
     public boolean isMinorsTerm() {
        // Only a strictly negative coefficient counts; a zero coefficient returns false.
        if(coef < 0) return true;
        else return false;
     }
     public double getCoef() { return coef; }
     public abstract AStyledText getAStyledText(boolean isFirstTerm);
     public abstract byte getTermType();
         
     public boolean isPolynomialTerm() {
         if (this instanceof PolynomialTerm) return true;
         else return false;
     }
     public boolean isExponentialTerm() {
         if (this instanceof ExponentialTerm) return true;
         else return false;
     }
     public int compareTo(Object obj) {
         Term term = (Term)obj;
         if (this.getTermType() < term.getTermType()) return -1;
         else if (this.getTermType() > term.getTermType()) return 1;
         // The -1 reverses the order. With equal types, a term of power 3 compares as -1 against a
         // term of power 2, so the higher power comes first.
         return this.getComparableValue().compareTo(term.getComparableValue())*-1;
     }
     public abstract Double getComparableValue();
}
