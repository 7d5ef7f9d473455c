package com.dormedor.component.images;

/**
 * This Class contains Static values for Borders images
 */
public class BordersImageStaticValues
{

    /**
     * This is the number which tells that the 
     * image is outsideborder 
     */
    public static final short outsideborder = 6000;
    
    /**
     * This is the number which tells that the  
     * image is border 
     */
    public static final short border = 6001;
    
    /**
     * This is the number which tells that the 
     * image is noneborder 
     */
    public static final short noneborder = 6002;
    
    /**
     * This is the number which tells that the 
     * image is bottomborder 
     */
    public static final short bottomborder = 6003;
    
    /**
     * This is the number which tells that the 
     * image is leftborder 
     */
    public static final short leftborder = 6004;
    
    /**
     * This is the number which tells that the 
     * image is rightborder 
     */
    public static final short rightborder = 6005;
    
    /**
     * This is the number which tells that the 
     * image is boldbottomborder 
     */
    public static final short boldbottomborder = 6006;
    
    /**
     * This is the number which tells that the 
     * image is boldoutlineborder 
     */
    public static final short boldoutlineborder = 6007;
    
    /**
     * This is the number which tells that the 
     * image is topdoublebottomborder 
     */
    public static final short topdoublebottomborder = 6008;
    
    /**
     * This is the number which tells that the 
     * image is topbottomborder 
     */
    public static final short topbottomborder = 6009;
    
    /**
     * This is the number which tells that the 
     * image is doublebottomborder 
     */
    public static final short doublebottomborder = 6010;
    
    /**
     * This is the number which tells that the 
     * image is topboldbottomborder 
     */
    public static final short topboldbottomborder = 6011;
    
    /**
     * This is the number which tells that the 
     * image is crossborder 
     */
    public static final short crossborder = 6012;
    
    /**
     * This is the number which tells that the 
     * image is outlineborder 
     */
    public static final short outlineborder = 6013;
    
    
}
