package garnoria.process;

import com.dormedor.MainResource;
import com.dormedor.editor.DefaultFont;
import com.dormedor.editor.Document;
import com.dormedor.editor.StylePart;
import com.dormedor.editor.StyleParts;
import com.dormedor.editor.StyledFont;
import com.dormedor.editor.StyledText;

import java.awt.Color;
import java.awt.Point;
import java.util.Locale;
import java.util.Objects;
import java.util.Properties;
import java.util.Vector;

import garnoria.ClipSelection;
import garnoria.ConditionalCellFormat;
import garnoria.ExpressionEditors;
import garnoria.GarnoRia;
import garnoria.GarnoRiaUIManager;
import garnoria.Message;
import garnoria.RepaintInfo;
import garnoria.Sheet;
import garnoria.Sheets;
import garnoria.Style;
import garnoria.ValueRegistry;
import garnoria.WorkArea;
import garnoria.WorkBook;
import garnoria.action.ActionAutoCellFormat;
import garnoria.action.Actions;
import garnoria.action.WrapCell;
import garnoria.action.WrapFormatParts;
import garnoria.cellformat.AutoCellFormat;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellFormatSource;
import garnoria.parts.FormatPart;
import garnoria.parts.FormatParts;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.ui.dialog.DialogAutoCellFormat;
import garnoria.ui.dialog.DialogColumnWidth;
import garnoria.ui.dialog.DialogConditionalCellFormat;
import garnoria.ui.dialog.DialogFormatCells;
import garnoria.ui.dialog.DialogFormatFonts;
import garnoria.ui.dialog.DialogRowHeight;
import garnoria.ui.dialog.DialogStandardWidth;
import garnoria.ui.dialog.DialogStyle;
import garnoria.ui.dialog.GarnoRiaDialogs;
import garnoria.ui.editor.ICE2;

/**
 * <B>FormatProcessor</B>클래스는 서식관련 명령을 처리할 메소드를 가진다.
 * 여러가지 서식 관련 다이얼로그를 불러들이고, 불러들인 다이얼로그 정보에 따라서 서식관련 명령을 처리한다.
 *  
 */
public class FormatProcessor {

    /** FormatProcessor의 단독 사용을 위해서는 garnoRiaApp 값을 먼저 setJCalc해 주어야 한다. */
    static GarnoRia garnoRiaApp;

    /**
     * JCalc를 받는다.
     * 
     * @param garnoRia garnoRia
     */
    public static void setGarnoRia(GarnoRia garnoRia) {
        // Every method that reads garnoRiaApp needs this call first; only applyCellFormat checks it
        // for null.
        garnoRiaApp = garnoRia;
    }

    /** Format 메뉴의 Fonts 항목에서 사용되는 메소드 */
    public static void formatFonts() {
        WorkArea workArea = garnoRiaApp.workView.view.sheetPanel.workArea;
        StyledText styledText = workArea.ice2.getDocument().getBlockStyledText();
        DialogFormatFonts dialog = new DialogFormatFonts();
        // The dialog's flags and starting font are filled in before initDialog and setVisible run.
        getFontFormat(dialog, styledText);
        dialog.initDialog();
        dialog.setVisible(true);
        if (dialog.isOK) {
            setFontFormat(dialog);
        }
    }

    /**
     * 서식의 변경 내용을 설정한다.
     * 
     * @param dlg DialogFormatFonts 클래스의 인스턴스(변경된 내용)
     */
    private static void setFontFormat(DialogFormatFonts dlg) {
        // Only attributes the user changed are written, so mixed values the user left alone stay
        // mixed in the text.
        if (!dlg.fontChange) return;
        WorkArea workArea = garnoRiaApp.workView.view.sheetPanel.workArea;
        ICE2 ice = workArea.ice2;
        Document doc = ice.getDocument();
        StyledFont styledFont = dlg.getStyledFont();
        // Each attribute goes to the document's current font and also, when a block is selected,
        // to every character in that block.
        if (dlg.nameChanged) {
            doc.setFontName(dlg.fontName);
            if (doc.isBlocked()) doc.changeBlockFontName(dlg.fontName);
        }
        if (dlg.sizeChanged) {
            doc.setFontSize(styledFont.getFontSize());
            if (doc.isBlocked()) doc.changeBlockFontSize(styledFont.getFontSize());
        }
        if (dlg.boldChanged) {
            doc.setFontBold(styledFont.isBold());
            if (doc.isBlocked()) doc.changeBlockFontBold(styledFont.isBold());
        }
        if (dlg.italicChanged) {
            doc.setFontItalic(styledFont.isItalic());
            if (doc.isBlocked()) doc.changeBlockFontItalic(styledFont.isItalic());
        }
        if (dlg.underLinechanged) {
            doc.setUnderLine(styledFont.getUnderLine());
            if (doc.isBlocked()) doc.changeBlockUnderline(styledFont.getUnderLine());
        }
        if (dlg.colorChanged) {
            doc.setFontColor(styledFont.getColor());
            if (doc.isBlocked()) doc.changeBlockColor(styledFont.getColor());
        }
        if (dlg.strikeThroughChanged) {
            doc.setStrikeThrough(styledFont.isStrikeThrough());
            if (doc.isBlocked()) doc.changeBlockStrikethrough(styledFont.isStrikeThrough());
        }
        if (dlg.scriptChanged) {
            doc.setScript(styledFont.getScript());
            if (doc.isBlocked()) doc.changeBlockScript(styledFont.getScript());
        }

        ice.repaint();
    }

