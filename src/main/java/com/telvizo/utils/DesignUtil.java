/*
 * Static helpers that find design folders and design files on disk, look up design records through
 * the "DesignDao" entity DAO, and build and dispatch design pipeline jobs. submitDesignJob
 * collects a design's paths and properties into a JobArguments object. Its private overload then
 * either sends the job to a message queue, when PipelineManagerUtil reports the HornetQ service
 * running, or starts a process directly, subject to a per-host limit on running jobs. Name lookups
 * always pair a design name with a genome build, and the backbone and custom design lookups go
 * through getDesignByName. File lookups list a folder through a FilenameFilter that matches name
 * suffixes and take the first hit, so with several matches the result depends on directory listing
 * order.
 */
package com.telvizo.utils;

import com.telvizo.framework.main.MainApp;
import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;
import com.telvizo.genepanel.entities.design.GPRDesign;
import com.telvizo.genepanel.entities.design.OneSeqDesign;
import com.telvizo.genepanel.entities.factory.IGPRFactory;
import com.telvizo.genepanel.job.JobArguments;
import com.telvizo.genepanel.utility.AbstractSureCallDataFile;
import com.telvizo.genepanel.utility.BedUtil;
import com.telvizo.genepanel.utility.GenePanelDateUtil;
import com.telvizo.genepanel.utility.GenePanelUtility;
import com.telvizo.genepanel.utility.GenomeBuildUtil;
import com.telvizo.genepanel.utility.Messages;
import com.telvizo.genepanel.utility.PipelineProcessUtil;
import com.telvizo.genepanel.utility.PipelineUtil;
import com.telvizo.genepanel.utility.ProcessCreator;
import com.telvizo.genepanel.utility.SCDataNotAccessibleException;
import com.telvizo.pipeline.PipelineManagerUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.jms.JMSException;
import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

public class DesignUtil {

	protected static final Logger logger = Logger.getLogger(DesignUtil.class.getName());
	public static final String CYTOSEQ_SNP_OUTPUT_FILE = "SNPOutPut.txt";
	public static final String CYTOSEQ_DESIGN_FEATURES_FILE = "_features.txt";
	/**
	 * Suffix that both SNP lookups match with a case-sensitive endsWith on each file name in the
	 * design folder.
	 */
	public static final String CYTOSEQ_DESIGN_SNP_FILE = "_SNP.zip";
	public static final String dbSNPFile100G_NAME = "UCSC_Main_on_Human__snp138_100G.gz";
	
	/**
	 * Reads DESIGN_DIR_PATH from the data file's design info and returns the absolute path of the
	 * first entry ending in "_SNP.zip". Returns null when the design info, the key, the listing or
	 * any match is missing; listFiles yields null if the path is not a directory.
	 */
	public static String getCytoSeqDesignSNPFilePathFor(AbstractSureCallDataFile sureCallDataFile) {
	HashMap<String,Object> designInfo = sureCallDataFile.getDesignInfo();
		if( designInfo != null){		
		    Object object = designInfo.get("DESIGN_DIR_PATH");
		    if(object != null){
		    	File designDir = new File(object.toString());
		    	File[] listFiles = designDir.listFiles(new FilenameFilter() {
					@Override
					public boolean accept(File dir, String name) {
						if(name.endsWith(CYTOSEQ_DESIGN_SNP_FILE)){
							return true;
						}
						return false;
					}
					
				});
		    	if(listFiles != null && listFiles.length > 0){
		    		String absolutePath = listFiles[0].getAbsolutePath();
		    		System.out.println("getCytoSeqSNPFilePathFor: "+absolutePath);
		    		return absolutePath;
		    	}
		    }
		}
		return null;
    }
	
	/**
	 * Creates <designs folder>/<designID>. The designs folder is the design's saved folder path,
	 * or the shared gprdesigns folder when that path is null or empty. mkdir makes only the last
	 * level, and its boolean result is ignored.
	 */
	public static void createDesignFolder(GPRDesign design ) {
		
        File designsFolder = null;
		if (design.getSavedFolderPath() == null || design.getSavedFolderPath().isEmpty()) {
			designsFolder = getGPRDesignsFolder();
		} else {
			designsFolder = new File(design.getSavedFolderPath());
		}		
		File designFolder = new File(designsFolder, design.getDesignID());
		if (!designFolder.exists()) {
			designFolder.mkdir();
		}
	}
	
