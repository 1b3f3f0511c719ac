/*
 * Keeps one router, one cart and one shop client for the whole process, and exposes itself through
 * a static instance so screens can reach them.
 */
package com.melranor.reference;

import android.app.Application;

import com.melranor.client.ApiExecutor;
import com.melranor.reference.utils.Cart;

import ru.terrakok.cicerone.Router;

/** The app: holds the router, the shop server's client and the cart. */
public class ReferenceApplication extends Application {

  private static ReferenceApplication instance;

  private final Router router = new Router();
  private final Cart cart = new Cart();
  private ApiExecutor executor;

  public static ReferenceApplication getInstance() {
    return instance;
  }

  @Override public void onCreate() {
    super.onCreate();
    // The instance is set only here, so getInstance returns null until onCreate has run.
    instance = this;
    executor = new ApiExecutor(getString(R.string.shop_url));
  }

  public Router getRouter() {
    return router;
  }

  public ApiExecutor getExecutor() {
    return executor;
  }

  public Cart getCart() {
    return cart;
  }
}
