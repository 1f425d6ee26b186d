/*
 * Groups FASTQ read files into per-sample sets and orders each set by read type, using only their
 * names. getFileSets lists a folder's read files, normalises each name with a regex held in a
 * static field, and buckets files whose normalised names are equal. belongsToGroup reads that same
 * field, so getFileSets must run first. The sorting methods put the files of one set into slots 0,
 * 1 and 2. They match names against the PAIR1, PAIR2 and BARCODE pipeline properties, and
 * otherwise look for a 1 or 2 digit where the name differs from another file. main prints the sets
 * of a chosen folder.
 */
package com.telvizo.utils;

import com.telvizo.genepanel.utility.PipelineUtil;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class ResolveFileNames
{
	/**
	 * Last flag passed to getFileSets; it only decides which pattern is stored in regex.
	 */
	private static boolean selectBarcodeFile;
	/**
	 * Name-normalising pattern set by each getFileSets call and read by belongsToGroup; every call
	 * overwrites it for all callers.
	 */
	private static String regex;

	/**
	 * Lets a user pick a directory, groups its files non-recursively with index and barcode reads
	 * included, and prints one comma-separated line per group. A cancelled dialog gives a null
	 * folder, which getFileSets turns into an empty list, so only Done is printed.
	 */
	public static void main(final String[] args)
	{
		final JFrame mainFrame = new JFrame();
		final JFileChooser chooser = new JFileChooser();
		chooser.setAcceptAllFileFilterUsed(false);
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		chooser.showOpenDialog(mainFrame);
		final File file = chooser.getSelectedFile();
		final ArrayList<ArrayList<File>> availableFileSets = getFileSets(file, false, true);
		for (final ArrayList<File> arrayList : availableFileSets)
		{
			for (final File file2 : arrayList)
			{
				System.out.print(file2.getName() + ", ");
			}
			System.out.println(" ");
		}
		System.out.println("Done");
		System.exit(0);

	}

	/**
	 * Returns one list per sample. The order of the lists follows HashMap iteration, and files
	 * within a list keep listFiles order. A null or non-directory folder yields an empty list.
	 */
	public static ArrayList<ArrayList<File>> getFileSets(final File folder, final boolean doRecursive, final boolean selectBarcodeFile)
	{
		ResolveFileNames.selectBarcodeFile = selectBarcodeFile;
		// With barcode selection on, lane tags like _L001, R1 to R3, I1 to I3, and digit runs
		// ending in a dot or f all collapse to _XX_. Example: S1_L001_R1_001.fastq becomes
		// S1_XX__XX__XX_fastq, the same key as its R2 and I1 siblings.
		ResolveFileNames.regex = "([_][L][0-9]+)|[RI][123]|[0-9]+[.f]";
		if (!ResolveFileNames.selectBarcodeFile)
		{
			// Without barcode selection only R1 and R2 collapse, so R3 and I1 files form groups of
			// their own.
			ResolveFileNames.regex = "([_][L][0-9]+)|[R][12]|[0-9]+[.f]";
		}

		if ((folder == null) || !folder.isDirectory())
		{

			return new ArrayList<ArrayList<File>>();
		}
		else
		{
			final ArrayList<ArrayList<File>> returnList = new ArrayList<ArrayList<File>>();
			// The filter also has a side effect. When doRecursive is set, it recurses into
			// subdirectories during listing and appends their groups to returnList ahead of this
			// folder's groups. Each recursive call rewrites the static regex with the same flag.
			final File[] files = folder.listFiles(new FileFilter()
			{
				@Override
				public boolean accept(final File pathname)
				{
					if (pathname.isDirectory())
					{

						if (doRecursive)
						{
							returnList.addAll(ResolveFileNames.getFileSets(pathname, doRecursive, selectBarcodeFile));
						}
						return false;
					}
					else
					{
						final String name = pathname.getName();
						// _Cut and _Cut_0 names are rejected before the extension test, which
						// would otherwise accept them.
						if (name.endsWith("_Cut.fastq") || name.endsWith("_Cut.fastq.gz") || name.endsWith("_Cut_0.fastq") || name.endsWith("_Cut_0.fastq.gz"))
						{
							return false;
						}

						// Any .gz or .bz2 file passes, not only compressed FASTQ.
						if (name.endsWith(".fq") || name.endsWith(".fastaq") || name.endsWith(".fastq") || name.endsWith(".gz") || name.endsWith(".bz2"))
						{
							return true;
						}
						else
						{
							return false;
						}
					}

				}

			});

			final HashMap<String, ArrayList<File>> tempMap = new HashMap<String, ArrayList<File>>();
			if (files != null)
			{
				for (int i = 0; i < files.length; i++)
				{
					// Only a trailing .gz is removed before normalising, so a.fastq.gz and a.fastq
					// get the same key, while .bz2 names keep their extension in the key.
					final String key = removeExtension(files[i].getName(), ".gz").replaceAll(ResolveFileNames.regex, "_XX_");

					if (tempMap.keySet().contains(key))
					{
						tempMap.get(key).add(files[i]);
					}
					else
					{
						final ArrayList<File> chunkFiles = new ArrayList<File>();
						chunkFiles.add(files[i]);
						tempMap.put(key, chunkFiles);
					}
				}
			}
			returnList.addAll(tempMap.values());

			return returnList;
		}
	}

	/**
	 * Treats two names as mates when, after trimming a numeric chunk suffix, they have equal
	 * length and either normalise to the same key or differ in exactly one character that forms a
	 * digit pair accepted below. Relies on regex having been set by getFileSets.
	 */
	private static boolean belongsToGroup(final File file, final File lastFile)
	{
		String lastFileName = lastFile.getName();
		String currentFilename = file.getName();
		lastFileName = removeExtension(lastFileName, ".gz");
		currentFilename = removeExtension(currentFilename, ".gz");
		final int index = lastFileName.lastIndexOf(".");

		try
		{
			// both names must carry a numeric chunk suffix before the extension
			Integer.parseInt(currentFilename.substring(index - (Integer.parseInt(PipelineUtil.getProperty("NO_OF_IGNORE_CHAR_FOR_SMART_SELECTION")) - 1), index));
			Integer.parseInt(lastFileName.substring(index - (Integer.parseInt(PipelineUtil.getProperty("NO_OF_IGNORE_CHAR_FOR_SMART_SELECTION")) - 1), index));

			// With NO_OF_IGNORE_CHAR_FOR_SMART_SELECTION at 4, S_R1_001.fastq has its three digits
			// parsed above and the four characters _001 cut, leaving S_R1.fastq. The dot position
			// of lastFileName is used for both names.
			currentFilename = currentFilename.substring(0, index - (Integer.parseInt(PipelineUtil.getProperty("NO_OF_IGNORE_CHAR_FOR_SMART_SELECTION")))) + currentFilename.substring(currentFilename.lastIndexOf("."));
			lastFileName = lastFileName.substring(0, index - (Integer.parseInt(PipelineUtil.getProperty("NO_OF_IGNORE_CHAR_FOR_SMART_SELECTION")))) + lastFileName.substring(lastFileName.lastIndexOf("."));
		}
		catch (final Exception e)
		{
			// A missing or non-numeric property, a non-digit suffix or an out-of-range index is
			// only logged, and the comparison goes on with the names as they stand.
			System.out.println("error for smart selection because of multi fastq handling");
		}

		// Equal length is required because the scan below reads both names at the same position.
		if (lastFileName.length() != currentFilename.length())
		{
			return false;
		}

		final String name1 = lastFileName.replaceAll(ResolveFileNames.regex, "_XX_");
		final String name2 = currentFilename.replaceAll(ResolveFileNames.regex, "_XX_");

		if (name1.equals(name2))
		{
			return true;
		}

		final int length = lastFileName.length();

		// Scanning from the end, the first mismatch whose prefixes also match is the only
		// differing character. If the prefixes differ, the names differ in more than one place and
		// are rejected.
		for (int i = length - 1; i >= 0; i--)
		{
			if (lastFileName.charAt(i) == currentFilename.charAt(i))
			{
				continue;
			}
			else
			{
				if (lastFileName.substring(0, i).equals(currentFilename.substring(0, i)))
				{
					// Only the digit pairs written in this condition count as mates, such as 1
					// against 2 or 1 against 3.
					if ((lastFileName.charAt(i) == '1' && currentFilename.charAt(i) == '2') || (lastFileName.charAt(i) == '2' && currentFilename.charAt(i) == '1')
							|| (lastFileName.charAt(i) == '1' && currentFilename.charAt(i) == '3') || (lastFileName.charAt(i) == '3' && currentFilename.charAt(i) == '1')
							|| (lastFileName.charAt(i) == '3' && currentFilename.charAt(i) == '2') || (lastFileName.charAt(i) == '2' && currentFilename.charAt(i) == '2'))
					{
						return true;
					}
					else
					{
						return false;
					}
				}
				else
				{
					return false;
				}
			}

		}
		return false;
	}

	/**
	 * Cuts at the last dot rather than by the length of ext: removeExtension("a.fastq.gz", ".gz")
	 * gives a.fastq. A name not ending in ext comes back unchanged, and a null ext drops
	 * everything from the first dot, so a.fastq.gz becomes a.
	 */
	public static String removeExtension(final String file, final String ext)
	{
		if (ext == null)
		{
			return file.split("\\.")[0];
		}
		if (file.endsWith(ext))
		{
			final int lastIndexOf = file.lastIndexOf('.');
			if ((lastIndexOf == -1) || (lastIndexOf >= file.length()))
			{
				return file;
			}
			else
			{
				return file.substring(0, lastIndexOf);
			}
		}
		else
		{
			return file;
		}
	}

	/**
	 * Tests run in order, so a name carrying both the PAIR1 and a barcode tag gives 0. I1 and
	 * barcode names are reported only when barcodeEnabled; otherwise they give -1. BARCODE holds
	 * two comma-separated tags; with no comma, split(",")[1] throws ArrayIndexOutOfBoundsException
	 * whenever the first tag fails to match.
	 */
	public static int getFileType(final File file,
			final boolean barcodeEnabled)
	{
		// return which Fastq file is given: 0 - R1, 1 - R2, 2 -
		// barcode, -2 - I1, -1 - other

		final String fileName = file.getName();
		// matches needs the whole name to fit. The tag must be preceded by an underscore or any
		// single character (the first dot is unescaped) and followed by an underscore or a dot.
		if (fileName.matches("(.*)(_|.)" + PipelineUtil.getProperty("PAIR1") + "(_|\\.)(.*)"))
		{
			return 0;
		}
		else if (fileName.matches("(.*)(_|.)" + PipelineUtil.getProperty("PAIR2") + "(_|\\.)(.*)"))
		{
			return 1;
		}
		else if (fileName.matches("(.*)(_|.)I1(_|\\.)(.*)") && barcodeEnabled)
		{
			return -2;
		}
		else if ((fileName.matches("(.*)(_|.)" + PipelineUtil.getProperty("BARCODE").split(",")[0] + "(_|\\.)(.*)") && barcodeEnabled)
				|| (fileName.matches("(.*)(_|.)" + PipelineUtil.getProperty("BARCODE").split(",")[1] + "(_|\\.)(.*)") && barcodeEnabled))
		{
			return 2;
		}
		else
		{
			return -1;
		}

	}

	/**
	 * Returns three lists filled via getFilePosition; files at -1 or -2 are dropped. With more
	 * than one file, all three lists exist, possibly empty. A single file goes to slot 0
	 * unclassified and leaves slots 1 and 2 null; an empty array leaves all three null.
	 */
	public static ArrayList<File>[] sortFilesByFileType(final File[] files)
	{

		final ArrayList<File>[] sortedFiles = new ArrayList[3];
		// Scratch arrays are sized to files.length so each can hold every file; unused trailing
		// entries stay null and are skipped when copying.
		File[] pair1Files = new File[files.length];
		if ((files != null) && (files.length > 1))
		{
			File[] pair2Files;
			File[] barcodeFiles;

			int position = -1;

			pair2Files = new File[files.length];
			barcodeFiles = new File[files.length];
			int pair1Count = 0;
			int pair2Count = 0;
			int barcodeCount = 0;

			for (int index = 0; index < files.length; index++)
			{
				position = getFilePosition(files, index);
				if (position == 0)
				{
					pair1Files[pair1Count] = files[index];
					pair1Count++;
				}
				else if (position == 1)
				{
					pair2Files[pair2Count] = files[index];
					pair2Count++;
				}
				else if (position == 2)
				{
					barcodeFiles[barcodeCount] = files[index];
					barcodeCount++;
				}
			}

			for (int i = 0; i < sortedFiles.length; i++)
			{
				sortedFiles[i] = new ArrayList<File>();
			}

			// Copying in index order keeps each list in the input order of its files.
			for (int index = 0; index < pair1Files.length; index++)
			{
				if (pair1Files[index] != null)
				{
					sortedFiles[0].add(pair1Files[index]);
				}
				if (pair2Files[index] != null)
				{
					sortedFiles[1].add(pair2Files[index]);
				}
				if (barcodeFiles[index] != null)
				{
					sortedFiles[2].add(barcodeFiles[index]);
				}
			}

			// Every slot was created above, so this returns on the first pass.
			for (int i = 0; i < sortedFiles.length; i++)
			{
				if (sortedFiles[i] != null)
				{
					return sortedFiles;
				}
			}
		}
		else
		{
			if ((files != null) && (files.length > 0))
			{
				sortedFiles[0] = new ArrayList<File>();
				sortedFiles[0].add(files[0]);
			}
		}
		return sortedFiles;
	}

	/**
	 * Classifies files[index] against the whole set. PAIR1 gives 0, and PAIR2 gives 1, or 2 when
	 * any file in the set matches the first BARCODE tag. I1 gives -2, the first BARCODE tag gives
	 * 1, and the second gives 2. Unlike getFileType, nothing here depends on a barcode flag.
	 */
	private static int getFilePosition(final File[] files, final int index)
	{
		int position = -1;
		String lastFileName;
		String currentFilename;
		final String fileName = files[index].getName();
		if (fileName.matches("(.*)(_|.)" + PipelineUtil.getProperty("PAIR1") + "(_|\\.)(.*)"))
		{
			position = 0;
		}
		else if (fileName.matches("(.*)(_|.)" + PipelineUtil.getProperty("PAIR2") + "(_|\\.)(.*)"))
		{
			position = 1;
			boolean isR3Present = false;
			for (final File f : files)
			{
				if (f.getName().matches("(.*)(_|.)" + PipelineUtil.getProperty("BARCODE").split(",")[0] + "(_|\\.)(.*)"))
				{
					isR3Present = true;
					break;
				}
			}
			if (isR3Present == true)
			{
				position = 2;
			}
		}
		else if (fileName.matches("(.*)(_|.)I1(_|\\.)(.*)"))
		{
			position = -2;

		}
		else if (fileName.matches("(.*)(_|.)" + PipelineUtil.getProperty("BARCODE").split(",")[0] + "(_|\\.)(.*)")
				|| fileName.matches("(.*)(_|.)" + PipelineUtil.getProperty("BARCODE").split(",")[1] + "(_|\\.)(.*)"))
		{
			position = 2;
			if (fileName.matches("(.*)(_|.)" + PipelineUtil.getProperty("BARCODE").split(",")[0] + "(_|\\.)(.*)"))
			{
				position = 1;
			}
		}
		else
		{
			// For untagged names, each other file is compared up to the shorter length. The inner
			// break happens at the leftmost differing character, since only there is the prefix
			// equal. This name having 1 where the other has 2 gives 0, and the reverse gives 1;
			// s_1.fq against s_2.fq gives 0. The first file that yields a slot ends the search;
			// otherwise -1 stays.
			for (int idx = 0; idx < files.length; idx++)
			{
				if (idx != index)
				{
					lastFileName = removeExtension(files[index].getName(), ".gz");
					currentFilename = removeExtension(files[idx].getName(), ".gz");

					final int lastFileNameLength = lastFileName.length();
					final int currentFilenameLength = currentFilename.length();
					// The shorter length keeps charAt in range; a name that is a prefix of the
					// other finds no mismatch and gets no slot.
					final int length = lastFileNameLength < currentFilenameLength ? lastFileNameLength : currentFilenameLength;
					for (int i = length - 1; i >= 0; i--)
					{
						if (lastFileName.charAt(i) == currentFilename.charAt(i))
						{
							continue;
						}
						else
						{
							if (lastFileName.substring(0, i).equals(currentFilename.substring(0, i)))
							{
								if (lastFileName.charAt(i) == '1' && currentFilename.charAt(i) == '2')
								{
									position = 0;
								}
								else
								{
									if (lastFileName.charAt(i) == '2' && currentFilename.charAt(i) == '1')
									{
										position = 1;
									}
								}
								break;
							}
						}

					}
					if (position >= 0)
					{
						break;
					}
				}
			}
		}
		return position;
	}

	/**
	 * Applies the getFilePosition rules inline but fills a three-slot array with one file per
	 * slot, where a later file with the same slot replaces an earlier one. If no file gets a slot,
	 * or files is null or has fewer than two entries, the input array itself is returned.
	 */
	public static File[] sortFilesByFileTypeForList(final File[] files)
	{
		if ((files != null) && (files.length > 1))
		{
			final File[] sortedFiles = new File[3];
			String lastFileName, currentFilename;

			int position = -1;
			for (int index = 0; index < files.length; index++)
			{
				// Reset per file so the previous file's slot is not carried over.
				position = -1;
				final String fileName = files[index].getName();
				if (fileName.matches("(.*)(_|.)" + PipelineUtil.getProperty("PAIR1") + "(_|\\.)(.*)"))
				{
					position = 0;
				}
				else if (fileName.matches("(.*)(_|.)" + PipelineUtil.getProperty("PAIR2") + "(_|\\.)(.*)"))
				{
					position = 1;
					boolean isR3Present = false;
					for (final File f : files)
					{
						if (f.getName().matches("(.*)(_|.)" + PipelineUtil.getProperty("BARCODE").split(",")[0] + "(_|\\.)(.*)"))
						{
							isR3Present = true;
							break;
						}
					}
					if (isR3Present == true)
					{
						position = 2;
					}
				}
				else if (fileName.matches("(.*)(_|.)I1(_|\\.)(.*)"))
				{
					position = -2;

				}
				else if (fileName.matches("(.*)(_|.)" + PipelineUtil.getProperty("BARCODE").split(",")[0] + "(_|\\.)(.*)")
						|| fileName.matches("(.*)(_|.)" + PipelineUtil.getProperty("BARCODE").split(",")[1] + "(_|\\.)(.*)"))
				{
					position = 2;
					if (fileName.matches("(.*)(_|.)" + PipelineUtil.getProperty("BARCODE").split(",")[0] + "(_|\\.)(.*)"))
					{
						position = 1;
					}

				}
				else
				{
					for (int idx = 0; idx < files.length; idx++)
					{
						if (idx != index)
						{
							lastFileName = removeExtension(files[index].getName(), ".gz");
							currentFilename = removeExtension(files[idx].getName(), ".gz");

							final int lastFileNameLength = lastFileName.length();
							final int currentFilenameLength = currentFilename.length();
							final int length = lastFileNameLength < currentFilenameLength ? lastFileNameLength : currentFilenameLength;
							for (int i = length - 1; i >= 0; i--)
							{
								if (lastFileName.charAt(i) == currentFilename.charAt(i))
								{
									continue;
								}
								else
								{
									if (lastFileName.substring(0, i).equals(currentFilename.substring(0, i)))
									{
										if (lastFileName.charAt(i) == '1' && currentFilename.charAt(i) == '2')
										{
											position = 0;
										}
										else
										{
											if (lastFileName.charAt(i) == '2' && currentFilename.charAt(i) == '1')
											{
												position = 1;
											}
										}
										break;
									}
								}

							}
							if (position >= 0)
							{
								break;
							}
						}
					}
				}
				// Negative positions have no slot, so those files are left out.
				if (position >= 0)
				{
					sortedFiles[position] = files[index];
				}
			}


			for (int i = 0; i < sortedFiles.length; i++)
			{
				if (sortedFiles[i] != null)
				{
					return sortedFiles;
				}
			}

		}
		return files;
	}

}
