package com.telvizo.mutation.application;

import com.telvizo.genepanel.entities.KnownVariantEntry;
import com.telvizo.genepanel.job.JobArguments;
import com.telvizo.genepanel.job.SampleInfo;
import com.telvizo.genepanel.utility.AIOSureCallDataFile;
import com.telvizo.genepanel.utility.AbstractSureCallDataFile;
import com.telvizo.genepanel.utility.ISureCallDataFile;
import com.telvizo.genepanel.utility.TrioSureCallDataFile;
import com.telvizo.genepanel.utility.TumorSureCallDataFile;
import com.telvizo.utils.ExtendedList;
import com.telvizo.variants.Algorithms.params.IParams;
import com.google.gson.annotations.Expose;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * The Class SureCallJobArguements.
 * 
 * uniquely identifies a SureCallJob
 * 
 * contains all the job arguments, state of the job and pre params of algorithms
 * 
 */
public class SureCallJobArguements implements IParams {

	private static final long serialVersionUID = -6041397613776431137L;

	private static Logger objLogger = Logger
			.getLogger(SureCallJobArguements.class.getName());
	
	@Expose
	private SureCallJobState state = null;
	
	private String effects_config_file;

	private int analysisType = 0;

	private List<KnownVariantEntry> knownEntries = new ArrayList<KnownVariantEntry>();

	private boolean loaded = false;

	private String jobFolderPath;

	public boolean isNewSnppet() {
		return newSnppet;
	}

	private HashMap<String, String> rGMap;

	@Expose
	private JobArguments jobArguements = null;

	@Expose
	private boolean newSnppet = false;

	public SureCallJobState getState() {
		return state;
	}

	/**
	 * @return the knownEntries
	 */
	public List<KnownVariantEntry> getKnownEntries() {
		return this.knownEntries;
	}

	public void setKnownEntries(List<KnownVariantEntry> knownEntries) {
		this.knownEntries = knownEntries;
	}

	public int getAnalysisType() {
		return jobArguements.getAnalysisType().getValue();
	}

	public void setAnalysisType(int analysisType) {
		this.analysisType = analysisType;
	}

	/**
	 * <br>
	 * <li>
	 * <ul>
	 * set the output bam path of the <code>AbstractSureCallDataFile</code>.
	 * </ul>
	 * </li> <br>
	 * 
	 * @param file
	 *            <code>AbstractSureCallDataFile</code> set the outputBam path
	 */
	public void setOutputBam(AbstractSureCallDataFile file, String path) {
		this.state.setOuputPathForFile(file, path);
	}

	public String getOutputBam(AbstractSureCallDataFile file) {
		return this.state.getetOuputPathForFile(file);
	}

	public void setOutputVCF(AbstractSureCallDataFile file, String path) {
		this.state.setOuputVCFForFile(file, path);
	}

	public String getOutputVCF(AbstractSureCallDataFile file) {
		return this.state.getOuputVCFForFile(file);
	}

	/**
	 * Sets the effects config.
	 * 
	 * @param config
	 *            the new effects config
	 */
	public void setEffectsConfig(String config) {
		if (this.loaded) {
			this.jobArguements.getJobProperties().put("Effects_config_file",
					config);
		} else {
			this.effects_config_file = config;
		}
	}

	public List<SampleInfo> getSampleInfo() {
		return this.jobArguements.getSampleInfoList();
	}

	/**
	 * <br>
	 * <li>
	 * <ul>
	 * Effect config set in <code>jobArguements</code> is returned if not found
	 * set the config files stored for respective <code>genomeReference</code> <br>
	 * <ul>
	 * </li> <br>
	 * 
	 * @return the effects config
	 */
	public String getEffectsConfig() {
		String f = null;

		f = (String) this.jobArguements.getJobProperties().get(
				"Effects_config_file");
		if (f == null || f.isEmpty() || !new File(f).exists()) {
			f = SureCallJobArguements.class.getResource("/config/snpEff.config")
					.getPath().replaceAll("%20", " ");
			if (this.jobArguements.getGenomeBuild().equals("hg38")) {
				f = SureCallJobArguements.class.getResource(
						"/config/snpEff_hg38.config").getPath()
						.replaceAll("%20", " ");
			}
		}

		return f;
	}

