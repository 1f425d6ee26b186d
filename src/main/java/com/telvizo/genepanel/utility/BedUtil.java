/*
 * Splits BED interval files into per-track and per-chromosome files, rebuilds each track file in
 * chromosome order with overlapping intervals merged, and writes an analyzable target file from
 * the overlap of target and covered intervals. splitBedFile and splitBedFileNew turn an uploaded
 * file into Track objects. splitAllTracks, splitCytoseq, unionofFiles, readFile and bedUnion
 * prepare design folders, leaving per-chromosome files that sortFiles and
 * createAnalyzableTargetFile read back. The steps share static state: the current track name, a
 * chromosome set, row counts, interval-size extremes and two configured track lists. Splitting
 * must come before sortFiles, which relies on that chromosome set and those files.
 */
package com.telvizo.genepanel.utility;

import com.telvizo.genepanel.entities.Track;
import com.telvizo.genepanel.entities.design.GPRDesign;

import htsjdk.samtools.util.Interval;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

/**
 * Every member is static, so values one call leaves in the fields below are still visible to the
 * next call unless a method clears or replaces them.
 */
public class BedUtil {
	
	/**
	 * Name of the track being processed. getTrackName and readFile store it with spaces (for
	 * example Target Regions), while bedUnion stores it with underscores. splitAllTracks reads it
	 * to attribute row counts and to decide which rows are split and measured. It is never reset,
	 * so a call starts with whatever the previous call left.
	 */
	public static String currentTrack = null;

	/**
	 * Row counts keyed by track name with spaces turned into underscores, plus
	 * MINIMUM_INTERVAL_SIZE and MAXIMUM_INTERVAL_SIZE. splitAllTracks and splitCytoseq clear it on
	 * entry and return this same map object, so a caller holding an earlier result sees it emptied
	 * by the next call.
	 */
	public static HashMap<String, Integer> mapofRowCounts = new HashMap<String, Integer>();

	/**
	 * Track names whose rows are split per chromosome and later rebuilt by sortFiles. It is
	 * replaced from the TRACK_LIST_TO_SORT setting each time readSureDesignFileTrackFileList runs.
	 */
	public static ArrayList<String> sortTrackList = new ArrayList<String>();

	/**
	 * Track names whose rows feed calculateMinMaxInetervalSize in splitAllTracks. It is loaded
	 * from the same configuration as sortTrackList.
	 */
	public static ArrayList<String> runMinMaxIntervalCheckTrackList = new ArrayList<String>();

	/**
	 * Chromosomes seen while writing per-chromosome files. sortFiles uses it to decide which
	 * per-chromosome files to read back, so a split or union step has to fill it first.
	 * splitBedFile, splitBedFileNew and bedUnion replace it with a fresh set; splitAllTracks and
	 * readFile only add to it.
	 */
	static Set<String> chromosomeNames = new HashSet<String>();

	/**
	 * Smallest end minus start seen so far; -1 means no interval has been measured yet.
	 * splitAllTracks and splitCytoseq reset it together with maxIntervalSize.
	 */
	static int minIntervalSize = -1;

	/**
	 * Largest end minus start seen so far, with the same -1 convention as minIntervalSize.
	 */
	static int maxIntervalSize = -1;

