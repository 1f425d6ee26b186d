/*
 * Entity for a reference sample: its name, type, status, list of files, and the attribute map
 * inherited from AbstractGPREntity. Several getters fall back between a field and the attribute
 * map (description, sample type, genome build), and tags are read from the map alone.
 * getEntityAttributes creates the map on demand. The QC status and the tags are written both into
 * the map and through the "ReferenceDao" DAO, keyed by reference_id. The folder path defaults to
 * COMMON_STORAGE_DIR/Reference/<id>, and BAM files in it are found by file-name suffix.
 */
package com.telvizo.genepanel.entities;

import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;
import com.telvizo.genepanel.entities.factory.IGPRFactory;
import com.telvizo.genepanel.utility.GenomeBuildUtil;
import com.telvizo.genepanel.utility.IGenomeDisplayable;
import com.telvizo.genepanel.utility.Messages;
import com.telvizo.genepanel.utility.PipelineUtil;
import com.telvizo.genepanel.utility.ReferenceUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ReferenceFile extends AbstractGPREntity implements IGenomeBuild,IGenomeDisplayable {
	
	private static final long serialVersionUID = 4461700718372277639L;

	public static final String REFERENCE_NAME_COL="reference_name";
	
	protected String reference_id;
	
	protected String reference_name;
	
	protected String reference_type;
	
	protected String reference_job_id;
	
	protected String reference_status;
	
	protected List<?> reference_files;
	
	protected  String qc_validation_status;
	
	protected ArrayList<String> reference_tags;
	
	protected String refrence_description;
	
	protected Integer reference_sample_type;
	
	protected boolean isValidReferenceFile;
	
	/**
	 * Separator that getReference_file_paths places between the file entries when it joins them.
	 */
	public static final String REF_FILE_SEPARATOR="?";
	
	
    /**
     * Sets every field except reference_tags; the int sample type is boxed into the Integer field.
     */
    public ReferenceFile(Date createTime, Date lastModifiedTime, String ownerID, int entityType,
			String reference_id, String reference_name, String reference_type, String reference_job_id,
			String reference_status, List<?> reference_files, String qc_validation_status, String refrence_description,
			int reference_sample_type,boolean isValidReferenceFile) {
		super(createTime, lastModifiedTime, ownerID, entityType);
		this.reference_id = reference_id;
		this.reference_name = reference_name;
		this.reference_type = reference_type;
		this.reference_job_id = reference_job_id;
		this.reference_status = reference_status;
		this.reference_files = reference_files;
		this.qc_validation_status = qc_validation_status;
		this.refrence_description = refrence_description;
		this.reference_sample_type = reference_sample_type;
		this.isValidReferenceFile = isValidReferenceFile;
	}


	public String getReference_description() {
		Object object = getEntityAttributes().get("REFERENCE_DESCRIPTION");
		// A non-null field wins over the REFERENCE_DESCRIPTION attribute; with neither, an empty
		// string is returned.
		return refrence_description == null ? (( object != null) ? String.valueOf(object) : "") : refrence_description;
	}

	public void setRefrance_description(String refrance_description) {
		this.refrence_description = refrance_description;
	}

	public Integer getReference_sample_type() {
		Object object = getEntityAttributes().get("REFERENCE_SAMPLE_TYPE");
		// The field wins; otherwise the attribute is parsed as an int, so a non-numeric value
		// throws NumberFormatException, and with neither present the result is 0.
		return reference_sample_type == null ? (( object != null) ? Integer.parseInt(String.valueOf(object)) : 0) : reference_sample_type;
	}

	public void setReference_sample_type(Integer reference_sample_type) {
		this.reference_sample_type = reference_sample_type;
	}

	public void setQc_validation_status(String qc_validation_status) {
		this.qc_validation_status = qc_validation_status;
	}

	public String getReference_file_paths() {
		// Each entry is appended through its string form followed by "?"; e.g. [a.bam, b.bai]
		// yields "a.bam?b.bai". A null list throws NullPointerException.
		StringBuilder str=new StringBuilder();
		for(int i=0;i<reference_files.size();i++){
			str.append(reference_files.get(i));
			str.append(REF_FILE_SEPARATOR);
		}
		// drop the trailing separator
		if(str.length()>1)
			return str.substring(0,str.length()-1);
		else
			return str.toString();
	}

	public String getInputPathForReference(){
		// Prefers the path that ReferenceUtil derives from the saved folder and falls back to the
		// joined file list when that is null.
		String inputPathForReference = ReferenceUtil.gePathForReferenceBAM(this.getSavedFolderPath());
		if(inputPathForReference != null){
			return inputPathForReference;
		}
		return getReference_file_paths();
	}
	
	/**
	 * @return the folder of this reference, by default below the common storage directory
	 */
	@Override
	public String getSavedFolderPath(){
		String savedFolderPath = super.getSavedFolderPath();
		// Fallback when the inherited path is null or empty; e.g. COMMON_STORAGE_DIR=/data and id
		// R1 give /data/Reference/R1.
		if(savedFolderPath == null || savedFolderPath.isEmpty()){
			final String cmnStorage = PipelineUtil.getProperty("COMMON_STORAGE_DIR");

			savedFolderPath=cmnStorage;
			
			savedFolderPath+=File.separator+"Reference";
			savedFolderPath+=File.separator+this.getReference_id();
		}
		return savedFolderPath;
	}
	
	public List<?> getReference_files() {
		return reference_files;
	}

	public void setReference_files(List<?> reference_files) {
		this.reference_files = reference_files;
	}

	public String getReference_job_id() {
		return reference_job_id;
	}

	public void setReference_job_id(String reference_job_id) {
		this.reference_job_id = reference_job_id;
	}
	
	
	public String getReference_name() {
		return reference_name;
	}

	public void setReference_name(String reference_Name) {
		this.reference_name = reference_Name;
	}

	public String getReference_type() {
		return reference_type;
	}

	public void setReference_type(String reference_type) {
		this.reference_type = reference_type;
	}

	

	public String getReference_status() {
		return reference_status;
	}

	public void setReference_status(String reference_status) {
		this.reference_status = reference_status;
	}

	
	/**
	 * @return the isValidReferenceFile
	 */
	public boolean isValidReferenceFile() {
		return isValidReferenceFile;
	}

	/**
	 * @param isValidReferenceFile the isValidReferenceFile to set
	 */
	public void setValidReferenceFile(boolean isValidReferenceFile) {
		this.isValidReferenceFile = isValidReferenceFile;
	}
	
	public String getReference_id() {
		return reference_id;
	}

	public void setReference_id(String reference_id) {
		this.reference_id = reference_id;
	}

	/**
	 * Assigns a fresh unique id; the name-based constructors chain to this one, while the
	 * date-based constructors leave reference_id unset.
	 */
	public ReferenceFile() {
		setReference_id(PipelineUtil.getUniqueID(this));
	}
	public ReferenceFile(Date createTime, Date lastModifiedTime, String ownerID, int entityType) {
		super(createTime, lastModifiedTime, ownerID, entityType);
	}
	
	public ReferenceFile(String refName, String refType,String refStatus,
			List<?> reference_files,HashMap<String,Object> refAttributes) {
		this();
		setReference_name(refName);
		setReference_type(refType);
		setReference_status(refStatus);
		setReference_files(reference_files);
		setEntityAttributes(refAttributes);
	}

		
	public ReferenceFile(String refName, String refType, String refStatus, List<?> reference_files,
			HashMap<String, Object> refAttributes, String refrence_group,String refrance_description,int reference_sample_type) {
		this();
		setReference_name(refName);
		setReference_type(refType);
		setReference_status(refStatus);
		setReference_files(reference_files);
		setEntityAttributes(refAttributes);
		setReference_sample_type(reference_sample_type);
		setRefrance_description(refrance_description);
	}


	public String getSavedReferenceFilePath() {
		File refDir = new File(this.getSavedFolderPath());
		// Accepts only names ending in "bam"; listFiles returns null when the folder is missing or
		// is not a directory, and the method then returns null.
		File[] list = refDir.listFiles(new FilenameFilter() {
			
			@Override
			public boolean accept(File dir, String name) {
				if(name.endsWith("bam")) {
					return true;
				}
				return false;
			}	
		});
		if(list!=null && list.length>0) {
		      // When several files match, the first in listFiles order is used, and that order is
		      // not sorted.
		      return list[0].getAbsolutePath();
		}
		return null;
	}
	
	@Override
	public String toString() {
		return reference_name;
	}
	
	public String getQCValidationStatus() {

		String status = null;
		// Takes the stored status only when IS_VALIDATION_PERFORMED parses as true and a
		// QC_VALIDATION_STATUS key exists.
		if(entityAttributes!= null && entityAttributes.containsKey("IS_VALIDATION_PERFORMED") && Boolean.valueOf(entityAttributes.get("IS_VALIDATION_PERFORMED").toString())
				&& entityAttributes.containsKey("QC_VALIDATION_STATUS"))
		{
			status = (String) entityAttributes.get("QC_VALIDATION_STATUS");
			// A null stored status keeps the field's previous value.
			if(status!=null) { 
				qc_validation_status= status;
			}
			
		} else {
			// In every other case the status becomes "Blank" and is written, with
			// IS_VALIDATION_PERFORMED=true, both to the map and through the DAO, so the next call
			// takes the first branch.
			qc_validation_status="Blank";
			if(qc_validation_status!=null) {
				getEntityAttributes().put("QC_VALIDATION_STATUS", qc_validation_status);
				getEntityAttributes().put("IS_VALIDATION_PERFORMED", true);
				HashMap<String,Object> referenceAttributes = new HashMap<>();

				referenceAttributes.put("QC_VALIDATION_STATUS", qc_validation_status);
				referenceAttributes.put("IS_VALIDATION_PERFORMED", true);
			    final IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
			    final IGPREntityDao gprEntityDao = instance.getGPREntityDao("ReferenceDao");

			    gprEntityDao.updateEntityData(this.reference_id,"UPDATE_QC_VALIDATION_STATUS_FROM_GPR_REFERENCE_DETAILS", referenceAttributes, null);
			} 
			
		}

		return qc_validation_status;
	}
	
	
	/**
	 * Leaves IS_VALIDATION_PERFORMED untouched, so a later getQCValidationStatus still replaces
	 * this status with "Blank" unless that flag was already true.
	 */
	public void updateQCValidationStatus(String status) {
		HashMap<String,Object> referenceAttributes = new HashMap<>();
		referenceAttributes.put("QC_VALIDATION_STATUS", status);
		getEntityAttributes().put("QC_VALIDATION_STATUS",status);
       final IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
        final IGPREntityDao gprEntityDao = instance.getGPREntityDao("ReferenceDao");

        gprEntityDao.updateEntityData(this.reference_id,"UPDATE_QC_VALIDATION_STATUS_FROM_GPR_REFERENCE_DETAILS", referenceAttributes, null);
	}


		@Override
	public String getGenomeBuild() {
		// Uses a non-empty GENOME_BUILD attribute and otherwise the interface default; the cast
		// means a non-String value stored through setGenomeBuild throws ClassCastException.
		if (entityAttributes != null) {
			final String  genomeBuild = (String) entityAttributes.get("GENOME_BUILD");
			if(genomeBuild !=null && !genomeBuild.isEmpty()  ) {
				return genomeBuild;
			}
		}
		return IGenomeBuild.super.getGenomeBuild();
	}
	
	@Override
	public void setGenomeBuild(Object genomeBuild) 
	{
		this.getEntityAttributes().put("GENOME_BUILD",genomeBuild);
	}
	
	
	@Override
	public HashMap<String, Object> getEntityAttributes() {
		// Creating the map lazily lets the setters add keys even when no attributes were supplied.
		if (entityAttributes == null) {
			entityAttributes = new HashMap<>();
		}

		return entityAttributes;
	}


	@Override
	public String getDisplayName() {
		// Appends the build suffix only when more than one genome build is supported.
		if(GenomeBuildUtil.getSupportedGenomeBuilds().length >1) {
		return reference_name+Messages.applyPattern(152534, new String[] {getGenomeBuild()});
		}
		return reference_name;
	}
	
	public ArrayList<String> getReference_tags() {
		// Tags come from the comma-joined REFERENCE_GROUP attribute rather than the reference_tags
		// field; e.g. "a,b" gives [a, b], and a missing or empty value gives an empty list.
		final Object object =  getEntityAttributes().get("REFERENCE_GROUP"); 
		ArrayList<String> temp = new ArrayList<String>();
		if(object!=null && !object.toString().isEmpty())
		{
			temp.addAll(Arrays.asList(object.toString().split(",")));
		}
		return temp;
	}


	public void setReference_tags(ArrayList<String> reference_tags) {
		this.reference_tags = reference_tags;
		// A null list updates only the field and leaves the attribute as it was.
		if(reference_tags != null) {
			getEntityAttributes().put("REFERENCE_GROUP", String.join(",", reference_tags));
		}
	}
	
	public void updatesetReference_tags(ArrayList<String> reference_tags) {
		
		// Uses the same comma join as setReference_tags, then persists the result through the DAO;
		// a null list throws NullPointerException.
		String tagsStr = String.join(",", reference_tags.toArray(new String[reference_tags.size()]));
		HashMap<String,Object> referenceAttributes = new HashMap<>();
		referenceAttributes.put("REFERENCE_GROUP", tagsStr);
		getEntityAttributes().put("REFERENCE_GROUP",tagsStr);
       final IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
        final IGPREntityDao gprEntityDao = instance.getGPREntityDao("ReferenceDao");

        gprEntityDao.updateEntityData(this.reference_id,"UPDATE_TAGS_FROM_GPR_REFERENCE_DETAILS", referenceAttributes, null);		
	}
	

  }