	/**
	 * Gets the job arguements.
	 * 
	 * @return the jobArguements
	 */
	public JobArguments getJobArguements() {
		return this.jobArguements;
	}

	/**
	 * Sets the job arguements.
	 * 
	 * @param args
	 *            the new job arguements
	 */
	public void setJobArguements(JobArguments args) {
		this.state = new SureCallJobState();
		if (args == null) {
			try {
				setJobArguements(JobArguments.generateJobArguments(new File(
						this.jobFolderPath)));
				this.loaded = true;
				this.jobArguements.addJobProperty("Effects_config_file",
						this.effects_config_file);
			} catch (FileNotFoundException e) {
				this.loaded = false;
				e.printStackTrace();
			}
		} else {
			this.jobArguements = args;
			this.loaded = true;
		}
		if (this.loaded) {

			ISureCallDataFile file = this.jobArguements.getSureCallDataFile();
			if (file instanceof TrioSureCallDataFile) {
				this.analysisType = 1;
				this.state.setMultiSample(true);
			} else if (file instanceof TumorSureCallDataFile) {
				this.analysisType = 2;
				this.state.setMultiSample(true);
			} else if (file instanceof AIOSureCallDataFile) {
				this.analysisType = 4;
				this.state.setMultiSample(true);
			} else {
				this.analysisType = 0;
				this.state.setMultiSample(false);
			}
		}
	}

	/**
	 * Gets the job folder path.
	 * 
	 * @return the jobFolderPath
	 */
	public String getJobFolderPath() {
		return this.jobFolderPath;
	}

	/**
	 * Sets the job folder path.
	 * 
	 * @param jobFolderPath
	 *            the jobFolderPath to set
	 */
	public void setJobFolderPath(String jobFolderPath) {
		this.jobFolderPath = jobFolderPath;
		if (this.jobArguements != null) {
			this.jobArguements.addJobProperty("jobOutputDir", this.jobFolderPath);
		}
	}

	/**
	 * @return the loaded
	 */
	public boolean isLoaded() {
		return this.loaded;
	}

	/**
	 * @param loaded
	 *            the loaded to set
	 */
	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public boolean isAlignerSuccess() {
		return this.state.isAlignerSuccess();
	}

	public void setAlignerSuccess(boolean alignerSuccess) {
		this.state.setAlignerSuccess(alignerSuccess);
	}

	/**
	 * @return the rGMap
	 */
	public HashMap<String, String> getrGMap() {
		return this.rGMap;
	}

	/**
	 * @param rGMap
	 *            the rGMap to set
	 */
	public void setrGMap(HashMap<String, String> rGMap) {
		this.rGMap = rGMap;
	}

	public boolean isMergeBAMFile() {
		return this.state.isMergeBAMFile();
	}

	public void setMergeBAMFile(boolean mergeBAMFile) {
		this.state.setMergeBAMFile(mergeBAMFile);
	}

	public void setSNPSFound(boolean snpFound) {
		this.state.setSnpsCalled(snpFound);
	}

	public boolean getSNPSFound() {
		return this.state.isSnpsCalled();
	}

	public String getDesignVCFFile() {
		String fileName = null;
		try {
			fileName = (String) this.jobArguements.getSureCallDataFile()
					.getDataList().get(0).getDesignInfo()
					.get("DESIGN_VCF_FILE_PATH");
		} catch (Exception e) {

		}
		return fileName;

	}

