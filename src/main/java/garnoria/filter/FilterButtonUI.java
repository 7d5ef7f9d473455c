package garnoria.filter;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.LayoutManager;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;

/**
 * The look of an auto-filter drop-down: the whole combo is one arrow button at the cell's corner,
 * with no text area. The arrow turns blue while the column has a condition. Opening the popup
 * rebuilds the FilterUI's item list, and the list opens below the button as wide as its widest
 * item. FilterUI installs this in the JComboBox constructor, before its own fields exist.
 */
public class FilterButtonUI extends BasicComboBoxUI
{
	static final Color ACTIVE_ARROW = new Color( 0, 0, 255 );

	public FilterButtonUI()
	{
	}

	protected JButton createArrowButton()
	{
		JButton button = new FilterArrowButton();
		button.setName( "ComboBox.arrowButton" );
		return button;
	}

	protected ComboPopup createPopup()
	{
		return new FilterPopup();
	}

	protected LayoutManager createLayoutManager()
	{
		return new ComboBoxLayoutManager()
		{
			public void layoutContainer( Container parent )
			{
				if ( arrowButton != null )
				{
					arrowButton.setBounds( 0, 0, parent.getWidth(), parent.getHeight() );
				}
			}
		};
	}

	/**
	 * The current value is never shown; the arrow button covers the whole combo.
	 */
	public void paint( Graphics g, JComponent c )
	{
	}

	boolean isConditioned()
	{
		return ( comboBox instanceof FilterUI ) && ( ( FilterUI ) comboBox ).getOper1() != Operator.NONE;
	}

	class FilterArrowButton extends BasicArrowButton
	{
		FilterArrowButton()
		{
			super( SwingConstants.SOUTH,
				UIManager.getColor( "ComboBox.buttonBackground" ),
				UIManager.getColor( "ComboBox.buttonShadow" ),
				UIManager.getColor( "ComboBox.buttonDarkShadow" ),
				UIManager.getColor( "ComboBox.buttonHighlight" ) );
			setFocusable( false );
		}

		public void paintTriangle( Graphics g, int x, int y, int size, int direction, boolean isEnabled )
		{
			if ( !isConditioned() )
			{
				super.paintTriangle( g, x, y, size, direction, isEnabled );
				return;
			}
			Color oldColor = g.getColor();
			size = Math.max( size, 2 );
			int mid = ( size / 2 ) - 1;
			g.translate( x, y );
			g.setColor( ACTIVE_ARROW );
			int j = 0;
			for ( int i = size - 1; i >= 0; i-- )
			{
				g.drawLine( mid - i, j, mid + i, j );
				j++;
			}
			g.translate( -x, -y );
			g.setColor( oldColor );
		}
	}

	class FilterPopup extends BasicComboPopup
	{
		FilterPopup()
		{
			super( FilterButtonUI.this.comboBox );
		}

		public void show()
		{
			if ( comboBox instanceof FilterUI )
			{
				( ( FilterUI ) comboBox ).initItemList();
			}
			super.show();
		}

		/**
		 * Below the button, as wide as the widest item (plus the scroll bar when the list
		 * scrolls), never narrower than the button.
		 */
		protected Rectangle computePopupBounds( int px, int py, int pw, int ph )
		{
			Dimension d = list.getPreferredSize();
			int width = d.width;
			if ( comboBox.getItemCount() > comboBox.getMaximumRowCount() )
			{
				Dimension bar = scroller.getVerticalScrollBar().getPreferredSize();
				width += bar.width;
			}
			java.awt.Insets insets = getInsets();
			width += insets.left + insets.right;
			return super.computePopupBounds( px, py, Math.max( pw, width ), ph );
		}
	}
}
