/*
 * Holds a cell's font settings in public fields: name, bold, italic, size, color, underline type,
 * strike-through and script type. Changing the name or the size also recomputes a cached height
 * from the metrics of the resulting font. The class offers field-by-field equality, a copy made
 * through the setters, conversion to the editor's StyledFont, and a localized one-line summary
 * built from DialogStyleBundle.
 */
package garnoria.cellformat;

import com.dormedor.FontManager;
import com.dormedor.MainResource;
import com.dormedor.editor.DefaultFont;
import com.dormedor.editor.Document;
import com.dormedor.editor.MetricsInfo;
import com.dormedor.editor.StyledFont;

import java.awt.Color;
import java.awt.Font;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ResourceBundle;

public class CellFormatFont{
  public String fontName = DefaultFont.FONT_NAME;
  public boolean fontBold = false;
  public boolean fontItalic = false;
  public float fontSize = DefaultFont.FONT_SIZE;
  public Color fontColor;
  public byte underline = (byte)0; 
  public boolean strikeThrough = false;
  public byte script = (byte)0;

  /**
   * Updated only in setFontName and setFontSize, so a new instance reports 0 until one of them
   * runs, and later bold or italic changes leave the cached value unchanged.
   */
  private int fontHeight;
  
  public CellFormatFont(){}
  public void setFontName(String fontName){
    
    this.fontName = fontName;
    
    //フォントの高さを設定
    fontHeight = MetricsInfo.getFontMetrics(getFont()).getHeight();

  }
  public void setFontBold(boolean isBold){
    fontBold = isBold;
  }
  public void setFontItalic(boolean isItalic){
    fontItalic = isItalic;
  }
  public void setFontSize(float size){
    fontSize = size;
    //フォントの高さを設定
    fontHeight = MetricsInfo.getFontMetrics(getFont()).getHeight();
  }
  public void setFontColor(Color fontColor){
    this.fontColor = fontColor;
  }
  public void setUnderline(byte type){
    this.underline = type;
  }
  public void setStrikeThrough(boolean strikeThrough){
    this.strikeThrough = strikeThrough;
  }
  public void setScript(byte type){
    this.script = type;
  }
  public String getFontName(){
    return fontName;
  }
  public boolean getFontBold(){
    return fontBold;
  }
  public boolean getFontItalic(){
    return fontItalic;
  }
  public float getFontSize(){
    return fontSize;
  }
  public Color getFontColor(){
    // A null field is reported as black, but the field itself stays null, so equals still treats a
    // null color and an explicit black as different.
    if(fontColor == null){
      return Color.black;
    }
    return fontColor;
  }
  public byte getUnderline(){
    return underline;
  }
  public boolean getStrikethrough(){
    return strikeThrough;
  }
  public byte getScript(){
    return script;
  }
  public int getFontStyle(){
    // The style is built from the AWT constants, where BOLD is 1 and ITALIC is 2; bold plus italic
    // gives 3, which equals Font.BOLD | Font.ITALIC.
    int style = 0;
    if(fontBold){
      style = Font.BOLD;
    }
    if(fontItalic){
      style += Font.ITALIC;
    }
    return style;
  }
  public Font getFont(){
    // The float size is truncated to an int, so 10.5 asks for a font of size 10.
    return FontManager.getFont(fontName, getFontStyle(), (int)fontSize);
  }
  public boolean equals(CellFormatFont ct){
    // Name and color are compared so that two nulls count as equal and a null never equals a
    // non-null value. Size is compared as an exact float. ct must not be null. This method takes a
    // CellFormatFont, so it is chosen only where the argument's static type is CellFormatFont.
    if(fontName != null && ct.fontName != null){
      if(!fontName.equals(ct.fontName)){
        return false;
      }
    }else if((fontName == null && ct.fontName != null) ||
                                    (fontName != null && ct.fontName == null)){
      return false;
    }
    if(fontBold != ct.fontBold){
      return false;
    }
    if(fontItalic != ct.fontItalic){
      return false;
    }
    if(fontSize != ct.fontSize){
      return false;
    }
    if(fontColor != null && ct.fontColor != null){
      if(!fontColor.equals(ct.fontColor)){
        return false;
      }
    }else if((fontColor == null && ct.fontColor != null) ||
                                    (fontColor != null && ct.fontColor == null)){
      return false;
    }
    if(underline != ct.underline){
      return false;
    }
    if(strikeThrough != ct.strikeThrough){
      return false;
    }
    if(script != ct.script){
      return false;
    }
    return true;
  }
  public CellFormatFont getClone(){
    CellFormatFont cfont = new CellFormatFont();
    // Name is set first and size after bold and italic, so the cached height in the copy is
    // measured with the final style and size.
    cfont.setFontName(fontName);
    cfont.setFontBold(fontBold);
    cfont.setFontItalic(fontItalic);
    cfont.setFontSize(fontSize);
    cfont.setFontColor(fontColor);
    cfont.setUnderline(underline);
    cfont.setStrikeThrough(strikeThrough);
    cfont.setScript(script);
    return cfont;
  }
  /**
   * Builds a StyledFont carrying this CellFormatFont's settings.
   * @return StyledFont
   */
  public StyledFont getStyledFont(){
    StyledFont styledFont = new StyledFont();

    styledFont.setFontInfos(Document.getCharecterSets(fontName), fontName);
    // The raw field is passed, so the StyledFont receives null when no color was set, unlike
    // getFontColor, which would give black.
    styledFont.setColor(this.fontColor);
    styledFont.setFontSize(this.fontSize);
    styledFont.setUnderLine(this.underline);
    styledFont.setScript(this.script);
    styledFont.setStrikeThrough(this.strikeThrough);
    styledFont.setFontBold(this.fontBold);
    styledFont.setFontItalic(this.fontItalic);

    return styledFont;
  }
  public String getString(DataInputStream dis, int tempSize)
      throws IOException {
      //読み込み
      char[] tempArray = new char[tempSize];
      // Reads tempSize two-byte chars with readChar; an early end of stream throws EOFException,
      // and a tempSize of 0 yields an empty string.
      for (int i = 0; i < tempSize; i++) {
        tempArray[i] = dis.readChar();
      }

      return new String(tempArray);
    }

