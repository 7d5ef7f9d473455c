package com.dormedor.editor;

public class Automata {

	/**
	 * 완성형 한글 조합을 위한 유한 상태 기계의 구현입니다.
	 */

	public boolean 세벌식여부 = false; // 세벌식을 이용할 것인가 결정합니다.
	/**
	 * Each index is -1 while that part is empty. 종성 indices start at 1, so they go straight into
	 * the syllable formula.
	 */
	int 현재초성; // 현재초성을 나타냅니다.
	int 현재중성; // 현재중성을 나타냅니다.
	int 현재종성; // 현재종성을 나타냅니다.
	public boolean 상태; // 현재상태를 나타냅니다. true이면 현재 완성된 음절이 있고, false라면 없습니다.
	boolean 쌍초성여부; // 쌍초성이 있는지를 판단하기 위한 변수입니다.
	public char 현재음절; // 현재조합중인 음절
	public char 완성음절; // 조합되어 완성된 음절
	int 현재음소; // 현재 입력된 글자

	// 영문 자판대로의 배열
	//     A B C D E F G H I J K L M N O P Q R S T U V W X Y Z
	int[] 영한 = {6,117,14,11,3,5,18,108,102,104,100,120,118,113,101,105,7,0,2,9,106,17,12,16,112,15};

	// shift 눌렀을 때
	int[] 쉬프트영한 = {6,117,14,11,4,5,18,108,102,104,100,120,118,113,103,107,8,1,2,10,106,17,13,16,112,15};


	// 초성과 그 초성에 해당하는 종성 순으로 정렬되는 배열
	//                 초성 종성
	int[][] 복초성 = {{0,1},
					  {1,2},
					  {2,4},
					  {3,7},
					  {5,8},
					  {6,16},
					  {7,17},
					  {9,19},
					  {10,20},
					  {11,21},
					  {12,22},
					  {14,23},
					  {15,24},
					  {16,25},
					  {17,26},
					  {18,27}};
	// 첫 종성, 더해지는 음소, 복종성 순으로 정렬되는 복종성 배열
	//                  종성 음소 복종성
	int[][] 복종성 = {	{1,9,3},
						{4,12,5},
						{4,18,6},
						{8,0,9},
						{8,6,10},
						{8,7,11},
						{8,9,12},
						{8,16,13},
						{8,17,14},
						{8,18,15},
						{17,9,18}};
	// 첫 모음, 더해지는 모음, 복모음 순으로 정렬되는 복모음 배열
	//                    중성 모음 복모음
	int[][] 복모음 = {	{8,0,9},
						{8,1,10},
						{8,20,11},
						{13,4,14},
						{13,5,15},
						{13,20,16},
						{18,20,19}};

	// 초성으로 쓸 수 없는 자음들은 제외시킨 것
	int[] 완성자음 = { 0x3131, 0x3132, 0x3134, 0x3137, 0x3138, 0x3139, 0x3141, 0x3142, 0x3143, 0x3145, 0x3146,
							0x3147, 0x3148, 0x3149, 0x314a, 0x314b, 0x314c, 0x314d, 0x314e };
	/* 종성으로 쓸 수 있는 자음들 */
	int[] 완성종성 = { 0x3131, 0x3132, 0x3133, 0x3134, 0x3135, 0x3136, 0x3137, 0x3139, 0x313a, 0x313b, 0x313c, 0x313d,
								0x313e, 0x313f, 0x3140,	0x3141, 0x3142, 0x3144, 0x3145, 0x3146, 0x3147, 0x3148, 0x314a,
								0x314b, 0x314c, 0x314d, 0x314e };
	// 초성과 그 쌍초성 순으로 정렬되는 쌍초성 배열
	//                 초성 쌍초성
	int[][] 쌍초성 = {{0,1},
					  {3,4},
					  {7,8},
					  {9,10},
					  {12,12+1}};
	
