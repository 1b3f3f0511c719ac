/*
 * Base of the UI tests. Before each test it makes the RxJava IO scheduler run work at once on the
 * calling thread, signs the account service out, and starts the app's launcher activity through
 * Robolectric. The helpers then act on the fragment in R.id.container as a user would. Every
 * action ends with idle(), which runs the main looper's queued tasks, so fragment transactions and
 * posted UI work are done before the next assertion.
 */
package com.melranor.reference;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melranor.cabinet_api.CabinetApi;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** Starts the app as the launcher does and drives it as a user: taps, typing, the action bar. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

  protected AppCompatActivity activity;
  protected ActivityController<? extends Activity> controller;

  @Before public void startApp() throws Exception {
    // Set before the activity starts, so requests made while it is created already run
    // synchronously.
    RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    // The access token lives in a singleton, so each test clears it to start signed out.
    CabinetApi.getInstance().getAccessTokenHolder().setAccessToken(null);
    Context context = RuntimeEnvironment.getApplication();
    // This is the intent for the activity the manifest marks as launcher. setup() then takes that
    // activity through create, start, resume and visible.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> launcher =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    controller = Robolectric.buildActivity(launcher, launch).setup();
    activity = (AppCompatActivity) controller.get();
    idle();
  }

  @After public void resetHooks() {
    // Clears every RxJava hook, including one-shot hooks that never fired, so none carries into
    // the next test. startApp sets the IO hook again.
    RxJavaHooks.reset();
  }

  protected static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  protected Fragment screen() {
    return activity.getSupportFragmentManager().findFragmentById(R.id.container);
  }

  /**
   * Looks only inside the current screen's fragment view; views in the action bar need
   * tapActionBar.
   */
  protected <T extends View> T find(int id) {
    return screen().getView().findViewById(id);
  }

  protected void tap(View view) {
    view.performClick();
    idle();
  }

  protected void tapActionBar(int itemId) {
    tap(activity.findViewById(itemId));
  }

  /**
   * When the row at that position is not laid out, the view holder is null and this throws
   * NullPointerException.
   */
  protected View row(int listId, int position) {
    return ((RecyclerView) find(listId)).findViewHolderForAdapterPosition(position).itemView;
  }

  /**
   * Returns the last dialog the app showed, whether or not it is still open.
   */
  protected static AlertDialog dialog() {
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  protected static String text(View parent, int id) {
    return ((TextView) parent.findViewById(id)).getText().toString();
  }

  protected String text(int id) {
    return text(screen().getView(), id);
  }

  protected static String message() {
    return text(dialog().getWindow().getDecorView(), android.R.id.message);
  }

  /** Types the values into the text inputs of a form, in order. */
  protected void fill(int formId, String... values) {
    ViewGroup form = find(formId);
    for (int i = 0; i < values.length; i++) {
      type(((TextInputLayout) form.getChildAt(i)).getEditText(), values[i]);
    }
  }

  protected void type(EditText field, String text) {
    field.requestFocus();
    field.setText(text);
    idle();
  }
}
