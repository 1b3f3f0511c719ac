/*
 * Checks WebStaticFragment, the in-app web page. It covers what the page loads for a URL, an
 * article, raw content, a PDF or a payment page, how its WebViewClient routes links, and how back
 * walks the web history before leaving the page. Pages are opened either through the app's own
 * navigation or by open(), which puts the fragment in the container directly.
 */
package com.melranor.reference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melranor.reference.fragments.LoginFragment;
import com.melranor.reference.fragments.RegistrationFragment;
import com.melranor.reference.fragments.support.WebStaticFragment;
import com.melranor.reference.utils.check_providers.PhoneCheckProvider;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The in-app web page, its links, and the terms. */
public class WebPageTest extends AppTestBase {

  /**
   * Replaces the current screen and adds it to the back stack, so back returns to the screen
   * before. The WebView is looked up in the new fragment after idle() has run the commit.
   */
  private WebView open(Fragment page) {
    activity.getSupportFragmentManager().beginTransaction()
        .replace(R.id.container, page).addToBackStack(null).commit();
    idle();
    return find(R.id.webView);
  }

  private String loaded() {
    return shadowOf((WebView) find(R.id.webView)).getLastLoadedUrl();
  }

  @Test public void termsOpenInWebPageAndBackWalksItsHistory() {
    tapActionBar(R.id.action_profile);
    tap(find(R.id.to_registration_button));
    tap(find(R.id.personal_data_text_view));
    assertEquals("Terms of use", activity.getTitle().toString());
    assertEquals("http://localhost:8080/terms", loaded());
    // 8 is View.GONE, so the progress indicator is hidden.
    assertEquals(8, find(R.id.progress).getVisibility());
    // Fills the shadow WebView's history with two pages, so the next back steps the page back
    // instead of leaving it.
    shadowOf((WebView) find(R.id.webView)).pushEntryToHistory("http://localhost:8080/terms");
    shadowOf((WebView) find(R.id.webView)).pushEntryToHistory("http://localhost:8080/terms/delivery");
    activity.onBackPressed();
    idle();
    assertEquals("http://localhost:8080/terms", ((WebView) find(R.id.webView)).getUrl());
    // The page is now at its first history entry, so back leaves it for the registration form.
    activity.onBackPressed();
    idle();
    assertTrue(screen() instanceof RegistrationFragment);
  }

  @Test public void linksAreHandedToApps() {
    WebView web = open(WebStaticFragment.getInstanceToUrl("http://localhost:8080/news", "News"));
    WebViewClient client = shadowOf(web).getWebViewClient();
    // A true result means the client handled the link itself. Mail and phone links start outside
    // activities, and a link to login opens the app's login screen; a plain site page returns
    // false and is left to the WebView.
    assertTrue(client.shouldOverrideUrlLoading(web, "mailto:shop@example.com"));
    assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).getNextStartedActivity().getAction());
    assertTrue(client.shouldOverrideUrlLoading(web, "tel:+79001234567"));
    assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
    assertFalse(client.shouldOverrideUrlLoading(web, "http://localhost:8080/about"));
    assertTrue(client.shouldOverrideUrlLoading(web, "http://localhost:8080/login"));
    idle();
    fill(R.id.login_fields_layout, "anna@example.com", "secret");
    tap(find(R.id.login_button));
    // After signing in, the app goes back to the web page rather than the profile.
    assertTrue(screen() instanceof WebStaticFragment);
    web = find(R.id.webView);
    assertTrue(shadowOf(web).getWebViewClient()
        .shouldOverrideUrlLoading(web, "http://localhost:8080/registration?from=menu"));
    idle();
    assertTrue(screen() instanceof RegistrationFragment);
  }

  @Test public void articlesContentPdfAndPayPages() {
    WebView web = open(WebStaticFragment.getInstanceForArticle("1", "Autumn", "http://localhost:8080/menu"));
    assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Autumn menu"));
    tap(find(R.id.showMoreWebViewBtn));
    assertEquals("http://localhost:8080/menu", loaded());
    // An unknown article id shows a toast.
    open(WebStaticFragment.getInstanceForArticle("404", "Missing"));
    assertEquals("No article with id 404", ShadowToast.getTextOfLatestToast());
    web = open(WebStaticFragment.getInstanceForContent("<p>Hello</p>", "Hello"));
    assertEquals("<p>Hello</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    open(WebStaticFragment.getInstanceToUrl("http://localhost:8080/menu.pdf", "Menu"));
    // A PDF address is loaded wrapped in another URL, which carries it as its url parameter.
    assertTrue(loaded().endsWith("url=http://localhost:8080/menu.pdf"));
    open(WebStaticFragment.getInstanceToPay("http://localhost:8080/pay", "Pay", new PhoneCheckProvider()));
    // The payment page hides the cart action; going back to the previous page brings it back.
    assertNull(activity.findViewById(R.id.action_cart));
    activity.onBackPressed();
    idle();
    assertNotNull(activity.findViewById(R.id.action_cart));
  }
}