	// 세벌식 자판의 키 코드 배열, 같은 인덱스의 세벌식한글 값으로 변환됨.
	// 변환된 값이 200 이상이면 종성, 100 이상이면 중성, 30 초과 100 미만이면 특수문자, 그 외는 초성.
	int[] 세벌식영문   = new int[]{49,50,51,52,53,54,55,56,57,48,
			81,87,69,82,84,89,85,73,79,80,
			65,83,68,70,71,72,74,75,76,59,
			39,90,88,67,86,66,78,77,44,46,47};
	int[] 세벌식한글 = new int[]{227,220,217,112,117,102,107,119,113,15,
			219,208,106,101,104,5,3,6,14,17,
			221,204,120,100,118,2,11,0,12,7,
			16,216,201,105,108,113,9,18,',','.',108    
                                    };
	
	int[] 세벌식쉬프트영문  = new int[]{33,64,35,36,37,94,38,42,40,41,
			81,87,69,82,84,89,85,73,79,80,
			65,83,68,70,71,72,74,75,76,58,
			34,90,88,67,86,66,78,77,60,62,63};
	int[] 세벌식쉬프트한글 = new int[]{202,209,222,214,213,61,34,34,44,126,
			226,225,205,215,212,53,54,55,56,57,
			207,206,211,210,103,48,49,50,51,52,
			46,223,218,224,203,63,45,34,',','.','!'};
	

	//                      초성 초성 쌍초성
	int[][] 세벌식복초성 = {{0,0,1},
							{3,3,4},
							{7,7,8},
							{9,9,10},
							{12,12,13}};

	//                   중성 중성 복중성
	int[][] 세벌식복중성 = {{8,0,9},
							{8,1,10},
							{8,20,11},
							{13,4,14},
							{13,5,15},
							{13,20,16},
							{18,20,19}};
	
	/**
	 * Unlike 복종성, the second column holds 종성 indices (19 is ㅅ as a final), because 세벌식 finals
	 * arrive already as finals. Example: {1,19,3} is ㄱ + ㅅ → ㄳ.
	 */
	int[][] 세벌식복종성 = {{1,19,3},	{4,22,5},	{4,27,6},
							{8,1,9},	{8,16,10},	{8,17,11},
							{8,19,12},	{8,25,13},	{8,26,14},
							{8,27,15},	{17,19,18}};
	
	boolean 세벌식특수키처리 = false;
	
	char[] chars = new char[]{'-','_','=','+','\\','|','[','{',']','}',';',':','\'','"',',','<','.','>','/','?'};
	int[] charsInt = new int[]{';','=','[','\\',']',222};
	

	public Automata() {
		상태초기화();
	}
	
	public Automata(boolean 세벌식여부) {
		this.세벌식여부 = 세벌식여부;
		상태초기화();
	}

