/*
 * Turns the shapes, pictures, charts and cell comments of each sheet into Escher drawing data
 * inside BIFF records, and streams them through the shared ExcelWriter. saveMSODrawingGroup runs
 * once over all sheets and writes the workbook-level drawing-group record. That record holds one
 * cluster entry per sheet that has objects, followed by the picture store that MSBlipManager
 * builds, split into CONTINUE records once it passes 8224 bytes. saveMSODrawing then handles one
 * sheet. It assigns shape id indexes, flattens groups, builds every shape container in memory, and
 * writes MSODRAWING, OBJ, TXO, chart and NOTE records in a fixed order. indexList, changedList and
 * totalShapeLength hold per-sheet state and are reset at the end of each saveMSODrawing call,
 * while idCluster, blipUID and blipIndex keep counting across sheets.
 */
package garnoria.excel;

import com.dormedor.editor.StylePart;
import com.dormedor.editor.StyleParts;
import com.dormedor.editor.StyledText;
import com.dormedor.tautoshape.TAutoCurve;
import com.dormedor.tautoshape.TAutoShape;
import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

import garnoria.Columns;
import garnoria.GarnoRia;
import garnoria.Rows;
import garnoria.Sheet;
import garnoria.Sheets;
import garnoria.twrapper.Comment;
import garnoria.twrapper.TAutoShapeWrapper;
import garnoria.twrapper.TChartWrapper;
import garnoria.twrapper.TGroupWrapper;
import garnoria.twrapper.TPictureWrapper;
import garnoria.twrapper.TWMFWrapper;

/**
 * ExcelWriter에서 사용될 Escher stream부분의 record를 생성하는 클래스.
 */
public class EscherWriter {
    Sheets sheets;

    ExcelWriter writer;

    ExcelWriteMain writeMain;

    /**
     * Builds the picture store entries during saveMSODrawingGroup and looks up fill-image uids for
     * auto shapes during saveAutoShapeProperty.
     */
    MSBlipManager msBlipManager;

    /**
     * drawing 그룹에 부여한 cluster id
     */
    int idCluster = 0;

    /**
     * 현재 sheet 의 shape 수를 id로 사용하기 위하여 선언된 변수
     */
    Vector indexList = new Vector();

    /**
     * Flattened object list for the sheet being written: each top-level group is followed by every
     * shape and group nested in it, depth-first. Positions here line up with indexList and with
     * the shape streams in saveMSODrawing, and the list is emptied at the end of each call.
     */
    TObjectList changedList = new TObjectList();

    /**
     * Starting byte count of a sheet's drawing container before any shape is added: 16 bytes for
     * the 0xf008 record plus the 56 bytes saveParentShape writes. saveMSODrawing and saveShapes
     * add shape and text-box sizes to it, and it is set back to 72 after each sheet.
     */
    int totalShapeLength = 72;

    /**
     * FileBlip의 uid값을 저장할 변수
     */
    int blipUID = 0;

    /**
     * BLIP의 index값 이 값으로 BSE record에서 ImageList의 해당 index를 가져 올 수 있게 됨.
     * 처음 시작은 1부터 시작함.
     */
    int blipIndex = 0;

    /**
     * Created on the first chart and then reused for later charts on every sheet.
     */
    ExcelChartWriter chartWriter;

    public EscherWriter() {
    }

    /**
     * Hands the same sheets and writers to a new MSBlipManager. Both the picture store in
     * saveMSODrawingGroup and the fill-image lookups in saveAutoShapeProperty go through it.
     */
    public EscherWriter(Sheets sheets, ExcelWriteMain writeMain, ExcelWriter writer) {
        this.sheets = sheets;
        this.writer = writer;
        this.writeMain = writeMain;
        this.msBlipManager = new MSBlipManager(sheets, writeMain, writer);
    }

    /**
     * MSODRAWINGGROUP record를 저장한다.
     */
    public void saveMSODrawingGroup() throws IOException {
        // totalShape counts objects across all sheets and sheetWithShape numbers the sheets that
        // have any. shapePerSheet ends up holding the count plus one of the last such sheet.
        int totalShape = 0;
        int sheetWithShape = 0;
        int shapePerSheet = 0;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        ByteArrayOutputStream blipOutputStream = new ByteArrayOutputStream();

        // Each sheet with at least one object adds an 8-byte cluster entry to outputStream: its
        // running number among such sheets, then its object count plus one. For example, a second
        // drawn sheet with 3 objects adds the ints 2 and 4.
        for (int i = 0; i < sheets.getSize(); i++) {
            Sheet sheet = sheets.getSheet(i);
            TObjectList list = sheet.getTObjectList();
            int shapeNumber = list.size();

            if (shapeNumber > 0) {
                // 총쉐입수
                totalShape += shapeNumber;
                // 한 Sheet에서의 쉐입수
                shapePerSheet = shapeNumber + 1;

                sheetWithShape += 1;
                outputStream.write(writer.getBytesFromInt(sheetWithShape));
                outputStream.write(writer.getBytesFromInt(shapePerSheet));

                // 이미지 BLIP 저장
                for (int j = 0; j < list.size(); j++) {
                    TObjectWrapper tObject = (TObjectWrapper) (list.elementAt(j));

                    // Pictures, WMF images and auto shapes go to MSBlipManager, which writes any
                    // store entry into blipOutputStream and returns a uid. A return of -1 leaves
                    // blipUID at its previous value.
                    if ((tObject instanceof TPictureWrapper) || (tObject instanceof TWMFWrapper)
                            || tObject instanceof TAutoShapeWrapper) {
                        int tempUID = msBlipManager.getMsofbtBstoreContainer(blipOutputStream, tObject,
                                blipUID);

                        if (tempUID != -1) {
                            blipUID = tempUID;
                        }
                    }
                }// end for
            }// end if
        }// end for

        // When no sheet has any object, nothing at all is written.
        if (totalShape > 0) {
            // The 50 bytes of fixed trailing records go after the picture store entries, so they
            // are counted in size and included in the bytes writeBlipStream splits.
            writeDummyContainer(blipOutputStream);

            // size is the body of the outer 0xf000 container: cluster entries, store entries and
            // trailing records, the 16 fixed bytes of the 0xf006 record and its 8-byte header. The
            // extra 8 bytes cover the 0xf001 header, which writeBlipStream writes only when
            // blipUID is not 0.
            int size = ((outputStream.toByteArray().length)
                    + (blipOutputStream.toByteArray().length) + 16 + 8);

            if (blipUID != 0) {
                size += 8;
            }

            writer.writeOPCode(0xeb);// record type

            // The BIFF record length also counts the 8-byte 0xf000 header, so size + 8 is used.
            // When that would pass 8224, the record is cut at 8224 and writeBlipStream carries the
            // rest in CONTINUE records.
            if (size > 8216) {
                writer.writeLength(8224);// length
            } else {
                writer.writeLength(size + 8);// length
            }

            writer.writeShort(0x0f);// instance, version
            writer.writeOPCode(0xf000);
            writer.writeInt(size);// length
            // Zero version and instance, then type 0xf006. Its length is the 16 fixed bytes plus 8
            // bytes per cluster entry.
            writer.writeShort(0);

            writer.writeOPCode(0xf006);

            writer.writeInt(16 + outputStream.size());
            // msmMaxSPID - maximum shape id
            int spidMax = (sheetWithShape) * 4;
            // The highest shape id is sheetWithShape * 4 shifted left 8, ORed with the last drawn
            // sheet's count plus one. For 2 drawn sheets with 3 objects on the last one, (8 << 8)
            // | 4 = 2052.
            spidMax = ((spidMax << 8) | shapePerSheet);
            writer.writeInt(spidMax);

            // Next come sheetWithShape + 1 and sheetWithShape + totalShape, so two drawn sheets
            // holding 5 objects in all give 3 and 7.
            writer.writeInt(sheetWithShape + 1);
            writer.writeInt(sheetWithShape + totalShape);
            // drawing 수
            writer.writeInt(sheetWithShape);

            // 각 drawing의 cluster 정보
            writer.write(outputStream.toByteArray());

            /** blip 정보 저장 부분 */
            writeBlipStream(outputStream, blipOutputStream);
        }

    }

    /**
     * 최상위 쉐입들과 그룹 안의 쉐입들을 하나의 목록으로 펼친다.
     */
    private void remakeTObjectList(Sheet sheet, TObjectList list) {
        // Only objects outside any group are visited directly. A plain shape is added as it is,
        // and a top-level group is added followed by everything getGroupList finds inside it, so
        // shapes with isIncludeGroup set are reached only through their group. For a sheet list
        // [A, B, G], where G groups A and B, list gains [G, A, B]. Entries are appended without
        // clearing, and saveMSODrawing empties changedList after each sheet.
        TObjectList originalList = sheet.getTObjectList();
        Vector groupList = new Vector();

        int size = originalList.size();

        for (int i = 0; i < size; i++) {
            TObjectWrapper tObject = (TObjectWrapper) (originalList
                    .elementAt(i));

            if ((!tObject.isIncludeGroup()) && !(tObject instanceof TGroupWrapper)) {
                list.add(tObject);
            } else if ((!tObject.isIncludeGroup()) && (tObject instanceof TGroupWrapper)) {
                // 최상위 그룹
                list.add(tObject);

                groupList = getGroupList((TGroupWrapper) tObject);
                list.addAll(groupList);
            }
        }

    }

    /**
     * parameter로 들어오는 그룹쉐입 안에 여러 그룹이 섞여 있을 경우 해당그룹안에 있는 그룹들을 전부 찾아 벡터로 Return 한다.
     */
    private Vector getGroupList(TGroupWrapper tGroup) {
        // Walks the group's member vector depth-first. Every member is added, and a nested group
        // is followed at once by its own members, so a group holding A and a group H with B and C
        // yields [A, H, B, C].
        Vector list = new Vector();
        Vector groupList = new Vector();
        Vector groupedList = (tGroup.tGroup.tObjectList);

        int size = groupedList.size();

        for (int i = 0; i < size; i++) {
            TObjectWrapper tObject = (TObjectWrapper) (groupedList
                    .elementAt(i));

            if (!(tObject instanceof TGroupWrapper)) {
                list.add(tObject);
            } else {
                list.add(tObject);

                // 그룹이 들어있음 재 반복
                groupList = getGroupList((TGroupWrapper) tObject);
                list.addAll(groupList);
            }
        }

        return list;
    }

