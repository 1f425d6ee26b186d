/*
 * Holds a named categorization template with an integer ID, a category count, the user who last
 * updated it and an ordered list of Category objects, and finds categories by name. The count
 * starts at 1 and is stored separately; it is not taken from the list's size.
 */
package com.telvizo.genepanel.entities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CategorizationTemplate extends AbstractGPREntity {
	
	private static final long serialVersionUID = 9093254686708579564L;
	
	private int id;
	private String name;
	private int noOfCategories = 1;
    private List<Category>CategoryList = new ArrayList<Category>();  
    private String updatedBy ;
	
    //Setter & Getters
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getNoOfCategories() {
		return noOfCategories;
	}

	public void setNoOfCategories(int noOfCategories) {
		this.noOfCategories = noOfCategories;
	}

	public List<Category> getCategoryList() {
		return CategoryList;
	}

	public void setCategoryList(List<Category> categoryList) {
		CategoryList = categoryList;
	}

	public String getUpdatedBy() {
		return updatedBy;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	//Constructors
	public CategorizationTemplate(Date createTime, Date lastModifiedTime, String ownerID,
			int entityType, int id, String name, int noOfCategories, ArrayList<Category> categoryList,
			String updatedBy) {
		// The given list is stored as is, so later changes the caller makes to it show up in this
		// template.
		super(createTime, lastModifiedTime, ownerID, entityType);
		this.id = id;
		this.name = name;
		this.noOfCategories = noOfCategories;
		CategoryList = categoryList;
		this.updatedBy = updatedBy;
	}
	
	public CategorizationTemplate() {
		super();
		
	}


	public CategorizationTemplate(Date createTime, Date lastModifiedTime, String ownerID, int entityType) {
		super(createTime, lastModifiedTime, ownerID, entityType);
		
	}
	@Override
	public String toString() {

		return name;
	}
	/**
	 * Compares names after trimming both sides, case-sensitively, and returns the first match. A
	 * null or blank name returns null without scanning. Example: " Blood " matches a category
	 * named "Blood".
	 */
	public Category getCatagoryByName(String categoryName) {
		Category cat = null;
		if (categoryName != null && !categoryName.trim().isEmpty()) {
			for (Category category : CategoryList) {
				
				if(category.getCategoryName().trim().equals(categoryName.trim())) {
					cat= category;
					break;
				}
			}
		}
		return cat;
    }
	/**
	 * Passes the found category to indexOf, which uses Category.equals. A missing name therefore
	 * searches for null and gives -1, unless the list holds a null element.
	 */
	public int getIndexOfCategoryByName(String categoryName) {
		return CategoryList.indexOf(getCatagoryByName(categoryName));
	}
}
