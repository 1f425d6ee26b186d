/*
 * Aligns a read (a) against an adaptor (b) with a dynamic-programming score matrix and walks the
 * matrix back from its bottom-right cell. scoreMatrix fills score; align turns the traceback into
 * a string of gap runs, getAlignedAdaptor into a trim position through getTrimStart, and
 * getAlignmentStart into the start of the aligned columns. The three tracebacks share score,
 * offset and alignment. getAlignmentStart and getAligmentScore read score without refilling it, so
 * align or getAlignedAdaptor must run first.
 */
package com.telvizo.variants.Algorithms;

public class SemiGlobalAlignment {

	private String alignment;
	private String aString = null;
	private String bString = null;
	private char[] a;
	private char[] b;
	private int[][] score;
	private int match = 1;
	private int missMatch = -1;
	private int deletion = -2;
	/**
	 * Counts the leading aligned-pair columns of alignmentA after the latest traceback.
	 */
	private int offset = 0;
	private int minOverlap = 1;
	private boolean isIllumina = true;

	public int getMinOverlap() {
		return minOverlap;
	}

	public void setMinOverlap(int minOverlap) {
		this.minOverlap = minOverlap;
	}

	public int getAllowedErrInAdaptor() {
		return allowedErrInAdaptor;
	}

	public void setAllowedErrInAdaptor(int allowedErrInAdaptor) {
		this.allowedErrInAdaptor = allowedErrInAdaptor;
	}

	/**
	 * Number of gap columns getTrimStart tolerates while scanning the aligned tail.
	 */
	private int allowedErrInAdaptor = 0;

	public SemiGlobalAlignment(String a, String b, int overlap, int allowedErrorInAdaptor) {
		score = new int[a.length() + 1][b.length() + 1];
		aString = a;
		bString = b;
		this.a = a.toCharArray();
		this.b = b.toCharArray();
		minOverlap = overlap;
		allowedErrInAdaptor = allowedErrorInAdaptor;
	}

	public SemiGlobalAlignment(String a, String b, int overlap, int allowedErrorInAdaptor, boolean illumina) {
		score = new int[a.length() + 1][b.length() + 1];
		aString = a;
		bString = b;
		this.a = a.toCharArray();
		this.b = b.toCharArray();
		minOverlap = overlap;
		allowedErrInAdaptor = allowedErrorInAdaptor;
		isIllumina = illumina;
	}

	public String align() {
		scoreMatrix();
		calcAlignments();
		return alignment;
	}

	/**
	 * Runs the same traceback as calcAlignments but passes the column markers to getTrimStart.
	 * Returns -1 when no adaptor position qualifies.
	 */
	public int getAlignedAdaptor() {
		int matchedIndex = -1;
		scoreMatrix();
		int maxLen = Math.max(a.length, b.length);
		char[] alignmentA = new char[maxLen];
		char[] alignmentB = new char[maxLen];
		int i = a.length;
		int j = b.length;
		int h;
		for (h = maxLen - 1; i > 0 && j > 0 && h >= 0; h--) {
			int s = getScore(i, j);
			int scorediag = getScore(i - 1, j - 1);
			int scoreup = getScore(i, j - 1);
			int scoreleft = getScore(i - 1, j);

			// When tied, a gap in a wins, then a gap in b, then the diagonal. The exception fires
			// only if score disagrees with the current scoring values. A space marks any diagonal
			// step, match or mismatch alike.
			if (s == scoreup + deletion) {
				alignmentA[h] = '-';
				alignmentB[h] = b[j - 1];
				j -= 1;
			} else if (s == scoreleft + deletion) {
				alignmentA[h] = a[i - 1];
				alignmentB[h] = '-';
				i -= 1;
			} else if (s == scorediag + simmilarity(i, j)) {
				alignmentA[h] = ' ';
				alignmentB[h] = ' ';
				i -= 1;
				j -= 1;
			} else {
				throw new RuntimeException("This should never happen!");
			}
		}
		// Leftover characters become leading gap columns. If the traceback needed more than maxLen
		// columns, h reaches -1 and the rest are dropped.
		while (i > 0 && h >= 0) {
			alignmentA[h] = a[i - 1];
			alignmentB[h] = '-';
			i--;
			h--;
		}
		while (j > 0 && h >= 0) {
			alignmentA[h] = '-';
			alignmentB[h] = b[j - 1];
			j--;
			h--;
		}
		offset = 0;
		while (offset < maxLen) {
			if (alignmentA[offset] == ' ') {
				offset++;
			} else {
				break;
			}
		}
		matchedIndex = getTrimStart(alignmentA);
		return matchedIndex;
	}

