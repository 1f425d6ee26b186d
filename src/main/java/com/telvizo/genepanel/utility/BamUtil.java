/*
 * Static helpers that inspect and prepare BAM files through htsjdk. They cover file access checks,
 * header tests for sort state, comments, read groups and sequence order, a rebuilt header text
 * with a new @RG line and chr-prefixed @SQ names, dictionary renaming, and .bai creation and
 * deletion. Each header-reading method opens its own SamReader from
 * GenePanelUtility.getSamReaderFactory with SILENT validation, reads the header and closes the
 * reader. The methods therefore share no state besides the logger and need no call order. Many
 * print exceptions and return a boolean; addInfo passes failures to its caller.
 */
package com.telvizo.genepanel.utility;

import htsjdk.samtools.BAMIndexer;
import htsjdk.samtools.SAMFileHeader;
import htsjdk.samtools.SAMFileWriter;
import htsjdk.samtools.SAMFileWriterFactory;
import htsjdk.samtools.SAMReadGroupRecord;
import htsjdk.samtools.SAMRecord;
import htsjdk.samtools.SAMSequenceDictionary;
import htsjdk.samtools.SAMSequenceRecord;
import htsjdk.samtools.SAMTextHeaderCodec;
import htsjdk.samtools.SamReader;
import htsjdk.samtools.SamReaderFactory;
import htsjdk.samtools.ValidationStringency;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

/**
 * This class contains the methods for checking ,reading the BAM and BAI (Index files)of BAM.This class also contains methods for creating bai files
 * of the bam.
 *
 */

public class BamUtil
{

    private static Logger objLogger = Logger.getLogger(BamUtil.class.getName());

