/*
 * Decodes a tagged binary clipboard stream into spreadsheet content: drawing objects, charts, cell
 * font records, and a temporary sheet holding cells, formats, sizes and a selection. read() loops
 * over short tags taken from the ReadClip and hands each record to a reader method. Most records
 * begin with an int length that readLength stores in dataLength, and many readers finish by
 * reading the next tag so the calling loop can dispatch on it. Tag -1 closes a nested block and
 * tag -2 ends the stream. Drawing objects and charts go onto the current sheet, while cell
 * formats, styles and fonts are registered on the workbook.
 */
package garnoria.clipboard;

import chartdata.ChangeChartEvent;
import chartdata.ChangeChartListener;

import com.dormedor.TUtil;
import com.dormedor.clipboard.ReadClip;
import com.dormedor.editor.StylePart;
import com.dormedor.editor.StyleParts;
import com.dormedor.editor.StyledText;
import com.dormedor.font.CalcFontInfo;
import com.dormedor.font.CalcFontInfos;
import com.dormedor.range.Range;
import com.dormedor.tautoshape.TAutoCurve;
import com.dormedor.tobjects.TGroup;
import com.dormedor.tobjects.TObjects;
import com.dormedor.tobjects.TPicture;
import com.dormedor.tobjects.TPictureEffect;
import com.dormedor.wmf.TWMF;

import java.awt.Color;
import java.util.Vector;

import garnoria.Cell;
import garnoria.CellReference;
import garnoria.ClipSelection;
import garnoria.Condition;
import garnoria.ConditionalCellFormat;
import garnoria.Expression;
import garnoria.GarnoRia;
import garnoria.JDate;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.RangeReference;
import garnoria.Sheet;
import garnoria.Style;
import garnoria.TempDependences;
import garnoria.Value;
import garnoria.ValueRegistry;
import garnoria.WorkBook;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellFormatBorder;
import garnoria.cellformat.CellFormatFont;
import garnoria.cellformat.CellLine;
import garnoria.function.Argument;
import garnoria.function.Arguments;
import garnoria.parts.CellHeightParts;
import garnoria.parts.FormatPart;
import garnoria.parts.HeightPart;
import garnoria.parts.HeightParts;
import garnoria.parts.WidthPart;
import garnoria.parts.WidthParts;
import garnoria.process.EditProcessor;
import garnoria.process.InsertProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.twrapper.GarnoRiaObjectWrapper;
import garnoria.twrapper.TAutoShapeWrapper;
import garnoria.twrapper.TChartWrapper;
import garnoria.twrapper.TGroupWrapper;
import garnoria.twrapper.TPictureWrapper;
import garnoria.twrapper.TWMFWrapper;

import jchart.Chart;
import jchart.clipboard.ReadChart;

public class ReadClipCalc{

    /**
     * Source of every read, so the order of reads in these methods is the record layout itself.
     */
    ReadClip reader;
    /**
     * Sheet that receives pasted objects and charts; its current cell anchors the position of each
     * pasted object.
     */
    Sheet currentSheet;
    /**
     * Filled by readFontNames for tag 102; getFontNameFromIndex is its only reader.
     */
    String[] oldFontNames;

    /**
     * Shared cursor between all methods: the tag last read, which each reader leaves pointing at
     * whatever record comes next for its caller.
     */
    short tag;
    /**
     * Length of the record most recently opened by readLength; a nested record overwrites the
     * outer value, and readFormatString uses it as an upper bound.
     */
    int dataLength;
    
    /**
     * Objects in the order they were read during one read() call; readGroup finds group members by
     * their position in this list.
     */
    Vector tObjectList;


    /**
     * Only stores the sheet and reader; nothing is parsed until read() is called.
     */
    public ReadClipCalc(Sheet sheet, ReadClip reader) throws java.io.IOException{
        currentSheet = sheet;
        this.reader = reader;
    }

    // logs the previous tag, then reads the next one
    private void readTag() throws java.io.IOException{
        reader.printFilePointer("테그읽어들일때 tag: "+tag);
        tag = reader.readShort();
    }

    /**
     * Overwrites dataLength with the int that opens the current record.
     */
    private void readLength() throws java.io.IOException{
        dataLength = reader.readInt();
    }

    /**
     * Top-level dispatch loop: it runs until tag -2, and each branch must leave a fresh tag in the
     * field before the loop tests it again.
     */
    public void read() throws java.io.IOException, Exception{
        // The first tag is read before the loop because the switch dispatches on a tag already in
        // hand.
        readTag();
        // A fresh list for each read, so group member indexes refer only to objects in this
        // stream.
        tObjectList = new Vector();
        
        while(true){
            if(tag==-2)  break;

            switch(tag){
                case -1:
                    // A -1 that closes a nested block carries no data, so the next tag is read
                    // directly.
                    readTag();
                    break;
                case 102:
                    readFontNames();
                    break;
                case 200:
                    readTObject();
                    break;
                case 800:
                    
                    
                    // Only the chart record's length is consumed here; readChart parses the chart
                    // body from the same underlying input.
                    readLength();
    
                    final Chart chart = readChart();
    
                    if(chart!=null){
                        // as a chart read from a file, so a pasted first chart gets the Chart menu
                        InsertProcessor.setUpChartEnvironment();
                        // The wrapper is added to the sheet's object list, not to tObjectList, so
                        // a group cannot refer to a chart by index.
                        final TChartWrapper tWrapper = new TChartWrapper(chart);
                        if(tWrapper!=null)  tWrapper.setTObject();
    
                        currentSheet.getTObjectList().add(tWrapper);

                        // Read after the chart body, which ReadChart has already consumed, so the
                        // tag that follows is the next top-level record.
                        readTag();
                        // Repaints the work area each time the chart reports a value change.
                        chart.addChangeChartListener(new ChangeChartListener(){
                            public void changeValue(ChangeChartEvent e){
                                WorkBook workbook = currentSheet.workbook;
                                WorkBook.garnoria.workView.view.sheetPanel.workArea.repaint((byte)1);
                            }
                        });

                        // Registers the chart in the workbook's dependency tracking after it has
                        // been placed on the sheet.
                        currentSheet.workbook.dependences.addDependences(chart);
                    }else{
                        // A null chart still consumed its bytes, so reading resumes at the next
                        // tag.
                        readTag();
                    }
                    break;
                case 7100:

                        
                        // Cell data goes into a separate temporary sheet, not into currentSheet.
                        readSheet();


                    break;
                case 7702:
                    readCellFontNames();
                    break;
            }
        }
    }

