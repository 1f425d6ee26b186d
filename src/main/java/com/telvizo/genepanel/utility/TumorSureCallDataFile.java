/*
 * Holds a tumor sample and its matched normal as a two-entry list, checks the wizard pages that
 * collect their settings, and turns the pair into one paired-analysis job. Position 0 of
 * tumorSamples is the tumor and position 1 the normal. init, getTumorFile, getNormalFile, the
 * TUMOR and MATCHED_NORMAL constants and createJobArguments all rely on that order. validate first
 * runs the page's key checks through updateKeyValidationMap, then each sample's own validate, and
 * on page 2 also requires two different sample names. createJobArguments extends the parent's
 * arguments, pushes each sample's settings out, and links both samples to the new job ID.
 */
package com.telvizo.genepanel.utility;

import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.constants.SampleAttributesEnum;
import com.telvizo.genepanel.entities.AnalysisMethod;
import com.telvizo.genepanel.job.AnalysisType;
import com.telvizo.genepanel.job.JobArguments;
import com.telvizo.genepanel.ui.wfpanel.utility.WorkflowInformation;
import com.google.gson.annotations.Expose;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.chain.Context;

/**
 * This class make a pair of Data Files for new Tumor - Normal Sequencing Analysis
 */
public class TumorSureCallDataFile extends AbstractSureCallDataFile implements ISureCallDataFile {
	
	private static final long serialVersionUID = 1L;
	/**
	 * List positions used by createJobArguments: the tumor entry is first and the matched normal
	 * second, matching the Sample and Reference types that init assigns.
	 */
	private static final int TUMOR = 0;
	private static final int MATCHED_NORMAL = 1;
	
	public TumorSureCallDataFile(List<List<HashMap<String, Boolean>>> validationList) {
		super(validationList);
	}

	/**
	 * Serialized through Gson's Expose annotation; holds the tumor at index 0 and the normal at
	 * index 1, and setTumorSamples replaces the whole list.
	 */
	@Expose
	private ArrayList<AbstractSureCallDataFile> tumorSamples = new ArrayList<AbstractSureCallDataFile>();
	
	/**
	 * Handed to each sample's setJobArguments while the job is built.
	 */
	@Expose
	private AnalysisMethod analysisMethod;
	
	/**
	 * Create a pair of AlignedSingleSureCall Files
	 */
	@Deprecated
	public TumorSureCallDataFile() {
		// Seeds the pair with two aligned entries so the index-based getters have both positions
		// to read; the SAMPLE_TYPE values match what init would set.
		AlignedSingleSureCallDataFile alignedTumor = new AlignedSingleSureCallDataFile();
		alignedTumor.setProperty("SAMPLE_TYPE", "Sample");
		AlignedSingleSureCallDataFile alignedNormal = new AlignedSingleSureCallDataFile();
		alignedNormal.setProperty("SAMPLE_TYPE", "Reference");
		getTumorSamples().add(alignedTumor);
		getTumorSamples().add(alignedNormal);
	}

	@Override
	public AnalysisMethod getAnalysisMethod() {
		return analysisMethod;
	}

	@Override
	public void setAnalysisMethod(AnalysisMethod analysisMethod) {
		this.analysisMethod = analysisMethod;
	}
	
	@Override
	public ArrayList<AbstractSureCallDataFile> getDataList() {
		return tumorSamples;
	}

	/**
	 * Returns true of the properties for both the samples are fine
	 */
	@Override
	public boolean validate(int pageNumber) {
		boolean result = true;
		// Page numbers are 1-based here but the validation list is 0-based, so page 2 maps to
		// index 1, which updateKeyValidationMap passes without checking.
		boolean updateValidationMapValue = updateKeyValidationMap(pageNumber - 1);
		
		
		ArrayList<AbstractSureCallDataFile> list = tumorSamples;
		Set<String> sampleNameSet = new HashSet<String>();
		
		for (Iterator<AbstractSureCallDataFile> iterator = list.iterator(); iterator.hasNext();) {
			AbstractSureCallDataFile sureCallData = iterator.next();
			String sampleName = (String) sureCallData.getProperty("sampleName");
			// A null name is stored too, so two samples without names count as a single entry.
			sampleNameSet.add(sampleName);
			// The loop does not stop at the first failure, so every sample refreshes its own
			// flags.
			boolean resultFromChild = sureCallData.validate(pageNumber);
			if(!resultFromChild){
				result = false;
			}
		}
		
		if(pageNumber == 2){
			HashMap<String, Boolean> tumorSampleNameValidationMap = null;
			if(getValidationList() != null)
				 tumorSampleNameValidationMap = getValidationList().get(pageNumber - 1).get(0);
			if(result){
				// Two distinct names give size 2; with tumor and normal both named S1 the set
				// holds one entry, so the page fails and SAME_SAMPLE_NAME is raised. This runs
				// only when every sample passed; otherwise the flag is cleared so only the
				// per-sample errors show.
				if(sampleNameSet.size() != 2){
					result = false;
					if(tumorSampleNameValidationMap != null)
						tumorSampleNameValidationMap.put("SAME_SAMPLE_NAME", true);
				} else if(tumorSampleNameValidationMap != null) {
					tumorSampleNameValidationMap.put("SAME_SAMPLE_NAME", false);
				}
			}else{
					if(tumorSampleNameValidationMap != null)
						tumorSampleNameValidationMap.put("SAME_SAMPLE_NAME", false);
			}
		}
		
		// A failed key check overrides a pass from the sample checks.
		if(updateValidationMapValue == false)
			result = updateValidationMapValue;
		return result;
	}

