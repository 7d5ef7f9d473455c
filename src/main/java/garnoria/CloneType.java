package garnoria;

/**
 * Modes telling a clone step whether it serves cut, copy or load.
 */
public interface CloneType {

  /**
   * The general clone mode.
   */
  public static final byte GENERAL_MODE = 0;

  /**
   * The cut mode.
   */
  public static final byte CUT_MODE     = 1;

  /**
   * The copy mode.
   */
  public static final byte COPY_MODE    = 2;

  /**
   * The load mode.
   */
  public static final byte LOAD_MODE = 3;
}
