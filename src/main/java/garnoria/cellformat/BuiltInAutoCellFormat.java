/*
 * Builds a fixed catalogue of eighteen predefined table styles, each an AutoCellFormat holding a
 * 6-by-3 grid of CellFormat objects and a localized display name. The constructor runs init, which
 * loads the BuiltInAutoCellFormatBundle for the current MainResource locale and then calls one
 * builder per style. Only after that is the autoCellFormat array assembled from the same public
 * field objects, and getSize and getAutoCellFormat index into that array. Builders derive every
 * cell format from CellFormatSource.getDefaultCellFormat, directly or through getClone, set only
 * the attributes that differ, and often assign one instance to several grid positions.
 * setChangeName reloads the bundle and renames the existing styles in place.
 */
package garnoria.cellformat;

import com.dormedor.MainResource;

import java.awt.Color;

import org.openjoffice.util.ResourceBundle;

/**
 * Each style grid is indexed [row][column] with six rows and three columns. Most builders give
 * rows 1 to 4 one shared format per column and treat row 0 and row 5 separately, so a change to a
 * body format usually spans four positions. Grid positions that a builder never assigns stay null.
 */
public class BuiltInAutoCellFormat {

    /**
     * Each style object is created once, when the instance is created, and kept for its whole
     * life. The builders only replace its grid and name through setCellFormat and setName, so any
     * reference held elsewhere, the autoCellFormat array included, sees every rebuild.
     */
    public AutoCellFormat simple = new AutoCellFormat();
    public AutoCellFormat basic1 = new AutoCellFormat();
    public AutoCellFormat basic2 = new AutoCellFormat();
    public AutoCellFormat basic3 = new AutoCellFormat();
    public AutoCellFormat account1 = new AutoCellFormat();
    public AutoCellFormat account2 = new AutoCellFormat();
    public AutoCellFormat account3 = new AutoCellFormat();
    public AutoCellFormat account4 = new AutoCellFormat();
    public AutoCellFormat color1 = new AutoCellFormat();
    public AutoCellFormat color2 = new AutoCellFormat();
    public AutoCellFormat color3 = new AutoCellFormat();
    public AutoCellFormat list1 = new AutoCellFormat();
    public AutoCellFormat list2 = new AutoCellFormat();
    public AutoCellFormat list3 = new AutoCellFormat();
    public AutoCellFormat threeD1 = new AutoCellFormat();
    public AutoCellFormat threeD2 = new AutoCellFormat();
    public AutoCellFormat analysis = new AutoCellFormat();
    public AutoCellFormat none = new AutoCellFormat();

    /**
     * Source of every display name and of the currency format string read by the account builders.
     * init and setChangeName reassign it before they read from it, and each builder calls
     * getString on it, so it must hold a loaded bundle before any builder runs.
     * java.util.ResourceBundle.getString throws MissingResourceException for an absent key.
     */
    java.util.ResourceBundle bundle =
                    ResourceBundle.getBundle("garnoria/bundle/DialogMiniCellFormatBundle", 
                                             MainResource.getLocale());

    /**
     * Lookup table behind getSize and getAutoCellFormat; it stays null until the constructor has
     * finished init. Index order is simple 0, basic1 to basic3 at 1 to 3, account1 to account4 at
     * 4 to 7, color1 to color3 at 8 to 10, list1 to list3 at 11 to 13, threeD1 and threeD2 at 14
     * and 15, analysis 16 and none 17.
     */
    public AutoCellFormat[] autoCellFormat;

    /**
     * init must run first so the builders fill the field objects before they are collected. The
     * array is built afterwards, so its order is fixed here and not by the call order inside init,
     * which builds none before analysis while the array puts analysis at 16 and none at 17.
     */
    public BuiltInAutoCellFormat() {
        init();
        autoCellFormat = new AutoCellFormat[] {
                                               simple, basic1,
                                               basic2, basic3, account1,
                                               account2, account3,
                                               account4, color1, color2,
                                               color3, list1, list2, list3,
                                               threeD1, threeD2, analysis,
                                               none
        };
    }

    /**
     * A null array yields -1, not 0; a loop bounded by this result runs zero times in both cases.
     * After construction the array has its eighteen entries, so the result is 18.
     */
    public int getSize() {
        if (autoCellFormat == null) {
            return -1;
        }
        return autoCellFormat.length;
    }

    /**
     * There is no range check: an index outside 0 to getSize() - 1 throws
     * ArrayIndexOutOfBoundsException, and only a null array is answered with null. The returned
     * object is the live field, so a change made through it changes this catalogue's style.
     */
    public AutoCellFormat getAutoCellFormat(int index) {
        if (autoCellFormat == null) {
            return null;
        }
        return autoCellFormat[index];
    }

    /**
     * The bundle is reloaded for the locale current at call time before any builder runs, because
     * each builder ends by reading its name from it and the account builders also read the
     * currency key. Calling init again builds new grids and names for the same eighteen objects,
     * so the array entries reflect the rebuild without being recreated.
     */
    public void init() {
        bundle =
                ResourceBundle.getBundle("garnoria/bundle/BuiltInAutoCellFormatBundle",
                                         MainResource.getLocale());

        // No builder reads another style's field; each writes only its own, so the order of these
        // calls does not change the result.
        initSimple();
        initBasic1();
        initBasic2();
        initBasic3();
        initAccount1();
        initAccount2();
        initAccount3();
        initAccount4();
        initColor1();
        initColor2();
        initColor3();
        initList1();
        initList2();
        initList3();
        initThreeD1();
        initThreeD2();
        initNone();
        initDataAnalysis();
    }

