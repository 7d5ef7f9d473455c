package garnoria.ui.dialog;

import com.dormedor.editor.Document;
import com.dormedor.editor.Paragraph;
import com.dormedor.hanja.DialogHanjaHangulConversion;

import java.awt.Component;

import javax.swing.JOptionPane;

import garnoria.GarnoRia;

public class DialogConversion extends DialogHanjaHangulConversion
{

    Paragraph cp;
    Document doc;
    GarnoRia garnoria;

    public DialogConversion(Component c, String s, int startIdx, int endIdx, Paragraph cp, Document doc, boolean bool, GarnoRia garnoria)
    {
        // The superclass receives the frame of the given component as owner, together with the text
        // and its start and end indexes.
        super(JOptionPane.getFrameForComponent(c), s, startIdx, endIdx);
        this.cp = cp;
        this.doc = doc;
        this.garnoria = garnoria;
    }
}
