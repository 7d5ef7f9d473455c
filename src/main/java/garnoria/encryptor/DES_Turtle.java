/*
 * Encrypts and decrypts one 64-bit block held as a byte array with one 0/1 value per element,
 * using an initial permutation, sixteen Feistel rounds and an inverse permutation. The constructor
 * fills the permutation, expansion, S-box and shift tables once. keyInput then parses a decimal
 * key into DESKey, spreads it into keyBin through keyToBinary, and makeKey derives the sixteen
 * 48-bit entries of key48. encrypt walks key48 from index 0 to 15 and decrypt from 15 down to 0,
 * each round running E_trans, xor, Sbox_trans and P_trans on the right half. Both read key48, so
 * keyInput must be called before either.
 */
package garnoria.encryptor;

import java.math.BigInteger;

/** DES_Turtle -- *very* barebones implementation of DES in Java.
 *      Key schedule and single 64-bit block encrypt/decrypt, working on bit arrays (one byte per bit).
 *      Padding and modes of operation are *not* implemented. **/
public class DES_Turtle {
        //permutations -- P1/P2 permute keys, while IP/inverse IP permute data.
        byte[] IP_table = new byte[64];
        /**
         * Every table holds 0-based source indices: output position i copies the input bit at
         * table[i]. This one is read by init_Permutation_1 on the recombined R||L block, and for
         * every i, inIP_table[IP_table[i]] equals i, so it exactly undoes init_Permutation.
         */
        byte[] inIP_table = new byte[64];
        /**
         * Holds 48 indices into a 32-bit half, so some source bits are listed twice; that
         * repetition is how E_trans widens the half to 48 bits.
         */
        byte[] E_table = new byte[48];
        /**
         * S_box is indexed [box 0..7][row 0..3][column 0..15] and each entry fits in 4 bits;
         * P_table reorders the 32 bits that Sbox_trans produces.
         */
        byte[][][] S_box = new byte[8][4][16]; byte[] P_table = new byte[32];
        /**
         * P1_table lists 56 of keyBin's 64 positions and never lists 7, 15, 23, 31, 39, 47, 55 or
         * 63, so those key bits never reach a round key. P2_table's first 24 entries are below 28
         * and its last 24 are 28 or above, so each key half feeds exactly one half of the 48-bit
         * key.
         */
        byte[] P1_table = new byte[56]; byte[] P2_table = new byte[48];
        /**
         * Rotation amount per round, read by leftShift with the round index; every entry is 1 or
         * 2.
         */
        byte[] keyShift = new byte[16];
        /**
         * Bit form of DESKey with the most significant bit at index 0, written by keyToBinary and
         * read by makeKey.
         */
        byte[] keyBin = new byte[64];
        /**
         * DESKey is set only by keyInput; zero and two are created in the constructor for
         * keyToBinary's loop.
         */
        BigInteger DESKey; BigInteger zero; BigInteger two ;
        /**
         * One 48-element round key per round, filled only by makeKey; a later keyInput call
         * replaces all sixteen.
         */
        byte[][] key48 = new byte[16][48];