    /**
     * sheet의 shape 정보를 MSODRAWING record로 저장한다. 그림을 포함하지 않는 sheet에서는 아무것도 쓰지 않는다.
     */
    public void saveMSODrawing(Sheet sheet)
            throws IOException {
        // size counts every object in the sheet list, including groups and grouped members, so the
        // arrays and loops below have one slot per shape or group container. A sheet with no
        // objects returns before idCluster moves.
        int size = sheet.getTObjectList().size();

        if (size < 1) {
            return;
        }

        // idCluster becomes this sheet's drawing number and goes into every shape id below as
        // idCluster * 4 shifted left 8.
        idCluster++;

        ByteArrayOutputStream[] shapeStream = new ByteArrayOutputStream[size];

        // 그룹화 되었을때도 indexList 카운트 할수 있게 하고
        // 그 값들을 그룹에서 사용할수 있게 하기위해 필드에 저장.
        int vectorOfMother = 0;
        int objectIndex = 0;

        // Gives each object an id index in sheet-list order. A non-group takes the next index at
        // the end of indexList. Groups are only counted until a top-level group appears, and then
        // that many indexes are inserted at the front. For [A, B, G], with G a top group holding A
        // and B, indexList goes [0], [0, 1], then [2, 0, 1]. That lines up with changedList [G, A,
        // B], so G gets index 2 and A and B get 0 and 1.
        for (int i = 0; i < size; i++) {
            TObjectWrapper tObject = sheet.getTObjectList().getTObject(i);

            if (!(tObject instanceof TGroupWrapper)) {
                indexList.add(new Integer(objectIndex));
                objectIndex++;
            }

            if (tObject instanceof TGroupWrapper) {
                vectorOfMother++;
            }

            if ((tObject instanceof TGroupWrapper) && !(tObject.isIncludeGroup())) {
                for (int j = 0; j < vectorOfMother; j++) {
                    indexList.add(0, new Integer(objectIndex));
                    objectIndex++;
                }

                vectorOfMother = 0;
            }
        }

        // 일반쉐입과 그룹 안의 쉐입들을 순서대로 정렬함
        remakeTObjectList(sheet, changedList);

        // Builds one stream per object, placed by its position in the sheet list. A plain
        // top-level shape fills its own slot. A top-level group's vector (group stream first, then
        // its members) fills the slots that end at the group's own slot. With [A, B, G], i is 2
        // and the streams land in slots 0, 1 and 2 as G, A, B, the order of changedList. Grouped
        // members are skipped here because saveGroupShapes covers them.
        for (int i = 0; i < size; i++) {
            TObjectWrapper tObject = sheet.getTObjectList().getTObject(i);

            if (!tObject.isIncludeGroup() && !(tObject instanceof TGroupWrapper)) // 일반쉐입
            {
                shapeStream[i] = saveShapes(tObject, sheet, ((Integer) (indexList
                        .elementAt(changedList.indexOf(tObject)))).intValue());
            } else if ((tObject instanceof TGroupWrapper)
                    && !(tObject.isIncludeGroup())) // 그룹화
            // 되었을 때
            {
                Vector groupStream = saveGroupShapes((TGroupWrapper) tObject, sheet,
                        ((Integer) (indexList.elementAt(changedList.indexOf(tObject)))).intValue());

                int groupSize = groupStream.size();

                // For groupSize 3 at i = 2, j runs 3, 2, 1 and copies elements 0, 1 and 2 into
                // slots 0, 1 and 2.
                for (int j = groupSize; j > 0; j--) {
                    shapeStream[i - (j - 1)] = (ByteArrayOutputStream) (groupStream
                            .elementAt(groupSize - j));
                }
            }
        }

        // This loop reads every slot, so each must have been filled above. The sum, together with
        // the 8 bytes per text box already added inside saveShapes, gives the length of the
        // drawing container.
        for (int i = 0; i < size; i++) {
            // 무조건 전부 더해서 이쉐입의 길이가 됨.
            totalShapeLength += shapeStream[i].toByteArray().length;
        }

        // The first MSODRAWING record holds 80 bytes of headers plus the first shape's stream: 8
        // for the 0xf002 header, 16 for the 0xf008 record and 56 from saveParentShape. Every later
        // shape gets its own record in saveShape.
        int msoDrawingLength = 80 + shapeStream[0].toByteArray().length;

        writer.writeOPCode(0xec);// opcode
        writer.writeLength(msoDrawingLength);// length

        /** shape드로잉들이 들어갈 정보 */
        writer.writeShort(0x0f);// instance, version
        // The container length is totalShapeLength, which also counts shapes and text boxes that
        // go out later in separate MSODRAWING records.
        writer.writeOPCode(0xf002);
        writer.writeInt(totalShapeLength);
        writer.writeShort(0x10);// inst, version
        writer.writeOPCode(0xf008);
        // The 8-byte body holds the object count plus one, then the highest shape id.
        writer.writeInt(8);
        writer.writeInt(size + 1);

        // maximum shape id
        int maxSPId = idCluster * 4;
        // Indexes run from 0 to size - 1 and ids add 1, so this is the highest id saveShapes can
        // give. With idCluster 1 and 3 objects it is (4 << 8) | 3 = 1027.
        maxSPId = (maxSPId << 8 | size);
        writer.writeInt(maxSPId);

        // drawing부분 하나의 마디
        saveParentShape(totalShapeLength);

        // After the first shape's Escher bytes come its OBJ record, then its chart substream if it
        // is a chart, then its text records if it has text. saveShape repeats this order for every
        // later shape.
        writer.write(shapeStream[0].toByteArray());

        // changedList and indexList share positions, so position i gives both the object and the
        // index that became its shape id.
        int index = ((Integer) (indexList.elementAt(0))).intValue();
        saveObject(changedList.getTObject(0), index);

        if (changedList.getTObject(0) instanceof TChartWrapper) {
            saveChart(changedList.getTObject(0));
        }

        if (changedList.getTObject(0).isAddText()) {
            saveTextObject(changedList.getTObject(0), index);
        }

        // 나머지 쉐입은 각각 별도의 record로 저장
        for (int i = 1; i < size; i++) {
            index = ((Integer) (indexList.elementAt(i))).intValue();
            TObjectWrapper tObject = changedList.getTObject(i);
            saveShape(tObject, shapeStream[i], index);
        }

        // NOTE records for comments are written only after the drawing, object and text records of
        // every shape on the sheet.
        for (int i = 0; i < size; i++) {
            index = ((Integer) (indexList.elementAt(i))).intValue();
            TObjectWrapper tObject = changedList.getTObject(i);

            if (tObject instanceof Comment) {
                saveMemo(tObject, index);
            }
        }

        // Clearing the lists and the length lets the next sheet start empty, while idCluster keeps
        // growing from sheet to sheet.
        indexList.removeAllElements();

        changedList.removeAll();

        totalShapeLength = 72;
    }// end os MSOdrawing

    /**
     * 파라미터로 넘어오는 tObject에서 실제 쉐입에 대한 정보를 쓰고, 그 정보를 얻기 위한 쉐입 스트림,인덱스 파라미터가 요구됨
     */
    private void saveShape(TObjectWrapper tObject, ByteArrayOutputStream stream, int index)
            throws IOException {
        // Writes the prebuilt stream as its own MSODRAWING record, followed by the object's OBJ,
        // chart and text records in the same order used for the first shape in saveMSODrawing.
        byte[] data = stream.toByteArray();

        writer.writeOPCode(0xec);
        writer.writeLength(data.length);
        writer.write(data);

        saveObject(tObject, index);

        if (tObject instanceof TChartWrapper) {
            saveChart(tObject);
        }

        if (tObject.isAddText()) {
            saveTextObject(tObject, index);
        }
    }

    private void saveChart(TObjectWrapper tObject)
            throws IOException {
        // The chart writer is created on first use and kept in the field.
        if (chartWriter == null) {
            chartWriter = new ExcelChartWriter(writeMain, writer);
        }

        // The chart substream goes right after its OBJ record and uses the main writer's current
        // external sheet index. hasChart is set on the main writer as well.
        chartWriter.writeChartSheet((TChartWrapper) tObject, writeMain.externSheetIndex);
        writeMain.hasChart = true;
    }

    private void saveTextObject(TObjectWrapper tObject, int index)
            throws IOException {
        // An 8-byte MSODRAWING record carrying only a 0xF00D header with zero length. saveShapes
        // and getAddTextCount already counted these 8 bytes through isAddText.
        writer.writeOPCode(0xec);
        writer.writeLength(8);// length
        writer.writeShort(0x00);// instance, version
        writer.writeShort(0xF00D); // type 0xF00D
        writer.writeInt(0);

        // TXO records check, body, format runs,cont(2)를 참조

        StyledText sText = null;
        // The text is read from a Comment, and any other object is cast to TAutoShapeWrapper to
        // get its styled text.
        if (tObject instanceof Comment) {
            sText = ((Comment) tObject).getStyledText();
        } else {
            sText = ((TAutoShapeWrapper) tObject).getStyledText();
        }
        int textLength = sText.length();

        // The 18-byte TXO body holds a flag word, four reserved zero words, the text length in
        // characters, then 0x10 and four zero bytes. The 0x10 matches the 16-byte run record that
        // saveSecondContinue2 writes.
        writer.writeOPCode(0x1B6);// TXOrecord
        writer.writeLength(18);// TXO
        writer.writeShort(0x212);// Orientation, halignment, valignment
        writer.writeShort(0);// reserved 0
        writer.writeShort(0);// reserved 0
        writer.writeShort(0);// reserved 0
        writer.writeShort(0);// reserved 0
        writer.writeShort(textLength);// size of body
        writer.writeShort(0x10);
        writer.writeInt(0);

        // The text and its formatting runs follow in two CONTINUE records, text first.
        saveFirstContinue(sText.getText());

        saveSecondContinue2(sText);
    }

