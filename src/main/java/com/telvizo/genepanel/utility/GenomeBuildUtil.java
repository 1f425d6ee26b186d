/*
 * Builds file-system paths for each build's reference files from PipelineUtil properties, and
 * reads and writes per-build parameter values stored as comma-separated "build::value" strings.
 * getKeyValMapForParamValue is the parser behind getValueForGenomeBuild,
 * addUpdateValueForGenomeBuild and verifyMultiValuedColumns, and it seeds every build listed in
 * the GENOME_BUILD property. updateAnalysisMtdForGenomeBuild reads an analysis method's parameters
 * for the job's build and writes the resolved rule set, rule-set filter flag and annotation
 * version back into the method's parameter map. A null build argument falls back to the
 * DEFAULT_GENOME property in most path methods.
 */
package com.telvizo.genepanel.utility;

import com.telvizo.genepanel.entities.AnalysisMethod;
import com.telvizo.genepanel.job.JobArguments;
import com.telvizo.genepanel.ui.paramPanels.IParameters;
import com.telvizo.genepanel.ui.utils.ElasticSearchAnnotationUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * container class for methods to return the reference genome build paths of the
 * various genome builds. This should be used for various different reference
 * file generation paths.
 *
 */
public class GenomeBuildUtil {

	
	/**
	 * Filled on the first getSupportedGenomeBuilds call and never re-read afterwards.
	 */
	private static String[] supportedGenomeBuilds;
	/**
	 *
	 * @return Full path only to reference folder path containing the reference files..
	 */
	public static String getGenomeRefBuildPath(final String genomeBuildVersion) {
		String refPath = (genomeBuildVersion == null) ? getDefaultGenomeBuild() : genomeBuildVersion;
		// The property key is the prefix joined to the build, e.g. build hg38 looks up
		// "GENOME_REFERNECE_DIR_hg38".
		refPath = "GENOME_REFERNECE_DIR_" + refPath;
		refPath = PipelineUtil.getProperty(refPath);
		return refPath;
	}
	
	public static String getAnnotationGenomeBuildPath(final String genomeBuildVersion){
		String genoBuild = (genomeBuildVersion == null) ? getDefaultGenomeBuild() : genomeBuildVersion;
		// Gives a relative path, ANNOTATIONS_FOLDER_NAME then the build; getAnnotationFolderPath
		// resolves it against COMMON_STORAGE_DIR.
		String  annotationGenomeBuildPath = PipelineUtil.getProperty("ANNOTATIONS_FOLDER_NAME") + File.separatorChar+ genoBuild;
		return annotationGenomeBuildPath;
	}
	
	public static String getDefaultGenomeBuild() {
		return PipelineUtil.getProperty("DEFAULT_GENOME");
	}
	
	public static String getDefaultGenomeBuildForEntity() {
		return PipelineUtil.getProperty("DEFAULT_GENOME_FOR_ENTITY");
	}
	
	public static String getAnnotationFolderPath(final String genomeBuildVersion) {
		String pathAnnoFolder = GenomeBuildUtil.getAnnotationGenomeBuildPath(genomeBuildVersion);
		final String commonStorage = PipelineUtil
				.getProperty("COMMON_STORAGE_DIR");
		// Returns null when COMMON_STORAGE_DIR is not set.
		if (commonStorage != null) {
			final File f = new File(commonStorage, pathAnnoFolder);
			pathAnnoFolder =  f.getAbsolutePath();
			return pathAnnoFolder;
		}
		return null;
	}
	
	
	/**
	 * Cuts the string at the last "(hg19)" or "(hg38)", with "(hg38)" winning when both occur;
	 * "Panel A (hg38)" gives "Panel A " with its trailing space, and null gives "".
	 */
	public static String removeDisplayNameFromEntity(String dispName){
		String finalVal ;
		if(dispName != null){
			int index = -1;
			 if(dispName.lastIndexOf("(hg19)") > -1 )
				index = dispName.lastIndexOf("(hg19)");
			 
			 if(dispName.lastIndexOf("(hg38)") > -1 )
				index = dispName.lastIndexOf("(hg38)");
			 
			  if(index == -1)
				  return dispName;
			  else  {
				finalVal = dispName.substring(0, index);
				return finalVal;
			  }
		}
		
		return "";
		
	}
	
