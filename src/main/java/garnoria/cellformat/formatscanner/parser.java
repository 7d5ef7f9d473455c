/*
 * Supplies the CUP LR runtime with the tables and hooks it needs to parse a stream of format-code
 * tokens. The inherited parse loop reads the three static tables through production_table,
 * action_table and reduce_table. It then calls init_actions to create a CUP$parser$actions object
 * and pulls tokens from the scanner, shifting or reducing as the action table directs. Each reduce
 * goes through do_action to that actions object, which builds the Symbol for the left-hand side,
 * and the reduce table then gives the next state. The tables are static and shared by every
 * instance, while action_obj belongs to one parser.
 */
package garnoria.cellformat.formatscanner;

import com.dormedor.cups.Scanner;
import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

import java.util.Stack;

/**
 * LR parser of number formats. The tables are generated from src/main/cup/formatscanner.cup; the
 * actions are in CUP$parser$actions.
 */
public class parser extends lr_parser {

    /**
     * Sets no scanner, so one has to be supplied through the inherited setScanner before parse is
     * called, because the runtime reads every token from the scanner the parser holds.
     */
    public parser() {
    }

    /**
     * Stores the scanner in lr_parser, which reads tokens from it one at a time during parse,
     * always keeping exactly one token of lookahead.
     */
    public parser(Scanner scanner) {
        super(scanner);
    }

    /**
     * Each unpacked row describes one production as {left-hand-side symbol number, right-hand-side
     * length}. On a reduce, the runtime pops that many entries from the parse stack and uses the
     * left-hand side to find the next state in the reduce table. The row index is the production
     * number that do_action receives, so these rows must stay in step with the cases in
     * CUP$parser$actions. unpackFromStrings builds the array once when the class loads.
     */
    protected final static short _production_table[][] = unpackFromStrings(new String[]{
            "\000\052\000\002\002\011\000\002\002\004\000\002\002" +
            "\007\000\002\002\005\000\002\002\003\000\002\003\003" +
            "\000\002\003\004\000\002\004\003\000\002\004\003\000" +
            "\002\004\003\000\002\004\003\000\002\004\003\000\002" +
            "\004\003\000\002\004\003\000\002\004\003\000\002\004" +
            "\003\000\002\004\003\000\002\004\003\000\002\004\003" +
            "\000\002\004\003\000\002\004\003\000\002\004\003\000" +
            "\002\004\003\000\002\004\003\000\002\004\003\000\002" +
            "\004\003\000\002\004\003\000\002\004\003\000\002\004" +
            "\003\000\002\004\003\000\002\004\003\000\002\004\003" +
            "\000\002\004\003\000\002\004\003\000\002\004\003\000" +
            "\002\004\003\000\002\004\003\000\002\005\005\000\002" +
            "\005\005\000\002\005\005\000\002\005\005\000\002\005" +
            "\007"});

    /**
     * Returns the shared static array itself, not a copy, so a write into it would change the
     * table for every parser instance in the process.
     */
    public short[][] production_table() {
        return _production_table;
    }

