/*
 * Writes fill-effect images, pictures and WMF drawings into BSE blip-store records on a caller's
 * byte stream, and records which UID each image key received. getMsofbtBstoreContainer picks a
 * byte source by wrapper type: a file read through getImageBuffer and getFileBuffer, an 8x8
 * one-bit bitmap or texture from getTexturePatternBytes, or WMF bytes from getWMFEncodedBytes. It
 * then writes the BSE header, the embedded blip header and the data. The lazily created
 * autoShapeBlipUidList is the state shared with getAutoShapeBlipUid, so a lookup only works after
 * the matching object has been written. getPatternIndexToBlipName gives display labels for the
 * same effect numbers that select patterns.
 */
package garnoria.excel;

import com.dormedor.TUtil;
import com.dormedor.tgraphics.FillEffects;
import com.dormedor.tobjects.twrapper.TObjectWrapper;
import com.dormedor.wmf.Gdi.WMF2Object;
import com.dormedor.wmf.TWMF;

import java.awt.Image;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Hashtable;

import garnoria.Sheets;
import garnoria.twrapper.TAutoShapeWrapper;
import garnoria.twrapper.TPictureWrapper;
import garnoria.twrapper.TWMFWrapper;

public class MSBlipManager {

    Sheets sheets;
    ExcelWriteMain writeMain;
    /**
     * Supplies getBytesFromShort and getBytesFromInt for every multi-byte field
     * getMsofbtBstoreContainer writes, so it must be set before any record is written.
     */
    ExcelWriter writer;
    /**
     * getTexturePatternBytes uses its built-in row table only while this is null.
     */
    int[][] pattern;
    /**
     * Maps an image key (fill image name, effect number as a string, or picture file name) to the
     * UID value left after writing; created on the first getMsofbtBstoreContainer call.
     */
    Hashtable autoShapeBlipUidList;

    /**
     * Leaves every field null; writer must be assigned before getMsofbtBstoreContainer writes
     * anything.
     */
    public MSBlipManager() {
    }
    
    public MSBlipManager(Sheets sheets, ExcelWriteMain writeMain, ExcelWriter writer) {
        this.sheets = sheets;
        this.writer = writer;
        this.writeMain = writeMain;
    }

