/*
 * Groups a tumor sample, a matched normal and any further normals into one AIO job, checks them
 * page by page, and turns them into JobArguments. A sample's role comes only from its position in
 * aioSamples: init, the file getters and the tumor/normal pair all read index 0 as tumor and index
 * 1 as matched normal. validate checks every child sample, then runs updateKeyValidationMap on
 * this object's own properties; on page 2 it also sets the SAME_SAMPLE_NAME and DNA_AMOUNT flags.
 * createJobArguments extends the parent's arguments, saves each child's attributes, resolves
 * genome-build files from the first sample's design name, and stores the job ID and the
 * tumor/normal cross references for both samples.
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
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.chain.Context;

/**
 * Data classes which captures all required information and methods for the AIO
 * customized launchers. createJobArguments passes the tumor and the matched
 * normal sample to the job.
 * 
 */
public class AIOSureCallDataFile extends AbstractSureCallDataFile implements ISureCallDataFile {
    private static final long serialVersionUID = 1L;

    /**
     * Index constants into aioSamples; list order, not any sample property, decides which sample
     * is the tumor and which is the matched normal.
     */
    private static final int TUMOR = 0;
    private static final int MATCHED_NORMAL = 1;

    /**
     * Public constructor to initialize the class and set job type name
     * 
     * @param validationList
     */
    public AIOSureCallDataFile(List<List<HashMap<String, Boolean>>> validationList) {
        super(validationList);

        // The job type name is fixed at construction from USE_NEW_PIPELINE, which defaults to
        // false; createJobArguments later copies it onto every child sample.
        this.setJobTypeName(PipelineUtil.getBooleanProperty("USE_NEW_PIPELINE", Boolean.FALSE) ? "aioJobNew" : "aioJob");
    }

    /**
     * Child samples in role order: tumor, matched normal, then any extra normals. Expose includes
     * the field when Gson is set to serialize only annotated fields.
     */
    @Expose
    private ArrayList<AbstractSureCallDataFile> aioSamples = new ArrayList<AbstractSureCallDataFile>();
    /**
     * Passed to each child's setJobArguments in createJobArguments.
     */
    @Expose
    private AnalysisMethod analysisMethod;

    /**
     * Returns the analysis method instance selected for sample.
     * 
     * @return AnalysisMethod
     */
    @Override
    public AnalysisMethod getAnalysisMethod() {
        return analysisMethod;
    }

    @Override
    public void setAnalysisMethod(AnalysisMethod analysisMethod) {
        this.analysisMethod = analysisMethod;
    }

    @Override
    public ArrayList<AbstractSureCallDataFile> getDataList() {
        return aioSamples;
    }

