/*
 * Shows one article fetched by the id in the launching intent, either as a web page followed by
 * its comments or, when the article has a pelvadorId, as comments alone. onCreate wires the views,
 * registers the view-model observers and only then calls handleIntent. Once the article arrives,
 * articleCallback picks the path; on the web path the fragment's page-load callback reaches
 * onFinish, which shows the paywall mask or the comment pager. Like and collect requests go
 * through the view model, and their callbacks flip the local article state and redraw the bottom
 * bar. The font size is kept as an index from 0 to 3 in private preferences and turned into a
 * text-zoom percent by getFontPercent.
 */
package com.telrobex.information.article;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telrobex.comment.CommentFragment;
import com.telrobex.comment.common.widget.CommentBottomView;
import com.telrobex.comment.common.widget.FontSizeView;
import com.telrobex.information.ResourceIds;
import com.telrobex.information.article.view.InformationMaskView;
import com.telrobex.information.model.InformationArticle;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.widgets.notify.ToastUtils;
import com.telrobex.platform.common.widgets.viewpager.FragmentAdapter;
import com.sankuai.waimai.router.annotation.RouterUri;

import com.sankuai.waimai.router.Router;

/**
 * Screen for a single information article: a general article is shown in a web fragment with its
 * comments below it, and an article with a pelvadorId shows only comments. The bottom bar drives
 * like, collect, share and reply.
 */
