/*
 * Stand-in for the NIM lucene plugin's field names of an index record.
 */
package com.netease.nimlib.lucene.index;

final class IndexFields {
    static final String TYPE = "type";
    static final String ID = "id";
    static final String CONTENT = "content";
    static final String DATA_ID = "dataid";
    static final String TIME = "time";

    private IndexFields() {
    }
}
