package com.telvizo.framework.worker;

import com.telvizo.framework.command.Work;
import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.design.GPRDesign;
import com.telvizo.genepanel.entities.design.IGPRDesign;
import com.telvizo.genepanel.entities.design.OneSeqDesign;
import com.telvizo.genepanel.entities.factory.IGPRFactory;
import com.telvizo.genepanel.job.JobType;
import com.telvizo.genepanel.utility.BedUtil;
import com.telvizo.genepanel.utility.GenomeBuildUtil;
import com.telvizo.genepanel.utility.PipelineUtil;
import com.telvizo.utils.DesignUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.apache.commons.chain.Context;
import org.apache.log4j.Logger;

/**
 * Creates a design from the context that ImportAllDesigns builds (NEW_DESIGN_NAME, NEW_DESIGN_TYPE,
 * NEW_DESIGN_FILE_PATH, READ_LENGTH, PLATFORM, IS_ORDERED, IS_MOLECULARBARCODE_DESIGN, and for a
 * OneSeq design BACKBONE_DESIGN and CUSTOM_DESIGN): makes its folder, puts its BED files there as
 * BedUtil splits, merges and indexes them, stores it through the DesignDao and submits its design
 * job.
 */
public class CreateDesignWorker extends Work {

	private static Logger objLogger = Logger.getLogger(CreateDesignWorker.class.getName());

	/** Status of a design whose design job has been submitted. */
	private static final String DESIGN_STATUS = "Starting";

	/**
	 * Creates, stores and submits the design of the context.
	 *
	 * @param context - the design keys listed above
	 * @return true if the design was stored and its job submitted
	 */
	@Override
	@SuppressWarnings("unchecked")
	public boolean doJob(Context context) {
		String designName = (String) context.get("NEW_DESIGN_NAME");
		int designType = (Integer) context.get("NEW_DESIGN_TYPE");
		File bedFile = new File(String.valueOf(context.get("NEW_DESIGN_FILE_PATH")));
		if (designType != IGPRDesign.ONESEQ_DESIGN && !bedFile.isFile()) {
			return fail("Design " + designName + ": the design file " + bedFile + " does not exist");
		}
		if (designType == IGPRDesign.ONESEQ_DESIGN && (context.get("BACKBONE_DESIGN") == null
				|| ((List<GPRDesign>) context.get("CUSTOM_DESIGN")).contains(null))) {
			return fail("Design " + designName + ": its backbone or custom design is not stored");
		}

		HashMap<String, Object> attributes = new HashMap<String, Object>();
		attributes.put("GENOME_BUILD", GenomeBuildUtil.getDefaultGenomeBuildForEntity());
		attributes.put("READ_LENGTH", context.get("READ_LENGTH"));
		attributes.put("PLATFORM", context.get("PLATFORM"));
		attributes.put("IS_ORDERED", context.get("IS_ORDERED"));
		attributes.put("IS_MOLECULARBARCODE_DESIGN", Boolean.TRUE.equals(context.get("IS_MOLECULARBARCODE_DESIGN")));

		GPRDesign design;
		if (designType == IGPRDesign.ONESEQ_DESIGN) {
			OneSeqDesign oneSeqDesign = new OneSeqDesign(designType, designName, null, null, attributes,
					(GPRDesign) context.get("BACKBONE_DESIGN"), (List<GPRDesign>) context.get("CUSTOM_DESIGN"));
			List<String> customDesignNames = new ArrayList<String>();
			oneSeqDesign.getCustomDesigns().forEach(custom -> customDesignNames.add(custom.getDesignName()));
			attributes.put("BACKBONE_DESIGN", oneSeqDesign.getBackboneDesign().getDesignName());
			attributes.put("CUSTOM_DESIGN", String.join(",", customDesignNames));
			design = oneSeqDesign;
		} else {
			design = new GPRDesign(designType, designName, null, null, attributes);
		}
		design.setOwnerID(MostUsedBeans.getUserInfo().getId());

		// createDesignFolder makes <saved folder>/<design ID>, which then becomes the design's folder
		design.setSavedFolderPath(DesignUtil.getGPRDesignsFolder().getAbsolutePath());
		DesignUtil.createDesignFolder(design);
		File designFolder = new File(design.getSavedFolderPath(), design.getDesignID());
		design.setSavedFolderPath(designFolder.getAbsolutePath());
		if (!designFolder.isDirectory()) {
			return fail("Design " + designName + ": the design folder " + designFolder + " cannot be made");
		}

		HashMap<String, Integer> rowCounts;
		try {
			rowCounts = createBedFiles(design, bedFile, designFolder);
		} catch (IOException e) {
			objLogger.error(e);
			return fail("Design " + designName + ": the design file " + bedFile + " cannot be read");
		}
		File coveredFile = DesignUtil.getCoveredBed(designFolder.getAbsolutePath());
		if (coveredFile == null) {
			return fail("Design " + designName + ": no target or covered regions in " + bedFile);
		}
		design.setBedFile(coveredFile.getAbsolutePath());
		DesignUtil.createTabIndexFilesForBedFiles(designFolder);

		attributes.put("ROW_COUNT_MAP", PipelineUtil.convertMapToString(rowCounts));
		attributes.put("MINIMUM_INTERVAL_SIZE", rowCounts.get("MINIMUM_INTERVAL_SIZE"));
		attributes.put("MAXIMUM_INTERVAL_SIZE", rowCounts.get("MAXIMUM_INTERVAL_SIZE"));
		attributes.put("DESIGN_FOLDER_PATH", designFolder.getAbsolutePath());
		attributes.put("DESIGN_ID", design.getDesignID());
		attributes.put("DESIGN_STATUS", DESIGN_STATUS);
		attributes.put("IS_IMPORT_COMPLETED", Boolean.TRUE.toString());

		if (!MostUsedBeans.getIgprFactoryInstance().getGPREntityDao(IGPRFactory.DESIGN_ENTITY_DAO).saveEntity(design)) {
			return fail("Design " + designName + " cannot be stored");
		}
		DesignUtil.submitDesignJob(design, "DESIGN_VCF_JOB_NAME", DESIGN_STATUS, JobType.DESIGN_JOB);
		objLogger.info("Design " + designName + " created in " + designFolder);
		return true;
	}

