package com.telvizo.genepanel.entities.dao;

import com.telvizo.genepanel.entities.KnownVariantSite;
import com.telvizo.genepanel.utility.Queries;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The known variant sites (table gpr_site_master, their attributes in gpr_site_details), DAO
 * "KnownVariantSiteDao".
 */
public class KnownVariantSiteDao extends DatabaseEntityDao {

	/**
	 * @param queryRunner runs the SQL of the queries file
	 */
	public KnownVariantSiteDao(QueryRunner queryRunner) {
		super(queryRunner);
	}

	/**
	 * @return the site of the id with its attributes, or null
	 */
	@Override
	public Object getEntityByID(String entityID) {
		ArrayList<KnownVariantSite> sites = sites(Queries.GET_SITE_BY_ID, entityID);
		return sites.isEmpty() ? null : sites.get(0);
	}

	/**
	 * @return an ArrayList of all sites, each with its attributes
	 */
	@Override
	public Object getAllEntities() {
		return sites(Queries.GET_ALL_SITES);
	}

	/**
	 * @param columnsValueMap holds the site name under site_name and, optionally, the genome build
	 *            under GENOME_BUILD
	 * @return an ArrayList of the sites of that name (and build), each with its attributes
	 */
	@Override
	public Object getEntityByColumn(Map<Object, Object> columnsValueMap) {
		ArrayList<KnownVariantSite> sites = sites(Queries.SELECT_SITE_NAME, columnsValueMap.get(KnownVariantSite.SITE_NAME_COL));
		Object genomeBuild = columnsValueMap.get("GENOME_BUILD");
		if (genomeBuild != null) {
			sites.removeIf(site -> !genomeBuild.equals(site.getGenomeBuild()));
		}
		return sites;
	}

	/**
	 * Reads an attribute of the site entityID (e.g. SITE_FILE_PATH).
	 *
	 * @return its value, or null
	 */
	@Override
	public Object getEntityData(String entityID, String columnNames, Map<Object, Object> columnsValueMap) {
		return attributes(entityID).get(columnNames);
	}

	/**
	 * Builds the sites of the rows of a query (site id, name and owner), each with its attributes.
	 */
	private ArrayList<KnownVariantSite> sites(String key, Object... values) {
		ArrayList<KnownVariantSite> sites = new ArrayList<>();
		for (Object[] row : queryRunner.rows(key, values)) {
			KnownVariantSite site = new KnownVariantSite();
			site.setSiteID((String) row[0]);
			site.setSiteName((String) row[1]);
			site.setOwnerID((String) row[2]);
			site.setEntityAttributes(attributes(row[0]));
			sites.add(site);
		}
		return sites;
	}

	/**
	 * @return the attributes of a site, each value as text
	 */
	private HashMap<String, Object> attributes(Object siteId) {
		return queryRunner.map(Queries.SELECT_SITE_ATTRIBUTES_FROM_GPR_SITE_DETAILS, siteId);
	}
}
