/*
 * Reads sample details from aligned BAM files into this data file's property map, and validates
 * the values a wizard page collected. init takes the SAMPLE_FILE property and uses RELATION and
 * SAMPLE_TYPE to decide whether the BAM header may also fill in platform, platform unit and
 * design, or only the sample name. It then calls setCommonValue. validate first runs
 * updateKeyValidationMap, which writes a true/false error flag for each key into the validation
 * list. It then checks the pipe-separated file paths one by one and shows an error dialog for the
 * first one that cannot be accessed.
 */
package com.telvizo.genepanel.utility;

import com.telvizo.genepanel.ui.wfpanel.utility.WorkflowInformation;

import htsjdk.samtools.SAMFileHeader;
import htsjdk.samtools.SAMReadGroupRecord;
import htsjdk.samtools.SamReader;
import htsjdk.samtools.SamReaderFactory;
import htsjdk.samtools.ValidationStringency;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

/**
 * Model Class for Aligned Single Surecall Data.
 */
public class AlignedSingleSureCallDataFile extends AbstractSingleSureCallDataFile {

    private static final long serialVersionUID = 1L;
    /**
     * Platform names accepted for SEQ_PLAT_FORM_STRING. They must be set through setPlatforms
     * before init reads a read group that has a platform while loadAllData is true, because
     * contains is called on this list directly.
     */
    private ArrayList<String> platforms;

    public AlignedSingleSureCallDataFile() {
    }
    
    public AlignedSingleSureCallDataFile(List<List<HashMap<String, Boolean>>> keyValidationList) {
        super(keyValidationList);
       

    }

    
    @Override
    public void init() {        

        String path = (String) this.getProperty("SAMPLE_FILE");
        if (!path.isEmpty()) {
                    // Everything after the first '?' is dropped before the extension is read, so
                    // "x.bam?token" is treated as "x.bam". The extension is the text after the
                    // last dot. With no dot, lastIndexOf gives -1, so the whole name is tested for
                    // "bam".
                    String[] token = path.split("\\?");
                        String fileName = token[0];
                        int lastdot = fileName.lastIndexOf(".");
                        String ext = fileName.substring(lastdot + 1, fileName.length());    
                        if (ext.contains("bam")) {                            
                                // Full header loading happens for a Child relation, for sample
                                // type "Sample", or when neither property is set. Any other mix
                                // loads only the sample name: for example, RELATION "Father" with
                                // SAMPLE_TYPE unset fails all three tests and passes false.
                                if (this.getProperty("RELATION") != null
                                        && ((String) this.getProperty("RELATION")).equalsIgnoreCase("Child")) {
                                    uploadDataFromBAM(true);
                                } else if (this.getProperty("SAMPLE_TYPE") != null
                                        && ((String) this.getProperty("SAMPLE_TYPE")).equalsIgnoreCase("Sample")) {
                                    uploadDataFromBAM(true);
                                } else if (this.getProperty("RELATION") == null && this.getProperty("SAMPLE_TYPE") == null) {
                                    uploadDataFromBAM(true);
                                } else {
                                    uploadDataFromBAM(false);
                                }
                               
                    }
            // Runs for any non-empty path, whether or not it was treated as a BAM file.
            setCommonValue();
        }
    }

    @Override
    public String getType() {

        return null;
    }

    @Override
    public Object getJsonObject() {

        return null;
    }

