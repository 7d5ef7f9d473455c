/*
 * Reads big-endian values from a byte array split into records, each starting with a 4-byte
 * header: a 2-byte operation code and a 2-byte payload length. nextRecPos counts the payload bytes
 * left in the current record. When it runs out, readFully, skip, readByte and readSignedByte call
 * readOpCode, so values and strings can span record boundaries and the headers are stepped over.
 * Every typed read passes through readFully or readByte, so all reads share currentPos and
 * nextRecPos.
 */
package garnoria.io;

/**
 * 文件相关处理类.
 */
public class TcfReader {

    // 二进制文件数据流
    private byte[] streamData;
    // 二进制文件大小
    public int fileSize;
    // 操作码
    public int opCode;
    // 记录长度
    public int recLength;
    /**
     * Payload bytes left in the current record; starting at 0 makes the first read fetch a header.
     */
    public int nextRecPos;
    // 当前读取位置
    public int currentPos = 0;
    /**
     * Operation code of the last record that was not 60; -1 until such a record is read.
     */
    public int oldOpCode = -1;
    /**
     * Set to 3 when reading a header throws; otherwise stays at 5.
     */
    public int dataType = 5;
    /**
     * When true, every payload byte consumed also decrements shapeNextRecPos.
     */
    public boolean isTObjectMode = false;

    /**
     * In TObject mode, this counts down payload bytes. Header reads made inside readFully, skip or
     * the byte readers subtract 4 here and are then added back, so headers leave no net change.
     */
    public int shapeNextRecPos;

    public TcfReader(byte[] byteArray) {
        this.streamData = byteArray;
        // A null array gives size 0, so enableRead returns false at once.
        this.fileSize = (this.streamData != null) ? this.streamData.length:0;
        this.nextRecPos = 0;
        this.currentPos = 0;
    }

    public void setTObjectMode(boolean bool) {
        this.isTObjectMode = bool;
    }

    public void setShapeNextRecPos(int pos) {
        this.shapeNextRecPos = pos;
    }

    /**
     * 判断是否还有可读数据.
     * @return 当前位置是否小于文件大小
     */
    boolean enableRead() {
        if(this.currentPos < this.fileSize) {
            return true;
        }
        return false;
    }

    public int getFileSize() {
        return this.fileSize;
    }

    public int getCurrentPos() {
        return this.currentPos;
    }

    public void readOpCode() {
        try {
            // Skips the unread rest of the current record. Here len equals nextRecPos, so skip
            // never calls this method back.
            skip(this.nextRecPos);
            // Temporarily treat the rest of the file as the current record, so the two header
            // reads below never cross a record boundary and re-enter this method. Past the end
            // (a cut file) they run off the data and the catch below marks READ_ERROR.
            this.nextRecPos = Math.max(4, this.fileSize - this.currentPos);
            this.opCode = readUnsignedShort();
            this.recLength = readUnsignedShort();
            // Code 60 marks a continuation record: it takes the previous record's code. For
            // example, codes 12 then 60 both report 12.
            if(this.opCode != 60) {
                this.oldOpCode = this.opCode;
            } else {
                this.opCode = this.oldOpCode;
            }
            // The declared length becomes the payload budget. A length of 0 means the next read
            // pulls another header at once.
            this.nextRecPos = this.recLength;
        } catch(Exception ex) {
            this.dataType = 3;
        }
    }

    public int getOpCode() {
        return this.opCode;
    }

    public int getRecLength() {
        return this.recLength;
    }

    /**
     * Treats the bytes as a big-endian number; for example {0x01, 0x02} gives 258. Null or empty
     * input gives 0. Four bytes with the top bit set wrap to a negative int.
     */
    public int getIntValue(byte[] bytes) {
        int size = (bytes != null) ? bytes.length : 0;
        int value = 0;

        for (int i = 0; i < size; i++) {
            value += (bytes[i] & 0xff) << ((size - (i + 1)) * 8);
        }
        return value;
    }

    /**
     * 往byte数组添加数据.
     * @param buffer
     */
    public void readFully(byte[] buffer) {
        int bufferSize = (buffer != null) ? buffer.length : 0;
        int l;
        int bufferPos = 0;
        boolean readContinue = false;

        while (bufferSize > 0) {
            // Copies at most what is left in the record. For example, a 4-byte read with
            // nextRecPos 3 copies 3 bytes, reads the next header, then copies 1 more.
            if(bufferSize > this.nextRecPos) {
                l = this.nextRecPos;
                readContinue = true;
            } else {
                l = bufferSize;
                readContinue = false;
            }

            for(int i = 0; i < l; i++) {
                buffer[bufferPos++] = this.streamData[this.currentPos++];
            }
            this.nextRecPos -= l;

            if(this.isTObjectMode) {
                this.shapeNextRecPos -= l;
            }
            bufferSize -= l;

            // Only a read that stopped at the record end fetches a header; a read that fits leaves
            // the next header for later.
            if (readContinue) {
                this.readOpCode();
                // 记录头长度 4 字节
                this.shapeNextRecPos += 4;
            }
        }
    }
    public void readByte(byte[] buffer) {
        this.readFully(buffer);
    }

