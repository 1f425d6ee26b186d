/*
 * Shared constants for designs: integer design-type codes that GPRDesign stores in designType, and
 * string keys for application types and design categories.
 */
package com.telvizo.genepanel.entities.design;

public interface IGPRDesign {

	/**Design types
	 * 
	 */
	int SURE_SELECT_DESIGN = 0, HALO_DESIGN = 1, ONESEQ_DESIGN = 2, AIO_DESIGN = 3;

	/*
	 * APPLICATION Types
	 */
	String APPLICATION_TYPE_TARGETENRICHMENT = "ApplicationType.TargetEnrichment";
	String APPLICATION_TYPE_HALOPLEX = "ApplicationType.Haloplex";

	/*
	 * DESIGN Types
	 */
	
	String DESIGN_CATEGORY_ONESEQ = "DesignCategory.OneSeq";
	/**
	 * Category keys are separate from the int codes; getGeneDataList checks AIO_DESIGN, not
	 * DESIGN_CATEGORY_AIO.
	 */
	String DESIGN_CATEGORY_SURESELECT = "DesignCategory.SureSelect";
	String DESIGN_CATEGORY_HALOPLEX = "DesignCategory.Haloplex";
	String DESIGN_CATEGORY_HALOPLEHS = "DesignCategory.HaloplexHS";
	String DESIGN_CATEGORY_AIO = "DesignCategory.All-in-One";
}
