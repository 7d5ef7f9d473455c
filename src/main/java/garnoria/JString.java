/*
 * A text value (valueType 2 unless a type is given) with optional StyleParts and a leading-quote
 * flag. Conversions to number or date first try Double.valueOf. Text that parse rejects goes to
 * StringParser.scan, whose NUMBER or DATE result is converted and anything else gives a VALUE
 * error. toString and toStyledText put back the leading quote, while getString and getStyledText
 * return the bare text.
 */
package garnoria;

import com.dormedor.editor.StyleParts;
import com.dormedor.editor.StyledText;

import garnoria.stringparser.ScannedValue;
import garnoria.stringparser.StringParser;

public class JString extends Value{
   private String string;
   /**
    * May be null; cloned only when present.
    */
   private StyleParts styleParts;
   /**
    * When set, a leading "'" is prepended in toString and toStyledText but not in getString or
    * getStyledText.
    */
   public boolean isSingleQuotation = false;

   public JString(){
      valueType = 2;
      string = null;
      styleParts = null;
   }

   public JString(String string){
      valueType = 2;
      this.string = string;
      styleParts = null;
   }

   public JString(String string, byte type){
      // The caller picks the valueType instead of 2.
      valueType = type;
      this.string = string;
      styleParts = null;
   }

   public JString(String string, StyleParts styleParts){
      valueType = 2;
      this.string = string;
      this.styleParts = styleParts;
   }

   public JString(StyledText styledText){
      valueType = 2;
      string = styledText.getText();
      styleParts = styledText.getStyleParts();
   }

   public String getString(){
      return string;
   }

   public void setString(String string){
      this.string = string;
   }

   public void setString(StyledText styledText){
      // Replaces only the text; the existing styleParts stay.
      string = styledText.getText();
   }

   public void setStyleParts(StyleParts styleParts){
      this.styleParts = styleParts;
   }

   public void setStyleParts(StyledText styledText){
      styleParts = styledText.getStyleParts();
   }

   public void setStyledText(StyledText styledText){
      string = styledText.getText();
      styleParts = styledText.getStyleParts();      
   }

   public void setSingleQuatation(boolean bool){
      isSingleQuotation = bool;
   }

   public boolean isSingleQuotation(){
      return isSingleQuotation;
   }

   public StyledText toStyledText(){
      return new StyledText(((isSingleQuotation) ? "'" + string : string), styleParts);
   }

   public StyleParts getStyleParts(){
      return styleParts;
   }

   public Value getClone(){
      // The copy is built with the one-argument constructor, so its valueType is 2 whatever this
      // object's is.
      JString jstring = new JString(new String(string));
      jstring.isSingleQuotation = isSingleQuotation;
      if(styleParts != null){
         jstring.setStyleParts(styleParts.getClone());
      }
      return jstring;
   }

   public double toNumber(){
      // Returns 0.0 whatever the text is; parsing happens only in toNumberValue.
      return 0.0;
   }

   public Value toNumberValue(){
      // Empty text is a VALUE error rather than zero.
      if (string.length() <= 0){
         return ValueRegistry.getJError(JErrorType.VALUE);
      }

      try {
         // まずは数か
         double number = Double.valueOf(string).doubleValue();
         return new JNumber(number);
      } catch (Exception e) {
         ScannedValue sv = StringParser.scan(string);
         Value value = sv.getValue();
         switch (value.getValueType()) {
            case ValueType.NUMBER : // 数値
               return value;
            case ValueType.DATE : // 日付
               // Text that scans as a date becomes its day serial.
               return value.toNumberValue();
            default :
               return ValueRegistry.getJError(JErrorType.VALUE);
         }
      }
   }

   public Value toBooleanValue(){
      Value result;
      // Case is ignored; any other text, including "1", gives a VALUE error.
      if(string.toUpperCase().equals("TRUE")){
         result = ValueRegistry.getJBoolean(true);
      }else if(string.toUpperCase().equals("FALSE")){
         result = ValueRegistry.getJBoolean(false);
      }else{
         result = ValueRegistry.getJError(JErrorType.VALUE);
      }
      return result;
   }

   public Value toDateValue(){
      try{
         // Numeric text is taken as a day serial, so "1.5" becomes day 1 at 12:00.
         double number = Double.valueOf(string).doubleValue();
         return new JDate(number);
      }catch(Exception e){
         ScannedValue sv = StringParser.scan(string);
         Value value = sv.getValue();
         switch(value.getValueType()){
            case ValueType.NUMBER: // 数値
               return value.toDateValue();
            case ValueType.DATE: // 日付
               return value;
            default:
            return ValueRegistry.getJError(JErrorType.VALUE);
         }
      }
   }

   public Value toStringValue(){
      return this;
   }

   public String toString(){
      if(isSingleQuotation){
         return "'" + string;
      }else{
         return string;
      }
   }

   public StyledText getStyledText(){
      return new StyledText(string, styleParts);
   }

   public boolean isWrapText(){
      if(string.indexOf('\n') > -1){
         return true;
      }
      return false;
   }

   public static String replace(String string, String source, String target){
      // Scans on from the end of each replacement, so text produced by a replacement is not
      // replaced again. An empty source replaces nothing.
      int point = source.length() > 0 ? string.indexOf(source) : -1;
      while(point >= 0){
         string = string.substring(0, point) 
            + target 
            + string.substring(point + source.length(), string.length());
         // For example, replace("aaa", "a", "aa") gives "aaaaaa": after each insert the scan
         // resumes past the two new characters.
         point = string.indexOf(source, point + target.length());
      }
      return string;
   }

   /**
    * This overloads equals rather than overriding equals(Object), so collections and Object-typed
    * calls do not use it.
    */
   public boolean equals(JString jst){
      if(isSingleQuotation != jst.isSingleQuotation){
         return false;
      }

      if(!string.equals(jst.string)){
            return false;
      }

      // Two null StyleParts match; a null matches only a null.
      if(styleParts == null ? jst.styleParts != null : !styleParts.equals(jst.styleParts)){
            return false;
      }

      return true;
   }
}
