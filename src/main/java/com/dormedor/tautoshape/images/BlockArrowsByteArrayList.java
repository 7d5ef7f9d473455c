/*
 * Holds one static byte array for each block-arrow menu entry, 28 in all, and callers read the
 * public fields directly. The class declares no methods and no instance state, so it never
 * decodes, copies or checks the bytes, and every reader gets the same array object. All 28 arrays
 * hold the same 56 values at present, but each initializer builds its own array, so editing the
 * elements of one field leaves the others unchanged.
 */
package com.dormedor.tautoshape.images;

/**
 * Menu icons of the BlockArrows AutoShape group, as GIF bytes read by TAutoShapeImageList. Each is a
 * blank 18 by 18 placeholder until the icon art is supplied.
 */
public class BlockArrowsByteArrayList {
/**
 * Java bytes are signed, so image bytes above 127 are written as negative literals. Code that
 * needs the unsigned value of an element must mask it with 0xFF, or widening gives a negative int.
 */
public static byte[] curveddownarrow = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * The field is public and not final. Assigning a new array changes what every later read of
 * curvedleftarrow returns, but code that already holds the old reference keeps the old bytes.
 */
public static byte[] curvedleftarrow = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * The array is shared, not copied on read. A write such as curvedrightarrow[0] = 0 anywhere in the
 * program changes this icon for every other reader of the field.
 */
public static byte[] curvedrightarrow = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] curveduparrow = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * bentarrow and rightarrow have equal contents but are different arrays. So bentarrow ==
 * rightarrow is false, while java.util.Arrays.equals(bentarrow, rightarrow) is true, and only the
 * second compares content.
 */
public static byte[] bentarrow = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] bentuparrow = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * circularcallout is declared in this class, not in CalloutsByteArrayList, so code that uses it
 * must name BlockArrowsByteArrayList.
 */
public static byte[] circularcallout = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] downarrow = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * Each field ending in arrowcallout has a counterpart without that suffix (downarrow, leftarrow,
 * leftrightarrow, uparrow, updownarrow, rightarrow, quadarrow). The two are separate fields and
 * can hold different art.
 */
public static byte[] downarrowcallout = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] leftarrow = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] leftarrowcallout = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] leftrightarrow = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] leftrightarrowcallout = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * Names are all lowercase with no separators, so leftrightuparrow and leftuparrow differ only by
 * "right". These are plain fields, not string keys, so a mistyped name fails at compile time.
 */
public static byte[] leftrightuparrow = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] leftuparrow = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * The initializer fixes this array at 56 elements. A Java array cannot grow in place, so new art
 * of a different size means replacing the whole initializer.
 */
public static byte[] uturnarrow = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] uparrow = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] uparrowcallout = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] updownarrow = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] updownarrowcallout = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * The fields are not in alphabetical order, and nothing here depends on their order. Static
 * initializers run top to bottom, but each one only allocates its own array, so reordering fields
 * changes no result.
 */
public static byte[] stripedrightarrow = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * pentagon has no "arrow" in its name but is declared in this class, so it is reached as
 * BlockArrowsByteArrayList.pentagon.
 */
public static byte[] pentagon = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] notchedrightarrow = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] rightarrowcallout = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] quadarrowcallout = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * 28 arrays of 56 bytes each means the class holds 1568 bytes of icon data once initialized, for
 * as long as the class stays loaded.
 */
public static byte[] rightarrow = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] quadarrow = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * chevron is the last field. Nothing in this class lists the fields, so adding an icon means
 * declaring one more public static byte[] field.
 */
public static byte[] chevron = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
}
