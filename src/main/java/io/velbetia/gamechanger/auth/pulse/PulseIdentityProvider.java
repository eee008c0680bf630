/*
 * Holds each OpenID Connect provider's settings as resource ids and turns them into values only
 * when retrieveConfig runs. It then fetches the provider's discovery document. The getters return
 * what the latest retrieveConfig call read, and return null before the first call. Since an enum
 * constant is a single shared instance, all callers see the same values.
 */
package io.velbetia.gamechanger.auth.pulse;

import android.content.Context;
import android.net.Uri;

import net.openid.appauth.AuthorizationServiceConfiguration;

import io.velbetia.gamechanger.R;

/**
 * The OpenID Connect providers PulseAuth can sign in with (only Pulse). Its settings come from
 * the string resources and are read when the configuration is retrieved.
 */
public enum PulseIdentityProvider {

    PULSE("Pulse", R.string.pulse_discovery_uri, R.string.pulse_client_id, R.string.pulse_client_secret,
            R.string.pulse_redirect_uri, R.string.pulse_scope);

    public final String name;

    /**
     * Only the resource ids are fixed at construction; the strings are read from the context
     * passed to retrieveConfig.
     */
    private final int discoveryUriRes;
    private final int clientIdRes;
    private final int clientSecretRes;
    private final int redirectUriRes;
    private final int scopeRes;

    /**
     * These fields stay null until retrieveConfig runs, and each later call overwrites them.
     */
    private String clientId;
    private String clientSecret;
    private Uri redirectUri;
    private String scope;

    PulseIdentityProvider(String name, int discoveryUriRes, int clientIdRes, int clientSecretRes, int redirectUriRes, int scopeRes) {
        this.name = name;
        this.discoveryUriRes = discoveryUriRes;
        this.clientIdRes = clientIdRes;
        this.clientSecretRes = clientSecretRes;
        this.redirectUriRes = redirectUriRes;
        this.scopeRes = scopeRes;
    }

    /**
     * Reads the settings and fetches the provider's discovery document; the callback gets the
     * configuration or the exception.
     */
    public void retrieveConfig(Context context, AuthorizationServiceConfiguration.RetrieveConfigurationCallback callback) {
        clientId = context.getString(clientIdRes);
        // An empty secret resource means a public client.
        clientSecret = context.getString(clientSecretRes).isEmpty() ? null : context.getString(clientSecretRes);
        redirectUri = Uri.parse(context.getString(redirectUriRes));
        scope = context.getString(scopeRes);
        // fetchFromUrl downloads the discovery document asynchronously; the fields above are
        // already set before the callback runs.
        AuthorizationServiceConfiguration.fetchFromUrl(Uri.parse(context.getString(discoveryUriRes)), callback);
    }

    public Uri getRedirectUri() {
        return redirectUri;
    }

    public String getClientId() {
        return clientId;
    }

    public String getScope() {
        return scope;
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