	public static String getDictFilePath(final String genomeBuild) {
		// Path is <COMMON_STORAGE_DIR>/GenomeReferences/<build>/<build>/<build>.dict, e.g. hg19
		// gives .../GenomeReferences/hg19/hg19/hg19.dict; it is also printed to standard output.
		String dictFilePath = PipelineUtil
				.getProperty("COMMON_STORAGE_DIR")
				+ File.separator + "GenomeReferences"+  File.separator
				+ genomeBuild + File.separator + genomeBuild  + File.separator
				+ genomeBuild + ".dict";
		System.out.println(dictFilePath);
		return dictFilePath;
	}
	
	public static String getSUPFilePath(final String genomeBuild) {
		// Same layout as the .dict path but with a "_sup" folder and file, e.g.
		// .../hg19/hg19_sup/hg19_sup.fa.
		String supFilePath = PipelineUtil
				.getProperty("COMMON_STORAGE_DIR")
				+ File.separator + "GenomeReferences"+  File.separator
				+ genomeBuild + File.separator + genomeBuild +"_sup" +  File.separator
				+ genomeBuild +"_sup" + ".fa";
		System.out.println(supFilePath);
		return supFilePath;
	}
	
	
	
	public static boolean wantToValidateBam(){
		// Defaults to true when VALIDATE_BAM is not configured.
		return PipelineUtil.getBooleanProperty("VALIDATE_BAM",true);
	}
	
	/**
	 * Returns {name, build}: "Panel A(hg19)" gives {"Panel A", "hg19"}, a name without a build
	 * suffix gets DEFAULT_GENOME_FOR_ENTITY, and null leaves both elements null.
	 */
	public static String[] getSplittedEntityName(final String entityName) {
		String[] splittedEntityName = new String[2];
		
		if(entityName != null){
			if(!(entityName.lastIndexOf("(hg19)") > -1 || 
				entityName.lastIndexOf("(hg38)") > -1)){
				splittedEntityName[0] = entityName;
				splittedEntityName[1] = getDefaultGenomeBuildForEntity();
			} else {
				// Splits at the last "(" in the string, not necessarily where the build suffix
				// starts.
				splittedEntityName[0] = entityName.substring(0,entityName.lastIndexOf("("));
				String strTmp = entityName.substring(entityName.lastIndexOf("("),entityName.length());
				splittedEntityName[1] = strTmp.replace("(", "").replace(")", "");
			}
			
		}
		return splittedEntityName;
	}
	
	public static String convertCordinates(String actualGenomeBuild , String requiredGenomeBuild, String position){
		return null;
	}
	
	public static String[] getSupportedGenomeBuilds() {
		if (supportedGenomeBuilds == null) {
			// A property value of "hg19,hg38" yields two builds.
			supportedGenomeBuilds = PipelineUtil.getProperty("GENOME_BUILD").split(",");
		}
		return supportedGenomeBuilds;
	}
	
