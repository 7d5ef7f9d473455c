/*
 * Holds a named cell style: a CellFormat plus six switches (number, alignment, font, border,
 * pattern, protection) that decide which property groups of that format the style contributes.
 * Derived formats are built by copying only the flagged properties of active groups, optionally
 * falling back to a second "general" format for groups that are switched off or absent. Other
 * methods make full copies and clones, merge two styles into a "common" one, and build an AWT
 * font. The cellFormat field is read without null checks, so it must be set through the
 * two-argument constructor or setCellFormat before any format method runs. Styles compare equal by
 * name, ignoring case.
 */
package garnoria;

import com.dormedor.FontManager;

import java.awt.Font;

import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellFormatSource;
import garnoria.cellformat.CellLine;

public class Style {
    /**
     * Starts as an empty string rather than null because equals and getCommonStyle call methods on
     * it directly; toString still maps a null name to an empty string.
     */
    private String name = "";
    /**
     * Held by reference, not copied, so edits made through getCellFormat change this style.
     */
    private CellFormat cellFormat;  // contain format data
    
    /**
     * Each switch enables one property group; when it is false the getCellFormatBy... methods skip
     * that group of this style, and getCellFormatByGeneral takes the group from the general format
     * instead.
     */
    boolean numberActive = true; // number format
    boolean alignActive = true;  // left align etc
    boolean fontActive = true;   // font setting, font name
    boolean borderActive = true; // line type
    boolean patternActive = true;
    boolean protectionActive = true;
    
    /**
     * Set to true only for the normal style built by Styles.init; getClone does not copy it.
     */
    boolean isNormal = false;
                    
    /**
     * Leaves cellFormat null, so setCellFormat must be called before any method that reads the
     * format.
     */
    public Style() {
    }
    
    /**
     * Name only; cellFormat stays null until setCellFormat is called.
     */
    public Style(String name) {
        this.name = name;
    }
    
    /**
     * Goes through setCellFormat so the format also records this style's name.
     */
    public Style(String name, CellFormat cellFormat) {
        this.name = name;
        this.setCellFormat(cellFormat);
    }
     
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    /**
     * Set the name first: it is copied into the format at this moment, and a later setName does
     * not update the format. newCF must not be null, because its setStyleName is called straight
     * away.
     */
    public void setCellFormat(CellFormat newCF) {
        this.cellFormat = newCF;
        this.cellFormat.setStyleName(this.name);
    }
    
