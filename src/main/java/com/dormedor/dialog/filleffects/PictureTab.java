/*
 * Provides the picture tab of DialogFillEffects: the user loads an image file, and the tab shows
 * it scaled into a preview frame with its file name underneath. A successful load sets the effect
 * code to 110 and pushes the code and image into the parent's sampleRect. It also reports bit 1 to
 * the parent's setChangedValueOfTab, which enables OK. The parent later reads the path and image
 * type back through the getters when committing. initConfig restores a previously stored picture
 * only when the stored code is 110.
 */
package com.dormedor.dialog.filleffects;

import com.dormedor.MainResource;
import com.dormedor.TFileFilter;
import com.dormedor.TImageFilter;
import com.dormedor.TUtil;
import com.dormedor.component.TCButton;
import com.dormedor.tobjects.TObjects;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class PictureTab extends JPanel{
  /**
   * Owner dialog whose sampleRect this tab writes into and whose OK state it drives.
   */
  DialogFillEffects parent ;

  JLabel lblPicture = new JLabel();
  JPanel pnlPicturePreview = new JPanel();
  JPanel pnlPictureName = new JPanel();
  JLabel lblPictureName = new JLabel();
  TCButton btnSelectPicture = new TCButton();
  /**
   * Starting folder for the file chooser; updated only when a file passes every check in
   * loadImage.
   */
  private String currentImageFileDir;
  /**
   * Stays 0 until an image is loaded or initConfig receives code 110.
   */
  private byte         effects = 0;
  private Image        effectImage = null;
  private String       imageFileFullPath;
  private byte         imageType = -1;

  public PictureTab(DialogFillEffects parent) {
    try {
      this.parent = parent;
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception{
    ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/dialog/filleffects/bundle/PictureTabBundle",
                         MainResource.getLocale());

    Border etchedBorder = BorderFactory.createEtchedBorder(Color.white,new Color(142, 142, 142));
    this.setLayout(null);

    lblPicture.setText(res.getString("pictureLbl"));
    lblPicture.setBounds(new Rectangle(20, 12, 60, 20));
    pnlPicturePreview.setBorder(etchedBorder);
    pnlPicturePreview.setOpaque(false);
    pnlPicturePreview.setBounds(new Rectangle(20, 34, 250, 200));
    pnlPicturePreview.setLayout(null);
    pnlPictureName.setBorder(etchedBorder);
    pnlPictureName.setOpaque(false);
    pnlPictureName.setBounds(new Rectangle(20, 234, 250, 20));
    pnlPictureName.setLayout(null);
    lblPictureName.setHorizontalAlignment(SwingConstants.CENTER);
    lblPictureName.setBounds(new Rectangle(0, 0, 250, 20));
    btnSelectPicture.setBounds(new Rectangle(140, 260, 130, 20));
    btnSelectPicture.setMnemonic('L');
    btnSelectPicture.setText( res.getString("loadImageBtn"));
    btnSelectPicture.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        btnSelectPicture_actionPerformed(e);
      }
    });

    ////////////////////////////////////////////////////////////////////
    this.add(lblPicture, null);
    this.add(pnlPicturePreview, null);
    this.add(pnlPictureName, null);
    pnlPictureName.add(lblPictureName, null);
    this.add(btnSelectPicture, null);
  }

  ////////////////////////////////////////////////////////////////////////////
  /**
   * Is called from DialogFillEffects.initConfig
   */
  protected void initConfig(byte effect, Image effectImage, String imageName, byte imageType){
    // picture effect
    if(effect == 110){
      this.effects = effect;
      this.effectImage = effectImage;
      this.imageFileFullPath = imageName;
      this.imageType = imageType;
      setSampleRect();
      showPictureName();
    }
  }
  ////////////////////////////////////////////////////////////////////////////
  void btnSelectPicture_actionPerformed(ActionEvent e){
    // The reference comparison means only a newly loaded, non-null image counts as a change;
    // cancelling the chooser leaves effectImage as it was, and no change is reported.
    Image previousImage = effectImage;
    loadImage();

    if(effectImage != null && effectImage != previousImage){
      effects = 110;
      showPictureName();
      setSampleRect();
      // Bit 1 is the picture tab's flag in the parent's changedValueOfTab, matching the check
      // activeOKButton makes for this tab.
      parent.setChangedValueOfTab((byte)1);

      parent.repaint();
    }
  }
  ////////////////////////////////////////////////////////////////////////////
  private void loadImage(){

    JFileChooser fc = TUtil.selectImageFile(false, currentImageFileDir);
    //Filters
    TImageFilter imgFilter = new TImageFilter();
    imgFilter.setWMF(false);
    fc.addChoosableFileFilter(imgFilter);

    File currentDir = null;
    int status = fc.showOpenDialog(parent);

    // Cancelling normally leaves no selected file, so the method returns before status is even
    // checked; a directory selection is rejected the same way.
    if((fc.getSelectedFile() == null) || (fc.getSelectedFile().isDirectory())){
      return;
    }

    if(status == JFileChooser.APPROVE_OPTION){
      String extension = TFileFilter.getExtension(fc.getSelectedFile());
      // Files without an extension are ignored, and so are files the image filter rejects even
      // though the user picked them through All Files.
      if(extension != null){
        // Check filter
        if(!imgFilter.accept(fc.getSelectedFile())){
          return;
        }
        currentDir = fc.getCurrentDirectory();
        // The folder is remembered only after the filter accepts the file, so the next chooser
        // opens where the last accepted image came from.
        currentImageFileDir = currentDir.getPath();
        // Store full path file name
        imageFileFullPath = fc.getSelectedFile().toString();

        // The type is derived from the path first, because the loader needs it to decode the file.
        imageType = TObjects.getImageType(imageFileFullPath);
        //Get BufferedImage
        effectImage = TUtil.getBufferedImageByFile(new File(imageFileFullPath), imageType, false);
      }
    }
  }
  ////////////////////////////////////////////////////////////////////////////
  public void setSampleRect(){
    // The parent's commit reads these values back from sampleRect, so this call decides what
    // effect and image are saved.
    parent.sampleRect.setEffects(this.effects);
    parent.sampleRect.setEffectImage(effectImage);
  }
  ////////////////////////////////////////////////////////////////////////////
  private void showPictureName(){
    if(imageFileFullPath == null) return;

    // Example: with "/" as separator, "/img/sky.png" gives "sky.png"; a path with no separator
    // gives index -1, and substring(0) keeps the whole string.
    int index = imageFileFullPath.lastIndexOf(File.separator);
    String imgName = imageFileFullPath.substring(index + 1);
    if(imgName != null){
      lblPictureName.setText(imgName);
    }
  }

  ////////////////////////////////////////////////////////////////////////////
  public void setCurrentImageFileDirectory(String newDir){
    currentImageFileDir = newDir;
  }
  ////////////////////////////////////////////////////////////////////////////
  public String getCurrentImageFileDirectory(){
    return currentImageFileDir;
  }
  ////////////////////////////////////////////////////////////////////////////
  public void setEffects(byte newEffects){
    this.effects = newEffects;
  }
  ////////////////////////////////////////////////////////////////////////////
  public byte getEffects(){
    return this.effects;
  }
  ////////////////////////////////////////////////////////////////////////////
  public void setEffectImage(Image newImage){
    this.effectImage = newImage;
  }
  ////////////////////////////////////////////////////////////////////////////
  public Image getEffectImage(){
    return this.effectImage;
  }
  ////////////////////////////////////////////////////////////////////////////
  public void setImageFileFullPath(String fullPath){
    imageFileFullPath = fullPath;
  }
  ////////////////////////////////////////////////////////////////////////////
  public String getImageFileFullPath(){
    return imageFileFullPath;
  }
  ////////////////////////////////////////////////////////////////////////////
  public void setEffectImageType(byte newImageType){
    imageType = newImageType;
  }
  ////////////////////////////////////////////////////////////////////////////
  public byte getEffectImageType(){
    return imageType;
  }
  ////////////////////////////////////////////////////////////////////////////
  public void paintComponent(Graphics g) {
    Graphics2D g2 = (Graphics2D) g;

    if(effectImage != null){
      // The image is stretched to the preview panel, inset by one pixel: for the panel at (20, 34)
      // sized 250 by 200, it is drawn at (21, 35) with size 249 by 199.
      g2.drawImage( effectImage, pnlPicturePreview.getX() + 1,  pnlPicturePreview.getY() + 1, pnlPicturePreview.getWidth() - 1, pnlPicturePreview.getHeight() - 1, this);
    }
  }
}
