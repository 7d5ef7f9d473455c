/*
 * Supplies the English labels for the spreadsheet application's menus as a ListResourceBundle,
 * where each row of the contents table pairs a lookup key with the text shown for it.
 * ResourceBundle.getBundle picks this class for English locales by its _en suffix on the base
 * name. The base class then calls getContents once, at the first lookup, and copies the rows into
 * its own key-to-value map. Rows are mostly laid out menu by menu, with each block opened by a
 * menu... key followed by that menu's item keys. Callers look labels up by these exact key
 * strings, so renaming a key here breaks its lookup.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Must stay public, with a public no-argument constructor, because ResourceBundle.getBundle
 * creates the instance reflectively from the base name plus the locale suffix.
 */
public class GarnoRiaMenuBundle_en extends ListResourceBundle {
    /**
     * Left empty because the contents field is filled by its own initializer while the instance is
     * constructed, which finishes before any lookup can reach getContents.
     */
    public GarnoRiaMenuBundle_en() {
    }
    
    /**
     * Hands back the field's array itself, not a copy. ListResourceBundle reads it only once, on
     * the first key lookup, and keeps its own map afterwards. Edits made to this array after that
     * first lookup are therefore never seen by later getString calls.
     */
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Each row is a two-element {key, label} pair; keys must be non-null Strings, and every value
     * here is a String, so callers fetch labels with getString. A key missing from this table is
     * looked up in the parent bundle if one has been set; otherwise getString throws
     * MissingResourceException. Labels come back exactly as written, including trailing ellipses,
     * parenthesized letters, internal padding and the F1 text inside the helpGarnoRiaHelp value.
     * Adding an entry only needs a new row with a key the caller already uses.
     */
    private Object[][] contents = {
        {"menuFile", "File"},
        {"fileNew", "New"},
        {"fileOpen", "Open..."},
        {"fileOpenFromServer", "Open from Server"},
        {"fileSave", "Save"},
        {"fileSaveAs", "Save As"},
        {"fileSaveToServer", "Save to Server"},
        {"fileSaveAsToServer", "Save As to Server"},
        {"filePageSetup", "Page Setup..."},
        {"filePrintArea", "Print Area"},
        {"fileSetPrintArea", "Set Print Area"},
        {"fileClearPrintArea", "Clear Print Area"},
        {"filePrintPreview", "Print Preview"},
        {"filePrint", "Print..."},
        {"fileProperties", "Properties"},
	{"fileEnableProtection", "Enable Protection(W)"},
	{"fileDisableProtection", "Disable Protection"},                
        {"fileRecentFile", "Recent File"},
          
        {"fileExit", "Exit"},
        {"menuEdit", "Edit"},
        {"editUndo", "Undo"},
        {"editRedo", "Redo"},
        {"editCanNotUndo", "Can't Undo"},
        {"editCanNotRepeat", "Can't Repeat"},
        {"editCut", "Cut"},
        {"editCopy", "Copy"},
        {"editPaste", "Paste"},
        {"editPasteSpecial", "Paste Special..."},
        {"editFill", "Fill"},
        {"editDown", "Down"},
        {"editRight", "Right"},
        {"editUp", "Up"},
        {"editLeft", "Left"},
        {"editAcrossSheets", "Across Worksheets"},
        {"editSeries", "Series..."},
        {"editJustify", "Justify"},
        {"editClear", "Clear"},
        {"editAll", "All"},
        {"editFormats", "Formats"},
        {"editContents", "Contents"},
        {"editComments", "Comments"},
        {"editDelete", "Delete..."},
        {"editDeleteSheet", "Delete Sheet"},
        {"editMoveOrCopy", "Move or Copy Sheet..."},
        {"editFind", "Find..."},
        {"editReplace", "Replace..."},
        {"editGoTo", "Go To..."},        
        {"editClearDataSeriesView", "Data Series View"},

        {"menuView", "View"},
        {"viewNormal", "Normal"},
        {"viewPageBreakPreview", "Page Break Preview"},
        {"viewToolbars", "Toolbars"},
        {"viewStandard", "Standard"},
        {"viewFormatting", "Formatting"},
        {"viewChart", "Chart"},
        {"viewDrawing", "Draw"},
        {"viewPicture", "Picture"},
        {"viewReviewing", "Reviewing"},                
        {"viewControl", "Control"},
        {"viewShowAll", "Show all"},
        {"viewHideAll", "Hide all"},
        {"viewFormulaBar", "Formula Bar"},                
        {"viewStatusBar", "Status Bar"},                 
        {"viewHeaderAndFooter", "Header and Footer..."},                
        {"viewComments", "Comments..."},                
        {"viewCustomViews", "Custom Views"},                
        {"viewPictureDrawing", "Draw Tool"},                
        {"viewShowAll", "Show All"},                
        {"viewHideAll", "Hide All"},                
        {"viewZoom", "Zoom"},                         
        {"menuInsert", "Insert"},
        {"insertCells", "Cells..."},
        {"insertRows", "Rows"},
        {"insertColumns", "Columns"},
        {"insertWorkSheet", "WorkSheet"},
        {"insertChart", "Chart..."},
        {"insertPageBreak", "Page Break"},
        {"insertFunction", "Function..."},
        {"insertName", "Name"},
        {"insertDefine", "Define..."},
        {"insertPaste", "Paste..."},
        {"insertCreate", "Create..."},
        {"insertApply", "Apply..."},
        {"insertLabel", "Label..."},
        {"insertComment", "Comment"},
        {"insertPicture", "Picture"},
        {"insertClipart", "Clip Art..."},
        {"insertFromFile", "From File..."},     
        {"insertAutoShapes", "AutoShapes"},                          
        {"insertSymbol", "Symbol(S)"},                          
                
        {"menuFormat", "Format"},
        {"formatCells", "Cells..."},
        {"formatRow", "Row"},
        {"formatHeight", "Height"},
        {"formatAutoFit", "AutoFit"},
        {"formatHide", "Hide"},
        {"formatUnHide", "Unhide"},
        {"formatColumn", "Column"},
        {"formatWidth", "Width..."},
        {"formatAutoFitSelection", "AutoFit Selection"},
        {"formatStandardWidth", "Standard Width..."},
        {"formatSheet", "Sheet"},
        {"formatRename", "Rename"},
        {"formatUnhide2", "Unhide..."},
        {"formatBackground", "Background..."},
        {"formatAutoFormat", "AutoFormat..."},            
        {"formatConditionalFormatting", "Conditional Formatting..."},
        {"formatStyle", "Style..."},

        {"menuTools", "Tools"},
        {"toolSpelling", "Spell Checker"},
        {"toolAutoCorrect", "AutoCorrect..."},
        {"toolLookUpReference", "Look Up Reference..."},
        {"toolProtection", "Protection"},
        {"toolProtectSheet", "Protect Sheet"},
        {"toolUnProtectSheet", "UnProtect Sheet"},
	{"toolProtectWrokbook", "Protect Workbook..."},
        {"toolAuditing", "Auditing"},
        {"toolTracePrecedents", "Trace Precedents"},
        {"toolTraceDependences", "Trace Dependents"},
        {"toolTraceError", "Trace Error"},
        {"toolRemoveAllArrows", "Remove All Arrows"},
        {"toolShowAuditingToolbar", "Show Auditing Toolbar"},
        {"toolCustomize", "Customize..."},
        {"toolOptions", "Options..."},
        {"toolDataAnalysis", "Data Analysis..."},
        {"toolTheme", "Themes..."},
        {"toolGoalSeek", "Goal Seek"},
        {"toolScenarios", "Scenarios"},
                
        {"menuData", "Data"},
        {"dataSort", "Sort..."},
        {"dataSubtotal", "Sub-total"},
        {"dataFilter", "Filter"},
        {"dataAutoFilter", "AutoFilter"},
        {"dataShowAll", "Show All"},
        {"dataAdvanceFilter", "Advanced Filter..."},
        {"dataSubtotals", "Subtotals..."},
        {"dataValidation", "Validation..."},
        {"dataTable", "Data Table..."},

        {"dataExternal", "Get External Data"},
        {"dataExternalText", "Import Text File..."},
        {"dataOutline", "Group and Outline"},        
        {"hideSubLevel", "Hide Detail"},
        {"showSubLevel", "Show Detail"},
        {"groupOutline", "Group..."},
        {"cancelGroupOutline", "UnGroup..."},
        {"autoOutline", "Auto Outline"},
        {"deleteOutline", "Clear Outline"},
        {"setOutline", "Setting..."},
        

        {"menuWindow", "Window"},
        {"windowFreeze", "Freeze Panes"},
        {"windowUnFreeze", "Unfreeze Panes"},        

        {"menuHelp", "Help"},
        {"helpGarnoRiaHelp", "uEngine GarnoRia Help     F1"},
        {"helpContentsAndIndex", "Contents and Index"},
        {"helpWhatThis", "What's This?"},
        {"helpAbout", "About uEngine GarnoRia"},
        {"menuChart", "Chart"}, 
        {"chartType", "Chart Type..."},
        {"chartData", "Source Data..."},
        {"chartOptions", "Chart Options..."},                   
        {"chartTrendLine", "Add Trendline..."},                                           
        {"chart3D", "3-D View..."},   
	{"helpUpdate", "Online Update(O)"},                      
	{"helpDormedor", "ACMESOFT Infomation(W)"},                                              
    };
}
