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
    protected static final short _production_table[][] = unpackFromStrings(new String[]{""});

    /** Access to production table. */
    public short[][] production_table() {
        return _production_table;
    }

    /** Parse-action table. */
    protected static final short[][] _action_table = unpackFromStrings(new String[]{""});

    /** Access to parse-action table. */
    public short[][] action_table() {
        return _action_table;
    }

    /** <code>reduce_goto</code> table. */
    protected static final short[][] _reduce_table = unpackFromStrings(new String[]{""});

    /** Access to reduce_goto table. */
    public short[][] reduce_table() {
        return _reduce_table;
    }

    /** Instance of action encapsulation class. */
    protected CUP$parser$actions action_obj;

    /** Action encapsulation object initializer. */
    protected void init_actions() {
        action_obj = new CUP$parser$actions(this);
    }

    /** Invoke a user supplied parse action. */
    public Symbol do_action(int act_num, lr_parser parser1, Stack stack, int top) throws Exception {
        return action_obj.CUP$parser$do_action(act_num, parser1, stack, top);
    }

    /** Indicates start state. */
    public int start_state() {
        return 0;
    }

    /** Indicates start production. */
    public int start_production() {
        return 1;
    }

    /** <code>EOF</code> Symbol index. */
    public int EOF_sym() {
        return 0;
    }

    /** <code>error</code> Symbol index. */
    public int error_sym() {
        return 1;
    }

    // true when the commas before the decimal point separate groups of three digits
    boolean isSeparatorComma(String s) {
        if (s.indexOf(',') == -1)
            return false;
        int startPoint = s.lastIndexOf('.');
        if (startPoint == -1)
            startPoint = s.length();
        if (startPoint < s.lastIndexOf(','))
            return false;
        int count = 0;
        for (int i = startPoint - 1; i >= 0; i--) {
            if (s.charAt(i) != ',')
                ++count;
            else {
                if (count != 3) {
                    return false;
                } else
                    count = 0;
            }
        }
        if (count != 0)
            return true;
        return false;
    }

    String removeComma(String s) {
        String newString = "";
        for (int i = 0; i < s.length(); ++i)
            if (s.charAt(i) != ',')
                newString += s.charAt(i);
        return newString;
    }

    int toInt(String str) {
        try {
            return (int) Double.valueOf(str).doubleValue();
        } catch (Exception ex) {
            return 0;
        }
    }

    double toDouble(String str) {
        return Double.valueOf(str).doubleValue();
    }

    boolean isIntType(String str) {
        if (str.indexOf('.') >= 0) {
            return false;
        } else
            return true;
    }

    ScannedValue create_MM_DD(String n1, String n2) {
        int num1 = toInt(n1);
        int num2 = toInt(n2);
        int yearnum = SDate.getCurrentYear();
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
                    } else if ((1900 <= num2 && num2 <= 9999) || ((SDate.getLastDay(yearnum, num1) >= num2) && (num2 <= 99))) {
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
                    SDate sdate = new SDate(num1, num2, num3);
                    Value value = new JDate(sdate);
                    return new ScannedValue((byte) 4, format, value, sdate.toString());
                } else {
                    return new ScannedValue();
                }
            } else {
                format = "m/d/yyyy";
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

        if (!Character.isDigit(n1.charAt(n1.length() - 1)))
            return new ScannedValue();

        int yearnum = SDate.getCurrentYear();
        int monthnum = SDate.getMonthNumber(month);
        int num1 = toInt(n1);
        String format = "mmm-yy";

        if (!isIntType(n1))
            return new ScannedValue();

        try {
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

    ScannedValue create_YYYY_MM_DD_HH_MM(String n1, String n2, String n3,
        String n4, String n5) {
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
            if (num5 >= 60) {
                STime stime = new STime(num4, num5);
                JDate date = new JDate(sdate, stime);
                format = "GENERAL";
                JNumber num = new JNumber(date.getNumber());
                return new ScannedValue((byte) 1, format, num,
                    num.toString());
            }
            STime stime;
            if (n5.indexOf('.') >= 0) {
                format = "";
                stime = new STime(num4, num5);
            } else
                stime = new STime(num4, (int) num5);

            Value value = new JDate(sdate, stime);
            return new ScannedValue((byte) 4, format, value, sdate
                .toString()
                + " " + stime.toString());
        } catch (Exception ex) {
            return new ScannedValue();
        }
    }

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
            if (num4 > 12 || num5 >= 60) {
                return new ScannedValue();
            }
            if (apm.toLowerCase().equals(""))
                apm = "";
            else if (apm.toLowerCase().equals(""))
                apm = "";
            STime stime;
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
            int index = n5.indexOf('.');
            if (index >= 0) {
                n6 = n5.substring(index + 1);
                n6 = n6 + "." + n6;
                n5 = n5.substring(0, index);
                num5 = toDouble(n5);
                num6 = toDouble(n6);
            }

            if (num5 >= 60 || num6 >= 60) {
                STime stime = new STime(num4, (int) num5, num6);
                JDate date = new JDate(sdate, stime);
                format = "GENERAL";
                JNumber num = new JNumber(date.getNumber());
                return new ScannedValue((byte) 1, format, num,
                    num.toString());
            }
            STime stime;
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
            if (apm.toLowerCase().equals(""))
                apm = "";
            else if (apm.toLowerCase().equals(""))
                apm = "";
            STime stime;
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

    ScannedValue create_MONTH_DAY_YEAR(String month, String n1, String n2) {
        if (n1.charAt(n1.length() - 1) != ',')
            return new ScannedValue();

        n1 = n1.substring(0, n1.length() - 1);
        if (n1.indexOf(',') >= 0)
            return new ScannedValue();
        int num1 = toInt(n1);
        int num2 = toInt(n2);
        String format = "d-mmm-yy";
        if (!isIntType(n1) || !isIntType(n2))
            return new ScannedValue();
        try {
            SDate sdate = new SDate(num2, SDate.getMonthNumber(month), num1);
            Value value = new JDate(sdate);
            return new ScannedValue((byte) 4, format, value, sdate.toString());
        } catch (Exception ex) {
            return new ScannedValue();
        }
    }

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
                    if ((SDate.getLastDay(yearnum, num1) <= num2) && (num2 >= 1)) {
                        SDate sdate = new SDate(num1, num2);
                        Value value = new JDate(sdate);
                        return new ScannedValue((byte) 4, format, value, sdate.toString());
                    } else {
                        return new ScannedValue();
                    }
                } else if (1 <= num2 && num2 <= 12) {
                    if ((SDate.getLastDay(yearnum, num2) <= num1) && (num1 >= 1)) {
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
                    if ((SDate.getLastDay(yearnum, num1) <= num2) && (num2 >= 1)) {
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

    ScannedValue create_MONTH_DAY_YEAR_HH_MM(String month, String n1, String n2, String h, String m) {
        if (n1.charAt(n1.length() - 1) != ',')
            return new ScannedValue();
        n1 = n1.substring(0, n1.length() - 1);
        month = String.valueOf(SDate.getMonthNumber(month));
        return (create_YYYY_MM_DD_HH_MM(n2, month, n1, h, m));
    }

    ScannedValue create_MONTH_DAY_YEAR_HH_MM(String month, String n1, String n2, String h, String m, String apm) {
        if (n1.charAt(n1.length() - 1) != ',')
            return new ScannedValue();
        n1 = n1.substring(0, n1.length() - 1);
        month = String.valueOf(SDate.getMonthNumber(month));
        return (create_YYYY_MM_DD_HH_MM(n2, month, n1, h, m, apm));
    }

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

        if (n1.charAt(0) == '-') {
            isN1Minus = true;
            num1 *= -1;
        }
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
        if (!((num2) <= 32767) || !((num3) <= 32767) || !(
                ((isN2Minus && isN3Minus && isN1Minus)) ||
                (!(isN2Minus) && !(isN3Minus) && (isN1N && isN2N && isN3N))
            )
        ) {
            JString js = new JString(new String(n1 + " " + n2 + "/" + n3));
            return new ScannedValue((byte) 5, null, js, js.toString());
        }

        double num = num1 + num2 / num3;
        if (isN1Minus)
            num *= -1;
        JNumber jn = new JNumber(num);
        String fm = "# ?/??";
        return new ScannedValue((byte) 3, fm, jn,
                                jn.toString());
    }

}
