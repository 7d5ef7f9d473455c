/*
 * Gathers static helpers for loading, converting and saving images in a Swing desktop program.
 * Images come from classpath resources, files, URLs, byte slices or numbered built-in image
 * tables, and files are decoded through ImageIO with a BMP loader fallback and optional WMF
 * rendering. Results are encoded to GIF, PNG or JPEG bytes, and those bytes are written to files,
 * including process-tagged temp files under a temp folder below the working directory. State is
 * shared through a lazily created Toolkit, the staticImage field that several loaders overwrite,
 * and osType, which stays -1 until an instance is constructed. Geometry, OS checks and small
 * string helpers complete the set.
 */
package com.dormedor;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;
import com.dormedor.component.TFileChooser;
import com.dormedor.component.images.BordersImageList;
import com.dormedor.cursor.CursorImageList;
import com.dormedor.help.HelpImageList;
import com.dormedor.sicshape.BMPLoader;
import com.dormedor.tautoshape.images.TAutoShapeImageList;
import com.dormedor.tgraphics.TBasicStroke;
import com.dormedor.tgraphics.images.TGraphicsImageList;
import com.dormedor.tobjects.TObjects;
import com.dormedor.toolbar.images.ToolBarImageList;
import com.dormedor.util.codec.GifEncoder;
import com.dormedor.wmf.TWMF;

import images.ImageList;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.ImageProducer;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

public class TUtil {
    /**
     * Created by the first method that needs it and reused by every later Toolkit-based loader in
     * this class.
     */
    private static Toolkit toolkit;

    /**
     * Ends with a separator, so the createTempImageFile methods and
     * getBufferedImageByTempImageName append bare file names directly to it.
     */
    public static String TEMP_PATH = System.getProperty("user.dir") + File.separator + "temp"
            + File.separator;

    /**
     * Keeps -1 until setOStype runs through the constructor, so isWindows9x and isLinux return
     * false before any instance exists and on unlisted systems.
     */
    public static byte osType = -1;

    public static final byte OS_WINDOWS95 = 0;

    public static final byte OS_WINDOWS98 = 1;

    public static final byte OS_LINUX = 5;

    /**
     * Singleton set by getInstance; the constructor is public, so other instances can still be
     * made, and each one re-runs setOStype.
     */
    static TUtil tUtil;

    public TUtil() {
        setOStype();
    }

    /**
     * The first call creates the instance, and that is what fills osType.
     */
    public static TUtil getInstance() {
        if (tUtil == null) {
            tUtil = new TUtil();
        }

        return tUtil;
    }

    /**
     * Lower-cases the name, resolves it against the runtime class, and turns any exception during
     * lookup or loading into a null result.
     */
    public Image getMyImageJar(String fileName) {
        Image img = null;

        try {
            fileName = fileName.toLowerCase();
            img = new javax.swing.ImageIcon(getClass().getResource(fileName))
                    .getImage();
        } catch (Exception ex) {
            img = null;
        }

        return img;
    }

    public static Image getImageJar(String fileName) {
        if (toolkit == null) {
            toolkit = Toolkit.getDefaultToolkit();
        }

        Image img = null;

        try {
            // The name is lower-cased before lookup, so resources must be stored under lower-case
            // names. The lookup is made against this class, so the path should be absolute. A
            // missing resource leaves a null URL, and the resulting exception gives null.
            fileName = fileName.toLowerCase();
            // Every lookup writes the lower-cased name to standard output.
            System.out.println(fileName);

            URL imageURL = TUtil.class.getResource(fileName);

            // The cast assumes the URL content handler returns an ImageProducer; any other content
            // type throws ClassCastException, which the catch turns into null.
            ImageProducer imageProducer = (ImageProducer) imageURL.getContent();
            // An image made from a producer loads lazily, so its width and height may read -1
            // until it is drawn or tracked.
            img = toolkit.createImage(imageProducer);

        } catch (Exception ex) {
            img = null;
        }

        return img;
    }

    /**
     * Blocks until the Toolkit finishes loading the file. Only an exception clears the result; a
     * decode error inside the tracker is not checked, so a non-null image can still carry no
     * pixels.
     */
    public static Image getImage(String fileName) {
        if (toolkit == null) {
            toolkit = Toolkit.getDefaultToolkit();
        }

        Image image = toolkit.createImage(fileName);

        try {
            // MediaTracker needs a Component to observe loading, and a throwaway panel serves for
            // that.
            MediaTracker tracker = new MediaTracker(new JPanel());
            tracker.addImage(image, 0);
            tracker.waitForID(0);
        } catch (Exception e) {
            image = null;
        }

        return image;
    }

