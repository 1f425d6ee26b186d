/*
 * Static helpers shared by the pipeline: configuration held in one shared Properties object,
 * storage and job-folder path resolution, string, list and map codecs, Java and JSON
 * serialization, job input files, DAO lookups, name and version checks, and a few Swing dialogs. A
 * static initializer configures log4j, sends System.out and System.err to log files and loads the
 * CONFIG_FILE resource into appProperties; setDBProperties later merges database-supplied keys
 * into that same object. Most path helpers go through getProperty, which rewrites storage and
 * genome-reference keys by host name, folder existence and client OS, and through
 * getDistributedCommonStorage, which prefers the storage row flagged as selected in the database.
 * createJobJSONFile and createJobPropertyFile first resolve or create the job folder, then write
 * the job input file into it.
 */
package com.telvizo.genepanel.utility;

import com.telvizo.auth.utility.AuthUtility;
import com.telvizo.framework.main.MainApp;
import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.AnalysisMethod;
import com.telvizo.genepanel.entities.CategorizationTemplate;
import com.telvizo.genepanel.entities.Category;
import com.telvizo.genepanel.entities.CommonStorage;
import com.telvizo.genepanel.entities.KnownVariantEntry;
import com.telvizo.genepanel.entities.KnownVariantSite;
import com.telvizo.genepanel.entities.ReferenceFile;
import com.telvizo.genepanel.entities.Sample;
import com.telvizo.genepanel.entities.Track;
import com.telvizo.genepanel.entities.dao.IConnectionUtil;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;
import com.telvizo.genepanel.entities.design.GPRDesign;
import com.telvizo.genepanel.entities.factory.IGPRFactory;
import com.telvizo.genepanel.job.AnalysisMethodType;
import com.telvizo.genepanel.job.AnalysisType;
import com.telvizo.genepanel.job.JobArguments;
import com.telvizo.genepanel.job.SampleInfo;
import com.telvizo.genepanel.proxy.Crypto;
import com.telvizo.genepanel.proxy.ProxyUtil;
import com.telvizo.genepanel.ui.paramPanels.IParameters;
import com.telvizo.mutation.application.SureCallJobArguements;
import com.telvizo.utils.DesignUtil;
import com.telvizo.utils.ExtendedHashMap;
import com.telvizo.utils.SureCallJobArguementUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.apache.commons.lang.time.DurationFormatUtils;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class PipelineUtil {

	/**
	 * Prefix substitutions used by getUniqueID: an object whose simple class name is JobArguments
	 * gets the prefix Job, and one named SampleInfo gets Sample; any other class keeps its own
	 * simple name.
	 */
	private static final String JOB = "Job";
	private static final String JOB_ARGUMENTS = "JobArguments";
	private static final String SAMPLEINFO = "SampleInfo";
	private static final String SAMPLE = "Sample";
	
	/**
	 * Pieces that getDebugMsg joins with the caller's text, one pattern per known event code.
	 */
	private static final String CONSTRUCTOR_FAILED = " Constructor Failed";
	private static final String ADHOC_MESG = "ADHOC MESG :: ";
	private static final String END = " End";
	private static final String STARTED = " started";
	private static final String METHOD = "Method ";
	private static String LOG4J_FILE ;
	
	/**
	 * Relative paths, resolved against the working directory, that initializeLogger opens as the
	 * new System.out and System.err; PrintStream(String) creates or truncates the file, so each
	 * start begins with empty logs.
	 */
	private static final String outPutFile = "log/output.txt";
	
	private static final String errorFile = "log/error.txt";
	
	/**
	 * Cached local storage root: filled by the static initializer from COMMON_STORAGE_DIR_LOCAL,
	 * replaceable through the setter, and refilled by the getter only while it is still null.
	 */
	private static String localCommonStoragePath = null;
	
	// Logger for this class.
	static Logger objLogger = Logger.getLogger(PipelineUtil.class.getName());
	
	/**
	 * The one configuration store for the class: loaded from the CONFIG_FILE resource, extended
	 * with database properties, and read by every getProperty variant.
	 */
	private static Properties appProperties = new Properties();
	
	/**
	 * Mount point /Volumes/<COMMONSTORAGE_DIR_NAME>, set as a side effect when getProperty
	 * resolves COMMON_STORAGE_DIR on a Mac client with a Windows server; mountCommonStorage
	 * creates and mounts onto it, so that lookup has to happen first.
	 */
	private static String mountedCommonStoragePath ;
	
	/**
	 * Because the getter only refills from configuration while the cache is null, a non-null value
	 * set here stays in effect.
	 */
	public static void setLocalCommonStoragePath(String localCommonStoragePath) {
		PipelineUtil.localCommonStoragePath = localCommonStoragePath;
	}
	 
	static {
		// Order matters: the logger is configured first, then the config resource is loaded, and
		// only after that can COMMON_STORAGE_DIR_LOCAL be read from it. An IOException is only
		// printed, which by then goes to log/error.txt because initializeLogger has already
		// redirected System.err, and appProperties stays partly or wholly empty.
		try {
			initializeLogger();
			String configFilePath = PropertyFileReaderWriter.getApplicationProperty("CONFIG_FILE");
			InputStream fileInputStream = PipelineUtil.class.getResourceAsStream(configFilePath);
			appProperties.load(fileInputStream);
			fileInputStream.close();
			localCommonStoragePath = getProperty("COMMON_STORAGE_DIR_LOCAL");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}		
	}
	/**
	 * Returns the live shared object, not a copy, so changes made through it affect every later
	 * lookup in this class.
	 */
	public static Properties getAppProperties() {
		return appProperties;
	}
	
	/**
	 * A null cache is refilled through getProperty; COMMON_STORAGE_DIR_LOCAL matches none of its
	 * rewriting cases, so the raw configured value comes back.
	 */
	public static String getLocalCommonStoragePath() {
		if(localCommonStoragePath == null) {
			localCommonStoragePath = getProperty("COMMON_STORAGE_DIR_LOCAL");
		}
		return localCommonStoragePath;
	}
	
	/**
	 * Properties supplied by the database connection bean, kept apart so saveConfigurationToFile
	 * can strip them before writing; isCrossPlatForm reads OS_OF_SERVER_MACHINE from here. Null
	 * until setDBProperties runs.
	 */
	private static Map<Object, Object> dbProperties ;
	
	/**
	 * Expects a context that holds a dbConnectionUtil bean. The database keys are merged over any
	 * keys of the same name loaded from the config file, so they win in later lookups.
	 */
	public static void setDBProperties(ApplicationContext context){
		IConnectionUtil dbConnectionUtil = (IConnectionUtil) context.getBean("dbConnectionUtil");
		dbProperties = dbConnectionUtil.getDBProperties();
		appProperties.putAll(dbProperties);
	}
	
	/**
	 * A null or empty value is ignored rather than stored, so this cannot clear a key. When saving
	 * is requested, the file is still written with whatever appProperties already holds.
	 */
	public static void setProperty(String key, String value, boolean saveConfiguration) {
		if(value != null && !value.isEmpty()) {
			appProperties.setProperty(key, value);
		}
		if(saveConfiguration) {
			saveConfigurationToFile();			
		}
	}

	/**
	 * Writes appProperties back to the disk path of the CONFIG_FILE resource; %20 is replaced so a
	 * URL-encoded space in a folder name maps to the real path. Database keys are removed before
	 * store and put back afterwards, so they stay in memory but are not written to the file.
	 * Failures are only printed.
	 */
	private static void saveConfigurationToFile() {
		try (FileOutputStream outputStream = new FileOutputStream(new File(PipelineUtil.class.getResource(PropertyFileReaderWriter.getApplicationProperty("CONFIG_FILE")).getPath().replaceAll("%20", " ")))) {
		    if(dbProperties != null) {
		    	for(Object key : dbProperties.keySet()){
		    		appProperties.remove(key);
		    	}
		    }
		    appProperties.store(outputStream, null);
		    if(dbProperties != null) {
		    	appProperties.putAll(dbProperties);		    	
		    }
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Lookup with location-aware rewriting. COMMON_STORAGE_DIR and keys starting with
	 * GENOME_REFERNECE_DIR may be redirected to the database storage root, to the local root when
	 * the stored path names this host but does not exist, or to a mount point on Mac clients.
	 * CYTOBAND_FILE is built from the storage root. Any other key, and any case that falls
	 * through, returns the raw stored value.
	 */
	public static String getProperty(String key) {
		if (key.equalsIgnoreCase("COMMON_STORAGE_DIR") || key.startsWith("GENOME_REFERNECE_DIR")) {
			String property = appProperties.getProperty(key);
			if(property != null) {				
				// A genome reference is relocated under the database COMMON_STORAGE_DIR by keeping
				// the tail from GenomeReferences onward, so the stored path must contain that
				// folder name. Example: stored X/share/GenomeReferences/hg19 with database root
				// /mnt/cs gives /mnt/cs/GenomeReferences/hg19, and that path is returned only if
				// the folder exists.
				if(key.startsWith("GENOME_REFERNECE_DIR") && dbProperties != null) {
					String split = File.separator + property.substring(property.indexOf("GenomeReferences"));
					String genomeRefDir = dbProperties.get("COMMON_STORAGE_DIR") + split;
					if(new File(genomeRefDir).exists()) {
						return  genomeRefDir;
					}
				}
				// A stored path that contains this machine's host name in upper case (a
				// case-sensitive test) is a share exported from here; if it cannot be reached as a
				// file, the local root is used instead. Example for a genome key: local root C:\cs
				// and stored \\HOST\cs\GenomeReferences\hg19 give C:\cs\GenomeReferences\hg19,
				// because the substring starts one character before GenomeReferences and so keeps
				// the separator.
				if (property.contains(getLocalHostName().toUpperCase())) {
					File f = new File(property);
					if(!f.exists()) {
						if(key.equalsIgnoreCase("COMMON_STORAGE_DIR")) {
							return appProperties.getProperty("COMMON_STORAGE_DIR_LOCAL");							
						}
						else if (key.startsWith("GENOME_REFERNECE_DIR")){
							String firstHalfPath = appProperties.getProperty("COMMON_STORAGE_DIR_LOCAL");
							String secondHalfPath = property.substring(property.indexOf("GenomeReferences")-1, property.length());
							return firstHalfPath + secondHalfPath;						
						}
					}
				}
				else if(AuthUtility.isMacOS || AuthUtility.isMacLeopard || AuthUtility.isMacSnowLeopard){
					if(key.equalsIgnoreCase("COMMON_STORAGE_DIR")) {
						if(isCrossPlatForm()) {							
							mountedCommonStoragePath = "/Volumes/" +  appProperties.getProperty("COMMONSTORAGE_DIR_NAME");
							return mountedCommonStoragePath;							
						} 
						else {
							return appProperties.getProperty("COMMON_STORAGE_DIR_LOCAL");
						}
					}
					
				}
			}
		}
		else if (key.equalsIgnoreCase("CYTOBAND_FILE")){
			// The cytoband path is built from the raw COMMON_STORAGE_DIR, not the rewritten one:
			// <root>/GenomeReferences/hg19/hg19/cytoband.txt. With no root configured, the
			// CYTOBAND_FILE key itself is read.
			String cmmStrg = appProperties.getProperty("COMMON_STORAGE_DIR");
			if(cmmStrg != null && !cmmStrg.isEmpty()) {
				File file = new File(cmmStrg, "GenomeReferences");
				file = new File(file,"hg19");
				file = new File(file, "hg19");
				file = new File(file, "cytoband.txt");
				String cytobandPath = file.getAbsolutePath();
				return cytobandPath;
			}
		}
		return appProperties.getProperty(key);
	}
	
	/**
	 * Acts only for a Mac client with a Windows server. Builds the SMB URL
	 * //user:password@host/share with the password URL-encoded, so characters such as @ or :
	 * cannot break the URL. It then runs mkdir and mount -t smbfs, waiting for each process.
	 * mountedCommonStoragePath must already be set by getProperty("COMMON_STORAGE_DIR"). Any
	 * exception, or a folder still missing afterwards, shows an error dialog and ends the JVM with
	 * status 1.
	 */
	public static void mountCommonStorage(String userName , String pwd) {
		if(isCrossPlatForm()) {
			String serverHost = appProperties.getProperty(DBUtil.databaseHost);
			String mountURL = "//" + userName + ":" + URLEncoder.encode(pwd) + "@" + serverHost +"/" +  appProperties.getProperty("COMMONSTORAGE_DIR_NAME");
			try {
				try {
					Process p1 = Runtime.getRuntime().exec("mkdir " + mountedCommonStoragePath);
					p1.waitFor();
					Process p2 = Runtime.getRuntime().exec(new String[] {"mount","-t","smbfs", mountURL, mountedCommonStoragePath});
					p2.waitFor();
				} catch (Exception e) {
					JOptionPane.showMessageDialog(null, Messages.applyPattern(150992, new String[] {mountedCommonStoragePath}),
							Messages.getMessage(150993),
							JOptionPane.ERROR_MESSAGE);
					Runtime.getRuntime().exit(1);
					e.printStackTrace();
				}
			} finally {
				// The existence test sits in finally, so it runs after a successful mount as well
				// as after a failure. The processes' exit codes are not inspected, so this test is
				// what decides success.
				File commonStorageFile = new File(mountedCommonStoragePath);
				if (!commonStorageFile.exists()){
					JOptionPane.showMessageDialog(null, Messages.applyPattern(150992, new String[] {mountedCommonStoragePath}),
							Messages.getMessage(150993),
							JOptionPane.ERROR_MESSAGE);
					Runtime.getRuntime().exit(1);
				}
			}
			
		}
		
	}

	/**
	 * True only when the client runs a Mac OS flavour and the database reports a server OS whose
	 * name starts with windows, in any case. On a Mac with no database properties yet, they are
	 * loaded first; a non-Mac client short-circuits to false without reading dbProperties.
	 */
	public static boolean isCrossPlatForm() {
		if ((AuthUtility.isMacOS || AuthUtility.isMacLeopard || AuthUtility.isMacSnowLeopard) && dbProperties == null){
			reloadDBProperties();
		}
		if (!(AuthUtility.isMacOS || AuthUtility.isMacLeopard || AuthUtility.isMacSnowLeopard) || !((String) dbProperties.get("OS_OF_SERVER_MACHINE")).toLowerCase().startsWith("windows")) {
			return false;
		}
		else {
			return true;
		}
	}

	/**
	 * Builds a temporary Spring context from DB-context.xml only to copy its connection properties
	 * into this class, then closes it.
	 */
	private static void reloadDBProperties() {
		ClassPathXmlApplicationContext springAppContext =  new ClassPathXmlApplicationContext("DB-context.xml");
        PipelineUtil.setDBProperties(springAppContext);
		springAppContext.close();
		springAppContext = null;
	}

	/**
	 * Plain lookup: unlike getProperty(key), no path rewriting is applied. The default is used
	 * only when the key is absent; an empty value is returned as is.
	 */
	public static String getProperty(String propertyName, String defualtValue) {
		String property = appProperties.getProperty(propertyName);
		if (property == null) {
			property = defualtValue;
		}
		return property;
	}
	
	/**
	 * Gives -1 when the key is missing or does not hold an integer.
	 */
	public static int getIntProperty(String propertyName) {
		return getIntProperty(propertyName, -1);
	}
	
	/**
	 * Any parse failure, such as "12a" or "1.5", is swallowed and yields the default. Surrounding
	 * spaces also fail, because Integer.valueOf does not trim.
	 */
	public static int getIntProperty(String propertyName, int defaultVal) {
		String property = appProperties.getProperty(propertyName);
		int val = defaultVal;
		try{
			if (property != null){
				val = Integer.valueOf(property);
			}
		} catch (Exception e) {
			
		}
		return val;
	}
	
	/**
	 * A missing or unparsable value gives Float.NaN, so callers must test the result with
	 * Float.isNaN rather than with ==.
	 */
	public static float getFloatProperty(String propertyName) {
		return getFloatProperty(propertyName, Float.NaN);
	}
	
	/**
	 * Float.valueOf trims whitespace and accepts forms like 1e3, so " 2.5 " parses to 2.5;
	 * anything else falls back to the default.
	 */
	public static float getFloatProperty(String propertyName, float defaultVal) {
		String property = appProperties.getProperty(propertyName);
		float val = defaultVal;
		try{
			if (property != null){
				val = Float.valueOf(property);
			}
		} catch (Exception e) {
			
		}
		return val;
	}
	
	/**
	 * Boolean.valueOf never throws: any text other than true in some case, such as yes or 1, gives
	 * false. The default therefore applies only when the key is absent.
	 */
	public static boolean getBooleanProperty(String propertyName, boolean defaultVal) {
		String property = appProperties.getProperty(propertyName);
		boolean val = defaultVal;
		try{
			if (property != null){
				val = Boolean.valueOf(property);
			}
		} catch (Exception e) {
			
		}
		return val;
	}
	
	/**
	  * Initialize the logger.
	  * The objective is to read the configuration from a particular file.
	  * And create log files for informational knowledge and exception messages.
	  */
	public static void initializeLogger() throws FileNotFoundException
	{
		// Log4j is configured from what PropertyFileReaderWriter.readFile returns for LOG_FILE.
		// Afterwards everything written to System.out and System.err, including the
		// printStackTrace calls elsewhere in this class, goes to the two log files.
		// FileNotFoundException is thrown when the log folder cannot be opened.
		PropertyConfigurator.configure(PropertyFileReaderWriter.readFile("LOG_FILE"));
		objLogger.debug(getDebugMsg(1130,"initializeLogger"));
		PrintStream outputStream = new PrintStream(outPutFile);
		System.setOut(outputStream);
		PrintStream errorStream = new PrintStream(errorFile);
		System.setErr(errorStream); 
		objLogger.debug(getDebugMsg(1131,"initializeLogger"));
	}
	
	/**
	  * Builds the Debug Message.
	  * @param iLogEvent log event code
	  * @param strMesg message text
	  * @return the debug message, or null for an unknown event code
	  */
	public static String getDebugMsg(int iLogEvent,String strMesg)
    {
        // Example: (1130, "initializeLogger") gives "Method initializeLogger started", and (4000,
        // "Foo") gives "Foo Constructor Failed".
        switch (iLogEvent) {
            case 1130: return METHOD + strMesg + STARTED;
            case 1131: return METHOD + strMesg + END;
            case 4000: return strMesg + CONSTRUCTOR_FAILED;
            case 1010: return ADHOC_MESG + strMesg;
            default: return null;
        }
    }
	
		
	/*
	 * Convert list of string into pipe separated string.
	 */
	public static String convertListToString(List list) {
		return convertListToString(list, "|");
	}
	
	/*
	 * Convert list of string into comma separated string.
	 */
	public static String convertListToCommaSeperatedString(List list) {
		return convertListToString(list, ",");
	}
	
	/*
	 * Convert list of string into separated string.
	 */
	public static String convertListToString(List list, String separator) {
		// Joins each element's toString with the separator, with none after the last element,
		// because the position counter i counts every element. Example: [a, b, c] with "," gives
		// "a,b,c". A null or empty list gives "". Elements must not be null, since toString is
		// called on each one.
		StringBuffer value = new StringBuffer();
		if(list!=null && !list.isEmpty()) {
			int size = list.size();
			int i=0;
			for(Object obj: list) {
				String fileName = obj.toString();
				if(fileName!=null) {
					if(i<size-1)
						value.append(fileName+separator);
					else 
						value.append(fileName);
				}
				i++;
			}
		}
		return value.toString();
	}
	
	/*
	 * Convert pipe separated string into list of string.	
	 */
	public static ArrayList<String> convertStringToList(String str) {
		
		// Splits on | and drops empty tokens, because StringTokenizer merges adjacent delimiters;
		// tokens are not trimmed. Example: "a||b|" gives [a, b]. Null or blank input gives an
		// empty list.
		ArrayList<String> strArr = new ArrayList<String>();
		if(str!=null && !str.trim().isEmpty()) {
		
			StringTokenizer tokens = new StringTokenizer(str, "|");
			do {
				String token = tokens.nextToken();
				strArr.add(token);
			} while (tokens.hasMoreTokens());
		}
		return strArr;
	}
	/*
	 * Convert separated string into list of string.	
	 */
	public static ArrayList<String> convertStringToList(String str, String separator) {
		
		// The separator string is a set of delimiter characters, not a sequence: ", " splits on
		// both comma and space. Each token is trimmed, so "a, b" with "," gives [a, b].
		ArrayList<String> strArr = new ArrayList<String>();
		if(str!=null && !str.trim().isEmpty()) {
		
			StringTokenizer tokens = new StringTokenizer(str, separator);
			do {
				String token = tokens.nextToken();
				strArr.add(token.trim());
			} while (tokens.hasMoreTokens());
		}
		return strArr;
	}

	/*
	 * Convert pipe separated string into list of string.	
	 */
	public static ArrayList<Object> convertStringToObjectList(String str) {
		
		// Unlike convertStringToList, only null or zero-length input gives an empty list;
		// whitespace-only input is tokenized, so "  " yields one token made of spaces.
		ArrayList<Object> strArr = new ArrayList<Object>();
		if(str!=null && !str.isEmpty()) {
		
			StringTokenizer tokens = new StringTokenizer(str, "|");
			do {
				String token = tokens.nextToken();
				strArr.add(token);
			} while (tokens.hasMoreTokens());
		}
		return strArr;
	}

	/*
	 * Convert map to String.
	 */
	public static String convertMapToString(Map map) {
		// Encodes the entries as key~value pairs joined by commas, in the map's iteration order,
		// then removes the trailing comma. Example: {a=1, b=2} gives "a~1,b~2". For
		// convertStringToMap to read the result back, keys and values must not contain , or ~.
		StringBuffer value = new StringBuffer();
		if(map!=null && !map.isEmpty()) {
		
			Set entrySet = map.entrySet();
			Iterator iterator = entrySet.iterator();
			while(iterator.hasNext()) {
				Map.Entry entry = (Map.Entry)iterator.next();
				value.append(entry.getKey()+"~"+entry.getValue()+",");
			}
		}
		String val = value.toString();
		if(val.endsWith(",")) val = val.substring(0,val.length()-1);
		return val;
	}
	
	/*
	 * Convert String to Map.
	 */
	public static HashMap<String, String> convertStringToMap(String mapStr){
		// Inverse of convertMapToString that also accepts key:value pairs: a comma token is split
		// on ~ when it contains one, otherwise on :. Example: "a~1,b:2,c" gives {a=1, b=2, c=""}
		// in insertion order. The ~ form lets a value keep a colon, as in dir~C:\data. mapStr must
		// not be null.
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		StringTokenizer str=null;
		if(!mapStr.isEmpty()){
			str = new StringTokenizer(mapStr, ",");
			StringTokenizer str1=null;
			while (str.hasMoreTokens()){
				String key = str.nextToken();
				if(key.contains("~")) {
					str1 = new StringTokenizer(key, "~");
				}
				else
					str1 = new StringTokenizer(key, ":");
				
				// Only the first two parts of a token are used, so "t~x~y" maps t to x; a repeated
				// key keeps its last value.
				map.put(str1.nextToken(), str1.hasMoreTokens()?str1.nextToken():"");
			}
			
		}
		return map;
	}
	
	/*
	 * This method is to save the sample information to the GPR database.
	 */
	public static void saveSampleInfo(SampleInfo sampleinfo, String genomeBuild) {
		// Copies the sample's id, name, BAM file name and read-group info, plus the given build,
		// into a new Sample entity and saves it through the SampleDao of the GPREntityFactory
		// bean. A null sampleinfo is ignored.
		if (sampleinfo!=null) {
			Sample newSample = new Sample();
			newSample.setSampleID(sampleinfo.getSampleID());
			newSample.setSampleName(sampleinfo.getSampleName());
			newSample.setBamFileName(sampleinfo.getbamFileName());
			newSample.setReadgroupInfo(sampleinfo.getReadgroupInfo());
			newSample.setGenomeBuild(genomeBuild);
			IGPRFactory instance = (IGPRFactory)MainApp.getSpringAppContext().getBean("GPREntityFactory");
			IGPREntityDao gprEntityDao = instance.getGPREntityDao("SampleDao");
			gprEntityDao.saveEntity(newSample);
		}
	}
	
	/*
	 * Builds the job argument list for the given job.
	 */
	public static ArrayList<String> getJobArguments(JobArguments jobArguments) {
		// Delegates using the job's own id and sample list.
		String jobID = jobArguments.getJobID();
		ArrayList<SampleInfo> sampleInfoList = jobArguments.getSampleInfoList();
		ArrayList<String> argv = getJobArguments(jobID, sampleInfoList, jobArguments);
		return argv;
	}
	
	/*
	 * Builds the job argument list (job id, output folder and sample ids) for the given samples.
	 */
	public static ArrayList<String> getJobArguments(String jobID, ArrayList<SampleInfo> sampleInfoList, JobArguments jobArguments) {
		// Produces key=value strings: JOB_ID always, then, only when there are samples,
		// jobOutputDir, NumberOfSamples and SAMPLE_ID_1 to SAMPLE_ID_n in list order. Example: job
		// J1 with samples S1 and S2 gives JOB_ID=J1, jobOutputDir=..., NumberOfSamples=2,
		// SAMPLE_ID_1=S1, SAMPLE_ID_2=S2.
		ArrayList<String> argv = new ArrayList<String>();
		argv.add("JOB_ID=" + jobID);
		int i = 1;
		if(sampleInfoList != null && !sampleInfoList.isEmpty()) {
			
			// Without a UNC job folder, the folder defaults to WorkflowOutput/<first sample's
			// read-group id> under the distributed storage root, and it is created on disk if
			// missing.
			String jobFolderPath = jobArguments.getUNCJobFolder();
			if(jobFolderPath == null || jobFolderPath.isEmpty()) {
				String sampleId = sampleInfoList.get(0).getReadgroupInfo().getReadGroupId();
				String tempFolder = PipelineUtil.getCurrentWorkflowOutputDir().getAbsolutePath();
				File file = new File(tempFolder, sampleId);
				if (!file.exists()) {
					file.mkdirs();
				}
				jobFolderPath = file.getAbsolutePath();
			}
			if(jobFolderPath!= null)
				argv.add("jobOutputDir=" + jobFolderPath);
	        argv.add("NumberOfSamples=" + sampleInfoList.size());
	        StringBuffer sampleIDS = new StringBuffer();
	        for(SampleInfo sampleinfo : sampleInfoList) {
	        	String sampleID = sampleinfo.getSampleID();
	        	argv.add("SAMPLE_ID_" + i + "=" + sampleID);
	        	sampleIDS.append(sampleID+"|");
	        	i++;
	        }
	        String str = sampleIDS.toString();
	        str = str.substring(0, str.length()-1);
		}
		return argv;
	}
	/**
	 * Uses the job's UNC folder when CREATE_JOB_FOLDER_IN_SERVER_CSD is true and that folder is
	 * set, otherwise the WorkflowOutput folder. The first sample's read-group id is appended
	 * unless the path already contains it; the folder is then created and its absolute path
	 * returned. Example: \\srv\cs\WorkflowOutput with read group RG7 gives
	 * \\srv\cs\WorkflowOutput\RG7. The job needs at least one sample.
	 */
	public static String createJobOutPutFolderFor(JobArguments jobArguments) {
		boolean isJobFolderOnServer = checkJobFolderOnServer();
		String jobFolder = null;
		if(isJobFolderOnServer) {
			jobFolder = jobArguments.getUNCJobFolder();
		}
		String sampleId = jobArguments.getSampleInfoList().get(0).getReadgroupInfo().getReadGroupId();
		// Evaluated even when the UNC folder is used, so the storage-root update done inside
		// getDistributedCommonStorage always happens.
		String tempFolder = PipelineUtil.getCurrentWorkflowOutputDir().getAbsolutePath();
		if(jobFolder == null || jobFolder.trim().isEmpty()) {
			jobFolder = tempFolder;
		}
		if(!jobFolder.contains(sampleId)) {
			File file = new File(jobFolder, sampleId);
			jobFolder = file.getAbsolutePath();
		}
		File jobFolderWithSampleId = new File(jobFolder);
		if (!jobFolderWithSampleId.exists()) {
			jobFolderWithSampleId.mkdirs();
		}
		return jobFolderWithSampleId.getAbsolutePath();
	}
	
	/**
	 * Asks getNewJobOutPutFolderPathFor first. Only when that gives nothing are older layouts
	 * probed: <root>/WorkflowOutput/<sampleId>, then <root>/<jobID>, where root is
	 * COMMON_STORAGE_DIR in server mode and LOCAL_COMMON_STORAGE_DIR otherwise. Returns null when
	 * neither folder exists.
	 */
	public static String getJobOutPutFolderPathFor(String jobID,String sampleId) {
		String newPath = getNewJobOutPutFolderPathFor(jobID, sampleId);
		if(newPath == null || newPath.isEmpty()) {		
			boolean isJobFolderOnServer = checkJobFolderOnServer();
			String tempFolder = getProperty("LOCAL_COMMON_STORAGE_DIR");
			if (isJobFolderOnServer) {
				tempFolder = getProperty("COMMON_STORAGE_DIR");
			}  
			
			
			String jobFolder = "";
			File parent = new File(tempFolder, "WorkflowOutput");
			File jobFolderWithSampleId = new File(parent, sampleId);
			File jobFolderWithJobId = new File(tempFolder, jobID);
	
			if (!jobFolderWithSampleId.exists()) {
				if (jobFolderWithJobId.exists()) {
					jobFolder = jobFolderWithJobId.getAbsolutePath();
				} else {
					return null;
				}
			} else {
				jobFolder = jobFolderWithSampleId.getAbsolutePath();
			}
			return jobFolder;
		} else {
			return newPath;
		}
	}
	
	/**
	 * Loads the job's execution context JSON from the job summary table through JobDao and
	 * rebuilds JobArguments from it. In server mode with decoded arguments, the stored UNC folder
	 * is returned without checking it exists. Otherwise <base>/<sampleId> is returned only if it
	 * exists, where base is the WorkflowOutput folder in server mode and LOCAL_COMMON_STORAGE_DIR
	 * in local mode.
	 */
	private static String getNewJobOutPutFolderPathFor(String jobID,String sampleId) {
		
		IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
		IGPREntityDao jobDao = instance.getGPREntityDao("JobDao");
		HashMap<Object, Object> map = new HashMap<Object, Object>();
		String jsonObject = (String) jobDao.getEntityData(jobID, "SELECT_EXECUTION_CONTEXT_FROM_JOB_SUMMARY_TABLE_WHERE_JOB_ID", map);
		JobArguments jobArgument = JobArguments.generateJobArguments(jsonObject);
		boolean isJobFolderOnServer = checkJobFolderOnServer();
		String tempFolder = getCurrentWorkflowOutputDir().getAbsolutePath();
		
		if (isJobFolderOnServer) {
			if(jobArgument != null) {
				return jobArgument.getUNCJobFolder();
			}
		} else {
			tempFolder = getProperty("LOCAL_COMMON_STORAGE_DIR");
		}
		
		File file = new File(tempFolder, sampleId);
		String jobFolder = (file.exists() ? file.getAbsolutePath() : null);
		
		return jobFolder;
	}

	/**
	 * The storage root is resolved again on every call, so the result follows changes to the
	 * storage selected in the database.
	 */
	public static File getCurrentWorkflowOutputDir() {
		return new File(getDistributedCommonStorage(), "WorkflowOutput");
	}

	/**
	 * Picks the storage root in three steps. First, a database-selected storage whose network path
	 * differs from DISTRIBUTED_COMMON_STORAGE replaces that key in memory. Second, an empty result
	 * falls back to COMMON_STORAGE_DIR through getProperty's rewriting. Third, a path that does
	 * not exist but names this host (case-insensitively) or its IP address is swapped for the
	 * local path, then for COMMON_STORAGE_DIR_LOCAL.
	 */
	public static String getDistributedCommonStorage() {
		String distributedCommonStoragePath = PipelineUtil.getProperty("DISTRIBUTED_COMMON_STORAGE");
		
		String[] storagePaths = getSelectedCommonStoragePaths();
		if (storagePaths != null && storagePaths.length != 0 && storagePaths[0] != null && !storagePaths[0].equals(distributedCommonStoragePath)) {
			System.out.println("old storage:"+distributedCommonStoragePath + ", New Storage:"+storagePaths[0]);
			PipelineUtil.setProperty("DISTRIBUTED_COMMON_STORAGE", storagePaths[0], false);
			// A selected storage without a local path leaves the previous
			// DISTRIBUTED_COMMON_STORAGE_LOCAL in place, because setProperty ignores null and
			// empty values; false keeps both changes out of the config file.
			PipelineUtil.setProperty("DISTRIBUTED_COMMON_STORAGE_LOCAL", storagePaths[1], false);
			distributedCommonStoragePath = PipelineUtil.getProperty("DISTRIBUTED_COMMON_STORAGE");
		}
		
		if(distributedCommonStoragePath == null || distributedCommonStoragePath.isEmpty()) {
			distributedCommonStoragePath = PipelineUtil.getProperty("COMMON_STORAGE_DIR");
		}
		File distributedCommonStorage = new File(distributedCommonStoragePath);
		if (!distributedCommonStorage.exists() && (distributedCommonStoragePath.toLowerCase().contains(PipelineUtil.getLocalHostName().toLowerCase()) ||
				distributedCommonStoragePath.contains(PipelineUtil.getLocalIPAddress()))) {
			distributedCommonStoragePath = PipelineUtil.getProperty("DISTRIBUTED_COMMON_STORAGE_LOCAL");
			if(distributedCommonStoragePath == null || distributedCommonStoragePath.isEmpty()) {
				distributedCommonStoragePath = PipelineUtil.getProperty("COMMON_STORAGE_DIR_LOCAL");
			}
		}
		
		return distributedCommonStoragePath;
	}

	/**
	 * Returns null when no factory instance is available. Otherwise it returns a two-slot array:
	 * the network path, then the local path, of the first storage flagged selected; both slots are
	 * null when none is selected, which is why callers test slot 0 first.
	 */
	public static String[] getSelectedCommonStoragePaths() {
		IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
		if(instance != null) {
			IGPREntityDao dao = instance.getGPREntityDao("CommonStorageDao");
			List<CommonStorage> commonStorages = (List) dao.getAllEntities();
			CommonStorage selCommonStorage = null;
			String[] paths = new String[2];
			for(CommonStorage cs : commonStorages) {
				if(cs.isSelected()) {
					selCommonStorage = cs;
					break;
				}
			}
				
			if(selCommonStorage != null) {
				paths[0] = selCommonStorage.getNetworkPath();
				paths[1] = selCommonStorage.getLocalPath();
			}
			return paths;
		}
		return null;
	}
	
	/**
	 * In local mode the folder name is joined by plain concatenation, so LOCAL_COMMON_STORAGE_DIR
	 * must end with a separator: C:\cs\ gives C:\cs\ArchivedJobs. In server mode File inserts the
	 * separator between COMMON_STORAGE_DIR and ArchivedJobs.
	 */
	public static String getArchivedJobsFolderPath() {
		boolean isJobFolderOnServer = checkJobFolderOnServer();
		String tempFolder = PipelineUtil.getProperty("LOCAL_COMMON_STORAGE_DIR") + "ArchivedJobs";
		if(isJobFolderOnServer) {
			tempFolder = new File(PipelineUtil.getProperty("COMMON_STORAGE_DIR"), "ArchivedJobs").getAbsolutePath();
		}
		return tempFolder;
	}


	/**
	 * Reads CREATE_JOB_FOLDER_IN_SERVER_CSD. Only the text true, in any case, turns on server job
	 * folders; a missing, blank or other value means local folders.
	 */
	public static boolean checkJobFolderOnServer() {
		boolean createJOBFoderOnServer = false;

		try{
		String property = getProperty("CREATE_JOB_FOLDER_IN_SERVER_CSD");
			if (property != null && !property.trim().isEmpty()) {
				createJOBFoderOnServer = Boolean.valueOf(property);
			}
		} catch (Exception e) {

			e.printStackTrace();
			createJOBFoderOnServer = false;
		}
		return createJOBFoderOnServer;
	}
	/*
	 * Convert pipe separated string into String array.	
	 */
	public static String[] convertStringToArray(String str) {
		return convertStringToArray(str, "|");
	}
	
	/*
	 * Convert String separated by some separator to String Array
	 *	@param str: String to get split into String Array.
	 *	@param seperator: Type of separator used in convertion of String
	 *  @return String array formed after conversion of given String
	 */
	public static String[] convertStringToArray(String str, String seperator) {
		
		// Each character of seperator acts as a delimiter and empty tokens are dropped; tokens are
		// not trimmed. Only null or zero-length input gives an empty array. Example: "a|b" gives
		// {a, b}.
		ArrayList<String> strArr = new ArrayList<String>();
		if(str!=null && !str.isEmpty()) {
			StringTokenizer tokens = new StringTokenizer(str, seperator);
			do {
				String token = tokens.nextToken();
				strArr.add(token);
			} while (tokens.hasMoreTokens());
		}
		return strArr.toArray(new String[0]);
	}
	
	
	/**
	 * Fetches one name/value pair for the sample through the GET_NAME_VAL_BATCHJOBPARAM query and
	 * adds it to the caller's map, replacing any entry with the same name. The query must return
	 * an array of at least two strings.
	 */
	public static void getJobparams(String sampleID,HashMap<String, String> jobParamMap) {
		
		IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
		IGPREntityDao jobDao = instance.getGPREntityDao("JobDao");		
		HashMap<Object, Object> map = new HashMap<Object, Object>();
		map.put("SAMPLE_ID", sampleID);
		String [] result = (String[]) jobDao.getEntityData(null, "GET_NAME_VAL_BATCHJOBPARAM", map);
		String key = result[0];
		String value = result[1];
		jobParamMap.put(key, value);
		
	}
	/*
	 * Get Unique id for the given object.
	 */
	public static String getUniqueID(Object object) {
		// Concatenates the simple class name, the current time in milliseconds, the object's hash
		// code and a dash-free UUID, for example Job + <millis> + <hash> + 32 hex digits. A
		// negative hash code puts a minus sign in the middle. A null object gives "", since both
		// prefix and suffix stay empty. The UUID keeps ids apart even for two calls in the same
		// millisecond on the same object.
		String prefix = "";
		String uniqueStr = "";
		if(object != null) {
			String str = object.getClass().getName();
			prefix = str.substring(str.lastIndexOf(".") +1); 
			uniqueStr = uniqueStr + Calendar.getInstance().getTimeInMillis();
			uniqueStr = uniqueStr + object.hashCode();
			uniqueStr = uniqueStr + getUUID();
		} 
		if(prefix.equalsIgnoreCase(JOB_ARGUMENTS)) {
			prefix = JOB;
		} else if (prefix.equalsIgnoreCase(SAMPLEINFO)) {
			prefix = SAMPLE;
		}
		return prefix + uniqueStr;
	}
	
	/**
	 * Get the UUID string.
	 * 
	 * @return UUID string.
	 */
	public static String getUUID(){
		
		// Removing the four dashes leaves 32 lowercase hexadecimal digits.
		UUID randomUUID = UUID.randomUUID();
		String uuid = String.valueOf(randomUUID).replaceAll("-","");
		
		return uuid;
	}
		
	/**
	 * Falls back to the loopback address when the local host cannot be resolved, so a non-null
	 * string is always returned.
	 */
	public static String getLocalIPAddress() {
		try {
			InetAddress addr = InetAddress.getLocalHost();
			String ipAddr = addr.getHostAddress();
			return ipAddr;
		} catch (UnknownHostException e) {
			return "127.0.0.1"; 
		}
	}
	/**
	 * Falls back to localhost when resolution fails. getProperty compares against the upper-cased
	 * name, and getDistributedCommonStorage against the lower-cased one.
	 */
	public static String getLocalHostName() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			return "localhost"; 
		}
	}
	/**
	 * Formats the hardware address of the interface bound to the given address as upper-case hex
	 * pairs joined by dashes, such as 00-1A-2B-3C-4D-5E. Returns "" when no interface is found,
	 * when the interface reports no hardware address, or when any error occurs.
	 */
	public static String getMacIDForHost(InetAddress host) {
		StringBuilder macId = new StringBuilder();
		try {
			NetworkInterface ni = NetworkInterface.getByInetAddress(host);
			if (ni != null) {
				byte[] mac = ni.getHardwareAddress();
				if (mac != null) {
					Formatter format = new Formatter(macId);
					for (int i = 0; i < mac.length; i++) {
						format.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : "");
					}	
				} else {
					System.out.println("Address doesn't exist or is not accessible.");
				}
			} else {
				System.out.println("Network Interface for the specified address is not found.");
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
	 * Standard Java serialization into a byte array, so every object in the graph must be
	 * Serializable. Any failure, such as a non-serializable field, is logged and yields null
	 * instead of an exception.
	 */
	public static byte[] serialize(Object object) {
		
		byte[] bytes;
		try{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(object);
			oos.flush();
			bytes = baos.toByteArray();
			oos.reset();
		}catch(Exception x){
			x.printStackTrace();
			objLogger.error(x);
			bytes=null;
		}
		return bytes;
		}
	
	/**
	 * Reads one object written by serialize. It uses CustomInputStream so that objects of classes
	 * whose serialVersionUID has changed still load. Null or empty input gives null, and a read
	 * failure is logged and also gives null.
	 */
	public static Object deserialize(byte[] bytes) {
		
		Object object = null;
		if(bytes!=null && bytes.length>=1){
			try{
				ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
				CustomInputStream ois = new CustomInputStream(bais);
				object = ois.readObject();
				}catch(Exception x){
					x.printStackTrace();
					objLogger.error(x);
				}
			return object;
		}
		return null;
	}
	
	/**
	 * ObjectInputStream that patches class descriptors. For a class whose name contains a fixed
	 * substring, the serialVersionUID recorded in the stream is replaced by the one of the local
	 * class, so a mismatch no longer makes the read fail. All other classes are read with the
	 * normal checks.
	 */
	static class CustomInputStream extends ObjectInputStream {

		public CustomInputStream(InputStream in) throws IOException {
			super(in);
		}

		@Override
		protected ObjectStreamClass readClassDescriptor() throws IOException,
				ClassNotFoundException {
			ObjectStreamClass streamClassDesc = super.readClassDescriptor();
			if (!streamClassDesc.getName().contains("agilent"))
				return streamClassDesc;

			// Class.forName raises ClassNotFoundException for a class that is not available
			// locally, and that exception ends the read.
			Class classObj = Class.forName(streamClassDesc.getName());
			if (classObj == null) {
				return streamClassDesc;
			}
			ObjectStreamClass localClassDesc = ObjectStreamClass.lookup(classObj);
			if (localClassDesc != null) {
				long localSUID = localClassDesc.getSerialVersionUID();
				long streamSUID = streamClassDesc.getSerialVersionUID();
				if (streamSUID != localSUID) {

					objLogger.info("Serialized version UID for class" + streamClassDesc.getName()
							+ "not matching: Stream SUID == " + streamSUID + "and local class id = " + localSUID);
					objLogger.info("Replacing Stream class SUID with local class SUID");

					try {
						// There is no simple way to set the serial version UID
						// other than casting/reflection
						// to set the field "suid" in the object InputStream
						// corresponding to the class being loaded.
						Field field = ObjectStreamClass.class.getDeclaredField("suid");
						field.setAccessible(true);
						// Writing the private suid field relies on the JDK's internal field name
						// and on reflective access being allowed. If either fails, the exception
						// is printed and the stream's own UID is kept, so the usual mismatch check
						// applies.
						field.set(streamClassDesc, localSUID);

					} catch (SecurityException e) {
						e.printStackTrace();
					} catch (NoSuchFieldException e) {
						e.printStackTrace();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			}
			return streamClassDesc;
		}
	}
	
	/**
	 * Prefers Job_Context.properties in the job folder. Without it,
	 * analysisMethodParams.properties and then jobInput.properties are loaded into one Properties
	 * object, and the later file overrides shared keys. Missing files just leave the result empty;
	 * an I/O error is printed and whatever was loaded so far is returned.
	 */
	public static Properties loadJobContextFile(String jobFolder) {
		Properties prop = new Properties();
		try {
			File jobContextFile = new File(jobFolder,	"Job_Context.properties");
			if(jobContextFile.exists()) {
				try (InputStream stream = new FileInputStream(jobContextFile)) {
					prop.load(stream);
				}
			} else {
				File analysisMethodFile = new File(jobFolder, "analysisMethodParams.properties");
				File inputFile = new File(jobFolder,	"jobInput.properties");
				if(analysisMethodFile.exists()) {
					InputStream stream = new FileInputStream(analysisMethodFile);
					prop.load(stream);
					stream.close();
				} 
				if(inputFile.exists()) {
					InputStream stream = new FileInputStream(inputFile);
					prop.load(stream);
					stream.close();
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return prop;
	}
	/**
	 * Serializes the job arguments to JSON and, when saveJobJson is true, writes it as
	 * jobInput.json in the job folder. Job types 0 and 5 take the full path: a sample-based folder
	 * is created, runtime facts are added as job properties, and the analysis parameters are
	 * normalized. Other types use <DESIGN_FOLDER_PATH>/<jobID>. Returns the JSON, or null after a
	 * file error.
	 */
	public static String createJobJSONFile(JobArguments jobArgument, boolean saveJobJson) {

		String jobPropertyFilepath = "";
		OutputStreamWriter writer = null;
		try {
			if (jobArgument.getJobType() != 0 && jobArgument.getJobType() != 5) {
				
				String jobDir = getDesignJobOutPutFolderPathFor(jobArgument.getJobID(), true, (String)jobArgument.getJobProperties().get("DESIGN_FOLDER_PATH"));
				File jobFolder = new File(jobDir);
				objLogger.debug("jobFolder: "+jobFolder.getAbsolutePath());
				jobPropertyFilepath = new File(jobDir, "jobInput.json").getAbsolutePath();

			} else {
				jobArgument.addJobProperty("NO_OF_CORES", Runtime.getRuntime().availableProcessors());
				String value = appProperties.getProperty("COMMON_STORAGE_DIR_LOCAL");
				if (value != null && !value.trim().isEmpty()) {
					jobArgument.addJobProperty("COMMON_STORAGE_DIR_LOCAL", value);
				}
				String jobDir = createJobOutPutFolderFor(jobArgument);
				File jobFolder = new File(jobDir);
				DecimalFormat df = new DecimalFormat("#.##");
				// Free space in bytes is divided by 1.073741824E9 (2 to the 30th) and formatted
				// with at most two decimals: 53687091200 bytes gives "50 GBs" and 1610612736 gives
				// "1.5 GBs".
				jobArgument.addJobProperty("FREE_SPACE_ON_DISK",df.format(jobFolder.getFreeSpace() / 1.073741824E09) + " " + "GBs");
				jobArgument.addJobProperty("sortingMemory",getProperty("sortingMemory"));
				String genAlignerHomePath = GenePanelUtility.getGeneAlignerPath();
				jobArgument.addJobProperty("GENALIGNERS_HOME", genAlignerHomePath);
				objLogger.debug("jobFolder: "+jobFolder.getAbsolutePath());
				jobPropertyFilepath = new File(jobDir, "jobInput.json").getAbsolutePath();
				ISureCallDataFile sureCallDataFile = jobArgument.getSureCallDataFile();
				ArrayList<AbstractSureCallDataFile> dataList =  sureCallDataFile.getDataList();
				AnalysisMethod analysisMethod = sureCallDataFile.getAnalysisMethod();
				Properties paramMap = analysisMethod.getParamMap();
				// Each pass rewrites the same shared paramMap. Once the annotation path is
				// absolute it contains the annotation folder, so it is not prefixed again. When
				// the first caller flag is true, SNPCALLER is set and continue skips the second
				// flag for that pass.
				for(AbstractSureCallDataFile abstractSureCallDataFile : dataList) {
					Object object = paramMap.get(IParameters.SELECTED_VERSION_OF_ANNOTATIONS);
					// A relative annotation version such as v2 becomes <annotation folder for the
					// build>/v2; a value that already contains that folder path is left alone.
					if(object != null && !object.toString().contains(GenomeBuildUtil.getAnnotationFolderPath(jobArgument.getGenomeBuild()))) {
						String property = paramMap.getProperty(IParameters.SELECTED_VERSION_OF_ANNOTATIONS);
						File file = new File(GenomeBuildUtil.getAnnotationFolderPath(jobArgument.getGenomeBuild()), property);
						paramMap.put(IParameters.SELECTED_VERSION_OF_ANNOTATIONS, file.getAbsolutePath());
						
					}
					if(paramMap.containsKey(IParameters.SNPPET_SNP_CALLER_FLAG) && Boolean.valueOf((String)paramMap.get(IParameters.SNPPET_SNP_CALLER_FLAG))) {
						paramMap.put("SNPCALLER", "SURESNPCALLER");
						continue;
					}
					if(paramMap.containsKey(IParameters.BAQ_SNP_CALLER_FLAG) && Boolean.valueOf((String)paramMap.get(IParameters.BAQ_SNP_CALLER_FLAG))) {
						paramMap.put("SNPCALLER", "BAQSNPCALLER");
					}
				}
				// The same normalization runs once more after the loop, so it also applies when
				// the data list is empty; here else-if gives the first caller flag priority over
				// the second.
				Object object = paramMap.get(IParameters.SELECTED_VERSION_OF_ANNOTATIONS);
				if(object != null && !object.toString().contains(GenomeBuildUtil.getAnnotationFolderPath(jobArgument.getGenomeBuild()))) {
					String property = paramMap.getProperty(IParameters.SELECTED_VERSION_OF_ANNOTATIONS);
					File file = new File(GenomeBuildUtil.getAnnotationFolderPath(jobArgument.getGenomeBuild()), property);
					paramMap.put(IParameters.SELECTED_VERSION_OF_ANNOTATIONS, file.getAbsolutePath());
					
				}
				if(paramMap.containsKey(IParameters.SNPPET_SNP_CALLER_FLAG) && Boolean.valueOf((String)paramMap.get(IParameters.SNPPET_SNP_CALLER_FLAG))) {
					paramMap.put("SNPCALLER", "SURESNPCALLER");
				}else if(paramMap.containsKey(IParameters.BAQ_SNP_CALLER_FLAG) && Boolean.valueOf((String)paramMap.get(IParameters.BAQ_SNP_CALLER_FLAG))) {
					paramMap.put("SNPCALLER", "BAQSNPCALLER");
				}
				
			}
			// The adapter is registered for the abstract data-file type so Gson can write the
			// concrete subclasses held in the data list; createJSONString includes only fields
			// marked @Expose.
			Map<Class, AbstractAdapter> hashMap = new HashMap<Class,AbstractAdapter>();
			hashMap.put(AbstractSureCallDataFile.class,new AbstractSureCallDataFileAdapter());
			String serialize = PipelineUtil.createJSONString(jobArgument, hashMap);
			if (saveJobJson) {
				// UTF-8 is set explicitly so non-ASCII names do not depend on the platform
				// encoding; the writer is closed in finally.
				writer = new OutputStreamWriter(new FileOutputStream(jobPropertyFilepath) , "UTF-8");
				writer.write(serialize);
				writer.flush();
			}
			return serialize;
		} catch (FileNotFoundException e) {
			GPRException gprException = new GPRException(e);
			objLogger.error(gprException);
		} catch (IOException ioException) {
			GPRException gprException = new GPRException(ioException);
			objLogger.error(gprException);
		} finally {
			if(writer!=null){
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return null;
	}
	/**
	 * Stores the method's parameters as analysisMethodParams.properties in the output folder, the
	 * file loadJobContextFile reads when Job_Context.properties is absent. Nothing is written when
	 * the parameter map is null. The empty comment argument still puts a bare # line and a
	 * timestamp line at the top.
	 */
	public static void createAnalysisMethodPropertyFile(AnalysisMethod analysisMethod, String jobOutputDir) {
		Properties paramMap = analysisMethod.getParamMap();
		if (paramMap != null) {
			File file = new File(jobOutputDir, "analysisMethodParams.properties");
			FileWriter fileWriter = null;
			try {
				fileWriter = new FileWriter(file);
				paramMap.store(fileWriter, "");
				fileWriter.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}finally{
				if(fileWriter!=null){
					try {
						fileWriter.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	/**
	 * Runs the GET_USER_NAME_AND_DOMAIN_FROM_ID query for the id and casts its result to String; a
	 * null id returns null without any query.
	 */
	public static String getUserName(String userID) {
		if(userID != null) {
			IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
			IGPREntityDao userDao = instance.getGPREntityDao("UserDao");
			String userName = (String) userDao.getEntityData(userID, "GET_USER_NAME_AND_DOMAIN_FROM_ID", null);
			return userName;
		}
		return null;
	}
	
	/*
	 * This method is to reduce the client number of jobs by 1 because same client is now available to run a job.
	 */
	public static void reduceClientJobs() {
		// Reads the number of started jobs recorded for this host name and writes back one less,
		// never going below zero: 3 becomes 2 and 0 stays 0, while a negative count is written
		// back unchanged.
		String machineName = getLocalHostName();
		IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
		IGPREntityDao clientDao = instance.getGPREntityDao("ClientDao");
		HashMap<Object, Object> map = new HashMap<Object, Object>();
		map.put("MachineName", machineName);
		map.put("status", "Started");
		int count = (Integer) clientDao.getEntityData(null, "SELECT_NUMBER_OF_JOBS_FROM_CLIENT_CONNECTION_INFO_WHERE_CLIENTNAME", map);
		int jobCount = count <= 0 ? count : (count-1);
		clientDao.updateEntityData(null, "UPDATE_CLIENT_CONNECTION_INFO_SET_NUMBER_OF_JOBS_WHERE_CLIENTNAME", jobCount, map);
	}
	
	/**
	 * Joins the rewritten COMMON_STORAGE_DIR with ANNOTATIONS_FOLDER_NAME; returns null when no
	 * storage root is configured.
	 */
	public static String getAnnotationFolderPath() {
		String annotationFolder = getProperty("ANNOTATIONS_FOLDER_NAME");
		String commonStorage = getProperty("COMMON_STORAGE_DIR");
		if(commonStorage != null) {
			File f = new File(commonStorage, annotationFolder);
			return f.getAbsolutePath();			
		}
		return null;
	} 
	
	/**
	 * Appends the genome build as a subfolder, for example <root>/<annotations>/hg19; returns null
	 * when the storage root is unset.
	 */
	public static String getAnnotationFolderPath(String genomeBuild) {
		String annotationFolder = getAnnotationFolderPath();
		if(annotationFolder != null) {
			File f = new File(annotationFolder, genomeBuild);
			return f.getAbsolutePath();
		}
		return null;
	} 
	
	/**
	 * Creates Tracks under the distributed storage root on first use. mkdir creates only this one
	 * level, so the root itself must already exist.
	 */
	public static File getTracksFolder() {
		File tracksFolder = new File(getDistributedCommonStorage(), "Tracks");
		if (!tracksFolder.exists()) {
			tracksFolder.mkdir();
		}
		return tracksFolder;
	}

	/**
	 * Returns the saved file path of the track registered under this name and build, or null when
	 * there is none.
	 */
	public static String getTrackFileLocation(String trackName, String genomeBuild) {
		String trackFileLoc = null;
		Track track = Track.getTrackByName(trackName, genomeBuild);
		if(track != null) {
			trackFileLoc = track.getSavedTrackFilePath();
		}
		return trackFileLoc;
	}
	/**
	 * Same pattern as getTracksFolder, with a KnownVariantSite folder.
	 */
	public static File getSitesFolder() {
		File variantSiteFolder = new File(getDistributedCommonStorage(), "KnownVariantSite");
		if (!variantSiteFolder.exists()) {
			variantSiteFolder.mkdir();
		}
		return variantSiteFolder;
	}
	
		
	/**
	 * Builds <saved folder>/<siteName>.bed for the site registered under this name and build;
	 * returns null when the site is unknown or the lookup throws.
	 */
	public static String getSiteFileLocation(String siteName, String genomeBuild) {
		String siteFileLoc = null;
		try {
			KnownVariantSite site = KnownVariantSite.getSiteByName(siteName, genomeBuild);
			if(site != null) {
				siteFileLoc = site.getSavedFolderPath() + File.separator + siteName + ".bed";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return siteFileLoc;
	}
	
	/**
	 * Variant that takes a Spring context: it finds sites whose site_name column matches, takes
	 * the first one, and returns the path the SITE_FILE_PATH query gives for its id. The genome
	 * build is not part of this lookup, so when several rows share the name the first row wins.
	 */
	public static String getSiteFileLocation(ApplicationContext context, String siteName) {
		String siteFileLoc = null;
		try {
			IGPRFactory igprFactory = (IGPRFactory) context.getBean("GPREntityFactory");
			IGPREntityDao siteDao = igprFactory.getGPREntityDao("KnownVariantSiteDao");
			Map<Object, Object> map = new HashMap<Object, Object>();
			map.put("site_name", siteName);
			ArrayList<KnownVariantSite> siteIDs = (ArrayList<KnownVariantSite>) siteDao.getEntityByColumn(map);
			if(siteIDs != null && !siteIDs.isEmpty()) {
				KnownVariantSite site = siteIDs.get(0);
				String siteID = site.getSiteID();
				siteFileLoc = (String) siteDao.getEntityData(siteID, "SITE_FILE_PATH", null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return siteFileLoc;
	}
	
	/**
	 * Takes the name of the file's parent folder as the site id. Example:
	 * /cs/KnownVariantSite/S42/file.bed is read as site S42.
	 */
	public static ArrayList<KnownVariantEntry> getKnownVariantEntriesFromCommonStorageFile(ApplicationContext context, String knownVariantFilePath) {
		File siteFolder = new File(knownVariantFilePath);
		String path = siteFolder.getParent();
		path = path.substring(path.lastIndexOf(File.separatorChar) + 1, path.length());
		return getKnownVariantEntriesFromSiteID(context, path, knownVariantFilePath);
	}
	
	/**
	 * Parses a tab-separated file whose first line holds column names; a leading # on the first
	 * name is dropped. Every later line becomes one entry tagged with the site id and the owner of
	 * the site loaded by that id. Any error, such as a missing file or a rejected row, stops
	 * reading and returns the entries parsed so far.
	 */
	public static ArrayList<KnownVariantEntry> getKnownVariantEntriesFromSiteID(ApplicationContext context, String variantSiteID, String knownVariantFilePath) {
		IGPRFactory igprFactory = (IGPRFactory) context.getBean("GPREntityFactory");
		IGPREntityDao siteDAO = igprFactory.getGPREntityDao("KnownVariantSiteDao");
		KnownVariantSite site = (KnownVariantSite)siteDAO.getEntityByID(variantSiteID);
		String variantFilePath = knownVariantFilePath;
		ArrayList<KnownVariantEntry> knownVarList = new ArrayList<KnownVariantEntry>();
		File filPath = new File(variantFilePath);
		try (Scanner scanner = new Scanner(filPath)) {
			String line = "";
			String[] split = null;
			int rowcnt = 0;
			ArrayList<String> headerCol = new ArrayList<String>();
			while(scanner.hasNextLine()) {
			    line = scanner.nextLine();
			    split = line.split("\t");
			    if(rowcnt==0) {
			    	String col = null;
			    	for(int i=0; i<split.length; i++)  {
			    		col = split[i];
			    		if(i==0 && col.startsWith("#")) {
			    			col = col.substring(1);
			    		}
			    		headerCol.add(col);
			    	}
			    } else {
			    	KnownVariantEntry knownVarEntry = getKnownVariantEntry(headerCol,split, variantSiteID);
			    	knownVarEntry.setOwnerID(site.getOwnerID());
			    	knownVarList.add(knownVarEntry);
			    }
			    rowcnt++;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return knownVarList;
	}
	
	/**
	 * Matches each header case-insensitively against the localized texts of six message codes,
	 * which fill chr, start, stop, allele, type and comments in that order of tests; every other
	 * column goes into the annotations map. Start and stop must be integers. A row with more cells
	 * than headers throws IndexOutOfBoundsException, and a shorter row leaves the later fields
	 * unset.
	 */
	public static KnownVariantEntry getKnownVariantEntry(ArrayList<String> headerCol, String[] line, String variantSiteID) {
		KnownVariantEntry knownVarEntry = new KnownVariantEntry();
		knownVarEntry.setVariantSiteID(variantSiteID);
		String value = null;
		String header = null;
		HashMap<Object, Object> annotations = new HashMap<Object, Object>();
		for(int i=0; i<line.length; i++) {
			value = line[i];
			header = headerCol.get(i);
			if(header.equalsIgnoreCase(Messages.getMessage(150561))) {
				knownVarEntry.setChr(value);
			} else if(header.equalsIgnoreCase(Messages.getMessage(150406))) {
				knownVarEntry.setStart(Integer.valueOf(value));
			} else if(header.equalsIgnoreCase(Messages.getMessage(150407))) {
				knownVarEntry.setStop(Integer.valueOf(value));
			} else if(header.equalsIgnoreCase(Messages.getMessage(151594))) {
				knownVarEntry.setAllele(value);
			} else if(header.equalsIgnoreCase(Messages.getMessage(151595))) {
				knownVarEntry.setType(value);
			} else if(header.equalsIgnoreCase(Messages.getMessage(151596))) {
				knownVarEntry.setComments(value);
			} else {
				annotations.put(header, value);
			}
		}
		knownVarEntry.setAnnotations(annotations);
		return knownVarEntry;
	}
	
	/**
	 * Returns false only when a non-empty name has no design for that build; a null or empty name
	 * is reported as a duplicate.
	 */
	public static boolean isDuplicateDesignName(String designName, String genomeBuild) {
		if(designName!=null && !designName.isEmpty()) {
		
			GPRDesign designByName = null;
			designByName = DesignUtil.getDesignByName(designName, genomeBuild);
		
			if(designByName == null) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Same rule as isDuplicateDesignName, applied here to tracks, below to reference files (with
	 * no build) and to variant sites.
	 */
	public static boolean isDuplicateTrackName(String trackName, String genomeBuild) {
		if(trackName!=null && !trackName.isEmpty()) {
			Track trackByName = null;
			trackByName = Track.getTrackByName(trackName, genomeBuild);
		
			if(trackByName == null) {
				return false;
			}
		}
		return true;
	}
	
	public static boolean isDuplicateReferenceFileName(String referenceFileName) {
		if(referenceFileName!=null && !referenceFileName.isEmpty()) {
			ReferenceFile refFileByName = null;
			refFileByName = ReferenceUtil.getReferenceFileByName(referenceFileName);
		
			if(refFileByName == null) {
				return false;
			}
		}
		return true;
	}
	public static boolean isDuplicateSiteName(String variantSiteName, String genomeBuild) {
		if(variantSiteName!=null && !variantSiteName.isEmpty()) {
		
			KnownVariantSite variantSiteByName = null;
			variantSiteByName = KnownVariantSite.getSiteByName(variantSiteName, genomeBuild);
		
			if(variantSiteByName == null) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Checks write access in two steps: it creates and deletes a uniquely named temporary folder
	 * in the parent directory, then opens the file itself for read-write. A missing parent
	 * directory gives false. Opening in rw mode creates the file when it does not exist, so a
	 * successful check can leave an empty file behind.
	 */
	public static boolean checkForFileAccess(File actualFile) {
		File parentFile = actualFile.getParentFile();
		String filePath = parentFile.getAbsolutePath();
		File file = null;
		if (parentFile.exists() && parentFile.isDirectory()) {
			file = new File(filePath, "tempForWriteCheck"
					+ Calendar.getInstance().getTimeInMillis());
			boolean canWrite = file.mkdir();
			if (canWrite && file.exists()) {
				file.delete();
				if(isFileWritable(actualFile))
					return true;
			} 
			return false;
		} else {
			return false;
		}
		
	}
	
	/**
	 * Any exception while opening means not writable; errors on close are ignored.
	 */
	private static boolean isFileWritable(File actualFile) {
		RandomAccessFile raf = null;
		try {
			raf = new RandomAccessFile(actualFile, "rw");
			return true;
		}catch (Exception e) {
			return false;
		}finally {
			if (raf != null)
				try {
					raf.close();
				} catch (IOException e) {

				}
		}
	}

	/**
	 * Shows the option only when ADD_NEW_DESIGN_VISIBLE, passed through Crypto.decrypt and the
	 * expiry check, names a host that answers within URL_TIME_OUT_TIME milliseconds. Proxy
	 * settings are applied first. An unparsable timeout keeps 1000 ms; a decrypt failure, an
	 * expired key or an unreachable host leaves the result false.
	 */
	public static boolean isAddNewDesignVisible() {
		objLogger.info("In isAddNewDesignVissible " + System.currentTimeMillis());
		boolean isAddNewVisible = false;
		
		ProxyUtil.getSetProxySetting();
		
		String encryptedUrl = getProperty("ADD_NEW_DESIGN_VISIBLE");
		String urlTimeOutTime = getProperty("URL_TIME_OUT_TIME");
		String decryptUrl = null;
		int timeOutTime = 1000;
		try {
			decryptUrl = Crypto.decrypt(encryptedUrl.getBytes());
			decryptUrl = checkAddNewDesignExpiration(decryptUrl);
			timeOutTime = Integer.valueOf(urlTimeOutTime);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (decryptUrl != null && !decryptUrl.isEmpty()) {
			try {
				if (InetAddress.getByName(decryptUrl).isReachable(timeOutTime)){
				    isAddNewVisible = true;
				} else {
				    isAddNewVisible = false;
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		objLogger.info("completed finding isAddNewDesignVissible " + System.currentTimeMillis());
		return isAddNewVisible;
	}
	/**
	 * The decrypted text may end in _<millis>: -1 means it never expires, and any other number is
	 * the expiry instant. With ADD_NEW_DESIGN_VISIBLE_EXPIRY_DAYS at -1 the instant is ignored;
	 * otherwise an instant at or before now returns null. Text without _, or with a bad number,
	 * keeps keyMillis at 0 and so counts as expired. Example: host_5000 at time 1000 gives host.
	 */
	private static String checkAddNewDesignExpiration(String decryptUrl) {
		String url = decryptUrl;
		long keyMillis = 0;
		if(decryptUrl.contains("_")) {
			int keyDateIndex = decryptUrl.lastIndexOf("_");
			url = decryptUrl.substring(0, keyDateIndex);
			String KeyMillisString = decryptUrl.substring(keyDateIndex + 1);
			if(KeyMillisString.equals("-1")) {
				return url;//never expires
			}
			try {
				keyMillis = Long.parseLong(KeyMillisString);
			} catch (NumberFormatException e) {
				//consider as expired
				url = decryptUrl;
				e.printStackTrace();
			}
		}
		int expiryDays = PipelineUtil.getIntProperty("ADD_NEW_DESIGN_VISIBLE_EXPIRY_DAYS", 7);
		long currentTimeMillis = System.currentTimeMillis();
		if(expiryDays != -1) {
			if((keyMillis-currentTimeMillis)<= 0) {//expired
				url = null;
			}
		}
		return url;
	}
	/**
	 * SPECIAL_CHARACTER_SPLITTER is passed to String.split, which treats it as a regular
	 * expression; if either key is missing the result is an empty array.
	 */
	public static String[] getSpecialCharacters() {
		String characters_str = PipelineUtil.getProperty("SPECIAL_CHARACTERS");
		String splitter = PipelineUtil.getProperty("SPECIAL_CHARACTER_SPLITTER");
		if(characters_str != null && splitter != null) {
			return characters_str.split(splitter);
		}
			return new String[]{};
	}
	/**
	 * Same parsing as convertStringToMap, typed Object to Object; every key and value is still a
	 * String.
	 */
	public static HashMap<Object, Object> convertStringToObjectMap(String mapStr){
		LinkedHashMap<Object, Object> map = new LinkedHashMap<Object, Object>();
		StringTokenizer str=null;
		if(!mapStr.isEmpty()){
			str = new StringTokenizer(mapStr, ",");
			StringTokenizer str1=null;
			while (str.hasMoreTokens()){
				String key = str.nextToken();
				if(key.contains("~")) {
					str1 = new StringTokenizer(key, "~");
				}
				else
					str1 = new StringTokenizer(key, ":");
				
				map.put(str1.nextToken(), str1.hasMoreTokens()?str1.nextToken():"");
			}
			
		}
		return map;
	}
	
	/**
	 * Stored as the text true or false in the local user settings under
	 * CHECK_UPDATES_ON_APP_STARTUP.
	 */
	public static void setCheckUpdatesOnAppStart(boolean checkUpdates) {
		MainApp.getLocalUserSetting().put("CHECK_UPDATES_ON_APP_STARTUP", checkUpdates+"");
	}
	/**
	 * Defaults to true when the setting is absent or blank; any text other than true gives false.
	 */
	public static boolean getCheckForAnnotationUpdatesOnAppStartup() {
		boolean checkUpdates = true;
		String checkUpdatestring = MainApp.getLocalUserSetting().get("CHECK_UPDATES_ON_APP_STARTUP");
		if(checkUpdatestring != null && checkUpdatestring.trim().length() > 0) {
			try {
				checkUpdates = Boolean.valueOf(checkUpdatestring.trim());
			} catch (Exception e) {
				//Do nothing
			}
		}
		return checkUpdates;
	}


	/**
	 * Turns a file name into an identifier. It strips each extension from the comma list
	 * UNALIGNED_FILE_EXT that ends the name after a dot, replaces each configured special
	 * character with _, then trims leading and trailing underscores. Example with extensions
	 * fastq.gz,fastq and special characters space and -: "_my-sample 1.fastq.gz" becomes
	 * my_sample_1. Entries are not trimmed, so spaces after the commas stop them from matching.
	 */
	public static String replaceSpeacialCharAndRemoveExtension(String fileName) {
		String[] fastq_Exts = PipelineUtil.getProperty("UNALIGNED_FILE_EXT").split(",");
		for(String extension : fastq_Exts) {
			if(fileName.endsWith(extension)) {
				fileName = fileName.replaceAll("\\."+Pattern.quote(extension)+"$", "");
			}
		}
		String[] speacialChars = PipelineUtil.getSpecialCharacters();
		for(String speacial : speacialChars) {
			if(fileName.indexOf(speacial)>=0){
				fileName = fileName.replace(speacial, "_");
				if(fileName.indexOf(speacial)>=0){
					speacial = "\\"+speacial;
					fileName = fileName.replaceAll(speacial, "_");
				}
			}
		}
		boolean removeStartEndUnderScore = true;
		while(removeStartEndUnderScore){
			if(fileName.endsWith("_")) {
				fileName = fileName.substring(0, fileName.length()-1);
			}else{
				removeStartEndUnderScore = false;
			}
		}
		removeStartEndUnderScore = true;
		while(removeStartEndUnderScore){
			if(fileName.startsWith("_")) {
				fileName = fileName.substring(1, fileName.length());
			}else{
				removeStartEndUnderScore = false;
			}
		}
		return fileName;
	}
	/*
	 * Convert comma separated key:value string into properties.
	 */
	private static Properties convertStringToProperty(String mapStr) {
		// Parses key:value pairs separated by commas into Properties; a pair without a colon maps
		// to an empty string.
		Properties map = new Properties();
		StringTokenizer str=null;
		if(!mapStr.isEmpty()){
			str = new StringTokenizer(mapStr, ",");
			StringTokenizer str1=null;
			while (str.hasMoreTokens()){
				String key = str.nextToken();
				str1 = new StringTokenizer(key, ":");
				
				map.put(str1.nextToken(), str1.hasMoreTokens()?str1.nextToken():"");
			}
			
		}
		return map;
	}

	/*
	 * Convert properties to String.
	 */
	public static String convertPropertiesToString(Properties map) {
		// Colon version of convertMapToString: {a=1} gives a:1. The order follows the Properties
		// hash table, not insertion order.
		StringBuffer value = new StringBuffer();
		if(map!=null && !map.isEmpty()) {
		
			Set entrySet = map.entrySet();
			Iterator iterator = entrySet.iterator();
			while(iterator.hasNext()) {
				Map.Entry entry = (Map.Entry)iterator.next();
				value.append(entry.getKey()+":"+entry.getValue()+",");
			}
		}
		String val = value.toString();
		if(val.endsWith(",")) val = val.substring(0,val.length()-1);
		return val;
	}

	/**
	 * Returns null without touching the disk when createFolder is false; otherwise creates
	 * <designFolder>/<jobID>, with any missing parent folders, and returns its absolute path.
	 */
	public static String getDesignJobOutPutFolderPathFor(String jobID, boolean  createFolder, String designFolder) {
		boolean isJobFolderOnServer = checkJobFolderOnServer();
		
		if (!createFolder) {
			return null;
		}
		String tempFolder = designFolder;

		File jobFolder = new File(tempFolder,	jobID);
		if (!jobFolder.exists()) {
			jobFolder.mkdirs();
		}

		return jobFolder.getAbsolutePath();
	}
	
	/**
	 * Turns nanoseconds into English text ending with a period, largest unit first. Example:
	 * 3723500000000 ns is 3723.5 s: 1 hour, remainder 123 gives 2 minutes and 3 seconds, plus .5,
	 * so the result is "1 hour, 2 minutes and 3.5 seconds.". Exactly 60e9 ns gives "1 minute." and
	 * 3e9 gives "3.0 seconds.".
	 */
	public static String formatTime(long nanoSeconds) {

		double totalSeconds = nanoSeconds/1000000000.0;
		String s = Double.toString(totalSeconds);
		String[] arr = s.split("\\.");
		int totalSecondsNoFraction = Integer.parseInt(arr[0]);

		int hours = totalSecondsNoFraction / 3600;
		int remainder = totalSecondsNoFraction % 3600;
		int minutes = remainder / 60;
		double seconds = remainder % 60;
		if(arr[1].contains("E"))//for some times java making exponential 
			seconds = Double.parseDouble("."+arr[1]);
		else
			seconds += Double.parseDouble("."+arr[1]);
		
		StringBuilder result = new StringBuilder(".");
		String sep = "";
		String nextSep = " and ";
		if(seconds>0){
			result.insert(0," seconds").insert(0, seconds);
			sep = nextSep;
			nextSep = ", ";
		}
		if (minutes > 0) {
			if(minutes>1){
				result.insert(0, sep).insert(0, " minutes").insert(0, minutes);
			}else{
				result.insert(0, sep).insert(0, " minute").insert(0, minutes);
			}
			sep = nextSep;
			nextSep = ", ";
		}
		if (hours > 0) {
			if(hours>1){
				result.insert(0, sep).insert(0, " hours").insert(0, hours);
			}else{
				result.insert(0, sep).insert(0, " hour").insert(0, hours);
			}
		}
		return result.toString();
			
	}
	
	/*
	 * Writes the given command into the batch file in the job folder and
	 * returns the path to that file as the new command.
	 * Each argument is quoted, except the redirection operator ">".
	 */
	public static String[] createBatchFile(String jobFolderPath, String command[],String commandName) {
		// The file name comes from BATCH_FILE, and any earlier file is deleted first. On Mac or
		// other non-Windows clients the file is made readable, writable and executable for
		// everyone, through File permissions and a chmod 777 process. Returns a one-element
		// command holding the file's absolute path, or null on I/O failure. Example: {tool, a b,
		// >, out} is written as "tool" "a b" > "out". command must not be null.
		System.out.println("commandName:" + commandName);
		
		String str = command!= null ? Arrays.asList(command).toString() : "null";
		System.out.println("Command Agruments: "+str);
		
		String exeFileName = PipelineUtil.getProperty("BATCH_FILE");
		File executorFile = new File(jobFolderPath, exeFileName);

		if (executorFile.exists()) {
			executorFile.delete();
		}
		try {
			executorFile.createNewFile();

			PrintWriter writer = new PrintWriter(executorFile);
			
			for(String cmd : command) {
				if(cmd.equalsIgnoreCase(">")) {
					writer.append(cmd+" ");
				} else {
					writer.append("\""+cmd+"\""+" ");
				}
			}
			writer.flush();
			writer.close();
			if(AuthUtility.isMacOS || AuthUtility.isMacLeopard || AuthUtility.isMacSnowLeopard || !AuthUtility.isWin32){
				executorFile.setExecutable(true, false);
				executorFile.setReadable(true, false);
				executorFile.setWritable(true, false);
// 				This is to add execute permissions for MAC OS / Linux related platforms.
				Runtime.getRuntime().exec("chmod 777 "+executorFile.getAbsoluteFile().getAbsolutePath());
			}
			String[] newCommands = new String[] {executorFile.getAbsoluteFile().getAbsolutePath()};
			return newCommands;

		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * Removes the BATCH_FILE that createBatchFile wrote, if it exists.
	 */
	public static void deleteBatchFile(String jobFolderPath) {
		String exeFileName = PipelineUtil.getProperty("BATCH_FILE");
		File executorFile = new File(jobFolderPath, exeFileName);
		if (executorFile.exists()) {
			executorFile.delete();
		}
	}
	/**
	 * Inserts one attribute mapping row (sample id, attribute id, value) through AttrDao's
	 * INSERT_INTO_ATTR_MAPPING statement.
	 */
	public static void saveExtraInfo(String sampleID, int attributeID, String val) {
		IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
		IGPREntityDao gprEntityDao = instance.getGPREntityDao("AttrDao");
		Map<Object, Object> map = new HashMap<Object, Object>();
		map.put("SAMPLEIDS",sampleID);
		map.put("ATTR_ID", attributeID);
		map.put("VAL", val);
		gprEntityDao.updateEntityData(null, "INSERT_INTO_ATTR_MAPPING", null, map);
	}
	/**
	 * Each pipe-separated entry is a group of paths, with an optional second half after a *. Both
	 * halves are split on the platform path separator and flattened into one inner list. Example
	 * on Unix: "a:b*c" gives [[a, b, c]].
	 */
	@Deprecated
	public static ArrayList<ArrayList<String>> getAllFiles(String inputFastqFiles) {
		ArrayList<ArrayList<String>> file = new ArrayList<ArrayList<String>>();
		List<String> allFastaqFiles = PipelineUtil.convertStringToList(inputFastqFiles);
		for (int i=0; i<allFastaqFiles.size(); i++) {
			String[] split = allFastaqFiles.get(i).split("\\*");
			ArrayList<String> files = new ArrayList<String>();
			String[] split2 = split[0].split(File.pathSeparator);
			Collections.addAll(files, split2);
			if(split.length==2) {
				split2 = split[1].split(File.pathSeparator);
				Collections.addAll(files, split2);
				file.add(files);
			} else {
				file.add(files);
			}
		}
		return file;
	}
	
	/*
	 * 	Returns true if there are any special character in the given String(newName)
	 *  else returns false.
	 *  @param newName : Name to be checked for special characters. 
	 */
	public static boolean checkSpecialCharsInName(String newName) {
		// A blank name counts as invalid, the same as a name that contains any configured special
		// character.
		if(newName.trim().length() == 0) return true;
		String[] specialCharacters = PipelineUtil.getSpecialCharacters();
		for(String specialChar : specialCharacters) {
			if(newName.contains(specialChar)) {
				return true;
			}
		}
		return false;
	}
	
	/*
	 * 	Returns true if length of the given String(newName)	is greater than the default
	 *  maximum length (50), else returns false.
	 *  @param newName : Name to be checked for lenght of the String.
	 */
	public static boolean checkForIncorrectLengthOfName(String newName) {
		// The limit is fixed at 50 characters after trimming: 51 non-space characters fail and 50
		// pass.
		int defaultLength = Integer.parseInt("50");
		if(newName.trim().length() > defaultLength) {
			return true;
		}
		return false;
	}
	
	/*
	 * 	Returns true if length of the given String(newName)	is greater than the given length
	 *  else returns false.
	 *  @param newName : Name to be checked for lenght of the String.
	 */
	public static boolean checkForIncorrectLength(String newName, String length) {
		// length must be a decimal integer string; otherwise Integer.parseInt throws
		// NumberFormatException.
		int defaultLength = Integer.parseInt(length);
		if(newName.trim().length() > defaultLength) {
			return true;
		}
		return false;
	}

	/**
	 * Saves one Sample per entry in the job's sample list, each with the job's genome build; the
	 * DAO is fetched again for every sample.
	 */
	public static void saveSampleInfo(JobArguments jobArguments) {
		ArrayList<SampleInfo> sampleInfoList = jobArguments.getSampleInfoList();
		if (sampleInfoList != null && !sampleInfoList.isEmpty()) {
			for(SampleInfo sampleinfo : sampleInfoList) {
				Sample newSample = new Sample();
				newSample.setSampleID(sampleinfo.getSampleID());
				newSample.setSampleName(sampleinfo.getSampleName());
				newSample.setBamFileName(sampleinfo.getbamFileName());
				newSample.setReadgroupInfo(sampleinfo.getReadgroupInfo());
				newSample.setGenomeBuild(jobArguments.getGenomeBuild());
				IGPRFactory instance = (IGPRFactory)MainApp.getSpringAppContext().getBean("GPREntityFactory");
				IGPREntityDao gprEntityDao = instance.getGPREntityDao("SampleDao");
				gprEntityDao.saveEntity(newSample);
			}
		}
	}
	/**
	 * Writes jobInput.properties into the given folder. The job's property map first gets runtime
	 * facts: core count as a string, local storage root, sorting memory and aligner home. Later
	 * every non-null entry of that map is copied into the file. Sample files, design info, pairing
	 * data and the genome reference are added, and analysisMethodParams.properties is written in
	 * the same folder.
	 */
	public static void createJobPropertyFile(JobArguments jobArgument, String jobFolderPath) {

		String jobPropertyFilepath = "";
		Properties jobProperties = new Properties();
		jobArgument.addJobProperty("NO_OF_CORES",Integer.valueOf(Runtime.getRuntime().availableProcessors()).toString());
		String value = appProperties.getProperty("COMMON_STORAGE_DIR_LOCAL");
			if (value != null && !value.trim().isEmpty()) {
			jobArgument.addJobProperty("COMMON_STORAGE_DIR_LOCAL", value);
		}
		jobArgument.addJobProperty("sortingMemory",getProperty("sortingMemory"));
		String geneAlignerPath = GenePanelUtility.getGeneAlignerPath();
		jobArgument.addJobProperty("GENALIGNERS_HOME", geneAlignerPath);
		FileOutputStream fileOutputStream = null;
		try {
			String jobDir = jobFolderPath;
			File jobFolder = new File(jobFolderPath);
			objLogger.debug("jobFolder: "+jobFolder.getAbsolutePath());
			jobPropertyFilepath = new File(jobDir, "jobInput.properties").getAbsolutePath();
			jobProperties.put("jobOutputDir", jobDir);
			jobProperties.put("JOB_ID", jobArgument.getJobID());
			jobProperties.put("JOB_NAME", jobArgument.getJobName());
			List<String> filePath = new ArrayList<String>();
			
			ArrayList<AbstractSureCallDataFile> dataList =  jobArgument.getSureCallDataFile().getDataList();
			for(AbstractSureCallDataFile abstractSureCallDataFile : dataList) {
				// Each SAMPLE_FILE value is split on ?. Part 0 is always taken, and part 2 as well
				// when there are exactly three parts, so "r1.fq?x?r2.fq" contributes r1.fq and
				// r2.fq while the middle part is skipped.
				String[] property = ((String) abstractSureCallDataFile.getProperty("SAMPLE_FILE")).split("\\?");
				filePath.add(property[0]);
				if(property.length==3){
					filePath.add(property[2]);
				}
			}
			String bamFiles = PipelineUtil.convertListToString(filePath);
			ExtendedHashMap jobPropertiesMap = jobArgument.getJobProperties();
			boolean isBamData = true;
			// The data type defaults to BAM when IS_DATA_TYPE_BAM is absent. ALIGNER_FLAG goes
			// into the job map before that map is copied, so it also reaches the file. This whole
			// block, including the design info of the first data file, is skipped when the job
			// property map is empty.
			if(jobPropertiesMap != null && !jobPropertiesMap.isEmpty()) {
				Object object = jobPropertiesMap.get("IS_DATA_TYPE_BAM");
				if(object != null) {
					isBamData = Boolean.valueOf(object.toString());
				}
				
				if(isBamData) {						
					jobProperties.put("inputBAMFilePath", bamFiles);
					jobPropertiesMap.put("ALIGNER_FLAG","false");
				} else {
					jobProperties.put("INPUT_UNALIGNED_FILE_PATH", bamFiles);
					jobProperties.put("IsReadGoupInfoPresent","true");
				}
				ExtendedHashMap bedFile = jobArgument.getSureCallDataFile().getDataList().get(0).getDesignInfo();
				jobProperties.putAll(bedFile);
				// Job map entries are copied after the design info, so they override keys of the
				// same name; values are turned into text with "" + value.
				Set<Map.Entry<String, Object>> entrySet = jobPropertiesMap.entrySet();
				for(Map.Entry<String, Object> entry : entrySet) {
					Object key = entry.getKey();
					Object value2 = entry.getValue();
					if(key != null && value2 != null) {
						jobProperties.put(key.toString(), ""+value2);
					}
				}
			}
			// When both TUMOR_NORMAL_PAIR and PEDIGREE are present, PEDIGREE wins because it is
			// tested second. The chosen entry must be a Gson LinkedTreeMap and is stored as
			// key~value pairs through convertMapToString, together with the first sample's name
			// and read-group text.
			String keys = null;
			if(jobArgument.getJobProperties().containsKey("TUMOR_NORMAL_PAIR")) {
				keys = "TUMOR_NORMAL_PAIR";
			}
			if(jobArgument.getJobProperties().containsKey("PEDIGREE")) {
				keys = "PEDIGREE";
			}
			if(keys != null) {
				jobProperties.put("sampleName", jobArgument.getSampleInfoList().get(0).getSampleName());
				jobProperties.put("readGroupInfoString", jobArgument.getSampleInfoList().get(0).getReadgroupInfo().toString());
				LinkedTreeMap<String,String> pedigree = (LinkedTreeMap<String,String>) jobArgument.getJobProperties().get(keys);
				if(pedigree != null) {
					String convertMapToString = PipelineUtil.convertMapToString(pedigree);
					jobProperties.put(keys, convertMapToString);
				}
			}
			String genomeReference = jobArgument.getGenomeReference();
			jobProperties.put("genomeReferencePath", genomeReference);
			jobProperties.put("mergeBamFile", Boolean.FALSE.toString());
			
			AnalysisMethod analysisMethod = jobArgument.getSureCallDataFile().getAnalysisMethod();
			if(analysisMethod != null) {
				PipelineUtil.createAnalysisMethodPropertyFile(analysisMethod, jobDir);
			}
			// sortingMemory and GENALIGNERS_HOME are set again after the job-map copy, so these
			// fresh values replace any copied ones.
			jobProperties.put("sortingMemory", PipelineUtil.getProperty("sortingMemory"));
			String genAlignerHomePath = GenePanelUtility.getGeneAlignerPath();
			jobProperties.put("GENALIGNERS_HOME", genAlignerHomePath);
			fileOutputStream = new FileOutputStream(jobPropertyFilepath);
			jobProperties.store(fileOutputStream, "Job Parameters");
			fileOutputStream.flush();
		} catch (FileNotFoundException e) {
			GPRException gprException = new GPRException(e);
			objLogger.error(gprException);
		} catch (IOException ioException) {
			GPRException gprException = new GPRException(ioException);
			objLogger.error(gprException);
		} finally {
			if(fileOutputStream!=null){
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * This method returns the path of the latest file, based on the date in its file name.
	 */
	public static String getLatestFileName(File[] list, DateFormat formatter, String fileNameSubString, String fileExtension) {
		// The file name is read as <fileNameSubString><one character><date text><fileExtension>:
		// the date starts one character after the prefix length and ends at the last occurrence of
		// the extension. When the prefix itself contains the extension, the start moves back by
		// the extension's length. A null or empty array gives "".
		Date date =  null;
		Date latestDate =  null;
		String latestFileName = "";
		if(list != null && list.length > 0) {
			latestFileName = null;
			for(File file : list) {
				String name = file.getAbsolutePath();
				date = null;
				if(latestFileName == null) {
					latestFileName = name;
				}
				try {
					//This is to get the substring that has last updated date in file-name
					String fileName = file.getName();
					int beginIndex = fileNameSubString.length()+1;
					if (fileExtension != null && (fileNameSubString.indexOf(fileExtension) >= 0))
						beginIndex = beginIndex - fileExtension.length();
					int endIndex =  fileName.length();
					if(fileExtension != null)
					endIndex =  fileName.lastIndexOf(fileExtension);
					String dateString = fileName.substring(beginIndex, endIndex);
					date = formatter.parse(dateString);
				} catch (ParseException e) {
					e.printStackTrace();
				} catch (IndexOutOfBoundsException indexOutOfBoundsException) {
					indexOutOfBoundsException.printStackTrace();
				}
				// A file whose date does not parse is skipped in the comparison, and the first
				// file's path stays as the fallback when no date parses. Only a strictly later
				// date replaces the current choice, so on a tie the earlier file is kept.
				if(latestDate == null) {
					latestDate = date;
					if(date != null) {
						latestFileName = name;
					}
				} else {
					 if(date!=null && date.compareTo(latestDate)>0){
						latestDate = date;
						latestFileName = name;
					}
				}
			}//for loop closed
		}
		return latestFileName;
	}
	
	/**
	 * This method is to create the a serialized json string of object
	 * 
	 * @param object the object to serialize.
	 * @param map type adapters to register, by type.
	 * @return the JSON string.
	 */
	
	public static String createJSONString(Object object , Map<Class, AbstractAdapter> map) {
		// Only fields marked @Expose are written; nulls are written explicitly and the output is
		// indented. A new Gson is built from the given adapters on every call.
		GsonBuilder builder = new GsonBuilder();
		if(map != null) {
			for(Map.Entry<Class, AbstractAdapter> entry : map.entrySet()) {
				builder.registerTypeAdapter(entry.getKey(), entry.getValue());
			}
		}	    
	    builder.excludeFieldsWithoutExposeAnnotation(); 	    
	    builder.setPrettyPrinting();
	    builder.serializeNulls();
	    Gson gsonExt = builder.create();
	    String serialize = gsonExt.toJson(object);
		return serialize;
	}
	
	public static String createJSONStringwithoutExpose(Object object) {
		GsonBuilder builder = new GsonBuilder();
	    builder.setPrettyPrinting();
	    builder.serializeNulls();
	    Gson gsonExt = builder.create();
	    String serialize = gsonExt.toJson(object);
		return serialize;
	}
	
	public static Object createObjectFromJSON(InputStreamReader json , Map<Class, AbstractAdapter> map,Class classType) {
		GsonBuilder builder = new GsonBuilder();
		if(map != null) {
			for(Map.Entry<Class, AbstractAdapter> entry : map.entrySet()) {
				builder.registerTypeAdapter(entry.getKey(), entry.getValue());
			}
		}	    
	    builder.excludeFieldsWithoutExposeAnnotation(); 	    
	    builder.setPrettyPrinting();
	    builder.serializeNulls();
	    Gson gsonExt = builder.create();
	    return gsonExt.fromJson(json, classType);
	}
	/**
	 * Same as the reader variant, but parses a JSON string.
	 */
	public static Object createObjectFromJSON(String json , Map<Class, AbstractAdapter> map,Class classType) {
		
		GsonBuilder builder = new GsonBuilder();
		if(map != null) {
			for(Map.Entry<Class, AbstractAdapter> entry : map.entrySet()) {
				builder.registerTypeAdapter(entry.getKey(), entry.getValue());
			}
		}	    
	    builder.excludeFieldsWithoutExposeAnnotation(); 	    
	    builder.setPrettyPrinting();
	    builder.serializeNulls();
	    Gson gsonExt = builder.create();
	    return gsonExt.fromJson(json, classType);
	}
	
	/**
	 * To get the list of keys that should not be saved to LocalUserSetting table.
	 * 
	 * @return
	 */
	public static List<String> getKeysToExcludeWhileSavingSettings(){
		// Comma-separated keys from EXCLUDE_KEYS_WHILE_SAVING_TO_SETTINGS, each trimmed; a missing
		// property gives an empty list.
		String keysString = PipelineUtil.getProperty("EXCLUDE_KEYS_WHILE_SAVING_TO_SETTINGS");
		return PipelineUtil.convertStringToList(keysString, ",");
	}
	
	public static String getsampleIdWithoutTimeStamp(String sampleId)
	{
		// Drops the last five underscore-separated parts and joins the rest with _. Example:
		// S1_A_p1_p2_p3_p4_p5 gives S1_A; an id with five or fewer parts gives "".
		String[] split = sampleId.split("_");
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < split.length - 5; i++) {
			if(i > 0) {
				sb.append("_");
			}
			sb.append(split[i]);
		}
		return sb.toString();
	}
	
	/**
	 * The title uses the shortened id, while createChartImageName uses the full id, so titles and
	 * file names differ.
	 */
	public static String createChartTitle(String sampleId, String title1, String title2) {
		return PipelineUtil.getsampleIdWithoutTimeStamp(sampleId) + " " + title1 + "-" + title2;
	}
	
	/**
	 * Removes all whitespace and appends .png. Example: id S1 with titles Read Depth and Chart
	 * gives S1ReadDepth-Chart.png.
	 */
	public static String createChartImageName(String sampleId, String title1, String title2) {
		String chartTitle = sampleId + " " + title1 + "-" + title2;
		return chartTitle.replaceAll("\\s+", "") + "."
		+ "png";
	}
	
	public static String getAbsoluteChartImagePath(String jobId,
			String sampleFolderName, String sampleId, String title1,
			String title2) {
		// When no job folder is found, the parent is null and File uses the bare image name, which
		// is relative to the working directory.
		String jobOutPutFolderPathFor = PipelineUtil.getJobOutPutFolderPathFor(jobId, sampleFolderName);
		String chartTitle = PipelineUtil.createChartTitle(sampleId,title1,title2);
		String createChartImageNameFromTitle = PipelineUtil.createChartImageName(sampleId, title1, title2);
		return new File(jobOutPutFolderPathFor, createChartImageNameFromTitle)
				.getAbsolutePath();
	}
	
	public static List<ImageIcon> getQCChartImages(String jobId, String sampleFolderName,
			String sampleId) {
		// Builds the list in a fixed order. The first, fourth and fifth charts are always added.
		// The second is the first existing of two file names, else a third name that is added
		// without an existence check. Up to four extra images follow, each added only when its
		// file exists. A null sample id gives an empty list.
		List<ImageIcon> imgs = new ArrayList<ImageIcon>();
		if (sampleId != null) {
			imgs.add(new ImageIcon(PipelineUtil.getAbsoluteChartImagePath(jobId, sampleFolderName, sampleId,
					Messages.getMessage(151331),
					Messages.getMessage(151328))));
			String chartImagePath = PipelineUtil.getAbsoluteChartImagePath(
					jobId, sampleFolderName, sampleId,
					Messages.getMessage(151503), 
					Messages.getMessage(151328)
					);
			String chartImageOldPath = PipelineUtil.getAbsoluteChartImagePath(
					jobId, sampleFolderName, sampleId,
					Messages.getMessage(151977), 
					Messages.getMessage(151328)
					);
			if (new File(chartImagePath).exists()) {
				imgs.add(new ImageIcon(chartImagePath));
			} else if (new File(chartImageOldPath).exists()){
				imgs.add(new ImageIcon(chartImageOldPath));
			}else {
				imgs.add(new ImageIcon(PipelineUtil.getAbsoluteChartImagePath(
						jobId, sampleFolderName, sampleId,
						Messages.getMessage(151332),
						Messages.getMessage(151328))));
			}

			imgs.add(new ImageIcon(PipelineUtil.getAbsoluteChartImagePath(
					jobId, sampleFolderName, sampleId,
					Messages.getMessage(151331),
					Messages.getMessage(151330))));

			imgs.add(new ImageIcon(PipelineUtil.getAbsoluteChartImagePath(
					jobId, sampleFolderName, sampleId,
					Messages.getMessage(151331),
					Messages.getMessage(151356))));
			String jobOutPutFolderPathFor = PipelineUtil.getJobOutPutFolderPathFor(jobId, sampleFolderName);
			File file = new File(jobOutPutFolderPathFor, "SampleReferenceQQ.png");
			if (file.exists()) {
				imgs.add(new ImageIcon(file.getAbsolutePath()));
			}
			file = new File(jobOutPutFolderPathFor, "ReferenceComparison.png");
			if (file.exists()) {
				imgs.add(new ImageIcon(file.getAbsolutePath()));
			}
			file = new File(jobOutPutFolderPathFor, sampleId + "_ONTARGET" + "." + "png");
			if (file.exists()) {
				imgs.add(new ImageIcon(file.getAbsolutePath()));
			}
			file = new File(jobOutPutFolderPathFor, sampleId + "_OFFTARGET" + "." + "png");
			if (file.exists()) {
				imgs.add(new ImageIcon(file.getAbsolutePath()));
			}
		}
		return imgs;
	}
	
	public static boolean isQCChartImagesAreAvailable(String jobId, String sampleFolderName, String sampleId) {
		// True only when the three charts that getQCChartImages always adds all exist, and at
		// least one of two file names for the second chart exists.
		String imgPath = PipelineUtil.getAbsoluteChartImagePath(
				jobId, sampleFolderName, sampleId,
				Messages.getMessage(151331),
				Messages.getMessage(151328));
		
		if (imgPath != null && new File(imgPath).exists()) {
				imgPath = PipelineUtil.getAbsoluteChartImagePath(jobId, sampleFolderName, sampleId, 
						Messages.getMessage(151331),
						Messages.getMessage(151330));
				if (imgPath != null && new File(imgPath).exists()) {
					
					imgPath = PipelineUtil.getAbsoluteChartImagePath(jobId, sampleFolderName, sampleId, 
							Messages.getMessage(151331),
							Messages.getMessage(151356));
					if (imgPath != null && new File(imgPath).exists()) {
						
						imgPath = PipelineUtil.getAbsoluteChartImagePath(jobId, sampleFolderName, sampleId, 
								Messages.getMessage(151332),
								Messages.getMessage(151328));
						String chartImagePath = PipelineUtil.getAbsoluteChartImagePath(
								jobId, sampleFolderName, sampleId,
								Messages.getMessage(151503), 
								Messages.getMessage(151328)
								);
						if ((imgPath != null && new File(imgPath).exists()) || (chartImagePath != null && new File(chartImagePath).exists())) {
							return true;
						}
					}
				}
		}
		return false;
	}
	
	public static StreamGobbler getStreamGobblerInstance(InputStream is, String type) {
		return new StreamGobbler(is,type);
	}
	
	/**
	 * Reads a process stream to its end; lines of an "ERROR" stream are logged as errors.
	 */
	public static class StreamGobbler extends Thread {

		InputStream is;
		String type;

		public StreamGobbler(InputStream is, String type) {
			this.is = is;
			this.type = type;
		}

		@Override
		public void run() {
			// Reading the stream on its own thread keeps a child process from blocking on a full
			// output pipe; the thread ends when the stream closes. Lines of any type other than
			// ERROR are read and discarded.
			try {
				InputStreamReader isr = new InputStreamReader(is);
				BufferedReader br = new BufferedReader(isr);
				String line = null;
				while ((line = br.readLine()) != null) {
					switch (type) {
					case "ERROR":
						objLogger.log(Level.ERROR, line);
						break;
					default:
						break;
					}
				}
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
	}
	
	/**
	 * This method is to compare version numbers, and this is in negative if
	 * existingVersion is smaller, but positive if bigger.
	 * 
	 * 2.6.6.1 comparing with 2.6.7 will be in negative; 2.6.7 comparing with
	 * 2.6.7.1 is negative as well.
	 * 
	 * @param existingVersion
	 * @param requiredVersion
	 * @return
	 */
	public static int versionComparator(String existingVersion, String requiredVersion){
		// Compares the dot-separated parts as numbers and pads the shorter version with zeros, so
		// 2.6 equals 2.6.0 and 2.10 ranks above 2.9. A part that is not a number has its last
		// character dropped before parsing, so 7a counts as 7; a part with two or more trailing
		// letters throws NumberFormatException. The only results are -1, 0 and 1.
		if(existingVersion.equals(requiredVersion)) return 0;
		String[] existingVersionSplits = existingVersion.split("\\.");
		String[] requiredVersionSplits = requiredVersion.split("\\.");
		int length = Math.max(existingVersionSplits.length, requiredVersionSplits.length);
		for (int i=0; i<length; i++){
			String existingVersionSplit = i<existingVersionSplits.length ? existingVersionSplits[i] : "0";
			String requiredVersionSplit = i<requiredVersionSplits.length ? requiredVersionSplits[i] : "0";
			int existingVerNum = 0;
			int requiredVerNum = 0;
			try{
				existingVerNum = Integer.parseInt(existingVersionSplit);
			}catch(NumberFormatException e){
				existingVersionSplit = existingVersionSplit.substring(0, existingVersionSplit.length()-1);
				existingVerNum = Integer.parseInt(existingVersionSplit);
			}
			try{
				requiredVerNum = Integer.parseInt(requiredVersionSplit);
			}catch(NumberFormatException e){
				requiredVersionSplit = requiredVersionSplit.substring(0, requiredVersionSplit.length()-1);
				requiredVerNum = Integer.parseInt(requiredVersionSplit);
			}
			if(existingVerNum < requiredVerNum)	return -1;
			if(existingVerNum > requiredVerNum)	return 1;
		}
		return 0;
	}
	
	public static String getCommaSeperatedFilesPath(String pair2) {
		// Turns each comma-separated name into an absolute path and joins them again with commas.
		// Example: a.bam,b.bam run from /work gives /work/a.bam,/work/b.bam. Names are not trimmed
		// before resolving.
		String[] splittedNames = pair2.split(",");
		String returnPath="";
		for(int i=0;i<splittedNames.length;i++){
			if(splittedNames[i] != null){
				returnPath = returnPath.trim() + new File(splittedNames[i]).getAbsolutePath() +",";
			}
		}
		returnPath = returnPath.substring(0,returnPath.lastIndexOf(","));
		return returnPath;
	}
	
	public static String getLocalCommonStoragePath(String commonStorageName, String host){
		// The default share name commonstorage, in any case, maps to the local storage root; any
		// other share is looked up under the key host:name, such as srv01:share2.
		String key = host+":"+commonStorageName;
		if(commonStorageName.equalsIgnoreCase("commonstorage")){
			return getLocalCommonStoragePath();
		}else{
			return getProperty(key);
		}
	}

	/**
	 * This method is to validate track files, if existing or not.
	 * 
	 * @param trackName
	 * @return
	 */
	public static boolean validateTrackFilesForWrokflowSubmission(String trackName, String designName) {
		// Names are split into display name and genome build. A null name and the placeholders
		// <NA> and <<NA>> pass without checks. A registered track must have an accessible file,
		// otherwise false is returned. An unregistered track passes only when the named design for
		// the same build lists it among its tracks; otherwise an error dialog is shown and false
		// is returned.
		String[] trackDispName = GenomeBuildUtil.getSplittedEntityName(trackName);
		if (!(trackName == null || trackName.equalsIgnoreCase("<NA>") || trackName.equalsIgnoreCase("<<NA>>"))) {
			String trackFileLoc = PipelineUtil.getTrackFileLocation(trackDispName[0], trackDispName[1]);
			try {
				if(trackFileLoc != null){
					GenePanelUtility.checkForSCFileNotFoundException(new File(trackFileLoc), Messages.applyPattern(152255, 
							new String[]{trackName}));
				}else{
					if(designName != null && !designName.trim().equals("")){
						String[] designDispName = GenomeBuildUtil.getSplittedEntityName(designName);
						GPRDesign designSel = DesignUtil.getDesignByName(designDispName[0], designDispName[1]);
						if(designSel == null || !(designSel instanceof GPRDesign) || !Arrays.asList(designSel.getTrackNames()).contains(trackDispName[0])){
							JOptionPane.showMessageDialog(MainApp.mainFrame, Messages.applyPattern(152255, 
										new String[]{trackName}), Messages.getMessage(150198), JOptionPane.ERROR_MESSAGE);
							return false;
						}
					}else{
						JOptionPane.showMessageDialog(MainApp.mainFrame, Messages.applyPattern(152255, 
								new String[]{trackName}), Messages.getMessage(150198), JOptionPane.ERROR_MESSAGE);
						return false;
					}
				}
				
			} catch (SCDataNotAccessibleException e) {
				e.printStackTrace();
				return false;
			}
		}
		return true;
	}
	
	/**
	 * This method is to validate site files, if existing or not.
	 * 
	 * @param siteName
	 * @return
	 */
	public static boolean validateSiteFilesForWrokflowSubmission(String siteName) {
		// Same placeholder rule as for tracks: a known site must have an accessible .bed file, and
		// an unknown site shows an error dialog and gives false.
		if(!(siteName == null || siteName.equalsIgnoreCase("<NA>") || siteName.equalsIgnoreCase("<<NA>>"))){
			String[] siteDispName = GenomeBuildUtil.getSplittedEntityName(siteName);
			String siteFileLoc = PipelineUtil.getSiteFileLocation(siteDispName[0], siteDispName[1]);
			try {
				if(siteFileLoc != null){
					GenePanelUtility.checkForSCFileNotFoundException(new File(siteFileLoc), Messages.applyPattern(152254, 
							new String[]{siteName}));
				}else{
					JOptionPane.showMessageDialog(MainApp.mainFrame, Messages.applyPattern(152570,
							new Object[] { siteName }), Messages.getMessage(150198), JOptionPane.ERROR_MESSAGE);
					return false;
				}
				
			} catch (SCDataNotAccessibleException e) {
				e.printStackTrace();
				return false;
			}
		}
		return true;
	}
	
	public static String[] getCategoryNames(){
		// Lists every category of every categorization template as <category>-<template>, template
		// by template in DAO order. Example: template T with categories A and B gives A-T and B-T.
		IGPRFactory instance = (IGPRFactory)MainApp.getSpringAppContext().getBean("GPREntityFactory");
		IGPREntityDao categoryTemplateDao = instance.getGPREntityDao("CategorizationTemplateDao");
		List<CategorizationTemplate> templates = (List) categoryTemplateDao.getAllEntities();
		String templateName;
		List<String> categoriesWithTeplateName = new ArrayList<String>();
		for(CategorizationTemplate template : templates){
			templateName = template.getName();
			for(Category category : template.getCategoryList()){
				categoriesWithTeplateName.add(category.getCategoryName()+"-"+templateName);
			}
		}
		return categoriesWithTeplateName.toArray(new String[categoriesWithTeplateName.size()]);
	}
	
	public static List<String> getCategoryNames(String categorizationUsed){
		// Same format, limited to the template whose template_name matches; the DAO result is cast
		// to a single template.
		IGPRFactory instance = (IGPRFactory)MainApp.getSpringAppContext().getBean("GPREntityFactory");
		IGPREntityDao categoryTemplateDao = instance.getGPREntityDao("CategorizationTemplateDao");
		Map<Object, Object> map = new HashMap<Object, Object>();
		map.put("template_name", categorizationUsed);
		CategorizationTemplate template = (CategorizationTemplate) categoryTemplateDao.getEntityByColumn(map);
		List<String> categoriesWithTeplateName = new ArrayList<String>();
		String templateName = template.getName();
		for(Category category : template.getCategoryList()){
			categoriesWithTeplateName.add(category.getCategoryName()+"-"+templateName);
		}
		return categoriesWithTeplateName;
	}

	public static String removeExtraSuffix(String key) {
		String originalFlag = "";
		// Cuts the key at the first of its two known suffix markers, tested in code order, and
		// returns the part before it; a key that carries neither marker gives an empty string, not
		// the key itself.
		if(key.indexOf("_SURESELECT")>-1) {
			originalFlag = key.substring(0,key.indexOf("_SURESELECT"));
		} else if(key.indexOf("_HALOPLEX")>-1) {
			originalFlag = key.substring(0,key.indexOf("_HALOPLEX"));
		}
		return originalFlag;
	}

	public static void removeHaloplexFlags(ArrayList<String> jobAnalysisFlags) {
		// Removes matching flags in place; removing through the iterator avoids a
		// ConcurrentModificationException. The next method does the same for the other marker.
		Iterator<String> flagsItr = jobAnalysisFlags.iterator();
		while(flagsItr.hasNext()){
			String flag = flagsItr.next();
			if(flag.indexOf("HALOPLEX")>-1){
				flagsItr.remove();
			}
		}
	}

	public static void removeSureSelectFlags(ArrayList<String> jobAnalysisFlags) {
		Iterator<String> flagsItr = jobAnalysisFlags.iterator();
		while(flagsItr.hasNext()){
			String flag = flagsItr.next();
			if(flag.indexOf("SURESELECT")>-1){
				flagsItr.remove();
			}
		}
	}

	/**
	 * Acts only for the two trio method types: it removes IParameters.BAQ_SNP_CALLER_FLAG from the
	 * list in place, compared case-insensitively.
	 */
	public static void removeTrioFlags(ArrayList<String> jobAnalysisFlags,AnalysisMethodType methodType) {
		if(methodType.getAnalysisMethodType().equals("TRIO_ANALYSIS_METHOD") ||
				methodType.getAnalysisMethodType().equals("TRIO_ANALYSIS_METHOD_SURESELECT")){
			Iterator<String> flagsItr = jobAnalysisFlags.iterator();
			while(flagsItr.hasNext()){
				String flag = flagsItr.next();
				if(flag.equalsIgnoreCase(IParameters.BAQ_SNP_CALLER_FLAG)){
					flagsItr.remove();
				}
			}
		}
	}
	
	public static void removeUnusedFlags(AnalysisMethodType methodType, ArrayList<String> jobAnalysisFlags) {
		// Values 0, 2 and 4 clear trio-only flags and then one family of flags. Values 1, 3 and 5
		// clear trio-only flags and fall through to 6, which clears the other family. Any other
		// value changes nothing. removeTrioFlags itself acts only for the trio method types.
		switch (methodType.getValue()) {
		case 0:
		case 2:
		case 4:
			removeTrioFlags(jobAnalysisFlags, methodType);
			removeSureSelectFlags(jobAnalysisFlags);
			break;
		case 1:
		case 3:
		case 5:
			removeTrioFlags(jobAnalysisFlags, methodType);
			// falls through
		case 6:
			removeHaloplexFlags(jobAnalysisFlags);
			break;
		default:
			break;
		}
		
	}

	public static int showDialog(
			String errorText,
			String msg,
			String dialogTitle,
			boolean isWarningMessage,
			boolean isErrorMessage,
			Long totalErrors) {
		// Shows errorText in a label and msg in a read-only text area 75 columns wide. With
		// isWarningMessage set, a yes/no confirm dialog is shown and its option returned, with the
		// label placed below the text unless isErrorMessage is also set. Otherwise a message
		// dialog is shown, with the panel height capped at 450 pixels, and 0 is returned.
		JPanel pnl = new JPanel(new BorderLayout());
		JLabel refWarningErrorMsg = new JLabel();
		int maxRows = 10;
		try {
			if(totalErrors > maxRows) {
				maxRows = totalErrors.intValue();
			}
		}catch (Exception e) {
		}
		JTextArea view = new JTextArea();
		view.setBackground(Color.WHITE);
		view.setEditable(false);
		JScrollPane jScrollPane = new JScrollPane(view);
		int selOption = 0;
		if(!isErrorMessage && isWarningMessage) {
			pnl.add(jScrollPane, BorderLayout.CENTER);
			pnl.add(refWarningErrorMsg, BorderLayout.SOUTH);
		} else {
			pnl.add(refWarningErrorMsg, BorderLayout.NORTH);
			pnl.add(jScrollPane, BorderLayout.CENTER);
		}
		refWarningErrorMsg.setText(errorText);
		view.setText(msg);
		view.setColumns(75);
		Dimension d = pnl.getPreferredSize();
		if(isWarningMessage) {
			selOption = JOptionPane.showConfirmDialog(MainApp.mainFrame, pnl,
				dialogTitle, JOptionPane.YES_NO_OPTION);
		} else if(isErrorMessage) { 
			if(d.getHeight()>450) {
				pnl.setPreferredSize(new Dimension((int)d.getWidth(), 450));
			}
			JOptionPane.showMessageDialog(MainApp.mainFrame, pnl,
				dialogTitle, JOptionPane.ERROR_MESSAGE);
		} else {
			if(d.getHeight()>450) {
				pnl.setPreferredSize(new Dimension((int)d.getWidth(), 450));
			}
			JOptionPane.showMessageDialog(MainApp.mainFrame, pnl,
				dialogTitle, JOptionPane.INFORMATION_MESSAGE);
		}
		return selOption;
	}
	public static String readHeadersFromFile(File file) {
		// Returns the leading lines that start with #, each followed by a newline, stopping at the
		// first other line; read errors are printed and the lines gathered so far are returned.
		StringBuilder sb = new StringBuilder();
		try (BufferedReader br = new BufferedReader(new FileReader(file))) {
			String line = "";
			while ((line = br.readLine()) != null) {
				if (line.startsWith("#")) {
					sb.append(line + "\n");
				} else {
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return sb.toString();
	}
	public static boolean isContainsDigit(String str) {
		// Any Unicode decimal digit counts, not only 0 to 9.
		for(char c : str.toCharArray()) {
			if(Character.isDigit(c)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * It combines the names to single string with the separator between them
	 * @param names
	 * @param separator
	 * @return
	 */
	public static String combineStringsBySeparator(String[] names , String separator){
		// Puts the separator only between items: {a, b, c} with ; gives a;b;c, and an empty array
		// gives "".
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<names.length;i++){
			if(i==names.length-1){
				sb.append(names[i]);
			}else{
				sb.append(names[i]+separator);
			}
		}
		
		return sb.toString();
	}
	public static boolean isPipelineMgrPrivate(String machineName, ApplicationContext applicationContext) {
		// Reads this machine's allow-others-jobs setting. The manager counts as private (true)
		// when the value is missing or empty, when it is any text other than true, or when the
		// lookup fails; only the text true makes it shared.
		try{
			IGPRFactory instance = (IGPRFactory)applicationContext.getBean("GPREntityFactory");
			IGPREntityDao clientDao = instance.getGPREntityDao("ClientDao");
			Map<Object, Object> map = new HashMap<Object, Object>();
			map.put("MachineName", machineName);
			System.out.println("machineName:"+machineName);
			String returnValue = (String)clientDao.getEntityData(null, "SELECT_ALLOW_OTHERS_JOB_FROM_CLIENT_CONNECTION_INFO_WHERE_CLIENTNAME", map);
			System.out.println("returnValue:"+returnValue);
			if(returnValue == null || returnValue.isEmpty()){
				return true;
			}else{
				return !Boolean.valueOf(returnValue);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return true;
	}
	
	public static void saveAuditFromFileToDB(String jobPath , String jobId , String sampleID,String userId,IGPREntityDao triageDao,boolean deleteFile){
		// Each line of jobAudit.txt is <timestamp>,<field1>,<field2>|<action json>, where NEW_LINE
		// stands for line breaks inside the JSON. Each line becomes one INSERT_INTO_TRIAGE_AUDIT
		// row; a missing JSON is stored as a single space. A timestamp not in yyyy-MM-dd
		// HH:mm:ss.SSS form is stored as null. With deleteFile set, the file is removed afterwards
		// even if reading failed.
		File auditFile = new File(jobPath,"jobAudit.txt");
		if(auditFile.exists()){
			try (BufferedReader reader = new BufferedReader(new FileReader(auditFile));){
				String line = null;
				while((line=reader.readLine())!=null){
					String[] pipeSplit = line.split("\\|");
					String auditLine = pipeSplit[0];
					String actionJson = null;
					
					if(pipeSplit.length>1){
						actionJson = pipeSplit[1].replace("NEW_LINE", "\n");
					}
					String[] split = auditLine.split(",");
					SimpleDateFormat format = GenePanelDateUtil.getDateFormat("yyyy-MM-dd HH:mm:ss.SSS");					
					Timestamp timestamp = null;
					if(split[0]!=null && !split[0].isEmpty()){						
						try {
							timestamp = new Timestamp(format.parse(split[0]).getTime());
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
					triageDao.updateEntityData(null, "INSERT_INTO_TRIAGE_AUDIT", new Object[] { jobId , split[1], userId, split[2], timestamp,actionJson != null?actionJson:" ",sampleID}, null);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if(deleteFile){
			auditFile.delete();
		}
}
	

	/**
	 * This method formats the TsTv details output into aligned columns.
	 */
	public static String[] formatTsTVResult(String tsTvResult) {

		// Splits the text into lines and tab cells. The label cell of lines naming Sample,
		// Transitions or Ts/Tv loses its colons and gets two tabs before a new colon, and
		// Transversions gets one tab, so the values line up. Example: "Transitions:\t120" becomes
		// "Transitions\t\t:  120\t". Each formatted line is also printed to standard output.
		String eachLine[] = tsTvResult.split("\n");
		String[] finalOutput = new String[eachLine.length];
		int cnt = 0;
		for (int i = 0; i < eachLine.length; i++) {
			String colData[] = eachLine[i].split("\t");
			StringBuilder sb = new StringBuilder();

			if (colData[0].indexOf("Sample") > -1 || colData[0].indexOf("Transitions") > -1
					|| colData[0].indexOf("Ts/Tv") > -1) {

				colData[0] = colData[0].replace(":", "").trim() + "\t" + "\t" + ":";
			}

			else if (colData[0].indexOf("Transversions") > -1) {
				colData[0] = colData[0].replace(":", "").trim() + "\t" + ":";
			}

			sb.append(colData[0] + " " + " ");
			for (int j = 1; j < colData.length; j++) {
				sb.append(colData[j] + "\t");
			}
			finalOutput[cnt] = sb.toString();
			System.out.println(finalOutput[cnt]);
			cnt++;
		}
		System.out.println();
		return finalOutput;
	}

	public static String getTotalTime(long startTimeInMillis, long endTimeInMillis) {
		// Formats the elapsed milliseconds as HH:mm:ss,SSS; 3723004 ms gives 01:02:03,004.
		long timeInMS = endTimeInMillis - startTimeInMillis;
		return DurationFormatUtils.formatDuration(timeInMS, "HH:mm:ss,SSS");
	}
	public static boolean runLoacteItForSureSelect(ISureCallDataFile sureCallDataFile) {
		// True only when the first data file is of the unaligned single type and has a selected
		// barcode location. Its PLATFORM_TYPE, when present, must equal one fixed platform name,
		// and its ENRICHMENT_MRTHOD, when present, must equal one fixed value, both compared
		// case-insensitively. Any other first data file gives false.
		boolean runLocateIt = true;
		AbstractSureCallDataFile abstractSureCallDataFile = sureCallDataFile.getDataList().get(0);
		if(abstractSureCallDataFile instanceof UnAlignedSingleSureCallDataFile) {
			String selectedBarCodeLoc = ((UnAlignedSingleSureCallDataFile)abstractSureCallDataFile).getSelectedBarCodeLoc();
			if(selectedBarCodeLoc == null || selectedBarCodeLoc.isEmpty()) {
				runLocateIt = false;
			}
			UnAlignedSingleSureCallDataFile dataFile = (UnAlignedSingleSureCallDataFile)abstractSureCallDataFile;
			TreeMap<String,Object> sampleProperties = dataFile.getSampleProperties();
			if(sampleProperties.containsKey("PLATFORM_TYPE") && !((String)sampleProperties.get("PLATFORM_TYPE")).equalsIgnoreCase("Illumina")) {
				runLocateIt = false;
			}
			if(sampleProperties.containsKey("ENRICHMENT_MRTHOD") && runLocateIt) {
				runLocateIt = Boolean.valueOf(String.valueOf(sampleProperties.get("ENRICHMENT_MRTHOD")).equalsIgnoreCase("XT/XT2"));
			}
			
		} else {
			runLocateIt = false;
		}
		return runLocateIt;
	}
	
	public static boolean runtransLocation(SureCallJobArguements sureCallJobArguements){
		
		// True when the first data file's ASSAY design value equals one fixed assay constant,
		// ignoring case, and the analysis parameters have TRANSLOCATION_FLAG set to true.
		boolean runtransLocation = false;
		JobArguments jobArguments = sureCallJobArguements.getJobArguements();
		ISureCallDataFile sureCallDataFile = jobArguments.getSureCallDataFile();
		ArrayList<AbstractSureCallDataFile> dataList = sureCallDataFile.getDataList();
		AnalysisMethod analysisMethod = sureCallDataFile.getAnalysisMethod();
		String[] inputBams = new String[dataList.size()];
		String assayType = (String) dataList.get(0).getDesignInfo().get("ASSAY");
		boolean translocationFlag = Boolean.valueOf(analysisMethod.getParamMap().getProperty(IParameters.TRANSLOCATION_FLAG));
		if(assayType.equalsIgnoreCase("ASSAY_SURESELECT") && translocationFlag) {
			runtransLocation=true;
		}	
		return runtransLocation;
		
	}
	
	public static String getUserId(String userName, String domain, IGPREntityDao userDao){
		// Looks up the user by name and domain through the USER_ID query and returns element 0 of
		// the resulting array, so the query must return at least one element.
		Map<Object, Object> map = new HashMap<Object, Object>();
		map.put("user.name", userName);
		map.put("USER_DOMAIN", domain);
		String[] userInfo = (String[]) userDao.getEntityData(null, "USER_ID", map);
		return userInfo[0];
	}
	
		
	public static boolean isAIO(SureCallJobArguements sureCallJobArguements) {
		// True when the job's analysis type is AIO; an exception while reading it is printed and
		// gives false.
		try {
			if ((AnalysisType.AIO.equals(sureCallJobArguements.getJobArguements().getAnalysisType()))) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public static boolean IsPairCNV(JobArguments jobArguments) {
		
		// Rebuilds the extended job arguments from the job folder and returns true only for a
		// tumor analysis that lists at least one CNV output.
		SureCallJobArguements scjba = SureCallJobArguementUtil.generateSurecallJobArguments(jobArguments.getJobFolder());
		boolean isCNV = false;
		List<String> outputCNVList = scjba.getOutputCNVList();
		if (outputCNVList != null && outputCNVList.size() > 0) {
			isCNV = true;
		}
		AnalysisType analysisType = scjba.getJobArguements().getAnalysisType();
		boolean isPairWithCNV = analysisType.equals(AnalysisType.TUMOR) && isCNV ;
		
		return isPairWithCNV;

	}
	
}
