/*
 * Loads tab-separated cytoband tables for each genome build into static maps shared by the whole
 * process, and answers questions about chromosome length, centromere position and band lists from
 * them. loadCytoBands fills chrTable with one ChrInfo per chromosome and one BandInfo per line,
 * and records the largest stop per build in myMaxChrPos. setBuild, getChrMaxStop and
 * getAllChromosomes load the table when it is missing or empty, but centStart, centStop,
 * getCytoband and getAllChrMaxStop do not, so one of the loading methods must run first. The
 * one-argument overloads take the build from the GENOME_BUILD system property.
 */
package com.telvizo.genepanel.utility;



import java.awt.Color;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.StringTokenizer;

public class GenomeBuild {
	
	public final static String M = "M";
	public final static String Y = "Y";
	public final static String X = "X";
	
	private static final int CHR_M_MAX_STOP = 16571;
	/**
	 * Maps a build name to a table of chromosome name to ChrInfo; the raw inner Hashtable is why
	 * lookups cast to ChrInfo.
	 */
	static Hashtable<String, Hashtable> chrTable = new Hashtable<String, Hashtable>();
	/**
	 * Largest stop value seen on any line of the build's file, including lines whose name does not
	 * start with "chr".
	 */
	public static Map<String, Integer> myMaxChrPos = new HashMap<String, Integer>();
	static public String genomePath = "/config/Hg19_CytoBand.txt";
	
	public static void setBuild(String genomeBuild) {
		if (genomeBuild == null)
			genomeBuild = System.getProperty("GENOME_BUILD");
		if (chrTable.get(genomeBuild) == null || chrTable.get(genomeBuild).isEmpty()) {
			loadCytoBands(genomeBuild);// populate chrTable
		}
	}
	
	static public double getChrMinStart(String chrName) {
		return 0;
	}
	
	static public int getChrMaxStop(String chrName){
		return getChrMaxStop(chrName, System.getProperty("GENOME_BUILD"));
	}
	
	/**
	 * For a chromosome not in the table, "chrM" in any case returns CHR_M_MAX_STOP, while any
	 * other name fails on chr.maxChrPos, ends in the catch block and returns 0.
	 */
	static public int getChrMaxStop(String chrName, String genomeBuild){
		try {
			if (chrTable.get(genomeBuild) == null || chrTable.get(genomeBuild).isEmpty())
				loadCytoBands(genomeBuild);
			ChrInfo chr = (ChrInfo) chrTable.get(genomeBuild).get(chrName);
			if (chr == null && chrName.equalsIgnoreCase("chrm"))
				return CHR_M_MAX_STOP;
			return chr.maxChrPos;
		} catch (Exception e){
			System.err.println(e.getMessage());
		}
		return 0;
	}
	
	static public long centStart(String chrName) {
		return centStart(chrName, System.getProperty("GENOME_BUILD"));
	}
	
	/**
	 * Does not load the table, so the build must already be loaded and the chromosome present.
	 */
	static public long centStart(String chrName, String genomeBuild) {
		final ChrInfo chr = (ChrInfo) chrTable.get(genomeBuild).get(chrName);
		return chr.centStart;
	}
	
	static public long centStop(String chrName) {
		return centStop(chrName, System.getProperty("GENOME_BUILD"));
	}
	
	static public long centStop(String chrName, String genomeBuild) {
		final ChrInfo chr = (ChrInfo) chrTable.get(genomeBuild).get(chrName);
		return chr.centStop;
	}
	
	static public CytobandInfo getCytoband(String chrName) {
		return getCytoband(chrName, System.getProperty("GENOME_BUILD"));
	}
	
	/**
	 * Each call wraps the chromosome's live band list in a new CytobandInfo; it returns null for
	 * an unknown chromosome, but the build's table must exist.
	 */
	static public CytobandInfo getCytoband(String chrName, String genomeBuild) {
		final ChrInfo chr = (ChrInfo) chrTable.get(genomeBuild).get(chrName);
		if (chr != null) {
			final CytobandInfo cytoInfo = new CytobandInfo(chr.bands);
			return cytoInfo;
		}
		return null;
	}

	/**
	 * Reads the per-build maximum without loading, so it depends on an earlier load of the
	 * GENOME_BUILD build.
	 */
	public static long getAllChrMaxStop() {
		return (myMaxChrPos.get(System.getProperty("GENOME_BUILD"))).intValue();
	}

	public static ArrayList getOncogenes() {
		return null;
	}

	public static Color getOncogenesColor() {
		return null;
	}
	
