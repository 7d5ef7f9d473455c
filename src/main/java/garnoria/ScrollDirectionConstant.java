package garnoria;

/**
 * Each diagonal pair shares one value, so the two orderings of a name give the same code. -1 marks
 * scanning.
 */
public interface ScrollDirectionConstant {  
    byte SCROLL_NONE = 0;
    byte SCROLL_LEFT = 1;
    byte SCROLL_RIGHT = 2;
    byte SCROLL_UP = 3;
    byte SCROLL_DOWN = 4;    
    byte SCROLL_LEFTUP = 5;
    byte SCROLL_UPLEFT = 5;
    byte SCROLL_LEFTDOWN = 6;
    byte SCROLL_DOWNLEFT = 6;
    byte SCROLL_RIGHTUP = 7;
    byte SCROLL_UPRIGHT = 7;
    byte SCROLL_RIGHTDOWN = 8;
    byte SCROLL_DOWNRIGHT = 8;
    byte SCROLL_SCANNING = -1;
}
