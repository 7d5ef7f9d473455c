/*
 * Caches chart dialogs per class in its own static map, with its own static frame and status.
 * showDialog and both getDialog overloads resolve names through getDialogFullName, check dialogMap
 * and fall back to createDialog, which reflects on the first public constructor and builds through
 * newObject. A reflective construction failure throws IllegalStateException, while an unknown
 * class makes createDialog return null. Only showDialog stores a dialog and makes it visible;
 * getDialog with args hands back the cached dialog when there is one and otherwise a new, uncached
 * one. Each accessor reads getFrame while building its arguments, so setFrame should come first.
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
public class ChartDialogs2 {
	/**
	 * The frame to show dialog.
	 */
	private static Frame frame;

	/**
	 * Stored by setChartWizardStatus and returned by getStatus; no other code here reads it.
	 */
	private static byte chartWizardStatus;

	/**
	 * Keyed by the name getDialogFullName returns; only showDialog adds entries, so dialogs built
	 * through getDialog with args are not kept.
	 */
	public static HashMap dialogMap = new HashMap();

	/**
	 * Set parent frame for the dialogs.
	 */
	public static void setFrame(Frame frame) {
		if (ChartDialogs2.frame != frame) {
			ChartDialogs2.frame = frame;
		}
	}

	public static Frame getFrame() {
		return ChartDialogs2.frame;
	}

	public static void setChartWizardStatus(byte status) {
		chartWizardStatus = status;
	}

	public static byte getStatus() {
		return chartWizardStatus;
	}

	public static CDialog showDialog(String dialogName, Object[] args) {
		// A cache hit only forwards the new arguments through call; the dialog is not made visible
		// again here.
		CDialog dialog = getDialog(dialogName);
		if (dialog == null) {
			dialog = createDialog(dialogName, args);
			// The key is recomputed from the short name so it matches the lookup in getDialog.
			// When newObject throws, control leaves before put, so nothing is stored for that
			// name.
			dialogMap.put(getDialogFullName(dialogName), dialog);
			dialog.visible();
		} else {
			dialog.call(args);
		}
		return dialog;
	}

	private static CDialog getDialog(String dialogName) {
		return (CDialog) dialogMap.get(getDialogFullName(dialogName));
	}

	/**
	 * Prefixes the package and asks the class loader: "Dialog3DView" becomes
	 * jchart.ui.dialog.Dialog3DView. On ClassNotFoundException the input comes back unchanged, so
	 * an already qualified or unknown name is the key as given.
	 */
	private static String getDialogFullName(String dialogName) {
		try {
			Class c = Class.forName("jchart.ui.dialog." + dialogName);
			dialogName = c.getName();
		} catch (ClassNotFoundException e) {
		}
		return dialogName;
	}

	/**
	 * On a cache miss this builds a dialog without storing or showing it, so repeated calls return
	 * distinct instances. On a hit it returns the cached dialog without passing it args.
	 */
	public static CDialog getDialog(String dialogName, Object[] args) {
		CDialog dialog = getDialog(dialogName);
		if (dialog == null) {
			dialog = createDialog(dialogName, args);
		}
		return dialog;
	}

	public static CDialog createDialog(String dialogName, Object[] args) {
		try {
			Class c = Class.forName(getDialogFullName(dialogName));

			Constructor[] ctor = c.getConstructors();
			// The first entry of getConstructors is taken whatever args holds, and that order is
			// unspecified. args must therefore fit it exactly, for instance a single public
			// constructor taking a Frame and a Locale for the two-element arrays built below.
			return (CDialog) newObject(ctor[0], args);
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
		// Reached only after one of the four caught exceptions was printed; the message names the
		// class, for example "Cannot create jchart.ui.dialog.DialogWallsFormat".
		throw new IllegalStateException("Cannot create "
				+ ctor.getDeclaringClass().getName());
	}

	public static DialogChartType showDialogChartType() {
		// The frame is read on every call, so a cached dialog gets the current frame through call.
		return (DialogChartType) showDialog("DialogChartType", new Object[] {
				getFrame(), new Boolean(false) });
	}

	public static void showDialogSourceData() {

	}

	public static DialogChartOption2 getDialogChartOption() {
		// Skips the cache and reflection: each call constructs a new DialogChartOption2 directly
		// from the frame, the locale and false.
		return new DialogChartOption2(getFrame(), ChartResource
				.getLocale(), new Boolean(false));
	}

	public static void showDialogChartLocation(boolean isChartSheet) {
	}

	public static Dialog3DView showDialog3DView() {
		// Same key as getDialog3DView, so after this call that accessor returns this very
		// instance.
		return (Dialog3DView) showDialog("Dialog3DView",
				new Object[] { getFrame(), ChartResource.getLocale() });
	}

	public static DialogGraphExtentFormat showDialogGraphExtentFormat() {
		// A frame-only array means the class's first public constructor must take one parameter.
		return (DialogGraphExtentFormat) showDialog("DialogGraphExtentFormat",
				new Object[] { getFrame() });
	}

	public static DialogDataSeriesViewFormat showDialogDataSeriesViewFormat() {
		return (DialogDataSeriesViewFormat) showDialog(
				"DialogDataSeriesViewFormat", new Object[] { getFrame() });
	}

	public static DialogDataElementViewFormat showDialogDataElementViewFormat() {
		return (DialogDataElementViewFormat) showDialog(
				"DialogDataElementViewFormat", new Object[] { getFrame() });
	}

	public static DialogTitleFormat showDialogTitleFormat() {
		return (DialogTitleFormat) showDialog("DialogTitleFormat",
				new Object[] { getFrame() });
	}

	public static DialogDropLineViewFormat showDialogDropLineViewFormat() {
		return (DialogDropLineViewFormat) showDialog(
				"DialogDropLineViewFormat", new Object[] { getFrame() });
	}

	public static DialogHiLoLineViewFormat showDialogHiLoLineViewFormat() {
		return (DialogHiLoLineViewFormat) showDialog(
				"DialogHiLoLineViewFormat", new Object[] { getFrame() });
	}

	public static DialogErrorBarViewFormat showDialogErrorBarViewFormat() {
		return (DialogErrorBarViewFormat) showDialog(
				"DialogErrorBarViewFormat", new Object[] { getFrame() });
	}

	/**
	 * Popup the TrendLineFormat dialog.
	 * 
	 * @return DialogTrendLineFormat
	 */
	public static DialogTrendLineFormat showDialogTrendLineFormat() {
		return (DialogTrendLineFormat) showDialog("DialogTrendLineFormat",
				new Object[] { getFrame() });
	}

	public static DialogTrendLineFormat2 getDialogTrendLineFormat2() {
		// These accessors go through getDialog: a dialog cached by showDialog is returned as is,
		// otherwise a new one is built from the frame and the current ChartResource locale and is
		// neither cached nor shown.
		return (DialogTrendLineFormat2) getDialog("DialogTrendLineFormat2",
				new Object[] { getFrame(), ChartResource.getLocale() });
	}

	public static DialogAddTrendLine getDialogAddTrendLine() {
		return (DialogAddTrendLine) getDialog("DialogAddTrendLine",
                new Object[] {
				getFrame(), ChartResource.getLocale() });
	}

	public static DialogChartFormat1 getDialogChartFormat() {
		return (DialogChartFormat1) getDialog("DialogChartFormat1",
				new Object[] { getFrame(), ChartResource.getLocale() });
	}

	public static DialogGraphExtentFormat1 getDialogGraphExentFormat() {
		return (DialogGraphExtentFormat1) getDialog(
				"DialogGraphExtentFormat1", new Object[] { getFrame(),
						ChartResource.getLocale() });
	}

	public static DialogLegendFormat1 getDialogLegendFormat() {
		return (DialogLegendFormat1) getDialog("DialogLegendFormat1",
				new Object[] { getFrame(), ChartResource.getLocale() });
	}

	public static DialogLegendItemFormat1 getDialogLegendItemFormat() {
		return (DialogLegendItemFormat1) getDialog("DialogLegendItemFormat1",
				new Object[] { getFrame(), ChartResource.getLocale() });
	}

	public static DialogLegendItemSymbolFormat1 getDialogLegendItemSymbolFormat() {
		return (DialogLegendItemSymbolFormat1) getDialog(
				"DialogLegendItemSymbolFormat1", new Object[] { getFrame(),
						ChartResource.getLocale() });
	}

	public static Dialog3DView getDialog3DView() {
		return (Dialog3DView) getDialog("Dialog3DView", new Object[] {
				getFrame(), ChartResource.getLocale() });
	}

	public static DialogDataSeriesViewFormat1 getDialogDataSeriesViewFormat() {
		return (DialogDataSeriesViewFormat1) getDialog(
				"DialogDataSeriesViewFormat1", new Object[] { getFrame(),
						ChartResource.getLocale() });
	}

	public static DialogDataElementViewFormat1 getDialogDataElementViewFormat() {
		return (DialogDataElementViewFormat1) getDialog(
				"DialogDataElementViewFormat1", new Object[] { getFrame(),
						ChartResource.getLocale() });
	}

	public static DialogValueGridLineGroupFormat1 getDialogValueGridLineGroupFormat() {
		return (DialogValueGridLineGroupFormat1) getDialog(
				"DialogValueGridLineGroupFormat1", new Object[] { getFrame(),
						ChartResource.getLocale() });
	}

	public static DialogItemGridLineGroupFormat1 getDialogItemGridLineGroupFormat() {
		return (DialogItemGridLineGroupFormat1) getDialog(
				"DialogItemGridLineGroupFormat1", new Object[] { getFrame(),
						ChartResource.getLocale() });
	}

	public static DialogValueAxisFormat getDialogValueAxisFormat() {
		return (DialogValueAxisFormat) getDialog("DialogValueAxisFormat",
				new Object[] { getFrame(), ChartResource.getLocale() });
	}

	public static DialogItemAxisFormat getDialogItemAxisFormat() {
		return (DialogItemAxisFormat) getDialog("DialogItemAxisFormat",
				new Object[] { getFrame(), ChartResource.getLocale() });
	}

	public static DialogTitleFormat1 getDialogAxisTitleFormat() {
		// Both title accessors resolve to DialogTitleFormat1 and differ only in the trailing
		// Boolean, false here and true below. The flag matters only on a cache miss, since a
		// cached instance is returned without these arguments.
		return (DialogTitleFormat1) getDialog("DialogTitleFormat1",
				new Object[] { getFrame(), ChartResource.getLocale(),
						new Boolean(false) });
	}

	public static DialogTitleFormat1 getDialogChartTitleFormat() {
		// Same class as the axis title accessor, with true as the last constructor argument.
		return (DialogTitleFormat1) getDialog("DialogTitleFormat1",
				new Object[] { getFrame(), ChartResource.getLocale(),
						new Boolean(true) });
	}

	public static DialogDataTableFormat1 getDialogDataTableFormat() {
		return (DialogDataTableFormat1) getDialog("DialogDataTableFormat1",
				new Object[] { getFrame(), ChartResource.getLocale() });
	}

	public static DialogWallsFormat getDialogWallsFormat() {
		// Frame and locale make two arguments, so DialogWallsFormat's first public constructor
		// must accept both when it is created here.
		return (DialogWallsFormat) getDialog("DialogWallsFormat",
				new Object[] { getFrame(), ChartResource.getLocale() });
	}

	public static DialogFloorFormat getDialogFloorFormat() {
		return (DialogFloorFormat) getDialog("DialogFloorFormat",
				new Object[] { getFrame(), ChartResource.getLocale() });
	}
}
