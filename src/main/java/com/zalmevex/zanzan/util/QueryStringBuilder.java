/*
 * Joins a map into a URL query string of name=value pairs separated by '&'. Each value is
 * URL-encoded as UTF-8 while names are appended as given. Pairs follow the map's key-set iteration
 * order, and a null or empty map gives an empty string.
 */
package com.zalmevex.zanzan.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * URLQuery builder
 * 
 */
public class QueryStringBuilder {

  /**
   * Build a query with key/value parameters
   * 
   * @return a String query
   */
  public static String buildQuery(Map<String, String> parameters) {
    if (parameters == null || parameters.isEmpty()) {
      return "";
    }
    final List<String> orderedKeys = new ArrayList<String>(parameters.keySet());
    StringBuilder builder = new StringBuilder();
    // Every pair but the last gets a trailing '&'. The last is appended on its own, so for a map
    // iterating a=1 then b=x y the result is a=1&b=x+y.
    for (int i = 0; i < orderedKeys.size() - 1; i++) {
      String key = orderedKeys.get(i);
      String value = parameters.get(key);
      builder.append(encodeParam(key, value, true)).append("&");
    }
    String lastKey = orderedKeys.get(orderedKeys.size() - 1);
    String lastValue = parameters.get(lastKey);
    builder.append(encodeParam(lastKey, lastValue, true));

    return builder.toString();
  }

  private static String encodeParam(String name, String value,
      boolean isOauthParam) {
    StringBuilder builder = new StringBuilder();
    builder.append(name).append("=");
    // buildQuery always passes true, so values are encoded. The raw value is used only if UTF-8
    // encoding throws.
    if (isOauthParam) {
      try {
        builder.append(URLEncoder.encode(value, "UTF-8"));
      } catch (UnsupportedEncodingException ex) {
        builder.append(value);
      }
    } else {
      builder.append(value);
    }
    return builder.toString();
  }

}
