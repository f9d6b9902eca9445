/*
 * Stand-in for the Baidu map SDK's SearchResult (not served here): what every search answers with,
 * its error code first.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }
}
