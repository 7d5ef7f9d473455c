/*
 * Runs printing of the current sheet off the calling thread and switches the frame between the
 * work view and the print preview. print builds a new PrinterJob around a Print for the sheet
 * model and hands it to one shared PrintDialog, whose low-priority thread optionally shows the
 * platform print dialog and then runs the job. While the job runs, a PrintingStatus thread shows a
 * progress dialog, polling Print's static state every 300 ms, and its Cancel button cancels the
 * shared printerJob. printerJob, print and printDialog are static, so one job is handled at a
 * time.
 */
package garnoria.process;

import com.dormedor.PrinterConfig;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.PrinterAbortException;
import java.awt.print.PrinterJob;

import javax.swing.JOptionPane;

import garnoria.GarnoRia;
import garnoria.Print;
import garnoria.PrintPreviewPanel;
import garnoria.ui.dialog.DialogPrinting;

/** Print Process                                        <br>
*/

public class PrintProcess
{
  public static final int PRINT_WAIT = 0;
  public static final int PRINT_START = 1;
  public static final int PRINT_CANCEL = 2;
  private static int printProcess = PRINT_WAIT;
  /**
   * Shared by print, printerConfig, the PrintDialog thread and the Cancel handler; print replaces
   * it on each call.
   */
  static PrinterJob printerJob;
  static Print print;
  static PrintDialog printDialog;

  public synchronized static void print(boolean isShowDialog)
  {
    if (printDialog != null && printDialog.thread != null)
        return;
    // Each request gets a fresh job printing a new Print of the current sheet model with the
    // default page format.
    printerJob = PrinterJob.getPrinterJob();
    printerJob.setJobName("uOffice GarnoRia");
    PageFormat pageFormat = printerJob.defaultPage();
    GarnoRia garnoRia = GarnoRia.getGarnoRia();
    print = new Print(garnoRia.workView.view.sheetPanel.workArea.sheetModel);
    printerJob.setPrintable(print,pageFormat);
    // printDialog is created once and reused, so its thread field is what the guard at the top
    // checks.
    if (printDialog == null)
        printDialog = new PrintDialog();
    // A request made while an earlier print thread is still running is ignored above.
    printDialog.start(isShowDialog);
    GarnoRia.frame.requestFocus();
  }

  /**
   * Creates a job only if none exists yet, so when called from PrintDialog.run the settings apply
   * to the job set up by print.
   */
  public static void printerConfig()
  {
        if (printerJob == null)
            printerJob = PrinterJob.getPrinterJob();
        PrinterConfig.config(printerJob);
  }

   /**
    * Класс печати
    */
   public static class PrintDialog implements Runnable 
   {
        private Thread thread;
        /**
         * Static, so the flag set by start is shared by all PrintDialog instances and read by run
         * on the new thread.
         */
        private static boolean isShowDialog = false;

        /**
         * Вызов диалога печати
         * (прорисовка без диалога печати)
         * @param isShowDialog - диалог печати (если true-вызываем стандартный диалоговый елемент печати, в false - прорисовка без диалога)
         */
        public void start(boolean isShowDialog) 
        {
            PrintDialog.isShowDialog = isShowDialog;
            start();
        }

        /**
         * Starts a thread only if none is set; run clears thread when it finishes, which lets the
         * next request start another.
         */
        private void start() 
        {
            if (thread == null) 
            {
                  thread = new Thread(this);
                  thread.setPriority(Thread.MIN_PRIORITY);
                  thread.start();
            }
        }

        /**
         * Clearing thread before run begins makes run skip printing, because run compares thread
         * with the current thread only once, at the start.
         */
        public synchronized void stop() 
        {
            thread = null;
        }


        public void print()
        {
            PrintingStatus printingStatus = null;
            try
            {
                // The status dialog polls while printerJob.print() blocks. Exceptions from
                // printing close the status dialog and are reported.
                printingStatus = new PrintingStatus();
                printingStatus.start();
                printerJob.print();
                printingStatus.stop();
            }
            catch (Exception e)
            {
                if (printingStatus != null)
                    printingStatus.stop();
                if (!(e instanceof PrinterAbortException))
                    JOptionPane.showMessageDialog(GarnoRia.frame, e.toString(), "uOffice GarnoRia", JOptionPane.ERROR_MESSAGE);
            }
        }

