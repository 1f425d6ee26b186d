package com.telvizo.genepanel.utility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * This class contains all genome build related helper methods of VCF
 */
public class VcfUtility {

	/**
	 * This method gives VCF file genome build information hg19,hg38 of given VCF
	 * @param vcfFile
	 * @return
	 */
	public static String getGenomeBuildVersion(File vcfFile) {

		String line = "";
		String genomeBuildVersion = "";

		String[] hg19Keys = PipelineUtil.getProperty("VCF_GENOME_BUILD_HG19_KEY").split(",");
		String[] hg38Keys = PipelineUtil.getProperty("VCF_GENOME_BUILD_HG38_KEY").split(",");

		try (BufferedReader br = new BufferedReader(new FileReader(vcfFile))) {
			while ((line = br.readLine()) != null) {

				if (line.startsWith("##")) {
					for (int i = 0; i < hg19Keys.length; i++) {
						if (line.indexOf(hg19Keys[i]) > -1) {
							genomeBuildVersion = "hg19";
						}
					}

					for (int i = 0; i < hg38Keys.length; i++) {
						if (line.indexOf(hg38Keys[i]) > -1) {
							genomeBuildVersion = "hg38";
						}
					}

				}

			}
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
		return genomeBuildVersion;
	}

}
