/*
 * Submits a batch of analysis jobs listed in a tab-separated file: for each row after the header
 * it looks up the named design, the analysis method and, for CNV rows, the reference in the
 * database. It then fills a data file with design, sample and property maps, derives job arguments
 * from it, writes the job JSON file and submits the job. Rows that fail a lookup or check are
 * printed and dropped through the null filters, and later rows still run. Column positions come
 * from the index constants.
 */
package com.telvizo.utils.automate;

import com.telvizo.framework.main.MainApp;
import com.telvizo.genepanel.entities.AnalysisMethod;
import com.telvizo.genepanel.entities.ReferenceFile;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;
import com.telvizo.genepanel.entities.design.GPRDesign;
import com.telvizo.genepanel.entities.factory.IGPRFactory;
import com.telvizo.genepanel.job.JobArguments;
import com.telvizo.genepanel.job.SampleInfo;
import com.telvizo.genepanel.ui.wfpanel.utility.WorkflowInformation;
import com.telvizo.genepanel.utility.AbstractSureCallDataFile;
import com.telvizo.genepanel.utility.AlignedCnvSureCallDataFile;
import com.telvizo.genepanel.utility.AlignedSingleSureCallDataFile;
import com.telvizo.genepanel.utility.Messages;
import com.telvizo.genepanel.utility.PipelineUtil;
import com.telvizo.genepanel.utility.ReferenceUtil;
import com.telvizo.utils.ExtendedHashMap;
import com.telvizo.utils.ExtendedTreeMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import javax.jms.JMSException;

import org.apache.commons.chain.impl.ContextBase;

public class RunAllJobs extends Automate {

    /**
     * Column indexes in each row: job type, sample name, sample file path, method name, design
     * name, platform, reference name.
     */
    private final static int _TYPE = 0;
    private final static int _SAMPLE = 1;
    private final static int _PATH = 2;
    private final static int _METHOD = 3;
    private final static int _DESIGN = 4;
    private final static int _PLATFORM = 5;
    private final static int _REFERENCE = 6;

    public static void main(String [] args) throws FileNotFoundException {
        init();
        String jobs = args[0];
        runAllJobs(jobs);
    }

