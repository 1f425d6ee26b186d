/*
 * Genome build accessor whose default falls back to GenomeBuildUtil's entity default build.
 */
package com.telvizo.genepanel.entities;

import com.telvizo.genepanel.utility.GenomeBuildUtil;

public interface IGenomeBuild {

	default String getGenomeBuild() {
		return GenomeBuildUtil.getDefaultGenomeBuildForEntity();
	}

	void setGenomeBuild(Object obj);
}
