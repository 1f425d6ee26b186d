/*
 * Defines the analysis kinds, each with an int value and a string code. It converts between codes
 * and constants, numeric record states and display labels. SINGLE_SAMPLE has no code, so a null
 * code stands for it throughout: getAnalysisType(null) returns SINGLE_SAMPLE, and
 * getAnalysisTypeForSampleReview treats a null code as single sample.
 */
package com.telvizo.genepanel.job;

import com.telvizo.genepanel.utility.Messages;

public enum AnalysisType {
    /**
     * SINGLE_SAMPLE uses the one-argument constructor, so its analysisType stays null. The other
     * codes equal the string constants below, which the switches depend on.
     */
    SINGLE_SAMPLE(0), TUMOR(1, "PAIR"), TRIO(2, "FAMILY"), CYTOSEQ(3, "CNV"), REFERENCE(4, "REFERENCE"), AIO(5, "AIO");

    /**
     * Use static final constant strings so that string compare can be used where required
     */
    public static final String SINGLE = "SINGLE_SAMPLE";
    public static final String CNV = "CNV";
    public static final String PAIR = "PAIR";
    public static final String FAMILY = "FAMILY";
    public static final String REFERENCEIMPORT = "REFERENCE";
    public static final String AIO_STR = "AIO";

    /**
     * Set explicitly per constant, from SINGLE_SAMPLE 0 to AIO 5, rather than taken from
     * ordinal().
     */
    private int value;
    private String analysisType;

    AnalysisType() {

    }

    AnalysisType(int value) {
        this.value = value;
    }

    AnalysisType(int value, String analysisType) {
        this.value = value;
        this.analysisType = analysisType;
    }

    public int getValue() {
        return this.value;
    }

    public String getAnalysisType() {
        return analysisType;
    }

    /**
     * Maps a code to a record state in steps of ten: null gives 10, PAIR 20, FAMILY 30, CNV 40,
     * REFERENCE 50 and AIO 60. Any other string, including "SINGLE_SAMPLE", matches no case and
     * leaves 0, so single sample yields 10 only when passed as null.
     */
    static public int getAnalysisTypeValue(String type) {
        int recordState = 0;
        // Checked before the switch because switching on a null String throws
        // NullPointerException.
        if (type == null) {
            recordState = 10;
        } else
            switch (type) {
                case PAIR:// "PAIR",
                    recordState = 20;
                    break;
                case FAMILY:// "FAMILY",
                    recordState = 30;
                    break;
                case CNV:// "CNV",
                    recordState = 40;
                    break;
                case REFERENCEIMPORT:
                    recordState = 50;
                    break;
                case AIO_STR:
                    recordState = 60;
                    break;

            }
        return recordState;
    }

    /**
     * Reverses getAnalysisType() for every constant, accepting both null and "SINGLE_SAMPLE" as
     * SINGLE_SAMPLE. An unknown code returns null rather than a default constant.
     */
    static public AnalysisType getAnalysisType(String type) {
        if (type == null) {
            return AnalysisType.SINGLE_SAMPLE;
        } else
            switch (type) {
                case SINGLE:// "SINGLE_SAMPLE",
                    return AnalysisType.SINGLE_SAMPLE;
                case PAIR:// "PAIR",
                    return AnalysisType.TUMOR;
                case FAMILY:// "FAMILY",
                    return AnalysisType.TRIO;
                case CNV:// "CNV",
                    return AnalysisType.CYTOSEQ;
                case REFERENCEIMPORT:
                    return AnalysisType.REFERENCE;
                case AIO_STR:
                    return AnalysisType.AIO;
                default:
                    return null;
            }
    }

    /**
     * Get analysis type for sample review module.
     * 
     * @return analysis type string to be displayed on sample review.
     */
    public String getAnalysisTypeForSampleReview() {
        // The null, PAIR, FAMILY and CNV cases return localized labels looked up with the
        // AnalysisMethodType string names as keys, while REFERENCE and AIO return fixed text.
        if (this.getAnalysisType() == null) {
            return Messages.getMessage("SINGLE_SAMPLE_ANALYSIS_METHOD");
        } else
            switch (this.getAnalysisType()) {
                case PAIR:
                    return Messages.getMessage("TUMOR_NORMAL_ANALYSIS_METHOD");
                case FAMILY:
                    return Messages.getMessage("TRIO_ANALYSIS_METHOD");
                case CNV:
                    return Messages.getMessage("CNV_ANALYSIS_METHOD");
                case REFERENCEIMPORT:
                    return "REFERENCE";
                case AIO_STR:
                    return "AIO";
                default:
                    return null;
            }
    }

    /**
     * Get the known variant value.
     * 
     * @return the known variant value, 1
     */
    static public int getKnownVariantValue() {
        // Returns a fixed number that does not depend on any constant's value field.
        return 1;
    }

    static public int getTranslocationValue() {
        return 3;
    }
}
