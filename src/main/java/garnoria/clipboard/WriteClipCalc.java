/*
 * Builds the clipboard binary for a spreadsheet copy. It holds either the selected drawing objects
 * alone, or the current sheet's selected cells followed by any objects passed in. write assembles
 * the body first, in a separate MakeByteArray, so that building the cell part can fill the
 * workbook's cell format, font and conditional format lists. It then writes the header, the font
 * name table and one block per cell format font to the WriteClip output, copies the body in, and
 * appends chart data, a -2 marker and the images. Most blocks are a short tag, an int length and a
 * payload, often closed by a short -1. The static byteArray is scratch space shared by many
 * methods: each one calls init and must copy the bytes out before another method calls init again.
 */
package garnoria.clipboard;

import com.dormedor.Debug;
import com.dormedor.FontManager;
import com.dormedor.clipboard.WriteClip;
import com.dormedor.editor.StylePart;
import com.dormedor.editor.StyleParts;
import com.dormedor.editor.StyledText;
import com.dormedor.font.CalcFontInfo;
import com.dormedor.font.CalcFontInfos;
import com.dormedor.range.Range;
import com.dormedor.tautoshape.TAutoCurve;
import com.dormedor.tautoshape.TAutoShape;
import com.dormedor.tobjects.TGroup;
import com.dormedor.tobjects.TPictureEffect;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

import java.awt.Color;
import java.awt.Image;
import java.awt.Rectangle;
import java.io.IOException;
import java.util.Vector;

import garnoria.Cell;
import garnoria.CellReference;
import garnoria.ClipSelection;
import garnoria.Condition;
import garnoria.ConditionalCellFormat;
import garnoria.Expression;
import garnoria.JBoolean;
import garnoria.GarnoRia;
import garnoria.JDate;
import garnoria.JError;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.RangeReference;
import garnoria.Sheet;
import garnoria.Style;
import garnoria.Styles;
import garnoria.Value;
import garnoria.ValueRegistry;
import garnoria.WorkBook;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellFormatFont;
import garnoria.cellformat.CellLine;
import garnoria.cellformat.Formats;
import garnoria.io.MakeByteArray;
import garnoria.io.TcfSave;
import garnoria.parts.FormatPart;
import garnoria.parts.HeightPart;
import garnoria.parts.HeightParts;
import garnoria.parts.WidthPart;
import garnoria.parts.WidthParts;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.twrapper.GarnoRiaObjectWrapper;
import garnoria.twrapper.TAutoShapeWrapper;
import garnoria.twrapper.TChartWrapper;
import garnoria.twrapper.TGroupWrapper;
import garnoria.twrapper.TPictureWrapper;
import garnoria.twrapper.TWMFWrapper;

import jchart.Chart;
import jchart.clipboard.WriteChart;

// 클립보드에 사용할 정보를 공통의 정보 출력 클래스에 전달하고 정보 출력 클래스에서 bin파일을 만듬.

public class WriteClipCalc {
	/**
	 * Receives the finished stream; write calls init on it before the header and Close after the
	 * images, so every output call in between must come in that window.
	 */
	private WriteClip output = new WriteClip();
	/**
	 * Objects to serialize, set by setTObjectList. It must not be null when write runs, because
	 * recalcObjectPosition calls size() on it. saveSheets sets it to null afterwards, so each cell
	 * copy needs a new list before the next write.
	 */
	private Vector tObjectList;
	/**
	 * Recreated at the start of each write. writeTObject fills it with the charts it skips, and
	 * saveChart writes them after the body.
	 */
	private Vector chartList;
	private Vector imageList;
	/**
	 * Font names taken from FontManager by setFontList at the start of each write and written by
	 * writeFontNames; getFontIndex appends any name it cannot find.
	 */
	private Vector fontList;
	/**
	 * Origin subtracted from every object position in writeTObjectBase. recalcObjectPosition sets
	 * it, and it keeps its old value when the object list is empty.
	 */
	private int unionX;
	private int unionY;

	/**
	 * Static, so every instance shares this one buffer. saveCells keeps appending to it while
	 * nested calls run, which works only because those nested calls build their bytes in arrays of
	 * their own.
	 */
	static MakeByteArray byteArray = new MakeByteArray();

	public void write(boolean isTObject) {
		// A fresh chart list each time, so charts from an earlier copy are never written again.
		chartList = new Vector();
		try {
			// The font table must exist before writeFontNames runs further down.
			setFontList();

			// The body goes here rather than straight to output, because the font blocks written
			// before it depend on lists that building the body fills.
			MakeByteArray secondArray = new MakeByteArray();
			// The common origin is found before any object is serialized, so the x and y written in
			// the object blocks are relative to it; the objects themselves are not moved.
			recalcObjectPosition(isTObject);

			// With isTObject true, only objects are written and the cell format font list is left
			// as it is; otherwise the sheet selection is written, and saveSheets also writes the
			// objects after the cells.
			if (isTObject) {
				writeTObject(secondArray);
			} else {
				saveSheets(GarnoRia.getGarnoRia(), secondArray);
			}

			output.init();
			// The header carries a constant 2 and the process id, written before any block.
			output.writeClipBoardHeader((byte) 2, GarnoRia.PROCESS_ID);

			writeFontNames();

			// For a cell copy, this list was just rebuilt by makeCellFormatList inside saveSheets,
			// so it holds exactly the fonts that the copied formats refer to.
			int size = GarnoRia.getWorkBook().getCellFormatFontSize();
			for (int i = 0; i < size; i++) {
				CellFormatFont CFFont = GarnoRia.getWorkBook().getCellFormatFont(i);
				saveCellFormatFont(CFFont);
			}

			// The body is copied after the font blocks, so a reader meets the font definitions
			// before the cell formats that point to them by index.
			output.write(secondArray.getByteArray());

			// saveChart writes to the same output stream, so the charts follow the body directly.
			if (chartList.size() != 0) {
				saveChart();
			}

			// The short -2 separates the blocks before it from the image data that writeImage
			// appends.
			output.writeShort(-2);

			output.writeImage();
			output.Close();

			// The shared workbook lists are emptied after every write, so the format indexes in
			// the clipboard mean nothing outside this stream.
			GarnoRia.getWorkBook().initCellFormatFontList();
			GarnoRia.getWorkBook().initCellFormatList();
			GarnoRia.getWorkBook().initConditionalCellFormatList();

		} catch (Exception e) {
			// Any failure, including an I/O error or a null object list, is only logged; the
			// output may then stop partway, and the list resets above do not run.
			Debug.out(e);
		}
	}

	/**
	 * Block 102 is the font name table. Its length is the size of the name bytes plus 4 for the
	 * count int written before them. Each name is an int byte count followed by the bytes in the
	 * default charset; for example, names "A" and "BC" give 5 + 6 = 11 bytes, so the length
	 * written is 15.
	 */
	private void writeFontNames() throws IOException {
		byteArray.init();
		String fontName;

		for (int i = 0; i < fontList.size(); i++) {
			fontName = (String) fontList.elementAt(i);
			byteArray.add(fontName.getBytes().length);
			byteArray.add(fontName.getBytes());
		}
		byte[] buffer = byteArray.getByteArray();

		output.writeShort(102);

		output.writeInt(buffer.length + 4);
		int fontlistsize = fontList.size();
		output.writeInt(fontlistsize);

		output.write(buffer);
	}

	/**
	 * Writes one 0x1E16 block per CellFormatFont, in the workbook's list order. saveCellFormat
	 * refers to these blocks by their position in that list.
	 */
	public void saveCellFormatFont(CellFormatFont font) throws Exception {
		byteArray.init();
		String fontName = font.getFontName();
		byte[] buffer = fontName.getBytes();

		int length = (buffer != null ? buffer.length : 0);
		byteArray.add(length);
		byteArray.add(buffer);

		byteArray.add(font.getFontSize());

		// Flag byte: 0x01 bold, 0x02 italic, 0x04 strikethrough; a bold, struck-through font gives
		// 0x05.
		byte bold = 0;
		if (font.getFontBold()) {
			bold |= 0x01;
		}
		if (font.getFontItalic()) {
			bold |= 0x02;
		}
		if (font.getStrikethrough()) {
			bold |= 0x04;
		}

		byteArray.add(bold);

		Color color = font.getFontColor();
		// A missing color is stored as 0, the same int as fully transparent black, so the two
		// cannot be told apart when read back.
		length = (color != null ? color.getRGB() : 0);
		byteArray.add(length);
		byteArray.add(font.underline);
		byteArray.add(font.script);

		output.writeShort(0x1E16); // 7702  sBlock
		// The length covers only the payload and not the tag, and nothing closes this block.
		output.writeInt(byteArray.getByteArray().length);
		output.write(byteArray.getByteArray());
	}

