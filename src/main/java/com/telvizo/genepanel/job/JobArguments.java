/*
 * Holds one job's parameters and reads them from a job folder's jobInput.json with Gson, which
 * reads and writes only the @Expose fields. generateJobArguments(File) joins the file's lines,
 * parses them into an instance whose jobFolder is the folder path, and, when jobProperties has
 * ACTUAL_FOLDER_ON_S3, scans the raw JSON with iterateJson for string values that contain that
 * base path. The raw text and that set of paths are kept only in transient fields beside the
 * parsed ones. generateJobArguments(File, JobArguments) refreshes an existing instance from disk
 * through populateJobArgsWithLatest. getTabSpecificTrackID uses TABS to map a tab's display name
 * to a position in the data file list.
 */
package com.telvizo.genepanel.job;

import com.telvizo.genepanel.utility.AbstractSureCallDataFile;
import com.telvizo.genepanel.utility.AbstractSureCallDataFileAdapter;
import com.telvizo.genepanel.utility.GenomeBuildUtil;
import com.telvizo.genepanel.utility.ISureCallDataFile;
import com.telvizo.genepanel.utility.Messages;
import com.telvizo.genepanel.utility.PipelineUtil;
import com.telvizo.utils.ExtendedHashMap;
import com.telvizo.utils.IUpdatePath;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import net.sf.json.JSONObject;

public class JobArguments implements Serializable,IUpdatePath {
	private static final long		serialVersionUID	= 1L;
	/**
	 * Set only by the generateJobArguments overloads that take a File, from string values of
	 * jobInput.json that contain the ACTUAL_FOLDER_ON_S3 path; null on instances built any other
	 * way, and left out of both Gson and Java serialization.
	 */
	private transient HashSet<String>	dmsFilesList;
	/**
	 * Trimmed jobInput.json text with its lines joined and no separators between them, kept beside
	 * the parsed fields.
	 */
	private transient String initialJobArgsString;
	
	@Expose
	private String					version;
	@Expose
	private String					jobID;
	@Expose
	private String					jobName;
	@Expose
	private String					genomeReference;
	@Expose
	private AnalysisType			analysisType;
	/**
	 * Declared with the abstract type so that Gson builds it through the
	 * AbstractSureCallDataFileAdapter registered in each parse; the accessors cast it to and from
	 * ISureCallDataFile.
	 */
	@Expose
	private AbstractSureCallDataFile sureCallDataFile;
	@Expose
	private ExtendedHashMap			jobProperties;
	/**
	 * Compared against JobType constants; the no-argument constructor leaves it 0, which equals
	 * PIPELINE_JOB.
	 */
	@Expose
	private int						jobType;

	@Expose
	private String					jobFolder;
	@Expose
	private String					userName;
	@Expose
	private String					userDomain;
	/**
	 * Null means unset; getGenomeBuild then returns a default without storing it.
	 */
	@Expose
	protected String genomeBuild;

	enum  TABS {

		
		/**
		 * Every display name except SUMMARY comes from a Messages lookup.
		 */
		TUMOR(Messages.getMessage(151167)), NORMAL(Messages.getMessage(151168)), CHILD(
				Messages.getMessage(151166)), MOTHER(Messages.getMessage(151165)), FATHER(
						Messages.getMessage(151164)), RESULT(Messages.getMessage(151257)), SAMPLE(
								Messages.getMessage(151440)), REFERENCE(Messages.getMessage(151441)), CNV_RESULT(
										Messages.getMessage(151439)), CNV(Messages.getMessage("CYTO_CNV")), 
										SUMMARY("SUMMARY"), SNP(
												Messages.getMessage("CYTO_SNP"));


		private final String tabName;

		private TABS(final String tab) {
			this.tabName = tab;
		}

		@Override
		public String toString() {
			return tabName;
		}

		public String getValue() {
			return tabName;
		}

		/**
		 * Compares case-insensitively and returns the first match in declaration order; an unknown
		 * or null name gives null, because equalsIgnoreCase(null) is false.
		 */
		public static TABS getSpecificEnumForTab(String selectedTabName) {
			for (TABS tab : TABS.values()) {

				if (tab.getValue().equalsIgnoreCase(selectedTabName)) {
					return tab;
				}
			}
			return null;
		}
	}
	public String getInitialJobArgsString() {
		return initialJobArgsString;
	}
	public void setInitialJobArgsString(String initialJobArgsString) {
		this.initialJobArgsString = initialJobArgsString;
	}
	public HashSet<String> getDmsFilesList() {
		return dmsFilesList;
	}
	public void setDmsFilesList(HashSet<String> dmsFilesList) {
		this.dmsFilesList = dmsFilesList;
	}

