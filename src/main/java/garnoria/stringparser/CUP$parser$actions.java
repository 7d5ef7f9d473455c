/*
 * Runs the semantic actions of a CUP lr_parser that reads one entered text and classifies it as a
 * number, percentage, prefixed-format number, exponent form, fraction, date, time or error
 * literal, each returned as a ScannedValue holding a type code, an optional display format, a
 * Value and display text. The parser calls CUP$parser$do_action with a rule number, and the switch
 * forwards to the matching _action_N_. That method reads the rule's symbols at stack offsets top-k
 * (top-0 is the last), builds RESULT and wraps it in a Symbol spanning the first to last symbol.
 * Outer rules often mutate the inner rule's ScannedValue in place.
 */
package garnoria.stringparser;

import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

import java.util.Stack;

import garnoria.JDate;
import garnoria.JError;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.SDate;
import garnoria.STime;
import garnoria.Value;

class CUP$parser$actions {
    /**
     * Stores the parser that owns this object; every helper call made by the actions goes through
     * it.
     */
    CUP$parser$actions(parser parser) {
	this.parser = parser;
    }

    /**
     * Because a field named parser is in scope, an expression such as parser.toInt resolves to
     * this field rather than to the type of the same name, so helper calls are instance calls on
     * the parser passed to the constructor.
     */
    private final parser parser;
    
    /**
     * Called by the lr_parser on each reduction. act_num is the rule index from the parse tables,
     * and stack holds Symbols with the rule's last right-hand symbol at index top. Each case
     * forwards all four arguments unchanged to the method of the same number, so a new rule needs
     * both a case here and a method below; the methods need not appear in numeric order, as action
     * 3 is defined after action 19.
     */
    public final Symbol CUP$parser$do_action(
				  int act_num,
				  lr_parser cupParser,
				  Stack stack,
				  int top)
        throws Exception
        {
            switch (act_num)
	    {
		case 0:
                    return _action_0_(act_num, cupParser, stack, top);
		case 1:
                    return _action_1_(act_num, cupParser, stack, top);
		case 2:
                    return _action_2_(act_num, cupParser, stack, top);
		case 3:
                    return _action_3_(act_num, cupParser, stack, top);
		case 4:
                    return _action_4_(act_num, cupParser, stack, top);
		case 5:
                    return _action_5_(act_num, cupParser, stack, top);
		case 6:
                    return _action_6_(act_num, cupParser, stack, top);
		case 7:
                    return _action_7_(act_num, cupParser, stack, top);
		case 8:
                    return _action_8_(act_num, cupParser, stack, top);
		case 9:
                    return _action_9_(act_num, cupParser, stack, top);
		case 10:
                    return _action_10_(act_num, cupParser, stack, top);
		case 11:
                    return _action_11_(act_num, cupParser, stack, top);
		case 12:
                    return _action_12_(act_num, cupParser, stack, top);
		case 13:
                    return _action_13_(act_num, cupParser, stack, top);
		case 14:
                    return _action_14_(act_num, cupParser, stack, top);
		case 15:
                    return _action_15_(act_num, cupParser, stack, top);
		case 16:
                    return _action_16_(act_num, cupParser, stack, top);
		case 17:
                    return _action_17_(act_num, cupParser, stack, top);
		case 18:
                    return _action_18_(act_num, cupParser, stack, top);
		case 19:
                    return _action_19_(act_num, cupParser, stack, top);
		case 20:
                    return _action_20_(act_num, cupParser, stack, top);
		case 21:
                    return _action_21_(act_num, cupParser, stack, top);
		case 22:
                    return _action_22_(act_num, cupParser, stack, top);
		case 23:
                    return _action_23_(act_num, cupParser, stack, top);
		case 24:
                    return _action_24_(act_num, cupParser, stack, top);
		case 25:
                    return _action_25_(act_num, cupParser, stack, top);
		case 26:
                    return _action_26_(act_num, cupParser, stack, top);
		case 27:
                    return _action_27_(act_num, cupParser, stack, top);
		case 28:
                    return _action_28_(act_num, cupParser, stack, top);
		case 29:
                    return _action_29_(act_num, cupParser, stack, top);
		case 30:
                    return _action_30_(act_num, cupParser, stack, top);
		case 31:
                    return _action_31_(act_num, cupParser, stack, top);
		case 32:
                    return _action_32_(act_num, cupParser, stack, top);
		case 33:
                    return _action_33_(act_num, cupParser, stack, top);
		case 34:
                    return _action_34_(act_num, cupParser, stack, top);
		case 35:
                    return _action_35_(act_num, cupParser, stack, top);
		case 36:
                    return _action_36_(act_num, cupParser, stack, top);
		case 37:
                    return _action_37_(act_num, cupParser, stack, top);
		case 38:
                    return _action_38_(act_num, cupParser, stack, top);
		case 39:
                    return _action_39_(act_num, cupParser, stack, top);
		case 40:
                    return _action_40_(act_num, cupParser, stack, top);
		case 41:
                    return _action_41_(act_num, cupParser, stack, top);
		case 42:
                    return _action_42_(act_num, cupParser, stack, top);
		case 43:
                    return _action_43_(act_num, cupParser, stack, top);
		case 44:
                    return _action_44_(act_num, cupParser, stack, top);
		case 45:
                    return _action_45_(act_num, cupParser, stack, top);
		case 46:
                    return _action_46_(act_num, cupParser, stack, top);
		case 47:
                    return _action_47_(act_num, cupParser, stack, top);
		case 48:
                    return _action_48_(act_num, cupParser, stack, top);
		case 49:
                    return _action_49_(act_num, cupParser, stack, top);
		case 50:
                    return _action_50_(act_num, cupParser, stack, top);
		case 51:
                    return _action_51_(act_num, cupParser, stack, top);
		case 52:
                    return _action_52_(act_num, cupParser, stack, top);
		case 53:
                    return _action_53_(act_num, cupParser, stack, top);
		case 54:
                    return _action_54_(act_num, cupParser, stack, top);
		case 55:
                    return _action_55_(act_num, cupParser, stack, top);
		case 56:
                    return _action_56_(act_num, cupParser, stack, top);
		case 57:
                    return _action_57_(act_num, cupParser, stack, top);
		case 58:
                    return _action_58_(act_num, cupParser, stack, top);
		case 59:
                    return _action_59_(act_num, cupParser, stack, top);
		case 60:
                    return _action_60_(act_num, cupParser, stack, top);
		case 61:
                    return _action_61_(act_num, cupParser, stack, top);
		case 62:
                    return _action_62_(act_num, cupParser, stack, top);
		case 63:
                    return _action_63_(act_num, cupParser, stack, top);
		case 64:
                    return _action_64_(act_num, cupParser, stack, top);
		case 65:
                    return _action_65_(act_num, cupParser, stack, top);
		case 66:
                    return _action_66_(act_num, cupParser, stack, top);
		case 67:
                    return _action_67_(act_num, cupParser, stack, top);
		case 68:
                    return _action_68_(act_num, cupParser, stack, top);
		case 69:
                    return _action_69_(act_num, cupParser, stack, top);
		case 70:
                    return _action_70_(act_num, cupParser, stack, top);
		case 71:
                    return _action_71_(act_num, cupParser, stack, top);
		case 72:
                    return _action_72_(act_num, cupParser, stack, top);
		case 73:
                    return _action_73_(act_num, cupParser, stack, top);
		case 74:
                    return _action_74_(act_num, cupParser, stack, top);
		case 75:
                    return _action_75_(act_num, cupParser, stack, top);
		case 76:
                    return _action_76_(act_num, cupParser, stack, top);
		case 77:
                    return _action_77_(act_num, cupParser, stack, top);
		case 78:
                    return _action_78_(act_num, cupParser, stack, top);
		case 79:
                    return _action_79_(act_num, cupParser, stack, top);
		case 80:
                    return _action_80_(act_num, cupParser, stack, top);
		case 81:
                    return _action_81_(act_num, cupParser, stack, top);
		case 82:
                    return _action_82_(act_num, cupParser, stack, top);
		case 83:
                    return _action_83_(act_num, cupParser, stack, top);
		case 84:
                    return _action_84_(act_num, cupParser, stack, top);
		case 85:
                    return _action_85_(act_num, cupParser, stack, top);
		case 86:
                    return _action_86_(act_num, cupParser, stack, top);
		case 87:
                    return _action_87_(act_num, cupParser, stack, top);
		case 88:
                    return _action_88_(act_num, cupParser, stack, top);
		case 89:
                    return _action_89_(act_num, cupParser, stack, top);
		case 90:
                    return _action_90_(act_num, cupParser, stack, top);
		case 91:
                    return _action_91_(act_num, cupParser, stack, top);
		case 92:
                    return _action_92_(act_num, cupParser, stack, top);
		case 93:
                    return _action_93_(act_num, cupParser, stack, top);
		case 94:
                    return _action_94_(act_num, cupParser, stack, top);
		case 95:
                    return _action_95_(act_num, cupParser, stack, top);
		case 96:
                    return _action_96_(act_num, cupParser, stack, top);
		case 97:
                    return _action_97_(act_num, cupParser, stack, top);
		case 98:
                    return _action_98_(act_num, cupParser, stack, top);
		case 99:
                    return _action_99_(act_num, cupParser, stack, top);
		case 100:
                    return _action_100_(act_num, cupParser, stack, top);
		case 101:
                    return _action_101_(act_num, cupParser, stack, top);
		case 102:
                    return _action_102_(act_num, cupParser, stack, top);
		case 103:
                    return _action_103_(act_num, cupParser, stack, top);
		case 104:
                    return _action_104_(act_num, cupParser, stack, top);
		case 105:
                    return _action_105_(act_num, cupParser, stack, top);
		case 106:
                    return _action_106_(act_num, cupParser, stack, top);
		case 107:
                    return _action_107_(act_num, cupParser, stack, top);
		case 108:
                    return _action_108_(act_num, cupParser, stack, top);
		case 109:
                    return _action_109_(act_num, cupParser, stack, top);
		case 110:
                    return _action_110_(act_num, cupParser, stack, top);
		case 111:
                    return _action_111_(act_num, cupParser, stack, top);
		case 112:
                    return _action_112_(act_num, cupParser, stack, top);
		case 113:
                    return _action_113_(act_num, cupParser, stack, top);
		case 114:
                    return _action_114_(act_num, cupParser, stack, top);
		case 115:
                    return _action_115_(act_num, cupParser, stack, top);
		case 116:
                    return _action_116_(act_num, cupParser, stack, top);
		case 117:
                    return _action_117_(act_num, cupParser, stack, top);
		case 118:
                    return _action_118_(act_num, cupParser, stack, top);
		case 119:
                    return _action_119_(act_num, cupParser, stack, top);

                    // Reached only for a rule number with no case above; throwing stops the parse
                    // instead of handing the parser a missing Symbol.
                    default:
                        throw new Exception(
                                "Invalid action number found in internal parse table");

            }
        }
    /**
     * Rule 0 copies the ScannedValue of its single right-hand symbol into nonterminal 1; RESULT is
     * assigned the same reference, so the object built by the inner rule is the one passed upward.
     */
    Symbol _action_0_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        Object RESULT = null;
        int vleft = ((Symbol)stack.elementAt(top-0)).left;
        int vright = ((Symbol)stack.elementAt(top-0)).right;
        ScannedValue v = (ScannedValue)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = v;
        