    /**
     * Initializes the validation of all the dependent objects (single object)
     * 
     * @return boolean - True - if all the conditions are satisfied else false
     */
    @Override
    public boolean validate(int pageNumber) {
        boolean result = true;
        // validate takes a 1-based page while updateKeyValidationMap takes a 0-based index, hence
        // the minus one. Its result is applied at the end and can only force the overall result to
        // false.
        boolean updateValidationMapValue = updateKeyValidationMap(pageNumber - 1);
        ArrayList<AbstractSureCallDataFile> list = this.aioSamples;
        // Duplicate names collapse here, so a tumor and normal both named "S1" give a set of size
        // 1 and fail the page-2 check.
        Set<String> sampleNameSet = new HashSet<String>();

        Iterator<AbstractSureCallDataFile> iterator = list.iterator();
        boolean dnaAmountFlagResult = true;
        
        while (iterator.hasNext()) {
            AbstractSureCallDataFile abstractSureCallDataFile = iterator.next();

            String sampleName = (String) abstractSureCallDataFile.getProperty("sampleName");
            sampleNameSet.add(sampleName);
            // Every child is validated even after one fails, so each child's own validation flags
            // are refreshed in one pass.
            if (!abstractSureCallDataFile.validate(pageNumber)) {
                result = false;
            }

            // default DNA amount range, overridable by configuration
            int minDNAAmout = 10;
            int maxDNAAmout = 50;

            if (PipelineUtil.getIntProperty("MIN_DNA_AMOUNT") != -1) {
                minDNAAmout = PipelineUtil.getIntProperty("MIN_DNA_AMOUNT");
            }

            if (PipelineUtil.getIntProperty("MAX_DNA_AMOUNT") != -1) {
                maxDNAAmout = PipelineUtil.getIntProperty("MAX_DNA_AMOUNT");
            }

            try {
                // A missing amount passes; a present one is parsed as a double. For example, with
                // a range of 10 to 50, "55" fails because 50 < 55. The flag is shared, so one
                // out-of-range sample fails the whole group.
                if (abstractSureCallDataFile.getProperty("INPUT_DNA_AMOUNT") != null && (minDNAAmout > Double.valueOf((String) abstractSureCallDataFile.getProperty("INPUT_DNA_AMOUNT")) || maxDNAAmout < Double.valueOf((String) abstractSureCallDataFile.getProperty("INPUT_DNA_AMOUNT")))) {
                    dnaAmountFlagResult = false;
                }
            } catch (java.lang.NumberFormatException e) {
                // if any issue with the number format result as false
                dnaAmountFlagResult = false;
            }
        }

        // Name and DNA checks apply only to page 2, and their flags go into the first map of that
        // page's validation list.
        if (pageNumber == 2) {
            HashMap<String, Boolean> aioSampleNameValidationMap = null;
            if (this.getValidationList() != null) {
                aioSampleNameValidationMap = this.getValidationList().get(pageNumber - 1).get(0);
            }
            if (result) {
                // Exactly two distinct names are required. Three samples with three distinct names
                // give a size of 3 and also fail.
                if (sampleNameSet.size() != 2) {
                    result = false;
                    if (aioSampleNameValidationMap != null) {
                        aioSampleNameValidationMap.put("SAME_SAMPLE_NAME", true);
                    }
                } else if (aioSampleNameValidationMap != null) {
                    aioSampleNameValidationMap.put("SAME_SAMPLE_NAME", false);
                }

                // check the DNA amount of all samples
                if (!dnaAmountFlagResult) {
                    result = false;
                    if (aioSampleNameValidationMap != null) {
                        aioSampleNameValidationMap.put("DNA_AMOUNT", true);
                    }
                } else if (aioSampleNameValidationMap != null)
                {
                    aioSampleNameValidationMap.put("DNA_AMOUNT", false);
                }

            } else {
                // When a child already failed, only the name flag is cleared; DNA_AMOUNT keeps its
                // earlier value.
                if (aioSampleNameValidationMap != null) {
                    aioSampleNameValidationMap.put("SAME_SAMPLE_NAME", false);
                }
            }
        }
        if (!updateValidationMapValue) {
            result = updateValidationMapValue;
        }
        return result;
    }

    /**
     * Initializes the sample type property for all the elements of list.
     *
     * @return void
     */
    @Override
    public void init() {
        // Must run after aioSamples is filled: index 0 is marked "Sample" and every later entry
        // "Reference".
        for (int i = 0; i < this.aioSamples.size(); i++) {
            AbstractSureCallDataFile abstractSureCallDataFile = this.aioSamples.get(i);
            if (i == TUMOR) {
                abstractSureCallDataFile.setProperty("SAMPLE_TYPE", "Sample");
            } else {
                abstractSureCallDataFile.setProperty("SAMPLE_TYPE", "Reference");
            }
        }

    }

    /**
     * Returns the tumor file path.
     * 
     * @return String BamFile path
     */
    public String getTumorFile() {
        // Casts the entry to a single-sample file; the list must already hold the tumor at index
        // 0.
        return ((AbstractSingleSureCallDataFile) (this.aioSamples.get(TUMOR))).getFilePaths();
    }

    /**
     * Returns the first matched normal file path.
     * 
     * @return String BamFile path
     */
    public String getNormalFile() {
        return ((AbstractSingleSureCallDataFile) (this.aioSamples.get(MATCHED_NORMAL))).getFilePaths();
    }

    /**
     * Returns the normal files after the first from List of Files
     * 
     */
    public List<String> getNormalFiles() {
        // Takes the normals from index 2 onward. With exactly two samples this is empty, and the
        // list needs at least two entries for subList to accept the range.
        List<AbstractSureCallDataFile> subList = this.aioSamples.subList(MATCHED_NORMAL + 1, this.aioSamples.size());
        // Collecting to a list keeps the encounter order of the sublist even though the stream is
        // parallel.
        return subList.parallelStream()
                .map(each -> ((AbstractSingleSureCallDataFile) each).getFilePaths())
                .collect(Collectors.toList());
    }

    @Override
    public Object getJsonObject() {
        return null;
    }

    public ArrayList<AbstractSureCallDataFile> getAioSamples() {
        return aioSamples;
    }

