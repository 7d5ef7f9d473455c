package chartdata;

import java.util.EventListener;

/**
* 차트 데이터가 변경되었을 경우 차트 변경을 위한 리스너.
*/
public interface ChangeChartListener extends EventListener{
    /**
     * Called with a ChangeChartEvent, whose id is always 1999.
     */
    public void changeValue(ChangeChartEvent e);
}
