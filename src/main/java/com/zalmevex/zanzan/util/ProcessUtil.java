/*
 * Decides whether this app's package is the foreground one. isMainProcess compares the app's
 * package name with the name from getForegroundPackage, which first scans running processes for
 * one at foreground importance. Failing that, on API levels above Lollipop it falls back to usage
 * statistics and takes the package used most recently in the last week. Along the way it opens the
 * usage-access settings screen when that permission is missing.
 */
package com.zalmevex.zanzan.util;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;

import java.util.List;

public class ProcessUtil {

  /**
   * 判断本应用是否处于前台
   * @param context 上下文
   * @return 是或者否
   */
  public static boolean isMainProcess(Context context) {
    // A blank package name gives false before equals runs. A null or empty foreground result also
    // gives false.
    return !isBlank(getAppPackageName(context)) &&
        getAppPackageName(context).equals(getForegroundPackage(context));
  }

  /**
   * 获取前台应用的进程名或包名
   *
   * @param context 上下文
   * @return 前台应用的名称
   */
  private static String getForegroundPackage(Context context) {
    ActivityManager mActivityManager =
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> rti =
        mActivityManager.getRunningAppProcesses();
    if (rti != null && rti.size() > 0) {
      for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : rti) {
        // The first process at IMPORTANCE_FOREGROUND wins, and its processName is returned, so a
        // foreground process named after the package matches.
        if (runningAppProcessInfo.importance ==
            ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
          return runningAppProcessInfo.processName;
        }
      }
    }
    //5.0以上
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
      PackageManager pm = context.getPackageManager();
      Intent localIntent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
      // 通过PackageManager查询当前系统中可以处理给定intent的所有Activities。
      List<ResolveInfo> list = pm.queryIntentActivities(localIntent,
          PackageManager.MATCH_DEFAULT_ONLY);
      // 如果没有找到处理intent的Activities则列表为空。（即为0）
      if (list.size() <= 0) {
        return "";
      }
      // 查看用户是否授予了使用UsageStatsManager的权限。
      try {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo =
            packageManager.getApplicationInfo(context.getPackageName(), 0);
        AppOpsManager appOpsManager =
            (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
            applicationInfo.uid, applicationInfo.packageName);
        // 如果没有授权就跳转到授权界面。
        if (mode != AppOpsManager.MODE_ALLOWED) {
          Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          // startActivity returns at once, so the re-check right after it normally sees the same
          // mode. A grant made on that screen only helps later calls.
          context.startActivity(intent);
        }
        // 再检查一次授权，依旧没有授权则放弃
        mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
            applicationInfo.uid, applicationInfo.packageName);
        if (mode != AppOpsManager.MODE_ALLOWED) {
          return "";
        }
        // 查询一周内的应用使用记录
        UsageStatsManager usageStatsManager =
            (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        List<UsageStats> queryUsageStats = null;
        if (usageStatsManager != null) {
          long endTime = System.currentTimeMillis();
          // Seven days in milliseconds: 1000*60*60*24*7 = 604,800,000, which fits in an int.
          long beginTime = endTime - 1000 * 60 * 60 * 24 * 7;//一周内的
          queryUsageStats =
              usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, beginTime, endTime);
        }
        //获取lastTimeUsed最大的元素
        UsageStats usage = null;
        if (queryUsageStats != null && !queryUsageStats.isEmpty()) {
          for (UsageStats stats : queryUsageStats) {
            // Keeps the entry with the greatest lastTimeUsed. Ties keep the earlier entry because
            // the test is strict.
            if (usage == null || stats.getLastTimeUsed() > usage.getLastTimeUsed()) {
              usage = stats;
            }
          }
        }
        // No usage stats gives null, which makes isMainProcess return false.
        return usage == null ? null : usage.getPackageName();
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
        return "";
      }
    }

    return "";
  }

  /**
   * 获取包名称
   * @param context 上下文
   * @return 包名
   */
  private static String getAppPackageName(Context context) {
    return DeviceUtils.getPackageInfo(context).packageName;
  }

  /**
   * 判断是否为null或只含空白字符
   *
   * @param cs 字符串
   * @return 是或者否
   */
  private static boolean isBlank(final String cs) {
    // null, "" and whitespace-only strings count as blank. For " a" the loop returns false at 'a'.
    if (cs == null) return true;
    for (int i = 0, strLen = cs.length(); i < strLen; i++) {
      if (!Character.isWhitespace(cs.charAt(i))) {
        return false;
      }
    }
    return true;
  }
}