    private void saveFirstContinue(String string)
            throws IOException {
        writer.writeOPCode(0x3c);// CONT

        // One flag byte 0x01 is followed by two bytes per UTF-16 unit, so "Hi" gives a length of
        // 5. String.length counts UTF-16 units, so surrogate pairs still match the encoded byte
        // count.
        writer.writeLength(string.length() * 2 + 1);
        writer.writeByte(0x01);
        writer.write(string.getBytes("UTF-16LE"));
    }

    private void saveSecondContinue(StyledText sText)
            throws IOException {
        // Writes one 8-byte run per style part, each starting at the part's start index. Its font
        // index is the one the workbook returns for the part's cell format font, plus 6. A closing
        // run at the text length follows, so 3 parts give a length of 32.
        StyleParts sps = sText.getStyleParts();

        int partSize = sps.getSize();

        writer.writeOPCode(0x3c);// cont

        writer.writeLength((partSize + 1) * 8);// length - run stream길이,

        for (int i = 0; i < partSize; i++) {
            StylePart sp = sps.getStylePart(i);

            writer.writeShort(sp.getStartIndex());// run index
            writer.writeShort(GarnoRia.getGarnoRia().getWorkBook().addCellFormatFont(writeMain.getCellFormatFont(sp), false) + 6);
            // font index
            writer.writeInt(0);// not used
        }

        writer.writeShort(sText.getText().length());// 텍스트 길이 - last entry index
        writer.writeShort(0);// font index
        writer.writeInt(0);// not used

    }

    private void saveSecondContinue2(StyledText sText)
            throws IOException {
        // Two fixed 8-byte runs: font index 6 from character 0, then a closing run at the text
        // length. The whole text therefore uses one font, and the 16 bytes match the 0x10 in the
        // TXO record.
        writer.writeOPCode(0x3c);// cont
        writer.writeLength(16);// length - run stream길이,

        writer.writeShort(0);// run index
        writer.writeShort(6);// font index
        writer.writeInt(0);// not used

        writer.writeShort(sText.getText().length());// 텍스트 길이 - last entry index
        writer.writeShort(0);// font index
        writer.writeInt(0);// not used
    }

    /**
     * @param tObject
     * @return OBJ record의 객체 type
     */
    private int getObjectType(TObjectWrapper tObject) {
        // Class checks come first, so a chart, picture or comment is typed by its class whatever
        // its type code. Among type codes only 1002, 1200, 1208 and 1224 are mapped, and every
        // other object falls back to 0x02, the same as 1200.
        if (tObject instanceof TChartWrapper) {
            return 0x05;// chart
        } else if (tObject instanceof TPictureWrapper) {
            return 0x08;// picture
        } else if (tObject instanceof Comment) {
            return 0x19;// Notes
        } else if (tObject.getTObjectType() == 1002) {
            return 0x01;// rectangle
        } else if (tObject.getTObjectType() == 1200) {
            return 0x02;// oval
        } else if (tObject.getTObjectType() == 1208) {
            return 0x03;// line
        } else if (tObject.getTObjectType() == 1224) {
            return 0x04;// Arc
        } else {
            return 0x02;
        }
    }

    private void saveObject(TObjectWrapper tObject, int index)
            throws IOException {
        // The record length follows the subrecords chosen below. ftCmo (4 + 18) plus the 4-byte
        // end gives 26. A group adds the 6-byte ftGmo for 32, and a comment adds 26 bytes of ftNts
        // for 52.
        writer.writeOPCode(0x5d);// opcode
        if (tObject instanceof TGroupWrapper) {
            writer.writeLength(32);
        } else if (tObject instanceof Comment) {
            writer.writeLength(52);
        } else {
            writer.writeLength(26);
        }
        writer.writeShort(0x15);// ftCmo
        writer.writeShort(0x12); // length
        writer.writeShort(getObjectType(tObject)); // 객체 type
        // The object id is index + 1. saveShapes puts the same value in the low byte of the shape
        // id and saveMemo puts it in the NOTE record, so all three carry the same number.
        writer.writeShort(index + 1); // id object 인덱스 번호, obj.id = 1, 2, 3,...
        writer.writeShort(0x6011);// 그리기 옵션 flag
        // flag에 따른 불리언 값 - 0110 0000 0001 0001

        writer.writeInt(0); // reserved
        writer.writeInt(0); // reserved
        writer.writeInt(0); // reserved

        if (tObject instanceof TGroupWrapper) {
            writer.writeShort(0x06);// ftGmo
            writer.writeShort(0x02);
            writer.writeShort(0);
        } else if (tObject instanceof Comment) {
            // These 22 bytes form the ftNts body, matching the 0x16 length written before them.
            byte[] reserved = {0x14, 0x59, (byte) 0xCC, 0x55, (byte) 0xBF, 0x3F, (byte) 0xE3,
                    0x42, (byte) 0x9C, 0x4F, 0x5E, 0x4D, (byte) 0xCC, (byte) 0x9D, (byte) 0xC2,
                    0x5D, 0x00, 0x00, 0x10, 0x00, 0x00, 0x00};
            writer.writeShort(0x0D);// ftNts
            writer.writeShort(0x16);// length
            writer.write(reserved);
        }
        // Four zero bytes close the subrecord list for every object type.
        writer.writeInt(0);

    }

    private int getAddTextCount(TGroupWrapper tObject) {
        // Counts text-bearing shapes at any depth inside the group. Nested groups are counted only
        // through their members, and each counted shape stands for one 8-byte 0xF00D record that
        // belongs to the group's container length.
        int addTextCount = 0;

        int size = tObject.tGroup.tObjectList.size();

        for (int i = 0; i < size; i++) {
            TObjectWrapper subShape = ((TObjectWrapper) tObject.tGroup.tObjectList
                    .elementAt(i));

            if (subShape instanceof TGroupWrapper) {
                addTextCount += getAddTextCount((TGroupWrapper) subShape);
            } else {
                if (subShape.isAddText()) {
                    addTextCount += 1;
                }
            }
        }

        return addTextCount;
    }// end method

    /**
     * 그룹화 된,파라미터로 넘어오는 tObject와 그 안의 쉐입들에 대한 정보를 쓴다.
     * 첫번째 요소는 그룹 자신의 스트림이다.
     */
    private Vector saveGroupShapes(TGroupWrapper tObject, Sheet sheet, int index)
            throws IOException {
        // Member streams are built first, recursing into nested groups. The returned vector is the
        // group's own stream followed by every member's streams depth-first, which is the order
        // remakeTObjectList gives changedList.
        Vector subShapeList = new Vector();

        int size = tObject.tGroup.tObjectList.size();

        int addTextCount = 0;

        TObjectList orgList = sheet.getTObjectList();

        for (int i = 0; i < size; i++) {
            TObjectWrapper subShape = ((TObjectWrapper) tObject.tGroup.tObjectList
                    .elementAt(i));

            // Each member looks up its index through its position in changedList, so changedList
            // must already be filled for this sheet.
            int subShapeIndex = ((Integer) (indexList.elementAt(changedList.indexOf(subShape))))
                    .intValue();

            if (subShape instanceof TGroupWrapper) // 그룹 안의 그룹
            {
                subShapeList.addAll(saveGroupShapes((TGroupWrapper) subShape, sheet, subShapeIndex));
            } else {
                subShapeList.add(saveShapes(subShape, sheet, subShapeIndex));
            }
        }

        // 이쉐입의 길이.
        int length = 0;

        // The 0xf003 length counts text boxes at 8 bytes each and all member streams. It also
        // counts the group's own 0xf004 child: 8 header bytes plus 94 for a top group or 92 for a
        // nested one, giving 102 or 100.
        length += getAddTextCount(tObject) * 8;

        size = subShapeList.size();

        for (int i = 0; i < size; i++) {
            length += ((ByteArrayOutputStream) (subShapeList.elementAt(i)))
                    .size();
        }

        if (!tObject.isIncludeGroup()) {
            length += 102;
        } else {
            length += 100;
        }

        ByteArrayOutputStream groupShape = new ByteArrayOutputStream();

        groupShape.write(writer.getBytesFromShort(0x0f));
        groupShape.write(writer.getBytesFromShort(0xf003));
        groupShape.write(writer.getBytesFromInt(length));

        groupShape.write(writer.getBytesFromShort(0x0f));
        groupShape.write(writer.getBytesFromShort(0xf004));

        // 0x5e = 94 is made of 24 for the 0xf009 record, 16 for 0xf00a, 20 for the two-property
        // 0xf00b, 26 for the client anchor and 8 for 0xf011. A nested group swaps in the 24-byte
        // child anchor for 0x5c = 92.
        if (!tObject.isIncludeGroup()) {
            groupShape.write(writer.getBytesFromInt(0x5e));
        } else {
            groupShape.write(writer.getBytesFromInt(0x5C));
        }

        // The 0xf009 record stores the group's own box in child anchor form: x, y, x + width, y +
        // height.
        int[] groupAnchor = getChildAnchor(tObject);

        groupShape.write(writer.getBytesFromShort(0x01));
        groupShape.write(writer.getBytesFromShort(0xf009));
        groupShape.write(writer.getBytesFromInt(0x10));

        for (int i = 0; i < 4; i++) {
            groupShape.write(writer.getBytesFromInt(groupAnchor[i]));
        }

        groupShape.write(writer.getBytesFromShort(0x02));
        groupShape.write(writer.getBytesFromShort(0xf00a));
        groupShape.write(writer.getBytesFromInt(0x08));

        // Same id formula as saveShapes: with idCluster 1 and index 2, (4 << 8) | 3 = 1027.
        int SPId = idCluster * 4;
        SPId = (SPId << 8) | (index + 1);
        groupShape.write(writer.getBytesFromInt(SPId));

        // Nested groups write 0x203 instead of 0x201. The extra 0x2 bit is also what saveShapes
        // adds for shapes inside a group.
        if (!tObject.isIncludeGroup()) {
            groupShape.write(writer.getBytesFromInt(0x201));
        } else {
            groupShape.write(writer.getBytesFromInt(0x203));
        }

        // Two properties of 6 bytes each give 12 bytes, and 0x23 carries the count 2 above its low
        // 4 bits.
        groupShape.write(writer.getBytesFromShort(0x23));
        groupShape.write(writer.getBytesFromShort(0xf00b));
        groupShape.write(writer.getBytesFromInt(0x0c));

        groupShape.write(writer.getBytesFromShort(0x7f));
        groupShape.write(writer.getBytesFromInt(0x00040004));

        groupShape.write(writer.getBytesFromShort(0x3bf));
        groupShape.write(writer.getBytesFromInt(0x80000));

        // 최상위 그룹은 ClientAnchor, 그룹 안의 그룹은 ChildAnchor
        if (!tObject.isIncludeGroup()) {
            // ClientAnchor
            int[] anchor = getClientAnchor(sheet, tObject);
            // 18 bytes: a zero flag word, then eight shorts from getClientAnchor.
            groupShape.write(writer.getBytesFromShort(0x00));
            groupShape.write(writer.getBytesFromShort(0xf010));
            groupShape.write(writer.getBytesFromInt(0x12));

            groupShape.write(writer.getBytesFromShort(0x00));

            for (int i = 0; i < 8; i++) {
                groupShape.write(writer.getBytesFromShort(anchor[i]));
            }
        } else {
            // ChildAnchor
            int[] anchor = getChildAnchor(tObject);
            // 16 bytes: the four ints from getChildAnchor.
            groupShape.write(writer.getBytesFromShort(0x00));
            groupShape.write(writer.getBytesFromShort(0xf00f));
            groupShape.write(writer.getBytesFromInt(0x10));

            for (int i = 0; i < 4; i++) {
                groupShape.write(writer.getBytesFromInt(anchor[i]));
            }
        }

        // An empty 0xf011 record closes the group's container.
        groupShape.write(writer.getBytesFromShort(0x00));
        groupShape.write(writer.getBytesFromShort(0xf011));
        groupShape.write(writer.getBytesFromInt(0x00));

        // The group's stream goes to the front, so saveMSODrawing and outer groups place element 0
        // ahead of the members.
        subShapeList.insertElementAt(groupShape, 0);

        return subShapeList;
    }// end saveGroupShapes