	private int getTrimStart(char[] align) {
		//check the least allowed error and find the left most error position.
		int start = -1;
		// With a 150-base read and a 34-base adaptor, looktill is 116, where a full adaptor ending
		// at the read's end would begin.
		int looktill = a.length - b.length;
		int counter = 0;
		//check till the look till 
		for(int i = align.length-1; i>= Math.max(looktill, 0); i--) {
			// Each aligned column moves start left until gaps exceed the allowance. Because the
			// loop stops at looktill, the next check leaves start at -1 or exactly looktill, and
			// always -1 when the adaptor is longer than the read.
			if(align[i] == ' ') {
				//start is the i. this means their is no error. so keep increasing till you hit the error.
				start = i;
			}
			else {
				counter++;
				if(counter > allowedErrInAdaptor) {
					break; //break here.
				}
			}
		}
		
		// the alignment ends the adaptor at the read's end, so only a run as long as the adaptor is one
		if(start > looktill) {
			start = -1;
		}
		if(start == -1) {
			//check if adaptor maches with a non strict policy.
			int l =  bString.length();
			int indexMatch = -1;
			// Tries prefixes from the full adaptor down to minOverlap+1 characters and keeps the
			// first accepted one. For example, a read ending in the adaptor's first 7 characters
			// gives read length - 7. If none qualifies, indexMatch is -1 on exit.
			for(int i = l; i>minOverlap; i--) {
				String toMatch = bString.substring(0, i);
				indexMatch = aString.lastIndexOf(toMatch);
				if(indexMatch != -1) {
					// the whole adaptor anywhere, or its start running to the read's 3' end
					if(i == l || indexMatch + toMatch.length() >= aString.length()) {
						break;
					}
					else {
						indexMatch = -1;
					}
				}
			}
			start = indexMatch;
		}
		else {
			//mismatch in the adaptor.
			int l =  bString.length();
			int indexMatch = -1;
			for(int i = l; i>minOverlap; i--) {
				String toMatch = bString.substring(0, i);
				// Only the read before the strict hit is searched, so an accepted prefix must end
				// exactly at start. Its index is shifted by aString.length()-1-start before the
				// minimum is taken.
				String matchWith = aString.substring(0, start);
				indexMatch = matchWith.lastIndexOf(toMatch);
				if(indexMatch != -1) {
					if(indexMatch + toMatch.length() >= aString.length() - b.length) {
						indexMatch = aString.length()-1 - start + indexMatch;
						break;
					}
					else {
						indexMatch = -1;
					}
				}
			}
			if(indexMatch != -1 ) {
				start = Math.min(start, indexMatch);
			}
		}
		return start;
	}

	void calcAlignments() {
		int maxLen = Math.max(a.length, b.length);
		char[] alignmentA = new char[maxLen];
		char[] alignmentB = new char[maxLen];
		int i = a.length;
		int j = b.length;
		int h;

		for (h = maxLen - 1; i > 0 && j > 0 && h >= 0; h--) {
			int s = getScore(i, j);
			int scorediag = getScore(i - 1, j - 1);
			int scoreup = getScore(i, j - 1);
			int scoreleft = getScore(i - 1, j);

			if (s == scoreup + deletion) {
				alignmentA[h] = '-';
				alignmentB[h] = b[j - 1];
				j -= 1;
			} else if (s == scoreleft + deletion) {
				alignmentA[h] = a[i - 1];
				alignmentB[h] = '-';
				i -= 1;
			} else if (s == scorediag + simmilarity(i, j)) {
				alignmentA[h] = ' ';
				alignmentB[h] = ' ';
				i -= 1;
				j -= 1;
			} else {
				throw new RuntimeException("This should never happen!");
			}
		}
		for (; i > 0 && h >= 0; i--, h--) {
			alignmentA[h] = a[i - 1];
			alignmentB[h] = '-';
		}
		for (; j > 0 && h >= 0; j--, h--) {
			alignmentA[h] = '-';
			alignmentB[h] = b[j - 1];
		}
		offset = 0;
		while (offset < maxLen) {
			if (alignmentA[offset] == ' ') {
				offset++;
			} else {
				break;
			}
		}
		// Aligned columns are skipped. A '-' opens a run of adaptor characters facing read gaps,
		// and a '+' opens a run of read characters facing adaptor gaps. prev survives aligned
		// columns, so A=[x,' ',y], B=['-',' ','-'] gives "+xy".
		StringBuffer alsb = new StringBuffer();
		char prev = ' ';
		for (i = 0; i < maxLen; i++) {
			if (alignmentA[i] == '-') {
				if (prev != '-') {
					alsb.append('-');
				}
				alsb.append(alignmentB[i]);
				prev = '-';
			} else if (alignmentB[i] == '-') {
				if (prev != '+') {
					alsb.append('+');
				}
				alsb.append(alignmentA[i]);
				prev = '+';
			}
		}
		alignment = alsb.toString();
	}

