/*
 * Helpers for reference samples. They find a reference's job folder and its read-depth, QC metric
 * and BAM files on disk. They also read and update reference records through the DAOs that
 * MostUsedBeans' factory supplies. A reference is usually looked up by name first, and its job id
 * and sample id are then turned into folder and file paths through PipelineUtil. QC metric
 * property files pack header, key, display label and value around the "###!!" delimiter, and
 * getQCMetricsMap unpacks them into per-header lists of "label : value" strings that the metric
 * lookups search. isReferenceImportCompleted shows modal Swing warnings, so it returns only after
 * the user dismisses them.
 */
package com.telvizo.genepanel.utility;

import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.AnalysisMethod;
import com.telvizo.genepanel.entities.ReferenceFile;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;
import com.telvizo.genepanel.entities.factory.IGPRFactory;
import com.telvizo.genepanel.job.JobArguments;
import com.telvizo.genepanel.ui.paramPanels.IParameters;

import com.telvizo.utils.ExtendedHashMap;
import com.telvizo.utils.SureCallJobArguementUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;

public class ReferenceUtil {
	public static int CNV_REF_TYPE = 0;
	public static int AIO_REF_TYPE = 1;

	/**
	 * Opens the reference's quantile read depth file; the caller owns the returned reader and must
	 * close it. The "S3" location gives a null reader, so callers must handle null.
	 */
	public static BufferedReader getReaderForRefQuantileReadDepthFile(
			AbstractSureCallDataFile jobFolder, String uploadLocation)
			throws FileNotFoundException {
		BufferedReader reader = null;

		switch (uploadLocation) {
		case "S3":
			reader = null;
			break;

		case "DMS":
			// For "DMS" the full path comes straight from the sample properties instead of being
			// built.
			String refQReadDepthFile = (String) jobFolder.getSampleProperties().get("REF_QUANTILE_READ_DEPTH_FILE_PATH");
			reader = FileSharingUtil.getReader(refQReadDepthFile);
			break;

		default:
			// Any other location builds the name from the last folder segment, e.g.
			// "/data/ref/RefA" gives "/data/ref/RefA/RefA_quantileReadDepth.txt"; FileReader
			// throws FileNotFoundException if it is absent.
			String refJobFolder = (String) jobFolder.getSampleProperties().get("REFERENCE_JOB_FOLDER");
			String refName = new File(refJobFolder).getName();
			String refQFile = new File(refJobFolder, refName + "_"
					+ "quantileReadDepth.txt").getAbsolutePath();
			reader = new BufferedReader(new FileReader(refQFile));
			break;
		}

		return reader;
	}

	/**
	 * Builds one attribute map per reference with the same design: its read depth file path, QC
	 * properties path and region padding. "S3" returns an empty list.
	 */
	@SuppressWarnings("unchecked")
	public static List<Map<String, Object>> createRequiredAttributeListForComparisionPlot(
			ExtendedHashMap jobProperties, String uploadLocation) {
		List<Map<String, Object>> sampleIdAndPath = new ArrayList<>();

		switch (uploadLocation) {
		case "S3":
			break;

		case "DMS":
			// For "DMS" the property already holds ready maps, and that stored list object itself
			// is returned.
			sampleIdAndPath = (List<Map<String, Object>>) jobProperties.get("REFERENCES_WITH_SAME_DESIGN");
			break;

		default:
			// Here the same property holds plain folder paths instead of maps, so each map is
			// built from the path.
			List<String> sampleIdsPath = (List<String>) jobProperties.get("REFERENCES_WITH_SAME_DESIGN");

			for (String samplePath : sampleIdsPath) {
				Map<String, Object> attributeMap = new HashMap<String, Object>();
				// The sample id is the last path segment, e.g. "/refs/S1" gives "S1" and
				// "/refs/S1/S1_referenceReadDepth.txt"; a path ending in a separator yields an
				// empty id.
				String sampleId = samplePath.substring(
					samplePath.lastIndexOf(File.separator) + 1, samplePath.length());

				String fileName = sampleId + "_" + "referenceReadDepth.txt";
				String qcFileName = sampleId + "_" + "QCMetrics.properties";

				attributeMap.put("referenceReadDepth.txt", samplePath + File.separator + fileName);
				attributeMap.put( "QC_METRIC_PROP_FILE_PATH", samplePath + File.separator + qcFileName);
				// The file's parent is samplePath itself, so padding is read from that reference's
				// own job arguments.
				int regionPadding = getRegionPadding(samplePath, fileName);
				attributeMap.put("RegionsPadding", regionPadding);
				sampleIdAndPath.add(attributeMap);
			}
				break;
		}

		return sampleIdAndPath;
	}