	/***
	 * This method returns the value for the given param. If param value is stored as comma seperated value then it assumes the value is for hg19 and hg38.
	 * If param value is stored as hg19::<<value_hg19>>,hg38::<<value_hg38>> then it will map the values for respective enome build and if no mapping is found it wont return anything. 
	 * @param paramValue
	 * @param genomeBuild
	 * @return
	 */
	public static String getValueForGenomeBuild(String paramValue, String genomeBuild) {
		String valueForGB = "";
		if(paramValue == null) {
			return valueForGB;
		}
		// need to suppoert comma sepearted value as it is in some case.
		//like targeted disease drug attribute values are stored as comma sperated values for two different genom builds.
		if(!paramValue.contains("::") && paramValue.contains(",")) {
			// This case will need to support the second genome build as well but passing now for hg19.
			return genomeBuild.equals("hg19") && !paramValue.equals(",") ? paramValue.split(",")[0].trim() : "";
		}
		
		HashMap<String, String> keyValMapForParamValue = getKeyValMapForParamValue(paramValue);
		
		// A build missing from the parsed map yields "".
		valueForGB  = keyValMapForParamValue.get(genomeBuild) == null ? "" : keyValMapForParamValue.get(genomeBuild);
		return valueForGB;
	}
	
	
	/**
	 * Every supported build starts with "". A value with no comma and no "::" goes to both hg19
	 * and hg38. Otherwise each comma item with "::" sets its own key, and each plain item goes to
	 * hg19 if it is first and to hg38 after that. For example "hg19::x,hg38::y" and "x,y" both
	 * give {hg19=x, hg38=y}, and "x,y,z" leaves z for hg38.
	 */
	private static HashMap<String, String> getKeyValMapForParamValue(String paramValue) {
		HashMap<String, String> keyValMap = new HashMap<String, String>();
		for (String gePlaceHolder : getSupportedGenomeBuilds()) {
			keyValMap.put(gePlaceHolder, "");
			
		}
		
		if(paramValue == null) {
			return keyValMap;
		}
		paramValue = paramValue.trim();
		if (!paramValue.contains(",") && !paramValue.contains("::")) {
			keyValMap.put("hg19", paramValue);
			keyValMap.put("hg38", paramValue);
			return keyValMap;
		}
		List<String> list = Arrays.asList(paramValue.split(","));
		int i = 0;
		String genomeBuild = "hg19";
		for(String keyVal : list) {
			if(i==1) {
				// Second item of splitted list from comma will have key as of now as no prefix will be there for hg38 having only one value.
				genomeBuild = "hg38";
			}
			if(keyVal.contains("::")) {
				String [] split = keyVal.split("::");
				// "hg38::" splits into one element, so that build gets "".
				keyValMap.put(split[0],split.length>1? split[1] :"");
			}else {
				keyValMap.put(genomeBuild, keyVal);
			}
			i++;
		}
		return keyValMap;
	}
	
