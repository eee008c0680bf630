/*
 * Sets up the whole app process when it starts: it builds the Dagger graph, injects the shared
 * services into its own fields, and then initializes networking, tracking, auth, fan-engagement,
 * ticketing, streaming and push libraries, some only when boolean or string resources select them.
 * onCreate needs a fixed order: Realm and the network library are initialized before the graph is
 * built, injection runs before any injected field is read, and the Picasso and Realm defaults are
 * set before initLibraries. initLibraries then registers push handling, sends user tags, sets the
 * tracker user id, publishes launcher shortcuts and counts launches. When a notification is
 * opened, handleNotificationPayload turns its payload into a deep-link Uri and starts MainActivity
 * with it.
 */
package com.cysanix.football

import android.annotation.TargetApi
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import com.incrowd.icutils.utils.UuidUtils
import com.cysanix.auth.AuthConfig
import com.cysanix.auth.providers.ICAuthProvider
import com.cysanix.auth.social.ICAuthSocialProvider
import com.cysanix.fanscore2.FanScore
import com.cysanix.fanscore2.ui.common.FanScoreConfig
import com.cysanix.football.data.fanscore.FanScoreService
import com.cysanix.football.data.tracking.TrackingService
import com.cysanix.football.data.tallevel.TalleVelService
import com.cysanix.football.di.AppComponent
import com.cysanix.football.di.AppModule
import com.cysanix.football.di.DaggerAppComponent
import com.cysanix.football.di.DataModule
import com.cysanix.football.di.ServiceModule
import com.cysanix.football.ui.common.CommonUiConstants
import com.cysanix.fs.auth.FanScoreAuth
import com.cysanix.fs.betting.FanScoreBettingV1
import com.cysanix.fs.motm.FanScoreMotm
import com.cysanix.fs.polls.FanScorePolls
import com.cysanix.network.core.ICNetwork
import com.cysanix.ticketing.TicketingSdk
import com.cysanix.tracker.android.TrackingManager
import com.cysanix.tracker.core.ChannelPublishPointManager
import com.cysanix.tracker.snowplow.SnowplowSubscriber
import com.cysanix.tracker.snowplow.Util
import com.cysanix.tracker.core.models.WebLink
import com.cysanix.video.stream.core.ICStreamSdk
import com.onesignal.OSNotificationPayload
import com.onesignal.OneSignal
import com.squareup.picasso.Picasso
import com.snowplowanalytics.snowplow.tracker.Tracker
import io.realm.Realm
import io.realm.RealmConfiguration
import io.velbetia.gamechanger.MainActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import javax.inject.Inject
import timber.log.Timber
import uk.co.tallevel.fli.huddersfield.R

class BaseContext : MultiDexApplication() {
    /**
     * The injected fields below are filled only by appComponent.inject(this) in onCreate; reading
     * any of them before that call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var fanScoreService: FanScoreService
    @Inject
    lateinit var preferences: SharedPreferences
    @Inject
    lateinit var picasso: Picasso
    @Inject
    lateinit var realmConfig: RealmConfiguration
    @Inject
    lateinit var snowplowTracker: Tracker
    @Inject
    lateinit var trackingService: TrackingService
    @Inject
    lateinit var talleVelService: TalleVelService

    /**
     * Public so other code can reach the graph, but it is assigned only once Application.onCreate
     * has run.
     */
    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()

        initCrashlytics()
        // Logging is planted before the other setup, so Timber calls made during library
        // initialization, such as the auth fallback message, are already recorded.
        initLogging()

        // Realm must be initialized before any RealmConfiguration is built, and the injected
        // realmConfig is built during the inject call below.
        Realm.init(this)

        ICNetwork.init(this)

        // Each module gets this Application as its context, so the objects it provides live as
        // long as the process.
        appComponent = DaggerAppComponent
                .builder()
                .appModule(AppModule(this))
                .serviceModule(ServiceModule(this))
                .dataModule(DataModule(this))
                .build()
        appComponent.inject(this)

        val appIdentifier = "com.example.football.app"

        // Build metadata is packed under a self-describing schema key and handed to the Snowplow
        // subscriber as its application context.
        val appContextProps = mapOf("versionName" to "1582-39-ga4b26bec", "versionCode" to 1585, "buildVariant" to "release")
        val applicationContext = Util.getSnowplowApplicationContext("iglu:com.cysanix/app_context/jsonschema/1-0-0" to appContextProps)
        // The tracking manager is assigned to the static field first, because the next call adds
        // subscriptions through that same field.
        ChannelPublishPointManager.tracking = TrackingManager()
        ChannelPublishPointManager.tracking.withSubscriptions(
                arrayOf(SnowplowSubscriber(this, getString(R.string.snowplow_emitter), appIdentifier, applicationContext, UuidUtils.getUuid(filesDir)))
        )