    /**
     * 대화상자 생성 시에 해당 서식의 값을 보여주고, 또 사용자가 값을 변경할 경우 변경된 결과를 기록한다.
     * <BR> 예를 들어, 글자체의 경우 만약 데이터에서 각 글자의 글자체가 글자마다 다르게 설정
     * 되어 있을 경우에는 해당 글자체를 대화상자에 보여줄 수 없고, 결국 변경된 값 역시 사용자가
     * 변경하지 않는 이상 변경하면 안된다.
     * 
     * @param dlg DialogFormatFonts 클래스의 인스턴스(변경될 내용)
     * @param styledText  styledText
     */
    private static void getFontFormat(DialogFormatFonts dlg, StyledText styledText) {
        /*
         * 각 글꼴 정보마다 값들이 균일한지의 유무를 보여주고, 이 유무에 따라서 해당 대화상자의
         * field 값을 보여줄 수 있도록 한다.
         */
        boolean valideFontName = true;
        boolean valideFontSize = true;
        boolean valideFontBold = true;
        boolean valideFontItalic = true;
        boolean valideFontUnderLine = true;
        boolean valideFontColor = true;
        boolean valideFontStrikeThrough = true;
        boolean valideFontScript = true;

        StyleParts styleParts = styledText.getStyleParts();
        int size = styleParts.getSize();
        // StylePart가 둘 이상이면
        if (size > 1) {
            // 두개씩 비교하여 만약 두개가 다를 경우 true를 false로 바꾸도록 함
            for (int i = 0; i < size - 1; i++) {
                // Neighbours are compared pairwise, and a flag that turns false stays false. With
                // three parts whose names are A, A, B, the name flag ends false, while an
                // attribute equal in all three stays true. With one part or none, every flag stays
                // true.
                StylePart stylePart1 = styleParts.getStylePart(i);
                StylePart stylePart2 = styleParts.getStylePart(i + 1);

                if (valideFontName) {
                    String fontName1 = stylePart1.getFontName(styledText.getCharSet(stylePart1.getStartIndex()));
                    String fontName2 = stylePart2.getFontName(styledText.getCharSet(stylePart2.getStartIndex()));
                    if (!Objects.equals(fontName1, fontName2))
                        valideFontName = false;
                }
                if (valideFontSize) {
                    if (stylePart1.getFontSize() != stylePart2.getFontSize()) valideFontSize = false;
                }
                if (valideFontBold) {
                    if (stylePart1.isBold() != stylePart2.isBold()) valideFontBold = false;
                }
                if (valideFontItalic) {
                    if (stylePart1.isItalic() != stylePart2.isItalic()) valideFontItalic = false;
                }
                if (valideFontUnderLine) {
                    if (stylePart1.getUnderLine() != stylePart2.getUnderLine())
                        valideFontUnderLine = false;
                }
                if (valideFontColor) {
                    if (stylePart1.getColor() != stylePart2.getColor()) valideFontColor = false;
                }
                if (valideFontStrikeThrough) {
                    if (stylePart1.isStrikeThrough() != stylePart2.isStrikeThrough()) valideFontStrikeThrough = false;
                }
                if (valideFontScript) {
                    if (stylePart1.getScript() != stylePart2.getScript()) valideFontScript = false;
                }
            }
        }

        // 위의 비교로 파악한 내용들을 보여주도록 한다.
        dlg.valideFontName = valideFontName;
        dlg.valideFontSize = valideFontSize;
        dlg.valideFontBold = valideFontBold;
        dlg.valideFontItalic = valideFontItalic;
        dlg.valideFontUnderLine = valideFontUnderLine;
        dlg.valideFontColor = valideFontColor;
        dlg.valideFontStrikeThrough = valideFontStrikeThrough;
        dlg.valideFontScript = valideFontScript;
        /*
         * 위의 boolean variable들은, 모든 StylePart가 하나의 동일한 값을 가지고 있어야 그 값을 dialog에
         * 보여줄 수 있도록 하기 위한 조건으로 보면 된다. 즉, 값이 하나라도 상이하면 false이고,
         * 값이 모두 동일하면 true가 된다.
         */
        StyledFont styledFont = new StyledFont();

        // 각 값이 같은 항목은 dialog에 보여준다.
        StylePart stylePart1 = styledText.getStyleParts().getStylePart(0);
        // With no characters, the dialog starts from a fresh StyledFont and the default font name,
        // whatever the flags say.
        if (styledText.length() < 1) { // 만약 글자수가 없을 경우에는 default
            dlg.setStyledFont(styledFont);
            dlg.fontName = DefaultFont.FONT_NAME;
        } else { // 그렇지 않으면, StylePart에서 추출하여 대화상자 field에 표시하도록 한다.
            // An attribute that differs between parts is left unset in the StyledFont, so the
            // dialog shows no value for it.
            if (valideFontName) dlg.fontName = stylePart1.getFontName(styledText.getCharSet(stylePart1.getStartIndex()));
            if (valideFontSize) styledFont.setFontSize(stylePart1.getFontSize());
            if (valideFontBold) styledFont.setFontBold(stylePart1.isBold());
            if (valideFontItalic) styledFont.setFontItalic(stylePart1.isItalic());
            if (valideFontUnderLine) styledFont.setUnderLine(stylePart1.getUnderLine());
            if (valideFontColor) styledFont.setColor(stylePart1.getColor());
            if (valideFontStrikeThrough) styledFont.setStrikeThrough(stylePart1.isStrikeThrough());
            if (valideFontScript) styledFont.setScript(stylePart1.getScript());
            dlg.setStyledFont(styledFont);
        }
    }

