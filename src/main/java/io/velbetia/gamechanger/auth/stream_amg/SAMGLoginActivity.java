/*
 * Shows an email and password form, sends both to the PaymentSDK singleton's login, and on success
 * returns RESULT_OK to the calling activity; on failure it shows a toast and stays open. onCreate
 * binds every view and listener, so the click handlers rely on it having run first.
 * progressContainer is shown when a request starts and hidden again in both callback branches. The
 * register and forgotten-password buttons hand off to whatever AuthMethod LoginManager returns for
 * the application context.
 */
package io.velbetia.gamechanger.auth.stream_amg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import com.brivolix.paymentsdk.PaymentSDK;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.AuthMethod;
import io.velbetia.gamechanger.auth.LoginManager;

/**
 * <p>SAMGLoginActivity is a view allowing the user to login to their BrivoLix account</p>
 */
public class SAMGLoginActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "SAMGLoginActivity";

    /**
     * Application context, used for LoginManager lookups and for toasts, including those posted
     * from the SDK callback.
     */
    private Context mContext;
    /**
     * This activity, passed as the host to the auth method's UI calls in onClick.
     */
    private Activity mActivity;

    private ImageButton backButton;

    private PaymentSDK paymentSDK;

    private AppCompatEditText loginEmailField;
    private AppCompatEditText loginPasswordField;

    private AppCompatButton loginButton;
    private AppCompatButton registerButton;
    private AppCompatButton forgottenPasswordButton;

    /**
     * Overlay shown while a login request is pending and hidden again when the callback reports
     * any result.
     */
    private RelativeLayout progressContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_brivolix_login);

        // Save a reference to context and activity
        mContext = getApplicationContext();
        mActivity = this;

        // Lock the orientation
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        boolean landscapeAllowed = getResources().getBoolean(R.bool.landscape_allowed);
        if (!(isTablet && landscapeAllowed)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        backButton = findViewById(R.id.toolbar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Shared SDK instance; a login only starts once isInitialized reports true, so the SDK has
        // to be set up before this screen is used.
        paymentSDK = PaymentSDK.getInstance();

        AppCompatImageButton backButton = findViewById(R.id.toolbar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        progressContainer = findViewById(R.id.progress_container);

        loginEmailField = findViewById(R.id.login_email_value);
        loginPasswordField = findViewById(R.id.login_password_value);

        loginButton = findViewById(R.id.login_form_login_button);
        registerButton = findViewById(R.id.login_form_register_button);
        forgottenPasswordButton = findViewById(R.id.login_form_forgotten_password_button);

        // All three form buttons share this activity's onClick, which switches on the view id.
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        forgottenPasswordButton.setOnClickListener(this);
    }

    /**
     * Reads both fields and starts an asynchronous login; if either field is empty or the SDK is
     * not initialized, it returns without a request, a spinner or any message.
     */
    private void makeLoginCallUsingPaymentSDK() {
        final String email = loginEmailField.getText().toString();
        final String password = loginPasswordField.getText().toString();

        if (email.length() > 0 && password.length() > 0){

            Log.d(TAG, email);

            if(paymentSDK.isInitialized()) {
                Log.d(TAG, "isInitialized");
                progressContainer.setVisibility(View.VISIBLE);

                // The callback's thread is not assumed to be the UI thread, so each view change
                // and the finish call below are posted through runOnUiThread.
                paymentSDK.login(email, password, "POST", new PaymentSDK.LoginCallback() {
                    @Override
                    public void loginCallback(PaymentSDK.SAResult saResult, final String message) {
                        // Only SALoginOK closes the screen; every other result keeps it open and
                        // shows a toast.
                        if (saResult.equals(PaymentSDK.SAResult.SALoginOK)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressContainer.setVisibility(View.GONE);
                                    // Credentials are only stored when the active auth method is
                                    // BrivoLixAuth; any other method just finishes with
                                    // RESULT_OK.
                                    AuthMethod authMethod = LoginManager.INSTANCE.getAuthMethod(mContext);
                                    if (authMethod instanceof BrivoLixAuth) {
                                        ((BrivoLixAuth) authMethod).saveSAMGUserDetails(email, password);
                                    }

                                    // Yield the result to the previous activity
                                    Intent intent = new Intent();
                                    // The intent carries no extras, so the caller learns only that
                                    // login succeeded, through RESULT_OK.
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }
                            });

                        } else{
                            // Results without a case text below, such as SAAlreadyLoggedIn,
                            // SANoInternet and SANotInitiated, leave this empty, and that empty
                            // text is what the toast shows.
                            String errorMessage = "";
                            switch (saResult){
                                case SALoginOK:
                                    break;
                                case SAAlreadyLoggedIn:
                                    break;
                                case SAWrongEmailOrPassword:
                                    errorMessage ="The email or password provided are not valid";
                                    break;
                                case SAUnknown:
                                    // message is the SDK's second callback argument, added to make
                                    // unknown failures readable.
                                    errorMessage = "Unknown error: " + message;
                                    break;
                                case SANoInternet:
                                    break;
                                case SANotInitiated:
                                    break;
                                case SAUserRestriction:
                                    // Show the message returned by the SDK
                                    errorMessage = message;
                                    break;
                                case SALogoutOK:
                                    break;
                                case SAConcurrency:
                                    errorMessage = "The account has reached the maximum number of logins";
                                    break;
                                case SARegistrationOK:
                                    break;
                            }

                            // Copied into an effectively final local because the anonymous
                            // Runnable can only capture such variables.
                            final String finalErrorMessage = errorMessage;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(mContext, finalErrorMessage, Toast.LENGTH_LONG).show();
                                    // Hiding the overlay here lets the user edit the fields and
                                    // try again.
                                    progressContainer.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The toolbar back button and the system back key both end here; the activity finishes
        // without calling setResult, so the caller receives RESULT_CANCELED.
        super.onBackPressed();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so views this activity inflates pass through ViewPump's
        // interception.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onClick(View view) {
        // Any view other than the three form buttons falls to the empty default and is ignored.
        switch (view.getId()) {
            case R.id.login_form_login_button:
                makeLoginCallUsingPaymentSDK();
                break;
            case R.id.login_form_register_button:
                // The auth method is looked up on each click, so registration and password
                // recovery follow whatever LoginManager returns at that moment.
                LoginManager.INSTANCE.getAuthMethod(mContext).showRegistrationUI(mActivity, 1089);
                break;
            case R.id.login_form_forgotten_password_button:
                LoginManager.INSTANCE.getAuthMethod(mContext).showForgottenPasswordUI(mActivity);
                break;
            default:
        }
    }

}
