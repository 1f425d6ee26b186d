package com.telvizo.framework.worker;

import com.telvizo.framework.command.Work;
import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.constants.IJobStatusConstants;
import com.telvizo.genepanel.constants.IMessageKeys;
import com.telvizo.genepanel.entities.ReferenceFile;
import com.telvizo.genepanel.entities.design.GPRDesign;
import com.telvizo.genepanel.entities.design.IGPRDesign;
import com.telvizo.genepanel.entities.factory.IGPRFactory;
import com.telvizo.genepanel.job.JobArguments;
import com.telvizo.genepanel.ui.wfpanel.utility.WorkflowInformation;
import com.telvizo.genepanel.utility.AbstractSureCallDataFile;
import com.telvizo.genepanel.utility.AlignedAioReferenceSureCallDataFile;
import com.telvizo.genepanel.utility.AlignedReferenceSureCallDataFile;
import com.telvizo.genepanel.utility.AlignedSingleSureCallDataFile;
import com.telvizo.genepanel.utility.GenomeBuildUtil;
import com.telvizo.genepanel.utility.Messages;
import com.telvizo.genepanel.utility.PipelineUtil;
import com.telvizo.genepanel.utility.ReferenceUtil;
import com.telvizo.utils.DesignUtil;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.jms.JMSException;

import org.apache.commons.chain.Context;

/**
 * Creates a reference from the context that CreateAllReferences builds (REFERENCE_NAME,
 * REFERENCE_TYPE, SELECTED_REFERENCE_FILES holding one BAM file, SELECTED_ANALYSIS_METHOD,
 * SELECTED_DESIGN, SELECTED_PLATFORM, SELECTED_GENDER): once the name is new, the design passes
 * the design checks and the analysis method exists, it makes the reference's folder, builds its
 * import job with the reference data file of the design's kind (AIO or CNV) from the BAM file's read
 * group, stores the reference through the ReferenceDao, writes the job's jobInput.json and submits
 * the job.
 */
public class SaveReferenceFilesWorker extends Work {

	/** The context keys that become attributes of the reference. */
	private static final String[] SELECTIONS = { "SELECTED_ANALYSIS_METHOD", "SELECTED_DESIGN", "SELECTED_PLATFORM",
			"SELECTED_GENDER" };

	/**
	 * Creates the reference of the context and submits its import job.
	 *
	 * @param context - the reference keys listed above
	 * @return true if the reference was stored and its job submitted
	 */
	@Override
	@SuppressWarnings("unchecked")
	public boolean doJob(Context context) {
		String name = (String) context.get("REFERENCE_NAME");
		String designName = (String) context.get("SELECTED_DESIGN");
		String methodName = (String) context.get("SELECTED_ANALYSIS_METHOD");
		String platform = (String) context.get("SELECTED_PLATFORM");
		if (PipelineUtil.isDuplicateReferenceFileName(name)) {
			return refuse("A reference named " + name + " exists already.");
		}
		String[] designDispName = GenomeBuildUtil.getSplittedEntityName(designName);
		GPRDesign design = DesignUtil.getDesignByName(designDispName[0], designDispName[1]);
		boolean aio = design != null && design.getDesignType() == IGPRDesign.AIO_DESIGN;
		if (!DesignUtil.validateDesignFilesForWorkflowSubmission(designName,
				aio ? "AIO_ANALYSIS_SELECTED" : "CNV_ANALYSIS_SELECTED")) {
			return refuse(design == null ? Messages.applyPattern(IMessageKeys.ENTITY_NOT_PRESENT, new Object[] { designName })
					: "The design " + designName + " lacks files that its references need.");
		}
		if (AbstractSureCallDataFile.getAnalysisMethod(methodName) == null) {
			return refuse(Messages.applyPattern(IMessageKeys.SELECTED_METHOD_DOEST_EXIST, new Object[] { methodName }));
		}

		List<String> files = new ArrayList<String>();
		for (String file : (List<String>) context.get("SELECTED_REFERENCE_FILES")) {
			files.add(new File(file).getAbsolutePath());
		}
		HashMap<String, Object> attributes = new HashMap<String, Object>();
		for (String key : SELECTIONS) {
			attributes.put(key, context.get(key));
		}
		ReferenceFile reference = new ReferenceFile(name, String.valueOf(context.get("REFERENCE_TYPE")),
				IJobStatusConstants.WAITING, files, attributes, null, "",
				aio ? ReferenceUtil.AIO_REF_TYPE : ReferenceUtil.CNV_REF_TYPE);
		reference.setOwnerID(MostUsedBeans.getUserInfo().getId());
		File folder = new File(ReferenceUtil.getReferencesFolder(), reference.getReference_id());
		folder.mkdirs();
		reference.setSavedFolderPath(folder.getAbsolutePath());

		// the BAM file's read group gives the sample name once SAMPLE_FILE is set
		AlignedSingleSureCallDataFile dataFile = aio ? new AlignedAioReferenceSureCallDataFile()
				: new AlignedReferenceSureCallDataFile();
		ArrayList<String> platforms = new ArrayList<String>();
		platforms.add(platform);
		dataFile.setPlatforms(platforms);
		dataFile.setProperty("SEQ_PLAT_FORM_STRING", platform);
		dataFile.setProperty("DO_NOT_OVERWRITE_DESIGN_FROM_BAM", Boolean.TRUE.toString());
		dataFile.setProperty("DESIGN_NAME", designName);
		dataFile.setProperty("SELECTED_ANALYSIS_METHOD", methodName);
		dataFile.setProperty("GENDER", (String) context.get("SELECTED_GENDER"));
		dataFile.setProperty("SAMPLE_FILE", files.get(0));

		context.put("JOB_NAME_IN_UI", name);
		context.put("JOB_DEC", "");
		context.put("JOB_NUMBER", 0);
		context.put("REFERENCE_FOLDER_PATH", folder.getAbsolutePath());
		try {
			JobArguments job = dataFile.createJobArguments(context);
			reference.setReference_job_id(job.getJobID());
			reference.setGenomeBuild(job.getGenomeBuild());
			if (!MostUsedBeans.getIgprFactoryInstance().getGPREntityDao(IGPRFactory.REFERENCE_ENTITY_DAO)
					.saveEntity(reference)) {
				return refuse("The reference " + name + " cannot be stored.");
			}
			ReferenceUtil.setJobFolderForReference(reference.getReference_id(), new File(job.getJobFolder()).getName());
			PipelineUtil.createJobJSONFile(job, true);
			return WorkflowInformation.submitJob(job);
		} catch (UnknownHostException | JMSException e) {
			return refuse(e.toString());
		}
	}

	/**
	 * Reports why the reference is not created.
	 *
	 * @return false
	 */
	private boolean refuse(String message) {
		setErrorMsg(message);
		System.out.println(message);
		return false;
	}
}
