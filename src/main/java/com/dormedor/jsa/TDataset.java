package com.dormedor.jsa;

import com.dormedor.tdo.RemoteDataset;

import java.rmi.RemoteException;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/**
 * Scripting host object over a RemoteDataset. Each jsFunction_ method turns any failure into a
 * RemoteException whose message names only the method. The original exception's text and cause are
 * not carried over.
 */
public class TDataset extends ScriptableObject {

	/**
	 * Null until setDataset runs. Any call before that throws NullPointerException, which is
	 * caught and reported as a RemoteException.
	 */
	RemoteDataset rds;

	/**
	 * Scripts and cx.newObject refer to this host class by this name.
	 */
	public String getClassName(){return "TDataset";}

	/**
	 * Callers in this package bind the dataset once, after the object exists and before any script
	 * call.
	 */
	protected void setDataset(RemoteDataset remoteds){
		rds=remoteds;
	} // setDataset

    /** <pre><strong>boolean next();</strong>
    *
    * This function activates the next row of data. 
    * When the database is first accessed, a pointer is established right before the first row of the data. 
    * To access the first row of data, this method must be executed first. 
    * When this method is executed while the pointer is on the last row of the data, 
    * false is returned to indicate that there are no more rows. 
    * 
    * <strong>Return Value</strong>
    * Returns false if there are no more rows in this dataset; true if such a row exists.
    *
    * <strong>Throws Exception</strong>
    * Exception is thrown if the connected database is closed.
    * <strong>Example</strong>
    * [Code]
    *		var tds=TRDS.getRemoteDataset_QM("블럭.데이터셋","select 회원번호,회원명 from 회원");
    *		while(tds.next())
    *			print( tds.getString("회원번호")+" "+tds.getString("회원명") );
    *		tds.close();
    *
    * <strong>See Also</strong>
    * {@link TRDS#getRemoteDataset(String,String)}
    * {@link TDataset#close()} 
    */
	public boolean jsFunction_next() throws Exception{
		// A closed dataset, a lost connection or an unset rds all show up here as the same
		// RemoteException.
		try{
			return rds.next();
		}catch(Exception ex){
			throw new RemoteException("Fail to find next row: TDataset.next()");
		}
	}


 /** <strong>String getString(String columnName);</strong>
    * <pre>
    * This function gets the value which the pointer references in the data set.
    * <strong>Return Value</strong>	value which references by pointer.
    * <strong>Usage</strong>	.getString(columnName)
    * <strong>Example</strong>
    * [Code]
    *		var tds=TRDS.getRemoteDataset("블럭.데이터셋","select 회원번호,회원명 from 회원");
    *		while(tds.next())
    *			print( tds.getString("회원번호")+" "+tds.getString("회원명") );
    *		tds.close();
    * 
    * <strong>See Also</strong>
    * {@link TDataset#getBytes(String)}
    * {@link TDataset#getStringByColumnIndex(int)}
    * </pre>
    */
	public String jsFunction_getString(String columnName) throws Exception{
		try{
			return rds.getString(columnName);
		}catch(Exception ex){
			throw new RemoteException("Fail to get row values: TDataset.getString()");
		}
	} // Function.getString

	/**
	 * The index is passed to rds unchanged. A value from getColumnIndex can be used directly, as
	 * the getColumnIndex example does.
	 */
	public String jsFunction_getStringByColumnIndex(int columnIndex) throws Exception{
		try{
			return rds.getString(columnIndex);
		}catch(Exception ex){
			throw new RemoteException("Fail to get row values: TDataset.getStringByColumnIndex()");
		}
	} // Function.getStringByColumnIndex

	/**
	 * The result is a primitive, so it cannot carry null. jsFunction_wasNull tells a null column
	 * apart from a false or zero result.
	 */
	public boolean jsFunction_getBooleanByColumnIndex(int columnIndex) throws Exception{
		try{
			return rds.getBoolean(columnIndex);
		}catch(Exception ex){
			throw new RemoteException("Fail to get row values: TDataset.getBooleanByColumnIndex()");
		}
	} // Function.getBooleanByColumnIndex

