/*
 * Holds the shared constants for converting between units: conversion factors, SI prefix
 * multipliers, and byte codes for each quantity category and the units inside it. Each category
 * gets a code from 0 to 9. Units are numbered from 0 again inside each category. In every
 * category, the unit with code 0 is the one the factors start from: gram, meter, year, pascal,
 * newton, joule, horsepower, tesla, celsius and teaspoon. Interface fields are implicitly static
 * and final, so any class implementing this interface can use the names unqualified.
 */
package garnoria.function;

/**
 * This interface simply declares all constants that may be used.
 * */
public interface UnitConversion {
  // weight
  public static final double one_g_to_sg = 6.852205001e-05; // slug
  /**
   * Each one_X_to_Y factor is the number of Y in one X, so converting from X means multiplying;
   * 500 g times this factor gives about 1.1023 lb.
   */
  public static final double one_g_to_lbm = 0.002204622915; // pound
  public static final double one_g_to_u = 6.02217E23; // atomic mass unit
  public static final double one_g_to_ozm = 0.035273972; // ounce

  public static final double one_m_to_mi = 0.0006213711922; // statute mile
  public static final double one_m_to_Nmi = 0.0005399568035; // nautical mile
  public static final double one_m_to_in = 39.37007874; // inches
  /**
   * Converting back to the base unit divides by the factor, so 10 ft divided by 3.280839895 is
   * about 3.048 m.
   */
  public static final double one_m_to_ft = 3.280839895; // feet
  public static final double one_m_to_yd = 1.093613298; // yard
  public static final double one_m_to_ang = 1E10; // angstrom
  public static final double one_m_to_Pica = 2834.645669; // pica

  public static final double one_yr_to_day = 365.25; // day
  /**
   * The time factors are chained from a 365.25-day year: 365.25 × 24 = 8766 hours, × 60 = 525960
   * minutes, × 60 = 31557600 seconds.
   */
  public static final double one_yr_to_hr = one_yr_to_day * 24; // hour
  public static final double one_yr_to_mn = one_yr_to_hr * 60; // minute
  public static final double one_yr_to_sec = one_yr_to_mn * 60; // second

  public static final double one_Pa_to_atm = 9.869233e-06; // atmosphere
  public static final double one_Pa_to_mmHg = 0.00750061708; // mmHg

  public static final double one_N_to_dyn = 100000.0;
  public static final double one_N_to_lbf = 0.224808924;

  public static final double one_J_to_e = 9.999995193E06;
  public static final double one_J_to_c = 0.239006249;
  public static final double one_J_to_cal = 0.238846191;
  public static final double one_J_to_eV = 6.241509074E18;
  public static final double one_J_to_HPh = 3.72506e-07;
  public static final double one_J_to_Wh = 0.000277778;
  public static final double one_J_to_flb = 23.73042222;
  public static final double one_J_to_BTU = 0.000947815;

  /**
   * Unlike the other groups, this factor starts from horsepower rather than an SI unit, so 2 HP is
   * 1491.402 W.
   */
  public static final double one_HP_to_W = 745.701;

  public static final double one_T_to_ga = 10000.0;

  /**
   * Kelvin is Celsius plus this offset, so 25 °C is 298.15 K; temperature needs an addition, not a
   * factor.
   */
  public static final double C_K_offset = 273.15;

  /**
   * Liquid factors are the fraction of the named unit held in one teaspoon: 1/3 tablespoon, 1/6
   * ounce, 1/48 cup, 1/96 pint, 1/192 quart, 1/768 gallon.
   */
  public static final double one_tsp_to_tbs = 0.33333333333;
  public static final double one_tsp_to_oz = 0.166666667;
  public static final double one_tsp_to_cup = 0.020833333;
  public static final double one_tsp_to_pt = 0.010416667;
  public static final double one_tsp_to_uk_pt = 0.0086755851682196;
  public static final double one_tsp_to_qt = 0.005208333;
  public static final double one_tsp_to_gal = 0.001302083;
  public static final double one_tsp_to_l = 0.004929994;
  
  
  //prefix
  public static final double exa = 1e18;
  /**
   * Prefix multipliers run in powers of ten from exa (1e18) down to atto (1e-18); a prefixed
   * amount is the value times its multiplier, so 3 with milli is 0.003 of the base unit.
   */
  public static final double peta = 1e15;
  public static final double tera = 1e12;
  public static final double giga = 1e9;
  public static final double mega = 1e6;
  public static final double kilo = 1e3;
  public static final double hecto = 1e2;
  public static final double dekao = 1e1;
  public static final double deci = 1e-1;
  public static final double centi = 1e-2;
  public static final double milli = 1e-3;
  public static final double micro = 1e-6;
  public static final double nano = 1e-9;
  public static final double pico = 1e-12;
  public static final double femto = 1e-15;
  public static final double atto = 1e-18;

  //weight
  public static final byte weight = 0;
  /**
   * A unit code alone is ambiguous, because 0 is gram, meter, year, pascal and so on, so a unit is
   * identified only by its category code together with its unit code.
   */
  public static final byte gram = 0;
  public static final byte slug = 1;
  public static final byte pound = 2;
  public static final byte u = 3;
  public static final byte ounce = 4;
  //distance
  public static final byte distance = 1;
  public static final byte meter = 0;
  public static final byte statute = 1;
  public static final byte nautical = 2;
  public static final byte inch = 3;
  public static final byte foot = 4;
  public static final byte yard = 5;
  public static final byte angstrom = 6;
  public static final byte pica = 7;
  //time
  public static final byte time = 2;
  public static final byte year = 0;
  public static final byte day = 1;
  public static final byte hour = 2;
  public static final byte minute = 3;
  public static final byte second = 4;
  //pressure
  public static final byte pressure = 3;
  public static final byte pascal = 0;
  public static final byte atmosphere = 1;
  public static final byte mercury = 2;
  //force
  public static final byte force = 4;
  public static final byte newton = 0;
  public static final byte dyne = 1;
  public static final byte poundForce = 2;
  //energy
  public static final byte energy = 5;
  public static final byte joule = 0;
  public static final byte erg = 1;
  public static final byte thermodynamic = 2;
  public static final byte ITCalorie = 3;
  public static final byte electronVolt = 4;
  public static final byte horsepowerHour = 5;
  public static final byte wattHour = 6;
  public static final byte footPound = 7;
  public static final byte btu = 8;
  //power
  public static final byte power = 6;
  public static final byte horsepower = 0;
  public static final byte watt = 1;
  //magnetism
  public static final byte magnetism = 7;
  public static final byte tesla = 0;
  public static final byte gauss = 1;
  //temperature
  public static final byte temperature = 8;
  /**
   * Temperature codes cannot be matched by factors alone, since converting between Celsius and
   * Kelvin uses the offset constant above.
   */
  public static final byte celsius = 0;
  public static final byte fahrenheit = 1;
  public static final byte kelvin = 2;
  //liquid measure
  public static final byte liquid = 9;
  /**
   * Teaspoon is code 0 here because the liquid factors above all start from one teaspoon.
   */
  public static final byte teaspoon = 0;
  public static final byte tablespoon = 1;
  public static final byte fluidOunce = 2;
  public static final byte cup = 3;
  public static final byte USPint = 4;
  public static final byte UKPint = 5;
  public static final byte quart = 6;
  public static final byte gallon = 7;
  public static final byte litter = 8;

}
