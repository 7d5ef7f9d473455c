package com.dormedor.clipboard;

import com.dormedor.TUtil;
import com.dormedor.tobjects.TObjects;
import com.dormedor.wmf.Gdi.WMF2Object;

import java.awt.Color;
import java.awt.Image;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Class for read the clip board.
 */

public class ReadClip {

  /**
   * This is the RandomAccessFile object for accessing the binary file.
   */
  private RandomAccessFile input = null;

  /**
   * Tag of the record last read. For END_TAG and FILE_END no length follows it.
   */
  public short tag;

  /**
   * This hold the length of data coming after each tag.
   */
  public int dataLength;

  /**
   * Images read from the clipboard image file.
   */
  private Vector imageList = null;

  private Vector imageTypeList = null;

  private byte team; //team=1->WORD, team=2->CALC, team=3->SHOW

  private String processId;

  private String currentProcessId;
  /**
   * Counts the parent records still open during skipWholeClass and skipEndTag, and is shared by
   * their mutual recursion.
   */
  private int numberOfEndTag = 0;

  /**
   * Prefixed straight to the file names. When it is null, the concatenation yields names starting
   * with "null".
   */
  private String filePath = null;

  /**
   * Constructor taking the id of the current process.
   */
  public ReadClip(String currentProcessId) {

    this.currentProcessId = currentProcessId;
  }

  public ReadClip() {

  }

  /**
   * Constructer of ReadClip with two parameters.
   * @param clipData String, '*' separated team, process id, ... and file path
   * @param parCurrentProcessId String
   */
  public ReadClip(String clipData, String parCurrentProcessId) {
    // Token 0 is the team, 1 the process id and 3 the file path; token 2 and any after 3 are
    // ignored. StringTokenizer drops empty tokens, so an empty field shifts the later ones down.
    // Absent fields leave team at 0 and the strings null.
    StringTokenizer strToken = new StringTokenizer(clipData, "*");
    String token = null;
    int i = 0;
    while (strToken.hasMoreElements()) {
      token = strToken.nextToken();

      switch (i) {
        case 0:
          if (token.equals("WORD")) {
            team = ClipBoard_PRED_TAG.WORD;
          }
          else if (token.equals("CALC")) {
            team = ClipBoard_PRED_TAG.CALC;
          }
          else {
            team = ClipBoard_PRED_TAG.SHOW;
          }
          break;

        case 1:
          processId = token;
          break;

        case 3:
          filePath = token;
          break;
      }
      i++;
    }
    this.currentProcessId = parCurrentProcessId;
  }

 /**
  * This starts the clip reading and also opens the read file.
  * And checks for the image file.If it exists then it will read the image.
  * @param parReadImage
  * @throws IOException
  */
  public void init(boolean parReadImage) throws IOException {
    String clipFileName = filePath + ClipBoard_PRED_TAG.CLIPBOARD_FILE_NAME; //"clipboard.tmp";
    File clipFile = new File(clipFileName);
    // A missing or empty clipboard file leaves input null and returns quietly; Close() allows for
    // that.
    if (!clipFile.exists() || (clipFile.length() <= 0))
      return;
    if (parReadImage) {
      readImages(); //various images of the shapes are read.
    }
    input = new RandomAccessFile(clipFile, "r");
    // Header layout: a short tag, an int length, the team byte, then the process id as an int
    // length and its bytes.
    readClipBoardHeader();
  }

  /**
   * This function reads the clipboard header.
   * Invokes program to read the tag,dataLength,team & processId.
   * @throws IOException
   */
  private void readClipBoardHeader() throws IOException {
    readTag();
    readLength();
    team = input.readByte();
    processId = readString();
  }

  /**
   * getter method for team.
   * @return byte
   */
  public byte getTeamInfo() {
    return team;
  }