        /** Constructor **/
        public DES_Turtle(){
              // initial permutation
                IP_table[0] = 57;IP_table[1] = 49;IP_table[2] = 41;IP_table[3] = 33;IP_table[4] = 25;
                IP_table[5] = 17;IP_table[6] = 9;IP_table[7] = 1;IP_table[8] = 59;IP_table[9] = 51;
                IP_table[10] = 43;IP_table[11] = 35;IP_table[12] = 27;IP_table[13] = 19;IP_table[14] = 11;
                IP_table[15] = 3;IP_table[16] = 61;IP_table[17] = 53;IP_table[18] = 45;IP_table[19] = 37;
                IP_table[20] = 29;IP_table[21] = 21;IP_table[22] = 13;IP_table[23] = 5;IP_table[24] = 63;
                IP_table[25] = 55;IP_table[26] = 47;IP_table[27] = 39;IP_table[28] = 31;IP_table[29] = 23;
                IP_table[30] = 15;IP_table[31] = 7;IP_table[32] = 56;IP_table[33] = 48;IP_table[34] = 40;
                IP_table[35] = 32;IP_table[36] = 24;IP_table[37] = 16;IP_table[38] = 8;IP_table[39] = 0;
                IP_table[40] = 58;IP_table[41] = 50;IP_table[42] = 42;IP_table[43] = 34;IP_table[44] = 26;
                IP_table[45] = 18;IP_table[46] = 10;IP_table[47] = 2;IP_table[48] = 60;IP_table[49] = 52;
                IP_table[50] = 44;IP_table[51] = 36;IP_table[52] = 28;IP_table[53] = 20;IP_table[54] = 12;
                IP_table[55] = 4;IP_table[56] = 62;IP_table[57] = 54;IP_table[58] = 46;IP_table[59] = 38;
                IP_table[60] = 30;IP_table[61] = 22;IP_table[62] = 14;IP_table[63] = 6;

                //inverse initial permutation
                inIP_table[0] = 39;inIP_table[1] = 7;inIP_table[2] = 47;
                inIP_table[3] = 15;inIP_table[4] = 55;inIP_table[5] = 23;inIP_table[6] = 63;inIP_table[7] = 31;
                inIP_table[8] = 38;inIP_table[9] = 6;inIP_table[10] = 46;inIP_table[11] = 14;inIP_table[12] = 54;
                inIP_table[13] = 22;inIP_table[14] = 62;inIP_table[15] = 30;inIP_table[16] = 37;inIP_table[17] = 5;
                inIP_table[18] = 45;inIP_table[19] = 13;inIP_table[20] = 53;inIP_table[21] = 21;inIP_table[22] = 61;
                inIP_table[23] = 29;inIP_table[24] = 36;inIP_table[25] = 4;inIP_table[26] = 44;
                inIP_table[27] = 12;inIP_table[28] = 52;inIP_table[29] = 20;inIP_table[30] = 60;inIP_table[31] = 28;
                inIP_table[32] = 35;inIP_table[33] = 3;inIP_table[34] = 43;inIP_table[35] = 11;
                inIP_table[36] = 51;inIP_table[37] = 19;inIP_table[38] = 59;inIP_table[39] = 27;
                inIP_table[40] = 34;inIP_table[41] = 2;inIP_table[42] = 42;inIP_table[43] = 10;
                inIP_table[44] = 50;inIP_table[45] = 18;inIP_table[46] = 58;inIP_table[47] = 26;
                inIP_table[48] = 33;inIP_table[49] = 1;inIP_table[50] = 41;inIP_table[51] = 9;
                inIP_table[52] = 49;inIP_table[53] = 17;inIP_table[54] = 57;inIP_table[55] = 25;
                inIP_table[56] = 32;inIP_table[57] = 0;inIP_table[58] = 40;inIP_table[59] = 8;
                inIP_table[60] = 48;inIP_table[61] = 16;inIP_table[62] = 56;inIP_table[63] = 24;

                //extended permutation(32-48 bit expansion)
                E_table[0] = 31;E_table[1] = 0;E_table[2] = 1;E_table[3] = 2;E_table[4] = 3;
                E_table[5] = 4;E_table[6] = 3;E_table[7] = 4;E_table[8] = 5;E_table[9] = 6;
                E_table[10] = 7;E_table[11] = 8;E_table[12] = 7;E_table[13] = 8;E_table[14] = 9;
                E_table[15] = 10;E_table[16] = 11;E_table[17] = 12;E_table[18] = 11;E_table[19] = 12;
                E_table[20] = 13;E_table[21] = 14;E_table[22] = 15;E_table[23] = 16;E_table[24] = 15;
                E_table[25] = 16;E_table[26] = 17;E_table[27] = 18;E_table[28] = 19;E_table[29] = 20;
                E_table[30] = 19;E_table[31] = 20;E_table[32] = 21;E_table[33] = 22;E_table[34] = 23;
                E_table[35] = 24;E_table[36] = 23;E_table[37] = 24;E_table[38] = 25;E_table[39] = 26;
                E_table[40] = 27;E_table[41] = 28;E_table[42] = 27;E_table[43] = 28;E_table[44] = 29;
                E_table[45] = 30;E_table[46] = 31;E_table[47] = 0;

                //substitution box(48->32)
                S_box[0][0][0] = 14;S_box[0][0][1] = 4;S_box[0][0][2] = 13;
                S_box[0][0][3] = 1;S_box[0][0][4] = 2;S_box[0][0][5] = 15;
                S_box[0][0][6] = 11;S_box[0][0][7] = 8;S_box[0][0][8] = 3;
                S_box[0][0][9] = 10;S_box[0][0][10] = 6;S_box[0][0][11] = 12;
                S_box[0][0][12] = 5;S_box[0][0][13] = 9;S_box[0][0][14] = 0;
                S_box[0][0][15] = 7;S_box[0][1][0] = 0;S_box[0][1][1] = 15;
                S_box[0][1][2] = 7;S_box[0][1][3] = 4;S_box[0][1][4] = 14;
                S_box[0][1][5] = 2;S_box[0][1][6] = 13;S_box[0][1][7] = 1;
                S_box[0][1][8] = 10;S_box[0][1][9] = 6;S_box[0][1][10] = 12;
                S_box[0][1][11] = 11;S_box[0][1][12] = 9;S_box[0][1][13] = 5;
                S_box[0][1][14] = 3;S_box[0][1][15] = 8;S_box[0][2][0] = 4;
                S_box[0][2][1] = 1;S_box[0][2][2] = 14;S_box[0][2][3] = 8;
                S_box[0][2][4] = 13;S_box[0][2][5] = 6;S_box[0][2][6] = 2;
                S_box[0][2][7] = 11;S_box[0][2][8] = 15;S_box[0][2][9] = 12;
                S_box[0][2][10] = 9;S_box[0][2][11] = 7;S_box[0][2][12] = 3;
                S_box[0][2][13] = 10;S_box[0][2][14] = 5;S_box[0][2][15] = 0;
                S_box[0][3][0] = 15;S_box[0][3][1] = 12;S_box[0][3][2] = 8;
                S_box[0][3][3] = 2;S_box[0][3][4] = 4;S_box[0][3][5] = 9;
                S_box[0][3][6] = 1;S_box[0][3][7] = 7;S_box[0][3][8] = 5;
                S_box[0][3][9] = 11;S_box[0][3][10] = 3;S_box[0][3][11] = 14;
                S_box[0][3][12] = 10;S_box[0][3][13] = 0;S_box[0][3][14] = 6;
                S_box[0][3][15] = 13;S_box[1][0][0] = 15;S_box[1][0][1] = 1;
                S_box[1][0][2] = 8;S_box[1][0][3] = 14;S_box[1][0][4] = 6;
                S_box[1][0][5] = 11;S_box[1][0][6] = 3;S_box[1][0][7] = 4;
                S_box[1][0][8] = 9;S_box[1][0][9] = 7;S_box[1][0][10] = 2;
                S_box[1][0][11] = 13;S_box[1][0][12] = 12;S_box[1][0][13] = 0;
                S_box[1][0][14] = 5;S_box[1][0][15] = 10;S_box[1][1][0] = 3;
                S_box[1][1][1] = 13;S_box[1][1][2] = 4;S_box[1][1][3] = 7;
                S_box[1][1][4] = 15;S_box[1][1][5] = 2;S_box[1][1][6] = 8;
                S_box[1][1][7] = 14;S_box[1][1][8] = 12;S_box[1][1][9] = 0;
                S_box[1][1][10] = 1;S_box[1][1][11] = 10;S_box[1][1][12] = 6;
                S_box[1][1][13] = 9;S_box[1][1][14] = 11;S_box[1][1][15] = 5;
                S_box[1][2][0] = 0;S_box[1][2][1] = 14;S_box[1][2][2] = 7;
                S_box[1][2][3] = 11;S_box[1][2][4] = 10;S_box[1][2][5] = 4;
                S_box[1][2][6] = 13;S_box[1][2][7] = 1;S_box[1][2][8] = 5;
                S_box[1][2][9] = 8;S_box[1][2][10] = 12;S_box[1][2][11] = 6;
                S_box[1][2][12] = 9;S_box[1][2][13] = 3;S_box[1][2][14] = 2;
                S_box[1][2][15] = 15;S_box[1][3][0] = 13;S_box[1][3][1] = 8;
                S_box[1][3][2] = 10;S_box[1][3][3] = 1;S_box[1][3][4] = 3;
                S_box[1][3][5] = 15;S_box[1][3][6] = 4;S_box[1][3][7] = 2;
                S_box[1][3][8] = 11;S_box[1][3][9] = 6;S_box[1][3][10] = 7;
                S_box[1][3][11] = 12;S_box[1][3][12] = 0;S_box[1][3][13] = 5;
                S_box[1][3][14] = 14;S_box[1][3][15] = 9;S_box[2][0][0] = 10;
                S_box[2][0][1] = 0;S_box[2][0][2] = 9;S_box[2][0][3] = 14;
                S_box[2][0][4] = 6;S_box[2][0][5] = 3;S_box[2][0][6] = 15;
                S_box[2][0][7] = 5;S_box[2][0][8] = 1;S_box[2][0][9] = 13;
                S_box[2][0][10] = 12;S_box[2][0][11] = 7;S_box[2][0][12] = 11;
                S_box[2][0][13] = 4;S_box[2][0][14] = 2;S_box[2][0][15] = 8;
                S_box[2][1][0] = 13;S_box[2][1][1] = 7;S_box[2][1][2] = 0;
                S_box[2][1][3] = 9;S_box[2][1][4] = 3;S_box[2][1][5] = 4;
                S_box[2][1][6] = 6;S_box[2][1][7] = 10;S_box[2][1][8] = 2;
                S_box[2][1][9] = 8;S_box[2][1][10] = 5;S_box[2][1][11] = 14;
                S_box[2][1][12] = 12;S_box[2][1][13] = 11;S_box[2][1][14] = 15;
                S_box[2][1][15] = 1;S_box[2][2][0] = 13;S_box[2][2][1] = 6;
                S_box[2][2][2] = 4;S_box[2][2][3] = 9;S_box[2][2][4] = 8;
                S_box[2][2][5] = 15;S_box[2][2][6] = 3;S_box[2][2][7] = 0;
                S_box[2][2][8] = 11;S_box[2][2][9] = 1;S_box[2][2][10] = 2;
                S_box[2][2][11] = 12;S_box[2][2][12] = 5;S_box[2][2][13] = 10;
                S_box[2][2][14] = 14;S_box[2][2][15] = 7;S_box[2][3][0] = 1;
                S_box[2][3][1] = 10;S_box[2][3][2] = 13;S_box[2][3][3] = 0;
                S_box[2][3][4] = 6;S_box[2][3][5] = 9;S_box[2][3][6] = 8;
                S_box[2][3][7] = 7;S_box[2][3][8] = 4;S_box[2][3][9] = 15;
                S_box[2][3][10] = 14;S_box[2][3][11] = 3;S_box[2][3][12] = 11;
                S_box[2][3][13] = 5;S_box[2][3][14] = 2;S_box[2][3][15] = 12;
                S_box[3][0][0] = 7;S_box[3][0][1] = 13;S_box[3][0][2] = 14;
                S_box[3][0][3] = 3;S_box[3][0][4] = 0;S_box[3][0][5] = 6;
                S_box[3][0][6] = 9;S_box[3][0][7] = 10;S_box[3][0][8] = 1;
                S_box[3][0][9] = 2;S_box[3][0][10] = 8;S_box[3][0][11] = 5;
                S_box[3][0][12] = 11;S_box[3][0][13] = 12;S_box[3][0][14] = 4;
                S_box[3][0][15] = 15;S_box[3][1][0] = 13;S_box[3][1][1] = 8;
                S_box[3][1][2] = 11;S_box[3][1][3] = 5;S_box[3][1][4] = 6;
                S_box[3][1][5] = 15;S_box[3][1][6] = 0;S_box[3][1][7] = 3;
                S_box[3][1][8] = 4;S_box[3][1][9] = 7;S_box[3][1][10] = 2;
                S_box[3][1][11] = 12;S_box[3][1][12] = 1;S_box[3][1][13] = 10;
                S_box[3][1][14] = 14;S_box[3][1][15] = 9;S_box[3][2][0] = 10;
                S_box[3][2][1] = 6;S_box[3][2][2] = 9;S_box[3][2][3] = 0;
                S_box[3][2][4] = 12;S_box[3][2][5] = 11;S_box[3][2][6] = 7;
                S_box[3][2][7] = 13;S_box[3][2][8] = 15;S_box[3][2][9] = 1;
                S_box[3][2][10] = 3;S_box[3][2][11] = 14;S_box[3][2][12] = 5;
                S_box[3][2][13] = 2;S_box[3][2][14] = 8;S_box[3][2][15] = 4;
                S_box[3][3][0] = 3;S_box[3][3][1] = 15;S_box[3][3][2] = 0;
                S_box[3][3][3] = 6;S_box[3][3][4] = 10;S_box[3][3][5] = 1;
                S_box[3][3][6] = 13;S_box[3][3][7] = 8;S_box[3][3][8] = 9;
                S_box[3][3][9] = 4;S_box[3][3][10] = 5;S_box[3][3][11] = 11;
                S_box[3][3][12] = 12;S_box[3][3][13] = 7;S_box[3][3][14] = 2;
                S_box[3][3][15] = 14;S_box[4][0][0] = 2;S_box[4][0][1] = 12;
                S_box[4][0][2] = 4;S_box[4][0][3] = 1;S_box[4][0][4] = 7;
                S_box[4][0][5] = 10;S_box[4][0][6] = 11;S_box[4][0][7] = 6;
                S_box[4][0][8] = 8;S_box[4][0][9] = 5;S_box[4][0][10] = 3;
                S_box[4][0][11] = 15;S_box[4][0][12] = 13;S_box[4][0][13] = 0;
                S_box[4][0][14] = 14;S_box[4][0][15] = 9;S_box[4][1][0] = 14;
                S_box[4][1][1] = 11;S_box[4][1][2] = 2;S_box[4][1][3] = 12;
                S_box[4][1][4] = 4;S_box[4][1][5] = 7;S_box[4][1][6] = 13;
                S_box[4][1][7] = 1;S_box[4][1][8] = 5;S_box[4][1][9] = 0;
                S_box[4][1][10] = 15;S_box[4][1][11] = 10;S_box[4][1][12] = 3;
                S_box[4][1][13] = 9;S_box[4][1][14] = 8;S_box[4][1][15] = 6;
                S_box[4][2][0] = 4;S_box[4][2][1] = 2;S_box[4][2][2] = 1;
                S_box[4][2][3] = 11;S_box[4][2][4] = 10;S_box[4][2][5] = 13;
                S_box[4][2][6] = 7;S_box[4][2][7] = 8;S_box[4][2][8] = 15;
                S_box[4][2][9] = 9;S_box[4][2][10] = 12;S_box[4][2][11] = 5;
                S_box[4][2][12] = 6;S_box[4][2][13] = 3;S_box[4][2][14] = 0;
                S_box[4][2][15] = 14;S_box[4][3][0] = 11;S_box[4][3][1] = 8;
                S_box[4][3][2] = 12;S_box[4][3][3] = 7;S_box[4][3][4] = 1;
                S_box[4][3][5] = 14;S_box[4][3][6] = 2;S_box[4][3][7] = 13;
                S_box[4][3][8] = 6;S_box[4][3][9] = 15;S_box[4][3][10] = 0;
                S_box[4][3][11] = 9;S_box[4][3][12] = 10;S_box[4][3][13] = 4;
                // Box 6 is filled here, ahead of box 5 below. The order of these assignments has
                // no effect, since each entry is set once before any method can run.
                S_box[4][3][14] = 5;S_box[4][3][15] = 3;S_box[6][0][0] = 4;
                S_box[6][0][1] = 11;S_box[6][0][2] = 2;S_box[6][0][3] = 14;
                S_box[6][0][4] = 15;S_box[6][0][5] = 0;S_box[6][0][6] = 8;
                S_box[6][0][7] = 13;S_box[6][0][8] = 3;S_box[6][0][9] = 12;
                S_box[6][0][10] = 9;S_box[6][0][11] = 7;S_box[6][0][12] = 5;
                S_box[6][0][13] = 10;S_box[6][0][14] = 6;S_box[6][0][15] = 1;
                S_box[6][1][0] = 13;S_box[6][1][1] = 0;S_box[6][1][2] = 11;
                S_box[6][1][3] = 7;S_box[6][1][4] = 4;S_box[6][1][5] = 9;
                S_box[6][1][6] = 1;S_box[6][1][7] = 10;S_box[6][1][8] = 14;
                S_box[6][1][9] = 3;S_box[6][1][10] = 5;S_box[6][1][11] = 12;
                S_box[6][1][12] = 2;S_box[6][1][13] = 15;S_box[6][1][14] = 8;
                S_box[6][1][15] = 6;S_box[6][2][0] = 1;S_box[6][2][1] = 4;
                S_box[6][2][2] = 11;S_box[6][2][3] = 13;S_box[6][2][4] = 12;
                S_box[6][2][5] = 3;S_box[6][2][6] = 7;S_box[6][2][7] = 14;
                S_box[6][2][8] = 10;S_box[6][2][9] = 15;S_box[6][2][10] = 6;
                S_box[6][2][11] = 8;S_box[6][2][12] = 0;S_box[6][2][13] = 5;
                S_box[6][2][14] = 9;S_box[6][2][15] = 2;S_box[6][3][0] = 6;
                S_box[6][3][1] = 11;S_box[6][3][2] = 13;S_box[6][3][3] = 8;
                S_box[6][3][4] = 1;S_box[6][3][5] = 4;S_box[6][3][6] = 10;
                S_box[6][3][7] = 7;S_box[6][3][8] = 9;S_box[6][3][9] = 5;
                S_box[6][3][10] = 0;S_box[6][3][11] = 15;S_box[6][3][12] = 14;
                S_box[6][3][13] = 2;S_box[6][3][14] = 3;S_box[6][3][15] = 12;
                S_box[5][0][0] = 12;S_box[5][0][1] = 1;S_box[5][0][2] = 10;
                S_box[5][0][3] = 15;S_box[5][0][4] = 9;S_box[5][0][5] = 2;
                S_box[5][0][6] = 6;S_box[5][0][7] = 8;S_box[5][0][8] = 0;
                S_box[5][0][9] = 13;S_box[5][0][10] = 3;S_box[5][0][11] = 4;
                S_box[5][0][12] = 13;S_box[5][0][13] = 7;S_box[5][0][14] = 5;
                S_box[5][0][15] = 11;S_box[5][1][0] = 10;S_box[5][1][1] = 15;
                S_box[5][1][2] = 4;S_box[5][1][3] = 2;S_box[5][1][4] = 7;
                S_box[5][1][5] = 12;S_box[5][1][6] = 9;S_box[5][1][7] = 5;
                S_box[5][1][8] = 6;S_box[5][1][9] = 1;S_box[5][1][10] = 13;
                S_box[5][1][11] = 14;S_box[5][1][12] = 0;S_box[5][1][13] = 11;
                S_box[5][1][14] = 3;S_box[5][1][15] = 8;S_box[5][2][0] = 9;
                S_box[5][2][1] = 14;S_box[5][2][2] = 15;S_box[5][2][3] = 5;
                S_box[5][2][4] = 2;S_box[5][2][5] = 8;S_box[5][2][6] = 12;
                S_box[5][2][7] = 3;S_box[5][2][8] = 7;S_box[5][2][9] = 0;
                S_box[5][2][10] = 4;S_box[5][2][11] = 10;S_box[5][2][12] = 1;
                S_box[5][2][13] = 13;S_box[5][2][14] = 11;S_box[5][2][15] = 6;
                S_box[5][3][0] = 4;S_box[5][3][1] = 3;S_box[5][3][2] = 2;
                S_box[5][3][3] = 12;S_box[5][3][4] = 9;S_box[5][3][5] = 5;
                S_box[5][3][6] = 15;S_box[5][3][7] = 10;S_box[5][3][8] = 11;
                S_box[5][3][9] = 14;S_box[5][3][10] = 1;S_box[5][3][11] = 7;
                S_box[5][3][12] = 6;S_box[5][3][13] = 0;S_box[5][3][14] = 8;
                S_box[5][3][15] = 13;S_box[7][0][0] = 13;S_box[7][0][1] = 2;
                S_box[7][0][2] = 8;S_box[7][0][3] = 4;S_box[7][0][4] = 6;
                S_box[7][0][5] = 15;S_box[7][0][6] = 11;S_box[7][0][7] = 1;
                S_box[7][0][8] = 10;S_box[7][0][9] = 9;S_box[7][0][10] = 3;
                S_box[7][0][11] = 14;S_box[7][0][12] = 5;S_box[7][0][13] = 0;
                S_box[7][0][14] = 12;S_box[7][0][15] = 7;S_box[7][1][0] = 1;
                S_box[7][1][1] = 15;S_box[7][1][2] = 13;S_box[7][1][3] = 8;
                S_box[7][1][4] = 10;S_box[7][1][5] = 3;S_box[7][1][6] = 7;
                S_box[7][1][7] = 4;S_box[7][1][8] = 12;S_box[7][1][9] = 5;
                S_box[7][1][10] = 6;S_box[7][1][11] = 11;S_box[7][1][12] = 0;
                S_box[7][1][13] = 14;S_box[7][1][14] = 9;S_box[7][1][15] = 2;
                S_box[7][2][0] = 7;S_box[7][2][1] = 11;S_box[7][2][2] = 4;
                S_box[7][2][3] = 1;S_box[7][2][4] = 9;S_box[7][2][5] = 12;
                S_box[7][2][6] = 14;S_box[7][2][7] = 2;S_box[7][2][8] = 0;
                S_box[7][2][9] = 6;S_box[7][2][10] = 10;S_box[7][2][11] = 13;
                S_box[7][2][12] = 15;S_box[7][2][13] = 3;S_box[7][2][14] = 5;
                S_box[7][2][15] = 8;S_box[7][3][0] = 2;S_box[7][3][1] = 1;
                S_box[7][3][2] = 14;S_box[7][3][3] = 7;S_box[7][3][4] = 4;
                S_box[7][3][5] = 10;S_box[7][3][6] = 8;S_box[7][3][7] = 13;
                S_box[7][3][8] = 15;S_box[7][3][9] = 12;S_box[7][3][10] = 9;
                S_box[7][3][11] = 0;S_box[7][3][12] = 3;S_box[7][3][13] = 5;
                S_box[7][3][14] = 6;S_box[7][3][15] = 11;

                //permutation table P
                P_table[0] = 15;P_table[1] = 6;P_table[2] = 19;P_table[3] = 20;
                P_table[4] = 28;P_table[5] = 11;P_table[6] = 27;P_table[7] = 16;
                P_table[8] = 0;P_table[9] = 14;P_table[10] = 22;P_table[11] = 25;
                P_table[12] = 4;P_table[13] = 17;P_table[14] = 30;P_table[15] = 9;
                P_table[16] = 1;P_table[17] = 7;P_table[18] = 23;P_table[19] = 13;
                P_table[20] = 31;P_table[21] = 26;P_table[22] = 2;P_table[23] = 8;
                P_table[24] = 18;P_table[25] = 12;P_table[26] = 29;P_table[27] = 5;
                P_table[28] = 21;P_table[29] = 10;P_table[30] = 3;P_table[31] = 24;

                //permutation table P1
                P1_table[0] = 56;P1_table[1] = 48;P1_table[2] = 40;P1_table[3] = 32;P1_table[4] = 24;P1_table[5] = 16;P1_table[6] = 8;P1_table[7] = 0;
                P1_table[8] = 57;P1_table[9] = 49;P1_table[10] = 41;P1_table[11] = 33;P1_table[12] = 25;P1_table[13] = 17;P1_table[14] = 9;P1_table[15] = 1;
                P1_table[16] = 58;P1_table[17] = 50;P1_table[18] = 42;P1_table[19] = 34;P1_table[20] = 26;P1_table[21] = 18;P1_table[22] = 10;P1_table[23] = 2;
                P1_table[24] = 59;P1_table[25] = 51;P1_table[26] = 43;P1_table[27] = 35;P1_table[28] = 62;P1_table[29] = 54;P1_table[30] = 46;P1_table[31] = 38;
                P1_table[32] = 30;P1_table[33] = 22;P1_table[34] = 14;P1_table[35] = 6;P1_table[36] = 61;P1_table[37] = 53;P1_table[38] = 45;P1_table[39] = 37;
                P1_table[40] = 29;P1_table[41] = 21;P1_table[42] = 13;P1_table[43] = 5;P1_table[44] = 60;P1_table[45] = 52;P1_table[46] = 44;P1_table[47] = 36;
                P1_table[48] = 28;P1_table[49] = 20;P1_table[50] = 12;P1_table[51] = 4;P1_table[52] = 27;P1_table[53] = 19;P1_table[54] = 11;P1_table[55] = 3;

                // permutation table P2
                P2_table[0] = 13;P2_table[1] = 16;P2_table[2] = 10;P2_table[3] = 23;
                P2_table[4] = 0;P2_table[5] = 4;P2_table[6] = 2;P2_table[7] = 27;
                P2_table[8] = 14;P2_table[9] = 5;P2_table[10] = 20;P2_table[11] = 9;
                P2_table[12] = 22;P2_table[13] = 18;P2_table[14] = 11;P2_table[15] = 3;
                P2_table[16] = 25;P2_table[17] = 7;P2_table[18] = 15;P2_table[19] = 6;
                P2_table[20] = 26;P2_table[21] = 19;P2_table[22] = 12;P2_table[23] = 1;
                P2_table[24] = 40;P2_table[25] = 51;P2_table[26] = 30;P2_table[27] = 36;
                P2_table[28] = 46;P2_table[29] = 54;P2_table[30] = 29;P2_table[31] = 39;
                P2_table[32] = 50;P2_table[33] = 44;P2_table[34] = 32;P2_table[35] = 47;
                P2_table[36] = 43;P2_table[37] = 48;P2_table[38] = 38;P2_table[39] = 55;
                P2_table[40] = 33;P2_table[41] = 52;P2_table[42] = 45;P2_table[43] = 41;
                P2_table[44] = 49;P2_table[45] = 35;P2_table[46] = 28;P2_table[47] = 31;

                // amount of left shift in each iteration
                keyShift[0] = 1;keyShift[1] = 1;keyShift[2] = 2;keyShift[3] = 2;
                keyShift[4] = 2;keyShift[5] = 2;keyShift[6] = 2;keyShift[7] = 2;
                keyShift[8] = 1;keyShift[9] = 2;keyShift[10] = 2;keyShift[11] = 2;
                keyShift[12] = 2;keyShift[13] = 2;keyShift[14] = 2;keyShift[15] = 1;

                // Built once and reused by keyToBinary for the mod and divide on every one of the
                // 64 bits.
                zero = new BigInteger("0"); two = new BigInteger("2");
            }

