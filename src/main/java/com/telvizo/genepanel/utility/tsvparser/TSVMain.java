/*
 * Builds a column-type map naming chromStart and chromEnd as Integer, fills a list with one set of
 * column names, then clears it and refills it with a second set. The map and list are local to
 * main, so nothing is parsed, printed or returned.
 */
package com.telvizo.genepanel.utility.tsvparser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class TSVMain {

	public static void main(String[] args) throws IOException {

			HashMap<String,String> datatype = new HashMap<String,String>();
			datatype.put("chromStart",Integer.class.getSimpleName());
			datatype.put("chromEnd",Integer.class.getSimpleName());
		
			ArrayList<String> myList = new ArrayList<String>();
			String[] columnNames = {"chrom","chromStart","chromEnd","cosmicMutationId","name","accessionNumber","mutationDescription","mutationSyntaxCDS","mutationSyntaxAA","chromosome","grCh37Start","grCh37Stop","mutationNT","mutationAA","tumourSite","mutatedSamples","examinedSamples","mutationFrequency","hgvsSyntax"};
			myList.clear();
			Collections.addAll(myList, columnNames);
			// Clearing here means only the second column set remains in myList.
			myList.clear();
			columnNames = new String[]{ "chrom","chromStart","chromEnd","name","score","strand","txStart","txEnd","itemRGB","blockCount","blockSizes","blockStarts","omimId" ,"omimInfo"};
			Collections.addAll(myList, columnNames);
	}

}
