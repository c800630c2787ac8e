/*
 * Stand-in for the SmartRefreshLayout library's RefreshLayout interface, which no registry here
 * serves: the type that the refresh listener is handed. The app calls none of its members.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
