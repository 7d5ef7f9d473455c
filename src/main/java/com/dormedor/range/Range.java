package com.dormedor.range;

/**
 * A rectangle of cells with 1-based inclusive column and row bounds. The base cell marks the
 * current cell and may differ from the start.
 */
public class Range  {

        /**
         * Upper bounds used by the single-edge setters and by move. The constructors and setRange
         * do not apply them.
         */
        public static final int MAX_COLUMN = 256;
        public static final int MAX_ROW = 65536;
        protected int startColumnIndex ;
        protected int startRowIndex ;
        protected int endColumnIndex ;
        protected int endRowIndex ;
        protected int baseColumnIndex;
        protected int baseRowIndex;
        /**
         * When set, isOneCell reports true even for a range wider than one cell.
         */
        protected boolean isPureMerged = false;


        /**
         * Default is the single cell (1,1), with its base at that cell.
         */
        public Range() {
            this.startColumnIndex = 1;
            this.startRowIndex = 1;
            this.endColumnIndex = 1;
            this.endRowIndex = 1;
            this.baseColumnIndex = 1;
            this.baseRowIndex = 1;
        }

        /**
         * @param sci
         * @param sri
         * @param eci
         * @param eri
         */
        public Range(int sci, int sri, int eci, int eri) {
            // The values are stored as given, without clamping or ordering. The base starts at the
            // start corner.
            this.startColumnIndex = sci;
            this.startRowIndex = sri;
            this.endColumnIndex = eci;
            this.endRowIndex = eri;

            this.baseColumnIndex = sci;
            this.baseRowIndex = sri;
        }

        /**
         * don't call it!, if you don't known,how to use
         * @param flag
         */
        public void setMerged(boolean flag){
            this.isPureMerged = flag;
        }

        /**
         * @return if start and endColumnIndex are equals and start and endRowInex
         * are equals return true, else return the merged flag
         */
        public boolean isOneCell(){
            if(this.sci() == this.eci()
                            && this.sri() == this.eri()){
                return true;
            }

            // Reached only for a multi-cell range, so only the merged flag decides the result.
            return this.isPureMerged;
        }

        /**
         * @param columnIndex
         *            The startColumnIndex to set.
         */
        public void setStartColumnIndex(int columnIndex) {
            // Clamps to 1..MAX_COLUMN, so 0 becomes 1 and 300 becomes 256. Start is not kept at or
            // below end.
            if (columnIndex < 1) columnIndex = 1;
            if (columnIndex > MAX_COLUMN) columnIndex = MAX_COLUMN;
            this.startColumnIndex = columnIndex;
        }

        /**
         * @param rowIndex
         *            The startRowIndex to set.
         */
        public void setStartRowIndex(int rowIndex) {
            // Clamps to 1..MAX_ROW. Start is not kept at or below end.
            if (rowIndex < 1) rowIndex = 1;
            if (rowIndex > MAX_ROW) rowIndex = MAX_ROW;
            this.startRowIndex = rowIndex;
        }

        /**
         * @param columnIndex
         *            The endColumnIndex to set.
         */
        public void setEndColumnIndex(int columnIndex) {
            if (columnIndex < 1) columnIndex = 1;
            if (columnIndex > MAX_COLUMN) columnIndex = MAX_COLUMN;
            this.endColumnIndex = columnIndex;
        }

        /**
         * @param rowIndex
         *            The endRowIndex to set.
         */
        public void setEndRowIndex(int rowIndex) {
            if (rowIndex < 1) rowIndex = 1;
            if (rowIndex > MAX_ROW) rowIndex = MAX_ROW;
            this.endRowIndex = rowIndex;
        }

