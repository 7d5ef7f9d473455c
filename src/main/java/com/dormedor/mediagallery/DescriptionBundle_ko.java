/*
 * Supplies Korean display text for the media gallery as a fixed table of string keys paired with
 * Korean labels. It covers three kinds of key: category keys prefixed "c_", directory keys
 * prefixed "p_", and image file names ending in ".jpg" or ".wmf". The table is handed to the
 * standard ListResourceBundle machinery through getContents, which turns the rows into a key
 * lookup. Callers look up a label by passing the exact key string, for example
 * getString("c_food"), which yields "음식".
 */
package com.dormedor.mediagallery;

import java.util.ListResourceBundle;

/**
 * The "_ko" suffix is the standard ResourceBundle naming convention for the Korean language, so
 * getBundle with the base name com.dormedor.mediagallery.DescriptionBundle and a Korean locale
 * picks this class. A key not found here is looked up in the parent bundle of the candidate chain.
 * If no bundle in the chain has the key, getString or getObject throws MissingResourceException
 * rather than returning null.
 */
public class DescriptionBundle_ko extends ListResourceBundle {
	/**
	 * This method overrides the abstract hook of ListResourceBundle, which calls it when it first
	 * needs the lookup, not for each getString call. The rows are loaded into a key-to-value map,
	 * so lookup is by exact, case-sensitive string match. For example, "Health_medical001.wmf"
	 * with its capital H finds "주사기", but "health_medical001.wmf" finds nothing here and falls
	 * through to the parent bundle.
	 */
	protected Object[][] getContents() {
				// The method returns the instance's own array rather than a copy. Because
				// ListResourceBundle builds its lookup lazily on first access, the field
				// initializer below has already run by the time this is called, so the array is
				// populated and not null.
				return contents;
	}
	
