/*
 * Maps numeric element ids to XML-like tag text for shape, picture and text-style properties. Each
 * id is group*100 + position, where the group number matches one of the constants 0–14 and the
 * position indexes that group's string array. getTagString splits an id back into those two parts
 * and looks up the name, and getStartTag and getEndTag wrap that name into opening and closing tag
 * text. The string arrays are instance fields, so the lookups need an xsym object, and getEncoding
 * reports the character set name to use with this text.
 */
package garnoria.process;

public class xsym{
	//Manager
	String[] TAutoShapeString = {
		"TAutoShapes"
		,"Application"
		,"AutoShape"
		,"ShapeBase"
		,"TObject"
		,"StyleParts"
		,"StylePart"
		,"AddText"
		,"Group"
		,"Picture"
		,"PictureEffects"
		,"PictureEffect"
		,"WMF"
		,"GroupProportions"
		,"GroupProportion"
		};

/**
 * Group numbers: each is both the position of its name in TAutoShapeString and the hundreds digit
 * of the property ids below, so Application = 1 owns ids 100–101 and ShapeBase = 3 owns 300–316.
 * Ids under 100 fall into group 0 and index TAutoShapeString directly, e.g. 9 gives "Picture".
 */
public static final int TAutoShape = 0;
public static final int Application = 1;
public static final int AutoShape = 2;
public static final int ShapeBase = 3;
public static final int TObject = 4;
public static final int StyleParts = 5;
public static final int StylePart = 6;
public static final int AddText = 7;
public static final int Group = 8;
public static final int Picture = 9;
public static final int PictureEffects = 10;
public static final int PictureEffect = 11;
public static final int WMF = 12;
public static final int GroupProportions = 13;
public static final int GroupProportion = 14;


	//Application
	String[] ApplicationString = {
		" product"
		," version"
	};
/**
 * Application property ids; 100 maps to ApplicationString[0], the name " product" with its leading
 * space.
 */
public static final int APP_PRODUCT = 100;		
public static final int APP_VERSION = 101;		


	//AutoShapes
	String[] AutoShapeString = {
		" type"
		," proportionH"
		," proportionW"
		," anotherDouble"
		," anotherInt"
		," is3D"
		," phi3D"
		," sunDirection"
		," depth3D"
		," surface3D"
		," color3D"
		," theta3D"
		," isAddText"
		," text"
	};			

/**
 * AutoShape property ids 200–213 follow AutoShapeString order, so 213 % 100 = 13 selects " text";
 * adding a property means keeping the array and these numbers in step.
 */
public static final int AutoShapeType = 200;
public static final int AutoShapeProportionH = 201;
public static final int AutoShapeProportionW = 202;
public static final int AutoShapeAnotherDouble = 203;
public static final int AutoShapeAnotherInt = 204;
public static final int AutoShapeIs3D = 205;
public static final int AutoShapePhi3D = 206;
public static final int AutoShapeSunDirection = 207;
public static final int AutoShapeDepth3D = 208;
public static final int AutoShapeSurface3D = 209;
public static final int AutoShapeColor3D = 210;
public static final int AutoShapeTheta3D = 211;
public static final int AutoShapeIsAddText = 212;
public static final int AutoShapeText = 213;


	//ShapeBase
	String[] ShapeBaseString = {
		" rotationAngle"
		," fillEffect"
		," foreColor"
		," backColor"
		," imageName"
		," lineEffect"
		," lineForeColor"
		," lineBackColor"
		," lineImageName"
		," lineWidth"
		," lineStyle"
		," indexOfColorSchemeFillBackColor"
		," indexOfColorSchemeFillForeColor"
		," indexOfColorSchemeLineBackColor"
		," indexOfColorSchemeLineForeColor"
		," fillImageType"
		," lineImageType"
	};					


/**
 * ShapeBase ids 300–316 line up one to one with the 17 entries of ShapeBaseString.
 */
public static final int ShapeBaseRotationAngle = 300;
public static final int ShapeBaseFillEffect = 301;
public static final int ShapeBaseForeColor = 302;
public static final int ShapeBaseBackColor = 303;
public static final int ShapeBaseImageName = 304;
public static final int ShapeBaseLineEffect = 305;
public static final int ShapeBaseLineForeColor = 306;
public static final int ShapeBaseLineBackColor = 307;
public static final int ShapeBaseLineImageName = 308;
public static final int ShapeBaseLineWidth = 309;
public static final int ShapeBaseLineStyle = 310;
public static final int ShapeBaseIndexOfColorSchemeFillBackColor = 311;
public static final int ShapeBaseIndexOfColorSchemeFillForeColor = 312;
public static final int ShapeBaseIndexOfColorSchemeLineBackColor = 313;
public static final int ShapebaseIndexOfColorSchemeLineForeColor = 314;
public static final int ShapeBaseFillImageType = 315;
public static final int ShapeBaseLineImageType = 316;


	//TObject
	String[] TObjectString = {
		" x"
		," y"
		," width"
		," height"
		," flag"
	};			
/**
 * TObject ids 400–404: position, size, then flag, matching TObjectString.
 */
public static final int TObjectX = 400;
public static final int TObjectY = 401;
public static final int TObjectWidth = 402;
public static final int TObjectHeight = 403;
public static final int TObjectFlag = 404;

	//StyleParts
	String[] StylePartsString = {
		" partsNum"
	};
/**
 * Single StyleParts id; 500 resolves to " partsNum".
 */
public static final int StylePartsPartsNum = 500;		

