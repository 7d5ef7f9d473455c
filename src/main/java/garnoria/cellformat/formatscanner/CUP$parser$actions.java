/*
 * Turns each reduction of a cell-format grammar into the value the parser keeps for it, ending in
 * a Format made of one to four Patterns lists. The lr_parser calls do_action with the number of
 * the rule being reduced, its Symbol stack and the index of the stack's top. Each case reads the
 * values it needs at fixed offsets below top, builds a result and returns it in a new Symbol
 * tagged with an id and spanning the source positions of the consumed symbols. Single tokens
 * become one-element Patterns lists, case 6 appends to an existing list, and cases 0, 2, 3 and 4
 * gather the lists into a Format in plus, minus, zero, text order. Case 1 accepts the input and
 * ends parsing.
 */
package garnoria.cellformat.formatscanner;

import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

/**
 * Holds the reduction logic for one parser; apart from the constructor, do_action is its only
 * member that callers use.
 */
class CUP$parser$actions {

  /**
   * Parser passed in at construction; inside do_action the parameter of the same name shadows this
   * field, so calls there go to the lr_parser argument.
   */
  private final parser parser;
  
  /**
   * Only stores the given parser; no other state is set up, so do_action can be called right after
   * construction.
   */
  CUP$parser$actions(parser parser) {
    this.parser = parser;
  }