    /** Format 메뉴의 Cells 항목에서 사용되는 메소드 */
    public static void formatCells() {
        // get info of actual sheet and selection
        Sheet cSheet = garnoRiaApp.workView.view.workBook.currentSheet;
        int ci = cSheet.columns.currentIndex;
        int ri = cSheet.rows.currentIndex;
        CellFormatSource cellFormatSource = cSheet.getFormatParts().getCommonCellFormatSource(
                cSheet.currentSelection);
        boolean isOneCell = GarnoRia.getWorkBook().currentSheet.currentSelection.isOneCell();

        DialogFormatCells dialog = (DialogFormatCells) GarnoRiaDialogs.showDialog(
                "DialogFormatCells", new Object[]{
                        cellFormatSource, new Integer(-1), new Boolean(isOneCell)});

        // Ok가 눌려진 경우 서식 적용
        if (dialog.isOkButton) {
            // OK applies the format to every selected sheet, not only the current one.
            CellFormatProcess.setCellFormat(GarnoRia.getWorkBook().getSelectedSheets(),
                    GarnoRia.getWorkBook().currentSheet.currentSelection, dialog
                            .getCellFormatSource(), true);
            
            RepaintInfo.setUpdateInfo((byte) 12);
            garnoRiaApp.workView.view.sheetPanel.repaint();
            garnoRiaApp.workView.view.sheetPanel.workArea.expressionEditors.syncIFEText();
            // The format bar is refreshed from the current cell only after the new format is
            // stored and the editor text is synced.
            applyCellFormat(cSheet.getFormatParts().getCellFormat(cSheet.columns.currentIndex, cSheet.rows.currentIndex));
        }

        // return focus to WorkArea
        garnoRiaApp.workView.view.sheetPanel.workArea.requestFocus();
    }

    /** Format 메뉴의 Row Height 항목에서 사용되는 메소드 */
    public static void rowHeight() {
        DialogRowHeight dialog = (DialogRowHeight) GarnoRiaDialogs.showDialog("DialogRowHeight", null);
        // The height is read before isOk is checked, but it is used only after OK.
        int height = dialog.getInputHeight();
        // dialog에서 사용자가 OK버튼을 눌러서 값을 입력한 경우 Action생성, Registration
        if (dialog.isOk) {
            RowsProcess.setHeight(GarnoRia.getWorkBook().getSelectedSheets(),
                    GarnoRia.getWorkBook().currentSheet.currentSelection, height, true);
            afterSetting((byte) 1);
        }
    }

    /** Format 메뉴의 Row AutoFit 항목에서 사용되는 메소드 */
    public static void rowAutoFit() {
        RowsProcess.setAutoFitHeight(GarnoRia.getWorkBook().getSelectedSheets(),
                GarnoRia.getWorkBook().currentSheet.currentSelection, true);
        afterSetting((byte) 1);
    }

    /** Format 메뉴의 Row Hide 항목에서 사용되는 메소드 */
    public static void rowHide() {
        RowsProcess.hideRow(GarnoRia.getWorkBook().getSelectedSheets(), GarnoRia.getWorkBook().currentSheet.currentSelection, true);
        afterSetting((byte) 1);
    }

    /** Format 메뉴의 Row UnHide 항목에서 사용되는 메소드 */
    public static void rowUnHide() {
        RowsProcess.showRow(GarnoRia.getWorkBook().getSelectedSheets(), GarnoRia.getWorkBook().currentSheet.currentSelection, true);
        afterSetting((byte) 1);
    }

    /** Format 메뉴의 Column Width 항목에서 사용되는 메소드 */
    public static void columnWidth() {
        int cci = GarnoRia.getWorkBook().getCurrentSheet().getCurrentColumnIndex();
        Properties properties = DialogColumnWidth.createProperties(GarnoRia.getWorkBook()
                .getCurrentSheet().columns.getWidth(cci));
        DialogColumnWidth dialog = DialogColumnWidth.createDialog(GarnoRia.frame, properties);
        if (dialog.showDialog()) {
            // A WIDTH value that does not parse as an integer leaves width at 0, and 0 is still
            // passed on to the selected sheets.
            int width = 0;
            try {
                width = Integer.parseInt(dialog.getProperty("WIDTH"));
            } catch (Exception ex) {}
            ColumnsProcess.setWidth(GarnoRia.getWorkBook().getSelectedSheets(),
                    GarnoRia.getWorkBook().currentSheet.currentSelection, width, true);
            afterSetting((byte) 1);
        }

        garnoRiaApp.workView.view.sheetPanel.workArea.requestFocus();
    }

    /** Format 메뉴의 Column AutoFit 항목에서 사용되는 메소드 */
    public static void columnAutoFit() {
        ColumnsProcess.setAutoFitWidth(GarnoRia.getWorkBook().getSelectedSheets(),
                GarnoRia.getWorkBook().currentSheet.currentSelection, true);
        afterSetting((byte) 1);
    }

    /** Format메뉴의 Column Hide 항목을 선택한 경우 사용되는 메소드 */
    public static void columnHide() {
        ColumnsProcess.hideColumn(GarnoRia.getWorkBook().getSelectedSheets(),
                GarnoRia.getWorkBook().currentSheet.currentSelection, true);
        afterSetting((byte) 1);
    }

    /** Format메뉴의 Column UnHide 항목을 선택한 경우 사용되는 메소드 */
    public static void columnUnHide() {
        ColumnsProcess.showColumn(GarnoRia.getWorkBook().getSelectedSheets(),
                GarnoRia.getWorkBook().currentSheet.currentSelection, true);
        afterSetting((byte) 1);
    }

    /** Format 메뉴 - Column - Standard Width 항목에서 사용되는 메소드 */
    public static void columnStandardWidth() {
        GarnoRia.getWorkBook().getCurrentSheet().getCurrentColumnIndex();
        Properties properties = DialogStandardWidth.createProperties(GarnoRia.getWorkBook()
                .getCurrentSheet().columns.getStandardWidth());
        DialogStandardWidth dialog = DialogStandardWidth.createDialog(GarnoRia.frame, properties);
        if (dialog.showDialog()) {
            // As with column width, an unparsable WIDTH leaves 0, which becomes the standard width
            // of every selected sheet.
            int width = 0;
            try {
                width = Integer.parseInt(dialog.getProperty("WIDTH"));
            } catch (Exception ex) {}
            ColumnsProcess.setStandardWidth(GarnoRia.getWorkBook().getSelectedSheets(), width, true);
            afterSetting((byte) 1);
        }

        garnoRiaApp.workView.view.sheetPanel.workArea.requestFocus();
    }

