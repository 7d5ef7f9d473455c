package garnoria.excel;

public class Stream{
	int getIntNum(byte[] aData, int iPos, int iLen){
	    // 입력받은 데이터 배열의 길이가 시작 위치와 읽을 길이 보다 짧으면
	    // 더 읽을 수 있는 데이터가 없으니 에러 (허용하지 않은 값 -1)를 돌려준다.
	    if (aData.length < (iPos + iLen)) {
	        return (-1);
	    }
	    
	    int iTemp = 0;
		for (int i=0; i < iLen; i++)
		{
		    iTemp += (aData[iPos+i] & 0x00FF) << (8*i);
		}
		return iTemp;
	}
}
