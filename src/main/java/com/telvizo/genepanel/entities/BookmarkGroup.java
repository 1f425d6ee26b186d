/*
 * Represents a named bookmark group that tracks its members in two ways: a list of bookmark ID
 * strings and a list of Bookmark objects created on first use. Different add and remove methods
 * update each list. Static helpers load a stored group through the BookmarkGroupDao from the
 * factory bean, either by ID or by the bookmark_group_name column. The single-ID constructor
 * copies a stored group's fields or starts a fresh group. Some member changes also update the
 * shared Bookmarks registry. Equality is by group name, and a blank name becomes the default group
 * constant.
 */
package com.telvizo.genepanel.entities;

import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;
import com.telvizo.genepanel.entities.factory.IGPRFactory;
import com.telvizo.genepanel.utility.PipelineUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookmarkGroup extends AbstractGPREntity {
	
	private static final long serialVersionUID = -9200338230797216860L;
	public static final String DEFAULT_BOOKMARK_GROUP = "DEFAULT_BOOKMARK_GROUP";
	
	private String groupName;
	private String groupID;

	protected HashMap<String, Object> bookmarkGroupAttributes;
	
	/**
	 * Starts empty so the ID-based methods can add and remove without a null check. The Bookmark
	 * list has no initial value and is created when first needed.
	 */
	private ArrayList<String> bookmarkIds = new ArrayList<String>();
	private ArrayList<Bookmark> bookmarks;
	
	public BookmarkGroup(){
		setGroupID(PipelineUtil.getUniqueID(this));
		
	}
	
	public BookmarkGroup(Date createTime, Date lastModifiedTime, String ownerID, int entityType){
		super(createTime, lastModifiedTime, ownerID, entityType);
		
	}
	
	/**
	 * When the DAO finds the ID, the stored name, timestamps, owner and entity type are copied,
	 * but not the members. Otherwise the group is stamped with the current time, keeps the given
	 * ID (or a generated one when null), and takes the default name.
	 */
	public BookmarkGroup(String groupID) {
		BookmarkGroup bookmarkGroupByGroupID = getBookmarkGroupByGroupID(groupID);
		if(bookmarkGroupByGroupID != null) {
		setGroupID(bookmarkGroupByGroupID.getGroupID());
		setGroupName(bookmarkGroupByGroupID.getGroupName());
		setCreateTime(bookmarkGroupByGroupID.getCreateTime());
		setLastModifiedTime(bookmarkGroupByGroupID.getLastModifiedTime());
		setOwnerID(bookmarkGroupByGroupID.getOwnerID());
		setEntityType(bookmarkGroupByGroupID.getEntityType());
		}
		else {
            setCreateTime(new Date());
            setGroupID(groupID != null ? groupID : PipelineUtil.getUniqueID(this));
            setGroupName(null);
        }
	}
	
	/**
	 * Any exception from the factory or DAO is printed and turned into a null result. A stored
	 * entity that is not a BookmarkGroup also gives null.
	 */
	public static BookmarkGroup getBookmarkGroupByGroupID(String groupId) {
        BookmarkGroup bookmarkGroup =null;
        Object entity = null; 
        try {           
            IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
            IGPREntityDao gprEntityDao = instance.getGPREntityDao("BookmarkGroupDao");
            entity = gprEntityDao.getEntityByID(groupId);
            if(entity!=null&&entity instanceof BookmarkGroup) {
            	bookmarkGroup =(BookmarkGroup)entity;    
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bookmarkGroup;
	}
	
	/**
	 * Queries by the name column and returns only the first row when several match. Unlike the ID
	 * lookup, exceptions here reach the caller.
	 */
	public static BookmarkGroup getBookmarkGroupByName(String selectedGroupName) {
		
		BookmarkGroup bookmarkGroup =null;
        Object entity = null; 
        ArrayList<Object> arrayList=null;
        
		
		IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
        IGPREntityDao gprEntityDao = instance.getGPREntityDao("BookmarkGroupDao");
        Map<Object,Object> map= new HashMap<Object, Object>();
        map.put("bookmark_group_name", selectedGroupName);
        entity = gprEntityDao.getEntityByColumn(map);
        if (entity != null && entity instanceof List) {
            arrayList = (ArrayList<Object>) entity;
            if(null!=arrayList&&arrayList.size()>0) {
            	Object object = arrayList.get(0);
            	if (object != null && object instanceof BookmarkGroup) {
					bookmarkGroup = (BookmarkGroup) object;
				}
            }  
        }

       return bookmarkGroup;
	}
	
	
	public BookmarkGroup(String groupID, String groupName, ArrayList<String> bookMarkIds) {
		
		if(groupID == null){
		//generate unique id for the group.
		groupID = PipelineUtil.getUniqueID(this);
		}
		setGroupID(groupID);
		setGroupName(groupName);
		
		if(bookMarkIds!=null)
		bookmarkIds = bookMarkIds;	
		else
		bookmarkIds = new ArrayList<String>();	
	}
	
	/**
	 * The flag decides whether the Bookmark list is set now. When it is false, the list stays
	 * unset until getAllBookMarks or addBookMarkToGroup creates it, and the ID list keeps its
	 * empty default.
	 */
	public BookmarkGroup(String groupID, String groupName, ArrayList<Bookmark> bookMarks, boolean isAddBookMarkDirectly) {
		 
		if(groupID == null){
		//generate unique id for the group.
		groupID = PipelineUtil.getUniqueID(this);
		}
		setGroupID(groupID);
		setGroupName(groupName);
		
		if(isAddBookMarkDirectly){
			if(bookMarks!=null)
			bookmarks = bookMarks;	
			else
			bookmarks = new ArrayList<Bookmark>();	
		}
	}
	

	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		if(groupName==null||groupName.trim().isEmpty()){
			this.groupName = DEFAULT_BOOKMARK_GROUP;
		}
		else
		this.groupName = groupName;
	}

	public void setGroupID(String groupID){
		this.groupID = groupID;
	}
	
	public String getGroupID(){
		return groupID;
	}

	public HashMap<String, Object> getBookmarkGroupAttributes() {
		return bookmarkGroupAttributes;
	}

	public void setBookmarkGroupAttributes(HashMap<String, Object> bookmarkAttributes) {
		this.bookmarkGroupAttributes = bookmarkAttributes;
	}
	@Override
	public String toString() {
		String str;
		// The name is null only when setGroupName was never called, as with the no-argument and
		// timestamp constructors; the ID then serves as the label.
		if(getGroupName()!=null){
			return getGroupName();
		}else if(getGroupID()!=null){
			return getGroupID();
		} else{
			str = super.toString();
			return str;
		}
	}
	
	//equal Group Name
	@Override
		public boolean equals(Object bookmarkGroup){
			if(bookmarkGroup!=null&&bookmarkGroup instanceof BookmarkGroup){
				String groupName = ((BookmarkGroup)bookmarkGroup).getGroupName();
				return getGroupName() == null ? groupName == null : getGroupName().equals(groupName);
			}
			return super.equals(bookmarkGroup);
	}

	   public void addBookMarkToGroup(String bookmarkId){
		   bookmarkIds.add(bookmarkId);
	   }
	   
	   /**
	    * Adds each bookmark to both member lists and to the shared Bookmarks registry. The
	    * registry's first use loads everything from the database.
	    */
	   public void addBookMarkListToGroup(ArrayList<Bookmark> bks){
		   getAllBookMarks().addAll(bks);
		   for(Bookmark bk:bks){
			   bookmarkIds.add(bk.getId());
			   Bookmarks.getInstance().addBookMark(bk);
		   }
	   }

	    /**
	     * Changes only the object list; the ID list and the registry stay as they are.
	     */
	    public void addBookMarkToGroup(Bookmark bookmark) {
	    	if(bookmarks == null){
	    		bookmarks = new ArrayList<Bookmark>();
	    	}
	    	bookmarks.add(bookmark);
		}
	    
		public void removeBookMarkFromGroup(Bookmark bookmark, boolean deleteBookMark){
				if(bookmarks!=null){
				bookmarks.remove(bookmark);
				if(deleteBookMark){
					Bookmarks.getInstance().removeBookMark(bookmark.getId());
				}
				}
		   }
	    
		/**
		 * Unlike the single-bookmark removal, this always deletes the removed bookmarks from the
		 * registry. It does nothing at all if the object list was never created.
		 */
		public void removeBookMarkListFromGroup(ArrayList<Bookmark> bks){
			  if(bookmarks!=null){
				  bookmarks.removeAll(bks);
				  for(Bookmark bk:bks){
					   Bookmarks.getInstance().removeBookMark(bk.getId());
				  }
			  }
		   }

		   /**
		    * Works on the ID list only; the object list is not changed.
		    */
		   public void removeBookMarkFromGroup(String bookmarkId, boolean deleteBookMark){
			   bookmarkIds.remove(bookmarkId);
			   if(deleteBookMark){
				   Bookmarks.getInstance().removeBookMark(bookmarkId);
			   }
		   }

		   public ArrayList<String> getAllBookMarkIds(){
			   return  bookmarkIds;
		   }

		   public ArrayList<Bookmark> getAllBookMarks(){
			   if(bookmarks== null){
				   bookmarks = new ArrayList<>();
			   }
			   return  bookmarks;
		   }
}