    /**
     * 각 쉐입들에 대한 정보를 쓴다.
     */
    private ByteArrayOutputStream saveShapes(TObjectWrapper tObject, Sheet sheet, int index)
            throws IOException {
        // Comments use the fixed shape type 0xca. Other objects map their type code through
        // getExcelShapeIDFromTObjectType, which gives 0 for the freeform codes and for unknown
        // codes.
        int tObjectType = tObject.getTObjectType();
        int shapeID;

        if (tObject instanceof Comment) {
            shapeID = 0xca;
        } else {
            shapeID = getExcelShapeIDFromTObjectType(tObjectType);
        }

        ByteArrayOutputStream shapeStream;
        int propertySize = 0;

        ByteArrayOutputStream containerStream = new ByteArrayOutputStream();
        shapeStream = new ByteArrayOutputStream();

        // The property writer fills shapeStream and returns how many properties it wrote. An
        // object of any other class runs none of the branches and ends with 0 properties and an
        // empty table.
        if (tObject instanceof TAutoShapeWrapper) {
            propertySize = saveAutoShapeProperty((TAutoShapeWrapper) tObject,
                    shapeStream);
        } else if ((tObject instanceof TPictureWrapper)
                || (tObject instanceof TWMFWrapper)) {
            propertySize = savePictureProperty(tObject, shapeStream);
        } else if (tObject instanceof Comment) {
            propertySize = saveCommentProperty(tObject, shapeStream);
        } else if (tObject instanceof TChartWrapper) {
            propertySize = saveChartProperty(tObject, shapeStream);
        }

        // optionSize is the full byte size of the property table, including any complex data
        // appended by saveAutoShapeProperty.
        int optionSize = shapeStream.toByteArray().length;
        int textObjectSize;

        // A text box adds 8 bytes to this container's length and to the sheet total, because
        // saveTextObject writes it later as part of the same container.
        if (tObject.isAddText()) {
            textObjectSize = 8;
            totalShapeLength += 8;
        } else {
            textObjectSize = 0;
        }

        // *** escher 부분 ***
        containerStream.write(writer.getBytesFromShort(0x0f));
        containerStream.write(writer.getBytesFromShort(0xf004));

        // The fixed part of the container body is 16 for the 0xf00a record, 8 for the 0xf00b
        // header, 26 for a client anchor or 24 for a child anchor, and 8 for 0xf011. That gives
        // 0x3a = 58 or 0x38 = 56.
        if (!tObject.isIncludeGroup()) {
            containerStream.write(writer.getBytesFromInt(0x3a + optionSize + textObjectSize));
        } else {
            containerStream.write(writer.getBytesFromInt(0x38 + optionSize + textObjectSize));
        }

        // excel쉐입 종류체크
        shapeID = (shapeID << 4) | 0x2;
        // Version 2 sits in the low 4 bits with the shape type above it, so a rectangle (20) gives
        // 0x142 and a comment gives 0xca2.
        containerStream.write(writer.getBytesFromShort(shapeID));

        containerStream.write(writer.getBytesFromShort(0xf00a));
        containerStream.write(writer.getBytesFromInt(0x08));

        // The shape id is idCluster * 4 shifted left 8, ORed with index + 1. With idCluster 2 and
        // index 4 that is (8 << 8) | 5 = 2053.
        int SPId = idCluster * 4;
        SPId = (SPId << 8) | (index + 1);// 쉐입의 id
        containerStream.write(writer.getBytesFromInt(SPId));

        // group에 들어가면 다른 flag을 할당
        if (tObject.isIncludeGroup()) {
            containerStream.write(writer.getBytesFromInt(0xa02));// escher record의 flags
        } else {
            containerStream.write(writer.getBytesFromInt(0xa00));// escher record의 flags
        }

        // The property count goes in the upper 12 bits and version 3 in the low 4, so 9 properties
        // give 0x93.
        int optInst = propertySize;
        optInst = (optInst << 4) | 0x3;// option number
        containerStream.write(writer.getBytesFromShort(optInst));
        containerStream.write(writer.getBytesFromShort(0xf00b));
        containerStream.write(writer.getBytesFromInt(optionSize));

        containerStream.write(shapeStream.toByteArray());

        if (tObject.isIncludeGroup() && !(tObject instanceof TGroupWrapper)) {
            // ChildAnchor
            int[] anchor = getChildAnchor(tObject);
            // Members of a group get a child anchor in the object's own coordinates. Every other
            // shape falls to the client anchor branch, which places it by sheet cells.
            containerStream.write(writer.getBytesFromShort(0x00));
            containerStream.write(writer.getBytesFromShort(0xf00f));
            containerStream.write(writer.getBytesFromInt(0x10));

            for (int i = 0; i < 4; i++) {
                containerStream.write(writer.getBytesFromInt(anchor[i]));
            }
        }// end if
        else {
            // ClientAnchor
            int[] anchor = getClientAnchor(sheet, tObject);
            containerStream.write(writer.getBytesFromShort(0x00));
            containerStream.write(writer.getBytesFromShort(0xf010));
            containerStream.write(writer.getBytesFromInt(0x12));

            containerStream.write(writer.getBytesFromShort(0x00));

            for (int i = 0; i < 8; i++) {
                containerStream.write(writer.getBytesFromShort(anchor[i]));
            }
        }// end else

        // An empty 0xf011 record ends the container. The OBJ record that saveMSODrawing or
        // saveShape writes next follows it.
        containerStream.write(writer.getBytesFromShort(0x00));
        containerStream.write(writer.getBytesFromShort(0xf011));
        containerStream.write(writer.getBytesFromInt(0x00));

        return containerStream;
    }

    private void saveMemo(TObjectWrapper tObject, int index)
            throws IOException {
        Comment comment = (Comment) tObject;

        // The 12-byte NOTE body holds the comment's row and column minus 1, then 0x02 when shown
        // or 0 when hidden. Then come the object id that matches the OBJ record and four zero
        // bytes.
        writer.writeOPCode(0x1C);// NOTE
        writer.writeLength(12);
        writer.writeShort(comment.getRowIndex() - 1);// R
        writer.writeShort(comment.getColumnIndex() - 1);// C
        if (comment.isVisible()) {
            writer.writeShort(0x02);
        } else {
            writer.writeShort(0x00);
        }
        writer.writeShort(index + 1); // id
        writer.writeInt(0);
    }