    /**
     * One row per parser state, holding pairs of {terminal number, action}, and the runtime falls
     * back to the row's default entry for any terminal not listed. A positive action shifts the
     * token and moves to state action-1. A negative action reduces by production -action-1, and
     * zero marks a syntax error, which the runtime reports through syntax_error and then tries to
     * recover from using error_sym. These action values index straight into the production table,
     * so the two tables must come from the same grammar.
     */
    protected final static short _action_table[][] = unpackFromStrings(new String[]{
            "\000\067\000\076\004\005\005\035\006\016\007\013\010" +
            "\033\012\025\013\026\014\045\015\017\016\040\017\023" +
            "\020\042\021\031\022\020\023\044\024\034\025\024\026" +
            "\027\027\011\030\010\031\006\033\036\034\014\035\030" +
            "\036\015\037\021\041\004\042\012\043\022\044\032\001" +
            "\002\000\102\002\uffe4\004\uffe4\005\uffe4\006\uffe4\007\uffe4" +
            "\010\uffe4\011\uffe4\012\uffe4\013\uffe4\014\uffe4\015\uffe4\016" +
            "\uffe4\017\uffe4\020\uffe4\021\uffe4\022\uffe4\023\uffe4\024\uffe4" +
            "\025\uffe4\026\uffe4\027\uffe4\030\uffe4\031\uffe4\033\uffe4\034" +
            "\uffe4\035\uffe4\036\uffe4\037\uffe4\041\uffe4\042\uffe4\043\uffe4" +
            "\044\uffe4\001\002\000\102\002\uffe2\004\uffe2\005\uffe2\006" +
            "\uffe2\007\uffe2\010\uffe2\011\uffe2\012\uffe2\013\uffe2\014\uffe2" +
            "\015\uffe2\016\uffe2\017\uffe2\020\uffe2\021\uffe2\022\uffe2\023" +
            "\uffe2\024\uffe2\025\uffe2\026\uffe2\027\uffe2\030\uffe2\031\uffe2" +
            "\033\uffe2\034\uffe2\035\uffe2\036\uffe2\037\uffe2\041\uffe2\042" +
            "\uffe2\043\uffe2\044\uffe2\001\002\000\102\002\ufff7\004\ufff7" +
            "\005\ufff7\006\ufff7\007\ufff7\010\ufff7\011\ufff7\012\ufff7\013" +
            "\ufff7\014\ufff7\015\ufff7\016\ufff7\017\ufff7\020\ufff7\021\ufff7" +
            "\022\ufff7\023\ufff7\024\ufff7\025\ufff7\026\ufff7\027\ufff7\030" +
            "\ufff7\031\ufff7\033\ufff7\034\ufff7\035\ufff7\036\ufff7\037\ufff7" +
            "\041\ufff7\042\ufff7\043\ufff7\044\ufff7\001\002\000\102\002" +
            "\ufffd\004\005\005\035\006\016\007\013\010\033\011\063" +
            "\012\025\013\026\014\045\015\017\016\040\017\023\020" +
            "\042\021\031\022\020\023\044\024\034\025\024\026\027" +
            "\027\011\030\010\031\006\033\036\034\014\035\030\036" +
            "\015\037\021\041\004\042\012\043\022\044\032\001\002" +
            "\000\102\002\ufff8\004\ufff8\005\ufff8\006\ufff8\007\ufff8\010" +
            "\ufff8\011\ufff8\012\ufff8\013\ufff8\014\ufff8\015\ufff8\016\ufff8" +
            "\017\ufff8\020\ufff8\021\ufff8\022\ufff8\023\ufff8\024\ufff8\025" +
            "\ufff8\026\ufff8\027\ufff8\030\ufff8\031\ufff8\033\ufff8\034\ufff8" +
            "\035\ufff8\036\ufff8\037\ufff8\041\ufff8\042\ufff8\043\ufff8\044" +
            "\ufff8\001\002\000\102\002\ufff9\004\ufff9\005\ufff9\006\ufff9" +
            "\007\ufff9\010\ufff9\011\ufff9\012\ufff9\013\ufff9\014\ufff9\015" +
            "\ufff9\016\ufff9\017\ufff9\020\ufff9\021\ufff9\022\ufff9\023\ufff9" +
            "\024\ufff9\025\ufff9\026\ufff9\027\ufff9\030\ufff9\031\ufff9\033" +
            "\ufff9\034\ufff9\035\ufff9\036\ufff9\037\ufff9\041\ufff9\042\ufff9" +
            "\043\ufff9\044\ufff9\001\002\000\102\002\uffe3\004\uffe3\005" +
            "\uffe3\006\uffe3\007\uffe3\010\uffe3\011\uffe3\012\uffe3\013\uffe3" +
            "\014\uffe3\015\uffe3\016\uffe3\017\uffe3\020\uffe3\021\uffe3\022" +
            "\uffe3\023\uffe3\024\uffe3\025\uffe3\026\uffe3\027\uffe3\030\uffe3" +
            "\031\uffe3\033\uffe3\034\uffe3\035\uffe3\036\uffe3\037\uffe3\041" +
            "\uffe3\042\uffe3\043\uffe3\044\uffe3\001\002\000\102\002\uffe0" +
            "\004\uffe0\005\uffe0\006\uffe0\007\uffe0\010\uffe0\011\uffe0\012" +
            "\uffe0\013\uffe0\014\uffe0\015\uffe0\016\uffe0\017\uffe0\020\uffe0" +
            "\021\uffe0\022\uffe0\023\uffe0\024\uffe0\025\uffe0\026\uffe0\027" +
            "\uffe0\030\uffe0\031\uffe0\033\uffe0\034\uffe0\035\uffe0\036\uffe0" +
            "\037\uffe0\041\uffe0\042\uffe0\043\uffe0\044\uffe0\001\002\000" +
            "\102\002\uffde\004\uffde\005\uffde\006\uffde\007\uffde\010\uffde" +
            "\011\uffde\012\uffde\013\uffde\014\uffde\015\uffde\016\uffde\017" +
            "\uffde\020\uffde\021\uffde\022\uffde\023\uffde\024\uffde\025\uffde" +
            "\026\uffde\027\uffde\030\uffde\031\uffde\033\uffde\034\uffde\035" +
            "\uffde\036\uffde\037\uffde\041\uffde\042\uffde\043\uffde\044\uffde" +
            "\001\002\000\102\002\uffe6\004\uffe6\005\uffe6\006\uffe6\007" +
            "\uffe6\010\uffe6\011\uffe6\012\uffe6\013\uffe6\014\uffe6\015\uffe6" +
            "\016\uffe6\017\uffe6\020\uffe6\021\uffe6\022\uffe6\023\uffe6\024" +
            "\uffe6\025\uffe6\026\uffe6\027\uffe6\030\uffe6\031\uffe6\033\uffe6" +
            "\034\uffe6\035\uffe6\036\uffe6\037\uffe6\041\uffe6\042\uffe6\043" +
            "\uffe6\044\uffe6\001\002\000\102\002\uffe7\004\uffe7\005\uffe7" +
            "\006\uffe7\007\uffe7\010\uffe7\011\uffe7\012\uffe7\013\uffe7\014" +
            "\uffe7\015\uffe7\016\uffe7\017\uffe7\020\uffe7\021\uffe7\022\uffe7" +
            "\023\uffe7\024\uffe7\025\uffe7\026\uffe7\027\uffe7\030\uffe7\031" +
            "\uffe7\033\uffe7\034\uffe7\035\uffe7\036\uffe7\037\uffe7\041\uffe7" +
            "\042\uffe7\043\uffe7\044\uffe7\001\002\000\102\002\ufffa\004" +
            "\ufffa\005\ufffa\006\ufffa\007\ufffa\010\ufffa\011\ufffa\012\ufffa" +
            "\013\ufffa\014\ufffa\015\ufffa\016\ufffa\017\ufffa\020\ufffa\021" +
            "\ufffa\022\ufffa\023\ufffa\024\ufffa\025\ufffa\026\ufffa\027\ufffa" +
            "\030\ufffa\031\ufffa\033\ufffa\034\ufffa\035\ufffa\036\ufffa\037" +
            "\ufffa\041\ufffa\042\ufffa\043\ufffa\044\ufffa\001\002\000\102" +
            "\002\uffed\004\uffed\005\uffed\006\uffed\007\uffed\010\uffed\011" +
            "\uffed\012\uffed\013\uffed\014\uffed\015\uffed\016\uffed\017\uffed" +
            "\020\uffed\021\uffed\022\uffed\023\uffed\024\uffed\025\uffed\026" +
            "\uffed\027\uffed\030\uffed\031\uffed\033\uffed\034\uffed\035\uffed" +
            "\036\uffed\037\uffed\041\uffed\042\uffed\043\uffed\044\uffed\001" +
            "\002\000\014\017\052\021\051\022\047\026\053\032\050" +
            "\001\002\000\102\002\uffe5\004\uffe5\005\uffe5\006\uffe5\007" +
            "\uffe5\010\uffe5\011\uffe5\012\uffe5\013\uffe5\014\uffe5\015\uffe5" +
            "\016\uffe5\017\uffe5\020\uffe5\021\uffe5\022\uffe5\023\uffe5\024" +
            "\uffe5\025\uffe5\026\uffe5\027\uffe5\030\uffe5\031\uffe5\033\uffe5" +
            "\034\uffe5\035\uffe5\036\uffe5\037\uffe5\041\uffe5\042\uffe5\043" +
            "\uffe5\044\uffe5\001\002\000\102\002\ufff0\004\ufff0\005\ufff0" +
            "\006\ufff0\007\ufff0\010\ufff0\011\ufff0\012\ufff0\013\ufff0\014" +
            "\ufff0\015\ufff0\016\ufff0\017\ufff0\020\ufff0\021\ufff0\022\ufff0" +
            "\023\ufff0\024\ufff0\025\ufff0\026\ufff0\027\ufff0\030\ufff0\031" +
            "\ufff0\033\ufff0\034\ufff0\035\ufff0\036\ufff0\037\ufff0\041\ufff0" +
            "\042\ufff0\043\ufff0\044\ufff0\001\002\000\102\002\ufff5\004" +
            "\ufff5\005\ufff5\006\ufff5\007\ufff5\010\ufff5\011\ufff5\012\ufff5" +
            "\013\ufff5\014\ufff5\015\ufff5\016\ufff5\017\ufff5\020\ufff5\021" +
            "\ufff5\022\ufff5\023\ufff5\024\ufff5\025\ufff5\026\ufff5\027\ufff5" +
            "\030\ufff5\031\ufff5\033\ufff5\034\ufff5\035\ufff5\036\ufff5\037" +
            "\ufff5\041\ufff5\042\ufff5\043\ufff5\044\ufff5\001\002\000\102" +
            "\002\ufff6\004\ufff6\005\ufff6\006\ufff6\007\ufff6\010\ufff6\011" +
            "\ufff6\012\ufff6\013\ufff6\014\ufff6\015\ufff6\016\ufff6\017\ufff6" +
            "\020\ufff6\021\ufff6\022\ufff6\023\ufff6\024\ufff6\025\ufff6\026" +
            "\ufff6\027\ufff6\030\ufff6\031\ufff6\033\ufff6\034\ufff6\035\ufff6" +
            "\036\ufff6\037\ufff6\041\ufff6\042\ufff6\043\ufff6\044\ufff6\001" +
            "\002\000\102\002\ufff3\004\ufff3\005\ufff3\006\ufff3\007\ufff3" +
            "\010\ufff3\011\ufff3\012\ufff3\013\ufff3\014\ufff3\015\ufff3\016" +
            "\ufff3\017\ufff3\020\ufff3\021\ufff3\022\ufff3\023\ufff3\024\ufff3" +
            "\025\ufff3\026\ufff3\027\ufff3\030\ufff3\031\ufff3\033\ufff3\034" +
            "\ufff3\035\ufff3\036\ufff3\037\ufff3\041\ufff3\042\ufff3\043\ufff3" +
            "\044\ufff3\001\002\000\102\002\uffeb\004\uffeb\005\uffeb\006" +
            "\uffeb\007\uffeb\010\uffeb\011\uffeb\012\uffeb\013\uffeb\014\uffeb" +
            "\015\uffeb\016\uffeb\017\uffeb\020\uffeb\021\uffeb\022\uffeb\023" +
            "\uffeb\024\uffeb\025\uffeb\026\uffeb\027\uffeb\030\uffeb\031\uffeb" +
            "\033\uffeb\034\uffeb\035\uffeb\036\uffeb\037\uffeb\041\uffeb\042" +
            "\uffeb\043\uffeb\044\uffeb\001\002\000\102\002\uffe8\004\uffe8" +
            "\005\uffe8\006\uffe8\007\uffe8\010\uffe8\011\uffe8\012\uffe8\013" +
            "\uffe8\014\uffe8\015\uffe8\016\uffe8\017\uffe8\020\uffe8\021\uffe8" +
            "\022\uffe8\023\uffe8\024\uffe8\025\uffe8\026\uffe8\027\uffe8\030" +
            "\uffe8\031\uffe8\033\uffe8\034\uffe8\035\uffe8\036\uffe8\037\uffe8" +
            "\041\uffe8\042\uffe8\043\uffe8\044\uffe8\001\002\000\102\002" +
            "\uffee\004\uffee\005\uffee\006\uffee\007\uffee\010\uffee\011\uffee" +
            "\012\uffee\013\uffee\014\uffee\015\uffee\016\uffee\017\uffee\020" +
            "\uffee\021\uffee\022\uffee\023\uffee\024\uffee\025\uffee\026\uffee" +
            "\027\uffee\030\uffee\031\uffee\033\uffee\034\uffee\035\uffee\036" +
            "\uffee\037\uffee\041\uffee\042\uffee\043\uffee\044\uffee\001\002" +
            "\000\102\002\uffea\004\uffea\005\uffea\006\uffea\007\uffea\010" +
            "\uffea\011\uffea\012\uffea\013\uffea\014\uffea\015\uffea\016\uffea" +
            "\017\uffea\020\uffea\021\uffea\022\uffea\023\uffea\024\uffea\025" +
            "\uffea\026\uffea\027\uffea\030\uffea\031\uffea\033\uffea\034\uffea" +
            "\035\uffea\036\uffea\037\uffea\041\uffea\042\uffea\043\uffea\044" +
            "\uffea\001\002\000\102\002\uffdf\004\uffdf\005\uffdf\006\uffdf" +
            "\007\uffdf\010\uffdf\011\uffdf\012\uffdf\013\uffdf\014\uffdf\015" +
            "\uffdf\016\uffdf\017\uffdf\020\uffdf\021\uffdf\022\uffdf\023\uffdf" +
            "\024\uffdf\025\uffdf\026\uffdf\027\uffdf\030\uffdf\031\uffdf\033" +
            "\uffdf\034\uffdf\035\uffdf\036\uffdf\037\uffdf\041\uffdf\042\uffdf" +
            "\043\uffdf\044\uffdf\001\002\000\102\002\ufff4\004\ufff4\005" +
            "\ufff4\006\ufff4\007\ufff4\010\ufff4\011\ufff4\012\ufff4\013\ufff4" +
            "\014\ufff4\015\ufff4\016\ufff4\017\ufff4\020\ufff4\021\ufff4\022" +
            "\ufff4\023\ufff4\024\ufff4\025\ufff4\026\ufff4\027\ufff4\030\ufff4" +
            "\031\ufff4\033\ufff4\034\ufff4\035\ufff4\036\ufff4\037\ufff4\041" +
            "\ufff4\042\ufff4\043\ufff4\044\ufff4\001\002\000\102\002\uffe1" +
            "\004\uffe1\005\uffe1\006\uffe1\007\uffe1\010\uffe1\011\uffe1\012" +
            "\uffe1\013\uffe1\014\uffe1\015\uffe1\016\uffe1\017\uffe1\020\uffe1" +
            "\021\uffe1\022\uffe1\023\uffe1\024\uffe1\025\uffe1\026\uffe1\027" +
            "\uffe1\030\uffe1\031\uffe1\033\uffe1\034\uffe1\035\uffe1\036\uffe1" +
            "\037\uffe1\041\uffe1\042\uffe1\043\uffe1\044\uffe1\001\002\000" +
            "\102\002\uffe9\004\uffe9\005\uffe9\006\uffe9\007\uffe9\010\uffe9" +
            "\011\uffe9\012\uffe9\013\uffe9\014\uffe9\015\uffe9\016\uffe9\017" +
            "\uffe9\020\uffe9\021\uffe9\022\uffe9\023\uffe9\024\uffe9\025\uffe9" +
            "\026\uffe9\027\uffe9\030\uffe9\031\uffe9\033\uffe9\034\uffe9\035" +
            "\uffe9\036\uffe9\037\uffe9\041\uffe9\042\uffe9\043\uffe9\044\uffe9" +
            "\001\002\000\004\002\046\001\002\000\102\002\ufff1\004" +
            "\ufff1\005\ufff1\006\ufff1\007\ufff1\010\ufff1\011\ufff1\012\ufff1" +
            "\013\ufff1\014\ufff1\015\ufff1\016\ufff1\017\ufff1\020\ufff1\021" +
            "\ufff1\022\ufff1\023\ufff1\024\ufff1\025\ufff1\026\ufff1\027\ufff1" +
            "\030\ufff1\031\ufff1\033\ufff1\034\ufff1\035\ufff1\036\ufff1\037" +
            "\ufff1\041\ufff1\042\ufff1\043\ufff1\044\ufff1\001\002\000\102" +
            "\002\ufffc\004\ufffc\005\ufffc\006\ufffc\007\ufffc\010\ufffc\011" +
            "\ufffc\012\ufffc\013\ufffc\014\ufffc\015\ufffc\016\ufffc\017\ufffc" +
            "\020\ufffc\021\ufffc\022\ufffc\023\ufffc\024\ufffc\025\ufffc\026" +
            "\ufffc\027\ufffc\030\ufffc\031\ufffc\033\ufffc\034\ufffc\035\ufffc" +
            "\036\ufffc\037\ufffc\041\ufffc\042\ufffc\043\ufffc\044\ufffc\001" +
            "\002\000\102\002\uffef\004\uffef\005\uffef\006\uffef\007\uffef" +
            "\010\uffef\011\uffef\012\uffef\013\uffef\014\uffef\015\uffef\016" +
            "\uffef\017\uffef\020\uffef\021\uffef\022\uffef\023\uffef\024\uffef" +
            "\025\uffef\026\uffef\027\uffef\030\uffef\031\uffef\033\uffef\034" +
            "\uffef\035\uffef\036\uffef\037\uffef\041\uffef\042\uffef\043\uffef" +
            "\044\uffef\001\002\000\102\002\uffdd\004\uffdd\005\uffdd\006" +
            "\uffdd\007\uffdd\010\uffdd\011\uffdd\012\uffdd\013\uffdd\014\uffdd" +
            "\015\uffdd\016\uffdd\017\uffdd\020\uffdd\021\uffdd\022\uffdd\023" +
            "\uffdd\024\uffdd\025\uffdd\026\uffdd\027\uffdd\030\uffdd\031\uffdd" +
            "\033\uffdd\034\uffdd\035\uffdd\036\uffdd\037\uffdd\041\uffdd\042" +
            "\uffdd\043\uffdd\044\uffdd\001\002\000\102\002\uffec\004\uffec" +
            "\005\uffec\006\uffec\007\uffec\010\uffec\011\uffec\012\uffec\013" +
            "\uffec\014\uffec\015\uffec\016\uffec\017\uffec\020\uffec\021\uffec" +
            "\022\uffec\023\uffec\024\uffec\025\uffec\026\uffec\027\uffec\030" +
            "\uffec\031\uffec\033\uffec\034\uffec\035\uffec\036\uffec\037\uffec" +
            "\041\uffec\042\uffec\043\uffec\044\uffec\001\002\000\102\002" +
            "\ufff2\004\ufff2\005\ufff2\006\ufff2\007\ufff2\010\ufff2\011\ufff2" +
            "\012\ufff2\013\ufff2\014\ufff2\015\ufff2\016\ufff2\017\ufff2\020" +
            "\ufff2\021\ufff2\022\ufff2\023\ufff2\024\ufff2\025\ufff2\026\ufff2" +
            "\027\ufff2\030\ufff2\031\ufff2\033\ufff2\034\ufff2\035\ufff2\036" +
            "\ufff2\037\ufff2\041\ufff2\042\ufff2\043\ufff2\044\ufff2\001\002" +
            "\000\004\002\000\001\002\000\004\040\062\001\002\000" +
            "\004\040\061\001\002\000\004\040\060\001\002\000\004" +
            "\040\057\001\002\000\004\010\054\001\002\000\004\013" +
            "\055\001\002\000\004\040\056\001\002\000\102\002\uffd8" +
            "\004\uffd8\005\uffd8\006\uffd8\007\uffd8\010\uffd8\011\uffd8\012" +
            "\uffd8\013\uffd8\014\uffd8\015\uffd8\016\uffd8\017\uffd8\020\uffd8" +
            "\021\uffd8\022\uffd8\023\uffd8\024\uffd8\025\uffd8\026\uffd8\027" +
            "\uffd8\030\uffd8\031\uffd8\033\uffd8\034\uffd8\035\uffd8\036\uffd8" +
            "\037\uffd8\041\uffd8\042\uffd8\043\uffd8\044\uffd8\001\002\000" +
            "\102\002\uffdb\004\uffdb\005\uffdb\006\uffdb\007\uffdb\010\uffdb" +
            "\011\uffdb\012\uffdb\013\uffdb\014\uffdb\015\uffdb\016\uffdb\017" +
            "\uffdb\020\uffdb\021\uffdb\022\uffdb\023\uffdb\024\uffdb\025\uffdb" +
            "\026\uffdb\027\uffdb\030\uffdb\031\uffdb\033\uffdb\034\uffdb\035" +
            "\uffdb\036\uffdb\037\uffdb\041\uffdb\042\uffdb\043\uffdb\044\uffdb" +
            "\001\002\000\102\002\uffdc\004\uffdc\005\uffdc\006\uffdc\007" +
            "\uffdc\010\uffdc\011\uffdc\012\uffdc\013\uffdc\014\uffdc\015\uffdc" +
            "\016\uffdc\017\uffdc\020\uffdc\021\uffdc\022\uffdc\023\uffdc\024" +
            "\uffdc\025\uffdc\026\uffdc\027\uffdc\030\uffdc\031\uffdc\033\uffdc" +
            "\034\uffdc\035\uffdc\036\uffdc\037\uffdc\041\uffdc\042\uffdc\043" +
            "\uffdc\044\uffdc\001\002\000\102\002\uffd9\004\uffd9\005\uffd9" +
            "\006\uffd9\007\uffd9\010\uffd9\011\uffd9\012\uffd9\013\uffd9\014" +
            "\uffd9\015\uffd9\016\uffd9\017\uffd9\020\uffd9\021\uffd9\022\uffd9" +
            "\023\uffd9\024\uffd9\025\uffd9\026\uffd9\027\uffd9\030\uffd9\031" +
            "\uffd9\033\uffd9\034\uffd9\035\uffd9\036\uffd9\037\uffd9\041\uffd9" +
            "\042\uffd9\043\uffd9\044\uffd9\001\002\000\102\002\uffda\004" +
            "\uffda\005\uffda\006\uffda\007\uffda\010\uffda\011\uffda\012\uffda" +
            "\013\uffda\014\uffda\015\uffda\016\uffda\017\uffda\020\uffda\021" +
            "\uffda\022\uffda\023\uffda\024\uffda\025\uffda\026\uffda\027\uffda" +
            "\030\uffda\031\uffda\033\uffda\034\uffda\035\uffda\036\uffda\037" +
            "\uffda\041\uffda\042\uffda\043\uffda\044\uffda\001\002\000\076" +
            "\004\005\005\035\006\016\007\013\010\033\012\025\013" +
            "\026\014\045\015\017\016\040\017\023\020\042\021\031" +
            "\022\020\023\044\024\034\025\024\026\027\027\011\030" +
            "\010\031\006\033\036\034\014\035\030\036\015\037\021" +
            "\041\004\042\012\043\022\044\032\001\002\000\102\002" +
            "\ufffb\004\ufffb\005\ufffb\006\ufffb\007\ufffb\010\ufffb\011\ufffb" +
            "\012\ufffb\013\ufffb\014\ufffb\015\ufffb\016\ufffb\017\ufffb\020" +
            "\ufffb\021\ufffb\022\ufffb\023\ufffb\024\ufffb\025\ufffb\026\ufffb" +
            "\027\ufffb\030\ufffb\031\ufffb\033\ufffb\034\ufffb\035\ufffb\036" +
            "\ufffb\037\ufffb\041\ufffb\042\ufffb\043\ufffb\044\ufffb\001\002" +
            "\000\102\002\ufffe\004\005\005\035\006\016\007\013\010" +
            "\033\011\066\012\025\013\026\014\045\015\017\016\040" +
            "\017\023\020\042\021\031\022\020\023\044\024\034\025" +
            "\024\026\027\027\011\030\010\031\006\033\036\034\014" +
            "\035\030\036\015\037\021\041\004\042\012\043\022\044" +
            "\032\001\002\000\076\004\005\005\035\006\016\007\013" +
            "\010\033\012\025\013\026\014\045\015\017\016\040\017" +
            "\023\020\042\021\031\022\020\023\044\024\034\025\024" +
            "\026\027\027\011\030\010\031\006\033\036\034\014\035" +
            "\030\036\015\037\021\041\004\042\012\043\022\044\032" +
            "\001\002\000\102\002\uffff\004\005\005\035\006\016\007" +
            "\013\010\033\011\070\012\025\013\026\014\045\015\017" +
            "\016\040\017\023\020\042\021\031\022\020\023\044\024" +
            "\034\025\024\026\027\027\011\030\010\031\006\033\036" +
            "\034\014\035\030\036\015\037\021\041\004\042\012\043" +
            "\022\044\032\001\002\000\076\004\005\005\035\006\016" +
            "\007\013\010\033\012\025\013\026\014\045\015\017\016" +
            "\040\017\023\020\042\021\031\022\020\023\044\024\034" +
            "\025\024\026\027\027\011\030\010\031\006\033\036\034" +
            "\014\035\030\036\015\037\021\041\004\042\012\043\022" +
            "\044\032\001\002\000\100\002\001\004\005\005\035\006" +
            "\016\007\013\010\033\012\025\013\026\014\045\015\017" +
            "\016\040\017\023\020\042\021\031\022\020\023\044\024" +
            "\034\025\024\026\027\027\011\030\010\031\006\033\036" +
            "\034\014\035\030\036\015\037\021\041\004\042\012\043" +
            "\022\044\032\001\002"});

