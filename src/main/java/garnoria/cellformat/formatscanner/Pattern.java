/*
 * Represents one token of a parsed cell format as a type code plus its raw text, and renders it
 * for display. Most apply methods act only on their own type and overwrite the text with a value
 * whose form depends on the text's original length. They then switch the type to APPLIED, after
 * which their type checks no longer match the token. toSymbol and getAppliedText give the literal
 * text a token shows. applyNationCode reads a code from its token and returns JAP or KOR, which
 * applyEra and applyEraYear use to choose era-based rendering.
 */
package garnoria.cellformat.formatscanner;

import garnoria.DateDef;
import garnoria.JDate;
import garnoria.JString;

public class Pattern {

    public final static byte GENERAL = 0x00;
    public final static byte PATTERN = 0x01;
    public final static byte TEXTS = 0x02;
    public final static byte YEAR = 0x03;
    public final static byte MONTH = 0x04;
    public final static byte DAY = 0x05;
    public final static byte HOUR = 0x06;
    public final static byte MINUTE = 0x07;
    public final static byte SECOND = 0x08;
    public final static byte MILISECOND = 0x09;
    public final static byte ACCHOUR = 0x0a;
    public final static byte ACCMINUTE = 0x0b;
    public final static byte ACCSECOND = 0x0c;
    public final static byte DOT = 0x0d;
    public final static byte UNDERLINE = 0x0e;
    public final static byte EXCLAMATION = 0x0f;
    public final static byte QUOTED = 0x10;
    public final static byte ASTERISK = 0x11;
    public final static byte COMMAS = 0x12;
    public final static byte NUMBER = 0x13;
    public final static byte SPACES = 0x14;
    public final static byte AMPM = 0x15;
    public final static byte SYMBOLS = 0x16;
    public final static byte PERCENT = 0x17;
    public final static byte EXPONET = 0x18;
    public final static byte PLUS = 0x19;
    public final static byte MINUS = 0x1a;
    public final static byte COLOR = 0x1b;
    public final static byte WEEKDAY = 0x1c;
    public final static byte SLASH = 0x1d;
    public final static byte OPERATORCOMMA = 0x1f;
    public final static byte STRING = 0x20;
    public final static byte QUOTATION = 0x21;
    public final static byte SLP = 0x22;
    public final static byte SRP = 0x23;
    public final static byte APPLIED = 0x24;
    public final static byte NATIONCODE = 0x25;
    public final static byte ERA = 0x26;
    public final static byte KOR = 0x27;
    public final static byte JAP = 0x28;
    public final static byte CHA = 0x29;
    public final static byte TWA = 0x2a;
    public final static byte ERAYEAR = (byte)0x2b;
    private byte type;
    /**
     * Raw token text. Its length is the width several apply methods read, and rendering overwrites
     * it with the output.
     */
    private String string;

    public Pattern() {
        string = "";
    }

    public Pattern(byte type, String pattern) {
        this.type = type;
        string = pattern;
    }

