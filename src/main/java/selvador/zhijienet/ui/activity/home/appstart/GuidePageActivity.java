/*
 * Runs a four-page swipeable introduction whose pictures sway in looping animations, then leads to
 * the login screen or to CollectInformationActivity. onCreate inflates the four layouts once and
 * gives them to MyViewPagerAdapter, which adds and removes those same views and, on each add,
 * looks that page's images up into the activity's fields. animatePage reads those fields, so a
 * page can be animated only after the adapter has added it; it runs for page one at start and from
 * onPageSelected afterwards. On page four, a join button opens login and a leftward drag, gated by
 * preindex, opens the other screen.
 */
package selvador.zhijienet.ui.activity.home.appstart;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.ui.activity.home.CollectInformationActivity;
import selvador.zhijienet.ui.activity.home.login.LoginActivity2;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.TargetTransformer;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to its own pager so that selecting a page starts that page's animations; scroll offsets
 * and scroll state are not used.
 */
public class GuidePageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * The pager that shows the guide pages; onCreate gives it the adapter, the page transformer
     * and this activity as page listener.
     */
    ViewPager mContainer;

    private MyViewPagerAdapter mPagerAdapter;

    /**
     * Page one's images, filled by instantiateItem when the pager adds that page and read by
     * animatePage and destroyItem; they stay null until then.
     */
    private ImageView mOfferBgImg;
    private ImageView mOfferImg;
    private ImageView mTieImg;
    private ImageView mBriefcaseImg;

    /**
     * Page two's images, filled by instantiateItem in the same way as page one's.
     */
    private ImageView mPromoteBgImg;
    private ImageView mPromoteImg;
    private ImageView mNoteImg;
    private ImageView mPintuImg;

    /**
     * Page three's images, filled by instantiateItem when that page is added.
     */
    private ImageView mAnswerBgImg;
    private ImageView mAnswerImg;
    private ImageView mCupImg;
    private ImageView mGoldMedalImg;

    /**
     * Page four's images and join button; this is the only page whose view gets a touch listener
     * and a click handler.
     */
    private ImageView mFindBgImg;
    private ImageView mFindImg;
    private ImageView mBufuImg;
    private ImageView mInformationImg;
    private TextView mAtoncejoin;

    /**
     * Index of the last page whose animations all started; mOnTouchListener acts only while it
     * equals view_4. It starts at 0 and is not updated when animatePage stops on a null view.
     */
    private int preindex = 0;

    /**
     * The four page views in page order, inflated once in onCreate and reused each time the
     * adapter adds a page back.
     */
    List<View> mList = new ArrayList<View>();

    /**
     * Page positions used by the switches in the adapter and in animatePage; they match the order
     * of mList.
     */
    private static final int view_1 = 0;
    private static final int view_2 = 1;
    private static final int view_3 = 2;
    private static final int view_4 = 3;

    private int mScreenW, mScreenH;

    /**
     * Touch x from the last ACTION_DOWN and from the latest move or lift on page four; their
     * difference tells whether the finger went left.
     */
    private int mX1 = 0, mX2 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_page);
        ButterKnife.bind(this);
        Utils.initBlackStatusBar(getWindow());
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenW = dm.widthPixels;
        mScreenH = dm.heightPixels;
        LayoutInflater inflater = LayoutInflater.from(this);

        // Inflated with no parent and not attached, so each view can be added to the pager later
        // by instantiateItem.
        View view1 = inflater.inflate(R.layout.guide_page_one, null, false);
        View view2 = inflater.inflate(R.layout.guide_page_two, null, false);
        View view3 = inflater.inflate(R.layout.guide_page_three, null, false);
        View view4 = inflater.inflate(R.layout.guide_page_four, null, false);

        mList.add(view1);
        mList.add(view2);
        mList.add(view3);
        mList.add(view4);

        // The adapter keeps this same list, so index i here is page i.
        mPagerAdapter = new MyViewPagerAdapter(mList);
        mContainer.setAdapter(mPagerAdapter);
        mContainer.setPageTransformer(true, new TargetTransformer());
        mContainer.addOnPageChangeListener(this);

        // If the adapter has not yet added page one, its image fields are still null, this call
        // ends in animatePage's catch, and page one is animated instead when instantiateItem
        // reaches it.
        animatePage(view_1);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // animatePage needs the fields of the selected page; if the adapter has not added that
        // page yet, the call stops silently in its catch.
        animatePage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Adapter over a fixed list of prebuilt views; it inflates nothing itself and, as a side
     * effect of adding a page, points the activity's fields at that page's child views.
     */
    private class MyViewPagerAdapter extends PagerAdapter {
        private List<View> mListViews = new ArrayList<View>();;

        public MyViewPagerAdapter(List<View> mListViews) {
            // The caller's list replaces the empty one from the field initializer, so the adapter
            // and mList share one list object.
            this.mListViews = mListViews;//构造方法，参数是我们的页卡，这样比较方便。

        }

        @Override
        public int getCount() {
            return mListViews.size();//返回页卡的数量
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity check is enough because instantiateItem returns the page view itself as
            // the key object.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Before the pager drops a page, the bitmap behind that page's main image background
            // is freed, then the view is detached; the page's other images are left as they are.
            View view = mListViews.get(position);

            switch (position) {

                case view_1:
                    // getBackground returns null when no background is set, hence the check; the
                    // cast needs the background to be a BitmapDrawable.
                    BitmapDrawable drawable1 = (BitmapDrawable) mOfferImg.getBackground();
                    if (drawable1 != null) {
                        drawable1.getBitmap().recycle();
                    }
                    break;
                case view_2:
                    BitmapDrawable drawable2 = (BitmapDrawable) mPromoteImg.getBackground();
                    if (drawable2 != null) {
                        drawable2.getBitmap().recycle();
                    }
                    break;
                case view_3:
                    BitmapDrawable drawable3 = (BitmapDrawable) mAnswerImg.getBackground();
                    if (drawable3 != null) {
                        drawable3.getBitmap().recycle();
                    }
                    break;
                case view_4:
                    BitmapDrawable drawable4 = (BitmapDrawable) mFindImg.getBackground();
                    if (drawable4 != null) {
                        drawable4.getBitmap().recycle();
                    }
                    break;
            }
            // The view is detached but stays in mListViews, so instantiateItem can add the same
            // object back later.
            container.removeView(view);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Adds the stored view for this position, re-reads its children into the activity's
            // fields, and returns the view as the page key.
            View view = mListViews.get(position);
            container.addView(view, 0);

            switch (position) {

                case view_1:
                    mOfferImg = (ImageView) view.findViewById(R.id.offer_img);
                    mOfferBgImg = (ImageView) view.findViewById(R.id.offer_bg_img);
                    mTieImg = (ImageView) view.findViewById(R.id.tie_img);
                    mBriefcaseImg = (ImageView) view.findViewById(R.id.briefcase_img);
                    // Page one is animated here because the same call in onCreate can run before
                    // these fields exist; the other pages wait for onPageSelected.
                    animatePage(view_1);
                    break;
                case view_2:
                    mPromoteImg = (ImageView) view.findViewById(R.id.promote_img);
                    mPromoteBgImg = (ImageView) view.findViewById(R.id.promote_bg_img);
                    mNoteImg = (ImageView) view.findViewById(R.id.note_img);
                    mPintuImg = (ImageView) view.findViewById(R.id.pintu_img);
                    break;
                case view_3:
                    mAnswerImg = (ImageView) view.findViewById(R.id.answer_img);
                    mAnswerBgImg = (ImageView) view.findViewById(R.id.answer_bg_img);
                    mCupImg = (ImageView) view.findViewById(R.id.cup_img);
                    mGoldMedalImg = (ImageView) view.findViewById(R.id.gold_medal_img);
                    break;
                case view_4:
                    mFindBgImg = (ImageView) view.findViewById(R.id.find_bg_img);
                    mFindImg = (ImageView) view.findViewById(R.id.find_img);
                    mBufuImg = (ImageView) view.findViewById(R.id.bufu_img);
                    mInformationImg = (ImageView) view.findViewById(R.id.information_img);
                    mAtoncejoin = (TextView) view.findViewById(R.id.at_once_join);
                    // The swipe listener goes on page four's root view only; its preindex check
                    // keeps it inactive until page four's animations have started.
                    view.setOnTouchListener(mOnTouchListener);
                    mAtoncejoin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes the login screen to Utils.startActivity and finishes this
                            // activity, so back does not return to the guide.
                            Utils.startActivity(GuidePageActivity.this, LoginActivity2.class);
                            finish();
                        }
                    });
                    break;
            }

            return mListViews.get(position);
        }

    }// end class MyViewPagerAdapter

    /**
     * 动画
     */
    private void animatePage(int position) {

        // Each page gets three endlessly repeating translations; REVERSE sends each image out and
        // back, so it sways around its layout position. Deltas are fractions of the image's own
        // size: -0.05f on a 200 px wide image is 10 px left.
        TranslateAnimation animation ;
        // Any exception, such as clearAnimation on a field that instantiateItem has not filled
        // yet, skips the rest of the page, including the preindex update.
        try {
            switch (position) {
                case view_1:
                    LinearInterpolator linearInterpolator = new LinearInterpolator();
                    animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.05f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.05f);
                    animation.setDuration(2500);
                    animation.setInterpolator(linearInterpolator);
                    animation.setRepeatCount(Animation.INFINITE);
                    animation.setRepeatMode(Animation.REVERSE);
                    // Clearing first drops any running sway, so selecting a page again restarts
                    // each image from its start.
                    mOfferBgImg.clearAnimation();
                    mOfferBgImg.startAnimation(animation);

                    // The briefcase eases in and out, slowing at both ends of its 2.5 s sweep,
                    // while the other two page-one images move at a constant speed.
                    AccelerateDecelerateInterpolator decelerateInterpolator = new AccelerateDecelerateInterpolator();
                    animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.15f);
                    animation.setDuration(2500);
                    animation.setInterpolator(decelerateInterpolator);
                    animation.setRepeatMode(Animation.REVERSE);
                    animation.setRepeatCount(Animation.INFINITE);//设置重复次数
                    mBriefcaseImg.clearAnimation();
                    mBriefcaseImg.startAnimation(animation);

                    animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.05f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.2f);
                    // The tie's 3 s period differs from the 2.5 s of the background, so the two
                    // drift out of step.
                    animation.setDuration(3000);
                    animation.setInterpolator(linearInterpolator);
                    animation.setRepeatMode(Animation.REVERSE);
                    animation.setRepeatCount(Animation.INFINITE);//设置重复次数
                    mTieImg.clearAnimation();
                    mTieImg.startAnimation(animation);
                    break;
                case view_2:
                    LinearInterpolator linearInterpolator1 = new LinearInterpolator();
                    // With REVERSE, one full sway is two durations: this 3 s animation takes 6 s
                    // to go out and come back.
                    animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.05f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.05f);
                    animation.setDuration(3000);
                    animation.setInterpolator(linearInterpolator1);
                    animation.setRepeatCount(Animation.INFINITE);
                    animation.setRepeatMode(Animation.REVERSE);
                    mPromoteBgImg.clearAnimation();
                    mPromoteBgImg.startAnimation(animation);

                    // The note moves furthest sideways on page two, 0.2 of its width to the left.
                    animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.2f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.05f);
                    animation.setDuration(2500);
                    animation.setInterpolator(linearInterpolator1);
                    animation.setRepeatMode(Animation.REVERSE);
                    animation.setRepeatCount(Animation.INFINITE);//设置重复次数
                    mNoteImg.clearAnimation();
                    mNoteImg.startAnimation(animation);

                    animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.05f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.2f);
                    animation.setDuration(3000);
                    animation.setInterpolator(linearInterpolator1);
                    animation.setRepeatMode(Animation.REVERSE);
                    animation.setRepeatCount(Animation.INFINITE);//设置重复次数
                    mPintuImg.clearAnimation();
                    mPintuImg.startAnimation(animation);
                    break;

                case view_3:
                    LinearInterpolator linearInterpolator2 = new LinearInterpolator();
                    animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.05f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.05f);
                    animation.setDuration(2500);
                    animation.setInterpolator(linearInterpolator2);
                    animation.setRepeatCount(Animation.INFINITE);
                    animation.setRepeatMode(Animation.REVERSE);
                    mAnswerBgImg.clearAnimation();
                    mAnswerBgImg.startAnimation(animation);

                    // The cup moves right and up while the medal below moves right and down, with
                    // 3 s and 2.5 s periods.
                    animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.2f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.1f);
                    animation.setDuration(3000);
                    animation.setInterpolator(linearInterpolator2);
                    animation.setRepeatCount(Animation.INFINITE);//设置重复次数
                    animation.setRepeatMode(Animation.REVERSE);
                    mCupImg.clearAnimation();
                    mCupImg.startAnimation(animation);

                    animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.2f);
                    animation.setDuration(2500);
                    animation.setInterpolator(linearInterpolator2);
                    animation.setRepeatCount(Animation.INFINITE);//设置重复次数
                    animation.setRepeatMode(Animation.REVERSE);
                    mGoldMedalImg.clearAnimation();
                    mGoldMedalImg.startAnimation(animation);
                    break;

                case view_4:
                    LinearInterpolator linearInterpolator3 = new LinearInterpolator();
                    animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.05f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.05f);
                    animation.setDuration(2500);
                    animation.setInterpolator(linearInterpolator3);
                    animation.setRepeatCount(Animation.INFINITE);
                    animation.setRepeatMode(Animation.REVERSE);
                    mFindBgImg.clearAnimation();
                    mFindBgImg.startAnimation(animation);

                    animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.1f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.2f);
                    animation.setDuration(3000);
                    animation.setInterpolator(linearInterpolator3);
                    animation.setRepeatCount(Animation.INFINITE);
                    animation.setRepeatMode(Animation.REVERSE);
                    mBufuImg.clearAnimation();
                    mBufuImg.startAnimation(animation);

                    // The information image moves only sideways, since both y values are 0.
                    animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.2f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                    animation.setDuration(2500);
                    animation.setInterpolator(linearInterpolator3);
                    animation.setRepeatCount(Animation.INFINITE);
                    animation.setRepeatMode(Animation.REVERSE);
                    mInformationImg.clearAnimation();
                    mInformationImg.startAnimation(animation);
                    break;
            }

            // Reached only when all three animations of the page started; recording view_4 here is
            // what enables the swipe-out in mOnTouchListener.
            preindex = position;
        } catch (Exception e) {
            // page views may not be instantiated yet
        }
    }

    /**
     * Touch handler for page four's root view: a drag whose latest x is left of where it went down
     * opens CollectInformationActivity and finishes this activity.
     */
    View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

        public boolean onTouch(View view, MotionEvent event) {
            // isFinishing stops the MOVE events that keep arriving after finish() in the same
            // gesture from starting the screen again.
            if (preindex == view_4 && !isFinishing()) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mX1 = (int) event.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mX2 = (int) event.getX();
                        // Any leftward movement counts, with no minimum distance: down at x=500
                        // and a move to x=498 gives -2 and already triggers.
                        if ((mX2 - mX1) < 0) {
                            Utils.startActivity(GuidePageActivity.this, CollectInformationActivity.class);
                            finish();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // The lift repeats the check for gestures with no qualifying move; a tap
                        // at one spot gives a difference of 0 and does nothing.
                        mX2 = (int) event.getX();
                        if ((mX2 - mX1) < 0) {
                            Utils.startActivity(GuidePageActivity.this, CollectInformationActivity.class);
                            finish();
                        }
                        break;
                    default:
                        break;
                }
            }

            // Returning true for every event, even when preindex is not view_4, consumes it here;
            // consuming ACTION_DOWN is what keeps the later MOVE and UP events of that gesture
            // coming to this listener.
            return true;
        }

    };

}
