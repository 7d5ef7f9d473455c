/*
 * Builds a picture-drawing toolbar of buttons and popups, turns each click into one of the string
 * commands declared here, and re-sends it as an ActionEvent to its own registered listeners.
 * Construction stores the ToolBarPictureDrawingProperties, builds the components, applies the
 * enable flags, style indices and default colours from those properties, loads tooltips, and only
 * then hooks up the buttons. Later state arrives through statusChangedGained, which compares the
 * incoming properties with the stored copy and updates buttons, popup menu items, style indices
 * and default colours. The stored properties and the last sent command are the state shared
 * between these methods.
 */
package com.dormedor.toolbar;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.ExtendedColorPopupButton;
import com.dormedor.component.ToolBar;
import com.dormedor.component.ToolBarButton;
import com.dormedor.event.TUIStatusChangeEvent;
import com.dormedor.event.TUIStatusChangeListener;
import com.dormedor.toolbar.properties.TUIProperties;
import com.dormedor.toolbar.properties.ToolBarPictureDrawingProperties;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Acts both as the ActionListener of its own buttons and as a source of ActionEvents for outside
 * listeners, so one click on a button becomes at most one outgoing event.
 */
public class ToolBarPictureDrawing extends ToolBar implements ActionListener,TUIStatusChangeListener{

	/**
	 * These strings are the action commands carried by the outgoing ActionEvent; listeners compare
	 * getActionCommand against them.
	 */
	public final static String FORMAT_SHAPE		= "FORMAT_SHAPE";
	public final static String FREE_ROTATE_ON	= "FREE_ROTATE_ON";
	public final static String FREE_ROTATE_OFF  = "FREE_ROTATE_OFF";
	public final static String FLIP_HORIZONTAL	= "FLIP_HORIZONTAL";
	public final static String FLIP_VERTICAL	= "FLIP_VERTICAL";
	
	public final static String DASH_STYLE	    = "DASH_STYLE"; 

	public final static String DASH_STYLE1		= "DASH_STYLE1";
	public final static String DASH_STYLE2		= "DASH_STYEL2";
	public final static String DASH_STYLE3		= "DASH_STYLE3";
	public final static String DASH_STYLE4		= "DASH_STYLE4";
	public final static String TEXT_WRAPPING    = "TEXT_WRAPPING";
	public final static String SQUARE           = "SQUARE";
	public final static String TIGHT            = "TIGHT";
	public final static String BEHIND_TEXT      = "BEHIND_TEXT";
	public final static String IN_FRONT_OF_TEXT = "IN_FRONT_OF_TEXT";
	public final static String TOP_AND_BOTTOM   = "TOP_AND_BOTTOM";
	public final static String IN_LINE_WITH_TEXT= "IN_LINE_WITH_TEXT";
	public final static String EDIT_WRAP_POINTS = "EDIT_WRAP_POINTS";
	public final static String CAPTION          = "CAPTION";
	public final static String FILL_NONE        = "FILL_NONE";
	public final static String FILL_AUTO        = "FILL_AUTO";
	public final static String FILL_COLOR       = "FILL_COLOR";
	public final static String FILL_MORE        = "FILL_MORE";
	public final static String FILL_EFFECTS     = "FILL_EFFECTS";
	public final static String LINE_NONE        = "LINE_NONE";
	public final static String LINE_AUTO        = "LINE_AUTO";
	public final static String LINE_COLOR       = "LINE_COLOR";
	public final static String LINE_MORE        = "LINE_MORE";
	public final static String LINE_EFFECTS     = "LINE_EFFECTS";
	public final static String NO_LINE          = "NO_LINE";
	public final static String LINE             = "LINE";
	public final static String MORE_LINES       = "MORE_LINES";
	public final static String FILL_DEFAULT    = "FILL_DEFAULT";
	public final static String LINE_DEFAULT    = "LINE_DEFAULT";
	public final static String TOOLBAR_HIDDEN = "TOOLBAR_HIDDEN";
	
 	public ToolBarButton formatPictureBtn;
 	public ToolBarButton flipHorizontalBtn;
 	public ToolBarButton flipVerticalBtn;
 	
	public ExtendedColorPopupButton fillColorBtn;
	
	public ExtendedColorPopupButton lineColorBtn;
	
