/*
 * Models the formatting toolbar: nineteen controls with selected and enabled flags, plus the
 * current font name, font size and two RGB colours. applyCellFormat copies a cell's bold, italic,
 * underline, alignment and fill state into the selected flags and its font into the name and size
 * fields. The mode methods (editing, enabled, wizard, sheet protection) each switch a particular
 * set of enabled flags. The last of these methods to run decides the outcome for any id they
 * share. getClone copies the flag state onto a fresh default instance.
 */
package garnoria.ui.properties;

import com.dormedor.toolbar.properties.TUIProperty;

import garnoria.cellformat.CellFormat;

public class ToolBarFormatProperties extends TUIProperty
{
    /**
     * Ids run from 0 to 18 with no gaps, so each index of the two arrays belongs to exactly one
     * control.
     */
    public static final byte		CBO_FONTNAME					=  0;
    public static final byte		CBO_FONTSIZE					=  1;
    
	  public static final byte	  BTN_BOLD						    =  2;
	  public static final byte		BTN_ITALIC					  =  3;
	  public static final byte		BTN_UNDERLINE				  =  4;
	  
	  public static final byte  	BTN_LEFT						   =  5;
  	public static final byte  	BTN_CENTER						 =  6;
	  public static final byte  	BTN_RIGHT						   =  7;
	  public static final byte  	BTN_CELLMERGE				   =  8;
	  
	  public static final byte		BTN_CURRENCYSTYLE			 =  9;
	  public static final byte		BTN_PERCENTSTYLE			 = 10;
	  public static final byte		BTN_COMMASTYLE				 = 11;
	  public static final byte		BTN_INCREASEDECIMALSTYLE = 12;
  	public static final byte		BTN_DECREASEDECIMALSTYLE = 13;
  	
  	public static final byte		BTN_DECREASEINDENT		 = 14;
  	public static final byte		BTN_INCREASEINDENT		 = 15;
  	
  	public static final byte		BTN_BORDERS						 = 16;
  	
  	public static final byte		BTN_FILLCOLOR					 = 17;
  	public static final byte		BTN_FONTCOLOR					 = 18;
  	
	  /**
	   * Starts at 4 in the constructor; applyCellFormat overwrites it with the cell font's size.
	   */
	  private float fontSizeIndex;
	  
	  /**
	   * Holds a font name string, not a number: the constructor sets "Monospaced" and
	   * applyCellFormat stores getFontName().
	   */
	  private String fontNameIndex;
	  
	  /**
	   * Read and written only through the get/set colour methods below; nothing in this class
	   * derives it from a CellFormat, and it stays 0 until set.
	   */
	  int colorHighLightRGB;
	  
	  int colorFontRGB;
	  
	  public ToolBarFormatProperties()
	  {
	    // BTN_FONTCOLOR + 1 gives 19 slots, covering ids 0 to 18.
	    selectedValues  		= new boolean [ BTN_FONTCOLOR + 1];
		  enabledValues     		= new boolean [ BTN_FONTCOLOR + 1];
		  setEnableAll(true);
		  this.fontNameIndex="Monospaced";
		  fontSizeIndex=4;
		  
		  // The toggles for style and alignment start unselected, so a new toolbar shows no bold,
		  // italic, underline or alignment until applyCellFormat runs.
		  setSelectedValue(BTN_BOLD,false);
		  setSelectedValue(BTN_ITALIC,false);
		  setSelectedValue(BTN_UNDERLINE,false);
		  setSelectedValue(BTN_LEFT,false);
		  setSelectedValue(BTN_CENTER,false);
		  setSelectedValue(BTN_RIGHT,false);
	  }
	  
		public ToolBarFormatProperties getClone()
    {
   		// This method copies none of the font name, size or colour fields itself. The constructor
   		// gives the new instance "Monospaced" and 4, and both colours start at 0.
   		ToolBarFormatProperties cloneValue             = new ToolBarFormatProperties();
	  	TUIProperty.setCloneValues(this,cloneValue);
			return cloneValue;	
		} // method getClone
		
