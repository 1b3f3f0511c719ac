/*
 * Builds one e-mail input and checks it locally against a required e-mail field description, then
 * asks the account service to recover the password. A progress view covers the request and is
 * hidden on every outcome. The service's error, or a failure message, is shown on the input, and a
 * successful reply's text is shown in a dialog.
 */
package com.melranor.reference.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.melranor.cabinet_api.CabinetApi;
import com.melranor.cabinet_api.models.response.SignUpField;
import com.melranor.reference.R;
import com.melranor.reference.utils.CheckOutUtils;
import com.melranor.reference.utils.text.TextInputUtils;

import rx.android.schedulers.AndroidSchedulers;

/** Asks the account service to restore the password of an e-mail's account. */
public class PasswordRecoveryFragment extends InjectAbstractFragment {

  Button sendButton;
  View progressView;
  LinearLayout recoveryFieldsLayout;
  ScrollView scrollView;

  private TextInputLayout emailLayout;
  /**
   * Used only for the local check before the request; it is made in onViewCreated with the e-mail
   * type.
   */
  private SignUpField emailField;

  @Override public int getLayoutRes() {
    return R.layout.fragment_password_recovery;
  }

  @Override public String getTitle() {
    return getString(R.string.password_recovery);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    emailField = new SignUpField("email", getString(R.string.email), SignUpField.Type.EMAIL, true);
    Pair<View, TextInputLayout> input =
        TextInputUtils.makeInput(getContext(), TextInputUtils.Type.MAIL, emailField.getTitle());
    emailLayout = input.second;
    recoveryFieldsLayout.addView(input.first);
  }

  void recoveryClick() {
    String email = TextInputUtils.getStringFromLayout(emailLayout, true);
    // An invalid address gets its error from the check and stops here, so no request is sent.
    if (!CheckOutUtils.checkFieldAndShowErrorIfIncorrect(emailLayout, emailField, scrollView, email)) {
      return;
    }
    // Shown before the request and hidden in both callbacks, so it never stays up after an answer.
    progressView.setVisibility(View.VISIBLE);
    subscriptions.add(CabinetApi.getInstance().recoverPassword(email)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
          progressView.setVisibility(View.GONE);
          if (response.hasError()) {
            CheckOutUtils.setErrorAndFocus(emailLayout, scrollView, response.getError());
          } else {
            // The reply's data becomes the dialog's message.
            new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle)
                .setMessage(response.getData())
                .setPositiveButton(R.string.ok, null)
                .show();
          }
        }, throwable -> {
          progressView.setVisibility(View.GONE);
          CheckOutUtils.setErrorAndFocus(emailLayout, scrollView, throwable.getMessage());
        }));
  }
}