	/**
	 * 초기화
	 */
	public void 상태초기화() { // 상태를 모두 초기화시킵니다.

		현재음절 = 0;
		완성음절 = 0;
		현재음소 = -1;
		현재초성 = -1;
		현재중성 = -1;
		현재종성 = -1;
		상태 = false;
		쌍초성여부 = false;
	}
	/**
	 * 초성중에서 쌍초성을 찾습니다. (예: ㅂ이면 ㅃ)
	 * @param 초성
	 * @return 없으면 -1을 반환합니다.
	 */
	int 쌍초성찾기(int 초성) {
		int i;
		// This loop bound and those in the lookups below are fixed to the table row counts (5, 16,
		// 7, 11). Adding a table row needs the bound raised too.
		for (i = 0; i < 5; i++) {
			if (쌍초성[i][0] == 초성) {
				return 쌍초성[i][1];
			}
		}
		return -1;
	}
	/**
	 * 초성중에 종성으로도 사용할 수 있는 것이 있는지 찾습니다.
	 * @param 초성
	 * @return 없으면 -1을 반환합니다.
	 */
	int 초성으로종성찾기(int 초성) {
		int i;
		for (i = 0; i < 16; i++) {
			if (복초성[i][0] == 초성) {
				return 복초성[i][1];
			}
		}
		return -1;
	}
	/**
	 * 종성중에 초성으로도 사용할 수 있는 것을 찾습니다.
	 * @param 종성
	 * @return 없으면 -1을 반환합니다.
	 */
	int 종성으로초성찾기(int 종성) {
		int i;
		for (i = 0; i < 16; i++) {
			if (복초성[i][1] == 종성) {
				return 복초성[i][0];
			}
		}
		return -1;
	}
	/**
	 * 복모음을 찾습니다.
	 * 1. ㅗ와 ㅏ -> ㅘ
	 * 2. ㅗ와 ㅐ -> ㅙ
	 * 3. ㅗ와 ㅣ -> ㅚ
	 * 4. ㅜ외 ㅓ -> ㅝ
	 * 5. ㅜ와 ㅔ -> ㅞ
	 * 6. ㅜ와 ㅣ -> ㅟ
	 * 7. ㅡ와 ㅣ -> ㅢ
	 * @return 없으면 -1을 반환합니다.
	 */
	int 복모음찾기() {
		int i;
		for (i = 0; i < 7; i++) {
			if (복모음[i][0] == 현재중성
			&& 복모음[i][1] == 현재음소) {
				return 복모음[i][2];
			}
		}
		return -1;
	}
	/**
	 * 현재종성과 현재음소로 복종성이 될 수 있는지 판단합니다.
	 * @return 없으면 -1을 반환합니다.
	 */
	int 복종성찾기() {
		int i;
		for (i = 0; i < 11; i++) {
			if (복종성[i][0] == 현재종성
			&&  복종성[i][1] == 현재음소) {
				return 복종성[i][2];
			}
		}
		return -1;
	}
	/**
	 * 현재 복종성을 두 종성으로 나눕니다.
	 * @return 나뉜 두번째 음소, 없으면 -1을 반환합니다.
	 */
	int 복종성나누기() {
		int i;
		for (i = 0; i < 11; i++) {
			// 첫번째 음소는 현재종성으로 남기고 두번째 음소를 반환합니다.
			if (복종성[i][2] == 현재종성) {
				현재종성 = 복종성[i][0];
				return 복종성[i][1];
			}
		}
		return -1;
	}
	/**
	 * 자음의 경우를 처리합니다.
	 */
	void 자음처리() {
		int 임시음소;
		if (현재초성 == -1 && 현재중성 == -1) {
			현재초성 = 현재음소;
		}
		else if (현재초성 != -1 && 현재중성 == -1) {
			// Two consonants in a row never merge in 두벌식. The first one is emitted on its own.
			음절완성();
			현재초성 = 현재음소;
			쌍초성여부 = false;

		}
		else if (현재초성 == -1 && 현재중성 != -1) {
			음절완성();
			현재초성 = 현재음소;
			}
		
		else if (현재중성 != -1) {
			if (현재종성 == -1) {
				// A consonant after a vowel becomes the final only if 복초성 lists a final form for
				// it. ㄸ(4), ㅃ(8) and ㅉ(13) have none, so they start a new syllable.
				if ((임시음소 = 초성으로종성찾기(현재음소)) != -1) {
					현재종성 = 임시음소;
				} else {
					음절완성();
					현재초성 = 현재음소;
				}
			} else { // 종성이 이미 하나가 들어왔을때, 복종성인지 판단
				if ((임시음소 = 복종성찾기()) == -1) {
					음절완성();
					현재초성 = 현재음소;
				} else {
					현재종성 = 임시음소;
				}
			}
		}
		현재완성();
	}
	/**
	 * 모음의 경우를 처리합니다.
	 */
	void 모음처리() {
		현재음소 -= 100;
		if (현재종성 != -1) {
			int 임시음소;
			// A vowel after a final moves that final into the next syllable. A compound final is
			// split and its second part becomes the new initial: ㄺ + ㅏ leaves ㄹ and starts the
			// next syllable with ㄱ. A single final is turned back into its initial form.
			if ((임시음소 = 복종성나누기()) == -1) {
				임시음소 = 종성으로초성찾기(현재종성);
				// The final is cleared before 음절완성 so that it stays out of the completed syllable.
				현재종성 = -1;
				음절완성();
				현재초성 = 임시음소;
				현재중성 = 현재음소;
			}
			else {
				음절완성();
				현재초성 = 임시음소;
				현재중성 = 현재음소;
			}
		}
		else if (현재중성 == -1) {
			현재중성 = 현재음소;
		}
		else {
			int 임시음소;
			if ((임시음소 = 복모음찾기()) == -1) {
				음절완성();
				현재중성 = 현재음소;
			}
			else {
				현재중성 = 임시음소;
			}
		}
		현재완성();
	}
	
