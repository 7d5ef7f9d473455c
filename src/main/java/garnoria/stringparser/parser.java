/*
 * Turns short typed strings into spreadsheet-style values: dates, dates with times, plain numbers,
 * mixed fractions, or text. The class plugs into java_cup's table-driven LR parser. It supplies
 * the packed production, action and reduce tables, the symbol numbering, and the action object
 * that do_action forwards each reduction to. It also holds create_ helpers that take the token
 * strings of one date, time or fraction form. Each helper converts those strings to numbers and
 * chooses a day/month/year order from the MainResource locale and from range checks. It returns a
 * ScannedValue with a type code, a display format, the Value and its text, or an empty
 * ScannedValue when the input fits no rule.
 */
package garnoria.stringparser;

import com.dormedor.MainResource;
import com.dormedor.cups.Scanner;
import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

import java.util.Locale;
import java.util.Stack;

import garnoria.JDate;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.SDate;
import garnoria.STime;
import garnoria.Value;

/**
 * lr_parser drives parsing from the three packed tables below. This subclass adds the table
 * accessors, the start and special symbol numbers, silent error reporting, and the helper methods
 * that turn matched token text into values.
 */
public class parser extends lr_parser {
    /** Default constructor. */
    public parser() {
        super();
    }

    /** Constructor which sets the default scanner. */
    public parser(Scanner s) {
        super(s);
    }

    /** Production table (list of non terminal to
                         * right hand side mappings).
     */
    protected static final short _production_table[][] = unpackFromStrings(new String[]{
            "\000\170\000\002\002\003\000\002\002\004\000\002\003" +
            "\003\000\002\003\003\000\002\003\003\000\002\003\003" +
            "\000\002\003\003\000\002\003\003\000\002\003\003\000" +
            "\002\003\003\000\002\003\003\000\002\003\003\000\002" +
            "\003\003\000\002\003\003\000\002\003\003\000\002\003" +
            "\003\000\002\003\003\000\002\012\005\000\002\012\006" +
            "\000\002\012\006\000\002\012\006\000\002\012\006\000" +
            "\002\011\003\000\002\011\004\000\002\010\004\000\002" +
            "\010\005\000\002\010\005\000\002\010\005\000\002\010" +
            "\005\000\002\010\004\000\002\010\004\000\002\010\003" +
            "\000\002\006\003\000\002\006\003\000\002\006\003\000" +
            "\002\007\005\000\002\007\006\000\002\007\006\000\002" +
            "\005\007\000\002\005\010\000\002\005\010\000\002\005" +
            "\010\000\002\005\011\000\002\005\011\000\002\005\010" +
            "\000\002\005\011\000\002\005\011\000\002\004\005\000" +
            "\002\004\005\000\002\004\007\000\002\004\013\000\002" +
            "\004\007\000\002\004\005\000\002\004\005\000\002\004" +
            "\004\000\002\004\005\000\002\004\005\000\002\004\005" +
            "\000\002\004\004\000\002\004\005\000\002\004\007\000" +
            "\002\004\007\000\002\004\007\000\002\004\007\000\002" +
            "\004\005\000\002\004\005\000\002\004\005\000\002\004" +
            "\005\000\002\004\005\000\002\004\004\000\002\004\005" +
            "\000\002\004\004\000\002\004\013\000\002\004\015\000" +
            "\002\004\016\000\002\004\013\000\002\004\015\000\002" +
            "\004\016\000\002\004\015\000\002\004\017\000\002\004" +
            "\020\000\002\004\015\000\002\004\017\000\002\004\020" +
            "\000\002\004\013\000\002\004\015\000\002\004\016\000" +
            "\002\004\012\000\002\004\014\000\002\004\015\000\002" +
            "\004\014\000\002\004\016\000\002\004\017\000\002\004" +
            "\013\000\002\004\015\000\002\004\016\000\002\004\012" +
            "\000\002\004\014\000\002\004\015\000\002\004\014\000" +
            "\002\004\016\000\002\004\017\000\002\004\007\000\002" +
            "\004\011\000\002\004\006\000\002\004\010\000\002\004" +
            "\010\000\002\004\007\000\002\004\010\000\002\004\011" +
            "\000\002\004\006\000\002\004\010\000\002\004\010\000" +
            "\002\004\010\000\002\004\006\000\002\004\005\000\002" +
            "\004\007\000\002\004\007\000\002\004\011\000\002\004" +
            "\007"});

    /** Access to production table. */
    public short[][] production_table() {
        // The static array itself is returned, so any write through this reference changes the
        // table for every parser instance.
        return _production_table;
    }