    /**
     * Builds a fresh CellFormat one group at a time. A group comes from this style when its switch
     * is on and the group object exists here; otherwise it comes from generalCF. Within the chosen
     * source only properties whose flag is set are copied, and the rest keep the defaults of a new
     * CellFormat. Example: with fontActive false, font name and size come from generalCF even when
     * this style has its own font.
     */
    public CellFormat getCellFormatByGeneral(CellFormat generalCF) { // get new cellFormat
        CellFormat newCF = new CellFormat();
        
        // Once this style's group is chosen, a property whose flag is false is simply left unset;
        // it does not fall back to generalCF property by property.
        if (numberActive && cellFormat.format != null) {
            if (cellFormat.getFormatFlag())
                newCF.setFormat(cellFormat.getFormat());
        } else {
            // The fallback checks generalCF's format object and flag itself, so a general format
            // without a number format adds nothing here.
            if (generalCF.format != null && generalCF.getFormatFlag())
                newCF.setFormat(generalCF.getFormat());
        }
        
        // Degree and merged cells belong to the alignment group in this method, so they follow
        // alignActive.
        if (alignActive && cellFormat.alignment != null) {
            if (cellFormat.getHorizonAlignmentFlag())
                newCF.setHorizonAlignment(cellFormat.getHorizonAlignment());
            if (cellFormat.getVerticalAlignmentFlag())
                newCF.setVerticalAlignment(cellFormat.getVerticalAlignment());
            if (cellFormat.getIndentationFlag())
                newCF.setIndentation(cellFormat.getIndentation());
            if (cellFormat.getWrapTextFlag())
                newCF.setWrapText(cellFormat.getWrapText());
            if (cellFormat.getShrinkToFitFlag())
                newCF.setShrinkToFit(cellFormat.getShrinkToFit());
            if (cellFormat.getMergedCellsFlag())
                newCF.setMergedCells(cellFormat.getMergedCells());
            if (cellFormat.getDegreeFlag())
                newCF.setDegree(cellFormat.getDegree());
        } else if (generalCF.alignment != null) {
            if (generalCF.getHorizonAlignmentFlag())
                newCF.setHorizonAlignment(generalCF.getHorizonAlignment());
            if (generalCF.getVerticalAlignmentFlag())
                newCF.setVerticalAlignment(generalCF.getVerticalAlignment());
            if (generalCF.getIndentationFlag())
                newCF.setIndentation(generalCF.getIndentation());
            if (generalCF.getWrapTextFlag())
                newCF.setWrapText(generalCF.getWrapText());
            if (generalCF.getShrinkToFitFlag())
                newCF.setShrinkToFit(generalCF.getShrinkToFit());
            if (generalCF.getMergedCellsFlag())
                newCF.setMergedCells(generalCF.getMergedCells());
            if (generalCF.getDegreeFlag())
                newCF.setDegree(generalCF.getDegree());
        }
        // Script, strike-through and underline travel with the font group, so fontActive switches
        // them as well.
        if (fontActive && cellFormat.font != null) {
            if (cellFormat.getFontNameFlag())
                newCF.setFontName(cellFormat.getFontName());
            if (cellFormat.getFontSizeFlag())
                newCF.setFontSize(cellFormat.getFontSize());
            if (cellFormat.getFontBoldFlag())
                newCF.setFontBold(cellFormat.getFontBold());
            if (cellFormat.getFontItalicFlag())
                newCF.setFontItalic(cellFormat.getFontItalic());
            if (cellFormat.getFontColorFlag())
                newCF.setFontColor(cellFormat.getFontColor());
            if (cellFormat.getUnderlineFlag())
                newCF.setUnderline(cellFormat.getUnderline());
            if (cellFormat.getStrikeThroughFlag())
                newCF.setStrikeThrough(cellFormat.getStrikethrough());
            if (cellFormat.getScriptFlag())
                newCF.setScript(cellFormat.getScript());
        } else if (generalCF.font != null) {
            if (generalCF.getFontNameFlag())
                newCF.setFontName(generalCF.getFontName());
            if (generalCF.getFontSizeFlag())
                newCF.setFontSize(generalCF.getFontSize());
            if (generalCF.getFontBoldFlag())
                newCF.setFontBold(generalCF.getFontBold());
            if (generalCF.getFontItalicFlag())
                newCF.setFontItalic(generalCF.getFontItalic());
            if (generalCF.getFontColorFlag())
                newCF.setFontColor(generalCF.getFontColor());
            if (generalCF.getUnderlineFlag())
                newCF.setUnderline(generalCF.getUnderline());
            if (generalCF.getStrikeThroughFlag())
                newCF.setStrikeThrough(generalCF.getStrikethrough());
            if (generalCF.getScriptFlag())
                newCF.setScript(generalCF.getScript());
        }
        // Each flagged line is cloned so the result shares no CellLine objects with this style; a
        // flagged but null line is set to null explicitly.
        if (borderActive && cellFormat.border != null) {
             if (cellFormat.getTopLineFlag()) {
                 CellLine cellLine = cellFormat.getTopLine();
                 newCF.setTopLine((cellLine != null) ? cellLine.getClone() : null);
             }
             if (cellFormat.getBottomLineFlag()) {
                 CellLine cellLine = cellFormat.getBottomLine();
                 newCF.setBottomLine((cellLine != null) ? cellLine.getClone() : null);
             }
             if (cellFormat.getLeftLineFlag()) {
                 CellLine cellLine = cellFormat.getLeftLine();
                 newCF.setLeftLine( (cellLine != null) ? cellLine.getClone() : null);
             }
             if (cellFormat.getRightLineFlag()) {
                 CellLine cellLine = cellFormat.getRightLine();
                 newCF.setRightLine((cellLine != null) ? cellLine.getClone() : null);
             }
             if (cellFormat.getSlashLineFlag()) {
                 CellLine cellLine = cellFormat.getSlashLine();
                 newCF.setSlashLine((cellLine != null) ? cellLine.getClone() : null);
             }
             if (cellFormat.getReverseLineFlag()) {
                 CellLine cellLine = cellFormat.getReverseLine();
                 newCF.setReverseLine((cellLine != null) ? cellLine.getClone() : null);
             }
        } else if (generalCF.border != null) {
             if (generalCF.getTopLineFlag()) {
                 CellLine cellLine = generalCF.getTopLine();
                 newCF.setTopLine((cellLine != null) ? cellLine.getClone() : null);
             }
             if (generalCF.getBottomLineFlag()) {
                 CellLine cellLine = generalCF.getBottomLine();
                 newCF.setBottomLine((cellLine != null) ? cellLine.getClone() : null);
             }
             if (generalCF.getLeftLineFlag()) {
                 CellLine cellLine = generalCF.getLeftLine();
                 newCF.setLeftLine( (cellLine != null) ? cellLine.getClone() : null);
             }
             if (generalCF.getRightLineFlag()) {
                 CellLine cellLine = generalCF.getRightLine();
                 newCF.setRightLine((cellLine != null) ? cellLine.getClone() : null);
             }
             if (generalCF.getSlashLineFlag()) {
                 CellLine cellLine = generalCF.getSlashLine();
                 newCF.setSlashLine((cellLine != null) ? cellLine.getClone() : null);
             }
             if (generalCF.getReverseLineFlag()) {
                 CellLine cellLine = generalCF.getReverseLine();
                 newCF.setReverseLine((cellLine != null) ? cellLine.getClone() : null);
             }
        }      
        // The back color needs both its flag and a non-null marker from isBackColorNull; otherwise
        // the new format keeps its default.
        if (patternActive && cellFormat.patterns != null) {
            if (cellFormat.getFillEffectsTypeFlag())
                newCF.setFillEffectsType(cellFormat.getFillEffectsType());
            if (cellFormat.getForeColorFlag())
                newCF.setForeColor(cellFormat.getForeColor());
            if (cellFormat.getBackColorFlag()) {
                if (!cellFormat.isBackColorNull())
                    newCF.setBackColor(cellFormat.getBackColor());
            }
            if (cellFormat.getBrightFlag())
                newCF.setBright(cellFormat.getBright());
        } else if (generalCF.patterns != null) {
            if (generalCF.getFillEffectsTypeFlag())
                newCF.setFillEffectsType(generalCF.getFillEffectsType());
            if (generalCF.getForeColorFlag())
                newCF.setForeColor(generalCF.getForeColor());
            if (generalCF.getBackColorFlag()) {
                if (!generalCF.isBackColorNull())
                    newCF.setBackColor(generalCF.getBackColor());
            }
            if (generalCF.getBrightFlag())
                newCF.setBright(generalCF.getBright());
        }      
        // Locked and hidden are copied only under their own flags, in the same pattern as the
        // other groups.
        if (protectionActive && cellFormat.protection != null) {
            if (cellFormat.getLockedFlag())
                newCF.setLocked(cellFormat.getLocked());
            if (cellFormat.getHiddenFlag())
                newCF.setHidden(cellFormat.getHidden());
        } else if (generalCF.protection != null) {
            if (generalCF.getLockedFlag())
                newCF.setLocked(generalCF.getLocked());
            if (generalCF.getHiddenFlag())
                newCF.setHidden(generalCF.getHidden());
        }
      
        // Border lines are fresh clones; all other values are passed to the setters exactly as
        // returned by the getters.
        return newCF;
    }
    
