package com.dormedor.tobjects.properties;

/** This class would contain values that are needed to
 * represent in text object of a presentation
 *
 */
public class TPropertiesStaticValues
{
    //value definition: automatic vertical alignment
   public static final byte ANCHOR_NONE=0;
   /**
    * The automatic and manual anchor groups reuse 0 and 1, so a stored anchor byte means nothing
    * without knowing which group it came from.
    */
   public static final byte ANCHOR_CENTER=1;

   //value definition: manual vertical alignment
   public static final byte ANCHOR_TOP=0;
   public static final byte ANCHOR_MIDDLE=1;
   public static final byte ANCHOR_BOTTOM=2;


   //value definition: autosize
   public static final byte AUTOSIZE_NONE=0;//autosize off
   public static final byte AUTOSIZE_SHAPE_TO_FIT_TEXT=1;//shape to fit text

   //current condition
   private byte horizontalAnchor= ANCHOR_NONE;
   private byte verticalAnchor=ANCHOR_NONE;


   //value definition: position on page
   public static final byte POSITION_LEFT_TOP = 0;
   public static final byte POSITION_CENTER = 1;

   //value definition: wrapping
   public static final byte ALIGNMENT_IN_LINE_TEXT = 1;
   public static final byte ALIGNMENT_SQUARE = 2;
   public static final byte ALIGNMENT_TIGHT = 3;
   public static final byte ALIGNMENT_NONE = 4;
   public static final byte ALIGNMENT_BEHIND_TEXT = 4;
   public static final byte ALIGNMENT_IN_FRONT_TEXT = 5;
   public static final byte ALIGNMENT_TOP_BOTTOM = 6;
   public static final byte ALIGNMENT_LEFT = 7;
   public static final byte ALIGNMENT_RIGHT = 8;
   public static final byte ALIGNMENT_LARGEST = 9;
   public static final byte ALIGNMENT_THROUGH = 10;

   //value definition: for width and height
   public static final byte POSITION_PARAGRAPH = 0;
   public static final byte POSITION_PAGE = 1;
   public static final byte POSITION_COLUMN = 2;


   //POSITION VERTICAL : CURRENT POSITION
   private byte verticalPosition = POSITION_LEFT_TOP;

    /**
     * horizontal
     */
   private byte horizontalPositon = POSITION_LEFT_TOP;

}
