/*
 * Moves format-dialog values between a TProperties and a Vector of TObjectWrapper objects, in both
 * directions. getTProperties builds one TProperties for the whole selection: for each tab, a
 * setFirst* method copies one reference object's values, and the matching setCommon* method walks
 * the other objects, replacing any value that differs with a "mixed" sentinel such as -1, null,
 * false or a fixed color. setTPropertiesAfterFormatShapeDialog goes the other way: for each object
 * it compares the snapshot taken when the dialog opened (source) with the edited values (target),
 * writes only the fields that changed, then calls setTObject. All methods are static; the only
 * shared state is the slide width and height, which start at -1 and are read when a position is
 * measured from the slide center.
 */
package com.dormedor.dialog.formatshape;

import com.dormedor.TUtil;
import com.dormedor.tobjects.TObjects;
import com.dormedor.tobjects.properties.TProperties;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

import java.awt.Color;
import java.awt.Image;
import java.util.Vector;

/**
 * 書式設定ダイアログのTPropertiesとTObjectWrapperオブジェクトの間で
 * パラメータを受け渡す。
 * 
 */
public class ProcessorFormatShape {
	
	/** スライドの幅 */
	private static int slideWidth = -1;
	/** スライドの高さ */
	private static int slideHeight = -1;
	
	/**
	 * TPropertiesオブジェクトを取得します
	 * @param tObjectList TObjectWrapperを格納したVector
	 * @return 共通パラメータが含まれる TProperties オブジェクト
	 */
	public static TProperties getTProperties(Vector tObjectList){
		// A fresh TProperties is filled in tab by tab; each setCommon* call writes only its own
		// tab's fields, so the order of the calls below does not matter.
		TProperties tProperties = new TProperties();
		// Vector.elementAt(0) throws on an empty list, so the selection must hold at least one
		// object.
		TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(0);
		// Integer division drops the last three digits, so types are grouped by thousands. For
		// example, 5012/1000*1000 gives 5000, and 5999 gives 5000 as well.
		tProperties.setTObjectType(tObject.getTObjectType()/1000*1000);
		// オブジェクトのタイプ判断
		for (int i=1; i<tObjectList.size(); i++){
			tObject = (TObjectWrapper)tObjectList.elementAt(i);
			// The first object whose rounded type differs from the first object's marks the whole
			// selection as mixed (-1), and the scan stops because the result can no longer change.
			if(tProperties.getTObjectType() != tObject.getTObjectType()/1000*1000){
				tProperties.setTObjectType(-1);
				break;
			}
		}
		// Stores the selection count so the dialog can tell single from multiple selection.
		tProperties.setSelectedTObjectSize(tObjectList.size());
		setCommonPropertiesColorsAndLines(tProperties, tObjectList);
		setCommonPropertiesTransformation(tProperties, tObjectList);
		setCommonPropertiesEffects(tProperties, tObjectList);
		setCommonPropertiesPosition(tProperties, tObjectList);
		setCommonPropertiesTextBox(tProperties, tObjectList);
		setCommonPropertiesTextWrapping(tProperties, tObjectList);
		setCommonPropertiesProperties(tProperties, tObjectList);

		return tProperties;
	}
	
	/**
	 * 全てのタブのパラメータを取得
	 * @param tProperties  Property値
	 * @param tObject TObjectWrapper
	 */
	public static void setFirstProperties(TProperties tProperties,TObjectWrapper tObject){
		// Fills every tab from one object with no comparison, in the same tab order that
		// getTProperties uses for the common pass.
		setFirstPropertiesColorsAndLines(tProperties,tObject);
		setFirstPropertiesTransformation(tProperties,tObject);
		setFirstPropertiesEffects(tProperties, tObject);
		setFirstPropertiesPosition(tProperties,tObject);
		setFirstPropertiesTextBox(tProperties,tObject);
		setFirstPropertiesTextWrapping(tProperties,tObject);
		setFirstPropertiesProperties(tProperties, tObject);
	}
	
	/**
	 * 色と線タブのパラメータ取得
	 * @param tProperties Property 値
	 * @param tObject
	 */
	public static void setFirstPropertiesColorsAndLines(TProperties tProperties,TObjectWrapper tObject){
		// Objects of type 5000 leave every colors-and-lines field of tProperties untouched.
		if(tObject.getTObjectType() == 5000)
			return;
		
		// 塗りつぶし
		tProperties.setFillEffects(tObject.getEffects());
		tProperties.setFillBackColor(tObject.getFillBackColor());
		tProperties.setFillForeColor(tObject.getFillForeColor());
		tProperties.setFillEffectImage(tObject.getFillEffectImage());
		tProperties.setFillEffectImageName(tObject.getFillEffectImageName());
		tProperties.setFillEffectImageType(tObject.getFillEffectImageType());
		// 罫線
		tProperties.setLineEffects(tObject.getLineEffects());
		tProperties.setLineBackColor(tObject.getLineBackColor());
		tProperties.setLineForeColor(tObject.getLineForeColor());
		tProperties.setLineEffectImage(tObject.getLineEffectImage());
		tProperties.setLineEffectImageName(tObject.getLineEffectImageName());
		tProperties.setLineEffectImageType(tObject.getLineEffectImageType());

		tProperties.setSemitransparent(tObject.isSemitransparent());
		tProperties.setLineWidth(tObject.getLineWidth());
		tProperties.setDashStyle(tObject.getDashStyle());
		// 図の余白
		tProperties.setLeftMarginWithPicture(tObject.getLeftMarginWithPicture());
		tProperties.setRightMarginWithPicture(tObject.getRightMarginWithPicture());
		tProperties.setTopMarginWithPicture(tObject.getTopMarginWithPicture());
		tProperties.setBottomMarginWithPicture(tObject.getBottomMarginWithPicture());
	}
	
