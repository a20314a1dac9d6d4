package com.netease.nimlib.lucene.index;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.netease.nimlib.log.sdk.wrapper.NimLog;
import com.netease.nimlib.search.model.NIMIndexRecord;

import i.a.a.e.Jb;
import i.a.a.e.na;
import i.a.a.e.oa;
import i.a.a.e.vb;
import i.a.a.f.b.f_2;
import i.a.a.h.Ca;
import i.a.a.h.Eb;
import i.a.a.h.Ha;
import i.a.a.h.Ma;
import i.a.a.h.Qa;
import i.a.a.h.Ua;
import i.a.a.h.Wa;
import i.a.a.h.Za;
import i.a.a.h.g_2;
import i.a.a.h.i_2;
import i.a.a.h.ka;
import i.a.a.h.wa;
import i.a.a.h.xa;
import i.a.a.h.ya;
import i.a.a.i.J;
import i.a.a.i.j_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LuceneIndex {
    private final String TAG = "LuceneIndex";

    private final String VERSION_KEY = "VERSION";

    private final int DEFAULT_LIMIT = 1000;
    private final int MAX_RESULTS = 10000;

    private final boolean readOnly = false; // 只读（无法写入）
    private final boolean autoCommit = false; // 是否自动提交
    private final Context context;
    private final String indexPath; // 索引文件路径

    private J directory; // 索引文件目录
    private na writer; // 索引写入对象
    private Jb indexDeleter; // 索引增删操作类
    private Ca<ka> searcherManager; // IndexSearcher管理类

    public LuceneIndex(Context context, String indexPath) {
        this.context = context;
        this.indexPath = indexPath;
        try {
            // If any step here throws, the remaining fields stay null, and every later method on
            // this object will throw or return a failure.
            directory = j_2.b(f_2.a(this.indexPath));

            writer = new na(directory, new oa(new i.a.a.b.a.a_2()));

            indexDeleter = new Jb(writer);

            // The searcher manager is built from the writer, so searches can see the writer's
            // changes.
            searcherManager = new Ma(writer, true, new Eb());

            NimLog.info(TAG, "open lucene index success, path=" + this.indexPath);
        } catch (Throwable e) {
            e.printStackTrace();
            NimLog.error(TAG, "open lucene index error, e=" + e.getMessage(), e);
        }
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public final void close() {
        try {
            // Commit pending changes before closing the writer. Each step in this block is skipped
            // if an earlier one throws.
            writer.f();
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
            indexDeleter.a(new vb(IndexFields.TYPE, Long.valueOf(65536L).toString()));
            // Resetting the version to 0 makes the next sync start over after the typed entries
            // are removed. The version is saved even though the commit in finally may still fail.
            saveVersion(0L);
            result = true;
        } catch (Throwable e) {
            NimLog.error(TAG, "delete (type) error, e=" + e.getMessage(), e);
        } finally {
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
            // Removes every entry regardless of type, then resets the sync version to 0.
            indexDeleter.a();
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
        // An empty or null record list counts as success and leaves the saved version unchanged.
        // The version is saved only after the insert succeeded.
        boolean result = true;
        if (indexRecords != null && !indexRecords.isEmpty()) {
            result = insertRecords(indexRecords);
            if (result) {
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
                    // Null records and records with empty content are skipped without failing the
                    // batch.
                    boolean effective = indexRecord != null && !TextUtils.isEmpty(indexRecord.content);

                    // 忽略不合法的数据（内容为空）
                    if (effective) {
                        // Each record is passed to the deleter's single-argument call as a
                        // converted document.
                        indexDeleter.a(RecordConverter.toDocument(indexRecord));
                    }
                }
            } catch (Throwable e) {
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
        i_2 queryFilter = null;
        // The searcher may be null here. The search then throws NullPointerException, which is not
        // caught, and the release call in finally still runs with null.
        ka searcher = acquireSearcher();
        try {
            queryFilter = buildQuery(keywords, toAccid);
            // Only the total hit count is read, and Integer.MAX_VALUE is used as the hit cap.
            Za docs = searcher.a(queryFilter, Integer.MAX_VALUE);
            count = docs.a;
            Log.i(TAG, "total match count=" + docs.a);
        } catch (i.a.a.a.a.a_2 e) {
            e.printStackTrace();
            NimLog.error(TAG, "querySessionMatchCount parse error", e);
        } catch (IOException e) {
            NimLog.error(TAG, "querySessionMatchCount error", e);
        } finally {
            // 查询结束释放IndexSearcher
            try {
                searcherManager.d(searcher);
            } catch (IOException e) {
                NimLog.error(TAG, "searchManager release error, e=" + e.getMessage(), e);
            }
        }

        return count;
    }

    /**
     * 获取查询过滤器条件
     */
    private static i_2 buildQuery(String keywords, String toAccid) throws i.a.a.a.a.a_2 {
        // keywords must not be null, or trim throws.
        String queryStr = keywords.trim();
        i_2.a_2 queryBuilder = new i_2.a_2();

        // 查询对象ID条件
        if (toAccid != null) {
            Wa termQuery = new Wa(new vb(IndexFields.ID, toAccid));
            queryBuilder.a(termQuery, g_2.a_2.FILTER);
        }

        // 查询类型条件
        if (true) {
            Wa termQuery = new Wa(new vb(IndexFields.TYPE,
                    Long.valueOf(65536L).toString()));
            queryBuilder.a(termQuery, g_2.a_2.FILTER);
        }

        // 查询关键字
        List<Pair<String, Boolean>> keywordPairs = com.netease.nimlib.search.tokenize.KeywordSplitter.Holder.INSTANCE.split(queryStr);
        // Phrase keywords become one term per character with slop 0, so the characters must appear
        // adjacent and in order. Other keywords become a single content term query. Every keyword
        // is MUST, so all keywords have to match.
        for (Pair<String, Boolean> pair : keywordPairs) {
            if (pair.second) {
                String name = pair.first;
                wa.a_2 phraseQueryBuilder = new wa.a_2();
                phraseQueryBuilder.a(0); // slop设为0
                for (int j = 0; j < name.length(); j++) {
                    vb term = new vb(IndexFields.CONTENT, name.charAt(j) + "");
                    phraseQueryBuilder.a(term);
                }
                queryBuilder.a(phraseQueryBuilder.a(), g_2.a_2.MUST);
            } else {
                String name = pair.first;
                xa queryParser = new xa(new vb(IndexFields.CONTENT, name));
                queryBuilder.a(queryParser, g_2.a_2.MUST);
            }
        }

        return queryBuilder.a();
    }

    public final boolean deleteByDataId(long dataId) {
        boolean result = false;
        try {
            // Deletes entries that have both this data ID and the 65536 type. Each delete commits
            // immediately in finally.
            Wa dataIdTermQuery = new Wa(new vb(IndexFields.DATA_ID, Long.valueOf(dataId).toString()));

            Wa typeTermQuery = new Wa(new vb(IndexFields.TYPE,
                    Long.valueOf(65536L).toString()));

            i_2.a_2 builder = new i_2.a_2();
            builder.a(dataIdTermQuery, g_2.a_2.MUST);
            builder.a(typeTermQuery, g_2.a_2.MUST);

            indexDeleter.a((ya) builder.a());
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
        return getPreferences().getLong(VERSION_KEY, 0L);
    }

    private void saveVersion(long version) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(VERSION_KEY, version);
        // apply writes to disk asynchronously, so a crash right after this call can lose the saved
        // version.
        editor.apply();
    }

    private void commit() {
        try {
            writer.f();
        } catch (IOException e) {
            e.printStackTrace();
            NimLog.error(TAG, "IndexWriter commit IOException, e=" + e.getMessage(), e);
        } catch (Throwable e) {
            e.printStackTrace();
            NimLog.error(TAG, "IndexWriter commit error, e=" + e.getMessage(), e);
        }
    }

    private ka acquireSearcher() {
        ka searcher = null;
        try {
            // Refresh before acquiring so that the searcher reflects the latest commit. If this
            // throws, a null searcher is returned.
            searcherManager.d();
            searcher = searcherManager.a();
        } catch (Throwable e) {
            NimLog.error(TAG, "getSearcher error, e=" + e.getMessage(), e);
        }

        if (searcher == null) {
            NimLog.warn(TAG, "getSearcher return null");
        }

        return searcher;
    }

    private SharedPreferences getPreferences() {
        // The preferences file is per account, and a null account shares the file named with
        // "NULL". Because the name is upper-cased, accounts differing only in case share one
        // version.
        String userAccount = com.netease.nimlib.NimState.getAccount() == null ? "null" : com.netease.nimlib.NimState.getAccount();
        return context.getSharedPreferences("LUCENE_" + userAccount.toUpperCase() + "_65536", Context.MODE_PRIVATE);
    }

    public final boolean deleteById(String id) {
        boolean result = false;
        try {
            // Deletes entries that have both this ID and the 65536 type.
            Wa idTermQuery = new Wa(new vb(IndexFields.ID, id));

            Wa typeTermQuery = new Wa(new vb(IndexFields.TYPE,
                    Long.valueOf(65536L).toString()));

            i_2.a_2 builder = new i_2.a_2();
            builder.a(idTermQuery, g_2.a_2.MUST);
            builder.a(typeTermQuery, g_2.a_2.MUST);

            indexDeleter.a((ya) builder.a());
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

    /**
     * Sort by the time field as a long. The true flag reverses the order.
     */
    private static Qa createSort() {
        Ua fieldSortWrapper = new Ua(IndexFields.TIME,
                Ua.a_2.LONG, true);
        return new Qa(fieldSortWrapper);
    }

    /**
     * A non-positive limit falls back to DEFAULT_LIMIT. Results are grouped by the ID field, and
     * each grouped hit becomes one record.
     */
    public final synchronized List<NIMIndexRecord> queryAll(String keywords, int limit) {
        if (limit <= 0) {
            limit = DEFAULT_LIMIT;
        }

        Qa sort = createSort();
        i.a.a.h.a.j_2 query = new i.a.a.h.a.j_2(IndexFields.ID);
        query.a(sort);
        query.b(sort);
        query.a(1);
        query.a(true);
        query.a(16.0, true);
        query.c(false);
        query.b(false);

          List<NIMIndexRecord> records = new ArrayList<NIMIndexRecord>();
          ka searcher = acquireSearcher();

          try {
              NimLog.info(TAG, "queryAll keyword=" + keywords);
              for (i.a.a.h.a.i_2 r : query.c(searcher, buildQuery(keywords, null), 0, limit).d) {
                  for (Ha doc : r.d) {
                      records.add(RecordConverter.toGroupedRecord(searcher.a(doc.b), r.e));
                  }
              }
          } catch (i.a.a.a.a.a_2 e) {
              NimLog.error(TAG, "queryAll parse error, keyword=" + keywords + ", e=" + e.getMessage(), e);
          } catch (IOException e) {
              NimLog.error(TAG, "queryAll error, keyword=" + keywords +", e=" + e.getMessage(), e);
          } finally {
              // 查询结束释放IndexSearcher
              try {
                  searcherManager.d(searcher);
              } catch (IOException e) {
                  NimLog.error(TAG, "searchManager release error, e=" + e.getMessage(), e);
              }
          }

          return records;
    }

    public final synchronized List<NIMIndexRecord> querySession(
            String keywords, String toAccid) {
        ka searcher = acquireSearcher();
          // records stays null when the query fails, so callers must handle a null result.
          List<NIMIndexRecord> records = null;
          try {
              NimLog.info(TAG, "querySession keyword=" + keywords);
              Qa sort = createSort();
              Za queryResult = searcher.a(
                      buildQuery(keywords, toAccid), MAX_RESULTS, sort, false, false);
              // queryResult.a is the total hit count, which can exceed the hits returned, which
              // are capped at MAX_RESULTS. The value is only used as the initial capacity here.
              records = new ArrayList<NIMIndexRecord>(queryResult.a);
              Ha[] scoreDocs = queryResult.b;
              for (Ha doc : scoreDocs) {
                  records.add(RecordConverter.toRecord(searcher.a(doc.b), doc));
              }
          } catch (i.a.a.a.a.a_2 e) {
              NimLog.error(TAG, "querySession parse error", e);
          } catch (IOException e) {
              NimLog.error(TAG, "querySession error", e);
          } finally {
              // 查询结束释放IndexSearcher
              try {
                  searcherManager.d(searcher);
              } catch (IOException e) {
                  NimLog.error(TAG, "searchManager release error, e=" + e.getMessage(), e);
              }
          }

          return records;
    }

    public final synchronized List<NIMIndexRecord> querySessionPage(String keywords, String toAccid, int page, int count) {
        // Non-positive page numbers are treated as the first page, and a non-positive count falls
        // back to MAX_RESULTS.
        if (page <= 0) {
            page = 1;
        }
        if (count <= 0) {
            count = MAX_RESULTS;
        }

        Qa sort = createSort();
        ka searcher = acquireSearcher();
          List<NIMIndexRecord> records = null;
          try {
        	  NimLog.info(TAG, "querySessionPage keyword=" + keywords + ", pageIndex=" + page + ", pageSize=" + count);
              i_2 filter = buildQuery(keywords, toAccid);
              Ha lastDoc;
              if (page == 1) {
                  lastDoc = null;
              } else {
                  // The offset is the number of hits on earlier pages, and it anchors the
                  // search-after. Example: page 3 with count 10 fetches the first 20 hits in sort
                  // order, and the 20th hit becomes the anchor. Large page-times-count values can
                  // overflow int.
                  int offset = (page - 1) * count;
                  Za hits = searcher.a(filter, offset, sort, false, false);
                  // Cap the offset at the total hit count so a page past the end anchors on the
                  // last hit and returns an empty page instead of indexing beyond the array.
                  // Example: page 5, count 10 and 23 hits gives offset 40, capped to 23, so the
                  // anchor is the 23rd hit.
                  offset = offset > hits.a ? hits.a : offset;
                  // 没有命中时从头查询（结果同样为空）
                  lastDoc = offset > 0 ? hits.b[offset - 1] : null;
              }
              // A null lastDoc searches from the top. Otherwise results start right after the
              // anchor hit in the same sort order, so the filter and sort must match the call that
              // produced the anchor.
              Za queryResult = searcher.a(lastDoc,
                      filter, count, sort, false, false);
              records = toRecords(queryResult, searcher);
          } catch (i.a.a.a.a.a_2 e) {
              NimLog.error(TAG, "querySessionPage parse error", e);
          } catch (IOException e) {
              NimLog.error(TAG, "querySessionPage error", e);
          } finally {
              // 查询结束释放IndexSearcher
              try {
                  searcherManager.d(searcher);
              } catch (IOException e) {
                  NimLog.error(TAG, "searchManager release error, e=" + e.getMessage(), e);
              }
          }

          return records;
    }

    private static List<NIMIndexRecord> toRecords(Za queryResult, ka searcher) throws IOException {
        // A null result gives a null list rather than an empty one.
        if (queryResult == null) {
            return null;
        }
        List<NIMIndexRecord> records = new ArrayList<NIMIndexRecord>(queryResult.b.length);
        for (Ha doc : queryResult.b) {
            records.add(RecordConverter.toRecord(searcher.a(doc.b), doc));
        }
        return records;
    }

    public final synchronized List<NIMIndexRecord> querySessionNextPage(
            String keywords, String toAccid, NIMIndexRecord lastRecord, int count) {
        if (count <= 0) {
            count = MAX_RESULTS;
        }

        Qa sort = createSort();
        List<NIMIndexRecord> records = null;
        Ha lastDoc = null;
        if (lastRecord != null && lastRecord.doc != null) {
            // The cursor is the hit object kept on a record returned by an earlier page query. It
            // only works if that query used the same keywords, toAccid and sort.
            lastDoc = (Ha) lastRecord.doc;
        }
        ka searcher = acquireSearcher();
        try {
        	 NimLog.info(TAG, "querySessionNextPage keyword=" + keywords);
            Za queryResult = searcher.a(
                    lastDoc, buildQuery(keywords, toAccid), count, sort, false, false);
              records = toRecords(queryResult, searcher);
        } catch (i.a.a.a.a.a_2 e) {
            e.printStackTrace();
            NimLog.error(TAG, "querySessionNextPage parse error", e);
        } catch (IOException e) {
            e.printStackTrace();
            NimLog.error(TAG, "querySessionNextPage error", e);
        } finally {
            // 查询结束释放IndexSearcher
            try {
                searcherManager.d(searcher);
            } catch (IOException e) {
                NimLog.error(TAG, "searchManager release error, e=" + e.getMessage(), e);
            }
        }

        return records;
    }

    public final synchronized int countPages(String keywords, String toAccid, int countPerPage) {
        if (countPerPage <= 0) {
            countPerPage = Integer.MAX_VALUE;
        }
        // This calls another synchronized method on the same object, which is allowed because Java
        // monitors are re-entrant.
        int count = countMatches(keywords, toAccid);
        // Pages are the hit count rounded up. Example: 23 hits at 10 per page gives 3, and 20 hits
        // gives 2. A non-positive page size becomes Integer.MAX_VALUE, so any matches count as one
        // page and zero matches as zero.
        if (count % countPerPage == 0) {
            return count / countPerPage;
        }
        return count / countPerPage + 1;
    }
}
