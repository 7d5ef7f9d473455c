/*
 * Supplies the English text and choice lists for an options dialog through Java's ResourceBundle
 * lookup, where getBundle with base name garnoria.bundle.DialogOptions2Bundle and an English
 * locale resolves to this class by its _en suffix. Four keys map to arrays (custom lists, font
 * sizes, language choices and directions) and every other key maps to a label string. The array
 * entries must be read with getObject, or getStringArray for the String[] ones, because getString
 * casts to String and throws ClassCastException on them.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;
import java.util.Locale;

/**
 * ListResourceBundle calls getContents on the first key lookup and indexes each pair by its first
 * element, so each key is a String and each value may be any Object.
 */
public class DialogOptions2Bundle_en extends ListResourceBundle{
    /**
     * Returns the contents table itself rather than a copy; ListResourceBundle builds its own
     * lookup map from it once.
     */
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Four direction labels under key directionList; the Japanese bundle keeps the same Down,
     * Right, Up, Left order, so an index chosen in one bundle names the same direction in the
     * other.
     */
    String directionList[] = new String[] {
        "Down","Right","Up","Left"
    };

    /**
     * Sixteen font sizes from 8 to 72 in ascending order, held as strings, so a caller needing a
     * number must parse the chosen entry, e.g. Integer.parseInt("14") gives 14.
     */
    String fontSizeLstArray[] = new String[] {
        "8","9","10","11","12","14","16","18","20","22","24","26","28","36","48","72"
    };

    /**
     * Each row pairs a display name with the Locale it selects, so the Locale is the row's second
     * element, e.g. langList[1][1] here is Locale.KOREA. The Japanese bundle orders its rows
     * differently and puts Locale.JAPAN at index 1, so rows should be matched across bundles by
     * Locale, not by position.
     */
    Object langList[][] = new Object[][] {
        {"English",Locale.ENGLISH},{"Korean",Locale.KOREA},{"Japanese",Locale.JAPAN},
        {"Chinese(S)",new Locale("zh","CN")},{"Chinese(C)",new Locale("zh","TW")}
    };

    /**
     * Twelve predefined custom lists, each stored as one string whose items come out by splitting
     * on commas; the first splits into seven day abbreviations, Sun through Sat, and the fourth
     * into twelve month names.
     */
    String customListArray[] = new String[] {
        "Sun,Mon,Tue,Wed,Thu,Fri,Sat",
        "Sunday,Monday,Tuesday,Wednesday,Thursday,Friday,Saturday",
        "Jan,Feb,Mar,Apr,May,Jun,Jul,Aug,Sep,Oct,Nov,Dec",
        "January,February,March,April,May,June,July,August,September,October,November,December",
        "Jfm,Amj,Jas,Ond",
        "1st Qtr,2nd Qtr,3rd Qtr,4th Qtr",
        "OldJan,OldFeb,OldMar,OldApr,OldMay,OldJun,OldJul,OldAug,OldSep,OldOct,OldNov,OldDec",
        "RatYear,CowYear,TigerYear,RabbitYear,DragonYear,SnakeYear,HorseYear,SheepYear,MonkeyYear,BirdYear,DogYear,BoarYear",
        "1stSign,2stSign,3stSign,4stSign,5stSign,6stSign,7stSign,8stSign,9stSign,10stSign",
        "KanjiJan,KanjiFeb,KanjiMar,KanjiApr,KanjiMay,KanjiJun,KanjiJul,KanjiAug,KanjiSep,KanjiOct,KanjiNov,KanjiDec",
        "HJFM,HAMJ,HJAS,HOND",
        "1thYear,2thYear,3thYear,4thYear,5thYear,6thYear,7thYear,8thYear,9thYear,10thYear,11thYear,12thYear"
    };
        

