/*
 * Serializes a list of drawing-object wrappers into one XML text held in mainBuffer. mainCall
 * writes the declaration and a header element, then walks the list in order: each group, picture,
 * WMF or other shape gets its type-specific element, followed by the shared fill and line element
 * from writeShapeBase and the position element from writeTObject, while chart wrappers are
 * skipped. Every element is written the same way: an indented start tag, attributes appended one
 * after another, the closing ">" or "/>" with a newline, then the end tag on its own line. Tag and
 * attribute names come from sym by number, and toString returns the result.
 */
package garnoria.process;

import com.dormedor.editor.StylePart;
import com.dormedor.editor.StyleParts;
import com.dormedor.editor.StyledText;
import com.dormedor.tobjects.TPicture;
import com.dormedor.tobjects.TPictureEffect;

import java.awt.Color;
import java.util.Date;
import java.util.Vector;

import garnoria.GarnoRia;
import garnoria.twrapper.GarnoRiaObjectWrapper;
import garnoria.twrapper.TAutoShapeWrapper;
import garnoria.twrapper.TChartWrapper;
import garnoria.twrapper.TGroupWrapper;
import garnoria.twrapper.TPictureWrapper;
import garnoria.twrapper.TWMFWrapper;

/** Builds the XML text describing the drawing objects      <br>
*/

public class MakeXmlString
{
  /**
   * Supplies every tag name, attribute name and the encoding, looked up by number through open,
   * close, getAtt and getEncoding.
   */
  xsym sym = new xsym();

  private static final String CL = ">";
  private static final String ECL = "/>";
  private static final String AS = "=\"";
  private static final String DQ = "\"";

  private static final String TAB = "\t";
  public static final String PRODUCT_INFO = "GarnoRia";
  public static final String VERSION_INFO = "2.0";  
  /**
   * mainBuffer collects all output for toString; indent holds the tabs that print and println
   * prefix but printAtt and printlnAtt do not, so attributes continue the current line.
   */
  StringBuffer mainBuffer = new StringBuffer();
  StringBuffer indent = new StringBuffer();
  TAutoShapeWrapper tAutoShapeWrapper;
  /**
   * The wrappers to serialize, in output order; writeTGroup also uses positions in this list as
   * member indexes.
   */
  Vector objectList;

  int depth = 0;

  public MakeXmlString(Vector list)
  {
    objectList = list;
  }
  
 /**
  * Returns the attribute name for tag followed by =" so the caller appends the value and then DQ.
  * No separator is added here between attributes, so any spacing comes from the strings sym
  * returns.
  */
 private String getAtt(int tag)
  {
    return new StringBuffer(String.valueOf(sym.getTagString(tag))).append(AS).toString();
  }

  private String open(int tag)
  {
    return sym.getStartTag(tag);
  }

  private String close(int tag)
  {
    return sym.getEndTag(tag);
  }

  // =========== Operation with "tabs" on start-end of tag ============ //
  private void tabCounter(boolean isIncrease)
  {
    if (isIncrease)
    {
      indent.append(TAB);
    }
    else
    {
      indent.deleteCharAt(1);
    }

  }

  private void print(String string)
  {
    mainBuffer.append(new StringBuffer(indent.toString()).append(string));
  }

  private void println(String string)
  {
    mainBuffer.append(new StringBuffer(indent.toString()).append(string).append("\n"));
  }

  private void printAtt(String string)
  {
    mainBuffer.append(string);
  }

  private void printlnAtt(String string)
  {
    mainBuffer.append(new StringBuffer(String.valueOf(string)).append("\n"));
  }

  private void write(String string)
  {
    string = removeSymbol(string);
    mainBuffer.append(string);
  }

