/*
 * Supplies English message texts for file save and open dialogs, error notices and image-insert
 * file filters, keyed by short names. ResourceBundle calls getContents to fetch the contents
 * table. Every value is a String, so callers can read them with getString.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class FileSaveConfirmBundle_en extends ListResourceBundle {
    /**
     * Returns this instance's own table, not a copy.
     */
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * An instance field, so each bundle object builds its own table. Some values are fragments
     * with leading or trailing spaces for joining around a file name: "The File " + "a.doc" + "
     * already exist. ..." reads as one sentence. In filenameerror, the escapes \\ and \" put a
     * literal backslash and quote into the text, and \n starts a new line.
     */
    private Object[][] contents = {
        {"fileSave", "File Save ?"},
        {"fileSaveTitle", "uOffice GarnoRia"},
        {"cannotsave", "Can't save file!"},
        {"connectfailed", "Connect failed"},
        {"filenameerror", "File Name Can't contain flowing charater!.\n"
                          + "              \\ / : * ? \" < > |"},
        {"thefile", "The File "},
        {"alreadyexist", " already exist. Do you want to replace the existing file?"},
        {"fileerror", "uOffice GarnoRia File Error"},
        {"doesnotexist", " does not exist!"},
        {"doesnotsupport", " does not support file type!"},
        {"notenough", "Not Enough free space!"},
        {"readonly", " [Read Only]"},
        {"longFileName", "File name is too long."},
        {"openfail", "File open fail."},
        {"memoryfail", "Short of memory.\nFile open fail"},
        {"memoryfail2", "Short of memory.\nThe workbook could be different from EXCEL"},
        {"savefail", "File save fail."},
        {"passwd-protected", "It's an encrypted document\ndoes not support encrypted file!"},
        {"autoSaveFileMessage", "Find template file.\nDo you want to edit template file ?"},
        {"autoSaveFileTitle", "Confirm"},
        {"macrostream", "This Document contains MACRO.\nIt could be different from EXCEL"},
        {"oleObject", "This Document contains embeded workbook. \n" + 
            "It could show embeded workbook, instead of the main workbook"},
        {"save", "Save"},
        {"saveas", "Save As"},
        {"group", "[Group]"},
        {"open", "Open"},
        {"yes", "Yes"},
        {"no", "No"},
        {"cancel", "Cancel"},

        {"openImage", "Insert Image"},
          {"allImage", "All Image File (*.gif, *.jpg, *.jpeg, *.wmf)"},
	  {"gif", "GIF File (*.gif)"},
	  {"jpg", "JPEG File (*.jpg, *.jpeg)"},
	  {"bmp", "Windows BitMap (*.bmp)"},
	  {"wmf", "Windows MetaFile (*.wmf)"},
           
          
    };
    
    

}
