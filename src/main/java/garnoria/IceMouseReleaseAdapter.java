/*
 * Forwards each mouse release in the ICE editor to the shared ExpressionEditors, which handles it
 * in ICE_mouseReleased.
 */
package garnoria;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse release adapter for the ICE editor.
 */
final class IceMouseReleaseAdapter extends MouseAdapter{
    
    final ExpressionEditors editors;
    
    IceMouseReleaseAdapter(ExpressionEditors editors){
        this.editors = editors;
    }
    
    @Override
    public void mouseReleased(MouseEvent e) {
        editors.ICE_mouseReleased(e);
    }
    
}
