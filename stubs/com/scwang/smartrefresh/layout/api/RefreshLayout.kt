/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (1.x is not served
 * by any registry): the name handed on to its 2.x counterpart in refresh-layout-kernel 2.1.0.
 */
package com.scwang.smartrefresh.layout.api

typealias RefreshLayout = com.scwang.smart.refresh.layout.api.RefreshLayout