  /**
   * Returns a Boolean value according to the processID.
   * @return boolean
   */
  public boolean isCurrentApplication() {
    // Unless both ids are present, the clip never counts as coming from this application. That is
    // always so after the no-argument constructor.
    if (currentProcessId == null || processId == null) {
      return false;
    }

    if (currentProcessId.equals(processId)) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * getter method for processId
   * @return String
   */
  public String getProcessId() {
    return processId;
  }

  /**
   * Debugging hook; does nothing.
   * @throws IOException
   */
  public void printFilePointer() throws IOException {
  }

  /**
   * Debugging hook; does nothing.
   * @param parMsg String
   * @throws IOException
   */
  public void printFilePointer(String parMsg) throws IOException {
  }

  /**
   * Reads the header data from the stream.Reads the tag and dataLength.
   * @param parReadTag boolean
   * @throws IOException
   */
  public void readHeader(boolean parReadTag) throws IOException {
    // With parReadTag false the previous tag is kept and dataLength is left as is, except that it
    // is zeroed when that tag is an end marker.
    if (parReadTag) {
      tag = readShort();
    }

    if (tag != ClipBoard_PRED_TAG.END_TAG && tag !=
        ClipBoard_PRED_TAG.FILE_END) {
      if (parReadTag) {
        // The decrement inside readInt is lost, because the assignment stores the read value
        // afterwards. So dataLength equals the stored length exactly, and the 2 taken off by
        // readShort is overwritten too.
        dataLength = readInt();
      }
    }
    else {
      dataLength = 0;
    }
  }

  /**
   * Reads the tag.
   * @throws IOException
   */
  public void readTag() throws IOException {
    // Reads straight from the file and leaves dataLength untouched, unlike readShort.
    tag = input.readShort();
  }

  /**
   * This reads the dataLength from the binary stream.
   * @throws IOException
   */
  public void readLength() throws IOException {
    dataLength = input.readInt();
  }
  /**
   * skipAll() Method is used to skip the class specified by dataLength,
   * whenever any complex class initialization is failed.
   */
  public void skipAll() throws IOException {
    // Expects the file pointer right after a tag, at the record's 4-byte length.
    readLength();
    input.skipBytes(dataLength);
    dataLength = 0;
  }

  /**
   * This skip dataLength number of bytes
   * @throws IOException
   */
  public void skip() throws IOException {
    input.skipBytes(dataLength);
    dataLength = 0;
  }

  /**
   * This method suppose a case when a root class has other child classes.
   * In that case ,a problem is occured whenever there is a failure is occured
   * in the root class.And the pointer will be at the end of the root class.
   * But the children are also in the stream.Now in such case first it reads
   * the number of end tags ,them if numberOfEndTag is greater than 0 , then
   * it read will read til the number of end tag is greater than or equal to 0.
   *
   * @throws IOException
   */
  public void skipWholeClass() throws IOException {
    // A tag that is a multiple of 100 opens a parent record whose children follow it and close
    // with END_TAG. The count rises here, and skipping goes on until each such END_TAG is
    // consumed. Example: a failed TABLE (2100) raises the count to 1 and the next TABLE_ROW (2200)
    // raises it to 2; each END_TAG met in skipEndTag lowers it again.
    if (tag % 100 == 0) {
      numberOfEndTag++;
    }
    skipAll(); // It skips all the bytes.

    readTag();
    if (tag != ClipBoard_PRED_TAG.END_TAG && numberOfEndTag > 0) {
      skipWholeClass();
    }
    else if (tag == ClipBoard_PRED_TAG.END_TAG &&
             numberOfEndTag > 0) {
      skipEndTag(); //It helps to decrease the end tag.
    }
    else {
      // Steps back over the 2-byte tag just read, so the caller's next readHeader sees it again.
      input.seek(input.getFilePointer() - 2);
    }
  }

  /**
   * This decrement the numberbOfEndTag
   * @throws IOException
   */
  public void skipEndTag() throws IOException {
    // Consumes one END_TAG. Once the count reaches zero, the tag read next is put back by seeking
    // 2 bytes. Every skipped record adds a level of recursion between the two methods.
    numberOfEndTag--;
    readTag();
    if (tag == ClipBoard_PRED_TAG.END_TAG &&
        (numberOfEndTag > 0)) {
      skipEndTag();
    }
    else if (numberOfEndTag > 0) {
      skipWholeClass();
    }
    else {
      input.seek(input.getFilePointer() - 2);
    }
  }

  /**
   * This skip parLength number of bytes.
   * @param parLength int
   * @throws IOException
   */
  public void skip(int parLength) throws IOException {
    input.skipBytes(parLength);
    // Reduces dataLength by the bytes skipped, whereas skip() zeroes it.
    dataLength -= parLength;
  }

 /**
  * This reads the one byte from the binary stream.
  * @return byte
  * @throws IOException
  */
  public byte readByte() throws IOException {
    // Each typed read lowers dataLength by its size in bytes, so it tracks what is left of the
    // current record.
    dataLength--;
    return input.readByte();
  }

  /**
   * This reads boolean from the binary stream.
   * @return boolean
   * @throws IOException
   */
  public boolean readBoolean() throws IOException {
    dataLength--;
    return input.readBoolean();
  }

  /**
   * This reads char value from binary stream.
   * @return char
   * @throws IOException
   */
  public char readChar() throws IOException {
    dataLength -= 2;
    return input.readChar();
  }

  /**
   * This reads short value from binary stream.
   * @return short
   * @throws IOException
   */
  public short readShort() throws IOException {
    dataLength -= 2;
    return input.readShort();
  }

  /**
   * This reads int valye from the binary stream.
   * @return int
   * @throws IOException
   */
  public int readInt() throws IOException {
    dataLength -= 4;
    return input.readInt();
  }

  /**
   * This reads long value from binary stream.
   * @return long
   * @throws IOException
   */
  public long readLong() throws IOException {
    dataLength -= 8;
    return input.readLong();
  }

  /**
   * This reads float value from the binary stream.
   * @return float
   * @throws IOException
   */
  public float readFloat() throws IOException {
    dataLength -= 4;
    return input.readFloat();
  }

  /**
   * This reads double value from the binary stream.
   * @return double
   * @throws IOException
   */
  public double readDouble() throws IOException {
    dataLength -= 8;
    return input.readDouble();
  }

  /**
   * This reads the string value from the binary stream.
   * @return String
   * @throws IOException
   */
  public String readString() throws IOException {
    return
          new String(readByteArray());
  }

  /**
   * This reads the color from the binary stream.
   * @return Color
   * @throws IOException
   */
  public Color readColor() throws IOException {
    dataLength -= 4;
    int rgbValue = input.readInt();
    Color color = null;
    // A stored 0 means no color and comes back as null. Any other value becomes an opaque color,
    // since new Color(int) ignores the top byte.
    if (rgbValue != 0) {
      color = new Color(rgbValue);
    }
    return color;
  }

  /**
   * This reads the color from the binary stream.
   * @param isWhite boolean
   * @return Color
   * @throws IOException
   */
  public Color readColor(boolean isWhite) throws IOException {
    dataLength -= 4;
    int rgbValue = input.readInt();
    Color color = null;
    // Same as readColor(), except that a stored 0 gives white or black instead of null.
    if (rgbValue != 0) {
      color = new Color(rgbValue);
    }
    else {
      if (isWhite == true) {
        color = Color.WHITE;
      }
      else {
        color = Color.BLACK;
      }
    }
    return color;
  }

 /**
  * This reads the array of byte from the binary stream.
  * @return byte[]
  * @throws IOException
  */
  public byte[] readByteArray() throws IOException {
    // The length is checked before allocating. A negative value, or one longer than the rest of
    // the file, throws IOException.
    int length = checkLength(input, input.readInt(), 1);
    byte[] newByteArray = new byte[length];
    input.read(newByteArray);
    dataLength -= 4;
    dataLength -= length;
    return newByteArray;
  }

  /**
   * This reads byte array of length as specified by the parameter.
   * @param parLength int
   * @return byte[]
   * @throws IOException
   */
  public byte[] readByteArray(int parLength) throws IOException {
    // Neither checks the length nor lowers dataLength.
    byte[] returnBytes = new byte[parLength];
    input.read(returnBytes);
    return returnBytes;
  }

  /**
   * Returns the Int Array read out of the stream.
   * @return int[]
   * @throws IOException
   */
  public int[] readIntArray() throws IOException {
    int length = checkLength(input, input.readInt(), 4);
    int[] newIntArray = new int[length];
    for (int i = 0; i < length; i++) {
      newIntArray[i] = input.readInt();
    }
    dataLength -= 4;
    dataLength -= (length * 4);
    return newIntArray;
  }

  /**
   * Returns the short array read out of the stream.
   * @return short[]
   * @throws IOException
   */
  public short[] readShortArray() throws IOException {
    int length = checkLength(input, input.readInt(), 2);
    short[] newShortArray = new short[length];
    for (int i = 0; i < length; i++) {
      newShortArray[i] = input.readShort();
    }
    dataLength -= 4;
    dataLength -= (length * 2);
    return newShortArray;
  }

  public float[][] readDoubleDimensionFloatArray() throws IOException {
    // Each row brings at least its own 4-byte count, hence 4 bytes per row for the check.
    int length = checkLength(input, input.readInt(), 4);
    float[][] floatArray = new float[length][];
    dataLength -= 4;
    if (length > 0) {
      for (int i = 0; i < length; i++) {
        floatArray[i] = readFloatArray();
      }
    }
    else {
      return floatArray;
    }

    return floatArray;
  }

  public float[] readFloatArray() throws IOException {
    int length = checkLength(input, input.readInt(), 4);
    printFilePointer("readfloatArray");
    float[] newFloatArray = new float[length];
    for (int i = 0; i < length; i++) {
      newFloatArray[i] = input.readFloat();
    }
    dataLength -= 4;
    dataLength -= (length * 4);
    return newFloatArray;
  }

  /**
   * Returns the double array read out of the stream.
   * @return double[]
   * @throws IOException
   */
  public double[] readDoubleArray() throws IOException {
    int length = checkLength(input, input.readInt(), 8);
    double[] newDoubleArray = new double[length];
    for (int i = 0; i < length; i++) {
      newDoubleArray[i] = input.readDouble();
    }
    dataLength -= 4;
    dataLength -= (length * 8);
    return newDoubleArray;
  }

  public String[] readStringArray() throws IOException {
    // Each string brings at least its 4-byte length prefix, hence 4 bytes per element for the
    // check.
    int length = checkLength(input, input.readInt(), 4);
    String[] newStringArray = new String[length];
    for (int i = 0; i < length; i++) {
      newStringArray[i] = readString();
    }
    dataLength -= 4;
    return newStringArray;
  }

  /**
   * Returns the image name from the image list stored in local memory,
   * if we know the ImageIndex,during reading of the image.
   * @param parImageIndex int
   * @return String
   */
  public String getTPictureTempImageNameByIndex(int parImageIndex) {
    // Only negative indices give null. An index at or past the size makes elementAt throw, unlike
    // getTempImageNameFromImageList.
    if (parImageIndex < 0) {
      return null;
    }
    Object object = imageList.elementAt(parImageIndex);
    if (object instanceof String) {
      return (String) object;
    }
    else {
      return null;
    }
  }

  /**
   * This returns the WMF by the Index of the WMF.
   * @param parImageIndex int
   * @return WMF2Object
   */
  public WMF2Object getWMFByIndex(int parImageIndex) {
    if (parImageIndex < 0) {
      return null;
    }
    // Throws ClassCastException when the entry is a temp file name; getWMFFromImageList returns
    // null instead.
    return (WMF2Object) imageList.elementAt(parImageIndex);
  }

  /**
   * This is required to get ImageType By the Index of imageTypeIndex
   * @param parImageTypeIndex int
   * @return byte
   */
  public byte getImageTypeByIndex(int parImageTypeIndex) {
    if (parImageTypeIndex < 0) {
      return -1;
    }
    // Auto-unboxed; readImages adds only Byte objects to this list.
    Byte index = (Byte) imageTypeList.elementAt(parImageTypeIndex);
    return index;
  }

  /**
   * This places the images which are taken out of the clip in temporary
   * files, which can be used anytime.
   * Storing the pictures in files instead of memory avoids running out of
   * memory with large pictures.
   * @throws IOException
   */
  public void readImages() throws IOException {
    byte imageType = 0;
    Object blipObject = null;
    byte[] stream = (byte[])null;
    String tempImageFileName = null;
    RandomAccessFile imageReader;
    File blipFile = new File(filePath + ClipBoard_PRED_TAG.CLIPBOARD_IMAGE_FILE_NAME);
    if (!blipFile.exists() || (blipFile.length() == 0))
      return;
    imageReader = new RandomAccessFile(blipFile, "r");
    imageList = new Vector(1, 1);
    imageTypeList = new Vector(1, 1);
    int length = 0;
    try {
    while (true) {
          // The image file holds repeated records of a type byte, an int length and that many
          // bytes, ended by a FILE_END byte. The byte -2 equals the short constant after widening.
          imageType = imageReader.readByte();
          if (imageType == ClipBoard_PRED_TAG.FILE_END) {
            try {
              imageReader.close();
            }
            catch (Exception e) {
            }
            break;
          }
          length = checkLength(imageReader, imageReader.readInt(), 1);
          try {
            stream = new byte[length];
            imageReader.read(stream);
            // Type 3 is parsed into a WMF2Object in memory. Every other type is written to a temp
            // file and its name kept.
            if (imageType == 3) {
              blipObject = getWMFImageData(stream);
            }
            else {
              if (imageType == ClipBoard_PRED_TAG.FILE_END) {
                tempImageFileName = null;
              }
              else {
                // An END_TAG type is replaced by the type TObjects.getImageType finds in the
                // bytes.
                if(imageType == ClipBoard_PRED_TAG.END_TAG){
                  imageType = TObjects.getImageType(stream);
                }
                tempImageFileName =
                      TUtil.createTempImageFile(stream,
                                              currentProcessId);
              }
              blipObject = tempImageFileName;
            }
          }
          catch (IOException ie) {
            blipObject = null;
          }
          // Both lists grow together, so one index addresses an image and its type. A failed
          // conversion still adds a null entry to keep them aligned.
          imageTypeList.addElement(new Byte(imageType));
          imageList.addElement(blipObject);
    }
    }
    finally {
      imageReader.close();
    }
  }

  /**
    * getTempImageNameFromImageList() method gets the TempImageName from the
    * ImageList array.
    * @param parImageIndex int
    * @return String
    */
  public String getTempImageNameFromImageList(int parImageIndex) {
    String tempFileName = null;
    if ( (parImageIndex > -1) && (parImageIndex < imageList.size())) {
      Object object = imageList.elementAt(parImageIndex);
      if (object instanceof String) {
        tempFileName = (String) object;
      }
    }
    return tempFileName;
  }


  /**
   * getImageFromImageList() method is used to get the Image from ImageList.
   * @param parImageIndex int
   * @return Image
   */
  public Image getImageFromImageList(int parImageIndex) {
    Image image = null;
    String tempFileName = null;
    if ( (parImageIndex > -1) && (parImageIndex < imageList.size())) {
      Object object = imageList.elementAt(parImageIndex);
      if (object instanceof String) {
        tempFileName = (String) object;
        image = TUtil.getBufferedImageByTempImageName(tempFileName);
      }
    }
    return image;
  }

  /**
   * getWMFFromImageList() method is used to get the WMF from ImageList.
   * @param parImageIndex int
   * @return WMF
   */
  public WMF2Object getWMFFromImageList(int parImageIndex) {
    WMF2Object wmf = null;
    if ( (parImageIndex > -1) && (parImageIndex < imageList.size())) {
      Object object = imageList.elementAt(parImageIndex);
      if (object instanceof WMF2Object) {
        wmf = (WMF2Object) object;
      }
    }
    return wmf;
  }


 /**
  * This closes the clip board stream
  */
  public void Close() throws IOException {
    if (input != null) {
      input.close();
    }
  }

  /**
   * This returns the RandomAccessFile object used for reading.
   * @return RandomAccessFile
   */
  public RandomAccessFile getInput() {
    return input;
  }

  /**
   * This returns the imagelist.
   * @return Vector
   */
  public Vector getImageList() {
    return imageList;
  }

  /**
   * This returns the ImageTypeList
   * @return Vector
   */
  public Vector getImageTypeList() {
    return imageTypeList;
  }

  /**
   * Checks that a length read from the file is not negative and that the
   * elements it announces fit into the rest of the file.
   */
  private static int checkLength(RandomAccessFile parFile, int parLength,
                                 int parElementSize) throws IOException {
    long remaining = parFile.length() - parFile.getFilePointer();
    // The product is taken as long so that a large count cannot overflow int and pass. Example:
    // 600,000,000 ints need 2,400,000,000 bytes, which would wrap negative as an int.
    if (parLength < 0 || (long) parLength * parElementSize > remaining) {
      throw new IOException("Invalid array length: " + parLength);
    }
    return parLength;
  }

  /**
   * This is the method to get WMF Data.
   * @throws IOException
   * @return WMF2Object
   */
  private WMF2Object getWMFImageData(byte[] parImageData) throws IOException {
    ByteArrayInputStream bis = new ByteArrayInputStream(parImageData);
    DataInputStream dis = new DataInputStream(bis);
    WMF2Object object = null;
    object = new WMF2Object(dis, true, 0);
    try {
      dis.close();
      bis.reset();
    }
    catch (IOException Ie) {}
    return object;
  }
}
