/*
 * Holds a known variant site with its name, BED file path, columns, row count and chromosome
 * names. Its genome build is kept in entityAttributes under "GENOME_BUILD". Saved file paths come
 * from the "KnownVariantSiteDao" rather than a folder scan: SITE_FILE_PATH gives the site's own
 * file, and any column name gives that column's file.
 */
package com.telvizo.genepanel.entities;

import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;
import com.telvizo.genepanel.entities.factory.IGPRFactory;
import com.telvizo.genepanel.utility.GenomeBuildUtil;
import com.telvizo.genepanel.utility.IGenomeDisplayable;
import com.telvizo.genepanel.utility.Messages;
import com.telvizo.genepanel.utility.PipelineUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class KnownVariants extends AbstractGPREntity implements IGenomeBuild, IGenomeDisplayable {

	private static final long serialVersionUID = 4461700718372277639L;
	public static final String SITE_NAME_COL = "site_name";

	protected String siteID;
	protected String siteName;
	protected String bedFile;
	protected boolean isValidBedFile;
	protected String columnNames;
	protected int rowCount;
	protected Set<String> chromosomeNames;

	/**
	 * Appends the build through message pattern 152534 only when several builds are supported.
	 */
	@Override
	public String getDisplayName() {
		if (GenomeBuildUtil.getSupportedGenomeBuilds().length > 1) {
			return getSiteName() + Messages.applyPattern(152534, new String[] { getGenomeBuild() });
		}
		return getSiteName();
	}

	public Set<String> getChromosomeNames() {
		return chromosomeNames;
	}

	public void setChromosomeNames(Set<String> chromosomeNames) {
		this.chromosomeNames = chromosomeNames;
	}

	public int getRowCount() {
		return rowCount;
	}

	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

	public String getColumnNames() {
		return columnNames;
	}

	public void setColumnNames(String columnNames) {
		this.columnNames = columnNames;
	}

	/**
	 * Splits the argument on ";" and ignores the columnNames field. String.split drops trailing
	 * empty entries, and a null argument throws NullPointerException.
	 */
	public ArrayList<String> getColumnNames(String colNames) {
		String[] splitValues = colNames.split(";");
		ArrayList<String> columnNames = new ArrayList<String>();
		for (int i = 0; i < splitValues.length; i++) {
			columnNames.add(splitValues[i]);
		}
		return columnNames;
	}

	public String getSiteID() {
		return siteID;
	}

	public void setSiteID(String siteID) {
		this.siteID = siteID;
	}

	public String getSiteName() {
		return siteName;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	public String getBedFile() {
		return bedFile;
	}

	public void setBedFile(String beFile) {
		this.bedFile = beFile;
	}

	public boolean isValidBedFile() {
		return isValidBedFile;
	}

	public void setValidBedFile(boolean isValidBedFile) {
		this.isValidBedFile = isValidBedFile;
	}

	/**
	 * Generates siteID. Only this constructor and the two-argument one, which chains here, give an
	 * id; the three-argument form leaves it null.
	 */
	public KnownVariants() {
		this.siteID = PipelineUtil.getUniqueID(this);
	}

	public KnownVariants(String siteName, String bedFile) {
		this();
		this.siteName = siteName;
		this.bedFile = bedFile;
	}

	/**
	 * Sets entityAttributes from siteAttributes; that map is where getGenomeBuild and
	 * setGenomeBuild read and write the build.
	 */
	public KnownVariants(String siteName, String bedFile, HashMap<String, Object> siteAttributes) {
		this.siteName = siteName;
		this.bedFile = bedFile;
		setEntityAttributes(siteAttributes);
	}

	/**
	 * Asks the DAO for this site id's SITE_FILE_PATH value; returns null when the DAO is
	 * unavailable.
	 */
	public String getSavedSiteFilePath() {
		String absolutePath = null;
		IGPRFactory factory = MostUsedBeans.getIgprFactoryInstance();
		IGPREntityDao entityDao = factory.getGPREntityDao("KnownVariantSiteDao");
		if (entityDao != null) {
			absolutePath = (String) entityDao.getEntityData(getSiteID(), "SITE_FILE_PATH", null);
		}
		return absolutePath;
	}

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

	/**
	 * A stored build that is null or empty falls back to the interface default from
	 * GenomeBuildUtil.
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
	 * Unlike KnownVariantSite, this does nothing when entityAttributes is null. The value is
	 * dropped, and getGenomeBuild keeps returning the default.
	 */
	@Override
	public void setGenomeBuild(Object obj) {
		if (entityAttributes != null) {
			entityAttributes.put("GENOME_BUILD", obj);
		}
	}
}