        FanScoreAuth.init(this)
        FanScoreMotm.init(this, getString(com.cysanix.video.ui.R.string.fanscore_client_id))

        FanScoreBettingV1.init(this, null)

        val videoProvider = resources.getString(R.string.video_provider)

        // Only the provider values named by these resources set up AuthConfig: the first branch
        // allows Google and Facebook logins under one provider, the second registers another
        // provider with no social logins, and any other value leaves the auth library
        // uninitialized.
        if (videoProvider == resources.getString(R.string.video_provider_sports_alliance) || videoProvider == resources.getString(R.string.video_provider_palace)) {
            val socialLogins: HashMap<ICAuthProvider, List<ICAuthSocialProvider>> = hashMapOf(
                    ICAuthProvider.SPORTS_ALLIANCE to listOf(ICAuthSocialProvider.GOOGLE, ICAuthSocialProvider.FACEBOOK)
            )
            AuthConfig.init(this, socialLogins,
                resources.getString(R.string.team_id), UuidUtils.getUuid(filesDir))
        } else if (videoProvider == resources.getString(R.string.content_provider_ripple_villa)) {
            val socialLogins: HashMap<ICAuthProvider, List<ICAuthSocialProvider>> = hashMapOf(
                    ICAuthProvider.FANSCORE to emptyList()
            )
            AuthConfig.init(this, socialLogins,
                resources.getString(R.string.team_id), UuidUtils.getUuid(filesDir))
        } else {
            // unfortunately other club's authentication is not using the auth library yet
            Timber.i("unfortunately other club's authentication is not using the auth library yet")
        }

        // Any one of the three flags turns on FanScore and polls, so enabling the ticket wallet
        // alone also sets up FanScore.
        if (resources.getBoolean(R.bool.show_full_fanscore)
                || resources.getBoolean(R.bool.use_ticket_wallet)
                || resources.getBoolean(R.bool.should_show_polls)) {
            val config = FanScoreConfig(
                getString(com.cysanix.video.ui.R.string.fanscore_client_id),
                getString(com.cysanix.fanscore2.R.string.fanscore_sponsors_filename),
                getString(com.cysanix.fanscore2.R.string.fanscore_club_crest_url),
                getString(R.string.player_image_url),
                false)
            FanScore.init(config, this)
            FanScorePolls.init(this)
        }

        if (resources.getBoolean(R.bool.use_ticket_wallet)) {
            TicketingSdk.init(
                this,
                UuidUtils.getUuid(filesDir),
                getString(R.string.buy_tickets_url),
                getString(R.string.buy_tickets_phone_number),
                null,
                true)
        }

        // Streaming is initialized on every launch, whatever the flags say.
        ICStreamSdk.init(
                this,
                    getString(R.string.stream_server_url),
                    getString(R.string.stream_config_id),
                    getString(R.string.stream_partner_id),
                    getString(R.string.cloud_matrix_base_url),
                    getString(R.string.cloud_matrix_base_user),
                    getString(R.string.cloud_matrix_base_key),
                    getString(R.string.cloud_matrix_base_target),
                    getString(R.string.cloud_matrix_session_base_url)
            )
        // Picasso throws IllegalStateException if a singleton already exists, so this has to run
        // before any code calls Picasso.get().
        Picasso.setSingletonInstance(picasso)
        Realm.setDefaultConfiguration(realmConfig)

        CommonUiConstants.update()

