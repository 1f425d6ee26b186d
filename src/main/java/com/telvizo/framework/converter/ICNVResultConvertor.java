/*
 * Single-method contract that takes a CNV result file path and an analysis ID and returns a
 * boolean.
 */
package com.telvizo.framework.converter;

public interface ICNVResultConvertor {
	boolean convertAndSaveCNVVariantEntries(String cnvResultFile, String analysisID);
}
