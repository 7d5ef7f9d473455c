/*
 * Keeps a sheet's cell formatting as a Vector of FormatPart runs over one key space, where a
 * cell's key is (column - 1) * 65536 + (row - 1), so each column's 65536 rows form one block and
 * the sheet spans keys 0 to MAX_PART_INDEX. Most edits end in addPart(Part, boolean, boolean),
 * which splits runs at the new piece's ends, writes its style, conditional format and user format
 * onto the covered runs, then calls mergePart to join equal neighbours. Range operations
 * (formatting a selection, drawing borders, copying, cutting, shifting cells for inserts and
 * deletes, clearing) turn sheet coordinates into key intervals and feed them through that path, or
 * edit the list directly with insertPart and removePart. Read-side methods walk the same runs to
 * resolve a cell's format, find what a selection has in common, or find the furthest printable
 * cell. The key walks assume the list stays ordered, gap-free and covering, as initParts and clear
 * set it up with one run from 0 to MAX_PART_INDEX.
 */
package garnoria.parts;

import com.dormedor.range.Range;

import java.awt.Rectangle;
import java.util.Vector;

import garnoria.ConditionalCellFormat;
import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.Style;
import garnoria.WorkBook;
import garnoria.cellformat.CellAroundBorders;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellFormatBorderSource;
import garnoria.cellformat.CellFormatSource;
import garnoria.cellformat.CellLine;
import garnoria.progress.ProgressManager;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/**
 * Extends Parts, whose partList, sheet, searchPart, getPart, indexOf and getSize are used
 * throughout; here every element of partList is a FormatPart.
 */
public class FormatParts extends Parts {
	/**
	 * Key of column 256, row 65536: 255 * 65536 + 65535 = 0x00FFFFFF, the last key of the space.
	 * It is public, static and not final, so the shift methods and initParts read whatever value
	 * it holds at the time.
	 */
	public static int MAX_PART_INDEX = 0x00FFFFFF;

	public FormatParts() {
	}

        /**
         * Resets the list to one run from key 0 to MAX_PART_INDEX with the workbook's normal style
         * and no user format, so any key lookup afterwards finds a run.
         */
        public void initParts(WorkBook wb) {
            Style style = wb.getStyles().getNormalStyle();
            FormatPart fp = new FormatPart(0, MAX_PART_INDEX,null);
            fp.setStyle(style);
            partList.removeAllElements();
            partList.add(fp);
        }

	/**
	 * Builds a snapshot of the sheet's runs around the selection, taken from
	 * getCloneFormatPart(Selection), which clips them per column and takes in a one-cell border
	 * around each range; addFormatPart writes them back into the sheet.
	 */
	public FormatParts(Sheet sheet, Selection selection) {
		this.sheet = sheet;
		this.partList = sheet.getFormatParts().getCloneFormatPart(selection);
	}

	/**
	 * Writes each held run back into the sheet's own FormatParts in list order, as a clone whose
	 * user format, if present, has its change flags turned on. isMerge false replaces the user
	 * format on the covered keys, and isCheckFlag false makes mergePart clear the change flags on
	 * the left run of any join it makes.
	 */
	public void addFormatPart() {
		for (int i = 0; i < this.partList.size(); i++) {
			FormatPart fp = (FormatPart) partList.elementAt(i);
			fp = fp.getClone();
			
			CellFormat cellFormat = fp.getUserCellFormat();
			if(cellFormat != null)
				cellFormat.setChangeFlags(true);
			this.sheet.getFormatParts().addPart(fp,false,false);
		}
		FormatPart fp = null;
		CellFormat cellFormat = null;
	}

	/**
	 * Replaces this list with clones of another FormatParts' runs, kept in the same order; the
	 * other object is only read.
	 */
	public void setParts(FormatParts parts){
		partList.removeAllElements();
		for(int i=0;i<parts.getSize();i++){
			FormatPart fp = parts.getFormatPart(i);
			partList.addElement(fp.getClone());
		}
	}
	
	/**
	 * Collects clones of the runs covering each selected range grown by one cell on every side,
	 * each clone clipped to that range's row span within its column. The scan goes column by
	 * column: si is the next key to read and limit the key of the grown range's last row in the
	 * current column. A failed lookup returns the runs gathered so far and skips any later ranges.
	 */
	private Vector getCloneFormatPart(Selection ss) {
		Vector fpList = new Vector();
		for (int i = 0; i < ss.size(); i++) {
			SelectedRange sr = ss.getSelectedRange(i);

			int sci = sr.getStartColumnIndex();
			int sri = sr.getStartRowIndex();
			int eci = sr.getEndColumnIndex();
			int eri = sr.getEndRowIndex();
			// Growing stops at columns 1 and 256 and rows 1 and 65536, so the grown range stays on
			// the sheet.
			if(sci > 1)
				sci--;
			if(sri > 1)
				sri--;
			if(eci < 256)
				eci++;
			if(eri < 65536)
				eri++;
			
			// Example: columns 2-3, rows 5-6 grow to columns 1-4, rows 4-7, giving si = 3 and ei =
			// 3 * 65536 + 6 = 196614.
			int si = (sci - 1) * 65536 + sri - 1;
			int ei = (eci - 1) * 65536 + eri - 1;

			// In that example limit = 3 + (7 - 4) = 6, the key of row 7 in column 1.
			int limit = si + (eri-sri);

			FormatPart fp = null;
			// The loop ends when si passes ei or the run just handled reaches ei; in the last
			// column limit equals ei, so a run clipped there ends it.
			do {
				fp = (FormatPart) searchPart(si);
				if(fp == null)
					return fpList;
				fp = fp.getClone();
				// A clone equal to one already collected is not added again, but si still advances
				// past it exactly as for a new run.
				if (!isSameFP(fpList, fp)) {
					if(fp.getStartIndex() <= si){
						fp.setStartIndex(si);
					}
					if(fp.getEndIndex() >= limit){
						fp.setEndIndex(limit);
						// Jumps to the first row of the next column: limit - (eri - sri) + 65536.
						// In the example 6 + 65536 - 4 + 1 = 65539, which is row 4 of column 2,
						// and limit becomes 65539 + 4 - 1 = 65542.
						si = limit + 65536 - (eri-sri+1) + 1;
						limit = si + (eri-sri+1)-1;
					}else{
						si = fp.getEndIndex()+1;
					}

					fpList.addElement(fp);
				} else {
					if(fp.getEndIndex() >= limit){
						si = limit + 65536 - (eri-sri+1) + 1;
						limit = si + (eri-sri+1)-1;
					}else
						si = fp.getEndIndex()+1;
				}
				ProgressManager.accumulateCurrent((ei%65535-si%65535));
			} while (si <= ei && fp.endIndex < ei);
		}
		return fpList;
	}

	/**
	 * Clones, without clipping, each distinct run touching the key interval from the range's start
	 * cell to its end cell. Because keys run down whole columns, a range over several columns also
	 * takes in rows outside the range in the columns between; the border code calls this with
	 * one-column ranges. It advances to each run's end plus one until a run reaches ei.
	 */
	public Vector getCloneFormatPart(SelectedRange sr) {
		Vector formatPartList = new Vector();

		int si = getKey(sr.getStartColumnIndex(), sr.getStartRowIndex());
		int ei = getKey(sr.getEndColumnIndex(), sr.getEndRowIndex());

		FormatPart formatPart;
		do {
			// The lookup result is used without a null check, so each key read here is expected to
			// fall in a run.
			formatPart = ((FormatPart) (this.searchPart(si))).getClone();
			if (!isSameFP(formatPartList, formatPart)) {
				formatPartList.addElement(formatPart);
			}
			si = formatPart.getEndIndex() + 1;
		} while (formatPart.getEndIndex() < ei);

		return formatPartList;
	}

	/**
	 * Returns the runs themselves, not clones, that touch rows sri to eri of one column, in key
	 * order; changing them changes this list, and they may extend past the row span or the column.
	 */
	public Vector getParts(int columnIndex, int sri, int eri) {
		Vector partList = new Vector();

		FormatPart formatPart;
		int skey = getKey(columnIndex, sri);
		int ekey = getKey(columnIndex, eri);

		do {
			formatPart = (FormatPart) (searchPart(skey));
			if (!isSameFP(partList, formatPart)) {
				partList.addElement(formatPart);
			}
			skey = formatPart.getEndIndex() + 1;
		} while (formatPart.getEndIndex() < ekey);

		return partList;
	}

