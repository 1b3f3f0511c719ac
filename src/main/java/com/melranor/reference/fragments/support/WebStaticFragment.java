/*
 * Shows web content in a WebView: a remote URL, an inline HTML string, or an article body fetched
 * in the background, with an optional "show more" button. The factory methods put the values into
 * the arguments, and onCreate passes them through the setters; the setters load content only once
 * the WebView exists. loadContent picks which source to display, and the urlSetted and dataSetted
 * flags keep a loaded source from reloading until a setter or onPause clears them. Link clicks go
 * through a static list of check providers shared by all instances; a payment instance adds its
 * own provider and hides the action bar buttons while it is shown.
 */
package com.melranor.reference.fragments.support;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.melranor.client.models.Action;
import com.melranor.client.models.ActionType;
import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.fragments.BasicContentFragment;
import com.melranor.reference.utils.FragmentActionHandler;
import com.melranor.reference.utils.check_providers.AuthenticationCheckProvider;
import com.melranor.reference.utils.check_providers.CheckProvider;
import com.melranor.reference.utils.check_providers.EmailCheckProvider;
import com.melranor.reference.utils.check_providers.PhoneCheckProvider;
import com.melranor.reference.utils.check_providers.RegistrationCheckProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WebStaticFragment extends BasicContentFragment {

    private static final String ARG_URL = "url";
    private static final String ARG_HTML = "html";
    private static final String ARG_TITLE = "title";
    private static final String ARG_ID = "id";
    private static final String ARG_MORE_URL = "showMoreUrl";
    private static final String ARG_PROVIDER = "provider";

    /**
     * Static, so every instance shares it. The first onCreate fills it with four providers. A
     * payment instance adds its provider in onCreate and removes it in onDestroy.
     */
    private static List<CheckProvider> checkProviders = new ArrayList<>();

    private WebView webView;
    private View progress;
    View showMoreBtn;

    private String url;

    private String content;

    private String pageTitle;

    private String articleId;

    private String showMoreUrl = "";

    /**
     * Each flag turns true once its source has been sent to the WebView. The matching setter and
     * onPause set it back to false, so the next loadContent sends the source again.
     */
    private boolean urlSetted;
    private boolean dataSetted;

    /**
     * Holds this fragment so that check can reach the current activity from inside the
     * WebViewClient callbacks.
     */
    private Fragment fragment;

    /**
     * The subscription for the article fetch; onDestroy unsubscribes it.
     */
    private Subscription s;

    private boolean isInstanceToPay = false;

    /**
     * Builds the same arguments as getInstanceToUrl, for callers that create the fragment through
     * newInstance.
     */
    public static Bundle getBundleToUrl(String url, String pageTitle) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_URL, url);
        args.putSerializable(ARG_TITLE, pageTitle);
        return args;
    }

    public static WebStaticFragment newInstance(Bundle args) {
        WebStaticFragment fragment = new WebStaticFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static WebStaticFragment getInstanceToUrl(String url, String pageTitle) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_URL, url);
        args.putSerializable(ARG_TITLE, pageTitle);
        WebStaticFragment fragment = new WebStaticFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static WebStaticFragment getInstanceForContent(String htmlContent, String pageTitle) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_HTML, htmlContent);
        args.putSerializable(ARG_TITLE, pageTitle);
        WebStaticFragment fragment = new WebStaticFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static WebStaticFragment getInstanceForArticle(String articleId, String actionTitle) {
        // An empty showMoreUrl keeps the "show more" button hidden.
        return getInstanceForArticle(articleId, actionTitle, "");
    }

    public static WebStaticFragment getInstanceForArticle(String articleId, String actionTitle, String showMoreUrl) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_ID, articleId);
        args.putSerializable(ARG_TITLE, actionTitle);
        args.putSerializable(ARG_MORE_URL, showMoreUrl);
        WebStaticFragment fragment = new WebStaticFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The provider goes into the arguments with putSerializable, so it must be Serializable. In
     * onCreate it is added to the shared provider list.
     */
    public static WebStaticFragment getInstanceToPay(String url, String pageTitle, CheckProvider provider) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_URL, url);
        args.putSerializable(ARG_TITLE, pageTitle);
        args.putSerializable(ARG_PROVIDER, provider);
        WebStaticFragment fragment = new WebStaticFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setUrl(String url) {
        // Clearing the flag makes the next loadContent load the URL again, even if it is
        // unchanged.
        urlSetted = false;
        this.url = url;
        Log.i("UrlTAG", "setUrl - URL: " + url);
        if (webView != null) {
            loadContent();
        }

    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        dataSetted = false;
        if (webView != null) {
            loadContent();
        }
    }

    public void setPageTitle(String pageTitle) {
        // Titles longer than 30 characters are cut to their first 30 characters and "..." is
        // added; a 45-character title becomes 33 characters.
        if (pageTitle.length() > 30) {
            StringBuilder sb = new StringBuilder(pageTitle);
            sb.delete(30, pageTitle.length());
            sb.append("...");
            this.pageTitle = sb.toString();
        } else {
            this.pageTitle = pageTitle;
        }
        if (webView != null) {
            loadContent();
        }
    }

    /**
     * No flag guards the article, so each loadContent that reaches the article branch fetches it
     * again.
     */
    public void setArticleId(String articleId) {
        this.articleId = articleId;
        if (webView != null) {
            loadContent();
        }
    }

    @Override
    protected View getContentView() {
        return webView;
    }

    @Override
    protected View getProgressView() {
        return progress;
    }

    @Override
    protected String getTitle() {
        return pageTitle == null ? getString(R.string.information_title) : pageTitle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = this;
        // The list is filled only when it is empty, so the four default providers are added once
        // for the life of the static list, not once per fragment.
        if (checkProviders.isEmpty()) {
            checkProviders.add(new EmailCheckProvider());
            checkProviders.add(new PhoneCheckProvider());
            checkProviders.add(new RegistrationCheckProvider());
            checkProviders.add(new AuthenticationCheckProvider());
        }


        Bundle args = getArguments();
        // The WebView is not created yet at this point, so these setters only store their values;
        // loading starts later, from onResume.
        if (args.getString(ARG_URL) != null) {
            setUrl(args.getString(ARG_URL));
        }
        if (args.getString(ARG_TITLE) != null) {
            setPageTitle(args.getString(ARG_TITLE));
        }
        if (args.getString(ARG_HTML) != null) {
            setContent(args.getString(ARG_HTML));
        }
        if (args.getString(ARG_ID) != null) {
            setArticleId(args.getString(ARG_ID));
        }
        if (args.getString(ARG_MORE_URL) != null) {
            showMoreUrl = args.getString(ARG_MORE_URL);
        }
        if (args.getSerializable(ARG_PROVIDER) != null) {
            checkProviders.add((CheckProvider) args.getSerializable(ARG_PROVIDER));
            isInstanceToPay = true;
        }
        // Saved values override the values from the arguments. The URL is saved under "url", the
        // same key as ARG_URL.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(ARG_URL)) {
                url = savedInstanceState.getString(ARG_URL);
            }
            if (savedInstanceState.containsKey("content")) {
                content = savedInstanceState.getString("content");
            }
            if (savedInstanceState.containsKey("pageTitle")) {
                pageTitle = savedInstanceState.getString("pageTitle");
            }
        }
        // Hides the action bar buttons; onResume hides them again, and onStop shows them.
        if (isInstanceToPay && getActivity() instanceof MainDashboardActivity)
            ((MainDashboardActivity) getActivity()).hideActionBarButtons();
    }

    @Override
    public void onResume() {
        super.onResume();
        // By the time onResume runs, onCreateView has created the WebView, so this is where the
        // content is loaded for the first time, and loaded again after each pause.
        if (webView != null) {
            webView.onResume();
            loadContent();
        }
        if (isInstanceToPay && getActivity() instanceof MainDashboardActivity)
            ((MainDashboardActivity) getActivity()).hideActionBarButtons();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
        // Cleared so that, on return, onResume loads the URL or HTML again.
        urlSetted = false;
        dataSetted = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isInstanceToPay && getActivity() instanceof MainDashboardActivity)
            ((MainDashboardActivity) getActivity()).showActionBarButtons();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.clearHistory();
            // A blank page is loaded before the reference is dropped, so the old page no longer
            // shows.
            webView.loadUrl("about:blank");
            webView = null;
        }
        if (s != null) {
            s.unsubscribe();
        }
        // Removes this instance's provider from the shared list. When no provider argument was
        // given, null is passed and no element matches.
        checkProviders.remove(getArguments().getSerializable(ARG_PROVIDER));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View res = inflater.inflate(R.layout.fragment_web_static, container, false);
        webView = res.findViewById(R.id.webView);
        progress = res.findViewById(R.id.progress);
        webView.requestFocus(View.FOCUS_DOWN);
        // JavaScript and DOM storage are enabled for the pages that are loaded.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Both overloads send the URL through check; the request-based one is for API level 24 and
        // up. Returning true stops the WebView from loading that URL itself.
        webView.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return check(request.getUrl().toString(), view);
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return check(url, view);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }
        });

        showMoreBtn = res.findViewById(R.id.showMoreWebViewBtn);
        // The button shows only when showMoreUrl is not empty, and a tap opens it as an OPEN_URL
        // action.
        showMoreBtn.setVisibility(!showMoreUrl.isEmpty() ? View.VISIBLE : View.GONE);
        if (!showMoreUrl.isEmpty()) {
            showMoreBtn.setOnClickListener(view -> {
                FragmentActionHandler.doAction(getActivity(), new Action(ActionType.OPEN_URL, showMoreUrl), false);
            });
        }

        return res;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each value is saved only when it is set; onCreate reads them back under the same keys.
        if (url != null) {
            outState.putString("url", url);
        }
        if (content != null) {
            outState.putString("content", content);
        }
        if (pageTitle != null) {
            outState.putString("pageTitle", pageTitle);
        }
    }

    @Override
    public boolean onBackPressed() {
        boolean res = false;
        // onBackPressed uses webView directly, so it relies on the view having been created.
        if (webView.canGoBack()) {
            Log.i("UrlTAG", "webView.getUrl = " + webView.getUrl());
            if (!webView.getUrl().equals(url)) {
                webView.goBack();
                res = true;
            }
        }
        return res;
    }

    /**
     * Only one branch runs per call: the URL if set and not yet loaded, otherwise the HTML if set
     * and not yet loaded, otherwise the article if an id is set.
     */
    private void loadContent() {
        if (url != null && !urlSetted) {
            // PDF URLs open through an external document viewer instead of being loaded directly.
            if (isPdf(url)) {
                openPdf(url);
            } else {
                webView.loadUrl(url);
            }
            urlSetted = true;
        } else if (content != null && !dataSetted) {
            dataSetted = true;
            webView.loadDataWithBaseURL("", content, "text/html", "utf-8", "");
        } else if (articleId != null) {
            // The record is fetched on an I/O thread and delivered on the main thread; on failure,
            // the error message is shown in a toast.
            s = Observable.fromCallable(() -> {
                        return ReferenceApplication.getInstance().getExecutor().getNewsRecord(articleId);
                    }
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            body -> {
                                webView.loadDataWithBaseURL("", body, "text/html", "utf-8", "localhost/article");
                            },
                            throwable -> {
                                Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_LONG).show();
                            });

        }
    }

    private boolean isPdf(String url) {
        // This is a substring match, so a URL such as "a.pdf?x=1" also counts as a PDF.
        return url.contains(".pdf");
    }

    private void openPdf(String url) {
        webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + url);

    }

    // Lets the check providers handle the URL; the page is reloaded when one of them does.
    private boolean check(String url, WebView webView) {
        // Providers are tried in list order: the four defaults first, then any payment provider.
        // The loop stops at the first provider that returns true.
        boolean res = false;
        for (CheckProvider checkProvider : checkProviders) {
            if (checkProvider.check(url, fragment.getActivity())) {
                webView.reload();
                res = true;
                break;
            }
        }
        return res;
    }

    private Map<String, String> additionalHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("HTTP_X_REQUESTED_WITH", "melranor_android");
        return map;
    }
}
