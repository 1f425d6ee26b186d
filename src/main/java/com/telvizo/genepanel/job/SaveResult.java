/*
 * Static helpers that load a finished job's result files into result stores and record a per-job
 * status row for each. The result-saving methods share one flow. Each checks the target DAO and
 * its connection, usually clears earlier entries for the sample or job id, and hands the file to a
 * converter that parses and stores it. Each then writes a boolean status through jobDao under a
 * key such as SAVED_IN_DB, and deletes the stored entries again when the converter reports
 * failure. The query name decides the argument order of the status row, and every method prints
 * and swallows exceptions instead of propagating them.
 */
package com.telvizo.genepanel.job;

import com.telvizo.framework.converter.ICNVResultConvertor;
import com.telvizo.framework.converter.IVcfConverter;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;
import com.telvizo.genepanel.ui.paramPanels.IParameters;
import com.telvizo.genepanel.utility.AbstractSureCallDataFile;
import com.telvizo.genepanel.utility.ISureCallDataFile;
import com.telvizo.genepanel.utility.PipelineUtil;
import com.telvizo.utils.ExtendedList;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * SaveResult is used to provide functionality for saving the VCF results to the DB
 * for final analysis results
 *
 */
public class SaveResult {
	/**
	 * Shared logger for the debug messages that name each file and id being stored.
	 */
	static Logger	objLogger	= Logger.getLogger( SaveResult.class.getName() );

