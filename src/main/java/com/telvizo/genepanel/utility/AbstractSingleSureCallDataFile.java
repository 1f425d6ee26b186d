/*
 * Builds the pipeline job for one sample from a map of sample properties that this data file
 * carries, and keeps that map in step with what the job gets. createJobArguments reads the UI
 * context and the properties and builds the sample and read-group info. It maps the platform,
 * strips the genome-build suffix from the selected design, coverage, variant-site and reference
 * names, and asks WorkflowInformation to attach the analysis method. It returns null when that
 * step fails. setJobArguments repeats the sample, path, platform and design steps on the
 * properties alone, without creating a job. Both read SAMPLE_FILE, a '?'-separated string of paths
 * and true/false flags that getFilePaths also decodes.
 */
package com.telvizo.genepanel.utility;

import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.constants.Keys;
import com.telvizo.genepanel.entities.AnalysisMethod;
import com.telvizo.genepanel.job.AnalysisType;
import com.telvizo.genepanel.job.JobArguments;
import com.telvizo.genepanel.job.ReadGroupInfo;
import com.telvizo.genepanel.job.SampleInfo;
import com.telvizo.genepanel.ui.wfpanel.utility.WorkflowInformation;
import com.google.gson.annotations.Expose;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.chain.Context;

/**
 * 
 * Base data file for a single-sample analysis.
 *
 */