    /** Parse-action table. */
    protected static final short[][] _action_table = unpackFromStrings(new String[]{
            "\000\365\000\044\004\022\005\014\006\010\007\030\012" +
            "\032\020\017\021\020\022\021\023\031\024\007\025\035" +
            "\026\004\027\033\030\025\031\023\032\011\033\012\001" +
            "\002\000\004\002\ufff5\001\002\000\004\002\ufffd\001\002" +
            "\000\006\002\uffe2\011\uffe2\001\002\000\004\002\ufff7\001" +
            "\002\000\006\004\040\012\366\001\002\000\004\002\ufff1" +
            "\001\002\000\006\004\040\012\356\001\002\000\010\002" +
            "\uffe0\011\uffe0\034\uffe0\001\002\000\004\002\ufffc\001\002" +
            "\000\006\002\uffeb\011\354\001\002\000\004\002\353\001" +
            "\002\000\016\002\ufff9\004\301\007\302\010\303\015\304" +
            "\017\300\001\002\000\004\002\ufffb\001\002\000\004\002" +
            "\ufffa\001\002\000\030\002\uffe1\007\163\010\170\011\uffe1" +
            "\014\045\016\165\017\167\020\166\023\172\024\164\027" +
            "\171\001\002\000\004\002\ufff2\001\002\000\010\002\uffdf" +
            "\011\uffdf\034\uffdf\001\002\000\004\002\ufff3\001\002\000" +
            "\004\002\ufffe\001\002\000\004\002\001\001\002\000\006" +
            "\004\040\012\161\001\002\000\016\002\ufff8\004\106\007" +
            "\107\010\110\015\111\017\105\001\002\000\012\004\040" +
            "\006\036\007\042\033\037\001\002\000\004\002\ufff4\001" +
            "\002\000\004\002\uffff\001\002\000\004\002\ufff6\001\002" +
            "\000\004\004\040\001\002\000\004\004\040\001\002\000" +
            "\014\002\uffe1\011\uffe1\014\045\017\044\034\uffe1\001\002" +
            "\000\006\002\uffe9\011\uffe9\001\002\000\004\004\040\001" +
            "\002\000\006\002\uffe8\011\uffe8\001\002\000\010\004\054" +
            "\006\053\007\055\001\002\000\010\004\047\006\046\007" +
            "\050\001\002\000\004\004\052\001\002\000\010\002\uffde" +
            "\011\uffde\034\uffde\001\002\000\004\004\051\001\002\000" +
            "\010\002\uffdc\011\uffdc\034\uffdc\001\002\000\010\002\uffdd" +
            "\011\uffdd\034\uffdd\001\002\000\004\004\073\001\002\000" +
            "\004\010\065\001\002\000\004\004\056\001\002\000\004" +
            "\010\057\001\002\000\010\004\061\006\060\007\062\001" +
            "\002\000\004\004\064\001\002\000\010\002\uffd8\011\uffd8" +
            "\034\uffd8\001\002\000\004\004\063\001\002\000\010\002" +
            "\uffd7\011\uffd7\034\uffd7\001\002\000\010\002\uffd6\011\uffd6" +
            "\034\uffd6\001\002\000\010\004\067\006\066\007\070\001" +
            "\002\000\004\004\072\001\002\000\010\002\uffdb\011\uffdb" +
            "\034\uffdb\001\002\000\004\004\071\001\002\000\010\002" +
            "\uffda\011\uffda\034\uffda\001\002\000\010\002\uffd9\011\uffd9" +
            "\034\uffd9\001\002\000\004\010\074\001\002\000\010\004" +
            "\076\006\075\007\077\001\002\000\004\004\101\001\002" +
            "\000\010\002\uffd5\011\uffd5\034\uffd5\001\002\000\004\004" +
            "\100\001\002\000\010\002\uffd4\011\uffd4\034\uffd4\001\002" +
            "\000\010\002\uffd3\011\uffd3\034\uffd3\001\002\000\004\034" +
            "\103\001\002\000\004\002\uffec\001\002\000\006\002\uffe7" +
            "\011\uffe7\001\002\000\004\004\143\001\002\000\006\002" +
            "\uffba\017\127\001\002\000\004\004\126\001\002\000\004" +
            "\004\125\001\002\000\004\017\112\001\002\000\004\004" +
            "\113\001\002\000\004\017\114\001\002\000\004\004\115" +
            "\001\002\000\006\002\uff95\017\116\001\002\000\004\004" +
            "\117\001\002\000\004\016\120\001\002\000\004\004\121" +
            "\001\002\000\006\002\uff9e\017\122\001\002\000\004\022" +
            "\123\001\002\000\006\002\uff9d\015\124\001\002\000\004" +
            "\002\uff9c\001\002\000\004\002\uffc0\001\002\000\004\002" +
            "\uffc1\001\002\000\006\004\131\013\130\001\002\000\004" +
            "\017\141\001\002\000\006\002\uff93\017\132\001\002\000" +
            "\004\004\133\001\002\000\004\016\134\001\002\000\004" +
            "\004\135\001\002\000\006\002\uffa1\017\136\001\002\000" +
            "\004\022\137\001\002\000\006\002\uffa0\015\140\001\002" +
            "\000\004\002\uff9f\001\002\000\004\004\142\001\002\000" +
            "\004\002\uff92\001\002\000\006\002\uffbb\017\144\001\002" +
            "\000\006\004\146\013\145\001\002\000\004\017\156\001" +
            "\002\000\006\002\uff96\017\147\001\002\000\004\004\150" +
            "\001\002\000\004\016\151\001\002\000\004\004\152\001" +
            "\002\000\006\002\uffa4\017\153\001\002\000\004\022\154" +
            "\001\002\000\006\002\uffa3\015\155\001\002\000\004\002" +
            "\uffa2\001\002\000\004\004\157\001\002\000\004\002\uff94" +
            "\001\002\000\006\002\uffe4\011\uffe4\001\002\000\004\004" +
            "\040\001\002\000\006\002\uffe6\011\uffe6\001\002\000\010" +
            "\004\254\020\255\023\253\001\002\000\004\004\247\001" +
            "\002\000\004\004\236\001\002\000\004\002\uffc7\001\002" +
            "\000\016\004\054\006\053\007\055\010\226\020\227\023" +
            "\225\001\002\000\010\004\201\020\202\023\200\001\002" +
            "\000\004\004\173\001\002\000\004\002\uffcb\001\002\000" +
            "\006\030\174\031\175\001\002\000\004\002\uff8f\001\002" +
            "\000\004\004\176\001\002\000\004\032\177\001\002\000" +
            "\004\002\uff90\001\002\000\006\002\uffcc\010\223\001\002" +
            "\000\006\002\uffd1\010\205\001\002\000\006\002\uffc8\010" +
            "\203\001\002\000\004\004\204\001\002\000\004\002\uffc2" +
            "\001\002\000\004\004\206\001\002\000\006\002\uffd0\017" +
            "\207\001\002\000\004\004\210\001\002\000\004\016\211" +
            "\001\002\000\004\004\212\001\002\000\010\002\uffb9\016" +
            "\214\017\213\001\002\000\004\022\221\001\002\000\004" +
            "\004\215\001\002\000\006\002\uffb3\017\216\001\002\000" +
            "\004\022\217\001\002\000\006\002\uffb2\015\220\001\002" +
            "\000\004\002\uffb1\001\002\000\006\002\uffb8\015\222\001" +
            "\002\000\004\002\uffb7\001\002\000\004\004\224\001\002" +
            "\000\004\002\uffc4\001\002\000\004\002\uffca\001\002\000" +
            "\004\017\230\001\002\000\004\002\uffc6\001\002\000\004" +
            "\004\231\001\002\000\004\017\232\001\002\000\004\010" +
            "\233\001\002\000\004\017\234\001\002\000\004\004\235" +
            "\001\002\000\004\002\uffcf\001\002\000\012\002\uff8e\015" +
            "\241\016\240\017\237\001\002\000\004\022\246\001\002" +
            "\000\004\004\243\001\002\000\004\004\242\001\002\000" +
            "\004\002\uff8a\001\002\000\006\002\uff8c\017\244\001\002" +
            "\000\004\022\245\001\002\000\004\002\uff8b\001\002\000" +
            "\004\002\uff8d\001\002\000\004\025\250\001\002\000\004" +
            "\004\251\001\002\000\004\026\252\001\002\000\004\002" +
            "\uff91\001\002\000\006\002\uffcd\007\276\001\002\000\006" +
            "\002\uffd2\007\260\001\002\000\006\002\uffc9\007\256\001" +
            "\002\000\004\004\257\001\002\000\004\002\uffc3\001\002" +
            "\000\004\004\261\001\002\000\006\002\uffce\017\262\001" +
            "\002\000\004\004\263\001\002\000\004\016\264\001\002" +
            "\000\004\004\265\001\002\000\010\002\uffb6\016\267\017" +
            "\266\001\002\000\004\022\274\001\002\000\004\004\270" +
            "\001\002\000\006\002\uffb0\017\271\001\002\000\004\022" +
            "\272\001\002\000\006\002\uffaf\015\273\001\002\000\004" +
            "\002\uffae\001\002\000\006\002\uffb5\015\275\001\002\000" +
            "\004\002\uffb4\001\002\000\004\004\277\001\002\000\004" +
            "\002\uffc5\001\002\000\004\004\336\001\002\000\006\002" +
            "\uffbc\017\322\001\002\000\004\004\321\001\002\000\004" +
            "\004\320\001\002\000\004\017\305\001\002\000\004\004" +
            "\306\001\002\000\004\017\307\001\002\000\004\004\310" +
            "\001\002\000\006\002\uff97\017\311\001\002\000\004\004" +
            "\312\001\002\000\004\016\313\001\002\000\004\004\314" +
            "\001\002\000\006\002\uffa7\017\315\001\002\000\004\022" +
            "\316\001\002\000\006\002\uffa6\015\317\001\002\000\004" +
            "\002\uffa5\001\002\000\004\002\uffbe\001\002\000\004\002" +
            "\uffbf\001\002\000\006\004\324\013\323\001\002\000\004" +
            "\017\334\001\002\000\006\002\uff99\017\325\001\002\000" +
            "\004\004\326\001\002\000\004\016\327\001\002\000\004" +
            "\004\330\001\002\000\006\002\uffaa\017\331\001\002\000" +
            "\004\022\332\001\002\000\006\002\uffa9\015\333\001\002" +
            "\000\004\002\uffa8\001\002\000\004\004\335\001\002\000" +
            "\004\002\uff98\001\002\000\006\002\uffbd\017\337\001\002" +
            "\000\006\004\341\013\340\001\002\000\004\017\351\001" +
            "\002\000\006\002\uff9b\017\342\001\002\000\004\004\343" +
            "\001\002\000\004\016\344\001\002\000\004\004\345\001" +
            "\002\000\006\002\uffad\017\346\001\002\000\004\022\347" +
            "\001\002\000\006\002\uffac\015\350\001\002\000\004\002" +
            "\uffab\001\002\000\004\004\352\001\002\000\004\002\uff9a" +
            "\001\002\000\004\002\000\001\002\000\004\002\uffea\001" +
            "\002\000\006\011\361\034\362\001\002\000\004\004\040" +
            "\001\002\000\004\034\360\001\002\000\004\002\uffef\001" +
            "\002\000\004\034\364\001\002\000\006\002\ufff0\011\363" +
            "\001\002\000\004\002\uffed\001\002\000\004\002\uffee\001" +
            "\002\000\006\002\uffe3\011\uffe3\001\002\000\004\004\040" +
            "\001\002\000\006\002\uffe5\011\uffe5\001\002"});

