/*
 * Holds one spreadsheet workbook. It extends the sheet collection with the file identity (name,
 * path, and the saved, remote and read-only flags), the current sheet and the selected sheets. It
 * also holds the workbook-wide lists of cell formats, fonts, conditional formats, number formats,
 * validation checks and styles. Each constructor passes itself to the inherited setWorkBook, then
 * calls init to build every shared list; the three-argument constructor also creates numbered
 * sheets and makes the first one current. Delete, hide, move and copy act on the sheets whose
 * selected flag is set and then adjust currentSheet; delete and move/copy also notify the single
 * registered change listener.
 */
package garnoria;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellFormatFont;

public class WorkBook extends Sheets
{
    /*
    ワークブックファイル名
     */
    private String fileName;
    /*
    ワークブックファイルパス
     */
    private String filePath = null;
    /*
    保存済ファイルかどうか
     */
    private boolean isSavedFile = false;
    /*
    リモートファイルかどうか
     */
    private boolean isRemoteFile = false;
    /*
    読み取り専用ファイルかどうか
     */
    private boolean isReadOnly = false;
    /*
    シート名の最大番号
     */
    public int maxSheet = 1;
    public GotoCircularArrayStack gotoArray;
    public Dependences dependences;
    public Names names;
    /**
     * Static, so every WorkBook shares one reference, and each constructor overwrites it with the
     * GarnoRia it receives.
     */
    public static GarnoRia garnoria;
    /**
     * The active sheet. setCurrentSheet also marks it selected; delete, restore, unhide and
     * move/copy move it.
     */
    public Sheet currentSheet;
    public boolean isFirstPaste = false;
    public Property property;
    /**
     * Snapshot taken by bakcupSelectedSheets. restoreSelectedSheets consumes it and sets it back
     * to null, so a restore without a new backup does nothing.
     */
    public Sheets backupSheets;
    /**
     * Position of currentSheet at backup time. Restore makes whatever sheet now sits at this index
     * current.
     */
    public int backupIndex;
    public String password;

    public String codeTss;
    private CellFormatList cellFormatList;
    private CellFormatFontList cellFormatFontList;
    private ConditionalCellFormatList conditionalCellFormatList;
    private NumberFormatList numberFormatList;
    private Styles styles;
    /**
     * Read-only handle opened by setFileStream. Each new call closes and replaces it, and
     * closeFileStream closes it.
     */
    private RandomAccessFile raf = null;
    private ValidateCheckList validateCheckList;

    /**
     *インスタンス生成
     */
    public WorkBook(GarnoRia calc)
    {
        // Runs first, so the inherited collection refers to this workbook before init and sheet
        // creation.
        super.setWorkBook(this);
        garnoria = calc;
        init();
    }

    /**
     *インスタンス生成
     */
    public WorkBook(GarnoRia calc, String wbName, int sheetsNum)
    {
        super.setWorkBook(this);
        garnoria = calc;
        this.fileName = wbName;
        init();
        // Creates sheetsNum sheets. Zero or a negative count leaves the workbook empty, with
        // currentSheet null.
        for (int i = 0; i < sheetsNum; i++)
        {
            // The name is "Sheet" followed by the current maxSheet, e.g. "Sheet1" while maxSheet
            // is 1.
            String sheetName = new StringBuffer("Sheet").append(maxSheet)
                .toString();
            Sheet sheet = createSheet(sheetName);
            // Format parts are set up against this workbook, whose format lists init has already
            // created.
            sheet.initFormatParts(this);
            addSheet(sheet);
        }

        // The guard keeps getSheet(0) from running on an empty workbook. The first sheet becomes
        // current and selected.
        if (getSize() > 0)
        {
            currentSheet = this.getSheet(0);
            currentSheet.setSelected(true);
        }

    }

    /**
     * Advances the counter that supplies the number in the next default sheet name.
     */
    public void increaseMaxSheet()
    {
        maxSheet += 1;
    }