	@Override
	public void init() {
		// The first entry becomes the tumor (Sample) and every later entry a Reference.
		for (int i = 0; i < tumorSamples.size(); i++) {
			AbstractSureCallDataFile sureCallData = tumorSamples.get(i);
			if (i == 0) {
				sureCallData.setProperty("SAMPLE_TYPE", "Sample");
			} else {
				sureCallData.setProperty("SAMPLE_TYPE", "Reference");
			}
		}
	}

	/**
	 * Returns the Tumor BAM File path
	 * 
	 * @return
	 */
	public String getTumorFile() {
		// Casts the first entry, so a non-single entry throws ClassCastException and an empty list
		// throws IndexOutOfBoundsException.
		return ((AbstractSingleSureCallDataFile)tumorSamples.get(0)).getFilePaths();
	}

	/**
	 * Returns the Normal BAM File path
	 * 
	 * @return
	 */
	public String getNormalFile() {
		return ((AbstractSingleSureCallDataFile)tumorSamples.get(1)).getFilePaths();
	}
	

	
	@Override
	public Object getJsonObject() {
		return null;
	}
	
	public ArrayList<AbstractSureCallDataFile> getTumorSamples() {
		return tumorSamples;
	}
	
	public void setTumorSamples(ArrayList<AbstractSureCallDataFile> tumorSamples) {
		this.tumorSamples = tumorSamples;
	}
	
	/**
	 * Return sureCalldatafile based on the value(0/1) for tumor and normal
	 */
	public AbstractSingleSureCallDataFile getData(int location) {
		AbstractSureCallDataFile sureCallDataFile=null;
		// An empty list yields null instead of an exception, but a location past the end of a
		// non-empty list still throws.
		if(getTumorSamples().size()>0)
			sureCallDataFile =  getTumorSamples().get(location);
		return (AbstractSingleSureCallDataFile) sureCallDataFile;
	}
	
