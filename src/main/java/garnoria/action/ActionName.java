/*
 * Undoable name definition. The expression is cloned against the current sheet at construction,
 * and redo recreates the name with that clone. Undo removes the name.
 */
package garnoria.action;

import garnoria.Expression;
import garnoria.Name;

public class ActionName extends Action{
	Name name;
	Expression expression;

	public ActionName(Name n) {
		name = n;
		expression = n.getExpression().getClone(wb.currentSheet, (byte)2);
	}
	public void redo() {
		wb.names.createName(name, expression);
	}
	public void undo() {
		wb.names.removeName(name);
	}
	public String toString() {
		return bundle.getString("name");
	}
	public boolean isRepeatable() { return false; }
	public void doRepeat() {
	}
}
