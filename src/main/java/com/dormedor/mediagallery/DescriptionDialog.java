/*
 * Shows one image at a time from a Vector of ImageInformation: a 200-pixel preview, its file name,
 * extension, pixel size, path and description. The user can step backwards and forwards through
 * the list, wrapping around at either end. Callers construct the dialog and then call init once.
 * init records the list and the current index, fills the fields through initDialog, and only then
 * builds the layout in jbInit, because jbInit styles the preview panel that initDialog creates.
 * Navigation writes the edited description back into the current element before moving; OK writes
 * it only for user-defined images, and Cancel or Escape close without saving.
 */
package com.dormedor.mediagallery;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import org.openjoffice.util.ResourceBundle;

/**
 * A picture info of selected image
 */
public class DescriptionDialog extends JDialog {
    /**
     * Root panel with no layout manager; every other component is placed inside it by pixel
     * bounds.
     */
    JPanel pnlDefault = new JPanel();
    
    // editable only for user-defined images
    private TITextField txtDesc = new TITextField();
    
    private TCButton btnOK = new TCButton();
    private TCButton btnCancel = new TCButton();
    /**
     * Created by the first initDialog call and reused afterwards, so it stays null until init
     * runs.
     */
    private ImagePanel pnlPreview;
    private JLabel lblImageName = new JLabel();
    private TITextField txtImageName = new TITextField();
    private JLabel lblType = new JLabel();
    private TITextField txtType = new TITextField();
    private JLabel lblSize = new JLabel();
    private TITextField txtSize = new TITextField();
    private JLabel lblFilePath = new JLabel();
    private TITextField txtFilePath = new TITextField();
    private JLabel lblDesc = new JLabel();
    TCButton btnPrevious = new TCButton();
    TCButton btnForward = new TCButton();
    /**
     * The list being browsed; index is the position of the shown element in it and stays within
     * 0..size-1 once init has found that element.
     */
    private Vector infos = null;
    private int index = 0;
    private JPanel pnlDesc = new JPanel();
    private JPanel pnlBorder = new JPanel();
    /**
     * Resolved once per dialog, using the locale that is current when the dialog is constructed.
     */
    private java.util.ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/mediagallery/MediaGalleryBundle", MainResource.getLocale());