    private int saveChartProperty(TObjectWrapper tObject, ByteArrayOutputStream optStream)
            throws IOException {
        // Writes nine fixed 6-byte properties, 54 bytes in all, and returns 9 for the table header
        // that saveShapes writes.
        int optNumber = 0;

        optStream.write(writer.getBytesFromShort(0x7f));
        optStream.write(writer.getBytesFromInt(0x01040004));
        optNumber++;

        // Protection bool*8
        optStream.write(writer.getBytesFromShort(0xbf));
        optStream.write(writer.getBytesFromInt(0x80008));
        optNumber++;

        optStream.write(writer.getBytesFromShort(0x181));
        optStream.write(writer.getBytesFromInt(0x0800004E));
        optNumber++;

        optStream.write(writer.getBytesFromShort(0x183));
        optStream.write(writer.getBytesFromInt(0x0800004D));
        optNumber++;

        optStream.write(writer.getBytesFromShort(0x1bf));
        optStream.write(writer.getBytesFromInt(0x110010));
        optNumber++;

        optStream.write(writer.getBytesFromShort(0x1c0));
        optStream.write(writer.getBytesFromInt(0x0800004D));
        optNumber++;

        optStream.write(writer.getBytesFromShort(0x1ff));
        optStream.write(writer.getBytesFromInt(0x80008));
        optNumber++;

        optStream.write(writer.getBytesFromShort(0x23f));
        optStream.write(writer.getBytesFromInt(0x20000));
        optNumber++;

        optStream.write(writer.getBytesFromShort(0x3bf));
        optStream.write(writer.getBytesFromInt(0x80000));
        optNumber++;

        return optNumber;
    }

    private int saveCommentProperty(TObjectWrapper tObjet, ByteArrayOutputStream optStream)
            throws IOException {
        // Writes eight fixed 6-byte properties, 48 bytes, without reading the object.
        int optNumber = 0;

        optStream.write(writer.getBytesFromShort(0xbf));
        optStream.write(writer.getBytesFromInt(0x80008));
        optNumber++;

        optStream.write(writer.getBytesFromShort(0x158));
        optStream.write(writer.getBytesFromInt(0x00));
        optNumber++;

        optStream.write(writer.getBytesFromShort(0x181));
        optStream.write(writer.getBytesFromInt(0x08000050));
        optNumber++;

        optStream.write(writer.getBytesFromShort(0x183));
        optStream.write(writer.getBytesFromInt(0x08000050));
        optNumber++;

        optStream.write(writer.getBytesFromShort(0x1bf));
        optStream.write(writer.getBytesFromInt(0x110010));
        optNumber++;

        optStream.write(writer.getBytesFromShort(0x201));
        optStream.write(writer.getBytesFromInt(0));
        optNumber++;

        optStream.write(writer.getBytesFromShort(0x23f));
        optStream.write(writer.getBytesFromInt(0x30003));
        optNumber++;

        optStream.write(writer.getBytesFromShort(0x3bf));
        optStream.write(writer.getBytesFromInt(0xa0002));
        optNumber++;

        return optNumber;
    }

    /**
     * Escher에서 그림 정보입력 부분
     */
    private int savePictureProperty(TObjectWrapper tObject, ByteArrayOutputStream optStream)
            throws IOException {

        int optNumber = 0;

        // blip index
        optStream.write(writer.getBytesFromShort(0x4104));
        // Each picture takes the next blip index, 1 for the first. The counter is never reset in
        // this class, so pictures are numbered across all sheets in the order this method runs.
        optStream.write(writer.getBytesFromInt(++blipIndex));
        optNumber++;

        optStream.write(writer.getBytesFromShort(0x1bf));
        optStream.write(writer.getBytesFromInt(0x10000));
        optNumber++;

        optStream.write(writer.getBytesFromShort(0x3bf));
        optStream.write(writer.getBytesFromInt(0x80000));
        optNumber++;

        return optNumber;
    }

