/*
 * Holds, in one process-wide instance, the ordered list of data files chosen in a sample wizard
 * and the current analysis type string, and derives distinct values across that list. getPlatform
 * and getAlignerAlgorithm read each file's property for the current type, or for AIO, tumor and
 * trio containers read from the container or its samples, and collapse duplicates in first-seen
 * order. getAlignerAlgorithm then maps each analysis method to aligners through the
 * AnalysisMethodDao. Callers must set currentType before deriving values, since the branch chosen
 * depends on it.
 */
package com.telvizo.genepanel.utility;

import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;
import com.telvizo.genepanel.entities.factory.IGPRFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SampleWizardDataMapper {
	private ArrayList<AbstractSureCallDataFile> list;
	/**
	 * Created lazily by getInstance and never reset, so the list and currentType persist between
	 * uses until clearAllData or setCurrentType.
	 */
	private static SampleWizardDataMapper dataMapper;
	/**
	 * Starts as an empty string so the equals checks in the derive methods have a value;
	 * setCurrentType(null) would make them throw NullPointerException.
	 */
	private String currentType;

	private SampleWizardDataMapper() {
		setList(new ArrayList<AbstractSureCallDataFile>());
		currentType = "";
	}

	/** singleton class object */
	public static SampleWizardDataMapper getInstance() {
		if (dataMapper == null) {
			dataMapper = new SampleWizardDataMapper();
		}

		return dataMapper;
	}

	/**
	 * Appends the same object it returns; no copy is made.
	 */
	public AbstractSureCallDataFile addDataFile(AbstractSureCallDataFile dataFilePath) {
		AbstractSureCallDataFile dataFileObject = dataFilePath;
		getList().add(dataFileObject);
		return dataFileObject;
	}

	public void removeDataFile(int index) {
		getList().remove(index);
	}

	public AbstractSureCallDataFile getData(int index) {

		return getList().get(index);
	}

	public String getCurrentType() {
		return currentType;
	}

	public void setCurrentType(String currentType) {
		this.currentType = currentType;
	}

	public int getDataSize() {
		return getList().size();
	}

	public void setList(ArrayList<AbstractSureCallDataFile> list) {
		this.list = list;
	}

	/**
	 * Inserts rather than replaces: the element already at position and all after it shift one
	 * place right, and position must lie between 0 and the current size.
	 */
	public void setDataFileAtPosition(AbstractSureCallDataFile file, int position) {
		list.add(position, file);
	}

	public ArrayList<AbstractSureCallDataFile> getList() {
		return list;
	}

	public void clearAllData() {
		list.clear();
	}

	@SuppressWarnings("unchecked")
	public ArrayList<String> getPlatform(boolean checkForUnAlignedFile) {
		ArrayList<AbstractSureCallDataFile> abstractSureCallDataFileList = getList();
		ArrayList<String> platform = null;
		if (abstractSureCallDataFileList != null) {
			platform = new ArrayList<String>();

			for (int i = 0; i < abstractSureCallDataFileList.size(); i++) {
				AbstractSureCallDataFile sureCallDataFile = abstractSureCallDataFileList.get(i);
				String platformString = "";

				// For CNV and single analysis the platform is read directly from each file, and
				// that file itself is what the unaligned check below tests.
				if (currentType.equals("CNV_ANALYSIS_SELECTED")) {
					platformString = (String) sureCallDataFile.getProperty("SEQ_PLAT_FORM_STRING");
				} else if (currentType.equals("SINGLE_ANALYSIS_SELECTED")) {
					platformString = (String) sureCallDataFile.getProperty("SEQ_PLAT_FORM_STRING");
				} else if (sureCallDataFile instanceof AIOSureCallDataFile) {
					AIOSureCallDataFile aioSureCallDataFile = (AIOSureCallDataFile) sureCallDataFile;
					// Containers take the platform from their first sample only, so an empty
					// sample list throws IndexOutOfBoundsException.
					platformString = (String) aioSureCallDataFile.getAioSamples().get(0)
							.getProperty("SEQ_PLAT_FORM_STRING");
					List<AbstractSureCallDataFile> sureCallDataFiles = aioSureCallDataFile.getAioSamples();
					// Swaps in the last UnAlignedSingleSureCallDataFile among the samples, so the
					// check below tests that sample instead of the container; if no sample is
					// unaligned, the container is tested.
					for (AbstractSureCallDataFile abstractSureCallDataFile : sureCallDataFiles) {
						if (abstractSureCallDataFile instanceof UnAlignedSingleSureCallDataFile) {
							sureCallDataFile = abstractSureCallDataFile;
						}
					}
				} else if (sureCallDataFile instanceof TumorSureCallDataFile) {
					TumorSureCallDataFile tumorSureCallDataFile = (TumorSureCallDataFile) sureCallDataFile;
					platformString = (String) tumorSureCallDataFile.getTumorSamples().get(0)
							.getProperty("SEQ_PLAT_FORM_STRING");
					List<AbstractSureCallDataFile> sureCallDataFiles = tumorSureCallDataFile.getTumorSamples();
					for (AbstractSureCallDataFile abstractSureCallDataFile : sureCallDataFiles) {
						if (abstractSureCallDataFile instanceof UnAlignedSingleSureCallDataFile) {
							sureCallDataFile = abstractSureCallDataFile;
						}
					}
				} else if (sureCallDataFile instanceof TrioSureCallDataFile) {
					TrioSureCallDataFile trioSureCallDataFile = (TrioSureCallDataFile) sureCallDataFile;
					platformString = (String) trioSureCallDataFile.getTrioSamples().get(0)
							.getProperty("SEQ_PLAT_FORM_STRING");
					List<AbstractSureCallDataFile> sureCallDataFiles = trioSureCallDataFile.getTrioSamples();
					for (AbstractSureCallDataFile abstractSureCallDataFile : sureCallDataFiles) {
						if (abstractSureCallDataFile instanceof UnAlignedSingleSureCallDataFile) {
							sureCallDataFile = abstractSureCallDataFile;

						}
					}
				}

				// Example: with true, two unaligned files with platform P and one aligned file
				// with platform Q give [P]; with false the same list gives [P, Q]. Only the true
				// branch skips null and empty strings, so with false a file of an unmatched type
				// adds "".
				if (checkForUnAlignedFile) {
					if (platformString != null && !platformString.isEmpty() && !platform.contains(platformString)
							&& sureCallDataFile instanceof UnAlignedSingleSureCallDataFile) {
						platform.add(platformString);
					}
				} else {
					if (!platform.contains(platformString)) {
						platform.add(platformString);

					}
				}
			}
		}
		// Null only when the list field has been set to null.
		return platform;

	}

	@SuppressWarnings("unchecked")
	public ArrayList<String> getAlignerAlgorithm(boolean checkForUnAlignedFile) {
		ArrayList<AbstractSureCallDataFile> abstractSureCallDataFileList = getList();
		ArrayList<String> selectedAnalysisMethods = null;
		ArrayList<String> selectedAligners = null;
		if (abstractSureCallDataFileList != null) {
			selectedAnalysisMethods = new ArrayList<String>();

			for (int i = 0; i < abstractSureCallDataFileList.size(); i++) {
				AbstractSureCallDataFile sureCallDataFile = abstractSureCallDataFileList.get(i);
				String selectedAnalysisMethod = "";
				if (currentType.equals("CNV_ANALYSIS_SELECTED")) {
					selectedAnalysisMethod = (String) sureCallDataFile
							.getProperty("CNV_ANALYSIS_METHOD");

				} else if (currentType.equals("SINGLE_ANALYSIS_SELECTED")) {
					selectedAnalysisMethod = (String) sureCallDataFile
							.getProperty("SELECTED_ANALYSIS_METHOD");

				} else if (sureCallDataFile instanceof AIOSureCallDataFile) {
					AIOSureCallDataFile aioSureCallDataFile = (AIOSureCallDataFile) sureCallDataFile;
					// Unlike getPlatform, the method name comes from the container's own property,
					// not from its first sample.
					selectedAnalysisMethod = (String) sureCallDataFile
							.getProperty("AIO_ANALYSIS_METHOD");
					List<AbstractSureCallDataFile> sureCallDataFiles = aioSureCallDataFile.getAioSamples();
					for (AbstractSureCallDataFile abstractSureCallDataFile : sureCallDataFiles) {
						if (abstractSureCallDataFile instanceof UnAlignedSingleSureCallDataFile) {
							sureCallDataFile = abstractSureCallDataFile;
						}
					}
				} else if (sureCallDataFile instanceof TumorSureCallDataFile) {
					TumorSureCallDataFile tumorSureCallDataFile = (TumorSureCallDataFile) sureCallDataFile;
					selectedAnalysisMethod = (String) sureCallDataFile
							.getProperty("TUMOR_NORMAL_ANALYSIS_METHOD");
					List<AbstractSureCallDataFile> sureCallDataFiles = tumorSureCallDataFile.getTumorSamples();
					for (AbstractSureCallDataFile abstractSureCallDataFile : sureCallDataFiles) {
						if (abstractSureCallDataFile instanceof UnAlignedSingleSureCallDataFile) {
							sureCallDataFile = abstractSureCallDataFile;
						}
					}
				} else if (sureCallDataFile instanceof TrioSureCallDataFile) {
					TrioSureCallDataFile trioSureCallDataFile = (TrioSureCallDataFile) sureCallDataFile;
					selectedAnalysisMethod = (String) sureCallDataFile
							.getProperty("TRIO_ANALYSIS_METHOD");
					List<AbstractSureCallDataFile> sureCallDataFiles = trioSureCallDataFile.getTrioSamples();
					for (AbstractSureCallDataFile abstractSureCallDataFile : sureCallDataFiles) {
						if (abstractSureCallDataFile instanceof UnAlignedSingleSureCallDataFile) {
							sureCallDataFile = abstractSureCallDataFile;
						}
					}
				}

				// Same filtering and de-duplication rules as getPlatform, applied to method names.
				if (checkForUnAlignedFile) {
					if (selectedAnalysisMethod != null && !selectedAnalysisMethod.isEmpty()
							&& !selectedAnalysisMethods.contains(selectedAnalysisMethod)
							&& sureCallDataFile instanceof UnAlignedSingleSureCallDataFile) {
						selectedAnalysisMethods.add(selectedAnalysisMethod);
					}
				} else {
					if (!selectedAnalysisMethods.contains(selectedAnalysisMethod)) {
						selectedAnalysisMethods.add(selectedAnalysisMethod);
					}
				}
			}

			// Second pass: each distinct method name is looked up with the
			// GET_ALIGNER_ALGORITHM_FROM_WF query keyed by ANALYSIS_METHOD_NAME, and the non-empty
			// aligners are merged in first-seen order. Example: methods M1 and M2 returning [A, B]
			// and [B, C] give [A, B, C].
			selectedAligners = new ArrayList<String>();
			Iterator<String> methodsIterator = selectedAnalysisMethods.iterator();
			while (methodsIterator.hasNext()) {
				String methodName = methodsIterator.next();
				IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
				// The factory and DAO are fetched again for every method name.
				IGPREntityDao analysisMethodDAO = instance.getGPREntityDao("AnalysisMethodDao");
				HashMap<Object, Object> map = new HashMap<Object, Object>();
				map.put("ANALYSIS_METHOD_NAME", methodName);
				// The returned list is iterated directly, so the DAO must give a non-null list for
				// each name.
				ArrayList<String> alignerAlgorithms = (ArrayList<String>) analysisMethodDAO.getEntityData(null,
						"GET_ALIGNER_ALGORITHM_FROM_WF", map);
				Iterator<String> alignerIterator = alignerAlgorithms.iterator();
				while (alignerIterator.hasNext()) {
					String aligner = alignerIterator.next();
					if (aligner != null && !aligner.isEmpty() && !selectedAligners.contains(aligner)) {
						selectedAligners.add(aligner);
					}
				}
			}

		}
		return selectedAligners;

	}

	@SuppressWarnings("unchecked")
	public ArrayList<String> getGenomeBuilds() {
		ArrayList<AbstractSureCallDataFile> abstractSureCallDataFileList = getList();
		ArrayList<String> genomeBuilds = new ArrayList<>();
		if (abstractSureCallDataFileList != null) {

			for (int i = 0; i < abstractSureCallDataFileList.size(); i++) {
				AbstractSureCallDataFile abstractSureCallDataFile = abstractSureCallDataFileList.get(i);
				// Only the second element of the split DESIGN_NAME is used; blank values and
				// repeats are skipped, and unlike the other methods the result is never null.
				String[] splittedEntityName = GenomeBuildUtil
						.getSplittedEntityName((String) abstractSureCallDataFile.getProperty("DESIGN_NAME"));
				String genomeBuild = splittedEntityName[1];
				if (genomeBuild != null && !genomeBuild.trim().isEmpty() && !genomeBuilds.contains(genomeBuild)) {
					genomeBuilds.add(genomeBuild);
				}
			}
		}
		return genomeBuilds;

	}
}