    /**
     * Same blocking load as the path version, but from encoded image bytes held in memory.
     */
    public static Image getImage(byte[] imageArray) {
        if (toolkit == null) {
            toolkit = Toolkit.getDefaultToolkit();
        }

        Image image = toolkit.createImage(imageArray);

        try {
            MediaTracker tracker = new MediaTracker(new JPanel());
            tracker.addImage(image, 0);
            tracker.waitForID(0);
        } catch (Exception e) {
            image = null;
        }

        return image;
    }

    /**
     * Loads the cursor image from the classpath path /images/cursors/<name>.gif, puts the hotspot
     * at (px, py), and returns null when creation throws.
     */
    public static Cursor getCursor(String cursorName, int px, int py) {
        if (toolkit == null) {
            toolkit = Toolkit.getDefaultToolkit();
        }

        Cursor csr = null;

        try {
            csr = toolkit.createCustomCursor(getImageJar("/images/cursors/" + cursorName
                    + ".gif"), new Point(px, py), cursorName);
        } catch (Exception e) {}

        return csr;
    }

    /**
     * Wraps the image at /images/icons/<name>.gif and returns null if building the icon throws.
     */
    public static ImageIcon getImageIcon(String iconName) {
        ImageIcon ii = null;
        try {
            ii = new ImageIcon(getImageJar("/images/icons/" + iconName
                    + ".gif"));
        } catch (Exception e) {}

        return ii;
    }

