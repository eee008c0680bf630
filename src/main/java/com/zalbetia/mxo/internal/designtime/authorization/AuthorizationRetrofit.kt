/*
 * Obtains an authorization token by sending the username and password as an HTTP Basic credential
 * with the client-credentials grant, and turns every outcome into an MXOResult rather than a
 * thrown error. authorize wraps performAuthorization so that any exception is logged and returned
 * as a Failure. performAuthorization maps each HttpResponse variant: a success body yields an
 * AuthToken only when both token fields are present, while network errors, other HTTP outcomes and
 * any other variant become Failures carrying a system code.
 */
package com.zalbetia.mxo.internal.designtime.authorization

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.toMxoException
import com.zalbetia.mxo.internal.designtime.toMXOFailure
import com.zalbetia.mxo.internal.designtime.objects.AuthenticationSuccessResponseObject
import com.zalbetia.mxo.internal.designtime.objects.GrantType
import com.zalbetia.mxo.internal.encoding.Base64
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.http.HttpResponse
import com.zalbetia.mxo.internal.systemcodes.SystemCodeAuthentication
import com.zalbetia.mxo.internal.systemcodes.SystemCodeNetwork

internal class AuthorizationRetrofit(
        private val api: AuthorizationApiRetrofit,
        private val base64: Base64,
        private val logger: Logger) : AuthorizationService {

    override suspend fun authorize(username: Username, password: Password): MXOResult<AuthToken, MXOException> {
        try {
            return performAuthorization(username.value, password.value)
        } catch (e: Exception) {
            logger.error(e)
            return MXOResult.Failure(value = e.toMxoException())
        }
    }

    private suspend fun performAuthorization(username: String, password: String): MXOResult<AuthToken, MXOException> {
        return when (val response = api.authenticate(createHeader(username, password), GrantType.CLIENT_CREDENTIALS.value)) {
            is HttpResponse.Success<AuthenticationSuccessResponseObject> -> {
                val authResponse = response.body

                val accessToken = authResponse.accessToken
                val tokenType = authResponse.tokenType

                // The access token is checked first, so a body missing both fields reports only
                // the missing access token.
                when {
                    accessToken == null -> MXOResult.Failure(MXOException(
                            systemCode = SystemCodeAuthentication.PERFORM_LOGIN_FAILURE_MISSING_TOKEN_ERROR,
                            messageParams = *arrayOf("Missing Access Token")))
                    tokenType == null -> MXOResult.Failure(MXOException(
                            systemCode = SystemCodeAuthentication.PERFORM_LOGIN_FAILURE_MISSING_TOKEN_ERROR,
                            messageParams = *arrayOf("Missing Authentication Token")))
                    else -> MXOResult.Success(AuthToken(AccessToken(accessToken.value), TokenType(tokenType.value)))
                }
            }
            is HttpResponse.NetworkError -> MXOResult.Failure(
                    value = MXOException(
                            systemCode = SystemCodeNetwork.NETWORK_ERROR,
                            messageParams = *arrayOf("A failure was returned by the API")))
            is HttpResponse.ApiError,
            is HttpResponse.SuccessNoBody,
            is HttpResponse.ApiErrorNoBody,
            is HttpResponse.UnknownError -> {

                // The raw response code is logged before mapping, so it is recorded even when
                // toMXOFailure replaces it with a different system code.
                logger.log(
                        SystemCodeAuthentication.PERFORM_LOGIN_FAILURE,
                        null,
                        response.code.value)

                // toMXOFailure can return null for codes it does not map; those fall back to a
                // generic login failure that carries the code as its message parameter.
                response.code.toMXOFailure() ?: MXOResult.Failure(
                        value = MXOException(
                                systemCode = SystemCodeAuthentication.PERFORM_LOGIN_FAILURE,
                                messageParams = *arrayOf(response.code.value)))
            }
            else -> MXOResult.Failure(
                    value = MXOException(
                            systemCode = SystemCodeAuthentication.PERFORM_LOGIN_FAILURE,
                            messageParams = *arrayOf("Unexpected API return value")))
        }
    }

    private fun createHeader(username: String, password: String): String {
        // For username "a" and password "b" this encodes the bytes of "a:b", giving the header
        // "Basic YTpi".
        val bytes = String.format("%s:%s", username, password).toByteArray(charset("UTF-8"))

        return "Basic " + base64.encodeToString(bytes)
    }
}