	public boolean jsFunction_getBoolean(String columnName) throws Exception{
		try{
			return rds.getBoolean(columnName);
		}catch(Exception ex){
			throw new RemoteException("Fail to get row values: TDataset.getBoolean()");
		}
	} // Function.getBoolean

	public byte jsFunction_getByteByColumnIndex(int columnIndex) throws Exception{
		try{
			return rds.getByte(columnIndex);
		}catch(Exception ex){
			throw new RemoteException("Fail to get row values: TDataset.getByteByColumnIndex()");
		}
	} // Function.getByteByColumnIndex

	public byte jsFunction_getByte(String columnName) throws Exception{
		try{
			return rds.getByte(columnName);
		}catch(Exception ex){
			throw new RemoteException("Fail to get row values: TDataset.getByte()");
		}
	} // Function.getByte

	public short jsFunction_getShortByColumnIndex(int columnIndex) throws Exception{
		try{
			return rds.getShort(columnIndex);
		}catch(Exception ex){
			throw new RemoteException("Fail to get row values: TDataset.getShortByColumnIndex()");
		}
	} // Function.getShortByColumnIndex

	public short jsFunction_getShort(String columnName) throws Exception{
		try{
			return rds.getShort(columnName);
		}catch(Exception ex){
			throw new RemoteException("Fail to get row values: TDataset.getShort()");
		}
	} // Function.getShort

	public int jsFunction_getIntByColumnIndex(int columnIndex) throws Exception{
		try{
			return rds.getInt(columnIndex);
		}catch(Exception ex){
			throw new RemoteException("Fail to get row values: TDataset.getIntByColumnIndex()");
		}
	} // Function.getIntByColumnIndex

	public int jsFunction_getInt(String columnName) throws Exception{
		try{
			return rds.getInt(columnName);
		}catch(Exception ex){
			throw new RemoteException("Fail to get row values: TDataset.getInt()");
		}
	} // Function.getInt

	public float jsFunction_getFloatByColumnIndex(int columnIndex) throws Exception{
		try{
			return rds.getFloat(columnIndex);
		}catch(Exception ex){
			throw new RemoteException("Fail to get row values: TDataset.getFloatByColumnIndex()");
		}
	} // Function.getFloatByColumnIndex

	public float jsFunction_getFloat(String columnName) throws Exception{
		try{
			return rds.getFloat(columnName);
		}catch(Exception ex){
			throw new RemoteException("Fail to get row values: TDataset.getFloat()");
		}
	} // Function.getFloat

	public double jsFunction_getDoubleByColumnIndex(int columnIndex) throws Exception{
		try{
			return rds.getDouble(columnIndex);
		}catch(Exception ex){
			throw new RemoteException("Fail to get row values: TDataset.getDoubleByColumnIndex()");
		}
	} // Function.getDoubleByColumnIndex

	public double jsFunction_getDouble(String columnName) throws Exception{
		try{
			return rds.getDouble(columnName);
		}catch(Exception ex){
			throw new RemoteException("Fail to get row values: TDataset.getDouble()");
		}
	} // Function.getDouble

 /** <strong>void close();</strong>
    * <pre>
    * This function closes the dataset. 
    * 
    * <strong>Usage</strong>	.close()
    * 
    * <strong>Example</strong>
    * [Code]
    *		var tds=TRDS.getRemoteDataset_QM("블럭.데이타셋","select 회원번호,회원명 from 회원");
    *		while(tds.next())
    *			print( tds.getString("회원번호")+" "+tds.getString("회원명") );
    *		tds.close();
    *
    * <strong>See Also</strong>
    * {@link TRDS#getRemoteDataset(String,String)}
    * {@link TDataset#next()} 
    * </pre>
    */
	public void jsFunction_close() throws Exception{
		try{
			rds.close();
		}catch(Exception ex){
			throw new RemoteException("Fail to close database: TDateset.close()");
		}
	} // Function.close

