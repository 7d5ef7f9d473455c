/*
 * Declares the scanner type the CUP parser pulls tokens from, one Symbol per next_token call.
 */
package com.dormedor.cups;

public interface Scanner extends java_cup.runtime.Scanner
{
    /******************************/
    /*  PUBLIC SCANNER FUNCTIONS  */
    /******************************/

    public java_cup.runtime.Symbol next_token() throws java.lang.Exception;

}