	/**
	 * 
	 * @param trackFile
	 * @return
	 */
	public static Map<String, Track> splitBedFile(String trackFile) {
		// When the input begins with a track line, every track line starts a new Track. Its lines
		// are copied to <tracksFolder>/<trackID>/<trackName>.bed, and its data rows also go to one
		// file per chromosome under <tracksFolder>/<trackID>/<trackName>/. A file without any
		// track line becomes one track named after the file. Any exception is printed, and the
		// tracks built up to that point are returned.
		File tracksFolder = PipelineUtil.getTracksFolder();
		String previousTrackName = null;
		String chrStr = null;

		BufferedReader in = null;
		String line = null;
		// The TreeMap keeps the result sorted by track name. A repeated name replaces the earlier
		// Track, and because its track file is deleted and reopened, only the later section's rows
		// remain in it.
		Map<String, Track> trackNamesMap = new TreeMap<String, Track>();
		boolean fileEmpty = true;
		boolean containsTrackNameInfo = false;
		PrintWriter pw = null;
		PrintWriter pw1 = null;
		try {
			File f = new File(trackFile);
			String trackFileName = f.getName();
			// Base name up to the first dot: panel.v2.bed gives panel. A file name without a dot
			// makes indexOf return -1, the substring call throws, and the method returns an empty
			// map through the catch below.
			int indexOfDot = trackFileName.indexOf(".");
			/** original name retained as in file name excluding extension */
			String originalFileName = trackFileName.substring(0, indexOfDot);
			originalFileName = originalFileName.replaceAll(" ", "_");

			String name = f.getName().toLowerCase();
			int indexOf = name.indexOf("alltracks");
			if (indexOf > 0) {
				String ALLTRACK_CONSTANT = "alltracks.bed";
				name = name.substring(0, indexOf) + ALLTRACK_CONSTANT;
			}
			in = new BufferedReader(new FileReader(trackFile));
			// Counter for tracks whose track line yields no usable name; they become panel_1,
			// panel_2 and so on.
			int i = 1;
			String trackName = null;
			String originalTrackName = null;
			boolean trackCreated = false;
			boolean headerFound = false;
			// Stays true while track lines are honoured. It turns false once the file is found to
			// start with data, and from then on lines starting with 'track' are handled as
			// ordinary rows.
			boolean multipleTracksFound = true;
			Track track = null;
			int rowCount = 0;
			while ((line = in.readLine()) != null) {
				if (line.isEmpty()) {
					continue;
				}
				fileEmpty = false;
				/** track start */
				if (line.toLowerCase().startsWith("track") && multipleTracksFound) {
					if (pw != null) {
						pw.close();
					}
					containsTrackNameInfo = true;
					headerFound = false;
					// The keyword tests run in this order, so a line containing several keywords
					// takes the first match. With base name panel, a line containing Covered gives
					// track name panel_covered and file panel_covered.bed.
					if (line.contains("Target Regions")) {
						originalTrackName = new String(originalFileName + "_" + "target" + ".bed");
						int indexOfDotInTrackName = originalTrackName.indexOf(".");
						trackName = originalTrackName.substring(0, indexOfDotInTrackName);
						track = new Track(trackName, trackFile);
						rowCount = 0;
						// mkdir creates only the last directory level, so the tracks folder itself
						// has to exist for the writer below to open.
						File trackFolder = new File(tracksFolder, track.getTrackID());
						if (!trackFolder.exists()) {
							trackFolder.mkdir();
						}
						trackNamesMap.put(trackName, track);
						File file = new File(trackFolder, originalTrackName);
						// An existing file from an earlier split of the same track is removed
						// before writing starts.
						if (file.exists()) {
							file.delete();
						}
						pw = new PrintWriter(file);
					} else if (line.contains("Covered")) {
						originalTrackName = new String(originalFileName + "_" + "covered" + ".bed");
						int indexOfDotInTrackName = originalTrackName.indexOf(".");
						trackName = originalTrackName.substring(0, indexOfDotInTrackName);
						track = new Track(trackName, trackFile);
						rowCount = 0;
						File trackFolder = new File(tracksFolder, track.getTrackID());
						if (!trackFolder.exists()) {
							trackFolder.mkdir();
						}
						trackNamesMap.put(trackName, track);
						File file = new File(trackFolder, originalTrackName);
						if (file.exists()) {
							file.delete();
						}
						pw = new PrintWriter(file);
					} else if (line.contains("Missed")) {
						originalTrackName = new String(originalFileName + "_" + "missed" + ".bed");
						int indexOfDotInTrackName = originalTrackName.indexOf(".");
						trackName = originalTrackName.substring(0, indexOfDotInTrackName);
						track = new Track(trackName, trackFile);
						rowCount = 0;
						File trackFolder = new File(tracksFolder, track.getTrackID());
						if (!trackFolder.exists()) {
							trackFolder.mkdir();
						}
						trackNamesMap.put(trackName, track);
						File file = new File(trackFolder, originalTrackName);
						if (file.exists()) {
							file.delete();
						}
						pw = new PrintWriter(file);
					} else if (line.contains("Amplicons")) {
						originalTrackName = new String(originalFileName + "_" + "amplicons" + ".bed");
						int indexOfDotInTrackName = originalTrackName.indexOf(".");
						trackName = originalTrackName.substring(0, indexOfDotInTrackName);
						track = new Track(trackName, trackFile);
						rowCount = 0;
						File trackFolder = new File(tracksFolder, track.getTrackID());
						if (!trackFolder.exists()) {
							trackFolder.mkdir();
						}
						trackNamesMap.put(trackName, track);
						File file = new File(trackFolder, originalTrackName);
						if (file.exists()) {
							file.delete();
						}
						pw = new PrintWriter(file);
					} else {
						// Takes the text after the first '=', drops quotes and keeps the first
						// word, but only if at least two words remain. So track name="abc def"
						// gives panel_abc, while track name=abc yields a single word and falls
						// back to the numbered name.
						if (line.split("=").length > 1) {
							String trackNameinFile = "";
							String tokenString = line.split("=")[1];
							if (tokenString.contains("\"")) {
								tokenString = tokenString.replaceAll("\"", "").trim();
							}

							if (tokenString.split(" ").length > 1) {
								trackNameinFile = tokenString.split(" ")[0];
							}

							if (trackNameinFile != null && !trackNameinFile.isEmpty()) {
								trackName = new String(originalFileName + "_" + trackNameinFile);
							} else {
								trackName = new String(originalFileName + "_" + i++);
							}
						} else {
							trackName = new String(originalFileName + "_" + i++);
						}
						if (trackName.contains(" ")) {

						}
						// Spaces would otherwise end up in the folder and file names derived from
						// trackName.
						trackName = trackName.replaceAll(" ", "_");
						originalTrackName = new String(trackName + ".bed");
						track = new Track(trackName, trackFile);
						rowCount = 0;
						File trackFolder = new File(tracksFolder, track.getTrackID());
						if (!trackFolder.exists()) {
							trackFolder.mkdir();
						}
						trackNamesMap.put(trackName, track);
						File file = new File(trackFolder, originalTrackName);
						if (file.exists()) {
							file.delete();
						}
						pw = new PrintWriter(file);
					}
					continue;
				}
				/** no track line: the whole file is a single track */
				if (!fileEmpty && !containsTrackNameInfo && !trackCreated) {
					if (pw != null) {
						pw.close();
					}
					multipleTracksFound = false;
					trackName = new String(originalFileName);
					originalTrackName = new String(trackName + ".bed");
					track = new Track(trackName, trackFile);
					rowCount = 0;
					trackCreated = true;
					File trackFolder = new File(tracksFolder, track.getTrackID());
					if (!trackFolder.exists()) {
						trackFolder.mkdir();
					}
					trackNamesMap.put(trackName, track);
					File file = new File(trackFolder, originalTrackName);
					if (file.exists()) {
						file.delete();
					}
					pw = new PrintWriter(file);
				}
				/** normalize the first three header column names */
				if (!headerFound && line.startsWith("#") && !trackCreated) {
					headerFound = true;
					track.setValidBedFile(true);
					String[] split = line.split("\t");
					// The first three fields are rewritten toward #chrom, chromStart and chromEnd,
					// then every field is trimmed and the fields are rejoined with tabs. For
					// example, #Chr, Start, End, Name becomes #chrom, chromStart, chromEnd, Name.
					split[0] = split[0].replaceAll(split[0], "#chrom");
					split[1] = split[1].replaceAll(split[1], "chromStart");
					split[2] = split[2].replaceAll(split[2], "chromEnd");
					StringBuilder newLineBuilder = new StringBuilder();
					for (int k = 0; k < split.length; k++) {
						newLineBuilder.append(split[k].trim());
						if (k < split.length - 1) {
							newLineBuilder.append("\t");
						}
					}
					line = newLineBuilder.toString();
				} else if (!headerFound && !line.startsWith("#") && !trackCreated) {
					headerFound = false;
					track.setValidBedFile(false);
				} else if (!headerFound && line.startsWith("#") && trackCreated) {
					headerFound = true;
					track.setValidBedFile(true);
					String[] split = line.split("\t");
					split[0] = split[0].replaceAll(split[0], "#chrom");
					split[1] = split[1].replaceAll(split[1], "chromStart");
					split[2] = split[2].replaceAll(split[2], "chromEnd");
					StringBuilder newLineBuilder = new StringBuilder();
					for (int k = 0; k < split.length; k++) {
						newLineBuilder.append(split[k].trim());
						if (k < split.length - 1) {
							newLineBuilder.append("\t");
						}
					}
					line = newLineBuilder.toString();
				} else if (!headerFound && !line.startsWith("#") && trackCreated) {
					headerFound = false;
					track.setValidBedFile(false);
				}/** data row: invalid if start position is more than end position or positions are missing */
				else if (headerFound && !line.startsWith("#")) {
					String[] datavalue = line.split("\t");
					try {
						int start = Integer.parseInt(datavalue[1]);
						int stop = Integer.parseInt(datavalue[2]);
						if (start > stop) {
							track.setValidBedFile(false);
						}
					} catch (NumberFormatException e) {
						track.setValidBedFile(false);
					} catch (ArrayIndexOutOfBoundsException e) {
						track.setValidBedFile(false);
					}
				}

				/** get column names from bedFile */
				if (headerFound && line.startsWith("#")) {
					String[] datavalue = line.split("\t");
					if (line.startsWith("\t")) {
						line = line.replaceFirst("\t", "");
					}
					String columnNames = "";
					for (int j = 0; j < datavalue.length; j++) {
						if (j != datavalue.length - 1) {
							if (j == 0) {
								datavalue[j] = datavalue[j].replaceAll("#", "");
							}
							columnNames += datavalue[j].trim() + ";";
						} else {
							columnNames += datavalue[j].trim();
						}
					}
					track.setColumnNames(columnNames);
				}
				/**
				 * to find track rows count if header found and line does not
				 * start with #
				 */
				if (headerFound && !line.startsWith("#")) {
					rowCount++;
				}

				// Updated on every line, so the Track holds the count reached so far even when
				// reading stops on an exception.
				track.setRowCount(rowCount);

				// Header lines, invalid rows and rows on chromosomes containing '_' all go into
				// the track file; only the per-chromosome files below are filtered.
				pw.println(line);
				if (!line.startsWith("#")) {
					/** put list of chr numbers */
					if (previousTrackName == null || !previousTrackName.equalsIgnoreCase(trackName)) {
						chrStr = null;
						previousTrackName = trackName;
						System.out.println("previousTrackName = " + previousTrackName);
						System.out.println("currentTrack = " + trackName);
						chromosomeNames = new HashSet<String>();
					}
					String[] spltLn = line.split("\t");
					// Chromosome names with an underscore, such as chrUn_gl000220, get no
					// per-chromosome file.
					if (spltLn[0].split("_").length > 1) {
						continue;
					}
					// Per-chromosome files live in a subfolder named after the track, inside the
					// track's own folder.
					String dir = new File(new File(tracksFolder, track.getTrackID()), trackName).getAbsolutePath();
					if (!new File(dir).exists()) {
						new File(dir).mkdir();
					}
					// A new writer opens only when the chromosome differs from the previous row's.
					// Writers append, so chromosomes arriving in separate runs (chr1, chr2, chr1)
					// put both chr1 runs into chr1.bed, and a file left by an earlier call keeps
					// its old rows.
					if (chrStr == null || !chrStr.equals(spltLn[0])) {
						File file = new File(dir, spltLn[0] + ".bed");
						// A chromosome name that would resolve outside the track's subfolder, for
						// example one containing ../, is skipped. chrStr is not updated, so the
						// check repeats on the next such row.
						if (!isInsideFolder(new File(dir), file)) {
							continue;
						}
						chrStr = spltLn[0];
						chromosomeNames.add(chrStr);
						track.setChromosomeNames(chromosomeNames);
						if(pw1 != null) {
							pw1.close();
						}
						pw1 = new PrintWriter(new FileWriter(file, true));

					}
					// Flushing per row keeps each per-chromosome file complete even if a later
					// line throws.
					if (pw1 != null) {
						pw1.println(line);
						pw1.flush();
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if(pw != null) {
					pw.close();
				}
				if(pw1 != null) {
					pw1.close();
				}
				if(in != null) {
					in.close();
				}
				
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return trackNamesMap;
	}
	/**
	 * Prefixes the column name with the track name if it is one of the existing column names.
	 * @param colName
	 * @param trackName
	 */
	private static String checkAndReplaceExistingColName(String colName, String trackName) {
		// Each name in the ;-separated EXISTING_COLUMN_NAME setting is compared without case. On a
		// match the column becomes <trackName>_<colName>, so with score listed and track
		// panel_covered, score turns into panel_covered_score. Unmatched names come back
		// unchanged.
		String newColName = colName;
		String cols = PipelineUtil.getProperty("EXISTING_COLUMN_NAME");
		String[] tokens = cols.split(";");
		for (String token : tokens) {
			if (token.equalsIgnoreCase(colName)) {
				newColName = trackName + "_" + colName;
			}
		}
		return newColName;
	}

	/**
	 * Checks that the given file resolves to a location inside the given folder.
	 * @param folder
	 * @param file
	 */
	private static boolean isInsideFolder(File folder, File file) throws IOException {
		// Compares canonical paths, which resolve .. and symbolic links. A separator is added to
		// the folder path so a sibling such as /data/tracks2 does not pass as inside /data/tracks.
		// /data/tracks/../x.bed resolves to /data/x.bed and returns false.
		String base = folder.getCanonicalPath();
		if (!base.endsWith(File.separator)) {
			base = base + File.separator;
		}
		return file.getCanonicalPath().startsWith(base);
	}

	/**
	 * method to split the file into bed file tracks
	 * @param trackFile
	 * @return
	 */
	public static Map<String, Track> splitBedFileNew(String trackFile, HashMap<String, String> trackStatus, File tracksFolder) {
		// Variant of splitBedFile that writes into the given tracksFolder and records a status
		// message per track in trackStatus. Rows that fail validation go to a separate
		// invalid-entries file instead of the track file. It also drops lines that are neither
		// track, chr nor # lines, and gives header-less tracks default column names. Exceptions
		// are printed, and the tracks built so far are returned.
		String previousTrackName = null;
		String chrStr = null;

		BufferedReader in = null;
		String line = null;
		Map<String, Track> trackNamesMap = new TreeMap<String, Track>();
		boolean fileEmpty = true;
		boolean containsTrackNameInfo = false;
		PrintWriter pw = null;
		PrintWriter pw1 = null;
		PrintWriter invalidEntriesWriter = null; // this will keep all the lines which are not valid for track it will be placed in same folder of track as Invalid_track_enties.obj
		try {
			File f = new File(trackFile);
			String trackFileName = f.getName();
			int indexOfDot = trackFileName.indexOf(".");

			/** original name retained as in file name excluding extension */
			String originalFileName = trackFileName.substring(0, indexOfDot);
			originalFileName = PipelineUtil.replaceSpeacialCharAndRemoveExtension(originalFileName);
			originalFileName = originalFileName.replaceAll(" ", "_");

			String name = f.getName().toLowerCase();
			int indexOf = name.indexOf("alltracks");
			if (indexOf > 0) {
				String ALLTRACK_CONSTANT = "alltracks.bed";
				name = name.substring(0, indexOf) + ALLTRACK_CONSTANT;
			}
			in = new BufferedReader(new FileReader(trackFile));
			int i = 1;
			String trackName = null;
			String originalTrackName = null;
			boolean trackCreated = false;
			// Widest row seen so far, in tab fields. It is not reset at track lines, so a later
			// header-less track can inherit a wider count from an earlier one.
			int eachMax = 0;
			// Counts lines read, including blank lines but excluding the dropped unrelated lines
			// below. It is used only to spot a file whose very first line is a data row.
			int lineNo = 0;
			boolean headerFound = false;
			boolean multipleTracksFound = true;
			Track track = null;
			int rowCount = 0;
			while ((line = in.readLine()) != null) {
				lineNo++;
				// Starts true for each line; any failed check below sends the line to the
				// invalid-entries file instead of the track file.
				boolean isValidLine = true;
				if (line.trim().isEmpty()) {
					continue;
				}
				fileEmpty = false;
				boolean isChrStart = line.toLowerCase().startsWith("chr");
				/** track start */
				if (line.toLowerCase().startsWith("track") && multipleTracksFound) {
					if (pw != null) {
						pw.close();
					}
					// The invalid-entries writer is closed along with the track writer, so each
					// track gets its own.
					if (invalidEntriesWriter != null) {
						invalidEntriesWriter.close();
					}
					containsTrackNameInfo = true;
					headerFound = false;
					if (line.contains("Target Regions")) {
						originalTrackName = new String(originalFileName + "_" + "target" + ".bed");
						int indexOfDotInTrackName = originalTrackName.indexOf(".");
						trackName = originalTrackName.substring(0, indexOfDotInTrackName);
						track = new Track(trackName, trackFile);
						rowCount = 0;
						File trackFolder = new File(tracksFolder, track.getTrackID());
						if (!trackFolder.exists()) {
							trackFolder.mkdir();
						}
						trackNamesMap.put(trackName, track);
						File file = new File(trackFolder, originalTrackName);
						if (file.exists()) {
							file.delete();
						}
						pw = new PrintWriter(file);
						// Rejected lines for this track go to <base>_Invalid_track_enties.obj in
						// the track's folder. Every new track starts as valid until one of its
						// rows fails.
						invalidEntriesWriter = new PrintWriter(new File(trackFolder, originalFileName + "_" + "Invalid_track_enties.obj"));
						track.setValidBedFile(true);
					} else if (line.contains("Covered")) {
						originalTrackName = new String(originalFileName + "_" + "covered" + ".bed");
						int indexOfDotInTrackName = originalTrackName.indexOf(".");
						trackName = originalTrackName.substring(0, indexOfDotInTrackName);
						track = new Track(trackName, trackFile);
						rowCount = 0;
						File trackFolder = new File(tracksFolder, track.getTrackID());
						if (!trackFolder.exists()) {
							trackFolder.mkdir();
						}
						trackNamesMap.put(trackName, track);
						File file = new File(trackFolder, originalTrackName);
						if (file.exists()) {
							file.delete();
						}
						pw = new PrintWriter(file);
						invalidEntriesWriter = new PrintWriter(new File(trackFolder, originalFileName + "_" + "Invalid_track_enties.obj"));
						track.setValidBedFile(true);
					} else if (line.contains("Missed")) {
						originalTrackName = new String(originalFileName + "_" + "missed" + ".bed");
						int indexOfDotInTrackName = originalTrackName.indexOf(".");
						trackName = originalTrackName.substring(0, indexOfDotInTrackName);
						track = new Track(trackName, trackFile);
						rowCount = 0;
						File trackFolder = new File(tracksFolder, track.getTrackID());
						if (!trackFolder.exists()) {
							trackFolder.mkdir();
						}
						trackNamesMap.put(trackName, track);
						File file = new File(trackFolder, originalTrackName);
						if (file.exists()) {
							file.delete();
						}
						pw = new PrintWriter(file);
						invalidEntriesWriter = new PrintWriter(new File(trackFolder, originalFileName + "_" + "Invalid_track_enties.obj"));
						track.setValidBedFile(true);
					} else if (line.contains("Amplicons")) {
						originalTrackName = new String(originalFileName + "_" + "amplicons" + ".bed");
						int indexOfDotInTrackName = originalTrackName.indexOf(".");
						trackName = originalTrackName.substring(0, indexOfDotInTrackName);
						track = new Track(trackName, trackFile);
						rowCount = 0;
						File trackFolder = new File(tracksFolder, track.getTrackID());
						if (!trackFolder.exists()) {
							trackFolder.mkdir();
						}
						trackNamesMap.put(trackName, track);
						File file = new File(trackFolder, originalTrackName);
						if (file.exists()) {
							file.delete();
						}
						pw = new PrintWriter(file);
						invalidEntriesWriter = new PrintWriter(new File(trackFolder, originalFileName + "_" + "Invalid_track_enties.obj"));
						track.setValidBedFile(true);
					} else {
						// As in splitBedFile, the first word of the quoted name becomes the
						// suffix; otherwise a running number is used.
						if (line.split("=").length > 1) {
							String trackNameinFile = "";
							String tokenString = line.split("=")[1];
							if (tokenString.contains("\"")) {
								tokenString = tokenString.replaceAll("\"", "").trim();
							}

							if (tokenString.split(" ").length > 1) {
								trackNameinFile = tokenString.split(" ")[0];
							}

							if (trackNameinFile != null && !trackNameinFile.isEmpty()) {
								trackName = new String(originalFileName + "_" + trackNameinFile);
							} else {
								trackName = new String(originalFileName + "_" + i++);
							}
						} else {
							trackName = new String(originalFileName + "_" + i++);
						}
						originalTrackName = new String(trackName + ".bed");
						track = new Track(trackName, trackFile);
						rowCount = 0;
						File trackFolder = new File(tracksFolder, track.getTrackID());
						if (!trackFolder.exists()) {
							trackFolder.mkdir();
						}
						trackNamesMap.put(trackName, track);
						File file = new File(trackFolder, originalTrackName);
						if (file.exists()) {
							file.delete();
						}
						pw = new PrintWriter(file);
						invalidEntriesWriter = new PrintWriter(new File(trackFolder, originalFileName + "_" + "Invalid_track_enties.obj"));
						track.setValidBedFile(true);
					}
					continue;
				}
				/**
				 * skip lines that are neither track lines, chromosome rows nor header lines
				 */
				else if (!(line.toLowerCase().startsWith("track") || isChrStart || line.startsWith("#"))) {
					System.out.println("found unnecessory line : " + line + " on line NO " + lineNo);
					lineNo--;
					continue;
				}
				/** no track line: the whole file is a single track */
				if (!fileEmpty && !containsTrackNameInfo && !trackCreated) {
					if (pw != null) {
						pw.close();
					}
					multipleTracksFound = false;
					trackName = new String(originalFileName);
					if (trackName.contains(" ")) {

					}
					trackName = trackName.replaceAll(" ", "_");
					originalTrackName = new String(trackName + ".bed");
					track = new Track(trackName, trackFile);
					rowCount = 0;
					trackCreated = true;
					File trackFolder = new File(tracksFolder, track.getTrackID());
					if (!trackFolder.exists()) {
						trackFolder.mkdir();
					}
					trackNamesMap.put(trackName, track);
					File file = new File(trackFolder, originalTrackName);
					if (file.exists()) {
						file.delete();
					}
					pw = new PrintWriter(file);
					invalidEntriesWriter = new PrintWriter(new File(trackFolder, originalFileName + "_" + "Invalid_track_enties.obj"));
				}

				isChrStart = line.toLowerCase().startsWith("chr");
				/** file starting directly with data rows has no header */
				if (isChrStart && lineNo == 1) {
					track.setValidBedFile(true);
					headerFound = false;
				}

				/** normalize the first three header column names */
				if (!headerFound && line.startsWith("#") && !trackCreated) {
					headerFound = true;
					track.setValidBedFile(true);
					String[] split = line.split("\t");
					split[0] = split[0].replaceAll(split[0], "#chrom");
					split[1] = split[1].replaceAll(split[1], "chromStart");
					split[2] = split[2].replaceAll(split[2], "chromEnd");
					StringBuilder newLineBuilder = new StringBuilder();
					for (int k = 0; k < split.length; k++) {
						newLineBuilder.append(split[k].trim());
						if (k < split.length - 1) {
							newLineBuilder.append("\t");
						}
					}
					line = newLineBuilder.toString();
				} else if (!headerFound && line.startsWith("#") && trackCreated) {
					headerFound = true;
					track.setValidBedFile(true);
					String[] split = line.split("\t");
					split[0] = split[0].replaceAll(split[0], "#chrom");
					split[1] = split[1].replaceAll(split[1], "chromStart");
					split[2] = split[2].replaceAll(split[2], "chromEnd");
					StringBuilder newLineBuilder = new StringBuilder();
					for (int k = 0; k < split.length; k++) {
						newLineBuilder.append(split[k].trim());
						if (k < split.length - 1) {
							newLineBuilder.append("\t");
						}
					}
					line = newLineBuilder.toString();
				}/** data row: validate chromosome name and start/end positions */
				else if (!line.startsWith("#")) {
					String[] datavalue = line.split("\t");

					/** check for a valid chromosome name */
					boolean validChrName = isValidChrName(datavalue[0]);
					if (!validChrName) {
						track.setValidBedFile(false);
						isValidLine = false;
					}
					try {
						// Each failure records a status message for the track. A later failure in
						// the same track overwrites an earlier one, so trackStatus holds the last
						// message. A row with fewer than three fields lands in the
						// ArrayIndexOutOfBoundsException branch.
						int start = Integer.parseInt(datavalue[1]);
						int stop = Integer.parseInt(datavalue[2]);
						if (start > stop) {
							trackStatus.put(trackName, Messages.getMessage(151620));
							track.setValidBedFile(false);
							isValidLine = false;
						}
					} catch (NumberFormatException e) {
						trackStatus.put(trackName, Messages.getMessage(151621));
						track.setValidBedFile(false);
						isValidLine = false;
					} catch (ArrayIndexOutOfBoundsException e) {
						trackStatus.put(trackName, Messages.getMessage(151622));
						track.setValidBedFile(false);
						isValidLine = false;
					}
				}

				/** get column names from bedFile */
				if (headerFound && line.startsWith("#")) {
					String[] datavalue = line.split("\t");
					if (line.startsWith("\t")) {
						line = line.replaceFirst("\t", "");
					}
					String columnNames = "";
					for (int j = 0; j < datavalue.length; j++) {
						if (j == 0) {
							datavalue[j] = datavalue[j].replaceAll("#", "");
						}
						// check and replace existing column names in design file
						datavalue[j] = checkAndReplaceExistingColName(datavalue[j].trim(), trackName);
						if (j != datavalue.length - 1) {
							columnNames += datavalue[j].trim() + ";";
						} else {
							columnNames += datavalue[j].trim();
						}
						
					}
					// With score listed as an existing column in track panel_covered, the written
					// header reads #chrom, chromStart, chromEnd, panel_covered_score, separated by
					// tabs.
					line = "#" + columnNames.replaceAll(";", "\t");
					track.setColumnNames(columnNames);
				}
				// BED file rows without column headers
				if (!headerFound) {
					String[] split = line.split("\t");
					if (split.length > eachMax) {
						eachMax = split.length;
					}
					/**to check for minimum 3 (start, end, and track sequence name) no of entities in bed file */
					if (split.length >= 3) {
						String columnNameString = getTrackColumnString(trackName, eachMax);
						track.setColumnNames(columnNameString);
					} else {
						trackStatus.put(trackName, Messages.getMessage(151623));
						track.setValidBedFile(false);
						isValidLine = false;
					}
				}

				/**
				 * to find track rows count if line does not start with #
				 */
				if (!line.startsWith("#")) {
					rowCount++;
				}

				track.setRowCount(rowCount);

				if (isValidLine) {
					pw.println(line);
				} else {
					invalidEntriesWriter.println(line);
				}

				// Only accepted data rows reach the per-chromosome files.
				if (isValidLine && !line.startsWith("#")) {
					/** put list of chr numbers */
					if (previousTrackName == null || !previousTrackName.equalsIgnoreCase(trackName)) {
						chrStr = null;
						previousTrackName = trackName;
						System.out.println("previousTrackName = " + previousTrackName);
						System.out.println("currentTrack = " + trackName);
						chromosomeNames = new HashSet<String>();
					}
					String[] spltLn = line.split("\t");
					if (spltLn[0].split("_").length > 1) {
						continue;
					}
					String dir = new File(new File(tracksFolder, track.getTrackID()), trackName).getAbsolutePath();
					if (!new File(dir).exists()) {
						new File(dir).mkdir();
					}
					// Same append-on-chromosome-change scheme as splitBedFile: a chromosome
					// appearing in separate runs collects all its rows in one file.
					if (chrStr == null || !chrStr.equals(spltLn[0])) {
						chrStr = spltLn[0];
						chromosomeNames.add(chrStr);
						track.setChromosomeNames(chromosomeNames);
						File file = new File(dir, spltLn[0] + ".bed");
						if (pw1 != null) {
							pw1.close();
						}
						pw1 = new PrintWriter(new FileWriter(file, true));
						
						
					}
					if (pw1 != null) {
						pw1.println(line);
						pw1.flush();
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (invalidEntriesWriter != null) {
					invalidEntriesWriter.close();
				}
				if (pw != null) {
					pw.close();
				}
				if (pw1 != null) {
					pw1.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return trackNamesMap;
	}
	/**
	 * 
	 * @param datavalue
	 * @return
	 */
	public static boolean isValidChrName(String datavalue) {
		// Accepts chrX, chrY and chrM in any case. Otherwise it strips the first lowercase chr and
		// requires an integer, so chr7 and 7 pass while chr7_random and chrUn fail. Because that
		// prefix removal is case-sensitive, CHR7 fails while CHRX passes. A failed parse prints
		// its stack trace before returning false.
		if (datavalue.equalsIgnoreCase("chrx") || datavalue.equalsIgnoreCase("chry") || datavalue.equalsIgnoreCase("chrm")) {
			return true;
		} else {
			try {
				Integer.parseInt(datavalue.replaceFirst("chr", ""));
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
	}

	// default column names for a track without header line
	private static String getTrackColumnString(String trackName, int LastColumnNo) {
		// Builds the ;-separated default column list for a track without a header. Columns 1 to 3
		// use fixed message texts, columns 4 to 12 use further message texts prefixed with
		// <trackName>_, and columns past 12 get no name. With LastColumnNo 5 and track panel, the
		// result has five names, the last two starting with panel_. Cutting the trailing ; needs
		// LastColumnNo of at least 1; the only caller passes 3 or more.
		StringBuilder columnNames = new StringBuilder("");
		String appendStart = trackName + "_";
		for (int cnt = 1; cnt <= LastColumnNo; cnt++) {
			switch (cnt) {
				case 1:
					columnNames.append(Messages.getMessage(151539) + ";");
					break;
				case 2:
					columnNames.append(Messages.getMessage(151540) + ";");
					break;
				case 3:
					columnNames.append(Messages.getMessage(151541) + ";");
					break;
				case 4:
					columnNames.append(appendStart + Messages.getMessage(151542) + ";");
					break;
				case 5:
					columnNames.append(appendStart + Messages.getMessage(151543) + ";");
					break;
				case 6:
					columnNames.append(appendStart + Messages.getMessage(151544) + ";");
					break;
				case 7:
					columnNames.append(appendStart + Messages.getMessage(151545) + ";");
					break;
				case 8:
					columnNames.append(appendStart + Messages.getMessage(151546) + ";");
					break;
				case 9:
					columnNames.append(appendStart + Messages.getMessage(151547) + ";");
					break;
				case 10:
					columnNames.append(appendStart + Messages.getMessage(151548) + ";");
					break;
				case 11:
					columnNames.append(appendStart + Messages.getMessage(151549) + ";");
					break;
				case 12:
					columnNames.append(appendStart + Messages.getMessage(151550) + ";");
					break;
			}
		}
		return columnNames.toString().substring(0, columnNames.length() - 1);
	}

	/**
	 * returns track-array=row-count
	 * @param allTracksFile
	 * @param designName
	 *            : null if track slurm file
	 */
	public static HashMap<String, Integer> splitAllTracks(String allTracksFile, String designName) {
		// Splits a combined alltracks file (name containing alltracks, any case) into one file per
		// track next to it. Tracks in sortTrackList are also split per chromosome, and row counts
		// and interval sizes are recorded. Any other file name falls through to unionofFiles,
		// which collects the separate track files in the same folder. The returned map is the
		// shared mapofRowCounts.
		BufferedReader in = null;
		String line = null;
		String parentDir = null;
		PrintWriter pw = null;
		PrintWriter pw1 = null;
		String previousTrackName = null;

		// Loads the track-name-to-suffix mapping and the two track lists, then clears the shared
		// counts and interval sizes.
		Properties properties = readDesignTrackPropFile();
		readSureDesignFileTrackFileList();
		mapofRowCounts.clear();
		minIntervalSize = maxIntervalSize = -1;

		if (allTracksFile.toLowerCase().contains("alltracks")) {
			System.out.println("BedUtil: All tracks files is present....");
			try {
				File f = new File(allTracksFile);
				parentDir = f.getParent();

				// Name template for output files: D12_AllTracks.bed becomes d12_alltracks.bed, and
				// replacing alltracks.bed with a track's suffix gives that track's file name. When
				// alltracks is at the very start of the name, indexOf is 0 and the name is left
				// unchanged.
				String name = f.getName().toLowerCase();
				int indexOf = name.indexOf("alltracks");
				String ALLTRACK_CONSTANT = "alltracks.bed";
				if (indexOf > 0) {
					name = name.substring(0, indexOf) + ALLTRACK_CONSTANT;
				}

				in = new BufferedReader(new FileReader(allTracksFile));

				// counter counts rows written for the current track. It is stored under that
				// track's name when the next track line starts, and after the loop for the last
				// track.
				int counter = 0;
				String chrStr = null;
				while ((line = in.readLine()) != null) {
					if (line.isEmpty()) {
						continue;
					}
					/** track start */
					if (line.toLowerCase().startsWith("track")) {
						if (pw != null) {
							pw.flush();
							pw.close();
						}
						if (pw1 != null) {
							pw1.flush();
							pw1.close();
						}

						if (currentTrack != null) {
							mapofRowCounts.put(currentTrack.replaceAll(" ", "_"), counter);
						}

						counter = 0;

						// getTrackName also updates currentTrack, which the data-row branch below
						// relies on.
						String trackName = getTrackName(line);

						// Mapped tracks are written to the template with the mapped suffix.
						// Without a design name, existing files are kept and a free name is found
						// by prefixing 1_, 2_ and so on; with a design name, an existing file is
						// replaced.
						if (properties.getProperty(trackName) != null) {
							File bedFile = new File(parentDir, name.replaceFirst(ALLTRACK_CONSTANT, properties.getProperty(trackName)));
							if (designName == null) {
								int val = 1;
								while (bedFile.exists()) {
									bedFile = new File(parentDir, val + "_" + name.replaceFirst(ALLTRACK_CONSTANT, properties.getProperty(trackName)));
									val++;
								}
							} else {
								if (bedFile.exists()) {
									bedFile.delete();
								}
							}

							pw = new PrintWriter(bedFile);
						} else {
							// Tracks without a mapping are written to the template with the
							// lowercased track name and .bed.
							File newTrackFile = new File(parentDir, name.replaceFirst(ALLTRACK_CONSTANT, trackName.toLowerCase() + ".bed"));
							if (newTrackFile.exists()) {
								newTrackFile.delete();
							}
							if(pw != null) {
								pw.close();
							}
							pw = new PrintWriter(newTrackFile);
						}

					} else {
						// Data rows before the first track line have no writer and are ignored
						// entirely: neither written nor counted.
						if (pw != null) {
							// Only tracks listed in sortTrackList are split per chromosome here;
							// other tracks are just copied and counted.
							if (currentTrack != null && sortTrackList.contains(currentTrack)) {
								/** put list of chr numbers */
								if (previousTrackName == null || !previousTrackName.equalsIgnoreCase(currentTrack)) {
									chrStr = null;
									previousTrackName = currentTrack;
									System.out.println("previousTrackName = " + previousTrackName);
									System.out.println("currentTrack = " + currentTrack);
								}
								String[] spltLn = line.split("\t");
								// In a sorted track, a row on a chromosome containing '_' is
								// skipped completely, because the continue also bypasses the count
								// and the copy to the track file.
								if (spltLn[0].split("_").length > 1) {
									continue;
								}
								// The folder is the mapped suffix without .bed when a mapping
								// exists, otherwise the track name with underscores. The file name
								// then uses only the part before the first '_'. With template
								// d12_alltracks.bed and an unmapped Target Regions track, chr1
								// rows go to Target_Regions/d12_target_chr1.bed.
								String track = currentTrack.replaceAll(" ", "_");
								if (properties.getProperty(currentTrack.replaceAll(" ", "_")) != null && !properties.getProperty(currentTrack.replaceAll(" ", "_")).isEmpty()) {
									track = properties.getProperty(currentTrack.replaceAll(" ", "_")).replace(".bed", "");
								}
								File dir = new File(parentDir, track);
								if (!dir.exists()) {
									dir.mkdir();
								}
								if (track.contains("_")) {
									track = track.split("_")[0];
								}
								// Writers append and switch only when the chromosome changes.
								// Chromosomes go into the shared set that sortFiles reads later.
								if (chrStr == null || !chrStr.equals(spltLn[0])) {
									File file = new File(dir, name.replaceFirst(ALLTRACK_CONSTANT, track.toLowerCase() + "_" + spltLn[0] + ".bed"));
									// A chromosome name resolving outside the folder skips the
									// row, again before it is counted or copied.
									if (!isInsideFolder(dir, file)) {
										continue;
									}
									chrStr = spltLn[0];
									chromosomeNames.add(chrStr);
									if (pw1 != null) {
										pw1.close();
									}
									pw1 = new PrintWriter(new FileWriter(file, true));

								}
								if (pw1 != null) {
									pw1.println(line);
									pw1.flush();
								}
							}
							counter++;
							// Interval sizes are measured only for tracks named in
							// runMinMaxIntervalCheckTrackList. A non-numeric position there throws
							// and ends the split through the catch below.
							if (currentTrack != null && runMinMaxIntervalCheckTrackList.contains(currentTrack)) {
								calculateMinMaxInetervalSize(line);
							}

							pw.println(line);
							pw.flush();

						}
					}
				}
				if (currentTrack != null) {
					mapofRowCounts.put(currentTrack.replaceAll(" ", "_"), counter);
				}

				if (pw != null) {
					pw.flush();
					pw.close();
				}
				// Per-chromosome files are merged back into the track files only when a design
				// name is given. The value passed is the template with alltracks.bed removed, for
				// example d12_.
				if (designName != null) {
					sortFiles(parentDir, name.replaceFirst(ALLTRACK_CONSTANT, ""));
				}
			} catch (Exception ex) {
				System.out.println("exception:: " + ex);
				ex.printStackTrace();
			} finally {
				// The interval sizes are stored even when reading failed part-way.
				mapofRowCounts.put("MINIMUM_INTERVAL_SIZE", minIntervalSize);
				mapofRowCounts.put("MAXIMUM_INTERVAL_SIZE", maxIntervalSize);

				try {
					if (pw != null) {
						pw.close();
					}
					if (pw1 != null) {
						pw1.close();
					}
					if (in != null) {
						in.close();
					}
				} catch (IOException e) {
					System.out.println("exception:: " + e);
					e.printStackTrace();
				}
			}

		} else {
			System.out.println("BedUtil: No all tracks file found....extracting remaining files....");

			// Without an alltracks file, the separate track files in the same folder are split per
			// chromosome or merged, and then sortFiles rebuilds them.
			File f = new File(allTracksFile);
			unionofFiles(f, designName);

			sortFiles(f.getParent(), designName);

			mapofRowCounts.put("MINIMUM_INTERVAL_SIZE", minIntervalSize);
			mapofRowCounts.put("MAXIMUM_INTERVAL_SIZE", maxIntervalSize);
		}

		return mapofRowCounts;
	}

	/**
	 * returns track-array=row-count
	 * @param designName
	 *            : name of design
	 * @param designDir
	 *            : directory of the design
	 * @param componentDesignIds
	 *            : CytoSeq components
	 * @param gprDesignsFolder
	 * @param customDesignIDFolderPath
	 */
	public static HashMap<String, Integer> splitCytoseq(File designDir, List<String> componentDesignIds, String designName, String gprDesignsFolder, Map<String, String> customDesignIDFolderPath) {
		// Combines the component designs of a composite design. For every mapped track, one
		// matching file from each component folder is collected. bedUnion merges the collected
		// files per chromosome into designDir, and sortFiles then rebuilds the track files there.
		Properties properties = readDesignTrackPropFile();
		HashMap<String, ArrayList<File>> map = new HashMap<String, ArrayList<File>>();

		readSureDesignFileTrackFileList();
		mapofRowCounts.clear();
		minIntervalSize = maxIntervalSize = -1;

		for (String ComponentDesignId : componentDesignIds) {
			File designFolder = null;

			// A non-blank custom folder path wins over <gprDesignsFolder>/<componentId>.
			if (customDesignIDFolderPath != null && customDesignIDFolderPath.get(ComponentDesignId) != null && !customDesignIDFolderPath.get(ComponentDesignId).trim().isEmpty()) {
				designFolder = new File(customDesignIDFolderPath.get(ComponentDesignId));
			} else {
				designFolder = new File(gprDesignsFolder, ComponentDesignId);
			}

			Enumeration<Object> keys = properties.keys();
			while (keys.hasMoreElements()) {
				String key = keys.nextElement().toString();
				String value = properties.getProperty(key.toString());
				// The track mapped to probes.bed is never merged here.
				if (value.toString().equals("probes.bed")) {
					continue;
				}

				// A missing folder makes list return null, and the component is skipped for that
				// track. When several files match, only the first in listing order is used.
				String[] filteredFilelist = designFolder.list(new DesignFileFilter(value.toString()));

				if (filteredFilelist == null || filteredFilelist.length == 0) {
					continue;
				}

				ArrayList<File> arrayList = new ArrayList<File>();
				if (map.containsKey(key)) {
					arrayList = map.get(key);
				}
				arrayList.add(new File(designFolder, filteredFilelist[0]));
				map.put(key, arrayList);

			}

		}

		// Each track key with at least one file goes to bedUnion, which also replaces the shared
		// chromosome set.
		for (Iterator<String> iterator = map.keySet().iterator(); iterator.hasNext();) {
			String key = iterator.next();
			System.out.println("BedUtil: unionofFiles function...Found file with key:: " + key);
			ArrayList<File> arrayList = map.get(key);

			if (arrayList.isEmpty()) {
				continue;
			}
			System.out.println("BedUtil: unionofFiles function...Bed union of file with key:: " + key);
			bedUnion(designDir, designName, arrayList, key);
		}

		System.out.println("BedUtil: exiting from unionofFiles function...");
		sortFiles(designDir.getAbsolutePath(), designName);

		mapofRowCounts.put("MINIMUM_INTERVAL_SIZE", minIntervalSize);
		mapofRowCounts.put("MAXIMUM_INTERVAL_SIZE", maxIntervalSize);

		return mapofRowCounts;
	}

	/**
	 * Filename filter matching names that end with the given suffix, ignoring case.
	 */
	public static class DesignFileFilter implements FilenameFilter {
		private String suffix;

		public DesignFileFilter(String suffix) {
			this.suffix = suffix;
		}

		@Override
		public boolean accept(File dir, String name) {
			/** target files must not match the analyzable target file */
			if (suffix.equalsIgnoreCase("target.bed") || suffix.equalsIgnoreCase(".bed")) {
				return name.toLowerCase().endsWith(suffix.toLowerCase()) && !name.toLowerCase().endsWith("analyzabletarget.bed");
			}
			return name.toLowerCase().endsWith(suffix.toLowerCase());
		}
	}

	/**
	 * Rebuilds the track file of each track in sortTrackList from its per-chromosome files, in
	 * chromosome order and merged, and stores the new row count in mapofRowCounts. Every listed
	 * track needs an entry in the track-name property file; a missing one makes toLowerCase throw
	 * a NullPointerException out of this method.
	 */
	public static void sortFiles(String parentDir, String designName) {
		System.out.println("BedUtil: sortFiles function... design name parameter value:: " + designName);
		Properties properties = readDesignTrackPropFile();

		for (Iterator<String> iterator1 = sortTrackList.iterator(); iterator1.hasNext();) {
			boolean isAmpliconTrack = false;
			String trackStr = iterator1.next();
			if (trackStr.equalsIgnoreCase("Amplicons")) {
				isAmpliconTrack = true;
			}
			String trackStrModified = properties.getProperty(trackStr.replace(" ", "_")).toLowerCase();
			// The track file is the first file in parentDir ending with the track's mapped suffix,
			// excluding the analyzable target file. Tracks with no such file are skipped.
			File[] files = new File(parentDir).listFiles(new FilenameFilter() {
				@Override
				public boolean accept(File dir, String name) {
					if (name.toLowerCase().endsWith(trackStrModified) && !name.toLowerCase().endsWith(properties.getProperty("AnalyzableTarget").toLowerCase())) {
						return true;
					}
					return false;
				}
			});
			if (files == null || files.length <= 0) {
				continue;
			}
			// Finds the per-chromosome folder: the mapped suffix with .bed removed, cut at the
			// first '_'. A mapping to covered.bed gives the folder covered.
			String track = trackStr.replaceAll(" ", "_");
			if (properties.getProperty(track) != null && !properties.getProperty(track).isEmpty()) {
				track = properties.getProperty(track).replaceAll(".bed", "");
			}

			if (track.contains("_")) {
				track = track.split("_")[0];
			}

			File[] fileList = new File(parentDir, track).listFiles(new FilenameFilter() {
				@Override
				public boolean accept(File dir, String name) {
					if (name.toLowerCase().endsWith(".bed")) {
						return true;
					}
					return false;
				}
			});
			if (fileList == null || fileList.length <= 0) {
				continue;
			}
			// The common prefix of the per-chromosome files is taken from the first one, up to and
			// including its last '_'. .../covered/d12_covered_chr1.bed gives
			// .../covered/d12_covered_, to which sort appends each chromosome name and .bed.
			String chrFilePath = fileList[0].getAbsolutePath();

			int extStartIndex = chrFilePath.lastIndexOf("_");
			chrFilePath = chrFilePath.substring(0, extStartIndex + 1);

			// Amplicon rows are copied without merging; all other tracks have overlapping
			// intervals merged.
			int rows = sort(files[0], chrFilePath, chromosomeNames, false, null, isAmpliconTrack);

			mapofRowCounts.put(trackStr.replace(" ", "_"), rows);
		}
	}

	/**
	 * @param fileToReplace
	 * @param chrFilePath
	 * @param chromosomeNamesList
	 * @return
	 */
	public static int sort(File fileToReplace, String chrFilePath, Set<String> chromosomeNamesList, boolean isTrack, String header, boolean isAmpliconTrack) {
		// Deletes fileToReplace, then appends the intervals of every chromosome in
		// chromosomeNamesList, ordered by ChromosomeComparator, reading each from chrFilePath +
		// chr + .bed. A header line is written first when isTrack is set. Returns the number of
		// interval rows written, or 0 without touching anything when fileToReplace does not exist.
		System.out.println("BedUtil sort function started...... ");
		System.out.println("BedUtil: sort function...track File path to replace:: " + fileToReplace);
		System.out.println("BedUtil: sort function...chr File path:: " + chrFilePath);
		if (fileToReplace.exists()) {

			/** to delete existing file */
			fileToReplace.delete();
			System.out.println("BedUtil: sort function...track file exist");
			List<String> list = new ArrayList<String>(chromosomeNamesList);
			Collections.sort(list, new ChromosomeComparator());
			System.out.println(list);
			boolean isHeaderWritten = false;
			int totalRows = 0;
			for (String chr : list) {
				String filePath = chrFilePath + chr + ".bed";
				System.out.println("BedUtil: sort function...chr track file path:: " + filePath);

				// Amplicon intervals are kept as read, overlaps included; otherwise overlapping
				// intervals are merged. Either way, a missing chromosome file contributes no rows.
				Set<Interval> intervalSet = null;
				List<Interval> intervalList = null;
				if (!isAmpliconTrack) {
					intervalSet = sortAndMergeOverlappingIntervals(chr, filePath);
					intervalList = new ArrayList<Interval>(intervalSet);
				} else {
					intervalList = getIntervalListByChr(filePath);
				}

				// Sorting is needed because merged intervals come back in a HashSet with no order.
				Collections.sort(intervalList, new IntervalComparator());

				try {
					// The file is reopened in append mode for each chromosome, so chromosome
					// blocks follow each other in list order. A write failure for one chromosome
					// is printed and counts 0 rows, and the remaining chromosomes are still
					// written.
					PrintWriter pw = new PrintWriter(new FileWriter(fileToReplace, true));
					if (isTrack && !isHeaderWritten) {
						pw.println(header);
						isHeaderWritten = true;
					}
					for (Interval interval : intervalList) {
						// The name holds the extra columns read by getIntervalListByChr, each
						// followed by a tab, so a row with a fourth column is written back with a
						// trailing tab.
						if ((interval.getName() != null) && (!interval.getName().isEmpty())) {
							pw.println(interval.getSequence() + "\t" + interval.getStart() + "\t" + interval.getEnd() + "\t" + interval.getName());
						} else {
							pw.println(interval.getSequence() + "\t" + interval.getStart() + "\t" + interval.getEnd());
						}

					}
					pw.flush();
					pw.close();
					totalRows += intervalList.size();

				} catch (FileNotFoundException e) {
					e.printStackTrace();
					totalRows += 0;
				} catch (IOException e) {
					e.printStackTrace();
					totalRows += 0;
				}

			}
			return totalRows;
		}
		return 0;
	}

	/**
	 * @param line
	 */
	private static void calculateMinMaxInetervalSize(String line) {
		// Measures end minus start of one row and widens the shared minimum and maximum, using -1
		// as not yet set. Rows 100-250 and 300-320 leave minimum 20 and maximum 150. Rows with
		// start above end are ignored; fewer than three fields or non-numeric positions throw to
		// the caller.
		String[] spltLn = line.split("\t");
		int start = Integer.parseInt(spltLn[1]);
		int stop = Integer.parseInt(spltLn[2]);
		if (start <= stop) {
			int diff = stop - start;
			if (minIntervalSize == -1) {
				minIntervalSize = diff;
			} else if (minIntervalSize > diff) {
				minIntervalSize = diff;
			}
			if (maxIntervalSize == -1) {
				maxIntervalSize = diff;
			} else if (maxIntervalSize < diff) {
				maxIntervalSize = diff;
			}
		}
	}

	/**
	 * @param fileName
	 * @param fileMap
	 */
	public static void getDesignTrack(String fileName, Map<String, List<String>> fileMap) {
		// Files a name under every track key whose mapped suffix ends the name, ignoring case. A
		// name matching several suffixes is added under each of those keys, and a name matching
		// none is not added.
		Properties properties = readDesignTrackPropFile();
		properties.entrySet().stream().filter(entry -> fileName.toLowerCase().endsWith(entry.getValue().toString().toLowerCase())).forEach(entry -> {
			List<String> fileList = fileMap.get(entry.getKey().toString());
			if (fileList == null) {
				fileList = new ArrayList<String>();
			}
			fileList.add(fileName);
			fileMap.put(entry.getKey().toString(), fileList);
		});

	}

	/**
	 * @param allTracksFile
	 * 
	 */
	private static void unionofFiles(File allTracksFile, String designName) {
		// Handles a design folder without a combined alltracks file. Any alltracks files found are
		// split first. Every other .bed file is then assigned to a track by its mapped suffix and
		// either merged with the track's other files through bedUnion or, when alone, split per
		// chromosome by readFile.
		System.out.println("BedUtil: unionofFiles function...");
		File parentDir = allTracksFile.getParentFile();

		Properties properties = readDesignTrackPropFile();
		HashMap<String, ArrayList<File>> map = new HashMap<String, ArrayList<File>>();

		// Splitting calls splitAllTracks with no design name, so existing files are kept and new
		// ones get numbered names. It also clears the shared row counts and interval sizes, so it
		// has to run before the steps below record theirs.
		for (String file : parentDir.list()) {
			if (file.toLowerCase().contains("alltracks")) {
				System.out.println("BedUtil: unionofFiles function...found all tracks file.. splitting file...");
				splitAllTracks(parentDir + File.separator + file, null);
			}
		}

		// The folder is listed again so files written by the split above are included. Files with
		// designFile in the name are left out.
		for (String file : parentDir.list()) {
			/** if not alltracks file */
			if (!file.toLowerCase().contains("alltracks") && !file.contains("designFile")) {
				if (file.endsWith(".bed")) {
					ArrayList<File> arrayList = new ArrayList<File>();

					// The first property in the Properties enumeration order whose suffix occurs
					// anywhere in the file name decides the track.
					Enumeration<Object> keys = properties.keys();
					while (keys.hasMoreElements()) {
						String key = keys.nextElement().toString();
						String value = properties.getProperty(key);
						if (file.toLowerCase().contains(value.toString().toLowerCase())) {
							if (file.toLowerCase().contains("covered_probes.bed")) {
								value = "covered" + ".bed";
							}
							if (map.containsKey(key)) {
								arrayList = map.get(key);

							}
							arrayList.add(new File(parentDir, file));
							map.put(key, arrayList);
							break;
						}
					}
					
					if (arrayList.isEmpty()) {
						arrayList.add(new File(parentDir, file));
						map.put("Covered", arrayList);
						continue;
					}
				}
			}
		}

		for (Iterator<String> iterator = map.keySet().iterator(); iterator.hasNext();) {
			String key = iterator.next();
			System.out.println("BedUtil: unionofFiles function...Found file with key:: " + key);
			ArrayList<File> arrayList = map.get(key);

			if (arrayList.isEmpty()) {
				continue;
			}
			// Several files for one track are merged per chromosome by bedUnion. A single file is
			// only split per chromosome by readFile, which does not rewrite the track file.
			if (arrayList.size() > 1) {
				System.out.println("BedUtil: unionofFiles function...Bed union of file with key:: " + key);
				bedUnion(parentDir, designName, arrayList, key);

			} else {
				System.out.println("BedUtil: unionofFiles function...no union of file with key:: " + key + " as file count is less than 1");
				readFile(parentDir, designName, arrayList.get(0), key);
			}

		}
		System.out.println("BedUtil: exiting from unionofFiles function...");
	}

	/**
	 * @param parentDir
	 * @param designName
	 * @return
	 */
	public static int createAnalyzableTargetFile(String parentDir, String designName, Set<String> chromosomeNames) {
		// Writes <designName>_<AnalyzableTarget suffix> in parentDir as the intersection of target
		// and covered intervals, chromosome by chromosome. Returns the number of rows written, or
		// -1 when neither a target nor a covered file is present. With only one of them present,
		// that track is intersected with itself. The chromosome list comes from the parameter, not
		// the shared field.
		System.out.println("BedUtil: createAnalyzableTargetFile function..." + designName);
		Properties properties = readDesignTrackPropFile();

		boolean isTargetFilePresent = true;
		boolean isCoveredFilePresent = true;
		String analyzableFileName = designName;
		System.out.println("design analyzableFileName before " + analyzableFileName);
		// Design name D12 becomes D12_, so the output reads D12_<suffix>; a name already ending in
		// _ is used as is.
		if (!analyzableFileName.endsWith("_")) {
			analyzableFileName = analyzableFileName + "_";
		}
		System.out.println("design analyzableFileName after " + analyzableFileName);
		String endName = properties.getProperty("AnalyzableTarget");
		File analyzableTargetbedFile = new File(parentDir, analyzableFileName + endName);
		System.out.println("analyzableTargetbedFile " + analyzableTargetbedFile.getAbsolutePath());
		// The output is removed first because bedIntersect only appends.
		if (analyzableTargetbedFile.exists()) {
			analyzableTargetbedFile.delete();
		}

		/** look for the target and covered files of the design */
		File[] targetFiles = new File(parentDir).listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				if (name.toLowerCase().endsWith(properties.getProperty("Target Regions".replace(" ", "_")).toLowerCase())) {
					return true;
				}
				return false;
			}
		});
		if (targetFiles == null || targetFiles.length == 0 || !targetFiles[0].exists()) {
			isTargetFilePresent = false;
		} else {
			System.out.println("BedUtil: createAnalyzableTargetFile function...Target File path:: " + Arrays.toString(targetFiles));
		}

		File[] coveredFiles = new File(parentDir).listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				if (name.toLowerCase().endsWith(properties.getProperty("Covered").toLowerCase())) {
					return true;
				}
				return false;
			}
		});

		if (coveredFiles == null || coveredFiles.length == 0 || !coveredFiles[0].exists()) {
			isCoveredFilePresent = false;
		} else {
			System.out.println("BedUtil: createAnalyzableTargetFile function...Covered File path:: " + Arrays.toString(coveredFiles));
		}
		System.out.println("BedUtil: createAnalyzableTargetFile function...is Target File path present:: " + isTargetFilePresent);
		System.out.println("BedUtil: createAnalyzableTargetFile function...is Covered File path present:: " + isCoveredFilePresent);
		if (!isTargetFilePresent && !isCoveredFilePresent) {
			return -1;
		}

		/** chr wise Execution */
		int counter = 0;
		List<String> list = new ArrayList<String>(chromosomeNames);
		Collections.sort(list, new ChromosomeComparator());
		System.out.println(list);
		for (String chr : list) {
			ArrayList<Interval> targets = new ArrayList<Interval>();
			ArrayList<Interval> covered = new ArrayList<Interval>();
			String track = properties.getProperty("Target Regions".replace(" ", "_")).replace(".bed", "");
			String trackFolder = new File(parentDir, track).getAbsolutePath();
			// Takes the first file in the target folder whose name ends with <chr>.bed. With no
			// folder or no match, the chromosome has no target intervals.
			File[] list2 = new File(trackFolder).listFiles(new FilenameFilter() {
				@Override
				public boolean accept(File dir, String name) {
					if (name.endsWith(chr + ".bed")) {
						return true;
					}
					return false;
				}
			});
			if (list2 != null && list2.length > 0) {
				targets = getIntervalListByChr(list2[0].getAbsolutePath());
			}
			track = properties.getProperty("Covered").replace(".bed", "");
			trackFolder = new File(parentDir, track).getAbsolutePath();
			File[] list3 = new File(trackFolder).listFiles(new FilenameFilter() {
				@Override
				public boolean accept(File dir, String name) {
					if (name.endsWith(chr + ".bed")) {
						return true;
					}
					return false;
				}
			});
			if (list3 != null && list3.length > 0) {
				covered = getIntervalListByChr(list3[0].getAbsolutePath());
			}

			// When one track has no file at all, its list is taken from the other. With merging
			// enabled, the result is then the present track's intervals merged.
			if (!isTargetFilePresent) {
				targets = covered;
			} else if (!isCoveredFilePresent) {
				covered = targets;
			}

			// A chromosome missing from either track adds nothing.
			if (targets == null || targets.isEmpty() || covered == null || covered.isEmpty()) {
				continue;
			}
			counter += bedIntersect(targets, covered, analyzableTargetbedFile);
		}
		System.out.println("BedUtil: exit from createAnalyzableTargetFile function...");
		return counter;
	}

	/**
	 * @param parentDir
	 * @param designName
	 * @param fileToRead
	 * @param trackName
	 */
	private static void readFile(File parentDir, String designName, File fileToRead, String trackName) {
		// Splits one track file per chromosome for the Target Regions, Covered and Covered Probes
		// tracks and counts its chr rows; other tracks are only counted. currentTrack is set from
		// trackName, turning Target_Regions into Target Regions.
		System.out.println("BedUtil: readFile function: start...");

		PrintWriter pw = null;
		BufferedReader in = null;
		String line = null;
		currentTrack = trackName.replace("_", " ");
		Properties properties = readDesignTrackPropFile();
		if (!fileToRead.exists()) {
			return;
		}

		try {
			in = new BufferedReader(new FileReader(fileToRead));

			int counter = 0;
			// A zero count is stored before reading, so a track whose file has no chr rows still
			// appears in the map. A missing file has already returned without an entry.
			mapofRowCounts.put(currentTrack.replace(" ", "_"), counter);
			String targetChr = null;
			while ((line = in.readLine()) != null) {
				if (line.isEmpty()) {
					continue;
				}
				/** only chromosome rows are read */
				if (!line.toLowerCase().startsWith("chr")) {
					continue;
				}

				/** chromosome files are only created for Target Regions, Covered and Covered Probes tracks */
				if (currentTrack != null && (currentTrack.equals("Target Regions") || currentTrack.equals("Covered")
						|| currentTrack.equals("Covered Probes"))) {
					String track = "";
					if (currentTrack.equals("Target Regions")) {
						track = "Target Regions".replaceAll(" ", "_");
					} else if (currentTrack.equals("Covered")) {
						track = "Covered".replaceAll(" ", "_");
					} else if (currentTrack.equals("Covered Probes")) {
						track = "Covered Probes".replaceAll(" ", "_");
					}

					/** put list of chr numbers */
					String[] spltLn = line.split("\t");
					
					/* skip chromosome names containing '_' */
					if (spltLn[0].split("_").length > 1) {
						// For these three tracks, the skipped row is also left out of the count.
						continue;
					}
					// Rows go to <mapped suffix without .bed>/<designName>_<track>_<chr>.bed with
					// the track name lowercased, so design D12 and track Covered give
					// D12_covered_chr1.bed. Writers append and change only when the chromosome
					// changes.
					File targetDir = new File(parentDir, properties.getProperty(track).replace(".bed", ""));
					if (!targetDir.exists()) {
						targetDir.mkdir();
					}
					if (targetChr == null || !targetChr.equals(spltLn[0])) {
						File file = new File(targetDir, designName + "_" + track.toLowerCase() + "_" + spltLn[0] + ".bed");
						if (!isInsideFolder(targetDir, file)) {
							continue;
						}
						targetChr = spltLn[0];
						chromosomeNames.add(targetChr);
						if (pw != null) {
							pw.close();
						}
						pw = new PrintWriter(new FileWriter(file, true));
					}
					if (pw != null) {
						pw.println(line);
						pw.flush();
					}
					/** track min and max interval size of the Covered track */
					if (currentTrack.equals("Covered")) {
						calculateMinMaxInetervalSize(line);
					}
				}
				counter++;
			}
			if (currentTrack != null) {
				mapofRowCounts.put(currentTrack.replace(" ", "_"), counter);
			}
		} catch (Exception ex) {
			System.out.println("exception:: " + ex);
			ex.printStackTrace();
		} finally {
			try {
				if (pw != null) {
					pw.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				System.out.println("exception:: " + e);
				e.printStackTrace();
			}
		}
		System.out.println("BedUtil: readFile function: exit...");
	}

	/**
	 * Utility method to read the interval list from a file
	 * @param filePath
	 * @return
	 */
	public static ArrayList<Interval> getIntervalListByChr(String filePath) {

		// Reads intervals from a header-free BED file. Lines with fewer than three tab fields,
		// chromosomes containing '_' and rows with start above end are dropped, and any further
		// columns are joined into the interval name, each followed by a tab. A missing file gives
		// an empty list. A non-numeric position, as in a # header line, throws
		// NumberFormatException to the caller, since only IO errors are caught.
		BufferedReader in = null;
		ArrayList<Interval> list = new ArrayList<Interval>();
		try {
			File file = new File(filePath);
			if (file.exists()) {
				in = new BufferedReader(new FileReader(file));
				String str;
				while ((str = in.readLine()) != null) {

					String[] spltLn = str.split("\t");
					if (spltLn.length >= 3) {
						/* skip chromosome names containing '_' */
						if (spltLn[0].split("_").length > 1) {
							continue;
						}

						if (Integer.parseInt(spltLn[1]) <= Integer.parseInt(spltLn[2])) {
							String info = "";
							if (spltLn.length > 3) {
								for (int i = 3; i < spltLn.length; i++) {
									info += spltLn[i] + "\t";
								}
							}
							// Coordinates are used exactly as written, on the positive strand:
							// chr1 100 200 geneA becomes chr1:100-200 named geneA plus a tab.
							Interval intr = new Interval(spltLn[0], Integer.parseInt(spltLn[1]), Integer.parseInt(spltLn[2]), false, info);
							list.add(intr);
						}
					}

				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return list;
	}

	/**
	 * Pulls the track name out of a track line and stores it in currentTrack as written; the
	 * returned copy has underscores for spaces. The text inside the first pair of quotes wins,
	 * whatever attribute it belongs to, so track name="Target Regions" stores Target Regions and
	 * returns Target_Regions. Without quotes, the value after name= up to whitespace is used, and
	 * a line with no name= at all yields the whole line.
	 */
	private static String getTrackName(String line) {
		String trackName = " ";
		String[] strArr = line.split("\"");
		if (strArr.length < 2) {
			strArr = new String[] { line, line.replaceFirst("^.*?\\bname=(\\S*).*$", "$1") };
		}
		System.out.println("track name is:: " + strArr[1]);
		currentTrack = trackName = strArr[1];
		return trackName.replaceAll(" ", "_");
	}

	/**
	 * Appends the overlaps of target and covered intervals to the given file and returns how many
	 * rows it wrote. Every target is compared with every covered interval, and both lists are
	 * sorted in place first. htsjdk coordinates are inclusive, so target 100-200 and covered
	 * 150-300 give 150-200, while touching intervals 100-200 and 200-300 give the single point
	 * 200-200, which is dropped.
	 */
	public static int bedIntersect(ArrayList<Interval> targets, ArrayList<Interval> covered, File analyzableTargetbedFile) {
		int counter = 0;
		Collections.sort(targets, new IntervalComparator());
		Collections.sort(covered, new IntervalComparator());

		ArrayList<Interval> newList = new ArrayList<Interval>();
		try {
			PrintWriter pw = new PrintWriter(new FileWriter(analyzableTargetbedFile, true));

			Iterator<Interval> iterT = targets.iterator();
			while (iterT.hasNext()) {
				Interval ct = iterT.next();
				Iterator<Interval> iterC = covered.iterator();
				while (iterC.hasNext()) {
					Interval cCov = iterC.next();
					if (ct.intersects(cCov)) {
						Interval intersect = ct.intersect(cCov);
						if (intersect.getStart() == intersect.getEnd()) {
							continue;
						}
						newList.add(intersect);
					}

				}
			}

			// ENABLE_MERGE_FOR_ANALYZABLE, read with Boolean.TRUE as its default, merges
			// overlapping or touching results. Without it, every pairwise overlap is written, so
			// one target crossing two overlapping covered intervals yields overlapping rows.
			if (PipelineUtil.getBooleanProperty("ENABLE_MERGE_FOR_ANALYZABLE", Boolean.TRUE)) {
				Collections.sort(newList, new IntervalComparator());
				newList = merge(newList, true);
			}
			counter = newList.size();
			for (Iterator<Interval> iterT1 = newList.iterator(); iterT1.hasNext();) {
				Interval ct = iterT1.next();
				String line = ct.getSequence() + "\t" + ct.getStart() + "\t" + ct.getEnd();
				pw.println(line);
			}

			pw.flush();
			pw.close();
		} catch (FileNotFoundException e) {
			System.out.println("exception:: " + e);
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return counter;
	}

	/**
	 * Joins neighbouring intervals of a list already sorted by position into a new list, leaving
	 * the input unchanged. With isCreatingAnalyzable, htsjdk's intersects decides, so touching
	 * intervals 100-200 and 200-300 become 100-300. Otherwise intervals must share a position
	 * under half-open reading, so those two stay apart while 100-200 and 150-250 become 100-250.
	 * Merged intervals keep the first one's sequence but lose names. Null or empty input gives an
	 * empty list.
	 */
	public static ArrayList<Interval> merge(ArrayList<Interval> target, boolean isCreatingAnalyzable) {
		ArrayList<Interval> newList = new ArrayList<Interval>();
		if (target == null || target.isEmpty()) {
			return newList;
		}
		Interval current = target.get(0);
		for (int i = 1; i < target.size(); i++) {
			Interval next = target.get(i);
			boolean intersecting = isCreatingAnalyzable ? next.intersects(current) : (next.getSequence().equals(current.getSequence()) && next.getStart() <= current.getEnd() - 1 && next
					.getEnd() - 1 >= current.getStart());
			if (intersecting) {
				int start = current.getStart() > next.getStart() ? next.getStart() : current.getStart();
				int end = current.getEnd() > next.getEnd() ? current.getEnd() : next.getEnd();
				current = new Interval(current.getSequence(), start, end);

			} else {
				newList.add(current);
				current = next;
			}
		}
		newList.add(current);

		return newList;
	}

	/**
	 * @param parentDir
	 * @param designName
	 * @param files
	 * @param trackName
	 */
	public static void bedUnion(File parentDir, String designName, ArrayList<File> files, String trackName) {
		// Merges several files of one track. Their chr rows are first spread into per-chromosome
		// files under parentDir/<mapped suffix without .bed>, keeping only the first three
		// columns. Each chromosome is then merged (Amplicons excepted) and appended in chromosome
		// order to parentDir/<designName>_<mapped suffix>. The row count goes into mapofRowCounts
		// under the underscored track name. trackName must have a mapping, or the lookup below
		// throws a NullPointerException.
		Properties properties = readDesignTrackPropFile();
		currentTrack = trackName.replaceAll(" ", "_");
		System.out.println("BedUtil: BedUnion function: taking union of..." + trackName + " files....");
		String track = properties.getProperty(trackName.replace(" ", "_")).replace(".bed", "");
		File dir = new File(parentDir, track);
		if (!dir.exists()) {
			dir.mkdir();
		}
		int counter = 0;
		// A zero count is stored first, so the track is listed even if nothing gets written.
		mapofRowCounts.put(currentTrack, counter);

		BufferedReader in = null;
		String line = null;
		PrintWriter pw1 = null;
		// The shared chromosome set is replaced, so afterwards it holds only this track's
		// chromosomes.
		chromosomeNames = new HashSet<String>();
		
		for (File file : files) {
			try {
				String chr = null;
				in = new BufferedReader(new FileReader(file));
				while ((line = in.readLine()) != null) {

					if (line.isEmpty()) {
						continue;
					}

					/** only chromosome rows are read */
					if (!line.toLowerCase().startsWith("chr")) {
						continue;
					}

					/** put list of chr numbers */
					String[] spltLn = line.split("\t");
					/* skip chromosome names containing '_' */
					if (spltLn[0].split("_").length > 1) {
						continue;
					}

					// Per-chromosome file names are <designName>_<folder>_<chr>.bed, for example
					// D12_covered_chr1.bed for design D12 and suffix covered.bed. They are
					// appended to, so the rows of all input files for one chromosome collect in
					// one file.
					if (chr == null || !chr.equals(spltLn[0])) {
						File dirFile = new File(dir, designName + "_" + track + "_" + spltLn[0] + ".bed");
						if (!isInsideFolder(dir, dirFile)) {
							continue;
						}
						chr = spltLn[0];
						chromosomeNames.add(chr);
						if (pw1 != null) {
							pw1.close();
						}
						pw1 = new PrintWriter(new FileWriter(dirFile, true));
					}
					if (pw1 != null) {
						pw1.println(spltLn[0] + "\t" + spltLn[1] + "\t" + spltLn[2]);
						pw1.flush();
					}

					/** track min and max interval size of the Covered track */
					if (currentTrack != null && currentTrack.equals("Covered")) {
						calculateMinMaxInetervalSize(line);
					}

				}
			} catch (Exception ex) {
				System.out.println("exception:: " + ex);
				ex.printStackTrace();
			} finally {
				try {
					if (in != null) {
						in.close();
					}
					if (pw1 != null) {
						pw1.close();
					}
				} catch (IOException e) {
					System.out.println("exception:: " + e);
					e.printStackTrace();
				}
			}
		}
		System.out.println("BedUtil: BedUnion function: done with separation of " + trackName + " files... ");
		/** now merge chr wise */

		List<String> chrList = new ArrayList<String>(chromosomeNames);
		Collections.sort(chrList, new ChromosomeComparator());
		System.out.println(chrList);
		for (String chr : chrList) {
			// The combined file is opened in append mode for each chromosome and is not cleared
			// beforehand, so any existing content stays ahead of the new rows.
			File file = new File(parentDir, designName + "_" + properties.getProperty(currentTrack));
			try {
				pw1 = new PrintWriter(new FileWriter(file, true));

				Set<Interval> unionSet = null;
				List<Interval> unionList = null;
				String filePath = new File(dir, designName + "_" + track + "_" + chr + ".bed").getAbsolutePath();

				// Amplicons keep every interval as read; the other tracks are merged, so
				// overlapping rows from different inputs become one.
				if (!currentTrack.equalsIgnoreCase("Amplicons")) {
					unionSet = sortAndMergeOverlappingIntervals(chr, filePath);
					unionList = new ArrayList<Interval>(unionSet);
				} else {
					unionList = getIntervalListByChr(filePath);
				}

				System.out.println("union of chr:: " + chr);

				Collections.sort(unionList, new IntervalComparator());
				for (Interval interval : unionList) {
					// counter adds one per written row across all chromosomes; it is the count
					// stored at the end.
					counter++;
					if ((interval.getName() != null) && (!interval.getName().isEmpty())) {
						pw1.println(interval.getSequence() + "\t" + interval.getStart() + "\t" + interval.getEnd() + "\t" + interval.getName());
					} else {
						pw1.println(interval.getSequence() + "\t" + interval.getStart() + "\t" + interval.getEnd());
					}
					pw1.flush();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (in != null) {
						in.close();
					}
					if (pw1 != null) {
						pw1.close();
					}
				} catch (IOException e) {
					System.out.println("exception:: " + e);
					e.printStackTrace();
				}
			}
		}
		mapofRowCounts.put(currentTrack, counter);
		System.out.println("BedUtil: BedUnion function: done with union and merge of " + trackName + " files... ");
	}

	/**
	 * @param chr
	 * @param filePath
	 * @return
	 */
	private static Set<Interval> sortAndMergeOverlappingIntervals(String chr, String filePath) {
		// Merges the intervals of one per-chromosome file after sorting them. Overlap is
		// inclusive, so 100-200 followed by 200-300 becomes 100-300, while 100-200 and 201-300
		// stay separate; merged intervals keep the name of the first one. The result is a HashSet,
		// so callers must sort it again. An empty or missing file yields an empty set.
		Set<Interval> unionSet = new HashSet<Interval>();

		ArrayList<Interval> list = getIntervalListByChr(filePath);

		if (list != null && !list.isEmpty()) {
			Collections.sort(list, new IntervalComparator());

			// Union
			Interval interA = list.get(0);
			for (int j = 1; j < list.size(); j++) {
				Interval interB = list.get(j);
				// if interB starts within interA
				if (interA.getStart() <= interB.getStart() && interA.getEnd() >= interB.getStart()) {
					interA = new Interval(chr, interA.getStart(), Math.max(interA.getEnd(), interB.getEnd()),
							false, interA.getName());
				}
				/*
				 * if interA starts within interB
				 */
				else if (interA.getStart() > interB.getStart() && interA.getStart() <= interB.getEnd()) {

					interA = new Interval(chr, interB.getStart(), Math.max(interA.getEnd(), interB.getEnd()),
							false, interA.getName());
				} else {
					unionSet.add(interA);
					interA = interB;
				}
			}
			unionSet.add(interA);
		}
		return unionSet;
	}

	/**
	 * Thread that collects the overlaps of target and covered intervals on the same sequence into
	 * analyzeROI. The list is filled in run, so callers must join the thread before reading
	 * getAnalyzeROI. Unlike bedIntersect, it keeps single-point overlaps and does not merge.
	 */
	static class AnalyableTargetCreator extends Thread {
		String sequence;
		ArrayList<Interval> targets;
		ArrayList<Interval> covered;
		ArrayList<Interval> analyzeROI = new ArrayList<Interval>();

		public AnalyableTargetCreator(String sequence, ArrayList<Interval> targets, ArrayList<Interval> covered) {
			this.sequence = sequence;
			this.targets = targets;
			this.covered = covered;
		}

		@Override
		public void run() {

			Iterator<Interval> iterT = targets.iterator();
			while (iterT.hasNext()) {
				Interval ct = iterT.next();
				Iterator<Interval> iterC = covered.iterator();
				while (iterC.hasNext()) {
					Interval cCov = iterC.next();
					/** both are on same chromosome */
					if (cCov.getSequence().equals(ct.getSequence())) {
						if (ct.intersects(cCov)) {

							analyzeROI.add(ct.intersect(cCov));
						}
					}
				}
			}

		}

		public String getSequence() {
			return sequence;
		}

		public ArrayList<Interval> getTargets() {
			return targets;
		}

		public ArrayList<Interval> getCovered() {
			return covered;
		}

		public ArrayList<Interval> getAnalyzeROI() {
			return analyzeROI;
		}
	}

	/**
	 * Loads the track-name-to-suffix mapping from DESIGN_TRACK_NAME_PROP. Keys are track names
	 * with spaces as underscores, plus a few fixed keys such as AnalyzableTarget, and values are
	 * file-name endings. If reading throws, the error is printed and an empty Properties is
	 * returned, so every lookup yields null.
	 */
	public static Properties readDesignTrackPropFile() {
		Properties properties = new Properties();
		try {
			properties = PropertyFileReaderWriter.readFile("DESIGN_TRACK_NAME_PROP");
		} catch (Exception e) {
			System.out.println("exception:: " + e);
		}
		return properties;
	}

	/**
	 * Replaces sortTrackList and runMinMaxIntervalCheckTrackList from the comma-separated
	 * TRACK_LIST_TO_SORT and TRACK_LIST_FOR_RUNNING_MIN_MAX_INTERVAL_CHECK settings, using an
	 * empty list when a setting gives none. If readFile returns null, both lists keep their
	 * previous values.
	 */
	public static void readSureDesignFileTrackFileList() {
		Properties properties = PropertyFileReaderWriter.readFile("SUREDESIGN_CONFIG_FILE");
		if (properties != null) {
			ArrayList<String> tempList = null;
			tempList = PipelineUtil.convertStringToList(properties.getProperty("TRACK_LIST_TO_SORT"), ",");
			if (tempList == null) {
				tempList = new ArrayList<String>();
			}
			System.out.println("sort track list:: " + tempList);
			sortTrackList = tempList;
			tempList = PipelineUtil.convertStringToList(properties.getProperty("TRACK_LIST_FOR_RUNNING_MIN_MAX_INTERVAL_CHECK"), ",");
			if (tempList == null) {
				tempList = new ArrayList<String>();
			}
			System.out.println("run min max on these tracks:: " + tempList);
			runMinMaxIntervalCheckTrackList = tempList;
		}

	}

	public static void main(String[] args) {
		GPRDesign gprDesign1 = new GPRDesign(1);
		gprDesign1.setDesignName("72-1");
		HashMap<String, Object> map1 = new HashMap<String, Object>();
		map1.put("DESIGN_FOLDER_PATH", "D:\\Agilent\\Agilent_SureCall_3.0.0.4\\Server\\CommonStorage\\1_covered.bed");
		gprDesign1.setEntityAttributes(map1);
		GPRDesign gprDesign2 = new GPRDesign(1);
		gprDesign2.setDesignName("72-1");
		HashMap<String, Object> map2 = new HashMap<String, Object>();
		map2.put("DESIGN_FOLDER_PATH", "D:\\Agilent\\Agilent_SureCall_3.0.0.4\\Server\\CommonStorage\\2_covered.bed");
		gprDesign2.setEntityAttributes(map2);
		List<GPRDesign> components = new ArrayList<GPRDesign>();
		components.add(gprDesign1);
		components.add(gprDesign2);
		List<String> componentDesignNames = new ArrayList<String>();
		componentDesignNames.add("1");
		componentDesignNames.add("2");
		List<File> componentFolderPaths = new ArrayList<File>();
		componentFolderPaths.add(new File("D:\\Agilent\\Agilent_SureCall_3.0.0.4\\Server\\CommonStorage\\"));
		componentFolderPaths.add(new File("D:\\Agilent\\Agilent_SureCall_3.0.0.4\\Server\\CommonStorage\\"));
	}

	/**
	 * Appends the non-header lines of the source file to the destination file.
	 * @param destFile
	 * @param srFileName
	 */
	public static void copyFileLineByLine(File destFile, String srFileName) {
		// Appends the data rows of srFileName to destFile, dropping # lines and rows whose
		// chromosome ChromosomeUtil numbers below 0 or above 24. Copying a file onto itself is
		// skipped by comparing absolute paths without case. IO errors are rethrown unchecked after
		// both files are closed.
		String line = null;
		BufferedWriter bwriter = null;
		BufferedReader breader = null;
		try {
			File f = new File(srFileName);
			if (!f.getAbsolutePath().equalsIgnoreCase(destFile.getAbsolutePath())) {
				breader = new BufferedReader(new FileReader(srFileName));
				bwriter = new BufferedWriter(new FileWriter(destFile, true));
				while ((line = breader.readLine()) != null) {
					if (line.trim().startsWith("#")) {
						continue;
					}
					boolean isValidChr = true;
					/** to check valid spelling of chrom No */
					if (line.startsWith("chr")) {
						String[] split = line.split("\t");
						// Upper-cases everything after chr in the first field: chrx becomes chrX,
						// and chr7 stays chr7. replaceFirst treats the old name as a pattern and
						// changes its first occurrence in the line.
						String convertedCHR = "chr" + split[0].substring("chr".length()).toUpperCase();
						line = line.replaceFirst(split[0], convertedCHR);
						/** check for valid chr number*/
						if (ChromosomeUtil.getSequenceNumberForChromosome(split[0]) < 0 || ChromosomeUtil.getSequenceNumberForChromosome(split[0]) > 24) {
							isValidChr = false;
						}
					}

					if (isValidChr) {
						bwriter.write(line);
						bwriter.newLine();
					}

				}
			}
		} catch (IOException e) {
			// copy errors are passed to the caller
			throw new UncheckedIOException(e);
		} finally {
			try {
				if (bwriter != null)
					bwriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (breader != null)
						breader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
	}
}
