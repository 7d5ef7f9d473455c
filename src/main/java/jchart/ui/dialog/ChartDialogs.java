/*
 * Opens chart dialogs by short class name and keeps one instance per dialog class in a static map.
 * Each typed show method builds a constructor argument array, usually starting with the shared
 * frame, and passes it to showDialog. showDialog reuses a cached dialog by handing it the new
 * arguments through call, or else creates one reflectively, caches it and makes it visible. The
 * frame is read each time the arguments are built, so setFrame should come before any show method,
 * or null is passed in its place.
 */
package jchart.ui.dialog;

import java.awt.Frame;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import jchart.ui.ChartResource;

/**
 * This class supplies service for showing all kind of dialog. All the dialogs
 * are not created and cached until the one is used first time.
 * 
 */
public class ChartDialogs {
    /**
     * The frame to show dialog.
     */
    private static Frame frame;

    /**
     * Stored by setChartWizardStatus and returned unchanged by getStatus; nothing else in this
     * class reads it.
     */
    private static byte chartWizardStatus;

    /**
     * Created dialogs keyed by fully qualified class name, such as
     * jchart.ui.dialog.DialogChartType; showDialog is the only method here that adds entries, and
     * none here removes them.
     */
    public static HashMap dialogMap = new HashMap();

    /**
     * Set parent frame for the dialogs.
     */
    public static void setFrame(Frame frame) {
        if (ChartDialogs.frame != frame) {
            ChartDialogs.frame = frame;
        }
    }

    public static Frame getFrame() {
        return ChartDialogs.frame;
    }

    public static void setChartWizardStatus(byte status) {
        chartWizardStatus = status;
    }

    public static byte getStatus() {
        return chartWizardStatus;
    }

    public static CDialog showDialog(String dialogName, Object[] args) {
        try {
            // Builds the cache key: "DialogWallsFormat" resolves to
            // jchart.ui.dialog.DialogWallsFormat, and getName returns that full name. If the
            // prefixed class is missing, the trace is printed and the name is kept as given, so a
            // fully qualified name still reaches createDialog.
            Class c = Class.forName("jchart.ui.dialog." + dialogName);
            dialogName = c.getName();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        CDialog dialog = (CDialog) dialogMap.get(dialogName);
        // Only a non-null result is cached and shown; when creation fails nothing is stored and
        // null is returned, which the typed show methods pass on through their cast.
        if (dialog == null) {
            dialog = createDialog(dialogName, args);
            if (dialog != null) {
                dialogMap.put(dialogName, dialog);
                dialog.visible();
            }

        } else {
            // A cached dialog is reused, and only the fresh arguments reach it through call;
            // anything its constructor took from the first arguments stays as it was.
            dialog.call(args);
        }
        return dialog;
    }

    public static CDialog getDialog(String dialogName) {
        try {
            Class c = Class.forName("jchart.ui.dialog." + dialogName);
            dialogName = c.getName();
        } catch (ClassNotFoundException e) {
        }
        // Lookup only: the key is resolved as in showDialog but without printing, and null comes
        // back when no dialog of that class has been shown yet.
        return (CDialog) dialogMap.get(dialogName);
    }

    public static CDialog createDialog(String dialogName, Object[] args) {
        try {
            Class c = Class.forName(dialogName);

            // The first public constructor whose parameter count equals the number of args is used,
            // and args must match its parameter types. getConstructors returns constructors in no
            // guaranteed order.
            Constructor[] ctor = c.getConstructors();
            // Null args counts as zero, so a no-argument constructor is looked for; with no
            // constructor of the needed count, ctor[0] is kept and newObject reports the mismatch
            // and yields null.
            int count = args == null ? 0 : args.length;
            Constructor chosen = ctor[0];
            for (int i = 0; i < ctor.length; i++) {
                if (ctor[i].getParameterTypes().length == count) {
                    chosen = ctor[i];
                    break;
                }
            }
            return (CDialog) newObject(chosen, args);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Create a new object by the constructor and parameters
     */
    public static Object newObject(Constructor ctor, Object[] args) {
        Object obj = null;
        try {
            // Any of the four caught failures, including an exception thrown inside the dialog's
            // own constructor, is printed and leaves obj null.
            obj = ctor.newInstance(args);
            return obj;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static DialogChartType showDialogChartType() {
        // Frame plus Boolean false, so a two-parameter constructor is chosen.
        return (DialogChartType) showDialog("DialogChartType", new Object[] {frame, new Boolean(false) });
    }

    public static DialogChartOption showDialogChartOption() {
        return (DialogChartOption) showDialog("DialogChartOption", new Object[] {frame, new Boolean(false) });
    }

    public static void showDialogChartLocation(boolean isChartSheet) {
    }

    public static DialogWallsFormat showDialogWallsFormat() {
        // Only the frame is passed, so a one-parameter constructor is chosen.
        return (DialogWallsFormat) showDialog("DialogWallsFormat", new Object[] {frame });
    }

    public static DialogFloorFormat showDialogFloorFormat() {
        return (DialogFloorFormat) showDialog("DialogFloorFormat", new Object[] {frame });
    }

    public static DialogDropLineViewFormat showDialogDropLineViewFormat() {
        return (DialogDropLineViewFormat) showDialog("DialogDropLineViewFormat", new Object[] {frame });
    }

    public static DialogHiLoLineViewFormat showDialogHiLoLineViewFormat() {
        return (DialogHiLoLineViewFormat) showDialog("DialogHiLoLineViewFormat", new Object[] {frame });
    }

    public static DialogErrorBarViewFormat showDialogErrorBarViewFormat() {
        return (DialogErrorBarViewFormat) showDialog("DialogErrorBarViewFormat", new Object[] {frame });
    }

    /**
     * Popup the TrendLineFormat dialog.
     * 
     * @return DialogTrendLineFormat
     */
    public static DialogTrendLineFormat showDialogTrendLineFormat() {
        return (DialogTrendLineFormat) showDialog("DialogTrendLineFormat", new Object[] {frame });
    }

    public static DialogTrendLineFormat2 showDialogTrendLineFormat2(boolean isAddition) {
        // Passes the frame and the current ChartResource locale; a cached instance receives both
        // through call.
        return (DialogTrendLineFormat2) showDialog("DialogTrendLineFormat2", new Object[] {frame, ChartResource.getLocale() });
    }
}
