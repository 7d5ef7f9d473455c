/*
 * Korean tooltip strings for the bottom toolbar buttons, found by ResourceBundle.getBundle through
 * the ko suffix of the class name; the keys match those of the other locales' bundles, so one
 * lookup key serves every language.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

public class BottomToolBarsToolTipBundle_ko extends ListResourceBundle
{
    /**
     * Values must stay String: getString casts each one, so a non-string value here fails only
     * when that key is read.
     */
    private Object[][] contents={
    				{"insertPictureBtn","그림 삽입"},
				{"imageControlPopupButton","이미지 조절"},
				{"moreBrightnessBtn","밝기:밝게"},
				{"lessBrightnessBtn","밝기:어둡게"},
				{"cropBtn","자르기"},
				{"transparentBtn","투명색 설정"},
				{"resetPictureBtn","그림 되돌리기"},
				{"rotateBtn","회전"},
				{"formatPictureBtn","그래픽 서식"},
				{"flipHorizontalBtn","좌우 대칭"},
				{"flipVerticalBtn","상하 대칭"},
				{"fillColorBtn","색 채우기"},
				{"lineColorBtn","선 색"},
				{"lineStylePopupBtn","선 스타일"},
				{"dashStylePopupBtn","대시 스타일"},
				{"captionBtn","캡션"},
				{"textWrappingBtn","텍스트 배치"},
				{"selectBtn","개체 선택"},
				{"drawingLinesPopupButton","선"},
				{"drawingShapesPopupBtn","기본 도형"},
				{"drawingBlockArrowsPopupBtn","블록 화살표"},
				{"drawingFlowChartPopupBtn","순서도"},
				{"drawingStarsAndBannersPopupBtn","별 및 현수막"},
				{"drawingCalloutsPopupBtn","설명선"},
				{"threeDOnOffButton","3차원 적용/해제"},
				{"threeDDepthPopupBtn","3차원 깊이"},
				{"threeDColorPopupBtn","3차원 색"},
				{"lightingPopupBtn","조명 비추기"},
				{"surfacePopupBtn","표면 바꾸기"},
				{"tiltDownBtn","아래로 기울이기"},
				{"tiltUpBtn","위로 기울이기"},
				{"tiltLeftBtn","왼쪽으로 기울이기"},
				{"tiltRightBtn","오른쪽으로 기울이기"}
    			};

    /**
     * Called by the superclass on first lookup; the map built from the result is cached there, so
     * later reassignment of the field is not seen.
     */
    protected Object[][] getContents()
    {
        return contents;
    }
}
