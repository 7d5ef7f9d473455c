package garnoria;

import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

import java.awt.Point;
import java.util.Iterator;
import java.util.Stack;

import garnoria.function.Arguments;

/**
 * These are the semantic actions for the formula parser; the grammar is src/main/cup/parser.cup,
 * and each case is the production of the same number. The value of the whole parse is the root
 * Expression of the formula. Every rejected formula throws.
 */
class CUP$parser$actions {
	private final parser parser;
	/**
	 * The cell the formula is entered at. Whole-row references are built on its sheet, and names
	 * are looked up in its sheet's workbook.
	 */
	CellPosition cellPosition;

	CUP$parser$actions(parser parser, CellPosition cellPosition) {
		this.parser = parser;
		this.cellPosition = cellPosition;
	}

	WorkBook getWorkBook() {
		return cellPosition.getSheet().workbook;
	}

	/**
	 * A binary operator node of the given type over the operands at top-2 and top-0.
	 */
	Symbol binary(byte type, Stack stack, int top) {
		Expression e1 = (Expression)((Symbol) stack.elementAt(top-2)).value;
		Expression e2 = (Expression)((Symbol) stack.elementAt(top-0)).value;
		Expression result = new Expression(type, e1, e2);
		return new Symbol(3,  ((Symbol)stack.elementAt(top-2)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
	}

	/**
	 * Whole rows n1:n2 on the given sheet, built as the scanner builds a row reference: relative
	 * rows, type 2, at columns 1 and 256. A row outside 1..65536 rejects the formula.
	 */
	Expression createRows(Sheet sheet, Expression n1, Expression n2, boolean isSheetTag) throws Exception {
		int r1 = toRow(n1);
		int r2 = toRow(n2);
		CellReference c1 = new CellReference(new Point(0, 0), sheet, true, 1, true, r1);
		CellReference c2 = new CellReference(new Point(0, 0), sheet, true, 256, true, r2);
		c1.type = 2;
		c2.type = 2;
		if (isSheetTag) {
			c1.setSheet(sheet, null, true);
			c2.setSheet(sheet, null, false);
		}
		return new Expression((byte) 19, new RangeReference(c1, c2));
	}

	int toRow(Expression n) throws Exception {
		double number = ((JNumber) n.value).number;
		if (number != Math.floor(number) || number < 1 || number > 65536) {
			throw new Exception("#PARSER!");
		}
		return (int) number;
	}

	/**
	 * A reference made of a cell on a range of sheets; an unknown sheet (null range) gives #SHEET?.
	 */
	Expression createCell(SheetRange range, CellReference c) {
		if (range == null) {
			return new Expression((byte) 19, ValueRegistry.getJError((byte) 10));
		}
		if (range.isEndEmpty()) {
			c.setSheet(range.getStartSheet(), null, true);
		} else {
			c.setSheet(range, true);
		}
		return new Expression((byte) 19, c);
	}

	/**
	 * top indexes the rightmost symbol of the rule, so top-2 is the first of three. Each result
	 * Symbol takes left from the first symbol and right from the last.
	 */
	public final Symbol CUP$parser$do_action(int actionNumber,
			lr_parser lrParser,
			Stack stack,
			int top)
		throws Exception
	{
		switch (actionNumber)
		{
			// goal ::= list
			case 0:
			{
				Object result = null;
				Expression l = (Expression)((Symbol) stack.elementAt(top-0)).value;
				result = l;
				return new Symbol(1,  ((Symbol)stack.elementAt(top-0)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// $START ::= goal EOF
			case 1:
			{
				Object result = null;
				Object start_val = (Object)((Symbol) stack.elementAt(top-1)).value;
				result = start_val;
				// This is the accepting rule. done_parsing stops the parser after this reduction.
				Symbol symbol = new Symbol(0,  ((Symbol)stack.elementAt(top-1)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
				lrParser.done_parsing();
				return symbol;
			}

			// list ::= expr
			case 2:
			{
				Expression result = null;
				Expression e = (Expression)((Symbol) stack.elementAt(top-0)).value;
				result = e;
				return new Symbol(2,  ((Symbol)stack.elementAt(top-0)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// list ::= list SEPARATOR expr : a union of references, printed with ','
			case 3:
			{
				Expression result = null;
				Expression l = (Expression)((Symbol) stack.elementAt(top-2)).value;
				Expression e = (Expression)((Symbol) stack.elementAt(top-0)).value;
				result = new Expression((byte) 20, l, e);
				return new Symbol(2,  ((Symbol)stack.elementAt(top-2)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// expr ::= expr PLUS expr, MINUS, MULT, DIV, EXP, CONCAT
			case 4:
				return binary((byte) 6, stack, top);
			case 5:
				return binary((byte) 7, stack, top);
			case 6:
				return binary((byte) 8, stack, top);
			case 7:
				return binary((byte) 9, stack, top);
			case 8:
				return binary((byte) 10, stack, top);
			case 9:
				return binary((byte) 11, stack, top);

			// expr ::= expr EQUAL expr, GT, LT, GTE, LTE, NE
			case 10:
				return binary((byte) 0, stack, top);
			case 11:
				return binary((byte) 1, stack, top);
			case 12:
				return binary((byte) 2, stack, top);
			case 13:
				return binary((byte) 3, stack, top);
			case 14:
				return binary((byte) 4, stack, top);
			case 15:
				return binary((byte) 5, stack, top);

			// expr ::= expr INTERSECT expr, expr INTERSECTS expr : both are the intersection
			case 16:
			case 17:
				return binary((byte) 13, stack, top);

			// expr ::= MINUS expr
			case 18:
			{
				Expression result = null;
				Expression e = (Expression)((Symbol) stack.elementAt(top-0)).value;
				result = new Expression((byte) 15, e);
				return new Symbol(3,  ((Symbol)stack.elementAt(top-1)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// expr ::= PLUS expr
			case 19:
			{
				Expression result = null;
				Expression e = (Expression)((Symbol) stack.elementAt(top-0)).value;
				result = new Expression((byte) 14, e);
				return new Symbol(3,  ((Symbol)stack.elementAt(top-1)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// expr ::= expr PERCENT
			case 20:
			{
				Expression result = null;
				Expression e = (Expression)((Symbol) stack.elementAt(top-1)).value;
				result = new Expression((byte) 16, e);
				return new Symbol(3,  ((Symbol)stack.elementAt(top-1)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// expr ::= LP list RP : the bracket node is kept, because decode prints brackets only
			// for it.
			case 21:
			{
				Expression result = null;
				Expression l = (Expression)((Symbol) stack.elementAt(top-1)).value;
				result = new Expression((byte) 22, l);
				return new Symbol(3,  ((Symbol)stack.elementAt(top-2)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// expr ::= FUNC LP RP
			case 22:
			{
				Expression result = null;
				Expression f = (Expression)((Symbol) stack.elementAt(top-2)).value;
				result = f;
				return new Symbol(3,  ((Symbol)stack.elementAt(top-2)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// expr ::= FUNC LP args RP
			case 23:
			{
				Expression result = null;
				Expression f = (Expression)((Symbol) stack.elementAt(top-3)).value;
				Arguments a = (Arguments)((Symbol) stack.elementAt(top-1)).value;
				f.arguments.prependArgument(a);
				result = f;
				return new Symbol(3,  ((Symbol)stack.elementAt(top-3)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// expr ::= operand
			case 24:
			{
				Expression result = null;
				Expression o = (Expression)((Symbol) stack.elementAt(top-0)).value;
				result = o;
				return new Symbol(3,  ((Symbol)stack.elementAt(top-0)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// args ::= arg
			case 25:
			{
				Arguments result = null;
				Expression a = (Expression)((Symbol) stack.elementAt(top-0)).value;
				result = new Arguments();
				result.prependArgument(a);
				return new Symbol(10,  ((Symbol)stack.elementAt(top-0)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// args ::= arg SEPARATOR args : right-recursive, so each argument goes in front
			case 26:
			{
				Arguments result = null;
				Expression a = (Expression)((Symbol) stack.elementAt(top-2)).value;
				Arguments l = (Arguments)((Symbol) stack.elementAt(top-0)).value;
				l.prependArgument(a);
				result = l;
				return new Symbol(10,  ((Symbol)stack.elementAt(top-2)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// arg ::= expr
			case 27:
			{
				Expression result = null;
				Expression e = (Expression)((Symbol) stack.elementAt(top-0)).value;
				result = e;
				return new Symbol(9,  ((Symbol)stack.elementAt(top-0)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// arg ::= (empty) : an omitted argument is JNull, which prints as nothing
			case 28:
			{
				Expression result = null;
				result = new Expression((byte) 19, ValueRegistry.getJNull());
				return new Symbol(9,  ((Symbol)stack.peek()).right,  ((Symbol)stack.peek()).right, result);
			}

			// operand ::= NUMBER, STRING, BOOLEAN, ERRORVALUE, ERRORSTRING, NAME : the token's
			// Expression
			case 29:
			case 30:
			case 31:
			case 32:
			case 33:
			case 34:
			{
				Expression result = null;
				Expression v = (Expression)((Symbol) stack.elementAt(top-0)).value;
				result = v;
				return new Symbol(4,  ((Symbol)stack.elementAt(top-0)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// operand ::= SHEET EXC NAME : the name local to that sheet, #NAME? when it has none
			case 35:
			{
				Expression result = null;
				Sheet s = (Sheet)((Symbol) stack.elementAt(top-2)).value;
				Expression n = (Expression)((Symbol) stack.elementAt(top-0)).value;
				Iterator iter = getWorkBook().names.iterator();
				while (iter.hasNext()) {
					Name name = (Name) iter.next();
					if (name.getName().equalsIgnoreCase(n.name.getName()) && Sheet.isSameSheet(name.getSheet(), s)) {
						result = new Expression((byte) 18, name);
						break;
					}
				}
				if (result == null) {
					result = new Expression((byte) 19, ValueRegistry.getJError((byte) 3));
				}
				return new Symbol(4,  ((Symbol)stack.elementAt(top-2)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// operand ::= reference, array
			case 36:
			case 37:
			{
				Expression result = null;
				Expression r = (Expression)((Symbol) stack.elementAt(top-0)).value;
				result = r;
				return new Symbol(4,  ((Symbol)stack.elementAt(top-0)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// reference ::= cell
			case 38:
			{
				Expression result = null;
				Expression c = (Expression)((Symbol) stack.elementAt(top-0)).value;
				result = c;
				// A bare word of letters (A, AB) is a whole column only in a range; alone it is a
				// name, as in the name parser, which also rejects one with a '$'.
				if (c.value.getValueType() == 6) {
					CellReference ref = (CellReference) c.value;
					if ((ref.type == 1 || ref.type == 2) && ref.string != null) {
						if (!ref.isColumnRelative) {
							throw new Exception("#PARSER!");
						}
						Name name = getWorkBook().names.getName(ref.string);
						if (name != null) {
							result = new Expression((byte) 18, name);
						} else {
							result = new Expression((byte) 18, ref.string, getWorkBook());
						}
					}
				}
				return new Symbol(5,  ((Symbol)stack.elementAt(top-0)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// reference ::= cell COLON cell
			case 39:
			{
				Expression result = null;
				Expression c1 = (Expression)((Symbol) stack.elementAt(top-2)).value;
				Expression c2 = (Expression)((Symbol) stack.elementAt(top-0)).value;
				// An end on an unknown sheet range stays the #SHEET? value.
				if (c1.value.getValueType() != 6) {
					result = c1;
				} else if (c2.value.getValueType() != 6) {
					result = c2;
				} else {
					// The end takes the start's sheet, and whole columns or rows are widened,
					// before the range is built.
					c1.syncCellReference(c2);
					result = new Expression((byte) 19, new RangeReference((CellReference)c1.value, (CellReference)c2.value));
				}
				return new Symbol(5,  ((Symbol)stack.elementAt(top-2)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// reference ::= NUMBER COLON NUMBER : whole rows on the formula's sheet
			case 40:
			{
				Expression result = null;
				Expression n1 = (Expression)((Symbol) stack.elementAt(top-2)).value;
				Expression n2 = (Expression)((Symbol) stack.elementAt(top-0)).value;
				result = createRows(cellPosition.getSheet(), n1, n2, false);
				return new Symbol(5,  ((Symbol)stack.elementAt(top-2)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// reference ::= SHEET EXC NUMBER COLON NUMBER : whole rows on the given sheet
			case 41:
			{
				Expression result = null;
				Sheet s = (Sheet)((Symbol) stack.elementAt(top-4)).value;
				Expression n1 = (Expression)((Symbol) stack.elementAt(top-2)).value;
				Expression n2 = (Expression)((Symbol) stack.elementAt(top-0)).value;
				result = createRows(s, n1, n2, true);
				return new Symbol(5,  ((Symbol)stack.elementAt(top-4)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// reference ::= SHEET EXC ERRORSTRING : Sheet1!#REF!
			case 42:
			{
				Expression result = null;
				Expression e = (Expression)((Symbol) stack.elementAt(top-0)).value;
				result = e;
				return new Symbol(5,  ((Symbol)stack.elementAt(top-2)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// cell ::= CELLREF
			case 43:
			{
				Expression result = null;
				CellReference c = (CellReference)((Symbol) stack.elementAt(top-0)).value;
				result = new Expression((byte) 19, c);
				return new Symbol(6,  ((Symbol)stack.elementAt(top-0)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// cell ::= SHEET EXC CELLREF : the sheet is tagged so that it prints
			case 44:
			{
				Expression result = null;
				Sheet s = (Sheet)((Symbol) stack.elementAt(top-2)).value;
				CellReference c = (CellReference)((Symbol) stack.elementAt(top-0)).value;
				c.setSheet(s, null, true);
				result = new Expression((byte) 19, c);
				return new Symbol(6,  ((Symbol)stack.elementAt(top-2)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// cell ::= SHEETRANGE EXC CELLREF : 'Sheet1:Sheet3'!A1
			case 45:
			{
				Expression result = null;
				SheetRange r = (SheetRange)((Symbol) stack.elementAt(top-2)).value;
				CellReference c = (CellReference)((Symbol) stack.elementAt(top-0)).value;
				result = createCell(r, c);
				return new Symbol(6,  ((Symbol)stack.elementAt(top-2)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// cell ::= SHEET COLON SHEET EXC CELLREF : Sheet1:Sheet3!A1
			case 46:
			{
				Expression result = null;
				Sheet s1 = (Sheet)((Symbol) stack.elementAt(top-4)).value;
				Sheet s2 = (Sheet)((Symbol) stack.elementAt(top-2)).value;
				CellReference c = (CellReference)((Symbol) stack.elementAt(top-0)).value;
				result = createCell(new SheetRange(s1, s2), c);
				return new Symbol(6,  ((Symbol)stack.elementAt(top-4)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// array ::= LB rows RB
			case 47:
			{
				Expression result = null;
				Array rs = (Array)((Symbol) stack.elementAt(top-1)).value;
				result = new Expression((byte) 19, rs);
				return new Symbol(7,  ((Symbol)stack.elementAt(top-2)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// rows ::= row
			case 48:
			{
				Array result = null;
				ArrayRow r = (ArrayRow)((Symbol) stack.elementAt(top-0)).value;
				result = new Array(r);
				return new Symbol(11,  ((Symbol)stack.elementAt(top-0)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// rows ::= row SEMICOLON rows
			case 49:
			{
				Array result = null;
				ArrayRow r = (ArrayRow)((Symbol) stack.elementAt(top-2)).value;
				Array rs = (Array)((Symbol) stack.elementAt(top-0)).value;
				rs.prependArrayRow(r);
				result = rs;
				return new Symbol(11,  ((Symbol)stack.elementAt(top-2)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// row ::= constant
			case 50:
			{
				ArrayRow result = null;
				Expression c = (Expression)((Symbol) stack.elementAt(top-0)).value;
				result = new ArrayRow(c.value);
				return new Symbol(12,  ((Symbol)stack.elementAt(top-0)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// row ::= constant SEPARATOR row
			case 51:
			{
				ArrayRow result = null;
				Expression c = (Expression)((Symbol) stack.elementAt(top-2)).value;
				ArrayRow r = (ArrayRow)((Symbol) stack.elementAt(top-0)).value;
				r.prependValue(c.value);
				result = r;
				return new Symbol(12,  ((Symbol)stack.elementAt(top-2)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// constant ::= NUMBER, STRING, BOOLEAN, ERRORVALUE, ERRORSTRING
			case 52:
			case 54:
			case 55:
			case 56:
			case 57:
			{
				Expression result = null;
				Expression v = (Expression)((Symbol) stack.elementAt(top-0)).value;
				result = v;
				return new Symbol(8,  ((Symbol)stack.elementAt(top-0)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// constant ::= MINUS NUMBER
			case 53:
			{
				Expression result = null;
				Expression n = (Expression)((Symbol) stack.elementAt(top-0)).value;
				result = new Expression((byte) 19, new JNumber(-((JNumber) n.value).number));
				return new Symbol(8,  ((Symbol)stack.elementAt(top-1)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			}

			// Just in case we did not have a case statement for everything....
			default:
				throw new Exception
					("Invalid action number found in " +
					"internal parse table");
		}
	}
}
