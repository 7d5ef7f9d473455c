/*
 * Builds the media gallery's toolbar: seven icon buttons, three for categories and four for clips,
 * split by a separator. Every button starts disabled; the parent frame turns each one on or off
 * through the setEnable methods. Clicks come back to actionPerformed, which forwards each to a
 * matching method on the parent's dialogPanel. The static load directory is shared by every
 * instance, and TMCSave writes it into the ETC section of the saved file when it is set.
 */
package com.dormedor.mediagallery;

import com.dormedor.MainResource;
import com.dormedor.TFileFilter;
import com.dormedor.TUtil;
import com.dormedor.component.ToolBar;
import com.dormedor.component.ToolBarButton;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;

/**
 * <p>Title: ToolBar </p>
 * <p>Description: 기가이미지 Toolbar</p>
 * 
 */

public class ToolBarMediaGallery extends ToolBar
implements ActionListener{
	/**
	 * Target of every button action; actionPerformed reads parent.dialogPanel, so both must be
	 * non-null by the first click.
	 */
	MediaGalleryFrame parent;
	/**
	 * Static, so it is shared across all toolbars and holds its value when no toolbar exists; it
	 * stays null until setLoadDir is called.
	 */
	static String loadDir;
	TUtil util = new TUtil();
	
	// 버튼 생성 - 아이콘
	ToolBarButton btnNewCategory = new ToolBarButton(
			new ImageIcon(TUtil.getImageJar("/com/dormedor/mediagallery/images/create_category.gif")));
	ToolBarButton btnDelCategory = new ToolBarButton(
			new ImageIcon(TUtil.getImageJar("/com/dormedor/mediagallery/images/del_category.gif")));
	ToolBarButton btnRenCategory = new ToolBarButton(
			new ImageIcon(TUtil.getImageJar("/com/dormedor/mediagallery/images/rename_category.gif")));
	
	ToolBarButton btnImportClips = new ToolBarButton(
			new ImageIcon(TUtil.getImageJar("/com/dormedor/mediagallery/images/insert_image.gif")));
	ToolBarButton btnDelClips = new ToolBarButton(
			new ImageIcon(TUtil.getImageJar("/com/dormedor/mediagallery/images/del_image.gif")));
	ToolBarButton btnPreview = new ToolBarButton(
			new ImageIcon(TUtil.getImageJar("/com/dormedor/mediagallery/images/preview.gif")));
	ToolBarButton btnInformation = new ToolBarButton(
			new ImageIcon(TUtil.getImageJar("/com/dormedor/mediagallery/images/show_information.gif")));
	
	/**
	 * Any exception thrown while building the buttons is caught and dropped, so the constructor
	 * still returns a toolbar, possibly with only some buttons added.
	 */
	public ToolBarMediaGallery(MediaGalleryFrame parent) {
		try {
			this.parent = parent;
			jbInit();
		}
		catch(Exception e) {
		}
	}

	/**
	 * ToolBar
	 */
	private void jbInit() {
		// 자원 지정
		ResourceBundle res = org.openjoffice.util.ResourceBundle
		.getBundle("com/dormedor/mediagallery/MediaGalleryBundle", MainResource.getLocale());
		
		// Toolbar의 Layout
		FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT, 3, 1);
		// Left-aligned flow with 3 pixels between buttons and 1 pixel above and below, so a
		// 26-pixel button needs 28 pixels of height.
		this.setLayout(flowLayout);
		this.setBorder(BorderFactory.createEtchedBorder());
		this.setOpaque(false);
		
		// 카테고리 버튼
		// 카테고리 생성 버튼
		btnNewCategory.setOpaque(false);
		// Buttons stay disabled until the frame enables them, so nothing can be clicked before a
		// category or clip is selected.
		btnNewCategory.setEnabled(false);
		btnNewCategory.setToolTipText(res.getString("btnNewCategory"));
		// Fixed 26x26 size keeps every icon button the same size whatever icon it holds.
		btnNewCategory.setPreferredSize(new Dimension(26, 26));
		// Registering this toolbar as the listener is what routes the click to actionPerformed; a
		// button left out here would do nothing when pressed.
		btnNewCategory.addActionListener(this);
		// 카테고리 삭제 버튼
		btnDelCategory.setOpaque(false);
		btnDelCategory.setEnabled(false);
		btnDelCategory.setToolTipText(res.getString("btnDelcategory"));
		btnDelCategory.setPreferredSize(new Dimension(26, 26));
		btnDelCategory.addActionListener(this);
		// 카테고리 이름 변환 버튼
		btnRenCategory.setOpaque(false);
		btnRenCategory.setEnabled(false);
		btnRenCategory.setToolTipText(res.getString("btnRenCategory"));
		btnRenCategory.setPreferredSize(new Dimension(26, 26));
		btnRenCategory.addActionListener(this);
		
		// 클립아트 삽입 버튼
		btnImportClips.setOpaque(false);
		btnImportClips.setEnabled(false);
		btnImportClips.setToolTipText(res.getString("btnImportClips"));
		btnImportClips.setPreferredSize(new Dimension(26, 26));
		btnImportClips.addActionListener(this);
		// 클립아트 삭제 버튼 
		btnDelClips.setOpaque(false);
		btnDelClips.setEnabled(false);
		btnDelClips.setToolTipText(res.getString("btnDelClips"));
		btnDelClips.setPreferredSize(new Dimension(26, 26));
		btnDelClips.addActionListener(this);
		// 미리 보기 버튼
		btnPreview.setOpaque(false);
		btnPreview.setEnabled(false);
		btnPreview.setToolTipText(res.getString("btnPreview"));
		btnPreview.setPreferredSize(new Dimension(26, 26));
		btnPreview.addActionListener(this);
		// 이미지정보 버튼 
		btnInformation.setOpaque(false);
		btnInformation.setEnabled(false);
		btnInformation.setToolTipText(res.getString("btnInformation"));
		btnInformation.setPreferredSize(new Dimension(26, 26));
		btnInformation.addActionListener(this);
		
		// 버튼들을 toolbar에 수용
		// 카테고리 처리 버튼			
		add(btnNewCategory);
		add(btnDelCategory);
		add(btnRenCategory);
		// The separator marks where the category group ends and the clip group begins.
		addSeparator();
		
		add(btnImportClips);
		add(btnDelClips);
		add(btnPreview);
		add(btnInformation);
		
		removeHeader();
	}
	
	/**
	 * 파일을 Open 했던 Directory
	 */
	public static void setLoadDir(String directory){
		// Stores the directory for every toolbar instance at once; passing null makes TMCSave skip
		// the directory entry.
		loadDir = directory;
	}
	
	public static String getLoadDir(){
		return loadDir;
	}

	/**
	 * Empty: hiding the toolbar does nothing here.
	 */
	public void doHide() {

	}
	
	/**
	 * Runs updateBorder after the look and feel refreshes, so the refreshed UI never keeps a
	 * border.
	 */
	public void updateUI() {
		super.updateUI();
		updateBorder();
	}

	/**
	 * Clearing the border also removes the etched border that jbInit set, each time updateUI calls
	 * this.
	 */
	public void updateBorder() {
		setBorder(null);
	}
	
	/**
	 * 카테고리 생성 버튼 활성화 시킨다.
	 */
	public void setEnableCreateCategory(boolean bFlag){
		// Each setter changes only its own button; enabling one does not affect any other.
		btnNewCategory.setEnabled(bFlag);
	}
	/**
	 * 카테고리 삭제 버튼을 활성화 시킨다.
	 */
	public void setEnableDelCategory(boolean bFlag){
		btnDelCategory.setEnabled(bFlag);
	}
	/**
	 * 카테고리 이름 변경 버튼을 활성화 시킨다.
	 */
	public void setEnableRenCategory(boolean bFlag){
		btnRenCategory.setEnabled(bFlag);
	}
	
	/**
	 * 클립아트 삽입 버튼을 활성화 시킨다.
	 */
	public void setEnableInsertClip(boolean bFlag){
		btnImportClips.setEnabled(bFlag);
	}
	/**
	 * 클립아트 삭제 버튼을 활성화 시킨다.
	 */
	public void setEnableDelClip(boolean bFlag){
		btnDelClips.setEnabled(bFlag);
	}
	/**
	 * 클립아트 미리보기 버튼을 활성화 시킨다.
	 */
	public void setEnablePreview(boolean bFlag){
		btnPreview.setEnabled(bFlag);
	}
	/**
	 * 클립아트의 정보 버튼을 활성화 시킨다.
	 */
	public void setEnableInformation(boolean bFlag){
		btnInformation.setEnabled(bFlag);
	}
	/**
	 * 온라인 클립아트 버튼이 없으므로 아무 동작도 하지 않는다.
	 */
	public void setEnableWeb(boolean bFlag){
	}

	/**
	 * Fixed size whatever the button count; the 32-pixel height fits the 28 pixels the layout
	 * needs.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(200, 32);
	}

	/**
	 * 웹 사이트로 이동한다.
	 */
	private void techdigmontheWeb() {
		// 해당 OS가 Window인가 확인
		if(!isOSWindows())
			return;
		
		// URL Site를 띤다.
		Runtime rt = Runtime.getRuntime();
		try {
			rt.exec("explorer http://www.vendor.example/clipart/onlineclip.html");
		}
		catch (Exception e){
		}
	}

	/**
	 * Window Platform인가 Check
	 */
	private boolean isOSWindows(){
		Properties pr = System.getProperties();
		String osName = pr.getProperty("os.name");
		if(osName.toUpperCase().indexOf("WINDOWS") != -1)
			return true;
		else
			return false;
	}
	
	/**
	 * Insert Image 파일이 제대로 되었는지 확인
	 */
	private boolean ckeckImageFile(File insertFile){
		if(insertFile == null)
			return false;
		if(TFileFilter.getExtension(insertFile.getName()).equals("wmf") ||
				TFileFilter.getExtension(insertFile.getName()).equals("gif") ||
				TFileFilter.getExtension(insertFile.getName()).equals("jpeg") ||
				TFileFilter.getExtension(insertFile.getName()).equals("bmp")||
				TFileFilter.getExtension(insertFile.getName()).equals("jpg") )
		return true;
		else
			return false;
	}

	/**
	 * Matches the event source by reference against each button field; a source that is not one of
	 * the seven buttons falls through and does nothing.
	 */
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource(); 
		// Category creation and renaming get the frame passed in, while the other actions take no
		// argument.
		if( obj == btnNewCategory){
			//카테고리 생성 버튼 ---------------------------------------------------
			parent.dialogPanel.addTreeCategory(parent);
		}else if(obj == btnDelCategory){
			//카테고리 삭제 버튼 ---------------------------------------------------
			parent.dialogPanel.deleteCategory();
		}else if(obj == btnRenCategory){
			//카테고리 이름 변환 버튼 ---------------------------------------------------
			parent.dialogPanel.changeCategoryName(parent);
		}else if(obj == btnImportClips){
			//클립아트 삽입 버튼 ---------------------------------------------------
			parent.dialogPanel.insertImage();
		}else if(obj == btnDelClips){
			//클립아트 삭제 버튼 ---------------------------------------------------
			parent.dialogPanel.deleteClip();
		}else if(obj == btnPreview){
			//미리 보기 버튼 ---------------------------------------------------
			parent.dialogPanel.showPreview();
		}else if(obj == btnInformation){
			//클립아트의 정보 버튼 ---------------------------------------------------
			parent.dialogPanel.showInformationDialog();
		}
	}
}