        /**
         * стандартно реализованный  Runnable run() с завершением с помощью stop()
         */
        public void run() 
        {
            // If the user dismisses the platform dialog, printDialog returns false and nothing is
            // printed. Exceptions are swallowed here.
            try
            {
                Thread me = Thread.currentThread();
                if (thread == me) 
                {
                    if (isShowDialog)
                    {
                        if (printerJob.printDialog())
                        {
                            printerConfig();
                            print();
                        }
                       
                    }
                    else
                    {
                        print();
                    }
                    GarnoRia.getGarnoRia();
                    GarnoRia.frame.requestFocus();
                }
                thread = null;
            }
            catch (Exception e)
            {

            }
        }
   }

   public static class PrintingStatus implements Runnable, ActionListener
   {
        private Thread thread;
        private DialogPrinting dialogPrinting;

        /**
         * The status dialog is created with the main frame as owner and reports Cancel back to
         * this object.
         */
        public PrintingStatus()
        {
            GarnoRia.getGarnoRia();
            dialogPrinting = new DialogPrinting(GarnoRia.frame, true);
            dialogPrinting.addActionListener(this);
        }

        /**
         * Старт треда
         */

        public void start()
        {
          if (thread == null)
          {
              thread = new Thread(this);
              thread.setPriority(Thread.MIN_PRIORITY);
              thread.start();
          }

        }

        /**
         * Clearing thread also ends the polling loop in run at its next check.
         */
        public synchronized void stop()
        {
            dialogPrinting.stop();
            dialogPrinting.setVisible(false);
            thread = null;
        }

        public void run()
        {
            try
            {
                Thread me = Thread.currentThread();
                dialogPrinting.start();
                // Polls every 300 ms until Print reports that printing has ended or stop clears
                // thread; the page shown is Print's index plus one, e.g. 0 is shown as 1.
                while (thread == me)
                {
                     Thread.sleep(300);
                     if (!Print.isPrinting())
                     {
                        break;
                     }
                     dialogPrinting.setCurrentPageIndex(Print.getPrintingPageIndex()+1);
                }
                thread = null;
            }
            catch (Exception ex)
            {
                thread = null;
            }
        }

        // --- обработчик нажатия на кнопку Cancel
        public void actionPerformed(ActionEvent e)
        {
             // Cancels the shared job; if printerJob.print then throws PrinterAbortException,
             // PrintDialog.print shows no error message for it.
             printerJob.cancel();
             stop();
        }

   }

  /**
   * Entering preview creates the preview panel on first use, or points it at the current sheet
   * model and resets it to the first page, then shows it in the frame in place of garnoRia.
   * Leaving preview adds garnoRia back and hides the panel, so it expects printPreviewPanel to be
   * non-null.
   */
  public static void setPrintPreviewMode(GarnoRia garnoRia,boolean isPreview)
  {
        int width  = GarnoRia.frame.getWidth();
        int height = GarnoRia.frame.getHeight();

        if (isPreview)
        {
                if (garnoRia.printPreviewPanel == null)
                    garnoRia.printPreviewPanel = new PrintPreviewPanel(garnoRia.workView.view.sheetPanel.workArea.sheetModel);
                else
                {
                    garnoRia.printPreviewPanel.setSheetModel(garnoRia.workView.view.sheetPanel.workArea.sheetModel);
                    garnoRia.printPreviewPanel.setFirstPage();
                    garnoRia.printPreviewPanel.settingMenu();
                    garnoRia.printPreviewPanel.reCalcPrintPagePanelSize();
                }

            GarnoRia.frame.getContentPane().add(garnoRia.printPreviewPanel);
            garnoRia.setVisible(false);
            garnoRia.printPreviewPanel.setVisible(true);
            garnoRia.printPreviewPanel.requestFocus();
        }
        else
        {
            GarnoRia.frame.getContentPane().add( garnoRia);
            garnoRia.printPreviewPanel.setVisible(false);
            garnoRia.setVisible(true);
            garnoRia.requestFocus();
        }
   }

}
