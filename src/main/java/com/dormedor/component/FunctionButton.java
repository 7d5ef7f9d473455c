/*
 * A panel split into two side-by-side buttons, insert on the left half and delete on the right,
 * each drawn as a 3D box with an arrow glyph. Pressing a half with the left mouse button marks it
 * pressed and fires an ActionEvent with command INSERT or DELETE at once; release clears the
 * pressed state and may show a popup menu. Mouse movement switches the tooltip between the two
 * halves.
 */
package com.dormedor.component;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.UIManager;

public class FunctionButton extends JPanel {
	Rectangle insertButton;
	Rectangle deleteButton;

	boolean isInsert = false;
	boolean isDelete = false;
	boolean isPopupReserved = false;


	protected JPopupMenu popup;

	private String insertToolTip = "";
	private String deleteToolTip = "";

	/**
	 * Component 초기화
	 * Exception:	Exception
	 */
	public FunctionButton() {
		try {
			jbInit();
		} catch (Exception e) {
		}

	}
	/**
	 * Component 초기화
	 * Exception:	Exception
	 */

	void jbInit() throws Exception {
		// Mouse Listener
		this.addMouseListener(new MouseAdapter()
									{
						 			public void mousePressed(MouseEvent e) {
						 					this_mousePressed(e);
						 			}

						 			public void mouseReleased(MouseEvent e) {
						 					this_mouseReleased(e);
						 			}

						 			public void mouseEntered(MouseEvent e) {
						 					this_mouseEntered(e);
						 			}
						 		});
        this.addMouseMotionListener(	new MouseMotionAdapter() {
                            public void mouseMoved(MouseEvent e) {
                                this_mouseEntered(e);
                            }
                        });


	}

	/**
	 * Both setBounds overloads rebuild the two halves, and these rectangles are made only there,
	 * so bounds must be set before painting or mouse handling.
	 */
	public void setBounds(Rectangle rec) {
		super.setBounds(rec);
  	setButtonsBounds();
	}

	public void setBounds(int x , int y, int width, int height) {
  	super.setBounds(x,y,width,height);
  	setButtonsBounds();
	}

	private void setButtonsBounds() {
  	int width = getWidth();
  	// Each half gets width / 2: width 40 and height 20 give insert (0,0,20,20) and delete
  	// (20,0,20,20); with an odd width the last column belongs to neither.
  	int currentWidth = width / 2;
  	int currentHeight = getHeight();
		int x = 0;

  	insertButton = new Rectangle(x, 0 , currentWidth, currentHeight) ;
  	x += currentWidth;

  	deleteButton = new Rectangle(x, 0 , currentWidth , currentHeight) ;
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		drawInsertButton (g , insertButton , isInsert );
  	drawDeleteButton (g , deleteButton , isDelete) ;
	}

	public void drawDeleteButton(Graphics g, Rectangle rec, boolean isPress) {
		drawButton(g,rec,isPress) ;

		int x = (int)rec.getX() ;
		int y = (int)rec.getY() ;

		int width = (int)rec.getWidth() ;
		int height = (int)rec.getHeight() ;

		// For rect (20,0,20,20): startX 25, centerX 30, endX 35, startY 5, endY 15, giving a base
		// line at y 15 and an upward triangle (30,7), (25,13), (35,13).
		int startX = x + (width/4) ;
		int centerX = x + (width/2) ;
		int endX = x + width - (width/4) ;

		int startY = y + (height /4) ;
		int endY = y + height - (height/4);

		g.setColor(Color.black);
		g.drawLine(startX ,endY ,endX ,endY);

		int[] xs = new int[]{centerX, startX , endX};
		int[] ys = new int[]{startY + 2, endY - 2 , endY - 2 };

		g.fillPolygon(xs,ys,3);
		g.drawPolygon(xs,ys,3);
	}

	// Insert Button 그리기
	public void drawInsertButton (Graphics g, Rectangle rec, boolean isPress) {
		drawButton(g,rec,isPress) ;

		int x = (int)rec.getX() ;
		int y = (int)rec.getY() ;

		int width = (int)rec.getWidth() ;
		int height = (int)rec.getHeight() ;

		int startX = x + (width/4) ;
		int centerX = x + (width/2) ;
		int endX = x + width - (width/4) ;

		int startY = y + (height /4) ;
		int endY = y + height - (height/4);

		g.setColor(Color.black);
		// Mirror of the delete glyph: the line sits at startY and the triangle points down to endY
		// - 2.
		g.drawLine(startX ,startY ,endX ,startY);

		int[] xs = new int[]{centerX, startX , endX};
		int[] ys = new int[]{endY - 2, startY + 2 , startY + 2 };
		g.fillPolygon(xs,ys,3);
		g.drawPolygon(xs,ys,3);
	}

