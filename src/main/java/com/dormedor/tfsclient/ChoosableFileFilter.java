/*
 * Holds a description and a file extension, normalized so that the extension starts with a dot:
 * "txt" becomes ".txt", and a blank extension stays empty. toString shows the description.
 */
package com.dormedor.tfsclient;

class ChoosableFileFilter{
	private String mstrDes;
	private String mstrExt;
	
	ChoosableFileFilter(String description,String extention){
		mstrDes =description.trim();
		if(!extention.trim().equals("")){
			if(!extention.trim().startsWith(".")){
				mstrExt = "." +extention.trim();
			}
			else{
				mstrExt = extention.trim();
			}
		}
		else{
			mstrExt="";
		}
	}
	
	protected String getExtention(){
		return mstrExt;
	}

        protected String getDescription(){
		return mstrDes;
	}

	
        public String toString(){
		return mstrDes;
	}
	
}