    /**
     * Replaces every workbook-wide list and helper with a new empty instance, so a second call
     * discards existing names, formats, validation checks and styles. It ends by closing any open
     * file handle.
     */
    public void init()
    {
        gotoArray = new GotoCircularArrayStack();
        dependences = new Dependences();
        names = new Names(this);
        property = new Property();
        cellFormatList = new CellFormatList();
        cellFormatFontList = new CellFormatFontList();
        conditionalCellFormatList = new ConditionalCellFormatList();
        numberFormatList = new NumberFormatList();
        validateCheckList = new ValidateCheckList();
        styles = new Styles();
        // The new Styles is filled by its own init after construction.
        styles.init();
        closeFileStream();
    }

    public void setName(String name)
    {
        this.fileName = name;
    }

    public void setAbsoluteName(String fileName)
    {
    }

    public void setPath(String path)
    {
        this.filePath = path;
    }

    public void setIsSavedFile(boolean isSaved)
    {
        this.isSavedFile = isSaved;
    }

    public void setIsRemoteFile(boolean isRemote)
    {
        this.isRemoteFile = isRemote;
    }

    public String getName()
    {
        return fileName;
    }

    public String getPath()
    {
        return filePath;
    }

    public boolean isSavedFile()
    {
        return isSavedFile;
    }

    public boolean isRemoteFile()
    {
        return isRemoteFile;
    }

    /**
     * Does not clear the previous current sheet's selection; insertSheet deselects it itself
     * before calling this. A null sheet fails at setSelected.
     */
    public void setCurrentSheet(Sheet sheet)
    {
        currentSheet = sheet;
        currentSheet.setSelected(true);
    }

    /**
     * The name must match an existing sheet, because the looked-up sheet is dereferenced without a
     * check.
     */
    public void setCurrentSheet(String name)
    {
        currentSheet = getSheet(name);
        currentSheet.setSelected(true);
    }

    /**
     * Rejects blank names, names containing a backslash, slash, question mark, asterisk or colon,
     * and names starting with an opening bracket. For example "Q1:Q2" fails on the colon, while
     * "Sales 2" passes. A null name throws at the first check.
     */
    public static boolean isValidName(String name)
    {
        //空白だったら
        if (name.trim().length() == 0)
        {
            return false;
        }
        if (name.length() == 0)
        {
            return false;
        }
        if (name.indexOf('\\') != -1)
        {
            return false;
        }
        if (name.indexOf('/') != -1)
        {
            return false;
        }
        if (name.indexOf('?') != -1)
        {
            return false;
        }
        if (name.indexOf('*') != -1)
        {
            return false;
        }
        if (name.indexOf(':') != -1)
        {
            return false;
        }
        // charAt(0) cannot fail here, because empty and blank names returned above.
        if (name.charAt(0) == '[')
        {
            return false;
        }

        return true;
    }

    /**
     * Concatenates the sheet names in order, each in brackets, e.g. "[Sheet1][Sheet2]". An empty
     * workbook gives an empty string.
     */
    public String toString()
    {
        String str = "";
        for (int i = 0; i < getSize(); i++)
        {
            Sheet sheet = getSheet(i);
            str = new StringBuffer(String.valueOf(str)).append("[").append(sheet.
                getName()).append("]").toString();
        }
        return str;
    }

    public void setTSSCode(String code)
    {
        this.codeTss = code;
    }

    public String getTSSCode()
    {
        return codeTss;
    }

    /**
     *読み取り専用のSet
     */
    public void setReadOnly(boolean isReadOnly)
    {
        this.isReadOnly = isReadOnly;
    }

    /**
     *読み込み専用か
     */
    public boolean isReadOnly()
    {
        return isReadOnly;
    }

    private boolean isModified = false;
    ChangeListener changeListener;

    /**
     * Returns early when the flag already has the requested value; otherwise it stores it, as
     * setModified does.
     */
    public void setModifed(boolean isModified)
    {
        if (this.isModified == isModified)
        {
            return;
        }
        this.isModified = isModified;
    }

    /**
     *変更しているかどうか
     */
    public boolean isModified()
    {
        return isModified;
    }

    /**
     *選択中シートを対照にBackup
     */
    public void bakcupSelectedSheets()
    {
        backupSheets = getSelectedSheets();
        backupIndex = indexOf(currentSheet);
    }

