/*
 * Maps paper-size indexes to java.awt.print.Paper objects built from a millimetre table. getPaper
 * and getPaperIndex fill paperList through createPapers the first time it is empty. createPapers
 * turns each millimetre size into centimetres and then into pixels with Unit.convertCMToPixel.
 * getPaperNames returns labels in the same index order as the constants and PaperWH.
 */
package com.dormedor;

import java.awt.print.Paper;
import java.util.Vector;

import com.dormedor.util.Unit;

public class Papers {
	public final static short PAPER_LETTER = 0;
	public final static short PAPER_LETTERSMALL = 1;
	public final static short PAPER_LEGAL     = 2;
	public final static short PAPER_EXECUTIVE = 3;
	public final static short PAPER_A4 = 4;
	public final static short PAPER_A4SMALL = 5;
	public final static short PAPER_A5 = 6;
	public final static short PAPER_B5JIS = 7;
	public final static short PAPER_FOLIO = 8;
	public final static short PAPER_NOTE = 9;
	public final static short PAPER_ENVELOPE10 = 10;
	public final static short PAPER_ENVELOPEDL = 11;
	public final static short PAPER_ENVELOPEC5 = 12;
	public final static short PAPER_ENVELOPEB5 = 13;
	public final static short PAPER_ENVELOPEMONARCH = 14;
	public final static short PAPER_JAPANESEPOSTCARD = 15;
	public final static short PAPER_LEDGER = 16;
	public final static short PAPER_A3 = 17;
	public final static short PAPER_B4 = 18;
	/**
	 * PAPER_CUSTOM (19) equals the number of PaperWH rows and has no row of its own; createPapers
	 * uses it as its loop bound.
	 */
	public final static short PAPER_CUSTOM = 19;
	
	// Paper sizes in millimetres (width, height)
	public final static int[][] PaperWH = {
		{216, 279},  //LETTER
		{216, 279}, //LETTERSMALL
		{216, 356}, //LEGAL
		{184, 267}, //EXECUTIVE
		{ 210, 297},   // A4
		{ 210, 297},   // A4SMALL
		{ 148, 210},   // A5
		{ 182, 257},   // B5
		{216, 330},    // FOLIO
		{216, 279},    // NOTE
		{105, 241},    // ENVELOPE 10
		{110, 220},    // ENVELOPEDL
		{162, 229},    // ENVELOPE C5
		{176, 250},    // ENVELOPE B5
		{ 98, 190},    // ENVELOPE MONARCH
		{100, 148},   // JAPANESEPOSTCARD
		{279, 431},    // LEDGER
		{297, 420},     // A3
		{257, 364},    // B4
	};
	
	/**
	 * createPapers fills it so that index i holds the Paper for size constant i.
	 */
	public static Vector paperList = new Vector();
	
	public static Paper  getPaper ( int index ) {
		// Builds the list lazily on first use; a list that is not empty is used as it stands.
		if( paperList.size() == 0 ) createPapers();
		try {
			// An index outside 0..18 makes elementAt throw, and the catch turns that into a null
			// result.
			return (Paper)paperList.elementAt( index );
		} catch ( Exception ex ) {
			return null;
		}
	}
	
	public static void createPapers() {

		// Clearing first keeps the list at 19 entries when createPapers runs again.
		paperList.removeAllElements();
		
		for( int i=0; i < PAPER_CUSTOM; i++ ) {
			Paper paper = new Paper();
			// Multiplying by 0.1 turns millimetres into centimetres, for example A4 width 210 mm
			// becomes 21.0 cm before conversion.
			double width  = Unit.convertCMToPixel( PaperWH[i][0] * 0.1 );
			double height = Unit.convertCMToPixel( PaperWH[i][1] * 0.1 );
			paper.setSize( width, height );
			paperList.add( paper );
		}
	}
	
    public static String[] getPaperNames() {
    	String[] paperNames = {"Letter", "LetterSmall", "Lagal",
    		"Executive", "A4", "A4Small", "A5", "B5JIS", "Folio", "Note",
    		"Envelope#10", "EnvelopeDL", "EnvelopeC5", "EnvelopeB5", "EnvelopeMornach",
    		"JapanesePostcard", "Ledger", "A3", "B4"};
    	
    	return paperNames;
    }

    /**
     * Matches by exact double equality of width and height, so sizes shared by several rows, such
     * as Letter, LetterSmall and Note, give the first index, 0, and a Paper with width and height
     * swapped gives -1.
     */
    public static int getPaperIndex( Paper paper ){
    	Paper temp ;
        if( paperList.size() == 0 ) 
        	createPapers();
    	
    	for( int i=0; i<paperList.size(); i++ ){
    		temp = (Paper)paperList.elementAt(i);
    		if( equals( temp, paper ) )
    			return i;
    	}
    	      
    	return -1;
    }
    
    /**
     * Only width and height are compared; the imageable area is ignored.
     */
    public static boolean equals( Paper paper1, Paper paper2 ){
    	if( paper1.getWidth() == paper2.getWidth() && paper1.getHeight() == paper2.getHeight() )
    		return true;
    	else	
    		return false;
    }
}
