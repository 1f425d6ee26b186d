/*
 * Holds the settings of one unaligned sample input as properties on the parent and a per-page
 * validation list. validate(page) first calls updateKeyValidationMap, which sets each map entry to
 * true where a field fails and false where it passes. It then derives sampleName from the selected
 * file paths and checks that each file can be accessed. An access failure shows an error dialog
 * and makes validate return false whatever the key checks gave.
 */
package com.telvizo.genepanel.utility;

import com.telvizo.genepanel.ui.wfpanel.utility.WorkflowInformation;
import com.google.gson.annotations.Expose;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

public class UnAlignedSingleSureCallDataFile extends AbstractSingleSureCallDataFile {
	
	/**
	 * Field sampleFileName
	 */
	private String sampleFileName = null;
	
	private static final long serialVersionUID = 1L;
 	
	/**
	 * Field selectedBarCodeLoc
	 */
	@Expose
	private String selectedBarCodeLoc;

	/**
	 * Method getSelectedBarCodeLoc.
	 * @return String
	 */
	public String getSelectedBarCodeLoc() {
		return selectedBarCodeLoc;
	}

	/**
	 * Method setSelectedBarCodeLoc.
	 * @param selectedBarCodeLoc String
	 */
	public void setSelectedBarCodeLoc(String selectedBarCodeLoc) {
		this.selectedBarCodeLoc = selectedBarCodeLoc;
	}

	/**
	 * Method getSampleFileName.
	 * @return String
	 */
	public String getSampleFileName() {
		return this.sampleFileName;
	}

	/**
	 * Method setSampleFileName.
	 * @param sampleFileName String
	 */
	public void setSampleFileName(String sampleFileName) {
		this.sampleFileName = sampleFileName;;
	}

	public UnAlignedSingleSureCallDataFile() {

	}
	
	/**
	 * Constructor for UnAlignedSingleSureCallDataFile.
	 * @param validationList List<List<HashMap<String,Boolean>>>
	 */
	public UnAlignedSingleSureCallDataFile(List<List<HashMap<String, Boolean>>> validationList) {
		// Each outer element is one page; updateKeyValidationMap checks a page's maps at positions
		// 0, 1 and 2.
		super(validationList);
	}
	
	/**
	 * Method init.
	 */
	@Override
	public void init() {
		// Seeds sampleName from Messages before setCommonValue fills the shared properties.
		setProperty("sampleName", Messages.getMessage(151162));
		setCommonValue();
	
	}

	/**
	 * Method getType.
	 * @return String
	 */
	@Override
	public String getType() {
		return null;
	}
	

