/*
 * Turns each grammar reduction into a semantic value for the reference-string parser. The parser
 * calls CUP$parser$do_action with a production number, its symbol stack and the top index. The
 * switch then reads the right-hand-side values off the stack and builds either a ReferenceTexts
 * list or a String. It returns a new Symbol tagged with the left-hand-side nonterminal id. Lists
 * start as one-element wrappers and grow by appending into the left operand in place. Action 1
 * ends the parse, and the list it returns is what the caller then defragments and indexes.
 */
package garnoria.referencetexts;

import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

import java.util.Stack;

// Actions executed by the parser when it reduces a production.
class CUP$parser$actions {
    
  /**
   * Parser supplied to the constructor; the action method itself works only through its lr_parser
   * argument.
   */
  private final parser parser;

  CUP$parser$actions(parser parser) {
      this.parser = parser;
  }

  /**
   * Offsets from CUP$parser$top select right-hand-side symbols: top-0 is the rightmost symbol and
   * top-1 the one before it. Each result Symbol takes its left position from the first symbol and
   * its right position from the last, so it spans the whole reduced text.
   */
  public final Symbol CUP$parser$do_action(
    int                        CUP$parser$act_num,
    lr_parser CUP$parser$parser,
    Stack                      CUP$parser$stack,
    int                        CUP$parser$top)
    throws Exception
    {
      /* Symbol object for return from actions */
      Symbol CUP$parser$result;

      /* select the action based on the action number */
      switch (CUP$parser$act_num)
        {
          // Passes an already-built ReferenceTexts list up unchanged as nonterminal 1.
          case 0:
            {
              Object RESULT =null;
		int rtsleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left;
		int rtsright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right;
		ReferenceTexts rts = (ReferenceTexts)((Symbol) CUP$parser$stack.elementAt(CUP$parser$top-0)).value;
		RESULT = rts;
              CUP$parser$result = new Symbol(1, ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          // Wraps the start value as nonterminal 0. This is the only action that calls
          // done_parsing, so its reduction is the one that stops the parse loop.
          case 1:
            {
              Object RESULT =null;
		int startValLeft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
		int startValRight = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
		Object startVal = (Object)((Symbol) CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
		RESULT = startVal;
              CUP$parser$result = new Symbol(0, ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left, ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }

            // Must run before returning, because done_parsing is what ends the parse and lets the
            // caller read this Symbol's value.
            CUP$parser$parser.done_parsing();
            return CUP$parser$result;

          // A single list forms nonterminal 2 as is; action 3 extends it.
          case 2:
            {
              ReferenceTexts RESULT =null;
		int rtleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left;
		int rtright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right;
		ReferenceTexts rt = (ReferenceTexts)((Symbol) CUP$parser$stack.elementAt(CUP$parser$top-0)).value;
		RESULT = rt;
              CUP$parser$result = new Symbol(2, ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          // Joins two adjacent lists. The result is the first list itself, with the second list's
          // items appended in order.
          case 3:
            {
              ReferenceTexts RESULT =null;
		int rtsleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
		int rtsright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
		ReferenceTexts rts = (ReferenceTexts)((Symbol) CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
		int rtleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left;
		int rtright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right;
		ReferenceTexts rt = (ReferenceTexts)((Symbol) CUP$parser$stack.elementAt(CUP$parser$top-0)).value;
                       
                            ReferenceTexts first = rts;
                            ReferenceTexts second = rt;
                            
                            // lastElement and firstElement throw NoSuchElementException on an
                            // empty Vector. The one-element lists built by actions 4 and 6 to 8
                            // keep both sides non-empty.
                            ReferenceText rtext1 = (ReferenceText)first.lastElement();
                            ReferenceText rtext2 = (ReferenceText)second.firstElement();

                            // If a reference or range is directly followed by a reference, range
                            // or text item, the reference or range is frozen into plain text. For
                            // example, a relative column "A" with absolute row "1" becomes TEXT
                            // "A$1". After that, setRelative no longer treats it as a reference.
                            if ((rtext1.getType() == ReferenceText.REFERENCE || rtext1.getType() == ReferenceText.RANGE) && 
                                (rtext2.getType() == ReferenceText.REFERENCE || rtext2.getType() == ReferenceText.RANGE || rtext2.getType() == ReferenceText.TEXT)) {
                                rtext1.setText(rtext1.toString());
                                rtext1.setType(ReferenceText.TEXT);
                            }

                            // Items are appended, not copied, so the same ReferenceText objects
                            // are now shared by both lists.
                            for (int i = 0; i < second.size(); i++) {
                                first.add(second.elementAt(i));
                            }
                            second = null;

                            RESULT = first;
                            
              CUP$parser$result = new Symbol(2, ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left, ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          // Wraps one ReferenceText value in a new list. The cast fails with ClassCastException if
          // the symbol's value is not a ReferenceText.
          case 4:
            {
              ReferenceTexts RESULT =null;
		int rleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left;
		int rright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right;
		Object r = (Object)((Symbol) CUP$parser$stack.elementAt(CUP$parser$top-0)).value;
		
                            ReferenceTexts result = new ReferenceTexts();
                            result.add((ReferenceText)r);
                            RESULT = result;
                            
              CUP$parser$result = new Symbol(2, ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          // Passes a list through unchanged as nonterminal 3.
          case 5:
            {
              ReferenceTexts RESULT =null;
		int oleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left;
		int oright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right;
		ReferenceTexts o = (ReferenceTexts)((Symbol) CUP$parser$stack.elementAt(CUP$parser$top-0)).value;
		RESULT = o;
              CUP$parser$result = new Symbol(3, ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          // Wraps one ReferenceText as a new list, for nonterminal 3.
          case 6:
            {
              ReferenceTexts RESULT =null;
		int rleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left;
		int rright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right;
		Object r = (Object)((Symbol) CUP$parser$stack.elementAt(CUP$parser$top-0)).value;
		
                            ReferenceTexts result = new ReferenceTexts();
                            result.add((ReferenceText)r);
                            RESULT = result;
                            
              CUP$parser$result = new Symbol(3, ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          // Turns a String value into a single TEXT item, so literal text keeps its characters
          // exactly as scanned.
          case 7:
            {
              ReferenceTexts RESULT =null;
		int sleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left;
		int sright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right;
		String s = (String)((Symbol) CUP$parser$stack.elementAt(CUP$parser$top-0)).value;
		
                            ReferenceTexts result = new ReferenceTexts();
                            result.add(new ReferenceText(ReferenceText.TEXT, s));
                            RESULT = result;
                            
              CUP$parser$result = new Symbol(3, ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          // Starts an operator list with one OPERATOR item made from the token's String value.
          case 8:
            {
              ReferenceTexts RESULT =null;
		int oleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left;
		int oright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right;
		Object o = (Object)((Symbol) CUP$parser$stack.elementAt(CUP$parser$top-0)).value;
		
                           ReferenceTexts result = new ReferenceTexts();
                           result.add(new ReferenceText(ReferenceText.OPERATOR, (String)o));
                           RESULT = result;
                            
              CUP$parser$result = new Symbol(4, ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          // Appends the next ReferenceText to the existing list o. Because o is mutated in place,
          // RESULT is the same object that was on the stack.
          case 9:
            {
              ReferenceTexts RESULT =null;
		int oleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
		int oright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
		ReferenceTexts o = (ReferenceTexts)((Symbol) CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
		int rleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left;
		int rright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right;
		Object r = (Object)((Symbol) CUP$parser$stack.elementAt(CUP$parser$top-0)).value;
		
                           ReferenceTexts result = o;
                           result.add((ReferenceText)r);
                           RESULT = result;
                            
              CUP$parser$result = new Symbol(4, ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left, ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          // Starts a String accumulation from a single symbol value; the cast requires that value
          // to be a String.
          case 10:
            {
              String RESULT =null;
		int sleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left;
		int sright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right;
		Object s = (Object)((Symbol) CUP$parser$stack.elementAt(CUP$parser$top-0)).value;
		RESULT = (String)s;
              CUP$parser$result = new Symbol(5, ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          // Extends the accumulated string with the rendered form of a ReferenceText. For example,
          // "x" followed by a reference with absolute column "B" and relative row "2" gives
          // "x$B2".
          case 11:
            {
              String RESULT =null;
		int sleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
		int sright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
		String s = (String)((Symbol) CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
		int rleft = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left;
		int rright = ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right;
		Object r = (Object)((Symbol) CUP$parser$stack.elementAt(CUP$parser$top-0)).value;
		RESULT =  s + ((ReferenceText)r).toString();
              CUP$parser$result = new Symbol(5, ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left, ((Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          // Reached for any action number outside 0 to 11, meaning the parse tables and this
          // switch disagree.
          default:
            throw new Exception(
               "Invalid action number found in internal parse table");

        }
    }
}