    /**
     * Reads drawing objects until the body reader leaves tag -1 or -2. Each object is placed on
     * the current sheet, appended to tObjectList for later group lookups, and gathered in a local
     * list that goes to the copy action in one batch.
     */
    public void readTObject() throws java.io.IOException{
        GarnoRiaObjectWrapper obj = null;


        final Vector copyTobjectList = new Vector();


        while(tag!=-1 && tag!=-2){
            obj = readTObjectBase(obj);
            // A skipped object's bytes are already consumed, so the loop goes on to the next tag
            // without registering anything.
            if (obj == null) continue;
            obj.setTObject();

            currentSheet.getTObjectList().addTObject(obj);

            tObjectList.add(obj);

            copyTobjectList.add(obj);
        }

        // The batch holds only objects read in this call, not those from earlier object blocks.
        EditProcessor.getTObjects().actionCopy(copyTobjectList, false);
    }
    /**
     * Record layout: length, type code, x and y offsets, two ignored ints, width, height, rotation
     * float, two flags and one ignored byte, then a fill effect and a line effect record, then a
     * tag that selects a type-specific body. The obj argument is always replaced by a new wrapper.
     */
    private GarnoRiaObjectWrapper readTObjectBase(GarnoRiaObjectWrapper obj) throws java.io.IOException{
        readLength();
        final int tobjectType = reader.readInt();
        GarnoRiaObjectWrapper skipped = null;

        switch ( tobjectType ){
            case 2000:
                obj = new TWMFWrapper(new TWMF());
                break;
            case 4000:
                obj = new TPictureWrapper(new TPicture());
                 break;
            case 5000:
                obj = new TGroupWrapper(new TGroup());
                break;
            // not pasted: a stand-in shape reads past the object's data, and null is returned
            case 7000:
            case 3000:
            case 8000:
            case 9000:
            case 10000:
            case 11000:
                obj = skipped = new TAutoShapeWrapper(TObjects.createTAutoShape(1200));
                break;
            default:
                // Any other type code is passed to TObjects.createTAutoShape as the shape kind.
                obj = new TAutoShapeWrapper(TObjects.createTAutoShape(tobjectType));
        }


    // Stored positions are offsets from the top-left pixel of the sheet's current cell. For
    // example, a current cell at x=120, y=40 and stored offsets 15, 10 place the object at 135,
    // 50.
    int currentX = currentSheet.columns.getX(currentSheet.getCurrentColumnIndex());
    int currentY = currentSheet.rows.getY(currentSheet.getCurrentRowIndex());

    final int getX = reader.readInt();
    final int getY = reader.readInt();

    // Two ints read and discarded so the following fields line up.
    reader.readInt();
    reader.readInt();

    obj.setX(currentX+getX);
    obj.setY(currentY+getY);

    final int w = reader.readInt();
    obj.setWidth(w);
    final int h = reader.readInt();
    obj.setHeight(h);

    obj.setTheta(reader.readFloat());

    obj.setIncludeGroup(reader.readBoolean());
    obj.setSemitransparent(reader.readBoolean());
    // A discarded byte that ends the fixed header.
    reader.readByte();


    readFillEffect(obj);

    readLineEffect(obj);


    // This tag follows both effect records and names the body that comes next.
    readTag();


    // The body tag must match the wrapper type created above; for example, tag 500 on a group
    // wrapper makes the cast throw ClassCastException.
    switch ( tag ){
        case 500:
            readPicture((TPictureWrapper)obj);
            break;
        case 401:
           
            
            readGroup((TGroupWrapper)obj);
            break;
        case 300:
            readAutoShape(obj);
            break;
        case 900:
            readWMF((TWMFWrapper)obj);
            
            break;
        // Unknown body tags read nothing, and the tag stays as it is for readTObject's loop test.
        default:
            break;
    }

// Identity comparison, so only the skipped instance turns into null; every other wrapper is
// returned.
return obj == skipped ? null : obj;
}

    /**
     * Opens its own tag and length, then reads the effect byte, back and fore colors, an image
     * index and an image name. The image and its type come from the reader's image list at that
     * index. No trailing tag is read, because readLineEffect starts with readTag.
     */
    private void readFillEffect(GarnoRiaObjectWrapper obj) throws java.io.IOException{
        readTag();

        readLength();

        final byte effect = reader.readByte();
        obj.setEffects(effect);
        final Color backColor = reader.readColor();
        obj.setFillBackColor(backColor);
        final Color foreColor = reader.readColor();
        obj.setFillForeColor(foreColor);

        final int imageIndex = reader.readInt();
        final String imageName = reader.readString();

        obj.setFillEffectImageName(imageName);
        obj.setFillEffectImage(reader.getImageFromImageList(imageIndex));
        obj.setFillEffectImageType(reader.getImageTypeByIndex(imageIndex));


    }

    /**
     * Same layout as the fill effect, followed by a float line width and a byte dash style.
     */
    private void readLineEffect(GarnoRiaObjectWrapper obj) throws java.io.IOException{

        readTag();
        readLength();

        final byte effect = reader.readByte();
        obj.setLineEffects(effect);
        final Color backColor = reader.readColor();
        obj.setLineBackColor(backColor);
        final Color foreColor = reader.readColor();
        obj.setLineForeColor(foreColor);

        final int imageIndex = reader.readInt();
        final String imageName = reader.readString();

        obj.setLineEffectImageName(imageName);
        obj.setLineEffectImage(reader.getImageFromImageList(imageIndex));
        obj.setLineEffectImageType(reader.getImageTypeByIndex(imageIndex));

        obj.setLineWidth(reader.readFloat());
        obj.setDashStyle(reader.readByte());
    }

