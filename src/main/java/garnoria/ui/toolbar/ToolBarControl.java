/*
 * Builds a designer toolbar with a design-mode toggle, two command buttons and ten toggles that
 * each pick a control type, and turns their clicks into string commands. Toggle changes arrive in
 * itemStateChanged and button clicks in actionPerformed; both store a command in actionCommand and
 * then call notifyListeners, which sends an ActionEvent carrying that command, with this toolbar
 * as source, to every registered listener. Selecting one control toggle clears the others, so at
 * most one stays selected. The item listener is detached while that happens, so the forced
 * deselections raise no events of their own. Properties and view-code are enabled only while
 * design mode is on.
 */
package garnoria.ui.toolbar;

import com.dormedor.component.ToolBar;
import com.dormedor.component.ToolBarButton;
import com.dormedor.component.ToolBarToggleButton;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.image.ImageProducer;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;

public class ToolBarControl extends ToolBar implements ActionListener, ItemListener
{
    /**
     * Command strings placed in the ActionEvents sent to listeners; each toggle has an _ON and
     * _OFF pair chosen by whether its new state is selected, while PROPERTIES and VIEWCODE come
     * from plain button clicks.
     */
    public static final String DESIGNMODE_ON = "DESIGNMODE_ON";
    public static final String DESIGNMODE_OFF = "DESIGNMODE_OFF";
    public static final String PROPERTIES = "PROPERTIES";
    public static final String VIEWCODE = "VIEWCODE";
    public static final String SICBUTTON_ON = "SICBUTTON_ON";
    public static final String SICBUTTON_OFF = "SICBUTTON_OFF";
    public static final String SICCOMBOBOX_ON = "SICCOMBOBOX_ON";
    public static final String SICCOMBOBOX_OFF = "SICCOMBOBOX_OFF";
    public static final String SICLIST_ON = "SICLIST_ON";
    public static final String SICLIST_OFF = "SICLIST_OFF";
    public static final String SICCHECKBOX_ON = "SICCHECKBOX_ON";
    public static final String SICCHECKBOX_OFF = "SICCHECKBOX_OFF";
    public static final String SICLABEL_ON = "SICLABEL_ON";
    public static final String SICLABEL_OFF = "SICLABEL_OFF";
    public static final String SICRADIOBUTTON_ON = "SICRADIOBUTTON_ON";
    public static final String SICRADIOBUTTON_OFF = "SICRADIOBUTTON_OFF";
    public static final String SICVSCROLLBAR_ON = "SICVSCROLLBAR_ON";
    public static final String SICVSCROLLBAR_OFF = "SICVSCROLLBAR_OFF";
    public static final String SICHSCROLLBAR_ON = "SICHSCROLLBAR_ON";
    public static final String SICHSCROLLBAR_OFF = "SICHSCROLLBAR_OFF";
    public static final String SICTEXTFIELD_ON = "SICTEXTFIELD_ON";
    public static final String SICTEXTFIELD_OFF = "SICTEXTFIELD_OFF";
    public static final String SICTOGGLEBUTTON_ON = "SICTOGGLEBUTTON_ON";
    public static final String SICTOGGLEBUTTON_OFF = "SICTOGGLEBUTTON_OFF";

    /**
     * Created in jbInit; later methods assume all thirteen buttons are non-null, so they are
     * usable only after the constructor finished without an exception.
     */
    protected ToolBarToggleButton btnDesign;
    protected ToolBarButton btnProperties;
    protected ToolBarButton btnViewCode;
    protected ToolBarToggleButton btnTButton;
    protected ToolBarToggleButton btnTCheckBox;
    protected ToolBarToggleButton btnTCombo;
    protected ToolBarToggleButton btnTLabel;
    protected ToolBarToggleButton btnTList;
    protected ToolBarToggleButton btnTRadio;
    protected ToolBarToggleButton btnTVScrollBar;
    protected ToolBarToggleButton btnTHScrollBar;
    protected ToolBarToggleButton btnTTextField;
    protected ToolBarToggleButton btnTToggle;
    