    /**
     * Same flag-by-flag copy as getCellFormatByGeneral but without a fallback: groups that are
     * switched off or absent stay at CellFormat defaults, so the result holds only what this style
     * defines.
     */
    public CellFormat getCellFormatByActive() {
        CellFormat newCF = new CellFormat();
        
        if (numberActive && cellFormat.format != null) {
            if (cellFormat.getFormatFlag())
                newCF.setFormat(cellFormat.getFormat());
        }
        
        if (alignActive && cellFormat.alignment != null) {
            if (cellFormat.getHorizonAlignmentFlag())
                newCF.setHorizonAlignment(cellFormat.getHorizonAlignment());
            if (cellFormat.getVerticalAlignmentFlag())
                newCF.setVerticalAlignment(cellFormat.getVerticalAlignment());
            if (cellFormat.getIndentationFlag())
                newCF.setIndentation(cellFormat.getIndentation());
            if (cellFormat.getWrapTextFlag())
                newCF.setWrapText(cellFormat.getWrapText());
            if (cellFormat.getShrinkToFitFlag())
                newCF.setShrinkToFit(cellFormat.getShrinkToFit());
            if (cellFormat.getMergedCellsFlag())
                newCF.setMergedCells(cellFormat.getMergedCells());
            if (cellFormat.getDegreeFlag())
                newCF.setDegree(cellFormat.getDegree());
        } 
        
        if (fontActive && cellFormat.font != null) {
            if (cellFormat.getFontNameFlag())
                newCF.setFontName(cellFormat.getFontName());
            if (cellFormat.getFontSizeFlag())
                newCF.setFontSize(cellFormat.getFontSize());
            if (cellFormat.getFontBoldFlag())
                newCF.setFontBold(cellFormat.getFontBold());
            if (cellFormat.getFontItalicFlag())
                newCF.setFontItalic(cellFormat.getFontItalic());
            if (cellFormat.getFontColorFlag())
                newCF.setFontColor(cellFormat.getFontColor());
            if (cellFormat.getUnderlineFlag())
                newCF.setUnderline(cellFormat.getUnderline());
            if (cellFormat.getStrikeThroughFlag())
                newCF.setStrikeThrough(cellFormat.getStrikethrough());
            if (cellFormat.getScriptFlag())
                newCF.setScript(cellFormat.getScript());
        } 
        
        // Lines are cloned here as well, so the returned format can be changed without touching
        // this style.
        if (borderActive && cellFormat.border != null) {
             if (cellFormat.getTopLineFlag()) {
                 CellLine cellLine = cellFormat.getTopLine();
                 newCF.setTopLine((cellLine != null) ? cellLine.getClone() : null);
             }
             if (cellFormat.getBottomLineFlag()) {
                 CellLine cellLine = cellFormat.getBottomLine();
                 newCF.setBottomLine((cellLine != null) ? cellLine.getClone() : null);
             }
             if (cellFormat.getLeftLineFlag()) {
                 CellLine cellLine = cellFormat.getLeftLine();
                 newCF.setLeftLine( (cellLine != null) ? cellLine.getClone() : null);
             }
             if (cellFormat.getRightLineFlag()) {
                 CellLine cellLine = cellFormat.getRightLine();
                 newCF.setRightLine((cellLine != null) ? cellLine.getClone() : null);
             }
             if (cellFormat.getSlashLineFlag()) {
                 CellLine cellLine = cellFormat.getSlashLine();
                 newCF.setSlashLine((cellLine != null) ? cellLine.getClone() : null);
             }
             if (cellFormat.getReverseLineFlag()) {
                 CellLine cellLine = cellFormat.getReverseLine();
                 newCF.setReverseLine((cellLine != null) ? cellLine.getClone() : null);
             }
        }
             
        if (patternActive && cellFormat.patterns != null) {
            if (cellFormat.getFillEffectsTypeFlag())
                newCF.setFillEffectsType(cellFormat.getFillEffectsType());
            if (cellFormat.getForeColorFlag())
                newCF.setForeColor(cellFormat.getForeColor());
            // A flagged back color whose value isBackColorNull reports as null is not copied.
            if (cellFormat.getBackColorFlag()) {
                if (!cellFormat.isBackColorNull())
                    newCF.setBackColor(cellFormat.getBackColor());
            }
            if (cellFormat.getBrightFlag())
                newCF.setBright(cellFormat.getBright());
         }
            
        if (protectionActive && cellFormat.protection != null) {
            if (cellFormat.getLockedFlag())
                newCF.setLocked(cellFormat.getLocked());
            if (cellFormat.getHiddenFlag())
                newCF.setHidden(cellFormat.getHidden());
        }
      
        return newCF;
    }
    