        // The first Symbol argument is the number of the nonterminal being produced; with a single
        // right-hand symbol both the left and right positions come from the entry at top-0.
        Symbol result = new Symbol(1, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 1 accepts. The start value sits at top-1 and the symbol after it, the end-of-input
     * marker in CUP's augmented start rule, at top-0, so the returned Symbol 0 spans from the
     * value's left to the marker's right.
     */
    Symbol _action_1_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        Object RESULT = null;
        int start_valleft = ((Symbol)stack.elementAt(top-1)).left;
        int start_valright = ((Symbol)stack.elementAt(top-1)).right;
        Object start_val = (Object)((Symbol) stack.elementAt(top-1)).value;
        
        RESULT = start_val;
        
        Symbol result = new Symbol(0, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        // done_parsing sets the lr_parser's flag that ends its parse loop, so the Symbol returned
        // here carries the final result of the whole parse.
        cupParser.done_parsing();
        return result;
    }

    /**
     * Rule 2 is one of three single-symbol pass-throughs into nonterminal 2, with rules 3 and 4;
     * the ScannedValue is returned as it came, type, format and text included.
     */
    Symbol _action_2_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int dleft = ((Symbol)stack.elementAt(top-0)).left;
        int dright = ((Symbol)stack.elementAt(top-0)).right;
        ScannedValue d = (ScannedValue)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = d;
        
        Symbol result = new Symbol(2, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 4 passes f through into nonterminal 2 unchanged; whatever type code and format the rule
     * that built f chose are kept.
     */
    Symbol _action_4_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int fleft = ((Symbol)stack.elementAt(top-0)).left;
        int fright = ((Symbol)stack.elementAt(top-0)).right;
        ScannedValue f = (ScannedValue)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = f;
        
        Symbol result = new Symbol(2, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 5 handles an error literal token. The token's value is its text, which serves both as
     * the lookup key for JError.getError and as the entered text; the result gets type code 6 and
     * no format.
     */
    Symbol _action_5_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int eleft = ((Symbol)stack.elementAt(top-0)).left;
        int eright = ((Symbol)stack.elementAt(top-0)).right;
        Object e = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        String str = (String)e;
        // What getError returns for text it does not recognise is decided inside JError; this
        // action adds no check of its own before wrapping the result.
        JError er = JError.getError(str);
        RESULT = new ScannedValue((byte) 6, null, er, str);
        
        Symbol result = new Symbol(2, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 6 keeps an s token that stands alone as text: a new JString over the token text with
     * type code 5, the code this file pairs with JString values, and a null format.
     */
    Symbol _action_6_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int sleft = ((Symbol)stack.elementAt(top-0)).left;
        int sright = ((Symbol)stack.elementAt(top-0)).right;
        Object s = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        JString js = new JString((String)s);
        RESULT = new ScannedValue((byte) 5, null, js, (String)s);
        
        Symbol result = new Symbol(2, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 7 treats a lone n token exactly like rule 6, as JString text of type 5, instead of
     * converting it to a number; numeric conversion happens only in rule 32 and the rules built on
     * it.
     */
    Symbol _action_7_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int nleft = ((Symbol)stack.elementAt(top-0)).left;
        int nright = ((Symbol)stack.elementAt(top-0)).right;
        Object n = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        JString js = new JString((String)n);
        RESULT = new ScannedValue((byte) 5, null, js, (String)n);
        
        Symbol result = new Symbol(2, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 8 turns a lone month token into type 5 text; month names only become dates through the
     * multi-token rules further down, which pass the text to the parser's create_ helpers.
     */
    Symbol _action_8_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monthleft = ((Symbol)stack.elementAt(top-0)).left;
        int monthright = ((Symbol)stack.elementAt(top-0)).right;
        Object month = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        JString js = new JString((String)month);
        RESULT = new ScannedValue((byte) 5, null, js, (String)month);
        
        Symbol result = new Symbol(2, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 9 gives a lone mon token the same treatment, a type 5 JString with the token text
     * repeated as the entered text and no format.
     */
    Symbol _action_9_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monleft = ((Symbol)stack.elementAt(top-0)).left;
        int monright = ((Symbol)stack.elementAt(top-0)).right;
        Object mon = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        JString js = new JString((String)mon);
        RESULT = new ScannedValue((byte) 5, null, js, (String)mon);
        
        Symbol result = new Symbol(2, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 10 keeps a lone kyear token as type 5 text. Rules 10 to 16 share this body and differ
     * only in which token the grammar puts at top-0.
     */
    Symbol _action_10_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int kyearleft = ((Symbol)stack.elementAt(top-0)).left;
        int kyearright = ((Symbol)stack.elementAt(top-0)).right;
        Object kyear = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        JString js = new JString((String)kyear);
        RESULT = new ScannedValue((byte) 5, null, js, (String)kyear);
        
        Symbol result = new Symbol(2, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 11, for a lone kmon token. The cast (String)kmon requires the scanner to store the
     * token's text as its value; any other value type would raise ClassCastException here.
     */
    Symbol _action_11_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int kmonleft = ((Symbol)stack.elementAt(top-0)).left;
        int kmonright = ((Symbol)stack.elementAt(top-0)).right;
        Object kmon = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        JString js = new JString((String)kmon);
        RESULT = new ScannedValue((byte) 5, null, js, (String)kmon);
        
        Symbol result = new Symbol(2, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 12, for a lone kday token. With one right-hand symbol the result's span is exactly the
     * token's own left and right positions.
     */
    Symbol _action_12_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int kdayleft = ((Symbol)stack.elementAt(top-0)).left;
        int kdayright = ((Symbol)stack.elementAt(top-0)).right;
        Object kday = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        JString js = new JString((String)kday);
        RESULT = new ScannedValue((byte) 5, null, js, (String)kday);
        
        Symbol result = new Symbol(2, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 13, for a lone khour token. No check is made on the token's content here, so any text
     * the scanner tags as khour passes through as type 5 text.
     */
    Symbol _action_13_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int khourleft = ((Symbol)stack.elementAt(top-0)).left;
        int khourright = ((Symbol)stack.elementAt(top-0)).right;
        Object khour = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        JString js = new JString((String)khour);
        RESULT = new ScannedValue((byte) 5, null, js, (String)khour);
        
        Symbol result = new Symbol(2, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 14, for a lone kmin1 token; kmin1 and kmin2 are distinct tokens in the grammar but
     * produce identical values in rules 14 and 15.
     */
    Symbol _action_14_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int kmin1left = ((Symbol)stack.elementAt(top-0)).left;
        int kmin1right = ((Symbol)stack.elementAt(top-0)).right;
        Object kmin1 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        JString js = new JString((String)kmin1);
        RESULT = new ScannedValue((byte) 5, null, js, (String)kmin1);
        
        Symbol result = new Symbol(2, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 15, for a lone kmin2 token. A new JString is created on each reduction, so two
     * reductions never share a value object.
     */
    Symbol _action_15_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int kmin2left = ((Symbol)stack.elementAt(top-0)).left;
        int kmin2right = ((Symbol)stack.elementAt(top-0)).right;
        Object kmin2 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        JString js = new JString((String)kmin2);
        RESULT = new ScannedValue((byte) 5, null, js, (String)kmin2);
        
        Symbol result = new Symbol(2, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 16, for a lone ksec token, the last of the single-token text rules that feed
     * nonterminal 2.
     */
    Symbol _action_16_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int ksecleft = ((Symbol)stack.elementAt(top-0)).left;
        int ksecright = ((Symbol)stack.elementAt(top-0)).right;
        Object ksec = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        JString js = new JString((String)ksec);
        RESULT = new ScannedValue((byte) 5, null, js, (String)ksec);
        
        Symbol result = new Symbol(2, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 17 negates a value enclosed by two outer symbols: the ScannedValue sits at top-1, and
     * the span runs from top-2 to top-0. The inner object is mutated and returned, so no new
     * ScannedValue is created and its type code and format are kept.
     */
    Symbol _action_17_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int nleft = ((Symbol)stack.elementAt(top-1)).left;
        int nright = ((Symbol)stack.elementAt(top-1)).right;
        ScannedValue n = (ScannedValue)((Symbol) stack.elementAt(top-1)).value;
        
        ScannedValue sv = (ScannedValue)n;
        // The cast requires the inner value to hold a JNumber; the sign flip turns an entered 12
        // into -12.
        double num = ((JNumber)sv.getValue()).number * -1;
        JNumber jn = new JNumber(num);
        
        sv.setValue(jn);
        // Entered text is regenerated from the new JNumber, so it reflects the negated number
        // rather than the characters that were typed.
        sv.setEnteredText(jn.toString());
        RESULT = sv;
        
        // Result is nonterminal 9; the left position is taken from the opening symbol at top-2 and
        // the right from the closing one at top-0.
        Symbol result = new Symbol(9, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 18 has four symbols: an opening symbol at top-3, the c token at top-2, the value at
     * top-1 and a closing symbol at top-0. The value is negated in place and given a format made
     * of c's text followed by #,##0, so c '$' with 12 gives -12 formatted '$#,##0'.
     */
    Symbol _action_18_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int cleft = ((Symbol)stack.elementAt(top-2)).left;
        int cright = ((Symbol)stack.elementAt(top-2)).right;
        Object c = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int nleft = ((Symbol)stack.elementAt(top-1)).left;
        int nright = ((Symbol)stack.elementAt(top-1)).right;
        ScannedValue n = (ScannedValue)((Symbol) stack.elementAt(top-1)).value;
        
        ScannedValue sv = (ScannedValue)n;
        double num = ((JNumber)sv.getValue()).number * -1;
        JNumber jn = new JNumber(num);
        
        String fm = (String)c + "#,##0" ;
        // Type becomes 9, the code that rule 23 checks to refuse a percentage on top of this
        // prefixed format.
        sv.setType((byte) 9);
        sv.setValue(jn);
        sv.setFormat(fm);
        // Entered text is rebuilt from the negated JNumber, replacing whatever the inner rule
        // recorded.
        sv.setEnteredText(jn.toString());
        RESULT = sv;
        
        Symbol result = new Symbol(9, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 19: one symbol at top-3, the value at top-2, then two symbols at top-1 and top-0. The
     * value is negated and divided by 100 in place and gets format 0%; unlike rules 18 and 21, the
     * type code is left as the inner rule set it.
     */
    Symbol _action_19_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int nleft = ((Symbol)stack.elementAt(top-2)).left;
        int nright = ((Symbol)stack.elementAt(top-2)).right;
        ScannedValue n = (ScannedValue)((Symbol) stack.elementAt(top-2)).value;
        
        ScannedValue sv = (ScannedValue)n;
        // The expression evaluates left to right as (number * -1) / 100, so an entered 25 is
        // stored as -25 divided by 100.
        double num = ((JNumber)sv.getValue()).number * -1/100;
        JNumber jn = new JNumber(num);
        
        String fm = "0%" ;
        sv.setValue(jn);
        sv.setFormat(fm);
        sv.setEnteredText(jn.toString());
        RESULT = sv;
        
        Symbol result = new Symbol(9, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 3 passes a through into nonterminal 2; a is already declared as ScannedValue, so the
     * cast changes nothing.
     */
    Symbol _action_3_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int aleft = ((Symbol)stack.elementAt(top-0)).left;
        int aright = ((Symbol)stack.elementAt(top-0)).right;
        ScannedValue a = (ScannedValue)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = (ScannedValue)a;
        
        Symbol result = new Symbol(2, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 20 has the same shape and body as rule 19: value at top-2, span from top-3 to top-0,
     * negated and divided by 100 with format 0%.
     */
    Symbol _action_20_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int nleft = ((Symbol)stack.elementAt(top-2)).left;
        int nright = ((Symbol)stack.elementAt(top-2)).right;
        ScannedValue n = (ScannedValue)((Symbol) stack.elementAt(top-2)).value;
        
        ScannedValue sv = (ScannedValue)n;
        double num = ((JNumber)sv.getValue()).number * -1/100;
        JNumber jn = new JNumber(num);
        
        String fm = "0%" ;
        sv.setValue(jn);
        sv.setFormat(fm);
        // Only value, format and entered text change; the entered text now comes from the scaled
        // JNumber instead of the typed digits.
        sv.setEnteredText(jn.toString());
        RESULT = sv;
        
        Symbol result = new Symbol(9, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 21: like rule 18 but with c first, at top-3, followed by another symbol at top-2, the
     * value at top-1 and a closing symbol at top-0. Same in-place negation, type 9 and c + #,##0
     * format.
     */
    Symbol _action_21_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int cleft = ((Symbol)stack.elementAt(top-3)).left;
        int cright = ((Symbol)stack.elementAt(top-3)).right;
        Object c = (Object)((Symbol) stack.elementAt(top-3)).value;
        
        int nleft = ((Symbol)stack.elementAt(top-1)).left;
        int nright = ((Symbol)stack.elementAt(top-1)).right;
        ScannedValue n = (ScannedValue)((Symbol) stack.elementAt(top-1)).value;
        
        ScannedValue sv = (ScannedValue)n;
        double num = ((JNumber)sv.getValue()).number * -1;
        JNumber jn = new JNumber(num);
        
        String fm = (String)c + "#,##0" ;
        // Setting type 9 makes a later rule 23 turn this value into a no-argument ScannedValue
        // instead of a percentage.
        sv.setType((byte) 9);
        sv.setValue(jn);
        sv.setFormat(fm);
        sv.setEnteredText(jn.toString());
        RESULT = sv;
        
        Symbol result = new Symbol(9, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 22 lets a value reach nonterminal 8 unchanged; rule 23 is the alternative for the same
     * nonterminal that adds a percentage scaling.
     */
    Symbol _action_22_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int nleft = ((Symbol)stack.elementAt(top-0)).left;
        int nright = ((Symbol)stack.elementAt(top-0)).right;
        ScannedValue n = (ScannedValue)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = (ScannedValue)n;
        
        Symbol result = new Symbol(8, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 23: the value at top-1 followed by one more symbol at top-0. A value of type 9, which
     * rules 18, 21 and the numeric branches of 24 to 28 assign together with a prefixed format, is
     * replaced by a ScannedValue built with no arguments rather than scaled.
     */
    Symbol _action_23_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int nleft = ((Symbol)stack.elementAt(top-1)).left;
        int nright = ((Symbol)stack.elementAt(top-1)).right;
        ScannedValue n = (ScannedValue)((Symbol) stack.elementAt(top-1)).value;
        
        ScannedValue sv = (ScannedValue)n;
        if (sv.getType() == 9) {
        	RESULT = new ScannedValue();
        } else {
        	
	        // Otherwise the value must hold a JNumber; it is divided by 100 in place, so 50 is
	        // stored as 50 divided by 100, formatted 0%, with entered text from the new JNumber.
	        double num = ((JNumber)sv.getValue()).number/100;
	        JNumber jn = new JNumber(num);
	        
	        sv.setValue(jn);
	        String fm = "0%" ;
	        sv.setFormat(fm);
	        sv.setEnteredText(jn.toString());
	        RESULT = sv;
        }
        
        Symbol result = new Symbol(8, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 24: the c token at top-1 directly before the value at top-0. Type 5 text passes through
     * untouched; other values are formatted according to the type code the inner rule gave. The
     * object returned is either the mutated inner value or, for type 3, a new one from
     * createFraction.
     */
    Symbol _action_24_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int cleft = ((Symbol)stack.elementAt(top-1)).left;
        int cright = ((Symbol)stack.elementAt(top-1)).right;
        Object c = (Object)((Symbol) stack.elementAt(top-1)).value;
        
        int nleft = ((Symbol)stack.elementAt(top-0)).left;
        int nright = ((Symbol)stack.elementAt(top-0)).right;
        ScannedValue n = (ScannedValue)((Symbol) stack.elementAt(top-0)).value;
        
        ScannedValue sv = (ScannedValue)n;
        if (sv.getType() == 5) {
        	RESULT = sv;
        } else {
        
			// Type 2 is what the exponent rules 35 to 37 build in this file; such a value keeps
			// its number and only gets the scientific format, so c's text is not used.
			if (sv.getType() == 2) {
				String fm = (String)"0.00E+00";
				sv.setFormat(fm);
			} else if( sv.getType() == 3) {
				// Type 3 values hold a colon-joined string from the fraction rules 38 to 46, such
				// as '1:3:4'. The two indexOf calls split it into '1', '3' and '4' for
				// createFraction; a string with fewer than two colons would make substring throw,
				// so only those rules may feed type 3 here.
				String n3 = (String)((JString)sv.getValue()).getString();
				int index = n3.indexOf(':');
				String n1 = n3.substring(0, index);
				n3 = n3.substring(index+1);
				index = n3.indexOf(':');
				String n2 = n3.substring(0, index);
				n3 = n3.substring(index+1);
				sv = parser.createFraction(n1, n2, n3);
			} else {
		        // Any other type is expected to hold a JNumber, which is kept unchanged; only the
		        // format and type code are set below.
		        double num = ((JNumber)sv.getValue()).number;
		        
		        // Dividing by 10 and multiplying back cancels apart from rounding, so nature is
		        // num truncated toward zero: 1234.5 gives 1234 and a nonzero remainder, choosing
		        // #,##0.##, while 1234 gives remainder 0 and #,##0.
		        long nature = (long)(num/Math.pow(10, 1)*Math.pow(10, 1));
				String fm;
				if((double)(num-nature) == 0.) {
			   		fm = (String)c + "#,##0" ;
		        } else {
		        	fm = (String)c + "#,##0.##" ; 
		        }
			   	// Type 9 records that a prefixed format was applied; rule 23 checks this code
			   	// later.
			   	sv.setType((byte) 9);
		        sv.setFormat(fm);
		        
			}	        
	        RESULT = sv;
        }
        
        // Nonterminal 7 spans from c at top-1 to the value at top-0.
        Symbol result = new Symbol(7, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 25: c at top-2, a symbol at top-1 that is not read, and the value at top-0; the value
     * is made negative. Type 5 text passes through unchanged.
     */
    Symbol _action_25_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int cleft = ((Symbol)stack.elementAt(top-2)).left;
        int cright = ((Symbol)stack.elementAt(top-2)).right;
        Object c = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int nleft = ((Symbol)stack.elementAt(top-0)).left;
        int nright = ((Symbol)stack.elementAt(top-0)).right;
        ScannedValue n = (ScannedValue)((Symbol) stack.elementAt(top-0)).value;
        
        ScannedValue sv = (ScannedValue)n;
        if (sv.getType() == 5) {
        	RESULT = sv;
        } else {
        	
			if (sv.getType() == 2) {
				// Exponent values are negated and keep the scientific format; entered text becomes
				// String.valueOf of the double, so 1500 turns into '-1500.0'.
				double num = ((JNumber)sv.getValue()).number * -1;
				sv.setValue(new JNumber(num));
				sv.setEnteredText(String.valueOf(num));
				String fm = (String)"0.00E+00";
				sv.setFormat(fm);
			
			} else if(sv.getType() == 3) {
				String n3 = (String)((JString)sv.getValue()).getString();
				int index = n3.indexOf(':');
				// For a fraction only the whole part gets a leading '-', so '1:3:4' is split into
				// '-1', '3' and '4' before createFraction.
				String n1 = new StringBuffer("-").append(n3.substring(0, index)).toString();
				n3 = n3.substring(index+1);
				index = n3.indexOf(':');
				String n2 = n3.substring(0, index);
				n3 = n3.substring(index+1);
				sv = parser.createFraction(n1, n2, n3);
			} else {
		        double num = ((JNumber)sv.getValue()).number * -1;
				sv.setValue(new JNumber(num));
				sv.setEnteredText(String.valueOf(num));
		        
		        // The same truncation test as rule 24, applied after negation: -2.5 truncates to
		        // -2, leaving -0.5, so the .## variant is picked; -3 leaves 0 and picks the plain
		        // one.
		        long nature = (long)(num/Math.pow(10, 1)*Math.pow(10, 1));
				String fm;
				if((double)(num-nature) == 0.) {
			   		// The pattern has two sections separated by ';'; in this pattern syntax the
			   		// second section, written here with parentheses, applies to negative numbers.
			   		fm = (String)c + "#,##0;($#,##0)" ;
		        } else {
		        	fm = (String)c + "#,##0.##;($#,##0.##)" ; 
		        }
			   	sv.setType((byte) 9);
		        sv.setFormat(fm);			}	        
	        RESULT = sv;
        }
        
        // The span starts at c, top-2, and ends at the value, top-0, covering the unread middle
        // symbol.
        Symbol result = new Symbol(7, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 26: three symbols with c at top-2 and the value at top-0, formatted as in rule 24
     * without negation; the symbol at top-1 only widens the span.
     */
    Symbol _action_26_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int cleft = ((Symbol)stack.elementAt(top-2)).left;
        int cright = ((Symbol)stack.elementAt(top-2)).right;
        Object c = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int nleft = ((Symbol)stack.elementAt(top-0)).left;
        int nright = ((Symbol)stack.elementAt(top-0)).right;
        ScannedValue n = (ScannedValue)((Symbol) stack.elementAt(top-0)).value;
        
        ScannedValue sv = (ScannedValue)n;
        if (sv.getType() == 5) {
        	RESULT = sv;
        } else {
			if (sv.getType() == 2) {
				String fm = (String)"0.00E+00";
				sv.setFormat(fm);
			} else if (sv.getType() == 3) {
				String n3 = (String)((JString)sv.getValue()).getString();
				int index = n3.indexOf(':');
				String n1 = n3.substring(0, index);
				n3 = n3.substring(index+1);
				index = n3.indexOf(':');
				String n2 = n3.substring(0, index);
				n3 = n3.substring(index+1);
				// createFraction receives the pieces without any added sign, so the fraction keeps
				// whatever signs the fraction rule wrote into its text.
				sv = parser.createFraction(n1, n2, n3);
			
			} else {
		        // The number keeps its sign here: 1234.5 stays 1234.5 and gets c + #,##0.##.
		        double num = ((JNumber)sv.getValue()).number;
		        
		        long nature = (long)(num/Math.pow(10, 1)*Math.pow(10, 1));
				String fm;
				if((double)(num-nature) == 0.) {
			   		fm = (String)c + "#,##0" ;
		        } else {
		        	fm = (String)c + "#,##0.##" ; 
		        }
			   	sv.setType((byte) 9);
		        sv.setFormat(fm);
			}
	        RESULT = sv;
        }
        
        Symbol result = new Symbol(7, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 27 reads c at top-1 and the value at top-0, but the span starts one symbol earlier at
     * top-2, whose value is not read. Otherwise the body matches rule 25: negation plus formats
     * with a parenthesised negative section.
     */
    Symbol _action_27_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int cleft = ((Symbol)stack.elementAt(top-1)).left;
        int cright = ((Symbol)stack.elementAt(top-1)).right;
        Object c = (Object)((Symbol) stack.elementAt(top-1)).value;
        
        int nleft = ((Symbol)stack.elementAt(top-0)).left;
        int nright = ((Symbol)stack.elementAt(top-0)).right;
        ScannedValue n = (ScannedValue)((Symbol) stack.elementAt(top-0)).value;
        
        ScannedValue sv = (ScannedValue)n;
        if (sv.getType() == 5) {
        	RESULT = sv;
        } else {
        	
			if (sv.getType() == 2) {
				double num = ((JNumber)sv.getValue()).number * -1;
				sv.setValue(new JNumber(num));
				sv.setEnteredText(String.valueOf(num));
				String fm = (String)"0.00E+00";
				sv.setFormat(fm);
			}else if(sv.getType() == 3) {
				String n3 = (String)((JString)sv.getValue()).getString();
				int index = n3.indexOf(':');
				// The '-' goes on the whole part only; the numerator and denominator pieces stay
				// as written, e.g. '2:1:4' becomes '-2', '1', '4'.
				String n1 = new StringBuffer("-").append(n3.substring(0, index)).toString();
				n3 = n3.substring(index+1);
				index = n3.indexOf(':');
				String n2 = n3.substring(0, index);
				n3 = n3.substring(index+1);
				sv = parser.createFraction(n1, n2, n3);
			} else {
		        double num = ((JNumber)sv.getValue()).number * -1;
				sv.setValue(new JNumber(num));
				// Entered text switches to the double's string form, so an entered 7 becomes
				// '-7.0'.
				sv.setEnteredText(String.valueOf(num));
		        
		        long nature = (long)(num/Math.pow(10, 1)*Math.pow(10, 1));
				String fm;
				if((double)(num-nature) == 0.) {
			   		fm = (String)c + "#,##0;($#,##0)" ;
		        } else {
		        	fm = (String)c + "#,##0.##;($#,##0.##)" ; 
		        }
			   	sv.setType((byte) 9);
		        sv.setFormat(fm);			
		        }	        
	        RESULT = sv;
        }
        
        Symbol result = new Symbol(7, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 28 is the unsigned counterpart of rule 27: c at top-1, value at top-0, span from top-2,
     * and the same three-way split by type code as rule 24.
     */
    Symbol _action_28_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int cleft = ((Symbol)stack.elementAt(top-1)).left;
        int cright = ((Symbol)stack.elementAt(top-1)).right;
        Object c = (Object)((Symbol) stack.elementAt(top-1)).value;
        
        int nleft = ((Symbol)stack.elementAt(top-0)).left;
        int nright = ((Symbol)stack.elementAt(top-0)).right;
        ScannedValue n = (ScannedValue)((Symbol) stack.elementAt(top-0)).value;
        
        ScannedValue sv = (ScannedValue)n;
        if (sv.getType() == 5) {
        	RESULT = sv;
        } else {
        
			if (sv.getType() == 2) {
				String fm = (String)"0.00E+00";
				sv.setFormat(fm);
			} else if (sv.getType() == 3) {
				String n3 = (String)((JString)sv.getValue()).getString();
				int index = n3.indexOf(':');
				String n1 = n3.substring(0, index);
				n3 = n3.substring(index+1);
				index = n3.indexOf(':');
				String n2 = n3.substring(0, index);
				n3 = n3.substring(index+1);
				sv = parser.createFraction(n1, n2, n3);
			
			} else {
		        double num = ((JNumber)sv.getValue()).number;
		        
		        // With 0.75 the truncation gives 0 and a remainder of 0.75, so the format ends in
		        // .##; the type then becomes 9.
		        long nature = (long)(num/Math.pow(10, 1)*Math.pow(10, 1));
				String fm;
				if((double)(num-nature) == 0.) {
			   		fm = (String)c + "#,##0" ;
		        } else {
		        	fm = (String)c + "#,##0.##" ; 
		        }
			   	sv.setType((byte) 9);
		        sv.setFormat(fm);
			}
			
	        RESULT = sv;
        }
        
        Symbol result = new Symbol(7, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 29: a symbol at top-1 before the value negates it without adding a format. Text of type
     * 5 passes unchanged, a fraction goes through createFraction with a '-' on its whole part, and
     * any other value is negated in place.
     */
    Symbol _action_29_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int nleft = ((Symbol)stack.elementAt(top-0)).left;
        int nright = ((Symbol)stack.elementAt(top-0)).right;
        ScannedValue n = (ScannedValue)((Symbol) stack.elementAt(top-0)).value;
        
        ScannedValue sv = (ScannedValue)n;
        if (sv.getType() == 5) {
        	RESULT = sv;
        } else if (sv.getType() == 3) {
        	String n3 = (String)((JString)sv.getValue()).getString();
			int index = n3.indexOf(':');
			String n1 = new StringBuffer("-").append(n3.substring(0, index)).toString();
			n3 = n3.substring(index+1);
			index = n3.indexOf(':');
			String n2 = n3.substring(0, index);
			n3 = n3.substring(index+1);
			sv = parser.createFraction(n1, n2, n3);
			RESULT = sv;
		} else {
	        // This branch covers every type other than 5 and 3, including exponent values of type
	        // 2, whose existing format is kept; the cast requires a JNumber.
	        double num = ((JNumber)sv.getValue()).number * -1;
			sv.setValue(new JNumber(num));
			sv.setEnteredText(String.valueOf(num));
	        RESULT = sv;
		}
        
        Symbol result = new Symbol(7, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 30: a leading symbol at top-1 with no sign change. Only a type 3 fraction is replaced
     * by createFraction's result; anything else is returned as the inner rule built it.
     */
    Symbol _action_30_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int nleft = ((Symbol)stack.elementAt(top-0)).left;
        int nright = ((Symbol)stack.elementAt(top-0)).right;
        ScannedValue n = (ScannedValue)((Symbol) stack.elementAt(top-0)).value;
        
        ScannedValue sv = (ScannedValue)n;
        if (sv.getType() == 3) {
        	String n3 = (String)((JString)sv.getValue()).getString();
			// Only the first two colons are searched for; everything after the second one becomes
			// the third piece.
			int index = n3.indexOf(':');
			String n1 = n3.substring(0, index);
			n3 = n3.substring(index+1);
			index = n3.indexOf(':');
			String n2 = n3.substring(0, index);
			n3 = n3.substring(index+1);
			sv = parser.createFraction(n1, n2, n3);
		}
        RESULT = sv;
        
        Symbol result = new Symbol(7, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 31 does what rule 30 does for a bare value, so a type 3 string reaching this point is
     * converted into the parser's fraction value while other values pass through untouched.
     */
    Symbol _action_31_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int nleft = ((Symbol)stack.elementAt(top-0)).left;
        int nright = ((Symbol)stack.elementAt(top-0)).right;
        ScannedValue n = (ScannedValue)((Symbol) stack.elementAt(top-0)).value;
        
        ScannedValue sv = (ScannedValue)n;
        if (sv.getType() == 3) {
        	String n3 = (String)((JString)sv.getValue()).getString();
			// The split needs the whole:numerator:denominator layout written by rules 38 to 46;
			// without two colons indexOf returns -1 and substring throws.
			int index = n3.indexOf(':');
			String n1 = n3.substring(0, index);
			n3 = n3.substring(index+1);
			index = n3.indexOf(':');
			String n2 = n3.substring(0, index);
			n3 = n3.substring(index+1);
			sv = parser.createFraction(n1, n2, n3);
		}
        RESULT = sv;
        
        Symbol result = new Symbol(7, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 32 converts a raw number token. Text without commas is parsed directly; text whose
     * commas pass parser.isSeparatorComma is parsed after removeComma and given a thousands
     * format; any other comma placement is kept as GENERAL text of type 5.
     */
    Symbol _action_32_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int nleft = ((Symbol)stack.elementAt(top-0)).left;
        int nright = ((Symbol)stack.elementAt(top-0)).right;
        Object n = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        String nums = (String)n;
        if (nums.indexOf(',') < 0) {
        	// Double.valueOf throws NumberFormatException on text it cannot read; that exception
        	// is not caught here and leaves the action.
        	double num = Double.valueOf(nums).doubleValue();
        	// Above 1e11 a scientific format is attached, so '200000000000' is stored as 2.0E11
        	// with format 0.00E+00; 1e11 itself and smaller values get a null format.
        	if (num > 1e+11) {
        		RESULT = new ScannedValue((byte) 1, "0.00E+00", new JNumber(num), nums);
        	} else 
        		RESULT = new ScannedValue((byte) 1, null, new JNumber(num), nums);
        	
        } else if (parser.isSeparatorComma(nums)) {
        	// The number is read from the comma-free text, while the entered text keeps the commas
        	// as typed.
        	double num = Double.valueOf(parser.removeComma(nums)).doubleValue();
        	// A '.' after the first character picks the two-decimal pattern: '1,234.5' gives
        	// 1234.5 with #,##0.##, while '1,234' gives #,##0.
        	if (nums.indexOf('.') > 0)
        		RESULT = new ScannedValue((byte) 1, "#,##0.##", new JNumber(num), nums);
        	else
        		RESULT = new ScannedValue((byte) 1, "#,##0", new JNumber(num), nums);
        } else {
        	// Keeping the original text as both value and entered text lets the outer rules, which
        	// pass type 5 through unchanged, leave it as text.
        	RESULT = new ScannedValue((byte) 5, "GENERAL", new JString(nums), nums);
        }
        
        
        Symbol result = new Symbol(5, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 33 passes f through into nonterminal 5 untouched.
     */
    Symbol _action_33_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int fleft = ((Symbol)stack.elementAt(top-0)).left;
        int fright = ((Symbol)stack.elementAt(top-0)).right;
        ScannedValue f = (ScannedValue)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = (ScannedValue)f;
        
        Symbol result = new Symbol(5, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 34 passes e through into nonterminal 5 with the type and format its own rule set.
     */
    Symbol _action_34_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int eleft = ((Symbol)stack.elementAt(top-0)).left;
        int eright = ((Symbol)stack.elementAt(top-0)).right;
        ScannedValue e = (ScannedValue)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = (ScannedValue)e;
        
        Symbol result = new Symbol(5, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 35: mantissa text n1 at top-2, the ep token at top-1, exponent text n2 at top-0. It
     * computes num1 times 10 to the num2 and returns it as a type 2 value with format 0.00E+00.
     */
    Symbol _action_35_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-2)).left;
        int n1right = ((Symbol)stack.elementAt(top-2)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int epleft = ((Symbol)stack.elementAt(top-1)).left;
        int epright = ((Symbol)stack.elementAt(top-1)).right;
        Object ep = (Object)((Symbol) stack.elementAt(top-1)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-0)).left;
        int n2right = ((Symbol)stack.elementAt(top-0)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        double num1 = parser.toDouble((String)n1);
        int num2 = parser.toInt((String)n2);
        boolean hasDot = false;
        boolean isOver = false;
        // An exponent text with a dot makes the entry fail further down instead of being rounded.
        if (((String)n2).indexOf('.') >= 0) 
        	hasDot = true;
       	// n is the number of characters before the dot in the double's text. From 2 upward num1 is
       	// divided by 10^n and the exponent raised by n, leaving the product unchanged: '123' with
       	// exponent 5 becomes 0.123 with exponent 8. Double.toString writes values from 10^7 up in
       	// E notation, where the dot is at index 1, so those mantissas are not shifted.
       	int n = String.valueOf(num1).indexOf('.');
       	if (n < 0) n = String.valueOf(num1).length();
       	if (n >= 2){
       		num1 /= Math.pow(10, n);
       		num2 += n;
       	}
   		// The limit is checked on the shifted exponent in both directions: '123E306' shifts to
   		// exponent 309 and is refused.
   		if (Math.abs(num2) >= 308)
   			isOver = true;
        // A refused entry yields a ScannedValue built with no arguments, which still becomes
        // nonterminal 6.
        if (hasDot || isOver) {
        	RESULT = new ScannedValue();
        } else {
	        // If anything in the try block throws, the exception is dropped and RESULT stays null,
	        // so the returned Symbol carries a null value.
	        try {
		        String fm = (String)"0.00E+00";
		        double num;
		       	// Splitting by sign keeps each pow call at a non-negative power: 5 with exponent
		       	// -3 computes 5 / 1000 = 0.005.
		       	if (num2 >= 0)
		       		num = num1 * Math.pow(10, num2);
		       	else
		       		num = num1 / Math.pow(10,-num2);
		        
		        JNumber jn = new JNumber(num);
		        // Entered text comes from the JNumber, not from the typed mantissa and exponent.
		        RESULT = new ScannedValue((byte) 2, fm, jn, jn.toString());
	        } catch (Exception ex) {
	        	
	        }
        }
        
        Symbol result = new Symbol(6, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 36: four symbols with the mantissa at top-3, ep at top-2, an unread symbol at top-1 and
     * the exponent at top-0. The exponent is used with the sign it was read with, and the mantissa
     * shift and construction match rule 35.
     */
    Symbol _action_36_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-3)).left;
        int n1right = ((Symbol)stack.elementAt(top-3)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-3)).value;
        
        int epleft = ((Symbol)stack.elementAt(top-2)).left;
        int epright = ((Symbol)stack.elementAt(top-2)).right;
        Object ep = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-0)).left;
        int n2right = ((Symbol)stack.elementAt(top-0)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        double num1 = parser.toDouble((String)n1);
        int num2 = parser.toInt((String)n2);
        boolean hasDot = false;
        boolean isOver = false;
        if (((String)n2).indexOf('.') >= 0) 
        	hasDot = true;
       	int n = String.valueOf(num1).indexOf('.');
       	if (n < 0) n = String.valueOf(num1).length();
       	if (n >= 2){
       		num1 /= Math.pow(10, n);
       		num2 += n;
       	}
   		// Only num2 >= 308 sets isOver in this rule: '12' with exponent 307 shifts to 0.12 with
   		// exponent 309 and is refused.
   		if (num2 >= 308)
   			isOver = true;
        if (hasDot || isOver) {
        	RESULT = new ScannedValue();
        } else {
	        try {
		        String fm = (String)"0.00E+00";
		        double num;
		       	// With a non-negative exponent, '5' and 3 give 5 * 1000 = 5000, stored with format
		       	// 0.00E+00 and entered text from the JNumber.
		       	if (num2 >= 0)
		       		num = num1 * Math.pow(10, num2);
		       	else
		       		num = num1 / Math.pow(10,-num2);
		        
		        JNumber jn = new JNumber(num);
		        RESULT = new ScannedValue((byte) 2, fm, jn, jn.toString());
	        } catch (Exception ex) {
	        	
	        }
        }
        
        Symbol result = new Symbol(6, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 37 has the layout of rule 36, but the exponent text is negated before use.
     */
    Symbol _action_37_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-3)).left;
        int n1right = ((Symbol)stack.elementAt(top-3)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-3)).value;
        
        int epleft = ((Symbol)stack.elementAt(top-2)).left;
        int epright = ((Symbol)stack.elementAt(top-2)).right;
        Object ep = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-0)).left;
        int n2right = ((Symbol)stack.elementAt(top-0)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        double num1 = parser.toDouble((String)n1);
        int num2 = parser.toInt((String)n2);
        boolean hasDot = false;
        boolean isOver = false;
        // Negation comes before the mantissa shift: '123' with exponent 5 gives num2 -5, then
        // 0.123 with num2 -2, so the result is 0.123 / 100 = 0.00123.
        num2 = -num2;
        if (((String)n2).indexOf('.') >= 0) 
        	hasDot = true;
       	int n = String.valueOf(num1).indexOf('.');
       	if (n < 0) n = String.valueOf(num1).length();
       	if (n >= 2){
       		num1 /= Math.pow(10, n);
       		num2 += n;
       	}
   		// Only the lower bound applies in this rule: a shifted exponent below -308 sets isOver,
   		// while -308 itself is still accepted.
   		if (num2 < -308)
   			isOver = true;
        if (hasDot || isOver) {
        	RESULT = new ScannedValue();
        } else {
	        try {
		        String fm = (String)"0.00E+00";
		        double num;
		       	if (num2 >= 0)
		       		num = num1 * Math.pow(10, num2);
		       	else
		       		num = num1 / Math.pow(10,-num2);
		        
		        JNumber jn = new JNumber(num);
		        RESULT = new ScannedValue((byte) 2, fm, jn, jn.toString());
	        } catch (Exception ex) {
	        }
        }
        
        Symbol result = new Symbol(6, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 38: whole part n1 at top-4, separator s at top-3, numerator n2 at top-2, an unread
     * symbol at top-1, denominator n3 at top-0. It only assembles the text 'n1:n2:n3' as a type 3
     * JString with format '# 0/00'; the numeric value is built later by createFraction in rules 24
     * to 31.
     */
    Symbol _action_38_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-4)).left;
        int n1right = ((Symbol)stack.elementAt(top-4)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int sleft = ((Symbol)stack.elementAt(top-3)).left;
        int sright = ((Symbol)stack.elementAt(top-3)).right;
        Object s = (Object)((Symbol) stack.elementAt(top-3)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-2)).left;
        int n2right = ((Symbol)stack.elementAt(top-2)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n3left = ((Symbol)stack.elementAt(top-0)).left;
        int n3right = ((Symbol)stack.elementAt(top-0)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        JString js = null;
        String str = new StringBuffer(String.valueOf((String)n1)).append(":").append((String)n2).append(":").append((String)n3).toString();
        // A separator whose text is longer than one character fails the entry with a no-argument
        // ScannedValue; with a one-character s, n1 '1', n2 '3' and n3 '4' give '1:3:4'.
        if (((String)s).length() > 1) {
        	RESULT = new ScannedValue();
        }
        else{
	        js = new JString(str);
	        // This is the only fraction rule whose format has a two-digit denominator field, 0/00;
	        // rules 39 to 46 use 0/0.
	        RESULT = new ScannedValue((byte) 3, "# 0/00" , js, js.toString());
	    }
        Symbol result = new Symbol(4, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 39: six symbols with the whole part at top-5, s at top-4, the numerator at top-3 and
     * the denominator at top-0, two unread symbols in between. A '-' is written before the
     * denominator piece, so '1', '3', '4' become '1:-... ' no: '1:3:-4'.
     */
    Symbol _action_39_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-5)).left;
        int n1right = ((Symbol)stack.elementAt(top-5)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-5)).value;
        
        int sleft = ((Symbol)stack.elementAt(top-4)).left;
        int sright = ((Symbol)stack.elementAt(top-4)).right;
        Object s = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-3)).left;
        int n2right = ((Symbol)stack.elementAt(top-3)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-3)).value;
        
        int n3left = ((Symbol)stack.elementAt(top-0)).left;
        int n3right = ((Symbol)stack.elementAt(top-0)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        JString js = null;
        String str = new StringBuffer(String.valueOf((String)n1)).append(":").append((String)n2).append(":").append("-").append((String)n3).toString();
        // The same one-character rule for s as in rule 38 applies here.
        if (((String)s).length() > 1) {
        	RESULT = new ScannedValue();
        } else {
	        js = new JString(str);
	        RESULT = new ScannedValue((byte) 3, "# 0/0" , js, js.toString());
	    }        
        Symbol result = new Symbol(4, ((Symbol)stack.elementAt(top-5)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 40 uses the positions of rule 39 but adds no '-', so the stored text is plain
     * 'n1:n2:n3'; the symbols at top-2 and top-1 only widen the span.
     */
    Symbol _action_40_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-5)).left;
        int n1right = ((Symbol)stack.elementAt(top-5)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-5)).value;
        
        int sleft = ((Symbol)stack.elementAt(top-4)).left;
        int sright = ((Symbol)stack.elementAt(top-4)).right;
        Object s = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-3)).left;
        int n2right = ((Symbol)stack.elementAt(top-3)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-3)).value;
        
        int n3left = ((Symbol)stack.elementAt(top-0)).left;
        int n3right = ((Symbol)stack.elementAt(top-0)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        JString js = null;
        String str = new StringBuffer(String.valueOf((String)n1)).append(":").append((String)n2).append(":").append((String)n3).toString();
        if (((String)s).length() > 1) {
        	RESULT = new ScannedValue();
        } else {
	        js = new JString(str);
	        // Type 3 with the colon-joined text is the input that rules 24 to 31 split again.
	        RESULT = new ScannedValue((byte) 3, "# 0/0" , js, js.toString());
	    }        
        Symbol result = new Symbol(4, ((Symbol)stack.elementAt(top-5)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 41: six symbols with the numerator at top-2, after an unread symbol at top-3, and the
     * denominator at top-0. The '-' goes in front of the numerator piece, giving '1:-3:4'.
     */
    Symbol _action_41_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-5)).left;
        int n1right = ((Symbol)stack.elementAt(top-5)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-5)).value;
        
        int sleft = ((Symbol)stack.elementAt(top-4)).left;
        int sright = ((Symbol)stack.elementAt(top-4)).right;
        Object s = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-2)).left;
        int n2right = ((Symbol)stack.elementAt(top-2)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n3left = ((Symbol)stack.elementAt(top-0)).left;
        int n3right = ((Symbol)stack.elementAt(top-0)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        JString js = null;
        String str = new StringBuffer(String.valueOf((String)n1)).append(":").append("-").append((String)n2).append(":").append((String)n3).toString();
        if (((String)s).length() > 1) {
        	RESULT = new ScannedValue();
        } else {
	        js = new JString(str);
	        RESULT = new ScannedValue((byte) 3, "# 0/0" , js, js.toString());
	    }        
        Symbol result = new Symbol(4, ((Symbol)stack.elementAt(top-5)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 42: seven symbols, whole part at top-6, s at top-5, numerator at top-3, denominator at
     * top-0. Both numerator and denominator get a '-', giving '1:-3:-4'; when createFraction later
     * receives the split pieces, they keep those signs.
     */
    Symbol _action_42_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-6)).left;
        int n1right = ((Symbol)stack.elementAt(top-6)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-6)).value;
        
        int sleft = ((Symbol)stack.elementAt(top-5)).left;
        int sright = ((Symbol)stack.elementAt(top-5)).right;
        Object s = (Object)((Symbol) stack.elementAt(top-5)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-3)).left;
        int n2right = ((Symbol)stack.elementAt(top-3)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-3)).value;
        
        
        int n3left = ((Symbol)stack.elementAt(top-0)).left;
        int n3right = ((Symbol)stack.elementAt(top-0)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        JString js = null;
        String str = new StringBuffer(String.valueOf((String)n1)).append(":").append("-").append((String)n2).append(":").append("-").append((String)n3).toString();
        if (((String)s).length() > 1) {
        	RESULT = new ScannedValue();
        } else {
	        js = new JString(str);
	        RESULT = new ScannedValue((byte) 3, "# 0/0" , js, js.toString());
	    }        
        Symbol result = new Symbol(4, ((Symbol)stack.elementAt(top-6)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 43 uses the seven-symbol layout of rule 42 but puts the '-' on the numerator only:
     * '1:-3:4'. If rule 25 or 27 later adds '-' to the whole part, createFraction gets '-1', '-3'
     * and '4'.
     */
    Symbol _action_43_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-6)).left;
        int n1right = ((Symbol)stack.elementAt(top-6)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-6)).value;
        
        int sleft = ((Symbol)stack.elementAt(top-5)).left;
        int sright = ((Symbol)stack.elementAt(top-5)).right;
        Object s = (Object)((Symbol) stack.elementAt(top-5)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-3)).left;
        int n2right = ((Symbol)stack.elementAt(top-3)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-3)).value;
        
        int n3left = ((Symbol)stack.elementAt(top-0)).left;
        int n3right = ((Symbol)stack.elementAt(top-0)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        JString js = null;
        String str = new StringBuffer(String.valueOf((String)n1)).append(":").append("-").append((String)n2).append(":").append((String)n3).toString();
        if (((String)s).length() > 1) {
        	RESULT = new ScannedValue();
        } else {
	        js = new JString(str);
	        RESULT = new ScannedValue((byte) 3, "# 0/0" , js, js.toString());
	    }        
        Symbol result = new Symbol(4, ((Symbol)stack.elementAt(top-6)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 44: six symbols, numerator at top-2 after an unread symbol at top-3, denominator at
     * top-0, with no signs added; compared with rule 41 the stored text has no '-'.
     */
    Symbol _action_44_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-5)).left;
        int n1right = ((Symbol)stack.elementAt(top-5)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-5)).value;
        
        int sleft = ((Symbol)stack.elementAt(top-4)).left;
        int sright = ((Symbol)stack.elementAt(top-4)).right;
        Object s = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-2)).left;
        int n2right = ((Symbol)stack.elementAt(top-2)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n3left = ((Symbol)stack.elementAt(top-0)).left;
        int n3right = ((Symbol)stack.elementAt(top-0)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        JString js = null;
        String str = new StringBuffer(String.valueOf((String)n1)).append(":").append((String)n2).append(":").append((String)n3).toString();
        if (((String)s).length() > 1) {
        	RESULT = new ScannedValue();
        } else {
	        js = new JString(str);
	        RESULT = new ScannedValue((byte) 3, "# 0/0" , js, js.toString());
	    }        
        Symbol result = new Symbol(4, ((Symbol)stack.elementAt(top-5)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 45: seven symbols with the numerator at top-3 and the denominator at top-0; only the
     * denominator gets a '-', giving '1:3:-4'.
     */
    Symbol _action_45_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-6)).left;
        int n1right = ((Symbol)stack.elementAt(top-6)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-6)).value;
        
        int sleft = ((Symbol)stack.elementAt(top-5)).left;
        int sright = ((Symbol)stack.elementAt(top-5)).right;
        Object s = (Object)((Symbol) stack.elementAt(top-5)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-3)).left;
        int n2right = ((Symbol)stack.elementAt(top-3)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-3)).value;
        
        int n3left = ((Symbol)stack.elementAt(top-0)).left;
        int n3right = ((Symbol)stack.elementAt(top-0)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        JString js = null;
        String str = new StringBuffer(String.valueOf((String)n1)).append(":").append((String)n2).append(":").append("-").append((String)n3).toString();
        if (((String)s).length() > 1) {
        	RESULT = new ScannedValue();
        } else {
	        js = new JString(str);
	        RESULT = new ScannedValue((byte) 3, "# 0/0" , js, js.toString());
	    }        
        Symbol result = new Symbol(4, ((Symbol)stack.elementAt(top-6)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 46 uses the seven-symbol positions of rule 45 with no signs added, so the stored text
     * is plain 'n1:n2:n3' and the extra symbols only extend the span from top-6 to top-0.
     */
    Symbol _action_46_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-6)).left;
        int n1right = ((Symbol)stack.elementAt(top-6)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-6)).value;
        
        int sleft = ((Symbol)stack.elementAt(top-5)).left;
        int sright = ((Symbol)stack.elementAt(top-5)).right;
        Object s = (Object)((Symbol) stack.elementAt(top-5)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-3)).left;
        int n2right = ((Symbol)stack.elementAt(top-3)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-3)).value;
        
        int n3left = ((Symbol)stack.elementAt(top-0)).left;
        int n3right = ((Symbol)stack.elementAt(top-0)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        JString js = null;
        String str = new StringBuffer(String.valueOf((String)n1)).append(":").append((String)n2).append(":").append((String)n3).toString();
        if (((String)s).length() > 1) {
        	RESULT = new ScannedValue();
        } else {
	        js = new JString(str);
	        RESULT = new ScannedValue((byte) 3, "# 0/0" , js, js.toString());
	    }        
        Symbol result = new Symbol(4, ((Symbol)stack.elementAt(top-6)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 47: two number texts at top-2 and top-0 around an unread separator, both passed as
     * Strings to parser.create_NUMBER_NUMBER; its ScannedValue becomes nonterminal 3 with no
     * further check.
     */
    Symbol _action_47_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-2)).left;
        int n1right = ((Symbol)stack.elementAt(top-2)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-0)).left;
        int n2right = ((Symbol)stack.elementAt(top-0)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_NUMBER_NUMBER((String)n1, (String)n2);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 48 has the three-symbol shape of rule 47 but calls create_MM_DD, with the first text in
     * the first argument slot and the second in the second.
     */
    Symbol _action_48_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-2)).left;
        int n1right = ((Symbol)stack.elementAt(top-2)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-0)).left;
        int n2right = ((Symbol)stack.elementAt(top-0)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_MM_DD((String)n1, (String) n2);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 49: three number texts at top-4, top-2 and top-0, separators at top-3 and top-1
     * skipped, passed in source order to create_YYYY_MM_DD.
     */
    Symbol _action_49_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-4)).left;
        int n1right = ((Symbol)stack.elementAt(top-4)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-2)).left;
        int n2right = ((Symbol)stack.elementAt(top-2)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n3left = ((Symbol)stack.elementAt(top-0)).left;
        int n3right = ((Symbol)stack.elementAt(top-0)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_YYYY_MM_DD((String)n1, (String)n2, (String) n3);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 50: nine symbols; only top-8, top-4 and top-0 carry the numbers, and the three symbols
     * between each pair are not read. The result spans the whole nine-symbol run.
     */
    Symbol _action_50_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-8)).left;
        int n1right = ((Symbol)stack.elementAt(top-8)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-8)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-4)).left;
        int n2right = ((Symbol)stack.elementAt(top-4)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int n3left = ((Symbol)stack.elementAt(top-0)).left;
        int n3right = ((Symbol)stack.elementAt(top-0)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_YYYY_MM_DD((String)n1, (String)n2, (String) n3);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-8)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 51 runs the same body as rule 49 for another five-symbol alternative; the casts to
     * String require each number token to carry its text.
     */
    Symbol _action_51_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-4)).left;
        int n1right = ((Symbol)stack.elementAt(top-4)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-2)).left;
        int n2right = ((Symbol)stack.elementAt(top-2)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n3left = ((Symbol)stack.elementAt(top-0)).left;
        int n3right = ((Symbol)stack.elementAt(top-0)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_YYYY_MM_DD((String)n1, (String)n2, (String) n3);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 52: day text n1 at top-2, an unread symbol, then a mon token at top-0; both raw texts
     * go to create_DD_MMM.
     */
    Symbol _action_52_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-2)).left;
        int n1right = ((Symbol)stack.elementAt(top-2)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int monleft = ((Symbol)stack.elementAt(top-0)).left;
        int monright = ((Symbol)stack.elementAt(top-0)).right;
        Object mon = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_DD_MMM((String)n1, (String) mon);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 53 repeats rule 52 for a second grammar alternative; any check on the day text is left
     * to create_DD_MMM.
     */
    Symbol _action_53_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-2)).left;
        int n1right = ((Symbol)stack.elementAt(top-2)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int monleft = ((Symbol)stack.elementAt(top-0)).left;
        int monright = ((Symbol)stack.elementAt(top-0)).right;
        Object mon = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_DD_MMM((String)n1, (String) mon);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 54: n1 at top-1 directly followed by the mon token at top-0, so the span covers only
     * two symbols.
     */
    Symbol _action_54_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-1)).left;
        int n1right = ((Symbol)stack.elementAt(top-1)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-1)).value;
        
        int monleft = ((Symbol)stack.elementAt(top-0)).left;
        int monright = ((Symbol)stack.elementAt(top-0)).right;
        Object mon = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_DD_MMM((String)n1, (String) mon);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 55: the three-symbol n1-then-mon layout again, sharing create_DD_MMM with rules 52 to
     * 59.
     */
    Symbol _action_55_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-2)).left;
        int n1right = ((Symbol)stack.elementAt(top-2)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int monleft = ((Symbol)stack.elementAt(top-0)).left;
        int monright = ((Symbol)stack.elementAt(top-0)).right;
        Object mon = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_DD_MMM((String)n1, (String) mon);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 56, the month-token variant: n1 at top-2 and month at top-0. The helper receives both
     * month and mon texts across rules 52 to 59.
     */
    Symbol _action_56_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-2)).left;
        int n1right = ((Symbol)stack.elementAt(top-2)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int monthleft = ((Symbol)stack.elementAt(top-0)).left;
        int monthright = ((Symbol)stack.elementAt(top-0)).right;
        Object month = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_DD_MMM((String)n1, (String) month);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 57: another three-symbol n1/month alternative with the same call.
     */
    Symbol _action_57_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-2)).left;
        int n1right = ((Symbol)stack.elementAt(top-2)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int monthleft = ((Symbol)stack.elementAt(top-0)).left;
        int monthright = ((Symbol)stack.elementAt(top-0)).right;
        Object month = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_DD_MMM((String)n1, (String) month);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 58: n1 and month tokens adjacent at top-1 and top-0.
     */
    Symbol _action_58_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-1)).left;
        int n1right = ((Symbol)stack.elementAt(top-1)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-1)).value;
        
        int monthleft = ((Symbol)stack.elementAt(top-0)).left;
        int monthright = ((Symbol)stack.elementAt(top-0)).right;
        Object month = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_DD_MMM((String)n1, (String) month);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 59: the last of the n1/month rules, again three symbols with the middle one ignored.
     */
    Symbol _action_59_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-2)).left;
        int n1right = ((Symbol)stack.elementAt(top-2)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int monthleft = ((Symbol)stack.elementAt(top-0)).left;
        int monthright = ((Symbol)stack.elementAt(top-0)).right;
        Object month = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_DD_MMM((String)n1, (String) month);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 60: n1 at top-4, mon at top-2, n2 at top-0, separators at top-3 and top-1 ignored;
     * create_DD_MMM_YY gets the three texts in that order.
     */
    Symbol _action_60_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-4)).left;
        int n1right = ((Symbol)stack.elementAt(top-4)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int monleft = ((Symbol)stack.elementAt(top-2)).left;
        int monright = ((Symbol)stack.elementAt(top-2)).right;
        Object mon = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-0)).left;
        int n2right = ((Symbol)stack.elementAt(top-0)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_DD_MMM_YY((String)n1, (String) mon, (String) n2);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 61 has the same positions and call as rule 60.
     */
    Symbol _action_61_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-4)).left;
        int n1right = ((Symbol)stack.elementAt(top-4)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int monleft = ((Symbol)stack.elementAt(top-2)).left;
        int monright = ((Symbol)stack.elementAt(top-2)).right;
        Object mon = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-0)).left;
        int n2right = ((Symbol)stack.elementAt(top-0)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_DD_MMM_YY((String)n1, (String) mon, (String) n2);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 62 is the month-token version of rule 60: n1, month and n2 texts passed to
     * create_DD_MMM_YY.
     */
    Symbol _action_62_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-4)).left;
        int n1right = ((Symbol)stack.elementAt(top-4)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int monthleft = ((Symbol)stack.elementAt(top-2)).left;
        int monthright = ((Symbol)stack.elementAt(top-2)).right;
        Object month = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-0)).left;
        int n2right = ((Symbol)stack.elementAt(top-0)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_DD_MMM_YY((String)n1, (String) month, (String) n2);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 63 repeats rule 62 for another alternative of the same five-symbol length.
     */
    Symbol _action_63_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-4)).left;
        int n1right = ((Symbol)stack.elementAt(top-4)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int monthleft = ((Symbol)stack.elementAt(top-2)).left;
        int monthright = ((Symbol)stack.elementAt(top-2)).right;
        Object month = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-0)).left;
        int n2right = ((Symbol)stack.elementAt(top-0)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_DD_MMM_YY((String)n1, (String) month, (String) n2);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 64: mon at top-2 and n1 at top-0, passed to create_MMM_YY with the mon text first.
     */
    Symbol _action_64_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monleft = ((Symbol)stack.elementAt(top-2)).left;
        int monright = ((Symbol)stack.elementAt(top-2)).right;
        Object mon = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-0)).left;
        int n1right = ((Symbol)stack.elementAt(top-0)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_MMM_YY((String)mon, (String) n1);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 65 repeats rule 64's positions and call.
     */
    Symbol _action_65_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monleft = ((Symbol)stack.elementAt(top-2)).left;
        int monright = ((Symbol)stack.elementAt(top-2)).right;
        Object mon = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-0)).left;
        int n1right = ((Symbol)stack.elementAt(top-0)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_MMM_YY((String)mon, (String) n1);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 66, the month-token form of rule 64: month text at top-2, number at top-0.
     */
    Symbol _action_66_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monthleft = ((Symbol)stack.elementAt(top-2)).left;
        int monthright = ((Symbol)stack.elementAt(top-2)).right;
        Object month = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-0)).left;
        int n1right = ((Symbol)stack.elementAt(top-0)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_MMM_YY((String)month, (String) n1);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 67 has the same body as rule 66.
     */
    Symbol _action_67_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monthleft = ((Symbol)stack.elementAt(top-2)).left;
        int monthright = ((Symbol)stack.elementAt(top-2)).right;
        Object month = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-0)).left;
        int n1right = ((Symbol)stack.elementAt(top-0)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_MMM_YY((String)month, (String) n1);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 68: month at top-2, s at top-1, n1 at top-0. A number text containing a comma is not
     * passed to the date helper: month, s and n1 are joined back into one string and kept as
     * GENERAL text of type 5.
     */
    Symbol _action_68_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monthleft = ((Symbol)stack.elementAt(top-2)).left;
        int monthright = ((Symbol)stack.elementAt(top-2)).right;
        Object month = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int sleft = ((Symbol)stack.elementAt(top-1)).left;
        int sright = ((Symbol)stack.elementAt(top-1)).right;
        Object s = (Object)((Symbol) stack.elementAt(top-1)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-0)).left;
        int n1right = ((Symbol)stack.elementAt(top-0)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        Symbol result;
        if (((String)n1).indexOf(',') != -1) {
        	String str = new StringBuffer(String.valueOf((String)month)).append((String) s).append((String)n1).toString();
        	RESULT = new ScannedValue((byte) 5, "GENERAL", new JString(str), str);
        	// In this branch the Symbol is built with CUP's two-argument constructor, which leaves
        	// left and right at -1, and labelled 5 rather than 3 as in the other branch.
        	result = new Symbol(5, RESULT);
        }
        else {
	        // Without a comma the call matches rule 66; s is not passed on.
	        RESULT = parser.create_MMM_YY((String)month, (String) n1);
	        result = new Symbol(3, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
	    }
        return result;
    }

    /**
     * Rule 69: month and n1 adjacent at top-1 and top-0.
     */
    Symbol _action_69_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monthleft = ((Symbol)stack.elementAt(top-1)).left;
        int monthright = ((Symbol)stack.elementAt(top-1)).right;
        Object month = (Object)((Symbol) stack.elementAt(top-1)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-0)).left;
        int n1right = ((Symbol)stack.elementAt(top-0)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_MMM_YY((String)month, (String) n1);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 70: the three-symbol mon-token form handled like rule 64.
     */
    Symbol _action_70_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monleft = ((Symbol)stack.elementAt(top-2)).left;
        int monright = ((Symbol)stack.elementAt(top-2)).right;
        Object mon = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-0)).left;
        int n1right = ((Symbol)stack.elementAt(top-0)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_MMM_YY((String)mon, (String) n1);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 71: mon and n1 adjacent, a two-symbol span.
     */
    Symbol _action_71_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monleft = ((Symbol)stack.elementAt(top-1)).left;
        int monright = ((Symbol)stack.elementAt(top-1)).right;
        Object mon = (Object)((Symbol) stack.elementAt(top-1)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-0)).left;
        int n1right = ((Symbol)stack.elementAt(top-0)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_MMM_YY((String)mon, (String) n1);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 72: nine symbols alternating number and separator; the five numbers at top-8, top-6,
     * top-4, top-2 and top-0 go to create_YYYY_MM_DD_HH_MM in source order.
     */
    Symbol _action_72_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-8)).left;
        int n1right = ((Symbol)stack.elementAt(top-8)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-8)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-6)).left;
        int n2right = ((Symbol)stack.elementAt(top-6)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-6)).value;
        
        int n3left = ((Symbol)stack.elementAt(top-4)).left;
        int n3right = ((Symbol)stack.elementAt(top-4)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int n4left = ((Symbol)stack.elementAt(top-2)).left;
        int n4right = ((Symbol)stack.elementAt(top-2)).right;
        Object n4 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n5left = ((Symbol)stack.elementAt(top-0)).left;
        int n5right = ((Symbol)stack.elementAt(top-0)).right;
        Object n5 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_YYYY_MM_DD_HH_MM((String)n1, (String) n2, (String) n3, (String) n4, (String) n5);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-8)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 73: eleven symbols, five numbers from top-10 down to top-2 and the apm token at top-0;
     * the six-argument overload of the helper receives the apm text.
     */
    Symbol _action_73_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-10)).left;
        int n1right = ((Symbol)stack.elementAt(top-10)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-10)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-8)).left;
        int n2right = ((Symbol)stack.elementAt(top-8)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-8)).value;
        
        int n3left = ((Symbol)stack.elementAt(top-6)).left;
        int n3right = ((Symbol)stack.elementAt(top-6)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-6)).value;
        
        int n4left = ((Symbol)stack.elementAt(top-4)).left;
        int n4right = ((Symbol)stack.elementAt(top-4)).right;
        Object n4 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int n5left = ((Symbol)stack.elementAt(top-2)).left;
        int n5right = ((Symbol)stack.elementAt(top-2)).right;
        Object n5 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int apmleft = ((Symbol)stack.elementAt(top-0)).left;
        int apmright = ((Symbol)stack.elementAt(top-0)).right;
        Object apm = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_YYYY_MM_DD_HH_MM((String)n1, (String) n2, (String) n3, (String) n4, (String) n5, (String) apm);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-10)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 74 is rule 73 with one more symbol after apm, so every offset shifts by one and apm
     * sits at top-1; the trailing symbol only extends the span to top-0.
     */
    Symbol _action_74_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-11)).left;
        int n1right = ((Symbol)stack.elementAt(top-11)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-11)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-9)).left;
        int n2right = ((Symbol)stack.elementAt(top-9)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-9)).value;
        
        int n3left = ((Symbol)stack.elementAt(top-7)).left;
        int n3right = ((Symbol)stack.elementAt(top-7)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-7)).value;
        
        int n4left = ((Symbol)stack.elementAt(top-5)).left;
        int n4right = ((Symbol)stack.elementAt(top-5)).right;
        Object n4 = (Object)((Symbol) stack.elementAt(top-5)).value;
        
        int n5left = ((Symbol)stack.elementAt(top-3)).left;
        int n5right = ((Symbol)stack.elementAt(top-3)).right;
        Object n5 = (Object)((Symbol) stack.elementAt(top-3)).value;
        
        int apmleft = ((Symbol)stack.elementAt(top-1)).left;
        int apmright = ((Symbol)stack.elementAt(top-1)).right;
        Object apm = (Object)((Symbol) stack.elementAt(top-1)).value;
        
        RESULT = parser.create_YYYY_MM_DD_HH_MM((String)n1, (String) n2, (String) n3, (String) n4, (String) n5, (String) apm);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-11)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 75 has the same five-number positions and call as rule 72.
     */
    Symbol _action_75_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-8)).left;
        int n1right = ((Symbol)stack.elementAt(top-8)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-8)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-6)).left;
        int n2right = ((Symbol)stack.elementAt(top-6)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-6)).value;
        
        int n3left = ((Symbol)stack.elementAt(top-4)).left;
        int n3right = ((Symbol)stack.elementAt(top-4)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int n4left = ((Symbol)stack.elementAt(top-2)).left;
        int n4right = ((Symbol)stack.elementAt(top-2)).right;
        Object n4 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n5left = ((Symbol)stack.elementAt(top-0)).left;
        int n5right = ((Symbol)stack.elementAt(top-0)).right;
        Object n5 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_YYYY_MM_DD_HH_MM((String)n1, (String) n2, (String) n3, (String) n4, (String) n5);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-8)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 76 repeats the eleven-symbol apm layout of rule 73.
     */
    Symbol _action_76_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-10)).left;
        int n1right = ((Symbol)stack.elementAt(top-10)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-10)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-8)).left;
        int n2right = ((Symbol)stack.elementAt(top-8)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-8)).value;
        
        int n3left = ((Symbol)stack.elementAt(top-6)).left;
        int n3right = ((Symbol)stack.elementAt(top-6)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-6)).value;
        
        int n4left = ((Symbol)stack.elementAt(top-4)).left;
        int n4right = ((Symbol)stack.elementAt(top-4)).right;
        Object n4 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int n5left = ((Symbol)stack.elementAt(top-2)).left;
        int n5right = ((Symbol)stack.elementAt(top-2)).right;
        Object n5 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int apmleft = ((Symbol)stack.elementAt(top-0)).left;
        int apmright = ((Symbol)stack.elementAt(top-0)).right;
        Object apm = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_YYYY_MM_DD_HH_MM((String)n1, (String) n2, (String) n3, (String) n4, (String) n5, (String) apm);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-10)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 77 repeats the twelve-symbol layout of rule 74, apm at top-1.
     */
    Symbol _action_77_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-11)).left;
        int n1right = ((Symbol)stack.elementAt(top-11)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-11)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-9)).left;
        int n2right = ((Symbol)stack.elementAt(top-9)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-9)).value;
        
        int n3left = ((Symbol)stack.elementAt(top-7)).left;
        int n3right = ((Symbol)stack.elementAt(top-7)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-7)).value;
        
        int n4left = ((Symbol)stack.elementAt(top-5)).left;
        int n4right = ((Symbol)stack.elementAt(top-5)).right;
        Object n4 = (Object)((Symbol) stack.elementAt(top-5)).value;
        
        int n5left = ((Symbol)stack.elementAt(top-3)).left;
        int n5right = ((Symbol)stack.elementAt(top-3)).right;
        Object n5 = (Object)((Symbol) stack.elementAt(top-3)).value;
        
        int apmleft = ((Symbol)stack.elementAt(top-1)).left;
        int apmright = ((Symbol)stack.elementAt(top-1)).right;
        Object apm = (Object)((Symbol) stack.elementAt(top-1)).value;
        
        RESULT = parser.create_YYYY_MM_DD_HH_MM((String)n1, (String) n2, (String) n3, (String) n4, (String) n5, (String) apm);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-11)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 78: eleven symbols with six numbers at even offsets from top-10 to top-0, sent to
     * create_YYYY_MM_DD_HH_MM_SS.
     */
    Symbol _action_78_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-10)).left;
        int n1right = ((Symbol)stack.elementAt(top-10)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-10)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-8)).left;
        int n2right = ((Symbol)stack.elementAt(top-8)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-8)).value;
        
        int n3left = ((Symbol)stack.elementAt(top-6)).left;
        int n3right = ((Symbol)stack.elementAt(top-6)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-6)).value;
        
        int n4left = ((Symbol)stack.elementAt(top-4)).left;
        int n4right = ((Symbol)stack.elementAt(top-4)).right;
        Object n4 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int n5left = ((Symbol)stack.elementAt(top-2)).left;
        int n5right = ((Symbol)stack.elementAt(top-2)).right;
        Object n5 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n6left = ((Symbol)stack.elementAt(top-0)).left;
        int n6right = ((Symbol)stack.elementAt(top-0)).right;
        Object n6 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_YYYY_MM_DD_HH_MM_SS((String)n1, (String) n2, (String) n3, (String) n4, (String) n5, (String) n6);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-10)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 79: thirteen symbols, six numbers then apm at top-0, using the seven-argument helper.
     */
    Symbol _action_79_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-12)).left;
        int n1right = ((Symbol)stack.elementAt(top-12)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-12)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-10)).left;
        int n2right = ((Symbol)stack.elementAt(top-10)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-10)).value;
        
        int n3left = ((Symbol)stack.elementAt(top-8)).left;
        int n3right = ((Symbol)stack.elementAt(top-8)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-8)).value;
        
        int n4left = ((Symbol)stack.elementAt(top-6)).left;
        int n4right = ((Symbol)stack.elementAt(top-6)).right;
        Object n4 = (Object)((Symbol) stack.elementAt(top-6)).value;
        
        int n5left = ((Symbol)stack.elementAt(top-4)).left;
        int n5right = ((Symbol)stack.elementAt(top-4)).right;
        Object n5 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int n6left = ((Symbol)stack.elementAt(top-2)).left;
        int n6right = ((Symbol)stack.elementAt(top-2)).right;
        Object n6 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int apmleft = ((Symbol)stack.elementAt(top-0)).left;
        int apmright = ((Symbol)stack.elementAt(top-0)).right;
        Object apm = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_YYYY_MM_DD_HH_MM_SS((String)n1, (String) n2, (String) n3, (String) n4, (String) n5, (String) n6, (String) apm);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-12)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 80: fourteen symbols with apm at top-1 and one trailing symbol; the span starts at
     * top-13.
     */
    Symbol _action_80_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-13)).left;
        int n1right = ((Symbol)stack.elementAt(top-13)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-13)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-11)).left;
        int n2right = ((Symbol)stack.elementAt(top-11)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-11)).value;
        
        int n3left = ((Symbol)stack.elementAt(top-9)).left;
        int n3right = ((Symbol)stack.elementAt(top-9)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-9)).value;
        
        int n4left = ((Symbol)stack.elementAt(top-7)).left;
        int n4right = ((Symbol)stack.elementAt(top-7)).right;
        Object n4 = (Object)((Symbol) stack.elementAt(top-7)).value;
        
        int n5left = ((Symbol)stack.elementAt(top-5)).left;
        int n5right = ((Symbol)stack.elementAt(top-5)).right;
        Object n5 = (Object)((Symbol) stack.elementAt(top-5)).value;
        
        int n6left = ((Symbol)stack.elementAt(top-3)).left;
        int n6right = ((Symbol)stack.elementAt(top-3)).right;
        Object n6 = (Object)((Symbol) stack.elementAt(top-3)).value;
        
        int apmleft = ((Symbol)stack.elementAt(top-1)).left;
        int apmright = ((Symbol)stack.elementAt(top-1)).right;
        Object apm = (Object)((Symbol) stack.elementAt(top-1)).value;
        
        RESULT = parser.create_YYYY_MM_DD_HH_MM_SS((String)n1, (String) n2, (String) n3, (String) n4, (String) n5, (String) n6, (String) apm);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-13)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 81 has the same six-number layout and call as rule 78.
     */
    Symbol _action_81_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-10)).left;
        int n1right = ((Symbol)stack.elementAt(top-10)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-10)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-8)).left;
        int n2right = ((Symbol)stack.elementAt(top-8)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-8)).value;
        
        int n3left = ((Symbol)stack.elementAt(top-6)).left;
        int n3right = ((Symbol)stack.elementAt(top-6)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-6)).value;
        
        int n4left = ((Symbol)stack.elementAt(top-4)).left;
        int n4right = ((Symbol)stack.elementAt(top-4)).right;
        Object n4 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int n5left = ((Symbol)stack.elementAt(top-2)).left;
        int n5right = ((Symbol)stack.elementAt(top-2)).right;
        Object n5 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n6left = ((Symbol)stack.elementAt(top-0)).left;
        int n6right = ((Symbol)stack.elementAt(top-0)).right;
        Object n6 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_YYYY_MM_DD_HH_MM_SS((String)n1, (String) n2, (String) n3, (String) n4, (String) n5, (String) n6);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-10)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 82 has the same thirteen-symbol layout as rule 79.
     */
    Symbol _action_82_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-12)).left;
        int n1right = ((Symbol)stack.elementAt(top-12)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-12)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-10)).left;
        int n2right = ((Symbol)stack.elementAt(top-10)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-10)).value;
        
        int n3left = ((Symbol)stack.elementAt(top-8)).left;
        int n3right = ((Symbol)stack.elementAt(top-8)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-8)).value;
        
        int n4left = ((Symbol)stack.elementAt(top-6)).left;
        int n4right = ((Symbol)stack.elementAt(top-6)).right;
        Object n4 = (Object)((Symbol) stack.elementAt(top-6)).value;
        
        int n5left = ((Symbol)stack.elementAt(top-4)).left;
        int n5right = ((Symbol)stack.elementAt(top-4)).right;
        Object n5 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int n6left = ((Symbol)stack.elementAt(top-2)).left;
        int n6right = ((Symbol)stack.elementAt(top-2)).right;
        Object n6 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int apmleft = ((Symbol)stack.elementAt(top-0)).left;
        int apmright = ((Symbol)stack.elementAt(top-0)).right;
        Object apm = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_YYYY_MM_DD_HH_MM_SS((String)n1, (String) n2, (String) n3, (String) n4, (String) n5, (String) n6, (String) apm);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-12)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 83 has the same fourteen-symbol layout as rule 80.
     */
    Symbol _action_83_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-13)).left;
        int n1right = ((Symbol)stack.elementAt(top-13)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-13)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-11)).left;
        int n2right = ((Symbol)stack.elementAt(top-11)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-11)).value;
        
        int n3left = ((Symbol)stack.elementAt(top-9)).left;
        int n3right = ((Symbol)stack.elementAt(top-9)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-9)).value;
        
        int n4left = ((Symbol)stack.elementAt(top-7)).left;
        int n4right = ((Symbol)stack.elementAt(top-7)).right;
        Object n4 = (Object)((Symbol) stack.elementAt(top-7)).value;
        
        int n5left = ((Symbol)stack.elementAt(top-5)).left;
        int n5right = ((Symbol)stack.elementAt(top-5)).right;
        Object n5 = (Object)((Symbol) stack.elementAt(top-5)).value;
        
        int n6left = ((Symbol)stack.elementAt(top-3)).left;
        int n6right = ((Symbol)stack.elementAt(top-3)).right;
        Object n6 = (Object)((Symbol) stack.elementAt(top-3)).value;
        
        int apmleft = ((Symbol)stack.elementAt(top-1)).left;
        int apmright = ((Symbol)stack.elementAt(top-1)).right;
        Object apm = (Object)((Symbol) stack.elementAt(top-1)).value;
        
        RESULT = parser.create_YYYY_MM_DD_HH_MM_SS((String)n1, (String) n2, (String) n3, (String) n4, (String) n5, (String) n6, (String) apm);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-13)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 84: month at top-8, n1 at top-6, n2 at top-4, h at top-2 and m at top-0;
     * create_MONTH_DAY_YEAR_HH_MM gets them in that order, and the separators between them are
     * skipped.
     */
    Symbol _action_84_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monthleft = ((Symbol)stack.elementAt(top-8)).left;
        int monthright = ((Symbol)stack.elementAt(top-8)).right;
        Object month = (Object)((Symbol) stack.elementAt(top-8)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-6)).left;
        int n1right = ((Symbol)stack.elementAt(top-6)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-6)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-4)).left;
        int n2right = ((Symbol)stack.elementAt(top-4)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int hleft = ((Symbol)stack.elementAt(top-2)).left;
        int hright = ((Symbol)stack.elementAt(top-2)).right;
        Object h = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int mleft = ((Symbol)stack.elementAt(top-0)).left;
        int mright = ((Symbol)stack.elementAt(top-0)).right;
        Object m = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_MONTH_DAY_YEAR_HH_MM((String)month, (String) n1, (String) n2, (String) h, (String) m);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-8)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 85 is rule 84 followed by apm, eleven symbols in all; month at top-10 and apm at top-0
     * feed the six-argument overload.
     */
    Symbol _action_85_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monthleft = ((Symbol)stack.elementAt(top-10)).left;
        int monthright = ((Symbol)stack.elementAt(top-10)).right;
        Object month = (Object)((Symbol) stack.elementAt(top-10)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-8)).left;
        int n1right = ((Symbol)stack.elementAt(top-8)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-8)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-6)).left;
        int n2right = ((Symbol)stack.elementAt(top-6)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-6)).value;
        
        int hleft = ((Symbol)stack.elementAt(top-4)).left;
        int hright = ((Symbol)stack.elementAt(top-4)).right;
        Object h = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int mleft = ((Symbol)stack.elementAt(top-2)).left;
        int mright = ((Symbol)stack.elementAt(top-2)).right;
        Object m = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int apmleft = ((Symbol)stack.elementAt(top-0)).left;
        int apmright = ((Symbol)stack.elementAt(top-0)).right;
        Object apm = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_MONTH_DAY_YEAR_HH_MM((String)month, (String) n1, (String) n2, (String) h, (String) m, (String) apm);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-10)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 86: twelve symbols, apm at top-1 followed by one more symbol that only extends the
     * span.
     */
    Symbol _action_86_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monthleft = ((Symbol)stack.elementAt(top-11)).left;
        int monthright = ((Symbol)stack.elementAt(top-11)).right;
        Object month = (Object)((Symbol) stack.elementAt(top-11)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-9)).left;
        int n1right = ((Symbol)stack.elementAt(top-9)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-9)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-7)).left;
        int n2right = ((Symbol)stack.elementAt(top-7)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-7)).value;
        
        int hleft = ((Symbol)stack.elementAt(top-5)).left;
        int hright = ((Symbol)stack.elementAt(top-5)).right;
        Object h = (Object)((Symbol) stack.elementAt(top-5)).value;
        
        int mleft = ((Symbol)stack.elementAt(top-3)).left;
        int mright = ((Symbol)stack.elementAt(top-3)).right;
        Object m = (Object)((Symbol) stack.elementAt(top-3)).value;
        
        int apmleft = ((Symbol)stack.elementAt(top-1)).left;
        int apmright = ((Symbol)stack.elementAt(top-1)).right;
        Object apm = (Object)((Symbol) stack.elementAt(top-1)).value;
        
        RESULT = parser.create_MONTH_DAY_YEAR_HH_MM((String)month, (String) n1, (String) n2, (String) h, (String) m, (String) apm);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-11)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 87: eight symbols with n1 directly after the month at top-7 and top-6; otherwise like
     * rule 84.
     */
    Symbol _action_87_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monthleft = ((Symbol)stack.elementAt(top-7)).left;
        int monthright = ((Symbol)stack.elementAt(top-7)).right;
        Object month = (Object)((Symbol) stack.elementAt(top-7)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-6)).left;
        int n1right = ((Symbol)stack.elementAt(top-6)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-6)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-4)).left;
        int n2right = ((Symbol)stack.elementAt(top-4)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int hleft = ((Symbol)stack.elementAt(top-2)).left;
        int hright = ((Symbol)stack.elementAt(top-2)).right;
        Object h = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int mleft = ((Symbol)stack.elementAt(top-0)).left;
        int mright = ((Symbol)stack.elementAt(top-0)).right;
        Object m = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_MONTH_DAY_YEAR_HH_MM((String)month, (String) n1, (String) n2, (String) h, (String) m);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-7)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 88 adds apm at top-0 to the layout of rule 87.
     */
    Symbol _action_88_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monthleft = ((Symbol)stack.elementAt(top-9)).left;
        int monthright = ((Symbol)stack.elementAt(top-9)).right;
        Object month = (Object)((Symbol) stack.elementAt(top-9)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-8)).left;
        int n1right = ((Symbol)stack.elementAt(top-8)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-8)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-6)).left;
        int n2right = ((Symbol)stack.elementAt(top-6)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-6)).value;
        
        int hleft = ((Symbol)stack.elementAt(top-4)).left;
        int hright = ((Symbol)stack.elementAt(top-4)).right;
        Object h = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int mleft = ((Symbol)stack.elementAt(top-2)).left;
        int mright = ((Symbol)stack.elementAt(top-2)).right;
        Object m = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int apmleft = ((Symbol)stack.elementAt(top-0)).left;
        int apmright = ((Symbol)stack.elementAt(top-0)).right;
        Object apm = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_MONTH_DAY_YEAR_HH_MM((String)month, (String) n1, (String) n2, (String) h, (String) m, (String) apm);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-9)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 89 is rule 88 with an extra trailing symbol, apm now at top-1.
     */
    Symbol _action_89_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monthleft = ((Symbol)stack.elementAt(top-10)).left;
        int monthright = ((Symbol)stack.elementAt(top-10)).right;
        Object month = (Object)((Symbol) stack.elementAt(top-10)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-9)).left;
        int n1right = ((Symbol)stack.elementAt(top-9)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-9)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-7)).left;
        int n2right = ((Symbol)stack.elementAt(top-7)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-7)).value;
        
        int hleft = ((Symbol)stack.elementAt(top-5)).left;
        int hright = ((Symbol)stack.elementAt(top-5)).right;
        Object h = (Object)((Symbol) stack.elementAt(top-5)).value;
        
        int mleft = ((Symbol)stack.elementAt(top-3)).left;
        int mright = ((Symbol)stack.elementAt(top-3)).right;
        Object m = (Object)((Symbol) stack.elementAt(top-3)).value;
        
        int apmleft = ((Symbol)stack.elementAt(top-1)).left;
        int apmright = ((Symbol)stack.elementAt(top-1)).right;
        Object apm = (Object)((Symbol) stack.elementAt(top-1)).value;
        
        RESULT = parser.create_MONTH_DAY_YEAR_HH_MM((String)month, (String) n1, (String) n2, (String) h, (String) m, (String) apm);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-10)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 90: ten symbols with two skipped symbols between month at top-9 and n1 at top-6.
     */
    Symbol _action_90_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monthleft = ((Symbol)stack.elementAt(top-9)).left;
        int monthright = ((Symbol)stack.elementAt(top-9)).right;
        Object month = (Object)((Symbol) stack.elementAt(top-9)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-6)).left;
        int n1right = ((Symbol)stack.elementAt(top-6)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-6)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-4)).left;
        int n2right = ((Symbol)stack.elementAt(top-4)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int hleft = ((Symbol)stack.elementAt(top-2)).left;
        int hright = ((Symbol)stack.elementAt(top-2)).right;
        Object h = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int mleft = ((Symbol)stack.elementAt(top-0)).left;
        int mright = ((Symbol)stack.elementAt(top-0)).right;
        Object m = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_MONTH_DAY_YEAR_HH_MM((String)month, (String) n1, (String) n2, (String) h, (String) m);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-9)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 91 adds apm at top-0 to the layout of rule 90, putting the month at top-11.
     */
    Symbol _action_91_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monthleft = ((Symbol)stack.elementAt(top-11)).left;
        int monthright = ((Symbol)stack.elementAt(top-11)).right;
        Object month = (Object)((Symbol) stack.elementAt(top-11)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-8)).left;
        int n1right = ((Symbol)stack.elementAt(top-8)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-8)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-6)).left;
        int n2right = ((Symbol)stack.elementAt(top-6)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-6)).value;
        
        int hleft = ((Symbol)stack.elementAt(top-4)).left;
        int hright = ((Symbol)stack.elementAt(top-4)).right;
        Object h = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int mleft = ((Symbol)stack.elementAt(top-2)).left;
        int mright = ((Symbol)stack.elementAt(top-2)).right;
        Object m = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int apmleft = ((Symbol)stack.elementAt(top-0)).left;
        int apmright = ((Symbol)stack.elementAt(top-0)).right;
        Object apm = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_MONTH_DAY_YEAR_HH_MM((String)month, (String) n1, (String) n2, (String) h, (String) m, (String) apm);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-11)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 92: thirteen symbols, month at top-12 and apm at top-1 followed by one trailing symbol.
     */
    Symbol _action_92_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monthleft = ((Symbol)stack.elementAt(top-12)).left;
        int monthright = ((Symbol)stack.elementAt(top-12)).right;
        Object month = (Object)((Symbol) stack.elementAt(top-12)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-9)).left;
        int n1right = ((Symbol)stack.elementAt(top-9)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-9)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-7)).left;
        int n2right = ((Symbol)stack.elementAt(top-7)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-7)).value;
        
        int hleft = ((Symbol)stack.elementAt(top-5)).left;
        int hright = ((Symbol)stack.elementAt(top-5)).right;
        Object h = (Object)((Symbol) stack.elementAt(top-5)).value;
        
        int mleft = ((Symbol)stack.elementAt(top-3)).left;
        int mright = ((Symbol)stack.elementAt(top-3)).right;
        Object m = (Object)((Symbol) stack.elementAt(top-3)).value;
        
        int apmleft = ((Symbol)stack.elementAt(top-1)).left;
        int apmright = ((Symbol)stack.elementAt(top-1)).right;
        Object apm = (Object)((Symbol) stack.elementAt(top-1)).value;
        
        RESULT = parser.create_MONTH_DAY_YEAR_HH_MM((String)month, (String) n1, (String) n2, (String) h, (String) m, (String) apm);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-12)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 93, the mon-token counterpart of rule 84; the mon text goes into the same first slot of
     * create_MONTH_DAY_YEAR_HH_MM.
     */
    Symbol _action_93_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monleft = ((Symbol)stack.elementAt(top-8)).left;
        int monright = ((Symbol)stack.elementAt(top-8)).right;
        Object mon = (Object)((Symbol) stack.elementAt(top-8)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-6)).left;
        int n1right = ((Symbol)stack.elementAt(top-6)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-6)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-4)).left;
        int n2right = ((Symbol)stack.elementAt(top-4)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int hleft = ((Symbol)stack.elementAt(top-2)).left;
        int hright = ((Symbol)stack.elementAt(top-2)).right;
        Object h = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int mleft = ((Symbol)stack.elementAt(top-0)).left;
        int mright = ((Symbol)stack.elementAt(top-0)).right;
        Object m = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_MONTH_DAY_YEAR_HH_MM((String)mon, (String) n1, (String) n2, (String) h, (String) m);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-8)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 94, the mon-token counterpart of rule 85, apm at top-0.
     */
    Symbol _action_94_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monleft = ((Symbol)stack.elementAt(top-10)).left;
        int monright = ((Symbol)stack.elementAt(top-10)).right;
        Object mon = (Object)((Symbol) stack.elementAt(top-10)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-8)).left;
        int n1right = ((Symbol)stack.elementAt(top-8)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-8)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-6)).left;
        int n2right = ((Symbol)stack.elementAt(top-6)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-6)).value;
        
        int hleft = ((Symbol)stack.elementAt(top-4)).left;
        int hright = ((Symbol)stack.elementAt(top-4)).right;
        Object h = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int mleft = ((Symbol)stack.elementAt(top-2)).left;
        int mright = ((Symbol)stack.elementAt(top-2)).right;
        Object m = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int apmleft = ((Symbol)stack.elementAt(top-0)).left;
        int apmright = ((Symbol)stack.elementAt(top-0)).right;
        Object apm = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_MONTH_DAY_YEAR_HH_MM((String)mon, (String) n1, (String) n2, (String) h, (String) m, (String) apm);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-10)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 95, the mon-token counterpart of rule 86, apm at top-1.
     */
    Symbol _action_95_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monleft = ((Symbol)stack.elementAt(top-11)).left;
        int monright = ((Symbol)stack.elementAt(top-11)).right;
        Object mon = (Object)((Symbol) stack.elementAt(top-11)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-9)).left;
        int n1right = ((Symbol)stack.elementAt(top-9)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-9)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-7)).left;
        int n2right = ((Symbol)stack.elementAt(top-7)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-7)).value;
        
        int hleft = ((Symbol)stack.elementAt(top-5)).left;
        int hright = ((Symbol)stack.elementAt(top-5)).right;
        Object h = (Object)((Symbol) stack.elementAt(top-5)).value;
        
        int mleft = ((Symbol)stack.elementAt(top-3)).left;
        int mright = ((Symbol)stack.elementAt(top-3)).right;
        Object m = (Object)((Symbol) stack.elementAt(top-3)).value;
        
        int apmleft = ((Symbol)stack.elementAt(top-1)).left;
        int apmright = ((Symbol)stack.elementAt(top-1)).right;
        Object apm = (Object)((Symbol) stack.elementAt(top-1)).value;
        
        RESULT = parser.create_MONTH_DAY_YEAR_HH_MM((String)mon, (String) n1, (String) n2, (String) h, (String) m, (String) apm);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-11)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 96, the mon-token counterpart of rule 87, n1 adjacent to mon.
     */
    Symbol _action_96_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monleft = ((Symbol)stack.elementAt(top-7)).left;
        int monright = ((Symbol)stack.elementAt(top-7)).right;
        Object mon = (Object)((Symbol) stack.elementAt(top-7)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-6)).left;
        int n1right = ((Symbol)stack.elementAt(top-6)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-6)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-4)).left;
        int n2right = ((Symbol)stack.elementAt(top-4)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int hleft = ((Symbol)stack.elementAt(top-2)).left;
        int hright = ((Symbol)stack.elementAt(top-2)).right;
        Object h = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int mleft = ((Symbol)stack.elementAt(top-0)).left;
        int mright = ((Symbol)stack.elementAt(top-0)).right;
        Object m = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_MONTH_DAY_YEAR_HH_MM((String)mon, (String) n1, (String) n2, (String) h, (String) m);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-7)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 97, the mon-token counterpart of rule 88.
     */
    Symbol _action_97_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monleft = ((Symbol)stack.elementAt(top-9)).left;
        int monright = ((Symbol)stack.elementAt(top-9)).right;
        Object mon = (Object)((Symbol) stack.elementAt(top-9)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-8)).left;
        int n1right = ((Symbol)stack.elementAt(top-8)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-8)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-6)).left;
        int n2right = ((Symbol)stack.elementAt(top-6)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-6)).value;
        
        int hleft = ((Symbol)stack.elementAt(top-4)).left;
        int hright = ((Symbol)stack.elementAt(top-4)).right;
        Object h = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int mleft = ((Symbol)stack.elementAt(top-2)).left;
        int mright = ((Symbol)stack.elementAt(top-2)).right;
        Object m = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int apmleft = ((Symbol)stack.elementAt(top-0)).left;
        int apmright = ((Symbol)stack.elementAt(top-0)).right;
        Object apm = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_MONTH_DAY_YEAR_HH_MM((String)mon, (String) n1, (String) n2, (String) h, (String) m, (String) apm);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-9)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 98, the mon-token counterpart of rule 89.
     */
    Symbol _action_98_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monleft = ((Symbol)stack.elementAt(top-10)).left;
        int monright = ((Symbol)stack.elementAt(top-10)).right;
        Object mon = (Object)((Symbol) stack.elementAt(top-10)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-9)).left;
        int n1right = ((Symbol)stack.elementAt(top-9)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-9)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-7)).left;
        int n2right = ((Symbol)stack.elementAt(top-7)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-7)).value;
        
        int hleft = ((Symbol)stack.elementAt(top-5)).left;
        int hright = ((Symbol)stack.elementAt(top-5)).right;
        Object h = (Object)((Symbol) stack.elementAt(top-5)).value;
        
        int mleft = ((Symbol)stack.elementAt(top-3)).left;
        int mright = ((Symbol)stack.elementAt(top-3)).right;
        Object m = (Object)((Symbol) stack.elementAt(top-3)).value;
        
        int apmleft = ((Symbol)stack.elementAt(top-1)).left;
        int apmright = ((Symbol)stack.elementAt(top-1)).right;
        Object apm = (Object)((Symbol) stack.elementAt(top-1)).value;
        
        RESULT = parser.create_MONTH_DAY_YEAR_HH_MM((String)mon, (String) n1, (String) n2, (String) h, (String) m, (String) apm);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-10)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 99, the mon-token counterpart of rule 90, two skipped symbols after mon.
     */
    Symbol _action_99_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monleft = ((Symbol)stack.elementAt(top-9)).left;
        int monright = ((Symbol)stack.elementAt(top-9)).right;
        Object mon = (Object)((Symbol) stack.elementAt(top-9)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-6)).left;
        int n1right = ((Symbol)stack.elementAt(top-6)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-6)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-4)).left;
        int n2right = ((Symbol)stack.elementAt(top-4)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int hleft = ((Symbol)stack.elementAt(top-2)).left;
        int hright = ((Symbol)stack.elementAt(top-2)).right;
        Object h = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int mleft = ((Symbol)stack.elementAt(top-0)).left;
        int mright = ((Symbol)stack.elementAt(top-0)).right;
        Object m = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_MONTH_DAY_YEAR_HH_MM((String)mon, (String) n1, (String) n2, (String) h, (String) m);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-9)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 100, the mon-token counterpart of rule 91.
     */
    Symbol _action_100_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monleft = ((Symbol)stack.elementAt(top-11)).left;
        int monright = ((Symbol)stack.elementAt(top-11)).right;
        Object mon = (Object)((Symbol) stack.elementAt(top-11)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-8)).left;
        int n1right = ((Symbol)stack.elementAt(top-8)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-8)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-6)).left;
        int n2right = ((Symbol)stack.elementAt(top-6)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-6)).value;
        
        int hleft = ((Symbol)stack.elementAt(top-4)).left;
        int hright = ((Symbol)stack.elementAt(top-4)).right;
        Object h = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int mleft = ((Symbol)stack.elementAt(top-2)).left;
        int mright = ((Symbol)stack.elementAt(top-2)).right;
        Object m = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int apmleft = ((Symbol)stack.elementAt(top-0)).left;
        int apmright = ((Symbol)stack.elementAt(top-0)).right;
        Object apm = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_MONTH_DAY_YEAR_HH_MM((String)mon, (String) n1, (String) n2, (String) h, (String) m, (String) apm);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-11)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 101, the mon-token counterpart of rule 92, thirteen symbols.
     */
    Symbol _action_101_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monleft = ((Symbol)stack.elementAt(top-12)).left;
        int monright = ((Symbol)stack.elementAt(top-12)).right;
        Object mon = (Object)((Symbol) stack.elementAt(top-12)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-9)).left;
        int n1right = ((Symbol)stack.elementAt(top-9)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-9)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-7)).left;
        int n2right = ((Symbol)stack.elementAt(top-7)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-7)).value;
        
        int hleft = ((Symbol)stack.elementAt(top-5)).left;
        int hright = ((Symbol)stack.elementAt(top-5)).right;
        Object h = (Object)((Symbol) stack.elementAt(top-5)).value;
        
        int mleft = ((Symbol)stack.elementAt(top-3)).left;
        int mright = ((Symbol)stack.elementAt(top-3)).right;
        Object m = (Object)((Symbol) stack.elementAt(top-3)).value;
        
        int apmleft = ((Symbol)stack.elementAt(top-1)).left;
        int apmright = ((Symbol)stack.elementAt(top-1)).right;
        Object apm = (Object)((Symbol) stack.elementAt(top-1)).value;
        
        RESULT = parser.create_MONTH_DAY_YEAR_HH_MM((String)mon, (String) n1, (String) n2, (String) h, (String) m, (String) apm);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-12)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 102: month at top-4, n1 at top-2, n2 at top-0, passed unchanged to
     * create_MONTH_DAY_YEAR.
     */
    Symbol _action_102_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monthleft = ((Symbol)stack.elementAt(top-4)).left;
        int monthright = ((Symbol)stack.elementAt(top-4)).right;
        Object month = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-2)).left;
        int n1right = ((Symbol)stack.elementAt(top-2)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-0)).left;
        int n2right = ((Symbol)stack.elementAt(top-0)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_MONTH_DAY_YEAR((String)month, (String) n1, (String) n2);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 103: seven symbols with month at top-6, s1 at top-5, n1 at top-4, s2 at top-1 and n2 at
     * top-0; only month, n1 and n2 reach the helper.
     */
    Symbol _action_103_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monthleft = ((Symbol)stack.elementAt(top-6)).left;
        int monthright = ((Symbol)stack.elementAt(top-6)).right;
        Object month = (Object)((Symbol) stack.elementAt(top-6)).value;
        
        int s1left = ((Symbol)stack.elementAt(top-5)).left;
        int s1right = ((Symbol)stack.elementAt(top-5)).right;
        Object s1 = (Object)((Symbol) stack.elementAt(top-5)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-4)).left;
        int n1right = ((Symbol)stack.elementAt(top-4)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int s2left = ((Symbol)stack.elementAt(top-1)).left;
        int s2right = ((Symbol)stack.elementAt(top-1)).right;
        Object s2 = (Object)((Symbol) stack.elementAt(top-1)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-0)).left;
        int n2right = ((Symbol)stack.elementAt(top-0)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_MONTH_DAY_YEAR((String)month, (String) n1, (String) n2);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-6)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 104: month and n1 adjacent at top-3 and top-2, n2 at top-0.
     */
    Symbol _action_104_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monthleft = ((Symbol)stack.elementAt(top-3)).left;
        int monthright = ((Symbol)stack.elementAt(top-3)).right;
        Object month = (Object)((Symbol) stack.elementAt(top-3)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-2)).left;
        int n1right = ((Symbol)stack.elementAt(top-2)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-0)).left;
        int n2right = ((Symbol)stack.elementAt(top-0)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_MONTH_DAY_YEAR((String)month, (String) n1, (String) n2);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 105: month at top-5 and n1 right after it at top-4, then three symbols before n2 at
     * top-0. A comma is appended to n1 before the call, so '15' is passed as '15,'.
     */
    Symbol _action_105_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monthleft = ((Symbol)stack.elementAt(top-5)).left;
        int monthright = ((Symbol)stack.elementAt(top-5)).right;
        Object month = (Object)((Symbol) stack.elementAt(top-5)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-4)).left;
        int n1right = ((Symbol)stack.elementAt(top-4)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-0)).left;
        int n2right = ((Symbol)stack.elementAt(top-0)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        String str = (String)n1;
        // n1 that already ends in a comma fails the entry with a no-argument ScannedValue instead
        // of getting a second comma; an empty n1 would make charAt(-1) throw.
        if (str.charAt(str.length()-1) == ',') {
        	RESULT = new ScannedValue();
        } else {
	        str = new StringBuffer(str).append(",").toString();
	        RESULT = parser.create_MONTH_DAY_YEAR((String)month, str , (String) n2);
	    }
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-5)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 106: month at top-5, n1 at top-2, n2 at top-0; n1 is passed as scanned, without the
     * comma step of rule 105.
     */
    Symbol _action_106_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monthleft = ((Symbol)stack.elementAt(top-5)).left;
        int monthright = ((Symbol)stack.elementAt(top-5)).right;
        Object month = (Object)((Symbol) stack.elementAt(top-5)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-2)).left;
        int n1right = ((Symbol)stack.elementAt(top-2)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-0)).left;
        int n2right = ((Symbol)stack.elementAt(top-0)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_MONTH_DAY_YEAR((String)month, (String) n1, (String) n2);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-5)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 107, the mon-token form of rule 102.
     */
    Symbol _action_107_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monleft = ((Symbol)stack.elementAt(top-4)).left;
        int monright = ((Symbol)stack.elementAt(top-4)).right;
        Object mon = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-2)).left;
        int n1right = ((Symbol)stack.elementAt(top-2)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-0)).left;
        int n2right = ((Symbol)stack.elementAt(top-0)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_MONTH_DAY_YEAR((String)mon, (String) n1, (String) n2);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 108, the mon-token form of rule 106.
     */
    Symbol _action_108_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monleft = ((Symbol)stack.elementAt(top-5)).left;
        int monright = ((Symbol)stack.elementAt(top-5)).right;
        Object mon = (Object)((Symbol) stack.elementAt(top-5)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-2)).left;
        int n1right = ((Symbol)stack.elementAt(top-2)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-0)).left;
        int n2right = ((Symbol)stack.elementAt(top-0)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_MONTH_DAY_YEAR((String)mon, (String) n1, (String) n2);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-5)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 109, the mon-token form of rule 103 combined with the comma step of rule 105: n1 at
     * top-4 gets ',' appended unless it already ends in one, in which case the entry fails.
     */
    Symbol _action_109_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monleft = ((Symbol)stack.elementAt(top-6)).left;
        int monright = ((Symbol)stack.elementAt(top-6)).right;
        Object mon = (Object)((Symbol) stack.elementAt(top-6)).value;
        
        int s1left = ((Symbol)stack.elementAt(top-5)).left;
        int s1right = ((Symbol)stack.elementAt(top-5)).right;
        Object s1 = (Object)((Symbol) stack.elementAt(top-5)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-4)).left;
        int n1right = ((Symbol)stack.elementAt(top-4)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int s2left = ((Symbol)stack.elementAt(top-1)).left;
        int s2right = ((Symbol)stack.elementAt(top-1)).right;
        Object s2 = (Object)((Symbol) stack.elementAt(top-1)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-0)).left;
        int n2right = ((Symbol)stack.elementAt(top-0)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        String str = (String)n1;
        if (str.charAt(str.length()-1) == ',') {
        	RESULT = new ScannedValue();
        } else {
	        str = new StringBuffer(str).append(",").toString();
	        RESULT = parser.create_MONTH_DAY_YEAR((String)mon, str , (String) n2);
	    }
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-6)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 110, the mon-token form of rule 104.
     */
    Symbol _action_110_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monleft = ((Symbol)stack.elementAt(top-3)).left;
        int monright = ((Symbol)stack.elementAt(top-3)).right;
        Object mon = (Object)((Symbol) stack.elementAt(top-3)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-2)).left;
        int n1right = ((Symbol)stack.elementAt(top-2)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-0)).left;
        int n2right = ((Symbol)stack.elementAt(top-0)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        RESULT = parser.create_MONTH_DAY_YEAR((String)mon, (String) n1, (String) n2);
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 111, the mon-token form of rule 105, with the same comma append and refusal.
     */
    Symbol _action_111_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int monleft = ((Symbol)stack.elementAt(top-5)).left;
        int monright = ((Symbol)stack.elementAt(top-5)).right;
        Object mon = (Object)((Symbol) stack.elementAt(top-5)).value;
        
        int n1left = ((Symbol)stack.elementAt(top-4)).left;
        int n1right = ((Symbol)stack.elementAt(top-4)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-0)).left;
        int n2right = ((Symbol)stack.elementAt(top-0)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        String str = (String)n1;
        if (str.charAt(str.length()-1) == ',') {
        	RESULT = new ScannedValue();
        } else {
	        str = new StringBuffer(str).append(",").toString();
	        RESULT = parser.create_MONTH_DAY_YEAR((String)mon, str , (String) n2);
	    }
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-5)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 112: three numbers each followed by a marker token, n1 y n2 m n3 d, from top-5 to
     * top-0. If isIntType rejects any number the entry fails; otherwise an SDate is built from the
     * three ints in source order and wrapped in a JDate of type 4.
     */
    Symbol _action_112_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-5)).left;
        int n1right = ((Symbol)stack.elementAt(top-5)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-5)).value;
        
        int yleft = ((Symbol)stack.elementAt(top-4)).left;
        int yright = ((Symbol)stack.elementAt(top-4)).right;
        Object y = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-3)).left;
        int n2right = ((Symbol)stack.elementAt(top-3)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-3)).value;
        
        int mleft = ((Symbol)stack.elementAt(top-2)).left;
        int mright = ((Symbol)stack.elementAt(top-2)).right;
        Object m = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n3left = ((Symbol)stack.elementAt(top-1)).left;
        int n3right = ((Symbol)stack.elementAt(top-1)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-1)).value;
        
        int dleft = ((Symbol)stack.elementAt(top-0)).left;
        int dright = ((Symbol)stack.elementAt(top-0)).right;
        Object d = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        
        if (!parser.isIntType((String)n1) || !parser.isIntType((String)n2)
        		|| !parser.isIntType((String)n3)){
        	RESULT = new ScannedValue();
        } else {
	        int num1 = parser.toInt((String)n1);
	        int num2 = parser.toInt((String)n2);
	        int num3 = parser.toInt((String)n3);        
	        // The format places the yy, mm and dd fields with a quoted literal after each, written
	        // as Unicode escapes in the source.
	        String fm = "yy\"\ub144\" mm\"\uc6d4\" dd\"\uc77c\"" ;
	        
	        SDate sd = new SDate(num1, num2, num3);
	        Value v = new JDate(sd);
	        // Entered text is SDate's own string; n1 '7', n2 '8' and n3 '9' build SDate(7, 8, 9).
	        RESULT = new ScannedValue((byte) 4, fm, v, sd.toString());
	    }
        
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-5)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 113: n1 hh n2 mm n3 ss, three numbers each followed by a marker, from top-5 to top-0,
     * building a time of day.
     */
    Symbol _action_113_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-5)).left;
        int n1right = ((Symbol)stack.elementAt(top-5)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-5)).value;
        
        int hhleft = ((Symbol)stack.elementAt(top-4)).left;
        int hhright = ((Symbol)stack.elementAt(top-4)).right;
        Object hh = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-3)).left;
        int n2right = ((Symbol)stack.elementAt(top-3)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-3)).value;
        
        int mmleft = ((Symbol)stack.elementAt(top-2)).left;
        int mmright = ((Symbol)stack.elementAt(top-2)).right;
        Object mm = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n3left = ((Symbol)stack.elementAt(top-1)).left;
        int n3right = ((Symbol)stack.elementAt(top-1)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-1)).value;
        
        int ssleft = ((Symbol)stack.elementAt(top-0)).left;
        int ssright = ((Symbol)stack.elementAt(top-0)).right;
        Object ss = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        int index;
        // Fails on a dot in n2 or n3, on any part isIntType refuses, or on any part of three or
        // more characters, so '100' hours never reaches the range check.
        if (((index = ((String)n2).indexOf('.')) >= 0) || ((index = ((String)n3).indexOf('.')) >= 0)
        		|| !parser.isIntType((String)n1) || !parser.isIntType((String)n2)
        		|| !parser.isIntType((String)n3) || ((String)n1).length() >= 3
        		|| ((String)n2).length() >= 3 || ((String)n3).length() >= 3){
        	RESULT = new ScannedValue();
        } else {
	        int num1 = parser.toInt((String)n1);
	        int num2 = parser.toInt((String)n2);
	        int num3 = parser.toInt((String)n3);        
	        // Upper bounds are 23 hours and 59 minutes and seconds: 9, 30, 15 builds STime(9, 30,
	        // 15), while 24 hours fails.
	        if (num1 >= 24 || num2 >= 60 || num3 >= 60) {
	        	RESULT = new ScannedValue();
	        } else {
		        STime st = new STime(num1, num2, num3);
		        JDate jd = new JDate(st);
		        // The format shows hours, minutes and seconds, each followed by a quoted literal.
		        String fm = "H\"\uc2dc\" M\"\ubd84\" S\"\ucd08\"";
		        RESULT = new ScannedValue((byte) 4, fm, jd, st.toString());
	        }
	    }
                
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-5)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 114, the two-part version of rule 113: n1 hh n2 mm from top-3 to top-0, with the same
     * dot, isIntType and length checks on two parts.
     */
    Symbol _action_114_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-3)).left;
        int n1right = ((Symbol)stack.elementAt(top-3)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-3)).value;
        
        int hhleft = ((Symbol)stack.elementAt(top-2)).left;
        int hhright = ((Symbol)stack.elementAt(top-2)).right;
        Object hh = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-1)).left;
        int n2right = ((Symbol)stack.elementAt(top-1)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-1)).value;
        
        int mmleft = ((Symbol)stack.elementAt(top-0)).left;
        int mmright = ((Symbol)stack.elementAt(top-0)).right;
        Object mm = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        int index;
        if (((index = ((String)n2).indexOf('.')) >= 0) || 
        		!parser.isIntType((String)n1) || !parser.isIntType((String)n2)
        		|| ((String)n1).length() >= 3 || ((String)n2).length() >= 3){
        	RESULT = new ScannedValue();
        } else {
	        int num1 = parser.toInt((String)n1);
	        int num2 = parser.toInt((String)n2);
	        // Upper bounds 23 and 59: 7 and 45 give STime(7, 45) with an hours-and-minutes format.
	        if (num1 >= 24 || num2 >= 60) {
	        	RESULT = new ScannedValue();
	        } else {
		        STime st = new STime(num1, num2);
		        JDate jd = new JDate(st);
		        String fm = "H\"\uc2dc\" M\"\ubd84\"";
		        RESULT = new ScannedValue((byte) 4, fm, jd, st.toString());
	        }
	    }
        
        Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
        return result;
    }

    /**
     * Rule 115: two numbers around a separator, read either as minutes and seconds with a decimal
     * fraction or as hours and minutes. Whether n2 contains a dot chooses the branch.
     */
    Symbol _action_115_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-2)).left;
        int n1right = ((Symbol)stack.elementAt(top-2)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-0)).left;
        int n2right = ((Symbol)stack.elementAt(top-0)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        int index;
        // With a dot, n2 is split: '30.5' becomes n2 '30' and n3 '5'.
        if ((index = ((String)n2).indexOf('.')) >= 0) {
        	String n3 = ((String)n2).substring(index+1, ((String)n2).length());
        	n2 = ((String)n2).substring(0,index);
	        // Besides the isIntType checks, parts of three or more characters that start with '0'
	        // are refused: '07' is accepted, '007' is not.
	        if (!parser.isIntType((String)n1) || !parser.isIntType((String)n2)
    	    		|| !parser.isIntType(n3)){
    	    	RESULT = new ScannedValue();
			} else if ((((String)n1).length() < 3 || ((String)n1).charAt(0) != '0')
			 && (((String)n2).length() < 3 || ((String)n2).charAt(0) != '0')) {
		        int num1 = parser.toInt((String)n1);        	
	        	double num2 = parser.toDouble((String)n2);
	        	double num3 = parser.toDouble(n3);
	        	// The fraction is scaled by its digit count: '5' gives 0.5 and '25' gives 0.25,
	        	// which is then added to the seconds.
	        	num3 = num3/(Math.pow(10,n3.length()));
	        	num2 += num3;
	        	// Only when both parts are 60 or more does the entry fail; a single overflowing
	        	// part is carried instead.
	        	if (num1 >= 60 && num2 >= 60) {
		        	RESULT = new ScannedValue();        	
		        } else {
		    		// Carries whole minutes out of the seconds, then splits hours out of the
		    		// minutes by integer division: 75 and 30.5 give K 1.0, num1 15 and num2 30.5,
		    		// so STime(1.0, 15, 30.5). The compound -= narrows back to int.
		    		int k = (int)(num2/60);
		    		num1 += k;
		    		num2 -= k*60;
		    		double K = (double)(num1/60);
		    		num1 -= K*60;
		    		STime st = new STime(K, num1, num2);
		    		JDate jd = new JDate(st);
		    		String fm = "mm:ss.0";
		    		RESULT = new ScannedValue((byte) 4, fm, jd, st.toString());
		        }
	        } else RESULT = new ScannedValue();
        } else {
	        // Without a dot both texts must be integer-like, and the leading-zero rule is applied
	        // to n2 only.
	        if (!parser.isIntType((String)n1) || !parser.isIntType((String)n2)) {
	        	RESULT = new ScannedValue();        	
	        } else if (((String)n2).length() < 3 || ((String)n2).charAt(0) != '0') {
		        int num1 = parser.toInt((String)n1);        
		        int num2 = parser.toInt((String)n2);        
		        // Hours below 0 or above 9999 fail.
		        if (num1 < 0 || num1 > 9999) {
		        	RESULT = new ScannedValue();        	
		        } else if (num1 >= 24) {
		        	if (num2 < 60) {
		        		STime st = new STime(num1, num2);
		        		JDate jd = new JDate(st);
		        		String fm = "h:mm:ss";
		        		RESULT = new ScannedValue((byte) 4, fm, jd, st.toString());
		        	} else {
		        		RESULT = new ScannedValue();
	    	    	}
		        } else if (num2 < 60) {
					// Hours from 0 to 23 with minutes under 60 give a clock time: 9 and 5 build
					// STime(9, 5) with format h:mm.
					STime st = new STime(num1, num2);
					JDate jd = new JDate(st);
					String fm = "h:mm";
					RESULT = new ScannedValue((byte) 4, fm, jd, st.toString());
				} else if (60 <= num2 && num2 <= 9999) {
						// Minutes from 60 to 9999 turn the entry into a day fraction: 1 and 90
						// give (1 + 90/60) / 24 = 2.5 / 24, about 0.104, stored as a GENERAL
						// number of type 1.
						double num = (num1+(double)num2/60.)/(double)24.;
						JNumber jn = new JNumber(num);
						String fm = "GENERAL";
			        	RESULT = new ScannedValue((byte) 1, fm, jn, jn.toString());
				} else { // num2 > 9999
		        	RESULT = new ScannedValue();
		        }				
	    	} else {
	    		RESULT = new ScannedValue();
	    	}
	    }
       	Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
		return result;
    }

    /**
     * Rule 116: hours n1 at top-4, minutes n2 at top-2 and the apm token at top-0, building a
     * 12-hour time.
     */
    Symbol _action_116_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;

        int n1left = ((Symbol)stack.elementAt(top-4)).left;
        int n1right = ((Symbol)stack.elementAt(top-4)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-2)).left;
        int n2right = ((Symbol)stack.elementAt(top-2)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-2)).value;
		
		int apmleft = ((Symbol)stack.elementAt(top-0)).left;
        int apmright = ((Symbol)stack.elementAt(top-0)).right;
        Object apm = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        // Because && binds tighter than ||, the test reads: either part not integer-like, or
        // either part three or more characters long with a leading '0'.
        if (!parser.isIntType((String)n1) || !parser.isIntType((String)n2) || ((String)n1).length() >= 3 && ((String)n1).charAt(0) == '0'
		 || ((String)n2).length() >= 3 && ((String)n2).charAt(0) == '0') {
        	RESULT = new ScannedValue();
	    } else {
	    	int num1 = parser.toInt((String)n1);        
		    int num2 = parser.toInt((String)n2);
		    // Hours above 12 or minutes of 60 or more fail; hours of 0 are not refused here.
		    if (num1 > 12 || num2 >= 60) {
		    	RESULT = new ScannedValue();
	        } else {
	        	// The single letters 'a' and 'p' in either case become AM and PM; any other apm
	        	// text is passed to STime as typed.
	        	if (((String)apm).toLowerCase().equals("a"))
	        		apm = "AM";
	        	else if (((String)apm).toLowerCase().equals("p"))
	        		apm = "PM";
	        	STime st = new STime(num1, num2, (String)apm);
				JDate jd = new JDate(st);
				String fm = "h:mm AM/PM";
				RESULT = new ScannedValue((byte) 4, fm, jd, st.toString());
			}
		}
       	Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
		return result;        	
    }

    /**
     * Rule 117: three parts, hours n1 at top-4, minutes n2 at top-2 and seconds n3 at top-0, with
     * overflow carrying and an optional decimal in the minutes or seconds.
     */
    Symbol _action_117_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-4)).left;
        int n1right = ((Symbol)stack.elementAt(top-4)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-2)).left;
        int n2right = ((Symbol)stack.elementAt(top-2)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n3left = ((Symbol)stack.elementAt(top-0)).left;
        int n3right = ((Symbol)stack.elementAt(top-0)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-0)).value;
        
        // The texts are converted first and checked through flags afterwards, so the numbers exist
        // even for entries that end up refused.
        int num1 = parser.toInt((String)n1);
        double num2 = parser.toDouble((String)n2);
        double num3 = parser.toDouble((String)n3);
        boolean isOverH = false;
        boolean isOverM = false;
        boolean isOverS = false;
        boolean hHasDot = false;
        boolean mHasDot = false;
        boolean sHasDot = false;
        
        // integer parts, used for the leading-zero check
        String n1Int;
        // A dot in the hours text is recorded and later fails the entry; the part before the dot
        // is kept for the leading-zero test.
        if (((String)n1).indexOf('.') >= 0) {
        	hHasDot = true;
        	n1Int = ((String)n1).substring(0, ((String)n1).indexOf('.'));
        } else
        	n1Int = (String)n1;
        String n2Int;
        if (((String)n2).indexOf('.') >= 0) {
        	mHasDot = true;
        	n2Int = ((String)n2).substring(0, ((String)n2).indexOf('.'));
        } else
        	n2Int = (String)n2;
        String n3Int;
        if (((String)n3).indexOf('.') >= 0) {
        	sHasDot = true;
        	n3Int = ((String)n3).substring(0, ((String)n3).indexOf('.'));
        } else
        	n3Int = (String)n3;
        
        // Each flag marks a part at or above its usual limit: 24 hours, 60 minutes, 60 seconds.
        if (num1 >= 24)
        	isOverH = true;
        if (num2 >= 60)
        	isOverM = true;
        if (num3 >= 60)
        	isOverS = true;
        
        // Accepts only if the hours text has no dot, at most one of minutes and seconds has a dot,
        // hours over 23 come with minutes and seconds in range, at most one of minutes and seconds
        // overflows, no part exceeds 9999, and no integer part of three or more characters starts
        // with '0'.
        if (!hHasDot && (!mHasDot || !sHasDot) && (!isOverH || !isOverM && !isOverS)
        		&& (!isOverM || !isOverS) && num1 <= 9999 && !(num2 > 9999.) && !(num3 > 9999.)
        		&& (n1Int.length() < 3 || n1Int.charAt(0) != '0')
        		&& (n2Int.length() < 3 || n2Int.charAt(0) != '0')
        		&& (n3Int.length() < 3 || n3Int.charAt(0) != '0')) {
        	// Seconds overflow carries into minutes and then into hours: 1, 2, 75 becomes 1, 3,
        	// 15.
        	if (isOverS) {
        		int t = (int)(num3/60);
        		num3 %= 60;
        		num2 += t;
        		t = (int)(num2/60);
        		num2 %= 60;
        		num1 += t;
        	}
        	// Minutes overflow carries into hours: 1, 75, 0 becomes 2, 15, 0. The acceptance test
        	// keeps this block and the seconds block from both running.
        	if (isOverM) {
        		int t = (int)(num2/60);
        		num2 %= 60;
        		num1 += t;
        	}
        	// With a dot in the minutes text, n2 and n3 are rebuilt from that text and all three
        	// numbers are reread, replacing any carry made above; the seconds carry is then redone
        	// on the reread values.
        	if (mHasDot) {
        		n3 = ((String)n2).substring(((String)n2).indexOf('.')+1);
        		n3 = new StringBuffer().append(n3).append(".").append(n3).toString();
        		n2 = ((String)n2).substring(0,((String)n2).indexOf('.'));
        		
        		num1 = parser.toInt((String)n1);
        		num2 = parser.toDouble((String)n2);
        		num3 = parser.toDouble((String)n3);
        		if (num3 >= 60.) {
        			num2 += (int)(num3/60);
        			num3 %= 60;
        			if (num2 >= 60.) {
        				num1 += (int)(num2/60);
        				num2 %= 60;
        			}
        		}
        		// The minutes are cast to int here, and the format shows minutes, seconds and a
        		// tenths digit.
        		STime st = new STime(num1, (int)num2, num3);
        		JDate jd = new JDate(st);
        		String fm = "mm:ss.0";
        		RESULT = new ScannedValue((byte) 4, fm, jd, st.toString());
        	} else if (!isOverH && (!isOverM && isOverS || isOverM && !isOverS)) {
        		double num = (num1 + num2/60. + num3/3600.)/24.;
        		JNumber jn = new JNumber(num);
        		String fm = "GENERAL";
        		RESULT = new ScannedValue((byte) 1, fm, jn, jn.toString());
        	} else {
        		// The remaining cases are in-range times or hours of 24 and more: 30, 10, 5 builds
        		// STime(30, 10, 5) with h:mm:ss, while a dotted seconds text picks mm:ss.0.
        		STime st = new STime(num1, num2, num3);
        		JDate jd = new JDate(st);
        		String fm;
        		if (parser.isIntType((String)n3))
        			fm = "h:mm:ss";
        		else
        			fm = "mm:ss.0";
        		RESULT = new ScannedValue((byte) 4, fm, jd, st.toString());
        	}
        } else RESULT = new ScannedValue();
		Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
		return result;
    }

    /**
     * Rule 118: hours at top-6, minutes at top-4, seconds at top-2 and apm at top-0, building a
     * 12-hour time with seconds.
     */
    Symbol _action_118_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-6)).left;
        int n1right = ((Symbol)stack.elementAt(top-6)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-6)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-4)).left;
        int n2right = ((Symbol)stack.elementAt(top-4)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int n3left = ((Symbol)stack.elementAt(top-2)).left;
        int n3right = ((Symbol)stack.elementAt(top-2)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int apmleft = ((Symbol)stack.elementAt(top-0)).left;
        int apmright = ((Symbol)stack.elementAt(top-0)).right;
        Object apm = (Object)((Symbol) stack.elementAt(top-0)).value;
        

        if (!parser.isIntType((String)n1)) {
	        RESULT = new ScannedValue();
        } else {
			int num1 = parser.toInt((String)n1);
        	double num2 = parser.toDouble((String)n2);
        	double num3 = parser.toDouble((String)n3);
			
        	// Nothing is carried here: hours above 12, minutes or seconds of 60 or more, or a part
        	// of three or more characters starting with '0' fail the entry.
        	if (num1 > 12 || num2 >= 60 || num3 >= 60
    				|| (((String)n1).length() >= 3 && ((String)n1).charAt(0) == '0')
		 			|| (((String)n2).length() >= 3 && ((String)n2).charAt(0) == '0')
		 			|| (((String)n3).length() >= 3 && ((String)n3).charAt(0) == '0')) {
	        	RESULT = new ScannedValue();
			} else {
				// Only the single letters 'a' and 'p', in either case, are widened to AM and PM.
				if (((String)apm).toLowerCase().equals("a"))
					apm = "AM";
				else if (((String)apm).toLowerCase().equals("p"))
					apm = "PM";
				
				// A minutes text that is not integer-like is split at its dot and the numbers are
				// reread from the rebuilt strings; a reread seconds value of 60 or more then
				// fails.
				if (!parser.isIntType((String)n2)) {
	        		n3 = ((String)n2).substring(((String)n2).indexOf('.')+1);
	        		n3 = new StringBuffer().append(n3).append(".").append(n3).toString();
	        		n2 = ((String)n2).substring(0,((String)n2).indexOf('.'));
		        
		       		num1 = parser.toInt((String)n1);
            		num2 = parser.toDouble((String)n2);
            		num3 = parser.toDouble((String)n3);
            		
            		if (num3 >= 60.) {
            			RESULT = new ScannedValue();
            	    } else {
						STime st = new STime(num1, (int)num2, num3, (String)apm);
						JDate jd = new JDate(st);
						String fm = "mm:ss.0";
						RESULT = new ScannedValue((byte) 4, fm, jd, st.toString());
					}
				}
				else {
					// Integer minutes go straight to STime with the apm text; h:mm:ss AM/PM is
					// used when the seconds text is integer-like, otherwise mm:ss.0.
					STime st = new STime(num1, (int)num2, num3, (String)apm);
					JDate jd = new JDate(st);
					String fm;
					if (parser.isIntType((String)n3))
						fm = "h:mm:ss AM/PM";
					else
						fm = "mm:ss.0";
					RESULT = new ScannedValue((byte) 4, fm, jd, st.toString());
				} 
	        }
		}
		Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-6)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
		return result;
    }

    /**
     * Rule 119: three integer parts where the third is a decimal fraction of the second: n1 at
     * top-4, n2 at top-2, n3 at top-0.
     */
    Symbol _action_119_(
	int act_num,
	lr_parser cupParser,
	Stack stack,
	int top
	) throws Exception {

        ScannedValue RESULT = null;
        int n1left = ((Symbol)stack.elementAt(top-4)).left;
        int n1right = ((Symbol)stack.elementAt(top-4)).right;
        Object n1 = (Object)((Symbol) stack.elementAt(top-4)).value;
        
        int n2left = ((Symbol)stack.elementAt(top-2)).left;
        int n2right = ((Symbol)stack.elementAt(top-2)).right;
        Object n2 = (Object)((Symbol) stack.elementAt(top-2)).value;
        
        int n3left = ((Symbol)stack.elementAt(top-0)).left;
        int n3right = ((Symbol)stack.elementAt(top-0)).right;
        Object n3 = (Object)((Symbol) stack.elementAt(top-0)).value;

        // Any part that isIntType refuses fails the entry; there is no range or leading-zero check
        // in this rule.
        if (!parser.isIntType((String)n1) || !parser.isIntType((String)n2) || !parser.isIntType((String)n3)) {
        	RESULT = new ScannedValue();        	
        } else {
	        int num1 = parser.toInt((String)n1);        
        	double num2 = parser.toDouble((String)n2);
        	double num3 = parser.toDouble((String)n3);        	
        	
	        // Scaling by the digit count turns n3 into a fraction of a minute: 1, 30, 5 gives
	        // minutes 30.5 and STime(1, 30.5), while '25' would add 0.25.
	        num3 = num3/(Math.pow(10,((String)n3).length()));
	        num2 += num3;
	        STime st = new STime(num1, num2);
			JDate jd = new JDate(st);
			// The format shows hours, minutes and a tenths digit.
			String fm = "h:mm.0";
			RESULT = new ScannedValue((byte) 4, fm, jd, st.toString());
		}
		Symbol result = new Symbol(3, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
		return result;
    }

}