public abstract class AbstractSingleSureCallDataFile extends AbstractSureCallDataFile implements
ISureCallDataFile {
	private static final long serialVersionUID = 1L;
	@Expose
	private String coverageFilePath;
	@Expose
	private AnalysisMethod analysisMethod;

	public AbstractSingleSureCallDataFile() {
		super();
	}

	/**
	 * 
	 * @param validationList
	 */
	public AbstractSingleSureCallDataFile(final List<List<HashMap<String, Boolean>>> validationList) {
		super(validationList);
	}

	/**
	 * 
	 * @return coverage file path stored in the sample properties
	 */
	public String getCoverageFilePath() {
		// Reads the sample properties map rather than the field, so it returns null when
		// COVERAGE_FILE_PATH was never put there.
		String coverageFilePath =  (String)getSampleProperties().get("COVERAGE_FILE_PATH");
		
		return coverageFilePath;
	}

	/**
	 * 
	 * @param coverageFilePath
	 */
	public void setCoverageFilePath(final String coverageFilePath) {
		this.coverageFilePath = coverageFilePath;
		getSampleProperties().put("COVERAGE_FILE_PATH", coverageFilePath);
	}

	@Override
	public AnalysisMethod getAnalysisMethod() {
		return analysisMethod;
	}

	@Override
	public void setAnalysisMethod(final AnalysisMethod analysisMethod) {
		this.analysisMethod = analysisMethod;
	}

	/**
	 * 
	 * @return filePath
	 */
	public String getFilePaths() {
		// Splits SAMPLE_FILE on '?'. For example, "a.fq?true?b.fq" has three tokens, so without
		// AIO it yields "a.fq|b.fq". Returns null when the key is absent.
		String sampleFiles = (String) getSampleProperties().get("SAMPLE_FILE");
		boolean isAio = false;
		// Only the presence of the AIO key counts here; its value is never read.
		if (getSampleProperties().get("AIO") != null) {
			isAio = true;
		}
		if (sampleFiles != null) {
			final String[] token = sampleFiles.split("\\?");
			String filePaths = token[0];
			if (isAio) {
				String reult = "";
				for (String temp : token) {

					// With AIO, every token except the literal flags "true" and "false" is kept.
					// For example, "a.bam?false?b.bam?true" becomes "a.bam|b.bam|".
					if (!(temp.equals("false") || temp.equals("true"))) {
						reult += temp + "|";
					}
				}
				reult.lastIndexOf("|");
				// Cuts off the trailing '|'. At least one token must be a path, because an
				// all-flag string leaves an empty result, lastIndexOf gives -1 and substring
				// throws.
				filePaths = reult.substring(0, reult.lastIndexOf("|"));
			} else if (token.length == 3) {
				filePaths += "|" + token[2];
			}
			return filePaths;
		}

		return null;
	}
	
	public String getFileNames()
	{
		// Decodes SAMPLE_FILE_NAMES in the same way as the non-AIO case of getFilePaths, with no
		// flag filtering.
		final String sampleFiles = (String) getSampleProperties().get(Keys.SAMPLE_FILE_NAMES);
		if(sampleFiles!=null)
		{
			final String[] token = sampleFiles.split("\\?");
			String filePaths = token[0];
			if (token.length == 3) {
				filePaths += "|" + token[2];
			}
			return filePaths;
		}
		
		return null;
	}

	public abstract String getType();

	@Override
	public JobArguments createJobArguments(final Context ctx) throws UnknownHostException {
		final String jobName = (String) ctx.get("JOB_NAME_IN_UI");
		final String jobDesc = (String) ctx.get("JOB_DEC");
		final JobArguments job = new JobArguments(0);
		// The version from the message lookup must go through checkPriorVersionForReAnalysis
		// first, because that step can set the other-attributes-changed flag that the
		// analysis-method step reads further down.
		final String existingVersion = Messages.getMessage(150000);
		checkPriorVersionForReAnalysis(existingVersion);
		job.setReleasedVersion(existingVersion);
		job.setJobID(com.telvizo.genepanel.utility.PipelineUtil.getUniqueID(job));
		job.setSureCallDataFile(this);
		// Index 0 is the design's display name, which is used for the library info and written
		// back as DESIGN_NAME later. Index 1 is taken as the genome build, which picks the SnpEff
		// config, cytoband file and reference.
		final String [] designDispName = GenomeBuildUtil.getSplittedEntityName((String) getProperty("DESIGN_NAME"));
		final String genomeBuild = designDispName[1]; 
		job.setGenomeBuild(genomeBuild);
		// SnpEff configuration, hg38 has its own file
		String  snpEffConfig = (AbstractSingleSureCallDataFile.class.getResource("/config/snpEff.config").getPath()).replaceAll("%20", " ");
		if(genomeBuild.equalsIgnoreCase("hg38"))
			snpEffConfig = (AbstractSingleSureCallDataFile.class.getResource("/config/snpEff_hg38.config").getPath()).replaceAll("%20", " ");
		// a Windows path from getPath ("/C:/...") loses its leading "/"
		if(snpEffConfig.matches("/[A-Za-z]:/.*")){
			job.addJobProperty("Effects_config_file",snpEffConfig.substring(1, snpEffConfig.length()));
		}else {
			job.addJobProperty("Effects_config_file",snpEffConfig);
		}
		
		String commonStorageDir = PipelineUtil.getProperty("COMMON_STORAGE_DIR") + File.separator;
		job.addJobProperty("COMMON_STORAGE_DIR", commonStorageDir);
		job.setAnalysisType(AnalysisType.SINGLE_SAMPLE);
		final SampleInfo sampleinfo = new SampleInfo();
		getSampleProperties().remove("DO_NOT_OVERWRITE_DESIGN_FROM_BAM");
		sampleinfo.setSampleName((String) getProperty("sampleName"));
		sampleinfo.setSampleID((String) getProperty("SAMPLE_ID"));
		final ReadGroupInfo rgInfo = new ReadGroupInfo();
		rgInfo.setSampleName((String) getProperty("sampleName"));
		rgInfo.setReadGroupId((String) getProperty("SAMPLE_ID"));
		rgInfo.setLibInfo(designDispName[0]);
		rgInfo.setPlatform((String) getProperty("SEQ_PLAT_FORM_STRING"));
		rgInfo.setPlatformUnit((String) getProperty("PLATFORM_UNIT"));
		sampleinfo.setReadgroupInfo(rgInfo);
		// This must come before the read of getDataList().get(0), because that list holds only
		// this object, so the sample info read there is the one just built.
		setSampleInfo(sampleinfo);
		String platFromInfo = "";
		String instrumentUsedInfo = "";
		final SampleInfo sampleInfo = this.getDataList().get(0).getSampleInfo();
		if (sampleInfo != null) {
			final ReadGroupInfo readgroupInfo = sampleInfo.getReadgroupInfo();
			job.addJobProperty("sampleName", sampleInfo.getSampleName());
			job.addJobProperty("SAMPLE_ID", "" + readgroupInfo.getReadGroupId());
			platFromInfo = readgroupInfo.getPlatform();
			instrumentUsedInfo = "" + readgroupInfo.getPlatformUnit();
			job.addJobProperty("readGroupInfoString", readgroupInfo.toString());
		}
		String newplatFromInfo;
		// The ILLUMINA check ignores case but the "Ion" check does not. Anything else, including
		// an empty platform, falls to ION_PROTON_PLATFORM. For example, "Illumina MiSeq" gives
		// ILLUMINA and "Ion S5" gives "Ion Torrent".
		if (platFromInfo.toUpperCase().contains("ILLUMINA")) {
			newplatFromInfo = "ILLUMINA";
		} else if (platFromInfo.contains("Ion")) {
			newplatFromInfo = "Ion Torrent";
		} else {
			newplatFromInfo = "ION_PROTON_PLATFORM";
		}
		job.addJobProperty("PLATFORM_TYPE", newplatFromInfo);
		setProperty("PLATFORM_TYPE", newplatFromInfo);
		/**
		 * Removing design name suffix from selected task
		 */
		Object selCoverage = getSampleProperties().get("SELECTED_COVERAGE");

		// "<NA>" marks no selection and is left as it is; any other value is cut down to the part
		// before its suffix.
		if (selCoverage != null && !selCoverage.equals("<NA>")) {
			final String [] trackDispName = GenomeBuildUtil.getSplittedEntityName(selCoverage.toString());
			getSampleProperties().put("SELECTED_COVERAGE", trackDispName[0]);
		}
		Object selSite = getSampleProperties().get("SELECTED_VARIANT_SITE");

		if (selSite != null && !selSite.equals("<NA>")) {
			final String [] siteDispName = GenomeBuildUtil.getSplittedEntityName(selSite.toString());
			getSampleProperties().put("SELECTED_VARIANT_SITE", siteDispName[0]);
		}
		Object selRef = getSampleProperties().get("SELECTED_REFERENCE");
		
		if (selRef != null && !selRef.equals("<NA>")) {
			final String [] refDispName = GenomeBuildUtil.getSplittedEntityName(selRef.toString());
			getSampleProperties().put("SELECTED_REFERENCE", refDispName[0]);
		}
		
		// Runs while DESIGN_NAME still holds the full name with its suffix; the next line then
		// overwrites it with the display name, and only after that are the attributes saved.
		WorkflowInformation.setDesignDetailsToJob(this, this);
		getSampleProperties().put("DESIGN_NAME", designDispName[0]);
		WorkflowInformation.saveAttributesInDB(this);
		String analyisMethodKey = "SELECTED_ANALYSIS_METHOD";
		boolean isOnseq = false;
		// For CYTOSEQ the method is read from CNV_ANALYSIS_METHOD instead, and the job is marked
		// as a CNV analysis.
		if(getAnalysisType().equals(AnalysisType.CYTOSEQ)){
			analyisMethodKey = "CNV_ANALYSIS_METHOD";
			job.addJobProperty("ANALYSIS_TYPE", "CNV");
			isOnseq = true;
		}
		job.addJobProperty("CYTOBAND_FILE", GenomeBuildUtil.getCytoBanFilePath(genomeBuild));
		final boolean isAlignedBam =  this instanceof AlignedSingleSureCallDataFile;
		// The last argument is false only for AlignedSingleSureCallDataFile instances. A false
		// status ends the method with null, so callers must handle a null job.
		final boolean status = WorkflowInformation.setAnalysisMathodToJob(this, analyisMethodKey, isOtherAttributesChanged(), isOnseq, !isAlignedBam);
		if(!status ){
			//meaning the job creation not done
			return null;
		}
		final boolean bamDataFile = isDataTypeBam();
		if (!bamDataFile) {
			job.addJobProperty("SEQ_PLAT_FORM_STRING", platFromInfo);
			job.addJobProperty("INSTRUMENT_USED_STRING", instrumentUsedInfo);
		}
		if (bamDataFile) {
			// For BAM data the decoded path string, joined with '|', becomes both the sample's BAM
			// name and inputBAMFilePath.
			sampleinfo.setbamFileName(getFilePaths());
			setProperty("inputBAMFilePath", getFilePaths());
		} else {
			String pathString = "";
			final String sampleFiles = (String) getSampleProperties().get("SAMPLE_FILE");
			if (sampleFiles != null) {
				// For unaligned data only token 0 and, with exactly three tokens, token 2 are
				// used; the middle token is skipped. If SAMPLE_FILE is absent, the BAM name is set
				// to the empty string.
				final String[] token = sampleFiles.split("\\?");
				final ArrayList<String> filePaths = new ArrayList<String>();
				filePaths.add(token[0]);
				if (token.length == 3) {
					filePaths.add(token[2]);
				}
				setProperty("INPUT_UNALIGNED_FILE_PATH", PipelineUtil.convertListToString(filePaths));
				pathString = PipelineUtil.convertListToCommaSeperatedString(filePaths);
			}
		
			sampleinfo.setbamFileName(pathString);
		}

		// The job gets a Boolean, but the properties get its String form, which isDataTypeBam can
		// read back.
		job.addJobProperty("IS_DATA_TYPE_BAM", bamDataFile);
		setProperty("IS_DATA_TYPE_BAM", Boolean.toString(bamDataFile));
		// JOB_NUMBER is cast to Integer, so a context value of another type throws
		// ClassCastException.
		WorkflowInformation.setMachineDeatilsTOjob(jobName, jobDesc, (Integer) ctx.get("JOB_NUMBER"), job);
		final String genomeRefPath = GenomeBuildUtil.getGenomeRefBuildPath(genomeBuild);
		job.setGenomeReference(genomeRefPath);
		WorkflowInformation.setSelectedCategoriesIntoJobArgument(this);
		PipelineUtil.saveSampleInfo(getSampleInfo(), genomeBuild);
		job.setUserName(MostUsedBeans.getUserInfo().getUserName());
		job.setUserDomain(MostUsedBeans.getUserInfo().getDomain());
		final File currentWorkflowOutputDir = PipelineUtil.getCurrentWorkflowOutputDir();
		// The job folder is the current workflow output directory plus the SAMPLE_ID job property,
		// which was set from the read group id above.
		final String jobOutPutFolderPathFor = new File(currentWorkflowOutputDir, (String)job.getJobProperties().get("SAMPLE_ID")).getAbsolutePath();
		job.setJobFolder(jobOutPutFolderPathFor);
		return job;
	}

	/**
	 * @param existingVersion
	 */
	private void checkPriorVersionForReAnalysis(String existingVersion) {
		boolean checkPriorVersion = true;
		try
		{
			// A missing property defaults to "true", and any exception while reading it also
			// leaves the check on.
			checkPriorVersion = Boolean.parseBoolean(PipelineUtil.getProperty("CHECK_PRIOR_VERSION",String.valueOf(Boolean.TRUE)));
		}catch (Exception e) {
			checkPriorVersion = true;
		}
		if (checkPriorVersion) {
			String requiredVersion = getReleasedVersion();
			// Marks the attributes as changed when this file has no released version of its own,
			// or when versionComparator returns 1 for the existing version against the required
			// one.
			if (requiredVersion == null || requiredVersion.isEmpty()
					|| PipelineUtil.versionComparator(existingVersion, requiredVersion) == 1) {
				setOtherAttributesChanged(true);
			} 
		}
	}

	/**
	 * 
	 * @return AnalysisType.SINGLE_SAMPLE
	 */
	@Override
	public AnalysisType getAnalysisType() {
		return AnalysisType.SINGLE_SAMPLE;
	}

	/**
	 * @return whether the sample's data file is a BAM file: IS_DATA_TYPE_BAM, which getProperty
	 *         gives as a Boolean from the sample file's name and setJobArguments stores as a String
	 */
	public boolean isDataTypeBam()
	{
		// A missing property becomes the text "null", and parseBoolean treats anything but "true",
		// in any case, as false.
		return Boolean.parseBoolean(String.valueOf(getProperty("IS_DATA_TYPE_BAM")));
	}

	/**
	 * 
	 * @param analysisMethod
	 */
	@Override
	public void setJobArguments(final Object analysisMethod)
	{
		final boolean bamDataFile = isDataTypeBam();
		// Writes the flag back as a String, so a Boolean or missing value is stored as "true" or
		// "false" from here on.
		setProperty("IS_DATA_TYPE_BAM", Boolean.toString(bamDataFile));
		final SampleInfo sampleinfo = new SampleInfo();
		sampleinfo.setSampleName((String) getProperty("sampleName"));
		sampleinfo.setSampleID((String) getProperty("SAMPLE_ID"));
		final ReadGroupInfo rgInfo = new ReadGroupInfo();
		if (bamDataFile) {
			sampleinfo.setbamFileName(getFilePaths());
			setProperty("inputBAMFilePath", getFilePaths());
		} else {
			String pathString = "";
			final String sampleFiles = (String) getSampleProperties().get("SAMPLE_FILE");
			if (sampleFiles != null) {
				final String[] token = sampleFiles.split("\\?");
				final ArrayList<String> filePaths = new ArrayList<String>();
				filePaths.add(token[0]);
				if (token.length == 3) {
					filePaths.add(token[2]);
				}
				setProperty("INPUT_UNALIGNED_FILE_PATH", PipelineUtil.convertListToString(filePaths));
				pathString = PipelineUtil.convertListToCommaSeperatedString(filePaths);
			}
		
			sampleinfo.setbamFileName(pathString);
		}
		// The design split is done before DESIGN_NAME is overwritten below, so both parts still
		// come from the full name.
		final String [] designDispName = GenomeBuildUtil.getSplittedEntityName((String) getProperty("DESIGN_NAME"));
		rgInfo.setSampleName((String) getProperty("sampleName"));
		rgInfo.setReadGroupId((String) getProperty("SAMPLE_ID"));
		rgInfo.setLibInfo(designDispName[0]);
		rgInfo.setPlatform((String) getProperty("SEQ_PLAT_FORM_STRING"));
		rgInfo.setPlatformUnit((String) getProperty("PLATFORM_UNIT"));
		sampleinfo.setReadgroupInfo(rgInfo);
		setSampleInfo(sampleinfo);
		Object selCoverage = getSampleProperties().get("SELECTED_COVERAGE");

		if (selCoverage != null && !selCoverage.equals("<NA>")) {
			final String [] trackDispName = GenomeBuildUtil.getSplittedEntityName(selCoverage.toString());
			getSampleProperties().put("SELECTED_COVERAGE", trackDispName[0]);
		}
		Object selSite = getSampleProperties().get("SELECTED_VARIANT_SITE");

		if (selSite != null && !selSite.equals("<NA>")) {
			final String [] siteDispName = GenomeBuildUtil.getSplittedEntityName(selSite.toString());
			getSampleProperties().put("SELECTED_VARIANT_SITE", siteDispName[0]);
		}
		Object selRef = getSampleProperties().get("SELECTED_REFERENCE");

		if (selRef != null && !selRef.equals("<NA>")) {
			final String [] refDispName = GenomeBuildUtil.getSplittedEntityName(selRef.toString());
			getSampleProperties().put("SELECTED_REFERENCE", refDispName[0]);
		}

		String platFromInfo = "";
		String newplatFromInfo;
		// Reads the sample info set just above, through the one-element data list.
		final SampleInfo sampleInfo = this.getDataList().get(0).getSampleInfo();
		if (sampleInfo != null) {
			final ReadGroupInfo readgroupInfo = sampleInfo.getReadgroupInfo();
			platFromInfo = readgroupInfo.getPlatform();
		}
		if (platFromInfo.toUpperCase().contains("ILLUMINA")) {
			newplatFromInfo = "ILLUMINA";
		} else if (platFromInfo.contains("Ion")) {
			newplatFromInfo = "Ion Torrent";
		} else {
			newplatFromInfo = "ION_PROTON_PLATFORM";
		}
		setProperty("PLATFORM_TYPE", newplatFromInfo);
		WorkflowInformation.setDesignDetailsToJob(this, this);
		getSampleProperties().put("DESIGN_NAME", designDispName[0]);
		WorkflowInformation.setSelectedCategoriesIntoJobArgument(this);
		// The genome build is passed as the second part of the design name, just as
		// createJobArguments does.
		PipelineUtil.saveSampleInfo(getSampleInfo(), designDispName[1]);
	}

	/**
	 * 
	 * @return a list holding only this data file
	 */
	@Override
	public ArrayList<AbstractSureCallDataFile> getDataList() {
		// Builds a new list on each call, so callers may change it without affecting this object.
		final ArrayList<AbstractSureCallDataFile> data = new ArrayList<AbstractSureCallDataFile>();
		data.add(this);
		return data;
	}

	/**
	 * Sets the platform unit and derives the gender from the relation when one is set.
	 */
	public void setCommonValue() {
		// The platform unit and the CHILD gender use the same message key. A relation other than
		// CHILD, FATHER or MOTHER leaves GENDER as it is.
		setProperty("PLATFORM_UNIT", Messages.getMessage(150933));
		final String relation = (String) getProperty("RELATION");
		if (relation != null) {
			if ("CHILD".equalsIgnoreCase(relation)) {
				setProperty("GENDER", Messages.getMessage(150933));
			} else if ("FATHER".equalsIgnoreCase(relation)) {
				setProperty("GENDER", Messages.getMessage(151238));
			} else if ("MOTHER".equalsIgnoreCase(relation)) {
				setProperty("GENDER", Messages.getMessage(151237));
			}
		} else if (getProperty("GENDER") == null || String.valueOf(getProperty("GENDER")).isEmpty()) {
			setProperty("GENDER", Messages.getMessage(150933));
		}
	}

}
