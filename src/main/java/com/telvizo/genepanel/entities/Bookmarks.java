/*
 * Keeps the application's single in-memory set of bookmarks and bookmark groups, created on first
 * use. It loads them from the BookmarkDao and BookmarkGroupDao when first built or when reloadData
 * runs. Bookmarks whose group ID is Select stay in a flat list, and the rest are grouped by group
 * ID into BookmarkGroup objects; stored groups without bookmarks are then added so empty groups
 * also appear. Lookups by a chosen field build a parallel list of that field's values and return
 * the bookmark at the matching index, searching the flat list before the groups.
 */
package com.telvizo.genepanel.entities;

import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;
import com.telvizo.genepanel.entities.factory.IGPRFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Bookmarks {

	private static Bookmarks bkMarks = null;
	private ArrayList<Bookmark> bookmarkList = new ArrayList<Bookmark>();
	private ArrayList<BookmarkGroup> bookmarkGroupList = new ArrayList<BookmarkGroup>();

	/**
	 * Private so callers go through getInstance, which creates the one instance on its first call
	 * and loads the data at that moment.
	 */
	private Bookmarks() {

		reloadData();
	}

	/**
	 * Fresh lists are assigned before reading so a reload does not add duplicates. List references
	 * handed out earlier keep pointing at the old data.
	 */
	public void reloadData() {
		bookmarkGroupList = new ArrayList<>();
        bookmarkList = new ArrayList<>();
		readAllBookmarksFromDB();
	}
	
	public void readAllBookmarksFromDB() {
		
		IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
        IGPREntityDao gprEntityDao = instance.getGPREntityDao("BookmarkDao");
        
        HashMap<String, ArrayList<Bookmark>> mapGroup = new HashMap<>();
        if (gprEntityDao != null) {
            Object allEntities = gprEntityDao.getAllEntities();
            if (allEntities != null && allEntities instanceof List) {
                List<Bookmark> allBks = (List<Bookmark>) allEntities;
                if (allBks.size() < 1) {
                    readAllBookmarkGroupsFromDB();
                    return;
                }
                allBks.forEach(eachBk -> {
                    if (eachBk != null) {
                    	String groupName = eachBk.getGroupID();
                    	// The check ignores case, so both Select and SELECT leave the bookmark
                    	// ungrouped.
                    	if(groupName.equalsIgnoreCase("Select")){
                    		bookmarkList.add(eachBk);
                    	}else{
                    		if(mapGroup.containsKey(groupName)) {
                    			ArrayList<Bookmark> oldList = mapGroup.get(groupName);
                    			oldList.add(eachBk);
                    		}else {
                    			ArrayList<Bookmark> arrayList= new ArrayList<Bookmark>();
                    			arrayList.add(eachBk);
                    			mapGroup.put(groupName, arrayList);
                    		}
                    	}
                    }
                });
                //Create Group
                Set<Map.Entry<String, ArrayList<Bookmark>>> entrySet = mapGroup.entrySet();
                for (Map.Entry<String, ArrayList<Bookmark>> eachGroup : entrySet) {
                	
                	String groupId = eachGroup.getKey();
                	ArrayList<Bookmark> groupBksList = eachGroup.getValue();
                	// Each group is built by ID, which reads the stored group record for its name
                	// and owner. Its bookmarks are then added to the object list only.
                	BookmarkGroup bg= new BookmarkGroup(groupId);
                	for (Bookmark bookmark : groupBksList) {
                		bg.addBookMarkToGroup(bookmark);
					}
                	bookmarkGroupList.add(bg);
                }
            }
        }
          // Stored groups are read on every path through this method; the early return above calls
          // the same method first.
          readAllBookmarkGroupsFromDB();
    
	}
	
	 public void  readAllBookmarkGroupsFromDB() {
		 
		 	IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
	        IGPREntityDao gprEntityDao = instance.getGPREntityDao("BookmarkGroupDao");
	        if (gprEntityDao != null) {
	            Object allEntities = gprEntityDao.getAllEntities();
	            if (allEntities != null && allEntities instanceof List) {
	                List<BookmarkGroup> allBkGrps = (List<BookmarkGroup>) allEntities;
	                if (allBkGrps.size() < 1) {
	                    return;
	                }
	                allBkGrps.forEach(eachBkGrp -> {
	                    if (eachBkGrp != null) {
	                    	// Groups already built from bookmarks are skipped by a
	                    	// case-insensitive ID match. The rest are rebuilt by ID rather than
	                    	// used directly, so each goes through the same DAO lookup as the
	                    	// grouped ones.
	                    	if(!isBookmarkGroupAlreadyAdded(bookmarkGroupList,eachBkGrp)) {
	                    		BookmarkGroup bg= new BookmarkGroup(eachBkGrp.getGroupID());
	                    		bookmarkGroupList.add(bg);
	                    	}
	                    }
	                });
	            }
	        }       

	 }
	 
	
	 /*Check the book mark group already existed*/
	 public Boolean isBookmarkGroupAlreadyAdded(ArrayList<BookmarkGroup> bkGrpList,BookmarkGroup eachBkGrp) {
		 
		 BookmarkGroup findFirst = bkGrpList.stream().filter(bk -> (bk.getGroupID().equalsIgnoreCase(eachBkGrp.getGroupID()))).findFirst().orElse(null);
		 if(findFirst!=null)
			 return true;
		return false;
	 }

	public static Bookmarks getInstance() {
		if (bkMarks == null) {
			bkMarks = new Bookmarks();
		}
		return bkMarks;
	}

	public ArrayList<Bookmark> getAllBookMarks() {
		return bookmarkList;

	}

	/**
	 * Empties the existing list in place, removing from the end, so references obtained from
	 * getAllBookMarks see the change.
	 */
	public void removeAllBookMarks() {
		ArrayList<Bookmark> allBookMarks = getAllBookMarks();
		int size = allBookMarks.size();
		for (int i = size - 1; i >= 0; i--) {
			allBookMarks.remove(i);
		}
	}
	
	/**
	 * Returns an untyped list parallel to bkList: entry i holds the chosen field of bookmark i, or
	 * null for a null bookmark, so getBookMark can map a matching index back to its bookmark.
	 * Example: with PROPERTY_START and bookmarks starting at 100 and 250, the result is [100,
	 * 250].
	 */
	public ArrayList getAllBookMarksProperty(ArrayList<Bookmark> bkList, int property) {
		ArrayList arrProperty = new ArrayList<>();
		Bookmark bk = null;
		if (!bkList.isEmpty()) {
			for (int i = 0; i < bkList.size(); i++) {
				bk = bkList.get(i);
				if (null == bk)
					arrProperty.add(null);
				else if (Bookmark.PROPERTY_ID == property) {
					arrProperty.add(bk.getId());
				} else if (Bookmark.PROPERTY_CHR_NAME == property)
					arrProperty.add(bk.getChrName());
				else if (Bookmark.PROPERTY_START == property)
					arrProperty.add(bk.getStart());
				else if (Bookmark.PROPERTY_STOP == property)
					arrProperty.add(bk.getStop());
				else if (Bookmark.PROPERTY_GROUP_NAME == property)
					arrProperty.add(bk.getGroupID());
				else if (Bookmark.PROPERTY_DISPLAY_NAME == property)
					arrProperty.add(bk.getDisplayName());
			}
		}
		return arrProperty;
	}

	public void addBookMark(Bookmark bk) {
		bookmarkList.add(bk);

	}

	public void addBookMarkList(ArrayList<Bookmark> bks) {
		for (Bookmark bk : bks) {
			bookmarkList.add(bk);
		}

	}

	public void removeBookMark(Bookmark bk) {
		bookmarkList.remove(bk);

	}

	public void removeBookMarkList(ArrayList<Bookmark> bks) {
		for (Bookmark bk : bks) {
			bookmarkList.remove(bk);
		}
	}

	public void removeBookMark(String bookMarkId) {
		this.removeBookMark(getBookMark(bookMarkId, Bookmark.PROPERTY_ID));
	}

	public void addBookMark(String bookMarkId) {
		this.addBookMark(getBookMark(bookMarkId, Bookmark.PROPERTY_ID));
	}

	/**
	 * Tries an exact equals first and then, for String values only, a case-insensitive match, so
	 * the ID abc123 also finds ABC123. Numbers must match by equals, such as Integer 100 against a
	 * start of 100. The first hit in the flat list wins, then groups are searched in list order. A
	 * null value, no match or any exception gives null.
	 */
	public Bookmark getBookMark(Object value, int property) {

		try {
			if (!bookmarkList.isEmpty() && value != null) {
				ArrayList bookMarksProperty = getAllBookMarksProperty(bookmarkList, property);
				for (int i = 0; i < bookMarksProperty.size(); i++) {

					if (value.equals(bookMarksProperty.get(i))) {
						return bookmarkList.get(i);
						
					} else if (value instanceof String) {
						//Strings are compared without considering case
						if (bookMarksProperty.get(i) != null && value.toString().equalsIgnoreCase(bookMarksProperty.get(i).toString())) {
							return bookmarkList.get(i);
						}
					}
				}
			}
			
			if (!bookmarkGroupList.isEmpty() && value != null) {
				for (int k = 0; k < bookmarkGroupList.size(); k++) {
					ArrayList<Bookmark> bkList = bookmarkGroupList.get(k).getAllBookMarks();
					ArrayList bookMarksProperty = getAllBookMarksProperty(bkList, property);
					for (int i = 0; i < bookMarksProperty.size(); i++) {
						if (value.equals(bookMarksProperty.get(i))) {
							return bkList.get(i);
						} else if (value instanceof String) {
                            if(bookMarksProperty.get(i) != null && value.toString().equalsIgnoreCase(bookMarksProperty.get(i).toString())){
                                return bkList.get(i);
                            }
                        }
					}
				}
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
		return null;

	}
	
	/**
	 * The ID comparison ignores case; the first match is returned, or null when no group has that
	 * ID.
	 */
	public BookmarkGroup getBookMarkGroup (String bookmarkGroupID ) {
		for (BookmarkGroup bookmarkGroup : bookmarkGroupList) {
			if(bookmarkGroup.getGroupID().equalsIgnoreCase(bookmarkGroupID)) {
				
				return bookmarkGroup;
			}
		}
		return null;
	}
	
	public ArrayList<BookmarkGroup> getAllBookMarkGroups() {
		

		return bookmarkGroupList;
	}
	
	public ArrayList<String> getAllBookMarkGroupsNameList() {
		
		ArrayList<String> bkgList = new ArrayList<String>();
		ArrayList<BookmarkGroup> locusGroupBgList = Bookmarks.getInstance().getAllBookMarkGroups();
		for (BookmarkGroup bookmarkGroup: locusGroupBgList) {
			bkgList.add(bookmarkGroup.getGroupName());
		}
		return bkgList;
	}
	public void addBookMarkGroup(BookmarkGroup grp) {
		bookmarkGroupList.add(grp);


		}
		 /**
		  * Bookmark deletion follows the group's ID list, not its object list. The group itself is
		  * then removed by equals, which compares group names.
		  */
		 public void removeBookMarkGroup(BookmarkGroup grp, boolean deleteBookMark){
				if(deleteBookMark){
				   ArrayList<String> allBookMarkIds = grp.getAllBookMarkIds();
				   for(int i = 0; i<allBookMarkIds.size(); i++){
					   removeBookMark(allBookMarkIds.get(i));
				   }
			   }
			   bookmarkGroupList.remove(grp);
		   }

}
