/*
 * Holds BCF and VCF file names for five sample roles (tumor, normal, child, mother and father),
 * each in an extended, background and default variant. That gives 30 String fields with one getter
 * and one setter apiece. Nothing derives or checks a value; callers fill the fields they need and
 * read them back.
 */
package com.telvizo.genepanel.utility;

/**
 * Holds BCF and VCF file names for tumor, normal and family samples
 * 
 *
 */
public class MultiSampleFileUtil 
{
	
	 /* Tumor samples */
	String tumorExtendedBCF;
	/**
	 * The fields carry no access modifier, so classes in this package can assign them directly,
	 * and the getters return whatever was last written by either route.
	 */
	String tumorBackgroundBCF;
	/**
	 * Each field starts as null and stays null until assigned, since no constructor fills any of
	 * them.
	 */
	String tumorDefaultBCF;
	
	/* Normal samples */
	String NormalExtendedBCF;
	/**
	 * Only the normal-sample fields begin with a capital letter, and their setters assign without
	 * this because the lowercase parameter name is a different identifier.
	 */
	String NormalBackgroundBCF;
	String NormalDefaultBCF;

	/* Family samples - Child */
	String childExtendedBCF;
	String childBackgroundBCF;
	String childDefaultBCF;


	/* Family samples - Mother */
	String motherExtendedBCF;
	String motherBackgroundBCF;
	String motherDefaultBCF;

	/* Family samples - Father */
	String fatherExtendedBCF;
	String fatherBackgroundBCF;
	String fatherDefaultBCF;
	
	
	
	
	/**
	 * These VCF fields repeat the BCF layout role for role. A VCF field and its BCF counterpart
	 * are independent, so setting one leaves the other unchanged.
	 */
	String tumorExtendedVCF;
	String tumorBackgroundVCF;
	String tumorDefaultVCF;
	
	/* Normal samples */
	String NormalExtendedVCF;
	String NormalBackgroundVCF;
	String NormalDefaultVCF;

	/* Family samples - Child */
	String childExtendedVCF;
	String childBackgroundVCF;
	String childDefaultVCF;


	/* Family samples - Mother */
	String motherExtendedVCF;
	String motherBackgroundVCF;
	String motherDefaultVCF;

	/* Family samples - Father */
	String fatherExtendedVCF;
	String fatherBackgroundVCF;
	String fatherDefaultVCF;
	
	
	
	/*
	 * 	Setters and Getters
	 */
	/* Tumor samples */
	public String getTumorExtendedBCF() 
	{
		// Getters return the stored reference unchanged, including null when the field was never
		// set.
		return tumorExtendedBCF;
	}

	public void setTumorExtendedBCF(String tumorExtendedBCF) 
	{
		// Setters store the argument without any check, so null, an empty string or a name already
		// held by another field are all accepted.
		this.tumorExtendedBCF = tumorExtendedBCF;
	}

	public String getTumorBackgroundBCF() 
	{
		return tumorBackgroundBCF;
	}

	public void setTumorBackgroundBCF(String tumorBackgroundBCF) 
	{
		this.tumorBackgroundBCF = tumorBackgroundBCF;
	}

	public String getTumorDefaultBCF() 
	{
		return tumorDefaultBCF;
	}

	public void setTumorDefaultBCF(String tumorDefaultBCF) 
	{
		this.tumorDefaultBCF = tumorDefaultBCF;
	}

	/* Normal samples */
	public String getNormalExtendedBCF() 
	{
		// The accessor keeps the getNormal... form even though the field itself is capitalized, so
		// callers never see the case difference.
		return NormalExtendedBCF;
	}

	public void setNormalExtendedBCF(String normalExtendedBCF) 
	{
		NormalExtendedBCF = normalExtendedBCF;
	}

	public String getNormalBackgroundBCF() 
	{
		return NormalBackgroundBCF;
	}

	public void setNormalBackgroundBCF(String normalBackgroundBCF) 
	{
		NormalBackgroundBCF = normalBackgroundBCF;
	}

	public String getNormalDefaultBCF() 
	{
		return NormalDefaultBCF;
	}

	public void setNormalDefaultBCF(String normalDefaultBCF) 
	{
		NormalDefaultBCF = normalDefaultBCF;
	}

	/* Family samples - Child */
	public String getChildExtendedBCF() 
	{
		// The child, mother and father pairs below work the same way, and no path is built from
		// another; for example, childDefaultVCF is never computed from childDefaultBCF.
		return childExtendedBCF;
	}

	public void setChildExtendedBCF(String childExtendedBCF) 
	{
		this.childExtendedBCF = childExtendedBCF;
	}

	public String getChildBackgroundBCF() 
	{
		return childBackgroundBCF;
	}

	public void setChildBackgroundBCF(String childBackgroundBCF) 
	{
		this.childBackgroundBCF = childBackgroundBCF;
	}

	public String getChildDefaultBCF() 
	{
		return childDefaultBCF;
	}

	public void setChildDefaultBCF(String childDefaultBCF) 
	{
		this.childDefaultBCF = childDefaultBCF;
	}


	/* Family samples - Mother */
	public String getMotherExtendedBCF() 
	{
		return motherExtendedBCF;
	}

	public void setMotherExtendedBCF(String motherExtendedBCF) 
	{
		this.motherExtendedBCF = motherExtendedBCF;
	}

