/*
 * Base state for one sample's SureCall data file: a sorted property map plus validation flags per
 * wizard page, design and sample info, and the job type name. setProperty and getProperty sit over
 * that map: setProperty keeps SAMPLE_ID, TIMESTAMP and sampleInfo consistent when the sample name
 * changes, and getProperty derives several values from the "?"-separated SAMPLE_FILE entry.
 * Subclasses supply validation, init, JSON and the analysis type, and extend createJobArguments,
 * which here seeds only the job ID and shared paths. The list helpers and getDataFileByType cast
 * this to ISureCallDataFile, so they apply only to subclasses that implement it.
 */
package com.telvizo.genepanel.utility;

import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.AnalysisMethod;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;
import com.telvizo.genepanel.entities.design.GPRDesign;
import com.telvizo.genepanel.entities.factory.IGPRFactory;
import com.telvizo.genepanel.job.AnalysisType;
import com.telvizo.genepanel.job.JobArguments;
import com.telvizo.genepanel.job.SampleInfo;
import com.telvizo.genepanel.ui.paramPanels.IParameters;
import com.telvizo.utils.DesignUtil;
import com.telvizo.utils.ExtendedHashMap;
import com.telvizo.utils.ExtendedTreeMap;
import com.google.gson.annotations.Expose;

import java.io.File;
import java.io.Serializable;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.apache.commons.chain.Context;

/**
 * This class represents the abstract level class for SureCall Data file
 * 
 */
