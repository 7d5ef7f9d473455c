/*
 * Forwards each mouse drag in the ICE editor to the shared ExpressionEditors, which handles it in
 * ICE_mouseDragged.
 */
package garnoria;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Mouse drag adapter for the ICE editor.
 */
final class IceMouseDragAdapter extends MouseMotionAdapter {
    
    final ExpressionEditors editors;
    
    IceMouseDragAdapter(ExpressionEditors editors){
        this.editors = editors;
    }
    
    @Override
    public void mouseDragged(MouseEvent e) {
        editors.ICE_mouseDragged(e);
    }
}
