/*
 * Reads bases from a reference FASTA file through an indexed reader that is opened on the first
 * read and released by close. One shared instance is kept in a static field. getGenomeSequence
 * rebuilds that instance when a different genome build is requested: it asks the "GenomeReference"
 * DAO whether the build has references, builds the FASTA path under the common storage directory,
 * and closes the previous reader. getRefAllele turns string coordinates into a read on the shared
 * instance, while isValidAllele and getTypeFromRefAlt only inspect strings.
 */
package com.telvizo.genepanel.entities;

import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;
import com.telvizo.genepanel.entities.factory.IGPRFactory;
import com.telvizo.genepanel.utility.Messages;
import com.telvizo.genepanel.utility.PipelineUtil;

import htsjdk.samtools.reference.IndexedFastaSequenceFile;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class RefSequence {
	private File fasta;
	private IndexedFastaSequenceFile indexedFastaSequenceFile;
	/**
	 * Shared instance handed out by getGenomeSequence and replaced whenever another build is
	 * requested.
	 */
	public static RefSequence genomeSequence = null;
	/**
	 * The build that the shared instance was last made for; getGenomeSequence compares against it
	 * to decide whether to rebuild.
	 */
	private static String genomeBuild = "hg19";

	public RefSequence(File fasta) {
		this.fasta = fasta;
	}
	
	public synchronized void close() {
		if (indexedFastaSequenceFile != null) {
			try {
				indexedFastaSequenceFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
        // Nulling the reader lets the next getSequence call reopen it, so close releases the file
        // without making this object unusable.
        indexedFastaSequenceFile = null;
	}
	
	public synchronized byte[] getSequence(String chrom, int start0, int end0 ) throws IOException {
		
		if(indexedFastaSequenceFile == null)
		{
			indexedFastaSequenceFile = new IndexedFastaSequenceFile(fasta);
		}	
		
		// getSubsequenceAt takes 1-based inclusive positions, so start0+1..end0 reads the 0-based
		// half-open range [start0, end0); e.g. start0=99, end0=100 reads the single base at
		// 1-based position 100.
		return indexedFastaSequenceFile.getSubsequenceAt(chrom, start0+1, end0).getBases();
	}
	
	public synchronized byte[] getSequenceUpperCase(String chrom, int start0, int end0 ) throws IOException { 
	
		if(indexedFastaSequenceFile == null)
		{
			indexedFastaSequenceFile = new IndexedFastaSequenceFile(fasta);
		}
		// Reads the same range as getSequence, upper-cased by way of a String built with the
		// platform charset.
		return new String(indexedFastaSequenceFile.getSubsequenceAt(chrom, start0+1, end0).getBases()).toUpperCase().getBytes();
	}
	
	/**
	 * 
	 * @param userAllele
	 * @param considerAllelN whether 'N' counts as a valid allele
	 * @return true if every character of the allele is a valid allele value
	 */
	public static boolean isValidAllele(String userAllele,boolean considerAllelN){
		// The property is a comma-separated list, and each character of userAllele must match one
		// entry, ignoring case.
		String[] validAlleleArray = PipelineUtil.getProperty("VALID_ALLELE_VALUES").split(",");
		boolean isValidAllel = false;
		for(int i =0 ; i< userAllele.length();i++){
			String eachChar = userAllele.substring(i, i+1);
			for(String validAllele: validAlleleArray) {
				// An 'N' that matches a listed value is still rejected unless considerAllelN is
				// true.
				if(eachChar.equalsIgnoreCase(validAllele)&& (considerAllelN ||!eachChar.equalsIgnoreCase("N"))) {
					isValidAllel= true;
					break;
				} else {
					isValidAllel = false;
				}
			}
			// Stops at the first invalid character; an empty userAllele never enters the loop and
			// yields false.
			if(!isValidAllel) {
				break;
			}
		}
		
		return isValidAllel;
	}
	
	/**
	 * Looks only at lengths: "A"/"AT" gives Insertion, "AT"/"A" gives Deletion, and any equal
	 * lengths give SNP.
	 */
	public static String getTypeFromRefAlt(String refAllele, String altAllele){

		if(refAllele.length() < altAllele.length()) {
			return "Insertion";
		}
		else if(refAllele.length() > altAllele.length()) {
			return "Deletion";
		}
		else {
			return "SNP";
		}
	}
	
	public static String getRefAllele(String chr, String start, String stop, String type,String genomeBuild){
		// Both ends are shifted down by one before reading; e.g. start "100" and stop "101" become
		// 99 and 100, which reads the base at 1-based position 100.
		int startInt=Integer.parseInt(start);
		startInt--;
		int stopInt=Integer.parseInt(stop);
		stopInt--;
		// When type equals message 152085, the shift is undone, so the same example reads position
		// 101 instead.
		if(type!=null && type.equals(Messages.getMessage(152085))){
			startInt++;stopInt++;
		}
		try {
			byte[] seq=getGenomeSequence(genomeBuild).getSequenceUpperCase(chr,startInt,stopInt);
			StringBuilder ref=new StringBuilder();
			for(byte i:seq){
				ref.append((char)i);
			}
			return ref.toString().trim();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static synchronized RefSequence getGenomeSequence(String genomeBUild) {
		// Rebuilds when there is no instance yet or the build differs; the method is synchronized,
		// so concurrent callers see a single swap.
		if(genomeSequence==null || !genomeBuild.equals(genomeBUild)) {
			genomeBuild = genomeBUild;
			String referenceGnome="";
			 IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
		     final IGPREntityDao gprEntityDao = instance.getGPREntityDao("GenomeReference");
		     if (gprEntityDao != null) {
		    	 final HashMap<Object, Object> map = new HashMap<>();
		    	 map.put("REF_GENOME_BUILD",genomeBUild);
		    	 final Object value = gprEntityDao.getEntityData(null, "GENOME_REFS_OF_GB", map);
					if(value!=null) {
						String[] gbuilds= (String[])value;
						if(gbuilds!=null && gbuilds.length>0) {
							// Resulting layout:
							// COMMON_STORAGE_DIR/GenomeReferences/<build>/<build>/<build>.fasta.
							referenceGnome=PipelineUtil.getProperty("COMMON_STORAGE_DIR")+File.separator+"GenomeReferences"+File.separator+genomeBUild+File.separator+genomeBUild+File.separator +genomeBUild+".fasta";
						}
					}
		     }
			
			RefSequence sequence = new RefSequence(new File(referenceGnome));
			// The old reader is closed before the swap; a caller still holding the old instance
			// reopens its reader lazily on its next read.
			if (genomeSequence != null) {
				genomeSequence.close();
			}
			genomeSequence=sequence;
		}
		
		 return genomeSequence;
	}
}
