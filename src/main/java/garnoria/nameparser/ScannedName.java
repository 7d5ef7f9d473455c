package garnoria.nameparser;

import java_cup.runtime.Symbol;

import java.util.ArrayList;
import java.util.Iterator;

import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.Name;
import garnoria.Names;
import garnoria.Sheet;
import garnoria.WorkBook;
import garnoria.Yylex;
import garnoria.selection.Selection;

/**
 * What a text typed as a name is: the name box and the Define/Create Names dialogs read type.
 * <ul>
 * <li>0: it does not parse as a name or reference</li>
 * <li>1: a cell or range reference; selecton holds it</li>
 * <li>2: a valid name that does not exist yet</li>
 * <li>3: an existing name that is not defined</li>
 * <li>4: an existing, defined name; selecton holds its ranges</li>
 * </ul>
 * The formula scanner registers every unknown word as a new Name while it scans, so the names the
 * scan added are taken out again: a new name stays new (type 2).
 */
public class ScannedName {
	public int type;
	public Selection selecton;

	private WorkBook workBook;
	private String text;
	private Expression expression;
	private Name name;

	public ScannedName(WorkBook workBook, String text) {
		this.workBook = workBook;
		this.text = text;
	}

	public void scann() {
		type = 0;
		selecton = null;
		expression = null;
		name = null;

		Names names = workBook.names;
		Sheet sheet = workBook.currentSheet;
		ArrayList before = new ArrayList(names);
		try {
			CellPosition position = new CellPosition(sheet, sheet.getCurrentColumnIndex(),
					sheet.getCurrentRowIndex());
			parser parserObj = new parser(new Yylex(workBook, position, text), sheet);
			Symbol symbol = parserObj.parse();
			expression = (Expression) symbol.value;
		} catch (Exception e) {
			expression = null;
		} finally {
			removeAddedNames(names, before);
		}
		if (expression == null) {
			return;
		}

		switch (expression.type) {
			case Expression.VALUE:
			case Expression.SEPARATOR:
				selecton = collectSelection(expression, sheet);
				if (selecton != null) {
					type = 1;
				}
				break;
			case Expression.NAME:
				name = expression.name;
				if (!containsSame(before, name)) {
					type = 2;
				} else {
					setExistingName();
				}
				break;
			case Expression.VAGUESTRING:
				name = expression.name;
				type = 2;
				break;
			case Expression.SHEETLEVELNAME:
				name = expression.name;
				if (!names.isFoundSLN(name.getName(), name.getSheet())) {
					type = 2;
				} else {
					name = findSheetLevelName(names, name);
					setExistingName();
				}
				break;
		}
	}

	/**
	 * Type 3 or 4 for the existing name; for 4 selecton is a copy of the name's ranges, on their
	 * sheet, so that selecting it does not change the name.
	 */
	private void setExistingName() {
		if (!name.isEntry) {
			type = 3;
			return;
		}
		type = 4;
		selecton = name.getSelection();
		if (selecton != null && selecton.size() > 0) {
			Selection copy = new Selection(selecton.getSelectedRange(0).getSheet());
			copy.addSelectedRange(selecton);
			if (copy.getSheet() == null) {
				copy.sheet = workBook.currentSheet;
			}
			selecton = copy;
		}
	}

	private Selection collectSelection(Expression exp, Sheet sheet) {
		Selection selection = new Selection(sheet);
		exp.selectionCollector(true, selection);
		if (selection.size() == 0) {
			return null;
		}
		Sheet rangeSheet = selection.getSelectedRange(0).getSheet();
		if (rangeSheet != null) {
			selection.sheet = rangeSheet;
		}
		return selection;
	}

	private static boolean containsSame(ArrayList list, Object o) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i) == o) {
				return true;
			}
		}
		return false;
	}

	private static void removeAddedNames(Names names, ArrayList before) {
		Iterator iter = names.iterator();
		while (iter.hasNext()) {
			if (!containsSame(before, iter.next())) {
				iter.remove();
			}
		}
	}

	private static Name findSheetLevelName(Names names, Name sheetLevelName) {
		Iterator iter = names.iterator();
		while (iter.hasNext()) {
			Name n = (Name) iter.next();
			if (n.getName().equalsIgnoreCase(sheetLevelName.getName())
					&& Sheet.isSameSheet(n.getSheet(), sheetLevelName.getSheet())) {
				return n;
			}
		}
		return sheetLevelName;
	}

	public Selection getSelection() {
		return selecton;
	}

	public byte getExpressionType() {
		return expression == null ? Expression.NONE : expression.type;
	}

	public Name getName() {
		return name;
	}
}
