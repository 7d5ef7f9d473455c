/*
 * Supplies English labels for a random-number generation dialog as a ListResourceBundle of 35
 * string entries: general dialog text, seven distribution names under item1 to item7, and sixteen
 * parameter labels under indexLabel keys. The ja and ko bundles define the same 35 keys, so a
 * caller can switch locale without changing any lookup. Some labels repeat text under distinct
 * keys, such as indexLabel3_1 and indexLabel4_1, or indexLabel6_6 and indexLabel6_7, and each is
 * still fetched by its own key.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDARandomNumberBundle_en extends ListResourceBundle{
      /**
       * Returns the field directly; ListResourceBundle reads it on the first lookup to build its
       * key map.
       */
      protected Object[][] getContents(){
          return contents;
      }
      
      /**
       * The N in indexLabelN_M follows itemN. item4, Binomial, takes indexLabel4_1 and
       * indexLabel4_2, and item5, Poisson, takes only indexLabel5_1. indexLabel6_4 and
       * indexLabel6_5 label different parameters and stay separate keys, with different labels
       * in every locale.
       */
      private Object[][] contents = {
          {"Title","Random Number Generation"},
          {"labelVariableNumber","Number of Variables:"},
          {"labelRandomNumber","Number of Random Numbers:"},
          {"labelDistrbution","Distribution:"},
          {"panelBaseNumber","Parameters"},
          {"labelRandomSeed","Random Seed:"},
          {"panelOutputOption"," Output options "},
          {"radioBtnOuputRange","Output Rnage:"},
          {"radioNewWorkSheet","New Worksheet Ply:"},
          {"okBtn1","Ok"},
          {"cancelBtn1","Cancel"},
          {"help","Help"},
          {"item1","Uniform"},
          {"item2","Normal"},
          {"item3","Bernolli"},
          {"item4","Binomial"},
          {"item5","Poisson"},
          {"item6","Patterned"},
          {"item7","Discrete"},
          {"indexLabel1_1","Between"},
          {"indexLabel1_2","and"},
          {"indexLabel2_1","Mean="},
          {"indexLabel2_2","Standard Deviation="},
          {"indexLabel3_1","p Value="},
          {"indexLabel4_1","p Value="},
          {"indexLabel4_2","Number of Trials="},
          {"indexLabel5_1","Lambda="},
          {"indexLabel6_1","From"},
          {"indexLabel6_2","to"},
          {"indexLabel6_3","in steps of"},
          {"indexLabel6_4","repeating each number"},
          {"indexLabel6_5","repeating the sequence"},
          {"indexLabel6_6","times"},
          {"indexLabel6_7","times"},
          {"indexLabel7_1","Value and probability Input Range:"}
      };
}
