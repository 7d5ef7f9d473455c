/*
 * English text for a chart source-data dialog: a data-range tab, a series tab, and back, next and
 * finish buttons, all served by key through ListResourceBundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogSourceDataBundle_en extends ListResourceBundle {
   protected Object[][] getContents() {
      return contents;
   }

   /**
    * toCreateAChart starts with three newline characters, which push the message down in any
    * component that honours line breaks. The add and remove values begin with a space that is part
    * of the text.
    */
   private Object[][] contents = {
      {"title", "Source Data" },
      {"processtitle", "Source Data" },
      {"tabName1", "Data Range" },
      {"tabName2", "Series" },
      {"dataRange", "Data Range:" },
      {"seriesIn", "Series in:" },
      {"row", "Row" },
      {"column", "Column" },
      {"series", "Series:" },
      {"name", "Name:" },
      {"value", "Value:" },
      {"categoryLabels", "Category (X) axis labels:"},
      {"ok", "OK" },
      {"cancel", "Cancel" },
      {"help", "Help" },
      {"back", "Back" },
      {"next", "Next" },
      {"finish", "Finish" },
      {"add", " Add" },
      {"remove", " Remove" },
      {"toCreateAChart", "\n\n\nTo create a chart, click in the Data range box. Then, on the worksheet, select the cells that contain the data and labels you want in the chart." },
      {"cannotDisplay", "The Chart Data Range is too complex to be displayed. If a new Data Range is selected, it will replace all of the series on the Series Panel." } };
}
