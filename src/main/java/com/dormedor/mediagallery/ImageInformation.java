package com.dormedor.mediagallery;

import com.dormedor.MainResource;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Describes one gallery image: image and thumbnail paths, a description, a key, a reference count
 * and a registry size. The six-argument constructor leaves width and height at 0.
 */
public class ImageInformation
{ 
	private String strDesc;
	private String filePath;
	private String thumbnail;
	private boolean isUserDefine;
	private String key;
	private int refCount;
	private int width;
	private int height;

	public ImageInformation(){}

	/**
	 * Constructor with arguments.
	 * @param desc; Description of ImagePanel
	 * @param filePath; Image file path
	 * @param thumbnail; Path of Thumbnail file
	 * @param isUserDefine; Determine description changed or not
	 * @param key; Unique value to obtain registry image obtion(Scale..)
	 * @param refCount; reference count
	 */
	public ImageInformation(String desc, String filePath, String thumbnail, boolean isUserDefine, String key, int refCount){
		this.strDesc = desc;
		this.filePath = filePath;
		this.thumbnail = thumbnail;
		this.isUserDefine = isUserDefine;		
		this.key = key;
		this.refCount = refCount;
	}
	
	/** 
	 * Set Description
	 * @param value Description of ImageInformation
	 */
	public void setDescription(String value){
		strDesc = value;
	}
	
	/** 
	 * Return Description
	 * @return Description of ImageInformation
	 */
	public String getDescription(){
		// A description the user has not edited is stored as a key into DescriptionBundle. Only
		// the ko and ko_KR locales are looked up as they are; every other locale is looked up in
		// English.
		if(isUserDefine){
			return strDesc;
		}else{
			String str = null;
			try{
			Locale locale = MainResource.getLocale();
			if(!locale.equals(Locale.KOREA) && !locale.equals(Locale.KOREAN))
				locale = Locale.ENGLISH;

			ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/mediagallery/DescriptionBundle", locale);
			str = bundle.getString(strDesc);
			} catch(Exception e){
				str = strDesc;
			}
			return str;
		}
	}

	/** 
	 * Return Description
	 * @return Description of ImageInformation
	 */
	public String getDescriptionForSave(){
		// Returns the raw stored value, which is the bundle key unless the user defined the
		// description. This way a save never writes a localized string back.
		return strDesc;
	}
	
	/** 
	 * @param filePath; Set Path of image file
	 */
	public void setFilePath(String filePath){
		this.filePath = filePath;
	}

	/** 
	 *	@return String
	 *	return Path of image file
	 */
	public String getFilePath(){
		return filePath;
	} 

	/** 
	 * @param thumbnail; Set Path of thumbnail file
	 */
	public void setThumbnail(String thumbnail){
		this.thumbnail = thumbnail;
	}

	/** 
	 *	@return String
	 *	return Path of thumbnail file
	 */
	public String getThumbnail(){
		return thumbnail;
	}

	/** 
	 * @param isUserDefine can be set "true" or "false"	 
	 */
	public void setUserDefine(boolean isUserDefine){
		this.isUserDefine = isUserDefine;
	}

	/** 
	 *	@return boolean isUserDefine
	 *	return determine wheter description is changed by user or not
	 */
	public boolean isUserDefine(){
		return isUserDefine;
	}

	/** 
	 * @param key; Set Key to determine thumbnail retrieval criterion  
	 */
	public void setKey(String key){
		this.key = key;
	}

	/** 
	 *	@return String
	 *	return Key to determine thumbnail retrieval criterion 
	 */
	public String getKey(){
		return key;
	}

	/** 
	 * @param refCount; Value for refrence count
	 */
	public void setRefCount(int refCount){
		// Set directly by callers; ImageGroupPanel lowers it by one when it drops or deletes an
		// image.
		this.refCount = refCount;
	}

	/** 
	 *	@return int
	 *	return reference count of selected ImagePanel
	 */
	public int getRefCount(){
		return refCount;
	}

	/** 
	 * @param w; Set width of image in registry
	 */
	public void setWidth(int w){
		width = w;
	}

	/** 
	 * @return width of image in registry	 
	 */
	public int getWidth(){
		return width;
	}

	/** 
	 * @param h; Set height of image in registry
	 */
	public void setHeight(int h){
		height = h;
	}

	/** 
	 * @return height of image in registry	 
	 */
	public int getheight(){
		return height;
	}

	public String toString(){ 
		// Debug text holding the key, path, thumbnail and ref count; the description and size are
		// left out.
		String str = new StringBuffer().append("key : ").append(key).append(" , ").toString();
		str += new StringBuffer().append("path : ").append(filePath).append(" , ").toString();
		str += new StringBuffer().append("thumbnail : ").append(thumbnail).append(" , ").toString();
		str += new StringBuffer().append("ref count : ").append(refCount).toString();
		return str;
	}
}
