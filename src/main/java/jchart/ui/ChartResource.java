package jchart.ui;

import java.util.Locale;

public class ChartResource {

    public static Locale locale = Locale.getDefault();

    /**
     * Construct
     */
    public ChartResource() {
        super();
    }

    /**
     * This changes the JVM-wide default locale and leaves the locale field alone, so
     * getDefaultLocale still returns the startup value.
     */
    public static void setLocale(Locale aLocale) {
        Locale.setDefault(aLocale);
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }

    /**
     * Returns true if the current default locale is the Korean locale
     *
     * @return
     */
    public static boolean isKoreanLangMode() {
        return Locale.getDefault().equals(Locale.KOREA);
    }

    /**
     * Returns the default locale captured when this class was loaded
     *
     * @return
     */
    public static Locale getDefaultLocale() {
        return locale;
    }

}