	/**
	 * テーブル以外の先頭のオブジェクトを基準とし、選択中の複数オブジェクトの色と線のプロパティを
	 * TProperty に設定する。<br>
	 * 値がオブジェクト間で異なるプロパティには未指定を表す値を設定する。
	 *
	 * @param tProperties      設定に使用するプロパティ
	 * @param tObjectList      対象の複数オブジェクトが格納された Vector
	 */
	public static void setCommonPropertiesColorsAndLines(TProperties tProperties,Vector tObjectList){
		
		// After the search below, tObject is the first object whose type is not 5000. If every
		// object is type 5000, it is the last object and setFirstPropertiesColorsAndLines returns
		// without writing anything.
		TObjectWrapper tObject = null;
		
		// Comparison starts just after the reference object. When no object qualifies, index stays
		// 1, but the loop below then skips every object anyway.
		int index = 1;
		
		for(int i=0; i<tObjectList.size(); i++){
			tObject = (TObjectWrapper)tObjectList.elementAt(i);
			if(tObject.getTObjectType() != 5000){
				index = i + 1;
				break;
			}
		}
		// Seeds tProperties with the reference object's values; each later object can only turn a
		// field into its sentinel, never back.
		setFirstPropertiesColorsAndLines(tProperties, tObject);
		
		// Objects of type 5000 take no part in the comparison. Each differing field gets a
		// fallback: -1 for bytes and ints, -0.1F for width, null for names, false for
		// semi-transparency, and fixed colors for fills and lines.
		for(int i=index; i<tObjectList.size(); i++){
			tObject = (TObjectWrapper)tObjectList.elementAt(i);
			if(tObject.getTObjectType() != 5000){
				// 塗りつぶし
				if(tProperties.getFillEffects() != tObject.getEffects())
					tProperties.setFillEffects((byte)-1);
				// Color.equals is called on the stored color, so a null fill color in tProperties
				// would throw. When the colors differ, white is shown, which cannot be told apart
				// from a real white fill.
				if(!tProperties.getFillBackColor().equals(tObject.getFillBackColor()))
					tProperties.setFillBackColor(Color.white);
				if(!tProperties.getFillForeColor().equals(tObject.getFillForeColor()))
					tProperties.setFillForeColor(Color.black);
				
				// The stored image is replaced by whatever TUtil.getImageAtEqual returns for the
				// pair, once for each compared object.
				Image tempImageOfFillEffect = TUtil.getImageAtEqual(tProperties.getFillEffectImage(), tObject.getFillEffectImage());
				tProperties.setFillEffectImage(tempImageOfFillEffect);
				// isEqualObject treats two null names as equal, so objects without an image name
				// do not reset the name to null.
				if(!isEqualObject(tProperties.getFillEffectImageName(), tObject.getFillEffectImageName()))
					tProperties.setFillEffectImageName(null);
				if(tProperties.getFillEffectImageType() != tObject.getFillEffectImageType())
					tProperties.setFillEffectImageType((byte)-1);

				// Differing semi-transparency falls back to false, the same value as "not
				// semi-transparent".
				if(tProperties.isSemitransparent() != tObject.isSemitransparent())
					tProperties.setSemitransparent(false);
				// 罫線
				if(tProperties.getLineEffects() != tObject.getLineEffects())
					tProperties.setLineEffects((byte)-1);
				// A differing line back color falls back to black, the same fallback as the fore
				// color two lines below.
				if(!tProperties.getLineBackColor().equals(tObject.getLineBackColor()))
					tProperties.setLineBackColor(Color.black);
				if(!tProperties.getLineForeColor().equals(tObject.getLineForeColor()))
					tProperties.setLineForeColor(Color.black);
				
				Image tempImageOfLineEffect = TUtil.getImageAtEqual(tProperties.getLineEffectImage(), tObject.getLineEffectImage());
				tProperties.setLineEffectImage(tempImageOfLineEffect);
				if(!isEqualObject(tProperties.getLineEffectImageName(), tObject.getLineEffectImageName()))
					tProperties.setLineEffectImageName(null);
				if(tProperties.getLineEffectImageType() != tObject.getLineEffectImageType())
					tProperties.setLineEffectImageType((byte)-1);

				// A width of -0.1F is the mixed marker for line width; any real width equal to it
				// would read as mixed.
				if(tProperties.getLineWidth() != tObject.getLineWidth())
					tProperties.setLineWidth(-0.1F);
				if(tProperties.getDashStyle() != tObject.getDashStyle())
					tProperties.setDashStyle((byte)-1);
				// 図の余白
				if(tProperties.getLeftMarginWithPicture() != tObject.getLeftMarginWithPicture())
					tProperties.setLeftMarginWithPicture(-1);
				if(tProperties.getRightMarginWithPicture() != tObject.getRightMarginWithPicture())
					tProperties.setRightMarginWithPicture(-1);
				if(tProperties.getTopMarginWithPicture() != tObject.getTopMarginWithPicture())
					tProperties.setTopMarginWithPicture(-1);
				if(tProperties.getBottomMarginWithPicture() != tObject.getBottomMarginWithPicture())
					tProperties.setBottomMarginWithPicture(-1);
			}
		}
	}
	
