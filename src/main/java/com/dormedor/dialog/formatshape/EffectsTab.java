/*
 * Lets the user pick one image filter from a list, previews it on a copy of the shape's picture,
 * and records the chosen filter index and strength in the shared TProperties. The constructor lays
 * out the components and builds one BufferedImageOp per list entry. initConfig must then run to
 * load the picture and attach listeners, after which list selection, the scroll bar and the reset
 * button drive the preview. The filter table biop is static, so every instance shares it, and the
 * scroll bar value is fed back into the Blur, Brightness and Contrast entries.
 */
package com.dormedor.dialog.formatshape;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.tobjects.TPicture;
import com.dormedor.tobjects.properties.TProperties;

import java.awt.Color;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Implements the Effects tab page of the FormatShape dialog.
 *
 * @see DialogFormatShape
 */
public class EffectsTab extends JPanel {
    JLabel lblAdjust = new JLabel();
    JPanel pnlPreview = new JPanel();
    JScrollBar scbPreview = new JScrollBar();
    TCButton btnReset = new TCButton();
    JScrollPane scrPaneFilter = new JScrollPane();
    JList lstFilter = new JList();

    /**
     * RGB copy of the picture made in initConfig; stays null when the properties hold no picture,
     * and the single-argument setImage and the Black and White branch then return without
     * filtering.
     */
    BufferedImage imageFile;
    private BufferedImage sourceImage;
    BufferedImage destination;
    /**
     * Display order of the list: position i matches biop[i] and is the value stored as the effect
     * index, and the handlers compare selected values against these exact strings, so renaming an
     * entry means changing those branches too.
     */
    private static String[] opsName = {
            "Black and White",
            "Blur",
            "Brightness",
            "Contrast",
            "Edge detector",
            "Grayscale",
            "Invert",
            "Sharpen",
            "Watermark",
    };
    /**
     * One filter per name, filled by createOps; being static, all instances share and overwrite
     * the same entries when the scroll bar rebuilds Blur, Brightness or Contrast.
     */
    private static BufferedImageOp[] biop = new BufferedImageOp[opsName.length];
    /**
     * Index of the selected filter: -1 until the list has a selection, and getSelectedIndex also
     * yields -1 when the selection is cleared.
     */
    private int opsIndex = -1;

    ImagePreviewPanel preview = new ImagePreviewPanel();
    TProperties tProperties = null;


