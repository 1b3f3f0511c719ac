/*
 * Loads the form's fields from the feedback service, builds one input per field and tracks each
 * field's latest value and validity. Every input reports changes through one shared listener,
 * which updates both maps and enables send only while no field is invalid. Send posts a copy of
 * the values and shows the server's reply, or the failure message, in a dialog.
 */
package com.melranor.reference.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import com.melranor.new_api.FeedbackApi;
import com.melranor.new_api.models.feedback.Field;
import com.melranor.reference.R;
import com.melranor.reference.views.feed_back.IFeedBackFieldController;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

/** The feedback service's form; send is enabled while every required field is valid. */
public class FeedbackFragment extends InjectAbstractFragment {

  /**
   * Keyed by field id, with each value held as text.
   */
  private final Map<String, String> values = new HashMap<>();
  /**
   * Keyed by the field itself; send is enabled while this map holds no false.
   */
  private final Map<Field, Boolean> validFields = new HashMap<>();
  private View sendButton;

  private final IFeedBackFieldController.OnDataChangedListener<Object, Field> onDataChanged =
      (value, field, valid) -> {
        values.put(field.id, String.valueOf(value));
        validFields.put(field, valid);
        sendButton.setEnabled(!validFields.containsValue(false));
      };

  @Override public int getLayoutRes() {
    return R.layout.fragment_feedback;
  }

  @Override public String getTitle() {
    return getString(R.string.feedback);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    LinearLayout fieldsLayout = view.findViewById(R.id.feedback_fields_layout);
    sendButton = view.findViewById(R.id.feedback_send_button);
    sendButton.setEnabled(false);
    sendButton.setOnClickListener(button -> send());
    // The fragment can outlive its view on the back stack, so the maps from an earlier view are
    // dropped here.
    values.clear();
    validFields.clear();
    subscriptions.add(FeedbackApi.getInstance().getFeedbackForm()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(form -> {
          for (Field field : form) {
            IFeedBackFieldController<?, ? extends Field> controller =
                IFeedBackFieldController.create(field);
            controller.listener = onDataChanged;
            // Optional fields start valid and required ones invalid. A form with one required and
            // one optional field gives {false, true}, so send stays off until the required field
            // reports valid.
            validFields.put(field, !field.required);
            fieldsLayout.addView(controller.getInnerView(getContext(), fieldsLayout));
          }
          sendButton.setEnabled(!validFields.containsValue(false));
        }, throwable -> showMessage(throwable.getMessage())));
  }

  private void send() {
    // A copy is sent, so edits made after tapping send do not change the request.
    subscriptions.add(FeedbackApi.getInstance().sendFeedback(new HashMap<>(values))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::showMessage, throwable -> showMessage(throwable.getMessage())));
  }

  private void showMessage(String message) {
    new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle)
        .setMessage(message)
        .setPositiveButton(R.string.ok, null)
        .show();
  }
}
