/*
 * Builds a small bordered panel with an optional bold title above a pink, read-only, word-wrapping
 * message area. Callers set the text with setTitle and setMsg, and calcDimension then sizes the
 * panel from the two components' preferred sizes.
 */
package garnoria;

import com.dormedor.component.TITextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class ShowValidateMsg extends JPanel {
    Border border1;
    BorderLayout borderLayout2 = new BorderLayout();
    JTextArea msgArea = new JTextArea();
    TITextField title = new TITextField();
    public static final int MIN_WIDTH = 50;
    public static final int MIN_HEIGHT = 60;
        
    /**
     * Setup errors are printed and otherwise ignored, leaving a partly built panel.
     */
    public ShowValidateMsg() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception {
        border1 = BorderFactory.createLineBorder(SystemColor.infoText,1);
        this.setLayout(borderLayout2);
        msgArea.setBackground(Color.pink);
        msgArea.setEditable(false);
        msgArea.setLineWrap(true);
        msgArea.setWrapStyleWord(true);
        title.setBackground(Color.white);
        title.setFont(new Font("Dialog", 1, 12));
        title.setBorder(null);
        title.setEditable(false);
        setBorder(border1);
        add(msgArea, BorderLayout.CENTER);
        add(title, BorderLayout.NORTH);
    }
    
    public void setTitle(String title)
    {
        // Two leading spaces are added, so after any setTitle call the text is never empty and
        // calcDimension keeps the title visible.
        this.title.setText("  " + title);
    }
    
    public void setMsg(String msg)
    {
        this.msgArea.setText(msg);
    }
    
    public void show()
    {
        super.show();
    }
    
    /**
     * Width is the title's preferred width, or the message's when the title reports none, plus 20.
     * Height is both preferred heights plus 20, with the title's part dropped and the title hidden
     * when its text is empty. Example: a title 100 wide and 18 high with a message 30 high gives
     * 120 by 68. Results are raised to at least 50 by 60.
     */
    public Dimension calcDimension()
    {
        int titleHeight = title.getPreferredSize().height;
        int msgHeight = msgArea.getPreferredSize().height;
        int width = title.getPreferredSize().width;
        if (width <=0)
       	 width = msgArea.getPreferredSize().width;
       	width += 20;
        String titleTxt = title.getText();
        if (titleTxt==null||titleTxt.length()<1)
        {
       	 	titleHeight = 0;
        	title.setVisible(false);
        }
        else title.setVisible(true);
        int height = titleHeight + msgHeight + 20;
      
        width = Math.max(width,MIN_WIDTH);
        height = Math.max(height,MIN_HEIGHT);
        setSize(width, height);
        // doLayout lays the children out at the new size right away.
        doLayout();
        return new Dimension(width, height);
    }
}