    /**
     * True only when the file exists and is readable and its parent directory is both readable and
     * writable. Exceptions are not caught here: a bare name such as "a.bam" has no parent, so
     * getParentFile() returns null and the call throws, where checkFile returns false.
     */
    public static boolean checkBAMFile(String bamFilePath)
    {
        File bamFile = new File(bamFilePath);

        if (bamFile.exists() && bamFile.canRead() && bamFile.getParentFile().canWrite() && bamFile.getParentFile().canRead())
        {
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Applies the same four conditions as checkBAMFile, but turns any exception, including a null
     * parent, into false.
     */
    public static boolean checkFile(String filePath)
    {
        try
        {
            File bamFile = new File(filePath);

            if (bamFile.exists() && bamFile.canRead() && bamFile.getParentFile().canWrite() && bamFile.getParentFile().canRead())
            {
                return true;

            } else
            {
                return false;
            }

        } catch (Exception e)
        {
            return false;
        }

    }

    /**
     * Three signals are tried before the header sort order: a header comment exactly equal to
     * "SureCall:sorted", or "_Sorted" or "processed" anywhere in the path, matched
     * case-sensitively. For example "/runs/processed/x.bam" counts as sorted from its path alone.
     * A failure to open the file is not caught and reaches the caller.
     */
    public static boolean isBAMSorted(String bamFilePath)
    {
        SamReaderFactory factory = GenePanelUtility.getSamReaderFactory(ValidationStringency.SILENT, true);
        SamReader reader = factory.open(new File(bamFilePath));
        SAMFileHeader fileHeader = reader.getFileHeader();
        List<String> comments = fileHeader.getComments();
        if (comments.contains("SureCall:sorted") || bamFilePath.indexOf("_Sorted") != -1 || bamFilePath.indexOf("processed") != -1)
        {
            try
            {
                reader.close();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
            return true;
        }
        SAMFileHeader.SortOrder sortOrder = fileHeader.getSortOrder();
        // The null check covers a header reporting no sort order; any order other than coordinate,
        // such as queryname, falls through to false after the reader is closed.
        if (sortOrder != null && sortOrder.equals(SAMFileHeader.SortOrder.coordinate))
        {
            try
            {
                reader.close();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
            return true;
        }

        try
        {
            reader.close();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sets coordinate order on the header and adds the "SureCall:sorted" comment that
     * isBAMSorted looks for, and writes the BAM again under that header. It returns false when an
     * exception was printed.
     */
    public static boolean setSorted(String bamFilePath)
    {
        try
        {
            SamReaderFactory factory = GenePanelUtility.getSamReaderFactory(ValidationStringency.SILENT, true);
            SamReader reader = factory.open(new File(bamFilePath));
            SAMFileHeader fileHeader = reader.getFileHeader();
            SAMFileHeader.SortOrder sortOrder = fileHeader.getSortOrder();
            sortOrder = SAMFileHeader.SortOrder.coordinate;
            fileHeader.setSortOrder(sortOrder);
            fileHeader.addComment("SureCall:sorted");
            reader.close();
            writeHeader(bamFilePath, fileHeader);
        } catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Adds a comment such as "SureCall:Intersected with panel.bed" to the header and writes the
     * BAM again under that header. It returns false when an IOException was printed; runtime
     * exceptions from opening reach the caller.
     */
    public static boolean setIntersected(String bamFilePath, String bedFile)
    {
        try
        {
            SamReaderFactory factory = GenePanelUtility.getSamReaderFactory(ValidationStringency.SILENT, true);
            SamReader reader = factory.open(new File(bamFilePath));
            SAMFileHeader fileHeader = reader.getFileHeader();
            fileHeader.addComment("SureCall:Intersected with " + bedFile);
            reader.close();
            writeHeader(bamFilePath, fileHeader);
        } catch (IOException e)
        {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * A BAM header is only changed by writing the whole file: the records of the BAM go under the
     * given header into a file beside it ("s.bam.tmp"), sorted when the header's order asks for
     * it, which then replaces the BAM.
     */
    private static void writeHeader(String bamFilePath, SAMFileHeader header) throws IOException
    {
        File bamFile = new File(bamFilePath);
        File tempFile = new File(bamFilePath + ".tmp");
        try (SamReader reader = GenePanelUtility.getSamReaderFactory(ValidationStringency.SILENT, true).open(bamFile);
                SAMFileWriter writer = new SAMFileWriterFactory().makeBAMWriter(header, false, tempFile))
        {
            for (SAMRecord record : reader)
            {
                writer.addAlignment(record);
            }
        }
        Files.move(tempFile.toPath(), bamFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * This method checks the Comment present in the BAM Header.
     * 
     * @param bamFilePath
     *        - The BAM file whose Comment has to be read.
     * @param comment
     *        - The comment that has to be checked in the BAM header.
     * @return - The status of Comment that wheather present or not in BAM Header.
     */

    public static boolean CommentContains(String bamFilePath, String comment)
    {
        // Matches whole comment entries, not substrings, given with or without the "@CO\t" that
        // the header keeps before each comment. Any exception gives false, so false covers both
        // an absent comment and an unreadable file.
        try
        {
            SamReaderFactory factory = GenePanelUtility.getSamReaderFactory(ValidationStringency.SILENT, true);
            SamReader reader = factory.open(new File(bamFilePath));
            SAMFileHeader fileHeader = reader.getFileHeader();
            List<String> comments = fileHeader.getComments();
            if (comments.contains(comment) || comments.contains(SAMTextHeaderCodec.COMMENT_PREFIX + comment))
            {
                reader.close();
                return true;
            }
            reader.close();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * This method check wheather index file is present for corrosponding BAM file.
     * 
     * @param inputFile
     *        -The BAM file whose index file is to be checked
     * @return - Return true if for corrosponding BAM a up to date index file is present.
     */
    public static boolean checkIfIndexFileIsPresent(String inputFile)
    {
        // The index is expected beside the BAM with ".bai" appended to the full name, e.g.
        // "/d/s.bam" gives "/d/s.bam.bai".
        String indexFilePath = inputFile + ".bai";
        File indexFile = new File(indexFilePath);
        if (indexFile.exists())
        {
            long lastModified = new File(inputFile).lastModified();
            // An index not older than the BAM counts; a BAM rewritten after indexing gives false.
            return !FileUtils.isFileOlder(indexFile, lastModified);
        } else
            return false;

    }

    /**
     * This method checks wheather required fields of RG (Read Group) Info is present in BAM Header.
     * 
     * @param bamFilePath
     *        -The Bam file which has to be checked for RG Header info.
     * @return - Return true if RG info is present otherwise false.
     */
    public static boolean isReadGroupInfoPresent(String bamFilePath)
    {
        // Any read group makes this true, whatever fields it carries, and an empty list gives
        // false. Only IOException is caught here.
        try
        {

            SamReaderFactory factory = GenePanelUtility.getSamReaderFactory(ValidationStringency.SILENT, true);
            SamReader reader = factory.open(new File(bamFilePath));
            SAMFileHeader fileHeader = reader.getFileHeader();
            List<SAMReadGroupRecord> readGroups = fileHeader.getReadGroups();
            if (readGroups != null && readGroups.size() > 0)
            {
                reader.close();
                return true;
            }
            reader.close();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * This method adds the RG data to a bam.
     * 
     * @param inputBAMFile
     *        - The Input Bam file path to which RG has to be added.
     * @param rgInfo
     *        -The map os RG info data
     * @param sampleName
     *        -The sample Name
     * @return The Bam Header added with RG data
     * @throws Exception
     */

    public static String addInfo(String inputBAMFile, HashMap<String, String> rgInfo, String sampleName) throws Exception
    {
        // Builds new header text from a clone, leaving the reader's header untouched. It makes one
        // @RG line from rgInfo keys RGID, RGPL, RGLB, RGPU and sampleName, and adds a "chr" prefix
        // to @SQ names that lack one. The returned string is the only output.
        objLogger.debug(PipelineUtil.getDebugMsg(1130, "addInfo"));

        try
        {
            SamReaderFactory factory = GenePanelUtility.getSamReaderFactory(ValidationStringency.SILENT, true);
            SamReader reader = factory.open(new File(inputBAMFile));
            SAMFileHeader fileHeader = reader.getFileHeader();
            SAMFileHeader outHeader = fileHeader.clone();
            reader.close();
            String[] header = outHeader.getTextHeader().split("\n");
            List<SAMReadGroupRecord> readGroups = fileHeader.getReadGroups();
            // Slots hold existing read group values in the order ID, SM, LB, PL, PU, KS, FO. Each
            // loop pass overwrites them, so with several read groups only the last one's values
            // remain.
            String[] list = new String[7];

            if (readGroups != null && readGroups.size() > 0)
            {

                for (SAMReadGroupRecord samReadGroupRecord : readGroups)
                {

                    list[0] = samReadGroupRecord.getId() == null ? "" : samReadGroupRecord.getId();
                    list[1] = samReadGroupRecord.getSample() == null ? "" : samReadGroupRecord.getSample();
                    list[2] = samReadGroupRecord.getLibrary() == null ? "" : samReadGroupRecord.getLibrary();
                    list[3] = samReadGroupRecord.getPlatform() == null ? "" : samReadGroupRecord.getPlatform();
                    list[4] = samReadGroupRecord.getPlatformUnit() == null ? "" : samReadGroupRecord.getPlatformUnit();
                    list[5] = samReadGroupRecord.getKeySequence(); // List value can be null (BAM header indicates <optional>)
                    list[6] = samReadGroupRecord.getFlowOrder(); // List value can be null (BAM header indicates <optional>)
                }
            }
            StringBuffer modified = new StringBuffer();

            // Adding RG Data for further processing.

            String RGID = rgInfo.get("RGID");
            // An existing header ID is kept. Otherwise the ID falls back to rgInfo's RGID, then
            // sampleName, then "1": with no @RG, no RGID key and sampleName "S1", the ID becomes
            // "S1".
            if (list[0] == null || list[0].isEmpty())
            {

                if (RGID == null || RGID.isEmpty())
                {
                    if (sampleName != null && !sampleName.isEmpty())
                    {
                        RGID = sampleName;
                    } else
                    {
                        RGID = "1";
                    }
                }

                list[0] = RGID;

            }

            // Uses RGID as it stands, which equals list[0] only when the fallback above ran. This
            // record replaces every parsed read group in outHeader, separately from the text built
            // below.
            SAMReadGroupRecord rg = new SAMReadGroupRecord(RGID);
            rg.setLibrary(rgInfo.get("RGLB"));
            rg.setPlatform(rgInfo.get("RGPL"));
            rg.setSample(sampleName);
            rg.setPlatformUnit(rgInfo.get("RGPU"));

            outHeader.setReadGroups(Arrays.asList(rg));

            // Plain concatenation turns a missing rgInfo key or a null sampleName into literal
            // text, e.g. "PL:null". KS and FO come only from the existing header.
            List<String> fields = new ArrayList<String>();
            fields.add("ID:" + list[0]);
            fields.add("PL:" + rgInfo.get("RGPL"));
            fields.add("SM:" + sampleName);
            fields.add("LB:" + rgInfo.get("RGLB"));
            fields.add("PU:" + rgInfo.get("RGPU"));

            if (null != list[5])
            {
                fields.add("KS:" + list[5]);
            }
            if (null != list[6])
            {
                fields.add("FO:" + list[6]);
            }

            StringBuffer modifiedEntry = new StringBuffer();
            modifiedEntry.append("@RG");
            modifiedEntry.append("\t");

            for (int i = 0; i < fields.size(); i++)
            {
                modifiedEntry.append(fields.get(i) + "\t");
            }
            boolean found = false;
            for (String entry : header)
            {
                // Every @RG line is replaced by the same entry, so two @RG lines become two
                // identical ones.
                if (entry.startsWith("@RG"))
                {
                    entry = modifiedEntry.toString();
                    found = true;
                } else if (entry.startsWith("@SQ") && !entry.contains("chr"))
                {

                    // Only @SQ lines with no "chr" anywhere are renamed. The name runs from after
                    // "SN:" to the next tab, so another tab-separated field must follow SN, e.g.
                    // "@SQ\tSN:7\tLN:…" yields "7".
                    int indexOf = entry.indexOf("SN");
                    String chrString = entry.substring(indexOf + 3, entry.indexOf("\t", indexOf));
                    String index = "";
                    // Names without X, Y or M keep only their digits. A value below 26 becomes
                    // "chr" plus those digits and anything larger stays unchanged: "7" gives
                    // "chr7", while "GL000192.1" gives 1921 and is left alone. A name with no
                    // digits makes parseInt throw, and the exception leaves the method.
                    if (!chrString.contains("X") && !chrString.contains("Y") && !chrString.contains("MT") && !chrString.contains("M"))
                    {
                        String numericVal = chrString.replaceAll("[^\\d]", "");
                        int numericValue = Integer.parseInt(numericVal);
                        index = chrString;
                        if (numericValue < 26)// Rest Chromosome are not affected
                        {
                            index = "chr" + numericVal;
                        }
                    } else
                    {
                        // The text left after deleting the X, Y and M letters is replaced, as a
                        // regex, by "chr". For "X" that text is empty, so "chr" is inserted at the
                        // front giving "chrX"; "MT" likewise gives "chrMT".
                        index = chrString.replaceFirst(chrString.replaceAll("[XxYyMmMTmt]", ""), "chr");
                    }
                    // Replaces the first regex match in the line, which is the SN value unless
                    // earlier text in the line contains it.
                    entry = entry.replaceFirst(chrString, index);
                }
                modified.append(entry + "\n");
            }
            // Without any @RG line, the new entry is appended last, with a trailing tab and no
            // newline.
            if (!found)
            {
                modified.append(modifiedEntry.toString());

            }

            outHeader.setTextHeader(modified.toString());

            return outHeader.getTextHeader();

        } catch (Exception e)
        {
            throw e;
        }
    }


    /**
     * Deletes the file and its index (".bai" appended to the full name, e.g. "/d/s.bam" gives
     * "/d/s.bam.bai") when checkIfIndexFileIsPresent returns true for it. Delete results are
     * ignored.
     */
    public static void deleteFile(String filePath)
    {

        File file = new File(filePath);
        if (file.exists())
        {
            String indexFile = file.getAbsolutePath() + ".bai";
            if (checkIfIndexFileIsPresent(filePath))
            {
                File tempIndexFile = new File(indexFile);
                tempIndexFile.delete();
            }
            file.delete();
        }
    }

    /**
     * This Method is use for checking reorder of the bam with respect to Genome Reference sequence .
     * 
     * @param bamFilePath
     *        - The Bam which is to be reordered with the Genome Seq order.
     * @param genomeReferenceSequence
     *        -This is the GenomeSequence of the Bam file against which the reordered check has to be done.
     * @return
     */
    public static boolean checkForReorder(String bamFilePath, String genomeReferenceSequence)
    {
        // Returns true at the first dictionary name that differs, case-sensitively and untrimmed,
        // from the list name at the same position: dictionary chr2, chr1 against "chr1,chr2" gives
        // true. It gives false when all compared names match, including when the dictionary
        // outruns the list (chr1, chr2, chrM stops at chrM). It also gives false for an empty
        // string, an empty dictionary or any exception.
        try
        {

            SamReaderFactory factory = GenePanelUtility.getSamReaderFactory(ValidationStringency.SILENT, true);
            SamReader reader = factory.open(new File(bamFilePath));
            if (!genomeReferenceSequence.isEmpty())
            {
                SAMFileHeader fileHeader = reader.getFileHeader();
                SAMSequenceDictionary sequenceDictionary = fileHeader.getSequenceDictionary();
                String[] genomeRefSeq = genomeReferenceSequence.split(",");
                if (sequenceDictionary != null && sequenceDictionary.size() > 0)
                {
                    List<SAMSequenceRecord> sequences = sequenceDictionary.getSequences();
                    int i = 0;
                    for (SAMSequenceRecord sequence : sequences)
                    {
                        if (i == genomeRefSeq.length)
                        {
                            reader.close();
                            return false;
                        }

                        String sequenceName = sequence.getSequenceName();
                        if (!sequenceName.equals(genomeRefSeq[i]))
                        {
                            reader.close();
                            return true;
                        }
                        i++;
                    }
                }
            }
            reader.close();

        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * This method creates Index file(.bai) .
     * 
     * @param pathOfBAMFile
     *        - The bam file path for creating index
     * @return - True or false based on success or failure
     */
    public static boolean createIndex(String pathOfBAMFile)
    {

        File file = new File(pathOfBAMFile);

        try
        {

            SamReaderFactory factory = GenePanelUtility.getSamReaderFactory(ValidationStringency.SILENT, true);
            SamReader reader = factory.open(file);

            SAMFileHeader fileHeader = reader.getFileHeader();

            String name = file.getName();

            // The index goes beside the BAM with ".bai" appended, e.g. "/d/s.bam" gives "/d/s.bam.bai".
            File outputIndexfile = new File(file.getParentFile().getAbsolutePath() + File.separator + name + ".bai");

            new BAMIndexer(outputIndexfile, fileHeader).finish();

            BAMIndexer.createIndex(reader, outputIndexfile);
            reader.close();

            return true;

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * This method renames the chromosomes in the BAM Header using the given name map.
     * 
     * @param header
     *        - The Bam Header Object reference.
     * @param chrMap
     *        -Map from the chromosome names in the header to the names to use
     */
    public static void setSequenceDirectory(SAMFileHeader header, HashMap<String, String> chrMap)
    {

        // Builds a new dictionary in the original order. Names are mapped through chrMap, unmapped
        // names are kept, and length, attributes, assembly and species are copied. The header
        // always receives this dictionary, which is empty when the original was null or empty.
        objLogger.debug(PipelineUtil.getDebugMsg(1130, "setSequenceDirectory"));
        SAMSequenceDictionary sequenceDictionary = header.getSequenceDictionary();
        SAMSequenceDictionary newSamSeqDict = new SAMSequenceDictionary();

        if (sequenceDictionary != null && sequenceDictionary.size() > 0)
        {
            List<SAMSequenceRecord> sequences = sequenceDictionary.getSequences();
            for (SAMSequenceRecord sequence : sequences)
            {
                String sequenceName = sequence.getSequenceName();
                int sequenceLength = sequence.getSequenceLength();

                String newChrName = null;

                if (newChrName == null)
                {
                    String standChrName = chrMap.get(sequenceName);

                    if (standChrName != null)
                    {
                        newChrName = standChrName;
                    } else
                    {
                        newChrName = sequenceName;
                    }
                }

                SAMSequenceRecord newSequenceRecord = new SAMSequenceRecord(newChrName, sequenceLength);
                if (sequence.getAttributes() != null && sequence.getAttributes().size() > 0)
                {
                    Set<Map.Entry<String, String>> attributes = sequence.getAttributes();
                    for (Map.Entry<String, String> attribute : attributes)
                    {
                        newSequenceRecord.setAttribute(attribute.getKey(), attribute.getValue());
                    }
                }
                if (sequence.getAssembly() != null)
                {
                    newSequenceRecord.setAssembly(sequence.getAssembly());
                }
                if (sequence.getSpecies() != null)
                {
                    newSequenceRecord.setSpecies(sequence.getSpecies());
                }

                // When two names end up the same, only the first is kept. With chrMap mapping "1"
                // to "chr1", sequences "1" and "chr1" leave one chr1 record with the length of
                // "1".
                if (newSamSeqDict.getSequence(newSequenceRecord.getSequenceName()) == null)
                {

                    newSamSeqDict.addSequence(newSequenceRecord);
                }
            }
        }
        header.setSequenceDictionary(newSamSeqDict);
        objLogger.debug(PipelineUtil.getDebugMsg(1131, "setSequenceDirectory"));

    }


    public static void main(String[] args)
    {
    }
}
