package garnoria.ui.dialog;

import com.dormedor.editor.Document;
import com.dormedor.editor.Paragraph;
import com.dormedor.hanja.DialogHanjaHangulConversion;

import java.awt.Component;
import java.awt.Frame;

import garnoria.GarnoRia;

public class DialogConversion extends DialogHanjaHangulConversion
{

    Paragraph cp;
    Document doc;
    GarnoRia garnoria;

    public DialogConversion(Component c, String s, int startIdx, int endIdx, Paragraph cp, Document doc, boolean bool, GarnoRia garnoria)
    {
        // The superclass receives a new Frame as owner, together with the text and its start and
        // end indexes.
        super(new Frame(), s, startIdx, endIdx);
    }
}
