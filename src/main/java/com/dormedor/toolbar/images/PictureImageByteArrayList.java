/*
 * Holds seven small GIF images as public static byte arrays. Each array is allocated and filled
 * element by element in its own static initializer, and the blocks run in source order the first
 * time the class is initialized. Per the comments inside each block, every array starts with the
 * GIF89a signature, has the width and height at indices 6 to 9, and ends with the trailer byte at
 * its last index. No block reads another's array, and nothing in the class reads the arrays.
 * Callers take the raw bytes and pass them to whatever decodes GIF data.
 */
package com.dormedor.toolbar.images;

/**
 * Every member is static, so an instance carries no state of its own. The arrays are reached
 * through the class name, and loading the class runs all seven initializers at once, even when
 * only one image is wanted.
 */
public class PictureImageByteArrayList {

    /**
     * The field is not final, so other code can point it at a different array. The array object
     * itself is shared, so a write into any element changes this image for every later reader in
     * the same class loader.
     */
    public static byte[] p_transparentcolor;
    static {
        // The length 151 must equal the trailer's index plus one. Adding or removing a content
        // byte means changing this size and moving the trailer index to match. A length that is
        // too short makes a store throw ArrayIndexOutOfBoundsException during class
        // initialization. A length that is too long leaves zero bytes after the trailer.
        p_transparentcolor = new byte[151];
        // GIF89a
        p_transparentcolor[0] = 71; p_transparentcolor[1] = 73; p_transparentcolor[2] = 70; p_transparentcolor[3] = 56; p_transparentcolor[4] = 57; p_transparentcolor[5] = 97;
        // Width, height
        p_transparentcolor[6] = 16; p_transparentcolor[7] = 0; p_transparentcolor[8] = 15; p_transparentcolor[9] = 0;
        // Java bytes are signed, so values above 127 are written as negatives: -1 stands for 255,
        // and -77 stands for 179 (256 - 77). The width and height pairs just above are two-byte
        // little-endian values, so 16,0 and 15,0 give 16 by 15 pixels. This is the only image in
        // the class that is not 16 by 16.
        p_transparentcolor[10] = -77; p_transparentcolor[11] = -1; p_transparentcolor[12] = 0; p_transparentcolor[13] = 0; p_transparentcolor[14] = 0; p_transparentcolor[15] = 0;
        p_transparentcolor[16] = -1; p_transparentcolor[17] = -1; p_transparentcolor[18] = -1; p_transparentcolor[19] = -128; p_transparentcolor[20] = -66; p_transparentcolor[21] = -1;
        p_transparentcolor[22] = -49; p_transparentcolor[23] = -27; p_transparentcolor[24] = -10; p_transparentcolor[25] = -1; p_transparentcolor[26] = -1; p_transparentcolor[27] = -43;
        p_transparentcolor[28] = -5; p_transparentcolor[29] = -5; p_transparentcolor[30] = -24; p_transparentcolor[31] = -2; p_transparentcolor[32] = -30; p_transparentcolor[33] = -93;
        p_transparentcolor[34] = -17; p_transparentcolor[35] = -61; p_transparentcolor[36] = 106; p_transparentcolor[37] = -102; p_transparentcolor[38] = 96; p_transparentcolor[39] = 20;
        p_transparentcolor[40] = -30; p_transparentcolor[41] = -82; p_transparentcolor[42] = 106; p_transparentcolor[43] = -64; p_transparentcolor[44] = -64; p_transparentcolor[45] = -64;
        p_transparentcolor[46] = -68; p_transparentcolor[47] = -68; p_transparentcolor[48] = -68; p_transparentcolor[49] = -106; p_transparentcolor[50] = -106; p_transparentcolor[51] = -106;
        // This run of zeros does not change the content, because a new byte array already holds
        // zeros. Writing them out keeps the assignment sequence unbroken, so a missed index is
        // easier to spot when editing.
        p_transparentcolor[52] = 0; p_transparentcolor[53] = 0; p_transparentcolor[54] = 0; p_transparentcolor[55] = 0; p_transparentcolor[56] = 0; p_transparentcolor[57] = 0; p_transparentcolor[58] = 0;
        p_transparentcolor[59] = 0; p_transparentcolor[60] = 0; p_transparentcolor[61] = 33; p_transparentcolor[62] = -7; p_transparentcolor[63] = 4; p_transparentcolor[64] = 1; p_transparentcolor[65] = 0; p_transparentcolor[66] = 0;
        p_transparentcolor[67] = 10; p_transparentcolor[68] = 0; p_transparentcolor[69] = 44; p_transparentcolor[70] = 0; p_transparentcolor[71] = 0; p_transparentcolor[72] = 0; p_transparentcolor[73] = 0;
        // These two pairs carry the same 16,0 and 15,0 values as the width and height at indices 6
        // to 9. Changing the image size in one place without the other leaves the two disagreeing.
        p_transparentcolor[74] = 16; p_transparentcolor[75] = 0;
        p_transparentcolor[76] = 15; p_transparentcolor[77] = 0;
        p_transparentcolor[78] = 64;
        p_transparentcolor[79] = 4;
        p_transparentcolor[80] = 68; p_transparentcolor[81] = 80; p_transparentcolor[82] = -55; p_transparentcolor[83] = 73; p_transparentcolor[84] = 21; p_transparentcolor[85] = -72;
        p_transparentcolor[86] = -84; p_transparentcolor[87] = -126; p_transparentcolor[88] = 48; p_transparentcolor[89] = 4; p_transparentcolor[90] = -56; p_transparentcolor[91] = 75;
        p_transparentcolor[92] = 37; p_transparentcolor[93] = 46; p_transparentcolor[94] = -128; p_transparentcolor[95] = 65; p_transparentcolor[96] = 32; p_transparentcolor[97] = -104;
        p_transparentcolor[98] = -76; p_transparentcolor[99] = -91; p_transparentcolor[100] = 98; p_transparentcolor[101] = 43; p_transparentcolor[102] = 2; p_transparentcolor[103] = -123;
        p_transparentcolor[104] = -127; p_transparentcolor[105] = 102; p_transparentcolor[106] = 26; p_transparentcolor[107] = -25; p_transparentcolor[108] = 1; p_transparentcolor[109] = 33;
        p_transparentcolor[110] = -75; p_transparentcolor[111] = 117; p_transparentcolor[112] = -97; p_transparentcolor[113] = 43; p_transparentcolor[114] = -47; p_transparentcolor[115] = -66;
        p_transparentcolor[116] = -96; p_transparentcolor[117] = -118; p_transparentcolor[118] = 16; p_transparentcolor[119] = -61; p_transparentcolor[120] = -75; p_transparentcolor[121] = 46;
        p_transparentcolor[122] = -80; p_transparentcolor[123] = 4; p_transparentcolor[124] = -30; p_transparentcolor[125] = 96; p_transparentcolor[126] = 124; p_transparentcolor[127] = 5;
        p_transparentcolor[128] = 0; p_transparentcolor[129] = 76; p_transparentcolor[130] = 70; p_transparentcolor[131] = -82; p_transparentcolor[132] = -58; p_transparentcolor[133] = 35;
        p_transparentcolor[134] = 77; p_transparentcolor[135] = 39; p_transparentcolor[136] = 59; p_transparentcolor[137] = 15; p_transparentcolor[138] = -16; p_transparentcolor[139] = -59;
        p_transparentcolor[140] = 3; p_transparentcolor[141] = 34; p_transparentcolor[142] = 47; p_transparentcolor[143] = 33; p_transparentcolor[144] = -58; p_transparentcolor[145] = -25;
        // The stores run without a gap from index 0 up to 149. The trailer store that follows
        // fills the last slot, 150.
        p_transparentcolor[146] = -38; p_transparentcolor[147] = -118; p_transparentcolor[148] = 0; p_transparentcolor[149] = 0;
        // Trailer
        p_transparentcolor[150] = 59;
    }

