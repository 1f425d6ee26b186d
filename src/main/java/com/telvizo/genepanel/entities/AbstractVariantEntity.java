/*
 * Base type for sample variant entities. Subclasses supply the sample, chromosome, position,
 * interpretation and info, and this class derives a chromosome id and a chromosome number from
 * them.
 */
package com.telvizo.genepanel.entities;

import java.util.Map;

public abstract class AbstractVariantEntity extends AbstractGPREntity
{
	private static final long serialVersionUID = -8507310533690046666L;

	public abstract String getSampleID();
	public abstract String getChrom();
	public abstract int getPos();
	public abstract String getInterpretation();
    public abstract Map<Object, Object>  getInfo();    
	
	public String getChromId() {
        final String CHR1 = "chr";
        String chrom = getChrom();
       
        if (chrom.indexOf(CHR1) != -1) {
            chrom = chrom.replaceAll(CHR1, "");
        }
        
        return chrom;
   }
   
	/**
	 * X, Y and M map to 23, 24 and 25 regardless of case, and other ids are parsed as integers.
	 * For example, "chr12" gives 12, while a non-numeric id such as "MT" throws
	 * NumberFormatException.
	 */
	public int getChromNumber() {
		String chromId =  getChromId();
		if (chromId.equalsIgnoreCase("X"))
			return 23;
		else if (chromId.equalsIgnoreCase("Y"))
			return 24;
		else if (chromId.equalsIgnoreCase("M"))
			return 25;
		else
			return Integer.parseInt(chromId);
	}
	
}
