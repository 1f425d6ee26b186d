package com.telvizo.framework.worker;

import com.telvizo.framework.command.Work;
import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.constants.IMessageKeys;
import com.telvizo.genepanel.entities.RuleSet;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;
import com.telvizo.genepanel.entities.factory.IGPRFactory;
import com.telvizo.genepanel.utility.Messages;
import com.telvizo.genepanel.utility.PipelineUtil;
import com.telvizo.utils.RuleSetUtilNew;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.chain.Context;

/**
 * Exports a rule set into a folder (bean "createRuleSetExportFileWorkerRef", run by NewWSubmitJobs
 * for each job): the rule set named SELECTED_RULE_SET of the genome build GENOME_BUILD is loaded
 * through the RuleSetDao and written to "&lt;name&gt;.json" in the folder
 * RULE_SET_EXPORT_FILE_SELECTED (made when missing) as JSON of all its fields, so that the job's
 * pipeline reads back its id, name, rule-group settings, rules and audit. A rule set that is not
 * stored, or whose rules could not be loaded, puts its error message in the context (ERROR_MSG).
 */
public class CreateRuleSetExportFileWorker extends Work {

	@SuppressWarnings("unchecked")
	@Override
	public boolean doJob(Context context) {
		String name = (String) context.get("SELECTED_RULE_SET");
		IGPREntityDao ruleSetDao = MostUsedBeans.getIgprFactoryInstance().getGPREntityDao(IGPRFactory.RULESET_DAO);
		HashMap<Object, Object> map = new HashMap<>();
		map.put("ruleset_name", name);
		RuleSet ruleSet = null;
		for (RuleSet stored : (List<RuleSet>) ruleSetDao.getEntityByColumn(map)) {
			if (stored.getGenomeBuild().equals(context.get("GENOME_BUILD"))) {
				ruleSet = stored;
			}
		}
		if (ruleSet == null) {
			return fail(context, Messages.applyPattern(IMessageKeys.EDITED_RULESET_NOT_PRESENT, new Object[] { name }));
		}
		if (RuleSetUtilNew.loadRuleSet(ruleSet, ruleSetDao) == null) {
			return fail(context, "Rule set " + name + " could not be loaded");
		}
		File file = new File((String) context.get("RULE_SET_EXPORT_FILE_SELECTED"), name + ".json");
		try {
			Files.createDirectories(file.getParentFile().toPath());
			Files.write(file.toPath(), PipelineUtil.createJSONStringwithoutExpose(ruleSet).getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			return fail(context, e.getMessage());
		}
		return true;
	}

	private boolean fail(Context context, String message) {
		context.put("ERROR_MSG", message);
		setErrorMsg(message);
		return false;
	}
}