	@SuppressWarnings("unchecked")
	public static void submitDesignJob(GPRDesign design, String designJobName, String status, int jobType) {

		File designFolder = new File(design.getSavedFolderPath());
		String bedFile = design.getBedFile();
		
		if (bedFile != null) {
			String designName = design.getDesignName();
			String designID = "";
			// The entity attribute is tried first and the DAO is queried only if that read throws,
			// for example on a null attribute map or a non-String value. A missing key returns
			// null without an exception, so designID stays null.
			try {
				designID = (String)design.getEntityAttributes().get("DESIGN_ID");
			} catch (Exception e) {
				IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
				IGPREntityDao gprEntityDao = instance.getGPREntityDao("DesignDao");
				designID = (String)gprEntityDao.getEntityData(design.getDesignID(), "DESIGN_ID", null);
			}
			
			// One timestamp is shared by the VCF file name and the job name, so both carry the
			// same value.
			String timeStamp = getTimeStamp();
			
			String vcfFileName = "designVCFFile.vcf";
			// The base name is the text before the last "." plus message 150392. If that text does
			// not occur in the name, lastIndexOf gives -1 and substring throws
			// StringIndexOutOfBoundsException. The result is <design
			// folder>/<base>_<timestamp><ext>.
			String ext = "." +Messages.getMessage(150392);
			vcfFileName = vcfFileName.substring(0, vcfFileName.lastIndexOf(ext));
			String vcfFile = new File(designFolder, vcfFileName + "_" + timeStamp + ext).getAbsolutePath();
			
			JobArguments jobArguments = new JobArguments(jobType);
			// The ID is generated from the arguments before it is set on them, and the same value
			// goes into JOB_ID below.
			String jobId = PipelineUtil.getUniqueID(jobArguments);
			jobArguments.setJobID(jobId);
			jobArguments.setReleasedVersion(Messages.getMessage(150000));
			jobArguments.addJobProperty("DESIGN_JOB_NAME", designJobName);
			jobArguments.setJobName(designName + "_" + timeStamp);
			jobArguments.addJobProperty("DESIGN_FOLDER_PATH", designFolder.getAbsolutePath());
			jobArguments.addJobProperty("JOB_ID", jobId);
			jobArguments.addJobProperty("BED_FILE_PATH_STRING", bedFile);
			jobArguments.addJobProperty("DESIGN_VCF_FILE_PATH_STRING", vcfFile);
			jobArguments.addJobProperty("DESIGN_NAME", designName);
			jobArguments.addJobProperty("DESIGN_ID", designID);
			jobArguments.addJobProperty("DESIGN_STATUS", status);
			jobArguments.setGenomeBuild(design.getGenomeBuild());
			
			jobArguments.addJobProperty("DESIGN_TYPE_KEY", design.getDesignType());	
			
	
			// A type-2 design is cast to OneSeqDesign, so it must be that class. Its backbone
			// design, the backbone's saved folder path and the custom design list must be
			// non-null, because all of them are dereferenced without checks.
			if (design.getDesignType() == 2 && !designJobName.equals("DESIGN_VCF_JOB_NAME")) {
				
				jobArguments.setGenomeReference(GenomeBuildUtil.getGenomeRefBuildPath(design.getGenomeBuild()));
				// BigWig path is COMMON_STORAGE_DIR/GenomeReferences/<build>/<BIGWIG_FILENAME>;
				// for build hg19 the file sits in GenomeReferences/hg19.
				File parent = new File(PipelineUtil.getProperty("COMMON_STORAGE_DIR"),"GenomeReferences");
				File parent2 =new File(parent,design.getGenomeBuild() );
				String bugWigpath= new File(parent2, PipelineUtil.getProperty("BIGWIG_FILENAME")).getAbsolutePath();
				jobArguments.addJobProperty("BIGWIG_FILEPATH", bugWigpath);
				GPRDesign backboneDesign = ( (OneSeqDesign) design ).getBackboneDesign();
				jobArguments.addJobProperty("BACKBONE_DESIGN_FOLDER_PATH", new File(backboneDesign.getSavedFolderPath()).getAbsolutePath());
				jobArguments.addJobProperty("BACKBONE_DESIGN_NAME", backboneDesign.getDesignName());
				jobArguments.addJobProperty("BACKBONE_DESIGN_ID", backboneDesign.getDesignID());
				List<GPRDesign> customDesigns = ( (OneSeqDesign) design ).getCustomDesigns();
				List<String> customDesignNames = new ArrayList<String>();
				List<String> customDesignIds = new ArrayList<String>();
				Map<String, String> designIdFolderPathMap = new HashMap<String, String>();
				// Three passes over the same list keep names and IDs in the same order as
				// customDesigns. In the ID-to-folder map a duplicate design ID keeps the last
				// folder path.
				customDesigns.forEach( (customDesign) -> {
					customDesignNames.add(customDesign.getDesignName());
				});	
				customDesigns.forEach( (customDesign) -> {
					customDesignIds.add(customDesign.getDesignID());
				});	
				customDesigns.forEach( (customDesign) -> {
					String s = designIdFolderPathMap.put(customDesign.getDesignID(), customDesign.getSavedFolderPath());
				});		
				
				jobArguments.addJobProperty("CUSTOM_DESIGN_NAME", customDesignNames);
				jobArguments.addJobProperty("CUSTOM_DESIGN_ID", customDesignIds);
				jobArguments.addJobProperty("CUSTOM_DESIGN_ID_FOLDER_PATH", designIdFolderPathMap);
				// The shared gprdesigns folder, which getGPRDesignsFolder creates if absent.
				jobArguments.addJobProperty("DESIGN_DIR_PATH", getGPRDesignsFolder().getAbsolutePath());
				jobArguments.addJobProperty("SNP_1000GFile", GenomeBuildUtil.getdbSNPFile100G_NAME(design.getGenomeBuild()));
				
				
			}else if(design.getDesignType() == 3){
				jobArguments.addJobProperty("AIO_TRACK_FILE",design.getEntityAttributes().get("AIO_TRACK_FILE"));
				jobArguments.addJobProperty("GeneData.bed",design.getEntityAttributes().get("GeneData.bed"));
				jobArguments.setGenomeReference(GenomeBuildUtil.getGenomeRefBuildPath(design.getGenomeBuild()));
				File parent = new File(PipelineUtil.getProperty("COMMON_STORAGE_DIR"),"GenomeReferences");
				File parent2 =new File(parent,design.getGenomeBuild() );
				String bugWigpath= new File(parent2, PipelineUtil.getProperty("BIGWIG_FILENAME")).getAbsolutePath();
				jobArguments.addJobProperty("BIGWIG_FILEPATH", bugWigpath);
				// The annotation folder and the "<build>_cds" property value are joined by plain
				// concatenation, with no separator inserted between them.
				jobArguments.addJobProperty("CDS_FILE_PATH", PipelineUtil.getAnnotationFolderPath(design.getGenomeBuild()) + PipelineUtil.getProperty(design.getGenomeBuild() + "_cds") );
				jobArguments.addJobProperty("SNP_1000GFile", GenomeBuildUtil.getdbSNPFile100G_NAME(design.getGenomeBuild()));
				
			}

			// GPR_DESIGN_ID is the last path segment of the design folder, e.g.
			// /data/gprdesigns/D42 gives D42. Pattern.quote is needed because the Windows
			// separator, a backslash, is a regex escape character.
			String[] val = designFolder.getAbsolutePath().split(Pattern.quote(File.separator));
			final String gprDesignId = val[val.length - 1];
			jobArguments.addJobProperty("GPR_DESIGN_ID", gprDesignId);

			submitDesignJob(designJobName, jobType, jobArguments);
		}
	}

