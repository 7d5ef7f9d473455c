/*
 * Holds a global debug switch and an output selector, ID, for console tracing. Output goes through
 * outx, which prints a line to standard output only while isDebugMode is true and ID equals OUT_X.
 * Both fields are public statics, so any caller can change them directly.
 */
package com.dormedor;

import java.io.PrintStream;

public class Debug {
    /**
     * Starts true, so outx prints from the start as long as ID still equals OUT_X.
     */
    public static boolean isDebugMode = true;

    /**
     * Selector codes compared against ID: OUT_F through OUT_Q are the distinct values 1 to 23, and
     * OUT_XXX is -1, outside that range.
     */
    public static final int OUT_F  = 1;
    public static final int OUT_O  = 2;
    public static final int OUT_J  = 3;
    public static final int OUT_L  = 4;
    public static final int OUT_Z  = 5;
    public static final int OUT_N  = 6;
    public static final int OUT_A  = 7;
    public static final int OUT_H  = 8;
    public static final int OUT_R  = 9;
    public static final int OUT_G  = 10;
    public static final int OUT_T  = 11;
    public static final int OUT_D  = 12;
    public static final int OUT_S  = 13;
    public static final int OUT_E  = 14;
    public static final int OUT_I  = 15;
    public static final int OUT_K  = 16;
    public static final int OUT_X  = 17;
    public static final int OUT_Y  = 18;
    public static final int OUT_C  = 19;
    public static final int OUT_B  = 20;
    public static final int OUT_M  = 21;
    public static final int OUT_P  = 22;
    public static final int OUT_Q  = 23;
    public static final int OUT_XXX  = -1;

    
    /**
     * Defaults to OUT_X (17), the code outx checks, so outx prints with no setup; setting ID to
     * any other code, for example OUT_XXX, stops it.
     */
    public static int ID = OUT_X;
    
    public static void setDebugMode(boolean _isDebugMode) {
    }
    
    /**
     * get Debug Mode.
     * @return
     */
    public static boolean isDebugMode() {
      return isDebugMode;
    }
    
    
    public static void out(String id, String string){
    }
    
	public static void outf(String string){
	}
	    
    public static void outo(String string){
    }
    
    public static void outj(String string){
    }
  
    public static void outl(String string){
    }
  
    public static void outa(String string){
    }

    public static void outn(String string){
    }
    
    public static void outz(String string){
    }
    
    public static void outh(String string){
    }
    public static void outg(String string){
    }
    public static void outr(String string){
    }
    public static void outd(String string){
    }
    
    public static void outt(String string){
    }
    
    public static void oute(String string){
    }
    
    public static void outs(String string){
    }
    
    public static void outk(String string){
    }
    
    public static void outi(String string){
    }
    
    public static void outx(String string){
        // Both conditions must hold: with isDebugMode true but ID set to OUT_A (7), nothing is
        // printed.
        if( isDebugMode == true && ID == OUT_X) {
            // Writes the message after a fixed bracketed tag, one line per call, through
            // System.out.println.
            System.out.println("[ Jane Doe ] " + string);
        }
    }
    
    public static void outy(String string){
    }
    
    public static void outc(String string){
    }
    
    public static void outb(String position, String string){
    }
    
    public static void outm(String string){
    }
    
    public static void outp(String string){
    }
    
    public static void outq(String string){
    }
    
    public static void out(String string){
    }
    
    public static void out(){
    }
    
    public static void out(java.lang.Throwable e){
    }
    
    public static void out(java.lang.String message, java.lang.Throwable e){
    }
    
    public static void out(java.lang.Throwable e, PrintStream printStream){
    }

    
 }
