/*
 * Holds one static byte array for each callout menu entry, 20 in all, read directly through the
 * public fields. The class has no methods, so nothing looks up, copies or checks the bytes between
 * a caller and the array. Sixteen fields cover linecallout1 to linecallout4, each in four forms:
 * no suffix, _accentbar, _borderandaccentbar and _noborder. The other four are cloudcallout,
 * ovalcallout, roundedrectangularcallout and rectangularcallout. Every array holds the same 56
 * values at present, but each is its own object.
 */
package com.dormedor.tautoshape.images;

/**
 * Menu icons of the Callouts AutoShape group, as GIF bytes read by TAutoShapeImageList. Each is a
 * blank 18 by 18 placeholder until the icon art is supplied.
 */
public class CalloutsByteArrayList {
/**
 * linecallout4_noborder is declared first and linecallout1 near the end. The order has no effect,
 * because each static initializer only allocates its own array and none reads another field.
 */
public static byte[] linecallout4_noborder = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * The _accentbar, _borderandaccentbar and _noborder variants are separate fields, not flags on one
 * icon. Each variant's art is changed by editing only its own initializer.
 */
public static byte[] linecallout1_accentbar = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] linecallout1_borderandaccentbar = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] linecallout1_noborder = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * linecallout2 with no suffix is a separate field from its three suffixed forms. Equal contents do
 * not make them the same array, so == between any two of them is false.
 */
public static byte[] linecallout2 = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] linecallout2_accentbar = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] linecallout2_borderandaccentbar = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] linecallout2_noborder = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * The fields are public and not final. Reassigning linecallout3 affects later reads everywhere,
 * while a caller that kept the previous array keeps the previous bytes.
 */
public static byte[] linecallout3 = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] linecallout3_accentbar = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] linecallout3_borderandaccentbar = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] linecallout3_noborder = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * Elements are signed Java bytes, so values above 127 appear as negative literals. A consumer that
 * needs 0 to 255 must mask with 0xFF.
 */
public static byte[] linecallout4 = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] linecallout4_accentbar = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] linecallout4_borderandaccentbar = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * linecallout1 is declared after its own suffixed forms, while linecallout2, linecallout3 and
 * linecallout4 each come before their _accentbar form. Find fields by name rather than by position
 * when editing.
 */
public static byte[] linecallout1 = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * cloudcallout, like ovalcallout, roundedrectangularcallout and rectangularcallout, has no
 * suffixed variants here. The circular callout is declared in BlockArrowsByteArrayList, not in
 * this class.
 */
public static byte[] cloudcallout = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] ovalcallout = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] roundedrectangularcallout = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * 20 arrays of 56 bytes means this class holds 1120 bytes after initialization. Writing into an
 * element changes the shared array for every reader of that field.
 */
public static byte[] rectangularcallout = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
}
