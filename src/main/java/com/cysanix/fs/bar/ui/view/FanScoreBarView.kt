/*
 * An ImageView that passes its clicks and window attach and detach events to a presenter built for
 * it by the factory, and shows what the presenter reports back. A success callback gives a URL
 * that Glide loads into this view. An error callback clears the image.
 */
package com.cysanix.fs.bar.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.cysanix.fs.bar.core.network.model.BarModel

class FanScoreBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ImageView(context, attrs, defStyle), IFanScoreBarView {

    private var presenter: IFanScoreBarPresenter = FanScoreBarPresenterFactory.build(this)

    init {
        setOnClickListener { presenter.onBarClicked() }
    }

    override fun onLoadImageSuccess(url: String) {
        Glide.with(context)
            .load(url)
            .into(this)
    }

    override fun onLoadImageError() {
        setImageDrawable(null)
    }

    override fun setOnBarClickListener(barClickListener: ((BarModel.Type?) -> Unit)?) {
        presenter.setBarClickListener(barClickListener)
    }

    /**
     * The presenter starts only once the view is attached and stops on detach, so its work is tied
     * to the view being in a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.onStart()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.onStop()
    }
}
