/*
 * Stand-in for the refresh callback of the SwipeToLoadLayout library, which no reachable registry
 * serves.
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