	//StylePart	
	String[] StylePartString = {
		" start"
		," end"
		," fontName"
		," fontSize"
		," fontAttribute"
		," fontColor"
		," underline"
		," script"
	};						
/**
 * StylePart ids 600–607 for a styled text run's span and font settings, in StylePartString order.
 */
public static final int StylePartStart = 600;
public static final int StylePartEnd = 601;
public static final int StylePartFontName = 602;
public static final int StylePartFontSize = 603;
public static final int StylePartFontAttribute = 604;
public static final int StylePartFontColor = 605;
public static final int StylePartUnderline = 606;
public static final int StylePartScript = 607;


	//AddText	
	//nothing

	//Group
	String[] GroupString = {
		" includeObjectIndex"
	};			
/**
 * Group (8) has one id; AddText (7) has no string array, so no 7xx ids are defined.
 */
public static final int GroupIncludeObjectIndex = 800;
	
	//Picture	
	String[] PictureString = {
		" waterMark"
		," marginLeft"
		," marginRight"
		," marginTop"
		," marginBottom"
		," width"
		," height"
		," proportionXYWH"
		," fileName"
		," pictureType"
	};					
/**
 * Picture ids 900–909; 905 and 906 give " width" and " height", the same names TObject uses for
 * 402 and 403.
 */
public static final int PictureWaterMark = 900;
public static final int PictureMarginLeft = 901;
public static final int PictureMarginRight = 902;
public static final int PictureMarginTop = 903;
public static final int PictureMarginBottom = 904;
public static final int PictureWidth = 905;
public static final int PictureHeight = 906;
public static final int PictureProportionXYWH = 907;
public static final int PictureFileName = 908;
public static final int PictureType = 909;

	//PictureEffects, WMF
	//nothing

	//PictureEffect
	String[] PictureEffectString = {
		" index"
		," value"
	};				
/**
 * PictureEffect ids sit under group 11; PictureEffects (10) and WMF (12) have none.
 */
public static final int PictureEffectIndex = 1100;
public static final int PictureEffectValue = 1101;


	//GroupProportions	
	//Group Proportion
	String[] GroupProportionString = {
		" proportionXYWH"
	};			
/**
 * Only GroupProportion (14) has an id; GroupProportions (13) has none.
 */
public static final int GroupPorportionXYWH = 1400;

/**
 * Produces "<" + name + " eid=\"hex id\" ". For 302 the name is " foreColor" and 302 is 0x12e,
 * giving < foreColor eid="12e" followed by a space; this method adds no closing bracket.
 */
public String getStartTag(int tag){
	String s = getTagString(tag);
	s = s + " eid=\"" + Integer.toHexString(tag) + "\" ";
	StringBuffer sb = new StringBuffer(s);
	sb.insert(0, "<");
	return new String(sb);
}
/**
 * Produces "</" + name + ">", so 302 gives "</ foreColor>" with the stored leading space kept.
 */
public String getEndTag(int tag){
	String s = getTagString(tag);
	StringBuffer sb = new StringBuffer(s);
	sb.insert(0, "</");
	sb.append(">");
	return new String(sb);
}
/**
 * Integer division splits the id: 1101 gives share 11 and resultTag 1, so PictureEffectString[1] =
 * " value". Share 0 and groups without a case (7, 13) take the default and index TAutoShapeString,
 * e.g. 1300 gives "TAutoShapes". PictureEffects and WMF leave s null. A position past the end of
 * the chosen array throws ArrayIndexOutOfBoundsException.
 */
public String getTagString(int tag){
	String s = null;
	int share = tag / 100;
	int resultTag = tag % 100;
	switch(share){
		case Application : s = getApplicationTag(resultTag); break;
		case AutoShape : s = getAutoShapeTag(resultTag); break;
		case ShapeBase : s = getShapeBaseTag(resultTag); break;
		case TObject : s = getTObjectTag(resultTag); break;
		case StyleParts : s = getStylePartsTag(resultTag); break;
		case StylePart : s = getStylePartTag(resultTag); break;
		case Group : s = getGroupTag(resultTag); break;
		case Picture : s = getPictureTag(resultTag); break;
		case PictureEffects : break;
		case PictureEffect : s = getPictureEffectTag(resultTag); break;
		case WMF : break;
		case GroupProportion : s = getGroupProportionTag(resultTag); break;
		default : s = getTAutoShapeTag(resultTag); break;
	}
	return s;	
}
/**
 * Looks up group names by position 0–14; tag 0 yields "TAutoShapes".
 */
public String getTAutoShapeTag(int resultTag){
	return TAutoShapeString[resultTag];
}
public String getApplicationTag(int resultTag){
	return ApplicationString[resultTag];
}
public String getAutoShapeTag(int resultTag){
	return AutoShapeString[resultTag];
}
public String getShapeBaseTag(int resultTag){
	return ShapeBaseString[resultTag];
}
public String getTObjectTag(int resultTag){
	return TObjectString[resultTag];
}
public String getStylePartsTag(int resultTag){
	return StylePartsString[resultTag];
}
public String getStylePartTag(int resultTag){
	return StylePartString[resultTag];
}
public String getGroupTag(int resultTag){
	return GroupString[resultTag];
}
public String getPictureTag(int resultTag){
	return PictureString[resultTag];
}
public String getPictureEffectTag(int resultTag){
	return PictureEffectString[resultTag];
}
public String getGroupProportionTag(int resultTag){
	return GroupProportionString[resultTag];
}

	/**
	 * Encoding names; getEncoding reads only the second entry.
	 */
	String[] enCoding={
		"EUC-KR", "UTF-8"
	};

/**
 * Returns "UTF-8", the entry at index 1; "EUC-KR" at index 0 is not selected here.
 */
public String getEncoding(){
	return enCoding[1];
}

}
