/*
 * Menu holding six submenus whose picks all arrive at actionPerformed. That method copies the
 * firing submenu's shape type into the static shapeType and sends its own event: INSERT_LINESHAPE
 * for the lines submenu and CHANGE_AUTOSHAPE for the rest. Listeners are kept in a Vector without
 * duplicates and called on a copy. Texts come from the DrawMenu string array, and changeMenuText
 * reapplies them for the current locale.
 */
package com.dormedor.toolbar;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.TMenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;

public class ChangeAutoShapeMenu extends TMenu implements
ActionListener
{
    public static final String LINES="LINES";
    public static final String BASIC_SHAPES="BASIC_SHAPES";
    public static final String BLOCK_ARROWS="BLOCK_ARROWS";
    public static final String FLOW_CHART="FLOW_CHART";
    public static final String STARS_BANNERS="STARS_BANNERS";
    public static final String CALL_OUTS="CALL_OUTS";

    DrawingBasicShapesTMenu cbsm;
    DrawingLinesTMenu lines;
    public DrawingBlockArrowsTMenu cbam;
    public DrawingFlowChartTMenu cfcm;
    public DrawingStarsAndBannersTMenu csabm;
    public DrawingCalloutsTMenu ccaom;
    private Vector listeners = new Vector();
    private String actionCommand;
    /**
     * Static, so all instances share one value and getShapeType works without a reference to a
     * menu. The last pick in any instance wins.
     */
    public static int shapeType;

    public ChangeAutoShapeMenu()
    {
      super();
      init();
    }

    public void init()
    {
      setMnemonic('C');
      ResourceBundle resourcebundle =
      org.openjoffice.util.ResourceBundle.getBundle("com.dormedor.toolbar.bundle.DrawMenuBundle", MainResource.getLocale());
      // The DrawMenu array must hold at least 38 entries, since index 37 is read.
      String as[] = (String[])resourcebundle.getObject("DrawMenu");

      lines=new DrawingLinesTMenu();
      lines.addActionListener(this);
      lines.setIcon(TUtil.getImageIcon((short)3105));
      lines.setText(as[37]);//Line
      add(lines);

      cbsm=new DrawingBasicShapesTMenu();
      cbsm.addActionListener(this);
      cbsm.setIcon(TUtil.getImageIcon((short)3117));
      cbsm.setText(as[27]);//Basic Shapes
      add(cbsm);

      cbam=new DrawingBlockArrowsTMenu();
      cbam.addActionListener(this);
      cbam.setIcon(TUtil.getImageIcon((short)3101));
      cbam.setText(as[28]);//Block Arrows
      add(cbam);

      cfcm=new DrawingFlowChartTMenu();
      cfcm.addActionListener(this);
      cfcm.setIcon(TUtil.getImageIcon((short)3103));
      cfcm.setText(as[29]);//Flow Chart
      add(cfcm);

      csabm=new DrawingStarsAndBannersTMenu();
      csabm.addActionListener(this);
      csabm.setIcon(TUtil.getImageIcon((short)3116));
      csabm.setText(as[30]);//Stars And Banners
      add(csabm);

      ccaom=new DrawingCalloutsTMenu();
      ccaom.addActionListener(this);
      ccaom.setIcon(TUtil.getImageIcon((short)3102));
      ccaom.setText(as[31]);//Callouts
      add(ccaom);

      // The lines submenu is built but hidden. Only setVisibleLinesMenu(true) shows it.
      lines.setVisible(false);
      doLayout();
      setMenuText(as[26]);
    }

   public void changeMenuText()
   {   
     // Uses the same indices as init, so both must change together if the array layout changes.
     java.util.ResourceBundle resourcebundle = org.openjoffice.util.ResourceBundle.getBundle(
         "com/dormedor/toolbar/bundle/DrawMenuBundle",
         MainResource.getLocale());

     String as[] = (String[]) resourcebundle.getObject("DrawMenu");
     lines.setText(as[37]);//Line
     cbsm.setText(as[27]);//Basic Shapes
     cbam.setText(as[28]);//Block Arrows
     cfcm.setText(as[29]);//Flow Chart
     csabm.setText(as[30]);//Stars And Banners
     ccaom.setText(as[31]);//Callouts

     setMenuText(as[26]);
   }

  public void setMenuText(String tipText)
  {
      setText(tipText);
  }

    public void setVisibleLinesMenu(boolean show)
    {
	// Passing false leaves visibility as it is; this method never hides the submenu.
	if(show)
	    lines.setVisible(true);
	doLayout();
    }
    public TMenu setMenu(String text, short icon, char alt)
    {
      TMenu temp=new TMenu(text);
      temp.setMnemonic(alt);
      temp.setOpaque(true);
      // -1 means no icon; any other value is handed to TUtil.getImageIcon.
      if(icon!=-1)
      {
          ImageIcon ii = TUtil.getImageIcon(icon);
          temp.setIcon(ii);
      }
      add(temp);
      return temp;
    }

    public void setShapeType(int shape)
    {
	shapeType=shape;
    }
    public static int getShapeType()
    {
	return shapeType;
    }
   public void actionPerformed(ActionEvent ae)
    {
	String cmd = ae.getActionCommand();
	// The command tells which submenu fired, and a lines pick returns early with its own command.
	// Any other command ends in CHANGE_AUTOSHAPE, including one that no constant matches, which
	// leaves shapeType as it was.
	if(cmd.equals(LINES))
	{
	    setShapeType(lines.getShapeType());
	    makeAction("INSERT_LINESHAPE");
            return;
	}
	else if(cmd.equals(BASIC_SHAPES))
	    setShapeType(cbsm.getShapeType());
	else if(cmd.equals(BLOCK_ARROWS))
	    setShapeType(cbam.getShapeType());
	else if(cmd.equals(FLOW_CHART))
	    setShapeType(cfcm.getShapeType());
	else if(cmd.equals(STARS_BANNERS))
	    setShapeType(csabm.getShapeType());
	else if(cmd.equals(CALL_OUTS))
	    setShapeType(ccaom.getShapeType());

	makeAction("CHANGE_AUTOSHAPE");
        return;
    }
    public void makeAction(String command)
    {
	// The command is kept in a field because notifyListeners builds the event from it.
	actionCommand = command;
        notifyListeners();
    }
    public void addActionListener(ActionListener l)
    {
	// A listener added twice is still called only once per event.
	if(!listeners.contains(l))
	    listeners.addElement(l);
    }
    public void removeActionListener(ActionListener l)
    {
	listeners.removeElement(l);
    }

    private void notifyListeners()
    {
        // Iterating over a copy means a listener that adds or removes listeners during dispatch
        // does not change who hears this event. Every listener receives the same ActionEvent
        // object.
        Vector ccopy =(Vector)listeners.clone();
	ActionEvent ae = new ActionEvent
	    (this,ActionEvent.ACTION_PERFORMED,actionCommand);
	Enumeration listenerList = ccopy.elements();
	while(listenerList.hasMoreElements())
	{
	    ActionListener al =
		(ActionListener)listenerList.nextElement();
	        al.actionPerformed(ae);
	}
    }

    /**
     * Only the six submenus change. super.setEnabled is not called, so the menu itself keeps its
     * state.
     */
    public void setEnabled(boolean bln)
    {
        lines.setEnabled(bln);
        cbsm.setEnabled(bln);
        cbam.setEnabled(bln);
        cfcm.setEnabled(bln);
        csabm.setEnabled(bln);
        ccaom.setEnabled(bln);
    }
}
