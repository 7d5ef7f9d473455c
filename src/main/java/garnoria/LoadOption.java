/*
 * Reads a saved options XML document through SAX callbacks and pushes each setting into static
 * setters on GarnoRiaOption, plus a few other receivers. On each start tag, the first attribute
 * holds a hexadecimal group code that picks a branch in processAttrs. Every later attribute is
 * matched by name within that group and converted to a boolean, int, byte, Color or string. Locale
 * parts and frame bounds are held in fields across callbacks and applied only when the OptionView
 * or Bound element closes. Some groups append to lists instead of setting a value: recent files,
 * recent functions and user-defined fill lists.
 */
package garnoria;

import com.dormedor.MainResource;

import java.awt.Color;
import java.util.Locale;

import garnoria.process.FillProcess;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that reads the saved options file and pushes each value into GarnoRiaOption.
 */
public class LoadOption extends DefaultHandler {

    /**
     * Group code of the element being read, set from its first attribute; it picks the switch case
     * for that element's remaining attributes.
     */
    private int elementType;
    /**
     * Locale parts gathered from group 0x1 attributes and used when OptionView ends; they are
     * never reset, so a missing part stays null or keeps an earlier value.
     */
    private String language, country, variant;
    /**
     * Frame bounds gathered from group 0xb attributes and checked when a Bound element ends; they
     * start at 0 if the file never sets them.
     */
    private int x, y, width, height;



    /**
     * Nothing is reset here, so field values carry over from any earlier parse that used the same
     * handler instance.
     */
    public void startDocument() throws SAXException {

    }

  
    public void endDocument() throws SAXException {

    }

  
    /**
     * Attribute order matters: index 0 must be the hex group code, and only the attributes after
     * it are treated as option values.
     */
    public void startElement(
            String uri
             , String name
            , String qName
            , Attributes attrs) throws SAXException {
        if (attrs != null) {
              for (int i = 0; i < attrs.getLength(); i++) {
                  // The group is set before any other attribute is read, because processAttrs
                  // switches on elementType.
                  if(i==0){
                      setElementType(attrs.getValue(i));
                  }
                  else{
                      // Matching uses the local name, so each attribute is looked up by its plain
                      // name within the current group.
                      processAttrs(attrs.getLocalName(i), attrs.getValue(i));
                  }
              }


          }

    }


    public void endElement(String uri, String name, String qName) throws SAXException {
        // The start tag's attributes were already handled before its end tag, so language, country
        // and variant are filled in by now if the file has them.
        if(name.equals("OptionView")){
            Locale locale;
            // All three parts are needed; if any is null the JVM default locale is used instead.
            if(language!=null && country!=null && variant!=null){
                locale = new Locale(language, country, variant);
            }
            else{
                locale = Locale.getDefault();
            }
            // The same locale goes to both GarnoRiaOption and MainResource, so the two stay in
            // step.
            GarnoRiaOption.setCurrentLocale(locale);
            MainResource.setLocale(locale);
        }
        else if(name.equals("Bound")){
              // A frame lying fully off-screen to the left is moved back. For example, x=-800 and
              // width=600 give -200, so x becomes 0 and width 500; x=-100 and width=600 give 500
              // and are kept.
              if( (x+width)<0 ){
                  x=0;
                  width=500;
              }
              // The same check applies vertically: a frame whose bottom edge is above 0 is reset
              // to y=0 and height 300.
              if( (y+height)<0 ){
                  y=0;
                  height=300;
              }
              GarnoRiaOption.setFrameBound(x, y, width, height);
        }
    }