	public String getMotherBackgroundBCF() 
	{
		return motherBackgroundBCF;
	}

	public void setMotherBackgroundBCF(String motherBackgroundBCF) 
	{
		this.motherBackgroundBCF = motherBackgroundBCF;
	}

	public String getMotherDefaultBCF() 
	{
		return motherDefaultBCF;
	}

	public void setMotherDefaultBCF(String motherDefaultBCF) 
	{
		this.motherDefaultBCF = motherDefaultBCF;
	}

    /* Family samples - Father */
	public String getFatherExtendedBCF() 
	{
		return fatherExtendedBCF;
	}

	public void setFatherExtendedBCF(String fatherExtendedBCF) 
	{
		this.fatherExtendedBCF = fatherExtendedBCF;
	}

	public String getFatherBackgroundBCF() 
	{
		return fatherBackgroundBCF;
	}

	public void setFatherBackgroundBCF(String fatherBackgroundBCF) 
	{
		this.fatherBackgroundBCF = fatherBackgroundBCF;
	}

	public String getFatherDefaultBCF() 
	{
		return fatherDefaultBCF;
	}

	public void setFatherDefaultBCF(String fatherDefaultBCF) 
	{
		this.fatherDefaultBCF = fatherDefaultBCF;
	}
	
	
	
	/* VCF related code */
	
	/* Tumor samples */
	public String getTumorExtendedVCF() 
	{
		// The VCF accessors mirror the BCF ones above, one getter per field, with the same role
		// and variant in its name.
		return tumorExtendedVCF;
	}

	public void setTumorExtendedVCF(String tumorExtendedVCF) 
	{
		this.tumorExtendedVCF = tumorExtendedVCF;
	}

	public String getTumorBackgroundVCF() 
	{
		return tumorBackgroundVCF;
	}

	public void setTumorBackgroundVCF(String tumorBackgroundVCF) 
	{
		this.tumorBackgroundVCF = tumorBackgroundVCF;
	}

	public String getTumorDefaultVCF() 
	{
		return tumorDefaultVCF;
	}

	public void setTumorDefaultVCF(String tumorDefaultVCF) 
	{
		this.tumorDefaultVCF = tumorDefaultVCF;
	}

	/* Normal samples */
	public String getNormalExtendedVCF() 
	{
		return NormalExtendedVCF;
	}

	public void setNormalExtendedVCF(String normalExtendedVCF) 
	{
		NormalExtendedVCF = normalExtendedVCF;
	}

	public String getNormalBackgroundVCF() 
	{
		return NormalBackgroundVCF;
	}

	public void setNormalBackgroundVCF(String normalBackgroundVCF) 
	{
		NormalBackgroundVCF = normalBackgroundVCF;
	}

	public String getNormalDefaultVCF() 
	{
		return NormalDefaultVCF;
	}

	public void setNormalDefaultVCF(String normalDefaultVCF) 
	{
		NormalDefaultVCF = normalDefaultVCF;
	}

	/* Family samples - Child */
	public String getChildExtendedVCF() 
	{
		return childExtendedVCF;
	}

	public void setChildExtendedVCF(String childExtendedVCF) 
	{
		this.childExtendedVCF = childExtendedVCF;
	}

	public String getChildBackgroundVCF() 
	{
		return childBackgroundVCF;
	}

	public void setChildBackgroundVCF(String childBackgroundVCF) 
	{
		this.childBackgroundVCF = childBackgroundVCF;
	}

	public String getChildDefaultVCF() 
	{
		return childDefaultVCF;
	}

	public void setChildDefaultVCF(String childDefaultVCF) 
	{
		this.childDefaultVCF = childDefaultVCF;
	}


	/* Family samples - Mother */
	public String getMotherExtendedVCF() 
	{
		return motherExtendedVCF;
	}

	public void setMotherExtendedVCF(String motherExtendedVCF) 
	{
		this.motherExtendedVCF = motherExtendedVCF;
	}

	public String getMotherBackgroundVCF() 
	{
		return motherBackgroundVCF;
	}

	public void setMotherBackgroundVCF(String motherBackgroundVCF) 
	{
		this.motherBackgroundVCF = motherBackgroundVCF;
	}

	public String getMotherDefaultVCF() 
	{
		return motherDefaultVCF;
	}

	public void setMotherDefaultVCF(String motherDefaultVCF) 
	{
		this.motherDefaultVCF = motherDefaultVCF;
	}

    /* Family samples - Father */
	public String getFatherExtendedVCF() 
	{
		return fatherExtendedVCF;
	}

	public void setFatherExtendedVCF(String fatherExtendedVCF) 
	{
		this.fatherExtendedVCF = fatherExtendedVCF;
	}

	public String getFatherBackgroundVCF() 
	{
		return fatherBackgroundVCF;
	}

	public void setFatherBackgroundVCF(String fatherBackgroundVCF) 
	{
		this.fatherBackgroundVCF = fatherBackgroundVCF;
	}

	public String getFatherDefaultVCF() 
	{
		return fatherDefaultVCF;
	}

	public void setFatherDefaultVCF(String fatherDefaultVCF) 
	{
		// Calling a setter again simply replaces the earlier value, and nothing keeps the previous
		// name.
		this.fatherDefaultVCF = fatherDefaultVCF;
	}

}
