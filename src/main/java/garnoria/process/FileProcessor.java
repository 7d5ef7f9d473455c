package garnoria.process;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;
import com.dormedor.FileManager;
import com.dormedor.MainResource;
import com.dormedor.PrinterConfig;
import com.dormedor.TUtil;
import com.dormedor.component.TFileChooser;
import com.dormedor.table.outline.Level;
import com.dormedor.tfsclient.TFSClient;
import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.twrapper.TObjectWrapper;
import com.dormedor.tssclient.TSSClient;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;

import garnoria.Cell;
import garnoria.ClipSelection;
import garnoria.Expression;
import garnoria.ExpressionEditors;
import garnoria.HeadTails;
import garnoria.JBoolean;
import garnoria.GarnoRia;
import garnoria.GarnoRiaOption;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.LoadText;
import garnoria.Message;
import garnoria.Name;
import garnoria.Names;
import garnoria.Property;
import garnoria.RepaintInfo;
import garnoria.SaveOption;
import garnoria.SaveText;
import garnoria.Sheet;
import garnoria.SheetManager;
import garnoria.SheetTabsModel;
import garnoria.Sheets;
import garnoria.TempDependences;
import garnoria.UserInformation;
import garnoria.Value;
import garnoria.WorkArea;
import garnoria.action.Actions;
import garnoria.cellformat.Formats;
import garnoria.excel.ExcelReadMain;
import garnoria.excel.ExcelWriteMain;
import garnoria.excel.MSOleManager;
import garnoria.filter.Filter;
import garnoria.filter.FilterUI;
import garnoria.io.GarnoRiaFileFilter;
import garnoria.io.TcfReadMain;
import garnoria.io.TcfSave;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.stringparser.ScannedValue;
import garnoria.stringparser.StringParser;
import garnoria.twrapper.TChartWrapper;
import garnoria.ui.dialog.DialogPageSetup;
import garnoria.ui.dialog.DialogProperties;
import garnoria.ui.dialog.GarnoRiaDialogs;

import jchart.Chart;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.metaworks.FieldDescriptor;
import org.metaworks.InputForm;
import org.metaworks.Instance;
import org.metaworks.Type;
import org.metaworks.validator.NotNullValid;
import org.metaworks.validator.Validator;
import org.uengine.contexts.OfficeDocumentDefinition;
import org.uengine.kernel.GlobalContext;
import org.uengine.util.ClientProxy;

/*******************************************************************************
 * The file save, open, error check.
 ******************************************************************************/
public class FileProcessor {
    /**
     * Codes returned by getFileType. Of these, subFileOpen reads only FILE_TYPE_BINARY and
     * FILE_TYPE_TXT, and externalTextFileOpen(String) reads only FILE_TYPE_TXT; every other code
     * makes them return false without touching the workbook.
     */
    public static final byte FILE_TYPE_NONE = 0;
    public static final byte FILE_TYPE_BINARY = 1;
    public static final byte FILE_TYPE_COMP_XML = 2;
    public static final byte FILE_TYPE_XML = 3;
    public static final byte FILE_TYPE_TXT = 4;
    public static final byte FILE_TYPE_XLS = 5;

    /**
     * getFileType reads as many bytes as this string has characters from the start of a .tcf file
     * and compares them, ignoring case, with this text. A match means the binary format, and
     * anything else is treated as compressed XML.
     */
    public static final String FILE_INFO = "GarnoRia";
    public static final byte FILE_VER = 2;

    // choseFileOpenType declare
    public static final byte OPEN_TYPE_CURRENT = 0; /* open the current file. */
    /**
     * choseFileOpenType returns this when the workbook has been saved or modified and its stored
     * path and name differ from the chosen file. It returns OPEN_TYPE_SAME when File.equals finds
     * them equal.
     */
    public static final byte OPEN_TYPE_NEW = 1; /*
                                                 * open the new file, while
                                                 * displaying the old file.
                                                 */
    public static final byte OPEN_TYPE_SAME = 2; /*
                                                  * open the same file, while
                                                  * displaying the old file.
                                                  */

    public static boolean IS_OUTOFMEMORY = false;
    /**
     * afterLoad shows one warning dialog when this is set and another when HAS_OLEOBJECT is set,
     * then clears both flags. A flag raised while one file loads therefore produces at most one
     * warning, and it does not carry over into the next load.
     */
    public static boolean HAS_VBAPROJECT = false;
    public static boolean HAS_OLEOBJECT = false;
    /**
     * fileSaveAs sets this to true just before its selectSaveFile call and back to false right
     * after it; selectSaveFile reads it only to choose the "saveas" dialog title instead of
     * "save".
     */
    public static boolean IS_SAVEAS = false;
    /**
     * fileOpen() reads this after a failed open to show the password message instead of the
     * generic failure message. It then resets this flag together with IS_OUTOFMEMORY, so the next
     * open starts clean.
     */
    public static boolean IS_PROTECTED = false;
    /**
     * Set by fileOpen(String) when the Text Import Wizard was cancelled: the open then returns
     * false, and its callers neither load nor report a failure.
     */
    public static boolean IS_CANCELED = false;
    /**
     * Once setWhileInstanceExecSaveEvent sets this, a Yes in saveConfirm posts the workbook with
     * uEngineSave instead of saving a file, and fileExit skips SaveOption. Nothing in this class
     * sets it back to false.
     */
    static boolean isWhileUEngineInstanceExec = false;

    /**
     * The application instance that nearly every method uses for its views, cursor and dialogs.
     * setGarnoRia must run before those methods, or they fail on a null reference.
     */
    static GarnoRia garnoria;

    static ClientProxy httpClientProxy;

