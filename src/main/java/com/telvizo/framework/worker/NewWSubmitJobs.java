/*
 * Submits every data file collected in the sample wizard mapper as a pipeline job, first exporting
 * a rule set for files that carry an analysis method. doJob builds JobArguments for each file,
 * hands them to WorkflowInformation.submitJob, then clears the mapper and reports completion on
 * the progress dialog. The static helpers decide how a job runs: through the HornetQ queue, as a
 * directly started process while fewer than the configured number of local jobs are running, or as
 * a Waiting entry with the pipeline manager started. newSubmitJob records the job and its
 * properties through the JobDao and, when the job is not queued, writes its JSON file.
 */
package com.telvizo.framework.worker;

import com.telvizo.auth.user.UserInfo;
import com.telvizo.framework.command.CommandContext;
import com.telvizo.framework.command.CommandManager;
import com.telvizo.framework.command.CommandTask;
import com.telvizo.framework.command.PostCommandAction;
import com.telvizo.framework.command.Work;
import com.telvizo.framework.main.MainApp;
import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.AnalysisMethod;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;
import com.telvizo.genepanel.entities.factory.IGPRFactory;
import com.telvizo.genepanel.job.JobArguments;
import com.telvizo.genepanel.job.SampleInfo;
import com.telvizo.genepanel.ui.wfpanel.utility.WorkflowInformation;
import com.telvizo.genepanel.utility.AbstractAdapter;
import com.telvizo.genepanel.utility.AbstractSureCallDataFile;
import com.telvizo.genepanel.utility.AbstractSureCallDataFileAdapter;
import com.telvizo.genepanel.utility.GenomeBuildUtil;
import com.telvizo.genepanel.utility.Messages;
import com.telvizo.genepanel.utility.PipelineProcessUtil;
import com.telvizo.genepanel.utility.PipelineUtil;
import com.telvizo.genepanel.utility.ProcessCreator;
import com.telvizo.genepanel.utility.SampleWizardDataMapper;
import com.telvizo.pipeline.PipelineManagerUtil;

import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.jms.JMSException;
import javax.swing.ActionMap;
import javax.swing.JButton;

import org.apache.commons.chain.Context;
import org.apache.log4j.Logger;
import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.Task;

/**
 * Class for submitting jobs.
 */
public class NewWSubmitJobs extends Work {

    /**
     * doJob sets this just before each rule export click, and export_rule reads it. It therefore
     * holds only the values of the most recent file with an analysis method.
     */
    HashMap<Object, Object> commandMap;
    ActionMap actionMap = Application.getInstance().getContext().getActionMap(this);
    // Get the object of Logger Class.
    private static Logger objLogger = Logger.getLogger(NewWSubmitJobs.class.getName());
    /**
     * Spring bean holding the files chosen in the wizard. doJob iterates its list and clears it
     * only after every file has been handled without the caught exceptions.
     */
    SampleWizardDataMapper mapper = (SampleWizardDataMapper) MainApp.getSpringAppContext()
            .getBean("sampleWizardDataMapper");

    /**
     * Submit the jobs for execution.
     *
     * @param ctx
     *            -
     *            context file
     */
    @Override
    public boolean doJob(Context ctx) {
        // The job name from the UI is used only in the failure message.
        String jobName = (String) ctx.get("JOB_NAME_IN_UI");
        try {
            ArrayList<AbstractSureCallDataFile> list = mapper.getList();
            int count = 0;
            for (AbstractSureCallDataFile abstractSureCallDataFile : list) {
                // This is the zero-based index of the file, put into the context before
                // createJobArguments. For example, createJobArguments sees 0 for the first file
                // and 1 for the second.
                ctx.put("JOB_NUMBER", count);
                JobArguments jobArg = abstractSureCallDataFile.createJobArguments(ctx);
                AnalysisMethod analysisMethod = jobArg.getSureCallDataFile().getAnalysisMethod();
                GenomeBuildUtil.updateAnalysisMtdForGenomeBuild(jobArg);
                // Only files with an analysis method export a rule set. The rule set value comes
                // from that method's parameter map, and the job folder and genome build are passed
                // with it.
                if (analysisMethod != null) {
                    commandMap = new HashMap<Object, Object>();
                    commandMap.put("SELECTED_RULE_SET", analysisMethod.getParamMap().get("RULE_SET_VALUE"));
                    commandMap.put("RULE_SET_EXPORT_FILE_SELECTED", jobArg.getJobFolder());
                    commandMap.put("GENOME_BUILD", jobArg.getGenomeBuild());
                    // Clicking the button, which is never shown, fires the export_rule action, and
                    // the application framework runs the Task that action returns. commandMap must
                    // already hold this file's values, because the action reads the field rather
                    // than taking arguments.
                    JButton dummyBtn = new JButton();
                    dummyBtn.setAction(actionMap.get("export_rule"));
                    dummyBtn.doClick();
                }
                // Submission goes through WorkflowInformation, not through this class's submitJob.
                // Its result is only logged, so a false result does not stop the loop.
                boolean submitJob = WorkflowInformation.submitJob(jobArg);
                objLogger.debug(submitJob);
                count++;
            }

        } catch (JMSException | UnknownHostException e) {
            // The method returns at the first failure. Files submitted earlier stay submitted, and
            // the mapper is not cleared.
            e.printStackTrace();
            // Error message.
            setErrorMsg(Messages.applyPattern(150479, new String[] { jobName }));
            // Set the status message that the job is failed to the dialog
            setProgressBarMsg(Messages.applyPattern(150479, new String[] { jobName }));

            return false;
        }

        // This is reached only when no exception was caught; an empty list comes straight here.
        mapper.clearAllData();
        // stops the progress bar of the Progress Dialog.
        stopProgressAnimation();
        // set the completion message on the Progress bar dialog.
        setProgressBarMsg(Messages.getMessage(150721));
        return true;
    }