	/**
	 * サイズタブのパラメータ取得
	 * @param tProperties Property 値
	 * @param tObject
	 */
	public static void setFirstPropertiesTransformation(TProperties tProperties,TObjectWrapper tObject){
		// サイズ
		tProperties.setSizeWidth(tObject.getWidth());
		// Copies the size without any group check; the group filtering is done only by the caller.
		tProperties.setSizeHeight(tObject.getHeight());
		// 回転
		tProperties.setTheta(tObject.getTheta());
	}
	
	/**
	 * 複数オブジェクトのサイズと回転の値をプロパティに反映<br>
	 * グループに含まれるオブジェクトは比較の対象外とする。<br>
	 * 値がオブジェクト間で異なる場合は未指定を表す値を設定する。
	 * 
	 * @param tProperties Property 値
	 * @param tObjectList
	 */
	public static void setCommonPropertiesTransformation(TProperties tProperties,Vector tObjectList){
		
		// The reference object is the first one not inside a group. If every object is grouped,
		// tObject ends on the last object and its size and angle are still copied, because
		// setFirstPropertiesTransformation has no guard.
		TObjectWrapper tObject = null;
		
		int index = 1;
		
		for(int i=0; i<tObjectList.size(); i++){
			tObject = (TObjectWrapper)tObjectList.elementAt(i);
			if(!tObject.isIncludeGroup()){
				index = i + 1;
				break;
			}
		}
		// Seeds size and rotation from the reference object before the comparison loop.
		setFirstPropertiesTransformation(tProperties, tObject);
		
		// Grouped objects are skipped. A differing width or height becomes -1 and a differing
		// angle becomes -1.0F. Angles are float values compared with !=, so they must match
		// exactly.
		for(int i=index; i<tObjectList.size(); i++){
			tObject = (TObjectWrapper)tObjectList.elementAt(i);
			if(!tObject.isIncludeGroup()){
				// サイズ
				if(tProperties.getSizeWidth() != tObject.getWidth())
					tProperties.setSizeWidth(-1);
				if(tProperties.getSizeHeight() != tObject.getHeight())
					tProperties.setSizeHeight(-1);
				// 回転
				if(tProperties.getTheta() != tObject.getTheta())
					tProperties.setTheta(-1.0F);
			}
		}
	}
	
	/**
	 * TPictureオブジェクトからイメージ名を設定します.
	 * @param tProperties Property 値
	 * @param tObject
	 */
	public static void setFirstPropertiesEffects(TProperties tProperties, TObjectWrapper tObject){
		// Only TPicture objects supply an image path; for any other object the field is left as it
		// is.
		if(TObjects.isTPicture(tObject)){
			tProperties.setImagePathOfTPicture(tObject.getTPictureTempImageName());
		}
	}
	
	/**
	 * 単一選択時、TPictureオブジェクトからイメージ名を設定します.
	 * @param tProperties Property 値
	 * @param tObjectList
	 */
	public static void setCommonPropertiesEffects(TProperties tProperties, Vector tObjectList){
		// The first object is fetched before the size test, so an empty list throws here as well.
		TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(0);
		// With more than one object selected, no image path is set at all.
		if(tObjectList.size() == 1){
			setFirstPropertiesEffects(tProperties, tObject);
		}
	}
	

	/**
	 * 位置タブのパラメータを取得
	 * @param tProperties Property 値
	 * @param tObject
	 */
	public static void setFirstPropertiesPosition(TProperties tProperties,TObjectWrapper tObject){
		// スライド上
		tProperties.setPositionXOnSlide(tObject.getX());
		// Copies the raw X and Y coordinates of the object.
		tProperties.setPositionYOnSlide(tObject.getY());
		// Reference mode 0 tells setTPropertiesPosition to use X and Y as plain coordinates; only
		// mode 1 adds half the slide size.
		tProperties.setPositionHorizontalOnSlide((byte)0);
		tProperties.setPositionVerticalOnSlide((byte)0);
	}
	
	/**
	 * 複数オブジェクトの位置の値をプロパティに反映<br>
	 * グループに含まれるオブジェクトは比較の対象外とし、
	 * 座標がオブジェクト間で異なる場合は未指定を表す値を設定する。
	 * 
	 * @param tProperties Property 値
	 * @param tObjectList
	 */
	public static void setCommonPropertiesPosition(TProperties tProperties,Vector tObjectList){
		
		// The reference object is chosen the same way as for size: the first object not inside a
		// group, or the last object when all are grouped.
		TObjectWrapper tObject = null;
		
		int index = 1;
		
		for(int i=0; i<tObjectList.size(); i++){
			tObject = (TObjectWrapper)tObjectList.elementAt(i);
			if(!tObject.isIncludeGroup()){
				index = i + 1;
				break;
			}
		}
		setFirstPropertiesPosition(tProperties, tObject);
		
		// Only X and Y are compared. The reference modes stay at the 0 set from the reference
		// object, because they are not taken from the objects.
		for(int i=index; i<tObjectList.size(); i++){
			tObject = (TObjectWrapper)tObjectList.elementAt(i);
			if(!tObject.isIncludeGroup()){
				// A differing coordinate becomes -1, which setTPropertiesTextBox later treats as
				// "leave the position alone".
				if(tProperties.getPositionXOnSlide() != tObject.getX())
					tProperties.setPositionXOnSlide(-1);
				if(tProperties.getPositionYOnSlide() != tObject.getY())
					tProperties.setPositionYOnSlide(-1);
			}
		}
	}
	