	/**
	 * get the RegionPadding from the job arguments of the folder containing the given file
	 * @param samplePath
	 * @param fileName
	 * @return the RegionPadding value
	 */
	private static int getRegionPadding(String samplePath, String fileName) {
		int regionPadding = 0;

		try {
			// The job arguments are generated from the folder that holds the read depth file.
			JobArguments jobArguments = JobArguments.generateJobArguments(new File(samplePath + File.separator + fileName).getParentFile());
			int isPrevVersion = PipelineUtil.versionComparator(jobArguments.getReleasedVersion(), "3.5.0.0");
			if (isPrevVersion >= 0) {
				AnalysisMethod analysisMethod = jobArguments.getSureCallDataFile().getAnalysisMethod();
				if (!Boolean.valueOf(analysisMethod.getParamHashMap().get(IParameters.REGION_PADDING_FLAG))) {
					regionPadding = 0;
				} else {
					regionPadding = Integer.parseInt(analysisMethod.getParamHashMap().get(IParameters.REGION_PADDING));
				}
			}
		} catch (FileNotFoundException e) {
			// A missing job folder is logged and treated as padding 0.
			e.printStackTrace();
		}

		return regionPadding;
	}

	/**
	 * Returns the first row the ReferenceDao matches on reference_name. It returns null when the
	 * factory or DAO is unavailable or nothing matches.
	 */
	public static ReferenceFile getReferenceFileByName(String refFileName) {
		ReferenceFile refByName = null;
		ArrayList<?> refByNameList = null;
		IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
		if (instance != null) {
			IGPREntityDao gprEntityDao = instance.getGPREntityDao("ReferenceDao");
			if (gprEntityDao != null) {
				HashMap<Object, Object> map = new HashMap<>();
				map.put("reference_name", refFileName);
				refByNameList = (ArrayList<?>) gprEntityDao.getEntityByColumn(map);
				if (refByNameList != null && !refByNameList.isEmpty()) {
					refByName = (ReferenceFile) refByNameList.get(0);
				}
			}
		}

		return refByName;
	}

	/**
	 * Asks the ReferenceDao for the value of one named column of the reference with this id and
	 * returns it as a path.
	 */
	public static String getPathForReferenceColumnFile(String referenceID, String columnName) {
		String path = null;
		IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
		IGPREntityDao gprEntityDao = instance.getGPREntityDao("ReferenceDao");
		if (gprEntityDao != null) {
			path = (String) gprEntityDao.getEntityData(referenceID, columnName, null);
		}

		return path;
	}

	/**
	 * Returns null when no reference has this name, so the overload below always gets a non-null
	 * record.
	 */
	public static String getSampleIdFromReference(String refFileName) {
		ReferenceFile ref = getReferenceFileByName(refFileName);
		if (ref == null) {
			return null;
		}
		return getSampleIdFromReference(ref);
	}

	/**
	 * The sample id is stored on the job, so it is fetched from JobDao by the reference's job id.
	 */
	public static String getSampleIdFromReference(ReferenceFile ref) {
		String reference_job_id = ref.getReference_job_id();
		IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
		IGPREntityDao jobDao = instance.getGPREntityDao("JobDao");
		String sample_id = (String) jobDao.getEntityData(
				reference_job_id,
				"GET_SAMPLE_ID_FROM_JOB_ID", null);
		return sample_id;
	}

