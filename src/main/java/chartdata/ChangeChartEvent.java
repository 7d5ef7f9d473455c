package chartdata;

import java.awt.AWTEvent;

/**
* 차트 데이터가 변경되었을 경우 차트를 변경하기 위하여 사용된다.
*/
public class ChangeChartEvent extends AWTEvent{
 	public ChangeChartEvent(Object source) {
		// AWTEvent needs an id, and every instance of this event uses 1999.
		super(source, 1999);
	}
}