    @Action
    public Task<?, ?> export_rule() {
        // Builds a command task from the worker registered as createRuleSetExportFileWorkerRef,
        // passing the current commandMap as its input.
        CommandManager cmdMgr = MostUsedBeans.getCommandManager();
        final CommandTask task = cmdMgr.getCommandTask("createRuleSetExportFileWorkerRef", commandMap);
        task.setPostCommandAction(new PostCommandAction() {
            @Override
            public boolean execute() {
                CommandContext context = task.getCommandContext();
                context.get("ERROR_MSG");
                return false;
            }
        });
        return task;
    }

    /**
     * Method to call sub methods required for the current job submission.
     *
     * @param args
     * @throws JMSException
     * @throws UnknownHostException
     */
    public boolean submitJob(JobArguments args) throws JMSException, UnknownHostException {
        // Returns true whenever submitJobtoProcess returns normally; a failure reaches the caller
        // only as one of the declared exceptions.
        boolean successSubmit = false;
        submitJobtoProcess(args);
        successSubmit = true;
        return successSubmit;

    }

    /**
     * Submit the job to the process.
     *
     * @param job
     * @throws JMSException
     */
    protected void submitJobtoProcess(JobArguments job) throws JMSException {
        PipelineManagerUtil pm = PipelineManagerUtil.getInstance();

        // This is the limit on directly started processes. It stays 0 when the property is absent
        // or blank, and becomes 1 when the value is not a valid integer; "3" allows three.
        int maxJobRunCount = 0;

        // Read the maximum parallel job count property.
        String property1 = PipelineUtil.getProperty("MAX_JOB_RUN_IN_PARALLEL_COUNT");

        if (property1 != null && !property1.trim().isEmpty()) {
            try {
                maxJobRunCount = Integer.valueOf(property1.trim());
            } catch (Exception e) {
                // ignore this exception
                maxJobRunCount = 1;
            }

        }

        JobArguments jobArguments = job;

        // When HornetQ is down, DO_NOT_RUN_JOB_HORNETQ_DOWN decides the path: "true" (in any case)
        // still takes the queue path, while any other value, or no property at all, selects local
        // execution.
        boolean runJobUsingHornetQ = pm.isHornetQServiceRunning();
        if (!runJobUsingHornetQ) {
            String property = PipelineUtil.getProperty("DO_NOT_RUN_JOB_HORNETQ_DOWN");
            if (property != null) {
                try {
                    boolean runJobUsingHornetQOnHornetQDown = Boolean.valueOf(property);
                    runJobUsingHornetQ = runJobUsingHornetQOnHornetQDown;
                } catch (Exception e) {
                    // ignore this exception use default value
                    runJobUsingHornetQ = true;
                }
            }
        }

        if (runJobUsingHornetQ) {

            // A queued job is both sent to MutationPipelineQueue and recorded as Waiting, and the
            // pipeline manager is started.
            pm.submitWorkflowJob(jobArguments, "MutationPipelineQueue");
            submitJobAndStartPipelineManager(jobArguments, runJobUsingHornetQ);
        } else {
            // Get the running job counts for the current host (job types 0 and 5)
            int runningJobCount = getNumberOFRunningJobs(0) + getNumberOFRunningJobs(5);

            if (runningJobCount < maxJobRunCount) {
                // The job row is inserted with status Starting before the process is launched.
                newSubmitJob(jobArguments, runJobUsingHornetQ, "Starting");
                // start a new process for the job
                ProcessCreator.startWorkflowProcess(jobArguments.getJobID(), false, jobArguments.getSampleInfoList(),
                        jobArguments);
            } else {
                // start pipeline manager
                submitJobAndStartPipelineManager(jobArguments, runJobUsingHornetQ);

            }
        }
    }

    /**
     * add entry into database and start process
     */
    public static void submitJobAndStartPipelineManager(JobArguments jobArguments, boolean runJobUsingHornetQ) {
        // The job is inserted as Waiting before updateClientJobs and startProcess run.
        newSubmitJob(jobArguments, runJobUsingHornetQ, "Waiting");
        // update properties
        PipelineProcessUtil.updateClientJobs();
        // start process
        PipelineProcessUtil.startProcess();

    }

