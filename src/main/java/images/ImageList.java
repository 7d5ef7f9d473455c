/*
 * Maps a short image code from ImageStaticValues to the byte array stored as a static field in one
 * of five holder classes. The single static method is a switch whose case groups follow the
 * numeric ranges of the codes, 0s, 100s, 200s, 300s and 400s, with one holder class per range. Any
 * code without a case returns null, so callers have to check for null before using the bytes.
 */
package images;

public class ImageList {
	/**
	 * The array returned is the holder's static field itself, not a copy, so writing into it
	 * alters what every later call returns for that code.
	 */
	public static byte[] getImageByteArrayByImageNumber(short imageType) {
		// Stays null when no case matches, which is how an unknown code is reported.
		byte[] byteArray = null;
		
		// Case labels must be compile-time constants with distinct values, so giving two constants
		// in ImageStaticValues the same number would stop this switch compiling once both are
		// listed.
		switch(imageType){
			// Codes 0 to 16 read from ToolbarStandardImageArrayList; printpreview is listed before
			// print although its code is higher, and case order has no effect on matching.
			case ImageStaticValues.inew : byteArray = ToolbarStandardImageArrayList.inew;break;
			case ImageStaticValues.open : byteArray = ToolbarStandardImageArrayList.open;break;
			case ImageStaticValues.save : byteArray = ToolbarStandardImageArrayList.save;break;
			case ImageStaticValues.printpreview : byteArray = ToolbarStandardImageArrayList.printpreview;break;
			case ImageStaticValues.print : byteArray = ToolbarStandardImageArrayList.print;break;
			case ImageStaticValues.cut : byteArray = ToolbarStandardImageArrayList.cut;break;
			case ImageStaticValues.copy : byteArray = ToolbarStandardImageArrayList.copy;break;
			case ImageStaticValues.paste : byteArray = ToolbarStandardImageArrayList.paste;break;
			case ImageStaticValues.undo : byteArray = ToolbarStandardImageArrayList.undo; break;
			case ImageStaticValues.redo : byteArray = ToolbarStandardImageArrayList.redo; break;
			case ImageStaticValues.autosum : byteArray = ToolbarStandardImageArrayList.autosum; break;
			case ImageStaticValues.pastefunction : byteArray = ToolbarStandardImageArrayList.pastefunction; break;
			case ImageStaticValues.sortascending : byteArray = ToolbarStandardImageArrayList.sortascending; break;
			case ImageStaticValues.sortdescending : byteArray = ToolbarStandardImageArrayList.sortdescending; break;
			case ImageStaticValues.drawing : byteArray = ToolbarStandardImageArrayList.drawing; break;
			case ImageStaticValues.officeassistant : byteArray = ToolbarStandardImageArrayList.officeassistant; break;
			case ImageStaticValues.chart : byteArray = ToolbarStandardImageArrayList.chart; break;
			
			// Codes 100 to 116 read from ToolbarFormatImageArrayList, in the same order as their
			// numbers.
			case ImageStaticValues.bold : byteArray = ToolbarFormatImageArrayList.bold; break;
			case ImageStaticValues.italic : byteArray = ToolbarFormatImageArrayList.italic;break;
			case ImageStaticValues.underline : byteArray = ToolbarFormatImageArrayList.underline;break;
			case ImageStaticValues.left : byteArray = ToolbarFormatImageArrayList.left;break;
			case ImageStaticValues.center : byteArray = ToolbarFormatImageArrayList.center;break;
			case ImageStaticValues.right : byteArray = ToolbarFormatImageArrayList.right;break;
			case ImageStaticValues.mergecells : byteArray = ToolbarFormatImageArrayList.mergecells;break;
			case ImageStaticValues.currency : byteArray = ToolbarFormatImageArrayList.currency;break;
			case ImageStaticValues.percentstyle : byteArray = ToolbarFormatImageArrayList.percentstyle;break;
			case ImageStaticValues.commastyle : byteArray = ToolbarFormatImageArrayList.commastyle;break;
			case ImageStaticValues.increasedecimal : byteArray = ToolbarFormatImageArrayList.increasedecimal;break;
			case ImageStaticValues.increaseindent : byteArray = ToolbarFormatImageArrayList.increaseindent;break;
			case ImageStaticValues.decreasedecimal : byteArray = ToolbarFormatImageArrayList.decreasedecimal;break;
			case ImageStaticValues.decreaseindent : byteArray = ToolbarFormatImageArrayList.decreaseindent;break;
			case ImageStaticValues.noneborder : byteArray = ToolbarFormatImageArrayList.noneborder; break;
			case ImageStaticValues.fillcolor : byteArray = ToolbarFormatImageArrayList.fillcolor; break;
			case ImageStaticValues.fontcolor : byteArray = ToolbarFormatImageArrayList.fontcolor; break;
			
			// The 200 range reads from GarnoRiaMenuImageArrayList.
			case ImageStaticValues.cells : byteArray = GarnoRiaMenuImageArrayList.cells;break;
			case ImageStaticValues.find : byteArray = GarnoRiaMenuImageArrayList.find;break;
			case ImageStaticValues.height : byteArray = GarnoRiaMenuImageArrayList.height;break;
			case ImageStaticValues.width : byteArray = GarnoRiaMenuImageArrayList.width;break;
			case ImageStaticValues.comment : byteArray = GarnoRiaMenuImageArrayList.comment;break;
			case ImageStaticValues.editcomment : byteArray = GarnoRiaMenuImageArrayList.editcomment;break;
			case ImageStaticValues.clipart : byteArray = GarnoRiaMenuImageArrayList.clipart;break;
			case ImageStaticValues.insertpicture : byteArray = GarnoRiaMenuImageArrayList.insertpicture;break;
			
			// Codes 300 to 322 read from CursorImageArrayList, one case per cursor image.
			case ImageStaticValues.copyselection : byteArray = CursorImageArrayList.copyselection;break;
			case ImageStaticValues.copysheet : byteArray = CursorImageArrayList.copysheet;break;
			case ImageStaticValues.copysheets : byteArray = CursorImageArrayList.copysheets;break;
			case ImageStaticValues.cropping : byteArray = CursorImageArrayList.cropping;break;
			case ImageStaticValues.defaultCursor : byteArray = CursorImageArrayList.defaultCursor;break;
			case ImageStaticValues.fillselection : byteArray = CursorImageArrayList.fillselection;break;
			case ImageStaticValues.insertobject : byteArray = CursorImageArrayList.insertobject;break;
			case ImageStaticValues.moveselection : byteArray = CursorImageArrayList.moveselection;break;
			case ImageStaticValues.movesheet : byteArray = CursorImageArrayList.movesheet;break;
			case ImageStaticValues.movesheets : byteArray = CursorImageArrayList.movesheets;break;
			case ImageStaticValues.no : byteArray = CursorImageArrayList.no;break;
			case ImageStaticValues.outofbound : byteArray = CursorImageArrayList.outofbound;break;
			case ImageStaticValues.pencil : byteArray = CursorImageArrayList.pencil;break;
			case ImageStaticValues.resizecolumn : byteArray = CursorImageArrayList.resizecolumn;break;
			case ImageStaticValues.resizerow : byteArray = CursorImageArrayList.resizerow;break;
			case ImageStaticValues.resizeselection : byteArray = CursorImageArrayList.resizeselection;break;
			case ImageStaticValues.rotate : byteArray = CursorImageArrayList.rotate;break;
			case ImageStaticValues.showcolumn : byteArray = CursorImageArrayList.showcolumn;break;
			case ImageStaticValues.showrow : byteArray = CursorImageArrayList.showrow;break;
			case ImageStaticValues.transparent : byteArray = CursorImageArrayList.transparent;break;
			case ImageStaticValues.zoomin : byteArray = CursorImageArrayList.zoomin;break;
			case ImageStaticValues.zoomout : byteArray = CursorImageArrayList.zoomout;break;
			case ImageStaticValues.zoom : byteArray = CursorImageArrayList.zoom;break;
			
			// Every code from 400 to 428 reads from EtcImageArrayList; the blank lines only group
			// the cases and do not change lookup.
			case ImageStaticValues.icon : byteArray = EtcImageArrayList.icon;break;
			case ImageStaticValues.popupcheck : byteArray = EtcImageArrayList.popupcheck;break;
			
			case ImageStaticValues.nullIcon : byteArray = EtcImageArrayList.nullIcon;break;
			case ImageStaticValues.folder : byteArray = EtcImageArrayList.folder;break;
			case ImageStaticValues.sheet : byteArray = EtcImageArrayList.sheet;break;
			case ImageStaticValues.jpgicon : byteArray = EtcImageArrayList.jpgicon;break;
			case ImageStaticValues.gificon : byteArray = EtcImageArrayList.gificon;break;
			case ImageStaticValues.unfolder : byteArray = EtcImageArrayList.unfolder;break;
			
			// Codes 408 to 413 continue the 400 range without a gap.
			case ImageStaticValues.cancel : byteArray = EtcImageArrayList.cancel;break;
			case ImageStaticValues.enter : byteArray = EtcImageArrayList.enter;break;
			case ImageStaticValues.editformula : byteArray = EtcImageArrayList.editformula;break;
			case ImageStaticValues.backward : byteArray = EtcImageArrayList.backward;break;
			case ImageStaticValues.foreward : byteArray = EtcImageArrayList.foreward;break;
			case ImageStaticValues.close : byteArray = EtcImageArrayList.close;break;
			
			// Codes 414 to 425: the border entries plus portrait and landscape, all from
			// EtcImageArrayList.
			case ImageStaticValues.topborder : byteArray = EtcImageArrayList.topborder;break;
			case ImageStaticValues.horizoncenterborder : byteArray = EtcImageArrayList.horizoncenterborder;break;
			case ImageStaticValues.bottomborder : byteArray = EtcImageArrayList.bottomborder;break;
			case ImageStaticValues.leftobliqueborder : byteArray = EtcImageArrayList.leftobliqueborder;break;
			case ImageStaticValues.leftborder : byteArray = EtcImageArrayList.leftborder;break;
			case ImageStaticValues.verticalcenterborder : byteArray = EtcImageArrayList.verticalcenterborder;break;
			case ImageStaticValues.rightborder : byteArray = EtcImageArrayList.rightborder;break;
			case ImageStaticValues.rightobliqueborder : byteArray = EtcImageArrayList.rightobliqueborder;break;
			case ImageStaticValues.boldoutlineborder : byteArray = EtcImageArrayList.boldoutlineborder;break;
			case ImageStaticValues.crossborder : byteArray = EtcImageArrayList.crossborder;break;
			case ImageStaticValues.portrait : byteArray = EtcImageArrayList.portrait;break;
			case ImageStaticValues.landscape : byteArray = EtcImageArrayList.landscape;break;
			
			// Codes 426 to 428 are the last cases; a new code needs its own case here, or lookups
			// for it return null.
			case ImageStaticValues.deletecomment : byteArray = EtcImageArrayList.deletecomment;break;
			case ImageStaticValues.showcomment : byteArray = EtcImageArrayList.showcomment;break;
			case ImageStaticValues.hidecomment : byteArray = EtcImageArrayList.hidecomment;break;
			
			// Any code not listed above, including numbers between the ranges such as 17 or 150,
			// leaves byteArray null.
			default : break;
		}
		
		// Null for an unmatched code; otherwise the holder's own array object.
		return byteArray;
	}
}