	public void writeTObject(MakeByteArray secondArray) throws IOException, Exception {
		// Each object becomes a base block, a fill block, a line block, an optional type-specific
		// block and then a short -1. Objects are written in list order, and writeGroup depends on
		// that order for its member indexes.
		for (int i = 0; i < tObjectList.size(); i++) {
			Object tempObject = tObjectList.elementAt(i);

			// Charts get no object block at all; they are collected here and written after the
			// body by saveChart.
			if (tempObject instanceof TChartWrapper) {
				chartList.add(((TChartWrapper) tempObject).chart);
				continue;
			}

			writeTObjectBase((GarnoRiaObjectWrapper) tempObject, secondArray);
			writeFillEffect((TObjectWrapper) tempObject, secondArray);
			writeLineEffect((TObjectWrapper) tempObject, secondArray);

			if (tempObject instanceof TAutoShapeWrapper) {
				TAutoShapeWrapper tAutoShape = (TAutoShapeWrapper) tempObject;

				writeAutoShape(tAutoShape, secondArray);
			} else if (tempObject instanceof TPictureWrapper) {
				writePicture((TPictureWrapper) tempObject, secondArray);
			} else if (tempObject instanceof TWMFWrapper) {
				writeWMF((TWMFWrapper) tempObject, secondArray);
			} else if (tempObject instanceof TGroupWrapper) {
				writeGroup((TGroupWrapper) tempObject, secondArray);
			}

			secondArray.add((short) -1); // Block End.
		}
	}

	/**
	 * Writes block 0xc8 with a fixed declared length of 34. The fields are the type, the position
	 * twice, the size, the angle and the group and semitransparency flags.
	 */
	private void writeTObjectBase(TObjectWrapper obj, MakeByteArray secondArray) throws IOException {
		secondArray.add((short) 0xc8); // Block Start.
		secondArray.add(34);

		int objectType = obj.getTObjectType();
		// For auto shapes, the type is read through TAutoShapeWrapper's getTObjectType.
		if (obj instanceof TAutoShapeWrapper) {
			objectType = ((TAutoShapeWrapper) obj).getTObjectType();
		}
		secondArray.add(objectType);

		// TFile.
		int x = ((GarnoRiaObjectWrapper) obj).getX();
		// The position is written twice, once for the file section and once for the object
		// section. Both copies are relative to the origin recalcObjectPosition found.
		secondArray.add(x - unionX);
		secondArray.add(((GarnoRiaObjectWrapper) obj).getY() - unionY);

		// TObject.
		secondArray.add(((GarnoRiaObjectWrapper) obj).getX() - unionX);
		secondArray.add(((GarnoRiaObjectWrapper) obj).getY() - unionY);
		secondArray.add(obj.getWidth());
		secondArray.add(obj.getHeight());
		secondArray.add(obj.getTheta());
		secondArray.add(obj.isIncludeGroup());
		secondArray.add(obj.isSemitransparent());

		// A single zero byte closes the fixed fields.
		secondArray.add((byte) 0);
	}

	/**
	 * Writes block 0xc9. Its length is 17 plus the bytes of the image name: the effect byte (1),
	 * two colors (8), the image index (4) and the name length (4).
	 */
	private void writeFillEffect(TObjectWrapper obj, MakeByteArray secondArray) throws IOException {
		int imageNameSize = 0;
		if (obj.getFillEffectImageName() != null) {
			imageNameSize = obj.getFillEffectImageName().getBytes().length;
		}

		secondArray.add((short) 0xc9); // Block Start.
		secondArray.add(17 + imageNameSize);

		byte effectType = obj.getEffects();
		secondArray.add(effectType);

		// A null color is written as 0 for both the back and the fore color.
		Color color = obj.getFillBackColor();
		if (color != null) {
			secondArray.add(color.getRGB());
		} else {
			secondArray.add(0);
		}
		color = obj.getFillForeColor();
		if (color != null) {
			secondArray.add(color.getRGB());
		} else {
			secondArray.add(0);
		}

		// The image index stays -1 unless the effect type is 110. Only then is the image looked up
		// with output.findSameImage, which returns its position in output's image table.
		int index = -1;
		byte imageType = obj.getFillEffectImageType();
		Image image = obj.getFillEffectImage();
		if (effectType == 110) {
			index = output.findSameImage(imageType, image);
		}

		secondArray.add(index);

		secondArray.add(imageNameSize);
		if (imageNameSize != 0) {
			secondArray.add(obj.getFillEffectImageName().getBytes());
		}
	}

	/**
	 * Writes block 0xca in the same layout as the fill block, followed by the line width and dash
	 * style. The image index is always written as -1, because line effects never look up an image
	 * here.
	 */
	private void writeLineEffect(TObjectWrapper obj, MakeByteArray secondArray) throws IOException {
		int imageNameSize = 0;
		if (obj.getLineEffectImageName() != null) {
			imageNameSize = obj.getLineEffectImageName().getBytes().length;
		}

		secondArray.add((short) 0xca); // Block Start.
		secondArray.add(18 + imageNameSize);

		secondArray.add(obj.getLineEffects());

		Color color = obj.getLineBackColor();
		if (color != null) {
			secondArray.add(color.getRGB());
		} else {
			secondArray.add(0);
		}
		color = obj.getLineForeColor();
		if (color != null) {
			secondArray.add(color.getRGB());
		} else {
			secondArray.add(0);
		}

		secondArray.add(-1);
		secondArray.add(imageNameSize);
		if (imageNameSize != 0) {
			secondArray.add(obj.getLineEffectImageName().getBytes());
		}

		secondArray.add(obj.getLineWidth());
		secondArray.add(obj.getDashStyle());
	}

	/**
	 * Builds the auto-shape payload in the shared byteArray and then wraps it in block 0x12c.
	 * writeStyledText appends into the same buffer without calling init, so nothing may reset
	 * byteArray between here and the final copy.
	 */
	private void writeAutoShape(TAutoShapeWrapper obj, MakeByteArray secondArray) throws IOException, Exception {
		byteArray.init();
		TAutoShape autoShape = obj.tAutoShape;

		double[] proportionH = autoShape.getProportionH();
		double[] proportionW = autoShape.getProportionW();
		double[] anotherDouble = autoShape.getAnotherValueDouble();
		int[] anotherInt = autoShape.getAnotherValueInt();

		int type = obj.getTObjectType();
		// The type is cut to its low byte; 1003 (0x3EB) is stored as 0xEB, which reads back as the
		// signed byte -21.
		byte typeByte = (byte) type;
		byteArray.add(typeByte);

		// Four length-prefixed arrays follow, in a fixed order: height proportions, width
		// proportions, int values, then double values.
		byteArray.add(proportionH.length);

		int i;
		for (i = 0; i < proportionH.length; i++) {
			byteArray.add(proportionH[i]);
		}

		byteArray.add(proportionW.length);

		for (i = 0; i < proportionW.length; i++) {
			byteArray.add(proportionW[i]);
		}

		byteArray.add(anotherInt.length);

		for (i = 0; i < anotherInt.length; i++) {
			byteArray.add(anotherInt[i]);
		}

		byteArray.add(anotherDouble.length);

		for (i = 0; i < anotherDouble.length; i++) {
			byteArray.add(anotherDouble[i]);
		}

		if (obj.is3D()) {

			// The 3D sub-block 0x12d sits inside the shape payload, between the arrays and the
			// text. Its declared length is 24.
			byteArray.add((short) 0x12d); // Block Start.
			byteArray.add(24);

			// 3D.
			byteArray.add(autoShape.getPhi3D());
			byteArray.add(autoShape.getSunDirection());
			byteArray.add(autoShape.getDepth());
			byteArray.add(autoShape.getSurface3D());

			// A null 3D color is written as 0.
			Color color = autoShape.getColor3D();
			if (color != null) {
				byteArray.add(color.getRGB());
			} else {
				byteArray.add(0);
			}

			byteArray.add(autoShape.getTheta3D());

		}

		if (obj.isAddText()) {
			// Here the shared byteArray is passed as writeStyledText's secondArray, so the text
			// blocks land inside the shape payload. They are followed by the style part blocks and
			// a -1.
			writeStyledText(obj, byteArray);

			byteArray.add(getByteStyleParts(obj.getStyledText().getStyleParts()));

			byteArray.add((short) -1);
		}

		// 곡선 도형
		if (obj.getTObjectType() == 1003) {
			// The cast relies on type 1003 shapes being TAutoCurve instances. writeAutoShapeCurve
			// builds its data in its own array, so it does not disturb byteArray while appending
			// the 0x12e sub-block to it.
			writeAutoShapeCurve((TAutoCurve) obj.tAutoShape, byteArray);
		}

		secondArray.add((short) 0x12c); // Block Start.
		// The length counts the whole payload, including the 3D, text and curve sub-blocks. The
		// closing -1 written after it is not counted.
		secondArray.add(byteArray.getByteArray().length);
		secondArray.add(byteArray.getByteArray());

		secondArray.add((short) -1);
	}

