/*
 * Static registry that creates dialogs by reflection on first request, caches them by fully
 * qualified class name, and reuses them afterwards. showDialog constructs a dialog or re-calls it;
 * for an RDialog it also switches the sheet into reference mode and registers the dialog's
 * ReferenceFieldManager for selection events, which hideDialog undoes for the same dialog.
 * applyTheme walks the same cache to restyle every dialog created so far. The class also hosts the
 * save-confirmation prompt and the help viewer.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;

import java.awt.Component;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import garnoria.GarnoRia;
import garnoria.GarnoRiaUIManager;
import garnoria.Message;
import garnoria.SheetPanel;
import garnoria.WorkArea;
import garnoria.process.ToolProcessor;

public class GarnoRiaDialogs {

    public static HashMap dialogMap = new HashMap(); // dialogs created so far, keyed by class name

    /**
     * Set only by showDialog, to the last RDialog that entered reference mode.
     */
    public static RDialog currentDialog;

    private static Vector backupListeners;

    public static MessagePane dialogSaveConfirm;

    public static TDialog showDialog(String dialogName, Object args[]) {
        // A short name such as "DialogZoom" resolves to "garnoria.ui.dialog.DialogZoom", so both
        // spellings share one cache entry; if no such class exists the name is kept as given,
        // which lets a fully qualified name pass through.
        try {
            Class dialogClass = Class.forName("garnoria.ui.dialog." + dialogName);
            dialogName = dialogClass.getName();
        } catch (ClassNotFoundException e) {
            ;
        }

        TDialog dialog = (TDialog) dialogMap.get(dialogName);
        if (dialog == null) {

            // The first request passes args to the constructor and later requests pass them to
            // call, so a dialog must accept the same arguments both ways, as DialogZoom does with
            // a Float rate in args[0].
            dialog = createDialog(dialogName, args);
            dialogMap.put(dialogName, dialog);

            dialog.visible();
        } else
            dialog.call(args);

        if (dialog instanceof RDialog) {
            // For page setup, args[1] must be a Boolean; when it is true the dialog is returned
            // without entering reference mode.
            if (dialog instanceof DialogPageSetup && ((Boolean) args[1]).booleanValue())
                return dialog;

            GarnoRiaUIManager.setDialogMode(true);

            // route sheet selections into the dialog's reference fields
            RDialog rd = (RDialog) dialog;
            WorkArea workArea = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;

            // The dialog gets the sheet's work area, and its reference manager receives both
            // selection-add and selection-change events, so cells picked on the sheet reach its
            // reference fields.
            rd.setWorkArea(workArea);

            SheetPanel sheetPanel = GarnoRia.getGarnoRia().workView.view.sheetPanel;
            sheetPanel.addSelectionAddListener(rd.getReferenceFieldManager());
            sheetPanel.addSelectionChangeListener(rd.getReferenceFieldManager());

            // Mode 3 is set here and reset to 0 by hideDialog; the sheet current when the dialog
            // opens is recorded as the start sheet.
            sheetPanel.setReferenceMode(3);
            currentDialog = rd;

            ReferenceFieldManager.setStartSheet(
                GarnoRia.getWorkBook().currentSheet);

            // An RDialog is made visible again after the wiring, so the listeners are in place
            // before it shows.
            dialog.visible();
        }

        return dialog;
    }

    /**
     * Undoes each step of showDialog's RDialog branch; passing a different dialog leaves the
     * original listeners registered.
     */
    public static void hideDialog(RDialog dialog) {

        GarnoRiaUIManager.setDialogMode(false);

        SheetPanel sheetPanel = GarnoRia.getGarnoRia().workView.view.sheetPanel;
        sheetPanel.removeSelectionAddListener(dialog.getReferenceFieldManager());
        sheetPanel.removeSelectionChangeListener(dialog.getReferenceFieldManager());

        // Clears the references collected on the work area, and the repaint removes their marks.
        sheetPanel.workArea.referenceManager.removeAll();
        sheetPanel.setReferenceMode(0);

        sheetPanel.repaint();

    }

    /**
     * Same name resolution as showDialog; returns null for a dialog not yet created.
     */
    public static TDialog getDialog(String dialogName) {
        try {
            Class dialogClass = Class.forName("garnoria.ui.dialog." + dialogName);
            dialogName = dialogClass.getName();
        } catch (ClassNotFoundException e) {
            ;
        }

        return (TDialog) dialogMap.get(dialogName);
    }

    public static TDialog createDialog(String dialogName, Object[] args) {
        try {
            Class dialogClass = Class.forName(dialogName);

            // the dialog's first public constructor receives the call arguments
            Constructor ctor[] = dialogClass.getConstructors();

            return (TDialog) newObject(ctor[0], args);

        } catch (ClassNotFoundException e) {
            // An unknown class yields null rather than an exception.
            return null;
        }
    }

    /**
     * Reflection failures, including an exception thrown inside the constructor and wrapped in
     * InvocationTargetException, are printed and turn into a null result.
     */
    public static Object newObject(Constructor ctor, Object args[]) {
        Object obj = null;

        try {
            obj = ctor.newInstance(args);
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

    /**
     * Restyles only dialogs already cached: JDialogs through Swing, DialogTheme through its inner
     * themeDlg, anything else as a plain Component.
     */
    public static void applyTheme() {
        Iterator iter = dialogMap.entrySet().iterator();

        while (iter.hasNext()) {
            Map.Entry e = (Map.Entry) iter.next();
            Object obj = e.getValue();

            if (obj instanceof JDialog) {
                JDialog dialog = (JDialog) obj;
                SwingUtilities.updateComponentTreeUI(dialog);
            } else if (obj instanceof DialogTheme) {
                ToolProcessor.updateComponentTreeUI(((DialogTheme) obj).themeDlg);
            } else {
                ToolProcessor.updateComponentTreeUI((Component) obj);
            }
        }
    }

    public static boolean isExistPane = false;

    public static DormedorHelp dialogHelp;
    /////////////////////////////////////////////////
    public static int showDialogSaveConfirm() {

        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/FileSaveConfirmBundle", MainResource.getLocale());

        int confirm = 1;

        if (dialogSaveConfirm == null) {
            dialogSaveConfirm = new MessagePane();
        }

        // Returns whatever MessagePane.showOptionDialog yields for the three localized options
        // yes, no and cancel, with yes as the default.
        Object[] options = { bundle.getString("yes"), bundle.getString("no"), bundle.getString("cancel")} ;
        confirm =
            MessagePane.showOptionDialog(
                bundle.getString("fileSave"),
                bundle.getString("fileSaveTitle"),
                -1,
                2,
                null,
                options,
                options[0]);

        return confirm;

    }
    /**
     * The named dialog must already be cached; the reference input dialog takes its exact screen
     * position.
     */
    public static void setLocation(DialogReferenceInput dialogReferenceInput, String dialogName) {
        JDialog dialog = null;
        dialog = (JDialog) getDialog(dialogName);

        dialogReferenceInput.setLocation(dialog.getLocation());
      
    
    }
    /**
     * Shows the given page of the local help; if it cannot be shown,
     * opens the web site on Windows or reports the missing help elsewhere.
     * @param urlString
     */
    public static void showHelp(String urlString) {
        try {
            String fileSep = System.getProperty("file.separator");

            // Example: a Korean locale and "index.html" give
            // file:<user.dir>/help/calchelp/index.html; every other locale uses calchelp_en.
            String baseDir =
                "file:" + System.getProperty("user.dir") + fileSep + "help" + fileSep;
            String helpDir = null;
            
            if( MainResource.getLocale().equals(Locale.KOREA)) {
            	helpDir = baseDir + "calchelp" + fileSep + urlString;
            	
            }
            else {
            	helpDir = baseDir + "calchelp_en" + fileSep + urlString;
            }
   
            URL url = new URL(helpDir);

            // Reading the content makes a missing or unreadable page throw, which sends control to
            // the fallback below before any window opens.
            Object obj = url.getContent();

            if (obj != null) {
                // One help window is kept and reused, switched to the new page rather than
                // recreated.
                if (dialogHelp != null) {
                    dialogHelp.setPageShowing(url);
                    dialogHelp.setVisible(true);
                    dialogHelp.transferFocus();
                } else {
                    dialogHelp = new DormedorHelp(url);
                    dialogHelp.setVisible(true);
                    dialogHelp.transferFocus();
                }
                dialogHelp.getPane().requestFocus();
            }

        } catch (Exception ex) {
            // Any failure above, including a malformed URL, lands here: on Windows (matched
            // case-insensitively in os.name) the system explorer is launched with a
            // locale-specific web address and launch errors are ignored; other systems show the
            // localized HELP_NOT_FOUND message.
            Properties pr = System.getProperties();
            String osName = pr.getProperty("os.name");
            if (osName.toUpperCase().indexOf("WINDOWS") != -1) {
                Runtime rt = Runtime.getRuntime();
                try {
                   
                    if( MainResource.getLocale().equals(Locale.KOREA))
                        rt.exec("explorer http://www.vendor-kr.example/help/office_helpintro.html");
                    else
                        rt.exec("explorer http://www.vendor.example/");
                  
                } catch (Exception e) {
                }
            } else {
                ResourceBundle bundle =
                    org.openjoffice.util.ResourceBundle.getBundle(
                        "garnoria/bundle/JErrorMessageBundle",
                        MainResource.getLocale());
                Message.show(bundle.getString("HELP_NOT_FOUND"));
            }
        }
    }
}
