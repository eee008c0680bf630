/*
 * Holds a FanScoreBarView as a list row.
 */
package com.cysanix.video.ui.common

import androidx.recyclerview.widget.RecyclerView
import com.cysanix.fs.bar.ui.view.FanScoreBarView

class FanScoreBarViewHolder(val view: FanScoreBarView) : RecyclerView.ViewHolder(view)
