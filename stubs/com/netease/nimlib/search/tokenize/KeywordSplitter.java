/*
 * Stand-in for the NIM SDK's search keyword splitter: a run of CJK ideographs is a phrase (true),
 * matched character by character; a run of letters or digits is a word (false), lower-cased as the
 * index's StandardAnalyzer stores it; anything else separates keywords.
 */
package com.netease.nimlib.search.tokenize;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class KeywordSplitter {
    public static final class Holder {
        public static final KeywordSplitter INSTANCE = new KeywordSplitter();
    }

    public List<Pair<String, Boolean>> split(String text) {
        List<Pair<String, Boolean>> keywords = new ArrayList<>();
        int start = 0;
        while (start < text.length()) {
            int c = text.codePointAt(start);
            boolean phrase = Character.isIdeographic(c);
            if (!phrase && !Character.isLetterOrDigit(c)) {
                start += Character.charCount(c);
                continue;
            }
            int end = start;
            while (end < text.length()) {
                int d = text.codePointAt(end);
                if (Character.isIdeographic(d) != phrase || !(phrase || Character.isLetterOrDigit(d))) {
                    break;
                }
                end += Character.charCount(d);
            }
            String word = text.substring(start, end);
            keywords.add(new Pair<>(phrase ? word : word.toLowerCase(Locale.ROOT), phrase));
            start = end;
        }
        return keywords;
    }
}