    public int readByte() {
        // A drained record (0 or less left) is replaced by the next header before the byte is
        // taken.
        if(this.nextRecPos <= 0) {
            this.readOpCode();

            // 记录头长度 4 字节
            this.shapeNextRecPos += 4;
        }
        int buffer = 0;
        int info;
        info = this.streamData[this.currentPos++];
        info |= buffer;
        // The mask gives 0..255; readSignedByte keeps the sign instead.
        info &= 0xff;
        this.nextRecPos--;
        if(this.isTObjectMode) {
            this.shapeNextRecPos--;
        }

        return info;
    }

    public byte readSignedByte() {
        if(this.nextRecPos <= 0) {
            this.readOpCode();

            // 记录头长度 4 字节
            this.shapeNextRecPos += 4;
        }
        byte buffer = 0;
        buffer = this.streamData[this.currentPos++];

        this.nextRecPos--;
        if(this.isTObjectMode) {
            this.shapeNextRecPos--;
        }

        return buffer;
    }

    public boolean readBoolean() {
        int value = this.readByte();

        // Only the byte value 1 counts as true; 0, 2 and 255 are all false.
        if(value == 1) {
            return true;
        }
        return false;
    }

    public short readSignedShort() {
        int temp = 0;

        int partB = this.readByte();
        int partA = this.readByte();
        // Big-endian, then cut to 16 bits; for example 0xFF, 0xFE gives -2.
        temp = (partB << 8) | partA;

        return (short)temp;
    }

    /**
     * Two masked bytes, so the result is 0..65535.
     */
    public int readUnsignedShort() {
        byte[] buffer = new byte[2];

        int value = 0;
        value = this.readIntFromBytes(buffer);
        return value;
    }

    public int readInt() {
        byte[] buffer = new byte[4];

        int value = 0;
        value = this.readIntFromBytes(buffer);
        return value;
    }

    public float readFloat() {
        byte[] buffer = new byte[4];

        float value = 0;
        int intValue = 0;

        intValue = this.readIntFromBytes(buffer);
        value = Float.intBitsToFloat(intValue);
        return value;
    }

    public double readDouble() {
        byte[] buffer = new byte[4];

        double value = 0;

        int partB = this.readIntFromBytes(buffer);
        int partA = this.readIntFromBytes(buffer);
        // The first word is the high half. Masking the low word stops its sign from spilling into
        // the high 32 bits.
        long temp = ((long)partB << 32) + (partA & 0xFFFFFFFFL);
        value = Double.longBitsToDouble(temp);
        return value;
    }

    /**
     * 跳过/移动长度.
     * @param len 跳过字节数
     */
    public void skip(int len){
        int l = 0;
        boolean readContinue = false;

        while (len > 0) {
            // Same record walk as readFully, but only advances currentPos without copying.
            if (len > this.nextRecPos) {
                l = this.nextRecPos;
                readContinue = true;
            } else {
                l = len;
                readContinue = false;
            }

            this.currentPos += l;
            this.nextRecPos -= l;
            if (this.isTObjectMode) {
                this.shapeNextRecPos -= l;
            }
            len -= l;

            if (readContinue) {
                this.readOpCode();
                // 记录头长度 4 字节
                this.shapeNextRecPos += 4;
            }
        }
    }

    /**
     * 设置当前位置.
     * @param pos
     */
    public void seek(int pos) {
        // Only moves currentPos; nextRecPos and the current opCode still describe the old
        // position.
        this.currentPos = pos;
    }

    /**
     * 读满字节数组并按大端序转换为整数.
     * @param buffer
     * @return
     */
    public int  readIntFromBytes(byte[] buffer){
        int value = 0;

        this.readFully(buffer);
        value = this.getIntValue(buffer);

        return value;
    }

    /**
     * 读取带长度前缀的UTF-8字符串.
     * @param infoSize 长度前缀的字节数
     * @return
     */
    public String readByteString(int infoSize) {
        String readString = "";

        byte[] buffer = new byte[infoSize];
        // The prefix is infoSize bytes, big-endian, and gives the byte count of the UTF-8 text
        // that follows.
        int length = this.readIntFromBytes(buffer);

        // A negative or oversized prefix throws before any array is allocated.
        this.checkReadLength(length);
        buffer = new byte[length];

        this.readByte(buffer);

        try {
            readString = new String(buffer, "UTF-8");
        } catch(Exception ex) {
            readString = "";
        }

        return readString;
    }

    public String readString(int len) {
        this.checkReadLength(len);
        byte[] buffer = new byte[len];
        String readString = "";

        this.readFully(buffer);
        try {
            readString = new String(buffer, "UTF-8");
        } catch(Exception ex) {
            readString = "";
        }

        return readString;
    }

    /**
     * 校验待读取长度不超过剩余数据.
     * @param length 待读取字节数
     */
    private void checkReadLength(int length) {
        // The bound is the raw bytes left in the array, headers of later records included. A
        // length of 0 passes and yields an empty string.
        if (length < 0 || length > this.fileSize - this.currentPos) {
            throw new IndexOutOfBoundsException("Invalid length: " + length);
        }
    }

}
