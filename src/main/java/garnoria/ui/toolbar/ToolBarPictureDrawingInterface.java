/*
 * Turns action commands from the drawing toolbar into edits on the drawn objects of the current
 * sheet. actionPerformed reads the command string and hands it to makeAction. makeAction picks a
 * branch with a single if-else chain: it reads the chosen colour or style index from the toolbar
 * and calls the work area's object set, DrawingProcessor or ViewProcessor. The application and the
 * toolbar are held in static fields, so the most recently built listener decides which ones every
 * instance uses.
 */
package garnoria.ui.toolbar;

import com.dormedor.dialog.DialogColor;
import com.dormedor.toolbar.ToolBarPictureDrawing;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import garnoria.GarnoRia;
import garnoria.RepaintInfo;
import garnoria.process.DrawingProcessor;
import garnoria.process.ViewProcessor;

/**
 *
 * @관련 ToolBarPictureDrawing
 * @용도 그리기 툴바에서 발생한 이벤트를 처리한다.
 */
public class ToolBarPictureDrawingInterface implements ActionListener {
    /**
     * Static, so each construction replaces the application every instance works through; every
     * edit reaches the sheet's objects via this reference.
     */
    public static GarnoRia garnoria;
    public static ToolBarPictureDrawing toolbar;

    /**
     * Both references are stored before the toolbar is disabled, because setEnableToolBar reads
     * the static toolbar field.
     */
    public ToolBarPictureDrawingInterface(GarnoRia parent, ToolBarPictureDrawing toolbr) {
        garnoria = parent;
        toolbar = toolbr;

        // The toolbar starts disabled, so callers must enable it through setEnableToolBar before
        // its buttons are used.
        setEnableToolBar(false);
    }

