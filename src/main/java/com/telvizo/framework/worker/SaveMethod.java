package com.telvizo.framework.worker;

import com.telvizo.framework.command.Work;
import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.AnalysisMethod;
import com.telvizo.genepanel.entities.factory.IGPRFactory;

import org.apache.commons.chain.Context;

/**
 * Stores the analysis method that ValidateMethod accepted (context key ANALYSIS_METHOD) through the
 * AnalysisMethodDao, owned by the signed-in user.
 */
public class SaveMethod extends Work {

	/**
	 * Saves the context's analysis method.
	 *
	 * @param context - holds ANALYSIS_METHOD
	 * @return true if the DAO stored it
	 */
	@Override
	public boolean doJob(Context context) {
		AnalysisMethod method = (AnalysisMethod) context.get(ValidateMethod.ANALYSIS_METHOD);
		method.setOwnerID(MostUsedBeans.getUserInfo().getId());
		return MostUsedBeans.getIgprFactoryInstance()
				.getGPREntityDao(IGPRFactory.ANALYSIS_METHOD_ENTITY_DAO).saveEntity(method);
	}
}
