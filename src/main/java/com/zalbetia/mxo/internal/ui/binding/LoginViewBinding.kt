/*
 * Exposes the views of the login layout as typed properties, each found by id under root through
 * lazyUnsafe. The layout is inflated once by the ViewBinding base constructor, so every property
 * here searches the same root.
 */
package com.zalbetia.mxo.internal.ui.binding

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.lazyUnsafe

/**
 * Inflates the login layout through the base constructor, which logs inflation failures and uses
 * an empty View as root instead.
 */
internal class LoginViewBinding(context: Context) : ViewBinding(context, R.layout.th_view_login) {

    val viewContent: ViewGroup by lazyUnsafe { root.findViewById(R.id.content) }
    val viewRememberMeBlock: View by lazyUnsafe { root.findViewById(R.id.remember_me_block) }
    val viewRememberMeLayout: View by lazyUnsafe { root.findViewById(R.id.remember_me_container) }
    val viewRememberMeSwitch: SwitchCompat by lazyUnsafe { root.findViewById(R.id.switch_remember_me) }
    val viewUsernameEditText: TextInputEditText by lazyUnsafe { root.findViewById(R.id.th_activity_login_textinputedittext_username) }
    val viewPasswordEditText: TextInputEditText by lazyUnsafe { root.findViewById(R.id.th_activity_login_textinputedittext_password) }
    /**
     * Typed as TextInputLayout, unlike viewPasswordLayout below, which resolves this same
     * container id as a plain View.
     */
    val viewPasswordInputLayout: TextInputLayout by lazyUnsafe { root.findViewById(R.id.th_activity_login_textinputlayout_password_container) }
    val viewSignInButton: AppCompatButton by lazyUnsafe { root.findViewById(R.id.btn_sign_in) }

    /**
     * Found like the other properties, by its id under root.
     */
    val viewScrollView: ScrollView by lazyUnsafe { root.findViewById(R.id.th_activity_login_scrollview_login_scrollview) }

    val viewLogoImage: View by lazyUnsafe { root.findViewById(R.id.image_one_logo) }
    val viewUsernameLayout: View by lazyUnsafe { root.findViewById(R.id.th_activity_login_textinputlayout_username_container) }
    /**
     * Uses the same id as viewPasswordInputLayout, so both properties refer to the same container
     * view.
     */
    val viewPasswordLayout: View by lazyUnsafe { root.findViewById(R.id.th_activity_login_textinputlayout_password_container) }
}
