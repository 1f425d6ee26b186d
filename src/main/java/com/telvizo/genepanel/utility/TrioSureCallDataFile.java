/*
 * Combines a family trio of per-sample data files into one analysis job, with the child at list
 * position 0, the mother at 1 and the father at 2. validate runs each sample's own validation,
 * requires three distinct sample names on page 2, and folds in updateKeyValidationMap, which marks
 * failing keys of this trio's properties as true in the shared validation maps. createJobArguments
 * extends the parent's arguments: it saves each sample's attributes, attaches design,
 * analysis-method and machine details, then adds the pedigree file paths and stores cross-linked
 * relative IDs for every sample. init, getData, the file-path getters and createJobArguments all
 * read a sample's role from its index, so trioSamples must stay in child, mother, father order.
 */
package com.telvizo.genepanel.utility;

import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.constants.SampleAttributesEnum;
import com.telvizo.genepanel.entities.AnalysisMethod;
import com.telvizo.genepanel.job.AnalysisType;
import com.telvizo.genepanel.job.JobArguments;
import com.telvizo.genepanel.ui.wfpanel.utility.WorkflowInformation;
import com.google.gson.annotations.Expose;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.chain.Context;

public class TrioSureCallDataFile extends AbstractSureCallDataFile implements ISureCallDataFile{

    /**
     * Serialized through Gson's Expose and handed to every sample's setJobArguments in
     * createJobArguments.
     */
    @Expose
    private AnalysisMethod analysisMethod;


    @Override
    public AnalysisMethod getAnalysisMethod() {
        return analysisMethod;
    }


    @Override
    public void setAnalysisMethod(AnalysisMethod analysisMethod) {
        this.analysisMethod = analysisMethod;
    }

    private static final long serialVersionUID = 1L;

    /**
     * Indices into trioSamples; the no-argument constructor adds samples in exactly this order.
     */
    private static final int CHILD = 0, MOTHER = 1, FATHER = 2;

    /**
     * Builds three aligned samples and adds them as child, mother, father; the add order, not the
     * order the variables are created in, is what lines them up with CHILD, MOTHER and FATHER.
     */
    @Deprecated
    public TrioSureCallDataFile() {
        AlignedSingleSureCallDataFile fatherSample = new AlignedSingleSureCallDataFile();
        fatherSample.setProperty("RELATION", "Father");

        AlignedSingleSureCallDataFile motherSample = new AlignedSingleSureCallDataFile();
        motherSample.setProperty("RELATION", "Mother");

        AlignedSingleSureCallDataFile childSample = new AlignedSingleSureCallDataFile();
        childSample.setProperty("RELATION", "Child");

        getTrioSamples().add(childSample);
        getTrioSamples().add(motherSample);
        getTrioSamples().add(fatherSample);
    }

    /**
     * Constructor
     *
     * @param validationList
     */
    public TrioSureCallDataFile(List<List<HashMap<String, Boolean>>> validationList) {
        // trioSamples starts empty here, so it must be filled through setTrioSamples or
        // getTrioSamples().add before getData, setDataForRelation or createJobArguments can find a
        // sample.
        super(validationList);
    }

    @Expose
    private ArrayList<AbstractSureCallDataFile> trioSamples = new ArrayList<AbstractSureCallDataFile>();

    public void setTrioSamples(ArrayList<AbstractSureCallDataFile> trioSamples) {
        this.trioSamples = trioSamples;
    }