    /**
     * Returns the held instance, not a copy.
     */
    public CellFormat getCellFormat() {
        return cellFormat;
    }
    
    /**
     * Unlike the flag-based builders, this copies every property of each group whose object
     * exists, ignoring both the active switches and the per-property flags.
     */
    public CellFormatSource getCloneCellFormatSource() {
        CellFormatSource newCF = new CellFormatSource(); // copy from cellFormat
        
        if (cellFormat.format != null)
            newCF.setFormat(cellFormat.getFormat());

        // Degree is not read in this alignment block; it is taken with the font group below.
        if (cellFormat.alignment != null) {
            newCF.setHorizonAlignment(cellFormat.getHorizonAlignment());
            newCF.setVerticalAlignment(cellFormat.getVerticalAlignment());
            newCF.setIndentation(cellFormat.getIndentation());
            newCF.setWrapText(cellFormat.getWrapText());
            newCF.setShrinkToFit(cellFormat.getShrinkToFit());
            newCF.setMergedCells(cellFormat.getMergedCells());
        }
   
        if (cellFormat.font != null) {
            newCF.setFontBold(cellFormat.getFontBold());
            newCF.setFontColor(cellFormat.getFontColor());
            newCF.setFontItalic(cellFormat.getFontItalic());
            newCF.setFontName(cellFormat.getFontName());
            newCF.setFontSize(cellFormat.getFontSize());
            newCF.setUnderline(cellFormat.getUnderline());
            newCF.setScript(cellFormat.getScript());
            newCF.setStrikeThrough(cellFormat.getStrikethrough());
            // Here degree depends on the font object, so a format without a font yields no degree
            // in the copy.
            newCF.setDegree(cellFormat.getDegree());
        }
                   
        // All six lines are read together when a border exists, each cloned or set to null.
        if (cellFormat.border != null) {
            CellLine cellLine = cellFormat.getTopLine();
            newCF.setTopLine((cellLine != null) ? cellLine.getClone() : null);
    
            cellLine = cellFormat.getBottomLine();
            newCF.setBottomLine((cellLine != null) ? cellLine.getClone() : null);

            cellLine = cellFormat.getLeftLine();
            newCF.setLeftLine( (cellLine != null) ? cellLine.getClone() : null);

            cellLine = cellFormat.getRightLine();
            newCF.setRightLine((cellLine != null) ? cellLine.getClone() : null);

            cellLine = cellFormat.getSlashLine();
            newCF.setSlashLine((cellLine != null) ? cellLine.getClone() : null);

            cellLine = cellFormat.getReverseLine();
            newCF.setReverseLine((cellLine != null) ? cellLine.getClone() : null);
        }
        
        if (cellFormat.patterns != null) {
            newCF.setFillEffectsType(cellFormat.getFillEffectsType());
            newCF.setForeColor(cellFormat.getForeColor());   
            // The back color is copied without the isBackColorNull test used in the other methods.
            newCF.setBackColor(cellFormat.getBackColor());      
            newCF.setBright(cellFormat.getBright());
        }
      
        if (cellFormat.protection != null) {
            newCF.setLocked(cellFormat.getLocked());
            newCF.setHidden(cellFormat.getHidden());
        }
        
        return newCF;
    }
    
