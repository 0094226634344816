/*
 * Builds the floating panel shown after the reader selects text, with copy, add or delete mark,
 * and underline, wave or highlight style buttons. The constructor picks whether the panel sits
 * below the last selected line or above the first one, and positions the arrow to point at that
 * line. It also adds the style row and configures the window. show() binds the book collection
 * service and places the window, and dismissing it unbinds the service. onClick() drives
 * everything else: it adds or deletes the bookmark, saves style changes through BookmarkDBUtil, or
 * copies the text.
 */
package com.lorlanex.android.ebook.mark.widget

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.lorlanex.android.ebook.utils.BookmarkDBUtil
import com.lorlanex.android.platform.utils.ClipboardUtils
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.ToastUtil

import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow
import org.geometerplus.fbreader.book.Bookmark
import org.geometerplus.fbreader.fbreader.FBReaderApp
import org.geometerplus.fbreader.fbreader.options.HighlightOptions
import org.geometerplus.zlibrary.ui.android.R

/**
 * Description: 文本选中后的操作弹窗
 */
class HQSelectionPopup(
    private val context: Context,
    private val fbReaderApp: FBReaderApp,
    private val startLineRect: Rect,
    private val endLineRect: Rect,
    bookmark: Bookmark? = null
) : PopupWindow(context), View.OnClickListener {
    /**
     * The mark being edited. It is null for a fresh selection and is set once onClick() adds a
     * bookmark, which then switches the popup into edit mode.
     */
    private var bookmark: Bookmark? = null
    private var markView: View
    /**
     * Bound in show() and unbound by the dismiss listener set in init, so each show() is expected
     * to be paired with a dismiss.
     */
    private val bookCollectionShadow =BookCollectionShadow()


    private var underlineView: ImageView
    private var wavelineView: ImageView
    private var highlightView: ImageView
    private var copyView: View
    private var editMarkView: TextView

    /**
     * True when the panel is placed below the selection. It decides which arrow is visible, where
     * the style row is inserted, and which gravity show() uses.
     */
    private var showDown: Boolean = true
    /**
     * Horizontal offset passed to showAtLocation. It stays 0 when the arrow margin already aligns
     * the panel against a screen edge.
     */
    private var xOffset: Int = 0
    /**
     * Minimum free height, 100dp, needed below the selection before the panel is placed under it.
     */
    private val windowHeight = DisplayUtils.dip2px(context, 100f)
    private val yOffset = DisplayUtils.dip2px(context, 10f)

    init {
        this.bookmark = bookmark
        setBackgroundDrawable(BitmapDrawable())
        val inflater = LayoutInflater.from(context)
        val contentView = inflater.inflate(R.layout.hq_reader_selection_popup, null)
        markView = inflater.inflate(R.layout.hq_reader_selection_mark_layout, null)
        val arrowUp = contentView.findViewById<View>(R.id.iv_arrow_up)
        val arrowDown = contentView.findViewById<View>(R.id.iv_arrow_down)
        //判断显示在底部还是顶部
        val remainHeight = DisplayUtils.getScreenHeight(context) - endLineRect.bottom - yOffset
        // Example: screen height 2000, last line bottom 1850 and yOffset 20 leave 130 px. If
        // windowHeight is 200, the panel goes above the first line instead.
        if (remainHeight > windowHeight) {
            showDown = true
            arrowUp.visibility = View.VISIBLE
            arrowDown.visibility = View.GONE
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The style row goes after the arrow and text row, spaced 8dp below them.
            layoutParams.topMargin = DisplayUtils.dip2px(context, 8f)
            (contentView as LinearLayout).addView(markView, layoutParams)
            setupArrowLayout(arrowUp)
        } else {
            showDown = false
            arrowUp.visibility = View.GONE
            arrowDown.visibility = View.VISIBLE
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Index 0 puts the style row above the buttons, so the down arrow stays at the bottom
            // pointing at the text.
            layoutParams.bottomMargin = DisplayUtils.dip2px(context, 8f)
            (contentView as LinearLayout).addView(markView, 0, layoutParams)
            setupArrowLayout(arrowDown)
        }

        //配置窗口显示
        configWindow(contentView)
        // A PopupWindow keeps a single dismiss listener, so this one replaces the listener set
        // earlier in configWindow().
        setOnDismissListener {
            //释放
            bookCollectionShadow.unbind()
        }
        //初始化控件
        underlineView = contentView.findViewById(R.id.iv_selection_mark_underline)
        wavelineView = contentView.findViewById(R.id.iv_selection_mark_wave)
        highlightView = contentView.findViewById(R.id.iv_selection_mark_highlight)
        copyView = contentView.findViewById(R.id.tv_copy)
        editMarkView = contentView.findViewById(R.id.tv_mark)
        underlineView.setOnClickListener(this)
        wavelineView.setOnClickListener(this)
        highlightView.setOnClickListener(this)
        copyView.setOnClickListener(this)
        editMarkView.setOnClickListener(this)
        //假如是已保存的划线，需要修改按钮状态
        if (bookmark == null) {
            // INVISIBLE rather than GONE keeps the row's space, so the panel height does not
            // change when a mark is added later.
            markView.visibility = View.INVISIBLE
        } else {
            updateMarkView(bookmark)
            markView.visibility = View.VISIBLE
            editMarkView.text="删除划线"
            editMarkView.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.hq_reader_selection_delete_mark,0,0)
        }
    }

    private var gravityTop: Boolean = true
    private var gravityStart: Boolean = true

    /**
     * Marks only the icon for styleType 1 (underline), 2 (wave) or 3 (highlight) as selected. Any
     * other value leaves the icons as they are.
     */
    private fun updateMarkView(bookmark: Bookmark) {
        when (bookmark.styleType) {
            1 -> {
                highlightView.setImageResource(R.drawable.hq_reader_mark_highlight_normal)
                wavelineView.setImageResource(R.drawable.hq_reader_mark_wave_normal)
                underlineView.setImageResource(R.drawable.hq_reader_mark_underline_selected)
            }

            2 -> {
                highlightView.setImageResource(R.drawable.hq_reader_mark_highlight_normal)
                wavelineView.setImageResource(R.drawable.hq_reader_mark_wave_selected)
                underlineView.setImageResource(R.drawable.hq_reader_mark_underline_normal)
            }

            3 -> {
                highlightView.setImageResource(R.drawable.hq_reader_mark_highlight_selected)
                wavelineView.setImageResource(R.drawable.hq_reader_mark_wave_normal)
                underlineView.setImageResource(R.drawable.hq_reader_mark_underline_normal)
            }
        }
    }

    /**
     * 设置水平方向偏移
     */
    private fun setupArrowLayout(arrowView: View) {
        // Half the panel width, which is the distance from a panel edge to its centre.
        val windowWidth = getWindowWidth() / 2
        val textBound = if (showDown) endLineRect else startLineRect
        if (!showDown) {
            gravityTop = false
        }
        // Example: half width 122, line left 40 and width 60 give a centre of 70. That is under
        // 122, so the panel cannot be centred there and the arrow is shifted instead.
        if (textBound.left + textBound.width() / 2 < windowWidth) {
            //箭头在窗口左边
            val layoutParams = arrowView.layoutParams as ViewGroup.MarginLayoutParams
            // In the example, 122 - 70 = 52 of end margin moves the arrow from the centre toward
            // the start, over x = 70.
            layoutParams.marginEnd = windowWidth - (textBound.left + textBound.width() / 2)
            arrowView.layoutParams = layoutParams
        } else if (DisplayUtils.getScreenWidth(context) - textBound.right + textBound.width() / 2 < windowWidth) {
            //箭头在窗口右边
            val layoutParams = arrowView.layoutParams as ViewGroup.MarginLayoutParams
            // Mirror of the left case. The arrow moves toward the end, and show() anchors the
            // panel with Gravity.END.
            layoutParams.marginStart =
                windowWidth - (DisplayUtils.getScreenWidth(context) - textBound.right + textBound.width() / 2)
            arrowView.layoutParams = layoutParams
            gravityStart = false
        } else {
            // Centres the panel on the line. A centre of 500 with half width 122 gives x = 378, so
            // the panel spans 378 to 622.
            xOffset = textBound.left + textBound.width() / 2 - windowWidth
        }
    }

    /**
     * 窗口宽度
     */
    fun getWindowWidth(): Int {
        // Fixed panel width of 122dp. It is used both for the window size and for the arrow
        // arithmetic.
        return DisplayUtils.dip2px(context, 122f)
    }

    fun show(parent: View) {
        isFocusable = false
        // Binds on every show. The matching unbind runs when the popup is dismissed.
        bookCollectionShadow.bindToService(context, null)
        if (showDown) {
            showAtLocation(parent, Gravity.TOP or (if (gravityStart) Gravity.START else Gravity.END), xOffset, endLineRect.bottom + yOffset)
        } else {
            val point = Point()
            DisplayUtils.getDisplayRealSize(context, point)
            // With BOTTOM gravity, y is measured up from the bottom edge. This puts the panel's
            // bottom yOffset above the top of the first selected line.
            showAtLocation(parent, Gravity.BOTTOM or (if (gravityStart) Gravity.START else Gravity.END), xOffset, point.y - startLineRect.top + yOffset)
        }
    }

    /**
     * Matches the clicked view by identity. The style buttons act only when a bookmark exists.
     */
    override fun onClick(v: View?) {
        if (v === editMarkView) {
            //添加或者删除一条划线内容
            if (bookmark != null) {
                //删除划线
                BookmarkDBUtil.delete(fbReaderApp, bookmark!!)
                // After a delete the popup closes, since there is nothing left to edit.
                dismiss()
            } else {
                // addSelectionBookmark may return null. In that case the popup stays in add mode
                // and nothing changes.
                bookmark=fbReaderApp.addSelectionBookmark()
                //新增划线
                if(bookmark!=null){
                    updateMarkView(bookmark!!)
                    markView.visibility = View.VISIBLE
                    editMarkView.text="删除划线"
                    editMarkView.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.hq_reader_selection_delete_mark,0,0)
                }
            }
        } else if (v === copyView) {
            //复制
            if(bookmark!=null){
                // A saved mark copies its stored text. A fresh selection copies the selected
                // snippet instead.
                ClipboardUtils.setData(context, bookmark!!.text)
                ToastUtil.showMessage(context,"复制成功")
            }else{
                val textSnippet = fbReaderApp.textView.selectedSnippet
                if (textSnippet != null) {
                    val text = textSnippet.text

                    ClipboardUtils.setData(context, text)
                    ToastUtil.showMessage(context,"复制成功")
                }
                // The selection is cleared even when no snippet was found.
                fbReaderApp.textView.clearSelection()
            }

            // The popup closes after any copy.
            dismiss()
        } else if (v === underlineView) {
            //设置为下划线
            if (bookmark!!.styleType != 1) {
                if (bookmark != null) {
                    bookmark!!.styleType=1
                    // Besides the bookmark's styleType, the app-wide highlight type option is also
                    // set to the chosen style.
                    fbReaderApp.mHighlightOptions.mHighlightTypeZLEnumOption.setValue(HighlightOptions.HighlightType.underline)
                    BookmarkDBUtil.saveOrUpdate(fbReaderApp, bookmark!!)
                    updateMarkView(bookmark!!)
                }
            }
        } else if (v === wavelineView) {
            //设置为波浪线
            if (bookmark != null) {
                if (bookmark!!.styleType != 2) {
                    // The option is set before the styleType here. Both are written before the
                    // save and before the icon refresh.
                    fbReaderApp.mHighlightOptions.mHighlightTypeZLEnumOption.setValue(HighlightOptions.HighlightType.waveline)
                    bookmark!!.styleType=2
                    BookmarkDBUtil.saveOrUpdate(fbReaderApp, bookmark!!)
                    updateMarkView(bookmark!!)
                }
            }
        } else if (v === highlightView && bookmark != null) {
            //设置为高亮
            if (bookmark!!.styleType != 3) {

                // Highlight maps to styleType 3, matching updateMarkView().
                fbReaderApp.mHighlightOptions.mHighlightTypeZLEnumOption.setValue(HighlightOptions.HighlightType.highlight)
                bookmark!!.styleType=3
                BookmarkDBUtil.saveOrUpdate(fbReaderApp, bookmark!!)
                updateMarkView(bookmark!!)
            }
        }
    }

    private fun configWindow(contentView: View) {
        width = getWindowWidth()
        // The height wraps the content, so it grows when the style row is shown.
        height = ViewGroup.LayoutParams.WRAP_CONTENT //设置高度
        this.contentView = contentView
        isOutsideTouchable = false
        setOnDismissListener {
                setBackgroundAlpha(1f)

        }

        // The Back key dismisses the panel, which also triggers the dismiss listener's unbind.
        contentView.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener false
            }
        }
    }


    private fun setBackgroundAlpha(bgAlpha: Float) {
        // The context must be an Activity, or these casts throw. Alpha 1 restores a fully opaque
        // window.
        val lp = (context as Activity).window.attributes
        lp.alpha = bgAlpha
        (context as Activity).window.attributes = lp
    }
}
