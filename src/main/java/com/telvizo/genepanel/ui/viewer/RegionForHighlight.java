package com.telvizo.genepanel.ui.viewer;

/**
 * Region to be highlighted in BAM viewer
 * 
 *
 */
public interface RegionForHighlight {

	/**
	 * @return the chromosomeName
	 */
	public abstract String getChromosomeName();

	/**
	 * @return the start
	 */
	public abstract int getStart();

	/**
	 * @return the end
	 */
	public abstract int getEnd();

	/**
	 * @return the backgroundColorIndex
	 */
	public abstract String getBackgroundColorIndex();

	/**
	 * @return the description
	 */
	public abstract String getDescription();

}
