/*
 * Maps the states a known variant can have in a sample between three forms: a stored integer code,
 * a fixed English key string, and message text fetched from Messages by numeric id. getKnownInfo
 * turns a stored code into a key. That key then goes to getActualInspectedState for protocol text,
 * to getLocalizedInspectedStateKey for a GUI label, or to getOrderOfInspectionState for a sort
 * rank. Every member is a static constant or a static method that reads only its argument, so
 * there is no shared mutable state and no required call order. Fragments used to assemble the
 * English precis sentences live here as well.
 */
package com.telvizo.genepanel.utility;

/**
 * 
 * PrecisStrings class
 * 
 *         Utility class to give keys to the possible sample information. This is
 *         the replacement for an enumeration, but localizable. Also includes all the
 *         strings that get inserted in the precis.
 * 
 * 
 */
public class PrecisStrings {

    //Set the key for the variant inspected KNOWN
    public static final String PRESENT_KEY = "PRESENT"; //$NON-NLS-1$
    /**
     * Every switch below matches on the string values of these keys, not on the constant names.
     * Any state text fed to those methods must therefore equal one of these values exactly,
     * including case.
     */
    public static final String PRESENT_BUT_MINOR_ALLELE_KEY = "PRESENT_BUT_MINOR_ALLELE"; //$NON-NLS-1$
    public static final String PRESENT_BUT_DIF_ALLELE_KEY = "PRESENT_BUT_DIF_ALLELE"; //$NON-NLS-1$
    public static final String NOT_CALLED_OUTSIDE_REGION_KEY = "NOT_CALLED_OUTSIDE_REGION"; //$NON-NLS-1$
    /**
     * No integer code below maps to OUTSIDE_ANALYZABLE_TARGET_KEY, so getKnownInfo never returns
     * it. It can only arrive as a string, and the three string-based methods handle it next to
     * NOT_CALLED_OUTSIDE_REGION_KEY.
     */
    public static final String OUTSIDE_ANALYZABLE_TARGET_KEY = "OUTSIDE_ANALYZABLE_TARGET"; //$NON-NLS-1$
    public static final String FILTERED_ON_READ_DEPTH_KEY = "FILTERED_ON_READ_DEPTH"; //$NON-NLS-1$
    public static final String FILTERED_ON_QUALITY_KEY = "FILTERED_ON_QUALITY"; //$NON-NLS-1$
    public static final String FILTERED_ON_REGION_READ_DEPTH_KEY = "FILTERED_ON_REGION_READ_DEPTH"; //$NON-NLS-1$
    public static final String FILTERED_ON_5_PRIME_DIST_KEY = "FILTERED_ON_5_PRIME_DIST"; //$NON-NLS-1$
    public static final String FILTERED_ON_3_PRIME_DIST_KEY = "FILTERED_ON_3_PRIME_DIST"; //$NON-NLS-1$
    public static final String FILTERED_ON_DUPLICATION_KEY = "FILTERED_ON_DUPLICATION"; //$NON-NLS-1$
    public static final String FILTERED_ON_INDEL_KEY = "FILTERED_ON_INDEL"; //$NON-NLS-1$
    public static final String FILTERED_ON_TRACK_KEY = "FILTERED_ON_TRACK"; //$NON-NLS-1$
    public static final String NOT_CALLED_NO_COVERAGE_KEY = "NOT_CALLED_NO_COVERAGE"; //$NON-NLS-1$
    /**
     * The value here is NOT_CALLED_SIGNIFICANT, which differs from the constant's name. Stored or
     * passed state text must carry this value for the matching cases to fire.
     */
    public static final String NOT_CALLED_NOT_SIGNIFICANT_KEY = "NOT_CALLED_SIGNIFICANT"; //$NON-NLS-1$
    public static final String INVALID_ENTRY_IN_KNOWN_VARIANT_FILE_KEY = "INVALID_ENTRY_IN_KNOWN_VARIANT_FILE"; //$NON-NLS-1$
    public static final String  FILTERED_ON_HOMOPOLYMER_KEY = "FILTERED_ON_HOMOPOLYMER"; //$NON-NLS-1$

