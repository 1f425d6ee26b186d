/*
 * Orders chromosome names by number, placing chrX, chrY and chrM (matched ignoring case) after the
 * numbered ones as 23, 24 and 25.
 */
package com.telvizo.genepanel.utility;

import java.util.Comparator;

public class ChromosomeComparator implements Comparator<String>
{

    @Override
    public int compare(String arg0chr, String arg1chr)
    {
        int retval=0;
        int arg0Idx,arg1Idx;
        if(arg0chr.equalsIgnoreCase("chrx"))
        {
            arg0Idx = 23;
        }
        else if(arg0chr.equalsIgnoreCase("chry")){
            arg0Idx = 24;
        }
        else if(arg0chr.equalsIgnoreCase("chrm")){
            arg0Idx = 25;
        }
        else{
            // Other names must be digits, optionally after lower-case "chr", or parseInt throws.
            // E.g. "chr2" against "chr10" gives 2 - 10 = -8, so chr2 sorts first.
            arg0Idx=Integer.parseInt(arg0chr.replaceFirst("chr",""));
        }
        if(arg1chr.equalsIgnoreCase("chrx")){
            arg1Idx = 23; 
        }
        else if( arg1chr.equalsIgnoreCase("chry")){
            arg1Idx = 24;
        }
        else if( arg1chr.equalsIgnoreCase("chrm")){
            arg1Idx = 25;
        }
        else {
            arg1Idx=Integer.parseInt(arg1chr.replaceFirst("chr",""));
        }
        retval = arg0Idx - arg1Idx;
        return retval;
    }

}
