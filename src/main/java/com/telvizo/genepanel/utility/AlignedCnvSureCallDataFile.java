/*
 * Aligned single data file for CNV analysis: its job type name is set to a CNV job chosen by the
 * pipeline setting, and its jobs carry the CYTOSEQ analysis type. validate adds checks for the
 * first wizard page on top of the parent's checks. It covers reference status, backbone design
 * files and whether the analysis method exists, and it writes each flag back into that page's
 * validation map.
 */
package com.telvizo.genepanel.utility;

import com.telvizo.genepanel.job.AnalysisType;
import com.telvizo.genepanel.job.JobArguments;
import com.telvizo.genepanel.ui.wfpanel.utility.WorkflowInformation;
import com.telvizo.utils.DesignUtil;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.apache.commons.chain.Context;

/**
 * Class holds properties for Align CNV
 * 
 * 
 */
public class AlignedCnvSureCallDataFile extends AlignedSingleSureCallDataFile {

    private static final long serialVersionUID = 8499765520827915299L;

    public AlignedCnvSureCallDataFile() {
        super();

        // Replaces the job type name picked by the base class, using the same USE_NEW_PIPELINE
        // switch; both constructors do this.
        setJobTypeName(PipelineUtil.getBooleanProperty("USE_NEW_PIPELINE", Boolean.FALSE) ? "cnvJobNew" : "cnvJob");
    }

    public AlignedCnvSureCallDataFile(List<List<HashMap<String, Boolean>>> validationList) {
        super(validationList);

        setJobTypeName(PipelineUtil.getBooleanProperty("USE_NEW_PIPELINE", Boolean.FALSE) ? "cnvJobNew" : "cnvJob");
    }

    @Override
    public AnalysisType getAnalysisType() {
        return AnalysisType.CYTOSEQ;
    }

    @Override
    public JobArguments createJobArguments(Context ctx) throws UnknownHostException {

        JobArguments arg = super.createJobArguments(ctx);

        // Sets the analysis type on the job, then passes this data file to
        // WorkflowInformation.setReferenceDetailsToJob.
        arg.setAnalysisType(getAnalysisType());

        WorkflowInformation.setReferenceDetailsToJob(this);

        return arg;
    }

    @Override
    public boolean validate(int pageNumber) {
        boolean result = true;

        // getValidationList must hold an entry for pageNumber - 1, so pageNumber starts at 1.
        List<HashMap<String, Boolean>> validationMaps = getValidationList().get(pageNumber - 1);
        for (int i = 0; i < validationMaps.size(); i++) {

            final HashMap<String, Boolean> validation = validationMaps.get(i);
            // The checks below run only for the first page; later pages rely on super.validate
            // alone.
            if (pageNumber - 1 == 0) {
                if (validation.containsKey("REFERENCE_STATUS_FLAG")) {
                    boolean flag = false;
                    String refDispName = Objects.toString(getSampleProperties().get("SELECTED_REFERENCE"), null);
                    String refName = refDispName;
                    if (refName != null && !refName.equals("")) {

                        // flag is true when the reference's status check fails, and it then clears
                        // result; "result ? !flag : result" works out to result && !flag.
                        flag = !ReferenceUtil.validateReferenceStatus(GenomeBuildUtil
                                .removeDisplayNameFromEntity(refDispName));
                        result = result ? !flag : result;

                        // The backbone check runs only when a reference is selected, and it stores
                        // true in BACKBONE_FLAG when the design's segment file check fails.
                        if (validation.containsKey("BACKBONE_FLAG")) {
                            boolean flag1 = false;
                            String designName = Objects.toString(getSampleProperties().get("DESIGN_NAME"), null);
                            if (designName != null && !designName.equals("")) {
                                String[] split = GenomeBuildUtil.getSplittedEntityName(designName);
                                flag1 = !DesignUtil.validateBackboneDesignSegmentFile(split[0], split[1]);
                                result = result ? !flag1 : result;
                            }
                            validationMaps.get(i).put("BACKBONE_FLAG", flag1);
                        }
                    } else {
                        // With no reference chosen, SELECTED_REFERENCE is marked true and
                        // REFERENCE_STATUS_FLAG is reset to false, and result is left unchanged.
                        validationMaps.get(i).put("SELECTED_REFERENCE", true);

                    }
                    validationMaps.get(i).put("REFERENCE_STATUS_FLAG", flag);
                }

                if (validation.containsKey("ANALYSIS_METHOD_EXIST")) {

                    // A missing or blank analysis method leaves the ANALYSIS_METHOD_EXIST entry
                    // untouched; only a name that WorkflowInformation does not know sets it true
                    // and fails validation.
                    if (getProperty("CNV_ANALYSIS_METHOD") != null
                            && !((String) getProperty("CNV_ANALYSIS_METHOD")).trim().isEmpty()) {

                        if (WorkflowInformation.getCnvAnalysisMethods().contains(
                                getProperty("CNV_ANALYSIS_METHOD"))) {
                            validationMaps.get(i).put("ANALYSIS_METHOD_EXIST", false);
                        } else {
                            validationMaps.get(i).put("ANALYSIS_METHOD_EXIST", true);
                            result = false;
                        }
                    }
                }

            }
        }
        // super.validate runs even when result is already false, so the parent's checks still
        // update their flags; both must pass.
        if (super.validate(pageNumber) && result) {
            return true;
        } else {
            return false;
        }
    }
}