        /** E_transformation method for data block (32 bit -> 48bit)
                       input : byte[] of bits
                       output : byte[] of bits
       **/
        public byte[] E_trans (byte[] block) {
            // block must have at least 32 elements. It is only read, so the caller's half is
            // unchanged and a new 48-element array is returned.
            byte[] newblock = new byte[48];

            for (int i = 0; i < 48; i++) {
                newblock[i] = block[E_table[i]];
            }

            return newblock;
        }


        /** P-box permutation (32 bits -->32 bits) **/
        public byte[] P_trans(byte[] block) {
            // Bit i of the new array is bit P_table[i] of the S-box output; block itself is not
            // written.
            byte[] newBlock = new byte[32];

            for (int i = 0; i < 32; i++) {
                newBlock[i] = block[P_table[i]];
            }

            return newBlock;
        }




        /** S Function for 48bit -> 32bit transform
                        input: byte[] of bits -> output: byte[] of bits
               - 8 S_boxes total, 6 bits --> 4 bits each
               - If input is 000000, 001000 -> find 4-bit for row 00 and column 0100 in S_box[0]
              - Outer bits -> 00~11 (indicating row of S_box), Inner bits -> 0000~1111 (indicating column): S_box[][row][column]   **/
        public byte[] Sbox_trans (byte[] block) {
            // Each group of 6 input bits becomes 4 output bits, so output indices i*4 to i*4+3
            // belong to box i.
            byte[] newBlock = new byte[32];

            for (int i = 0; i < 8; i++) {
                // pos starts at the last of box i's four slots and moves down. The value's lowest
                // bit therefore lands at i*4+3 and its highest at i*4, most significant first like
                // the rest of the class.
                int pos = 3+i*4;
                // Row is 2 times the group's first bit plus its sixth bit, and column is the
                // middle four bits read high to low. For group bits 1,0,1,1,0,1 the row is 2*1+1 =
                // 3 and the column is 8*0+4*1+2*1+0 = 6, so S_box[i][3][6] is read. Input elements
                // must be 0 or 1, or the indices leave the table.
                int sval = S_box[i][2*block[i*6] + block[i*6+5]][8*block[i*6+1] + 4*block[i*6 + 2] + 2*block[i*6 + 3] + block[i*6 + 4]];
                for (int j = 0; j < 4; j++) {
                    // Once sval reaches 0, the remaining higher slots are 0, the same as sval%2
                    // would give. Example: sval 11 writes 1 at pos 3, 1 at pos 2, 0 at pos 1 and 1
                    // at pos 0, so the group reads 1,0,1,1.
                    if(sval == 0) { newBlock[pos] = 0; }
                    else          { newBlock[pos] = (byte) (sval%2); sval = (sval/2); }
                    pos--;
                }

            }

            return newBlock;
        }

