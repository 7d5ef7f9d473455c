/*
 * LR parser that turns the formula scanner's tokens for a typed name into one value, which
 * ScannedName casts to Expression. The lr_parser runtime reads the three packed tables through
 * production_table, action_table and reduce_table, and on each reduction calls do_action, which
 * hands the step to the action object. The sheet has to reach the constructor before parse is
 * called, because the runtime builds that action object through init_actions when parsing starts
 * and passes it the sheet at that moment.
 */
package garnoria.nameparser;

import com.dormedor.cups.Scanner;
import garnoria.Sheet;
import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

import java.util.Stack;

/**
 * LR parser of names and name references, fed by the formula scanner garnoria.Yylex. The tables
 * are generated from src/main/cup/nameparser.cup; the actions are in CUP$parser$actions.
 */
public class parser extends lr_parser {

    /**
     * Leaves sheet null, so the actions built from this parser receive a null sheet.
     */
    public parser() {
    }

    /**
     * Same as the two-argument form with a null sheet.
     */
    public parser(Scanner scanner) {
        super(scanner);
    }

    /**
     * The sheet the actions build current-column, current-row and whole-row references on.
     */
    public parser(Scanner scanner, Sheet sheet) {
        // The scanner goes to the runtime first; the sheet is only stored here and reaches the
        // actions when init_actions runs.
        super(scanner);
        this.sheet = sheet;
    }

    /**
     * Unpacked once when the class loads and shared by every instance; the three tables only work
     * together and with the terminal codes of garnoria.sym, so none of them can be changed alone.
     */
    protected final static short _production_table[][] = unpackFromStrings(new String[]{
            "\000\024\000\002\002\003\000\002\002\004\000\002\003" +
            "\003\000\002\003\003\000\002\003\003\000\002\003\003" +
            "\000\002\003\003\000\002\003\005\000\002\003\003\000" +
            "\002\003\005\000\002\007\005\000\002\006\003\000\002" +
            "\006\005\000\002\004\003\000\002\004\005\000\002\005" +
            "\005\000\002\005\005\000\002\005\005\000\002\005\007" +
            "\000\002\005\005"});

    public short[][] production_table() {
        return _production_table;
    }

    protected final static short _action_table[][] = unpackFromStrings(new String[]{
            "\000\042\000\020\004\010\021\004\036\007\040\006\041" +
            "\012\045\020\046\014\001\002\000\020\004\010\021\004" +
            "\036\007\040\006\041\012\045\020\046\014\001\002\000" +
            "\010\002\ufffd\022\ufffd\031\ufffd\001\002\000\004\025\040" +
            "\001\002\000\004\026\032\001\002\000\010\002\ufff9\022" +
            "\ufff9\031\ufff9\001\002\000\010\002\ufffe\022\ufffe\031\ufffe" +
            "\001\002\000\010\002\ufffb\022\ufffb\031\ufffb\001\002\000" +
            "\010\002\ufffc\022\ufffc\031\ufffc\001\002\000\012\002\ufff4" +
            "\022\ufff4\025\ufff4\031\ufff4\001\002\000\006\002\001\031" +
            "\030\001\002\000\004\002\027\001\002\000\012\002\uffff" +
            "\022\uffff\025\021\031\uffff\001\002\000\010\002\ufff6\022" +
            "\ufff6\031\ufff6\001\002\000\010\036\023\040\024\046\014" +
            "\001\002\000\010\002\uffee\022\uffee\031\uffee\001\002\000" +
            "\004\026\025\001\002\000\010\002\ufff1\022\ufff1\031\ufff1" +
            "\001\002\000\004\046\026\001\002\000\012\002\ufff3\022" +
            "\ufff3\025\ufff3\031\ufff3\001\002\000\004\002\000\001\002" +
            "\000\020\004\010\021\004\036\007\040\006\041\012\045" +
            "\020\046\014\001\002\000\010\002\ufff8\022\ufff8\031\ufff8" +
            "\001\002\000\012\040\034\041\033\045\035\046\026\001" +
            "\002\000\010\002\ufff7\022\ufff7\031\ufff7\001\002\000\004" +
            "\025\036\001\002\000\010\002\ufff5\022\ufff5\031\ufff5\001" +
            "\002\000\004\040\037\001\002\000\010\002\uffef\022\uffef" +
            "\031\uffef\001\002\000\010\036\023\040\042\046\014\001" +
            "\002\000\010\002\ufff2\022\ufff2\031\ufff2\001\002\000\010" +
            "\002\ufff0\022\ufff0\031\ufff0\001\002\000\006\022\044\031" +
            "\030\001\002\000\010\002\ufffa\022\ufffa\031\ufffa\001\002" +
            ""});

    public short[][] action_table() {
        return _action_table;
    }

    protected final static short _reduce_table[][] = unpackFromStrings(new String[]{
            "\000\042\000\016\002\015\003\014\004\016\005\010\006" +
            "\004\007\012\001\001\000\014\003\042\004\016\005\010" +
            "\006\004\007\012\001\001\000\002\001\001\000\002\001" +
            "\001\000\002\001\001\000\002\001\001\000\002\001\001" +
            "\000\002\001\001\000\002\001\001\000\002\001\001\000" +
            "\002\001\001\000\002\001\001\000\002\001\001\000\002" +
            "\001\001\000\004\004\021\001\001\000\002\001\001\000" +
            "\002\001\001\000\002\001\001\000\002\001\001\000\002" +
            "\001\001\000\002\001\001\000\014\003\030\004\016\005" +
            "\010\006\004\007\012\001\001\000\002\001\001\000\002" +
            "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
            "\001\000\002\001\001\000\002\001\001\000\004\004\040" +
            "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
            "\001\000\002\001\001"});
    /**
     * Replaced by init_actions at the start of each parse; null before the first one.
     */
    protected CUP$parser$actions action_obj;
    /**
     * Has no initializer, so the value the constructor sets stays in place; it is read only when
     * init_actions runs.
     */
    Sheet sheet;

    public short[][] reduce_table() {
        return _reduce_table;
    }

    protected void init_actions() {

        // Reads sheet at this moment, so changing the field after parsing has begun does not reach
        // the actions.
        action_obj = new CUP$parser$actions(this, sheet);
    }

    @Override
    public Symbol do_action(int act_num, lr_parser lrParser, Stack stack, int top) throws Exception {
        // act_num picks the production being reduced; its right-hand-side symbols lie on stack
        // below top, and the returned Symbol takes their place.
        return action_obj.CUP$parser$do_action(act_num, lrParser, stack, top);
    }

    @Override
    public int start_state() {
        return 0;
    }

    @Override
    public int start_production() {
        return 1;
    }

    @Override
    public int EOF_sym() {
        // The codes for end of input and for error must match the ones the scanner puts in its
        // Symbols.
        return 0;
    }

    @Override
    public int error_sym() {
        return 1;
    }

    /**
     * The runtime names the expected tokens of a syntax error from this class; the tokens are those
     * of the formula scanner.
     */
    public Class getSymbolContainer() {
        return garnoria.sym.class;
    }
}
