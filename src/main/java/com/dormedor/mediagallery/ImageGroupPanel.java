/*
 * Thumbnail grid that shows one ImagePanel per ImageInformation, three per row, with a single
 * current selection. resetImageGroup builds the panels from the Vector given to
 * setImageInformations and drops entries whose file is missing. resetImageGroup and
 * deleteSelectedImage treat the infos Vector, the thumbnails Vector and this panel's child list as
 * parallel, using one index for all three. Selection changes go through setSelectedImagePanel,
 * which updates the static filePath and shows the description. Arrow keys move the selection,
 * Enter inserts the image, and deleteSelectedImage removes the current entry after confirmation.
 */
package com.dormedor.mediagallery;

import com.dormedor.MainResource;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class ImageGroupPanel extends JPanel implements KeyListener, FocusListener
{
	public MediaGalleryPanel parent = null;
	BorderLayout borderLayout1 = new BorderLayout();

	private Vector infos = null;
	private Vector thumbnails = null;
	private ImagePanel currentPanel = null;
	/**
	 * Static, so every instance shares it, and getPathOfSelectedImage reads it without an
	 * instance.
	 */
	public static String filePath = null;

	/**
	 *
	 * @param p MediaGalleryPanel
	 */
	public ImageGroupPanel(MediaGalleryPanel p){
		super();
		try{
			parent = p;
	    	jbInit();
			addKeyListener(this);
			addFocusListener(this);
		} catch(Exception e){
		}
	}

	void jbInit() throws Exception {
		this.setBackground(Color.white);
		this.setLayout(null);
	}



	/**
	 * @param info : infomations.
	 */
	public void setImageInformations(Vector info){
		infos = info;
	}

	/**
	 * @return information of the selected image.
	 */
	public ImageInformation getSelectedInformation(){
		// Needs a current selection: currentPanel is null before resetImageGroup selects one, and
		// after clearImageGroup or deleting the last image.
		return currentPanel.getImageInformation();
	}

	/**
	 * Use for parent's reciever.
	 * @param panel ImagePanel to select
	 */
	public void setSelectedImagePanel(ImagePanel panel){
		if(currentPanel!=null)currentPanel.setSelected(false);
		currentPanel = panel;
		currentPanel.setSelected(true);
		filePath = panel.getImageInformation().getFilePath();
		DescriptionPanel.displayDescription(getSelectedInformation().getDescription());
		// Taking focus lets this panel's own key listener receive the arrow and Enter keys that
		// follow.
		requestFocus();
	}

	/**
	 * Use for parent's reciever.
	 * @param i index of the image to select
	 */
	public void setIndexOfSelectedImage(int i){
		ImagePanel p = (ImagePanel)thumbnails.elementAt(i);
		setSelectedImagePanel(p);
	}

	public Vector getImagePanels(){
		return thumbnails;
	}

	public void resetImageGroup(){
		ImagePanel img = null;
		ImageInformation info = null;
		if(infos==null) return;
		thumbnails = new Vector(1,1);

        int i=0;
		while(i < infos.size()){
			info = (ImageInformation)infos.elementAt(i);
			// checkFilePath removes a missing file's entry from infos, so the index only advances on success.
			if(checkFilePath(info)){ // if exists file.
				img = new ImagePanel(this, info);
				thumbnails.addElement(img);
				this.add(img);
				i++;
			}
		}
		// Selects the first remaining image; checkFilePath has already pruned infos, so its
		// element 0 matches thumbnails element 0.
		if(thumbnails!=null && thumbnails.size()>0){
			currentPanel = (ImagePanel)thumbnails.elementAt(0);
			filePath = ((ImageInformation)infos.elementAt(0)).getFilePath();
			currentPanel.setSelected(true);
		}

		repositionImageGroup(10,10,0);
    }

	public boolean checkFilePath(ImageInformation info){
		File file = new File(info.getFilePath());
		if(!file.exists()){
			// A missing file also loses one reference count before its entry is dropped from
			// infos.
			info.setRefCount(info.getRefCount()-1);
			infos.remove(info);
			return false;
		}
		return true;
	}

	public void clearImageGroup(){
		infos = null;
		thumbnails = null;
		currentPanel = null;
		filePath = null;
		this.removeAll();
	}

	/**
	 * @param x; Start location to reposition.
	 * @param y; Start location to reposition.
	 * @param index; Reposition begin at index.
	 */
    public void repositionImageGroup(int x, int y, int index){
		int x2 = x;
		int y2 = y;
		ImagePanel img = null;
		if(thumbnails==null) return;

		// Lays out three cells per row at a 110-pixel pitch. The row break is counted on the
		// absolute index, and each new row restarts at x 10. Example from (10,10) with index 0:
		// indices 0, 1 and 2 go to x 10, 120 and 230 at y 10, index 3 goes to (10,120) and index 6
		// to (10,230).
		for(int i =index; i<thumbnails.size(); i++){
			img = (ImagePanel)thumbnails.elementAt(i);
			img.setLocation(x2, y2);
			if((i+1)%3==0){
				y2 = y2 + 110;
				x2 = 10;
			}
			else{
				x2 = x2 + 110;
			}
		}
		setSize();
		this.revalidate();
	}

	public void addImagePanel(ImageInformation info){
		ImagePanel panel = new ImagePanel(this, info);
		// The new panel is appended and the whole grid is laid out again from index 0; the infos
		// Vector is not changed here.
		if(thumbnails==null) thumbnails = new Vector(1, 1);
		thumbnails.addElement(panel);
		this.add(panel);
		repositionImageGroup(10, 10, 0);
	}

    public static String getPathOfSelectedImage(){
		return filePath;
	}

	public void deleteSelectedImage(){
		// showOptionDialog returns 0 for the first option (OK); Cancel gives 1 and closing the
		// window gives -1, and both abort the delete.
		if(showDelClipMessageDialog()!=0) return;
		int x = currentPanel.getX();
		int y = currentPanel.getY();
		// This index, found in thumbnails, is also used for infos and for this panel's child list,
		// which relies on the three being in the same order.
		int index = thumbnails.indexOf(currentPanel);

		// descrease ref count.
		currentPanel.getImageInformation().setRefCount(currentPanel.getImageInformation().getRefCount()-1);
		infos.removeElementAt(index);
		thumbnails.removeElementAt(index);
		this.remove(index);

		// Picks the next selection: the previous panel if the last cell was removed, otherwise the
		// panel that moved into the removed index. Example: deleting index 4 of 5 selects index 3,
		// and deleting index 1 of 5 selects what was index 2. An empty grid clears the selection
		// and turns off the delete, preview and information toolbar actions.
		if(thumbnails.size()==index){
			if(thumbnails.size()==0){
				currentPanel = null;
				filePath = null;
				parent.getToolBar().setEnableDelClip(false);
				parent.getToolBar().setEnablePreview(false);
				parent.getToolBar().setEnableInformation(false);
				DescriptionPanel.displayDescription("");
			}
			else setSelectedImagePanel((ImagePanel)thumbnails.elementAt(index-1));
		}
		else setSelectedImagePanel((ImagePanel)thumbnails.elementAt(index));

		// if thumbnails less than 1 then close image
		// registry information dialog
		if(thumbnails.size() < 1) {
			if(ImageRegistryInfoDialog.getInstance().isVisible()) {
				ImageRegistryInfoDialog.getInstance().setVisible(false);
			}
		}
		// refresh image information for preview
		else{
			if(ImageRegistryInfoDialog.getInstance().isVisible()) {
				ImagePanel.createPreview(filePath);
			}
		}

		if(thumbnails.size()!=0) repositionImageGroup(10, 10, 0);
		this.updateUI();
	}

	public void setSize(){
		int width = 340;
		int height = 130;
		// One row of up to three thumbnails keeps the base height; beyond that the last panel's y
		// is added. Example: with 7 thumbnails the last sits at y 230, so height becomes 360 and
		// the preferred height 340.
		if(thumbnails!=null && thumbnails.size()>3){
			height = height + ((ImagePanel)thumbnails.lastElement()).getY();
		}
		this.setPreferredSize(new Dimension(width, height-20));
	}

    public void showInformationDialog() {
    	  DescriptionDialog dlg =
              new DescriptionDialog(parent.parent, parent.bundle.getString("btnInformation"), true);
        dlg.init(infos, currentPanel.getImageInformation());
        // The dialog is modal, so show blocks until it closes; the selection then moves to the
        // image last chosen in the dialog.
        dlg.show();
        this.setIndexOfSelectedImage(dlg.getLastSelectedImageIndex());
    }

	public int showDelClipMessageDialog(){
		Object[] options = {};
		String[] ok_cancel_option = new String[2];
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/mediagallery/MediaGalleryBundle", MainResource.getLocale());
		String msg = bundle.getString("megDelete");
		String title = bundle.getString("title");
		ok_cancel_option[0] = bundle.getString("btnOk");
 		ok_cancel_option[1] = bundle.getString("btnCancel");
		options = ok_cancel_option;
		int result = JOptionPane.showOptionDialog(
							  parent, msg, title, JOptionPane.OK_CANCEL_OPTION,
							  JOptionPane.INFORMATION_MESSAGE, null, options, null);
		return result;
	}

	/**  @see KeyListener  */
	public void keyTyped(KeyEvent e){
	}

	/**  @see KeyListener  */
	public void keyPressed(KeyEvent e){
		int code = e.getKeyCode();
		if(thumbnails==null || thumbnails.size()<1 ) return;
		switch (code) {
			case KeyEvent.VK_LEFT: moveLeft(); break;
			case KeyEvent.VK_UP: moveUp(); break;
			case KeyEvent.VK_RIGHT: moveRight(); break;
			case KeyEvent.VK_DOWN: moveDown(); break;
			default: break;
		}
	}
	public void keyReleased(KeyEvent e){
		int code = e.getKeyCode();
		if(thumbnails==null || thumbnails.size()<1 ) return;
		switch (code) {
			case KeyEvent.VK_ENTER:
               MediaGalleryFrame.insertImage(new ActionEvent(this,0,"insert")); break;
			default: break;
		}
	}

	void moveLeft(){
		int currentIndex = thumbnails.indexOf(currentPanel);
		if(currentIndex>0){
			this.setIndexOfSelectedImage(currentIndex-1);
			parent.moveViewPort(currentPanel);
		}
	}

	void moveRight(){
		int currentIndex = thumbnails.indexOf(currentPanel);
		if(currentIndex<(thumbnails.size()-1)){
			this.setIndexOfSelectedImage(currentIndex+1);
			parent.moveViewPort(currentPanel);
		}
	}

	void moveUp(){
		int currentIndex = thumbnails.indexOf(currentPanel);
		// Up and down step by three, which is one row. Up needs the index to be past the first
		// row, and down needs a cell three places ahead. Example with 7 thumbnails: index 3 moves
		// down to 6, while index 4 stays.
		if(currentIndex>2){
			this.setIndexOfSelectedImage(currentIndex-3);
			parent.moveViewPort(currentPanel);
		}
	}

	void moveDown(){
		int currentIndex = thumbnails.indexOf(currentPanel);
		if(currentIndex<(thumbnails.size()-3)){
			this.setIndexOfSelectedImage(currentIndex+3);
			parent.moveViewPort(currentPanel);
		}
	}

	public void focusGained(FocusEvent e){
	}
	public void focusLost(FocusEvent e){
	}
}
