/*
 * Base type for known-variant entities. Subclasses supply the coordinates, alleles, type, comments
 * and annotations, and this class derives a chromosome id from getChr.
 */
package com.telvizo.genepanel.entities;

import java.util.Map;

public abstract class AbstractKnownVariantEntity extends AbstractGPREntity
{
	private static final long serialVersionUID = -5252161313530162501L;

	public abstract String getVariantSiteID();
	public abstract String getChr();
	public abstract int 	getStart();
	public abstract int 	getStop();
	public abstract String getRef();
	public abstract String getAllele();
	public abstract String getType();
	public abstract String getComments();
    public abstract Map<Object, Object> getAnnotations();    
	
	/**
	 * replaceAll removes every "chr", so "chr7" becomes "7". getChr must not return null.
	 */
	public String getChromId() {
        final String CHR1 = "chr";
        String chrom = getChr();
        if (chrom.indexOf(CHR1) != -1) {
            chrom = chrom.replaceAll(CHR1, "");
        }
        return chrom;
    }	
	
}