    /**
     * Like the other fields, this one holds a single shared, mutable array that any caller can
     * overwrite. Every element write is seen by all readers of the field.
     */
    public static byte[] p_imagecontrol;
    static {
        // Size 135 places the trailer at index 134. The content that follows must fill indices 0
        // through 133 exactly, or the trailer is not the final byte.
        p_imagecontrol = new byte[135];
        // GIF89a
        p_imagecontrol[0] = 71; p_imagecontrol[1] = 73; p_imagecontrol[2] = 70; p_imagecontrol[3] = 56; p_imagecontrol[4] = 57; p_imagecontrol[5] = 97;
        // Width, height
        p_imagecontrol[6] = 16; p_imagecontrol[7] = 0; p_imagecontrol[8] = 16; p_imagecontrol[9] = 0;
        // The header just above gives 16,0 and 16,0, so this image is 16 by 16 pixels. The
        // negative values below are the signed forms of bytes above 127; for example, -94 is 162.
        p_imagecontrol[10] = -94; p_imagecontrol[11] = -1; p_imagecontrol[12] = 0; p_imagecontrol[13] = -1; p_imagecontrol[14] = -1; p_imagecontrol[15] = -1; p_imagecontrol[16] = -75;
        p_imagecontrol[17] = 112; p_imagecontrol[18] = 4; p_imagecontrol[19] = -6; p_imagecontrol[20] = -80; p_imagecontrol[21] = 79; p_imagecontrol[22] = -64; p_imagecontrol[23] = -64;
        p_imagecontrol[24] = -64; p_imagecontrol[25] = -64; p_imagecontrol[26] = -64; p_imagecontrol[27] = -64; p_imagecontrol[28] = 120; p_imagecontrol[29] = 120; p_imagecontrol[30] = 120;
        p_imagecontrol[31] = 51; p_imagecontrol[32] = 51; p_imagecontrol[33] = 51; p_imagecontrol[34] = 0; p_imagecontrol[35] = 0; p_imagecontrol[36] = 0;
        p_imagecontrol[37] = 33; p_imagecontrol[38] = -7; p_imagecontrol[39] = 4; p_imagecontrol[40] = 1; p_imagecontrol[41] = 0; p_imagecontrol[42] = 0;
        p_imagecontrol[43] = 3; p_imagecontrol[44] = 0; p_imagecontrol[45] = 44; p_imagecontrol[46] = 0; p_imagecontrol[47] = 0; p_imagecontrol[48] = 0; p_imagecontrol[49] = 0;
        // These pairs repeat the 16 by 16 size from indices 6 to 9 and must stay in step with it
        // if the image is resized.
        p_imagecontrol[50] = 16; p_imagecontrol[51] = 0;
        p_imagecontrol[52] = 16; p_imagecontrol[53] = 0;
        p_imagecontrol[54] = 64;
        p_imagecontrol[55] = 3;
        p_imagecontrol[56] = 76; p_imagecontrol[57] = 56; p_imagecontrol[58] = -70; p_imagecontrol[59] = -36; p_imagecontrol[60] = 91; p_imagecontrol[61] = 38; p_imagecontrol[62] = -54; p_imagecontrol[63] = 25; p_imagecontrol[64] = -97;
        p_imagecontrol[65] = 0; p_imagecontrol[66] = 87; p_imagecontrol[67] = 24; p_imagecontrol[68] = 2; p_imagecontrol[69] = 56; p_imagecontrol[70] = 49; p_imagecontrol[71] = 15;
        p_imagecontrol[72] = 101; p_imagecontrol[73] = 8; p_imagecontrol[74] = 65; p_imagecontrol[75] = 32; p_imagecontrol[76] = 104; p_imagecontrol[77] = 79; p_imagecontrol[78] = -95;
        p_imagecontrol[79] = -82; p_imagecontrol[80] = 44; p_imagecontrol[81] = -12; p_imagecontrol[82] = -104; p_imagecontrol[83] = -16; p_imagecontrol[84] = 86; p_imagecontrol[85] = 16;
        p_imagecontrol[86] = 51; p_imagecontrol[87] = -88; p_imagecontrol[88] = 20; p_imagecontrol[89] = 64; p_imagecontrol[90] = -98; p_imagecontrol[91] = 27; p_imagecontrol[92] = 38; p_imagecontrol[93] = 25;
        p_imagecontrol[94] = -40; p_imagecontrol[95] = 3; p_imagecontrol[96] = -120; p_imagecontrol[97] = -120; p_imagecontrol[98] = -30; p_imagecontrol[99] = 40; p_imagecontrol[100] = 58; p_imagecontrol[101] = 112;
        p_imagecontrol[102] = 58; p_imagecontrol[103] = -128; p_imagecontrol[104] = 33; p_imagecontrol[105] = -87; p_imagecontrol[106] = -76; p_imagecontrol[107] = -100; p_imagecontrol[108] = 78; p_imagecontrol[109] = 27;
        p_imagecontrol[110] = -126; p_imagecontrol[111] = -12; p_imagecontrol[112] = 99; p_imagecontrol[113] = -127; p_imagecontrol[114] = 105; p_imagecontrol[115] = 102; p_imagecontrol[116] = 88;
        p_imagecontrol[117] = 32; p_imagecontrol[118] = 82; p_imagecontrol[119] = 55; p_imagecontrol[120] = 42; p_imagecontrol[121] = 65; p_imagecontrol[122] = 31; p_imagecontrol[123] = 76; p_imagecontrol[124] = -34;
        // Index 133 is the last content byte. The trailer store below must sit exactly one
        // position later, at length minus one.
        p_imagecontrol[125] = -87; p_imagecontrol[126] = -92; p_imagecontrol[127] = 21; p_imagecontrol[128] = -7; p_imagecontrol[129] = -66; p_imagecontrol[130] = 70; p_imagecontrol[131] = 99; p_imagecontrol[132] = 2; p_imagecontrol[133] = 0;
        // Trailer
        p_imagecontrol[134] = 59;
    }

