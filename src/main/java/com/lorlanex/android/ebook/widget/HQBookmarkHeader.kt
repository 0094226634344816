/*
 * A pull-down header for the refresh layout that prompts the reader to add or remove a bookmark.
 * It stays fixed behind the content, and at initialization it asks the refresh kernel to paint a
 * gray background behind it. After that, it reacts only in onStateChanged. Each state change hides
 * the reader's bottom layout, then picks the prompt text and icon from hasBookmark and the
 * reader's color profile. Callers set hasBookmark and fbReaderApp from outside, and the header
 * only reads them when the state changes.
 */
package com.lorlanex.android.ebook.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import org.geometerplus.android.fbreader.FBReader
import org.geometerplus.fbreader.fbreader.FBReaderApp
import org.geometerplus.zlibrary.ui.android.R
import org.geometerplus.zlibrary.ui.android.databinding.HqBookmarkHeaderBinding

@SuppressLint("RestrictedApi")
class HQBookmarkHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RefreshHeader {

    /**
     * Inflating with attach set to true makes the header's views direct children of this
     * ConstraintLayout.
     */
    private val binding: HqBookmarkHeaderBinding = HqBookmarkHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Picks the delete wording when true and the add wording when false, and swaps which state
     * shows the white icon.
     */
    var hasBookmark = false

    var fbReaderApp: FBReaderApp? = null

    private val bookmarkResId: Int
        get() {
            // A missing app, option or value falls back to "defaultLight". Every name other than
            // "yellow", that fallback included, gives the blue icon.
            val colorProfileName = fbReaderApp?.ViewOptions?.ColorProfileName?.value ?: "defaultLight"
            return when (colorProfileName) {
                "yellow" -> R.drawable.hq_ic_bookmark_yellow
                else -> R.drawable.hq_ic_bookmark_blue
            }
        }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // FixedBehind keeps the header still and lets the content slide down to reveal it.
        return SpinnerStyle.FixedBehind
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        kernel.requestDrawBackgroundFor(this, Color.parseColor("#FF7A7B7C"))
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // The refresh layout waits this many milliseconds after finishing before it closes the
        // header.
        return 10
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    /**
     * The safe cast makes this step do nothing when the context is not an FBReader activity.
     */
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        (context as? FBReader)?.hideBottomLayout()

        when (newState) {
            RefreshState.ReleaseToRefresh -> {
                // Past the release threshold, the icon shows the result of letting go. It is white
                // when releasing would delete, and themed when releasing would add. The pull state
                // below reverses this.
                if (hasBookmark) {
                    binding.headerText.text = "松手删除书签"
                    binding.headerIvBookmark.setImageResource(R.drawable.hq_ic_bookmark_white)
                } else {
                    binding.headerText.text = "松手添加书签"
                    binding.headerIvBookmark.setImageResource(bookmarkResId)
                }
                // Turns the arrow to point the other way. The pull branch turns it back to 0
                // degrees.
                binding.headerIvArrow.animate().rotation(180f)
            }
            RefreshState.None, RefreshState.PullDownToRefresh -> {
                if (hasBookmark) {
                    binding.headerText.text = "下拉删除书签"
                    binding.headerIvBookmark.setImageResource(bookmarkResId)
                } else {
                    binding.headerText.text = "下拉添加书签"
                    binding.headerIvBookmark.setImageResource(R.drawable.hq_ic_bookmark_white)
                }
                binding.headerIvArrow.visibility = View.VISIBLE
                binding.headerIvArrow.animate().rotation(0f)
            }
            else -> {
            }
        }
    }
}