  /**
   * Reads but never pops or pushes the stack: the newest symbol sits at index top, so a rule with
   * k right-hand symbols finds its first one at top-(k-1) and its last at top. The returned Symbol
   * carries the new value, an id chosen per case, and the left position of the first consumed
   * symbol with the right position of the last. Exceptions from the casts or from the default
   * branch propagate to the caller.
   */
  public final Symbol CUP$parser$do_action(
    int                        act_num,
    lr_parser                  parser,
    java.util.Stack            stack,
    int                        top)
    throws java.lang.Exception
    {
      // Every non-default case assigns this before its return; Java's definite-assignment rule
      // rejects any case that returns without setting it.
      Symbol CUP$parser$parser$result;

      /* select the action based on the action number */
      switch (act_num)
        {
          
          // Seven-symbol rule: the four Patterns lists sit at the even offsets top-6, top-4, top-2
          // and top-0, and the values of the symbols between them at top-5, top-3 and top-1 are
          // never read. With top = 10 the lists come from indexes 4, 6, 8 and 10.
          case 0:
            {
              Object RESULT =null;
              int ps1left = (((Symbol)stack.elementAt(top-6)).left);
              int ps1right = (((Symbol)stack.elementAt(top-6)).right);
              Patterns ps1 = (Patterns)(((Symbol)stack.elementAt(top-6)).value);
              int ps2left = (((Symbol)stack.elementAt(top-4)).left);
              int ps2right = (((Symbol)stack.elementAt(top-4)).right);
              Patterns ps2 = (Patterns)(((Symbol)stack.elementAt(top-4)).value);
              int ps3left = (((Symbol)stack.elementAt(top-2)).left);
              int ps3right = (((Symbol)stack.elementAt(top-2)).right);
              Patterns ps3 = (Patterns)(((Symbol)stack.elementAt(top-2)).value);
              int ps4left = (((Symbol)stack.elementAt(top-0)).left);
              int ps4right = (((Symbol)stack.elementAt(top-0)).right);
              Patterns ps4 = (Patterns)(((Symbol)stack.elementAt(top-0)).value);
    // The first list becomes the plus section, the second the minus section, the third the zero
    // section and the fourth the text section, so the source order of the four lists fixes their
    // roles.
    Patterns pps = ps1;
    Patterns mps = ps2;
    Patterns zps = ps3;
    Patterns tps = ps4;
    // A fresh Format is built on each reduction, so no result is shared between parses or between
    // sections.
    Format pts = new Format();
    pts.setPlusPatterns(pps);
    pts.setMinusPatterns(mps);
    pts.setZeroPatterns(zps);
    pts.setTextPatterns(tps);
    RESULT = pts; 
              // The span runs from the left of the first list to the right of the last; with top =
              // 10 that is the left of index 4 and the right of index 10.
              CUP$parser$parser$result = new Symbol(1, ((Symbol)stack.elementAt(top-6)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          // Accepting rule: the value of the symbol just below the top is passed through unchanged
          // as the final result, and the top symbol's value is not read.
          case 1:
            {
              Object RESULT =null;
              int start_valleft = (((Symbol)stack.elementAt(top-1)).left);
              int start_valright = (((Symbol)stack.elementAt(top-1)).right);
              Object start_val = (Object)(((Symbol)stack.elementAt(top-1)).value);
              RESULT = start_val;
              // Tagged with id 0, unlike the id-1 Format results of cases 0, 2, 3 and 4, and
              // spanning from the left of top-1 to the right of top.
              CUP$parser$parser$result = new Symbol(0, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
            /* ACCEPT */
            parser.done_parsing();
            // done_parsing sets the lr_parser's finished flag, so its parse loop stops and returns
            // this Symbol as the parse result.
            return CUP$parser$parser$result;
              
          // Five-symbol rule with three lists at top-4, top-2 and top-0; only plus, minus and zero
          // are set here, and no text section is assigned.
          case 2:
            {
              Object RESULT =null;
              int ps1left = (((Symbol)stack.elementAt(top-4)).left);
              int ps1right = (((Symbol)stack.elementAt(top-4)).right);
              Patterns ps1 = (Patterns)(((Symbol)stack.elementAt(top-4)).value);
              int ps2left = (((Symbol)stack.elementAt(top-2)).left);
              int ps2right = (((Symbol)stack.elementAt(top-2)).right);
              Patterns ps2 = (Patterns)(((Symbol)stack.elementAt(top-2)).value);
              int ps3left = (((Symbol)stack.elementAt(top-0)).left);
              int ps3right = (((Symbol)stack.elementAt(top-0)).right);
              Patterns ps3 = (Patterns)(((Symbol)stack.elementAt(top-0)).value);
    Format pts = new Format();
    pts.setPlusPatterns(ps1);
    pts.setMinusPatterns(ps2);
    pts.setZeroPatterns(ps3);
    RESULT = pts; 
              // Same id 1 as the other Format-building cases; the span starts at top-4, the first
              // list, because this rule has five symbols.
              CUP$parser$parser$result = new Symbol(1, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          // Three-symbol rule with two lists at top-2 and top; only the plus and minus sections
          // are set.
          case 3:
            {
              Object RESULT =null;
              int ps1left = (((Symbol)stack.elementAt(top-2)).left);
              int ps1right = (((Symbol)stack.elementAt(top-2)).right);
              Patterns ps1 = (Patterns)(((Symbol)stack.elementAt(top-2)).value);
              int ps2left = (((Symbol)stack.elementAt(top-0)).left);
              int ps2right = (((Symbol)stack.elementAt(top-0)).right);
              Patterns ps2 = (Patterns)(((Symbol)stack.elementAt(top-0)).value);
    Format pts = new Format();
    pts.setPlusPatterns(ps1);
    pts.setMinusPatterns(ps2);
    RESULT = pts; 
              CUP$parser$parser$result = new Symbol(1, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          // Single-symbol rule: the one list becomes the plus section and no other section is
          // assigned.
          case 4:
            {
              Object RESULT =null;
              int ps1left = (((Symbol)stack.elementAt(top-0)).left);
              int ps1right = (((Symbol)stack.elementAt(top-0)).right);
              Patterns ps1 = (Patterns)(((Symbol)stack.elementAt(top-0)).value);
    Format pts = new Format();
    pts.setPlusPatterns(ps1);
    RESULT = pts; 
              // With one consumed symbol, both the left and the right position come from top.
              CUP$parser$parser$result = new Symbol(1, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          // Wraps a lone list as id 2, the same id case 6 produces, so a single list and an
          // accumulated list share one tag.
          case 5:
            {
              Patterns RESULT =null;
              int pleft = (((Symbol)stack.elementAt(top-0)).left);
              int pright = (((Symbol)stack.elementAt(top-0)).right);
              Patterns p = (Patterns)(((Symbol)stack.elementAt(top-0)).value);
    RESULT = p; 
              CUP$parser$parser$result = new Symbol(2, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          // Two-symbol rule: the list built so far is at top-1 and the next piece at top, so
          // repeated reductions grow one list from left to right.
          case 6:
            {
              Patterns RESULT =null;
              int psleft = (((Symbol)stack.elementAt(top-1)).left);
              int psright = (((Symbol)stack.elementAt(top-1)).right);
              Patterns ps = (Patterns)(((Symbol)stack.elementAt(top-1)).value);
              int pleft = (((Symbol)stack.elementAt(top-0)).left);
              int pright = (((Symbol)stack.elementAt(top-0)).right);
              Patterns p = (Patterns)(((Symbol)stack.elementAt(top-0)).value);
    Patterns patterns = ps;
    // The Patterns object from top-1 is changed in place and returned as the same instance; after
    // reducing "a b c" the first piece's object holds all three in source order.
    patterns.addPattern(p);
    RESULT = patterns;
              // The span starts at the older list at top-1, so it covers every piece appended so
              // far.
              CUP$parser$parser$result = new Symbol(2, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          // Cases 7 to 26 share one shape: the token text at top is cast to String and stored with
          // a fixed byte code in a new one-element Patterns; a value that is not a String ends the
          // parse with a ClassCastException.
          case 7:
            {
              Patterns RESULT =null;
              int pleft = (((Symbol)stack.elementAt(top-0)).left);
              int pright = (((Symbol)stack.elementAt(top-0)).right);
              Object p = (Object)(((Symbol)stack.elementAt(top-0)).value);
    Patterns patterns = new Patterns();
    // The byte code is the only thing that tells these cases apart; case 9 and the split branch of
    // case 24 use the same code 15.
    patterns.addPattern(new Pattern((byte)1,(String)p));
    RESULT = patterns;
              // Every single-item case, 7 through 36, returns id 3 with both positions taken from
              // top.
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 8:
            {
              Patterns RESULT =null;
              int uleft = (((Symbol)stack.elementAt(top-0)).left);
              int uright = (((Symbol)stack.elementAt(top-0)).right);
              Object u = (Object)(((Symbol)stack.elementAt(top-0)).value);
    Patterns patterns = new Patterns();
    patterns.addPattern(new Pattern((byte)14,(String)u));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 9:
            {
              Patterns RESULT =null;
              int eleft = (((Symbol)stack.elementAt(top-0)).left);
              int eright = (((Symbol)stack.elementAt(top-0)).right);
              Object e = (Object)(((Symbol)stack.elementAt(top-0)).value);
    Patterns patterns = new Patterns();
    patterns.addPattern(new Pattern((byte)15,(String)e));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 10:
            {
              Patterns RESULT =null;
              int aleft = (((Symbol)stack.elementAt(top-0)).left);
              int aright = (((Symbol)stack.elementAt(top-0)).right);
              Object a = (Object)(((Symbol)stack.elementAt(top-0)).value);
    Patterns patterns = new Patterns();
    patterns.addPattern(new Pattern((byte)17,(String)a));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 11:
            {
              Patterns RESULT =null;
              int qleft = (((Symbol)stack.elementAt(top-0)).left);
              int qright = (((Symbol)stack.elementAt(top-0)).right);
              Object q = (Object)(((Symbol)stack.elementAt(top-0)).value);
    Patterns patterns = new Patterns();
    patterns.addPattern(new Pattern((byte)16,(String)q));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 12:
            {
              Patterns RESULT =null;
              int sleft = (((Symbol)stack.elementAt(top-0)).left);
              int sright = (((Symbol)stack.elementAt(top-0)).right);
              Object s = (Object)(((Symbol)stack.elementAt(top-0)).value);
    Patterns patterns = new Patterns();
    patterns.addPattern(new Pattern((byte)32,(String)s));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 13:
            {
              Patterns RESULT =null;
              int cleft = (((Symbol)stack.elementAt(top-0)).left);
              int cright = (((Symbol)stack.elementAt(top-0)).right);
              Object c = (Object)(((Symbol)stack.elementAt(top-0)).value);
    Patterns patterns = new Patterns();
    patterns.addPattern(new Pattern((byte)18,(String)c));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 14:
            {
              Patterns RESULT =null;
              int nleft = (((Symbol)stack.elementAt(top-0)).left);
              int nright = (((Symbol)stack.elementAt(top-0)).right);
              Object n = (Object)(((Symbol)stack.elementAt(top-0)).value);
    Patterns patterns = new Patterns();
    patterns.addPattern(new Pattern((byte)19,(String)n));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 15:
            {
              Patterns RESULT =null;
              int sleft = (((Symbol)stack.elementAt(top-0)).left);
              int sright = (((Symbol)stack.elementAt(top-0)).right);
              Object s = (Object)(((Symbol)stack.elementAt(top-0)).value);
    Patterns patterns = new Patterns();
    patterns.addPattern(new Pattern((byte)20,(String)s));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 16:
            {
              Patterns RESULT =null;
              int yleft = (((Symbol)stack.elementAt(top-0)).left);
              int yright = (((Symbol)stack.elementAt(top-0)).right);
              Object y = (Object)(((Symbol)stack.elementAt(top-0)).value);
    Patterns patterns = new Patterns();
    patterns.addPattern(new Pattern((byte)3,(String)y));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 17:
            {
              Patterns RESULT =null;
              int mleft = (((Symbol)stack.elementAt(top-0)).left);
              int mright = (((Symbol)stack.elementAt(top-0)).right);
              Object m = (Object)(((Symbol)stack.elementAt(top-0)).value);
    Patterns patterns = new Patterns();
    patterns.addPattern(new Pattern((byte)4,(String)m));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 18:
            {
              Patterns RESULT =null;
              int dleft = (((Symbol)stack.elementAt(top-0)).left);
              int dright = (((Symbol)stack.elementAt(top-0)).right);
              Object d = (Object)(((Symbol)stack.elementAt(top-0)).value);
    Patterns patterns = new Patterns();
    // three or more characters form a single pattern
    String dstr = (String)d;
    // Length alone picks the code: "dd" has length 2 and takes the code-5 branch, while "ddd" and
    // anything longer take code 28.
    if (dstr.length() >= 3) {
      patterns.addPattern(new Pattern((byte)28,dstr));
    }
    else {
      // The two-character or shorter text is stored unchanged, one pattern for the whole token.
      patterns.addPattern(new Pattern((byte)5,(String)d));
    }
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 19:
            {
              Patterns RESULT =null;
              int hleft = (((Symbol)stack.elementAt(top-0)).left);
              int hright = (((Symbol)stack.elementAt(top-0)).right);
              Object h = (Object)(((Symbol)stack.elementAt(top-0)).value);
    Patterns patterns = new Patterns();
    patterns.addPattern(new Pattern((byte)6,(String)h));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 20:
            {
              Patterns RESULT =null;
              int sleft = (((Symbol)stack.elementAt(top-0)).left);
              int sright = (((Symbol)stack.elementAt(top-0)).right);
              Object s = (Object)(((Symbol)stack.elementAt(top-0)).value);
    Patterns patterns = new Patterns();
    patterns.addPattern(new Pattern((byte)8,(String)s));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 21:
            {
              Patterns RESULT =null;
              int aleft = (((Symbol)stack.elementAt(top-0)).left);
              int aright = (((Symbol)stack.elementAt(top-0)).right);
              Object a = (Object)(((Symbol)stack.elementAt(top-0)).value);
    Patterns patterns = new Patterns();
    patterns.addPattern(new Pattern((byte)21,(String)a));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 22:
            {
              Patterns RESULT =null;
              int sleft = (((Symbol)stack.elementAt(top-0)).left);
              int sright = (((Symbol)stack.elementAt(top-0)).right);
              Object s = (Object)(((Symbol)stack.elementAt(top-0)).value);
    Patterns patterns = new Patterns();
    patterns.addPattern(new Pattern((byte)22,(String)s));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 23:
            {
              Patterns RESULT =null;
              int erleft = (((Symbol)stack.elementAt(top-0)).left);
              int erright = (((Symbol)stack.elementAt(top-0)).right);
              Object er = (Object)(((Symbol)stack.elementAt(top-0)).value);
    Patterns patterns = new Patterns();
    patterns.addPattern(new Pattern((byte)38,(String)er));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 24:
            {
              Patterns RESULT =null;
              int wleft = (((Symbol)stack.elementAt(top-0)).left);
              int wright = (((Symbol)stack.elementAt(top-0)).right);
              Object w = (Object)(((Symbol)stack.elementAt(top-0)).value);
    // short words are split into single escaped characters
    Patterns patterns = new Patterns();
    String string = (String)w;
    // "ab" yields two patterns, "!a" then "!b", in source order; an empty string runs the loop
    // zero times and returns an empty Patterns list.
    if (string.length() < 3) {
      for (int i=0; i<string.length(); i++) {
        // Each character is prefixed with "!" and uses code 15, the same code case 9 gives its
        // token, so both produce the same kind of pattern.
        Pattern pattern = new Pattern((byte)15, "!" + string.charAt(i));
        patterns.addPattern(pattern);
      }
    }
    else {
      // Three or more characters stay whole under code 28, the same code as the long branch of
      // case 18; "abc" gives one pattern with text "abc".
      Pattern pattern = new Pattern((byte)28, string);
      patterns.addPattern(pattern);
    }
    // Either branch returns a list; only the short-word branch can give more than one element, or
    // none.
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 25:
            {
              Patterns RESULT =null;
              int tleft = (((Symbol)stack.elementAt(top-0)).left);
              int tright = (((Symbol)stack.elementAt(top-0)).right);
              Object t = (Object)(((Symbol)stack.elementAt(top-0)).value);
    Patterns patterns = new Patterns();
    patterns.addPattern(new Pattern((byte)2,(String)t));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 26:
            {
              Patterns RESULT =null;
              int eleft = (((Symbol)stack.elementAt(top-0)).left);
              int eright = (((Symbol)stack.elementAt(top-0)).right);
              Object e = (Object)(((Symbol)stack.elementAt(top-0)).value);
    Patterns patterns = new Patterns();
    patterns.addPattern(new Pattern((byte)24,(String)e));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 27:
            {
              // Cases 27 to 35 read no token value; the pattern text is fixed per case and only
              // the top symbol's positions are used for the span.
              Patterns RESULT =null;
    Patterns patterns = new Patterns();
    patterns.addPattern(new Pattern((byte)33,""));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 28:
            {
              Patterns RESULT =null;
    Patterns patterns = new Patterns();
    // The text is always "GENERAL", whatever the matched token's value was, since that value is
    // never read.
    patterns.addPattern(new Pattern((byte)0,"GENERAL"));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 29:
            {
              Patterns RESULT =null;
    Patterns patterns = new Patterns();
    // Cases 29 to 35 store the single character shown, each with its own code, so later steps see
    // the code and a fixed text rather than the token as written.
    patterns.addPattern(new Pattern((byte)34,"("));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 30:
            {
              Patterns RESULT =null;
    Patterns patterns = new Patterns();
    patterns.addPattern(new Pattern((byte)35,")"));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 31:
            {
              Patterns RESULT =null;
    Patterns patterns = new Patterns();
    patterns.addPattern(new Pattern((byte)23,"%"));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 32:
            {
              Patterns RESULT =null;
    Patterns patterns = new Patterns();
    patterns.addPattern(new Pattern((byte)13,"."));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 33:
            {
              Patterns RESULT =null;
    Patterns patterns = new Patterns();
    patterns.addPattern(new Pattern((byte)25,"+"));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 34:
            {
              Patterns RESULT =null;
    Patterns patterns = new Patterns();
    patterns.addPattern(new Pattern((byte)26,"-"));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 35:
            {
              Patterns RESULT =null;
    Patterns patterns = new Patterns();
    patterns.addPattern(new Pattern((byte)29,"/"));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          // Passes the list from the single consumed symbol through unchanged, retagging it as id
          // 3 so it can stand wherever a single-item result is accepted.
          case 36:
            {
              Patterns RESULT =null;
              int bleft = (((Symbol)stack.elementAt(top-0)).left);
              int bright = (((Symbol)stack.elementAt(top-0)).right);
              Patterns b = (Patterns)(((Symbol)stack.elementAt(top-0)).value);
    RESULT = b; 
              CUP$parser$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          // Three-symbol rule: only the middle symbol's value at top-1 is read, and the symbols at
          // top-2 and top contribute just their positions.
          case 37:
            {
              Patterns RESULT =null;
              int hleft = (((Symbol)stack.elementAt(top-1)).left);
              int hright = (((Symbol)stack.elementAt(top-1)).right);
              Object h = (Object)(((Symbol)stack.elementAt(top-1)).value);
    Patterns patterns = new Patterns();
    // The middle text is wrapped in square brackets; a middle value "x" gives the pattern text
    // "[x]". Cases 37 to 40 differ only in their byte code.
    patterns.addPattern(new Pattern((byte)10,"["+(String)h+"]"));
    RESULT = patterns;
              // Tagged id 4, not 3, and spanning from the left of top-2 to the right of top so the
              // span covers the whole three-symbol group.
              CUP$parser$parser$result = new Symbol(4, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 38:
            {
              Patterns RESULT =null;
              int mleft = (((Symbol)stack.elementAt(top-1)).left);
              int mright = (((Symbol)stack.elementAt(top-1)).right);
              Object m = (Object)(((Symbol)stack.elementAt(top-1)).value);
    Patterns patterns = new Patterns();
    patterns.addPattern(new Pattern((byte)11,"["+(String)m+"]"));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(4, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 39:
            {
              Patterns RESULT =null;
              int sleft = (((Symbol)stack.elementAt(top-1)).left);
              int sright = (((Symbol)stack.elementAt(top-1)).right);
              Object s = (Object)(((Symbol)stack.elementAt(top-1)).value);
    Patterns patterns = new Patterns();
    patterns.addPattern(new Pattern((byte)12,"["+(String)s+"]"));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(4, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          case 40:
            {
              Patterns RESULT =null;
              int cleft = (((Symbol)stack.elementAt(top-1)).left);
              int cright = (((Symbol)stack.elementAt(top-1)).right);
              Object c = (Object)(((Symbol)stack.elementAt(top-1)).value);
    Patterns patterns = new Patterns();
    patterns.addPattern(new Pattern((byte)27,"["+(String)c+"]"));
    RESULT = patterns;
              CUP$parser$parser$result = new Symbol(4, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          // Five-symbol rule: the two texts sit at top-3 and top-1, and the symbols at top-4,
          // top-2 and top are read only for their positions.
          case 41:
            {
              Patterns RESULT =null;
              int sleft = (((Symbol)stack.elementAt(top-3)).left);
              int sright = (((Symbol)stack.elementAt(top-3)).right);
              Object s = (Object)(((Symbol)stack.elementAt(top-3)).value);
              int nleft = (((Symbol)stack.elementAt(top-1)).left);
              int nright = (((Symbol)stack.elementAt(top-1)).right);
              Object n = (Object)(((Symbol)stack.elementAt(top-1)).value);
    Patterns patterns = new Patterns();
    // The two texts are joined with "-" inside brackets: s = "a" and n = "b" give "[a-b]" under
    // code 37.
    patterns.addPattern(new Pattern((byte)37,"["+(String)s+"-"+(String)n+"]"));
    RESULT = patterns;
              // Id 4 like the other bracketed cases; the span starts at top-4, the first of the
              // five symbols.
              CUP$parser$parser$result = new Symbol(4, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
            }
          return CUP$parser$parser$result;
              
          // Only action numbers 0 to 41 have cases; any other number ends the parse with this
          // exception instead of returning a Symbol.
          default:
            throw new Exception(
               "Invalid action number found in internal parse table");
            
        }
    }
}