    /** Access to parse-action table. */
    public short[][] action_table() {
        // lr_parser indexes this table by the current parser state, beginning at start_state(),
        // and by the lookahead symbol number to decide between shift, reduce and error.
        return _action_table;
    }

    /** <code>reduce_goto</code> table. */
    protected static final short[][] _reduce_table = unpackFromStrings(new String[]{
            "\000\365\000\024\002\015\003\026\004\033\005\012\006" +
            "\005\007\023\010\014\011\004\012\025\001\001\000\002" +
            "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
            "\001\000\010\005\012\006\364\007\023\001\001\000\002" +
            "\001\001\000\010\005\012\006\354\007\023\001\001\000" +
            "\002\001\001\000\002\001\001\000\002\001\001\000\002" +
            "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
            "\001\000\002\001\001\000\002\001\001\000\002\001\001" +
            "\000\002\001\001\000\002\001\001\000\002\001\001\000" +
            "\010\005\012\006\157\007\023\001\001\000\002\001\001" +
            "\000\010\005\012\006\040\007\023\001\001\000\002\001" +
            "\001\000\002\001\001\000\002\001\001\000\010\005\012" +
            "\006\103\007\023\001\001\000\010\005\012\006\101\007" +
            "\023\001\001\000\002\001\001\000\002\001\001\000\010" +
            "\005\012\006\042\007\023\001\001\000\002\001\001\000" +
            "\002\001\001\000\002\001\001\000\002\001\001\000\002" +
            "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
            "\001\000\002\001\001\000\002\001\001\000\002\001\001" +
            "\000\002\001\001\000\002\001\001\000\002\001\001\000" +
            "\002\001\001\000\002\001\001\000\002\001\001\000\002" +
            "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
            "\001\000\002\001\001\000\002\001\001\000\002\001\001" +
            "\000\002\001\001\000\002\001\001\000\002\001\001\000" +
            "\002\001\001\000\002\001\001\000\002\001\001\000\002" +
            "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
            "\001\000\002\001\001\000\002\001\001\000\002\001\001" +
            "\000\002\001\001\000\002\001\001\000\002\001\001\000" +
            "\002\001\001\000\002\001\001\000\002\001\001\000\002" +
            "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
            "\001\000\002\001\001\000\002\001\001\000\002\001\001" +
            "\000\002\001\001\000\002\001\001\000\002\001\001\000" +
            "\002\001\001\000\002\001\001\000\002\001\001\000\002" +
            "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
            "\001\000\002\001\001\000\002\001\001\000\002\001\001" +
            "\000\002\001\001\000\002\001\001\000\002\001\001\000" +
            "\002\001\001\000\002\001\001\000\002\001\001\000\002" +
            "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
            "\001\000\002\001\001\000\002\001\001\000\002\001\001" +
            "\000\002\001\001\000\002\001\001\000\010\005\012\006" +
            "\161\007\023\001\001\000\002\001\001\000\002\001\001" +
            "\000\002\001\001\000\002\001\001\000\002\001\001\000" +
            "\002\001\001\000\002\001\001\000\002\001\001\000\002" +
            "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
            "\001\000\002\001\001\000\002\001\001\000\002\001\001" +
            "\000\002\001\001\000\002\001\001\000\002\001\001\000" +
            "\002\001\001\000\002\001\001\000\002\001\001\000\002" +
            "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
            "\001\000\002\001\001\000\002\001\001\000\002\001\001" +
            "\000\002\001\001\000\002\001\001\000\002\001\001\000" +
            "\002\001\001\000\002\001\001\000\002\001\001\000\002" +
            "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
            "\001\000\002\001\001\000\002\001\001\000\002\001\001" +
            "\000\002\001\001\000\002\001\001\000\002\001\001\000" +
            "\002\001\001\000\002\001\001\000\002\001\001\000\002" +
            "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
            "\001\000\002\001\001\000\002\001\001\000\002\001\001" +
            "\000\002\001\001\000\002\001\001\000\002\001\001\000" +
            "\002\001\001\000\002\001\001\000\002\001\001\000\002" +
            "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
            "\001\000\002\001\001\000\002\001\001\000\002\001\001" +
            "\000\002\001\001\000\002\001\001\000\002\001\001\000" +
            "\002\001\001\000\002\001\001\000\002\001\001\000\002" +
            "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
            "\001\000\002\001\001\000\002\001\001\000\002\001\001" +
            "\000\002\001\001\000\002\001\001\000\002\001\001\000" +
            "\002\001\001\000\002\001\001\000\002\001\001\000\002" +
            "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
            "\001\000\002\001\001\000\002\001\001\000\002\001\001" +
            "\000\002\001\001\000\002\001\001\000\002\001\001\000" +
            "\002\001\001\000\002\001\001\000\002\001\001\000\002" +
            "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
            "\001\000\002\001\001\000\002\001\001\000\002\001\001" +
            "\000\002\001\001\000\002\001\001\000\002\001\001\000" +
            "\002\001\001\000\002\001\001\000\002\001\001\000\002" +
            "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
            "\001\000\002\001\001\000\002\001\001\000\002\001\001" +
            "\000\002\001\001\000\002\001\001\000\002\001\001\000" +
            "\002\001\001\000\002\001\001\000\010\005\012\006\356" +
            "\007\023\001\001\000\002\001\001\000\002\001\001\000" +
            "\002\001\001\000\002\001\001\000\002\001\001\000\002" +
            "\001\001\000\002\001\001\000\010\005\012\006\366\007" +
            "\023\001\001\000\002\001\001"});

