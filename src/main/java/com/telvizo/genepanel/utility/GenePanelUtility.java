package com.telvizo.genepanel.utility;

import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.AnalysisMethod;
import com.telvizo.genepanel.entities.ReferenceFile;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;
import com.telvizo.genepanel.entities.design.GPRDesign;
import com.telvizo.genepanel.entities.factory.IGPRFactory;
import com.telvizo.genepanel.job.AnalysisMethodType;
import com.telvizo.genepanel.job.JobArguments;
import com.telvizo.genepanel.ui.viewer.FileType;
import com.telvizo.genepanel.ui.wfpanel.utility.WorkflowInformation;

import htsjdk.samtools.SAMSequenceDictionary;
import htsjdk.samtools.SAMSequenceRecord;
import htsjdk.samtools.SamReaderFactory;
import htsjdk.samtools.ValidationStringency;
import htsjdk.samtools.util.BlockCompressedOutputStream;
import htsjdk.tribble.bed.BEDCodec;
import htsjdk.tribble.index.IndexFactory;
import htsjdk.tribble.index.tabix.TabixFormat;
import htsjdk.tribble.index.tabix.TabixIndex;

import java.awt.Desktop;
import java.awt.Frame;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Formatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.log4j.Logger;

/**
 * This is Utility class for gene panel tool.
 */

public class GenePanelUtility {

    private static final int NO_OF_COLUMNS_CONSIDER_WHILE_GENERATING_GZ = 3;

    /**
     * debug log.
     */
    public static Logger objLogger = Logger.getLogger(GenePanelUtility.class
        .getName());

    
	/**
	 * Method to convert Chromosome String value to Numeric string value
	 * @param chr
	 * @return
	 */
	public static String getChromosomeNumericValue(String chr) {
		if(chr.contains("X")) {
			chr = "23";
		} else if(chr.contains("Y")) {
			chr = "24";
		} else if(chr.contains("MT")) {
			chr = "25";
		} else if(chr.contains("M")) {
			chr = "25";
		}
		return chr;
	}
	
	
	/**
	 * Method to convert Chromosome Integer value to String value
	 * @param chr
	 * @return
	 */
	public static String getChromosomeAsString(int chr) {
		String chrVal = ""+chr;
		return getChromosomeAsString(chrVal);
	}
	
	public static String getChromosomeAsString(String chr) {
		if (chr.equals("23")) {
			chr = "X";
		} else if (chr.equals("24")) {
			chr = "Y";
		} else if (chr.equals("25")) {
			chr = "MT";
		}
		return chr;
	}
	
	/**
	 * Get AnalysisMethodType
	 * 
	 * @param method
	 *            Analysis method
	 * @return AnalysisMethodType
	 */
	public static AnalysisMethodType getAnalysisMetodTypeFromDB(
			AnalysisMethod method) {
		IGPRFactory gprFactory = MostUsedBeans.getIgprFactoryInstance();
		IGPREntityDao gprEntityDao = gprFactory
				.getGPREntityDao("AnalysisMethodDao");
		String param = (String) gprEntityDao.getEntityData(method.getId(),
				"SELECT_METHOD_TYPE", null);

		return AnalysisMethodType.getAnalysisMethodType(Integer.parseInt(param));
	}

	/**
	 * Return the owner frame for the dialog
	 * 
	 * @param frameName
	 * @return Frame
	 */
    public static Frame getDialogOwnerFrame(String frameName) {
        Frame[] frames = Frame.getFrames();
        for (int i = frames.length - 1;i >= 0; --i) {
            Frame frame = frames[i];
            if (frameName != null && frameName.equalsIgnoreCase(frame.getName())) {
                return frame;
            }
        }
        return null;
    }

    /**
	 * This method replaces XML special characters with their escaped
	 * representation in XML file.
	 * 
	 * @param text
	 * @return String
	 */
    public static String replaceXMLSpcialCharacters(String text) {
        if (text != null && !text.isEmpty()) {
            if (text.contains("&")) {
                text = text.replaceAll("&", "&amp;");
            }
            if (text.contains("<")) {
            	text = text.replaceAll("<", "&lt;");
            }
            if (text.contains(">")) {
            	text = text.replaceAll(">", "&gt;");
            }
            if (text.contains("\"")) {
            	text = text.replaceAll("\"", "&quot;");
            }
            if (text.contains("'")) {
            	text = text.replaceAll("'", "&apos;");
            }
            if (text.contains("¢")) {
            	text = text.replaceAll("¢", "&cent;");
            }
            if (text.contains("£")) {
            	text = text.replaceAll("£", "&pound;");
            }
            if (text.contains("¥")) {
            	text = text.replaceAll("¥", "&yen;");
            }
            if (text.contains("€")) {
            	text = text.replaceAll("€", "&#8364;");
            }
            if (text.contains("§")) {
            	text = text.replaceAll("§", "&sect;");
            }
            if (text.contains("©")) {
            	text = text.replaceAll("©", "&copy;");
            }
            if (text.contains("®")) {
            	text = text.replaceAll("®", "&reg;");
            }
            if (text.contains("™")) {
            	text = text.replaceAll("™", "&trade;");
            }
        }
        return text;
    }
	

/**
 * This method is used to convert vcf.file tags
 */
    public static String convertVCFCharsTONormal(String fieldString) {
        if (fieldString != null) {
            fieldString = fieldString.trim();
            fieldString = fieldString.replaceAll("//\\@", " ");
            fieldString = fieldString.replaceAll("//\\&", "=");
            fieldString = fieldString.replaceAll("//\\%", ";");
            return fieldString;
        } else {
            return "";
        }
    }
    
    public static String convertVCFCharsTONormal1(String fieldString) {
        if (fieldString != null) {
            fieldString = fieldString.trim();
            fieldString = fieldString.replace("//@", " ");
            fieldString = fieldString.replace("//\\@", " ");
            fieldString = fieldString.replace("//&", "=");
            fieldString = fieldString.replace("//%", ";");
            return fieldString;
        } else {
            return "";
        }
    }

	public static String ConvertTOVCFSpecialCharacters(String val) {
		val = val.replaceAll(" ", "//\\@");
		val = val.replaceAll("=", "//\\&");
		val = val.replaceAll(";", "//\\%");
		return val;
	}

