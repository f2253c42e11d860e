/*
 * Holder, without setters, for a group's key id and name, as built by saveAll and getGroups.
 */
package com.sellavex.grammar.provider;

public class GroupItem {
	private int groupKeyId;
	private String groupName;
	
	public GroupItem(int _groupKeyId, String _groupName)
	{
		groupKeyId = _groupKeyId;
		groupName = _groupName;
	}
	
	public int getGroupKeyId()
	{
		return groupKeyId;
	}
	
	public String getGroupName()
	{
		return groupName;
	}
}
