/*
 * Builds a tab strip from three children under a TrisectedLayout: a tabs button, a function button
 * and a tab panel that holds the TabList. The panel is registered as the action listener of both
 * buttons, so their actions reach it. The show, hide and setVisible methods change a button's
 * visibility and then call doLayout at once, so the layout runs again without waiting for
 * revalidation. The model and the popups are passed straight through to the child components.
 */
package com.dormedor.component;

import com.dormedor.layout.TrisectedLayout;

import java.awt.Dimension;

import javax.swing.JPanel;

public class TTabsPanel extends JPanel {
	TrisectedLayout trisectedLayout=new TrisectedLayout();
	TabsButton tabsButton=new TabsButton();
	protected FunctionButton functionButton = new FunctionButton();
	/**
	 * Set in each constructor before jbInit runs, because jbInit adds this panel as a child.
	 */
	TabsPanel tabsPanel ;

	public TTabsPanel() {
		tabsPanel = new TabsPanel();
		try {
			jbInit();
		}
		catch(Exception ex) 
		{}
		
		// Listeners are registered after jbInit, so both buttons are wired to the same panel
		// instance that was added.
		tabsButton.addActionListener(tabsPanel);
		functionButton.addActionListener(tabsPanel);
	}
	/**
	 * Same as the no-argument constructor, except the tab panel is built around the given TabList.
	 */
	public TTabsPanel(TabList table) {
		tabsPanel = new TabsPanel(table);
		try {
			jbInit();
		}
		catch(Exception ex) 
		{}
		
		tabsButton.addActionListener(tabsPanel);
		functionButton.addActionListener(tabsPanel);
	}
	private void jbInit() throws Exception
	{
		this.setLayout(trisectedLayout);
		// Only the width of 64 and 30 to 32 appears to be a real size hint; both buttons use the
		// same height of 10.
		tabsButton.setPreferredSize(new Dimension(64,10));		
		functionButton.setMinimumSize(new Dimension(30,10));
		functionButton.setPreferredSize(new Dimension(32,10));
		// Children are added in the order tabs button, function button, tab panel, which is the
		// order the layout receives them.
		add(tabsButton,null);

		add(functionButton,null);
		add(tabsPanel,null)	;
	}
	/**
	 * Lays out again only when the button was visible, so repeated calls cost nothing.
	 */
	public void hideTabsButton()
	{
		if(tabsButton.isVisible())
		{
			tabsButton.setVisible(false);
			doLayout();
		}
	}	
	public void showTabsButton()
	{
		if(tabsButton.isVisible()==false)
		{
			tabsButton.setVisible(true);
			doLayout();
		}
	}
	public boolean isVisibleTabsButton()
	{
		return tabsButton.isVisible();
	}
	/**
	 * Unlike hideTabsButton and showTabsButton, this calls doLayout even when the visibility does
	 * not change.
	 */
	public void setVisibleTabsButton(boolean isVisible){
		tabsButton.setVisible(isVisible);
		doLayout();
	}
	public void setVisibleFunctionButton(boolean isVisible){
		functionButton.setVisible(isVisible);
		doLayout();
	}
	public boolean isVisibleFunctionButton()
	{
		return functionButton.isVisible();
	}
	public void hideFunctionButton()
	{
		if(functionButton.isVisible())
		{
			functionButton.setVisible(false);
			doLayout();
		}
	}
	public void showFunctionButton()
	{
		if(functionButton.isVisible()==false)
		{
			functionButton.setVisible(true);
			doLayout();
		}
	}
	public void setTabsButtonPopup(TPopupMenu popup){
		tabsButton.setPopup(popup);		
	}
	public void setFunctionButtonPopup(TPopupMenu popup){
		functionButton.setPopup(popup);
	}
	public void setTabsPanelPopup(TPopupMenu popup){
		tabsPanel.setPopup(popup);
	}
	public void setModel(TabList model){
		// Writes the field directly, so no repaint or relayout is triggered here.
		tabsPanel.model = model;
	}
	public TabList getModel(){
		return tabsPanel.model;
	}
    public TabsPanel getTabsPanel() {
    	return tabsPanel;
    }
    public TabsButton getTabsButton(){
    	return tabsButton;
    }
    public FunctionButton getFunctionButton(){
    	return functionButton;
    }
	/**
	 * These hooks do nothing or return false in this class.
	 */
	public void initButtonPopup(){}
	public void initTabsPopup(){} 
	public boolean isEditingMode(){return false;}
	public boolean isWizardMode(){return false;}
	public boolean isAutoReferenceMode(){return false;}
	public void stopCellEditing(){}
	public void setReferenceRange(){}
	public void setSheetTabEditMode(boolean b) {}
}