		public void setFontSizeIndex(float fontSizeIndex)
	    {
	        this.fontSizeIndex = fontSizeIndex;
	    }
	
	
	    public float getFontSizeIndex()
	    {
	        return fontSizeIndex;
	    }
	    
	    public void setFontNameIndex(String fontNameIndex)
	    {
	        this.fontNameIndex = fontNameIndex;
	    }
	
	
	    public String getFontNameIndex()
	    {
	        return fontNameIndex;
	    }
	 
	    public int getHighLightColorRGB()
	    {
	        return colorHighLightRGB;
	    }
	
	
	    public void setHighLightColorRGB(int rgb)
	    {
	        colorHighLightRGB = rgb;
	    }
	    
	    
	    /**
	     * Return font color
	     **/
	    public int getFontColorRGB()
	    {
	        return colorFontRGB;
	    }
	
	
	    /**
	     * Set font color
	     **/
	    public void setFontColorRGB(int rgb)
	    {
	        colorFontRGB = rgb;
	    }
	    
	    
	    /**
	     * Sets the left, center and right buttons together, so that they are always enabled or
	     * disabled as a group.
	     */
	    public void setEnableAlignment(boolean value)
	    {
	    		setEnableValue(BTN_LEFT,value);
	    		setEnableValue(BTN_CENTER ,value);
	    		setEnableValue(BTN_RIGHT  ,value);
	    }
	    
	    
	    /**
	     * The flag is inverted first, so passing true disables alignment, merge, number styles,
	     * indents, borders, fill colour and font colour. It leaves the font name and size combos
	     * and bold, italic and underline untouched.
	     */
	    public void setEditingMode(boolean value)
	    {
	    		value = !value;
	    		setEnableAlignment(value);
	    		
	    		setEnableValue(BTN_CELLMERGE,value);
	    		
	    		setEnableValue(BTN_CURRENCYSTYLE,value);
	    		setEnableValue(BTN_PERCENTSTYLE,value);
	    		setEnableValue(BTN_COMMASTYLE,value);
	    		setEnableValue(BTN_INCREASEDECIMALSTYLE,value);
	    		setEnableValue(BTN_DECREASEDECIMALSTYLE,value);
	    		
	    		setEnableValue(BTN_INCREASEINDENT,value);
	    		setEnableValue(BTN_DECREASEINDENT,value);
	    		
	    		setEnableValue(BTN_BORDERS,value);
	    		setEnableValue(BTN_FILLCOLOR,value);
	    		setEnableValue(BTN_FONTCOLOR,value);
	    }
	    
	    /**
	     * Uses the value as given, not inverted, and writes it to all nineteen ids, 0 to 18.
	     */
	    public void setEnabled(boolean value)
	    {
	    		setEnableAlignment(value);
	    		
	    		setEnableValue(CBO_FONTNAME,value);
	    		setEnableValue(CBO_FONTSIZE,value);
	    		
	    		setEnableValue(BTN_BOLD  ,value);
	    		setEnableValue(BTN_ITALIC  ,value);
	    		setEnableValue(BTN_UNDERLINE  ,value);
	    		setEnableValue(BTN_CELLMERGE,value);
	    		
	    		setEnableValue(BTN_CURRENCYSTYLE,value);
	    		setEnableValue(BTN_PERCENTSTYLE,value);
	    		setEnableValue(BTN_COMMASTYLE,value);
	    		setEnableValue(BTN_INCREASEDECIMALSTYLE,value);
	    		setEnableValue(BTN_DECREASEDECIMALSTYLE,value);
	    		
	    		setEnableValue(BTN_INCREASEINDENT,value);
	    		setEnableValue(BTN_DECREASEINDENT,value);
	    		
	    		setEnableValue(BTN_BORDERS,value);
	    		setEnableValue(BTN_FILLCOLOR,value);
	    		setEnableValue(BTN_FONTCOLOR,value);
	    }
	    