    public DescriptionDialog(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            setSize(580, 255);
            setLocationRelativeTo(frame);
            setResizable(false);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Initializes image information of the selected index.
     * Informations are selected image name, type, size, file path & description.
     * <p>
     * Executes jbInit() method.
     * @param infos A vector of selected ImageInformation
     * @param info A ImageInformation of selected index
     */
    public void init(Vector infos, ImageInformation info) {
        this.infos = infos;
        // info must be an element of infos; otherwise indexOf yields -1, and the later elementAt
        // calls on OK or navigation throw.
        index = infos.indexOf(info);
        initDialog(info);
        try {
            jbInit();
            // With a single image, wraparound would only reload the same entry, so both arrows are
            // disabled; this step is skipped if jbInit throws, because the exception is swallowed.
            if(this.infos.size() == 1) {
                btnForward.setEnabled(false);
                btnPrevious.setEnabled(false);
            }
        } catch(Exception e) {
        }
        repaint();
    }
    
    public DescriptionDialog() {
        this(null, "", false);
    }

    private void jbInit() throws Exception {
        // Key events go to the focused component, so one shared handler is attached to the dialog
        // and to every button and field.
        KeyAdapter keyHandler = new KeyAdapter() {

            public void keyPressed(KeyEvent e) {
                this_KeyPressed(e);
            }
        };
        this.addKeyListener(keyHandler);
        btnOK.addKeyListener(keyHandler);
        btnCancel.addKeyListener(keyHandler);
        btnPrevious.addKeyListener(keyHandler);
        btnForward.addKeyListener(keyHandler);
        txtDesc.addKeyListener(keyHandler);
        txtImageName.addKeyListener(keyHandler);
        txtType.addKeyListener(keyHandler);
        txtSize.addKeyListener(keyHandler);
        txtFilePath.addKeyListener(keyHandler);
        pnlDefault.setLayout(null);
        pnlPreview.setBackground(Color.white);
        pnlPreview.setBorder(BorderFactory.createLineBorder(Color.black));
        pnlPreview.setOpaque(false);
        pnlPreview.setBounds(new Rectangle(2, 2, 200, 200));
        pnlPreview.setLayout(null);
        lblImageName.setText(bundle.getString("lblImageName"));
        lblImageName.setBounds(new Rectangle(10, 10, 80, 20));
        // The read-only info fields get the control background and no border, so they read like
        // labels.
        txtImageName.setBackground(UIManager.getColor("control"));
        txtImageName.setBorder(null);
        txtImageName.setEditable(false);
        txtImageName.setBounds(new Rectangle(90, 10, 230, 20));
        lblType.setText(bundle.getString("lblType"));
        lblType.setBounds(new Rectangle(10, 38, 80, 20));
        txtType.setBackground(SystemColor.control);
        txtType.setBorder(null);
        txtType.setEditable(false);
        txtType.setBounds(new Rectangle(90, 38, 230, 20));
        lblSize.setText(bundle.getString("lblSize"));
        lblSize.setBounds(new Rectangle(10, 66, 80, 20));
        txtSize.setBackground(SystemColor.control);
        txtSize.setBorder(null);
        txtSize.setEditable(false);
        txtSize.setBounds(new Rectangle(90, 66, 230, 20));
        lblFilePath.setText(bundle.getString("lblFilePath"));
        lblFilePath.setBounds(new Rectangle(10, 94, 80, 20));
        txtFilePath.setBackground(SystemColor.control);
        txtFilePath.setBorder(null);
        txtFilePath.setEditable(false);
        txtFilePath.setBounds(new Rectangle(90, 94, 230, 20));
        lblDesc.setText(bundle.getString("lblDesc"));
        lblDesc.setBounds(new Rectangle(10, 122, 100, 20));
        // txtDesc alone keeps a border because it is the only field that can become editable.
        txtDesc.setBorder(BorderFactory.createLineBorder(Color.black));
        txtDesc.setBounds(new Rectangle(10, 146, 320, 20));
        btnOK.setBounds(new Rectangle(330, 194, 110, 20));
        btnOK.setText(bundle.getString("btnOk"));
        btnOK.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnOK_actionPerformed(e);
            }
        });
        btnCancel.setBounds(new Rectangle(450, 194, 110, 20));
        btnCancel.setText(bundle.getString("btnCancel"));
        btnCancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnCancel_actionPerformed(e);
            }
        });
        TUtil tool = new TUtil();
        btnPrevious.setBounds(new Rectangle(220, 194, 40, 20));
        btnPrevious.setIcon(new ImageIcon(tool.getImageJar("/com/dormedor/mediagallery/images/previous_arrow.gif")));
        btnPrevious.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnPrevious_actionPerformed(e);
            }
        });
        btnForward.setBounds(new Rectangle(260, 194, 40, 20));
        btnForward.setIcon(new ImageIcon(tool.getImageJar("/com/dormedor/mediagallery/images/next_arrow.gif")));
        btnForward.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnForward_actionPerformed(e);
            }
        });
        pnlDefault.setOpaque(false);
        pnlDesc.setBorder(BorderFactory.createEtchedBorder());
        pnlDesc.setOpaque(false);
        pnlDesc.setBounds(new Rectangle(220, 10, 340, 175));
        pnlDesc.setLayout(null);
        pnlBorder.setBackground(Color.white);
        pnlBorder.setBorder(BorderFactory.createLineBorder(Color.black));
        // The 204-pixel bordered frame holds the 200-pixel preview at offset 2, leaving a margin
        // inside the black line border.
        pnlBorder.setBounds(new Rectangle(10, 10, 204, 204));
        pnlBorder.setLayout(null);
        
        pnlDesc.add(lblImageName, null);
        pnlDesc.add(txtImageName, null);
        pnlDesc.add(lblType, null);
        pnlDesc.add(txtType, null);
        pnlDesc.add(lblSize, null);
        pnlDesc.add(txtSize, null);
        pnlDesc.add(lblFilePath, null);
        pnlDesc.add(txtFilePath, null);
        pnlDesc.add(lblDesc, null);
        pnlDesc.add(txtDesc, null);
        
        pnlBorder.add(pnlPreview, null);
        pnlDefault.add(btnCancel, null);
        pnlDefault.add(btnOK, null);
        pnlDefault.add(btnPrevious, null);
        pnlDefault.add(btnForward, null);
        pnlDefault.add(pnlDesc, null);
        pnlDefault.add(pnlBorder, null);
        
        this.getContentPane().add(pnlDefault);
    }

    /**
     * Initializes image information of the selected index.
     * Informations are selected image name, type, size, file path & description
     * @param info ImageInformation contains name, type, size, file path, description
     */
    public void initDialog(ImageInformation info) {
        // The first call builds the 200x200 preview; later calls from navigation only swap in the
        // new image through changeValues.
        if(pnlPreview == null)
            pnlPreview = new ImagePanel(info, 200, 200, false);
        else
            pnlPreview.changeValues(info);
        
        
        // The file name is the text after the last File.separator, for example cat.gif from
        // /img/cat.gif where the separator is '/'; with no separator, lastIndexOf gives -1 and the
        // whole path is shown.
        txtImageName.setText(info.getFilePath().substring(info.getFilePath().lastIndexOf(File.separator) + 1));
        // The type is the text after the last dot plus " type", so cat.gif shows "gif type"; a
        // path with no dot shows the whole path.
        txtType.setText(new StringBuffer(String.valueOf(info.getFilePath().substring(info.getFilePath().lastIndexOf(".") + 1))).append(" type").toString()); 
        // For example, this reads 640(W) x 480(H) pixel.
        txtSize.setText(new StringBuffer(String.valueOf(info.getWidth())).append("(W) x ").append(info.getheight()).append("(H) pixel").toString());
        txtFilePath.setText(info.getFilePath());
        txtDesc.setText(info.getDescription());

        // Only user-defined images get an editable description, which matches actionOK saving only
        // for them.
        if(info.isUserDefine()) {
            txtDesc.setEditable(true);
        }
        else {
            txtDesc.setEditable(false);
        }
        
        pnlPreview.repaint();
        repaint();
    }

    void btnOK_actionPerformed(ActionEvent e) {
        this.actionOK();
    }

    /**
     * Stores the edited description of a user-defined image and closes the dialog.
     */
    private void actionOK() {
        ImageInformation info = (ImageInformation)infos.elementAt(index);
        // The description is written back only for user-defined images; the dialog closes either
        // way.
        if(info.isUserDefine()) {
            info.setDescription(txtDesc.getText());
        }
        this.dispose();
    }
    void btnCancel_actionPerformed(ActionEvent e) {
        this.dispose();
    }
    
    void btnPrevious_actionPerformed(ActionEvent e) {
        ImageInformation info = (ImageInformation)infos.elementAt(index);
        // Saves the field text before moving, whatever the image kind; for built-in images the
        // field is read-only, so it still holds the loaded description.
        info.setDescription(txtDesc.getText());
        
        // Wraps around: with 3 images, Previous at index 0 moves to 2.
        if(index == 0)
            index = infos.size() - 1;
        else
            index--;
        
        initDialog((ImageInformation)infos.elementAt(index));
    }
    void btnForward_actionPerformed(ActionEvent e) {
        ImageInformation info = (ImageInformation)infos.elementAt(index);
        info.setDescription(txtDesc.getText());
        
        // Wraps around: with 3 images, Forward at index 2 moves to 0.
        if(index == infos.size() - 1)
            index = 0;
        else
            index++;
        
        initDialog((ImageInformation)infos.elementAt(index));
    }
    
    /**
     * Index of the image shown last, after any Previous/Forward navigation, so the caller can
     * select it again.
     */
    public int getLastSelectedImageIndex() {
        return this.index;
    }

    /**
     * Escape closes without saving; Enter acts as OK, except when the Cancel button has focus,
     * where it closes without saving.
     */
    void this_KeyPressed(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            this.dispose();
        }
        else if(e.getKeyCode() == KeyEvent.VK_ENTER) {
            if(e.getSource() == btnCancel) {
                this.dispose();
                return;
            }
            this.actionOK();
        }
    }
}