    /**
     * Reads the length, one ignored byte and four arrays of proportions and extra values, then
     * loops over sub-records until tag -1. Each sub-reader reads the tag after its own record.
     * Unknown sub-records are passed over with reader.skipAll before the next tag is read.
     */
    private void readAutoShape(GarnoRiaObjectWrapper obj) throws java.io.IOException{

        readLength();

        TAutoShapeWrapper autoShape = (TAutoShapeWrapper)obj;

        reader.readByte();
        

        final double [] proportionH = reader.readDoubleArray();
        autoShape.tAutoShape.setProportionH(proportionH);
        final double [] proportionW = reader.readDoubleArray();
        autoShape.tAutoShape.setProportionW(proportionW);

        final int [] anotherValueInt = reader.readIntArray();
        autoShape.tAutoShape.setAnotherValueInt(anotherValueInt);
        final double [] anotherValueDouble = reader.readDoubleArray();
        autoShape.tAutoShape.setAnotherValueDouble(anotherValueDouble);

        readTag();

        while(true){
            switch(tag){
                case -1:
                    return;
                case 301:
                    readAutoShape3D(obj);
                    break;
                case 302:


                    readAutoShapeCurve((TAutoShapeWrapper)obj);
                    break;
                case 2400:

                // readStyleText returns only on tag -1, which then also ends this loop, so a text
                // record is the last one handled here.
                readStyleText(obj);

                    break;
                default:
                reader.skipAll();
                readTag();
            }

        }
    }

    /**
     * Marks the shape as 3D, then reads angle, light direction, depth, surface, color and a second
     * angle in that fixed order.
     */
    private void readAutoShape3D(GarnoRiaObjectWrapper obj) throws java.io.IOException{

        readLength();

        TAutoShapeWrapper autoShape = (TAutoShapeWrapper)obj;

        autoShape.set3D(true);
        
        autoShape.setPhi3D(reader.readFloat());
        autoShape.setSunDirection(reader.readInt());
        autoShape.setDepth(reader.readFloat());
        autoShape.setSurface3D(reader.readInt());
        autoShape.setColor3D(reader.readColor());
        autoShape.setTheta3D(reader.readFloat());

        readTag();
    }

    /**
     * The cast requires the shape to have been created as a TAutoCurve. An empty array leaves the
     * shape's existing curve proportions unchanged.
     */
    private void readAutoShapeCurve(TAutoShapeWrapper obj) throws java.io.IOException{

        

        readLength();

        
        TAutoCurve autoShape = (TAutoCurve) obj.tAutoShape;


        final double [] curveProportionW = reader.readDoubleArray();
        final double [] curveProportionH = reader.readDoubleArray();


        if(curveProportionW.length>0)   autoShape.setCurveProportionW(curveProportionW);
        if(curveProportionH.length>0)   autoShape.setCurveProportionH(curveProportionH);

        readTag();
    }

    /**
     * Layout: length, four margin ints, vertical and horizontal alignment bytes, a wrap flag and
     * an ignored flag, then tagged records until -1. Each 7600 record adds a style part and
     * re-attaches the same StyledText to the shape. A 7701 record only sets the text, so without
     * any style part the text never reaches the shape.
     */
    private void readStyleText(GarnoRiaObjectWrapper obj) throws java.io.IOException{

        readLength();

        TAutoShapeWrapper autoShape = (TAutoShapeWrapper)obj;

        StyledText st = new StyledText();


        int topTextMargin = reader.readInt();
        int bottomTextMargin = reader.readInt();
        int leftTextMargin = reader.readInt();
        int rightTextMargin = reader.readInt();

        st.setVerticalAlignment(reader.readByte());
        st.setHorizontalAlignment(reader.readByte());

        boolean wordWrapped = reader.readBoolean();

        st.setWrap(wordWrapped);
        
        reader.readBoolean();

        StyleParts parts = new StyleParts();

        // Starts from an empty part list so that only parts from this record are applied.
        parts.removeAllStyleParts();

        while(true){


        readTag();
            switch(tag){
                case -1:
                    return;
                case 7600:
                    
                    readStylePart(parts);

                    st.setStyleParts(parts);

                    autoShape.setAddText(true);
                    autoShape.setStyledText(st);

                    
                    break;
                case 7701:
                    readLength();
                    st.setText(readText());
                    st.setExprssable(true);
            }
        }

    }

    private void readPicture(TPictureWrapper pictureWrapper)  throws java.io.IOException{

        // This goes through the reader's own readLength, so dataLength keeps the value of the
        // enclosing record.
        reader.readLength();

        final int tempImageIndex = reader.readInt();

        // The stored index selects a temporary image file name that the reader already holds; the
        // modified copy gets a new temp name prefixed with "m_".
        final String tempImageName = reader.getTPictureTempImageNameByIndex(tempImageIndex);

        pictureWrapper.tPicture.setTempSourceFileName(tempImageName);
        pictureWrapper.tPicture.setTempModifyFileName("m_"+TUtil.createTempFileName(GarnoRia.PROCESS_ID));

        final String pictureFileName = reader.readString();

        pictureWrapper.tPicture.setPictureFileName(pictureFileName);
        pictureWrapper.setLeftMarginWithPicture(reader.readInt());
        pictureWrapper.setRightMarginWithPicture(reader.readInt());
        pictureWrapper.setTopMarginWithPicture(reader.readInt());
        pictureWrapper.setBottomMarginWithPicture(reader.readInt());

        pictureWrapper.tPicture.setSourcePictureW(reader.readInt());
        pictureWrapper.tPicture.setSourcePictureH(reader.readInt());


        // Read as one array and passed on as the picture's proportional x, y, width and height.
        double[] sourcePictureXY = reader.readDoubleArray();

        pictureWrapper.tPicture.setProportionPictureXYWH(sourcePictureXY);

        readTag();

        while(true){

            // Effect records (501) are read until -1, and any other tag is skipped with
            // reader.skipAll. The loop leaves tag -1, which ends readTObject's loop.
            if(tag==-1) break;

            switch(tag){
                case 501:
                    readPictureEffect(pictureWrapper.tPicture);
                    break;
                default:
                    reader.skipAll();
                    readTag();
            }
        }

        // Points the effect history at the last effect; for example, three effects give index 2.
        if(pictureWrapper.tPicture.effectList!=null && pictureWrapper.tPicture.effectList.size()>0)
            pictureWrapper.tPicture.setEffectHistory(pictureWrapper.tPicture.effectList.size()-1);

        // Both image objects are cleared after reading, leaving the file names set above to
        // describe the picture.
        pictureWrapper.tPicture.setSourcePicture(null);
        pictureWrapper.tPicture.setPicture(null);
    }

