/*
 * A sorted set of terms kept in Term.compareTo order. TreeSet drops any term that compares equal
 * to one it already holds.
 */
package jchart.math;

import java.util.TreeSet;

public class Terms extends TreeSet {
     public Terms() {
        super();
     }
     public void addTerm(Term term) {
        super.add(term);
     }
}