    //default strings for English text:
    private static final String CONST_NO_DATA = "NO_DATA"; //$NON-NLS-1$
    /**
     * The fragments carry their own spacing: those ending in a space can be followed directly by
     * the next word. Fragments without a trailing space, such as THIS_Gene or EFFECT, need SPACE
     * or COMMA appended before the next word.
     */
    public static final String THIS_Variant = "This Variant "; //$NON-NLS-1$
    public static final String THIS_Gene = "This Gene"; //$NON-NLS-1$
    public static final String THE_Variant = "The Variant "; //$NON-NLS-1$
    public static final String SPACE = " "; //$NON-NLS-1$
    public static final String HAS_EFFECT = " has effect on "; //$NON-NLS-1$
    public static final String IS_DITECTED = " is detected on "; //$NON-NLS-1$
    /**
     * Unlike HAS_EFFECT and IS_DITECTED, this fragment has no leading space, so the text placed
     * before it must already end in one.
     */
    public static final String HAS_ANNOTATED = "is annotated with "; //$NON-NLS-1$
    public static final String EFFECT = "The effect"; //$NON-NLS-1$
    public static final String Genes = "genes"; //$NON-NLS-1$
    public static final String Gene = "gene"; //$NON-NLS-1$
    public static final String Period = ". "; //$NON-NLS-1$
    public static final String is = "is "; //$NON-NLS-1$
    public static final String and = "and "; //$NON-NLS-1$
    public static final String TR = "Transcript"; //$NON-NLS-1$
    public static final String COMMA = ", "; //$NON-NLS-1$
    /**
     * These single words have no surrounding spaces, so each must be joined with SPACE when
     * concatenated into a sentence.
     */
    public static final String of = "of"; //$NON-NLS-1$
    public static final String _for = "for"; //$NON-NLS-1$
    public static final String imp = "impact"; //$NON-NLS-1$
    public static final String variant = "variant"; //$NON-NLS-1$
    public static final String This = "This "; //$NON-NLS-1$
    public static final String results = "results "; //$NON-NLS-1$
    public static final String in = "in "; //$NON-NLS-1$

    //numeric states as stored for a known variant sample
    public static final int INVALID_ENTRY_IN_KNOWN_VARIANT_FILE = 0;
    /**
     * The codes run consecutively from 0 to 15, and each has its own case in getKnownInfo. Their
     * numeric order is not the display order: getOrderOfInspectionState ranks the states
     * independently of these values.
     */
    public static final int PRESENT = 1;
    public static final int PRESENT_BUT_DIF_ALLELE = 2;
    public static final int PRESENT_BUT_MINOR_ALLELE = 3;
    public static final int NOT_CALLED_OUTSIDE_REGION = 4;
    public static final int FILTERED_ON_READ_DEPTH = 5;
    public static final int FILTERED_ON_QUALITY = 6;
    public static final int FILTERED_ON_REGION_READ_DEPTH = 7;
    public static final int FILTERED_ON_5_PRIME_DIST = 8;
    public static final int FILTERED_ON_3_PRIME_DIST = 9;
    public static final int FILTERED_ON_DUPLICATION = 10;
    public static final int FILTERED_ON_INDEL = 11;
    public static final int FILTERED_ON_TRACK = 12;
    public static final int NOT_CALLED_NO_COVERAGE = 13;
    public static final int NOT_CALLED_NOT_SIGNIFICANT = 14;
    public static final int FILTERED_ON_HOMOPOLYMER = 15;

    /**
     * Static to get the readable text for protocol.
     */
    public static String getActualInspectedState(String state) {

        String info = CONST_NO_DATA;

        // A switch on a String throws NullPointerException when state is null, so callers must
        // pass a non-null key.
        switch (state) {

            case INVALID_ENTRY_IN_KNOWN_VARIANT_FILE_KEY:
                info = Messages.getMessage(151689);
                break;
            case PRESENT_KEY:
                info = Messages.getMessage(151690);
                break;
            case PRESENT_BUT_DIF_ALLELE_KEY:
                info = Messages.getMessage(151703);
                break;                
            case PRESENT_BUT_MINOR_ALLELE_KEY:
                info = Messages.getMessage(151702);
                break;
            // OUTSIDE_ANALYZABLE_TARGET_KEY and NOT_CALLED_OUTSIDE_REGION_KEY both resolve to
            // message 151701, so the protocol text does not tell them apart.
            // getLocalizedInspectedStateKey gives them separate ids.
            case OUTSIDE_ANALYZABLE_TARGET_KEY:
                info = Messages.getMessage(151701);
                break;
            case NOT_CALLED_OUTSIDE_REGION_KEY:
                info = Messages.getMessage(151701);
                break;
            case FILTERED_ON_READ_DEPTH_KEY:
                info = Messages.getMessage(151700);
                break;
            case FILTERED_ON_QUALITY_KEY:
                info = Messages.getMessage(151699);
                break;
            case FILTERED_ON_REGION_READ_DEPTH_KEY:
                info = Messages.getMessage(151698);
                break;
            case FILTERED_ON_5_PRIME_DIST_KEY:
                info = Messages.getMessage(151697);
                break;
            case FILTERED_ON_3_PRIME_DIST_KEY:
                info = Messages.getMessage(151696);
                break;
            case FILTERED_ON_DUPLICATION_KEY:
                info = Messages.getMessage(151695);
                break;
            case FILTERED_ON_INDEL_KEY:
                info = Messages.getMessage(151694);
                break;
            case FILTERED_ON_TRACK_KEY:
                info = Messages.getMessage(151693);
                break;
            case NOT_CALLED_NO_COVERAGE_KEY:
                info = Messages.getMessage(151692);
                break;
            case NOT_CALLED_NOT_SIGNIFICANT_KEY:
                info = Messages.getMessage(151691);
                break;

            case FILTERED_ON_HOMOPOLYMER_KEY:
                info = Messages.getMessage(151729);
                break;
            default:
                // An unrecognised key comes back unchanged, for example "NO_DATA" returns
                // "NO_DATA". A caller can therefore always show something without checking for a
                // match first.
                info = state;
                break;

        }

        return info;
    }