    /**
     * Two parallel int arrays, where each index/value pair becomes its own TPictureEffect. The
     * value array must be at least as long as the index array, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private void readPictureEffect(TPicture picture) throws java.io.IOException{

        readLength();

        final int [] pictureEffectIndex = reader.readIntArray();
        final int [] pictureEffectValue = reader.readIntArray();

        for( int i = 0 ; i<pictureEffectIndex.length ; i++ ){

            TPictureEffect tpictureEffect = new TPictureEffect();

            tpictureEffect.addEffect(pictureEffectIndex[i], pictureEffectValue[i]);
            picture.addEffectList(tpictureEffect);
        }

        readTag();
    }

    /**
     * The WMF data comes from the reader's WMF list at the stored index; only that index is in the
     * record.
     */
    private void readWMF(TWMFWrapper wmfWrapper) throws java.io.IOException{

        readLength();

        final int wmfIndex = reader.readInt();

        wmfWrapper.tWMF.setWMF2Object(reader.getWMFByIndex(wmfIndex));

        readTag();
    }


    /**
     * Member indexes point into tObjectList, so every member must already have been read in this
     * read() call. Each member is linked both ways: it is added to the group, and the group is set
     * on it.
     */
    private void readGroup(TGroupWrapper groupWrapper) throws java.io.IOException{

        reader.readLength();

        final int [] groupIndexList = reader.readIntArray();
        final float [][] proportionGroupXYWH = reader.readDoubleDimensionFloatArray();


        // The per-member proportions are stored as read, without being matched against the member
        // count.
        groupWrapper.tGroup.proportionXYWH = proportionGroupXYWH;

        for( int i = 0 ; i<groupIndexList.length ; i++ ){

            GarnoRiaObjectWrapper jObjectWrapper = (GarnoRiaObjectWrapper)tObjectList.elementAt(groupIndexList[i]);

            groupWrapper.tGroup.addGroup(jObjectWrapper);
            jObjectWrapper.setGroup(groupWrapper);

        }

        readTag();
    }


    /**
     * Decodes the sheet block into a new temporary Sheet. Formats, styles and fonts found along
     * the way are registered on the workbook itself. Afterwards the temporary sheet's selection is
     * published, the sheet is recalculated, and the workbook's format lists are rebuilt.
     */
    private void readSheet() throws Exception{

        Sheet tempSheet = new Sheet(GarnoRia.getGarnoRia().getWorkBook(),GarnoRia.PROCESS_ID);

        tempSheet.initFormatParts(GarnoRia.getGarnoRia().getWorkBook());

        readLength();


        readTag();

        // The records in this block do not read their trailing tag; this loop reads it after each
        // one.
        while(tag!=-1 && tag!=-2){


            switch(tag){
                case 7101:
                    readCellFormat();
                    break;
                case 7102:
                    readConditionalCellFormat(tempSheet);
                    break;
                case 7103:

                    readStyle();
                break;
                case 7201:
                    readSelection(tempSheet);
                    break;
                case 7202:

                    readWidthPart(tempSheet);
                    break;
                case 7203:
                    readHeightPart(tempSheet);
                    break;
                case 7204:
                    readDefaultSize();
                    break;
                case 7205:
                    readCellWidthPart(tempSheet);
                    break;
                case 7206:
                    readCellHeightPart(tempSheet);
                    break;
                case 2600:
                    readFormatPart(tempSheet);
                break;
                case 7300:
                    reader.printFilePointer("셀들어가기전");
                    readCells(tempSheet);
                    break;
                case 7208:

                    readCellMerge(tempSheet);
                        
                    break;
            }

            readTag();
        }

        

        // The temporary sheet's selection is published through ClipSelection.
        ClipSelection.setSelection(tempSheet.getCurrentSelection());

        TempDependences td = new TempDependences();
        // Recalculates formulas on the temporary sheet with a fresh, empty TempDependences.
        tempSheet.recalc(td);
        // maxSheet is lowered by one once the temporary sheet has been used.
        GarnoRia.getWorkBook().maxSheet -=1;
        // The workbook's font, format and conditional format lists are rebuilt after this block
        // has added entries to them.
        GarnoRia.getWorkBook().initCellFormatFontList();
        GarnoRia.getWorkBook().initCellFormatList();
        GarnoRia.getWorkBook().initConditionalCellFormatList();

        tempSheet = null;
    }
    private void readDefaultSize() throws java.io.IOException{
        readLength();

        int rowSize = reader.readInt();
        int columnSize = reader.readInt();
    }
    /**
     * Layout: a short count, then for each range a start and end column byte and a start and end
     * row short. The result replaces the temporary sheet's current selection.
     */
    private void readSelection(Sheet tempSheet) throws java.io.IOException{


        readLength();
        Selection selection = new Selection(tempSheet);

        int size = reader.readShort();

        for(int i=0;i<size;i++){

            int sci = reader.readByte();
            int eci = reader.readByte();
            int sri = reader.readShort();
            int eri = reader.readShort();

            SelectedRange sr = new SelectedRange(tempSheet,sci,sri,eci,eri);

            selection.addSelectedRange(sr);
        }

        tempSheet.currentSelection = selection;
    }
    /**
     * A 7301 record starts a new cell, and the value and formula records after it apply to that
     * cell. A value record that comes before any 7301 gets a null cell, and every value reader
     * ignores null. Tag -1 ends the block.
     */
    private void readCells(Sheet tempSheet) throws java.io.IOException, Exception{

        readLength();

        Cell cell = null;

        while(true){
            readTag();
            switch(tag){
                case -1:
                    return;
                case 7301:
                    cell = setCell(tempSheet);
                    break;
                case 7401:
                    readString(cell);
                    break;
                case 7402:
                    readNumber(cell);
                    break;
                case 7403:
                    readDate(cell);
                    break;
                case 7404:
                    readJBoolean(cell);
                    break;
                case 7405:
                    readJError(cell);
                    break;
                case 7407:
                    readArrayFormula(tempSheet, cell);
                    break;
                case 7408:
                    readFormula(tempSheet, cell);
                    break;
                case 7500:
                    // A 7500 record is skipped as a whole by its stated length.
                    readLength();
                    reader.skip(dataLength);
    
                    readTag();
    
                    break;
                case 7207:
                    readTable(cell);
                    break;
            }
		}
    }


