/*
 * Every tab click goes through showPanel, which records currentPanel, hides the other panels,
 * recolours the tabs and then lets refreshPanel redraw the chosen panel. The progress, catalogue
 * and notes panels pull data from listeners passed in by setters. Each setter redraws at once only
 * when its panel is the current one; otherwise the data is read on the next show or tab click. The
 * theme and font panels draw from fields held here, and the three font values are loaded from and
 * saved to shared preferences. One nested node adapter class serves both lists, picks a row
 * provider by node class and forwards row clicks to the listener stored in the node.
 */
package com.lorlanex.android.ebook.widgets.layout.bottom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlanex.android.ebook.chapter.EBookBaseCatalogueNode
import com.lorlanex.android.ebook.chapter.EBookNodeChapter
import com.lorlanex.android.ebook.chapter.EBookNodeSection
import com.lorlanex.android.ebook.note.node.EBookNoteChapterTitleNode
import com.lorlanex.android.ebook.note.node.EBookNoteContentNode
import com.lorlanex.android.ebook.page.PagingTaskManager
import com.lorlanex.android.ebook.widgets.layout.listener.EBookFontActionListener
import com.lorlanex.android.ebook.widgets.layout.listener.EBookNoteListener
import com.lorlanex.android.ebook.widgets.layout.listener.EBookThemeChangeListener
import com.lorlanex.android.ebook.widgets.layout.listener.EBookTocListener
import com.lorlanex.android.ebook.widgets.layout.listener.progress.EBookProgressActionListener
import com.lorlanex.android.platform.utils.DisplayUtils
import org.geometerplus.zlibrary.ui.android.R

/**
 * The reading screen's bottom menu: a row of tabs (目录, 进度, 笔记, 主题, 字体) and a close button,
 * with the panel of the selected tab above them. Each panel reads its content from the listener
 * set for it when it is shown.
 */
class EBookBottomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    companion object {
        /**
         * These ids are the ones compared with currentThemeId and passed to onThemeChanged.
         */
        const val THEME_DAY = 1
        const val THEME_YELLOW = 2
        const val THEME_NIGHT = 3

        /**
         * The three keys below hold the font values across launches; each change is written before
         * the listener hears of it.
         */
        private const val PREFS_NAME = "eb_font_config"
        private const val KEY_FONT_SIZE = "font_size"
        private const val KEY_FONT_PADDING = "font_padding"
        private const val KEY_FONT_LINE = "font_line"

        // Font size and side margin in dp, line spacing in tenths (10 is single spacing).
        private const val FONT_SIZE_DEFAULT = 18
        private const val FONT_SIZE_MIN = 12
        private const val FONT_SIZE_MAX = 30
        /**
         * Each press moves by its step: size goes from the default 18 to 30 in six presses and to
         * 12 in three, padding from 16 to 40 in six and to 0 in four, and line spacing from 15 to
         * 25 in ten and to 10 in five.
         */
        private const val FONT_SIZE_STEP = 2
        private const val FONT_PADDING_DEFAULT = 16
        private const val FONT_PADDING_MIN = 0
        private const val FONT_PADDING_MAX = 40
        private const val FONT_PADDING_STEP = 4
        private const val FONT_LINE_DEFAULT = 15
        private const val FONT_LINE_MIN = 10
        private const val FONT_LINE_MAX = 25
        private const val FONT_LINE_STEP = 1