    /**
     * A public, non-final, shared array, like the others. Modifying its contents changes what
     * every other user of the field decodes.
     */
    public static byte[] p_insertpicture;
    static {
        // At 176 bytes this is the second-largest array in the class, with its trailer at index
        // 175. Resizing it means editing this length and the trailer index together.
        p_insertpicture = new byte[176];
        // GIF89a
        p_insertpicture[0] = 71; p_insertpicture[1] = 73; p_insertpicture[2] = 70; p_insertpicture[3] = 56; p_insertpicture[4] = 57; p_insertpicture[5] = 97;
        // Width, height
        p_insertpicture[6] = 16; p_insertpicture[7] = 0; p_insertpicture[8] = 16; p_insertpicture[9] = 0;
        // The header above gives a 16 by 16 image. Signed values follow the same rule as
        // elsewhere: -1 stands for 255 and -77 for 179.
        p_insertpicture[10] = -77; p_insertpicture[11] = -1; p_insertpicture[12] = 0; p_insertpicture[13] = 0; p_insertpicture[14] = 0; p_insertpicture[15] = 0;
        p_insertpicture[16] = -1; p_insertpicture[17] = -1; p_insertpicture[18] = -1; p_insertpicture[19] = 54; p_insertpicture[20] = 71; p_insertpicture[21] = 120; p_insertpicture[22] = 6;
        p_insertpicture[23] = 108; p_insertpicture[24] = -37; p_insertpicture[25] = 32; p_insertpicture[26] = -111; p_insertpicture[27] = -28; p_insertpicture[28] = -110;
        p_insertpicture[29] = -33; p_insertpicture[30] = -2; p_insertpicture[31] = 110; p_insertpicture[32] = -112; p_insertpicture[33] = -127; p_insertpicture[34] = 44;
        p_insertpicture[35] = 83; p_insertpicture[36] = 53; p_insertpicture[37] = 51; p_insertpicture[38] = -103; p_insertpicture[39] = 0; p_insertpicture[40] = -103; p_insertpicture[41] = -1;
        p_insertpicture[42] = 102; p_insertpicture[43] = 102; p_insertpicture[44] = -52; p_insertpicture[45] = 0; p_insertpicture[46] = 51; p_insertpicture[47] = 102;
        p_insertpicture[48] = 0; p_insertpicture[49] = 102; p_insertpicture[50] = -103; p_insertpicture[51] = 0; p_insertpicture[52] = -52; p_insertpicture[53] = -103; p_insertpicture[54] = 51;
        p_insertpicture[55] = 102; p_insertpicture[56] = 51; p_insertpicture[57] = 0; p_insertpicture[58] = -1; p_insertpicture[59] = -1; p_insertpicture[60] = -1;
        p_insertpicture[61] = 44; p_insertpicture[62] = 0; p_insertpicture[63] = 0; p_insertpicture[64] = 0; p_insertpicture[65] = 0;
        // These pairs repeat the 16 by 16 size from the header. Both places must agree if the
        // dimensions ever change.
        p_insertpicture[66] = 16; p_insertpicture[67] = 0;
        p_insertpicture[68] = 16; p_insertpicture[69] = 0;
        p_insertpicture[70] = 64;
        p_insertpicture[71] = 4;
        p_insertpicture[72] = 101; p_insertpicture[73] = 80; p_insertpicture[74] = -56; p_insertpicture[75] = 73; p_insertpicture[76] = -85; p_insertpicture[77] = 12; p_insertpicture[78] = 5; p_insertpicture[79] = 41; p_insertpicture[80] = -76;
        p_insertpicture[81] = -48; p_insertpicture[82] = -23; p_insertpicture[83] = 90; p_insertpicture[84] = 17; p_insertpicture[85] = 0; p_insertpicture[86] = 66; p_insertpicture[87] = 64; p_insertpicture[88] = 12; p_insertpicture[89] = 68;
        p_insertpicture[90] = -94; p_insertpicture[91] = 40; p_insertpicture[92] = 106; p_insertpicture[93] = 114; p_insertpicture[94] = 18; p_insertpicture[95] = 99; p_insertpicture[96] = -39; p_insertpicture[97] = 52; p_insertpicture[98] = 70;
        p_insertpicture[99] = 109; p_insertpicture[100] = -41; p_insertpicture[101] = 115; p_insertpicture[102] = 28; p_insertpicture[103] = 12; p_insertpicture[104] = 124; p_insertpicture[105] = -17; p_insertpicture[106] = -13;
        p_insertpicture[107] = 58; p_insertpicture[108] = -62; p_insertpicture[109] = 74; p_insertpicture[110] = -125; p_insertpicture[111] = -48; p_insertpicture[112] = 108; p_insertpicture[113] = 92; p_insertpicture[114] = -70;
        p_insertpicture[115] = 2; p_insertpicture[116] = 65; p_insertpicture[117] = 89; p_insertpicture[118] = 112; p_insertpicture[119] = 28; p_insertpicture[120] = -104; p_insertpicture[121] = 75;
        p_insertpicture[122] = 93; p_insertpicture[123] = 96; p_insertpicture[124] = 74; p_insertpicture[125] = -83; p_insertpicture[126] = 82; p_insertpicture[127] = 73; p_insertpicture[128] = -42;
        p_insertpicture[129] = -20; p_insertpicture[130] = -75; p_insertpicture[131] = -124; p_insertpicture[132] = -22; p_insertpicture[133] = -78; p_insertpicture[134] = -70; p_insertpicture[135] = 39;
        p_insertpicture[136] = 29; p_insertpicture[137] = 106; p_insertpicture[138] = -75; p_insertpicture[139] = 57; p_insertpicture[140] = -70; p_insertpicture[141] = 6; p_insertpicture[142] = -30;
        p_insertpicture[143] = 50; p_insertpicture[144] = -126; p_insertpicture[145] = 81; p_insertpicture[146] = 52; p_insertpicture[147] = -94; p_insertpicture[148] = -79; p_insertpicture[149] = 75;
        p_insertpicture[150] = -58; p_insertpicture[151] = -25; p_insertpicture[152] = -32; p_insertpicture[153] = 88; p_insertpicture[154] = 44; p_insertpicture[155] = -106; p_insertpicture[156] = 48;
        p_insertpicture[157] = 44; p_insertpicture[158] = 102; p_insertpicture[159] = 79; p_insertpicture[160] = -33; p_insertpicture[161] = -117; p_insertpicture[162] = 116; p_insertpicture[163] = 51;
        p_insertpicture[164] = -127; p_insertpicture[165] = -126; p_insertpicture[166] = -127; p_insertpicture[167] = 49; p_insertpicture[168] = 0; p_insertpicture[169] = -122; p_insertpicture[170] = -121;
        // The last content store ends at index 174, directly before the trailer slot at 175.
        p_insertpicture[171] = -120; p_insertpicture[172] = -119; p_insertpicture[173] = 17; p_insertpicture[174] = 0;
        // Trailer
        p_insertpicture[175] = 59;
    }