    /**
     * An empty string returns true because the loop never runs, and a null string throws
     * NullPointerException. Character.isDigit also accepts non-ASCII decimal digits.
     */
    public static boolean isDigit(String string) {
        for (int i = 0; i < string.length(); i++) {
            char ch = string.charAt(i);
            if (!Character.isDigit(ch)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tries the name as a local path first and falls back to treating it as a URL.
     */
    public static Image getImageByFileName(String fileName) {
        try {
            File file = new File(fileName);
            if (file.exists()) {
                // Toolkit.getImage caches by name, so repeated calls for the same path can return
                // the same shared Image.
                return Toolkit.getDefaultToolkit().getImage(fileName);
            }
        } catch (Exception e) {}

        try {
            java.net.URL url = new java.net.URL(fileName);
            // Opening and closing a stream checks that the URL is reachable; a malformed or
            // unreachable URL throws here and yields null before any image is created.
            url.openStream().close();
            return Toolkit.getDefaultToolkit().getImage(url);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Splits on any of the delimiter characters and joins the tokens with <p> inside an HTML font
     * wrapper for Swing labels. For example, "a|b" with "|" gives <html><font face=Dialog size =
     * 2>a<p>b</font></html>. Blank text returns null, and text made only of delimiter characters
     * throws NoSuchElementException at the first nextToken.
     */
    public static String getMultiLineText(String text, String delim) {
        String multiLineText = null;

        if (text.trim().length() != 0) {
            StringTokenizer st = new StringTokenizer(text, delim);

            String tokenText = st.nextToken();
            while (st.hasMoreTokens()) {
                tokenText += "<p>" + st.nextToken();
            }

            multiLineText = "<html><font face=Dialog size = 2>"
                    + tokenText
                    + "</font></html>";
        }

        return multiLineText;
    }

    public static void printSystemProperties() {
        Properties pr = System.getProperties();
        Enumeration e = pr.keys();
        String s;
        while (e.hasMoreElements()) {
            s = (String) e.nextElement();
        }
    }

    /**
     * Takes 27 pixels off the screen height and leaves the width alone; for example, 1920x1080
     * becomes 1920x1053.
     */
    public static Dimension getScreenSize() {
        Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
        size.height = (int) size.getHeight() - 27;

        return size;
    }

    /**
     * Adds the component's offset to the offset of each ancestor up to the top. For example, a
     * button at (10,5) in a panel at (20,30) in a frame at (100,200) gives (130,235).
     */
    public static Point getLocationOnScreen(Component component) {
        Point point = new Point(0, 0);

        point.x = component.getX();
        point.y = component.getY();

        while (true) {
            component = component.getParent();

            if (component == null)
                break;

            point.x += component.getX();
            point.y += component.getY();
        }

        return point;
    }

    /**
     * Holds only the most recent result of several static loaders. Each call also returns the new
     * image, so callers keep their own reference.
     */
    private static BufferedImage staticImage;

    /**
     * image가 가져올수 없는 이미지이면 
     * null를 반환한다. 
     * 주의 image에는 null 할당.
     */
    public static BufferedImage getBufferedImageByFile(BufferedImage image,
            File file, byte imageType) {
        // The incoming argument is thrown away at once; the parameter only allows calls like image
        // = getBufferedImageByFile(image, file), which the two-argument overload makes.
        image = null;
        try {
            // 처리 가능이면의 image에 대입
            image = ImageIO.read(file);

            // ImageIO returns null when no reader matches. In that case a type of -1 is replaced
            // by detection from the file name before the fallback is chosen.
            if (image == null) {
                if (imageType == -1)
                    imageType = TObjects.getImageType(file.toString());

                // BMP
                if (imageType == 4) {
                    // Only type 4, marked BMP, gets a second attempt, and every other type leaves
                    // the result null.
                    BMPLoader bmpLoader = new BMPLoader(file);
                    image = (BufferedImage) bmpLoader.getImage();
                }
            }

            trackImage(image);
        } catch (IOException ioe) { // IOExeception
            // Both an I/O error and running out of memory on a large image give null instead of
            // propagating.
            image = null;
        } catch (OutOfMemoryError ex) { //	OutOfMemoryError
            image = null;
        }

        file = null;
        return image;
    }

    public static void trackImage(BufferedImage image) {
        // JPanel object needed. have no idea why
        MediaTracker tracker = new MediaTracker(new JPanel());

        // An image already in memory finishes at once; an interruption is swallowed here.
        try {
            tracker.addImage(image, 0);
            tracker.waitForID(0);

            if (tracker.isErrorID(0)) {
                // On a load error the image is only dropped from the tracker, and the caller's
                // image and the method's return are unaffected.
                tracker.removeImage(image);
            }
        } catch (Exception ie) {
            image = null;
        }
    }

    /**
     * Detects the type from the file name with WMF import off, so a WMF file gives null. The
     * result is also kept in staticImage.
     */
    public static BufferedImage getBufferedImageByFile(File file) {
        staticImage = getBufferedImageByFile(file, false);
        return staticImage;
    }

    /**
     * Tries ImageIO first and falls back to BMP detection from the extension.
     */
    public static BufferedImage getBufferedImageByFile(BufferedImage image,
            File file) {
        image = getBufferedImageByFile(image, file, (byte) -1);
        return image;
    }

    public static BufferedImage getBufferedImageByFile(String fileName) {
        // A null name returns null before any File is built.
        if (fileName == null)
            return null;

        File file = new File(fileName);

        // Passing staticImage in does no harm, because the callee discards the argument.
        staticImage = getBufferedImageByFile(staticImage, file, (byte) -1);
        return staticImage;
    }

    /**
     * Decodes the bytes from offset for length bytes. ImageIO reads the slice first, and detection
     * from content runs only if it fails.
     */
    public static BufferedImage getBufferedImageByStream(byte[] stream,
            int offset, int length) {
        staticImage = null;
        try {
            ByteArrayInputStream inputStream;
            inputStream = new ByteArrayInputStream(stream, offset, length);
            staticImage = ImageIO.read(inputStream);

            if (staticImage == null) {
                // Type detection and BMPLoader receive the same offset/length slice that ImageIO
                // read.
                byte[] slice = new byte[length];
                // An offset or length outside the array throws ArrayIndexOutOfBoundsException
                // here, which is neither of the caught types, so it propagates to the caller.
                System.arraycopy(stream, offset, slice, 0, length);
                // The type is detected from the content bytes, since there is no file name to go
                // by.
                byte imageType = TObjects.getImageType(slice);

                // BMP
                if (imageType == 4) {
                    BMPLoader bmpLoader = new BMPLoader(slice);
                    staticImage = (BufferedImage) bmpLoader.getImage();
                }
            }

            trackImage(staticImage);
        } catch (IOException ioe) { // IOExeception
            staticImage = null;
        } catch (OutOfMemoryError ex) { //	OutOfMemoryError
            staticImage = null;
        }

        return staticImage;
    }

    /**
     * mkdir creates only the last folder level. The path is returned whether or not creation
     * succeeded.
     */
    public static String createTempDir() {
        // check or create save dir
        String tmpFilePath = TUtil.TEMP_PATH;
        File tmpSaveDir = new File(tmpFilePath);

        if (!tmpSaveDir.exists()) {
            tmpSaveDir.mkdir();
        }

        return tmpFilePath;
    }

    public static String createTempFileFullPath() {
        return new StringBuffer(String.valueOf(createTempDir())).append(File.separator).append(
                createTempFileName()).toString();
    }

    /**
     * The name is the hex ID plus .tmp; for example, millis 255 with counter 1 gives 100.tmp.
     */
    public static String createTempFileName() {
        return new StringBuffer(String.valueOf(createUniqueID())).append(".tmp").toString();
    }

    /**
     * Prefixes the process ID and an underscore, such as p7_<hex>.tmp. deleteTempFile later finds
     * files by that ID_ text.
     */
    public static String createTempFileName(String processID) {
        return new StringBuffer(String.valueOf(processID)).append("_").append(
                createTempFileName()).toString();
    }

    /**
     * Reads the whole source into one array and writes it out. Any failure, including an
     * unreadable source, returns false.
     */
    public static boolean copyImageFile(String sourceFileName,
            String targetFileName) {
        try {
            RandomAccessFile raf = new RandomAccessFile(sourceFileName, "r");
            byte[] input = new byte[(int) raf.length()];
            raf.read(input);
            raf.close();

            raf = new RandomAccessFile(targetFileName, "rw");
            raf.write(input);
            raf.close();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Types 1 and 2, which createImageFile maps to GIF and PNG, keep an alpha channel; every other
     * type is drawn onto an opaque RGB image.
     */
    public static BufferedImage createBufferedImage(Image sourceImage,
            byte imageType) {
        switch (imageType) {
        case 1:
        case 2:
            staticImage = createBufferedImage(sourceImage,
                    BufferedImage.TYPE_INT_ARGB);
            break;
        default:
            staticImage = createBufferedImage(sourceImage,
                    BufferedImage.TYPE_INT_RGB);
            break;
        }

        return staticImage;
    }

    /**
     * Always ARGB, so transparency survives a later GIF or PNG encode.
     */
    public static BufferedImage createBufferedImage(Image sourceImage) {
        // GIF, PNG로 만들어야한다.
        staticImage = createBufferedImage(sourceImage,
                BufferedImage.TYPE_INT_ARGB);
        return staticImage;
    }

    /**
     * The source must be fully loaded: getWidth(null) and getHeight(null) read -1 while loading,
     * and the BufferedImage constructor rejects such sizes with IllegalArgumentException.
     */
    public static BufferedImage createBufferedImage(Image sourceImage,
            int rgbType) {
        staticImage = new BufferedImage(sourceImage.getWidth(null), sourceImage
                .getHeight(null), rgbType);
        // There is no observer, so only the pixels already loaded at this moment are copied.
        staticImage.createGraphics().drawImage(sourceImage, null, null);
        return staticImage;
    }

    public static boolean createImageFile(String fileName, Image image) {
        // Type 0 takes the JPEG default branch.
        byte imageType = 0;

        return createImageFile(fileName, image, imageType);
    }

    public static boolean createImageFile(String fileName, Image image,
            byte imageType) {
        byte[] imageArray = (byte[]) null;

        try {
            // Type 1 encodes as GIF, type 2 as PNG, and any other value as JPEG.
            switch (imageType) {
            case 1:
                imageArray = getGIFEncodedBytes(image);
                break;
            case 2:
                imageArray = getPNGEncodedBytes(image);
                break;
            default:
                imageArray = getJPEGEncodedBytes(image);
            }
        } catch (IOException ex) {
            // For the JPEG default an encoding error is final. GIF or PNG errors are retried as
            // JPEG, so the file can then hold JPEG data under whatever name the caller chose.
            if (imageType == 0) {
                imageArray = (byte[]) null;
                return false;
            }

            // fall back to JPEG encoding
            try {
                imageArray = getJPEGEncodedBytes(image);
            } catch (IOException e) {
                imageArray = (byte[]) null;
                return false;
            }
        }

        // A null array, which PNG encoding returns when ImageIO finds no writer, makes the write
        // throw, so the result is false.
        return createFileByByteArray(fileName, imageArray);
    }

    /**
     * An existing file is deleted first because mode "rw" does not truncate, and a shorter new
     * content would otherwise leave old bytes at the end.
     */
    public static boolean createFileByByteArray(String fileName,
            byte[] byteArray) {
        try {
            File file = new File(fileName);
            if (file.exists()) {
                file.delete();
            }

            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            raf.write(byteArray);
            raf.close();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Uses the same type mapping as createImageFile but has no JPEG fallback, so encoding errors
     * reach the caller.
     */
    public static byte[] getByteArrayFromImage(Image image, byte imageType)
            throws IOException {
        if (imageType == 1) {
            return getGIFEncodedBytes(image);
        } else if (imageType == 2) {
            return getPNGEncodedBytes(image);
        } else {
            return getJPEGEncodedBytes(image);
        }
    }

    /**
     * Any other Image is drawn onto ARGB first and must already be loaded.
     */
    public static byte[] getGIFEncodedBytes(Image image) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        GifEncoder encoder = null;

        if (image instanceof BufferedImage) {
            encoder = new GifEncoder((BufferedImage) image, bos);
        } else {
            encoder = new GifEncoder(createBufferedImage(image), bos);
        }
        encoder.encode();

        // toByteArray returns a copy, so resetting and closing the stream afterwards leaves the
        // result intact.
        byte[] imageArray = bos.toByteArray();
        try {
            bos.reset();
            bos.close();
        } catch (IOException e) {}

        return imageArray;
    }

    /**
     * Encodes with the JPEG codec's default settings. A non-buffered image is drawn onto RGB
     * first, which drops any alpha.
     */
    public static byte[] getJPEGEncodedBytes(Image image) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        
        JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(bos);
        
        if (image instanceof BufferedImage) {
            encoder.encode((BufferedImage) image);
        } else {
            encoder.encode(createBufferedImage(image, BufferedImage.TYPE_INT_RGB));
        }
        
        byte[] imageArray = bos.toByteArray();

        try {
            bos.reset();
            bos.close();
        } catch (IOException e) {}

        return imageArray;
    }

    public static byte[] getPNGEncodedBytes(Image image) throws IOException {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] imageArray = (byte[]) null;

        // Other Image types are drawn onto an ARGB image first. If ImageIO finds no PNG writer,
        // the result is null rather than bytes.
        BufferedImage bImage = (image instanceof BufferedImage) ? (BufferedImage) image
                : createBufferedImage(image);
        if (ImageIO.write(bImage, "png", outStream)) {
            imageArray = outStream.toByteArray();
        }

        try {
            outStream.reset();
            outStream.close();
        } catch (IOException e) {}

        return imageArray;
    }

    /**
     * Follows the same delete-then-write steps as createFileByByteArray; a null array from PNG
     * encoding throws at the write and returns false.
     */
    public static boolean createPNGFile(String fileName, Image image) {
        try {
            byte[] byteArray = getPNGEncodedBytes(image);

            File file = new File(fileName);
            if (file.exists()) {
                file.delete();
            }

            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            raf.write(byteArray);
            raf.close();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    public static boolean createGIFFile(String fileName, Image image) {
        try {
            byte[] byteArray = getGIFEncodedBytes(image);

            File file = new File(fileName);
            if (file.exists()) {
                file.delete();
            }

            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            raf.write(byteArray);
            raf.close();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * A BufferedImage argument binds to this overload at compile time; it does the same work as
     * the Image version.
     */
    public static boolean createGIFFile(String fileName, BufferedImage bImage) {
        try {
            byte[] byteArray = getGIFEncodedBytes(bImage);

            File file = new File(fileName);
            if (file.exists()) {
                file.delete();
            }

            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            raf.write(byteArray);
            raf.close();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    public static boolean createJPEGFile(String fileName, Image image) {
        try {
            byte[] byteArray = getJPEGEncodedBytes(image);

            File file = new File(fileName);
            if (file.exists()) {
                file.delete();
            }

            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            raf.write(byteArray);
            raf.close();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Instance-only variant taking a BufferedImage, with the same delete-then-write steps as the
     * others.
     */
    private boolean createJPEGFile(String fileName, BufferedImage bImage) {
        try {
            byte[] byteArray = getJPEGEncodedBytes(bImage);

            File file = new File(fileName);
            if (file.exists()) {
                file.delete();
            }

            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            raf.write(byteArray);
            raf.close();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Added to the clock so that IDs made within the same millisecond differ. It cycles through 0
     * to 100 before resetting.
     */
    static long unique = 0;

    public static String createUniqueID() {
        if (unique > 100)
            unique = 0;

        // For example, two calls at millis 1000 with counter 0 and then 1 give 3e8 and 3e9.
        return Long.toHexString(System.currentTimeMillis() + unique++);
    }

    /**
     * Reads the whole file into memory and returns null on any failure.
     */
    public static byte[] getTempSourceImageByteArray(String tempSourceFileName) {
        try {
            RandomAccessFile traf = new RandomAccessFile(tempSourceFileName, "r");
            byte[] input = new byte[(int) traf.length()];
            traf.read(input);
            traf.close();

            return input;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Does the same as createFileByByteArray with the arguments in the opposite order.
     */
    public static boolean writeFile(byte[] byteArray, String fileName) {
        try {
            File file = new File(fileName);
            if (file.exists()) {
                file.delete();
            }

            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            raf.write(byteArray);
            raf.close();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Deletes the regular files in path whose names contain ID_ anywhere, and skips folders. A
     * path that cannot be listed, such as a missing folder, returns true.
     */
    public static boolean deleteTempFile(String path, String PROCESS_ID) {
        File file = new File(path);
        String[] files = file.list();

        if (files == null) {
            return true;
        }

        boolean bool = true;

        for (int i = 0; i < files.length; i++) {
            if (files[i].indexOf(new StringBuffer(String.valueOf(PROCESS_ID)).append("_")
                    .toString()) >= 0) {
                file = new File(new StringBuffer(String.valueOf(path)).append(File.separator)
                        .append(files[i]).toString());

                if (!file.isDirectory()) {
                    // Once any deletion fails the result stays false, but the loop still tries
                    // every remaining match.
                    bool = file.delete() ? bool : false;
                }
            }
        }
        return bool;
    }

    /**
     * Different lengths return false before anything is read. Otherwise both files are read fully
     * into memory and compared byte by byte, starting at each file's current pointer, so both
     * should be positioned at 0. Any exception returns false.
     */
    public static boolean isEqualsFile(RandomAccessFile raf,
            RandomAccessFile traf) {
        try {
            if (raf.length() != traf.length())
                return false;

            byte[] braf = new byte[(int) raf.length()];
            byte[] btraf = new byte[(int) traf.length()];

            raf.read(braf);
            traf.read(btraf);

            for (int i = 0; i < braf.length; i++) {
                if (braf[i] != btraf[i]) {
                    return false;
                }
            }

            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Builds a cursor from a numbered built-in image. Unlike the name-based overload, exceptions
     * propagate here, and the cursor name is null.
     */
    public static Cursor getCursor(short cursorNumber, int px, int py) {
        if (toolkit == null) {
            toolkit = Toolkit.getDefaultToolkit();
        }

        return toolkit.createCustomCursor(
                getImageByImageArray(cursorNumber), new Point(px, py), null);
    }

    /**
     * Returns null if building the icon throws.
     */
    public static ImageIcon getImageIcon(short imageNumber) {
        ImageIcon ii = null;

        try {
            ii = new ImageIcon(getImageByImageArray(imageNumber));
        } catch (Exception e) {}

        return ii;
    }

    /**
     * Picks the table by number range: below 2000 ImageList, then one table per thousand up to
     * 6000, then Borders below 6500 and Help below 7000. For example, 3005 reads from
     * ToolBarImageList. Numbers outside 0 to 6999, negatives included, leave the array null.
     */
    public static Image getImageByImageArray(short imageNumber) {
        if (toolkit == null) {
            toolkit = Toolkit.getDefaultToolkit();
        }

        byte[] byteArray = (byte[]) null;

        if (imageNumber >= 0 && imageNumber < 2000) {
            byteArray = ImageList.getImageByteArrayByImageNumber(imageNumber);
        } else if (imageNumber >= 2000 && imageNumber < 3000) {
            byteArray = TAutoShapeImageList
                    .getImageByteArrayByImageNumber(imageNumber);
        } else if (imageNumber >= 3000 && imageNumber < 4000) {
            byteArray = ToolBarImageList
                    .getImageByteArrayByImageNumber(imageNumber);
        } else if (imageNumber >= 4000 && imageNumber < 5000) {
            byteArray = CursorImageList
                    .getImageByteArrayByImageNumber(imageNumber);
        } else if (imageNumber >= 5000 && imageNumber < 6000) {
            byteArray = TGraphicsImageList
                    .getImageByteArrayByImageNumber(imageNumber);
        } else if (imageNumber >= 6000 && imageNumber < 6500) {
            byteArray = BordersImageList
                    .getImageByteArrayByImageNumber(imageNumber);
        } else if (imageNumber >= 6500 && imageNumber < 7000) {
            // Help에 사용하는 이미지
            byteArray = HelpImageList
                    .getImageByteArrayByImageNumber(imageNumber);
        }

        return toolkit.createImage(byteArray);
    }

    public static String getTempPath() {
        return TEMP_PATH;
    }

    public static File getTempPathByFile() {
        return new File(TEMP_PATH);
    }

    /**
     * Copies the file into the temp folder under a process-tagged name and returns only that bare
     * name, or null on failure. The folder is not created here, so createTempDir must have run
     * first.
     */
    public static String createTempImageFile(String imageFileName,
            String processID) {
        String tempFileName = createTempFileName(processID);

        if (!copyImageFile(imageFileName, new StringBuffer(String.valueOf(TEMP_PATH)).append(
                tempFileName).toString())) {
            tempFileName = null;
        }

        return tempFileName;
    }

    /**
     * Encodes by createImageFile's rules, including its JPEG fallback, and returns the bare name
     * or null.
     */
    public static String createTempImageFile(Image image, String processID,
            byte imageType) {
        String tempFileName = createTempFileName(processID);

        if (!createImageFile(new StringBuffer(String.valueOf(TEMP_PATH)).append(tempFileName)
                .toString(), image, imageType)) {
            tempFileName = null;
        }

        return tempFileName;
    }

    /**
     * Writes the bytes unchanged under a process-tagged temp name.
     */
    public static String createTempImageFile(byte[] imageArray,
            String processID) {
        String tempFileName = createTempFileName(processID);

        if (!createFileByByteArray(new StringBuffer(String.valueOf(TEMP_PATH)).append(
                tempFileName).toString(), imageArray)) {
            tempFileName = null;
        }

        return tempFileName;
    }

    public static BufferedImage getBufferedImageByTempImageName(
            String tempImageName) {
        // Rebuilds the full path from TEMP_PATH and decodes it with ImageIO plus the BMP fallback;
        // a null name gives null.
        if (tempImageName != null) {
            return getBufferedImageByFile(new StringBuffer(String.valueOf(TEMP_PATH)).append(
                    tempImageName).toString());
        }

        return null;
    }

    /**
     * Builds and configures the chooser but does not show it; the caller opens the dialog. It
     * starts in the given folder only if that path is an existing directory.
     */
    public static JFileChooser selectImageFile(boolean isWMF,
            String currentImageFileDir) {
        TFileChooser fc = null;
        File file = null;
        if (currentImageFileDir != null) {
            file = new File(currentImageFileDir);
        }

        TFileChooser.setDefaultLocale(MainResource.getLocale());

        if (file != null && file.isDirectory()) {
            fc = new TFileChooser(file);
        } else {
            fc = new TFileChooser("*");
        }

        // Removing the accept-all filter leaves only the filters the chooser adds itself.
        fc.removeChoosableFileFilter(fc.getAcceptAllFileFilter());

        fc.setFileView(new TImageFileView());

        // getString throws MissingResourceException if the bundle lacks the insertPicture key.
        ResourceBundle bundleEtc = org.openjoffice.util.ResourceBundle.getBundle(
        "com/dormedor/CommonBundle", MainResource.getLocale());
        fc.setDialogTitle(bundleEtc.getString("insertPicture"));

        return fc;
    }

    /**
     * Detects the type from the file path and delegates to the three-argument overload.
     */
    public static BufferedImage getBufferedImageByFile(File file,
            boolean isImportWMF) {
        byte imageType = -1;

        imageType = TObjects.getImageType(file.getPath());
        return getBufferedImageByFile(file, imageType, isImportWMF);
    }

    public static BufferedImage getBufferedImageByFile(File file,
            byte imageType, boolean isImportWMF) {
        BufferedImage image = null;

        // An undetected type returns null without touching the file.
        if (imageType == -1) return null;

        try {
            // BMP
            if (imageType == 4) {
                BMPLoader bmpLoader = new BMPLoader(file);
                image = (BufferedImage) bmpLoader.getImage();
            } else if (imageType != 3) {
                image = ImageIO.read(file);
            } else if (isImportWMF) {
                // WMF
                TWMF tWMF = new TWMF(0, 0, new FileInputStream(file));
                image = tWMF.getWMFImage();
            } else {
                image = null;
            }
        } catch (IOException ioe) { // IOExeception
            image = null;
        } catch (OutOfMemoryError ex) { //OutOfMemoryError
            image = null;
        }

        return image;
    }

    /**
     * Returns the source only when both images render to identical pixels, otherwise null. Both
     * are redrawn as ARGB, so they must be fully loaded.
     */
    public static Image getImageAtEqual(Image sourceImage, Image targetImage) {
        if (sourceImage == null || targetImage == null) {
            return null;
        } else if (isSamePixels(createBufferedImage(sourceImage),
                createBufferedImage(targetImage))) {
            return sourceImage;
        } else {
            return null;
        }
    }

    /**
     * Sizes are compared first, then every packed ARGB value, stopping at the first mismatch, so a
     * match costs width times height comparisons.
     */
    private static boolean isSamePixels(BufferedImage a, BufferedImage b) {
        if (a.getWidth() != b.getWidth() || a.getHeight() != b.getHeight()) {
            return false;
        }
        for (int y = 0; y < a.getHeight(); y++) {
            for (int x = 0; x < a.getWidth(); x++) {
                if (a.getRGB(x, y) != b.getRGB(x, y)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Each byte is cast straight to char, so negative bytes sign-extend; for example, byte -23
     * becomes char 0xFFE9. Only ASCII bytes map to the same character.
     */
    public static String getByteArrayToString(byte[] stream, int offset,
            int length) {
        char[] codes = new char[length];

        for (int i = 0; i < length; i++) {
            codes[i] = (char) stream[offset + i];
        }

        return String.valueOf(codes);
    }

    /**
     * Scales the width by the zoom, so width 2 at zoom 1.5 gives 3.0f; the dash pattern is not
     * scaled. A null dash array gives a solid line.
     */
    public static BasicStroke getBasicStroke(TBasicStroke tBasicStroke,
            double zoomRate) {
        return new BasicStroke((float) (zoomRate * tBasicStroke.getLineWidth()), BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, tBasicStroke
                .getDashArray(), 0.0f);
    }

    /**
     * Changes and returns the object rectangle itself, shrinking it by the smaller ratio and then
     * centering it. For example, outline (0,0,100,50) and object 200x50 give ratios 0.5 and 1.0,
     * so the object becomes 100x25 at (0,13). A smaller object keeps its size and is only
     * centered.
     */
    public static Rectangle getSizeToFit(Rectangle outline, Rectangle object) {
        // shrink object to fit within outline, then center it
        if (outline.width < object.width || outline.height < object.height) {
            float proportionW = (float) (outline.getWidth() / object
                    .getWidth());
            float proportionH = (float) (outline.getHeight() / object
                    .getHeight());

            float proportion = (proportionW < proportionH) ? proportionW
                    : proportionH;

            // The int cast truncates, so a scaled size can come out one pixel short.
            object.width = (int) (object.width * proportion);
            object.height = (int) (object.height * proportion);
        }

        Point center = new Point(outline.x + outline.width / 2, outline.y
                + outline.height / 2);

        object.x = center.x - object.width / 2;
        object.y = center.y - object.height / 2;

        return object;
    }

    /**
     * Only the exact names Windows 95, Windows 98 and Linux are recognised; any other system
     * leaves osType unchanged.
     */
    public void setOStype() {
        if (System.getProperty("os.name").equals("Windows 95")) {
            osType = OS_WINDOWS95;
        } else if (System.getProperty("os.name").equals("Windows 98")) {
            osType = OS_WINDOWS98;
        } else if (System.getProperty("os.name").equals("Linux")) {
            osType = OS_LINUX;
        }
    }

    /**	<code>isWindows9x</code>
     * return true if OS is Windows 95 or Windows 98
     */
    public static boolean isWindows9x() {
        if (osType == OS_WINDOWS95 || osType == OS_WINDOWS98) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isLinux() {
        if (osType == OS_LINUX) {
            return true;
        } else {
            return false;
        }
    }

    /**	<code>isOSWindows</code>
     * return true if OS is Windows
     *
     * @return boolean
     */
    public static boolean isOSWindows() {
        // Reads os.name directly, so this check works without an instance and matches any name
        // containing WINDOWS in any case.
        String osName = System.getProperty("os.name");

        if (osName.toUpperCase().indexOf("WINDOWS") != -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true when the value has no fractional part, such as 3.0f, and false for 3.5f or NaN.
     * Values beyond the int range clamp in the cast, so 1e10f returns false.
     */
    public boolean isFloatValue(float value) {
        int intValue = (int) value;
        float floatValue = (float) intValue;

        if (floatValue != value)
            return false;
        return true;
    }
}
