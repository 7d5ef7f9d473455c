/*
 * Records the comments found in selected cells so they can be reattached later. Each
 * addWrapComments call appends one CellCollector of WrapComment entries, and resetComment replays
 * every stored entry onto its collector's sheet.
 */
package garnoria.action;

import java.util.Vector;

import garnoria.Cell;
import garnoria.Sheet;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.twrapper.Comment;

/**
 * Comment wrapping object (Comment list)
 */

public class WrapComments extends Vector{



    public void addComment(CellCollector cellCollector){
        addElement(cellCollector);
    }

    public void resetComment(){
        for(int i=0;i<size();i++){
            CellCollector cellCollector = (CellCollector)elementAt(i);
            for(int j=0;j<cellCollector.size();j++){
                WrapComment wc = (WrapComment)cellCollector.elementAt(j);
                setComment(cellCollector.sheet, wc);
            }
        }
    }

    /**
     * The cell at the stored position is dereferenced, so getCell must return a cell there. The
     * comment is also added back to the sheet's object list.
     */
    private void setComment(Sheet sheet, WrapComment wc){
        Cell cell = sheet.getCell(wc.ci, wc.ri);
        cell.setComment(wc.comment);
        sheet.getTObjectList().add(wc.comment);
    }

    public void addWrapComments(Sheet sheet,Selection selection){
        CellCollector cc = new CellCollector(sheet);

        for(int i=0;i<selection.size();i++){
            SelectedRange sr = selection.getSelectedRange(i);

            // End indices are capped at 256 and 65536 so that very large ranges are not scanned
            // past that grid. Start indices are used as given.
            int eci = Math.min(sr.getEndColumnIndex(),256);
            int eri = Math.min(sr.getEndRowIndex(),65536);

            for(int ci=sr.getStartColumnIndex(); ci<=eci; ci++){
                for(int ri=sr.getStartRowIndex(); ri<=eri; ri++){
                    Cell cell = sheet.getCell(ci, ri);
                    if(cell != null && cell.comment != null){
                        Comment comment = cell.getComment();
                        cc.addComment(new WrapComment(cell.getColumnIndex(), cell.getRowIndex(),comment));
                    } 
                }
            }
        }

        // The collector is appended even when no comment was found, so each call adds exactly one
        // entry.
        addComment(cc);                     
    }
}
