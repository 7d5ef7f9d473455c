package garnoria;

import com.dormedor.cups.Scanner;
import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

import java.util.Stack;

public class parser extends lr_parser {

    public parser() {
    }

    public parser(Scanner scanner) {
        super(scanner);
    }

    protected final static short _production_table[][] = unpackFromStrings(new String[]{""});

    public short[][] production_table() {
        return _production_table;
    }

    protected final static short _action_table[][] = unpackFromStrings(new String[]{""});

    public short[][] action_table() {
        return _action_table;
    }

    protected final static short _reduce_table[][] = unpackFromStrings(new String[]{""});
    protected CUP$parser$actions action_obj;
    CellPosition cellPosition;

    public short[][] reduce_table() {
        return _reduce_table;
    }

    protected void init_actions() {

        action_obj = new CUP$parser$actions(this, cellPosition);
    }

    @Override
    public Symbol do_action(int act_num, lr_parser lrParser, Stack stack, int top) throws Exception {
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
        return 0;
    }

    @Override
    public int error_sym() {
        return 1;
    }

    public parser(Scanner scanner, CellPosition cellPosition) {
        super(scanner);
        this.cellPosition = cellPosition;
    }
}