    /** Access to reduce_goto table. */
    public short[][] reduce_table() {
        // After a reduction, lr_parser looks up the next state here from the state uncovered on
        // the stack and the non-terminal just produced.
        return _reduce_table;
    }

    /** Instance of action encapsulation class. */
    protected CUP$parser$actions action_obj;

    /** Action encapsulation object initializer. */
    protected void init_actions() {
        // java_cup's parse() calls init_actions before reading any token, so action_obj is in
        // place before do_action first runs; do_action relies on that order.
        action_obj = new CUP$parser$actions(this);
    }

    /** Invoke a user supplied parse action. */
    public Symbol do_action(int act_num, lr_parser parser1, Stack stack, int top) throws Exception {
        // Passes the production number, parser, symbol stack and top index through unchanged; the
        // Symbol returned for the production's left-hand side is what lr_parser pushes after the
        // reduction.
        return action_obj.CUP$parser$do_action(act_num, parser1, stack, top);
    }

    /** Indicates start state. */
    public int start_state() {
        // State 0 is the first row of both the action and the reduce table, where every parse
        // begins.
        return 0;
    }

    /** Indicates start production. */
    public int start_production() {
        // This production number must agree with the numbering used in _production_table.
        return 1;
    }

    /** <code>EOF</code> Symbol index. */
    public int EOF_sym() {
        // The runtime compares scanned symbol numbers against 0 to detect end of input, so the
        // scanner and sym must use the same number.
        return 0;
    }

    /** <code>error</code> Symbol index. */
    public int error_sym() {
        // Symbol 1 is the error token that the runtime inserts during error recovery; the tables
        // use the same number.
        return 1;
    }

    /** The runtime names the expected tokens of a syntax error from this class. */
    public Class getSymbolContainer() {
        return sym.class;
    }

    /**
     * Most typed text is not a number or date and is rejected here on purpose, so the rejection
     * prints nothing; parse() still throws.
     */
    public void syntax_error(Symbol cur_token) {
    }

    /**
     * Left empty, like syntax_error, so nothing is printed; java_cup's report_fatal_error calls
     * this method before throwing, so a failed parse still ends with an exception.
     */
    public void report_error(String message, Object info) {
    }

    // true when the commas before the decimal point separate groups of three digits
    boolean isSeparatorComma(String s) {
        // Plain digits with no comma at all are not treated as separator-formatted.
        if (s.indexOf(',') == -1)
            return false;
        // Only commas to the left of the decimal point are checked; when there is no point, the
        // whole string counts as the integer part.
        int startPoint = s.lastIndexOf('.');
        if (startPoint == -1)
            startPoint = s.length();
        // A comma after the decimal point, as in "1.2,3", rules out digit grouping.
        if (startPoint < s.lastIndexOf(','))
            return false;
        // count holds how many characters lie between the scan position and the comma, or the
        // point or string end, on their right.
        int count = 0;
        for (int i = startPoint - 1; i >= 0; i--) {
            if (s.charAt(i) != ',')
                ++count;
            else {
                // Every comma must have exactly three characters to its right before the next
                // comma or the point. In "12,345.6" the scan from index 5 counts '5','4','3',
                // meets the comma with count 3, and resets; "1234,5" meets its comma with count 1
                // and fails.
                if (count != 3) {
                    return false;
                } else
                    count = 0;
            }
        }
        // The leading group must hold at least one character: "12,345.6" ends with count 2 and
        // passes, while ",345" ends with count 0 and fails. Any non-comma counts, so "-1,234" ends
        // with count 2.
        if (count != 0)
            return true;
        return false;
    }

    String removeComma(String s) {
        // Builds a new string from every character except commas, keeping their order: "1,234,567"
        // gives "1234567", and "1,2.3" gives "12.3".
        String newString = "";
        for (int i = 0; i < s.length(); ++i)
            if (s.charAt(i) != ',')
                newString += s.charAt(i);
        return newString;
    }

    int toInt(String str) {
        try {
            // Parses as a double and truncates toward zero, so "12.9" gives 12 and "-3.7" gives
            // -3; text Double cannot parse, including null, is caught and gives 0.
            return (int) Double.valueOf(str).doubleValue();
        } catch (Exception ex) {
            return 0;
        }
    }

    double toDouble(String str) {
        // Unlike toInt, this lets NumberFormatException escape. The create_ methods call it for
        // minutes, seconds and fraction parts before any try block, so such text that is not
        // numeric reaches their caller as an exception instead of an empty ScannedValue.
        return Double.valueOf(str).doubleValue();
    }

    boolean isIntType(String str) {
        // Only a '.' marks text as non-integer, so "1e3" still counts as integer text; callers use
        // this to reject fractional day, month, year and hour parts.
        if (str.indexOf('.') >= 0) {
            return false;
        } else
            return true;
    }

