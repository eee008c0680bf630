/*
 * Serves a team's fixtures and the seasons list through separate LiveData streams, each filled by
 * its own call. Nothing is fetched on creation: the screen calls getSeasons and getFixtures
 * itself. Fixture failures and empty replies both go to fixturesError. Season failures are only
 * logged, so a seasons observer may never fire.
 */
package io.velbetia.gamechanger.viewmodels;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.velbetia.gamechanger.apis.GcApiUrls;
import io.velbetia.gamechanger.models.match_centre.FixturesResponse;
import io.velbetia.gamechanger.models.retrofitresponses.SeasonsResponse;
import io.velbetia.gamechanger.retrofit.RetrofitApiManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * A team's fixtures (optionally for one season) and the seasons on offer. Written in Java so a
 * null season leaves the seasonID query out of the request.
 */
public class FixturesViewModel extends AndroidViewModel {

    private static final String TAG = "FixturesViewModel";

    /**
     * Fixed for each instance by the constructor, so the view model needs a factory that passes
     * the team in.
     */
    private final String teamID;
    private final MutableLiveData<FixturesResponse> fixturesResponse = new MutableLiveData<>();
    private final MutableLiveData<SeasonsResponse> seasonsResponse = new MutableLiveData<>();
    private final MutableLiveData<Throwable> fixturesError = new MutableLiveData<>();

    public FixturesViewModel(@NonNull Application application, String teamID) {
        super(application);
        this.teamID = teamID;
    }

    public LiveData<FixturesResponse> getFixturesResponse() {
        return fixturesResponse;
    }

    public LiveData<Throwable> getFixturesError() {
        return fixturesError;
    }

    public LiveData<SeasonsResponse> getSeasonsResponse() {
        return seasonsResponse;
    }

    /**
     * Each call enqueues a new request. If two are in flight, whichever replies last sets the
     * value, which is not necessarily the last season asked for.
     */
    public void getFixtures(String seasonID) {
        RetrofitApiManager.INSTANCE.getGamechangerApi()
                .getFixtures(GcApiUrls.INSTANCE.getFIXTURES_LIST_URL(), "true", teamID, "100", seasonID)
                .enqueue(new Callback<FixturesResponse>() {
                    @Override
                    public void onResponse(Call<FixturesResponse> call, Response<FixturesResponse> response) {
                        Log.d(TAG, "onResponse " + call.request().url());
                        // Observers read the body at once, so an empty response is passed on as an error.
                        if (response.isSuccessful() && response.body() != null) {
                            // setValue is allowed here because Retrofit delivers Android callbacks
                            // on the main thread.
                            fixturesResponse.setValue(response.body());
                        } else {
                            // A success with no body also lands here, so an observer can see an
                            // HttpException carrying a 2xx code, such as 204.
                            fixturesError.setValue(new HttpException(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<FixturesResponse> call, Throwable t) {
                        Log.d(TAG, "onFailure " + call.request().url() + ": " + t.getMessage());
                        // Network and parsing failures reach observers as the raw Throwable.
                        fixturesError.setValue(t);
                    }
                });
    }

    public void getSeasons() {
        RetrofitApiManager.INSTANCE.getGamechangerApi()
                .getSeasons(GcApiUrls.INSTANCE.getMATCHES_TEAMS_URL())
                .enqueue(new Callback<SeasonsResponse>() {
                    @Override
                    public void onResponse(Call<SeasonsResponse> call, Response<SeasonsResponse> response) {
                        Log.d(TAG, "onResponse " + call.request().url());
                        // Unlike fixtures, a failed or empty seasons reply sets nothing.
                        if (response.isSuccessful() && response.body() != null) {
                            seasonsResponse.setValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<SeasonsResponse> call, Throwable t) {
                        Log.d(TAG, "onFailure " + call.request().url() + ": " + t.getMessage());
                    }
                });
    }
}