	int 세벌식음소찾기(int code, boolean 쉬프트여부) {
		int i;
		if(쉬프트여부 == false)
		{
			for(i=0; i<세벌식영문.length; i++)
				if(세벌식영문[i]==code)
					return 세벌식한글[i];

			return -1;
		}
		else
		{
			for(i=0; i<세벌식쉬프트영문.length; i++)
				if(세벌식쉬프트영문[i]==code)
					return 세벌식쉬프트한글[i];

			return -1;
		}
	}
	
	void 세벌식초성처리_수정중()
	{
		int 임시음소;
		
		if(현재초성==-1&&현재중성==-1)
		{
			if(현재종성==-1)
				현재초성=현재음소;

			else
			{
				음절완성();
				현재초성=현재음소;
			}
		}
		
		else if(현재초성!=-1&&현재중성==-1&&현재종성==-1)
		{
			if((임시음소=세벌식복초성찾기())!=-1)
				현재초성=임시음소;
			
			else
			{
				음절완성();
				현재초성=현재음소;
			}
		} 
		
		else if(현재초성==-1&&현재종성==-1)
		{
			if(현재초성!=-1)
			{
				if((임시음소=세벌식복초성찾기())!=-1)
					현재초성=임시음소;
			}
			
			else
			{
				음절완성();
				현재초성=현재음소;
			}
					
		}
		
		else
		{
			음절완성();
			현재초성=현재음소;
		}
		
		현재완성();
	}
	
	void 세벌식초성처리()
	{
		int 임시음소;
		
		if(현재초성==-1&&현재중성==-1)
		{
			if(현재종성==-1)
				현재초성=현재음소;
			else
			{
				음절완성();
				현재초성=현재음소;
			}
		}
		
		else if(현재중성==-1&&현재종성==-1)
		{
			if(현재초성==-1)
			{
				음절완성();
				현재초성=현재음소;
			}
			else
			{
				// An initial standing alone may merge with a repeated initial into a double one
				// through 세벌식복초성, for example ㄱ + ㄱ → ㄲ.
				if((임시음소=세벌식복초성찾기())!=-1)
					현재초성=임시음소;
				else
				{
					음절완성();
					현재초성=현재음소;
				}
			} 
		}
		
		
		else 
		{
			음절완성();
			현재초성=현재음소;
		}

		
		현재완성();
	}
	
	void 세벌식중성처리()
	{
		int 임시음소;

		
		현재음소 -= 100;
		// Unlike 두벌식, the final is not moved over. The syllable is completed and the vowel starts
		// a part with no initial.
		if(현재종성!=-1)
		{
			음절완성();
			현재중성=현재음소;
		}
		
		else if(현재중성==-1)
			현재중성=현재음소;
		
		else
		{
			if((임시음소=세벌식복중성찾기())==-1)
			{
				음절완성();
				현재중성=현재음소;
			}
			else
				현재중성=임시음소;
		}
		
		현재완성();
	}
	
	void 세벌식종성처리()
	{
		int 임시음소;
		
		
		// Removing the 200 offset leaves a 1-based final index.
		현재음소 -= 200;
		
		// A final that arrives without both an initial and a medial completes whatever is pending
		// and then stands alone.
		if(현재초성==-1&&현재중성!=-1)
		{
			음절완성();
			현재종성 = 현재음소;
		}
		else if(현재중성==-1&&현재초성!=-1)
		{
			음절완성();
			현재종성 = 현재음소;
		}
		else
		{
			if(현재종성==-1)
				현재종성=현재음소;
			
			else
			{
				if((임시음소=세벌식복종성찾기())==-1)
				{
					음절완성();
					현재종성=현재음소;
				}
				else
					현재종성=임시음소;
			}
		}

		현재완성();
	}
	
