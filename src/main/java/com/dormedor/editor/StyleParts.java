package com.dormedor.editor;

import com.dormedor.font.CalcFontInfos;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

/**
 * StylePart을 저장관리하는 클래스
 */
public class StyleParts{

	/**
	 * stylePartList, StylePart을 저장하는 리스트
	 */
	public Vector stylePartList = new Vector();
	
	/**
	 * Parts stay sorted by startIndex without overlap, and the binary search in searchStylePart
	 * depends on this. A new list starts with one part covering index 0.
	 */
	public StyleParts(){
		stylePartList.add(new StylePart(0, 0));
	}
	public StyleParts(Vector stylePartList){
		// The given Vector is used as it is, not copied.
		this.stylePartList = stylePartList;
	}
	public StyleParts(StylePart stylePart){
		stylePartList.add(stylePart);
	}


	/**
	 * 특정 범위마다 글꼴정보를 채워간다.
	 * <p>
	 * 항상 전체 문장을 커버할 수 없고 커버할 수 없는 부분은
	 * 이전 글꼴 정보를 유지한다.
	 *
	 * @param stylePart 채워질 글꼴의 범위
	 */
	public void addStylePart(StylePart stylePart){
		// Splits existing parts at the new range's start and end, gives every part in between the
		// new font, then merges neighbours whose fonts are equal.
		StylePart sp=null;
		StylePart ip;
		int startIndex;
		int si;    // 시작 인덱스
		int ei;
		int ci;
		

		// 시작 부분 처리
		sp = searchStylePart(stylePart.getStartIndex());
		if(sp != null && !sp.contains(stylePart.getStartIndex())) sp = null;
		// When the start lies in no part, the new range fills from its start to just before the
		// next part, or to its own end if that comes first. If no later part exists, the new part is appended whole and nothing else
		// changes.
		if(sp == null){
			startIndex = -1;
			si=-1;
			for(int i=0;i<stylePartList.size();i++){
				ip = (StylePart)stylePartList.elementAt(i);
				if(ip.getStartIndex() > stylePart.getStartIndex()){
					startIndex = ip.getStartIndex();
					si= i;
					break;
				}
			}
			if(si == -1){  // 기존 속성 보다 인덱스가 더 크다.
				stylePartList.add(stylePart);
				return;
			}
			ip = new StylePart(stylePart.getStartIndex(), 
			                   Math.min(startIndex-1, stylePart.getEndIndex()),
			                   stylePart.getStyledFont());
			stylePartList.insertElementAt(ip,si);
		}else if(sp.getStartIndex() == stylePart.getStartIndex()){
			si = stylePartList.indexOf(sp);
		}else{
			// 기존 범위를 시작 위치에서 둘로 나눈다.
			ip = new StylePart(stylePart.getStartIndex(),
			                   sp.getEndIndex(),
			                   sp.getStyledFont());
			ci = stylePartList.indexOf(sp);
			// Example: existing 0..9 with new start 4 leaves 0..3, and 4..9 is inserted after it
			// with the same font object.
			stylePartList.insertElementAt(ip,ci+1);
			sp.setEndIndex(stylePart.getStartIndex()-1);
			si = stylePartList.indexOf(ip);
		}

		/////////////////////////////////////
		//끝 부분 처리
		StylePart ep = searchStylePart(stylePart.getEndIndex());
		if(ep == null){
			// When the end lies in no part, every part from si that the new range covers is dropped
			// and the new part takes their place.
			while(si < stylePartList.size() && getStylePart(si).getStartIndex() <= stylePart.getEndIndex())
				stylePartList.removeElementAt(si);
			stylePartList.insertElementAt(stylePart, si);
			return;
		}else if(ep.getEndIndex() == stylePart.getEndIndex()){
			ei = stylePartList.indexOf(ep);
		}else{
			// 기존 범위를 끝 위치에서 둘로 나눈다.
			ip = new StylePart(ep.getStartIndex(),
			                   stylePart.getEndIndex(),
			                   ep.getStyledFont());
			ci = stylePartList.indexOf(ep);
			// Example: existing 4..9 with new end 6 inserts 4..6 before it, and the existing part
			// becomes 7..9.
			stylePartList.insertElementAt(ip, ci);
			ep.setStartIndex(stylePart.getEndIndex()+1);
			ei = stylePartList.indexOf(ip);
		}
		//////////////////////////////////////

		// 계산이 끝난 후 조절한다.
		for(int i=si;i<=ei;i++){
			StylePart cp = getStylePart(i);
			// Every part in si..ei now shares the one StyledFont object of the argument.
			cp.setStyledFont(stylePart.getStyledFont());	
		}

		// 조절된 부분을 합친다.
		if(si-1 >= 0) si-=1;
		if(ei+1 <= stylePartList.size()-1) ei+=1;
		// Each pass compares one pair. After a merge, the same left part is compared with its new
		// neighbour; otherwise the window moves right.
		for(int i=si;i<ei;i++){
			sp = getStylePart(si);
			StylePart cp = getStylePart(si+1);
			if(sp.getStyledFont().equals(cp.getStyledFont())){
				sp.setEndIndex(cp.getEndIndex());
				stylePartList.removeElement(cp);
			}else{
				si++;
			}
		}
		
	}

