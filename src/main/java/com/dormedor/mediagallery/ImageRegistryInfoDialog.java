/*
 * A single shared dialog, obtained through getInstance, that paints one Image near its top-left
 * corner. ImagePanel.createPreview hands it an image through setImage, sizes it to the image plus
 * 5 by 32 pixels and shows it. createImage can instead load fileName, set by setDrawingFileName:
 * WMF files go through TWMF, while gif, jpg and jpeg files are loaded by the Toolkit under a
 * MediaTracker. Esc disposes the dialog, but getInstance keeps returning the same object.
 */
package com.dormedor.mediagallery;

import com.dormedor.MainResource;
import com.dormedor.TFileFilter;
import com.dormedor.wmf.TWMF;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * <p>Title: ImageRegistryInfoDialog</p>
 * <p>Description: Displays image.</p>
 *
 */


public class ImageRegistryInfoDialog
    extends JDialog
{

    //image file name
    String fileName;

    Image image;

    /**
     * Last image passed to setImage, compared by reference to decide whether a repaint is needed.
     */
    Image oldImage;

    /**
     * Created on the first getInstance call and kept afterwards, even after dispose.
     */
    static ImageRegistryInfoDialog self;

    JPanel pnlImage = new JPanel();

    /**
     * Constructor
     */
    private ImageRegistryInfoDialog ()
    {
        try
        {
            // jbInit runs before pack so that pack sizes the dialog with the image panel already
            // added; a failure is printed and the half-built dialog is still returned.
            jbInit();
            pack ();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns the shared preview dialog, creating it on first use.
     * @return preview dialog
     */
    public static ImageRegistryInfoDialog getInstance ()
    {
        if (self == null)
        {
            self = new ImageRegistryInfoDialog ();
        }

        return self;
    }


  /**
   * UIManager Initialization
   * @throws Exception Exception
   */
  void jbInit() throws Exception {
    // The listener is on the dialog itself, so Esc is seen only while the dialog has keyboard
    // focus.
    this.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        this_KeyPressed(e);
      }
    });
    // Same bundle as ImagePanel, so the title matches the text of the preview popup menu item.
    ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(
        "com/dormedor/mediagallery/MediaGalleryBundle",
        MainResource.getLocale());
    this.setTitle(bundle.getString("btnPreview"));

    this.setLocation(0, 0);

    this.setBackground(Color.white);
    pnlImage.setBackground(Color.white);
    this.getContentPane().add(pnlImage, BorderLayout.CENTER);


  }

  /**
   *Set image File Name
   * @param fileName File Name
   */
  public void setDrawingFileName(String fileName) {
    this.fileName = fileName;
  }

  /**
   * Display image.
   */

  public void paint (Graphics g)
  {
        // Replaces JDialog painting, so only the image is drawn. The 26-pixel offset sits inside
        // the extra 32 pixels of height that createPreview adds.
        g.drawImage(image, 2, 26, this);
  }

  /**
   * Create image
   */

  private void createImage() {

    // Clearing first means a failed or unmatched load leaves image null instead of showing the
    // previous file.
    if (image != null) {

      image = null;

    }
    /*  Get image by image tracker */

    MediaTracker tracker = new MediaTracker(this);

    // Any extension other than wmf, gif, jpg or jpeg loads nothing.
    if (TFileFilter.getExtension(fileName).equals("wmf") == true) {
      TWMF twmf = null;
      try {
        twmf = new TWMF(0, 0, new FileInputStream(fileName));
      }
      catch (FileNotFoundException e) {
        e.printStackTrace();
        return;
      }
      // Spins on the calling thread until TWMF reports that it has finished.
      while (!twmf.getDone()) {}
      twmf.setTObject(0, 0, twmf.getWidth(), twmf.getHeight());

      image = twmf.getWMFImage();

    }
    else if ( (TFileFilter.getExtension(fileName).equals("gif") == true) ||
              (TFileFilter.getExtension(fileName).equals("jpg") == true) ||
              (TFileFilter.getExtension(fileName).equals("jpeg") == true)) {
      getClass().getResource(fileName);
      // Load the image
      Toolkit tk = Toolkit.getDefaultToolkit();
      // Registers the image under id 0 and blocks until tracking ends; an interrupt just ends the
      // wait.
      tracker.addImage(tk.getImage(fileName), 0);

      try {
        tracker.waitForAll();
      }
      catch (InterruptedException e) {

      }

      if (tracker.checkAll()) {
        image = tk.getImage(fileName);
      }
    }
  }

  /**
   * Set new images then displays.
   * @param image Image
   */
  public void setImage(Image image) {
    // Assigns the image, then repaints only when the reference differs from the previous call;
    // setting the same image twice skips the repaint.
    this.image = image;
    if (this.image != oldImage) {
      this.repaint();
    }
    oldImage = this.image;
  }

  /**
   * Close Image Preview Dialog when Esc key is pressed.
   * @param e KeyEvent
   */
  void this_KeyPressed(KeyEvent e) {
    // dispose hides the window but self keeps the reference, so the next getInstance and show
    // reuse this dialog.
    if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
      this.dispose();

    }
  }}