        initLibraries()
    }

    /**
     * Reads injected fields, so it must run after inject; each call initializes OneSignal again
     * and adds one more to the startup count.
     */
    fun initLibraries() {
        OneSignal.startInit(this).setNotificationOpenedHandler {
            val payload: OSNotificationPayload = it.notification.payload

            handleNotificationPayload(payload)
        }.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).init()

        oneSignalSendUserData()

        snowplowTracker.subject.setUserId(UuidUtils.getUuid(filesDir))

        // Dynamic shortcuts need API 25, which is why initialiseShortcuts is called only behind
        // this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            initialiseShortcuts()
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // A first launch reads 0 and stores 1; apply writes asynchronously, so a read right after
        // may briefly see the old value.
        val numStarts = preferences.getInt(getString(R.string.startup_count_preference), 0)
        preferences.edit().putInt(getString(R.string.startup_count_preference), numStarts + 1)
                .apply()
    }

    /**
     * The uuid, thcInstalled and fanScoreInstalled tags are sent every time; over18 is sent only
     * when a stored player token decodes and carries a non-empty dob claim.
     */
    private fun oneSignalSendUserData() {
        OneSignal.sendTag("uuid", UuidUtils.getUuid(filesDir))
        OneSignal.sendTag("thcInstalled", talleVelService.isInstalled().toString())
        OneSignal.sendTag("fanScoreInstalled", fanScoreService.isInstalled().toString())

        var jwt: JWT? = null

        // A malformed token throws DecodeException, which is logged and leaves jwt null, so the
        // age check is skipped.
        try {
            jwt = JWT(preferences.getString("player_jwt", "") ?: "")
        } catch (e: DecodeException) {
            Timber.e("Could not retrieve users token: " + e.message)
        }

        jwt?.let {
            val dateOfBirthString = it.getClaim("dob").asString() ?: ""

            if (dateOfBirthString != "") {
                try {
                    // SimpleDateFormat is lenient by default, so an out-of-range day such as
                    // 31/02/2000 rolls over into March instead of throwing ParseException.
                    val dateOfBirth = SimpleDateFormat("dd/MM/yyyy").parse(dateOfBirthString)
                    // 568024668000 ms is roughly 18 years
                    if (dateOfBirth.time < Calendar.getInstance().time.time - 568024668000) {
                        OneSignal.sendTag("over18", true.toString())
                    } else {
                        OneSignal.sendTag("over18", false.toString())
                    }
                } catch (e: ParseException) {
                    Timber.e("Unable to parse date of birth: " + e.message)
                }
            }
        }
    }

    /**
     * A tracking event goes out only when id, title, body and launch URL are all present; the deep
     * link is picked with launchURL first, then the url field in additionalData, then screenKey
     * with screenValue.
     */
    private fun handleNotificationPayload(payload: OSNotificationPayload) {
        if (!payload.notificationID.isNullOrEmpty() && !payload.title.isNullOrEmpty() && !payload.body.isNullOrEmpty() && !payload.launchURL.isNullOrEmpty()) {
            trackingService.trackNotification(payload.notificationID, payload.title, payload.body, payload.launchURL)
        }

        val data = payload.additionalData
        val deepLink: Uri.Builder = Uri.Builder()
        val hasLink: Boolean

        if (!payload.launchURL.isNullOrBlank()) {
            deepLink.authority(getString(R.string.web_deep_link_host))
            deepLink.appendQueryParameter("value", payload.launchURL)
            hasLink = true
        } else if (!data?.optString("url").isNullOrBlank()) {
            deepLink.authority(getString(R.string.web_deep_link_host))
            deepLink.appendQueryParameter("value", data.optString("url"))
            hasLink = true
        } else if (data == null) {
            hasLink = false
        } else {
            val host = data.optString("screenKey")
            if (!host.isNullOrEmpty()) {
                deepLink.scheme(getString(R.string.deep_link_scheme))
                deepLink.authority(host)
                val value = data.optString("screenValue")
                if (!value.isNullOrEmpty()) {
                    deepLink.appendQueryParameter("value", value)
                }
                hasLink = true
            } else {
                hasLink = false
            }
        }

        // FLAG_ACTIVITY_NEW_TASK is required because this starts an activity from the Application
        // context, not from an Activity.
        startActivity(
            Intent(this@BaseContext, MainActivity::class.java)
                .setData(deepLink.build())
                .putExtra("alertTitle", payload.title)
                .putExtra("alertMessage", payload.body)
                .putExtra("alertHasLink", hasLink)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * TargetApi only silences lint; the runtime guard is the SDK check in initLibraries.
     */
    @TargetApi(Build.VERSION_CODES.N_MR1)
    private fun initialiseShortcuts() {
        val shortcutManager = getSystemService(ShortcutManager::class.java)

        val schemePrefix = getString(R.string.deep_link_scheme) + "://"

        val newsShortcut = ShortcutInfo.Builder(this, "news")
                .setShortLabel(getString(R.string.news_navigation_item))
                .setLongLabel(getString(R.string.news_navigation_item))
                .setIcon(Icon.createWithResource(this, R.drawable.shortcut_news))
                .setIntent(Intent(Intent.ACTION_VIEW, Uri.parse(schemePrefix + getString(R.string.news_deep_link_host))))
                .build()

        val squadShortcut = ShortcutInfo.Builder(this, "fixtures")
                .setShortLabel(getString(R.string.fixtures_navigation_item_short))
                .setLongLabel(getString(R.string.fixtures_navigation_item))
                .setIcon(Icon.createWithResource(this, R.drawable.shortcut_fixtures))
                .setIntent(Intent(Intent.ACTION_VIEW, Uri.parse(schemePrefix + getString(R.string.fixtures_deep_link_host))))
                .build()

        // Setting dynamicShortcuts replaces the whole set, so running this on every launch keeps
        // exactly the news and fixtures shortcuts and never adds duplicates.
        shortcutManager.dynamicShortcuts = Arrays.asList(newsShortcut, squadShortcut)
    }

    /**
     * Lets code holding the Application send web-link events without injecting TrackingService
     * itself.
     */
    fun trackWebLink(webLink: WebLink) {
        trackingService.trackWebLink(webLink)
    }

    private fun initCrashlytics() {
    }

    private fun initLogging() {
        // Timber.plant adds a tree and does not replace one, so planting again in the same process
        // would log every message twice.
        Timber.plant(LoggingTree())
    }
}
