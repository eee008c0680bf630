package com.zalbetia.mxo.internal.ui.views

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.ui.binding.ViewBinding
import com.zalbetia.mxo.internal.ui.text.createLabelWithCaption

/**
 * An implementation of [RecyclerView.ViewHolder] that supports header and entry views.
 */
@CheckableList
internal sealed class CheckableListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  /**
   * View configuration used for binding header and entry views.
   *
   * @property primaryText The primary text displayed on the view.
   * @property secondaryText The secondary text displayed on the view.
   * @property rightFontIcon The font icon configuration displayed on the right-hand side of the view.
   * @property onRightFontIconClick If [rightFontIcon] is not null, this closure is executed when the icon is clicked.
   * @property onClick Called when the view is clicked.
   * @property onLongClick Called when the view is long clicked.
   * @property isChecked If the view should be rendered in a checked state.
   * @property id A unique identifier attached to the view.
   */
  @CheckableList
  data class Configuration(
    val primaryText: String?,
    val secondaryText: String?,
    val rightFontIcon: FontIcon?,
    val onRightFontIconClick: (() -> Unit)?,
    val onClick: (() -> Unit)?,
    val onLongClick: (() -> Unit)?,
    val isChecked: Boolean,
    val id: Long
  ) {
    /**
     * Configuration for a font icon displayed in the view.
     *
     * @property id The ID of the font icon.
     * @property color The font icon color.
     */
    data class FontIcon(val id: Int, val color: Int)
  }

  /**
   * Function called to bind the view.
   *
   * @param config The view configuration.
   */
  abstract fun bind(config: Configuration)

  /**
   * A convenience builder type used to streamline building [Configuration] instances for items of [T].
   */
  @CheckableList
  class ConfigurationBuilder<T> {
    // Defaults let build run on a builder where nothing was set: empty primary text, no caption,
    // no icon, unchecked.
    private var primaryText: (T) -> String = { "" }
    private var secondaryText: (T) -> String? = { null }
    private var rightFontIcon: (T) -> Configuration.FontIcon? = { null }
    private var onRightFontIconClick: (T) -> Unit = {}
    private val onClickListeners: MutableList<(T) -> Unit> = mutableListOf()
    private var isChecked: (T) -> Boolean = { false }
    private val onLongClickListeners: MutableList<(T) -> Unit> = mutableListOf()
    // With no id block set, every item gets RecyclerView.NO_ID.
    private var id: (T) -> Long = { RecyclerView.NO_ID }

    /**
     * Applies a [block] of [Configuration] to be built.
     */
    fun primaryText(block: (T) -> String): ConfigurationBuilder<T> {
      primaryText = block
      return this
    }

    /**
     * Applies a [block] of [Configuration] to be built.
     */
    fun secondaryText(block: (T) -> String?): ConfigurationBuilder<T> {
      secondaryText = block
      return this
    }

    /**
     * Applies a [block] of [Configuration] to be built.
     */
    fun rightFontIcon(block: (T) -> Configuration.FontIcon?): ConfigurationBuilder<T> {
      rightFontIcon = block
      return this
    }

    /**
     * Applies a [block] of [Configuration] to be built.
     */
    fun onRightFontIconClick(block: (T) -> Unit): ConfigurationBuilder<T> {
      onRightFontIconClick = block
      return this
    }

    /**
     * Applies a [block] of [Configuration] to be built.
     */
    fun onClick(block: (T) -> Unit): ConfigurationBuilder<T> {
      // Click listeners accumulate, unlike the single-value setters that replace the previous
      // block.
      onClickListeners.add(block)
      return this
    }

    /**
     * Applies a [block] of [Configuration] to be built.
     */
    fun onLongClick(block: (T) -> Unit): ConfigurationBuilder<T> {
      onLongClickListeners.add(block)
      return this
    }

    /**
     * Applies a [block] of [Configuration] to be built.
     */
    fun isChecked(block: (T) -> Boolean): ConfigurationBuilder<T> {
      isChecked = block
      return this
    }

    /**
     * Applies a [block] of [Configuration] to be built.
     */
    fun id(block: (T) -> Long): ConfigurationBuilder<T> {
      id = block
      return this
    }

    /**
     * Builds and returns the configuration.
     *
     * @param item The item to apply closures against.
     * @return A [Configuration] instance.
     */
    fun build(item: T): Configuration {
      // Each closure captures this exact item, so the Configuration stays tied to it. The three
      // handlers are always non-null lambdas, even when no listener was registered, so the null
      // checks in Entry.bind always pass.
      return Configuration(
        primaryText(item),
        secondaryText(item),
        rightFontIcon(item),
        { onRightFontIconClick(item) },
        { onClickListeners.forEach { it(item) } },
        { onLongClickListeners.forEach { it(item) } },
        isChecked(item),
        id(item)
      )
    }
  }

  /**
   * Implementation of [CheckableListViewHolder] for an [Entry] view.
   * @property binding The [EntryViewBinding] associated with the [RecyclerView.ViewHolder].
   */
  class Entry(private val binding: EntryViewBinding) : CheckableListViewHolder(binding.root) {
    override fun bind(config: Configuration) {
      binding.isChecked = config.isChecked
      binding.setText(
        config.primaryText.orEmpty(),
        config.secondaryText.orEmpty()
      )

      // Every listener is set only when the checkable view is found; when it is missing, the view
      // shows nothing beyond what the layout provides.
      binding.checkable?.also { widget ->
        config.onClick?.also { onClick -> widget.setOnClickListener { onClick() } }
        config.onLongClick?.also { onLongClick ->
          widget.setOnLongClickListener {
            onLongClick()
            // Returning true consumes the long click, so no further click handling follows it.
            true
          }
        }
        // A recycled view keeps no icon or icon handler from the item it showed before.
        widget.setOnTouchListener(null)
        widget.compoundDrawables.let { widget.setCompoundDrawables(it[0], it[1], null, it[3]) }
        config.rightFontIcon?.also { rightFontIcon ->
          widget.setFontIcon(
            FontIconPosition.RIGHT,
            rightFontIcon.id,
            rightFontIcon.color
          )

          // The touch listener is attached only when an icon is set, so a click handler without an
          // icon is never wired up.
          config.onRightFontIconClick?.also { onRightFontIconClick ->
            widget.setOnTouchListener(
              object : DrawableClickListener.RightDrawableClickListener(widget) {
                override fun onDrawableClick(): Boolean {
                  onRightFontIconClick()
                  // Returning true consumes the touch, so a tap on the icon does not also toggle
                  // the check state.
                  return true
                }
              }
            )
          }
        }
      }
    }

    /**
     * Strongly-typed view binding. This binding loads the list entry layout and adjusts padding / margin based on the
     * drawable right bounds of the checkbox.
     *
     * @param parent The parent view used to inflate the layout.
     */
    internal class EntryViewBinding(parent: ViewGroup) : ViewBinding(
      parent.inflate(com.zalbetia.mxo.internal.ui.R.layout.th_view_checkable_list_entry)
    ) {
      init {
        // The left padding scales with the width of the right drawable; for example, a 40 px
        // drawable gives 0.15 × 40 = 6 px.
        checkable?.also { widget ->
          val rightDrawableWidth = widget.getDrawableWidth(FontIconPosition.RIGHT)
          widget.setPadding(
            (LEFT_PADDING_OFFSET_PERCENTAGE * rightDrawableWidth).toInt(),
            widget.paddingTop,
            widget.paddingRight,
            widget.paddingBottom
          )

          // The divider is indented by the full drawable width, so it lines up with the checkbox
          // inset. This happens only when the checkable view exists.
          divider?.also { widget ->
            widget.setMarginPadding(rightDrawableWidth, widget.paddingTop, widget.paddingRight, widget.paddingBottom)
          }
        }
      }

      /**
       * Reads as false when the checkable view is missing, and writes are then dropped.
       */
      var isChecked: Boolean
        /**
         * If the entry view is in a [checked] state.
         */
        get() = checkable?.isChecked ?: false
        set(checked) {
          checkable?.isChecked = checked
        }

      val text: CharSequence?
        /**
         * The text displayed in the checkbox button.
         */
        get() = checkable?.text

      fun setText(label: String, caption: String?) {
        // The text is set in a posted runnable so the width read below is taken after layout;
        // before layout the width can be zero, which would leave no room for the label or caption.
        checkable?.post {
          // Any exception raised here would be thrown on the main thread outside this call, so it
          // is caught and logged inside the runnable.
          try {
            // The view is looked up again when the runnable runs, because the lookup can return
            // null then even if it did not when posting.
            checkable?.also { checkable ->
              checkable.text = root.context.createLabelWithCaption(
                label = label,
                caption = caption,
                labelStyle = com.zalbetia.mxo.internal.ui.R.style.ThunderheadRadioButton_List_TextSpannable_Label,
                captionStyle = com.zalbetia.mxo.internal.ui.R.style.ThunderheadRadioButton_List_TextSpannable_Caption,
                extraLineHeight = com.zalbetia.mxo.internal.ui.R.dimen.th_list_item_line_height_extra,
                truncate = TextUtils.TruncateAt.MIDDLE,
                paint = this@EntryViewBinding.checkable?.paint,
                this@EntryViewBinding.checkable?.let { it.width * labelAvailableWidthScale }?.toFloat(),
                this@EntryViewBinding.checkable?.let { (it.width * captionAvailableWidthScale).toFloat() }
              )
            }
          } catch (e: Exception) {
            // Log the failure instead of letting it escape the posted runnable.
            val logger = ServiceLocator.getInstance()?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
            logger.error(e)
          }
        }
      }

      /**
       * Looked up on every access rather than cached, so each use returns the view currently in
       * the layout, or null.
       */
      val checkable: TTFAppCompatRadioButton?
        /**
         * The checkbox button.
         */
        get() = root.findViewById(com.zalbetia.mxo.internal.ui.R.id.th_view_checkable)

      val divider: View?
        /**
         * The list item's divider.
         */
        get() = root.findViewById(com.zalbetia.mxo.internal.ui.R.id.th_divider)

      /**
       * For a 300 px wide view, the label may use up to 198 px and the caption up to 240 px.
       */
      companion object {
        /**
         * The maximum amount of space available for the list entry's label. This value will be multiplied by the view's
         * width.
         */
        private const val labelAvailableWidthScale = 0.66

        /**
         * The maximum amount of space available for the list entry's caption. This value will be multiplied by the view's
         * width.
         */
        private const val captionAvailableWidthScale = 0.80
      }
    }

    /**
     * 0.15 is the fraction of the right drawable width used as left padding.
     */
    private companion object {
      /**
       * The left padding for the checkbox. This value will be multiplied by the drawable width of the checkbox.
       */
      private const val LEFT_PADDING_OFFSET_PERCENTAGE = 0.15F
    }
  }

  /**
   * Implementation of [CheckableListViewHolder] for [Header] views.
   * @property binding The [HeaderViewBinding] associated with the [RecyclerView.ViewHolder].
   */
  class Header(private val binding: HeaderViewBinding) : CheckableListViewHolder(binding.root) {
    override fun bind(config: Configuration) {
      // Only the primary text is shown; the secondary text, icon, click handlers and check state
      // have no effect on headers.
      binding.text = config.primaryText
    }

    /**
     * Strongly-typed view binding. This binding loads the list header layout.
     *
     * @param parent The parent view used to inflate the layout.
     */
    internal class HeaderViewBinding(parent: ViewGroup) : ViewBinding(
      parent.inflate(com.zalbetia.mxo.internal.ui.R.layout.th_view_checkable_list_header)
    ) {
      var text: String?
        /**
         * The text used to display the header.
         */
        get() = root.findViewById<TTFAppCompatRadioButton>(com.zalbetia.mxo.internal.ui.R.id.th_view_checkable)?.text?.toString()
        set(text) {
          // The header layout uses the same view id as the entry's checkable view, and the text is
          // written only when that view is found.
          root.findViewById<TTFAppCompatRadioButton>(com.zalbetia.mxo.internal.ui.R.id.th_view_checkable)?.setText(text)
        }
    }
  }
}