    /**
     * Returns the CellFormatSource copy typed as CellFormat, so CellFormatSource must extend
     * CellFormat.
     */
    public CellFormat getCellFormatClone() {
        return getCloneCellFormatSource();
    }
        
    /**
     * The switch setters only affect formats built afterwards; formats already returned do not
     * change.
     */
    public void setNumberActive(boolean active) {
        numberActive = active;
    }
    
    public void setAlignActive(boolean active) {
        alignActive = active;
    }
    
    public void setFontActive(boolean active) {
        fontActive = active;
    }
    
    public void setBorderActive(boolean active) {
        borderActive = active;
    }
    
    public void setPatternActive(boolean active) {
        patternActive = active;
    }
    
    public void setProtectionActive(boolean active) {
        protectionActive = active;
    }
    
    public boolean isNumberActive() {
        return numberActive;
    }
    
    public boolean isAlignActive() {
        return alignActive;
    }
    
    public boolean isFontActive() {
        return fontActive;
    }
    
    public boolean isBorderActive() {
        return borderActive;
    }
    
                      
    public boolean isPatternActive() {
        return patternActive;
    }
   
   
    public boolean isProtectionActive() {
        return protectionActive;
    }
        
    /**
     * Null-safe so a style with a null name still prints as an empty string.
     */
    public String toString() {
        if (name == null)
            return "";
        return name;
    }
   
