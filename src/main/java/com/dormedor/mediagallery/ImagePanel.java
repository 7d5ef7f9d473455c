package com.dormedor.mediagallery;

import com.dormedor.Debug;
import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.tobjects.TObjects;
import com.dormedor.util.codec.GifEncoder;
import com.dormedor.wmf.TWMF;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import org.openjoffice.util.ResourceBundle;

/**
 * <p>Title:ImagePanel</p>
 * <p>Description:This class calculates and shows a image </p>
 *
 */

public class ImagePanel extends JPanel {
  //a image for showing
  private BufferedImage image;

  //preferable constant variable
  private final int IMGLENGTH = 100;

  //a image width
  private int width = IMGLENGTH;

  //a image height
  private int height = IMGLENGTH;

  //parent panel
  private ImageGroupPanel parent;

  //selected status
  private boolean isSelected = false;

  //moved status
  private boolean isMove = false;

  //a ImageInformation instance
  private ImageInformation info;

  //active mouse event
  private boolean isActiveMouseEvent = true;

  //draw Rectangle status
  private boolean isDrawRect = true;

  //existed original file status
  private boolean isExistOriginalFile = true;

  //displayed status x gif status
  private boolean isShowXImage = false;

  /**
   * Looked up once per panel using the locale current at construction. activeMouseEvent reads
   * btnPreview, btnDelClips and btnInformation from it, so those keys must exist in every locale
   * bundle.
   */
  java.util.ResourceBundle bundle = ResourceBundle.getBundle(
      "com/dormedor/mediagallery/MediaGalleryBundle",
      MainResource.getLocale());

  JPopupMenu pupImage = new JPopupMenu();
  JMenuItem miImage;
  JMenuItem miDelete;
  JMenuItem miInformation;

  /**
   * Constructor
   */
  private ImagePanel() {
    // jbInit runs before either public constructor assigns width and height, so size and preferred
    // size start from the default 100 x 100. Any exception from it is dropped.
    try {
      jbInit();
    }
    catch (Exception ex) {
    }
  }

  /**
   * Constructor
   * @param parent Parent panel(Typecast is ImageGroupPanel)
   * @param info ImageInformation instance
   */
  public ImagePanel(ImageGroupPanel parent, ImageInformation info) {
    // The second constructor never calls activeMouseEvent. Only panels built here get the popup
    // menu and mouse listeners and a non-null parent.
    this();

    // active mouse event
    activeMouseEvent();

    // Init
    this.parent = parent;
    // info must not be null, because its file path is read on the next lines.
    this.info = info;

    //set tool tip text
    String tooltip = info.getFilePath().substring(info.getFilePath().lastIndexOf(File.separator) +
        1);
    // Shows the text after the last File.separator, e.g. "clips/cat.gif" gives "cat.gif" when the
    // separator is '/'. With no separator, lastIndexOf gives -1, so the whole path is shown.
    setToolTipText(tooltip);

    //make image
    if (info.getThumbnail() != null && ( (info.getThumbnail()).length() >= 1)) {
      //Thumbnail exists
      File thumbFile = new File( (info.getThumbnail()));
      // A thumbnail path whose file is gone is treated like no thumbnail. A null or empty path
      // also falls through to createThumbnail.
      if (!thumbFile.exists()) {
        //If thumbnail doesnt exist, make new thumbnail.
        createThumbnail();
      }
      else {
        loadThumbNail();
      }
    }
    else {
      createThumbnail();
    }

    //update display
    repaint();
  }

  /**
   * Constructor
   * @param info ImageInformation instance
   */
  public ImagePanel(ImageInformation info, int width, int height, boolean isDrawRect) {
    // This panel has no mouse handling and parent stays null, so this_mousePressed must never be
    // reached for it.
    this();
    setBackground(Color.white);
    this.info = info;
    this.width = width;
    this.height = height;
    this.isDrawRect = isDrawRect;
    this.setSize(new Dimension(width, height));
    this.setPreferredSize(new Dimension(width, height));

    //check existence of original file.
    File originalFile = new File(info.getFilePath());
    // When the file is missing, image stays null and paintImage draws the "not found" text
    // instead.
    isExistOriginalFile = originalFile.exists();

    if (isExistOriginalFile) {
      BufferedImage temp = createPreviewImage(info.getFilePath());
      if (temp != null) {
        image = resizeImage(temp);
      }
    }

    //update display
    repaint();
  }

