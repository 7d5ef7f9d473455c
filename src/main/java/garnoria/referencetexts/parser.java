/*
 * LR parser over the REFERENCE, OPERATOR and TEXT tokens that the package's Yylex produces. The
 * lr_parser runtime reads the three packed tables through the table methods and, on each
 * reduction, calls do_action, which passes the step to the action object that init_actions creates
 * when parsing starts. Unlike the name parser, its actions get only this parser and no sheet.
 */
package garnoria.referencetexts;

import com.dormedor.cups.Scanner;
import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

import java.util.Stack;

/**
 * LR parser of reference texts (F4). The tables are generated from src/main/cup/referencetexts.cup;
 * the actions are in CUP$parser$actions.
 */
public class parser extends lr_parser {

    public parser() {
    }

    public parser(Scanner scanner) {
        super(scanner);
    }

    /**
     * Unpacked once when the class loads and shared by all instances; the three tables only make
     * sense together with the codes in sym.
     */
    protected final static short _production_table[][] = unpackFromStrings(new String[]{
            "\000\014\000\002\002\003\000\002\002\004\000\002\003" +
            "\003\000\002\003\004\000\002\003\003\000\002\004\003" +
            "\000\002\004\003\000\002\004\003\000\002\005\003\000" +
            "\002\005\004\000\002\006\003\000\002\006\004"});

    public short[][] production_table() {
        return _production_table;
    }

    protected final static short _action_table[][] = unpackFromStrings(new String[]{
            "\000\016\000\010\004\012\005\004\006\007\001\002\000" +
            "\012\002\ufff9\004\ufff9\005\ufff9\006\ufff9\001\002\000\012" +
            "\002\ufffc\004\020\005\ufffc\006\ufffc\001\002\000\004\002" +
            "\017\001\002\000\012\002\ufff7\004\ufff7\005\ufff7\006\ufff7" +
            "\001\002\000\012\002\uffff\004\uffff\005\uffff\006\uffff\001" +
            "\002\000\012\002\001\004\016\005\004\006\007\001\002" +
            "\000\012\002\ufffd\004\ufffd\005\ufffd\006\ufffd\001\002\000" +
            "\012\002\ufffa\004\014\005\ufffa\006\ufffa\001\002\000\012" +
            "\002\ufff6\004\ufff6\005\ufff6\006\ufff6\001\002\000\012\002" +
            "\ufffe\004\ufffe\005\ufffe\006\ufffe\001\002\000\012\002\ufffb" +
            "\004\ufffb\005\ufffb\006\ufffb\001\002\000\004\002\000\001" +
            "\002\000\012\002\ufff8\004\ufff8\005\ufff8\006\ufff8\001\002" +
            ""});

    public short[][] action_table() {
        return _action_table;
    }

    protected final static short _reduce_table[][] = unpackFromStrings(new String[]{
            "\000\016\000\014\002\005\003\010\004\007\005\004\006" +
            "\012\001\001\000\002\001\001\000\002\001\001\000\002" +
            "\001\001\000\002\001\001\000\002\001\001\000\010\004" +
            "\014\005\004\006\012\001\001\000\002\001\001\000\002" +
            "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
            "\001\000\002\001\001\000\002\001\001"});
    protected CUP$parser$actions action_obj;

    public short[][] reduce_table() {
        return _reduce_table;
    }

    protected void init_actions() {

        // Runs at the start of each parse, so every parse gets a fresh action object.
        action_obj = new CUP$parser$actions(this);
    }

    @Override
    public Symbol do_action(int act_num, lr_parser lrParser, Stack stack, int top) throws Exception {
        // Reduces production act_num, taking its right-hand side from stack below top.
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
        // 0 and 1 here are sym.EOF and sym.error; Yylex returns sym.EOF once pos reaches the end
        // of the text, and that token is what lets the parse finish.
        return 0;
    }

    @Override
    public int error_sym() {
        return 1;
    }

    /**
     * The runtime names the expected tokens of a syntax error from this class.
     */
    public Class getSymbolContainer() {
        return sym.class;
    }
}