public abstract class AbstractSureCallDataFile implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Keeps all the sample properties
     */
    @Expose
    private ExtendedTreeMap sampleProperties;

    /**
     * Holds the job type
     */
    @Expose
    private String jobTypeName = PipelineUtil
            .getBooleanProperty("USE_NEW_PIPELINE", Boolean.FALSE) ? "pipelineJobNew" : "pipelineJob";

    /**
     * Keeps the validation status of each sample
     */
    private List<List<HashMap<String, Boolean>>> validationList;

    /**
     * Keeps the key value mapping relationship
     */
    private Properties keyColumnMapping;

    @Expose
    private ExtendedHashMap designInfo;

    @Expose
    private SampleInfo sampleInfo;

    private boolean isOtherAttributesChanged = false;

    private String version;

    /**
     * @return the isOtherAttributesChanged
     */
    public boolean isOtherAttributesChanged() {
        return isOtherAttributesChanged;
    }

    /**
     * @param isOtherAttributesChanged the isOtherAttributesChanged to set
     */
    public void setOtherAttributesChanged(boolean isOtherAttributesChanged) {
        this.isOtherAttributesChanged = isOtherAttributesChanged;
    }

    public String getReleasedVersion() {
        return version;
    }

    public void setReleasedVersion(String version) {
        this.version = version;
    }

    public ExtendedHashMap getDesignInfo() {
        return designInfo;
    }

    public void setDesignInfo(ExtendedHashMap designInfo) {
        this.designInfo = designInfo;
    }

    public Properties getKeyColumnMapping() {
        return keyColumnMapping;
    }

    public AbstractSureCallDataFile() {

    }

    public AbstractSureCallDataFile(List<List<HashMap<String, Boolean>>> validationList) {
        setValidationList(validationList);
    }

    /**
     * Setter of the property; changing the sample name also updates the sample ID
     * 
     * @param key
     * @param value
     */
    public void setProperty(String key, String value) {

        // A null value is ignored, and a value equal to the stored one is a no-op, so nothing is
        // recomputed or propagated.
        if (value != null) {

            Object keysValue = getProperty(key);
            if (keysValue == null || !value.equals(keysValue)) {

                // The new name is stored only at the end of the method, so the reads below still
                // see the old name and the old SAMPLE_ID.
                if (key.equalsIgnoreCase("sampleName")) {

                    String valueAt = (String) getProperty("SAMPLE_ID");
                    String oldValue = (String) getProperty("sampleName");
                    if (oldValue != null && valueAt != null) {

                        // Keeps everything after the old name inside the old ID and puts the new
                        // name in front: old ID "abc_X", old name "abc", new name "def" gives
                        // "def_X".
                        String substring = valueAt.substring(valueAt.indexOf(oldValue) + oldValue.length());
                        valueAt = value + substring;
                    }

                    // No sample ID yet: build one from the name and a timestamp
                    if (valueAt == null) {
                        String timestamp = GenePanelDateUtil.getDateFormat("ddMMMyyyy_HH_mm_ss_SS").format(new Date());
                        valueAt = value + "_" + timestamp;
                        setProperty("TIMESTAMP", timestamp);
                    }

                    // The recursive calls for TIMESTAMP and SAMPLE_ID do not hit the sampleName
                    // branch, so the recursion ends after one level.
                    setProperty("SAMPLE_ID", valueAt);
                    if (null != sampleInfo) {
                        sampleInfo.setSampleID(valueAt);
                        sampleInfo.setSampleName(value);
                    }

                } else if ("UI_SAMPLE_ID".equalsIgnoreCase(key)
                        && !(this instanceof AbstractSingleSureCallDataFile)) {

                    // UI_SAMPLE_ID is pushed down to every child file of a composite; single files
                    // skip this branch.
                    final List<AbstractSureCallDataFile> dataList = ((ISureCallDataFile) this).getDataList();
                    for (AbstractSureCallDataFile abstractSureCallDataFile : dataList) {
                        abstractSureCallDataFile.setProperty(key, value);
                    }
                }

                getSampleProperties().put(key, value);

                if (key.equals("SAMPLE_FILE")) {
                    // For aligned single files, a new SAMPLE_FILE re-runs init after the value has
                    // been stored, so init sees the new path.
                    if (this instanceof AlignedSingleSureCallDataFile) {
                        init();
                    }
                }
            }
        }
    }

    public Object getProperty(String key) {

        // The derived keys below work only when SAMPLE_FILE is set; otherwise every key is a plain
        // map lookup.
        final String sampleFiles = (String) getSampleProperties().get("SAMPLE_FILE");
        if (sampleFiles != null) {

            // SAMPLE_FILE is expected as "first?flag?mate", for example "a.bam?true?b.bam": token
            // 0 is the first file, token 1 says whether a mate file is selected, and token 2 is
            // that mate file.
            String[] token = sampleFiles.split("\\?");

            if (key.equals("SELECTED_MATE_PAIRED_FILE_PATH")) {

                if (token[1].equals(Boolean.TRUE.toString())) {
                    return token[2];
                }
                return null;

            } else if (key.equals("IS_DATA_TYPE_BAM")) {

                String fileName = token[0];
                int lastdot = fileName.lastIndexOf(".");
                // Takes the text after the last dot; with no dot, lastIndexOf returns -1 and the
                // whole name is used, and the comparison with "bam" is case sensitive.
                String ext = fileName.substring(lastdot + 1, fileName.length());

                if (ext.equals("bam")) {
                    return Boolean.TRUE;
                } else {
                    return Boolean.FALSE;
                }

            } else if (key.equals("FIRST_FILE_PART")) {

                return token[0];

            } else if (key.equals("REMOVE_DUPLICATE_FLAG")) {

                // Both SELECTED_REFERENCE and CNV_ANALYSIS_METHOD must already be set, since
                // toString is called on each, and the result is the negation of ReferenceUtil's
                // check.
                return !ReferenceUtil.validateRemoveDuplicate(getSampleProperties().get(
                        "SELECTED_REFERENCE").toString(), getSampleProperties().get(
                        "CNV_ANALYSIS_METHOD").toString());

            } else if (key.equals("SELECTED_VARIANT_SITE_LOC")) {

                ExtendedTreeMap map = getSampleProperties();
                // Turns off the map's change-needed setting before the plain lookup at the end of
                // the method.
                map.setChangeNeeded(false);
                map.get(key);
            }
        }
        return getSampleProperties().get(key);
    }

    /**
     * Abstract Method that will be implemented to provide validation logic
     * depending upon the wizard
     * 
     * @return boolean value representing if the validation is success
     */
    public abstract boolean validate(int pageNumber);

    public abstract void init();

    public abstract Object getJsonObject();

    public String getJobTypeName() {
        return jobTypeName;
    }

    public void setJobTypeName(String jobTypeName) {
        this.jobTypeName = jobTypeName;
    }

    public abstract AnalysisType getAnalysisType();

    public ExtendedTreeMap getSampleProperties() {
        if (sampleProperties == null) {
            sampleProperties = new ExtendedTreeMap();
        }
        return sampleProperties;
    }

    /**
     * Creates the job arguments from the data file and context
     * 
     * @param ctx
     * @return
     * @throws UnknownHostException
     */
    public JobArguments createJobArguments(Context ctx) throws UnknownHostException {

        // The job starts with 0 and is given a generated unique ID; subclasses add their own type,
        // analysis type and properties on top.
        JobArguments job = new JobArguments(0);
        job.setJobID(PipelineUtil.getUniqueID(job));

        // A file separator is appended so job code can join file names straight onto this
        // directory.
        String commonStorageDir = PipelineUtil.getProperty("COMMON_STORAGE_DIR") + File.separator;

        job.addJobProperty("COMMON_STORAGE_DIR", commonStorageDir);
        job.addJobProperty("CYTOBAND_FILE", GenomeBuildUtil.getCytoBanFilePath(null));

        return job;
    }

    public abstract void setJobArguments(Object jobArguments);

    /**
     * Getter for validation list
     * 
     * @return validationList
     */
    public List<List<HashMap<String, Boolean>>> getValidationList() {
        return validationList;
    }

    /**
     * Setter for validation list
     */
    public void setValidationList(List<List<HashMap<String, Boolean>>> validationList) {
        this.validationList = validationList;
    }

    /**
     * Method to update the validation list
     */
    public abstract boolean updateKeyValidationMap(int pageNumber);

    public void setSampleProperties(ExtendedTreeMap sampleProperties) {
        this.sampleProperties = sampleProperties;
    }

    public SampleInfo getSampleInfo() {
        return sampleInfo;
    }

    public void setSampleInfo(SampleInfo sampleInfo) {
        this.sampleInfo = sampleInfo;
    }

    public void setKeyColumnMapping(Properties keyColumnMapping) {
        this.keyColumnMapping = keyColumnMapping;
    }

    public void updateFilePath(String value) {
        getSampleProperties().put("SAMPLE_FILE", value);
    }

    /**
     * Finds the first data file whose sample type matches the given type;
     * a data file without a sample type matches any type.
     * 
     * @param type
     * @return
     */
    public AbstractSingleSureCallDataFile getDataFileByType(String type) {

        // Returns the first file that has no SAMPLE_TYPE, or whose type's message text equals the
        // requested type, or that matches one of two fixed pairings of message keys; the
        // comparison is case insensitive, and null is returned when nothing matches or the list is
        // empty.
        final List<AbstractSureCallDataFile> dataList = ((ISureCallDataFile) this).getDataList();
        if (dataList != null && !dataList.isEmpty()) {
            for (AbstractSureCallDataFile dataFile : dataList) {

                Object property = dataFile.getProperty("SAMPLE_TYPE");
                if (property != null) {
                    if (type.equalsIgnoreCase(Messages.getMessage(property.toString()))
                            || ((property.toString().equalsIgnoreCase(Messages
                                    .getMessage(151167)) && type
                                    .equalsIgnoreCase(Messages
                                            .getMessage(151440))) || (property
                            .toString().equalsIgnoreCase(
                                    Messages.getMessage(151168)) && type
                            .equalsIgnoreCase(Messages
                                    .getMessage(151441))))) {
                        return (AbstractSingleSureCallDataFile) dataFile;
                    }
                } else {
                    return (AbstractSingleSureCallDataFile) dataFile;
                }

            }
        }
        return null;
    }

    /**
     * Collects the SAMPLE_ID of each child file in list order, skipping children that have none;
     * the result is empty, never null.
     */
    public ArrayList<String> getSampleIDs() {
        ArrayList<String> sampleIDs = new ArrayList<String>();
        final List<AbstractSureCallDataFile> dataList = ((ISureCallDataFile) this).getDataList();
        if (dataList != null && !dataList.isEmpty()) {
            for (AbstractSureCallDataFile dataFile : dataList) {

                Object property = dataFile.getProperty("SAMPLE_ID");

                if (property != null) {
                    sampleIDs.add(property.toString());
                }
            }
        }
        return sampleIDs;
    }

    public static boolean checkIfMolecularBarcodeSelectionValid(String analysisMethodName, String designName) {
        // With no analysis method the selection is rejected; a design or method that cannot be
        // found is accepted.
        if (analysisMethodName == null) {
            return false;
        }
        String[] designDispName = GenomeBuildUtil.getSplittedEntityName(designName);
        GPRDesign design = DesignUtil.getDesignByName(designDispName[0], designDispName[1]);
        if (design == null) {
            return true;
        }

        int designType = design.getDesignType();
        AnalysisMethod analysisMethod = getAnalysisMethod(analysisMethodName);
        if (analysisMethod == null) {
            return true;
        }
        Properties paramMap = analysisMethod.getParamMap();
        Object removeDuplicateSelected = paramMap.get(IParameters.REMOVE_DUPLICATES_FLAG);
        Object molecularSelected = paramMap.get(IParameters.USE_BARCODE_REMOVE_DUPLICATES);

        // Rejected only for design type 0 when both duplicate removal and barcode-based duplicate
        // removal are set; Boolean.valueOf counts only the text "true", in any case, as set.
        if (designType == 0 && removeDuplicateSelected != null
                && Boolean.valueOf(removeDuplicateSelected.toString()) && molecularSelected != null
                && Boolean.valueOf(molecularSelected.toString())) {
            return false;
        }
        return true;
    }

    /**
     * Looks up analysis methods by workflow_name through the factory's DAO and returns the first
     * match, or null when none is found.
     */
    public static AnalysisMethod getAnalysisMethod(String analysisMethodName) {
        final IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();

        final IGPREntityDao analysisDao = instance.getGPREntityDao("AnalysisMethodDao");
        final HashMap<Object, Object> map = new HashMap<Object, Object>();
        map.put("workflow_name", analysisMethodName);
        ArrayList<AnalysisMethod> analysisMethods = (ArrayList<AnalysisMethod>) analysisDao.getEntityByColumn(map);

        if (analysisMethods == null || analysisMethods.size() == 0) {
            return null;
        }
        return analysisMethods.get(0);

    }
}
