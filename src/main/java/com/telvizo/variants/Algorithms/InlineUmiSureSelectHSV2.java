/*
 * Cuts an inline UMI off the front of each read's sequence and quality string and attaches it to
 * the read through setUmi. findUmi picks the UMI length from the bases at indices 3 and 4. When no
 * UMI is recognised it returns -5; the decode methods still cut 5 characters but record fixed
 * placeholder strings instead of the cut bases.
 */
package com.telvizo.variants.Algorithms;

import com.telvizo.mutation.entities.Sequence;

public class InlineUmiSureSelectHSV2 implements InlineUmi {
	/**
	 * Passed unchanged to every setUmi call, whatever length findUmi detects.
	 */
	int[] umiLength = {3,3};
	
	
	@Override
	public void decodeInlineUmi(Sequence s1, Sequence s2) {
		
		int offset1 = findUmi(s1);
		String seq1 = s1.getSequence();
		String qual1 = s1.getQuality();
		//remove substring
		int actualOffset1 = offset1 > 0 ? offset1 : -offset1;
		s1.setSequence(seq1.substring(actualOffset1));
		s1.setQuality(qual1.substring(actualOffset1));
		
		int offset2 = findUmi(s2);
		String seq2 = s2.getSequence();
		String qual2 = s2.getQuality();
		//remove substring
		int actualOffset2 = offset2 > 0 ? offset2 : -offset2;
		s2.setSequence(seq2.substring(actualOffset2));
		s2.setQuality(qual2.substring(actualOffset2));

		String [] umiSeq = new String[2];
		String [] umiQual = new String[2];
	
		umiSeq[0] = offset1 > 0 ? seq1.substring(0, offset1) : "NNNNN";
		umiQual[0] = offset1 > 0 ? qual1.substring(0, offset1) : "$$$$$";
		umiSeq[1] = offset2 > 0 ? seq2.substring(0, offset2) : "NNNNN";
		umiQual[1] = offset2 > 0 ? qual2.substring(0, offset2) : "$$$$$";

		s1.setUmi(umiSeq, umiQual, umiLength);
		// Both mates receive the same arrays, so each carries both UMIs.
		s2.setUmi(umiSeq, umiQual, umiLength);
		
	}

	@Override
	public void decodeInlineUmi(Sequence s) {
		int offset = findUmi(s);
		String seq = s.getSequence();
		String qual = s.getQuality();
		//remove substring
		int actualOffset = offset > 0 ? offset : -offset;
		s.setSequence(seq.substring(actualOffset));
		s.setQuality(qual.substring(actualOffset));
		
		String [] umiSeq = new String[2];
		String [] umiQual = new String[2];
		umiSeq[0] = offset > 0 ? seq.substring(0, offset) : "NNNNN";
		umiQual[0] = offset > 0 ? qual.substring(0, offset) : "$$$$$";
		// Single-read mode leaves the second slot null.
		umiSeq[1] = null;
		umiQual[1] = null;
		s.setUmi(umiSeq, umiQual, umiLength);
	}
	
	// Returns the UMI length, or its negative when no valid UMI is recognised.
	private int findUmi(Sequence s) {
		String seq = s.getSequence();
		// A 'T' at index 3 gives 4. A 'G' or 'C' there with a 'T' at index 4 gives 5; without that
		// 'T' it falls through to the default of -5. Short reads can throw
		// StringIndexOutOfBoundsException here.
		switch(seq.charAt(3)) {
		case 'T' : {
				return 4;
		}
		case 'G':
		case 'C' : {
			if(seq.charAt(4) == 'T') {
				return 5;
			}
		}
		default : {
			return -5;
		}
		}
	}
}