    /**
     * Takes the parent's properties before jbInit and createOps run; an exception there is only
     * printed, leaving a partly built tab. Listeners are attached later, in initConfig.
     */
    public EffectsTab(DialogFormatShape parent) {

        try {
            tProperties = parent.tProperties;
            jbInit();
            this.createOps();


        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void initEvent() {
        scbPreview.addAdjustmentListener(new AdjustmentListener() {
            public void adjustmentValueChanged(AdjustmentEvent e) {
                scbPreview_adjustmentValueChanged(e);
            }
        });
        btnReset.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnReset_actionPerformed(e);
            }
        });
        lstFilter.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                lstFilter_valueChanged(e);
            }
        });
    }

    /**
     * Places every component at absolute coordinates on a null layout and loads the texts from a
     * locale bundle; the preview child is 225 by 160, the box ImagePreviewPanel draws into.
     */
    void jbInit() throws Exception {


        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/dialog/formatshape/bundle/EffectsTabBundle",MainResource.getLocale());
        this.setLayout(null);
        this.setSize(430, 382);

        Border border = BorderFactory.createEtchedBorder(Color.white, new Color(142, 142, 142));
        TitledBorder titledBorder = new TitledBorder(border, bundle.getString("pnlPreviewTitle"));

        lblAdjust.setText(bundle.getString("lblAdjust"));
        lblAdjust.setBounds(new Rectangle(15, 10, 100, 20));

        pnlPreview.setBorder(titledBorder);
        pnlPreview.setOpaque(false);
        pnlPreview.setLayout(null);
        pnlPreview.setBounds(new Rectangle(170, 10, 245, 190));
        pnlPreview.add(preview);
        preview.setBounds(new Rectangle(10, 20, 225, 160));

        // With the default minimum 0 and extent 10, a maximum of 110 makes values 0 to 100
        // reachable; Blur and Contrast start at 10 and Brightness at 50.
        scbPreview.setMaximum(110);
        scbPreview.setOrientation(SwingConstants.HORIZONTAL);
        scbPreview.setValue(10);
        scbPreview.setBounds(new Rectangle(172, 215, 241, 20));

        btnReset.setBounds(new Rectangle(324, 250, 90, 20));
        btnReset.setText(bundle.getString("btnReset"));

        scrPaneFilter.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrPaneFilter.setOpaque(false);
        scrPaneFilter.setBounds(new Rectangle(15, 30, 135, 205));


        lstFilter.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lstFilter.setListData(opsName);

        this.add(lblAdjust, null);
        this.add(pnlPreview, null);
        this.add(scbPreview, null);
        this.add(btnReset, null);
        this.add(scrPaneFilter, null);
        scrPaneFilter.getViewport().add(lstFilter, null);
    }


    /**
     * Draws the picture into a TYPE_INT_RGB buffer so the filters can run on it, shows it
     * unfiltered, and disables the slider until an adjustable filter is chosen. It should run
     * once, since each call adds another set of listeners.
     */
    void initConfig() {
        java.awt.Image image = tProperties.getImageOfTPicture();
        if (image != null) {
            imageFile = new BufferedImage(image.getWidth(null),image.getHeight(null), BufferedImage.TYPE_INT_RGB);
            // A null transform draws the picture unscaled at the origin of the buffer.
            imageFile.createGraphics().drawImage(image, null, null);
            preview.setImage(imageFile);
            preview.repaint();
        }

        scbPreview.setEnabled(false);
        initEvent();


    }


    /**
     * Fills biop in list order; the second argument is the starting strength, equal to the value
     * each adjustable entry's slider starts at (10 for Blur, 50 for Brightness, 10 for Contrast).
     */
    private void createOps() {


        biop[0] = TPicture.getBufferedImageOpByEffect(0,0); // Black and White
        biop[1] = TPicture.getBufferedImageOpByEffect(10,10); // Blur
        biop[2] = TPicture.getBufferedImageOpByEffect(20,50); // Brightness
        biop[3] = TPicture.getBufferedImageOpByEffect(30,10); // Contrast
        biop[4] = TPicture.getBufferedImageOpByEffect(40,0); // Edge Detector
        biop[5] = TPicture.getBufferedImageOpByEffect(50,0); // Grayscale
        biop[6] = TPicture.getBufferedImageOpByEffect(60,0); // Invert
        biop[7] = TPicture.getBufferedImageOpByEffect(70,0);  // Sharpen
        biop[8] = TPicture.getBufferedImageOpByEffect(80,0);  // Watermark

    }

    /**
     * Filters into a fresh buffer of the picture's size using the op at opsIndex, so imageFile
     * itself is never changed and Reset can show it again.
     */
    private void setImage(BufferedImage sourceImg) {

        if (imageFile == null) {
            return;
        }
        destination = new BufferedImage(imageFile.getWidth(null), imageFile.getHeight(null), BufferedImage.TYPE_INT_RGB);

        this.biop[opsIndex].filter(sourceImg, destination);
        preview.setImage(destination);
        preview.repaint();
    }

    /**
     * Same as the other overload, but writes into a buffer the caller supplies and does not check
     * for a missing picture.
     */
    private void setImage(BufferedImage sourceImg, BufferedImage destination) {

        this.biop[opsIndex].filter(sourceImg, destination);
        preview.setImage(destination);
        preview.repaint();
    }


    /**
     * Stores the selected index, then sets the slider per filter: Blur and Contrast go to 10,
     * Brightness to 50, and the rest are disabled. Black and White returns early after its own
     * pipeline; every other branch ends in setImage, which applies biop[opsIndex] to the
     * unfiltered picture.
     */
    void lstFilter_valueChanged(ListSelectionEvent e) {


        this.opsIndex = lstFilter.getSelectedIndex();
        // Indexes 0 to 8 and the -1 for no selection all fit in a byte unchanged.
        tProperties.setImageEffectIndex((byte) opsIndex);
        String opsIndexName = (String) lstFilter.getSelectedValue();

        if (opsIndexName == "Blur") {

            // If the value changes, setValue fires the adjustment listener, which rebuilds biop[1]
            // and stores the value as the effect value before setImage runs below.
            scbPreview.setValue(10);
            scbPreview.setEnabled(true);

        } else if (opsIndexName == "Brightness") {

            scbPreview.setValue(50);
            scbPreview.setEnabled(true);


        } else if (opsIndexName == "Edge detector") {

            scbPreview.setEnabled(false);

        } else if (opsIndexName == "Grayscale") {

            scbPreview.setEnabled(false);

        } else if (opsIndexName == "Invert") {

            scbPreview.setEnabled(false);

        } else if (opsIndexName == "Sharpen") {

            scbPreview.setEnabled(false);

        } else if (opsIndexName == "Watermark") {

            scbPreview.setEnabled(false);

        } else if (opsIndexName == "Black and White") {

            scbPreview.setEnabled(false);

            if (imageFile == null) {
                return;
            }
            // Chains three passes: the first reads the unfiltered picture into a new buffer, and
            // the next two work on that buffer in place, without using biop.
            this.destination = new BufferedImage(imageFile.getWidth(null), imageFile.getHeight(null), BufferedImage.TYPE_INT_RGB);
            TPicture.getBufferedImageOpByEffect(0,0).filter(imageFile,destination);
            TPicture.getBufferedImageOpByEffect(1,0).filter(destination,destination);
            TPicture.getBufferedImageOpByEffect(2,0).filter(destination,destination);


            preview.setImage(destination);
            preview.repaint();

            return;
            

        } else if (opsIndexName == "Contrast") {

            scbPreview.setValue(10);
            // Rebuilding the op here keeps biop[3] at strength 10 even when setValue above left
            // the value unchanged and so fired no adjustment event.
            biop[3] = TPicture.getBufferedImageOpByEffect(30,scbPreview.getValue());
            scbPreview.setEnabled(true);

        }
        setImage(imageFile);


    }

    /**
     * Rebuilds the op of the selected adjustable filter with the slider value, renders again from
     * the unfiltered picture and saves the value; for other filters it only renders again. For
     * example, moving to 70 with Brightness selected replaces biop[2] with strength 70 and stores
     * 70, which fits a byte since values stay within 0 to 100.
     */
    void scbPreview_adjustmentValueChanged(AdjustmentEvent e) {

        String opsIndexName = (String) lstFilter.getSelectedValue();

        if (opsIndexName == "Blur") {

            biop[1] = TPicture.getBufferedImageOpByEffect(10,scbPreview.getValue());

        } else if (opsIndexName == "Brightness") {

            biop[2] = TPicture.getBufferedImageOpByEffect(20,scbPreview.getValue());

        } else if (opsIndexName == "Contrast") {

            biop[3] = TPicture.getBufferedImageOpByEffect(30,scbPreview.getValue());

        }
        setImage(imageFile);
        preview.repaint();

        tProperties.setImageEffectValue((byte) scbPreview.getValue());

    }

    /**
     * Sets the preview back to the unfiltered picture and returns the slider to the selected
     * filter's default. The -1 writes, meaning no effect, come after the setValue calls, so a
     * value stored by an adjustment event they fire is overwritten.
     */
    void btnReset_actionPerformed(ActionEvent e) {
        preview.setImage(imageFile);
        preview.repaint();

        String opsIndexName = (String) lstFilter.getSelectedValue();
        if (opsIndexName == "Blur") {

            scbPreview.setValue(10);
        } else if (opsIndexName == "Brightness") {

            scbPreview.setValue(50);
        } else if (opsIndexName == "Contrast") {

            scbPreview.setValue(10);
        }
        tProperties.setImageEffectIndex((byte) -1);
        tProperties.setImageEffectValue((byte) -1);
    }
    
}