    /**
     * Read by parse at the start of each run, and like the other accessors it hands out the one
     * shared static array.
     */
    public short[][] action_table() {
        return _action_table;
    }

    /**
     * After a reduce, the runtime takes the row for the state now on top of the stack and looks up
     * the reduced left-hand-side symbol in it. That gives the state stored in the new Symbol it
     * pushes. Row indices match the state numbers of the action table, so both tables must stay
     * consistent with each other.
     */
    protected final static short _reduce_table[][] = unpackFromStrings(new String[]{
            "\000\067\000\012\002\036\003\006\004\040\005\042\001" +
            "\001\000\002\001\001\000\002\001\001\000\002\001\001" +
            "\000\006\004\063\005\042\001\001\000\002\001\001\000" +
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
            "\002\001\001\000\002\001\001\000\002\001\001\000\010" +
            "\003\064\004\040\005\042\001\001\000\002\001\001\000" +
            "\006\004\063\005\042\001\001\000\010\003\066\004\040" +
            "\005\042\001\001\000\006\004\063\005\042\001\001\000" +
            "\010\003\070\004\040\005\042\001\001\000\006\004\063" +
            "\005\042\001\001"});
    /**
     * Assigned only by init_actions and null before that. do_action dereferences it, so reduces
     * may only happen after parse has run init_actions. Each parser instance keeps its own actions
     * object.
     */
    protected CUP$parser$actions action_obj;

