package com.telvizo.framework.component;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public interface IFileUploader {

	public static final String S3_SECRET_KEY = "S3_SECRET_KEY";
	public static final String S3_ACCESS_KEY = "S3_ACCESS_KEY";
	public static final String S3_FOLDER_LOCATION = "S3_FOLDER_LOCATION";
	public static final String BUCKET_NAME = "BUCKET_NAME";
	public static final String IS_COMMONSTORAGE_ON_S3 = "IS_COMMONSTORAGE_ON_S3";

	/**
	 * This is used to store actual folder location in S3.
	 */
	public static final String ACTUAL_FOLDER_ON_S3="ACTUAL_FOLDER_ON_S3";

	/**
	 * To upload/store the file
	 * @param localFileLocation
	 * @param cloudFolderLocation
	 * @param fileName
	 * @param additionalData
	 * @return
	 */
	public boolean uploadFile(String localFileLocation,String cloudFolderLocation,
			String fileName, List<String> additionalData);

	/**
	 * To upload/store the file/ folder
	 * @param localFileLocation
	 * @param cloudFolderLocation
	 * @param fileName
	 * @param additionalData
	 * @return
	 */
	public boolean uploadFolder(String localFileLocation,String cloudFolderLocation,
			String fileName, List<String> additionalData);


	/**
	 * 
	 * @param accessKey
	 */
	public void setAccessKey(String accessKey);

	/**
	 * 
	 * @param secretKey
	 */
	public void setSecretKey(String secretKey);

	/**
	 * 
	 * @param fileLocation
	 * @param fileName
	 * @return
	 */
	public String getFileURL(String fileLocation, String fileName);

	
	
	/**
	 * Used to upload the files in DMS cloud space
	 * @param filepath       filePath 
	 * @param completerunName   Completerunname
	 * @param spinnerList  spinner List
	 * @param projectName
	 * @param partitionCode 
	 * @param action
	 * @return
	 */
	public String uploadFileToDMS(String filepath, List<String> completerunName, Map<String ,String> spinnerList, int projectName, long partitionCode, TimeUnit action);
	

	/**
	 * Used to upload the files in DMS cloud space
	 * @param folderpath       folderPath 
	 * @param SampleList   sampleList
	 * @param sampleNames  selected sample List
	 * @param spinnerList  spinner List
	 * @param folderName  folderName
	 * @return
	 */
	public Map<String, Object> uploadFolderToDMS(String folderpath,List<String> SampleList, List<String> sampleNames, Map<String ,String> spinnerList,String folderName ,boolean folderSizeExceeded, int projectName, long partitionCode, TimeUnit action);
	
}
