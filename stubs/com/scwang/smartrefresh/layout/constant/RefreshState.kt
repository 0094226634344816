/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshState (1.x is not served
 * by any registry): the name handed on to its 2.x counterpart in refresh-layout-kernel 2.1.0.
 */
package com.scwang.smartrefresh.layout.constant

typealias RefreshState = com.scwang.smart.refresh.layout.constant.RefreshState
