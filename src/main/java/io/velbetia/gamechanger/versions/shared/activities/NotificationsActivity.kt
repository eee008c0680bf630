/*
 * Lists the notification topic categories held by CustomNotificationsManager and routes the user's
 * choices from that list. onCreate sets up the layout and orientation, fills the header from
 * stored config, applies an optional background, then builds TopicCategoryAdapter with this
 * activity as its listener. The adapter calls back onMatchEventsClicked to open
 * CustomMatchEventsNotifications for one category, or onVendorAction to switch notifications with
 * the CRM provider. A burst of ten or more quick toolbar taps, counted by ClickHandler, copies the
 * device's Firebase messaging token to the clipboard.
 */
package io.velbetia.gamechanger.versions.shared.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging

import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.crm.CrmManager
import io.velbetia.gamechanger.databinding.ActivityCustomNotificationsBinding
import io.velbetia.gamechanger.helpers.CustomNotificationsManager
import io.velbetia.gamechanger.models.ConfigResponse
import io.velbetia.gamechanger.models.notifications.NotificationTopicCategory
import io.velbetia.gamechanger.utils.StorageUtil
import io.velbetia.gamechanger.versions.gamechanger.activities.BaseActivity
import io.velbetia.gamechanger.versions.gamechanger.adapters.TopicCategoryAdapter

class NotificationsActivity : BaseActivity(), TopicCategoryAdapter.TopicCategoryListener {

    private lateinit var binding: ActivityCustomNotificationsBinding

    private lateinit var mContext: Context
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    private lateinit var mAdapter: TopicCategoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCustomNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mContext = applicationContext
        setTranslucentStatus(
            applicationContext,
            mContext.resources.getBoolean(R.bool.translucent_status_bar))

        val isTablet = resources.getBoolean(R.bool.is_tablet)
        val isLandscape = resources.getBoolean(R.bool.landscape_allowed)
        // Portrait is forced unless the device is both a tablet and allowed landscape.
        if (!isTablet || !isLandscape) {
            requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        //  Back button
        binding.toolbarBack.setOnClickListener { onBackPressed() }

        // Both read from binding, so they must follow setContentView.
        setHeaderText()
        setCustomBackgroundImage()

        mLinearLayoutManager = LinearLayoutManager(mContext)
        binding.notificationTopicCategoriesRecycler.layoutManager = mLinearLayoutManager
        // If the manager returns null, the recycler gets no adapter and stays empty.
        val categories: List<NotificationTopicCategory>? =
            CustomNotificationsManager.getInstance(mContext).notificationTopicCategories
        if (categories != null) {
            mAdapter = TopicCategoryAdapter(mContext, categories, this, 1)
            binding.notificationTopicCategoriesRecycler.adapter = mAdapter
        }

        // The first tap starts a ClickHandler thread with count 1, and later taps while it is
        // alive only add to its count and push back its deadline.
        binding.toolbar.setOnClickListener {
            if (handler == null) {
                handler = ClickHandler()
                Thread(handler).start()
            } else {
                handler?.recordNewClick()
            }
        }
    }

    /**
     * Non-null only while a ClickHandler thread is counting a tap series, and cleared by that
     * thread when the series ends.
     */
    private var handler: ClickHandler? = null

    /**
     * Counts a burst of toolbar taps on a background thread, then decides on the UI thread whether
     * the burst reached the target.
     */
    inner class ClickHandler : Runnable {

        private var count: Int = 1
        private val targetCount = 10
        /**
         * Time of the most recent tap, which each recordNewClick moves forward to extend the wait
         * in run.
         */
        private var lastSubmitTime: Long = System.currentTimeMillis()

        override fun run() {
            // Loops until more than WAIT_DELAY ms pass with no new tap; for example, ten taps 300
            // ms apart keep it looping about 2.7 s plus the final 500 ms, ending with count 10.
            while (System.currentTimeMillis() - lastSubmitTime <= WAIT_DELAY) {
                Thread.yield()
            }
            //  Null out the reference so that the next click
            //  will result in creation of and launch of a new thread
            this@NotificationsActivity.runOnUiThread {
                Log.d(TAG, "Count: $count")
                // count starts at 1 for the tap that created the handler, so reaching 10 takes ten
                // taps in total, and a shorter burst ends without any action.
                if (count >= targetCount) {
                    copyFcmToClipboard()
                    handler = null
                }
            }
            // The field is also cleared straight away here, so any tap after this point starts a
            // new series even before the posted block runs.
            handler = null
        }

        private val WAIT_DELAY: Long = 500

        // Called each time a click occurs
        fun recordNewClick() {
            count++
            lastSubmitTime = System.currentTimeMillis()
        }
    }

    private fun setHeaderText() {
        val config: ConfigResponse? = StorageUtil.getInstance(mContext).getConfig()
        if (config != null) {
            // The safe-call chain skips the title when the sport or football section is missing,
            // and empty strings are skipped as well, leaving the view as laid out.
            val title = config.sport?.football?.notificationsTitle
            if (title != null && title.isNotEmpty()) {
                binding.notificationsTitle.text = title
                binding.notificationsTitle.visibility = View.VISIBLE
            }
            val description = config.sport?.football?.notificationsDescription
            if (description != null && description.isNotEmpty()) {
                binding.notificationsDescription.text = description
                binding.notificationsDescription.visibility = View.VISIBLE
            }
        }
    }

    private fun setCustomBackgroundImage() {
        val res: Resources = applicationContext.resources
        val resId = res.getIdentifier(
            "notifications_background_image", "mipmap", applicationContext.packageName)
        if (resId > 0) {
            // Unlike CustomMatchEventsNotifications, this sets the image source rather than the
            // view background.
            binding.backgroundImage.setImageResource(resId)
            binding.toolbar.setBackgroundResource(0)
            val pattern = binding.headerPatternContainer?.headerPattern
            pattern?.visibility = View.GONE
        }
    }

    //  Interface Methods

    override fun onMatchEventsClicked(category: NotificationTopicCategory) {
        val intent = Intent(this, CustomMatchEventsNotifications::class.java)
        // CustomMatchEventsNotifications reads this extra back under the same key.
        intent.putExtra("NOTIFICATION_CATEGORY", category)
        startActivity(intent)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    override fun onVendorAction(category: NotificationTopicCategory, enabled: Boolean) {
        Log.d(TAG, "onVendorAction")
        val vendor = category.vendor
        // Only this one vendor value reaches the CRM provider, and any other vendor is logged and
        // ignored.
        if (vendor == "emarsys") {
            Log.d(TAG, "ACTION_EMARSYS")
            CrmManager.getInstance(mContext).crmProvider.enableNotifications(application, enabled)
        }
    }

    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    companion object {
        private const val TAG: String = "CustomNotifications"
    }

    //  Copy FCM to clipboard

    private fun copyFcmToClipboard() {
        // The token arrives asynchronously in the listener, and a failed fetch logs a warning and
        // copies nothing.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                return@OnCompleteListener
            }
            // Get new FCM registration token & copy to clipboard
            copyToClipboard(
                "FCM Token", task.result)
        })
    }

    private fun copyToClipboard(label: String, value: String) {
        Log.d(TAG, "copyToClipboard: ")
        // Uses the application context stored in onCreate, so this must not run before onCreate.
        val clipboard = mContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, value)
        clipboard.setPrimaryClip(clip)
        // The short toast is the only sign the user gets that the copy happened.
        Toast.makeText(mContext, "Copied To Clipboard", Toast.LENGTH_SHORT).show()
    }
}
