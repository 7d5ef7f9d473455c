package com.dormedor.mediagallery;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * <p>Title: 기가이미지 통합파일 저장하기</p>
 * <p>Description: 기가이미지 정보를 tmc File로 저장하기</p>
 * 
 */
public class TMCSave {
	Hashtable tmcInfor;      // 기가이미지 설명 정보목록을 가지고 있는 객체
	DefaultMutableTreeNode root;
	RandomAccessFile raf;
	private short major = 2;     // 버젼정보
	private short minor = 0;     // 수정번호
	
	public TMCSave(Hashtable tmcInfor) {
		this.tmcInfor = tmcInfor;
	}
	
	public void setRoot(DefaultMutableTreeNode root){
		this.root = root;
	}

	/**
	 * TMC 저장 파일 생성
	 */
	public void clearTMCFile(){
		// Every save starts from an empty file at this fixed relative path. The old file is
		// deleted first because "rw" mode does not truncate, so a shorter save would otherwise
		// keep the tail of a longer one.
		File f = new File("./mediagallery/clipart.tmc");
		f.getParentFile().mkdirs();
		if(f.exists())
			f.delete();
		
		try{
			raf = new RandomAccessFile(f, "rw");
		}catch(FileNotFoundException ioe){
			raf = null;
		}
	}
	
	/**
	 * TMCFile에 기가이미지 정보를 저장한다.
	 */
	public void startSave() throws IOException {
		
		// Must follow clearTMCFile, which opens raf. This method closes raf at the end, so each
		// save needs a fresh clearTMCFile call.
		if(raf == null)
			throw new IOException("The save file could not be opened.");
		try{
			writeHeader();
			
			// 저장 시작을 표시
			raf.writeByte(PRED_TAG.TMC_START);
			
			// 기가이미지의 설명 정보 저장 section
			raf.writeByte(PRED_TAG.DESCRIPTIONS);
			writeDescription();
			raf.writeByte(PRED_TAG.DESCRIPTIONS_END);
			
			// Category 정보 저장 section
			writeCategory();
			
			// 기타 관련 정보를 저장 관련 정보를 저장한다.
			writeETC();
			
			// 저장 종료를 표시
			raf.writeByte(PRED_TAG.TMC_END);
		}finally{
			raf.close();
		}
	}

	/**
	 * 버젼등 파일의 처음에 쓰이는 정보를 기록한다.
	 */
	public void writeHeader() throws IOException {
		raf.write(PRED_TAG.IDENTIFICATION);
		raf.writeShort(major);
		raf.writeShort(minor);

		// 아직 쓰이지 않고 남겨진 내용
		byte[] nouse = new byte[20];
		// Twenty zero bytes are reserved after the two version shorts, so the header is the
		// identification bytes plus 4 + 20 bytes.
		raf.write(nouse);
	}
	
	/**
	 * 기가이미지의 설명 정보를 section으로 분리하여 기록한다.
	 */
	public void writeDescription() throws IOException {
		// Hashtable order is unspecified, so descriptions may be written in a different order from
		// one save to the next.
		Enumeration enumKeys = tmcInfor.keys();
		
		String key = null;
		ImageInformation imageInfor = null;
		
		while(enumKeys.hasMoreElements()){
			key = (String)enumKeys.nextElement();
			imageInfor = (ImageInformation)tmcInfor.get(key);
			// Entries with no references are left out of the file, and their thumbnail file is
			// deleted from disk.
			if(imageInfor.getRefCount() <= 0){
				File f = new File(imageInfor.getThumbnail());
				if(f != null && f.exists())
					f.delete();
				continue;
			}else{
				raf.writeByte(PRED_TAG.DESC);
				writeString(PRED_TAG.DESC_KEY, imageInfor.getKey());
				writeString(PRED_TAG.DESC_FILEPATH, imageInfor.getFilePath());
				writeString(PRED_TAG.DESC_THUMBNAIL, imageInfor.getThumbnail());
	
				writeBoolean(PRED_TAG.DESC_USER_DEFINE, imageInfor.isUserDefine());
	
				writeInt(PRED_TAG.DESC_REF_COUNT, imageInfor.getRefCount());
				writeInt(PRED_TAG.DESC_WIDTH, imageInfor.getWidth());
				writeInt(PRED_TAG.DESC_HEIGHT, imageInfor.getheight());
	
				writeString(PRED_TAG.DESC_TEXT, imageInfor.getDescriptionForSave());
				raf.writeByte(PRED_TAG.DESC_END);
			}
		}
	}
	