    /**
     * Gives the runtime the same static goto array on every call, shared with every other parser
     * instance.
     */
    public short[][] reduce_table() {
        return _reduce_table;
    }

    /**
     * parse calls this before reading the first token. Because a new actions object is built on
     * each call, whatever state that object holds starts fresh for every parse instead of carrying
     * over when a parser instance is reused.
     */
    protected void init_actions() {

        // Passing this gives the actions object a reference to the parser that owns it.
        action_obj = new CUP$parser$actions(this);
    }

    /**
     * The runtime calls this on every reduce. act_num is the index of the production being
     * reduced, stack is the parse stack, and top is the index of its topmost entry. The returned
     * Symbol stands for the left-hand side. After the call, the runtime pops the right-hand-side
     * entries counted in the production table and pushes that Symbol with the state from the
     * reduce table. Any exception thrown by the action code propagates out of parse.
     */
    @Override
    public Symbol do_action(int act_num, lr_parser lrParser, Stack stack, int top) throws Exception {
        // Forwards the lrParser argument rather than this, so the action code sees whichever
        // parser the runtime passed, which in the inherited parse loop is this same instance.
        return action_obj.CUP$parser$do_action(act_num, lrParser, stack, top);
    }

    /**
     * Before the first action lookup, the runtime empties the stack and pushes a start symbol
     * carrying this state, so row 0 of the action table is where every parse begins.
     */
    @Override
    public int start_state() {
        return 0;
    }

    /**
     * Reports production 1 as the start production. The number indexes a row of the production
     * table, so it has to agree with the tables above.
     */
    @Override
    public int start_production() {
        return 1;
    }

    /**
     * The runtime treats this terminal number as end of input. The scanner has to return a Symbol
     * with this number once the text is exhausted, because the tables only complete a parse on
     * that token.
     */
    @Override
    public int EOF_sym() {
        return 0;
    }

    /**
     * The runtime uses this terminal number for the error token it works with during error
     * recovery. It has to match the number the tables use, and it is kept distinct from the
     * end-of-input number 0.
     */
    @Override
    public int error_sym() {
        return 1;
    }

    /**
     * The runtime names the expected tokens of a syntax error from this class.
     */
    public Class getSymbolContainer() {
        // Returns the class object itself, so no sym instance is ever created.
        return sym.class;
    }
}