	public static String getReferenceFolderPath(ReferenceFile ref) {
		return ref.getSavedFolderPath();
	}

	/**
	 * The reference's sample id doubles as the sample folder name under its job output folder.
	 */
	public static String getReferenceJobFolderPath(ReferenceFile ref) {
		String refSampleFolder = getSampleIdFromReference(ref);
		return PipelineUtil.getJobOutPutFolderPathFor(ref.getReference_job_id(), refSampleFolder);
	}

	/**
	 * Builds "<sampleId>_QCMetrics.properties" inside the job output folder for the given job and
	 * sample folder.
	 */
	public static String getQCMetricPropertiesFilePath(
			String jobID, String sampleFolderName, String sampleId) {
		String jobOutPutFolderPathFor = PipelineUtil
				.getJobOutPutFolderPathFor(jobID, sampleFolderName);
		return new File(jobOutPutFolderPathFor, sampleId + "_"
				+ "QCMetrics.properties").getAbsolutePath();
	}

	/**
	 * Same layout as the QC metrics path, but for the "_CNVQCMetrics.properties" file.
	 */
	public static String getCNVQCMetricPropertiesFilePath(String jobID,
			String sampleFolderName, String sampleId) {
		String jobOutPutFolderPathFor = PipelineUtil
				.getJobOutPutFolderPathFor(jobID, sampleFolderName);
		return new File(jobOutPutFolderPathFor, sampleId 
				+ "_" + "CNVQCMetrics.properties").getAbsolutePath();
	}

	/**
	 * Uses the folder's own name as the prefix, e.g. "/x/S1" gives
	 * "/x/S1/S1_QCMetrics.properties".
	 */
	public static String getQCMetricPropertiesFilePath(String jobFolder) {
		String child = new File(jobFolder).getName() + "_" + "QCMetrics.properties";
		return new File(jobFolder, child).getAbsolutePath();
	}

	/**
	 * Method to get QCMetricsMap as HashMap<String, ArrayList<String>> for a
	 * property file.
	 * 
	 * @param qcMetcricsPropFile
	 *            input path of the property file
	 */
	public static HashMap<String, ArrayList<String>> getQCMetricsMap(
			String qcMetcricsPropFile) throws FileNotFoundException,
			IOException {
		return ReferenceUtil.getQCMetricsMap(qcMetcricsPropFile, true);
	}

	public static HashMap<String, ArrayList<String>> getQCMetricsMap(
			String qcMetcricsPropFile, boolean useDisplayStringAsKey)
			throws FileNotFoundException, IOException {
		Properties prop = new Properties();
		// try-with-resources closes the stream even when load fails.
		try (InputStream input = new FileInputStream(qcMetcricsPropFile)) {
			prop.load(input);
		}
		return getQCMetricsMap(prop, useDisplayStringAsKey);
	}

