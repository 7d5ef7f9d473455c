/*
 * Connects the inherited imageList to every sheet of the held workbook by pairing each sheet's
 * imageLinkList with it through a new ImageArray.
 */
package garnoria;

import java.io.RandomAccessFile;
import java.util.Vector;

import garnoria.ui.ImageArray;

public class GarnoRiaMakeImages extends MakeImages{
    WorkBook workBook;

    public GarnoRiaMakeImages(WorkBook workBook,RandomAccessFile raf, long startOff,
             Vector filePointer) {
        super(raf,startOff,filePointer);
        this.workBook = workBook;
    }


    /**
     * Visits sheets by index from 0 to getSize()-1, so an empty workbook does nothing.
     */
    public void setImagesPerOffice() {
        for(int i=0; i<workBook.getSize(); i++) {
            Sheet sheet=workBook.getSheet(i);

            ImageArray imgArr = new ImageArray(sheet);
            imgArr.setEffectByEffectArrayValue(sheet.imageLinkList,this.imageList);
        }
    }

}