    @Override
    public boolean validate(int pageNumber) {

        boolean result = true;
        //validate key elements
        boolean updateKeyValidationMap = updateKeyValidationMap(pageNumber - 1);
        // A failed key check is only remembered here. The file access check below still runs, so
        // both problems can show up in one call.
        if (!updateKeyValidationMap) {
            result = updateKeyValidationMap;
        }       

        if (this.getFilePaths() != null) {
            // Paths are separated by '|', so "a.bam|b.bam" gives two files. The loop stops at the
            // first path that PipelineUtil.checkForFileAccess rejects and keeps its absolute path
            // for the message.
            String[] split = this.getFilePaths().split("\\|");
            boolean canWrite = true;
            String filePath = "";
            for (String string : split) {
                File file = new File(string);
                canWrite = PipelineUtil.checkForFileAccess(file);
                if (!canWrite) {
                    filePath = file.getAbsolutePath();
                    break;
                }
            }
            if (!canWrite) {
                // The dialog has no parent component, and once it is shown the method returns
                // false whatever the key checks gave.
                JOptionPane.showMessageDialog(null,
                        Messages.applyPattern(151909, new Object[]{filePath}),
                        Messages.getMessage(150198),
                        JOptionPane.ERROR_MESSAGE);
                return false;
            }
            return result;
        }

        return result;
    }

    
    /**
     * Reads the SAM header of each pipe-separated path in turn and stops after the first file that
     * has read groups. A file without read groups sets the placeholder sample name from message
     * 151440, and the loop moves on to the next file. Within the chosen file, every read group
     * overwrites the same properties, so the last read group's values remain. With loadAllData
     * false, only sampleName is updated.
     */
    private void uploadDataFromBAM( boolean loadAllData) {

        File dataFile = null;
        Object[] filePathArray = this.getFilePaths().split("\\|");

        for (int i = 0; i < filePathArray.length; i++) {
            dataFile = new File((String) filePathArray[i]);

            // SILENT validation stringency keeps htsjdk from reporting format problems while only
            // the header is used.
            SamReaderFactory factory = GenePanelUtility.getSamReaderFactory(ValidationStringency.SILENT, true);
            SamReader reader = factory.open(dataFile);
            try {
            SAMFileHeader fileHeader = reader.getFileHeader();
            List<SAMReadGroupRecord> readGroups = fileHeader.getReadGroups();

            // Design names known for single analysis. A library name from the BAM becomes
            // DESIGN_NAME only if it appears in this list.
            ArrayList<String> designs = WorkflowInformation.getDesigns("SINGLE_ANALYSIS_SELECTED");
            if (readGroups != null && readGroups.size() > 0) {
                for (SAMReadGroupRecord samReadGroupRecord : readGroups) {
                this.setProperty("sampleName", (samReadGroupRecord.getSample()));
                if (loadAllData) {
                    String platform = samReadGroupRecord.getPlatform();
                    if (platform != null) {
                        // A platform is matched first with underscores turned into spaces, then as
                        // written. For example, "ABC_DEF" is stored as "ABC DEF" if that form is
                        // listed, otherwise as "ABC_DEF" if that is listed, and is skipped if
                        // neither is.
                        if (getPlatforms().contains(platform.replace("_", " "))) {
                            this.setProperty("SEQ_PLAT_FORM_STRING", (platform.replace("_", " ")));
                        } else if (getPlatforms().contains(platform)) {
                            this.setProperty("SEQ_PLAT_FORM_STRING", (platform));
                        }
                    }
                    this.setProperty("PLATFORM_UNIT", (samReadGroupRecord.getPlatformUnit()));
                    Object flag = this.getProperty("DO_NOT_OVERWRITE_DESIGN_FROM_BAM");
                    // The design is overwritten unless DO_NOT_OVERWRITE_DESIGN_FROM_BAM holds a
                    // String that Boolean.valueOf reads as true, which means "true" in any case. A
                    // missing flag or any other text allows the overwrite.
                    if (flag == null || flag != null && !Boolean.valueOf((String) flag)) {
                        String design = samReadGroupRecord.getLibrary();
                        if (designs.contains(design)) {
                            this.setProperty("DESIGN_NAME", (design));
                        }
                        }
                    }
                }
               // Leaves the file loop after the first file with read groups; the finally block
               // still closes that file's reader.
               break;
            } else {
                this.setProperty("sampleName", (Messages.getMessage(151440)));
            }
            } finally {
            // The reader is closed whether or not reading the header throws; a failed close is
            // only printed.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            }
        }
    }

    
    /**
     * Writes an error flag for each key into the page's maps (true means invalid) and returns
     * false if any checked key fails. Keys in map 0 are checked as required values. Keys in map 1
     * must have no special characters, and keys in map 2 must have no spaces. Maps 1 and 2 are
     * skipped when pageNumber is 0, and maps after index 2 are never checked.
     */
    @Override
    public boolean updateKeyValidationMap(int pageNumber) {
        boolean result = true;
        List<HashMap<String, Boolean>> vList = this.getValidationList().get(pageNumber);
        //Iterate each key for each panel
        for (int i = 0; i < vList.size(); i++) {
            HashMap<String, Boolean> map = vList.get(i);
            Set<String> keySet = map.keySet();

            if (i == 0) {
                for (String key : keySet) {
                    if (key.equalsIgnoreCase("ANALYSIS_METHOD_EXIST")) {
                        //ANALYSIS_METHOD_EXIST
                        if (this.getProperty("SELECTED_ANALYSIS_METHOD") != null && !((String) this.getProperty("SELECTED_ANALYSIS_METHOD")).trim().isEmpty()) {
                            if (WorkflowInformation.getAnalysisMethod().contains((String) this.getProperty("SELECTED_ANALYSIS_METHOD"))) {
                                //selected analysis method is a known one
                                vList.get(i).put(key, false);
                            } else {
                                vList.get(i).put(key, true);
                                result = false;
                            }
                        }
                    } else if (key.equalsIgnoreCase("USE_MOLECULAR_BARCODE") || key.equalsIgnoreCase("BACKBONE_FLAG") || key.equalsIgnoreCase("REFERENCE_STATUS_FLAG")) {
                        //these flags are always valid
                    } else if (key.equals("REMOVE_DUPLICATE_FLAG")) {
                        // This key holds a Boolean, not a String. A true value is stored as the
                        // error flag and clears result, but only while result is still true, so an
                        // earlier failure is never undone.
                        boolean flag = ((Boolean) this.getProperty(key)).booleanValue();
                        vList.get(i).put(key, flag);
                        if (result) {
                            result = !flag;
                        }
                    } else if (this.getProperty(key) != null && !((String) this.getProperty(key)).trim().isEmpty()) {
                        vList.get(i).put(key, false);
                    } else {
                        vList.get(i).put(key, true);
                        result = false;
                    }
                }
            } else if ((i == 1) && (pageNumber != 0)) {
                for (String key : keySet) {
                    // A missing or empty value counts as having no special characters, so the key
                    // is marked valid.
                    String propertyVlaue = (String) this.getProperty(key);
                    boolean containsSpecial = false;
                    if (propertyVlaue != null && !propertyVlaue.isEmpty()) {
                        containsSpecial = PipelineUtil.checkSpecialCharsInName(propertyVlaue);
                    }
                    if (containsSpecial) {
                        vList.get(i).put(key, true);
                        result = false;
                    } else {
                        vList.get(i).put(key, false);
                    }
                }

            } else if ((i == 2) && (pageNumber != 0)) {
                for (String key : keySet) {
                    // Any space makes the key invalid: "my design" is flagged, while "my_design"
                    // passes.
                    if (((String) this.getProperty(key)).contains(" ")) {
                        vList.get(i).put(key, true);
                        result = false;
                    } else {
                    vList.get(i).put(key, false);
                    }
                }
            }
        }
        return result;
    }



    /**
     * @return the platforms
     */
    public ArrayList<String> getPlatforms() {
        return platforms;
    }

    /**
     * @param platforms the platforms to set
     */
    public void setPlatforms(ArrayList<String> platforms) {
        this.platforms = platforms;
    }
}
