/*
 * Turns pull-to-refresh off when the reader widget reports that a text selection has started, and
 * back on when the selection is released, unless the cover-page flag is set.
 */
package com.lorlanex.android.ebook.widget

import android.content.Context
import android.util.AttributeSet
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget

class BookSmartRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs), ZLAndroidWidget.OnSelectionListener {
    private var isCoverPage = false

    fun isCoverPage(): Boolean {
        return isCoverPage
    }

    fun setCoverPage(coverPage: Boolean) {
        isCoverPage = coverPage
    }

    override fun onStartSelection() {
        setEnableRefresh(false)
    }

    /**
     * This relies on setCoverPage having set the flag before the release arrives. While the flag
     * is true, refresh stays off after a selection ends.
     */
    override fun onReleaseSelection() {
        if (!isCoverPage) {
            setEnableRefresh(true)
        }
    }
}
