package garnoria;

/**
 * Distinct byte codes 0 to 10, grouped by target as none, move and resize.
 */
public interface PressedAreaConstant {
    byte NONE = 0;

    byte SELECTEDRANGE_NONE = 1;
    byte SELECTEDRANGE_MOVE = 2;
    byte SELECTEDRANGE_RESIZE = 3;

    byte REFERENCERANGE_NONE = 4;
    byte REFERENCERANGE_MOVE = 5;
    byte REFERENCERANGE_RESIZE = 6;

    byte COMMENT_NONE = 7;
    byte COMMENT_MOVE = 8;
    byte COMMENT_RESIZE = 9;

    byte REFERENCERANGESELECTOR_RESIZE = 10;
}