    /**
     * Reads two integers as a short date. The Korean locale accepts month-day, then day-month,
     * then year-month. Other locales need the month first and fall back to month-year.
     */
    ScannedValue create_MM_DD(String n1, String n2) {
        int num1 = toInt(n1);
        int num2 = toInt(n2);
        // yearnum is the current year and is used only for month lengths, so "2 29" is accepted
        // only when getLastDay allows 29 days for February of the current year.
        int yearnum = SDate.getCurrentYear();
        // These checks come after the conversions, which is possible because toInt cannot throw; a
        // part such as "3.5" is rejected here rather than truncated to 3.
        if (!isIntType(n1) || !isIntType(n2))
            return new ScannedValue();
        try {
            // In the Korean locale the format stays empty for day-month results, and only the
            // year-month result gets "mmm-yy".
            if (MainResource.getLocale().equals(Locale.KOREA)) {

                String format = "";
                // Month first: "3 15" gives month 3, day 15. A day of 0 or past the month's end
                // returns empty here without trying the other order, so "5 40" is rejected.
                if (1 <= num1 && num1 <= 12) {
                    // m_d
                    if ((SDate.getLastDay(yearnum, num1) >= num2) && (num2 >= 1)) {
                        SDate sdate = new SDate(num1, num2);
                        Value value = new JDate(sdate);
                        return new ScannedValue((byte) 4, format, value, sdate.toString());
                    } else {
                        return new ScannedValue();
                    }
                } else if (1 <= num2 && num2 <= 12) {
                    // Reached only when num1 is outside 1 through 12, so "15 3" is read as day 15
                    // of month 3.
                    if ((SDate.getLastDay(yearnum, num2) >= num1) && (num1 >= 1)) {
                        SDate sdate = new SDate(num2, num1);
                        Value value = new JDate(sdate);
                        return new ScannedValue((byte) 4, format, value, sdate.toString());
                    } else if ((13 <= num1 && num1 <= 99) || (1000 <= num1 && num1 <= 9999)) {
                        // mmm-yy
                        format = "mmm-yy";
                        SDate sdate = new SDate(num1, num2, 1);
                        Value value = new JDate(sdate);
                        return new ScannedValue((byte) 4, format, value, sdate.toString());
                    } else {
                        return new ScannedValue();
                    }
                } else {
                    return new ScannedValue();
                }
            } else {

                // Outside the Korean locale, num1 must be a month from 1 to 12. "3 15" is month 3,
                // day 15 with format "d-mmm", and a num1 of 13 or more is rejected outright.
                if (1 <= num1 && num1 <= 12) {

                    // m_d
                    if ((SDate.getLastDay(yearnum, num1) >= num2) && (num2 >= 1)) {
                        SDate sdate = new SDate(num1, num2);
                        Value value = new JDate(sdate);
                        String format = "d-mmm";
                        return new ScannedValue((byte) 4, format, value, sdate.toString());
                    } else if ((1900 <= num2 && num2 <= 9999) || ((SDate.getLastDay(yearnum, num1) <= num2) && (num2 <= 99))) {
                        // mmm_yy
                        SDate sdate = new SDate(num2, num1, 1);
                        // Otherwise num2 becomes the year, and the date is the first of month
                        // num1. num2 qualifies when it is 1900 to 9999, or when it is at most 99
                        // and not below the month's last day: "2 30" gives February of year 30,
                        // and "2 0" is rejected.
                        Value value = new JDate(sdate);
                        String format;
                        if (num1 < 1900)
                            format = "mmm-yy";
                        else
                            format = "d-mmm";
                        return new ScannedValue((byte) 4, format, value, sdate.toString());
                    } else {
                        return new ScannedValue();
                    }
                } else {
                    return new ScannedValue();
                }
            }
        } catch (Exception ex) {
            // Exceptions thrown by SDate or getLastDay for values they refuse end here as an empty
            // ScannedValue instead of reaching the parser.
            return new ScannedValue();
        }
    }

    /**
     * Reads three integers as a full date. The Korean and Chinese locales always read
     * year-month-day with an empty format. Elsewhere, a first value of 1 to 12 means
     * month/day/year, and anything else means year-month-day; both get format "m/d/yyyy".
     */
    ScannedValue create_YYYY_MM_DD(String n1, String n2, String n3) {
        int num1 = toInt(n1);
        int num2 = toInt(n2);
        int num3 = toInt(n3);
        String format = "m/d/yyyy";
        if (!isIntType(n1) || !isIntType(n2) || !isIntType(n3))
            return new ScannedValue();
        try {
            if (MainResource.getLocale().equals(Locale.KOREA) || MainResource.getLocale().equals(Locale.CHINESE)) {
                format = "";
                // yyyy-m-d
                if (SDate.getLastDay(num1, num2) >= num3 && num3 >= 1) {
                    // getLastDay receives year num1 and month num2, so day num3 must run from 1 to
                    // that month's last day. A bad month is left to getLastDay or SDate, and
                    // anything they throw lands in the catch.
                    SDate sdate = new SDate(num1, num2, num3);
                    Value value = new JDate(sdate);
                    return new ScannedValue((byte) 4, format, value, sdate.toString());
                } else {
                    return new ScannedValue();
                }
            } else {
                format = "m/d/yyyy";
                // For example, n1=3, n2=15, n3=Y checks getLastDay(Y, 3) >= 15 and builds SDate(Y,
                // 3, 15); a first value of 13 or more, such as a four-digit year, falls to the
                // year-month-day branch.
                if (1 <= num1 && num1 <= 12) {
                    // m_d_yyyy
                    if ((SDate.getLastDay(num3, num1) >= num2) && (num2 >= 1)) {
                        SDate sdate = new SDate(num3, num1, num2);
                        Value value = new JDate(sdate);
                        return new ScannedValue((byte) 4, format, value, sdate.toString());
                    } else {
                        return new ScannedValue();
                    }

                } else {
                    // yyyy-m-d
                    if (SDate.getLastDay(num1, num2) >= num3 && num3 >= 1) {
                        SDate sdate = new SDate(num1, num2, num3);
                        Value value = new JDate(sdate);
                        return new ScannedValue((byte) 4, format, value, sdate.toString());
                    } else {
                        return new ScannedValue();
                    }
                }
            }
        } catch (Exception ex) {
            return new ScannedValue();
        }
    }

    /**
     * Pairs a day number with month text. SDate(num1, mon) does the month matching and range
     * checks, and anything it throws becomes an empty ScannedValue with no format.
     */
    ScannedValue create_DD_MMM(String n, String mon) {
        int num1 = toInt(n);
        String format = "d-mmm";

        if (!isIntType(n))
            return new ScannedValue();
        try {
            SDate sdate = new SDate(num1, mon);
            Value value = new JDate(sdate);
            return new ScannedValue((byte) 4, format, value, sdate.toString());
        } catch (Exception ex) {
            return new ScannedValue();
        }
    }

