package com.telvizo.framework.component;

import com.telvizo.genepanel.utility.PipelineProcessUtil;

/**
 * Start-up work on the database, which MainApp.initDB runs once the database answers: jobs and
 * design jobs that were left running without their workflow folder lock are marked failed, then
 * the pipeline manager's state is read, and the user is asked whether to start it when it is not
 * running.
 */
public class SureCallStartUp implements IComponent {

	@Override
	public void init() {
		PipelineProcessUtil.updateStatusForInterruptedJobs();
		PipelineProcessUtil.updateStatusForInterruptedDesignJobs();
		PipelineProcessUtil.init();
	}
}
