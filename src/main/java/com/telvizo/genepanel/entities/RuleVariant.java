/*
 * Describes a rule site with an id, name, source file path, column names and row count, and finds
 * where its files are stored. The no-argument and (name, file) constructors generate a site id,
 * while the other two leave it unset. getSavedSiteFilePath builds on getSavedFolderPath, and
 * getPathForSiteColumnFile asks the KnownVariantSiteDao for a column file path by site id.
 */
package com.telvizo.genepanel.entities;

import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;
import com.telvizo.genepanel.entities.factory.IGPRFactory;
import com.telvizo.genepanel.utility.PipelineUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import org.apache.commons.io.FilenameUtils;

public class RuleVariant extends AbstractGPREntity {

	private static final long serialVersionUID = -212279178201232995L;
	public static final String SITE_NAME_COL ="site_name";
	
	private String siteID;
	private String siteName;
	protected boolean isValidBedFile;
	private String org_file_path;
	private String columnNames;
	private int rowCount;
	
	protected Set<String> chromosomeNames;
	
	public RuleVariant() {
		setSiteID(PipelineUtil.getUniqueID(this));
	}

	public RuleVariant(Date createdTime, Date lastUpdatedTime, String owner,
			int entityType) {
		super(createdTime, lastUpdatedTime, owner, entityType);
	}
	
	
	public RuleVariant(String siteName,String sitefile) {
		this();
		this.siteName = siteName;
		org_file_path = sitefile;
	}

	public RuleVariant(String siteName, String siteFile, HashMap<String, Object> siteAttributes) {
		this.siteName = siteName;
		org_file_path = siteFile;
		setEntityAttributes(siteAttributes);
	}
	
	/* (non-Javadoc)
	 * @see com.telvizo.genepanel.entities.AbstractGPREntity#getSavedFolderPath()
	 */
	@Override
	public String getSavedFolderPath() {
		// Uses the inherited saved path when it is present; otherwise it builds
		// COMMON_STORAGE_DIR/KnownVariantSite/<siteID>, joined with the platform separator.
		String savedFolderPath = super.getSavedFolderPath();
		
		if(savedFolderPath == null ||  savedFolderPath.isEmpty()){
			String commonStorage = PipelineUtil.getProperty("COMMON_STORAGE_DIR");
			savedFolderPath = commonStorage;
			savedFolderPath+=File.separator+"KnownVariantSite";
			savedFolderPath+=File.separator+getSiteID();
		}
		
		return savedFolderPath;
	}


	public Set<String> getChromosomeNames() {
		return chromosomeNames;
	}

	public void setChromosomeNames(Set<String> chromosomeNames) {
		this.chromosomeNames = chromosomeNames;
	}

	public String getSiteID() {
		return siteID;
	}

	public void setSiteID(String siteID) {
		this.siteID = siteID;
	}
	
	public String getOrg_file_path() {
		return org_file_path;
	}

	public void setOrg_file_path(String org_file_path) {
		this.org_file_path = org_file_path;
	}

	public String getSiteName() {
		return siteName;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	public String getColumnNames() {
		return columnNames;
	}

	public void setColumnNames(String columnNames) {
		this.columnNames = columnNames;
	}
	
	
	/**
	 * Splits on ";" and drops trailing empty names, so "chr;pos;;" gives [chr, pos]; a null
	 * argument throws NullPointerException. This overload ignores the columnNames field.
	 */
	public ArrayList<String> getColumnNames(String colNames) {
		String[] split = colNames.split(";");
		ArrayList<String> columnNamesList = new ArrayList<String>();
		for(int i=0; i<split.length;i++) {
			columnNamesList.add(split[i]);
		}
		
		return columnNamesList;
	}

	public boolean isValidBedFile() {
		return isValidBedFile;
	}

	public void setValidBedFile(boolean isValidBedFile) {
		this.isValidBedFile = isValidBedFile;
	}
	
	/**
	 * @return path of the first .bed or .txt file in the saved folder, or null
	 */
	public String getSavedSiteFilePath(){
		File siteDir = new File(getSavedFolderPath());
		
		// listFiles returns null when the folder is missing or unreadable, which gives a null
		// result. Its order is not defined, so with several matches any one of them may be
		// returned.
		File[] list = siteDir.listFiles(new FilenameFilter() {
			
			@Override
			public boolean accept(File dir, String name) {
				// The extension is matched ignoring case, so data.BED matches; a name with no
				// extension yields "." and is rejected.
				String extension = '.'+FilenameUtils.getExtension(name);
				if(extension.equalsIgnoreCase(".bed") || extension.equalsIgnoreCase(".txt")){
					return true;
				}
				return false;
			}
		});
		
		if(list!=null && list.length>0){
			return list[0].getAbsolutePath();
		}
		
		return null;
	}
	
	

	/**
	 * Returns null when the factory has no KnownVariantSiteDao; otherwise the DAO's value for this
	 * site and column is cast to String.
	 */
	public static String getPathForSiteColumnFile(String siteID,String columnName){
		String path=null;
    	IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
		IGPREntityDao gprEntityDao = instance.getGPREntityDao("KnownVariantSiteDao");
		if(gprEntityDao!=null)
			path = (String) gprEntityDao.getEntityData(siteID, columnName, null);
		
		
		return path;
		
	}
	
	
	
	/**
	 * Returns siteID, which stays null for instances built by the constructors that do not
	 * generate one.
	 */
	@Override
	public String toString() {
		return siteID;
	}

	public int getRowCount() {
		return rowCount;
	}

	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}
	
	
	
}
