/*
 * Provides a source editing panel that wraps a TITextArea in a scroll pane with undo history, a
 * document-changed flag and auto-indentation. keyPressed consumes Enter and '}' and hands them to
 * AutoIndent, which calls back getTabCount and isLeftBrace. The isLeftBrace flag is refreshed in
 * paintComponent from the character before the caret, so it reflects the caret as of the last
 * paint. The document listeners set the changed flag, and setSource clears it after loading text.
 */
package com.dormedor.jsa.editor;

import com.dormedor.component.TITextArea;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Utilities;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

public class Editor extends JPanel 
  implements KeyListener,UndoableEditListener,DocumentListener
{
  private AutoIndent autoindent;

  protected Document                   doc;
  protected TITextArea                 textPane;
      
  private int                          tabSpace = 0;
  private boolean                      isLeftBrace    = false;
  private boolean                      isRightBrace    = false;
  /**
   * Collects every edit the document reports; undoAction and redoAction move through this history.
   */
  private UndoManager                  undo = new UndoManager();

  /**
   * Becomes true on any insert, remove or attribute change and stays true until
   * setDocumentChanged(false) or setSource resets it.
   */
  private boolean               isDocumentChanged = false;
  
  public Editor(SourceEditor main) 
  {
    // Passing true requests double buffering for the panel.
    super(true);
    init();
  }

  private void init() 
  {
    setBorder(BorderFactory.createEtchedBorder());
    setLayout(new BorderLayout());

    // The text area must exist before createDocument reads its document and before the listeners
    // are attached to it.
    textPane=new TITextArea();
    createDocument();
    createView();
    initListeners();

    autoindent = new AutoIndent(this);
    // Tabs display two columns wide; setTabSize can change this later.
    textPane.setTabSize(2);
  }
  
  private void createDocument() 
  {
    /**TextComponent does not provide capability for undo/redo.
    use getdocument() method to put in java.swing.text.Document*/

    doc=textPane.getDocument();
  }

  private void createView() 
  {
    textPane.setDocument(doc);
    textPane.setCaretPosition(0);
    textPane.setMargin(new Insets(5,5,5,5));
    textPane.setFont(new Font("Monospaced",Font.PLAIN,12));

    JScrollPane scrollPane = new JScrollPane(
      JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

    JViewport port=scrollPane.getViewport();
    // Adding the text area to the viewport makes it the scrolled view.
    port.add(textPane);         
    add(scrollPane);

    textPane.requestFocus();
  }

  private void initListeners() 
  {
    doc.addUndoableEditListener(this);
    doc.addDocumentListener(this);
    textPane.addKeyListener(this);
  }
  
  private boolean isAutoIndent = true;
  
  protected void setAutoIndent(boolean flag)
  {
    isAutoIndent = flag;
  }
  
  /**
   * Returns the character before the caret, or the character at 0 when the caret is at 0. On an
   * empty document getText throws, so it returns null and the flag is false.
   */
  private String getPreviousCharacter()
  {
    String preCharacter=null;

    try
    {
      int cp = textPane.getCaretPosition();
      cp = (cp>=1) ? (cp-1):(cp);
      preCharacter = textPane.getText(cp,1);
    }
    catch(BadLocationException ex)
    {
      ex.printStackTrace();
      isLeftBrace = false;
    }

    return preCharacter;
  }
  
  /**
   * Sets the flag as well as returning it; a null argument compares unequal, so the flag becomes
   * false.
   */
  private boolean isLeftBrace(String character)
  {
    //{ is Left Brace
    if(String.valueOf('{').equals(character))
    {
      isLeftBrace = true;
      return isLeftBrace;
    }
    else
    {
      isLeftBrace = false;
      return  isLeftBrace;
    }
  }
  
  protected boolean isLeftBrace()
  {
    return isLeftBrace;
  }

  private boolean isRightBrace(String preCharacter)
  {
    //} is Right Brace
    if(preCharacter.equals(String.valueOf('}')))
    {
      isRightBrace = true;
      return isRightBrace ;
    }
    else
    {
      isRightBrace = false;
      return isRightBrace ;
    }        
  }
  
  private void processRightBraceKey(char keyChar,KeyEvent e)
  {
    String str = String.valueOf(keyChar);
    
    if(str.equals(String.valueOf('}')))
    {
      e.consume();//IMPORTANT

      if(isExistCharBeforeRightBrace())
        autoindent.setRightBrace(true);//ignore when exist BEFORE}
      else
        autoindent.setRightBrace(false);//when NON, auto indent INSERT
    }
  }
  
  /**
   * Scans backward from the character before the caret to the row start and returns true at the
   * first non-tab character. Example: "\t\t|" gives false, while a caret at column 0 skips the
   * loop and returns true.
   */
  private boolean isExistCharBeforeRightBrace()
  {
    int ccp = textPane.getCaretPosition(); 
    ccp = (ccp>=1)?(ccp-1):(ccp);
    

    int rowStart=0;

    try
    {
      new Utilities();
      rowStart = Utilities.getRowStart(textPane,textPane.getCaretPosition());   
    }
    catch(BadLocationException ex){ex.printStackTrace();}

    //look for a character other than TAB
    boolean isExistCharacter = true;
    String tab = String.valueOf('\t');
    String character = null;

    for(int cp=ccp; cp>=rowStart; cp--)
    {
      //scan from } to start position of the line       
      try{character = textPane.getText(cp,1);}
      catch(BadLocationException ex){ex.printStackTrace();}

      if(!(tab.equals(character)))//exist normal characters excl TAB
      {
        isExistCharacter = true;
        break;
      }
      else
        isExistCharacter = false;
    }
    
    return isExistCharacter;
  }

  protected void setTabSize(int size)
  {
    textPane.setTabSize(size);
  }

  /**
   * Counts tabs anywhere between the row start and the caret, not only leading ones. Example:
   * "\tx\t|" gives 2, and a caret at column 0 gives 0.
   */
  protected int getTabCount()
  {
    int ccp = textPane.getCaretPosition(); 
    ccp = (ccp>=1)?(ccp-1):(ccp);

    int rowStart=0;

    try
    {
      new Utilities();
      rowStart = Utilities.getRowStart(textPane,textPane.getCaretPosition());   
    }
    catch(BadLocationException ex){ex.printStackTrace();}

    //get TAB count
    int tabCount = 0;
    String tab = String.valueOf('\t');
    String character = null;

    for(int cp=ccp; cp>=rowStart; cp--)
    {
      //count tab from caret to start position of the line       
      try{character = textPane.getText(cp,1);}
      catch(BadLocationException ex){ex.printStackTrace();}

      if(character.equals(tab))//of course.TAB is only one character
        tabCount++;
    }

    return tabCount;
  }

 /**
  * Painting only refreshes the left-brace flag from the current caret position.
  */
 public void paintComponent(Graphics g)
 {
  checkWhenArrowKey();
 }

 private void checkWhenArrowKey()
 {
  //{ is Left Brace
  if(isLeftBrace(getPreviousCharacter()))
    return;
 }

//EVENTS
  public void keyPressed(KeyEvent e) 
  {
    char keyChar  = e.getKeyChar();
    
    int key = e.getKeyCode();
        
    switch(key)
    {
      //Tab
      case KeyEvent.VK_TAB:
      {
        break; 
      }
      
      //Enter
      case KeyEvent.VK_ENTER:
      {
        // With auto-indent off, Enter is left unconsumed.
        if(isAutoIndent)
        {
          e.consume();//IMPORTANT
          autoindent.processEnterEvent();
        }
        break;
      }
      
      default:
      {
        //if }
        if(isRightBrace(String.valueOf(keyChar)))
          processRightBraceKey(keyChar,e);
          
        break;
      }
    }//end switch

    // The repaint updates isLeftBrace for the next key, so processEnterEvent above read the flag
    // left by the previous paint.
    repaint();
  }
  
  public void keyReleased(KeyEvent e) 
  {
  }

  public void keyTyped(KeyEvent e) 
  {
  }

  public void undoableEditHappened(UndoableEditEvent e) 
  {
    undo.addEdit(e.getEdit());
  }

  public void insertUpdate(DocumentEvent e) 
  {
    displayEditInfo(e);
  }

  public void removeUpdate(DocumentEvent e) 
  {
    displayEditInfo(e);
  }

  public void changedUpdate(DocumentEvent e) 
  {
    displayEditInfo(e);
  }

  private void displayEditInfo(DocumentEvent e) 
  {
    
    Document d=e.getDocument();
    
    int length=e.getLength();

    if(!isDocumentChanged)
      isDocumentChanged = true;
  }
  
  protected boolean getDocumentChanged()
  {
    return isDocumentChanged;
  }  
  
  protected void setDocumentChanged(boolean flag)
  {
    isDocumentChanged = flag;
  }

  /**
   * The exception is ignored, so calling this with nothing left to redo does nothing.
   */
  protected void redoAction()
  {
    try{undo.redo();}
    catch(CannotRedoException e){}
  }

  protected void undoAction()
  {
    // The exception is ignored, so calling this with nothing left to undo does nothing.
    try{undo.undo();}
    catch(CannotUndoException e){}
  }
  
  /**
   * Caches the JDialog class, which find resolves once through Class.forName.
   */
  static Class dialogClass;
  /**
   * Uses p itself when it is a JDialog, and otherwise p's nearest JDialog ancestor, which is null
   * if there is none. It then opens a non-modal Find dialog that shows itself from its
   * constructor.
   */
  protected void find(Component p)
  {
    JDialog dialog;
    if (p instanceof JDialog)
      dialog = (JDialog)p;
    else
    {
      Class c = dialogClass;
      if (c == null) 
      {
        try 
        {
          c = Class.forName("javax.swing.JDialog");
        } 
        catch (ClassNotFoundException e) 
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        dialogClass = c;
      }
      dialog = (JDialog)SwingUtilities.getAncestorOfClass (c,p);  
    }
   
    JDialog dialog1=dialog;
    Find find = new Find(this,dialog1,"Find/Replace",false);
  }

  protected void selectAll()
  {
    textPane.selectAll();
  }
  
  public void setSource(String code)
  {
    // The code is appended to the existing text, so clearSource is needed first to replace it; the
    // flag is reset afterwards because the append fires insert events.
    textPane.append(code);
    isDocumentChanged = false;
  }
  
  public String getSource()
  {
    return textPane.getText();
  }
  
  public void clearSource()
  {
    textPane.setText("");
  }
  
  public void requestFocus()
  {
    textPane.requestFocus();
  }

  protected void setCaretPosition(int position)
  {
    textPane.setCaretPosition(position);
  } 
}