	public String getAnalyzableTargetPath() {

		AbstractSureCallDataFile abstractSureCallDataFile = this.jobArguements
				.getSureCallDataFile().getDataList().get(0);
		String assay = (String) abstractSureCallDataFile.getDesignInfo().get(
				"ASSAY");

		String bedFile = null;

		if (assay.equals("ASSAY_SURESELECT")) {

			Object object = abstractSureCallDataFile.getDesignInfo().get(
					"paddedCoveredIntervalsFilePath");
			if (object != null) {
				bedFile = (String) object;
			} else {
				bedFile = (String) abstractSureCallDataFile.getDesignInfo()
						.get("BED_FILE_PATH_STRING");
			}

		} else {
			bedFile = (String) this.jobArguements.getSureCallDataFile()
					.getDataList().get(0).getDesignInfo()
					.get("analyzableTargetIntervalsFilePath");
			if (bedFile == null || !new File(bedFile).exists()) {
				bedFile = (String) abstractSureCallDataFile.getDesignInfo()
						.get("coveredIntervalsFilePath");
			}
		}
		return bedFile;
	}

	public AbstractSureCallDataFile getSureCallInputFile() {
		return (AbstractSureCallDataFile) getJobArguements().getSureCallDataFile();
	}

	/**
	 * <br>
	 * <li>
	 * <ul>
	 * Get samples in job.
	 * </ul>
	 * </li> <br>
	 * 
	 * @return sample name
	 */
	public String getSampleDotText(String sep) {
		return state.getSamplesDotText(getJobArguements().getSureCallDataFile(), sep);
	}

	public String getSamplesDotText(ISureCallDataFile file, String sep) {
		return state.getSamplesDotText(file, sep);
	}