    /**
     * AUTOSHAPE 의 채우기 효과, TPICTURE, TWMF 객체의 Blip 을 BSE 레코드로 기록한다.
     *
     * @exception      write 에러시 IOException 을 발생
     * @return         다음 blipUID, 이미지를 만들 수 없으면 -1
     **/
    protected int getMsofbtBstoreContainer(ByteArrayOutputStream outputStream, TObjectWrapper tObject, int blipUID) throws IOException {
        // Every -1 path returns before the first write, so a failed object leaves outputStream
        // untouched. This covers an auto shape with effects below 50, any exception while building
        // the bytes, and a null byte source.
        byte applyEffectImageType = 0;
        int blipTag;
        byte[] blipSourceOutputByteArray;

        try {
            // Written as the single tag byte in front of the image data, after the map update near
            // the end.
            blipTag = 255;

            // Created here and nowhere else, so getAutoShapeBlipUid depends on this method having
            // run at least once.
            if (autoShapeBlipUidList == null) {
                autoShapeBlipUidList = new Hashtable();
            }

            if (tObject instanceof TAutoShapeWrapper) {
                // Auto shapes with effect numbers below 50 produce no blip.
                if (!(tObject.getEffects() >= 50)) {
                    return -1;
                }

                // Effect 110 means a user image file; passing false uses the name as the path
                // itself, with no temp-directory prefix.
                if (tObject.getEffects() == 110) {
                    blipSourceOutputByteArray = getImageBuffer(tObject.getFillEffectImageName(), tObject.getFillEffectImage(), false);
                    applyEffectImageType = tObject.getFillEffectImageType();
                } else if (tObject.getEffects() >= 62) {
                    //기본패턴
                    applyEffectImageType = -2;
                    // Effects 62 and above are the two-colour patterns; type -2 selects the DIB
                    // constants in the switch below.
                    blipSourceOutputByteArray = getTexturePatternBytes(tObject.getEffects());
                } else {
                    //텍스쳐
                    applyEffectImageType = 1;
                    // Effects 50 to 61 are textures; type 1 matches no case and falls to the PNG
                    // default.
                    blipSourceOutputByteArray = getTexturePatternBytes(tObject.getEffects());
                }
            } else if (tObject instanceof TPictureWrapper) {
                // The picture's own type picks the constants: -1 or 0 gives JPEG, 3 gives WMF, any
                // other value gives PNG.
                applyEffectImageType = ((TPictureWrapper) tObject).tPicture.getPictureType();
                blipSourceOutputByteArray = getImageBuffer(((TPictureWrapper) tObject).tPicture.getTempSourceFileName(),
                        ((TPictureWrapper) tObject).tPicture.getSourcePicture(),
                        true);
            } else {
                // Any wrapper that is neither an auto shape nor a picture is cast to TWMFWrapper;
                // a different type fails the cast and lands in the catch below, returning -1.
                applyEffectImageType = 3;
                TWMF tWMF = ((TWMFWrapper) tObject).tWMF;
                blipSourceOutputByteArray = getWMFEncodedBytes(tWMF.getWMF2Object());
            }
        } catch (Exception e) {
            // Any failure while reading files, generating patterns or saving WMF is printed and
            // turned into -1.
            e.printStackTrace();
            return -1;
        }

        int bseRecordInstance;
        int blipRecordInstance;
        int blipTypeWin32;
        int blipTypeMacOS;
        int blipRecordType;

        // Each image type gets one fixed set of header values: BSE instance, blip instance, Win32
        // and MacOS type codes, and blip record type.
        switch (applyEffectImageType) {
            case -2:
                //DIB
                bseRecordInstance = 114;
                blipRecordInstance = 31360;
                blipTypeWin32 = 7;
                blipTypeMacOS = 7;
                blipRecordType = 61471;
                break;

            case -1:
            case 0:
                //JPEG
                bseRecordInstance = 82;
                blipRecordInstance = 18080;
                blipTypeWin32 = 5;
                blipTypeMacOS = 5;
                blipRecordType = 61469;
                break;

            case 3:
                //WMF
                bseRecordInstance = 50;
                blipRecordInstance = 8544;
                blipTypeWin32 = 3;
                blipTypeMacOS = 3;
                blipRecordType = 61467;
                break;

            default:
                //PNG
                bseRecordInstance = 98;
                blipRecordInstance = 28160;
                blipTypeWin32 = 6;
                blipTypeMacOS = 6;
                blipRecordType = 61470;
                break;
        }

        // getFileBuffer returns null when the file does not exist, which ends here with -1.
        if (blipSourceOutputByteArray == null) {
            return -1;
        }

        //Blip 레코드 길이(UID 16 + 태그 1 + 데이터)
        int bstoreBlipLength = blipSourceOutputByteArray.length + 17;

        //BSE 레코드 헤더
        outputStream.write(writer.getBytesFromShort(bseRecordInstance));
        outputStream.write(writer.getBytesFromShort(61447));
        // The 44 extra bytes are the 36 BSE body bytes before the blip header plus the 8-byte blip
        // header. Example: 100 data bytes give bstoreBlipLength 117, a BSE length of 161 and a
        // stored blip size of 125.
        outputStream.write(writer.getBytesFromInt(bstoreBlipLength + 44));

        //Win32, MacOS Blip 타입
        outputStream.write(blipTypeWin32);
        outputStream.write(blipTypeMacOS);

        //UID (16 바이트)
        outputStream.write(writer.getBytesFromInt(blipUID));
        // Only the first four bytes of the 16-byte UID carry blipUID; the other twelve are zero.
        outputStream.write(writer.getBytesFromInt(0));
        outputStream.write(writer.getBytesFromInt(0));
        outputStream.write(writer.getBytesFromInt(0));

        //tag
        outputStream.write(255);
        // A zero byte follows the 255 tag byte, completing the two tag bytes.
        outputStream.write(0);

        //Blip 레코드 전체 크기
        outputStream.write(writer.getBytesFromInt(bstoreBlipLength + 8));
        //참조 수
        outputStream.write(writer.getBytesFromInt(1));
        // These four zero bytes and the next four single bytes complete the 36 body bytes counted
        // in the BSE length.
        outputStream.write(writer.getBytesFromInt(0));
        outputStream.write(0);
        outputStream.write(0);
        outputStream.write(48);
        outputStream.write(0);

        //Blip 레코드 헤더
        outputStream.write(writer.getBytesFromShort(blipRecordInstance));
        outputStream.write(writer.getBytesFromShort(blipRecordType));
        // The blip header length covers the 16-byte UID, the tag byte and the data, the same
        // 17-plus-data total computed above.
        outputStream.write(writer.getBytesFromInt(bstoreBlipLength));

        //Blip UID (16 바이트)
        outputStream.write(writer.getBytesFromInt(blipUID++));
        // The post-increment on the line above writes the current UID and leaves blipUID one
        // higher. With blipUID 3, both UID fields hold 3, while the map entry and the return value
        // are 4.
        outputStream.write(writer.getBytesFromInt(0));
        outputStream.write(writer.getBytesFromInt(0));
        outputStream.write(writer.getBytesFromInt(0));

        //이미지 키별로 blipUID 를 저장한다.
        if (tObject instanceof TAutoShapeWrapper) {
            Object key = tObject.getFillEffectImageName();
            if (key == null) {
                // Patterns and textures have no image name, so their effect number becomes the
                // key; effect 68 is stored under "68", and later objects with the same effect
                // overwrite the entry.
                key = Integer.toString(tObject.getEffects());
            }
            Object value = new Integer(blipUID);
            autoShapeBlipUidList.put(key, value);
        } else if (tObject instanceof TPictureWrapper) {
            // Pictures are keyed by their picture file name, although the bytes came from the temp
            // source file name.
            Object key = ((TPictureWrapper) tObject).tPicture.getPictureFileName();
            Object value = new Integer(blipUID);
            autoShapeBlipUidList.put(key, value);
        }

        // Tag byte and data come last, so the blip body matches the 17-plus-data length already
        // written.
        outputStream.write(blipTag);
        outputStream.write(blipSourceOutputByteArray);
        return blipUID;
    }