        /**
         * These view types tie each node class to its provider, so getItemType and the providers
         * registered in EBookNodeAdapter must use the same numbers.
         */
        private const val TYPE_CATALOGUE_CHAPTER = 1
        private const val TYPE_CATALOGUE_SECTION = 2
        private const val TYPE_NOTE_CHAPTER = 3
        private const val TYPE_NOTE_CONTENT = 4
    }

    /**
     * showPanel makes exactly one of these visible; refreshPanel tells them apart by reference.
     */
    private val panelProgress: View
    private val panelCatalogue: View
    private val panelNotes: View
    private val panelTheme: View
    private val panelFont: View

    private val tabCatalogue: TextView
    private val tabProgress: TextView
    private val tabNotes: TextView
    private val tabTheme: TextView
    private val tabFont: TextView
    private val closeButton: View

    private val chapterTitleView: TextView
    private val progressView: TextView
    private val progressSeekBar: SeekBar
    private val preChapterButton: Button
    private val nextChapterButton: Button

    private val bookNameView: TextView
    /**
     * Both lists use the same adapter class, so either one could show any of the four node kinds;
     * which kind appears depends only on what the listener returns.
     */
    private val catalogueAdapter = EBookNodeAdapter()
    private val notesAdapter = EBookNodeAdapter()

    private val themeDayButton: TextView
    private val themeYellowButton: TextView
    private val themeNightButton: TextView

    private val fontSizeView: TextView
    private val fontPaddingView: TextView
    private val fontLineView: TextView
    private val fontSizeMinusButton: Button
    private val fontSizePlusButton: Button
    private val fontPaddingMinusButton: Button
    private val fontPaddingPlusButton: Button
    private val fontLineMinusButton: Button
    private val fontLinePlusButton: Button

    /**
     * Each stays null until its setter runs; refreshProgress then disables its controls, and the
     * catalogue and notes refreshes return without changing anything.
     */
    private var progressActionListener: EBookProgressActionListener? = null
    private var tocListener: EBookTocListener? = null
    private var themeChangeListener: EBookThemeChangeListener? = null
    private var fontActionListener: EBookFontActionListener? = null
    private var noteListener: EBookNoteListener? = null

    /**
     * This is the panel that show() redraws and that each listener setter checks before redrawing.
     */
    private var currentPanel: View
    /**
     * Day is marked until setEBookThemeChangeListener reports the theme in use.
     */
    private var currentThemeId = THEME_DAY

    /**
     * These properties are declared above init and are set in declaration order, so the stored
     * font values are loaded before setupFontPanel shows them. If they were moved below init, the
     * views would show 0.
     */
    private val fontPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * A stored value is not checked against its bounds here; it is shown as it is and clamped only
     * by the next step.
     */
    private var fontSize = fontPreferences.getInt(KEY_FONT_SIZE, FONT_SIZE_DEFAULT)
    private var fontPadding = fontPreferences.getInt(KEY_FONT_PADDING, FONT_PADDING_DEFAULT)
    private var fontLine = fontPreferences.getInt(KEY_FONT_LINE, FONT_LINE_DEFAULT)

    init {
        orientation = VERTICAL
        setBackgroundColor(context.resources.getColor(R.color.eb_bottom_background))
        // Touches on the menu must not reach the page under it.
        isClickable = true
        // Because the layout is attached to this view, the findViewById calls below find its
        // children.
        LayoutInflater.from(context).inflate(R.layout.eb_bottom_layout, this, true)

        panelProgress = findViewById(R.id.eb_panel_progress)
        panelCatalogue = findViewById(R.id.eb_panel_catalogue)
        panelNotes = findViewById(R.id.eb_panel_notes)
        panelTheme = findViewById(R.id.eb_panel_theme)
        panelFont = findViewById(R.id.eb_panel_font)

        tabCatalogue = findViewById(R.id.eb_tab_catalogue)
        tabProgress = findViewById(R.id.eb_tab_progress)
        tabNotes = findViewById(R.id.eb_tab_notes)
        tabTheme = findViewById(R.id.eb_tab_theme)
        tabFont = findViewById(R.id.eb_tab_font)
        closeButton = findViewById(R.id.eb_btn_close)

        chapterTitleView = findViewById(R.id.eb_tv_chapter_title)
        progressView = findViewById(R.id.eb_tv_progress)
        progressSeekBar = findViewById(R.id.eb_progress_seekbar)
        preChapterButton = findViewById(R.id.eb_btn_pre_chapter)
        nextChapterButton = findViewById(R.id.eb_btn_next_chapter)

        bookNameView = findViewById(R.id.eb_tv_book_name)
        // Both lists get a layout manager, their adapter and the same click forwarding.
        setupNodeList(findViewById(R.id.eb_rv_catalogue), catalogueAdapter)
        setupNodeList(findViewById(R.id.eb_rv_notes), notesAdapter)

        themeDayButton = findViewById(R.id.eb_btn_theme_day)
        themeYellowButton = findViewById(R.id.eb_btn_theme_yellow)
        themeNightButton = findViewById(R.id.eb_btn_theme_night)

        fontSizeView = findViewById(R.id.eb_tv_font_size)
        fontPaddingView = findViewById(R.id.eb_tv_padding)
        fontLineView = findViewById(R.id.eb_tv_line)
        fontSizeMinusButton = findViewById(R.id.eb_btn_font_size_minus)
        fontSizePlusButton = findViewById(R.id.eb_btn_font_size_plus)
        fontPaddingMinusButton = findViewById(R.id.eb_btn_padding_minus)
        fontPaddingPlusButton = findViewById(R.id.eb_btn_padding_plus)
        fontLineMinusButton = findViewById(R.id.eb_btn_line_minus)
        fontLinePlusButton = findViewById(R.id.eb_btn_line_plus)

        tabCatalogue.setOnClickListener { showPanel(panelCatalogue) }
        tabProgress.setOnClickListener { showPanel(panelProgress) }
        tabNotes.setOnClickListener { showPanel(panelNotes) }
        tabTheme.setOnClickListener { showPanel(panelTheme) }
        tabFont.setOnClickListener { showPanel(panelFont) }

        // No listener is set yet, so these only wire clicks and draw the current fields.
        setupProgressPanel()
        setupThemePanel()
        setupFontPanel()

        // The progress panel is selected by default. It must be assigned before updateTabs, which
        // compares every panel with it.
        currentPanel = panelProgress
        updateTabs()
    }

    fun setEBookProgressActionListener(listener: EBookProgressActionListener) {
        progressActionListener = listener
        // If the progress panel is not on screen, it is read on the next show or tab click
        // instead.
        if (currentPanel === panelProgress) {
            refreshProgress()
        }
    }

    fun setTocListener(listener: EBookTocListener) {
        tocListener = listener
        if (currentPanel === panelCatalogue) {
            refreshCatalogue()
        }
    }

    /**
     * themeId is the theme in use (1 day, 2 yellow, 3 night); its button is marked.
     */
    fun setEBookThemeChangeListener(themeId: Int, listener: EBookThemeChangeListener) {
        // Only the buttons are redrawn; onThemeChanged is not called for the theme passed in here.
        themeChangeListener = listener
        currentThemeId = themeId
        updateThemeButtons()
    }

    fun setOnCloseClickListener(listener: View.OnClickListener) {
        // Closing is left to the caller's listener; nothing here calls hide. A later call replaces
        // the earlier listener.
        closeButton.setOnClickListener(listener)
    }

    /**
     * Hands the kept font values to the listener at once, so the book is laid out with them.
     */
    fun setEBookFontActionListener(listener: EBookFontActionListener) {
        fontActionListener = listener
        // This is called before updateFontViews, so the listener receives the kept values even
        // when the font panel is not shown.
        listener.onInitFontConfig(fontSize, fontPadding, fontLine)
        updateFontViews()
    }

    fun setNoteActionListener(listener: EBookNoteListener) {
        noteListener = listener
        if (currentPanel === panelNotes) {
            refreshNotes()
        }
    }

    /**
     * Shows the menu with the last selected panel, read again from its listener.
     */
    fun show() {
        visibility = View.VISIBLE
        // Which panel is visible stays as it was; only its content is read again.
        refreshPanel(currentPanel)
    }

    fun hide() {
        // With GONE, the menu takes no space in its parent while hidden.
        visibility = View.GONE
    }

    private fun showPanel(panel: View) {
        currentPanel = panel
        // The five panels are listed in full here, so a new panel must be added to this loop and
        // to refreshPanel.
        for (each in listOf(panelProgress, panelCatalogue, panelNotes, panelTheme, panelFont)) {
            each.visibility = if (each === panel) View.VISIBLE else View.GONE
        }
        updateTabs()
        // The panel is made visible before refreshPanel fills it from its listener.
        refreshPanel(panel)
    }

    private fun refreshPanel(panel: View) {
        when (panel) {
            panelProgress -> refreshProgress()
            panelCatalogue -> refreshCatalogue()
            panelNotes -> refreshNotes()
            // The theme and font panels have no listener to read, so they are redrawn from the
            // fields held here.
            panelTheme -> updateThemeButtons()
            panelFont -> updateFontViews()
        }
    }

    private fun updateTabs() {
        val tabs = listOf(
            tabProgress to panelProgress,
            tabCatalogue to panelCatalogue,
            tabNotes to panelNotes,
            tabTheme to panelTheme,
            tabFont to panelFont,
        )
        for ((tab, panel) in tabs) {
            // isSelected is set first and then read back to choose between the accent and plain
            // text colour.
            tab.isSelected = panel === currentPanel
            tab.setTextColor(
                context.resources.getColor(
                    if (tab.isSelected) R.color.eb_bottom_accent else R.color.eb_bottom_text
                )
            )
        }
    }

    // ---- 进度 ----

    private fun setupProgressPanel() {
        progressSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only a drag is reported; setting the bar from the listener's values is not.
                if (!fromUser) {
                    return
                }
                val listener = progressActionListener ?: return
                // The bar's value is already the 0-based page index that the listener expects.
                listener.onProgressChange(progress, fromUser)
                // The text follows the thumb during a drag, without reading the current page
                // again.
                showProgressText(listener, progress, listener.getTotalPage())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val listener = progressActionListener ?: return
                // The page is moved only when the drag ends; refreshProgress then reads back where
                // the listener actually landed, so the bar snaps to the real page.
                listener.onMoveTo(seekBar.progress)
                refreshProgress()
            }
        })
        preChapterButton.setOnClickListener {
            progressActionListener?.let {
                // After the listener moves chapters, refreshProgress redraws the bar, the text and
                // the enabled state of both buttons.
                it.onPreClick()
                refreshProgress()
            }
        }
        nextChapterButton.setOnClickListener {
            progressActionListener?.let {
                it.onNextClick()
                refreshProgress()
            }
        }
    }

    /**
     * The bar runs over the page indexes 0 to total - 1 and stands at the current page.
     */
    private fun refreshProgress() {
        val listener = progressActionListener
        if (listener == null) {
            progressSeekBar.isEnabled = false
            preChapterButton.isEnabled = false
            nextChapterButton.isEnabled = false
            return
        }
        val total = listener.getTotalPage()
        // For example, with total 120: a current page of 1 gives index 0, and 121 is clamped to
        // 119. With total 0 the range is 0 to 0, so the index is 0.
        val index = (listener.getCurrentProgress() - 1).coerceIn(0, maxOf(total - 1, 0))
        // max is set before progress, so the new index is not clamped by an older, smaller max.
        progressSeekBar.max = maxOf(total - 1, 0)
        progressSeekBar.progress = index
        // With no pages laid out, the bar stays at 0 and cannot be dragged.
        progressSeekBar.isEnabled = total > 0
        showProgressText(listener, index, total)
        preChapterButton.isEnabled = listener.canGotoPre()
        nextChapterButton.isEnabled = listener.canGotoNext()
    }

    /**
     * Shows the title and the 1-based number of the page at the given index. Before any page is
     * laid out there is no title to show.
     */
    private fun showProgressText(listener: EBookProgressActionListener, index: Int, total: Int) {
        if (total > 0) {
            chapterTitleView.text = listener.getCurrentTitle(index)
            // For example, index 4 of total 10 shows "5 / 10".
            progressView.text = "${index + 1} / $total"
        } else {
            chapterTitleView.text = ""
            progressView.text = "0 / 0"
        }
    }

    // ---- 目录 and 笔记 ----

    private fun setupNodeList(recyclerView: RecyclerView, adapter: EBookNodeAdapter) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { baseAdapter, view, position ->
            val node = baseAdapter.data[position] as BaseNode
            // The listener's Boolean result is ignored, and a node of any other kind does nothing.
            when (node) {
                is EBookBaseCatalogueNode -> node.listenerNotify.onItemClickListener(view, node, position)
                is EBookNoteContentNode -> node.listenerNotify.onItemClickListener(view, node, position)
                is EBookNoteChapterTitleNode -> node.listener.onItemClickListener(view, node, position)
            }
        }
    }

    private fun refreshCatalogue() {
        val listener = tocListener ?: return
        bookNameView.text = listener.getBookName()
        // setList replaces the whole list each time, so the list always shows what the listener
        // returns now.
        catalogueAdapter.setList(listener.getTocTree())
    }

    private fun refreshNotes() {
        val listener = noteListener ?: return
        // As with the catalogue, the list is rebuilt from the listener each time the panel is
        // shown.
        notesAdapter.setList(listener.getNoteList())
    }

    /**
     * Shows catalogue chapters with their sections, and note chapter titles with their notes; the
     * adapter lays children out under their parent node.
     */
    private class EBookNodeAdapter : BaseNodeAdapter() {
        init {
            // The same catalogue provider class is registered twice; each instance has its own
            // view type, layout and text ids.
            addNodeProvider(CatalogueProvider(TYPE_CATALOGUE_CHAPTER, R.layout.eb_item_catalogue_chapter,
                R.id.eb_tv_catalogue_chapter_title, R.id.eb_tv_catalogue_chapter_page))
            addNodeProvider(CatalogueProvider(TYPE_CATALOGUE_SECTION, R.layout.eb_item_catalogue_section,
                R.id.eb_tv_catalogue_section_title, R.id.eb_tv_catalogue_section_page))
            // Note chapter titles and note contents each have a provider with a fixed type and
            // layout.
            addNodeProvider(NoteChapterProvider())
            addNodeProvider(NoteContentProvider())
        }

        override fun getItemType(data: List<BaseNode>, position: Int): Int {
            // The check goes by node class, so EBookNodeChapter and EBookNodeSection share a base
            // class but get different rows.
            return when (data[position]) {
                is EBookNodeChapter -> TYPE_CATALOGUE_CHAPTER
                is EBookNodeSection -> TYPE_CATALOGUE_SECTION
                is EBookNoteChapterTitleNode -> TYPE_NOTE_CHAPTER
                is EBookNoteContentNode -> TYPE_NOTE_CONTENT
                else -> -1
            }
        }
    }

    /**
     * A catalogue row, chapter or section: the entry's title and page number.
     */
    private class CatalogueProvider(
        override val itemViewType: Int,
        override val layoutId: Int,
        private val titleId: Int,
        private val pageId: Int,
    ) : BaseNodeProvider() {
        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            // This provider only receives the chapter and section nodes that getItemType mapped to
            // its type.
            val node = item as EBookBaseCatalogueNode
            helper.setText(titleId, node.title)
            // The 1-based page number of the node is shown as it is.
            helper.setText(pageId, node.getPageIndex().toString())
        }
    }

    private class NoteChapterProvider : BaseNodeProvider() {
        override val itemViewType: Int = TYPE_NOTE_CHAPTER
        override val layoutId: Int = R.layout.eb_item_note_chapter

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val node = item as EBookNoteChapterTitleNode
            // Only the heading text is drawn here; the notes under it appear as their own rows
            // below.
            helper.setText(R.id.eb_tv_note_chapter_title, node.title)
        }
    }

    private class NoteContentProvider : BaseNodeProvider() {
        override val itemViewType: Int = TYPE_NOTE_CONTENT
        override val layoutId: Int = R.layout.eb_item_note_content

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val node = item as EBookNoteContentNode
            helper.setText(R.id.eb_tv_note_text, node.model.text)
            // The note's 1-based page number is shown inside the page label.
            helper.setText(R.id.eb_tv_note_page, "第 ${node.getPageNum()} 页")
        }
    }

    // ---- 主题 ----

    private fun setupThemePanel() {
        themeDayButton.setOnClickListener { onThemeClick(THEME_DAY) }
        themeYellowButton.setOnClickListener { onThemeClick(THEME_YELLOW) }
        themeNightButton.setOnClickListener { onThemeClick(THEME_NIGHT) }
        // Draws the initial marks with the default day theme until a listener reports the theme in
        // use.
        updateThemeButtons()
    }

    private fun onThemeClick(themeId: Int) {
        currentThemeId = themeId
        // The buttons are redrawn before the listener is told. Clicking the theme already in use
        // still calls onThemeChanged.
        updateThemeButtons()
        themeChangeListener?.onThemeChanged(themeId)
    }

    /**
     * Each button shows its theme's page colour; the current theme's button is selected and has
     * a thicker accent border.
     */
    private fun updateThemeButtons() {
        val buttons = listOf(
            Triple(themeDayButton, THEME_DAY, R.color.eb_theme_day),
            Triple(themeYellowButton, THEME_YELLOW, R.color.eb_theme_yellow),
            Triple(themeNightButton, THEME_NIGHT, R.color.eb_theme_night),
        )
        for ((button, themeId, colorRes) in buttons) {
            val selected = themeId == currentThemeId
            button.isSelected = selected
            // A new drawable is built on every redraw. At density 2, the corner is 8px and the
            // border is 6px when selected or 2px otherwise.
            button.background = GradientDrawable().apply {
                setColor(context.resources.getColor(colorRes))
                cornerRadius = DisplayUtils.dip2px(context, 4f).toFloat()
                if (selected) {
                    setStroke(
                        DisplayUtils.dip2px(context, 3f),
                        context.resources.getColor(R.color.eb_bottom_accent)
                    )
                } else {
                    setStroke(DisplayUtils.dip2px(context, 1f), Color.LTGRAY)
                }
            }
        }
    }

    // ---- 字体 ----

    private fun setupFontPanel() {
        fontSizeMinusButton.setOnClickListener { changeFontSize(-FONT_SIZE_STEP) }
        fontSizePlusButton.setOnClickListener { changeFontSize(FONT_SIZE_STEP) }
        fontPaddingMinusButton.setOnClickListener { changeFontPadding(-FONT_PADDING_STEP) }
        fontPaddingPlusButton.setOnClickListener { changeFontPadding(FONT_PADDING_STEP) }
        fontLineMinusButton.setOnClickListener { changeFontLine(-FONT_LINE_STEP) }
        fontLinePlusButton.setOnClickListener { changeFontLine(FONT_LINE_STEP) }
        // Shows the loaded values and disables any button whose value already sits at its bound.
        updateFontViews()
    }

    /**
     * While the book is being paged a change is dropped, as the listener drops a size change: the
     * value shown and kept stays the one the pages are laid out with, and no second paging runs
     * into the first.
     */
    private fun isPaging() = PagingTaskManager.instance.isPaging()

    /**
     * The value moved by step within min and max, kept under key; null when it stays as it is or
     * the book is being paged.
     */
    private fun steppedFontValue(value: Int, step: Int, min: Int, max: Int, key: String): Int? {
        // For example, size 30 plus 2 gives 32, which is clamped back to 30; since that equals the
        // old value, nothing is stored or sent.
        val next = (value + step).coerceIn(min, max)
        if (next == value || isPaging()) {
            return null
        }
        // apply writes the value in the background; the new value is returned at once for the
        // caller to show and send.
        fontPreferences.edit().putInt(key, next).apply()
        return next
    }

    private fun changeFontSize(step: Int) {
        // On null the elvis returns early, so fontSize, the views and the listener stay as they
        // were.
        fontSize = steppedFontValue(fontSize, step, FONT_SIZE_MIN, FONT_SIZE_MAX, KEY_FONT_SIZE) ?: return
        updateFontViews()
        // The views are updated before the listener hears the new size.
        fontActionListener?.onFontSizeChange(fontSize)
    }

    private fun changeFontPadding(step: Int) {
        fontPadding = steppedFontValue(fontPadding, step, FONT_PADDING_MIN, FONT_PADDING_MAX, KEY_FONT_PADDING) ?: return
        updateFontViews()
        // Padding is kept as an Int but reaches the listener as a Float.
        fontActionListener?.onFontPaddingChange(fontPadding.toFloat())
    }

    private fun changeFontLine(step: Int) {
        fontLine = steppedFontValue(fontLine, step, FONT_LINE_MIN, FONT_LINE_MAX, KEY_FONT_LINE) ?: return
        updateFontViews()
        // The listener gets line spacing in tenths, the same unit that is stored.
        fontActionListener?.onFontLineChange(fontLine)
    }

    /**
     * Shows the values (line spacing as a multiple, 15 as 1.5) and disables a button at its bound.
     */
    private fun updateFontViews() {
        fontSizeView.text = fontSize.toString()
        fontPaddingView.text = fontPadding.toString()
        // Tenths are split into whole and fractional parts: 15 shows "1.5", 10 shows "1.0" and 25
        // shows "2.5".
        fontLineView.text = "${fontLine / 10}.${fontLine % 10}"
        // Each minus button is enabled only above its minimum and each plus button only below its
        // maximum, so a press at a bound cannot happen.
        fontSizeMinusButton.isEnabled = fontSize > FONT_SIZE_MIN
        fontSizePlusButton.isEnabled = fontSize < FONT_SIZE_MAX
        fontPaddingMinusButton.isEnabled = fontPadding > FONT_PADDING_MIN
        fontPaddingPlusButton.isEnabled = fontPadding < FONT_PADDING_MAX
        fontLineMinusButton.isEnabled = fontLine > FONT_LINE_MIN
        fontLinePlusButton.isEnabled = fontLine < FONT_LINE_MAX
    }
}