        // Converts user data from int[] input to binary
        public byte[] dataToBinary(int[] dataBlock) {
          // out starts as all zeros, so if fewer than four ints are given, the trailing 16-bit
          // slots stay 0. Four ints fill all 64 bits, and a fifth would index past out and throw
          // ArrayIndexOutOfBoundsException.
          byte[] out = new byte[64]; int binLengUsr = 0; boolean isCont = false; // 64 bits, user data

          //each int fills 16 bits, most significant bit first (the input array is consumed)
          for(int j = 0; j < dataBlock.length; j++) {
              // This is the first index in out for int j: 0, 16, 32 or 48.
              binLengUsr = j*16;
              for(int i = 15; i >= 0; i--) {
                  // Sixteen halvings keep only the low 16 bits of the int. Example: 5 gives
                  // out[j*16+15] = 1, out[j*16+14] = 0, out[j*16+13] = 1, and 0 in the rest of its
                  // slot.
                  if(dataBlock[j] == 0){
                      out[binLengUsr+i] = 0;
                  }
                  else {
                      out[binLengUsr+i] = (byte) (dataBlock[j] % 2);
                      // Dividing in place leaves each processed entry of the caller's array as its
                      // value after 16 halvings; for example, 70000 becomes 1.
                      dataBlock[j] = dataBlock[j] / 2;
                  }
              }
          }

          return out; 
      }