	// Panel 그리기
	private void drawButton(Graphics g, Rectangle rec, boolean isPress) {
		g.setColor(UIManager.getColor("Button.background"));
  	// Raised when not pressed and sunken while pressed.
  	g.fill3DRect((int)rec.getX() , (int)rec.getY(), (int)rec.getWidth(), (int)rec.getHeight(), !isPress);
	}

 	// Variable used for holding our action listeners
  // 여러개의 버튼 눌림을 등록하기 위한 ActionListener List
	private Vector actionListenerList = new Vector();

	// ActionListener 등록
	public void addActionListener(ActionListener l) {
		// A listener already in the list is not added twice, so each one fires once per action.
		if (actionListenerList.indexOf(l) < 0) {
		    actionListenerList.add(l);
		}
	}

	public void removeActionListener(ActionListener l) {
		actionListenerList.remove(l);
	}

	// Button 클릭시... Event처리
	public void fireAction(ActionEvent e) {
		// Listeners are called in registration order on the calling thread.
		for (int i=0; i<actionListenerList.size(); i++) {
			ActionListener l = (ActionListener)actionListenerList.elementAt(i);
			l.actionPerformed(e);
		}
	}

	void this_mousePressed(MouseEvent e) {
		int x = e.getX();
		int y = e.getY();

		int modify = e.getModifiers();
		// Depending on the platform, the popup trigger comes with the press or the release.
		isPopupReserved = e.isPopupTrigger();

		// Only the left button marks a half pressed; other buttons leave both flags false, so no
		// action fires.
		if(((modify & InputEvent.BUTTON1_MASK) == InputEvent.BUTTON1_MASK)) {
   		if(insertButton.contains(x,y)) {
   					isInsert = true;
   		} else if(deleteButton.contains(x,y)) {
   					isDelete = true;
   		}

   		this.repaint();
		}

		ActionEvent actionEvent = null;
		// The action is fired on press, not release, with id 1 and the command naming the half
		// hit.
		if(isInsert) {
			actionEvent = new ActionEvent(this, 1, "INSERT");
		} else if(isDelete) {
			actionEvent = new ActionEvent(this, 1, "DELETE");
		}
		if(actionEvent != null) {
			fireAction(actionEvent);
		}
	}

	void this_mouseReleased(MouseEvent e) {
		isInsert = false;
		isDelete = false;
		this.repaint();

		// Uses the flag saved at press time as well, so a trigger seen on either event opens the
		// menu; nothing shows without a popup set.
		if (e != null && (e.isPopupTrigger() || isPopupReserved)){

			int x = e.getX();
			int y = e.getY();

			if (popup != null) {
				showPopup(e.getX(), e.getY());
			}

		}

    this.repaint();
	}

	void this_mouseEntered(MouseEvent e) {
		int x = e.getX();
		int y = e.getY();

		if(insertButton.contains(x,y)) {
			this.setToolTipText(insertToolTip);
		} else if(deleteButton.contains(x,y)) {
			this.setToolTipText(deleteToolTip);
		} else {
			setToolTipText("");
		}
	}

	public void setPopup(JPopupMenu popup) {
		this.popup = popup;
	}

	public void showPopup(int x,int y) {
		int screenHeight  = Toolkit.getDefaultToolkit().getScreenSize().height;
		int popupHeight = popup.getPreferredSize().height;
		int currentY = getLocationOnScreen().y;
		int newY = y;
		// Flips the menu above the point when it would run past the screen bottom: component at
		// screen y 1000, click y 10 and menu height 200 give 1210 > 1080 on a 1080-pixel screen,
		// so it opens at y -190.
		if(currentY + y + popupHeight > screenHeight) newY = y - popupHeight;
		popup.show(this,x, newY);
	}

	public void setToolTip(String insertToolTip , String deleteToolTip) {
		this.insertToolTip = insertToolTip;
		this.deleteToolTip = deleteToolTip;
	}

}