    /**
     *Backupシートを回復する
     */
    public boolean restoreSelectedSheets()
    {
        boolean isChangeSheet = false;
        if (backupSheets == null)
        {
            return isChangeSheet;
        }
        // Clearing first stops sheets selected after the backup from staying selected.
        resetSelection();
        for (int i = 0; i < backupSheets.getSize(); i++)
        {
            Sheet sheet = backupSheets.getSheet(i);
            sheet.setSelected(true);
        }
        //カレントシートが、指定されたシートと違っていたら
        if (indexOf(currentSheet) != backupIndex)
        {
            isChangeSheet = true;
        }
        setCurrentSheet(getSheet(backupIndex));
        // One backup allows one restore.
        backupSheets = null;
        return isChangeSheet;
    }

    /**
     *パスを含むファイル名を返す
     */
    public String getFileName()
    {
        if (filePath == null || fileName == null)
        {
            return "";
        }
        int length = filePath.length();
        if (length > 0 && filePath.charAt(length - 1) == File.separatorChar)
        {
            return new StringBuffer(String.valueOf(filePath)).append(fileName)
                .toString();
        }
        else
        {
            return new StringBuffer(String.valueOf(filePath)).append(File.
                separatorChar).append(fileName).toString();
        }
    }

    /**
     *選択済のシートを配列してもどします
     */
    public Sheets getSelectedSheets()
    {
        //this を親としてシートを生成
        Sheets selectedSheets = new Sheets(this);

        int size = getSize();
        for (int i = 0; i < size; i++)
        {
            Sheet sheet = getSheet(i);
            //既に選択済なら
            if (sheet.isSelected())
            {
                selectedSheets.addSheet(sheet);
            }
        }
        return selectedSheets;
    }

    /**
     *選択済のシートを設定するメソッド
     */
    public void setSelectedSheets(Sheets sheets)
    {
        int size = sheets.getSize();
        for (int i = 0; i < size; i++)
        {
            Sheet tempSheet = sheets.getSheet(i);
            //同じ名の シートを Book から さがす
            Sheet sheet = getSheet(tempSheet.getName());
            //Bookに同じ名のシートがあったら
            if (sheet != null)
            {
                sheet.setSelected(true);
            }
            else //同じ名のシートがなかったらもってきたシートをセットして
            {
                sheet = tempSheet.getClone(tempSheet.getName());
                sheet.setSelected(true);
                addSheet(sheet);
            }
        }
    }

    public Sheet getCurrentSheet()
    {
        return currentSheet;
    }

    public int getCurrentIndex()
    {
        return indexOf(currentSheet);
    }

    /**
     *リスナーの追加
     */
    public void addChangeListener(ChangeListener listener)
    {
        changeListener = listener;
    }

    /**
     * ChangeEventの通知
     */
    public void processChangeEvent(ChangeEvent e)
    {
        if (changeListener != null)
        {
            changeListener.stateChanged(e);
        }
    }

    /**
     * 選択済のシートを削除します。
     */
    public void deleteSelectedSheets()
    {
        int currentIndex = indexOf(currentSheet);
        int i = 0;

        // i advances only past unselected sheets, because each removal shifts the next sheet into
        // position i.
        while (i < getSize())
        {
            Sheet sheet = getSheet(i);
            if (sheet.isSelected())
            {
                /*
                　指定の名前を持つシートの削除
                 */
                removeSheet(sheet.getName());
                // Removals before the current sheet shift it left. With current at 3 and sheets 1
                // and 2 selected, the index becomes 2 and then 1, which is where the old sheet 3
                // now sits. When the current sheet itself is removed, the index is kept, so the
                // following sheet takes its place.
                if (currentIndex > i)
                {
                	currentIndex--;
                }
            }
            else
            {
                i++;
            }
        }

        // When the removed current sheet was last, the index points past the end and steps back
        // one. For example, with three sheets and only index 2 selected, the index 2 equals the
        // new size 2 and becomes 1.
        if (currentIndex >= getSize())
        {
            currentIndex -= 1;
        }
        Sheet sheet = getSheet(currentIndex);
        setCurrentSheet(sheet);
        processChangeEvent(new ChangeEvent(this));

    }

    public int getHiddenSheetSize()
    {
        int size = getSize();
        int hiddenSheetsSize = 0;
        for (int i = 0; i < size; i++)
        {
            Sheet sheet = getSheet(i);
            if (sheet.getIsHidden())
            {
                hiddenSheetsSize++;
            }
        }
        return hiddenSheetsSize;
    }