    public void setString(String string) {
        this.string = string;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public byte getType() {
        return type;
    }

    public String getString() {
        return string;
    }

    public String toString() {
        return string;
    }

    /**
     * UNDERLINE shows as one space, EXCLAMATION and ASTERISK drop their first character ("!x"
     * gives "x"), and QUOTED drops its first and last characters. Every other type returns the
     * text as is.
     */
    public String toSymbol() {
        switch (type) {
            case MINUS:
                return string;
            case UNDERLINE:
                return " ";
            case EXCLAMATION:
                return string.substring(1, string.length());
            case ASTERISK:
                return string.substring(1, string.length());
            case QUOTED:
                return string.substring(1, string.length() - 1);
        }
        return string;
    }

    /**
     * Same as toSymbol except for PATTERN, where '#' is removed and '?' becomes a space through
     * JString.replace. That rewrite is stored back into string, so the token keeps the stripped
     * text.
     */
    public String getAppliedText() {
        switch (type) {
            case MINUS:
                return string;
            case UNDERLINE:
                return " ";
            case EXCLAMATION:
                return string.substring(1, string.length());
            case ASTERISK:
                return string.substring(1, string.length());
            case QUOTED:
                return string.substring(1, string.length() - 1);
            case PATTERN:
                string = JString.replace(string, "#", "");
                string = JString.replace(string, "?", " ");
                break;
        }
        return string;
    }

    public int getSize() {
        return string.length();
    }

    /**
     * Only a TEXTS token takes the cell text, replacing its own text wholesale. Any other type is
     * left untouched.
     */
    public void applyText(String text) {
        if (type != TEXTS) {
            return;
        }
        string = text;
        type = APPLIED;
    }

    /**
     * If text is shorter than the pattern, it replaces the pattern's last text.length() characters
     * and the rest is stripped: "?0" with "5" becomes "?5" and then " 5". Text of equal or greater
     * length replaces the whole pattern.
     */
    public void applyPatternToRear(String text) {
        if (type != PATTERN) {
            return;
        }
        if (text.length() < string.length()) {
            string = string.substring(0, string.length() - text.length()) + text;
            string = JString.replace(string, "#", "");
            string = JString.replace(string, "?", " ");
        } else if (text.length() >= string.length()) {
            string = text;
        }
        type = APPLIED;
    }

    /**
     * Mirror of applyPatternToRear that fills from the left: "0?" with "7" becomes "7?" and then
     * "7 ".
     */
    public void applyPatternToFront(String text) {
        if (type != PATTERN) {
            return;
        }
        if (text.length() < string.length()) {
            string = text + string.substring(text.length(), string.length());
            string = JString.replace(string, "#", "");
            string = JString.replace(string, "?", " ");
        } else if (text.length() >= string.length()) {
            string = text;
        }
        type = APPLIED;
    }

    /**
     * Width 4 or more prints the full year. Width 1 or 2 prints the year string's third and fourth
     * characters, so 2024 gives "24", which needs at least four digits. Width 3 keeps the text but
     * still marks the token APPLIED.
     */
    public void applyYear(int year) {
        String ystr = Integer.toString(year);
        if (type == YEAR) {
            if (getSize() >= 4) {
                string = ystr;
            } else if (getSize() <= 2) {
                string = ystr.substring(2, 4);
            }
            type = APPLIED;
        }
        ystr = null;
    }
    /**
     * Only JAP gets an era-relative year; any other code uses applyYear.
     */
    public void applyEraYear(int year, JDate d, byte nationCode) {
        switch(nationCode){
            case JAP:
                applyJapEraYear(year,d);
                break;
            default:
                applyYear(year);
        }
    }
    /**
     * Compares d's serial number with three boundaries to pick the period, then counts that
     * period's first year as 1; in the last branch, 1990 - 1989 + 1 gives 2. A YEAR token always
     * gets at least two digits ("02"). An ERAYEAR token of width 1 prints the bare number, and
     * wider ones pad to two digits. The type becomes APPLIED whichever branch ran.
     */
    public void applyJapEraYear(int year, JDate d) {
        final int taishow  =  4595;
        final int showha   =  9856;
        final int heisai   = 32516;
        int era = (int)d.toNumber();  // 日付シリアル値にして比較する
        if (era < taishow){ // 明治時代
            year = year - 1868 + 1;
        } else if (era < showha) { //大正時代
            year = year - 1912 + 1;
        } else if (era < heisai){ // 昭和時代
            year = year - 1926 + 1;
        } else { // 平成
            year = year - 1989 + 1;
        }
        String ystr = Integer.toString(year);       
        if (type == YEAR) {
            if(ystr.length() < 2){
                string = "0" + ystr;
            }else{
                string = ystr;
            }
        }else if(type == ERAYEAR){
            if(getSize() < 2){
                string = ystr;
            }else{
                if(ystr.length() < 2){
                    string = "0" + ystr;
                }else{
                    string = ystr;
                }
            }
        }
        type = APPLIED;
    }

    /**
     * Width picks the form, for example with month 3: 1 gives "3" and 2 gives "03". Width 3 takes
     * the first three characters of DateDef's month name, 4 the full name, and 5 its first
     * character. Any other width, 0 included, gives the full name.
     */
    public void applyMonth(int month) {
        String mstr = DateDef.getMonthName(month);
        if (type == MONTH) {
            switch (getSize()) {
                case 1 :
                    string = Integer.toString(month);
                    break;
                case 2 :
                    if (month < 10)
                        string = ("0") + month;
                    else
                        string = Integer.toString(month);
                    break;
                case 3 :
                    string = mstr.substring(0, 3);
                    break;
                case 4 :
                    string = mstr;
                    break;
                case 5 :
                    string = mstr.substring(0, 1);
                    break;
                default :
                    string = mstr;
            }
            type = APPLIED;
            mstr = null;
        }
    }
    /**
     * Width 1 prints the bare day, and width 2 pads single digits (7 becomes "07"). Any other
     * width keeps the raw text but still marks the token APPLIED. applyHour and applyMinute follow
     * the same rule.
     */
    public void applyDay(int day) {
        if (type == DAY) {
            switch (getSize()) {
                case 1 :
                    string = Integer.toString(day);
                    break;
                case 2 :
                    if (day < 10)
                        string = ("0") + Integer.toString(day);
                    else
                        string = Integer.toString(day);
                    break;
            }
            type = APPLIED;
        }
    }

    public void applyHour(int hour) {
        if (type == HOUR) {
            switch (getSize()) {
                case 1 :
                    string = Integer.toString(hour);
                    break;
                case 2 :
                    if (hour < 10)
                        string = ("0") + Integer.toString(hour);
                    else
                        string = Integer.toString(hour);
                    break;
            }
            type = APPLIED;
        }
    }

    public void applyMinute(int minute) {
        if (type == MINUTE) {
            switch (getSize()) {
                case 1 :
                    string = Integer.toString(minute);
                    break;
                case 2 :
                    if (minute < 10)
                        string = ("0") + Integer.toString(minute);
                    else
                        string = Integer.toString(minute);
                    break;
            } //switch
            type = APPLIED;
        } //if
    }

    /**
     * Unlike applyDay, any width of 2 or more pads to two digits.
     */
    public void applySecond(int second) {
        if (type != SECOND) {
            return;
        }
        if (getSize() >= 2) {
            if (second < 10) {
                string = ("0") + Integer.toString(second);
            } else {
                string = Integer.toString(second);
            }
        } else if (getSize() >= 1) {
            string = Integer.toString(second);
        }
        type = APPLIED;
    }

    /**
     * The value is scaled by 1000, truncated and left-padded to three digits, then the width
     * (capped at 3) takes that many leading digits. For example, 0.045 gives "045", and width 2
     * shows "04".
     */
    public void applyMiliSecond(double miliSecond) {
        if (type != MILISECOND) {
            return;
        }
        String msstr = Integer.toString((int) (miliSecond * 1000));
        while (msstr.length() < 3) {
            msstr = "0" + msstr;
        }
        if (getSize() >= 3) {
            string = msstr.substring(0, 3);
        } else if (getSize() >= 2) {
            string = msstr.substring(0, 2);
        } else if (getSize() >= 1) {
            string = msstr.substring(0, 1);
        }
    }

    /**
     * Text containing 'D' or 'd' uses getWeekDayName, where width 3 takes three characters.
     * Otherwise getWeekDayName_Kor is used, and width 3 keeps one character. Width 4 or more gives
     * the full name, and narrower widths keep the raw text.
     */
    public void applyWeekDay(int weekDay) {
        if (type != WEEKDAY) {
            return;
        }
        if ((string.indexOf('D') >= 0) || (string.indexOf('d') >= 0)) {
            String wstr = DateDef.getWeekDayName(weekDay);
            if (getSize() >= 4) {
                string = wstr;
            } else if (getSize() >= 3) {
                string = wstr.substring(0, 3);
            }
        } else {
            String wstr = DateDef.getWeekDayName_Kor(weekDay);
            if (getSize() >= 4) {
                string = wstr;
            } else if (getSize() >= 3) {
                string = wstr.substring(0, 1);
            }
        }
        type = APPLIED;
    }

    /**
     * Splits at the first '/': hours 0 to 11 take the part before it, and any other hour the part
     * after, so "AM/PM" with hour 13 gives "PM". A token without '/' makes substring throw
     * StringIndexOutOfBoundsException.
     */
    public void applyAmpm(int hour) {
        if (type != AMPM) {
            return;
        }
        String amstr = string.substring(0, string.indexOf('/'));
        String pmstr = string.substring(string.indexOf('/') + 1, string.length());
        if (hour >= 0 && hour < 12) {
            string = amstr;
        } else {
            string = pmstr;
        }
        type = APPLIED;
    }

    /**
     * The hour is printed without wrapping, padded to two digits at width 2 or more (5 gives "05",
     * 30 gives "30"). A wrong type or an empty token throws FormatException instead of being
     * skipped. applyAccMinute and applyAccSecond follow the same rules.
     */
    public void applyAccHour(int hour)
            throws FormatException {
        if (type != ACCHOUR) {
            throw new FormatException();
        }
        if (getSize() >= 2) {
            if (hour < 10) {
                string = ("0") + Integer.toString(hour);
            } else {
                string = Integer.toString(hour);
            }
        } else if (getSize() >= 1) {
            string = Integer.toString(hour);
        } else {
            throw new FormatException();
        }
        type = APPLIED;
    }

    public void applyAccMinute(int minute)
            throws FormatException {
        if (type != ACCMINUTE) {
            throw new FormatException();
        }
        if (getSize() >= 2) {
            if (minute < 10) {
                string = ("0") + Integer.toString(minute);
            } else {
                string = Integer.toString(minute);
            }
        } else if (getSize() >= 1) {
            string = Integer.toString(minute);
        } else {
            throw new FormatException();
        }
        type = APPLIED;
    }

    public void applyAccSecond(int second)
            throws FormatException {
        if (type != ACCSECOND) {
            throw new FormatException();
        }
        if (getSize() >= 2) {
            if (second < 10) {
                string = "0" + Integer.toString(second);
            } else {
                string = Integer.toString(second);
            }
        } else if (getSize() >= 1) {
            string = Integer.toString(second);
        } else {
            throw new FormatException();
        }
        type = APPLIED;
    }

    /**
     * Takes the trimmed text between the first '-' and the first ']', so "[$-411]" yields "411".
     * Only that code returns JAP; anything else returns KOR. The token is blanked, so it prints
     * nothing.
     */
    public byte applyNationCode() {
        int end = string.indexOf("]");
        int start = string.indexOf("-");
        String code = string.substring(start+1, end);
        code = code.trim();
        string = "";
        type = APPLIED;
        if(code.equalsIgnoreCase("411")){
            return JAP;
        }else{
            return KOR;
        }
    }
    /**
     * Codes other than JAP render the era token as empty text.
     */
    public void applyEra(JDate d, byte code) {
        switch(code){
        case JAP:
            string = getJapEra(d);
            break;
        default:
            string = "";
        }
        type = APPLIED;
    }
    /**
     * Uses the same three serial-number boundaries as applyJapEraYear. The width then picks the
     * label: 1 gives a Latin letter, 2 a one-character name, and any other width the two-character
     * name. The result is returned but not stored here; applyEra stores it.
     */
    public String getJapEra(JDate d) {
        type = APPLIED;
        final int taishow  =  4595;
        final int showha   =  9856;
        final int heisai   = 32516;
        int era = (int)d.toNumber(); // シリアル値で判断する。
        int strl = string.length();

        if(era < taishow){ // 明治時代
            if(strl == 1){
                return "M";
            } else if(strl == 2){
                return "明";
            } else return "明治";
        } else if(era < showha){ // 大正時代
            if(strl == 1){
                return "T";
            } else if(strl == 2){
                return "大";
            } else return "大正";            
        } else if(era < heisai){ // 昭和時代
            if(strl == 1){
                return "S";
            } else if(strl == 2){
                return "昭";
            } else return "昭和";            
        } else {
            if(strl == 1){
                return "H";
            } else if(strl == 2){
                return "平";
            } else return "平成";            
        }
    }
}
