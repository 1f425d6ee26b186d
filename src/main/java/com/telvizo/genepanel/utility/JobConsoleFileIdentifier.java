package com.telvizo.genepanel.utility;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * JobConsoleFileIdentifier holds a static version-fileName mapping
 * 
 * Then this class's getFileNameForVersion(****) method is used to identify properties file for jobs created with older SW Version and returns the same
 *
 */
public class JobConsoleFileIdentifier
{
	private static Map<String,Object> versionFileNameMap = new HashMap<String,Object>();
	private static Map<String,String> keysMap = new HashMap<String,String>();
	static
	{
		keysMap.put("SINGLE_SAMPLE", "jobconsoleProp_single");
		keysMap.put("PAIR", "jobconsoleProp_pair");
		keysMap.put("FAMILY","jobconsoleProp_family");
		keysMap.put("AIO","jobconsoleProp_aio");
		keysMap.put("CNV","jobconsoleProp_oneseq");
		
		versionFileNameMap.put("3.1.1.11", "jobconsoleProp");
		versionFileNameMap.put("4.0.1.1", "jobconsoleProp_v1");
		versionFileNameMap.put("4.1.0.1", keysMap);
	}
	
	/**
	 * Reads map of version-propertiesFile entries and returns the properties filePath for requested version
	 * 
	 * If currentVersion is null, then properties file corresponding to oldest version is returned
	 * If currentVersion is greater than newest version defined in versionFileNameMap, then properties file corresponding to newest version is returned.
	 * @param currentVersion
	 * @param analysisType
	 * @return
	 * 		properties file path
	 */
	public static String getFileNameForVersion(String currentVersion, String analysisType)
	{
		if(currentVersion==null)
		{
			return (String)versionFileNameMap.get("3.1.1.11");
		}
		
		String key = getMappedVersionKey(currentVersion);
		
		Object obj = versionFileNameMap.get(key);
		String propertiesFile = null;
		if(obj instanceof Map)
		{
			// Use this in 4.1.0.1 version when Jobconsole properties file depends on analysisType
			@SuppressWarnings("unchecked")
			Map<String,String> propertiesMap = (Map<String,String>)obj;
			propertiesFile = propertiesMap.get(analysisType);
		}
		if(obj instanceof String)
		{
			propertiesFile = obj.toString();
		}
		return propertiesFile;
	}
	
	private static String getMappedVersionKey(String currentVersion)
	{
		List<String> versionsList = new LinkedList<String>(versionFileNameMap.keySet());
		Collections.sort(versionsList,new VersionComparator());
		
		int index = Collections.binarySearch(versionsList, currentVersion, new VersionComparator());
		System.out.println("index:" + index);
		if(index<0)	//if current version is not listed, use the closest older version from versionFileNameMap.
		 {
			index = -index - 2;
		 }
		if(index>= versionsList.size()) { index = versionsList.size()-1;}
		if(index<0) {index=0;}
		return versionsList.get(index);
	}
}
