/*
 * Stand-in for the NIM lucene plugin's record converter: an index record as a Lucene document
 * (type, session id and data id as exact terms, the content analysed, the time sortable, the
 * session id groupable) and back.
 */
package com.netease.nimlib.lucene.index;

import com.netease.nimlib.search.model.NIMIndexRecord;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.NumericDocValuesField;
import org.apache.lucene.document.SortedDocValuesField;
import org.apache.lucene.document.StoredField;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.util.BytesRef;

final class RecordConverter {
    private RecordConverter() {
    }

    static Document toDocument(NIMIndexRecord record) {
        Document document = new Document();
        document.add(new StringField(IndexFields.TYPE, Long.toString(record.type), Field.Store.YES));
        document.add(new StringField(IndexFields.ID, record.id, Field.Store.YES));
        document.add(new SortedDocValuesField(IndexFields.ID, new BytesRef(record.id)));
        document.add(new StringField(IndexFields.DATA_ID, Long.toString(record.dataid), Field.Store.YES));
        document.add(new NumericDocValuesField(IndexFields.TIME, record.time));
        document.add(new StoredField(IndexFields.TIME, record.time));
        document.add(new TextField(IndexFields.CONTENT, record.content, Field.Store.YES));
        return document;
    }

    static NIMIndexRecord toRecord(Document document, ScoreDoc doc) {
        NIMIndexRecord record = new NIMIndexRecord();
        record.type = Long.parseLong(document.get(IndexFields.TYPE));
        record.id = document.get(IndexFields.ID);
        record.dataid = Long.parseLong(document.get(IndexFields.DATA_ID));
        record.time = document.getField(IndexFields.TIME).numericValue().longValue();
        record.content = document.get(IndexFields.CONTENT);
        record.doc = doc;
        record.count = 1;
        return record;
    }

    static NIMIndexRecord toGroupedRecord(Document document, int count) {
        NIMIndexRecord record = toRecord(document, null);
        record.count = count;
        return record;
    }
}
