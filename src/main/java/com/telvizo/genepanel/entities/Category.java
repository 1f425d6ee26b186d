/*
 * Holds a category's id, name, description and list of attribute ids, and turns those ids into
 * attribute names by loading every attribute through the "AttributeDao" from the shared factory.
 * toString returns only the name, so the name is what appears wherever the object is shown as
 * text.
 */
package com.telvizo.genepanel.entities;

import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;

import java.util.ArrayList;
import java.util.List;

public class Category {
    
	private int id;
	private String CategoryName;
	private String CatergoryDesc;

    /**
     * Ids of the attributes in this category; getAttributeNameList matches them against each
     * loaded attribute's getId.
     */
    private List < Integer > attributesList;
	
	public Category(){
		
	}
	
	public Category(int id, String categoryName, String catergoryDesc, ArrayList<Integer> attributesList){
		
		this.id = id;
		this.CategoryName = categoryName;
		this.CatergoryDesc = catergoryDesc;
		this.attributesList = attributesList;
	}

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getCatergoryDesc() {
        return CatergoryDesc;
    }

    public void setCatergoryDesc(String catergoryDesc) {
        CatergoryDesc = catergoryDesc;
    }

    public List<Integer> getAttributesList() {
        return attributesList;
    }

    public void setAttributesList(List<Integer> attributesList) {
        this.attributesList = attributesList;
    }
 
    @Override
    public String toString(){
        return CategoryName;   
    }
    
    /**
     * Returns null when the id list is null or empty. Returns an empty list when the DAO is
     * missing or returns nothing. Otherwise the names come in the DAO's order, not the id list's.
     * Example: ids [3, 7] against attributes 1, 3, 5, 7, 9 give the names of 3 and 7, and the loop
     * stops at 7.
     */
    public ArrayList<String> getAttributeNameList(){
        
        ArrayList<String> attrList = null;
        if((attributesList == null) || attributesList.isEmpty()){
            return attrList;
        }
        attrList = new ArrayList<String>();
        IGPREntityDao attrDao = MostUsedBeans.getIgprFactoryInstance().getGPREntityDao("AttributeDao");
        if(attrDao != null){
            ArrayList<Attribute> allAttributes = (ArrayList<Attribute>) attrDao.getAllEntities();
            if((allAttributes != null) && !allAttributes.isEmpty()){
                int tmp = 0;
                for(Attribute attr: allAttributes){
                    if(attributesList.contains(attr.getId())){
                        tmp++;
                        attrList.add(attr.getName());
                        // Stops once as many names as ids are found. With duplicate ids, such as
                        // [3, 3], the count is never reached and the whole list is scanned.
                        if(tmp == attributesList.size()){
                            break; //break out of the iteration
                        }
                    }
                }
            }
        }
        return attrList;
    }
}