	/**
	 * 저장된 StylePart중 index 번째 저장된 것을 반환한다.
	 *
	 * @param index 읽어갈 StylePart의 위치
	 * @return 저장된 StylePart중 index 번째 저장된 것
	 */
	public StylePart getStylePart(int index){
		return (StylePart) stylePartList.elementAt(index);
	}

	public StylePart searchStylePart(int key){
		int mid;
		int left=0;
		int right;
		
		int size = stylePartList.size();
		
		// Key 0 returns the first part even when that part does not start at 0.
		if(key==0){
			if(size <= 0)
				return null;
			else
				return getStylePart(0);
		}
		
		right=size-1;
		// Returns null for keys in a gap or outside every part.
		while(right>=left){
			mid = (right+left)/2;
			StylePart sp = getStylePart(mid);
			if(sp.contains(key)){
				return sp;
			}else if(sp.greaterThan(key)){
				right = mid - 1;
			}else if(sp.lessThan(key)){
				left = mid + 1;
			}
		}
		return null;
	}
	
	/**
	 * index 위치의 글꼴을 반환한다.
	 *
	 * @param key index 위치
	 * @return index 위치의 글꼴
	 */
	public Font getFont(int key, byte charSet){
		StylePart sp = searchStylePart(key);
		// Positions no part covers fall back to DefaultFont.
		if(sp == null) return DefaultFont.FONT;
		else
			return sp.getFont(charSet);
	}

	public Color getColor(int key){
		StylePart sp = searchStylePart(key);
		if(sp == null) return DefaultFont.FONT_COLOR;
		else
			return sp.getColor();
	}
	
	/**
	 * index 위치의 글꼴 정보를 반환한다.
	 *
	 * @param index 글꼴 정보의 index 위치
	 * @return index 위치에 해당하는 글꼴 정보
	 */
	public StyledFont getStyledFont(int index){
		StylePart sp = searchStylePart(index);
		// The fallback font is created on every call and is not stored.
		if(sp == null) return new StyledFont();
		else return sp.getStyledFont();
	}

	/**
	 * for remove all the StylePart
	 */
	public void removeAllStyleParts(){
		stylePartList.removeAllElements();
	}

	/**
	 * StyleParts를 복사한다.
	 *
	 * @return StyleParts 복사본
	 */
	public StyleParts getClone(){
		Vector clonePartList = new Vector();
		for(int i=0;i<getSize();i++){
			StylePart sp = (StylePart)stylePartList.elementAt(i);
			sp = sp.getClone();
			clonePartList.addElement(sp);
		}
		return new StyleParts(clonePartList);
	}

	public int getSize(){
		return stylePartList.size();
	}