    /**
     * Merges this style with tempStyle. Equal names (compared case-sensitively here, unlike
     * equals) return this unchanged. Otherwise it builds a new style with an empty name whose
     * format copies every value of this style, and each group is switched on only where the group
     * objects of both formats are equal. Example: two styles that differ only in font come back
     * with fontActive false and the other five true. Every group object of both formats must be
     * non-null, because equals is called on each of them.
     */
    public Style getCommonStyle(Style tempStyle) {
        CellFormat tempCellFormat = tempStyle.cellFormat;
        
        if (this.name.equals(tempStyle.getName()))
            return this;
        
        Style commonStyle = new Style();
        
        // get all of the common flags
        CellFormat commonCellFormat = new CellFormat();
        
        // Values always come from this style; the switch alone decides whether the group counts
        // when the common style is applied.
        commonStyle.setNumberActive(cellFormat.format.equals(tempCellFormat.format));
        commonCellFormat.setFormat(cellFormat.getFormat());
        
        // The common format takes only horizontal, vertical and indentation for alignment; wrap,
        // shrink and merged cells stay at defaults.
        commonStyle.setAlignActive(cellFormat.alignment.equals(tempCellFormat.alignment));
        commonCellFormat.setHorizonAlignment(cellFormat.getHorizonAlignment());
        commonCellFormat.setVerticalAlignment(cellFormat.getVerticalAlignment());
        commonCellFormat.setIndentation(cellFormat.getIndentation());
        
        commonStyle.setFontActive(cellFormat.font.equals(tempCellFormat.font));
        commonCellFormat.setFontBold(cellFormat.getFontBold());
        commonCellFormat.setFontColor(cellFormat.getFontColor());
        commonCellFormat.setFontItalic(cellFormat.getFontItalic());
        commonCellFormat.setFontName(cellFormat.getFontName());
        commonCellFormat.setFontSize(cellFormat.getFontSize());
        commonCellFormat.setUnderline(cellFormat.getUnderline());
        commonCellFormat.setScript(cellFormat.getScript());
        commonCellFormat.setStrikeThrough(cellFormat.getStrikethrough());
        commonCellFormat.setDegree(cellFormat.getDegree());
        
        // Lines are set by reference, not cloned, so the common style shares CellLine objects with
        // this style.
        commonStyle.setBorderActive(cellFormat.border.equals(tempCellFormat.border));
        commonCellFormat.setTopLine(cellFormat.getTopLine());
        commonCellFormat.setBottomLine(cellFormat.getBottomLine());
        commonCellFormat.setLeftLine(cellFormat.getLeftLine());
        commonCellFormat.setRightLine(cellFormat.getRightLine());
        commonCellFormat.setSlashLine(cellFormat.getSlashLine());
        commonCellFormat.setReverseLine(cellFormat.getReverseLine());
        
        commonStyle.setPatternActive(cellFormat.patterns.equals(tempCellFormat.patterns));
        commonCellFormat.setFillEffectsType(cellFormat.getFillEffectsType());
        commonCellFormat.setForeColor(cellFormat.getForeColor());
        // The back color is skipped when this format marks it null, leaving the default.
        if (!cellFormat.isBackColorNull())
            commonCellFormat.setBackColor(cellFormat.getBackColor());
        commonCellFormat.setBright(cellFormat.getBright());
        
        commonStyle.setProtectionActive(cellFormat.protection.equals(tempCellFormat.protection));
        commonCellFormat.setLocked(cellFormat.getLocked());
        commonCellFormat.setHidden(cellFormat.getHidden());
             
        // Stamps the empty name into the common format.
        commonStyle.setCellFormat(commonCellFormat);
        // nothing in common: activate every part of the common style
        if (!commonStyle.numberActive && 
            !commonStyle.alignActive &&
            !commonStyle.fontActive && 
            !commonStyle.borderActive && 
            !commonStyle.patternActive && 
            !commonStyle.protectionActive) {
            // The result then applies all of this style's values under an empty name.
            commonStyle.protectionActive = true;
            commonStyle.patternActive = true;
            commonStyle.borderActive = true;
            commonStyle.fontActive = true;
            commonStyle.alignActive = true;
            commonStyle.numberActive = true;
        }
        
        return commonStyle;
    }
    