    /**
     * Escher에서 AutoShape 속성 데이터 입력부분.
     */
    private int saveAutoShapeProperty(TAutoShapeWrapper tObject, ByteArrayOutputStream optStream)
            throws IOException {
        // Each property adds 6 bytes to optStream and 1 to optNumber, which saveShapes puts into
        // the table header. Complex geometry data is held back and appended at the end.
        TAutoShape autoShape = tObject.tAutoShape;

        int effectType = tObject.getEffects();

        int optNumber = 0;

        // Rotation is whole degrees shifted left 16, and the int cast drops the fraction, so 30.7
        // becomes 30 << 16 = 1966080.
        if (autoShape.theta != 0) {
            optStream.write(writer.getBytesFromShort(0x4));// transform rotation
            optStream.write(writer.getBytesFromInt(((int) (autoShape.theta)) << 16));
            optNumber++;
        }

        // The three text properties are written only when the shape has text.
        if (autoShape.isAddText()) {
            optStream.write(writer.getBytesFromShort(0x80));
            optStream.write(writer.getBytesFromInt(0x040A0F3C));
            optNumber++;

            optStream.write(writer.getBytesFromShort(0x85));
            optStream.write(writer.getBytesFromInt(0x2));
            optNumber++;

            optStream.write(writer.getBytesFromShort(0x87));
            optStream.write(writer.getBytesFromInt(0x1));
            optNumber++;
        }

        int shapeType = tObject.getTObjectType();

        byte[] proportions = null;
        byte[] segInfos = null;
        int curveInfoLength = 0;

        // freeForm, polygon, line
        if ((shapeType >= 1003) && (shapeType <= 1005)) {
            // Freeforms (1003), polygons (1004) and lines (1005) also get geometry: the box size
            // in anchor units, a vertex table and a segment table. The table bytes are appended
            // after all simple properties, and only their lengths go into the fixed entries.
            double[] proportionW;
            double[] proportionH;

            int width = Math.abs(tObject.getWidth());
            int height = Math.abs(tObject.getHeight());

            // geometry 영역
            optStream.write(writer.getBytesFromShort(0x142));
            // Width and height are taken as absolute values and written at 8 units per pixel, so a
            // 100-pixel width gives 800.
            optStream.write(writer.getBytesFromInt(getPixelToAnchorUnit(width)));
            optNumber++;

            optStream.write(writer.getBytesFromShort(0x143));
            optStream.write(writer.getBytesFromInt(getPixelToAnchorUnit(height)));
            optNumber++;

            optStream.write(writer.getBytesFromShort(0x144));
            optStream.write(writer.getBytesFromInt(4));
            optNumber++;

            proportionW = autoShape.getProportionW();
            proportionH = autoShape.getProportionH();

            ByteArrayOutputStream tempStream = new ByteArrayOutputStream();

            int j;
            int k;
            int count = 0;

            // The vertex table header is the element count twice, then 0xfff0, 6 bytes in all. One
            // pair of shorts per point follows.
            if (shapeType == 1003) {
                double[] curveProportionW = ((TAutoCurve) autoShape).getCurveProportionW();
                double[] curveProportionH = ((TAutoCurve) autoShape).getCurveProportionH();

                count = proportionW.length + curveProportionW.length;
                tempStream.write(writer.getBytesFromShort(count));
                tempStream.write(writer.getBytesFromShort(count));
                tempStream.write(writer.getBytesFromShort((short) 0xfff0));

                j = k = 0;

                double w;
                double h;

                // Points come in threes. When i % 3 == 0 the next corner comes from proportionW/H,
                // and the other two positions take curve control points. Negative proportions are
                // clamped to 0. With width 100, a corner at 0.5 gives 50 pixels and 400 units.
                for (int i = 0; i < count; i++) {
                    // 세 점마다 첫번째는 꼭지점, 나머지 둘은 곡선 조절점
                    if (((i + 1) % 3) == 1) {
                        w = (proportionW[j]) < 0 ? 0 : proportionW[j];
                        h = (proportionH[j]) < 0 ? 0 : proportionH[j];

                        tempStream.write(writer.getBytesFromShort((short) getPixelToAnchorUnit((int) (w * width))));
                        tempStream.write(writer.getBytesFromShort((short) getPixelToAnchorUnit((int) (h * height))));

                        j++;
                    } else {
                        w = (curveProportionW[k]) < 0 ? 0 : curveProportionW[k];
                        h = (curveProportionH[k]) < 0 ? 0 : curveProportionH[k];

                        tempStream.write(writer.getBytesFromShort((short) getPixelToAnchorUnit(Math.abs((int) (w * width)))));
                        tempStream.write(writer.getBytesFromShort((short) getPixelToAnchorUnit(Math.abs((int) (h * height)))));

                        k++;
                    }
                }

                proportions = tempStream.toByteArray();
                tempStream.reset();
            } else {
                // Polygons and lines store only corners, with no clamping: each proportion times
                // the size, cast to int, then times 8.
                count = proportionW.length;
                tempStream.write(writer.getBytesFromShort(count));
                tempStream.write(writer.getBytesFromShort(count));
                tempStream.write(writer.getBytesFromShort((short) 0xfff0));

                for (int i = 0; i < count; i++) {
                    tempStream.write(writer.getBytesFromShort((short) getPixelToAnchorUnit((int) (proportionW[i] * width))));
                    tempStream.write(writer.getBytesFromShort((short) getPixelToAnchorUnit((int) (proportionH[i] * height))));
                }

                proportions = tempStream.toByteArray();
                tempStream.reset();
            }

            // ■ segment info
            // header
            count = (proportionW.length * 2) + 1;
            // The segment header holds the corner count times 2 plus 1, then that number rounded
            // up to a multiple of 4, so 3 corners write 7 and then 8.
            tempStream.write(writer.getBytesFromShort(count));

            if ((count % 4) == 0) {
                count = ((count / 4) * 4);
            } else {
                count = (((count / 4) + 1) * 4);
            }

            tempStream.write(writer.getBytesFromShort(count));

            // ■ segment info
            // body: 첫 segment
            tempStream.write(new byte[]{0x02, 0x00, 0x00, 0x40});

            // The body is a fixed first segment, then count - 1 copies of the per-type tag, then a
            // last segment. With the 4-byte header, 3 corners give 4 + 4 + 8 + 4 = 20 bytes.
            byte[] tag = null;

            switch (shapeType) {
                case 1003: // freeForm
                    tag = new byte[]{0x0, (byte) 0xad, 0x1, 0x20};
                    break;

                case 1004: // Polygon
                    tag = new byte[]{0x0, (byte) 0xac, 0x01, 0x0};
                    break;

                case 1005: // Line
                    tag = new byte[]{0x0, (byte) 0xaf, 0x1, 0x0};
                    break;
            }

            count = proportionW.length;

            for (int i = 0; i < (count - 1); i++) {
                tempStream.write(tag);
            }

            // 마지막 segment
            tag = new byte[4];
            tag[1] = (byte) 0xac;
            tag[3] = (byte) 0x80;

            tempStream.write(tag);

            segInfos = tempStream.toByteArray();

            // output
            short op = (short) 0xc145;// complex
            optStream.write(writer.getBytesFromShort(op));
            // The vertex entry's length leaves out the 6-byte table header. The segment entry's
            // length is the whole segment array including its 4-byte header.
            optStream.write(writer.getBytesFromInt(proportions.length - 6));
            optNumber++;

            op = (short) 0xc146;// complex
            optStream.write(writer.getBytesFromShort(op));
            optStream.write(writer.getBytesFromInt(segInfos.length));
            optNumber++;

            curveInfoLength = proportions.length + segInfos.length;
        }

        // Fill Effects
        if ((effectType != 0) && (effectType != 1)) {
            // The fill type is chosen by effect range: 2 to 49 write 7, 50 to 61 write 2, 62 to
            // 109 write 1, and 110 writes 3. Effects 0, 1 and anything above 110 write no fill
            // type.
            if (effectType <= 49) {
                // fillType
                optStream.write(writer.getBytesFromShort(0x180));
                optStream.write(writer.getBytesFromInt(0x7));
                optNumber++;
            } else if (effectType <= 61) {
                optStream.write(writer.getBytesFromShort(0x180));
                optStream.write(writer.getBytesFromInt(0x2));
                optNumber++;
            } else if (effectType <= 109) {
                optStream.write(writer.getBytesFromShort(0x180));
                optStream.write(writer.getBytesFromInt(0x1));
                optNumber++;
            } else if (effectType == 110) {
                optStream.write(writer.getBytesFromShort(0x180));
                optStream.write(writer.getBytesFromInt(0x3));
                optNumber++;
            }
        }

        // The background and foreground fill colors are written for effect 1 and for every effect
        // up to 49, 0 included. Each is written as red, green and blue bytes plus a zero byte.
        if ((effectType == 1) || (effectType <= 49)) {
            // fillBackColor
            optStream.write(writer.getBytesFromShort(0x181));

            Color color = tObject.getFillBackColor();

            // color 방식을 rgb로 봄.
            optStream.write(color.getRed());
            optStream.write(color.getGreen());
            optStream.write(color.getBlue());
            optStream.write(0);
            optNumber++;
        }

        // Semitransparent shapes add a fixed fillOpacity value.
        if (tObject.isSemitransparent()) {
            optStream.write(writer.getBytesFromShort(0x182));// fillOpacity
            optStream.write(writer.getBytesFromInt(0x08000));
            optNumber++;
        }

        if ((effectType == 1) || (effectType <= 49)) {
            optStream.write(writer.getBytesFromShort(0x183));// fillColor
            Color color = tObject.getFillForeColor();
            optStream.write(color.getRed());
            optStream.write(color.getGreen());
            optStream.write(color.getBlue());
            optStream.write(0);
            optNumber++;
        }

        // 채우기 이미지의 BlipIndex
        if (effectType >= 50) {
            // Effects from 50 up refer to a stored image. 110 looks up the shape's own fill image
            // name, while 50 to 109 look up the effect number as text. Above 110 the uid stays 0
            // and is still written under 0x4186.
            int fillBlipIndex = 0;
            String fileName = null;

            if (effectType == 110) {
                fillBlipIndex = msBlipManager.getAutoShapeBlipUid(tObject.getFillEffectImageName());
                fileName = tObject.getFillEffectImageName();
            } else if (effectType >= 62) {
                fillBlipIndex = msBlipManager.getAutoShapeBlipUid(Integer.toString(effectType));
                fileName = msBlipManager.getPatternIndexToBlipName(effectType);
            } else if (effectType >= 50) {
                fillBlipIndex = msBlipManager.getAutoShapeBlipUid(Integer.toString(effectType));
            }

            optStream.write(writer.getBytesFromShort(0x4186));
            optStream.write(writer.getBytesFromInt(fillBlipIndex)); // blipId
            optNumber++;
        }

        // A fill angle comes only from gradient effects 14 to 49, while fill focus is written for
        // every effect up to 49.
        int outputFill_Angle = getGradientAngle(effectType);

        if ((outputFill_Angle != 0) && (effectType <= 49)) {
            optStream.write(writer.getBytesFromShort(0x18b));// fillAngle
            optStream.write(writer.getBytesFromInt(outputFill_Angle));
            optNumber++;
        }

        if (effectType <= 49) {
            int outputFill_Focus = getGradientFocus(effectType);
            optStream.write(writer.getBytesFromShort(0x18c));// fillFocus
            optStream.write(writer.getBytesFromInt(outputFill_Focus));
            optNumber++;
        }

        // The freeform, polygon and line types add one more 0x1bf property.
        if ((shapeType >= 1003) && (shapeType <= 1005)) {
            optStream.write(writer.getBytesFromShort(0x1bf));
            optStream.write(writer.getBytesFromInt(0x100000));
            optNumber++;
        }

        // Line colors are written only when the line effect is 1. The back color goes under 0x1c0
        // and the fore color under 0x1c2.
        if (tObject.getLineEffects() == 1) {
            optStream.write(writer.getBytesFromShort(0x1c0));// lineColor
            Color color = tObject.getLineBackColor();
            optStream.write(color.getRed());
            optStream.write(color.getGreen());
            optStream.write(color.getBlue());
            optStream.write(0);
            optNumber++;

            optStream.write(writer.getBytesFromShort(0x1c2));// lineBackColor
            color = tObject.getLineForeColor();
            optStream.write(color.getRed());
            optStream.write(color.getGreen());
            optStream.write(color.getBlue());
            optStream.write(0);
            optNumber++;
        }

        // Line type 7 is written for every line effect up to 49 except 1.
        int lineEffectType = tObject.getLineEffects();

        // lineType
        if ((lineEffectType != 1) && (lineEffectType <= 49)) {
            optStream.write(writer.getBytesFromShort(0x1c4));
            optStream.write(writer.getBytesFromInt(0x07));
            optNumber++;
        }

        // The width in points is multiplied by 12700 EMU per point before the cast; e.g. 2.5
        // gives 31750.
        if (tObject.getLineWidth() > .25) {
            // lineWidth
            int lineWidth = (int) (tObject.getLineWidth() * 12700);
            // Widths of 0.25 points or less leave the line width out.
            optStream.write(writer.getBytesFromShort(0x1cb));
            optStream.write(writer.getBytesFromInt(lineWidth));
            optNumber++;
        }

        // A gradient line effect writes its angle and focus under the same ids, 0x18b and 0x18c,
        // that the fill uses.
        int outputLine_Angle = getGradientAngle(lineEffectType);

        if (outputLine_Angle != 0) {
            optStream.write(writer.getBytesFromShort(0x18b));// fillAngle
            optStream.write(writer.getBytesFromInt(outputLine_Angle));
            optNumber++;

            int outputLine_Focus = getGradientFocus(lineEffectType);
            optStream.write(writer.getBytesFromShort(0x18c));// fillFocus
            optStream.write(writer.getBytesFromInt(outputLine_Focus));
            optNumber++;
        }

        // ShapeBoolean Properties
        optStream.write(writer.getBytesFromShort(0x1ff));
        optStream.write(writer.getBytesFromInt(0x80008));
        optNumber++;

        // depth 계산
        double depth;
        depth = 0;

        // The depth is 2^(d-1) times 457200 (12700 × 36), so a depth index of 3 gives 1828800. A
        // depth of 0 or less writes nothing.
        depth = tObject.getDepthIndex();

        if (depth > 0) {
            depth = Math.pow(2, depth - 1) * (12700 * 36);
            optStream.write(writer.getBytesFromShort(0x285));
            optStream.write(writer.getBytesFromInt((int) (depth)));
            optNumber++;
        }

        // 3D effect color
        Color color3D = tObject.getColor3D();

        // The 3D color is written only when the object returns one.
        if (color3D != null) {
            optStream.write(writer.getBytesFromShort(0x287));
            optStream.write(color3D.getRed());
            optStream.write(color3D.getGreen());
            optStream.write(color3D.getBlue());
            optStream.write(0);
            optNumber++;
        }

        // 3D effect 적용 여부.
        if (tObject.is3D()) {
            optStream.write(writer.getBytesFromShort(0x2bf));
            optStream.write(writer.getBytesFromInt(0x80008));
            optNumber++;
        }

        // X축 회전각
        int c3DXRotationAngle = 0;

        // A theta3D from 0.2 up to 1.7 gives ceil((theta3D - 0.1) × 10) steps of 0x50000 (5
        // shifted left 16), so 1.1 gives 10 × 327680 = 3276800. From -1.7 to -0.1 the steps are
        // 0xfffb0000, which as an int is -327680, so -0.5 gives -1638400. Any other value leaves
        // -1, which is written because it is not 0.
        double theta3D = tObject.getTheta3D();

        if (theta3D >= .2d && theta3D < 1.7d) {
            theta3D = Math.ceil(((theta3D - .1d) * 10));
            c3DXRotationAngle = (int) (0x50000 * theta3D);
        } else if (theta3D > -1.7d && theta3D <= -.1d) {
            theta3D = Math.abs(theta3D * 10);
            c3DXRotationAngle = (int) (0xfffb0000 * theta3D);
        } else {
            c3DXRotationAngle = -1;
        }

        if (c3DXRotationAngle != 0) {
            optStream.write(writer.getBytesFromShort(0x2c0));
            optStream.write(writer.getBytesFromInt(c3DXRotationAngle));
            optNumber++;
        }

        int c3DYRotationAngle = 0; // Y축
        // A phi3D from 0 to 1.3 gives ceil((1.4 - phi3D) × 10) steps of -327680. From 1.5 to 3.1
        // it gives ceil((phi3D - 1.4) × 10) steps of 327680. Values between or outside those
        // ranges leave 0, and nothing is written.
        double phi3D = tObject.getPhi3D();

        if (phi3D <= 1.3d && phi3D >= 0d) {
            phi3D = Math.ceil((1.4d - phi3D) * 10);
            c3DYRotationAngle = (int) (0xfffb0000 * phi3D);
        } else if (phi3D >= 1.5d && phi3D <= 3.1d) {
            phi3D = Math.ceil((phi3D - 1.4d) * 10);
            c3DYRotationAngle = (int) (0x50000 * phi3D);
        }

        if (c3DYRotationAngle != 0) {
            optStream.write(writer.getBytesFromShort(0x2c1));
            optStream.write(writer.getBytesFromInt(c3DYRotationAngle));
            optNumber++;
        }

        // A surface of 1 is left out, and other values are stored plus one, so 0 becomes 1 and 2
        // becomes 3.
        int surface = tObject.getSurface3D();

        if (surface != 1) {
            optStream.write(writer.getBytesFromShort(0x02c9));
            optStream.write(writer.getBytesFromInt(surface + 1));
            optNumber++;
        }

        // 조명 방향, -1인 항목은 쓰지 않음
        int[] direct;

        // Each sun direction picks values for up to four lighting properties, whose ids are listed
        // in tag below, and -1 marks a value to skip. Direction 5 or any unlisted value writes
        // none. Direction 1, for example, writes -50000 under 0x2d3 and 50000 under 0x2d7.
        switch (tObject.getSunDirection()) {
            case 0:
                direct = new int[]{-50000, -50000, 50000, -1};
                break;

            case 1:
                direct = new int[]{-50000, -1, 50000, -1};
                break;

            case 2:
                direct = new int[]{-50000, 50000, 50000, -1};
                break;

            case 3:
                direct = new int[]{0, 50000, 0, -50000};
                break;

            case 4:
                direct = new int[]{-1, 50000, -1, -1};
                break;

            case 6:
                direct = new int[]{-1, -50000, -1, -1};
                break;

            case 7:
                direct = new int[]{0, -50000, 0, 50000};
                break;

            case 8:
                direct = new int[]{0, -1, 0, -1};
                break;

            default:
                direct = new int[]{-1, -1, -1, -1};
                break;
        }

        int[] tag = new int[]{0x02d3, 0x2d4, 0x2d7, 0x2d8};

        for (int i = 0; i < direct.length; i++) {
            if (direct[i] != -1) {
                optStream.write(writer.getBytesFromShort(tag[i]));
                optStream.write(writer.getBytesFromInt(direct[i]));
                optNumber++;
            }
        }

        // The last simple property is written for every auto shape.
        optStream.write(writer.getBytesFromShort(0x2ff));
        optStream.write(writer.getBytesFromInt(0x40000));

        optNumber++;

        // Complex data goes last, vertices first and then segments, the same order as their fixed
        // entries 0xc145 and 0xc146.
        if (proportions != null) {
            optStream.write(proportions);
            optStream.write(segInfos);
        }

        return optNumber;
    }