	public static String addUpdateValueForGenomeBuild(String paramValue, String value, String genomeBuild) {
		if(value == null) {
			value = "";
		}
		// With nothing stored, it writes one "build::" entry per supported build and fills in only
		// the target build, e.g. builds hg19,hg38, target hg38 and value v give "hg19::,hg38::v".
		if(paramValue == null || paramValue.trim().length() == 0 ) {
			ArrayList<String> genomeBuildsSupported = new ArrayList<String>();
			// nothing stored in db need to be updated as :: with complete comma values and 
			for (String gePlaceHolder : getSupportedGenomeBuilds()) {
				gePlaceHolder = gePlaceHolder + "::";
				if((genomeBuild+"::").equals(gePlaceHolder)) {
					gePlaceHolder = gePlaceHolder+value;
				}
				genomeBuildsSupported.add(gePlaceHolder);
				
			}
			
			return String.join(",", genomeBuildsSupported);
		}
		
		HashMap<String, String> keyValMapForParamValue = getKeyValMapForParamValue(paramValue);
		
		keyValMapForParamValue.put(genomeBuild, value);
		Set<String> keySet = keyValMapForParamValue.keySet();
		String [] tempA = new String[keySet.size()];
		int i = 0;
		for(String key : keySet) {
			// Entries are re-joined in HashMap iteration order, which need not match the input
			// order.
			tempA[i++] = key+"::"+keyValMapForParamValue.get(key);
		}
		
		return String.join(",", tempA);
	}
	
	
	public static void updateAnalysisMtdForGenomeBuild(JobArguments jobArg) {
		
		AnalysisMethod analysisMethod = jobArg.getSureCallDataFile().getAnalysisMethod();
		if(analysisMethod!= null) {
			String selectedRuleSet = null;
			String selectedTrackForAnnotation = null;
			String selectedTrackPathForAnnotation = null;
			String selectedTrackColumnsForAnnotation = null;

			String selectedVersionOfAnnotation = null;
	
			String selectedTrackToFilter = null;
			String selectedTrackFolderPathToFilter = null;
			
			boolean isRuleSetFiltering = false;
			boolean isTrackBasedAnnotations = false;
			boolean isTrackBasedFiltering = false;
			
			selectedRuleSet = analysisMethod.getParameter(IParameters.RULE_SET_VALUE, jobArg.getGenomeBuild());
			selectedTrackForAnnotation = analysisMethod.getParameter(IParameters.SELECTED_TRACK_FOR_ANNOTATIONS, jobArg.getGenomeBuild());
			selectedTrackPathForAnnotation = analysisMethod.getParameter(IParameters.SELECTED_TRACK_FOLDER_PATH_FOR_ANNOTATIONS, jobArg.getGenomeBuild());
			selectedTrackColumnsForAnnotation = analysisMethod.getParameter(IParameters.SELECTED_TRACK_COLUMNS_FOR_ANNOTATIONS, jobArg.getGenomeBuild());
			// When the latest-source flag is "true", the newest version from the annotation index
			// is resolved under the build's annotation folder; if either lookup returns null, the
			// version stays null.
			if(Boolean.valueOf(String.valueOf(analysisMethod.getParamMap().get(IParameters.USE_LATEST_SOURCE_FOR_ANNOTATION_FLAG)))) {
				selectedVersionOfAnnotation = ElasticSearchAnnotationUtil.getLatestAnnotationVersion(jobArg.getGenomeBuild());
				if(selectedVersionOfAnnotation != null) {
					String annotationFolderPath = PipelineUtil.getAnnotationFolderPath(jobArg.getGenomeBuild());
					if(annotationFolderPath != null) {
						selectedVersionOfAnnotation =  new File(annotationFolderPath, selectedVersionOfAnnotation).getAbsolutePath();
					}else {
						selectedVersionOfAnnotation = null;
					}
				}
			}else if(selectedVersionOfAnnotation == null){
				selectedVersionOfAnnotation = analysisMethod.getParameter(IParameters.SELECTED_VERSION_OF_ANNOTATIONS, jobArg.getGenomeBuild());
			}
			
			selectedTrackToFilter = analysisMethod.getParameter(IParameters.SELECTED_TRACK_TO_FILTER, jobArg.getGenomeBuild());
			selectedTrackFolderPathToFilter = analysisMethod.getParameter(IParameters.SELECTED_TRACK_FOLDER_PATH_TO_FILTER, jobArg.getGenomeBuild());

			// Rule-set filtering is on only when the rule set is non-blank and the stored flag
			// parses as true.
			if(!(selectedRuleSet == null || selectedRuleSet.trim().isEmpty()) && 
					Boolean.valueOf(String.valueOf(analysisMethod.getParamMap().get(IParameters.RULE_SET_FILTER_FLAG)))) {
				isRuleSetFiltering = true;
			}
			
			if(!(selectedTrackForAnnotation == null || selectedTrackForAnnotation.trim().isEmpty()) && 
					Boolean.valueOf(String.valueOf(analysisMethod.getParamMap().get(IParameters.TRACK_BASED_ANNOTATIONS_FLAG)))) {
				isTrackBasedAnnotations = true;
			}
			
			if(!(selectedTrackToFilter == null || selectedTrackToFilter.trim().isEmpty())) {
				isTrackBasedFiltering = true;
			}
			// These puts replace the stored multi-build values with the values resolved for this
			// job's build.
			analysisMethod.getParamMap().put(IParameters.RULE_SET_FILTER_FLAG, String.valueOf(isRuleSetFiltering));
			analysisMethod.getParamMap().put(IParameters.RULE_SET_VALUE, selectedRuleSet);
			analysisMethod.getParamMap().put(IParameters.SELECTED_VERSION_OF_ANNOTATIONS, selectedVersionOfAnnotation);
		}
	}
	
