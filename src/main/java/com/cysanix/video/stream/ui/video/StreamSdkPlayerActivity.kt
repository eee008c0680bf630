/*
 * Reads playback parameters from the launching intent and hosts the player fragment that
 * ICStreamSdk builds from them. onCreate needs the entry id extra. Without it, the activity
 * finishes before building anything. Otherwise it copies any optional extras into fields and calls
 * initFragment, which passes those fields on.
 */
package com.cysanix.video.stream.ui.video

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cysanix.video.stream.R
import com.cysanix.video.stream.core.ICStreamSdk

class StreamSdkPlayerActivity : AppCompatActivity() {

    /**
     * Assigned only when the ENTRY_ID extra is present, so initFragment must run only after that
     * branch.
     */
    private lateinit var entryId: String
    private var izSession: String? = null
    private var isLive: Boolean = false
    private var contentName: String? = null
    private var kSession: String? = null

    private lateinit var fragment: StreamSdkPlayerFragment

    companion object {
        const val ENTRY_ID = "entryId"
        const val VIDEO_ID = "video_id"
        const val VIDEO_TITLE = "video_title"
        const val IZ_SESSION = "izSession"
        const val IS_LIVE = "isLive"
        const val CONTENT_NAME = "contentName"
        const val KSESSION = "kSession"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vid__activity_stream_sdk_player)

        if (intent.hasExtra(ENTRY_ID)) {
            this.entryId = intent.getStringExtra(ENTRY_ID)
            if (intent.hasExtra(IZ_SESSION)) {
                this.izSession = intent.getStringExtra(IZ_SESSION)
            }
            if (intent.hasExtra(IS_LIVE)) {
                // Checked with hasExtra so an absent flag keeps the field default rather than
                // relying on the getter's fallback.
                this.isLive = intent.getBooleanExtra(IS_LIVE, false)
            }
            if (intent.hasExtra(CONTENT_NAME)) {
                this.contentName = intent.getStringExtra(CONTENT_NAME)
            }
            if (intent.hasExtra(KSESSION)) {
                this.kSession = intent.getStringExtra(KSESSION)
            }
        } else {
            finish()
            // Returning here keeps initFragment from reading entryId before it is ever assigned.
            return
        }

        initFragment()

    }

    private fun initFragment() {
        // Optional values that were absent from the intent stay null and are passed through as
        // null.
        fragment = ICStreamSdk.getSdkPlayerFragment(entryId, isLive, izSession, contentName, kSession)

        // replace swaps out whatever fragment currently sits in the container.
        supportFragmentManager.beginTransaction().let { ft ->
            ft.replace(R.id.stream_sdk_player_fragment, fragment).commit()
        }
    }
}
