/*
 * Caches one shared instance for null, for each error type and for each boolean, plus the display
 * text for errors and booleans. Each array and entry is created on its first request and then
 * reused, so repeated calls with the same argument return the same object.
 */
package garnoria;

public class ValueRegistry implements garnoria.JErrorType {
    // Fields
    private static JNull jnull;
    private static JError[] jErrors;
    private static String[] jErrorsString;
    private static JBoolean[] jBools;
    private static String[] jBoolsString;

    // Methods
    public static JNull getJNull() {
        if (jnull == null) jnull = new JNull();
        return jnull;
    }

    public static JError getJError(byte type) {
        // Indexed directly by type, so type must lie from 0 to 11; any other byte throws
        // ArrayIndexOutOfBoundsException.
        if (jErrors == null) jErrors = new JError[12];
        if (jErrors[type] == null) jErrors[type] = new JError(type);
        return jErrors[type];
    }

    public static String getJErrorString(byte type) {
        if (jErrorsString == null) jErrorsString = new String[12];
        // toErrorString gives null for type 11, so that slot stays empty and is recomputed on each
        // call.
        if (jErrorsString[type] == null) jErrorsString[type] = toErrorString(type);
        return jErrorsString[type];
    }

    private static String toErrorString(byte type) {
        switch (type) {
            case 0:
                return "#####";
            case 1:
                return "#DIV/0!";
            case 2:
                return "#N/A";
            case 3:
                return "#NAME?";
            case 4:
                return "#NULL!";
            case 5:
                return "#NUM!";
            case 6:
                return "#REF!";
            case 7:
                return "#VALUE!";
            case 8:
                return "#PARSER!";
            case 9:
                return "#LEX!";
            case 10:
                return "#SHEET?";
            default:
                return null;
        }
    }

    public static JBoolean getJBoolean(boolean bool) {
        // Index 1 holds the true instance and index 0 the false one, the same layout as
        // getBooleanString.
        if (jBools == null) jBools = new JBoolean[2];
        if (bool) {
            if (jBools[1] == null) jBools[1] = new JBoolean(true);
            return jBools[1];
        } else {
            if (jBools[0] == null) jBools[0] = new JBoolean(false);
            return jBools[0];
        }
    }

    public static String getBooleanString(boolean bool) {
        if (jBoolsString == null) jBoolsString = new String[2];
        if (bool) {
            if (jBoolsString[1] == null) jBoolsString[1] = "TRUE";
            return jBoolsString[1];
        } else {
            if (jBoolsString[0] == null) jBoolsString[0] = "FALSE";
            return jBoolsString[0];
        }
    }
}
