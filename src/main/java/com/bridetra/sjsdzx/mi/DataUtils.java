package com.bridetra.sjsdzx.mi;

import java.util.HashMap;
import java.util.Map;

/**
 * Lazily created single shared instance; the first call to getInstance builds it.
 */
public class DataUtils {
    private static DataUtils instance;
    
    public static DataUtils getInstance(){
    	if(instance == null){
    		instance = new DataUtils();
    	}
		return instance;

    }
	/** 角色信息 */
	private Map mRoleInfo = null;
	/** 商品信息 */
	private Map mProductInfo = null;
	
	public DataUtils() {
		initData();
	}

	/**
	 * 初始化单机游戏传入的数据。
	 */
	private void initData() {
		mRoleInfo = new HashMap();
		// 角色id
		mRoleInfo.put("roleId", CustomUnityPlayerActivity.userId);
		// 角色名称
		mRoleInfo.put("roleName", "角色名称");
		// 角色等级
		mRoleInfo.put("roleLevel", "10");
		// 角色创建时间
		mRoleInfo.put("roleCTime", "1382542569");
		// 服务器ID
		mRoleInfo.put("serverId", "0");
		// 服务器名称
		mRoleInfo.put("serverName", "服务器名称");
		// 上报类型
		mRoleInfo.put("type", "enterServer");
	}

	/**
	 * 获取用户角色信息
	 */
	public Map getRoleInfo() {
		// Returns the map itself, so a caller's edits are seen by every later caller. roleId is
		// read again here, so an id that SDK_init gave after the instance was built is sent.
		mRoleInfo.put("roleId", CustomUnityPlayerActivity.userId);
		return mRoleInfo;
	}

}
