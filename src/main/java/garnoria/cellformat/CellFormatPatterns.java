/*
 * Holds a cell's fill: a fill-effect type byte, foreground and background colors, and a brightness
 * byte. A null color means unset. The getters report an unset foreground as black and an unset
 * background as white, while equals and getClone work on the raw fields.
 */
package garnoria.cellformat;

import com.dormedor.MainResource;

import java.awt.Color;
import java.util.ResourceBundle;

public class CellFormatPatterns{
  public byte fillEffectsType = 0;  //塗りつぶし効果
  public Color foreColor = null;  //前景色
  public Color backColor = null;  //背景色
  public byte bright = 0;  //明るさ
  public CellFormatPatterns(){}
  public void setFillEffectsType(byte fillEffectsType){
    this.fillEffectsType = fillEffectsType;
  }
  public void setForeColor(Color foreColor){
    this.foreColor = foreColor;
  }
  public void setBackColor(Color backColor){
    this.backColor = backColor;
  }
  public void setBright(byte bright){
    this.bright = bright;
  }
  public byte getFillEffectsType(){
    return fillEffectsType;
  }
  public Color getForeColor(){
    if(foreColor == null){
      return Color.black;
    }
    return foreColor;
  }

  public boolean isBackColorNull(){
    // This lets callers tell an unset background from an explicit white, which getBackColor
    // returns the same way for both.
    if (backColor == null ){
      return true;
    }else{
      return false;
    }
  }
  public Color getBackColor(){
    if(backColor == null){
      return Color.white;
    }
    return backColor;
  }
  public byte getBright(){
    return bright;
  }
  public boolean equals(CellFormatPatterns cf){
    if(fillEffectsType != cf.fillEffectsType){
      return false;
    }
    // Two null colors count as equal, but a null background and an explicit white are unequal even
    // though getBackColor returns white for both.
    if(foreColor != null && cf.foreColor != null){
      if(!foreColor.equals(cf.foreColor)){
        return false;
      }
    }else if((foreColor == null && cf.foreColor != null) ||
                                    (foreColor != null && cf.foreColor == null)){
      return false;
    }
    if(backColor != null && cf.backColor != null){
      if(!backColor.equals(cf.backColor)){
        return false;
      }
    }else if((backColor == null && cf.backColor != null) ||
                                    (backColor != null && cf.backColor == null)){
      return false;
    }
    if(bright != cf.bright){
      return false;
    }
    return true;
  }
  public CellFormatPatterns getClone(){
    // Colors are passed through the setters, so the copy holds the same Color references as this
    // object.
    CellFormatPatterns cp = new CellFormatPatterns();
    cp.setFillEffectsType(fillEffectsType);
    cp.setForeColor(foreColor);
    cp.setBackColor(backColor);
    cp.setBright(bright);
    return cp;
  }
  public String toString() {
    ResourceBundle bundle= 
      org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogStyleBundle", MainResource.getLocale());

    String result = "";

    // Only type 0 is told apart; every other fill-effect type gives the same "pattern" text.
    if(fillEffectsType == 0)
      result = bundle.getString("nonepattern");
    else
      result = bundle.getString("pattern");

    return result;
  }
}
