/*
 * Fetches one team's matches for one season as soon as the view model is constructed and exposes
 * the result as LiveData. Only a successful reply with a body is published. Errors and failures
 * are logged and leave the LiveData without a value, so observers cannot tell a failure from a
 * slow reply.
 */
package io.velbetia.gamechanger.viewmodels;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.velbetia.gamechanger.apis.GcApiUrls;
import io.velbetia.gamechanger.retrofit.RetrofitApiManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A team's matches for one season, fetched when the view model is made. A null competition
 * leaves the competitionID query out, which is why this is Java.
 */
public class MatchesViewModel extends AndroidViewModel {

    private static final String TAG = "MatchesViewModel";

    private final MutableLiveData<MatchesResponse> matchesResponse = new MutableLiveData<>();

    public MatchesViewModel(@NonNull Application application, String teamID, String seasonID, String competitionID) {
        super(application);
        // teamID and seasonID must be non-null, since String.replace throws on a null replacement;
        // for example, teamID 12 and seasonID 7 fill the two placeholders of the template.
        String url = GcApiUrls.INSTANCE.getMATCHES_BY_TEAM_AND_SEASON()
                .replace("{teamID}", teamID)
                .replace("{seasonID}", seasonID);
        RetrofitApiManager.INSTANCE.getGamechangerApi()
                .getMatchesByTeamAndSeason(url, competitionID)
                .enqueue(new Callback<MatchesResponse>() {
                    @Override
                    public void onResponse(Call<MatchesResponse> call, Response<MatchesResponse> response) {
                        Log.d(TAG, "onResponse " + call.request().url());
                        if (response.isSuccessful() && response.body() != null) {
                            matchesResponse.setValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<MatchesResponse> call, Throwable t) {
                        Log.d(TAG, "onFailure " + call.request().url() + ": " + t.getMessage());
                    }
                });
    }

    /**
     * Stays without a value until the single request made in the constructor succeeds.
     */
    public LiveData<MatchesResponse> getMatchesResponse() {
        return matchesResponse;
    }
}