    /** Format 메뉴 - Sheet - Rename 항목에서 사용되는 메소드 */
    public static void sheetRename() {
        garnoRiaApp.workView.view.sheetTabsPanel.startEditing(GarnoRia.getWorkBook().getCurrentIndex());
    }

    /** Formatound Bar의 Font Color에서 사용되는 메소드 */
    public static void setFontColor(Color fontColor) {

        // While a formula is being edited, the colour goes to the editor. It is applied as a cell
        // format to every selected sheet only when no edit is active or the editor reports false.
        ExpressionEditors expressionEditors = garnoRiaApp.workView.view.sheetPanel.workArea.expressionEditors;

        // 수식 입력중일 경우, ice의 커서처리도 함께 하기 위해
        if (ExpressionEditors.isEditing() && expressionEditors.setFontColor(fontColor)) return;

        // 수식 입력중이 아닌 경우 혹은 ice에서의 커서 처리가 되지 않을 경우,
        CellFormatSource cellFormatSource = new CellFormatSource();
        cellFormatSource.setFontColor(fontColor);
        if (cellFormatSource != null) setCellFormat(cellFormatSource);
    }

    /** Formatound Bar의 Font에서 사용되는 메소드 */
    public static void setFont(String fontName) {

        ExpressionEditors expressionEditors = garnoRiaApp.workView.view.sheetPanel.workArea.expressionEditors;

        // 수식 입력중일 경우, ice의 커서처리도 함께 하기 위해
        if (ExpressionEditors.isEditing() && expressionEditors.setFontName(fontName)) return;

        // 수식 입력중이 아닌 경우 혹은 ice에서의 커서 처리가 되지 않을 경우,
        CellFormatSource cellFormatSource = new CellFormatSource();
        cellFormatSource.setFontName(fontName);
        if (cellFormatSource != null) setCellFormat(cellFormatSource);
    }

    /** Formatound Bar의 Font Size에서 사용되는 메소드 */
    public static void setFontSize(int fontSize) {

        ExpressionEditors expressionEditors = garnoRiaApp.workView.view.sheetPanel.workArea.expressionEditors;

        // 수식 입력중일 경우, ice의 커서처리도 함께 하기 위해
        if (ExpressionEditors.isEditing() && expressionEditors.setFontSize(fontSize)) return;

        // 수식 입력중이 아닌 경우 혹은 ice에서의 커서 처리가 되지 않을 경우,
        CellFormatSource cellFormatSource = new CellFormatSource();
        // The size is narrowed to short, so values above 32767 wrap: 40000 becomes -25536.
        cellFormatSource.setFontSize((short) fontSize);
        if (cellFormatSource != null) setCellFormat(cellFormatSource);
    }

    /** Formatound Bar의 Bold에서 사용되는 메소드 */
    public static void setFontBold(boolean isBold) {

        ExpressionEditors expressionEditors = garnoRiaApp.workView.view.sheetPanel.workArea.expressionEditors;

        // 수식 입력중일 경우, ice의 커서처리도 함께 하기 위해
        if (ExpressionEditors.isEditing() && expressionEditors.setFontBold(isBold)) return;

        // 수식 입력중이 아닌 경우 혹은 ice에서의 커서 처리가 되지 않을 경우,
        CellFormatSource cellFormatSource = new CellFormatSource();
        cellFormatSource.setFontBold(isBold);
        if (cellFormatSource != null) setCellFormat(cellFormatSource);
    }

    /** Formatound Bar의 Italic에서 사용되는 메소드 */
    public static void setFontItalic(boolean isItalic) {

        ExpressionEditors expressionEditors = garnoRiaApp.workView.view.sheetPanel.workArea.expressionEditors;

        // 수식 입력중일 경우, ice의 커서처리도 함께 하기 위해
        if (ExpressionEditors.isEditing() && expressionEditors.setFontItalic(isItalic)) return;

        // 수식 입력중이 아닌 경우 혹은 ice에서의 커서 처리가 되지 않을 경우,
        CellFormatSource cellFormatSource = new CellFormatSource();
        cellFormatSource.setFontItalic(isItalic);
        if (cellFormatSource != null) setCellFormat(cellFormatSource);
    }

    /** Formatound Bar의 UnderLine에서 사용되는 메소드 */
    public static void setFontUnderLine(byte underLine) {

        ExpressionEditors expressionEditors = garnoRiaApp.workView.view.sheetPanel.workArea.expressionEditors;

        // 수식 입력중일 경우, ice의 커서처리도 함께 하기 위해
        if (ExpressionEditors.isEditing() && expressionEditors.setUnderLine(underLine)) return;

        // 수식 입력중이 아닌 경우 혹은 ice에서의 커서 처리가 되지 않을 경우,
        CellFormatSource cellFormatSource = new CellFormatSource();
        cellFormatSource.setUnderline(underLine);
        if (cellFormatSource != null) setCellFormat(cellFormatSource);
    }

    /** Formatound Bar의 General Align에서 사용되는 메소드 */
    public static void setGenaralAlign() {
        CellFormatSource cellFormatSource = new CellFormatSource();
        cellFormatSource.setType((byte) 0);
        cellFormatSource.setHorizonAlignment((byte) 0);

        CellFormatProcess.setCellFormat(GarnoRia.getWorkBook().getSelectedSheets(),
                GarnoRia.getWorkBook().currentSheet.currentSelection, cellFormatSource, false);
    }

