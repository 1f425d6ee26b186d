/*
 * Stores one recategorization record as an ordered map of attributes plus a category and a system
 * category, parsed from key=value tokens. Records sort by their "CHROM" attribute through
 * ChromosomeSorter. Equality and hash code depend only on the attribute map, so id and categories
 * never affect set or map membership.
 */
package com.telvizo.genepanel.entities;

import com.telvizo.genepanel.sorter.ChromosomeSorter;
import com.telvizo.genepanel.utility.PipelineUtil;

import java.io.Serializable;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public class ReCategorization extends AbstractGPREntity implements Comparator<ReCategorization>, Comparable<ReCategorization>, Serializable {
	
	private static final long serialVersionUID = 812162405412252762L;
	
	private String id;

	private String category;

	private String systemCategory;

	/**
	 * Holds a LinkedHashMap or null on every path, so toList and toString list attributes in
	 * insertion order.
	 */
	private Map<String, String> attributes;

	public ReCategorization() {
		this.id = PipelineUtil.getUniqueID(this);
		this.attributes = new LinkedHashMap<String, String>();
	}
	
	public ReCategorization(String category) {
		this.id = PipelineUtil.getUniqueID(this);
		this.category = category;
		this.attributes = new LinkedHashMap<String, String>();
	}
	
	/**
	 * Copies id, category and attributes into a new map, but not systemCategory, which stays null.
	 */
	public ReCategorization(ReCategorization parentVar) {
		this.id = parentVar.getId();
		this.category = parentVar.getCategory();
		this.attributes = new LinkedHashMap<String, String>();		
		this.attributes.putAll(parentVar.getAttributes());
	}
	
	/**
	 * Stores the caller's map itself, so later changes to that map show through this record.
	 */
	public ReCategorization(String category, LinkedHashMap<String, String> attributes) {
		this.id = PipelineUtil.getUniqueID(this);
		this.category = category;
		this.attributes = attributes;
	}

	/**
	 * parseAttributes runs before the category is assigned, so this explicit category replaces any
	 * bare token from params.
	 */
	public ReCategorization(String category, String[] params) {
		this.id = PipelineUtil.getUniqueID(this);
		this.attributes = parseAttributes(params);
		this.category = category;
	}

	public ReCategorization(String[] params) {
		this.id = PipelineUtil.getUniqueID(this);
		this.attributes = parseAttributes(params);
	}

	/**
	 * Splits each token at its first "=", so "INFO=a=b" gives INFO -> "a=b". A token without "="
	 * sets the category field as a side effect, and the last such token wins. A null token throws
	 * NullPointerException.
	 */
	public Map<String, String> parseAttributes(String[] params) {
		Map<String, String> attributes = new LinkedHashMap<String, String>();
		if (params != null && params.length > 0) {
			for (String param : params) {
				if (param.contains("=")) {
					String[] split = param.split("=", 2);
					attributes.put(split[0], split[1]);
				} else {
					category = param;
				}
			}
		}
		return attributes;
	}
	
	public String getId() {
    	return this.id;
    }

    public void setId(String id) {
    	this.id = id;
    }

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getSystemCategory() {
		return systemCategory;
	}

	public void setSystemCategory(String systemCategory) {
		this.systemCategory = systemCategory;
	}

	public Map<String, String> getAttributes() {
		if (attributes == null) {
			attributes = new LinkedHashMap<String, String>();
		}
		return attributes;
	}

	public void setAttributes(LinkedHashMap<String, String> attributes) {
		this.attributes = attributes;
	}

	/**
	 * Lists attribute values in insertion order, then systemCategory, then category; the keys are
	 * dropped.
	 */
	public LinkedList<Object> toList() {
		LinkedList<Object> list = new LinkedList<Object>(this.attributes.values());
		list.addLast(this.systemCategory);
		list.addLast(this.category);
		return list;
	} // end of toList

	@Override
	public int compareTo(ReCategorization cat) {
		return new ChromosomeSorter().compare(this.getAttributes().get("CHROM"), cat.getAttributes().get("CHROM"));
	} // end of compareTo

	@Override
	public int compare(ReCategorization cat1, ReCategorization cat2) {
		return new ChromosomeSorter().compare(cat1.getAttributes().get("CHROM"), cat2.getAttributes().get("CHROM"));
	} // end of compare

	/**
	 * Compares attribute maps only, matching hashCode.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof ReCategorization)) {
			return false;
		}
		return this.attributes.equals(((ReCategorization) object).getAttributes());
	} // eof equals

	@Override
	public int hashCode() {
		return getAttributes().hashCode();
	}

	/**
	 * For example, {CHROM=chr1, POS=100} with category "c1" prints "CHROM=chr1\tPOS=100\tc1"
	 * followed by the line separator.
	 */
	@Override
	public String toString() {
		String str = "";
		if (this.attributes != null && this.attributes.size() > 0) {
			for (String key : this.attributes.keySet()) {
				str = str + key + "=" + String.valueOf(this.attributes.get(key)) + "\t";
			}
		}
		return str + this.category + System.lineSeparator();
	}
}