  /**
   * Returns true once the whole list and the closing tag are written; any exception ends the walk
   * and returns false, leaving whatever was already appended in mainBuffer.
   */
  public boolean mainCall()
  {
    GarnoRiaObjectWrapper tObjectWrapper = null;
    try
    {
        header();
        // A null list produces only the header and the closing tag.
        int size = (objectList != null) ? objectList.size() : 0;
        for (int i = 0; i < size; i++)
        {
          Object obj = objectList.elementAt(i);
          // Group proportions are written before the group's index list, and picture effects after
          // the picture element.
          if (obj instanceof TGroupWrapper)
          {
              tObjectWrapper = (TGroupWrapper)obj;
              writeTGroupProportions((TGroupWrapper)tObjectWrapper);
              writeTGroup((TGroupWrapper)tObjectWrapper);
          }
          else
          if (obj instanceof TPictureWrapper)
          {
              tObjectWrapper = (TPictureWrapper)obj;
              writeTPicture((TPictureWrapper)tObjectWrapper);
              writeTPictureEffects(((TPictureWrapper)tObjectWrapper).tPicture);
          }
          else
          if (obj instanceof TWMFWrapper)
          {
              tObjectWrapper = (TWMFWrapper)obj;
              writeTWMF();
          }
          else
          if (obj instanceof TChartWrapper)
          {
              // Charts get no output at all, not even the shared elements written after this
              // chain.
              continue;
          }
          else
          {
              // Any object not matched above is cast to TAutoShapeWrapper; a failed cast lands in
              // the catch below and makes mainCall return false.
              tObjectWrapper = (TAutoShapeWrapper)obj;
              writeAutoShape((TAutoShapeWrapper)tObjectWrapper);
          }
          // Each written object ends with the shared fill and line element and then the position
          // element.
          writeShapeBase(tObjectWrapper);
          writeTObject(tObjectWrapper);
        }
        println(close(0));
        return true;
    }
    catch (Exception e)
    {
      return false;
    }
  }

  /**
   * Replaces & < > " ' with entity references, e.g. "a<b" becomes "a&lt;b". A null argument throws
   * from the StringBuffer constructor.
   */
  public String removeSymbol(String str)
  {
    StringBuffer strBuffer = new StringBuffer(str);
    // After a replacement, i jumps to the inserted ';' so the loop's increment resumes at the next
    // original character; e.g. "a<b" becomes "a&lt;b", i goes from 1 to 4, then 5 reads 'b'.
    for (int i = 0; i < strBuffer.length(); i++)
    {
      char chr = strBuffer.charAt(i);
      if (chr == '&')
      {
        strBuffer.setCharAt(i, '&');
        strBuffer.insert(i + 1, new String("amp;"));
        i += 4;
      }
      else
      if (chr == '<')
      {
        strBuffer.setCharAt(i, '&');
        strBuffer.insert(i + 1, new String("lt;"));
        i += 3;
      }
      else
      if (chr == '"')
      {
        strBuffer.setCharAt(i, '&');
        strBuffer.insert(i + 1, new String("quot;"));
        i += 5;
      }
      else
      if (chr == '>')
      {
        strBuffer.setCharAt(i, '&');
        strBuffer.insert(i + 1, new String("gt;"));
        i += 3;
      }
      else
      if (chr == '\'')
      {
        strBuffer.setCharAt(i, '&');
        strBuffer.insert(i + 1, new String("apos;"));
        i += 5;
      }
    }
    return new String(strBuffer);
  }

  /**
   * Formats the RGB channels as "x" plus two lowercase hex digits each, zero-padded; alpha is
   * dropped. E.g. red 255, green 8, blue 0 gives "xff0800".
   */
  public String colorToString(Color color)
  {
    String colorString = "x";
    int r = color.getRed();
    int g = color.getGreen();
    int b = color.getBlue();
    String element = Integer.toHexString(r);
    if (element.length() == 1)
    {
      element = new StringBuffer("0").append(element).toString();
    }
    colorString = new StringBuffer(colorString).append(element).toString();
    element = Integer.toHexString(g);
    if (element.length() == 1)
    {
      element = new StringBuffer("0").append(element).toString();
    }
    colorString = new StringBuffer(colorString).append(element).toString();
    element = Integer.toHexString(b);
    if (element.length() == 1)
    {
      element = new StringBuffer("0").append(element).toString();
    }
    colorString = new StringBuffer(colorString).append(element).toString();
    return colorString;
  }