     /**
      * Layout: column and row shorts, a single-quote flag, then a length-prefixed UTF-8 auto
      * format. The cell comes from tempSheet.createCell, and when that returns null the fields are
      * read anyway and null is returned.
      */
     private Cell setCell(Sheet tempSheet) throws java.io.IOException{

		readLength();

		boolean isSingleQuoted = false;

		int col = reader.readShort();

		int row = reader.readShort();

		isSingleQuoted = reader.readBoolean();

		int autoFormatLength = reader.readInt();

		String autoFormat = readFormatString(autoFormatLength);
		Cell cell = tempSheet.createCell(col,row);

		if(cell!=null) {

			cell.isSingleQuoted = isSingleQuoted;

			// An empty auto format string leaves the cell's existing autoFormat untouched.
			if(autoFormat!=null && autoFormat.length()>0)
                cell.autoFormat = autoFormat;
		}

		return cell;
	}

    private void readNumber(Cell cell) throws java.io.IOException{
        readLength();

        double value = reader.readDouble();

        // A number record is always a plain double wrapped in a new JNumber.
        if(cell!=null) cell.value = new JNumber(value);
    }

    /**
     * Reads the text, then style parts until tag -1. The JString carries parts only when at least
     * one part was read.
     */
    public void readString(Cell cell) throws java.io.IOException{

        readLength();

        byte format = 0;

        String str = reader.readString();

        StyleParts parts = new StyleParts();

        parts.removeAllStyleParts();


        readTag();

        while(true){
            if(tag==-1)   break;

            switch(tag){
                case 7600:
                    readStylePart(parts);
                    break;
            }

        }

		JString jString;

		if(parts.getSize()!=0)
			jString = new JString(str, parts);
		else
			jString = new JString(str );

		if(cell!=null)  cell.value = jString;
        
    }

    /**
     * Layout: start and end shorts, size float, flag byte, color, underline and script bytes, an
     * ignored short and float, a font info sub-record, then the next tag. For example, flags of 5
     * give bold and strike-through but not italic.
     */
    private void readStylePart(StyleParts parts) throws java.io.IOException{

        readLength();
            StylePart part = new StylePart();

            int start = reader.readShort();
            int end = reader.readShort();

            float fontSize = reader.readFloat();
            byte boldItalic = reader.readByte();
            Color fontColor = reader.readColor();
            byte underline = reader.readByte();
            byte superSub = reader.readByte();

            reader.readShort();
            reader.readFloat();


            CalcFontInfos calcFontInfos = readCalcFontInfos();

            // Read before the part is built, so the caller's loop sees the tag that follows this
            // part.
            readTag();

            part.setStartIndex(start);
            part.setEndIndex(end);
            part.setFontInfos(calcFontInfos);
            part.setFontSize(fontSize);
            part.setColor(fontColor);
            // flag bits: 1 bold, 2 italic, 4 strike-through
            part.setFontBold((boldItalic&1)==1);
            part.setFontItalic((boldItalic&2)==2);
            part.setStrikeThrough((boldItalic&4)==4);

            part.setUnderLine(underline);
            part.setScript(superSub);

            parts.addStylePart(part);

    }


    public void readJBoolean(Cell cell) throws java.io.IOException{
        readLength();

        boolean value = reader.readBoolean();

        // Boolean and error values come from ValueRegistry's shared instances instead of new
        // objects.
        if(cell!=null)  cell.value = ValueRegistry.getJBoolean(value);
    }

    public void readDate(Cell cell) throws java.io.IOException{
        readLength();

        Value value = readValueDate();

        if(cell!=null)  cell.value = value;
    }

    public void readJError(Cell cell) throws java.io.IOException{
        readLength();

        byte value = reader.readByte();

        if(cell!=null)  cell.value = ValueRegistry.getJError(value);
    }

/**
 * Reads the formula text and then its cached value. The value is always read, even for empty text,
 * so the stream stays aligned. The cell gets the expression and value only when the text parsed to
 * a non-null expression.
 */
private void readFormula(Sheet tempSheet,Cell cell) throws java.io.IOException{

    readLength();

    Expression exp = null;
    String expStr = reader.readString();


    if(expStr!=null&&expStr.length()>0)
        exp = Expression.makeExpression(GarnoRia.getWorkBook(), tempSheet, null, expStr);

    Value value = readValue();



    if(exp==null) return;


    if(cell!=null){


        cell.expression = exp;
        cell.value = value;
    }


}
/**
 * Like readFormula, except the parsed expression is wrapped in an outer Expression built with type
 * code 23. The cached value is stored on that wrapper, not on the cell.
 */
public void readArrayFormula(Sheet tempSheet,Cell cell) throws java.io.IOException{

    readLength();

    Expression exp = null;
    String expStr = reader.readString();

    if(expStr!=null&&expStr.length()>0)
        exp = Expression.makeExpression(GarnoRia.getWorkBook(), tempSheet, null, expStr);

    Value value = readValue();



    if(exp==null) return;


	exp = new Expression((byte)23,exp);
    exp.value = value;

    if(cell!=null){


        cell.expression = exp;
    }

}

/**
 * Three values follow the length. The first becomes the cached result, and the other two become
 * the arguments of a TABLE expression built with type code 17.
 */
private void readTable(Cell cell) throws Exception{
    readLength();

Value v = readValue();

Value h = readValue();
Value v2 = readValue();
				

    final Arguments args = new Arguments();

	args.addArgument(new Argument(new Expression(h)));
    args.addArgument(new Argument(new Expression(v2)));

	Expression exp = new Expression((byte)17, "TABLE", args);

	exp.value = v;

    if(cell!=null)  cell.expression = exp;

}

    /**
     * An int count, then ranges laid out like selection entries: column bytes and row shorts. Each
     * range is added to the temporary sheet as a merge.
     */
    private void readCellMerge(Sheet tempSheet) throws java.io.IOException{
        int repeat;

        readLength();

        repeat = reader.readInt();

        for (int i = 0; i < repeat; i++) {
            int sci = reader.readByte();
            int eci = reader.readByte();
            int sri = reader.readShort();
            int eri = reader.readShort();
            Range range = new Range(sci, sri, eci, eri);
            tempSheet.addCellMerge(range);
        }

    }