	public LineStylePopupButton lineStylePopupBtn;
	public DashStylePopupButton dashStylePopupBtn;
		
	public ToolBarButton captionBtn;  
	
	public TextWrappingPopupButton textWrappingBtn;
	
	/**
	 * Outside listeners of this toolbar, kept apart from the listeners of its buttons;
	 * addActionListener stores each one at most once.
	 */
	public Vector listeners = new Vector();
	
	/**
	 * Last command sent; makeAction sets it just before notifyListeners copies it into the event.
	 */
	public String actionCommand;
	
	TUtil util = new TUtil();
	
	/**
	 * The toolbar's own copy of its state; setEnableBtn and setETCValue compare incoming values
	 * with it and write changes back into it.
	 */
	ToolBarPictureDrawingProperties properties; 

	/**
	 * properties must be assigned before init, because initStatusComponentByProperties reads it;
	 * an exception from init is only printed, leaving a partly built toolbar whose later fields
	 * may still be null.
	 */
	public ToolBarPictureDrawing(ToolBarPictureDrawingProperties properties) {
		super();
		this.properties = properties;
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Resets only the current colours; the default colours held by the two buttons stay as they
	 * are.
	 */
	public void initConfig() {
		fillColorBtn.setColor(Color.white);
		lineColorBtn.setColor(Color.black);
	}
		
	/**
	 * Order matters: components are added first, then state from properties is applied and
	 * tooltips set, and this toolbar registers on its buttons last, so nothing done while applying
	 * the initial state can reach doAction and send events.
	 */
	public void init(){
		formatPictureBtn = new ToolBarButton(TUtil.getImageIcon((short) 3308));
		add(formatPictureBtn);
		addSeparator();
		
		flipHorizontalBtn = new ToolBarButton(TUtil.getImageIcon((short) 3306));
 		add(flipHorizontalBtn);

 		flipVerticalBtn = new ToolBarButton(TUtil.getImageIcon((short) 3307));
 		add(flipVerticalBtn);

		fillColorBtn = new ExtendedColorPopupButton(true);
		fillColorBtn.setIcon(TUtil.getImageIcon((short) 3305));
		fillColorBtn.setDefaultColor(Color.white);
		fillColorBtn.setColor(Color.white);		
		add(fillColorBtn);		
		
		lineColorBtn = new ExtendedColorPopupButton(false); 
		lineColorBtn.setIcon(TUtil.getImageIcon((short) 3313));
		lineColorBtn.setDefaultColor(Color.black);
		lineColorBtn.setColor(Color.black);		
		add(lineColorBtn);		
		
		lineStylePopupBtn = new LineStylePopupButton();
		// The same 22x22 Dimension object is given to both style popups.
		Dimension dim = new Dimension(22,22);
		lineStylePopupBtn.setPreferredSize(dim);
		add(lineStylePopupBtn);
		
		dashStylePopupBtn = new DashStylePopupButton();
		dashStylePopupBtn.setPreferredSize(dim);
		add(dashStylePopupBtn);		

		captionBtn = new ToolBarButton(TUtil.getImageIcon((short) 3314));
		add(captionBtn);
		
		textWrappingBtn = new TextWrappingPopupButton();
		add(textWrappingBtn);
		// The text wrapping button is added but hidden; it still receives enable and menu-item
		// state from the properties.
		textWrappingBtn.setVisible(false);
		textWrappingBtn.updateUI();
				
		initStatusComponentByProperties();
		
		changeMenuText();
		
		addListeners();		
	}		

	/**
	 * Tooltips are looked up by keys equal to the field names, in MainResource's current locale; a
	 * key absent from the bundle makes getString throw MissingResourceException. Calling this
	 * again reloads the bundle with whatever locale is then current.
	 */
	public void changeMenuText(){
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("com.dormedor.toolbar.bundle.BottomToolBarsToolTipBundle", MainResource.getLocale());
		
		formatPictureBtn.setToolTipText(bundle.getString("formatPictureBtn"));
		flipHorizontalBtn.setToolTipText(bundle.getString("flipHorizontalBtn"));
		flipVerticalBtn.setToolTipText(bundle.getString("flipVerticalBtn"));
		fillColorBtn.setToolTipText(bundle.getString("fillColorBtn"));	
		lineColorBtn.setToolTipText(bundle.getString("lineColorBtn"));   
		lineStylePopupBtn.setToolTipText(bundle.getString("lineStylePopupBtn")); 
		dashStylePopupBtn.setToolTipText(bundle.getString("dashStylePopupBtn")); 
		captionBtn.setToolTipText(bundle.getString("captionBtn"));   
		textWrappingBtn.setToolTipText(bundle.getString("textWrappingBtn")); 
	}	
	
	public void addListeners(){
		formatPictureBtn.addActionListener(this);
		flipHorizontalBtn.addActionListener(this);
		flipVerticalBtn.addActionListener(this);
		fillColorBtn.addActionListener(this);
		lineColorBtn.addActionListener(this);
		lineStylePopupBtn.addActionListener(this);
		dashStylePopupBtn.addActionListener(this);
		captionBtn.addActionListener(this);
		textWrappingBtn.addActionListener(this);
	}
	
	/**
	 * Only sends TOOLBAR_HIDDEN to listeners; the toolbar itself is not hidden here.
	 */
	public void doHide() {
		makeAction(TOOLBAR_HIDDEN);
	}		
	
	/**
	 * Container.add appends at the end, so after a remove and an add the caption button sits after
	 * the text wrapping button rather than in its first place.
	 */
	public void setVisibleCaptionButton(boolean isShow) {
		if (isShow) {
			add(captionBtn);
		}else {
			remove(captionBtn);
		}
		doLayout();
	}
	
	/**
	 * The null check lets this run before init has created lineStylePopupBtn.
	 */
	public void updateUI(){
		super.updateBorder();
		super.updateUI();
		
		if(lineStylePopupBtn != null)
			lineStylePopupBtn.repaint();
	}
	
	/**
	 * Changes only the shown colour; setDefaultFillColor also changes the default.
	 */
	public void setFillColor( Color fillColor ) {
		fillColorBtn.setColor( fillColor );
	}
	
	public Color getFillColor(){
		return fillColorBtn.getColor();
	}
	
	public void setLineColor( Color lineColor ) {
		lineColorBtn.setColor( lineColor );
	}
	
	public Color getLineColor(){	
		return lineColorBtn.getColor();
	}
	
	/**
	 * Listeners read this after a NO_LINE, LINE or MORE_LINES event, since those commands carry no
	 * index.
	 */
	public byte getLineStyleIndex(){
		return lineStylePopupBtn.getSelectedIndex();
	}
	
	public byte getDashStyleIndex(){
		return dashStylePopupBtn.getSelectedIndex();
	}
	
	/**
	 * properties is not updated here. Example: stored default white, this is called with red, then
	 * a status event brings white; setETCValue sees white equal to white and leaves the button
	 * red.
	 */
	public void setDefaultFillColor( Color defaultColor ) {
		fillColorBtn.setDefaultColor( defaultColor );
		fillColorBtn.setColor( defaultColor );
	}
	
	public void setDefaultLineColor( Color defaultColor ) {
		lineColorBtn.setDefaultColor( defaultColor );
		lineColorBtn.setColor( defaultColor );
	}
				
	public void actionPerformed(ActionEvent ae) {
		doAction(ae);
	}
					
	/**
	 * Dispatches on the source object's identity, then, for the popups, on the command text; a
	 * null command from a colour, line style or wrapping popup makes equalsIgnoreCase throw
	 * NullPointerException.
	 */
	public void doAction(ActionEvent ae) {
		Object obj = ae.getSource();
		
		if (obj == formatPictureBtn) {			
			makeAction(FORMAT_SHAPE);
		}else if(obj == flipHorizontalBtn) {
			makeAction(FLIP_HORIZONTAL);
		}else if(obj == flipVerticalBtn) {
			makeAction(FLIP_VERTICAL);
		}else if(obj == fillColorBtn) {
			String command = ae.getActionCommand();

			// Matching ignores case, but the two leading spaces in "  none" and "  effects" must
			// be present; any other command, for example "None" without them, falls through to
			// FILL_DEFAULT.
			if (command.equalsIgnoreCase("  none")) {
				makeAction(FILL_NONE);
			}else if (command.equalsIgnoreCase("auto")) {
				makeAction(FILL_AUTO);
			}else if(command.equalsIgnoreCase("color") ) {
				makeAction(FILL_COLOR);
			}else if(command.equalsIgnoreCase("more")) {
				makeAction(FILL_MORE);
			}else if(command.equalsIgnoreCase("  effects")) {
				makeAction(FILL_EFFECTS);
			}else {
				makeAction(FILL_DEFAULT);
			}
			
		}else if(obj == lineColorBtn){
			// Same matching as for the fill button, with LINE_DEFAULT as the fallback.
			String command = ae.getActionCommand();

			if (command.equalsIgnoreCase("  none")) {
				makeAction(LINE_NONE);
			}else if (command.equalsIgnoreCase("auto")) {
				makeAction(LINE_AUTO);
			}else if(command.equalsIgnoreCase("color") ) {
				makeAction(LINE_COLOR);
			}else if(command.equalsIgnoreCase("more")) {
				makeAction(LINE_MORE);
			}else if(command.equalsIgnoreCase("  effects")) {
				makeAction(LINE_EFFECTS);
			}else {
				makeAction(LINE_DEFAULT);
			}
			
		}else if(obj == dashStylePopupBtn){
			// Sent for every command from this popup; listeners read the chosen index through
			// getDashStyleIndex.
			makeAction(DASH_STYLE);
		}else if(obj == lineStylePopupBtn){
			// Unlike the colour buttons there is no fallback here: an unmatched command sends no
			// event.
			String command = ae.getActionCommand();

			if (command.equalsIgnoreCase("no")) {
				makeAction(NO_LINE);
			}else if (command.equalsIgnoreCase("line")) {
				makeAction(LINE);
			}else if(command.equalsIgnoreCase("more") ){
				makeAction(MORE_LINES);
			}
			
		}else if(obj == captionBtn){
			makeAction(CAPTION);			
		}else if(obj == textWrappingBtn){
			// The command text equals the constant's value, ignoring case; an unmatched command
			// sends nothing.
			String command = ae.getActionCommand();

			if (command.equalsIgnoreCase("SQUARE")) {
				makeAction(SQUARE);
			}else if (command.equalsIgnoreCase("TIGHT")) {
				makeAction(TIGHT);
			}else if(command.equalsIgnoreCase("BEHIND_TEXT") ) {
				makeAction(BEHIND_TEXT);
			}else if(command.equalsIgnoreCase("IN_FRONT_OF_TEXT")) {
				makeAction(IN_FRONT_OF_TEXT);
			}else if(command.equalsIgnoreCase("TOP_AND_BOTTOM")) {
				makeAction(TOP_AND_BOTTOM);
			}else if (command.equalsIgnoreCase("IN_LINE_WITH_TEXT")) {
				makeAction(IN_LINE_WITH_TEXT);
			}else if(command.equalsIgnoreCase("EDIT_WRAP_POINTS") ){
				makeAction(EDIT_WRAP_POINTS);
			}
			
		}else {
				// Any other source is passed on to ToolBar's own handler.
				super.actionPerformed(ae);
		}				
	}
	
		/**
		 * The field is set before notifying because notifyListeners builds its event from
		 * actionCommand rather than from a parameter.
		 */
		protected void makeAction(String actionCommand) {
			this.actionCommand = actionCommand;
			notifyListeners();
		}
		
		public void addActionListener(ActionListener al) {
			// contains compares with equals, so a listener equal to one already stored is not
			// added again.
			if (!(listeners.contains(al))) {
				listeners.addElement(al);
			}
		}
		
		public void removeActionListener(ActionListener al) {
			listeners.removeElement(al);
		}

		public void notifyListeners() {
			// Iterating a clone lets a listener add or remove listeners during dispatch without
			// affecting this round; an exception thrown by one listener stops delivery to the
			// rest.
			Vector listenerList = (Vector)listeners.clone();
			ActionEvent ae = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, actionCommand);
			Enumeration e = listenerList.elements();
		
			while (e.hasMoreElements()) {
				ActionListener al = (ActionListener)e.nextElement();
				al.actionPerformed(ae);
			}
		}
		
