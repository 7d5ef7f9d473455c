/*
 * Holds six byte tables as public static arrays, built once when the class is initialized. They
 * are handed out by reference through the number lookup in TAutoShapeImageList for codes 2000 to
 * 2005. Nothing here reads or checks the bytes; whatever consumes the lookup decides how they are
 * interpreted.
 */
package com.dormedor.tautoshape.images;

/**
 * Has only static fields, so nothing here needs an instance. The fields are first touched, and the
 * arrays built, when a lookup case reaches one of them.
 */
public class LinesByteArrayList {
/**
 * Neither the reference nor the contents are final, so a write through any holder of this array,
 * including a lookup result for code 2000, changes what every later caller sees. Values above 127
 * appear as negative casts because Java bytes are signed; for example (byte)-128 stores the bit
 * pattern 0x80.
 */
public static byte[] scribble = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, 
(byte)-128, (byte)-1, 0, (byte)-64, (byte)-64, (byte)-64, 0, 0, 0, 33, (byte)-7, 4, 1, 0, 
0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 36, (byte)-124, (byte)-113, (byte)-87, 
27, (byte)-21, (byte)-81, (byte)-102, 9, 18, (byte)-98, (byte)-122, 
109, (byte)-75, 64, (byte)-42, 13, 121, 96, (byte)-56, 117, 37, 50, 62, 
(byte)-33, (byte)-92, 109, (byte)-87, (byte)-13, (byte)-62, 102, (byte)-100, 80, 52, 115, 66, 5, 
0, 59 };
public static byte[] curve = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, 
(byte)-128, (byte)-1, 0, (byte)-64, (byte)-64, (byte)-64, 0, 0, 0, 33, (byte)-7, 4, 1, 0, 
0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 28, (byte)-124, (byte)-113, (byte)-87, 
25, (byte)-67, 15, 97, (byte)-120, (byte)-110, (byte)-78, 105, 1, (byte)-50, 106, (byte)-57, (byte)-26, 113, (byte)-94, 54, 
(byte)-122, (byte)-106, 41, (byte)-94, 95, 57, (byte)-74, 81, 1, 0, 59 };
public static byte[] freeform = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, 
(byte)-128, (byte)-1, 0, (byte)-64, (byte)-64, (byte)-64, 0, 0, 0, 33, (byte)-7, 4, 1, 0, 
0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 35, (byte)-124, (byte)-113, (byte)-103, 
(byte)-95, 22, (byte)-33, (byte)-94, 60, 12, 85, 117, 91, (byte)-98, 124, 3, 79, 117, (byte)-36, 72, 
74, (byte)-49, 9, 69, 27, (byte)-24, 104, (byte)-90, 104, (byte)-63, 20, 74, (byte)-77, (byte)-27, (byte)-115, 20, 
0, 59 };
/**
 * TAutoShapeImageList refers to each of these fields by name, here as code 2003, so renaming a
 * field means changing its matching case there too.
 */
public static byte[] line = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, 
(byte)-128, (byte)-1, 0, (byte)-64, (byte)-64, (byte)-64, 0, 0, 0, 33, (byte)-7, 4, 1, 0, 
0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 26, (byte)-124, (byte)-113, (byte)-87, 
25, (byte)-21, (byte)-65, 26, (byte)-100, 71, (byte)-46, 107, 44, 70, 122, 103, 15, 78, 29, 54, 
94, 37, 117, (byte)-118, (byte)-31, 122, 20, 0, 59 };
public static byte[] arrow = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, 
(byte)-111, (byte)-1, 0, (byte)-64, (byte)-64, (byte)-64, (byte)-128, (byte)-128, (byte)-128, 0, 0, 0, 0, 0, 0, 33, (byte)-7, 4, 1, 0, 
0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 35, (byte)-124, (byte)-113, (byte)-87, 
41, 16, (byte)-67, (byte)-94, 60, 112, (byte)-50, 39, (byte)-78, (byte)-35, (byte)-116, 43, (byte)-84, 121, 71, 16, (byte)-120, 38, 
87, (byte)-103, (byte)-87, (byte)-104, 9, (byte)-27, (byte)-42, 102, 47, (byte)-121, (byte)-51, (byte)-25, 13, 20, 0, 
59 };
public static byte[] doublearrow = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, 
(byte)-111, (byte)-1, 0, (byte)-64, (byte)-64, (byte)-64, (byte)-128, (byte)-128, (byte)-128, 0, 0, 0, 0, 0, 0, 33, (byte)-7, 4, 1, 0, 
0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 42, (byte)-124, (byte)-113, (byte)-87, 
41, (byte)-21, (byte)-97, (byte)-126, (byte)-104, 19, 62, 58, 3, (byte)-110, 66, (byte)-37, 77, 125, 87, 38, 
30, (byte)-100, 7, 4, 104, (byte)-119, (byte)-83, 80, (byte)-53, 106, 77, (byte)-119, 52, 82, (byte)-55, 85, 98, 
62, (byte)-45, 42, (byte)-99, 40, 0, 0, 59 };
}
