/*
 * Forwards each mouse drag in the IFE editor to the shared ExpressionEditors, which handles it in
 * IFE_mouseDragged.
 */
package garnoria;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Mouse drag adapter for the IFE editor.
 */
final class IfeMouseDragAdapter extends MouseMotionAdapter {
    
    final ExpressionEditors editors;
    
    IfeMouseDragAdapter(ExpressionEditors editors){
        this.editors = editors;
    }
    
    @Override
    public void mouseDragged(MouseEvent e) {
        editors.IFE_mouseDragged(e);
    }
}