	    /**
	     * Splits the controls into two groups. For example, (true, true) leaves font, style,
	     * alignment and font colour enabled while merge, number styles, indents, borders and fill
	     * are disabled. (false, x) enables everything and ignores x.
	     */
	    public void setEditingMode(boolean value,boolean booleanvalue)
	    {
	    	
	    	value = !value;
	    	// Once inverted, value is true when not editing, so the text-style group is forced on
	    	// regardless of booleanvalue.
	    	if(value)
	    	{
	    		setEnableValue(BTN_LEFT,true);
	    		setEnableValue(BTN_CENTER,true);
	    		setEnableValue(BTN_RIGHT,true);
	    		setEnableValue(BTN_FONTCOLOR	   , true);
	    		
	    		setEnableValue(CBO_FONTNAME, true);
	    		setEnableValue(CBO_FONTSIZE, true);
	    		setEnableValue(BTN_BOLD  ,true);
	    		setEnableValue(BTN_ITALIC  ,true);
	    		setEnableValue(BTN_UNDERLINE  ,true);
	    	}else{
	    		// Editing case: the text-style group takes booleanvalue, so callers can keep those
	    		// controls usable while editing.
	    		setEnableValue(BTN_LEFT,booleanvalue);
		    	setEnableValue(BTN_CENTER ,booleanvalue);
	    	    setEnableValue(BTN_RIGHT  ,booleanvalue);
		    	setEnableValue(BTN_FONTCOLOR	   , booleanvalue);
		    	
		    	setEnableValue(CBO_FONTNAME, booleanvalue);
		    	setEnableValue(CBO_FONTSIZE, booleanvalue);
		    	setEnableValue(BTN_BOLD  , booleanvalue);
		    	setEnableValue(BTN_ITALIC  , booleanvalue);
		    	setEnableValue(BTN_UNDERLINE  , booleanvalue);
	    	}
	    	// This group follows the inverted flag in both branches, so it is disabled whenever
	    	// editing is true. Fill colour is in this group, and font colour is in the group
	    	// above.
	    	setEnableValue(BTN_CELLMERGE,value);
	    	
	    	setEnableValue(BTN_CURRENCYSTYLE,value);
	    	setEnableValue(BTN_PERCENTSTYLE,value);
	    	setEnableValue(BTN_COMMASTYLE,value);
	    	setEnableValue(BTN_INCREASEDECIMALSTYLE,value);
	    	setEnableValue(BTN_DECREASEDECIMALSTYLE,value);
	    	
	    	setEnableValue(BTN_INCREASEINDENT,value);
	    	setEnableValue(BTN_DECREASEINDENT,value);
	    	
	    	setEnableValue(BTN_BORDERS,value);
	    	setEnableValue(BTN_FILLCOLOR,value);
	    }
	    
	    
	    /**
	     * Writes !value to the same nineteen ids that setEnabled covers, so setWizardMode(v) has
	     * the same effect as setEnabled(!v).
	     */
	    public void setWizardMode(boolean value)
	    {
	    		setEnableValue(CBO_FONTNAME,!value);
		    	setEnableValue(CBO_FONTSIZE,!value);
	    		setEnableValue(BTN_BOLD  ,!value);
	    		setEnableValue(BTN_ITALIC  ,!value);
	    		setEnableValue(BTN_UNDERLINE  ,!value);
	    		
	    		setEnableValue(BTN_LEFT,!value);
		    	setEnableValue(BTN_CENTER ,!value);
	    	    setEnableValue(BTN_RIGHT  ,!value);
	    	    
	    	    setEnableValue(BTN_CELLMERGE,!value);
	    		
	    		setEnableValue(BTN_CURRENCYSTYLE,!value);
	    		setEnableValue(BTN_PERCENTSTYLE,!value);
	    		setEnableValue(BTN_COMMASTYLE,!value);
	    		setEnableValue(BTN_INCREASEDECIMALSTYLE,!value);
	    		setEnableValue(BTN_DECREASEDECIMALSTYLE,!value);
	    		
	    		setEnableValue(BTN_INCREASEINDENT,!value);
	    		setEnableValue(BTN_DECREASEINDENT,!value);
	    		
	    		setEnableValue(BTN_BORDERS,!value);
	    		setEnableValue(BTN_FILLCOLOR,!value);
	    		setEnableValue(BTN_FONTCOLOR,!value);
	    }
	    