	/**
	 * The traceback runs right to left, so match ends as the read index of the leftmost diagonal
	 * column, or -1 if there is none.
	 */
	public int getAlignmentStart() {
		int match = -1;
		boolean matched = false;
		int maxLen = Math.max(a.length, b.length);
		char[] alignmentA = new char[maxLen];
		char[] alignmentB = new char[maxLen];
		int i = a.length;
		int j = b.length;
		int h;

		for (h = maxLen - 1; i > 0 && j > 0 && h >= 0; h--) {
			int s = getScore(i, j);
			int scorediag = getScore(i - 1, j - 1);
			int scoreup = getScore(i, j - 1);
			int scoreleft = getScore(i - 1, j);

			if (s == scoreup + deletion) {
				alignmentA[h] = '-';
				alignmentB[h] = b[j - 1];
				j -= 1;
			} else if (s == scoreleft + deletion) {
				alignmentA[h] = a[i - 1];
				alignmentB[h] = '-';
				i -= 1;
			} else if (s == scorediag + simmilarity(i, j)) {
				alignmentA[h] = ' ';
				alignmentB[h] = ' ';
				match = i - 1;
				matched = true;
				i -= 1;
				j -= 1;
			} else {
				throw new RuntimeException("This should never happen!");
			}
		}
		for (; i > 0 && h >= 0; i--, h--) {
			alignmentA[h] = a[i - 1];
			alignmentB[h] = '-';
		}
		for (; j > 0 && h >= 0; j--, h--) {
			alignmentA[h] = '-';
			alignmentB[h] = b[j - 1];
		}
		offset = 0;
		while (offset < maxLen) {
			if (alignmentA[offset] == ' ') {
				offset++;
			} else {
				break;
			}
		}
		StringBuffer alsb = new StringBuffer();
		char prev = ' ';
		for (i = 0; i < maxLen; i++) {
			if (alignmentA[i] == '-') {
				if (prev != '-') {
					alsb.append('-');
				}
				alsb.append(alignmentB[i]);
				prev = '-';
			} else if (alignmentB[i] == '-') {
				if (prev != '+') {
					alsb.append('+');
				}
				alsb.append(alignmentA[i]);
				prev = '+';
			}
		}
		alignment = alsb.toString();
		return match;
	}

	/**
	 * Returns the bottom-right cell of the matrix, or 0 if the matrix was never filled.
	 */
	public int getAligmentScore() {
		return getScore(a.length, b.length);
	}

	public String getAlignment() {
		return alignment;
	}

	public int getOffset() {
		return offset;
	}

	int getScore(int i, int j) {
		return score[i][j];
	}

	/**
	 * Edge cells cost deletion per character, so score[3][0] = -6 with the default of -2, and
	 * overhangs at both ends are penalised. Each inner cell keeps the best of the diagonal plus
	 * simmilarity and the two gap moves.
	 */
	void scoreMatrix() {
		for (int i = 0; i <= a.length; i++)
			setScore(i, 0, deletion * i);
		for (int j = 0; j <= b.length; j++)
			setScore(0, j, deletion * j);

		for (int i = 1; i <= a.length; i++) {
			for (int j = 1; j <= b.length; j++) {
				int match = getScore(i - 1, j - 1) + simmilarity(i, j);
				int del = getScore(i - 1, j) + deletion;
				int ins = getScore(i, j - 1) + deletion;
				int s = Math.max(match, Math.max(del, ins));
				setScore(i, j, s);
			}
		}
	}

	/**
	 * Changing a scoring value after the matrix is filled can make getAlignmentStart hit its
	 * exception, until align or getAlignedAdaptor refills the matrix.
	 */
	public void setDeletion(int deletion) {
		this.deletion = deletion;
	}

	public void setMatch(int match) {
		this.match = match;
	}

	public void setMissMatch(int missMatch) {
		this.missMatch = missMatch;
	}

	void setScore(int i, int j, int val) {
		score[i][j] = val;
	}

	/**
	 * i and j are 1-based matrix coordinates, and the characters are compared exactly, so case
	 * matters.
	 */
	int simmilarity(int i, int j) {
		if (a[i - 1] != b[j - 1]) {
			return missMatch;
		} else {
			return match;
		}
	}

	/**
	 * Aligns a sample read against an adaptor with minOverlap 1 and no allowed gaps, then prints
	 * the gap summary and the score.
	 */
	public static void main(String[] args) {

		String read = "CCCGAGCCCGCGGTTCGGACCCCTGCCCTTCCTTCCCCGCAGTGCCCTCACCATAAGCGTTTCCACCGTGTCTCCGACATCTTGGGGTTGCAGCAGCGACGGACGTGAGTTCTGAATCATTGGAGATGAGGAGATCGGAAGAGCACACGTC";
		String adapt = "AGATCGGAAGAGCACACGTCTGAACTCCAGTCAC";

		SemiGlobalAlignment sg = new SemiGlobalAlignment(read, adapt, 1, 0);
		sg.align();
		System.out.println(sg.getAlignment());
		System.out.println(sg.getAligmentScore());
	}

}
