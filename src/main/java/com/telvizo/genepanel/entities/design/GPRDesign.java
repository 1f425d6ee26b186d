/*
 * Represents one gene-panel design as an entity: an ID generated at construction, a name, a type
 * code from IGPRDesign, BED and GFF paths, and a free-form attribute map that carries genome
 * build, platform, order flag, read length and the AIO gene track path. Most file lookups start
 * from getSavedFolderPath, which falls back to a folder under the common storage directory keyed
 * by designID, and then filter that folder's listing by name. Annotation methods look at VCF files
 * there, track names come from a property file of suffixes, and AIO gene rows are parsed once from
 * a tab-separated file and cached.
 */
package com.telvizo.genepanel.entities.design;

import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.AbstractGPREntity;
import com.telvizo.genepanel.entities.IGenomeBuild;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;
import com.telvizo.genepanel.entities.factory.IGPRFactory;
import com.telvizo.genepanel.utility.GenePanelDateUtil;
import com.telvizo.genepanel.utility.GenomeBuildUtil;
import com.telvizo.genepanel.utility.IGenomeDisplayable;
import com.telvizo.genepanel.utility.Messages;
import com.telvizo.genepanel.utility.PipelineUtil;
import com.telvizo.genepanel.utility.PropertyFileReaderWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Properties;

/**
 * <pre>
 * 
 *  GPR AbstractEntity -> GPR Design Entity object representation
 *  used for Design CRUD operations
 *  
 * </pre>
 * 
 * @see AbstractGPREntity
 */
public class GPRDesign extends AbstractGPREntity implements IGenomeBuild, IGenomeDisplayable {

	private static final long serialVersionUID = 1L;
	public static final String DESIGN_NAME_COL = "design_name";

	/**
	 * Lazily filled cache of AIO gene rows; once it is set, even to an empty list, getGeneDataList
	 * never rereads the track file.
	 */
	private ArrayList<AioDesignGene> geneDataList;


	protected String designID;
	protected String designName;
	protected int designType;
	protected String bedFile;
	protected String gffFile;

	public GPRDesign(int designType, String designName, String bedFilePath,
			String gffFilePath) {
		this(designType);
		this.designName = designName;
		this.bedFile = bedFilePath;
		this.gffFile = gffFilePath;
	}

	/**
	 * <pre>
	 * Constructor which sets the attributes of the AbstractGPREntity abstract
	 * class
	 * </pre>
	 * 
	 * @param createdDate
	 *            - Entity Create Date
	 * @param modifiedDate
	 *            - modifiedDate
	 * @param ownerId
	 *            - Owner Id
	 * @param entityType
	 **/
	public GPRDesign(Date createdDate, Date modifiedDate, String ownerId,
			int entityType) {
		// This constructor skips the designType one, so designID stays null and designType stays 0
		// (SURE_SELECT_DESIGN) until they are set.
		super(createdDate, modifiedDate, ownerId, entityType);
	}

	public GPRDesign(int designType, String designName, String designBedFile,
			String designGffFile, HashMap<String, Object> entityAttributes) {

		this(designType);
		this.designName = designName;
		this.bedFile = designBedFile;
		this.gffFile = designGffFile;
		this.setEntityAttributes(entityAttributes);

	}

	/**
	 * Design name, with the genome build appended when more than one build is supported
	 * 
	 * @return
	 */
	public String getDisplayName() {
		// With one supported build the bare name is returned; with several, a message pattern
		// filled with this design's genome build is appended.
		if (GenomeBuildUtil.getSupportedGenomeBuilds().length > 1) {

			return getDesignName()
					+ Messages.applyPattern(
							152534,
							new String[] { getGenomeBuild() });
		} else {
			return getDesignName();
		}
	}

	/**
	 * @return the savedDesignFileLocation
	 */
	public String getSavedDesignFilePath() {

		// Names ending in covered.bed or covered_probes.bed, in any letter case, are looked for
		// first. listFiles returns null for a missing folder and gives no defined order, so with
		// several matches whichever comes first is returned.
		final File[] files = new File(getSavedFolderPath())
				.listFiles(new FilenameFilter() {
					public boolean accept(File dir, String filename) {

						if (filename.toLowerCase().endsWith(
								"covered.bed".toLowerCase())
								|| filename.toLowerCase().endsWith(
										"covered_probes.bed".toLowerCase())) {
							return true;
						}
						return false;
					}
				});

		if (files != null && files.length > 0) {
			// for now take only bed files
			return files[0].getAbsolutePath();
		}

		final File[] designFiles = new File(getSavedFolderPath())
				.listFiles(new FilenameFilter() {
					public boolean accept(File dir, String filename) {

						// This fallback prefix check is case-sensitive, unlike the suffix check
						// above; null results when neither kind of file exists.
						if (filename.startsWith("designFile")) {
							return true;
						}
						return false;
					}
				});

		if (designFiles != null && designFiles.length > 0) {

			return designFiles[0].getAbsolutePath();

		}
		return null;

	}