    /**
     * Like create_DD_MMM with a trailing year number passed third. How a one- or two-digit year is
     * interpreted is left to SDate.
     */
    ScannedValue create_DD_MMM_YY(String n1, String mon, String n2) {
        int num1 = toInt(n1);
        int num2 = toInt(n2);
        String format = "d-mmm-yy";

        if (!isIntType(n1) || !isIntType(n2))
            return new ScannedValue();
        try {
            SDate sdate = new SDate(num1, mon, num2);
            Value value = new JDate(sdate);
            return new ScannedValue((byte) 4, format, value,
                sdate.toString());
        } catch (Exception ex) {
            return new ScannedValue();
        }
    }

    ScannedValue create_MMM_YY(String month, String n1) {

        // n1 must be non-empty because this check runs outside the try. Text ending in a comma or
        // another non-digit, as in "Mar 15,", is rejected here.
        if (!Character.isDigit(n1.charAt(n1.length() - 1)))
            return new ScannedValue();

        int yearnum = SDate.getCurrentYear();
        int monthnum = SDate.getMonthNumber(month);
        int num1 = toInt(n1);
        String format = "mmm-yy";

        if (!isIntType(n1))
            return new ScannedValue();

        try {
            // A number that can be a day of the month in the current year becomes a day: "Mar 15"
            // is day 15 of March with "d-mmm". "Mar 45" is past March's 31 days, and "Mar 0" is
            // below 1, so both go to SDate as a year with "mmm-yy".
            if (1 <= num1 && num1 <= SDate.getLastDay(yearnum, monthnum)) {

                format = "d-mmm";
                SDate sdate = new SDate(monthnum, num1);
                Value value = new JDate(sdate);
                return new ScannedValue((byte) 4, format, value, sdate.toString());
            } else {
                // month-yy
                format = "mmm-yy";
                SDate sdate = new SDate(month, num1);
                Value value = new JDate(sdate);
                return new ScannedValue((byte) 4, format, value, sdate.toString());
            }
        } catch (Exception ex) {
            return new ScannedValue();
        }
    }

    /**
     * Reads a date plus hour and minute. Only the Korean locale forces year-month-day here, with
     * an empty format. Elsewhere a first value of 1 to 12 means month/day/year with a day check.
     * Year-month-day input is not day-checked in this method and is left to SDate.
     */
    ScannedValue create_YYYY_MM_DD_HH_MM(String n1, String n2, String n3,
        String n4, String n5) {
        int num1 = toInt(n1);
        int num2 = toInt(n2);
        int num3 = toInt(n3);
        int num4 = toInt(n4);
        // Minutes may have a decimal part, so they are parsed as a double; the call sits outside
        // the try, so text that is not numeric throws to the caller.
        double num5 = toDouble(n5);
        // The date parts and the hour must be integer text; the minutes are not checked here.
        if (!isIntType(n1) || !isIntType(n2) || !isIntType(n3)
            || !isIntType(n4))
            return new ScannedValue();
        try {
            String format;
            SDate sdate;
            if (MainResource.getLocale().equals(Locale.KOREA)) {
                format = "";
                sdate = new SDate(num1, num2, num3);
            } else {
                format = "m/d/yyyy hh:mm";
                if (1 <= num1 && num1 <= 12) {
                    if ((SDate.getLastDay(num3, num1) >= num2) && (num2 >= 1)) {
                        sdate = new SDate(num3, num1, num2);
                    } else {
                        return new ScannedValue();
                    }
                } else {
                    sdate = new SDate(num1, num2, num3);
                }
            }
            // Minutes of 60 or more are not rejected. STime and JDate combine them, and the result
            // comes back as a JNumber built from date.getNumber(), with type code 1 and format
            // "GENERAL" instead of as a date.
            if (num5 >= 60) {
                STime stime = new STime(num4, num5);
                JDate date = new JDate(sdate, stime);
                format = "GENERAL";
                JNumber num = new JNumber(date.getNumber());
                return new ScannedValue((byte) 1, format, num,
                    num.toString());
            }
            STime stime;
            // Decimal minutes such as "30.5" keep their fraction through the double-taking STime
            // constructor and clear the format; whole minutes use the int constructor and keep the
            // date-time format.
            if (n5.indexOf('.') >= 0) {
                format = "";
                stime = new STime(num4, num5);
            } else
                stime = new STime(num4, (int) num5);

            Value value = new JDate(sdate, stime);
            // The display text joins the date's and the time's toString with a single space.
            return new ScannedValue((byte) 4, format, value, sdate
                .toString()
                + " " + stime.toString());
        } catch (Exception ex) {
            return new ScannedValue();
        }
    }

    /**
     * Twelve-hour form of the date-time reader with the same date rules. The suffix apm marks
     * morning or afternoon, and out-of-range times are rejected instead of becoming numbers.
     */
    ScannedValue create_YYYY_MM_DD_HH_MM(String n1, String n2, String n3,
        String n4, String n5, String apm) {
        int num1 = toInt(n1);
        int num2 = toInt(n2);
        int num3 = toInt(n3);
        int num4 = toInt(n4);
        double num5 = toDouble(n5);
        if (!isIntType(n1) || !isIntType(n2) || !isIntType(n3)
            || !isIntType(n4))
            return new ScannedValue();
        try {
            String format;
            SDate sdate;
            if (MainResource.getLocale().equals(Locale.KOREA)) {
                format = "";
                sdate = new SDate(num1, num2, num3);
            } else {
                format = "m/d/yyyy hh:mm";
                if (1 <= num1 && num1 <= 12) {
                    if ((SDate.getLastDay(num3, num1) >= num2) && (num2 >= 1)) {
                        sdate = new SDate(num3, num1, num2);
                    } else {
                        return new ScannedValue();
                    }
                } else {
                    sdate = new SDate(num1, num2, num3);
                }
            }
            // Unlike the 24-hour form, an hour above 12 or minutes of 60 or more return empty; an
            // hour of 0 is not rejected here.
            if (num4 > 12 || num5 >= 60) {
                return new ScannedValue();
            }
            // Only single letters are mapped, in either case: "a" becomes "AM" and "p" becomes
            // "PM". Any other text, such as "am", reaches STime unchanged.
            if (apm.toLowerCase().equals("a"))
                apm = "AM";
            else if (apm.toLowerCase().equals("p"))
                apm = "PM";
            STime stime;
            // Decimal minutes use the four-argument STime constructor with a leading 12 and clear
            // the format; whole minutes use the three-argument constructor.
            if (n5.indexOf('.') >= 0) {
                format = "";
                stime = new STime(12, num4, num5, apm);
            } else
                stime = new STime(num4, (int) num5, apm);

            Value value = new JDate(sdate, stime);
            return new ScannedValue((byte) 4, format, value, sdate
                .toString()
                + " " + stime.toString());
        } catch (Exception ex) {
            return new ScannedValue();
        }
    }