	public static HashMap<String, ArrayList<String>> getQCMetricsMap(
			Properties prop, boolean useDisplayStringAsKey) {
		HashMap<String, ArrayList<String>> hm = new HashMap<String, ArrayList<String>>();
		ArrayList<String> itemList = null;
		// A TreeMap sorts the keys, so keys are visited in order and lists fill in that order.
		SortedMap<?, ?> sortedSystemProperties = new TreeMap<>(prop);
		Set<?> keySet = sortedSystemProperties.keySet();

		for (Iterator<?> iterator = keySet.iterator(); iterator.hasNext();) {
			String key = (String) iterator.next();
			String value = prop.getProperty(key);
			// StringTokenizer treats each character of "###!!" as a separate delimiter, so runs of
			// '#' or '!' collapse into one split. Key "Coverage###!!cov1" gives header "Coverage"
			// and QC key "cov1". A key with only one token makes nextElement throw.
			StringTokenizer keySt = new StringTokenizer(key, "###!!");
			String actualKey = String.valueOf(keySt.nextElement());
			String QCKey = String.valueOf(keySt.nextElement());

			// itemList is replaced only when a new header appears, so each value is added to the
			// list most recently created.
			if (!hm.containsKey(actualKey)) {
				itemList = new ArrayList<String>();
				hm.put(actualKey, itemList);
			}

			// The value splits the same way: "Mean Coverage###!!250 (95%)" gives the display label
			// "Mean Coverage" and the value "250 (95%)".
			StringTokenizer valSt = new StringTokenizer(value, "###!!");
			String actualValue1 = String.valueOf(valSt.nextElement());
			String actualValue2 = String.valueOf(valSt.nextElement());

			// The item reads "Mean Coverage : 250 (95%)" with display labels, or "cov1 : 250
			// (95%)" with QC keys.
			itemList.add((useDisplayStringAsKey ? actualValue1 : QCKey) + " : "
					+ actualValue2);
		}
		// Each header's list is sorted again for every key under that header; repeated sorts leave
		// the same order.
		for (Object key : keySet) {
			StringTokenizer keySt = new StringTokenizer(key.toString(), "###!!");
			String actualKey = String.valueOf(keySt.nextElement());

			List<String> list = hm.get(actualKey);
			if (list != null) {
				// Orders items by the first digit run in the label before ':', e.g. "Depth 2"
				// before "Depth 10". Labels with digits come before labels without them, and
				// labels without digits compare equal, so the stable sort keeps their key order.
				Collections.sort(list, new Comparator<String>() {
					String pattern = "\\d+";

					@Override
					public int compare(String o1, String o2) {
						Pattern r = Pattern.compile(pattern);

						Matcher mO1 = r.matcher(o1.split(":")[0]);
						Matcher mO2 = r.matcher(o2.split(":")[0]);
						boolean f1 = mO1.find();
						boolean f2 = mO2.find();
						if (f1 && f2) {
							return Integer.valueOf(mO1.group(0)).compareTo(Integer.valueOf(mO2.group(0)));
						}
						return Boolean.compare(f2, f1);
					}
				});
			}
		}
		return hm;
	}