	    /**
	     * Disables the style, alignment, merge, number, indent and border controls when value is
	     * true. The font name and size combos and both colour buttons keep whatever enabled state
	     * they had.
	     */
	    public void setSheetProtection(boolean value)
	    {
	    		
	    		setEnableValue(BTN_BOLD  ,!value);
	    		setEnableValue(BTN_ITALIC  ,!value);
	    		setEnableValue(BTN_UNDERLINE  ,!value);
	    		
	    		setEnableValue(BTN_LEFT,!value);
		    	setEnableValue(BTN_CENTER ,!value);
	    	    setEnableValue(BTN_RIGHT  ,!value);
	    	    
	    	    setEnableValue(BTN_CELLMERGE,!value);
	    		
	    		setEnableValue(BTN_CURRENCYSTYLE,!value);
	    		setEnableValue(BTN_PERCENTSTYLE,!value);
	    		setEnableValue(BTN_COMMASTYLE,!value);
	    		setEnableValue(BTN_INCREASEDECIMALSTYLE,!value);
	    		setEnableValue(BTN_DECREASEDECIMALSTYLE,!value);
	    		
	    		setEnableValue(BTN_INCREASEINDENT,!value);
	    		setEnableValue(BTN_DECREASEINDENT,!value);
	    		
	    		setEnableValue(BTN_BORDERS,!value);
	    }
	    
	    /**
	     * Reads cellFormat.font directly, so a null cellFormat or a null font throws a
	     * NullPointerException before any flag changes. Only selected flags and the font fields
	     * are written here; enabled flags and the two colour ints are left as they are.
	     */
	    public void applyCellFormat(CellFormat cellFormat) {
			// font
			fontNameIndex = cellFormat.font.getFontName();
			fontSizeIndex = cellFormat.font.getFontSize();

			// bold + italic
			boolean bold = cellFormat.getFontBold();
			boolean italic = cellFormat.getFontItalic();

			this.setSelectedValue(BTN_BOLD, bold);
			this.setSelectedValue(BTN_ITALIC, italic);

			// Update Toolbar of underline
			int underline = cellFormat.getUnderline();

			// Any value above 0 counts as underlined, so 1 and 2 both select the button, and 0 or
			// a negative value clears it.
			if (underline > 0) {
				this.setSelectedValue(BTN_UNDERLINE, true);
			} else {
				this.setSelectedValue(BTN_UNDERLINE, false);
			}

			int horizonalFlag = cellFormat.getHorizonAlignment();
			// Each known alignment leaves at most one of the three buttons selected, and GENERAL
			// leaves none. A value outside these four cases matches no label, so the three
			// selections keep their earlier state.
			switch (horizonalFlag) {
			case CellFormat.HORIZONALIGNMENT_GENERAL:
				this.setSelectedValue(BTN_LEFT, false);
				this.setSelectedValue(BTN_CENTER, false);
				this.setSelectedValue(BTN_RIGHT, false);
				break;
			case CellFormat.HORIZONALIGNMENT_LEFT:
				this.setSelectedValue(BTN_LEFT, true);
				this.setSelectedValue(BTN_CENTER, false);
				this.setSelectedValue(BTN_RIGHT, false);
				break;
			case CellFormat.HORIZONALIGNMENT_CENTER:
				this.setSelectedValue(BTN_LEFT, false);
				this.setSelectedValue(BTN_CENTER, true);
				this.setSelectedValue(BTN_RIGHT, false);
				break;
			case CellFormat.HORIZONALIGNMENT_RIGHT:
				this.setSelectedValue(BTN_LEFT, false);
				this.setSelectedValue(BTN_CENTER, false);
				this.setSelectedValue(BTN_RIGHT, true);
				break;
			}
			
			// background color
			if (cellFormat.isBackColorNull() == false) {
				this.setSelectedValue(BTN_FILLCOLOR, true);
			} else {
				this.setSelectedValue(BTN_FILLCOLOR, false);
			}
		}
}
