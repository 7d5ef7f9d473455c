/*
 * Provides a non-modal find and replace dialog over an Editor's text area, and it shows itself
 * from its constructor. find lower-cases both the text and the query, searches forward from the
 * end of the current selection and selects the match. replace swaps a non-empty selection for the
 * replacement text and then finds the next match. Cancel or Escape disposes the dialog.
 */
package com.dormedor.jsa.editor;

import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Find extends JDialog implements ActionListener,KeyListener
{
  private JDialog dlgFind;
  private TCButton btnClose,btnFind,btnReplace;
  private TITextField txtFind,txtReplace;

  private Editor editor;//caller with parent    

  private String       txt;
  private String       findStr;
  private int          pos;
  /**
   * Stays true until the first find, which moves the caret to 0 so that the first search starts at
   * the top.
   */
  private boolean      isFlag = true;

  Find(Editor editor,JDialog dlg,String title, boolean isModal)
  {
    super(dlg,title,isModal);
    this.editor = editor;
    
    Font font = new Font("Dialog",Font.PLAIN,12);
    JPanel p1 = new JPanel();
    p1.setLayout(null);

    JLabel lblFind = new JLabel("Find Text");
    lblFind.setFont(font);
    lblFind.setForeground(Color.black);
    lblFind.setBounds(10,15,60,20);
    txtFind = new TITextField(15);
    txtFind.setBounds(90,15,120,20);

    btnFind = new TCButton(" Find ");
    btnFind.setFont(font);
    btnFind.setBounds(220,15,90,20);

    JLabel lblReplace = new JLabel("Replace Text");
    lblReplace.setFont(font);
    lblReplace.setForeground(Color.black);
    lblReplace.setBounds(10,50,80,20);
    txtReplace = new TITextField(15);
    txtReplace.setBounds(90,50,120,20);

    btnReplace = new TCButton(" Replace ");
    btnReplace.setFont(font);
    btnReplace.setBounds(220,50,90,20);
    
    p1.add(lblFind);
    p1.add(txtFind);
    p1.add(btnFind);
    p1.add(lblReplace);
    p1.add(txtReplace);
    p1.add(btnReplace);

    btnClose = new TCButton(" Cancel ");
    btnClose.setFont(font);
    btnClose.setBounds(100,85,100,20);
    p1.add(btnClose);

    p1.setBounds(10,10,400,120);
    getContentPane().add(p1);

    // Enter in a text field fires an action, so Enter in the find field searches and Enter in the
    // replace field replaces.
    txtFind.addActionListener(this);
    btnFind.addActionListener(this);
    txtReplace.addActionListener(this);
    btnReplace.addActionListener(this); 
    btnClose.addActionListener(this);

    setSize(330,140);
    setResizable(false);
    setLocationRelativeTo(dlg);
    // The dialog is shown during construction; Escape is handled by the key listener on the dialog
    // and on each of its fields and buttons.
    addKeyListener(this);
    // Every focusable child gets the key listener too, because key events go to the focused
    // component rather than the dialog.
    txtFind.addKeyListener(this);
    btnFind.addKeyListener(this);
    txtReplace.addKeyListener(this);
    btnReplace.addKeyListener(this);
    btnClose.addKeyListener(this);
    show();
  }

  public void actionPerformed(ActionEvent e)
  {
    if(e.getSource()==btnClose)
      this.dispose();
    else if(e.getSource() == btnFind || e.getSource() == txtFind)
      find();
    else if(e.getSource() == btnReplace || e.getSource() == txtReplace)
      replace();
  }

  public void keyTyped( KeyEvent e){} 

  public void keyPressed( KeyEvent e) 
  {
    if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
      this.dispose();
  }

  public void keyReleased( KeyEvent e) {}

  public void find()
  {
    //first search starts at the top of the text
    if(isFlag)
    {
      editor.textPane.setCaretPosition(0);
      isFlag=false;
    }
      
    txt = editor.textPane.getText().toLowerCase();    
    findStr = txtFind.getText().toLowerCase();
    // Example: for the text "Abc abc" and the query "ABC", the first search starts at 0 and
    // selects 0 to 3; the next one starts at 3 and selects 4 to 7. When nothing matches, the
    // selection stays unchanged.
    pos = txt.indexOf(findStr,editor.textPane.getSelectionEnd());
    
    if(pos>=0)
      editor.textPane.select(pos,pos+findStr.length());      
  }

  public void replace()
  {
    int start = editor.textPane.getSelectionStart();
    int end = editor.textPane.getSelectionEnd();
    
    // Only a non-empty selection is replaced, and any exception from the replacement is ignored.
    if(end > start)
    {
      try
      {
        editor.textPane.replaceSelection(txtReplace.getText());
      }
      catch(Exception e){}
    }

    // replaceSelection leaves the caret after the inserted text, so the search continues past the
    // replacement.
    find();
  }
}