  /**
   * Joins the values with single spaces and no trailing space, e.g. {3, 10} gives "3 10"; an empty
   * array gives an empty string.
   */
  public String saveArrayValue(int[] array)
  {
    StringBuffer buf = new StringBuffer();
    for (int i=0; i<array.length; i++)
    {
      buf.append(String.valueOf(array[i]));
      if (i<array.length-1)
        buf.append(" ");
    }
    return new String(buf);
  }

  /**
   * Same format as the int version, using String.valueOf, so {1.0, 2.5} gives "1.0 2.5".
   */
  public String saveArrayValue(double[] array)
  {
    StringBuffer buf = new StringBuffer();
    for (int i=0; i<array.length; i++)
    {
      buf.append(String.valueOf(array[i]));
      if (i<array.length-1)
        buf.append(" ");
    }
    return new String(buf);
  }

  /**
   * Same space-separated format for float values.
   */
  public String saveArrayValue(float[] array)
  {
    StringBuffer buf = new StringBuffer();
    for (int i=0; i<array.length; i++)
    {
      buf.append(String.valueOf(array[i]));
      if (i<array.length-1)
        buf.append(" ");
    }
    return new String(buf);
  }

  public String getEncoding()
  {
    return sym.getEncoding();
  }

  /**
   * Writes the XML declaration with sym's encoding and the literal root start tag, raises indent
   * to one tab for everything that follows, and writes the element holding the product name and
   * version attributes.
   */
  private void header()
  {
    Date date = new Date();
    println(new StringBuffer("<?xml version=\"1.0\" encoding=\"").append(getEncoding()).append("\" ?>").toString());
    println("<TAutoShapes>");
    tabCounter(true);
    print(open(1));
    printAtt(new StringBuffer(getAtt(100)).append(PRODUCT_INFO).append(DQ).toString());
    // The version attribute is VERSION_INFO, "_" and GarnoRia.PROCESS_ID, e.g. "2.0_" followed by the
    // id. ECL closes this element here.
    printlnAtt(new StringBuffer(getAtt(101)).append(VERSION_INFO).append("_").append(GarnoRia.PROCESS_ID).append(DQ).append(ECL).toString());
  }

  /**
   * Writes the shape-specific element: type, proportion arrays, the other value arrays and the 3D
   * flag. Angle, light direction, depth, surface and the optional color appear only for 3D shapes;
   * otherwise the tag is closed right after the flag. Text, when enabled, follows as nested
   * elements one tab deeper.
   */
  private void writeAutoShape(TAutoShapeWrapper tAutoShapeWrapper)
  {
    print(open(2));
    printAtt(new StringBuffer(getAtt(200)).append(tAutoShapeWrapper.getTObjectType()).append(DQ).toString());
    printAtt(new StringBuffer(getAtt(201)).append(saveArrayValue(tAutoShapeWrapper.tAutoShape.getProportionH())).append(DQ).toString());
    printAtt(new StringBuffer(getAtt(202)).append(saveArrayValue(tAutoShapeWrapper.tAutoShape.getProportionW())).append(DQ).toString());
    printAtt(new StringBuffer(getAtt(203)).append(saveArrayValue(tAutoShapeWrapper.tAutoShape.getAnotherValueDouble())).append(DQ).toString());
    printAtt(new StringBuffer(getAtt(204)).append(saveArrayValue(tAutoShapeWrapper.tAutoShape.getAnotherValueInt())).append(DQ).toString());
    printAtt(new StringBuffer(getAtt(205)).append(tAutoShapeWrapper.tAutoShape.is3D()).append(DQ).toString());
    if (tAutoShapeWrapper.tAutoShape.is3D())
    {
      printAtt(new StringBuffer(getAtt(206)).append(tAutoShapeWrapper.tAutoShape.getPhi3D()).append(DQ).toString());
      printAtt(new StringBuffer(getAtt(207)).append(tAutoShapeWrapper.tAutoShape.getSunDirection()).append(DQ).toString());
      printAtt(new StringBuffer(getAtt(208)).append(tAutoShapeWrapper.tAutoShape.getDepth()).append(DQ).toString());
      printAtt(new StringBuffer(getAtt(209)).append(tAutoShapeWrapper.tAutoShape.getSurface3D()).append(DQ).toString());
      Color color = tAutoShapeWrapper.tAutoShape.getColor3D();
      if (color != null)
      {
        printAtt(new StringBuffer(getAtt(210)).append(colorToString(color)).append(DQ).toString());
      }

      printlnAtt(new StringBuffer(getAtt(211)).append(tAutoShapeWrapper.tAutoShape.getTheta3D()).append(DQ).append(CL).toString());
    }
    else
    {
      printlnAtt(CL);
    }
    // =================== Text ================== //
    if (tAutoShapeWrapper.isAddText())
    {
      StyledText styledText = tAutoShapeWrapper.getStyledText();
      // A missing StyledText still yields an empty text element.
      String sText = (styledText!=null) ? styledText.getText() : "";
      tabCounter(true);
      // The text element's start tag, escaped content and end tag share one line.
      print(new StringBuffer(String.valueOf(open(7))).append(CL).toString());
      write(sText);
      printlnAtt(close(7));

      // Style parts are written at the same extra indent as the text, before the indent is lowered
      // again.
      writeStyleParts(tAutoShapeWrapper);
      tabCounter(false);
    }
    println(close(2));
  }

