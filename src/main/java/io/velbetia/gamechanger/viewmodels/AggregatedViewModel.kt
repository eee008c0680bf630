/*
 * Loads featured news and match-day takeover data through the repository's Rx requests and
 * publishes the results as LiveData. Featured news is a single request: its list is saved through
 * StorageUtil and then posted. The takeover is a chain of three requests. The takeover response
 * yields a fixture, the fixture drives a news search, and the news and fixture wait on a
 * background-settings request before one Triple is posted. Each subscription is added to the same
 * CompositeDisposable.
 */
package io.velbetia.gamechanger.viewmodels

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.apis.GcApiUrls
import io.velbetia.gamechanger.models.MatchDay
import io.velbetia.gamechanger.models.match_centre.Fixture
import io.velbetia.gamechanger.models.news.News
import io.velbetia.gamechanger.models.search.NewsSearch
import io.velbetia.gamechanger.repositories.AggregatedRepository
import io.velbetia.gamechanger.utils.StorageUtil
import org.json.JSONException
import org.json.JSONObject

class AggregatedViewModel(application: Application) : AndroidViewModel(application) {

    private val TAG = "AggregatedViewModel"
    private val mContext: Context = application.applicationContext
    /**
     * Collects every Rx subscription started here so they can be disposed of together.
     */
    private val subscriptions = CompositeDisposable()

    private val featuredResponse = MutableLiveData<List<News>>()
    val featuredMatch = MutableLiveData<Fixture>()
    /**
     * Holds the fixture, match-day news and background image URL. Three nulls mean the first
     * takeover request failed. Failures in the later news or background steps only log, so nothing
     * is posted for them.
     */
    val matchDayTakeOverData = MutableLiveData<Triple<Fixture?, List<News>?, String?>>()

    private val repository = AggregatedRepository(mContext)

    fun buildFeaturedRequest() {
        val disposable = repository.buildFeaturedRequest()
                .subscribe(
                        {
                            processFeaturedNews(it)
                        },
                        {
                            Log.d(TAG, it.message.toString())
                        }
                )
        subscriptions.add(disposable)
    }

    /**
     * Second step of the takeover chain, reached only from processMatchDayTakeOver.
     */
    private fun buildMatchDayNewsRequest(fixture: Fixture) {

        val disposable = repository.buildMatchDayNewsRequest(fixture)
                .subscribe(
                        {
                            processMatchDayNews(it, fixture)
                        },
                        {

                            Log.d(TAG, "buildMatchDayNewsRequest: " + it.message)
                        }
                )
        subscriptions.add(disposable)
    }

    fun buildMatchDayTakeoverRequest() {
        val disposable = repository.buildMatchDayTakeoverRequest()
                .subscribe(
                        {
                            processMatchDayTakeOver(it)
                        },
                        {
                            // postValue lets this error path publish from whatever thread the Rx
                            // error callback runs on.
                            matchDayTakeOverData.postValue(Triple(null, null, null))
                            Log.d("buildMatchDayTakeover",it.message.toString())
                        }
                )
        subscriptions.add(disposable)
    }

    /**
     * Third step of the takeover chain, carrying the fixture and news forward until the background
     * URL is known.
     */
    private fun buildMatchDayBackgroundRequest(fixture: Fixture, news : List<News>) {
        val disposable = repository.buildMatchDayBackgroundRequest()
                .subscribe(
                        {
                            processMatchDayBackground(fixture,news,it)
                        },
                        {
                            Log.d("buildMatchDayBackground",it.message.toString())
                        }
                )
        subscriptions.add(disposable)
    }


    //PROCESSING RESPONSES
    private fun processMatchDayTakeOver (response: JSONObject) {
        // The data field is read as a JSON string and reparsed as a Gson tree, and the fixture is
        // taken from data.attributes.matchData.
        val matchData = Gson().fromJson(response.optString("data", null), JsonObject::class.java)
        val fixture = Gson().fromJson(
                matchData.getAsJsonObject("attributes").getAsJsonObject("matchData").toString(),
                Fixture::class.java)
        buildMatchDayNewsRequest(fixture)
    }
    private fun processMatchDayBackground(fixture: Fixture, news: List<News>, response: JSONObject) {
        // The settings arrive as a JSON string under the body key, which is parsed into MatchDay.
        val matchDayMobileData = Gson().fromJson(response.optString("body", null), MatchDay::class.java)

        val matchMobileBackGround = matchDayMobileData.matchDaySettings
        var backGroundUrl: String;
        // The is_tablet resource boolean chooses the tablet background over the mobile key. Either
        // value is appended to the image handler base URL.
        backGroundUrl = if (mContext.resources.getBoolean(R.bool.is_tablet)){
            GcApiUrls.IMAGE_HANDLER_URL + matchMobileBackGround.matchdayTabletBackground
        } else {
            GcApiUrls.IMAGE_HANDLER_URL + matchMobileBackGround.matchdayMobileBackgroundKey
        }
        matchDayTakeOverData.postValue(Triple(fixture, news, backGroundUrl))

    }
    private fun processMatchDayNews(response: JSONObject, fixture: Fixture) {
        val responseNewsData = Gson().fromJson(response.toString(), NewsSearch::class.java)
        val newsList = ArrayList<News>()

        // Each search hit becomes one News. Title, published date and slug each take the first
        // element of their field arrays.
        for (hits in responseNewsData.hits.hit) {
            val news = News()

            news.postTitle = hits.fields.title[0] as String
            news.publishedDateTime = hits.fields.publishedDate[0] as String
            news.postSlug = hits.fields.slug[0] as String
            news.imageData = hits.imageData
            news.newsCategory = hits.newsCategoryName
            news.newsCategoryID = hits.newsCategoryID

            newsList.add(news)

            Log.d("processMatchDayNews", "processMatchDayNews" + news.postTitle)
        }
        // The news list is not published here; it is handed to the background step and posted with
        // it in one Triple.
        buildMatchDayBackgroundRequest(fixture, newsList)
    }

    private fun processFeaturedNews(response: JSONObject){
        try {
            // The TypeToken keeps the List<News> element type despite generic erasure, so Gson
            // builds News objects rather than maps.
            val newsList: List<News> = Gson().fromJson(response.getString("body"), object: TypeToken<List<News>>(){}.type)

            StorageUtil.getInstance(mContext).saveFeaturedNewsList(newsList)
            featuredResponse.postValue(newsList)
        } catch (e: JSONException){
            Log.w(TAG, e)
        }
    }

    //getters & setters
    fun getFeaturedResponse(): MutableLiveData<List<News>> {
        return featuredResponse
    }


}