    public void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();
        makeAction(cmd);
        // makeAction already repaints at its end, so this is a second repaint request for the same
        // view.
        garnoria.workView.view.repaint();
    }

    public void setEnableToolBar(boolean enabled) {
        toolbar.setEnableToolBar(enabled);
    }

    /**
     * A null command throws NullPointerException here. Every command, including unknown and empty
     * ones, still reaches the tail; all but hiding the toolbar and the empty ones mark the workbook modified.
     */
    public void makeAction(String cmd) {
        if(cmd.equals("FORMAT_SHAPE")) { 
            // '그리기'모음의 '채우기/테두리'
            DrawingProcessor.actionFormatShape();

        } else if( cmd.equals("FREE_ROTATE_ON")||
            cmd.equals("FREE_ROTATE_OFF")) { 
            // '그리기'모음의 자유회전 버튼

        } else if(cmd.equals("FLIP_HORIZONTAL")) { // '그리기'모음의 '좌우 뒤집기' 버튼 처리
            garnoria.workView.view.sheetPanel.workArea.tObjects.actionFlipHorizontal();
               
        } else if(cmd.equals("FLIP_VERTICAL")) { // '그리기'모음의 '상하 뒤집기' 버튼 처리
            garnoria.workView.view.sheetPanel.workArea.tObjects.actionFlipVertical();
            
        } else if(cmd.equals("FILL_NONE")) { // '그리기'모음의 '즉시적용버튼, 채우기 없음' 처리
            garnoria.workView.view.sheetPanel.workArea.tObjects.actionNoFill();
            
        } else if(cmd.equals("FILL_AUTO")) { // '자동색'
            
        } else if(cmd.equals("FILL_DEFAULT")) { // '그리기'모음의 '채우기'버튼, 즉시 적용
            // FILL_DEFAULT and FILL_COLOR both apply the toolbar's current fill colour; the
            // toolbar, not the command, holds which colour is chosen.
            Color color = toolbar.getFillColor();
            garnoria.workView.view.sheetPanel.workArea.tObjects.action2DFillColor(color);
            
        } else if(cmd.equals("FILL_COLOR")) { // '그리기'모음의 채우기 색 선택

            Color color = toolbar.getFillColor();
            garnoria.workView.view.sheetPanel.workArea.tObjects.action2DFillColor(color);
                        
        } else if(cmd.equals("FILL_MORE")) {
            // The dialog opens on the current fill colour, and its result is stored on the toolbar
            // first, so the colour applied next is whatever the toolbar holds afterwards.
            DialogColor dlg = new DialogColor(toolbar, true, toolbar.getFillColor());
            toolbar.setFillColor(dlg.getColor());
            
            Color color = toolbar.getFillColor();
            garnoria.workView.view.sheetPanel.workArea.tObjects.action2DFillColor(color);

        } else if(cmd.equals("FILL_EFFECTS")) {
            DrawingProcessor.fillEffects();
            
        } else if(cmd.equals("LINE_NONE")) { // '선 없음'                    
            garnoria.workView.view.sheetPanel.workArea.tObjects.actionNoLine();
            
        } else if(cmd.equals("LINE_AUTO")) {
                    
        } else if(cmd.equals("LINE_DEFAULT")) { // '그리기'모음의 선색 버튼, 즉시 적용
            garnoria.workView.view.sheetPanel.workArea.tObjects.actionLineColor(toolbar.getLineColor());
            
        } else if(cmd.equals("LINE_COLOR")) { // '그리기'모음의 선 색 선택
            garnoria.workView.view.sheetPanel.workArea.tObjects.actionLineColor(toolbar.getLineColor());
            
        } else if(cmd.equals("LINE_MORE")) {
            // This branch reads and writes the line colour button directly, then applies the
            // button's colour once the dialog returns.
            Color color = toolbar.lineColorBtn.getColor();
            DialogColor dlg = new DialogColor(toolbar, true, color);
            toolbar.lineColorBtn.setColor(dlg.getColor());

            garnoria.workView.view.sheetPanel.workArea.tObjects.actionLineColor(
                toolbar.lineColorBtn.getColor());
                    
        } else if(cmd.equals("LINE_EFFECTS")) {

            DrawingProcessor.lineEffects();
                    
        } else if(cmd.equals("NO_LINE")) { // '그리기'모음의 '선 없음'               
            garnoria.workView.view.sheetPanel.workArea.tObjects.actionNoLine();
            
        } else if(cmd.equals("LINE")) {
            byte index = toolbar.getLineStyleIndex();

            // 선 두께
            float style = 1.0F;
            
            // Maps the style index to a line width: 0 gives 0.25, 1 gives 1.0, 2 gives 3.0 and 3
            // gives 6.0. Any other index keeps the default of 1.0, so index 7 is drawn at width
            // 1.0.
            switch(index) {
                case 0:
                    style = 0.25F;

                break;
                case 1:
                    style = 1.0F;

                break;
                case 2:
                    style = 3.0F;

                break;
                case 3:
                    style = 6.0F;

                break;
            }
 
            garnoria.workView.view.sheetPanel.workArea.tObjects.actionLineStyle(style);
            
        } else if(cmd.equals("MORE_LINES")) {
            // Opens the same format shape action as FORMAT_SHAPE rather than a separate line
            // dialog.
            DrawingProcessor.actionFormatShape();

        } else if(cmd.equals("DASH_STYLE")) {
            byte index = toolbar.getDashStyleIndex();
            byte dash = 0;
            
            // Indexes 0 to 3 pass through unchanged, and any other index falls back to the initial
            // 0, so index 5 applies dash style 0.
            switch(index) {
                case 0:
                    dash = 0;

                break;
                case 1:
                    dash = 1;

                break;
                case 2:
                    dash = 2;

                break;
                case 3:
                    dash = 3;

                break;
            }
            
            garnoria.workView.view.sheetPanel.workArea.tObjects.actionDashStyle(dash);

        } else if(cmd.equals("TOOLBAR_HIDDEN")) {
            ViewProcessor.hideToolbarPictureDrawing();
            
        }

        // This runs for every branch; TOOLBAR_HIDDEN and the empty ones leave the modified flag,
        // then it sets update info 20 and repaints.
        if(!cmd.equals("TOOLBAR_HIDDEN") && !cmd.equals("FREE_ROTATE_ON")
            && !cmd.equals("FREE_ROTATE_OFF") && !cmd.equals("FILL_AUTO")
            && !cmd.equals("LINE_AUTO")) {
            GarnoRia.getWorkBook().setModifed(true);
        }
        RepaintInfo.setUpdateInfo(RepaintInfo.TOBJECTS);
        garnoria.workView.view.repaint();
    }
}