      /** decrypts one 64-bit block, using the round keys in reverse order **/
        public byte[] decrypt (byte[] block) {
        // Both halves are 32-element arrays, and temp2 carries the 48-bit expanded half inside
        // each round.
        byte[] L = new byte[32];  byte[] R = new byte[32]; byte[] temp1 = new byte[32];
        byte[] temp2 = new byte[48];  byte[] M = new byte[56];  byte[] M_right = new byte[28];
        byte[] M_left = new byte[28];  byte[] fout = new byte[32];

          // block now refers to the new array from init_Permutation, so the recombination below
          // writes into that copy and not into the caller's array.
          block = init_Permutation(block);

        //separate the block into left and right
          for(int i=0; i<32; i++){
              // Permuted bits 0..31 form the left half and bits 32..63 form the right half, the
              // same split that encrypt uses.
              L[i] = block[i];
            }
          for( int j=32; j<64; j++){
              R[j-32] = block[j];
          }

          //main mixing fuction call
          for(int k=15; k>=0; k--){
            // temp1 keeps the old left half and L takes the old right half. The new R is the old
            // left half xor P(S(E(old R) xor key48[k])), the same round step as encrypt, with k
            // running from 15 down to 0.
            temp1 = L;
            L = R;
                temp2 = E_trans(R);  // 32->48 E tranformation
            // xor takes its length from its first argument, so the 48-element round key sets a
            // 48-bit result.
            temp2 = xor(key48[k], temp2);  // 48bit xor w/ key
                fout = Sbox_trans(temp2);  // S transformation
            fout = P_trans(fout);
            // xor compares element by element and is symmetric, so this operand order gives the
            // same bits as encrypt's xor(temp1, fout).
            R = xor(fout, temp1);
          }

          // recombine as R||L (final swap)
          for (int l = 0; l < 32; l++) block[l] = R[l];
          // After the last round, R is written first and L second. This undoes that round's swap,
          // which lets the same structure with reversed key order invert encrypt.
          for (int l = 32; l < 64; l++) block[l] = L[l-32];


            // Because the inverse table undoes init_Permutation exactly, the bits return to the
            // block's outer ordering before the result is returned.
            block = init_Permutation_1(block);

            return block;
        }