    /**
     * A type byte selects the decoder: 0 number, 1 date, 2 string, 3 boolean, 4 error, 6 cell
     * reference, 7 range reference. Any other code reads nothing further and returns JNull. Codes
     * 6 and 7 can return null.
     */
    public Value readValue() throws java.io.IOException{

        Value value;

        byte valueType = reader.readByte();

        switch(valueType){
            case 0:
                value = readValueNumber();
                break;
            case 1:
                value = readValueDate();
                break;
            case 2:
                value = readValueString();
                break;
            case 3:
                value = readValueBoolean();
                break;
            case 4:
                value = readValueError();
                break;
           case 6:
               value = readValueCellReference();
               break;
           case 7:
               value = readValueRangeReference();
               break;
            default:
                value = ValueRegistry.getJNull();
        }

        return value;
    }

    /**
     * Returns null when either end is null; a range needs both ends.
     */
    public RangeReference readValueRangeReference() throws java.io.IOException{
        CellReference fCellRefer = readValueCellReference();
        CellReference sCellRefer = readValueCellReference();

        if((fCellRefer!=null) && (sCellRefer!=null)) {
           return new RangeReference(fCellRefer,sCellRefer);
        }

        return null;
    }

    /**
     * All fields are read before refType is checked, so a reference marked -1 still consumes its
     * full fixed-size entry before null is returned. A negative sheet index leaves that sheet
     * unset. For example, flags of 12 give a relative column and row, neither invalid nor a sheet
     * tag.
     */
    public CellReference readValueCellReference() throws java.io.IOException{
        Sheet startSheet = null;
        Sheet endSheet = null;

        CellReference cellReference = new CellReference();

        WorkBook workBook = GarnoRia.getWorkBook();

        byte refType = reader.readByte();
        byte refFlag = reader.readByte();
        int start = reader.readShort();
        int end = reader.readShort();
        int col = reader.readByte();
        int colOffset = reader.readByte();
        int row = reader.readShort();
        int rowOffset = reader.readShort();

        if(refType==-1)
            return null;

        if(start>=0)
            cellReference.startSheet = workBook.getSheet(start);

        if(end>=0)
            cellReference.endSheet = workBook.getSheet(end);

        cellReference.type = refType;
        // flag bits: 1 invalid, 2 sheet tag, 4 relative column, 8 relative row
        cellReference.isInvalid = (refFlag&1)==1;
        cellReference.isSheetTag = (refFlag&2)==2;
        cellReference.isColumnRelative = (refFlag&4)==4;
        cellReference.isRowRelative = (refFlag&8)==8;
        cellReference.setCellIndex(col, row);
        cellReference.columnOffset = colOffset;
        cellReference.rowOffset = rowOffset;

        return cellReference;
    }

    public Value readValueNumber() throws java.io.IOException{

        double value = reader.readDouble();

        JNumber jNumber = new JNumber(value);

        return jNumber;
    }

    public Value readValueString() throws java.io.IOException{

        StyleParts parts = new StyleParts();

        String value = reader.readString();
        // Two bytes between the text and its single style part are skipped.
        reader.skip(2);

        readStylePart(parts);

        JString jString = new JString(value, parts);


        return jString;
    }

    /**
     * If the JDate constructor throws for the stored number, a default JDate is made and the raw
     * number is kept in it.
     */
    public Value readValueDate() throws java.io.IOException{

        JDate jDate;

        double value = reader.readDouble();

        try{
            jDate = new JDate(value);
        }catch(Exception ex){
            jDate = new JDate();
            jDate.number = value;
        }

        return jDate;
    }

    public Value readValueBoolean() throws java.io.IOException{

        boolean value = reader.readBoolean();
        return ValueRegistry.getJBoolean(value);
    }

    public Value readValueError() throws java.io.IOException{

        int value = reader.readByte();

        return ValueRegistry.getJError((byte)value);
    }

    /**
     * An int count of column, column, width triples, all placed in a new list that replaces the
     * temporary sheet's column width parts.
     */
    private void readWidthPart(Sheet tempSheet) throws Exception{

        readLength();

        WidthParts widthParts = new WidthParts();

        int size = reader.readInt();

        for(int i=0;i<size;i++){
            WidthPart widthPart = new WidthPart(reader.readInt(), reader.readInt(), reader.readInt());
            widthParts.addPart(widthPart, false);
        }

        tempSheet.columns.setWidthParts(widthParts);
    }

    /**
     * An int count of start row, end row, height and auto-height flag entries, which replace the
     * temporary sheet's row height parts.
     */
    public void readHeightPart(Sheet tempSheet) throws Exception{

        readLength();

        HeightParts heightParts = new HeightParts();

        int size = reader.readInt();

        for(int i=0;i<size;i++){

            int sri = reader.readInt();
            int eri = reader.readInt();
            int h = reader.readInt();
            boolean isEnableAutoHeight = reader.readBoolean();

            HeightPart heightPart = new HeightPart(sri, eri, h, isEnableAutoHeight);
            heightParts.addPart(heightPart, false);
        }


        tempSheet.rows.setHeightParts(heightParts);
    }
    private void setAutoHeigth(Sheet tempSheet){

        HeightParts parts = tempSheet.rows.getHeightParts();
        int size = parts.getSize();

        for(int i=0;i<size;i++){

            HeightPart part = (HeightPart)parts.getPart(i);

            int sri = part.getStartRowIndex();
            int eri = part.getEndRowIndex();

            for(int j = sri;j<=eri ; j++){
                setAutoHeight(tempSheet, i);
            }
        }

    }
    /**
     * Sets the row's automatic height to the largest height the cell parts manager reports for
     * that row.
     */
    private void setAutoHeight(Sheet tempSheet ,int rowIndex){
        int oldHeight = tempSheet.rows.getHeight(rowIndex);
        int maxHeight = tempSheet.getCellPartsManager().getMaxHeight(rowIndex);

        tempSheet.rows.setAutoHeight(rowIndex, maxHeight);
    }



   /**
    * Unlike readWidthPart, these entries are appended to the cell parts manager's existing list
    * instead of replacing it.
    */
   public void readCellWidthPart(Sheet tempSheet) throws Exception{

        readLength();

        int size = reader.readInt();

        for(int i=0;i<size;i++){
            WidthPart widthPart = new WidthPart(reader.readInt(), reader.readInt(), reader.readInt());
            tempSheet.getCellPartsManager().cellWidthParts.addPart(widthPart, false);
        }
    }