		/**
		 * Sets only the buttons, not properties or the wrap menu items. Example: stored flag 0 is
		 * true, this is called with false, then an event brings true; setEnableBtn sees no change
		 * and formatPictureBtn stays disabled.
		 */
		public void setEnableToolBar( boolean flag ){
			formatPictureBtn.setEnabled(flag);
			flipHorizontalBtn.setEnabled(flag);
			flipVerticalBtn.setEnabled(flag);
			fillColorBtn.setEnabled(flag);
			lineColorBtn.setEnabled(flag);
			lineStylePopupBtn.setEnabled(flag);
			dashStylePopupBtn.setEnabled(flag);
			captionBtn.setEnabled(flag);
			textWrappingBtn.setEnabled(flag);
		}
		
		public void statusChangedGained(TUIStatusChangeEvent e) {
			// The event's source must be a TUIProperties or the cast throws ClassCastException.
			TUIProperties properties			= (TUIProperties)e.getSource();
			ToolBarPictureDrawingProperties p 	= properties.getToolBarPictureDrawingProperties(); 
			
			setEnableBtn(p);
			setSelectedBtn(p);
			setETCValue(p);
		}
		
		/**
		 * Only entries that differ from the stored flags are applied and written back, so the
		 * stored array must be at least as long as the incoming one; indices 0 to 8 map to the
		 * nine controls in the order init adds them, and larger indices are stored but change no
		 * button.
		 */
		public void setEnableBtn(ToolBarPictureDrawingProperties p){
			boolean[] newValue = p.getEnableValue();
			boolean[] value = properties.getEnableValue();			
			
			for( int i=0; i<newValue.length; i++ ){			
				if( value[i] != newValue[i] ){
					value[i] = newValue[i];
					
					switch( i ) {
						case 0:{
							formatPictureBtn.setEnabled(value[i]);
							
						}break;
						case 1:{
							flipHorizontalBtn.setEnabled(value[i]);							
						}break;
						case 2:{
							flipVerticalBtn.setEnabled(value[i]);
						}break;
						case 3:{
							fillColorBtn.setEnabled( value[i] );
						}break;
						case 4:{
							lineColorBtn.setEnabled( value[i] );
						}break;					
						case 5:{
							lineStylePopupBtn.setEnabled( value[i] );
						}break;
						case 6:{
							dashStylePopupBtn.setEnabled( value[i] );
						}break;
						case 7:{
							captionBtn.setEnabled( value[i] );
						}break;
						case 8:{
							textWrappingBtn.setEnabled( value[i] );
						}break;
						default:
							break;		
					}										
				}
			}
			
			// Unlike the loop above, each wrap flag is copied and applied every time, changed or
			// not; indices 0 to 6 follow the order of the text-wrapping commands, and the stored
			// array must be at least as long as the incoming one.
			boolean[] wrapValues = p.getTextWrapValues();
			boolean[] thisValues = properties.getTextWrapValues();
			
			for( int i=0; i<wrapValues.length; i++ ){
				thisValues[i] = wrapValues[i];
				
				switch( i ){
				case 0:{
					textWrappingBtn.menuItemSquare.setEnabled(thisValues[i]);			
				}break;
				case 1:{
					textWrappingBtn.menuItemTight.setEnabled(thisValues[i]);			
				}break;
				case 2:{
					textWrappingBtn.menuItemBehindText.setEnabled(thisValues[i]);			
				}break;
				case 3:{
					textWrappingBtn.menuItemInFrontOfText.setEnabled(thisValues[i]);			
				}break;
				case 4:{
					textWrappingBtn.menuItemTopAndBottom.setEnabled(thisValues[i]);			
				}break;
				case 5:{
					textWrappingBtn.menuItemInLineWithText.setEnabled(thisValues[i]);			
				}break;
				case 6:{
					textWrappingBtn.menuItemEditWrapPoints.setEnabled(thisValues[i]);			
				}break;				
				}
			}									
		}
		
