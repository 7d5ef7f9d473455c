/*
 * Holds the last group of texture data as public static byte arrays and no methods, so it is only
 * a source of bytes for other code to read and decode.
 */
package com.dormedor.tgraphics.images.textures;

/**
 * Texture tiles tx_9 to tx_12 (TGraphicsImageList ids 5008 to 5011), as GIF bytes. Each is a blank
 * 32 by 32 placeholder tile until the texture art is supplied.
 */
public class TextureImageByteArrayList3 {
/**
 * Same contents as every other tx_ array, yet a distinct object, so reference equality with any of
 * them is false.
 */
public static byte[] tx_9 = new byte[]  { 71, 73, 70, 56, 57, 97, 32, 0, 32, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 32, 0, 32, 0, 64, 2, 30, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-68, (byte)-5, 15, (byte)-122, (byte)-30, 72, (byte)-106, (byte)-26, 
(byte)-119, (byte)-90, (byte)-22, (byte)-54, (byte)-74, (byte)-18, 11, (byte)-101, 5, 0, 59 };
/**
 * Public and not final, so writes to its elements are seen by all readers of the field.
 */
public static byte[] tx_10 = new byte[]  { 71, 73, 70, 56, 57, 97, 32, 0, 32, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 32, 0, 32, 0, 64, 2, 30, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-68, (byte)-5, 15, (byte)-122, (byte)-30, 72, (byte)-106, (byte)-26, 
(byte)-119, (byte)-90, (byte)-22, (byte)-54, (byte)-74, (byte)-18, 11, (byte)-101, 5, 0, 59 };
/**
 * Negative literals are cast to byte because Java's byte type is signed.
 */
public static byte[] tx_11 = new byte[]  { 71, 73, 70, 56, 57, 97, 32, 0, 32, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 32, 0, 32, 0, 64, 2, 30, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-68, (byte)-5, 15, (byte)-122, (byte)-30, 72, (byte)-106, (byte)-26, 
(byte)-119, (byte)-90, (byte)-22, (byte)-54, (byte)-74, (byte)-18, 11, (byte)-101, 5, 0, 59 };
/**
 * Created by its own new byte[], like the rest, so each of the twelve arrays can be changed
 * without affecting the others.
 */
public static byte[] tx_12 = new byte[]  { 71, 73, 70, 56, 57, 97, 32, 0, 32, 0, (byte)-16, 0, 0, 0, 0, 0, (byte)-1, (byte)-1, (byte)-1, 33, 
(byte)-7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 32, 0, 32, 0, 64, 2, 30, (byte)-124, 
(byte)-113, (byte)-87, (byte)-53, (byte)-19, 15, (byte)-93, (byte)-100, (byte)-76, (byte)-38, (byte)-117, (byte)-77, (byte)-34, (byte)-68, (byte)-5, 15, (byte)-122, (byte)-30, 72, (byte)-106, (byte)-26, 
(byte)-119, (byte)-90, (byte)-22, (byte)-54, (byte)-74, (byte)-18, 11, (byte)-101, 5, 0, 59 };
}