	/**
	 * 문자 집합, 폰트 이름을 설정한다.
	 */
	public void setFontInfos(byte[] charSet, String fontName){
		// Applied to every part, so a StyledFont shared by several parts receives the change more
		// than once.
		for(int i=0;i<stylePartList.size();i++){
			((StylePart)stylePartList.elementAt(i)).setFontInfos(charSet, fontName);
		}
	}
	/**
	 * 세부 폰트 정보를 설정한다.
	 */
	public void setFontInfos(CalcFontInfos fontInfos){
		for(int i=0;i<stylePartList.size();i++){
			((StylePart)stylePartList.elementAt(i)).setFontInfos(fontInfos);
		}
	}
	/**
	 * 폰트 bold 지정/해제
	 */
	public void setFontBold(boolean fontBold){
		for(int i=0;i<stylePartList.size();i++){
			((StylePart)stylePartList.elementAt(i)).setFontBold(fontBold);
		}
	}

	/**
	 * 폰트 italic 지정/해제
	 */
	public void setFontItalic(boolean fontItalic){
		for(int i=0;i<stylePartList.size();i++){
			((StylePart)stylePartList.elementAt(i)).setFontItalic(fontItalic);
		}
	}

	/**
	 * 폰트 크기를 지정한다.
	 */
	public void setFontSize(float fontSize){
		for(int i=0;i<stylePartList.size();i++){
			((StylePart)stylePartList.elementAt(i)).setFontSize(fontSize);
		}
	}

	/**
	 * 폰트 색깔을 지정한다.
	 */
	public void setColor(Color color){
		for(int i=0;i<stylePartList.size();i++){
			((StylePart)stylePartList.elementAt(i)).setColor(color);
		}
	}

	public void setUnderLine(byte underLine){
		for(int i=0;i<stylePartList.size();i++){
			((StylePart)stylePartList.elementAt(i)).setUnderLine(underLine);
		}
	}

	public void setStrikeThrough(boolean isStrikeThrough){
		for(int i=0;i<stylePartList.size();i++){
			((StylePart)stylePartList.elementAt(i)).setStrikeThrough(isStrikeThrough);
		}
	}

	public void setScript(byte script){
		for(int i=0;i<stylePartList.size();i++){
			((StylePart)stylePartList.elementAt(i)).setScript(script);
		}
	}
	
	
	/**
	 * 모든 StylePart의 범위를 한 칸 왼쪽으로 옮긴 복사본을 반환한다.
	 */
	public StyleParts shiftLeft(){
		// Works on a copy. Example: parts 0..0 and 1..4 become -1..-1 and 0..3; the first is
		// clamped to 0..-1 and then removed. At least one part is required.
		Vector sps = getClone().stylePartList;
		StylePart sp;
		for(int i=0;i<sps.size();i++){
			sp = (StylePart)sps.elementAt(i);
			sp.setStartIndex(sp.getStartIndex()-1);
			sp.setEndIndex(sp.getEndIndex()-1);
		}
		sp = (StylePart)sps.elementAt(0);
		sp.setStartIndex(0);
		if(sp.getStartIndex()>sp.getEndIndex())
			sps.removeElementAt(0);
		return new StyleParts(sps);
	}

	public StyleParts shiftRight(){
		// No clamping here, so index 0 lies outside every part and is reached only through the
		// key-0 shortcut in searchStylePart.
		Vector sps = getClone().stylePartList;
		StylePart sp;
		for(int i=0;i<sps.size();i++){
			sp = (StylePart)sps.elementAt(i);
			sp.setStartIndex(sp.getStartIndex()+1);
			sp.setEndIndex(sp.getEndIndex()+1);
		}
		return new StyleParts(sps);
	}

	/**
	 * for debug
	 */
	public void debugPrint() {
		for(int i=0;i<stylePartList.size();i++){			
			StylePart sp = (StylePart)stylePartList.elementAt(i);
			sp.debugPrint();
		}
	}
	/**
	 * 두개의 StyleParts를 비교한다.
	 *
	 * @param styleParts 비교대상 StyleParts
	 * @return 두개의 StyleParts가 같으면 true; 아니면 false.
	 */
	public boolean equals(StyleParts styleParts) {
		// Parts are compared pairwise in list order.
		if(this.getSize()!=styleParts.getSize()) return false;
		for(int i=0;i<stylePartList.size();i++){
			StylePart ssp = (StylePart)stylePartList.elementAt(i);
			StylePart tsp = (StylePart)styleParts.stylePartList.elementAt(i);
			if(!ssp.equals(tsp)) return false;
		}
		return true;
	}

}
