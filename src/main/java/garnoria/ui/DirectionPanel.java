/*
 * Shows a 3x3 grid of image buttons for picking one of nine direction types and reports the pick
 * to registered action listeners. Each button handles its own mouse events and changes its border
 * on hover and press. The owning panel holds the three borders, the shared pressed flag and the
 * chosen type. A release inside the pressed button stores that button's type in the panel and
 * fires an action event. A release after leaving it stores -1 and fires nothing.
 */
package garnoria.ui;

import com.dormedor.TUtil;

import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.MenuSelectionManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class DirectionPanel extends JPanel
{

	//액션을 커맨드
	String name = null;
	
	/**
	 * Chain built by AWTEventMulticaster; it stays null while no listener is registered, which is
	 * why both firing methods check it before use.
	 */
	ActionListener actionListener = null;

	//선택된 아이템의 타입
	int directionType = 0;

	
	/**
	 * Icon paths indexed by direction type; createItems looks up each button's icon with the same
	 * index it passes to the button as its type.
	 */
	public String[] direction = {
			"3DImg/Direction-0", 
			"3DImg/Direction-1", 
			"3DImg/Direction-2",
			"3DImg/Direction-3", 
			"3DImg/Direction-4", 
			"3DImg/Direction-5",
			"3DImg/Direction-6", 
			"3DImg/Direction-7",
			"3DImg/Direction-8" };
	
	
	//버튼 배치 판넬
	JPanel buttonPanel = new JPanel();

	//방향버튼들
	DirectionTypeButtons tlBtn;
	DirectionTypeButtons tcBtn;
	DirectionTypeButtons trBtn;
	DirectionTypeButtons clBtn;
	DirectionTypeButtons ccBtn;
	DirectionTypeButtons crBtn;
	DirectionTypeButtons blBtn;
	DirectionTypeButtons bcBtn;
	DirectionTypeButtons brBtn;

	//버턴의 테두리
	protected Border m_activeBorder;
	protected Border m_selectedBorder;
	protected Border m_unselectedBorder;

	//선택된 버턴
	protected DirectionTypeButtons m_selected;

	public DirectionPanel(){
		setLayout(new FlowLayout());
		setVisible(true);
		
		// The raised bevel marks the button under the mouse when nothing is pressed, the lowered
		// one marks the pressed button, and the 1-pixel empty border is the resting state. All
		// three must exist before createItems runs, because each button takes the empty border in
		// its constructor.
		m_activeBorder = new BevelBorder(BevelBorder.RAISED, Color.white,
				getBackground(), Color.darkGray, getBackground());
		m_selectedBorder = new BevelBorder(BevelBorder.LOWERED, Color.white,
				getBackground(), Color.darkGray, getBackground());
		m_unselectedBorder = new EmptyBorder(1, 1, 1, 1);
		
		createItems();
	}

	void createItems()	{
		buttonPanel = new JPanel();

		// Types are placed so that, read in grid order, the rows are 0 7 6, then 1 8 5, then 2 3
		// 4, with 8 in the middle. For example the middle-right button carries type 5 and the icon
		// direction[5].
		tlBtn = new DirectionTypeButtons(this, 0, TUtil.getImageIcon(direction[0]));
		tcBtn = new DirectionTypeButtons(this, 7, TUtil.getImageIcon(direction[7]));
		trBtn = new DirectionTypeButtons(this, 6, TUtil.getImageIcon(direction[6]));
		clBtn = new DirectionTypeButtons(this, 1, TUtil.getImageIcon(direction[1]));
		ccBtn = new DirectionTypeButtons(this, 8, TUtil.getImageIcon(direction[8]));
		crBtn = new DirectionTypeButtons(this, 5, TUtil.getImageIcon(direction[5]));
		blBtn = new DirectionTypeButtons(this, 2, TUtil.getImageIcon(direction[2]));
		bcBtn = new DirectionTypeButtons(this, 3, TUtil.getImageIcon(direction[3]));
		brBtn = new DirectionTypeButtons(this, 4, TUtil.getImageIcon(direction[4]));
		add(buttonPanel, BorderLayout.CENTER);
		buttonPanel.setBorder(new EmptyBorder(1, 1, 1, 1));
		// GridLayout fills row by row in add order, so the order of the add calls below decides
		// which cell each button takes; the first three form the top row.
		buttonPanel.setLayout(new GridLayout(3, 3, 1, 1));

		buttonPanel.add(tlBtn);
		buttonPanel.add(tcBtn);
		buttonPanel.add(trBtn);
		buttonPanel.add(clBtn);
		buttonPanel.add(ccBtn);
		buttonPanel.add(crBtn);
		buttonPanel.add(blBtn);
		buttonPanel.add(bcBtn);
		buttonPanel.add(brBtn);
	}

	/**
	 * Only stores the value; it neither repaints nor notifies listeners, so doSelection has to
	 * follow when listeners should hear of the change.
	 */
	public void setSelectedDirectionType(int i) {
			directionType = i;
	}


	public int getDirectionType() {
		return directionType;
	}

	public void addActionListener(ActionListener alistener) {
		actionListener = AWTEventMulticaster.add(actionListener, alistener);
	}

	public void removeActionListener(ActionListener alistener) {
		actionListener = AWTEventMulticaster.remove(actionListener, alistener);
	}

	/**
	 * Passes a caller-built event unchanged to the registered listeners; nothing happens when none
	 * are registered.
	 */
	public void fireListener(ActionEvent e){
		if (actionListener != null)
			actionListener.actionPerformed(e);
	}

	/**
	 * 선택된 요소를 통보한다.
	 */
	public void doSelection(){
		// The event source is this panel and its command is the name field, so listeners recognise
		// the panel and then read getDirectionType for the chosen value.
		if (actionListener != null)
			actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
					name));
	}

	/**
	 * Shared by all nine buttons: it is set on any press and cleared on release, and it tells
	 * mouseEntered and mouseExited whether a press is in progress.
	 */
	boolean isPressed = false;
	
	/**
	 * One grid cell that keeps its own hover and press flags and writes the chosen type back into
	 * its owner.
	 */
	static class DirectionTypeButtons extends JButton implements MouseListener, ActionListener
	{
		int directionTypeIndex;
		boolean isInside;
		boolean isSelected;

		final DirectionPanel owner;

		DirectionTypeButtons(DirectionPanel owner, int directionIndex, Icon icon){
			super(icon);
			this.owner = owner;
			this.isInside = false;
			isSelected = false;
			this.directionTypeIndex = directionIndex;
			this.setBorder(owner.m_unselectedBorder);

			// Clicking the button does not move keyboard focus onto it.
			setRequestFocusEnabled(false);
			addMouseListener(this);
		}

		/**
		 * Fixed 27x27 size regardless of the icon's size.
		 */
		public Dimension getPreferredSize() {
			return new Dimension(27, 27);
		}

		/**
		 * 
		 * 현재 선택된 방향 타입을 획득한다.
		 */
		public int getDirectionType() {
			return this.directionTypeIndex;
		}

		public void mousePressed(MouseEvent e) {
			owner.isPressed = true;
			isSelected = true;
			this.setBorder(owner.m_selectedBorder);
		}

		public void mouseClicked(MouseEvent e) {}

		public void mouseReleased(MouseEvent e) {
			int sum =100;
			owner.isPressed = false;
			isSelected = false;
			this.setBorder(owner.m_unselectedBorder);
			// Swing sends the release to the button that received the press, so isInside, which
			// mouseExited clears, tells whether the pointer is still over that button.
			if(this.isInside) {
				owner.setSelectedDirectionType(directionTypeIndex);
				owner.doSelection();
			}
			else {
				// A release away from the pressed button leaves no valid type, so -1 is stored and
				// no event is fired.
				owner.directionType = -1;
			}

			// Clears the default menu selection path, which closes any open Swing menus after
			// every release, whether or not a type was chosen.
			MenuSelectionManager.defaultManager().clearSelectedPath();
		}

		public void mouseEntered(MouseEvent e) {
			this.isInside = true;
			// While a press is in progress, only the pressed button shows the lowered border; with
			// no press, hovering shows the raised one.
			if (owner.isPressed)
				setBorder(isSelected ? owner.m_selectedBorder : owner.m_unselectedBorder);
			else
				setBorder(owner.m_activeBorder);
		}

		public void mouseExited(MouseEvent e) {
			this.isInside = false;
			if (owner.isPressed)
				setBorder(isSelected ? owner.m_selectedBorder : owner.m_unselectedBorder);
			else
				setBorder(owner.m_unselectedBorder);
		}

		public void actionPerformed(ActionEvent e) {}
	}
}