        /**
         * @param sci
         * @param sri
         * @param eci
         * @param eri
         */
        public void setRange(int sci, int sri, int eci, int eri) {
            // Swaps the corners so start is at or below end: (5,1,2,3) becomes (2,1,5,3). There is
            // no clamping.
            if (sci > eci) {
                int temp = sci;
                sci = eci;
                eci = temp;
            }
            if (sri > eri) {
                int temp = sri;
                sri = eri;
                eri = temp;
            }
            // The base moves to the new start corner, which drops any earlier setCurrent.
            this.startColumnIndex = sci;
            this.baseColumnIndex = sci;

            this.startRowIndex = sri;
            this.baseRowIndex = sri;

            this.startColumnIndex = sci;
            this.startRowIndex = sri;

            this.endColumnIndex = eci;
            this.endRowIndex = eri;
        }

        /**
         * @param r
         */
        public void setRange(Range r) {
            // The base of r is not copied; the base becomes the start of r.
            setRange(r.startColumnIndex, r.startRowIndex, r.endColumnIndex,
                    r.endRowIndex);
        }

        /**
         *
         * @param cci current column index
         * @param cri current row index
         */
        public void setCurrent(int cci,int cri){
            // There is no range check, so the current cell may lie outside the bounds.
            baseColumnIndex = cci;
            baseRowIndex = cri;
        }

        /**
         * @return Returns the startColumnIndex.
         */
        public int getStartColumnIndex() {
            return startColumnIndex;
        }

        /**
         * @return Returns the startRowIndex.
         */
        public int getStartRowIndex() {
            return startRowIndex;
        }

        /**
         * @return Returns the endColumnIndex.
         */
        public int getEndColumnIndex() {
            return endColumnIndex;
        }

        /**
         * @return Returns the endRowIndex.
         */
        public int getEndRowIndex() {
            return endRowIndex;
        }

        /**
         * interface style for start column index
         *
         * @return sci
         */
        public int sci() {
            return startColumnIndex;
        }

        /**
         * interface style for start row index
         *
         * @return sri
         */
        public int sri() {
            return startRowIndex;
        }

        /**
         * interface style for end column index
         *
         * @return eci
         */
        public int eci() {
            return endColumnIndex;
        }

        /**
         * interface style for end row index
         *
         * @return eri
         */
        public int eri() {
            return endRowIndex;
        }

        /**
         * interface style for current column Index
         *
         * @return return base column index
         */
        public int bci() {
            return baseColumnIndex;
        }

        /**
         * return current row index
         *
         * @return bri
         */
        public int bri() {
            return baseRowIndex;
        }



        /**
         * @return the baseColumnIndex
         */
        public int getBaseColumnIndex() {
            return baseColumnIndex;
        }

        /**
         * @return the baseRowIndex
         */
        public int getBaseRowIndex() {
            return baseRowIndex;
        }

        public boolean containsColumn(int columnIndex){
            return (startColumnIndex <= columnIndex)
                    && (columnIndex <= endColumnIndex);
        }

        public boolean containsRow(int rowIndex){
            return (startRowIndex <= rowIndex) && (rowIndex <= endRowIndex);
        }

        /**
         * @param columnIndex
         * @param rowIndex
         * @return if in this range
         */
        protected boolean contains(int columnIndex, int rowIndex) {
            // Both edges are inclusive on both axes.
            return (startColumnIndex <= columnIndex) && (columnIndex <= endColumnIndex)
                    && (startRowIndex <= rowIndex) && (rowIndex <= endRowIndex);
        }

        /**
         * @param r
         * @return true if the range r is all inside of the range
         */
        public boolean contains(Range r) {
            // True when r lies fully inside this range; an equal range counts as inside.
            return (startColumnIndex <= r.startColumnIndex) && (r.endColumnIndex <= endColumnIndex)
                    && (startRowIndex <= r.startRowIndex) && (r.endRowIndex <= endRowIndex);
        }

        /**
         * compare two range's value
         * @param cpRange to be compared
         * @return true if both ranges have the same bounds
         */
        public boolean equals(Range cpRange){
            // Overloads rather than overrides Object.equals, so equals(Object) and hash
            // collections still use identity. Base and merged flag are ignored.
            if(startColumnIndex != cpRange.getStartColumnIndex())
                return false;
            if(startRowIndex != cpRange.getStartRowIndex())
                return false;
            if(endColumnIndex != cpRange.getEndColumnIndex())
                return false;
            if(endRowIndex != cpRange.getEndRowIndex())
                return false;

            return true;
        }