	/**
	 * Each row must be a two-element {key, value} pair whose key is a String and whose value is
	 * not null. A null in either position makes ListResourceBundle throw NullPointerException
	 * while it builds the lookup, so every key in the bundle becomes unreachable, not only the bad
	 * row. The file extension is part of the key, so "office001.jpg" maps to "스테플러 제거기" while
	 * "office001.wmf" maps to "편지봉투". Several distinct keys share one label: "c_computers",
	 * "p_computer" and "computer003.jpg" all give "컴퓨터". Any leading or trailing spaces inside a
	 * value, as in "  사진  " or "컴퓨터 부품 ", are returned unchanged to the caller. Order of rows has
	 * no effect on lookup results, only on how the table reads. To add a label, append a new
	 * {"key", "label"} row using the exact key string the caller will pass.
	 */
	private Object[][] contents = {		
		//category
		{"newCategory", "새카테고리"}
		,{"favorites", "즐겨찾기"}
		,{"c_clipart", "클립아트"}
		,{"c_animals", "동물"}
		,{"c_architecture", "건물"}
		,{"c_arrows", "화살표"}
		,{"c_business", "업무"}
		,{"c_computers", "컴퓨터"}
		,{"c_country", "국가"}
		,{"c_decorations", "장식"}
		,{"c_electronics", "전기"}
		,{"c_entertainment", "엔터테인먼트"}
		,{"c_events", "이벤트"}
		,{"c_fashion", "패션"}
		,{"c_flags", "깃발"}
		,{"c_food", "음식"}
		,{"c_furniture", "가구"} 
		,{"c_hands", "손"}
		,{"c_health_medical", "건강과 의학"}
		,{"c_industry", "산업"}
		,{"c_leisure_sports", "레져스포츠"}
		,{"c_maps", "지도"}
		,{"c_money", "통화"}
		,{"c_music", "음악"}
		,{"c_nature", "자연"}
		,{"c_objects", "물건"}
		,{"c_office", "사무실"}
		,{"c_people", "사람"}
		,{"c_plants", "식물"}
		,{"c_science", "과학"}
		,{"c_symbols", "심벌"}
		,{"c_tools", "도구"}
		,{"c_transportation", "운송"}
		,{"c_weather_seasons", "날씨와 계절"}
		,{"c_etc", "기타"}

		//directory
		,{"p_photo","  사진  "}
		,{"p_city","도시"}
		,{"p_computer","컴퓨터"}
		,{"p_construction","건축"}
		,{"p_country","국가"}
		,{"p_electronic","전자"}
		,{"p_flower","꽃"}
		,{"p_fruit","과일"}
		,{"p_landscape","풍경"}
		,{"p_object","물건"}
		,{"p_office","사무용품"}	
		,{"p_old_palace","고궁"}	
		,{"p_plant","식물"}	

		//photo
		,{"city001.jpg","빌딩"}
		,{"city002.jpg","빌딩"}
		,{"city003.jpg","빌딩"}
		,{"city004.jpg","빌딩"}
		,{"city005.jpg","빌딩"}
		,{"city006.jpg","빌딩"}
		,{"city007.jpg","빌딩"}
		,{"city008.jpg","빌딩"}
		,{"city009.jpg","빌딩"}
		,{"city010.jpg","빌딩"}
		,{"city011.jpg","빌딩"}
		,{"city012.jpg","빌딩"}
		,{"city013.jpg","빌딩"}
		,{"city014.jpg","빌딩"}
		,{"city015.jpg","빌딩"}
		,{"city016.jpg","빌딩"}
		,{"computer001.jpg","노트북 컴퓨터"}
		,{"computer002.jpg","컴퓨터 부품"}
		,{"computer003.jpg","컴퓨터"}
		,{"computer004.jpg","컴퓨터"}
		,{"computer005.jpg","키보드"}
		,{"computer006.jpg","키보드"}
		,{"computer007.jpg","키보드"}
		,{"computer008.jpg","컴퓨터"}
		,{"computer009.jpg","모니터"}
		,{"computer010.jpg","모니터"}
		,{"computer011.jpg","마우스"}
		,{"computer012.jpg","마우스"}
		,{"computer013.jpg","마우스"}
		,{"computer014.jpg","노트북 컴퓨터"}
		,{"computer015.jpg","노트북 컴퓨터"}
		,{"computer016.jpg","컴퓨터 부품 "}
		,{"computer017.jpg","컴팩드 디스크"}
		,{"computer018.jpg","컴팩드 디스크"}
		,{"computer019.jpg","컴팩드 디스크"}
		,{"computer020.jpg","디스켓"}
		,{"computer021.jpg","케이블"}
		,{"computer022.jpg","케이블"}
		,{"computer023.jpg","집드라이버"}
		,{"computer024.jpg","컴퓨터"}
		,{"computer025.jpg","디스켓"}
		,{"computer026.jpg","컴팩드 디스크"}
		,{"computer027.jpg","IP 공유기"}
		,{"construction001.jpg","건축물"}
		,{"construction002.jpg","건축물"}
		,{"construction003.jpg","건축물"}
		,{"construction004.jpg","건축물"}
		,{"construction005.jpg","건축물"}
		,{"construction006.jpg","건축물"}
		,{"construction007.jpg","건축물"}
		,{"construction008.jpg","건축물"}
		,{"construction009.jpg","건축물"}
		,{"construction010.jpg","건축물"}
		,{"construction011.jpg","건축물"}
		,{"construction012.jpg","건축물"}
		,{"construction013.jpg","건축물"}
		,{"construction014.jpg","건축물"}
		,{"construction015.jpg","건축물"}
		,{"electronics001.jpg","프로젝트"}
		,{"electronics002.jpg","프로젝트"}
		,{"electronics003.jpg","계산기"}
		,{"electronics004.jpg","헤드폰"}
		,{"electronics005.jpg","헤드폰"}
		,{"electronics006.jpg","나사"}
		,{"electronics007.jpg","리모콘"}
		,{"electronics008.jpg","리모콘"}
		,{"electronics009.jpg","리모콘"}
		,{"electronics010.jpg","리모콘"}
		,{"fruit001.jpg","버섯"}
		,{"fruit002.jpg","오렌지"}
		,{"fruit003.jpg","감"}
		,{"fruit004.jpg","파인애플"}
		,{"fruit005.jpg","호박"}
		,{"fruit006.jpg","토마토"}
		,{"fruit007.jpg","토마토"}
		,{"frower001.jpg","꽃"}
		,{"frower002.jpg","꽃"}
		,{"frower003.jpg","꽃"}
		,{"frower004.jpg","꽃"}
		,{"frower005.jpg","꽃"}
		,{"frower006.jpg","꽃"}
		,{"frower007.jpg","꽃"}
		,{"frower008.jpg","꽃"}
		,{"frower009.jpg","꽃"}
		,{"frower010.jpg","꽃"}
		,{"frower011.jpg","꽃"}
		,{"frower012.jpg","꽃"}
		,{"frower013.jpg","꽃"}
		,{"frower014.jpg","꽃"}
		,{"frower015.jpg","꽃"}
		,{"frower016.jpg","꽃"}
		,{"frower017.jpg","꽃"}
		,{"frower018.jpg","꽃"}
		,{"frower019.jpg","꽃"}
		,{"frower020.jpg","꽃"}
		,{"frower021.jpg","꽃"}
		,{"frower022.jpg","꽃"}
		,{"frower023.jpg","꽃"}
		,{"frower024.jpg","꽃"}
		,{"frower025.jpg","꽃"}
		,{"frower026.jpg","꽃"}
		,{"landscape001.jpg","풍경"}
		,{"landscape002.jpg","절"}
		,{"landscape003.jpg","풍경"}
		,{"landscape004.jpg","풍경"}
		,{"landscape005.jpg","풍경"}
		,{"landscape006.jpg","풍경"}
		,{"landscape007.jpg","풍경"}
		,{"landscape008.jpg","풍경"}
		,{"landscape009.jpg","풍경"}
		,{"landscape010.jpg","풍경"}
		,{"landscape011.jpg","풍경"}
		,{"landscape012.jpg","가로등"}
		,{"landscape013.jpg","풍경"}
		,{"landscape014.jpg","풍경"}
		,{"landscape015.jpg","바다풍경"}
		,{"landscape016.jpg","바다풍경"}
		,{"landscape017.jpg","바다풍경"}
		,{"landscape018.jpg","바다풍경"}
		,{"landscape019.jpg","풍경"}
		,{"landscape020.jpg","풍경"}
		,{"landscape021.jpg","풍경"}
		,{"landscape022.jpg","풍경"}
		,{"landscape023.jpg","풍경"}
		,{"landscape024.jpg","풍경"}
		,{"landscape025.jpg","풍경"}
		,{"landscape026.jpg","풍경"}
		,{"landscape027.jpg","풍경"}
		,{"landscape028.jpg","풍경"}
		,{"landscape029.jpg","시장"}
		,{"landscape030.jpg","풍경"}
		,{"landscape031.jpg","시장"}
		,{"object001.jpg","선인장"}
		,{"object002.jpg","선인장"}
		,{"object003.jpg","시계"}
		,{"object004.jpg","화장품"}
		,{"object005.jpg","필기구"}
		,{"object006.jpg","컵"}
		,{"object007.jpg","컵"}
		,{"object008.jpg","안경"}
		,{"object009.jpg","신발"}
		,{"object010.jpg","선글라스"}
		,{"object011.jpg","선글라스"}
		,{"object012.jpg","장난감"}
		,{"object013.jpg","삼각대"}
		,{"object014.jpg","우산"}
		,{"object015.jpg","시계"}
		,{"object016.jpg","아령"}
		,{"object017.jpg","탁구라켓"}
		,{"object018.jpg","도자기"}
		,{"object019.jpg","줄자"}
		,{"plant001.jpg","식물"}
		,{"plant002.jpg","식물"}
		,{"plant003.jpg","식물"}
		,{"plant004.jpg","식물"}
		,{"plant005.jpg","식물"}
		,{"plant006.jpg","식물"}
		,{"plant007.jpg","식물"}
		,{"plant008.jpg","식물"}
		,{"plant009.jpg","식물"}
		,{"plant010.jpg","선인장"}
		,{"plant011.jpg","선인장"}
		,{"plant012.jpg","식물"}
		,{"plant013.jpg","식물"}
		,{"plant014.jpg","식물"}
		,{"plant015.jpg","식물"}
		,{"plant016.jpg","식물"}
		,{"plant017.jpg","식물"}
		,{"plant018.jpg","선인장"}
		,{"plant019.jpg","식물"}
		,{"plant020.jpg","선인장"}
		,{"plant021.jpg","식물"}
		,{"plant022.jpg","식물"}
		,{"plant023.jpg","식물"}
		,{"plant024.jpg","식물"}
		,{"plant025.jpg","식물"}
		,{"old001.jpg","고궁"}
		,{"old002.jpg","고궁"}
		,{"old003.jpg","고궁"}
		,{"old004.jpg","고궁"}
		,{"old005.jpg","고궁"}
		,{"old006.jpg","고궁"}
		,{"old007.jpg","고궁"}
		,{"old008.jpg","고궁"}
		,{"old009.jpg","고궁"}
		,{"old010.jpg","고궁"}
		,{"old011.jpg","고궁"}
		,{"old012.jpg","고궁"}
		,{"old013.jpg","고궁"}
		,{"old014.jpg","고궁"}
		,{"old015.jpg","고궁"}
		,{"old016.jpg","고궁"}
		,{"old017.jpg","고궁"}
		,{"old018.jpg","고궁"}
		,{"old019.jpg","고궁"}
		,{"old020.jpg","고궁"}
		,{"old021.jpg","고궁"}
		,{"old022.jpg","고궁"}
		,{"old023.jpg","고궁"}
		,{"office001.jpg","스테플러 제거기"}
		,{"office002.jpg","테이프"}
		,{"office003.jpg","전자계산기"}
		,{"office004.jpg","펜치"}
		,{"office005.jpg","필기구"}
		,{"office006.jpg","연필깎이"}
		,{"office007.jpg","가위"}
		,{"office008.jpg","샤프펜슬"}
		,{"office009.jpg","집게"}
		,{"office010.jpg","집게"}
		,{"office011.jpg","집게"}
		,{"office012.jpg","필통"}
		,{"office013.jpg","연필"}
		,{"office014.jpg","필통"}
		,{"office015.jpg","클립"}
		,{"office016.jpg","스테플러"}
		,{"office017.jpg","서류"}
		,{"office018.jpg","달력"}
		,{"office019.jpg","노트"}
		,{"office020.jpg","노트"}
		,{"office021.jpg","마커"}
		,{"office022.jpg","풀"}
		,{"office023.jpg","수정 테이프"}
		,{"office024.jpg","테이프"}
		,{"europe001.jpg","유럽"}
		,{"europe002.jpg","유럽"}
		,{"europe003.jpg","유럽"}
		,{"europe004.jpg","유럽"}
		,{"europe005.jpg","유럽"}
		,{"europe006.jpg","유럽"}
		,{"europe007.jpg","유럽"}
		,{"europe008.jpg","유럽"}
		,{"europe009.jpg","유럽"}
		,{"europe010.jpg","유럽"}
		,{"europe011.jpg","유럽"}
		,{"europe012.jpg","유럽"}
		,{"europe013.jpg","유럽"}
		,{"europe014.jpg","유럽"}
		,{"europe015.jpg","유럽"}
		,{"europe016.jpg","유럽"}
		,{"europe017.jpg","유럽"}
		,{"europe018.jpg","유럽"}
		,{"europe019.jpg","유럽"}
		,{"europe020.jpg","유럽"}
		,{"europe021.jpg","유럽"}
		,{"europe022.jpg","유럽"}
		,{"europe023.jpg","유럽"}
		,{"europe024.jpg","유럽"}
		,{"europe025.jpg","유럽"}
		,{"europe026.jpg","유럽"}
		,{"europe027.jpg","유럽"}
		,{"europe028.jpg","유럽"}
		,{"europe029.jpg","유럽"}
		,{"europe030.jpg","유럽"}
		,{"europe031.jpg","유럽"}
		,{"europe032.jpg","유럽"}
		,{"europe033.jpg","유럽"}
		,{"europe034.jpg","유럽"}
		,{"europe035.jpg","유럽"}
		,{"europe036.jpg","유럽"}
		,{"europe037.jpg","유럽"}
		,{"europe038.jpg","유럽"}
		,{"europe039.jpg","유럽"}
		,{"europe040.jpg","유럽"}
		,{"europe041.jpg","유럽"}
		,{"europe042.jpg","유럽"}
		,{"europe043.jpg","유럽"}
		,{"europe044.jpg","유럽"}
		,{"europe045.jpg","유럽"}
		,{"europe046.jpg","유럽"}
	
		//character
		,{"animals001.wmf","오리"}
		,{"animals002.wmf","젖소"}
		,{"animals003.wmf","비둘기"}
		,{"animals004.wmf","노란 고양이"}
		,{"animals005.wmf","얼룩 고양이"}
		,{"animals006.wmf","개"}
		,{"animals007.wmf","호랑이"}
		,{"animals008.wmf","병아리"}
		,{"animals009.wmf","앵무조개"}
		,{"animals010.wmf","북극곰"}
		,{"animals011.wmf","사슴"}
		,{"animals012.wmf","말"}
		,{"animals013.wmf","팬더"}
		,{"animals014.wmf","다람쥐"}
		,{"animals015.wmf","파란 물고기"}
		,{"animals016.wmf","빨간 물고기"}
		,{"animals017.wmf","열대어"}
		,{"animals018.wmf","노랑나비"}
		,{"animals019.wmf","호랑나비"}
		,{"animals020.wmf","코끼리"}
		,{"animals021.wmf","하마"}
		,{"animals022.wmf","코알라"}
		,{"animals023.wmf","햄스터"}
		,{"animals024.wmf","무당벌레"}
		,{"animals025.wmf","사자"}
		,{"animals026.wmf","어항의 금붕어"}
		,{"animals027.wmf","게"}
		,{"architecture001.wmf","집"}
		,{"architecture002.wmf","집"}
		,{"architecture003.wmf","빌딩"}
		,{"architecture004.wmf","빌딩"}
		,{"architecture005.wmf","빌딩"}
		,{"architecture006.wmf","빌딩"}
		,{"architecture007.wmf","빌딩"}
		,{"architecture008.wmf","신전"}
		,{"architecture009.wmf","운동 경기장"}
		,{"architecture010.wmf","풍차"}
		,{"architecture011.wmf","에펠탑"}
		,{"architecture012.wmf","덕수궁"}
		,{"architecture013.wmf","이글루"}
		,{"architecture014.wmf","교회"}
		,{"architecture015.wmf","성 바실 대성당"}
		,{"architecture016.wmf","빌딩"}
		,{"architecture017.wmf","빌딩"}
		,{"architecture018.wmf","빌딩"}
		,{"architecture019.wmf","집"}
		,{"architecture020.wmf","교회"}
		,{"architecture021.wmf","가게"}
		,{"arrows001.wmf","화살표"}
		,{"arrows002.wmf","화살표"}
		,{"arrows003.wmf","화살표"}
		,{"arrows004.wmf","화살표"}
		,{"arrows005.wmf","화살표"}
		,{"arrows006.wmf","화살표"}
		,{"arrows007.wmf","화살표"}
		,{"arrows008.wmf","화살표"}
		,{"arrows009.wmf","화살표"}
		,{"arrows010.wmf","화살표"}
		,{"arrows011.wmf","화살표"}
		,{"arrows012.wmf","화살표"}
		,{"arrows013.wmf","화살표"}
		,{"arrows014.wmf","화살표"}
		,{"arrows015.wmf","화살표"}
		,{"arrows016.wmf","화살표"}
		,{"arrows017.wmf","화살표"}
		,{"arrows018.wmf","화살표"}
		,{"arrows019.wmf","화살표"}
		,{"arrows020.wmf","화살표"}
		,{"arrows021.wmf","화살표"}
		,{"arrows022.wmf","화살표"}
		,{"arrows023.wmf","화살표"}
		,{"arrows024.wmf","화살표"}
		,{"business001.wmf","말하는 비즈니스맨"}
		,{"business002.wmf","서류가방"}
		,{"business003.wmf","셔츠와 넥타이"}
		,{"business004.wmf","노트북을 사용하는 여자"}
		,{"business005.wmf","악수"}
		,{"business006.wmf","전화 받는 신사"}
		,{"business007.wmf","시계를 보고 있는 비즈니스맨"}
		,{"business008.wmf","파일과 서류함을 운반하는 비즈니스맨"}
		,{"business009.wmf","악수"}
		,{"business010.wmf","차트와 비즈니스맨"}
		,{"business011.wmf","달리는 비즈니스맨"}
		,{"business012.wmf","서있는 비즈니스우먼"}
		,{"business013.wmf","컴퓨터에 들어가는 비즈니스맨"}
		,{"business014.wmf","컴퓨터 모니터가 머리인 비즈니스맨"}
		,{"business015.wmf","대화를 나누는 두명의 사업가"}
		,{"computers001.wmf","노란색 플로피 디스크"}
		,{"computers002.wmf","컴퓨터"}
		,{"computers003.wmf","원형 차트가 있는 컴퓨터 "}
		,{"computers004.wmf","키보드"}
		,{"computers005.wmf","키보드"}
		,{"computers006.wmf","모니터"}
		,{"computers007.wmf","컴퓨터"}
		,{"computers008.wmf","맥킨토시"}
		,{"computers009.wmf","마우스"}
		,{"computers010.wmf","??"}
		,{"computers011.wmf","컴퓨터"}
		,{"computers012.wmf","서버"}
		,{"computers013.wmf","서버"}
		,{"computers014.wmf","서버"}
		,{"computers015.wmf","서버"}
		,{"computers016.wmf","컴퓨터"}
		,{"computers017.wmf","컴퓨터"}
		,{"computers018.wmf","노트북"}
		,{"computers019.wmf","프린터"}
		,{"computers020.wmf","스캐너"}
		,{"computers021.wmf","파란색 플로피 디스크"}
		,{"computers022.wmf","노트북"}
		,{"computers023.wmf","프린터"}
		,{"computers024.wmf","서버"}
		,{"computers025.wmf","서버"}
		,{"computers026.wmf","디스크 드라이브"}
		,{"computers027.wmf","PC용 마이크"}
		,{"computers028.wmf","컴퓨터"}
		,{"computers029.wmf","프린터"}
		,{"computers030.wmf","서버"}
		,{"computers031.wmf","월드와이드웹"}
		,{"computers032.wmf","지구 위의 컴퓨터"}
		,{"computers033.wmf","지도 위의 컴퓨터들"}
		,{"computers034.wmf","글로벌 컴퓨터"}
		,{"computers035.wmf","컴퓨터 모니터 위에 http:// "}
		,{"computers036.wmf","노트북에 at 사인"}
		,{"computers037.wmf","서버"}
		,{"computers038.wmf","서버"}
		,{"computers039.wmf","네트워크"}
		,{"computers040.wmf","네트워크"}
		,{"computers041.wmf","커서"}
		,{"computers042.wmf","프로그램 사용하기"}
		,{"computers043.wmf","컴퓨터 모니터가 머리인 비즈니스맨"}
		,{"computers044.wmf","웃는 컴퓨터"}
		,{"country001.wmf","자유의 여신상"}
		,{"country002.wmf","이집트 조각"}
		,{"country003.wmf","에펠탑"}
		,{"country004.wmf","러시모어 국립공원의 기념물"}
		,{"country005.wmf","덕수궁"}
		,{"country006.wmf","이글루"}
		,{"country007.wmf","일본풍 민화"}
		,{"country008.wmf","천안문"}
		,{"country009.wmf","성 바실 대성당"}
		,{"country010.wmf","아프리카 가면"}
		,{"decorations001.wmf","꽃무늬 장식"}
		,{"decorations002.wmf","꽃무늬 장식"}
		,{"decorations003.wmf","꽃무늬 장식"}
		,{"decorations004.wmf","꽃무늬 장식"}
		,{"decorations005.wmf","꽃무늬 장식"}
		,{"decorations006.wmf","하트 무늬 장식"}
		,{"decorations007.wmf","하트 무늬 장식"}
		,{"decorations008.wmf","스마일 무늬 장식"}
		,{"decorations009.wmf","꽃무늬 장식"}
		,{"decorations010.wmf","꽃무늬 장식"}
		,{"decorations011.wmf","잎사귀 무늬 장식"}
		,{"decorations012.wmf","필름 무늬 장식"}
		,{"decorations013.wmf","돋보기 무늬 장식"}
		,{"decorations014.wmf","편지봉투 무늬 장식"}
		,{"electronics001.wmf","카세트"}
		,{"electronics002.wmf","전구"}
		,{"electronics003.wmf","카메라"}
		,{"electronics004.wmf","전기 스탠드"}
		,{"electronics005.wmf","시계"}
		,{"electronics006.wmf","전화기"}
		,{"electronics007.wmf","신호등"}
		,{"electronics008.wmf","텔레비전"}
		,{"electronics009.wmf","확성기"}
		,{"electronics010.wmf","캠코더"}
		,{"electronics011.wmf","디지털 카메라"}
		,{"electronics012.wmf","디지털 카메라"}
		,{"electronics013.wmf","프로젝터"}
		,{"electronics014.wmf","핸드폰"}
		,{"electronics015.wmf","전자사전 사용"}
		,{"electronics016.wmf","사용 "}
		,{"electronics017.wmf","PDA"}
		,{"electronics018.wmf","텔레비전 "}  
		,{"electronics019.wmf","헤드폰"}  
		,{"electronics020.wmf","헤드폰"}
		,{"electronics021.wmf","토스터기"}
		,{"electronics022.wmf","커피메이커"}
		,{"electronics023.wmf","진공청소기"}
		,{"electronics024.wmf","전자레인지"}
		,{"electronics025.wmf","카세트"}
		,{"electronics026.wmf","세탁기"}
		,{"electronics027.wmf","다리미"}
		,{"electronics028.wmf","정수기"}
		,{"electronics029.wmf","계산기"}
		,{"electronics030.wmf","확성기"}
		,{"electronics031.wmf","선풍기"}
		,{"electronics032.wmf","탁상시계"}
		,{"electronics033.wmf","손목시계"}
		,{"entertainments001.wmf","발레리나"}
		,{"entertainments002.wmf","발레"}
		,{"entertainments003.wmf","마이크"}
		,{"entertainments004.wmf","가면"}
		,{"entertainments005.wmf","필름 슬레이트"}
		,{"entertainments006.wmf","필름"}
		,{"entertainments007.wmf","필름"}
		,{"entertainments008.wmf","영화 카메라"}
		,{"etc001.wmf","하트"}
		,{"etc002.wmf","수도꼭지"}
		,{"etc003.wmf","이집트 조각"}
		,{"etc004.wmf","성냥"}
		,{"etc005.wmf","팻말"}
		,{"etc006.wmf","예수님"}
		,{"etc007.wmf","부처님"}
		,{"events001.wmf","풍선"}
		,{"events002.wmf","호박"}
		,{"events003.wmf","크리스마스 별 장식"}
		,{"events004.wmf","선물"}
		,{"events005.wmf","선물"}
		,{"events006.wmf","?生帽"}
		,{"events007.wmf","크리스마스 양말"}
		,{"events008.wmf","파티용 모자"}
		,{"events009.wmf","산타클로스"}
		,{"events010.wmf","막대사탕 "}
		,{"events011.wmf","크리스마스 장식"}
		,{"events012.wmf","하트 상자"}
		,{"events013.wmf","웨딩"}
		,{"events014.wmf","졸업"}
		,{"fashion001.wmf","선글라스"}
		,{"fashion002.wmf","빨간 구두"}
		,{"fashion003.wmf","챙 있는 모자"}
		,{"fashion004.wmf","선글라스"}
		,{"fashion005.wmf","운동화"}
		,{"fashion006.wmf","패션모델"}
		,{"fashion007.wmf","웨스턴 부츠"}
		,{"fashion008.wmf","셔츠와 넥타이"}
		,{"flags001.wmf","깃발"}
		,{"flags002.wmf","깃발"}
		,{"flags003.wmf","깃발"}
		,{"flags004.wmf","깃발"}
		,{"flags005.wmf","미국 국기"}
		,{"flags006.wmf","영국 국기"}
		,{"flags007.wmf","대한민국 국기"}
		,{"flags008.wmf","일본 국기"}
		,{"flags009.wmf","호주 국기"}
		,{"flags010.wmf","캐나다 국기"}
		,{"flags011.wmf","프랑스 국기"}
		,{"flags012.wmf","독일 국기"}
		,{"flags013.wmf","스위스 국기"}
		,{"flags014.wmf","스웨덴 국기"}
		,{"flags015.wmf","노르웨이 국기"}
		,{"flags016.wmf","러시아 국기"}
		,{"flags017.wmf","그리스 국기"}
		,{"flags018.wmf","네덜란드 국기"}
		,{"flags019.wmf","이탈리아 국기"}
		,{"flags020.wmf","아이슬랜드 국기"}
		,{"flags021.wmf","헝가리 국기"}
		,{"flags022.wmf","싱가폴 국기"}
		,{"flags023.wmf","대만 국기"}
		,{"flags024.wmf","중국 국기"}
		,{"food001.wmf","케이크 한 조각"}
		,{"food002.wmf","커피잔"}
		,{"food003.wmf","주스"}
		,{"food004.wmf","빵"}
		,{"food005.wmf","햄버거"}
		,{"food006.wmf","와인병과 잔"}
		,{"food007.wmf","사탕"}
		,{"food008.wmf","우유와 달걀"}
		,{"food009.wmf","칵테일"}
		,{"food010.wmf","접시와 포크, 나이프"}
		,{"food011.wmf","젖병"}
		,{"food012.wmf","후라이팬 위의 달걀"}
		,{"food013.wmf","공기밥"}
		,{"food014.wmf","오렌지"}
		,{"food015.wmf","접시 위의 포크와 나이프"}
		,{"food016.wmf","케이크"}
		,{"food017.wmf","큰 접시에 담긴 통닭"}
		,{"furniture001.wmf","서랍장"}
		,{"furniture002.wmf","소파"}
		,{"furniture003.wmf","책상"}
		,{"furniture004.wmf","침대"}
		,{"furniture005.wmf","컴퓨터가 있는 책상"}
		,{"furniture006.wmf","의자"}
		,{"furniture007.wmf","간이 의자"}
		,{"furniture008.wmf","간이 탁자와 의자"}
		,{"furniture009.wmf","화장대"}
		,{"hands001.wmf","지구를 든 손"}
		,{"hands002.wmf","악수"}
		,{"hands003.wmf","시디를 들고있는 손"}
		,{"hands004.wmf","악수"}
		,{"hands005.wmf","시계를 쥐고 있는 손"}
		,{"hands006.wmf","브이를 하고 있는 손"}
		,{"hands007.wmf","악수"}
		,{"hands008.wmf","손위의 www"}
		,{"hands009.wmf","시험관을 드는 손"}
		,{"hands010.wmf","손바닥에 놓은 동전"}
		,{"hands011.wmf","지폐를 쥔 손"}
		,{"hands012.wmf","스포이트로 약을 떨어뜨리는 손"}
		,{"Health_medical001.wmf","주사기"}
		,{"Health_medical002.wmf","링거"}
		,{"Health_medical003.wmf","플라스크"}
		,{"Health_medical004.wmf","핀셋"}
		,{"Health_medical005.wmf","의학용 가위"}
		,{"Health_medical006.wmf","의료용 반사 망치"}
		,{"Health_medical007.wmf","청진기"}
		,{"Health_medical008.wmf","외과용 메스"}
		,{"Health_medical009.wmf","천식 호흡기"}
		,{"Health_medical010.wmf","AIDS 리본"}
		,{"Health_medical011.wmf","체온계"}
		,{"Health_medical012.wmf","현미경"}
		,{"Health_medical013.wmf","의사"}
		,{"Health_medical014.wmf","알약"}
		,{"Health_medical015.wmf","이을 닦는 이"}
		,{"Health_medical016.wmf","구급차"}
		,{"Health_medical017.wmf","엎질러진 약"}
		,{"industry001.wmf","공장"}
		,{"industry002.wmf","톱니와 렌치"}
		,{"industry003.wmf","톱니"}
		,{"industry004.wmf","도면을 읽고 있는 토건업자"}
		,{"industry005.wmf","공장"}
		,{"industry006.wmf","볼트와 너트"}
		,{"industry007.wmf","불도우저"}
		,{"industry008.wmf","돌고 있는 톱날"}
		,{"Leisure_sports001.wmf","테니스 라켓과 공"}
		,{"Leisure_sports002.wmf","농구공"}
		,{"Leisure_sports003.wmf","축구공"}
		,{"Leisure_sports004.wmf","복싱"}
		,{"Leisure_sports005.wmf","볼링핀"}
		,{"Leisure_sports006.wmf","골프채와 공"}
		,{"Leisure_sports007.wmf","미식축구 헬멧"}
		,{"Leisure_sports008.wmf","스키와 스키용 신발"}
		,{"Leisure_sports009.wmf","다트"}
		,{"Leisure_sports010.wmf","수영하는 여자"}
		,{"Leisure_sports011.wmf","축구공"}
		,{"Leisure_sports012.wmf","배구공"}
		,{"Leisure_sports013.wmf","농구공"}
		,{"Leisure_sports014.wmf","호루라기"}
		,{"Leisure_sports015.wmf","스케이트 보드 타는 사람"}
		,{"Leisure_sports016.wmf","타석에 있는 야구선수"}
		,{"Leisure_sports017.wmf","야구장갑과 야구공"}
		,{"Leisure_sports018.wmf","과녁과 화살"}
		,{"Leisure_sports019.wmf","잠수경과 호흡기구"}
		,{"Leisure_sports020.wmf","볼링공"}
		,{"maps001.wmf","세계 지도"}
		,{"maps002.wmf","지구"}
		,{"maps003.wmf","지도와 나침반"}
		,{"maps004.wmf","지도"}
		,{"maps005.wmf","지구"}
		,{"maps006.wmf","지구가 위에 달린 풍향기"}
		,{"maps007.wmf","지구본"}
		,{"money001.wmf","돈 자루"}
		,{"money002.wmf","동전"}
		,{"money003.wmf","금고"}
		,{"money004.wmf","지폐"}
		,{"money005.wmf","미국 화폐 기호"}
		,{"money006.wmf","한국 화폐 기호"}
		,{"money007.wmf","영국 화폐 기호"}
		,{"money008.wmf","일본 화폐 기호"}
		,{"money009.wmf","손바닥에 놓은 동전"}
		,{"money010.wmf","지폐를 쥔 손"}
		,{"music001.wmf","피아노"}
		,{"music002.wmf","나팔"}
		,{"music003.wmf","기타"}
		,{"music004.wmf","트라이앵글"}
		,{"music005.wmf","하모니카"}
		,{"music006.wmf","헤드폰"}
		,{"music007.wmf","박절기"}
		,{"music008.wmf","종"}
		,{"music009.wmf","헤드폰"}
		,{"music010.wmf","카세트"}
		,{"music011.wmf","지휘자"}
		,{"music012.wmf","음반과 음표"}
		,{"music013.wmf","음표"}
		,{"music014.wmf","음반과 음표"}
		,{"nature001.wmf","지구"}
		,{"nature002.wmf","불"}
		,{"nature003.wmf","물"}
		,{"nature004.wmf","사막"}
		,{"nature005.wmf","섬"}
		,{"nature006.wmf","숲길"}
		,{"nature007.wmf","바닷가"}
		,{"nature008.wmf","겨울 풍경"}
		,{"nature009.wmf","야영장"}
		,{"nature010.wmf","눈 오는 날 풍경"}
		,{"nature011.wmf","꽃"}
		,{"nature012.wmf","바람불어 흔들리는 나무"}
		,{"nature013.wmf","열대나무"}
		,{"nature014.wmf","우주의 행성"}
		,{"nature015.wmf","숲"}
		,{"objects001.wmf","페인트"}
		,{"objects002.wmf","자물쇠"}
		,{"objects003.wmf","옷걸이"}
		,{"objects004.wmf","열쇠"}
		,{"objects005.wmf","필름 슬레이트"}
		,{"objects006.wmf","메달"}
		,{"objects007.wmf","옷핀"}
		,{"objects008.wmf","우체통"}
		,{"objects009.wmf","커피분쇄기"}
		,{"objects010.wmf","훈장"}
		,{"objects011.wmf","경찰 모자"}
		,{"objects012.wmf","리본"}
		,{"objects013.wmf","칫솔과 치약"}
		,{"objects014.wmf","주사위"}
		,{"objects015.wmf","곰 인형"}
		,{"objects016.wmf","트로피"}
		,{"objects017.wmf","영화필름"}
		,{"objects018.wmf","선물"}
		,{"objects019.wmf","배낭"}
		,{"objects020.wmf","빗"}
		,{"objects021.wmf","향수"}
		,{"objects022.wmf","자물쇠"}
		,{"objects023.wmf","열쇠"}
		,{"objects024.wmf","외등"}
		,{"objects025.wmf","트로피"}
		,{"objects026.wmf","면도기"}
		,{"objects027.wmf","냄비"}
		,{"objects028.wmf","체중계"}
		,{"objects029.wmf","면도날"}
		,{"objects030.wmf","여행가방"}
		,{"objects031.wmf","여행가방"}
		,{"objects032.wmf","나침반"}
		,{"objects033.wmf","구명조끼"}
		,{"objects034.wmf","열린 상자"}
		,{"objects035.wmf","오토바이 헬멧"}
		,{"objects036.wmf","모래시계"}
		,{"objects037.wmf","불 켜진 초"}
		,{"objects038.wmf","우산"}
		,{"office001.wmf","편지봉투"}
		,{"office002.wmf","차트 원형 조각"}
		,{"office003.wmf","종이와 연필"}
		,{"office004.wmf","종이와 펜"}
		,{"office005.wmf","노트"}
		,{"office006.wmf","클립보드"}
		,{"office007.wmf","클립보드"}
		,{"office008.wmf","집게"}
		,{"office009.wmf","편지"}
		,{"office010.wmf","서류가방"}
		,{"office011.wmf","서류함"}
		,{"office012.wmf","만년필"}
		,{"office013.wmf","노트"}
		,{"office014.wmf","노트"}
		,{"office015.wmf","삼각자"}
		,{"office016.wmf","펜"}
		,{"office017.wmf","자"}
		,{"office018.wmf","돋보기"}
		,{"office019.wmf","연필"}
		,{"office020.wmf","붓"}
		,{"office021.wmf","T자"}
		,{"office022.wmf","컴파스"}
		,{"office023.wmf","압정"}
		,{"office024.wmf","클립보드"}
		,{"office025.wmf","스테이플러"}
		,{"office026.wmf","책"}
		,{"office027.wmf","문구"}
		,{"office028.wmf","폴더"}
		,{"office029.wmf","문서"}
		,{"office030.wmf","책"}
		,{"people001.wmf","남자 뒷모습"}
		,{"people002.wmf","남자 옆 모습"}
		,{"people003.wmf","발레리나"}
		,{"people004.wmf","발레"}
		,{"people005.wmf","패션모델"}
		,{"people006.wmf","신랑과 신부"}
		,{"people007.wmf","눈"}
		,{"people008.wmf","귀"}
		,{"people009.wmf","장난감을 가지고 노는 어린아이"}
		,{"people010.wmf","선글라스를 쓴 여자얼굴"}
		,{"people011.wmf","말하는 비즈니스맨"}
		,{"people012.wmf","노트북을 사용하는 여자"}
		,{"people013.wmf","전화 받는 신사"}
		,{"people014.wmf","시계를 보고 있는 비즈니스맨"}
		,{"people015.wmf","파일과 서류함을 운반하는 비즈니스맨"}
		,{"people016.wmf","여자아이"}
		,{"people017.wmf","도면을 읽고 있는 토건업자"}
		,{"people018.wmf","복싱하는 여자"}
		,{"people019.wmf","수영하는 여자"}
		,{"people020.wmf","웃고 있는 남자"}
		,{"people021.wmf","졸업"}
		,{"people022.wmf","달리는 비즈니스맨"}
		,{"people023.wmf","스케이트 보드 타는 사람"}
		,{"people024.wmf","타석에 들어가 있는 야구선수"}
		,{"people025.wmf","의사"}
		,{"people026.wmf","수녀"}
		,{"people027.wmf","서있는 비즈니스우먼"}
		,{"people028.wmf","지휘자"}
		,{"people029.wmf","생각하는 여자와 물음표"}
		,{"people030.wmf","컴퓨터 모니터가 머리인 비즈니스맨"}
		,{"people031.wmf","대화를 나누는 두명의 사업가"}
		,{"plants001.wmf","사과"}
		,{"plants002.wmf","감"}
		,{"plants003.wmf","포도"}
		,{"plants004.wmf","피망"}
		,{"plants005.wmf","해바라기"}
		,{"plants006.wmf","클로버"}
		,{"plants007.wmf","들국화"}
		,{"plants008.wmf","아카시아 잎"}
		,{"plants009.wmf","사과"}
		,{"plants010.wmf","은행잎"}
		,{"plants011.wmf","데이지"}
		,{"plants012.wmf","꽃"}
		,{"plants013.wmf","사과"}
		,{"plants014.wmf","토마토"}
		,{"plants015.wmf","당근"}
		,{"plants016.wmf","단풍잎"}
		,{"plants017.wmf","꽃병에 담긴 붉은 장미"}
		,{"plants018.wmf","사과"}
		,{"plants019.wmf","완두콩"}
		,{"plants020.wmf","대나무"}
		,{"science001.wmf","위성"}
		,{"science002.wmf","플라스크"}
		,{"science003.wmf","현미경"}
		,{"science004.wmf","우주비행사와 행성"}
		,{"science005.wmf","우주왕복선의 이륙"}
		,{"science006.wmf","방사물"}
		,{"science007.wmf","시험관을 드는 손"}
		,{"science008.wmf","스포이트로 약을 떨어뜨리는 손"}
		,{"science009.wmf","텔레스코프"}
		,{"science010.wmf","칩"}
		,{"symbols001.wmf","정지 기호"}
		,{"symbols002.wmf","금지 기호"}
		,{"symbols003.wmf","금연 기호"}
		,{"symbols004.wmf","장애인 기호"}
		,{"symbols005.wmf","세일 기호"}
		,{"symbols006.wmf","안내 기호"}
		,{"symbols007.wmf","사인"}
		,{"symbols008.wmf","사인"}
		,{"symbols009.wmf","남자 여자 기호"}
		,{"symbols010.wmf","웃는 얼굴 기호"}
		,{"symbols011.wmf","얼굴 기호"}
		,{"symbols012.wmf","실망한 얼굴 기호"}
		,{"symbols013.wmf","남자 상징 마크"}
		,{"symbols014.wmf","여자 상징 마크"}
		,{"symbols015.wmf","공중전화 마크"}
		,{"symbols016.wmf","심볼"}
		,{"symbols017.wmf","도로 표지"}
		,{"symbols018.wmf","도로 표지"}
		,{"symbols019.wmf","도로 표지"}
		,{"symbols020.wmf","여자 기호"}
		,{"symbols021.wmf","남자 기호"}
		,{"symbols022.wmf","소화기 기호"}
		,{"symbols023.wmf","버스정류장 기호"}
		,{"symbols024.wmf","지하철역 기호"}
		,{"symbols025.wmf","시상대"}
		,{"symbols026.wmf","커피 기호"}
		,{"symbols027.wmf","스피커 기호"}
		,{"symbols028.wmf","방사물"}
		,{"tools001.wmf","붓"}
		,{"tools002.wmf","권총"}
		,{"tools003.wmf","나무망치"}
		,{"tools004.wmf","폭탄"}
		,{"tools005.wmf","돋보기"}
		,{"tools006.wmf","자석"}
		,{"tools007.wmf","가위"}
		,{"tools008.wmf","망치"}
		,{"tools009.wmf","볼트와 너트"}
		,{"tools010.wmf","압정"}
		,{"tools011.wmf","펜치"}
		,{"tools012.wmf","펜치"}
		,{"tools013.wmf","가위"}
		,{"tools014.wmf","접시 위의 포크와 나이프"}
		,{"tools015.wmf","팔레트와 붓"}
		,{"tools016.wmf","소화기"}
		,{"tools017.wmf","小?子"}
		,{"transportation001.wmf","비행기"}
		,{"transportation002.wmf","유람선"}
		,{"transportation003.wmf","자전거"}
		,{"transportation004.wmf","소방차"}
		,{"transportation005.wmf","구급차"}
		,{"transportation006.wmf","빨간색 자가용"}
		,{"transportation007.wmf","열차"}
		,{"transportation008.wmf","요트"}
		,{"transportation009.wmf","스쿨버스"}
		,{"transportation010.wmf","자동차"}
		,{"transportation011.wmf","전투기"}
		,{"transportation012.wmf","비행기"}
		,{"transportation013.wmf","비행기"}
		,{"transportation014.wmf","헬리콥터"}
		,{"transportation015.wmf","유람선"}
		,{"transportation016.wmf","택시"}
		,{"transportation017.wmf","구급차"}
		,{"transportation018.wmf","화물 자동차"}
		,{"transportation019.wmf","자동차"}
		,{"transportation020.wmf","우주왕복선의 이륙"}
		,{"weather_season001.wmf","우산"}
		,{"weather_season002.wmf","달과 별"}
		,{"weather_season003.wmf","눈사람"}
		,{"weather_season004.wmf","맑음"}
		,{"weather_season005.wmf","맑고 구름"}
		,{"weather_season006.wmf","구름"}
		,{"weather_season007.wmf","눈"}
		,{"weather_season008.wmf","천둥 번개"}
		,{"weather_season009.wmf","비"}
		,{"weather_season010.wmf","비"}
		,{"weather_season011.wmf","우산"}		
	};
}