	/**
	 * Routing for a prepared job. With HornetQ running, jobType 4 goes to
	 * DownloadDesignPipelineQueue and every other type to DesignPipelineQueue, and the job is then
	 * recorded as Waiting. Otherwise a job starts at once only when it is not type 4 and the host
	 * runs fewer jobs of that type than the limit. Only JMSException is caught here; other
	 * exceptions propagate.
	 */
	private static void submitDesignJob(String designJobName, int jobType, JobArguments jobArguments) {
		PipelineManagerUtil pm = PipelineManagerUtil.getInstance();
		boolean hornetQServiceRunning = pm.isHornetQServiceRunning();

		try {
			if (hornetQServiceRunning) {
				if (jobType == 4) {
					pm.submitWorkflowJob(jobArguments, "DownloadDesignPipelineQueue");
				} else {
					pm.submitWorkflowJob(jobArguments, "DesignPipelineQueue");
				}
				submitJobAndStartPipelineManager(jobArguments, hornetQServiceRunning);
			} else {
				// A missing or blank MAX_JOB_RUN_IN_PARALLEL_COUNT leaves the limit at 0, so every
				// job waits, while a non-numeric value gives 1. Example: limit "2" with 1 running
				// job of type 1 leads to a direct start; with 2 running, the job waits.
				int maxJobRunCount = 0;
				String property1 = PipelineUtil.getProperty("MAX_JOB_RUN_IN_PARALLEL_COUNT");
				if (property1 != null && !property1.trim().isEmpty()) {
					try {
						maxJobRunCount = Integer.valueOf(property1.trim());
					} catch (Exception e) {
						maxJobRunCount = 1;
					}
				}
				
				int runningJobCount = getNumberOFRunningJobs(jobType);
				if (runningJobCount < maxJobRunCount  && jobType != 4) {
					PipelineProcessUtil.newDesignSubmitJob(jobArguments, hornetQServiceRunning, "Starting");
					// designJobName is used as a property key, and that property's value is what
					// gets started for this job ID.
					ProcessCreator.startDesignVCFProcess(PipelineUtil.getProperty(designJobName), jobArguments.getJobID(), false);
				} else {
					submitJobAndStartPipelineManager(jobArguments, hornetQServiceRunning);
				}
			}
		} catch (JMSException e) {
			logger.debug(e.getMessage());
			e.printStackTrace();
		}

	}

