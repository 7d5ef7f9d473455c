/*
 * Dialog tab offering twelve texture swatches at fixed rectangles in three rows of four. Each
 * swatch maps to one effect code from 0x32 to 0x3D and a preset background color. A mouse press on
 * a swatch stores both, mirrors them into the parent's sampleRect and repaints the parent; a
 * double click also asks the parent to apply the properties. paintComponent draws every swatch
 * through FillEffects and frames the selected one.
 */
package com.dormedor.dialog.filleffects;

import com.dormedor.MainResource;
import com.dormedor.tgraphics.FillEffects;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class TextureTab extends JPanel 
{
	DialogFillEffects parent;
	JLabel lblTexture = new JLabel();
	FillEffects fillEffects = new FillEffects();
	/**
	 * 0 matches no swatch, so no selection frame is drawn until initConfig or a press sets a code.
	 */
	private byte effects = 0;
	private Color backColor = Color.white;
	/**
	 * Each rectangle is both a click target and a drawing area: columns start at x 25, 88, 151 and
	 * 213, rows at y 30, 80 and 130, each 58 by 47. Example: a press at (100,50) falls inside
	 * texture2 (x 88 to 145, y 30 to 76) and selects 0x33.
	 */
	Rectangle texture1 = new Rectangle(25,30,58,47);
	Rectangle texture2 = new Rectangle(88,30,58,47);
	Rectangle texture3 = new Rectangle(151,30,58,47);
	Rectangle texture4 = new Rectangle(213,30,58,47);
	Rectangle texture5 = new Rectangle(25,80,58,47);
	Rectangle texture6 = new Rectangle(88,80,58,47);
	Rectangle texture7 = new Rectangle(151,80,58,47);
	Rectangle texture8 = new Rectangle(213,80,58,47);
	Rectangle texture9 = new Rectangle(25,130,58,47);
	Rectangle texture10 = new Rectangle(88,130,58,47);
	Rectangle texture11 = new Rectangle(151,130,58,47);
	Rectangle texture12 = new Rectangle(213,130,58,47);

	/**
	 * Exceptions from jbInit are printed, not rethrown, so the tab is still created, possibly
	 * without its label or mouse listener.
	 */
	public TextureTab(DialogFillEffects parent)
	{
		try 
		{
			this.parent = parent;
			jbInit();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Codes outside 0x32 to 0x3D are ignored, leaving the previous selection and the sample
	 * untouched. backColor is not changed here, so the sample receives the tab's current back
	 * color.
	 */
	protected void initConfig(byte newEffects)
	{
		if(newEffects >= 0x32 && newEffects <= 0x3D)
		{
			effects = newEffects;
			setSampleRect();
			parent.repaint();
		}
	}
	
	void jbInit() throws Exception
	{
		// The label text comes from a resource bundle for the application's locale.
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/dialog/filleffects/bundle/TextureTabBundle",MainResource.getLocale());
		lblTexture.setDisplayedMnemonic('T');
		lblTexture.setText(bundle.getString("textureLbl"));
		lblTexture.setBounds(new Rectangle(25,10,80,18));
		// A null layout keeps the label at its setBounds position; the swatches are painted, not
		// added as components.
		setLayout(null);
		
		addMouseListener(new MouseAdapter() 
		{
			public void mousePressed(MouseEvent e)
			{
				onTexturePressed(e);
			}
		});
			
		add(lblTexture, null);
	}
	
	void onTexturePressed(MouseEvent e)
	{
		int x = e.getX(); 
		int y = e.getY();
		
		// The rectangles do not overlap, so at most one branch matches; a press in the gaps
		// between swatches changes nothing.
		if(texture1.contains(x,y))
			changeTextureType((byte)0x32,new Color(193,201,211),e);
		else if(texture2.contains(x,y))
			changeTextureType((byte)0x33,new Color(255,218,189),e);
		else if(texture3.contains(x,y))
			changeTextureType((byte)0x34,new Color(255,218,189),e);
		else if(texture4.contains(x,y))
			changeTextureType((byte)0x35,new Color(255,218,189),e);
		else if(texture5.contains(x,y))
			changeTextureType((byte)0x36,new Color(207,177,115),e);
		else if(texture6.contains(x,y))
			changeTextureType((byte)0x37,new Color(218,153,133),e);
		else if(texture7.contains(x,y))
			changeTextureType((byte)0x38,new Color(210,217,212),e);
		else if(texture8.contains(x,y))
			changeTextureType((byte)0x39,new Color(176,183,202),e);
		else if(texture9.contains(x,y))
			changeTextureType((byte)0x3A,new Color(193,201,211),e);
		else if(texture10.contains(x,y))
			changeTextureType((byte)0x3B,new Color(210,217,212),e);
		else if(texture11.contains(x,y))
			changeTextureType((byte)0x3C,new Color(225,218,189),e);
		else if(texture12.contains(x,y))
			changeTextureType((byte)0x3D,new Color(162,203,216),e);
	}
	
	/**
	 * The parent is told that tab 4 changed before the state and preview are updated.
	 */
	private void changeTextureType(byte newEffects,Color newBackColor,MouseEvent e)
	{
		parent.setChangedValueOfTab((byte)4);
		effects = newEffects;
		backColor = newBackColor;
		setSampleRect();
		parent.repaint();
		// A click count of 2 or more also calls parent.setTEffectProperties after the preview is
		// updated.
		if(e.getClickCount() >= 2)
			parent.setTEffectProperties();
	}
	
	/**
	 * Only the effect code and back color reach the sample; its fore color and image are left as
	 * they were.
	 */
	public void setSampleRect()
	{
		parent.sampleRect.setEffects(effects);
		parent.sampleRect.setBackColor(backColor);
	}
	
	public void setEffects(byte newEffects)
	{
		effects = newEffects;
	}
	
	public byte getEffects()
	{
		return effects;
	}
	
	public void setBackColor(Color newBackColor)
	{
		backColor = newBackColor;
	}
	
	public Color getBackColor()
	{
		return backColor; 
	}
	
	/**
	 * Draws a sunken frame 3 pixels outside the selected swatch on the left and top. For texture1
	 * it spans (22,27) to (85,79), enclosing both outlines that paintComponent draws.
	 */
	private void drawSelectedRect(Graphics2D g)
	{
		if(effects == 0x32)
			g.draw3DRect(texture1.x - 3,texture1.y - 3,texture1.width + 5,texture1.height + 5,false);
		else if(effects == 0x33)
			g.draw3DRect(texture2.x - 3,texture2.y - 3,texture2.width + 5,texture2.height + 5,false);
		else if(effects == 0x34)
			g.draw3DRect(texture3.x - 3,texture3.y - 3,texture3.width + 5,texture3.height + 5,false);
		else if(effects == 0x35)
			g.draw3DRect(texture4.x - 3,texture4.y - 3,texture4.width + 5,texture4.height + 5,false);
		else if(effects == 0x36)
			g.draw3DRect(texture5.x - 3,texture5.y - 3,texture5.width + 5,texture5.height + 5,false);
		else if(effects == 0x37)
			g.draw3DRect(texture6.x - 3,texture6.y - 3,texture6.width + 5,texture6.height + 5,false);
		else if(effects == 0x38)
			g.draw3DRect(texture7.x - 3,texture7.y - 3,texture7.width + 5,texture7.height + 5,false);
		else if(effects == 0x39)
			g.draw3DRect(texture8.x - 3,texture8.y - 3,texture8.width + 5,texture8.height + 5,false);
		else if(effects == 0x3A)
			g.draw3DRect(texture9.x - 3,texture9.y - 3,texture9.width + 5,texture9.height + 5,false);
		else if(effects == 0x3B)
			g.draw3DRect(texture10.x - 3,texture10.y - 3,texture10.width + 5,texture10.height + 5,false);
		else if(effects == 0x3C)
			g.draw3DRect(texture11.x - 3,texture11.y - 3,texture11.width + 5,texture11.height + 5,false);
		else if(effects == 0x3D)
			g.draw3DRect(texture12.x - 3,texture12.y - 3,texture12.width + 5,texture12.height + 5,false);
	}
	
	/**
	 * Paint order matters: a black outline offset one pixel up and left, then a white outline at
	 * the swatch position, then the textures over them, and last the selection frame on top.
	 */
	public void paintComponent(Graphics graphics)
	{
		Graphics2D g = (Graphics2D)graphics;
		g.setColor(Color.black);
		g.drawRect(texture1.x - 1,texture1.y - 1,texture1.width,texture1.height);
		g.drawRect(texture2.x - 1,texture2.y - 1,texture2.width,texture2.height);
		g.drawRect(texture3.x - 1,texture3.y - 1,texture3.width,texture3.height);
		g.drawRect(texture4.x - 1,texture4.y - 1,texture4.width,texture4.height);
		g.drawRect(texture5.x - 1,texture5.y - 1,texture5.width,texture5.height);
		g.drawRect(texture6.x - 1,texture6.y - 1,texture6.width,texture6.height);
		g.drawRect(texture7.x - 1,texture7.y - 1,texture7.width,texture7.height);
		g.drawRect(texture8.x - 1,texture8.y - 1,texture8.width,texture8.height);
		g.drawRect(texture9.x - 1,texture9.y - 1,texture9.width,texture9.height);
		g.drawRect(texture10.x - 1,texture10.y - 1,texture10.width,texture10.height);
		g.drawRect(texture11.x - 1,texture11.y - 1,texture11.width,texture11.height);
		g.drawRect(texture12.x - 1,texture12.y - 1,texture12.width,texture12.height);
		g.setColor(Color.white);
		g.drawRect(texture1.x,texture1.y,texture1.width,texture1.height);
		g.drawRect(texture2.x,texture2.y,texture2.width,texture2.height);
		g.drawRect(texture3.x,texture3.y,texture3.width,texture3.height);
		g.drawRect(texture4.x,texture4.y,texture4.width,texture4.height);
		g.drawRect(texture5.x,texture5.y,texture5.width,texture5.height);
		g.drawRect(texture6.x,texture6.y,texture6.width,texture6.height);
		g.drawRect(texture7.x,texture7.y,texture7.width,texture7.height);
		g.drawRect(texture8.x,texture8.y,texture8.width,texture8.height);
		g.drawRect(texture9.x,texture9.y,texture9.width,texture9.height);
		g.drawRect(texture10.x,texture10.y,texture10.width,texture10.height);
		g.drawRect(texture11.x,texture11.y,texture11.width,texture11.height);
		g.drawRect(texture12.x,texture12.y,texture12.width,texture12.height);
		
		// Swatches use the three-argument draw, which takes no colors, unlike the sample's draw
		// call.
		fillEffects.draw((byte)0x32,texture1,g);
		fillEffects.draw((byte)0x33,texture2,g);
		fillEffects.draw((byte)0x34,texture3,g);
		fillEffects.draw((byte)0x35,texture4,g);
		fillEffects.draw((byte)0x36,texture5,g);
		fillEffects.draw((byte)0x37,texture6,g);
		fillEffects.draw((byte)0x38,texture7,g);
		fillEffects.draw((byte)0x39,texture8,g);
		fillEffects.draw((byte)0x3A,texture9,g);
		fillEffects.draw((byte)0x3B,texture10,g);
		fillEffects.draw((byte)0x3C,texture11,g);
		fillEffects.draw((byte)0x3D,texture12,g);
		drawSelectedRect(g);
	}
}