    /**
     * index counts hidden sheets only. With A, B(hidden), C and D(hidden), index 1 returns D.
     * Throws IndexOutOfBoundsException for a negative index or when too few sheets are hidden.
     */
    public Sheet getHiddenSheet(int index)
    {
        int size = getSize();
        int hiddenIndex = 0;
        for (int i = 0; i < size; i++)
        {
            Sheet sheet = getSheet(i);
            if (sheet.getIsHidden())
            {
                if (hiddenIndex == index)
                {
                    return sheet;
                }
                hiddenIndex++;
            }
        }
        throw new IndexOutOfBoundsException(String.valueOf(index));
    }

    /**
     * Inserts before the first sheet with a larger serialNo, or at the end when none is larger, so
     * an ascending serialNo order is kept. For example, inserting 4 into 1, 3, 5 puts it at
     * position 2. It then deselects the old current sheet, which must exist, and makes the new one
     * current.
     */
    private void insertSheet(Sheet sheet)
    {
        boolean dirty = false;
        for (int i = 0; i < getSize(); i++)
        {
            Sheet walker = getSheet(i);
            if (walker.serialNo > sheet.serialNo)
            {
            	sheetList.insertElementAt(sheet, i);
                dirty = true;
                break;
            }
        }
        if (!dirty)
        {
        	sheetList.add(sheet);
        }
        getCurrentSheet().setSelected(false);
        setCurrentSheet(sheet);
    }

    /**
     * Unhides and selects every sheet with the given name and deselects all the others; the last
     * match becomes current. A name with no match leaves every sheet deselected and currentSheet
     * unchanged.
     */
    public void unHideSheet(String name)
    {
        int size = getSize();

        for (int i = 0; i < size; i++)
        {
            Sheet sheet = getSheet(i);
            //選択されたシート名であれば
            if (sheet.getName().equals(name))
            {
                sheet.setIsHidden(false);
                sheet.setSelected(true);
                currentSheet = sheet;
            }
            else
            {
                sheet.setSelected(false);
            }
        }
    }

    /**
     * Hides and deselects every selected sheet. currentSheet is left as it is, even when it was
     * hidden.
     */
    public void hideSheets() //hidden property
    {
        Sheets sheets = this.getSelectedSheets();
        
        int size = sheets.getSize();
        int max = 0;

        for (int i = 0; i < size; i++)
        {
            Sheet sheet = sheets.getSheet(i);
            sheet.setIsHidden(true);
            sheet.setSelected(false);
        }
    }
    
    /**
     * Collects the selected sheets: clones under new names when copying, the sheets themselves
     * when moving. Moved sheets are taken out of the workbook, then the collection is inserted
     * before targetSheet, or appended when targetSheet is null. Afterwards only the first
     * collected sheet is selected and current, and the listener is notified.
     */
    public void moveOrCopyTo(boolean isCopy, Sheet targetSheet)
    {
        Vector selectedSheetList = new Vector();
        // True only for the first selected sheet; it is passed to getNextSheetName when that
        // sheet's clone is named.
        boolean isFirst = true;

        for (int i = 0; i < getSize(); )
        {
            Sheet sheet = getSheet(i);
            if (sheet.isSelected())
            {
                if (isCopy)
                {
                    //カレントシート(移動の場合は複数選択への対応
                    Sheet cloneSheet = sheet.getClone(getNextSheetName(sheet.
                        getName(), isFirst));
                    selectedSheetList.addElement(cloneSheet);
                }
                else
                {
                    selectedSheetList.addElement(sheet);
                }

                // i advances when the sheet stays in the list: always when copying, and for the
                // target itself, which is kept so its index can be taken below. Otherwise the
                // removal shifts the next sheet into i.
                if (isCopy || (sheet == targetSheet))
                {
                    i++;
                }
                else
                {
                	removeSheet(sheet.getName());
                }
                isFirst = false;
            }
            else
            {
                i++;
            }
        }

        if (targetSheet != null)
        {
        	// Taken while the target is still in the list. The target is removed below only when
        	// it is one of the moved sheets, never a clone.
        	int targetIndex = indexOf(targetSheet);
            //カレントシートが選択されている場合の タレ流し的処理
            for (int i = 0; i < selectedSheetList.size(); i++)
            {
                Sheet temp = (Sheet)selectedSheetList.elementAt(i);
                //カレントシートと同じ要素があったら
                if (temp == targetSheet)
                {
                    removeSheet(targetSheet.getName());
                    break;
                }
            }

            // Inserting in reverse at one index keeps the original order. For example, A and B at
            // index 2 place B at 2, then A at 2, pushing B to 3.
            for (int i = selectedSheetList.size() - 1; i >= 0; i--)
            {
                Sheet sheet = (Sheet)selectedSheetList.elementAt(i);
                this.insertSheet(sheet, targetIndex);
            }
        }
        else
        {
            for (int i = 0; i < selectedSheetList.size(); i++)
            {
                Sheet sheet = (Sheet)selectedSheetList.elementAt(i);
                addSheet(sheet);
            }
        }
        resetSelection();
        // firstElement throws NoSuchElementException when no sheet was selected.
        setCurrentSheet((Sheet)selectedSheetList.firstElement());
        processChangeEvent(new ChangeEvent(this));
    }

