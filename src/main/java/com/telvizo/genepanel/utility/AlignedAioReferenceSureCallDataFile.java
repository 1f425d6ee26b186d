/*
 * Reference-import variant of the aligned single data file: its job gets type 5, the REFERENCE
 * analysis type, and the reference folder taken from the chain context. Its job type name is fixed
 * and does not depend on the pipeline setting.
 */
package com.telvizo.genepanel.utility;

import com.telvizo.genepanel.job.AnalysisType;
import com.telvizo.genepanel.job.JobArguments;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.chain.Context;

public class AlignedAioReferenceSureCallDataFile extends AlignedSingleSureCallDataFile {

    private static final long serialVersionUID = 8499765520827915299L;

    @Override
    public JobArguments createJobArguments(Context ctx) throws UnknownHostException {

        JobArguments job = super.createJobArguments(ctx);
        job.setJobType(5);
        job.setAnalysisType(AnalysisType.REFERENCE);
        job.addJobProperty("ANALYSIS_TYPE", AnalysisType.REFERENCE.name());
        job.addJobProperty("REFERENCE_FOLDER_PATH",
                ctx.get("REFERENCE_FOLDER_PATH"));
        return job;

    }

    public AlignedAioReferenceSureCallDataFile() {
        super();

    }

    public AlignedAioReferenceSureCallDataFile(List<List<HashMap<String, Boolean>>> validationList) {
        super(validationList);

    }

    @Override
    public AnalysisType getAnalysisType() {
        return AnalysisType.REFERENCE;
    }

    @Override
    public String getJobTypeName() {
        return "aioReferenceImportJobNew";
    }

}
