package garnoria.ui;

import java.awt.Image;
import java.util.Vector;

import garnoria.Sheet;

/**
 * 이미지효과 알고리듬.
 */
public class ImageArray {
	Sheet sheet;

	//효과 종류
	public static final byte LINE_EFFECT = 0;
	public static final byte SHAPE_EFFECT = 1;
	public static final byte SPICTUREIMAGE = 2;

	/**
	 * 생성.
	 */
	public ImageArray(Sheet sheet){
		this.sheet = sheet;
	}

	/**
	 * 이미지 처리 효과 설정.
	 * 	effectValueList: 이미지 핸들링에 필요한 배열 리스트.
	 * 	imageList: effectValueList와 같은 순서의 이미지 리스트.
	 * 	현재는 어떤 효과도 적용하지 않는다.
 	 */
 	public void setEffectByEffectArrayValue(Vector effectValueList, Vector imageList){
		if(effectValueList.size() == 0)
			return;
		for(int i=0; i<effectValueList.size(); i++){
			// Each entry must be an int[] of length 2 or more, and imageList at least as long, or
			// the cast or index throws; element 1 picks the effect.
			int[] imageValue = (int[])effectValueList.elementAt(i);
			Image image = (Image)imageList.elementAt(i);
			switch(imageValue[1]){
				default:
					break;
			}
		}
 	}
}