    /**
     * Clears the selected flag on every sheet but leaves currentSheet unchanged.
     */
    public void resetSelection()
    {
        int size = getSize();
        for (int i = 0; i < size; i++)
        {
            Sheet sheet = getSheet(i);
            sheet.setSelected(false);
        }
    }

    /**
     *セルフォーマット一覧に指定のセルフォーマットを追加する。
     * 既に存在していたらなし
     * @param cellFormat セルフォーマット
     * @return インデックス
     */
    public int addCellFormat(CellFormat cellFormat, boolean isRead)
    {
        int index;
        if (isRead)
        {
            index = cellFormatList.addCellFormatByRead(cellFormat);
        }
        else
        {
            index = cellFormatList.addCellFormat(cellFormat);
        }
        return index;
    }

    /**
     *CellFormatList を初期化します。
     */
    public void initCellFormatList()
    {
        if (cellFormatList != null)
        {
            cellFormatList.removeAllElements();
        }
        else
        {
            cellFormatList = new CellFormatList();
        }
    }

    public CellFormatList getCellFormatList()
    {
        return cellFormatList;
    }

    /**
     *指定のセルフォーマットのインデックスを返す
     * @param cellFormat セルフォーマット
     * @return インデックス
     */
    public int getCellFormatIndex(CellFormat cellFormat)
    {
        return cellFormatList.getIndex(cellFormat);
    }

    public int addNumberFormat(String format)
    {
        return numberFormatList.addNumberFormat(format);
    }

    public String getNumberFormat(int index)
    {
        return numberFormatList.getNumberFormat(index);
    }
    /**
     * -1 means the list was never created, which differs from the 0 of an empty list.
     */
    public int getNumberFormatSize()
    {
        if (numberFormatList == null)
        {
            return -1;
        }
        return numberFormatList.size();
    }

    /**
     *指定のインデックスで保持しているセルフォーマットを返す。
     * @index インデックス
     * @return セルフォーマット
     */
    public CellFormat getCellFormat(int index)
    {
        return cellFormatList.getCellFormat(index);
    }

    /**
     * セルフォーマット一覧のセルフォーマット数を返す。
     * -１：未生成
     */
    public int getCellFormatSize()
    {
        if (cellFormatList == null)
        {
            return -1;
        }
        return cellFormatList.size();
    }

    /**
     *CellFormatFont を追加します。
     * 既に存在していたら追加しません。
     */
    public int addCellFormatFont(CellFormatFont cellFormatFont, boolean isRead)
    {
        int index;
        if (isRead)
        {
            index = cellFormatFontList.addCellFormatFontByRead(cellFormatFont);
        }
        else
        {
            index = cellFormatFontList.addCellFormatFont(cellFormatFont);
        }
        return index;
    }

    /**
     *CellFormatFont をインデックスを指定して返します。
     */
    public CellFormatFont getCellFormatFont(int index)
    {
        return cellFormatFontList.getCellFormatFont(index);
    }

    public CellFormatFontList getCellFormatFontList()
    {
        return cellFormatFontList;
    }

