package com.telvizo.genepanel.entities.dao;

import com.telvizo.genepanel.entities.Track;
import com.telvizo.genepanel.utility.Queries;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The tracks (table gpr_track_master: id and name of each track; table gpr_track_details: its
 * attributes, such as the genome build, the folder and the paths of its column files), DAO
 * "TrackDao". Callers name a track by its column track_name and a genome build by GENOME_BUILD.
 */
public class TrackDao extends DatabaseEntityDao {

	/**
	 * @param queryRunner runs the SQL of the queries file
	 */
	public TrackDao(QueryRunner queryRunner) {
		super(queryRunner);
	}

	/**
	 * @return an ArrayList of all tracks, with their attributes
	 */
	@Override
	public Object getAllEntities() {
		return tracks(Queries.GET_ALL_TRACKS);
	}

	/**
	 * @param columnsValueMap holds the track name under track_name and the genome build under GENOME_BUILD
	 * @return an ArrayList of the tracks of that name and build, with their attributes
	 */
	@Override
	public Object getEntityByColumn(Map<Object, Object> columnsValueMap) {
		return tracks(Queries.SELECT_TRACK_NAME, columnsValueMap.get(Track.TRACK_NAME_COL), columnsValueMap.get("GENOME_BUILD"));
	}

	/**
	 * @return the attribute columnNames (e.g. the path of a column file) of the track entityID, or null
	 */
	@Override
	public Object getEntityData(String entityID, String columnNames, Map<Object, Object> columnsValueMap) {
		return attributes(entityID).get(columnNames);
	}

	/**
	 * @param columnNames track_name
	 * @return an ArrayList of the names of all tracks
	 */
	@Override
	public Object getAllEntitiesColumnData(String columnNames, Map<Object, Object> columnsValuesMap) {
		if (!Track.TRACK_NAME_COL.equals(columnNames)) {
			return super.getAllEntitiesColumnData(columnNames, columnsValuesMap);
		}
		ArrayList<String> names = new ArrayList<>();
		for (Object[] row : queryRunner.rows(Queries.GET_ALL_TRACKS)) {
			names.add((String) row[1]);
		}
		return names;
	}

	/**
	 * Builds the tracks of the rows of a query (track id, track name), each with its attributes.
	 */
	private ArrayList<Track> tracks(String key, Object... values) {
		ArrayList<Track> tracks = new ArrayList<>();
		for (Object[] row : queryRunner.rows(key, values)) {
			Track track = new Track(null, null, null, 0);
			track.setTrackID((String) row[0]);
			track.setTrackName((String) row[1]);
			track.setEntityAttributes(attributes(track.getTrackID()));
			tracks.add(track);
		}
		return tracks;
	}

	/**
	 * @return the attributes of a track
	 */
	private HashMap<String, Object> attributes(String trackId) {
		return queryRunner.map(Queries.SELECT_ATTRIBUTE_AND_VALUE_FROM_TRACK_DETAILS_WHERE_TRACK_ID_IS, trackId);
	}
}
