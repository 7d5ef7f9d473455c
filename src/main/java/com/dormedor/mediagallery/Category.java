/*
 * Holds a gallery category's name, a user-defined flag and a Vector of descriptions, and builds
 * its display text. User-defined categories show their stored name. Built-in categories use the
 * name as a key into DescriptionBundle.
 */
package com.dormedor.mediagallery;

import com.dormedor.MainResource;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class Category {
    private String strCategory;
    /**
     * Defaults to true, so a category made with the no-argument constructor displays its raw name.
     */
    private boolean isUserDefine = true;
    private Vector desc;
    
    /**
     * Creates a new instance of Category 
     */
    public Category() {}

    public Category(String strCategory, boolean isUserDefine, Vector desc) {
        this.strCategory = strCategory;
        this.isUserDefine = isUserDefine;
        this.desc = desc;
    }
    
    public void setStrCategory(String value) {
        this.strCategory = value;
    }
    
    public String getStrCategory() {
        return this.strCategory;
    }
    
    public void setUserDefine(boolean value) {
        this.isUserDefine = value;
    }
    
    public boolean isUserDefine() {
        return this.isUserDefine;
    }
    
    public void setDescriptions(Vector desc) {
        this.desc = desc;
    }
    
    public Vector getDescriptions() {
        return this.desc;
    }
    
    public String toString() {
        if(isUserDefine)
            return strCategory;
        else {
            String description;
            try {
                Locale locale = MainResource.getLocale();
                // Any locale other than Korean, Japanese, Chinese or one with country TW falls
                // back to English; for example, fr_FR or zh_HK resolves to Locale.ENGLISH, while
                // zh_TW keeps its own locale.
                if(!locale.equals(Locale.KOREA) && !locale.equals(Locale.KOREAN) 
                && !locale.equals(Locale.JAPAN) && !locale.equals(Locale.JAPANESE) 
                && !locale.equals(Locale.CHINA) && !locale.equals(Locale.CHINESE) 
                && !locale.getCountry().equals("TW")) {
                    locale = Locale.ENGLISH;
                }
                else {
                    locale = MainResource.getLocale();
                }
                ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/mediagallery/DescriptionBundle", locale);
                description = bundle.getString(strCategory);
            } catch(Exception e) {
                description = strCategory;
            }
            return description;
        }
    }
}