		/**
		 * Unlike setEnableBtn, the incoming indices are not written back into properties, so
		 * properties.getLineIndex keeps the value it held at construction.
		 */
		public void setSelectedBtn(ToolBarPictureDrawingProperties p){
			// Compared with the index each popup currently shows; the popup is set only when
			// the incoming index differs.
			byte index = lineStylePopupBtn.getSelectedIndex();
			
			if( index != p.getLineIndex() ){
				index = p.getLineIndex();
				lineStylePopupBtn.setSelectedIndex(index);
			}
			
			index = dashStylePopupBtn.getSelectedIndex();
			if( index != p.getDashIndex() ){
				index = p.getDashIndex();
				dashStylePopupBtn.setSelectedIndex(index);
			}
		}
		
		/**
		 * When the incoming default differs from the stored one, it is stored and becomes both the
		 * button's default and its shown colour, replacing any colour picked since; an unchanged
		 * default leaves the picked colour alone. A null stored default makes equals throw
		 * NullPointerException.
		 */
		public void setETCValue(ToolBarPictureDrawingProperties p){
			if( !properties.getDefaultFillColor().equals( p.getDefaultFillColor() ) ){
				properties.setDefaultFillColor(p.getDefaultFillColor());
				fillColorBtn.setDefaultColor( p.getDefaultFillColor() );
				fillColorBtn.setColor(p.getDefaultFillColor());
				fillColorBtn.repaint();
			}
			
			if( !properties.getDefaultLineColor().equals(p.getDefaultLineColor()) ){
				properties.setDefaultLineColor(p.getDefaultLineColor());
				lineColorBtn.setDefaultColor(p.getDefaultLineColor());
				lineColorBtn.setColor(p.getDefaultLineColor());
				lineColorBtn.repaint();
			}
		}
		
