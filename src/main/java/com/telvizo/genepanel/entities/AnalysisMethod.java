package com.telvizo.genepanel.entities;

import com.telvizo.genepanel.job.AnalysisMethodType;
import com.telvizo.genepanel.utility.GenomeBuildUtil;
import com.telvizo.genepanel.utility.PipelineUtil;
import com.telvizo.utils.ExtendedProperties;
import com.telvizo.utils.IUpdatePath;
import com.google.gson.annotations.Expose;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * AnalysisMethod class extends AbstractGPREntity and implements IUpdatePath
 * 
 */
public class AnalysisMethod extends AbstractGPREntity implements IUpdatePath {

	private static final long serialVersionUID = 1L;

	@Expose private String id;

	@Expose private String name;

	@Expose private ExtendedProperties paramMap;

	@Expose private String wfType;
	
	@Expose
	AnalysisMethodType metohdType;

	private String localCommonStoragePath;

	public AnalysisMethod() {
	}
	public AnalysisMethod(String id, String name, Date createTime, Date lastModifiedTime, String ownerID,
			String wfType, int entityType) {
		super(createTime, lastModifiedTime, ownerID, entityType);
		this.id = id;
		this.name = name;
		this.wfType = wfType;
		this.localCommonStoragePath = PipelineUtil.getProperty("COMMON_STORAGE_DIR_LOCAL");
	}
	
	/**
	 * getMetohdType() returns metohdType
	 * 
	 * @return metohdType
	 */
	public AnalysisMethodType getMetohdType() {
		return metohdType;
	}
	
	/**
	 * setMetohdType will set metohdType
	 * 
	 * @param metohdType
	 */
	public void setMetohdType(AnalysisMethodType metohdType) {
		this.metohdType = metohdType;
	}

	/**
	 * getId returns AnalysisMethod id
	 * 
	 * @return AnalysisMethod id
	 */
	public String getId() {
		return id;
	}

	/**
	 * setId() set id to the analysisMethod
	 * 
	 * @param id
	 *            - need to pass id to set.
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * getName returns analysis method name
	 * 
	 * @return analysis method name.
	 */

	public String getName() {
		return name;
	}

	/**
	 * setName used to set analysis method name
	 * 
	 * @param name
	 *            - need to pass analysis method name.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * getParamMap returns parameters map which are associated with the
	 * analyzis method.
	 * 
	 * @return ExtendedProperties - returns parameters map.
	 */
	public ExtendedProperties getParamMap() {
		return paramMap;
	}
/**
 * This method is used converting the extended properties to a HashMap
 * @return the String entries with updated storage paths
 */
	public HashMap<String, String> getParamHashMap() {
		HashMap<String, String> map = new HashMap<String, String>();
	    for (Map.Entry<Object, Object> entry : paramMap.entrySet())
	    {
	    	final Object key = entry.getKey();
	    	Object value = entry.getValue();
	    	value = (String)getUpdatedValue(value, localCommonStoragePath);
	    	
	    	if (key instanceof String && value instanceof String)
	    		map.put((String)key, (String)value);
	    }
	    return map;
	}

	/**
	 * setParamMap addes parameters map to AnalysisMethod.
	 * 
	 * @param paramMap
	 *            - need to pass parameters map.
	 */
	public void setParamMap(ExtendedProperties paramMap) {
		this.paramMap = paramMap;
	}
	
	public void setParamHashMap(HashMap<String, String> map) {
	    for (Map.Entry<String, String> entry : map.entrySet())
	    {
	    	final String key = entry.getKey();
	    	final String value = entry.getValue();
        	paramMap.put(key, value);
	    }
	}
	
	/**
	 * getWfType returns workflow type.
	 * 
	 * @return workflow type.
	 */
	public String getWfType() {
		return wfType;
	}

	/**
	 * setWfType used set workflow type.
	 * 
	 * @param wfType
	 *            - need to give workflow type.
	 */
	public void setWfType(String wfType) {
		this.wfType = wfType;
	}