  /**
   * change values of Image panel
   * @param info ImageInformation instance
   */
  public void changeValues(ImageInformation info) {
    // If the new preview cannot be built, the previous image is kept and still shown.
    this.info = info;
    BufferedImage temp = createPreviewImage(info.getFilePath());
    if (temp != null) {
      image = resizeImage(temp);
    }

    //update display
    repaint();
  }

  /**
   * initialization
   * @throws Exception normal
   */
  void jbInit() throws Exception {
    this.setLayout(null);
    this.setBackground(Color.white);
    this.setEnabled(true);
    this.setOpaque(false);
    this.setSize(new Dimension(width, height));
    this.setPreferredSize(new Dimension(width, height));
  }

  /**
   * Active mouse event
   */
  private void activeMouseEvent() {

    miImage = new JMenuItem(bundle.getString("btnPreview"));
    miImage.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        miImage_actionPerformed(e);
      }
    });
    miDelete = new JMenuItem(bundle.getString("btnDelClips"));
    miDelete.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        miDelete_actionPerformed(e);
      }
    });
    miInformation = new JMenuItem(bundle.getString("btnInformation"));
    miInformation.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        miInformation_actionPerformed(e);
      }
    });

    pupImage.add(miImage);
    pupImage.add(miDelete);
    pupImage.add(miInformation);

    this.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent e) {
        this_mouseEntered(e);
      }

      public void mouseExited(MouseEvent e) {
        this_mouseExited(e);
      }

      public void mousePressed(MouseEvent e) {
        this_mousePressed(e);
      }
    });

  }

  /**
   * set a selected status
   * @param selected a selected status
   */
  public void setSelected(boolean selected) {
    isSelected = selected;

    //update display
    repaint();
  }

  /**
   * call a selected status
   * @return a selected status
   */
  public boolean getSelected() {
    return isSelected;
  }

  /**
   * set on mouse
   * @param move on mouse status
   */
  public void setMove(boolean move) {
    isMove = move;
  }

  /**
   * call on mouse status
   * @return on mouse status
   */
  public boolean getMove() {
    return isMove;
  }

  //---- Make a preview image ----//
  /**
   * make image's scale
   * @param width a original image's width
   * @param height a original image's height
   * @return scale
   */
  private float makeTimes(int width, int height) {
    // Leaves a 4 px margin, 2 px per side. An image that fits strictly inside that area is not
    // scaled. Otherwise its longer side is fitted to the shorter inner side. Example: panel 100 x
    // 100 with image 400 x 200 gives 96 / 400 = 0.24, which makes 96 x 48.
    if ( (this.width - 4 > width) && (this.height - 4 > height)) {
      return (float) 1;
    }
    return (float) Math.min(this.width - 4,
                            this.height - 4) / (float) Math.max(width, height);
  }

  /**
   * paint the panel
   * @param graphics graphics context
   */
  public void paint(Graphics graphics) {
    Graphics2D g = (Graphics2D) graphics;

    // Set interpolation quality
    g.addRenderingHints(new RenderingHints(RenderingHints.KEY_INTERPOLATION,
                                           RenderingHints.VALUE_INTERPOLATION_BICUBIC));
    //fill white
    g.setColor(Color.white);
    g.fillRect(0, 0, width, height);

    //draw image
    paintImage(g);

    //draw rectangle
    if (isDrawRect) {
      paintRect(g);
    }
  }

  /**
   * draw image
   * @param g graphics context
   */
  private void paintImage(Graphics2D g) {

    if (!isExistOriginalFile) {
      //if original file does not exist, draw string
      String msg = "Not found clip file";
      g.setColor(Color.black);
      g.drawString(msg, 50, 100);
      return;
    }

    // With no image, only the background and the optional rectangle are painted.
    if (image == null) {
      return;
    }

    //draw image
    g.drawImage(image,
                ( (width - image.getWidth(null)) / 2) + 2,
                ( (height - image.getHeight(null)) / 2) + 2, (
                    image.getWidth(null) - 4),
                    (image.getHeight(null) - 4), this);

    //draw x gif
    if (isShowXImage) {
      // The image is centred with a 2 px offset and drawn 4 px smaller than its raster. Example: a
      // 96 x 48 image in a 100 x 100 panel is drawn at (4, 28) with size 92 x 44.
      paint_X_Image(g);
    }
  }

  /**
   * draw x gif
   * @param g graphics context
   */
  private void paint_X_Image(Graphics2D g) {
    TUtil util = new TUtil();

    //draw x mark
    ImageIcon xImage = new ImageIcon(util.getImageJar(
        "/com/dormedor/mediagallery/images/x.gif"));

    // Fixed position and size. The icon is loaded again on every paint.
    g.drawImage(xImage.getImage(), 4, 80, 16, 16, this);
  }

  /**
   * load thumbnail
   */
  public void loadThumbNail() {

    File thumbnail = new File( (info.getThumbnail()));
    // A missing thumbnail file leaves image unchanged, with no fallback to createThumbnail.
    if (!thumbnail.exists()) {
      return;
    }

    try {
      // ImageIO.read returns null when no reader fits the file. That case and an IOException both
      // trigger regeneration.
      image = ImageIO.read(thumbnail);
      if (image == null) {
        createThumbnail();
      }
    }
    catch (IOException ioe) {
      //If the thumbnail can not be read, create thumbnail.
      createThumbnail();
    }
  }

  /**
   * create thumbnail
   */
  public void createThumbnail() {
    String thumbPath = info.getFilePath();
    byte imageType = TObjects.getImageType(thumbPath);

    //image types 3 and 4 are saved as jpg
    String extension = null;
    // Types 3 and 4 are always written as jpg. Other types keep the source extension. A source
    // path without '.' makes the whole path the extension.
    if (imageType == 3 || imageType == 4) {
      extension = "jpg";
    }
    else {
      extension = thumbPath.substring(thumbPath.lastIndexOf(".") + 1);
    }

    BufferedImage thumbImage = null;

    thumbImage = createPreviewImage(info.getFilePath());

    if (thumbImage != null) {
      // Records the original size before the image is scaled down.
      info.setWidth(thumbImage.getWidth());
      info.setHeight(thumbImage.getHeight());

      //Making a thumbnail image
      image = resizeImage(thumbImage);

      //Making a thumbnail file name
      thumbPath = info.getKey().substring(0, info.getKey().lastIndexOf(".") + 1) +
          extension;

      // The name is the key up to and including its last '.', plus the extension, e.g. key
      // "cat.wmf" gives "cat.jpg". The directory is relative to the working directory.
      File thumbFile = new File("./mediagallery/thumbnail/" + thumbPath);
      // Only one "thumb_" prefix is tried. If that name also exists, the write replaces it.
      if (thumbFile.exists()) {
        thumbPath = "thumb_" + thumbPath;
      }

      thumbFile = new File("./mediagallery/thumbnail/" + thumbPath);
      thumbFile.getParentFile().mkdirs();
      try {
        if (imageType == 3 ||
            imageType == 4) {
          BufferedImage rgbImage = new BufferedImage(image.getWidth(), image.getHeight(),
                                                     BufferedImage.TYPE_INT_RGB);
          Graphics2D rg = rgbImage.createGraphics();
          rg.drawImage(image, 0, 0, Color.white, null);
          rg.dispose();
          ImageIO.write(rgbImage, extension, thumbFile);
        }
        else {
          ImageIO.write(image, extension, thumbFile);
        }

        // The path is stored only if the write did not throw. On an IOException the resized image
        // is still shown but info keeps its old thumbnail.
        info.setThumbnail(thumbFile.getPath());
      }
      catch (IOException iex) {
      }
    }
  }

  /**
   * resize Image
   * @param image original image
   * @return resized image
   */
  public BufferedImage resizeImage(BufferedImage image) {

    //make scale
    float times = makeTimes(image.getWidth(this), image.getHeight(this));
    // The int casts truncate, so the result can be 0 for very thin images.
    int width = (int) (image.getWidth(this) * times);
    int height = (int) (image.getHeight(this) * times);

    Debug.outz("width : " + width + " height : " + height);

    //for preventing a problem
    if (width < 8) {
      // BufferedImage rejects a zero size. Example: 1000 x 10 scaled by 96 / 1000 gives 96 x 0,
      // which is raised to 96 x 8.
      width = 8;
    }
    if (height < 8) {
      height = 8;
    }

    //create a image
    BufferedImage tempImage = new BufferedImage(width,
                                                height, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g2 = (Graphics2D) tempImage.getGraphics();
    g2.drawImage(image, 0, 0, tempImage.getWidth(), tempImage.getHeight(), this);

    return tempImage;
  }

  /**
   * draw Rectangle
   * @param g graphics context
   */
  private void paintRect(Graphics2D g) {
    // Colour and stroke are restored at the end so later painting on the same context is
    // unaffected.
    Color bkColor = g.getColor();
    Stroke bkStroke = g.getStroke();

    BasicStroke stroke = new BasicStroke(1);
    g.setStroke(stroke);
    g.setColor(Color.black);
    // Coordinates assume a 100 x 100 panel and ignore width and height.
    g.drawRect(2, 2, 96, 96);

    // Selection takes precedence over the hover mark.
    if (isSelected) {
      stroke = new BasicStroke(2);
      g.setStroke(stroke);
      g.setColor(new Color(153, 153, 204));
      g.drawRect(5, 5, 91, 91);
    }
    else if (isMove) {
      // Right and bottom edges only: (97,3) to (97,97) to (3,97).
      int[] x = {
          97, 97, 3};
      int[] y = {
          3, 97, 97};

      stroke = new BasicStroke(1);
      g.setStroke(stroke);
      g.setColor(Color.black);

      g.drawPolyline(x, y, 3);
    }
    g.setColor(bkColor);
    g.setStroke(bkStroke);
  }

  /**
   * create GIF file encoded byte stream
   * @throws IOException error
   * @return encoded stream
   */
  private byte[] getGIFEncodedBytes() throws IOException {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    GifEncoder encoder = new GifEncoder(image, bos);

    encoder.encode();

    return bos.toByteArray();
  }

  /**
   * save image to GIF file
   * @param fileName GIF file path
   */
  private void saveImageToGIF(String fileName) {
    try {
      RandomAccessFile raf = new RandomAccessFile(fileName, "rw");

      raf.write(getGIFEncodedBytes());
      raf.close();
    }
    catch (Exception e) {
    }
  }

  /**
   * Mouse event (Enter)
   * @param e MouseEvent
   */
  final void this_mouseEntered(MouseEvent e) {
    // No repaint here, so the hover mark in paintRect appears on the next repaint.
    isMove = true;
    //set border color
    setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2,
        new Color(153, 153, 204)));

  }

  /**
   * Mouse event (Exit)
   * @param e MouseEvent
   */
  final void this_mouseExited(MouseEvent e) {
    isMove = false;
    //set exit border color
    setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2, Color.red));
  }

  /**
   * Mouse event (Press)
   * @param e MouseEvent
   */
  void this_mousePressed(MouseEvent e) {

    //select this panel
    parent.setSelectedImagePanel(this);
    // This is a static field shared by all panels, and the most recently pressed panel wins.
    ImageGroupPanel.filePath = info.getFilePath();

    //set Description
    displayDescription();

    //set Status
    Category cate = parent.parent.getCurrentCatalog();
    // User-defined categories enable all four actions. Other categories allow insert only in
    // "favorites", compared case-insensitively.
    if (cate.isUserDefine() == true) {
      parent.parent.getToolBar().setEnableInsertClip(true);
      parent.parent.getToolBar().setEnableDelClip(true);
      parent.parent.getToolBar().setEnableInformation(true);
      parent.parent.getToolBar().setEnablePreview(true);
    }
    else {
      if (cate.getStrCategory().equalsIgnoreCase("favorites")) {
        parent.parent.getToolBar().setEnableInsertClip(true);
      }
      else {
        parent.parent.getToolBar().setEnableInsertClip(false);
      }
      parent.parent.getToolBar().setEnableDelClip(true);
      parent.parent.getToolBar().setEnableInformation(true);
      parent.parent.getToolBar().setEnablePreview(true);
    }

    //double click
    if (e.getClickCount() == 2) {
      // The selection and toolbar updates above have already run for this press.
      MediaGalleryFrame.insertImage(new ActionEvent(e.getSource(), e.getID(),
          "insert"));
    }

    //right button clicked
    int modify = e.getModifiers();
    // Exact equality, so a right press with any modifier key held does not open the menu.
    if (modify == MouseEvent.BUTTON3_MASK) {
      pupImage.show(this, (e.getX()), (e.getY()));
    }

    //left button clicked(Preview dialog exists)
    if (ImageRegistryInfoDialog.getInstance().isVisible() &&
        modify == MouseEvent.BUTTON1_MASK) {
      // Refreshes the preview only if the dialog is already visible. A plain left press never
      // opens it.
      createPreview(info.getFilePath());
    }

    // Focus returns to the group panel, not this panel.
    parent.requestFocus();
  }

  /**
   * display description of image
   */
  public void displayDescription() {
    // A null info clears the description instead of showing stale text.
    if (info == null) {
      //delete description
      DescriptionPanel.displayDescription("");
      return;
    }

    try {
      //show description
      DescriptionPanel.displayDescription(info.getDescription());
    }
    catch (Exception ex) {
    }
  }

  /**
   * Preview clip
   * @param e ActionEvent
   */
  void miImage_actionPerformed(ActionEvent e) {
    createPreview(info.getFilePath());

  }

  /**
   * delete clip
   * @param e ActionEvent
   */
  void miDelete_actionPerformed(ActionEvent e) {
    parent.deleteSelectedImage();
  }

  /**
   * show clip information
   * @param e ActionEvent
   */
  void miInformation_actionPerformed(ActionEvent e) {
    parent.showInformationDialog();
  }

  /**
   * create preview
   * @param fileName preview file path
   */
  public static void createPreview(String fileName) {
    // All panels share one dialog, and each preview replaces the previous image.
    ImageRegistryInfoDialog imgRegInfo = ImageRegistryInfoDialog.getInstance();

    Image image = createPreviewImage(fileName);
    if (image == null) {
      return;
    }

    imgRegInfo.setImage(image);
    // Adds room for the image offset (2, 26) used in the dialog's paint. Example: 200 x 150 gives
    // 205 x 182.
    imgRegInfo.setSize(new Dimension(image.getWidth(imgRegInfo) + 5,
                                     image.getHeight(imgRegInfo) + 32));
    imgRegInfo.setResizable(false);

    imgRegInfo.show();
  }

  /**
   * create preview image
   * @param fileName preview file path
   * @return preview image
   */
  private static BufferedImage createPreviewImage(String fileName) {
    BufferedImage image = null;
    // Type 3 is rendered through TWMF. Every other type is read through TUtil.
    byte imageType = TObjects.getImageType(fileName);
    //type 3 is rendered through TWMF
    if (imageType == 3) {
      TWMF twmf = null;
      try {
        twmf = new TWMF(0, 0, new FileInputStream(fileName));
      }
      catch (FileNotFoundException e) {
        e.printStackTrace();
        return null;
      }
      // Spins without sleeping until TWMF is done, blocking the caller. For mouse actions that is
      // the event thread.
      while (!twmf.getDone()) {}

      // The object must be sized to the metafile's own dimensions before the image is taken.
      twmf.setTObject(0, 0, twmf.getWidth(), twmf.getHeight());

      image = twmf.getWMFImage();
    }
    else {
      image = TUtil.getBufferedImageByFile(new File(fileName));
    }
    return image;
  }

  /**
   * get clip information
   * @return clip information
   */
  public ImageInformation getImageInformation() {
    return info;
  }

}