	/**
	 * Method validate.
	 * @param pageNum int
	 * @return boolean
	 */
	@Override
	public boolean validate(int pageNum) {
		boolean validateFlag = true;
		// Page numbers start at 1 while the validation list is zero-based, so page 1 reads index
		// 0.
		boolean updateKeys = updateKeyValidationMap(pageNum - 1);
		if (!updateKeys) {
			validateFlag = updateKeys;
		}
		if (this.getFilePaths() != null) {
			boolean canAccess = true;
			String restrictedLocation = "";
			// Paths are pipe-separated groups of comma-separated paths, e.g. "a.fq,b.fq|c.fq"
			// gives groups "a.fq,b.fq" and "c.fq".
			String[] filePathsArr = this.getFilePaths().split("\\|");
			String fileName1 = new File(filePathsArr[0]).getName();
			String fileName2 = PipelineUtil.replaceSpeacialCharAndRemoveExtension(fileName1);
			// When the cached name differs ignoring case, the name is rebuilt: cut to 300
			// characters, passed through PipelineUtil, then stored as sampleName.
			if (sampleFileName == null || !sampleFileName.equalsIgnoreCase(fileName2)) {
				sampleFileName = new File(filePathsArr[0]).getName();
				sampleFileName = sampleFileName.length() > 300 ? sampleFileName.substring(0, 300) : sampleFileName;
				sampleFileName = PipelineUtil.replaceSpeacialCharAndRemoveExtension(sampleFileName);
				this.setProperty("sampleName", sampleFileName);
			}
			
			// Stops at the first path PipelineUtil reports as not accessible and keeps its
			// absolute path for the dialog.
			for (String fileListString : filePathsArr) {
				String[] fileList = fileListString.split(",");
				for (int i = 0; i < fileList.length; i++) {
					File file = new File(fileList[i]);
					canAccess = PipelineUtil.checkForFileAccess(file);
					if (!canAccess) {
						restrictedLocation = file.getAbsolutePath();
						break;
					}
				}
				if (!canAccess)
					break;
			}
			if (!canAccess) {
				JOptionPane.showMessageDialog(null, Messages.applyPattern(151909, new Object[] { restrictedLocation }), Messages.getMessage(150198),
						JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}
		return validateFlag;
	}

	
	/**
	 * Method getJsonObject.
	 * @return Object
	 */
	@Override
	public Object getJsonObject() {
		return null;
	}
	
	/**
	 * Method updateKeyValidationMap.
	 * @param pageNum int
	 * @return boolean
	 */
	@Override
	public boolean updateKeyValidationMap(int pageNum) {
		// A true entry marks a failed check; the result is false if any entry is set true, though
		// every key is still visited.
		List<HashMap<String, Boolean>> validationMap = this.getValidationList().get(pageNum);
		boolean allUpdate = true;
		for (int i = 0; i < validationMap.size(); ++i) {
			Set<String> keySet = validationMap.get(i).keySet();
			// Map 0 holds checks whose rule depends on the key, map 1 checks for special
			// characters and map 2 checks for spaces.
			if (i == 0) {
				for (String key : keySet) {
					if (key.equals("ANALYSIS_METHOD_EXIST")) {
						// A blank selected method leaves this entry unchanged; a non-blank one
						// fails unless WorkflowInformation.getAnalysisMethod() contains it.
						if (this.getProperty("SELECTED_ANALYSIS_METHOD") != null && !((String) this.getProperty("SELECTED_ANALYSIS_METHOD")).trim().isEmpty()) {
							if (WorkflowInformation.getAnalysisMethod().contains(this.getProperty("SELECTED_ANALYSIS_METHOD"))) {
								validationMap.get(i).put(key, false);
							} else {
								validationMap.get(i).put(key, true);
								allUpdate = false;
							}
						}
					} else if(key.equalsIgnoreCase("USE_MOLECULAR_BARCODE")){
						// Runs only while no earlier key in this pass has failed; otherwise the
						// entry is set false.
						if(allUpdate && !AbstractSureCallDataFile.checkIfMolecularBarcodeSelectionValid((String)this.getProperty("SELECTED_ANALYSIS_METHOD"), (String)this.getProperty("DESIGN_NAME"))){
							validationMap.get(i).put(key, true);
							allUpdate = false;
						}else{
							validationMap.get(i).put(key, false);
						}
					} else if (key.equals("REMOVE_DUPLICATE_FLAG")) {
						// This property is a Boolean copied straight into the map, so a true flag
						// counts as a failure.
						boolean booleanFlag = (boolean) this.getProperty(key);
						validationMap.get(i).put(key, booleanFlag);
						if (booleanFlag) {
							allUpdate = false;
						}
					} else if(key.equalsIgnoreCase("BACKBONE_FLAG") || key.equalsIgnoreCase("REFERENCE_STATUS_FLAG") ){
						// These two keys keep whatever value they already had.
						continue;
					}else {
						if (this.getProperty(key) == null || ((String) this.getProperty(key)).trim().isEmpty()) {
							validationMap.get(i).put(key, true);
							allUpdate = false;
						} else {
							validationMap.get(i).put(key, false);
						}
					}
				}
			}else if (i == 1) {
				for (String key : keySet) {
					String propertyVlaue=(String) this.getProperty(key);
					boolean containsSpecials = false;
					// Null or empty values skip the check and pass.
					if(!(propertyVlaue==null || propertyVlaue.isEmpty())){
						containsSpecials=PipelineUtil.checkSpecialCharsInName(propertyVlaue);
					}
					if (containsSpecials) {
						validationMap.get(i).put(key, true);
						allUpdate = false;
					}else {
						validationMap.get(i).put(key, false);
					}
				}
			}else if(i == 2){
				for (String key : keySet) {
					// Any space in the value fails, e.g. "my sample" sets the entry true.
					if (((String) this.getProperty(key)).contains(" ")) {
						validationMap.get(i).put(key, true);
						allUpdate = false;
					} else {
						validationMap.get(i).put(key, false);
					}
				}
			}
		}
		return allUpdate;
	}

}