	int 세벌식복초성찾기() {
		for(int i=0 ; i < 5 ; i++){
			if(세벌식복초성[i][0] == 현재초성 && 세벌식복초성[i][1] == 현재음소)
				return 세벌식복초성[i][2];
		}
		return -1;
	}
	int 세벌식복중성찾기() {
		for(int i=0 ; i < 7 ; i++){
			if(세벌식복중성[i][0] == 현재중성 && 세벌식복중성[i][1] == 현재음소)
				return 세벌식복중성[i][2];
		}
		return -1;
	}
	int 세벌식복종성찾기() {
		for(int i=0 ; i < 11; i++){
			if( 세벌식복종성[i][0] == 현재종성 && 세벌식복종성[i][1] == 현재음소)
				return 세벌식복종성[i][2];
		}
		return -1;
	}
	
	
	/**
	 * 현재까지 조합된 음절을 완성된 음절로 만듭니다. 현재음절을 모두 초기화시킵니다.
	 * 완성된 음절은 Automata class의 완성음절 변수에 저장됩니다.
	 */
	void 음절완성() {
		
		int 임시종성;
		if(현재중성 == -1 && 현재종성 == -1) // 초성만 있는 경우.
			완성음절 = 자음획득(현재초성);
		
		else if(현재초성 == -1 && 현재종성 == -1) // 한글자 들어오고 그 글자가 모음인 경우.
			완성음절 = 모음획득(현재중성);
		
		else if(현재초성 == -1 && 현재중성 ==-1 && 현재종성 != -1) // 종성만 있는 경우.
			완성음절 = 종성획득(현재종성);
		
		else { // 표준적인 케이스, 초성과 중성이 입력된 경우
		
			if(현재종성 == -1) // 종성이 입력되지 않은 경우, 종성을 0으로 해서 넣음
				임시종성 = 0;
			
			else // 종성이 입력된 경우, 입력된 글자를 취함
				임시종성 = 현재종성;
			
			// Unicode syllable rule: 588 is 21 vowels × 28 finals, and final index 0 means no
			// final. Example: ㄱ(0) + ㅘ(9) with no final gives 0xAC00 + 252 = 0xACFC, 과.
			완성음절 = (char) (0xAC00 + (현재초성 * 588) + (현재중성 * 28) + 임시종성); //unicode의 한글 매핑규칙
		}
		
		
		// 변수들을 초기화
		현재초성 = -1;
		현재중성 = -1;
		현재종성 = -1;
		
		// 상태 marks that 완성음절 holds a new syllable. 음소추가 resets it at the start of each key. 완성음절
		// itself is not cleared here.
		상태 = true;
	}

	
	/**
	 * Follows the same rules as 음절완성 but keeps the parts, so 현재음절 shows the syllable still being
	 * built.
	 */
	void 현재완성() {
		
		int 임시종성;
		if(현재중성 == -1 && 현재종성 == -1) // 초성만 있는 경우.
			현재음절 = 자음획득(현재초성);
		
		else if(현재초성 == -1 && 현재종성 == -1) // 한글자 들어오고 그 글자가 모음인 경우.
			현재음절 = 모음획득(현재중성);
		
		else if(현재초성 == -1 && 현재중성 ==-1 && 현재종성 != -1) // 종성만 있는 경우.
			현재음절 = 종성획득(현재종성);
		
		else { // 표준적인 케이스, 초성과 중성이 입력된 경우
		
			if(현재종성 == -1) // 종성이 입력되지 않은 경우, 종성을 0으로 해서 넣음
				임시종성 = 0;
			
			else // 종성이 입력된 경우, 입력된 글자를 취함
				임시종성 = 현재종성;
			
			현재음절 = (char) (0xAC00 + (현재초성 * 588) + (현재중성 * 28) + 임시종성); //unicode의 한글 매핑규칙
		}
		
		

	}
	