    /**
     * Convenience routine for tables to sort legend names.
     */
    public static Integer getOrderOfInspectionState(String state) {

    	// The rank is boxed as an Integer so callers can compare it directly with compareTo when
    	// sorting legend entries. Lower ranks sort first.
    	Integer no = new Integer(-1);

        // A null state throws NullPointerException here, as in the other String switches.
        switch (state) {
        
        //errors
        case INVALID_ENTRY_IN_KNOWN_VARIANT_FILE_KEY:
            // The invalid-entry key ranks 5, after the absent states (2 to 4) and before every
            // filtered state (6 to 14), even though its stored code is 0.
            no = new Integer(5);
            break;
 
        //PRESENT
        case PRESENT_KEY:
        case PRESENT_BUT_MINOR_ALLELE_KEY:
        case PRESENT_BUT_DIF_ALLELE_KEY:
            // All three present variants share rank 1, so a sort on this value alone groups them
            // together ahead of every other state.
            no = new Integer(1);
            break;        

        //ABSENT
        case NOT_CALLED_NOT_SIGNIFICANT_KEY:
            no = new Integer(4);
            break;
        case NOT_CALLED_OUTSIDE_REGION_KEY:
            // Both outside-region keys share rank 2, so they sit together before no coverage (3)
            // and not significant (4).
            no = new Integer(2);
            break;
        case OUTSIDE_ANALYZABLE_TARGET_KEY:
            no = new Integer(2);
            break;
        case NOT_CALLED_NO_COVERAGE_KEY:
            no = new Integer(3);
            break;

        //FILTERED
        case FILTERED_ON_QUALITY_KEY:
            // The filtered states take ranks 6 to 14 in a fixed sequence that is not the case
            // order written here. For example, read depth gets 6 and sorts before quality at 7,
            // while region read depth gets 8.
            no = new Integer(7);
            break;
        case FILTERED_ON_READ_DEPTH_KEY:
            no = new Integer(6);
            break;             
        case FILTERED_ON_REGION_READ_DEPTH_KEY:
            no = new Integer(8);
            break;
        case FILTERED_ON_3_PRIME_DIST_KEY:
            no = new Integer(10);
            break;
        case FILTERED_ON_5_PRIME_DIST_KEY:
            no = new Integer(9);
            break;
        case FILTERED_ON_INDEL_KEY:
            no = new Integer(12);
            break;
        case FILTERED_ON_DUPLICATION_KEY:
            no = new Integer(11);
            break;
        case FILTERED_ON_TRACK_KEY:
            no = new Integer(13);
            break;
        case FILTERED_ON_HOMOPOLYMER_KEY:
            no = new Integer(14);
            break;

        default:
            // Any key not listed gets 15, one above the highest known rank of 14, so unrecognised
            // states always sort after every known one.
            no = new Integer(15);
            break;


        }

        return no;
    }