	/**
	 * This function used to save final analysis results to the DB
	 *
	 * @param abstractSureCallDataFile
	 * @param jobDao
	 * @param customVcfDao
	 * @param outVCFForEffects 
	 * @param jobArgument
	 * @param converter
	 * @param query
	 * @throws IOException 
	 */
	public static void saveResultInDB(ISureCallDataFile abstractSureCallDataFile, IGPREntityDao jobDao,
			IGPREntityDao customVcfDao, List<String> outVCFForEffects, JobArguments jobArgument, IVcfConverter converter, String query) throws IOException {
		try {

			ArrayList<AbstractSureCallDataFile> dataList = abstractSureCallDataFile.getDataList();
			Object data[] = null;
			HashMap<String, String> paramHashMap;
			// With no VCF store nothing is written, not even a false status, unlike the CNV
			// methods, which record false when their DAO is null.
			if(customVcfDao != null)
			{

				int i = 0;

				((ExtendedList) outVCFForEffects).setChangeNeeded(false);
				// The first VCF is stored under the first sample id or, for trio and tumor-normal
				// jobs, under the job id; later entries are consumed by the loop below.
				String vcfFilePath = outVCFForEffects.get(i);
				String jobID = jobArgument.getJobID();
				boolean savedInDB = false;
				String sampleID = null;
				if(customVcfDao.checkConnection())
				{
					paramHashMap = abstractSureCallDataFile.getAnalysisMethod().getParamHashMap();
					// A missing flag parses to false, so a tumor job without it is treated as not
					// tumor-normal and saves nothing in the branches below.
					Boolean isTumorNormal = Boolean.valueOf(paramHashMap.get( IParameters.TUMOR_NORMAL_SAMPLES_FLAG ));
					boolean isResultFilePresent = false;
					// savedInDB is still false here, so this cleanup always runs: stale entries
					// for the first sample, and for joint analyses the job id, are removed before
					// the new save.
					if (!savedInDB) {

						sampleID = dataList.get( i ).getSampleInfo().getSampleID();
						if (sampleID != null) 
							customVcfDao.deleteEntityByID(sampleID);
						
						// && binds tighter than ||, so this reads as TRIO, or TUMOR with the
						// tumor-normal flag set.
						if (jobArgument.getAnalysisType() == AnalysisType.TRIO
								|| (jobArgument.getAnalysisType() == AnalysisType.TUMOR) && isTumorNormal) {
							customVcfDao.deleteEntityByID(jobID);
						}
					}
					if (jobArgument.getAnalysisType() == AnalysisType.SINGLE_SAMPLE
                            || jobArgument.getAnalysisType() == AnalysisType.CYTOSEQ) 
					{
						sampleID = dataList.get( i ).getSampleInfo().getSampleID();
						objLogger.debug("saving the vcf  " + vcfFilePath + "   with id" + sampleID +" inside DB");
						savedInDB = converter.convertAndSaveCustomVcfEntries(sampleID, vcfFilePath);
						isResultFilePresent = true;
					} 
					else if (jobArgument.getAnalysisType() == AnalysisType.TRIO
							|| (jobArgument.getAnalysisType() == AnalysisType.TUMOR) && isTumorNormal)
					{
						objLogger.debug("saving the vcf  " + vcfFilePath + "   with id" + jobID +" inside DB");
						savedInDB = converter.convertAndSaveCustomVcfEntries(jobID, vcfFilePath);
						isResultFilePresent = true;
					}
					// i now points at the second VCF. With one VCF per sample it resets to 0 so
					// VCF k pairs with sample k; otherwise the first VCF counts as the extra joint
					// file and VCF k+1 pairs with sample k. Example: a trio with 3 samples and 4
					// VCFs saves VCFs 1 to 3 under samples 0 to 2.
					i++;
					if(outVCFForEffects.size() == dataList.size())
					{
						i=0;
					}
					else if(jobArgument.getAnalysisType() == AnalysisType.TUMOR)
					{
						isResultFilePresent = true;
					}
					int index = 0;
					// Runs only for multi-sample jobs whose first save succeeded, and stops at the
					// first failed save; a VCF index past the end of the list throws and ends the
					// method through the catch.
					while (index < dataList.size() && dataList.size() > 1 && (savedInDB == true) 
							&& (isResultFilePresent || i < dataList.size())) 
					{
						String vcfFile = outVCFForEffects.get(i);
						sampleID = dataList.get( index ).getSampleInfo().getSampleID();
						if (sampleID != null) 
							customVcfDao.deleteEntityByID(sampleID);
						objLogger.debug("saving the vcf  " + vcfFile + "   with id" + sampleID +" inside DB");
						savedInDB = converter.convertAndSaveCustomVcfEntries(sampleID, vcfFile);
						i++;
						index++;
					}
					// The update query takes the value first and the job id last; the other form
					// takes job id, key, value.
					if (query.equalsIgnoreCase("UPDATE_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE"))	 {

						data = new Object[] { savedInDB, "SAVED_IN_DB", jobID };
					} else {

						data = new Object[] { jobID, "SAVED_IN_DB", savedInDB };
					}
					jobDao.updateEntityData(null,
							query, data,
							null);

					// On failure the last sample id tried, plus the job id for joint analyses, is
					// deleted so its partial entries are not left behind.
					if (!savedInDB) {
						if (sampleID != null) 
							customVcfDao.deleteEntityByID(sampleID);
						if (jobArgument.getAnalysisType() == AnalysisType.TRIO
								|| (jobArgument.getAnalysisType() == AnalysisType.TUMOR) && isTumorNormal) 
							customVcfDao.deleteEntityByID(jobID);
					}
				}
				else
				{
					// No connection: a false status is recorded so the job shows the VCF was not
					// stored.
					if (query.equalsIgnoreCase("UPDATE_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE"))	 {

						data = new Object[] { false, "SAVED_IN_DB", jobID };
					} else {

						data = new Object[] { jobID, "SAVED_IN_DB", false };
					}
					objLogger.debug("Database is not up to save VCF");
					jobDao.updateEntityData(null,
							query, data,
							null);
				}

			}
		}catch (Exception e) {
			// Exceptions, including the IOException named in the signature, are printed and not
			// rethrown, so the caller carries on normally.
			e.printStackTrace();
		}
	}
	/**
	 * This function used to save the checksums of the result files to the job properties
	 *
	 * @param jobId
	 * @param fileCheckSum
	 * @param jobDao
	 */
	public static void saveCheckSumForFile(String jobId, HashMap<String, String> fileCheckSum, IGPREntityDao jobDao ) {
		try {
		String query =  "INSERT_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE";
		// One insert per map entry as (jobId, file key, checksum); an empty map writes nothing.
		for (String fileKey : fileCheckSum.keySet()) {
			jobDao.updateEntityData(null,
					query, new Object[] { jobId, fileKey, fileCheckSum.get(fileKey) },
					null);
		}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	
	/**
	 * This function used to save CNV variant results to the DB
	 *
	 * @param cnvPathList
	 * @param jobDao
	 * @param cnvESDao
	 * @param sampleId
	 * @param jobArgument
	 * @param convertor
	 * @param query
	 */
	public static void saveCNVVariantsResultsInDB(List<String> cnvPathList, IGPREntityDao jobDao,
			IGPREntityDao cnvESDao, String sampleId, JobArguments jobArgument, ICNVResultConvertor convertor,  String query) {
		try {

			String jobID = jobArgument.getJobID();
			String savedKey = "CNV_SAVED_IN_DB";
			boolean savedINDB = false;
			Object[] data = null;
			if(cnvESDao != null){
				if(cnvESDao.checkConnection()){

					// savedINDB is always false here, so earlier entries for the sample are
					// cleared before saving whenever an id is given.
					if (!savedINDB && (sampleId != null))
						cnvESDao.deleteEntityByID(sampleId);
					// Only the first path is used, as the segment file.
					String segmentPath = cnvPathList.get(0);
					if(AnalysisType.AIO.equals(jobArgument.getAnalysisType()))
					{
						// check if segment file exists, else create blank segment file
						File file = new File(segmentPath);
						// For AIO jobs a missing segment file is created empty, so the converter
						// still gets a file and the status reflects its result.
						if(!file.exists())
							file.createNewFile();
					}
					
					savedINDB = convertor.convertAndSaveCNVVariantEntries(segmentPath,sampleId);

					if(query.equalsIgnoreCase("UPDATE_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE"))
						data = new Object[]{savedINDB,savedKey, jobID};
					else
						data = new Object[]{jobID,savedKey,savedINDB};

					// update flow
					jobDao.updateEntityData(null, query, data, null);

					// A failed conversion removes whatever was partly stored for the sample.
					if(!savedINDB){
						cnvESDao.deleteEntityByID(sampleId);
					}
				}
				else
				{
					if(query.equalsIgnoreCase("UPDATE_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE"))
						data = new Object[]{false,savedKey,jobID};
					else
						data = new Object[]{jobID,savedKey,false};
					jobDao.updateEntityData(null, query, data, null);
				}

			}
			else
			{
				// Unlike saveResultInDB, a null DAO still records a false status.
				if(query.equalsIgnoreCase("UPDATE_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE"))
					data = new Object[]{false,savedKey,jobID};
				else
					data = new Object[]{jobID,savedKey,false};

				objLogger.debug("Database is not up to save VCF");

				// update flow
				jobDao.updateEntityData(null, query, data, null);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This function used to save CNV non-variant results to the DB
	 *
	 * @param fileKey
	 * @param jobDao
	 * @param cnvESDao
	 * @param sampleId
	 * @param jobArgument
	 * @param convertor
	 * @param query
	 */
	public static void saveNonVariantsResultsInDB(String fileKey, IGPREntityDao jobDao,
			IGPREntityDao cnvESDao, String sampleId, JobArguments jobArgument, ICNVResultConvertor convertor,  String query) {
		objLogger.debug("Started saving CNV non varinats result : " + fileKey);
		// A null or empty key returns after the log line, before any status row is written.
		if(fileKey == null || fileKey.isEmpty())
			return;
		try {

			String filePath = "";
			String saveKey = fileKey + "_" + "SAVED_IN_DB";
			// Only these two keys map to a file in the job folder; any other key leaves filePath
			// empty, which sends it to the false-status branch. Example: structuredLogRatios reads
			// structuredLogRatios.txt in the job folder and records
			// structuredLogRatios_SAVED_IN_DB.
			switch(fileKey)
			{
			case "structuredLogRatios" :
			{
				filePath = new File(jobArgument.getJobFolder(), "structuredLogRatios.txt").getAbsolutePath();
				break;
			}
			case "SNPOutPut.txt" :
			{
				filePath = new File(jobArgument.getJobFolder(), "SNPOutPut.txt").getAbsolutePath();
				break;
			}
			}
			String jobID = jobArgument.getJobID();
			boolean savedINDB = false;
			Object[] data = null;
			if(cnvESDao != null){
				if(cnvESDao.checkConnection() && filePath != null && !filePath.isEmpty()){

					if (!savedINDB && (sampleId != null))
					{
						cnvESDao.deleteEntityByID(sampleId);
					}

					// The same converter call used for CNV segments loads these files.
					savedINDB = convertor.convertAndSaveCNVVariantEntries(filePath,sampleId);

					if(query.equalsIgnoreCase("UPDATE_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE"))
						data = new Object[]{savedINDB,saveKey, jobID};
					else
						data = new Object[]{jobID,saveKey,savedINDB};

					// update flow
					jobDao.updateEntityData(null, query, data, null);

					if(!savedINDB){
						cnvESDao.deleteEntityByID(sampleId);
					}
				}
				else
				{
					if(query.equalsIgnoreCase("UPDATE_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE"))
						data = new Object[]{false,saveKey,jobID};
					else
						data = new Object[]{jobID,saveKey,false};
					jobDao.updateEntityData(null, query, data, null);
				}

			}
			else
			{
				if(query.equalsIgnoreCase("UPDATE_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE"))
					data = new Object[]{false,saveKey,jobID};
				else
					data = new Object[]{jobID,saveKey,false};

				objLogger.debug("Database is not up to save VCF");

				// update flow
				jobDao.updateEntityData(null, query, data, null);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}



	/**
	 * This function used to save missed variant results to the DB
	 *
	 * @param abstractSureCallDataFile
	 * @param jobDao
	 * @param customVcfDao
	 * @param outVCFForEffects 
	 * @param jobArgument
	 * @param converter
	 * @param query
	 * @throws IOException 
	 */
	public static void saveMissedVariantsResultInDB(ISureCallDataFile abstractSureCallDataFile, IGPREntityDao jobDao,
			IGPREntityDao customVcfDao, List<String> outVCFForEffects, JobArguments jobArgument, IVcfConverter converter, String query) throws IOException {
		try {
			ArrayList<AbstractSureCallDataFile> dataList = abstractSureCallDataFile.getDataList();
			Object data[] = null;
			boolean savedInDB = false;
			String missedVarSavedKey = "MISSED_VAR_SAVED_IN_DB";

			if(customVcfDao != null)
			{
				int i = 0;
				String vcfFilePath = outVCFForEffects.get(i);
				String jobID = jobArgument.getJobID();
				String sampleID = null;

				if(customVcfDao.checkConnection())
				{
					// Only single-sample and CYTOSEQ jobs store missed variants; for other types
					// savedInDB stays false, a false status is written and sampleID stays null, so
					// nothing is deleted.
					if (jobArgument.getAnalysisType() == AnalysisType.SINGLE_SAMPLE
                            || jobArgument.getAnalysisType() == AnalysisType.CYTOSEQ) 
					{
						// The id joins the sample id and the SELECTED_VARIANT_SITE property, so
						// sample S1 with site KV1 gives S1_KV1, separate from the sample's own id;
						// existing entries under it are not cleared first.
						String knownVarName = (String) abstractSureCallDataFile.getDataList().get(i).getSampleProperties().get("SELECTED_VARIANT_SITE");
						sampleID = dataList.get( i ).getSampleInfo().getSampleID() + "_" + knownVarName;
						objLogger.debug("saving the vcf  " + vcfFilePath + "   with id" + sampleID +" inside DB");
						savedInDB = converter.convertAndSaveCustomVcfEntries(sampleID, vcfFilePath);
						i++;
					} 

					if (query.equalsIgnoreCase("UPDATE_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE"))	 {
						data = new Object[] { savedInDB, missedVarSavedKey, jobID };
					} else {

						data = new Object[] { jobID, missedVarSavedKey, savedInDB };
					}
					jobDao.updateEntityData(null,
							query, data,
							null);

					if (!savedInDB) 
					{
						if (sampleID != null) 
						{
							customVcfDao.deleteEntityByID(sampleID);
						}
					}
				}
				else
				{
					if (query.equalsIgnoreCase("UPDATE_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE"))	 {

						data = new Object[] { false, missedVarSavedKey, jobID };
					} else {

						data = new Object[] { jobID, missedVarSavedKey, false };
					}
					objLogger.debug("Database is not up to save missed variants VCF");
					jobDao.updateEntityData(null,
							query, data,
							null);
				}

			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the APPLIED_RULESET job property as a job property row and then saves the ruleset
	 * audit; an absent or empty property skips both.
	 */
	public static void saveAppliedRulesetInDB(JobArguments jobArgument, IGPREntityDao jobDao, IGPREntityDao triageDao,
			IGPREntityDao userDao, String jobFolder) {
		try {
			Object appliedRulesetName = jobArgument.getJobProperties().get("APPLIED_RULESET");
			if(appliedRulesetName != null && !appliedRulesetName.toString().isEmpty()) {
				jobDao.updateEntityData(null, "INSERT_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE", new Object[] { 
						jobArgument.getJobID(), "APPLIED_RULESET", appliedRulesetName.toString() }, null);
				saveRuleSetAuditInDB(jobArgument, triageDao, userDao,jobFolder);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Looks up the user id from the user's domain and name, takes the first sample's id, and
	 * passes both with the job folder to PipelineUtil to save the audit through triageDao. Its own
	 * catch means an audit failure leaves the ruleset row already written.
	 */
	private static void saveRuleSetAuditInDB(JobArguments jobArgument, IGPREntityDao triageDao, IGPREntityDao userDao, String jobFolder) {
		try {
			HashMap<Object, Object> map = new HashMap();
			map.put("USER_DOMAIN", jobArgument.getUserDomain());
			map.put("user.name", jobArgument.getUserName());
			Object entityData = userDao.getEntityData(null, "USER_ID", map);
			// The lookup result must be a String array; its first element is taken as the user id.
			String usrId = ((String[])entityData)[0];
			String jobID = jobArgument.getJobID();
			String sampleID = jobArgument.getSampleInfoList().get(0).getSampleID();
			PipelineUtil.saveAuditFromFileToDB(jobFolder, jobID, sampleID, usrId, triageDao, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
