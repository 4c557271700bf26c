// Stand-in for the Baidu map SDK's PoiDetailResult: no detail or indoor searches are served, so it only carries the error state.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
