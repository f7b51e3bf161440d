/*
 * Static helpers that read app identity, version and manifest meta-data through the Cocos2d-x
 * activity context and forward in-app purchase calls to the running AppActivity. Every method
 * depends on Cocos2dxActivity.getContext() already being set, so none can be called before the
 * activity exists.
 */
package com.prinetro.unified;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lua.AppActivity;

public class AppHelper {
  /**
   * Queries with flags 0, so only basic fields are filled; returns null if the package lookup
   * throws NameNotFoundException.
   */
  public static PackageInfo getPackageInfo() {
    PackageInfo pi = null;
    try {
      String packagename = getPackageName();
      PackageManager pm = Cocos2dxActivity.getContext().getApplicationContext().getPackageManager();
      pi = pm.getPackageInfo(packagename, 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return pi;
  }

  public static String getPackageName() {
    return Cocos2dxActivity.getContext().getApplicationContext().getPackageName();
  }

  public static String getPackageVersionName() {
    String versionName = null;
    PackageInfo pi = getPackageInfo();
    if (pi != null) {
      versionName = pi.versionName;
    }
    return versionName;
  }

  public static int getPackageVersionCode() {
    int versionCode = 0;
    PackageInfo pi = getPackageInfo();
    if (pi != null) {
      // Stays 0 when the package info could not be read.
      versionCode = pi.versionCode;
    }
    return versionCode;
  }

  public static String getMetaData(String keyName) {
    String packageName = Cocos2dxActivity.getContext().getApplicationContext().getPackageName();
    ApplicationInfo appInfo;
    // Any exception, such as absent meta-data making appInfo.metaData null, is swallowed and
    // leaves "unknown"; a key missing from existing meta-data returns null instead.
    String value = "unknown";
    try {
      appInfo = Cocos2dxActivity.getContext().getApplicationContext().getPackageManager()
          .getApplicationInfo(packageName,
              PackageManager.GET_META_DATA);

      value = appInfo.metaData.getString(keyName);
    } catch (Exception e) {
    }
    return value;
  }

  public static String getAppId() {
    return getMetaData("prinetro_appid");
  }

  public static String getAppTrackingId() {
    return getMetaData("prinetro_app_trackingid");
  }

  public static String getChannel() {
    return getMetaData("prinetro_app_channel");
  }

  public static String getEnv() {
    String env = getMetaData("prinetro_app_env");
    // Null, empty and the "unknown" fallback all collapse to "prod", so a missing env key selects
    // production.
    if (env == null || env.equals("") || env.equals("unknown")) {
      env = "prod";
    }
    return env;
  }

  public static String getDeviceName() {
    return Build.MODEL;
  }

  protected static AppActivity getActivity() {
    Context currentActivity = Cocos2dxActivity.getContext();
    // Unchecked cast: throws ClassCastException if the current context is not an AppActivity.
    return (AppActivity)currentActivity;
  }

  public static void registerIAPListener(int luaFuncId) {
    getActivity().setIAPListenerFuncId(luaFuncId);
  }

  public static void deregisterIAPListener() {
    // An id of 0 stands for no registered Lua listener.
    getActivity().setIAPListenerFuncId(0);
  }

  public static void initIAP() {
    getActivity().setupIAP();
  }

  public static void buyProduct(String productId, String flag) {
    getActivity().buyProduct(productId, flag);
  }

}
