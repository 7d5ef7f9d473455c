/*
 * Groups package-level constants for the editor: text-run and break codes, character effect flags,
 * copy object kinds, tab alignments, paste and redo modes, frame minimums, length conversion
 * factors, a paper size table with its indices, editing modes and enter types. It has no state and
 * no methods.
 */
package garnoria;

@SuppressWarnings("all")
public class SICStaticValue
{  
    /**
     * Code type values are all distinct but not single bits (0x1E, 0x0a), so they are not
     * combinable flags.
     */
    static final int CodeTypeNormal = 0x0;
    static final int CodeTypeFootnote = 0x1;
    static final int CodeTypeEndnote = 0x2;
    
    static final int CodeTypeColumnBreak = 0x1E;
    static final int CodeTypePageBreak = 0x8;  
    static final int CodeTypeSectionBreak = 0x0a; 
    static final int CodeTypeSectionBreakNextPage = 0x0b;
    static final int CodeTypeSectionBreakOddPage = 0x0c;
    static final int CodeTypeSectionBreakEvenPage = 0x0d;
    static final int CodeTypeLineBreak  =0x0e;
    static final int CodeTypeInLine = 0x0f;
    static final int CODE_TYPE_FIELD_AUTONUMBER = 0x10;
    static final int CODE_TYPE_CHARACTERS = 0x11;
    
    /**
     * Each effect is its own bit from 0x4 to 0x80, so effects combine with OR: SuperScript with
     * Shadow is 0x14.
     */
    static final int CodeEffectSuperScript = 0x4;
    static final int CodeEffectSubScript = 0x8;
    static final int CodeEffectShadow = 0x10;
    static final int CodeEffectOutline = 0x20;
    static final int CodeEffectEmboss = 0x40;
    static final int CodeEffectEngrave = 0x80;

    
    static final int CopyObjectTypeNormalText = 0x0;
    static final int CopyObjectSICShape = 0x1;
    static final int CopyObjectHolder =0x2;
    static final int CopyObjectAddText = 0x3;
    static final int CopyObjectEndNote = 0x4;
    static final int CopyObjectFootNote = 0x5;
    static final int CopyObjectSection = 0x6;
 
    static final int TabAlignmentLeft = 0;
    static final int TabAlignmentRight = 1;
    static final int TabAlignmentCenter = 2;
    static final int TabAlignmentBar = 3;
    static final int TabAlignmentDecimal = 4;
    
    static final int PasteModePaset = 0;
    static final int PasteModeDeleteUndo = 1;
    static final int PasteModeInnerSicShape = 2;
    
    static final int ReDoMode = 0;
    static final int NormalMode = 1;
    
    static final int MainFrameMinWidth = 115;
    static final int MainFrameMinHeight = 250;   
    /**
     * These two are near reciprocals, 0.3528 × 2.8346 ≈ 1.00005, so 100 pixels give 35.28 mm,
     * which convert back to about 100.005.
     */
    static final double mmPerPixel = 0.3528;
    static final double pixelPerMM = 2.8346;  
    
    /**
     * Width and height pairs, 19 rows indexed by the Paper_ constants: PaperWH[Paper_A4] is
     * {210,297}.
     */
    public static final int[][] PaperWH = 
        {
         {216,279},{216,279},{216,356},{184,267},{210,297},
         {210,297},{148,210},{182,257},{216,330},{216,279},
         {105,241},{110,220},{162,229},{176,250},{98,190},
         {100,148},{279,431},{297,420},{257,364}
        };
    
    static final short Paper_Letter = 0;
    static final short Paper_LetterSmall = 1;
    static final short Paper_Legal = 2;
    static final short Paper_Executive = 3;
    static final short Paper_A4 = 4;
    static final short Paper_A4Small = 5;
    static final short Paper_A5 = 6;
    static final short Paper_B5JIS = 7;
    static final short Paper_Folio = 8;
    static final short Paper_Note = 9;
    static final short Paper_Envelope10 = 10;
    static final short Paper_EnvelopeDL = 11;
    static final short Paper_EnvelopeC5 = 12;
    static final short Paper_EnvelopeB5 = 13;
    static final short Paper_EnvelopeMonarch = 14;
    static final short Paper_JapanesePostcard = 15;
    static final short Paper_Ledger = 16;
    static final short Paper_A3 = 17;
    static final short Paper_B4 = 18;
    
    /**
     * 19 is one past the last PaperWH row, so PaperWH[Paper_Custom] throws
     * ArrayIndexOutOfBoundsException.
     */
    static final short Paper_Custom = 19;
    
    static final short EditingNoraml = 0;
    static final short EditingHeadFooterCell = 0x01;
    static final short EditingDrawTable = 0x02;
    static final short EditingMergeTable = 0x03;
    static final short EditingSpliteTable = 0x04;
    static final short EditingHighLight = 0x05;
    
    static final byte ENTERTYPE_NORMAL = (byte)0;
    static final byte ENTERTYPE_COLUMNBREAK = (byte)1;
    static final byte ENTERTYPE_PAGEBREAK = (byte)2;

    /**
     * Package-private constructor; all members are static, so no instance is needed to read them.
     */
    SICStaticValue() {}
}
