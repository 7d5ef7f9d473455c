/*
 * Provides the gallery's bottom strip of Insert, Close and Help buttons. Their labels come from
 * MediaGalleryBundle for the current locale, and each button sits at a fixed pixel position. The
 * panel listens to its own buttons: Insert and Help are forwarded to static MediaGalleryFrame
 * methods, and Close disposes the frame passed to the second constructor.
 */
package com.dormedor.mediagallery;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JPanel;

public class BottomBtnsPanel extends JPanel implements ActionListener{
    TCButton btnInsert = new TCButton();
    TCButton btnClose = new TCButton();
    TCButton btnHelp = new TCButton();
    /**
     * Set only by the MediaGalleryFrame constructor; the no-argument constructor leaves it null,
     * and Close disposes this frame.
     */
    MediaGalleryFrame parent;
    
    public BottomBtnsPanel() {
        try {
            // Any exception from jbInit, such as a missing bundle key, is swallowed and leaves the
            // buttons partly set up.
            jbInit();
        }
        catch(Exception e) {
        }
    }
    
    public BottomBtnsPanel(MediaGalleryFrame parent) {
        this();
        this.parent = parent;
    }
    
    void jbInit() throws Exception {
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/mediagallery/MediaGalleryBundle", MainResource.getLocale());
        btnInsert.setBounds(new Rectangle(246, 8, 90, 20));
        btnInsert.setOpaque(false);
        btnInsert.setPreferredSize(new Dimension(90, 20));
        btnInsert.setMnemonic('I');
        btnInsert.setText(bundle.getString("btnInsert"));
        // With no layout manager, the setBounds calls decide placement: each button is 90 pixels
        // wide, and they are spaced 100 apart starting at x=246.
        setLayout(null);
        btnClose.setBounds(new Rectangle(346, 8, 90, 20));
        btnClose.setOpaque(false);
        btnClose.setPreferredSize(new Dimension(90, 20));
        btnClose.setMnemonic('C');
        btnClose.setText(bundle.getString("btnClose"));
        btnHelp.setBounds(new Rectangle(446, 8, 90, 20));
        btnHelp.setOpaque(false);
        btnHelp.setPreferredSize(new Dimension(90, 20));
        btnHelp.setMnemonic('H');
        btnHelp.setText(bundle.getString("btnHelp"));
        this.setOpaque(false);
        this.setPreferredSize(new Dimension(25, 35));
        this.add(btnClose, null);
        this.add(btnHelp, null);
        this.add(btnInsert, null);
        btnInsert.addActionListener(this);
        btnClose.addActionListener(this);
        btnHelp.addActionListener(this);
    }
    
    /**
     * Acts only on Windows: it opens the Korean web page when the locale is Locale.KOREA and the
     * default page otherwise, and it ignores launch failures.
     */
    private void techdigmontheWeb() {
        if(!isOSWindows())
            return;
        
        Runtime rt = Runtime.getRuntime();
        try {
            if(MainResource.getLocale().equals(Locale.KOREA)) {
                rt.exec("explorer http://www.vendor-kr.example");
            }
            else {
                rt.exec("explorer http://www.vendor.example");
            }
        }
        catch(Exception e) {}
    }
    
    private boolean isOSWindows() {
        Properties pr = System.getProperties();
        String osName = pr.getProperty("os.name");
        
        // The match is a case-insensitive substring test, so any os.name containing WINDOWS
        // counts.
        if(osName.toUpperCase().indexOf("WINDOWS") != -1)
            return true;
        else    return false;
    }
    
    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();
        // The new events carry the source button and the event id, with the fixed commands insert
        // and help.
        if(obj == btnInsert) {
            MediaGalleryFrame.insertImage(new ActionEvent(obj, e.getID(), "insert"));
        }
        else if(obj == btnClose) {
            parent.dispose();
        }
        else if(obj == btnHelp) {
            MediaGalleryFrame.showHelp(new ActionEvent(obj, e.getID(), "help"));
        }
    }
}