  /**
   * Writes nothing when there is no styled text or it has no parts; otherwise wraps each part in
   * the style-parts element, one tab deeper.
   */
  private void writeStyleParts(TAutoShapeWrapper tAutoShapeWrapper)
  {
    StyledText styledText = tAutoShapeWrapper.getStyledText();
    StyleParts sps = (styledText!=null) ? styledText.getStyleParts() : null;
    int size = (sps!=null)?sps.getSize():0;
    if (size<1)
      return;
    println(new StringBuffer(String.valueOf(open(5))).append(CL).toString());
    tabCounter(true);
    for (int i = 0; i < size; i++)
    {
      writeStylePart(sps.getStylePart(i));
    }
    tabCounter(false);
    println(close(5));
  }

  private void writeStylePart(StylePart sp)
  {
    // attribute packs the font flags: bold 1, italic 2, strike-through 4; e.g. bold and
    // strike-through give 5.
    int attribute=0;
    if (sp.isBold())
    {
        attribute |= 1;
    }
    if (sp.isItalic())
    {
        attribute |= 2;
    }
    if (sp.isStrikeThrough())
    {
        attribute |= 4;
    }

    print(open(6));
    printAtt(new StringBuffer(getAtt(600)).append(sp.getStartIndex()).append(DQ).toString());
    printAtt(new StringBuffer(getAtt(601)).append(sp.getEndIndex()).append(DQ).toString());
    printAtt(new StringBuffer(getAtt(603)).append(sp.getFontSize()).append(DQ).toString());
    printAtt(new StringBuffer(getAtt(604)).append(attribute).append(DQ).toString());
    // The color attribute is omitted when the part has no color; underline and script are always
    // written, script last with CL.
    Color color = sp.getColor();
    if (color != null)
    {
      printAtt(new StringBuffer(getAtt(605)).append(colorToString(color)).append(DQ).toString());
    }
    printAtt(new StringBuffer(getAtt(606)).append(sp.getUnderLine()).append(DQ).toString());

    printlnAtt(new StringBuffer(getAtt(607)).append(sp.getScript()).append(DQ).append(CL).toString());
    println(close(6));
  }

