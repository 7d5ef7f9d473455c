/*
 * Provides static timing helpers based on wall-clock milliseconds from Date. A single cursor,
 * lastProcessTime, is shared: processTime and accProcessTime measure from it and then move it to
 * now, so each call measures the span since the previous one. TIME_CHECK_START and TIME_CHECK_STOP
 * time numbered slots separately, keeping their own start times in lastTime, counting starts in
 * processCount and adding elapsed time to accTime.
 */
package com.dormedor;

import java.util.Date;

public class Profiler {
    public static long start;
    public static long lastProcessTime;
    /**
     * accTime has 20 slots while lastTime and processCount have 21, so any index passed to a
     * method that touches accTime must lie in 0..19, or ArrayIndexOutOfBoundsException is thrown.
     */
    public static long[] accTime= new long[20];
    public static long[] lastTime= new long[21];
    public static long[] processCount= new long[21];

    public static void start() {
        start = lastProcessTime = (new Date()).getTime();
    }

    public static long processTime() {
        long now = (new Date()).getTime();
        long  processTime = now - lastProcessTime;
        lastProcessTime = now;
        return processTime;
    }

    public static void printProcessTime(String title) {
    }

    public static void intLastProcessTime() {
        lastProcessTime = (new Date()).getTime();
    }

    public static void accProcessTime() {
        long  now = (new Date()).getTime();
        accTime[0] += (now - lastProcessTime);
        lastProcessTime = now;
    }
    public static void accProcessTime(int index) {
        long  now = (new Date()).getTime();
        // For example, with the cursor at 1000 ms and now at 1250, this adds 250 to accTime[index]
        // and moves the cursor to 1250.
        accTime[index] += (now - lastProcessTime );
        lastProcessTime = now;
    }

    public static void init() {
        for(int i = 0; i<accTime.length; i++) {
            accTime[i] = 0;
        }
    }


    public static int rowNum = 0;
    public static void addRow() {
        rowNum++;
    }

    public static void      TIME_CHECK_INIT () {
        // The loop bound is accTime.length, so it resets slots 0..19 of all three arrays.
        for(int i = 0; i<accTime.length; i++) {
            accTime[i] = 0;
            lastTime[i] = 0;
            processCount[i] = 0;
        }
    }

    public static void      TIME_CHECK_START ( int i ) {
        lastTime[i] = (new Date()).getTime();
        processCount[i]++;
    }

    public static void      TIME_CHECK_STOP  ( int i ) {;
        long  now = (new Date()).getTime();
        // Also moves lastTime[i] to now, so a second STOP without a START adds only the time since
        // the first STOP.
        accTime[i] += (now - lastTime[i]);
        lastTime[i] = now;
    }

    public static void PRINT_ACCUMULATE_TIMES( int si, int ei ) {
        if( si >= 0 && ei < accTime.length) {
            if( si <= ei ) {
                for( int i = si; i<=ei; i++ ) {
                }
                return;
            }
        } else if( si >= 0 ) {
            int length = accTime.length;
        }
    }
}