    /**
     * Refreshes only the display names, for example after MainResource's locale has changed: the
     * bundle is reloaded and each style gets its name again under the same key its builder uses.
     * The grids are untouched, so the currency format strings placed in the account styles keep
     * the text read when those builders last ran; init rebuilds both names and grids.
     */
    public void setChangeName() {
        bundle =
                ResourceBundle.getBundle("garnoria/bundle/BuiltInAutoCellFormatBundle",
                                         MainResource.getLocale());
        none.setName(bundle.getString("none"));
        simple.setName(bundle.getString("simple"));
        basic1.setName(bundle.getString("basic1"));
        basic2.setName(bundle.getString("basic2"));
        basic3.setName(bundle.getString("basic3"));
        account1.setName(bundle.getString("account1"));
        account2.setName(bundle.getString("account2"));
        account3.setName(bundle.getString("account3"));
        account4.setName(bundle.getString("account4"));
        color1.setName(bundle.getString("color1"));
        color2.setName(bundle.getString("color2"));
        color3.setName(bundle.getString("color3"));
        list1.setName(bundle.getString("list1"));
        list2.setName(bundle.getString("list2"));
        list3.setName(bundle.getString("list3"));
        threeD1.setName(bundle.getString("threeD1"));
        threeD2.setName(bundle.getString("threeD2"));
        analysis.setName(bundle.getString("analysis"));
    }

    /**
     * All eighteen positions point at one default CellFormat instance, so a change made to the
     * format at any position through this grid shows in every cell of the style.
     */
    public void initNone() {
        CellFormat[][] cellFormatMatrix = new CellFormat[6][3];
        CellFormat cellFormat = CellFormatSource.getDefaultCellFormat();
        for (int i = 0; i < 6; i++)
            for (int j = 0; j < 3; j++)
                cellFormatMatrix[i][j] = cellFormat;
        none.setCellFormat(cellFormatMatrix);
        none.setName(bundle.getString("none"));
    }

    /**
     * Assigns only row 0, row 5 and column 0 of rows 1 to 4; columns 1 and 2 of rows 1 to 4 are
     * never set and stay null in this grid.
     */
    public void initSimple() {
        CellFormat[][] cellFormatMatrix = new CellFormat[6][3];
        CellFormat cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setTopLine(new CellLine((byte) 11, Color.black));
        cellFormat.setBottomLine(new CellLine((byte) 6, Color.black));
        cellFormatMatrix[0][0] = cellFormat;
        // The clone is needed because [0][0] already holds this object; setting alignment 2 on it
        // directly would change [0][0] too. The copy keeps the top line code 11 and bottom line
        // code 6, so header columns 1 and 2 differ from column 0 only in alignment.
        cellFormat = cellFormat.getClone();
        cellFormat.setHorizonAlignment((byte) 2);
        cellFormatMatrix[0][1] = cellFormat;
        cellFormatMatrix[0][2] = cellFormat;
        // A fresh default rather than a clone, so body column 0 takes alignment 1 without
        // inheriting the header's top and bottom lines; the one object covers rows 1 to 4.
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 1);
        cellFormatMatrix[1][0] = cellFormat;
        cellFormatMatrix[2][0] = cellFormat;
        cellFormatMatrix[3][0] = cellFormat;
        cellFormatMatrix[4][0] = cellFormat;

