package com.telvizo.genepanel.utility;

import htsjdk.samtools.SAMSequenceDictionary;
import htsjdk.samtools.SAMSequenceRecord;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Sequence Dictionary File Reader.
 * 
 */
public class FastaSequenceDictionaryReader {

	/**
	 * Class instance of Logger which is used for logging File Format reader logs.
	 */
	private final static Logger logger = Logger.getLogger(FastaSequenceDictionaryReader.class.getName());

	/**
	 * Reads a sequence dictionary file and collects the name and length of every @SQ record.
	 * 
	 * @param dictFilePath file path of the sequence dictionary
	 * @return sequence dictionary, empty if the file is missing or cannot be read
	 */
	public SAMSequenceDictionary getSeqLengthMap(String dictFilePath) {

		/* Logger */
		logger.debug("getSeqLengthMap() started for: " + dictFilePath);

		SAMSequenceDictionary sequenceDictionary = new SAMSequenceDictionary();

		if (dictFilePath != null && dictFilePath.trim().length() > 0) {
			FileReader fileReader = null;
			BufferedReader bf = null;
			try {
				File f = new File(dictFilePath);
				if (f.exists()) {
					fileReader = new FileReader(f);
					bf = new BufferedReader(fileReader);

					String line = bf.readLine();
					while (line != null) {
						if (line.startsWith(GenePanelConstants.SEQ_DICT_START_CONST)) {
							String[] split = line.split("\t");
							if (split != null) {
								String chrName = null;
								String chrLength = null;
								for (String tokan : split) {

									if (tokan.startsWith(GenePanelConstants.SEQ_NAME))
										chrName = tokan.replace(GenePanelConstants.SEQ_NAME, "").trim();
									if (tokan.startsWith(GenePanelConstants.SEQ_LENGTH))
										chrLength = tokan.replace(GenePanelConstants.SEQ_LENGTH, "").trim();
									if (chrName != null && chrLength != null)
										break;
								}
								SAMSequenceRecord sequenceRecord = new SAMSequenceRecord(chrName, Integer.valueOf(chrLength));
								sequenceDictionary.addSequence(sequenceRecord);
							}
						}
						line = bf.readLine();
					}
				}
			} catch (FileNotFoundException f) {
				// the records read so far are returned

			} catch (IOException i) {
				// the records read so far are returned

			} finally {
				/* Close Reader and Stream */
				try {
					if (fileReader != null) {
						fileReader.close();
					}
					if (bf != null) {
						bf.close();
					}
				} catch (IOException e) {
					// close failures are ignored
				}

			}
		}
		/* Logger */
		logger.debug("getSeqLengthMap() end");

		return sequenceDictionary;
	}

}
