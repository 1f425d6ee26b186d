package com.telvizo.genepanel.job;

public enum AnalysisMethodType {
    SINGLE_HALO(0, "SINGLE_SAMPLE_ANALYSIS_METHOD"), SINGLE_SURE(1, "SINGLE_SAMPLE_ANALYSIS_METHOD_SURESELECT"), PAIR_HALO(2, "TUMOR_NORMAL_ANALYSIS_METHOD"), PAIR_SURE(3, "TUMOR_NORMAL_ANALYSIS_METHOD_SURESELECT"), TRIO_HALO(4, "TRIO_ANALYSIS_METHOD"), TRIO_SURE(5, "TRIO_ANALYSIS_METHOD_SURESELECT"), CYTO(6, "CNV_ANALYSIS_METHOD"), AIO_ANALYSIS(7, "AIO_ANALYSIS_METHOD"), UNKNOWN(-1, "UNKNOWN_METHOD");

    /**
     * Use static final constant strings so that string compare can be used where required
     */
    public static final String SINGLE_HALOPLEX = "SINGLE_SAMPLE_ANALYSIS_METHOD";
    public static final String SINGLE_SURESELCT = "SINGLE_SAMPLE_ANALYSIS_METHOD_SURESELECT";
    public static final String PAIR_HALOPLEX = "TUMOR_NORMAL_ANALYSIS_METHOD";
    public static final String PAIR_SURESELCT = "TUMOR_NORMAL_ANALYSIS_METHOD_SURESELECT";
    public static final String TRIO_HALOPLEX = "TRIO_ANALYSIS_METHOD";
    public static final String TRIO_SURESELCT = "TRIO_ANALYSIS_METHOD_SURESELECT";
    public static final String CNV = "CNV_ANALYSIS_METHOD";
    public static final String UNKNOWN_METHOD = "UNKNOWN_METHOD";
    public static final String AIO_ANALYSIS_METHOD = "AIO_ANALYSIS_METHOD";

    private int value;
    private String analysisMethodType;

    AnalysisMethodType() {

    }

    AnalysisMethodType(int value) {
        this.value = value;
    }

    AnalysisMethodType(int value, String analysisMethodType) {
        this.value = value;
        this.analysisMethodType = analysisMethodType;
    }

    public int getValue() {
        return this.value;
    }

    public String getAnalysisMethodType() {
        return analysisMethodType;
    }

    /**
     * Check if the analysis method type is halo or sure
     * @param type
     * @return 1 if halo and 0 otherwise
     */
    static public int isHalo(AnalysisMethodType type) {
        switch (type) {

            case SINGLE_HALO:
            case PAIR_HALO:
            case TRIO_HALO:
                return 1;

            default:
                return 0;

        }
    }
    

    /**
     * Get analysis method type string for the value from this class
     * 
     * @param value
     *        the value
     * @return the analysis method type string for the value
     */
    static public String getAnalysisMethodTypeString(int value) {
        switch (value) {
            case 0:
                return AnalysisMethodType.SINGLE_HALOPLEX;

            case 1:
                return AnalysisMethodType.SINGLE_SURESELCT;

            case 2:
                return AnalysisMethodType.PAIR_HALOPLEX;

            case 3:
                return AnalysisMethodType.PAIR_SURESELCT;

            case 4:
                return AnalysisMethodType.TRIO_HALOPLEX;

            case 5:
                return AnalysisMethodType.TRIO_SURESELCT;

            case 6:
                return AnalysisMethodType.CNV;

            case 7:
                return AnalysisMethodType.AIO_ANALYSIS_METHOD;

            default: // return null for invalid values
                return null;
        }
    }

    /**
     * Get analysis method type based on the value from this class
     * 
     * @param value
     *        the value
     * @return the analysis method type for the value
     */
    static public AnalysisMethodType getAnalysisMethodType(int value) {
        switch (value) {
            case 0:
                return AnalysisMethodType.SINGLE_HALO;

            case 1:
                return AnalysisMethodType.SINGLE_SURE;

            case 2:
                return AnalysisMethodType.PAIR_HALO;

            case 3:
                return AnalysisMethodType.PAIR_SURE;

            case 4:
                return AnalysisMethodType.TRIO_HALO;

            case 5:
                return AnalysisMethodType.TRIO_SURE;

            case 6:
                return AnalysisMethodType.CYTO;

            case 7:
                return AnalysisMethodType.AIO_ANALYSIS;

            default: // unknown values map to UNKNOWN
                return AnalysisMethodType.UNKNOWN;
        }
    }
}