	/**
	 * Because the default is substituted here, populateJobArgsWithLatest stores it as a real value
	 * in the target instance.
	 */
	public String getGenomeBuild(){
		if (genomeBuild == null){
			return GenomeBuildUtil.getDefaultGenomeBuildForEntity();
		} else {
			return genomeBuild;
		}
	}

	public void setGenomeBuild(String genomeBuild) {
		this.genomeBuild = genomeBuild;
	}
	/**
	 * Get Product release version
	 * 
	 * @return String value containing the released version
	 */
	public String getReleasedVersion() {
		return version;
	}

	/**
	 * Set the Product release version
	 * 
	 * @param version
	 *            String value containing the Product Released version
	 */
	public void setReleasedVersion(String version) {
		this.version = version;
	}

	public String getUserDomain() {
		return userDomain;
	}

	public void setUserDomain(String userDomain) {
		this.userDomain = userDomain;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * The stored value passes through getUpdatedValue with the local common storage path;
	 * getUNCJobFolder returns it untouched.
	 */
	public String getJobFolder() {
		return (String) getUpdatedValue(jobFolder, PipelineUtil.getLocalCommonStoragePath());
	}
	
	public String getUNCJobFolder() {
		return jobFolder;
	}

	
	public void setJobFolder(String jobFolder) {
		this.jobFolder = jobFolder;
	}

	public int getJobType() {
		return jobType;
	}

	public void setJobType(int jobType) {
		this.jobType = jobType;
	}

	public String getJobID() {
		return jobID;
	}

	public void setJobID(String jobID) {
		this.jobID = jobID;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getGenomeReference() {
		return (String) getUpdatedValue(genomeReference, PipelineUtil.getLocalCommonStoragePath());
	}
	
	public void setGenomeReference(String genome) {
		this.genomeReference = genome;
	}

	public ExtendedHashMap getJobProperties() {
		return jobProperties;
	}

	public void setJobProperties(ExtendedHashMap jobProperties) {
		this.jobProperties = jobProperties;
	}

	/**
	 * Creates the map on first use, so this works on instances whose JSON had no jobProperties.
	 */
	public void addJobProperty(String key, Object value) {
		if (jobProperties == null) {
			jobProperties = new ExtendedHashMap();
		}
		jobProperties.put(key, value);
	}

	public JobArguments() {
	}

	public JobArguments(final int jobType) {
		this.jobType = jobType;
	}

	/**
	 * Only types 0 (PIPELINE_JOB), 5 (REFERENCE_IMPORT) and 6 read the data file; every other type
	 * gets an empty list. For those three a null sureCallDataFile throws NullPointerException, and
	 * the order follows getDataList.
	 */
	public ArrayList<SampleInfo> getSampleInfoList() {
		ArrayList<SampleInfo> sampleInfoList = new ArrayList<SampleInfo>();
		if ((jobType == JobType.PIPELINE_JOB) || (jobType == JobType.REFERENCE_IMPORT) || (jobType == 6)) {
			ArrayList<AbstractSureCallDataFile> dataList = getSureCallDataFile().getDataList();
			for (AbstractSureCallDataFile dataFile : dataList) {
				sampleInfoList.add(dataFile.getSampleInfo());
			}
		}
		return sampleInfoList;
	}
	
	public ISureCallDataFile getSureCallDataFile() {
		return (ISureCallDataFile) sureCallDataFile;
	}

	/**
	 * An ISureCallDataFile that is not an AbstractSureCallDataFile throws ClassCastException here.
	 */
	public void setSureCallDataFile(ISureCallDataFile sureCallSampleData) {
		this.sureCallDataFile = (AbstractSureCallDataFile) sureCallSampleData;
	}

	public static JobArguments generateJobArguments(File jobFolder) throws FileNotFoundException {
		// A missing jobInput.json throws FileNotFoundException; the Scanner is closed by
		// try-with-resources.
		try (Scanner scanner = new Scanner(new File(jobFolder.getAbsolutePath(), "jobInput.json"), "UTF-8")) {
			StringBuilder strbuilder = new StringBuilder();
			while (scanner.hasNextLine()) {
				strbuilder.append(scanner.nextLine());
			}
			String initialJobArgsString = strbuilder.toString().trim();
			// This first parse only supplies ACTUAL_FOLDER_ON_S3; if the JSON has no
			// jobProperties, the next line throws NullPointerException.
			JobArguments generateJobArguments = JobArguments.generateJobArguments(initialJobArgsString, jobFolder.getAbsolutePath());
			String basePath = (String) generateJobArguments.getJobProperties().get("ACTUAL_FOLDER_ON_S3");
			// The raw text is parsed again with json-lib so that every value can be scanned,
			// including ones Gson does not map.
			JSONObject jo = JSONObject.fromObject(initialJobArgsString);
			HashSet<String> dmsFilesList=new HashSet<String>();
			// With no base path the set stays empty rather than null.
			if (basePath != null) iterateJson(jo,dmsFilesList,basePath);
			// The returned instance is a second parse of the same text and folder.
			JobArguments result = JobArguments.generateJobArguments(strbuilder.toString().trim(), jobFolder.getAbsolutePath());
			result.setInitialJobArgsString(initialJobArgsString);
			result.setDmsFilesList(dmsFilesList);
			return result;
		}
	}
	
	/**
	 * Recurses into nested objects and adds string values that contain basePath, so duplicates
	 * collapse in the set. Example with basePath "/b":
	 * {"x":{"bam":"/b/1.bam"},"f":[{"p":"/b/2"}],"ACTUAL_FOLDER_ON_S3":"/b"} adds "/b/1.bam" and
	 * "/b/2".
	 */
	public static void iterateJson(JSONObject jo,Set set,String basePath) {
        for (Object o : jo.keySet()) {
        	if(jo.get(o.toString()) instanceof JSONObject)
        	{
        		JSONObject j=jo.getJSONObject(o.toString());
        		iterateJson(j, set,basePath);
        		
        	}
        	else if(jo.get(o.toString()) instanceof String )
        	{
        		
        		// The ACTUAL_FOLDER_ON_S3 entry is skipped, since its value always contains the
        		// base path.
        		if(jo.get(o.toString()).toString().contains(basePath) && !o.toString().equalsIgnoreCase("ACTUAL_FOLDER_ON_S3")){
        		    set.add(jo.get(o.toString()));
        		}
        	}
        	else if(jo.get(o.toString()) instanceof List)
        	{
        		List listObj=(List) jo.get(o.toString());
        		// Lists are read only when their first element is a map; lists of plain strings or
        		// empty lists add nothing.
        		if(listObj.size()>0 && listObj.get(0) instanceof Map)
        		{
        			Map mapObj;
        			for(int i=0;i<listObj.size();i++)
        			{
        				// Each later element is cast too, so a non-map after a leading map throws
        				// ClassCastException.
        				mapObj=(Map) listObj.get(i);
        				for (Object key : mapObj.keySet()) {
        					// Only direct string values of each map are checked: nothing nested
        					// inside is visited, and no key is excluded at this level.
        					if(mapObj.get(key)!=null && mapObj.get(key) instanceof String)
        	            	{
        	            		String valueString=(String) mapObj.get(key);
            	            	if(valueString.contains(basePath)) {
        	            		   set.add(valueString);
            	            	}
        	            	}
        	            }
        			}
        			
        		}
        		
        	}
        }
    }

	/**
	 * Fills an existing instance in place, so callers that hold it see the values from disk,
	 * including the transient raw text and path set.
	 */
	public static void generateJobArguments(File jobFolder, JobArguments jobArguments) throws FileNotFoundException {
		JobArguments generateJobArguments = generateJobArguments(jobFolder);
		populateJobArgsWithLatest(jobArguments, generateJobArguments);
		jobArguments.setInitialJobArgsString(generateJobArguments.getInitialJobArgsString());
		jobArguments.setDmsFilesList(generateJobArguments.getDmsFilesList());
	}

	/**
	 * Copies through getters, so the target stores jobFolder and genomeReference after
	 * getUpdatedValue and a defaulted genomeBuild. jobProperties and sureCallDataFile are shared
	 * by reference, not copied.
	 */
	public static void populateJobArgsWithLatest(JobArguments jobArguments, JobArguments generateJobArguments) {
		jobArguments.setAnalysisType(generateJobArguments.getAnalysisType());
		jobArguments.setGenomeReference(generateJobArguments.getGenomeReference());
		jobArguments.setJobFolder(generateJobArguments.getJobFolder());
		jobArguments.setJobID(generateJobArguments.getJobID());
		jobArguments.setJobName(generateJobArguments.getJobName());
		jobArguments.setJobProperties(generateJobArguments.getJobProperties());
		jobArguments.setJobType(generateJobArguments.getJobType());
		jobArguments.setReleasedVersion(generateJobArguments.getReleasedVersion());
		jobArguments.setSureCallDataFile(generateJobArguments.getSureCallDataFile());
		jobArguments.setUserDomain(generateJobArguments.getUserDomain());
		jobArguments.setUserName(generateJobArguments.getUserName());
		jobArguments.setGenomeBuild(generateJobArguments.getGenomeBuild());
	}

	/**
	 * Builds a new Gson on each call; jobFolder keeps whatever the JSON holds.
	 */
	public static JobArguments generateJobArguments(String jsonObject) {
		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(AbstractSureCallDataFile.class, new AbstractSureCallDataFileAdapter());
		builder.excludeFieldsWithoutExposeAnnotation();
		
		Gson gsonExt = builder.create();
		return gsonExt.fromJson(jsonObject, JobArguments.class);
	}

	public static JobArguments generateJobArguments(String jsonObject, String folder) {
		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(AbstractSureCallDataFile.class, new AbstractSureCallDataFileAdapter());
		builder.excludeFieldsWithoutExposeAnnotation();
		
		Gson gsonExt = builder.create();
		JobArguments args = gsonExt.fromJson(jsonObject, JobArguments.class);
		// Replaces any jobFolder from the JSON with the given folder path.
		args.setJobFolder(folder);
		
		return args;
	}

	public AnalysisType getAnalysisType() {
		return analysisType;
	}

	public void setAnalysisType(AnalysisType analysisType) {
		this.analysisType = analysisType;
	}

	/**
	 * Maps the tab to a position in getDataList: 0 for TUMOR, CNV_RESULT, SAMPLE, CNV, SUMMARY,
	 * SNP, CHILD and RESULT; 1 for NORMAL, REFERENCE and MOTHER; 2 for FATHER. For example,
	 * FATHER's name returns the third entry's sample ID. An unknown name returns null, a list that
	 * is too short throws IndexOutOfBoundsException, and an unset ID throws from getSampleID.
	 */
	public String getTabSpecificTrackID(String selectedTabName) {
		String sampleId = null;
		System.out.println();
		TABS tab = TABS.getSpecificEnumForTab(selectedTabName);
		if (tab == null) {
			return null;
		}

		switch (tab) {
		case TUMOR: // where we need Tumor bam sample's id
		case CNV_RESULT:
		case SAMPLE:
		case CNV:
		case SUMMARY:
		case SNP:
			sampleId = getSureCallDataFile()
					.getDataList()
					.get(0)
					.getSampleInfo()
					.getSampleID();
			break;

		case NORMAL: // where we need Normal bam sample's id
		case REFERENCE:
			sampleId = getSureCallDataFile()
					.getDataList()
					.get(1)
					.getSampleInfo()
					.getSampleID();
			break;

		case CHILD: // where we need Child bam sample's id
			sampleId = getSureCallDataFile()
					.getDataList()
					.get(0)
					.getSampleInfo()
					.getSampleID();
			break;

		case MOTHER: // where we need Mother bam sample's id
			sampleId = getSureCallDataFile()
					.getDataList()
					.get(1)
					.getSampleInfo()
					.getSampleID();
			break;

		case FATHER: // where we need Father bam sample's id
			sampleId = getSureCallDataFile()
					.getDataList()
					.get(2)
					.getSampleInfo()
					.getSampleID();
			break;

		case RESULT: // where we need track's id
			sampleId = getSureCallDataFile()
					.getDataList()
					.get(0)
					.getSampleInfo()
					.getSampleID();
			break;

		default:
			break;
		}

		return sampleId;

	}
}
