/*
 * Lists the display names of tracks for a genome build, read through TrackDao from a factory
 * obtained once when the class loads.
 */
package com.telvizo.genepanel.utility;

import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.Track;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;
import com.telvizo.genepanel.entities.factory.IGPRFactory;

import java.util.ArrayList;
import java.util.List;

public class TrackUtil {
	static IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();

	public static List<String> getTracks(String genomeBuild) {
		List<String> trackNames = getTrackListForComboBox(genomeBuild);
		// Removes only the first "<NA>", which is the placeholder inserted at index 0.
		trackNames.remove("<NA>");
		return trackNames;
	}

	public static List<String> getTrackListForComboBox(String genomeBuild) {
		List<String> tracksDispList = new ArrayList<>();
		tracksDispList.add("<NA>");
		IGPREntityDao trackDAO = instance.getGPREntityDao("TrackDao");
		List<Track> trackNames = (List<Track>) trackDAO.getAllEntities();
		for (Track track : trackNames) {
			// Exact, case-sensitive match; every track is loaded and filtered in memory.
			if (track.getGenomeBuild().equals(genomeBuild)) {
				tracksDispList.add(track.getDisplayName());
			}
		}
		return tracksDispList;
	}
}