	@Override
	public String getSavedFolderPath() {

		String savedFolderPath = super.getSavedFolderPath();

		// Without a stored folder the path becomes COMMON_STORAGE_DIR/gprdesigns/<designID>, so
		// designID must already be set, since File rejects a null child name.
		if (savedFolderPath == null || savedFolderPath.isEmpty()) {
			final String DEFAULT_SAVED_DESIGN_LOCATION = 
					PipelineUtil
					.getProperty("COMMON_STORAGE_DIR");

			savedFolderPath = new File(new File(
					DEFAULT_SAVED_DESIGN_LOCATION, "gprdesigns"),
					getDesignID()).getAbsolutePath();
		}

		return savedFolderPath;
	}

	/**
	 * <pre>
	 * Get the Genome Build for design
	 * 1. it tries to read 'GENOME_BUILD' from design entity attributes map
	 * 2. If it doesn't exist, the default genome build of IGenomeBuild is used 
	 * </pre>
	 */
	@Override
	public String getGenomeBuild() {

		// A non-empty stored attribute wins; an empty string falls through to the interface
		// default, just like a missing one.
		if (entityAttributes != null) {
			String genomeBuild = (String) entityAttributes
					.get("GENOME_BUILD");
			if (genomeBuild != null && !genomeBuild.isEmpty()) {
				return genomeBuild;
			}
		}

		return IGenomeBuild.super.getGenomeBuild();
	}

	/**
	 * <pre>
	 * If the GPRDesign object is played with IGenomeBuild capability, 
	 * GENOME_BUILD attribute will be added to entityAttributes
	 * <code> entityAttributes.put(GENOME_BUILD, genomeBuild); </code>
	 * 
	 * </pre>
	 */
	@Override
	public void setGenomeBuild(Object genomeBuild) {

		// The map is created on demand, so this works on a design whose attributes were never set.
		if (entityAttributes == null) {
			entityAttributes = new HashMap<String, Object>();
		}
		entityAttributes.put(
				"GENOME_BUILD", genomeBuild);

	}


	/**
	 * <pre>
	 * Updates the 'ANNOTATIONS' column of the design entity (set to null)
	 * </pre>
	 */
	public void updateAnnotations() {

		// Writes null into the ANNOTATIONS column for this design ID with no column filter map; if
		// the factory returns no DAO nothing happens, and the boolean result is not used.
		final IGPRFactory igprFactory = MostUsedBeans.getIgprFactoryInstance();
		IGPREntityDao designDao = igprFactory
				.getGPREntityDao("DesignDao");
		if (designDao != null) {
			designDao.updateEntityData(getDesignID(),
					"ANNOTATIONS", null, null);
		}
	}

	/**
	 * <pre>
	 * Gets the latest annotation from saved design folder
	 * </pre>
	 * 
	 * @return
	 */
	public String getLatestAnnotation() {
		String gprDesignsFolder = getSavedFolderPath();

		final String designVcfFileName = "designVCFFile.vcf";
		// Stripping the extension gives the prefix designVCFFile, so candidates are
		// designVCFFile*.vcf, including the plain undated name; choosing among them with the
		// time-stamp pattern is left to PipelineUtil.getLatestFileName.
		final String fileNameWithoutExt = designVcfFileName
				.substring(0, designVcfFileName.lastIndexOf("."));
		File designDir = new File(gprDesignsFolder);
		final File[] list = designDir.listFiles(new FilenameFilter() {

			@Override
			public boolean accept(File dir, String name) {
				if (name.startsWith(fileNameWithoutExt)
						&& name.endsWith(".vcf")) {
					return true;
				}
				return false;
			}
		});

		DateFormat df = GenePanelDateUtil.getDateFormat("yyyy_MMM_dd_HH_mm_ss");
		return PipelineUtil.getLatestFileName(list, df,
				designVcfFileName, ".vcf");

	}

