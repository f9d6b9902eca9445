/*
 * Stand-in for the Baidu map SDK's MassTransitRouteResult (not served here): named by the route listener;
 * the stand-in plans driving routes only.
 */
package com.baidu.mapapi.search.route;

public class MassTransitRouteResult {
}