	/**
	 * テキストボックスタブのパラメータを取得
	 * @param tProperties Property 値
	 * @param tObject
	 */
	public static void setFirstPropertiesTextBox(TProperties tProperties,TObjectWrapper tObject){
		// 内部余白
		tProperties.setCellLeftMargin(tObject.getcellLeftMargin());
		// Copies the inner text margins, vertical anchor, word wrap and auto-resize flags exactly
		// as the object reports them.
		tProperties.setCellRightMargin(tObject.getcellRightMargin());
		tProperties.setCellTopMargin(tObject.getcellTopMargin());
		tProperties.setCellBottomMargin(tObject.getcellBottomMargin());
		// 垂直方向の配置
		tProperties.setTextAnchorPointVertical(tObject.getTextAnchorPointVertical());
		// 折り返す
		tProperties.setWordWrap(tObject.isWordWrap());
		// 自動調整
		tProperties.setResizeAutoShape(tObject.isResizeAutoShape());
	}
	
	/**
	 * 複数オブジェクトのテキストボックスタブの値をプロパティに反映
	 * 全てのオートシェーレがテキストを持っている場合のみ、値を比較する。
	 * @param tProperties Property 値
	 * @param tObjectList
	 */
	public static void setCommonPropertiesTextBox(TProperties tProperties,Vector tObjectList){
		
		// The reference object is the first whose type is not 5000, 7000, 11000, 4000 or 2000. If
		// none qualifies, tObject ends on the last object and that object's values are copied.
		TObjectWrapper tObject = null;
		
		int index = 1;
		
		for(int i=0; i<tObjectList.size(); i++){
			tObject = (TObjectWrapper)tObjectList.elementAt(i);
			if(tObject.getTObjectType() != 5000
				&& tObject.getTObjectType() != 7000
				&& tObject.getTObjectType() != 11000
				&& tObject.getTObjectType() != 4000
				&& tObject.getTObjectType() != 2000){
				index = i + 1;
				break;
			}
		}
		// 対象オブジェクトが無い場合
		if(tObject == null){
			return;
		}
		
		// The first-object values are copied before the text check below, so they stay even when
		// the comparison is skipped.
		setFirstPropertiesTextBox(tProperties, tObject);
		
		// テキストつきオートシェーレだけ？
		boolean isAutoShape = isAddTextedAutoShapes(tObjectList);
		
		if(!isAutoShape) return;
		
		// This pass starts at position 1, not at index, and skips only type 5000. Position 0
		// therefore never changes a field here, and objects of the other excluded types are
		// compared.
		for(int i=1; i<tObjectList.size(); i++){
			tObject = (TObjectWrapper)tObjectList.elementAt(i);
			// Differing margins become -1 and a differing anchor becomes -1. Differing wrap and
			// auto-resize flags fall back to false.
			if(tObject.getTObjectType() != 5000){
				// 内部余白
				if(tProperties.getCellLeftMargin() != tObject.getcellLeftMargin())
					tProperties.setCellLeftMargin(-1);
				if(tProperties.getCellRightMargin() != tObject.getcellRightMargin())
					tProperties.setCellRightMargin(-1);
				if(tProperties.getCellTopMargin() != tObject.getcellTopMargin())
					tProperties.setCellTopMargin(-1);
				if(tProperties.getCellBottomMargin() != tObject.getcellBottomMargin())
					tProperties.setCellBottomMargin(-1);
				// 垂直方向の配置
				if(tProperties.getTextAnchorPointVertical() != tObject.getTextAnchorPointVertical())
					tProperties.setTextAnchorPointVertical((byte)-1);
				// 折り返す
				if(tProperties.isWordWrap() != tObject.isWordWrap())
					tProperties.setWordWrap(false);
				// 自動調整
				if(tProperties.isResizeAutoShape() != tObject.isResizeAutoShape())
					tProperties.setResizeAutoShape(false);
			}
		}
	}
	
	/**
	 * 文字列折り返しタブの値を設定
	 * @param tProperties Property 値
	 * @param tObject
	 */
	public static void setFirstPropertiesTextWrapping(TProperties tProperties,TObjectWrapper tObject){
		// 文字列の折り返し
		tProperties.setWrappingAlignment(tObject.getAlignment());
		// 余白
		tProperties.setLeftMarginFromText(tObject.getLeftMargin());
		// The text-distance margins are copied from getLeftMargin and the related getters, which
		// are separate from the inner text-box margins.
		tProperties.setRightMarginFromText(tObject.getRightMargin());
		tProperties.setTopMarginFromText(tObject.getTopMargin());
		tProperties.setBottomMarginFromText(tObject.getBottomMargin());
		// 基準点 X,Y
		tProperties.setObjectX(tObject.getObjectX());
		// Copies the reference point and the horizontal and vertical placement, plus the anchor
		// flag, which the common pass never compares.
		tProperties.setObjectY(tObject.getObjectY());
		// 位置。　水平&垂直
		tProperties.setObjectPositionHorizontal(tObject.getHorizontalPositon());
		tProperties.setObjectPositionVertical(tObject.getVerticalPosition());
		// アンカー位置を段落内で移動可能にする
		tProperties.setFixedAchorPosition(tObject.isFixedAnchorPosition());
		
	}
	