    /**
     * The format is copied through getCloneCellFormatSource, which clones the border lines, and
     * the six switches are copied by value; isNormal is not, so a clone of the normal style
     * reports false.
     */
    public Style getClone() {   
        Style newStyle = new Style(this.name, getCellFormatClone());

        newStyle.numberActive = this.numberActive;
        newStyle.alignActive = this.alignActive;
        newStyle.fontActive = this.fontActive;
        newStyle.borderActive = this.borderActive;
        newStyle.patternActive = this.patternActive;
        newStyle.protectionActive = this.protectionActive;
        
        return newStyle;
    }
   
    /**
     * Case-insensitive name match, so "Normal" equals "normal". This overloads rather than
     * overrides Object.equals, so code that calls equals(Object), such as Vector lookups, compares
     * Style objects by identity. style must not be null.
     */
    public boolean equals(Style style) {
        return this.name.equalsIgnoreCase(style.getName());
    }
   
    /**
     * Null-safe comparison: two nulls count as the same, exactly one null counts as different, and
     * otherwise the names are compared ignoring case.
     */
    public static boolean isSame(Style fs, Style ss) {
        if (fs == null && ss == null)
            return true;
        
        if (fs != null && ss != null)
            return fs.equals(ss);
        
        return false;
    }
    
    public void setNormal(boolean normal) {
        this.isNormal = normal;
    }
    
    public boolean isNormal() {
        return this.isNormal;
    }
    
    /**
     * Returns only text-rendering properties: the flagged font properties when font is active,
     * plus wrap text taken from the alignment group when alignment is active.
     */
    public CellFormat getCellFormatFontByActive() {
        CellFormat newCF = new CellFormat();
        
        if (alignActive && cellFormat.alignment != null) {
            if (cellFormat.getWrapTextFlag())
                newCF.setWrapText(cellFormat.getWrapText());
        }  
        
        if (fontActive && cellFormat.font != null) {
            if (cellFormat.getFontNameFlag())
                newCF.setFontName(cellFormat.getFontName());
            if (cellFormat.getFontSizeFlag())
                newCF.setFontSize(cellFormat.getFontSize());
            if (cellFormat.getFontBoldFlag())
                newCF.setFontBold(cellFormat.getFontBold());
            if (cellFormat.getFontItalicFlag())
                newCF.setFontItalic(cellFormat.getFontItalic());
            if (cellFormat.getFontColorFlag())
                newCF.setFontColor(cellFormat.getFontColor());
            if (cellFormat.getUnderlineFlag())
                newCF.setUnderline(cellFormat.getUnderline());
            if (cellFormat.getStrikeThroughFlag())
                newCF.setStrikeThrough(cellFormat.getStrikethrough());
            if (cellFormat.getScriptFlag())
                newCF.setScript(cellFormat.getScript());
        }       
        return newCF;
    }
    
    /**
     * Returns null when font is switched off or absent. Bold and italic are ignored: the style is
     * always PLAIN and only name and size are passed to FontManager.
     */
    public Font getFont() {
        if (fontActive && cellFormat.font != null) {
            Font font = FontManager.getFont(
               cellFormat.getFontName(),
               java.awt.Font.PLAIN,
               cellFormat.getFontSize());
            return font;
        }
        
        return null;
    }

}
