/*
 * Holds one job's state: maps from each input data-file object to its pre-params, output BAM path
 * and output VCF path, plus progress flags, result path lists, Ts/Tv result strings and coverage
 * statistics. Setters store the given references directly, so callers and this object share the
 * same lists and maps. getSamplesDotText builds a sample-name string whose ordering depends on the
 * data-file kind. The class is Serializable, and some fields carry Gson @Expose, which only
 * matters when Gson is built to exclude fields without that annotation.
 */
package com.telvizo.mutation.application;

import com.telvizo.genepanel.utility.AIOSureCallDataFile;
import com.telvizo.genepanel.utility.AbstractSureCallDataFile;
import com.telvizo.genepanel.utility.ISureCallDataFile;
import com.telvizo.genepanel.utility.TrioSureCallDataFile;
import com.telvizo.genepanel.utility.TumorSureCallDataFile;
import com.telvizo.utils.ExtendedList;
import com.telvizo.variants.Algorithms.params.IParams;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The Class SureCallJobState.
 * 
 *         holds all the state information about the job
 */
public class SureCallJobState implements Serializable {

	/**
	 * Per-file algorithm params, keyed by the data-file object. Lookups rely on the key's equals
	 * and hashCode.
	 */
	private HashMap<AbstractSureCallDataFile, IParams> preParams = new HashMap<>();
	/**
	 * Per-file BAM output path; a second put for the same file replaces the earlier path.
	 */
	private HashMap<AbstractSureCallDataFile, String> outputBamFilePaths = new HashMap<>();
	private HashMap<AbstractSureCallDataFile, String> outputVCFPaths = new HashMap<>();

	/**
	 * Stays null until a setter runs, so readers must handle null; the same holds for the two
	 * ExtendedList fields below.
	 */
	@Expose
	private List<String> variantReportVCFList = null;

	@Expose
	private ExtendedList outPutVCFPathList = null;

	@Expose
	private ExtendedList outPutCNVPathList = null;

	/**
	 * Starts as an empty list so addTsTVResult can append without a prior set.
	 */
	@Expose
	private List<String> tsTVResult = new ArrayList<>();

	@Expose
	private boolean mergeBAMFile = false;

	@Expose
	private boolean effectsCalled = false;

	@Expose
	private boolean annotated = false;

	@Expose
	private boolean categorized = false;
	@Expose
	private boolean changedInTriage = false;
	/**
	 * Defaults to true, so a job may proceed unless some step clears it.
	 */
	@Expose
	private boolean canProceed = true;

	@Expose
	private boolean isMultiSample = false;

	@Expose
	private boolean alignerSuccess = false;

	@Expose
	private boolean snpsCalled = false;

	private List<LinkedHashMap<String, double[]>> coverageStatsAnalyzableTarget;

	private static final long serialVersionUID = 7403215239573676765L;

	public HashMap<AbstractSureCallDataFile, String> getOutputVCFPaths() {
		return outputVCFPaths;
	}

	public void setOutputVCFPaths(
			HashMap<AbstractSureCallDataFile, String> outputVCFPaths) {
		this.outputVCFPaths = outputVCFPaths;
	}

	public void setOuputVCFForFile(AbstractSureCallDataFile file, String path) {
		this.outputVCFPaths.put(file, path);
	}

	public String getOuputVCFForFile(AbstractSureCallDataFile file) {
		// Returns null when no VCF path was stored for this file.
		return this.outputVCFPaths.get(file);
	}

	public HashMap<AbstractSureCallDataFile, String> getOutputBamFilePaths() {
		return this.outputBamFilePaths;

	}

	public void setOutputBamFilePaths(
			HashMap<AbstractSureCallDataFile, String> outputBamFilePaths) {
		this.outputBamFilePaths = outputBamFilePaths;
	}

	public void setOuputPathForFile(AbstractSureCallDataFile file, String path) {
		this.outputBamFilePaths.put(file, path);
	}

	public String getetOuputPathForFile(AbstractSureCallDataFile file) {
		// Returns null when no BAM path was stored for this file.
		return this.outputBamFilePaths.get(file);
	}

	public boolean isMergeBAMFile() {
		return mergeBAMFile;
	}

	public void setMergeBAMFile(boolean mergeBAMFile) {
		this.mergeBAMFile = mergeBAMFile;
	}

	public boolean isCanProceed() {
		return canProceed;
	}

	public void setCanProceed(boolean canProceed) {
		this.canProceed = canProceed;
	}

	public HashMap<AbstractSureCallDataFile, IParams> getPreParams() {
		return preParams;
	}

	public void setPreParams(HashMap<AbstractSureCallDataFile, IParams> preParams) {
		this.preParams = preParams;
	}

	public boolean hasPreParamsForFile(AbstractSureCallDataFile file) {
		// Checks only for the key, so a file mapped to a null params value still counts as
		// present.
		return this.preParams.containsKey(file);

	}

	public void setPreParamsForFile(AbstractSureCallDataFile file, IParams params) {
		this.preParams.put(file, params);
	}

	/**
	 * @return the snpsCalled
	 */
	public boolean isSnpsCalled() {
		return snpsCalled;
	}

	/**
	 * @param snpsCalled
	 *            the snpsCalled to set
	 */
	public void setSnpsCalled(boolean snpsCalled) {
		this.snpsCalled = snpsCalled;
	}

	/**
	 * @return the effectsCalled
	 */
	public boolean isEffectsCalled() {
		return effectsCalled;
	}

	/**
	 * @param effectsCalled
	 *            the effectsCalled to set
	 */
	public void setEffectsCalled(boolean effectsCalled) {
		this.effectsCalled = effectsCalled;
	}

	/**
	 * @return the annotated
	 */
	public boolean isAnnotated() {
		return annotated;
	}