	/**
	 * createPropertyFile used to create property file when creating new
	 * analysis method.
	 * 
	 * @param filePath
	 *            - need to pass file path.
	 */
	public void createPropertyFile(String filePath) {

		try (FileOutputStream out = new FileOutputStream(filePath)) {
			paramMap.store(out, null);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	@Override
	public String toString() {
		return name;
	}

	/**
	 * getMethodMap returns HashMap of AnalysisMethod
	 * 
	 * @return HashMap of AnalysisMethod
	 */
	public HashMap<String, String> getMethodMap() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("ANALYSIS_METHOD_NAME",name);
		map.put("ANALYSIS_METHOD_ID", id);
		map.put("ANALYSIS_METHOD_WTYPE",wfType);
		return map;
	}
	/**
	 * setParameter will set the propery based on the key to the property
	 * @param key
	 * 				property key
	 * @param sampleType
	 * 				sample type
	 * @param val
	 * 				value for the property 
	 */
	public void setParameter(String key, String sampleType, String val) {
		String values = "";
		String[] list = getList(key, sampleType);	
		if (sampleType == null) {
			values = val;
		}
		else if (sampleType.equals("Sample")) {
			if (list.length == 1)
				values = val;
			else
				values = val + "," + list[1];
		}
		else if (sampleType.equals("Reference"))
			values = list[0] + "," + (val.equalsIgnoreCase("") ? " " : val);
		else if (sampleType.equals("Child"))
			values = val + "," + list[1] + "," + list[2];
		else if (sampleType.equals("Mother"))
			values = list[0] + "," + val + "," + list[2];
		else if (sampleType.equals("Father"))
			values = list[0] + "," + list[1] + "," + (val.equalsIgnoreCase("") ? " " : val);
		else if (sampleType.equals("hg19")) {
			String value = Objects.toString(paramMap.get(key), "");
			values = GenomeBuildUtil.addUpdateValueForGenomeBuild(value, val, "hg19");
		}
		else if (sampleType.equals("hg38")) {
			String value = Objects.toString(paramMap.get(key), "");
			values = GenomeBuildUtil.addUpdateValueForGenomeBuild(value, val, "hg38");
		}
		paramMap.put(key, values);
	}
	
	/**
	 * getParameter will return the property values based on sample type
	 * @param key
	 * 			property key
	 * @param sampleType
	 * 				sample type
	 * @return
	 * 			 the property value given the sample type
	 */
	public String getParameter(String key, String sampleType) {		
		try {			
		String[] list = getList(key, sampleType);
		
		if (list == null || list.length == 0)
			return "";
		
		if (sampleType == null) {
			if (list.length == 1)
				return list[0];
			else
				return "";
		}
		else if (sampleType.equals("Sample") || sampleType.equals("Child") || sampleType.equals("hg19")) {
			if (sampleType.equals("hg19")) {
				String values = paramMap.get(key).toString();
				return GenomeBuildUtil.getValueForGenomeBuild(values, "hg19");
			}
			else
				return list[0];
		}
		else if (sampleType.equals("Reference") || sampleType.equals("Mother") || sampleType.equals("hg38")) {
			if (sampleType.equals("hg38")) {
				String values = paramMap.get(key).toString();
				return GenomeBuildUtil.getValueForGenomeBuild(values, "hg38");
			}
			else
				return list[1];
		}
		else {	
			if (sampleType.equals("Father"))
				return list[2];
			else
				return "";
		}
		} catch (NullPointerException e) {
			return "";
		} catch (IndexOutOfBoundsException e) {
			return "";
		}
	}
	
	/**
	 * getUpdatedParameterList will update the paraemter list with the given value and sample type
	 * @param key
	 * 			property key
	 * @param sampleType
	 * 			sample type
	 * @param val
	 * 			value for the proeprty
	 * @return 
	 * 			String array
	 */
	public String[] getUpdatedParameterList(String key, String sampleType, String val) {
		String[] list = getList(key, sampleType);
		try {
		
			if (sampleType == null) {
				list[0] = val;
			}
			else if (sampleType.equals("Sample") || sampleType.equals("Child")) {			
				list[0] = val;
			}
			else if (sampleType.equals("Reference") || sampleType.equals("Mother"))
				list[1] = val;		
			else {	
				if (sampleType.equals("Father"))
					list[2] = val;
			}
			return list;
		} catch (NullPointerException e) {
			return null;
		} catch (IndexOutOfBoundsException e) {
			return null;
		}
	}
	
	/**
	 * getList returns String array of the property given the sample type
	 * @param key
	 * 			property key 
	 * @param sampleType
	 * 			sample type
	 * @return
	 * 			string array
	 */
	private String[] getList(String key, String sampleType) {
		String values = Objects.toString(paramMap.get(key), "");				
		String[] list = values.split(",");
		if (list == null || (list.length == 0 && sampleType!= null)) {
			if (sampleType.equals("Sample") || sampleType.equals("Reference"))
				list = new String[] { "", "" };
			else if (sampleType.equals("Child") || sampleType.equals("Mother") || sampleType.equals("Father"))
				list = new String[] { "", "", "" };
		}
		if (sampleType != null && list.length < 3
				&& (sampleType.equals("Child") || sampleType.equals("Mother") || sampleType.equals("Father"))) {
			String[] padded = new String[] { "", "", "" };
			System.arraycopy(list, 0, padded, 0, list.length);
			list = padded;
		}
		return list;
	}
}