	/**
	 * Instantiates a new sure call job arguements.
	 */
	public SureCallJobArguements() {
		this.state = new SureCallJobState();
		if (this.jobArguements == null) {
			try {
				if (this.jobFolderPath != null) {
					JobArguments args = JobArguments
							.generateJobArguments(new File(this.jobFolderPath));
					setJobArguements(args);
					
					ISureCallDataFile file = this.jobArguements
							.getSureCallDataFile();
					if (file instanceof TrioSureCallDataFile) {
						this.analysisType = 1;
					} else if (file instanceof TumorSureCallDataFile) {
						this.analysisType = 2;
					} else if (file instanceof AIOSureCallDataFile) {
						this.analysisType = 4;
					} else {
						this.analysisType = 0;
					}
					this.loaded = true;
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * The main method.
	 * 
	 * @param args
	 *            the arguments
	 */
	public static void main(String[] args) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.telvizo.variants.Algorithms.params.IParams#setParamFile(java.
	 * lang.String)
	 */
	@Override
	public void setParamFile(String paramFileName) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.telvizo.variants.Algorithms.params.IParams#getProperties()
	 */
	@Override
	public Properties getProperties() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.telvizo.variants.Algorithms.params.IParams#getAlgoName()
	 */
	@Override
	public String getAlgoName() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.telvizo.variants.Algorithms.params.IParams#GetCommands()
	 */
	@Override
	public List<String[]> GetCommands() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.telvizo.variants.Algorithms.params.IParams#init()
	 */
	@Override
	public void init() {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.telvizo.variants.Algorithms.params.IParams#getInputFiles()
	 */
	@Override
	public String getInputFiles() {

		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.telvizo.variants.Algorithms.params.IParams#getOutputFiles()
	 */
	@Override
	public String getOutputFiles() {

		return null;
	}

	/**
	 * Checks if is proceed.
	 * 
	 * @return true, if is proceed
	 */
	public boolean canProceed() {
		return this.state.isCanProceed();
	}

	/**
	 * Sets the proceed.
	 * 
	 * @param canProceed
	 *            the new proceed
	 */
	public void setCanProceed(boolean canProceed) {
		this.state.setCanProceed(canProceed);

	}

	/**
	 * Sets the r GMap.
	 * 
	 * @param path2
	 *            the path2
	 * @param rGMap2
	 *            the r GMap2
	 */
	public void setRGMap(String path2, HashMap<String, String> rGMap2) {
		this.rGMap = rGMap2;

	}

	public String getGenomeReference() {
		return this.jobArguements.getGenomeReference();
	}

	/**
	 * Gets the output vcf path list.
	 * 
	 * @return the outPutVCFList
	 */
	public ExtendedList getOutputVCFList() {
		return this.state.getOutPutVCFPathList();
	}

	/**
	 * Sets the output vcf list.
	 * 
	 * @param outPutVCFList
	 *            the new output vcf list
	 */
	public void setOutputVCFList(List<String> outPutVCFList) {
		if (outPutVCFList != null && !outPutVCFList.isEmpty()) {
			this.state.setOutPutVCFPathList(new ExtendedList(outPutVCFList));
		}

	}

	/**
	 * Sets the variant report vcf.
	 * 
	 * @param ncbiReportPathList
	 *            the new variant report vcf
	 */
	public void setVariantReportVCFList(List<String> ncbiReportPathList) {
		if (ncbiReportPathList != null && !ncbiReportPathList.isEmpty()) {
			this.state.setVariantReportVCFList(ncbiReportPathList);
		}
	}

	/**
	 * Gets the variant report vcf.
	 * 
	 * @return the variant report vcf
	 */
	public List<String> getVariantReportVCFList() {
		return this.state.getVariantReportVCFList();
	}

	/**
	 * Sets the output cnv path list.
	 * 
	 * @param outputCNVList
	 *            the new output cnv list
	 */
	public void setOutputCNVList(List<String> outputCNVList) {
		if (outputCNVList != null && !outputCNVList.isEmpty()) {
			this.state.setOutPutCNVPathList(new ExtendedList(outputCNVList));
		}
	}

	/**
	 * Gets the output cnv path list.
	 * 
	 * @return the outPutCNVList
	 */
	public List<String> getOutputCNVList() {
		return this.state.getOutPutCNVPathList();
	}

	/**
	 * Sets the analyzable coverage list.
	 * 
	 * @param coverageLst {@link LinkedHashMap}<code>
	 * <String, double[]></code>
	 */
	public void setAnalyzableCoverageList(
			List<LinkedHashMap<String, double[]>> coverageLst) {
		if (coverageLst != null && !coverageLst.isEmpty()) {
			this.state.setCoverageStatsAnalyzableTarget(coverageLst);
		}
	}

	/**
	 * Gets the analyzable coverage list.
	 * 
	 * @return the {@link LinkedHashMap}<code>
	 * <String, double[]></code> containing the target coverage statistics
	 */
	public List<LinkedHashMap<String, double[]>> getAnalyzableCoverageList() {
		return this.state.getCoverageStatsAnalyzableTarget();
	}

	@Override
	public void setInputFiles(String input) {

	}

	@Override
	public void setOutputFiles(String output) {

	}

	/**
	 * Gets the ts tv result.
	 * 
	 * @return the tsTVResult
	 */
	public List<String> getTsTVResult() {
		return this.state.getTsTVResult();
	}

	/**
	 * Sets the ts tv result.
	 * 
	 * @param tsTVResult
	 *            the tsTVResult to set
	 */
	public void setTsTVResult(List<String> tsTVResult) {
		if (tsTVResult != null && !tsTVResult.isEmpty()) {
			this.state.setTsTVResult(tsTVResult);
		}
	}

	/**
	 * Adds a ts tv result.
	 *
	 * @param result            the result to add
	 */
	public void addTsTVResult(String result) {
		this.state.addTsTVResult(result);		
	}

	/**
	 * Sets the new snppet.
	 *
	 * @param b the new new snppet
	 */
	public void setNewSnppet(boolean b) {
		this.newSnppet=b;
		
	}
}