	/**
	 * 複数オブジェクトの文字列折り返しタブの値をプロパティに反映
	 * 選択中の先頭オブジェクトを基準とし、グループに含まれるオブジェクトは比較の対象外とする。
	 * 
	 * @param tProperties Property 値
	 * @param tObjectList
	 */
	public static void setCommonPropertiesTextWrapping(TProperties tProperties,Vector tObjectList){
		// The reference object is chosen by TObjects.getSelectedFirstTObject. When it gives null,
		// the whole wrapping tab is left unset.
		TObjectWrapper tObject = null;
		// 先頭を抽出
		 tObject = TObjects.getSelectedFirstTObject(tObjectList);
		if(tObject == null){
			return;
		}

		setFirstPropertiesTextWrapping(tProperties, tObject);
		
		// Comparison starts just after the reference object, so objects listed before it are never
		// compared. If indexOf gave -1, the start would be 0 and the reference would be compared
		// with itself.
		int firstIndex = tObjectList.indexOf(tObject) + 1;
		
		for(int i=firstIndex; i<tObjectList.size(); i++){
			tObject = (TObjectWrapper)tObjectList.elementAt(i);
			// Grouped objects are skipped. Every differing field becomes -1, and the anchor flag
			// is not compared, so it always shows the reference object's value.
			if(!tObject.isIncludeGroup()){
				// 文字列の折り返し
				if(tProperties.getWrappingAlignment() != tObject.getAlignment())
					tProperties.setWrappingAlignment((byte)-1);
				// 余白
				if(tProperties.getLeftMarginFromText() != tObject.getLeftMargin())
					tProperties.setLeftMarginFromText(-1);
				if(tProperties.getRightMarginFromText() != tObject.getRightMargin())
					tProperties.setRightMarginFromText(-1);
				if(tProperties.getTopMarginFromText() != tObject.getTopMargin())
					tProperties.setTopMarginFromText(-1);
				if(tProperties.getBottomMarginFromText() != tObject.getBottomMargin())
					tProperties.setBottomMarginFromText(-1);
				// 基準点 X,Y
				if(tProperties.getObjectX() != tObject.getObjectX())
					tProperties.setObjectX(-1);
				if(tProperties.getObjectY() != tObject.getObjectY())
					tProperties.setObjectY(-1);
				// 位置。　水平&垂直
				if(tProperties.getObjectPositionHorizontal() != tObject.getHorizontalPositon())
					tProperties.setObjectPositionHorizontal((byte)-1);
				if(tProperties.getObjectPositionVertical() != tObject.getVerticalPosition())
					tProperties.setObjectPositionVertical((byte)-1);
			}
		}
	}

	/**
	 * プロパティタブを設定
	 * @param tProperties Property 値
	 * @param tObject
	 */
	public static void setFirstPropertiesProperties(TProperties tProperties, TObjectWrapper tObject){
		// 印刷する
		if(!tObject.isIncludeGroup()){
			// An object inside a group leaves the print flag unchanged and sets positioning to the
			// mixed marker -1.
			tProperties.setPrintObject(tObject.isPrintObject());
			tProperties.setPositioning(tObject.getPositioning());
		}else{
			// For a grouped object, positioning is reported as -1 even though it is not compared
			// against anything.
			tProperties.setPositioning((byte)-1);
		}
	}
	
	/**
	 * プロパティタブを対象プロパティと設定
	 * @param tProperties Property 値
	 * @param tObjectList
	 */
	public static void setCommonPropertiesProperties(TProperties tProperties, Vector tObjectList){
		// The reference here is always the first object, whether or not it is grouped, unlike the
		// size and position tabs.
		TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(0);
		setFirstPropertiesProperties(tProperties, tObject);
		for(int i=1; i<tObjectList.size(); i++){
			tObject = (TObjectWrapper)tObjectList.elementAt(i);
			// A differing print flag falls back to true, not false, so a mixed selection shows as
			// printed.
			if(tProperties.isPrintObject() != tObject.isPrintObject())
				tProperties.setPrintObject(true);
			// A differing positioning value becomes -1; the loop compares every object, grouped
			// ones included.
			if(tProperties.getPositioning() != tObject.getPositioning())
				tProperties.setPositioning((byte)-1);
		}
	}
	
	/**
	 *  書式ダイアログの設定内容をTObjectWrapper に反映する。<br>
	 *  タブ毎に set を呼び出して TProperties のデータを TObjectWrapper に反映し、
	 *  代入が完了したら TObjectWrapper の内容を TObject に反映する。 <br>
	 * <br> 
	 * 
	 * @param tObjectList 選択対象のオブジェクトが格納された Vector
	 * @param source      ダイアログが表示された時の TProperty
	 * @param target      ダイアログ適用ボタン押下時の TProperty
	 * @param cropPictureXYWH  画像トリミング値が格納された配列
	 */
	public static void setTPropertiesAfterFormatShapeDialog(Vector tObjectList, TProperties source, TProperties target, int[] cropPictureXYWH){
		// The text test is made once for the whole list, so the text-box tab is applied to every
		// object or to none.
		boolean isAutoShape = isAddTextedAutoShapes(tObjectList);
		
		for (int i=0; i<tObjectList.size(); i++){
			TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
			
			// Size and scaling are applied before the text-box tab, because setTPropertiesTextBox
			// may then overwrite width, height or position with the dialog's values.
			setTPropertiesColorsAndLines(tObject, source, target);
			setTPropertiesTransformation(tObject, source, target, cropPictureXYWH);
			if(isAutoShape){
				setTPropertiesTextBox(tObject, source, target);
			}
			setTPropertiesPosition(tObject, source, target);
			setTPropertiesTextWrapping(tObject, source, target);
			setTPropertiesProperties(tObject, source, target);
			
			// setTObject runs once for each object, only after every tab has written its changes
			// to the wrapper.
			tObject.setTObject();
		}
	}
	