  public String toString() {
    ResourceBundle bundle= 
      org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogStyleBundle", MainResource.getLocale());

    // Parts are joined as name, size, a comma before the style, then underline, strike-through and
    // script. Example: "Serif" at 11, bold, underline 1 gives "Serif 11.0, " followed by the bold
    // text, a space and the single-underline text.
    String result = "";
    String name = fontName;
    float size = fontSize;
    String style;
    String script;

    if(fontBold && fontItalic)
      style = bundle.getString("boldItalic");
    else if(fontBold)
      style = bundle.getString("bold");
    else if(fontItalic)
      style = bundle.getString("italic");
    else
      style = null;

    // Only script values 1 and 2 produce text; any other value is left out of the summary.
    switch(this.script)
    {
      case 0:
        script = null;
      break;
      case 1:
        script = bundle.getString("superscript");
      break;
      case 2:
        script = bundle.getString("subscript");
      break;
      default:
        script = null;
      break;
    }

    String underLine;
    // Underline values 1 to 4 map to the four bundle keys; any other value, including 0, adds
    // nothing.
    switch(underline)
    {
      case 0:
        underLine = null;
      break;
      case 1:
        underLine = bundle.getString("single");
      break;
      case 2:
        underLine = bundle.getString("double");
      break;
      case 3:
        underLine = bundle.getString("singleaccounting");
      break;
      case 4:
        underLine = bundle.getString("doubleaccounting");
      break;
      default:
        underLine = null;
      break;
    }

    String strikethrough;
    if(strikeThrough)
      strikethrough = bundle.getString("strikethrough");
    else
      strikethrough = null;

    result = name + " " + size;

    if(style != null)
      result += ", " + style;

    if(underLine != null)
      result += " " + underLine;

    if(strikethrough != null)
      result += " " + strikethrough;

    if(script != null)
      result += " " + script;

    return result;
  }

  public int getFontHeight() {
    return fontHeight;
  }
}