	/**
	 * <pre>
	 * Gets the respective annotation by its time stamp supplied
	 * </pre>
	 * 
	 * @param timeStamp
	 * @return
	 */
	public String getAnnotationByTimeStamp(String timeStamp) {

		String gprDesignsFolder = getSavedFolderPath();

		File designDir = new File(gprDesignsFolder);
		// Unlike getLatestAnnotation, any .vcf name is a candidate here, and the time stamp is cut
		// at a fixed position whatever the prefix.
		File[] list = designDir.listFiles(new FilenameFilter() {

			@Override
			public boolean accept(File dir, String name) {
				if (name.endsWith(".vcf")) {
					return true;
				}
				return false;
			}
		});

		final String designVcfFileName = "designVCFFile.vcf";
		// based on time stamp, check the matching file is present in saved
		// location
		if (list != null && list.length > 0) {
			for (File file : list) {

				String name = file.getName();
				// dateStart is 17 - 3 = 14, the length of designVCFFile plus one separator; for
				// example, designVCFFile_ts1.vcf gives dateEnd 17 and the substring ts1. Only the
				// bare file name is returned, not a path.
				int dateStart = designVcfFileName.length() - 3;
				int dateEnd = name.lastIndexOf(".vcf");
				// file names without a time stamp part can't match
				if (dateEnd < dateStart) {
					continue;
				}
				String dateString = name.substring(dateStart, dateEnd);
				if (dateString.equalsIgnoreCase(timeStamp)) {
					return name;
				}

			}
		}
		return null;
	}

