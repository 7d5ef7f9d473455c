package com.dormedor.jsa;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * 아이템 선택 변경을 컨트롤의 changed 이벤트로 전달하는 어댑터
 */
public class ControlItemAdapter implements ItemListener
{
    Control control;
    
    public ControlItemAdapter(Control control)
    {
        this.control = control;        
    }
    /**
     * 아이템이 선택되면 changed 이벤트를 알리고 내용 변경을 통지한다.
     */
    public void itemStateChanged(ItemEvent e)
    {
    	// Only selection fires. Deselection is ignored, so switching from one item to another
    	// notifies once, not twice.
    	if (e.getStateChange() == ItemEvent.SELECTED)
		{
			control.notifyListeners("changed");
			control.changedContent();
		}
    }
}