  /**
   * Writes the fill and line element shared by every object type. Colors are written only when
   * non-null and image names only when non-empty, escaped with removeSymbol; theta, effects, line
   * width, dash style and both image types are always present, the line image type closing the
   * tag.
   */
  private void writeShapeBase(GarnoRiaObjectWrapper tAutoShapeWrapper)
  {
    print(open(3));
    printAtt(new StringBuffer(getAtt(300)).append(tAutoShapeWrapper.getTheta()).append(DQ).toString());
    printAtt(new StringBuffer(getAtt(301)).append(tAutoShapeWrapper.getEffects()).append(DQ).toString());


    Color color = tAutoShapeWrapper.getFillForeColor();
    if (color != null)
    {
      printAtt(new StringBuffer(getAtt(302)).append(colorToString(color)).append(DQ).toString());
    }
    color = tAutoShapeWrapper.getFillBackColor();
    if (color != null)
    {
      printAtt(new StringBuffer(getAtt(303)).append(colorToString(color)).append(DQ).toString());
    }
    String str = tAutoShapeWrapper.getFillEffectImageName();
    if (str != null && str.length() > 0)
    {
      printAtt(new StringBuffer(getAtt(304)).append(removeSymbol(str)).append(DQ).toString());
    }
    printAtt(new StringBuffer(getAtt(305)).append(tAutoShapeWrapper.getLineEffects()).append(DQ).toString());
    color = tAutoShapeWrapper.getLineForeColor();
    if (color != null)
    {
      printAtt(new StringBuffer(getAtt(306)).append(colorToString(color)).append(DQ).toString());
    }
    color = tAutoShapeWrapper.getLineBackColor();
    if (color != null)
    {
      printAtt(new StringBuffer(getAtt(307)).append(colorToString(color)).append(DQ).toString());
    }
    str = tAutoShapeWrapper.getLineEffectImageName();
    if (str != null && str.length() > 0)
    {
      printAtt(new StringBuffer(getAtt(308)).append(removeSymbol(str)).append(DQ).toString());
    }
    printAtt(new StringBuffer(getAtt(309)).append(tAutoShapeWrapper.getLineWidth()).append(DQ).toString());
    printAtt(new StringBuffer(getAtt(310)).append(tAutoShapeWrapper.getDashStyle()).append(DQ).toString());

    printAtt(new StringBuffer(getAtt(315)).append(tAutoShapeWrapper.getFillEffectImageType()).append(DQ).toString());
    printlnAtt(new StringBuffer(getAtt(316)).append(tAutoShapeWrapper.getLineEffectImageType()).append(DQ).append(CL).toString());
    println(close(3));
  }

  private void writeTObject(GarnoRiaObjectWrapper tAutoShapeWrapper)
  {
    // flag packs the object state: text 1, semitransparent 2, selected 4, in a group 8; e.g. a
    // selected object inside a group gives 12.
    int flag = 0;
    if (tAutoShapeWrapper.isAddText())
      flag |= 1;
    if (tAutoShapeWrapper.isSemitransparent())
      flag |= 2;
    if (tAutoShapeWrapper.isSelected())
      flag |= 4;
    if (tAutoShapeWrapper.isIncludeGroup())
      flag |= 8;
    
    print(open(4));
    printAtt(new StringBuffer(getAtt(400)).append(tAutoShapeWrapper.getX()).append(DQ).toString());
    printAtt(new StringBuffer(getAtt(401)).append(tAutoShapeWrapper.getY()).append(DQ).toString());
    printAtt(new StringBuffer(getAtt(402)).append(tAutoShapeWrapper.getWidth()).append(DQ).toString());
    printAtt(new StringBuffer(getAtt(403)).append(tAutoShapeWrapper.getHeight()).append(DQ).toString());
    printlnAtt(new StringBuffer(getAtt(404)).append(flag).append(DQ).append(CL).toString());
    println(close(4));
  }

  /**
   * Returns the text built so far, so it is complete only after mainCall returns true.
   */
  public String toString()
  {
    return new String(mainBuffer);
  }

  /**
   * Writes each group member as its position in objectList, found with equals; the first match
   * wins because j is set to the list size to end the inner loop. A member with no match keeps the
   * array default 0. E.g. objectList [A, B, C] and members [C, A] give "2 0".
   */
  private void writeTGroup(TGroupWrapper tObjectWrapper)
  {
    print(open(8));
    int groupSize = tObjectWrapper.tGroup.tObjectList.size();
    int[] includeObjectIndex = new int[groupSize];
    for (int i=0; i<groupSize; i++)
    {
      for (int j=0; j<objectList.size(); j++)
        if (objectList.elementAt(j).equals(tObjectWrapper.tGroup.tObjectList.elementAt(i)))
        {
          includeObjectIndex[i]=j;
          j=objectList.size();
        }
    }
    printlnAtt(new StringBuffer(getAtt(800)).append(saveArrayValue(includeObjectIndex)).append(DQ).append(CL).toString());
    println(close(8));
  }