    /** Formatound Bar의 Left Align에서 사용되는 메소드 */
    public static void setLeftAlign() {
        ExpressionEditors expressionEditors = garnoRiaApp.workView.view.sheetPanel.workArea.expressionEditors;
        // 도형 편집 중인 경우 편집기에 정렬을 적용한다.
        if (expressionEditors.isShapeEditing()) expressionEditors.setHorizontalAlignment((byte) 1);
        else {
            CellFormatSource cellFormatSource = new CellFormatSource();
            cellFormatSource.setType((byte) 5);
            cellFormatSource.setHorizonAlignment((byte) 1);

            CellFormatProcess.setCellFormat(GarnoRia.getWorkBook().getSelectedSheets(),
                    GarnoRia.getWorkBook().currentSheet.currentSelection, cellFormatSource, false);
        }
    }

    /** Formatound Bar의 Center Align에서 사용되는 메소드 */
    public static void setCenterAlign() {
        ExpressionEditors expressionEditors = garnoRiaApp.workView.view.sheetPanel.workArea.expressionEditors;
        // 도형 편집 중인 경우 편집기에 정렬을 적용한다.
        if (expressionEditors.isShapeEditing()) expressionEditors
                .setHorizontalAlignment((byte) 2);
        else {
            CellFormatSource cellFormatSource = new CellFormatSource();
            cellFormatSource.setType((byte) 6);
            cellFormatSource.setHorizonAlignment((byte) 2);

            CellFormatProcess.setCellFormat(GarnoRia.getWorkBook().getSelectedSheets(),
                    GarnoRia.getWorkBook().currentSheet.currentSelection, cellFormatSource, false);
        }
    }

    /** Format바의 Right Align에서 사용되는 메소드 */
    public static void setRightAlign() {
        ExpressionEditors expressionEditors = garnoRiaApp.workView.view.sheetPanel.workArea.expressionEditors;
        // 도형 편집 중인 경우 편집기에 정렬을 적용한다.
        if (expressionEditors.isShapeEditing()) expressionEditors.setHorizontalAlignment((byte) 3);
        else {
            CellFormatSource cellFormatSource = new CellFormatSource();
            cellFormatSource.setType((byte) 7);
            cellFormatSource.setHorizonAlignment((byte) 3);

            CellFormatProcess.setCellFormat(GarnoRia.getWorkBook().getSelectedSheets(),
                    GarnoRia.getWorkBook().currentSheet.currentSelection, cellFormatSource, false);
        }
    }

    /** Format바의 Currency Symbol에서 사용되는 메소드 */
    public static void setCurrencySymbol() {
        CellFormatSource cellFormatSource = new CellFormatSource();

        Locale locale = MainResource.getLocale();
        // Only the exact Korea and Japan locales get the won and yen signs. Every other locale,
        // including Korean without a country, gets the dollar sign. Each pattern has four sections
        // (positive, negative, zero and text), with zero shown as a dash.
        if (locale.equals(Locale.KOREA))
            cellFormatSource.setFormat("_-\"\u20A9\" #,##0_-;\"\u20A9\" -#,##0_-;_-\"\u20A9\" \"-\"_-;_-@_-");
        else if (locale.equals(Locale.JAPAN))
            cellFormatSource.setFormat("_-\"\u00A5\" #,##0_-;\"\u00A5\" -#,##0_-;_-\"\u00A5\" \"-\"_-;_-@_-");
        else cellFormatSource.setFormat("_-$ #,##0_-;$ -#,##0_-;_-$ \"-\"_-;_-@_-");
        CellFormatProcess.setCellFormat(GarnoRia.getWorkBook().getSelectedSheets(),
                GarnoRia.getWorkBook().currentSheet.currentSelection, cellFormatSource, true);
    }

    /** Format바의 Percent Style에서 사용되는 메소드 */
    public static void setPercentStyle() {
        CellFormatSource cellFormatSource = new CellFormatSource();
        // 0.256 shows as 26%.
        cellFormatSource.setFormat("0%");

        CellFormatProcess.setCellFormat(GarnoRia.getWorkBook().getSelectedSheets(),
                GarnoRia.getWorkBook().currentSheet.currentSelection, cellFormatSource, true);
    }

    /** Format바의 Commas에서 사용되는 메소드 */
    public static void setComma() {
        CellFormatSource cellFormatSource = new CellFormatSource();
        // Groups thousands with no decimals, so 1234567.8 shows as 1,234,568.
        cellFormatSource.setFormat("\"\"#,##0");

        CellFormatProcess.setCellFormat(GarnoRia.getWorkBook().getSelectedSheets(),
                GarnoRia.getWorkBook().currentSheet.currentSelection, cellFormatSource, true);
    }

    /** Format바의 Increase Decimal에서 사용되는 메소드 */
    public static void setIncreaseDecimal() {
        CellFormatProcess.increaseDecimalpoint(GarnoRia.getWorkBook().getSelectedSheets(),
                GarnoRia.getWorkBook().currentSheet.currentSelection);
    }

    /** Format바의 Decrease Decimal에서 사용되는 메소드 */
    public static void setDecreaseDecimal() {
        CellFormatProcess.decreaseDecimalpoint(GarnoRia.getWorkBook().getSelectedSheets(),
                GarnoRia.getWorkBook().currentSheet.currentSelection);
    }

    /** Format바의 Increase Indent에서 사용되는 메소드 */
    public static void setIncreaseIndentaion() {
        CellFormatProcess.increaseIndentation(GarnoRia.getWorkBook().getSelectedSheets(),
                GarnoRia.getWorkBook().currentSheet.currentSelection);
    }

    /** Format바의 Decrease Indent에서 사용되는 메소드 */
    public static void setDecreaseIndentation() {
        CellFormatProcess.decreaseIndentation(GarnoRia.getWorkBook().getSelectedSheets(),
                GarnoRia.getWorkBook().currentSheet.currentSelection);
    }