	/**
	 * @param annotated
	 *            the annotated to set
	 */
	public void setAnnotated(boolean annotated) {
		this.annotated = annotated;
	}

	/**
	 * @return the categorized
	 */
	public boolean isCategorized() {
		return categorized;
	}

	/**
	 * @param categorized
	 *            the categorized to set
	 */
	public void setCategorized(boolean categorized) {
		this.categorized = categorized;
	}

	/**
	 * @return the changedInTriage
	 */
	public boolean isChangedInTriage() {
		return changedInTriage;
	}

	/**
	 * @param changedInTriage
	 *            the changedInTriage to set
	 */
	public void setChangedInTriage(boolean changedInTriage) {
		this.changedInTriage = changedInTriage;
	}

	public boolean isAlignerSuccess() {
		return this.alignerSuccess;
	}

	public void setAlignerSuccess(boolean alignerSuccess) {
		this.alignerSuccess = alignerSuccess;
	}
	
	/**
	 * Appends each sample name followed by sep, so the result always ends with sep. For example, a
	 * trio with child C, mother M and father F and sep "." gives "C.F.M.". Returns null for any
	 * other file kind, including null input.
	 */
	public String getSamplesDotText(ISureCallDataFile file, String sep) {
		StringBuffer buffer = new StringBuffer();
		if (file instanceof TrioSureCallDataFile) {
			ArrayList<AbstractSureCallDataFile> files = file.getDataList();
	
			String child = files.get(0).getSampleInfo().getSampleName();
			buffer.append(child);
			buffer.append(sep);
	
			// Father is read from index 2 and placed before the mother at index 1, so the output
			// order is child, father, mother, not list order.
			String father = files.get(2).getSampleInfo().getSampleName();
			buffer.append(father);
	
			buffer.append(sep);
	
			String mother = files.get(1).getSampleInfo().getSampleName();
			buffer.append(mother);
	
			buffer.append(sep);
			return buffer.toString();
	
		}
		// Tumor and AIO files both read the first two entries: tumor at 0, then normal at 1. With
		// fewer than two entries, get throws IndexOutOfBoundsException.
		if (file instanceof TumorSureCallDataFile) {
			ArrayList<AbstractSureCallDataFile> files = file.getDataList();
	
			String tumor = files.get(0).getSampleInfo().getSampleName();
			buffer.append(tumor);
			buffer.append(sep);
	
			String normal = files.get(1).getSampleInfo().getSampleName();
			buffer.append(normal);
	
			buffer.append(sep);
	
			return buffer.toString();
	
		}
		if (file instanceof AIOSureCallDataFile) {
			ArrayList<AbstractSureCallDataFile> files = file.getDataList();
	
			String tumor = files.get(0).getSampleInfo().getSampleName();
			buffer.append(tumor);
			buffer.append(sep);
	
			String normal = files.get(1).getSampleInfo().getSampleName();
			buffer.append(normal);
	
			buffer.append(sep);
	
			return buffer.toString();
	
		}
		// Reached for any other file kind and for null, since instanceof is false for null.
		return null;
	}

	public SureCallJobState() {
		// Re-creates the three maps, giving each new state empty per-file maps.
		this.preParams = new HashMap<>();
		this.outputBamFilePaths = new HashMap<>();
		this.outputVCFPaths = new HashMap<>();
	}

	public static void main(String[] args) {
	}

	/**
	 * @return the isMultiSample
	 */
	public boolean isMultiSample() {
		return isMultiSample;
	}

	/**
	 * @param isMultiSample
	 *            the isMultiSample to set
	 */
	public void setMultiSample(boolean isMultiSample) {
		this.isMultiSample = isMultiSample;
	}

	public void setVariantReportVCFList(List<String> ncbiReportPathList) {
		this.variantReportVCFList = ncbiReportPathList;
	}

	public List<String> getVariantReportVCFList() {
		return this.variantReportVCFList;
	}

	/**
	 * @return the outPutVCFPathList
	 */
	public ExtendedList getOutPutVCFPathList() {
		return this.outPutVCFPathList;
	}

	/**
	 * @param outPutVCFPathList
	 *            the outPutVCFPathList to set
	 */
	public void setOutPutVCFPathList(ExtendedList outPutVCFPathList) {
		this.outPutVCFPathList = outPutVCFPathList;
	}

	/**
	 * @return the outPutCNVPathList
	 */
	public ExtendedList getOutPutCNVPathList() {
		return this.outPutCNVPathList;
	}

	/**
	 * @param outPutCNVPathList
	 *            the outPutCNVPathList to set
	 */
	public void setOutPutCNVPathList(ExtendedList outPutCNVPathList) {
		this.outPutCNVPathList = outPutCNVPathList;
	}

	public List<LinkedHashMap<String, double[]>> getCoverageStatsAnalyzableTarget() {
		return this.coverageStatsAnalyzableTarget;
	}

	public void setCoverageStatsAnalyzableTarget(
			List<LinkedHashMap<String, double[]>> coverageLst) {
		// Stores the caller's list as-is, so later changes the caller makes to it are seen here.
		this.coverageStatsAnalyzableTarget = coverageLst;

	}

	/**
	 * @return the tsTVResult
	 */
	public List<String> getTsTVResult() {
		return this.tsTVResult;
	}

	/**
	 * @param tsTVResult
	 *            the tsTVResult to set
	 */
	public void setTsTVResult(List<String> tsTVResult) {
		// Replaces the list that addTsTVResult appends to; after this call, appends go into the
		// caller's list object.
		this.tsTVResult = tsTVResult;
	}

	public void addTsTVResult(String result) {
		// Appends to the current list; if setTsTVResult stored null, this throws
		// NullPointerException.
		this.tsTVResult.add(result);

	}

}
