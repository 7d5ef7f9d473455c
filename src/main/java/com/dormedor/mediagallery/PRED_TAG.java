/*
 * Holds the tag bytes of the TMC gallery file format and the result codes that TMCLoad.load
 * returns. Section markers (the 10s for descriptions, 20s for categories, 30s for other settings)
 * open and close blocks. The small field tags inside a block reuse values such as 0, 1 and 2, so a
 * tag byte's meaning depends on which block the reader is in.
 */
package com.dormedor.mediagallery;

public class PRED_TAG
{
  /**
   * Eight bytes long, to match the 8-byte read in TMCLoad.readHeader.
   */
  public static byte[] IDENTIFICATION  = {'T','E','c','H','D','I','G','M'};  // TMC파일인지 확인하기 위한 파일구분자

  /**
   * Shares the value 0 with DESC_KEY and CATEGORY_LEVEL. It is only tested as the first byte after
   * the header.
   */
  public static byte   TMC_START         = 0;
  public static byte   TMC_END           = 100;

  public static byte   DESCRIPTIONS      = 10;
  public static byte   DESC              = 11;
  public static byte   DESC_KEY          = 0;
  public static byte   DESC_FILEPATH     = 1;
  public static byte   DESC_THUMBNAIL    = 2;
  public static byte   DESC_USER_DEFINE  = 3;
  public static byte   DESC_REF_COUNT    = 4;
  public static byte   DESC_WIDTH        = 5;
  public static byte   DESC_HEIGHT       = 6;
  public static byte   DESC_TEXT         = 7;
  public static byte   DESC_END          = 12;
  public static byte   DESCRIPTIONS_END  = 19;

  public static byte   CATEGORIES        = 20;
  public static byte   CATEGORY          = 21;
  public static byte   CATEGORY_LEVEL    = 0;
  public static byte   CATEGORY_NAME     = 1;
  public static byte   CATEGORY_USER_DEFINE = 2;
  public static byte   CATEGORY_DESC_ID  = 3;
  public static byte   CATEGORY_END      = 22;
  public static byte   CATEGORIES_END   = 23;

  public static byte   ETC = 30;
  public static byte   ETC_END = 31;
  public static byte   OPEN_DIRECTORY = 32;

  /**
   * NOT_TMC_FILE comes only from a header mismatch. READ_FAIL comes from a wrong start byte or
   * from any IOException during the read.
   */
  public static int READ_SUCCESS = 0;
  public static int READ_FAIL = 1;
  public static int NOT_TMC_FILE = 2;
}