    /**
     * Date plus hour, minute and second, with the same date rules as create_YYYY_MM_DD_HH_MM. A
     * dotted minute value is taken to carry the seconds.
     */
    ScannedValue create_YYYY_MM_DD_HH_MM_SS(String n1, String n2, String n3,
        String n4, String n5, String n6) {
        int num1 = toInt(n1);
        int num2 = toInt(n2);
        int num3 = toInt(n3);
        int num4 = toInt(n4);
        double num5 = toDouble(n5);
        double num6 = toDouble(n6);
        if (!isIntType(n1) || !isIntType(n2) || !isIntType(n3)
            || !isIntType(n4))
            return new ScannedValue();
        try {
            String format;
            SDate sdate;
            if (MainResource.getLocale().equals(Locale.KOREA)) {
                format = "";
                sdate = new SDate(num1, num2, num3);
            } else {
                format = "m/d/yyyy hh:mm";
                if (1 <= num1 && num1 <= 12) {
                    if ((SDate.getLastDay(num3, num1) >= num2) && (num2 >= 1)) {
                        sdate = new SDate(num3, num1, num2);
                    } else {
                        return new ScannedValue();
                    }
                } else {
                    sdate = new SDate(num1, num2, num3);
                }
            }
            // A dotted minute such as "30.25" is split: the minutes become "30", and the seconds
            // text is rebuilt from the digits after the point as "25.25". That gives num5 = 30 and
            // num6 = 25.25, and the n6 argument is discarded.
            int index = n5.indexOf('.');
            if (index >= 0) {
                n6 = n5.substring(index + 1);
                n6 = n6 + "." + n6;
                n5 = n5.substring(0, index);
                num5 = toDouble(n5);
                num6 = toDouble(n6);
            }

            // As in the minute-only form, minutes or seconds of 60 or more turn into a numeric
            // GENERAL result with type code 1 instead of a date.
            if (num5 >= 60 || num6 >= 60) {
                STime stime = new STime(num4, (int) num5, num6);
                JDate date = new JDate(sdate, stime);
                format = "GENERAL";
                JNumber num = new JNumber(date.getNumber());
                return new ScannedValue((byte) 1, format, num,
                    num.toString());
            }
            STime stime;
            // Both branches build the same STime with fractional seconds; a decimal point in the
            // seconds text only clears the format.
            if (n6.indexOf('.') >= 0) {
                format = "";
                stime = new STime(num4, (int) num5, num6);
            } else
                stime = new STime(num4, (int) num5, num6);

            Value value = new JDate(sdate, stime);
            return new ScannedValue((byte) 4, format, value, sdate
                .toString()
                + " " + stime.toString());
        } catch (Exception ex) {
            return new ScannedValue();
        }
    }

    /**
     * Twelve-hour form with seconds. It splits a dotted minute the same way, rejects an hour above
     * 12, and rejects minutes or seconds of 60 or more.
     */
    ScannedValue create_YYYY_MM_DD_HH_MM_SS(String n1, String n2, String n3,
        String n4, String n5, String n6, String apm) {
        int num1 = toInt(n1);
        int num2 = toInt(n2);
        int num3 = toInt(n3);
        int num4 = toInt(n4);
        double num5 = toDouble(n5);
        double num6 = toDouble(n6);
        if (!isIntType(n1) || !isIntType(n2) || !isIntType(n3)
            || !isIntType(n4))
            return new ScannedValue();
        try {
            String format;
            SDate sdate;
            if (MainResource.getLocale().equals(Locale.KOREA)) {
                format = "";
                sdate = new SDate(num1, num2, num3);
            } else {
                format = "m/d/yyyy hh:mm";
                if (1 <= num1 && num1 <= 12) {
                    if ((SDate.getLastDay(num3, num1) >= num2) && (num2 >= 1)) {
                        sdate = new SDate(num3, num1, num2);
                    } else {
                        return new ScannedValue();
                    }
                } else {
                    sdate = new SDate(num1, num2, num3);
                }
            }
            int index = n5.indexOf('.');
            if (index >= 0) {
                n6 = n5.substring(index + 1);
                n6 = n6 + "." + n6;
                n5 = n5.substring(0, index);
                num5 = toDouble(n5);
                num6 = toDouble(n6);
            }
            if (num4 > 12 || num5 >= 60 || num6 >= 60) {
                return new ScannedValue();
            }
            // Only "a" and "p", in either case, are expanded; other suffix text passes to STime as
            // given.
            if (apm.toLowerCase().equals("a"))
                apm = "AM";
            else if (apm.toLowerCase().equals("p"))
                apm = "PM";
            STime stime;
            // Seconds are truncated to int in both branches, so "15.9" becomes 15; a decimal point
            // only clears the format.
            if (n6.indexOf('.') >= 0) {
                format = "";
                stime = new STime(num4, (int) num5, (int) num6, apm);
            } else
                stime = new STime(num4, (int) num5, (int) num6, apm);

            Value value = new JDate(sdate, stime);
            return new ScannedValue((byte) 4, format, value, sdate
                .toString()
                + " " + stime.toString());
        } catch (Exception ex) {
            return new ScannedValue();
        }
    }

    /**
     * Reads the "Month d, yyyy" form, where n1 is the day with its trailing comma and n2 is the
     * year.
     */
    ScannedValue create_MONTH_DAY_YEAR(String month, String n1, String n2) {
        // n1 must be non-empty, since this check runs outside the try, and it must end with the
        // comma that follows the day.
        if (n1.charAt(n1.length() - 1) != ',')
            return new ScannedValue();

        n1 = n1.substring(0, n1.length() - 1);
        // Once the trailing comma is removed, no other comma may remain, so "1,5," is rejected.
        if (n1.indexOf(',') >= 0)
            return new ScannedValue();
        int num1 = toInt(n1);
        int num2 = toInt(n2);
        String format = "d-mmm-yy";
        if (!isIntType(n1) || !isIntType(n2))
            return new ScannedValue();
        try {
            // SDate receives the year, then the month number from SDate.getMonthNumber, then the
            // day; impossible combinations end in the catch.
            SDate sdate = new SDate(num2, SDate.getMonthNumber(month), num1);
            Value value = new JDate(sdate);
            return new ScannedValue((byte) 4, format, value, sdate.toString());
        } catch (Exception ex) {
            return new ScannedValue();
        }
    }