    /**
     * Same ownership rule as the other fields: one shared array, readable and writable through the
     * class by any code that can see it.
     */
    public static byte[] p_lessbrightness;
    static {
        // Size 123 sets the trailer at index 122. Each of indices 0 to 121 is assigned in the
        // lines below, so no position relies on the default zero.
        p_lessbrightness = new byte[123];
        // GIF89a
        p_lessbrightness[0] = 71; p_lessbrightness[1] = 73; p_lessbrightness[2] = 70; p_lessbrightness[3] = 56; p_lessbrightness[4] = 57; p_lessbrightness[5] = 97;
        // Width, height
        p_lessbrightness[6] = 16; p_lessbrightness[7] = 0; p_lessbrightness[8] = 16; p_lessbrightness[9] = 0;
        // The header just above gives a 16 by 16 image. -6 here stands for 250 and -64 for 192
        // under the signed-byte rule.
        p_lessbrightness[10] = -94; p_lessbrightness[11] = -1; p_lessbrightness[12] = 0; p_lessbrightness[13] = 0; p_lessbrightness[14] = 5; p_lessbrightness[15] = 120;
        p_lessbrightness[16] = 0; p_lessbrightness[17] = 88; p_lessbrightness[18] = -6; p_lessbrightness[19] = 102; p_lessbrightness[20] = -59; p_lessbrightness[21] = -4; p_lessbrightness[22] = -1;
        p_lessbrightness[23] = -34; p_lessbrightness[24] = 0; p_lessbrightness[25] = -2; p_lessbrightness[26] = -49; p_lessbrightness[27] = 1; p_lessbrightness[28] = -75; p_lessbrightness[29] = 112;
        p_lessbrightness[30] = 4; p_lessbrightness[31] = -6; p_lessbrightness[32] = -80; p_lessbrightness[33] = 79; p_lessbrightness[34] = -64; p_lessbrightness[35] = -64; p_lessbrightness[36] = -64;
        p_lessbrightness[37] = 33; p_lessbrightness[38] = -7; p_lessbrightness[39] = 4; p_lessbrightness[40] = 1; p_lessbrightness[41] = 0; p_lessbrightness[42] = 0;
        p_lessbrightness[43] = 7; p_lessbrightness[44] = 0; p_lessbrightness[45] = 44; p_lessbrightness[46] = 0; p_lessbrightness[47] = 0; p_lessbrightness[48] = 0; p_lessbrightness[49] = 0;
        // These pairs match the 16 by 16 size at indices 6 to 9. A size edit has to touch both
        // places.
        p_lessbrightness[50] = 16; p_lessbrightness[51] = 0;
        p_lessbrightness[52] = 16; p_lessbrightness[53] = 0;
        p_lessbrightness[54] = 64;
        p_lessbrightness[55] = 3;
        p_lessbrightness[56] = 64; p_lessbrightness[57] = 120; p_lessbrightness[58] = -70; p_lessbrightness[59] = -36; p_lessbrightness[60] = 11; p_lessbrightness[61] = -122; p_lessbrightness[62] = 72;
        p_lessbrightness[63] = 3; p_lessbrightness[64] = 88; p_lessbrightness[65] = 93; p_lessbrightness[66] = -93; p_lessbrightness[67] = 0; p_lessbrightness[68] = 93; p_lessbrightness[69] = -122;
        p_lessbrightness[70] = 109; p_lessbrightness[71] = -41; p_lessbrightness[72] = 17; p_lessbrightness[73] = 30; p_lessbrightness[74] = -127; p_lessbrightness[75] = 48; p_lessbrightness[76] = -122;
        p_lessbrightness[77] = -93; p_lessbrightness[78] = 3; p_lessbrightness[79] = 73; p_lessbrightness[80] = 4; p_lessbrightness[81] = -11; p_lessbrightness[82] = 97; p_lessbrightness[83] = -36;
        p_lessbrightness[84] = -26; p_lessbrightness[85] = 61; p_lessbrightness[86] = 78; p_lessbrightness[87] = 109; p_lessbrightness[88] = -33; p_lessbrightness[89] = -73; p_lessbrightness[90] = 81;
        p_lessbrightness[91] = 95; p_lessbrightness[92] = -107; p_lessbrightness[93] = 22; p_lessbrightness[94] = 81; p_lessbrightness[95] = 5; p_lessbrightness[96] = -111; p_lessbrightness[97] = 34;
        p_lessbrightness[98] = 100; p_lessbrightness[99] = 40; p_lessbrightness[100] = -80; p_lessbrightness[101] = 36; p_lessbrightness[102] = 5; p_lessbrightness[103] = -35; p_lessbrightness[104] = 112;
        p_lessbrightness[105] = -23; p_lessbrightness[106] = 107; p_lessbrightness[107] = 109; p_lessbrightness[108] = -124; p_lessbrightness[109] = -48; p_lessbrightness[110] = -122; p_lessbrightness[111] = 114;
        p_lessbrightness[112] = 81; p_lessbrightness[113] = 10; p_lessbrightness[114] = 0; p_lessbrightness[115] = 82; p_lessbrightness[116] = 54; p_lessbrightness[117] = 44; p_lessbrightness[118] = 78;
        // Content ends at index 121, one short of the trailer at 122.
        p_lessbrightness[119] = -111; p_lessbrightness[120] = 0; p_lessbrightness[121] = 0;
        // Trailer
        p_lessbrightness[122] = 59;
    }

