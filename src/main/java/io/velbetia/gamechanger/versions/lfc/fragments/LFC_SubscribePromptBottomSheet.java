/*
 * Shows a non-cancelable prompt that invites the user to subscribe. It loads a logo from the
 * videos config and fills a benefits list and description from a memberships view model. It embeds
 * a BillingSubscribeFragment as a child fragment when billing is enabled. A local
 * "login-successful" receiver is registered in onViewCreated and unregistered in onDestroyView; on
 * login it hides the sign-in button and rebuilds the billing fragment. Billing progress and
 * results arrive through the listener methods, which toggle a progress overlay and forward
 * outcomes to the callback set by setSubscribePromptCallback.
 */
package io.velbetia.gamechanger.versions.lfc.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.billing.BillingManager;
import io.velbetia.gamechanger.billing.BillingPromptCallback;
import io.velbetia.gamechanger.billing.BillingSubscribeFragment;
import io.velbetia.gamechanger.databinding.LfcSubscribePromptBinding;
import io.velbetia.gamechanger.versions.shared.fragments.BasePromptDialogFragment;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.models.Videos2Config;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2MembershipAdapter;
import io.velbetia.gamechanger.viewmodels.Videos2MembershipsViewModel;

/**
 * Acting as the billing fragment's listener lets the embedded BillingSubscribeFragment report
 * linking progress, outcomes and login requests back to this prompt.
 */
public class LFC_SubscribePromptBottomSheet extends BasePromptDialogFragment implements View.OnClickListener, BillingSubscribeFragment.BillingFragmentListener {

    private Context mContext;
    private View view;
    private LfcSubscribePromptBinding binding;
    /**
     * This flag is read only in onViewCreated, so hideTitle must be called before the view is
     * built; a later change has no effect on a view already shown.
     */
    private boolean hideTitle;
    private static final String TAG = "RegisterPrompt";
    private static final String BILLING_TAG = "Billing";
    /**
     * Both onSubscribeComplete and onSubscribeFailed call this directly, so it must be set before
     * the billing flow can report an outcome.
     */
    private BillingPromptCallback subscribePromptCallback;
    private Videos2MembershipAdapter adapter;

    /**
     * The arguments bundle stays empty; all configuration comes through hideTitle and
     * setSubscribePromptCallback after construction.
     */
    public static LFC_SubscribePromptBottomSheet newInstance() {
        LFC_SubscribePromptBottomSheet bottomSheetFragment = new LFC_SubscribePromptBottomSheet();
        Bundle args = new Bundle();
        bottomSheetFragment.setArguments(args);
        return bottomSheetFragment;
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The binding is kept in a field because the receiver and billing callbacks reach views
        // through it after onCreateView returns.
        binding = LfcSubscribePromptBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        // With cancel disabled, back presses and outside taps do not close the prompt, so the
        // close button or a finished flow must call dismiss.
        setCancelable(false);

        // Registering here pairs with the unregister in onDestroyView, so the receiver lives
        // exactly as long as this view.
        registerForBroadcasts();

        Videos2Config config = Videos2Manager.getInstance(mContext).getVideosProvider().getConfig();

        // The logo URL is the image handler base followed by the light logo key; when the config
        // or key is missing the view keeps its layout default.
        if (config != null && config.getLogoLightKey() != null) {
            Glide.with(mContext)
                    .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + config.getLogoLightKey())
                    .fitCenter()
                    .into(binding.videosLogo);
        }

        if (LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn()) {
            binding.registerPromptSignInButton.setVisibility(View.GONE);
        }

        // Only the sign-in button is wired here; onClick picks its action by view id.
        binding.registerPromptSignInButton.setOnClickListener(this);

        binding.closeButton.setOnClickListener(view1 -> dismiss());

        if (hideTitle) {
            binding.title.setVisibility(View.INVISIBLE);
        }

        adapter = new Videos2MembershipAdapter(mContext, false);
        binding.recycler.setAdapter(adapter);

