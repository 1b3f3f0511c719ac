package ru.terrakok.cicerone;

/**
 * Stand-in for Cicerone's Router (not served from a registry): hands each navigation command to
 * the navigator that is set, and drops commands while none is.
 */
public class Router {

  /** Carries the commands out; the screen host sets itself here. */
  public interface Navigator {
    void navigateTo(String screenKey, Object data);

    void replaceScreen(String screenKey);

    void backTo(String screenKey);

    void exit();
  }

  private Navigator navigator;

  public void setNavigator(Navigator navigator) {
    this.navigator = navigator;
  }

  public void navigateTo(String screenKey, Object data) {
    // Cicerone itself buffers commands until a navigator is set; this stub drops them instead.
    if (navigator != null) navigator.navigateTo(screenKey, data);
  }

  public void replaceScreen(String screenKey) {
    if (navigator != null) navigator.replaceScreen(screenKey);
  }

  public void backTo(String screenKey) {
    if (navigator != null) navigator.backTo(screenKey);
  }

  public void exit() {
    if (navigator != null) navigator.exit();
  }
}