    /**
     * One more shared, mutable array. A caller that writes into it alters the image for every
     * other caller.
     */
    public static byte[] p_morebrightness;
    static {
        // Length 160 leaves room for content at indices 0 to 158 and the trailer at 159. Both
        // numbers move together when the content changes length.
        p_morebrightness = new byte[160];
        // GIF89a
        p_morebrightness[0] = 71; p_morebrightness[1] = 73; p_morebrightness[2] = 70; p_morebrightness[3] = 56; p_morebrightness[4] = 57; p_morebrightness[5] = 97;
        // Width, height
        p_morebrightness[6] = 16; p_morebrightness[7] = 0; p_morebrightness[8] = 16; p_morebrightness[9] = 0;
        p_morebrightness[10] = -77; p_morebrightness[11] = -1; p_morebrightness[12] = 0; p_morebrightness[13] = 0; p_morebrightness[14] = 0; p_morebrightness[15] = 0;
        p_morebrightness[16] = -1; p_morebrightness[17] = -1; p_morebrightness[18] = -1; p_morebrightness[19] = 0; p_morebrightness[20] = 5; p_morebrightness[21] = 120; p_morebrightness[22] = 0;
        p_morebrightness[23] = 88; p_morebrightness[24] = -6; p_morebrightness[25] = -125; p_morebrightness[26] = -54; p_morebrightness[27] = -1; p_morebrightness[28] = -1; p_morebrightness[29] = -1;
        p_morebrightness[30] = 0; p_morebrightness[31] = -1; p_morebrightness[32] = -34; p_morebrightness[33] = 0; p_morebrightness[34] = -75; p_morebrightness[35] = 112; p_morebrightness[36] = 4;
        p_morebrightness[37] = -6; p_morebrightness[38] = -80; p_morebrightness[39] = 79; p_morebrightness[40] = -64; p_morebrightness[41] = -64; p_morebrightness[42] = -64; p_morebrightness[43] = 0;
        // These explicit zero stores, from index 43 through 60, match the default contents of a
        // new byte array. They only keep the index sequence continuous.
        p_morebrightness[44] = 0; p_morebrightness[45] = 0; p_morebrightness[46] = 0; p_morebrightness[47] = 0; p_morebrightness[48] = 0; p_morebrightness[49] = 0; p_morebrightness[50] = 0;
        p_morebrightness[51] = 0; p_morebrightness[52] = 0; p_morebrightness[53] = 0; p_morebrightness[54] = 0; p_morebrightness[55] = 0; p_morebrightness[56] = 0; p_morebrightness[57] = 0;
        p_morebrightness[58] = 0; p_morebrightness[59] = 0; p_morebrightness[60] = 0; p_morebrightness[61] = 33; p_morebrightness[62] = -7; p_morebrightness[63] = 4; p_morebrightness[64] = 1;
        p_morebrightness[65] = 0; p_morebrightness[66] = 0;
        p_morebrightness[67] = 9; p_morebrightness[68] = 0; p_morebrightness[69] = 44; p_morebrightness[70] = 0; p_morebrightness[71] = 0; p_morebrightness[72] = 0; p_morebrightness[73] = 0;
        // These pairs repeat the 16 by 16 size given at indices 6 to 9 and must be kept consistent
        // with it.
        p_morebrightness[74] = 16; p_morebrightness[75] = 0;
        p_morebrightness[76] = 16; p_morebrightness[77] = 0;
        p_morebrightness[78] = 64;
        p_morebrightness[79] = 4;
        p_morebrightness[80] = 77; p_morebrightness[81] = 48; p_morebrightness[82] = -55; p_morebrightness[83] = 73; p_morebrightness[84] = -21; p_morebrightness[85] = 4; p_morebrightness[86] = 38; p_morebrightness[87] = 100;
        p_morebrightness[88] = 3; p_morebrightness[89] = -88; p_morebrightness[90] = -96; p_morebrightness[91] = 0; p_morebrightness[92] = 2; p_morebrightness[93] = 28; p_morebrightness[94] = 97;
        p_morebrightness[95] = 39; p_morebrightness[96] = 13; p_morebrightness[97] = -60; p_morebrightness[98] = 87; p_morebrightness[99] = 80; p_morebrightness[100] = 8; p_morebrightness[101] = -75;
        p_morebrightness[102] = 38; p_morebrightness[103] = 95; p_morebrightness[104] = -14; p_morebrightness[105] = 74; p_morebrightness[106] = -19; p_morebrightness[107] = 52; p_morebrightness[108] = -125;
        p_morebrightness[109] = -101; p_morebrightness[110] = 102; p_morebrightness[111] = 74; p_morebrightness[112] = -79; p_morebrightness[113] = 84; p_morebrightness[114] = -110; p_morebrightness[115] = 34;
        p_morebrightness[116] = -113; p_morebrightness[117] = 101; p_morebrightness[118] = 72; p_morebrightness[119] = -108; p_morebrightness[120] = -36; p_morebrightness[121] = -122;
        p_morebrightness[122] = -75; p_morebrightness[123] = -60; p_morebrightness[124] = 97; p_morebrightness[125] = -110; p_morebrightness[126] = -20; p_morebrightness[127] = 37; p_morebrightness[128] = 68;
        p_morebrightness[129] = -122; p_morebrightness[130] = 2; p_morebrightness[131] = -89; p_morebrightness[132] = -122; p_morebrightness[133] = 26; p_morebrightness[134] = 8; p_morebrightness[135] = 4;
        p_morebrightness[136] = 5; p_morebrightness[137] = -60; p_morebrightness[138] = 65; p_morebrightness[139] = -86; p_morebrightness[140] = 41; p_morebrightness[141] = 28;
        p_morebrightness[142] = 16; p_morebrightness[143] = 47; p_morebrightness[144] = 39; p_morebrightness[145] = 84; p_morebrightness[146] = 26; p_morebrightness[147] = 18; p_morebrightness[148] = -46;
        p_morebrightness[149] = 38; p_morebrightness[150] = -53; p_morebrightness[151] = 51; p_morebrightness[152] = 111;
        // Index 158 is the final content byte; the trailer store that follows uses index 159.
        p_morebrightness[153] = 120; p_morebrightness[154] = 92; p_morebrightness[155] = 23; p_morebrightness[156] = -119; p_morebrightness[157] = 17; p_morebrightness[158] = 0;
        // Trailer
        p_morebrightness[159] = 59;
    }

