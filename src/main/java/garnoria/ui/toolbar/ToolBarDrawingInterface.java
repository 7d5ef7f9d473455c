/*
 * Turns command strings from the drawing toolbar into operations on the drawing objects of the
 * current work area. actionPerformed compares the command against a chain of names, calls the
 * matching operation on the work area's tObjects, and for grouping commands also updates which
 * group menu entries are enabled. Several commands first read a choice from one of the toolbar's
 * popup buttons, and the 3D commands switch the toolbar's 3D state on afterwards. Every command
 * then ends with the same steps: focus the work area, mark the workbook modified for most
 * commands, apply the toolbar state and repaint the drawing objects.
 */
package garnoria.ui.toolbar;

import com.dormedor.dialog.DialogColor;
import com.dormedor.tobjects.twrapper.TObjectWrapper;
import com.dormedor.toolbar.ToolBarDrawing;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import garnoria.GarnoRia;
import garnoria.RepaintInfo;
import garnoria.process.ViewProcessor;
import garnoria.ui.dialog.AlignOrDistributeDialog;

public class ToolBarDrawingInterface implements ActionListener
{

    /**
     * Static, so every instance shares one GarnoRia and one toolbar; constructing another instance
     * replaces both for all existing ones.
     */
    static GarnoRia garnoRia = null;
    static ToolBarDrawing toolbar = null;


    /**
     * Stores the references and starts with the toolbar disabled.
     */
    public ToolBarDrawingInterface(GarnoRia p_garnoRia, ToolBarDrawing p_toolbar)
    {
        garnoRia = p_garnoRia;
        toolbar = p_toolbar;
        toolbar.setEnableToolBar(false);
    }