    /**
     * Last command produced by an event handler; notifyListeners reads it, so it must be set
     * before each notify call.
     */
    private String actionCommand;
    private int width;
    /**
     * Registered listeners in insertion order; addActionListener keeps out entries equal to one
     * already held.
     */
    private Vector listeners = new Vector();

    public ToolBarControl()
    {
        // Any exception while building the buttons is reported, and the remaining setup steps are
        // skipped for this instance.
        try
        {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads each icon from the classpath, then lays out, sets tooltips and wires listeners; the
     * later steps touch the button fields, so every button must be created first.
     */
    private void jbInit() throws Exception
    {
    	btnDesign = new ToolBarToggleButton(new ImageIcon(
                    getImageJarWithPath("/images/icons/toolbar/control/designmode.gif")));
    	btnProperties = new ToolBarButton(new ImageIcon(
                    getImageJarWithPath("/images/icons/toolbar/control/properties.gif")));
    	btnViewCode = new ToolBarButton(new ImageIcon(
                    getImageJarWithPath("/images/icons/toolbar/control/viewcode.gif")));
        btnTButton = new ToolBarToggleButton(new ImageIcon(
                    getImageJarWithPath("/images/icons/toolbar/control/commandbutton.gif")));
        btnTCheckBox = new ToolBarToggleButton(new ImageIcon(
                    getImageJarWithPath("/images/icons/toolbar/control/checkbox.gif")));
    	btnTCombo = new ToolBarToggleButton(new ImageIcon(
                    getImageJarWithPath("/images/icons/toolbar/control/combobox.gif")));
    	btnTLabel = new ToolBarToggleButton(new ImageIcon(
                    getImageJarWithPath("/images/icons/toolbar/control/label.gif")));
    	btnTList = new ToolBarToggleButton(new ImageIcon(
                    getImageJarWithPath("/images/icons/toolbar/control/listbox.gif")));
        btnTRadio = new ToolBarToggleButton(new ImageIcon(
                    getImageJarWithPath("/images/icons/toolbar/control/optionbutton.gif")));
    	btnTVScrollBar = new ToolBarToggleButton(new ImageIcon(
                    getImageJarWithPath("/images/icons/toolbar/control/vscrollbar.gif")));
        btnTHScrollBar = new ToolBarToggleButton(new ImageIcon(
                    getImageJarWithPath("/images/icons/toolbar/control/hscrollbar.gif")));
        btnTTextField = new ToolBarToggleButton(new ImageIcon(
                    getImageJarWithPath("/images/icons/toolbar/control/textbox.gif")));
        btnTToggle = new ToolBarToggleButton(new ImageIcon(
                    getImageJarWithPath("/images/icons/toolbar/control/togglebutton.gif")));

        setUp();
        setToolTipString();
        addListeners();
    }
    /**
     * Adds buttons in display order, which differs from field order: design, properties and
     * view-code, a separator, then the control toggles starting with button, check box, radio and
     * toggle.
     */
    private void setUp()
    {
        this.add(btnDesign);
        this.add(btnProperties);
        this.add(btnViewCode);
        this.addSeparator();
        this.add(btnTButton);
        this.add(btnTCheckBox);
        this.add(btnTRadio);
        this.add(btnTToggle);
        this.add(btnTCombo);
        this.add(btnTList);
        this.add(btnTVScrollBar);
        this.add(btnTHScrollBar);
        this.add(btnTLabel);
        this.add(btnTTextField);        
    }
    public void setToolTipString()
    {
    }
    /**
     * Only the two plain buttons get action listeners; the eleven toggles, design included, report
     * through item events instead.
     */
    private void addListeners()
    {
    	btnProperties.addActionListener(this);
    	btnViewCode.addActionListener(this);

        // Removing before adding keeps this toolbar from being registered a second time on a
        // toggle.
        removeItemListener();
        addItemListener();
    }
    /**
     * Returns an image for a classpath resource; the path is lowercased first, e.g. /Images/A.gif
     * is looked up as /images/a.gif.
     */
    public Image getImageJarWithPath(String fileName)
    {
        String imageFileName = fileName.toLowerCase();
        // A leading slash makes the lookup start at the classpath root rather than this class's
        // package.
        URL imageURL = (getClass().getResource(imageFileName));

        Toolkit toolkit = Toolkit.getDefaultToolkit();
        // A missing resource yields an image built from an empty byte array, so callers get an
        // Image object rather than null.
        if (imageURL == null)
            return toolkit.createImage(new byte[0]);
        Image img= null;
        try {

            // Relies on the URL content handler returning an ImageProducer for the GIF resource;
            // an IOException makes this method load the image straight from the URL instead.
            img = toolkit.createImage((ImageProducer)imageURL.getContent());
        }
        catch(IOException e) {
            img = toolkit.createImage(imageURL);
        }

        return img;
    }
    /**
     * Deselects every control toggle except the given one; the design toggle is never touched. A
     * source that is none of the ten toggles, such as the design toggle, clears all ten. The item
     * listener is detached around the setSelected calls so the forced deselections do not re-enter
     * itemStateChanged and send their own _OFF commands.
     */
    public void unselectButton(Object button)
    {
        removeItemListener();
        if (button != btnTButton)
            btnTButton.setSelected(false);
        
        if (button != btnTCheckBox)
            btnTCheckBox.setSelected(false);
        
        if (button != btnTCombo)
            btnTCombo.setSelected(false);
        
        if (button != btnTLabel)
            btnTLabel.setSelected(false);
                
        if (button != btnTList)
            btnTList.setSelected(false);

        if (button != btnTRadio)
          btnTRadio.setSelected(false);

        if (button != btnTVScrollBar)
            btnTVScrollBar.setSelected(false);

        if (button != btnTHScrollBar)
            btnTHScrollBar.setSelected(false);

        if (button != btnTTextField)
            btnTTextField.setSelected(false);

        if (button != btnTToggle)
            btnTToggle.setSelected(false);
        addItemListener();
    }
    /**
     * Clears all ten control toggles with the item listener detached, so listeners receive no _OFF
     * commands for them.
     */
    public void unselectButton()
    {
        removeItemListener();
            btnTButton.setSelected(false);
            btnTCheckBox.setSelected(false);
            btnTCombo.setSelected(false);
            btnTLabel.setSelected(false);
            btnTList.setSelected(false);
            btnTRadio.setSelected(false);
            btnTVScrollBar.setSelected(false);
            btnTHScrollBar.setSelected(false);
            btnTTextField.setSelected(false);
            btnTToggle.setSelected(false);
        addItemListener();
    }
    private void addItemListener()
    {
        btnDesign.addItemListener(this);    	
        btnTButton.addItemListener(this);
        btnTCheckBox.addItemListener(this);
        btnTCombo.addItemListener(this);
        btnTLabel.addItemListener(this);
        btnTList.addItemListener(this);
        btnTRadio.addItemListener(this);
        btnTVScrollBar.addItemListener(this);
        btnTHScrollBar.addItemListener(this);
        btnTTextField.addItemListener(this);
        btnTToggle.addItemListener(this);
    }
    /**
     * Must be paired with addItemListener; removing without re-adding leaves every toggle, design
     * included, without a notification path.
     */
    private void removeItemListener()
    {
        btnDesign.removeItemListener(this);
        btnTButton.removeItemListener(this);
        btnTCheckBox.removeItemListener(this);
        btnTCombo.removeItemListener(this);
        btnTLabel.removeItemListener(this);
        btnTList.removeItemListener(this);
        btnTRadio.removeItemListener(this);
        btnTVScrollBar.removeItemListener(this);
        btnTHScrollBar.removeItemListener(this);
        btnTTextField.removeItemListener(this);
        btnTToggle.removeItemListener(this);
    }
    /**
     * Handles the properties and view-code clicks by notifying listeners; any other action source
     * goes to the ToolBar superclass and produces no notification here.
     */
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == btnProperties)
            actionCommand = PROPERTIES;
        else 
        if (e.getSource() == btnViewCode)
            actionCommand = VIEWCODE;
        else {
            super.actionPerformed(e);
            return;
        }
        notifyListeners();
    }
    /**
     * Runs when any toggle changes state, including the change the user just made.
     */
    public void itemStateChanged(ItemEvent e)
    {
        // Clearing the other toggles first keeps one control type selected at a time; e.g.
        // choosing check box while button is on turns button off silently, and only SICCHECKBOX_ON
        // is sent.
        unselectButton(e.getSource());

        // Turning design mode on or off also clears every control toggle through the call above,
        // and enables or disables properties and view-code to match.
        if (e.getSource() == btnDesign){
            actionCommand = e.getStateChange() == ItemEvent.SELECTED ? DESIGNMODE_ON : DESIGNMODE_OFF;
            if (e.getStateChange() == ItemEvent.SELECTED) {
                btnProperties.setEnabled(true);
                btnViewCode.setEnabled(true);
            }else {
                btnProperties.setEnabled(false);
                btnViewCode.setEnabled(false);
            }

        }else        
        if (e.getSource() == btnTButton)
            actionCommand = e.getStateChange() == ItemEvent.SELECTED ? SICBUTTON_ON : SICBUTTON_OFF;
        else
        if (e.getSource() == btnTCheckBox)
            actionCommand = e.getStateChange() == ItemEvent.SELECTED ? SICCHECKBOX_ON : SICCHECKBOX_OFF;
        else
        if (e.getSource() == btnTRadio)
            actionCommand = e.getStateChange() == ItemEvent.SELECTED ? SICRADIOBUTTON_ON : SICRADIOBUTTON_OFF;
        else
        if (e.getSource() == btnTToggle)
            actionCommand = e.getStateChange() == ItemEvent.SELECTED ? SICTOGGLEBUTTON_ON : SICTOGGLEBUTTON_OFF;
        else        
        if (e.getSource() == btnTCombo)
            actionCommand = e.getStateChange() == ItemEvent.SELECTED ? SICCOMBOBOX_ON : SICCOMBOBOX_OFF;
        else
        if (e.getSource() == btnTList)
            actionCommand = e.getStateChange() == ItemEvent.SELECTED ? SICLIST_ON : SICLIST_OFF;
        else
        if (e.getSource() == btnTVScrollBar)
            actionCommand = e.getStateChange() == ItemEvent.SELECTED ? SICVSCROLLBAR_ON : SICVSCROLLBAR_OFF;
        else
        if (e.getSource() == btnTHScrollBar)
            actionCommand = e.getStateChange() == ItemEvent.SELECTED ? SICHSCROLLBAR_ON : SICHSCROLLBAR_OFF;
        else
        if (e.getSource() == btnTLabel)
            actionCommand = e.getStateChange() == ItemEvent.SELECTED ? SICLABEL_ON : SICLABEL_OFF;
        else
        if (e.getSource() == btnTTextField)
            actionCommand = e.getStateChange() == ItemEvent.SELECTED ? SICTEXTFIELD_ON : SICTEXTFIELD_OFF;

        // Reached for every source, so each item event produces exactly one notification.
        notifyListeners();
    }
    /**
     * Ignores a listener already present, judged by equals through Vector.contains, so registering
     * twice still gives one call per event.
     */
    public void addActionListener(ActionListener listener)
    {
        if (!listeners.contains(listener))
            listeners.addElement(listener);
    }
    /**
     * Removes the first equal entry; removing an absent listener does nothing.
     */
    public void removeActionListener(ActionListener listener)
    {
        listeners.removeElement(listener);
    }
    private void notifyListeners()
    {
        // Iterates over a copy, so a listener that adds or removes listeners while handling the
        // event does not change who receives this event.
        Vector copyOfListeners = (Vector)listeners.clone();
        // One event object, with this toolbar as source and the stored command, is shared by all
        // listeners.
        ActionEvent event = new  ActionEvent(this, ActionEvent.ACTION_PERFORMED, actionCommand);
        for (Enumeration enumeration = copyOfListeners.elements(); enumeration.hasMoreElements();)
        {
            ActionListener listener =(ActionListener)enumeration.nextElement();
            listener.actionPerformed(event);
        }
    }
    public void doHide()
    {
    }
    /**
     * Refreshes the border through the superclass before the superclass UI update.
     */
    public void updateUI()
    {
        super.updateBorder();
        super.updateUI();
    }
}
