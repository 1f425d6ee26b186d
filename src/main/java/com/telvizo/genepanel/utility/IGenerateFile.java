package com.telvizo.genepanel.utility;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * This interface will extend other parameter interface and contain methods that
 * should be implemented by each parameter panel for executing the pipeline from
 * the EXP.
 * <p><b>Implementation Notes:</b>
 * - Every parameter panel class should implement this interface whenever the 
 *   analysis method supports running pipeline from the EXP.
 */
public interface IGenerateFile {
	/**
	 * Method to generate file with the content from the EXP
	 * @param fileName - input filename sring
	 * @param isSNV - boolean flag passed to the implementation
	 * @return the File object for the generated file.
	 */
    public File generateFile(String fileName, boolean isSNV);

    /**
     *
     * @return the List of filepaths in type string
     */
    public List<String> getInputFileList() throws IOException;

    /***
     * Method to generate input filelist with the contents taken from EXP 
     * @param affectedSampleNames - list containing database entries of "sureCallDataName"
     *        from the SureCallDataFile instances corresponding to the affected samples.
     * @param returnAbsPathFileList - boolean: if true absolute pathname otherwise relative filename
     * @param doAddAffectedTag - boolean: true, add 'sample_'+"FLAG.AFFECTED"+'_'+"filename" to the files corresponding to individual sureCallDataFile entry
     * @param compareWithExpEntity - boolean: true, validates 'GENDER', 'GENOME_BUILD' vs. entity selected in EXP.
     * @return a list of comma separated filenames. It also contains only one file in the case of "Merge" or in the case of single sample analysis
     *        ex: {singleroot}.vcf.gz.orig.vcf.gz
     *            {singleroot}.vcf.gz.orig.vcf.gz,{T_root}.vcf.gz.orig.vcf.gz,{N_root}.vcf.gz.orig.vcf.gz,{etc}
     */
    public List<String> generateInputFileList(List<String> affectedSampleNames, boolean returnAbsPathFileList, boolean doAddAffectedTag, boolean compareWithExpEntity);

}