	/**
	 * Set the modified data file for either tumor or noraml based on value(0/1)
	 */
	public void setDataForRelation(int location, AbstractSingleSureCallDataFile sureCallDataFile) {
		getTumorSamples().set(location, sureCallDataFile);
	}
	@Override
	public boolean updateKeyValidationMap(int pageNumber) {
		boolean result = true;
		// Receives the 0-based page index from validate, so the second wizard page has no key
		// checks here.
		if(pageNumber == 1) 
			return result;
		List<HashMap<String, Boolean>> validationMaps = null;
		// A page index beyond the list leaves validationMaps null and the method passes.
		if (pageNumber < getValidationList().size())
			validationMaps = getValidationList().get(pageNumber);
		if (validationMaps != null) {
			for (int i = 0; i < validationMaps.size(); i++) {
				HashMap<String, Boolean> validation = validationMaps.get(i);
				Set<String> keys = validation.keySet();
				// Maps are positional: the first holds required fields and analysis-method keys,
				// the second keys checked for special characters, the third keys that must not
				// contain spaces. A true value marks an error to show; false clears it.
				if (i == 0) {
					for (String key : keys) {
						if (key.equalsIgnoreCase("ANALYSIS_METHOD_EXIST")) {
							// An empty selection leaves the flag as it was; otherwise the flag is
							// raised unless the TUMOR_NORMAL_ANALYSIS_METHOD value is one of the
							// known tumor-normal methods.
							if (getProperty(key)== null || ((String)getProperty(key)).trim().isEmpty()) {
								// nothing selected, nothing to check
							}else if (WorkflowInformation.getTumorNormalAnalysisMethods().contains((String) getProperty("TUMOR_NORMAL_ANALYSIS_METHOD"))) {
								validationMaps.get(i).put(key, false);
							}else {
								validationMaps.get(i).put(key, true);
								result = false;
							}
						}
						else if (key.equalsIgnoreCase("USE_MOLECULAR_BARCODE_MULTI")) {
							AbstractSureCallDataFile tumorDesign = getTumorSamples().get(0);
							// The barcode check runs only for an unaligned tumor and only if no
							// earlier key in this map has failed; key order follows HashMap
							// iteration, so which keys come earlier is not fixed.
							if (tumorDesign != null && tumorDesign instanceof UnAlignedSingleSureCallDataFile && result == true) {
								boolean designValidated = AbstractSureCallDataFile.checkIfMolecularBarcodeSelectionValid((String) getProperty("TUMOR_NORMAL_ANALYSIS_METHOD"), (String) tumorDesign.getProperty("DESIGN_NAME"));
								if (!designValidated) {
									validationMaps.get(i).put(key, true);
									result = false;
								} else {
									validationMaps.get(i).put(key, false);
								}
							} else {
							validationMaps.get(i).put(key, false);
							}
						}else{
							// Any other key in the first map is a required field that must be
							// non-blank.
							if (getProperty(key)== null || ((String)getProperty(key)).trim().isEmpty()) {
								validationMaps.get(i).put(key, true);
								result = false;
							} else {
								validationMaps.get(i).put(key, false);
							}
						}
					}
				} else if (i == 1) {
					for (String key : keys) {
						boolean containsSpecial = PipelineUtil.checkSpecialCharsInName((String) getProperty(key));
						if (containsSpecial) {
							validationMaps.get(i).put(key, true);
							result = false;
						} else {
							validationMaps.get(i).put(key, false);
						}
					}
				}else if (i == 2) {
					for (String key : keys) {
						// Casts and calls contains directly, so each key in the third map must
						// hold a non-null String.
						if(((String)getProperty(key)).contains(" ")) {
							validationMaps.get(i).put(key, true);
							result = false;
						} else {
							validationMaps.get(i).put(key, false);
						} 
					}
				}
			}
		}
		return result;
	}
		
		
	@Override 
	public JobArguments createJobArguments(Context ctx)  throws UnknownHostException{
		
		JobArguments arguments = super.createJobArguments(ctx);
		// Set Cytoband file
		String designName = (String) getDataList().get(0).getProperty("DESIGN_NAME");
		// The design name comes from the tumor entry; index 1 of its split form serves below as
		// the genome build for the cytoband file, the job's genome build and the reference path.
		String designDispName[] =GenomeBuildUtil.getSplittedEntityName(designName);
		arguments.addJobProperty("CYTOBAND_FILE", GenomeBuildUtil.getCytoBanFilePath(designDispName[1]));
		arguments.setAnalysisType(getAnalysisType());
		boolean anyAttributesChanged = false;
		// The changed flag is sticky across the loop: once any sample reports a change it stays
		// true, and it is written after each sample.
		for (AbstractSureCallDataFile sampleData : tumorSamples) {
			sampleData.getSampleProperties().put("SELECTED_ANALYSIS_METHOD","");
			WorkflowInformation.saveAttributesInDB(sampleData);
			sampleData.setJobArguments(analysisMethod);
		    anyAttributesChanged = anyAttributesChanged || sampleData.isOtherAttributesChanged();
		    setOtherAttributesChanged(anyAttributesChanged);
		}
		arguments.setSureCallDataFile(this);
		
	//	Setting the othersAttributeChanged for Existing  version Changes 
		String requiredVersion = getReleasedVersion();
		String existingVersion = Messages.getMessage(150000);
		if(requiredVersion!= null && requiredVersion.isEmpty() == false){
			// A comparator result of 1 marks the job as changed as well; a null or empty released
			// version skips the comparison.
			int comParision = PipelineUtil.versionComparator(existingVersion,requiredVersion);
			if(comParision == 1)
				setOtherAttributesChanged(true);
		}
		arguments.setReleasedVersion(existingVersion);
		arguments.setGenomeBuild(designDispName[1]);
		
		String jobNameInUi = (String) ctx.get("JOB_NAME_IN_UI");
		String jobDescInUi = (String) ctx.get("JOB_DEC");
		
		boolean isAlignedBam = false;
		if (getData(0) instanceof AlignedSingleSureCallDataFile)
			isAlignedBam = true;
		WorkflowInformation.setDesignDetailsToJob(this,this);
		//put the analysis method.
		boolean status = WorkflowInformation.setAnalysisMathodToJob(this, "TUMOR_NORMAL_ANALYSIS_METHOD", isOtherAttributesChanged(), false, !isAlignedBam);
		// When setting the analysis method fails, no job is built and callers receive null.
		if(!status)
			return null;
		// To contain multiple categories
		WorkflowInformation.setMachineDeatilsTOjob(jobNameInUi, jobDescInUi, (Integer)ctx.get("JOB_NUMBER"),arguments);
		WorkflowInformation.setSelectedCategoriesIntoJobArgument(this);	
		// set the  path of genome build chr files
	 	String genomeRefPath=GenomeBuildUtil.getGenomeRefBuildPath(designDispName[1]);
	 	arguments.setGenomeReference(genomeRefPath);
	 	
	 	arguments.addJobProperty("ANALYSIS_TYPE", "PAIR");
	 	
	 	//put tumor normal pair in hashmap 
	 	HashMap<String, String> pedigree = new HashMap<String, String>();
		AbstractSingleSureCallDataFile tumorDesign=(AbstractSingleSureCallDataFile)getDataList().get(TUMOR);
		pedigree.put("TUMOR", tumorDesign.getFilePaths());
		AbstractSingleSureCallDataFile normalDesign=(AbstractSingleSureCallDataFile)getDataList().get(MATCHED_NORMAL);
		pedigree.put("MATCHED_NORMAL", normalDesign.getFilePaths());
		arguments.addJobProperty("TRACKS_FOLDER_PATH", GenePanelUtility.getTrackFolderPath());
		arguments.addJobProperty("TUMOR_NORMAL_PAIR", pedigree);
		 // if fastq is used, this will be false
		 // and if both tumor and normal are .bam, this will be set as true
		if(tumorDesign.isDataTypeBam() && normalDesign.isDataTypeBam())
			arguments.addJobProperty("IS_DATA_TYPE_BAM", true);
		else
 			arguments.addJobProperty("IS_DATA_TYPE_BAM", false);
		String storePath = PipelineUtil.getProperty("COMMON_STORAGE_DIR")+ File.separator;
		arguments.addJobProperty("COMMON_STORAGE_DIR", storePath);
		
		String sampleID = tumorDesign.getSampleInfo().getReadgroupInfo().getReadGroupId() + "";
		arguments.addJobProperty("SAMPLE_ID", sampleID);
		arguments.addJobProperty("PLATFORM_TYPE", tumorDesign.getProperty("PLATFORM_TYPE"));

        String normalsampleID = normalDesign.getSampleInfo().getSampleID(); 
        String tumorsampleID = tumorDesign.getSampleInfo().getSampleID();
        // The job ID must exist before the saveExtraInfo calls below, which store it on both
        // samples, link each sample to the other's ID and record the analysis type as PAIR.
        arguments.setJobID(PipelineUtil.getUniqueID(arguments));
        //------------------------------Set the Job ID to the Tumor Sample
        PipelineUtil.saveExtraInfo(tumorsampleID,SampleAttributesEnum.JOB_ID.ordinal(), arguments.getJobID());
        PipelineUtil.saveExtraInfo(tumorsampleID,SampleAttributesEnum.NORMAL_ID.ordinal(), normalsampleID);
        PipelineUtil.saveExtraInfo(tumorsampleID, SampleAttributesEnum.GENDER.ordinal(), (String)tumorDesign.getSampleProperties().get("GENDER"));
        PipelineUtil.saveExtraInfo(tumorsampleID, SampleAttributesEnum.ANALYSIS_TYPE.ordinal(), "PAIR");
        //------------------------------Set the Job ID to the NORMAL Sample
        PipelineUtil.saveExtraInfo(normalsampleID,SampleAttributesEnum.JOB_ID.ordinal(), arguments.getJobID());
        PipelineUtil.saveExtraInfo(normalsampleID,SampleAttributesEnum.TUMOR_ID.ordinal(), tumorsampleID);
        PipelineUtil.saveExtraInfo(normalsampleID, SampleAttributesEnum.GENDER.ordinal(), (String)normalDesign.getSampleProperties().get("GENDER"));
        PipelineUtil.saveExtraInfo(normalsampleID, SampleAttributesEnum.ANALYSIS_TYPE.ordinal(), "PAIR");
      
       arguments.setUserName(MostUsedBeans.getUserInfo().getUserName());
 	   arguments.setUserDomain(MostUsedBeans.getUserInfo().getDomain());
 	   
 	 //Set the Job Out put folder manually
        String jobOutPutFolderPathFor = new File(PipelineUtil.getCurrentWorkflowOutputDir(), tumorsampleID).getAbsolutePath();
		arguments.setJobFolder(jobOutPutFolderPathFor);
	return arguments;
	}
	
	@Override 
	public void setJobArguments(Object analysisMethod){
	}

	@Override
	public AnalysisType getAnalysisType() {
		return AnalysisType.TUMOR;
	}
}