    /**
     * The proxy is created on the first request and kept for later calls. If the constructor
     * throws, the stack trace is printed and null is returned, and the next call tries to create
     * it again.
     */
    public static ClientProxy getHttpClientProxy() {
        try {
            if (httpClientProxy == null) {
                httpClientProxy = new ClientProxy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return httpClientProxy;
    }

    public static void setGarnoRia(GarnoRia _garnoria) {
        garnoria = _garnoria;
    }

    /**
     * Extracts the deflated section at the start of a saved file and inflates it into deCompName,
     * using compName as a scratch copy. The section ends where the image data begins, or, when
     * infomationLocationImagePositionsValue is -1, where the 16-byte trailer of two longs begins.
     * The method returns null in the no-image case; otherwise it returns the positions read by
     * loadInfoFileForImages, with the table's own offset appended last. Example: for a 1000-byte
     * file without images, bytes 0 to 983 are copied and inflated.
     */
    public static Vector decompressFile(String wcfName, String compName, String deCompName, long infomationLocationImagePositionsValue) throws java.io.IOException {
        RandomAccessFile raf = new RandomAccessFile(wcfName, "r"); // source file
        Vector imagePositionList = null;
        long endPosition;

        /*
         * copy part of source file to other file - stored TAG(variable, graphic
         * object and name reference setting information) string section -
         * images are not saved and imagePositionList = null
         */
        /*
         * only values no images
         */
        if (infomationLocationImagePositionsValue == -1) {
            // The last 16 bytes hold the two longs that getTotalTagIndex and
            // getImagesStartFilePointer read, so they are left out of the compressed copy.
            createFile(raf, compName, 0, raf.length() - 16);
            endPosition = raf.length() - 16;
        }
        /*
         * both values and images
         */
        else {
            imagePositionList = new Vector();
            loadInfoFileForImages(raf, infomationLocationImagePositionsValue, imagePositionList);

            // Element 0 is the first stored image position. saveImage records each position as the
            // file length just before its image is written, so when the images follow the
            // compressed section, the first one marks where that section ends.
            long imageFileStartPoint = ((Long) imagePositionList.elementAt(0)).longValue();
            createFile(raf, compName, 0, imageFileStartPoint);

            endPosition = imageFileStartPoint;
        }

        FileInputStream fis = new FileInputStream(compName);
        FileOutputStream fos = new FileOutputStream(deCompName);
        // fileInflator closes both streams on success and passes an IOException on, so a damaged
        // section is reported to the caller.
        fileInflator(fis, fos);
        raf.close();

        // Only the scratch compressed copy is removed here. The inflated output at deCompName
        // stays in place for the caller to read.
        File file = new File(compName);
        if (file.exists())
            file.delete();

        return imagePositionList;
    }

    /**
     * Create the compress splited file
     *
     * @param raf
     *            RandomAccessFile
     * @param newFileName
     *            String
     * @param startOff
     *            long
     * @param nextStartOff
     *            long
     * @throws IOException
     */
    public static void createFile(RandomAccessFile raf, String newFileName, long startOff, long nextStartOff) throws IOException {
        FileOutputStream fos = new FileOutputStream(newFileName);
        byte[] xmlFileArray = new byte[256];

        // This moves raf's file pointer, so a caller that keeps using raf afterwards must seek
        // again.
        raf.seek(startOff);
        long size = nextStartOff - startOff;
        long temp = 0;

        while (size > 256) {
            raf.read(xmlFileArray);
            fos.write(xmlFileArray);
            size -= 256;
            temp += 256;
        }

        // The loop only ends once size is at most 256, so this cast to int keeps the value.
        xmlFileArray = new byte[(int) size];
        raf.read(xmlFileArray);
        fos.write(xmlFileArray);
        fos.flush();
        fos.close();
    }

    /**
     * Load informations for images from file
     *
     * @param raf
     *            RandomAccessFile
     * @param startOff
     *            long
     * @param imagePositionList
     *            Vector
     * @throws IOException
     */
    public static void loadInfoFileForImages(RandomAccessFile raf, long startOff, Vector imagePositionList) throws IOException {
        raf.seek(startOff);
        int size = raf.readShort();
        for (int i = 0; i < size; i++) {
            imagePositionList.addElement(new Long(raf.readLong()));
        }

        imagePositionList.addElement(new Long(startOff));
    }

    /**
     * Compress file
     *
     * @param fis
     *            FileInputStream
     * @param fos
     *            FileOutputStream
     * @throws IOException
     */
    public static void fileDeflator(FileInputStream fis, FileOutputStream fos) throws IOException {
        try {
            DeflaterOutputStream dos = new DeflaterOutputStream(fos);
            streamCopy(fis, dos);

            // Closing the DeflaterOutputStream finishes the compressed data and also closes fos
            // through it, so the later close of fos has no further effect.
            dos.close();
            fis.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decompress file
     *
     * @param fis
     *            FileInputStream
     * @param fos
     *            FileOutputStream
     * @throws IOException
     */
    public static void fileInflator(FileInputStream fis, FileOutputStream fos) throws IOException {

        try {
            InflaterInputStream iis = new InflaterInputStream(fis);
            streamCopy(iis, fos);
            fis.close();
            fos.flush();
            fos.close();
            iis.close();
        } catch (IOException e) {
            fos.close();
            throw e;
        }

    }

    /**
     * When stream copy, source stream, target stream
     */
    public static void streamCopy(InputStream in, OutputStream out) throws IOException {
        long temp = 0;

        synchronized (in) {
            synchronized (out) {
                byte[] buffer = new byte[256];
                while (true) {
                    int bytesRead = in.read(buffer);

                    if (bytesRead == -1) {
                        break;
                    }
                    out.write(buffer, 0, bytesRead);
                }
            }
        }
    }

    /**
     * Change old image-file-position-info value to present value
     */
    public static void fixLocationPostionInfo(RandomAccessFile dos, Vector saveImageList, long informationLocationImagePositionsValue) throws IOException {
        // if value == -1 : there are not information of images
        if (informationLocationImagePositionsValue == -1)
            return;

        // Nothing is written when the list is empty or the offset is -1. Otherwise raf is moved to
        // the offset and that same value is written there as a long, which leaves the file pointer
        // eight bytes past the offset.
        if (saveImageList.size() == 0) {
            return;
        } else {
            dos.seek(informationLocationImagePositionsValue);
            dos.writeLong(informationLocationImagePositionsValue);
        }
    }

    /**
     * Return the file name without its extension
     */
    public static String getFileName(String file) {
        // Cuts the text after the last dot: "Book.tcf" gives "Book", "a.b.tcf" gives "a.b", and a
        // name without any dot is returned unchanged.
        int index = file.lastIndexOf('.');
        if (index < 0)
            return file;
        else
            return file.substring(0, index);
    }

    /**
     * Return 'location of images information'
     */
    public static long getImagesStartFilePointer(RandomAccessFile raf) throws IOException {
        // Reads the last long of the file, which starts eight bytes before its end. A file shorter
        // than eight bytes makes the seek throw IOException, because the offset would be negative.
        raf.seek(raf.length() - 8);
        return raf.readLong();
    }

    /**
     * Return 'location of total tag'
     */
    public static long getTotalTagIndex(RandomAccessFile raf) throws IOException {
        // Reads the long that starts sixteen bytes before the end, just before the one
        // getImagesStartFilePointer reads. Like that method, it leaves raf's file pointer moved.
        raf.seek(raf.length() - 16);
        return raf.readLong();
    }

    /**
     * Picks the first non-empty value among the application's working directory, the option's
     * default location and the relative directory "Works". If that path names a file, its parent
     * is used instead, or "Works" when it has no parent. mkdir creates only the last level, so
     * when the parent directory is also missing, nothing is created and the File is returned as it
     * is.
     */
    public static File getWorkingDirectory() {
        String currentPath = null;

        currentPath = garnoria.getWorkingDirectory();
        if (currentPath == null || currentPath.length() == 0) {
            currentPath = GarnoRiaOption.getDefaultLocation();
        }
        if (currentPath == null || currentPath.length() == 0) {
            currentPath = "Works";
        }

        File dir = new File(currentPath);
        if (dir.isFile()) {
            currentPath = dir.getParent();
            if (currentPath == null) {
                dir = new File("Works");
            } else {
                dir = new File(dir.getParent());
            }
        }
        if (!dir.exists()) {
            dir.mkdir();
        }

        return dir;
    }

    public static boolean isExistSameFileAtFolder(String fileName) {
        File file = new File(fileName);
        return file.exists();
    }

    /*
     * An empty name or one containing \ / : * ? " < > | is invalid.
     */
    public static boolean isInvalidFileName(String name) {
        // Separators count as invalid characters, so any full path gives true; the choosers pass
        // getName() here. Example: "Q1.tcf" is valid, while "Q1?.tcf" and "dir/Q1.tcf" are not.
        if (name == null || name.length() == 0)
            return true;
        else if (name.indexOf('\\') < 0 && name.indexOf('/') < 0 && name.indexOf(':') < 0 && name.indexOf('*') < 0 && name.indexOf('?') < 0 && name.indexOf('"') < 0
                && name.indexOf('<') < 0 && name.indexOf('>') < 0 && name.indexOf('|') < 0)
            return false;
        else
            return true;

    }

    /**
     * Returns true if a file with this name already exists, which is left untouched, or if one can
     * be created, written and deleted without an exception. selectSaveFile passes the bare name
     * and shows longFileName when this fails.
     */
    public static boolean isIOFileNameTest(String fileName) {
        if (new File(fileName).exists())
            return true;
        File file = null;
        FileOutputStream fos = null;
        DataOutputStream dos = null;
        try {
            // A relative name, such as the bare name selectSaveFile passes, resolves against the
            // process working directory. The probe file is therefore created and deleted there,
            // not in the folder chosen in the dialog.
            file = new File(fileName);
            fos = new FileOutputStream(file);
            dos = new DataOutputStream(fos);
            dos.writeChars(fileName);
            if (dos != null) {
                dos.close();
                dos.flush();
            }

            if (fos != null) {
                fos.close();
                fos.flush();
            }

            if (file != null) {
                file.delete();
            }
        } catch (Exception ex) {
            try {
                if (file != null) {
                    file.delete();
                }

                if (dos != null) {
                    dos.close();
                    dos.flush();
                }

                if (fos != null) {
                    dos.close();
                    fos.flush();
                }
            } catch (Exception e) {
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Asks whether to save a modified workbook and returns 1 to go on, 0 to ask again, or -1 to
     * stop. An unmodified workbook gives 1 without a dialog. Yes saves through fileSave and gives
     * 0 when that returns 0 (failed) or -1 (dialog cancelled), otherwise 1; in instance mode, Yes
     * posts through uEngineSave and gives 1. Cancel, or a confirm pane already showing, gives -1,
     * and any other answer gives 1 without saving. Callers loop while the result is 0, so a failed
     * or cancelled save prompts again.
     */
    public static int saveConfirm() {
        if (GarnoRia.getWorkBook().isModified()) {

            /* a confirm pane is already shown */
            if (GarnoRiaDialogs.isExistPane)
                return -1;
            // The flag is raised before the dialog and cleared after it. A call made while it is
            // raised returns -1 instead of opening a second pane.
            GarnoRiaDialogs.isExistPane = true;

            /* select yes, no, cancel */
            int confirm = GarnoRiaDialogs.showDialogSaveConfirm();
            GarnoRiaDialogs.isExistPane = false;

            if (confirm == JOptionPane.YES_OPTION) {
                if (!isWhileUEngineInstanceExec) {
                    int result = fileSave();
                    if (result == 0 || result == -1) {
                        return 0;
                    }
                } else {
                    uEngineSave();
                }
            } else if (confirm == JOptionPane.CANCEL_OPTION) {
                return -1;
            }
        }
        return 1;
    }

    /*--select file from file list-------------------------------------------------*/
    private static TFileChooser textFileChooser = null;

    /**
     * Shows an open dialog for text files and returns the chosen file, or null after cancel or
     * after any error message. The chooser is built once and kept; later calls only reset its
     * directory to getWorkingDirectory and clear its selection. Under the text filter,
     * makeFileName completes a name without an extension with ".txt". Example: "sales" typed in
     * the working directory becomes "sales.txt", and if that file does not exist, an error is
     * shown and null is returned.
     */
    public static File selectTextFile() {

        File dir = getWorkingDirectory();
        if (textFileChooser == null) {
            textFileChooser = new TFileChooser(dir);
            textFileChooser.addChoosableFileFilter(new GarnoRiaFileFilter("Text file(*.txt)", ".txt"));
            textFileChooser.setFileFilter(textFileChooser.getChoosableFileFilters()[1]);
        } else {
            textFileChooser.setCurrentDirectory(dir);
            textFileChooser.setSelectedFile(null);
        }

        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/FileSaveConfirmBundle", MainResource.getLocale());
        int returnVal = textFileChooser.showDialog(GarnoRia.frame, bundle.getString("open"));

        Component comp = GarnoRia.frame;
        Dimension size = comp.getSize();
        Graphics g = comp.getGraphics();
        // The whole frame is painted at once with a clip one pixel larger than its size, before
        // any of the message dialogs below can appear.
        g.setClip(0, 0, size.width + 1, size.height + 1);
        comp.paint(g);

        if (returnVal == JFileChooser.APPROVE_OPTION) {

            String extension = GarnoRiaFileFilter.getExtension(textFileChooser.getSelectedFile());

            ResourceBundle Okbundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/JErrorMessageBundle", MainResource.getLocale());
            Object[] options = { Okbundle.getString("ok") };

            // A name with no extension passes this check. A name with any extension other than
            // txt, compared ignoring case, is rejected with an error message.
            if (extension != null) {
                if (!(extension.equalsIgnoreCase("txt"))) {
                    String message = bundle.getString("thefile").concat(textFileChooser.getSelectedFile().getName()).concat(bundle.getString("doesnotsupport"));
                    JOptionPane.showOptionDialog(GarnoRia.frame, message, bundle.getString("fileerror"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
                    return null;
                }
            }

            if (isInvalidFileName(textFileChooser.getSelectedFile().getName())) {
                JOptionPane.showOptionDialog(garnoria, bundle.getString("filenameerror"), Okbundle.getString("title"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
                return null;
            }

            // makeFileName appends ".txt" or ".tcf" only when the chosen name has no extension.
            // The extension comes from the current filter's description, so the existence check
            // below runs on the completed name.
            File selectedFile = new File(makeFileName(textFileChooser.getSelectedFile().getAbsolutePath(), textFileChooser.getFileFilter().getDescription()));

            if (!selectedFile.exists()) {
                String message = bundle.getString("thefile").concat(selectedFile.getName()).concat(bundle.getString("doesnotexist"));
                JOptionPane.showOptionDialog(GarnoRia.frame, message, bundle.getString("fileerror"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
                return null;
            }
            return selectedFile;

        }
        return null;
    }

    /* select file from file list */
    private static TFileChooser openFileChooser = null;

    /**
     * Shows an open dialog for .tcf, .xls and .txt files and returns the chosen existing file, or
     * null after cancel or an error message. The chooser is built once with four filters and
     * reused; each later call resets its directory, selection and typed name. makeFileName
     * completes a name without an extension with ".txt" only under the text filter and with ".tcf"
     * under every other filter. Example: "Budget" picked under the Excel filter is looked up as
     * "Budget.tcf".
     */
    public static File selectOpenFile() {

        File dir = getWorkingDirectory();

        if (openFileChooser == null) {
            openFileChooser = new TFileChooser(dir);
            openFileChooser.addChoosableFileFilter(new GarnoRiaFileFilter("All Support File", new String[] { ".xls", ".tcf" }));
            openFileChooser.addChoosableFileFilter(new GarnoRiaFileFilter("uOffice GarnoRia File(*.tcf)", ".tcf"));
            openFileChooser.addChoosableFileFilter(new GarnoRiaFileFilter("Microsoft Excel File(Excel 2000,97)", ".xls"));
            openFileChooser.addChoosableFileFilter(new GarnoRiaFileFilter("Text file(*.txt)", ".txt"));
            openFileChooser.setFileFilter(openFileChooser.getChoosableFileFilters()[1]);
        } else {
            openFileChooser.setCurrentDirectory(dir);
            openFileChooser.setSelectedFile(null);
            // The typed name is cleared along with the selection, so the next dialog does not
            // start with text left over from the previous one.
            openFileChooser.getFileNameTextField().setText("");
        }

        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/FileSaveConfirmBundle", MainResource.getLocale());
        int returnVal = openFileChooser.showDialog(GarnoRia.frame, bundle.getString("open"));

        Component comp = GarnoRia.frame;
        Dimension size = comp.getSize();
        Graphics g = comp.getGraphics();
        g.setClip(0, 0, size.width + 1, size.height + 1);
        comp.paint(g);

        if (returnVal == JFileChooser.APPROVE_OPTION) {

            String extension = GarnoRiaFileFilter.getExtension(openFileChooser.getSelectedFile());

            ResourceBundle Okbundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/JErrorMessageBundle", MainResource.getLocale());
            Object[] options = { Okbundle.getString("ok") };

            if (extension != null) {
                // Extensions are compared ignoring case, so "BOOK.XLS" passes. A name with no
                // extension skips this check and is completed further down.
                if (!(extension.equalsIgnoreCase("tcf")) && !(extension.equalsIgnoreCase("xls")) && !(extension.equalsIgnoreCase("txt"))) {
                    String message = bundle.getString("thefile").concat(openFileChooser.getSelectedFile().getName()).concat(bundle.getString("doesnotsupport"));
                    JOptionPane.showOptionDialog(GarnoRia.frame, message, bundle.getString("fileerror"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
                    return null;
                }
            }

            if (isInvalidFileName(openFileChooser.getSelectedFile().getName())) {
                JOptionPane.showOptionDialog(garnoria, bundle.getString("filenameerror"), Okbundle.getString("title"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options,
                        options[0]);
                return null;
            }

            File selectedFile = new File(makeFileName(openFileChooser.getSelectedFile().getAbsolutePath(), openFileChooser.getFileFilter().getDescription()));

            if (!selectedFile.exists()) {
                String message = bundle.getString("thefile").concat(selectedFile.getName()).concat(bundle.getString("doesnotexist"));
                JOptionPane.showOptionDialog(GarnoRia.frame, message, bundle.getString("fileerror"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
                return null;
            }

            return selectedFile;
        } else
            return null;
    }

    /**
     * selectSaveFile builds this on first use and reuses it afterwards. fileSave sets it to null
     * after a cancel and fileSaveToLocal after a failed save, so the next save builds a fresh
     * chooser.
     */
    public static TFileChooser saveFileChooser = null;
    /**
     * Chooses Unicode output when fileSave(String) writes a .txt file. selectSaveFile sets it from
     * the chosen text filter, and the text openers set it from the file's first two bytes. A later
     * save without a dialog therefore writes text in the encoding the file was opened with.
     */
    public static boolean isUnicode = false;

    /**
     * Shows a save dialog with the current workbook file preselected and returns the target file.
     * It returns null after cancel, an invalid name, a failed name probe or a declined overwrite.
     * The extension comes from the chosen filter: when the typed name's extension differs, the
     * filter's extension is appended after it. Example: "Report" saved under the Excel filter
     * becomes "Report.xls" in the chosen folder. Only the two text filters change isUnicode.
     */
    public static File selectSaveFile() {

        /* The selection of the character string resource kind was read. */
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/FileSaveConfirmBundle", MainResource.getLocale());

        File dir = getWorkingDirectory();
        if (saveFileChooser == null) {
            saveFileChooser = new TFileChooser(dir);
            saveFileChooser.addChoosableFileFilter(new GarnoRiaFileFilter("Text file(*.txt)", ".txt"));
            saveFileChooser.addChoosableFileFilter(new GarnoRiaFileFilter("Unicode Text file(*.txt)", ".txt"));
            saveFileChooser.addChoosableFileFilter(new GarnoRiaFileFilter("Microsoft Excel File(Excel 2000,97)", ".xls"));
            saveFileChooser.addChoosableFileFilter(new GarnoRiaFileFilter("uOffice GarnoRia File(*.tcf)", ".tcf"));
        } else {
            saveFileChooser.setCurrentDirectory(dir);
        }

        String currentFileName = GarnoRia.getWorkBook().getFileName();
        File currentFile;

        // A workbook without a file name gives no preselection, and setSelectedFile(null) clears
        // any selection left from an earlier dialog.
        if (currentFileName.length() > 0) {
            currentFile = new File(currentFileName);
        } else {
            currentFile = null;
        }

        saveFileChooser.setSelectedFile(currentFile);

        String title;
        if (IS_SAVEAS) {

            /* The character string was read out depending on the selected language. */
            title = bundle.getString("saveas");
        } else {
            title = bundle.getString("save");
        }
        saveFileChooser.setDialogTitle(title);
        int returnVal = saveFileChooser.showSaveDialog(GarnoRia.frame);

        /* In case of a selected file */
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            saveFileChooser.getSelectedFile().getName();
            String description = saveFileChooser.getFileFilter().getDescription();
            String selectedName = saveFileChooser.getSelectedFile().getName();
            String matchedExtention;

            if (description.equals("Text file(*.txt)")) {
                matchedExtention = "txt";
                isUnicode = false;
            } else if (description.equals("Unicode Text file(*.txt)")) {
                matchedExtention = "txt";
                isUnicode = true;
            } else if (description.equals("Microsoft Excel File(Excel 2000,97)")) {
                matchedExtention = "xls";
            } else {
                matchedExtention = "tcf";
            }

            String extension = GarnoRiaFileFilter.getExtension(saveFileChooser.getSelectedFile());

            if (!matchedExtention.equals(extension)) {
                selectedName = selectedName.concat(".");
                selectedName = selectedName.concat(matchedExtention);
                extension = matchedExtention;
            }

            if (isInvalidFileName(selectedName)) {
                ResourceBundle bundleTemp = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/JErrorMessageBundle", MainResource.getLocale());
                Object[] options = { bundleTemp.getString("ok") };
                JOptionPane.showOptionDialog(garnoria, bundle.getString("filenameerror"), bundleTemp.getString("title"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options,
                        options[0]);
                return null;
            }

            // The completed name is joined to the folder that holds the chooser's selection, so
            // appending an extension never changes the folder.
            String fileName = String.valueOf(saveFileChooser.getSelectedFile().getParent()).concat("" + File.separatorChar).concat(selectedName);

            File selectedFile = new File(fileName);

            // Only the bare name goes to the probe; isIOFileNameTest describes where that probe
            // file is created.
            if (isIOFileNameTest(selectedFile.getName()) == false) {
                JOptionPane.showMessageDialog(GarnoRia.frame, bundle.getString("longFileName"));
                return null;
            }

            /* If the file which has chosen by control exists. */
            if (selectedFile.exists()) {

                String message = bundle.getString("thefile").concat(selectedFile.getName()).concat(bundle.getString("alreadyexist"));
                new JOptionPane();
                // For an existing file, only OK returns it. Any other answer, including closing
                // the dialog, falls through to return null.
                int confirm = JOptionPane.showConfirmDialog(GarnoRia.frame, message, bundle.getString("fileerror"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.ERROR_MESSAGE);

                /* Do you attempt to overwrite? */
                if (confirm == JOptionPane.OK_OPTION) {
                    return selectedFile;
                }
            }
            /* In case of the new file */
            else {
                return selectedFile;
            }
        }
        return null;
    }

    /*--file read---------------------------------------------------------------------*/
    /* After the file read was perfectly finished, in order to reset the information of * workbook.
     */
    public static boolean isLoadMode = false;

    /**
     * Class objects that executeUEngineDeploy and uEngineSave look up by name on first use and
     * cache here for later calls.
     */
    static Class officeDocumentDefinitionClass;
    static Class mapClass;

    /**
     * Brings the application in line with a workbook that has just been read from openFile. After
     * the macro and OLE warnings, it records the read-only state, name, path and working
     * directory, recalculates the cells and registers every chart's dependences. It then refreshes
     * menus, toolbar, name box, outline and status preview, and finally re-creates the auto-filter
     * buttons of the current sheet. Excel files are marked as not saved, so the next Save goes
     * through the dialog instead of writing over the .xls.
     */
    public static void afterLoad(File openFile) {
        /* The selection of the character string resource kind was read. */
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/FileSaveConfirmBundle", MainResource.getLocale());
        ResourceBundle bundle2 = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/JErrorMessageBundle", MainResource.getLocale());
        Object[] button = { bundle2.getString("ok") }; // button name

        /*************************************************************************
         * If load Excel file in macro exist, shows message box.
         ************************************************************************/
        if (HAS_VBAPROJECT) {
            JOptionPane.showOptionDialog(GarnoRia.frame, bundle.getString("macrostream"), bundle2.getString("title"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, button,
                    button[0]);
        }
        HAS_VBAPROJECT = false;

        /*************************************************************************
         * If load Excel file ole object exist, shows message box
         ************************************************************************/
        if (HAS_OLEOBJECT) {
            JOptionPane.showOptionDialog(GarnoRia.frame, bundle.getString("oleObject"), bundle2.getString("title"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, button,
                    button[0]);
        }
        HAS_OLEOBJECT = false;

        // When fileOpen() calls this, the name has an extension, because fileOpen(String) returns
        // false for a name without one before any reader runs.
        String extension = GarnoRiaFileFilter.getExtension(new File(openFile.getName()));

        /* In order to display the read tile name in title bar, do settings */
        openFile.canWrite();
        boolean isOutOfMemory = false;
        // The read-only state follows the file system's write permission on openFile at the moment
        // of loading.
        GarnoRia.getWorkBook().setReadOnly(!openFile.canWrite());
        GarnoRia.getWorkBook().setName(openFile.getName());
        GarnoRia.getWorkBook().setPath(openFile.getParent());
        garnoria.setWorkingDirectory(openFile.getParent());

        if (extension.equalsIgnoreCase("xls")) {
            GarnoRia.getWorkBook().setIsSavedFile(false);
        } else {
            GarnoRia.getWorkBook().setIsSavedFile(true);
        }

        GarnoRiaOption.addRecentFile(openFile.getAbsolutePath());
        garnoria.garnoriaMenu.setupRecentFileMenu();
        garnoria.tUIManager.tUIProperties.getToolsMenuProperties().setEnableValue(12, GarnoRia.getCurrentSheet().isProtected());

        /* JTable reset */
        ((SheetTabsModel) garnoria.workView.view.sheetTabsPanel.getModel()).setWorkBook(GarnoRia.getWorkBook());

        try {
            /* Temporary dependence relation was reorganized. */
            TempDependences td = new TempDependences();
            // isLoadMode is true only while recalc runs. The dependences gathered in td are
            // applied after the flag has been cleared.
            isLoadMode = true;
            GarnoRia.getWorkBook().recalc(td);
            isLoadMode = false;
            td.applyAll();
            td = null;

            /* Chart Reset */
            int size = GarnoRia.getWorkBook().getSize();
            // Every chart object on every sheet is registered with the workbook's dependences
            // after recalculation. For Excel files, its chart type is applied first.
            for (int i = 0; i < size; i++) {
                Sheet sheet = GarnoRia.getWorkBook().getSheet(i);
                TObjectList tObjectList = sheet.getTObjectList();
                int tSize = tObjectList.size();

                for (int j = 0; j < tSize; j++) {
                    TObjectWrapper tObject = tObjectList.getTObject(j);
                    if (tObject instanceof TChartWrapper) {
                        Chart chart = ((TChartWrapper) tObject).chart;

                        // In case of excel file, the chart type is applied; the work area
                        // repaint below draws it, also before the window is shown.
                        if (extension.equalsIgnoreCase("xls")) {
                            chart.applyChartType();
                        }

                        GarnoRia.getWorkBook().dependences.addDependences(chart);
                    }
                }
            }
        } catch (OutOfMemoryError e) {
            // An OutOfMemoryError during recalculation or chart setup clears isLoadMode and leads
            // to one message below. The rest of the UI refresh still runs.
            isLoadMode = false;
            isOutOfMemory = true;
        }

        if (isOutOfMemory)
            JOptionPane.showMessageDialog(GarnoRia.frame, bundle.getString("memoryfail2"));

        isOutOfMemory = false;

        /* Presently, font/size in cell caret is changed by user */
        Actions.initActions(garnoria, GarnoRia.getWorkBook());

        /* Modified check internally set modification flag is FALSE. */
        GarnoRia.getWorkBook().setModifed(false);

        /* Title bar */
        GarnoRia.changeTitle();

        /* Reset Sheet button */
        garnoria.workView.view.sheetTabsPanel.repaint();

        /* repaint the application */
        RepaintInfo.setUpdateInfo((byte) 1);
        garnoria.workView.view.repaint();

        /* Set toolbar */
        garnoria.workView.view.sheetPanel.workArea.settingToolBar();

        /* "Name Box" will be updated. */
        garnoria.workView.setNameBox();

        /* Outline reset */
        garnoria.workView.view.sheetPanel.setOutLine(GarnoRia.getCurrentSheet().getHorizontalLevels(), GarnoRia.getCurrentSheet().getVerticalLevels(), GarnoRia.getCurrentSheet().viewOutlineSymbol);
        garnoria.workView.view.sheetPanel.workArea.repaint((byte) 1);

        /* repaint of the status bar when the option - status bar - is the TRUE */
        if (GarnoRiaOption.getShowStatusBar()) {
            /* current selection */
            Selection selection = GarnoRia.getWorkBook().currentSheet.currentSelection;
            SelectedRange sr = selection.getCurrentSelectedRange();

            /* more than one cell selected */
            if (selection != null && sr != null) {
                // The sum, average and count preview appears when more than one range is selected
                // or when the single range covers more than one cell.
                if (selection.size() > 1 || !(sr.isOneCell()))
                /* preview of the sum, average and count */
                {
                    garnoria.bottomToolBars.applyPreview();
                }
            }
        }

        /* The listner of TWorkBook was added. */
        GarnoRia.getWorkBook().addChangeListener(garnoria.workView.view);
        /* Set file instance */
        GarnoRia.getWorkBook().setFileStream(openFile);

        /* Sets the Current Sheet. */
        Sheet currentSheet = GarnoRia.getCurrentSheet();

        /* Remove the existing filter controls from the work area */
        WorkArea workArea = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
        // The filter buttons of the previously shown sheet are removed before those of the loaded
        // sheet are added.
        workArea.removeFilter();

        /* The FilterUI arrangement exercise part: If the current panel is null, the execution of panel is cancelled. */
        Filter filter = currentSheet.getFilter();
        // A sheet without a filter returns here. This skips only the second Actions.initActions
        // call, because the first one has already run above.
        if (filter == null) {
            return;
        }

        /* following processing of FilterUI dependent upon the currentSheet */
        Vector filterList = filter.getAutoFilters();
        if (filterList != null) {
            int size = (filterList != null ? filterList.size() : 0);
            for (int i = 0; i < size; i++) {
                FilterUI filterUI = (FilterUI) filterList.elementAt(i);
                int col = filterUI.getColumnIndex();
                int row = filterUI.getRowIndex();

                // Each filter button is placed at the pixel position of its column and row and
                // sized 10 by 10.
                int x = currentSheet.columns.getX(col);
                int y = currentSheet.rows.getY(row);

                filterUI.setBounds(x, y, 10, 10);
                workArea.add(filterUI);
            }
        }
        Actions.initActions(GarnoRia.getGarnoRia(), GarnoRia.getWorkBook());
    }

    /**
     * Normalises a sheet's outline levels in both directions. Working from the deepest level up,
     * each level's blocks are merged and getAggregateBlocks is called with the level above it and
     * that level. Level 0 is merged last, and the block tree is built from it. Example with three
     * vertical levels: merge 2, aggregate 1 with 2, merge 1, aggregate 0 with 1, merge 0, then
     * build the tree. A direction left with no levels is cleared.
     */
    public static void outlineRecalc(Sheet sheet) {
        int verticalOutLineSize = sheet.getLevels(false).size();
        int horizontalOutLineSize = sheet.getLevels(true).size();

        for (int i = verticalOutLineSize - 1; i > 0; i--) {
            Level.mergeBlocks(sheet.getLevels(false).getLevelAt(i));
            Level.getAggregateBlocks(sheet.getLevels(false).getLevelAt(i - 1), sheet.getLevels(false).getLevelAt(i));
        }
        if (verticalOutLineSize > 0) {
            Level.mergeBlocks(sheet.getLevels(false).getLevelAt(0));
            sheet.getVerticalLevels().makeBlockTree();
        }

        for (int i = horizontalOutLineSize - 1; i > 0; i--) {
            Level.mergeBlocks(sheet.getLevels(true).getLevelAt(i));
            Level.getAggregateBlocks(sheet.getLevels(true).getLevelAt(i - 1), sheet.getLevels(true).getLevelAt(i));
        }
        if (horizontalOutLineSize > 0) {
            Level.mergeBlocks(sheet.getLevels(true).getLevelAt(0));
            sheet.getHorizontalLevels().makeBlockTree();
        }

        if (sheet.getVerticalLevels().size() == 0)
            sheet.clearVLevels();
        if (sheet.getHorizontalLevels().size() == 0)
            sheet.clearHLevels();
    }

    /**
     * open the new file.
     */
    public static void fileNew() {
        // Replaces the workbook with a new default one after the save prompt. A pending cell edit
        // is committed first and Excel format mode is turned off. The new workbook then gets the
        // view's listener, a new sheet model and default page setup. After that, the copy source
        // sheets, clipboard selection, status preview and zoom are reset, and this process's
        // temporary files and the file manager's entries are removed.
        GarnoRia.getGarnoRia().tUIManager.tUIProperties.getToolsMenuProperties().setEnableValue(12, false);
        ExpressionEditors expressionEditors = garnoria.workView.view.sheetPanel.workArea.expressionEditors;
        if (expressionEditors.isEditing()) {
            garnoria.workView.view.sheetPanel.workArea.expressionEditors.stopCellEditing(true);
        }

        /* excel file mode cancel */
        Formats.setExcelMode(false);

        /* If there was a change of the file, it preserves. */
        int result = saveConfirm();
        // saveConfirm returns 0 when a requested save failed or was cancelled, so the prompt
        // repeats until the user saves, declines or cancels.
        while (result == 0) {
            result = saveConfirm();
        }

        /* The case where the selection of the file is stopped */
        if (result == -1) {
            return;
        }

        // 새로운 UI 설정을 한다.
        garnoria.workView.view.sheetPanel.workArea.removeControl(GarnoRia.getWorkBook().currentSheet);

        /* GarnoRia first set as default value */
        garnoria.newWorkBook();
        // The new workbook is a different object from the old one, so the view's change listener
        // has to be added to it again.
        GarnoRia.getWorkBook().addChangeListener(garnoria.workView.view);

        Actions.removeRepeate();
        Actions.setMenu();

        garnoria.workView.view.sheetPanel.setSheetModel(new SheetManager(GarnoRia.getWorkBook().currentSheet));

        pageSetupDefaultSetting();

        /* repaint the application */
        RepaintInfo.setUpdateInfo((byte) 1);
        garnoria.workView.view.doLayout();
        garnoria.workView.view.sheetPanel.workArea.expressionEditors.syncIFEText();
        garnoria.workView.view.sheetPanel.workArea.settingToolBar();

        /* "Name Box" will be updated. */
        garnoria.workView.setNameBox();

        garnoria.workView.view.sheetPanel.workArea.repaint();
        garnoria.workView.view.sheetPanel.repaint();
        garnoria.workView.view.sheetTabsPanel.repaint();

        EditProcessor.sourceSheets = null;
        ClipSelection.clearSelection();

        /* Reset Preview */
        garnoria.bottomToolBars.statusBar.setPreview("");
        // The tools-menu item that was disabled at the start is now set again from the new current
        // sheet's protection.
        garnoria.tUIManager.tUIProperties.getToolsMenuProperties().setEnableValue(12, GarnoRia.getCurrentSheet().isProtected());

        /* Presently, zoom rate of screen = 100% */
        garnoria.tUIManager.tUIProperties.getToolBarStandardProperties().setZoomRate(1.0F);

        // Temporary files tagged with this process's id are deleted, as fileExit also does.
        TUtil.deleteTempFile(TUtil.createTempDir(), GarnoRia.PROCESS_ID);

        FileManager.removeAll();
    }

    /**
     * The kind of file to open is compared and it returns. <br>
     * 1. If it is the same name, File Open is canceled.
     *
     * @return choseFileOpenType.
     */
    public static byte choseFileOpenType(File selectedFile) {
        // When the workbook is not unsaved-and-unmodified, its stored path and name are joined
        // into a File and compared with File.equals, which compares abstract paths without
        // resolving them. Example: path "/data" and name "a.tcf" match a selected "/data/a.tcf"
        // and give OPEN_TYPE_SAME, while a relative "a.tcf" does not match.
        if (!(GarnoRia.getWorkBook().isSavedFile()) && !(GarnoRia.getWorkBook().isModified())) {
            return OPEN_TYPE_CURRENT;
        }

        /* new file and current file are compared. */
        File parentFile = new File(GarnoRia.getWorkBook().getPath(), GarnoRia.getWorkBook().getName());
        if (parentFile.equals(selectedFile)) { /* The new file is the same. */
            return OPEN_TYPE_SAME;
        } else { /* different files */
            return OPEN_TYPE_NEW;
        }
    }

    /* Text file open */
    public static void externalTextFileOpen() {
        // Imports a text file into the workbook without the save prompt and without afterLoad. The
        // workbook's name, path and modified flag are not set here, and afterExternalDataLoad
        // refreshes only the tabs, view, toolbar and name box.
        File openFile = selectTextFile();

        if (openFile == null) {
            // Cancelling clears the general open chooser, so the next selectOpenFile builds a new
            // one.
            openFileChooser = null;
            return;
        }

        String loadFileName = openFile.getPath();
        if (loadFileName.length() == 0) {
            JOptionPane.showMessageDialog(GarnoRia.frame, "FileName Error");
            openFileChooser = null;
            return;
        }

        if (externalTextFileOpen(loadFileName)) {
            afterExternalDataLoad();
        } else {
            ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/FileSaveConfirmBundle", MainResource.getLocale());
            JOptionPane.showMessageDialog(GarnoRia.frame, bundle.getString("openfail"));
        }

        garnoria.setCursor(Cursor.getDefaultCursor());
    }

    /**
     * Reads only files that getFileType reports as text; any other type returns false. readShort
     * reads the first two bytes big-endian, so -2 means they are 0xFF then 0xFE. Such a file goes
     * straight to LoadText and sets isUnicode. Any other text file opens the load-text dialog with
     * true as its second argument. A file shorter than two bytes throws EOFException and returns
     * false.
     */
    private static boolean externalTextFileOpen(String fileName) {
        byte fileType = getFileType(fileName);
        switch (fileType) {
        case FILE_TYPE_TXT:
            try {
                FileInputStream fis = new FileInputStream(fileName);
                DataInputStream dis = new DataInputStream(fis);
                int check;
                try {
                    check = dis.readShort();
                } finally {
                    // The probe streams are closed in finally, before the reader or the dialog
                    // opens the file again.
                    dis.close();
                    fis.close();
                }
                if (check == -2) {
                    LoadText textReader = new LoadText(true);
                    textReader.setExternalData(true);
                    textReader.mainCall(fileName);
                    isUnicode = true;
                } else {
                    /* text wizard */
                    GarnoRiaDialogs.showDialog("DialogLoadText", new Object[] { fileName, new Boolean(true) });
                   isUnicode = false;
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Refreshes the sheet tabs, view, toolbar and name box after external data was loaded. Unlike
     * afterLoad, it leaves the workbook's file identity and modified flag untouched.
     */
    public static void afterExternalDataLoad() {
        /* Reset the sheet tab selection. */
        ((SheetTabsModel) garnoria.workView.view.sheetTabsPanel.getModel()).resetSelection();
        ((SheetTabsModel) garnoria.workView.view.sheetTabsPanel.getModel()).reconstruct();
        garnoria.workView.view.sheetTabsPanel.repaint();

        /* repaint the application */
        RepaintInfo.setUpdateInfo((byte) 1);
        garnoria.workView.view.repaint();

        /* Set toolbar */
        garnoria.workView.view.sheetPanel.workArea.settingToolBar();

        /* "Name Box" will be updated. */
        garnoria.workView.setNameBox();

        garnoria.workView.view.sheetPanel.workArea.repaint((byte) 1);
    }

    /**
     * The current file is finished out, a new file is loaded. <br>
     * <li>When the file is loaded, the present file is stored in accordance with option.
     * <li>When the new file is loaded, the function changes the work area, the menu area, and the
     * status bar.
     */
    public static void fileOpen() {

        /* If there was a change of the file, it preserves. */
        int result = saveConfirm();
        while (result == 0) {
            result = saveConfirm();
        }

        /* The case where the selection of the file is stopped */
        if (result == -1) {
            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
            return;
        }

        File openFile = selectOpenFile();

        if (openFile == null) {
            openFileChooser = null;
            return;
        }

        String loadFileName = openFile.getPath();
        if (loadFileName.length() == 0) {
            JOptionPane.showMessageDialog(GarnoRia.frame, "FileName Error");
            openFileChooser = null;
            return;
        }

        garnoria.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // A failed open that was not a cancelled text import shows the memory message when
        // IS_OUTOFMEMORY is set. It then shows the password message when IS_PROTECTED is set, or
        // the generic failure otherwise. Example: running out of memory on an unprotected file
        // shows both the memory message and the generic one. A cancelled import shows nothing and
        // skips afterLoad.
        if (!fileOpen(loadFileName) && !IS_CANCELED) {
            ResourceBundle Okbundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/JErrorMessageBundle", MainResource.getLocale());
            Object[] options = { Okbundle.getString("ok") };

            ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/FileSaveConfirmBundle", MainResource.getLocale());
            if (IS_OUTOFMEMORY) {
                JOptionPane.showOptionDialog(garnoria, bundle.getString("memoryfail"), Okbundle.getString("title"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
            }
            if (IS_PROTECTED) {
                JOptionPane.showOptionDialog(garnoria, bundle.getString("passwd-protected"), Okbundle.getString("title"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options,
                        options[0]);
            }

            else {
                JOptionPane.showOptionDialog(garnoria, bundle.getString("openfail"), Okbundle.getString("title"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
            }

            IS_OUTOFMEMORY = false;
            IS_PROTECTED = false;
            openFileChooser = null;
            System.gc();
        } else if (!IS_CANCELED) {
            afterLoad(openFile);
        }

        garnoria.setCursor(Cursor.getDefaultCursor());
    }

    /**
     * Opens the given file as an Excel file or, otherwise, by its file type.
     *
     * @param fileName
     *            path of the file
     * @return TRUE means reading operation was completed, FALSE when open is failed.
     */
    public static boolean fileOpen(String fileName) {

        // This is cleared first, so a cancel left from an earlier text import cannot hide this
        // open's failure in fileOpen().
        IS_CANCELED = false;
        boolean isComplete = false;
        String extension = GarnoRiaFileFilter.getExtension(new File(fileName));

        if (extension == null) {
            return false;
        }

        else if ((extension.equalsIgnoreCase("xls")) || (extension.equalsIgnoreCase("xlw"))) {
            // Excel format mode is switched on before the Excel reader runs, and off for every
            // other file type.
            Formats.setExcelMode(true);
            ExcelReadMain excelRead = new ExcelReadMain(garnoria);
            return excelRead.read(fileName);
        }

        else {
            /* excel file mode cancel */
            Formats.setExcelMode(false);
            return subFileOpen(fileName);
        }
    }

    /**
     * Specified file is read according to its file type.
     *
     * @param fileName
     *            path of the file
     * @return is completed TRUE when read. Reading failure is judged if there was abnormality with
     *         file.
     */
    private static boolean subFileOpen(String fileName) {
        // Reads the file by the type getFileType reports. Binary .tcf files and .bak files go to
        // TcfReadMain, and text files go to LoadText or the load-text dialog. Every other type,
        // including compressed XML and unreadable files, returns false. .xls files never arrive
        // here, because fileOpen(String) sends them to the Excel reader.
        byte fileType = getFileType(fileName);
        switch (fileType) {
        case FILE_TYPE_BINARY:
            TcfReadMain tcfRead = new TcfReadMain(garnoria);
            return tcfRead.read(fileName);
        case FILE_TYPE_TXT:
            try {
                FileInputStream fis = new FileInputStream(fileName);
                DataInputStream dis = new DataInputStream(fis);
                int check;
                try {
                    check = dis.readShort();
                } finally {
                    dis.close();
                    fis.close();
                }
                // A first short of -2 opens the text directly as Unicode and counts as complete
                // without showing any dialog.
                if (check == -2) {
                    LoadText textReader = new LoadText(true);
                    textReader.mainCall(fileName);
                    isUnicode = true;
                } else {
                    /* text wizard */
                    Object book = GarnoRia.getWorkBook();
                    GarnoRiaDialogs.showDialog("DialogLoadText", new Object[] { fileName, new Boolean(false) });

                    isUnicode = false;
                    // Only Finish puts the text in a new current workbook; after Cancel the open
                    // workbook stays, and the open is not complete.
                    IS_CANCELED = GarnoRia.getWorkBook() == book;
                    return !IS_CANCELED;
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Opens a file from TFS
     *
     * @throws IOException
     */
    public static void fileOpenFromTFS() throws IOException {

        // Connection
        TFSClient c = new TFSClient(UserInformation.getHostName(), UserInformation.getHostAddress(), UserInformation.getPort(), UserInformation.getUserID(),
                UserInformation.getPassword());
        garnoria.workView.view.sheetPanel.workArea.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Connects with the credentials held in UserInformation and shows the server's open dialog
        // limited to .tcf. On approval, openFromTFS downloads and opens the file. The wait cursor
        // is shown during the connect and during the download. The client is closed after a failed
        // connect, after a cancel and after a completed download.
        boolean isComplete = connectToTFS(c);

        garnoria.workView.view.sheetPanel.workArea.setCursor(Cursor.getDefaultCursor());
        if (!isComplete) {
            c.close();
            return;
        }

        // show file chooser
        c.addFileFilter("GarnoRia File", ".tcf");
        int returnValue = c.showOpenDialog(GarnoRia.frame);

        if (returnValue == JFileChooser.APPROVE_OPTION) {
            garnoria.workView.view.sheetPanel.workArea.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            isComplete = openFromTFS(c);
            garnoria.workView.view.sheetPanel.workArea.setCursor(Cursor.getDefaultCursor());
            c.close();
        } else
            c.close();
    }

    /**
     * Opens a file from TSS
     *
     * @throws IOException
     */
    public static void fileOpenFromTSS(String fileCode, String ip, String portNumber, String userID, String passwd) throws IOException {

        // Connection
        TSSClient c = new TSSClient(ip, portNumber, userID, passwd);
        // Downloads fileCode from a TSS server into a temporary .tcf and opens it with
        // fileOpen(String). A failed connect, load or exit throws IOException with the client's
        // message. Any exception inside the try is rethrown as a new IOException whose message is
        // the old exception's toString(), so a load failure "msg" arrives as "java.io.IOException:
        // msg".
        if (!c.connect())
            throw new IOException(c.getMessage());

        try {

            // get temp directory
            String tmpdir = System.getProperty("java.io.tmpdir");
            if (!(tmpdir.endsWith(File.separator)))
                tmpdir += File.separator;

            // The temporary copy is named after fileCode: code 42 gives GarnoRia42.tcf in
            // java.io.tmpdir. The separator is added when tmpdir lacks one.
            String fileName = new String(tmpdir + "GarnoRia" + fileCode + ".tcf");
            File f = new File(fileName);
            FileOutputStream fout = new FileOutputStream(f);

            // Load from TSS
            try {
                if (!c.loadFromTSS(fileCode, fout))
                    throw new IOException(c.getMessage());
            } finally {
                fout.close();
            }

            fileOpen(fileName);
        } catch (Exception ex) {
            throw new IOException(ex.toString());
        }

        if (!c.exit())
            throw new IOException(c.getMessage());

    }

    /*--file write---------------------------------------------------------------------*/
    public static int fileSave() {
        // Saves to the local file, asking for one when needed, and passes on fileSaveToLocal's
        // result: 1 saved, 0 failed, -1 cancelled. A cell edit in progress is committed first, so
        // its text is part of what gets written. After a cancel, the save chooser is dropped so
        // the next save builds a new one.
        ExpressionEditors expressionEditors = garnoria.workView.view.sheetPanel.workArea.expressionEditors;
        if (expressionEditors.isEditing()) {
            garnoria.workView.view.sheetPanel.workArea.expressionEditors.stopCellEditing(true);
        }

        garnoria.workView.view.sheetPanel.workArea.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        int result = fileSaveToLocal();
        if (result == -1) { // Choose no file or file already exist.
            saveFileChooser = null;
            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        }

        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        garnoria.workView.view.sheetPanel.workArea.setCursor(Cursor.getDefaultCursor());

        return result;
    }

    /**
     * Reads the kind of file, and return a byte type.
     *
     * @param fileName
     * @return file type
     */
    public static byte getFileType(String fileName) {
        // Classifies a file by its extension, ignoring case, and for .tcf also by its first bytes.
        // It returns FILE_TYPE_NONE for unknown extensions and on any exception. The file is
        // opened before the extension is examined, so a missing or unreadable file gives
        // FILE_TYPE_NONE whatever its name. Example: "a.bak" gives FILE_TYPE_BINARY without its
        // content being read, and a "a.tcf" that starts with other bytes gives FILE_TYPE_COMP_XML.
        RandomAccessFile raf = null;
        byte[] buffer = new byte[FILE_INFO.length()];
        byte type = FILE_TYPE_NONE;

        try {
            raf = new RandomAccessFile(fileName, "r");

            String ext = GarnoRiaFileFilter.getExtension(new File(fileName));

            if (ext.equalsIgnoreCase("xml"))
                type = FILE_TYPE_XML;
            else if (ext.equalsIgnoreCase("tcx"))
                type = FILE_TYPE_COMP_XML;
            else if (ext.equalsIgnoreCase("tcf")) {
                // readFully throws EOFException for a .tcf shorter than the header, which ends as
                // FILE_TYPE_NONE.
                raf.readFully(buffer);
                raf.close();
                String info = new String(buffer);
                // The header bytes are compared with the text of FILE_INFO, ignoring case. A .tcf
                // without that header is treated as compressed XML.
                if (info.equalsIgnoreCase("GarnoRia")) {
                    type = FILE_TYPE_BINARY;
                } else {
                    type = FILE_TYPE_COMP_XML;
                }
            } else if (ext.equalsIgnoreCase("txt"))
                type = FILE_TYPE_TXT;
            else if (ext.equalsIgnoreCase("xls"))
                type = FILE_TYPE_XLS;
            else if (ext.equalsIgnoreCase("bak"))
                type = FILE_TYPE_BINARY;
            else
                type = FILE_TYPE_NONE;
            raf.close();
        } catch (Exception ex) {
            type = FILE_TYPE_NONE;
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                }
            }
        }
        return type;
    }

    /**
     * write to specified file in setting, in the format given by its extension (tcf, txt or xls).
     *
     * @param fileName
     *            specified argument with path and file name <br>
     *            If a file does not exist, a new write is done.
     * @return True- write was completed <br>
     *         FALSE-process of write is failed
     */

    public static boolean fileSave(String fileName) {
        // Chooses the writer by the extension, ignoring case. .tcf goes to TcfSave, .txt to
        // SaveText with the encoding chosen by isUnicode, and .xls to the Excel writer followed by
        // the OLE file save; any other extension returns false. For .xls the writer's result is
        // returned and the saved flag is not set here. For .tcf and .txt a success marks the
        // workbook as saved.
        File saveFile = new File(fileName);
        String extension = GarnoRiaFileFilter.getExtension(saveFile);
        if (extension == null) {
            return false;
        }

        boolean isComplete = false;
        if (extension.equalsIgnoreCase("tcf")) {
            TcfSave saveTCF = new TcfSave(garnoria);
            isComplete = saveTCF.mainCall(fileName);
        }
        if (extension.equalsIgnoreCase("txt")) {
            SaveText saveText = new SaveText(garnoria, fileName);
            if (isUnicode)
                isComplete = saveText.mainCall(true);
            else
                isComplete = saveText.mainCall(false);
        }
        if (extension.equalsIgnoreCase("xls")) {
            ExcelWriteMain writeMain = new ExcelWriteMain(garnoria);
            boolean result = writeMain.mainCall();
            if (result) {
                MSOleManager manager = new MSOleManager();
                manager.saveOLEFile(fileName);
            }

            /** reset inital memory */
            File biff = new File(System.getProperty("java.io.tmpdir"), "biff.tmp"); // ExcelWriteMain writes it there
            biff.delete();

            return result;
        }

        if (isComplete == true) {
            GarnoRia.getWorkBook().setIsSavedFile(true);
        }
        return isComplete;
    }

    /**
     * When they <b>Save As </b> a file <br>
     * Internal expression of work area is finished out. Save file name is set by modal selection
     * dialogue box, and it arranges.
     */
    public static void fileSaveAs() {
        /* Internal expression of work area is finished out. */

        ExpressionEditors expressionEditors = garnoria.workView.view.sheetPanel.workArea.expressionEditors;
        // Like fileSave, a cell edit in progress is committed before the dialog, so the written
        // file includes it.
        if (expressionEditors.isEditing()) {
            garnoria.workView.view.sheetPanel.workArea.expressionEditors.stopCellEditing(true);
        }

        /**
         * two ways to open the File Chooser one way is for Save As and the other is for Save.
         * Therefore, separate the cases via IS_SAVEAS
         */
        IS_SAVEAS = true;
        File selectedFile = selectSaveFile();
        IS_SAVEAS = false;

        if (selectedFile == null) {
            garnoria.workView.view.sheetPanel.workArea.requestFocus();
            return;
        }

        String fileName = selectedFile.getAbsolutePath();

        garnoria.workView.view.sheetPanel.workArea.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // selectSaveFile has already made the extension match the chosen filter, so the filter
        // decides which writer fileSave(String) uses.
        boolean isComplete = fileSave(fileName);

        garnoria.workView.view.sheetPanel.workArea.setCursor(Cursor.getDefaultCursor());

        // On success, the workbook takes the new name, path and working directory, is marked
        // unmodified and is added to the recent files. On failure, only a message is shown, and
        // the workbook keeps its previous name and path.
        if (isComplete) {
            String wbName = selectedFile.getName();

            if (wbName.length() > 0) {
                GarnoRia.getWorkBook().setName(wbName);
            }

            // The read-only state is taken from whether the newly saved file is writable now.
            if (!selectedFile.canWrite()) {
                GarnoRia.getWorkBook().setReadOnly(true);
            } else {
                GarnoRia.getWorkBook().setReadOnly(false);
            }

            GarnoRia.getWorkBook().setModifed(false);
            GarnoRia.changeTitle();

            GarnoRia.getWorkBook().setPath(selectedFile.getParent());
            garnoria.setWorkingDirectory(selectedFile.getParent());

            GarnoRiaOption.addRecentFile(selectedFile.getAbsolutePath());
        } else {
            ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/FileSaveConfirmBundle", MainResource.getLocale());
            JOptionPane.showMessageDialog(GarnoRia.frame, bundle.getString("savefail"));
        }

        garnoria.workView.view.sheetPanel.workArea.requestFocus();
    }

    /*
     * Save File to TFS
     *
     */
    public static int fileSaveAsToTFS() throws IOException {
        String fileCode = "";

        // Connection

        TFSClient c = new TFSClient(UserInformation.getHostName(), UserInformation.getHostAddress(), UserInformation.getPort(), UserInformation.getUserID(),
                UserInformation.getPassword());
        garnoria.workView.view.sheetPanel.workArea.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Saves to a TFS server under a name chosen in the server's save dialog. It returns 1 when
        // saved, 0 when the connection or the save failed, and -1 when the dialog was cancelled.
        // The client is closed before each of these returns.
        boolean isComplete = connectToTFS(c);

        garnoria.workView.view.sheetPanel.workArea.setCursor(Cursor.getDefaultCursor());
        if (!isComplete) {
            c.close();
            return 0;
        }

        // View TFS file dialog
        c.addFileFilter("GarnoRia File", ".tcf");
        c.setSelectedFileName(GarnoRia.getWorkBook().getName());
        int retValue = c.showSaveDialog(GarnoRia.frame);

        // Check fileName
        String file = makeFileName(c.getSelectedFileName(), "GarnoRia File");
        String path = c.getSelectedPath();

        // The selected name has already been given ".tcf" when it lacked an extension, before the
        // dialog's answer is checked here: "Plan" is saved as "Plan.tcf".
        if (retValue == JFileChooser.APPROVE_OPTION) {
            garnoria.workView.view.sheetPanel.workArea.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            isComplete = saveToTFS(c, path, file);
            garnoria.workView.view.sheetPanel.workArea.setCursor(Cursor.getDefaultCursor());
            c.close();
        } else {
            c.close();
            return -1;
        }

        return (isComplete) ? 1 : 0;
    }

    /*
     * Save File to Local return -1 : if user cancel the selectSave dialog return 0 : when
     * file.saveWriteFile return false. return 1 : success
     */
    public static int fileSaveToLocal() {

        File saveFile = null;

        /**
         * If the file is Excel, will show save dialog.<br>
         * So, cannot check whether saveFilestream is null.<br>
         * if file is excel, saveFileStream is also opened!!<br>
         * So, add isSavedFile(boolean) attribute into Workbook.<br>
         * By using this attribute, can check whether the saveFileStream is opened.<br>
         */
        if (GarnoRia.getWorkBook().isSavedFile() && !GarnoRia.getWorkBook().isRemoteFile()) {
            // A workbook already saved to a local file is written back to its stored path and name
            // without a dialog. A remote or never-saved workbook goes through selectSaveFile.
            saveFile = new File(GarnoRia.getWorkBook().getPath(), GarnoRia.getWorkBook().getName());
        }
        if (saveFile == null) {
            saveFile = selectSaveFile();
        }

        if (saveFile == null) { // Choose cancel
            return -1;
        }

        // A target that exists but is not writable shows a message and asks again. This repeats
        // until the user picks a writable or new file, or cancels.
        while (saveFile.exists() && !saveFile.canWrite()) {
            ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/FileSaveConfirmBundle", MainResource.getLocale());
            JOptionPane.showMessageDialog(GarnoRia.frame, bundle.getString("cannotsave"));
            saveFile = selectSaveFile();
            if (saveFile == null) {
                return -1;
            }
        }

        String fileName = saveFile.getAbsolutePath();

        garnoria.workView.view.sheetPanel.workArea.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        boolean isComplete = fileSave(fileName);
        garnoria.workView.view.sheetPanel.workArea.setCursor(Cursor.getDefaultCursor());

        if (isComplete) {

            // On success the workbook records the local file, clears its remote and modified
            // flags, updates the title and working directory, and adds the file to the recent
            // list.
            saveFile = new File(fileName);

            GarnoRia.getWorkBook().setName(saveFile.getName());
            GarnoRia.getWorkBook().setPath(saveFile.getParentFile().getAbsolutePath());
            GarnoRia.getWorkBook().setIsSavedFile(true);
            GarnoRia.getWorkBook().setIsRemoteFile(false);
            GarnoRia.getWorkBook().setModifed(false);
            GarnoRia.changeTitle();
            garnoria.setWorkingDirectory(saveFile.getParent());
            GarnoRiaOption.addRecentFile(saveFile.getAbsolutePath());
            return 1;
        } else {
            ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/FileSaveConfirmBundle", MainResource.getLocale());
            JOptionPane.showMessageDialog(GarnoRia.frame, bundle.getString("savefail"));
            saveFileChooser = null;
            return 0;
        }

    }

    /**
     * Save File to TFS
     *
     * @throws IOException
     * @result if Save return 1 : else 0 : else -1;
     */
    public static int fileSaveToTFS() throws IOException {
        String fileCode = "";

        // Connection
        TFSClient c = new TFSClient(UserInformation.getHostName(), UserInformation.getHostAddress(), UserInformation.getPort(), UserInformation.getUserID(),
                UserInformation.getPassword());
        garnoria.workView.view.sheetPanel.workArea.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        boolean isComplete = connectToTFS(c);

        garnoria.workView.view.sheetPanel.workArea.setCursor(Cursor.getDefaultCursor());
        if (!isComplete) {
            c.close();
            return 0;
        }

        String file = GarnoRia.getWorkBook().getName();
        String path = GarnoRia.getWorkBook().getPath();

        // A workbook opened from or saved to TFS goes back to its stored path and name without a
        // dialog, with ".tcf" added when the stored name lacks an extension. Any other workbook
        // shows the server's save dialog, which supplies both path and name.
        int retValue;
        // show file Chooser
        if (GarnoRia.getWorkBook().isRemoteFile()) {
            file = makeFileName(file, "GarnoRia File");
            retValue = JFileChooser.APPROVE_OPTION;
        } else {
            c.addFileFilter("GarnoRia File", ".tcf");
            c.setSelectedFileName(GarnoRia.getWorkBook().getName());
            retValue = c.showSaveDialog(GarnoRia.frame);

            file = makeFileName(c.getSelectedFileName(), "GarnoRia File");
            path = c.getSelectedPath();
        }

        if (retValue == JFileChooser.APPROVE_OPTION) {
            garnoria.workView.view.sheetPanel.workArea.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            isComplete = saveToTFS(c, path, file);
            garnoria.workView.view.sheetPanel.workArea.setCursor(Cursor.getDefaultCursor());
            c.close();
        } else {
            c.close();
            return -1;
        }

        return (isComplete) ? 1 : 0;
    }

    /**
     * Save a file to TSS
     *
     * @throws IOException
     */
    public static void fileSaveToTSS(String fileCode, String ip, String portNumber, String userID, String passwd) throws IOException {

        // Connection
        TSSClient c = new TSSClient(ip, portNumber, userID, passwd);
        // The client must connect before anything is written. A failed connect throws before the
        // local copy is created.
        if (!c.connect())
            throw new IOException(c.getMessage());

        try {

            // get temp directory
            String tmpdir = System.getProperty("java.io.tmpdir");
            if (!(tmpdir.endsWith(File.separator)))
                tmpdir += File.separator;

            // The local copy is written as GarnoRia<fileCode>.tcf under java.io.tmpdir and removed
            // when the JVM exits.
            String fileName = new String(tmpdir + "GarnoRia" + fileCode + ".tcf");
            fileSave(fileName);

            File temp = new File(fileName);

            temp.deleteOnExit();

            FileInputStream fis = new FileInputStream(temp);
            DataInputStream in = new DataInputStream(fis);

            // Save file using TSS Server

            try {
                // Any IOException thrown inside this try is caught below and rethrown with its
                // toString() as the message.
                if (!c.saveToTSS(in, fileCode))
                    throw new IOException(c.getMessage());
            } finally {
                in.close();
            }

            // The code the client reports after the upload is stored on the workbook.
            GarnoRia.getWorkBook().codeTss = c.getTSSCode();
        } catch (Exception ex) {
            throw new IOException(ex.toString());
        }

        // The exit status is checked only after the upload has succeeded. A failed exit throws
        // even though codeTss has already been set.
        if (!c.exit())
            throw new IOException(c.getMessage());
    }

    /**
     * Uploads the workbook as a new TSS file through the temporary GarnoRiaTemp.tcf and stores the
     * client's code in the workbook's codeTss. The returned fileCode keeps the value it was given
     * at the start; it is not updated from the server.
     */
    public static String fileSaveToTSS(String ip, String portNumber, String userID, String passwd) throws IOException {
        String fileCode = "";
        // Connection
        TSSClient c = new TSSClient(ip, portNumber, userID, passwd);

        if (!c.connect()) {
            throw new IOException(c.getMessage());
        }

        try {
            // get temp directory
            String tmpdir = System.getProperty("java.io.tmpdir");
            if (!(tmpdir.endsWith(File.separator)))
                tmpdir += File.separator;

            // Shares the fixed name GarnoRiaTemp.tcf with openFromTFS and saveToTFS.
            String fileName = new String(tmpdir + "GarnoRiaTemp.tcf");
            fileSave(fileName);
            File temp = new File(fileName);

            FileInputStream fis = new FileInputStream(temp);
            DataInputStream in = new DataInputStream(fis);

            // Save file using TSS Server

            try {
                if (!c.saveToTSS(in))
                    throw new IOException(c.getMessage());
            } finally {
                in.close();
            }

            GarnoRia.getWorkBook().codeTss = c.getTSSCode();

        } catch (Exception ex) {
            throw new IOException(ex.toString());
        }

        if (!c.exit()) {
            throw new IOException(c.getMessage());
        }

        return fileCode;
    }

    /**
     * Deletes fileCode on a TSS server. The connect, delete and exit steps each throw IOException
     * on failure. A delete failure is wrapped a second time, so its message starts with the
     * exception's class name.
     */
    public static void deleteTSS(String fileCode, String ip, String portNumber, String userID, String passwd) throws IOException {

        // Connection
        TSSClient c = new TSSClient(ip, portNumber, userID, passwd);
        if (!c.connect())
            throw new IOException(c.getMessage());

        try {

            // Delete from TSS

            if (!c.delete(fileCode))
                throw new IOException(c.getMessage());

        } catch (Exception ex) {
            throw new IOException(ex.toString());
        }

        if (!c.exit())
            throw new IOException(c.getMessage());

    }

    /**
     * When they <b> finish </b> a file <br>
     * If GarnoRia is finished out, this function is called. The function saves current information to
     * file first if there was a change. Afterwards, temporary file is deleted, and GarnoRia program is
     * finished out.
     */
    public static void fileExit() {

        /* If there was a change of the file, it preserves. */
        int result = saveConfirm();
        // As in fileNew, the prompt repeats while a requested save failed or was cancelled.
        while (result == 0) {
            result = saveConfirm();
        }

        /* The case where the selection of the file is stopped */
        if (result == -1) {
            // Cancel keeps the application running. The frame's close operation becomes
            // DO_NOTHING_ON_CLOSE, so the window stays open, and that setting remains after this
            // return.
            GarnoRia.frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            return;
        }

        // Options are written through SaveOption, except in instance mode.
        if (!isWhileUEngineInstanceExec) {
            SaveOption save = new SaveOption(garnoria);
            save.mainCall();
        }

        // we should close RandomAccessFile stream in order to delete autoSaveFile
        GarnoRia.getWorkBook().closeFileStream();

        /* auto save file delete */
        File autoSaveFile = new File(TUtil.TEMP_PATH + "autosavefile" + ".tcf");

        if (autoSaveFile.exists()) {
            autoSaveFile.delete();
        }

        /* Temporary file is deleted. */
        TUtil.deleteTempFile(TUtil.createTempDir(), GarnoRia.PROCESS_ID);

        FileManager.removeAll();

        /* finished out the program. */
        System.exit(0);

    }

    // Image save

    /**
     * save image.
     *
     * @param param
     *            JPEG codec is generated, and image is judged, JPEG encoding is done.
     */
    public static void saveImage(Image image, RandomAccessFile dos, Vector imagePositionList) throws IOException {
        /*
         * createJPEGEncoder mehod require BufferedImage input. First, image input in graph object param is
         * converted into BufferedImage format.
         */

        long position = dos.length();
        // The start offset is the file length before the write, and it is recorded before the
        // image is encoded.
        imagePositionList.addElement(new Long(position));

        // The image is drawn into an RGB BufferedImage, which drops any alpha channel, then
        // encoded as JPEG in memory and written at the recorded offset. An image whose width or
        // height is not known yet reports -1, and the BufferedImage constructor then throws
        // IllegalArgumentException.
        BufferedImage bi = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = bi.createGraphics();
        g.drawImage(image, null, null);

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(bos);
        encoder.encode(bi);

        dos.seek(position);
        dos.write(bos.toByteArray());
    }

    /**
     * Writes the count of image positions followed by each position.
     */
    public static void saveImageFilePointer(RandomAccessFile dos, Vector imagePositionList) throws IOException {
        // A null or empty list writes nothing. Otherwise the table is written at the current file
        // pointer.
        if (imagePositionList == null || imagePositionList.size() == 0)
            return;

        // The layout is a short count followed by one long per position, the same layout
        // loadInfoFileForImages reads back. writeShort keeps only the low 16 bits, so the count
        // reads back correctly only up to 32767 positions.
        dos.writeShort(imagePositionList.size());
        for (int i = 0; i < imagePositionList.size(); i++) {
            long position = ((Long) imagePositionList.elementAt(i)).longValue();
            dos.writeLong(position);
        }
    }

    /**
     * Writes each element, which must be an Image, through saveImage and returns their start
     * offsets in list order. An empty list writes nothing and returns an empty Vector.
     */
    public static Vector saveImagesList(RandomAccessFile dos, Vector saveImageList) throws IOException {
        Vector imagePositionList = new Vector();

        for (int i = 0; i < saveImageList.size(); i++) {
            Image image = (Image) saveImageList.elementAt(i);
            saveImage(image, dos, imagePositionList);
        }

        return imagePositionList;
    }

    /**
     * Writes the file's current length as a long at the current file pointer. When the pointer is
     * at the end of the file, the stored value is the offset at which this long itself begins.
     */
    public static void saveImagesFilePointerInfoPointer(RandomAccessFile dos) throws IOException {
        long informationLocationImagePositionsValue = dos.length();
        dos.writeLong(informationLocationImagePositionsValue);
    }

    /**
     * Save total tag index
     *
     * @param totalTagIndex
     *            long
     * @param dos
     *            RandomAccessFile
     * @throws IOException
     */
    public static void saveTotalTagIndex(long totalTagIndex, RandomAccessFile dos) throws IOException {
        // The long is written at the current file pointer. getTotalTagIndex reads it back from 16
        // bytes before the end, so exactly one more long must follow it: the one
        // getImagesStartFilePointer reads.
        dos.writeLong(totalTagIndex);
    }

    /**
     * Connects c. On failure it shows the client's message under the localized "connect failed"
     * title and returns false. On success, the server name, address, port, user and password
     * reported by the client are copied into UserInformation, which the TFS methods here read when
     * they build their next client.
     */
    public static boolean connectToTFS(TFSClient c) {
        boolean isComplete = c.connect();
        if (!isComplete) {
            ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/FileSaveConfirmBundle", MainResource.getLocale());
            JOptionPane.showMessageDialog(GarnoRia.frame, c.getMessage(), bundle.getString("connectfailed"), JOptionPane.ERROR_MESSAGE);
            return false;
        }

        UserInformation.setHostName(c.getServerName());
        UserInformation.setHostAddress(c.getHostAddress());
        UserInformation.setPort(c.getPort());
        UserInformation.setUserID(c.getUserID());
        UserInformation.setPassword(c.getPassword());
        return true;
    }

    /**
     * Make a valid file name. If fileName has name but no extension, the current work book extension
     * will be put on the fileName.
     *
     * @param name
     * @param description
     * @return
     */
    public static String makeFileName(String name, String description) {
        // An extension already present is kept; one is added only when the last name part has no
        // dot. With '/' as separator: "/home/u/Book" with "GarnoRia File" gives "/home/u/Book.tcf",
        // and "Book.xls" stays "Book.xls". "/home/u/.tcf" becomes "/home/u/" plus the workbook
        // name plus ".tcf". A blank name gives the workbook name plus the extension.
        String extend = getFileExtend(description);

        name = name.trim();
        if (name.length() < 1)
            return GarnoRia.getWorkBook().getName() + extend;

        char separator = File.separatorChar;
        // With no separator in the name, index is -1, so relativeName is the whole name, index
        // becomes 0, and path is empty.
        int index = name.lastIndexOf(separator); // index of the last '/' char
        String relativeName = name.substring(index + 1); // relative name
        index = index < 0 ? 0 : index;
        String path = name.substring(0, index); // path

        index = relativeName.lastIndexOf('.'); // index of the last '.' char
        if (index < 0) {
            // When the last part of the name has no dot, the whole trimmed name keeps its folder
            // and simply gains the extension.
            name = name + extend;
            return name;
        }

        String fileName = relativeName.substring(0, index); // relative name
        // without
        // extension
        if (fileName.length() == 0) {
            fileName = GarnoRia.getWorkBook().getName();
        }
        extend = relativeName.substring(index + 1); // extension

        String result = "";
        if (path == null || path.length() < 1) {
            result = fileName + "." + extend;
        } else {
            result = path + separator + fileName + "." + extend;
        }

        return result;
    }

    public static boolean openFromTFS(TFSClient c) throws IOException {
        // The remote file is downloaded to GarnoRiaTemp.tcf in java.io.tmpdir, opened, and the copy
        // deleted whether or not it opened. On success the workbook is marked remote with the TFS
        // path and name, which fileSaveToTFS uses to save back without a dialog.
        String file = makeFileName(c.getSelectedFileName(), "GarnoRia File");
        String path = c.getSelectedPath();

        try {

            // get temp directory
            String tmpdir = System.getProperty("java.io.tmpdir");
            if (!(tmpdir.endsWith(File.separator)))
                tmpdir += File.separator;

            String fileName = new String(tmpdir + "GarnoRiaTemp.tcf");
            File f = new File(fileName);
            FileOutputStream fout = new FileOutputStream(f);

            // The download asks for the name exactly as selected, while the workbook is later
            // named with ".tcf" added when the name lacks an extension: "Plan" is fetched as
            // "Plan" and shown as "Plan.tcf".
            boolean isComplete = c.loadFromTFS(fout, c.getSelectedPath(), c.getSelectedFileName());
            // A failed download shows the client's message, closes and deletes the partial copy,
            // and returns false without opening anything.
            if (!isComplete) {
                JOptionPane.showMessageDialog(GarnoRia.frame, c.getMessage());
                fout.close();
                f.delete();
                return false;
            }

            fout.flush();
            fout.close();
            isComplete = fileOpen(fileName);

            f.delete();

            if (!isComplete)
                return false;

            GarnoRia.getWorkBook().setIsRemoteFile(true);
            GarnoRia.getWorkBook().setIsSavedFile(true);
            GarnoRia.getWorkBook().setName(file);
            GarnoRia.getWorkBook().setPath(path);
            GarnoRia.changeTitle();
        } catch (Exception ex) {
            // Any exception, including one thrown from fileOpen(String), is rethrown as an
            // IOException that carries its toString().
            throw new IOException(ex.toString());
        }

        return true;
    }

    /**
     * Saves the workbook as .tcf into the temporary GarnoRiaTemp.tcf, checks that the server has
     * room for that file's length, and uploads it to path and file. On success the workbook is
     * marked as remote, saved, writable and unmodified under that path and name. A name with an
     * extension other than tcf is refused with a message, while one without an extension passes.
     * Every failure returns false; a failed storage check or upload also shows a message and
     * deletes the temporary copy.
     */
    public static boolean saveToTFS(TFSClient c, String path, String file) {
        File temp = null;
        temp = new File(file);
        String extension = GarnoRiaFileFilter.getExtension(temp);

        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/FileSaveConfirmBundle", MainResource.getLocale());

        // A null path is sent as an empty string to both the storage check and the upload.
        if (path == null)
            path = "";

        if (extension != null && !extension.equalsIgnoreCase("tcf")) {
            String message = bundle.getString("thefile").concat(temp.getName()).concat(bundle.getString("doesnotsupport"));
            JOptionPane.showMessageDialog(GarnoRia.frame, message, bundle.getString("fileerror"), JOptionPane.ERROR_MESSAGE);
            return false;
        }

        try {

            // get temp directory
            String tmpdir = System.getProperty("java.io.tmpdir");
            if (!(tmpdir.endsWith(File.separator)))
                tmpdir += File.separator;

            String fileName = new String(tmpdir + "GarnoRiaTemp.tcf");
            boolean isComplete = fileSave(fileName);
            if (!isComplete) {
                return false;
            }

            temp = new File(fileName);
            FileInputStream fis = new FileInputStream(temp);
            DataInputStream in = new DataInputStream(fis);
            temp.length();
            isComplete = c.checkStorage(path, file, temp.length());
            if (isComplete == false) {
                JOptionPane.showMessageDialog(GarnoRia.frame, bundle.getString("notenough"));
                in.close();
                fis.close();
                temp.delete();
                return false;
            }

            isComplete = c.saveToTFS(in, path, file);
            if (isComplete == false) {
                JOptionPane.showMessageDialog(GarnoRia.frame, bundle.getString("cannotsave"));
                in.close();
                fis.close();
                temp.delete();
                return false;
            }

            in.close();
            fis.close();

            GarnoRia.getWorkBook().setReadOnly(false);
            GarnoRia.getWorkBook().setIsRemoteFile(true);
            GarnoRia.getWorkBook().setIsSavedFile(true);
            GarnoRia.getWorkBook().setName(file);
            GarnoRia.getWorkBook().setPath(path);
            GarnoRia.getWorkBook().setModifed(false);
            GarnoRia.changeTitle();

            temp.delete();

        } catch (Exception ex) {
            if (temp != null) {
                temp.delete();
            }
            return false;
        }

        return true;
    }

    /**
     * system default page setting.
     */
    public static void pageSetupDefaultSetting() {
        // The dialog is reset to its defaults only when getDialog returns one; when it returns
        // null, nothing is reset.
        DialogPageSetup dlg = (DialogPageSetup) GarnoRiaDialogs.getDialog("DialogPageSetup");
        if (dlg == null) {
            return;
        } else {
            dlg.setDefaultMenu();
        }
    }

    /**
     * modal dialog box of Page Setup is generated.
     */
    public static void pageSetup(boolean isPreviewMode) {
        DialogPageSetup dlg = (DialogPageSetup) GarnoRiaDialogs.showDialog("DialogPageSetup", new Object[] { garnoria, new Boolean(isPreviewMode) });
        dlg.setModal(false);
    }

    /**
     * Applies the same page format, header, footer and margins to every sheet in sheets, then
     * repaints the work area once after the loop.
     */
    public static void pageSetup(Sheets sheets, int orientation, int topMargin, int bottomMargin, int leftMargin, int rightMargin, float printZoomRate, int paperNumber, int startPage,
            int fitToPagesWide, int fitToPagesTall, boolean isFitToPages, Selection printRange, int printTitleColumn, int printTitleRow, boolean isBlackAndWhtie, boolean isPrintGridLines,
            boolean isPrintHeadings, boolean isDraftQuality, boolean isCenterHorizontally, boolean isCenterVertically, byte printCommentsLocation, byte printOrder, HeadTails header,
            HeadTails footer, int headerMargin, int footerMargin) {
        int size = sheets.getSize();
        for (int i = 0; i < size; i++) {
            Sheet sheet = sheets.getSheet(i);
            sheet.pageFormat.setPageFormat(orientation, topMargin, bottomMargin, leftMargin, rightMargin, printZoomRate, paperNumber, startPage, fitToPagesWide, fitToPagesTall, isFitToPages,
                    printRange, printTitleColumn, printTitleRow, isBlackAndWhtie, isPrintGridLines, isPrintHeadings, isDraftQuality, isCenterHorizontally, isCenterVertically,
                    printCommentsLocation, printOrder);
            sheet.setHeader(header);
            sheet.setFooter(footer);
            sheet.pageFormat.setHeaderMargin(headerMargin);
            sheet.pageFormat.setFooterMargin(footerMargin);
        }
        garnoria.workView.view.sheetPanel.workArea.repaint((byte) 1);
    }

    /**
     * Opens the print preview for the current sheet once isStartPrint accepts it. It sets the
     * preview-setup flag on the sheet's page format, reads the printer configuration and lays out
     * the pages before preview mode starts.
     */
    public static void printPreview() {
        Sheet sheet = GarnoRia.getCurrentSheet();
        if (!isStartPrint(sheet)) {
            return;
        }
        sheet.pageFormat.setIsPrintPreviewSetup(true);
        PrintProcess.printerConfig();
        sheet.createPages();
        PrintProcess.setPrintPreviewMode(garnoria, true);
    }

    /**
     * Prints the current sheet the same way as printPreview but without the preview-setup flag.
     * isShowDialog is passed on to PrintProcess.print.
     */
    public static void print(boolean isShowDialog) {
        Sheet sheet = GarnoRia.getCurrentSheet();
        if (!isStartPrint(sheet)) {
            return;
        }
        PrintProcess.printerConfig();
        sheet.createPages();
        PrintProcess.print(isShowDialog);
    }

    /**
     * Returns false with a message when the sheet counts as empty or when PrinterConfig reports no
     * enabled printer. A sheet counts as empty when it has no printable value and one format part
     * and the work area holds no objects. The objects are counted in the work area on screen, not
     * on the sheet passed in.
     */
    public static boolean isStartPrint(Sheet sheet) {
        ResourceBundle bundle1 = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogPrintPreviewBundle", MainResource.getLocale());
        if (!sheet.hasPrintableValue() && sheet.getFormatParts().getSize() == 1 && garnoria.workView.view.sheetPanel.workArea.tObjects.getSize() == 0) {
            JOptionPane.showMessageDialog(GarnoRia.frame, bundle1.getString("printError"));
            return false;
        }

        /* printer confirm */
        if (!PrinterConfig.isEnabledPrinter()) {
            Message.show(70);
            return false;
        }
        return true;
    }

    /**
     * modal dialog box of Properties is generated. The inputted information in properties storage
     * is reset.
     */
    public static void changeProperty() {
        DialogProperties dlg = (DialogProperties) GarnoRiaDialogs.showDialog("DialogProperties", null);
        Property property = GarnoRia.getWorkBook().property;
        // Only an OK answer copies the title, author and comments into the workbook's property;
        // other property fields are left as they were.
        if (dlg.isOk) {
            property.setTitle(dlg.getPropertyTitle());
            property.setAuthor(dlg.getAuthor());
            property.setComments(dlg.getComments());
        }
    }

    public static void showHelp() {
        GarnoRiaDialogs.showHelp("adjusting-cell.html");
    }

    /**
     * temp function for save excel with macros file.<br>
     */
    public static void fileSaveExcel() {
        ExcelWriteMain writeMain = new ExcelWriteMain(garnoria);
        writeMain.mainCall();
        MSOleManager manager = new MSOleManager();
        // The Excel output is saved as "tmpfile.xls", a relative name that resolves against the
        // process working directory.
        manager.saveOLEFile("tmpfile.xls");

    }

    /**
     * return the extension name of file choosed.
     *
     * @param description
     *            String kind of file
     * @return ".*" extension set as default file type.
     */
    public static String getFileExtend(String description) {
        // The descriptions "Text file" and "Text file(*.txt)", ignoring case, give ".txt". Every
        // other description gives ".tcf".
        if (description.equalsIgnoreCase("Text file") || description.equalsIgnoreCase("Text file(*.txt)"))
            return ".txt";
        else
            return ".tcf";
    }

    /**
     * return the extension name of the file.
     *
     * @param fileName
     *            String
     * @return String
     */
    public static String getFileExtension(String fileName) {
        String ext = null;
        String s = fileName;
        // Returns the text after the last dot in lower case. It returns null when there is no dot,
        // or when the dot is the first or the last character. Examples: "Book.TCF" gives "tcf",
        // while ".profile" and "Book." give null.
        int i = s.lastIndexOf('.');

        if (i > 0 && i < s.length() - 1) {
            ext = s.substring(i + 1).toLowerCase();
        }
        return ext;
    }

    /**
     * Execute a browser. And open update website.
     */
    public static void onlineUpdate() {
        // Runs only on Windows. It starts explorer with the update page address, choosing the
        // address by whether the locale equals Locale.KOREA. Any exception from exec is ignored,
        // so a failure shows nothing.
        if (!isOSWindows())
            return;

        Runtime rt = Runtime.getRuntime();

        try {
            if (MainResource.getLocale().equals(Locale.KOREA))
                rt.exec("explorer " + "http://www.vendor-kr.example/" + "update/index.html");
            else
                rt.exec("explorer " + "http://www.vendor.example/" + "update/index.html");
        } catch (Exception e) {
        }
    }

    /**
     * Execute a browser. And open uOffice's website.
     */
    public static void techdigmontheWeb() {
        // Works like onlineUpdate, but opens the home page address instead of the update page.
        if (!isOSWindows())
            return;

        Runtime rt = Runtime.getRuntime();

        try {

            if (MainResource.getLocale().equals(Locale.KOREA))
                rt.exec("explorer " + "http://www.vendor-kr.example");
            else
                rt.exec("explorer " + "http://www.vendor.example");

        } catch (Exception e) {
        }
    }

    /**
     * Return true if operation system is win-system; otherwise return false.
     *
     * @return boolean
     */
    public static boolean isOSWindows() {
        Properties pr = System.getProperties();
        String osName = pr.getProperty("os.name");
        // Looks for "WINDOWS" anywhere in the upper-cased os.name property, so a value such as
        // "Windows 10" matches.
        if (osName.toUpperCase().indexOf("WINDOWS") != -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * set print area.
     */
    public static void setPrintArea() {
        Sheet sheet = GarnoRia.getCurrentSheet();
        Selection printAreaSelection = sheet.getCurrentSelection();
        // The current selection becomes the current sheet's print range. A visible name
        // "Print_Area " followed by the sheet name is created when it is absent, and its
        // expression is set from the selection's absolute reference text. Example: on a sheet
        // named Sheet1, the name is "Print_Area Sheet1".
        GarnoRia.getCurrentSheet().pageFormat.setPrintRange(printAreaSelection);
        garnoria.workView.view.sheetPanel.workArea.repaint((byte) 1);

        Names names = GarnoRia.getWorkBook().names;
        Name name = names.getName("Print_Area " + sheet.getName());
        if (name == null) {
            name = new Name("Print_Area " + sheet.getName());
            name.setHidden(false);
            names.addName(name);
        }

        ScannedValue sv = StringParser.scan(printAreaSelection.toABSString());
        name.setExpression(new Expression((byte) 19, sv.getValue()));
    }

    /**
     * clear print area
     */
    public static void clearPrintArea() {
        // Clears only the print range. The name that setPrintArea created keeps its expression.
        GarnoRia.getCurrentSheet().pageFormat.setPrintRange(null);
        garnoria.workView.view.sheetPanel.workArea.repaint((byte) 1);
    }

    /*
     * After the modal dialog of "Password" is generated and the password is reset.
     */
    public static void setFilePassword() {
        GarnoRiaDialogs.showDialog("DialogProtectFile", null);
    }

    /**
     * Shows a form asking for name, alias and version, with alias and version required. The form
     * is prefilled from the application, with the version one above the current document version.
     * Confirming it calls executeUEngineDeploy. Example: a current version of 3 is offered as 4.
     */
    public static void uEngineDeploy() {
        Type saveDialog = new Type("Deploy document form to uEngine server", new FieldDescriptor[] { new FieldDescriptor("Name"),

        new FieldDescriptor("Alias", "Alias", Types.VARCHAR, false, null, null, new Validator[] { new NotNullValid() }),

        new FieldDescriptor("Version", "version", Types.INTEGER, false, null, null, new Validator[] { new NotNullValid() }),

        }) {
            // deploys the document with the values entered in the form
            public void save(Instance rec) throws Exception {
                executeUEngineDeploy((String) rec.getFieldValue("Name"), (String) rec.getFieldValue("Alias"), ((Integer) rec.getFieldValue("Version")).intValue());
            }
        };

        InputForm inputForm = new InputForm(saveDialog);
        Instance defaultSettings = saveDialog.createInstance();

        defaultSettings.setFieldValue("Name", garnoria.getDocumentDefName());
        defaultSettings.setFieldValue("Alias", garnoria.getDocumentAlias());

        defaultSettings.setFieldValue("Version", new Integer(garnoria.getDocumentVersion() + 1));
        inputForm.setInstance(defaultSettings);

        inputForm.postInputDialog(GarnoRia.frame, "Confirm", "Confirm", saveDialog.getName());

    }

    /**
     * Builds a field list from the first selected sheet and writes the workbook as an Excel file
     * named defName_alias_version.xls in the process working directory. It posts that file,
     * together with the field list serialized as XML, to the deploy address and returns the
     * server's response body. Example: "Order", "ord" and 4 give "Order_ord_4.xls". The saver_url
     * system property, when set, replaces the built address. Exceptions from the post are passed
     * on, and the connection is released in every case.
     */
    static String executeUEngineDeploy(String defName, String alias, int version) throws Exception {
        String fileName = defName + "_" + alias + "_" + version + ".xls";

        ArrayList fieldList = new ArrayList();

        Sheet sheet = (Sheet) GarnoRia.getWorkBook().getSelectedSheets().sheetList.get(0);

        // Cells are visited for column and row numbers from 1 up to the sheet's maximum index. A
        // comment that starts with the prefix names a field whose type is the cell's value type,
        // and an empty name after the prefix is skipped. Example: the comment
        // "uengine.fieldname=total" adds a field named total.
        for (int i = 0; i < sheet.columns.getMaxColumnIndex(); i++) {
            for (int j = 0; j < sheet.rows.getMaxRowIndex(); j++) {
                Cell cell = sheet.getCell((i + 1), (j + 1));

                if (cell != null) {
                    cell.getValue();

                    if (cell.getComment() != null && cell.getComment().getStyledText().getText().startsWith("uengine.fieldname=")) {
                        String fieldName = cell.getComment().getStyledText().getText().substring("uengine.fieldname=".length());

                        if (fieldName.length() > 0) {
                            FieldDescriptor fd = new FieldDescriptor();
                            fd.setType(cell.getValueType());
                            fd.setName(fieldName); // Should be set the field name.

                            fieldList.add(fd);
                        }
                    }
                }
            }
        }

        OfficeDocumentDefinition officeDocDef = new OfficeDocumentDefinition();
        officeDocDef.setFieldList(fieldList);

        String officeDocumentDefinitionInXML = null;

        // A failed lookup of the class name becomes a NoClassDefFoundError, and nothing is cached
        // in that case.
        Class c = officeDocumentDefinitionClass;
        if (c == null) {
            try {
                c = Class.forName("org.uengine.contexts.OfficeDocumentDefinition");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            officeDocumentDefinitionClass = c;
        }
        officeDocumentDefinitionInXML = GlobalContext.serialize(officeDocDef, c);

        // save the workbook as an Excel file
        ExcelWriteMain writeMain = new ExcelWriteMain(garnoria);
        boolean result = writeMain.mainCall();
        if (result) {
            MSOleManager manager = new MSOleManager();
            manager.saveOLEFile(fileName);
        }

        /** reset inital memory */
        File biff = new File(System.getProperty("java.io.tmpdir"), "biff.tmp"); // ExcelWriteMain writes it there
        biff.delete();

        String saverUrl = System.getProperty("saver_url", GlobalContext.WEB_CONTEXT_ROOT + "/wih/officeDocumentHandler/deployCalcDefinition.jsp?defName=" + defName + "&version=" + version
                + "&folder=" + garnoria.getDocumentFolder() + "&defId=" + garnoria.getDocumentDefId() + "&alias=" + alias);

        System.out.println("officeDocumentDefinitionInXML = " + officeDocumentDefinitionInXML);

        PostMethod filePost = new PostMethod(saverUrl);

        File targetFile = new File(fileName);

        try {
            Part[] parts = { new FilePart(targetFile.getName(), targetFile), new StringPart("officeDocumentDefinitionInXML", officeDocumentDefinitionInXML, "UTF-8") };

            filePost.setRequestEntity(new MultipartRequestEntity(parts, filePost.getParams()));

            HttpClient client = getHttpClientProxy().getHttpClient();

            // Only the connect timeout is set here, to 5000 milliseconds.
            client.getHttpConnectionManager().getParams().setConnectionTimeout(5000);

            client.executeMethod(filePost);

            return filePost.getResponseBodyAsString();

        } catch (Exception ex) {
            throw ex;
        } finally {
            filePost.releaseConnection();
        }
    }

    public static void uEngineSave() {
        // Builds a field map using the same comment prefix as executeUEngineDeploy and posts it
        // with the workbook as Excel. Exceptions from the post are only printed, and the modified
        // flag is cleared only when the post completes.
        String fileName = garnoria.getDocumentDefId() + "_" + garnoria.getDocumentInstanceId() + "_" + garnoria.getDocumentTracingTag() + ".xls";

        // The Excel file is named documentDefId_instanceId_tracingTag.xls and written in the
        // process working directory. The map collects field names from tagged comments with their
        // cell values.
        Map fieldMap = new HashMap();

        Sheet sheet = (Sheet) GarnoRia.getWorkBook().getSelectedSheets().sheetList.get(0);

        for (int i = 0; i < sheet.columns.getMaxColumnIndex(); i++) {
            for (int j = 0; j < sheet.rows.getMaxRowIndex(); j++) {
                Cell cell = sheet.getCell((i + 1), (j + 1));

                if (cell != null && cell.getComment() != null && cell.getComment().getStyledText().getText().startsWith("uengine.fieldname=")) {
                    String key = cell.getComment().getStyledText().getText().substring("uengine.fieldname=".length());

                    if (key.length() > 0) {
                        Value value = null;

                        Object obj = null;

                        if (cell.getValue() != null) {
                            value = cell.getValue();

                            // Value type 2 is read as a JString, 3 as a JBoolean and 0 as a
                            // JNumber. A cell of any other type, or with no value, maps its key to
                            // null. A later cell with the same key replaces the earlier entry.
                            if (value.getValueType() == 2) {
                                obj = ((JString) value).getString();
                            } else if (value.getValueType() == 3) {
                                obj = new Boolean(((JBoolean) value).getBoolean());
                            } else if (value.getValueType() == 0) {
                                obj = new Double(((JNumber) value).getNumber());
                            }
                        }

                        fieldMap.put(key, obj);
                    }
                }
            }

        }

        // Map to xml
        String fieldMapInXML = null;

        try {
            // A serialization failure becomes a RuntimeException, which leaves before the Excel
            // file is written or anything is posted.
            Class c = mapClass;
            if (c == null) {
                try {
                    c = Class.forName("java.util.Map");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                mapClass = c;
            }

            fieldMapInXML = GlobalContext.serialize(fieldMap, c);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // save the workbook as an Excel file
        ExcelWriteMain writeMain = new ExcelWriteMain(garnoria);
        boolean result = writeMain.mainCall();
        if (result) {
            MSOleManager manager = new MSOleManager();
            manager.saveOLEFile(fileName);
        }

        /** reset inital memory */
        File biff = new File(System.getProperty("java.io.tmpdir"), "biff.tmp"); // ExcelWriteMain writes it there
        biff.delete();

        String processDefId = garnoria.getProcessDefId();
        String documentInstanceId = garnoria.getDocumentInstanceId();
        String documentTracingTag = garnoria.getDocumentTracingTag();

        // The query carries the process definition id, instance id, tracing tag and logged user
        // id. The saver_url property replaces the whole address when it is set.
        String saverUrl = System.getProperty("saver_url", GlobalContext.WEB_CONTEXT_ROOT + "/wih/officeDocumentHandler/saveCalcInstance.jsp?" + "processDefId=" + processDefId + "&instanceId="
                + documentInstanceId + "&tracingTag=" + documentTracingTag + "&loggedUserId=" + garnoria.getLoggedUserId());

        System.out.println("fieldMapInXML = " + fieldMapInXML);

        PostMethod filePost = new PostMethod(saverUrl);

        File targetFile = new File(fileName);

        try {
            Part[] parts = { new FilePart(targetFile.getName(), targetFile), new StringPart("fieldMapInXML", fieldMapInXML, "UTF-8") };

            filePost.setRequestEntity(new MultipartRequestEntity(parts, filePost.getParams()));

            HttpClient client = getHttpClientProxy().getHttpClient();

            client.getHttpConnectionManager().getParams().setConnectionTimeout(5000);

            client.executeMethod(filePost);
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        } finally {
            filePost.releaseConnection();
        }

        GarnoRia.getWorkBook().setModifed(false);

    }

    public static void setWhileInstanceExecSaveEvent() {
        isWhileUEngineInstanceExec = true;
    }

}