    /**
     * Each start row, end row, height and flag entry is appended to the cell parts manager's
     * existing height list.
     */
    public void readCellHeightPart(Sheet tempSheet) throws Exception{

        readLength();

        CellHeightParts heightParts = new CellHeightParts();

        int size = reader.readInt();

        for(int i=0;i<size;i++){

            int sri = reader.readInt();
            int eri = reader.readInt();
            int h = reader.readInt();
            boolean isEnableAutoHeight = reader.readBoolean();

            HeightPart heightPart = new HeightPart(sri, eri, h, isEnableAutoHeight);

            tempSheet.getCellPartsManager().cellHeightParts.addPart(heightPart, false);
        }
    }


    /**
     * An int count, then entries of start row and end row ints plus three shorts. The shorts index
     * the workbook's cell formats, its styles and its conditional formats.
     */
    public void readFormatPart(Sheet tempSheet) throws Exception{

        readLength();

        int size = reader.readInt();

        for(int i=0;i<size;i++){

            if(tag==-1) return;

            int sri = reader.readInt();
            int eri = reader.readInt();
            short index = reader.readShort();
            short styleIndex = reader.readShort();
            short cfIndex = reader.readShort();

            CellFormat cf = GarnoRia.getWorkBook().getCellFormat(index);
            Style style = GarnoRia.getWorkBook().getStyles().getStyle(styleIndex);
            ConditionalCellFormat condCF = GarnoRia.getWorkBook().getConditionalCellFormat(cfIndex);

            FormatPart part = new FormatPart(sri, eri, cf);
            // A missing style falls back to the workbook's normal style; a missing cell format or
            // conditional format stays null.
            if(style==null) style = GarnoRia.getWorkBook().getStyles().getNormalStyle();
            part.setStyle(style);
            part.setConditionalCellFormat(condCF);
            
            // Change flags are cleared on the shared format after it is attached to a part.
            if(cf!=null)
                cf.setChangeFlags(false);

            tempSheet.getFormatParts().addPart(part, false);
        }
    }

    /**
     * Opens its own tag and length, then reads an int count of charset byte and font name pairs.
     */
    public CalcFontInfos readCalcFontInfos() throws java.io.IOException{
        CalcFontInfos calcFontInfos = new CalcFontInfos();

        readTag();

        readLength();

        int size = reader.readInt();

        for(int i=0;i<size;i++){


            byte charSet = reader.readByte();
            String fontName = reader.readString();


            CalcFontInfo calcFontInfo = new CalcFontInfo(charSet, fontName);

            calcFontInfos.addCalcFontInfo(calcFontInfo);
        }

        return calcFontInfos;
    }


    /**
     * Layout: font index short, style name, length-prefixed UTF-8 number format, alignment,
     * indentation, option and rotation bytes, six border lines, fore and back color ints, a
     * brightness byte and an effect type byte. The finished format is added to the workbook.
     */
    public void readCellFormat() throws java.io.IOException{

        String styleName;
        
        readLength();

        CellFormat cf = new CellFormat();

        int value = reader.readShort();

        CellFormatFont font = GarnoRia.getWorkBook().getCellFormatFont(value);

        styleName = reader.readString();

        int formatStringlength = reader.readInt();

        String format = readFormatString(formatStringlength);

        byte horAlign = reader.readByte();
        byte verAlign = reader.readByte();
        byte indentation = reader.readByte();


        byte opt = reader.readByte();


        byte degree = reader.readByte();

        

        CellFormatBorder border = readBorder();

        int foreColor = reader.readInt();
        int backColor = reader.readInt();

        int bright = reader.readByte();

        int effectType = reader.readByte();


        if(font!=null){
            cf.setFontName(font.getFontName());
            cf.setFontBold(font.getFontBold());
            cf.setFontItalic(font.getFontItalic());
            cf.setFontSize(font.getFontSize());
            cf.setUnderline(font.getUnderline());
            cf.setFontColor(font.getFontColor());
        }
        cf.setStyleName(styleName);
        cf.setFormat(format);
        // Negative alignments fall back to 0 for horizontal and 1 for vertical.
        if(horAlign<0) horAlign = 0;
        if(verAlign<0) verAlign = 1;
        cf.setHorizonAlignment(horAlign);
        cf.setVerticalAlignment(verAlign);
        cf.setIndentation(indentation);
        // option bits: 1 wrap text, 2 shrink to fit, 4 merged cells
        cf.setWrapText((opt&1)==1);
        cf.setShrinkToFit((opt&2)==2);
        cf.setMergedCells((opt&4)==4);
        cf.setDegree(degree);
        if(border!=null){
            // A border line whose style is 0 is not copied, so the format keeps its own line on
            // that side.
            if(border.getTopLine().getStyle()!=0)         cf.setTopLine(border.getTopLine());
            if(border.getBottomLine().getStyle()!=0)     cf.setBottomLine(border.getBottomLine());
            if(border.getLeftLine().getStyle()!=0)     cf.setLeftLine(border.getLeftLine());
            if(border.getRightLine().getStyle()!=0)   
{            
                cf.setRightLine(border.getRightLine());

}
            if(border.getReverseLine().getStyle()!=0)     cf.setReverseLine(border.getReverseLine());
            if(border.getSlashLine().getStyle()!=0)       cf.setSlashLine(border.getSlashLine());
        }
        // When both colors are 0 and brightness and effect are not positive, the format gets no
        // pattern at all. Otherwise a color int of 0 counts as unset, so packed value 0 never
        // becomes a Color here.
        if(foreColor==0 && backColor==0 && bright<=0 && effectType<=0)   cf.patterns=null;
        else{
            if(foreColor!=0)     cf.setForeColor(new Color(foreColor));
            if(backColor!=0)     cf.setBackColor(new Color(backColor));

            cf.setBright((byte)bright);
            cf.setFillEffectsType((byte)effectType);
        }

        GarnoRia.getWorkBook().addCellFormat(cf, true);
    }