	/**
	 * The job is recorded with status Waiting before the client job list is refreshed and the
	 * pipeline process is started.
	 */
	private static void submitJobAndStartPipelineManager(JobArguments jobArguments, boolean hornetQServiceRunning) {
		PipelineProcessUtil.newDesignSubmitJob(jobArguments, hornetQServiceRunning, "Waiting");
		PipelineProcessUtil.updateClientJobs();
		PipelineProcessUtil.startProcess();
	}
	
	@SuppressWarnings("unchecked")
	private static int getNumberOFRunningJobs(int jobType) {
		int runningJobCount = 0;
		IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
		IGPREntityDao jobDao = instance.getGPREntityDao("JobDao");
		
		HashMap<Object, Object> map = new HashMap<Object, Object>();
		map.put("JOB_TYPE", jobType+"");
		map.put("CLIENT_NAME", PipelineUtil.getLocalHostName());
		
		runningJobCount = (Integer)jobDao.getEntityData(null, "SELECT_NUMBER_OF_RUNNING_JOBS_FROM_JOB_SUMMARY_TABLE_JOB_TYPE_IS_AND_HOST_NAME_IS", map);
		return runningJobCount ;
	}
	
	private static String getTimeStamp() {
		// Second resolution: two jobs for the same design submitted within the same second get
		// identical job and VCF names.
		DateFormat format = GenePanelDateUtil.getDateFormat("yyyy_MMM_dd_HH_mm_ss");
		String timeStamp = format.format(new Date());
		return timeStamp;
	}
	
	/**
	 * Shared designs root under the distributed common storage. mkdir makes only this last level
	 * and its result is ignored, so the returned folder is not guaranteed to exist.
	 */
	public static File getGPRDesignsFolder() {
		File designsFolder = new File(PipelineUtil.getDistributedCommonStorage(), "gprdesigns");
		if (!designsFolder.exists()) {
			designsFolder.mkdir();
		}

		return designsFolder;
	}
	
	/**
	 * Builds the path only; the gprdesigns root may be created, but the design folder itself never
	 * is.
	 */
	public static String getDesignFolderPathFor( String id){
		File designFile = new File(getGPRDesignsFolder(),id);
		return designFile.getAbsolutePath();
	}
	
	@SuppressWarnings("unchecked")
	public static String getPathForDesignColumnFile(String designID , String columnName){
	String path = null;
	IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
	IGPREntityDao gprEntityDao = instance.getGPREntityDao("DesignDao");
	if( gprEntityDao != null){
		path = (String) gprEntityDao.getEntityData(designID, columnName, null);
		}
		return path;
	}

	@SuppressWarnings("unchecked")
	public static GPRDesign getDesignByName(String designName, String genomeBuild){
		if(genomeBuild == null) {
			genomeBuild=GenomeBuildUtil.getDefaultGenomeBuildForEntity();
		}
		GPRDesign designByName = null;

		IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
		IGPREntityDao gprEntityDao = instance.getGPREntityDao("DesignDao");
		if(gprEntityDao!=null) {
			HashMap<Object, Object> map = new HashMap<>();
			map.put("design_name", designName);
			map.put("GENOME_BUILD", genomeBuild);
			ArrayList<GPRDesign> designByNameList = (ArrayList<GPRDesign>)gprEntityDao.getEntityByColumn(map);
			
			if (designByNameList != null && !designByNameList.isEmpty()){
				designByName = designByNameList.get(0);
			}
		}
		return designByName;
	}
	
