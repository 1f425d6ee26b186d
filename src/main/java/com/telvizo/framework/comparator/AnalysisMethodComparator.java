package com.telvizo.framework.comparator;

import com.telvizo.genepanel.entities.AnalysisMethod;
import com.telvizo.genepanel.utility.AbstractSureCallDataFile;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * This class is to compare two Analysis Method and return the count/different of parameter value which got changes between these two
 * Analysis methods.
 */

public class AnalysisMethodComparator implements Comparator<AnalysisMethod>{
	
	private List<String> dependentParameters;
	private List<String> alignerDependentParameters;
	private boolean isUnaligned;
	private boolean changeSampleToFastq;
	private AbstractSureCallDataFile sureCallDataFile;
	
/* this constructor is used to create a list of parameter which will be considered as a dependent parameter while comparing the two
 * Analysis Method.
 */
	public AnalysisMethodComparator(boolean isUnaligned, AbstractSureCallDataFile sureCallDataFile) {
		this.isUnaligned = isUnaligned;
		dependentParameters=new ArrayList<>();
		dependentParameters.add("QC_METRIC_FLAG");
		dependentParameters.add("SELECTED_VERSION_OF_ANNOTATIONS");
		dependentParameters.add("READ_DEPTH_THRESHOLD");
		dependentParameters.add("REGION_PADDING");
		dependentParameters.add("REGION_PADDING_FLAG");
		dependentParameters.add("REMOVE_DUPLICATES_FLAG");
		if(this.isUnaligned){
			alignerDependentParameters = new ArrayList<>();
			alignerDependentParameters.add("USE_ADAPTOR_TRIMMING");
			alignerDependentParameters.add("QUALITY_THRESHOLD_FOR_TRIMMING");
			alignerDependentParameters.add("USE_KEEP_READS_WITH_LENGTH_IN_RANGE");
			alignerDependentParameters.add("ALIGNER_FLAG");
			alignerDependentParameters.add("USE_MISMATCH_PENALTY");
			alignerDependentParameters.add("MISMATCH_PENALTY");
			alignerDependentParameters.add("USE_BASE_QUALITY_ENCODING");
			alignerDependentParameters.add("BASE_QUALITY_ENCODING");
			alignerDependentParameters.add("USE_SCORE_THRESHOLD_FOR_A_MATCH");
			alignerDependentParameters.add("SCORE_THRESHOLD_FOR_A_MATCH");
			alignerDependentParameters.add("USE_MAX_NUMBER_OF_MISMATCHES");
			alignerDependentParameters.add("MAX_NUMBER_OF_MISMATCHES");
			alignerDependentParameters.add("USE_OUTPUT_FILTER");
			alignerDependentParameters.add("OUTPUT_FILTER");
			alignerDependentParameters.add("ILLUMINA");
			alignerDependentParameters.add("IONTORRENT");
			alignerDependentParameters.add("BAND_WIDTH_GAP_GREATER_THAN");
			alignerDependentParameters.add("MIN_SEED_LENGTH");
			alignerDependentParameters.add("REMOVE_DUPLICATES_FLAG");
			alignerDependentParameters.add("AMPLIFICATION_LEVEL_BARCODE");
		}
		this.sureCallDataFile = sureCallDataFile;
	}

	@Override
	public int compare(AnalysisMethod arg0, AnalysisMethod arg1) {
		int compare = 0;
		int compareAlignParams = 0;
		
		if(!arg0.getName().equals(arg1.getName())) { 
			
			// Call dependent parameters
			compare = dependentParameters.parallelStream()
				.map(parameter -> isParameterChanged(arg0,arg1,parameter))
				.reduce((c1,c2)->c1+c2).get();
			
			// Align specific parameters
			if(this.isUnaligned){
				for(String parameter :alignerDependentParameters){
					compareAlignParams +=isParameterChanged(arg0, arg1, parameter);
				}
				if(compareAlignParams != 0){
					this.changeSampleToFastq = true;
				}
			}
		}
		
		if(this.isUnaligned){
			return compare + compareAlignParams+isBamExists();
		} else{
			return compare + compareAlignParams;
		}
		
		
	}
	
	/**
	 * While running the call if input file is .fastq then that run type is unalign
	 * If input file is .bam then that run type is align
	 * @return
	 */
	private int isBamExists(){
		String fileName = this.sureCallDataFile.getSampleProperties().get("SAMPLE_FILE").toString().split("\\?")[0];
		if(fileName.endsWith("bam")){ // for unalign there will be FASTQ 
			return 0;
		}
		return 1;
		
	}
	
	/**
	 * Method is used to get Run Time paramater and return 1(changed)/0(not changed)
	 * @param analysisMethod1
	 * @param analysisMethod2
	 * @param key
	 * @return
	 */
	private int isParameterChanged(final AnalysisMethod analysisMethod1, final AnalysisMethod analysisMethod2, final String key){
		Map<String, String> paramMap0 = analysisMethod1.getParamHashMap();
		Map<String, String> paramMap1 = analysisMethod2.getParamHashMap();
		
		if(paramMap0.containsKey(key) && paramMap1.containsKey(key) && !paramMap0.get(key).toString().equals(paramMap1.get(key).toString())){
			return 1;
		}
		return 0;
	}
	//Getter and Setter
	
	public boolean isChangeSampleToFastq() {
		return changeSampleToFastq;
	}

	public void setChangeSampleToFastq(boolean changeSampleToFastq) {
		this.changeSampleToFastq = changeSampleToFastq;
	}

}
