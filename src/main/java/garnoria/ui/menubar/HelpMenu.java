/*
 * Builds the Help menu, whose four items call FileProcessor methods or open a dialog through
 * GarnoRiaDialogs. As in FormatMenu, the items are created by init the first time the popup
 * visibility is set while the menu is empty, and each opening sends a RequestStatusEvent through
 * the TUIManager. Enable flags arrive through statusChanged, and setEnableItems changes only items
 * whose flag differs from the held HelpMenuProperties array. Unlike FormatMenu, init ends by
 * applying the current flags itself.
 */
package garnoria.ui.menubar;

import com.dormedor.TUtil;
import com.dormedor.component.TMenu;
import com.dormedor.event.RequestStatusEvent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

import garnoria.GarnoRiaMenu;
import garnoria.TUIManager;
import garnoria.process.FileProcessor;
import garnoria.ui.dialog.GarnoRiaDialogs;
import garnoria.ui.properties.HelpMenuProperties;
import garnoria.ui.properties.GarnoRiaUIProperties;
import images.ImageStaticValues;

public class HelpMenu extends TMenu {

    ImageIcon iconHelp;

    JMenuItem helpGarnoRiaHelp;

    JMenuItem helpAbout;

    JMenuItem helpUpdate;

    JMenuItem helpDormedor;

    private ResourceBundle bundle;

    private TUIManager tUIManager;

    /**
     * Held enable flags. init resets them to all true, and setEnableItems compares incoming flags
     * against them and writes the changed values back.
     */
    private HelpMenuProperties properties;

    public HelpMenu(ResourceBundle bundle, TUIManager tUIManager) {
        this.bundle = bundle;
        this.tUIManager = tUIManager;
        properties = tUIManager.tUIProperties.getHelpMenuProperties().getClone();
        jbInit();
    }

    /**
     * Sets only the title. The menu's 'H' mnemonic is set later in init, so it exists only after
     * the first opening.
     */
    public void jbInit() {
        setText(bundle.getString("menuHelp"));
    }

    /**
    * Initialize the menu when it is just brought up .
    */
    public void setPopupMenuVisible(boolean visible) {
        // The first opening builds the items; since init adds four items, later calls skip it.
        if ( getItemCount() == 0) {
            init();
        }
        if (visible) tUIManager.notifyRequestStatusListener(
                                        new RequestStatusEvent(this));
        super.setPopupMenuVisible(visible);
    }

    /**
     * Creates and adds the items in display order helpGarnoRiaHelp, helpDormedor, helpUpdate,
     * helpAbout. It then sets labels, mnemonics, listeners and the help icon, and finally syncs
     * the enable state.
     */
    public void init() {

        iconHelp = TUtil.getImageIcon(ImageStaticValues.officeassistant);
        helpGarnoRiaHelp = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        helpAbout = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        helpUpdate = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        helpDormedor = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        add(helpGarnoRiaHelp);
        add(helpDormedor);
        add(helpUpdate);
        add(helpAbout);
        this.setMnemonic('H');
        helpUpdate.setMnemonic('O');
        helpGarnoRiaHelp.setText(bundle.getString("helpGarnoRiaHelp"));
        helpAbout.setText(bundle.getString("helpAbout"));
        // helpGarnoRiaHelp and helpAbout have their labels set twice in this method with the same
        // keys, so the later call leaves the same text.
        helpGarnoRiaHelp.setMnemonic('H');
        helpGarnoRiaHelp.setText(bundle.getString("helpGarnoRiaHelp"));
        helpGarnoRiaHelp.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    helpGarnoRiaHelp_actionPerformed(e);
                }
            }
        );

        helpGarnoRiaHelp.setIcon(iconHelp);
        helpAbout.setMnemonic('A');
        helpAbout.setText(bundle.getString("helpAbout"));
        helpAbout.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    helpAbout_actionPerformed(e);
                }
            }
        );

        helpUpdate.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    helpUpdate_actionPerformed(e);
                }
            }
        );

        helpDormedor.setMnemonic('W');
        helpUpdate.setText(bundle.getString("helpUpdate"));
        helpDormedor.setText(bundle.getString("helpDormedor"));
        helpDormedor.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    helpDormedor_actionPerformed(e);
                }
            }
        );
        // Items are created enabled, so record that state and then apply the current flags.
        Arrays.fill(properties.getEnableValue(), true);
        // Because the held array was just set to all true, every false flag in the current
        // properties counts as a change and disables its item. Example: if index 3 is false,
        // helpUpdate is disabled here, before the menu is shown.
        setEnableItems(tUIManager.tUIProperties.getHelpMenuProperties().getClone());
    }

    void helpGarnoRiaHelp_actionPerformed(ActionEvent e) {
        FileProcessor.showHelp();
    }

    void helpAbout_actionPerformed(ActionEvent e) {
        // Looks up the About dialog by its string name and passes null as the second argument.
        GarnoRiaDialogs.showDialog("DialogAbout",null);

    }

    void helpUpdate_actionPerformed(ActionEvent e) {
        FileProcessor.onlineUpdate();
    }

    void helpDormedor_actionPerformed(ActionEvent e) {
        FileProcessor.techdigmontheWeb();
    }

    /**
     * The item fields are null before the first opening, so nothing is reloaded then.
     */
    public void setMenuText() {
        if (getItemCount() == 0) {
            return;
        }
        helpAbout.setText(bundle.getString("helpAbout"));
        helpUpdate.setText(bundle.getString("helpUpdate"));
        helpDormedor.setText(bundle.getString("helpDormedor"));
        helpGarnoRiaHelp.setText(bundle.getString("helpGarnoRiaHelp"));
        helpAbout.setText(bundle.getString("helpAbout"));
        helpGarnoRiaHelp.setText(bundle.getString("helpGarnoRiaHelp"));
        setText(bundle.getString("menuHelp"));

    }

    public void statusChanged(GarnoRiaUIProperties tUIProperties) {
        HelpMenuProperties changedProperties =
            tUIProperties.getHelpMenuProperties().getClone();
        setEnableItems(changedProperties);

    }

    /**
     * Same compare-and-apply loop as in FormatMenu. The indexes map to 1 Help, 2 About, 3 Update
     * and 4 helpDormedor; index 0 and any index above 4 only update the held array.
     */
    public void setEnableItems(HelpMenuProperties changedProperties) {
       boolean [] enableValues = changedProperties.getEnableValue();
       boolean [] thisValues = properties.getEnableValue();
		
       for (int i=0;i<enableValues.length;i++ )
         if ( thisValues[i] != enableValues[i]) {
             thisValues[i] = enableValues[i];
             switch(i) {
                 case 1:
                     helpGarnoRiaHelp.setEnabled(thisValues[i]);
                     break;
                 case 2:
                     helpAbout.setEnabled(thisValues[i]);
                     break;
                 case 3:
                     helpUpdate.setEnabled(thisValues[i]);
                     break;
                 case 4:
                     helpDormedor.setEnabled(thisValues[i]);
                     break;
             }
          }
    }

}