    public void setAioSamples(ArrayList<AbstractSureCallDataFile> aioSamples) {
        this.aioSamples = aioSamples;
    }

    /**
     * Get single data file from the dependent file based on location
     * sequence.TUMOR = 0, MATCHED_NORMAL = 1, REFERENCE_NORMAL = 2
     * 
     * @param location
     * @return single SSE data
     */
    public AbstractSingleSureCallDataFile getData(int location) {
        AbstractSureCallDataFile abstractSureCallDataFile = null;
        // Returns null only for an empty list; an index past the end of a non-empty list still
        // throws.
        if (getAioSamples().size() > 0) {
            abstractSureCallDataFile = this.getAioSamples().get(location);
        }
        return (AbstractSingleSureCallDataFile) abstractSureCallDataFile;
    }

    public void setDataForRelation(int location, AbstractSingleSureCallDataFile sureCallDataFile) {
        // Replaces the sample in place, so the position must already exist; the role follows the
        // position.
        getAioSamples().set(location, sureCallDataFile);
    }

    @Override
    public boolean updateKeyValidationMap(int pageNumber) {
        boolean result = true;

        if (pageNumber == 1) {
            return result;
        }

        List<HashMap<String, Boolean>> validationMaps = null;
        if (pageNumber < this.getValidationList().size()) {
            validationMaps = this.getValidationList().get(pageNumber);
        }

        if (validationMaps != null) {
            for (int i = 0; i < validationMaps.size(); i++) {
                HashMap<String, Boolean> validation = validationMaps.get(i);
                Set<String> keys = validation.keySet();

                if (i == 0) {
                    for (String key : keys) {
                        if (key.equalsIgnoreCase("ANALYSIS_METHOD_EXIST")) {
                            // The analysis method is checked only when the key's own value is
                            // non-blank; the value under AIO_ANALYSIS_METHOD must appear in the
                            // list returned by WorkflowInformation.getAioAnalysisMethods().
                            if (this.getProperty(key) != null && !((String) this.getProperty(key)).trim().isEmpty()) {
                                if (WorkflowInformation.getAioAnalysisMethods().contains(this.getProperty("AIO_ANALYSIS_METHOD"))) {
                                    validationMaps.get(i).put(key, false);
                                } else {
                                    validationMaps.get(i).put(key, true);
                                    result = false;
                                }
                            }
                        } else if (key.equalsIgnoreCase("USE_MOLECULAR_BARCODE_MULTI")) {
                            // Checks only the first sample, and only for unaligned input. Because
                            // HashMap key order is unspecified, whether an earlier key has already
                            // set result to false, and so skipped this check and cleared its flag,
                            // depends on iteration order.
                            AbstractSureCallDataFile file = this.getAioSamples().get(0);// use the first file
                            if (file != null && file instanceof UnAlignedSingleSureCallDataFile && result) {
                                if (!AbstractSureCallDataFile.checkIfMolecularBarcodeSelectionValid((String) this.getProperty("AIO_ANALYSIS_METHOD"), (String) file.getProperty("DESIGN_NAME"))) {
                                    validationMaps.get(i).put(key, true);
                                    result = false;
                                } else {
                                    validationMaps.get(i).put(key, false);
                                }
                            } else {
                                validationMaps.get(i).put(key, false);
                            }
                        } else if (key.equalsIgnoreCase("REFERENCE_STATUS_FLAG") && this.getSampleProperties().get("SELECTED_REFERENCE_AIO") != null) {
                            String refDispName = this.getSampleProperties().get("SELECTED_REFERENCE_AIO").toString();
                            String refName = refDispName;
                            if (refName != null && !refName.equals("")) {

                                boolean flag = !ReferenceUtil.validateReferenceStatus(GenomeBuildUtil.removeDisplayNameFromEntity(refDispName));
                                validationMaps.get(i).put(key, flag);
                                if (result) {
                                    result = !flag;
                                }
                            }
                        } else {
                            // Any other key in map 0 is required only when an AIO reference is
                            // selected; without one, a blank value clears the flag.
                            if (this.getProperty(key) == null || ((String) this.getProperty(key)).trim().isEmpty()) {
                                // an empty value is only an error when an AIO reference is selected
                                if (this.getSampleProperties().get("SELECTED_REFERENCE_AIO") != null) {
                                    validationMaps.get(i).put(key, true);
                                    result = false;
                                } else {
                                    validationMaps.get(i).put(key, false);
                                }
                            } else {
                                validationMaps.get(i).put(key, false);
                            }
                        }
                    }
                } else if (i == 1) {
                    for (String key : keys) {
                        // Map 1 keys are flagged when PipelineUtil reports special characters in
                        // the property value.
                        boolean containsSpecial = PipelineUtil.checkSpecialCharsInName((String) this.getProperty(key));
                        if (containsSpecial) {
                            validationMaps.get(i).put(key, true);
                            result = false;
                        } else {
                            validationMaps.get(i).put(key, false);
                        }
                    }

                } else if (i == 2) {
                    for (String key : keys) {
                        // Map 2 keys are flagged for any space, including a leading or trailing
                        // one.
                        if (((String) this.getProperty(key)).contains(" ")) {
                            validationMaps.get(i).put(key, true);
                            result = false;
                        } else {
                            validationMaps.get(i).put(key, false);
                        }
                    }
                }
            }
        }

        return result;
    }

