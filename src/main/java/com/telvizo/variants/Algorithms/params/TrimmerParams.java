/*
 * Holds the settings for a read trimmer: adaptor overlap and masking lengths, encoding transform,
 * adaptor sequence per mate, minimum kept fraction of a read, and similarity and quality
 * thresholds. One constructor reads them from a properties file whose ALGO_NAME must match the
 * trimmer name, one takes them as arguments, and one leaves both adaptor sequences null. After
 * construction, plain getters and setters read and change every value.
 */
package com.telvizo.variants.Algorithms.params;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class TrimmerParams {
	
	public int getFivePrimeOverlapinBases() {
		return fivePrimeOverlapinBases;
	}

	public void setFivePrimeOverlapinBases(int fivePrimeOverlapinBases) {
		this.fivePrimeOverlapinBases = fivePrimeOverlapinBases;
	}

	/**
	 * These defaults hold for any value a constructor does not set; for example NumThreads stays 4
	 * and allowedErrorInAdaptor stays 0 unless a setter changes them.
	 */
	private int minAdaptorOverlapinBases=1;
	private int fivePrimeOverlapinBases=50;
	private int maskBases=5;
	private int encodingOffset=0;
	private int allowedErrorInAdaptor=0;
	private int NumThreads=4;
	/**
	 * Fractions of the read length between 0 and 1; the constructors divide a value above 1 by
	 * 100, so 30 becomes 0.3.
	 */
	private double minFractionRead=0.3f;
	private double maxFractionRead=1;
	private int transformEncoding=-1;
	private String mate1Adapt=null;
	private String mate2Adapt=null;
	private float similarityThreshold=0.9f;
	private int qualityTrim=5;
	private String TrimmerName="TRIMMER";
	protected String algoName=null;
	private boolean oldTrim=false;
	private boolean needIDFix=false;
	
	
	
	
	public boolean isNeedIDFix() {
		return needIDFix;
	}

	public void setNeedIDFix(boolean needIDFix) {
		this.needIDFix = needIDFix;
	}

	public boolean isOldTrim() {
		return oldTrim;
	}

	public void setOldTrim(boolean oldTrim) {
		this.oldTrim = oldTrim;
	}

	/**
	 * Only the properties-file constructor fills this; the other constructors leave it empty.
	 */
	protected Properties p= new Properties();
	private int transformOffset=0;
	
	public int getTransformOffset() {
		return transformOffset;
	}

	/**
	 * Loads the properties file, closing the stream through try-with-resources, and passes any
	 * read error to the caller, printing the stack trace first when the file is missing.
	 */
	public TrimmerParams( String trimmerName,String propertyFile) throws IOException
	{
		try {
			try (FileInputStream in = new FileInputStream(propertyFile)) {
				p.load(in);
			}
			algoName=p.getProperty("ALGO_NAME");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			throw e;
		}
		TrimmerName=trimmerName;
		// ALGO_NAME must name this trimmer, ignoring case, so a file meant for another algorithm
		// is rejected before any value is parsed.
		if(! algoName.equalsIgnoreCase(TrimmerName)){
			throw new IllegalArgumentException ("Wrong property file for trimmer");
		}
		// Every numeric key is required: Integer.parseInt and Double.parseDouble throw
		// NumberFormatException when a key is absent or not a number.
		minAdaptorOverlapinBases=Integer.parseInt(p.getProperty("MIN_OVERAP_ADAPTER"));
		maskBases=Integer.parseInt(p.getProperty("MASKED_BASES"));
		transformEncoding=Integer.parseInt(p.getProperty("DO_ENCODING_TRANSFORM"));
		mate1Adapt=p.getProperty("MATE1_ADAPTOR_SEQ");
		mate2Adapt=p.getProperty("MATE2_ADAPTOR_SEQ");
		minFractionRead=Double.parseDouble(p.getProperty("MIN_READ_KEPT"));
		// A MIN_READ_KEPT of 30 is taken as a percentage and becomes 0.3, while 0.3 is used
		// unchanged.
		if(maxFractionRead>1)  maxFractionRead/=100;
		if(minFractionRead>1)  minFractionRead/=100;
		
		similarityThreshold=Float.parseFloat(p.getProperty("SIMILARITY"));
	}
	
	/**
	 * Builds the same settings without a file; the trimmer name also becomes algoName, so no name
	 * check is needed.
	 */
	public  TrimmerParams(String TrimmerName,int minAdaptOverlap,int aMaskLength,int encodingTransform,
			String aMate1Adapt, String aMate2Adapt,double min,float aSimilarityThreshold) throws IOException
	{
		algoName=TrimmerName;
		this.TrimmerName=TrimmerName;
		minAdaptorOverlapinBases=minAdaptOverlap;
		maskBases=aMaskLength;
		transformEncoding=encodingTransform;
		mate1Adapt=aMate1Adapt;
		mate2Adapt=aMate2Adapt;
		minFractionRead=min;
		if(maxFractionRead>1)  maxFractionRead/=100;
		if(minFractionRead>1)  minFractionRead/=100;
		similarityThreshold=aSimilarityThreshold;
	}
	
	/**
	 * Takes the mate overlap and quality trim directly; similarityThreshold keeps its 0.9 default.
	 */
	public TrimmerParams(int encodingTransform,
			int aMaskLength,int aQualityTrim,double min,int aMinAdaptorOverlap, int minMateoverlap) {
		maskBases=aMaskLength;
		transformEncoding=encodingTransform;
		// encodingOffset is still its initial 0 here, so a quality trim of 20 is stored as 20; a
		// later setEncodingOffset does not change qualityTrim.
		qualityTrim=(aQualityTrim + encodingOffset);
		minFractionRead=min;
		minAdaptorOverlapinBases=1;
		fivePrimeOverlapinBases=minMateoverlap;
		
		if(maxFractionRead>1)  maxFractionRead/=100;
		// Same percentage rule as the other constructors: a min of 25 yields 0.25.
		if(minFractionRead>1)  minFractionRead=min/100;
	}

	public int getQualityTrim() {
		return qualityTrim;
	}

	public void setQualityTrim(int qualityTrim) {
		this.qualityTrim = qualityTrim;
	}

	public int getMinAdaptorOverlapinBases() {
		return minAdaptorOverlapinBases;
	}

	public void setMinAdaptorOverlapinBases(int minAdaptorOverlapinBases) {
		this.minAdaptorOverlapinBases = minAdaptorOverlapinBases;
	}

	public int getMaskBases() {
		return maskBases;
	}

	public void setMaskBases(int maskBases) {
		this.maskBases = maskBases;
	}

	public int getEncodingOffset() {
		return encodingOffset;
	}

	public void setEncodingOffset(int encodingOffset) {
		this.encodingOffset = encodingOffset;
	}

	public int getAllowedErrorInAdaptor() {
		return allowedErrorInAdaptor;
	}

	public void setAllowedErrorInAdaptor(int allowedErrorInAdaptor) {
		this.allowedErrorInAdaptor = allowedErrorInAdaptor;
	}

	public int getNumThreads() {
		return NumThreads;
	}

	public void setNumThreads(int numThreads) {
		NumThreads = numThreads;
	}

	public double getMinfractionRead() {
		return minFractionRead;
	}

	public void setMinfractionRead(double minfractionRead) {
		this.minFractionRead = minfractionRead;
	}

	public double getMaxFractionRead() {
		return maxFractionRead;
	}

	public void setMaxFractionRead(double maxFractionRead) {
		this.maxFractionRead = maxFractionRead;
	}

	public int getTransformEncoding() {
		return transformEncoding;
	}

	public void setTransformEncoding(int transformEncoding) {
		this.transformEncoding = transformEncoding;
	}

	public String getMate1Adapt() {
		return mate1Adapt;
	}

	public void setMate1Adapt(String mate1Adapt) {
		this.mate1Adapt = mate1Adapt;
	}

	public String getMate2Adapt() {
		return mate2Adapt;
	}

	public void setMate2Adapt(String mate2Adapt) {
		this.mate2Adapt = mate2Adapt;
	}

	public float getSimilarityThreshold() {
		return similarityThreshold;
	}

	public void setSimilarityThreshold(float similarityThreshold) {
		this.similarityThreshold = similarityThreshold;
	}
	
	public void setTransformOffset(int offset)
	{
		transformOffset=offset;
	}

}