	/**
	 * method to get the metricsValue percentage for the given metricsHeader and
	 * metrics Key(or desc) from given property file
	 * 
	 * @param qcMetcricsPropFile
	 * @param metricsHeader
	 * @param metricsKey
	 * @param isMetricsDescOrKey
	 * @return Hashmap containing metricsValue percentage for the given
	 *         metricsHeader and metrics
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	public static HashMap<String, String> getMetricsValueFromProp(
			String qcMetcricsPropFile, String metricsHeader, String metricsKey,
			Boolean isMetricsDescOrKey) throws FileNotFoundException,
			IOException {
		// Splits the matching item into a value and an optional percentage. For "Mean Coverage :
		// 250 (95%)" the result is METRICS_VALUE "250" and METRICS_PERCENTAGE "95%". Both entries
		// are null when the header or label is missing.
		HashMap<String, String> metrics = new HashMap<>();
		String metricsValue = null, metricsPercentage = null;
		HashMap<String, ArrayList<String>> qcMetricsMap = getQCMetricsMap(
				qcMetcricsPropFile, isMetricsDescOrKey);
		ArrayList<String> arrayList = qcMetricsMap.get(metricsHeader);
		if (arrayList != null) {
			for (String eachMetrics : arrayList) {
				String[] split = eachMetrics.split(":");

				// If several items share the label, the last one in the sorted list wins.
				if (split != null && split.length >= 2
						&& split[0].trim().equalsIgnoreCase(metricsKey)) {
					metricsValue = eachMetrics;
				}
			}
			if (metricsValue != null) {
				// Only the text between the first and second ':' is used as the value.
				String[] split = metricsValue.split(":");
				if (split.length >= 2) {
					String actValue = split[1];
					if (actValue.contains("(")) {
						int indexOf = actValue.indexOf("(");
						// A '(' after the start splits the value: " 250 (95%)" has '(' at index 5,
						// giving " 250 " and "(95%)", which are then trimmed and unwrapped below.
						if (indexOf > 0) {
							metricsValue = actValue.substring(0, indexOf);
							metricsPercentage = actValue.substring(indexOf);
						}
					} else {
						metricsValue = actValue;
					}
				}
			}
			if (metricsValue != null) {
				metricsValue = metricsValue.trim();
			}

			if (metricsPercentage != null) {
				metricsPercentage = metricsPercentage.trim();
				if (metricsPercentage.startsWith("(")) {
					metricsPercentage = metricsPercentage.substring(1,
							metricsPercentage.length());
				}
				if (metricsPercentage.endsWith(")")) {
					metricsPercentage = metricsPercentage.substring(0,
							metricsPercentage.length() - 1);
				}

			}
		}

		metrics.put("METRICS_VALUE", metricsValue);
		metrics.put("METRICS_PERCENTAGE",
				metricsPercentage);
		System.out.println("metrics map " + metrics);

		return metrics;
	}

	/**
	 * Finds the item whose label matches reqMetrics under the header equal to reqHeader, ignoring
	 * case. It returns the raw text after the first ':', untrimmed, e.g. " 250 (95%)".
	 */
	public static String getRefMetricValue(HashMap<String, ArrayList<String>> hm,
			String reqHeader, String reqMetrics) {

		String refMetricVal = null;

		try {
			Set<Map.Entry<String, ArrayList<String>>> entrySet = hm.entrySet();
			Iterator<Map.Entry<String, ArrayList<String>>> iterator2 = entrySet.iterator();
			while (iterator2.hasNext()) {
				Map.Entry<String, ArrayList<String>> entry = iterator2.next();
				String KEY = entry.getKey();
				String header = KEY;

				if (header.equalsIgnoreCase(reqHeader)) {
					ArrayList<String> VALUE = entry.getValue();
					for (String eachValue : VALUE) {
						String[] valueSplit = eachValue.split(":");
						// An item without ':' makes valueSplit[1] throw; the catch below logs it
						// and null is returned.
						String metrics = valueSplit[0];
						if (metrics.trim().equalsIgnoreCase(reqMetrics.trim())) {
							refMetricVal = valueSplit[1];
							System.out.println("found refMetricVal " + refMetricVal);
							return refMetricVal;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		System.out.println("refMetricVal not found for reqHeader " + reqHeader + " reqMetrics " + reqMetrics);
		return refMetricVal;

	}

	/**
	 * Reads positions 2 and 3 of a metric row as {sub-metric flag, reference value}. Four or more
	 * entries use both as given. With exactly three, a non-boolean third entry is taken as the
	 * reference value and the flag becomes null. For example, [a, b, "true"] gives {"true", null}
	 * and [a, b, "42"] gives {null, "42"}; shorter rows give {null, null}.
	 */
	public static Object[] getQCMetricValues(ArrayList<?> coll) {

		boolean isRefFound = false;
		Object refValue = null;
		if (coll.size() >= 4) {
			refValue = coll.get(3);
			isRefFound = true;
		}

		Object isSubMetricValue = null;
		if (coll.size() >= 3) {
			isSubMetricValue = coll.get(2);
			if (!isRefFound && !isBoolean(isSubMetricValue)) {
				refValue = isSubMetricValue;
				isRefFound = true;
				isSubMetricValue = null;
			}
		}
		return new Object[] { isSubMetricValue, refValue };
	}

	/**
	 * Accepts only "true" or "false" in any case; null renders as "null" and is not boolean.
	 */
	private static boolean isBoolean(Object object) {
		if (String.valueOf(object).equalsIgnoreCase("true")
				|| String.valueOf(object).equalsIgnoreCase("false")) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Returns a BAM path from the reference folder, or null when the folder can't be listed or
	 * holds no file ending in "bam".
	 */
	public static String gePathForReferenceBAM(String referenceFolder)
	{
		File referenceFolderPath = new File(referenceFolder);
		File[] bamFiles= referenceFolderPath.listFiles(new FileFilter() {
			
			@Override
			public boolean accept(File pathname) {
				// The first test already accepts ".mdup.bam" names, since they also end in "bam".
				if(pathname.getName().endsWith("bam")||pathname.getName().endsWith(".mdup.bam"))
				{return true;}
				else
				{return false;}
			}
		});
		if(bamFiles != null && bamFiles.length>0)
		{
			// prefer the duplicate-marked BAM when present
			for (int i = 0; i < bamFiles.length; i++) {
				if (bamFiles[i].getName().endsWith(".mdup.bam")) {
					return bamFiles[i].getPath();

				}
			}
			// Without a duplicate-marked file, whichever match listFiles returns first is used;
			// that order is not defined.
			return bamFiles[0].getPath();
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Returns null for a null reference; otherwise returns the REFERENCE_STATUS column read
	 * through ReferenceDao.
	 */
	public static String getReferenceStatus(ReferenceFile currentReference) {
		String entityData = null;
		if (currentReference != null) {
			IGPRFactory igprFactoryInstance = MostUsedBeans.getIgprFactoryInstance();
			IGPREntityDao gprEntityDao = igprFactoryInstance.getGPREntityDao("ReferenceDao");
			entityData = (String) gprEntityDao.getEntityData(currentReference.getReference_id(), "REFERENCE_STATUS", null);			
		}
		return entityData;
	}
	
	/**
	 * Warns and returns false for a status of "Failed", "Aborted" or anything else that is neither
	 * "Import Successful" nor "Completed". A null status falls through to the file checks, the
	 * same as a finished import. The reference also passes only if its QC properties file exists
	 * and its QC chart images are available.
	 */
	public static boolean isReferenceImportCompleted(ReferenceFile ref) {
		
		String jobStatus = getReferenceStatus(ref);
		
		boolean canContinue = true;
		if (jobStatus != null && jobStatus.equals("Failed")) {
			JOptionPane.showMessageDialog(
					GenePanelUtility.getDialogOwnerFrame("mainFrame"),
					Messages.getMessage(151790), // message
					Messages.getMessage(150594), // messageTitle
					JOptionPane.WARNING_MESSAGE);

			canContinue = false;
		} else if (jobStatus != null && jobStatus.equals("Aborted")) {
			JOptionPane.showMessageDialog(
					GenePanelUtility.getDialogOwnerFrame("mainFrame"),
					Messages.getMessage(152009), // message
					Messages.getMessage(150594), // messageTitle
					JOptionPane.WARNING_MESSAGE);

			canContinue = false;
		} else if (jobStatus != null
				&& (!jobStatus.equals("Import Successful")
				&& !jobStatus.equals("Completed"))) {
			// Any other non-null status, such as one still in progress, is reported with its own
			// message.
			JOptionPane.showMessageDialog(
					GenePanelUtility.getDialogOwnerFrame("mainFrame"),
					Messages.getMessage(151789), // message
					Messages.getMessage(150594), // messageTitle
					JOptionPane.WARNING_MESSAGE);

			canContinue = false;
		} else {
			// check the QC metrics properties file and the QC chart images
			String sampleId = ReferenceUtil.getSampleIdFromReference(ref);
			// A reference whose job has no sample id fails without showing a dialog.
			if (sampleId == null) {
				return false;
			}

			String sampleFolder = sampleId;
			final String qcMetcricsPropFile = ReferenceUtil.getQCMetricPropertiesFilePath(
					ref.getReference_job_id(), sampleFolder, sampleId);

			if (qcMetcricsPropFile != null && new File(qcMetcricsPropFile).exists()) {
				boolean isOldVersion = false;
				String fileNamePrepender = sampleId;
				// The job's input JSON is read from WorkflowOutput under common storage, using the
				// reference's jobOutputDir attribute.
				File jobJSonOutputFile = new File(PipelineUtil.getProperty("COMMON_STORAGE_DIR") + File.separator + "WorkflowOutput"
						+ File.separator + ref.getEntityAttributes().get("jobOutputDir") + File.separator, "jobInput.json");
				
				JobArguments jobArguments = SureCallJobArguementUtil.getJobArgumentsForJson(jobJSonOutputFile);
				String refVersion = jobArguments.getReleasedVersion();
				if (PipelineUtil.versionComparator(refVersion, "4.0.0.0") <= 0) {
					isOldVersion = true;
					fileNamePrepender = jobArguments.getJobProperties().get("sampleName").toString();
				}
				
				boolean qcChartImagesAreAvailable = PipelineUtil
						.isQCChartImagesAreAvailable(ref.getReference_job_id(),
								sampleFolder, fileNamePrepender);
				if (!qcChartImagesAreAvailable) {
					JOptionPane
							.showMessageDialog(GenePanelUtility
									.getDialogOwnerFrame("mainFrame"),
									Messages.getMessage(151792), // message
									Messages.getMessage(150594), // messageTitle
									JOptionPane.WARNING_MESSAGE);

					canContinue = false;
				}
			} else {
				JOptionPane.showMessageDialog(
						GenePanelUtility.getDialogOwnerFrame("mainFrame"),
						Messages.getMessage(151791), // message
						Messages.getMessage(150594), // messageTitle
						JOptionPane.WARNING_MESSAGE);

				canContinue = false;
			}

		}

		return canContinue;
	}
	
	/**
	 * Returns "Accept" for every id, which is the status validateReferenceStatus looks for.
	 */
	public static String performQCValidations(String referenceID) {
		return "Accept";
	}
	
	/**
	 * Returns the sample ids of references registered for a design.
	 */
	public static List<String> getSampleIDforReferencesHavingDesignName(String designName) {
		// The design name is first stripped of its display part so it matches the stored
		// DESIGN_NAME.
		designName = GenomeBuildUtil.removeDisplayNameFromEntity(designName);
		List<String> referenceFiles = new ArrayList<String>();
		try {
			IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
			if (instance != null) {
				IGPREntityDao gprEntityDao = instance.getGPREntityDao("ReferenceDao");
				if(gprEntityDao !=null){
					HashMap<Object, Object> map = new HashMap<>();
					map.put("DESIGN_NAME", designName);
					// If the DAO returns null, addAll throws; the catch below logs it and an empty
					// list is returned.
					List<String> sampleIdsForRef = (List<String>) gprEntityDao.getEntityData(null, "SELECT_SAMPLE_ID_FROM_GPR_REFERENCE_DETAILS_WHERE_DESIGN_NAME_IS", map);
					referenceFiles.addAll(sampleIdsForRef);
				}				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return referenceFiles;
	}

	/**
	 * Maps each entry to the files found for it, and getFileObjectsForJob treats each entry as a
	 * folder path. Duplicate entries share one map key.
	 */
	public static Map<String, List<File>> getFileObjectsForFileNamesOfReference(
			List<String> sampleID, List<String> fileNames) {
		Map<String, List<File>> allfileObjects = new HashMap<String, List<File>>();
		for (String job : sampleID) {
			allfileObjects.put(job, getFileObjectsForJob(job, fileNames));
		}

		return allfileObjects;
	}

	/**
	 * Collects the files in the folder that end with any of the given suffixes, grouped by suffix
	 * in list order.
	 */
	public static List<File> getFileObjectsForJob(String sampleID, List<String> fileNames) {
		List<File> fileObjectsForReference = new ArrayList<>();
		File referenceJobFolder = new File(sampleID);
		for (String file : fileNames) {
			File[] filteredFiles = referenceJobFolder.listFiles(new FileFilter() {
				public boolean accept(File pathname) {
					// Matching is by suffix, so a file matching two suffixes is added twice.
					if (pathname.getName().endsWith(file))
						return true;
					return false;
				}
			});
			// listFiles returns null when the folder is missing or not a directory; that suffix
			// then adds nothing.
			if (filteredFiles == null) {
				continue;
			}
			for (File fileToBeAdded : filteredFiles) {
				fileObjectsForReference.add(fileToBeAdded);
			}
		}
		return fileObjectsForReference;
	}

	/**
	 * Stores the job output folder as the reference's jobOutputDir. Nothing is written when the
	 * factory or DAO is unavailable.
	 */
	public static void setJobFolderForReference(String referenceId, String jobFolder) {
		IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
		if (instance != null){
			IGPREntityDao gprEntityDao = instance.getGPREntityDao("ReferenceDao");
			if(gprEntityDao != null){
				HashMap<Object, Object> map = new HashMap<>();
				map.put("jobOutputDir", jobFolder);
				gprEntityDao.updateEntityData(referenceId, "INSERT_INTO_GPR_REFERENCE_DETAILS", map, null);
			}
		}
	}
	
	/**
	 * Returns false only when the given analysis method and the reference's selected method
	 * disagree on removing duplicates. A missing method or reference counts as no conflict and
	 * returns true.
	 */
	public static boolean validateRemoveDuplicate(String referenceName,String analysisMethodName) {
      AnalysisMethod analysisMethod1 = AbstractSureCallDataFile.getAnalysisMethod(analysisMethodName);
      if(analysisMethod1==null){return true;}
		Object removeDuplicateSelected1 = analysisMethod1.getParamMap()
				.get(IParameters.REMOVE_DUPLICATES_FLAG);
		ReferenceFile selectedReference = ReferenceUtil
				.getReferenceFileByName(referenceName);
		if(selectedReference==null){return true;}
		AnalysisMethod selectedReferenceAnalysisMethod = AbstractSureCallDataFile
				.getAnalysisMethod(selectedReference.getEntityAttributes()
						.get("SELECTED_ANALYSIS_METHOD").toString());
		if(selectedReferenceAnalysisMethod==null){return true;}
		Object refRemoveDuplicateSelected = selectedReferenceAnalysisMethod
				.getParamMap().get(IParameters.REMOVE_DUPLICATES_FLAG);
		// An absent flag becomes the string "null" and parses as false, so it matches an explicit
		// false.
		if (!Boolean.valueOf(String.valueOf(removeDuplicateSelected1)).equals(
				Boolean.valueOf(String.valueOf(refRemoveDuplicateSelected)))) {
			return false;
		}
		return true;
	}
 
	/**
	 * True only when the named reference exists and its QC validation status is exactly "Accept".
	 */
	public static boolean validateReferenceStatus(String refName) {
		ReferenceFile reference = ReferenceUtil.getReferenceFileByName(refName);
		if (reference != null
				&& reference.getQCValidationStatus().equals(
						"Accept")) {
			return true;
		}
		return false;
	}

	
	/**
	 * Returns the "Reference" folder under distributed common storage. mkdir creates only that
	 * last level, so the parent must already exist.
	 */
	public static File getReferencesFolder(){
		File refsFolder = new File(PipelineUtil.getDistributedCommonStorage(), "Reference");
		if(!refsFolder.exists()){
			refsFolder.mkdir();
		}
		return refsFolder;
	}
	
	/**
	 * A reference may be submitted only if its record exists and both its job folder and its input
	 * file pass the accessibility check.
	 */
	public static boolean validateReferenceFilesForWorkflowSubmission(String referenceName){
		
		ReferenceFile referenceFileByName = ReferenceUtil.getReferenceFileByName(referenceName);
		if (referenceFileByName == null) {
			return false;
		}
		String refFolder = ReferenceUtil.getReferenceJobFolderPath(referenceFileByName);
		String refFilePath = referenceFileByName.getInputPathForReference();
		try{
			// Both checks use message 152244 filled with the reference name; the first
			// inaccessible path ends the checks, and false is returned.
			GenePanelUtility.checkForSCFileNotFoundException(new File(refFolder), Messages.applyPattern(152244, new String[]{referenceName}));
			GenePanelUtility.checkForSCFileNotFoundException(new File(refFilePath), Messages.applyPattern(152244, new String[]{referenceName}));
		}catch(SCDataNotAccessibleException e){
			e.printStackTrace();
			return false;
		}	
						
		return true;
		
	}

}
