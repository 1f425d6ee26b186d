/*
 * Prepares one unaligned sample for a CNV analysis job and checks its first wizard page. The job
 * type name is picked when the object is built, from the USE_NEW_PIPELINE setting, so a later
 * change to that setting does not affect existing objects. validate combines the parent's result
 * with checks on the selected reference, its backbone design and the CNV analysis method, writing
 * each outcome into the page's validation map.
 */
package com.telvizo.genepanel.utility;

import com.telvizo.genepanel.job.AnalysisType;
import com.telvizo.genepanel.job.JobArguments;
import com.telvizo.genepanel.ui.wfpanel.utility.WorkflowInformation;
import com.telvizo.utils.DesignUtil;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.apache.commons.chain.Context;

public class UnAlignedCnvSureCallDataFile extends UnAlignedSingleSureCallDataFile {
	
	private static final long serialVersionUID = 6899292909357006320L;
	
	public UnAlignedCnvSureCallDataFile() {
		 
		this.setJobTypeName(PipelineUtil.getBooleanProperty("USE_NEW_PIPELINE", false)?"cnvJobNew":"cnvJob");
	}
	
	public UnAlignedCnvSureCallDataFile(List<List<HashMap<String, Boolean>>> validationList) {
		super(validationList); 
		this.setJobTypeName(PipelineUtil.getBooleanProperty("USE_NEW_PIPELINE", false)?"cnvJobNew":"cnvJob");
		
	}

	@Override
	public AnalysisType getAnalysisType() {
		return AnalysisType.CYTOSEQ;
	}
	
	@Override
	public JobArguments createJobArguments(Context ctx) throws UnknownHostException {
		JobArguments arg = super.createJobArguments(ctx);
		arg.setAnalysisType(getAnalysisType());
		WorkflowInformation.setReferenceDetailsToJob(this);
		return arg;
	}
	
	@Override
	public boolean validate(int pageNumber) {
		boolean result = true;
		// The parent runs first and its result is kept apart, so both sets of flags are updated
		// before the combined answer.
		boolean superResult = super.validate(pageNumber);
		List<HashMap<String, Boolean>> validationMaps = getValidationList().get(
				pageNumber - 1);
		for (int i = 0; i < validationMaps.size(); i++) {
			HashMap<String, Boolean> validation = validationMaps.get(i);
			if (pageNumber - 1 == 0) {
				if (validation.containsKey("REFERENCE_STATUS_FLAG") ) {
					boolean flag = false;
					String refDispName = Objects.toString(getSampleProperties().get("SELECTED_REFERENCE"), null);
					String refName=refDispName;
					// With no reference selected, SELECTED_REFERENCE is raised and
					// REFERENCE_STATUS_FLAG cleared, but this method's own result stays true and
					// the backbone check is skipped.
					if (refName == null || refName.equals("")) {
						flag = false;
						validationMaps.get(i).put("SELECTED_REFERENCE", true);
					} else {
						// The display part of the name is stripped before the status lookup; a
						// reference that fails the lookup raises REFERENCE_STATUS_FLAG and fails
						// the page.
						flag = !ReferenceUtil.validateReferenceStatus(GenomeBuildUtil.removeDisplayNameFromEntity(refDispName));
						if (result == true)
							result = !flag;
						if (validation.containsKey("BACKBONE_FLAG") ) {
							boolean backboneFlag = false;
							boolean designValidated =true;
							String designName = Objects.toString(getSampleProperties().get("DESIGN_NAME"), null);
							if (designName == null || designName.equals("")) 
								backboneFlag = false;
							
							else {
								String[] split = GenomeBuildUtil.getSplittedEntityName(designName);
								// The design name is split into two parts for the backbone segment
								// check; a blank design clears BACKBONE_FLAG without checking.
								designValidated = DesignUtil.validateBackboneDesignSegmentFile(split[0],split[1]);
								backboneFlag = !designValidated;
								if (result == true)
									result = !backboneFlag;
							}
							validationMaps.get(i).put("BACKBONE_FLAG", backboneFlag);
						}
					}
					validationMaps.get(i).put("REFERENCE_STATUS_FLAG", flag);
				}
				
				if (validation.containsKey("ANALYSIS_METHOD_EXIST") ){
					if ( (getProperty("CNV_ANALYSIS_METHOD") == null || 
							((String) getProperty("CNV_ANALYSIS_METHOD")).trim().isEmpty())) {
						// nothing selected, nothing to check
					} else if (WorkflowInformation.getCnvAnalysisMethods().contains((String) getProperty("CNV_ANALYSIS_METHOD"))) {
						validationMaps.get(i).put("ANALYSIS_METHOD_EXIST", false);
					} else {
						validationMaps.get(i).put("ANALYSIS_METHOD_EXIST", true);
						result = false;
					}
					
				}
				
			}
		}
		
		if(superResult == true && result == true){
			return true;
		}else{
			return false;
		}
	}
	


}
