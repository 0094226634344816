package com.lorlanex.android.ebook.page

/**
 * pagingType values for PagingTask: BEFORE prepends the new pages, AFTER appends them.
 */
const val PAGING_BEFORE = 1
const val PAGING_AFTER = 2
