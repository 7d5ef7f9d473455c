/*
 * Draws one column of text values as a white, black-bordered box, optionally topped by a grey
 * header band that shows a format name. A click toggles selected. Before it selects, it asks the
 * parent MainPreviewPanel to remove all selection. A selected column with a header is painted
 * inverted below the band. changeHeaderValue swaps the header text and formatValue only while the
 * column is selected.
 */
package garnoria.ui;

import com.dormedor.MainResource;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import org.openjoffice.util.ResourceBundle;

public class ColumnPreviewPanel extends JPanel {
	/**
	 * Minimum width and body height in pixels; a header adds 19 to the height.
	 */
	private static int DEFAULTWIDTH = 50;
	private static int DEFAULTHEIGHT = 80;
	private boolean header = false;
	java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria/bundle/DialogLoadTextBundle", MainResource.getLocale());
	String[] columnValue;
	BorderLayout borderLayout1 = new BorderLayout();
	int stringLength = 0;
	String formatHeader = bundle.getString("commonScaleFormatChkBox");
	int formatValue =0;
	boolean selected = false;
	int panelWidth;
	
	public ColumnPreviewPanel() {
		super();
		// Leaves columnValue null, so painting stops after the background until setValue is
		// called.
		try { jbInit(); } catch (Exception e) { }
	}

	public ColumnPreviewPanel(String[] columnValue) {
		 super();
		 this.columnValue = columnValue;
		 setColumnPanelWidth();
		 try {
			     jbInit(); 
		 } catch (Exception e) { }
	}

	/**
	 * Requires columnValue and its elements to be non-null. The width is 10 pixels per character
	 * of the longest value plus 2, with a minimum of 50: a 9-character value gives 92. An empty
	 * array leaves panelWidth unchanged.
	 */
	private void setColumnPanelWidth(){
		 stringLength = 0;
		 for(int i=0;i<columnValue.length;i++) {
			int length;
			if((length = columnValue[i].length())>stringLength)
			   stringLength = length;
			panelWidth = stringLength*10+2;
			if (DEFAULTWIDTH > panelWidth)
				panelWidth = DEFAULTWIDTH;
	    
	    }
	}
	
	public int getPanelWidth(){
		return panelWidth;
	}
	
	void jbInit() throws Exception {
			this.setBackground(Color.white);
			this.setBorder(BorderFactory.createLineBorder(Color.black));
			this.addMouseListener(new MouseAdapter() { 
				public void mouseClicked(MouseEvent e) 
				{ 
					this_mouseClicked(e); 
					} 
			});
			this.setLayout(borderLayout1);
	}
	
	public void paintComponent(Graphics g){
		super.paintComponent(g);
		if (null == columnValue){
			return;
		}
		else if (header){
			g.setColor(Color.lightGray);
			g.fillRect(0,0,getWidth(),19);		
			g.setColor(Color.black);
			g.drawRect(0,0,getWidth(),19);		//draw a horizontal rect, which will be the header 
			g.drawString(formatHeader,5,17);     // set the name of the header which will be set depending on the selection on the checkbox 
			if (selected){
				// The colour is still black here, so the body is filled black and the values are
				// then written in white.
				g.fillRect(0,20,getWidth(),80);
				g.setColor(Color.white);
			}
			
			// Value k (counting from 0) goes at baseline 19*(k+2), one row below the no-header
			// layout. Empty strings are skipped but keep their slot.
			for(int i = 1; i<=(columnValue.length);i++){
				if (columnValue[i-1].length() != 0)
					g.drawString(columnValue[i-1],10,(19*(i+1)));// underneath the header add the row values
			}
		}
		else {
			for(int i = 0; i<columnValue.length;i++){
				if (columnValue[i].length() != 0)
					g.drawString(columnValue[i], 10, 19*(i+1));
			}
		}
		// Recomputed on every paint, so the widths follow any change to the array's contents.
		setColumnPanelWidth();
	}
	
	 public Dimension getPreferredSize() {
		 // Omits the extra 2, so above the minimum this is 2 less than panelWidth: 9 characters
		 // give 90.
		 int width = stringLength*10;
		 if (DEFAULTWIDTH > width)
			 width = DEFAULTWIDTH;
	 	 
		 if (header)
			 return new Dimension(width, DEFAULTHEIGHT+19);
		 else
			 return new Dimension(width, DEFAULTHEIGHT);
	 }

	public void setValue(String[] columnValue){
	 this.columnValue = columnValue;
	 setColumnPanelWidth();
	}
	
	public void setHeader(){
	 header=true;
	}
	
	public void initializePanel(){
	 formatHeader = bundle.getString("commonScaleFormatChkBox");
	 formatValue=0;
	}
	
	public int getFormatValue(){
		return formatValue;
	}
	
	public void removeHeader(){
		header=false;
	}
	
	public void changeHeaderValue(int formatHeader){
		// Does nothing unless selected, and does not repaint. Unknown codes fall back to 0.
		if (selected){
			switch(formatHeader){
				case 0: 
				  this.formatHeader = bundle.getString("commonScaleFormatChkBox");
				  formatValue =0;
				  break;
				case 1: 
				  this.formatHeader = bundle.getString("textScaleFormatChkBox");
				  formatValue = 1;
				  break;
				case 2: 
				  this.formatHeader = bundle.getString("dateScaleFormatChkBox");
				  formatValue = 2;
				  break;
			    case 3: 
				  this.formatHeader = bundle.getString("noScaleFormatChkBox");
				  formatValue = 3;
				  break;
				default: 
					
					this.formatHeader = bundle.getString("commonScaleFormatChkBox");
					formatValue =0;
					break;
		   }   
		}	
	}
	
	void this_mouseClicked(MouseEvent e) {
		
		if (selected)
			selected = false;		
	    else{
	    	((MainPreviewPanel)this.getParent()).removeAllSelection();
	    	selected = true;
	    }
		repaint();
	}
	
	public void removeSelection(){
		selected = false;
	}
	
}