    /**
     * Six lines in fixed order, each a style byte and a packed RGB int: top, bottom, left, right,
     * slash, reverse. A color of 0 leaves that line's color unset.
     */
    private CellFormatBorder readBorder() throws java.io.IOException{

        CellFormatBorder border = new CellFormatBorder();
            Color color = null;
            byte style = reader.readByte();
            int colorValue = reader.readInt();

        CellLine line = new CellLine();

        line.setStyle(style);
        if(colorValue!=0)  line.setColor(new Color(colorValue));


        border.setTopLine(line);

            style = reader.readByte();
            colorValue = reader.readInt();

        line = new CellLine();

        line.setStyle(style);
        if(colorValue!=0)   line.setColor(new Color(colorValue));

        border.setBottomLine(line);

            style = reader.readByte();
            colorValue = reader.readInt();

        line = new CellLine();

        line.setStyle(style);
        if(colorValue!=0)   line.setColor(new Color(colorValue));

        border.setLeftLine(line);

            style = reader.readByte();
            colorValue = reader.readInt();

        line = new CellLine();

        line.setStyle(style);
        if(colorValue!=0)line.setColor(new Color(colorValue));

        border.setRightLine(line);

            style = reader.readByte();
            colorValue = reader.readInt();

        line = new CellLine();

        line.setStyle(style);
        if(colorValue!=0)    line.setColor(new Color(colorValue));

        border.setSlashLine(line);

            style = reader.readByte();
            colorValue = reader.readInt();

        line = new CellLine();

        line.setStyle(style);
        if(colorValue!=0)   line.setColor(new Color(colorValue));

        border.setReverseLine(line);

return border;
    }


    /**
     * Layout: name, option short, cell format index short. Option bits 1, 2, 4, 8, 0x10 and 0x20
     * turn on align, border, font, number, pattern and protection; 0x8000 marks the normal style.
     * For example, 0x8005 enables align and font and makes this the workbook's normal style.
     */
    public void readStyle() throws java.io.IOException{

        readLength();

        String name = reader.readString();
        int opt = reader.readShort();

        int index = reader.readShort();

        CellFormat cf = GarnoRia.getWorkBook().getCellFormat(index);
        Style style = new Style(name, cf);

        style.setAlignActive((opt&1)==1);
        style.setBorderActive((opt&2)==2);
        style.setFontActive((opt&4)==4);
        style.setNumberActive((opt&8)==8);
        style.setPatternActive((opt&0x10)==16);
        style.setProtectionActive((opt&0x20)==32);
        // A negative short still works here because sign extension keeps bit 0x8000 set in the
        // int.
        style.setNormal((opt&0x8000)==32768);

        if((opt&0x8000)==32768)
            GarnoRia.getWorkBook().getStyles().setNormalStyle(style);

        GarnoRia.getWorkBook().addStyle(style);
    }

    /**
     * A byte count of conditions. Each condition is a type byte, two expression strings parsed
     * against the temporary sheet, and a cell format index short, stored at its position in the
     * new ConditionalCellFormat.
     */
    public void readConditionalCellFormat(Sheet tempSheet) throws java.io.IOException{
        
        int size;
        Condition cond;
        CellFormat cf;

        readLength();

        size = (int)reader.readByte();

        ConditionalCellFormat cCF = new ConditionalCellFormat(size);

        for(int i=0;i<size;i++){

            cond = new Condition();

            byte type = reader.readByte();
            String expStr = reader.readString();
            Expression fExp = Expression.makeExpression(GarnoRia.getWorkBook(), tempSheet, null, expStr);
            expStr = reader.readString();
            Expression sExp = Expression.makeExpression(GarnoRia.getWorkBook(), tempSheet, null, expStr);

            int value = reader.readShort();
            cf = GarnoRia.getWorkBook().getCellFormat(value);


            cond.setConditionType(type);
            cond.setFirstExpression(fExp);
            cond.setSecondExpression(sExp);
            cond.setCellFormat(cf);

            cCF.setCondition(cond, i);
        }

        GarnoRia.getWorkBook().addConditionalCellFormat(cCF);
    }

    private String readText() throws java.io.IOException{

        return reader.readString();
    }



    /**
     * Read at top level, so it reads the next tag itself for read()'s loop.
     */
    private void readFontNames() throws java.io.IOException{
        
        readLength();
        
        this.oldFontNames = reader.readStringArray();

        readTag();
    }
    /**
     * One font per record, appended to the end of the workbook's cell font list. Flag bits 1, 2
     * and 4 set bold, italic and strike-through; a clear bit leaves the font's value as it was.
     */
    private void readCellFontNames() throws java.io.IOException{

        readLength();
    
        CellFormatFont font = new CellFormatFont();
    
        font.setFontName(reader.readString());
        font.setFontSize(reader.readFloat());
    
        final int fontStyle = reader.readByte();
        
        if((fontStyle&0x000001)==1) font.setFontBold(true);
        if((fontStyle&0x000002)==2) font.setFontItalic(true);
        if((fontStyle&0x000004)==4) font.setStrikeThrough(true);
    
        font.setFontColor(reader.readColor());
        font.setUnderline(reader.readByte());
        font.setScript(reader.readByte());
        
        GarnoRia.getWorkBook().getCellFormatFontList().add(font);
    
        readTag();

    }
    /**
     * Returns "Monospaced" when the index is 0, negative, past the end, or points at a null entry,
     * so entry 0 is never used. oldFontNames must have been set by readFontNames first.
     */
    private String getFontNameFromIndex(int fontNameIndex){
        String fontName = "Monospaced";

        if(oldFontNames.length>fontNameIndex && fontNameIndex>0 && oldFontNames[fontNameIndex]!=null)
            fontName = this.oldFontNames[fontNameIndex];

        return fontName;
    }



    private Chart readChart() throws java.io.IOException{

        // The chart reader shares the same input stream and image lists, so its reads move this
        // reader's position as well.
        ReadChart chartReader = new ReadChart(reader.getInput(), reader.getImageList(),reader.getImageTypeList());

        final Chart chart = chartReader.read(GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea);

        return chart;
    }

    /**
     * len must lie between 0 and the current record's dataLength; for example, a 40-byte record
     * with len 50 throws IOException. A length of 0 gives an empty string, and decoding errors
     * also give an empty string.
     */
    private String readFormatString(int len) throws  java.io.IOException {
		
        if(len<0 || len>dataLength)
            throw new java.io.IOException("invalid format string length: "+len);

        byte[] buffer;
        String readString = "";
		buffer = reader.readByteArray(len);

        try{
            readString = new String(buffer, "UTF-8");
        }catch(Exception ex){
            readString = "";
        }

        return readString;
	}
}