    private static void runAllJobs(String jobs) throws FileNotFoundException {
        try (BufferedReader reader = new BufferedReader(new FileReader(jobs))) {
        // The stream is lazy, so each row goes through lookup, argument building and submission
        // before the next row is read.
        reader
                .lines()
                .skip(1)
                .map(l -> getSureCallDataFile(l))
                .filter(f -> f != null)
                .map(f -> getJobArgument(f))
                .filter(j -> j != null)
                .forEach(j -> submitJob(j));
        } catch (FileNotFoundException e) {
            // A missing job file reaches the caller; other read errors are only printed.
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static AbstractSureCallDataFile getSureCallDataFile(String l) {

        // A row with fewer than five columns throws ArrayIndexOutOfBoundsException at the design
        // lookup, which no code here catches, so the run ends.
        String[] split = l.split("\t");

        //validate design
        GPRDesign design = getDesign(split[_DESIGN]);
        if(design == null) {
            // The design is checked before the method, so a row lacking both reports only the
            // design.
            return fail(l, "Cannot run following job as design does not exist.");
        }

        //validate analyis method
        AnalysisMethod method = getAnalysisMethod(split[_METHOD]);
        if(method == null) {
            return fail(l, "Cannot run following job as analysis method does not exist.");
        }

        ReferenceFile ref = null;
        AbstractSureCallDataFile sureCallDataFile = null;

        // The type match ignores case, so "Single" and "ONESEQ" are both accepted.
        switch(split[_TYPE].toLowerCase()){
            case "single":
                // A method with no workflow type is treated as single-sample.
                if(method.getWfType() == null || "SINGLE_SAMPLE_ANALYSIS_METHOD".equals(method.getWfType())) {
                    AlignedSingleSureCallDataFile dataFile = (AlignedSingleSureCallDataFile) MainApp.getSpringAppContext()
                            .getBean("alignedSingleSureCallDataFile");
                    dataFile.setAnalysisMethod(method);
                    sureCallDataFile = dataFile;
                } else {
                    return fail(l, "Cannot run following job as analysis method is of correct type.");
                }
                break;
            case "oneseq":
                if("CNV_ANALYSIS_METHOD".equals(method.getWfType())) {
                    // The length check makes oneseq rows without a seventh column fail with a
                    // message; the assignment keeps the reference for the sample properties, while
                    // single rows leave it null.
                    if(split.length > _REFERENCE && (ref = getReference(split[_REFERENCE])) !=null) {
                        AlignedCnvSureCallDataFile dataFile = (AlignedCnvSureCallDataFile) MainApp.getSpringAppContext()
                                .getBean("alignedCnvSureCallDataFile");
                        dataFile.setAnalysisMethod(method);
                        sureCallDataFile = dataFile;
                    } else {
                        return fail(l, "Cannot run following job as reference does not exist.");
                    }
                } else {
                    return fail(l, "Cannot run following job as analysis method is of correct type.");
                }
                break;
            default:
                return fail(l, "Cannot run following job as job type is not supported.");
        }

        // Non-null here, since every switch path that does not set it returns first.
        sureCallDataFile.setDesignInfo(getDesignInfo(design));
        SampleInfo sampleInfo = getSampleInfo(split[_SAMPLE], split[_PATH]);
        sureCallDataFile.setSampleInfo(sampleInfo);
        // Passing true makes IS_DATA_TYPE_BAM the string "true" for every job built here.
        sureCallDataFile.setSampleProperties(getSureCallDataFileSampleProperties(design, sampleInfo, method, true, ref));

        return sureCallDataFile;
    }

    /**
     * Returns the first reference whose name matches, or null when the DAO returns null, a
     * non-list or an empty list.
     */
    private static ReferenceFile getReference(String name) {
        IGPRFactory igprFactory = (IGPRFactory) MainApp.getSpringAppContext().getBean("GPREntityFactory");
        IGPREntityDao dao = igprFactory.getGPREntityDao("ReferenceDao");

        List<ReferenceFile> refList = new ArrayList<>();
        HashMap<Object, Object> map = new HashMap<>();
        map.put("reference_name", name);
        Object entityByColumn = dao.getEntityByColumn(map);
        if(entityByColumn != null && entityByColumn instanceof List){
            if(((List) entityByColumn).size() > 0) {
                return (ReferenceFile) ((List) entityByColumn).get(0);
            }
        }

        return null;
    }

    private static ExtendedTreeMap getSureCallDataFileSampleProperties(GPRDesign gprDesign, SampleInfo sampleInfo,
                                                                       AnalysisMethod method, boolean isAligned, ReferenceFile ref) {
        // TreeMap keeps the keys sorted; the platform fills three keys, and the sample ID and file
        // path fill two each.
        TreeMap<String,Object> sampleProperties = new TreeMap<>();
        sampleProperties.put("DESIGN_NAME", gprDesign.getDesignName());
        sampleProperties.put("GENDER", "Unknown");
        sampleProperties.put("IS_DATA_TYPE_BAM", "" + isAligned);
        sampleProperties.put("PLATFORM_TYPE", gprDesign.getPlatform());
        sampleProperties.put("PLATFORM_UNIT", gprDesign.getPlatform());
        sampleProperties.put("SAMPLE_FILE", sampleInfo.getbamFileName());
        sampleProperties.put("SAMPLE_ID", sampleInfo.getSampleID());
        sampleProperties.put("SELECTED_ANALYSIS_METHOD", method.getName());
        sampleProperties.put("SEQ_PLAT_FORM_STRING", gprDesign.getPlatform());
        sampleProperties.put("UI_SAMPLE_ID", sampleInfo.getSampleID());
        sampleProperties.put("inputBAMFilePath", sampleInfo.getbamFileName());
        sampleProperties.put("sampleName", sampleInfo.getSampleName());
        sampleProperties.put("SELECTED_VARIANT_SITE_LOC", "NA");
        // Reference paths are added only for oneseq rows, the only rows that carry a reference at
        // this point.
        if(ref != null) {
            sampleProperties.put("SELECTED_REFERENCE_PATH", ref.getInputPathForReference());
            sampleProperties.put("REFERENCE_FOLDER", ReferenceUtil.getReferenceFolderPath(ref));
            String referenceJobFolderPath = ReferenceUtil.getReferenceJobFolderPath(ref);
            sampleProperties.put("REFERENCE_JOB_FOLDER", referenceJobFolderPath);
        }

        return new ExtendedTreeMap(sampleProperties);
    }

    private static SampleInfo getSampleInfo(String sampleName, String path) {
        SampleInfo info = new SampleInfo();
        info.setbamFileName(path);
        // Appending the current time in milliseconds gives repeated rows for the same sample
        // distinct IDs, such as "S1_" followed by the count; this ID later becomes the job name.
        info.setSampleID(sampleName + "_" + new Date().getTime());
        info.setSampleName(sampleName);
        return info;
    }

    private static ExtendedHashMap getDesignInfo(GPRDesign gprDesign) {
        HashMap<String,Object> designDetails = new HashMap<>();
        designDetails.put("DESIGN_ID_KEY", gprDesign.getDesignID());
        // A relative saved folder path resolves against the working directory.
        String designDirPath = new File(gprDesign.getSavedFolderPath()).getAbsolutePath();
        designDetails.put("DESIGN_DIR_PATH", designDirPath);
        designDetails.put("DESIGN_NAME", gprDesign.getDesignName());
        designDetails.put("DESIGN_TYPE_KEY", gprDesign.getDesignType());

        // Type 1 maps to ASSAY_HALO and types 0, 2 and 3 to ASSAY_SURESELECT; any other type
        // leaves ASSAY unset.
        if(gprDesign.getDesignType()==1) {
            designDetails.put("ASSAY", "ASSAY_HALO");
        }else if(gprDesign.getDesignType()==0){
            designDetails.put("ASSAY", "ASSAY_SURESELECT");
        }else if(gprDesign.getDesignType()==2){
            designDetails.put("ASSAY", "ASSAY_SURESELECT");
        }else if(gprDesign.getDesignType()==3) {
            designDetails.put("ASSAY", "ASSAY_SURESELECT");
        }
        // The VCF path is a fixed file name inside the design folder.
        designDetails.put("DESIGN_VCF_FILE_PATH", new File(designDirPath, "designVCFFile.vcf").getAbsolutePath());
        designDetails.put("BED_FILE_PATH_STRING", gprDesign.getSavedDesignFilePath());
        designDetails.put("PLATFORM", gprDesign.getPlatform());
        return new ExtendedHashMap(designDetails);
    }

    /**
     * Prints the reason and then the row, and returns null, so callers can return it directly and
     * the null filter drops the row.
     */
    private static AbstractSureCallDataFile fail(String line, String message) {
        System.out.println(message);
        System.out.println(line);
        return null;
    }

    private static AnalysisMethod getAnalysisMethod(String name) {
        IGPRFactory igprFactory = (IGPRFactory) MainApp.getSpringAppContext().getBean("GPREntityFactory");
        IGPREntityDao dao = igprFactory.getGPREntityDao("AnalysisMethodDao");

        List<AnalysisMethod> refList = new ArrayList<>();
        HashMap<Object, Object> map = new HashMap<>();
        // The column key comes from the message table, not from a literal.
        map.put(Messages.getMessage(150159), name);
        Object entityByColumn = dao.getEntityByColumn(map);
        if(entityByColumn != null && entityByColumn instanceof List){
            if(((List) entityByColumn).size() > 0) {
                return (AnalysisMethod) ((List) entityByColumn).get(0);
            }
        }

        return null;
    }

    /**
     * Same first-match lookup as getReference, on the design_name column.
     */
    private static GPRDesign getDesign(String name) {
        IGPRFactory igprFactory = (IGPRFactory) MainApp.getSpringAppContext().getBean("GPREntityFactory");
        IGPREntityDao designDao = igprFactory.getGPREntityDao("DesignDao");

        List<GPRDesign> customDesigns = new ArrayList<>();
        HashMap<Object, Object> map = new HashMap<>();
        map.put("design_name", name);
        Object entityByColumn = designDao.getEntityByColumn(map);
        if(entityByColumn != null && entityByColumn instanceof List){
            if(((List) entityByColumn).size() > 0) {
                return (GPRDesign) ((List) entityByColumn).get(0);
            }
        }
        return null;
    }

    /**
     * Like the file-based version in the base class, but the job name is the sample ID; null after
     * a host lookup failure is dropped by the stream filter.
     */
    protected static JobArguments getJobArgument(AbstractSureCallDataFile f) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("JOB_NAME_IN_UI", f.getSampleInfo().getSampleID());
            map.put("JOB_DEC", "");
            map.put("JOB_NUMBER",1);
            return f.createJobArguments(new ContextBase(map));
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected static boolean isValidJobArguments(JobArguments j){
        return true;
    }

    /**
     * The JSON file is written before submission; if either step throws, the trace is printed, the
     * success line is skipped and later rows continue.
     */
    protected static void submitJob(JobArguments j){
        try {
            PipelineUtil.createJobJSONFile(j, true);
            WorkflowInformation.submitJob(j);
            System.out.println("Submitted Job: " + j.getJobFolder());
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (JMSException e) {
            e.printStackTrace();
        }
    }
}
