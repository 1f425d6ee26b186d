/*
 * Checks whether files listed as keys in key-to-flag maps exist on disk, and builds a text report
 * with one line per missing file. Each check copies the maps for the chosen genome builds, or
 * takes one per-aligner map as is, and sets every flag to false. It then replaces the
 * GENALIGNERS_HOME and COMMON_STORAGE_DIR placeholders in each key with configured paths and flags
 * keys whose file is absent. getMessage turns the flagged keys into text. validate chains the
 * common, platform, aligner and CNV checks into refCheckErrorMessage and succeeds only when that
 * text stays empty.
 */
package com.telvizo.genepanel.utility;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RefCheckValidation {

	/**
	 * Maps a genome build name to a list of maps whose position picks the check: 0 common, 1 Ion
	 * Torrent, 2 Illumina, 3 CNV, 4 dbNSFP. The "hg19" entry must exist, because every build-based
	 * check reads it first.
	 */
	HashMap<String, List<HashMap<String, Boolean>>> refCheckValidationMapsList;
	/**
	 * Per-aligner maps chosen by getRefCheckMessage: validate uses 0 for BWA, 1 for BWA MEM and 2
	 * for TMAP.
	 */
	List<HashMap<String, Boolean>> checkGenomeBuildCommonMapList;
			
	/**
	 * Rebuilt by each validate call; an empty string means nothing was reported missing.
	 */
	String refCheckErrorMessage;
	
	public String getRefCheckErrorMessage() {
		return refCheckErrorMessage;
	}

	private boolean useBWAForBWAMEMAlso = false;
	public RefCheckValidation(HashMap<String, List<HashMap<String, Boolean>>> refCheckValidationMapsList, 
								List<HashMap<String, Boolean>> checkGenomeBuildCommonMapList){

		this.refCheckValidationMapsList = refCheckValidationMapsList;
		this.checkGenomeBuildCommonMapList = checkGenomeBuildCommonMapList;

	}

	public HashMap<String, List<HashMap<String, Boolean>>> getRefCheckValidationMapsList(){
		return this.refCheckValidationMapsList;
	}
	
	public List<HashMap<String, Boolean>> getCheckGenomeBuildCommonMapList(){
		return this.checkGenomeBuildCommonMapList;
	}

	/**
	 * Runs the hg19 common check and discards its text.
	 */
	public void init(){
		getCommonRefCheckMessage(null);
	}

	/**
	 * Starts from hg19's map, but a non-null build list replaces it with the union of those
	 * builds' maps. Duplicate keys merge into one entry, an empty list yields an empty report, and
	 * an unknown build name makes get return null, so .get(0) throws. Copying into a new map keeps
	 * the shared maps unchanged.
	 */
	public String getCommonRefCheckMessage(ArrayList<String> genomeBuilds){

		String message = "";

		HashMap<String, Boolean> refCheckMap = new HashMap<String, Boolean>();

		refCheckMap.putAll(refCheckValidationMapsList.get("hg19").get(0));

		if(genomeBuilds != null){

			refCheckMap.clear();

			for(String genomeBuild : genomeBuilds){

				refCheckMap.putAll(refCheckValidationMapsList.get(genomeBuild).get(0));
			}
		}

		refCheckMap = updateHashMap(refCheckMap);

		message = getMessage(refCheckMap);

		return message;
	}

	/**
	 * Resets every flag before testing, so a file reported missing earlier is cleared once it
	 * exists. put on an existing key is not a structural change, so the keySet iteration does not
	 * fail.
	 */
	private static HashMap<String, Boolean> updateHashMap(HashMap<String, Boolean> refCheckMap){

		resetValidationMap(refCheckMap);

		Set<String> files = refCheckMap.keySet();

		for (Iterator<String> iterator = files.iterator(); iterator.hasNext();) {

			String file = iterator.next();

			String newFilePath = "";

			// Example: with aligner path /opt/al, the key GENALIGNERS_HOME/ref.fa is tested as
			// /opt/al/ref.fa; if no aligner path is set, the key is flagged without any disk
			// check.
			if(file.contains("GENALIGNERS_HOME")){

				String path = GenePanelUtility.getGeneAlignerPath();

				if(path == null || path.isEmpty()){

					refCheckMap.put(file, true);

				}else{

					newFilePath = file.replace("GENALIGNERS_HOME", path);

					File confmodFile = new File(newFilePath);

					if(!confmodFile.exists()){

						refCheckMap.put(file, true);
					}
				}
			}

			if(file.contains("COMMON_STORAGE_DIR")){

				String property = PipelineUtil.getProperty("COMMON_STORAGE_DIR");

				if(property != null){
					
					newFilePath = file.replace("COMMON_STORAGE_DIR", property);

				}

			}

			// Runs for every key; a flag set by the aligner test above is never cleared here, so
			// either test alone marks the file missing.
			File fileInCommonStorage = new File(newFilePath);

			if(!fileInCommonStorage.exists()){

				refCheckMap.put(file, true);

			}
		}

		return refCheckMap;

	}

	/**
	 * Each flagged key gives the line key + " " + message 151254 + newline. The lines follow
	 * HashMap iteration order, so their order is not fixed.
	 */
	private String getMessage(HashMap<String, Boolean> refCheckHashMap){

		String message = "";

		if(refCheckHashMap.containsValue(true)){

			Set<String> keySet = refCheckHashMap.keySet();
			for (Iterator<String> iterator = keySet.iterator(); iterator.hasNext();) {
				String key = iterator.next();
				if(refCheckHashMap.get(key).equals(true)){
					message += key+" "+Messages.getMessage(151254)+"\n";
				}
			}

		}
		
		message = removeCommonStorageGeneAglinerFromMessage(message);
		
		return message;
	}
	
	/**
	 * Rewrites the placeholders in the finished text so the report shows real paths rather than
	 * placeholder names.
	 */
	private static String removeCommonStorageGeneAglinerFromMessage(String message){
		String commonstoragePath = PipelineUtil.getProperty("COMMON_STORAGE_DIR");
		
		String updatedMessage = null;
		
		if(commonstoragePath!=null){
			updatedMessage = message.replace("COMMON_STORAGE_DIR", commonstoragePath);
		}else{
			updatedMessage = message;
		}
		
		
		String getenv = GenePanelUtility.getGeneAlignerPath();
		if(getenv != null && !getenv.isEmpty()){
			// Drops the last character of the aligner path, so "/opt/al/" prints as "/opt/al".
			updatedMessage = updatedMessage.replace("GENALIGNERS_HOME",getenv.subSequence(0, getenv.length()-1));
		}else{
			// Aligner path unknown: drop every line that still holds the placeholder and append one notice instead
			int indexOf = 0;
			boolean isUpdated = false;
			
			// Each pass cuts from the placeholder through the next newline; getMessage ends every
			// line with "\n", so the search finds one. Notice 150851 is appended only once,
			// however many lines are cut.
			while(indexOf != -1){
				indexOf = updatedMessage.indexOf("GENALIGNERS_HOME");
				if(indexOf != -1){
					String newMessage = updatedMessage.substring(0, indexOf);
					indexOf = updatedMessage.indexOf("\n", indexOf);
					updatedMessage = newMessage+updatedMessage.substring(indexOf+1, updatedMessage.length());
					
                    if(!isUpdated){
                        updatedMessage += Messages.getMessage(150851);
                        isUpdated = true;
                    }
                    
				}
			}
		}
		
		
		return updatedMessage;
	}
	
	/**
	 * Same flow as the common check, but reads position 2 of each build's list.
	 */
	public String getIlluminRefCheckMessage(ArrayList<String> genomeBuilds) {

		String message = "";

		HashMap<String, Boolean> refCheckMap = new HashMap<String, Boolean>();

		refCheckMap.putAll(refCheckValidationMapsList.get("hg19").get(2));
		
		if(genomeBuilds != null){
			refCheckMap.clear();
			for(String genomeBuild : genomeBuilds){
				refCheckMap.putAll(refCheckValidationMapsList.get(genomeBuild).get(2));
			}
		}

		refCheckMap = updateHashMap(refCheckMap);
		
		message = getMessage(refCheckMap);
				
		return message;
	}
	
	/**
	 * Same flow as the common check, but reads position 1 of each build's list.
	 */
	public String getIONRefCheckMessage(ArrayList<String> genomeBuilds) {

		String message = "";

		HashMap<String, Boolean> refCheckMap = new HashMap<String, Boolean>();

		refCheckMap.putAll(refCheckValidationMapsList.get("hg19").get(1));
		
		if(genomeBuilds != null){
			refCheckMap.clear();
			for(String genomeBuild : genomeBuilds){
				refCheckMap.putAll(refCheckValidationMapsList.get(genomeBuild).get(1));
			}
		}

		refCheckMap = updateHashMap(refCheckMap);
		
		message = getMessage(refCheckMap);

		return message;
	}
	
	/**
	 * Works on the stored map itself, not a copy, so the reset and the flags persist in
	 * checkGenomeBuildCommonMapList. An index outside the list throws.
	 */
	public String getRefCheckMessage(int index){
		
		String message = "";
		
		HashMap<String, Boolean> refCheckMap = checkGenomeBuildCommonMapList.get(index);

		refCheckMap = updateHashMap(refCheckMap);
		
		message = getMessage(refCheckMap);
		
		return message;
	}
	
	/**
	 * Same flow as the common check, but reads position 3 of each build's list.
	 */
	public String getCNVCheckMessage(ArrayList<String> genomeBuilds){
		
		String message = "";
		
		HashMap<String, Boolean> refCheckMap = new HashMap<String, Boolean>();

		refCheckMap.putAll(refCheckValidationMapsList.get("hg19").get(3));
		
		if(genomeBuilds != null){
			
			refCheckMap.clear();
			for(String genomeBuild : genomeBuilds){
				refCheckMap.putAll(refCheckValidationMapsList.get(genomeBuild).get(3));
			}
		}

		refCheckMap = updateHashMap(refCheckMap);
		
		message = getMessage(refCheckMap);
		
		return message;
		
	}
	
	/**
	 * Sets every true flag to false; a key whose value is null makes equals throw.
	 */
	private static void resetValidationMap(HashMap<String, Boolean> map){
    	if(map != null){
    		Set<String> keys = map.keySet();
    		for (Iterator<String> iterator = keys.iterator(); iterator.hasNext();) {
				String key = iterator.next();
				if(map.get(key).equals(true)){
					map.put(key, false);
				}
			}
    	}
    }

	/**
	 * True when no file in the hg19 common map is missing.
	 */
	public boolean validateCommonFiles(){
		if(getCommonRefCheckMessage(null).isEmpty()){
			return true;
		}else{
			return false;
		}
	}

	public boolean validateIlluminaFiles(){

		if(getIlluminRefCheckMessage(null).isEmpty()){
			return true;
		}else{
			return false;
		}

	}


	public boolean validateIONFiles(){

		if(getIONRefCheckMessage(null).isEmpty()){
			return true;
		}else{
			return false;
		}

	}

	/**
	 * Appends the sections in a fixed order: common, platform, aligner, then CNV. The returned
	 * flag depends only on whether anything was appended.
	 */
	public boolean validate(ArrayList<String> platform, ArrayList<String> aligners,
			String analysisTypeSelected, ArrayList<String> genomeBuilds){

		this.refCheckErrorMessage = "";

		useBWAForBWAMEMAlso = PipelineUtil.getBooleanProperty("USE_BAMPATH_FOR_BWAMEM_ALSO", false);

		boolean isIlluminaMessageUpdated = false;
		boolean isIONMessageUpdated = false;
		boolean isTMAPUpdated = false;
		boolean isBWAMEMUpdated = false;
		boolean isBWAUpdated = false;

		refCheckErrorMessage = getCommonRefCheckMessage(genomeBuilds);

		if(platform != null){
			for(int i=0; i<platform.size(); i++){
				// A platform entry is matched by substring; an entry matching both tests only
				// triggers the Illumina check, and each platform section is added at most once.
				if(platform.get(i).contains(Messages.getMessage(150963)) && !isIlluminaMessageUpdated){

					refCheckErrorMessage += getIlluminRefCheckMessage(genomeBuilds);

					isIlluminaMessageUpdated = true;

				}else if(platform.get(i).contains("Ion Torrent") && !isIONMessageUpdated){

					refCheckErrorMessage += getIONRefCheckMessage(genomeBuilds);

					isIONMessageUpdated = true;

				}
			}
		}

		if(aligners != null){
			for(int i=0; i<aligners.size(); i++){
				// The loop body ignores i and tests whole lists, so the update flags are what stop
				// a map being added twice. Here platform must contain exactly "Illumina", unlike
				// the substring test above.
				if(platform != null && platform.contains("Illumina")){
					// Example: aligners ["BWA","BWA MEM"] with the property off adds map 0 on the
					// first pass and map 1 on the second. With the property on, a BWA MEM
					// selection is served by map 0 and map 1 is never read.
					if(((aligners.contains("BWA")) || (useBWAForBWAMEMAlso && aligners.contains("BWA MEM"))) && !isBWAUpdated){
						refCheckErrorMessage += getRefCheckMessage(0);
						isBWAUpdated = true;
					}else if(aligners.contains("BWA MEM") &&  !useBWAForBWAMEMAlso && !isBWAMEMUpdated){
						refCheckErrorMessage += getRefCheckMessage(1);
						isBWAMEMUpdated = true;
					}
				}

				if(platform != null && platform.contains("Ion Torrent") && aligners.contains("TMAP") && !isTMAPUpdated){

					refCheckErrorMessage += getRefCheckMessage(2);

					isTMAPUpdated = true;
				}
			}
		}

		if(analysisTypeSelected != null && !analysisTypeSelected.isEmpty()){

			// Requires an exact match; any other non-empty value adds no CNV section.
			if(analysisTypeSelected.equals("CNV_ANALYSIS_SELECTED")){

				refCheckErrorMessage += getCNVCheckMessage(genomeBuilds);
			}
		}

		if(refCheckErrorMessage.isEmpty()){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Same flow as the common check, but reads position 4 of each build's list.
	 */
	private String getdbNSFPRefCheckMessage(ArrayList<String> genomeBuilds){
		String message = "";

		HashMap<String, Boolean> refCheckMap = new HashMap<String, Boolean>();

		refCheckMap.putAll(refCheckValidationMapsList.get("hg19").get(4));

		if(genomeBuilds != null){
			refCheckMap.clear();
			for(String genomeBuild : genomeBuilds){
				refCheckMap.putAll(refCheckValidationMapsList.get(genomeBuild).get(4));
			}
		}

		refCheckMap = updateHashMap(refCheckMap);

		message = getMessage(refCheckMap);

		return message;
	}
}
