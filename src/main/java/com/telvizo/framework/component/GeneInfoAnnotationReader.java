package com.telvizo.framework.component;

import com.telvizo.genepanel.utility.GenePanelUtility;
import com.telvizo.genepanel.utility.GenomeBuildUtil;

import org.apache.log4j.Logger;

/**
 * Reads at start which gene annotations the common storage holds for the default genome build:
 * each annotation version folder and the annotation files in it, and logs them.
 */
public class GeneInfoAnnotationReader implements IComponent {

	private static Logger objLogger = Logger.getLogger(GeneInfoAnnotationReader.class.getName());

	@Override
	public void init() {
		String genomeBuild = GenomeBuildUtil.getDefaultGenomeBuild();
		for (String version : GenePanelUtility.getAnnotationVersionFolderList(genomeBuild)) {
			objLogger.info("Annotations " + genomeBuild + " " + version + ": "
					+ GenePanelUtility.getAnnotationVersionFileNamesList(version, genomeBuild));
		}
	}
}