  /**
   * Writes one child element per row of the group's proportionXYWH, each row as a space-separated
   * list, inside a container element that is written even when there are no rows.
   */
  private void writeTGroupProportions(TGroupWrapper tObjectWrapper)
  {
    println(new StringBuffer(String.valueOf(open(13))).append(CL).toString());
    for (int i=0; i<tObjectWrapper.tGroup.proportionXYWH.length; i++)
    {
        print(open(14));
        printlnAtt(new StringBuffer(getAtt(1400)).append(saveArrayValue(tObjectWrapper.tGroup.proportionXYWH[i])).append(DQ).append(CL).toString());
        println(close(14));
    }
    println(close(13));
  }

  /**
   * Writes the picture's size, its four margins, the escaped file name, the proportion array and
   * the picture type, the type closing the tag. String.valueOf turns a null file name into the
   * text null before escaping.
   */
  private void writeTPicture(TPictureWrapper tObjectWrapper)
  {
    print(open(9));
    printAtt(new StringBuffer(getAtt(905)).append(tObjectWrapper.tPicture.getWidth()).append(DQ).toString());
    printAtt(new StringBuffer(getAtt(906)).append(tObjectWrapper.tPicture.getHeight()).append(DQ).toString());
    printAtt(new StringBuffer(getAtt(901)).append(tObjectWrapper.getLeftMarginWithPicture()).append(DQ).toString());
    printAtt(new StringBuffer(getAtt(902)).append(tObjectWrapper.getRightMarginWithPicture()).append(DQ).toString());
    printAtt(new StringBuffer(getAtt(903)).append(tObjectWrapper.getTopMarginWithPicture()).append(DQ).toString());
    printAtt(new StringBuffer(getAtt(904)).append(tObjectWrapper.getBottomMarginWithPicture()).append(DQ).toString());
    printAtt(new StringBuffer(getAtt(908)).append(removeSymbol(String.valueOf(tObjectWrapper.tPicture.getPictureFileName()))).append(DQ).toString());
    printAtt(new StringBuffer(getAtt(907)).append(saveArrayValue(tObjectWrapper.tPicture.getProportionPictureXYWH())).append(DQ).toString());
    printlnAtt(new StringBuffer(getAtt(909)).append(tObjectWrapper.tPicture.getPictureType()).append(DQ).append(CL).toString());
    println(close(9));
  }

  private void writeTPictureEffects(TPicture tPicture)
  {
    // No container is written when the picture has no effect list or it is empty.
    int effectSize = (tPicture.effectList != null) ? tPicture.effectList.size() : 0;
    if (effectSize == 0)
      return;
    int[] effectIndex = null;
    int[] scrollValue = null;
    println(new StringBuffer(String.valueOf(open(10))).append(CL).toString());
    for (int i = 0; i < effectSize; i++)
    {
      TPictureEffect tpictureEffect = tPicture.getEffectListByIndex(i);
      int listSize = (tpictureEffect.effectList != null) ? tpictureEffect.effectList.size() : 0;
      // An effect with an empty list is skipped, so the container can end up with no children.
      if (listSize < 1)
        continue;
      // effectIndex and scrollValue are parallel: position j in both comes from the same effect
      // entry.
      effectIndex = new int[listSize];
      scrollValue = new int[listSize];
      
      for (int j=0; j<listSize; j++)
      {
        effectIndex[j] = tpictureEffect.getEffect(j).getEffectIndex();
        scrollValue[j] = tpictureEffect.getEffect(j).getEffectValue();
      }

      print(open(11));
      printAtt(new StringBuffer(getAtt(1100)).append(saveArrayValue(effectIndex)).append(DQ).toString());
      printlnAtt(new StringBuffer(getAtt(1101)).append(saveArrayValue(scrollValue)).append(DQ).append(CL).toString());
      println(close(11));
    }
    println(close(10));
  }

  /**
   * Writes an empty element with no attributes; the object's geometry and style come from
   * writeShapeBase and writeTObject in mainCall.
   */
  private void writeTWMF()
  {
    print(new StringBuffer(String.valueOf(open(12))).append(CL).toString());
    println(close(12));
  }
}
