/*
 * Represents a known variant site file with its name, id, column list, row count and chromosome
 * names. Its genome build is kept in entityAttributes under "GENOME_BUILD". Static helpers find
 * sites through the "KnownVariantSiteDao" from the shared factory. getSavedSiteFilePath scans the
 * folder given by getSavedFolderPath on disk, so the site id must be set before that folder is
 * derived.
 */
package com.telvizo.genepanel.entities;

import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;
import com.telvizo.genepanel.entities.factory.IGPRFactory;
import com.telvizo.genepanel.utility.GenomeBuildUtil;
import com.telvizo.genepanel.utility.IGenomeDisplayable;
import com.telvizo.genepanel.utility.Messages;
import com.telvizo.genepanel.utility.PipelineUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import org.apache.commons.io.FilenameUtils;

public class KnownVariantSite extends AbstractGPREntity implements IGenomeBuild, IGenomeDisplayable {

	private static final long serialVersionUID = -212279178201232995L;
	public static final String SITE_NAME_COL = "site_name";

	private String siteID;
	private String siteName;
	protected boolean isValidBedFile;
	private String org_file_path;
	private String columnNames;
	private int rowCount;
	protected Set<String> chromosomeNames;

	public KnownVariantSite(Date createTime, Date lastModifiedTime, String ownerID, int entityType) {
		super(createTime, lastModifiedTime, ownerID, entityType);
	}

	/**
	 * Generates siteID. The two-argument constructor chains here, but the three- and four-argument
	 * ones do not, and they leave siteID null.
	 */
	public KnownVariantSite() {
		setSiteID(PipelineUtil.getUniqueID(this));

	}

	public KnownVariantSite(String siteName, String sitefile) {
		this();
		this.siteName = siteName;
		this.org_file_path=sitefile;
	}

	/**
	 * siteAttributes becomes entityAttributes, the source of the genome build.
	 */
	public KnownVariantSite(String siteName, String siteFile, HashMap<String, Object> siteAttributes) {
		this.siteName = siteName;
		this.org_file_path = siteFile;
		setEntityAttributes(siteAttributes);
	}
	
	/**
	 * Appends the build through message pattern 152534 only when more than one build is supported;
	 * otherwise returns the bare site name.
	 */
	@Override
	public String getDisplayName() {
		if (GenomeBuildUtil.getSupportedGenomeBuilds().length > 1) {
			return getSiteName() + Messages.applyPattern(152534, new String[] { getGenomeBuild() });
		}
		return getSiteName();
	}

	/**
	 * Uses the superclass path when it is set; otherwise builds
	 * COMMON_STORAGE_DIR/KnownVariantSite/<siteID>. For example, "/data" and id "s1" give
	 * "/data/KnownVariantSite/s1" with a "/" separator.
	 */
	@Override
	public String getSavedFolderPath() {
		String path = super.getSavedFolderPath();
		if (path == null || path.isEmpty()) {
			String common_storage = PipelineUtil.getProperty("COMMON_STORAGE_DIR");
			path = common_storage;
			path = path + File.separator + "KnownVariantSite";
			path = path + File.separator + getSiteID();
		}
		return path;
	}
	
	/**
	 * A null or empty stored build falls back to the interface default. The value is cast to
	 * String, so a non-String value stored by setGenomeBuild throws ClassCastException here.
	 */
	@Override
	public String getGenomeBuild() {
		if (entityAttributes != null) {
			String genomeBuild = (String) entityAttributes.get("GENOME_BUILD");
			if ((genomeBuild != null) && !genomeBuild.isEmpty()) {
				return genomeBuild;
			}
		}
		return IGenomeBuild.super.getGenomeBuild();
	}
	
	/**
	 * Creates the attribute map when it is missing, so the build is always stored.
	 */
	@Override
	public void setGenomeBuild(Object obj) {
		if (entityAttributes == null)
			entityAttributes = new HashMap<String, Object>();
		entityAttributes.put("GENOME_BUILD", obj);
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
	 * Splits the argument, not the columnNames field, on ";". String.split drops trailing empty
	 * entries, so "chr;pos;;" gives [chr, pos], while "a;;b" keeps an empty middle entry.
	 */
	public ArrayList<String> getColumnNames(String colNames) {
		String[] splitValues = colNames.split(";");
		ArrayList<String> columnNames = new ArrayList<String>();
		for (int i = 0; i < splitValues.length; i++) {
			columnNames.add(splitValues[i]);
		}
		return columnNames;
	}

	public boolean isValidBedFile() {
		return isValidBedFile;
	}

	public void setValidBedFile(boolean isValidBedFile) {
		this.isValidBedFile = isValidBedFile;
	}

	/**
	 * Returns the first match for name and build, using the default build when genomeBuild is
	 * null. Returns null when the DAO is missing or nothing matches.
	 */
	public static KnownVariantSite getSiteByName(String siteName, String genomeBuild) {
		KnownVariantSite site = null;
		IGPRFactory factory = MostUsedBeans.getIgprFactoryInstance();
		IGPREntityDao entityDao = factory.getGPREntityDao("KnownVariantSiteDao");
		if (entityDao != null) {
			HashMap<Object, Object> findParams = new HashMap<Object, Object>();
			findParams.put(KnownVariantSite.SITE_NAME_COL, siteName);
			if (genomeBuild == null) {
				genomeBuild = GenomeBuildUtil.getDefaultGenomeBuild();
			}
			findParams.put("GENOME_BUILD", genomeBuild);
			@SuppressWarnings("unchecked")
			ArrayList<KnownVariantSite> sites = (ArrayList<KnownVariantSite>) entityDao.getEntityByColumn(findParams);
			if (sites != null && !sites.isEmpty())
				site = sites.get(0);
		}
		return site;
	}

	/**
	 * Returns the absolute path of the first .bed or .txt file in the saved folder, with the
	 * extension matched case-insensitively. "First" follows listFiles order, which is not
	 * guaranteed. Returns null when the folder is missing or holds no match.
	 */
	public String getSavedSiteFilePath() {
		File dir = new File(getSavedFolderPath());
		String uploadedFile = null;
		File[] uploadedFiles = dir.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				String ext = '.' + FilenameUtils.getExtension(name);
				return (ext.equalsIgnoreCase(".bed") || ext.equalsIgnoreCase(".txt")) ? true
						: false;
			}
		});
		if (uploadedFiles != null && uploadedFiles.length > 0) {
			uploadedFile = uploadedFiles[0].getAbsolutePath();
		}
		return uploadedFile;
	}

	/**
	 * Returns the DAO's data for siteID under columnName, cast to a String path, or null when
	 * there is no DAO.
	 */
	public static String getPathForSiteColumnFile(String siteID, String columnName) {
		String absolutePath = null;
		IGPRFactory factory = MostUsedBeans.getIgprFactoryInstance();
		IGPREntityDao entityDao = factory.getGPREntityDao("KnownVariantSiteDao");
		if (entityDao != null) {
			absolutePath = (String) entityDao.getEntityData(siteID, columnName, null);
		}

		return absolutePath;
	}

	@Override
	public String toString() {
		return siteName;
	}

	public int getRowCount() {
		return rowCount;
	}

	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

}