	/**
	 * 色と線タブの TProperty の値を TObjectWrapper に適用する。<br>
	 * テーブルは対象外とする。<br>
	 *
	 * @param tObject       設定対象のオブジェクト
	 * @param source       初期表示の TProperty
	 * @param target       ダイアログ閉じる前の TProperty
	 */
	public static void setTPropertiesColorsAndLines(TObjectWrapper tObject, TProperties source, TProperties target){
		// Type 5000 objects get no colors-and-lines changes, which matches their exclusion when
		// the values were gathered.
		if(tObject.getTObjectType() == 5000)
			return;
		
		// 塗りつぶし（効果が 62〜109 の場合は色が同じでも反映する。背景色は効果を変更した場合のみ）
		if(source.getFillEffects() != target.getFillEffects())
			tObject.setEffects(target.getFillEffects());
		// The back color is written when it changed, or when the effect changed to a value from 62
		// to 109. For example, effect 10 to 70 with the same color still writes the back color.
		if(! source.getFillBackColor().equals(target.getFillBackColor()))
			tObject.setFillBackColor(target.getFillBackColor());
		else if(source.getFillEffects() != target.getFillEffects() && target.getFillEffects() >= 62 && target.getFillEffects() <= 109)
			tObject.setFillBackColor(target.getFillBackColor());
		// The fore color is also written whenever the target effect is from 62 to 109, even if
		// neither the color nor the effect changed.
		if(! source.getFillForeColor().equals(target.getFillForeColor()))
			tObject.setFillForeColor(target.getFillForeColor());
		else if(target.getFillEffects() >= 62 && target.getFillEffects() <= 109)
			tObject.setFillForeColor(target.getFillForeColor());
		// The fill image is written only together with its name, so an image edit that keeps the
		// same name reference is not applied.
		boolean isSetFillImageRequire = false;
		// Names are compared with !=, which tests object identity and not string content.
		if(source.getFillEffectImageName() != target.getFillEffectImageName()){
			tObject.setFillEffectImageName(target.getFillEffectImageName());
			isSetFillImageRequire = true;
		}
		if(isSetFillImageRequire)
			tObject.setFillEffectImage(target.getFillEffectImage());
		// Each remaining fill field is written only when source and target differ, so values left
		// at a mixed sentinel and untouched keep every object's own setting.
		if(source.getFillEffectImageType() != target.getFillEffectImageType())
			tObject.setFillEffectImageType(target.getFillEffectImageType());
		if(source.isSemitransparent() != target.isSemitransparent())
			tObject.setSemitransparent(target.isSemitransparent());
		// 罫線（効果が 62〜109 の場合は色が同じでも反映する）
		if(source.getLineEffects() != target.getLineEffects())
			tObject.setLineEffects(target.getLineEffects());
		// For line colors, both back and fore are written whenever the target line effect is from
		// 62 to 109, with no check on whether the effect changed.
		if(! source.getLineBackColor().equals(target.getLineBackColor()))
			tObject.setLineBackColor(target.getLineBackColor());
		else if(target.getLineEffects() >= 62  && target.getLineEffects() <= 109)
			tObject.setLineBackColor(target.getLineBackColor());
		if(! source.getLineForeColor().equals(target.getLineForeColor()))
			tObject.setLineForeColor(target.getLineForeColor());
		else if(target.getLineEffects() >= 62 && target.getLineEffects() <= 109)
			tObject.setLineForeColor(target.getLineForeColor());
		// The line image is written when the source and target images differ, including a change
		// to or from null.
		if(!isEqualObject(source.getLineEffectImage(), target.getLineEffectImage()))
			tObject.setLineEffectImage(target.getLineEffectImage());
			
		// The line image name is compared by reference with !=, unlike the image itself just
		// above.
		if(source.getLineEffectImageName() != target.getLineEffectImageName())
			tObject.setLineEffectImageName(target.getLineEffectImageName());
		if(source.getLineEffectImageType() != target.getLineEffectImageType())
			tObject.setLineEffectImageType(target.getLineEffectImageType());
		// Line width is a float compared exactly; an untouched mixed width of -0.1F on both sides
		// is never written.
		if(source.getLineWidth() != target.getLineWidth())
			tObject.setLineWidth(target.getLineWidth());
		if(source.getDashStyle() != target.getDashStyle())
			tObject.setDashStyle(target.getDashStyle());
		// 図の余白
		if(source.getLeftMarginWithPicture() != target.getLeftMarginWithPicture())
			tObject.setLeftMarginWithPicture(target.getLeftMarginWithPicture());
		// Each picture margin is written only when it differs between the opening and closing
		// values.
		if(source.getRightMarginWithPicture() != target.getRightMarginWithPicture())
			tObject.setRightMarginWithPicture(target.getRightMarginWithPicture());
		if(source.getTopMarginWithPicture() != target.getTopMarginWithPicture())
			tObject.setTopMarginWithPicture(target.getTopMarginWithPicture());
		if(source.getBottomMarginWithPicture() != target.getBottomMarginWithPicture())
			tObject.setBottomMarginWithPicture(target.getBottomMarginWithPicture());
	}
	
