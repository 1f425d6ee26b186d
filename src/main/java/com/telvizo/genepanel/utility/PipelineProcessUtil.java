/*
 * Tracks and starts the pipeline manager process and records pipeline jobs in the database through
 * DAOs from MostUsedBeans. isMGRRunning judges the manager alive from a start lock file whose
 * first line is an epoch-millisecond timestamp, and deletes the file once it is more than 150
 * seconds old. startProcess and updateStatusForInterruptedJobs use that check before launching the
 * manager through ProcessCreator, while init reads the connection status row for this host name
 * first. The interrupted-job methods mark a sample or design Failed when its folder's tempLock.txt
 * is not locked. The static isProcessStarted flag is shared by startProcess, stopProcess and init.
 */
package com.telvizo.genepanel.utility;

import com.telvizo.auth.user.UserInfo;
import com.telvizo.framework.main.MainApp;
import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;
import com.telvizo.genepanel.entities.factory.IGPRFactory;
import com.telvizo.genepanel.job.JobArguments;
import com.telvizo.genepanel.job.SampleInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.channels.OverlappingFileLockException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

public class PipelineProcessUtil {

    private static Logger   objLogger              = Logger.getLogger(PipelineProcessUtil.class.getName());

    /**
     * Both values live in the CONNECTIONSTATUS column of the client connection row for this host:
     * init compares against STARTED and stopProcess writes STOPPED.
     */
    private static final String PIPELINE_MANAGER_START = "STARTED";
    private static final String PIPELINE_MANAGER_STOP  = "STOPPED";

    /**
     * Set true when startProcess launches the manager or init finds a STARTED row; set false
     * otherwise. Within this class it is read only by init, to decide whether to offer a start.
     */
    private static boolean        isProcessStarted          = false;

