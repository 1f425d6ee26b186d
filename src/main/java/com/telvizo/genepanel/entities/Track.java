/*
 * Models an annotation track backed by a BED file, with its column names, row count and chromosome
 * names, and looks tracks up through the "TrackDao" obtained from the factory in MostUsedBeans.
 * The genome build is kept in the inherited entityAttributes map under "GENOME_BUILD" rather than
 * in a field, and falls back to the IGenomeBuild default when it is absent or empty. Track files
 * are found on disk under the saved folder path, which defaults to
 * COMMON_STORAGE_DIR/Tracks/<trackID>. getSavedTrackFilePath picks a .bed file from that folder,
 * and getTrackFileList uses it to gather the files of every stored track that matches a build.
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

public class Track extends AbstractGPREntity implements IGenomeBuild, IGenomeDisplayable {

    private static final long serialVersionUID = 4461700718372277639L;
    /**
     * Key for the name column in the lookup map built by getTrackByName.
     */
    public static final String TRACK_NAME_COL = "track_name";
    protected String trackID;
    protected String trackName;
    protected String bedFile;
    protected boolean isValidBedFile;
    /**
     * Holds all column names as one semicolon-separated string. getColumnNames(String) splits such
     * a string into a list.
     */
    protected String columnNames;
    protected int rowCount;
    protected Set<String> chromosomeNames;

    @Override
    public String getDisplayName() {
	// The build is appended through a message pattern only when more than one genome build is
	// supported, so a single-build setup shows the bare track name.
	if (GenomeBuildUtil.getSupportedGenomeBuilds().length > 1) {
	    return getTrackName() + Messages.applyPattern(152534, new String[] { getGenomeBuild() });
	} else {
	    return getTrackName();
	}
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
     * Splits its argument, not the columnNames field, on ";". For example, "chr;start;end" gives
     * [chr, start, end]. String.split drops trailing empty strings, so "a;b;" gives [a, b], while
     * an empty string gives one empty entry. A null argument throws NullPointerException.
     */
    public ArrayList<String> getColumnNames(String colNames) {
	String[] split = colNames.split(";");
	ArrayList<String> columnNamesList = new ArrayList<String>();
	for (int i = 0; i < split.length; i++) {
	    columnNamesList.add(split[i]);
	}
	return columnNamesList;
    }

    public String getTrackID() {
	return trackID;
    }

    public void setTrackID(String trackID) {
	this.trackID = trackID;
    }

    public String getTrackName() {
	return trackName;
    }

    public void setTrackName(String trackName) {
	this.trackName = trackName;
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
     * This constructor and the two-argument one give the track a new unique ID. The three-argument
     * and four-argument constructors leave trackID null until setTrackID is called.
     */
    public Track() {
	this.trackID = PipelineUtil.getUniqueID(this);

    }

    public Track(String trackName, String bedFile) {

	this(); // Generate new id for new track
	this.trackName = trackName;
	this.bedFile = bedFile;

    }

    /**
     * Does not call this(), so no ID is generated here.
     */
    public Track(String trackName, String bedFile, HashMap<String, Object> trackAttributes) {
	this.trackName = trackName;
	this.bedFile = bedFile;
	this.setEntityAttributes(trackAttributes);

    }

    public Track(Date createTime, Date lastModifiedTime, String ownerID, int entityType) {
	super(createTime, lastModifiedTime, ownerID, entityType);
    }

    @Override
    public String getGenomeBuild() {
	// The stored attribute is cast to String. Because setGenomeBuild accepts any Object, callers
	// must store a String or this cast throws ClassCastException.
	if (this.entityAttributes != null) {
	    String genomeBuild = (String) entityAttributes.get("GENOME_BUILD");
	    if (genomeBuild != null && !genomeBuild.isEmpty()) {
		return genomeBuild;
	    }
	}
	return IGenomeBuild.super.getGenomeBuild();
    }

    @Override
    public void setGenomeBuild(Object genomeBuild) {
	// Creates the attribute map lazily, so the build can be set on tracks that were built without
	// attributes.
	if (this.entityAttributes == null) {
	    this.entityAttributes = new HashMap<>();
	}
	this.entityAttributes.put("GENOME_BUILD", genomeBuild);
    }

    @Override
    public String getSavedFolderPath() {
	String savedFolderPath = super.getSavedFolderPath();
	// With COMMON_STORAGE_DIR "/data" on Unix and trackID "t1", the fallback path is
	// "/data/Tracks/t1".
	if (savedFolderPath == null || savedFolderPath.isEmpty()) {
	    String commonStorage = PipelineUtil.getProperty("COMMON_STORAGE_DIR");
	    savedFolderPath = commonStorage;
	    savedFolderPath += File.separator + "Tracks";
	    savedFolderPath += File.separator + this.getTrackID();
	}
	return savedFolderPath;
    }

    public static Track getTrackByName(String trackName, String genomeBuild) {
	Track trackByName = null;
	IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
	IGPREntityDao gprEntityDao = instance.getGPREntityDao("TrackDao");
	if (gprEntityDao != null) {
	    HashMap<Object, Object> map = new HashMap<>();
	    map.put(Track.TRACK_NAME_COL, trackName);
	    // A null build is replaced by the default build, so the query always filters on both name
	    // and build. When several rows match, only the first is returned, and null is returned
	    // when none match or the DAO is missing.
	    if (genomeBuild == null) {
		genomeBuild = GenomeBuildUtil.getDefaultGenomeBuild();
	    }
	    map.put("GENOME_BUILD", genomeBuild);
	    @SuppressWarnings("unchecked")
	    ArrayList<Track> trackByNameList = (ArrayList<Track>) gprEntityDao.getEntityByColumn(map);
	    if (trackByNameList != null && !trackByNameList.isEmpty()) {
		trackByName = trackByNameList.get(0);
	    }
	}
	return trackByName;
    }

    public String getSavedTrackFilePath() {
	// Returns null when listFiles yields null (a missing or unreadable folder) or when the folder
	// holds no .bed file. If several .bed files exist, the one returned depends on the listing
	// order, which File.listFiles does not guarantee.
	File trackDir = new File(this.getSavedFolderPath());
	File[] list = trackDir.listFiles(new FilenameFilter() {
	    @Override
	    public boolean accept(File dir, String name) {
		// The match is case-sensitive, so "x.BED" is not accepted.
		if (name.endsWith(".bed")) {
		    return true;
		}
		return false;
	    }
	});
	if (list != null && list.length > 0) {
	    return list[0].getAbsolutePath();
	}
	return null;
    }

    public static String getPathForTrackColumnFile(String trackID, String columnName) {
	String path = null;
	IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
	IGPREntityDao gprEntityDao = instance.getGPREntityDao("TrackDao");
	if (gprEntityDao != null) {
	    // Casts whatever the DAO returns for this track ID and column to String, passing null as
	    // the third argument. Returns null when the DAO is missing.
	    path = (String) gprEntityDao.getEntityData(trackID, columnName, null);
	}
	return path;
    }

    @Override
    public String toString() {
	return trackName;
    }

    /**
     * Builds each name with getDisplayName, so names carry the build suffix when several builds
     * are supported. The list follows the order the DAO returns.
     */
    public static ArrayList<String> getTrackNames() {
	IGPRFactory gprFactory = MostUsedBeans.getIgprFactoryInstance();
	IGPREntityDao gprEntityDao = gprFactory.getGPREntityDao("TrackDao");
	@SuppressWarnings("unchecked")
	ArrayList<Track> tracks = (ArrayList<Track>) gprEntityDao.getAllEntities();
	ArrayList<String> trackNamesList = new ArrayList<String>();
	for (Track track : tracks) {
	    trackNamesList.add(track.getDisplayName());
	}
	return trackNamesList;
    }

    public static ArrayList<Track> getTrackList() {
	IGPRFactory gprFactory = MostUsedBeans.getIgprFactoryInstance();
	IGPREntityDao gprEntityDao = gprFactory.getGPREntityDao("TrackDao");
	@SuppressWarnings("unchecked")
	ArrayList<Track> tracks = (ArrayList<Track>) gprEntityDao.getAllEntities();
	return tracks;
    }

    public static ArrayList<File> getTrackFileList(String genomeBuild) {
	IGPRFactory gprFactory = MostUsedBeans.getIgprFactoryInstance();
	IGPREntityDao gprEntityDao = gprFactory.getGPREntityDao("TrackDao");
	@SuppressWarnings("unchecked")
	ArrayList<Track> tracks = (ArrayList<Track>) gprEntityDao.getAllEntities();
	ArrayList<File> trackFileList = new ArrayList<File>();
	for (Track track : tracks) {
	    // Skips tracks whose folder has no .bed file. The build comparison ignores case, so "hg19"
	    // matches "HG19". A null genomeBuild argument never matches, which gives an empty list.
	    if (track.getSavedTrackFilePath() != null && track.getGenomeBuild().equalsIgnoreCase(genomeBuild)) {
		trackFileList.add(new File(track.getSavedTrackFilePath()));
	    }
	}
	return trackFileList;
    }

}
