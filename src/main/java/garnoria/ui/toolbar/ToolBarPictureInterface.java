package garnoria.ui.toolbar;

import com.dormedor.toolbar.ToolBarPicture;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import garnoria.GarnoRia;
import garnoria.RepaintInfo;
import garnoria.process.ImageProcess;
import garnoria.process.ViewProcessor;

/**
 *
 * @관련 ToolBarPicture
 * @용도   그림 객체 모음의 이미지 컨트롤 팝업버튼과 기타 버튼을 처리한다.
 */
public class ToolBarPictureInterface implements ActionListener {
    /**
     * These are static, so constructing another handler overwrites the shared frame and toolbar.
     */
    public static GarnoRia garnoria;
    public static ToolBarPicture toolBar;
    public static Image image;
    public static String clipName;
    public static File path;
    
    public ToolBarPictureInterface(GarnoRia garnoria, ToolBarPicture toolbr) {
        ToolBarPictureInterface.garnoria = garnoria;
        toolBar = toolbr;
        // The picture toolbar is disabled at creation.
        toolbr.setEnableToolBar(false);
    }
    
    public void actionPerformed(ActionEvent e) {
	String cmd = e.getActionCommand();
        
        makeAction(cmd);
        
    }	
 
    public void makeAction(String cmd) {

        // A null command throws NullPointerException at the first comparison.
        if (cmd.equals("INSERT_PICTURE")) ImageProcess.insertPicture();
        else
        if (cmd.equals("IMAGE_CONTROL")) {
            // 0 is automatic, 1 grayscale, 2 black-and-white and 3 watermark. Other indexes change
            // nothing.
            int index = toolBar.imageControlPopupButton.getImageControlIndex();
		   
            switch (index) {
                case 0 :
                    garnoria.workView.view.sheetPanel.workArea.tObjects.actionAutomatic();
                break;
                case 1:
                    garnoria.workView.view.sheetPanel.workArea.tObjects.actionGrayScale();
                break;
                case 2 :
                    garnoria.workView.view.sheetPanel.workArea.tObjects.actionBlackAndWhite();
                break;
                case 3 :
                    garnoria.workView.view.sheetPanel.workArea.tObjects.actionWatermark();
                break;
            }
        } else
        if (cmd.equals("MORE_BRIGHTNESS")) garnoria.workView.view.sheetPanel.workArea.tObjects.actionMoreBrightness();
        else
        if (cmd.equals("LESS_BRIGHTNESS")) garnoria.workView.view.sheetPanel.workArea.tObjects.actionLessBrightness();
        else
        if (cmd.equals("CROP_ON")) garnoria.workView.view.sheetPanel.workArea.tObjects.setCropMode(true);
        else
        if (cmd.equals("CROP_OFF")) garnoria.workView.view.sheetPanel.workArea.tObjects.setCropMode(false);
        else
        if (cmd.equals("SET_TRANSPARENT_COLOR_ON")) garnoria.workView.view.sheetPanel.workArea.tObjects.setTransparentColorMode(true);
        else
        if (cmd.equals("SET_TRANSPARENT_COLOR_OFF")) garnoria.workView.view.sheetPanel.workArea.tObjects.setTransparentColorMode(false);
        else
        if (cmd.equals("RESET_PICTURE")) garnoria.workView.view.sheetPanel.workArea.tObjects.actionResetPicture();
        else
        if (cmd.equals("TOOLBAR_HIDDEN")) ViewProcessor.hideToolbarPicture();
        
	// Every command except hiding the toolbar and switching crop or transparent-color mode off,
	// including INSERT_PICTURE and unknown ones, marks the workbook modified; switching a mode on
	// does, as the press that then crops or picks the colour marks nothing itself. It
	// then sets update info 20 and paint priority 0x02 before the repaint.
	if (!cmd.equals("TOOLBAR_HIDDEN") && !cmd.equals("CROP_OFF")
	        && !cmd.equals("SET_TRANSPARENT_COLOR_OFF"))
	    GarnoRia.getWorkBook().setModifed(true);
        RepaintInfo.setUpdateInfo(RepaintInfo.TOBJECTS);
        RepaintInfo.setPaintPriority((byte)0x02);
	garnoria.workView.view.repaint();
    }
}
