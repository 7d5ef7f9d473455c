/*
 * Forwards each mouse press in the IFE editor to the shared ExpressionEditors, which handles it in
 * IFE_mousePressed.
 */
package garnoria;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse pressed adapter for the IFE editor.
 */
final class IfeMousePressAdapter extends MouseAdapter {
    
    final ExpressionEditors editors;
    
    IfeMousePressAdapter(ExpressionEditors editors){
        this.editors = editors;
    }
    
    @Override
    public void mousePressed(MouseEvent e) {
        editors.IFE_mousePressed(e);
    }
    
}
