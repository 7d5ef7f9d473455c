package garnoria.function;

/**
 * This class simply represent a unit
 * Every quantity:
 * <ul>
 * <li>Can be categorized. A sample class would be weight
 * <li>Has a base unit. For weight, it is gram
 * <li>Has a prefix since there are many common unit like milli-, kilo-, mega-
 * </ul>
 * These class variables should all be present in the class UnitConversion
 *
 */
class Unit {
  /** The class which the quantity belongs to. */
  public byte classfication;
  /** Which type of unit this is. */
  public byte unit;
  /** Multiplier of the unit prefix, e.g. kilo. */
  public double prefix = 1.0;

  /**
   * A new instance has classfication and unit both 0, which match the weight class and gram codes,
   * and a prefix of 1.0.
   */
  public Unit() {}

}
