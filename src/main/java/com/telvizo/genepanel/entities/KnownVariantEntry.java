package com.telvizo.genepanel.entities;

import com.google.gson.annotations.Expose;

import java.util.Map;

/**
 * One row of a known-variant site file: the site it belongs to, the
 * position, the allele and type, a comment, and all other columns as
 * annotations. It is also the base of {@link RuleEntry}.
 */
public class KnownVariantEntry extends AbstractKnownVariantEntity {

	private static final long serialVersionUID = 2284170319857012373L;

	@Expose private String variantSiteID;
	@Expose private String chr;
	@Expose private int start;
	@Expose private int stop;
	@Expose private String ref;
	@Expose private String allele;
	@Expose private String type;
	@Expose private String comments;
	@Expose private Map<Object, Object> annotations;

	/**
	 * Creates an empty entry.
	 */
	public KnownVariantEntry() {
	}

	@Override
	public String getVariantSiteID() {
		return variantSiteID;
	}

	/**
	 * @param variantSiteID the id of the site the entry belongs to
	 */
	public void setVariantSiteID(String variantSiteID) {
		this.variantSiteID = variantSiteID;
	}

	@Override
	public String getChr() {
		return chr;
	}

	/**
	 * @param chr the chromosome name
	 */
	public void setChr(String chr) {
		this.chr = chr;
	}

	@Override
	public int getStart() {
		return start;
	}

	/**
	 * @param start the start position
	 */
	public void setStart(int start) {
		this.start = start;
	}

	@Override
	public int getStop() {
		return stop;
	}

	/**
	 * @param stop the stop position
	 */
	public void setStop(int stop) {
		this.stop = stop;
	}

	@Override
	public String getRef() {
		return ref;
	}

	/**
	 * @param ref the reference allele
	 */
	public void setRef(String ref) {
		this.ref = ref;
	}

	@Override
	public String getAllele() {
		return allele;
	}

	/**
	 * @param allele the variant allele
	 */
	public void setAllele(String allele) {
		this.allele = allele;
	}

	@Override
	public String getType() {
		return type;
	}

	/**
	 * @param type the variant type
	 */
	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String getComments() {
		return comments;
	}

	/**
	 * @param comments the comment of the entry
	 */
	public void setComments(String comments) {
		this.comments = comments;
	}

	@Override
	public Map<Object, Object> getAnnotations() {
		return annotations;
	}

	/**
	 * @param annotations the other columns of the row, by header
	 */
	public void setAnnotations(Map<Object, Object> annotations) {
		this.annotations = annotations;
	}
}
