/*
 * Stand-in for the NIM SDK's status bar notification settings: the fields the app sets.
 */
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public Class<?> notificationEntrance;
    public int notificationSmallIconId;
    public boolean notificationFolded;
    public boolean ring;
    public boolean vibrate;
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
    public boolean showBadge;
}
