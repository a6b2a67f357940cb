/*
 * Holds a unit's id, name and type. The constructor stores the type as given, and TYPE_NORMAL and
 * TYPE_WEIKE are the two defined codes.
 */
package com.zaltenex.newclass.download.bean;

/**
 * 章
 * 
 */
public class DownloadUnit {
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_WEIKE = 2;
    public int mId;
    public String mName;
    public int mType; // 1 普通  2微课
    
    public DownloadUnit() {
		super();
	}
    
    public DownloadUnit(int id, String name, int type) {
		super();
		this.mId = id;
		this.mName = name;
		this.mType = type;
	}
}