	/**
	 *
	 * @param 음소
	 * @return 완성형으로 만들어진 자음을 반환합니다. ex ㄱ, ㄴ
	 */
	@SuppressWarnings("cast")
	char 자음획득(int 음소) {
		return (char)완성자음[음소];
	}
	/**
	 *
	 * @param 음소
	 * @return 완성형으로 만들어진 모음을 반환합니다. ex ㅏ , ㅑ
	 */
	@SuppressWarnings("cast")
	char 모음획득(int 음소) {
		// Vowel indices count from ㅏ at U+314F, so 0 gives ㅏ and 20 gives ㅣ.
		return (char)(0x314F + 음소); 
	}
	/**
	 *
	 * @param 음소
	 * @return 완성형으로 만들어진 종성을 반환합니다. ex ㄱ, ㄴ
	 */
	@SuppressWarnings("cast")
	char 종성획득(int 음소) {
		// 종성 indices are 1-based, so index 1 (ㄱ) reads 완성종성[0].
		return (char)완성종성[음소 - 1]; 
	}
	boolean 복모음음절(char 음절)
	{
		char[] 복모음음절 = { 0x3158, 0x3159, 0x315a, 0x315d, 0x315e, 0x315f, 0x3162 };
		int i;
		for (i=0; i < 7; i++)
			if (음절 == 복모음음절[i])
				return true;
		return false;
	}
	/**
	 * 복모음을 단모음으로 변환합니다.
	 */
	int 복모음소로단모음소찾기(int 복모음소)
	{
		int 단모음 = -1;
		
		for (int i = 0; i < 7; i++) {
			if (복모음[i][2] == 복모음소) {
				단모음 = 복모음[i][0];
				break;
			}
		}
		
		return 단모음;
	}
	/**
	 * 복모음소인지 판별합니다.
	 */
	boolean 복모음소여부(int 모음소) {
		int i;
		for (i = 0; i < 7; i++) {
			if (복모음[i][2] == 모음소) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 복종성소를 종성으로 변환합니다.
	 * @param 복종성소
	 */
	int 복종성으로종성찾기(int 복종성소) {
		int idx = -1;
		
		for (int i = 0 ; i < 11; i++) {
			if (복종성[i][2] == 복종성소) {
				idx = 복종성[i][0];
				break;
			}
		}
		return idx;
	}
	
	/**
	 * 복종성소인지 판별합니다.
	 * @param 종성
	 */
	boolean 복종성여부(int 종성) {
		int i;
		for (i = 0; i < 11; i++) {
			if (복종성[i][2] == 종성) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 현재음절이 자음 또는 모음인지 검사합니다.
	 */
	void 상태설정() {
		// Sets 상태 when 현재음절 is a single compatibility jamo, except for compound vowels and, in 세벌식
		// only, double initials.
		if (현재음절 >= 0x3131 && 현재음절 <= 0x3163) {
			if (!복모음음절(현재음절) && !세벌식복초성음절(현재음절)) {
				상태 = true;
			}
		}
	}
	
	/**
	 * 현재음절을 설정하여 음소를 추가합니다.
	 * @param 글자
	 * @param 쉬프트여부
	 */
	public void 음소추가(char 글자, boolean 쉬프트여부) { //char 타입으로 받음
		
		상태 = false; // 상태를 false로 만듭니다.
		if (세벌식여부 == false) {
			if (글자 >= 0x3131 && 글자 <= 0x314e) {
				현재음소 = -1;
				for (int i = 0; i < 완성자음.length; i++)
					if (완성자음[i] == 글자)
						현재음소 = i;
				if (현재음소 == -1) { // 초성으로 쓸 수 없는 겹자음은 그대로 한 글자로 넣음
					상태초기화();
					현재음절 = 글자;
					상태 = true;
					return;
				}
			} else if(글자 >= 0x314f && 글자 <= 0x3163) {
				// The +100 marks a vowel for the branch below. 모음처리 removes it again.
				현재음소 = 글자 - 0x314f + 100;
			} else{		
				if(쉬프트여부 == false)
					현재음소 = 영한[ Character.toUpperCase(글자) - 65];
				else
					현재음소 = 쉬프트영한[Character.toUpperCase(글자) - 65];
			}
		
			if (현재음소 >= 100){
				모음처리();
				
			} else {
				자음처리();
			}
		} else {
			int 임시글자 = 글자;
			if (글자 >= 65 && 글자 <= 122) {
				임시글자 = Character.toUpperCase(글자);
			}
			현재음소 = 세벌식음소찾기(임시글자, 쉬프트여부);
			
			// The range of the code decides the part: 200 and up is a final, 100–199 a medial,
			// 31–99 a literal character, 0–30 an initial. A key missing from the table gives -1,
			// which matches none of these.
			if(현재음소 >= 200){
				세벌식종성처리();
			} else if(현재음소 >= 100){
				세벌식중성처리();
			} else if(현재음소 > 30 &&  현재음소 < 100) {
				// A literal character first flushes any pending syllable into 완성음절. It is then
				// shown as 현재음절, and the method returns before 상태설정.
				if (현재초성 != -1 || 현재중성 != -1 || 현재종성 != -1) {
					음절완성();
				}
				현재음절 = (char) 현재음소;
				세벌식특수키처리 = true;
				상태 = true;
				return;
			} else if(현재음소 >= 0 && 현재음소 <= 30){
				세벌식초성처리();
			}
		}
		
		상태설정();
	} // 음소추가() 

	// API 추가 모음
	
	boolean 입력받을수있는char값(char keychar)
	{
		int i;
		if( 세벌식여부 == false )
			return false;
		
		for(i=0; i<chars.length; i++)
		{
			if(keychar==chars[i])
				return true;
		}
		return false;
	}
	
	public boolean 입력받을수있는int값(int keyCode)
	{
		int i;
		
		if(keyCode >= 44 && keyCode <= 57)
			return true;
		
		for(i=0; i<charsInt.length; i++)
		{
			if(keyCode==charsInt[i])
				return true;
		}
		return false;	
	}
	
	public void 세벌식설정(boolean 세벌식여부){this.세벌식여부 = 세벌식여부;}
	public boolean 상태획득(){ return 상태;}
	char 완성음절획득(){return 완성음절;}
	char 현재음절획득(){return 현재음절;}
	/**
	 * A 완성음절 of 0 means none. Only 상태초기화 resets it to 0.
	 */
	public boolean 완성음절존재(){if(완성음절==0)return false; return true;}
	boolean 세벌식복초성음절(char 음절)
	{
		if (세벌식여부 == false)
			return false;
		char[] 세벌식복초성음절 = { 0x3132, 0x3138, 0x3143, 0x3146, 0x3149 };
		int i;
		for (i=0; i < 세벌식복초성음절.length; i++)
			if (음절 == 세벌식복초성음절[i])
				return true;
		return false;
	}
	boolean 활성화()
	{
		if(현재초성==-1&&현재중성==-1&&현재종성==-1)
			return false;
		return true;
	}
	
	public boolean 음소삭제()
	{
		boolean 결과값 = true;
		
		// Deletes one step from the end. A compound final or vowel falls back to its first part (ㄺ
		// → ㄹ, ㅘ → ㅗ), and a simple one is removed. Returns false without changes when only an
		// initial remains or a vowel stands alone.
		if (현재종성 != -1) {
			if(복종성여부(현재종성))
				현재종성 = 복종성으로종성찾기(현재종성);
			else
				현재종성 = -1;
		} else {
			if (현재중성 == -1)
			{
				return false;
			}
			else
			{
				if(복모음소여부(현재중성))
				{
					현재중성 = 복모음소로단모음소찾기(현재중성);
				}
				else
				{
					if (현재초성 == -1)
					{
						return false;
					}
					else
					{
						현재중성 = -1;
					}
				}
			}
		}
		
		// In 세벌식, emptying the syllable returns false and leaves 현재음절 unchanged.
		if(세벌식여부 == true && 현재초성 == -1 && 현재중성 == -1 && 현재종성 == -1)
			return false;
		
		현재완성();
		return 결과값;
	}
}
