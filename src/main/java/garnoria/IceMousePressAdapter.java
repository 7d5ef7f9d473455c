/*
 * Forwards each mouse press in the ICE editor to the shared ExpressionEditors, which handles it in
 * ICE_mousePressed.
 */
package garnoria;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse pressed adapter for the ICE editor.
 */
final class IceMousePressAdapter extends MouseAdapter {
    
    final ExpressionEditors editors;
    
    IceMousePressAdapter(ExpressionEditors editors){
        this.editors = editors;
    }
    
    @Override
    public void mousePressed(MouseEvent e) {
        editors.ICE_mousePressed(e);
    }
    
    
}