	/**
	 * Unequal lengths return false before parsing; after that the parsed maps must have the same
	 * keys and equal values, so "hg19::a,hg38::b" and "hg38::b,hg19::a" match.
	 */
	public static boolean verifyMultiValuedColumns(String oldVal, String newVal) {
		
		if(oldVal.length() != newVal.length()) {
			return false;
		}
		
		HashMap<String, String> oldValMap = getKeyValMapForParamValue(oldVal);
		HashMap<String, String> newValMap = getKeyValMapForParamValue(newVal);
		
		Set<String> oldKeySet = oldValMap.keySet();
		Set<String> newKeySet = newValMap.keySet();
		if(oldKeySet.size() != newKeySet.size()) return false;
		
		if(!newKeySet.containsAll(oldKeySet) || !oldKeySet.containsAll(newKeySet)) {
			return false;
		}
		
		for(String genomeBuild :newKeySet) {
			if(!oldValMap.get(genomeBuild).equals(newValMap.get(genomeBuild))) {
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Path is <COMMON_STORAGE_DIR>/GenomeReferences/<build>/<build>/cytoband.txt, or null when the
	 * storage property is null or empty.
	 */
	public static String getCytoBanFilePath(final String build) {
		String genomeBuild =  build == null ? getDefaultGenomeBuild() : build;
		final String cmmStrg = PipelineUtil
				.getProperty("COMMON_STORAGE_DIR");
		if (cmmStrg != null && !cmmStrg.isEmpty()) {
			final File file = new File(cmmStrg, "GenomeReferences");
			final File file2 = new File(file, genomeBuild);
			final File file3 = new File(file2, genomeBuild);
			final File cutoFile = new File(file3, "cytoband.txt");
			return cutoFile.getAbsolutePath();
		}
		return null;
	}
	public static String getdbSNPFile100G_NAME(final String build) {
		String genomeBuild =  build == null ? getDefaultGenomeBuild() : build;
		final String cmmStrg = PipelineUtil
				.getProperty("COMMON_STORAGE_DIR");
		if (cmmStrg != null && !cmmStrg.isEmpty()) {
			final File file = new File(cmmStrg, "GenomeReferences");
			final File file2 = new File(file, genomeBuild);
			FilenameFilter filter = new FilenameFilter() {
				public boolean accept(File f, String name) {
					if (name.startsWith("UCSC_Main_on_Human__snp") && name.endsWith("00G.gz"))
						return true;
					else
						return false;
					}
			};
			// The file list is null when the folder is missing; when several files match, the one
			// returned depends on listFiles order, which is unspecified.
			File[] listFiles = file2.listFiles(filter);
			if (listFiles == null || listFiles.length == 0) {
				return null;
			}
			return listFiles[0].getAbsolutePath();
		}
		return null;
	}
	public static Object getCCDSFilePath(final String build) {
		String genomeBuild =  build == null ? getDefaultGenomeBuild() : build;
		final String cmmStrg = PipelineUtil
				.getProperty("COMMON_STORAGE_DIR");
		if (cmmStrg != null && !cmmStrg.isEmpty()) {
			// Path is <COMMON_STORAGE_DIR>/TL_FILTER/<build>/CCDS, returned as an Object.
			final File file = new File(cmmStrg, "TL_FILTER");
			final File file2 = new File(file, genomeBuild);
			final File file3 = new File(file2, "CCDS");
			return file3.getAbsolutePath();
		}
		return null;
	}
	public static Object getBADRegionsFilePath(final String build) {
		String genomeBuild =  build == null ? getDefaultGenomeBuild() : build;
		final String cmmStrg = PipelineUtil
				.getProperty("COMMON_STORAGE_DIR");
		if (cmmStrg != null && !cmmStrg.isEmpty()) {
			// Path is <COMMON_STORAGE_DIR>/TL_FILTER/<build>/Badregions.bed, returned as an
			// Object.
			final File file = new File(cmmStrg, "TL_FILTER");
			final File file2 = new File(file, genomeBuild);
			final File file3 = new File(file2, "Badregions.bed");
			return file3.getAbsolutePath();
		}
		return null;
	}
}
