/*
 * Inserts tab indentation into the editor's document using the editor's text area, its document,
 * getTabCount and isLeftBrace. processEnterEvent inserts a newline followed by as many tabs as the
 * caret's line holds before the caret, plus one more when the flag says the previous character is
 * an opening brace. setRightBrace inserts one tab fewer at the start of a line that holds only
 * tabs before a closing brace.
 */
package com.dormedor.jsa.editor;

import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.Utilities;

class AutoIndent 
{
  private Editor editor;

  AutoIndent(Editor editor)
  {
    this.editor = editor;
  }
  
  public void setRightBrace(boolean existChar)
  {
    if(!existChar)
    {
      int tabCount = editor.getTabCount();
      // Example: three tabs before the caret give two tabs; zero tabs give getTabString(-1), which
      // is an empty string.
      String tab = getTabString(tabCount-1);//for new brace indention

      try
      {
        new Utilities();//use static method
        int cp = editor.textPane.getCaretPosition();

        //get start position of the line of caret
        int linestart = Utilities.getRowStart(editor.textPane,cp);
        // The selection covers the line start up to the caret before the tabs are inserted at the
        // line start.
        editor.textPane.select(linestart,cp);
        editor.doc.insertString(linestart,tab,new SimpleAttributeSet());        
      }
      catch(BadLocationException ex){ex.printStackTrace();}
    }
  }

  public void processEnterEvent()
  {
    int tabCount = editor.getTabCount();
    if(editor.isLeftBrace())
    {
      try
      {
        String tab = getTabString(tabCount);//for new row indention
        // Example: two tabs before the caret on a line ending in "{" insert "\n\t\t\t".
        tab = new StringBuffer("\n").append(tab).append("\t").toString();
        
        editor.doc.insertString(editor.textPane.getCaretPosition(),
                    tab,new SimpleAttributeSet());
      }
      catch(BadLocationException ex){ex.printStackTrace();}
    }
    else if(!editor.isLeftBrace())
    {
      try
      {
        String tab = getTabString(tabCount);
        tab = new StringBuffer("\n").append(tab).toString();
        editor.doc.insertString(editor.textPane.getCaretPosition(),
                    tab,new SimpleAttributeSet());
      }
      catch(BadLocationException ex){ex.printStackTrace();}
    }
  }
  
  /**
   * Returns tabCount tab characters; zero or a negative count returns an empty string.
   */
  private String getTabString(int tabCount)
  {
    StringBuffer buff = new StringBuffer();
    String stringbuff = "";

    if(tabCount!=0)
    {
      for(int i=1; i<=tabCount; i++)
        buff.append('\t');
      
      stringbuff = buff.toString();  
      
      return stringbuff;
    }
   
    return stringbuff;
  }
}