 /** <strong>int getColumnIndex(String name) </strong>
    * <pre>
    * This function gets the zero-based column index of the field that has the name.
    * <strong>Return Value</strong> the zero-based column index of the field.
    *
    * <strong>Usage</strong> .getColumnIndex(name)
    *
    * <strong>Example</strong>
    * [Code]
    *       var tds=TRDS.getRemoteDataset("블럭.데이터셋","select 회원번호,회원명 from 회원");
    *       while(tds.next()) {
	*			var idx =  tds.getColumnIndex("회원번호");
	*			print( tds.getStringByColumnIndex(idx) );
	*   	}
    *       tds.close();
    * </pre>
    */
	public int jsFunction_getColumnIndex(String name) throws Exception{
		try{
			return rds.getColumnIndex(name);
		}catch(Exception ex){
			throw new RemoteException("Fail to get column index: TDataset.getColumnIndex()");
		}
	} // Function.getColumnIndex

	/**
	 * Each call builds a new SQLDate. If rds.getDate fails, the partly built wrapper is dropped
	 * and only the RemoteException reaches the script.
	 */
	public SQLDate jsFunction_getDateByColumnIndex(int columnIndex) throws Exception{
		try{
			SQLDate date=new SQLDate();
			date.setDate(rds.getDate(columnIndex));
			return date;
		}catch(Exception ex){
			throw new RemoteException("Fail to get date: TDataset.getDateByColumnIndex()");
		}
	} // Function.getDateByColumnIndex
	public SQLDate jsFunction_getDate(String columnName) throws Exception{
		try{
			SQLDate date=new SQLDate();
			date.setDate(rds.getDate(columnName));
			return date;
		}catch(Exception ex){
			throw new RemoteException("Fail to get date: TDataset.getDate()");
		}
	} // Function.getDate

	public SQLTime jsFunction_getTimeByColumnIndex(int columnIndex) throws Exception{
		try{
			SQLTime time=new SQLTime();
			time.setTime(rds.getTime(columnIndex));
			return time;
		}catch(Exception ex){
			throw new RemoteException("Fail to get time: TDataset.getTimeByColumnIndex()");
		}
	} // Function.getTimeByColumnIndex

	public SQLTime jsFunction_getTime(String columnName) throws Exception{
		try{
			SQLTime time=new SQLTime();
			time.setTime(rds.getTime(columnName));
			return time;
		}catch(Exception ex){
			throw new RemoteException("Fail to get time: TDataset.getTime()");
		}
	} // Function.getTime

	/**
	 * The same pattern as the date and time getters. Each call returns a new SQLTimestamp.
	 */
	public SQLTimestamp jsFunction_getTimestampByColumnIndex(int columnIndex) throws Exception{
		try{
			SQLTimestamp timestamp=new SQLTimestamp();
			timestamp.setTimestamp(rds.getTimestamp(columnIndex));
			return timestamp;
		}catch(Exception ex){
			throw new RemoteException("Fail to get time stamp: TDataset.getTimestampByColumnIndex()");
		}
	} // Function.getTimestampByColumnIndex

	public SQLTimestamp jsFunction_getTimestamp(String columnName) throws Exception{
		try{
			SQLTimestamp timestamp=new SQLTimestamp();
			timestamp.setTimestamp(rds.getTimestamp(columnName));
			return timestamp;
		}catch(Exception ex){
			throw new RemoteException("Fail to get time stamp: TDataset.getTimestamp()");
		}
	} // Function.getTimestamp