    /**
     * Returns true only when the lock file exists and its first line is a timestamp at most 150000
     * ms old. A missing file gives false; an empty file gives false but is kept; an unparsable
     * line counts as 150005 ms old, so it is stale and deleted. Example: now 1,000,200,000 and
     * file value 1,000,000,000 give diff 200,000 > 150,000, so false and the file is removed.
     */
    public static boolean isMGRRunning(final String startLockFilePath) {
        boolean result = false;
        BufferedReader br = null;
        FileReader reader = null;
        try {
            File startFile = new File(startLockFilePath);
            System.out.println("Path of file " + startFile.getAbsolutePath());
            if (startFile.exists()) {
                // result is set before the file is opened, so a FileNotFoundException (file
                // removed after exists()) or an IOException while reading leaves the answer true.
                result = true;
                reader = new FileReader(startFile);
                br = new BufferedReader(reader);
                final String readLine = br.readLine();
                if (readLine != null) {
                    final long currentTimeMillis = System.currentTimeMillis();
                    Long prevTime = currentTimeMillis;
                    try {
                        prevTime = Long.valueOf(readLine);
                    } catch (Exception e) {
                        // Unreadable timestamp: treat the lock as stale
                        prevTime = currentTimeMillis - 150005L;
                    }
                    final long diff = currentTimeMillis - prevTime;
                    // Lock not refreshed for more than 150 seconds: manager is considered stopped
                    if (diff > 150000L) {
                        result = false;
                        if (startFile.exists()) {
                            // Both readers are closed and nulled before delete, because an open
                            // handle can block deletion on Windows; nulling them makes the later
                            // close blocks and the finally clause skip them.
                            if (br != null) {
                                br.close();
                                br = null;
                            }
                            if (reader != null) {
                                reader.close();
                                reader = null;
                            }
                            System.gc();
                            boolean delete = startFile.delete();
                            System.out.println("file is deleted from isMGRRunning api...." + delete);
                        }
                    }
                } else {
                    result = false;
                }
                // Closed here for the fresh-lock and empty-file paths; nulling avoids a second
                // close in finally.
                if (br != null) {
                    br.close();
                    br = null;
                }
                if (reader != null) {
                    reader.close();
                    reader = null;
                }
            }
        } catch (OverlappingFileLockException e) {
            // This exception is unchecked and is mapped to "running", not passed to the caller.
            result = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                    br = null;
                }
                if (reader != null) {
                    reader.close();
                    reader = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        System.out.println("Result " + result);

        return result;
    }

    /**
     * Returns the first line of the lock file as a long, or -1 when the file is missing, empty
     * (parseLong(null) throws NumberFormatException), unparsable or unreadable. Unlike
     * isMGRRunning it applies no age check and never deletes the file.
     */
    public static long getTimestampFromLock(final String lockFilePath) {
        long timeStamp = -1;
        try {
            File startFile = new File(lockFilePath);
            System.out.println("Path of file " + startFile.getAbsolutePath());
            if (startFile.exists()) {
                FileReader reader = new FileReader(startFile);
                BufferedReader br = new BufferedReader(reader);
                try {
                    final String readLine = br.readLine();
                    timeStamp = Long.parseLong(readLine);
                } finally {
                    // Closing the BufferedReader also closes the FileReader it wraps.
                    br.close();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * Marks as Failed every listed sample whose job folder's tempLock.txt is not locked, then, if
     * the manager looks stopped and the database is reachable, starts it when waiting jobs exist.
     * The sample list runs on a parallel stream, so jobDao, PipelineUtil and SCFileLock are called
     * from several threads at once.
     */
    public static void updateStatusForInterruptedJobs() {
        IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
        IGPREntityDao jobDao = instance.getGPREntityDao("JobDao");
        // Get IDs of the samples whose workflow folder lock has to be checked
        List<String> sampleIds = (List<String>) jobDao.getEntityData(null,
                        "GET_SAMPLE_IDS_TO_CHECK_FILE_LOCK_IN_WORKFLOW_FOLDER", null);
        // loop through each sample ID
        sampleIds.stream().parallel().forEach(sampleId -> {
            // 1. From Sample ID get JobID
            String jobID = (String) jobDao.getEntityData(sampleId, "GET_JOB_ID_FROM_SAMPLE_ID", null);
            // 2. Construct the job folder path.
            String jobOutPutFolder = PipelineUtil.getJobOutPutFolderPathFor(jobID, sampleId);
            // The lock file is resolved inside the job output folder built from the job ID and
            // sample ID.
            File tempLockFile = new File(jobOutPutFolder, "tempLock.txt");
            // 3. Check if tempfile lock is free (or) not.
            boolean isFileLocked = SCFileLock.isFileLocked(tempLockFile);
            if (!isFileLocked) { // if temp lock file is not locked
                // 4. If the file lock is free, set the status to "Failed"
                jobDao.updateEntityData(null, "UPDATE_STATUS_TO_FAILED", new Object[] { sampleId }, null);
            }
        });
        /*
         * Check if Pipeline Manager is running (or) not. If not, and jobs are waiting, start the PipeLine Manager.
         */
        boolean isMgrStopped = !isMGRRunning(getJobManagerStartFilePath());
        // The sample updates above have already run even if this method returns early for lack of
        // a database connection.
        if (isMgrStopped) {
            IGPREntityDao clientDao = instance.getGPREntityDao("ClientDao");
            String machineName = PipelineUtil.getLocalHostName();
            if (!MainApp.isDBConnectionAvailable()) {
                return;
            }
            // A private manager counts waiting rows only for this machine's client name; otherwise
            // the count covers every client.
            boolean isPrivate = PipelineUtil.isPipelineMgrPrivate(machineName, MainApp.getSpringAppContext());
            HashMap<Object, Object> map = new HashMap<>();
            map.put("MachineName", machineName);
            String query = "SELECT_WAITING_STATUS_COUNT_FROM_CLIENT_CONNECTION_INFO_WHERE_CLIENTNAME";
            if (!isPrivate) {
                query = "SELECT_WAITING_STATUS_COUNT_FROM_CLIENT_CONNECTION_INFO";
            }
            Integer numberOfJobsInWaiting = (Integer) clientDao.getEntityData(null, query, map);
            // A null count is treated as zero, so no manager is started.
            if (numberOfJobsInWaiting != null && numberOfJobsInWaiting > 0) {
                // Start the Pipeline Manager Process
                ProcessCreator.startPipelineMGRProcess();
            }
        }
    }

    /**
     * Same lock test as for samples, but the folder path comes straight from the design record and
     * two rows change per free lock: the job summary status and the design's DESIGN_STATUS
     * attribute, both set to Failed. It does not check or start the manager.
     */
    public static void updateStatusForInterruptedDesignJobs() {
        IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
        IGPREntityDao designDao = instance.getGPREntityDao("DesignDao");
        IGPREntityDao jobDao = instance.getGPREntityDao("JobDao");
        // Get IDs of the designs whose workflow folder lock has to be checked
        @SuppressWarnings("unchecked")
        List<String> designIDs = (List<String>) designDao.getEntityData(null,
                        "GET_DESIGN_IDS_TO_CHECK_FILE_LOCK_IN_WORKFLOW_FOLDER", null);
        // Runs in parallel, so designDao and jobDao are called from several threads at once.
        designIDs.parallelStream().forEach(designId -> {
            String jobOutPutFolder = (String) designDao.getEntityData(designId, "DESIGN_FOLDER_PATH", null);
            File tempLockFile = new File(jobOutPutFolder, "tempLock.txt");
            // Check if tempfile lock is free (or) not.
            boolean isFileLocked = SCFileLock.isFileLocked(tempLockFile);
            if (!isFileLocked) { // if temp lock file is not locked
                // If the file lock is free, set the status to "Failed"
                jobDao.updateEntityData(null, "UPDATE_DESIGN_STATUS_TO_FAILED_IN_JOB_SUMMARY",
                                new Object[] { designId }, null);
                designDao.updateEntityData(designId,
                                "UPDATE_GPR_DESIGN_DETAILS_SET_VALUE_WHERE_ATTRIBUTE_IS_AND_DESIGN_ID_IS",
                                new Object[] { "Failed", "DESIGN_STATUS", designId }, null);
            }
        });
    }

    /**
     * Returns the path of the pipeline manager start lock file, taken from the configuration when set.
     */
    public static String getJobManagerStartFilePath() {
        // The default is a relative name, resolved against the process working directory; a blank
        // or all-whitespace property keeps the default, and a set one is trimmed.
        String startLockFilePathTemp = "start.lock";
        String property = PipelineUtil.getProperty("PIPELINE_MANAGER_START_LOCK_FILE");
        if (property != null && !property.trim().isEmpty()) {
            startLockFilePathTemp = property.trim();
        }
        return startLockFilePathTemp;
    }

    public static void startProcess() {
        // Delegates with no job arguments, so ProcessCreator receives null.
        startProcess(null);
    }

    /**
     * Starts the pipeline manager process unless it is already running.
     */
    public static void startProcess(final JobArguments jobargument) {
        objLogger.debug("startProcess started");
        // If the lock file is fresh nothing is launched and the flag is reset to false, meaning
        // this call did not start the manager.
        boolean isMgrRunning = isMGRRunning(getJobManagerStartFilePath());
        if (isMgrRunning) {
            isProcessStarted = false;
        } else {
            objLogger.debug("Creating new Pipeline process....");
            String machineName = PipelineUtil.getLocalHostName();
            IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
            IGPREntityDao clientDao = instance.getGPREntityDao("ClientDao");
            HashMap<Object, Object> map = new HashMap<>();
            map.put("MachineName", machineName);

            Object obj = clientDao.getEntityData(null, "SELECT_COUNT_FROM_CLIENT_CONNECTION_INFO_WHERE_CLIENTNAME",
                            map);
            final int count = Integer.valueOf(String.valueOf(obj));
            // The manager is launched only on the path where the lock file is missing, stale or
            // empty.
            ProcessCreator.startPipelineMGRProcess(jobargument);
            try {
                // Blocks the caller for 3000 ms after the launch; an interrupt is only printed and
                // the flag is still set true.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            isProcessStarted = true;
        }
        objLogger.debug("startProcess end");
    }

    /**
     * Marks the pipeline manager of this machine as stopped.
     */
    public static void stopProcess() {
        // Only the CONNECTIONSTATUS column of this host's row becomes STOPPED; no process is
        // signalled and the lock file is left for isMGRRunning to judge by age.
        IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
        IGPREntityDao clientDao = instance.getGPREntityDao("ClientDao");
        String machineName = PipelineUtil.getLocalHostName();
        clientDao.updateEntityData(null, "UPDATE_CLIENT_CONNECTION_INFO_SET_CONNECTIONSTATUS_WHERE_CLIENTNAME",
                        new Object[] { PIPELINE_MANAGER_STOP, machineName }, null);
        isProcessStarted = false;
    }

    /**
     * Reads the pipeline manager state and offers to start it when it is not running.
     */
    public static void init() {
        // The in-memory flag is rebuilt from this host's database row: no row, or any status other
        // than STARTED, counts as not started.
        String machineName = PipelineUtil.getLocalHostName();
        IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
        IGPREntityDao clientDao = instance.getGPREntityDao("ClientDao");
        HashMap<Object, Object> map = new HashMap<>();
        map.put("MachineName", machineName);

        Object obj = clientDao.getEntityData(null, "SELECT_COUNT_FROM_CLIENT_CONNECTION_INFO_WHERE_CLIENTNAME", map);
        final int count = Integer.valueOf(String.valueOf(obj));
        if (count != 0) {
            String status = (String) clientDao.getEntityData(null,
                            "SELECT_CONNECTIONSTATUS_FROM_CLIENT_CONNECTION_INFO_WHERE_CLIENTNAME", map);
            if (status.equals(PIPELINE_MANAGER_START)) {
                isProcessStarted = true;
            } else {
                isProcessStarted = false;
            }
        } else {
            isProcessStarted = false;
        }

        if (!isProcessStarted) {
            // Both dialog texts come from message IDs; answering Yes calls startProcess, which
            // still checks the lock file and will not launch a second manager while the lock is
            // fresh.
            int response = JOptionPane.showConfirmDialog(null, Messages.getMessage(150927),
                            Messages.getMessage(150487), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (response == JOptionPane.YES_OPTION) {
                startProcess();
            }
        }

    }

    /**
     * Increments the number of jobs recorded for this machine.
     */
    public static void updateClientJobs() {
        // Reads this host's job counter, adds one and writes it back: a stored 4 becomes 5.
        IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
        IGPREntityDao clientDao = instance.getGPREntityDao("ClientDao");
        String machineName = PipelineUtil.getLocalHostName();
        HashMap<Object, Object> map = new HashMap<>();
        map.put("MachineName", machineName);
        Object obj = clientDao.getEntityData(null, "SELECT_NUMBER_OF_JOBS_FROM_CLIENT_CONNECTION_INFO_WHERE_CLIENTNAME",
                        map);
        // The DAO result goes through its string form, so it must be a whole number; a null result
        // would become "null" and throw NumberFormatException.
        int count = Integer.valueOf(String.valueOf(obj));
        count++;
        // Unlike the other updates here, the new count is passed as a single value with the name
        // map as the last argument.
        clientDao.updateEntityData(null, "UPDATE_CLIENT_CONNECTION_INFO_SET_NUMBER_OF_JOBS_WHERE_CLIENTNAME", count,
                        map);
    }

    /**
     * Records a submitted design job in the job summary and job properties tables.
     */
    public static void newDesignSubmitJob(final JobArguments jobArguments, final boolean isHornetQServiceRunning,
                    final String status) {
        // Sample info is saved first, before the job summary row is inserted.
        PipelineUtil.saveSampleInfo(jobArguments);
        IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
        IGPREntityDao jobDao = instance.getGPREntityDao("JobDao");

        UserInfo userInfo = MostUsedBeans.getUserInfo();
        Date date = new Date();
        String analysisMethodName = "";
        String jobName = jobArguments.getJobName();
        // Strip the 21-character suffix from the job name
        analysisMethodName = jobName.substring(0, jobName.length() - 21);
        Timestamp timestamp = new Timestamp(date.getTime());
        // The JSON string returned for the job arguments is stored in the summary row.
        String serialize = PipelineUtil.createJobJSONFile(jobArguments, true);
        // Value order is job ID, status, serialized JSON, job name, submit time, analysis method
        // name and user ID; MostUsedBeans must return a user, or getId fails.
        jobDao.updateEntityData(null, "INSERT_JOB_INTO_JOB_SUMMARY_TABLE", new Object[] { jobArguments.getJobID(),
                        status, serialize, jobArguments.getJobName(), timestamp, analysisMethodName, userInfo.getId() }, null);
        // Insert details to Job Property table
        // 1. HostName
        String machineName = PipelineUtil.getLocalHostName();

        // Job properties are key/value rows keyed by job ID, so each property here is a separate
        // insert.
        jobDao.updateEntityData(null, "INSERT_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE",
                        new Object[] { jobArguments.getJobID(), "HOST_NAME", machineName }, null);
        // 2. Job Type
        jobDao.updateEntityData(null, "INSERT_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE",
                        new Object[] { jobArguments.getJobID(), "JOB_TYPE", jobArguments.getJobType() }, null);
        // 3. Whether the job runs using HornetQ
        jobDao.updateEntityData(null, "INSERT_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE",
                        new Object[] { jobArguments.getJobID(), "JOB_RUN_USING_HORNETQ",
                                        isHornetQServiceRunning + "" },
                        null);
        ArrayList<SampleInfo> sampleInfoList = jobArguments.getSampleInfoList();
        // A null or empty sample list adds no SAMPLE_ID rows; otherwise one SAMPLE_ID row is added
        // per sample, so a job may have several.
        if (sampleInfoList != null && !sampleInfoList.isEmpty()) {
            for (SampleInfo sampleInfo : sampleInfoList) {
                jobDao.updateEntityData(null, "INSERT_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE",
                                new Object[] { jobArguments.getJobID(), "SAMPLE_ID",
                                                sampleInfo.getSampleID() },
                                null);
            }
        }
    }
}