        // The bottom row mirrors the header with the line codes swapped: here the top line is code
        // 6 and the bottom code 11, where row 0 had 11 above and 6 below.
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setTopLine(new CellLine((byte) 6, Color.black));
        cellFormat.setBottomLine(new CellLine((byte) 11, Color.black));
        cellFormat.setHorizonAlignment((byte) 1);
        cellFormatMatrix[5][0] = cellFormat;
        // Cloned for the same reason as the header: [5][0] keeps alignment 1 while columns 1 and 2
        // share a copy with alignment 0 and the same two lines.
        cellFormat = cellFormat.getClone();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormatMatrix[5][1] = cellFormat;
        cellFormatMatrix[5][2] = cellFormat;
        simple.setCellFormat(cellFormatMatrix);
        simple.setName(bundle.getString("simple"));
    }

    public void initBasic1() {
        CellFormat[][] cellFormatMatrix = new CellFormat[6][3];
        // One CellLine instance is passed to every side set in this style, so all of its borders
        // refer to the same code 6 black line object. Like simple, this style leaves columns 1 and
        // 2 of rows 1 to 4 null.
        CellLine cl = new CellLine((byte) 6, Color.black);
        CellFormat cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setTopLine(cl);
        cellFormat.setRightLine(cl);
        cellFormat.setBottomLine(cl);
        cellFormatMatrix[0][0] = cellFormat;

        // Header columns 1 and 2 share one object with alignment 2 and lines above and below but
        // no right line, while [0][0] has a right line and default alignment.
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 2);
        cellFormat.setTopLine(cl);
        cellFormat.setBottomLine(cl);
        cellFormatMatrix[0][1] = cellFormat;
        cellFormatMatrix[0][2] = cellFormat;

        // Body column 0 carries only a right line, drawn between it and the unassigned columns to
        // its right; rows 1 to 4 share this one object.
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 1);
        cellFormat.setRightLine(cl);
        cellFormatMatrix[1][0] = cellFormat;
        cellFormatMatrix[2][0] = cellFormat;
        cellFormatMatrix[3][0] = cellFormat;
        cellFormatMatrix[4][0] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 1);
        cellFormat.setTopLine(cl);
        cellFormat.setRightLine(cl);
        cellFormat.setBottomLine(cl);
        cellFormatMatrix[5][0] = cellFormat;

        // Bottom row columns 1 and 2 set no alignment, so they keep whatever getDefaultCellFormat
        // supplies, unlike [5][0] with alignment 1.
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setTopLine(cl);
        cellFormat.setBottomLine(cl);
        cellFormatMatrix[5][1] = cellFormat;
        cellFormatMatrix[5][2] = cellFormat;
        basic1.setCellFormat(cellFormatMatrix);
        basic1.setName(bundle.getString("basic1"));
    }

    public void initBasic2() {
        CellFormat[][] cellFormatMatrix = new CellFormat[6][3];
        // In this file every setBackColor call is paired with setFillEffectsType(1). The header
        // cells get a coloured fill, white text and code 11 lines above and below; column 0 uses
        // alignment 0.
        CellFormat cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        CellLine cl = new CellLine((byte) 11, Color.black);
        cellFormat.setBackColor(new Color(110, 92, 184));
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setFontColor(Color.white);
        cellFormat.setTopLine(cl);
        cellFormat.setBottomLine(cl);
        cellFormatMatrix[0][0] = cellFormat;

        // Header columns 1 and 2 share one object that repeats the fill, font colour and lines of
        // [0][0] but with alignment 3.
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 3);
        cl = new CellLine((byte) 11, Color.black);
        cellFormat.setBackColor(new Color(110, 92, 184));
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setFontColor(Color.white);
        cellFormat.setTopLine(cl);
        cellFormat.setBottomLine(cl);
        cellFormatMatrix[0][1] = cellFormat;
        cellFormatMatrix[0][2] = cellFormat;

        // Body column 0 gets the fill colour (228, 228, 228) and alignment 1 but no lines; the
        // CellLine built in this block is not attached to this format.
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 1);
        cl = new CellLine((byte) 11, Color.black);
        cellFormat.setBackColor(new Color(228, 228, 228));
        cellFormat.setFillEffectsType((byte) 1);

        cellFormatMatrix[1][0] = cellFormat;
        cellFormatMatrix[2][0] = cellFormat;
        cellFormatMatrix[3][0] = cellFormat;
        cellFormatMatrix[4][0] = cellFormat;

        // One unfilled, borderless object with alignment 0 covers eight positions: rows 1 to 4 of
        // columns 1 and 2.
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormatMatrix[1][1] = cellFormat;
        cellFormatMatrix[2][1] = cellFormat;
        cellFormatMatrix[3][1] = cellFormat;
        cellFormatMatrix[4][1] = cellFormat;

        cellFormatMatrix[1][2] = cellFormat;
        cellFormatMatrix[2][2] = cellFormat;
        cellFormatMatrix[3][2] = cellFormat;
        cellFormatMatrix[4][2] = cellFormat;

        // The bottom-left cell repeats the body column 0 fill, adds code 6 lines above and below,
        // and uses font colour (0, 0, 198).
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 1);
        cl = new CellLine((byte) 6, Color.black);
        cellFormat.setBackColor(new Color(228, 228, 228));
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setTopLine(cl);
        cellFormat.setBottomLine(cl);
        cellFormat.setFontColor(new Color(0, 0, 198));
        cellFormatMatrix[5][0] = cellFormat;

        // Bottom row columns 1 and 2 share one object with the same code 6 lines but no fill and
        // no font colour.
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cl = new CellLine((byte) 6, Color.black);
        cellFormat.setTopLine(cl);
        cellFormat.setBottomLine(cl);
        cellFormatMatrix[5][1] = cellFormat;
        cellFormatMatrix[5][2] = cellFormat;
        basic2.setCellFormat(cellFormatMatrix);
        basic2.setName(bundle.getString("basic2"));
    }

    public void initBasic3() {
        CellFormat[][] cellFormatMatrix = new CellFormat[6][3];
        // cl1 (code 11) draws the outer edges: left of column 0, top of row 0, right of column 2,
        // and above and below the bottom row. cl2 (code 6) is only used under the header.
        CellLine cl1 = new CellLine((byte) 11, Color.black);
        CellLine cl2 = new CellLine((byte) 6, Color.black);
        Color backColor = new Color(67, 85, 219);
        Color fontColor = new Color(255, 255, 255);
        CellFormat cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(fontColor);
        cellFormat.setLeftLine(cl1);
        cellFormat.setTopLine(cl1);
        cellFormat.setBottomLine(cl2);
        cellFormatMatrix[0][0] = cellFormat;

        // [0][1] and [0][2] are separate objects here because [0][2] alone adds the right edge
        // line.
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 3);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(fontColor);
        cellFormat.setTopLine(cl1);
        cellFormat.setBottomLine(cl2);
        cellFormatMatrix[0][1] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 3);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(fontColor);
        cellFormat.setTopLine(cl1);
        cellFormat.setRightLine(cl1);
        cellFormat.setBottomLine(cl2);
        cellFormatMatrix[0][2] = cellFormat;

        // The locals are reassigned for the body. Column 0 takes the new back colour but sets no
        // font colour, while column 1 takes both.
        backColor = new Color(228, 228, 228);
        fontColor = new Color(67, 85, 219);
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 1);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setLeftLine(cl1);
        cellFormatMatrix[1][0] = cellFormat;
        cellFormatMatrix[2][0] = cellFormat;
        cellFormatMatrix[3][0] = cellFormat;
        cellFormatMatrix[4][0] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(fontColor);
        cellFormatMatrix[1][1] = cellFormat;
        cellFormatMatrix[2][1] = cellFormat;
        cellFormatMatrix[3][1] = cellFormat;
        cellFormatMatrix[4][1] = cellFormat;

        // Column 2 uses the AWT constants lightGray and blue rather than the locals, so changing
        // the local colours does not affect this column. It also adds the right edge line that
        // column 1 lacks.
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(Color.lightGray);
        cellFormat.setFontColor(Color.blue);
        cellFormat.setRightLine(cl1);
        cellFormatMatrix[1][2] = cellFormat;
        cellFormatMatrix[2][2] = cellFormat;
        cellFormatMatrix[3][2] = cellFormat;
        cellFormatMatrix[4][2] = cellFormat;

        // The bottom row has no fill. Columns 1 and 2 use the font colour as reassigned for the
        // body, (67, 85, 219), not the header's white.
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 1);
        cellFormat.setLeftLine(cl1);
        cellFormat.setTopLine(cl1);
        cellFormat.setBottomLine(cl1);
        cellFormatMatrix[5][0] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setTopLine(cl1);
        cellFormat.setBottomLine(cl1);
        cellFormat.setFontColor(fontColor);
        cellFormatMatrix[5][1] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setTopLine(cl1);
        cellFormat.setRightLine(cl1);
        cellFormat.setBottomLine(cl1);
        cellFormat.setFontColor(fontColor);
        cellFormatMatrix[5][2] = cellFormat;
        basic3.setCellFormat(cellFormatMatrix);
        basic3.setName(bundle.getString("basic3"));
    }

    /**
     * Uses black lines only: code 6 under the header and above the bottom row, code 11 under the
     * bottom row. No cell in this style is filled.
     */
    public void initAccount1() {
        CellFormat[][] cellFormatMatrix = new CellFormat[6][3];
        CellLine cl1 = new CellLine((byte) 11, Color.black);
        CellLine cl2 = new CellLine((byte) 6, Color.black);

        CellFormat cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setBottomLine(cl2);
        cellFormatMatrix[0][0] = cellFormat;

        // [0][1] and [0][2] are separate objects that differ only in the font colour (134, 134,
        // 134) set on column 1.
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 3);
        cellFormat.setFontColor(new Color(134, 134, 134));
        cellFormat.setBottomLine(cl2);
        cellFormatMatrix[0][1] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 3);
        cellFormat.setBottomLine(cl2);
        cellFormatMatrix[0][2] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 1);
        cellFormatMatrix[1][0] = cellFormat;
        cellFormatMatrix[2][0] = cellFormat;
        cellFormatMatrix[3][0] = cellFormat;
        cellFormatMatrix[4][0] = cellFormat;

        // One object with alignment 0 and no lines covers the eight body positions of columns 1
        // and 2.
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormatMatrix[1][1] = cellFormat;
        cellFormatMatrix[2][1] = cellFormat;
        cellFormatMatrix[3][1] = cellFormat;
        cellFormatMatrix[4][1] = cellFormat;
        cellFormatMatrix[1][2] = cellFormat;
        cellFormatMatrix[2][2] = cellFormat;
        cellFormatMatrix[3][2] = cellFormat;
        cellFormatMatrix[4][2] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 1);
        cellFormat.setTopLine(cl2);
        cellFormat.setBottomLine(cl1);
        cellFormatMatrix[5][0] = cellFormat;

        // The currency format text comes from the bundle, so it follows the locale loaded in init.
        // A missing "currency" key throws MissingResourceException out of init and therefore out
        // of the constructor. Columns 1 and 2 of the bottom row share this object.
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setTopLine(cl2);
        cellFormat.setBottomLine(cl1);
        cellFormat.setFormat(bundle.getString("currency"));
        cellFormatMatrix[5][1] = cellFormat;
        cellFormatMatrix[5][2] = cellFormat;
        account1.setCellFormat(cellFormatMatrix);
        account1.setName(bundle.getString("account1"));
    }

    /**
     * Both lines share the RGB colour (233, 148, 2) and differ only in code. The header has cl1
     * above and cl2 below; the bottom row reverses this with cl2 above and cl1 below.
     */
    public void initAccount2() {
        CellFormat[][] cellFormatMatrix = new CellFormat[6][3];
        CellLine cl1 = new CellLine((byte) 11, new Color(233, 148, 2));
        CellLine cl2 = new CellLine((byte) 6, new Color(233, 148, 2));
        CellFormat cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setTopLine(cl1);
        cellFormat.setBottomLine(cl2);
        cellFormatMatrix[0][0] = cellFormat;

        // Cloned so that [0][0] keeps alignment 0 while columns 1 and 2 share a copy with the same
        // lines and alignment 3.
        cellFormat = cellFormat.getClone();
        cellFormat.setHorizonAlignment((byte) 3);
        cellFormatMatrix[0][1] = cellFormat;
        cellFormatMatrix[0][2] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 1);
        cellFormatMatrix[1][0] = cellFormat;
        cellFormatMatrix[2][0] = cellFormat;
        cellFormatMatrix[3][0] = cellFormat;
        cellFormatMatrix[4][0] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormatMatrix[1][1] = cellFormat;
        cellFormatMatrix[2][1] = cellFormat;
        cellFormatMatrix[3][1] = cellFormat;
        cellFormatMatrix[4][1] = cellFormat;
        cellFormatMatrix[1][2] = cellFormat;
        cellFormatMatrix[2][2] = cellFormat;
        cellFormatMatrix[3][2] = cellFormat;
        cellFormatMatrix[4][2] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 1);
        cellFormat.setTopLine(cl2);
        cellFormat.setBottomLine(cl1);
        cellFormatMatrix[5][0] = cellFormat;

        // Bottom row columns 1 and 2 share one object with the currency format and the reversed
        // line pair.
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setFormat(bundle.getString("currency"));
        cellFormat.setTopLine(cl2);
        cellFormat.setBottomLine(cl1);
        cellFormatMatrix[5][1] = cellFormat;
        cellFormatMatrix[5][2] = cellFormat;
        account2.setCellFormat(cellFormatMatrix);
        account2.setName(bundle.getString("account2"));
    }

    public void initAccount3() {
        CellFormat[][] cellFormatMatrix = new CellFormat[6][3];
        CellFormat cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        // The header has only a bottom line, code 11 in colour (67, 85, 219); the clone below
        // copies it for columns 1 and 2 with alignment 3.
        cellFormat.setBottomLine(new CellLine((byte) 11, new Color(67, 85, 219)));
        cellFormatMatrix[0][0] = cellFormat;

        cellFormat = cellFormat.getClone();
        cellFormat.setHorizonAlignment((byte) 3);
        cellFormatMatrix[0][1] = cellFormat;
        cellFormatMatrix[0][2] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 1);
        cellFormatMatrix[1][0] = cellFormat;
        cellFormatMatrix[2][0] = cellFormat;
        cellFormatMatrix[3][0] = cellFormat;
        cellFormatMatrix[4][0] = cellFormat;

        // The bottom-left cell reuses the body column 0 object, so it has no lines, and a change
        // to that object affects five positions: column 0 of rows 1 to 5.
        cellFormatMatrix[5][0] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormatMatrix[1][1] = cellFormat;
        cellFormatMatrix[2][1] = cellFormat;
        cellFormatMatrix[3][1] = cellFormat;
        cellFormatMatrix[4][1] = cellFormat;

        cellFormatMatrix[1][2] = cellFormat;
        cellFormatMatrix[2][2] = cellFormat;
        cellFormatMatrix[3][2] = cellFormat;
        cellFormatMatrix[4][2] = cellFormat;

        // Bottom row columns 1 and 2 use black lines, code 6 above and 11 below, instead of the
        // header's coloured line, together with the currency format.
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setFormat(bundle.getString("currency"));
        cellFormat.setTopLine(new CellLine((byte) 6, Color.black));
        cellFormat.setBottomLine(new CellLine((byte) 11, Color.black));
        cellFormatMatrix[5][1] = cellFormat;
        cellFormatMatrix[5][2] = cellFormat;
        account3.setCellFormat(cellFormatMatrix);
        account3.setName(bundle.getString("account3"));
    }

    /**
     * Sets no border lines at all; the header and totals are set apart only through underline
     * codes and the currency format.
     */
    public void initAccount4() {
        CellFormat[][] cellFormatMatrix = new CellFormat[6][3];
        CellFormat cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormatMatrix[0][0] = cellFormat;

        // Underline code 1 is set only on header columns 1 and 2; [0][0] keeps the default
        // underline.
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 2);
        cellFormat.setUnderline((byte) 1);
        cellFormatMatrix[0][1] = cellFormat;
        cellFormatMatrix[0][2] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 1);
        cellFormatMatrix[1][0] = cellFormat;
        cellFormatMatrix[2][0] = cellFormat;
        cellFormatMatrix[3][0] = cellFormat;
        cellFormatMatrix[4][0] = cellFormat;

        // As in account3, the bottom-left cell shares the body column 0 object, so this one format
        // covers five positions.
        cellFormatMatrix[5][0] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormatMatrix[1][1] = cellFormat;
        cellFormatMatrix[2][1] = cellFormat;
        cellFormatMatrix[3][1] = cellFormat;
        cellFormatMatrix[4][1] = cellFormat;

        cellFormatMatrix[1][2] = cellFormat;
        cellFormatMatrix[2][2] = cellFormat;
        cellFormatMatrix[3][2] = cellFormat;
        cellFormatMatrix[4][2] = cellFormat;

        // Bottom row columns 1 and 2 share one object carrying underline code 2 and the currency
        // format from the bundle.
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setFormat(bundle.getString("currency"));
        cellFormat.setUnderline((byte) 2);
        cellFormatMatrix[5][1] = cellFormat;
        cellFormatMatrix[5][2] = cellFormat;
        account4.setCellFormat(cellFormatMatrix);
        account4.setName(bundle.getString("account4"));
    }

    /**
     * Two line colours are used: cl1 is code 11 in (253, 190, 2) for the outer edges and cl2 is
     * code 6 in (255, 247, 117) between rows. fontColor is never reassigned, so every cell in this
     * style gets white text.
     */
    public void initColor1() {
        CellFormat[][] cellFormatMatrix = new CellFormat[6][3];
        CellLine cl1 = new CellLine((byte) 11, new Color(253, 190, 2));
        CellLine cl2 = new CellLine((byte) 6, new Color(255, 247, 117));
        Color backColor = new Color(59, 91, 134);
        Color fontColor = new Color(255, 255, 255);
        CellFormat cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(fontColor);
        cellFormat.setLeftLine(cl1);
        cellFormat.setTopLine(cl1);
        cellFormat.setBottomLine(cl2);
        cellFormatMatrix[0][0] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 2);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(fontColor);
        cellFormat.setTopLine(cl1);

        cellFormat.setBottomLine(cl2);
        cellFormatMatrix[0][1] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(fontColor);
        cellFormat.setTopLine(cl1);

        cellFormat.setRightLine(cl1);
        cellFormat.setBottomLine(cl2);
        cellFormatMatrix[0][2] = cellFormat;
        // Body column 0 switches to back colour (67, 85, 219) and keeps a left edge line plus a
        // code 6 line below each row.
        backColor = new Color(67, 85, 219);
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 1);

        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(fontColor);
        cellFormat.setLeftLine(cl1);
        cellFormat.setBottomLine(cl2);
        cellFormatMatrix[1][0] = cellFormat;
        cellFormatMatrix[2][0] = cellFormat;
        cellFormatMatrix[3][0] = cellFormat;
        cellFormatMatrix[4][0] = cellFormat;

        // Columns 1 and 2 of the body use (253, 190, 2), the same RGB as cl1; column 2 alone adds
        // the right edge line, so the two columns are separate objects.
        backColor = new Color(253, 190, 2);
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);

        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(fontColor);
        cellFormat.setBottomLine(cl2);
        cellFormatMatrix[1][1] = cellFormat;
        cellFormatMatrix[2][1] = cellFormat;
        cellFormatMatrix[3][1] = cellFormat;
        cellFormatMatrix[4][1] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(fontColor);
        cellFormat.setBottomLine(cl2);
        cellFormat.setRightLine(cl1);
        cellFormatMatrix[1][2] = cellFormat;
        cellFormatMatrix[2][2] = cellFormat;
        cellFormatMatrix[3][2] = cellFormat;
        cellFormatMatrix[4][2] = cellFormat;

        // The bottom row restores the column 0 colour, then swaps the line pair relative to the
        // header: cl2 above and cl1 below.
        backColor = new Color(67, 85, 219);
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 1);

        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(fontColor);
        cellFormat.setLeftLine(cl1);
        cellFormat.setTopLine(cl2);
        cellFormat.setBottomLine(cl1);
        cellFormatMatrix[5][0] = cellFormat;

        // backColor is switched back to (253, 190, 2) for bottom row columns 1 and 2; [5][2] again
        // differs only by its right edge line.
        backColor = new Color(253, 190, 2);
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);

        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(fontColor);
        cellFormat.setTopLine(cl2);
        cellFormat.setBottomLine(cl1);
        cellFormatMatrix[5][1] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(fontColor);
        cellFormat.setTopLine(cl2);
        cellFormat.setBottomLine(cl1);
        cellFormat.setRightLine(cl1);
        cellFormatMatrix[5][2] = cellFormat;
        color1.setCellFormat(cellFormatMatrix);
        color1.setName(bundle.getString("color1"));
    }

    public void initColor2() {
        CellFormat[][] cellFormatMatrix = new CellFormat[6][3];
        CellLine cl1 = new CellLine((byte) 11, Color.black);
        CellLine cl2 = new CellLine((byte) 6, Color.black);

        // Only the header sets a font colour, white on (131, 83, 0), with a code 11 line below it;
        // rows 1 to 5 keep the default font colour.
        Color backColor = new Color(131, 83, 0);
        Color fontColor = new Color(255, 255, 255);
        CellFormat cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(fontColor);
        cellFormat.setBottomLine(cl1);
        cellFormatMatrix[0][0] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 3);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(fontColor);
        cellFormat.setBottomLine(cl1);
        cellFormatMatrix[0][1] = cellFormat;
        cellFormatMatrix[0][2] = cellFormat;

        // Body column 0 takes fill colour (234, 207, 135) and alignment 1 and has no lines.
        backColor = new Color(234, 207, 135);
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 1);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);

        cellFormatMatrix[1][0] = cellFormat;
        cellFormatMatrix[2][0] = cellFormat;
        cellFormatMatrix[3][0] = cellFormat;
        cellFormatMatrix[4][0] = cellFormat;

        // The clone inherits the fill of column 0, so column 1 of rows 1 to 4 has the same colour
        // with alignment 0, while column 2 gets its own (226, 226, 226) fill below.
        cellFormat = cellFormat.getClone();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormatMatrix[1][1] = cellFormat;
        cellFormatMatrix[2][1] = cellFormat;
        cellFormatMatrix[3][1] = cellFormat;
        cellFormatMatrix[4][1] = cellFormat;

        backColor = new Color(226, 226, 226);
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormatMatrix[1][2] = cellFormat;
        cellFormatMatrix[2][2] = cellFormat;
        cellFormatMatrix[3][2] = cellFormat;
        cellFormatMatrix[4][2] = cellFormat;

        // The bottom row keeps the per-column colours of the body and adds code 6 lines above and
        // below.
        backColor = new Color(234, 207, 135);
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 1);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setTopLine(cl2);
        cellFormat.setBottomLine(cl2);
        cellFormatMatrix[5][0] = cellFormat;

        // The clone carries both lines and the fill of [5][0] into [5][1] with alignment 0; [5][2]
        // is built fresh because it needs the column 2 colour.
        cellFormat = cellFormat.getClone();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormatMatrix[5][1] = cellFormat;

        backColor = new Color(226, 226, 226);
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setTopLine(cl2);
        cellFormat.setBottomLine(cl2);
        cellFormatMatrix[5][2] = cellFormat;
        color2.setCellFormat(cellFormatMatrix);
        color2.setName(bundle.getString("color2"));
    }

    /**
     * No border lines are set anywhere in this style; backColor is never reassigned, so every
     * position is filled with (68, 68, 68) and the cells differ only in alignment and font colour.
     */
    public void initColor3() {
        CellFormat[][] cellFormatMatrix = new CellFormat[6][3];

        Color backColor = new Color(68, 68, 68);
        Color fontColor = new Color(226, 226, 226);
        CellFormat cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(fontColor);
        cellFormatMatrix[0][0] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 3);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(fontColor);
        cellFormatMatrix[0][1] = cellFormat;

        // [5][0] is a clone of header column 1 taken before fontColor changes, so the bottom-left
        // cell keeps the header font colour (226, 226, 226) with alignment 1 instead of 3.
        cellFormat = cellFormat.getClone();
        cellFormat.setHorizonAlignment((byte) 1);
        cellFormatMatrix[5][0] = cellFormat;

        // Only [0][2] uses this font colour, which sets the last header cell apart from the other
        // two.
        fontColor = new Color(212, 242, 71);
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 3);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(fontColor);
        cellFormatMatrix[0][2] = cellFormat;

        // Body column 0 uses font colour (253, 190, 2) with alignment 1.
        fontColor = new Color(253, 190, 2);
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 1);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(fontColor);
        cellFormatMatrix[1][0] = cellFormat;
        cellFormatMatrix[2][0] = cellFormat;
        cellFormatMatrix[3][0] = cellFormat;
        cellFormatMatrix[4][0] = cellFormat;

        // One object with white text and alignment 0 covers ten positions: rows 1 to 4 of columns
        // 1 and 2 plus [5][1] and [5][2].
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(Color.white);
        cellFormatMatrix[1][1] = cellFormat;
        cellFormatMatrix[2][1] = cellFormat;
        cellFormatMatrix[3][1] = cellFormat;
        cellFormatMatrix[4][1] = cellFormat;

        cellFormatMatrix[1][2] = cellFormat;
        cellFormatMatrix[2][2] = cellFormat;
        cellFormatMatrix[3][2] = cellFormat;
        cellFormatMatrix[4][2] = cellFormat;

        cellFormatMatrix[5][1] = cellFormat;
        cellFormatMatrix[5][2] = cellFormat;
        color3.setCellFormat(cellFormatMatrix);
        color3.setName(bundle.getString("color3"));
    }

    /**
     * cl1 (code 11) and cl2 (code 6) share the colour (253, 190, 2), while cl3 is code 6 black.
     * cl1 closes the top of the header and the bottom of the last row, cl3 separates those rows
     * from the body, and cl2 runs down the outer sides.
     */
    public void initList1() {
        CellFormat[][] cellFormatMatrix = new CellFormat[6][3];
        CellLine cl1 = new CellLine((byte) 11, new Color(253, 190, 2));
        CellLine cl2 = new CellLine((byte) 6, new Color(253, 190, 2));
        CellLine cl3 = new CellLine((byte) 6, Color.black);
        Color backColor = new Color(226, 226, 226);
        Color fontColor = new Color(131, 83, 0);
        CellFormat cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(fontColor);
        cellFormat.setTopLine(cl1);
        cellFormat.setLeftLine(cl2);
        cellFormat.setBottomLine(cl3);
        cellFormatMatrix[0][0] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 2);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(fontColor);

        cellFormat.setTopLine(cl1);
        cellFormat.setBottomLine(cl3);
        cellFormatMatrix[0][1] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 2);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(fontColor);
        cellFormat.setTopLine(cl1);

        cellFormat.setRightLine(cl2);
        cellFormat.setBottomLine(cl3);
        cellFormatMatrix[0][2] = cellFormat;

        // Body rows 1 and 3 share a filled object in column 0, while rows 2 and 4 get an unfilled
        // one, so the body alternates filled and plain rows; both carry the left edge line.
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 1);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);

        cellFormat.setLeftLine(cl2);

        cellFormatMatrix[1][0] = cellFormat;
        cellFormatMatrix[3][0] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 1);
        cellFormat.setLeftLine(cl2);

        cellFormatMatrix[2][0] = cellFormat;
        cellFormatMatrix[4][0] = cellFormat;

        // Columns 1 and 2 repeat the banding: rows 1 and 3 are filled, and column 2 adds the right
        // edge line in a separate object.
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormatMatrix[1][1] = cellFormat;
        cellFormatMatrix[3][1] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setRightLine(cl2);
        cellFormatMatrix[1][2] = cellFormat;
        cellFormatMatrix[3][2] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setRightLine(cl2);
        cellFormatMatrix[2][2] = cellFormat;
        cellFormatMatrix[4][2] = cellFormat;

        // The bottom row has no fill and reverses the header's lines: cl3 above and cl1 below,
        // with cl2 on the outer sides.
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 1);

        cellFormat.setLeftLine(cl2);
        cellFormat.setTopLine(cl3);
        cellFormat.setBottomLine(cl1);
        cellFormatMatrix[5][0] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setTopLine(cl3);
        cellFormat.setBottomLine(cl1);
        cellFormatMatrix[5][1] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setTopLine(cl3);
        cellFormat.setRightLine(cl2);
        cellFormat.setBottomLine(cl1);
        cellFormatMatrix[5][2] = cellFormat;
        list1.setCellFormat(cellFormatMatrix);
        list1.setName(bundle.getString("list1"));
    }

    public void initList2() {
        CellFormat[][] cellFormatMatrix = new CellFormat[6][3];
        // cl2 uses line code 13, which appears nowhere else in this file; it is used only under
        // the bottom row, with cl1 above it.
        CellLine cl1 = new CellLine((byte) 6, Color.black);
        CellLine cl2 = new CellLine((byte) 13, Color.black);
        Color backColor = new Color(67, 85, 219);
        Color fontColor = new Color(255, 255, 255);
        CellFormat cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(fontColor);
        cellFormatMatrix[0][0] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 2);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(fontColor);
        cellFormatMatrix[0][1] = cellFormat;
        cellFormatMatrix[0][2] = cellFormat;

        // Rows 1 and 2 are filled with (255, 247, 117), so in this style the body is banded in
        // pairs of rows instead of single rows.
        backColor = new Color(255, 247, 117);
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 1);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormatMatrix[1][0] = cellFormat;
        cellFormatMatrix[2][0] = cellFormat;

        // The clone inherits the fill, so one object with alignment 0 covers the four positions in
        // columns 1 and 2 of rows 1 and 2.
        cellFormat = cellFormat.getClone();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormatMatrix[1][1] = cellFormat;
        cellFormatMatrix[2][1] = cellFormat;
        cellFormatMatrix[1][2] = cellFormat;
        cellFormatMatrix[2][2] = cellFormat;

        // Rows 3 and 4 are filled with (255, 255, 255), and the clone below copies that fill for
        // columns 1 and 2.
        backColor = new Color(255, 255, 255);
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 1);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormatMatrix[3][0] = cellFormat;
        cellFormatMatrix[4][0] = cellFormat;

        cellFormat = cellFormat.getClone();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormatMatrix[3][1] = cellFormat;
        cellFormatMatrix[4][1] = cellFormat;
        cellFormatMatrix[3][2] = cellFormat;
        cellFormatMatrix[4][2] = cellFormat;

        // The bottom row has no fill; the clone keeps both lines for columns 1 and 2 and changes
        // only the alignment.
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 1);
        cellFormat.setTopLine(cl1);
        cellFormat.setBottomLine(cl2);
        cellFormatMatrix[5][0] = cellFormat;

        cellFormat = cellFormat.getClone();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormatMatrix[5][1] = cellFormat;
        cellFormatMatrix[5][2] = cellFormat;
        list2.setCellFormat(cellFormatMatrix);
        list2.setName(bundle.getString("list2"));
    }

    public void initList3() {
        CellFormat[][] cellFormatMatrix = new CellFormat[6][3];
        // Both lines share the colour (198, 195, 198): cl1 is code 11 and cl2 code 6. Only row 0
        // and [5][0] set a font colour.
        CellLine cl1 = new CellLine((byte) 11, new Color(198, 195, 198));
        CellLine cl2 = new CellLine((byte) 6, new Color(198, 195, 198));
        Color fontColor = new Color(67, 85, 219);
        CellFormat cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setFontColor(fontColor);
        cellFormat.setTopLine(cl1);
        cellFormat.setBottomLine(cl2);
        cellFormatMatrix[0][0] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 2);
        cellFormat.setTopLine(cl1);
        cellFormat.setBottomLine(cl2);
        cellFormat.setFontColor(fontColor);
        cellFormatMatrix[0][1] = cellFormat;
        cellFormatMatrix[0][2] = cellFormat;

        // One object with alignment 0 and a code 6 line below covers all twelve body positions,
        // column 0 included, so body column 0 does not get the alignment 1 used by [5][0].
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);

        cellFormat.setBottomLine(cl2);
        cellFormatMatrix[1][0] = cellFormat;
        cellFormatMatrix[2][0] = cellFormat;
        cellFormatMatrix[3][0] = cellFormat;
        cellFormatMatrix[4][0] = cellFormat;

        cellFormatMatrix[1][1] = cellFormat;
        cellFormatMatrix[2][1] = cellFormat;
        cellFormatMatrix[3][1] = cellFormat;
        cellFormatMatrix[4][1] = cellFormat;

        cellFormatMatrix[1][2] = cellFormat;
        cellFormatMatrix[2][2] = cellFormat;
        cellFormatMatrix[3][2] = cellFormat;
        cellFormatMatrix[4][2] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 1);

        cellFormat.setTopLine(cl1);
        cellFormat.setBottomLine(cl2);
        cellFormat.setFontColor(fontColor);
        cellFormatMatrix[5][0] = cellFormat;

        // Bottom row columns 1 and 2 share the header's line pair but keep the default font
        // colour.
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setTopLine(cl1);
        cellFormat.setBottomLine(cl2);
        cellFormatMatrix[5][1] = cellFormat;
        cellFormatMatrix[5][2] = cellFormat;
        list3.setCellFormat(cellFormatMatrix);
        list3.setName(bundle.getString("list3"));
    }

    /**
     * Both lines are code 6: cl1 is white and cl2 dark gray. In the cells built here cl1 is used
     * for top and left sides and cl2 for bottom and right sides.
     */
    public void initThreeD1() {
        CellFormat[][] cellFormatMatrix = new CellFormat[6][3];
        CellLine cl1 = new CellLine((byte) 6, Color.white);
        CellLine cl2 = new CellLine((byte) 6, Color.darkGray);
        Color backColor = new Color(226, 226, 226);
        Color fontColor = new Color(131, 83, 0);
        CellFormat cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(fontColor);
        cellFormat.setTopLine(cl1);
        cellFormat.setLeftLine(cl1);
        cellFormatMatrix[0][0] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 2);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(fontColor);
        cellFormat.setTopLine(cl1);

        cellFormat.setBottomLine(cl2);
        cellFormatMatrix[0][1] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 2);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(fontColor);
        cellFormat.setTopLine(cl1);

        cellFormat.setRightLine(cl2);
        cellFormatMatrix[0][2] = cellFormat;

        // Body column 0 has both side lines, cl1 left and cl2 right, with alignment 1.
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 1);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);

        cellFormat.setLeftLine(cl1);
        cellFormat.setRightLine(cl2);
        cellFormatMatrix[1][0] = cellFormat;
        cellFormatMatrix[2][0] = cellFormat;
        cellFormatMatrix[3][0] = cellFormat;
        cellFormatMatrix[4][0] = cellFormat;

        // The clone carries the fill and both side lines into column 2 of the body, changing only
        // the alignment to 0.
        cellFormat = cellFormat.getClone();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormatMatrix[1][2] = cellFormat;
        cellFormatMatrix[2][2] = cellFormat;
        cellFormatMatrix[3][2] = cellFormat;
        cellFormatMatrix[4][2] = cellFormat;

        // Column 1 of the body is filled but has no lines, so its edges come only from the
        // neighbouring columns' side lines.
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);

        cellFormatMatrix[1][1] = cellFormat;
        cellFormatMatrix[2][1] = cellFormat;
        cellFormatMatrix[3][1] = cellFormat;
        cellFormatMatrix[4][1] = cellFormat;

        // This font colour is applied only to [5][0]; [5][1] and [5][2] set none and keep the
        // default.
        fontColor = new Color(67, 85, 219);
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 1);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setFontColor(fontColor);
        cellFormat.setLeftLine(cl1);
        cellFormat.setBottomLine(cl2);
        cellFormatMatrix[5][0] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setTopLine(cl1);
        cellFormat.setBottomLine(cl2);
        cellFormatMatrix[5][1] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);

        cellFormat.setBottomLine(cl2);
        cellFormat.setRightLine(cl2);
        cellFormatMatrix[5][2] = cellFormat;
        threeD1.setCellFormat(cellFormatMatrix);
        threeD1.setName(bundle.getString("threeD1"));
    }

    /**
     * cl1 is code 6 white and cl2 code 6 gray. Each clone in the chain below inherits the fill
     * colour (226, 226, 226) and changes only the alignment, so none of those cells has lines.
     */
    public void initThreeD2() {
        CellFormat[][] cellFormatMatrix = new CellFormat[6][3];
        CellLine cl1 = new CellLine((byte) 6, Color.white);
        CellLine cl2 = new CellLine((byte) 6, Color.gray);
        Color backColor = new Color(226, 226, 226);
        CellFormat cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormatMatrix[0][0] = cellFormat;

        // First clone: alignment 2 for header columns 1 and 2, while [0][0] keeps alignment 0.
        cellFormat = cellFormat.getClone();
        cellFormat.setHorizonAlignment((byte) 2);
        cellFormatMatrix[0][1] = cellFormat;
        cellFormatMatrix[0][2] = cellFormat;

        // Second clone: alignment 1, covering column 0 of rows 2, 4 and 5.
        cellFormat = cellFormat.getClone();
        cellFormat.setHorizonAlignment((byte) 1);

        cellFormatMatrix[2][0] = cellFormat;
        cellFormatMatrix[4][0] = cellFormat;
        cellFormatMatrix[5][0] = cellFormat;

        // Third clone: alignment 0, shared by six positions, namely columns 1 and 2 of rows 2, 4
        // and 5.
        cellFormat = cellFormat.getClone();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormatMatrix[2][1] = cellFormat;
        cellFormatMatrix[4][1] = cellFormat;
        cellFormatMatrix[2][2] = cellFormat;
        cellFormatMatrix[4][2] = cellFormat;
        cellFormatMatrix[5][1] = cellFormat;
        cellFormatMatrix[5][2] = cellFormat;

        // Rows 1 and 3 are the only lined body rows: column 0 has a gray right line, and columns 1
        // and 2 share one object with gray above and white below.
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 1);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setRightLine(cl2);
        cellFormatMatrix[1][0] = cellFormat;
        cellFormatMatrix[3][0] = cellFormat;

        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setHorizonAlignment((byte) 0);
        cellFormat.setFillEffectsType((byte) 1);
        cellFormat.setBackColor(backColor);
        cellFormat.setTopLine(cl2);
        cellFormat.setBottomLine(cl1);
        cellFormatMatrix[1][1] = cellFormat;
        cellFormatMatrix[3][1] = cellFormat;
        cellFormatMatrix[1][2] = cellFormat;
        cellFormatMatrix[3][2] = cellFormat;
        threeD2.setCellFormat(cellFormatMatrix);
        threeD2.setName(bundle.getString("threeD2"));
    }

    /**
     * Only row 0 and row 5 are assigned, each with one object shared across all three columns;
     * rows 1 to 4 stay null in this grid.
     */
    public void initDataAnalysis() {
        CellFormat[][] cellFormatMatrix = new CellFormat[6][3];
        CellFormat cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setTopLine(new CellLine((byte) 11, Color.black));
        cellFormat.setBottomLine(new CellLine((byte) 6, Color.black));
        cellFormatMatrix[0][0] = cellFormat;
        cellFormatMatrix[0][1] = cellFormat;
        cellFormatMatrix[0][2] = cellFormat;
        // The bottom row has a single code 11 line below it and no top line, while the header has
        // code 11 above and code 6 below.
        cellFormat = CellFormatSource.getDefaultCellFormat();
        cellFormat.setBottomLine(new CellLine((byte) 11, Color.black));
        cellFormatMatrix[5][0] = cellFormat;
        cellFormatMatrix[5][1] = cellFormat;
        cellFormatMatrix[5][2] = cellFormat;

        analysis.setCellFormat(cellFormatMatrix);
        analysis.setName(bundle.getString("analysis"));
    }
}
