/*
 * Contract for writing summary files through a supplied BufferedWriter.
 */
package com.telvizo.genepanel.entities;

import java.io.BufferedWriter;

public interface GenerateSummaryHelper {
	Object writeSummaryFiles(boolean mode,boolean iscovage, BufferedWriter bw);
}
