/*
 * Reads job argument JSON files into SureCallJobArguements or JobArguments with Gson, and deletes
 * stale triage lock files in a job output folder. Both readers use the same Gson settings, and I/O
 * problems are printed and reported as null. generateSurecallJobArguments finds
 * "SureCallJobArgs.json" in a folder and reads it through the file reader, which delegates to the
 * stream reader.
 */
package com.telvizo.utils;

import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;
import com.telvizo.genepanel.entities.factory.IGPRFactory;
import com.telvizo.genepanel.job.JobArguments;
import com.telvizo.genepanel.utility.AbstractSureCallDataFile;
import com.telvizo.genepanel.utility.AbstractSureCallDataFileAdapter;
import com.telvizo.genepanel.utility.PipelineUtil;
import com.telvizo.genepanel.utility.SCFileLock;
import com.telvizo.mutation.application.SureCallJobArguements;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class SureCallJobArguementUtil {

    public static SureCallJobArguements getSureCallJobArgumentsForJsonWithInputStream(InputStream stream) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(AbstractSureCallDataFile.class, new AbstractSureCallDataFileAdapter());
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.serializeNulls();
        Gson gson = gsonBuilder.create();

        InputStreamReader streamReader;
        try {
            streamReader = new InputStreamReader(stream, "UTF-8");
            SureCallJobArguements sureCallJobArguements = gson.fromJson(streamReader, SureCallJobArguements.class);
            return sureCallJobArguements;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static SureCallJobArguements getSureCallJobArgumentsForJson(File SureCallJobJsonArgFile) {

        // try-with-resources closes the file after parsing; a missing file is printed and yields
        // null.
        try (InputStream in = new FileInputStream(SureCallJobJsonArgFile)) {
            return getSureCallJobArgumentsForJsonWithInputStream(in);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same Gson configuration but parses into JobArguments; closing the reader also
     * closes the file stream.
     */
    public static JobArguments getJobArgumentsForJson(File SureCallJobJsonArgFile) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(AbstractSureCallDataFile.class, new AbstractSureCallDataFileAdapter());
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.serializeNulls();
        Gson gson = gsonBuilder.create();

        try (InputStreamReader streamReader = new InputStreamReader(new FileInputStream(SureCallJobJsonArgFile), "UTF-8")) {
            JobArguments sureCallJobArguements = gson.fromJson(streamReader, JobArguments.class);
            return sureCallJobArguements;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void deleteLockFilesForNotOpenedTriage(String jobId, String sampleId) {
        String jobfolderPath = PipelineUtil.getJobOutPutFolderPathFor(jobId, sampleId);
        // A null folder path means there is nothing to clean up.
        if (jobfolderPath != null) {
            File jobfolder = new File(jobfolderPath);
            FilenameFilter filter = new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.startsWith("TriageOpenedBy");
                }
            };
            // File.list returns null when the folder does not exist or is not a directory, which
            // the next check covers.
            String[] lockFiles = jobfolder.list(filter);
            if (lockFiles != null) {
                for (int i = 0; i < lockFiles.length; i++) {
                    File lLockFile = new File(jobfolder, lockFiles[i]);
                    // A file still locked is kept. The job's "UPDATE_TRIAGE_CLOSE" update runs
                    // once per unlocked file, so two stale files give two updates.
                    if (!SCFileLock.isFileLocked(lLockFile)) {
                        lLockFile.delete();
                        IGPRFactory factory = MostUsedBeans.getIgprFactoryInstance();
                        IGPREntityDao jobDao = factory.getGPREntityDao("JobDao");
                        jobDao.updateEntityData(null, "UPDATE_TRIAGE_CLOSE", new Object[]{ jobId }, null);
                    }
                }
            }
        }
    }

    public static SureCallJobArguements generateSurecallJobArguments(String jobOutputFolder) {
        // The path is built by concatenation, e.g. "/out/job1" becomes
        // "/out/job1/SureCallJobArgs.json" on Unix; a missing file yields null.
        File jobJSonOutputFile = new File(jobOutputFolder + File.separator + "SureCallJobArgs.json");
        SureCallJobArguements sureCallJobArguments = SureCallJobArguementUtil.getSureCallJobArgumentsForJson(jobJSonOutputFile);
        return sureCallJobArguments;
    }

}
