/*
 * Represents a note tied to a sample and a tab key, with an author, a date and a flag for whether
 * it appears in a report. Identity rests only on sampleNoteId: equals and hashCode compare that
 * field alone, so two notes with the same ID but different text count as equal in sets and maps.
 * The six-argument constructor generates a new ID, the seven-argument one takes an existing ID,
 * and the note-only constructor leaves the ID null. The ID setter is private, so the ID cannot
 * change after construction.
 */
package com.telvizo.genepanel.entities;

import com.telvizo.genepanel.utility.PipelineUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;

public class SampleNoteEntity extends AbstractGPREntity {

    private String sampleNoteId;
    private String sampleId;
    private String sampleTabKey;
    private String note;
    private boolean showInReport;
    private String userId;
    private Date date;

    public SampleNoteEntity(String note) {
	this.note = note;
    }

    public SampleNoteEntity(String sampleId, String sampleTabKey, String note, boolean showInReport, String userId,
	    Date date) {
	// Use this constructor only for a new note. Rebuilding a stored note through it would give it
	// a fresh ID, so it would no longer equal the stored copy.
	this.setSampleNoteId(PipelineUtil.getUniqueID(this));
	this.sampleTabKey = sampleTabKey;
	this.sampleId = sampleId;
	this.note = note;
	this.showInReport = showInReport;
	this.userId = userId;
	this.date = date;
    }

    @Override
    public int hashCode() {
	final int prime = 31;
	int result = 1;
	// Only the ID contributes, matching equals. A null ID hashes to 31 (31 * 1 + 0).
	result = prime * result + ((sampleNoteId == null) ? 0 : sampleNoteId.hashCode());
	return result;
    }

    @Override
    public boolean equals(Object obj) {
	if (this == obj) {
	    return true;
	}
	if (obj == null) {
	    return false;
	}
	if (getClass() != obj.getClass()) {
	    return false;
	}
	SampleNoteEntity other = (SampleNoteEntity) obj;
	// Two notes whose IDs are both null are equal, for example any two built with the note-only
	// constructor.
	if (sampleNoteId == null) {
	    if (other.sampleNoteId != null) {
		return false;
	    }
	} else if (!sampleNoteId.equals(other.sampleNoteId)) {
	    return false;
	}
	return true;
    }

    public SampleNoteEntity(String sampleNoteId, String sampleId, String sampleTabKey, String note, boolean showInReport,
	    String userId, Date date) {
	this.setSampleNoteId(sampleNoteId);
	this.sampleTabKey = sampleTabKey;
	this.sampleId = sampleId;
	this.note = note;
	this.showInReport = showInReport;
	this.userId = userId;
	this.date = date;
    }

    public String getSampleNoteId() {
	return sampleNoteId;
    }

    private void setSampleNoteId(String sampleNoteId) {
	this.sampleNoteId = sampleNoteId;
    }

    public String getSampleTabKey() {
	return sampleTabKey;
    }

    public void setSampleTabKey(String sampleTabKey) {
	this.sampleTabKey = sampleTabKey;
    }

    public String getSampleId() {
	return sampleId;
    }

    public void setSampleId(String sampleId) {
	this.sampleId = sampleId;
    }

    public String getNote() {
	return note;
    }

    public void setNote(String note) {
	this.note = note;
    }

    public boolean isShowInReport() {
	return showInReport;
    }

    public void setShowInReport(boolean showInReport) {
	this.showInReport = showInReport;
    }

    public String getUserId() {
	return userId;
    }

    public void setUserId(String userId) {
	this.userId = userId;
    }

    public Date getDate() {
	return date;
    }

    public void setDate(Date date) {
	this.date = date;
    }

    /**
     * Returns a new mutable list in the fixed order showInReport (boxed Boolean), note,
     * sampleNoteId, for example [true, "text", id]. Callers that read it by index depend on this
     * order.
     */
    public LinkedList<Object> toList() {
	return new LinkedList<Object>(Arrays.asList(showInReport, note, sampleNoteId));
    }

}
