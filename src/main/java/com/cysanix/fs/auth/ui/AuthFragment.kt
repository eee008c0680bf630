/*
 * One email-and-password form serves both sign-in and registration. show relabels the button and
 * the switch link for the current flow and sets or clears the message line, and submit sends the
 * matching repository call. onViewCreated reads the flow argument, and it must run before any
 * click or back handling, because both lateinit flows are read there. Requests live in a
 * CompositeDisposable that is cleared with the view.
 */
package com.cysanix.fs.auth.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cysanix.fs.auth.AuthenticationProvider
import com.cysanix.fs.common.ui.R
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The FanScore account form (email and password) of one flow: signing in, which ends the screen with
 * RESULT_OK, or registering, which then turns to signing in once the email is confirmed. The form can
 * switch to the other flow; back returns to the flow it was opened with.
 */
class AuthFragment : Fragment() {

    enum class AuthFlow { SIGN_IN, REGISTER }

    /**
     * startFlow stays fixed; flow changes with the switch link and after registering.
     */
    private lateinit var startFlow: AuthFlow
    private lateinit var flow: AuthFlow
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_fanscore_auth, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing or wrong argument throws here, so newInstance is the way to create this
        // fragment.
        startFlow = requireArguments().getSerializable(ARG_FLOW) as AuthFlow
        show(startFlow)
        view.findViewById<TextView>(R.id.fanscore_auth_switch).setOnClickListener {
            show(if (flow == AuthFlow.SIGN_IN) AuthFlow.REGISTER else AuthFlow.SIGN_IN)
        }
        view.findViewById<Button>(R.id.fanscore_auth_submit).setOnClickListener { submit() }
    }

    override fun onDestroyView() {
        // clear, unlike dispose, keeps the container usable if the view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    private fun show(flow: AuthFlow, message: Int? = null) {
        this.flow = flow
        val view = requireView()
        val signIn = flow == AuthFlow.SIGN_IN
        view.findViewById<Button>(R.id.fanscore_auth_submit).setText(if (signIn) R.string.fanscore_auth_sign_in else R.string.fanscore_auth_register)
        view.findViewById<TextView>(R.id.fanscore_auth_switch).setText(if (signIn) R.string.fanscore_auth_to_register else R.string.fanscore_auth_to_sign_in)
        // A null message clears any earlier error or notice.
        view.findViewById<TextView>(R.id.fanscore_auth_message).text = message?.let { getString(it) }
    }

    private fun submit() {
        val view = requireView()
        val email = view.findViewById<EditText>(R.id.fanscore_auth_email).text.toString()
        val password = view.findViewById<EditText>(R.id.fanscore_auth_password).text.toString()
        val auth = AuthenticationProvider.authRepository()
        val request: Completable = if (flow == AuthFlow.SIGN_IN) auth.login(email, password) else auth.register(email, password)
        disposables.add(request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // flow is read again when the result arrives, so switching flows while a request
                // is in flight changes what success does.
                if (flow == AuthFlow.SIGN_IN) {
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                } else {
                    // Registering does not sign the user in: the form moves to sign-in and shows
                    // the registered notice.
                    show(AuthFlow.SIGN_IN, R.string.fanscore_auth_registered)
                }
            }, {
                // Every failure shows the same message, and the flow stays as it was.
                view.findViewById<TextView>(R.id.fanscore_auth_message).setText(R.string.fanscore_auth_error)
            }))
    }

    /** True when back was taken here: from the other flow, back to the one the form opened with. */
    fun handleBackPressed(): Boolean {
        // In the starting flow back is not consumed, so the host handles it as usual.
        if (flow == startFlow) return false
        show(startFlow)
        return true
    }

    companion object {
        private const val ARG_FLOW = "ARG_FLOW"

        fun newInstance(flow: AuthFlow): AuthFragment =
            AuthFragment().apply { arguments = Bundle().apply { putSerializable(ARG_FLOW, flow) } }
    }
}
