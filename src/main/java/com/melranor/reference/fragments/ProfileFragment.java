/*
 * Loads the signed-in user's profile from the account service and fills in the name, phone, e-mail
 * and bonus fields. The content stays hidden behind a loading indicator until the data arrives. If
 * the service returns an error or the request fails, the content stays hidden and a toast is shown
 * instead. Logging out drops the stored token and leaves the screen, and the orders button opens
 * the order list.
 */
package com.melranor.reference.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.melranor.cabinet_api.CabinetApi;
import com.melranor.cabinet_api.models.response.UserProfile;
import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;

import rx.android.schedulers.AndroidSchedulers;

/** The signed-in user's data and bonuses; leads to the orders and logs out. */
public class ProfileFragment extends InjectAbstractFragment {

  TextView tvNameLabel;
  TextView tvBonuses;
  TextView userName;
  TextView tvPhoneLabel;
  TextView userPhone;
  TextView userEmail;
  TextView tvEmailLabel;
  TextView tvBonusesLabel;
  ScrollView scrollView;
  Button btnLogOut;
  Button showOrdersBtn;
  View loadingIndicator;

  @Override public int getLayoutRes() {
    return R.layout.fragment_profile;
  }

  @Override public String getTitle() {
    return getString(R.string.profile);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    loadingIndicator.setVisibility(View.VISIBLE);
    // Hidden so that empty labels are never shown before the data arrives.
    scrollView.setVisibility(View.GONE);
    subscriptions.add(CabinetApi.getInstance().getProfile()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
          loadingIndicator.setVisibility(View.GONE);
          if (response.hasError()) {
            Toast.makeText(getContext(), response.getError(), Toast.LENGTH_LONG).show();
            // On an error the content stays hidden and only the toast is shown.
            return;
          }
          UserProfile profile = response.getData();
          userName.setText(profile.name);
          userPhone.setText(profile.phone);
          userEmail.setText(profile.email);
          tvBonuses.setText(String.valueOf(profile.bonuses));
          scrollView.setVisibility(View.VISIBLE);
        }, throwable -> {
          loadingIndicator.setVisibility(View.GONE);
          Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_LONG).show();
        }));
  }

  void logOut() {
    // With no token, the dashboard's profile button opens login the next time it is tapped.
    CabinetApi.getInstance().getAccessTokenHolder().setAccessToken(null);
    // Exit pops the profile off the back stack.
    ReferenceApplication.getInstance().getRouter().exit();
  }

  void showUserOrders() {
    ReferenceApplication.getInstance().getRouter()
        .navigateTo(UserOrdersFragment.class.getName(), null);
  }
}
