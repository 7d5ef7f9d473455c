/*
 * Bit flags for four fixed areas, one bit each; the combined constants are their ORs, so
 * FIXED_AREA13 is 0x01|0x04 = 0x05 and FIXED_AREA_CROSS sets all four bits.
 */
package garnoria;

public interface FixableInterface {
    static final byte NO_FIXED_AREA = 0;
    static final byte FIXED_AREA1 = (byte)0x01;
    static final byte FIXED_AREA2 = (byte)0x02;
    static final byte FIXED_AREA3 = (byte)0x04;
    static final byte FIXED_AREA4 = (byte)0x08;
    static final byte FIXED_AREA12 = (byte)0x03;
    static final byte FIXED_AREA13 = (byte)0x05;
    static final byte FIXED_AREA24 = (byte)0x0a;
    static final byte FIXED_AREA34 = (byte)0x0c;
    static final byte FIXED_AREA_CROSS = (byte)0x0f;
}