		public void initStatusComponentByProperties(){
			// Every control starts enabled here, so only false entries need applying; true entries
			// leave the control as it was built.
			boolean[] enableValues = properties.getEnableValue();
			
			for( int i=0; i<enableValues.length; i++ ){
				if( enableValues[i] == false ){
					
					switch( i ) {
					case 0:{
						formatPictureBtn.setEnabled(enableValues[i]);						
					}break;
					case 1:{
						flipHorizontalBtn.setEnabled(enableValues[i]);						
					}break;
					case 2:{
						flipVerticalBtn.setEnabled(enableValues[i]);
					}break;
					case 3:{
						fillColorBtn.setEnabled( enableValues[i] );
					}break;
					case 4:{
						lineColorBtn.setEnabled( enableValues[i] );
					}break;					
					case 5:{
						lineStylePopupBtn.setEnabled( enableValues[i] );
					}break;
					case 6:{
						dashStylePopupBtn.setEnabled( enableValues[i] );
					}break;
					case 7:{
						captionBtn.setEnabled( enableValues[i] );
					}break;
					case 8:{
						textWrappingBtn.setEnabled( enableValues[i] );
					}break;
					default:
						break;		
					}										
				}
			}
			
			// Same rule for the wrap menu items: only false entries are applied.
			boolean[] wrapValues = properties.getTextWrapValues();			
			for( int i=0; i<wrapValues.length; i++ ){
				if( wrapValues[i] == false ){
					
					switch( i ){
					case 0:{
						textWrappingBtn.menuItemSquare.setEnabled(wrapValues[i]);			
					}break;
					case 1:{
						textWrappingBtn.menuItemTight.setEnabled(wrapValues[i]);			
					}break;
					case 2:{
						textWrappingBtn.menuItemBehindText.setEnabled(wrapValues[i]);			
					}break;
					case 3:{
						textWrappingBtn.menuItemInFrontOfText.setEnabled(wrapValues[i]);			
					}break;
					case 4:{
						textWrappingBtn.menuItemTopAndBottom.setEnabled(wrapValues[i]);			
					}break;
					case 5:{
						textWrappingBtn.menuItemInLineWithText.setEnabled(wrapValues[i]);			
					}break;
					case 6:{
						textWrappingBtn.menuItemEditWrapPoints.setEnabled(wrapValues[i]);			
					}break;				
					}
				}
			}
						
			// Only the defaults are applied, not the shown colours, so the buttons keep showing
			// the white and black init set until setETCValue or a setter changes them.
			lineStylePopupBtn.setSelectedIndex(properties.getLineIndex());
			dashStylePopupBtn.setSelectedIndex(properties.getDashIndex());			
			fillColorBtn.setDefaultColor(properties.getDefaultFillColor());
			lineColorBtn.setDefaultColor(properties.getDefaultLineColor());						
		}		
}