    /**
     * Converts the stored numeric state into its key.
     */
    public static String getKnownInfo(int state) {

        String info = CONST_NO_DATA;


        // Codes chain into the other methods. For example, 5 becomes "FILTERED_ON_READ_DEPTH",
        // which getActualInspectedState turns into message 151700 and
        // getLocalizedInspectedStateKey into message 151712.
        switch (state) {

            case INVALID_ENTRY_IN_KNOWN_VARIANT_FILE:
                info = INVALID_ENTRY_IN_KNOWN_VARIANT_FILE_KEY;
                break;
            case PRESENT: 
                info = PRESENT_KEY;
                break;
            case PRESENT_BUT_MINOR_ALLELE:
                info = PRESENT_BUT_MINOR_ALLELE_KEY;
                break;
            // Code 2 is the different-allele state and code 3 is the minor-allele state, the
            // reverse of the order in which their keys are declared above.
            case PRESENT_BUT_DIF_ALLELE: 
                info = PRESENT_BUT_DIF_ALLELE_KEY;
                break;
            case NOT_CALLED_OUTSIDE_REGION: 
                info = NOT_CALLED_OUTSIDE_REGION_KEY;
                break; 
            case FILTERED_ON_READ_DEPTH: 
                info = FILTERED_ON_READ_DEPTH_KEY;
                break;
            case FILTERED_ON_QUALITY: 
                info = FILTERED_ON_QUALITY_KEY;
                break;
            case FILTERED_ON_REGION_READ_DEPTH: 
                info = FILTERED_ON_REGION_READ_DEPTH_KEY;
                break;
            case FILTERED_ON_5_PRIME_DIST: 
                info = FILTERED_ON_5_PRIME_DIST_KEY;
                break;
            case FILTERED_ON_3_PRIME_DIST: 
                info = FILTERED_ON_3_PRIME_DIST_KEY;
                break;
            case FILTERED_ON_DUPLICATION: 
                info = FILTERED_ON_DUPLICATION_KEY;
                break;
            case FILTERED_ON_INDEL: 
                info = FILTERED_ON_INDEL_KEY;
                break;
            case FILTERED_ON_TRACK: 
                info = FILTERED_ON_TRACK_KEY;
                break;
            case NOT_CALLED_NO_COVERAGE: 
                info = NOT_CALLED_NO_COVERAGE_KEY;
                break;
            case NOT_CALLED_NOT_SIGNIFICANT: 
                info = NOT_CALLED_NOT_SIGNIFICANT_KEY;
                break;
            case FILTERED_ON_HOMOPOLYMER:
                info = FILTERED_ON_HOMOPOLYMER_KEY;
                break;
            default:
                // Any code outside 0 to 15, such as -1 or 16, becomes the not-significant key. An
                // out-of-range stored value is therefore reported as not significant rather than
                // raising an error.
                info = NOT_CALLED_NOT_SIGNIFICANT_KEY;
                break;
        }

        return info;
    }

    /**
     * Translates the key into a Gui readable string.
     */
    public static String getLocalizedInspectedStateKey(String engKey) {

        String info = CONST_NO_DATA;

        // Each key maps to its own message id, 151706 through 151722 in case order, so every state
        // gets a distinct GUI label. A null engKey throws NullPointerException.
        switch (engKey) {
            case INVALID_ENTRY_IN_KNOWN_VARIANT_FILE_KEY:
                info = Messages.getMessage(151706);
                break;
            case PRESENT_KEY:
                info = Messages.getMessage(151707);
                break;
            case PRESENT_BUT_DIF_ALLELE_KEY:
                info = Messages.getMessage(151708);
                break;
            case PRESENT_BUT_MINOR_ALLELE_KEY:
                info = Messages.getMessage(151709);
                break;
            case OUTSIDE_ANALYZABLE_TARGET_KEY:
                // Here the two outside-region keys get separate ids, 151710 and 151711, unlike the
                // shared id used for the protocol text.
                info = Messages.getMessage(151710);
                break;
            case NOT_CALLED_OUTSIDE_REGION_KEY:
                info = Messages.getMessage(151711);
                break;
            case FILTERED_ON_READ_DEPTH_KEY:
                info = Messages.getMessage(151712);
                break;
            case FILTERED_ON_QUALITY_KEY:
                info = Messages.getMessage(151713);
                break;
            case FILTERED_ON_REGION_READ_DEPTH_KEY:
                info = Messages.getMessage(151714);
                break;
            case FILTERED_ON_5_PRIME_DIST_KEY:
                info = Messages.getMessage(151715);
                break;
            case FILTERED_ON_3_PRIME_DIST_KEY:
                info = Messages.getMessage(151716);
                break;
            case FILTERED_ON_DUPLICATION_KEY:
                info = Messages.getMessage(151717);
                break;
            case FILTERED_ON_INDEL_KEY:
                info = Messages.getMessage(151718);
                break;
            case FILTERED_ON_TRACK_KEY:
                info = Messages.getMessage(151719);
                break;
            case NOT_CALLED_NO_COVERAGE_KEY:
                info = Messages.getMessage(151720);
                break;
            case NOT_CALLED_NOT_SIGNIFICANT_KEY:
                info = Messages.getMessage(151721);
                break;
            case FILTERED_ON_HOMOPOLYMER_KEY:
                info = Messages.getMessage(151722);
                break;
            default:
                // An unrecognised key is returned as given, so text that is already localised, or
                // unknown, is shown unchanged instead of being replaced.
                info = engKey;
                break;
        }
        return info;
    }


}
