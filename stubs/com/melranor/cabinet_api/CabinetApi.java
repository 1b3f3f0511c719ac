package com.melranor.cabinet_api;

import com.melranor.cabinet_api.models.error.CabinetError;
import com.melranor.cabinet_api.models.response.CabinetResponse;
import com.melranor.cabinet_api.models.response.Order;
import com.melranor.cabinet_api.models.response.RegistrationResponse;
import com.melranor.cabinet_api.models.response.SignUpField;
import com.melranor.cabinet_api.models.response.SignUpFieldsResponse;
import com.melranor.cabinet_api.models.response.UserProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Stand-in for the shop's account (sign-in) service, which can't be had here: accounts, sessions
 * and their orders are held in memory, and each answer is worked out from what is asked.
 */
public class CabinetApi {

  public static class AccessTokenHolder {
    private String accessToken;

    public String getAccessToken() {
      return accessToken;
    }

    public void setAccessToken(String accessToken) {
      this.accessToken = accessToken;
    }
  }

  private static class Account {
    final Map<String, String> data;
    final List<Order> orders = new ArrayList<>();
    int bonuses;

    Account(Map<String, String> data) {
      this.data = data;
    }
  }

  private static final CabinetApi INSTANCE = new CabinetApi();

  public static CabinetApi getInstance() {
    return INSTANCE;
  }

  private final AccessTokenHolder accessTokenHolder = new AccessTokenHolder();
  private final List<SignUpField> fields = Arrays.asList(
      new SignUpField("name", "Name", SignUpField.Type.TEXT, true),
      new SignUpField("phone", "Phone", SignUpField.Type.PHONE, true),
      new SignUpField("email", "E-mail", SignUpField.Type.EMAIL, true),
      new SignUpField("password", "Password", SignUpField.Type.PASSWORD, true));
  private final List<Account> accounts = new ArrayList<>();
  private final Map<String, Account> sessions = new HashMap<>();
  private String appId;

  private CabinetApi() {
    Map<String, String> demo = new HashMap<>();
    demo.put("name", "Anna Petrova");
    demo.put("phone", "+7 (900) 123-45-67");
    demo.put("email", "anna@example.com");
    demo.put("password", "secret");
    accounts.add(new Account(demo));
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }

  public AccessTokenHolder getAccessTokenHolder() {
    return accessTokenHolder;
  }

  public Observable<CabinetResponse<SignUpFieldsResponse>> getRegistrationFields() {
    return call(() -> new CabinetResponse<>(new SignUpFieldsResponse(fields)));
  }

  public Observable<CabinetResponse<RegistrationResponse>> registerInCabinet(
      Map<String, String> params, String pushToken, String regionId, String promoCode,
      String referrer) {
    return call(() -> {
      List<RegistrationResponse.Error> errors = new ArrayList<>();
      for (SignUpField field : fields) {
        String value = params.get(field.getId());
        if (field.isRequired() && (value == null || value.isEmpty())) {
          errors.add(new RegistrationResponse.Error(field.getId(), "Fill in this field"));
        }
      }
      if (findAccount(params.get("email")) != null) {
        errors.add(new RegistrationResponse.Error("email", "This e-mail is already registered"));
      }
      if (!errors.isEmpty()) {
        return new CabinetResponse<>(new RegistrationResponse(null, errors),
            error("Check the fields"));
      }
      Account account = new Account(new HashMap<>(params));
      accounts.add(account);
      return new CabinetResponse<>(new RegistrationResponse(openSession(account), null));
    });
  }

  public Observable<CabinetResponse<RegistrationResponse>> logIn(String login, String password) {
    return call(() -> {
      Account account = findAccount(login);
      if (account == null || !account.data.get("password").equals(password)) {
        return new CabinetResponse<>(error("Wrong e-mail or password"));
      }
      return new CabinetResponse<>(new RegistrationResponse(openSession(account), null));
    });
  }

  public Observable<CabinetResponse<String>> recoverPassword(String email) {
    return call(() -> findAccount(email) == null
        ? new CabinetResponse<>(error("No account with this e-mail"))
        : new CabinetResponse<>("Instructions to restore the password were sent to " + email));
  }

  public Observable<CabinetResponse<UserProfile>> getProfile() {
    return call(() -> {
      Account account = sessions.get(accessTokenHolder.getAccessToken());
      return account == null ? new CabinetResponse<>(error("Sign in first")) : new CabinetResponse<>(
          new UserProfile(account.data.get("name"), account.data.get("phone"),
              account.data.get("email"), account.bonuses));
    });
  }

  public Observable<CabinetResponse<List<Order>>> getOrders() {
    return call(() -> {
      Account account = sessions.get(accessTokenHolder.getAccessToken());
      return account == null ? new CabinetResponse<>(error("Sign in first"))
          : new CabinetResponse<>(new ArrayList<>(account.orders));
    });
  }

  /** The shop server records here an order placed under a session; it earns 5% in bonuses. */
  public synchronized void addOrder(String accessToken, Order order) {
    Account account = sessions.get(accessToken);
    if (account != null) {
      account.orders.add(0, order);
      account.bonuses += order.getTotalCost() / 20;
    }
  }

  private Account findAccount(String email) {
    for (Account account : accounts) {
      if (account.data.get("email").equalsIgnoreCase(email)) return account;
    }
    return null;
  }

  private String openSession(Account account) {
    String token = UUID.randomUUID().toString();
    sessions.put(token, account);
    return token;
  }

  private static CabinetError error(String message) {
    return new CabinetError(CabinetResponse.ResponseStatus.ERROR, message);
  }

  private <T> Observable<T> call(Callable<T> request) {
    return Observable.fromCallable(() -> {
      synchronized (this) {
        return request.call();
      }
    }).subscribeOn(Schedulers.io());
  }
}