    /** Format 바의 Merge and Center */
    public static void setCellMerge(CellFormatSource cellFormatSource) {
        CellFormatProcess.setCellFormat(GarnoRia.getSelectedSheets(),
                GarnoRia.getCurrentSheet().currentSelection, cellFormatSource, null, false, true);
    }

    /** Cell 서식을 설정한다. */
    public static void setCellFormat(CellFormatSource cellFormatSource) {
        CellFormatProcess.setCellFormat(GarnoRia.getWorkBook().getSelectedSheets(),
                GarnoRia.getWorkBook().currentSheet.currentSelection, cellFormatSource, null, true);
    }

    /** 선택된 range에 Style을 적용시킨다. */
    public static void setCellFormat(Style style) {
        CellFormatProcess.setCellFormat(GarnoRia.getWorkBook().getSelectedSheets(),
                GarnoRia.getWorkBook().currentSheet.currentSelection, null, style, true);
    }
    
    /** 선택된 cell에 conditional cell format을 적용시킨다. */
    public static void setCellFormat(ConditionalCellFormat ccf) {
        CellFormatProcess.setCellFormat(GarnoRia.getWorkBook().getSelectedSheets(),
                GarnoRia.getWorkBook().currentSheet.currentSelection, ccf);
    }
    
    /** 설정 후 필요한 작업 수행 (1. ClipSelection 삭제 2. 작업영역 repaint() 및 작업창에 focus 전달) */
    public static void afterSetting(byte updateTag) {
        // clip의 경계를 표시하는 Selection을 삭제한다.
        ClipSelection.clear();
        // The clip outline is cleared before the update tag is set and the panel repainted. Focus
        // returns to the work area last.
        RepaintInfo.setUpdateInfo(updateTag);

        garnoRiaApp.workView.view.sheetPanel.repaint();

        // 작업창에 focus를 넘겨준다.
        garnoRiaApp.workView.view.sheetPanel.workArea.requestFocus();
    }

    /**
     * Format 바를 현재 selection의 format과 일치 시킨다.
     * 이 과정은 format 과정들이 끝난 후 수행되어야 한다.
     * @param cf 현재 cell format 정보를 담고 있는 객체
     */
    public static void applyCellFormat(CellFormat cf) {
        // Does nothing until setGarnoRia has run, or when there is no format. Callers should call it
        // only after their formatting is done.
        if (garnoRiaApp != null && cf != null) {
            garnoRiaApp.tUIManager.tUIProperties.getToolBarFormatProperties().applyCellFormat(cf);
            GarnoRiaUIManager.afterUISetting();
        }
    }
    
    /** Style 대화 상자를 띄운다. */
    public static void applyStyle() {
        DialogStyle dialog = new DialogStyle();
        Style style = GarnoRia.getCurrentSheet().getFormatParts().getStyle(
                	GarnoRia.getCurrentSheet().getCurrentSelection());

        dialog.init(style);
        dialog.show();
        if (dialog.isOK) {
            style = dialog.getStyle();
            // The chosen style is applied to every selected sheet before the repaint.
            FormatProcessor.setCellFormat(style);
            FormatProcessor.afterSetting((byte) 1);
        }
    }

	/** Style을 삭제한다. */
    public static void deleteStyle(String styleName) {
		WorkBook workBook = GarnoRia.getWorkBook();
		Style normalStyle = workBook.getStyles().getNormalStyle();
		
		int size = workBook.getSize();
		for(int i = 0; i < size; i ++) {
		    Sheet sheet = workBook.getSheet(i);
			FormatParts formatParts = sheet.getFormatParts();
			for(int j = 0; j < formatParts.getSize(); j ++) {
				FormatPart formatPart = (FormatPart)formatParts.getPart(j); 
				// Every sheet of the workbook is scanned. styleName must not be null, since it is
				// the receiver of equals.
				if(styleName.equals(formatPart.getStyle().getName())) {
				    formatPart.setStyle(normalStyle);
					
				    // A part that loses its style keeps its user cell format, or gets a new empty
				    // one. Either way it is set back with its change flags raised.
				    CellFormat useCellFormat = formatPart.getUserCellFormat();
					if(useCellFormat == null)
					    useCellFormat = new CellFormat();
						
					useCellFormat.setChangeFlags(true);
					formatPart.setCellFormat(useCellFormat);
				}
			}
		}
		
	    afterSetting((byte) 1);
	}