    /**
     * Must stay below the four arrays: instance fields initialize in textual order, so the arrays
     * already exist when this table is built, whereas declared above them the four array entries
     * would hold null. The remaining pairs map each dialog control's key to its English label.
     */
    private Object[][] contents = {
        {"customList",customListArray},
        {"fontSize",fontSizeLstArray},
        {"langList",langList},
        {"directionList",directionList},
                
        {"lang","Language:"},
        {"checkBoxFormulabar","Formula bar"},
        {"checkBoxStatusbar","Status bar"},
        {"show","Show"},
        {"settings","Settings"},
        {"windowOption","Window options"},
        {"checkBoxPageBreaks","Page breaks"},
        {"checkBoxFormulas","Formulas"},
        {"checkBoxGridlines","Gridlines"},
        {"checkBoxRow","Row & column headers"},
        {"checkBoxZeroValues","Zero values"},
        {"checkBoxHScroll","Horizontal scrollbar"},
        {"checkBoxVScroll","Vertical scroll bar"},
        {"checkBoxSheetTabs","Sheet tabs"},
        {"checkBoxShowOutline","Outline Symbols"},
        {"labelColor","Color :"},
        {"labelSheets","Sheets in new workbook :"},
        {"labelFont","Standard font :"},
        {"labelDefaulteLocation","Default file location :"},
        {"labelAlternateLocation","Alternate startup file location :"},
        {"labelUserName","User name :"},
        {"labelSize","Size :"},
                    
        {"buttonOK","OK"},
        {"buttonCancel","Cancel"},
        {"buttonHelp","Help"},
                    
        {"checkBoxMove","Move to the next cell after pressing the [Enter] button."},
        {"labelDirection","Direction:"},
                    
        {"title","Options"},  
        {"optionTabTitle","Sample Spreadsheet Option"},
        {"userInfoTabTitle","User Infomation"},
        {"customListTabTitle","User Define List"},
        
        {"labelName","Name"},
        {"labelInitials","Initials"},
        {"labelMailingAddress","Mailing Address"},
        
        {"loginInfoTitle","User Setting"},
        {"labelInfo","You can save or open your file as another user."},
        {"labelUserID","User ID:"},
        {"labelPassword","Password:"},
        {"checkBoxSavePassword","Save Password"},
        {"checkBoxAutoLogin","Auto Login"},
        {"buttonRestore","Restore"},
        {"notConfirm","Password is not correct."},
        
        {"generalTab","General"},
        {"customListLabel","Custom lists :"},
        {"listEntryLabel","list Entry:"},
        {"pressLabel","Press Enter to separate list entries."},
        {"importLabel","Import list from cells :"},
        {"addBtn","Add"},
        {"deleteBtn","Delete"},
        {"importBtn","Import"},
        
        {"repeatCalc","Repeat Calc"},
        {"maxRepeatNumLabel","Max Repeat Number:"},
        {"changeLimitLabel","Change Limit :"},
        {"customTitle","Import Custom Lists"},
        {"importListLabel","Import lists from"},
        {"rowRadioBtn","Rows"},
        {"columnRadioBtn","Columns"},
        
        {"viewTab","View"},
        {"editTab","Edit"},
        {"saveTab","Save"},
        {"languageTab","Language"},
        {"languageTab","Language"},
        {"systemFontRadioBtn","Use System Font(S)"},
        {"javaFontRadioBtn","Use Java Default Font(J)"},
        
        {"autoSaveSpaceChkBox","Save AutoRecover info every:"},
        {"saveLabel","Save JClac files as:"},
        {"sNameLabel", "First Name(N):"},
        {"fNameLabel","Last Name(I):"},
        {"emailLabel","E-Mail:"},
        {"serverAddTextField","server.example"},
        {"labelHostName","Host Address:"},
        {"autoSavePanel","Auto Save"},
        {"fontPanel","Font"},
        {"minuteLabel","Minute"},
        {"multiLang","Multi Lingual"},
        {"passwordSave","Save with password"},
        {"fileSaveType","Set Saving Type:"},
        {"calc","Calculation"},
        {"dubusic","DubulSic"},
        {"sebulsic","SebulSic"},
        {"invalidNumber","Invalid number for the range!"},
        {"NOT_TEXT_IGNORE_CELL","Cells without simple text were ignore"},
        {"cbStandard","Standard"}
    };
}