	/**
	 * 카테고리 정보를 기록한다.
	 */
	public void writeCategory() throws IOException{
		raf.writeByte(PRED_TAG.CATEGORIES);
		sortCategory(root);
		raf.writeByte(PRED_TAG.CATEGORIES_END);
	}
	
	/**
	 * 카테고리와 하위 카테고리를 차례로 기록한다.
	 */
	public void sortCategory(DefaultMutableTreeNode root) throws IOException{
		// 카테고리 속성정보 기록
		Category cat = (Category)root.getUserObject();
		// Pre-order walk: a category is written before its children, and the stored level (0 for
		// the root) is the only record of the nesting.
		writeCategoryAttribute(cat, root);
		
		// Child 카테고리 기록
		int childCount = root.getChildCount();
		DefaultMutableTreeNode child;
		for(int loop = 0; loop < childCount; loop++){
			child = (DefaultMutableTreeNode)root.getChildAt(loop);
			sortCategory(child);
		}
	}
	
	/**
	 * 카테고리 속성 기록
	 */
	public void writeCategoryAttribute(Category cat, DefaultMutableTreeNode category) throws IOException {
		raf.writeByte(PRED_TAG.CATEGORY);

		// 레벨
		writeInt(PRED_TAG.CATEGORY_LEVEL, category.getLevel());

		// 카테고리 이름
		writeString(PRED_TAG.CATEGORY_NAME, cat.getStrCategory());

		// 사용자 등록
		writeBoolean(PRED_TAG.CATEGORY_USER_DEFINE, cat.isUserDefine());

		// 설명의 키를 이용한 기가이미지 지정
		if(cat.getDescriptions() != null){
			ImageInformation imageInfor = null;
			for(int loop = 0; loop < cat.getDescriptions().size(); loop++){
				imageInfor = (ImageInformation)cat.getDescriptions().elementAt(loop);
				// No count is written, so the list of keys runs until CATEGORY_END.
				writeString(PRED_TAG.CATEGORY_DESC_ID, imageInfor.getKey());
			}
		}
		raf.writeByte(PRED_TAG.CATEGORY_END);
	}

	/**
	 * 기타 관련 정보를 기록한다.
	 */
	protected void writeETC() throws IOException{
		// 기타 정보의 시작을 표시
		raf.writeByte(PRED_TAG.ETC);

		// 파일을 Open했던 디렉토리
		if(ToolBarMediaGallery.getLoadDir() != null)
			writeString(PRED_TAG.OPEN_DIRECTORY, ToolBarMediaGallery.getLoadDir());

		// 기타 정보의 끝을 표시
		raf.writeByte(PRED_TAG.ETC_END);
	}

	/**
	 * String 타입의 정보를 기록한다
	 * @param id 정보의 종류를 나타내는 태그
	 */
	public void writeString(byte id, String str) throws IOException {
		raf.writeByte(id);
		if(str != null && str.length() > 0){
			// The length counts chars, and writeChars stores two bytes per char. For example,
			// "abc" takes 1 + 4 + 6 = 11 bytes including the tag.
			raf.writeInt(str.length());
			raf.writeChars(str);
		}else{
			// Null and empty strings are both stored as length 0, so they cannot be told apart in
			// the file.
			raf.writeInt(0);
		}
	}

	/**
	 * boolean 타입의 정보를 기록한다.
	 * @param id 정보의 종류를 나타내는 태그
	 */
	public void writeBoolean(byte id, boolean bool) throws IOException {
		raf.writeByte(id);
		raf.writeBoolean(bool);
	}
	
	/**
	 * Integer 타입의 정보를 기록한다.
	 * @param id 정보의 종류를 나타내는 태그
	 */
	public void writeInt(byte id, int value) throws IOException {
		raf.writeByte(id);
		raf.writeInt(value);
	}
}