    @Override
    public boolean validate(int pageNumber) {
        boolean result = true;
        boolean updateValidationMapValue = false;
        // Runs before the sample loop, so the key maps are refreshed even when a sample fails.
        updateValidationMapValue = (updateKeyValidationMap(pageNumber - 1));

        ArrayList<AbstractSureCallDataFile> list = trioSamples;
        Set<String> sampleNameSet = new HashSet<>();
        // No early exit: every sample is validated so each one refreshes its own error marks, and
        // a null name also counts as one entry in the set.
        for (AbstractSureCallDataFile abstractSureCallDataFile : list) {
            String sampleName = (String) abstractSureCallDataFile.getProperty("sampleName");
            sampleNameSet.add(sampleName);
            if (!abstractSureCallDataFile.validate(pageNumber)) {
                result = false;
            }
        }
        // Page 2 only: if child and mother are both "S1" and the father is "S2", the set holds 2
        // names, so SAME_SAMPLE_NAME becomes true and validation fails.
        if (pageNumber == 2) {
            HashMap<String, Boolean> trioSampleNameValidationMap = null;
            // A null validation list skips the flag updates, but a duplicate name still makes the
            // result false.
            if (getValidationList() != null)
                trioSampleNameValidationMap = getValidationList().get(pageNumber - 1).get(0);

            if (result) {
                if (sampleNameSet.size() != 3) {
                    result = false;
                    if (trioSampleNameValidationMap != null)
                        trioSampleNameValidationMap.put("SAME_SAMPLE_NAME", true);
                } else if (trioSampleNameValidationMap != null) {
                    trioSampleNameValidationMap.put("SAME_SAMPLE_NAME", false);
                }
                sampleNameSet.clear();
            } else {
                if (trioSampleNameValidationMap != null)
                    trioSampleNameValidationMap.put("SAME_SAMPLE_NAME", false);
            }
        }
        // A false from updateKeyValidationMap overrides the result, so the method returns true
        // only when both checks pass.
        if (!updateValidationMapValue) {
            result = updateValidationMapValue;
        }

        return result;
    }

    @Override
    public void init() {
        // The role comes only from the index; any element at index 2 or beyond is labelled Father.
        for (int i = 0; i < trioSamples.size(); i++) {
            AbstractSureCallDataFile abstractSureCallDataFile = trioSamples.get(i);
            if (i == CHILD) {
                abstractSureCallDataFile.setProperty("SAMPLE_TYPE", "Child");
                abstractSureCallDataFile.setProperty("RELATION", "Child");
            } else if (i == MOTHER) {
                abstractSureCallDataFile.setProperty("SAMPLE_TYPE", "Mother");
                abstractSureCallDataFile.setProperty("RELATION", "Mother");
            } else {
                abstractSureCallDataFile.setProperty("SAMPLE_TYPE", "Father");
                abstractSureCallDataFile.setProperty("RELATION", "Father");
            }
        }
    }

    @Override
    public Object getJsonObject() {
        return null;
    }

    /**
     * Returns null only for an empty list; otherwise an out-of-range location throws, and the cast
     * fails if the element is not an AbstractSingleSureCallDataFile.
     */
    public AbstractSingleSureCallDataFile getData(int location) {
        AbstractSureCallDataFile abstractSureCallDataFile = null;
        if (getTrioSamples().size() > 0) {
            abstractSureCallDataFile = getTrioSamples().get(location);
        }
        return (AbstractSingleSureCallDataFile) abstractSureCallDataFile;
    }

    /**
     * ArrayList.set only replaces an existing slot, so location must be below the list size.
     */
    public void setDataForRelation(int location, AbstractSingleSureCallDataFile sureCallDataFile) {
        getTrioSamples().set(location, sureCallDataFile);
    }

    public ArrayList<AbstractSureCallDataFile> getTrioSamples() {
        return trioSamples;
    }

    @Override
    public ArrayList<AbstractSureCallDataFile> getDataList() {
        return trioSamples;
    }

