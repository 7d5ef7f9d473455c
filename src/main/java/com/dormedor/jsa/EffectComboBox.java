/*
 * Shows a colour swatch taken from the button's foreground and drops down a popup that holds a
 * ColorPicker. A mouse press opens the popup. The action event, focus loss and Escape close it,
 * coordinated by two flags. iswillbecomevisible is set by the popup listener as the popup shows
 * and absorbs the first close request, so the click that opened the popup does not immediately
 * hide it. Placement prefers below the button, then above, within the enclosing dialog or the
 * screen.
 */
package com.dormedor.jsa;

import com.dormedor.component.TPopupMenu;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.metal.MetalComboBoxIcon;

public class EffectComboBox extends JButton implements PopupMenuListener{

  private Icon comboIcon = new MetalComboBoxIcon();
  protected ColorPicker colorPicker = new ColorPicker(this);
  public TPopupMenu popup = new TPopupMenu();
  /**
   * True from a mouse press until the next action event or Escape, so buttonAction can tell a
   * click from keyboard activation.
   */
  boolean actionByMouse;
  /**
   * Set when the popup is about to show and cleared when it hides; while set, the next close
   * request only clears it.
   */
  boolean iswillbecomevisible;
  
  public EffectComboBox(){
    super();
    
    setMargin(new Insets(3,3,3,3));
    addMouseListener(new MouseAdapter(){
      public void mousePressed(MouseEvent e){
	    actionByMouse = true;
      	popupShow();
      }
    });
    addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        buttonAction(e);
      }
    });
    
    // Losing focus goes through the same close logic as Escape.
    addFocusListener(new FocusAdapter(){
      public void focusLost(FocusEvent e){
        escButtonAction();
      }
    });
    
    installKeyBoardAction();

    
    popup.add(colorPicker);
    popup.addPopupMenuListener(this);
  }
  
  void installKeyBoardAction(){
    ActionListener escAction = new ActionListener(){
      public void actionPerformed(ActionEvent e){
        actionByMouse = false;
        escButtonAction();
      }
    };
    // Fires while focus is on this button or any component inside it.
    registerKeyboardAction(escAction, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                                      JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
  }
  
  protected void changeState(){
    setSelected(false);
    repaint();
  }
    
  public Dimension getPreferredSize(){
    return new Dimension(30,18);
  }
  
  public Dimension getMinimumSize(){
    return new Dimension(30,18);
  }
  
  /**
   * Hides the popup unless it has only just become visible; in that case the request just clears
   * the flag.
   */
  final void escButtonAction(){
    if (popup.isVisible()) {
      if (iswillbecomevisible) iswillbecomevisible = false;
      else popup.setVisible(false);
		actionByMouse = false; 
    } 
      
    
  }
  

  /**
   * With the popup hidden and the flag clear, a mouse-triggered action hides the popup while a
   * keyboard action opens it; with the popup visible, this acts like escButtonAction.
   */
  private void buttonAction(ActionEvent e){
    if (popup.isVisible()) {
      if (iswillbecomevisible) iswillbecomevisible = false;
      else popup.setVisible(false);
    } 
    else if(!iswillbecomevisible) {
      if (actionByMouse) {
        popup.setVisible(false); 
      }
      else popupShow();
      iswillbecomevisible = false;
    }
    actionByMouse = false;
     
  }
  
  
  public void popupMenuWillBecomeVisible(PopupMenuEvent e){
    iswillbecomevisible = true;
  }
  public void popupMenuWillBecomeInvisible(PopupMenuEvent e){
    iswillbecomevisible = false;
    // Returns focus to the button and clears its selected look when this popup closes.
    if (e.getSource() == popup){
      revalidate();
      requestFocus();
      setSelected(false);
    }
  }
  public void popupMenuCanceled(PopupMenuEvent e){}

  
  /**
   * The chosen colour is stored as the button's foreground, which paintComponent fills into the
   * swatch.
   */
  public Color getColor(){
    return getForeground();
  }
  
  public void setColor(Color c){
  	setForeground(c);
  }
  
	public void paintComponent( Graphics graphics )
	{
		super.paintComponent( graphics );
    
      Graphics2D g = ( Graphics2D ) graphics;


  		// Fixed at false, so the icon is always drawn right-aligned rather than centred.
  		boolean iconOnly = false;
		
  		Insets insets = getInsets();
		int width = getWidth() -
			( insets.left + insets.right );
		int height = getHeight() -
			( insets.top + insets.bottom );

  		if ( height <= 0 || width <= 0 )
			{
				return;
			}

  		int left = insets.left;
		int top = insets.top;
		int right = left + ( width - 1 );
		int bottom = top + ( height - 1 );

  		int iconWidth = 0;
		int iconLeft = right;

  		if ( comboIcon != null )
			{
				iconWidth = comboIcon.getIconWidth();
				int iconHeight = comboIcon.getIconHeight();
				int iconTop = 0;

				if ( iconOnly )
				{
					iconLeft = getWidth() / 2 - iconWidth / 2;
					iconTop = getHeight() / 2 - iconHeight / 2;
				}
				else
				{
					// Places the icon flush with the right inset edge and centres it vertically in
					// the inner area.
					iconLeft = ( left + ( width - 1 ) ) -
						iconWidth;
					iconTop = ( top + ( bottom - top ) / 2 ) -
						( iconHeight / 2 );
				}
        
        //paint the combo icon
				comboIcon.paintIcon( this, g, iconLeft, iconTop );

        //paint the current selected color
        g.setColor(getForeground());
        // The swatch uses fixed offsets: at the preferred 30 by 18 size with 3 px insets, the
        // inner width is 24, so the rectangle is at (4,3) and measures 9 by 10.
        g.fillRect(4,3,width-10-5, getHeight()-8);
        
        //paint rectangle around current color
        g.setColor(Color.black);
        g.drawRect(4,3,width-10-5, getHeight()-8);

  				if(hasFocus()) {
					g.setColor(UIManager.getColor("Button.focus"));
					g.drawRect(3,2,getWidth()-7,getHeight()-6);	
				}
			}
		return;
	}
	

  /**
   * Sizes the popup to the button width and the summed row heights, then positions it through
   * computePopupBounds.
   */
  public void popupShow(){
    Dimension popupSize = getSize();
    popupSize.setSize(popupSize.width,
                      getPopupHeightForRowCount());
  
    Rectangle popupBounds = computePopupBounds(0,
                                               0+getBounds().height,
                                               popupSize.width,
                                               popupSize.height);
    
    popup.setLightWeightPopupEnabled(popup.isLightWeightPopupEnabled());
    
    Container parent = getParent();
    // Placeholder bounds, replaced below by the bounds of the nearest Dialog or Window ancestor.
    Rectangle parentBounds = new Rectangle(13,107,389,44);
        
    while (parent != null && !(parent instanceof Dialog || parent instanceof Window))
    	{parent = parent.getParent();}
    	parentBounds = parent.getBounds();
    
    
    Point p = new Point(getX(),getY());
    SwingUtilities.convertPointToScreen(p, getParent());
    Rectangle popupRect = new Rectangle(p.x,
                                        p.y,
                                        popup.getPreferredSize().width,
									    popup.getPreferredSize().height);
	
    // If the popup would not fit in the window when placed at the button's screen position, x
    // becomes the button width minus the popup width, so their right edges align: a 30 px button
    // and a 150 px popup give x = -120.
    if (!SwingUtilities.isRectangleContainingRectangle(parentBounds,popupRect))
		popupBounds.x = popupBounds.width - popup.getPreferredSize().width;
		
    popup.show(this, popupBounds.x, popupBounds.y);
   }


  /**
   * Works in this button's coordinates. The limit is the dialog's root pane when inside a Dialog,
   * else the whole screen. It returns the requested rectangle if that fits, else one directly
   * above if that fits; otherwise, inside a dialog, whichever clipped option is taller, and
   * elsewhere the above one.
   */
  protected Rectangle computePopupBounds(int px,int py,int pw,int ph){
    Rectangle r = new Rectangle(px,py,pw,ph);

    Rectangle absBounds;
    boolean inModalDialog = inModalDialog();
    
    

    if(inModalDialog) {
      Dialog dlg = getDialog();
      
      if(dlg instanceof JDialog) {
        JRootPane rp = ((JDialog)dlg).getRootPane();
        Point p = rp.getLocationOnScreen();
        absBounds = rp.getBounds();
        absBounds.x = p.x;
        absBounds.y = p.y;
      }
      else {
        absBounds = dlg.getBounds();
      }
      Point p=new Point(absBounds.x,absBounds.y);
      SwingUtilities.convertPointFromScreen(p,this);
      absBounds.x=p.x;
      absBounds.y=p.y;
    }
    else {
      Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
      absBounds = new Rectangle();
      Point p = new Point(0,0);
      SwingUtilities.convertPointFromScreen(p, this);
      absBounds.x = p.x;
      absBounds.y = p.y;
      absBounds.width = scrSize.width;
      absBounds.height = scrSize.height;
    }
    

    
    if(SwingUtilities.isRectangleContainingRectangle(absBounds,r)) {
      return r;
    }
    
    // Starts at x 0 and ends at the button's top edge, whatever px was passed.
    Rectangle above = new Rectangle(0,-r.height,r.width,r.height);
    
    if(SwingUtilities.isRectangleContainingRectangle(absBounds,above)) {
      return above;
    }
    else {
      if(inModalDialog) {
        SwingUtilities.computeIntersection(absBounds.x,
                                           absBounds.y,
                                           absBounds.width,
                                           absBounds.height,
                                           r);
        SwingUtilities.computeIntersection(absBounds.x,
                                           absBounds.y,
                                           absBounds.width,
                                           absBounds.height,
                                           above);
        // Compares heights after both candidates were clipped to the dialog, keeping the one that
        // shows more.
        if(r.height > above.height) {
          return r;
        }
      }
      return above;
    }
  }

  protected int getPopupHeightForRowCount() {
    int rowCount = popup.getComponentCount();
    int height = 0;
    Component c;
    for (int i = 0; i < rowCount; i++) {
      c = popup.getComponent(i);
      height += c.getPreferredSize().height;
    }

    // An empty popup falls back to a height of 100.
    return height == 0 ? 100:height;
  }

  /**
   * Stops at the first Dialog or Window ancestor; a Frame-rooted button therefore yields null.
   */
  private Dialog getDialog() {
    Container parent = getParent();
    
    while(parent != null && 
          !(parent instanceof Dialog ||
          parent instanceof Window))
      parent = parent.getParent();

    if(parent instanceof Dialog) 
      return (Dialog)parent;

    return null;
  }

  /**
   * True whenever a Dialog ancestor exists; the dialog's modality itself is not checked.
   */
  private boolean inModalDialog() {
    if(getDialog() == null)
      return false;
    else
      return true;
  }
}
