/*
 * Shows the notification settings for a single topic category handed over by the launching screen,
 * as a one-item list. onCreate inflates the layout, fixes the orientation, swaps in an optional
 * background image, wires the toolbar back button to onBackPressed, and then builds the adapter
 * only if the intent carried a category. With no category the list gets no adapter and stays
 * empty. Back closes the screen with a slide-out animation.
 */
package io.velbetia.gamechanger.versions.shared.activities

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.ImageButton

import androidx.recyclerview.widget.LinearLayoutManager

import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.databinding.ActivityCustomMatchEventsBinding
import io.velbetia.gamechanger.models.notifications.NotificationTopicCategory
import io.velbetia.gamechanger.versions.gamechanger.activities.BaseActivity
import io.velbetia.gamechanger.versions.gamechanger.adapters.TopicCategoryAdapter

class CustomMatchEventsNotifications : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityCustomMatchEventsBinding
    private lateinit var mContext: Context
    private lateinit var backButton: ImageButton
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    private lateinit var mAdapter: TopicCategoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCustomMatchEventsBinding.inflate(layoutInflater)
        setContentView(binding.root)


        mContext = applicationContext
        setTranslucentStatus(
            applicationContext,
            mContext.resources.getBoolean(R.bool.translucent_status_bar))

        val isTablet = resources.getBoolean(R.bool.is_tablet)
        val landscapeAllowed = resources.getBoolean(R.bool.landscape_allowed)
        // Portrait is forced unless the device is a tablet and landscape is allowed, so a tablet
        // with landscape_allowed set to false still gets portrait.
        if (!isTablet || !landscapeAllowed) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Must run after binding is assigned, because it reads views from it.
        setCustomBackgroundImage()

        backButton = findViewById(R.id.toolbar_back)
        backButton.setOnClickListener(this)

        mLinearLayoutManager = LinearLayoutManager(mContext)
        binding.notificationTopicCategoriesRecycler.layoutManager = mLinearLayoutManager
        // The key must match the one NotificationsActivity uses when starting this screen, and the
        // cast yields null when the extra is absent.
        val category = intent.getSerializableExtra("NOTIFICATION_CATEGORY") as NotificationTopicCategory?
        if (category != null) {
            // The adapter takes a list, so the single category is wrapped in a one-element list.
            val categories = arrayListOf(category)
            mAdapter = TopicCategoryAdapter(mContext, categories, 3)
            binding.notificationTopicCategoriesRecycler.adapter = mAdapter
        }
    }

    private fun setCustomBackgroundImage() {
        val res: Resources = applicationContext.resources
        // getIdentifier returns 0 when the package has no such mipmap, so the block below runs
        // only when the app ships that image.
        val resId = res.getIdentifier(
            "notifications_background_image", "mipmap", applicationContext.packageName)
        if (resId > 0) {
            binding.backgroundImage.setBackgroundResource(resId)
            // Resource id 0 clears the toolbar background so the custom image shows through it.
            binding.toolbar.setBackgroundResource(0)
            // headerPatternContainer is nullable in the binding, so the pattern is hidden only in
            // layouts that include it.
            val pattern = binding.headerPatternContainer?.headerPattern
            pattern?.visibility = View.GONE
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.toolbar_back) {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // overridePendingTransition is called right after finish so the slide-out applies to this
        // closing screen.
        finish()
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    companion object {
        private const val TAG = "CustomMatchEvents"
    }
}