	/**
	 * サイズタブの TProperty の値を TObjectWrapper に適用する。<br>
	 * グループに含まれるオブジェクトは対象外とする。
	 * サイズが変更されていない場合は倍率を適用し、画像の場合はトリミングを行う。
	 * <br>
	 *
	 * @param tObject       設定対象のオブジェクト
	 * @param source       初期表示の TProperty
	 * @param target       ダイアログ閉じる前の TProperty
	 * @param cropPictureXYWH  画像トリミング値が格納された配列
	 */
	public static void setTPropertiesTransformation(TObjectWrapper tObject, TProperties source, TProperties target, int[] cropPictureXYWH){
		// Grouped objects keep their size, rotation and crop.
		if(tObject.isIncludeGroup())
			return;
		
		// サイズ
		if(source.getSizeWidth() != target.getSizeWidth())
			tObject.setWidth(target.getSizeWidth());
		else if(source.getSizeWidth() == target.getSizeWidth() && target.getScaleWidth() != 100.0F){
			tObject.setWidth(tObject.getWidth() * target.getScaleWidth() / 100);
		}
		// Height follows the same rule: a changed height is set outright, otherwise a scale other
		// than 100 multiplies the current height.
		if(source.getSizeHeight() != target.getSizeHeight())
			tObject.setHeight(target.getSizeHeight());
		else if(source.getSizeHeight() == target.getSizeHeight() && target.getScaleHeight() != 100.0F)
			tObject.setHeight(tObject.getHeight() * target.getScaleHeight() / 100);
		// 回転
		if(source.getTheta() != target.getTheta())
			tObject.setTheta(target.getTheta());
			
		// トリミング
		if(cropPictureXYWH == null)
			return;
		// Cropping runs only for a TPicture with at least one non-zero entry. The elements are
		// passed to actionCrop in the order 0, 2, 1, 3, not in array order.
		if((cropPictureXYWH[0] !=0 || cropPictureXYWH[2] !=0 || cropPictureXYWH[1] !=0 ||  cropPictureXYWH[3] !=0 )
			&& (TObjects.isTPicture(tObject) && !tObject.isIncludeGroup()))
			
			TObjects.actionCrop(tObject, cropPictureXYWH[0], cropPictureXYWH[2], cropPictureXYWH[1], cropPictureXYWH[3]);
	}
	
	/**
	 * テキストボックスタブの TProperty の値を TObjectWrapper に適用する。
	 * <br>
	 * テキストを持つオブジェクトのみ対象とする。 <br>
	 *
	 * @param tObject 設定対象のオブジェクト
	 * @param source 初期表示の TProperty
	 * @param target ダイアログ閉じる前の TProperty
	 */
	public static void setTPropertiesTextBox(TObjectWrapper tObject, TProperties source, TProperties target){
		boolean isNeedRecalcSizeOfTableAndChart = false;
		// Only objects that report text are changed; the other fields of the tab apply to nothing
		// else.
		if(tObject.isAddText()){
			// 内部余白
			if(source.getCellLeftMargin() != target.getCellLeftMargin())
				tObject.setcellLeftMargin(target.getCellLeftMargin());
			// Each inner margin is written only when it was edited.
			if(source.getCellRightMargin() != target.getCellRightMargin())
				tObject.setcellRightMargin(target.getCellRightMargin());
			if(source.getCellTopMargin() != target.getCellTopMargin())
				tObject.setcellTopMargin(target.getCellTopMargin());
			if(source.getCellBottomMargin() != target.getCellBottomMargin())
				tObject.setcellBottomMargin(target.getCellBottomMargin());
			// 垂直方向の配置
			if(source.getTextAnchorPointVertical() != target.getTextAnchorPointVertical())
				tObject.setTextAnchorPointVertical(target.getTextAnchorPointVertical());
			// When wrapping is turned on and the object's size differs from the dialog's, the
			// dialog size is applied first, skipping -1 mixed values, and then the wrap flag is
			// set.
			if(source.isWordWrap() != target.isWordWrap()){
				if(target.isWordWrap() && (tObject.getWidth() != target.getSizeWidth() || tObject.getHeight() != target.getSizeHeight())){
					// 折り返す場合はダイアログのサイズに合わせる
					if(target.getSizeWidth() != -1)
						tObject.setWidth(target.getSizeWidth());
					if(target.getSizeHeight() != -1)
						tObject.setHeight(target.getSizeHeight());
				}
				tObject.setWordWrap(target.isWordWrap());
			}
			// The auto-resize flag is written before any resizing, so the later size calls see the
			// new setting.
			if(source.isResizeAutoShape() != target.isResizeAutoShape()){
				tObject.setResizeAutoShape(target.isResizeAutoShape());
				if(!target.isResizeAutoShape()){
					// When auto-resize is turned off and the current size differs from the
					// dialog's, the dialog's position and size are restored. Each value is skipped
					// when it holds the -1 mixed marker.
					if(tObject.getWidth() != target.getSizeWidth() || tObject.getHeight() != target.getSizeHeight()){
						if(target.getPositionXOnSlide() != -1)
							tObject.setX(target.getPositionXOnSlide());
						if(target.getPositionYOnSlide() != -1)
							tObject.setY(target.getPositionYOnSlide());
						if(target.getSizeWidth() != -1)
							tObject.setWidth(target.getSizeWidth());
						if(target.getSizeHeight() != -1)
							tObject.setHeight(target.getSizeHeight());
					}
				}
			}
		}
	}
	
