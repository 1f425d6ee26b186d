package com.telvizo.framework.component;

import com.telvizo.genepanel.utility.PipelineProcessUtil;

/**
 * Work at the program's exit (bean "shutDown"): the pipeline manager of this computer is marked as
 * stopped.
 */
public class ShutDown implements IShutDown {

	/**
	 * @return true
	 */
	@Override
	public boolean shutDown() {
		PipelineProcessUtil.stopProcess();
		return true;
	}
}