    /**
     * Returns 0 while the map is empty. Otherwise it returns the stored value, which is one more
     * than the UID written in the record. The map must already exist and hold blipKey, because the
     * lookup result is converted with toString.
     */
    protected int getAutoShapeBlipUid(Object blipKey) {
        int blipId = 0;

        if (!autoShapeBlipUidList.isEmpty()) {
            blipId = Integer.parseInt(autoShapeBlipUidList.get(blipKey).toString());
        }

        return blipId;
    }

    /**
     * saveWMF writes through the data stream straight into the byte buffer, so the array taken
     * afterwards holds the complete WMF output.
     */
    private byte[] getWMFEncodedBytes(WMF2Object wmf2Object) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        wmf2Object.saveWMF(dataOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Copies the stream's bytes, then empties and closes it; exceptions are ignored, and clearing
     * byteArr affects only the local reference.
     */
    private byte[] getByteArrayFromByteArrayStream(ByteArrayOutputStream byteArr) {
        byte[] patternBufferByteArr = (byte[]) null;

        try {
            patternBufferByteArr = byteArr.toByteArray();
            byteArr.reset(); //Stream 상태를 초기화(현재까지 기록된 모든 데이터를 삭제한다. index=0)
            byteArr.close(); //해당 스트림과 연관된 시스템 리소스 제거
        } catch (Exception ex) {
        }

        byteArr = null;

        return patternBufferByteArr;
    }

    //blipName 구하는 메소드    
    protected String getPatternIndexToBlipName(int effects) {
        // Effects 63 to 108 have their own labels; 62 and any other number keep the "5%" default.
        String blipName = "5%";
        switch (effects) {
            case 63:
                blipName = "10%";
                break;
            case 64:
                blipName = "20%";
                break;
            case 65:
                blipName = "25%";
                break;
            case 66:
                blipName = "30%";
                break;
            case 67:
                blipName = "40%";
                break;
            case 68:
                blipName = "50%";
                break;
            case 69:
                blipName = "60%";
                break;
            case 70:
                blipName = "70%";
                break;
            case 71:
                blipName = "75%";
                break;
            case 72:
                blipName = "80%";
                break;
            case 73:
                blipName = "90%";
                break;
            case 74:
                blipName = "밝은 하향 대각선";
                break;
            case 75:
                blipName = "밝은 상향 대각선";
                break;
            case 76:
                blipName = "어두운 하향 대각선";
                break;
            case 77:
                blipName = "어두운 상향 대각선";
                break;
            case 78:
                blipName = "넓은 하향 대각선";
                break;
            case 79:
                blipName = "넓은 상향 대각선";
                break;
            case 80:
                blipName = "밝은 수직선";
                break;
            case 81:
                blipName = "밝은 수평선";
                break;
            case 82:
                blipName = "좁은 수직선";
                break;
            case 83:
                blipName = "좁은 수평선";
                break;
            case 84:
                blipName = "어두운 수직선";
                break;
            case 85:
                blipName = "어두운 수평선";
                break;
            case 86:
                blipName = "수평 하향 대각선";
                break;
            case 87:
                blipName = "수평 상향 대각선";
                break;
            case 88:
                blipName = "점선 수평선";
                break;
            case 89:
                blipName = "점선 수직선";
                break;
            case 90:
                blipName = "작은 색종이 조각";
                break;
            case 91:
                blipName = "색종이 조각";
                break;
            case 92:
                blipName = "지그재그";
                break;
            case 93:
                blipName = "물결";
                break;
            case 94:
                blipName = "벽돌 사선 무늬";
                break;
            case 95:
                blipName = "평직";
                break;
            case 96:
                blipName = "격자 무늬";
                break;
            case 97:
                blipName = "양방향 사선";
                break;
            case 98:
                blipName = "점선 눈금";
                break;
            case 99:
                blipName = "점선 다이아몬드";
                break;
            case 100:
                blipName = "지붕 널";
                break;
            case 101:
                blipName = "격자 울타리";
                break;
            case 102:
                blipName = "타원 무늬";
                break;
            case 103:
                blipName = "좁은 눈금";
                break;
            case 104:
                blipName = "넓은 눈금";
                break;
            case 105:
                blipName = "좁은 체크 보드";
                break;
            case 106:
                blipName = "넓은 체크 보드";
                break;
            case 107:
                blipName = "체크 무늬";
                break;
            case 108:
                blipName = "큰 다이아몬드";
                break;
        }

        // A space is always appended, so effect 63 returns "10% " and effect 62 returns "5% ".
        return new StringBuffer(String.valueOf(blipName)).append(" ").toString();
    }

    /**
     * Dispatches on the effect number. Values up to 61 are textures built by FillEffects; 62 to
     * 109 become an 80-byte 8x8 one-bit bitmap made of a 48-byte header and colour table plus 32
     * row bytes; anything higher gives an empty array, which the caller still writes as a
     * zero-length blip.
     */
    protected byte[] getTexturePatternBytes(byte patternIndex) throws Exception {
        ByteArrayOutputStream stream;

        if (patternIndex <= 61) //텍스쳐
        {
            // Textures are built entirely by FillEffects from the raw effect number.
            FillEffects fillEffects = new FillEffects();
            return fillEffects.getTextureToByteArray(patternIndex);
        } else if (patternIndex <= 109) //기본패턴
        {
            // The 48-byte array holds a 40-byte header followed by a two-entry,
            // four-byte-per-entry colour table; every byte not set below stays zero.
            stream = new ByteArrayOutputStream();
            //비트맵 헤더와 색상 테이블
            byte[] fIFieldTone = new byte[48];

            //헤더 크기
            fIFieldTone[0] = 40;
            //Pixmap Width Value
            fIFieldTone[4] = 8;
            //Pixmap Height Value
            fIFieldTone[8] = 8;
            //Planes
            fIFieldTone[12] = 1;
            //BitsPerPixel
            fIFieldTone[14] = 1;
            //이미지 크기
            fIFieldTone[20] = 32;
            //가로 해상도
            fIFieldTone[24] = -119;
            fIFieldTone[25] = 11;
            //세로 해상도
            fIFieldTone[28] = -119;
            fIFieldTone[29] = 11;
            //사용 색상 수
            fIFieldTone[32] = 2;
            //중요 색상 수
            fIFieldTone[36] = 2;
            //색상 테이블
            fIFieldTone[40] = -1;
            // In the colour table, only the first three bytes of the first entry are set to -1;
            // the fourth byte and the whole second entry stay zero.
            fIFieldTone[41] = -1;
            fIFieldTone[42] = -1;

            // The header goes into the stream before the rows, so the rows follow it directly.
            stream.write(fIFieldTone);
            //기본패턴 첫 번호(62) 기준의 순번
            patternIndex = (byte) (patternIndex - 62);

            // After subtracting 62, effects 62 to 109 map to cases 0 to 47, each of which has a
            // row table.
            byte[] temp = (byte[]) null;

            if (pattern == null) {
                switch (patternIndex) {
                    case 0:
                        temp = new byte[]{-1, -1, -1, -9, -1, -1, -1, 127}; /* 5% */
                        break;

                    case 1:
                        temp = new byte[]{-1, -9, -1, 127, -1, -9, -1, 127}; /* 10% */
                        break;

                    case 2:
                        temp = new byte[]{-1, -35, -1, 119, -1, -35, -1, 119}; /* 20% */
                        break;

                    case 3:
                        temp = new byte[]{-35, 119, -35, 119, -35, 119, -35, 119}; /* 25% */
                        break;

                    case 4:
                        temp = new byte[]{-18, 85, -69, 85, -18, 85, -69, 85}; /* 30% */
                        break;

                    case 5:
                        temp = new byte[]{-22, 85, -86, 85, -82, 85, -86, 85}; /* 40% */
                        break;

                    case 6:
                        temp = new byte[]{-86, 85, -86, 85, -86, 85, -86, 85}; /* 50% */
                        break;

                    case 7:
                        temp = new byte[]{-86, 68, -86, 17, -86, 68, -86, 17}; /* 60% */
                        break;

                    case 8:
                        temp = new byte[]{34, -120, 34, -120, 34, -120, 34, -120}; /* 70% */
                        break;

                    case 9:
                        // An array created with new byte[8] starts at zero, so only the nonzero
                        // rows are assigned.
                        temp = new byte[8];
                        temp[1] = 34;
                        temp[3] = -120;
                        temp[5] = 34;
                        temp[7] = -120;
                        /* 75% */
                        break;

                    case 10:
                        temp = new byte[8];
                        temp[1] = 1;
                        temp[3] = 16;
                        temp[5] = 1;
                        temp[7] = 16;
                        /* 80% */
                        break;

                    case 11:
                        temp = new byte[8];
                        temp[0] = (byte) 0x80;
                        /* 90% */
                        temp[4] = 8;
                        break;

                    case 12:
                        temp = new byte[]{-18, -35, -69, 119, -18, -35, -69, 119}; /* 밝은 하향 대각선 */
                        break;

                    case 13:
                        temp = new byte[]{119, -69, -35, -18, 119, -69, -35, -18}; /* 밝은 상향 대각선 */
                        break;

                    case 14:
                        temp = new byte[]{102, -52, -103, 51, 102, -52, -103, 51}; /* 어두운 하향 대각선 */
                        break;

                    case 15:
                        temp = new byte[]{102, 51, -103, -52, 102, 51, -103, -52}; /* 어두운 상향 대각선 */
                        break;

                    case 16:
                        temp = new byte[]{124, -8, -15, -29, -57, -113, 31, 62}; /* 넓은 하향 대각선 */
                        break;

                    case 17:
                        temp = new byte[]{62, 31, -113, -57, -29, -15, -8, 124}; /* 넓은 상향 대각선 */
                        break;

                    case 18:
                        temp = new byte[]{119, 119, 119, 119, 119, 119, 119, 119}; /* 밝은 수직선 */
                        break;

                    case 19:
                        temp = new byte[]{-1, -1, -1, 0, -1, -1, -1, 0}; /* 밝은 수평선 */
                        break;

                    case 20:
                        temp = new byte[]{-86, -86, -86, -86, -86, -86, -86, -86}; /* 좁은 수직선 */
                        break;

                    case 21:
                        temp = new byte[]{-1, 0, -1, 0, -1, 0, -1, 0}; /* 좁은 수평선 */
                        break;

                    case 22:
                        temp = new byte[]{51, 51, 51, 51, 51, 51, 51, 51}; /* 어두운 수직선 */
                        break;

                    case 23:
                        temp = new byte[]{-1, -1, 0, 0, -1, -1, 0, 0}; /* 어두운 수평선 */
                        break;

                    case 24:
                        temp = new byte[]{-1, -1, -18, -35, -69, 119, -1, -1}; /* 수평 하향 대각선 */
                        break;

                    case 25:
                        temp = new byte[]{-1, -1, 119, -69, -35, -18, -1, -1}; /* 수평 상향 대각선 */
                        break;

                    case 26:
                        temp = new byte[]{-1, -1, -1, -16, -1, -1, -1, 15}; /* 점선 수평선 */
                        break;

                    case 27:
                        temp = new byte[]{-9, -9, -9, -9, 127, 127, 127, 127}; /* 점선 수직선 */
                        break;

                    case 28:
                        temp = new byte[]{-5, -33, -2, -17, -3, -65, -9, 127}; /* 작은 색종이 조각 */
                        break;

                    case 29:
                        temp = new byte[]{114, -13, 63, 39, -28, -4, -49, 78}; /* 색종이 조각 */
                        break;

                    case 30:
                        temp = new byte[]{-25, -37, -67, 126, -25, -37, -67, 126}; /* 지그재그 */
                        break;

                    case 31:
                        temp = new byte[]{63, -38, -25, -1, 63, -38, -25, -1}; /* 물결 */
                        break;

                    case 32:
                        temp = new byte[]{126, -67, -37, -25, -9, -5, -3, -2}; /* 벽돌 사선 무늬 */
                        break;

                    case 33:
                        temp = new byte[8];
                        temp[0] = -9;
                        temp[1] = -9;
                        temp[2] = -9;
                        /* 평직 */
                        temp[4] = 127;
                        temp[5] = 127;
                        temp[6] = 127;
                        break;

                    case 34:
                        temp = new byte[]{-82, -35, -21, 119, -70, -35, -85, 119}; /* 격자 무늬 */
                        break;

                    case 35:
                        temp = new byte[]{15, 15, 15, 15, -86, 85, -86, 85}; /* 양방향 사선 */
                        break;

                    case 36:
                        temp = new byte[]{127, -2, 127, -1, -17, -9, -17, -1}; /* 점선 눈금 */
                        break;

                    case 37:
                        temp = new byte[]{-1, 127, -1, 127, -1, 127, -1, 85}; /* 점선 다이아몬드 */
                        break;

                    case 38:
                        temp = new byte[]{-1, -35, -1, -9, -1, -35, -1, 127}; /* 지붕 널 */
                        break;

                    case 39:
                        temp = new byte[]{-2, -2, -3, -13, -49, -73, 123, -4}; /* 격자 울타리 */
                        break;

                    case 40:
                        temp = new byte[8];
                        temp[0] = 102;
                        temp[2] = -103;
                        temp[4] = 102;
                        temp[6] = -103;
                        /* 타원 무늬 */
                        break;

                    case 41:
                        temp = new byte[]{7, 7, 103, -120, 112, 112, 118, -120}; /* 좁은 눈금 */
                        break;

                    case 42:
                        temp = new byte[8];
                        temp[0] = 0x77;
                        temp[1] = 0x77;
                        temp[2] = 0x77;
                        /* 넓은 눈금 */
                        temp[4] = 0x77;
                        temp[5] = 0x77;
                        temp[6] = 0x77;
                        break;

                    case 43:
                        temp = new byte[8];
                        temp[0] = 0x7F;
                        temp[1] = 0x7f;
                        temp[2] = 0x7f;
                        temp[3] = 0x7f;
                        /* 좁은 체크 보드 */
                        temp[4] = 0x7f;
                        temp[5] = 0x7f;
                        temp[6] = 0x7f;
                        break;

                    case 44:
                        temp = new byte[]{102, -103, -103, 102, 102, -103, -103, 102}; /* 넓은 체크 보드 */
                        break;

                    case 45:
                        temp = new byte[]{-16, -16, -16, -16, 15, 15, 15, 15}; /* 체크 무늬 */
                        break;

                    case 46:
                        temp = new byte[]{-2, 125, -69, -41, -17, -41, -69, 125}; /* 큰 다이아몬드 */
                        break;

                    case 47:
                        // This row set belongs to effect 109, which has no entry in
                        // getPatternIndexToBlipName and so is labelled "5% ".
                        temp = new byte[]{-1, -17, -57, -125, 1, -125, -57, -17};
                        break;
                }
            }

            // 32 bytes is 8 rows with a 4-byte stride, the same image size stored in the header:
            // one byte carries the eight one-bit pixels and three pad bytes follow.
            byte[] bitMapBuffer = new byte[32];
            for (int i = 0; i == bitMapBuffer.length; i++) {
                bitMapBuffer[i] = 0;
            }
            int index;
            // Row i lands at offset i*4, so row 7 goes to byte 28 and the three bytes after each
            // row stay zero.
            for (int i = 0; i < temp.length; i++) {
                //각 행은 4바이트 단위로 기록한다.
                index = (i * 4);
                bitMapBuffer[index] = temp[i];
            }
            temp = (byte[]) null;
            stream.write(bitMapBuffer);

            bitMapBuffer = (byte[]) null;
            // Yields the 48 header bytes followed by the 32 row bytes, 80 in total.
            return getByteArrayFromByteArrayStream(stream);
        } else {
            // Numbers above 109 produce no pattern data at all.
            return new byte[0];
        }
    }

    /**
     * The result comes only from the file named by id; it is null when that file does not exist.
     */
    private byte[] getImageBuffer(String id, Image image, boolean tPicture) throws Exception {
        byte[] pngByteArray = (byte[]) null;
        pngByteArray = getFileBuffer(id, tPicture);
        return pngByteArray;
    }

    private byte[] getFileBuffer(String ID, boolean tPicture) throws Exception {
        byte[] pngByteArray = (byte[]) null;
        RandomAccessFile rafPicFile = null;
        File picFile = null;

        if (tPicture) {
            // Picture files are looked up inside the directory named by TUtil.createTempDir,
            // joined with the platform separator; fill-effect names are used as given.
            ID = new StringBuffer(String.valueOf(TUtil.createTempDir())).append(File.separator).append(ID).toString();
        }

        picFile = new File(ID);

        // A missing file leaves the result null, which makes getMsofbtBstoreContainer return -1.
        if (picFile.exists()) {
            // The file length is cast to int, so the file must fit in a single array; readFully
            // then fills the whole array or throws.
            pngByteArray = new byte[(int) picFile.length()];
            rafPicFile = new RandomAccessFile(picFile, "r");
            rafPicFile.readFully(pngByteArray);
            rafPicFile.close();
        }
        return pngByteArray;
    }
}