    public void actionPerformed(ActionEvent e)
    {
        // Must not be null, since it is compared with equals throughout.
        String actionCommand = e.getActionCommand();

        // After grouping, only ungroup is enabled; after ungrouping, group and regroup are
        // enabled; regrouping leaves the same state as grouping.
        if (actionCommand.equals("GROUP")) {
            garnoRia.workView.view.sheetPanel.workArea.tObjects.actionGroup();

            garnoRia.tUIManager.tUIProperties.getToolBarDrawingProperties().setEnabledGroupMenu(false);
            garnoRia.tUIManager.tUIProperties.getToolBarDrawingProperties().setEnabledUngroupMenu(true);
            garnoRia.tUIManager.tUIProperties.getToolBarDrawingProperties().setEnabledRegroupMenu(false);
        }
        else
        if (actionCommand.equals("UNGROUP")) {
            garnoRia.workView.view.sheetPanel.workArea.tObjects.actionUnGroup();

            garnoRia.tUIManager.tUIProperties.getToolBarDrawingProperties().setEnabledGroupMenu(true);
            garnoRia.tUIManager.tUIProperties.getToolBarDrawingProperties().setEnabledUngroupMenu(false);
            garnoRia.tUIManager.tUIProperties.getToolBarDrawingProperties().setEnabledRegroupMenu(true);
        }
        else
        if (actionCommand.equals("REGROUP")) {
            garnoRia.workView.view.sheetPanel.workArea.tObjects.actionReGroup();

            garnoRia.tUIManager.tUIProperties.getToolBarDrawingProperties().setEnabledGroupMenu(false);
            garnoRia.tUIManager.tUIProperties.getToolBarDrawingProperties().setEnabledUngroupMenu(true);
            garnoRia.tUIManager.tUIProperties.getToolBarDrawingProperties().setEnabledRegroupMenu(false);
        }
        else
        if (actionCommand.equals("BRINGTO_FRONT"))
            garnoRia.workView.view.sheetPanel.workArea.tObjects.actionBringToFront();
        else
        if (actionCommand.equals("SENDTO_BACK"))
            garnoRia.workView.view.sheetPanel.workArea.tObjects.actionSendToBack();
        else
        if (actionCommand.equals("BRING_FORWARD"))
            garnoRia.workView.view.sheetPanel.workArea.tObjects.actionBringForward();
        else
        if (actionCommand.equals("SEND_BACKWARD"))
            garnoRia.workView.view.sheetPanel.workArea.tObjects.actionSendBackward();
        else
        if (actionCommand.equals("ROTATE_LEFT"))
            garnoRia.workView.view.sheetPanel.workArea.tObjects.actionRotateLeft();
        else
        if (actionCommand.equals("ROTATE_RIGHT"))
            garnoRia.workView.view.sheetPanel.workArea.tObjects.actionRotateRight();
        else
            if (actionCommand.equals("FLIP_HORIZONTAL"))
                garnoRia.workView.view.sheetPanel.workArea.tObjects.actionFlipHorizontal();
            else
                if (actionCommand.equals("FLIP_VERTICAL"))
                    garnoRia.workView.view.sheetPanel.workArea.tObjects.actionFlipVertical();
                else
                if (actionCommand.equals("CHANGE_AUTOSHAPE")) {
            // Changing a shape reads getShapeType, while INSERT_AUTOSHAPE below reads a separate
            // value through getInsertShapeType.
            int shapeType = toolbar.getShapeType();
            garnoRia.workView.view.sheetPanel.workArea.tObjects.actionChangeAutoShape(shapeType);
        }
        else
        if (actionCommand.equals("ALIGN_OR_DISTRIBUTE"))
        {
            // The dialog gets the current selection count; its result is read through isOK right
            // after construction, and nothing is aligned unless it is true.
            AlignOrDistributeDialog dlg = new AlignOrDistributeDialog(garnoRia.workView.view, false,
                garnoRia.workView.view.sheetPanel.workArea.tObjects.tObjectList.selectedTObjects.size());
            if (dlg.isOK) {
                Rectangle totalRect = null;
                // Builds the bounding box of the selected objects; e.g. (0,0,10,10) and
                // (20,5,10,10) give (0,0,30,15). With nothing selected, totalRect stays null.
                for (int i=0; i<garnoRia.workView.view.sheetPanel.workArea.tObjects.tObjectList.selectedTObjects.size(); i++) {
                    TObjectWrapper tObject = garnoRia.workView.view.sheetPanel.workArea.tObjects.tObjectList.selectedTObjects.getTObject(i);
                    if (i == 0)
                        totalRect = new Rectangle(tObject.getRectangle());
                    else
                        totalRect.add(tObject.getRectangle());
                }
                // Passes the selection's bounding box together with the dialog's horizontal,
                // vertical, distribute and relative-to choices.
                garnoRia.workView.view.sheetPanel.workArea.tObjects.actionAlignOrDistribute(totalRect,
                  dlg.getAlignHorizontal(), dlg.getAlignVertical(), dlg.getDistribute(), dlg.isRelativeToRec());
            }
        }
        else
        if (actionCommand.equals("SET_AUTOSHAPE_DEFAULT"))
            garnoRia.workView.view.sheetPanel.workArea.tObjects.actionDefaultTObject();
        else
        if (actionCommand.equals("SELECTOBJECT_ON"))
            garnoRia.workView.view.sheetPanel.workArea.tObjects.setSelectedObjectsMode(true);
        else
        if (actionCommand.equals("SELECTOBJECT_OFF"))
            garnoRia.workView.view.sheetPanel.workArea.tObjects.setSelectedObjectsMode(false);
        else
        if (actionCommand.equals("INSERT_AUTOSHAPE")) {
            int shapeType = toolbar.getInsertShapeType();
            garnoRia.workView.view.sheetPanel.workArea.tObjects.actionInsertAutoShape(shapeType);
        }
        else
        if (actionCommand.equals("THREED_ON"))
            garnoRia.workView.view.sheetPanel.workArea.tObjects.action3DOn();
        else
        if (actionCommand.equals("THREED_OFF"))
            garnoRia.workView.view.sheetPanel.workArea.tObjects.action3DOff();
        else
        if (actionCommand.equals("THREED_DEPTH")){
            // Maps the depth popup's index to a depth that doubles from step 1: 0, 36, 72, 144,
            // 288 for indexes 0 to 4; e.g. index 3 gives 144. Any other index keeps depth at 0.
            int index = toolbar.threeDDepthPopupBtn.getDepthIndex();
            int depth = 0;
            switch(index) {
            case 0:
                depth = 0;
                break;
            case 1:
                depth = 36;
                break;
            case 2:
                depth = 72;
                break;
            case 3:
                depth = 144;
                break;
            case 4:
                depth = 288;
                break;
            default:
                break;
            }
            garnoRia.workView.view.sheetPanel.workArea.tObjects.action3DDepth(depth);
            // Applying a depth also turns the toolbar's 3D state on, as the other 3D commands
            // below do.
            toolbar.set3DOnOff(true);
        }
        else
        if (actionCommand.equals("THREED_AUTO")){
        }
        else
        if (actionCommand.equals("THREED_DEFAULT")){
            // Applies the color currently held by the 3D color popup, the same steps as
            // THREED_COLOR.
            Color color = toolbar.threeDColorPopupBtn.getColor();
            garnoRia.workView.view.sheetPanel.workArea.tObjects.action3DFillColor(color);
            toolbar.set3DOnOff(true);
        }
        else
        if (actionCommand.equals("THREED_COLOR")){
            Color color = toolbar.threeDColorPopupBtn.getColor();
            garnoRia.workView.view.sheetPanel.workArea.tObjects.action3DFillColor(color);
            toolbar.set3DOnOff(true);
        }
        else
        if (actionCommand.equals("THREED_MORE")){
            Color color = toolbar.threeDColorPopupBtn.getColor();
            // Opens a color dialog seeded with the popup's current color.
            DialogColor threeDColorDlg = new DialogColor(toolbar, true, color);

            if (threeDColorDlg.isOK) {
                // Storing the chosen color in the popup makes later THREED_COLOR and
                // THREED_DEFAULT commands apply it too; when isOK is false nothing changes.
                toolbar.threeDColorPopupBtn.setColor(threeDColorDlg.getColor());
                garnoRia.workView.view.sheetPanel.workArea.tObjects.action3DFillColor(threeDColorDlg.getColor());
                toolbar.set3DOnOff(true);
            }
        }
        else
        if (actionCommand.equals("THREED_LIGHTING")){
            // Lighting and surface pass the popup's index unchanged, unlike THREED_DEPTH, which
            // converts it to a depth first.
            int index = toolbar.lightingPopupBtn.getLightingTypeIndex();
            garnoRia.workView.view.sheetPanel.workArea.tObjects.action3DLighting(index);
            toolbar.set3DOnOff(true);
        }
        else
        if (actionCommand.equals("THREED_SURFACE")){
            int index = toolbar.surfacePopupBtn.getSurfaceIndex();
            garnoRia.workView.view.sheetPanel.workArea.tObjects.action3DSurface(index);
            toolbar.set3DOnOff(true);
        }
        else
        if (actionCommand.equals("THREED_TILTDOWN")){
            garnoRia.workView.view.sheetPanel.workArea.tObjects.action3DTiltDown();
            toolbar.set3DOnOff(true);
        }
        else
        if (actionCommand.equals("THREED_TILTUP")){
            garnoRia.workView.view.sheetPanel.workArea.tObjects.action3DTiltUp();
            toolbar.set3DOnOff(true);
        }
        else
        if (actionCommand.equals("THREED_TILTLEFT")){
            garnoRia.workView.view.sheetPanel.workArea.tObjects.action3DTiltLeft();
            toolbar.set3DOnOff(true);
        }
        else
        if (actionCommand.equals("THREED_TILTRIGHT")){
            garnoRia.workView.view.sheetPanel.workArea.tObjects.action3DTiltRight();
            toolbar.set3DOnOff(true);
        }
        else 
        if (actionCommand.equals("TOOLBAR_HIDDEN")){
        	ViewProcessor.hideToolbarDrawing();
        }
        // Runs after every command, including unknown ones, THREED_AUTO and TOOLBAR_HIDDEN, so
        // each one repaints; all but those two mark the workbook modified.
        garnoRia.workView.view.sheetPanel.workArea.requestFocus();
        if (!actionCommand.equals("THREED_AUTO") && !actionCommand.equals("TOOLBAR_HIDDEN"))
            GarnoRia.getWorkBook().setModifed(true);
        // Runs after the command so the toolbar reflects the objects' new state; RepaintInfo is
        // then told drawing objects changed before the repaint request.
        garnoRia.workView.view.sheetPanel.workArea.tObjects.applyToolbar();

        RepaintInfo.setUpdateInfo(RepaintInfo.TOBJECTS);
        garnoRia.workView.view.sheetPanel.workArea.repaint();
    }

	public static void setEnableDrawMenu(boolean isEnable)
	{
	}

    public static void setEnabled3DButtons(boolean isEnable)
    {
    }

	public static void setEnabledAllSPicture(boolean isAllPicture)
	{
	}

	public static void setEnabledDrawMenu(boolean isEnable)
	{
	}

}
