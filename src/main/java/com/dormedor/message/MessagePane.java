/*
 * Shows modal Swing option and input dialogs whose button labels come from the localized
 * MessageBundle instead of Swing's defaults. Message dialogs go through showOptionDialog, which
 * builds a JOptionPane and wraps it in a dialog titled with the shared static title. It blocks
 * until that dialog closes, then maps the chosen label back to a button index. The input overloads
 * all funnel into the seven-argument showInputDialog, which works the same way with an editable
 * pane and returns the entered value or null. Before a dialog is shown, every JButton in the
 * pane's component tree gets a key listener so that Enter clicks the focused button.
 */
package com.dormedor.message;

import com.dormedor.MainResource;
import com.dormedor.component.TSpindle;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;

public class MessagePane extends JOptionPane
{

	/**
	 * Used by every later showOptionDialog call until setTitle changes it; the input dialogs take
	 * their own title argument instead.
	 */
	private static String title = "";
	private static JDialog dialog;

	public static int showMessageDialog(Object message, int optionType, 
            int messageType, Component parentComponent)
    {
        // Labels come from getOptions, so the returned int is a position in the localized label
        // array rather than Swing's own option value.
        return showOptionDialog(message, optionType, messageType, null, getOptions(optionType), null, parentComponent);
    }
	