        /** encrypts one 64-bit block **/
        public byte[] encrypt (byte[] block) {
        // L and R are replaced each round, not edited. temp1 = L only aliases the old left array,
        // and it stays valid because L is then pointed at R's array and R at a fresh array from
        // xor.
        byte[] L = new byte[32];  byte[] R = new byte[32]; byte[] temp1 = new byte[32];
        byte[] temp2 = new byte[48];  byte[] fout = new byte[32];

          // As in decrypt, the caller's array is only read; every later write goes to the permuted
          // copy.
          block = init_Permutation(block);

        //separate the block into left and right
          for(int i=0; i<32; i++){
              L[i] = block[i];
            }
          for( int j=32; j<64; j++){
              R[j-32] = block[j];
          }

          //main mixing fuction call
          for(int k=0; k<16; k++){
            // Round k: the new L is the old R, and the new R is the old L xor P(S(E(old R) xor
            // key48[k])).
            temp1 = L;
            L = R;
                temp2 = E_trans(R);  // 32->48 E tranformation
            // key48 is filled only by makeKey, so keyInput must have run before this point.
            temp2 = xor(key48[k], temp2);  // 48bit xor w/ key
                fout = Sbox_trans(temp2);  // S transformation
            fout = P_trans(fout);
            R = xor(temp1, fout);
          }

          // recombine as R||L (final swap)
          for (int l = 0; l < 32; l++) block[l] = R[l];
          // Writing R before L cancels the swap of round 16, which is what lets decrypt reuse the
          // same round step with reversed keys.
          for (int l = 32; l < 64; l++) block[l] = L[l-32];


            // Returns the new array from init_Permutation_1, so the block produced here is never
            // shared with the caller's input.
            block = init_Permutation_1(block);

            return block;
        }