    public void initCellFormatFontList()
    {
        if (cellFormatFontList != null)
        {
            cellFormatFontList.removeAllElements();
        }
        else
        {
            cellFormatFontList = new CellFormatFontList();
        }
    }

    /**
     *CellFormatFontListのサイズを取得します。
     */
    public int getCellFormatFontSize()
    {
        if (cellFormatFontList == null)
        {
            return -1;
        }
        return cellFormatFontList.size();
    }

    /**
     * 指定のCellFormatFont のインデックス を返します。
     */
    public int getCellFormatFontIndex(CellFormatFont font)
    {
        return cellFormatFontList.getIndex(font);
    }

    /**
     *ConditionalCellFormatListを初期化する。
     */
    public void initConditionalCellFormatList()
    {
        if (conditionalCellFormatList != null)
        {
            conditionalCellFormatList.removeAllElements();
        }
        else
        {
            conditionalCellFormatList = new ConditionalCellFormatList();
        }
    }

    /**
     *条件を設定した書式を追加します
     */
    public void addConditionalCellFormat(ConditionalCellFormat condCF)
    {
        conditionalCellFormatList.addConditionalCellFormat(condCF);
    }

    public int getConditionalCellFormatIndex(ConditionalCellFormat condCF)
    {
        return conditionalCellFormatList.getConditionalCellFormatIndex(condCF);
    }

    /**
     *条件付き書式
     */
    public ConditionalCellFormat getConditionalCellFormat(int index)
    {
        return conditionalCellFormatList.getConditionalCellFormat(index);
    }

    /**
     *条件付きフォーマットリストのサイズを取得します
     */
    public int getConditionalCellFormatListSize()
    {
        if (conditionalCellFormatList == null)
        {
            return 0;
        }
        return conditionalCellFormatList.size();
    }

    /**
     *スタイルを設定します。
     */
    public void setStyles(Styles styles)
    {
        this.styles = styles;
    }

    /**
     *各スタイルを返します。
     */
    public Styles getStyles()
    {
        return styles;
    }

    /**
     *スタイルを除去します。
     */
    public void removeAllStyles()
    {
        styles.removeAll();
    }

    /**
     *スタイルリストに追加します。
     */
    public void addStyle(Style style)
    {
        styles.addStyle(style);
    }

    /**
     * Closes any previous handle, then opens the file read-only. Exceptions from closing or
     * opening are ignored, so a failed open leaves raf not replaced and reports nothing.
     */
    public void setFileStream(File file)
    {
        try
        {
            if (raf != null)
            {
                raf.close();
            }
            raf = new RandomAccessFile(file, "r");
        }
        catch (Exception e)
        {

        }
    }

    /**
     *FileStreamclose
     */
    public void closeFileStream()
    {
        try
        {
            if (raf != null)
            {
                raf.close();
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * isRead selects the list's read-time add method; the list's returned index is passed back.
     */
    public int addValidateCheck(ValidateCheck validateCheck, boolean isRead)
    {
        int index;
        if (isRead)
        {
            index = validateCheckList.addValidateCheckByRead(validateCheck);
        }
        else
        {
            index = validateCheckList.addValidateCheck(validateCheck);
        }

        return index;
    }

    /**
     * 有効値チェックリストを初期化します。
     */
    public void initValidateCheckList()
    {
        if (validateCheckList != null)
        {
            validateCheckList.removeAllElements();
        }
        else
        {
            validateCheckList = new ValidateCheckList();
        }
    }

    /**
     * 有効値リストを返します。
     */
    public ValidateCheckList getValidateCheckList()
    {
        return validateCheckList;
    }

    public int getValidateCheckIndex(ValidateCheck validateCheck)
    {
        return validateCheckList.getIndex(validateCheck);
    }

    /**
     * -1 means the validation list does not exist.
     */
    public int getValidateCheckListSize()
    {
        if (validateCheckList == null)
        {
            return -1;
        }
        return validateCheckList.size();
    }

    public ValidateCheck getValidateCheck(int index)
    {
        return validateCheckList.getValidateCheck(index);
    }

    public void setPassword(String passwd)
    {
        this.password = passwd;
    }

    public String getPassword()
    {
        return password;
    }

    /**
     *変更したかどうかを設定します。
     */
    public void setModified(boolean isModified)
    {
        this.isModified = isModified;
    }
}