    /**
     * Selection에 AutoCellFormat을 적용한다.
     * @param autoCellFormat AutoCellFormat 객체
     * @param sheets Sheets 객체
     * @param selection Selection 객체
     * @param isActionEntry Action registration을 할지 말지에 대한 여부 
     */
    public static void setAutoCellFormat(	AutoCellFormat autoCellFormat, Sheets sheets,
    										Selection selection, boolean isActionEntry) {
        WrapFormatParts bwFPs = new WrapFormatParts();
        WrapCell bwCell = new WrapCell();
    	// Only the first range of the selection is formatted, on every sheet in sheets.
    	SelectedRange sr = selection.getSelectedRange(0);
    	
    	// selected sheets에 대해서
        for (int i = 0; i < sheets.getSize(); i++) {
            Sheet sheet = sheets.getSheet(i);
            // The state before any change is recorded for this sheet ahead of every
            // setAutoCellFormat call, so the action registered below holds the formats as they
            // were. Recording after those calls would capture the new formats instead.
            FormatParts formatParts = sheet.getFormatParts();
            
            // 적용 전 정보들을 모두 담고
			bwFPs.addWrapInfo(sheet, selection);
			bwCell.getWrapCell(sheet, selection);
			
			
        	// 1. 제일 위 줄과 제일 아래 줄을 먼저 처리한다.
			CellFormat[] topCellFormat;
            // With two or more rows the first row takes format 0 and the last row format 5. With
            // exactly two rows, nothing else is set.
            if(sr.getHeight() > 1) {
				// 제일 위 줄부터,
				SelectedRange topSR = new SelectedRange(sheet, sr.getStartColumnIndex(), sr.getStartRowIndex(), 
															sr.getEndColumnIndex(), sr.getStartRowIndex());
				formatParts.setAutoCellFormat(topSR, autoCellFormat.getCellFormat(0));
				
				// 제일 마지막 줄,
				SelectedRange bottomSR = new SelectedRange(sheet, sr.getStartColumnIndex(), 
																	sr.getEndRowIndex(), 
																	sr.getEndColumnIndex(), 
																	sr.getEndRowIndex());
				formatParts.setAutoCellFormat(bottomSR, autoCellFormat.getCellFormat(5));
            }
            // height가 1인 경우,
            else {
            	// A one-row range is both the first and the last row. It takes format 0 and
            	// borrows only the bottom border from format 5, for each of the first three
            	// entries where both sides are non-null and format 5's bottom line style is not 0.
            	topCellFormat = autoCellFormat.getCellFormat(0);
                CellFormat[] bottomCellFormat = autoCellFormat.getCellFormat(5);
                
				// bottom의 bottom line이 null이 아니고 none이 아니면, top의 bottom line에 set
				if(	(bottomCellFormat[0] != null) 
						&& (bottomCellFormat[0].getBottomLine().getStyle() != 0) 
						&& topCellFormat[0] != null)
					topCellFormat[0].setBottomLine(bottomCellFormat[0].getBottomLine());
					
				if(	(bottomCellFormat[1] != null) 
						&& (bottomCellFormat[1].getBottomLine().getStyle() != 0) 
						&& topCellFormat[1] != null )
					topCellFormat[1].setBottomLine(bottomCellFormat[1].getBottomLine());
					
				if(	(bottomCellFormat[2] != null) 
						&& (bottomCellFormat[2].getBottomLine().getStyle() != 0) 
						&& topCellFormat[2] != null )
					topCellFormat[2].setBottomLine(bottomCellFormat[2].getBottomLine());

					
				SelectedRange headRowRange = new SelectedRange(sheet, sr.getStartColumnIndex(), 
																			sr.getStartRowIndex(), 
																			sr.getEndColumnIndex(), 
																			sr.getStartRowIndex());
				formatParts.setAutoCellFormat(headRowRange, topCellFormat);
            }
            
			// 2. 나머지 줄을 처리한다. height가 3이상일 경우에만 이 부분이
			// 처리되도록 한다. (즉, 총 두 줄인경우 top과 bottom만 있으므로 처리대상 줄이 없음)
			if(sr.getHeight() > 2) {
			    int rowIndex = 1;
				// Rows between the first and last take formats 1 to 4 in turn, restarting at 1
				// after 4. For a range over rows 10 to 16, row 10 gets format 0, row 16 gets
				// format 5, and rows 11 to 15 get 1, 2, 3, 4, 1.
				for(int row = sr.getStartRowIndex() + 1; row <= sr.getEndRowIndex() - 1; row ++) {
					// 선택된 range에서 한줄짜리를 의미한다.
					SelectedRange tempSR = new SelectedRange(sheet, sr.getStartColumnIndex(), row,
																sr.getEndColumnIndex(), row);
														
					// 중간 줄은 1 ~ 4번 서식을 번갈아 적용한다.
					formatParts.setAutoCellFormat(tempSR,
											autoCellFormat.getCellFormat(rowIndex));
										
					rowIndex ++;
					if(rowIndex == 5) rowIndex = 1;
				}
			}
			
			
			// Change flags are raised only over the first range, once per sheet, after all its
			// rows are set.
			formatParts.setChangeFlags(true, sr);
        }

        // Repaint and focus happen once, after all sheets are done. The undo action is added only
        // after the formats are already applied.
        afterSetting((byte) 1);
        
        
        // 필요하다면 Action 등록 수행
        if(isActionEntry) {
            ActionAutoCellFormat action = new ActionAutoCellFormat(bwFPs);
            action.setAutoCellFormat(autoCellFormat);
			action.setWrapCell(bwCell);
			Actions.addAction(action);	
        }
    }

    /**
     * Selection에 AutoCellFormat을 적용한다. Action registration은 하지 않는다.
     * @param autoCellFormat AutoCellFormat 객체
     * @param sheets Sheets 객체
     * @param selection Selection 객체
     */
    public static void setAutoCellFormat(AutoCellFormat autoCellFormat, Sheets sheets, 
    										Selection selection) {
    	setAutoCellFormat(autoCellFormat, sheets, selection, false);
    }
    
    /**
     * 선택 영역에 AutoCellFormat을 적용한다. 현재 sheet, selection 의 정보를 얻어서
     * 값을 넘겨줌으로서 AutoCellFormat을 적용시킨다.
     * @param autoCellFormat AutoCellFormat 객체
     */
    public static void setAutoCellFormat(AutoCellFormat autoCellFormat) {
        // 현재 Sheets, Selection의 정보를 얻어온다. 
		Sheets sheets = GarnoRia.getSelectedSheets();
		Selection selection = GarnoRia.getCurrentSheet().currentSelection;
		
        // Selection 의 Size가 하나 이상이면, 오류 메시지 출력
        if(selection.size() > 1) {
			Message.show(12);
			return;
		}

        // 만약 한개의 Cell만이 선택되었을 경우, 오류 메시지 출력
        SelectedRange selectedRange = selection.getSelectedRange(0);
        if (selectedRange.isOneCell()) {
            Message.show(54);
            return;
        }
		
		// 현재의 정보를 이용해서 해당 function Call
		setAutoCellFormat(autoCellFormat, sheets, selection, true);

    }
    