	/**
	 * Description : Tautoshape 에 글릴을 쓰기 위한 메소드.
	 * 
	 * @param obj
	 * @param secondArray
	 * @throws IOException
	 */
	public void writeStyledText(TAutoShapeWrapper obj, MakeByteArray secondArray) throws IOException {

		// With no styled text, nothing is written. The caller still appends the style part bytes
		// and a -1 after this returns.
		if (obj.getStyledText() == null) {
			return;
		}

		// Block 0x960 has a declared length of 20. It holds the four margins, the vertical then
		// the horizontal alignment, the wrap flag and a constant false.
		secondArray.add((short) 0x960); // Block Start.
		secondArray.add(20);

		secondArray.add(obj.getLeftMargin());
		secondArray.add(obj.getRightMargin());
		secondArray.add(obj.getTopMargin());
		secondArray.add(obj.getBottomMargin());

		secondArray.add(obj.getStyledText().getVerticalAlignment());
		secondArray.add(obj.getStyledText().getHorizontalAlignment());
		secondArray.add(obj.getStyledText().isWrap());

		secondArray.add(false);
		int length = obj.getStyledText().getText().getBytes().length;

		// The 0x1e15 text block's length counts the 4-byte byte count written before the text. Its
		// closing -1 comes from the caller.
		secondArray.add((short) 0x1e15); // Block Start
		secondArray.add(length + 4);

		secondArray.add(length);
		secondArray.add(obj.getStyledText().getText().getBytes());
	}

	/**
	 * Writes picture block 0x1f4. The image index comes from output.findSameImage, keyed on the
	 * picture type and the temporary source file name.
	 */
	private void writePicture(TPictureWrapper pictureWrapper, MakeByteArray secondArray) throws IOException {
		double[] proportionXYWH;
		secondArray.add((short) 0x1f4); // Block Start.

		String pictureName = pictureWrapper.tPicture.getPictureFileName();
		int pictureNameLength = pictureName.getBytes().length;

		proportionXYWH = pictureWrapper.tPicture.getProportionPictureXYWH();

		// The length counts 8 bytes for each proportion value, on top of the fixed fields and the
		// name. For a 10-byte name and 4 proportions it is 28 + 10 + 32 + 4 = 74. The effect
		// sub-blocks written afterwards are not counted in it.
		secondArray.add(28 + pictureNameLength + (8 * proportionXYWH.length) + 4);

		int index = output.findSameImage(pictureWrapper.tPicture.getPictureType(),
				pictureWrapper.tPicture.getTempSourceFileName());
		secondArray.add(index);

		secondArray.add(pictureName.getBytes().length);
		secondArray.add(pictureName.getBytes());

		secondArray.add(pictureWrapper.getLeftMarginWithPicture());
		secondArray.add(pictureWrapper.getRightMarginWithPicture());
		secondArray.add(pictureWrapper.getTopMarginWithPicture());
		secondArray.add(pictureWrapper.getBottomMarginWithPicture());

		secondArray.add(pictureWrapper.getWidth());
		secondArray.add(pictureWrapper.getHeight());

		secondArray.add(proportionXYWH.length);
		for (int i = 0; i < proportionXYWH.length; i++) {
			secondArray.add(proportionXYWH[i]);
		}

		// Each picture effect becomes its own 0x1f5 sub-block, placed between the proportions and
		// the -1 end.
		Vector effectList = pictureWrapper.tPicture.effectList;
		for (int i = 0; i < effectList.size(); i++) {
			writePictureEffect((TPictureEffect) effectList.elementAt(i), secondArray);
		}

		secondArray.add((short) -1); // Block End.
	}

	private void writePictureEffect(TPictureEffect tpictureEffect, MakeByteArray secondArray) throws IOException {

		// A null effect, or one without entries, writes nothing at all, not even a tag.
		if (tpictureEffect == null || tpictureEffect.effectList == null || tpictureEffect.effectList.size() <= 0) {
			return;
		}

		secondArray.add((short) 0x1f5); // Block Start.

		int effectListSize = tpictureEffect.effectList.size();
		int[] effectIndex = new int[effectListSize];
		int[] effectValue = new int[effectListSize];

		for (int i = 0; i < effectListSize; i++) {
			effectIndex[i] = tpictureEffect.getEffect(i).getEffectIndex();
			effectValue[i] = tpictureEffect.getEffect(i).getEffectValue();
		}

		// The length is the sum of output.getArraySize for the index array and the value array.
		int size = (output.getArraySize(effectIndex) + output.getArraySize(effectValue));
		secondArray.add(size);

		// Each array is written as a count followed by its ints, indexes first and then values, at
		// the same positions.
		secondArray.add(effectIndex.length);
		for (int i = 0; i < effectIndex.length; i++)
			secondArray.add(effectIndex[i]);

		secondArray.add(effectValue.length);
		for (int i = 0; i < effectIndex.length; i++)
			secondArray.add(effectValue[i]);
	}

	/**
	 * Writes block 0x384 with a length of 4. The int is the WMF's index, which output.findSameWMF
	 * returns for the encoded bytes. writeTObject still adds its own -1 after this block's -1.
	 */
	private void writeWMF(TWMFWrapper wmfWrapper, MakeByteArray secondArray) throws IOException {
		secondArray.add((short) 0x384); // Block Start.
		secondArray.add(4);

		int index = output.findSameWMF(TcfSave.getWMFEncodedBytes(wmfWrapper.tWMF.getWMF2Object()));
		secondArray.add(index);

		secondArray.add((short) -1); // Block End.
	}

	/**
	 * Writes group block 0x191: the member count, the member indexes and a jagged float array of
	 * member proportions. The block has no -1 of its own; writeTObject closes the object.
	 */
	private void writeGroup(TGroupWrapper obj, MakeByteArray secondArray) {

		byteArray.init();
		TGroup group = obj.tGroup;

		int size = group.tObjectList.size();
		int index = 0;

		byteArray.add(size);

		Vector tempList = group.tObjectList;

		for (int i = 0; i < size; i++) {
			// Members are stored as indices into the written objects, so a member not in
			// tObjectList is written as -1 (Vector.indexOf). Charts are written after the objects
			// and take no index.
			index = tObjectList.indexOf((GarnoRiaObjectWrapper) tempList.elementAt(i));
			// Example: with tObjectList [shapeA, chart, shapeB, group], shapeB has list index 2
			// and one chart before it, so it is written as 1. That is its position among the
			// objects that actually got blocks.
			for (int j = index - 1; j >= 0; j--) {
				if (tObjectList.elementAt(j) instanceof TChartWrapper) {
					index--;
				}
			}
			byteArray.add(index);
		}

		// position
		float[][] proportionXYWH = group.proportionXYWH;

		int i, j;
		// The proportion table is written as a row count, then, for each row, its length and its
		// floats.
		int firstSize = proportionXYWH.length;
		byteArray.add(firstSize);

		for (i = 0; i < firstSize; i++) {

			float[] secondProportion = proportionXYWH[i];
			int secondSize = secondProportion.length;
			byteArray.add(secondSize);

			for (j = 0; j < secondSize; j++)
				byteArray.add(secondProportion[j]);
		}

		secondArray.add((short) 0x191);
		secondArray.add(byteArray.getByteArray().length);
		secondArray.add(byteArray.getByteArray());
	}

	/**
	 * curve object attribute write.
	 */
	void writeAutoShapeCurve(TAutoCurve autoShape, MakeByteArray secondArray) {
		// Uses a local buffer because the caller's buffer is the shared one being filled with the
		// shape payload. Width proportions come before height proportions, the reverse of the
		// order in the shape arrays.
		MakeByteArray array = new MakeByteArray();
		double[] curveProportionW = autoShape.getCurveProportionW();
		double[] curveProportionH = autoShape.getCurveProportionH();

		array.add(curveProportionW.length);
		int i;
		for (i = 0; i < curveProportionW.length; i++) {
			array.add(curveProportionW[i]);
		}

		array.add(curveProportionH.length);
		for (i = 0; i < curveProportionH.length; i++) {
			array.add(curveProportionH[i]);
		}

		secondArray.add((short) 0x12e); // Block Start.
		secondArray.add(array.getByteArray().length);
		secondArray.add(array.getByteArray());
	}