	/**
	 * 位置タブの TProperty の値を TObjectWrapper に適用する。
	 * グループに含まれるオブジェクトは対象外とする。
	 * <br>
	 *
	 * @param tObject 設定対象のオブジェクト
	 * @param source  初期表示の TProperty
	 * @param target  ダイアログ閉じる前の TProperty
	 */
	public static void setTPropertiesPosition(TObjectWrapper tObject, TProperties source, TProperties target){
		// Grouped objects keep their position.
		if(tObject.isIncludeGroup()) return;

		// X is rewritten when either the value or its reference mode changed, so switching the
		// mode alone also moves the object.
		if(source.getPositionXOnSlide() != target.getPositionXOnSlide() || source.getPositionHorizontalOnSlide() != target.getPositionHorizontalOnSlide()){
			int newX = -1;
			// 1: スライド中央を基準とする
			if(target.getPositionHorizontalOnSlide() == 1){
				// In mode 1, X is measured from the slide center. For example, with slideWidth 960
				// and X -100, newX is 480 - 100 = 380. If slideWidth is still -1, -1/2 is 0 in
				// integer division, so newX equals X.
				newX = slideWidth/2 + target.getPositionXOnSlide();
			}else{ 
				newX = target.getPositionXOnSlide();
			}
			tObject.setX(newX);
		}
		// Y follows the same rule as X, using slideHeight and the vertical reference mode.
		if(source.getPositionYOnSlide() != target.getPositionYOnSlide() || source.getPositionVerticalOnSlide() != target.getPositionVerticalOnSlide()){
			int newY = -1;
			// 1: スライド中央を基準とする
			if(target.getPositionVerticalOnSlide() == 1){
				// For example, with slideHeight 540 and Y 20, newY is 270 + 20 = 290.
				newY = slideHeight/2 + target.getPositionYOnSlide();
			}else{
				newY = target.getPositionYOnSlide();
			}
			
			tObject.setY(newY);
		}
	}
	
	/**
	 * 文字列の折り返しタブの TProperty の値を TObjectWrapper に適用する。
	 * @param tObject 設定対象のオブジェクト
	 * @param source 初期表示の TProperty
	 * @param target ダイアログ閉じる前の TProperty
	 */
	public static void setTPropertiesTextWrapping(TObjectWrapper tObject, TProperties source, TProperties target){
		// 文字列の折り返し
		if(source.getWrappingAlignment() != target.getWrappingAlignment())
			tObject.setAlignment(target.getWrappingAlignment());
		// 余白
		if(source.getLeftMarginFromText() != target.getLeftMarginFromText())
			tObject.setLeftMargin(target.getLeftMarginFromText());
		// There is no group or type check in this tab, so every object receives any edited
		// wrapping field, each written only when source and target differ.
		if(source.getRightMarginFromText() != target.getRightMarginFromText())
			tObject.setRightMargin(target.getRightMarginFromText());
		if(source.getTopMarginFromText() != target.getTopMarginFromText())
			tObject.setTopMargin(target.getTopMarginFromText());
		if(source.getBottomMarginFromText() != target.getBottomMarginFromText())
			tObject.setBottomMargin(target.getBottomMarginFromText());
		// 基準点 X,Y
		if(source.getObjectX() != target.getObjectX())
			tObject.setObjectX(target.getObjectX());
		// The reference point is written per axis, so editing only X leaves every object's Y as it
		// was.
		if(source.getObjectY() != target.getObjectY())
			tObject.setObjectY(target.getObjectY());
		// 配置。　水平&垂直
		if(source.getObjectPositionHorizontal() != target.getObjectPositionHorizontal())
			tObject.setHorizontalPositon(target.getObjectPositionHorizontal());
		// The placement values and the anchor flag follow the same rule: a field is written only
		// when it changed.
		if(source.getObjectPositionVertical() != target.getObjectPositionVertical())
			tObject.setVerticalPosition(target.getObjectPositionVertical());
		// アンカー位置を段落内で移動可能にする
		if(source.isFixedAnchorPosition() != target.isFixedAnchorPosition())
			tObject.setIsFixedAnchorPosition(target.isFixedAnchorPosition());
	}
	/**
	 * プロパティタブの TProperty の値をTObjectWrapper に適用する。
	 * <br>
	 *
	 * @param tObject 設定対象のオブジェクト
	 * @param source  初期表示の TProperty
	 * @param target  ダイアログ閉じる前の TProperty
	 */
	public static void setTPropertiesProperties(TObjectWrapper tObject, TProperties source, TProperties target){
		// This applies to every object, grouped ones included. A print flag left at the mixed
		// fallback true and not touched is not written.
		if(source.isPrintObject() != target.isPrintObject())
			tObject.setPrintObject(target.isPrintObject());
		// A positioning value left at -1 on both sides is never written to the objects.
		if(source.getPositioning() != target.getPositioning())
			tObject.setPositioning(target.getPositioning());
	}
	
	/**
	 * 全てのオートシェーレがテキストを持っているかどうかを返します.
	 * @param tObjectList TObjectWrapperオブジェクトが入っているVector
	 * @return true =  全てのオートシェーレがテキストを持っている
	 * 			false = いいえ
	 */
	public static boolean isAddTextedAutoShapes(Vector tObjectList){
		// Objects of type 5000 or 11000 are ignored, so a list made only of those types, or an
		// empty list, returns true.
		TObjectWrapper tObject = null;
		for (int i=0; i<tObjectList.size(); i++){
			tObject = (TObjectWrapper)tObjectList.elementAt(i);
			if(tObject.getTObjectType() != 5000 && tObject.getTObjectType() != 11000){
				// The first object that counts and has no text ends the scan with false.
				if(!tObject.isAddText())
					return false;
			}
		}
		// The scan reaches this point only when every object that counts has text.
		return true;
	}
	
	/**
	 * Must be set before applying a position measured from the slide center. Until then the value
	 * stays -1.
	 */
	public static void setSlideWidth(int newSldieWidth){
		slideWidth = newSldieWidth;
	}
	
	/**
	 * Must be set before a vertical position measured from the slide center is applied, for the
	 * same reason as the width.
	 */
	public static void setSlideHeight(int newSlideHeight){
		slideHeight = newSlideHeight;
	}
	
	/**
	 * 二つの値が等しいかどうかを返します（null 同士は等しいとする）.
	 */
	private static boolean isEqualObject(Object a, Object b){
		// Equality that is safe with null: two nulls count as equal, and a single null counts as
		// different.
		return a == null ? b == null : a.equals(b);
	}
}
