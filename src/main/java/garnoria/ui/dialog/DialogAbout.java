/*
 * Shows a modal about box with a splash image, a product and build line, a localized warning and
 * an OK button, all at fixed pixel positions. The constructor builds it in jbInit and shows it at
 * once, while call reapplies the localized strings for the current locale before showing it again.
 * Enter, Escape and OK each stop the image animation, dispose the dialog and give focus back to
 * the sheet work area. A click on the image shows a message tied to a region or toggles the
 * animation.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.TCButton;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import garnoria.BuildInfo;
import garnoria.GarnoRia;
import garnoria.ui.ImageLabel;

public class DialogAbout extends JDialog implements TDialog{
    Icon aboutImage;
    JLabel labelProduct = new JLabel();
    TCButton buttonOK = new TCButton();
    JTextArea textWarning = new JTextArea();

    /**
     * The dialog is modal to the main frame, so the setVisible(true) at the end blocks and the
     * constructor returns only after the user closes it.
     */
    public DialogAbout(){
        super(GarnoRia.getGarnoRia().frame, true);
        try {
            jbInit();
        }
        catch(Exception e) {
        }
        // Width follows the splash image; the fixed 420 height leaves room for the warning and the
        // button placed below it.
        setSize(aboutImage.getIconWidth(),420);
        setResizable(false);
        setLocationRelativeTo(GarnoRia.getGarnoRia().frame);
        setVisible(true);
    }
    /**
     * With a null layout every component needs explicit bounds; y values from 168 down to 389
     * stack the message, product line, warning and button.
     */
    private void jbInit() throws Exception {
        if(aboutImage==null){
            aboutImage = new ImageIcon(TUtil.getInstance().getMyImageJar("/images/splash.gif"));
        }
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogAboutBundle",MainResource.getLocale());
        setTitle(bundle.getString("title"));
        getContentPane().setLayout(null);
        labelProduct.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 15));
        labelProduct.setForeground(new Color(0, 2, 107));
        labelProduct.setBounds(new Rectangle(19, 203, 353, 25));
        labelProduct.setText("DORMEDOR(R) uOffice GarnoRia " + BuildInfo.version
            + " Build " +BuildInfo.buildNo);
        labelProduct.setHorizontalAlignment(SwingConstants.CENTER);
        buttonOK.setText(bundle.getString("okButton"));
        buttonOK.setBounds(new Rectangle(290, 369, 90, 20));
        buttonOK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonOK_actionPerformed(e);
            }
        });
        this.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                this_keyPressed(e);
            }
        });
        // imageLabel is declared further down, but field initializers run before the constructor
        // body, so it already exists here.
        imageLabel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                imageLabel_mousePressed(e);
            }
        });
        textWarning.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        textWarning.setText(bundle.getString("warning"));
        textWarning.setBackground(UIManager.getColor("Button.background"));
        // Disabled and not editable, the area only shows text; the disabled text colour set below
        // keeps it dark blue instead of the default grey.
        textWarning.setEnabled(false);
        textWarning.setForeground(new Color(0, 2, 107));
        textWarning.setVerifyInputWhenFocusTarget(false);
        textWarning.setCaretColor(new Color(0, 2, 107));
        textWarning.setDisabledTextColor(new Color(0, 2, 107));
        textWarning.setEditable(false);
        textWarning.setSelectionColor(Color.black);
        textWarning.setLineWrap(true);
        textWarning.setBounds(new Rectangle(40, 275, 301, 95));
        imageLabel.setOpaque(true);
        imageLabel.setIcon(aboutImage);
        imageLabel.setText("imageLabel1");
        // The label sits at 0,0 with the icon's size, so the click coordinates in
        // imageLabel_mousePressed are pixel positions on the splash image.
        imageLabel.setSize(aboutImage.getIconWidth(),aboutImage.getIconHeight());
        messageLabel.setForeground(Color.white);
        messageLabel.setText("만든 사람들...");
        messageLabel.setBounds(new Rectangle(30,168,307,21));
        // Components added earlier are higher in the Swing z-order, so adding messageLabel before
        // imageLabel keeps the white text drawn over the image.
        this.getContentPane().add(messageLabel, null);
        this.getContentPane().add(imageLabel, null);
        this.getContentPane().add(labelProduct, null);
        this.getContentPane().add(buttonOK, null);
        this.getContentPane().add(textWarning, null);

    }
    void this_keyPressed(KeyEvent e) {
        if(e.getKeyCode()==e.VK_ENTER||e.getKeyCode()==e.VK_ESCAPE){
            imageLabel.stop();
            this.dispose();
            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        }else if(e.isControlDown()&&e.getKeyCode()==e.VK_V){
            imageLabel.startMessageMode(TUtil.getImageJar("/images/calc3.jpg"));
        }
    }

    void buttonOK_actionPerformed(ActionEvent e) {
        imageLabel.stop();
        this.dispose();
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }
    int pressCount = 0;
    ImageLabel imageLabel = new ImageLabel();
    JLabel messageLabel = new JLabel();
    /**
     * The test passes unless Shift, Alt and Ctrl are all held. The six rectangles are checked in
     * order and the first match sets its message; a press at (100, 40) lies in x 74..119, y 20..70
     * and picks developer1. Any other point stops the animation if it runs and starts it
     * otherwise.
     */
    void imageLabel_mousePressed(MouseEvent e) {
        if(!e.isShiftDown()||!e.isAltDown()||!e.isControlDown()){
            int mx = e.getX();
            int my = e.getY();
            // each region is a face on the splash image; a click shows that person's message
            if(mx>=74&&mx<=119&&my>=20&&my<=70){
                imageLabel.setMessage(BuildInfo.getMessage("developer1"));
            }
            else if(mx>=143&&mx<=188&&my>=8&&my<=58){
                imageLabel.setMessage(BuildInfo.getMessage("developer2"));
            }
            else if(mx>=204&&mx<=249&&my>=13&&my<=63){
                imageLabel.setMessage(BuildInfo.getMessage("developer3"));
            }
            else if(mx>=261&&mx<=307&&my>=43&&my<=93){
                imageLabel.setMessage(BuildInfo.getMessage("developer4"));
            }
            else if(mx>=143&&mx<=189&&my>=92&&my<=142){
                imageLabel.setMessage(BuildInfo.getMessage("developer5"));
            }
            else if(mx>=194&&mx<=240&&my>=100&&my<=150){
                imageLabel.setMessage(BuildInfo.getMessage("developer6"));
            }else{
                if(imageLabel.isStarting()){
                    imageLabel.stop();
                }else{
                    imageLabel.start();
                }
            }
        }

    }

    /**
     * Reloading the strings first lets a language switch since the last showing take effect; obj
     * is not read.
     */
    public void call(Object[] obj) {
	setChangeMenu();
        setVisible(true);
    }
    public void visible(){
    }

    /**
     * Only the title, button text and warning come from the bundle; the product line and message
     * label keep their jbInit text.
     */
    void setChangeMenu(){
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogAboutBundle",MainResource.getLocale());
        setTitle(bundle.getString("title"));
        imageLabel.setIcon(aboutImage);
        buttonOK.setText(bundle.getString("okButton"));
        textWarning.setText(bundle.getString("warning"));
    }
}
