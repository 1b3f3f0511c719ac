package com.melranor.new_api;

import com.melranor.new_api.models.feedback.Field;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Stand-in for the shop's feedback service, which can't be had here: it holds its form in memory
 * and numbers the requests that it accepts.
 */
public class FeedbackApi {
  private static final FeedbackApi INSTANCE = new FeedbackApi();

  public static FeedbackApi getInstance() {
    return INSTANCE;
  }

  private final List<Field> form =
      Collections.singletonList(new Field.Phone("phone", "Phone to call you back", true));
  private int lastRequest;

  public Observable<List<Field>> getFeedbackForm() {
    return Observable.fromCallable(() -> form).subscribeOn(Schedulers.io());
  }

  public Observable<String> sendFeedback(Map<String, String> values) {
    return Observable.fromCallable(() -> {
      for (Field field : form) {
        String value = values.get(field.id);
        if (field.required && (value == null || value.isEmpty())) {
          throw new IllegalArgumentException("Fill in the field " + field.title);
        }
      }
      synchronized (this) {
        return "Request #" + ++lastRequest + " accepted: we will call you at " + values.get("phone");
      }
    }).subscribeOn(Schedulers.io());
  }
}