	 public static int showOptionDialog(Object message, int optionType, int messageType, Icon icon, Object options[], 
			                            Object initialValue, Component parentComponent)
    {
		
		JOptionPane pane = new JOptionPane(message, messageType, optionType, icon, options, initialValue);

        pane.setInitialValue(initialValue);       
		        
        // createDialog yields a modal dialog, so show() below blocks until the dialog is
        // dismissed, and only then is the pane's value read.
        JDialog dialog = pane.createDialog(parentComponent, title);
        addEnterKeyListener(pane);

        dialog.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                handleEnterKey(e);
            }
        });
        
        pane.selectInitialValue();
        dialog.show();
        
        dialog.dispose();
        Object selectedValue = pane.getValue();
        
        // A null value means no label was chosen and is reported as CANCEL_OPTION.
        if(selectedValue == null)
            return CANCEL_OPTION;
        // Reached only when a caller passes null options: Swing then uses its default buttons and
        // stores the choice as an Integer, which is returned as it is.
        if(options == null)
        {
            if(selectedValue instanceof Integer)
                return ((Integer)selectedValue).intValue();
            else
            	return CANCEL_OPTION;
        } 
        else {
            // Returns the position of the matching label. With a two-label YES_NO array, a click
            // on the second label gives 1, the same as NO_OPTION; a value that matches no label
            // gives CANCEL_OPTION.
            int maxCounter = options.length;
            for(int counter = 0;counter < maxCounter;counter++)
            {
                if(options[counter].equals(selectedValue))
                    return counter;
            }
            return CANCEL_OPTION;
        }

    }
	 
	public static String showInputDialog(Component parentComponent, Object message, String title, int messageType)
	{
		return (String)showInputDialog(parentComponent, message, title, messageType, null, null, null);
	}
	
	public static String showInputDialog(Component parentComponent, Object message, String title, int messageType, Object initialSelectionValue)
	{
		return (String)showInputDialog(parentComponent, message, title, messageType, null, null, initialSelectionValue);
	}
	
	public static Object showInputDialog(Component parentComponent, Object message, String title)
	{
		return showInputDialog(parentComponent, message, title, PLAIN_MESSAGE, null, null, null);
	}
	
	public static Object showInputDialog(Component parentComponent, Object message, String title, Object initialSelectionValue)
	{
		return showInputDialog(parentComponent, message, title, PLAIN_MESSAGE, null, null, initialSelectionValue);
	}
	
	public static Object showInputDialog(Component parentComponent, Object message, String title, int messageType, 
                                         Icon icon, Object selectionValues[], Object initialSelectionValue)
	{
		// The OK_CANCEL_OPTION buttons are then replaced by the localized OK and Cancel labels
		// from the bundle.
		JOptionPane pane = new JOptionPane(message, messageType, OK_CANCEL_OPTION, icon, null, null);
		Object options[] = getOptions(OK_CANCEL_OPTION);
		pane.setOptions(options);
		
        pane.setWantsInput(true);
        // With setWantsInput, a null selectionValues array gives a text field, whose value is a
        // String; this is what lets the two String overloads cast the result. A non-null array
        // offers a choice among those values instead.
        pane.setSelectionValues(selectionValues);
        pane.setInitialSelectionValue(initialSelectionValue);
        // Takes the orientation from the parent, or from JOptionPane's shared root frame when
        // there is no parent, so right-to-left layouts carry over to the dialog.
        pane.setComponentOrientation((parentComponent != null ? parentComponent : getRootFrame()).getComponentOrientation());
        styleFromMessageType(messageType);
        JDialog dialog = pane.createDialog(parentComponent, title);
        addEnterKeyListener(pane);
        dialog.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                handleEnterKey(e);
            }
        });
        pane.selectInitialValue();
        dialog.show();
        dialog.dispose();
        // getInputValue holds the typed text or the chosen item, while getValue holds the clicked
        // label; that same array object is compared by reference to detect Cancel.
        Object value = pane.getInputValue();
        // UNINITIALIZED_VALUE means nothing was committed, because the dialog was closed, and it
        // is reported as null, as is a click on the Cancel button.
        if(value == UNINITIALIZED_VALUE || (options.length > 1 && pane.getValue() == options[1]))
            return null;
        else
            return value;
	}

	private static int styleFromMessageType(int messageType)
    {
        // Each message type maps to the JRootPane decoration style of the same kind; any other
        // value, PLAIN_MESSAGE included, maps to PLAIN_DIALOG.
        switch(messageType)
        {
        
        case ERROR_MESSAGE:
            return JRootPane.ERROR_DIALOG;

        case INFORMATION_MESSAGE:
        	return JRootPane.INFORMATION_DIALOG;

        case WARNING_MESSAGE:
            return JRootPane.WARNING_DIALOG;

        case QUESTION_MESSAGE:
        	return JRootPane.QUESTION_DIALOG;
        }
        
        return JRootPane.PLAIN_DIALOG;
    }
	
	private static Object[] getOptions(int optionType)
	{
		// Loaded on each call with the current locale, so the labels follow
		// MainResource.getLocale().
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/message/bundle/MessageBundle", 
                																	MainResource.getLocale());
		// An option type other than the four below leaves this empty array. Each key holds a
		// string array whose order sets the button order, and so the index that showOptionDialog
		// returns.
		Object options[] = new Object[0];
		
		if(optionType == DEFAULT_OPTION) {
		    options = bundle.getStringArray("DEFAULT_OPTION");		
		} else if(optionType == YES_NO_OPTION) {
			options = bundle.getStringArray("YES_NO_OPTION");
		} else if(optionType == YES_NO_CANCEL_OPTION) {
			options = bundle.getStringArray("YES_NO_CANCEL_OPTION");
		} else if(optionType == OK_CANCEL_OPTION) {
			options = bundle.getStringArray("OK_CANCEL_OPTION");
		}			
		
		return options;
	}

	/**
	 * Execute showMessagebox with TSpindle error object
	 * 
	 * @param spindle		
	 * @param parentWindow	Parent window
	 */
	public static void showMessageBoxBySpindle(TSpindle spindle, String title, Component parentWindow) {
		String message = null;
		int result = 0;

		// Error types 0, 1 and 2 each open one warning dialog with the DEFAULT_OPTION labels; any
		// other type shows nothing.
		switch (spindle.getErrorType()) {
			case 0 :	//	value out of range
				String param1 = new String();
				String param2 = new String();
				String unit = spindle.getUnitText();
				param1 = String.valueOf(spindle.getMin());
				param2 = String.valueOf(spindle.getMax());
				// In int mode the bounds are cast to int, dropping any fraction, so min 1.0 and
				// max 100.0 read 1 and 100 rather than 1.0 and 100.0.
				if (spindle.isIntMode()) {
					param1 = String.valueOf((int)spindle.getMin());
					param2 = String.valueOf((int)spindle.getMax());
				}

				message = Message.getMessage(Message.TSPINDLE_ERROR_OUT_OF_RANGE, param1, param2, unit);
				result = MessagePane.showMessageDialog(message, MessagePane.DEFAULT_OPTION, MessagePane.WARNING_MESSAGE, parentWindow);
				break;
			case 1:	//	empty value
				message = Message.getMessage(Message.TSPINDLE_ERROR_EMPTY);
				result = MessagePane.showMessageDialog(message, MessagePane.DEFAULT_OPTION, MessagePane.WARNING_MESSAGE, parentWindow);
				break;
			case 2:	//	invalid number
				message = Message.getMessage(Message.TSPINDLE_ERROR_INVALID_NUMBER);
				result = MessagePane.showMessageDialog(message, MessagePane.DEFAULT_OPTION, MessagePane.WARNING_MESSAGE, parentWindow);
		}
	}

	public static void setTitle(String title) {
		MessagePane.title = title;
	}
	
	/**
	 * Acts only when Enter is pressed with a JButton as the event source. doClick fires the button
	 * as a mouse click would, and consume marks the event as handled.
	 */
	private static void handleEnterKey(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			Object obj = e.getSource();
			if (obj instanceof JButton) {
				((JButton)obj).doClick();
				e.consume();
			}
		}
	}

	/**
	 * Walks the tree depth first. Every JButton gets the listener, and since JButton is itself a
	 * Container, its children are searched too, as are the children of every other container.
	 */
	private static void addEnterKeyListener(Component component) {
		if (component instanceof JButton) {
			component.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					handleEnterKey(e);
				}
			});
		}
		if (component instanceof Container) {
			Component children[] = ((Container)component).getComponents();
			for (int i = 0; i < children.length; i++)
				addEnterKeyListener(children[i]);
		}
	}
}
