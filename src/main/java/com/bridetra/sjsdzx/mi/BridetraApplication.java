/*
 * Application subclass built on the OneSDK base; it stores itself in the static this_app when
 * onCreate runs and installs MultiDex as the base context is attached.
 */
package com.bridetra.sjsdzx.mi;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.baidu.mgame.onesdk.application.OneApplication;

public class BridetraApplication  extends OneApplication{
	
	public  static String APP_ID = "YOUR_APP_ID";
	
	public static BridetraApplication this_app = null;
	
	public  static boolean DEBUG = false ;
	
	public BridetraApplication() {
		System.out.println("u3d : BridetraApplication");
		
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		System.out.println("u3d : BridetraApplication onCreate");
		// this_app stays null until onCreate has run, so any code that reads it earlier gets null.
		this_app = this ;
	}
	 
	@Override
	protected void attachBaseContext(Context base) {
	    super.attachBaseContext(base);
	    // The base context must be attached first, so MultiDex.install comes after
	    // super.attachBaseContext.
	    MultiDex.install(this);
	}

}
