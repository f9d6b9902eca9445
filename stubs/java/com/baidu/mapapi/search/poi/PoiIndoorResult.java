/*
 * Stand-in for the Baidu map SDK's PoiIndoorResult (not served here): named by the listener only; the
 * stand-in's searches never answer with it.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