        /**
         * @param r
         * @return the intersected range or null
         */
        public Range intersection(Range r) {
            // Example: (1,1,3,3) and (2,2,5,5) give (2,2,3,3). Disjoint ranges give null. The
            // result has its base at its start and no merged flag.
            int x1 = Math.max(startColumnIndex, r.getStartColumnIndex());
            int x2 = Math.min(endColumnIndex, r.getEndColumnIndex());
            int y1 = Math.max(startRowIndex, r.getStartRowIndex());
            int y2 = Math.min(endRowIndex, r.getEndRowIndex());
            if ((x2 - x1 >= 0) && (y2 - y1 >= 0)) return new Range(x1, y1, x2, y2);
            return null;
        }

        /**
         * Here x holds rows and y holds columns; the constructor call below puts them back in
         * column-first order.
         */
        public Range getDiffrenceSet(Range r){
            int x1 = startRowIndex;
            int x2 = endRowIndex;
            int y1 = startColumnIndex;
            int y2 = endColumnIndex;
            // Example: this (1,1,4,4) minus r (1,1,4,2) gives (1,3,4,4), the rows below r. A
            // different start row keeps the rows above r instead.
            if(startRowIndex==r.getStartRowIndex()){
                if(startColumnIndex==r.startColumnIndex
                                && endColumnIndex==r.endColumnIndex){
                    x1 = r.endRowIndex + 1;
                }
                else if(startColumnIndex==r.startColumnIndex){
                    y1 = r.endColumnIndex+1;
                }
                else{
                    y2 = r.startColumnIndex-1;
                }
            }
            else{
                x2 = r.startRowIndex-1;
            }

            return new Range(y1,x1,y2,x2);
        }

        /**
         * @param r
         * @return true if the ranges intersect
         */
        public boolean isIntersect(Range r) {
            return (this.intersection(r)!=null)?true:false;
        }

        /**
         * @param r
         * @return the smallest range covering both ranges
         */
        public Range union(Range r) {
            // The bounding box of both ranges. It can cover cells in neither range.
            int x1 = Math.min(startColumnIndex, r.getStartColumnIndex());
            int x2 = Math.max(endColumnIndex, r.getEndColumnIndex());
            int y1 = Math.min(startRowIndex, r.getStartRowIndex());
            int y2 = Math.max(endRowIndex, r.getEndRowIndex());
            return new Range(x1, y1, x2, y2);
        }

        /**
         *change the current range to other position
         *@param dci the of column's index value change
         *@param dri the of row's index value change
         */
        public void move(int dci,int dri){
            // Each axis shifts or reverts on its own. Moving from column 1 with dci -1 leaves the
            // columns unchanged but still shifts the rows. The base is not moved.
            startColumnIndex += dci;
            endColumnIndex += dci;
            if(startColumnIndex<1||endColumnIndex>MAX_COLUMN){
                startColumnIndex -= dci;
                endColumnIndex -= dci;
            }
            startRowIndex += dri;
            endRowIndex += dri;
            if(startRowIndex <1||endRowIndex>MAX_ROW){
                startRowIndex -= dri;
                endRowIndex -= dri;
            }
        }

        /**
         * get a clone range from the current range
         *@return a copy of the current
         */
        public Range getCloneRange(){
            // The copy gets its base at the start and no merged flag.
            return new Range(startColumnIndex,startRowIndex,endColumnIndex,endRowIndex);
        }

        public int getWidth(){
            // Bounds are inclusive, so a single cell has width 1.
            return endColumnIndex - startColumnIndex + 1;
        }

        public int getHeight(){
            return endRowIndex - startRowIndex + 1;
        }

        /* (non-Javadoc)
         * @see java.lang.Object#toString()
         */
        public String toString() {
            return new StringBuffer("Range[sci, sri, eci, eri] = [ ").append(sci())
                    .append(", ").append(sri()).append(", ").append(eci()).append(", ").append(
                            eri()).append(" ]").toString();
        }

    }