        // The view model is constructed directly rather than through a provider, so each view
        // creation gets its own instance; observing with the view lifecycle owner stops delivery
        // once the view is destroyed.
        Videos2MembershipsViewModel viewModel = new Videos2MembershipsViewModel(requireActivity().getApplication());
        viewModel.getMembershipsResponse().observe(getViewLifecycleOwner(), response -> {
            // Each emission replaces the whole benefits list with the subscriber's Android
            // benefits.
            adapter.submitList(response.getData().getSubscriber().getAndroidBenefits());

            // The description is replaced only when non-null and non-empty; HTML is parsed and
            // then turned into a String, which keeps the text but drops styling spans.
            if (response.getData().getSubscriber().getDescription() != null && !response.getData().getSubscriber().getDescription().isEmpty()) {
                String text = String.valueOf(HtmlCompat.fromHtml(response.getData().getSubscriber().getDescription(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                binding.description.setText(text);
            }

        });

        // Called again from the receiver after login; because addBillingFragment uses replace, the
        // second call swaps in a fresh fragment instead of stacking a second one.
        addBillingFragment();
    }

    //------------------------------------------------------------------------------
    //Registers itself for responses to broadcasts
    private void registerForBroadcasts() {
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(mContext);
        lbm.registerReceiver(mMessageReceiver, new IntentFilter("login-successful"));
    }

    //------------------------------------------------------------------------------
    //Our handler for received Intents
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: " + intent.getAction());
            String action = intent.getAction();

            switch (action) {
                case "login-successful":
                    // Login state is checked again instead of trusting the broadcast alone, so the
                    // button and billing fragment change only for a logged-in user.
                    if (LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn()) {

                        binding.registerPromptSignInButton.setVisibility(View.GONE);

                        //after the user signs in they may then subscribe
                        addBillingFragment();
                    }
                    break;
            }
        }
    };

    private void addBillingFragment() {

        //subscribing is only offered when billing is enabled
        if (getActivity() != null && BillingManager.getInstance(getActivity()).billingEnabled()) {

            BillingSubscribeFragment billingFragment = new BillingSubscribeFragment();

            Bundle billingConfig = new Bundle();
            // The user ID is read at call time, so the fragment rebuilt after login carries the
            // signed-in user's ID.
            billingConfig.putString("USER_ID", LoginManager.INSTANCE.getAuthMethod(mContext).getUserID());
            billingConfig.putString("INFORM_USER_URL", mContext.getString(R.string.billing_inform_user_url));

            //get the list of subscriptions
            String subscriptions[] = mContext.getResources().getStringArray(R.array.billing_subscriptions);
            billingConfig.putStringArray("SUBSCRIPTION_LIST", subscriptions);
            billingFragment.setArguments(billingConfig);

            //apply custom fonts
            Typeface customFontBold = Typeface.createFromAsset(getActivity().getAssets(), mContext.getString(R.string.primary_font));
            Typeface customFontRegular = Typeface.createFromAsset(getActivity().getAssets(), mContext.getString(R.string.secondary_font));

            billingFragment.setCustomFonts(customFontBold, customFontRegular);

            // The child fragment manager ties the billing fragment's lifecycle to this dialog, and
            // replace into billing_frame keeps at most one billing fragment in that container.
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.billing_frame, billingFragment);
            ft.commit();
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.register_prompt_skip_button:
                //manual - dismiss the bottom sheet
                dismiss();
                break;
            // Signing in hands off to the login UI and closes the prompt at once; the register
            // case does the same with the registration UI, each passing its own request code.
            case R.id.register_prompt_sign_in_button:
                LoginManager.INSTANCE.getAuthMethod(mContext).showLoginUI(getActivity(), 1099);
                dismiss();
                break;
            case R.id.register_prompt_register_button:
                LoginManager.INSTANCE.getAuthMethod(mContext).showRegistrationUI(getActivity(), 1089);
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        Log.d(TAG, "onDestroyView: ");
        // mContext is set only in onViewCreated, so this guard skips the unregister when the view
        // was never fully created.
        if (mContext != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
        }
        super.onDestroyView();
    }


    @Override
    public void onSubscribeComplete() {
        Log.d(TAG, "onSubscribeComplete: ");
        // Hides the overlay that linkingPurchaseToUser showed, notifies the callback, then closes
        // the prompt.
        binding.progressContainer.setVisibility(View.GONE);
        subscribePromptCallback.onSubscribeComplete();
        dismiss();
    }

    @Override
    public void onSubscribeFailed() {
        Log.d(TAG, "onSubscribeFailed: ");
        //progress is no longer required
        binding.progressContainer.setVisibility(View.GONE);
        subscribePromptCallback.onSubscribeFailed();
        Toast.makeText(mContext, "Failed to link purchase to user account", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void linkingPurchaseToUser() {
        // The overlay stays visible until onSubscribeComplete or onSubscribeFailed hides it.
        binding.progressContainer.setVisibility(View.VISIBLE);


    }

    @Override
    public void requestLogin() {
        // Unlike the sign-in button, this keeps the prompt open; if a "login-successful" broadcast
        // follows, the receiver rebuilds the billing fragment with the new user ID.
        LoginManager.INSTANCE.getAuthMethod(mContext).showLoginUI(getActivity(), 1099);
    }

    public void hideTitle(boolean hideTitle) {
        this.hideTitle = hideTitle;
    }

    public void setSubscribePromptCallback(BillingPromptCallback callback){
        this.subscribePromptCallback = callback;
    }

}