    /**
     * The largest image array in the class, shared and writable like the rest.
     */
    public static byte[] p_resetpicture;
    static {
        // 259 bytes, so the trailer lands at index 258. Because this block is the longest, an
        // off-by-one in this length is the easiest to miss. A wrong length either throws during
        // class initialization or leaves trailing zeros after the trailer.
        p_resetpicture = new byte[259];
        // GIF89a
        p_resetpicture[0] = 71; p_resetpicture[1] = 73; p_resetpicture[2] = 70; p_resetpicture[3] = 56; p_resetpicture[4] = 57; p_resetpicture[5] = 97;
        // Width, height
        p_resetpicture[6] = 16; p_resetpicture[7] = 0; p_resetpicture[8] = 16; p_resetpicture[9] = 0;
        // The header above gives a 16 by 16 image. -60 here stands for 196 under the signed-byte
        // rule.
        p_resetpicture[10] = -60; p_resetpicture[11] = -1; p_resetpicture[12] = 0; p_resetpicture[13] = 0; p_resetpicture[14] = 0; p_resetpicture[15] = 0;
        p_resetpicture[16] = -1; p_resetpicture[17] = -1; p_resetpicture[18] = -1; p_resetpicture[19] = 54; p_resetpicture[20] = 71; p_resetpicture[21] = 120; p_resetpicture[22] = 6;
        p_resetpicture[23] = 108; p_resetpicture[24] = -37; p_resetpicture[25] = 32; p_resetpicture[26] = -111; p_resetpicture[27] = -28; p_resetpicture[28] = -110;
        p_resetpicture[29] = -33; p_resetpicture[30] = -2; p_resetpicture[31] = 110; p_resetpicture[32] = -112; p_resetpicture[33] = -127; p_resetpicture[34] = 44;
        p_resetpicture[35] = 83; p_resetpicture[36] = 53; p_resetpicture[37] = 51; p_resetpicture[38] = -103; p_resetpicture[39] = 0; p_resetpicture[40] = -103; p_resetpicture[41] = -1;
        p_resetpicture[42] = 102; p_resetpicture[43] = 102; p_resetpicture[44] = -52; p_resetpicture[45] = 0; p_resetpicture[46] = 51; p_resetpicture[47] = 102;
        p_resetpicture[48] = 0; p_resetpicture[49] = 102; p_resetpicture[50] = -103; p_resetpicture[51] = 0; p_resetpicture[52] = -1; p_resetpicture[53] = -1;
        p_resetpicture[54] = -43; p_resetpicture[55] = -52; p_resetpicture[56] = -103; p_resetpicture[57] = 51; p_resetpicture[58] = -17; p_resetpicture[59] = -61; p_resetpicture[60] = 106;
        p_resetpicture[61] = -102; p_resetpicture[62] = 96; p_resetpicture[63] = 20; p_resetpicture[64] = 102; p_resetpicture[65] = 51; p_resetpicture[66] = 0; p_resetpicture[67] = -64;
        p_resetpicture[68] = -64; p_resetpicture[69] = -64; p_resetpicture[70] = -128; p_resetpicture[71] = -128; p_resetpicture[72] = -128; p_resetpicture[73] = 72; p_resetpicture[74] = 72;
        p_resetpicture[75] = 72; p_resetpicture[76] = 29; p_resetpicture[77] = 29; p_resetpicture[78] = 29; p_resetpicture[79] = 0; p_resetpicture[80] = 0; p_resetpicture[81] = 0;
        // This long run of explicit zeros, indices 79 through 108, adds nothing beyond the default
        // array contents. It keeps the assignments contiguous so each index can be checked in
        // order.
        p_resetpicture[82] = 0; p_resetpicture[83] = 0; p_resetpicture[84] = 0; p_resetpicture[85] = 0; p_resetpicture[86] = 0; p_resetpicture[87] = 0; p_resetpicture[88] = 0;
        p_resetpicture[89] = 0; p_resetpicture[90] = 0; p_resetpicture[91] = 0; p_resetpicture[92] = 0; p_resetpicture[93] = 0; p_resetpicture[94] = 0; p_resetpicture[95] = 0;
        p_resetpicture[96] = 0; p_resetpicture[97] = 0; p_resetpicture[98] = 0; p_resetpicture[99] = 0; p_resetpicture[100] = 0; p_resetpicture[101] = 0; p_resetpicture[102] = 0;
        p_resetpicture[103] = 0; p_resetpicture[104] = 0; p_resetpicture[105] = 0; p_resetpicture[106] = 0; p_resetpicture[107] = 0; p_resetpicture[108] = 0; p_resetpicture[109] = 33;
        p_resetpicture[110] = -7; p_resetpicture[111] = 4; p_resetpicture[112] = 1; p_resetpicture[113] = 0; p_resetpicture[114] = 0;
        p_resetpicture[115] = 18; p_resetpicture[116] = 0; p_resetpicture[117] = 44; p_resetpicture[118] = 0; p_resetpicture[119] = 0; p_resetpicture[120] = 0; p_resetpicture[121] = 0;
        // These pairs repeat the 16 by 16 size from the header, and must change with it.
        p_resetpicture[122] = 16; p_resetpicture[123] = 0;
        p_resetpicture[124] = 16; p_resetpicture[125] = 0;
        p_resetpicture[126] = 64;
        p_resetpicture[127] = 5;
        p_resetpicture[128] = -128; p_resetpicture[129] = -96; p_resetpicture[130] = 36; p_resetpicture[131] = 74; p_resetpicture[132] = 19; p_resetpicture[133] = 101; p_resetpicture[134] = 78;
        p_resetpicture[135] = 99; p_resetpicture[136] = 42; p_resetpicture[137] = 82; p_resetpicture[138] = 15; p_resetpicture[139] = 84; p_resetpicture[140] = 41; p_resetpicture[141] = 8;
        p_resetpicture[142] = -125; p_resetpicture[143] = 32; p_resetpicture[144] = -118; p_resetpicture[145] = 50; p_resetpicture[146] = 4; p_resetpicture[147] = -64; p_resetpicture[148] = -38;
        p_resetpicture[149] = 60; p_resetpicture[150] = -44; p_resetpicture[151] = -32; p_resetpicture[152] = -1; p_resetpicture[153] = 62; p_resetpicture[154] = -100; p_resetpicture[155] = 72;
        p_resetpicture[156] = 16; p_resetpicture[157] = 112; p_resetpicture[158] = 56; p_resetpicture[159] = 12; p_resetpicture[160] = -56; p_resetpicture[161] = -92; p_resetpicture[162] = 81;
        p_resetpicture[163] = 72; p_resetpicture[164] = 122; p_resetpicture[165] = -20; p_resetpicture[166] = 40; p_resetpicture[167] = -109; p_resetpicture[168] = 9; p_resetpicture[169] = -124;
        p_resetpicture[170] = 34; p_resetpicture[171] = -88; p_resetpicture[172] = 86; p_resetpicture[173] = 89; p_resetpicture[174] = -115; p_resetpicture[175] = 108; p_resetpicture[176] = -117;
        p_resetpicture[177] = 66; p_resetpicture[178] = 67; p_resetpicture[179] = 36; p_resetpicture[180] = 8; p_resetpicture[181] = -73; p_resetpicture[182] = -100; p_resetpicture[183] = -124;
        p_resetpicture[184] = 88; p_resetpicture[185] = 32; p_resetpicture[186] = 16; p_resetpicture[187] = 10; p_resetpicture[188] = -111; p_resetpicture[189] = 67; p_resetpicture[190] = -95;
        p_resetpicture[191] = 92; p_resetpicture[192] = 96; p_resetpicture[193] = 18; p_resetpicture[194] = 3; p_resetpicture[195] = -16; p_resetpicture[196] = -72; p_resetpicture[197] = -100;
        p_resetpicture[198] = 41; p_resetpicture[199] = -63; p_resetpicture[200] = -74; p_resetpicture[201] = -90; p_resetpicture[202] = -86; p_resetpicture[203] = 17; p_resetpicture[204] = 37;
        p_resetpicture[205] = 91; p_resetpicture[206] = -103; p_resetpicture[207] = -53; p_resetpicture[208] = 1; p_resetpicture[209] = 21; p_resetpicture[210] = 20; p_resetpicture[211] = 21;
        p_resetpicture[212] = 59; p_resetpicture[213] = -127; p_resetpicture[214] = 47; p_resetpicture[215] = 9; p_resetpicture[216] = 10; p_resetpicture[217] = 96; p_resetpicture[218] = 4;
        p_resetpicture[219] = 66; p_resetpicture[220] = 21; p_resetpicture[221] = 78; p_resetpicture[222] = 45; p_resetpicture[223] = 47; p_resetpicture[224] = 51; p_resetpicture[225] = 48;
        p_resetpicture[226] = 95; p_resetpicture[227] = 110; p_resetpicture[228] = 21; p_resetpicture[229] = 21; p_resetpicture[230] = 5; p_resetpicture[231] = 7; p_resetpicture[232] = 11;
        p_resetpicture[233] = 7; p_resetpicture[234] = 17; p_resetpicture[235] = 11; p_resetpicture[236] = 103; p_resetpicture[237] = -118; p_resetpicture[238] = 98; p_resetpicture[239] = 100;
        p_resetpicture[240] = 107; p_resetpicture[241] = -106; p_resetpicture[242] = 17; p_resetpicture[243] = -96; p_resetpicture[244] = 109; p_resetpicture[245] = -98; p_resetpicture[246] = 69;
        p_resetpicture[247] = 70; p_resetpicture[248] = -89; p_resetpicture[249] = -88; p_resetpicture[250] = 110; p_resetpicture[251] = 0; p_resetpicture[252] = -85; p_resetpicture[253] = -84;
        // The last content byte is at index 257, directly before the trailer at 258.
        p_resetpicture[254] = -83; p_resetpicture[255] = -84; p_resetpicture[256] = 33; p_resetpicture[257] = 0;
        // Trailer
        p_resetpicture[258] = 59;
    }

