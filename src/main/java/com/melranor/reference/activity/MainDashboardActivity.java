/*
 * Hosts every screen in one container and serves as the router's navigator, so a router call from
 * any fragment becomes a fragment transaction here. A screen key is a fragment class name, and the
 * data is that fragment's argument bundle. The navigator is attached while fragments are resumed
 * and detached on pause. Back goes first to the top screen, then pops the back stack, and finishes
 * the activity once only the catalog is left.
 */
package com.melranor.reference.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.melranor.cabinet_api.CabinetApi;
import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.anotations.NeedInternetAccess;
import com.melranor.reference.fragments.BasicContentFragment;
import com.melranor.reference.fragments.FeedbackFragment;
import com.melranor.reference.fragments.LoginFragment;
import com.melranor.reference.fragments.ProfileFragment;
import com.melranor.reference.fragments.goods.CatalogFragment_;
import com.melranor.reference.fragments.goods.PreCartFragment;

import ru.terrakok.cicerone.Router;

/**
* The app's one activity. It carries out the router's commands: a screen key is a fragment class
* name, and each screen replaces the one below it in the back stack.
*/
public class MainDashboardActivity extends AppCompatActivity implements Router.Navigator {

  /**
   * Shared with the fragments through the application; they call it to move between screens.
   */
  private Router router;
  /**
   * Read by onPrepareOptionsMenu and changed only by the two methods that also rebuild the menu.
   */
  private boolean actionBarButtonsHidden;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main_dashboard);
    router = ReferenceApplication.getInstance().getRouter();
    // This runs only on a fresh start, because after recreation the fragment manager restores the
    // screens itself. The catalog is not put on the back stack, so it is the screen on which exit
    // finishes the activity.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.container, new CatalogFragment_())
          .commit();
    }
  }

  @Override
  protected void onResumeFragments() {
    super.onResumeFragments();
    router.setNavigator(this);
  }

  @Override
  protected void onPause() {
    router.setNavigator(null);
    super.onPause();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.dashboard, menu);
    return true;
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    menu.setGroupVisible(R.id.dashboard_buttons, !actionBarButtonsHidden);
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_cart:
        navigateTo(PreCartFragment.class.getName(), null);
        return true;
      case R.id.action_profile:
        // With no token, the profile button opens login with false, so a successful sign-in
        // replaces login with the profile.
        if (CabinetApi.getInstance().getAccessTokenHolder().getAccessToken() != null) {
          navigateTo(ProfileFragment.class.getName(), null);
        } else {
          navigateTo(LoginFragment.class.getName(), LoginFragment.fragmentBundle(false));
        }
        return true;
      case R.id.action_feedback:
        navigateTo(FeedbackFragment.class.getName(), null);
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  public void hideActionBarButtons() {
    actionBarButtonsHidden = true;
    // Invalidating makes the system call onPrepareOptionsMenu again, which applies the new flag.
    supportInvalidateOptionsMenu();
  }

  public void showActionBarButtons() {
    actionBarButtonsHidden = false;
    supportInvalidateOptionsMenu();
  }

  @Override
  public void onBackPressed() {
    Fragment top = getSupportFragmentManager().findFragmentById(R.id.container);
    // A screen that returns true has consumed back; otherwise back behaves as exit.
    if (!(top instanceof BasicContentFragment && ((BasicContentFragment) top).onBackPressed())) {
      exit();
    }
  }

  @Override
  public void navigateTo(String screenKey, Object data) {
    // Instantiating by name needs a public no-argument constructor, and data must be a Bundle or
    // null.
    Fragment fragment = Fragment.instantiate(this, screenKey, (Bundle) data);
    // The check reads the annotation on the screen's class, so a screen is refused before any
    // transaction and the stack stays unchanged.
    if (fragment.getClass().isAnnotationPresent(NeedInternetAccess.class) && !isOnline()) {
      Toast.makeText(this, R.string.no_internet, Toast.LENGTH_LONG).show();
      return;
    }
    // The screen key also names the back stack entry, which is what lets backTo find it.
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.container, fragment)
        .addToBackStack(screenKey)
        .commit();
  }

  @Override
  public void replaceScreen(String screenKey) {
    // The pop and the new commit are queued and run in that order. For example, replacing login
    // with the profile means back from the profile returns to the screen below login.
    getSupportFragmentManager().popBackStack();
    navigateTo(screenKey, null);
  }

  @Override
  public void backTo(String screenKey) {
    // Flag 0 pops the entries above the named one and keeps the named screen showing.
    getSupportFragmentManager().popBackStack(screenKey, 0);
  }

  @Override
  public void exit() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    if (fragmentManager.getBackStackEntryCount() > 0) {
      fragmentManager.popBackStack();
    } else {
      finish();
    }
  }

  private boolean isOnline() {
    NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
        .getActiveNetworkInfo();
    return network != null && network.isConnected();
  }
}