	@SuppressWarnings({ "unchecked" })
	protected static void loadCytoBands(String genomeBuild) {
		if (chrTable.get(genomeBuild) != null && !chrTable.get(genomeBuild).isEmpty())
			return;
		InputStream instrm = null;
		BufferedReader reader = null;
		try {
			reader = FileSharingUtil.getReader(GenomeBuildUtil.getCytoBanFilePath(genomeBuild));
			// Falls back to the cytoband file bundled on the classpath at genomePath when the
			// shared-storage reader is null.
			if (reader == null) {
				instrm = GenomeBuild.class.getResourceAsStream(genomePath);
				reader = new BufferedReader(new InputStreamReader(instrm), 8 * 1024);
			}
			String line = "";

			String prevChr = "";
			if (chrTable.get(genomeBuild) == null)
				chrTable.put(genomeBuild, new Hashtable<>());
			if (!chrTable.get(genomeBuild).isEmpty())
				chrTable.get(genomeBuild).clear();
				
				ChrInfo chr = null;
				int start, stop;
				// Expected columns are name, start, stop, optional label and optional stain; lines
				// starting with '#' and lines with no tokens are skipped.
				while ((line = reader.readLine()) != null) {
					if (line.startsWith("#")) {
						continue;
					}
					StringTokenizer st = new StringTokenizer(line, "\t");
					if (!st.hasMoreTokens())
						continue;
					// The line variable is reused to hold the chromosome name.
					line = st.nextToken();
					start = Integer.parseInt(st.nextToken());
					stop = Integer.parseInt(st.nextToken());
					if (!myMaxChrPos.containsKey(genomeBuild) || (myMaxChrPos.containsKey(genomeBuild) && stop > myMaxChrPos.get(genomeBuild))) {
						myMaxChrPos.put(genomeBuild, stop);
					}
					if (line.startsWith("chr")) {
						// Lines for one chromosome must be contiguous: if a name reappears later,
						// a new ChrInfo replaces the earlier entry and its bands.
						if (!prevChr.equals(line)) {
							prevChr = line;
							chr = new ChrInfo(line);
							chr.bands.clear();

							chr.centStop = -1;
							chr.centStart = -1;
							chrTable.get(genomeBuild).put(line, chr);
						}
						if (stop > chr.maxChrPos) {
							chr.maxChrPos = stop;
						}
						final BandInfo bi = new BandInfo();
						chr.bands.add(bi);
						bi.start = start;
						bi.stop = stop;
						if (!st.hasMoreTokens()) {
							bi.label = "";
							bi.stain = "";
							continue;
						}
						bi.label = st.nextToken();

						if (!st.hasMoreTokens()) {
							bi.stain = "";
							continue;
						}

						bi.stain = st.nextToken();
						// The centromere spans from the first "acen" band's start to the last
						// one's stop, e.g. bands 121500000-125000000 and 125000000-128900000 give
						// 121500000 to 128900000.
						if (bi.stain.startsWith("acen")) {
							if (chr.centStart == -1) {
								chr.centStart = bi.start;
							}
							chr.centStop = bi.stop;
						}
					}
				}
				// Chromosomes without acen bands get a single-point centromere at half their
				// length, e.g. 16571 gives 8285.
				for (Object info : chrTable.get(genomeBuild).values()) {
					chr = (ChrInfo) info;
					if (chr.centStart == -1) // in case of missing centromere data
						chr.centStart = chr.centStop = chr.maxChrPos / 2;
				}
			
		}catch (Exception e) {
			// Any read or number-format error is only printed; the rows already read stay in the
			// table.
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (instrm != null) {
				try {
					instrm.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			reader = null;
			instrm = null;

		}
	}

    
    public static String[] getAllChromosomes() {	  
    	return getAllChromosomes(System.getProperty("GENOME_BUILD"));
    }
    
    /**
     * Returns chromosome names ordered by ChromosomeUtil's sequence number; adding 1 to both
     * numbers does not change the order.
     */
    public static String[] getAllChromosomes(String genomeBuild) {	  
    	
    	if (chrTable.get(genomeBuild) == null || chrTable.get(genomeBuild).isEmpty()) {
    		loadCytoBands(genomeBuild);
    	}
    	
        Enumeration keysSet = chrTable.get(genomeBuild).keys();
        final ArrayList list = new ArrayList();
        while (keysSet.hasMoreElements()) {
        	list.add(keysSet.nextElement());
        }
        // sort chromosomes using sequence number
        Comparator cmp = new Comparator() {
            public int compare(Object first, Object second) {
              String str1 = (String) first; String str2 = (String) second;
              int seq1 = -1; int seq2 = -1;

              seq1 = ChromosomeUtil. getSequenceNumberForChromosome(str1) + 1 ;
              seq2 = ChromosomeUtil. getSequenceNumberForChromosome(str2) + 1 ;

              if (seq1 < seq2) return -1;
              if (seq1 > seq2) return 1;
              return 0;
            }
          };
          Collections.sort(list, cmp);

          // Drops chromosomes that have no bands; stepping i back after a removal keeps the
          // element that shifted into slot i from being skipped.
          for (int i = 0; i < list.size(); i++) {
        	  final ChrInfo info = (ChrInfo) chrTable.get(genomeBuild).get(list.get(i)); 
        	  if (info.bands.size() < 1) {
        		  list.remove(i);
        		  i--;
        	  }
          }
          
      	final String [] names = new String[list.size()];  
    	for (int i =0 ; i < names.length; i++) {
    		names[i] = list.get(i).toString();
    	}
        return names;
    
    }
}
