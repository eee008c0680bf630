/*
 * Helpers for view paths in which '*' marks a repeated numeric position.
 */
package com.zalbetia.mxo.internal.runtime;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PathUtils {
  private static final String WILDCARD_MARK = "*";
  private static final String WILDCARD_REPLACEMENT = "\\d+";
  
  private static final String PARENT_COLLECTION_PATTER = "(.+?)(?=/\\w+\\*).*";
  
  private static final Pattern PARENT_COLLECTION_EXTRACT_PATTERN = Pattern.compile(PARENT_COLLECTION_PATTER);
  
  private PathUtils() {
  }

  @SuppressWarnings("unused")
  public static boolean containsWildCard(String pattern) {
    return pattern.contains(WILDCARD_MARK);
  }

  public static String extractParentCollectionViewPath(String path) {
    Matcher m = PARENT_COLLECTION_EXTRACT_PATTERN.matcher(path);
    // A path with no such segment is returned unchanged.
    if (!m.matches()) {
      return path;
    } else {
      return m.group(1);
    }
  }
  
  @SuppressWarnings("unused")
  public static Pattern buildRepeatingPatternBasedOnPath(String viewPath) {
    String pattern = viewPath.replace(WILDCARD_MARK, WILDCARD_REPLACEMENT);
    return Pattern.compile(pattern);
  }
}
