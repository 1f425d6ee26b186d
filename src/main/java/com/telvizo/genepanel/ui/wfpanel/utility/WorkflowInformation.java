/*
 * Provides static helpers that a workflow panel uses to fill its choice lists and to prepare and
 * launch analysis jobs. The lookup methods read tracks, designs, analysis methods, variant sites
 * and references through entity DAOs from one shared factory, filter them, and often put an empty
 * placeholder first. The setter methods copy the chosen analysis method, design and reference
 * details into a data file, marking reanalysis job types or changed attributes as they go.
 * submitJob records the job and its properties in the job tables, then sends it to the HornetQ
 * queue or starts or queues it locally, depending on whether the queue service is up and how many
 * jobs this host already has. The genome build given to setGenomeBuild is kept in static state and
 * drives getVariantSites.
 */
package com.telvizo.genepanel.ui.wfpanel.utility;

import com.telvizo.auth.user.UserInfo;
import com.telvizo.framework.comparator.AnalysisMethodComparator;
import com.telvizo.framework.main.MainApp;
import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.AnalysisMethod;
import com.telvizo.genepanel.entities.CategorizationTemplate;
import com.telvizo.genepanel.entities.Category;
import com.telvizo.genepanel.entities.KnownVariantSite;
import com.telvizo.genepanel.entities.ReferenceFile;
import com.telvizo.genepanel.entities.Track;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;
import com.telvizo.genepanel.entities.design.GPRDesign;
import com.telvizo.genepanel.entities.factory.IGPRFactory;
import com.telvizo.genepanel.job.AnalysisMethodType;
import com.telvizo.genepanel.job.AnalysisType;
import com.telvizo.genepanel.job.JobArguments;
import com.telvizo.genepanel.job.SampleInfo;
import com.telvizo.genepanel.ui.paramPanels.IParameters;
import com.telvizo.genepanel.utility.AbstractAdapter;
import com.telvizo.genepanel.utility.AbstractSureCallDataFile;
import com.telvizo.genepanel.utility.AbstractSureCallDataFileAdapter;
import com.telvizo.genepanel.utility.AlignedCnvSureCallDataFile;
import com.telvizo.genepanel.utility.AlignedReferenceSureCallDataFile;
import com.telvizo.genepanel.utility.GenomeBuildUtil;
import com.telvizo.genepanel.utility.ISureCallDataFile;
import com.telvizo.genepanel.utility.Messages;
import com.telvizo.genepanel.utility.PipelineProcessUtil;
import com.telvizo.genepanel.utility.PipelineUtil;
import com.telvizo.genepanel.utility.ProcessCreator;
import com.telvizo.genepanel.utility.ReferenceUtil;
import com.telvizo.genepanel.utility.UnAlignedCnvSureCallDataFile;
import com.telvizo.genepanel.utility.UnAlignedReferenceSureCallDataFile;
import com.telvizo.genepanel.utility.UnAlignedSingleSureCallDataFile;
import com.telvizo.pipeline.PipelineManagerUtil;
import com.telvizo.utils.DesignUtil;
import com.telvizo.utils.ExtendedHashMap;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TreeMap;

import javax.jms.JMSException;

public class WorkflowInformation {
	/**
	 * Factory resolved once, when the class loads, and shared by every lookup method here; the job
	 * submission methods instead fetch the factory from the Spring context on each call.
	 */
	static IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
	/**
	 * Process-wide genome build shared by setGenomeBuild, getGenomeBuild and getVariantSites; it
	 * stays null until setGenomeBuild is called.
	 */
	private static String genomeBuild;

	/**
	 * Returns every track entity from the track DAO, with no filtering.
	 */
	public static ArrayList<Track> getROITracks() {
		IGPREntityDao gprEntityDao = instance.getGPREntityDao("TrackDao");
		ArrayList<Track> roiTracks = (ArrayList<Track>) gprEntityDao.getAllEntities();
		return roiTracks;
	}

	/**
	 * Reads only the track_name column; the null filter map asks the DAO for that column across
	 * all tracks.
	 */
	public static ArrayList<String> getTracks() {
		IGPREntityDao trackDAO = instance.getGPREntityDao("TrackDao");
		ArrayList<String> trackNames = (ArrayList<String>) trackDAO
				.getAllEntitiesColumnData("track_name", null);
		return trackNames;

	}

