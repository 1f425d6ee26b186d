package com.telvizo.genepanel.utility;

import java.util.Comparator;

class VersionComparator implements Comparator<String> {
    /**
     * Compares its two arguments for order. Returns a negative integer, zero, or a
     * positive integer as the first argument is less than, equal to, or greater than
     * the second.<p>
     * @param str1 the first object to be compared.
     * @param str2 the second object to be compared.
     * @return a negative integer, zero, or a positive integer as the first argument
     * is less than, equal to, or greater than the second.
     */
    @Override
    public int compare(String str1, String str2) 
    {
    	int compareResult = PipelineUtil.versionComparator(str1, str2);
        return compareResult;
    }	 	 
}