        /** initial permutation (64 bits -> 64 bits) **/
        public byte[] init_Permutation(byte[] block){
          
            // block must have at least 64 elements, and bit i of the new array is
            // block[IP_table[i]].
            byte[] newBlock = new byte[64];

            for (int i = 0; i < 64; i++) {
                newBlock[i] = block[IP_table[i]];
            }

            return newBlock;
        }

        /** inverse initial permutation (64 bits -> 64 bits) **/
        public byte[] init_Permutation_1(byte[] block){
          
            // For any 64-element x, init_Permutation_1(init_Permutation(x)) equals x, because the
            // two tables are exact inverses of each other.
            byte[] newBlock = new byte[64];

            for (int i = 0; i < 64; i++) {
                newBlock[i] = block[inIP_table[i]];
            }

            return newBlock;
        }

        /** key scheduler **/

        // checking the validity of key
        public boolean keyCheck(String key){

            // new BigInteger(String) reads a decimal number and throws NumberFormatException for
            // other text, so a malformed string throws instead of returning false.
            BigInteger num = new BigInteger(key);
            // bitLength counts magnitude bits without a sign bit. So 18446744073709551615 (2^64 -
            // 1) gives 64 and passes, while 18446744073709551616 gives 65 and fails.
            if(num.bitLength() <= 64)
        return true;  // key is valid

            return false;
        }