	@SuppressWarnings("unchecked")
	public static GPRDesign getBackboneDesignForCytoSeqDesign(String designId,String genomeBuild){
		String designName = null;
		IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
		IGPREntityDao gprEntityDao = instance.getGPREntityDao("DesignDao");
		if( gprEntityDao != null){
			HashMap<Object, Object> map = new HashMap<Object, Object>();
			map.put("DESIGN_ID", designId);
			designName = (String) gprEntityDao.getEntityData(designId, "BACKBONE_DESIGN", map);
			return getDesignByName(designName, genomeBuild);
		}
		return null;
	}
	
	@SuppressWarnings("unchecked")
	public static List<GPRDesign> getCustomDesignsForCytoSeqDesign( String designId ,String genomeBuild){
		String designNames = null;
		List<GPRDesign> customDesigns = new ArrayList<GPRDesign>();
		IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
		IGPREntityDao gprEntityDao = instance.getGPREntityDao("DesignDao");
		if( gprEntityDao != null){
			HashMap<Object, Object> map = new HashMap<Object, Object>();
			map.put("DESIGN_ID", designId);
			designNames = (String) gprEntityDao.getEntityData( designId, "CUSTOM_DESIGN", map);
			List<String> splitDesignNames = Arrays.asList(designNames.split(","));
			splitDesignNames.forEach( (designName) -> {
				customDesigns.add(getDesignByName(designName, genomeBuild));
			});
			return customDesigns;
		}
		return null;
	}
	
	 /**
	  * Returns the first listed file whose lower-cased name ends with the enum's extension,
	  * skipping <designName>.bed in any case. Since only the name is lower-cased, the extension
	  * must be lowercase to match. With a null designName the skipped name is "null.bed". Returns
	  * null when the folder cannot be listed or nothing qualifies.
	  */
	 public static File getFileFromDesignFolder(File designFolder, CytoSeqDesignFiles fileExtension,String designName) {
		File file = null;
		String[] list = designFolder.list(new FilenameFilter() {
				
				@Override
				public boolean accept(File dir, String name) {
					if (name.toLowerCase().endsWith(fileExtension.getFileExtension())) {
						return true;
					}
					return false;
				}
			});
			String fileName = null;
			if (list != null && list.length > 0) {
				for (String name : list) {
					if(!name.equalsIgnoreCase(designName+".bed")) {
						fileName = name;
						break;
					}
				}
			}
			if (fileName != null) {
				file = new File(designFolder, fileName);
			}
			return file;
		}
	 /**
	  * Same lookup with a null design name, so no real design BED file is excluded.
	  */
	 public static File getFileFromDesignFolder(File designFolder, CytoSeqDesignFiles fileExtension) {			
			return getFileFromDesignFolder(designFolder,fileExtension,null);
		 }
	
	public static File getFileFromDesignFolder(String designFolder, CytoSeqDesignFiles fileExtension) {			
		return getFileFromDesignFolder(new File(designFolder),fileExtension);
	}
	
	public static File getFileFromDesignFolder(String designFolder, CytoSeqDesignFiles fileExtension,String designName) {			
		return getFileFromDesignFolder(new File(designFolder),fileExtension,designName);
	}
	