	/**
	 * Fills the design folder: a OneSeq design combines the files of its backbone and custom
	 * designs; any other design gets a copy of its BED file, named as an all-tracks file when it
	 * has track lines (split into one file per track) and as the covered file otherwise, then the
	 * analyzable target (targets within the covered regions).
	 *
	 * @return the row counts and interval sizes of the tracks
	 */
	private static HashMap<String, Integer> createBedFiles(GPRDesign design, File bedFile, File designFolder)
			throws IOException {
		String designName = design.getDesignName();
		if (design instanceof OneSeqDesign) {
			List<String> componentIds = new ArrayList<String>();
			Map<String, String> componentFolders = new HashMap<String, String>();
			List<GPRDesign> components = new ArrayList<GPRDesign>(((OneSeqDesign) design).getCustomDesigns());
			components.add(0, ((OneSeqDesign) design).getBackboneDesign());
			for (GPRDesign component : components) {
				componentIds.add(component.getDesignID());
				componentFolders.put(component.getDesignID(), component.getSavedFolderPath());
			}
			return BedUtil.splitCytoseq(designFolder, componentIds, designName,
					DesignUtil.getGPRDesignsFolder().getAbsolutePath(), componentFolders);
		}
		boolean hasTracks;
		try (Stream<String> lines = Files.lines(bedFile.toPath())) {
			hasTracks = lines.anyMatch(line -> line.toLowerCase().startsWith("track"));
		}
		File copy = new File(designFolder, designName + (hasTracks ? "_AllTracks.bed" : "_covered.bed"));
		Files.copy(bedFile.toPath(), copy.toPath());
		HashMap<String, Integer> rowCounts = BedUtil.splitAllTracks(copy.getAbsolutePath(), designName);

		Set<String> chromosomes = new HashSet<String>();
		for (String suffix : new String[] { "covered.bed", "target.bed" }) {
			File trackFile = DesignUtil.getFilePath(designFolder, suffix, suffix, suffix);
			if (trackFile != null) {
				BedUtil.getIntervalListByChr(trackFile.getAbsolutePath()).forEach(i -> chromosomes.add(i.getContig()));
			}
		}
		BedUtil.createAnalyzableTargetFile(designFolder.getAbsolutePath(), designName, chromosomes);
		return rowCounts;
	}

	/**
	 * Reports why the design was not created.
	 *
	 * @param message - the reason
	 * @return false
	 */
	private boolean fail(String message) {
		objLogger.error(message);
		setErrorMsg(message);
		return false;
	}
}
