/*
 * Builds e-mail and password inputs at run time and sends their text to the account service. On
 * success it stores the access token, then either returns to the caller or replaces itself with
 * the profile, as the argument bundle says. A server error or a failure is shown on the password
 * input. Two buttons open sign-up and password recovery through the router.
 */
package com.melranor.reference.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.melranor.cabinet_api.CabinetApi;
import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.utils.CheckOutUtils;
import com.melranor.reference.utils.text.TextInputUtils;

import ru.terrakok.cicerone.Router;

import rx.android.schedulers.AndroidSchedulers;

/** Signs in with e-mail and password, and leads to sign-up and password recovery. */
public class LoginFragment extends InjectAbstractFragment {

  /** true means a finished sign-in returns to the caller; false means it opens the profile. */
  public static Bundle fragmentBundle(boolean goToPreviousScreen) {
    // Read back in logIn; a fragment made without this bundle behaves as if false was passed.
    Bundle bundle = new Bundle();
    bundle.putBoolean(ARG_GO_TO_PREV_SCREEN, goToPreviousScreen);
    return bundle;
  }

  private static final String ARG_GO_TO_PREV_SCREEN = "go to prev screen";

  /**
   * Taken when the fragment is constructed, so the application must already be created.
   */
  private final Router router = ReferenceApplication.getInstance().getRouter();
  private TextInputLayout loginLayout;
  private TextInputLayout passwordLayout;
  private ScrollView scrollView;

  @Override public int getLayoutRes() {
    return R.layout.fragment_login;
  }

  @Override public String getTitle() {
    return getString(R.string.log_in);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    scrollView = view.findViewById(R.id.login_scroll_view);
    LinearLayout fieldsLayout = view.findViewById(R.id.login_fields_layout);
    // The first view of each pair goes into the layout, and the second is kept for reading the
    // text and showing errors.
    Pair<View, TextInputLayout> login =
        TextInputUtils.makeInput(getContext(), TextInputUtils.Type.MAIL, getString(R.string.email));
    Pair<View, TextInputLayout> password = TextInputUtils.makeInput(
        getContext(), TextInputUtils.Type.PASSWORD, getString(R.string.password));
    fieldsLayout.addView(login.first);
    fieldsLayout.addView(password.first);
    loginLayout = login.second;
    passwordLayout = password.second;
    view.findViewById(R.id.login_button).setOnClickListener(button -> logIn());
    // Sign-up is opened with false.
    view.findViewById(R.id.to_registration_button).setOnClickListener(button -> router.navigateTo(
        RegistrationFragment.class.getName(), RegistrationFragment.fragmentBundle(false)));
    view.findViewById(R.id.to_recovery_button).setOnClickListener(
        button -> router.navigateTo(PasswordRecoveryFragment.class.getName(), null));
  }

  private void logIn() {
    subscriptions.add(CabinetApi.getInstance()
        .logIn(TextInputUtils.getStringFromLayout(loginLayout, true),
            TextInputUtils.getStringFromLayout(passwordLayout, false))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
          // The server's error is shown under the password input, not the e-mail one.
          if (response.hasError()) {
            CheckOutUtils.setErrorAndFocus(passwordLayout, scrollView, response.getError());
            return;
          }
          // The token is stored before navigating, so the next screen already sees a signed-in
          // user.
          CabinetApi.getInstance().getAccessTokenHolder()
              .setAccessToken(response.getData().getAccessToken());
          if (getArguments() != null && getArguments().getBoolean(ARG_GO_TO_PREV_SCREEN)) {
            // Exit pops login and shows the screen that opened it.
            router.exit();
          } else {
            // Replacing keeps login out of the stack, so back from the profile skips it. The
            // dashboard's profile button takes this path.
            router.replaceScreen(ProfileFragment.class.getName());
          }
        }, throwable -> CheckOutUtils.setErrorAndFocus(
            passwordLayout, scrollView, throwable.getMessage())));
  }
}