	/**
	 * Returns the bare names, not paths, of files in the named design's folder ending with any
	 * CytoSeqDesignFiles extension. The not-found case returns an empty ArrayList, but a found
	 * listing comes back as a fixed-size Arrays.asList view that cannot be added to.
	 */
	public static List<String> getTrackNamesFromDesignFolder(String designName, String genomeBuild){
		List<String> designTracks = new ArrayList<String>();
		List<CytoSeqDesignFiles> designFiles = Arrays.asList(CytoSeqDesignFiles.values());
		GPRDesign designByName = getDesignByName(designName, genomeBuild);
		if(designByName == null) {
			return designTracks;
		}
		File designFolder = new File(designByName.getSavedFolderPath());
		String[] list = designFolder.list(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				for( CytoSeqDesignFiles designFile : designFiles){
					if (name.toLowerCase().endsWith(designFile.getFileExtension())) {
						return true;
					}
				}
				return false;
			}
		});
		if (list != null) {
			designTracks = Arrays.asList(list);
		}
		return designTracks;
	}
	
	/**
	 * Creates a tab index for each .bed file, skipping names that contain "alltracks" in any case.
	 * A null folder is a no-op; otherwise the path must be an existing directory, as the listing
	 * is iterated without a null check.
	 */
	public static void createTabIndexFilesForBedFiles(File designFolderPath){
		if(designFolderPath != null){
			File[] listFiles = designFolderPath.listFiles();
			for( File file : listFiles ){
				if(file.getName().endsWith(".bed")){
					if(!file.getName().toUpperCase().contains("alltracks".toUpperCase())){
					String trackFilePath = file.getAbsolutePath();
					GenePanelUtility.createTabIndexFileForTrack(trackFilePath);
					}
				}
			}
		}
	}	

	// Returns the first file matching key1, falling back to key2 and then key3.
	public static File getFilePath(File parentFile, String key1, String key2, String key3) {
		// Matching is delegated to BedUtil.DesignFileFilter. Within one key the first listed name
		// wins, and null is returned when no key matches or the folder cannot be listed.
		String[] list = parentFile.list(new BedUtil.DesignFileFilter(key1));
		if(list != null && list.length != 0) {
			return new File(parentFile, list[0]);
		}else {
			list = parentFile.list(new BedUtil.DesignFileFilter(key2));
			if(list != null && list.length != 0) {
				return new File(parentFile, list[0]);
			}else {
				list = parentFile.list(new BedUtil.DesignFileFilter(key3));
				if(list != null && list.length != 0) {
					return new File(parentFile, list[0]);
				}
			}
		}
		return null;
	}
	
	/**
	 * Requires that both the design and its backbone resolve, since both results are dereferenced
	 * directly. Returns whether the backbone folder holds a feature file.
	 */
	public static boolean validateBackboneDesignSegmentFile(String designName,String genomeBuild) {
		GPRDesign backboneDesign = getBackboneDesignForCytoSeqDesign(getDesignByName(designName, genomeBuild).getDesignID(),genomeBuild);
		File fileFromDesignFolder = getFileFromDesignFolder(backboneDesign.getSavedFolderPath(), CytoSeqDesignFiles.FEATURE_FILE);
		if( fileFromDesignFolder != null ){
			return fileFromDesignFolder.exists();
		}
		return false;
	}
	

	/**
	 * Lookup order here is covered.bed, then target.bed, then covered_probes.bed; the validation
	 * method below uses a different order for its covered file.
	 */
	public static File getCoveredBed(String designFolder)  {
		File coveredFile = getFilePath(new File(designFolder), "covered.bed", "target.bed", "covered_probes.bed");
		
		return coveredFile;
	}
	
	/**
	 * designName is split into a name and a build. Names of length 0 or 1 are rejected, and an
	 * unknown design shows an error dialog. Each check throws SCDataNotAccessibleException at the
	 * first missing file, which turns into a false result. It must run on a thread where a Swing
	 * dialog may be shown.
	 */
	public static boolean validateDesignFilesForWorkflowSubmission(String designName,String analysisType){		
		String[] splittedEntityName =  GenomeBuildUtil.getSplittedEntityName(designName);
	    
		if(!designName.isEmpty() && designName.length()>1) {
			GPRDesign designByName = getDesignByName(splittedEntityName[0],splittedEntityName[1]);
			if( designByName == null){
				JOptionPane.showMessageDialog(MainApp.mainFrame, Messages.applyPattern(152570, new Object[]{designName}),
						"Design Validation", JOptionPane.ERROR_MESSAGE);
				return false;
			}
			String designFolderPath = designByName.getSavedFolderPath();
			File designFolder = new File(designFolderPath);
            // The fallback keys let a folder without target, analyzable-target or amplicon files
            // still yield a file for those checks from the covered keys.
            File coveredFile = 	getFilePath(designFolder, "covered.bed", "covered_probes.bed" , "target.bed");
            File targetBedFile =  getFilePath(designFolder, "target.bed", "covered.bed" , "covered_probes.bed");
            File analyzableTargetFile =  getFilePath(designFolder, "analyzabletarget.bed", "covered.bed" , "covered_probes.bed");
            File amplificationTargetFile =  getFilePath(designFolder, "amplicons.bed", "covered.bed" , "covered_probes.bed");
      
            try {
            	GenePanelUtility.checkForSCFileNotFoundException(designFolder, Messages.applyPattern(152247,new String[] {designName}));            
            	// The VCF file is required only when the flag parses as true; an absent flag
            	// defaults to "false", and any value other than "true" in any case counts as
            	// false.
            	boolean generateVcf = Boolean.parseBoolean(PipelineUtil.getProperty("PERFORM_VCF_GENERATION_STEP_FLAG", "false"));
            	if (generateVcf) {            		
            		GenePanelUtility.checkForSCFileNotFoundException(new File(designFolderPath, "designVCFFile.vcf"), Messages.applyPattern(152253,new String[] {designName}));
            	}
            	GenePanelUtility.checkForSCFileNotFoundException(coveredFile, Messages.applyPattern(152246,new String[] {designName}));
            	GenePanelUtility.checkForSCFileNotFoundException(targetBedFile, Messages.applyPattern(152248,new String[] {designName}));
            	GenePanelUtility.checkForSCFileNotFoundException(analyzableTargetFile, Messages.applyPattern(152249,new String[] {designName}));
            	GenePanelUtility.checkForSCFileNotFoundException(amplificationTargetFile, Messages.applyPattern(152250,new String[] {designName}));

            	// CNV analysis also requires the backbone design's folder and every custom
            	// design's folder; the backbone must resolve, as its result is dereferenced.
            	if (analysisType.equalsIgnoreCase("CNV_ANALYSIS_SELECTED")) {
            		GPRDesign backboneDesignForCytoSeqDesign = getBackboneDesignForCytoSeqDesign(designByName.getDesignID(),splittedEntityName[1]);
            		GenePanelUtility.checkForSCFileNotFoundException(new File(backboneDesignForCytoSeqDesign.getSavedFolderPath()), Messages.applyPattern(152251,new String[] {designName}));

            		List<GPRDesign> customDesignsForCytoSeqDesign = getCustomDesignsForCytoSeqDesign(designByName.getDesignID(),splittedEntityName[1]);            
            		if( customDesignsForCytoSeqDesign != null){
            			for( GPRDesign design : customDesignsForCytoSeqDesign) {
            				GenePanelUtility.checkForSCFileNotFoundException(new File(design.getSavedFolderPath()), Messages.applyPattern(152252,new String[] {designName}));
            			}
            		}
				} 
            } catch ( SCDataNotAccessibleException e) {
				e.printStackTrace();
               return false;
            }

		}	else {
			return false;
		}
		return true;
	}
	
     /**
      * Runs a named status query through the caller's DAO, which must be non-null.
      */
     public static String getDesignStatus(String designId, IGPREntityDao gprEntityDao){
		Map<Object, Object> map = new HashMap<Object,Object>();
		map.put("DESIGN_ID", designId);
		String designStatus = (String) gprEntityDao.getEntityData(null, "SELECT_DESIGN_ID_FROM_GPR_DESIGN_DETAILS", map);
		return designStatus;
	}
	
	/**
	 * "S3" always yields null. "DMS" returns the stored CUSTOM_FEATURE_FILE value as is. Any other
	 * location searches CUSTOM_DESIGN_FOLDER_PATH for a feature file, and a blank path gives null.
	 * uploadLocation must be non-null, since switching on a null String throws
	 * NullPointerException.
	 */
	public static String getFeaturesFilePathForCustomDesign(HashMap<String,Object> designInfo,String uploadLocation){
		String filePath = null;
		Object object;
		switch(uploadLocation) {		
		  case "S3": break;	
		  
		  case "DMS":	
			  filePath = (String) designInfo.get("CUSTOM_FEATURE_FILE");
	          break;
			  
		  default: 
			  object = designInfo.get("CUSTOM_DESIGN_FOLDER_PATH");
			    if( object != null && !object.toString().trim().isEmpty()) {			
			    	File fileFromDesignFolder = getFileFromDesignFolder(new File(object.toString()), CytoSeqDesignFiles.FEATURE_FILE);
			    	if( fileFromDesignFolder != null){
			    		filePath = fileFromDesignFolder.getPath();
			    	    }				
			    }
		}
	   return filePath;
	}
	
	/**
	 * Same three-way rule as the custom version, using the backbone keys BACK_BONE_FEATURE_FILE
	 * and BACKBONE_DESIGN_FOLDER_PATH.
	 */
	public static String getFeaturesFilePathForBackboneDesign(HashMap<String,Object> designInfo,String uploadLocation){
		String filePath = null;
		Object object;
		switch(uploadLocation) {		
		  case "S3": break;	
		  
		  case "DMS":	
			  filePath = (String) designInfo.get("BACK_BONE_FEATURE_FILE");
	          break;
			  
		  default: 
			  object = designInfo.get("BACKBONE_DESIGN_FOLDER_PATH");
			    if( object != null && !object.toString().trim().isEmpty()) {			    		    	
			    	File fileFromDesignFolder = getFileFromDesignFolder(new File(object.toString()), CytoSeqDesignFiles.FEATURE_FILE);
			    	if( fileFromDesignFolder != null){
			    		filePath = fileFromDesignFolder.getPath();
			    	    }				
			    }
		}
	   return filePath;
	}
	
	/**
	 * Same rule as the feature-file getters, but for the covered file: DMS reads
	 * CUSTOM_COVERED_FILE and the folder search looks for COVERED_FILE.
	 */
	public static String getCoveredFilePathForCustomDesign(HashMap<String,Object> designInfo,String uploadLocation){
		String filePath = null;
		Object object;
		switch(uploadLocation) {		
		  case "S3": break;	
		  
		  case "DMS":	
			  filePath = (String) designInfo.get("CUSTOM_COVERED_FILE");
	          break;
			  
		  default: 
			  object = designInfo.get("CUSTOM_DESIGN_FOLDER_PATH");
			    if( object != null && !object.toString().trim().isEmpty()) {			    		    	
			    	File fileFromDesignFolder = getFileFromDesignFolder(new File(object.toString()), CytoSeqDesignFiles.COVERED_FILE);
			    	if( fileFromDesignFolder != null){
			    		filePath = fileFromDesignFolder.getPath();
			    	    }				
			    }
		}
	   return filePath;
	}
	
	/**
	 * Backbone variant of the covered-file getter: DMS reads BACK_BONE_COVERED_FILE, and other
	 * locations search BACKBONE_DESIGN_FOLDER_PATH.
	 */
	public static String getCoveredFilePathForBackboneDesign(HashMap<String,Object> designInfo,String uploadLocation){
		String filePath = null;
		Object object;
		switch(uploadLocation) {		
		  case "S3": break;	
		  
		  case "DMS":	
			  filePath = (String) designInfo.get("BACK_BONE_COVERED_FILE");
	          break;
			  
		  default: 
			  object = designInfo.get("BACKBONE_DESIGN_FOLDER_PATH");
			    if( object != null && !object.toString().trim().isEmpty()) {			    		    	
			    	File fileFromDesignFolder = getFileFromDesignFolder(new File(object.toString()), CytoSeqDesignFiles.COVERED_FILE);
			    	if( fileFromDesignFolder != null){
			    		filePath = fileFromDesignFolder.getPath();
			    	    }				
			    }
		}
	   return filePath;
	}
	
	/**
	 * "S3" gives null. "DMS" returns SNP_FILE_PATH_ONESEQ_DESIGN as a string, so designInfo and
	 * that key must both be present. Any other location searches DESIGN_DIR_PATH like the
	 * one-argument overload.
	 */
	public static String getCytoSeqDesignSNPFilePathFor(AbstractSureCallDataFile sureCallDataFile,String uploadLocation){
		HashMap<String,Object> designInfo = sureCallDataFile.getDesignInfo();
		Object object;
		switch(uploadLocation) {		
		  case "S3": break;	
		  
		  case "DMS":
			  object = designInfo.get("SNP_FILE_PATH_ONESEQ_DESIGN");
			  return object.toString();
						  
		  default:    
			  if( designInfo != null){
				    object = designInfo.get("DESIGN_DIR_PATH");
				    if(object != null){
				    	File designDir = new File(object.toString());
			    	File[] listFiles = designDir.listFiles(new FilenameFilter() {
					@Override
					public boolean accept(File dir, String name) {
						if(name.endsWith(CYTOSEQ_DESIGN_SNP_FILE)){
							return true;
						}
						return false;
					}
					
				});
		    	if(listFiles != null && listFiles.length > 0){
		    		String absolutePath = listFiles[0].getAbsolutePath();
		    		System.out.println("getCytoSeqSNPFilePathFor: "+absolutePath);
		    		return absolutePath;
		    					    }
				    }
		   }
		}
	return null;
	}
}