    @Override
    public boolean updateKeyValidationMap(int pageNumber) {
        boolean result = true;

        if (pageNumber == 1) {
            return result;
        }

        List<HashMap<String, Boolean>> validationMaps = null;
        if (pageNumber < getValidationList().size())
            validationMaps = getValidationList().get(pageNumber);

        if (validationMaps != null) {
            for (int i = 0; i < validationMaps.size(); i++) {
                HashMap<String, Boolean> validation = validationMaps.get(i);
                Set<String> keys = validation.keySet();

                if (i == 0) {

                    for (String key : keys) {

                        // Checked only when the property under this key is non-blank; the trio's
                        // TRIO_ANALYSIS_METHOD must then appear in the trio method list, and a
                        // blank value leaves the flag unchanged.
                        if (key.equals("ANALYSIS_METHOD_EXIST")) {
                            if (getProperty(key) != null && !((String) getProperty(key)).trim().isEmpty()) {
                                if (WorkflowInformation.getTrioAnalysisMethods()
                                        .contains(getProperty("TRIO_ANALYSIS_METHOD"))) {
                                    validationMaps.get(i).put(key, false);
                                } else {
                                    validationMaps.get(i).put(key, true);
                                    result = false;
                                }
                            }
                        } else if (key.equalsIgnoreCase("USE_MOLECULAR_BARCODE_MULTI")) {
                            // The barcode check runs only for an unaligned child sample and only
                            // while no earlier key has failed; in every other case the flag is
                            // cleared.
                            AbstractSureCallDataFile file = getTrioSamples().get(0);
                            if (file != null && file instanceof UnAlignedSingleSureCallDataFile && result) {
                                if (!AbstractSureCallDataFile.checkIfMolecularBarcodeSelectionValid(
                                        (String) getProperty("TRIO_ANALYSIS_METHOD"),
                                        (String) file.getProperty("DESIGN_NAME"))) {
                                    validationMaps.get(i).put(key, true);
                                    result = false;
                                } else
                                    validationMaps.get(i).put(key, false);
                            } else
                                validationMaps.get(i).put(key, false);
                        } else {
                            // Any other key in the first map is required: a null or
                            // whitespace-only value is marked as an error.
                            if (getProperty(key) == null || ((String) getProperty(key)).trim().isEmpty()) {
                                validationMaps.get(i).put(key, true);
                                result = false;
                            } else {
                                validationMaps.get(i).put(key, false);
                            }
                        }
                    }
                } else if (i == 1) {
                    for (String key : keys) {
                        // Each key of the second map has its value tested by
                        // PipelineUtil.checkSpecialCharsInName.
                        boolean containsSpecial = PipelineUtil.checkSpecialCharsInName((String) getProperty(key));
                        if (containsSpecial) {
                            validationMaps.get(i).put(key, true);
                            result = false;
                        } else {
                            validationMaps.get(i).put(key, false);
                        }
                    }
                } else if (i == 2) {
                    for (String key : keys) {
                        // The value is cast and searched directly, so keys in the third map need a
                        // non-null String property.
                        if (((String) getProperty(key)).contains(" ")) {
                            validationMaps.get(i).put(key, true);
                            result = false;
                        } else
                            validationMaps.get(i).put(key, false);
                    }

                }
            }
        }
        return result;
    }