        /**
         * Applies the same 64-bit limit to an already-parsed key.
         */
        public boolean keyCheck(BigInteger key){  // overloading

            if(key.bitLength() <= 64)
        return true;  // key is valid

            return false;
        }

        // key input (binary conversion + key schedule)
        public void keyInput(String keyStr) {
            // No length check is made here. keyToBinary keeps only the low 64 bits, so any higher
            // bits of a longer key are dropped.
            DESKey = new BigInteger(keyStr);
            // This must come before makeKey, which reads the keyBin array that this call fills.
            keyToBinary();  // binary conversion

            // Rebuilds all sixteen entries of key48, replacing round keys from any earlier key.
            makeKey();
        }


      // P1 perm (56 bits)
        public byte[] keyPermuted_1(byte[] key){
        // key must have 64 elements; the result is a new 56-element array with bit i taken from
        // key[P1_table[i]].
        byte[] newKey = new byte[56];

          for(int i=0; i<56; i++){
              newKey[i] = key[P1_table[i]];
          }

          return newKey;
        }

      // P2 perm (48 bits)
        public byte[] keyPermuted_2(byte[] key){
        // Returns a new array rather than a view of key. This matters because makeKey reuses its
        // me buffer for every round.
        byte[] newKey48 = new byte[48];

          for(int i=0; i<48; i++){
              newKey48[i] = key[P2_table[i]];
          }

          return newKey48;
        }

        // converts DESKey into 64 bits in keyBin, most significant bit first
        public void keyToBinary() {

            // BigInteger is immutable, so rem is rebound on each step and DESKey keeps its value.
            BigInteger rem = DESKey;

            // lowest bit is computed first and stored at the end
            for( int i=63; i>=0; i--) {

                // Once the quotient reaches zero, the remaining high positions are set to 0.
                // Example: DESKey 6 gives keyBin[63] = 0, keyBin[62] = 1, keyBin[61] = 1 and 0
                // everywhere else.
                if( rem.equals(zero) ) {
                    keyBin[i] = 0; continue;
                }
                keyBin[i] = (byte)(rem.mod(two).intValue());
                // Only 64 divisions happen, so any bit above the 64th is never stored.
                rem = rem.divide(two);

            }

        }


        // circular left shift of a 28-bit half by the amount denoted in keyShift
        public byte[] leftShift(int n, byte[] key){
        // key is rotated in place and the same array is returned; only elements 0..27 are used.
        // Each pass moves every element one place toward index 0 and puts the old first element at
        // 27. With a shift of 2, a,b,c,...,z becomes c,...,z,a,b.
        byte temp;
          // n is the round index 0..15, and keyShift[n] sets how many single-place rotations are
          // applied.
          for(int j=0; j<keyShift[n]; j++){
              temp = key[0];
              for(int i=0; i<28; i++){
                  if(i != 27)
                      key[i] = key[i+1];
              else
                  key[i] = temp;
              }
        }
          return key;
        }


        // scheduler main function
        public void makeKey(){
        // Cn, Cn_right and me are work buffers shared across all 16 rounds.
        byte[] Cn = new byte[28];
        byte[] Cn_right = new byte[28];  byte[] me = new byte[56];

          // Each round k rebuilds both halves from a fresh keyPermuted_1(keyBin) and rotates each
          // one by keyShift[k] alone. The rotation done in round k is not carried into round k+1.
          for(int k=0; k<16; k++){
            // Bits 0..27 of the permuted key go to Cn and bits 28..55 go to Cn_right.
            byte[] temp1 = keyPermuted_1(keyBin);
              for(int i=0; i<28; i++){
                  Cn[i] = temp1[i];
              }
              for(int i=28; i<56; i++){
                  Cn_right[i-28] = temp1[i];
              }
            // leftShift rotates in place, so these assignments keep the same arrays; the two
            // halves are rotated independently.
            Cn = leftShift(k, Cn);
            Cn_right = leftShift(k, Cn_right);

              // The halves are joined back into me, left half first, so they match the split that
              // P2_table expects.
              for(int i=0; i<28; i++){
                me[i] = Cn[i];
              }
              for(int i=28; i<56; i++){
                 me[i] = Cn_right[i-28];
               }

              // keyPermuted_2 returns a new array, so later rounds that overwrite me leave
              // key48[k] unchanged.
              key48[k] =  keyPermuted_2(me);

        }  // for end

        }  // method end



        //  XOR method
        public byte[] xor(byte[] a, byte[] b){
        // The length comes from a, and b must be at least as long. Each element pair is compared
        // rather than combined with ^, so equal values give 0 and unequal values give 1, which is
        // exclusive or for 0/1 inputs.
        byte[] xorReturn = new byte[a.length];

          for(int i=0; i<a.length; i++){
              if(a[i] == b[i]) xorReturn[i] = 0;
              else xorReturn[i] = 1;
          }

          // A new array is returned and neither input is written, which encrypt and decrypt rely
          // on when they alias their half arrays.
          return xorReturn;
        }



}