    /** conditional cell format dialog를 띄운다. */
    public static void applyConditionalCellFormat() {
        // 현재 셀의 조건부 서식 정보를 읽어들여서
        Sheet cSheet = garnoRiaApp.workView.view.workBook.currentSheet;
		cSheet.getCurrentColumnIndex();
		cSheet.getCurrentRowIndex();

        ConditionalCellFormat ccf = 
        			cSheet.getFormatParts().getConditionalCellFormat(cSheet.currentSelection);
        // The dialog receives a clone of the stored conditional format, or null when the selection
        // has none.
        if(ccf != null) ccf = ccf.getClone();

        DialogConditionalCellFormat dialog = (DialogConditionalCellFormat)
					GarnoRiaDialogs.showDialog(
                        "DialogConditionalCellFormat", new Object[] {ValueRegistry.getJBoolean(true),
                        											 ccf, cSheet});
    }

    /**
     * 현재 Selection에 대해 Merge and Center를 setting한다.
     */
    public static void setMergeAndCenter() {
        CellFormatSource cellFormat = new CellFormatSource();
        boolean setMerge = true;
        Sheet currentSheet = GarnoRia.getCurrentSheet();
        Selection selection = currentSheet.currentSelection;
        
        // Get merge range list of current selection to see if there is any cells merged
        // to set property of cellFormat.
        int size = selection.size();
        for (int i = 0; i < size; i++) {
            Vector mergeList = currentSheet.getMergeList(selection.getSelectedRange(i));
            if (mergeList != null && mergeList.size() > 0) {
                setMerge = false;
                break;
            }
        }
 
        // This acts as a toggle over the whole selection. If any range already holds merged cells,
        // everything is unmerged with alignment 0. Otherwise all ranges are merged with horizontal
        // and vertical alignment 2.
        if(setMerge) {
			cellFormat.setMergedCells(true);
			cellFormat.setHorizonAlignment((byte) 2);
			cellFormat.setVerticalAlignment((byte) 2);
        }
        else {
			cellFormat.setMergedCells(false);
			cellFormat.setHorizonAlignment((byte) 0);
			cellFormat.setVerticalAlignment((byte) 0);        	
        }
        
		setCellMerge(cellFormat);
        afterSetting((byte) 1);
    }
    
    
    /**
     * 자주 사용하는 Format으로 모양을 설정합니다.
     */    
    public static void applyAutoCellFormat() {
        Sheet currentSheet = GarnoRia.getCurrentSheet();
        Selection selection = currentSheet.currentSelection;
		SelectedRange sr = null;

        // Selection 의 Size가 하나 이상이면, 오류 메시지 출력
        if(selection.size() > 1) {
			Message.show(55);
			return;
		}

        // 만약 한개의 Cell만이 선택되었을 경우, 주변을 살펴보고 이 Selection을 데이터 영역으로 확장시킨다.
        SelectedRange sRangeOfSelection = selection.getSelectedRange(0);
        // A lone selected cell is grown to the surrounding data area. If it cannot grow, the
        // command stops with a message before any dialog is shown.
        if (sRangeOfSelection.isOneCell()) {
        	Point tPoint = new Point(currentSheet.getCurrentColumnIndex(), currentSheet.getCurrentRowIndex());
        	
			sr = new SelectedRange(currentSheet, tPoint.x, tPoint.y, tPoint.x, tPoint.y);
            GotoSpecialProcess.gazeAroundRange(currentSheet, 0, sr, tPoint);
			
            if (sr.isOneCell()) {
                Message.show(54);
                return;
            }
        }

        DialogAutoCellFormat dialog;
        dialog = (DialogAutoCellFormat)
					GarnoRiaDialogs.showDialog("DialogAutoCellFormat", null);
        
		// 만약 선택된 Range가 하나였을 경우, 이번 Format이 적용될 Range에 대해서 selection을 변경시키도록 한다
        if(dialog.isOK) {
			// The selection is replaced by the grown range only after OK, so cancelling leaves the
			// user's selection as it was. The other selected sheets are then synced to the new
			// range. When the original selection was already larger than one cell, sr is null and
			// the selection is kept.
			if(sr != null && !sr.isOneCell()) {
				sRangeOfSelection.setRange(sr);
				GarnoRia.getSelectedSheets().syncSelection();
			}
			
			AutoCellFormat autoCellFormat = dialog.getSelectedAutoCellFormat();
			// This call checks the selection again and refuses one with several ranges or a single
			// cell.
			setAutoCellFormat(autoCellFormat);
        }
    }
    
	/**
	 * 숨겨진 sheet가 있는지 확인한다.
	 */
	public static boolean isThereHiddenSheet() {
		int size = GarnoRia.getWorkBook().getHiddenSheetSize();
		if (size > 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * Unhide sheet의 대화상자를 위한 함수입니다.
	 * DialogUnHideSheet 클래스를 호출합니다.
	 */
	public static void unHideSheet() {
		GarnoRiaDialogs.showDialog("DialogUnHideSheet", null);
	}
    
    
    /**
     * Hide selected sheets.
     */
    public static void hideSheet() {
        WorkBook wb = GarnoRia.getWorkBook();
		Sheets cSheets = wb.getSelectedSheets();
		
		// At least two sheets must exist and not all visible sheets may be selected. With two of
		// three sheets hidden, the third is refused, as is any one-sheet workbook.
		if( wb.getSize() < 2 || cSheets.getSize() == wb.getSize() - wb.getHiddenSheetSize()) {
            // at least one sheet must stay visible
			Message.show(26);
			return;
        }
		
		wb.hideSheets();
		// The tab bar is rebuilt after hiding so that it matches the visible sheets.
		GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.reconstruct();
    }
	
	/**
	 * 선택한 sheet를 unhide 처리한다.
	 */
	public static void unHideSheet(String name) {
	    GarnoRia.getWorkBook().unHideSheet(name);
	    // The tab bar is rebuilt after unhiding so that it matches the visible sheets.
	    GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.reconstruct();
	}
	
}
