/*
 * Holds per-sample data on top of the common entity fields from AbstractGPREntity: an identifier,
 * a display name, a BAM file name, read group information, a variant type and a genome build. Only
 * the eight-argument constructor creates the Swing button and sets variantType to an empty string.
 * The no-argument and four-argument constructors leave both null until setOpenTriageButton or
 * setVariantType is called.
 */
package com.telvizo.genepanel.entities;

import com.telvizo.genepanel.job.ReadGroupInfo;
import com.telvizo.genepanel.utility.Messages;

import java.util.Date;

import javax.swing.JButton;

/**
 * This class contains sample related information.
 *
 */
public class Sample extends AbstractGPREntity {
    private static final long serialVersionUID = 6631338046582714756L;
    protected String sampleID;
    protected String sampleName;
    protected String bamFileName;
    protected ReadGroupInfo readgroupInfo;
    /**
     * A Swing component kept on the entity itself, labelled from the "Open_Triage" message key.
     */
    protected JButton openTriageButton;
    protected String variantType;

    /**
     * No constructor takes this value, so it is only ever set through setGenomeBuild.
     */
    private String genomeBuild;

    public Sample() {
    }

    public Sample(Date createTime, Date lastModifiedTime, String ownerID, int entityType) {
	super(createTime, lastModifiedTime, ownerID, entityType);
    }

    public Sample(Date createTime, Date lastModifiedTime, String ownerID, int entityType, String sampleID,
	    String sampleName, String bamFileName, ReadGroupInfo readgroupInfo) {
	super(createTime, lastModifiedTime, ownerID, entityType);
	this.sampleID = sampleID;
	this.sampleName = sampleName;
	this.bamFileName = bamFileName;
	this.readgroupInfo = readgroupInfo;
	this.openTriageButton = new JButton(Messages.getMessage("Open_Triage"));
	this.variantType = "";
    }

    public String getGenomeBuild() {
	return genomeBuild;
    }

    public void setGenomeBuild(String genomeBuild) {
	this.genomeBuild = genomeBuild;
    }

    public JButton getOpenTriageButton() {
	return openTriageButton;
    }

    /**
     * Takes no argument. Each call replaces the button with a new one labelled from the same
     * message key, so listeners attached to the previous button do not carry over.
     */
    public void setOpenTriageButton() {
	this.openTriageButton = new JButton(Messages.getMessage("Open_Triage"));
    }

    public String getSampleID() {
	return sampleID;
    }

    public void setSampleID(String sampleID) {
	this.sampleID = sampleID;
    }

    public String getSampleName() {
	return sampleName;
    }

    public void setSampleName(String sampleName) {
	this.sampleName = sampleName;
    }

    public String getBamFileName() {
	return bamFileName;
    }

    public void setBamFileName(String bamFileName) {
	this.bamFileName = bamFileName;
    }

    public ReadGroupInfo getReadgroupInfo() {
	return readgroupInfo;
    }

    public void setReadgroupInfo(ReadGroupInfo readgroupInfo) {
	this.readgroupInfo = readgroupInfo;
    }

    public String getVariantType() {
	return variantType;
    }

    public void setVariantType(String variantType) {
	this.variantType = variantType;
    }

}
