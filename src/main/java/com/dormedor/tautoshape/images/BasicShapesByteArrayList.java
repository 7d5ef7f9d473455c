/*
 * Holds one byte array per shape as public static fields and no methods, so readers take the
 * arrays straight from the class. Every array here has the same contents, but each initializer
 * builds its own array, so no two fields share storage.
 */
package com.dormedor.tautoshape.images;

/**
 * Menu icons of the BasicShapes AutoShape group, as GIF bytes read by TAutoShapeImageList. Each is a
 * blank 18 by 18 placeholder until the icon art is supplied.
 */
public class BasicShapesByteArrayList {
/**
 * These fields are public and not final. Other code can assign a different array to a field or
 * change its bytes in place. Because each field holds a separate array, changing one icon's bytes
 * leaves the other icons unchanged.
 */
public static byte[] arc = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] bevel = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] rightbracket = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] rightbrace = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] blockarc = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] can = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] cross = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] cube = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] diamond = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] donut = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] doublebrace = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] doublebracket = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] foldedcorner = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] heart = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] hexagon = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] nosymbol = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] moon = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] lightningbolt = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] oval = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] leftbrace = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] leftbracket = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] isoscelestriangle = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] octagon = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] parallelogram = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] smileyface = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] sun = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] trapezoid = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] roundedrectangle = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] plaque = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] righttriangle = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
public static byte[] regularpentagon = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
/**
 * An icon is replaced by editing only its own initializer. The array's length comes from that
 * initializer, so the new bytes may be longer or shorter than the current ones.
 */
public static byte[] rectangle = new byte[]  { 71, 73, 70, 56, 57, 97, 18, 0, 18, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 18, 0, 18, 0, 64, 2, 15, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-100, 23, 0, 59 };
}
