/*
 * Holds one static byte array for each flowchart menu entry, 28 in all, every name starting with
 * flowchart, and callers read the public fields directly. The class declares no methods, so it
 * neither decodes nor copies the bytes, and every reader gets the same array object. All 28 arrays
 * hold the same 56 values at present, but each initializer makes a separate array, so changes to
 * one field's elements do not reach the others.
 */
package com.dormedor.tautoshape.images;

/**
 * Menu icons of the Flowchart AutoShape group, as GIF bytes read by TAutoShapeImageList. Each is a
 * blank 18 by 18 placeholder until the icon art is supplied.
 */
public class FlowchartByteArrayList {
/**
 * flowchartterminator comes first. Static initializers run in declaration order when the class is
 * first initialized, but each one only builds its own array, so moving fields changes nothing.
 */
public static byte[] flowchartterminator = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * The class declares no constructor, so Java supplies a public no-argument one. An instance would
 * carry no state, because every field is static.
 */
public static byte[] flowchartcard = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] flowchartcollate = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * Field names are plain identifiers, so a reference such as
 * FlowchartByteArrayList.flowchartconnector is checked by the compiler. A misspelled name fails to
 * build instead of failing at run time.
 */
public static byte[] flowchartconnector = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] flowchartdata = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * flowchartdecision and flowchartprocess have equal contents, so Arrays.equals reports them equal
 * while == does not. While the arrays hold the same bytes, code cannot tell these icons apart by
 * content.
 */
public static byte[] flowchartdecision = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] flowchartdelay = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * This array keeps the 56-element length it was created with, and a Java array cannot grow. New
 * art of another size means replacing the whole initializer.
 */
public static byte[] flowchartdirectaccessstorage = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] flowchartdisplay = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * flowchartdocument and flowchartmultidocument are independent arrays. Giving one new bytes does
 * not change the other, even though both hold the same values now.
 */
public static byte[] flowchartdocument = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] flowchartextract = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] flowchartinternalstorage = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * The field is public and not final, so any code may assign a different array to
 * flowchartmagneticdisk. Later reads see the new array, while references taken earlier still point
 * at the old one.
 */
public static byte[] flowchartmagneticdisk = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] flowchartmanualinput = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] flowchartmanualoperation = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * Elements are signed Java bytes, so values above 127 are written as negative literals. Reading
 * one as 0 to 255 needs a mask with 0xFF.
 */
public static byte[] flowchartmerge = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] flowchartmultidocument = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * Writing into an element, for example flowchartoffpageconnector[0], changes the one shared array,
 * so every other reader of this field sees the change too.
 */
public static byte[] flowchartoffpageconnector = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] flowchartor = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] flowchartpredefinedprocess = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] flowchartpreparation = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] flowchartprocess = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] flowchartpunchedtape = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] flowchartsequentialaccessstorage = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] flowchartsort = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] flowchartstoreddata = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * flowchartsummingjunction and flowchartalternateprocess end the list. flowchartalternateprocess
 * is declared last, not next to flowchartprocess, and nothing depends on that position.
 */
public static byte[] flowchartsummingjunction = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * 28 arrays of 56 bytes means this class holds 1568 bytes once initialized, kept for as long as
 * the class stays loaded.
 */
public static byte[] flowchartalternateprocess = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
}