	/**
	 * This method is used while saving recipe. It checks for a given string is
	 * having special characters are not.
	 * 
	 * @param newName
	 * @return the boolean
	 */
	public static boolean checkSpecialCharsInName(String newName) {
		if (newName.trim().length() == 0) {
			return true;
		} else {
			String[] specialCharacters = PipelineUtil.getSpecialCharacters();
			for (String specialChar : specialCharacters) {
				if (newName.contains(specialChar)) {
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * This method is used while saving recipe. It returns the special
	 * characters found in the given string.
	 * 
	 * @param newName
	 * @return the special characters as "(a,b)" on a new line, or null for a
	 *         blank name
	 */
	public static String getSpeacialCharsInName(String newName) {
		if (newName.trim().length() == 0) {
			return null;
		} else {
			String speacial = "\n(";
			boolean flag = true;
			String[] specialCharacters = PipelineUtil.getSpecialCharacters();
			for (String specialChar : specialCharacters) {
				if (newName.contains(specialChar)) {
					if (flag) {
						speacial = speacial + specialChar;
						flag = false;
					} else {
						speacial = speacial + "," + specialChar;
					}
				}
			}

			speacial = speacial + ")";

			return speacial;
		}
	}

	/** 
	 * This Method is used for checking the length of name
	 * return true if name length is incorrect
	 * */
	public static boolean checkForIncorrectLengthOfName(String newName) {
		int defaultLength = Integer.parseInt("50");
		if (newName.trim().length() > defaultLength) {
			return true;
		}
		return false;
	}

	/**
	 * This method checks whether length of target name is less than the
	 * specified length.
	 * 
	 * @param newName
	 * @return true, if target name length exceeded the number of characters
	 *         option length
	 */
	public static boolean checkForIncorrectLength(String newName, String length) {
		int defaultLength = Integer.parseInt(length);
		if (newName.trim().length() > defaultLength) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * This method is used to return the license text for the software.
	 * 
	 * @param licenseFilePath
	 * @return
	 */
	public static String getLicenseText(String licenseFilePath) {
		if (licenseFilePath != null) {
			File file = new File(licenseFilePath);
			if (file.exists()) {
				// Initialize the variables
				RandomAccessFile raf = null;
				try {
					byte buff[] = new byte[Long.valueOf(file.length())
							.intValue()];
					raf = new RandomAccessFile(file, "r");
					raf.readFully(buff);
					String s = new String(buff);
					return s;
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					try {
						if (raf != null)
							raf.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return "";
	}

	/**
	 * This method will return the MAC ID of the System
	 * @param host
	 * @return
	 */
	public static String getMacIDForHost(InetAddress host) {
		StringBuilder macId = new StringBuilder();
		NetworkInterface ni;
		try {
			ni = NetworkInterface.getByInetAddress(host);
			if (ni != null) {
				byte[] mac = ni.getHardwareAddress();
				if (mac != null) {
					Formatter format = new Formatter(macId);
					for (int i = 0; i < mac.length; i++) {
						format.format("%02X%s", mac[i],
								(i < mac.length - 1) ? "-" : "");
					}
					format.close();
				} else {
					System.out
							.println("Address doesn't exist or is not accessible.");
				}
			} else {
				System.out
						.println("Network Interface for the specified address is not found.");
			}
			return macId.toString();
		} catch (SocketException e) {
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * This method will return the contents of the file which passed as
	 * parameter
	 * 
	 * @param aFile
	 * @return
	 */
	public static String getContentsofFile(File aFile) {

		StringBuilder contents = new StringBuilder();
		BufferedReader input = null;
		try {
			// use buffering, reading one line at a time
			// FileReader always assumes default encoding is OK!
			input = new BufferedReader(new FileReader(aFile));
			try {
				String line = null; // not declared within while loop
				/*
				 * readLine is a bit quirky :
				 * it returns the content of a line MINUS the newline.
				 * it returns null only for the END of the stream.
				 * it returns an empty String if two newlines appear in a row.
				 */
				while ((line = input.readLine()) != null) {
					contents.append(line);
					contents.append(System.getProperty("line.separator"));
				}
			} finally {
				input.close();
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		return contents.toString();
	}
	
	/**
	 * This method returns the common storage path for the system
	 * 
	 * @return
	 */
	public static String getCommonStoragePath() {

		String commonStoragePath = "";

		commonStoragePath = PipelineUtil.getProperty("COMMON_STORAGE_DIR");
		return commonStoragePath;
	}

	/**
	 * This method will be used to get the List of annotations folders present 
	 * @param genomeBuild 
	 * @return
	 */
	public static ArrayList<String> getAnnotationVersionFolderList(String genomeBuild) {
		ArrayList<String> versionFoldersList = new ArrayList<String>();
		File[] files = null;
		File selectedDir;
		
		try {
			String annotationFolderPath = GenomeBuildUtil.getAnnotationFolderPath(genomeBuild);
			// add every sub-folder to the list
			selectedDir = new File(annotationFolderPath);
			FileFilter fileFilter = new FileFilter() {
				@Override
				public boolean accept(File file) {
					return file.isDirectory();
				}
			};
			files = selectedDir.listFiles(fileFilter);
			if (files != null) {
				for (int i = 0; i < files.length; i++) {
					String filename = files[i].getName();
					versionFoldersList.add(filename);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionFoldersList;
	}

	/**
	 * This method will be used to get the List of annotations in the version
	 * folder
	 * @param genBuildVersion 
	 * 
	 * @return
	 */
	public static ArrayList<String> getAnnotationVersionFileNamesList(
			String versionName, String genBuildVersion) {

		ArrayList<String> strVersionFileNamesList = new ArrayList<String>();
		String[] children;
		File selectedDir;

		try {
			String annotationFolderPath = GenomeBuildUtil.getAnnotationFolderPath(genBuildVersion);
			selectedDir = new File(annotationFolderPath,
					versionName);

			FilenameFilter filter = new FilenameFilter() {
				@Override
				public boolean accept(File dir, String name) {
					// don't fetch ".DS_STORE" file from the list
					return !name.startsWith(".");
				}
			};

			children = selectedDir.list(filter);

			if (children != null) {
				for (int i = 0; i < children.length; i++) {
					String filename = children[i];
					int index = filename.indexOf(".txt");
					if (index != -1) {
						filename = filename.substring(0, index);
						strVersionFileNamesList.add(filename);
					} else if (filename.contains("ClinVarAnnotations")) {
						strVersionFileNamesList.add("ClinVarAnnotations");
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strVersionFileNamesList;
	}

	
	/**
	 * launch browser using BrowserLauncher 
	 * object based on URL supplied as parameter
	 * @param url
	 */
	public static void callBrowSerLauncher(String url) {

		try {
			openWebpage(new URL(url));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * This method returns the common storage location for the system
	 * 
	 * @return
	 */
	@Deprecated
	public static String getCommonStorageLocation() {

		String commonStoragePath = PipelineUtil.getProperty("COMMON_STORAGE_DIR");

		File file = new File(commonStoragePath);
		
		if (!commonStoragePath.contains(PipelineUtil.getLocalHostName().toUpperCase())) {
			return commonStoragePath;
		} else {
			file = new File(commonStoragePath);
			if (file.exists()) {
				file = new File(file, "tempLock.txt");
				try {
					if (!file.createNewFile()) {
						commonStoragePath = PipelineUtil
								.getProperty("LOCAL_COMMON_STORAGE_PATH");
					} else {
						file.delete();
					}
				} catch (IOException e) {
					commonStoragePath = PipelineUtil
							.getProperty("LOCAL_COMMON_STORAGE_PATH");
				}
			} else {
				commonStoragePath = PipelineUtil
						.getProperty("LOCAL_COMMON_STORAGE_PATH");
			}
		}
		return commonStoragePath;
	}

	
	/**
	 * Add DatabaseHost and GenomeBuild information to the file name.
	 * <b>Note</b>:GenomeBuild hg19 here will be ignored.
	 * @return
	 */
    public static String getSerializedFileName(String fileName, String genomeBuild) {
		if (genomeBuild == null || "hg19".equalsIgnoreCase(genomeBuild)) {
            genomeBuild = "";
        }
		String hostName = null;
		try {
			hostName = DBUtil.getProperty(DBUtil.databaseHost);
		} catch (Exception e) {
			e.printStackTrace();
		}

		String serializedFileName = Messages.getMessage(150946);
        if (fileName != null && !fileName.isEmpty()) {
        	serializedFileName = fileName;
        }

        if (!genomeBuild.trim().isEmpty()) {
        	serializedFileName = genomeBuild + "_" + serializedFileName;
        }

        if (hostName != null && !hostName.isEmpty()) {
        	serializedFileName = hostName + "_" + serializedFileName;
        }

		return serializedFileName;
	}

    /**
     * Open the given URL in the default web browser of the host system.
     * @param url URL that need to be opened.
     */
    public static void openWebpage(URL url) {
    	try {
			openWebpage(url.toURI());
    	} catch(URISyntaxException e) {
    		objLogger.debug(url);
    		objLogger.debug(e.getMessage());
    		e.printStackTrace();
    	}
    }

    private static void openWebpage(URI uri) {
        Desktop desktop = Desktop.isDesktopSupported() ? Desktop.getDesktop() : null;
        if (desktop != null && desktop.isSupported(Desktop.Action.BROWSE)) {
        	try {
        		desktop.browse(uri);
        	} catch(Exception e) {
        		objLogger.debug(uri);
        		objLogger.debug(e.getMessage());
        		e.printStackTrace();
        	}
       }
    }
    
	/**
	 * This method is used to set the alignment for all cell data are same.
	 * this field is table specific field
	 * 
	 * @param table
	 */
    public static void setSameAllignMentForAllData(JTable table) {

    	int rowCount = table.getRowCount();
    	int columnCount = table.getColumnCount();
		
		for (int i = 0; i < rowCount; i++) {
			for (int j = 0; j < columnCount; j++) {
				if( table.getCellRenderer(i, j) instanceof DefaultTableCellRenderer) {
					DefaultTableCellRenderer renderer = (DefaultTableCellRenderer) table
							.getCellRenderer(i, j);
					renderer.setHorizontalAlignment(SwingConstants.LEFT);
					renderer.setVerticalAlignment(SwingConstants.CENTER);
				}
			}
		}
	}

    /**
	 * This method is used to add files and folder to Zip
	 * @exception Exception
	 * @return void
	 */
    public static void addtoZip(ZipOutputStream zos, String folderName,
			String sourcefileName, String baseFolderName) throws Exception {
		try {

			File file = new File(folderName);
			if (file.exists()) {
				if (file.isDirectory()) {

					if (!sourcefileName.isEmpty()) {
						File sourceFile = new File(folderName, sourcefileName);
						addtoZip(zos, sourceFile.getAbsolutePath(), "",
								baseFolderName);
					} else {
						File[] files = file.listFiles();
						for (int i = 0; i < files.length; i++) {
							addtoZip(zos, files[i].getAbsolutePath(),
									sourcefileName, baseFolderName);
						}
					}

				} else {
					String entryName = "";

					if (baseFolderName.endsWith(File.separator)) {
						entryName = folderName.substring(baseFolderName.length(),
								folderName.length());
					} else {
						entryName = folderName.substring(
								baseFolderName.length() + 1,
								folderName.length());
					}
					ZipEntry entry = new ZipEntry(entryName);
					zos.putNextEntry(entry);
					try (FileInputStream in = new FileInputStream(folderName)) {
						byte[] buffer = new byte[1024];
						int len;
						while ((len = in.read(buffer)) > 0) {
							zos.write(buffer, 0, len);
						}
					}
					zos.closeEntry();
				}
			} else {
				objLogger.debug(Messages.getMessage(151366));
			}

		} catch (Exception exception) {
			objLogger.debug(exception.getMessage());
			exception.printStackTrace();
			throw exception;
		}
	}
    
    /**
	 * This method is used to add files and folder to Zip and when "delete
	 * source" checkbox is enabled then the jobs folder or any other relavant
	 * api can be deleted.
	 * @param sourceFilePath
	 * @param zipFilePath
	 * @param archiveSource
	 * @param deleteSource
	 */
    public static void createZipFile(String sourceFilePath, String zipFilePath, boolean archiveSource, boolean deleteSource) {

		File sourceFile = new File(sourceFilePath);
		if(archiveSource) {
			try {
				File zipfileDirectory = new File(zipFilePath);
				String sourceFileName = "";
				if (!sourceFile.isDirectory()) {
					sourceFileName = sourceFile.getName();
					sourceFilePath = sourceFile.getParent();
				}

				if (!zipfileDirectory.exists()) {
					zipfileDirectory.mkdirs();
				}

				try (FileOutputStream fos = new FileOutputStream(new File(
						zipFilePath, sourceFile.getName() + ".zip"));
						ZipOutputStream zos = new ZipOutputStream(fos)) {
					zos.setLevel(9);
					addtoZip(zos, sourceFilePath, sourceFileName, sourceFilePath);
				}
			} catch (Exception exception) {
				exception.printStackTrace();
				deleteSource = false;
			}
		}
		if(deleteSource && sourceFile.exists()) {
			if (sourceFile.isDirectory()) {
				try {
					FileUtils.deleteDirectory(sourceFile);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				sourceFile.delete();
			}
		}
	}

	
	/**
	 * This method is used to mark record as signed off or unsigned off for CNV
	 * 
	 * @param signedOffStatus
	 * @param sampleIDList
	 * @param isCytoSeq
	 */
	public static void saveStateInElasticSearch(boolean signedOffStatus,
			ArrayList<String> sampleIDList, boolean isCytoSeq) {
		IGPRFactory igprFactoryInstance = MostUsedBeans
				.getIgprFactoryInstance();
		IGPREntityDao gprEntityDao = null;
		if (isCytoSeq) {
			gprEntityDao = igprFactoryInstance
					.getGPREntityDao("CNVVariantEntryDAO");
			if (gprEntityDao != null && gprEntityDao.checkConnection()) {
				gprEntityDao.updateEntityData(
						sampleIDList.get(1),
						"UPDATE_RECORD_STATUS", signedOffStatus, null);
			}
		} else {
			gprEntityDao = igprFactoryInstance
					.getGPREntityDao("customVCFEntryDAO");
			if (gprEntityDao != null && gprEntityDao.checkConnection()) {
				if (sampleIDList != null && !sampleIDList.isEmpty()) {
					gprEntityDao.updateEntityData(sampleIDList.get(0),
							"UPDATE_RECORD_STATUS", signedOffStatus, null);
				}
			}
		}

	}
	
	/**
	 * This method is used to take the zip of the sourceFilePath
	 * 
	 * @param sourceFilePath
	 * @param zipFilePath
	 */
	public static void zipFile(String sourceFilePath, String zipFilePath) {
		createZipFile(sourceFilePath, zipFilePath, true, false);
	}


	/**
	 * Returns a locale-specific resource identified by filePath.
	 * @param filePath Locale-unspecific path of the file to be returned.
	 * @return A locale-specific resource URL, or the unspecific one if none exists.
	 */
	public static URL getLocaleSpecificURL(Class<?> clazz, String filePath) {
		// Construct the locale specific file path
		String localeSpecificFilePath = filePath;
		Locale locale = Messages.getApplicationDisplayLocale();
		String extension = FilenameUtils.getExtension(localeSpecificFilePath);
		localeSpecificFilePath = FilenameUtils.removeExtension(localeSpecificFilePath);
		localeSpecificFilePath += "_" + locale.getLanguage() + "_" + locale.getCountry() + "." + extension;
		// Get the locale specific URL
		URL localeSpecificURL = clazz.getResource(localeSpecificFilePath);
		
		if(localeSpecificURL == null)
			localeSpecificURL = clazz.getResource(filePath);
		
		return localeSpecificURL;
	}
	
	
	/**
	 * Get reference seq dictionary from the database
	 * @param refName Name of the reference file (eg: hg19.2bit)
	 * @param gb Reference genome build (eg: h37)
	 * @return SAMSequenceDictionary
	 */
    public static SAMSequenceDictionary getRefSeqDictionary(String refName, String gb) {
        try {
            // Get entity from the database
            IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
            IGPREntityDao gprEntityDao = instance.getGPREntityDao("GenomeReference");
            if (gprEntityDao == null) {
                // Failed to get entity from database
                return null;
            }
            HashMap<Object, Object> map = new HashMap<Object, Object>();
            map.put("REF_GENOME_BUILD", gb);
            Object value = gprEntityDao.getEntityData(refName,
                    "GENOME_REF_SEQ_LENGTH_MAP", map);
            if (value == null) {
                // failed to find dictionary
                return null;
            }
            return (SAMSequenceDictionary) value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Get chromosome vs length map from given refGenome
     * @param refGenome Reference genome file name (e.g., hg19.fasta)
     * @return LinkedHashMap&lt;String, Integer&gt; Map of chromosome names and their lengths.
     */
    public static LinkedHashMap<String, Integer> getReferenceGenomeChrMap(String refGenome, String gb) {
    	LinkedHashMap<String, Integer> refSeqLenthMap = new LinkedHashMap<String, Integer>();
    	// Get reference genome name
    	if(refGenome.contains(".fasta")) {
    		refGenome = refGenome.substring(0, refGenome.lastIndexOf(".fasta"));
    	}
    	SAMSequenceDictionary sequenceDictionary = getRefSeqDictionary(refGenome, gb);
    	// Get chromosome vs length map of reference sequence
    	if(sequenceDictionary != null && sequenceDictionary.size() > 0 ) {
    		List<SAMSequenceRecord> sequences = sequenceDictionary.getSequences();
    		for (SAMSequenceRecord sequence : sequences) {
    			refSeqLenthMap.put(sequence.getSequenceName(),
						sequence.getSequenceLength());
    		}    		
    	}
    	return refSeqLenthMap;
    }

    /*
	 * This method returns the integer value of the know variant string 
	 * 
	 * @param isKnownVariant
	 * @return int
	 */
    public static int getKnownVariantIntValue(String isKnownVariant)
    {
    	if (isKnownVariant.equalsIgnoreCase(Messages.getMessage(151671))
    		||isKnownVariant.equalsIgnoreCase(Messages.getMessage(151667)))
    	{
    		return 1;
    	}
    	else if (isKnownVariant.equalsIgnoreCase(Messages.getMessage(151672))
    		||isKnownVariant.equalsIgnoreCase(Messages.getMessage(151669)))
    	{
    		return 2;
    	}
    	else 
    	{
    		return 0;
    	}
    }
    
    /**
	 * Remover html code from the data
	 * @param arg0
	 * @return String
	 */
	public static String removeHtml(final String arg0) {

		String tmp = arg0;
		tmp = tmp.replaceAll("\\<br>", " ");

		// Then eliminate anything which looks like html tag.

		tmp = tmp.replaceAll("\\<.*?>", "");

		return tmp;
	}
	
	
	
	/**
	 * This method return the GeneAligner path
	 * 
	 * @return String
	 */
	public static String getGeneAlignerPath() {

		String geneAlignerPath = PipelineUtil.getProperty("GENEALIGNER_PATH", "");
		if(geneAlignerPath.isEmpty())
			geneAlignerPath = (System.getenv("GENALIGNERS_HOME") == null) ? ""
					: System.getenv("GENALIGNERS_HOME");
		
		return geneAlignerPath;
	}
	
	/**
	 * This is to reload analysis methods's combo
	 * @param comboBox
	 * @param analysisType
	 * 
	 * @return void
	 */
	public static void reloadAnalysisMethods(JComboBox<Object> comboBox,
			String analysisType) {

		ArrayList<String> analysisMethods = null;
		if (analysisType.equalsIgnoreCase("SINGLE_ANALYSIS_SELECTED")) {
			analysisMethods = WorkflowInformation.getAnalysisMethod();
		} else if (analysisType.equalsIgnoreCase("TUMOR_SELECTED")) {
			analysisMethods = WorkflowInformation
					.getTumorNormalAnalysisMethods();
		} else if (analysisType.equalsIgnoreCase("TRIO_SELECTED")) {
			analysisMethods = WorkflowInformation.getTrioAnalysisMethods();
		} else if (analysisType.equalsIgnoreCase("CNV_ANALYSIS_SELECTED")) {
			analysisMethods = WorkflowInformation.getCnvAnalysisMethods();
		} else if (analysisType.equalsIgnoreCase("AIO_ANALYSIS_SELECTED")) {
			analysisMethods = WorkflowInformation.getAioAnalysisMethods();		
		}

		if (analysisMethods != null) {
			comboBox.removeAllItems();

			for (String anlaysis : analysisMethods) {
				comboBox.addItem(anlaysis);
			}

		}
	}
	
	
	/**
	 * reload design's combo box	
	 */
	public static HashMap<String,GPRDesign> reloadComboDesign(JComboBox<Object> comboBox,String analysisType) {

      
        comboBox.removeAllItems();

        HashMap<String,GPRDesign> designs = WorkflowInformation.getDesignsMap(analysisType);

        comboBox.addItem("");
        for (String design : designs.keySet()) comboBox.addItem(designs.get(design).getDisplayName());

        return designs;
	
}
    
    /**
     * 
     * @param aioReferenceComboBoxToFill
     * @return
     */
	public static Map<String, List<ReferenceFile>> getReferenceTagMap(
			JComboBox<Object> aioReferenceComboBoxToFill) {
		Map<String, List<ReferenceFile>> tagMap = new HashMap<String, List<ReferenceFile>>();
		if (aioReferenceComboBoxToFill != null) {
			aioReferenceComboBoxToFill.removeAllItems();
		}
		ArrayList<ReferenceFile> referenceFiles = WorkflowInformation
				.getReferenceFiles();
		for (ReferenceFile ref : referenceFiles) {
			if (ref.getReference_sample_type() == ReferenceUtil.AIO_REF_TYPE) {
				ArrayList<String> reference_tags = ref.getReference_tags();
				for (int i = 0; i < reference_tags.size(); i++) {
					String eachTag = reference_tags.get(i);
					List<ReferenceFile> list = tagMap.get(eachTag);
					if (list == null) {
						list = new ArrayList<ReferenceFile>();
					}
					list.add(ref);
					tagMap.put(eachTag, list);
				}
				if (aioReferenceComboBoxToFill != null) {
					aioReferenceComboBoxToFill.addItem(ref);
				}
			}
		}
		return tagMap;
	}

	/**
	 * @param design
	 * @return
	 */
	public static String[] getTagsWithSameDesign(String design) {
		IGPRFactory instance = MostUsedBeans
				.getIgprFactoryInstance();
		IGPREntityDao gprEntityDao = instance.getGPREntityDao("ReferenceDao");

		Map<Object, Object> map = new HashMap<Object, Object>();
		map.put("DESIGN", design);// add design value to Map for executing query
		@SuppressWarnings("unchecked")
		Set<String> tagsWithSameDesign = (Set<String>) gprEntityDao
				.getEntityData(null, "GET_REF_TAG_BY_DESIGN", map);
		return tagsWithSameDesign.toArray(new String[tagsWithSameDesign.size()]);
	}

	/**
	 * reload reference combo box
	 */
    public static List<String> reloadComboReference(JComboBox<Object> comboBox, boolean isAligned) {

        comboBox.removeAllItems();
        ArrayList<String> reference = new ArrayList<String>();
        ArrayList<ReferenceFile> referenceFiles = WorkflowInformation.getReferenceFiles();

        for (ReferenceFile ref : referenceFiles) {
            if (ref.getReference_sample_type() == ReferenceUtil.CNV_REF_TYPE) {
                comboBox.addItem(ref.getDisplayName());
                reference.add(ref.getDisplayName());
            }
        }

        return reference;
	}

    public static void clearTableDataModel(DefaultTableModel model) {

		for (int i = model.getRowCount() - 1; i >= 0; i--) {
			model.removeRow(i);
		}

	}
    
    private static void addHeaderIfRequired(String trackFile) {

		try (RandomAccessFile raf = new RandomAccessFile(trackFile, "rw")) {
			raf.seek(0);
			String firstLine = raf.readLine();	
			System.out.println("Before addHeaderIfRequired FirstLine"+firstLine);
			if (firstLine != null && firstLine.startsWith("#") == false) {
				String[] split = firstLine.split("\t");
				byte[] content = new byte[(int) raf.length()];
				raf.seek(0);
				raf.readFully(content);
				raf.seek(0);
				StringBuilder sbBedHeader = new StringBuilder();
				String trackColumnString = getTrackColumnString(split.length);
				sbBedHeader.append("#").append(trackColumnString).append("\n");
				raf.writeBytes(sbBedHeader.toString());
				raf.write(content);
			}
			raf.seek(0);
			System.out.println("After addHeaderIfRequired FirstLine"+raf.readLine());
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
    
    public static String getTrackColumnString(int totalColumnNo) {
		return getTrackColumnString("", totalColumnNo, "\t", false);
	}

	public static String getTrackColumnString(String appendStart,
			int totalColumnNo, String separaterString,boolean isUseAsMessage) {

		StringBuilder columnNames = new StringBuilder("");
		for (int cnt = 1; cnt <= totalColumnNo; cnt++) {
			switch (cnt) {
			case 1:
				if (!isUseAsMessage) {
					columnNames.append("chrom").append(separaterString);
				} else {
					columnNames.append(Messages.getMessage(151539)).append(separaterString);
				}

				break;
			case 2:
				if (!isUseAsMessage) {
					columnNames.append("start").append(separaterString);
				} else {
					columnNames.append(Messages.getMessage(151540)).append(separaterString);
				}
				break;
			case 3:
				if (!isUseAsMessage) {
					columnNames.append("end").append(separaterString);
				} else {
					columnNames.append(Messages.getMessage(151541)).append(separaterString);
				}

				break;
			case 4:
				if (!isUseAsMessage) {
				columnNames.append(appendStart).append("name")
						.append(separaterString);
				} else {
					columnNames.append(appendStart).append(Messages.getMessage(151542)).append(separaterString);
				}
				break;
			case 5:
				if (!isUseAsMessage) {
				columnNames.append(appendStart).append("score")
						.append(separaterString);
				} else {
					columnNames.append(appendStart).append(Messages.getMessage(151543)).append(separaterString);
				}
				break;
			case 6:
				if (!isUseAsMessage) {
				columnNames.append(appendStart).append("strand")
						.append(separaterString);
				} else {
					columnNames.append(appendStart).append(Messages.getMessage(151544)).append(separaterString);
				}
				break;
			case 7:
				if (!isUseAsMessage) {
				columnNames.append(appendStart).append("thickStart")
						.append(separaterString);
				} else {
					columnNames.append(appendStart).append(Messages.getMessage(151545)).append(separaterString);
				}
				break;
			case 8:
				if (!isUseAsMessage) {
				columnNames.append(appendStart).append("thickEnd")
						.append(separaterString);
				} else {
					columnNames.append(appendStart).append(Messages.getMessage(151546)).append(separaterString);
				}
				break;
			case 9:
				if (!isUseAsMessage) {
				columnNames.append(appendStart).append("itemRgb")
						.append(separaterString);
				} else {
					columnNames.append(appendStart).append(Messages.getMessage(151547)).append(separaterString);
				}
				break;
			case 10:
				if (!isUseAsMessage) {
				columnNames.append(appendStart).append("blockCount")
						.append(separaterString);
				} else {
					columnNames.append(appendStart).append(Messages.getMessage(151548)).append(separaterString);
				}
				break;
			case 11:
				if (!isUseAsMessage) {
				columnNames.append(appendStart).append("blockSizes")
						.append(separaterString);
				} else {
					columnNames.append(appendStart).append(Messages.getMessage(151549)).append(separaterString);
				}
				break;
			case 12:
				if (!isUseAsMessage) {
				columnNames.append(appendStart).append("blockStarts")
						.append(separaterString);
				} else {
					columnNames.append(appendStart).append(Messages.getMessage(151550)).append(separaterString);
				}
				break;
			}
		}
		//remove last tab character
		return columnNames.toString().substring(0,columnNames.length() - 1);
	}
    
    public static boolean gzipIt(String SOURCE_FILE, String OUTPUT_GZIP_FILE) {

		byte[] buffer = new byte[1024];
		addHeaderIfRequired(SOURCE_FILE);
		try (GZIPOutputStream gzos = new GZIPOutputStream(new FileOutputStream(
				OUTPUT_GZIP_FILE));
				FileInputStream in = new FileInputStream(SOURCE_FILE)) {

			int len;
			while ((len = in.read(buffer)) > 0) {
				gzos.write(buffer, 0, len);
			}

			in.close();

			gzos.finish();
			gzos.close();
			System.out.println("gzipIt Done");
			return true;

		} catch (IOException ex) {
			ex.printStackTrace();
			return false;
		}
	}  
    
    private static boolean gZipItForIntervalTracks(String trackFilePath,
			String outputGzip) {

		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
					new FileInputStream(trackFilePath)));
				BufferedWriter writer = new BufferedWriter(
					new OutputStreamWriter(new BlockCompressedOutputStream(
							new File(outputGzip))))) {
			reader.lines().map(l -> createListForIntervalTracks(l))
					.forEach(lines -> writeFile(lines, writer));

			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
    
    
    public static boolean createIndexFileForBedFile(File bedFile) {
		File outputGzip = new File(bedFile.getAbsolutePath()+".gz");
		boolean gzipIt = createGZip(bedFile, outputGzip);
		if (gzipIt) {
			File tbiFile = new File(outputGzip + ".tbi");
			return createTBIUsing_htsjdk(outputGzip, tbiFile);
		} else {
			return false;
		}
	}
    
    private static boolean createIndexFileOfBedFileUsing_htsjdk(File bedFile) {

		String trackFilePath = bedFile.getAbsolutePath();
		String outputGzip = bedFile + ".gz";
		boolean gzipIt = gZipItForIntervalTracks(trackFilePath, outputGzip);
		if (gzipIt) {
			File tbiFile = new File(outputGzip + ".tbi");
			return createTBIUsing_htsjdk(new File(outputGzip), tbiFile);
		} else {
			return false;
		}
	}

	private static boolean createTBIUsing_htsjdk(File bedFile,
			File outputTbiFile) {
		TabixIndex createTabixIndex = IndexFactory.createTabixIndex(bedFile,
				new BEDCodec(), TabixFormat.BED, null);
		try {
			createTabixIndex.write(outputTbiFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return outputTbiFile.exists();
	}
	
	
	public static boolean createIndexFileOfBedFileUsingTabixWriter(File bedFile) {
		String trackFilePath = bedFile.getAbsolutePath();
		String outputGzip = trackFilePath + ".gz";
		boolean gzipIt = gZipItForIntervalTracks(trackFilePath, outputGzip);
		if (gzipIt) {
			Path path = FileSystems.getDefault().getPath(outputGzip);
			return createTBI(path);
		} else {
			return false;
		}
	}


	
	/**
	 * Not implemented; always returns false.
	 */
	public static boolean createTBI(Path path) {
		return false;
	}

	/**
	 * createIndexFileForTrack procedure is to do gzip and indexing of track file.
	 * @param trackFilePath
	 * @return
	 */
	public static boolean createTabIndexFileForTrack(String trackFilePath) {
		try {
			System.out.println("createIndexFileForTrack TrackFilePath "+trackFilePath);
			File bedFile = new File(trackFilePath);
			if (!bedFile.exists()) {
				return false;
			}			
			return GenePanelUtility.createIndexFileOfBedFileUsing_htsjdk(bedFile);

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
    
    public static boolean createGZip(File inputTrackFile, File outputGzFile) {

		System.out.println("starting to create gz file ");
		int hashByteCount =  getLengthOfHashLinesBytes(inputTrackFile);

		try (BufferedInputStream reader = new BufferedInputStream(
				new FileInputStream(inputTrackFile));
				BufferedOutputStream writer = new BufferedOutputStream(
						new BlockCompressedOutputStream(outputGzFile))) {

			byte[] bytes = new byte[80 * 1024 * 1024];

			int length = -1;
			boolean isFirstRead = true;
			while ((length = reader.read(bytes)) != -1) {
				if(isFirstRead){
					// skip the leading '#' header lines
					writer.write(bytes, hashByteCount, Math.max(0, length - hashByteCount));
					isFirstRead = false;
				}else{
					writer.write(bytes, 0, length);
				}
			}
			System.out.println("completed with create gz file ");
			return true;

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return false;
	}
    
    private static int getLengthOfHashLinesBytes(File inputTrackFile) {
    	int ttlCount = 0;
    	try {
			BufferedReader br = new BufferedReader(new FileReader(inputTrackFile));
			String line = null;
			while((line=br.readLine())!=null && line.startsWith("#")){
				int length = line.getBytes().length + getBytesOfNewLine();
				System.out.println("@getLengthOfHashLinesBytes Each line byte length:: "+length);
				ttlCount += length;
			}	
			br.close();
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    	return ttlCount;
	}
    
    private static int getBytesOfNewLine() {
		String newLine = new String("\n");
		return newLine.getBytes().length;
	}

	public static ArrayList<String> createList(String line) {
		ArrayList<String> arrayList = new ArrayList<String>();

		arrayList.add(line);
		arrayList.add("\n");

		return arrayList;
	}

	private static ArrayList<String> createListForIntervalTracks(String line) {

		ArrayList<String> arrayList = new ArrayList<String>();
		String[] split = line.trim().split("\t");
		if (split.length > 3) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < 3; i++) {
				sb.append(split[i] + "\t");
			}
			int lastIndexOf = sb.lastIndexOf("\t");
			if (lastIndexOf > 0) {
				arrayList.add(sb.substring(0, lastIndexOf));
			} else {
				arrayList.add(sb.toString());
			}
			arrayList.add("\n");
		} else if (split.length == 3) {
			arrayList.add(line);
			arrayList.add("\n");
		} else {
			System.err.println(" createListNew incorrect line :::::: " + line);
		}

		return arrayList;
	}

	private static void writeFile(ArrayList<String> lines,
			BufferedWriter writer) {
		for (String l : lines) {
			try {
				writer.write(l);
			} catch (IOException e) {
				e.printStackTrace();
				throw new UncheckedIOException(e);
			}
		}
	}
	
	/**
	 * getDesignTrackListToShowInTriage
	 * @param jobArguments
	 */
	public static ArrayList<String> getDesignTrackListToShowInTriage(
			JobArguments jobArguments) {
		ArrayList<String> list = new ArrayList<String>();
		ISureCallDataFile sureCallDataFile = jobArguments.getSureCallDataFile();
		ArrayList<AbstractSureCallDataFile> dataList = sureCallDataFile.getDataList();
		// only the first data file is used
		AbstractSureCallDataFile abstractSureCallDataFile = dataList.get(0);
		if (abstractSureCallDataFile != null) {
			String tmp = String
					.valueOf(abstractSureCallDataFile.getDesignInfo().get(
							"coveredIntervalsFilePath"));
			list.add(tmp);
			tmp = String.valueOf(abstractSureCallDataFile.getDesignInfo().get(
					"analyzableTargetIntervalsFilePath"));  //If not availble then- "null"
			list.add(tmp);
		}
		return list;
	}

	/** This method will crate file type array against track file list
	 *  trackFileType NCBI or UCSC 
	 * @param trackFileList
	 * @return
	 */

	public static ArrayList<FileType> createFileTypeArray(
			ArrayList<String> trackFileList, FileType fileType) {
		ArrayList<FileType> fileTypeList = new ArrayList<FileType>();
		for (String eachTrackFile : trackFileList) {
			System.out.println(eachTrackFile);
			fileTypeList.add(fileType);
		}
		return fileTypeList;
	}

	public static int calculateFlank(int start, int stop) {

		int flank = ((stop - start) * 15)/100;
		return flank;
	}

	/**
	 * returns sample ids mapped to their stored checksum for files that need
	 * to be updated, except for seg file.
	 * 
	 * @param sampleIDs
	 * @param actualJobId
	 * @param isSearchResultVcf
	 * @param jobDao
	 * @param outputFileList
	 * @param vcfFilePaths
	 * @return
	 */
	public static HashMap<String, String> getChangedFileNameFromJobFolder(
			List<String> sampleIDs, String actualJobId,
			boolean isSearchResultVcf, IGPREntityDao jobDao,
			List<String> outputFileList, List<String> vcfFilePaths) {
		List<String> sampleIdList = new ArrayList<String>();
		LinkedHashMap<String, String> fileCheckSum = new LinkedHashMap<String, String>();

		String oldCheckSum = null;

		if (actualJobId == null) {
			actualJobId = sampleIDs.get(0);// setting temp patient id's instance for vcf files
		} else {
			if (sampleIDs.size() > 1
					&& (sampleIDs.contains(actualJobId.trim()) == false)) {
				sampleIDs.add(0, actualJobId);
			}
		}

		for (int count = 0; count < outputFileList.size(); count++) {
			File file = new File(outputFileList.get(count));
			try {
				if (!file.exists()) {
					FileWriter writer = new FileWriter(file);
					writer.close();
				}

				long checkSum = FileUtils.checksumCRC32(file);

				HashMap<Object, Object> map = new HashMap<Object, Object>();
				map.put("FILE_PATH", file.getName());
				
				oldCheckSum = (String) jobDao.getEntityData(actualJobId,
						"GET_FILE_CHECKSUM", map);
				if ((oldCheckSum != null && Long.parseLong(oldCheckSum) == checkSum)
						|| file.getAbsolutePath().endsWith(".seg")) {
					//file exist in job folder but its not modified so no need to update
					//So just add actual vcf path to folder.
					vcfFilePaths.add(file.getAbsolutePath());
				} else {
					//file is new or modified so it has to be updated
					sampleIdList.add(sampleIDs.get(count));
					fileCheckSum.put(sampleIDs.get(count),
							oldCheckSum);
					vcfFilePaths.add(file.getAbsolutePath());
				}

				if (isSearchResultVcf) {
					break;
				}
			} catch (IOException e) {
				e.printStackTrace();
				fileCheckSum.put(sampleIDs.get(count), oldCheckSum);
			}
		}
		if (outputFileList.size() == 1 && sampleIDs.size() == 2
				&& fileCheckSum.size() == 1) {
			sampleIdList.clear();
			fileCheckSum.clear();
			// in case of tumor normal single file, vcf file should be created
			// with normal file Name
			fileCheckSum.put(sampleIDs.get(1), oldCheckSum);			
			sampleIdList.add(sampleIDs.get(1));
		}
		return fileCheckSum;
	}

	/**
	 * updates job folder file
	 * 
	 * @param tempFile
	 * @param jobFile
	 * @param jobDao
	 * @param oldCheckSum
	 * @param jobId
	 * @return
	 */
	public static File updateJobFolderFile(File tempFile, File jobFile,
			IGPREntityDao jobDao, String oldCheckSum,String jobId) {
		try {
			long tempCheckSum = FileUtils.checksumCRC32(tempFile);
			long jobFileChecksum = FileUtils.checksumCRC32(jobFile);
			if (oldCheckSum == null) {
				// no checksum stored yet so insert name and file checksum record
				String query = "INSERT_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE";
				if (tempCheckSum != jobFileChecksum) {
					// for new file file should be copy with Header
					copyFileWithHeaders(tempFile,jobFile);				
					tempCheckSum = FileUtils.checksumCRC32(jobFile);
				}
				jobDao.updateEntityData(null, query, new Object[] { jobId,
						jobFile.getName(), tempCheckSum + "" }, null);
			} else {				
				copyFileWithHeaders(tempFile,jobFile);				
				tempCheckSum = FileUtils.checksumCRC32(jobFile);
				if (tempCheckSum != Long.parseLong(oldCheckSum)) {
					jobDao.updateEntityData(null,
							"UPDATE_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE",
							new Object[] { tempCheckSum + "",
									jobFile.getName(), jobId }, null);
				}
			}
			return jobFile;
		} catch (IOException | UncheckedIOException e) {
			e.printStackTrace();			
			return tempFile;
		}
	}

	/**
	 * copies vcf file with it's headers.
	 * 
	 * @param tempFile
	 * @param jobFile
	 */
	public static void copyFileWithHeaders(File tempFile, File jobFile) {
		String headers = getVcfFileHeaders(jobFile);
		try (BufferedReader reader = new BufferedReader(new FileReader(tempFile));
				BufferedWriter writer = new BufferedWriter(new FileWriter(jobFile))) {
			writer.write(headers);
			writer.flush();
			String line;
			while ((line=reader.readLine())!=null) {
				if(!line.startsWith("#")){
					writer.write(line+"\n");
					writer.flush();
				}
			}
			
		} catch (IOException e) {
			e.printStackTrace();
			throw new UncheckedIOException(e);
		}	
	}

	/**
	 * returns vcf headers from specified file
	 * 
	 * @param vcfFile
	 * @return
	 */
	public static String getVcfFileHeaders(File vcfFile) {
		String headers = "";
		try {
			BufferedReader reader = new BufferedReader(new FileReader(vcfFile));
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.startsWith("#")) {
					headers = headers + line + "\n";
				} else {
					break;					
				}
			}
			reader.close();
		} catch (IOException e) {						
			e.printStackTrace();
		}
		return headers;
	}
	
	@Deprecated
	public static String getTrackFolderPath() {
		return new File(getCommonStoragePath(),"Tracks").getAbsolutePath();
	}
	
	/**
	 * this method will check if file is exists or not
	 * if not exist than it will generate an custom exceptoin
	 * @param file
	 * @param errorMessage
	 * @throws SCDataNotAccessibleException 
	 */
	public static void checkForSCFileNotFoundException(File file,
			String errorMessage) throws SCDataNotAccessibleException {
		if (file == null || !file.exists()) {
			throw new SCDataNotAccessibleException(file, errorMessage);
		}
	}
	
	
	/**
	 * Checking whether start stop location is inside analyzable target
	 * @param chrValue
	 * @param startInt
	 * @param stopInt
	 * @return
	 */
	public static boolean checkForAnalyzableTarget(String chrValue, int startInt, int stopInt)
	{
		boolean warningMessageFlag=true;
		boolean isSNP = false;
		if(stopInt-startInt == 1){
			isSNP = true;
		}

		ArrayList<ChrInterval> analyzableTargetList=LoadAnalyzableTarget.chrTable.get(chrValue);
		if (null != analyzableTargetList){
			if(analyzableTargetList.size()>0){
				for (ChrInterval cf : analyzableTargetList) {
					if (cf.getStart() <= startInt && startInt <= cf.getStop() && cf.getStart() < stopInt) {						
						if (isSNP || stopInt <= cf.getStop()) {
							warningMessageFlag = false;
						    break;
						}
					}
				}
			}
		}
		return warningMessageFlag;
	}

	/**
	 * check for SEP Defination name(name+genome build) should be unique
	 * @param parent
	 * @param allRuleSetNames
	 * @param ruleSetName
	 * @param genomeBuild
	 * @return
	 */
    public static boolean checkForDuplicateRuleSetName(JDialog parent,List<String> allRuleSetNames,String ruleSetName,String genomeBuild) {

        boolean anyMatch = false;
        for (String ruleSetDispName : allRuleSetNames) {
            String[] ruleDispName = GenomeBuildUtil.getSplittedEntityName(ruleSetDispName);
            if (ruleDispName[0].equalsIgnoreCase(ruleSetName) && genomeBuild.equals(ruleDispName[1])) anyMatch = true;
        }
        if (anyMatch) {
            JOptionPane.showMessageDialog(parent, Messages.applyPattern(
                    152334, new Object[] { ruleSetName }),
                    Messages.getMessage(150198), JOptionPane.ERROR_MESSAGE);
            return false;
        }

        return true;
    }
    
    public static void setTriageTitleWithRuleSets(final JFrame triageFrame, String appliedRuleSetAsChevron) {
        if (triageFrame == null) return;
        String oldTitle = triageFrame.getTitle();
        if (appliedRuleSetAsChevron != null && !appliedRuleSetAsChevron.trim().isEmpty()) {
            if (oldTitle.contains(Messages.getMessage(152356))) triageFrame.setTitle(oldTitle + "->" + appliedRuleSetAsChevron);
            else triageFrame.setTitle(oldTitle + " " + Messages.getMessage(152356) + " " + appliedRuleSetAsChevron);
        } else {
            triageFrame.setTitle(oldTitle);
        }
    }

    /**
     * creates string of applied rule sets like: rst1->rst2->rst3
     * @param currentSessionAppliedRuleSets
     * @param jobId
     * @return
     */
	public static String getAppliedRuleSetString(List<String> currentSessionAppliedRuleSets, final String jobId) {
		StringBuilder sb = new StringBuilder();
        getSavedAppliedRuleSets(jobId).forEach(each -> sb.append(each + "->"));
		currentSessionAppliedRuleSets.forEach(each -> sb.append(each + "->"));
		String appliedRS = String.valueOf(sb);
		int length = "->".length();
		if (appliedRS.endsWith("->") && appliedRS.length() > length) {
			appliedRS = appliedRS.substring(0,appliedRS.length() - length);
		}
		return appliedRS;
	}

	/**
	 * 
	 * @param jobId
	 * @return empty list if no rule set saved yet
	 */
	public static List<String> getSavedAppliedRuleSets(String jobId) {

		IGPRFactory igprFactory = MostUsedBeans.getIgprFactoryInstance();
		IGPREntityDao jobDao = igprFactory.getGPREntityDao("JobDao");
		String appliedRulesStr = (String) jobDao.getEntityData(jobId,
                "GET_APPLIED_RULE_SETS_RECORD", null);
		if (appliedRulesStr != null && !appliedRulesStr.trim().isEmpty()) {
			return Arrays.asList(appliedRulesStr.split(","));
		}
		return new ArrayList<String>();
	}
	
	public static int[] getStartStopWithFlank(String chrStr,String startStr,String stopStr){
		
		int[] startStop = new int[2];
		try{			
			int start = Integer.parseInt(startStr);
			int stop= Integer.parseInt(stopStr);
			
			int flank = GenePanelUtility.calculateFlank(start, stop);	
			if (start > flank) {
				start = start - flank;
			}
			stop = stop + flank;
			int chrMaxStop = GenomeBuild.getChrMaxStop(chrStr);
			if (stop > chrMaxStop) {
				if (chrMaxStop != 0){
					stop = chrMaxStop;
				}
		    }
			startStop[0]= start;
			startStop[1] = stop;
		}catch(NumberFormatException e){
			e.printStackTrace();
			startStop[0]=1;
			startStop[1] = 2;			
		}		
		return startStop;	    
	}

	public static int[] getActualStartStopWithFlank(int start, int stop) {
		int flank = GenePanelUtility.calculateFlank(start, stop);	
		if (start > flank) {
			start = start - flank;
		}
		stop = stop + flank;
		int[] startStop = new int[2];
		startStop[0]= start;
		startStop[1] = stop;
		return startStop;
	}
	
	/**
	 * Returns SamReaderFactory with setted ValidationStringency and Enable
	 * Default 1. VALIDATE_CRC_CHECKSUMS for skipping Incorrect Header lines in
	 * file and 2. load optional includeSource in record parameter as per need
	 * 
	 * @param validationStringency
	 * @param includeSourceInRecords
	 * @return
	 */
	public static SamReaderFactory getSamReaderFactory(
			ValidationStringency validationStringency,
			boolean includeSourceInRecords) {
		SamReaderFactory factory = SamReaderFactory.makeDefault();
		if (includeSourceInRecords) {
			factory.enable(SamReaderFactory.Option.INCLUDE_SOURCE_IN_RECORDS,
					SamReaderFactory.Option.VALIDATE_CRC_CHECKSUMS);
		} else {
			factory.enable(SamReaderFactory.Option.VALIDATE_CRC_CHECKSUMS);
		}
		factory.validationStringency(validationStringency);
		return factory;
	}

}
