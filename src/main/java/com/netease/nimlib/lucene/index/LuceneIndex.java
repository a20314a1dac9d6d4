/*
 * Keeps a Lucene full-text index on disk for NIMIndexRecord entries and tracks, per account, the
 * sequence id up to which records have been synced. The constructor opens the directory, an
 * IndexWriter, a TrackingIndexWriter over it and a SearcherManager fed from that writer. Every
 * write goes through indexDeleter and then commit(). Every query takes a searcher from
 * acquireSearcher(), runs a query from buildQuery() sorted by createSort(), and releases the
 * searcher in a finally block. The sync version lives in SharedPreferences: it is saved after a
 * successful insert and reset to 0 by the type and full deletes.
 */
package com.netease.nimlib.lucene.index;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.netease.nimlib.log.sdk.wrapper.NimLog;
import com.netease.nimlib.search.model.NIMIndexRecord;

import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.index.Term;
import org.apache.lucene.index.TrackingIndexWriter;
import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.PhraseQuery;
import org.apache.lucene.search.PrefixQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ReferenceManager;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.SearcherFactory;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.SortField;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.search.TopDocs;
import org.apache.lucene.search.grouping.GroupDocs;
import org.apache.lucene.search.grouping.GroupingSearch;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LuceneIndex {
    private final String TAG = "LuceneIndex";

    private final String VERSION_KEY = "VERSION";

    /**
     * Number of groups queryAll returns when the caller passes a limit of zero or less.
     */
    private final int DEFAULT_LIMIT = 1000;
    /**
     * Caps the hits querySession returns, and is the page size used when a paging method gets a
     * count of zero or less.
     */
    private final int MAX_RESULTS = 10000;

    private final boolean readOnly = false; // 只读（无法写入）
    private final boolean autoCommit = false; // 是否自动提交
    private final Context context;
    private final String indexPath; // 索引文件路径

    /**
     * These four stay null if the constructor fails part way; later calls then throw inside their
     * try blocks, so they log and report failure instead of crashing.
     */
    private Directory directory; // 索引文件目录
    private IndexWriter writer; // 索引写入对象
    private TrackingIndexWriter indexDeleter; // 索引增删操作类
    private ReferenceManager<IndexSearcher> searcherManager; // IndexSearcher管理类

    public LuceneIndex(Context context, String indexPath) {
        this.context = context;
        this.indexPath = indexPath;
        try {
            // The order is required: the writer needs the directory, the tracking writer wraps the
            // writer, and the searcher manager reads from the writer.
            directory = FSDirectory.open(Paths.get(this.indexPath));

            writer = new IndexWriter(directory, new IndexWriterConfig(new StandardAnalyzer()));

            indexDeleter = new TrackingIndexWriter(writer);

            // Opening the manager from the writer with applyAllDeletes true lets a refreshed
            // searcher see adds and deletes made through this writer, including deletes not yet
            // committed.
            searcherManager = new SearcherManager(writer, true, new SearcherFactory());

            NimLog.info(TAG, "open lucene index success, path=" + this.indexPath);
        } catch (Throwable e) {
            e.printStackTrace();
            NimLog.error(TAG, "open lucene index error, e=" + e.getMessage(), e);
        }
    }

    /**
     * True on API level 14 (ICE_CREAM_SANDWICH) and above.
     */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public final void close() {
        try {
            // Pending changes are committed before the writer is closed. If any step throws, the
            // remaining closes are skipped and the error is only logged.
            writer.commit();
            writer.close();

            directory.close();

            searcherManager.close();
            NimLog.info(TAG, "close lucene index success");
        } catch (Throwable e) {
            e.printStackTrace();
            NimLog.error(TAG, "close lucene index error, e=" + e.getMessage(), e);
        }
    }

    /**
     * 删除索引子集
     */
    public final boolean deleteByType() {
        boolean result = false;
        try {
            // Removes only documents whose TYPE term is "65536". This is the same type that every
            // query and the per-item deletes filter on.
            indexDeleter.deleteDocuments(new Term(IndexFields.TYPE, Long.valueOf(65536L).toString()));
            // Resetting the version to 0 makes getVersion report that nothing has been synced, so
            // the next sync starts from the beginning.
            saveVersion(0L);
            result = true;
        } catch (Throwable e) {
            NimLog.error(TAG, "delete (type) error, e=" + e.getMessage(), e);
        } finally {
            // Runs even when the delete threw, so any changes already made reach disk.
            commit();
        }

        if (result) {
            NimLog.debug(TAG, "delete (type) success");
        }

        return result;
    }

    /**
     * 删除索引所有
     */
    public final boolean deleteAll() {
        boolean result = false;
        try {
            // Unlike deleteByType, this clears documents of every type.
            indexDeleter.deleteAll();
            saveVersion(0L);
            result = true;
        } catch (Throwable e) {
            NimLog.error(TAG, "delete all error, e=" + e.getMessage(), e);
        } finally {
            commit();
        }

        if (result) {
            NimLog.debug(TAG, "delete all success");
        }

        return result;
    }

    /**
     * 插入索引记录，成功后保存同步版本号
     */
    public final boolean syncRecords(long seqId, List<NIMIndexRecord> indexRecords) {
        boolean result = true;
        // A null or empty list returns true and leaves the saved version unchanged.
        if (indexRecords != null && !indexRecords.isEmpty()) {
            result = insertRecords(indexRecords);
            if (result) {
                // The version moves only when the whole batch was added and committed. For
                // example, seqId 42 with two valid records adds both and saves 42.
                saveVersion(seqId);
            } else {
                NimLog.warn(TAG, "sync to seqId " + seqId + " failed");
            }
        }
        return result;
    }

    private boolean insertRecords(Collection<NIMIndexRecord> indexRecords) {
        boolean result = true;
        if (indexRecords != null && !indexRecords.isEmpty()) {
            try {
                for (NIMIndexRecord indexRecord : indexRecords) {
                    // Skipped records still count as success, so a batch made only of
                    // empty-content records advances the version without adding anything.
                    boolean effective = indexRecord != null && !TextUtils.isEmpty(indexRecord.content);

                    // 忽略不合法的数据（内容为空）
                    if (effective) {
                        indexDeleter.addDocument(RecordConverter.toDocument(indexRecord));
                    }
                }
            } catch (Throwable e) {
                // Documents added before the failure stay in the writer and are committed by the
                // finally block, even though false is returned.
                NimLog.error(TAG, "insert index error, e=" + e.getMessage(), e);
                result = false;
            } finally {
                commit();
            }
        }

        return result;
    }

    public final synchronized int countMatches(String keywords, String toAccid) {
        int count = 0;
        BooleanQuery queryFilter = null;
        // The searcher is null when the index did not open or refresh; nothing then matches.
        IndexSearcher searcher = acquireSearcher();
        if (searcher == null) return count;
        try {
            queryFilter = buildQuery(keywords, toAccid);
            // Asks for up to Integer.MAX_VALUE hits, but only totalHits is read. It returns 0 if
            // parsing or searching fails.
            TopDocs docs = searcher.search(queryFilter, Integer.MAX_VALUE);
            count = docs.totalHits;
            Log.i(TAG, "total match count=" + docs.totalHits);
        } catch (ParseException e) {
            e.printStackTrace();
            NimLog.error(TAG, "querySessionMatchCount parse error", e);
        } catch (IOException e) {
            NimLog.error(TAG, "querySessionMatchCount error", e);
        } finally {
            // 查询结束释放IndexSearcher
            try {
                searcherManager.release(searcher);
            } catch (IOException e) {
                NimLog.error(TAG, "searchManager release error, e=" + e.getMessage(), e);
            }
        }

        return count;
    }

    /**
     * 获取查询过滤器条件
     */
    private static BooleanQuery buildQuery(String keywords, String toAccid) throws ParseException {
        // keywords must not be null; callers catch only ParseException and IOException.
        String queryStr = keywords.trim();
        BooleanQuery.Builder queryBuilder = new BooleanQuery.Builder();

        // 查询对象ID条件
        if (toAccid != null) {
            TermQuery termQuery = new TermQuery(new Term(IndexFields.ID, toAccid));
            // FILTER clauses restrict the match without affecting the score. The ID filter is
            // added only when a target account is given.
            queryBuilder.add(termQuery, BooleanClause.Occur.FILTER);
        }

        // 查询类型条件
        if (true) {
            TermQuery termQuery = new TermQuery(new Term(IndexFields.TYPE,
                    Long.valueOf(65536L).toString()));
            queryBuilder.add(termQuery, BooleanClause.Occur.FILTER);
        }

        // 查询关键字
        List<Pair<String, Boolean>> keywordPairs = com.netease.nimlib.search.tokenize.KeywordSplitter.Holder.INSTANCE.split(queryStr);
        for (Pair<String, Boolean> pair : keywordPairs) {
            // Pairs flagged true become an exact phrase of single-character terms. For example,
            // "ab" needs CONTENT term "a" directly followed by "b", because slop 0 allows no gap
            // or reordering.
            if (pair.second) {
                String name = pair.first;
                PhraseQuery.Builder phraseQueryBuilder = new PhraseQuery.Builder();
                phraseQueryBuilder.setSlop(0); // slop设为0
                for (int j = 0; j < name.length(); j++) {
                    Term term = new Term(IndexFields.CONTENT, name.charAt(j) + "");
                    phraseQueryBuilder.add(term);
                }
                queryBuilder.add(phraseQueryBuilder.build(), BooleanClause.Occur.MUST);
            } else {
                String name = pair.first;
                // Other pairs match any CONTENT term that starts with the text, so "hel" matches
                // "hello". The text is used as given and is not run through the analyzer.
                PrefixQuery queryParser = new PrefixQuery(new Term(IndexFields.CONTENT, name));
                // Every keyword clause is MUST, so a document has to satisfy all of them.
                queryBuilder.add(queryParser, BooleanClause.Occur.MUST);
            }
        }

        return queryBuilder.build();
    }

    public final boolean deleteByDataId(long dataId) {
        boolean result = false;
        try {
            TermQuery dataIdTermQuery = new TermQuery(new Term(IndexFields.DATA_ID, Long.valueOf(dataId).toString()));

            TermQuery typeTermQuery = new TermQuery(new Term(IndexFields.TYPE,
                    Long.valueOf(65536L).toString()));

            BooleanQuery.Builder builder = new BooleanQuery.Builder();
            // Both clauses are required, so only documents of the type that carry this data id are
            // deleted.
            builder.add(dataIdTermQuery, BooleanClause.Occur.MUST);
            builder.add(typeTermQuery, BooleanClause.Occur.MUST);

            indexDeleter.deleteDocuments((Query) builder.build());
            result = true;
        } catch (Throwable e) {
            NimLog.error(TAG, "delete (type,dataid) error, e=" + e.getMessage(), e);
        } finally {
            commit();
        }

        if (result) {
            NimLog.debug(TAG, "delete (type,dataid) success");
        }

        return result;
    }

    public final long getVersion() {
        // Returns 0 when nothing was ever saved for the current account or after a delete reset.
        return getPreferences().getLong(VERSION_KEY, 0L);
    }

    private void saveVersion(long version) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(VERSION_KEY, version);
        // apply() updates the in-memory value at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * Never throws, so each caller's result reflects only its add or delete step and not the
     * commit.
     */
    private void commit() {
        try {
            writer.commit();
        } catch (IOException e) {
            e.printStackTrace();
            NimLog.error(TAG, "IndexWriter commit IOException, e=" + e.getMessage(), e);
        } catch (Throwable e) {
            e.printStackTrace();
            NimLog.error(TAG, "IndexWriter commit error, e=" + e.getMessage(), e);
        }
    }

    private IndexSearcher acquireSearcher() {
        IndexSearcher searcher = null;
        try {
            // maybeRefresh brings in changes made through the writer since the last refresh. A
            // searcher taken from the manager must be released exactly once.
            searcherManager.maybeRefresh();
            searcher = searcherManager.acquire();
        } catch (Throwable e) {
            NimLog.error(TAG, "getSearcher error, e=" + e.getMessage(), e);
        }

        // Null means the refresh or acquire failed. Each query method then returns early without
        // releasing.
        if (searcher == null) {
            NimLog.warn(TAG, "getSearcher return null");
        }

        return searcher;
    }

    private SharedPreferences getPreferences() {
        // Versions are kept in a separate file per account. For example, account "abc" uses
        // "LUCENE_ABC_65536"; with no account, "LUCENE_NULL_65536" is used.
        String userAccount = com.netease.nimlib.NimState.getAccount() == null ? "null" : com.netease.nimlib.NimState.getAccount();
        return context.getSharedPreferences("LUCENE_" + userAccount.toUpperCase() + "_65536", Context.MODE_PRIVATE);
    }

    public final boolean deleteById(String id) {
        boolean result = false;
        try {
            TermQuery idTermQuery = new TermQuery(new Term(IndexFields.ID, id));

            TermQuery typeTermQuery = new TermQuery(new Term(IndexFields.TYPE,
                    Long.valueOf(65536L).toString()));

            BooleanQuery.Builder builder = new BooleanQuery.Builder();
            // Same pattern as deleteByDataId, but it removes every document of the type carrying
            // this ID.
            builder.add(idTermQuery, BooleanClause.Occur.MUST);
            builder.add(typeTermQuery, BooleanClause.Occur.MUST);

            indexDeleter.deleteDocuments((Query) builder.build());
            result = true;
        } catch (Throwable e) {
            NimLog.error(TAG, "delete (type,id) error, e=" + e.getMessage(), e);
        } finally {
            commit();
        }

        if (result) {
            NimLog.debug(TAG, "delete (type,id) success");
        }

        return result;
    }

    private static Sort createSort() {
        // reverse=true sorts by TIME in descending order, so the newest record comes first.
        SortField fieldSortWrapper = new SortField(IndexFields.TIME,
                SortField.Type.LONG, true);
        return new Sort(fieldSortWrapper);
    }

    public final synchronized List<NIMIndexRecord> queryAll(String keywords, int limit) {
        if (limit <= 0) {
            limit = DEFAULT_LIMIT;
        }

        Sort sort = createSort();
        // Groups hits by ID. The group sort orders groups by their newest hit, and a within-group
        // limit of 1 keeps only that newest hit per group.
        GroupingSearch query = new GroupingSearch(IndexFields.ID);
        query.setGroupSort(sort);
        query.setSortWithinGroup(sort);
        query.setGroupDocsLimit(1);
        query.setFillSortFields(true);
        // The grouping pass may cache up to 16 MB of collected hits, including scores, instead of
        // collecting them twice.
        query.setCachingInMB(16.0, true);
        query.setIncludeScores(false);
        query.setIncludeMaxScore(false);

          List<NIMIndexRecord> records = new ArrayList<NIMIndexRecord>();
          IndexSearcher searcher = acquireSearcher();
          // This method returns an empty list on failure, while the session queries below return
          // null.
          if (searcher == null) return records;

          try {
              NimLog.info(TAG, "queryAll keyword=" + keywords);
              // limit counts groups, not documents. For example, limit 10 gives at most ten IDs,
              // newest activity first.
              for (GroupDocs<Object> r : query.search(searcher, buildQuery(keywords, null), 0, limit).groups) {
                  for (ScoreDoc doc : r.scoreDocs) {
                      // r.totalHits is the number of matches in that ID's group; it is passed
                      // along with that group's single newest document.
                      records.add(RecordConverter.toGroupedRecord(searcher.doc(doc.doc), r.totalHits));
                  }
              }
          } catch (ParseException e) {
              NimLog.error(TAG, "queryAll parse error, keyword=" + keywords + ", e=" + e.getMessage(), e);
          } catch (IOException e) {
              NimLog.error(TAG, "queryAll error, keyword=" + keywords +", e=" + e.getMessage(), e);
          } finally {
              // 查询结束释放IndexSearcher
              try {
                  searcherManager.release(searcher);
              } catch (IOException e) {
                  NimLog.error(TAG, "searchManager release error, e=" + e.getMessage(), e);
              }
          }

          return records;
    }

    public final synchronized List<NIMIndexRecord> querySession(
            String keywords, String toAccid) {
        IndexSearcher searcher = acquireSearcher();
          List<NIMIndexRecord> records = null;
          // Returns null when no searcher is available, or when the search fails before the list
          // is created.
          if (searcher == null) return records;
          try {
              NimLog.info(TAG, "querySession keyword=" + keywords);
              Sort sort = createSort();
              TopDocs queryResult = searcher.search(
                      buildQuery(keywords, toAccid), MAX_RESULTS, sort, false, false);
              // queryResult.totalHits is the total hit count, which can exceed the hits returned, which
              // are capped at MAX_RESULTS. The value is only used as the initial capacity here.
              records = new ArrayList<NIMIndexRecord>(queryResult.totalHits);
              ScoreDoc[] scoreDocs = queryResult.scoreDocs;
              // If reading a stored document throws part way through, the records read so far are
              // still returned.
              for (ScoreDoc doc : scoreDocs) {
                  records.add(RecordConverter.toRecord(searcher.doc(doc.doc), doc));
              }
          } catch (ParseException e) {
              NimLog.error(TAG, "querySession parse error", e);
          } catch (IOException e) {
              NimLog.error(TAG, "querySession error", e);
          } finally {
              // 查询结束释放IndexSearcher
              try {
                  searcherManager.release(searcher);
              } catch (IOException e) {
                  NimLog.error(TAG, "searchManager release error, e=" + e.getMessage(), e);
              }
          }

          return records;
    }

    public final synchronized List<NIMIndexRecord> querySessionPage(String keywords, String toAccid, int page, int count) {
        if (page <= 0) {
            page = 1;
        }
        if (count <= 0) {
            count = MAX_RESULTS;
        }

        Sort sort = createSort();
        IndexSearcher searcher = acquireSearcher();
          List<NIMIndexRecord> records = null;
          if (searcher == null) return records;
          try {
        	  NimLog.info(TAG, "querySessionPage keyword=" + keywords + ", pageIndex=" + page + ", pageSize=" + count);
              BooleanQuery filter = buildQuery(keywords, toAccid);
              ScoreDoc lastDoc;
              if (page == 1) {
                  lastDoc = null;
              } else {
                  // Finds the last hit of the previous pages and continues after it. For example,
                  // page 3 with count 20 gives offset 40, so the 40th hit is the anchor and hits
                  // 41 to 60 are returned. The multiplication is int arithmetic and wraps for very
                  // large values.
                  int offset = (page - 1) * count;
                  TopDocs hits = searcher.search(filter, offset, sort, false, false);
                  // With only 30 hits, an offset of 40 is clamped to 30; the anchor becomes the
                  // 30th hit and the next search returns an empty page.
                  offset = offset > hits.totalHits ? hits.totalHits : offset;
                  // 没有命中时从头查询（结果同样为空）
                  lastDoc = offset > 0 ? hits.scoreDocs[offset - 1] : null;
              }
              // A null anchor means searchAfter starts from the first hit.
              TopDocs queryResult = searcher.searchAfter(lastDoc,
                      filter, count, sort, false, false);
              records = toRecords(queryResult, searcher);
          } catch (ParseException e) {
              NimLog.error(TAG, "querySessionPage parse error", e);
          } catch (IOException e) {
              NimLog.error(TAG, "querySessionPage error", e);
          } finally {
              // 查询结束释放IndexSearcher
              try {
                  searcherManager.release(searcher);
              } catch (IOException e) {
                  NimLog.error(TAG, "searchManager release error, e=" + e.getMessage(), e);
              }
          }

          return records;
    }

    private static List<NIMIndexRecord> toRecords(TopDocs queryResult, IndexSearcher searcher) throws IOException {
        // Returns null for a null result and an empty list for a result with no hits.
        if (queryResult == null) {
            return null;
        }
        List<NIMIndexRecord> records = new ArrayList<NIMIndexRecord>(queryResult.scoreDocs.length);
        for (ScoreDoc doc : queryResult.scoreDocs) {
            // Each ScoreDoc is handed to the converter along with its document;
            // querySessionNextPage expects lastRecord.doc to hold such a ScoreDoc.
            records.add(RecordConverter.toRecord(searcher.doc(doc.doc), doc));
        }
        return records;
    }

    public final synchronized List<NIMIndexRecord> querySessionNextPage(
            String keywords, String toAccid, NIMIndexRecord lastRecord, int count) {
        if (count <= 0) {
            count = MAX_RESULTS;
        }

        Sort sort = createSort();
        List<NIMIndexRecord> records = null;
        ScoreDoc lastDoc = null;
        // A missing record or doc means paging starts from the first hit.
        if (lastRecord != null && lastRecord.doc != null) {
            // Because the search is sorted, the anchor must be the field-carrying ScoreDoc from an
            // earlier sorted search with the same sort, such as one returned through
            // querySessionPage or this method.
            lastDoc = (ScoreDoc) lastRecord.doc;
        }
        IndexSearcher searcher = acquireSearcher();
        if (searcher == null) return records;
        try {
        	 NimLog.info(TAG, "querySessionNextPage keyword=" + keywords);
            TopDocs queryResult = searcher.searchAfter(
                    lastDoc, buildQuery(keywords, toAccid), count, sort, false, false);
              records = toRecords(queryResult, searcher);
        } catch (ParseException e) {
            e.printStackTrace();
            NimLog.error(TAG, "querySessionNextPage parse error", e);
        } catch (IOException e) {
            e.printStackTrace();
            NimLog.error(TAG, "querySessionNextPage error", e);
        } finally {
            // 查询结束释放IndexSearcher
            try {
                searcherManager.release(searcher);
            } catch (IOException e) {
                NimLog.error(TAG, "searchManager release error, e=" + e.getMessage(), e);
            }
        }

        return records;
    }

    public final synchronized int countPages(String keywords, String toAccid, int countPerPage) {
        if (countPerPage <= 0) {
            // With no page size, every match fits on one page: the result is 1 when anything
            // matches and 0 when nothing does.
            countPerPage = Integer.MAX_VALUE;
        }
        int count = countMatches(keywords, toAccid);
        // Rounds up. For example, 45 matches at 20 per page gives 45 / 20 = 2, plus 1 for the
        // remaining 5, which is 3 pages. Zero matches gives 0.
        if (count % countPerPage == 0) {
            return count / countPerPage;
        }
        return count / countPerPage + 1;
    }
}
