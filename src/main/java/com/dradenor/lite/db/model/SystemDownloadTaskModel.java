/*
 * One system download task as SystemDownloadTaskTable stores it: the DownloadManager id, the URL,
 * the caller's type and extra, and the time it was queued. The class's simple name is the table
 * name.
 */
package com.dradenor.lite.db.model;

public class SystemDownloadTaskModel {
    public long id;
    public String url;
    public int type;
    public String extra;
    public long time;
}