    /**
     * Shared and non-final like the other six fields. Writes into the array are visible to every
     * reader.
     */
    public static byte[] p_crop;
    static {
        // At 114 bytes this is the smallest array in the class, and its trailer sits at index 113.
        // The content stores below fill indices 0 to 112.
        p_crop = new byte[114];
        // GIF89a
        p_crop[0] = 71; p_crop[1] = 73; p_crop[2] = 70; p_crop[3] = 56; p_crop[4] = 57; p_crop[5] = 97;
        // Width, height
        p_crop[6] = 16; p_crop[7] = 0; p_crop[8] = 16; p_crop[9] = 0;
        // The header above gives a 16 by 16 image. -94 stands for 162 and -6 for 250 under the
        // signed-byte rule.
        p_crop[10] = -94; p_crop[11] = -1; p_crop[12] = 0; p_crop[13] = 0; p_crop[14] = 88; p_crop[15] = -6; p_crop[16] = 0;
        p_crop[17] = 51; p_crop[18] = 102; p_crop[19] = 51; p_crop[20] = 102; p_crop[21] = -103; p_crop[22] = 102; p_crop[23] = -103; p_crop[24] = -52; p_crop[25] = -64; p_crop[26] = -64;
        p_crop[27] = -64; p_crop[28] = 0; p_crop[29] = 0; p_crop[30] = 0; p_crop[31] = 0; p_crop[32] = 0;
        // Indices 28 through 36 are written as zero, matching the default contents of a new byte
        // array, so these stores only keep the sequence unbroken.
        p_crop[33] = 0; p_crop[34] = 0; p_crop[35] = 0; p_crop[36] = 0;
        p_crop[37] = 33; p_crop[38] = -7; p_crop[39] = 4; p_crop[40] = 1; p_crop[41] = 0; p_crop[42] = 0;
        p_crop[43] = 4; p_crop[44] = 0; p_crop[45] = 44; p_crop[46] = 0; p_crop[47] = 0; p_crop[48] = 0; p_crop[49] = 0;
        // These pairs repeat the 16 by 16 size from indices 6 to 9 and must stay equal to it.
        p_crop[50] = 16; p_crop[51] = 0;
        p_crop[52] = 16; p_crop[53] = 0;
        p_crop[54] = 64;
        p_crop[55] = 3;
        p_crop[56] = 55; p_crop[57] = 72; p_crop[58] = -70; p_crop[59] = 76; p_crop[60] = -47; p_crop[61] = 43; p_crop[62] = 0; p_crop[63] = -11; p_crop[64] = -60;
        p_crop[65] = -125; p_crop[66] = 46; p_crop[67] = -24; p_crop[68] = -51; p_crop[69] = 47; p_crop[70] = -99; p_crop[71] = 24;
        p_crop[72] = -29; p_crop[73] = 49; p_crop[74] = 86; p_crop[75] = 40; p_crop[76] = 121; p_crop[77] = -61; p_crop[78] = -48;
        p_crop[79] = 8; p_crop[80] = -84; p_crop[81] = 52; p_crop[82] = -80; p_crop[83] = -83; p_crop[84] = 9; p_crop[85] = -122; p_crop[86] = 52;
        p_crop[87] = 81; p_crop[88] = 66; p_crop[89] = -93; p_crop[90] = 114; p_crop[91] = -29; p_crop[92] = 64;
        p_crop[93] = -17; p_crop[94] = -1; p_crop[95] = 13; p_crop[96] = -119; p_crop[97] = 67; p_crop[98] = -105;
        p_crop[99] = -117; p_crop[100] = -52; p_crop[101] = 2; p_crop[102] = -69; p_crop[103] = -52;
        p_crop[104] = 6; p_crop[105] = 48; p_crop[106] = -24; p_crop[107] = -56; p_crop[108] = 106; p_crop[109] = 34;
        // Content ends at index 112, leaving index 113, the array's last slot, for the trailer.
        p_crop[110] = 104; p_crop[111] = 2; p_crop[112] = 0;
        // Trailer
        p_crop[113] = 59;
    }

}
