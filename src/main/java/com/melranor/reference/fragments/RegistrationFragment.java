/*
 * Builds a sign-up form from field descriptions fetched from the cabinet API, then validates and
 * submits what the user enters and navigates on success. onViewCreated shows the spinner and
 * requests the fields. createRegistrationForm then adds one input per field and tags each with its
 * SignUpField. checkInput reads those tags to validate and fill registrationRequestParams, which
 * registrationClick sends, and server errors per field come back through setErrors, matched by
 * field id. Both requests live in compositeSubscription until onDestroyView, and onGlobalLayout
 * hides the secondary text while the scroll view is shrunk.
 */
package com.melranor.reference.fragments;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.melranor.cabinet_api.CabinetApi;
import com.melranor.cabinet_api.models.error.CabinetError;
import com.melranor.cabinet_api.models.response.CabinetResponse;
import com.melranor.cabinet_api.models.response.RegistrationResponse;
import com.melranor.cabinet_api.models.response.SignUpField;
import com.melranor.cabinet_api.models.response.SignUpFieldsResponse;
import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.anotations.NeedInternetAccess;
import com.melranor.reference.utils.CheckOutUtils;
import com.melranor.reference.utils.ShopDataStorage;
import com.melranor.reference.utils.statistics_new.Events;
import com.melranor.reference.utils.statistics_new.OpenPageEvents;
import com.melranor.reference.utils.storage.AppIdProvider;
import com.melranor.reference.utils.text.ConditionsOnClickListener;
import com.melranor.reference.utils.text.ErrorRemoveOnFocusChangeListener;
import com.melranor.reference.utils.text.SpannableUtils;
import com.melranor.reference.utils.text.TextInputUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.terrakok.cicerone.Router;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@NeedInternetAccess
public class RegistrationFragment extends InjectAbstractFragment implements
    ViewTreeObserver.OnGlobalLayoutListener {

  /**
   * Builds the arguments read in onCreate. With true, a successful sign-up exits to the previous
   * screen and the sign-in link opens the login screen forward instead of returning to it.
   */
  public static Bundle fragmentBundle(boolean goToPreviousScreen) {
    Bundle bundle = new Bundle();
    bundle.putBoolean(ARG_GO_TO_PREV_SCREEN, goToPreviousScreen);
    return bundle;
  }

  public static RegistrationFragment newInstance(Bundle bundle) {
    RegistrationFragment fragment = new RegistrationFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Key shared by fragmentBundle and onCreate, so both must use this same constant.
   */
  private static final String ARG_GO_TO_PREV_SCREEN = "go to prev screen";

  /**
   * These fields are filled by RegistrationFragment_ViewBinding and set to null by its unbind, so
   * they are valid only while the view exists.
   */
  @BindView(R.id.sing_up_button) Button signUpButton;
  @BindView(R.id.sign_in_button) Button signInButton;
  @BindView(R.id.progress_view) View progressView;
  @BindView(R.id.singup_fiels_linear_layout) LinearLayout signUpFieldsLinearLayout;
  @BindView(R.id.personal_data_text_view) TextView personalDataTextView;
  @BindView(R.id.scrollView2) ScrollView scrollView;

  /**
   * Created once per fragment in onCreate and cleared, not disposed of, in onDestroyView, so it
   * can accept requests again when the view is recreated.
   */
  private CompositeSubscription compositeSubscription;

  private Router router;
  private ViewTreeObserver viewTreeObserver;

  /**
   * Stays null until the fields response arrives. It survives view recreation, which lets
   * createRegistrationForm rebuild the form at once.
   */
  List<SignUpField> signUpFields;
  /**
   * Parallel to signUpFields: each layout carries its SignUpField as its tag, and checkInput and
   * setErrors both rely on that.
   */
  List<TextInputLayout> layoutFields = new ArrayList<>();
  /**
   * Maps field id to entered text. checkInput rebuilds it on every call, and it is left empty when
   * any field fails validation.
   */
  HashMap<String, String> registrationRequestParams = new HashMap<>();
  /**
   * -1 means the baseline height is not yet measured. The first onGlobalLayout stores it.
   */
  private int scrollHeight = -1;
  private boolean goToPreviousScreen = false;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    compositeSubscription = new CompositeSubscription();
    router = ReferenceApplication.getInstance().getRouter();

    // Arguments are null when the fragment is created without newInstance, and goToPreviousScreen
    // then stays false.
    if (getArguments() != null) {
      goToPreviousScreen = getArguments().getBoolean(ARG_GO_TO_PREV_SCREEN);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    Events.get(getActivity()).navigation().onPageOpen(OpenPageEvents.registration.name());
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The form stays hidden behind the spinner until createRegistrationForm runs with a non-null
    // field list.
    setLoadingVisibility(true);
    setText();
    // On first creation signUpFields is null, so this does nothing. After a view recreation it
    // rebuilds the inputs from the fields already loaded.
    createRegistrationForm();

    final String appId = AppIdProvider.getAppId(getContext())
            .get();
    CabinetApi.getInstance().setAppId(appId);

    // A failed request becomes a CabinetResponse holding a CabinetError. replay(1).refCount()
    // hands the last response to a late subscriber while the request is live.
    Observable<CabinetResponse<SignUpFieldsResponse>> registrationFields =
        CabinetApi.getInstance()
            .getRegistrationFields()
            .map(Optional::of)
            .onErrorReturn(e -> Optional.of(new CabinetResponse<>(
                new CabinetError(CabinetResponse.ResponseStatus.ERROR, e.getLocalizedMessage()))))
            .map(Optional::get)
            .share()
            .replay(1)
            .refCount();

    Subscription request = registrationFields
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<CabinetResponse<SignUpFieldsResponse>>() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            showError(e.getMessage());
          }

          @Override public void onNext(CabinetResponse<SignUpFieldsResponse> cabinetResponse) {

            // A response with no data or no field list shows its error text instead. The spinner
            // then stays visible, because only createRegistrationForm hides it.
            Optional<List<SignUpField>> fieldList = Optional.ofNullable(cabinetResponse.getData())
                .map(SignUpFieldsResponse::getFields);

            if (fieldList.isPresent()) {
              // Stored before building the form so a later view recreation can rebuild it without
              // a new request.
              signUpFields = fieldList.get();
              createRegistrationForm();
            } else {
              showError(cabinetResponse.getError());
            }
          }
        });

    // Registered so onDestroyView can stop delivery before the bound views are nulled.
    compositeSubscription.add(request);

    // Before attach this is a floating observer that attach merges into the window's one.
    viewTreeObserver = scrollView.getViewTreeObserver();
    if (viewTreeObserver.isAlive()) {
      viewTreeObserver.addOnGlobalLayoutListener(this);
    }
  }

  /**
   * Runs before the binding's unbind in the usual fragment setup, so the views are still reachable
   * here.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();

    // Unsubscribes pending requests so no callback reaches views that are about to be cleared.
    compositeSubscription.clear();

    // Fetched again because the observer saved in onViewCreated may have been merged into the
    // window's and is then no longer alive.
    viewTreeObserver = getView().getViewTreeObserver();
    if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
      viewTreeObserver.removeOnGlobalLayoutListener(this);
    }
  }

  @Override public int getLayoutRes() {
    return R.layout.fragment_registration_;
  }

  @Override public String getTitle() {
    return getString(R.string.sign_up);
  }

  /**
   * Sends nothing unless every field passes checkInput. The push token is null if none was ever
   * stored, and a null response is turned into an error response carrying "Empty response".
   */
  @OnClick(R.id.sing_up_button) protected void registrationClick() {
    if (checkInput()) {
      String pushToken =
          PreferenceManager.getDefaultSharedPreferences(getContext()).getString("pushToken", null);
      String regionId = ShopDataStorage.getRegionId();

      Observable<CabinetResponse<RegistrationResponse>> registrationRequest =
          CabinetApi.getInstance()
              .registerInCabinet(registrationRequestParams, pushToken, regionId, null, null)
              .map(response -> {
                if (response == null)
                  throw new NullPointerException("Empty response");
                else
                  return response;

              })
              .onErrorReturn(e -> new CabinetResponse<>(
                  new CabinetError(CabinetResponse.ResponseStatus.ERROR, e.getLocalizedMessage())))
              .share();

      // The request runs on the io scheduler, and its result is handled on the main thread because
      // the callbacks touch views and navigation.
      Subscription request = registrationRequest
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber<CabinetResponse<RegistrationResponse>>() {
            @Override public void onCompleted() {
            }

            @Override public void onError(Throwable e) {
              Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(CabinetResponse<RegistrationResponse> registrationResponse) {
              // On success the access token is stored before navigation, so the next screen
              // already has it.
              if (!registrationResponse.hasError()) {
                CabinetApi.getInstance()
                    .getAccessTokenHolder()
                    .setAccessToken(registrationResponse.getData().getAccessToken());

                // With goToPreviousScreen set, the router returns to the caller. Otherwise this
                // screen is swapped for the profile screen, so back does not return to the form.
                if (goToPreviousScreen) {
                  router.exit();
                } else {
                  router.replaceScreen("com.melranor.reference.fragments.ProfileFragment");
                }
              } else if (registrationResponse.getData() != null
                      && registrationResponse.getData().getErrors() != null) {
                setErrors(registrationResponse.getData().getErrors());
              } else {
                showError(registrationResponse.getError());
              }
            }
          });

      compositeSubscription.add(request);
    }
  }

  @OnClick(R.id.sign_in_button) protected void signInClick() {
    // When opened from elsewhere, the login screen is pushed with false so that it will not itself
    // exit back. Otherwise the router returns to the login screen already in the back stack.
    if (goToPreviousScreen) {
      router.navigateTo("com.melranor.reference.fragments.LoginFragment", LoginFragment.fragmentBundle(false));
    } else {
      router.backTo("com.melranor.reference.fragments.LoginFragment");
    }
  }

  /**
   * Modal error dialog whose single OK button dismisses it.
   */
  private void showError(String err) {
    new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle)
        .setTitle(getString(R.string.error))
        .setMessage(err)
        .setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> dialogInterface.dismiss())
        .show();
  }

  /**
   * Clearing both the layout and layoutFields first lets this run twice, from onViewCreated and
   * from the response, without duplicating inputs.
   */
  private void createRegistrationForm() {
    if (signUpFields != null) {
      signUpFieldsLinearLayout.removeAllViews();
      layoutFields.clear();
      for (SignUpField field : signUpFields) {
        TextInputUtils.Type type;
        // Password, phone and email fields get matching input types. Any other type becomes plain
        // text.
        switch (field.getType()) {
          case PASSWORD:
            type = TextInputUtils.Type.PASSWORD;
            break;
          case PHONE:
            type = TextInputUtils.Type.PHONE;
            break;
          case EMAIL:
            type = TextInputUtils.Type.MAIL;
            break;
          default:
            type = TextInputUtils.Type.TEXT;
        }
        Pair<View, TextInputLayout> pair =
            TextInputUtils.makeInput(getContext(), type, field.getTitle());
        TextInputLayout textInputLayout = pair.second;
        if (textInputLayout.getEditText() != null) {
          textInputLayout.getEditText()
              .setOnFocusChangeListener(new ErrorRemoveOnFocusChangeListener(textInputLayout));
        }
        // The tag links the input to its field description for validation, request building and
        // error matching.
        textInputLayout.setTag(field);
        layoutFields.add(textInputLayout);
        // pair.first is the view placed in the form, and pair.second is the input layout kept for
        // reading its text.
        signUpFieldsLinearLayout.addView(pair.first);
      }
      setLoadingVisibility(false);
    }
  }

  private boolean checkInput() {
    // Cleared first so a failed check leaves no stale values from an earlier attempt.
    registrationRequestParams.clear();

    boolean isInputCorrect = Stream.of(layoutFields)
        .map(value -> CheckOutUtils.checkFieldAndShowErrorIfIncorrect(value, (SignUpField) value.getTag(), scrollView, TextInputUtils.getStringFromLayout(value, true)))
        .allMatch(value -> value);

    if (isInputCorrect) {
      // Reads each text with the same getStringFromLayout(value, true) call used for validation,
      // keyed by the field's id.
      Map<String, String> map = Stream.of(layoutFields)
          .collect(Collectors.toMap(
              value -> ((SignUpField) value.getTag()).getId(),
              value -> TextInputUtils.getStringFromLayout(value, true)
      ));

      registrationRequestParams.putAll(map);
    }
    return isInputCorrect;
  }

  /**
   * For each input, the first error whose field id matches its SignUpField id is shown and
   * focused. Inputs without a match keep their current state. A null list removes the errors from
   * every input.
   */
  void setErrors(@Nullable List<RegistrationResponse.Error> errors) {
    for (int i = 0; i < layoutFields.size(); i++) {
      TextInputLayout fieldView = layoutFields.get(i);
      SignUpField fieldValue = (SignUpField) fieldView.getTag();

      if (errors != null) {
        for (int j = 0; j < errors.size(); j++) {
          if (errors.get(j).getFieldId().equals(fieldValue.getId())) {
            String error = errors.get(j).getErrorMessage();
            CheckOutUtils.setErrorAndFocus(fieldView, scrollView, error);
            break;
          }
        }
      } else {
        CheckOutUtils.removeError(fieldView);
      }
    }
  }

  /**
   * Swaps the form and the spinner so that exactly one of them is visible.
   */
  void setLoadingVisibility(boolean isLoading) {
    if (isLoading) {
      signUpFieldsLinearLayout.setVisibility(View.GONE);
      progressView.setVisibility(View.VISIBLE);
    } else {
      progressView.setVisibility(View.GONE);
      signUpFieldsLinearLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Each text joins two strings, with the second part bold and underlined. The separator is a
   * space for the sign-in button and a line break for the terms text.
   */
  private void setText() {
    Spannable text = SpannableUtils.stringWithSecondBoldUnderlinePart(
        getString(R.string.have_account), getString(R.string.log_in), ' ');
    signInButton.setText(text);
    text = SpannableUtils.stringWithSecondBoldUnderlinePart(
        getString(R.string.by_pressing), getString(R.string.terms), '\n');
    personalDataTextView.setText(text);
    // The whole terms text is clickable, not only its underlined part.
    personalDataTextView.setOnClickListener(new ConditionsOnClickListener());
  }

  /**
   * The sign-in link and the terms text are always hidden and shown together.
   */
  private void setVisibility(int visibility) {
    signInButton.setVisibility(visibility);
    personalDataTextView.setVisibility(visibility);
  }

  // Hides the sign-in link and terms text while the scroll view is shrunk (e.g. by the keyboard).
  @Override public void onGlobalLayout() {
    // scrollView is nulled by the binding's unbind, so a layout pass after that does nothing.
    if (scrollView != null) {
      if (scrollHeight < 0) scrollHeight = scrollView.getHeight();
      // With a baseline of 1000 px, a height of 899 px hides the texts, and 900 px or more shows
      // them again.
      if (scrollView.getHeight() < 0.9 * scrollHeight) {
        setVisibility(View.GONE);
      } else {
        setVisibility(View.VISIBLE);
      }
    }
  }
}
