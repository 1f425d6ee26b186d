/*
 * Extends a design with a backbone design and a list of custom designs, both held by reference and
 * not copied. The full constructor also fills in a default BED path when none is given.
 */
package com.telvizo.genepanel.entities.design;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * <pre>
 * 
 *  OneSeq Design entity
 *  
 *  <b>attribute name : <code>backboneDesign</code></b>
 *  <b>attribute name : <code>customDesigns</code></b>
 *  
 * </pre>
 * 
 * @see GPRDesign
 */
public class OneSeqDesign extends GPRDesign {

	private static final long serialVersionUID = 1L;

	/** Backbone design / *master design <br/>
	 * <b>Note</b>: in this entity, this is the master design
	 */			
	
	private GPRDesign backboneDesign;
	
	/** List of custom designs
	 * <b>Note</b>: in this entity, this is the List<SubDesignEntity>
	 */
	
	private List<GPRDesign> customDesigns;
	
	/**
	 * Fixes the type to ONESEQ_DESIGN and, through the parent constructor, gets a generated
	 * designID.
	 */
	public OneSeqDesign() {
		super(IGPRDesign.ONESEQ_DESIGN);
	}

	
	/**
	 * @param selectedBedFilePath 
	 * @param backboneDesign 
	 * 
	 */
	public OneSeqDesign(int designType, String designName,
			String selectedBedFilePath, String selectedGffFilePath,
			HashMap<String, Object> entityAttributes,
			GPRDesign backboneDesign, List<GPRDesign> customDesigns) {	
		
		// The designType argument is passed on unchanged, not forced to ONESEQ_DESIGN.
		super(designType, designName, selectedBedFilePath,
				selectedGffFilePath, entityAttributes);
		this.backboneDesign = backboneDesign;
		this.customDesigns = customDesigns;
		
		
		// Runs after the parent constructor has set designID and attributes, which
		// getSavedFolderPath may need; for example, the name P1 gives <saved
		// folder>/P1_covered.bed.
		if(getBedFile() == null || getBedFile().isEmpty()) {
			// take bed file based on the saved folder location
			final String bedFile = new File(getSavedFolderPath(), getDesignName() +"_" + "covered.bed" ).getAbsolutePath();
			setBedFile(bedFile);
		}
		
	}

	/**
	 * 
	 * {@link com.telvizo.genepanel.entities.AbstractGPREntity}
	 * 
	 * @param createdDate
	 * @param modifiedDate
	 * @param ownerId
	 * @param entityType
	 * 
	 */
	public OneSeqDesign(Date createdDate, Date modifiedDate, String ownerId,
			int entityType) {
		// No designID is generated here, and the backbone and custom designs stay null until set.
		super(createdDate, modifiedDate, ownerId, entityType);

	}
	
	/**
	 * @return the backboneDesign
	 */
	public GPRDesign getBackboneDesign() {
		return backboneDesign;
	}

	/**
	 * @param backboneDesign the backboneDesign to set
	 */
	public void setBackboneDesign(GPRDesign backboneDesign) {
		this.backboneDesign = backboneDesign;
	}

	/**
	 * @return the customDesigns
	 */
	public List<GPRDesign> getCustomDesigns() {
		// Never returns null: a missing list, including one cleared by setCustomDesigns(null), is
		// replaced by a new empty list kept in the field, so additions made through the result
		// persist.
		if(this.customDesigns == null){
			this.customDesigns = new ArrayList<GPRDesign>();
		}
		return customDesigns;
	}

	/**
	 * @param list the customDesigns to set
	 */
	public void setCustomDesigns(List<GPRDesign> list) {
		this.customDesigns = list;
	}
	
}
