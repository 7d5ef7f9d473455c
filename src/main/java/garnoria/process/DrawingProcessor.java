/*
 * Static command layer for drawing objects: each action fetches the current work area's
 * GarnoRiaTObjects, delegates to it and repaints the work area. Format Shape sends chart
 * selections to the chart dialog and otherwise runs the shape dialog, applying its properties to
 * the selection only when confirmed. Fill and line effects open the same effects dialog with a
 * flag and do not repaint here.
 */
package garnoria.process;

import com.dormedor.dialog.formatshape.DialogFormatShape;
import com.dormedor.dialog.formatshape.ProcessorFormatShape;
import com.dormedor.tobjects.CommonToolBarSetting;
import com.dormedor.tobjects.SelectedTObjects;
import com.dormedor.tobjects.TPicture;
import com.dormedor.tobjects.properties.TProperties;

import garnoria.GarnoRia;
import garnoria.GarnoRiaTObjects;
import garnoria.GarnoRiaUIManager;
import garnoria.twrapper.TPictureWrapper;

import jchart.ChartProcessor;

public class DrawingProcessor {

  public static void actionGroup() {
      getTObjects().actionGroup();
      repaint();
  }

  public static void actionUnGroup() {
      getTObjects().actionUnGroup();
      repaint();
    
  }

  public static void actionReGroup() {
      getTObjects().actionReGroup();
      repaint();
  }

  /**
   * Resolved on every call, so each action targets whichever work area is current at that moment.
   */
  public static GarnoRiaTObjects getTObjects() {
      return GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.tObjects;
  }

  public static void actionAddText() {
      getTObjects().actionAddText();
      // After delegating, also sets the add-text state in GarnoRiaUIManager.
      GarnoRiaUIManager.setEnableAddText(true);
      repaint();
  }

  public static void actionBringToFront() {
      getTObjects().actionBringToFront();
      repaint();
  }

  public static void actionSendToBack() {
      getTObjects().actionSendToBack();
      repaint();
  }

  public static void actionBringForward() {
      getTObjects().actionBringForward();
      repaint();
  }

  public static void actionSendBackward() {
      getTObjects().actionSendBackward();
      repaint();
  }

  public static void actionCopy() {
      getTObjects().actionCopy();
      repaint();
  }

  public static void actionPaste() {
      getTObjects().actionPaste();
      repaint();
  }

  public static void actionCut() {
      // Cut is copy followed by deleting the selection; deleting first would leave nothing to
      // copy.
      getTObjects().actionCopy();
      getTObjects().deleteSelectedTObjects();
      repaint();
  }

  public static void actionDefaultShape() {
      getTObjects().actionDefaultTObject();
      repaint();
  }
  
  public static void fillEffects() {
      getTObjects().actionFillEffectsDialog(true);
  }
  
  public static void lineEffects() {
      getTObjects().actionFillEffectsDialog(false);
  }
  
  public static void actionFormatShape() {
      GarnoRiaTObjects tObjects = getTObjects();
      SelectedTObjects sto = tObjects.tObjectList.selectedTObjects;
      // A chart selection opens the chart format dialog. The shape dialog below is then skipped.
      if(GarnoRiaTObjects.isTChart(sto.getTObject(0))) {
          ChartProcessor.showDialogFormat();
          return;
      }
      CommonToolBarSetting.setTObjects(tObjects);
      TProperties prop = ProcessorFormatShape.getTProperties(sto);
      
      // The dialog opens only when the work area holds at least one object; this counts all
      // objects, not just the selected ones.
      if (tObjects.tObjectList.size() > 0) {
          GarnoRia garnoRia = GarnoRia.getGarnoRia();
          DialogFormatShape dlgFormatShape = new DialogFormatShape(garnoRia.frame, prop, (byte) 0);
          dlgFormatShape.setVisiblePropertiesTab(true);
          dlgFormatShape.setExistPictureFile(isPictureFileExist());
          dlgFormatShape.hideBackground();
          dlgFormatShape.init();
          if (dlgFormatShape.isOk) {
              // Read again after the dialog closes but before anything is applied, so it holds the
              // selection's current properties to compare with the dialog's result.
              TProperties from = ProcessorFormatShape.getTProperties(sto);
              TProperties to = dlgFormatShape.getTProperties();
              ProcessorFormatShape.setTPropertiesAfterFormatShapeDialog(sto, from, to, dlgFormatShape.getCropPictureXYWH());
              tObjects.setEffectsAfterFormatShapeDialog(sto, from, to);
              tObjects.setUpCellPositionInfoes();
          }
          // Runs whether or not the dialog was confirmed, resetting the pressed rectangle to the
          // visible view area.
          tObjects.setPressedRect(GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.getViewArea());
          repaint();
      }
  }

  public static void repaint() {
      GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint((byte) 20);
  }
  
  public static boolean isPictureFileExist() {
      GarnoRiaTObjects tObjects = getTObjects();
      // True only for exactly one selected picture whose file exists; several selected objects or
      // any other type give false.
      if( tObjects.tObjectList.selectedTObjects.size() == 1 && 
              GarnoRiaTObjects.isTPicture(tObjects.tObjectList.selectedTObjects.getTObject(0))) {
              
          TPictureWrapper twrapper = (TPictureWrapper)tObjects.tObjectList.selectedTObjects.getTObject(0);
          TPicture tPicture = twrapper.tPicture;
          if (tPicture.isPictureFileExist()) {
            return true;
          }
      }
      return false;
  }
}