    /**
     * Applies the same rules as create_MM_DD, branch by branch. The Korean locale tries month-day,
     * day-month, then year-month. Other locales need num1 to be a month and fall back to
     * month-year.
     */
    ScannedValue create_NUMBER_NUMBER(String n1, String n2) {
        int yearnum = SDate.getCurrentYear();
        int num1 = toInt(n1);
        int num2 = toInt(n2);
        if (!isIntType(n1) || !isIntType(n2))
            return new ScannedValue();
        try {
            if (MainResource.getLocale().equals(Locale.KOREA)) {

                String format = "";
                if (1 <= num1 && num1 <= 12) {
                    // m_d
                    if ((SDate.getLastDay(yearnum, num1) >= num2) && (num2 >= 1)) {
                        SDate sdate = new SDate(num1, num2);
                        Value value = new JDate(sdate);
                        return new ScannedValue((byte) 4, format, value, sdate.toString());
                    } else {
                        return new ScannedValue();
                    }
                } else if (1 <= num2 && num2 <= 12) {
                    if ((SDate.getLastDay(yearnum, num2) >= num1) && (num1 >= 1)) {
                        SDate sdate = new SDate(num2, num1);
                        Value value = new JDate(sdate);
                        return new ScannedValue((byte) 4, format, value, sdate.toString());
                    } else if ((13 <= num1 && num1 <= 99) || (1000 <= num1 && num1 <= 9999)) {
                        // mmm-yy
                        format = "mmm-yy";
                        SDate sdate = new SDate(num1, num2, 1);
                        Value value = new JDate(sdate);
                        return new ScannedValue((byte) 4, format, value, sdate.toString());
                    } else {
                        return new ScannedValue();
                    }
                } else {
                    return new ScannedValue();
                }
            } else {

                if (1 <= num1 && num1 <= 12) {
                    // m_d
                    if ((SDate.getLastDay(yearnum, num1) >= num2) && (num2 >= 1)) {
                        SDate sdate = new SDate(num1, num2);
                        Value value = new JDate(sdate);
                        String format = "d-mmm";
                        return new ScannedValue((byte) 4, format, value, sdate.toString());
                    } else if ((1900 <= num2 && num2 <= 9999) || ((SDate.getLastDay(yearnum, num1) <= num2) && (num2 <= 99))) {
                        // mmm_yy
                        SDate sdate = new SDate(num2, num1, 1);
                        Value value = new JDate(sdate);
                        String format;
                        if (num1 < 1900)
                            format = "mmm-yy";
                        else
                            format = "d-mmm";
                        return new ScannedValue((byte) 4, format, value, sdate.toString());
                    } else {
                        return new ScannedValue();
                    }
                } else {
                    return new ScannedValue();
                }
            }
        } catch (Exception ex) {
            return new ScannedValue();
        }
    }

    /**
     * Strips the day's trailing comma and turns the month name into its number as text. It then
     * delegates with year, month, day order. Outside the Korean locale, a year above 12 takes the
     * year-month-day branch there, while a year of 1 to 12 would be read as a month.
     */
    ScannedValue create_MONTH_DAY_YEAR_HH_MM(String month, String n1, String n2, String h, String m) {
        // n1 must be non-empty; this check and the comma strip happen before any try block.
        if (n1.charAt(n1.length() - 1) != ',')
            return new ScannedValue();
        n1 = n1.substring(0, n1.length() - 1);
        month = String.valueOf(SDate.getMonthNumber(month));
        return (create_YYYY_MM_DD_HH_MM(n2, month, n1, h, m));
    }

    /**
     * Twelve-hour counterpart of the method above; the apm suffix is passed through for the callee
     * to expand and check.
     */
    ScannedValue create_MONTH_DAY_YEAR_HH_MM(String month, String n1, String n2, String h, String m, String apm) {
        if (n1.charAt(n1.length() - 1) != ',')
            return new ScannedValue();
        n1 = n1.substring(0, n1.length() - 1);
        month = String.valueOf(SDate.getMonthNumber(month));
        return (create_YYYY_MM_DD_HH_MM(n2, month, n1, h, m, apm));
    }

    /**
     * Reads a mixed fraction from a whole part n1, a numerator n2 and a denominator n3. It returns
     * either a number with a fraction format or, when the parts break the sign or decimal rules,
     * the original text.
     */
    ScannedValue createFraction(String n1, String n2, String n3) {
        double num1 = toDouble(n1);
        double num2 = toDouble(n2);
        double num3 = toDouble(n3);
        boolean isN1Minus = false;
        boolean isN2Minus = false;
        boolean isN3Minus = false;
        boolean isN1N = true;
        boolean isN2N = true;
        boolean isN3N = true;

        // Only n1's sign is removed from num1. The magnitude is added to the fraction and the sign
        // is restored at the end, so "-1 1/2" gives -(1 + 0.5) = -1.5 rather than -0.5.
        if (n1.charAt(0) == '-') {
            isN1Minus = true;
            num1 *= -1;
        }
        // n2 and n3 keep their signs in num2 and num3; these flags only feed the acceptance test
        // below.
        if (n2.charAt(0) == '-') {
            isN2Minus = true;
        }
        if (n3.charAt(0) == '-') {
            isN3Minus = true;
        }
        if (n1.indexOf('.') >= 0) {
            isN1N = false;
        }
        if (n2.indexOf('.') >= 0) {
            isN2N = false;
        }
        if (n3.indexOf('.') >= 0) {
            isN3N = false;
        }
        // The input counts as a number only when numerator and denominator are at most 32767, and
        // either all three parts start with '-' or neither numerator nor denominator does and no
        // part has a '.'. So "1.5 1/2" and "1 -1/2" fail, while "-1 -1/-2" passes as -(1 + 0.5) =
        // -1.5.
        if (!((num2) <= 32767) || !((num3) <= 32767) || !(
                ((isN2Minus && isN3Minus && isN1Minus)) ||
                (!(isN2Minus) && !(isN3Minus) && (isN1N && isN2N && isN3N))
            )
        ) {
            // A rejected fraction is kept as the text "n1 n2/n3", with type code 5 and a null
            // format, rather than as an empty ScannedValue.
            JString js = new JString(new String(n1 + " " + n2 + "/" + n3));
            return new ScannedValue((byte) 5, null, js, js.toString());
        }

        // For example, "3 1/4" gives 3 + 1/4 = 3.25.
        double num = num1 + num2 / num3;
        if (isN1Minus)
            num *= -1;
        JNumber jn = new JNumber(num);
        // The value is stored as the decimal sum. Only the format string "# ?/??" under type code
        // 3 marks it as a fraction.
        String fm = "# ?/??";
        return new ScannedValue((byte) 3, fm, jn,
                                jn.toString());
    }

}