    private int getGradientAngle(int effectType) {
        // Gradient effects 14 to 49 fall into three bands of 12 and return -90, -135 or -45
        // shifted left 16: 14 to 25 give -5898240, 26 to 37 give -8847360, and 38 to 49 give
        // -2949120. Every other effect returns 0, which callers treat as no angle.
        int outputFill_Angle = 0;

        if ((effectType <= 49) && (effectType > 13)) {
            if (effectType <= 25) {
                outputFill_Angle = -5898240;
            } else if (effectType <= 37) {
                outputFill_Angle = -8847360;
            } else {
                outputFill_Angle = -2949120;
            }
        }// end if

        return outputFill_Angle;
    }

    private int getGradientFocus(int effectType) {
        // Uses the effect's place within its band of 12, (effectType - 2) % 12. Place 4 gives 0,
        // or 100 above 37. Place 7 gives 50, or -50 up to 13. Place 10 gives -50, or 50 up to 13.
        // Any other place gives 100, or 0 above 37. So 6 gives 0, 42 gives 100, 9 gives -50 and 12
        // gives 50.
        short outputFill_Focus = 100;

        if (((effectType - 2) % 12) == 4) {
            outputFill_Focus = 0;

            if (effectType > 37) {
                outputFill_Focus = 100;
            }
        } else {
            if (((effectType - 2) % 12) == 7) {
                outputFill_Focus = 50;

                if (effectType <= 13) {
                    outputFill_Focus = -50;
                }
            } else {
                if (((effectType - 2) % 12) == 10) {
                    outputFill_Focus = -50;

                    if (effectType <= 13) {
                        outputFill_Focus = 50;
                    }
                } else {
                    outputFill_Focus = 100;

                    if (effectType > 37) {
                        outputFill_Focus = 0;
                    }
                }
            }
        }

        return outputFill_Focus;
    }

    /**
     * sheet 의 최상위 group shape 정보를 쓴다.
     */
    private void saveParentShape(int length)
            throws IOException {
        // header
        writer.writeShort(0x0f);
        // length - 24 leaves out the 16-byte 0xf008 record and this 8-byte header. With no shapes,
        // the start value 72 gives 48, exactly the 0xf004 child written next.
        writer.writeOPCode(0xf003);
        writer.writeInt(length - 24);

        // spgr container
        writer.writeShort(0x0f);
        writer.writeOPCode(0xf004);
        // 0x28 = 40 covers the 0xf009 record (8 + 16) and the 0xf00a record (8 + 8).
        writer.writeInt(0x28);

        // shape group record
        writer.writeShort(0x01);
        writer.writeOPCode(0xf009);
        writer.writeInt(0x10);

        // child anchor
        writer.writeInt(0);
        // The parent's own box is written as all zeros.
        writer.writeInt(0);
        writer.writeInt(0);
        writer.writeInt(0);

        // shape reference record
        writer.writeShort(0x02);
        writer.writeOPCode(0xf00a);
        writer.writeInt(0x08);

        // The low byte is 0, so the parent id differs from every shape id on the sheet, since
        // those start at index + 1 = 1.
        int drawingID = idCluster;
        // The parent shape id is the drawing id times 4 shifted by 8, the first id of the
        // drawing's cluster, with flags 5.
        writer.writeInt((drawingID * 4) << 8);
        writer.writeInt(5);
    }

    private int[] getChildAnchor(TObjectWrapper tObject) {
        // Returns left, top, right and bottom from the object's own x, y, width and height with no
        // unit change. A negative width or height puts the right or bottom edge before the left or
        // top.
        int[] anchor = new int[4];

        int xPos = tObject.getX();
        int yPos = tObject.getY();

        anchor[0] = xPos; // 좌
        anchor[1] = yPos; // 상

        anchor[2] = xPos + tObject.getWidth(); // 우
        anchor[3] = yPos + tObject.getHeight(); // 하

        return anchor;
    }

    /**
     * 쉐입의 위치를 sheet의 셀 기준 ClientAnchor 값(열, 열 내 오프셋, 행, 행 내 오프셋)으로 변환한다.
     */
    private int[] getClientAnchor(Sheet sheet, TObjectWrapper tObject) {
        // Slots 0 to 3 hold the top-left corner as column, offset in 1/1024 of that column's
        // width, row, and offset in 1/256 of that row's height. Slots 4 to 7 hold the bottom-right
        // corner the same way.
        int[] anchor = new int[8];
        int xPosition = 0, yPosition = 0;

        // column width, row height
        Columns columns = sheet.columns;

        Rows rows = sheet.rows;

        // The angle is cast to int before the band checks below.
        int theta = (int) (tObject.getTheta()); // 각.
        int xPos = tObject.getX();
        int yPos = tObject.getY();
        int width = tObject.getWidth();
        int height = tObject.getHeight();

        // 90도 근처로 회전된 경우 가로, 세로를 바꿈
        if (((theta >= 45) && (theta < 135)) || ((theta >= 225) && (theta < 315))
                || ((theta <= -45) && (theta > -135)) || ((theta <= -225) && (theta > -315))) {

            // In the 45 to 135 and 225 to 315 degree bands, in either direction, width and height
            // swap around the same centre. x=100, y=50, w=80, h=20 at 90 degrees becomes x=130,
            // y=20, w=20, h=80, both centred on (140, 60).
            xPos = xPos - (height / 2) + (width / 2);
            yPos = yPos - (width / 2) + (height / 2);

            // 기존 값과 Width.Height값 변경
            width = tObject.getHeight();
            height = tObject.getWidth();
        }

        // A negative width or height runs the box left or up from x or y, so the walks below
        // start from the top-left corner with positive sizes.
        if (width < 0) {
            xPos += width;
            width = -width;
        }

        if (height < 0) {
            yPos += height;
            height = -height;
        }

        // Columns are counted from 1. The walk stops at the first column sci whose right edge
        // xPosition reaches xPos, so with columns 64 wide and x 100 it stops at column 2 with edge
        // 128.
        int sri;
        int sci = sri = 0;

        while (xPosition < xPos) {
            sci++;
            xPosition += columns.getWidth(sci);
        }

        // A shape at or left of x 0 never enters the loop, so column 1 and x 5 are forced before
        // the offset is taken.
        if (xPos <= 0) {
            xPos = 5;
            sci = 1;
            xPosition = columns.getWidth(1);
        }

        // The column is stored zero-based. In the example the offset is (100 - (128 - 64)) × 1024
        // / 64 = 576.
        anchor[0] = sci - 1;
        anchor[1] = (((xPos - (xPosition - columns.getWidth(sci))) * 1024)
                / columns.getWidth(sci));

        // The right edge continues the walk from the left corner's column. With width 20 the edge
        // 120 is still in column 2, giving column 1 and offset (120 - 64) × 16 = 896.
        xPos += width;

        while (xPosition < xPos) {
            sci++;
            xPosition += columns.getWidth(sci);
        }

        anchor[4] = sci - 1;
        anchor[5] = (((xPos - (xPosition - columns.getWidth(sci))) * 1024)
                / columns.getWidth(sci));

        // Rows are walked the same way from 1, but only a y of exactly 0 is moved to row 1 at 5.
        while (yPosition < yPos) {
            sri++;
            yPosition += rows.getHeight(sri);
        }

        if (yPos == 0) {
            yPos = 5;
            sri = 1;
            yPosition = rows.getHeight(1);
        }

        anchor[2] = sri - 1;

        int rowHeight = rows.getHeight(sri);

        // A zero-height row is replaced by 18 only as the divisor, which keeps the offset defined.
        // The walk position itself is unchanged.
        if (rowHeight == 0) {
            rowHeight = 18;
        }

        anchor[3] = ((yPos - (yPosition - rowHeight)) * 256)
                / rowHeight;

        // The bottom edge continues the walk from the top corner's row.
        yPos += height;

        while (yPosition < yPos) {
            sri++;
            yPosition += rows.getHeight(sri);
        }

        anchor[6] = sri - 1;

        rowHeight = rows.getHeight(sri);

        if (rowHeight == 0) {
            rowHeight = 18;
        }

        anchor[7] = ((yPos - (yPosition - rowHeight)) * 256)
                / rowHeight;

        return anchor;
    }

