/*
 * Renders directory combo entries, each a ComboIcon used as both data and icon. Its description
 * becomes the text, and the row index is stored as its depth before drawing; index -1, the closed
 * combo's shown item, gives depth 0.
 */
package com.dormedor.tfsclient;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

class DirectoryComboBoxRenderer extends DefaultListCellRenderer { 

	ComboIcon ii;
	 
	public Component getListCellRendererComponent( JList list, 
		Object value, int index, boolean isSelected, boolean cellHasFocus ) {

		try
		{
			super.getListCellRendererComponent( list, value, index, isSelected,
			cellHasFocus );
	    
			ii = (ComboIcon)value;

			String directory = ii.description; 
		
			if( directory == null ){
				setText( "" );
				return this;
			}

			setText( directory );

			int depth = 0;
			if( index != -1 )  depth = index;
			ii.depth = depth;

			setIcon( ii );
			return this;
		} 
		catch( Exception ex )
		{
			// Any failure, such as a value that is not a ComboIcon, returns a fresh renderer that
			// shows nothing.
			return new DefaultListCellRenderer();
		}
	}
}
