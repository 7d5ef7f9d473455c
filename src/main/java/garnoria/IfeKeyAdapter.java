package garnoria;

import com.dormedor.MainResource;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Keyboard adapter for the IFE editor.
 */
final class IfeKeyAdapter extends KeyAdapter {
    
    final ExpressionEditors editors;
    
    IfeKeyAdapter(ExpressionEditors editors){
        this.editors = editors;
    }
    
    @Override
    public void keyPressed(KeyEvent e) {
    	// Process the press before setting the flag, so the next keyTyped knows this key was
    	// already handled.
    	editors.keyProcess(e,true);
    	editors.isKeyPressed = true;
    }
    
    @Override
    public void keyTyped(KeyEvent e) {
        
        // Has the key type and editor enables it on purpose?
        if(editors.isEnableKeyType & editors.isKeyPressed){
            editors.keyProcess(e,false);
            editors.isKeyPressed  = false;
        }
        // Does the key pressed consume the event already?
        else if(editors.isKeyPressed){
            editors.isKeyPressed = false;
        }
        else if( e.getKeyChar()=='\n' 
        		 & e.getKeyCode()==0
        		 & MainResource.isChinesesLangMode()){
        	// A typed newline has key code 0, so it is set to 10, the Enter key code, before
        	// processing.
        	editors.keyCode = 10;
        	editors.keyProcess(e, false);
        }
        else {
        	if(MainResource.isChinesesLangMode()){
                // Chinese input mode: forward the typed character.
        		editors.keyProcess(e.getModifiers(),0,e.getKeyChar());
                editors.repaint();
        	}
        }
    }
        
}
