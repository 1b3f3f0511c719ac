/*
 * Reads the app id string resource and wraps it in a Stream-library Optional. Optional.of needs a
 * non-null value, so the result is always present.
 */
package com.melranor.reference.utils.storage;

import android.content.Context;

import com.annimon.stream.Optional;
import com.melranor.reference.R;

/** The app's id at the account service, a setting in the resources. */
public class AppIdProvider {

  public static Optional<String> getAppId(Context context) {
    return Optional.of(context.getString(R.string.app_id));
  }
}
