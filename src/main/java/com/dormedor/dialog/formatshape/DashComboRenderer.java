/*
 * Draws each combo entry as a panel showing a horizontal line in the entry's BasicStroke.
 * getListCellRendererComponent stores the stroke, colour and border in fields, and paintComponent
 * later draws from those fields, so one instance serves every row.
 */
package com.dormedor.dialog.formatshape;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.MatteBorder;

class DashComboRenderer extends JPanel implements ListCellRenderer {
  protected Color m_focusColor = UIManager.getColor(
    "Menu.selectionBackground");
  
  protected Color m_nonFocusColor = Color.white;
  protected Color foreColor = Color.black; // for disable

  BasicStroke stroke = new BasicStroke();
  
  public DashComboRenderer()
  {
  	super();
  }

  public Dimension getPreferredSize() {
    return new Dimension(30, 20); 
  }

  public Component getListCellRendererComponent(JList list, Object value, 
   int row, boolean sel, boolean hasFocus) {
  	// The colour comes from the panel's own enabled state, which DashComboBox.setEnabled sets, not
  	// from the list.
  	if(isEnabled() == false)
  		foreColor = Color.gray;
  	else
  		foreColor = Color.black;
    if (hasFocus || sel)
      setBorder(new MatteBorder(2, 2, 2, 2, m_focusColor));
    else
      setBorder(new MatteBorder(2, 2, 2, 2, m_nonFocusColor));
    // The value must be a BasicStroke, which is all DashComboBox adds; any other type throws
    // ClassCastException here.
    stroke = (BasicStroke)value;
    
    return this;
  }

  public void paintComponent(Graphics g) 
  {
    setBackground( m_nonFocusColor );

    super.paintComponent(g);
	Graphics2D g2d = (Graphics2D)g;
	g2d.setColor(foreColor);
	// The previous stroke is restored afterwards so the shared Graphics is not left drawing with
	// the dash.
	Stroke backupstroke= g2d.getStroke();
	g2d.setStroke(stroke);
	g2d.drawLine(2, getHeight()/2, getWidth()-2, getHeight()/2);
	g2d.setStroke(backupstroke);
  }
}