 /** <strong>byte[] getBytesByColumnIndex(int columnIndex);</strong>
    * <pre>
    * This function gets the bytes array by column index.
    * <strong>Return Value</strong>	Returns a byte array that contains value which references by pointer.  
    * <strong>Usage</strong>	.getBytesByColumnIndex(columnIndex)
    * <strong>Example</strong>
    * [Code]
    *		var tds=TRDS.getRemoteDataset("java.blob","select * from blob where code=1");
    *		if(tds.next())
	*		{
    *			var bytes=tds.getBytesByColumnIndex(0);
	*			var tCanvas=new TCanvas(pubScope,300,20,100,100,0);
	*			tCanvas.drawBytes(0,0,bytes);
	*			pubScope.add(tCanvas);
	*			pubScope.showWindow(0,0,1,1);
	*		}
    *
    * <strong>See Also</strong>
    * {@link TDataset#getBytes(String)}
    * {@link TDataset#getString(String)}
    * {@link TDataset#getStringByColumnIndex(int)}
    * </pre>
    */
	public byte[] jsFunction_getBytesByColumnIndex(int columnIndex) throws Exception{
		try{
			return rds.getBytes(columnIndex);
		}catch(Exception ex){
			throw new RemoteException("Fail to get bytes array: TDataset.getBytesByColumnIndex()");
		}
	} // Function.getBytesByColumnIndex


 /** <strong>byte[] getBytes(String columnName);</strong>
    * <pre>
    * This function gets the bytes array by column name.
    * <strong>Return Value</strong>	Returns a byte array that contains value which references by pointer.  
    * <strong>Usage</strong>	.getBytes(columnName)
    * <strong>Example</strong>
    * [Code]
    *		var tds=TRDS.getRemoteDataset("java.blob","select * from blob where code=1");
    *		if(tds.next())
	*		{
    *			var bytes=tds.getBytes("image");
	*			var tCanvas=new TCanvas(pubScope,300,20,100,100,0);
	*			tCanvas.drawBytes(0,0,bytes);
	*			pubScope.add(tCanvas);
	*			pubScope.showWindow(0,0,1,1);
	*		}
    * 
    * <strong>See Also</strong>
    * {@link TDataset#getBytesByColumnIndex(int)}
    * {@link TDataset#getString(String)}
    * {@link TDataset#getStringByColumnIndex(int)}
    * </pre>
    */
	public byte[] jsFunction_getBytes(String columnName) throws Exception{
		try{
			return rds.getBytes(columnName);
		}catch(Exception ex){
			throw new RemoteException("Fail to get bytes array: TDataset.getBytes()");
		}
	} // Function.getBytes
	
	/**
	 * This has no jsFunction_ prefix, so Rhino does not expose it to scripts as a method. Only
	 * Java callers can reach it.
	 */
	public void clearWarnings() throws Exception{
		try{
			rds.clearWarnings();
		}catch(Exception ex){
			throw new RemoteException("Fail to clear warning messages: TDataset.clearWarnings()");
		}
	} // Function.clearWarnings

	/**
	 * This reports on the column read most recently, so call it after a getter on the current row.
	 */
	public boolean jsFunction_wasNull() throws Exception{
		try{
			return rds.wasNull();
		}catch(Exception ex){
			throw new RemoteException("Fail to examine that row was null: TDataset.wasNull()");
		}
	} // Function.wasNull

	/**
	 * The Context.enter here is matched by exactly one Context.exit on both the success path and
	 * the failure path. Any new return or throw has to exit too.
	 */
	public TMeta jsFunction_getMeta() throws Exception{
		Context cx=Context.enter();
		try{
			Scriptable scope=ScriptableObject.getTopLevelScope(this);
			// TMeta is created through the top-level scope so it gets the TMeta prototype
			// registered there. The cast fails if TMeta is not defined in that scope.
			TMeta meta = (TMeta)cx.newObject( scope, "TMeta");
			meta.setMeta(rds.getMeta());
			Context.exit();
			return meta;
		}catch(Exception ex){
			Context.exit();
			throw new RemoteException("Fail to get Meta: TDataset.getMeta()");
		}
	} // getMeta

} // TDataset.java