    public void processAttrs(String attName, String value) {
        // Only the exact text "true" gives true; any other value, including "TRUE" or a number,
        // leaves it false.
        boolean isTrue=false;
        Color color=null;
        if(value.equals("true")){
            isTrue=true;
        }
        else if(value.equals("false")){
            isTrue=false;
        }

        // Each case handles one group code from setElementType; a code with no case, or a name no
        // branch matches, is ignored without error.
        switch (elementType){
             case 0x1:
                     if(attName.equals("FormulaBar")) GarnoRiaOption.setShowFormulaBar(isTrue);
                     else if(attName.equals("StatusBar")) GarnoRiaOption.setShowStatusBar(isTrue);
                     else if(attName.equals("TaskBar")) GarnoRiaOption.setShowWindosInTaskBarBar(isTrue);
                     else if(attName.equals("PageBreaks")) GarnoRiaOption.setWindowOptionsPageBreaks(isTrue);
                     else if(attName.equals("Formulas")) GarnoRiaOption.setWindowOptionsFormulas(isTrue);
                     else if(attName.equals("HorizontalScrollBar")) GarnoRiaOption.setWindowOptionsHorizontalScrollBar(isTrue);
                     else if(attName.equals("RowColumnHeaders")) GarnoRiaOption.setWindowOptionsRowColumnHeaders(isTrue);
                     else if(attName.equals("OutlineSymbols")) GarnoRiaOption.setWindowOptionsOutlineSymbols(isTrue);
                     else if(attName.equals("VerticalScrollBar")) GarnoRiaOption.setWindowOptionsVerticalScrollBar(isTrue);
                     else if(attName.equals("Gridlines")) GarnoRiaOption.setWindowOptionsGridlines(isTrue);
                     else if(attName.equals("ZeroValues")) GarnoRiaOption.setWindowOptionsZeroValues(isTrue);
                     else if(attName.equals("SheetTabs")) GarnoRiaOption.setWindowOptionsSheetTabs(isTrue);
                     else if(attName.equals("comments")) GarnoRiaOption.setComments((byte)getInt(value));
                     else if(attName.equals("objects")) GarnoRiaOption.setObjects((byte)getInt(value));
                     else if(attName.equals("gridColor")){ if(value.equals("null")){ GarnoRiaOption.setGridColor(null); } else { GarnoRiaOption.setGridColor(new Color( getInt(value)) ); } }
                     else if(attName.equals("Language")) language = value;
                     else if(attName.equals("Country")) country = value;
                     else if(attName.equals("Variant")) variant = value;
                     else if(attName.equals("isDubulSic")) GarnoRiaOption.setDubulSic(isTrue);
               // Within group 0x1, gridColor treats the text "null" as no color and otherwise
               // reads a packed RGB int, so "255" gives pure blue. Integers cast to byte keep only
               // the low 8 bits, and a blank value arrives as -1.
               break;
               case 0x2:
                     if(attName.equals("CalculateBeforeSave")) GarnoRiaOption.setRecalculateBeforeSave(isTrue);
                     else if(attName.equals("Iteration")) GarnoRiaOption.setIteration(isTrue);
                     else if(attName.equals("UpdateRemoteReferences")) GarnoRiaOption.setUpdateRemoteReferences(isTrue);
                     else if(attName.equals("PrecisionAsDisplayed")) GarnoRiaOption.setPrecisionAsDisplayed(isTrue);
                     else if(attName.equals("DateSystem")) GarnoRiaOption.setDateSystem(isTrue);
                     else if(attName.equals("SaveExternalLinkValues")) GarnoRiaOption.setSaveExternalLinkValues(isTrue);
                     else if(attName.equals("AcceptLabelsInFormulas")) GarnoRiaOption.setAcceptLabelsInFormulas(isTrue);
                     else if(attName.equals("Calculation")) GarnoRiaOption.setCalculation( (byte)getInt(value) );
               // Calculation, like the other byte settings, goes through getInt, so a blank value
               // is stored as (byte)-1.
               break;
               case 0x3:
                     if(attName.equals("EditDirectlyInCell")) GarnoRiaOption.setEditDirectlyInCell(isTrue);
                     else if(attName.equals("AllowCellDragAndDrop")) GarnoRiaOption.setAllowCellDragAndDrop(isTrue);
                     else if(attName.equals("AlerBeforeOverwritingCells")) GarnoRiaOption.setAlerBeforeOverwritingCells(isTrue);
                     else if(attName.equals("MoveSelectionAfterEnter")) GarnoRiaOption.setMoveSelectionAfterEnter(isTrue);
                     else if(attName.equals("FixedDecimal")) GarnoRiaOption.setFixedDecimal(isTrue);
                     else if(attName.equals("CutCopyAndSortObjectsWithCells")) GarnoRiaOption.setCutCopyAndSortObjectsWithCells(isTrue);
                     else if(attName.equals("AskToUpdateAutomaticLinks")) GarnoRiaOption.setAskToUpdateAutomaticLinks(isTrue);
                     else if(attName.equals("ProvideFeedbackWithAnimation")) GarnoRiaOption.setProvideFeedbackWithAnimation(isTrue);
                     else if(attName.equals("EnableAutoCompleteForCellValues")) GarnoRiaOption.setEnableAutoCompleteForCellValues(isTrue);
                     else if(attName.equals("ExtendListFormatsAndFormulas")) GarnoRiaOption.setExtendListFormatsAndFormulas(isTrue);
                     else if(attName.equals("EnableAutomaticPercentEntry")) GarnoRiaOption.setEnableAutomaticPercentEntry(isTrue);
                     else if(attName.equals("Direction")) GarnoRiaOption.setDirectionComboBox(getInt(value));
               // Direction is passed as a full int, not cast to byte.
               break;
               case 0x4:
                     if(attName.equals("ReferenceStyle")) GarnoRiaOption.setReferenceStyle(isTrue);
                     else if(attName.equals("IgnoreOtherApplications")) GarnoRiaOption.setIgnoreOtherApplications(isTrue);
                     else if(attName.equals("RecentlyUsedFileList")) GarnoRiaOption.setRecentlyUsedFileList(isTrue);
                     else if(attName.equals("PromptForWorkbookProperties")) GarnoRiaOption.setPromptForWorkbookProperties(isTrue);
                     else if(attName.equals("ProvideFeedbackWithSound")) GarnoRiaOption.setProvideFeedbackWithSound(isTrue);
                     else if(attName.equals("ZoomOnRollWithIntelliMouse")) GarnoRiaOption.setZoomOnRollWithIntelliMouse(isTrue);
                     else if(attName.equals("StandardFontName")) GarnoRiaOption.setStandardFontName(value);
                     else if(attName.equals("FontSize")) GarnoRiaOption.setFontSize(getInt(value));
                     else if(attName.equals("DefaultLocation")) GarnoRiaOption.setDefaultLocation(value);
                     else if(attName.equals("AlternateLocation")) GarnoRiaOption.setAlternateLocation(value);
                     else if(attName.equals("UserName")) GarnoRiaOption.setUserName(value);
                     else if(attName.equals("Sheets")) GarnoRiaOption.setSheets(getInt(value));
               // FontSize and Sheets become -1 when the attribute is blank, because of getInt.
               break;
               case 0x5:
                     if(attName.equals("NavigationKeys")) GarnoRiaOption.setTransitionNavigationKeys(isTrue);
                     else if(attName.equals("FormulaEvaluation")) GarnoRiaOption.setTransitionFormulaEvaluation(isTrue);
                     else if(attName.equals("FormulaEntry")) GarnoRiaOption.setTransitionFormulaEntry(isTrue);
                     else if(attName.equals("Settings")) GarnoRiaOption.setSettings( (byte)getInt(value) );
               // Settings keeps only the low 8 bits of the parsed int.
               break;
               case 0x6:
                     if(attName.equals("PlotVisibleCellsOnly")) GarnoRiaOption.setPlotVisibleCellsOnly(isTrue);
                     else if(attName.equals("ChartSizeWithWindowFrame")) GarnoRiaOption.setChartSizeWithWindowFrame(isTrue);
                     else if(attName.equals("ShowNames")) GarnoRiaOption.setShowNames(isTrue);
                     else if(attName.equals("ShowValues")) GarnoRiaOption.setShowValues(isTrue);
                     else if(attName.equals("PlotEnptyCellsAs")) GarnoRiaOption.setPlotEnptyCellsAs((byte)getInt(value));
               // PlotEnptyCellsAs is read the same way as the other byte settings.
               break;
               case 0x9:
                    // Each FileName attribute is added to the recent list, so the order of the
                    // attributes sets the order in which files are added.
                    if(attName.equals("FileName")) GarnoRiaOption.addRecentFile(value);
               break;
               case 0xb:
                    // These fields are only collected here; they are checked and applied when the
                    // Bound element closes.
                    if(attName.equals("X")) x=getInt(value);
                    else if(attName.equals("Y")) y=getInt(value);
                    else if(attName.equals("Width")) width=getInt(value);
                    else if(attName.equals("Height")) height=getInt(value);
                    else if(attName.equals("IsMax")) GarnoRiaOption.setFrameIsMax(isTrue);
               break;
               case 0xc:
                    // The theme index is passed on as an int with no range check.
                    if(attName.equals("Index")) GarnoRiaOption.setThemeIndex(getInt(value));
               break;
               case 0xd:
                    if(attName.equals("Standard")) GarnoRiaOption.setShowStandardToolBar(isTrue);
                    else if(attName.equals("Format")) GarnoRiaOption.setShowFormatToolBar(isTrue);
                    else if(attName.equals("Drawing")) GarnoRiaOption.setShowDrawingToolBar(isTrue);
                    else if(attName.equals("Picture")) GarnoRiaOption.setShowPictureToolBar(isTrue);
                    else if(attName.equals("PictureDrawing")) GarnoRiaOption.setShowPictureDrawingToolBar(isTrue);
               break;
               // Group 0xe mixes flags with free-text values; strings such as FirstName and eMail
               // are stored exactly as written.
               case 0xe:
                    if(attName.equals("isSystemFont")) GarnoRiaOption.setIsSystemFont(isTrue);
                    else if(attName.equals("FirstName")) GarnoRiaOption.setFirstName(value);
                    else if(attName.equals("SecondName")) GarnoRiaOption.setSecondName(value);
                    else if(attName.equals("eMail")) GarnoRiaOption.setEMail(value);
                    else if(attName.equals("autoSave")) GarnoRiaOption.setEnableAutoSave(isTrue);
                    else if(attName.equals("autoSaveTime")) GarnoRiaOption.setAutoSaveTime( getInt(value) );
               break;
               case 0x10:
                    if(attName.equals("List")){
                        // Each List attribute is added through addList to the list that
                        // getUserDefineList(true) returns.
                        UserDefineList list = FillProcess.getUserDefineList(true);
                        list.addList(value);
                    }
               break;
               case 0x12:
                    // Recent functions are added one by one, in the order of the attributes.
                    if(attName.equals("FuncName")) GarnoRiaOption.addRecentFunction(value);
               break;
         }



    }

    private void setElementType(String elementName){
        // The attribute value is read as base 16, so "b" gives 11 (frame bounds) and "10" gives 16
        // (user lists). A value that is not a hex number makes parseInt throw
        // NumberFormatException.
        elementType = Integer.parseInt(elementName, 16);;
    }



    private int getInt(String n){
        // Blank or whitespace-only text gives -1; any other text is parsed without trimming, so it
        // must be a plain decimal integer.
        if( n.trim().length()<1) return -1;
        return Integer.valueOf(n).intValue();
    }

    private double getDouble(String n){
        double value;
        try{
            // Surrounding whitespace is trimmed before parsing.
            value=Double.parseDouble(n.trim());
        }
        catch(Exception ex){
            // Any text that does not parse becomes negative infinity, a result that no finite
            // number can give, so a failed parse can be told apart from a real value.
            value=Double.NEGATIVE_INFINITY;
        }
        return value;
    }


}