    @Override
    public JobArguments createJobArguments(Context ctx) throws UnknownHostException {
        // Starts from the parent's arguments; everything below adds AIO-specific properties on
        // top.
        JobArguments arguments = super.createJobArguments(ctx);

        // The design name of the first sample decides the genome build. Element 1 of the split
        // name is used for the CCDS, bad-regions, cytoband and genome reference paths and for
        // setGenomeBuild.
        String designName = (String) this.getDataList().get(0).getProperty("DESIGN_NAME");

        String[] designDispName = GenomeBuildUtil.getSplittedEntityName(designName);

        arguments.addJobProperty("CCDSFILENAME", GenomeBuildUtil.getCCDSFilePath(designDispName[1]));
        arguments.addJobProperty("BADRegions", GenomeBuildUtil.getBADRegionsFilePath(designDispName[1]));
        arguments.addJobProperty("CYTOBAND_FILE", GenomeBuildUtil.getCytoBanFilePath(designDispName[1]));

        arguments.setAnalysisType(this.getAnalysisType());

        for (AbstractSureCallDataFile file : aioSamples) {

            // Each child's selected analysis method is cleared and its job type aligned with the
            // group before its attributes are saved.
            file.getSampleProperties().put("SELECTED_ANALYSIS_METHOD", "");

            file.setJobTypeName(this.getJobTypeName());

            WorkflowInformation.saveAttributesInDB(file);
            file.setJobArguments(analysisMethod);
            // The changed flag only accumulates: once any child reports changed attributes, the
            // group stays marked as changed.
            setOtherAttributesChanged(isOtherAttributesChanged() || file.isOtherAttributesChanged());
        }
        arguments.setSureCallDataFile(this);

        String requiredVersion = this.getReleasedVersion();

        String existingVersion = Messages.getMessage(150000);

        // When versionComparator returns 1 for the existing version (message 150000) against the
        // released version stored here, the attributes are treated as changed. This must finish
        // before the flag is passed to setAnalysisMathodToJob.
        if (requiredVersion != null && !requiredVersion.isEmpty()) {
            // currently existing version is higher, so the attributes must
            // have changed
            if (PipelineUtil.versionComparator(existingVersion, requiredVersion) == 1) {
                this.setOtherAttributesChanged(true);
            }
        }

        arguments.setReleasedVersion(existingVersion);

        arguments.setGenomeBuild(designDispName[1]);

        String jobName = (String) ctx.get("JOB_NAME_IN_UI");
        String jobDesc = (String) ctx.get("JOB_DEC");

        boolean isAlignedBam = false;

        // Aligned input is decided by the first sample alone; the negated value is passed as the
        // last argument below.
        if (this.getData(0) instanceof AlignedSingleSureCallDataFile) {
            isAlignedBam = true;
        }

        WorkflowInformation.setDesignDetailsToJob(this, this);

        boolean status = WorkflowInformation.setAnalysisMathodToJob(this, "AIO_ANALYSIS_METHOD", isOtherAttributesChanged(), false, !isAlignedBam);

        // Returns null instead of partial arguments, and callers must handle it. Child attributes
        // have already been saved by this point.
        if (!status) {
            return null;
        }

        WorkflowInformation.setMachineDeatilsTOjob(jobName, jobDesc, (Integer) ctx.get("JOB_NUMBER"), arguments);

        WorkflowInformation.setSelectedCategoriesIntoJobArgument(this);

        String genomeRefPath = GenomeBuildUtil.getGenomeRefBuildPath(designDispName[1]);
        arguments.setGenomeReference(genomeRefPath);

        arguments.addJobProperty("ANALYSIS_TYPE", AnalysisType.AIO);

        // The pair holds only indices 0 and 1; extra normals from getNormalFiles are not part of
        // it.
        HashMap<String, String> pedigree = new HashMap<String, String>();
        AbstractSingleSureCallDataFile tumor = ((AbstractSingleSureCallDataFile) this.getDataList().get(TUMOR));
        pedigree.put("TUMOR", tumor.getFilePaths());
        AbstractSingleSureCallDataFile normal = ((AbstractSingleSureCallDataFile) this.getDataList().get(MATCHED_NORMAL));
        pedigree.put("MATCHED_NORMAL", normal.getFilePaths());

        arguments.addJobProperty("TRACKS_FOLDER_PATH", GenePanelUtility.getTrackFolderPath());
        arguments.addJobProperty("TUMOR_NORMAL_PAIR", pedigree);

        // True only when both the tumor and the matched normal are BAM data.
        if (tumor.isDataTypeBam() && normal.isDataTypeBam()) {
            arguments.addJobProperty("IS_DATA_TYPE_BAM", true);
        } else {
            arguments.addJobProperty("IS_DATA_TYPE_BAM", false);
        }

        String commonStorageDir = PipelineUtil.getProperty("COMMON_STORAGE_DIR") + File.separator;
        arguments.addJobProperty("COMMON_STORAGE_DIR", commonStorageDir);
        // Concatenating with "" turns the tumor's read group ID into a String.
        arguments.addJobProperty("SAMPLE_ID", tumor.getSampleInfo().getReadgroupInfo().getReadGroupId() + "");
        arguments.addJobProperty("PLATFORM_TYPE", tumor.getProperty("PLATFORM_TYPE"));

        String normalsampleID = normal.getSampleInfo().getSampleID();
        String tumorsampleID = tumor.getSampleInfo().getSampleID();

        // The ID is generated only after the arguments are filled in, because getUniqueID reads
        // them. It is then saved for both samples, and each sample is cross-linked to the other as
        // a "PAIR" through NORMAL_ID and TUMOR_ID.
        arguments.setJobID(PipelineUtil.getUniqueID(arguments));
        // Enum ordinals serve as attribute keys, so reordering SampleAttributesEnum changes which
        // key each value is stored under.
        PipelineUtil.saveExtraInfo(tumorsampleID, SampleAttributesEnum.JOB_ID.ordinal(), arguments.getJobID());
        PipelineUtil.saveExtraInfo(tumorsampleID, SampleAttributesEnum.NORMAL_ID.ordinal(), normalsampleID);
        PipelineUtil.saveExtraInfo(tumorsampleID, SampleAttributesEnum.GENDER.ordinal(), (String) tumor.getSampleProperties().get("GENDER"));
        PipelineUtil.saveExtraInfo(tumorsampleID, SampleAttributesEnum.ANALYSIS_TYPE.ordinal(), "PAIR");

        PipelineUtil.saveExtraInfo(normalsampleID, SampleAttributesEnum.JOB_ID.ordinal(), arguments.getJobID());
        PipelineUtil.saveExtraInfo(normalsampleID, SampleAttributesEnum.TUMOR_ID.ordinal(), tumorsampleID);
        PipelineUtil.saveExtraInfo(normalsampleID, SampleAttributesEnum.GENDER.ordinal(), (String) normal.getSampleProperties().get("GENDER"));
        PipelineUtil.saveExtraInfo(normalsampleID, SampleAttributesEnum.ANALYSIS_TYPE.ordinal(), "PAIR");

        arguments.setUserName(MostUsedBeans.getUserInfo().getUserName());
        arguments.setUserDomain(MostUsedBeans.getUserInfo().getDomain());

        // Output goes to a folder named after the tumor sample ID inside the current workflow
        // output directory.
        String jobOutPutFolderPathFor = new File(PipelineUtil.getCurrentWorkflowOutputDir(), tumorsampleID).getAbsolutePath();
        arguments.setJobFolder(jobOutPutFolderPathFor);

        return arguments;
    }

    @Override
    public void setJobArguments(Object analysisMethod) {

    }

    @Override
    public AnalysisType getAnalysisType() {
        // Constant AIO; createJobArguments also sets it on the arguments and as the ANALYSIS_TYPE
        // property.
        return AnalysisType.AIO;
    }
}
