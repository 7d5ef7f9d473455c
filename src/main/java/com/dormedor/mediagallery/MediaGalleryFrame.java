/*
 * Builds the clip-art gallery window from a toolbar, the gallery panel and a bottom button row,
 * and saves the gallery when the window closes. A close from the window control or from Escape
 * disposes the frame, which fires windowClosed. That handler writes the panel's descriptions and
 * category tree through TMCSave. Insert and help are handled elsewhere: the static insertImage and
 * showHelp pass their events to the listener given to the most recently constructed frame.
 */
package com.dormedor.mediagallery;

import com.dormedor.MainResource;
import com.dormedor.TUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class MediaGalleryFrame extends JFrame
{

  /**
   * Field initializers run before the constructor body, so these three components receive this
   * frame while it is still being built, before the title, size and listener are set.
   */
  public ToolBarMediaGallery toolBarGallery   = new ToolBarMediaGallery(this);
  MediaGalleryPanel          dialogPanel      = new MediaGalleryPanel(this);
  BottomBtnsPanel              pnlBottom        = new BottomBtnsPanel(this);
  /**
   * Static, so every frame shares it: each new frame replaces the earlier listener. The static
   * forwarders also need at least one frame to have been built.
   */
  private static ActionListener actionListener;

  public MediaGalleryFrame(ActionListener actionL)
  {

    initConfig();

    actionListener = actionL;

    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    setSize(555,470);
    setLocation();

    try
    {
      jbInit();
    }
    catch(Exception e)
    {
    }

    TUtil tUtil = new TUtil();
    setIconImage( tUtil.getImageJar("/com/dormedor/mediagallery/images/clipart_gallery.gif") );
  }

  private void initConfig()
  {

    // The locale comes from MainResource and picks which gallery bundle answers. Only "title" is
    // read here.
    ResourceBundle rescourse =org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/mediagallery/MediaGalleryBundle",MainResource.getLocale());

    setTitle(rescourse.getString("title"));

    getContentPane().setLayout(new BorderLayout());
    getContentPane().add("North", toolBarGallery);
    getContentPane().add("Center", dialogPanel);
    getContentPane().add("South", pnlBottom);

    setResizable(false);

    this.addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        this_keyPressed(e);
      }
    });

  }

  public void setLocation()
  {
    Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
    Rectangle bounds = getBounds();
    // Runs after setSize, so the bounds are 555 by 470. On a 1920 by 1080 screen this gives
    // (1920-555)/2 = 682 and (1080-470)/2 = 305, using integer division.
    setLocation( (dim.width - bounds.width)/2, (dim.height - bounds.height)/2);
  }

  private void jbInit() throws Exception
  {
    this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    // windowClosed fires only after dispose. DISPOSE_ON_CLOSE and the Escape handler both trigger
    // dispose, while a hide-only close would skip the save below.
    this.addWindowListener(new WindowAdapter()
    {
      public void windowClosed(WindowEvent e)
      {
        this_windowClosed(e);
      }
    });
  }


  public static void insertImage(ActionEvent e)
  {
    actionListener.actionPerformed(e);
  }

  public static void showHelp(ActionEvent e)
  {
    actionListener.actionPerformed(e);
  }

  void this_windowClosed(WindowEvent e)
  {

    ImageRegistryInfoDialog.getInstance().dispose();

    TMCSave tmcSave  = new TMCSave(dialogPanel.getDescriptions());

    // 파일의 이전 자료를 삭제함
    tmcSave.clearTMCFile();

    // The root must be set before startSave runs. If the write fails, the error dialog appears
    // after the frame is already disposed and uses the frame's title.
    tmcSave.setRoot(dialogPanel.getRoot());
    try
    {
      tmcSave.startSave();
    }
    catch(IOException ex)
    {
      JOptionPane.showMessageDialog(this, ex.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
    }
  }

  public void setEnabledHelpButton(boolean isEnabled)
  {
    pnlBottom.btnHelp.setEnabled(isEnabled);
  }

  void this_keyPressed(KeyEvent e)
  {
    // The Escape key's char is code 27, the same as VK_ESCAPE, so comparing the char with the key
    // code works. dispose then leads to the save in this_windowClosed.
    if( e.getKeyChar() == KeyEvent.VK_ESCAPE )
    {
      dispose();
    }
  }

}
