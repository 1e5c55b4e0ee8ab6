/*
 * Single-method callback type; implementers supply the behaviour run when onLoadMore is invoked.
 */
package com.talvavel.krushiindia.widget;

public interface OnLoadMoreListener {
	/**
	 * No arguments or return value, so callers pass no context.
	 */
	public void onLoadMore();
}
