/*
 * Checks the score predictor for one fixture. fixture() loads the fixture through the app's
 * Retrofit API, and open() starts ScorePredictorActivity with it as the "FIXTURE" extra. The first
 * test raises both scores, submits, dismisses the dialog, and reopens the same fixture to find the
 * scores kept. The second follows the share button into ShareDialogActivity and captures the PNG
 * it writes to the media store.
 */
package io.velbetia.gamechanger.fan_engagement.score_predictor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.fan_engagement.ShareDialogActivity;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.retrofit.RetrofitApiManager;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The score predictor of a fixture from matches.football: a submitted score is kept for the match,
 * and its share dialog shares a picture of the prediction.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScorePredictorActivityTest {

    /**
     * The fixture travels as the "FIXTURE" extra, and setup runs the activity through resume
     * before it is returned.
     */
    private static ScorePredictorActivity open(Fixture fixture) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScorePredictorActivity.class)
                .putExtra("FIXTURE", fixture);
        return Robolectric.buildActivity(ScorePredictorActivity.class, intent).setup().get();
    }

    private static Fixture fixture() throws Exception {
        // TestBackend.dataDir is called before the request, and the call runs synchronously
        // through execute; body().getBody() unwraps the response envelope to the fixture.
        TestBackend.dataDir();
        return RetrofitApiManager.INSTANCE.getGamechangerApi()
                .getFixture(GcApiUrlsJvm.FIXTURE_SINGLE_URL, "m3", "2024", "t1").execute().body().getBody();
    }

    private static String text(ScorePredictorActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aSubmittedPredictionIsShownAgainWhenReopened() throws Exception {
        Fixture fixture = fixture();
        ScorePredictorActivity activity = open(fixture);
        // The starting scores are read before the looper is idled and used as the baseline for the
        // clicks below.
        String home0 = text(activity, R.id.score_predictor_number_home);
        String away0 = text(activity, R.id.score_predictor_number_away);
        shadowOf(Looper.getMainLooper()).idle();
        StartTest.assertShown(activity.findViewById(R.id.score_predictor_number_home));
        StartTest.assertShown(activity.findViewById(R.id.number_picker_home_down));
        assertEquals("0", home0);   // a score starts at 0

        // Each click on these buttons adds one, as the assertions below check: two home clicks
        // take 0 to 2 and one away click takes 0 to 1.
        activity.findViewById(R.id.number_picker_home_down).performClick();
        activity.findViewById(R.id.number_picker_home_down).performClick();
        activity.findViewById(R.id.number_picker_away_down).performClick();
        String home = text(activity, R.id.score_predictor_number_home);
        String away = text(activity, R.id.score_predictor_number_away);
        assertEquals(Integer.parseInt(home0) + 2, Integer.parseInt(home));
        assertEquals(Integer.parseInt(away0) + 1, Integer.parseInt(away));

        // Submitting shows an androidx AlertDialog; its negative button closes it and finishes the
        // activity, and the idle lets the posted finish run.
        activity.findViewById(R.id.button_submit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();   // "Later"
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // A new activity for the same fixture shows 2 and 1, so the prediction is kept outside the
        // activity, per match.
        ScorePredictorActivity reopened = open(fixture);
        assertEquals(home, text(reopened, R.id.score_predictor_number_home));
        assertEquals(away, text(reopened, R.id.score_predictor_number_away));
    }

    @Test
    public void theShareDialogSharesAPictureOfThePrediction() throws Exception {
        Fixture fixture = fixture();
        ScorePredictorActivity predictor = open(fixture);
        predictor.findViewById(R.id.button_share).performClick();
        // The share button starts ShareDialogActivity; its intent is built into a real activity so
        // the dialog's own share can be tested.
        Intent intent = shadowOf(predictor).getNextStartedActivity();
        assertEquals(ShareDialogActivity.class.getName(), intent.getComponent().getClassName());

        ShareDialogActivity dialog = Robolectric.buildActivity(ShareDialogActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StartTest.assertShown(dialog.findViewById(R.id.share_image_container));
        // The picture is written to the first image the media store hands out.
        Uri image = Uri.parse(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) + "/1");
        // registerOutputStream makes any output stream opened for this Uri write into the buffer,
        // so the bytes of the picture can be inspected.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(image, png);
        dialog.findViewById(R.id.button_share).performClick();

        // A PNG file starts with byte 0x89 followed by the ASCII letters "PNG", so bytes 1 to 3
        // identify the format.
        assertEquals("PNG", new String(png.toByteArray(), 1, 3, StandardCharsets.US_ASCII));
        // The share is wrapped in a chooser; its EXTRA_INTENT holds the send intent, whose stream
        // is the media store Uri the picture was written to.
        Intent chooser = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(image, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