	/**
	 * Checks if an annotation file is present
	 * 
	 * @return
	 */
	public boolean isAnyAnnotationPresent() {
		String gprDesignsFolder = getSavedFolderPath();

		File designDir = new File(gprDesignsFolder);
		File[] list = designDir.listFiles(new FilenameFilter() {

			@Override
			public boolean accept(File dir, String name) {
				if (name.endsWith(".vcf")) {
					return true;
				}
				return false;
			}
		});

		if (list != null && list.length > 0) {
			for (File file : list) {
				// Zero-length .vcf files do not count; a missing folder gives a null list and so
				// false.
				if (file.length() > 0) {
					return true;
				}

			}
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Null when the design was built without a name.
		return this.designName;
	}

	/**
	 * Getting the track names available for the design
	 * 
	 */
	public String[] getTrackNames() {
		String gprDesignsFolder = getSavedFolderPath();

		File designDir = new File(gprDesignsFolder);
		Properties designTrackNameProperties = new Properties();

		// If the property file can't be read, the exception is only printed and the empty
		// Properties stays, so no file passes the filter below.
		try {
			designTrackNameProperties = PropertyFileReaderWriter.readFile("DESIGN_TRACK_NAME_PROP");
		} catch (Exception e) {
			System.out.println("exception:: " + e);
		}

		final Collection<Object> designFileNames = designTrackNameProperties.values();
		String[] list = designDir.list(new FilenameFilter() {

			@Override
			public boolean accept(File currentDir, String name) {
				File f = new File(currentDir, name);
				if (f.isDirectory()) {
					return false;
				}

				// These exclusions run before the suffix checks, so an alltracks.bed name is
				// rejected even when it ends with a listed suffix.
				if (name.toLowerCase().endsWith("alltracks.bed")
						|| name.equals("designFile.bed")) {
					return false;
				}
				if (designFileNames != null) {
					for (Object str : designFileNames) {
						// For each configured suffix, if <designName>_<suffix> exists, only that
						// exact name (any case) is accepted for it; otherwise any name ending with
						// the suffix is. For example, with suffix covered.bed and P1_covered.bed
						// present, old_covered.bed is not accepted through that suffix.
						if (new File(currentDir, designName + "_"
								+ str.toString()).exists()) {
							if (name.equalsIgnoreCase(designName + "_"
									+ str.toString())) {
								return true;
							}
							continue;
						}

						if (name.endsWith(str.toString())) {
							return true;
						}

					}
				}
				return false;
			}
		});

		// Null when the saved folder is not a directory, as File.list returns then.
		return list;
	}
	
	public String getPlatform() {
		// A missing PLATFORM attribute yields an empty string rather than null.
		Object platformAttributeObject = entityAttributes.get("PLATFORM");
		if (platformAttributeObject != null){
			return (String) platformAttributeObject;
		}
		else{
			return "";
		}
		
	}
	
	public Boolean isOrdered() {
		Object isOrderedAttribute = entityAttributes.get("IS_ORDERED");
		if (isOrderedAttribute != null){
			// The value goes through toString, so both a Boolean and the text true in any case
			// give TRUE; any other value gives FALSE.
			return Boolean.valueOf(isOrderedAttribute.toString());
		}
		else{
			return Boolean.FALSE;
		}
		
	}

	public int getReadLength() {
		Object read_length = entityAttributes.get("READ_LENGTH");
		if (read_length != null){
			// Accepts an Integer or numeric text; non-numeric text throws NumberFormatException,
			// and a missing attribute gives 0.
			return Integer.parseInt(read_length.toString());
		}
		else{
			return 0;
		}
		
	}

	/**
	 * @return the designID
	 */
	public String getDesignID() {
		return designID;
	}

	/**
	 * @param designID
	 *            the designID to set
	 */
	public void setDesignID(String designID) {
		this.designID = designID;
	}

	/**
	 * @return the designName
	 */
	public String getDesignName() {
		return designName;
	}

	/**
	 * @param designName
	 *            the designName to set
	 */
	public void setDesignName(String designName) {
		this.designName = designName;
	}

	/**
	 * @return the designType
	 */
	public int getDesignType() {
		return designType;
	}

	/**
	 * @param designType
	 *            the designType to set
	 */
	public void setDesignType(int designType) {
		this.designType = designType;
	}

	/**
	 * @return the bedFile
	 */
	public String getBedFile() {
		return bedFile;
	}

	/**
	 * @param beFile
	 *            the bedFile to set
	 */
	public void setBedFile(String beFile) {
		this.bedFile = beFile;
	}

	/**
	 * @return the gffFile
	 */
	public String getGffFile() {
		return gffFile;
	}

	/**
	 * @param gffFile
	 *            the gffFile to set
	 */
	public void setGffFile(String gffFile) {
		this.gffFile = gffFile;
	}

	/**
	 * @param designType
	 */
	public GPRDesign(int designType) {
		this.designType = designType;
		// Every design created through this constructor, directly or by chaining, gets an ID that
		// PipelineUtil generates from this instance.
		this.designID = PipelineUtil.getUniqueID(this);
	}

	
	/**
	 * AIO Design table/panel gene list 
	 * 
	 * @return
	 */
	public ArrayList<AioDesignGene> getGeneDataList() {
		
		// Non-AIO designs get null rather than an empty list, so callers must tell the two apart.
		if(getDesignType() != IGPRDesign.AIO_DESIGN) {
			return null;
		}
		
		if(geneDataList == null) {			
			ArrayList<AioDesignGene> geneListTemp = new ArrayList<AioDesignGene>();
			
			// The track path is read via toString; without the attribute the cache becomes an
			// empty list.
			if(getEntityAttributes().containsKey("AIO_DESIGN_GENE_TRACK")
					&& getEntityAttributes().get("AIO_DESIGN_GENE_TRACK") != null ) {
					
				Object trackFile = getEntityAttributes().get("AIO_DESIGN_GENE_TRACK");
				final File geneFile = new File(trackFile.toString());					
				geneListTemp = getGeneListFromDesignGeneFile(geneFile);
					
			}
						
			geneDataList = geneListTemp;
		}
		
		return geneDataList;
	}

	/*Get the gene list from the ml file provided in geneFle param
	 * @param geneFile - Genelist ML file for the design gene list
	 * @return
	 */
	public static synchronized ArrayList<AioDesignGene> getGeneListFromDesignGeneFile(final File geneFile) {
		// Being static synchronized, reads from all designs run one at a time on the class lock. A
		// missing file yields an empty list; an IOException during the read is printed and the
		// rows read so far are returned.
		ArrayList<AioDesignGene> geneListTemp = new ArrayList<>();
		if(geneFile.exists()) {						
			try(BufferedReader br = new BufferedReader(new FileReader(geneFile))) {			
				String line ;
				while ((line = br.readLine()) != null) {
					if(!line.isEmpty()) {
						final String[] split = line.split("\t");
						// Needs at least five tab-separated fields: fields 0, 1 and 4 are kept as
						// text, 2 and 3 are parsed as integers, and the raw line is kept too. For
						// example, a\tb\t10\t20\tc becomes one row; a non-integer position throws
						// NumberFormatException, which is not caught.
						if(split.length > 4) {
							geneListTemp.add(new AioDesignGene(split[0], split[1], Integer.parseInt(split[2]), Integer.parseInt(split[3]), split[4], line));
						}
					}
				}
			} catch (IOException e) {
				
				e.printStackTrace();
			}
		}
		
		return geneListTemp;
	}

}