	/**
	 * Linear search using FormatPart.equals, so building a list with it costs one pass over that
	 * list per added run.
	 */
	private boolean isSameFP(Vector fpList, FormatPart fp) {
		for (int i = 0; i < fpList.size(); i++) {
			FormatPart formatPart = (FormatPart) fpList.elementAt(i);
			if (formatPart.equals(fp)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Converts a 1-based column and row to a key, e.g. column 2, row 1 gives 65536, and looks up
	 * the run for that key.
	 */
	public FormatPart searchPart(int columnIndex, int rowIndex) {
		int key = (columnIndex - 1) * 65536 + (rowIndex - 1);
		return (FormatPart) this.searchPart(key);
	}

	public FormatPart getFormatPart(int index) {
		return (FormatPart) this.getPart(index);
	}

	/**
	 * Same formula as getKey: the result is a key, not a position in partList.
	 */
	public int getPartIndex(int columnIndex, int rowIndex) {
		return (columnIndex - 1) * 65536 + (rowIndex - 1);
	}

	/**
	 * Appending, removing and inserting act on the Vector directly with no splitting or merging,
	 * so the caller must keep the runs ordered and free of gaps and overlaps.
	 */
	public void addPart(Part part) {
		this.partList.addElement(part);
	}

	public void removePart(Part part) {
		this.partList.removeElement(part);
	}

	public void insertPart(Part part, int index) {
		this.partList.insertElementAt(part, index);
	}

	public void addPart(Part part, boolean isMerge) {
		addPart(part, isMerge, true);
	}

	/**
	 * Builds a run over skey..ekey carrying source's user format, style and conditional format.
	 */
	private FormatPart getFormatPart(int skey, int ekey, FormatPart source) {
		FormatPart fp = new FormatPart(skey, ekey, source.getUserCellFormat());
		fp.setStyle(source.getStyle());
		fp.setConditionalCellFormat(source.getConditionalCellFormat());
		return fp;
	}

	/**
	 * Writes one piece onto the runs it covers. The run holding the piece's start is split there
	 * if needed, then the run holding its end is split after it, so runs sfpi..efpi cover exactly
	 * the piece's keys. Each takes the piece's style and conditional format, and its user format
	 * is merged in when isMerge is set or replaced otherwise. mergePart then joins equal
	 * neighbours, passing isCheckFlag on. The piece object itself is never inserted into the list.
	 */
	public void addPart(Part part, boolean isMerge, boolean isCheckFlag) {
		FormatPart sfp = (FormatPart) searchPart(part.startIndex);
		if (sfp == null)
			return;

		int sfpi;
		if (sfp.startIndex == part.startIndex) {
			sfpi = indexOf(sfp);
		} else {
			// Split: the right half from the piece's start to the old end goes in right after sfp
			// with sfp's formats, and sfp is cut back to end one key earlier. Example: run 0..99
			// and piece 10..19 give 0..9 and 10..99.
			FormatPart ifp = new FormatPart(part.startIndex, sfp.endIndex,sfp.getUserCellFormat());
			ifp.setStyle(sfp.getStyle());
			ifp.setConditionalCellFormat(sfp.getConditionalCellFormat());
			int ci = indexOf(sfp);
			this.partList.insertElementAt(ifp, ci + 1);
			sfp.endIndex = part.startIndex - 1;

			sfpi = indexOf(ifp);
		}

		// Looked up after the first split, so when both ends fall in the same run this finds the
		// new right half.
		FormatPart efp = (FormatPart) searchPart(part.endIndex);
		if (efp == null)
			return;

		int efpi;
		if (efp.endIndex == part.endIndex) {
			efpi = indexOf(efp);
		} else {
			// Split: the left half from the run's start to the piece's end goes in before efp, and
			// efp keeps only the later keys. In the example 10..99 becomes 10..19 and 20..99,
			// leaving 0..9, 10..19, 20..99 with sfpi = efpi = 1.
			FormatPart ifp = new FormatPart(efp.startIndex,part.endIndex,efp.getUserCellFormat());
			ifp.setStyle(efp.getStyle());
			ifp.setConditionalCellFormat(efp.getConditionalCellFormat());
			int ci = indexOf(efp);
			this.partList.insertElementAt(ifp, ci);
			efp.startIndex = part.endIndex + 1;

			efpi = indexOf(ifp);
		}

		// Runs are contiguous, so each run between the two split points lies wholly inside the
		// piece.
		for (int i = sfpi; i <= efpi; i++) {
			FormatPart cfp = getFormatPart(i);
			cfp.setStyle(((FormatPart) part).getStyle());
			cfp.setConditionalCellFormat(((FormatPart)part).getConditionalCellFormat());
			if(isMerge)
				cfp.mergeFormat(((FormatPart)part).getUserCellFormat(), isCheckFlag);
			else
				cfp.setCellFormat(((FormatPart)part).getUserCellFormat());
			
		}

		mergePart(sfpi, efpi, isCheckFlag);
	}

	/**
	 * Joins adjacent runs whose user formats (CellFormat.isSameCellFormat), conditional formats
	 * (ConditionalCellFormat.isSame) and style names all match. The window is first grown by one
	 * run on each side so the changed runs can also join the neighbours just outside them.
	 */
	public void mergePart(int sfpi, int efpi, boolean isCheckFlag) {
		if (sfpi > 0)
			sfpi--;
		if (efpi < getSize() - 1)
			efpi++;

		// The loop makes a fixed number of comparisons, efpi - sfpi after widening. On a join the
		// right run is removed and sfpi stays, so the grown left run meets its next neighbour;
		// otherwise sfpi moves on. Example: runs A, A, B with mergePart(1, 1) widen to 0..2; run 0
		// absorbs run 1, then A is compared with B and the list ends as A, B.
		for (int i = sfpi; i < efpi; i++) {
			FormatPart sfp = getFormatPart(sfpi);
			FormatPart cfp = getFormatPart(sfpi + 1);

			CellFormat sfpCellFormat = sfp.getUserCellFormat();
			CellFormat cfpCellFormat = cfp.getUserCellFormat();

			ConditionalCellFormat ccf1 = sfp.getConditionalCellFormat();
			ConditionalCellFormat ccf2 = cfp.getConditionalCellFormat();

			// Styles are compared by getName(), so each run needs a style whose name is non-null.
			boolean isSame = CellFormat.isSameCellFormat(sfpCellFormat,cfpCellFormat)
			&& ConditionalCellFormat.isSame(ccf1, ccf2)
			&& sfp.getStyle().getName().equals(cfp.getStyle().getName());

			if (isSame) {
				if (!isCheckFlag || (isCheckFlag && isSame)) {
					sfp.setEndIndex(cfp.endIndex);
					// With isCheckFlag false, the surviving left run's user format has its change
					// flags cleared.
					if(!isCheckFlag && sfpCellFormat != null)
						sfpCellFormat.setChangeFlags(isCheckFlag);
					this.partList.removeElement(cfp);
				}
			} else
				sfpi++;
		}
	}

	/**
	 * Clears change flags on user formats only within columns sci..eci and rows sri..eri. For each
	 * run touching a column's row span, the part of it inside the span is rewritten with a
	 * flag-cleared clone through addPart(si, ei, cellFormat, false), which splits the run so keys
	 * outside the span keep their original format object.
	 */
	public void completeChangeFont(int sci, int sri, int eci, int eri) {
		FormatPart formatPart;
		CellFormat cellFormat;
		int si;
		int ei;
		for (int columnIndex = sci; columnIndex <= eci; columnIndex++) {
			Vector partList = getParts(columnIndex, sri, eri);
			for (int i = 0; i < partList.size(); i++) {
				formatPart = (FormatPart) partList.elementAt(i);

				// The four branches choose the interval to rewrite: both ends clipped to the span,
				// only the start clipped, only the end clipped, or the run lies wholly inside.
				if (formatPart.getStartIndex() < getKey(columnIndex, sri) && formatPart.getEndIndex() > getKey(columnIndex, eri)) {
					cellFormat = formatPart.getUserCellFormat();
					if (cellFormat != null) {
						cellFormat = cellFormat.getClone();
						cellFormat.setChangeFlags(false);
						si = getKey(columnIndex, sri);
						ei = getKey(columnIndex, eri);
						addPart(si, ei, cellFormat, false);
					}
				} else if (formatPart.getStartIndex() < getKey(columnIndex,sri)) {
					cellFormat = formatPart.getUserCellFormat();
					if (cellFormat != null) {
						cellFormat = cellFormat.getClone();
						cellFormat.setChangeFlags(false);
						si = getKey(columnIndex, sri);
						ei = formatPart.getEndIndex();
						addPart(si, ei, cellFormat, false);
					}
				} else if (formatPart.getEndIndex() > getKey(columnIndex, eri)) {
					cellFormat = formatPart.getUserCellFormat();
					if (cellFormat != null) {
						cellFormat = cellFormat.getClone();
						cellFormat.setChangeFlags(false);
						si = formatPart.getStartIndex();
						ei = getKey(columnIndex, eri);
						addPart(si, ei, cellFormat, false);
					}
				} else {
					// A run wholly inside the span holds no keys outside it, so its own format
					// object is changed in place without a clone.
					cellFormat = formatPart.getUserCellFormat();
					if (cellFormat != null) {
						cellFormat.setChangeFlags(false);
						formatPart.setCellFormat(cellFormat);
					}
				}
			}
		}
	}

	/**
	 * Same split-and-rewrite walk as completeChangeFont over one SelectedRange, setting the change
	 * flags to isEnable instead of clearing them.
	 */
	public void setChangeFlags(boolean isEnable, SelectedRange selectedRange) {
		FormatPart formatPart;
		CellFormat cellFormat;
		for (int columnIndex = selectedRange.getStartColumnIndex();columnIndex <= selectedRange.getEndColumnIndex();columnIndex++) {
			Vector partList = getParts(columnIndex, selectedRange.getStartRowIndex(), selectedRange.getEndRowIndex());
			for (int i = 0; i < partList.size(); i++) {
				formatPart = (FormatPart) partList.elementAt(i);

				if (formatPart.getStartIndex() < getKey(columnIndex,selectedRange.getStartRowIndex())&& formatPart.getEndIndex() > getKey(columnIndex, selectedRange.getEndRowIndex())) {
					cellFormat = formatPart.getUserCellFormat();
					if (cellFormat != null) {
						cellFormat = cellFormat.getClone();
						cellFormat.setChangeFlags(isEnable);
						addPart(getKey(columnIndex, selectedRange.getStartRowIndex()),
								getKey(columnIndex, selectedRange.getEndRowIndex()), cellFormat,false);
					}
				} else if (formatPart.getStartIndex() < getKey(columnIndex,selectedRange.getStartRowIndex())) {
					cellFormat = formatPart.getUserCellFormat();
					if (cellFormat != null) {
						cellFormat = cellFormat.getClone();
						cellFormat.setChangeFlags(isEnable);
						addPart(getKey(columnIndex, selectedRange.getStartRowIndex()),
								formatPart.getEndIndex(), cellFormat, false);
					}
				} else if (formatPart.getEndIndex() > getKey(columnIndex,
						selectedRange.getEndRowIndex())) {
					cellFormat = formatPart.getUserCellFormat();
					if (cellFormat != null) {
						cellFormat = cellFormat.getClone();
						cellFormat.setChangeFlags(isEnable);
						addPart(formatPart.getStartIndex(), getKey(columnIndex,
								selectedRange.getEndRowIndex()), cellFormat,
								false);
					}
				} else {
					cellFormat = formatPart.getUserCellFormat();
					if (cellFormat != null) {
						cellFormat.setChangeFlags(isEnable);
						formatPart.setCellFormat(cellFormat);
					}
				}
			}
		}
	}

	/**
	 * Copies the runs of fps over keys ssi..sei into this list, tiled over targetSR as many whole
	 * times as sourceSR's rectangle fits, at least once each way. Each source run is clipped to
	 * psi..pei and placed so ssi lands on the target's start row in column targetSR start + slice,
	 * plus whole source heights down and widths across per tile. Pieces are written with isMerge
	 * false, replacing the destination's user format.
	 */
	public void copyParts(FormatParts fps, int ssi, int sei,SelectedRange sourceSR, SelectedRange targetSR, int slice) {
		Rectangle clipRect = sourceSR.getRectangle();
		FormatPart sfp;
		int psi = ssi;
		int pei;
		do {
			sfp = (FormatPart) fps.searchPart(psi);

			if (sfp.startIndex <= ssi) {
				psi = ssi;
			} else {
				psi = sfp.startIndex;
			}
			if (sfp.endIndex >= sei) {
				pei = sei;
			} else {
				pei = sfp.endIndex;
			}
			
        	// A source piece is copied when sfp.getCellFormat() is non-null or when this list
        	// already holds more than one run.
        	if (sfp.getCellFormat() != null || getSize() != 1) {
				Rectangle destRect = targetSR.getRectangle();
				// Integer division counts whole tiles only. Example: a 2-wide, 3-high source into
				// a 4-wide, 6-high target gives repeatX = 2 and repeatY = 2, so pieces land at row
				// offsets 0 and 3 and column offsets 0 and 2 * 65536.
				int repeatX = Math.max(destRect.width/clipRect.width, 1);
				int repeatY = Math.max(destRect.height/clipRect.height, 1);
				
				int dw = 0;
				int dh = 0;
				for (int x =0;x<repeatX;x++){
					for (int y =0;y<repeatY;y++){
						dh = y*clipRect.height;
						// dsi is the destination key for ssi in this tile; adding distance = dsi -
						// ssi to psi keeps each piece's offset from ssi.
						int dsi = (targetSR.getStartColumnIndex() + slice - 1) * 65536 + (targetSR.getStartRowIndex() - 1) + dh + dw;
						
						int distance = dsi - ssi;
						int tsi = psi + distance;
						int tei = tsi + (pei - psi);
						
						FormatPart nfp = new FormatPart(tsi, tei, sfp.getUserCellFormat());
						nfp.setStyle(sfp.getStyle());
						nfp.setConditionalCellFormat(sfp.getConditionalCellFormat());
						addPart(nfp, false);
					}
					// dw is set after the inner loop, so the first column of tiles uses 0 and tile
					// x + 1 is moved right by (x + 1) source widths.
					dw = (clipRect.width * 65536 * (x+1));
				}
				psi = sfp.endIndex + 1;
			} else {
				psi = sfp.endIndex + 1;
			}
		} while (sfp.endIndex < sei);
	}

	/**
	 * Moves the format of fps over keys ssi..sei into this list shifted by a fixed key distance,
	 * one clipped source run at a time, replacing the user format at each destination. A null
	 * lookup stops the walk. Only the destination is written; fps is left as it was.
	 */
	public void cutParts(FormatParts fps, int distance, int ssi, int sei) {
		FormatPart sfp;
		int psi = ssi;
		int pei;
		do {
			sfp = (FormatPart) fps.searchPart(psi);
			if (sfp == null)
				return;

			if (sfp.startIndex <= ssi) {
				psi = ssi;
			} else {
				psi = sfp.startIndex;
			}
			if (sfp.endIndex >= sei) {
				pei = sei;
			} else {
				pei = sfp.endIndex;
			}

			FormatPart nfp = new FormatPart(psi + distance, pei + distance,
				sfp.getUserCellFormat());
			nfp.setStyle(sfp.getStyle());
			nfp.setConditionalCellFormat(sfp.getConditionalCellFormat());
			addPart(nfp, false);

			psi = sfp.endIndex + 1;
		} while (sfp.endIndex < sei);
	}

	/**
	 * Tiling copy like copyParts, but it copies each piece whether or not it has a format, and
	 * anchors placement on base instead of ssi. Since innerDistance = ssi - base is added to dsi,
	 * distance works out to target start key + tile offset - base, so key base maps to the
	 * target's start cell and ssi keeps its offset from base. Example: base 0, ssi 5, target start
	 * key 65536 puts ssi at 65541.
	 */
	public void copyPartsJumpBlank(FormatParts fps,int base, int ssi, int sei,SelectedRange sourceSR, SelectedRange targetSR, int slice) {
		Rectangle clipRect = sourceSR.getRectangle();
		
		int innerDistance = ssi - base;
		
		FormatPart sfp;
		int psi = ssi;
		
		
		int pei;
		
		do {
			sfp = (FormatPart) fps.searchPart(psi);
			if(sfp == null)
				return;
			if (sfp.startIndex <= ssi) {
				psi = ssi;
			} else {
				psi = sfp.startIndex;
			}
			if (sfp.endIndex >= sei) {
				pei = sei;
			} else {
				pei = sfp.endIndex;
			}

			Rectangle destRect = targetSR.getRectangle();
			int repeatX = Math.max(destRect.width/clipRect.width, 1);
			int repeatY = Math.max(destRect.height/clipRect.height, 1);
			
			int dw = 0;
			int dh = 0;
			for (int x =0;x<repeatX;x++){
				for (int y =0;y<repeatY;y++){
					dh = y*clipRect.height;
					int dsi = (targetSR.getStartColumnIndex() + slice - 1) * 65536 + (targetSR.getStartRowIndex() - 1) + dh + dw + innerDistance;
					
					int distance = dsi - ssi;
					int tsi = psi + distance;
					int tei = tsi + (pei - psi);

					FormatPart nfp = new FormatPart(tsi, tei, sfp.getUserCellFormat());
					nfp.setStyle(sfp.getStyle());
					nfp.setConditionalCellFormat(sfp.getConditionalCellFormat());
					addPart(nfp, false);
				}
				dw = (clipRect.width * 65536 * (x+1));
			}
			
			psi = sfp.endIndex + 1;
		} while (sfp.endIndex < sei);
	}
	void monitor(Vector v){
		for(int i=0;i<v.size();i++){
			SelectedRange sr =  (SelectedRange)v.elementAt(i);
		}
	}
	
	/**
	 * Convenience forms: a CellFormat alone keeps each run's style, and a Style alone gives each
	 * run a fresh user format.
	 */
	public void addPart(int si, int ei, CellFormat cellFormat, boolean isMerge) {
		addPart(si, ei, cellFormat, null, isMerge);
	}

	public void addPart(int si, int ei, Style style, boolean isMerge) {
		addPart(si, ei, null, style, isMerge);
	}

	/**
	 * Applies a format or a style to keys si..ei by walking the existing runs and issuing one
	 * addPart per overlap [s, e], so each piece keeps the conditional format of the run it lands
	 * on, and with a format only, its style too. Example: runs 0..9 (S1) and 10..99 (S2) with si =
	 * 5, ei = 14 give pieces 5..9 with S1 and 10..14 with S2.
	 */
	public void addPart(int si, int ei, CellFormat cellFormat, Style style,
		boolean isMerge) {
		FormatPart cfp = null;
		do {
			FormatPart tempPart = (FormatPart) searchPart(si);
			
			int s;
			if (si > tempPart.getStartIndex()) {
				s = si;
			} else {
				s = tempPart.getStartIndex();
			}
			int e;
			if (ei < tempPart.getEndIndex()) {
				e = ei;
			} else {
				e = tempPart.getEndIndex();
			}
			
			// Exactly one of cellFormat and style is expected; if both are non-null neither branch
			// runs, cfp stays null and nothing is written.
			if (style == null){
				CellFormat tempCellFormat;
				if(cellFormat != null){
					tempCellFormat = cellFormat.getClone();
				}
				else
					tempCellFormat=null;
				cfp = new FormatPart(s, e, tempCellFormat);
				cfp.setStyle(tempPart.getStyle());
			} else if (cellFormat == null) {
				// A style write builds a new user format with all change flags on, carrying over
				// only the getFormat() value of the style's own cell format.
				CellFormat tempCellFormat = new CellFormat();
				tempCellFormat.setChangeFlags(true);
				cfp = new FormatPart(s, e, tempCellFormat);
				tempCellFormat.setFormat(style.getCellFormat().getFormat());
				cfp.setStyle(style);
			}
			if (cfp != null) {
				cfp.setConditionalCellFormat(tempPart.getConditionalCellFormat());
				addPart(cfp, isMerge);
			}
			ProgressManager.accumulateCurrent((e%65535 - s%65535));
			// Moves to the key after this piece; the loop ends once that key passes ei.
			si = e + 1;
		} while (si <= ei);
	}

	/**
	 * Sets the conditional format on keys si..ei, splitting at run boundaries the same way, while
	 * each piece keeps its run's user format and style.
	 */
	private void addPart(int si, int ei, ConditionalCellFormat ccf) {
		FormatPart cfp = null;
		do {
			FormatPart tempPart = (FormatPart) searchPart(si);
			int s;
			if (si > tempPart.getStartIndex()) {
				s = si;
			} else {
				s = tempPart.getStartIndex();
			}
			int e;
			if (ei < tempPart.getEndIndex()) {
				e = ei;
			} else {
				e = tempPart.getEndIndex();
			}
			
			cfp = new FormatPart(s, e, tempPart.getUserCellFormat());
			cfp.setStyle(tempPart.getStyle());
			cfp.setConditionalCellFormat(ccf);
			addPart(cfp, false);
			si = e + 1;
		} while (si <= ei);
	}

	/**
	 * Turns a selected range into key intervals and applies the format or style; nothing happens
	 * unless selectionType is 3 or 6. The range's type picks the shape: type 3 writes one row span
	 * per column, type 1 one interval from row 1 of the first column to row 65536 of the last,
	 * type 2 the row span in all 256 columns, type 0 only the start cell, and type 4 edits each
	 * run in place.
	 */
	public void addSelectedRange(SelectedRange sr, byte selectionType,CellFormat cellFormat, Style style, boolean isMerge) {
		int ei = 0;
		int si = 0;

		if ((selectionType == 3)||(selectionType == 6)) {
			if (sr.getType() == 3) {
				for (int i = sr.getStartColumnIndex(); i <= sr.getEndColumnIndex(); i++) {
					si = (i - 1) * 65536 + sr.getStartRowIndex() - 1;
					ei = (i - 1) * 65536 + sr.getEndRowIndex() - 1;

					this.addPart(si, ei, cellFormat, style, isMerge);
				}
			} else if (sr.getType() == 1) {
				// 0x0000FFFF is 65535, the key offset of row 65536, so this interval covers the
				// columns from top to bottom.
				si = (sr.getStartColumnIndex() - 1) * 65536 + 0x00000000;
				ei = (sr.getEndColumnIndex() - 1) * 65536 + 0x0000FFFF;

				addPart(si, ei, cellFormat, style, isMerge);
			} else if (sr.getType() == 2) {
				for (int i = 1; i <= 256; i++) {
					si = (i - 1) * 65536 + sr.getStartRowIndex() - 1;
					ei = (i - 1) * 65536 + sr.getEndRowIndex() - 1;
					this.addPart(si, ei, cellFormat, style, isMerge);
				}
			} else if (sr.getType() == 4) {

				// Type 4 changes each run directly: with no style the format is merged into the
				// run's user format (a new one if absent), with no format the run's style is
				// replaced, and with both given nothing changes. No split or merge happens.
				for (int i = 0; i < getSize(); i++) {
					FormatPart tempPart = getFormatPart(i);
					if (style == null) {
						CellFormat userCellFormat = tempPart.getUserCellFormat();
						if (userCellFormat == null) {
							userCellFormat = new CellFormat();
							userCellFormat.mergeCellFormat(cellFormat);
						} else {
							userCellFormat.mergeCellFormat(cellFormat);
						}
						tempPart.setCellFormat(userCellFormat);
					} else if (cellFormat == null) {
						tempPart.setStyle(style);
					}
				}
			} else if (sr.getType() == 0) {
				si = (sr.getStartColumnIndex() - 1) * 65536
				+ sr.getStartRowIndex() - 1;
				this.addPart(si, si, cellFormat, style, isMerge);
			}
		}
	}

	/**
	 * Applies one conditional format to each range of the selection in turn.
	 */
	public void addSelection(Selection ss, ConditionalCellFormat ccf) {
		for (int i = 0; i < ss.size(); i++) {
			SelectedRange sr = ss.getSelectedRange(i);
			addSelectedRange(sr, ccf);
		}
	}

	/**
	 * Same shapes as the format version of addSelectedRange, without a selectionType gate; type 4
	 * sets the conditional format on each run in place.
	 */
	public void addSelectedRange(SelectedRange sr, ConditionalCellFormat ccf) {
		int ei = 0;
		int si = 0;

		if (sr.getType() == 3) {
			for (int i = sr.getStartColumnIndex(); i <= sr.getEndColumnIndex(); i++) {
				si = (i - 1) * 65536 + sr.getStartRowIndex() - 1;
				ei = (i - 1) * 65536 + sr.getEndRowIndex() - 1;

				this.addPart(si, ei, ccf);
			}
		} else if (sr.getType() == 1) {
			si = (sr.getStartColumnIndex() - 1) * 65536 + 0x00000000;
			ei = (sr.getEndColumnIndex() - 1) * 65536 + 0x0000FFFF;

			addPart(si, ei, ccf);
		} else if (sr.getType() == 2) {
			for (int i = 1; i <= 256; i++) {
				si = (i - 1) * 65536 + sr.getStartRowIndex() - 1;
				ei = (i - 1) * 65536 + sr.getEndRowIndex() - 1;

				this.addPart(si, ei, ccf);
			}
		} else if (sr.getType() == 4) {
			for (int i = 0; i < getSize(); i++) {
				FormatPart tempPart = getFormatPart(i);
				tempPart.setConditionalCellFormat(ccf);
			}
		} else if (sr.getType() == 0) {
			si = (sr.getStartColumnIndex() - 1) * 65536 + sr.getStartRowIndex()
			- 1;
			addPart(si, si, ccf);
		}
	}

	/**
	 * Applies a format source and/or a style to each range of the selection in two passes: first
	 * the format, after removeBorder, through addSelectedRange, then, when the source's border
	 * part reports a change, the borders alone through addCellBorderSelectedRange, which sets a
	 * range's outer sides and inner lines differently.
	 */
	public void addSelection(Selection ss, CellFormatSource cellFormat, Style style, boolean isMearge) {
		CellFormatBorderSource cfbs = null;
boolean isCellMerge = false;
		CellFormat cloneCellFormat=null;
		CellFormat tempCellFormat =null;
		if(cellFormat != null){
			isCellMerge = cellFormat.getMergedCells();
			// One getClone result is made up front and used for each range other than a lone cell,
			// which gets its own getClone result.
			tempCellFormat = cellFormat.getClone();
		}
		for (int i = 0; i < ss.size(); i++) {
			SelectedRange sr = ss.getSelectedRange(i);
			
			// a single-cell range drops the merged-cells flag
			if(cellFormat != null){
				cloneCellFormat = cellFormat.getClone();
				if(sr.isOneCell() && sr.getWidth() == 1 && sr.getHeight() == 1)
					cloneCellFormat.setMergedCells(false);
				else
					cloneCellFormat = tempCellFormat;
			}
			
			// removeBorder runs before the general write; the border lines are written afterwards
			// by the border pass.
			if(cloneCellFormat != null)
				cloneCellFormat.removeBorder();
						
			addSelectedRange(sr, ss.type, cloneCellFormat, style, isMearge);

			if (cellFormat != null) {
				cfbs = cellFormat.getCellFormatBorderSource();
				if (cfbs != null && cfbs.isChanged()) {
					addCellBorderSelectedRange(sr, cfbs, ss.getType());
				}
			}
		}
	}

	/**
	 * Writes border lines onto the range, each only when the border source marks that line as
	 * changed. Outer sides take the top, bottom, left and right lines; sides facing another cell
	 * of the range take the horizontal and vertical lines; slash and reverse lines go on each
	 * cell. Each write clones the run's user format, edits its lines and merges it back with
	 * addPart(cfp, true, true). Afterwards, cells just outside whose facing line already has a
	 * non-zero style are set to match.
	 */
	public void addCellBorderSelectedRange(SelectedRange sr,CellFormatBorderSource cfbs, byte selectionType) {
		int sci = sr.getRealStartColumnIndex();
		int sri = sr.getRealStartRowIndex();
		int eci = sr.getRealEndColumnIndex();
		int eri = sr.getRealEndRowIndex();

		// Top-left cell: its bottom is an outer side only when the range is one row tall, and its
		// right side only when it is one column wide.
		int si = getKey(sci, sri);

		FormatPart formatPart =searchPart(sci, sri);

		CellFormat cf = formatPart.getUserCellFormat();

		if (cf != null) {
			cf = cf.getClone();
		}
		if (cfbs.isChangedTopLine())
			cf.setTopLine(cfbs.getTopLine());
		if (sri == eri) {
			if (cfbs.isChangedBottomLine())
				cf.setBottomLine(cfbs.getBottomLine());
		} else {
			if (cfbs.isChangedHorizontalLine())
				cf.setBottomLine(cfbs.getHorizontalLine());
		}
		if (cfbs.isChangedLeftLine())
			cf.setLeftLine(cfbs.getLeftLine());
		if (sci == eci) {
			if (cfbs.isChangedRightLine())
				cf.setRightLine(cfbs.getRightLine());
		} else {
			if (cfbs.isChangedVerticalLine())
				cf.setRightLine(cfbs.getVerticalLine());
		}
		if (cfbs.isChangedSlashLine())
			cf.setSlashLine(cfbs.getSlashLine());
		if (cfbs.isChangedReverseLine())
			cf.setReverseLine(cfbs.getReverseLine());

		FormatPart cfp = new FormatPart(si, si, cf);
		cfp.setStyle(formatPart.getStyle());
		cfp.setConditionalCellFormat(formatPart.getConditionalCellFormat());
		addPart(cfp, true, true);

		// Top-row cells strictly between the first and last columns; with eci - sci >= 2 neither
		// side is outer, so both take the vertical line.
		if ((eci - sci) >= 2) {
			for (int i = sci + 1; i < eci; i++) {
				si = getKey(i, sri);

				formatPart =searchPart(i, sri);

				cf = formatPart.getUserCellFormat();
				if (cf != null)
					cf = cf.getClone();

				if (cfbs.isChangedTopLine())
					cf.setTopLine(cfbs.getTopLine());

				if (sri == eri) {
					if (cfbs.isChangedBottomLine())
						cf.setBottomLine(cfbs.getBottomLine());
				} else if (cfbs.isChangedHorizontalLine())
					cf.setBottomLine(cfbs.getHorizontalLine());

				if (sci == eci) {
					if (cfbs.isChangedLeftLine())
						cf.setLeftLine(cfbs.getLeftLine());
				} else {
					if (cfbs.isChangedVerticalLine())
						cf.setLeftLine(cfbs.getVerticalLine());
				}
				if (sci == eci) {
					if (cfbs.isChangedRightLine())
						cf.setRightLine(cfbs.getRightLine());
				} else if (cfbs.isChangedVerticalLine())
					cf.setRightLine(cfbs.getVerticalLine());

				if (cfbs.isChangedSlashLine())
					cf.setSlashLine(cfbs.getSlashLine());
				if (cfbs.isChangedReverseLine())
					cf.setReverseLine(cfbs.getReverseLine());

				cfp = new FormatPart(si, si, cf);
				cfp.setStyle(formatPart.getStyle());
				cfp.setConditionalCellFormat(formatPart.getConditionalCellFormat());
				addPart(cfp, true, true);
			}
		}

		// Top-right cell, when the range is at least two columns wide: left takes the vertical
		// line, right the right line.
		if ((eci - sci) >= 1) {
			si = getKey(eci, sri);
			formatPart =searchPart(eci, sri);

			cf = formatPart.getUserCellFormat();
			if (cf != null) {
				cf = cf.getClone();
			}

			if (cfbs.isChangedTopLine())
				cf.setTopLine(cfbs.getTopLine());
			if (sri == eri) {
				if (cfbs.isChangedBottomLine())
					cf.setBottomLine(cfbs.getBottomLine());
			} else if (cfbs.isChangedHorizontalLine())
				cf.setBottomLine(cfbs.getHorizontalLine());

			if (sci == eci) {
				if (cfbs.isChangedLeftLine())
					cf.setLeftLine(cfbs.getLeftLine());
			} else if (cfbs.isChangedVerticalLine()){
				cf.setLeftLine(cfbs.getVerticalLine());
			}
			if (cfbs.isChangedRightLine())
				cf.setRightLine(cfbs.getRightLine());
			if (cfbs.isChangedSlashLine())
				cf.setSlashLine(cfbs.getSlashLine());
			if(cfbs.isChangedReverseLine())
				cf.setReverseLine(cfbs.getReverseLine());
			cfp = new FormatPart(si, si, cf);
			cfp.setStyle(formatPart.getStyle());
			cfp.setConditionalCellFormat(formatPart.getConditionalCellFormat());
			addPart(cfp, true, true);
		}

		// Rows strictly between top and bottom, when there are at least three rows. These are
		// written per existing run, not per cell: each run touching the column's inner row span is
		// clipped to startKey..endKey. Top and bottom take the horizontal line.
		if ((eri - sri) >= 2) {
			int startKey = getKey(sci, sri + 1);
			int endKey = getKey(sci, eri - 1);

			int ei;

			// First column's inner rows: left takes the left line, and right takes the vertical
			// line, or the right line in a one-column range.
			do {
				formatPart =(FormatPart)searchPart(startKey);
				cf = formatPart.getUserCellFormat();
				if (cf != null) {
					cf = cf.getClone();
				}
				if (formatPart.getStartIndex() < startKey) {
					si = startKey;
				} else
					si = formatPart.getStartIndex();
				if (formatPart.getEndIndex() > endKey)
					ei = endKey;
				else
					ei = formatPart.getEndIndex();

				if (sri == eri) {
					if (cfbs.isChangedTopLine())
						cf.setTopLine(cfbs.getTopLine());
				} else if (cfbs.isChangedHorizontalLine()) {
					cf.setTopLine(cfbs.getHorizontalLine());
				}

				if (sri == eri) {
					if (cfbs.isChangedBottomLine())
						cf.setBottomLine(cfbs.getBottomLine());
				} else if (cfbs.isChangedHorizontalLine())
					cf.setBottomLine(cfbs.getHorizontalLine());

				if (cfbs.isChangedLeftLine())
					cf.setLeftLine(cfbs.getLeftLine());

				if (sci == eci) {
					if (cfbs.isChangedRightLine())
						cf.setRightLine(cfbs.getRightLine());
				} else if (cfbs.isChangedVerticalLine())
					cf.setRightLine(cfbs.getVerticalLine());

				if (cfbs.isChangedSlashLine())
					cf.setSlashLine(cfbs.getSlashLine());
				if (cfbs.isChangedReverseLine())
					cf.setReverseLine(cfbs.getReverseLine());

				cfp = new FormatPart(si, ei, cf);
				cfp.setStyle(formatPart.getStyle());
				cfp.setConditionalCellFormat(formatPart.getConditionalCellFormat());
				addPart(cfp, true, true);

				startKey = ei + 1;

			} while (startKey <= endKey);

			// Inner columns' inner rows: all four sides face other cells and take the horizontal
			// and vertical lines.
			if ((eci - sci) >= 2) {
				for (int i = sci + 1; i < eci; i++) {
					startKey = getKey(i, sri + 1);
					endKey = getKey(i, eri - 1);

					do {
						formatPart =(FormatPart)searchPart(startKey);
						cf = formatPart.getUserCellFormat();
						if (cf != null)
							cf = cf.getClone();

						if (formatPart.getStartIndex() < startKey) {
							si = startKey;
						} else
							si = formatPart.getStartIndex();
						if (formatPart.getEndIndex() > endKey)
							ei = endKey;
						else
							ei = formatPart.getEndIndex();

						if (sri == eri) {
							if (cfbs.isChangedTopLine())
								cf.setTopLine(cfbs.getTopLine());
						} else if (cfbs.isChangedHorizontalLine())
							cf.setTopLine(cfbs.getHorizontalLine());

						if (sri == eri) {
							if (cfbs.isChangedBottomLine())
								cf.setBottomLine(cfbs.getBottomLine());
						} else if (cfbs.isChangedHorizontalLine())
							cf.setBottomLine(cfbs.getHorizontalLine());

						if (sci == eci) {
							if (cfbs.isChangedLeftLine())
								cf.setLeftLine(cfbs.getLeftLine());
						} else {
							if (cfbs.isChangedVerticalLine())
								cf.setLeftLine(cfbs.getVerticalLine());
						}
						if (sci == eci) {
							if (cfbs.isChangedRightLine())
								cf.setRightLine(cfbs.getRightLine());
						} else {
							if (cfbs.isChangedVerticalLine())
								cf.setRightLine(cfbs.getVerticalLine());
						}
						if (cfbs.isChangedSlashLine())
							cf.setSlashLine(cfbs.getSlashLine());
						if (cfbs.isChangedReverseLine())
							cf.setReverseLine(cfbs.getReverseLine());

						cfp = new FormatPart(si, ei, cf);
						cfp.setStyle(formatPart.getStyle());
						cfp.setConditionalCellFormat(formatPart.getConditionalCellFormat());
						addPart(cfp, true, true);

						startKey = ei + 1;

					} while (startKey <= endKey);
				}
			}

			// Last column's inner rows: left takes the vertical line, right the right line.
			if ((eci - sci) >= 1) {
				startKey = getKey(eci, sri + 1);
				endKey = getKey(eci, eri - 1);

				do {
					formatPart =(FormatPart)searchPart(startKey);
					cf = formatPart.getUserCellFormat();
					if (cf != null)
						cf = cf.getClone();

					if (formatPart.getStartIndex() < startKey) {
						si = startKey;
					} else
						si = formatPart.getStartIndex();
					if (formatPart.getEndIndex() > endKey) {
						ei = endKey;
					} else {
						ei = formatPart.getEndIndex();
					}

					if (sri == eri) {
						if (cfbs.isChangedTopLine()){
							cf.setTopLine(cfbs.getTopLine());
						}
					} else if (cfbs.isChangedHorizontalLine()) {
						cf.setTopLine(cfbs.getHorizontalLine());
					}

					if (sri == eri) {
						if (cfbs.isChangedBottomLine())
							cf.setBottomLine(cfbs.getBottomLine());
					} else if (cfbs.isChangedHorizontalLine())
						cf.setBottomLine(cfbs.getHorizontalLine());

					if (sci == eci) {
						if (cfbs.isChangedLeftLine()){
							cf.setLeftLine(cfbs.getLeftLine());
						}
					} else if (cfbs.isChangedVerticalLine()) {
						cf.setLeftLine(cfbs.getVerticalLine());
					}
					if (cfbs.isChangedRightLine())
						cf.setRightLine(cfbs.getRightLine());
					if (cfbs.isChangedSlashLine())
						cf.setSlashLine(cfbs.getSlashLine());

					if (cfbs.isChangedReverseLine())
						cf.setReverseLine(cfbs.getReverseLine());

					cfp = new FormatPart(si, ei, cf);
					cfp.setStyle(formatPart.getStyle());
					cfp.setConditionalCellFormat(formatPart.getConditionalCellFormat());

					addPart(cfp, true, true);

					startKey = ei + 1;

				} while (startKey <= endKey);
			}
		}

		// Bottom row, when there are at least two rows: top takes the horizontal line and bottom
		// the bottom line, going left cell, middle cells, right cell as in the top row.
		if ((eri - sri) >= 1) {
			si = getKey(sci, eri);

			formatPart =searchPart(sci, eri);

			cf = formatPart.getUserCellFormat();
			if (cf != null) {
				cf = cf.getClone();
			}

			if (sri == eri) {
				if (cfbs.isChangedTopLine())
					cf.setTopLine(cfbs.getTopLine());
			} else if (cfbs.isChangedHorizontalLine())
				cf.setTopLine(cfbs.getHorizontalLine());
			if (cfbs.isChangedBottomLine())
				cf.setBottomLine(cfbs.getBottomLine());
			if (cfbs.isChangedLeftLine())
				cf.setLeftLine(cfbs.getLeftLine());
			if (sci == eci) {
				if (cfbs.isChangedRightLine())
					cf.setRightLine(cfbs.getRightLine());
			} else if (cfbs.isChangedVerticalLine())
				cf.setRightLine(cfbs.getVerticalLine());
			if (cfbs.isChangedSlashLine())
				cf.setSlashLine(cfbs.getSlashLine());
			if (cfbs.isChangedReverseLine())
				cf.setReverseLine(cfbs.getReverseLine());

			cfp = new FormatPart(si, si, cf);
			cfp.setStyle(formatPart.getStyle());
			cfp.setConditionalCellFormat(formatPart.getConditionalCellFormat());
			addPart(cfp, true, true);

			if ((eci - sci) >= 2) {
				for (int i = sci + 1; i < eci; i++) {
					si = getKey(i, eri);
					formatPart =searchPart(i, eri);
					cf = formatPart.getUserCellFormat();
					if (cf != null)
						cf = cf.getClone();
					if (sri == eri) {
						if (cfbs.isChangedTopLine())
							cf.setTopLine(cfbs.getTopLine());
					} else if (cfbs.isChangedHorizontalLine()) {
						cf.setTopLine(cfbs.getHorizontalLine());
					}

					if (cfbs.isChangedBottomLine())
						cf.setBottomLine(cfbs.getBottomLine());

					if (sci == eci) {
						if (cfbs.isChangedLeftLine())
							cf.setLeftLine(cfbs.getLeftLine());
					} else if (cfbs.isChangedVerticalLine()) {
						cf.setLeftLine(cfbs.getVerticalLine());
					}
					if (sci == eci) {
						if (cfbs.isChangedRightLine())
							cf.setRightLine(cfbs.getRightLine());
					} else if (cfbs.isChangedVerticalLine()) {
						cf.setRightLine(cfbs.getVerticalLine());
					}
					if (cfbs.isChangedSlashLine())
						cf.setSlashLine(cfbs.getSlashLine());
					if (cfbs.isChangedReverseLine())
						cf.setReverseLine(cfbs.getReverseLine());

					cfp = new FormatPart(si, si, cf);
					cfp.setStyle(formatPart.getStyle());
					cfp.setConditionalCellFormat(formatPart.getConditionalCellFormat());
					addPart(cfp, true, true);
				}
			}

			if ((eci - sci) >= 1) {
				si = getKey(eci, eri);
				formatPart =searchPart(eci, eri);
				cf = formatPart.getUserCellFormat();
				if (cf != null)
					cf = cf.getClone();
				if (sri == eri) {
					if (cfbs.isChangedTopLine())
						cf.setTopLine(cfbs.getTopLine());
				} else if (cfbs.isChangedHorizontalLine()) {
					cf.setTopLine(cfbs.getHorizontalLine());
				}

				if (cfbs.isChangedBottomLine())
					cf.setBottomLine(cfbs.getBottomLine());
				if (sci == eci) {
					if (cfbs.isChangedLeftLine())
						cf.setLeftLine(cfbs.getLeftLine());
				} else if (cfbs.isChangedVerticalLine()) {
					cf.setLeftLine(cfbs.getVerticalLine());
				}
				if (cfbs.isChangedRightLine())
					cf.setRightLine(cfbs.getRightLine());
				if (cfbs.isChangedSlashLine())
					cf.setSlashLine(cfbs.getSlashLine());
				if (cfbs.isChangedReverseLine())
					cf.setReverseLine(cfbs.getReverseLine());

				cfp = new FormatPart(si, si, cf);
				cfp.setStyle(formatPart.getStyle());
				cfp.setConditionalCellFormat(formatPart.getConditionalCellFormat());
				addPart(cfp, true, true);
			}
		}

		// Cell above each column of the range: when its bottom line already has a non-zero style
		// it is set to the source's top line, whether or not that line is marked changed. This and
		// the three passes below use the plain start and end indices, not the real ones used
		// above.
		if (sr.getStartRowIndex() > 1) {
			int rowIndex = sr.getStartRowIndex() - 1;
			for (int i = sr.getStartColumnIndex(); i <= sr.getEndColumnIndex(); i++) {
				// The clone is narrowed to this one cell before the merge, so only that cell
				// changes.
				formatPart =searchPart(i, rowIndex).getClone();
				CellFormat cellFormat = formatPart.getUserCellFormat();
				if (cellFormat != null) {
					CellLine cellLine = cellFormat.getBottomLine();
					if (cellLine != null && cellLine.getStyle() != 0) {
						cellFormat.setBottomLine(cfbs.getTopLine());
						formatPart.setStartIndex(getKey(i, rowIndex));
						formatPart.setEndIndex(getKey(i, rowIndex));
						formatPart.setCellFormat(cellFormat);
						addPart(formatPart, true, true);
					}
				}
			}
		}

		// Row below, mirrored: a non-zero top line there becomes the source's bottom line.
		if (sr.getEndRowIndex() < 65536) {
			int rowIndex = sr.getEndRowIndex() + 1;
			for (int i = sr.getStartColumnIndex(); i <= sr.getEndColumnIndex(); i++) {
				formatPart =searchPart(i, rowIndex).getClone();
				CellFormat cellFormat = formatPart.getUserCellFormat();
				if (cellFormat != null) {
					CellLine cellLine = cellFormat.getTopLine();
					if (cellLine != null && cellLine.getStyle() != 0) {
						cellFormat.setTopLine(cfbs.getBottomLine());
						formatPart.setStartIndex(getKey(i, rowIndex));
						formatPart.setEndIndex(getKey(i, rowIndex));
						formatPart.setCellFormat(cellFormat);
						addPart(formatPart, true, true);
					}
				}
			}
		}

		// Column to the left: its runs over the range's rows come from a one-column type-3 range,
		// so only that column's keys, are clipped to the row span, and a non-zero right line
		// becomes the source's left line.
		if (sr.getStartColumnIndex() > 1) {
			int columnIndex = sr.getStartColumnIndex() - 1;
			Vector partList = getCloneFormatPart(new SelectedRange((byte) 3, sr.getSheet(), columnIndex,
				sr.getStartRowIndex(), columnIndex, sr.getEndRowIndex()));
			for (int i = 0; i < partList.size(); i++) {
				formatPart = (FormatPart) partList.elementAt(i);
				CellFormat cellFormat = formatPart.getUserCellFormat();
				if (cellFormat != null) {
					CellLine cellLine = cellFormat.getRightLine();
					if (cellLine != null && cellLine.getStyle() != 0) {
						si = getKey(columnIndex, sr.getStartRowIndex());
						if (formatPart.getStartIndex() < si) {
							formatPart.setStartIndex(si);
						}
						int ei = getKey(columnIndex, sr.getEndRowIndex());
						if (formatPart.getEndIndex() > ei) {
							formatPart.setEndIndex(ei);
						}
						cellFormat.setRightLine(cfbs.getLeftLine());
						formatPart.setCellFormat(cellFormat);
						addPart(formatPart, true, true);
					}
				}
			}
		}

		// Column to the right, mirrored: a non-zero left line becomes the source's right line.
		if (sr.getEndColumnIndex() < 256) {
			int columnIndex = sr.getEndColumnIndex() + 1;
			Vector partList = getCloneFormatPart(new SelectedRange(
							(byte) 3, sr.getSheet(), columnIndex,
							sr.getStartRowIndex(), columnIndex,
							sr.getEndRowIndex()));
			for (int i = 0; i < partList.size(); i++) {
				formatPart = (FormatPart) partList.elementAt(i);
				CellFormat cellFormat = formatPart.getUserCellFormat();
				if (cellFormat != null) {
					CellLine cellLine = cellFormat.getLeftLine();
					if (cellLine != null && cellLine.getStyle() != 0) {
						si = getKey(columnIndex, sr.getStartRowIndex());
						if (formatPart.getStartIndex() < si) {
							formatPart.setStartIndex(si);
						}
						int ei = getKey(columnIndex, sr.getEndRowIndex());
						if (formatPart.getEndIndex() > ei) {
							formatPart.setEndIndex(ei);
						}
						cellFormat.setLeftLine(cfbs.getRightLine());
						formatPart.setCellFormat(cellFormat);
						addPart(formatPart, true, true);
					}
				}
			}
		}
	}

	/**
	 * Example: column 3, row 5 gives 2 * 65536 + 4 = 131076. The inverse is column = key / 65536 +
	 * 1 and row = key % 65536 + 1, as the printable-index methods use it.
	 */
	public static int getKey(int columnIndex, int rowIndex) {
		return (columnIndex - 1) * 65536 + rowIndex - 1;
	}

	/**
	 * Returns the run's font format for the cell with its conditional format, if any, applied for
	 * the current sheet; null when no run is found.
	 */
	public CellFormat getCellFormatFont(int columnIndex, int rowIndex) {
		FormatPart fp = searchPart(columnIndex, rowIndex);
		if (fp == null)
			return null;

		CellFormat cellFormat = fp.getCellFormatFont();
		ConditionalCellFormat ccf = fp.getConditionalCellFormat();
		if (ccf != null)
			ccf.getCellFormat(GarnoRia.getCurrentSheet(), columnIndex, rowIndex,cellFormat);
		
		fp = null;
		return cellFormat;
	}

	/**
	 * Resolves a cell's displayed format: the run's format, then its conditional format for the
	 * current sheet, which reports whether it applied. When it did not, the font change flags come
	 * from the run's user format, or without one from its style's format resolved against the
	 * normal style, or are all cleared if neither exists. A null result becomes a new format with
	 * all flags on.
	 */
	public CellFormat getCellFormat(int columnIndex, int rowIndex) {
		FormatPart fp = searchPart(columnIndex, rowIndex);
		if (fp == null)
			return null;

		CellFormat cellFormat = fp.getCellFormat();
		
		ConditionalCellFormat ccf = fp.getConditionalCellFormat();
		boolean isApplyCondition = false;
		if (ccf != null)
			isApplyCondition = ccf.getCellFormat(GarnoRia.getCurrentSheet(),
				columnIndex, rowIndex, cellFormat);
		CellFormat userCellFormat = fp.getUserCellFormat();
		
		CellFormat styleCellFormat = fp.getStyle().getCellFormatByGeneral(GarnoRia.getWorkBook().getStyles().getNormalStyle().getCellFormat());
		if (!isApplyCondition) {
			if (userCellFormat == null) {
				if (styleCellFormat != null) {
					cellFormat.setChangedFontName(styleCellFormat.isChangedFontName());
					cellFormat.setChangedFontBold(styleCellFormat.isChangedFontBold());
					cellFormat.setChangedFontItalic(styleCellFormat.isChangedFontItalic());
					cellFormat.setChangedFontColor(styleCellFormat.isChangedFontColor());
					cellFormat.setChangedFontSize(styleCellFormat.isChangedFontSize());
					cellFormat.setChangedUnderline(styleCellFormat.isChangedUnderline());
					cellFormat.setChangedStrikeThrough(styleCellFormat.isChangedStrikeThrough());
					cellFormat.setChangedScript(styleCellFormat.isChangedScript());
				} else
					cellFormat.setChangeFlags(false);
			} else {
				cellFormat.setChangedFontName(userCellFormat.isChangedFontName());
				cellFormat.setChangedFontBold(userCellFormat.isChangedFontBold());
				cellFormat.setChangedFontItalic(userCellFormat.isChangedFontItalic());
				cellFormat.setChangedFontColor(userCellFormat.isChangedFontColor());
				cellFormat.setChangedFontSize(userCellFormat.isChangedFontSize());
				cellFormat.setChangedUnderline(userCellFormat.isChangedUnderline());
				cellFormat.setChangedStrikeThrough(userCellFormat.isChangedStrikeThrough());
				cellFormat.setChangedScript(userCellFormat.isChangedScript());
			}
		}

		if (cellFormat == null) {
			cellFormat = new CellFormat();
			cellFormat.setChangeFlags(true);
		}

		fp = null;
		return cellFormat;
	}

	/**
	 * Scans runs from the last key backward and returns the column of the end key of the first run
	 * whose format is printable, endIndex / 65536 + 1; an end key of 131071 gives column 2.
	 * Returns 1 when none is printable.
	 */
	public int getMaxPrintableColumnIndex() {
		int index = 1;
		for (int i = this.partList.size() - 1; i >= 0; i--) {
			FormatPart fp = getFormatPart(i);
			CellFormat cf = fp.getCellFormat();
			if (cf != null && cf.isPrintable()) {
				index = (fp.getEndIndex() / 65536 + 1);
				return index;
			}
		}
		return index;
	}

	/**
	 * Like getMaxPrintableColumnIndex, but skips runs ending in column 256 and runs whose end
	 * key's right-hand neighbour has an equal format. Example: a run ending at key 65540 (column
	 * 2, row 5) is checked against column 3, row 5.
	 */
	public int getMaxPrintableColumnIndex2() {
		FormatPart fp;
		CellFormat cf;
		int si;
		int ei;

		CellFormat cfEnd = null;
		int row = 0;
		int col = 0;

		int index = 1;
		for (int i = this.partList.size() - 1; i >= 0; i--) {
			fp = getFormatPart(i);
			cf = fp.getCellFormat();
			
			if (cf != null && cf.isPrintable() && ((fp.getEndIndex() / 65536 + 1) != 256)) {
				
				row = fp.getEndIndex() % 65536 + 1;
				col = fp.getEndIndex() / 65536 + 1 + 1;

				FormatPart fpEnd = searchPart(col, row);
				cfEnd = fpEnd.getCellFormat();
				si = fp.getStartIndex() % 65536 + 1;
				ei = fp.getEndIndex() % 65536 + 1;

				// si and ei were just computed from these same expressions, so only
				// cf.equals(cfEnd) decides the skip; a null format on the right never skips.
				if (cfEnd != null) {
					if ((fp.getStartIndex() % 65536 + 1) == si
							&& (fp.getEndIndex() % 65536 + 1) == ei
							&& cf.equals(cfEnd))
						continue;
					else {
						cf = null;
					}
				}
				
				index = (fp.getEndIndex() / 65536 + 1);
				return index;
			}
		}
		return index;
	}

	/**
	 * Returns the largest row at which a printable run ends, over all runs. A run ending on row
	 * 65536 counts differently: if it starts in an earlier column it counts as startIndex % 65536,
	 * the row just above its start row, and if it stays in one column it is ignored. Example: a
	 * run from key 10 (row 11) ending at row 65536 of a later column gives 10.
	 */
	public int getMaxPritableRowIndex2() {
		FormatPart fp;
		CellFormat cf;

		int index = 1;
		for (int i = this.partList.size() - 1; i >= 0; i--) {
			fp = getFormatPart(i);
			cf = fp.getCellFormat();
			if (cf != null && cf.isPrintable()) {
				if ((fp.getStartIndex() / 65536) != (fp.getEndIndex() / 65536)) {
					if ((fp.getEndIndex() % 65536 + 1) == 65536)
						index = Math.max(index, (fp.getStartIndex() % 65536 + 1 - 1));
					else
						index = Math.max(index, (fp.getEndIndex() % 65536 + 1));
				} else {
					if ((fp.getEndIndex() % 65536 + 1) != 65536)
						index = Math.max(index, (fp.getEndIndex() % 65536 + 1));
				}
			}
		}
		return index;
	}

	/**
	 * Returns 65536 as soon as a printable run spans more than one column, since such a run holds
	 * the bottom of its first column; otherwise the largest end row of a single-column printable
	 * run, or 1.
	 */
	public int getMaxPrintableRowIndex() {
		FormatPart fp;
		CellFormat cf;

		int index = 1;
		for (int i = this.partList.size() - 1; i >= 0; i--) {
			fp = getFormatPart(i);
			cf = fp.getCellFormat();
			if (cf != null && cf.isPrintable()) {
				if ((fp.getStartIndex() / 65536) != (fp.getEndIndex() / 65536)) {
					index = 65536;
					return index;
				} else
					index = Math.max(index, (fp.getEndIndex() % 65536 + 1));
			}
		}
		return index;
	}

	/**
	 * Reports false only for a run that has a user format and a style other than the normal one; a
	 * user format under the normal style, or a non-normal style with no user format, still counts
	 * as blank.
	 */
	public boolean isBlank() {
		for (int i = 0; i < partList.size(); i++) {
			FormatPart fp = (FormatPart) partList.elementAt(i);
			CellFormat cf = fp.getUserCellFormat();
			if (cf != null && !fp.getStyle().equals(GarnoRia.getWorkBook().getStyles().getNormalStyle()))
				return false;
		}
		return true;
	}

	public String toString() {
		return "";
	}

	/**
	 * Checks that each run around the selection has the same getCellFormat().format string,
	 * ignoring case and treating a null format like an empty one. The runs come from
	 * getCloneFormatPart(Selection), which takes in a one-cell border, so neighbouring cells count
	 * too; a single run gives true at once.
	 */
	public boolean isSameFormat(Selection selection) {
		Vector partList = getCloneFormatPart(selection);
		
		if (partList.size() == 1) {
			partList = null;
			return true;
		}

		CellFormat source1;
		CellFormat target1;

		String format1;
		String format2;

		FormatPart formatPart;

		formatPart = (FormatPart)partList.elementAt(0);
		source1 = formatPart.getCellFormat();

		if (source1.format == null)
			format1 = "";
		else
			format1 = source1.format;

		for (int i = 1; i < partList.size(); i++) {
			formatPart = (FormatPart)partList.elementAt(i);
			target1 = formatPart.getCellFormat();

			if (target1.format == null)
				format2 = "";
			else
				format2 = target1.format;

			if (!format1.equalsIgnoreCase(format2)) {
				partList = null;
				return false;
			}
		}

		partList = null;
		return true;
	}

	/**
	 * Adds accIndent to the indentation of the range: to each run for type 4, otherwise to the row
	 * span of each column from the real start to the real end column.
	 */
	public void accmulateIndentation(SelectedRange selectedRange,int accIndent) {
		int si = 0;
		int ei = 0;

		if (selectedRange.getType() == 4) {
			for (int i = 0; i < partList.size(); i++)
				((FormatPart) partList.elementAt(i)).accumulateIndentation(accIndent);
			return;
		}

		for (int i = selectedRange.getRealStartColumnIndex(); i <= selectedRange.getRealEndColumnIndex(); i++) {
			si = (i - 1) * 65536 + selectedRange.getStartRowIndex() - 1;
			ei = (i - 1) * 65536 + selectedRange.getEndRowIndex() - 1;

			accmulateIndentation(si, ei, accIndent);
		}
	}

	public void accmulateIndentation(Selection selection,int accIndent) {
		for (int i = 0; i < selection.size(); i++)
			accmulateIndentation(selection.getSelectedRange(i), accIndent);
	}

	/**
	 * Adds accIndent over keys si..ei. Runs wholly inside change in place; a run sticking out past
	 * si or ei gets a copy of its format with the indentation added, written over only the inside
	 * keys through addPart, so the outside keys keep the old value.
	 */
	public void accmulateIndentation(int si, int ei, int accIndent) {
		FormatPart startFormatPart = (FormatPart) searchPart(si);
		FormatPart endFormatPart = (FormatPart) searchPart(ei);

		if (startFormatPart != endFormatPart) {
			// Indices are taken before any split and the inner runs are done first, so the inserts
			// made by the addPart calls below cannot shift them.
			int spi = partList.indexOf(startFormatPart);
			int epi = partList.indexOf(endFormatPart);
			for (int i = spi + 1; i < epi; i++)
				((FormatPart) partList.elementAt(i)).accumulateIndentation(accIndent);

			// A start run beginning exactly at si ends before the end run starts, so it lies
			// wholly inside.
			if (startFormatPart.getStartIndex() == si)
				startFormatPart.accumulateIndentation(accIndent);
			else {
				// The new user format is seeded from getCellFormat() rather than
				// getUserCellFormat(), or is a new CellFormat when that is null.
				CellFormat cellFormat = startFormatPart.getCellFormat();
				if (cellFormat == null)
					cellFormat = new CellFormat();
				else
					cellFormat = cellFormat.getClone();
				cellFormat.accumulateIndentation(accIndent);
				addPart(si, startFormatPart.getEndIndex(), cellFormat, false);
			}

			if (endFormatPart.getEndIndex() == ei)
				endFormatPart.accumulateIndentation(accIndent);
			else {
				CellFormat cellFormat = endFormatPart.getCellFormat();
				if (cellFormat == null)
					cellFormat = new CellFormat();
				else
					cellFormat = cellFormat.getClone();
				cellFormat.accumulateIndentation(accIndent);
				addPart(endFormatPart.getStartIndex(), ei, cellFormat, false);
			}
		} else {
			// Both ends fall in one run: the indented copy is written over si..ei only.
			CellFormat cellFormat = startFormatPart.getCellFormat();
			if (cellFormat == null)
				cellFormat = new CellFormat();
			else
				cellFormat = cellFormat.getClone();
			cellFormat.accumulateIndentation(accIndent);
			addPart(si, ei, cellFormat, false);
		}
	}

	/**
	 * Sets the change flags of each run's user format; getUserCellFormat() is used without a null
	 * check, so each run needs one.
	 */
	public void setChangeFlags(boolean isEnable) {
		for (int i = 0; i < partList.size(); i++)
			((FormatPart) partList.elementAt(i)).getUserCellFormat().setChangeFlags(isEnable);
	}

	/**
	 * Starts from the format of the run holding startKey and folds in each later run up to the one
	 * holding endKey with applyCommonCellFormat. Callers here pass keys from one column; keys in
	 * different columns would also fold in the rows between them.
	 */
	public CellFormatSource getCommonCellFormatSource(int startKey, int endKey) {
		FormatPart fp;

		fp = (FormatPart) searchPart(startKey);
		int startIndex = partList.indexOf(fp);

		fp = (FormatPart) searchPart(endKey);
		int endIndex = partList.indexOf(fp);

		CellFormatSource cellFormatSource = new CellFormatSource();
		cellFormatSource.applyCellFormat(getFormatPart(startIndex).getCellFormat());
		if (startIndex != endIndex) {
			for (int i = startIndex + 1; i <= endIndex; i++) {
				cellFormatSource.applyCommonCellFormat(((FormatPart) getPart(i)).getCellFormat());
			}
		}

		return cellFormatSource;
	}

	/**
	 * Combines the common format of each column's row span across the range; when isOneCell() is
	 * true only the start cell is read.
	 */
	public CellFormatSource getCommonCellFormatSource(SelectedRange sr) {
		int ci;

		int sci = sr.getStartColumnIndex();
		int sri = sr.getStartRowIndex();
		int eci = sr.getEndColumnIndex();
		int eri = sr.getEndRowIndex();
		if (sr.isOneCell()) {
			eci = sci;
			eri = sri;
		}

		CellFormatSource cellFormatSource = getCommonCellFormatSource(getKey(sci, sri), getKey(sci, eri));

		if (!sr.isOneCell()) {
			for (ci = sr.getStartColumnIndex() + 1; ci <= sr.getEndColumnIndex(); ci++) {
				cellFormatSource.applyCommonCellFormat(getCommonCellFormatSource(getKey(ci, sri), getKey(ci, eri)));
			}
		}

		return cellFormatSource;
	}

	/**
	 * Combines formats and border summaries across all ranges; range 0 is read unconditionally, so
	 * the selection must hold at least one range.
	 */
	public CellFormatSource getCommonCellFormatSource(Selection ss) {
		CellFormatSource cellFormatSource = getCommonCellFormatSource(ss.getSelectedRange(0));
		cellFormatSource.setCellFormatBorderSource(getCommonCellFormatBorderSource(ss.getSelectedRange(0)));

		if (ss.size() > 1) {
			for (int i = 1; i < ss.size(); i++) {
				cellFormatSource.applyCommonCellFormat(getCommonCellFormatSource(ss.getSelectedRange(i)));
				cellFormatSource.getCellFormatBorderSource().applyCommonCellFormatBorder(getCommonCellFormatBorderSource(ss.getSelectedRange(i)));
			}
		}

		return cellFormatSource;
	}

	/**
	 * Summarises a range's borders. Lines are seeded from the first column's first run and then
	 * compared run by run; a mismatch sets the summary line's style to 17, after which that line
	 * is no longer compared. Runs with no format are skipped. Left is checked in the first column,
	 * right in the last, top on each column's first run, bottom on its last; vertical is compared
	 * with right lines of all but the last column, horizontal with bottom lines of all but a
	 * column's last run, or its only run.
	 */
	private CellFormatBorderSource getCommonCellFormatBorderSource(SelectedRange sr) {
		CellFormatBorderSource cfbs = new CellFormatBorderSource();

		FormatPart fp;
		CellFormat cellFormat;

		int startIndex;
		int endIndex;

		int sci = sr.getStartColumnIndex();
		int sri = sr.getStartRowIndex();
		int eci = sr.getEndColumnIndex();
		int eri = sr.getEndRowIndex();

		for (int ci = sci; ci <= eci; ci++) {
			fp = searchPart(ci, sri);
			startIndex = partList.indexOf(fp);

			fp = searchPart(ci, eri);
			endIndex = partList.indexOf(fp);

			for (int index = startIndex; index <= endIndex; index++) {
				fp = getFormatPart(index);
				cellFormat = fp.getCellFormat();
				if (cellFormat == null) {
					continue;
				}

				// process left
				if (ci == sci) {
					if (index == startIndex) {
						cfbs.setLeftLine(cellFormat.getLeftLine());
						cfbs.setSlashLine(cellFormat.getSlashLine());
						cfbs.setReverseLine(cellFormat.getReverseLine());

						cfbs.setVerticalLine(cellFormat.getRightLine());

						cfbs.setTopLine(cellFormat.getTopLine());
						cfbs.setHorizontalLine(cellFormat.getBottomLine());
					}

					if (index == endIndex) {
						cfbs.setBottomLine(cellFormat.getBottomLine());
					}

					// Style 17 is the value this method sets on a mismatch; a line already
					// carrying it is left alone.
					if (cfbs.getLeftLine().getStyle() == 17) {
					} else if (!cfbs.getLeftLine().equals(cellFormat.getLeftLine())) {
						cfbs.getLeftLine().setStyle((byte) 17);
					}
				}

				// process right
				if (ci == eci) {
					if (index == startIndex) {
						cfbs.setRightLine(cellFormat.getRightLine());
					} else {
						if (cfbs.getRightLine().getStyle() == 17) {
						} else if (!cfbs.getRightLine().equals(cellFormat.getRightLine())) {
							cfbs.getRightLine().setStyle((byte) 17);
						}
					}
				}

				if (index == startIndex) {
					if (cfbs.getTopLine().getStyle() == 17) {
					} else if (!cfbs.getTopLine().equals(cellFormat.getTopLine())) {
						cfbs.getTopLine().setStyle((byte) 17);
					}
				}

				if (index == endIndex) {
					if (cfbs.getBottomLine().getStyle() == 17) {
					} else if (!cfbs.getBottomLine().equals(cellFormat.getBottomLine())) {
						cfbs.getBottomLine().setStyle((byte) 17);
					}
				}

				// process slash line
				if (cfbs.getSlashLine().getStyle() == 17) {
				} else if (!cfbs.getSlashLine().equals(cellFormat.getSlashLine())) {
					cfbs.getSlashLine().setStyle((byte) 17);
				}

				// process reverse line
				if (cfbs.getReverseLine().getStyle() == 17) {
				} else if (!cfbs.getReverseLine().equals(cellFormat.getReverseLine())) {
					cfbs.getReverseLine().setStyle((byte) 17);
				}

				// process vertical
				if (ci != eci) {
					if (cfbs.getVerticalLine().getStyle() == 17) {
					} else if (!cfbs.getVerticalLine().equals(cellFormat.getRightLine())) {
						cfbs.getVerticalLine().setStyle((byte) 17);
					}
				}

				// process horizontal
				if (startIndex == endIndex) {
					if (cfbs.getHorizontalLine().getStyle() == 17) {
					} else if (!cfbs.getHorizontalLine().equals(cellFormat.getBottomLine())) {
						cfbs.getHorizontalLine().setStyle((byte) 17);
					}
				} else if (index != endIndex) {
					if (cfbs.getHorizontalLine().getStyle() == 17) {
					} else if (!cfbs.getHorizontalLine().equals(cellFormat.getBottomLine())) {
						cfbs.getHorizontalLine().setStyle((byte) 17);
					}
				}

			} // end for row

		} // end for column

		// set default border line
		if (sci == eci) {
			// With one column there is no inner vertical edge and with one row no inner horizontal
			// edge, so those summary lines are reset to style 0.
			cfbs.setVerticalLine(new CellLine((byte) 0, null));
		}
		if (sri == eri) {
			cfbs.setHorizontalLine(new CellLine((byte) 0, null));
		}

		return cfbs;
	}

	/**
	 * Inserts cells in rows sri..eri by moving each column's row span cSr.getWidth() columns
	 * right, then fills the opened cells. Columns go from 256 down to the range's start, so each
	 * column is copied into one already moved on before being blanked itself. Pieces pushed past
	 * column 256 are cut at x or dropped.
	 */
	public void insertShiftRight(SelectedRange cSr) {
		int si = 0;
		int ei = 0;
		int oei = 0;
		FormatPart nfp, sfp = null, tfp;

		// x is the key of the end row in column 256, the last key a moved piece may reach.
		int x = 255 * 65536 + (cSr.getEndRowIndex() - 1);

		// Example: width 2 gives distance 131072, so key 4 (column 1, row 5) moves to 131076
		// (column 3, row 5).
		int distance = cSr.getWidth() * 65536;

		for (int j = 256; j >= cSr.getStartColumnIndex(); j--) {
			int skey = (j - 1) * 65536 + cSr.getStartRowIndex() - 1;
			int ekey = (j - 1) * 65536 + cSr.getEndRowIndex() - 1;

			do {
				sfp = (FormatPart) searchPart(skey);
				if (sfp.startIndex <= skey) {
					si = skey;
				}

				if (sfp.endIndex <= ekey) {
					ei = sfp.endIndex;
				} else if (sfp.endIndex > ekey) {
					ei = ekey;
				}

				if ((si + distance) <= x && (ei + distance) > x) {
					nfp = new FormatPart(si + distance, x, sfp.getUserCellFormat());

					nfp.setStyle(sfp.getStyle());
					nfp.setConditionalCellFormat(sfp.getConditionalCellFormat());

					addPart(nfp, false);
				} else if ((si + distance) <= x && (ei + distance) <= x) {
					nfp = new FormatPart(si + distance, ei + distance,sfp.getUserCellFormat());

					nfp.setStyle(sfp.getStyle());
					nfp.setConditionalCellFormat(sfp.getConditionalCellFormat());

					addPart(nfp, false);
				}

				// check start index
				if (sfp.startIndex < skey) {
					// The source run's keys before skey, and below its keys after ekey, are
					// rewritten with the run's own formats.
					tfp = new FormatPart(sfp.getStartIndex(), skey - 1,sfp.getUserCellFormat());
					tfp.setStyle(sfp.getStyle());
					tfp.setConditionalCellFormat(sfp.getConditionalCellFormat());

					addPart(tfp, false);
				}

				// check end index
				if (sfp.endIndex > ekey) {
					tfp = new FormatPart(ekey + 1, sfp.getEndIndex(),sfp.getUserCellFormat());
					tfp.setStyle(sfp.getStyle());
					tfp.setConditionalCellFormat(sfp.getConditionalCellFormat());

					addPart(tfp, false);
				}

				// Last, the source piece is blanked with the normal style and no user format.
				FormatPart cfp = new FormatPart(si, ei, null);
				cfp.setStyle(GarnoRia.getWorkBook().getStyles().getNormalStyle());
				addPart(cfp, false);

				skey = ei + 1;
			} while (ei < ekey);
		}

		// At column 1 there is no column to the left, so the opened cells stay blank.
		if (cSr.getStartColumnIndex() == 1)
			return;

		// Otherwise the column just left of the range lends its formats to each opened column:
		// copy j goes (j + 1) * 65536 keys to the right.
		int skey = (cSr.getStartColumnIndex() - 2) * 65536 + cSr.getStartRowIndex() - 1;
		int ekey = (cSr.getStartColumnIndex() - 2) * 65536 + cSr.getEndRowIndex() - 1;

		do {
			sfp = (FormatPart) searchPart(skey);

			if (sfp.startIndex <= skey) {
				si = skey;
			}

			if (sfp.endIndex <= ekey) {
				ei = sfp.endIndex;
			} else if (sfp.endIndex > ekey) {
				ei = ekey;
			}

			for (int j = 0; j <= cSr.getEndColumnIndex() - cSr.getStartColumnIndex(); j++) {

				distance = (j + 1) * 65536;
				nfp = new FormatPart(si + distance, ei + distance,sfp.getUserCellFormat());

				nfp.setStyle(sfp.getStyle());
				nfp.setConditionalCellFormat(sfp.getConditionalCellFormat());
				addPart(nfp, false);
			}

			skey = sfp.endIndex + 1;

		} while (ei < ekey);
	}

	/**
	 * Inserts cSr.getHeight() rows at the start row in each column of the range, moving the rest
	 * of the column down and dropping what falls past row 65536. Runs are visited from the
	 * column's last to its first, so inserting a split piece only moves runs already handled. The
	 * opened rows take the format of the row above, or the normal style at row 1, and the column
	 * is then merged.
	 */
	public void insertShiftDown(SelectedRange cSr) {
		FormatPart nfp, sfp;

		int insertPoint = 0;

		int baseSkey = 0;
		int baseEkey = 0;

		int sfpi;
		int efpi;

		int skey, ekey;

		boolean flag = false;
		int distance = cSr.getHeight();

		for (int m = cSr.getStartColumnIndex(); m <= cSr.getEndColumnIndex(); m++) {

			baseSkey = (m - 1) * 65536 + cSr.getStartRowIndex() - 1;
			baseEkey = m * 65536 - 1;

			sfp = (FormatPart)searchPart(baseSkey);
			sfpi = indexOf(sfp);

			sfp = (FormatPart)searchPart(baseEkey);
			efpi = indexOf(sfp);

			insertPoint = sfpi;
			for (int i = efpi; i >= sfpi; i--) {
				flag = false;

				sfp = (FormatPart)getPart(i);

				// check start index
				if (i == sfpi) {
					// A run starting above the insert point is split there; the upper half stays,
					// the lower half becomes sfp and moves, and insertPoint marks where the filler
					// goes.
					if (sfp.startIndex < baseSkey) {
						nfp = new FormatPart(baseSkey, sfp.endIndex,sfp.getUserCellFormat());
						nfp.setStyle(sfp.getStyle());
						nfp.setConditionalCellFormat(sfp.getConditionalCellFormat());

						sfp.endIndex = baseSkey - 1;
						insertPart(nfp, i + 1);
						sfp = nfp;
						insertPoint = i + 1;
						flag = true;
					}
				}

				// check end index
				if (i == efpi) {
					// A run reaching into the next column is split at the column end; the
					// in-column half moves and the rest stays. If the start split just happened,
					// the pieces sit one slot later, hence i + 1.
					if (sfp.endIndex > baseEkey) {
						nfp = new FormatPart(sfp.startIndex, baseEkey,sfp.getUserCellFormat());
						nfp.setStyle(sfp.getStyle());
						nfp.setConditionalCellFormat(sfp.getConditionalCellFormat());

						sfp.startIndex = baseEkey + 1;
						if(flag){
							insertPart(nfp, i+1);
							flag = false;
						}else
							insertPart(nfp, i);
						sfp = nfp;
					}
				}

				skey = sfp.startIndex + distance;
				ekey = sfp.endIndex + distance;

				// shifted part falls entirely outside the column
				if (skey > baseEkey) {
					removePart(sfp);
				}
				// shifted part crosses the end of the column
				else if (skey <= baseEkey && ekey > baseEkey) {
					sfp.startIndex = skey;
					sfp.endIndex = baseEkey;
				}
				else {
					sfp.startIndex = skey;
					sfp.endIndex = ekey;
				}
			}

			int tempKey;
			CellFormat newCellFormat;
			Style newStyle;
			ConditionalCellFormat condCellFormat;

			if (cSr.getStartRowIndex() <= 1) {
				newCellFormat = null;
				newStyle = GarnoRia.getWorkBook().getStyles().getNormalStyle();
				condCellFormat = null;
			} else {
				tempKey = (m - 1) * 65536 + cSr.getStartRowIndex() - 2;

				sfp = (FormatPart)searchPart(tempKey);
				newCellFormat = sfp.getUserCellFormat();
				newStyle = sfp.getStyle();
				condCellFormat = sfp.getConditionalCellFormat();
			}

			// Example: inserting 2 rows at row 5 of column 1 over one run 0..65535 splits it into
			// 0..3 and 4..65535, moves the latter to 6..65535, puts a filler 4..5 copied from key
			// 3 between them, and mergePart joins all three back into 0..65535.
			nfp = new FormatPart(baseSkey, baseSkey + distance - 1,newCellFormat);
			nfp.setStyle(newStyle);
			nfp.setConditionalCellFormat(condCellFormat);

			insertPart(nfp, insertPoint);

			sfp = (FormatPart)searchPart(baseSkey);
			sfpi = indexOf(sfp);

			sfp = (FormatPart)searchPart(baseEkey);
			efpi = indexOf(sfp);

			mergePart(sfpi, efpi, true);
		}
	}

	/**
	 * Row-insert variant of insertShiftDown that does not cut runs at the column end. A run
	 * starting above the insert point is stretched by distance instead of split, so the opened
	 * rows take its format and no filler is added; otherwise runs move down, and a filler from the
	 * row above, or the normal style at row 1, goes in when the first run began at or after the
	 * insert point. A run crossing the column end keeps its end, and no merge is done.
	 */
	public void insertShiftRow(SelectedRange cSr) {
		FormatPart nfp, sfp;

		int baseSkey = 0;
		int baseEkey = 0;

		int sfpi;
		int efpi;

		int skey = 0, ekey = 0;

		int distance = cSr.getHeight();

		for (int m = cSr.getStartColumnIndex(); m <= cSr.getEndColumnIndex(); m++) {
			baseSkey = (m - 1) * 65536 + cSr.getStartRowIndex() - 1;
			baseEkey = m * 65536 - 1;

			sfp = (FormatPart)searchPart(baseSkey);
			sfpi = indexOf(sfp);

			sfp = (FormatPart)searchPart(baseEkey);
			efpi = indexOf(sfp);

			boolean flag = false;
			for (int i = efpi; i >= sfpi; i--) {
				sfp = (FormatPart) getPart(i);

				if (i == sfpi) {
					if (sfp.startIndex < baseSkey) {
						skey = sfp.startIndex;
						ekey = sfp.endIndex + distance;
					} else {
						flag = true;
						skey = sfp.startIndex + distance;
						ekey = sfp.endIndex + distance;
					}
				} else {
					skey = sfp.startIndex + distance;
					ekey = sfp.endIndex + distance;
				}

				// A run moved wholly past the column end is removed unless it continues into the
				// next column, in which case only its start is pulled to that column's first key.
				if (skey > baseEkey) {
					if (sfp.endIndex <= baseEkey) {
						removePart(sfp);
					} else {
						sfp.startIndex = baseEkey + 1;
					}
				} else if (skey <= baseEkey && ekey > baseEkey) {
					sfp.startIndex = skey;
				} else {
					sfp.startIndex = skey;
					sfp.endIndex = ekey;
				}
			}

			if (flag) {
				int tempKey;
				CellFormat newCellFormat;
				Style newStyle;
				ConditionalCellFormat condCellFormat;

				if (cSr.getStartRowIndex() <= 1) {
					newCellFormat = null;
					newStyle = GarnoRia.getWorkBook().getStyles().getNormalStyle();
					condCellFormat = null;
				} else {
					tempKey = (m - 1) * 65536 + cSr.getStartRowIndex() - 2;

					sfp = (FormatPart)searchPart(tempKey);
					newCellFormat = sfp.getUserCellFormat();
					newStyle = sfp.getStyle();
					condCellFormat = sfp.getConditionalCellFormat();
				}

				nfp = new FormatPart(baseSkey, baseSkey + distance - 1,newCellFormat);
				nfp.setStyle(newStyle);
				nfp.setConditionalCellFormat(condCellFormat);

				insertPart(nfp, sfpi);
			}
		}
	}

	/**
	 * Inserts cSr.getWidth() whole columns at the start column: each run from the one at baseKey
	 * to the end of the list moves right by distance keys, runs pushed past MAX_PART_INDEX are cut
	 * or dropped, and copies of the column to the left fill the opened columns. Example: inserting
	 * 2 columns at column 3 moves key 131072 to 262144 and fills columns 3 and 4 from column 2.
	 */
	public void insertShiftColumn(SelectedRange cSr) {
		FormatPart nfp, sfp;

		int repeatNum;
		int distance = cSr.getWidth() * 65536;

		int baseKey = (cSr.getStartColumnIndex() - 1) * 65536;
		int skey;
		int ekey;

		sfp = (FormatPart)searchPart(baseKey);
		int sfpi = indexOf(sfp);
		
		int size = getSize()-1;

		Vector backupList = new Vector(1, 1);

		// The left column's runs are saved, clipped to that column, before anything moves, since
		// the split at baseKey below can shorten a run reaching into it.
		if (cSr.getStartColumnIndex() > 1) {
			int si = getKey(cSr.getStartColumnIndex() - 1, 1);
			int ei = getKey(cSr.getStartColumnIndex() - 1, 65536);

			FormatPart formatPart;
			do {
				formatPart = ((FormatPart) (this.searchPart(si))).getClone();
				if(formatPart.getStartIndex()<si)
					formatPart.setStartIndex(si);
				if(formatPart.getEndIndex()>ei)
					formatPart.setEndIndex(ei);
				if (!isSameFP(backupList, formatPart)) {
					backupList.addElement(formatPart);
				}
				si = formatPart.getEndIndex() + 1;
			} while (formatPart.getEndIndex() < ei);
		} else {
			// At column 1 a normal-style run at keys -65536..-1 is saved instead; adding step
			// 65536 places it exactly on column 1.
			FormatPart formatPart = new FormatPart(-65536, -1, null);
			formatPart.setStyle(GarnoRia.getWorkBook().getStyles().getNormalStyle());
			backupList.addElement(formatPart);
		}

		skey = getKey(cSr.getStartColumnIndex(), cSr.getStartRowIndex());
		ekey = getKey(cSr.getEndColumnIndex(), cSr.getEndRowIndex());

		int insertPoint = sfpi;

		// Walks from the last run down; the only insert, splitting the run that straddles baseKey,
		// happens on the final pass.
		for (int i = size; i >= sfpi; i--) {
			sfp = (FormatPart) getPart(i);

			// check start index
			if (i == sfpi) {
				if (sfp.startIndex < baseKey) {
					nfp = new FormatPart(baseKey, sfp.endIndex,sfp.getUserCellFormat());
					nfp.setStyle(sfp.getStyle());
					nfp.setConditionalCellFormat(sfp.getConditionalCellFormat());

					sfp.endIndex = baseKey - 1;
					insertPart(nfp, i + 1);
					sfp = nfp;
					insertPoint = i + 1;
				}
			}

			skey = sfp.startIndex + distance;
			ekey = sfp.endIndex + distance;

			if (skey > MAX_PART_INDEX) {
				removePart(sfp);
			} else if (skey <= MAX_PART_INDEX && ekey > MAX_PART_INDEX) {
				sfp.startIndex = skey;
				sfp.endIndex = MAX_PART_INDEX;
			} else {
				sfp.startIndex = skey;
				sfp.endIndex = ekey;
			}
		}

		repeatNum = cSr.getWidth();

		int step = 0;
		// Each opened column i gets its own copy of the saved runs, offset by i * 65536 and
		// inserted in order from insertPoint.
		for (int i = 1; i <= repeatNum; i++) {
			step += (1 * 65536);
			if (backupList != null) {
				size = backupList.size();
				for (int j = 0; j < size; j++) {
					FormatPart fp = (FormatPart) backupList.elementAt(j);
					fp = fp.getClone();
					fp.setStartIndex(fp.getStartIndex() + step);
					fp.setEndIndex(fp.getEndIndex() + step);
					insertPart(fp, insertPoint++);
				}
			}
		}
	}

	/**
	 * Deletes cells in rows sri..eri by moving the row span of each column right of the range
	 * cSr.getWidth() columns left. Columns go left to right: the deleted columns are blanked
	 * first, then each later column is copied onto a column already emptied and blanked itself, so
	 * the last width columns end blank.
	 */
	public void deleteShiftLeft(SelectedRange cSr) {
		int si = 0;
		int ei = 0;
		int oei = 0;

		int distanceKey = cSr.getWidth() * 65536;

		// x is the key of row 1 in the start column; a moved piece is not placed before it.
		int x = (cSr.getStartColumnIndex() - 1) * 65536;

		for (int j = cSr.getStartColumnIndex(); j <= 256; j++) {
			int skey = (j - 1) * 65536 + cSr.getStartRowIndex() - 1;
			int ekey = (j - 1) * 65536 + cSr.getEndRowIndex() - 1;

			if (j < cSr.getStartColumnIndex() + cSr.getWidth()) {
				FormatPart nfp = new FormatPart(skey, ekey, null);
				nfp.setStyle(GarnoRia.getWorkBook().getStyles().getNormalStyle());
				addPart(nfp, false);
				continue;
			}

			do {
				FormatPart sfp = (FormatPart)searchPart(skey);
				if (sfp.startIndex <= skey) {
					si = skey;
				}

				if (sfp.endIndex <= ekey) {
					ei = sfp.endIndex;
				} else if (sfp.endIndex > ekey) {
					ei = ekey;
				}

				if ((si - distanceKey) < x && (ei - distanceKey) >= x) {
					FormatPart tfp = new FormatPart(x, ei - distanceKey, sfp.getUserCellFormat());
					tfp.setStyle(sfp.getStyle());
					tfp.setConditionalCellFormat(sfp.getConditionalCellFormat());
					addPart(tfp, false);
				} else if ((si - distanceKey) >= x && (ei - distanceKey) >= x) {
					FormatPart tfp = new FormatPart(si - distanceKey, ei - distanceKey, sfp.getUserCellFormat());
					tfp.setStyle(sfp.getStyle());
					tfp.setConditionalCellFormat(sfp.getConditionalCellFormat());
					addPart(tfp, false);
				}

				// check start index
				if (sfp.startIndex < skey) {
					FormatPart tfp = new FormatPart(sfp.startIndex, skey - 1,sfp.getUserCellFormat());
					tfp.setStyle(sfp.getStyle());
					tfp.setConditionalCellFormat(sfp.getConditionalCellFormat());

					addPart(tfp, false);
				}

				// check end index
				if (sfp.endIndex > ekey) {
					FormatPart tfp = new FormatPart(ekey + 1, sfp.endIndex,sfp.getUserCellFormat());

					tfp.setStyle(sfp.getStyle());
					tfp.setConditionalCellFormat(sfp.getConditionalCellFormat());
					addPart(tfp, false);
				}

				FormatPart cfp = new FormatPart(si, ei, null);
				cfp.setStyle(GarnoRia.getWorkBook().getStyles().getNormalStyle());
				addPart(cfp, false);

				skey = ei + 1;
			} while (ei < ekey);
		}

	}

	/**
	 * Deletes cSr.getHeight() rows from the start row in each column of the range, moving the rest
	 * of the column up. The run ending at the column end keeps its end while its start moves up,
	 * so it fills the last distance rows. Runs are walked forward, with i and efpi adjusted on
	 * each insert or removal so the loop still ends on the column's last run; the column is then
	 * merged with isCheckFlag false.
	 */
	public void deleteShiftUp(SelectedRange cSr) {
		FormatPart nfp = null, sfp;
		int insertPoint = 0;

		int baseEkey = 0;

		int sfpi;
		int efpi;

		int skey, ekey;

		int distance = cSr.getHeight();

		for (int m = cSr.getStartColumnIndex(); m <= cSr.getEndColumnIndex(); m++) {

			baseEkey = m * 65536 - 1;

			skey = (m - 1) * 65536 + cSr.getStartRowIndex() - 1;
			ekey = skey + distance - 1;

			sfp = (FormatPart)searchPart(skey);
			sfpi = indexOf(sfp);

			sfp = (FormatPart)searchPart(baseEkey);
			efpi = indexOf(sfp);

			insertPoint = efpi;

			for (int i = sfpi; i <= efpi; i++) {
				sfp = (FormatPart)getPart(i);

				if (sfp.startIndex < skey) {
					if (sfp.endIndex < skey) {
						continue;
					} else {
						// A run reaching into the deleted rows but not past them loses its tail.
						if (sfp.endIndex <= ekey) {
							sfp.endIndex = skey - 1;
						} else {
							// A run spanning the deleted rows is split into the part above,
							// inserted at i, and the part below, which moves up by distance.
							nfp = new FormatPart(sfp.startIndex, skey - 1,sfp.getUserCellFormat());
							nfp.setStyle(sfp.getStyle());
							nfp.setConditionalCellFormat(sfp.getConditionalCellFormat());
							insertPart(nfp, i);

							sfp.startIndex = ekey + 1;
							efpi++;
							i++;

							if (sfp.endIndex <= baseEkey) {
								sfp.startIndex -= distance;
								// The column end is kept so the column's last keys stay covered.
								if (sfp.endIndex != baseEkey)
									sfp.endIndex -= distance;
							} else if (sfp.endIndex > baseEkey) {
								// When the lower part also runs into the next column, its
								// in-column keys become a new run moved up, and sfp keeps only the
								// next column's keys.
								nfp = new FormatPart(sfp.startIndex,baseEkey,sfp.getUserCellFormat());
								nfp.setStyle(sfp.getStyle());
								nfp.setConditionalCellFormat(sfp.getConditionalCellFormat());
								nfp.startIndex -= distance;

								insertPart(nfp, i);

								sfp.startIndex = baseEkey + 1;
								efpi++;
								i++;
							}

						}
					}// lesser skey
				} else if (sfp.startIndex >= skey) {
					// Runs wholly inside the deleted rows are removed; i and efpi step back so the
					// next run is not skipped.
					if (sfp.endIndex <= ekey) {
						removePart(sfp);
						efpi--;
						i--;
						continue;
					} else if (sfp.endIndex > ekey) {
						sfp.startIndex = Math.max(sfp.startIndex - distance, skey);
						if (sfp.endIndex < baseEkey)
							sfp.endIndex -= distance;
					}
				}
			}

			// Example: deleting rows 3-4 of column 1 (skey 2, ekey 3) over runs 0..9 A and
			// 10..65535 B gives 0..1 A, 2..7 A, 8..65535 B, which the merge joins into 0..7 A and
			// 8..65535 B.
			sfp = (FormatPart)searchPart(skey);
			sfpi = indexOf(sfp);

			sfp = (FormatPart)searchPart(baseEkey);
			efpi = indexOf(sfp);

			mergePart(sfpi, efpi, false);
		}	
	}

	/**
	 * Deletes cSr.getWidth() whole columns at the start column: runs inside skey..ekey are
	 * removed, a run straddling skey is split, a run straddling ekey keeps only its keys past
	 * ekey, and everything after moves left by distance. A normal-style run is then appended over
	 * the keys freed at the top of the space, and the list is merged from skey on.
	 */
	public void deleteShiftColumn(SelectedRange cSr) {

		int distance = 0;

		int sfpi = 0;

		int skey = 0;
		int ekey = 0;
		FormatPart nfp = null, sfp;

		distance = cSr.getWidth() * 65536;

		skey = (cSr.getStartColumnIndex() - 1) * 65536;
		ekey = skey + (distance - 1);

		sfp = (FormatPart)searchPart(skey);
		sfpi = indexOf(sfp);

		int size = getSize();

		for (int i = sfpi; i < size; i++) {
			sfp = (FormatPart) getPart(i);

			// Insert on startIndex and endIndex
			if (sfp.startIndex < skey && sfp.endIndex >= skey) {
				nfp = new FormatPart(sfp.startIndex, skey - 1,sfp.getUserCellFormat());
				nfp.setStyle(sfp.getStyle());
				nfp.setConditionalCellFormat(sfp.getConditionalCellFormat());
				insertPart(nfp, i);

				sfp.startIndex = skey;

				// The split piece went in at i, pushing sfp to i + 1, which the next pass handles
				// with its new start; size grows to match.
				size += 1;

				toString();
			} // Delete On startIndex and endIndex
            else if (sfp.startIndex >= skey && sfp.endIndex <= ekey) {
				removePart(sfp);
				toString();
				size -= 1;
				i -= 1;
			} // Change startIndex and endIndex
			else if (sfp.startIndex < ekey && sfp.endIndex > ekey) {
				sfp.startIndex = ekey + 1;
				sfp.startIndex -= distance;
				sfp.endIndex -= distance;
			} else if (sfp.startIndex >= ekey && sfp.endIndex >= ekey) {
				sfp.startIndex -= distance;
				sfp.endIndex -= distance;
			}
		}

		// add last index
		nfp = new FormatPart((256 - cSr.getWidth()) * 65536, MAX_PART_INDEX,null);
		nfp.setStyle(GarnoRia.getWorkBook().getStyles().getNormalStyle());
		// Appended straight onto the end of the list. Example: deleting one column gives keys 255
		// * 65536 = 16711680 to 16777215, all of column 256.
		addPart(nfp);

		sfp = (FormatPart)searchPart(skey);
		sfpi = indexOf(sfp);

		mergePart(sfpi, getSize() - 1, true);

	}

	/**
	 * Resets formatting to the normal style with no user format: types 0 and 3 per column row
	 * span, type 1 over whole columns, type 2 over the row span in all 256 columns, and type 4 by
	 * replacing the list with one run over all keys. Writes use isMerge false, so they replace
	 * rather than merge.
	 */
	public void clear(SelectedRange sr) {

		int si = 0;
		int ei = 0;

		Style normalStyle = GarnoRia.getWorkBook().getStyles().getNormalStyle();

		switch (sr.getType()) {
		case 0:
		case 3:
			for (int j = sr.getStartColumnIndex() - 1; j < sr.getEndColumnIndex(); j++) {
				si = j * 65536 + sr.getStartRowIndex() - 1;
				ei = j * 65536 + sr.getEndRowIndex() - 1;

				FormatPart nfp = new FormatPart(si, ei, null);
				nfp.setStyle(normalStyle);
				addPart(nfp, false);
			}
			break;
		case 1: {
			si = (sr.getStartColumnIndex() - 1) * 65536;
			ei = (sr.getEndColumnIndex()) * 65536 - 1;

			FormatPart nfp = new FormatPart(si, ei, null);
			nfp.setStyle(normalStyle);
			addPart(nfp, false);
		}
			break;
		case 2:
			for (int j = 0; j <= 255; j++) {
				si = j * 65536 + sr.getStartRowIndex() - 1;
				ei = j * 65536 + sr.getEndRowIndex() - 1;

				FormatPart nfp = new FormatPart(si, ei, null);
				nfp.setStyle(normalStyle);
				addPart(nfp, false);
			}
			break;
		case 4: {
			partList.removeAllElements();
			FormatPart nfp = new FormatPart(0, 0x00FFFFFF, null);
			nfp.setStyle(normalStyle);
			partList.add(nfp);
		}
			break;
		}
	}

	/**
	 * Edits runs from the one holding skey onward: a run starting before skey is cut to end at
	 * skey - 1, a run starting before ekey that reaches it is cut to end at ekey and its index
	 * returned, and other runs are removed. Returns -1 when no run stops the walk.
	 */
	public int removePart(int skey, int ekey) {
		int sfpi;
		FormatPart sfp;

		sfp = (FormatPart)searchPart(skey);
		sfpi = indexOf(sfp);

		for (int i = sfpi; i < getSize(); i++) {
			sfp = (FormatPart)getPart(i);
			if (sfp.startIndex < skey) {
				sfp.endIndex = skey - 1;
			} else if (sfp.startIndex < ekey && sfp.endIndex >= ekey) {
				if (sfp.endIndex > ekey) {
					sfp.endIndex = ekey;
				}

				return i;
			} else {
				partList.removeElementAt(i);
				i--;
			}
		}

		return -1;
	}
	
	/**
	 * Picks one run per range with getPart, then combines those, so the result is the style
	 * getCommonStyle finds across all ranges.
	 */
	public Style getStyle(Selection selection){
		Vector list = new Vector();
		int size = selection.size();
		for(int i=0;i<size;i++){
			SelectedRange sr = selection.getSelectedRange(i);
			list.addElement(getPart(sr));

		}
		return getPart(list).getStyle();
	}
	
	public FormatPart getPart(SelectedRange sr){
		Vector list = getPartList(sr);
		return getPart(list);
	}
	
	/**
	 * A one-element list returns that run itself. Otherwise the style is folded with
	 * getCommonStyle over all runs, starting from the first, which is also folded with itself, and
	 * returned on a new run whose keys 1..1 and null format do not come from the list. An empty
	 * list fails on elementAt(0).
	 */
	public FormatPart getPart(Vector list){
		if(list.size() == 1){
			return (FormatPart)list.elementAt(0);
		}
		int size = list.size();
		FormatPart newPart = (FormatPart)list.elementAt(0);
        Style newStyle = newPart.getStyle();
		for(int i=0;i<size;i++){
			FormatPart tempPart = (FormatPart)list.elementAt(i);
			newStyle = newStyle.getCommonStyle(tempPart.getStyle());
		}
		newPart = new FormatPart(1,1,null);
		newPart.setStyle(newStyle);
		return newPart;
	}
	
	/**
	 * Collects, without cloning, each distinct run touching the range's row span in each column,
	 * in column order.
	 */
	public Vector getPartList(SelectedRange sr){
		Vector partList = new Vector();
		int startColumn = sr.getStartColumnIndex();
		int endColumn = sr.getEndColumnIndex();
		
		for(int i=startColumn;i<=endColumn;i++){
			int si = getKey(i,sr.getStartRowIndex());
			int ei = getKey(i,sr.getEndRowIndex());
			do{
				FormatPart part = (FormatPart)searchPart(si);
				if(!isSameFP(partList,part)){
					partList.addElement(part);
				}
				if(ei > part.getEndIndex())
					si = part.getEndIndex()+1;
				else
					si = ei+1;
			}while(si <= ei);
		}
		return partList;
	}
	
	/**
	 * Writes up to three formats by replacing user formats, with no style: cellFormat[0] on the
	 * start cell and cellFormat[1] on the columns strictly between the first and last, over the
	 * range's rows. In a range wider than one column cellFormat[2] goes on the end cell; in a
	 * one-column range it only lends a non-zero right line to cellFormat[0]. The array must hold
	 * at least three entries.
	 */
	public void setAutoCellFormat(SelectedRange sr,CellFormat[] cellFormat){
		SelectedRange tempSR;
		if(sr.getWidth()>1){
			SelectedRange tempSR1 =new SelectedRange(sheet,sr.getStartColumnIndex(),sr.getStartRowIndex(),sr.getStartColumnIndex(),sr.getStartRowIndex()); 
			addSelectedRange(tempSR1,(byte) 3,cellFormat[0],null,false);
			tempSR1 =new SelectedRange(sheet,sr.getEndColumnIndex(),sr.getEndRowIndex(),sr.getEndColumnIndex(),sr.getEndRowIndex());
			addSelectedRange(tempSR1,(byte) 3,cellFormat[2],null,false);
		}else{
			// cellFormat[2] may be null here, so it is checked before its right line is read.
			if(cellFormat[2]!=null&&cellFormat[2].getRightLine().getStyle()!=0)
				if(cellFormat[0] != null)
					cellFormat[0].setRightLine(cellFormat[2].getRightLine());
			tempSR =new SelectedRange(sheet,sr.getStartColumnIndex(),sr.getStartRowIndex(),sr.getStartColumnIndex(),sr.getStartRowIndex());
			addSelectedRange(tempSR,(byte) 3,cellFormat[0],null,false);
		}
		if(sr.getWidth()>2){
			tempSR = new SelectedRange(sheet,sr.getStartColumnIndex()+1,sr.getStartRowIndex(),sr.getEndColumnIndex()-1,sr.getEndRowIndex());
			addSelectedRange(tempSR,(byte) 3,cellFormat[1],null,false);
		}
	}
	
	/**
	 * Returns the conditional format shared by all ranges, or null when any range or run differs,
	 * by folding per-range results through getConditionalCellFormat(Vector).
	 */
	public ConditionalCellFormat getConditionalCellFormat(Selection selection){
		Vector list = new Vector();
		for(int i=0;i<selection.size();i++){
			SelectedRange sr = selection.getSelectedRange(i);
			list.addElement(getConditionalCellFormat(getPartList(sr)));
		}
		return getConditionalCellFormat(list).getConditionalCellFormat();
	}
	
	/**
	 * One run returns that run itself. Otherwise the first run's conditional format is kept only
	 * if ConditionalCellFormat.isSame matches it with each run, and it comes back on a new run
	 * with the first run's keys, no user format and no style set.
	 */
	public FormatPart getConditionalCellFormat(Vector partList){
		if(partList.size() == 1){
			return (FormatPart)partList.elementAt(0);
		}
		
		int size = partList.size();
		
		FormatPart newPart = (FormatPart)partList.elementAt(0);
		ConditionalCellFormat ccf = newPart.getConditionalCellFormat();
		for(int i=0;i<size;i++){
			FormatPart tempPart = (FormatPart)partList.elementAt(i);
			if(!ConditionalCellFormat.isSame(ccf,tempPart.getConditionalCellFormat())){
				ccf = null;
				break;
			}
		}
		newPart = new FormatPart(newPart.getStartIndex(),newPart.getEndIndex(),null);
		newPart.setConditionalCellFormat(ccf);
		return newPart;
	}
	
	/**
	 * For a cell on the edge of range, records the border styles that cells just outside show next
	 * to this cell's corners, 0 where the cell is not on that edge or sits at the sheet edge. Each
	 * side reads the outside neighbour's lines meeting this cell's side; where that gives 0 at a
	 * range corner, the diagonal cell's line facing the corner is used. Example: at top-left
	 * corner cell (3, 5), if cell (3, 4) has no left line, topLeft comes from the right line of
	 * cell (2, 4).
	 */
	public CellAroundBorders getCellAroundBorders(int ci,int ri,Range range){
		CellAroundBorders cellAroundBorders = new CellAroundBorders();
		CellFormat cellFormat;
		int sci = range.getStartColumnIndex();
		int sri = range.getStartRowIndex();
		int eci = range.getEndColumnIndex();
		int eri = range.getEndRowIndex();
		if(ri > 1 && ri == sri){
			cellFormat = getCellFormat(ci,ri-1);
			cellAroundBorders.setTopLeft(cellFormat.getLeftLine().getStyle());
			cellAroundBorders.setTopRight(cellFormat.getRightLine().getStyle());
		}else{
			cellAroundBorders.setTopLeft((byte) 0);
			cellAroundBorders.setTopRight((byte) 0);
		}
		if(ci > 1 && ci == sci){
			cellFormat = getCellFormat(ci-1,ri);
			cellAroundBorders.setLeftTop(cellFormat.getTopLine().getStyle());
			cellAroundBorders.setLeftBottom(cellFormat.getBottomLine().getStyle());
		}else{
			cellAroundBorders.setLeftTop((byte) 0);
			cellAroundBorders.setLeftBottom((byte) 0);
		}
		if(ri < 65536 && ri == eri){
			cellFormat = getCellFormat(ci,ri+1);
			cellAroundBorders.setBottomLeft(cellFormat.getLeftLine().getStyle());
			cellAroundBorders.setBottomRight(cellFormat.getRightLine().getStyle());
		}else{
			cellAroundBorders.setBottomLeft((byte) 0);
			cellAroundBorders.setBottomRight((byte) 0);
		}
		if(ci < 256 && ci == eci){
			cellFormat = getCellFormat(ci+1,ri);
			cellAroundBorders.setRightTop(cellFormat.getTopLine().getStyle());
			cellAroundBorders.setRightBottom(cellFormat.getBottomLine().getStyle());
		}else{
			cellAroundBorders.setRightTop((byte) 0);
			cellAroundBorders.setRightBottom((byte) 0);
		}
		if(cellAroundBorders.getTopLeft()==0&&
				ci > 1 && ri > 1 && ci == sci && ri == sri){
			cellFormat = getCellFormat(ci-1,ri-1);
			cellAroundBorders.setTopLeft(cellFormat.getRightLine().getStyle());
		}
		if(cellAroundBorders.getTopRight()==0&&
				ci < 256 && ri > 1 && ci == eci && ri == sri){
			cellFormat = getCellFormat(ci+1,ri-1);
			cellAroundBorders.setTopRight(cellFormat.getLeftLine().getStyle());
		}
		if(cellAroundBorders.getLeftTop()==0&&
				ci > 1 && ri > 1 && ci == sci && ri == sri){
			cellFormat = getCellFormat(ci-1,ri-1);
			cellAroundBorders.setLeftTop(cellFormat.getBottomLine().getStyle());
		}
		if(cellAroundBorders.getLeftBottom()==0&&
				ci > 1 && ri < 65536 && ci == sci && ri == eri){
			cellFormat = getCellFormat(ci-1,ri+1);
			cellAroundBorders.setLeftBottom(cellFormat.getTopLine().getStyle());
		}
		if(cellAroundBorders.getRightTop()==0&&
				ci < 256 && ri > 1 && ci == eci && ri == sri){
			cellFormat = getCellFormat(ci+1,ri-1);
			cellAroundBorders.setRightTop(cellFormat.getBottomLine().getStyle());
		}
		if(cellAroundBorders.getRightBottom()==0&&
				ci < 256 && ri < 65536 && ci == eci && ri == eri){
			cellFormat = getCellFormat(ci+1,ri+1);
			cellAroundBorders.setRightBottom(cellFormat.getTopLine().getStyle());
		}
		if(cellAroundBorders.getBottomLeft()==0&&
				ci > 1 && ri < 65536 && ci == sci && ri == eri){
			cellFormat = getCellFormat(ci-1,ri+1);
			cellAroundBorders.setBottomLeft(cellFormat.getRightLine().getStyle());
		}
		if(cellAroundBorders.getBottomRight()==0&&
				ci < 256 && ri < 65536 && ci == eci && ri == eri){
			cellFormat = getCellFormat(ci+1,ri+1);
			cellAroundBorders.setBottomRight(cellFormat.getLeftLine().getStyle());
		}
		cellFormat = null;
		return cellAroundBorders;
	}
	
	/**
	 * All runs touching column col, rows 1 to 65536, as the live objects from getParts.
	 */
	public Vector getForamtPartByColumnIndex(int col){
		return getParts(col,1,65536);
	}
	
	/**
	 * Scans from the last run back and returns the end column of the first run with a non-normal
	 * style or a user format, or 1 when none has either. Example: a last run with a user format
	 * ending at MAX_PART_INDEX gives 256.
	 */
	public int getMaxDefinedColumnIndex() {
		FormatPart fp;
		CellFormat cf;

		Style normalStyle = GarnoRia.getWorkBook().getStyles().getNormalStyle();
		int index = 1;
		for (int i = this.partList.size() - 1; i >= 0; i--) {
			fp = getFormatPart(i);
			cf = fp.getUserCellFormat();
			cf = fp.getCellFormat();
			if (!fp.getStyle().equals(normalStyle) || fp.getUserCellFormat() != null) {
				index = (fp.getEndIndex() / 65536 + 1);
				return index;
			}
		}
		return index;
	}
}
