/*
 * Stand-in for the NIM SDK's full-text index record: one message of a session, as LuceneIndex
 * stores and returns it.
 */
package com.netease.nimlib.search.model;

public class NIMIndexRecord {
    /** The record kind; messages are 65536. */
    public long type;
    /** The session the message belongs to. */
    public String id;
    public long dataid;
    public long time;
    public String content;
    /** The hit a query returned this record from, the cursor for the next page. */
    public Object doc;
    /** The number of matching records of the session, on grouped results. */
    public int count;
}
