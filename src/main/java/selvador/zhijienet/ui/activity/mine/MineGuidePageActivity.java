/*
 * Runs a four-page swipe guide in a ViewPager, where each page loops small back-and-forth drift
 * animations on its images and the last page can open CollectInformationActivity. onCreate
 * inflates the four page layouts once and hands them to MyViewPagerAdapter, which adds and removes
 * those same views as the pager asks. Each time the adapter creates a page, it looks that page's
 * images up into activity fields, and animatePage() reads those fields, so a page's loops can
 * start only after its page exists. onPageSelected calls animatePage() for the page shown, which
 * records the position in preindex, and the last page's touch listener checks preindex before a
 * leftward swipe leaves the guide.
 */
package selvador.zhijienet.ui.activity.mine;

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
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.TargetTransformer;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 *  功能描述：导航页
 */
public class MineGuidePageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Page positions as ViewPager indexes; they match the order in which onCreate adds the four
     * views to mList, and both switches in this class key on them.
     */
    private static  final int view_1 =0;
    private static  final int view_2 =1;
    private static  final int view_3 =2;
    private static  final int view_4 =3;
    @BindView(R.id.container)
    ViewPager mContainer;
    /**
     * The image fields below stay null until the adapter creates their page, and they are looked
     * up again each time it does; a call to animatePage() for a page not yet created throws on
     * them and ends in its empty catch.
     */
    private ImageView mOfferImg;
    private ImageView mOfferBgImg;
    private ImageView mTieImg;
    private ImageView mBriefcaseImg;
    private MyViewPagerAdapter mPagerAdapter;
    /**
     * Screen size in pixels, read once in onCreate from the default display.
     */
    private int mScreenW;
    private int mScreenH;
    /**
     * Set by animatePage() to the position it last animated, 0 to 3. The touch listener on page four
     * reads it.
     */
    private int preindex = 0;
    /**
     * mX1 holds the x of the last ACTION_DOWN taken on page four while preindex was view_4, and
     * mX2 holds the latest move or up x; both are cut to whole pixels.
     */
    private int mX1;
    private int mX2;
    private ImageView mPromoteImg;
    private ImageView mPromoteBgImg;
    private ImageView mNoteImg;
    private ImageView mPintuImg;
    private ImageView mAnswerImg;
    private ImageView mAnswerBgImg;
    private ImageView mCupImg;
    private ImageView mGoldMedalImg;
    private ImageView mFindBgImg;
    private ImageView mFindImg;
    private ImageView mBufuImg;
    private ImageView mInformationImg;
    /**
     * Page four's join text; tapping it only finishes this activity.
     */
    private TextView mAtoncejoin;
    /**
     * The four page views in position order; the adapter's constructor stores this same list
     * object, so each page is inflated once and reused for the activity's life.
     */
    List<View> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_page);
        ButterKnife.bind(this);
        //获取屏幕的宽高
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenW = dm.widthPixels; // 屏幕宽（像素，如：480px）
        mScreenH = dm.heightPixels; // 屏幕高（像素，如：800px）
        //开始加载界面
        LayoutInflater mLi = LayoutInflater.from(this);
        // With a null root and attachToRoot false, each page comes back unattached and without
        // root layout params; ViewPager attaches it later in instantiateItem.
        View view1 =mLi.inflate( R.layout.guide_page_one,null,false);
        View view2 =mLi.inflate( R.layout.guide_page_two,null,false);
        View view3 =mLi.inflate( R.layout.guide_page_three,null,false);
        View view4 =mLi.inflate( R.layout.guide_page_four,null,false);
        mList.add(view1);
        mList.add(view2);
        mList.add(view3);
        mList.add(view4);
        mPagerAdapter = new MyViewPagerAdapter(mList);
        mContainer.setAdapter(mPagerAdapter);
        // The true flag makes ViewPager draw its pages in reverse order, last to first, while
        // TargetTransformer is applied to them as they scroll.
        mContainer.setPageTransformer(true,new TargetTransformer());
        // Each new selection then reaches onPageSelected, which starts that page's loops.
        mContainer.addOnPageChangeListener(this);
        // This runs before the adapter has looked up the page-one images, so those fields are
        // still null here. The exception is caught inside animatePage(), and page one's animation
        // starts from instantiateItem once position 0 is created.
        animatePage(view_1);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Loops on the pages left behind are not cleared and keep running. Positions 1 to 3 have no
     * other caller of animatePage(), so their loops start only if their page was created before
     * this call.
     */
    @Override
    public void onPageSelected(int position) {
        animatePage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the prebuilt views from the shared list; each view is its own page key, which is why
     * isViewFromObject compares by identity.
     */
    private class MyViewPagerAdapter extends PagerAdapter {
        /**
         * This empty list is replaced by the constructor's argument.
         */
        private List<View> mListViews = new ArrayList<>();

        public MyViewPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = mListViews.get(position);
            // This only detaches the view. It stays in mListViews, so instantiateItem can add the
            // same instance back. Its images are not recycled: a page added back draws them again,
            // and so would a page inflated anew, since both share the resource's cached bitmap.
            container.removeView(view);

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final View view  = mListViews.get(position);
            container.addView(view,0);
            // The images are looked up again each time a page is instantiated, so the fields point
            // at the current instance. animatePage() reads these fields.
            switch (position) {
                case view_1: {
                    mOfferImg = (ImageView) view.findViewById(R.id.offer_img);
                    mOfferBgImg = (ImageView) view.findViewById(R.id.offer_bg_img);
                    mTieImg = (ImageView) view.findViewById(R.id.tie_img);
                    mBriefcaseImg = (ImageView) view.findViewById(R.id.briefcase_img);
                    // This call starts page one's loops at launch and again whenever position 0 is
                    // created anew; each time it also sets preindex back to 0.
                    animatePage(view_1);
                }
                break;
                // Pages two and three only look up their images here; their loops start from
                // onPageSelected.
                case view_2: {
                    mPromoteImg = (ImageView) view.findViewById(R.id.promote_img);
                    mPromoteBgImg = (ImageView) view.findViewById(R.id.promote_bg_img);
                    mNoteImg = (ImageView) view.findViewById(R.id.note_img);
                    mPintuImg = (ImageView) view.findViewById(R.id.pintu_img);



                }
                break;
                case view_3: {
                    mAnswerImg = (ImageView) view.findViewById(R.id.answer_img);
                    mAnswerBgImg = (ImageView) view.findViewById(R.id.answer_bg_img);
                    mCupImg = (ImageView) view.findViewById(R.id.cup_img);
                    mGoldMedalImg = (ImageView) view.findViewById(R.id.gold_medal_img);


                }
                break;
                case view_4: {
                    mFindBgImg = (ImageView) view.findViewById(R.id.find_bg_img);
                    mFindImg = (ImageView) view.findViewById(R.id.find_img);
                    mBufuImg = (ImageView) view.findViewById(R.id.bufu_img);
                    mInformationImg = (ImageView) view.findViewById(R.id.information_img);
                    mAtoncejoin = (TextView) view.findViewById(R.id.at_once_join);

                    // The swipe listener goes on page four's root view and is set again each time
                    // the page is created; it checks preindex, so it does nothing until
                    // animatePage(view_4) has completed.
                    view.setOnTouchListener(mOnTouchListener);
                    // Unlike the leftward swipe, the join text closes the guide without opening
                    // the collection screen.
                    mAtoncejoin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });

                }
                break;

            }

            // Returns the view itself as the page key that isViewFromObject matches.
            return mListViews.get(position);
        }


    }

    /**
     * 动画播放
     */
    private void animatePage(int position) {
        // Each call builds new animations for the page's images. An exception, such as one from a
        // field still null because its page was not created, goes to the empty catch and also
        // skips the preindex update at the end.
        try {
            switch (position) {
                case view_1:
                 {
                     // Each case shares one interpolator among its animations; on page one only
                     // the briefcase uses a different one.
                     LinearInterpolator lir = new LinearInterpolator(); //设置匀速运动插值.
                     // RELATIVE_TO_SELF makes each offset a fraction of the image's own size: a
                     // 400 by 300 px image here drifts 20 px left and 15 px down, then back.
                     TranslateAnimation anim0 = new TranslateAnimation(
                             Animation.RELATIVE_TO_SELF, 0f,
                             Animation.RELATIVE_TO_SELF, -0.05f,
                             Animation.RELATIVE_TO_SELF, 0f,
                             Animation.RELATIVE_TO_SELF, +0.05f);
                     anim0.setDuration(2500 );
                     anim0.setInterpolator(lir);
                     // With REVERSE the image glides out and back
                     // forever, and one round trip takes twice the duration, here 5 s.
                     anim0.setRepeatCount(Animation.INFINITE);
                     anim0.setRepeatMode(Animation.REVERSE);
                     // clearAnimation drops a loop left by an earlier call, so every selection
                     // restarts each image from offset zero.
                     mOfferBgImg.clearAnimation(); //清除动画
                     mOfferBgImg.startAnimation(anim0);

                     // Easing in and out makes the briefcase slow at both ends of its path of 10%
                     // of its width right and 15% of its height down.
                     AccelerateDecelerateInterpolator dir = new AccelerateDecelerateInterpolator(); //设置先加速后减速运动插值.
                     TranslateAnimation anim1 = new TranslateAnimation(
                             Animation.RELATIVE_TO_SELF, 0f,
                             Animation.RELATIVE_TO_SELF, +0.1f,
                             Animation.RELATIVE_TO_SELF, 0f,
                             Animation.RELATIVE_TO_SELF, +0.15f);
                     anim1.setDuration(2500 );
                     anim1.setInterpolator(dir);
                     anim1.setRepeatMode(Animation.REVERSE);
                     anim1.setRepeatCount(Animation.INFINITE);
                     mBriefcaseImg.clearAnimation();  //清除上方动画
                     mBriefcaseImg.startAnimation(anim1);

                     TranslateAnimation anim2 = new TranslateAnimation(
                             Animation.RELATIVE_TO_SELF, 0f,
                             Animation.RELATIVE_TO_SELF, -0.05f,
                             Animation.RELATIVE_TO_SELF, 0f,
                             Animation.RELATIVE_TO_SELF, +0.2f);
                     // At 3000 ms the tie's round trip takes 6 s, against 5 s for the other two,
                     // so page one's three loops drift out of step.
                     anim2.setDuration(3000 );
                     anim2.setInterpolator(lir);
                     anim2.setRepeatMode(Animation.REVERSE);
                     anim2.setRepeatCount(Animation.INFINITE);
                     mTieImg.clearAnimation();  //清除动画
                     mTieImg.startAnimation(anim2);
                 }
                break;
                case view_2:
                {
                    LinearInterpolator lir = new LinearInterpolator(); //设置匀速运动插值.
                    TranslateAnimation anim3 = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, -0.05f,
                            Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, +0.05f);
                    anim3.setDuration(3000 );
                    anim3.setInterpolator(lir);
                    anim3.setRepeatCount(Animation.INFINITE);
                    anim3.setRepeatMode(Animation.REVERSE);
                    mPromoteBgImg.clearAnimation(); //清除动画
                    mPromoteBgImg.startAnimation(anim3);
                    // The note travels furthest on page two, 20% of its width left and 5% of its
                    // height down, at 2500 ms per leg.
                    TranslateAnimation anim4 = new TranslateAnimation(
                              Animation.RELATIVE_TO_SELF, 0f,
                              Animation.RELATIVE_TO_SELF, -0.2f,
                              Animation.RELATIVE_TO_SELF, 0f,
                              Animation.RELATIVE_TO_SELF,  +0.05f);
                      anim4.setDuration(2500 );
                      anim4.setInterpolator(lir);
                      anim4.setRepeatMode(Animation.REVERSE);
                      anim4.setRepeatCount(Animation.INFINITE);
                      mNoteImg.clearAnimation();  //清除上方动画
                      mNoteImg.startAnimation(anim4);
                    // 5% of its width right and 20% of its height down, 3 s per leg.
                    TranslateAnimation anim5 = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, +0.05f,
                            Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, +0.2f);
                    anim5.setDuration(3000 );
                    anim5.setInterpolator(lir);
                    anim5.setRepeatMode(Animation.REVERSE);
                    anim5.setRepeatCount(Animation.INFINITE);
                    mPintuImg.clearAnimation();  //清除摆动
                    mPintuImg.startAnimation(anim5);
                }
                break;
                case view_3:
                {
                    LinearInterpolator lir = new LinearInterpolator(); //设置匀速运动插值.
                     TranslateAnimation anim6 = new TranslateAnimation(
                             Animation.RELATIVE_TO_SELF, 0f,
                             Animation.RELATIVE_TO_SELF, +0.05f,
                             Animation.RELATIVE_TO_SELF, 0f,
                             Animation.RELATIVE_TO_SELF, +0.05f);
                     anim6.setDuration(2500 );
                     anim6.setInterpolator(lir);
                     anim6.setRepeatCount(Animation.INFINITE);
                     anim6.setRepeatMode(Animation.REVERSE);
                     mAnswerBgImg.clearAnimation(); //清除动画
                     mAnswerBgImg.startAnimation(anim6);
                    // 20% of its width right and 10% of its height up, the only upward path on
                    // page three.
                    TranslateAnimation anim7 = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, +0.2f,
                            Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF,  -0.1f);
                    anim7.setDuration(3000 );
                    anim7.setInterpolator(lir);
                    anim7.setRepeatCount(Animation.INFINITE);
                    anim7.setRepeatMode(Animation.REVERSE);
                   mCupImg.clearAnimation();  //清除上方动画
                    mCupImg.startAnimation(anim7);
                    TranslateAnimation anim8 = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, +0.1f,
                            Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, +0.2f);
                    anim8.setDuration(2500 );
                    anim8.setInterpolator(lir);
                    anim8.setRepeatCount(Animation.INFINITE);
                    anim8.setRepeatMode(Animation.REVERSE);
                    mGoldMedalImg.clearAnimation();  //清除摆动
                    mGoldMedalImg.startAnimation(anim8);
                }
                break;
                case view_4:
                {
                    LinearInterpolator lir = new LinearInterpolator(); //设置匀速运动插值.
                  // Page four's background drifts 5% right and 5% up, 2500 ms per leg.
                  TranslateAnimation anim9 = new TranslateAnimation(
                             Animation.RELATIVE_TO_SELF, 0f,
                             Animation.RELATIVE_TO_SELF, +0.05f,
                             Animation.RELATIVE_TO_SELF, 0f,
                             Animation.RELATIVE_TO_SELF, -0.05f);
                     anim9.setDuration(2500);
                     anim9.setInterpolator(lir);
                     anim9.setRepeatCount(Animation.INFINITE);
                     anim9.setRepeatMode(Animation.REVERSE);
                     mFindBgImg.clearAnimation(); //清除动画
                     mFindBgImg.startAnimation(anim9);
                     TranslateAnimation anim10 = new TranslateAnimation(
                             Animation.RELATIVE_TO_SELF, 0f,
                             Animation.RELATIVE_TO_SELF, -0.1f,
                             Animation.RELATIVE_TO_SELF, 0f,
                             Animation.RELATIVE_TO_SELF, -0.2f);
                     anim10.setDuration(3000);
                     anim10.setInterpolator(lir);
                     anim10.setRepeatCount(Animation.INFINITE);
                     anim10.setRepeatMode(Animation.REVERSE);
                     mBufuImg.clearAnimation();  //清除上方动画
                     mBufuImg.startAnimation(anim10);
                     // A toY of 0 keeps this image on a purely horizontal path, 20% of its width
                     // left and back.
                     TranslateAnimation anim11 = new TranslateAnimation(
                             Animation.RELATIVE_TO_SELF, 0f,
                             Animation.RELATIVE_TO_SELF, -0.2f,
                             Animation.RELATIVE_TO_SELF, 0f,
                             Animation.RELATIVE_TO_SELF, 0f);
                     anim11.setDuration(2500);
                     anim11.setInterpolator(lir);
                     anim11.setRepeatCount(Animation.INFINITE);
                     anim11.setRepeatMode(Animation.REVERSE);
                     mInformationImg.clearAnimation();  //清除摆动
                     mInformationImg.startAnimation(anim11);
                }
                break;

            }


            // Reached only when the switch ends without an exception; a position outside 0 to 3
            // matches no case and is still recorded.
            preindex = position;
        } catch (Exception e) {
        }

    }

    // 左滑时跳转到信息采集页
    View.OnTouchListener mOnTouchListener= new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Acts only when preindex is view_4 and the guide is not already closing, so one swipe
            // opens the collection page once. Otherwise the event is still consumed by the return
            // below.
            if(preindex == view_4 && !isFinishing()){

                switch (event.getAction()) {
                    // This x is the swipe's baseline. It is stored only while the guard above
                    // passes, so a gesture that began before preindex became view_4 is compared
                    // with an older gesture's x, or with 0 if there was none.
                    case MotionEvent.ACTION_DOWN:
                        // 获取手指按下时的坐标
                        mX1 = (int) event.getX();
                        break;
                    // On release the swipe counts if the finger ends anywhere left of where it
                    // went down.
                    case MotionEvent.ACTION_UP:
                        // 获得手指松开时的坐标
                        mX2 = (int) event.getX();
                        if(mX2 - mX1 < 0){

                            Utils.startActivity(MineGuidePageActivity.this, CollectInformationActivity.class);
                            // Finishing removes the guide from the back stack, so Back from the
                            // collection screen does not return here.
                            finish();
                        }
                        break;
                    // A move fires on the first leftward pixel: down at x 500 and a move to 499
                    // gives 499 - 500 = -1, which is below 0, before the finger lifts.
                    // isFinishing() then stops later events from firing again.
                    case MotionEvent.ACTION_MOVE:
                        // 获得手指移动时的坐标
                        mX2 = (int) event.getX();
                        if(mX2 - mX1 < 0){

                            Utils.startActivity(MineGuidePageActivity.this, CollectInformationActivity.class);
                            finish();
                        }
                        break;
                }

            }

            return true;

        }

    };
}
