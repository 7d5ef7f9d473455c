/*
 * Stores a width for a key range and writes or reads it as three ints.
 */
package garnoria.parts;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class WidthPart extends Part{
	private int width;
	public WidthPart(){}
	public WidthPart(int startIndex,int endIndex,int width){
		this.startIndex=startIndex;
		this.endIndex=endIndex;
		this.width=width;
	}
	public void setWidth(int width){
		this.width=width;
	}
	public int getWidth(){
		return width;
	}
	/**
	 * Writes start, end and width as big-endian ints, 12 bytes per part; load must read them back
	 * in this same order.
	 */
	public void save(DataOutputStream dos)throws IOException{
		dos.writeInt(startIndex);
		dos.writeInt(endIndex);
	  dos.writeInt(width); 
	}
	public void load(DataInputStream dis)throws IOException{
		startIndex =dis.readInt();
		endIndex=dis.readInt();
		width=dis.readInt();
	}
	public WidthPart getClone(){
		return new WidthPart(startIndex,endIndex,width);
	}
	
	public String toString(){
		return new String("s, e, w : "+startIndex+",  "+endIndex+", "+width);
	}
}
