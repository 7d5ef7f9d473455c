/*
 * Acts as a file-chooser filter that accepts directories plus image files selected by two flags.
 * isAllImage takes priority: when it is set, gif, jpeg, jpg, bmp, png and wmf pass. Otherwise
 * isWMF selects wmf alone, and with neither flag set the same set minus wmf passes. getDescription
 * follows the same priority to pick one of three CommonBundle keys.
 */
package com.dormedor;

import java.io.File;
import java.util.ResourceBundle;

import javax.swing.filechooser.FileFilter;

public class TImageFilter extends FileFilter {
    public final static String jpeg    = "jpeg";
    public final static String jpg     = "jpg";
    public final static String gif     = "gif";
    public final static String bmp     = "bmp";            
    public final static String jword   = "jwp";            
    public final static String doc     = "doc";            
    public final static String wmf     = "wmf";            
    public final static String png     = "png";            
    /**
     * Defaults to false, so a new filter shows the image set without wmf.
     */
    private boolean isWMF; // For WMF Image Filter
    private boolean isAllImage = false; // For all Image Filter
    
    public void setWMF ( boolean isWMF ) { this.isWMF = isWMF; }
    public boolean isWMF () { return this.isWMF; }
    
    public void setAllImage ( boolean isAllImage ) { this.isAllImage = isAllImage; }
    public boolean isAllImage() { return this.isAllImage; }
    
    
    public boolean accept(File f) {

    	// Directory
        if (f.isDirectory()) {
            // Directories pass whatever the flags are, so the user can still navigate.
            return true;
        }
        
        String extension = TFileFilter.getExtension(f);
        // A file with no extension is rejected in every mode.
        if (extension != null) {
        	if(isAllImage) {
        		 
        		 if (extension.equals(gif) ||
                         extension.equals(jpeg) ||
                         extension.equals(jpg) ||
        				 extension.equals(bmp) ||
        				 extension.equals(png) ||
                         extension.equals(wmf)) {
                     return true;
        		 } else { return false;}        		
        		
        	} else { 
	        	if (isWMF) {
	        		if (extension.equals(wmf)) {
	        			return true;
	        		} else { return false;}
	        	} else {
		        	if (extension.equals(gif) ||
		                    extension.equals(jpeg) ||
		                    extension.equals(jpg) ||
							extension.equals(bmp) ||
							extension.equals(png) ) {
		                return true;
		            } else { return false;}
	        	} 
        	}
        } else { return false;}
    }
  
    // Return description
    public String getDescription() {
    	// Loads the bundle on each call with the current default locale from
    	// MainResource.getLocale, so the text can change after MainResource.setLocale.
    	ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle( "com/dormedor/CommonBundle", MainResource.getLocale());
        String description = null;
        // Same order as accept: with both flags set, the all-images text wins over the wmf text.
        if  (isAllImage)
        	description = bundle.getString( "imgFilterAllWithWmf" );
        else if (isWMF)
       		description = bundle.getString( "imgFilterWmf" );
        else 
       		description = bundle.getString( "imgFilterAll" );
        return description;
    } 
}