@RouterUri(path = "/information")
public class InformationArticleActivity extends BaseActivity implements
        View.OnClickListener,
        SetSizePanel.SizeChangeListener,
        InformationGeneralArticleFragment.ArticleListener,
        CommentFragment.LoadedListener,
        CommentFragment.InputListener {

    /**
     * View model obtained in onCreate that loads the article and sends the like and collect
     * requests; its plots are observed with this activity as lifecycle owner.
     */
    private InfomationArticleCondition condition;

    private ImageView backView;
    private ImageView moreView;
    private TextView commentText;
    private CollapsingToolbarLayout collapsingLayout;

    /**
     * Stays null until articleCallback receives a non-null value, so every handler that reads it
     * must check it first.
     */
    private InformationArticle article;

    private FragmentAdapter adapter;

    private InformationGeneralArticleFragment articleFragment;
    private CommentFragment commentFragment;

    private ArticleLoading loading;
    private InformationMaskView maskView;
    private ViewPager viewPager;

    private CommentBottomView bottomView;
    private CoordinatorTouchLayout coordinatorLayout;

    /**
     * Makes showComments set the comment target once; hideMoreView clears it so the comment-only
     * path always goes ahead.
     */
    private boolean commentLoaded;
    /**
     * Size index, not a percent: 1 maps to 100 in getFontPercent and is also the default when
     * nothing is saved.
     */
    private int fontSize = 1;

    private Character<InformationArticle> articleCallback = new Character<InformationArticle>() {
        @Override
        public void onErrorReceived(Throwable error) {
            super.onErrorReceived(error);
            hideLoading();
            ToastUtils.show(InformationArticleActivity.this, error.getMessage());
        }

        @Override
        public void onValueReceived(InformationArticle value) {
            // The loading dialog opened here is closed by hideLoading, which showComments,
            // onLoaded, onFinish and onError all call.
            showLoading();
            if (value == null) {
                return;
            }
            article = value;
            // With an empty pelvadorId the general article page loads first and comments follow from
            // onFinish; otherwise the page is skipped and comments load at once.
            if (TextUtils.isEmpty(value.pelvadorId)) {
                showGeneralArticle();
            } else {
                hideMoreView();
                showComments();
            }
            refreshBottomView();
        }
    };

    private CommentBottomView.Listener bottomListener = new CommentBottomView.Listener() {
        @Override
        public void onLikeClick() {
            // Uses article.oid and article.type, while collect uses article.id; all of these
            // dereference article, so they do nothing until it has loaded.
            if (article == null) {
                return;
            }
            condition.like(article.oid, article.type);
        }

        @Override
        public void onTalkClick() {
            if (commentFragment == null || article == null) {
                return;
            }
            commentFragment.setHint(article.id);
            commentFragment.showReplyEditor(String.valueOf(article.oid), "", 0, null, false, 0);
        }

        @Override
        public void onShareClick() {
            ArticleShareHelper shareService = Router.getService(
                    ArticleShareHelper.class,
                    "service_article_sharing"
            );
            if (shareService != null) {
                if (article == null || article.shareInfo == null) {
                    return;
                }
                InformationArticle.ShareInfo info = article.shareInfo;
                shareService.shareStockArticle(
                        getActivity(),
                        "ArticleShare",
                        article.id,
                        info.title,
                        info.desc,
                        info.imgUrl,
                        info.link,
                        null,
                        null
                );
            }
        }

        @Override
        public void onCollectClick() {
            if (article == null) {
                return;
            }
            condition.collect(article.id);
        }
    };

    private Character<String> likeCallback = new Character<String>() {
        @Override
        public void onValueReceived(String value) {
            // Both fields move together: isLike 0 with liked 5 becomes isLike 1 with liked 6, and
            // a second success returns them to 0 and 5.
            article.isLike = article.isLike == 0 ? 1 : 0;
            article.liked = (article.isLike == 0 ? --article.liked : ++article.liked);
            refreshBottomView();
        }
    };
    private Character<Object> collectCallback = new Character<Object>() {
        @Override
        public void onValueReceived(Object value) {
            // Flips collected between 0 and 1, then sets the icon and shows the toast from the new
            // state instead of redrawing the whole bar.
            article.collected = (article.collected == 0 ? 1 : 0);
            bottomView.setCollection(article.isCollected());
            bottomView.showCollectToast(article.isCollected());
        }
    };

    /**
     * Returns index 1 (100%) when the key has never been written.
     */
    private int getSavedFontSize() {
        SharedPreferences preferences = getSharedPreferences("information_article", MODE_PRIVATE);
        return preferences
                .getInt("information_size", 1);
    }

    /**
     * Every value comes from article, so it must not be called before the article has loaded.
     */
    private void refreshBottomView() {
        bottomView.setCommentTotalNum(article.commentNum);
        bottomView.setLikedTotalNum(article.liked);
        bottomView.setLiked(article.isLike == 0);
        bottomView.setCollection(article.isCollected());
    }

    void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    protected void handleIntent(Intent intent) {
        String id = intent.getStringExtra("id");
        condition.loadArticle(id);
    }

    /**
     * commit writes synchronously, so the value is on disk before the next article screen reads
     * it.
     */
    void saveFontSize(int size) {
        getSharedPreferences("information_article", Context.MODE_PRIVATE)
                .edit()
                .putInt("information_size", size)
                .commit();
    }

    /**
     * The adapter and comment fragment are built on the first call and reused after it; the
     * fragment then gets this article's oid and type as its target.
     */
    void showComments() {
        hideLoading();
        if (commentLoaded) {
            return;
        }
        commentLoaded = true;

        if (commentFragment == null) {
            adapter = new FragmentAdapter(getSupportFragmentManager());
            commentFragment = new CommentFragment();
            commentFragment.setInputListener(this);
            commentFragment.setLoadedListener(this);
            adapter.addFragment(commentFragment);
            viewPager.setAdapter(adapter);
        }

        commentFragment.setTarget(article.oid, article.type);
    }

    /**
     * A single ArticleLoading is built lazily and reused for every later show.
     */
    void showLoading() {
        if (loading == null) {
            loading = new ArticleLoading(this);
        }
        loading.show();
    }

    protected void showGeneralArticle() {

        FragmentManager fm = getSupportFragmentManager();
        // Reuses the fragment under the "article" tag when the manager already holds it, so a
        // repeat article callback does not add a second web page. The saved font size is read only
        // when a new fragment is built; the callback is set on either.
        articleFragment = (InformationGeneralArticleFragment) fm.findFragmentByTag("article");
        if (articleFragment == null) {
            fontSize = getSavedFontSize();
            articleFragment = InformationGeneralArticleFragment.newInstance(article, getFontPercent(fontSize));
            fm.beginTransaction()
                    .replace(ResourceIds.IdRes.fl_information_article, articleFragment, "article")
                    .commit();
        }
        articleFragment.setArticleCallback(this);
    }

    /**
     * Clearing commentLoaded here is what lets the showComments call that follows in
     * articleCallback run on the comment-only path.
     */
    protected void hideMoreView() {
        moreView.setVisibility(View.GONE);
        commentLoaded = false;
    }

    /**
     * Does nothing when no web fragment was created, as on the comment-only path; size is an index
     * and is converted to a percent first.
     */
    @Override
    public void onFontSizeChanged(int size) {
        if (articleFragment == null) {
            return;
        }
        fontSize = size;
        articleFragment.setFontSize(getFontPercent(size));
    }

    @Override
    public void onInputChanged(String text) {
        if (bottomView != null) {
            bottomView.setCommentTalkText(text);
        }
    }

    @Override
    public void onError() {
        hideLoading();
    }

    @Override
    public void onClick(View v) {
        // The font panel is built before the article check, so without share info it is inflated
        // and then dropped with nothing shown; without a share service the click does nothing.
        if (v == moreView) {
            ArticleShareHelper shareHelper = Router.getService(ArticleShareHelper.class, "service_article_sharing");
            if (shareHelper != null) {
                // The font panel is shown in the share panel, above the platforms. Each change
                // applies the new size and persists it.
                View fontSizeView = LayoutInflater.from(this).inflate(ResourceIds.LayoutRes2.information_font_size, null);
                FontSizeView mFontSizeView = fontSizeView.findViewById(ResourceIds.IdRes.viewFontSize);
                mFontSizeView.setDefaultPosition(fontSize);
                mFontSizeView.setChangeCallbackListener(new FontSizeView.FontSizeChangeListener() {
                    @Override
                    public void onChanged(int position) {
                        fontSize = position;
                        onFontSizeChanged(fontSize);
                        saveFontSize(fontSize);
                    }
                });
                if (article == null || article.shareInfo == null) {
                    return;
                }
                shareHelper.shareStockArticle(
                        getActivity(),
                        "ArticleShare",
                        article.id,
                        article.shareInfo.title,
                        article.shareInfo.desc,
                        article.shareInfo.imgUrl,
                        article.shareInfo.link,
                        fontSizeView,
                        null
                );
            }
        } else if (v == backView) {
            this.finish();
        }
    }

    /**
     * Observers are registered before handleIntent so the article result from loadArticle is
     * delivered to articleCallback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(ResourceIds.LayoutRes2.activity_general_article);
        condition = ArchitectureUtil.getActivityViewModel(this, InfomationArticleCondition.class);

        coordinatorLayout = findViewById(ResourceIds.IdRes.coordinator_article);
        collapsingLayout = findViewById(ResourceIds.IdRes.viewCollapsing);
        backView = findViewById(ResourceIds.IdRes.iv_back);
        backView.setOnClickListener(this);
        commentText = findViewById(ResourceIds.IdRes.tv_article_comment_text);
        moreView = findViewById(ResourceIds.IdRes.iv_article_more);
        moreView.setOnClickListener(this);
        maskView = findViewById(ResourceIds.IdRes.view_information_mask);

        bottomView = findViewById(ResourceIds.IdRes.layout_comment);
        bottomView.setCommentBottomViewListener(bottomListener);

        viewPager = findViewById(ResourceIds.IdRes.vp_article);
        condition.articlePlot.observe(this, articleCallback);

        // Like and collect failures go to the shared API error listener, while article failures
        // reach articleCallback.onErrorReceived.
        condition.likePlot.observeErrors(this, ApiManager.createErrorListener(this));
        condition.likePlot.observe(this, likeCallback);
        condition.collectPlot.observeErrors(this, ApiManager.createErrorListener(this));
        condition.collectPlot.observe(this, collectCallback);

        handleIntent(getIntent());
    }

    @Override
    public void onPageStart() {

    }

    /**
     * Called by the comment fragment once its list has loaded; the comment heading appears only
     * then.
     */
    @Override
    public void onLoaded() {
        commentText.setVisibility(View.VISIBLE);
        hideLoading();
    }

    /**
     * Reached from the web fragment after its page finishes loading; articles that never loaded
     * stop here.
     */
    @Override
    public void onFinish() {
        hideLoading();
        if (article == null) {
            return;
        }
        if (article.isPay()) {
            //付费文章直接显示遮罩
            coordinatorLayout.setDispatch(true);
            // The collapsing toolbar switches to exit-until-collapsed and the comment pager is
            // hidden, so paid articles never reach showComments.
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingLayout.getLayoutParams();
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            collapsingLayout.getLayoutParams();
            maskView.setVisibility(View.VISIBLE);
            if (article.disclaimer != null) {
                maskView.setDisclaimer(article.disclaimer.content);
            }
            viewPager.setVisibility(View.GONE);
            return;
        }
        showComments();
    }


    /**
     * Maps an index to a WebView text-zoom percent, 10 points apart: index 2 gives 110, and any
     * value outside 0 to 3 falls back to 100.
     */
    int getFontPercent(int size) {
        switch (size) {
            case 0:
                return 90;
            case 1:
                return 100;
            case 2:
                return 110;
            case 3:
                return 120;
            default:
                return 100;
        }
    }
}