	/**
	 * Writes a bare 0x1E15 header and the text straight to output, outside any body. Errors are
	 * printed and not rethrown.
	 */
	public void writeText(String text) {
		try {
			writeOpCode(0x1E15, text.getBytes().length); // sHeaderType

			output.writeString(text);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Encode String.
	 * 
	 * @param str
	 * @return
	 * @throws Exception
	 */
	private byte[] getStringToBytes(String str) throws Exception {

		// Null input returns null rather than an empty array; otherwise the text is encoded as
		// UTF-8.
		byte[] buffer = (byte[]) null;

		if (str == null) {
			return buffer;
		}

		buffer = str.getBytes("UTF-8");

		return buffer;
	}

	/**
	 * Description : Cell 에 쓰여진 String Data를 Write 하기 위한 메소드
	 * 
	 * @param styledText
	 * @return
	 * @throws IOException
	 */
	private byte[] getByteStyledText(StyledText styledText) throws IOException, Exception {

		// Builds a cell's display text. The order here is horizontal then vertical alignment, the
		// reverse of writeStyledText, followed by wrap, indentation, the 0x1e15 text, the style
		// parts and a -1.
		MakeByteArray tempArray = new MakeByteArray();

		tempArray.add(styledText.getHorizontalAlignment());
		tempArray.add(styledText.getVerticalAlignment());
		tempArray.add(styledText.isWrap());
		tempArray.add(styledText.getIndentation());

		tempArray.add((short) 0x1e15); // Block Start

		String tmp = styledText.getText();

		// Each won sign is written as a backslash before encoding in the default charset.
		tmp = tmp.replace('₩', '\\');
		byte[] textBytes = tmp.getBytes();
		// The block length adds 4 for the byte count int that follows.
		tempArray.add(textBytes.length + 4);
		tempArray.add(textBytes.length);

		tempArray.add(textBytes);

		tempArray.add(getByteStyleParts(styledText.getStyleParts()));

		tempArray.add((short) -1); // Block End

		byte[] buffer = tempArray.getByteArray();

		return buffer;
	}

	/**
	 * Description : 글릴 분할 정보를 가져오기 위한 메소드.
	 * 
	 * @param parts
	 * @return
	 * @throws IOException
	 */
	private byte[] getByteStyleParts(StyleParts parts) throws IOException, Exception {
		// Builds one 0x1db0 sub-block per style part. Null parts, or a size of zero, give an empty
		// array. The length written is 21 plus the font info buffer; the closing -1 is not
		// counted.
		MakeByteArray tempArray = new MakeByteArray();
		int index = 0;

		int size = (parts != null ? parts.getSize() : 0);

		for (int i = 0; i < size; i++) {
			StylePart part = parts.getStylePart(i);

			tempArray.add((short) 0x1db0); // WORD
			byte[] fontBuffer = saveCalcFontInfos(part);
			tempArray.add(21 + fontBuffer.length);

			// Start and end indexes are cut to shorts, so only values up to 32767 keep their
			// meaning.
			tempArray.add((short) part.getStartIndex()); // WORD
			tempArray.add((short) part.getEndIndex()); // WORD

			float fontSize = (part.getFontSize());
			tempArray.add(fontSize); // Float 4Byte

			// Flag byte: 0x01 bold, 0x02 italic, 0x04 strikethrough, the same bits
			// saveCellFormatFont uses.
			index = 0;
			if (part.isBold()) {
				index |= 0x01;
			}
			if (part.isItalic()) {
				index |= 0x02;
			}
			if (part.isStrikeThrough()) {
				index |= 0x04;
			}

			tempArray.add((byte) index); // BYTE

			Color color = part.getColor();
			index = (color != null ? color.getRGB() : 0);
			tempArray.add(index);

			tempArray.add(part.getUnderLine());
			tempArray.add(part.getScript());

			// A constant short 0 and an expansion of 100.0 are always written in place of per-part
			// values.
			tempArray.add((short) 0); // Double Size WORD.
			tempArray.add(100.0F); // Expansion

			byte[] buffer = fontBuffer;
			tempArray.add(buffer);

			tempArray.add((short) -1); // Block End.
		}

		return tempArray.getByteArray();
	}

	/**
	 * Description : Cell 에 적용된 CalcFontInfo 를 씀. (ClipBoard Write시에 이용된 메소드)
	 * 
	 * @throws Exception
	 */
	private byte[] getStylePartCalc(StyleParts parts) throws IOException, Exception {
		// Produces the same bytes as getByteStyleParts for the same parts; saveString uses this
		// one for string cell values.
		MakeByteArray tempArray = new MakeByteArray();
		int index = 0;

		int size = (parts != null ? parts.getSize() : 0);

		for (int i = 0; i < size; i++) {
			StylePart part = parts.getStylePart(i);

			tempArray.add((short) 0x1db0); // WORD
			byte[] fontBuffer = saveCalcFontInfos(part);
			tempArray.add(21 + fontBuffer.length);

			tempArray.add((short) part.getStartIndex()); // WORD
			tempArray.add((short) part.getEndIndex()); // WORD

			float fontSize = (part.getFontSize());
			tempArray.add(fontSize); // Float 4Byte

			index = 0;
			if (part.isBold()) {
				index |= 0x01;
			}
			if (part.isItalic()) {
				index |= 0x02;
			}
			if (part.isStrikeThrough()) {
				index |= 0x04;
			}

			tempArray.add((byte) index); // BYTE

			Color color = part.getColor();
			index = (color != null ? color.getRGB() : 0);
			tempArray.add(index);

			tempArray.add(part.getUnderLine());
			tempArray.add(part.getScript());

			tempArray.add((short) 0); // Double Size WORD.
			tempArray.add(100.0F); // Expansion

			byte[] buffer = fontBuffer;
			tempArray.add(buffer);

			tempArray.add((short) -1); // Block End.
		}

		return tempArray.getByteArray();
	}

	// BinaryFile
	private void saveSheets(GarnoRia calc, MakeByteArray secondArray) throws Exception {
		// The 0x1bbc wrapper is written with a length of 0. It holds the format tables and the
		// selected data, then a -1; the objects follow after that block, outside it.
		Sheet sheet = GarnoRia.getCurrentSheet();

		secondArray.add((short) 0x1bbc); // Block Start.
		secondArray.add(0);

		saveWorkBook(calc,sheet, secondArray);
		saveSelectedData(sheet, secondArray);

		secondArray.add((short) -1); // Block End.

		// The objects written here use the origin from recalcObjectPosition, which can include the
		// clip selection's start cell.
		if (tObjectList != null) {
			writeTObject(secondArray);
		}

		// Cleared so that the next write cannot reuse this list; setTObjectList must be called
		// again first.
		tObjectList = null;

	}

	private void saveWorkBook(GarnoRia calc, Sheet sheet, MakeByteArray secondArray) throws Exception {
		WorkBook workBook = GarnoRia.getWorkBook();
		// This must run before any index lookup below. saveFormatPart, saveStyle and the condition
		// writer turn formats into positions within the lists it rebuilds.
		makeCellFormatList(workBook, sheet);

		// Cell formats come first, then conditional formats, then styles, so readers can resolve
		// the format indexes used by the later blocks.
		for (int i = 0; i < workBook.getCellFormatSize(); i++) {
			saveCellFormat(workBook.getCellFormat(i),secondArray);
		}
		for (int i = 0; i < workBook.getConditionalCellFormatListSize(); i++) {
			saveConditionalCellFormat(workBook.getConditionalCellFormat(i),secondArray);
		}
		saveStyle(workBook.getStyles(),secondArray);
	}

	private void makeCellFormatList(WorkBook workBook, Sheet sheet) throws Exception {
		workBook.getSize();

		// All three lists are emptied first, so indexes start from zero for this copy only.
		workBook.initCellFormatList();
		workBook.initCellFormatFontList();
		workBook.initConditionalCellFormatList();

		// Every workbook style contributes its format and that format's font, even styles that no
		// copied cell uses. A null format adds a null font entry.
		int styleSize = workBook.getStyles().getSize();
		for (int i = 0; i < styleSize; i++) {
			Style style = workBook.getStyles().getStyle(i);
			CellFormat cellFormat = style.getCellFormat();

			workBook.addCellFormat(cellFormat,false);

			CellFormatFont font;
			if (cellFormat != null) {
				font = cellFormat.font;
			} else {
				font = null;
			}

			workBook.addCellFormatFont(font,false);
		}

		// Only the first selected range is scanned, the same range that saveFormatPart later
		// writes, so its index lookups find every format added here.
		Vector partList = sheet.getFormatParts().getPartList(sheet.currentSelection.getSelectedRange(0));
		int formatPartSize = partList.size();
		for (int j = 0; j < formatPartSize; j++) {
			FormatPart part = (FormatPart) partList.elementAt(j);

			CellFormat cellFormat = part.getUserCellFormat();

			workBook.addCellFormat(cellFormat, false);

			CellFormatFont font;
			if (cellFormat != null) {
				font = cellFormat.font;
			} else {
				font = null;
			}

			workBook.addCellFormatFont(font, false);

			ConditionalCellFormat conditionalCellFormat = part.getConditionalCellFormat();
			workBook.addConditionalCellFormat(conditionalCellFormat);

			// Each condition's own format and font are added too, so getConditionToBytes can write
			// a valid index for it.
			int conditionSize = (conditionalCellFormat != null ? conditionalCellFormat.getSize() : 0);
			for (int k = 0; k < conditionSize; k++) {
				Condition condition = conditionalCellFormat.getCondition(k);
				cellFormat = condition.getCellFormat();

				workBook.addCellFormat(condition.getCellFormat(), false);

				if (cellFormat != null) {
					font = cellFormat.font;
				} else {
					font = null;
				}

				workBook.addCellFormatFont(font, false);
			}
		}
	}

	/**
	 * Cell 정보를 담고 있는 SelectedData를 Calc Binary 파일에 집어넣는 Method
	 * 
	 * @param sheet
	 * @throws Exception
	 */
	private void saveSelectedData(Sheet sheet, MakeByteArray secondArray) throws Exception {
		// The block order is fixed: selection, default size, column widths, row heights, cell
		// widths, cell heights, format parts, merges, then cells.
		saveSelection(sheet, secondArray);
		saveDefalutSize(secondArray);
		saveWidthPart(sheet, secondArray);
		saveHeightPart(sheet, secondArray);
		saveCellWidthPart(sheet, secondArray);
		saveCellHeightPart(sheet, secondArray);
		saveFormatPart(sheet, secondArray);
		saveCellMergeInfo(sheet, secondArray);
		saveCells(sheet, secondArray);
	}

	/**
	 * Description : 선택영역 정보를 Binary에 저장하기 위한 메소드
	 * 
	 * @param sheet
	 * @param secondArray
	 */
	private void saveSelection(Sheet sheet, MakeByteArray secondArray) throws Exception {
		Selection selection = sheet.currentSelection;
		// The count written is the full number of ranges, but only the first range's bounds
		// follow.
		int size = selection.size();

		secondArray.add((short) 0x1c21);
		// The length 8 is the short count (2), two column bytes (2) and two row shorts (4).
		secondArray.add(8);

		secondArray.add((short) size);

		if (selection.size() > 1) {

		}

		SelectedRange sr = selection.getSelectedRange(0);

		int sci = sr.getStartColumnIndex();
		int sri = sr.getStartRowIndex();
		int eci = sr.getEndColumnIndex();
		int eri = sr.getEndRowIndex();

		// Columns are stored as single bytes and rows as shorts, so column indexes above 255 do
		// not keep their value; for example, 300 becomes 44.
		secondArray.add((byte) sci);
		secondArray.add((byte) eci);
		secondArray.add((short) sri);
		secondArray.add((short) eri);
	}

	/**
	 * Description : 셀의 기본길이(79)와 기본높이(19)를 기록하기 위한 메소드
	 * 
	 * @param secondArray
	 */
	private void saveDefalutSize(MakeByteArray secondArray) throws Exception {
		// The two ints are the same defaults that saveWidthPart and saveHeightPart compare against
		// when they drop unchanged parts.
		secondArray.add((short) 0x1c24);
		secondArray.add(8);
		secondArray.add(79);
		secondArray.add(19);

	}

	/**
	 * 셀의 위치, 작은따옴표 여부와 자동 서식을 바이트로 만듬.
	 */
	private byte[] getCellInfo(Cell cell) throws IOException {
		// Builds cell block 0x1c85. Its length is the auto format's UTF-8 bytes plus 9: column
		// short (2), row short (2), quote flag (1) and byte count int (4).
		MakeByteArray array = new MakeByteArray();

		int ci = cell.getColumnIndex();
		int ri = cell.getRowIndex();
		boolean singleQuote = cell.isSingleQuoted;

		byte[] buffer = (byte[]) null;
		if (cell.autoFormat != null) {
			buffer = cell.autoFormat.getBytes("UTF-8");
		}
		int length = (buffer != null ? buffer.length : 0);

		array.add((short) 0x1c85); // Cell
		array.add(length + 9);

		array.add((short) ci); // 2Byte
		array.add((short) ri); // 2Byte
		array.add(singleQuote); // 1Byte
		array.add(length); // 4Byte
		array.add(buffer); // lengthByte

		buffer = array.getByteArray();
		return buffer;
	}

	/**
	 * Description : Save Cell Object
	 * 
	 * @param sheet
	 * @param secondArray
	 * @throws Exception
	 */
	public void saveCells(Sheet sheet, MakeByteArray secondArray) throws Exception {
		// Scans the current selected range row by row. Null cells, cells whose value type is 5 and
		// invalid cells are skipped, so an empty selection gives an empty payload.
		byteArray.init();
		SelectedRange range = sheet.getCurrentSelectedRange();
		int sri = range.getStartRowIndex();
		int eri = range.getEndRowIndex();
		int sci = range.getStartColumnIndex();
		int eci = range.getEndColumnIndex();

		for (int i = sri; i <= eri; i++) {
			for (int j = sci; j <= eci; j++) {
				Cell cell = sheet.getCell(j, i);

				if (cell != null && cell.getValueType() != 5 && !cell.isInvalid()) {
					// saveCell appends to the shared byteArray. Everything it calls builds in its
					// own arrays, so the buffer grows only here.
					saveCell(sheet, cell, byteArray);

				}
			}
		}
		
		secondArray.add((short) 0x1c84);
		// The declared length is two less than the payload that follows, and a -1 closes the
		// block.
		secondArray.add(byteArray.getByteArray().length - 2);
		secondArray.add(byteArray.getByteArray());

		secondArray.add((short) -1);
	}

	/**
	 * Returns the tag 0xa30, then the byte length of the entries, their count and the entries.
	 * Each entry is a charset byte, a name length int and the name bytes, and a null name counts
	 * as zero bytes.
	 */
	public byte[] saveCalcFontInfos(StylePart part) throws Exception {
		MakeByteArray tempArray = new MakeByteArray();
		MakeByteArray array = new MakeByteArray();

		int index = 0;

		tempArray.add((short) 0xa30);
		CalcFontInfos calcFontInfos = part.getCalcFontInfos();
		try {			
			for (int i = 0; i < calcFontInfos.getCalcFontInfoSize(); i++) {
				CalcFontInfo calcFontInfo = calcFontInfos.getCalcFontInfoByIndex(i);

				byte charSet = calcFontInfo.getCharacterSet();
				array.add(charSet);

				String fontName = calcFontInfo.getFontName();

				byte[] strByte = new byte[0];
				if (fontName != null) {
					strByte = fontName.getBytes();
				}

				array.add(strByte.length);
				array.add(strByte);
			}		
			
			tempArray.add(array.getByteArray().length);
			tempArray.add(calcFontInfos.getCalcFontInfoSize());			
			tempArray.add(array.getByteArray());
		} catch (Exception e) {
		}		
		return tempArray.getByteArray();
	}
	

	/**
	 * Description : SaveCell Object
	 * 
	 * @param tempSheet
	 * @param cell
	 * @param array
	 */
	public void saveCell(Sheet tempSheet, Cell cell, MakeByteArray array) throws Exception {
		// Each cell writes its formatted display text, then its position block, then its value or
		// formula block.
		saveFormatText(tempSheet, cell, array);

		byte[] cellInfo = getCellInfo(cell);

		array.add(cellInfo);

		cell.getColumnIndex();
		cell.getRowIndex();

		// Table cells, and expressions of type 23, store their computed value instead of a
		// formula. A cell marked as an expression but with a null expression gets no value block.
		if (Expression.isTable(cell)) {/*** Table Cell 일 때 ***/
			saveValue(cell.value, array);
		} else if (cell.isExpression()) {
			Expression exp = cell.expression;
			if (cell.expression != null) {
				if (exp.type == 23) {
					saveValue(cell.value, array);
				} else {
					saveFormula(cell, array);
				}
			}
		} else {
			saveValue(cell.value, array);
		}
	}

	/**
	 * Description : Save Format Character. // 써식 작업(숫자규칙)
	 * 
	 * @param sheet
	 * @param cell
	 * @param array
	 * @throws Exception
	 */
	private void saveFormatText(Sheet sheet, Cell cell, MakeByteArray array) throws Exception {
		// A "GENERAL" format is replaced by the cell's auto format before the value is formatted
		// into display text.
		CellFormat cellFormat = sheet.getFormatParts().getCellFormat(cell.getCellPosition().getColumnIndex(),
				cell.getCellPosition().getRowIndex());

		String format = cellFormat.getFormat();
		if (format.equals("GENERAL")) {
			format = cell.getAutoFormat();
		}

		StyledText styledText = Formats.applyFormat(format, cell.getValue());
		Value value = cell.value;
		// String values (type 2) keep their own style parts instead of the ones the formatter
		// produced.
		if (value.getValueType() == 2) {
			styledText.setStyleParts(((JString) value).getStyleParts());
		}

		byte[] buffer = getByteStyledText(styledText);

		array.add((short) 0x1d4c); // 7500 sBlock
		// The declared length is the buffer plus its 4-byte count minus 2, written before the
		// count and the buffer.
		array.add(buffer.length + 4 - 2);

		array.add(buffer.length);
		array.add(buffer);
	}

	/**
	 * Description : Value 의 Type 을 Determine하기 위한 메소드.
	 * 
	 * @param value
	 * @param array
	 * @throws Exception
	 */
	public void saveValue(Value value, MakeByteArray array) throws Exception {
		// Value types 0 to 4 each get a typed block. Any other type, such as 5, writes nothing,
		// which leaves the cell without a value block.
		switch (value.valueType) {
		case 0:
			saveNumber((JNumber) value, array);
			break;
		case 1:
			saveDate((JDate) value, array);
			break;
		case 2:
			saveString((JString) value, array);
			break;
		case 3:
			saveBoolean((JBoolean) value, array);
			break;
		case 4:
			saveError((JError) value, array);
			break;
		default:
			break;
		}
	}

	private void saveString(JString jString, MakeByteArray array) throws IOException, Exception {
		byte[] buffer = jString.getString().getBytes();
		// Style parts come from getStylePartCalc and are counted in the length, together with the
		// 4-byte text length.
		byte[] buffer2 = getStylePartCalc(jString.getStyleParts());

		int length = (buffer != null ? buffer.length : 0);
		int length2 = (buffer2 != null ? buffer2.length : 0);

		array.add((short) 0x1ce9); // sBlockType
		array.add(length + length2 + 4);

		array.add(length);
		array.add(buffer);
		array.add(buffer2);
	}

	private void saveNumber(JNumber jNumber, MakeByteArray array) throws IOException {
		array.add((short) 0x1cea); // 7402 sBlock
		array.add(8);
		array.add(jNumber.number); // 8Byte
	}

	private void saveBoolean(JBoolean jBoolean, MakeByteArray array) throws IOException {
		// A boolean is stored as one byte: 1 for true, 0 for false.
		byte value = (byte) (jBoolean.bool ? 1 : 0);

		array.add((short) 0x1cec); // 7404 sBlock
		array.add(1);
		array.add(value);
	}

	private void saveDate(JDate jDate, MakeByteArray array) throws IOException {
		array.add((short) 0x1ceb); // 7403 sBlock.
		array.add(8);
		array.add(jDate.number); // 8Byte.
	}

	private void saveError(JError jError, MakeByteArray array) throws IOException {
		array.add((short) 0x1ced); // 7405 sBlock
		array.add(1);
		array.add(jError.getType());
	}	
	
	private void saveArrayFormula(Expression exp, MakeByteArray array) throws IOException, Exception {
		if (exp == null) {
			return;
		}

		byte[] buffer;
		// Writes block 0x1cef: the length of the expression text, the text, then the typed bytes
		// of the expression's value. The declared size adds 2 to the text and value bytes.
		String expString = exp.toString();
		buffer = expString.getBytes();
		byte[] buffer2 = getBytesFromValue(exp.value);

		int size = buffer.length + buffer2.length + 2;

		array.add((short) 0x1cef); // 7407 sBlock
		array.add(size);

		if (buffer == null) {
			array.add(0);
		}

		array.add(buffer.length);
		array.add(buffer);
		array.add(buffer2);
	}

	/**
	 * Description : Formula 를 Binary 에 저장하기 위한 메소드
	 * 
	 * @param cell
	 * @param array
	 * @throws IOException
	 * @throws Exception
	 */
	private void saveFormula(Cell cell, MakeByteArray array) throws IOException, Exception {
		Expression exp = cell.expression;
		if (exp == null) {
			return;
		}

		byte[] buffer;

		// Make expression.
		String expString = exp.toString();
		buffer = expString.getBytes();
		int length = (buffer != null ? buffer.length : 0);

		// Make value.
		Value value = (cell.value != null ? cell.value : ValueRegistry.getJNull());
		byte[] buffer2 = getBytesFromValue(value);

		// The size adds 4 for the length int. For example, a 7-byte expression whose value encodes
		// to 9 bytes gives 7 + 9 + 4 = 20.
		int size = buffer.length + buffer2.length + 4;

		array.add((short) 0x1cf0); // 7408 sBlock.
		array.add(size);

		array.add(length);
		array.add(buffer);
		array.add(buffer2);
	}
	
	public void saveTable(Expression exp, MakeByteArray byteArray) throws Exception {
		// Expects exp.value to be a RangeReference and at least two arguments. It writes block
		// 0x1c27: the range, then the two argument values, each with its own type byte.
		RangeReference range = (RangeReference) exp.value;

		Value value1 = exp.arguments.getArgument(0).getExpression().value;
		Value value2 = exp.arguments.getArgument(1).getExpression().value;

		byte[] buffer = getBytesFromValue(range);
		byte[] buffer2 = getBytesFromValue(value1);
		byte[] buffer3 = getBytesFromValue(value2);

		byteArray.add((short) 0x1c27); // sBlock
		byteArray.add(buffer.length + buffer2.length + buffer3.length);

		byteArray.add(buffer);
		byteArray.add(buffer2);
		byteArray.add(buffer3);
	}

	/**
	 * Description : 셀 병합정보를 Binary에 저장하기 위한 메소드.
	 * 
	 * @param sheet
	 * @param secondArray
	 */
	public void saveCellMergeInfo(Sheet sheet, MakeByteArray secondArray) throws Exception {
		byteArray.init();
		Vector merge = sheet.getMergeList(sheet.currentSelection.getSelectedRange(0), false);
		int size = (merge != null ? merge.size() : 0);

		// Without merged cells in the first selected range, no block is written at all.
		if (size < 1) {
			return;
		}

		byteArray.add((short) 0x1c28);
		// Each merge takes 6 bytes (two column bytes and two row shorts), on top of the 4-byte
		// count; two merges give 4 + 12 = 16.
		byteArray.add(4 + size * 6);

		byteArray.add(size);

		for (int i = 0; i < size; i++) {
			Range range = (Range) merge.elementAt(i);
			int sci = range.getStartColumnIndex();
			int sri = range.getStartRowIndex();
			int eci = range.getEndColumnIndex();
			int eri = range.getEndRowIndex();

			byteArray.add((byte) sci);
			byteArray.add((byte) eci);
			byteArray.add((short) sri);
			byteArray.add((short) eri);
		}

		secondArray.add(byteArray.getByteArray());
	}

	/**
	 * Description : Cell 의 Value 를 Setting하기 위한 메소드.
	 * 
	 * @param value
	 */
	public byte[] getBytesFromValue(Value value) throws Exception {
		// This local buffer shadows the static one. That matters because this method runs while
		// saveCells is still filling the static buffer.
		MakeByteArray byteArray = new MakeByteArray();
		// A null value is written as type 5 with no payload, and any unlisted type is likewise
		// just its type byte.
		int type = (value != null ? value.valueType : 5);

		byteArray.add((byte) type);

		switch (type) {
		case 0:
			getBytesFromNumber((JNumber) value, byteArray);
			break;
		case 1:
			getBytesFromDate((JDate) value, byteArray);
			break;
		case 2:
			getBytesFromString((JString) value, byteArray);
			break;
		case 3:
			getBytesFromBoolean((JBoolean) value, byteArray);
			break;
		case 4:
			getBytesFromError((JError) value, byteArray);
			break;
		case 7:
			getBytesFromRangeReference((RangeReference) value, byteArray);
			break;
		case 6:
			getBytesFromCellReference((CellReference) value, byteArray);
			break;

		default:
			break;
		}

		byte[] buffer = byteArray.getByteArray();

		return buffer;
	}

	/**
	 * Description : ByteArray에 CellReference Value 를 적용함.
	 * 
	 * @param cellReference
	 * @param array
	 * @return
	 * @throws Exception
	 */
	public byte[] getBytesFromCellReference(CellReference cellReference, MakeByteArray array) throws Exception {
		WorkBook workBook = GarnoRia.getWorkBook();

		// Flag bits: 0x01 invalid, 0x02 sheet tag, 0x04 relative column, 0x08 relative row.
		int flag = 0;

		if (cellReference.isInvalid) {
			flag |= 0x01;
		}
		if (cellReference.isSheetTag) {
			flag |= 0x02;
		}
		if (cellReference.isColumnRelative) {
			flag |= 0x04;
		}
		if (cellReference.isRowRelative) {
			flag |= 0x08;
		}
		array.add(cellReference.type);
		array.add((byte) flag); // 1Byte.

		Sheet sheet = cellReference.getStartSheet();
		// A missing start or end sheet is written as sheet index -1.
		int sheetIndex = (sheet != null ? workBook.getSheetIndex(sheet) : -1);

		array.add((short) sheetIndex); // 2Byte.

		sheet = cellReference.getEndSheet();
		sheetIndex = (sheet != null ? workBook.getSheetIndex(sheet) : -1);

		array.add((short) sheetIndex); // 2Byte.

		// The column and its offset are single bytes, and the row and its offset are shorts.
		array.add((byte) cellReference.getColumnIndex()); // 1Byte.
		array.add((byte) cellReference.columnOffset); // 1Byte.
		array.add((short) cellReference.getRowIndex()); // 2Byte.
		array.add((short) cellReference.rowOffset); // 2Byte.

		// Returns everything in the given array, including bytes written before this reference,
		// not just the reference itself.
		byte[] buffer = array.getByteArray();

		return buffer;
	}

	/*
	 * Description : 배열 수식을 Binary 에 쓰기 위한 메소드.
	 * 
	 * @param range
	 * 
	 * @param array
	 * 
	 * @throws Exception
	 */
	public void getBytesFromRangeReference(RangeReference range, MakeByteArray array) throws Exception {
		// A null range writes two runs of -1 bytes, one for each end, so the range always has the
		// same size.
		if (range == null) {
			byte[] buffer = new byte[] { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };

			// Cell Reference의 총 크기 12.
			array.add(buffer);
			array.add(buffer);

			return;
		}

		getBytesFromCellReference(range.startCellReference, array);
		getBytesFromCellReference(range.endCellReference, array);

	}

	private void getBytesFromNumber(JNumber jNumber, MakeByteArray array) throws Exception {
		array.add(jNumber.number);
	}

	private void getBytesFromString(JString jString, MakeByteArray array) throws Exception {
		// Text is encoded in the default charset and followed by its style parts from
		// getByteStyleParts.
		byte[] buffer = jString.getString().getBytes();
		int length = (buffer != null ? buffer.length : 0);

		array.add(length);
		array.add(buffer);
		array.add(getByteStyleParts(jString.getStyleParts()));
	}

	private void getBytesFromBoolean(JBoolean jBoolean, MakeByteArray array) throws Exception {
		array.add(jBoolean.bool);
	}

	private void getBytesFromDate(JDate date, MakeByteArray array) throws Exception {
		array.add(date.number);
	}

	private void getBytesFromError(JError error, MakeByteArray array) throws Exception {
		array.add(error.getType());
	}
	
	/**
	 * Description : WidthPart 를 Binary 에 쓰기 위한 메소드.
	 * 
	 * @param sheet
	 * @param secondArray
	 */
	private void saveWidthPart(Sheet sheet, MakeByteArray secondArray) throws Exception {
		// Writes column widths as block 0x1c22, one start, end and width triple per part. Only
		// widths other than 79 are kept; for example, widths 79, 100 and 50 give a count of 2 and
		// a length of 2 × 12 + 4 = 28.
		WidthParts parts = new WidthParts(sheet, sheet.currentSelection);
		byteArray.init();

		int size = parts.getSize();
		// 기본 너비(79)가 아닌 너비파트 개수
		int realSize = 0;

		for (int i = 0; i < size; i++) {
			WidthPart part = (WidthPart) parts.getPart(i);

			if (part.getWidth() != 79) {
				realSize++;
				byteArray.add(part.getStartIndex());
				byteArray.add(part.getEndIndex());
				byteArray.add(part.getWidth());
			}

		}

		secondArray.add((short) 0x1c22); // sBlock
		secondArray.add(realSize * 12 + 4);
		secondArray.add(realSize);
		secondArray.add(byteArray.getByteArray());
	}

	/**
	 * Description : HeightPart를 Binary 에 쓰기위한 메소드.
	 * 
	 * @param sheet
	 * @param secondArray
	 */
	public void saveHeightPart(Sheet sheet, MakeByteArray secondArray) throws Exception {
		HeightParts parts = new HeightParts(sheet, sheet.currentSelection);
		byteArray.init();

		int size = parts.getSize();
		// 높이가 19가 아니거나 자동높이가 아닌 높이파트 개수
		int realSize = 0;
		
		for (int i = 0; i < size; i++) {
			HeightPart part = (HeightPart) parts.getPart(i);

			// A part is kept unless it has height 19 with auto height on; height 19 with auto
			// height off is still written. Each kept part takes 13 bytes: three ints and the flag.
			if (part.getHeight() != 19 || !part.isEnabledAutoHeight()) {
				realSize++;
				byteArray.add(part.getStartIndex());
				byteArray.add(part.getEndIndex());
				byteArray.add(part.getHeight());
				byteArray.add(part.isEnabledAutoHeight());
			}
		}

		secondArray.add((short) 0x1c23); // sBlock
		secondArray.add(13 * realSize + 4);
		secondArray.add(realSize);
		secondArray.add(byteArray.getByteArray());
	}

	/**
	 * Description : CellWidthPart 를 Binary 파일에 쓰기 위한 (COPY, CUT 정보를 위한) 메소드.
	 * 
	 * @param sheet
	 * @param secondArray
	 * @throws Exception
	 */
	public void saveCellWidthPart(Sheet sheet, MakeByteArray secondArray) throws Exception {
		byteArray.init();
		// Per-cell widths for the selection; a width of -1 marks an unset part, which is skipped.
		Vector partList = sheet.getCellPartsManager().getCellWidthParts(sheet.currentSelection);
		int size = partList.size();
		int realSize = 0;

		for (int i = 0; i < size; i++) {
			WidthPart part = (WidthPart) partList.elementAt(i);

			if (part.getWidth() != -1) {
				realSize++;
				byteArray.add(part.getStartIndex());
				byteArray.add(part.getEndIndex());
				byteArray.add(part.getWidth());
			}

		}

		secondArray.add((short) 0x1c25); // sBlock
		secondArray.add(12 * realSize + 4);
		secondArray.add(realSize);
		secondArray.add(byteArray.getByteArray());
	}

	/**
	 * Description : CellHeightPart를 Binary에 쓰기 위한(COPY, CUT 정보) 메소드.
	 * 
	 * @param sheet
	 * @param secondArray
	 */
	public void saveCellHeightPart(Sheet sheet, MakeByteArray secondArray) throws Exception {
		byteArray.init();
		// Per-cell heights; parts with height -1 are skipped, and kept ones use the same 13-byte
		// layout as saveHeightPart.
		Vector partList = sheet.getCellPartsManager().getCellHeightParts(sheet.currentSelection);
		int size = partList.size();
		int realSize = 0;

		for (int i = 0; i < size; i++) {
			HeightPart part = (HeightPart) partList.elementAt(i);

			if (part.getHeight() != -1) {
				realSize++;
				byteArray.add(part.getStartIndex());
				byteArray.add(part.getEndIndex());
				byteArray.add(part.getHeight());
				byteArray.add(part.isEnabledAutoHeight());
			}

		}

		secondArray.add((short) 0x1c26); // sBlock
		secondArray.add(13 * realSize + 4);
		secondArray.add(realSize);
		secondArray.add(byteArray.getByteArray());
	}

	/**
	 * Description : 사용자 셀의 규칙을 binary 에 저장하기 위한 메소드.
	 * 
	 * @param sheet
	 * @param secondArray
	 * @throws Exception
	 */
	public void saveFormatPart(Sheet sheet, MakeByteArray secondArray) throws Exception {
		WorkBook workBook = GarnoRia.getWorkBook();
		Vector partList = sheet.getFormatParts().getPartList(sheet.currentSelection.getSelectedRange(0));
		workBook.getStyles().getNormalStyle();
		int size = partList.size();

		secondArray.add((short) 0xa28); // sBlockType
		// Each part takes 14 bytes: start and end ints (8) and three shorts (6) for the cell
		// format, style and conditional format indexes.
		secondArray.add(14 * size + 4);
		secondArray.add(size);

		for (int i = 0; i < size; i++) {
			FormatPart part = (FormatPart) partList.elementAt(i);

			secondArray.add(part.getStartIndex());
			secondArray.add(part.getEndIndex());
			// The indexes are positions in the lists makeCellFormatList built from this same
			// range, cut to shorts.
			secondArray.add((short) workBook.getCellFormatIndex(part.getUserCellFormat()));
			secondArray.add((short) workBook.getStyles().getIndex(part.getStyle()));
			secondArray.add((short) workBook.getConditionalCellFormatIndex(part.getConditionalCellFormat()));
		}

	}

	/**
	 * 셀규칙을 binary 에 기록.
	 * 
	 * @param cellFormat
	 * @param secondArray
	 * @throws Exception
	 */
	public void saveCellFormat(CellFormat cellFormat, MakeByteArray secondArray) throws Exception {
		// Writes block 0x1bbd for one cell format. It starts with the short index of its font
		// within the cell format font list, whose font blocks write emits in the same order.
		byteArray.init();
		WorkBook workbook = GarnoRia.getWorkBook();

		byteArray.add((short) workbook.getCellFormatFontIndex(cellFormat.font));

		String styleName = cellFormat.getStyleName();
		// The style name is encoded in the default charset, while the number format below uses
		// UTF-8.
		byte[] buffer = styleName.getBytes();
		byte fillType = cellFormat.getFillEffectsType();
		int length = (buffer != null ? buffer.length : 0);

		byteArray.add(length);
		byteArray.add(buffer);

		if (cellFormat.format == null) {
			buffer = (byte[]) null;
		} else {
			buffer = cellFormat.format.getBytes("UTF-8");
		}

		length = (buffer != null ? buffer.length : 0);

		byteArray.add(length);
		byteArray.add(buffer);

		byteArray.add(cellFormat.getHorizonAlignment());
		byteArray.add(cellFormat.getVerticalAlignment());

		byteArray.add(cellFormat.getIndentation());

		// Option bits: 0x01 wrap text, 0x02 shrink to fit, 0x04 merged cells.
		byte opt = 0;
		if (cellFormat.getWrapText()) {
			opt |= 0x01;
		}
		if (cellFormat.getShrinkToFit()) {
			opt |= 0x02;
		}
		if (cellFormat.getMergedCells()) {
			opt |= 0x04;
		}

		byteArray.add(opt);

		byteArray.add(cellFormat.getDegree());

		getBorder(cellFormat, byteArray);

		Color color = cellFormat.getForeColor();
		int colorValue = (color != null ? color.getRGB() : 0);

		// A fill type of -1 forces the fore color to 0 and the back color to 0xffffffff, opaque
		// white, whatever colors the format holds.
		if (fillType == -1) {
			colorValue = 0;
		}

		byteArray.add(colorValue);

		color = cellFormat.getBackColor();
		colorValue = (color != null ? color.getRGB() : 0);
		if (fillType == -1) {
			colorValue = 0xffffffff;
		}

		byteArray.add(colorValue);

		byteArray.add(cellFormat.getBright());
		byteArray.add(fillType);

		secondArray.add((short) 0x1bbd); // sBlockType
		secondArray.add(byteArray.getByteArray().length);
		secondArray.add(byteArray.getByteArray());
	}

	/**
	 * @param cellFormat
	 * @param array
	 * @throws Exception
	 */
	private void getBorder(CellFormat cellFormat, MakeByteArray array) throws Exception {
		// Writes six borders in a fixed order: top, bottom, left, right, slash, reverse. Each is a
		// style byte and a color int, and a missing border is written as 0 and 0.
		CellLine line = cellFormat.getTopLine();
		byte lineType;
		int colorValue;

		if (line == null) {
			lineType = 0;
			colorValue = 0;
		} else {
			lineType = line.getStyle();
			colorValue = (line.getColor() != null ? line.getColor().getRGB() : 0);
		}

		array.add(lineType);
		array.add(colorValue);

		line = cellFormat.getBottomLine();

		if (line == null) {
			lineType = 0;
			colorValue = 0;
		} else {
			lineType = line.getStyle();
			colorValue = (line.getColor() != null ? line.getColor().getRGB() : 0);
		}

		array.add(lineType);
		array.add(colorValue);

		line = cellFormat.getLeftLine();

		if (line == null) {
			lineType = 0;
			colorValue = 0;
		} else {
			lineType = line.getStyle();
			colorValue = (line.getColor() != null ? line.getColor().getRGB() : 0);
		}

		array.add(lineType);
		array.add(colorValue);

		line = cellFormat.getRightLine();

		if (line == null) {
			lineType = 0;
			colorValue = 0;
		} else {
			lineType = line.getStyle();
			colorValue = (line.getColor() != null ? line.getColor().getRGB() : 0);
		}

		array.add(lineType);
		array.add(colorValue);

		line = cellFormat.getSlashLine();

		if (line == null) {
			lineType = 0;
			colorValue = 0;
		} else {
			lineType = line.getStyle();
			colorValue = (line.getColor() != null ? line.getColor().getRGB() : 0);
		}

		array.add(lineType);
		array.add(colorValue);

		line = cellFormat.getReverseLine();

		if (line == null) {
			lineType = 0;
			colorValue = 0;
		} else {
			lineType = line.getStyle();
			colorValue = (line.getColor() != null ? line.getColor().getRGB() : 0);
		}

		array.add(lineType);
		array.add(colorValue);
	}

	/**
	 * @param condCF
	 * @param secondArray
	 * @throws Exception
	 */
	public void saveConditionalCellFormat(ConditionalCellFormat condCF, MakeByteArray secondArray) throws Exception {
		int size = condCF.getSize();
		byteArray.init();

		// The condition count is stored in one byte.
		byteArray.add((byte) size);

		for (int i = 0; i < size; i++) {
			Condition condition = condCF.getCondition(i);

			getConditionToBytes(condition, byteArray);
		}

		secondArray.add((short) 0x1bbe); // sBlockType
		secondArray.add(byteArray.getByteArray().length);
		secondArray.add(byteArray.getByteArray());
	}

	/**
	 * @param condition
	 * @param array
	 * @throws Exception
	 */
	private byte[] getConditionToBytes(Condition condition, MakeByteArray array) throws Exception {
		// Appends the condition type, each expression's text as a short length plus bytes, and the
		// short index of the condition's cell format. A null expression gets length 0.
		byte[] buffer = (byte[]) null;

		array.add(condition.getConditionType());

		Expression exp = condition.getFirstExpression();
		if (exp != null) {
			buffer = exp.toString().getBytes();
		} else {
			buffer = (byte[]) null;
		}

		int length = (buffer != null ? buffer.length : 0);
		array.add((short) length);
		array.add(buffer);

		exp = condition.getSecondExpression();

		if (exp != null) {
			buffer = exp.toString().getBytes();
		} else {
			buffer = (byte[]) null;
		}

		length = (buffer != null ? buffer.length : 0);
		array.add((short) length);
		array.add(buffer);

		WorkBook workBook = GarnoRia.getWorkBook();

		length = workBook.getCellFormatIndex(condition.getCellFormat());
		array.add((short) length);

		// The return value is the whole shared array, not just this condition.
		buffer = array.getByteArray();

		return buffer;
	}

	/**
	 * Description : Style 규칙을 Binary 에 저장하기 위한 메소드.
	 * 
	 * @param styles
	 * @param secondArray
	 * @throws Exception
	 */
	public void saveStyle(Styles styles, MakeByteArray secondArray) throws Exception {
		WorkBook workBook = GarnoRia.getWorkBook();
		int size = (styles != null ? styles.size() : 0);

		// Each style gets its own 0x1bbf block: the name, an option short and the index of its
		// cell format.
		for (int i = 0; i < size; i++) {
			byteArray.init();
			Style style = styles.getStyle(i);

			byte buffer[] = style.getName().getBytes();
			int length = (buffer != null ? buffer.length : 0);

			byteArray.add(length);
			byteArray.add(buffer);

			// Option bits: 0x01 align, 0x02 border, 0x04 font, 0x08 number, 0x10 pattern, 0x20
			// protection, 0x8000 normal style. An align-and-font normal style gives 0x8005.
			short opt = 0;
			if (style.isAlignActive()) {
				opt |= 0x01;
			}
			if (style.isBorderActive()) {
				opt |= 0x02;
			}
			if (style.isFontActive()) {
				opt |= 0x04;
			}
			if (style.isNumberActive()) {
				opt |= 0x08;
			}
			if (style.isPatternActive()) {
				opt |= 0x10;
			}
			if (style.isProtectionActive()) {
				opt |= 0x20;
			}
			if (style.isNormal()) {
				opt |= 0x8000;
			}

			byteArray.add(opt);

			byteArray.add((short) workBook.getCellFormatIndex(style.getCellFormat()));

			secondArray.add((short) 0x1bbf); // 7103 sBlockType
			secondArray.add(byteArray.getByteArray().length);
			secondArray.add(byteArray.getByteArray());

		}
	}

	/**
	 * Finds the smallest x and y, from which writeTObjectBase writes the positions. When cells are
	 * copied with a clip selection, the position of its start cell also takes part. An empty list
	 * returns early.
	 */
	private void recalcObjectPosition(boolean isObject) {
		if (tObjectList.size() == 0) {
			return;
		}

		GarnoRiaObjectWrapper firstObject = (GarnoRiaObjectWrapper) tObjectList.firstElement();
		unionX = firstObject.getX();
		unionY = firstObject.getY();

		// Each later object is unioned with the first object's cell range, and the bounds of that
		// union's top-left cell are used, not the object's own x and y. For example, with the
		// first object at x 120 and a union starting at a cell with x 80, unionX becomes 80.
		for (int i = 1; i < tObjectList.size(); i++) {
			GarnoRiaObjectWrapper secondObj = (GarnoRiaObjectWrapper) tObjectList.elementAt(i);

			Range unionRange = firstObject.getIndexRange().union(secondObj.getIndexRange());
			Rectangle rect = GarnoRia.getCurrentSheet().getCellBounds(unionRange.sci(), unionRange.sri());

			unionX = Math.min(unionX, (int) rect.getX());
			unionY = Math.min(unionY, (int) rect.getY());
		}

		// The clip selection takes part only for a cell copy, not an object-only copy, so the
		// cells and objects share one origin.
		if (!isObject && ClipSelection.isEnabled()) {
			SelectedRange cSR = ClipSelection.getSelection().getSelectedRange(0);

			unionX = Math.min(unionX, GarnoRia.getCurrentSheet().columns.getX(cSR.sci()));
			unionY = Math.min(unionY, GarnoRia.getCurrentSheet().rows.getY(cSR.sri()));
		}
	}

	private void setFontList() throws Exception {
		// The list is rebuilt on every write, so names that getFontIndex appended earlier are
		// dropped.
		String[] fontlist = FontManager.getFontNames();
		fontList = new Vector();
		int fontlistsize = fontlist.length;
		for (int i = 0; i < fontlistsize; i++) {
			fontList.add(fontlist[i]);
		}
	}

	/**
	 * Font 의 Index를 파악하기 위한 메소드
	 * 
	 * @param fontName
	 * @return
	 * @throws Exception
	 */
	private int getFontIndex(String fontName) throws Exception {
		// Searches linearly for an exact name match. An unknown name is appended and gets the next
		// index; with three names listed, a new name returns 3.
		int index = -1;

		for (int i = 0; i < fontList.size(); i++) {
			if (((String) fontList.elementAt(i)).equals(fontName)) {
				index = i;
				break;
			}
		}

		if (index == -1) {
			fontList.add(fontName);
			index = fontList.size() - 1;
		}
		return index;
	}

	/**
	 * Writes a short tag and an int size straight to output, not to the body buffer.
	 */
	private void writeOpCode(int code, int size) throws IOException {
		output.writeShort((short) code);
		output.writeInt(size);
	}

	public void setTObjectList(Vector objectList) {
		// Stores the caller's Vector itself; saveSheets later sets this field to null.
		tObjectList = objectList;
	}

	public void setImageList(Vector imageList) {
		this.imageList = imageList;
	}

	private void saveChart() throws IOException {
		// WriteChart writes into the same output stream and uses output's image lists, so charts
		// come after the body in the stream.
		WriteChart chartWriter = new WriteChart(output.getOutput(), output.getImageList(), output.getImageTypeList());
		for (int i = 0; i < chartList.size(); i++) {
			chartWriter.write((Chart) chartList.elementAt(i));
		}
	}

}