    /**
     * TObject type 코드를 Excel Escher의 ShapeType 값으로 변환한다.
     *
     * @param tObjectType TObject에서 부여한 코드
     * @return Excel ShapeType, 대응이 없으면 0
     */
    public int getExcelShapeIDFromTObjectType(int tObjectType) {
        // Several codes share a result: 1000 to 1002 all give 20, 1201 and 1300 give 7, and 1301
        // and 1614 give 42. The freeform codes 1003 to 1005 return 0 like any unknown code and get
        // geometry properties in saveAutoShapeProperty instead.
        switch (tObjectType) {
            case 1000: // TEXT_FRAME
            case 1001: // TEXT_SHAPE
            case 1002: // RECTANGLE
                return 20;
            case 1003: // FREE_FORM_LINE
            case 1004: // POLYGON
            case 1005: // POLYLINE
                return 0;
            case 1200:
                return 1;
            case 1201:
                return 7;
            case 1202:
                return 8;
            case 1203:
                return 4;
            case 1204:
                return 2;
            case 1205:
                return 10;
            case 1206:
                return 5;
            case 1207:
                return 6;
            case 1208:
                return 3;
            case 1209:
                return 9;
            case 1210:
                return 11;
            case 1211:
                return 56;
            case 1212:
                return 22;
            case 1213:
                return 16;
            case 1214:
                return 84;
            case 1215:
                return 65;
            case 1216:
                return 96;
            case 1217:
                return 23;
            case 1218:
                return 57;
            case 1219:
                return 95;
            case 1220:
                return 74;
            case 1221:
                return 73;
            case 1222:
                return 183;
            case 1223:
                return 184;
            case 1224:
                return 19;
            case 1225:
                return 185;
            case 1226:
                return 186;
            case 1227:
                return 21;
            case 1228:
                return 85;
            case 1229:
                return 86;
            case 1230:
                return 87;
            case 1231:
                return 88;
            case 1300:
                return 7;
            case 1301:
                return 42;
            case 1302:
                return 68;
            case 1303:
                return 67;
            case 1304:
                return 69;
            case 1305:
                return 70;
            case 1306:
                return 76;
            case 1307:
                return 182;
            case 1308:
                return 91;
            case 1309:
                return 101;
            case 1310:
                return 89;
            case 1311:
                return 90;
            case 1312:
                return 102;
            case 1313:
                return 103;
            case 1314:
                return 104;
            case 1315:
                return 105;
            case 1316:
                return 93;
            case 1317:
                return 94;
            case 1318:
                return 15;
            case 1319:
                return 55;
            case 1320:
                return 78;
            case 1321:
                return 77;
            case 1322:
                return 79;
            case 1323:
                return 80;
            case 1324:
                return 81;
            case 1325:
                return 82;
            case 1326:
                return 83;
            case 1327:
                return 99;
            case 1400:
                return 109;
            case 1401:
                return 176;
            case 1402:
                return 110;
            case 1403:
                return 111;
            case 1404:
                return 112;
            case 1405:
                return 113;
            case 1406:
                return 114;
            case 1407:
                return 115;
            case 1408:
                return 116;
            case 1409:
                return 117;
            case 1410:
                return 118;
            case 1411:
                return 119;
            case 1412:
                return 120;
            case 1413:
                return 177;
            case 1414:
                return 121;
            case 1415:
                return 122;
            case 1416:
                return 123;
            case 1417:
                return 124;
            case 1418:
                return 125;
            case 1419:
                return 126;
            case 1420:
                return 127;
            case 1421:
                return 128;
            case 1422:
                return 130;
            case 1423:
                return 135;
            case 1424:
                return 131;
            case 1425:
                return 132;
            case 1426:
                return 133;
            case 1427:
                return 134;
            case 1500:
                return 71;
            case 1501:
                return 72;
            case 1502:
                return 187;
            case 1503:
                return 12;
            case 1504:
                return 58;
            case 1505:
                return 59;
            case 1506:
                return 92;
            case 1507:
                return 60;
            case 1508:
                return 54;
            case 1509:
                return 53;
            case 1510:
                return 108;
            case 1511:
                return 107;
            case 1512:
                return 97;
            case 1513:
                return 98;
            case 1514:
                return 66;
            case 1515:
                return 188;
            case 1600:
                return 61;
            case 1601:
                return 62;
            case 1602:
                return 63;
            case 1603:
                return 106;
            case 1604:
                return 180;
            case 1605:
                return 47;
            case 1606:
                return 48;
            case 1607:
                return 49;
            case 1608:
                return 179;
            case 1609:
                return 44;
            case 1610:
                return 45;
            case 1611:
                return 46;
            case 1612:
                return 178;
            case 1613:
                return 41;
            case 1614:
                return 42;
            case 1615:
                return 43;
            case 1616:
                return 181;
            case 1617:
                return 50;
            case 1618:
                return 51;
            case 1619:
                return 52;
            case 4000:
                return 75;
            case 7000:
                return 201;
            default:
                return 0;
        }
    }

    private void writeDummyContainer(ByteArrayOutputStream blipOutputStream)
            throws IOException {
        // Appends two fixed records of 50 bytes in all: an 18-byte property table with instance 3
        // and a 16-byte 0xf11e record with instance 4. writeBlipStream subtracts these 50 bytes
        // from the 0xf001 length, so the store length covers only the picture entries.
        byte[] constOpt = new byte[]{(byte) 0xbf, 0x00, 0x08, 0x00, 0x08, 0x00, (byte) 0x81, 0x01, 0x09, 0x00, 0x00, 0x08,
                (byte) 0xc0, 0x01, 0x40, 0x00, 0x00, 0x08};
        byte[] constMenuColor = new byte[]{0x0d, 0x00, 0x00, 0x08, 0x0c, 0x00, 0x00, 0x08,
                0x17, 0x00, 0x00, 0x08, (byte) 0xf7, 0x00, 0x00, 0x10};

        // 기본 OPT
        blipOutputStream.write(writer.getBytesFromShort(0x33));
        blipOutputStream.write(writer.getBytesFromShort(0xf00b));
        blipOutputStream.write(writer.getBytesFromInt(0x12));
        blipOutputStream.write(constOpt);

        // split menu colors
        blipOutputStream.write(writer.getBytesFromShort(0x40));
        blipOutputStream.write(writer.getBytesFromShort(0xf11e));
        blipOutputStream.write(writer.getBytesFromInt(0x10));
        blipOutputStream.write(constMenuColor);
    }

    private void writeBlipStream(ByteArrayOutputStream outputStream,
                                 ByteArrayOutputStream blipOutputStream)
            throws IOException {
        int startPosition = 0;
        // The first chunk fills what is left of the record started in saveMSODrawingGroup. That is
        // 8224 minus the cluster entries and 32 header bytes: 8 for 0xf000, plus 8 for the 0xf006
        // header and its 16 fixed bytes.
        int byteCanUse = 8224 - (outputStream.toByteArray().length + 32); //32byte header
        int leftSize = blipOutputStream.toByteArray().length;
        if (blipUID != 0) {
            // The store header carries blipUID in the instance bits with version 0xf, and a length
            // that skips the trailing 50 bytes. Its own 8 bytes come out of the first chunk.
            writer.writeShort((blipUID * 16) + 0x0f);
            writer.writeShort(0xf001);
            writer.writeInt(leftSize - 50);

            byteCanUse -= 8;
        }

        byte[] imageByte = blipOutputStream.toByteArray();

        // 한 record에 들어가지 않는 부분은 CONTINUE record로 나누어 씀
        while (leftSize > 0) {
            // Example: with 16 bytes of cluster entries, 10000 store bytes and blipUID 1, the
            // first chunk is 8224 - 48 - 8 = 8168 bytes. A CONTINUE record of 1832 bytes then
            // carries the rest. Each later record holds at most 8224 bytes.
            if (leftSize > byteCanUse) {
                writer.write(imageByte, startPosition, byteCanUse);

                leftSize -= byteCanUse;
                startPosition += byteCanUse;
                byteCanUse = 8224; //엑셀에서 가질수 있는 최대 record 길이
                writer.writeOPCode(0x3c);

                if (leftSize < 8224) {
                    writer.writeLength(leftSize);
                } else {
                    writer.writeLength(8224);
                }
            } else {
                writer.write(imageByte, startPosition, leftSize);
                leftSize = 0;
            }
        }
    }

    /**
     * Pixel 길이를 anchor unit으로 전환 (1pixel = 8 anchor unit).
     */
    public static int getPixelToAnchorUnit(int pixel) {
        // The vertex callers cast the result to short, so pixel values up to 4095 stay within a
        // signed short.
        return pixel*8;

    }
}
