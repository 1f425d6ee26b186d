/*
 * Logs heap figures at debug level, each line prefixed by the caller's step label.
 */
package com.telvizo.genepanel.utility;

import org.apache.log4j.Logger;

/**
 * Test class to print memory details for the application
 */
public class TestMemory {
    
    private static Logger objLogger = Logger.getLogger(TestMemory.class.getName());
    
    public static void runMemoryStats(String step) {
        // Integer division truncates to whole megabytes: 268435456 bytes / 1048576 = 256, and
        // 1048575 bytes shows as 0.
        int mb = 1024 * 1024;
        Runtime runtime = Runtime.getRuntime();

        // Used memory is total minus free, so it leaves out heap the JVM could still grow into up
        // to maxMemory.
        objLogger.debug(step + "##### Heap utilization statistics [MB] #####");

        //Print used memory
        objLogger.debug(step + "Used Memory:" + (runtime.totalMemory() - runtime.freeMemory()) / mb);

        //Print free memory
        objLogger.debug(step + "Free Memory:" + runtime.freeMemory() / mb);

        //Print total available memory
        objLogger.debug(step + "Total Memory:" + runtime.totalMemory() / mb);

        //Print Maximum available memory
        objLogger.debug(step + "Max Memory:" + runtime.maxMemory() / mb);
    }

    public static void main(String args[]) {

    }

}