    @Override
    public JobArguments createJobArguments(Context ctx) throws UnknownHostException {

        // Starts from the parent's arguments and adds trio-specific properties to them.
        JobArguments arguments = super.createJobArguments(ctx);

        // The design comes from the child sample; element 1 of the split name serves as the genome
        // build for the cytoband file, setGenomeBuild and the reference path.
        String designName = (String) getDataList().get(0).getProperty("DESIGN_NAME");
        String[] designDispName = GenomeBuildUtil.getSplittedEntityName(designName);
        arguments.addJobProperty("CYTOBAND_FILE", GenomeBuildUtil.getCytoBanFilePath(designDispName[1]));

        // add analysis type (trio in this case)
        arguments.setAnalysisType(getAnalysisType());

        // save the values in attributes table for retriving the same values on
        // to the configuration screen
        boolean anyAttributesChanged = false;
        // For each sample, SELECTED_ANALYSIS_METHOD is cleared before its attributes are saved,
        // and the OR means one changed sample marks the whole trio as changed.
        for (AbstractSureCallDataFile file : trioSamples) {
            file.getSampleProperties().put("SELECTED_ANALYSIS_METHOD", "");
            WorkflowInformation.saveAttributesInDB(file);
            file.setJobArguments(analysisMethod);
            anyAttributesChanged |= file.isOtherAttributesChanged();
        }
        setOtherAttributesChanged(anyAttributesChanged);

        // mark attributes as changed when the running version is newer than the released one
        String requiredVersion = getReleasedVersion();
        String existingVersion = Messages.getMessage(150000);
        // When versionComparator returns 1 for the Messages value against the released version,
        // the changed flag is forced to true even if no sample changed; a null or empty released
        // version skips this test.
        if (requiredVersion != null && !requiredVersion.isEmpty()
                && PipelineUtil.versionComparator(existingVersion, requiredVersion) == 1) {
            setOtherAttributesChanged(true);
        }
        arguments.setReleasedVersion(existingVersion);
        // The job ID is set here, before the saveExtraInfo calls below that store it against each
        // sample.
        arguments.setJobID(PipelineUtil.getUniqueID(arguments));

        arguments.setSureCallDataFile(this);
        arguments.setGenomeBuild(designDispName[1]);

        String jobName = (String) ctx.get("JOB_NAME_IN_UI");
        String jobDesc = (String) ctx.get("JOB_DEC");
        // Whether the child sample is aligned decides the negated last flag passed to
        // setAnalysisMathodToJob.
        boolean isAlignedBam = getData(CHILD) instanceof AlignedSingleSureCallDataFile;

        WorkflowInformation.setDesignDetailsToJob(this, this); // set design details

        boolean status = WorkflowInformation.setAnalysisMathodToJob(this, "TRIO_ANALYSIS_METHOD",
                isOtherAttributesChanged(), false, !isAlignedBam);
        // A failed method assignment returns null, so callers must handle null; sample attributes
        // have already been saved to the database by then.
        if (!status) {
            return null;
        }

        WorkflowInformation.setMachineDeatilsTOjob(jobName, jobDesc, (Integer) ctx.get("JOB_NUMBER"), arguments); // set machine details
        WorkflowInformation.setSelectedCategoriesIntoJobArgument(this);

        String genomeRefPath = GenomeBuildUtil.getGenomeRefBuildPath(designDispName[1]);
        arguments.setGenomeReference(genomeRefPath);

        // pass the file paths of the family samples
        arguments.addJobProperty("ANALYSIS_TYPE", "FAMILY");

        // Maps each role to that sample's file paths, so all three positions must hold
        // single-sample files.
        HashMap<String, String> pedigree = new HashMap<String, String>();

        AbstractSingleSureCallDataFile child = (AbstractSingleSureCallDataFile) getDataList().get(CHILD);
        pedigree.put("CHILD", child.getFilePaths());

        AbstractSingleSureCallDataFile mother = (AbstractSingleSureCallDataFile) getDataList().get(MOTHER);
        pedigree.put("MOTHER", mother.getFilePaths());

        AbstractSingleSureCallDataFile father = (AbstractSingleSureCallDataFile) getDataList().get(FATHER);
        pedigree.put("FATHER", father.getFilePaths());

        arguments.addJobProperty("PEDIGREE", pedigree);

        // IS_DATA_TYPE_BAM is true only when all three samples are BAM data.
        if (child.isDataTypeBam() && mother.isDataTypeBam()
                && father.isDataTypeBam()) {
            arguments.addJobProperty("IS_DATA_TYPE_BAM", true);
        } else {
            arguments.addJobProperty("IS_DATA_TYPE_BAM", false);
        }

        String commonStorageDir = PipelineUtil.getProperty("COMMON_STORAGE_DIR") + File.separator;
        arguments.addJobProperty("COMMON_STORAGE_DIR", commonStorageDir);
        // The concatenation with an empty string turns a null read group ID into the text "null".
        arguments.addJobProperty("SAMPLE_ID", "" + child.getSampleInfo().getReadgroupInfo().getReadGroupId());
        arguments.addJobProperty("PLATFORM_TYPE", child.getProperty("PLATFORM_TYPE"));

        String fatherSampleID = father.getSampleInfo().getSampleID();
        String motherSampleID = mother.getSampleInfo().getSampleID();
        String childSampleID = child.getSampleInfo().getSampleID();
        // Each sample stores the job ID, the IDs of the other two members, its own gender and
        // FAMILY: the child links father and mother, the mother links father and child, and the
        // father links mother and child. Keys are enum ordinals, so reordering
        // SampleAttributesEnum changes the stored keys.
        PipelineUtil.saveExtraInfo(childSampleID, SampleAttributesEnum.JOB_ID.ordinal(), arguments.getJobID());
        PipelineUtil.saveExtraInfo(childSampleID, SampleAttributesEnum.FATHER_ID.ordinal(), fatherSampleID);
        PipelineUtil.saveExtraInfo(childSampleID, SampleAttributesEnum.MOTHER_ID.ordinal(), motherSampleID);
        PipelineUtil.saveExtraInfo(childSampleID, SampleAttributesEnum.GENDER.ordinal(),
                (String) child.getSampleProperties().get("GENDER"));
        PipelineUtil.saveExtraInfo(childSampleID, SampleAttributesEnum.ANALYSIS_TYPE.ordinal(), "FAMILY");

        PipelineUtil.saveExtraInfo(motherSampleID, SampleAttributesEnum.JOB_ID.ordinal(), arguments.getJobID());
        PipelineUtil.saveExtraInfo(motherSampleID, SampleAttributesEnum.FATHER_ID.ordinal(), fatherSampleID);
        PipelineUtil.saveExtraInfo(motherSampleID, SampleAttributesEnum.CHILD_ID.ordinal(), childSampleID);
        PipelineUtil.saveExtraInfo(motherSampleID, SampleAttributesEnum.GENDER.ordinal(),
                (String) mother.getSampleProperties().get("GENDER"));
        PipelineUtil.saveExtraInfo(motherSampleID, SampleAttributesEnum.ANALYSIS_TYPE.ordinal(), "FAMILY");

        PipelineUtil.saveExtraInfo(fatherSampleID, SampleAttributesEnum.JOB_ID.ordinal(), arguments.getJobID());
        PipelineUtil.saveExtraInfo(fatherSampleID, SampleAttributesEnum.MOTHER_ID.ordinal(), motherSampleID);
        PipelineUtil.saveExtraInfo(fatherSampleID, SampleAttributesEnum.CHILD_ID.ordinal(), childSampleID);
        PipelineUtil.saveExtraInfo(fatherSampleID, SampleAttributesEnum.GENDER.ordinal(),
                (String) father.getSampleProperties().get("GENDER"));
        PipelineUtil.saveExtraInfo(fatherSampleID, SampleAttributesEnum.ANALYSIS_TYPE.ordinal(), "FAMILY");


        arguments.setUserName(MostUsedBeans.getUserInfo().getUserName());
        arguments.setUserDomain(MostUsedBeans.getUserInfo().getDomain());

        // The job folder is named after the child's sample ID under the current workflow output
        // directory.
        String jobOutPutFolderPathFor = new File(PipelineUtil.getCurrentWorkflowOutputDir(), childSampleID)
                .getAbsolutePath();
        arguments.setJobFolder(jobOutPutFolderPathFor);
        return arguments;
    }

    /**
     * This will return the child file path
     *
     * @return
     */
    public String getChildFilePath() {
        // Like the mother and father getters, this assumes a single-sample file at the role index,
        // or the cast throws.
        AbstractSingleSureCallDataFile child = (AbstractSingleSureCallDataFile) getDataList().get(CHILD);
        return child.getFilePaths();
    }

    /**
     * This will return the Mother file path
     *
     * @return
     */
    public String getMotherFilePath() {
        AbstractSingleSureCallDataFile mother = (AbstractSingleSureCallDataFile) getDataList().get(MOTHER);
        return mother.getFilePaths();
    }

    /**
     * This will return the Father file path
     *
     * @return
     */
    public String getFatherFilePath() {
        AbstractSingleSureCallDataFile father = (AbstractSingleSureCallDataFile) getDataList().get(FATHER);
        return father.getFilePaths();
    }

    @Override
    public void setJobArguments(Object jobArguments) {

    }


    @Override
    public AnalysisType getAnalysisType() {
        // Read by createJobArguments to set the job's analysis type.
        return AnalysisType.TRIO;
    }
}