    /**
     * Count the jobs of the given type on the local host.
     *
     * @param jobType
     * @return number of jobs
     */
    public static int getNumberOFRunningJobs(int jobType) {
        int runningJobCount = 0;
        IGPRFactory instance = (IGPRFactory) MainApp.getSpringAppContext().getBean("GPREntityFactory");
        IGPREntityDao jobDao = instance.getGPREntityDao("JobDao");

        HashMap<Object, Object> map = new HashMap<Object, Object>();
        // The job type is passed as a string, and the client name is this host's name, so only
        // jobs recorded for the local machine are counted.
        map.put("JOB_TYPE", jobType + "");
        map.put("CLIENT_NAME", PipelineUtil.getLocalHostName());

        runningJobCount = (Integer) jobDao.getEntityData(null,
                "SELECT_NUMBER_OF_RUNNING_JOBS_FROM_JOB_SUMMARY_TABLE_JOB_TYPE_IS_AND_HOST_NAME_IS", map);
        return runningJobCount;
    }

    /**
     * newSubmitJob.
     *
     * @param jobArguments
     *            a {@link com.telvizo.genepanel.job.JobArguments} object.
     * @param isHornetQServiceRunning
     *            a boolean.
     * @param status
     *            a {@link java.lang.String} object.
     */
    public static void newSubmitJob(JobArguments jobArguments, boolean isHornetQServiceRunning, String status) {

        IGPRFactory instance = (IGPRFactory) MainApp.getSpringAppContext().getBean("GPREntityFactory");
        IGPREntityDao jobDao = instance.getGPREntityDao("JobDao");

        UserInfo userInfo = (UserInfo) MainApp.getSpringAppContext().getBean("USER_INFO");

        Date date = new Date();

        // Stays an empty string when the file has no analysis method.
        String analysisMethodName = "";
        AnalysisMethod analysisMethod = jobArguments.getSureCallDataFile().getAnalysisMethod();
        if (analysisMethod != null)
            analysisMethodName = analysisMethod.getName();

        Timestamp timestamp = new Timestamp(date.getTime());

        // The job arguments are serialized to JSON, with an adapter registered for
        // AbstractSureCallDataFile so that type is written through it.
        @SuppressWarnings("rawtypes")
        HashMap<Class, AbstractAdapter> hashMap = new HashMap<>();
        hashMap.put(AbstractSureCallDataFile.class, new AbstractSureCallDataFileAdapter());
        String serialize = PipelineUtil.createJSONString(jobArguments, hashMap);

        // The summary row takes the job ID, status, JSON, job name, current timestamp, analysis
        // method name and the logged-in user's ID, in the order the named statement expects.
        jobDao.updateEntityData(null, "INSERT_JOB_INTO_JOB_SUMMARY_TABLE",
                new Object[] { jobArguments.getJobID(), status, serialize, jobArguments.getJobName(), timestamp,
                        analysisMethodName, userInfo.getId() },
                null);

        // create host name properties
        String machineName = PipelineUtil.getLocalHostName();
        // Property rows follow, each keyed by job ID with a name and a value: host name, job type,
        // the sample ID when samples exist, and whether HornetQ runs the job.
        jobDao.updateEntityData(null, "INSERT_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE",
                new Object[] { jobArguments.getJobID(), "HOST_NAME", machineName }, null);

        // create job type properties
        jobDao.updateEntityData(null, "INSERT_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE",
                new Object[] { jobArguments.getJobID(), "JOB_TYPE", jobArguments.getJobType() }, null);

        // create sample type properties
        ArrayList<SampleInfo> sampleInfoList = jobArguments.getSampleInfoList();
        // Only the first sample's ID is stored, and nothing is stored when the list is null or
        // empty.
        if (sampleInfoList != null && !sampleInfoList.isEmpty())
            jobDao.updateEntityData(null, "INSERT_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE",
                    new Object[] { jobArguments.getJobID(), "SAMPLE_ID", sampleInfoList.get(0).getSampleID() }, null);

        // create job run by HornetQ or not properties
        jobDao.updateEntityData(null, "INSERT_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE",
                new Object[] { jobArguments.getJobID(), "JOB_RUN_USING_HORNETQ", isHornetQServiceRunning }, null);

        // serialize the job to json file

        if (!isHornetQServiceRunning) {
            // Only jobs not run through HornetQ get a JSON file. When the first data entry's job
            // type name is reAnnotationJob, in any case, false is passed to createJobJSONFile. The
            // data list must hold at least one entry at this point.
            boolean saveJobJson = true;
            if (jobArguments.getSureCallDataFile().getDataList().get(0).getJobTypeName()
                    .equalsIgnoreCase("reAnnotationJob")) {
                saveJobJson = false;
            }

            PipelineUtil.createJobJSONFile(jobArguments, saveJobJson);
        }
    }

}
