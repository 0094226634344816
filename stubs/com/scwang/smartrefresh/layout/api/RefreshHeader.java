/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshHeader (1.x is not served by any registry): the
 * 2.x header of refresh-layout-kernel 2.1.0, less 2.x's extra autoOpen, which 1.x headers do not
 * implement.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends com.scwang.smart.refresh.layout.api.RefreshHeader {
	@Override
	default boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
		return false;
	}
}