	/**
	 * submits the job to process
	 *
	 * @param args
	 * @return
	 * @throws UnknownHostException
	 */
	public static boolean submitJob(JobArguments args) throws JMSException, UnknownHostException {
		// Any Exception thrown while recording or launching the job is printed and turned into a
		// false result, so callers only see the boolean.
		try {
			submitJobtoProcess(args);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Chooses between the message queue and a local start. When the queue service is down, the
	 * DO_NOT_RUN_JOB_HORNETQ_DOWN property can still force the queue path. Otherwise the job
	 * starts at once only while this host's running plus waiting jobs stay below
	 * MAX_JOB_RUN_IN_PARALLEL_COUNT, and is queued as Waiting when they do not.
	 */
	protected static void submitJobtoProcess(JobArguments job) throws JMSException {
		PipelineManagerUtil pm = PipelineManagerUtil.getInstance();
		boolean hornetQServiceRunning;
		int maxJobRunCount;
		// Copies the workflow manager JVM arguments from the process properties into the job, so
		// the launched workflow process receives them with the job.
		job.addJobProperty("WORKFLOW_MGR_JVM_ARGS", ProcessCreator.getProcessProperty("WORKFLOW_MGR_JVM_ARGS"));

		String property1 = PipelineUtil.getProperty("MAX_JOB_RUN_IN_PARALLEL_COUNT");

		// A missing or blank limit leaves 0, so the direct start below is reached only if the job
		// count query returns less than zero; a value that does not parse as an integer gives a
		// limit of 1.
		maxJobRunCount = 0;
		if (property1 != null && !property1.trim().isEmpty()) {
			try {
				maxJobRunCount = Integer.valueOf(property1.trim());
			} catch (Exception e) {
				maxJobRunCount = 1;
			}
		}
		JobArguments jobArguments = job;

		// Boolean.valueOf yields true only for the text true in any letter case, so with the
		// service down the queue path is still taken when the property is exactly true; any other
		// value keeps the local path.
		hornetQServiceRunning = pm.isHornetQServiceRunning();
		if (!hornetQServiceRunning) {
			String property = PipelineUtil.getProperty("DO_NOT_RUN_JOB_HORNETQ_DOWN");
			if (property != null) {
				try {
					hornetQServiceRunning = Boolean.valueOf(property);
				} catch (Exception e) {
					hornetQServiceRunning = true;
				}
			}
		}
		// On the queue path the job is sent to MutationPipelineQueue first and then also recorded
		// as Waiting, and the pipeline manager is started.
		if (hornetQServiceRunning) {
			/**
			 * Method to send the job to the HornetQ Server queue
			 */
			pm.submitWorkflowJob(jobArguments, "MutationPipelineQueue");
			WorkflowInformation.submitJobAndStartPipelineManager(jobArguments, hornetQServiceRunning);
		} else {

			// check max run jobs(running + waiting) for this client
			int runningJobCount = WorkflowInformation.getNumberOFRunningJobs(0) + WorkflowInformation
					.getNumberOFRunningJobs(5);
			// Worked example: with a limit of 3, one running and one waiting job give 2, which is
			// below 3, so the job is stored as Starting and launched here; at 3 or more it goes to
			// the Waiting path instead.
			if (runningJobCount < maxJobRunCount) {
				WorkflowInformation.newSubmitJob(jobArguments, hornetQServiceRunning, "Starting");
				// The job row and its properties are written before the process starts, so the
				// started workflow can find its job record.
				ProcessCreator.startWorkflowProcess(jobArguments.getJobID(), false, jobArguments.getSampleInfoList(),
						jobArguments);

			} else {
				// submit
				WorkflowInformation.submitJobAndStartPipelineManager(jobArguments, hornetQServiceRunning);

			}
		}

	}

	/**
	 * method to call new submit and pipeline manager
	 *
	 * @param jobArguments
	 * @param hornetQServiceRunning
	 */
	public static void submitJobAndStartPipelineManager(JobArguments jobArguments, boolean hornetQServiceRunning) {
		// Records the job as Waiting before the client status refresh and the process start, so
		// both of those see the new job in the job summary table.
		WorkflowInformation.newSubmitJob(jobArguments, hornetQServiceRunning, "Waiting");
		// update the clients status.
		PipelineProcessUtil.updateClientJobs();
		// Hands the job to the pipeline process starter once the client job status has been
		// refreshed.
		PipelineProcessUtil.startProcess(jobArguments);

	}

	/**
	 * method to get number of running jobs
	 *
	 * @param jobType : i.e 0 for running jobs , 5 waiting jobs
	 * @return
	 */
	public static int getNumberOFRunningJobs(int jobType) {
		System.out.println();
		int runningJobCount = 0;
		// The factory comes from the Spring context here rather than from the shared static field.
		IGPRFactory grpEntity = (IGPRFactory) MainApp.getSpringAppContext().getBean("GPREntityFactory");
		IGPREntityDao jobDao = grpEntity.getGPREntityDao("JobDao");
		HashMap<Object, Object> map = new HashMap<>();
		// Counts are scoped to this host: JOB_TYPE is passed as text, such as "0" for running and
		// "5" for waiting, and CLIENT_NAME is the local host name.
		map.put("JOB_TYPE", jobType + "");
		map.put("CLIENT_NAME", PipelineUtil.getLocalHostName());
		Object entityData = jobDao.getEntityData(null,
				"SELECT_NUMBER_OF_RUNNING_JOBS_FROM_JOB_SUMMARY_TABLE_JOB_TYPE_IS_AND_HOST_NAME_IS", map);
		// The query result is turned into text and parsed, so it must be a numeric value; anything
		// else, including null, makes Integer.valueOf throw NumberFormatException.
		runningJobCount = Integer.valueOf(String.valueOf(entityData));
		return runningJobCount;
	}

	/**
	 * method to insert into new job_summary table
	 *
	 * @param jobArguments
	 * @param isHornetQServiceRunning
	 * @param status
	 */
	public static void newSubmitJob(JobArguments jobArguments, boolean isHornetQServiceRunning, String status) {

		// Inserts the job summary row with the given status, relinks the triage audit for
		// reannotation jobs, adds host, job type, first sample and queue-use rows to the job
		// properties, and writes the job JSON file when the queue is not used.
		IGPRFactory gprEntity = (IGPRFactory) MainApp.getSpringAppContext().getBean("GPREntityFactory");
		IGPREntityDao jobDao = gprEntity.getGPREntityDao("JobDao");

		UserInfo userInfo = (UserInfo) MainApp.getSpringAppContext().getBean("USER_INFO");

		Date date = new Date();
		String analysisMethodName = "";
		// The analysis method name stays empty when the data file has no analysis method.
		AnalysisMethod analysisMethod = jobArguments.getSureCallDataFile().getAnalysisMethod();
		if (analysisMethod != null) {
			analysisMethodName = analysisMethod.getName();
		}
		Timestamp timestamp = new Timestamp(date.getTime());
		// The JSON serializer is given an adapter for the abstract data file type, so the job's
		// data file fields can be written into the serialized job.
		HashMap<Class, AbstractAdapter> hashMap = new HashMap<>();
		hashMap.put(AbstractSureCallDataFile.class, new AbstractSureCallDataFileAdapter());
		String serialize = PipelineUtil.createJSONString(jobArguments, hashMap);
		// Argument order must match the INSERT_JOB_INTO_JOB_SUMMARY_TABLE statement: job ID,
		// status, serialized job, job name, submit time, analysis method name and user ID.
		jobDao.updateEntityData(null, "INSERT_JOB_INTO_JOB_SUMMARY_TABLE",
				new Object[] { jobArguments.getJobID(), status, serialize, jobArguments.getJobName(), timestamp,
						analysisMethodName, userInfo.getId() },
				null);
		// The job's data file is cast to AbstractSureCallDataFile, so its job type name can be
		// read.
		AbstractSureCallDataFile sureCallDataFile = (AbstractSureCallDataFile) jobArguments.getSureCallDataFile();
		// update the triage audit if the job is a reannotation job
		if (sureCallDataFile.getJobTypeName().equalsIgnoreCase("reAnnotationJob")) {
			// get previous jobId
			String oldJobId = (String) sureCallDataFile.getSampleProperties().get("OLD_RECORD_JOB_ID");
			// For a reannotation job, triage audit rows that point at the old job ID, taken from
			// OLD_RECORD_JOB_ID, are moved to the new job ID.
			IGPREntityDao triageDao = gprEntity.getGPREntityDao("TriageDao");
			String[] data = { jobArguments.getJobID(), oldJobId };
			triageDao.updateEntityData(null, "UPDATE_TRIAGE_AUDIT_JOBID_FOR_REANNOTATION", data, null);
		}
		/**
		 * insert the machine details
		 */
		String machineName = PipelineUtil.getLocalHostName();

		// Each job property is a separate row of job ID, key and value in the job properties
		// table.
		jobDao.updateEntityData(null, "INSERT_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE",
				new Object[] { jobArguments.getJobID(), "HOST_NAME", machineName },
				null);

		jobDao.updateEntityData(null, "INSERT_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE",
				new Object[] { jobArguments.getJobID(), "JOB_TYPE", jobArguments.getJobType() }, null);

		// Only the first sample's ID is recorded; a null or empty sample list writes no SAMPLE_ID
		// row.
		ArrayList<SampleInfo> sampleInfoList = jobArguments.getSampleInfoList();
		if (sampleInfoList != null && !sampleInfoList.isEmpty()) {
			jobDao.updateEntityData(null, "INSERT_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE",
					new Object[] { jobArguments.getJobID(), "SAMPLE_ID",
							sampleInfoList.get(0).getSampleID() },
					null);
		}

		// Records whether this job was sent through the message queue.
		jobDao.updateEntityData(null, "INSERT_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE",
				new Object[] { jobArguments.getJobID(), "JOB_RUN_USING_HORNETQ", isHornetQServiceRunning },
				null);
		try {
			// The job JSON file is only written for jobs that do not go through the queue. For
			// reannotation jobs, judged by the first data file in the list, the save flag is
			// false, and any exception here is printed after the database rows are already
			// written.
			if (!isHornetQServiceRunning) {
				boolean saveJobJson = true;
				AbstractSureCallDataFile reAnaysisSureCallDataFile = jobArguments
						.getSureCallDataFile().getDataList().get(0);
				// DO NOT create if job is reannotation.
				if (reAnaysisSureCallDataFile.getJobTypeName()
						.equalsIgnoreCase("reAnnotationJob")) {
					saveJobJson = false;
				}
				PipelineUtil.createJobJSONFile(jobArguments, saveJobJson);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Looks up the design name for a reference after removing its display name part, then tags it
	 * with the build: hg19 gives "(hg19)", and any other build gives "(hg38)". A null or empty
	 * design name is returned without a tag.
	 */
	public static String getSelectedReferenceDesign(String refName) {
		IGPREntityDao gprEntityDao = instance.getGPREntityDao("ReferenceDao");
		Map<Object, Object> map = new HashMap<Object, Object>();
		map.put("REFERENCE_NAME", GenomeBuildUtil.removeDisplayNameFromEntity(refName));
		String designName = (String) gprEntityDao.getEntityData(null,
				"SELECT_DESIGN_NAME_WHERE_REFERENCE_NAME_IS", map);
		if (designName != null && !designName.isEmpty()) {
			// Index 1 of the split entity name holds the genome build that picks the tag.
			String genomeBuild = GenomeBuildUtil.getSplittedEntityName(refName)[1];

			if (genomeBuild.equals("hg19")) {
				designName = designName + "(hg19)";
			} else {
				designName = designName + "(hg38)";
			}
		}
		return designName;
	}

	/**
	 * Must be called before getVariantSites, which filters by this stored build.
	 */
	public static void setGenomeBuild(String genomeBuild) {
		WorkflowInformation.genomeBuild = genomeBuild;
	}

	/**
	 * Returns display names of the known variant sites for the stored genome build, with "<NA>"
	 * placed first.
	 */
	public static ArrayList<String> getVariantSites() {

		ArrayList<?> sites = getKnownVariantSites(genomeBuild);
		ArrayList<String> eachSite = new ArrayList<>();
		eachSite.add(0, "<NA>");
		for (Object gprSite : sites) {
			eachSite.add(((KnownVariantSite) gprSite).getDisplayName());
		}
		return eachSite;
	}

	public static ArrayList<KnownVariantSite> getKnownVariantSites() {

		IGPREntityDao gprEntityDao = instance.getGPREntityDao("KnownVariantSiteDao");
		ArrayList<KnownVariantSite> sites = (ArrayList<KnownVariantSite>) gprEntityDao.getAllEntities();
		return sites;

	}

	/**
	 * Loads all known variant sites and keeps those whose genome build equals the given one; a
	 * null or empty DAO result returns an empty list.
	 */
	public static ArrayList<KnownVariantSite> getKnownVariantSites(String genomeBuild) {

		IGPREntityDao gprEntityDao = instance.getGPREntityDao("KnownVariantSiteDao");
		ArrayList<KnownVariantSite> sites = (ArrayList<KnownVariantSite>) gprEntityDao.getAllEntities();

		ArrayList<KnownVariantSite> filteredSites = new ArrayList<>();
		if (sites == null || sites.size() == 0) {
			return filteredSites;
		}
		for (KnownVariantSite knownVariantSite : sites) {
			if (knownVariantSite.getGenomeBuild().equals(genomeBuild)) {
				filteredSites.add(knownVariantSite);
			}
		}

		return filteredSites;
	}

	/**
	 * Keys import-completed designs by display name, so a later design with the same display name
	 * replaces an earlier one. CNV selection keeps only type 2 and AIO selection only type 3. Any
	 * other analysis type, null included, drops types 2 and 3 and keeps designs whose type equals
	 * methodType, or all remaining designs when methodType is -1.
	 */
	public static HashMap<String, GPRDesign> getDesignsForSpecificTypeMap(String analysisType, int methodType) {
		IGPREntityDao gprEntityDao = instance.getGPREntityDao("DesignDao");
		ArrayList<?> designs = (ArrayList<?>) gprEntityDao.getAllEntities();
		HashMap<String, GPRDesign> design = new HashMap<String, GPRDesign>();
		for (Object gprDesign : designs) {
			HashMap<String, Object> designAttributes = ((GPRDesign) gprDesign).getEntityAttributes();

			// A design counts only when IS_IMPORT_COMPLETED is present and its text value is true;
			// a missing attribute or any other text skips it.
			if (designAttributes.containsKey("IS_IMPORT_COMPLETED")) {

				boolean isDesignImportCompleted = Boolean.valueOf((String) designAttributes
						.get("IS_IMPORT_COMPLETED"));
				if (isDesignImportCompleted) {

					if (analysisType != null && analysisType.equals("CNV_ANALYSIS_SELECTED")) {
						if (((GPRDesign) gprDesign).getDesignType() == 2) {
							design.put(((GPRDesign) gprDesign).getDisplayName(), (GPRDesign) gprDesign);
						}
						continue;
					} else if (analysisType != null && analysisType.equals("AIO_ANALYSIS_SELECTED")) {
						if (((GPRDesign) gprDesign).getDesignType() == 3) {
							design.put(((GPRDesign) gprDesign).getDisplayName(), (GPRDesign) gprDesign);
						}
						continue;
					}

					else if (((GPRDesign) gprDesign).getDesignType() != 2
							&& ((GPRDesign) gprDesign).getDesignType() != 3) {

						// Example: methodType 1 keeps only type 1 designs here, while -1 keeps
						// types 0 and 1 and any other type except 2 and 3.
						if (methodType == ((GPRDesign) gprDesign).getDesignType() || methodType == -1) {
							design.put(((GPRDesign) gprDesign).getDisplayName(), (GPRDesign) gprDesign);
						}
					}

				}
			}
		}
		return design;
	}

	/**
	 * Builds a design name list starting with an empty entry. For CNV or AIO selection it keeps
	 * import-completed designs of type 2 or 3; for anything else it keeps every type except 2, so
	 * type 3 designs appear there too. Unlike the map version, entries use design names, not
	 * display names.
	 */
	public static ArrayList<String> getDesigns(String analysisType) {
		IGPREntityDao gprEntityDao = instance.getGPREntityDao("DesignDao");
		ArrayList<?> designs = (ArrayList<?>) gprEntityDao.getAllEntities();
		ArrayList<String> design = new ArrayList<String>();
		design.add(0, "");
		boolean flag = false;
		if (analysisType != null && (analysisType.equals("CNV_ANALYSIS_SELECTED")
				|| analysisType.equals("AIO_ANALYSIS_SELECTED"))) {
			flag = true;
		}
		for (Object gprDesign : designs) {
			HashMap<String, Object> designAttributes = ((GPRDesign) gprDesign).getEntityAttributes();

			if (designAttributes.containsKey("IS_IMPORT_COMPLETED")) {

				boolean isDesignImportCompleted = Boolean.valueOf((String) designAttributes
						.get("IS_IMPORT_COMPLETED"));
				if (isDesignImportCompleted) {

					if (flag) {
						if (((GPRDesign) gprDesign).getDesignType() == 2
								|| ((GPRDesign) gprDesign).getDesignType() == 3) {
							design.add(((GPRDesign) gprDesign).getDesignName());
						}
					} else if (((GPRDesign) gprDesign).getDesignType() != 2) {
						// Reached for any analysis type other than CNV or AIO, null included.
						design.add(((GPRDesign) gprDesign).getDesignName());

					}

				}
			}
		}
		return design;
	}

	/**
	 * Delegates with methodType -1, so the type filter only applies to the analysis type.
	 */
	public static HashMap<String, GPRDesign> getDesignsMap(String analysisType) {

		return getDesignsForSpecificTypeMap(analysisType, -1);
	}

	public static ArrayList<String> getAnalysisMethod() {

		return getAnalysisMethod("SINGLE_SAMPLE_ANALYSIS_METHOD");
	}

	/**
	 * Fetches the analysis method names stored for one workflow type key and puts an empty entry
	 * at index 0 after copying. When the DAO cannot be found, the result is just that empty entry.
	 */
	private static ArrayList<String> getAnalysisMethod(String key) {
		ArrayList<?> analysisMethodArrLst = new ArrayList<Object>();
		IGPREntityDao gprEntityDao = instance.getGPREntityDao("AnalysisMethodDao");
		HashMap<Object, Object> map = new HashMap<Object, Object>();
		map.put("ANALYSIS_METHOD_WTYPE", key);

		if (gprEntityDao != null) {
			analysisMethodArrLst = (ArrayList<?>) gprEntityDao.getAllEntitiesColumnData(
					"ANALYSIS_METHOD_WTYPE", map);

		}
		ArrayList<String> analysisMethodArrLstNew = new ArrayList<String>();
		for (int i = 0; i < analysisMethodArrLst.size(); i++) {
			analysisMethodArrLstNew.add((String) analysisMethodArrLst.get(i));
		}
		analysisMethodArrLstNew.add(0, "");
		return analysisMethodArrLstNew;
	}

	public static LinkedHashMap<String, AnalysisMethod> getAnalysisMethodMap() {

		return getAnalysisMethodMap("SINGLE_SAMPLE_ANALYSIS_METHOD");
	}

	/**
	 * Maps analysis method names to their objects, keeping the query order. With isHalo -1 every
	 * method is kept; any other value keeps only methods whose AnalysisMethodType.isHalo result
	 * for their method type equals it. A repeated name replaces the earlier object but keeps its
	 * first position, as LinkedHashMap does.
	 */
	private static LinkedHashMap<String, AnalysisMethod> getAnalysisMethodWithDesign(String key,
			int isHalo) {
		ArrayList<AnalysisMethod> analysisMethodArrLst = new ArrayList<AnalysisMethod>();
		IGPREntityDao gprEntityDao = instance.getGPREntityDao("AnalysisMethodDao");
		HashMap<Object, Object> map = new HashMap<Object, Object>();
		map.put("ANALYSIS_METHOD_WTYPE", key);

		if (gprEntityDao != null) {
			analysisMethodArrLst = (ArrayList<AnalysisMethod>) gprEntityDao.getAllEntitiesColumnData(
					"ANALYSIS_METHODO_OBJECT_WTYPE", map);

		}
		LinkedHashMap<String, AnalysisMethod> analysisMethodArrLstNew = new LinkedHashMap<String, AnalysisMethod>();
		for (int i = 0; i < analysisMethodArrLst.size(); i++) {

			if (isHalo == -1) {
				analysisMethodArrLstNew.put(analysisMethodArrLst.get(i).getName(),
						analysisMethodArrLst.get(i));
			} else if (isHalo == AnalysisMethodType.isHalo(analysisMethodArrLst.get(i).getMetohdType())) {
				analysisMethodArrLstNew.put(analysisMethodArrLst.get(i).getName(),
						analysisMethodArrLst.get(i));
			}
		}

		return analysisMethodArrLstNew;
	}

	/**
	 * Passes -1, so no halo filtering is applied.
	 */
	private static LinkedHashMap<String, AnalysisMethod> getAnalysisMethodMap(String key) {
		return getAnalysisMethodWithDesign(key, -1);
	}

	/**
	 * Resolves a method by name in two steps, ID first and then entity. The result is null when
	 * the DAO is missing or no ID is found.
	 */
	public static Object getAnalysisMethodByName(String name) {
		Object method = null;
		String methodID = null;
		IGPREntityDao gprEntityDao = instance.getGPREntityDao("AnalysisMethodDao");
		HashMap<Object, Object> map = new HashMap<Object, Object>();
		map.put("ANALYSIS_METHOD_NAME", name);

		if (gprEntityDao != null) {
			methodID = (String) gprEntityDao.getAllEntitiesColumnData("ANALYSIS_METHOD_ID",
					map);
			if (methodID != null) {
				method = gprEntityDao.getEntityByID(methodID);
			}
		}
		return method;
	}

	/**
	 * Stores host name, IP and MAC ID as job properties and sets the job name. Example: name run
	 * with jobNumber 2 becomes run_2, while 0 or a negative number leaves run.
	 * InetAddress.getLocalHost may throw UnknownHostException before any property is set.
	 */
	public static void setMachineDeatilsTOjob(String jobName, String jobDesc, int jobNumber, JobArguments job)
			throws UnknownHostException {
		String machineName = PipelineUtil.getLocalHostName();
		String ipAddr = PipelineUtil.getLocalIPAddress();
		InetAddress localHost = InetAddress.getLocalHost();
		String macID = PipelineUtil.getMacIDForHost(localHost);
		job.addJobProperty("HOST_NAME", machineName);
		job.addJobProperty("HOST_IP", ipAddr);
		job.addJobProperty("HOST_MAC_ID", macID);
		String tempJobName = jobName;
		if (jobNumber > 0) {
			tempJobName = tempJobName + "_" + jobNumber;
		}
		job.setJobName(tempJobName);
		job.addJobProperty("JOB_DEC", jobDesc);
	}

	/*
	 * To select the Anlaysis Mathod. If same analysis mathod selected do not upgrade the workflow
	 */
	public static boolean setAnalysisMathodToJob(AbstractSureCallDataFile sureCallDataFile, String key,
			boolean isOtherAttrChanged, boolean isOneseq, boolean isUnAligned) {
		// Looks up the analysis method whose workflow_name matches the data file property under
		// key, and uses the first match. When nothing matches, the data file is left unchanged.
		// The method returns true in every case where it does not throw.
		IGPREntityDao gprEntityDao = instance.getGPREntityDao("AnalysisMethodDao");
		HashMap<Object, Object> analysisColumnMap = new HashMap<Object, Object>();
		String selectedAnalysisMethodName = (String) sureCallDataFile.getProperty(key);
		analysisColumnMap.put("workflow_name", selectedAnalysisMethodName);
		ArrayList<?> analysisMethods = (ArrayList<?>) gprEntityDao.getEntityByColumn(analysisColumnMap);
		if (analysisMethods != null && !analysisMethods.isEmpty()) {
			// The first row is taken even when several methods share the workflow name.
			AnalysisMethod newAnalysisMethod = (AnalysisMethod) analysisMethods.get(0);
			AnalysisMethod oldAnalysisMethod = ((ISureCallDataFile) sureCallDataFile).getAnalysisMethod();
			// compare the old and new analysis method; if unchanged and nothing else
			// changed, the job is submitted as a reanalysis
			if (oldAnalysisMethod != null) {

				// The comparator is built with the unaligned flag and the data file, and besides
				// comparing methods it reports whether samples must switch to FASTQ input.
				AnalysisMethodComparator methodComparator = new AnalysisMethodComparator(isUnAligned,
						sureCallDataFile);
				// Reanalysis needs both an equal method and no other changed attribute. AIO
				// analysis gets reanalysisAIOJob, a non-OneSeq job gets reanalysisPipelineJob, and
				// a OneSeq job gets reanalysisCnvJob.
				if (methodComparator.compare(oldAnalysisMethod, newAnalysisMethod) == 0) {
					if (!isOtherAttrChanged) {
						if (sureCallDataFile.getAnalysisType().equals(AnalysisType.AIO)) {
							sureCallDataFile.setJobTypeName("reanalysisAIOJob");
						} else if (!isOneseq) {
							sureCallDataFile.setJobTypeName("reanalysisPipelineJob");
						} else {
							sureCallDataFile.setJobTypeName("reanalysisCnvJob");
						}
					}

				}

				// The FASTQ rewrite is checked even when the methods differ, but only applies to
				// unaligned input.
				if (methodComparator.isChangeSampleToFastq() && isUnAligned) {
					if (sureCallDataFile instanceof ISureCallDataFile) {
						changeSampleFileToFastq(sureCallDataFile);
					}

				}

			}
			// Expects the design info to hold ASSAY, which setDesignDetailsToJob sets for design
			// types 0 to 3. For SureSelect designs with duplicate removal on and a barcode
			// location on an unaligned single sample, the minimum supporting read count is taken
			// from the SS_HS parameter.
			if (sureCallDataFile.getDesignInfo().get("ASSAY").equals("ASSAY_SURESELECT")
					&& Boolean
					.valueOf(newAnalysisMethod.getParamHashMap()
							.get(IParameters.REMOVE_DUPLICATES_FLAG))
					&& sureCallDataFile instanceof UnAlignedSingleSureCallDataFile) {
				String selectedBarCodeLoc = ((UnAlignedSingleSureCallDataFile) sureCallDataFile)
						.getSelectedBarCodeLoc();
				if (selectedBarCodeLoc != null && !selectedBarCodeLoc.isEmpty()) {
					// Writes into the new method's Properties map, so the override travels with
					// the method that is set below.
					newAnalysisMethod.getParamMap().put(IParameters.MIN_READ_SUPPORTING_VA,
							newAnalysisMethod.getParamHashMap().get(IParameters.MIN_READ_SUPPORTING_VA_SS_HS));
				}
			}

			((ISureCallDataFile) sureCallDataFile).setAnalysisMethod(newAnalysisMethod);

		}
		return true;
	}

	/**
	 * Rewrites every data file in the list to point at its unaligned input path and marks it as
	 * not BAM, so the job reads FASTQ files.
	 */
	private static void changeSampleFileToFastq(AbstractSureCallDataFile sureCallDataFile) {
		// if any of the sample contains multifastq then seperate the string by ","
		((ISureCallDataFile) sureCallDataFile).getDataList().forEach((dataFile) -> {
			String str = (String) dataFile.getSampleProperties().get("INPUT_UNALIGNED_FILE_PATH");

			String inputSampleFilePath = "";
			if (str != null && !str.isEmpty()) {
				// Example: a|b becomes a?true?b, while a single path a, having no pipe, becomes
				// a?false; a null or empty path gives an empty string.
				inputSampleFilePath = str.replace("|", "?true?");
				if (!inputSampleFilePath.contains("?true?")) {
					inputSampleFilePath = inputSampleFilePath + "?" + false;
				}

			}
			// SAMPLE_FILE is replaced even when no unaligned path exists, and then holds an empty
			// string.
			dataFile.getSampleProperties().put("SAMPLE_FILE", inputSampleFilePath);
			dataFile.getSampleProperties().put("IS_DATA_TYPE_BAM", Boolean.FALSE.toString());
			// need to check multpile fastq
			updateMultiFastqFileFlag(dataFile, inputSampleFilePath);
		});

	}

	/**
	 * Sets IS_MULTI_FASTQ to true when the first path group holds more than one comma-separated
	 * file; it never sets the flag to false.
	 */
	private static void updateMultiFastqFileFlag(AbstractSureCallDataFile dataFile, String inputSampleFilePath) {
		if (inputSampleFilePath != null && !inputSampleFilePath.trim().isEmpty()) {
			// Example: a.fq,b.fq?false keeps a.fq,b.fq before the first question mark and splits
			// it into two paths, which sets the flag; a?true?b keeps only a, one path.
			String[] inputPaths = inputSampleFilePath.split("\\?")[0].split(",");
			int len = inputPaths.length;
			if (len > 1) {
				dataFile.getSampleProperties().put("IS_MULTI_FASTQ", true);
			}

		}

	}

	/**
	 * This function is used to set the design details
	 *
	 * @param sureCallDataFile
	 * @param abstractSingleSureCallDataFile
	 */
	public static void setDesignDetailsToJob(ISureCallDataFile sureCallDataFile,
			AbstractSureCallDataFile abstractSingleSureCallDataFile) {
		// The design choice comes from DESIGN_NAME of the first data file, split into name and
		// genome build; a GENOME_BUILD entry in that file's design info overrides the split build.
		String bedFile = (String) sureCallDataFile.getDataList().get(0)
				.getProperty("DESIGN_NAME");

		// get the displayname of file
		String[] designDispName = GenomeBuildUtil.getSplittedEntityName(bedFile);
		bedFile = designDispName[0];
		// get genomeBuild
		String genomeBuild = designDispName[1];
		if (sureCallDataFile.getDataList().get(0).getDesignInfo() != null
				&& sureCallDataFile.getDataList().get(0).getDesignInfo()
				.get("GENOME_BUILD") != null) {
			genomeBuild = (String) sureCallDataFile.getDataList().get(0).getDesignInfo()
					.get("GENOME_BUILD");
		}
		// When no design matches this name and build, no design details are written, though the
		// changed-attribute flag may already be set.
		GPRDesign designByName = DesignUtil.getDesignByName(designDispName[0], genomeBuild);

		HashMap<String, Object> designDetails = abstractSingleSureCallDataFile.getDesignInfo();

		// The existing design info map is updated in place. A non-empty map must hold DESIGN_NAME,
		// and a name different from the new choice marks other attributes as changed.
		if (designDetails != null && !designDetails.isEmpty()) {

			// mark other attributes changed when a different design is selected
			String OlderDesignName = (String) designDetails.get("DESIGN_NAME");
			if (!OlderDesignName.equals(bedFile)) {
				((AbstractSureCallDataFile) sureCallDataFile).setOtherAttributesChanged(true);
			}
		} else {
			// An empty or missing map starts fresh, so a first design selection never sets the
			// changed flag.
			designDetails = new HashMap<String, Object>();
		}
		if (designByName != null) {
			designDetails.put("DESIGN_ID_KEY", designByName.getDesignID());
			designDetails.put("DESIGN_ID", designByName.getEntityAttributes().get("DESIGN_ID"));
			// add saved folder path
			File designFolder = new File(designByName.getSavedFolderPath());
			String designDirPath = designFolder.getAbsolutePath();
			designDetails.put("DESIGN_DIR_PATH", designDirPath);
			designDetails.put("DESIGN_NAME", designByName.getDesignName());
			designDetails.put("DESIGN_TYPE_KEY", designByName.getDesignType() + "");
			designDetails.put("GENOME_BUILD", genomeBuild);
			// The VCF path defaults to designVCFFile.vcf in the design folder and is replaced by
			// the design's latest annotation when that is not blank.
			String designVCFFileName = "designVCFFile.vcf";
			String designVCFFile = new File(designDirPath, designVCFFileName).getAbsolutePath();
			String latestAnnotation = designByName.getLatestAnnotation();
			if (latestAnnotation != null && !latestAnnotation.trim().isEmpty()) {
				designVCFFile = latestAnnotation;
			}
			// Only the bed file's name is kept from the stored path.
			File designFile = new File(designByName.getBedFile());
			// resolve the bed file inside the design folder
			String name = designFile.getName();
			designFile = new File(designFolder, name);
			designDetails.put("BED_FILE_PATH_STRING", designFile.getAbsolutePath());
			// pick the first existing file of each candidate list
			Object coveredFilePath = DesignUtil.getFilePath(designFolder, "covered.bed", "covered_probes.bed",
					"target.bed").getAbsolutePath();
			designDetails.put("coveredIntervalsFilePath", coveredFilePath);
			designDetails.put("targetIntervalsFilePath",
					DesignUtil.getFilePath(designFolder, "target.bed", "covered.bed",
							"covered_probes.bed").getAbsolutePath());
			designDetails.put("analyzableTargetIntervalsFilePath",
					DesignUtil.getFilePath(designFolder, "analyzabletarget.bed", "covered.bed",
							"covered_probes.bed").getAbsolutePath());
			designDetails.put("ampliconTargetIntervalsFilePath",
					DesignUtil.getFilePath(designFolder, "amplicons.bed", "covered.bed", "covered_probes.bed")
					.getAbsolutePath());
			// Type 1 is recorded as a HALO assay and types 0, 2 and 3 as SureSelect; any other
			// type adds no ASSAY entry.
			if (designByName.getDesignType() == 1) {
				designDetails.put("ASSAY", "ASSAY_HALO");
			} else if (designByName.getDesignType() == 0) {
				designDetails.put("ASSAY", "ASSAY_SURESELECT");
			} else if (designByName.getDesignType() == 2) {
				designDetails.put("ASSAY", "ASSAY_SURESELECT");
			} else if (designByName.getDesignType() == 3) {
				designDetails.put("ASSAY", "ASSAY_SURESELECT");
			}

			designDetails.put("DESIGN_VCF_FILE_PATH", designVCFFile);
			HashMap<String, Object> designAttributes = designByName.getEntityAttributes();
			// IS_MOLECULARBARCODE_DESIGN is copied from the design attributes.
			Object object = designAttributes.get("IS_MOLECULARBARCODE_DESIGN");
			// default to false when the attribute is missing
			if (object == null) {
				object = false;
			}
			designDetails.put("IS_MOLECULARBARCODE_DESIGN", object);

			// read the values from the DB when the design has no attributes
			if (designAttributes == null || designAttributes.isEmpty()) {
				// The database values are used when the design object has no attributes. A missing
				// MINIMUM_INTERVAL_SIZE becomes the text null through String.valueOf, unless
				// ROW_COUNT_MAP supplies a value, which then takes priority.
				IGPREntityDao gprEntityDao = instance.getGPREntityDao("DesignDao");
				HashMap<Object, Object> map = new HashMap<Object, Object>();
				if (gprEntityDao != null) {
					map.put("DESIGN_ID", designByName.getDesignID());
					Map<String, String> values = (Map<String, String>) gprEntityDao.getAllEntitiesColumnData(
							"SELECT_ATTRIBUTE_AND_VALUE_FROM_DESIGN_DETAILS_WHERE_DESIGN_ID_IS", map);
					String minIntervalSize = String
							.valueOf(values.get("MINIMUM_INTERVAL_SIZE"));

					if (values.get("ROW_COUNT_MAP") != null) {
						Map rowCountMap = PipelineUtil
								.convertStringToMap(String.valueOf(values.get("ROW_COUNT_MAP")));
						if (rowCountMap.get("MINIMUM_INTERVAL_SIZE") != null) {
							minIntervalSize = String.valueOf(
									rowCountMap.get("MINIMUM_INTERVAL_SIZE"));
						}
					}
					designDetails.put("MAXIMUM_INTERVAL_SIZE",
							values.get("MAXIMUM_INTERVAL_SIZE"));
					designDetails.put("MINIMUM_INTERVAL_SIZE", minIntervalSize);
					designDetails.put("READ_LENGTH", values.get("READ_LENGTH"));
					designDetails.put("PLATFORM", values.get("PLATFORM"));
					designDetails.put("IS_ORDERED", values.get("IS_ORDERED"));
				}
			} else {
				// With attributes present, read length, platform and ordering come from the design
				// object and interval sizes from its attributes, using the same ROW_COUNT_MAP
				// priority for the minimum size.
				designDetails.put("READ_LENGTH", designByName.getReadLength());
				designDetails.put("PLATFORM", designByName.getPlatform());
				designDetails.put("IS_ORDERED", designByName.isOrdered());
				String minIntervalSize = String
						.valueOf(designAttributes.get("MINIMUM_INTERVAL_SIZE"));

				if (designAttributes.get("ROW_COUNT_MAP") != null) {
					Map rowCountMap = PipelineUtil
							.convertStringToMap(String.valueOf(designAttributes.get("ROW_COUNT_MAP")));
					if (rowCountMap.get("MINIMUM_INTERVAL_SIZE") != null) {
						minIntervalSize = String
								.valueOf(rowCountMap.get("MINIMUM_INTERVAL_SIZE"));
					}
				}

				designDetails.put("MAXIMUM_INTERVAL_SIZE",
						designAttributes.get("MAXIMUM_INTERVAL_SIZE"));
				designDetails.put("MINIMUM_INTERVAL_SIZE", minIntervalSize);
			}
			// AIO track and SNP archive entries are copied only for aioJobNew jobs;
			// IS_25KB_BACKBONE defaults to false when the design lacks it.
			if (abstractSingleSureCallDataFile.getJobTypeName().equals("aioJobNew")) {

				designDetails.put("AIO_DESIGN_CNV_TRACK",
						designAttributes.get("AIO_DESIGN_CNV_TRACK"));
				designDetails.put("AIO_DESIGN_SNP_TRACK",
						designAttributes.get("AIO_DESIGN_SNP_TRACK"));
				designDetails.put("AIO_DESIGN_TRANSLOCATION_TRACK",
						designAttributes.get("AIO_DESIGN_TRANSLOCATION_TRACK"));
				designDetails.put("AIO_DESIGN_COMBINED_TRACK",
						designAttributes.get("AIO_DESIGN_COMBINED_TRACK"));
				designDetails.put("AIO_DESIGN_GENE_TRACK",
						designAttributes.get("AIO_DESIGN_GENE_TRACK"));
				designDetails.put("AIO_BACKBONE_TRACK",
						designAttributes.get("AIO_BACKBONE_TRACK"));

				designDetails.put("AIO_FEATURE_TRACK",
						designAttributes.get("AIO_FEATURE_TRACK"));
				designDetails.put("AIO_SNP_ZIP_FILE",
						designAttributes.get("AIO_SNP_ZIP_FILE"));
				if (designAttributes.containsKey("IS_25KB_BACKBONE")) {
					designDetails.put("IS_25KB_BACKBONE",
							designAttributes.get("IS_25KB_BACKBONE"));
				} else {
					designDetails.put("IS_25KB_BACKBONE", false);
				}

			}
			
			// add backbone and custom design details for CNV and reference data files
			if (abstractSingleSureCallDataFile instanceof AlignedCnvSureCallDataFile
					|| abstractSingleSureCallDataFile instanceof UnAlignedCnvSureCallDataFile
					|| abstractSingleSureCallDataFile instanceof AlignedReferenceSureCallDataFile
					|| abstractSingleSureCallDataFile instanceof UnAlignedReferenceSureCallDataFile) {
				// CNV and reference data files, aligned or not, also get the backbone and custom
				// designs tied to this design and genome build.
				GPRDesign backboneDesignForCytoSeqDesign = DesignUtil.getBackboneDesignForCytoSeqDesign(
						designByName.getDesignID(), genomeBuild);
				List<GPRDesign> customDesignsForCytoSeqDesign = DesignUtil.getCustomDesignsForCytoSeqDesign(
						designByName.getDesignID(), genomeBuild);
				if (backboneDesignForCytoSeqDesign != null) {
					designDetails.put("BACKBONE_DESIGN_ID", backboneDesignForCytoSeqDesign.getDesignID());
					designDetails.put("BACKBONE_DESIGN_FOLDER_PATH",
							backboneDesignForCytoSeqDesign.getSavedFolderPath());
				}
				if (customDesignsForCytoSeqDesign != null) {
					String designIDsStr = "";
					String designFolderStr = "";
					// Example: one custom design gives id1 with no comma, while two give id1,id2,
					// with a trailing comma, and the folder paths follow the same rule; an empty
					// list stores empty strings.
					for (GPRDesign design : customDesignsForCytoSeqDesign) {
						if (customDesignsForCytoSeqDesign.size() == 1) {
							designIDsStr = designIDsStr + design.getDesignID();
							designFolderStr = designFolderStr + design.getSavedFolderPath();
						} else {
							designIDsStr = designIDsStr + design.getDesignID() + ",";
							designFolderStr = designFolderStr + design.getSavedFolderPath() + ",";
						}
					}
					designDetails.put("CUSTOM_DESIGN_ID", designIDsStr);
					designDetails.put("CUSTOM_DESIGN_FOLDER_PATH", designFolderStr);

				}

			}

			// The updated map is wrapped in a new ExtendedHashMap before being set on the data
			// file.
			abstractSingleSureCallDataFile.setDesignInfo(new ExtendedHashMap(designDetails));
		}
	}

	/**
	 * With no SELECTED_REFERENCE nothing changes. If a different reference was used before, the
	 * job is marked changed and becomes cnvJobNew; the same reference clears the flag, and with no
	 * older reference the flag is left as it is. The reference details are then loaded.
	 */
	public static void setReferenceDetailsToJob(AbstractSureCallDataFile abstractSingleSureCallDataFile) {
		String selectedReference = (String) abstractSingleSureCallDataFile.getSampleProperties().get("SELECTED_REFERENCE");
		String olderRefSample = (String) abstractSingleSureCallDataFile.getSampleProperties().get("OLDER_REFERENCE_SAMPLE");

		if (selectedReference == null || selectedReference.isEmpty()) {
			// means no validation done for reference
		} else {
			if (olderRefSample != null && !olderRefSample.isEmpty()) {
				// means reference is set ..
				if (!selectedReference.equals(olderRefSample)) {
					abstractSingleSureCallDataFile.setOtherAttributesChanged(true);
					abstractSingleSureCallDataFile.setJobTypeName("cnvJobNew");

				} else {
					abstractSingleSureCallDataFile.setOtherAttributesChanged(false);
				}
			}
			// Runs for any selected reference, whether or not an older reference sample was
			// recorded.
			setSelectedReferenceDetails(selectedReference, abstractSingleSureCallDataFile);
		}
	}

	/**
	 * Set the reference details after user selects the reference.
	 *
	 * @param refName
	 * @param abstractSureCallDataFile
	 */
	public static ReferenceFile setSelectedReferenceDetails(String refName,
			AbstractSureCallDataFile abstractSureCallDataFile) {
		// When the name resolves to a reference, its input path, reference folder and reference
		// job folder are stored as data file properties and its gender as a sample property. The
		// reference is returned, or null when none is found, which leaves the data file untouched.
		ReferenceFile ref = getReferenceBAMPath(refName);

		if (ref != null) {
			abstractSureCallDataFile.setProperty("SELECTED_REFERENCE_PATH", ref.getInputPathForReference());
			abstractSureCallDataFile.setProperty("REFERENCE_FOLDER", ReferenceUtil.getReferenceFolderPath(ref));
			String referenceJobFolderPath = ReferenceUtil.getReferenceJobFolderPath(ref);
			abstractSureCallDataFile.setProperty("REFERENCE_JOB_FOLDER", referenceJobFolderPath);
			String qcMetricPropertiesFilePath = ReferenceUtil.getQCMetricPropertiesFilePath(referenceJobFolderPath);
			// Prints the QC metrics file path and whether it exists; the result does not affect
			// what is stored.
			System.out.println("Reference qcMetricPropertiesFilePath " + qcMetricPropertiesFilePath + " isExist "
					+ new File(qcMetricPropertiesFilePath).exists());
			// REFERENCE_GENDER comes from the reference's SELECTED_GENDER attribute.
			abstractSureCallDataFile.getSampleProperties().put("REFERENCE_GENDER",
					ref.getEntityAttributes().get("SELECTED_GENDER"));

		}
		return ref;
	}

	private static ReferenceFile getReferenceBAMPath(String referenceName) {
		ReferenceFile ref = ReferenceUtil.getReferenceFileByName(referenceName);
		return ref;
	}

	/**
	 * get the selected categorization templates
	 *
	 * @param sureCallDataFile
	 */
	public static void setSelectedCategoriesIntoJobArgument(ISureCallDataFile sureCallDataFile) {

		// Builds a category-to-attributes string for the analysis method. This needs
		// MUTATION_IMPACT_FLAG true, a TEMPLATE_NAME, and a non-blank SELECTED_CATEGORIES list; if
		// any condition fails, the parameters are left unchanged.
		if (sureCallDataFile != null) {
			AnalysisMethod analysisMethod = sureCallDataFile.getAnalysisMethod();
			if (analysisMethod != null) {

				Properties paramMap = analysisMethod.getParamMap();
				if (paramMap != null) {
					String property = paramMap.getProperty(IParameters.MUTATION_IMPACT_FLAG);
					if (property != null && !property.trim().isEmpty()) {
						Boolean isCategorizationSelected = Boolean.valueOf(property);
						if (isCategorizationSelected) {
							Object object = paramMap.get(IParameters.TEMPLATE_NAME);
							// selected template
							if (object != null) {
								Object selectedCategories = paramMap.get(IParameters.SELECTED_CATEGORIES);
								if (selectedCategories != null && !selectedCategories.toString().trim().isEmpty()) {
									// get the template
									IGPREntityDao gprEntityDao = instance
											.getGPREntityDao("CategorizationTemplateDao");
									HashMap<Object, Object> map = new HashMap<>();
									map.put("template_name", object.toString());
									// The template is found by template_name, and its categories
									// supply the attribute names.
									CategorizationTemplate template = (CategorizationTemplate) gprEntityDao
											.getEntityByColumn(map);
									// Example: A,B gives tokens A and B in that order. Names the
									// template lacks, or categories without an attribute list, are
									// skipped, and a repeated name overwrites its earlier entry.
									StringTokenizer tokenizer = new StringTokenizer(selectedCategories.toString(),
											",");
									LinkedHashMap<String, String> tempAttributeMap = new LinkedHashMap<>();
									while (tokenizer.hasMoreTokens()) {

										String categoryName = tokenizer.nextToken();
										Category catagoryByName = template.getCatagoryByName(categoryName);
										if (catagoryByName != null) {
											ArrayList<String> attributeNameList = catagoryByName
													.getAttributeNameList();
											if (attributeNameList != null) {
												String convertListToString = PipelineUtil
														.convertListToString(attributeNameList);
												tempAttributeMap.put(categoryName, convertListToString);

											}
										}

									}
									// The result is written back into the method's own Properties
									// object, so it stays with the analysis method.
									String categoryAttributeMap = PipelineUtil.convertMapToString(tempAttributeMap);
									paramMap.setProperty(IParameters.CATAGORY_NAME_AND_ATTRIBUTE_LIST_MAP_STRING,
											categoryAttributeMap);
								}
							}

						}
					}
				}
			}
		}
	}

	public static ArrayList<String> getCnvAnalysisMethods() {
		return getAnalysisMethod("CNV_ANALYSIS_METHOD");
	}

	public static ArrayList<String> getTrioAnalysisMethods() {
		return getAnalysisMethod("TRIO_ANALYSIS_METHOD");
	}

	public static ArrayList<String> getTumorNormalAnalysisMethods() {
		return getAnalysisMethod("TUMOR_NORMAL_ANALYSIS_METHOD");
	}

	public static ArrayList<String> getAioAnalysisMethods() {
		return getAnalysisMethod("AIO_ANALYSIS_METHOD");
	}

	public static LinkedHashMap<String, AnalysisMethod> getCnvAnalysisMethodsMap() {
		return getAnalysisMethodMap("CNV_ANALYSIS_METHOD");
	}

	public static LinkedHashMap<String, AnalysisMethod> getTrioAnalysisMethodsMap() {
		return getAnalysisMethodMap("TRIO_ANALYSIS_METHOD");
	}

	public static LinkedHashMap<String, AnalysisMethod> getTumorNormalAnalysisMethodsMap() {
		return getAnalysisMethodMap("TUMOR_NORMAL_ANALYSIS_METHOD");
	}

	public static LinkedHashMap<String, AnalysisMethod> getAioAnalysisMethodsMap() {
		return getAnalysisMethodMap("AIO_ANALYSIS_METHOD");
	}

	public static void saveAttributesInDB(AbstractSureCallDataFile abstractSingleSureCallDataFile) {
		// The DAO returns a map of attribute names to attribute IDs; if the result is not a
		// HashMap, or the DAO is missing, nothing is saved.
		IGPREntityDao gprEntityDao = instance.getGPREntityDao("AttrDao");
		HashMap<?, ?> columnList = null;
		if (gprEntityDao != null) {

			Object columnsObj = gprEntityDao.getEntityData(null,
					"GET_ENTRY_FROM_SAMPLE_PROPERTIES", null);
			if (columnsObj != null && columnsObj instanceof HashMap) {
				columnList = (HashMap<String, String>) columnsObj;
			}

		}

		if (columnList != null) {
			TreeMap<String, Object> sampleProperties = abstractSingleSureCallDataFile.getSampleProperties();
			for (Map.Entry<?, ?> columns : columnList.entrySet()) {
				// Attribute names are turned into sample property keys: Tumor Type becomes
				// TUMOR_TYPE. Only values that are non-null and not blank are inserted, each with
				// the sample's SAMPLE_ID.
				Object object = sampleProperties
						.get(((String) columns.getKey()).trim().toUpperCase().replace(" ", "_"));
				HashMap<Object, Object> map = new HashMap<Object, Object>();
				if (object != null && !object.toString().trim().isEmpty()) {
					map.clear();
					map.put("SAMPLEIDS", abstractSingleSureCallDataFile.getProperty("SAMPLE_ID"));
					map.put("ATTR_ID", columns.getValue());
					map.put("VAL", object.toString());
					gprEntityDao.updateEntityData(null, "INSERT_INTO_ATTR_MAPPING", null, map);
				}
			}

		}

	}

	/**
	 * Method to get References
	 *
	 * @return
	 */
	public static ArrayList<String> getReferences() {
		// Lists reference display names after an empty first entry, keeping only references whose
		// status matches message 150462, whose QC result is Accept in any letter case, and whose
		// sample type is 0.
		IGPREntityDao gprEntityDao = instance.getGPREntityDao("ReferenceDao");
		ArrayList<ReferenceFile> sites = (ArrayList<ReferenceFile>) gprEntityDao.getAllEntities();
		ArrayList<String> eachSite = new ArrayList<>();
		eachSite.add(0, "");
		for (ReferenceFile gprSite : sites) {
			if (gprSite.getReference_status().equalsIgnoreCase(Messages.getMessage(150462))
					&& gprSite.getQCValidationStatus().equalsIgnoreCase("Accept")
					&& gprSite.getReference_sample_type().intValue() == 0) {
				eachSite.add(gprSite.getDisplayName());
			}
		}
		return eachSite;

	}

	/**
	 * Method to get the references
	 *
	 * @return
	 */
	public static ArrayList<ReferenceFile> getReferenceFiles() {
		// Applies the same status and QC filter as getReferences but ignores sample type, returns
		// the reference objects, and adds no placeholder.
		IGPREntityDao gprEntityDao = instance.getGPREntityDao("ReferenceDao");
		ArrayList<ReferenceFile> sites = (ArrayList<ReferenceFile>) gprEntityDao.getAllEntities();
		ArrayList<ReferenceFile> eachSite = new ArrayList<>();
		for (ReferenceFile gprSite : sites) {
			if (gprSite.getReference_status().equalsIgnoreCase(Messages.getMessage(150462))
					&& gprSite.getQCValidationStatus().equalsIgnoreCase("Accept")) {
				eachSite.add(gprSite);
			}
		}
		return eachSite;

	}

	/**
	 * Lists display names of all import-completed designs after an empty first entry, with no
	 * design type filter.
	 */
	public static ArrayList<String> getDesigns() {
		IGPREntityDao gprEntityDao = instance.getGPREntityDao("DesignDao");
		ArrayList<?> designs = (ArrayList<?>) gprEntityDao.getAllEntities();
		ArrayList<String> design = new ArrayList<String>();
		design.add(0, "");
		for (Object gprDesign : designs) {
			HashMap<String, Object> designAttributes = ((GPRDesign) gprDesign).getEntityAttributes();
			if (designAttributes.containsKey("IS_IMPORT_COMPLETED")) {

				boolean isDesignImportCompleted = Boolean.valueOf((String) designAttributes
						.get("IS_IMPORT_COMPLETED"));
				if (isDesignImportCompleted) {
					design.add(((GPRDesign) gprDesign).getDisplayName());
				}
			}
		}
		return design;

	}

	/**
	 * Returns null until setGenomeBuild has been called.
	 */
	public static String getGenomeBuild() {
		return genomeBuild;
	}

}
